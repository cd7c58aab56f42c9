/*
 * Holds two observable strings, content and num, for data binding; both start null until set.
 */
package com.dranerio.telrolio.module.drone.sharkx.viewmodel;

import androidx.databinding.ObservableField;

import com.dranerio.telrolio.base.mvvm.BaseViewModel;

public class PointDetailViewModel extends BaseViewModel {
  public ObservableField<String> content = new ObservableField<>();
  public ObservableField<String> num = new ObservableField<>();
}
