// Stands in for the flight controller of the Mobula / SharkX / SharkX Plus drones: a MAVLink peer on TCP.
package devices;

import com.IxbeNex.MAVLinkPacket;
import com.IxbeNex.Messages.MAVLinkMessage;
import com.IxbeNex.Parser;
import com.IxbeNex.common.msg_command_ack;
import com.IxbeNex.common.msg_command_long;
import com.IxbeNex.common.msg_global_position_int;
import com.IxbeNex.common.msg_gps_raw_int;
import com.IxbeNex.common.msg_heartbeat;
import com.IxbeNex.common.msg_home_position;
import com.IxbeNex.common.msg_log_data;
import com.IxbeNex.common.msg_log_entry;
import com.IxbeNex.common.msg_log_request_data;
import com.IxbeNex.common.msg_mission_ack;
import com.IxbeNex.common.msg_mission_clear_all;
import com.IxbeNex.common.msg_mission_count;
import com.IxbeNex.common.msg_mission_item_int;
import com.IxbeNex.common.msg_mission_request;
import com.IxbeNex.common.msg_param_request_read;
import com.IxbeNex.common.msg_param_set;
import com.IxbeNex.common.msg_param_value;
import com.IxbeNex.common.msg_statustext;
import com.IxbeNex.common.msg_sys_status;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A vehicle on 127.0.0.1 (free port): sends heartbeat, battery and position four times a second, answers
 * COMMAND_LONG with COMMAND_ACK (mode and arm change its state), parameters, mission upload
 * (COUNT / REQUEST / ITEM / ACK), mission clear, the flight-controller log download and the
 * six-side accelerometer calibration (a STATUSTEXT prompt per side, the next on each COMMAND_ACK).
 */
public class MavlinkPeer {

    public static final int SYSID = 1;
    public static final int COMPID = 1;
    private static final int MAV_CMD_DO_SET_MODE = 176;
    private static final int MAV_CMD_COMPONENT_ARM_DISARM = 400;
    private static final int MAV_CMD_GET_HOME_POSITION = 410;
    private static final int MAV_CMD_PREFLIGHT_CALIBRATION = 241;
    private static final String[] ACCEL_STEPS = {"Place vehicle level and press any key.",
            "Place vehicle on its LEFT side and press any key.", "Place vehicle on its RIGHT side and press any key.",
            "Place vehicle nose DOWN and press any key.", "Place vehicle nose UP and press any key.",
            "Place vehicle on its BACK and press any key.", "Calibration successful"};
    private static final int ARMED = 128;

    private ServerSocket server;
    private volatile OutputStream out;
    private volatile Socket client;
    private volatile boolean running;
    private int seq;

    public volatile long customMode = 5;
    public volatile int baseMode = 1;
    public volatile int systemStatus = 3;
    public volatile double lat = 22.5431, lon = 113.9365;
    public volatile float relativeAlt = 0;
    public volatile int voltageMv = 24000;
    public volatile boolean telemetry = true;
    /** Links accepted so far. */
    public volatile int links;

    /** Commands answered with this result instead of 0 (accepted). */
    public final Map<Integer, Short> refused = new ConcurrentHashMap<>();
    /** How many of the next MISSION_COUNT messages go unanswered (a lost frame). */
    public volatile int dropMissionCounts;
    public final Map<String, Float> params = new ConcurrentHashMap<>();
    public final List<msg_mission_item_int> mission = Collections.synchronizedList(new ArrayList<>());
    public volatile int missionAcks;
    public final List<MAVLinkMessage> received = new CopyOnWriteArrayList<>();
    /** Flight-controller logs: id to bytes. */
    public final Map<Integer, byte[]> logs = new ConcurrentHashMap<>();
    private final Set<Integer> missionSeqs = new HashSet<>();
    /** Step of the six-side accelerometer calibration, -1 when none runs. */
    private int accelStep = -1;
    private int missionCount;

