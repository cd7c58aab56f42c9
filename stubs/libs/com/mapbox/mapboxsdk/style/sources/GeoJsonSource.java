// Stand-in for the Mapbox map SDK's GeoJsonSource (the SDK needs a native renderer, so it is not used): keeps
// the features last set on it.
package com.mapbox.mapboxsdk.style.sources;

import com.google.gson.JsonParser;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class GeoJsonSource extends Source {
    private List<Feature> features = new ArrayList<>();

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        setGeoJson(features);
    }

    public GeoJsonSource(String id, Feature feature) {
        super(id);
        setGeoJson(feature);
    }

    public GeoJsonSource(String id, Geometry geometry) {
        super(id);
        setGeoJson(geometry);
    }

    public GeoJsonSource(String id, String geoJson) {
        super(id);
        setGeoJson(geoJson);
    }

    /** A file: URI is read at once; other URIs are not fetched. */
    public GeoJsonSource(String id, URI uri) {
        super(id);
        if ("file".equals(uri.getScheme())) {
            try {
                setGeoJson(new String(Files.readAllBytes(Paths.get(uri)), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    public void setGeoJson(FeatureCollection featureCollection) {
        List<Feature> list = featureCollection == null ? null : featureCollection.features();
        features = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void setGeoJson(Feature feature) {
        features = new ArrayList<>();
        if (feature != null) {
            features.add(feature);
        }
    }

    public void setGeoJson(Geometry geometry) {
        setGeoJson(geometry == null ? null : Feature.fromGeometry(geometry));
    }

    public void setGeoJson(String json) {
        String type = JsonParser.parseString(json).getAsJsonObject().get("type").getAsString();
        if ("FeatureCollection".equals(type)) {
            setGeoJson(FeatureCollection.fromJson(json));
        } else {
            setGeoJson(Feature.fromJson(json));
        }
    }

    /** The features last set, in order. */
    public List<Feature> getFeatures() {
        return new ArrayList<>(features);
    }
}
