/*
 * Checks that CastMiss.createMission builds a waypoint list from the home point kept in Define's
 * uavCatchx and the points in symlist. With one point the list is home, the point, then two
 * closing items; with no points it is home and a single closing item. In both cases seq runs from
 * 0 upwards.
 */
package com.brinoro.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brinoro.Define;
import com.brinoro.bean.SymbDate;
import com.brinoro.enumState.WORKFLAG;
import com.brinoro.enumState.WORKTYPE;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.valdaRio.common.msg_mission_item_int;

import java.util.List;

import org.junit.Test;

/** L3: the cast mission's waypoint list from the points the user placed. */
public class CastMissTest {

    @Test
    public void homeThenThePointThenReturnHome() {
        // The home is kept on the shared Define singleton, which outlives a test, so each test
        // sets it again.
        Define.getIns().uavCatchx.setCatchXhome(new LatLng(22.5, 113.9));
        // without a map the mission only holds the points; a point's map layer is not needed here
        CastMiss miss = new CastMiss(WORKTYPE.TYPE_CAST, null, null, null, WORKFLAG.WORK_CATCHX_4, false);
        miss.symlist.put(null, new SymbDate(22.5013, 113.9021, 1));

        assertTrue(miss.createMission());
        List<msg_mission_item_int> wps = miss.getwplist();
        int[] commands = {16, 16, 20, 17};
        assertEquals(commands.length, wps.size());
        for (int i = 0; i < wps.size(); i++) {
            assertEquals(i, wps.get(i).seq);
            assertEquals(commands[i], wps.get(i).command);
        }
        // Coordinates are stored as degrees times 10000000 and truncated by the int cast; the home
        // latitude 22.5, for example, becomes 225000000 in wps.get(3).x.
        assertEquals((int) (22.5013 * 10000000), wps.get(1).x);
        assertEquals((int) (113.9021 * 10000000), wps.get(1).y);
        // a point without hopper switches waits 5 s
        assertEquals(5f, wps.get(1).param1, 0);
        assertEquals((int) (22.5 * 10000000), wps.get(3).x);
        assertEquals((int) (113.9 * 10000000), wps.get(3).y);
    }

    @Test
    public void withoutPointsOnlyHomeAndReturn() {
        Define.getIns().uavCatchx.setCatchXhome(new LatLng(22.5, 113.9));
        CastMiss miss = new CastMiss(WORKTYPE.TYPE_CAST, null, null, null, WORKFLAG.WORK_CATCHX_4, false);

        miss.createMission();
        List<msg_mission_item_int> wps = miss.getwplist();
        // With no points, the item between the last point and the final one is absent as well,
        // leaving two items.
        assertEquals(2, wps.size());
        assertEquals(16, wps.get(0).command);
        assertEquals(17, wps.get(1).command);
    }
}
