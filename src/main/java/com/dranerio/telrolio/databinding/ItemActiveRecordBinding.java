/*
 * Binds the item_active_record layout, a ConstraintLayout root with a type image, an end
 * LinearLayout and three text views for action, points and time. inflate creates the tree and
 * delegates to bind. bind resolves the five ids in the listed order and stops at the first that is
 * absent; otherwise it builds the binding through the private constructor, so no field of an
 * instance is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemActiveRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final TextView tvUserAction;

  @NonNull
  public final TextView tvUserPoint;

  @NonNull
  public final TextView tvUserTime;

  /**
   * The constructor is private so that only bind can create instances, after every view has been
   * checked.
   */
  private ItemActiveRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgType,
      @NonNull LinearLayout llEnd, @NonNull TextView tvUserAction, @NonNull TextView tvUserPoint,
      @NonNull TextView tvUserTime) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.llEnd = llEnd;
    this.tvUserAction = tvUserAction;
    this.tvUserPoint = tvUserPoint;
    this.tvUserTime = tvUserTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no container layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_active_record, parent, false);
    // attachToParent set to true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActiveRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_type;
      ImageView imgType = (ImageView) rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = (LinearLayout) rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.tv_user_action;
      TextView tvUserAction = (TextView) rootView.findViewById(id);
      if (tvUserAction == null) {
        break missingId;
      }

      id = R.id.tv_user_point;
      TextView tvUserPoint = (TextView) rootView.findViewById(id);
      if (tvUserPoint == null) {
        break missingId;
      }

      id = R.id.tv_user_time;
      TextView tvUserTime = (TextView) rootView.findViewById(id);
      if (tvUserTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout, even after
      // all five views were found.
      return new ItemActiveRecordBinding((ConstraintLayout) rootView, imgType, llEnd, tvUserAction,
          tvUserPoint, tvUserTime);
    }
    // For a row missing both tv_user_point and tv_user_time, the labeled block breaks at
    // tv_user_point, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
