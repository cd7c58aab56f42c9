/*
 * Holds app-wide vehicle-link state in a singleton created on first use: MAVLink ids, the UI
 * handlers, the active mission in missins and the work state, plus static connection settings,
 * shared flags and integer message codes. Commands go out through the static mavlinkTcpSocket,
 * which must be assigned before any SendCommand call. UI updates are posted as Message objects to
 * uihandler or uiCompassHandler, which must be set on the singleton first. Mission items are built
 * as msg_mission_item_int with autocontinue set to 1.
 */
package com.brinoro;

import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.IxbeNex.enums.MAV_CMD;
import com.IxbeNex.enums.MAV_FRAME;
import com.valdaRio.common.msg_mission_item_int;
import com.brinoro.ack.AckState;
import com.brinoro.ack.IMavlinkAck;
import com.brinoro.bean.UavCatchx;
import com.brinoro.connect.MavlinkTcpSocket;
import com.brinoro.enumState.WORKSTAT;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.dranerio.telrolio.module.drone.FlyConfig;

import java.text.NumberFormat;

public class Define {

	/**
	 * Stored as short; nothing in this class reads them beyond the getters, so callers can replace
	 * them through the setters.
	 */
	private short sysid = 255;
	private short compid = 190;

	public short getSysid() {
		return sysid;
	}

	public void setSysid(short sysid) {
		this.sysid = sysid;
	}

	public short getCompid() {
		return compid;
	}

	public void setCompid(short compid) {
		this.compid = compid;
	}

	public boolean isPhoneRtl = false;

	public UavCatchx uavCatchx = new UavCatchx();
	/**
	 * Filled on the first getIns call and returned by every later call.
	 */
	private static Define ins;
	/**
	 * Starts null; every SendCommand overload dereferences it, so it must be assigned before the
	 * first command is sent.
	 */
	public static MavlinkTcpSocket mavlinkTcpSocket = null;
	public Handler uihandler;
	public NumberFormat formatter = FlyConfig.getFormatNumber("0.00");

	public static int perseq = 0;
	public static int seq = 0;

	public static final String POINT_LNG = "point_lng";
	public static final String POINT_LAT = "point_lat";
	public static final String POINT_SERIAL_NUM = "point_serial_num";

	public WORKSTAT workstat = WORKSTAT.WORK_READLY;

	public static int caststoptimevalue;
	public static int mulpstoptimevalue;
	public static int regionrowwidthvalue;

	public static boolean usestop = false;

	public static boolean uavConnected;

	public static int havedlg = 0;
	public static int pre_rover_mode;

	public static final int SENDWPPROSS_MSG = 310;// 发送的航点进度
	public static final int SENDWPOK_MSG = 311;// 发送航点完毕
	public static final int SENDWPOK_MSG_fail = 312;// 发送航点失败
	/**
	 * SAFERADIUS and MISSION_SUCCESS share the value 400, so one switch statement cannot list both
	 * as case labels.
	 */
	public static final int SAFERADIUS = 400;
	public static final int MISSION_SUCCESS = 400;// 任务数据发送成功
	public static final int MISSION_FREE_SUCCESS = 401;// 自由
	/**
	 * Both addresses are the same and mutable, and only the port separates the two links.
	 */
	public static String SERIAL1_IP = "192.168.42.33";
	public static int SERIAL1_PORT = 1443;

	public static String MAVLINK_IP = "192.168.42.33";
	public static int MAVLINK_PORT = 5760;

	public static final int REACH_WP = 600;
	public static final int INITMAP = 601;
	public static final int RAW_IMU_state = 602;
	public static final int MAP_FINSH = 603;
	public static final int RAW_IMU = 605;
	public static final int CAST_STATE_NOTCE = 606;
	public static final int CAST_STATE_NOTCE_one = 607;
	public static final int CAST_STATE_NOTCE_second = 608;
	public static final int CAST_STATE_NOTCE_third = 609;

	public static final int CAST_STATE_NOTCE_four = 670;
	public static final int CAST_STATE_NOTCE_five = 671;
	public static final int CAST_STATE_NOTCE_mappoint = 672;
	public static final int CAST_STATE_NOTCE_addmappoint = 673;
	public static final int CAST_STATE_NOTCE_voice = 674;
	public static final int CAST_STATE_NOTCE_drops = 675;

