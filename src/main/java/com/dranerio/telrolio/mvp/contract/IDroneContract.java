/*
 * Declares the fly-log record operations in three layers. Model methods take an access token and a
 * user id and return an RxJava Observable of a BaseBean wrapping the result. Presenter methods
 * mirror them but return void, so a result can only come back by another path, such as the five
 * view interfaces here. Each view extends IBaseView and pairs one success callback with one error
 * callback. The single upload and delete variants carry an int position, which reappears in their
 * views' success callbacks.
 */
package com.dranerio.telrolio.mvp.contract;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogRecord;
import com.dranerio.telrolio.mvp.base.IBaseView;

import io.reactivex.Observable;

import java.util.List;

/**
 * <pre>
 *     desc   : 用户飞行日志接口
 * </pre>
 */

public interface IDroneContract {
    interface Model{
        Observable<BaseBean<Boolean>> uploadFlyLogRecord(String accessToken, String userId, FlyLogRecord record);

        Observable<BaseBean<Boolean>> uploadBatchFlyLogRecord(String accessToken, String userId, List<FlyLogRecord> records);

        /**
         * Takes a serialNum and an int type, while the presenter's single delete takes a recordId
         * and a position, so no presenter argument carries this type.
         */
        Observable<BaseBean<Boolean>> deleteFlyLogRecord(String accessToken, String userId, String serialNum, int type);

        /**
         * The batch delete takes an array of serial numbers and no type, unlike the single delete.
         */
        Observable<BaseBean<Boolean>> deleteBatchFlyLogRecord(String accessToken, String userId, String[] serialNums);


        Observable<BaseBean<List<FlyLogRecord>>> queryFlyLogRecord(String accessToken, String userId);
    }

    interface Presenter {
        /**
         * Unlike Model.uploadFlyLogRecord, this takes an extra postion int, so the presenter
         * receives one value the model call does not.
         */
        void uploadFlyLogRecord(String accessToken, String userId, FlyLogRecord record, int postion);

        void uploadBatchFlyLogRecord(String accessToken, String userId, List<FlyLogRecord> records);

        void deleteFlyLogRecord(String accessToken, String userId, String recordId, int postion);

        void deleteBatchFlyLogRecord(String accessToken, String userId,String[] recordId);


        void queryFlyLogRecord(String accessToken, String userId);
     }


    interface queryFlyLogRecordView extends IBaseView {
        void showQueryFlyLogRecord(List<FlyLogRecord> objectList);

        void onqueryFlyLogRecordError();
    }


    interface deleteBatchFlyLogRecordView extends IBaseView {
        void showdeleteBatchFlyLogRecord(Boolean simpleAirport);

        void ondeleteBatchFlyLogRecordError();
    }

    interface uploadBatchFlyLogRecordView extends IBaseView {
        void showuploadBatchFlyLogRecord(Boolean simpleAirport);

        void onuploadBatchFlyLogRecordError();
    }

    //_____________________________________________________deleteFlyLogRecord   begin____________________________________________________________

    interface deleteFlyLogRecordView extends IBaseView {
        /**
         * Only this view and the upload view receive a position, matching the two presenter calls
         * that take one; the Boolean is boxed and may be null, so check it before unboxing.
         */
        void showdeleteFlyLogRecord(Boolean simpleAirport, int position);

        void ondeleteFlyLogRecordError();
    }

    //_____________________________________________________deleteFlyLogRecord    end_____________________________________________________________

    interface uploadFlyLogRecordView extends IBaseView {
        void showUploadFlyLogRecord(Boolean simpleAirport, int position);

        void onUploadFlyLogRecordError();
    }
}
