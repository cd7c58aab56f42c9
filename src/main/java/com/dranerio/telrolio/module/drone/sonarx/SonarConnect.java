/*
 * Runnable that, when run, lazily creates an unconnected socket kept in a field.
 */
package com.dranerio.telrolio.module.drone.sonarx;

import java.net.Socket;

public class SonarConnect implements Runnable {

    private Socket socket;

    @Override
    public void run() {
        if (socket == null) {
            socket = new Socket();
        }

    }
}
