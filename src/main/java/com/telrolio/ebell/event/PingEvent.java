/*
 * Empty event whose type alone signals a ping; it carries no data.
 */
package com.telrolio.ebell.event;

public class PingEvent {

    public PingEvent() {

    }
}
