/*
 * Static helpers for the fishing map: a fallback position, numeric spot categories with their
 * marker icons, spot-to-GeoJSON conversion, a scaled distance string, conversion of locally stored
 * drone spots into spot beans, and the coachmark asset name for the app language. FishMapLayerId
 * holds the string keys that sources, layers and images share in the Mapbox style.
 */
package com.dranerio.telrolio.module.fishingmap;

import android.util.Log;

import com.blankj.utilcode.util.LanguageUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.FishSpotList;
import com.dranerio.telrolio.bean.MapSpotBean;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.AppUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FishingMapUtil {

    public static class DefaultLocation{

        //LatLng
        public static final double LAT_MELBOURNE = -36.835745;
        public static final double LON_MELBOURNE = 174.770356;

        /**
         * Uses the app-wide location only when neither coordinate is -1; otherwise it returns the
         * two constants above.
         */
        public static LatLng getDefaultLocation(){
            if (TelrolioApp.myLocationLat != -1 && TelrolioApp.myLocationLon != -1){
                return new LatLng(TelrolioApp.myLocationLat, TelrolioApp.myLocationLon);
            }
            return new LatLng(LAT_MELBOURNE, LON_MELBOURNE);
        }
    }

    /**
     * Numeric spot categories. The two drawable lookups below switch on them, and
     * generateSpotFeature stores one as the feature's type property.
     */
    public static class LoadType{
        public static final int PUBLIC = 2;
        public static final int MINE = 3;
        public static final int FAVORITE = 4;
        public static final int FRIENDS = 1;
        public static final int OFFICIAL_SPOT = 5;
    }

    /**
     * Builds a point feature whose id and icon_id both equal the spot id. Point.fromLngLat takes
     * longitude first, in GeoJSON order. The coordinates are also stored as strings, so latitude
     * -36.5 becomes "-36.5", while type stays numeric.
     */
    public static Feature generateSpotFeature(FishSpotList item, int type){
        Point point = Point.fromLngLat(item.getLongitude(), item.getLatitude());

        Feature feature = Feature.fromGeometry(point, null, item.getId());
        feature.addStringProperty("lat", item.getLatitude() + "");
        feature.addStringProperty("lng", item.getLongitude() + "");

        feature.addStringProperty("icon_id", item.getId());

        feature.addNumberProperty("type", type);

        return feature;
    }

    /**
     * Scales the distance between the two points by 3/4000 and then clamps it. A distance of 4000
     * gives 3, returned as "3.000". A distance of 1000 gives 0.75, returned as "2". A distance of
     * 400000 gives 300, returned as "100". If either point is null, it returns "5".
     */
    public static String getDistance(LatLng home, LatLng mark) {
        if (home!= null && mark != null){
            double juli = home.distanceTo(mark) * 3 / 4000d;
            if (juli < 2) {
                return "2";
            } else if (juli > 200) {
                return "100";
            } else {
                DecimalFormat df = new DecimalFormat("0.000");//格式化小数
                // Forcing '.' as the separator keeps output like "12.500" even in locales that
                // would write "12,500".
                DecimalFormatSymbols dfs = new DecimalFormatSymbols();

                dfs.setDecimalSeparator('.');
                df.setDecimalFormatSymbols(dfs);
                return df.format(juli) + "";
            }
        }else {
            return 5 + "";
        }

    }

    /**
     * Turns each locally stored spot from getUnPublishSpotList into a FishSpotList, using the
     * serial number as id and the discovery time as create date. Type 5 is the same value as
     * LoadType.OFFICIAL_SPOT. An empty stored list gives an empty result.
     */
    public static List<FishSpotList> getDroneSpot() {
        List<FishSpotList> results = new ArrayList<>();
        List<MapSpotBean> publishSpotList = AppUtil.getUnPublishSpotList();
        for (MapSpotBean spotBean : publishSpotList) {

            FishSpotList spotListBean = new FishSpotList();
            spotListBean.setId(spotBean.getSerialNum());
            spotListBean.setCustomerName(spotBean.getCustomerName());
            spotListBean.setCustomerIcon(spotBean.getCustomerIcon());
            spotListBean.setLongitude(spotBean.getPosition().getLongitude());
            spotListBean.setLatitude(spotBean.getPosition().getLatitude());
            spotListBean.setDroneVersion(spotBean.getDrone_version());
            spotListBean.setCreateDate(spotBean.getDiscoveryTime());
            spotListBean.setType(5);
            results.add(spotListBean);
        }
        return results;
    }

    /**
     * Picks the coachmark asset from the app's language code. A null locale, or any language
     * besides the four listed, falls back to the default file.
     */
    public static String getSpotCoachmark() {
        String spotCoachmarkUri;

        Locale locale = LanguageUtils.getAppContextLanguage();
        if (locale != null) {
            String language = locale.getLanguage();
            if ("in".equals(language)) {
                //印尼语
                spotCoachmarkUri = "lure_select_spot_coachmark_in.json";
            } else if ("de".equals(language)) {
                spotCoachmarkUri = "lure_select_spot_coachmark_de.json";
            } else if ("ru".equals(language)) {
                spotCoachmarkUri = "lure_select_spot_coachmark_ru.json";
            } else if ("fr".equals(language)) {
                spotCoachmarkUri = "lure_select_spot_coachmark_fr.json";
            } else {
                spotCoachmarkUri = "lure_select_spot_coachmark.json";
            }
        } else {
            spotCoachmarkUri = "lure_select_spot_coachmark.json";
        }
        Log.d("wu", "getSpotCoachmark: "+ spotCoachmarkUri);
        return spotCoachmarkUri;
    }

    /**
     * Maps a category to its marker icon; OFFICIAL_SPOT and any unknown value get the public icon.
     */
    public static int getLoadTypeDrawable(int loadType) {
        int resId;
        switch (loadType) {
            case LoadType.PUBLIC:
                resId = R.drawable.ic_map_spot_public;
                break;
            case LoadType.MINE:
                resId = R.drawable.ic_map_spot_private;
                break;
            case LoadType.FAVORITE:
                resId = R.drawable.ic_map_spot_collect;
                break;
            case LoadType.FRIENDS:
                resId = R.drawable.ic_map_spot_friend;
                break;
            default:
                resId = R.drawable.ic_map_spot_public;
                break;

        }
        return resId;
    }

    /**
     * Maps a category to its selected-state icon; OFFICIAL_SPOT and unknown values fall back to
     * the public ground icon.
     */
    public static int getSelectDrawableByLoadType(int loadType) {
        int resId;
        switch (loadType) {
            case LoadType.PUBLIC:
                //默认是公开的
                resId = R.drawable.ic_map_fishground1;
                break;
            case LoadType.MINE:
                resId = R.drawable.ic_map_normal_lable;
                break;
            case LoadType.FAVORITE:
                resId = R.drawable.ic_map_favorite_s;
                break;
            case LoadType.FRIENDS:
                resId = R.drawable.ic_map_friends_s;
                break;
            default:
                resId = R.drawable.ic_map_fishground1;
                break;

        }
        return resId;
    }

    /**
     * Mapbox finds sources, layers and images by these strings. Each must stay distinct within its
     * kind and match wherever it is added or queried.
     */
    public static class FishMapLayerId {

        //钓点
        public static final String SPOT_SOURCE_ID = "spot_source_id";
        public static final String SPOT_IMAGE_ID = "spot_image_id";
        public static final String SPOT_SELECTED_IMAGE_ID = "spot_selected_image_id";
        public static final String SPOT_LAYER_ID = "spot_layer_id";
        public static final String SPOT_SELECTED_SOURCE_ID = "spot_selected_source_id";
        public static final String SPOT_SELECTED_LAYER_ID = "spot_selected_layer_id";
        public static final String SPOT_DRONE_IMAGE_ID = "spot_drone_image_id";
        public static final String SPOT_OFFICIAL_IMAGE_ID = "spot_official_image_id";
        public static final String SPOT_OFFICIAL_SELECTED_IMAGE_ID = "spot_official_selected_image_id";

        //渔场
        public static final String GROUND_SOURCE_ID = "ground_source_id";
        public static final String GROUND_MARKER_LAYER_BG_ID = "ground_marker_layer_bg_id";
        public static final String GROUND_FREE_IMAGE_ID = "ground_free_image_id";
        public static final String GROUND_UNFREE_IMAGE_ID = "ground_unfree_image_id";
        public static final String GROUND_MARKER_LAYER_ID = "ground_marker_layer_id";
        public static final String GROUND_SELECTED_SOURCE_ID = "ground_selected_source_id";
        public static final String GROUND_SELECTED_IMAGE_ID = "ground_selected_image_id";
        public static final String GROUND_SELECTED_LAYER_ID = "ground_selected_layer_id";

        //门店
        public static final String STORE_SOURCE_ID = "store_source_id";
        public static final String STORE_IMAGE_ID = "store_image_id";
        public static final String STORE_MARKER_LAYER_BG_ID = "store_marker_layer_bg_id";
        public static final String STORE_IMAGE_COUPON_ID = "store_image_coupon_id";
        public static final String STORE_MARKER_LAYER_ID = "store_marker_layer_id";
        public static final String STORE_MARKER_LAYER_COUPON_ID = "store_marker_layer_coupon_id";
        public static final String STORE_SELECTED_SOURCE_ID = "store_selected_source_id";
        public static final String STORE_SELECTED_LAYER_ID = "store_selected_layer_id";

    }
}
