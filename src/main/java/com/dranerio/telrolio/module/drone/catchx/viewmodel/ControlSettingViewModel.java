/*
 * Declares a ViewModel with no fields or methods of its own.
 */
package com.dranerio.telrolio.module.drone.catchx.viewmodel;

import androidx.lifecycle.ViewModel;

public class ControlSettingViewModel extends ViewModel {
}
