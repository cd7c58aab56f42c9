package com.dranerio.telrolio.module.drone.catchx.event;

/**
 * 学习模式下
 */

public class GuideLearnerEvent {
}
