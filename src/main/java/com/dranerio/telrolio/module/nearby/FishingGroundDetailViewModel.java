/*
 * Loads one fishing ground's detail, catch photos, environment photos and score records through
 * the shared FishingGroundModel instance, and publishes each result in its own LiveData field for
 * the screen to observe. Every request sends the token and customer id stored in SpUtil. On
 * success the matching field is set. On failure the method's own name goes to loadFailure, so a
 * failure can be told apart by request. The four loaders share no state except the model, so they
 * can be called in any order.
 */
package com.dranerio.telrolio.module.nearby;

import androidx.lifecycle.MutableLiveData;

import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.FishingGroundDetail;
import com.dranerio.telrolio.bean.FishingGroundScoreRecords;
import com.dranerio.telrolio.bean.ParentPicture;
import com.dranerio.telrolio.mvp.vmmodel.model.FishingGroundModel;
import com.dranerio.telrolio.util.SpUtil;

import java.util.List;

public class FishingGroundDetailViewModel extends BaseViewModel {
    //钓场详情
    public MutableLiveData<FishingGroundDetail> mGroundDetail = new MutableLiveData<>();

    /**
     * Catch photos, filled one page at a time by getCatchPics.
     */
    public MutableLiveData<List<ParentPicture>> mCatchPics = new MutableLiveData<>();
    /**
     * Environment photos, filled by getEnvPics with the caller's page size.
     */
    public MutableLiveData<List<ParentPicture>> mEnvPics = new MutableLiveData<>();
    /**
     * Score records, or comments, filled by getComments.
     */
    public MutableLiveData<List<FishingGroundScoreRecords>> mComments = new MutableLiveData<>();
    private FishingGroundModel mFishingGroundModel;//model

    public FishingGroundDetailViewModel() {
        mFishingGroundModel = FishingGroundModel.getInstance();
    }

    /**
     * 获取钓场详情
     */
    public void getDetail(String groundId, Double latitude, Double longitude) {
        // A value of -1 marks an unknown coordinate, which is then sent as null instead of as
        // text. Both Doubles are unboxed for this comparison, so callers must pass non-null
        // values.
        String lat = null, log = null;
        if (latitude != -1) {
            lat = String.valueOf(latitude);
        }
        if (longitude != -1) {
            log = String.valueOf(longitude);
        }
        // The model takes longitude before latitude, the reverse of this method's parameter order.
        mFishingGroundModel.getFishingGroundDetail(SpUtil.getToken(), SpUtil.getCustomerId(), groundId, log, lat).subscribe(new BaseSingleObserver<FishingGroundDetail>() {
            @Override
            public void onResponse(FishingGroundDetail fishingGroundDetail) {
                // LiveData.setValue must run on the main thread, so this relies on the model's
                // Single delivering there.
                mGroundDetail.setValue(fishingGroundDetail);
            }

            @Override
            public void onFail(int i, String s) {
                loadFailure("getDetail", i, s);
            }
        });
    }

    /**
     * 首页定位 - 钓场列表 - 钓场环境照片
     *
     * @param groundId
     */
    public void getEnvPics(String groundId, int pageIndex, int pageSize) {
        mFishingGroundModel.getFishingGroundEnvPics(SpUtil.getToken(), SpUtil.getCustomerId(), groundId, pageIndex, pageSize).subscribe(new BaseSingleObserver<List<ParentPicture>>() {
            @Override
            public void onResponse(List<ParentPicture> parentPictures) {
                mEnvPics.setValue(parentPictures);
            }

            @Override
            public void onFail(int i, String s) {
                loadFailure("getEnvPics", i, s);
            }
        });
    }

    /**
     * 首页定位 - 钓场列表 - 钓场出鱼照片
     */
    public void getCatchPics(String groundId, int pageIndex) {
        // The page size is fixed at 9 here, unlike the other paged loaders, which take it from the
        // caller.
        mFishingGroundModel.getFishingGroundCatchesPics(SpUtil.getToken(), SpUtil.getCustomerId(), groundId, pageIndex, 9).subscribe(new BaseSingleObserver<List<ParentPicture>>() {
            @Override
            public void onResponse(List<ParentPicture> parentPictures) {
                mCatchPics.setValue(parentPictures);
            }

            @Override
            public void onFail(int i, String s) {
                loadFailure("getCatchPics", i, s);
            }
        });
    }

    /**
     * 首页定位 - 钓场列表 - 钓场评论
     *
     * @param groundId
     */
    public void getComments(String groundId, int pageIndex, int pageSize) {
        mFishingGroundModel.getFishingGroundScoreRecords(SpUtil.getToken(), SpUtil.getCustomerId(), groundId, pageIndex, pageSize).subscribe(new BaseSingleObserver<List<FishingGroundScoreRecords>>() {
            @Override
            public void onResponse(List<FishingGroundScoreRecords> fishingGroundScoreRecords) {
                mComments.setValue(fishingGroundScoreRecords);
            }

            @Override
            public void onFail(int i, String s) {
                loadFailure("getComments", i, s);
            }
        });
    }
}
