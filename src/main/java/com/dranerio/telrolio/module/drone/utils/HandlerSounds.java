/*
 * Callback interface with one method that receives a MediaPlayer and a command string.
 */
package com.dranerio.telrolio.module.drone.utils;

import android.media.MediaPlayer;

public interface HandlerSounds {

    void returnComplete(MediaPlayer mp, String command);

}
