/*
 * Single-method callback taking a single int vehicle-type argument from the caller.
 */
package com.dranerio.telrolio.module.drone.dao;

public interface LowBVoltage {
    void ListeningLowRtl(int vehicletype);
}
