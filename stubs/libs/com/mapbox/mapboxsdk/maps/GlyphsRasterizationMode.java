// Stand-in for the Mapbox map SDK's GlyphsRasterizationMode (the SDK needs a native renderer, so it is not used).
package com.mapbox.mapboxsdk.maps;

public enum GlyphsRasterizationMode {
    NO_RASTERIZED_GLYPHS, IDEOGRAPHS_RASTERIZED_LOCALLY, ALL_GLYPHS_RASTERIZED_LOCALLY
}
