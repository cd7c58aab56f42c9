package com.dranerio.telrolio;

/**
 * Binding variable ids; DataBinderMapperImpl's InnerBrLookup maps the same numbers to these names.
 */
public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int vm = 2;
}
