/*
 * Argument-free callback an implementer supplies to be notified of an event.
 */
package com.dranerio.telrolio.module.drone.dao;

public interface CommonNotice {
    void noticeEvevt();
}
