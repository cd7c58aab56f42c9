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
    /**
     * Data layer for flight log records. Every call is keyed by the userId and token pair, and
     * each write reports its outcome as a Boolean wrapped in BaseBean.
     */
    interface Model{
        Observable<BaseBean<Boolean>> uploadFlyLogRecord(String userId, String token, FlyLogRecord record);

        Observable<BaseBean<Boolean>> uploadBatchFlyLogRecord(String userId, String token, List<FlyLogRecord> recordList);

        Observable<BaseBean<Boolean>> deleteFlyLogRecord(String userId, String token, String flyLogId, int isUpload);

        /**
         * Batch delete takes the ids as a String array, while batch upload takes a List of full
         * records.
         */
        Observable<BaseBean<Boolean>> deleteBatchFlyLogRecord(String userId, String token, String[] flyLogIds);


        Observable<BaseBean<List<FlyLogRecord>>> queryFlyLogRecord(String userId, String token);
    }

    interface Presenter {
        /**
         * Unlike Model.uploadFlyLogRecord, this takes an extra isUpload int, so the presenter
         * receives one value the model call does not.
         */
        void uploadFlyLogRecord(String userId, String token, FlyLogRecord uploadRecord, int isUpload);

        void uploadBatchFlyLogRecord(String userId, String token, List<FlyLogRecord> recordList);

        void deleteFlyLogRecord(String userId, String token, String flyLogId, int isUpload);

        void deleteBatchFlyLogRecord(String userId, String token,String[] flyLogIds);


        void queryFlyLogRecord(String userId, String token);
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
         * Single delete and upload report the list position with the result. The batch views have
         * no position argument.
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
