/*
 * Declares an empty view model that adds nothing to its base.
 */
package com.dranerio.telrolio.module.drone.sharkx.viewmodel;

import com.dranerio.telrolio.base.mvvm.BaseViewModel;

public class MapViewModel extends BaseViewModel {
}
