package com.brinotor.android.nms.core;

/**
 * Error holder the caller passes in to a services call.
 */
public class NSError {
}
