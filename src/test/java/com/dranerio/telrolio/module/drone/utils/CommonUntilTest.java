/*
 * Tests two helpers in CommonUntil: map-point clustering and Wi-Fi signal levels. For clustering,
 * save() writes spots through TelrolioDBManager after a user has been stored in SpUtil, and
 * getAllPoint is then asked for clusters at two zoom levels over the same view bounds. sizes()
 * turns the clusters into a sorted list of point counts, so the checks do not depend on cluster
 * order. The Wi-Fi test feeds a shadow WifiInfo into the WifiManager and reads back the level that
 * getWifiRssi gives for two signal strengths.
 */
package com.dranerio.telrolio.module.drone.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dranerio.telrolio.bean.UserInfoBean;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.util.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * L13: the drone map's saved spots are clustered by zoom (getAllPoint, as HomeFragment calls it): two
 * spots 130 m apart merge at zoom 10 and stand apart at zoom 18; a spot outside the view is left out.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonUntilTest {

    /**
     * Stores one spot. The longitude goes in through setLot, and the save time is the current
     * clock.
     */
    private static void save(String id, String lat, String lng, int type) {
        MyPoints p = new MyPoints();
        p.setSerialNum(id);
        p.setLat(lat);
        p.setLot(lng);
        p.setType(type);
        p.setDataType("0");
        p.setSaveTime(String.valueOf(System.currentTimeMillis()));
        TelrolioDBManager.getInstance().savePoint(p);
    }

    /**
     * Each cluster reports how many spots it merged through getPointNum. Sorting means, for
     * example, that clusters of sizes 2 and 1 always compare as [1, 2].
     */
    private static List<Integer> sizes(List<MyPoints> clusters) {
        List<Integer> out = new ArrayList<>();
        for (MyPoints p : clusters) out.add(p.getPointNum());
        Collections.sort(out);
        return out;
    }

    @Test
    public void savedSpotsClusterByZoomInsideTheView() {
        // A user with a customer id is saved before any spot, since the spots are saved and read
        // while this user is stored.
        UserInfoBean user = new UserInfoBean();
        user.setCustomerId("u-map");
        SpUtil.getInstance().saveUserInfo(user);
        save("s1", "52.500", "13.400", 4);
        save("s2", "52.501", "13.401", 5);
        // s3 lies at latitude 48.1, longitude 11.5, which is inside the view of latitude 40–60 and
        // longitude 0–20. s4 lies at latitude -33.8, longitude 151.2, which is outside it.
        save("s3", "48.100", "11.500", 4);
        save("s4", "-33.80", "151.20", 4);

        // the view: east 20, south 40, west 0, north 60
        assertEquals(List.of(1, 2), sizes(CommonUntil.getAllPoint(10, 20, 40, 0, 60)));
        // At zoom 10, s1 and s2 form one cluster of 2 and s3 stands alone, giving [1, 2]. At zoom
        // 18 all three stand apart, giving [1, 1, 1]. s4 never appears.
        assertEquals(List.of(1, 1, 1), sizes(CommonUntil.getAllPoint(18, 20, 40, 0, 60)));
    }

    @Test
    public void wifiSignalAtABoundaryGetsItsLevel() {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh WifiInfo is set as the manager's connection info, so changing its RSSI
        // afterwards changes what getWifiRssi reads.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf(info).setRssi(-50);
        // An RSSI of -50 gives level 4 and -70 gives level 3, one value each at the two
        // boundaries.
        assertEquals(4, CommonUntil.getWifiRssi(context));
        shadowOf(info).setRssi(-70);
        assertEquals(3, CommonUntil.getWifiRssi(context));
    }
}
