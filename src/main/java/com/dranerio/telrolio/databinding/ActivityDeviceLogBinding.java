/*
 * Declares the data-binding holder for the device log screen, with final fields for the six views
 * the layout gives ids and one bindable click-proxy variable. setClick is left abstract so the
 * concrete binding can store the proxy and schedule a rebind. All the static inflate and bind
 * factories pass R.layout.activity_device_log to ViewDataBinding's inflateInternal or bind. The
 * data-binding library then builds the concrete instance from that layout id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.log.DeviceLogActivity;

public abstract class ActivityDeviceLogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView statusContent;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final Button tvQuit;

  @NonNull
  public final RTextView upload;

  /**
   * Set only through the subclass's setClick and read by getClick. The Impl's click callbacks read
   * it when the click happens.
   */
  @Bindable
  protected DeviceLogActivity.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The views arrive
   * already located by the subclass, so this constructor only stores them.
   */
  protected ActivityDeviceLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TextView statusContent, ImageView statusImg, LinearLayout statusLayout,
      Button tvQuit, RTextView upload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.statusContent = statusContent;
    this.statusImg = statusImg;
    this.statusLayout = statusLayout;
    this.tvQuit = tvQuit;
    this.upload = upload;
  }

  /**
   * The concrete binding must store the proxy in mClick and request a rebind. Passing null is
   * allowed and turns the click handlers into no-ops.
   */
  public abstract void setClick(@Nullable DeviceLogActivity.ClickProxy click);

  @Nullable
  public DeviceLogActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityDeviceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the usual LayoutInflater rule: when true, root must be a non-null
    // parent and the inflated tree is added to it.
    return ViewDataBinding.<ActivityDeviceLogBinding>inflateInternal(inflater, R.layout.activity_device_log, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller is responsible for placing the
    // returned root view.
    return ViewDataBinding.<ActivityDeviceLogBinding>inflateInternal(inflater, R.layout.activity_device_log, null, false, component);
  }

  public static ActivityDeviceLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.activity_device_log, since bind
    // chooses the binding class from that layout id.
    return (ActivityDeviceLogBinding)bind(component, view, R.layout.activity_device_log);
  }
}
