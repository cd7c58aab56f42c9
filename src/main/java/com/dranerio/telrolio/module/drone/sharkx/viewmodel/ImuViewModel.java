/*
 * Declares an empty view model directly on the AndroidX ViewModel class.
 */
package com.dranerio.telrolio.module.drone.sharkx.viewmodel;

import androidx.lifecycle.ViewModel;

public class ImuViewModel extends ViewModel {
}
