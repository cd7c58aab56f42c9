package com.dranerio.telrolio.module.drone.task;

/**
 * The kinds of drone task. NONE means no task.
 */
public enum MissionType {
    // 无
    NONE,
    // 抛投鱼线
    MISSION_CAST_FISH_LINE,
    // 抛投饵料
    MISSION_CAST_BURLEY,
    //无人机寻鱼
    MISSION_FINDER
}
