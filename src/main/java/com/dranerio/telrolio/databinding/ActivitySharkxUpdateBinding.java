/*
 * Declares the abstract data-binding contract for the update screen. Public final fields expose
 * the layout's views, and two bindable variables carry a click handler and a view model. Instances
 * come only from the static `inflate` and `bind` factories, which pass the layout resource to
 * ViewDataBinding. The concrete subclass supplies `setClick` and `setVm` and decides whether a
 * change reaches the views. The getters return whatever was last stored, so they are null until
 * the matching setter runs.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.ruffian.library.widget.RTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.update.SharkxUpdateActivity;
import com.dranerio.telrolio.module.drone.update.UpdateViewModel;

public abstract class ActivitySharkxUpdateBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final RTextView next;

  @NonNull
  public final CircleProgressBar progress;

  @NonNull
  public final RTextView retry;

  @NonNull
  public final TextView step;

  @NonNull
  public final LinearLayout step1Layout;

  @NonNull
  public final LinearLayout step2Layout;

  @NonNull
  public final LinearLayout step3Layout;

  @NonNull
  public final ImageView step4Img;

  @NonNull
  public final LinearLayout step4Layout;

  @NonNull
  public final TextView step4Tip;

  @NonNull
  public final LinearLayout step5Layout;

  @NonNull
  public final LinearLayout step6Layout;

  @NonNull
  public final LinearLayout step7Layout;

  @NonNull
  public final TextView uploadTime;

  /**
   * Read by the subclass when a click arrives, and assigned only through `setClick`.
   */
  @Bindable
  protected SharkxUpdateActivity.ClickProxy mClick;

  /**
   * Stays null until `setVm` is called, and is returned as-is by `getVm`.
   */
  @Bindable
  protected UpdateViewModel mVm;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The view arguments arrive
   * in the order the subclass pulls them out of its resolved bindings array.
   */
  protected ActivitySharkxUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieAnimation, RTextView next, CircleProgressBar progress,
      RTextView retry, TextView step, LinearLayout step1Layout, LinearLayout step2Layout,
      LinearLayout step3Layout, ImageView step4Img, LinearLayout step4Layout, TextView step4Tip,
      LinearLayout step5Layout, LinearLayout step6Layout, LinearLayout step7Layout,
      TextView uploadTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieAnimation = lottieAnimation;
    this.next = next;
    this.progress = progress;
    this.retry = retry;
    this.step = step;
    this.step1Layout = step1Layout;
    this.step2Layout = step2Layout;
    this.step3Layout = step3Layout;
    this.step4Img = step4Img;
    this.step4Layout = step4Layout;
    this.step4Tip = step4Tip;
    this.step5Layout = step5Layout;
    this.step6Layout = step6Layout;
    this.step7Layout = step7Layout;
    this.uploadTime = uploadTime;
  }

  /**
   * Implementations decide whether storing a new proxy also marks the binding dirty and requests a
   * rebind.
   */
  public abstract void setClick(@Nullable SharkxUpdateActivity.ClickProxy click);

  @Nullable
  public SharkxUpdateActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable UpdateViewModel vm);

  @Nullable
  public UpdateViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySharkxUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered on DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharkxUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the layout and creates the binding class registered for it, so
    // the object returned is the concrete subclass rather than this abstract type.
    return ViewDataBinding.<ActivitySharkxUpdateBinding>inflateInternal(inflater, R.layout.activity_sharkx_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySharkxUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharkxUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySharkxUpdateBinding>inflateInternal(inflater, R.layout.activity_sharkx_update, null, false, component);
  }

  /**
   * view must be the root of an already inflated activity_sharkx_update layout, since binding is
   * looked up by that layout resource.
   */
  public static ActivitySharkxUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySharkxUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared `bind` helper returns the base ViewDataBinding type.
    return (ActivitySharkxUpdateBinding)bind(component, view, R.layout.activity_sharkx_update);
  }
}
