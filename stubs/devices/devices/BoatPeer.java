// Stand-in for the CatchX / CatchX Pro bait boat's flight controller: a MAVLink peer on localhost (com.valdaRio stack).
package devices;

import com.IxbeNex.enums.MAV_CMD;
import com.valdaRio.MAVLinkPacket;
import com.valdaRio.Messages.MAVLinkMessage;
import com.valdaRio.Parser;
import com.valdaRio.ardupilotmega.msg_ekf_status_report;
import com.valdaRio.common.msg_command_ack;
import com.valdaRio.common.msg_command_long;
import com.valdaRio.common.msg_global_position_int;
import com.valdaRio.common.msg_gps_raw_int;
import com.valdaRio.common.msg_heartbeat;
import com.valdaRio.common.msg_home_position;
import com.valdaRio.common.msg_mission_ack;
import com.valdaRio.common.msg_mission_count;
import com.valdaRio.common.msg_mission_current;
import com.valdaRio.common.msg_mission_item_int;
import com.valdaRio.common.msg_mission_request;
import com.valdaRio.common.msg_mission_write_partial_list;
import com.valdaRio.common.msg_param_request_read;
import com.valdaRio.common.msg_param_set;
import com.valdaRio.common.msg_param_value;
import com.valdaRio.common.msg_raw_imu;
import com.valdaRio.common.msg_statustext;
import com.valdaRio.common.msg_sys_status;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The boat on a free localhost port. It sends heartbeat (custom_mode = the boat mode), GPS,
 * position, battery and EKF reports every 200 ms, acks each COMMAND_LONG (DO_SET_MODE changes the
 * mode, DO_SET_HOME moves home, GET_HOME_POSITION answers HOME_POSITION, DO_SEND_BANNER answers the
 * version text, compass calibration 42422 reports its steps), echoes PARAM_SET and answers PARAM_REQUEST_READ, and takes missions by the
 * MISSION_COUNT / REQUEST / ITEM_INT / ACK handshake. A new connection replaces the old one.
 * A second port is the boat's firmware-update port: it greets each connection with an 8-byte
 * hello, after which the app hands over to its native flasher.
 */
public final class BoatPeer implements Closeable {
    private static final int SYSID = 1;
    private static final int COMPID = 1;

    private final ServerSocket server;
    private final ServerSocket update;
    /** Connections made to the firmware-update port. */
    public final List<Socket> updateLinks = Collections.synchronizedList(new ArrayList<>());
    private volatile Socket link;
    private volatile boolean running = true;
    private int seq;

    /** Boat mode: 0 manual, 5 stopped, 10 auto, 11 return home. */
    public volatile int mode = 0;
    public volatile double lat = 22.5431, lon = 113.9410;
    public volatile double homeLat = 22.5431, homeLon = 113.9410;
    public volatile int batteryMv = 12100;
    public volatile int satellites = 12;
    /** MAV_RESULT sent in every COMMAND_ACK (0 accepted). */
    public volatile int commandResult = 0;
    /** When false the boat stays silent: no reports, no answers (a boat out of range). */
    public volatile boolean answering = true;
    public volatile String banner = "CatchX V2.1.0";

    public final List<msg_command_long> commands = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Float> params = new ConcurrentHashMap<>();
    public final List<msg_mission_item_int> mission = Collections.synchronizedList(new ArrayList<>());
    private volatile int missionExpected;

