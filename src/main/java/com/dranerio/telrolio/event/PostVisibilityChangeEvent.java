/*
 * Wraps a single DynamicDataBean field, which getMessage returns as held.
 */
package com.dranerio.telrolio.event;

import com.dranerio.telrolio.bean.DynamicDataBean;

/**
 * desc   : 动态可见度改变事件
 */
public class PostVisibilityChangeEvent {
   private DynamicDataBean mDataBean;
    public DynamicDataBean getMessage() {
        return mDataBean;
    }
}
