package com.dranerio.telrolio.event;

/**
 * desc   : 蓝牙关闭
 */
public class BlueCloseEvent {
}
