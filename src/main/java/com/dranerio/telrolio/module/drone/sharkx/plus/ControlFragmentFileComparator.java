/*
 * Sorts files newest first: o2's modification time is compared against o1's, so a file modified at
 * 2000 ms comes before one at 1000.
 */
package com.dranerio.telrolio.module.drone.sharkx.plus;

import java.io.File;
import java.util.Comparator;

class ControlFragmentFileComparator implements Comparator<File> {
  final ControlFragment controlFragment;

  ControlFragmentFileComparator(ControlFragment fragment) {
    this.controlFragment = fragment;
  }
  
  public int compare(File o1, File o2) {
    return Long.compare(o2.lastModified(), o1.lastModified());
  }
}
