package com.dranerio.telrolio.module.drone.sharkx.enumState;

/**
 * The first three values are flight states; the last three report connection and upload events.
 */
public enum  SharkXNavState {
    NAV_WARN,  //警告
    NAV_ABNORMAL,  //异常
    NAV_FLY,  //飞行

    NAV_CONNECT_SUCCESS,  //连接成功
    NAV_CONNECT_FAIL,  //连接失败
    NAV_MESSAGE_UPLOAD  //消息上传
}
