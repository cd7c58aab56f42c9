/*
 * Holds no state; the gallery screen only passes it into its layout binding.
 */
package com.dranerio.telrolio.module.drone.sharkx.gallery;

import androidx.lifecycle.ViewModel;

public class GalleryViewModel extends ViewModel {
}
