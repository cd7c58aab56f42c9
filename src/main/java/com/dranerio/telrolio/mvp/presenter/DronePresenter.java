/*
 * Forwards flight-log requests (upload one record or many, delete one or many, list all) from a
 * view to a DroneModel and sends each reply back to that view. Each method subscribes to the
 * model's stream with a TransparentObserver built from the context resolved in the constructor. On
 * a reply, it casts the stored view to the sub-interface for that request and calls its success or
 * error method. A view must therefore implement the callback interface of every request it
 * triggers. Beyond this, the single-record calls keep only the list position captured for the
 * reply.
 */
package com.dranerio.telrolio.mvp.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normerex.rxjavahelper.base.TransparentObserver;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogRecord;
import com.dranerio.telrolio.module.drone.fragments.BaseFlyFragment;
import com.dranerio.telrolio.mvp.base.IBaseView;
import com.dranerio.telrolio.mvp.contract.IDroneContract;
import com.dranerio.telrolio.mvp.model.DroneModel;

import java.util.List;

public class DronePresenter implements IDroneContract.Presenter {

    /**
     * Created once in the constructor, so every request from this presenter goes through this one
     * model instance.
     */
    private IDroneContract.Model model;
    /**
     * Kept as the base type and cast inside each callback, so a view that lacks the expected
     * sub-interface fails with ClassCastException only when the reply arrives, not at
     * construction.
     */
    private IBaseView view;
    private Context context;

    public DronePresenter(IBaseView view) {
        this.view = view;
        this.model = new DroneModel();
        // The checks run in order and the first match wins; a view that is none of these types
        // leaves context null, and that null is what each TransparentObserver below receives.
        if (view instanceof AppCompatActivity) {
            this.context = (AppCompatActivity) view;
        } else if (view instanceof Fragment) {
            this.context = ((Fragment) view).getContext();
        }else if (view instanceof BaseFlyFragment) {
            this.context = ((BaseFlyFragment) view).getContext();
        }

    }



    /**
     * The position is not sent to the model; the closure only carries it so the view can match the
     * reply, for example row 3, to the list entry it came from.
     */
    @Override
    public void uploadFlyLogRecord(String accessToken, String userId, FlyLogRecord record, final int postion) {
        model.uploadFlyLogRecord(accessToken, userId, record).subscribe(new TransparentObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean bean) {
                ((IDroneContract.uploadFlyLogRecordView) view).showUploadFlyLogRecord(bean,postion);

            }

            // The superclass error handling runs first and then the view is told; the view
            // callback gets neither the code nor the message.
            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((IDroneContract.uploadFlyLogRecordView) view).onUploadFlyLogRecordError();
            }
        });
    }

    @Override
    public void uploadBatchFlyLogRecord(String accessToken, String userId, List<FlyLogRecord> records) {
        model.uploadBatchFlyLogRecord(accessToken, userId, records).subscribe(new TransparentObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean bean) {
                ((IDroneContract.uploadBatchFlyLogRecordView) view).showuploadBatchFlyLogRecord(bean);

            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((IDroneContract.uploadBatchFlyLogRecordView) view).onuploadBatchFlyLogRecordError();
            }
        });
    }

    /**
     * Unlike the single upload, postion is also handed to the model, and it is still echoed back
     * to the view on success.
     */
    @Override
    public void deleteFlyLogRecord(String accessToken, String userId, String recordId,final int postion) {
        model.deleteFlyLogRecord(accessToken, userId, recordId,postion).subscribe(new TransparentObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean bean) {
                ((IDroneContract.deleteFlyLogRecordView) view).showdeleteFlyLogRecord(bean,postion);

            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((IDroneContract.deleteFlyLogRecordView) view).ondeleteFlyLogRecordError();
            }
        });
    }

    @Override
    public void deleteBatchFlyLogRecord(String accessToken, String userId, String[] recordId) {
        model.deleteBatchFlyLogRecord(accessToken, userId, recordId).subscribe(new TransparentObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean bean) {
                ((IDroneContract.deleteBatchFlyLogRecordView) view).showdeleteBatchFlyLogRecord(bean);

            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((IDroneContract.deleteBatchFlyLogRecordView) view).ondeleteBatchFlyLogRecordError();
            }
        });
    }

    /**
     * On success the view receives the model's list as it arrives; nothing here filters or
     * reorders it.
     */
    @Override
    public void queryFlyLogRecord(String accessToken, String userId) {
        model.queryFlyLogRecord(accessToken, userId).subscribe(new TransparentObserver<List<FlyLogRecord>>(context) {
            @Override
            public void onSuccess(List<FlyLogRecord> bean) {
                ((IDroneContract.queryFlyLogRecordView) view).showQueryFlyLogRecord(bean);

            }

            @Override
            public void doOnError(Throwable throwable, int code, String message) {
                super.doOnError(throwable, code, message);
                ((IDroneContract.queryFlyLogRecordView) view).onqueryFlyLogRecordError();
            }
        });
    }
}
