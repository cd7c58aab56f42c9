/*
 * Binds the popup_social layout, a LinearLayout root holding two LinearLayout groups and eleven
 * MyTextView labels, into final public fields. inflate always builds the tree and hands it to
 * bind. bind looks up all thirteen children in a fixed order and constructs the binding only when
 * none is missing. Each instance holds the views of a single inflated tree, and the private
 * constructor means instances come only from bind.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class PopupSocialBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot, used to place the whole tree; the fields below reach
   * its individual groups and labels.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two group fields and eleven label fields are final and assigned once. If the layout's ids
   * change, these fields and the lookups in bind must change with them.
   */
  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llFollowGroup;

  @NonNull
  public final MyTextView tvPopupAll;

  @NonNull
  public final MyTextView tvPopupBait;

  @NonNull
  public final MyTextView tvPopupBlog;

  @NonNull
  public final MyTextView tvPopupCatches;

  @NonNull
  public final MyTextView tvPopupFish;

  @NonNull
  public final MyTextView tvPopupFollow;

  @NonNull
  public final MyTextView tvPopupLife;

  @NonNull
  public final MyTextView tvPopupPeople;

  @NonNull
  public final MyTextView tvPopupRig;

  @NonNull
  public final MyTextView tvPopupTechnique;

  @NonNull
  public final MyTextView tvPopupVideo;

  /**
   * Takes the views in the same order bind finds them and checks nothing itself, relying on bind
   * to pass only non-null views.
   */
  private PopupSocialBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llFollowGroup, @NonNull MyTextView tvPopupAll,
      @NonNull MyTextView tvPopupBait, @NonNull MyTextView tvPopupBlog,
      @NonNull MyTextView tvPopupCatches, @NonNull MyTextView tvPopupFish,
      @NonNull MyTextView tvPopupFollow, @NonNull MyTextView tvPopupLife,
      @NonNull MyTextView tvPopupPeople, @NonNull MyTextView tvPopupRig,
      @NonNull MyTextView tvPopupTechnique, @NonNull MyTextView tvPopupVideo) {
    this.rootView = rootView;
    this.llFollow = llFollow;
    this.llFollowGroup = llFollowGroup;
    this.tvPopupAll = tvPopupAll;
    this.tvPopupBait = tvPopupBait;
    this.tvPopupBlog = tvPopupBlog;
    this.tvPopupCatches = tvPopupCatches;
    this.tvPopupFish = tvPopupFish;
    this.tvPopupFollow = tvPopupFollow;
    this.tvPopupLife = tvPopupLife;
    this.tvPopupPeople = tvPopupPeople;
    this.tvPopupRig = tvPopupRig;
    this.tvPopupTechnique = tvPopupTechnique;
    this.tvPopupVideo = tvPopupVideo;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams, so the root's layout_ attributes
    // from the XML are not applied until a parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The attach argument stays false so attaching is
    // decided below.
    View root = inflater.inflate(R.layout.popup_social, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSocialBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookups check the two groups first and then the labels, stopping at the first gap. For
      // example, if ll_follow_group and tv_popup_video are both absent, the message names only
      // ll_follow_group.
      LinearLayout llFollow = rootView.findViewById(R.id.ll_follow);
      if (llFollow == null) {
        id = R.id.ll_follow;
        break missingId;
      }
      LinearLayout llFollowGroup = rootView.findViewById(R.id.ll_follow_group);
      if (llFollowGroup == null) {
        id = R.id.ll_follow_group;
        break missingId;
      }
      // findViewById searches the root and all its descendants, so the labels may sit inside the
      // groups found above instead of directly under the root.
      MyTextView tvPopupAll = rootView.findViewById(R.id.tv_popup_all);
      if (tvPopupAll == null) {
        id = R.id.tv_popup_all;
        break missingId;
      }
      MyTextView tvPopupBait = rootView.findViewById(R.id.tv_popup_bait);
      if (tvPopupBait == null) {
        id = R.id.tv_popup_bait;
        break missingId;
      }
      MyTextView tvPopupBlog = rootView.findViewById(R.id.tv_popup_blog);
      if (tvPopupBlog == null) {
        id = R.id.tv_popup_blog;
        break missingId;
      }
      MyTextView tvPopupCatches = rootView.findViewById(R.id.tv_popup_catches);
      if (tvPopupCatches == null) {
        id = R.id.tv_popup_catches;
        break missingId;
      }
      MyTextView tvPopupFish = rootView.findViewById(R.id.tv_popup_fish);
      if (tvPopupFish == null) {
        id = R.id.tv_popup_fish;
        break missingId;
      }
      MyTextView tvPopupFollow = rootView.findViewById(R.id.tv_popup_follow);
      if (tvPopupFollow == null) {
        id = R.id.tv_popup_follow;
        break missingId;
      }
      MyTextView tvPopupLife = rootView.findViewById(R.id.tv_popup_life);
      if (tvPopupLife == null) {
        id = R.id.tv_popup_life;
        break missingId;
      }
      MyTextView tvPopupPeople = rootView.findViewById(R.id.tv_popup_people);
      if (tvPopupPeople == null) {
        id = R.id.tv_popup_people;
        break missingId;
      }
      MyTextView tvPopupRig = rootView.findViewById(R.id.tv_popup_rig);
      if (tvPopupRig == null) {
        id = R.id.tv_popup_rig;
        break missingId;
      }
      MyTextView tvPopupTechnique = rootView.findViewById(R.id.tv_popup_technique);
      if (tvPopupTechnique == null) {
        id = R.id.tv_popup_technique;
        break missingId;
      }
      MyTextView tvPopupVideo = rootView.findViewById(R.id.tv_popup_video);
      if (tvPopupVideo == null) {
        id = R.id.tv_popup_video;
        break missingId;
      }
      // Reached only after all thirteen lookups found their views. A root that is not a
      // LinearLayout makes this cast throw ClassCastException.
      return new PopupSocialBinding((LinearLayout) rootView, llFollow, llFollowGroup, tvPopupAll,
          tvPopupBait, tvPopupBlog, tvPopupCatches, tvPopupFish, tvPopupFollow, tvPopupLife,
          tvPopupPeople, tvPopupRig, tvPopupTechnique, tvPopupVideo);
    }
    // Every break sets id first, so id is always assigned here and holds the first missing child
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
