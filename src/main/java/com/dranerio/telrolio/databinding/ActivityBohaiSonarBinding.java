/*
 * Binds the activity_bohai_sonar layout through the data binding library and exposes five views
 * from it as final fields. The overloads that take no component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those pass R.layout.activity_bohai_sonar to
 * ViewDataBinding, which creates the concrete binding and fills these fields through the protected
 * constructor.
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

@SuppressWarnings("unchecked")
public abstract class ActivityBohaiSonarBinding extends ViewDataBinding {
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
   * Receives views that the concrete binding has already looked up, and passes the component, root
   * and local field count to ViewDataBinding unchanged.
   */
  protected ActivityBohaiSonarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView guideImg, ConstraintLayout guideLayout, RTextView guideNext, TextView guideSkip,
      FrameLayout sonar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideImg = guideImg;
    this.guideLayout = guideLayout;
    this.guideNext = guideNext;
    this.guideSkip = guideSkip;
    this.sonar = sonar;
  }

  @NonNull
  public static ActivityBohaiSonarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers that have no component of their own
    // get the same result as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBohaiSonarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root only when attachToRoot is true, and returns the binding that the library
    // creates for this layout id.
    return ViewDataBinding.<ActivityBohaiSonarBinding>inflateInternal(inflater, R.layout.activity_bohai_sonar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBohaiSonarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBohaiSonarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityBohaiSonarBinding>inflateInternal(inflater, R.layout.activity_bohai_sonar, null, false, component);
  }

  public static ActivityBohaiSonarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBohaiSonarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_bohai_sonar, because the lookup is
    // keyed by that layout id.
    return (ActivityBohaiSonarBinding)bind(component, view, R.layout.activity_bohai_sonar);
  }
}
