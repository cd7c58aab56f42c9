/*
 * Three work states, WORK_READLY, WORK_ING and WORK_STEP_COMPLETE, carrying no data.
 */
package com.brinoro.enumState;

public enum WORKSTAT {
    WORK_READLY,
    WORK_ING,
    WORK_STEP_COMPLETE,
}
