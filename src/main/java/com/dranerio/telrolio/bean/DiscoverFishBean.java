package com.dranerio.telrolio.bean;

import java.io.Serializable;

/**
 * 发现页面用到的鱼类型数据
 */
public class DiscoverFishBean extends FishKindBean implements Serializable {

}
