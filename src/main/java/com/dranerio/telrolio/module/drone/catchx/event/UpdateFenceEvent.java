package com.dranerio.telrolio.module.drone.catchx.event;

/**
 * 更新围栏
 */

public class UpdateFenceEvent {
}
