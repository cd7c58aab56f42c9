package com.brinotor.android.nms;

/**
 * Enumerations of the services layer.
 */
public class NMSEnum {
    /** Categories for a geo-object search. */
    public enum NMSSearchCategory {
    }
}
