/*
 * Pairs a SpotLabel with an int position, both fixed at construction; getMessage returns the label
 * and getPos the position.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.SpotLabel;

public class SpotLabelEvent {
    private SpotLabel mSpotLabel;
    private int pos;
    public int getPos() {
        return pos;
    }
    public SpotLabelEvent(SpotLabel spotLabel, int pos) {
        mSpotLabel = spotLabel;
        this.pos = pos;
    }

    public SpotLabel getMessage() {
        return mSpotLabel;
    }
}
