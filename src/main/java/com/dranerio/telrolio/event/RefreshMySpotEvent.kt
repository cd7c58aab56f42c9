package com.dranerio.telrolio.event

/**
 * 我的图钉刷新
 */
class RefreshMySpotEvent
