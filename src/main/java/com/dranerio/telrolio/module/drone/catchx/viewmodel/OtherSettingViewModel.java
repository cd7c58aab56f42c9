/*
 * Holds three ObservableBoolean flags, one per map type, that data-binding layouts can read and
 * set. Each flag starts false.
 */
package com.dranerio.telrolio.module.drone.catchx.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

public class OtherSettingViewModel extends ViewModel {
    //地图类型  地形地图，混合图层，卫星地图
    public ObservableBoolean terrainStatus = new ObservableBoolean();
    public ObservableBoolean hybridStatus = new ObservableBoolean();
    public ObservableBoolean satelliteStatus = new ObservableBoolean();
}
