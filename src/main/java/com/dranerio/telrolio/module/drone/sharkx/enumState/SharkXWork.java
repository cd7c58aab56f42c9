package com.dranerio.telrolio.module.drone.sharkx.enumState;

//飞行器单片机工作状态
public enum SharkXWork {
    /**
     * Declaration order sets ordinal(): 0 working, 1 unlocking, 2 locked.
     */
    WORK_ing,      // 工作中
    WORK_unlock,   // 解锁中
    WORK_lock      // 锁定
}
