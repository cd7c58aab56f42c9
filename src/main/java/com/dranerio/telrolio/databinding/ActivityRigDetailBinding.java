/*
 * Gives typed, non-null access to the views of the activity_rig_detail layout: five text views and
 * a WebView under a LinearLayout root. The inflate overloads build the layout and hand the root to
 * bind. bind looks up each child by id in a fixed order and either constructs the binding with all
 * six or throws for the first one missing.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityRigDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRigDetailCatches;

  @NonNull
  public final TextView tvRigDetailExperience;

  @NonNull
  public final TextView tvRigDetailKnot;

  @NonNull
  public final TextView tvRigDetailPreset;

  @NonNull
  public final TextView tvRigSpot;

  /**
   * A WebView found by id like the text views; the binding only holds it and does no setup of its
   * own.
   */
  @NonNull
  public final WebView webRigDetail;

  /**
   * Private; reached only from bind once every view is non-null.
   */
  private ActivityRigDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRigDetailCatches, @NonNull TextView tvRigDetailExperience,
      @NonNull TextView tvRigDetailKnot, @NonNull TextView tvRigDetailPreset,
      @NonNull TextView tvRigSpot, @NonNull WebView webRigDetail) {
    this.rootView = rootView;
    this.tvRigDetailCatches = tvRigDetailCatches;
    this.tvRigDetailExperience = tvRigDetailExperience;
    this.tvRigDetailKnot = tvRigDetailKnot;
    this.tvRigDetailPreset = tvRigDetailPreset;
    this.tvRigSpot = tvRigSpot;
    this.webRigDetail = webRigDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRigDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRigDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. addView below does it when asked and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_rig_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRigDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run top to bottom, so with tv_rig_spot and web_rig_detail both missing, only
    // tv_rig_spot is reported.
    missingId: {
      id = R.id.tv_rig_detail_catches;
      TextView tvRigDetailCatches = rootView.findViewById(id);
      if (tvRigDetailCatches == null) {
        break missingId;
      }

      id = R.id.tv_rig_detail_experience;
      TextView tvRigDetailExperience = rootView.findViewById(id);
      if (tvRigDetailExperience == null) {
        break missingId;
      }

      id = R.id.tv_rig_detail_knot;
      TextView tvRigDetailKnot = rootView.findViewById(id);
      if (tvRigDetailKnot == null) {
        break missingId;
      }

      id = R.id.tv_rig_detail_preset;
      TextView tvRigDetailPreset = rootView.findViewById(id);
      if (tvRigDetailPreset == null) {
        break missingId;
      }

      id = R.id.tv_rig_spot;
      TextView tvRigSpot = rootView.findViewById(id);
      if (tvRigSpot == null) {
        break missingId;
      }

      id = R.id.web_rig_detail;
      WebView webRigDetail = rootView.findViewById(id);
      if (webRigDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ActivityRigDetailBinding((LinearLayout) rootView, tvRigDetailCatches,
          tvRigDetailExperience, tvRigDetailKnot, tvRigDetailPreset, tvRigSpot, webRigDetail);
    }
    // The id is converted to its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
