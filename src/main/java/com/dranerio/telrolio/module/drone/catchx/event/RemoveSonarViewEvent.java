/*
 * Marker event with no fields, distinguished only by its class.
 */
package com.dranerio.telrolio.module.drone.catchx.event;

public class RemoveSonarViewEvent {
}