	public static final int CAST_STATE_BUZZER = 701;
	public static final int CAST_STATE_RTL = 700;

	public static final int CAST_STATE_ORDINARY = 702;

	public static final int CATCHX_VERSION = 801;

	public static final int REMOVE_SONAR_VIEW = 800;

	public static final int UPLOAD_MISSION = 300;
	public static final int CAN_RUN = 500;
	public static final int WORK_START = 501;
	public static final int WORK_STOP = 502;
	public static final int WORK_fail = 503;
	public static final int SET_MODE = 506;
	public static final int set_fail = 505;

	private Define() {
	}


	/**
	 * Creates the instance on the first call and keeps it, so all static helpers below share one
	 * set of handlers and state.
	 */
	public static Define getIns() {
		if (ins == null)
			ins = new Define();
		return (ins);
	}

	/**
	 * Copies each argument into a new item, narrowing current and frame to short. For global
	 * frames MAVLink expects x and y as degrees times 10^7, so latitude 30.5 is passed as
	 * 305000000.
	 */
	public static msg_mission_item_int createWPmission(int seq, int current,
			int frame, int command, float param1, float param2, float param3,
			float param4, int x, int y, float z) {
		msg_mission_item_int cmd = new msg_mission_item_int();
		cmd.seq = seq;
		cmd.current = (short) current;
		cmd.frame = (short) frame;
		cmd.command = command;
		cmd.param1 = param1;
		cmd.param2 = param2;
		cmd.param3 = param3;
		cmd.param4 = param4;
		cmd.x = x;
		cmd.y = y;
		cmd.z = z;
		// With autocontinue set, the vehicle moves on to the next item without waiting.
		cmd.autocontinue = 1;
		return cmd;
	}

	/**
	 * Builds a DO_CHANGE_SPEED item where param2 carries the target speed, in m/s under MAVLink's
	 * definition. param1, x, y and z are left as the constructor sets them.
	 */
	public static msg_mission_item_int setSpeed(int seq, float param2) {
		msg_mission_item_int cmd = new msg_mission_item_int();
		cmd.seq = seq;

		cmd.frame = MAV_FRAME.MAV_FRAME_GLOBAL_RELATIVE_ALT;
		cmd.command = MAV_CMD.MAV_CMD_DO_CHANGE_SPEED;

		cmd.param2 = param2;
		cmd.autocontinue = 1;

		return cmd;
	}

	/**
	 * Passes a null ack, which the next overload replaces with a no-op callback.
	 */
	public static void SendCommand(int command, float param1, float param2,
			float param3, float param4) {
		SendCommand(command, param1, param2, param3, param4, null);
	}

	public static void SendCommand(int command, float param1, float param2,
			float param3, float param4, final IMavlinkAck ack) {
		// Only the log depends on param2. For example, param2 10 logs "auto", 11 logs "rtl", 5
		// logs "pause" and any other value logs "auther"; the command is sent in every case.
		if (param2 == 10)
			Log.i("asdasdasdas", "auto");
		else if (param2 == 11)
			Log.i("asdasdasdas", "rtl");
		else if (param2 == 5)
			Log.i("asdasdasdas", "pause");
		else
			Log.i("asdasdasdas", "auther");

		// A null ack is swapped for an empty IMavlinkAck, so SendCommandBack always receives a
		// non-null callback.
		mavlinkTcpSocket.SendCommandBack(command, param1, param2, param3,
				param4, AckState.NNORMAL, ack == null ? new IMavlinkAck() {

					@Override
					public void ackReturn(boolean success) {
					}
				} : ack);

	}

	/**
	 * Same as the overload above but forwards param5 as well and does no logging.
	 */
	public static void SendCommand(int command, float param1, float param2,
			float param3, float param4, float param5, final IMavlinkAck ack) {

		mavlinkTcpSocket.SendCommandBack(command, param1, param2, param3,
				param4, param5, AckState.NNORMAL, ack == null ? new IMavlinkAck() {

					@Override
					public void ackReturn(boolean success) {
					}
				} : ack);

	}

	/**
	 * Builds a Message and queues it on uihandler, so it is handled later on that handler's
	 * thread. A null uihandler throws here.
	 */
	public static void SendMainHanderMsg(int what, int arg1, int arg2) {
		Message msg = new Message();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		Define.getIns().uihandler.sendMessage(msg);

	}

