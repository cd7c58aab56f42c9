package com.dranerio.telrolio.view.videoplayer;


public class ProxyVideoCacheManager  {
}
