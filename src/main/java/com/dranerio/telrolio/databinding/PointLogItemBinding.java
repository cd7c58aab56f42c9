/*
 * Wraps the point_log_item layout, a LinearLayout root with an rv_header container and date,
 * delete, lat and lot labels. Both inflate overloads inflate detached, add the view to the parent
 * when asked, and call bind. bind looks up the five children in order and throws
 * NullPointerException naming the first one absent.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class PointLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by ID, so it is a separate view from the root even though both are LinearLayouts,
   * unless the root itself has the rv_header ID.
   */
  @NonNull
  public final LinearLayout rvHeader;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLot;

  private PointLogItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rvHeader,
      @NonNull TextView tvDate, @NonNull TextView tvDelete, @NonNull TextView tvLat,
      @NonNull TextView tvLot) {
    this.rootView = rootView;
    this.rvHeader = rvHeader;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvLat = tvLat;
    this.tvLot = tvLot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With inflate(inflater) the parent is null, so the root is inflated without parent layout
    // params; attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.point_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointLogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_header;
      LinearLayout rvHeader = rootView.findViewById(id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_lat;
      TextView tvLat = rootView.findViewById(id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tv_lot;
      TextView tvLot = rootView.findViewById(id);
      if (tvLot == null) {
        break missingId;
      }

      return new PointLogItemBinding((LinearLayout) rootView, rvHeader, tvDate, tvDelete, tvLat,
          tvLot);
    }
    // Example: if tv_lat is missing, id is R.id.tv_lat, tv_lot is never searched, and the message
    // ends with tv_lat's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
