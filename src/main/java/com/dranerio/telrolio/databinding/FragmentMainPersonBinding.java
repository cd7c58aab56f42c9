/*
 * Wraps the fragment_main_person layout as one object that exposes its LinearLayout root and
 * thirty children as final fields. Among the children are an AppBarLayout, two CustomMedalView
 * instances, several ImageView and TextView items, a TabLayout, a ViewPager, a RecyclerView and a
 * ProgressBar. Either inflate method builds the tree and sends it to bind, which finds every child
 * by id under the root in a fixed order. It calls the private constructor only when all thirty are
 * present; the first absent id ends the search and is reported in a NullPointerException.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.CustomMedalView;

public final class FragmentMainPersonBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; getRoot returns this same instance, which is the view
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CustomMedalView cmv1;

  @NonNull
  public final CustomMedalView cmv2;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final ImageView imgCenterDrone;

  @NonNull
  public final ImageView imgCenterHeader;

  @NonNull
  public final ImageView imgCenterVip;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final ImageView imgPersonSetting;

  @NonNull
  public final ImageView imgTopHeader;

  @NonNull
  public final LinearLayout llGoDevice;

  @NonNull
  public final LinearLayout llGoFavourite;

  @NonNull
  public final LinearLayout llGoPreset;

  @NonNull
  public final LinearLayout llGoTask;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final ProgressBar proShowRefresh;

  @NonNull
  public final ConstraintLayout rlUser;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final TextView textFollow;

  @NonNull
  public final TextView textFollowers;

  @NonNull
  public final TextView textLike;

  @NonNull
  public final TabLayout tlCenterPost;

  @NonNull
  public final TextView tvCenterFollow;

  @NonNull
  public final TextView tvCenterFollower;

  @NonNull
  public final TextView tvCenterIntroduce;

  @NonNull
  public final TextView tvCenterLike;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvCenterTopName;

  @NonNull
  public final ViewPager vpCenterPost;

  /**
   * Takes the root plus the thirty children in the same order in which bind finds them; being
   * private, it is reached only after bind has checked each one non-null.
   */
  private FragmentMainPersonBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomMedalView cmv1,
      @NonNull CustomMedalView cmv2, @NonNull FrameLayout flHeader,
      @NonNull ImageView imgCenterDrone, @NonNull ImageView imgCenterHeader,
      @NonNull ImageView imgCenterVip, @NonNull ImageView imgDevice,
      @NonNull ImageView imgPersonSetting, @NonNull ImageView imgTopHeader,
      @NonNull LinearLayout llGoDevice, @NonNull LinearLayout llGoFavourite,
      @NonNull LinearLayout llGoPreset, @NonNull LinearLayout llGoTask,
      @NonNull LinearLayout llName, @NonNull LinearLayout llUserInfo,
      @NonNull ProgressBar proShowRefresh, @NonNull ConstraintLayout rlUser,
      @NonNull RecyclerView rvMedal, @NonNull TextView textFollow, @NonNull TextView textFollowers,
      @NonNull TextView textLike, @NonNull TabLayout tlCenterPost,
      @NonNull TextView tvCenterFollow, @NonNull TextView tvCenterFollower,
      @NonNull TextView tvCenterIntroduce, @NonNull TextView tvCenterLike,
      @NonNull TextView tvCenterName, @NonNull TextView tvCenterTopName,
      @NonNull ViewPager vpCenterPost) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cmv1 = cmv1;
    this.cmv2 = cmv2;
    this.flHeader = flHeader;
    this.imgCenterDrone = imgCenterDrone;
    this.imgCenterHeader = imgCenterHeader;
    this.imgCenterVip = imgCenterVip;
    this.imgDevice = imgDevice;
    this.imgPersonSetting = imgPersonSetting;
    this.imgTopHeader = imgTopHeader;
    this.llGoDevice = llGoDevice;
    this.llGoFavourite = llGoFavourite;
    this.llGoPreset = llGoPreset;
    this.llGoTask = llGoTask;
    this.llName = llName;
    this.llUserInfo = llUserInfo;
    this.proShowRefresh = proShowRefresh;
    this.rlUser = rlUser;
    this.rvMedal = rvMedal;
    this.textFollow = textFollow;
    this.textFollowers = textFollowers;
    this.textLike = textLike;
    this.tlCenterPost = tlCenterPost;
    this.tvCenterFollow = tvCenterFollow;
    this.tvCenterFollower = tvCenterFollower;
    this.tvCenterIntroduce = tvCenterIntroduce;
    this.tvCenterLike = tvCenterLike;
    this.tvCenterName = tvCenterName;
    this.tvCenterTopName = tvCenterTopName;
    this.vpCenterPost = vpCenterPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, narrower than the View that ViewBinding declares, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentMainPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container, and the
    // view is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attachToRoot
    // stays false, and attaching, if wanted, follows.
    View root = inflater.inflate(R.layout.fragment_main_person, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, as addView is invoked on it.
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout lacking any required id fails here rather than
    // later, when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentMainPersonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Thirty lookups follow, each from the root; findViewById searches the root and its
      // descendants, so the children may sit at any depth.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Reached only if appBarLayout was found; if cmv_1 is missing, id holds R.id.cmv_1 when the
      // block is left, and the error names it rather than any later id.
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

      id = R.id.fl_header;
      FrameLayout flHeader = rootView.findViewById(id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.img_center_drone;
      // findViewById casts to the local's type at assignment, so a view with this id but of
      // another class throws ClassCastException rather than breaking out.
      ImageView imgCenterDrone = rootView.findViewById(id);
      if (imgCenterDrone == null) {
        break missingId;
      }

      id = R.id.img_center_header;
      ImageView imgCenterHeader = rootView.findViewById(id);
      if (imgCenterHeader == null) {
        break missingId;
      }

      id = R.id.img_center_vip;
      ImageView imgCenterVip = rootView.findViewById(id);
      if (imgCenterVip == null) {
        break missingId;
      }

      id = R.id.img_device;
      ImageView imgDevice = rootView.findViewById(id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.img_person_setting;
      ImageView imgPersonSetting = rootView.findViewById(id);
      if (imgPersonSetting == null) {
        break missingId;
      }

      id = R.id.img_top_header;
      ImageView imgTopHeader = rootView.findViewById(id);
      if (imgTopHeader == null) {
        break missingId;
      }

      id = R.id.ll_go_device;
      LinearLayout llGoDevice = rootView.findViewById(id);
      if (llGoDevice == null) {
        break missingId;
      }

      id = R.id.ll_go_favourite;
      LinearLayout llGoFavourite = rootView.findViewById(id);
      if (llGoFavourite == null) {
        break missingId;
      }

      id = R.id.ll_go_preset;
      LinearLayout llGoPreset = rootView.findViewById(id);
      if (llGoPreset == null) {
        break missingId;
      }

      id = R.id.ll_go_task;
      LinearLayout llGoTask = rootView.findViewById(id);
      if (llGoTask == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.pro_show_refresh;
      ProgressBar proShowRefresh = rootView.findViewById(id);
      if (proShowRefresh == null) {
        break missingId;
      }

      id = R.id.rl_user;
      // Declared as ConstraintLayout here; the view with this id must be of that class, or this
      // assignment throws.
      ConstraintLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.rv_medal;
      RecyclerView rvMedal = rootView.findViewById(id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.text_follow;
      TextView textFollow = rootView.findViewById(id);
      if (textFollow == null) {
        break missingId;
      }

      // text_follow and text_followers are distinct ids, each checked on its own; a layout that
      // has only one of them fails at the other.
      id = R.id.text_followers;
      TextView textFollowers = rootView.findViewById(id);
      if (textFollowers == null) {
        break missingId;
      }

      id = R.id.text_like;
      TextView textLike = rootView.findViewById(id);
      if (textLike == null) {
        break missingId;
      }

      id = R.id.tl_center_post;
      TabLayout tlCenterPost = rootView.findViewById(id);
      if (tlCenterPost == null) {
        break missingId;
      }

      id = R.id.tv_center_follow;
      TextView tvCenterFollow = rootView.findViewById(id);
      if (tvCenterFollow == null) {
        break missingId;
      }

      id = R.id.tv_center_follower;
      TextView tvCenterFollower = rootView.findViewById(id);
      if (tvCenterFollower == null) {
        break missingId;
      }

      id = R.id.tv_center_introduce;
      TextView tvCenterIntroduce = rootView.findViewById(id);
      if (tvCenterIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_center_like;
      TextView tvCenterLike = rootView.findViewById(id);
      if (tvCenterLike == null) {
        break missingId;
      }

      id = R.id.tv_center_name;
      TextView tvCenterName = rootView.findViewById(id);
      if (tvCenterName == null) {
        break missingId;
      }

      id = R.id.tv_center_top_name;
      TextView tvCenterTopName = rootView.findViewById(id);
      if (tvCenterTopName == null) {
        break missingId;
      }

      id = R.id.vp_center_post;
      // Last lookup; only when it succeeds has every one of the thirty ids been found.
      ViewPager vpCenterPost = rootView.findViewById(id);
      if (vpCenterPost == null) {
        break missingId;
      }

      // The root itself is never looked up by id; it must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new FragmentMainPersonBinding((LinearLayout) rootView, appBarLayout, cmv1, cmv2,
          flHeader, imgCenterDrone, imgCenterHeader, imgCenterVip, imgDevice, imgPersonSetting,
          imgTopHeader, llGoDevice, llGoFavourite, llGoPreset, llGoTask, llName, llUserInfo,
          proShowRefresh, rlUser, rvMedal, textFollow, textFollowers, textLike, tlCenterPost,
          tvCenterFollow, tvCenterFollower, tvCenterIntroduce, tvCenterLike, tvCenterName,
          tvCenterTopName, vpCenterPost);
    }
    // id still holds the value that failed; getResourceName turns it into the package:type/entry
    // form, for example ending in :id/cmv_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
