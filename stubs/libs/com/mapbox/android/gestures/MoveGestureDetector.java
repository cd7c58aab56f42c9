// Stand-in for the Mapbox gestures library's MoveGestureDetector (handed to map move listeners; no gestures are detected).
package com.mapbox.android.gestures;

public class MoveGestureDetector {
}
