/*
 * Declares the typed view handles and bindable variables for the activity_ebell_control layout,
 * along with the static factories that create or attach a binding for it. Inflating and binding go
 * through ViewDataBinding's inflateInternal and bind, which build the concrete subclass and pass
 * each located view into the protected constructor, where it is stored in a public final field.
 * The click proxy and view model live in protected fields that only the subclass's setters assign,
 * and the getters here just read them back. Factory overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.telrolio.ebell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ch.ielse.view.SwitchView;

import com.telrolio.ebell.R;
import com.telrolio.ebell.ui.activity.EBellIndexActivity;
import com.telrolio.ebell.ui.view.SubsectionSeekbar;
import com.telrolio.ebell.viewmodel.EBellViewModel;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Abstract because the setters for click and vm, and all rebinding logic, live in
 * ActivityEbellControlBindingImpl.
 */
public abstract class ActivityEbellControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blueImg;

  @NonNull
  public final RFrameLayout blueStatus;

  @NonNull
  public final RTextView exit;

  @NonNull
  public final SwitchView lamp;

  @NonNull
  public final ConstraintLayout layoutConnect;

  @NonNull
  public final View layoutDisconnect;

  @NonNull
  public final View layoutGuide;

  @NonNull
  public final ImageView lightNum1;

  @NonNull
  public final ImageView lightNum2;

  @NonNull
  public final ImageView lightNum3;

  @NonNull
  public final ImageView lightNum4;

  @NonNull
  public final SwitchView phoneAlarm;

  @NonNull
  public final RLinearLayout receiveVoltageLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwitchView shock;

  @NonNull
  public final SwitchView silence;

  @NonNull
  public final ImageView silenceHalf;

  @NonNull
  public final TextView voltage;

  @NonNull
  public final TextView volume;

  @NonNull
  public final ImageView volumeImg;

  @NonNull
  public final SubsectionSeekbar volumeSeekbar;

  /**
   * Both variables start null and stay null until setClick or setVm is called, so getClick and
   * getVm may return null.
   */
  @Bindable
  protected EBellIndexActivity.ClickProxy mClick;

  @Bindable
  protected EBellViewModel mVm;

  /**
   * The view parameters come in alphabetical field order and are assigned one to one. Several
   * share a type, such as the four lightNum images and four SwitchViews, so arguments passed in a
   * different order would still compile but put the wrong view in a field. _localFieldCount is how
   * many observable fields the base class tracks.
   */
  protected ActivityEbellControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blueImg, RFrameLayout blueStatus, RTextView exit, SwitchView lamp,
      ConstraintLayout layoutConnect, View layoutDisconnect, View layoutGuide, ImageView lightNum1,
      ImageView lightNum2, ImageView lightNum3, ImageView lightNum4, SwitchView phoneAlarm,
      RLinearLayout receiveVoltageLayout, RecyclerView recycler, SwitchView shock,
      SwitchView silence, ImageView silenceHalf, TextView voltage, TextView volume,
      ImageView volumeImg, SubsectionSeekbar volumeSeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blueImg = blueImg;
    this.blueStatus = blueStatus;
    this.exit = exit;
    this.lamp = lamp;
    this.layoutConnect = layoutConnect;
    this.layoutDisconnect = layoutDisconnect;
    this.layoutGuide = layoutGuide;
    this.lightNum1 = lightNum1;
    this.lightNum2 = lightNum2;
    this.lightNum3 = lightNum3;
    this.lightNum4 = lightNum4;
    this.phoneAlarm = phoneAlarm;
    this.receiveVoltageLayout = receiveVoltageLayout;
    this.recycler = recycler;
    this.shock = shock;
    this.silence = silence;
    this.silenceHalf = silenceHalf;
    this.voltage = voltage;
    this.volume = volume;
    this.volumeImg = volumeImg;
    this.volumeSeekbar = volumeSeekbar;
  }

  public abstract void setClick(@Nullable EBellIndexActivity.ClickProxy click);

  @Nullable
  public EBellIndexActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable EBellViewModel vm);

  @Nullable
  public EBellViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEbellControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component; when
    // attachToRoot is true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEbellControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_ebell_control and returns the binding created for
    // its new root view.
    return ViewDataBinding.<ActivityEbellControlBinding>inflateInternal(inflater, R.layout.activity_ebell_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEbellControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEbellControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root view is not attached
    // anywhere and the caller must place it.
    return ViewDataBinding.<ActivityEbellControlBinding>inflateInternal(inflater, R.layout.activity_ebell_control, null, false, component);
  }

  public static ActivityEbellControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEbellControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the tree of an already inflated view of this layout into a binding instead of inflating
    // a new one.
    return (ActivityEbellControlBinding)bind(component, view, R.layout.activity_ebell_control);
  }
}
