/*
 * Holds three observable flags for choosing a map type; each starts false, and nothing here keeps
 * them mutually exclusive.
 */
package com.dranerio.telrolio.module.drone.sharkx.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.dranerio.telrolio.base.mvvm.BaseViewModel;

public class ChooseMapViewModel extends BaseViewModel {
  //terrain 地形 ， hybrid 卫星图  ，  satellite  纯卫星
  public ObservableBoolean terrainStatus = new ObservableBoolean();
  public ObservableBoolean hybridStatus = new ObservableBoolean();
  public ObservableBoolean satelliteStatus = new ObservableBoolean();

}
