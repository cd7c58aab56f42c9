package com.dranerio.telrolio.module.drone.catchx.event;

/**
 * 更新返航点
 */
public class UpdateHomeEvent {
}
