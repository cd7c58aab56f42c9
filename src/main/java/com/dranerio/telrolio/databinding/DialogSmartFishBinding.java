/*
 * Binds the views of the dialog_smart_fish layout to typed fields under a RelativeLayout root.
 * inflate creates the tree and calls bind. bind checks six ids in order, takes rlRoot from the
 * root itself, and throws on the first missing view, so a returned binding has every field set.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class DialogSmartFishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSmartFish;

  /**
   * The root view itself, assigned in bind without a lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RecyclerView rySmartFish;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so any widget that has the id view in the layout passes the lookup
   * without a cast failure.
   */
  @NonNull
  public final View view;

  private DialogSmartFishBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSmartFish, @NonNull RelativeLayout rlRoot,
      @NonNull RecyclerView rySmartFish, @NonNull TextView tvFinish, @NonNull TextView tvPost,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.imgSmartFish = imgSmartFish;
    this.rlRoot = rlRoot;
    this.rySmartFish = rySmartFish;
    this.tvFinish = tvFinish;
    this.tvPost = tvPost;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmartFishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmartFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the returned view is the layout root. The manual addView
    // then attaches it, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_smart_fish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmartFishBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below reports its id.
    int id;
    missingId: {
      id = R.id.img_smart_fish;
      ImageView imgSmartFish = rootView.findViewById(id);
      if (imgSmartFish == null) {
        break missingId;
      }

      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.ry_smart_fish;
      // The result is cast to the androidx RecyclerView, so the layout must use that class under
      // ry_smart_fish or the assignment throws ClassCastException.
      RecyclerView rySmartFish = rootView.findViewById(id);
      if (rySmartFish == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Final check: reaching the constructor means all six lookups returned non-null views.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new DialogSmartFishBinding((RelativeLayout) rootView, imgSmartFish, rlRoot,
          rySmartFish, tvFinish, tvPost, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
