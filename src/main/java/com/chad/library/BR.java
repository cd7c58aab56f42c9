/*
 * Three fixed integer constants, numbered 0 to 2, keyed by name.
 */
package com.chad.library;

public class BR {
  public static final int _all = 0;
  public static final int click = 1;
  public static final int vm = 2;
}
