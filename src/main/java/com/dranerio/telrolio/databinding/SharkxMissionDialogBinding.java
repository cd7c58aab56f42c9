/*
 * Binds the sharkx_mission_dialog layout to public fields. The root is a RelativeLayout holding
 * three SeekBars, a CustomSlideToUnlockView, two LinearLayouts and nine TextViews. Both inflate
 * overloads build the tree and pass it to bind. bind checks fifteen ids in a fixed order and
 * throws at the first one that is absent. A holder therefore exists only when every control is
 * present, and its fields never change afterwards.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.widgets.CustomSlideToUnlockView;

public final class SharkxMissionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currentEstimate;

  @NonNull
  public final SeekBar estimateHeight;

  @NonNull
  public final TextView estimateHeightTitle;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final SeekBar sbFlyHeight;

  @NonNull
  public final SeekBar sbFlySpeed;

  /**
   * slide is the custom unlock control, found by id slide. slider is a separate LinearLayout found
   * by id slider, so the two fields are different views.
   */
  @NonNull
  public final CustomSlideToUnlockView slide;

  @NonNull
  public final LinearLayout slider;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrentHeight;

  @NonNull
  public final TextView tvCurrentSpeed;

  @NonNull
  public final TextView tvMissionHeight;

  @NonNull
  public final TextView tvMissionSpeed;

  @NonNull
  public final TextView tvNo;

  /**
   * Only bind calls this, passing the fifteen views in field order. Swapping two arguments of the
   * same type, such as two SeekBars or two TextViews, would still compile but would put each view
   * in the wrong field.
   */
  private SharkxMissionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentEstimate, @NonNull SeekBar estimateHeight,
      @NonNull TextView estimateHeightTitle, @NonNull LinearLayout linLayout,
      @NonNull SeekBar sbFlyHeight, @NonNull SeekBar sbFlySpeed,
      @NonNull CustomSlideToUnlockView slide, @NonNull LinearLayout slider,
      @NonNull TextView tvCancel, @NonNull TextView tvContent, @NonNull TextView tvCurrentHeight,
      @NonNull TextView tvCurrentSpeed, @NonNull TextView tvMissionHeight,
      @NonNull TextView tvMissionSpeed, @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.currentEstimate = currentEstimate;
    this.estimateHeight = estimateHeight;
    this.estimateHeightTitle = estimateHeightTitle;
    this.linLayout = linLayout;
    this.sbFlyHeight = sbFlyHeight;
    this.sbFlySpeed = sbFlySpeed;
    this.slide = slide;
    this.slider = slider;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvCurrentHeight = tvCurrentHeight;
    this.tvCurrentSpeed = tvCurrentSpeed;
    this.tvMissionHeight = tvMissionHeight;
    this.tvMissionSpeed = tvMissionSpeed;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharkxMissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharkxMissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that only the addView below attaches the view. With attachToParent
    // true, parent must be non-null or that call fails.
    View root = inflater.inflate(R.layout.sharkx_mission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharkxMissionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before findViewById, so when a lookup returns null, the break leaves id
    // set to that view's id. The code after the block uses it to build the message.
    missingId: {
      id = R.id.current_estimate;
      TextView currentEstimate = rootView.findViewById(id);
      if (currentEstimate == null) {
        break missingId;
      }

      id = R.id.estimate_height;
      SeekBar estimateHeight = rootView.findViewById(id);
      if (estimateHeight == null) {
        break missingId;
      }

      id = R.id.estimate_height_title;
      TextView estimateHeightTitle = rootView.findViewById(id);
      if (estimateHeightTitle == null) {
        break missingId;
      }

      id = R.id.lin_layout;
      LinearLayout linLayout = rootView.findViewById(id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.sb_fly_height;
      SeekBar sbFlyHeight = rootView.findViewById(id);
      if (sbFlyHeight == null) {
        break missingId;
      }

      id = R.id.sb_fly_speed;
      SeekBar sbFlySpeed = rootView.findViewById(id);
      if (sbFlySpeed == null) {
        break missingId;
      }

      id = R.id.slide;
      CustomSlideToUnlockView slide = rootView.findViewById(id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.slider;
      LinearLayout slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      // This id is camel case (tvCancel) while the others use underscores. The lookup matches the
      // exact id name, so any rename in the layout must be mirrored here.
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_current_height;
      TextView tvCurrentHeight = rootView.findViewById(id);
      if (tvCurrentHeight == null) {
        break missingId;
      }

      id = R.id.tv_current_speed;
      TextView tvCurrentSpeed = rootView.findViewById(id);
      if (tvCurrentSpeed == null) {
        break missingId;
      }

      id = R.id.tv_mission_height;
      TextView tvMissionHeight = rootView.findViewById(id);
      if (tvMissionHeight == null) {
        break missingId;
      }

      id = R.id.tv_mission_speed;
      TextView tvMissionSpeed = rootView.findViewById(id);
      if (tvMissionSpeed == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree passed to bind is not a
      // RelativeLayout.
      return new SharkxMissionDialogBinding((RelativeLayout) rootView, currentEstimate,
          estimateHeight, estimateHeightTitle, linLayout, sbFlyHeight, sbFlySpeed, slide, slider,
          tvCancel, tvContent, tvCurrentHeight, tvCurrentSpeed, tvMissionHeight, tvMissionSpeed,
          tvNo);
    }
    // For example, if the layout lacks sb_fly_speed, the first five lookups succeed and id is left
    // at R.id.sb_fly_speed. The message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
