package com.dranerio.telrolio.event;

/**
 * desc   : 钓点分类刷新通知
 */
public class FishingMapRefreshEvent {
}
