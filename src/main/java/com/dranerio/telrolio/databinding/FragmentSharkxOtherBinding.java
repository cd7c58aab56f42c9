/*
 * Abstract holder for the fragment_sharkx_other layout, exposing its export label, the compass,
 * IMU, QA and quick-start row layouts, and text views for compass, IMU, serial number and version
 * number. It declares no bindable variables, so callers use it only for these view references.
 * Every inflate and bind overload ends in ViewDataBinding with this layout's resource ID, and the
 * overloads without a component argument substitute DataBindingUtil's default component.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.R;

public abstract class FragmentSharkxOtherBinding extends ViewDataBinding {
  @NonNull
  public final TextView export;

  @NonNull
  public final LinearLayout linCompass;

  @NonNull
  public final LinearLayout linImu;

  @NonNull
  public final LinearLayout linQa;

  @NonNull
  public final LinearLayout linQuickStart;

  @NonNull
  public final TextView tvCompass;

  @NonNull
  public final TextView tvImu;

  @NonNull
  public final TextView tvSerialNum;

  @NonNull
  public final TextView tvVersionNum;

  /**
   * The subclass passes the views in exactly this parameter order, so reordering parameters here
   * means changing that call too.
   */
  protected FragmentSharkxOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView export, LinearLayout linCompass, LinearLayout linImu, LinearLayout linQa,
      LinearLayout linQuickStart, TextView tvCompass, TextView tvImu, TextView tvSerialNum,
      TextView tvVersionNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.export = export;
    this.linCompass = linCompass;
    this.linImu = linImu;
    this.linQa = linQa;
    this.linQuickStart = linQuickStart;
    this.tvCompass = tvCompass;
    this.tvImu = tvImu;
    this.tvSerialNum = tvSerialNum;
    this.tvVersionNum = tvVersionNum;
  }

  @NonNull
  public static FragmentSharkxOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharkxOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout by resource ID and returns the binding registered for
    // it, attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSharkxOtherBinding>inflateInternal(inflater, R.layout.fragment_sharkx_other, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSharkxOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharkxOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree comes back detached and its root layout params are not
    // resolved from a container.
    return ViewDataBinding.<FragmentSharkxOtherBinding>inflateInternal(inflater, R.layout.fragment_sharkx_other, null, false, component);
  }

  @NonNull
  public static FragmentSharkxOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSharkxOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing view tree; the cast relies on that tree having been
    // inflated from this layout.
    return (FragmentSharkxOtherBinding)bind(component, view, R.layout.fragment_sharkx_other);
  }
}