    public BoatPeer() throws IOException {
        server = new ServerSocket(0, 4, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptLoop, "BoatPeer-accept");
        accept.setDaemon(true);
        accept.start();
        update = new ServerSocket(0, 4, InetAddress.getLoopbackAddress());
        Thread updates = new Thread(this::updateLoop, "BoatPeer-update");
        updates.setDaemon(true);
        updates.start();
        Thread tick = new Thread(this::tickLoop, "BoatPeer-tick");
        tick.setDaemon(true);
        tick.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public int updatePort() {
        return update.getLocalPort();
    }

    public boolean connected() {
        Socket s = link;
        return s != null && !s.isClosed();
    }

    /** Commands received with this MAV_CMD id, oldest first. */
    public List<msg_command_long> commands(int command) {
        List<msg_command_long> found = new ArrayList<>();
        synchronized (commands) {
            for (msg_command_long c : commands) {
                if (c.command == command) found.add(c);
            }
        }
        return found;
    }

    /** Reports the mission item now being run, as the boat does while in auto mode. */
    public void missionCurrent(int seq) {
        msg_mission_current current = new msg_mission_current();
        current.seq = seq;
        send(current);
    }

    public synchronized void send(MAVLinkMessage msg) {
        Socket s = link;
        if (s == null || !answering) return;
        MAVLinkPacket packet = msg.pack();
        packet.sysid = SYSID;
        packet.compid = COMPID;
        packet.seq = seq++ & 0xff;
        try {
            OutputStream out = s.getOutputStream();
            out.write(packet.encodePacket());
            out.flush();
        } catch (IOException e) {
            closeLink(s);
        }
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = server.accept();
                Socket old = link;
                link = s;
                if (old != null) closeLink(old);
                Thread reader = new Thread(() -> readLoop(s), "BoatPeer-read");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void updateLoop() {
        while (running) {
            try {
                Socket s = update.accept();
                updateLinks.add(s);
                OutputStream out = s.getOutputStream();
                out.write(new byte[]{(byte) 0xAA, 0x55, 0x08, 0x01, 0x00, 0x00, 0x00, 0x01});
                out.flush();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readLoop(Socket s) {
        Parser parser = new Parser();
        byte[] buf = new byte[1024];
        try {
            InputStream in = s.getInputStream();
            int len;
            while (running && (len = in.read(buf)) != -1) {
                for (int i = 0; i < len; i++) {
                    MAVLinkPacket packet = parser.mavlink_parse_char(buf[i] & 0xff);
                    if (packet != null && answering) handle(packet.unpack());
                }
            }
        } catch (IOException ignored) {
        } finally {
            closeLink(s);
        }
    }

    private void tickLoop() {
        while (running) {
            if (answering) {
                msg_heartbeat heartbeat = new msg_heartbeat();
                heartbeat.custom_mode = mode;
                heartbeat.type = 10; // ground rover
                heartbeat.autopilot = 3;
                heartbeat.system_status = 4;
                heartbeat.mavlink_version = 3;
                send(heartbeat);
                msg_gps_raw_int gps = new msg_gps_raw_int();
                gps.lat = (int) (lat * 1e7);
                gps.lon = (int) (lon * 1e7);
                gps.fix_type = 3;
                gps.satellites_visible = (short) satellites;
                gps.vel = mode == 10 || mode == 11 ? 120 : 0;
                send(gps);
                msg_global_position_int position = new msg_global_position_int();
                // time_boot_ms here is wall-clock milliseconds cut to their low 24 bits, whereas
                // MAVLink defines this field as the time since the vehicle booted.
                position.time_boot_ms = System.currentTimeMillis() & 0xffffffL;
                position.lat = (int) (lat * 1e7);
                position.lon = (int) (lon * 1e7);
                position.hdg = 9000;
                send(position);
                msg_sys_status status = new msg_sys_status();
                status.voltage_battery = batteryMv;
                status.battery_remaining = 80;
                send(status);
                msg_ekf_status_report ekf = new msg_ekf_status_report();
                ekf.compass_variance = 0.1f;
                send(ekf);
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void handle(MAVLinkMessage msg) {
        if (msg instanceof msg_command_long) {
            msg_command_long cmd = (msg_command_long) msg;
            commands.add(cmd);
            if (commandResult == 0) {
                if (cmd.command == MAV_CMD.MAV_CMD_DO_SET_MODE) {
                    mode = (int) cmd.param2;
                } else if (cmd.command == 179) {
                    // Home is always taken from param5 and param6, and param1 is ignored. In
                    // MAVLink's DO_SET_HOME, param1 set to 1 asks the vehicle to use its current
                    // position instead.
                    homeLat = cmd.param5;
                    homeLon = cmd.param6;
                }
            }
            if (cmd.command == MAV_CMD.MAV_CMD_GET_HOME_POSITION) {
                msg_home_position home = new msg_home_position();
                home.latitude = (int) (homeLat * 1e7);
                home.longitude = (int) (homeLon * 1e7);
                send(home);
            } else if (cmd.command == 42422 && commandResult == 0) {
                calibrateCompass();
            } else if (cmd.command == MAV_CMD.MAV_CMD_DO_SEND_BANNER) {
                msg_statustext text = new msg_statustext();
                text.severity = 6;
                text.setText(banner);
                send(text);
            }
            msg_command_ack ack = new msg_command_ack();
            ack.command = cmd.command;
            ack.result = (short) commandResult;
            send(ack);
        } else if (msg instanceof msg_param_set) {
            msg_param_set set = (msg_param_set) msg;
            params.put(set.getParam_Id(), set.param_value);
            sendParam(set.getParam_Id());
        } else if (msg instanceof msg_param_request_read) {
            sendParam(((msg_param_request_read) msg).getParam_Id());
        } else if (msg instanceof msg_mission_count) {
            int count = ((msg_mission_count) msg).count;
            mission.clear();
            missionExpected = count;
            if (count > 0) request(0);
        } else if (msg instanceof msg_mission_item_int) {
            msg_mission_item_int item = (msg_mission_item_int) msg;
            synchronized (mission) {
                if (item.seq == mission.size()) mission.add(item);
                else if (item.seq < mission.size()) mission.set(item.seq, item);
            }
            if (mission.size() < missionExpected) {
                request(mission.size());
            } else {
                msg_mission_ack ack = new msg_mission_ack();
                ack.type = 0;
                send(ack);
            }
        } else if (msg instanceof msg_mission_write_partial_list) {
            request(((msg_mission_write_partial_list) msg).start_index);
        } else if (msg instanceof msg_mission_ack) {
            // the app's closing ack of an upload
        } else if (msg != null && msg.msgid == 45) {
            mission.clear();
            missionExpected = 0;
        }
    }

    /**
     * Compass calibration steps, reported in RAW_IMU's xgyro as the boat does: 1 ready, 2 level
     * turn under way, 1 level turn done, 3 upright turn under way, 5 calibrated.
     */
    private void calibrateCompass() {
        Thread steps = new Thread(() -> {
            for (int step : new int[]{1, 2, 1, 3, 5}) {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                }
                msg_raw_imu imu = new msg_raw_imu();
                imu.xgyro = (short) step;
                send(imu);
            }
        }, "BoatPeer-compass");
        steps.setDaemon(true);
        steps.start();
    }

    private void request(int index) {
        msg_mission_request request = new msg_mission_request();
        request.seq = index;
        send(request);
    }

    private void sendParam(String id) {
        msg_param_value value = new msg_param_value();
        value.setParam_Id(id);
        Float v = params.get(id);
        value.param_value = v == null ? 0f : v;
        value.param_type = 9;
        value.param_count = params.size();
        send(value);
    }

    private static void closeLink(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void close() throws IOException {
        running = false;
        server.close();
        update.close();
        synchronized (updateLinks) {
            for (Socket s : updateLinks) closeLink(s);
        }
        Socket s = link;
        if (s != null) closeLink(s);
    }
}
