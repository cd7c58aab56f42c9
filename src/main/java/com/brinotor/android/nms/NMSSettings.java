package com.brinotor.android.nms;

/**
 * Settings handed to the services layer when it is initialized.
 */
public class NMSSettings {
}
