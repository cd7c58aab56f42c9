package com.brinoro.enumState;

/**
 * Which map layout is shown: large, small, or large for placing points.
 */
public enum MAPSHOWSTATU {
    MAP_BIG,//大地图
    MAP_SMLL,//小地图
    MAP_BIG_Set//大地图标点
}
