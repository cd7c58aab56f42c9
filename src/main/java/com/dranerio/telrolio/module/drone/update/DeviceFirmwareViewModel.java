/*
 * Empty fragment-scoped view model that the firmware fragment passes to its data binding config.
 */
package com.dranerio.telrolio.module.drone.update;

import androidx.lifecycle.ViewModel;

public class DeviceFirmwareViewModel extends ViewModel {
}
