/*
 * Wraps the task-center screen's view tree so callers get its widgets as typed fields instead of
 * repeated lookups. Both inflate overloads end in bind. bind searches the tree for twenty-six ids
 * in a fixed order and passes what it finds, with the root cast to LinearLayout, to a private
 * constructor that stores them in public final fields. A binding therefore exists only when every
 * lookup succeeded. The first id not found stops the search and becomes a NullPointerException
 * naming that id.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.CustomMedalView;
import com.dranerio.telrolio.view.CustomSignView;

/**
 * Each field is set once in the constructor and never looked up again, so a view swapped into the
 * tree after bind is not seen through this object.
 */
public final class ActivityTaskCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cdSignIn;

  @NonNull
  public final CustomMedalView cmv1;

  @NonNull
  public final CustomMedalView cmv2;

  /**
   * csv1 through csv7 come from ids csv_1 through csv_7, looked up in ascending order, so a
   * missing csv_4 is reported before csv_5 to csv_7 are searched.
   */
  @NonNull
  public final CustomSignView csv1;

  @NonNull
  public final CustomSignView csv2;

  @NonNull
  public final CustomSignView csv3;

  @NonNull
  public final CustomSignView csv4;

  @NonNull
  public final CustomSignView csv5;

  @NonNull
  public final CustomSignView csv6;

  @NonNull
  public final CustomSignView csv7;

  @NonNull
  public final CardView cvDaily;

  @NonNull
  public final CardView cvNew;

  @NonNull
  public final ImageView imgExp;

  @NonNull
  public final ImageView imgPoint;

  @NonNull
  public final ImageView imgUserHeader;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlGongXian;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlJiFen;

  @NonNull
  public final RecyclerView rvDaily;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final RecyclerView rvNew;

  @NonNull
  public final TextView tvExpNumber;

  @NonNull
  public final TextView tvPointNumber;

  @NonNull
  public final TextView tvSignDays;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way in; the non-null promise on every parameter holds only
   * because bind checks each lookup before calling here.
   */
  private ActivityTaskCenterBinding(@NonNull LinearLayout rootView, @NonNull CardView cdSignIn,
      @NonNull CustomMedalView cmv1, @NonNull CustomMedalView cmv2, @NonNull CustomSignView csv1,
      @NonNull CustomSignView csv2, @NonNull CustomSignView csv3, @NonNull CustomSignView csv4,
      @NonNull CustomSignView csv5, @NonNull CustomSignView csv6, @NonNull CustomSignView csv7,
      @NonNull CardView cvDaily, @NonNull CardView cvNew, @NonNull ImageView imgExp,
      @NonNull ImageView imgPoint, @NonNull ImageView imgUserHeader, @NonNull LinearLayout llTop,
      @NonNull RelativeLayout rlGongXian, @NonNull RelativeLayout rlInfo,
      @NonNull RelativeLayout rlJiFen, @NonNull RecyclerView rvDaily, @NonNull RecyclerView rvMedal,
      @NonNull RecyclerView rvNew, @NonNull TextView tvExpNumber, @NonNull TextView tvPointNumber,
      @NonNull TextView tvSignDays, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cdSignIn = cdSignIn;
    this.cmv1 = cmv1;
    this.cmv2 = cmv2;
    this.csv1 = csv1;
    this.csv2 = csv2;
    this.csv3 = csv3;
    this.csv4 = csv4;
    this.csv5 = csv5;
    this.csv6 = csv6;
    this.csv7 = csv7;
    this.cvDaily = cvDaily;
    this.cvNew = cvNew;
    this.imgExp = imgExp;
    this.imgPoint = imgPoint;
    this.imgUserHeader = imgUserHeader;
    this.llTop = llTop;
    this.rlGongXian = rlGongXian;
    this.rlInfo = rlInfo;
    this.rlJiFen = rlJiFen;
    this.rvDaily = rvDaily;
    this.rvMedal = rvMedal;
    this.rvNew = rvNew;
    this.tvExpNumber = tvExpNumber;
    this.tvPointNumber = tvPointNumber;
    this.tvSignDays = tvSignDays;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view handed to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attachToRoot
    // stays false so the returned view is the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, because this call dereferences it; the root is added
      // after the parent's existing children.
      parent.addView(root);
    }
    // bind runs after the view is attached, so when a lookup fails the exception is thrown with
    // the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is declared before the labeled block because the view locals inside it go out of scope at
    // the break, and only the last id tried is needed afterwards; the label lives in a separate
    // namespace from the String missingId below.
    missingId: {
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so if an id appears twice the earlier view in the tree wins.
      id = R.id.cd_sign_in;
      CardView cdSignIn = rootView.findViewById(id);
      if (cdSignIn == null) {
        break missingId;
      }

      id = R.id.cmv_1;
      CustomMedalView cmv1 = rootView.findViewById(id);
      if (cmv1 == null) {
        break missingId;
      }

      id = R.id.cmv_2;
      CustomMedalView cmv2 = rootView.findViewById(id);
      if (cmv2 == null) {
        break missingId;
      }

      id = R.id.csv_1;
      CustomSignView csv1 = rootView.findViewById(id);
      if (csv1 == null) {
        break missingId;
      }

      id = R.id.csv_2;
      CustomSignView csv2 = rootView.findViewById(id);
      if (csv2 == null) {
        break missingId;
      }

      id = R.id.csv_3;
      CustomSignView csv3 = rootView.findViewById(id);
      if (csv3 == null) {
        break missingId;
      }

      id = R.id.csv_4;
      CustomSignView csv4 = rootView.findViewById(id);
      if (csv4 == null) {
        break missingId;
      }

      id = R.id.csv_5;
      CustomSignView csv5 = rootView.findViewById(id);
      if (csv5 == null) {
        break missingId;
      }

      id = R.id.csv_6;
      CustomSignView csv6 = rootView.findViewById(id);
      if (csv6 == null) {
        break missingId;
      }

      id = R.id.csv_7;
      CustomSignView csv7 = rootView.findViewById(id);
      if (csv7 == null) {
        break missingId;
      }

      id = R.id.cv_daily;
      CardView cvDaily = rootView.findViewById(id);
      if (cvDaily == null) {
        break missingId;
      }

      id = R.id.cv_new;
      CardView cvNew = rootView.findViewById(id);
      if (cvNew == null) {
        break missingId;
      }

      id = R.id.img_exp;
      ImageView imgExp = rootView.findViewById(id);
      if (imgExp == null) {
        break missingId;
      }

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

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_gong_xian;
      RelativeLayout rlGongXian = rootView.findViewById(id);
      if (rlGongXian == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = rootView.findViewById(id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rl_ji_fen;
      RelativeLayout rlJiFen = rootView.findViewById(id);
      if (rlJiFen == null) {
        break missingId;
      }

      id = R.id.rv_daily;
      RecyclerView rvDaily = rootView.findViewById(id);
      if (rvDaily == null) {
        break missingId;
      }

      id = R.id.rv_medal;
      RecyclerView rvMedal = rootView.findViewById(id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.rv_new;
      RecyclerView rvNew = rootView.findViewById(id);
      if (rvNew == null) {
        break missingId;
      }

      id = R.id.tv_exp_number;
      TextView tvExpNumber = rootView.findViewById(id);
      if (tvExpNumber == null) {
        break missingId;
      }

      id = R.id.tv_point_number;
      TextView tvPointNumber = rootView.findViewById(id);
      if (tvPointNumber == null) {
        break missingId;
      }

      id = R.id.tv_sign_days;
      TextView tvSignDays = rootView.findViewById(id);
      if (tvSignDays == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned a view; if the root passed to bind is
      // not a LinearLayout, this cast throws ClassCastException instead of the missing-view error.
      return new ActivityTaskCenterBinding((LinearLayout) rootView, cdSignIn, cmv1, cmv2, csv1,
          csv2, csv3, csv4, csv5, csv6, csv7, cvDaily, cvNew, imgExp, imgPoint, imgUserHeader,
          llTop, rlGongXian, rlInfo, rlJiFen, rvDaily, rvMedal, rvNew, tvExpNumber, tvPointNumber,
          tvSignDays, tvUserName);
    }
    // getResourceName turns the int id into a package:type/entry string; for example, a failed
    // tv_sign_days lookup yields a name ending in id/tv_sign_days, and tv_user_name is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so several absent views still produce a single
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
