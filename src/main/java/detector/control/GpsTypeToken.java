/*
 * Supplies Gson with the generic type List of FishingDetectorGpsData for parsing the GPS array.
 */
package detector.control;

import com.rentevex.fishing.detector.external.FishingDetectorGpsData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 解析gps字段
 */
public class GpsTypeToken extends TypeToken<List<FishingDetectorGpsData>> {

    public GpsTypeToken(GpsPlaybackManager manager) {}
}
