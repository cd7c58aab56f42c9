/*
 * Gives typed, non-null access to the views of the activity_report layout, whose root is a
 * LinearLayout. The inflate overloads build the layout and pass the root to bind. bind looks up
 * seven children by id in a fixed order, including a ListViewForScrollView and a LoadTextView. It
 * returns a binding only when all seven are found; otherwise it throws, naming the first missing
 * id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ListViewForScrollView;
import com.dranerio.telrolio.view.LoadTextView;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Unlike several sibling bindings, the root here is a LinearLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReportMore;

  @NonNull
  public final ImageView imgPostPhoto;

  /**
   * Custom list type; bind assigns whatever view has lv_report, so a view of another class throws
   * a ClassCastException there.
   */
  @NonNull
  public final ListViewForScrollView lvReport;

  @NonNull
  public final TextView tvPostInfo;

  @NonNull
  public final TextView tvPostInfoMore;

  @NonNull
  public final TextView tvPostName;

  @NonNull
  public final LoadTextView tvReportSubmit;

  /**
   * Private, so every instance comes from bind with all seven views present.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReportMore, @NonNull ImageView imgPostPhoto,
      @NonNull ListViewForScrollView lvReport, @NonNull TextView tvPostInfo,
      @NonNull TextView tvPostInfoMore, @NonNull TextView tvPostName,
      @NonNull LoadTextView tvReportSubmit) {
    this.rootView = rootView;
    this.etReportMore = etReportMore;
    this.imgPostPhoto = imgPostPhoto;
    this.lvReport = lvReport;
    this.tvPostInfo = tvPostInfo;
    this.tvPostInfoMore = tvPostInfoMore;
    this.tvPostName = tvPostName;
    this.tvReportSubmit = tvReportSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each id is set before its lookup, so on break id names the failing view. With et_report_more
    // and tv_post_name both absent, the message names et_report_more.
    missingId: {
      id = R.id.et_report_more;
      EditText etReportMore = rootView.findViewById(id);
      if (etReportMore == null) {
        break missingId;
      }

      id = R.id.img_post_photo;
      ImageView imgPostPhoto = rootView.findViewById(id);
      if (imgPostPhoto == null) {
        break missingId;
      }

      id = R.id.lv_report;
      ListViewForScrollView lvReport = rootView.findViewById(id);
      if (lvReport == null) {
        break missingId;
      }

      id = R.id.tv_post_info;
      TextView tvPostInfo = rootView.findViewById(id);
      if (tvPostInfo == null) {
        break missingId;
      }

      id = R.id.tv_post_info_more;
      TextView tvPostInfoMore = rootView.findViewById(id);
      if (tvPostInfoMore == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      TextView tvPostName = rootView.findViewById(id);
      if (tvPostName == null) {
        break missingId;
      }

      id = R.id.tv_report_submit;
      LoadTextView tvReportSubmit = rootView.findViewById(id);
      if (tvReportSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException after every
      // lookup has passed.
      return new ActivityReportBinding((LinearLayout) rootView, etReportMore, imgPostPhoto,
          lvReport, tvPostInfo, tvPostInfoMore, tvPostName, tvReportSubmit);
    }
    // The missing id is reported by its full resource name, through a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
