package com.dranerio.telrolio.module.drone.catchx.event;

/**
 * 地图移动结束
 */

public class MapMoveEnd {
}
