/*
 * Binds the popup_choose_spot layout, a LinearLayout root holding seven RelativeLayout rows and
 * seven TextViews, into final public fields. inflate always builds the tree and passes it to bind.
 * bind looks up the fourteen children in a fixed order and builds the binding only when every one
 * is found. The constructor is private, so each instance comes from bind and holds the views of
 * one inflated tree.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class PopupChooseSpotBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; callers use it to place the whole tree, while the
   * fields below reach individual rows and labels.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven row fields and seven text fields are final and set once in the constructor. If the
   * layout's ids change, these fields and the lookups in bind must change with them.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlFriendPrivacy;

  @NonNull
  public final RelativeLayout rlMyOpen;

  @NonNull
  public final RelativeLayout rlMyPrivacy;

  @NonNull
  public final RelativeLayout rlMySave;

  @NonNull
  public final RelativeLayout rlMyUnpublish;

  @NonNull
  public final RelativeLayout rlOthers;

  @NonNull
  public final TextView tvPopupAll;

  @NonNull
  public final TextView tvPopupFriendSecret;

  @NonNull
  public final TextView tvPopupMyOpen;

  @NonNull
  public final TextView tvPopupMySave;

  @NonNull
  public final TextView tvPopupMySecret;

  @NonNull
  public final TextView tvPopupMyUnpublish;

  @NonNull
  public final TextView tvPopupOther;

  /**
   * Takes the views in the same order bind finds them and does no checks of its own, relying on
   * bind to pass only non-null views.
   */
  private PopupChooseSpotBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlFriendPrivacy, @NonNull RelativeLayout rlMyOpen,
      @NonNull RelativeLayout rlMyPrivacy, @NonNull RelativeLayout rlMySave,
      @NonNull RelativeLayout rlMyUnpublish, @NonNull RelativeLayout rlOthers,
      @NonNull TextView tvPopupAll, @NonNull TextView tvPopupFriendSecret,
      @NonNull TextView tvPopupMyOpen, @NonNull TextView tvPopupMySave,
      @NonNull TextView tvPopupMySecret, @NonNull TextView tvPopupMyUnpublish,
      @NonNull TextView tvPopupOther) {
    this.rootView = rootView;
    this.rlAll = rlAll;
    this.rlFriendPrivacy = rlFriendPrivacy;
    this.rlMyOpen = rlMyOpen;
    this.rlMyPrivacy = rlMyPrivacy;
    this.rlMySave = rlMySave;
    this.rlMyUnpublish = rlMyUnpublish;
    this.rlOthers = rlOthers;
    this.tvPopupAll = tvPopupAll;
    this.tvPopupFriendSecret = tvPopupFriendSecret;
    this.tvPopupMyOpen = tvPopupMyOpen;
    this.tvPopupMySave = tvPopupMySave;
    this.tvPopupMySecret = tvPopupMySecret;
    this.tvPopupMyUnpublish = tvPopupMyUnpublish;
    this.tvPopupOther = tvPopupOther;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseSpotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes in the XML are not applied until some parent gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the attach argument stays false so that
    // attaching happens below under this method's control.
    View root = inflater.inflate(R.layout.popup_choose_spot, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseSpotBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookups go through the rows first and then the texts, and they stop at the first gap.
      // For example, if both rl_my_save and tv_popup_other are absent, only rl_my_save is
      // reported.
      RelativeLayout rlAll = rootView.findViewById(R.id.rl_all);
      if (rlAll == null) {
        id = R.id.rl_all;
        break missingId;
      }
      RelativeLayout rlFriendPrivacy = rootView.findViewById(R.id.rl_friend_privacy);
      if (rlFriendPrivacy == null) {
        id = R.id.rl_friend_privacy;
        break missingId;
      }
      RelativeLayout rlMyOpen = rootView.findViewById(R.id.rl_my_open);
      if (rlMyOpen == null) {
        id = R.id.rl_my_open;
        break missingId;
      }
      RelativeLayout rlMyPrivacy = rootView.findViewById(R.id.rl_my_privacy);
      if (rlMyPrivacy == null) {
        id = R.id.rl_my_privacy;
        break missingId;
      }
      RelativeLayout rlMySave = rootView.findViewById(R.id.rl_my_save);
      if (rlMySave == null) {
        id = R.id.rl_my_save;
        break missingId;
      }
      RelativeLayout rlMyUnpublish = rootView.findViewById(R.id.rl_my_unpublish);
      if (rlMyUnpublish == null) {
        id = R.id.rl_my_unpublish;
        break missingId;
      }
      RelativeLayout rlOthers = rootView.findViewById(R.id.rl_others);
      if (rlOthers == null) {
        id = R.id.rl_others;
        break missingId;
      }
      // findViewById searches the root and all its descendants, so these TextViews can sit inside
      // the rows found above instead of directly under the root.
      TextView tvPopupAll = rootView.findViewById(R.id.tv_popup_all);
      if (tvPopupAll == null) {
        id = R.id.tv_popup_all;
        break missingId;
      }
      TextView tvPopupFriendSecret = rootView.findViewById(R.id.tv_popup_friend_secret);
      if (tvPopupFriendSecret == null) {
        id = R.id.tv_popup_friend_secret;
        break missingId;
      }
      TextView tvPopupMyOpen = rootView.findViewById(R.id.tv_popup_my_open);
      if (tvPopupMyOpen == null) {
        id = R.id.tv_popup_my_open;
        break missingId;
      }
      TextView tvPopupMySave = rootView.findViewById(R.id.tv_popup_my_save);
      if (tvPopupMySave == null) {
        id = R.id.tv_popup_my_save;
        break missingId;
      }
      TextView tvPopupMySecret = rootView.findViewById(R.id.tv_popup_my_secret);
      if (tvPopupMySecret == null) {
        id = R.id.tv_popup_my_secret;
        break missingId;
      }
      TextView tvPopupMyUnpublish = rootView.findViewById(R.id.tv_popup_my_unpublish);
      if (tvPopupMyUnpublish == null) {
        id = R.id.tv_popup_my_unpublish;
        break missingId;
      }
      TextView tvPopupOther = rootView.findViewById(R.id.tv_popup_other);
      if (tvPopupOther == null) {
        id = R.id.tv_popup_other;
        break missingId;
      }
      // Reached only after all fourteen lookups returned non-null views. The root itself must be a
      // LinearLayout, or this cast throws ClassCastException.
      return new PopupChooseSpotBinding((LinearLayout) rootView, rlAll, rlFriendPrivacy, rlMyOpen,
          rlMyPrivacy, rlMySave, rlMyUnpublish, rlOthers, tvPopupAll, tvPopupFriendSecret,
          tvPopupMyOpen, tvPopupMySave, tvPopupMySecret, tvPopupMyUnpublish, tvPopupOther);
    }
    // Every break assigns id first, so Java's definite-assignment rule holds. id is the first
    // missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
