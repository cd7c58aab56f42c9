// Stand-in for the Mapbox annotation plugin's OnSymbolClickListener (the SDK needs a native renderer, so it is not used).
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnSymbolClickListener {
    boolean onAnnotationClick(Symbol symbol);
}
