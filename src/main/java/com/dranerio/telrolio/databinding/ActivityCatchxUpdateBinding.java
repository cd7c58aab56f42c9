/*
 * Gives typed access to the views of the activity_catchx_update layout and holds two bindable
 * variables, a view model and a click proxy, that the layout's expressions can read. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id, so the data binding library, not this class, picks and builds the concrete subclass.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(), while the
 * deprecated ones take it explicitly. Setters are abstract and getters only read the protected
 * fields, so whether setting a variable triggers a rebind is decided by the subclass.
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
import com.dranerio.telrolio.module.drone.update.CatchxUpdateActivity;
import com.dranerio.telrolio.module.drone.update.UpdateViewModel;

public abstract class ActivityCatchxUpdateBinding extends ViewDataBinding {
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
   * Read by getVm and written by the subclass's setVm; it stays null until a view model is set.
   */
  @Bindable
  protected UpdateViewModel mVm;

  /**
   * Click handler that the subclass's listeners read at click time; while it is null, taps do
   * nothing.
   */
  @Bindable
  protected CatchxUpdateActivity.ClickProxy mClick;

  /**
   * Receives views that the subclass has already located in the inflated tree; the first three
   * arguments are forwarded unchanged to ViewDataBinding.
   */
  protected ActivityCatchxUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieAnimation, RTextView next, CircleProgressBar progress,
      RTextView retry, TextView step, LinearLayout step1Layout, LinearLayout step3Layout,
      ImageView step4Img, LinearLayout step4Layout, TextView step4Tip, LinearLayout step5Layout,
      LinearLayout step6Layout, LinearLayout step7Layout, TextView uploadTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieAnimation = lottieAnimation;
    this.next = next;
    this.progress = progress;
    this.retry = retry;
    this.step = step;
    this.step1Layout = step1Layout;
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
   * Abstract so the subclass decides whether storing a new view model also schedules a rebind.
   */
  public abstract void setVm(@Nullable UpdateViewModel vm);

  @Nullable
  public UpdateViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable CatchxUpdateActivity.ClickProxy click);

  @Nullable
  public CatchxUpdateActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Delegates to the component overload with the app-wide default component.
   */
  @NonNull
  public static ActivityCatchxUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCatchxUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it,
    // typed as this class.
    return ViewDataBinding.<ActivityCatchxUpdateBinding>inflateInternal(inflater, R.layout.activity_catchx_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCatchxUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCatchxUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and the caller must
    // place it, for example with setContentView.
    return ViewDataBinding.<ActivityCatchxUpdateBinding>inflateInternal(inflater, R.layout.activity_catchx_update, null, false, component);
  }

  public static ActivityCatchxUpdateBinding bind(@NonNull View view) {
    // Binds a view tree that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCatchxUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, so the result is cast to this class.
    return (ActivityCatchxUpdateBinding)bind(component, view, R.layout.activity_catchx_update);
  }
}
