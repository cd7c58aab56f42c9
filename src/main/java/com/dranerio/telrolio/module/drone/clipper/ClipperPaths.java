package com.dranerio.telrolio.module.drone.clipper;

import java.util.ArrayList;

/**
 * A list of outlines, the result of an offset.
 */
public class ClipperPaths extends ArrayList<ClipperPath> {
}
