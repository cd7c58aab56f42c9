// Stand-in for the Mapbox map SDK's MapboxMapOptions (the SDK needs a native renderer, so it is not used).
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.mapbox.mapboxsdk.camera.CameraPosition;

public class MapboxMapOptions implements Parcelable {
    CameraPosition cameraPosition;
    boolean attributionEnabled = true;
    boolean logoEnabled = true;
    boolean compassEnabled = true;
    boolean tiltGesturesEnabled = true;
    boolean rotateGesturesEnabled = true;
    boolean zoomGesturesEnabled = true;
    boolean scrollGesturesEnabled = true;
    boolean textureMode;

    public static MapboxMapOptions createFromAttributes(Context context) {
        return new MapboxMapOptions();
    }

    public MapboxMapOptions camera(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
        return this;
    }

    public MapboxMapOptions attributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
        return this;
    }

    public MapboxMapOptions logoEnabled(boolean enabled) {
        logoEnabled = enabled;
        return this;
    }

    public MapboxMapOptions compassEnabled(boolean enabled) {
        compassEnabled = enabled;
        return this;
    }

    public MapboxMapOptions tiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
        return this;
    }

    public MapboxMapOptions rotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
        return this;
    }

    public MapboxMapOptions zoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
        return this;
    }

    public MapboxMapOptions scrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
        return this;
    }

    public MapboxMapOptions textureMode(boolean textureMode) {
        this.textureMode = textureMode;
        return this;
    }

    public CameraPosition getCamera() {
        return cameraPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        boolean[] b = {attributionEnabled, logoEnabled, compassEnabled, tiltGesturesEnabled, rotateGesturesEnabled,
                zoomGesturesEnabled, scrollGesturesEnabled, textureMode};
        dest.writeBooleanArray(b);
        dest.writeInt(cameraPosition == null ? 0 : 1);
        if (cameraPosition != null) {
            dest.writeParcelable(cameraPosition.target, flags);
            dest.writeDoubleArray(new double[]{cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing});
        }
    }

    public static final Creator<MapboxMapOptions> CREATOR = new Creator<MapboxMapOptions>() {
        public MapboxMapOptions createFromParcel(Parcel in) {
            MapboxMapOptions o = new MapboxMapOptions();
            boolean[] b = new boolean[8];
            in.readBooleanArray(b);
            o.attributionEnabled = b[0];
            o.logoEnabled = b[1];
            o.compassEnabled = b[2];
            o.tiltGesturesEnabled = b[3];
            o.rotateGesturesEnabled = b[4];
            o.zoomGesturesEnabled = b[5];
            o.scrollGesturesEnabled = b[6];
            o.textureMode = b[7];
            if (in.readInt() == 1) {
                com.mapbox.mapboxsdk.geometry.LatLng target = in.readParcelable(MapboxMapOptions.class.getClassLoader());
                double[] d = in.createDoubleArray();
                o.cameraPosition = new CameraPosition(target, d[0], d[1], d[2]);
            }
            return o;
        }

        public MapboxMapOptions[] newArray(int size) {
            return new MapboxMapOptions[size];
        }
    };
}
