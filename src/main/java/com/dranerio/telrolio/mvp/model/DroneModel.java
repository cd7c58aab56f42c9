/*
 * Implements the drone contract's model by handing fly-log record calls to an IDroneApi instance
 * that the constructor obtains once. Each method returns that api Observable composed with
 * Transformer.switchSchedulers(), and nothing here subscribes.
 */
package com.dranerio.telrolio.mvp.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogRecord;
import com.dranerio.telrolio.mvp.api.IDroneApi;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.contract.IDroneContract;

import io.reactivex.Observable;

import java.util.List;

public class DroneModel extends BaseModel<IDroneApi> implements IDroneContract.Model {
    public DroneModel() {
        // Sets the inherited api field. The methods below dereference it, so it must be set before
        // any of them runs.
        api = getApiInstance(IDroneApi.class);
    }

    @Override
    public Observable<BaseBean<Boolean>> uploadFlyLogRecord(String accessToken, String userId, FlyLogRecord record) {
        // The record object is sent as given, and each upload reports a BaseBean<Boolean>.
        return api.uploadFlyLogRecord(accessToken, userId, record).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> uploadBatchFlyLogRecord(String accessToken, String userId, List<FlyLogRecord> records) {
        // The batch upload sends the whole list in one call. The list is not split or checked for
        // being empty here.
        return api.uploadBatchFlyLogRecord(accessToken, userId, records).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> deleteFlyLogRecord(String accessToken, String userId, String serialNum, int type) {
        // Only accessToken, userId and serialNum reach the api.
        return api.deleteFlyLogRecord(accessToken, userId, serialNum).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> deleteBatchFlyLogRecord(String accessToken, String userId, String[] serialNums) {
        // The array is passed through unchanged, and each element is one serialNum.
        return api.deleteBatchFlyLogRecord(accessToken, userId, serialNums).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<FlyLogRecord>>> queryFlyLogRecord(String accessToken, String userId) {
        // The query returns the user's records as a List<FlyLogRecord>, the same type the uploads
        // send.
        return api.queryFlyLogRecord(accessToken, userId).compose(Transformer.switchSchedulers());
    }
}
