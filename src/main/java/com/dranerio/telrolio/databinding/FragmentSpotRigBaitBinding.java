/*
 * Binds the fragment_spot_rig_bait layout, whose ConstraintLayout root holds a rig image, a bait
 * list and a rig name text. Both inflate overloads build the tree and hand it to bind. bind looks
 * up every child before the private constructor runs, so each public field is non-null once an
 * instance exists.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentSpotRigBaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRig;

  @NonNull
  public final RecyclerView rlvBaits;

  @NonNull
  public final TextView tvRigName;

  private FragmentSpotRigBaitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRig,
      @NonNull RecyclerView rlvBaits, @NonNull TextView tvRigName) {
    this.rootView = rootView;
    this.ivRig = ivRig;
    this.rlvBaits = rlvBaits;
    this.tvRigName = tvRigName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpotRigBaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotRigBaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params.
    // Attaching is done by hand below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_spot_rig_bait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpotRigBaitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_rig;
      // findViewById checks rootView and everything below it, and the cast throws
      // ClassCastException if this id holds a view that is not an ImageView.
      ImageView ivRig = (ImageView) rootView.findViewById(id);
      if (ivRig == null) {
        break missingId;
      }

      id = R.id.rlv_baits;
      RecyclerView rlvBaits = (RecyclerView) rootView.findViewById(id);
      if (rlvBaits == null) {
        break missingId;
      }

      id = R.id.tv_rig_name;
      TextView tvRigName = (TextView) rootView.findViewById(id);
      if (tvRigName == null) {
        break missingId;
      }

      // Casting the root means a tree whose top view is not a ConstraintLayout fails with
      // ClassCastException, even if all three children are found.
      return new FragmentSpotRigBaitBinding((ConstraintLayout) rootView, ivRig, rlvBaits,
          tvRigName);
    }
    // id still holds the last id tried, so a tree with iv_rig but no rlv_baits yields a message
    // naming rlv_baits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
