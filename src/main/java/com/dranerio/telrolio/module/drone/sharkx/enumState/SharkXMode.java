/*
 * Lists the aircraft flight modes; automatic is the only one.
 */
package com.dranerio.telrolio.module.drone.sharkx.enumState;

// 飞行器飞行模式
public enum SharkXMode {

    sharkx_auto;     //自动模式
}
