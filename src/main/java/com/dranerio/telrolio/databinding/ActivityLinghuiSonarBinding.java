/*
 * Declares the data binding type for the activity_linghui_sonar layout: five final view references
 * plus static inflate and bind entry points. The rebinding logic comes from a subclass such as
 * ActivityLinghuiSonarBindingImpl. The non-deprecated overloads fetch DataBindingUtil's default
 * component and forward to the deprecated ones, which take a component explicitly. Those hand the
 * layout ID to ViewDataBinding, which inflates and binds it.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.widget.RTextView;
import com.dranerio.telrolio.R;

public abstract class ActivityLinghuiSonarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView guideImg;

  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final RTextView guideNext;

  @NonNull
  public final TextView guideSkip;

  @NonNull
  public final FrameLayout sonar;

  /**
   * Protected so only subclasses construct it. _localFieldCount goes to ViewDataBinding as the
   * number of observable local fields to track, and the five views arrive already looked up.
   */
  protected ActivityLinghuiSonarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView guideImg, ConstraintLayout guideLayout, RTextView guideNext, TextView guideSkip,
      FrameLayout sonar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideImg = guideImg;
    this.guideLayout = guideLayout;
    this.guideNext = guideNext;
    this.guideSkip = guideSkip;
    this.sonar = sonar;
  }

  /**
   * A non-null parent supplies the root's LayoutParams, and attachToParent decides whether the
   * root is also added to it.
   */
  @NonNull
  public static ActivityLinghuiSonarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinghuiSonarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_linghui_sonar and binds the result in one step,
    // and the explicit type argument returns it typed as this class.
    return ViewDataBinding.<ActivityLinghuiSonarBinding>inflateInternal(inflater, R.layout.activity_linghui_sonar, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityLinghuiSonarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLinghuiSonarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root comes back unattached and without container
    // LayoutParams.
    return ViewDataBinding.<ActivityLinghuiSonarBinding>inflateInternal(inflater, R.layout.activity_linghui_sonar, null, false, component);
  }

  public static ActivityLinghuiSonarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLinghuiSonarBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind takes the layout ID so it can match the view against that layout.
    // Its ViewDataBinding result is cast back to this type.
    return (ActivityLinghuiSonarBinding)bind(component, view, R.layout.activity_linghui_sonar);
  }
}
