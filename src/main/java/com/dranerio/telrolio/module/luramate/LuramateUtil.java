/*
 * Flattens a spot or catch bean into the key-value map sent as request parameters, and adds the
 * stored customer id and token. Most fields are added only when set, so absent values are left out
 * rather than sent as null. A fixed set of keys is always present.
 */
package com.dranerio.telrolio.module.luramate;

import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean;
import com.dranerio.telrolio.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

public class LuramateUtil {
    /**
     * A null bean throws NullPointerException at the first getter. The result is a HashMap, so key
     * order is not kept. Always present: customerId, token, pic, catchVisibility, spotVisibility,
     * windAngle and isSync; the last five are written without any check.
     */
    public static Map<String, Object> createMap(LuramateSpotViewsBean requestBean) {
        Map<String, Object> map = new HashMap<>();
        if (requestBean.getId() != null)
            map.put("id", requestBean.getId());
        map.put("customerId", SpUtil.getCustomerId());
        map.put("token", SpUtil.getToken());
        if (requestBean.getFishId() != null)
            map.put("fishId", requestBean.getFishId());
        if (requestBean.getFishMethod() != null)
            map.put("methodId", requestBean.getFishMethod().getFishingMethodId());
        if (requestBean.getTackleId() != null)
            map.put("customerBackIds", requestBean.getTackleId());
        if (requestBean.getFishLength() != null)
            map.put("fishLength", requestBean.getFishLength());
        if (requestBean.getFishWeight() != null)
            map.put("fishWeight", requestBean.getFishWeight());
        map.put("catchVisibility", requestBean.getCatchVisibility());
        map.put("spotVisibility", requestBean.getSpotVisibility());
        if (requestBean.getJourneyId() != null)
            map.put("journeyId", requestBean.getJourneyId());
        if (requestBean.getJourneySpotId() != null)
            map.put("journeySpotId", requestBean.getJourneySpotId());
        if (requestBean.getContent() != null)
            map.put("content", requestBean.getContent());
        if (requestBean.getPic() != null)
            map.put("pic", requestBean.getPic());
        else {
            // A missing picture is sent as an empty string instead of being left out.
            map.put("pic", "");
        }
        if (requestBean.getTemperature() != null)
            map.put("temperature", requestBean.getTemperature());
        if (requestBean.getWind() != null)
            map.put("wind", requestBean.getWind());
        if (requestBean.getWeatherCode() != null)
            map.put("weatherCode", requestBean.getWeatherCode());
        if (requestBean.getWindDirection() != null)
            map.put("windDirection", requestBean.getWindDirection());
        map.put("windAngle", requestBean.getWindAngle());
        if (requestBean.getWaveHeight() != null)
            map.put("waveHeight", requestBean.getWaveHeight());
        if (requestBean.getFeelLike() != null)
            map.put("feelLike", requestBean.getFeelLike());
        if (requestBean.getWaterTemperature() != null)
            map.put("waterTemperature", requestBean.getWaterTemperature());
        // -1 marks an unknown coordinate. The comparison is exact, so only that value is skipped
        // and 0.0 is still sent.
        if (requestBean.getLongitude() != -1d)
            map.put("longitude", requestBean.getLongitude());
        if (requestBean.getLatitude() != -1d)
            map.put("latitude", requestBean.getLatitude());
        if (requestBean.getCityName() != null)
            map.put("cityName", requestBean.getCityName());
        if (requestBean.getCityPic() != null)
            map.put("cityPic", requestBean.getCityPic());
        if (requestBean.getCityId() != null)
            map.put("cityId", requestBean.getCityId());
        if (requestBean.getSpotName() != null)
            map.put("spotName", requestBean.getSpotName());
        // A create date of 0 counts as unset and is left out.
        if (requestBean.getCreateDate()  != 0)
            map.put("createDate", requestBean.getCreateDate());
        if (requestBean.getLabelId() != null)
            map.put("labelId", requestBean.getLabelId());
        if (requestBean.getLabelName() != null)
            map.put("labelName", requestBean.getLabelName());
        if (requestBean.getSpotPoints() != null)
            map.put("spotPoints", requestBean.getSpotPoints());
        // Fish ids are sent under the key fishIds.
        if (requestBean.getFishesBeansIds() != null)
            map.put("fishIds", requestBean.getFishesBeansIds());
        if (requestBean.getFishingGroundId() != null)
            map.put("fishingGroundId", requestBean.getFishingGroundId());
        map.put("isSync", requestBean.getIsSync());
        return map;
    }
}