	/**
	 * The message is delivered after a delay of time milliseconds.
	 */
	public static void SendMainHanderMsg(int what, int arg1, int arg2, Object o,
			long time) {
		Message msg = new Message();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		msg.obj = o;
		Define.getIns().uihandler.sendMessageDelayed(msg, time);

	}

	public static void SendMainHanderMsg(int what, int arg1, int arg2, Object o) {
		Message msg = new Message();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		msg.obj = o;
		Define.getIns().uihandler.sendMessage(msg);

	}

	/**
	 * Written by setCompass and read by getCompassSwitch, and shared by all callers because it is
	 * static.
	 */
	private static boolean compassSwitch = false;

	/**
	 * Location.distanceBetween writes the distance in meters to result[0] and the initial bearing
	 * to result[1]. Only the distance is returned.
	 */
	public static double distance(LatLng mylocation, LatLng latlng) {
		float[] result = new float[2];
		Location.distanceBetween(mylocation.getLatitude(),
				mylocation.getLongitude(), latlng.getLatitude(),
				latlng.getLongitude(), result);
		return result[0];
	}

	public Handler uiCompassHandler;

	public static void setCompass(boolean compassSwitch) {
		Define.compassSwitch = compassSwitch;
	}

	public static boolean getCompassSwitch() {
		return compassSwitch;
	}

	public int rover_mode = -1;

	/**
	 * Same pattern as SendMainHanderMsg but targets uiCompassHandler, which must be set first.
	 */
	public static void SendCommpassHanderMsg(int what, int arg1, int arg2,
			Object o) {
		Message msg = new Message();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		msg.obj = o;
		Define.getIns().uiCompassHandler.sendMessage(msg);

	}

	/**
	 * These UI codes lie in 102–122, apart from all other codes in this class, so they can share
	 * one handler's switch with them.
	 */
	public static final int UIMSG_GPS = 104;
	public static final int UIMSG_BATTERY = 105;
	public static final int UIMSG_POS = 106;
	public static final int UIMSG_HOME = 108;
	public static final int UIMSG_FISH = 109;
	public static final int UIMSG_DELETE_FISH = 110;
	public static final int UIMSG_DELETE_Sonar_FISH = 119;
	public static final int UIMSG_CONNECT = 102;
	public static final int UIMSG_CONNECTS1 = 103;
	public static final int UIMSG_EKF_CHANGE = 112;
	public static final int UIMSG_sethome_enable = 111;
	public static final int UIMSG_HANDLE_ADD_POINTS = 113;
	public static final int UIMSG_fence = 114;
	public static final int UIMSG_update_home = 115;
	public static final int UIMSG_page_operation = 116;
	public static final int UIMSG_getLocation = 117;
	public static final int UIMSG_startLocation = 118;
	public static final int UIMSG_hideLoading = 120;
	public static final int UIMSG_home_location = 121;
	public static final int UIMSG_start_draw_sonar_map = 122;
	/**
	 * Five flags, all false at start.
	 */
	public static boolean[] castflag = new boolean[5];

	/**
	 * Mapbox source and layer ids must be unique within a style, so each string names one source
	 * or layer.
	 */
	public static final String editpoly_line_source_id = "editpoly_line_source_id";
	public static final String editpoly_line_layer_id = "editpoly_line_layer_id";
	public static final String editpoly_point_source_id = "editpoly_point_source_id";
	public static final String editpoly_point_layer_id = "editpoly_point_layer_id";
	public static final String editpoly_icon_id = "editpoly_icon_id";
	public static final String editpoly_icon_id_select = "editpoly_icon_id_select";
	public static final String fly_line_source_id = "fly_line_source_id";
	public static final String fly_line_layer_id = "fly_line_layer_id";

	public static final String bound_fill_layer_id = "bound_fill_layer_id";
	public static final String bound_fill_source_id = "bound_fill_source_id";
	public static final String homelayer_id = "homelayer";
	public static final String willfly_line_layer_id = "willfly_line_layer_id";
	public static final String willfly_line_source_id = "willfly_line_source_id";
	public static final String uavlayer_id = "uavlayer";

	/**
	 * The mission in use; null until assigned.
	 */
	public MissInc missins = null;
	
	public int wpsendid=999999;
}
