/*
 * Outcomes a TimerMavlink polls: SUCCESS ends retries, FAIL is set once retries run out.
 */
package com.brinoro.ack;

public enum AckState {
    NNORMAL,
    SUCCESS,
    FAIL
}
