/*
 * Carries one int source code. The no-argument constructor leaves it at -1, and the setter may
 * change it later.
 */
package com.dranerio.telrolio.event;

public class CatchFinshEvent {
    public int getComeFormEvent() {
        return comeFormEvent;
    }

    public void setComeFormEvent(int comeFormEvent) {
        this.comeFormEvent = comeFormEvent;
    }

    private int comeFormEvent = -1;

    public CatchFinshEvent () {
    }

    public CatchFinshEvent (int comeFormEvent) {
     this.comeFormEvent = comeFormEvent;
    }
}
