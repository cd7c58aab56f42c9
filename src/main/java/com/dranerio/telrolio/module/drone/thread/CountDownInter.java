/*
 * Callback CommonThread runs once its count passes the total.
 */
package com.dranerio.telrolio.module.drone.thread;

public interface CountDownInter {
    void BckCountDown();
}
