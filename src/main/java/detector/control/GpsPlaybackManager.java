/*
 * Extends playback with GPS positions. A separate JSON file of timestamped points is loaded into
 * gpsList when a recording is opened. As frames arrive, processFrame picks the point nearest in
 * time to each frame and writes its latitude and longitude into the frame. Points before a match
 * are dropped from the front of the list, so the search for later frames starts nearer the current
 * time.
 */
package detector.control;

import android.text.TextUtils;

import com.rentevex.fishing.detector.data.frame.FdFrameInfo;
import com.rentevex.fishing.detector.external.FishingDetectorGpsData;
import com.rentevex.fishing.detector.external.FishingMapView;
import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GpsPlaybackManager extends PlaybackManager {

    /**
     * This list is consumed from the front by processFrame, so it only holds points that have not
     * yet been passed.
     */
    public List<FishingDetectorGpsData> gpsList = new ArrayList<FishingDetectorGpsData>();
    public FishingMapView mapView;

    /**
     * Returns false only when the record file could not be opened; after that it returns true even
     * if the GPS file is missing, empty or fails to parse, and gpsList then keeps its previous
     * contents.
     */
    public boolean loadRecordWithGps(File recordFile, File gpsFile) {
        if (open(recordFile)) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(gpsFile);
                byte[] buffer = new byte[2048];
                int len = -1;
                StringBuilder s = new StringBuilder();
                while ((len = fis.read(buffer)) != -1) {
                    // Each chunk is decoded with the platform default charset, so a multi-byte
                    // character split across two 2048-byte reads can be decoded wrongly.
                    s.append(new String(buffer, 0, len));
                }
                String gps = s.toString();
                if (TextUtils.isEmpty(gps)) {
                    return true;
                }
                // Closes the JSON text when the file ends without "]}", so a file that was not
                // completed can still be parsed.
                if (!gps.endsWith("]}")) {
                    s.append("]}");
                }
                JSONObject json = new JSONObject(s.toString());
                String gsonString = json.getJSONArray("data").toString();
                // Only the "data" array is kept, and Gson maps each element to a
                // FishingDetectorGpsData through GpsTypeToken.
                gpsList = (List<FishingDetectorGpsData>) (new Gson().fromJson(gsonString,
                        new GpsTypeToken(this).getType()));
                return true;
            } catch (Exception e) {

            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                    }
                }
            }
            return true;
        }
        return false;
    }


    @Override
    public void processFrame(FdFrameInfo frameInfo) {
        // The scan relies on gpsList being sorted by ascending time, because it stops at the first
        // point more than 1010 ms after the frame.
        long playbackTime = frameInfo.timeMillis;
        // gps处理，绑定到frameInfo上
        LatLng gpsData = null;
        if (gpsList != null) {
            int nears = -1;
            long diff = -1;
            for (int i = 0; i < gpsList.size(); i++) {
                long item = gpsList.get(i).getTimeMillis();
                long compare = item - playbackTime;
                if (compare > 1010) {
                    break;
                }
                long absCompare = Math.abs(compare);
                // Worked example with a frame at 5000 and points at 4000, 4500, 5200 and 6500: the
                // differences are -1000, -500, +200 and +1500. The nearest point moves to index 0
                // (1000), then 1 (500), then 2 (200), and the scan stops at +1500. Point index 2
                // is chosen.
                if (absCompare < 1010) {
                    // An exact time match always takes over, and a later point wins when two
                    // points are equally close, because diff 0 still passes the first test.
                    if (absCompare == 0) {
                        nears = i;
                        diff = 0;
                    } else if (diff == -1 || absCompare < diff) {
                        nears = i;
                        diff = absCompare;
                    }
                }
            }
            if (nears != -1) {
                gpsData = gpsList.get(nears);
                // Removing nears elements from the head leaves the chosen point at index 0, so it
                // can still match the next frame.
                for (int i = 0; i < nears; i++) {
                    gpsList.remove(0);
                }
            }
        }
        // When no point lies within 1010 ms, the frame keeps the coordinates it already had.
        if (gpsData != null) {
            frameInfo.latitude = gpsData.getLatitude();
            frameInfo.longitude = gpsData.getLongitude();
        }
    }
}
