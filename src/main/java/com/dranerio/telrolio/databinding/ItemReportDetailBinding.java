/*
 * Binds the item_report_detail layout, a LinearLayout with an image and a text view, into final
 * typed fields. Both inflate paths end in bind, which finds img_report and then tv_report and
 * throws with the name of the first one missing.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final TextView tvReport;

  private ItemReportDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgReport,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.imgReport = imgReport;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens on the next lines, so the inflated
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_report_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_report;
      ImageView imgReport = (ImageView) rootView.findViewById(id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // The root must itself be the LinearLayout from this layout. The two children may sit
      // anywhere in the tree, since findViewById searches the view and its descendants.
      return new ItemReportDetailBinding((LinearLayout) rootView, imgReport, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
