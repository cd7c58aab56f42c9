/*
 * Wraps fly_log_item, a LinearLayout root holding a CheckBox, an upload image, two LinearLayout
 * containers (lin_delete and rv_header) and five text labels for delete, distance, max height,
 * name and time. Both inflate overloads hand the inflated root to bind. bind resolves all nine
 * children by id, in field order, and either returns a binding with every public field non-null or
 * throws NullPointerException naming the first missing id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FlyLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView imageUploadData;

  @NonNull
  public final LinearLayout linDelete;

  @NonNull
  public final LinearLayout rvHeader;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMaxHeight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private FlyLogItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull ImageView imageUploadData, @NonNull LinearLayout linDelete,
      @NonNull LinearLayout rvHeader, @NonNull TextView tvDelete, @NonNull TextView tvDistance,
      @NonNull TextView tvMaxHeight, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cb = cb;
    this.imageUploadData = imageUploadData;
    this.linDelete = linDelete;
    this.rvHeader = rvHeader;
    this.tvDelete = tvDelete;
    this.tvDistance = tvDistance;
    this.tvMaxHeight = tvMaxHeight;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, so the returned view is the item's own
    // root. That root is attached with addView only when requested, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fly_log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyLogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup searches rootView and all its descendants, so children nested inside lin_delete
    // or rv_header are found from the root. The first null ends the block with id holding that
    // child. For example, with tv_name and tv_time both absent, the first seven lookups succeed
    // and the message names tv_name.
    missingId: {
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.image_upload_data;
      ImageView imageUploadData = rootView.findViewById(id);
      if (imageUploadData == null) {
        break missingId;
      }

      id = R.id.lin_delete;
      LinearLayout linDelete = rootView.findViewById(id);
      if (linDelete == null) {
        break missingId;
      }

      // The view found here is assigned to LinearLayout without a type check. A view of another
      // type under rv_header throws ClassCastException, not the missing-view exception, and the
      // same holds for lin_delete.
      id = R.id.rv_header;
      LinearLayout rvHeader = rootView.findViewById(id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_max_height;
      TextView tvMaxHeight = rootView.findViewById(id);
      if (tvMaxHeight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the arguments match the constructor's field order
      // exactly. Swapping two TextView arguments would still compile but bind the wrong labels.
      return new FlyLogItemBinding((LinearLayout) rootView, cb, imageUploadData, linDelete,
          rvHeader, tvDelete, tvDistance, tvMaxHeight, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
