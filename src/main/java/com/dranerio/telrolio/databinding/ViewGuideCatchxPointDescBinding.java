/*
 * Holds typed references to the twenty-nine child views of the view_guide_catchx_point_desc
 * layout, whose root is a RelativeLayout. Either inflate overload inflates that layout and passes
 * the root to bind. bind looks up each child by ID in a fixed order and builds an instance only
 * when every lookup succeeds. The first ID not found stops the lookups and ends in a
 * NullPointerException naming that ID. Callers reach the views through the public final fields and
 * the root through getRoot.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ViewGuideCatchxPointDescBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomState;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final TextView btnSethome;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView btnStop;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox cbManualCast;

  @NonNull
  public final CheckBox cbMission;

  /**
   * Declared as a TextView even though the other cb fields are CheckBoxes, so the cb_point element
   * only has to be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView cbPoint;

  @NonNull
  public final CheckBox cbSonar;

  @NonNull
  public final CheckBox cbSwitchSonar;

  @NonNull
  public final CheckBox cbSwitchlight;

  @NonNull
  public final ImageView imgPrompt;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linLeft;

  /**
   * A CardView, not a LinearLayout like the other lin fields; bind casts the lin_start element to
   * CardView, so the layout element must be a CardView or a subclass of it.
   */
  @NonNull
  public final CardView linStart;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescStart;

  /**
   * tvReset and the tvState fields are ImageViews despite their prefix, so TextView methods cannot
   * be called on them.
   */
  @NonNull
  public final ImageView tvReset;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final MyTextView tvSkipBottom;

  @NonNull
  public final TextView tvSoanrWindow;

  @NonNull
  public final ImageView tvStateHook;

  @NonNull
  public final ImageView tvStateNest1;

  @NonNull
  public final ImageView tvStateNest2;

  @NonNull
  public final ImageView tvStateNest3;

  @NonNull
  public final ImageView tvStateNest4;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has returned a
   * view; no stored reference is therefore null.
   */
  private ViewGuideCatchxPointDescBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomState, @NonNull TextView btnReturn, @NonNull TextView btnSethome,
      @NonNull TextView btnStart, @NonNull TextView btnStop, @NonNull CardView cardView,
      @NonNull CheckBox cbManualCast, @NonNull CheckBox cbMission, @NonNull TextView cbPoint,
      @NonNull CheckBox cbSonar, @NonNull CheckBox cbSwitchSonar, @NonNull CheckBox cbSwitchlight,
      @NonNull ImageView imgPrompt, @NonNull LinearLayout linBottom, @NonNull LinearLayout linLeft,
      @NonNull CardView linStart, @NonNull LinearLayout llTop, @NonNull LottieAnimationView lottie,
      @NonNull TextView tvDesc, @NonNull TextView tvDescStart, @NonNull ImageView tvReset,
      @NonNull TextView tvSkip, @NonNull MyTextView tvSkipBottom, @NonNull TextView tvSoanrWindow,
      @NonNull ImageView tvStateHook, @NonNull ImageView tvStateNest1,
      @NonNull ImageView tvStateNest2, @NonNull ImageView tvStateNest3,
      @NonNull ImageView tvStateNest4) {
    this.rootView = rootView;
    this.bottomState = bottomState;
    this.btnReturn = btnReturn;
    this.btnSethome = btnSethome;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.cardView = cardView;
    this.cbManualCast = cbManualCast;
    this.cbMission = cbMission;
    this.cbPoint = cbPoint;
    this.cbSonar = cbSonar;
    this.cbSwitchSonar = cbSwitchSonar;
    this.cbSwitchlight = cbSwitchlight;
    this.imgPrompt = imgPrompt;
    this.linBottom = linBottom;
    this.linLeft = linLeft;
    this.linStart = linStart;
    this.llTop = llTop;
    this.lottie = lottie;
    this.tvDesc = tvDesc;
    this.tvDescStart = tvDescStart;
    this.tvReset = tvReset;
    this.tvSkip = tvSkip;
    this.tvSkipBottom = tvSkipBottom;
    this.tvSoanrWindow = tvSoanrWindow;
    this.tvStateHook = tvStateHook;
    this.tvStateNest1 = tvStateNest1;
    this.tvStateNest2 = tvStateNest2;
    this.tvStateNest3 = tvStateNest3;
    this.tvStateNest4 = tvStateNest4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, already cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static ViewGuideCatchxPointDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideCatchxPointDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, so
    // bind gets the view it expects; a non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_guide_catchx_point_desc, parent, false);
    // If attachToParent is true, parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideCatchxPointDescBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A failed lookup leaves this labeled block and skips the return. Only the first missing ID in
    // this order is reported: if both btn_stop and tv_skip are absent, the error names btn_stop.
    missingId: {
      id = R.id.bottom_state;
      // findViewById searches rootView and all its descendants. A view found with this ID but of a
      // different type makes the cast throw a ClassCastException instead of taking the
      // missing-view path.
      LinearLayout bottomState = (LinearLayout) rootView.findViewById(id);
      if (bottomState == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = (TextView) rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_sethome;
      TextView btnSethome = (TextView) rootView.findViewById(id);
      if (btnSethome == null) {
        break missingId;
      }

      id = R.id.btn_start;
      TextView btnStart = (TextView) rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      TextView btnStop = (TextView) rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cb_manualCast;
      CheckBox cbManualCast = (CheckBox) rootView.findViewById(id);
      if (cbManualCast == null) {
        break missingId;
      }

      id = R.id.cb_mission;
      CheckBox cbMission = (CheckBox) rootView.findViewById(id);
      if (cbMission == null) {
        break missingId;
      }

      id = R.id.cb_point;
      TextView cbPoint = (TextView) rootView.findViewById(id);
      if (cbPoint == null) {
        break missingId;
      }

      id = R.id.cb_sonar;
      CheckBox cbSonar = (CheckBox) rootView.findViewById(id);
      if (cbSonar == null) {
        break missingId;
      }

      id = R.id.cb_switchSonar;
      CheckBox cbSwitchSonar = (CheckBox) rootView.findViewById(id);
      if (cbSwitchSonar == null) {
        break missingId;
      }

      id = R.id.cb_switchlight;
      CheckBox cbSwitchlight = (CheckBox) rootView.findViewById(id);
      if (cbSwitchlight == null) {
        break missingId;
      }

      id = R.id.img_prompt;
      ImageView imgPrompt = (ImageView) rootView.findViewById(id);
      if (imgPrompt == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = (LinearLayout) rootView.findViewById(id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.lin_left;
      LinearLayout linLeft = (LinearLayout) rootView.findViewById(id);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.lin_start;
      CardView linStart = (CardView) rootView.findViewById(id);
      if (linStart == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = (LottieAnimationView) rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_start;
      TextView tvDescStart = (TextView) rootView.findViewById(id);
      if (tvDescStart == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      ImageView tvReset = (ImageView) rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = (TextView) rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_skip_bottom;
      MyTextView tvSkipBottom = (MyTextView) rootView.findViewById(id);
      if (tvSkipBottom == null) {
        break missingId;
      }

      id = R.id.tv_soanr_window;
      TextView tvSoanrWindow = (TextView) rootView.findViewById(id);
      if (tvSoanrWindow == null) {
        break missingId;
      }

      id = R.id.tv_state_hook;
      ImageView tvStateHook = (ImageView) rootView.findViewById(id);
      if (tvStateHook == null) {
        break missingId;
      }

      id = R.id.tv_state_nest1;
      ImageView tvStateNest1 = (ImageView) rootView.findViewById(id);
      if (tvStateNest1 == null) {
        break missingId;
      }

      id = R.id.tv_state_nest2;
      ImageView tvStateNest2 = (ImageView) rootView.findViewById(id);
      if (tvStateNest2 == null) {
        break missingId;
      }

      id = R.id.tv_state_nest3;
      ImageView tvStateNest3 = (ImageView) rootView.findViewById(id);
      if (tvStateNest3 == null) {
        break missingId;
      }

      id = R.id.tv_state_nest4;
      ImageView tvStateNest4 = (ImageView) rootView.findViewById(id);
      if (tvStateNest4 == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root that is not a RelativeLayout
      // throws a ClassCastException here rather than at the start of bind.
      return new ViewGuideCatchxPointDescBinding((RelativeLayout) rootView, bottomState, btnReturn,
          btnSethome, btnStart, btnStop, cardView, cbManualCast, cbMission, cbPoint, cbSonar,
          cbSwitchSonar, cbSwitchlight, imgPrompt, linBottom, linLeft, linStart, llTop, lottie,
          tvDesc, tvDescStart, tvReset, tvSkip, tvSkipBottom, tvSoanrWindow, tvStateHook,
          tvStateNest1, tvStateNest2, tvStateNest3, tvStateNest4);
    }
    // Reached only through a break. The resource name, such as com.dranerio.telrolio:id/tv_skip,
    // makes the error point at the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a required view that is missing with a NullPointerException, not a layout-specific
    // exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
