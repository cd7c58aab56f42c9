/*
 * Exposes the activity_select_fish_species layout as a LinearLayout root with an ImageView, a
 * RecyclerView and a MyTextView. inflate produces the tree and bind fills the fields. bind checks
 * iv_fish, rlv_fishs and tv_reload in that order and throws a NullPointerException that names the
 * first one missing.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ActivitySelectFishSpeciesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFish;

  @NonNull
  public final RecyclerView rlvFishs;

  @NonNull
  public final MyTextView tvReload;

  private ActivitySelectFishSpeciesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFish, @NonNull RecyclerView rlvFishs, @NonNull MyTextView tvReload) {
    this.rootView = rootView;
    this.ivFish = ivFish;
    this.rlvFishs = rlvFishs;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFishSpeciesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFishSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here so the inflater returns the layout root for
    // bind; a requested attachment happens on the next line and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_select_fish_species, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFishSpeciesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_fish;
      ImageView ivFish = rootView.findViewById(id);
      if (ivFish == null) {
        break missingId;
      }

      id = R.id.rlv_fishs;
      RecyclerView rlvFishs = rootView.findViewById(id);
      if (rlvFishs == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      MyTextView tvReload = rootView.findViewById(id);
      if (tvReload == null) {
        break missingId;
      }

      return new ActivitySelectFishSpeciesBinding((LinearLayout) rootView, ivFish, rlvFishs,
          tvReload);
    }
    // Reached only by a break from the block above, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
