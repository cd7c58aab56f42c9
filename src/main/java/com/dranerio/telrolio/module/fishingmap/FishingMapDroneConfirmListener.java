/*
 * Dialog callbacks for the drone-spot prompt: confirming asks the fragment's view model to refresh
 * drone spots, and cancelling does nothing.
 */
package com.dranerio.telrolio.module.fishingmap;

import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;

class FishingMapDroneConfirmListener implements MessageDialog.OnListener {

    final FishingMapFragment fragment;

    FishingMapDroneConfirmListener(FishingMapFragment fishingMapFragment) {
        this.fragment = fishingMapFragment;
    }

    @Override
    public void onConfirm(BaseDialog dialog) {
        fragment.mViewModel.droneRefreshSpot();
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
