/*
 * Single-method callback passing one boolean status to the implementer.
 */
package com.dranerio.telrolio.module.drone.dao;

public interface RtlNotice {
    void DroneRtl(boolean status);
}