    public MavlinkPeer start() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        running = true;
        Thread accept = new Thread(this::acceptLoop, "MavlinkPeer-accept");
        accept.setDaemon(true);
        accept.start();
        Thread beat = new Thread(this::beatLoop, "MavlinkPeer-beat");
        beat.setDaemon(true);
        beat.start();
        return this;
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        running = false;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        dropClient();
    }

    /** Closes the current link as a vehicle going out of range would. */
    public void dropClient() {
        Socket c = client;
        client = null;
        out = null;
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    public boolean connected() {
        return out != null;
    }

    public boolean armed() {
        return (baseMode & ARMED) != 0;
    }

    /** The commands received so far with this id. */
    public List<msg_command_long> commands(int command) {
        List<msg_command_long> list = new ArrayList<>();
        for (MAVLinkMessage m : received) {
            if (m instanceof msg_command_long && ((msg_command_long) m).command == command) list.add((msg_command_long) m);
        }
        return list;
    }

    public <T extends MAVLinkMessage> List<T> received(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (MAVLinkMessage m : received) if (type.isInstance(m)) list.add(type.cast(m));
        return list;
    }

    public void statusText(int severity, String text) {
        msg_statustext m = new msg_statustext();
        m.severity = (short) severity;
        m.setText(text);
        send(m);
    }

    public synchronized void send(MAVLinkMessage message) {
        OutputStream o = out;
        if (o == null) return;
        MAVLinkPacket packet = message.pack();
        packet.sysid = SYSID;
        packet.compid = COMPID;
        packet.seq = seq++ & 0xff;
        try {
            o.write(packet.encodePacket());
            o.flush();
        } catch (IOException e) {
            dropClient();
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = server.accept();
                dropClient();
                links++;
                client = s;
                out = s.getOutputStream();
                Thread read = new Thread(() -> readLoop(s), "MavlinkPeer-read");
                read.setDaemon(true);
                read.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readLoop(Socket s) {
        Parser parser = new Parser();
        byte[] buf = new byte[2048];
        try {
            InputStream in = s.getInputStream();
            int n;
            while ((n = in.read(buf)) > 0) {
                for (int i = 0; i < n; i++) {
                    MAVLinkPacket p = parser.mavlink_parse_char(buf[i] & 0xff);
                    if (p == null) continue;
                    MAVLinkMessage m = p.unpack();
                    if (m == null) continue;
                    received.add(m);
                    answer(m);
                }
            }
        } catch (IOException ignored) {
        }
    }

    private void beatLoop() {
        while (running) {
            if (out != null) {
                msg_heartbeat hb = new msg_heartbeat();
                hb.type = 2;
                hb.autopilot = 3;
                hb.base_mode = (short) baseMode;
                hb.custom_mode = customMode;
                hb.system_status = (short) systemStatus;
                hb.mavlink_version = 3;
                send(hb);
                if (telemetry) sendTelemetry();
            }
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void sendTelemetry() {
        msg_sys_status st = new msg_sys_status();
        st.voltage_battery = voltageMv;
        st.battery_remaining = 80;
        send(st);
        msg_gps_raw_int gps = new msg_gps_raw_int();
        gps.lat = (int) (lat * 1e7);
        gps.lon = (int) (lon * 1e7);
        gps.fix_type = 3;
        gps.satellites_visible = 14;
        send(gps);
        msg_global_position_int pos = new msg_global_position_int();
        pos.lat = (int) (lat * 1e7);
        pos.lon = (int) (lon * 1e7);
        pos.relative_alt = (int) (relativeAlt * 1000);
        send(pos);
    }

    private void answer(MAVLinkMessage m) {
        if (m instanceof msg_command_long) {
            msg_command_long c = (msg_command_long) m;
            msg_command_ack ack = new msg_command_ack();
            ack.command = c.command;
            Short result = refused.get(c.command);
            ack.result = result == null ? 0 : result;
            if (ack.result == 0) {
                if (c.command == MAV_CMD_DO_SET_MODE) customMode = (long) c.param2;
                if (c.command == MAV_CMD_COMPONENT_ARM_DISARM) {
                    baseMode = c.param1 == 1 ? baseMode | ARMED : baseMode & ~ARMED;
                    systemStatus = c.param1 == 1 ? 4 : 3;
                }
            }
            send(ack);
            if (ack.result == 0 && c.command == MAV_CMD_PREFLIGHT_CALIBRATION && c.param5 == 1) {
                accelStep = 0;
                statusText(6, ACCEL_STEPS[0]);
            }
            if (ack.result == 0 && c.command == MAV_CMD_GET_HOME_POSITION) {
                // HOME_POSITION carries the vehicle's current lat/lon, so home follows every move
                // of the peer. A MAVLink vehicle reports the home it stored, which stays put as it
                // moves.
                msg_home_position home = new msg_home_position();
                home.latitude = (int) (lat * 1e7);
                home.longitude = (int) (lon * 1e7);
                send(home);
            }
        } else if (m instanceof msg_command_ack && accelStep >= 0) {
            // the ground station's "press any key": the vehicle samples this side, then asks for the next
            accelStep++;
            String next = ACCEL_STEPS[accelStep];
            if (accelStep == ACCEL_STEPS.length - 1) accelStep = -1;
            Thread sample = new Thread(() -> {
                try {
                    Thread.sleep(600);
                } catch (InterruptedException e) {
                    return;
                }
                statusText(6, next);
            }, "MavlinkPeer-sample");
            sample.setDaemon(true);
            sample.start();
        } else if (m instanceof msg_param_request_read) {
            String id = ((msg_param_request_read) m).getParam_Id();
            sendParam(id);
        } else if (m instanceof msg_param_set) {
            msg_param_set set = (msg_param_set) m;
            params.put(set.getParam_Id(), set.param_value);
            sendParam(set.getParam_Id());
        } else if (m instanceof msg_mission_count) {
            if (dropMissionCounts > 0) {
                dropMissionCounts--;
                return;
            }
            synchronized (mission) {
                missionCount = ((msg_mission_count) m).count;
                mission.clear();
                missionSeqs.clear();
            }
            requestItem(0);
        } else if (m instanceof msg_mission_item_int) {
            msg_mission_item_int item = (msg_mission_item_int) m;
            int next;
            synchronized (mission) {
                if (missionSeqs.add(item.seq)) mission.add(item);
                next = item.seq + 1;
            }
            if (next < missionCount) {
                requestItem(next);
            } else {
                missionAcks++;
                send(new msg_mission_ack());
            }
        } else if (m instanceof msg_mission_clear_all) {
            mission.clear();
            send(new msg_mission_ack());
        } else if (m instanceof com.IxbeNex.common.msg_log_request_list) {
            // the vehicle reads its log storage before it answers
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
            List<Integer> ids = new ArrayList<>(logs.keySet());
            Collections.sort(ids);
            for (int id : ids) {
                msg_log_entry e = new msg_log_entry();
                e.id = id;
                e.num_logs = ids.size();
                e.last_log_num = ids.get(ids.size() - 1);
                e.size = logs.get(id).length;
                e.time_utc = 1700000000L + id;
                send(e);
            }
        } else if (m instanceof msg_log_request_data) {
            msg_log_request_data r = (msg_log_request_data) m;
            byte[] log = logs.get(r.id);
            if (log == null) return;
            long end = Math.min(log.length, r.ofs + r.count);
            for (long ofs = r.ofs; ofs < end; ofs += 90) {
                msg_log_data d = new msg_log_data();
                d.id = r.id;
                d.ofs = ofs;
                d.count = (short) Math.min(90, end - ofs);
                System.arraycopy(log, (int) ofs, d.data, 0, d.count);
                send(d);
            }
            if (r.ofs >= log.length) {
                // asked from the log's end: one empty packet says so
                msg_log_data d = new msg_log_data();
                d.id = r.id;
                d.ofs = r.ofs;
                send(d);
            }
        }
    }

    private void requestItem(int index) {
        msg_mission_request r = new msg_mission_request();
        r.seq = index;
        // Requests always target system 255, component 190, whatever ids the app's MISSION_COUNT
        // came from. In MAVLink's mission protocol, the vehicle addresses its requests to the
        // sender of the count.
        r.target_system = 255;
        r.target_component = 190;
        send(r);
    }

    private void sendParam(String id) {
        msg_param_value v = new msg_param_value();
        v.setParam_Id(id);
        Float value = params.get(id);
        v.param_value = value == null ? 0 : value;
        v.param_type = 9;
        v.param_count = params.size();
        v.param_index = -1;
        send(v);
    }
}
