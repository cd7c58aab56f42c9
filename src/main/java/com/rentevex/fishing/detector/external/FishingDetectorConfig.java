/*
 * Public constants for SDK callers: unit choices, fish size categories, the disconnect and error
 * codes passed to listener callbacks, and default coordinates. The FISH_TYPE names are aliases
 * that hold the same values as the FISH_MODEL names.
 */
package com.rentevex.fishing.detector.external;

/**
 * SDK提供的公共变量类
 */
public class FishingDetectorConfig {
    /**
     * 默认的单位：米（公制）
     */
    public static final int UNIT_TYPE_METRIC = 0;

    /**
     * 单位：英尺（英制）
     */
    public static final int UNIT_TYPE_ENGLISH = 1;

    /**
     * 模式/类型：所有鱼
     */
    public static final int FISH_MODEL_ALL = 1;
    /**
     * These aliases copy the mode values, so FISH_TYPE_SMALL is 1, the same as FISH_MODEL_ALL, and
     * a type cannot be told apart from its matching mode by value alone.
     */
    public static final int FISH_TYPE_SMALL = FISH_MODEL_ALL;

    /**
     * 模式/类型：小中鱼
     */
    public static final int FISH_MODEL_MEDIUM = 2;
    public static final int FISH_TYPE_MEDIUM = FISH_MODEL_MEDIUM;

    /**
     * 模式/类型：大鱼
     */
    public static final int FISH_MODEL_BIG = 3;
    public static final int FISH_TYPE_BIG = FISH_MODEL_BIG;

    /**
     * 断开原因代码：连接失败
     */
    public static final int CODE_DISCONNECT_CONNECT_FAILED = 10001;

    /**
     * 断开原因代码：连接超时
     */
    public static final int CODE_DISCONNECT_CONNECT_TIMEOUT = 10002;

    /**
     * 断开原因代码：连接被挤掉
     */
    public static final int CODE_DISCONNECT_PROSSESS = 10003;

    /**
     * 断开原因代码：APP主动请求连接
     */
    public static final int CODE_DISCONNECT = 10004;

    /**
     * 断开原因代码：发送命令失败
     */
    public static final int CODE_DISCONNECT_SEND_COMMOND = 10005;

    /**
     * 断开原因代码：数据接收超时
     */
    public static final int CODE_DISCONNECT_RECEIVE_DATA_TIMEOUT = 10006;

    /**
     * 断开原因代码：强制断开
     */
    public static final int CODE_DISCONNECT_FORCE = 10007;

    /**
     * 断开原因代码：其他原因
     */
    public static final int CODE_DISCONNECT_OHTER = 10009;

    /**
     * 断开原因代码：无效的端口
     */
    public static final int CODE_DISCONNECT_SOCKET = 10008;

    /**
     * 错误代码：解析命令失败
     */
    public static final int CODE_ERROR_PARSE_COMMOND = 20001;

    /**
     * 错误代码：服务解绑定
     */
    public static final int CODE_ERROR_SERVICE_UNBIND = 20002;

    /**
     * 错误代码：读取录音文件失败
     */
    public static final int CODE_ERROR_READ_RECORD = 20003;

    /**
     * The values 91 and 181 lie outside the valid latitude range of -90 to 90 and the longitude
     * range of -180 to 180. FishingDetectorData therefore starts with a position that no real fix
     * can have until its setters are called.
     */
    public static final double LATITUDE_DEFAULT = 91;
    public static final double LONGITUDE_DEFAULT = 181;
}
