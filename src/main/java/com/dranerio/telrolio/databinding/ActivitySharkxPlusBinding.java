/*
 * Defines the typed binding for the activity_sharkx_plus layout. It holds seven container views
 * plus two bindable variables: a SharkXPlusViewModel and a SharkXPlusActivity.ClickProxy. The
 * setters for those variables are abstract and are implemented by ActivitySharkxPlusBindingImpl,
 * which also fills the view fields through this constructor. The static inflate and bind methods
 * delegate to ViewDataBinding and DataBindingUtil, which create the binding registered for the
 * layout. Callers therefore get an instance of the concrete subclass typed as this class.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.sharkx.plus.SharkXPlusActivity;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXPlusViewModel;

public abstract class ActivitySharkxPlusBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout controlLayout;

  @NonNull
  public final FrameLayout displayLayout;

  @NonNull
  public final ConstraintLayout groupLayout;

  @NonNull
  public final FrameLayout mapLayout;

  /**
   * A child view with id rootView, not the outermost view of the layout; getRoot() returns the
   * outer ConstraintLayout instead.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout settingLayout;

  @NonNull
  public final FrameLayout smallLayout;

  /**
   * Protected so the subclass setters can write it; getVm returns whatever was last stored, and
   * null before any set.
   */
  @Bindable
  protected SharkXPlusViewModel mVm;

  /**
   * Read when smallLayout is clicked; getClick returns null until setClick is called.
   */
  @Bindable
  protected SharkXPlusActivity.ClickProxy mClick;

  protected ActivitySharkxPlusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout controlLayout, FrameLayout displayLayout, ConstraintLayout groupLayout,
      FrameLayout mapLayout, RelativeLayout rootView, FrameLayout settingLayout,
      FrameLayout smallLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlLayout = controlLayout;
    this.displayLayout = displayLayout;
    this.groupLayout = groupLayout;
    this.mapLayout = mapLayout;
    this.rootView = rootView;
    this.settingLayout = settingLayout;
    this.smallLayout = smallLayout;
  }

  public abstract void setVm(@Nullable SharkXPlusViewModel vm);

  @Nullable
  public SharkXPlusViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable SharkXPlusActivity.ClickProxy click);

  @Nullable
  public SharkXPlusActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivitySharkxPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component; the deprecated overload below lets the caller pass
    // one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharkxPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it, cast
    // to this type.
    return ViewDataBinding.<ActivitySharkxPlusBinding>inflateInternal(inflater, R.layout.activity_sharkx_plus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySharkxPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharkxPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, so root layout_ attributes are ignored and nothing is
    // attached.
    return ViewDataBinding.<ActivitySharkxPlusBinding>inflateInternal(inflater, R.layout.activity_sharkx_plus, null, false, component);
  }

  @NonNull
  public static ActivitySharkxPlusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySharkxPlusBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The view must come from activity_sharkx_plus for the cast to
    // hold.
    return (ActivitySharkxPlusBinding)bind(component, view, R.layout.activity_sharkx_plus);
  }
}
