/*
 * Carries one int distance. It is 0 under the no-argument constructor and can be changed later
 * through setSafeDistance, with no range enforced.
 */
package com.dranerio.telrolio.event;

/**
 * desc   : 安全距离通知
 */
public class SafeDistanceEvent {
    private int safeDistance = 0;

    public SafeDistanceEvent () {
    }

    public SafeDistanceEvent (int safeDistance) {
         this.safeDistance = safeDistance;
    }

    public int getSafeDistance() {
        return safeDistance;
    }

    public void setSafeDistance(int safeDistance) {
        this.safeDistance = safeDistance;
    }
}
