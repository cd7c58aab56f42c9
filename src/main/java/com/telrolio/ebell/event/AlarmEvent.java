/*
 * Event carrying alarm text lines; the given array is stored as is, not copied.
 */
package com.telrolio.ebell.event;

public class AlarmEvent {

    public String[] content;

    public AlarmEvent(String[] contentList) {
        this.content = contentList;
    }
}
