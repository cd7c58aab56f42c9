/*
 * Lazily builds the model's API object through RxJavaHelper.createApi on the first getApiInstance
 * call, then returns that cached instance.
 */
package com.dranerio.telrolio.mvp.base;

import com.normerex.rxjavahelper.RxJavaHelper;

public class BaseModel<T> {

    protected T api;

    protected T getApiInstance(Class<T> apiClazz) {
        if (api == null) {
            synchronized (BaseModel.class) {
                if (api == null) {
                    api = RxJavaHelper.createApi(apiClazz);
                }
            }
        }
        return api;
    }
}
