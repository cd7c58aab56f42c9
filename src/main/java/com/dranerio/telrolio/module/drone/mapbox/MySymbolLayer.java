/*
 * Declares an empty public class with no members.
 */
package com.dranerio.telrolio.module.drone.mapbox;

public class MySymbolLayer {
}
