/*
 * Single-method callback given a Dialog together with an int position argument.
 */
package com.dranerio.telrolio.module.drone.dao;

import android.app.Dialog;

public interface CheckShipState {
    void queryshipState(Dialog dialog, int position);
}
