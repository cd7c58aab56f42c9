/*
 * Maps the catchx_log_item layout to typed fields: two LinearLayouts (llHidden and rvHeader) and
 * seven text views, covering names, type, distance, time, and the edit and delete labels. Inflate
 * creates the view tree and passes its root to bind. Bind finds each id in turn and hands the
 * views to the private constructor. If any id is absent, no binding is returned and a
 * NullPointerException names that id.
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

/**
 * A plain holder of final view references; it keeps no other state and never re-queries the tree.
 */
public final class CatchxLogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the other children, so it is a descendant of the root or the root itself if
   * the root carries that id.
   */
  @NonNull
  public final LinearLayout llHidden;

  @NonNull
  public final LinearLayout rvHeader;

  @NonNull
  public final TextView tvCatchXName;

  @NonNull
  public final TextView tvCatchxType;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance goes through bind's null checks first.
   */
  private CatchxLogItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHidden,
      @NonNull LinearLayout rvHeader, @NonNull TextView tvCatchXName, @NonNull TextView tvCatchxType,
      @NonNull TextView tvDelete, @NonNull TextView tvDistance, @NonNull TextView tvEdit,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llHidden = llHidden;
    this.rvHeader = rvHeader;
    this.tvCatchXName = tvCatchXName;
    this.tvCatchxType = tvCatchxType;
    this.tvDelete = tvDelete;
    this.tvDistance = tvDistance;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatchxLogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-based layout parameters; callers must add it to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatchxLogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps parent-derived layout parameters on the
    // root, while the inflater still returns that root rather than the parent.
    View root = inflater.inflate(R.layout.catchx_log_item, parent, false);
    // Only now is the root added; passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated from this layout by any path; lookups run in the order shown, and the
   * first one that fails decides the error.
   */
  @NonNull
  public static CatchxLogItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Every lookup sets id first, so after a break it identifies the missing view.
    missingId: {
      id = R.id.ll_hidden;
      LinearLayout llHidden = rootView.findViewById(id);
      if (llHidden == null) {
        break missingId;
      }

      id = R.id.rv_header;
      LinearLayout rvHeader = rootView.findViewById(id);
      if (rvHeader == null) {
        break missingId;
      }

      // The resource id uses mixed case (tv_catchXName), so the layout must declare exactly that
      // spelling for this lookup to succeed.
      id = R.id.tv_catchXName;
      TextView tvCatchXName = rootView.findViewById(id);
      if (tvCatchXName == null) {
        break missingId;
      }

      id = R.id.tv_catchx_type;
      TextView tvCatchxType = rootView.findViewById(id);
      if (tvCatchxType == null) {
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

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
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

      // Casting requires the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException after all lookups have passed.
      return new CatchxLogItemBinding((LinearLayout) rootView, llHidden, rvHeader, tvCatchXName,
          tvCatchxType, tvDelete, tvDistance, tvEdit, tvName, tvTime);
    }
    // Builds the message from the full resource name; a missing tv_time gives text ending in
    // id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
