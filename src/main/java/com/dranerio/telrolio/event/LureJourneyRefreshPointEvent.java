/*
 * Pairs an int click type with a TackleChooseEvent. The constructor sets both, and either may be
 * replaced later through its setter.
 */
package com.dranerio.telrolio.event;

public class LureJourneyRefreshPointEvent {

    private int clickType;
    private TackleChooseEvent mChooseEvent;

    public TackleChooseEvent getChooseEvent() {
        return mChooseEvent;
    }

    public void setChooseEvent(TackleChooseEvent chooseEvent) {
        mChooseEvent = chooseEvent;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    /**
     * The TackleChooseEvent is stored by reference, so edits to it after construction show through
     * getChooseEvent.
     */
    public LureJourneyRefreshPointEvent(int clickType, TackleChooseEvent tackleChooseEvent) {
        this.clickType = clickType;
        mChooseEvent = tackleChooseEvent;
    }
}
