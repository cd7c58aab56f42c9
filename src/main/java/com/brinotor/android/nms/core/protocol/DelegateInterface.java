package com.brinotor.android.nms.core.protocol;

/**
 * Marker for the listener side of the services layer.
 */
public interface DelegateInterface {
}
