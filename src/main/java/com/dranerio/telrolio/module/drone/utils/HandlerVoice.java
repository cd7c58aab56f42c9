/*
 * Callback interface with a single no-argument method, returnComplete.
 */
package com.dranerio.telrolio.module.drone.utils;

public interface HandlerVoice {
    void returnComplete();

}
