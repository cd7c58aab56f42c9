/*
 * Field-less marker class; an instance conveys nothing beyond its own type.
 */
package com.dranerio.telrolio.event;

public class ChangeMyPagerEvent {
}
