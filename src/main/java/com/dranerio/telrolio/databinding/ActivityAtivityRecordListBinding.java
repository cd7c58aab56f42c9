/*
 * Binds the activity_ativity_record_list layout, a RelativeLayout root with eleven required views:
 * two ImageViews, a LinearLayout, a MyFooter, a SmartRefreshLayout, two further RelativeLayouts, a
 * RecyclerView and three TextViews. inflate creates the view tree and passes it to bind, which
 * resolves every view by id in a fixed order and builds the binding only if all eleven are found.
 * The first lookup that returns null aborts the rest and produces a NullPointerException naming
 * that view's resource id. getRoot returns the root RelativeLayout for use as the screen content.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.MyFooter;

public final class ActivityAtivityRecordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPoint;

  @NonNull
  public final ImageView imgUserHeader;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final MyFooter myFooter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlJiFen;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final RecyclerView rvActiveRecord;

  @NonNull
  public final TextView tvPointNumber;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so instances come only from bind, after every view has been checked non-null.
   */
  private ActivityAtivityRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPoint, @NonNull ImageView imgUserHeader,
      @NonNull LinearLayout llUserInfo, @NonNull MyFooter myFooter,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlJiFen,
      @NonNull RelativeLayout rlUserInfo, @NonNull RecyclerView rvActiveRecord,
      @NonNull TextView tvPointNumber, @NonNull TextView tvType, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgPoint = imgPoint;
    this.imgUserHeader = imgUserHeader;
    this.llUserInfo = llUserInfo;
    this.myFooter = myFooter;
    this.refreshLayout = refreshLayout;
    this.rlJiFen = rlJiFen;
    this.rlUserInfo = rlUserInfo;
    this.rvActiveRecord = rvActiveRecord;
    this.tvPointNumber = tvPointNumber;
    this.tvType = tvType;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so no parent layout params.
   */
  @NonNull
  public static ActivityAtivityRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtivityRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view, which bind needs to
    // cast; when attachToParent is true addView attaches it, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_ativity_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtivityRecordListBinding bind(@NonNull View rootView) {
    // Tracks the current lookup: if imgPoint through myFooter are found but refreshLayout is not,
    // the break leaves id at R.id.refreshLayout and the remaining six lookups never run.
    int id;
    missingId: {
      id = R.id.img_point;
      ImageView imgPoint = rootView.findViewById(id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.img_user_header;
      ImageView imgUserHeader = rootView.findViewById(id);
      if (imgUserHeader == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.myFooter;
      MyFooter myFooter = rootView.findViewById(id);
      if (myFooter == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_ji_fen;
      RelativeLayout rlJiFen = rootView.findViewById(id);
      if (rlJiFen == null) {
        break missingId;
      }

      id = R.id.rl_user_info;
      RelativeLayout rlUserInfo = rootView.findViewById(id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.rv_active_record;
      RecyclerView rvActiveRecord = rootView.findViewById(id);
      if (rvActiveRecord == null) {
        break missingId;
      }

      id = R.id.tv_point_number;
      TextView tvPointNumber = rootView.findViewById(id);
      if (tvPointNumber == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ActivityAtivityRecordListBinding((RelativeLayout) rootView, imgPoint,
          imgUserHeader, llUserInfo, myFooter, refreshLayout, rlJiFen, rlUserInfo, rvActiveRecord,
          tvPointNumber, tvType, tvUserName);
    }
    // Turns the stored numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
