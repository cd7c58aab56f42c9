/*
 * Keeps a local Room database of journeys, journey points and standalone catch and spot points in
 * step with a remote API, and passes the results to the UI through LiveData fields. When a
 * standalone point is added while the network is up and the user is logged in, it is posted to the
 * server first and stored with status 4 only after the server accepts it. Otherwise the row is
 * stored with the caller's status and pushed later: getDateNeedUpload reads the pending rows and
 * hands them to syncNormal. syncNormal counts the answers in uploadCount and, once every pending
 * point has answered, calls syncLoad, which fetches the server state and merges it through
 * addNewDateToDb. Most database writes end with a reload through getNormalPointList or
 * getJourneyList, and journeyId with mLocalLuraPointBeanList hold the current journey and its
 * newly added points.
 */
package com.dranerio.telrolio.module.luramate;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.room.EmptyResultSetException;

import com.google.gson.Gson;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.normerex.rxjavahelper.utils.NetWorkUtil;
import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.AllWeatherBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.SpotLabel;
import com.dranerio.telrolio.event.TackleChooseEvent;
import com.dranerio.telrolio.module.luramate.room.LuramateDataBase;
import com.dranerio.telrolio.module.luramate.room.bean.JourneyViewBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateJourneySpotViewsBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean;
import com.dranerio.telrolio.module.luramate.room.bean.SyncBean;
import com.dranerio.telrolio.mvp.api.ILuramateApi;
import com.dranerio.telrolio.mvp.vmmodel.model.FishingSpotModel;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//点位类型：3 渔获点，4 钓点；状态：1 新增，2 修改，3 删除，4 上传成功后
public class LuramateViewModel extends BaseViewModel {

    public MutableLiveData<String> connectLureMateAddress = new MutableLiveData<>();
    /**
     * Filled by getSpotLabels with the label list from the server reply.
     */
    public MutableLiveData<List<SpotLabel>> mSpotLabels = new MutableLiveData<>();

    public String mCityName;
    //天气信息
    public AllWeatherBean mAllWeatherBean;
    public Bitmap mBitmap;
    //海钓点位的天气信息
    public AllWeatherBean mSeaWeatherBean;

    /**
     * Posted true after a standalone point row is inserted or updated in the database
     * (addNormPoint, upDataNormPointDb), which happens after the network call, not when it
     * answers.
     */
    public MutableLiveData<Boolean> postSuccess = new MutableLiveData<>();
    /**
     * Receives every non-null server reply from point creates and updates, including those sent
     * during syncNormal.
     */
    public MutableLiveData<PostResultBean> mPostResultBean = new MutableLiveData<>();
    /**
     * Set only by insertNormPointShowToast: before the local write when offline, after a
     * successful post when online; a failed post leaves it unset.
     */
    public MutableLiveData<Boolean> savedSpot = new MutableLiveData<>();
    /**
     * Set to true as soon as syncLoad gets a server reply, before the merge in addNewDateToDb has
     * written anything.
     */
    public MutableLiveData<Boolean> synchronization = new MutableLiveData<>();

    /**
     * Journeys of the current customer, with catch and cast totals added from their points by
     * addCount; an empty list when there are no rows or the query fails.
     */
    public MutableLiveData<List<JourneyViewBean>> mJourneyList = new MutableLiveData<>();
    /**
     * Standalone points of the current customer without the rows in status 3, the ones marked
     * deleted but not yet sent to the server.
     */
    public SingleLiveData<List<LuramateSpotViewsBean>> mNormalPointList = new SingleLiveData<>();
    /**
     * Holds the single point loaded by getNormalPoint; a null result posts nothing.
     */
    public SingleLiveData<LuramateSpotViewsBean> mNormalPointBean = new SingleLiveData<>();
    /**
     * Emits the journey id set by initJourneyId, including the id of a journey just created by
     * insertJourney.
     */
    public SingleLiveData<String> mJourneyIdLiveData = new SingleLiveData<>();
    /**
     * Pending journeys found by getDateNeedUpload, or an empty list if that query fails.
     */
    public SingleLiveData<List<JourneyViewBean>> mNeedUploadJourneyList = new SingleLiveData<>();
    /**
     * Pending journey points found by getDateNeedUpload, or an empty list if that query fails.
     */
    public SingleLiveData<List<LuramateJourneySpotViewsBean>> mNeedUploadLuraPointList = new SingleLiveData<>();

    /**
     * Journey points added through addLuraPoint since the last initJourneyId; getSpotId searches
     * this list, and initJourneyId empties it.
     */
    public List<LuramateJourneySpotViewsBean> mLocalLuraPointBeanList = new ArrayList<>();

    /**
     * Current journey id; stays null until initJourneyId runs.
     */
    public String journeyId = null;
    public String presetId;
    public String presetName;

    public MutableLiveData<TackleChooseEvent> mChooseEquips = new MutableLiveData<>();
    public boolean isAddDialogShow = false;
    //上报的计数
    int uploadCount = 0;

    /**
     * Shared model instance; in this class only getSpotLabels uses it.
     */
    private final FishingSpotModel mFishingSpotModel = FishingSpotModel.getInstance();

    /**
     * Returns the id of the first point in mLocalLuraPointBeanList whose distance from location is
     * below 5, in the units LengthUtil.getPointDistance returns, or an empty string if none is
     * that close. The first match wins, not the nearest: with points added in the order A at
     * distance 4, then B at distance 1, the method returns A's id.
     */
    public String getSpotId(Location location) {
        for (LuramateJourneySpotViewsBean spotViewsBean : mLocalLuraPointBeanList) {
            if (LengthUtil.getPointDistance(location, spotViewsBean) < 5) {
                return spotViewsBean.getId();
            }
        }
        return "";
    }

    /**
     * Switches to another journey: stores the id, drops the points remembered for the previous
     * journey so getSpotId cannot match them, then notifies observers. setValue must run on the
     * main thread; insertJourney calls this from a callback observed on the main thread.
     */
    public void initJourneyId(String journeyId) {
        this.journeyId = journeyId;
        mLocalLuraPointBeanList.clear();
        mJourneyIdLiveData.setValue(this.journeyId);
    }
    //删除网络钓点
    public MutableLiveData<Boolean> deleteNetworkPoint = new MutableLiveData<>();
    /**
     * Adds a standalone point. When online and logged in, it posts the point to the catch endpoint
     * for type 3 or the spot endpoint for type 4, and only on success sets status 4 and writes the
     * row. A failed post is reported through loadFailure and writes no row at all. Offline or
     * logged out, the row is written right away with the status the caller gave it.
     */
    public void insertNormPoint(LuramateSpotViewsBean bean) {
        if (NetWorkUtil.isNetworkAvailable(TelrolioApp.getContext()) && SpUtil.getInstance().getLoginState()) {
            Map<String, Object> map = LuramateUtil.createMap(bean);
            // Only types 3 and 4 have a branch; any other type sends no request and writes nothing
            // while online.
            switch (bean.getType()) {
                case 3:
                    RxJavaHelper.createApi(ILuramateApi.class)
                            .postNormalCatchPoint(map)
                            .compose(Transformer.singleOnMainThread())
                            .subscribe(new BaseSingleObserver<PostResultBean>() {
                                @Override
                                public void onResponse(PostResultBean result) {

                                    // Status 4 marks the point as already on the server, and the
                                    // merge in addNewDateToDb treats rows in status 4 as server
                                    // copies it may overwrite or delete.
                                    bean.setStatus(4);
                                    if (result != null) {
                                        mPostResultBean.setValue(result);
                                    }
                                    addNormPoint(bean);
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    // The tag passed to loadFailure tells which request failed; no
                                    // local row is stored on this path.
                                    loadFailure("add_catch_point", code, msg);
                                }
                            });

                    break;
                // Same flow as the type 3 branch, but the point goes to the spot endpoint.
                case 4:
                    RxJavaHelper.createApi(ILuramateApi.class)
                            .postNormalSpotPoint(map)
                            .compose(Transformer.singleOnMainThread())
                            .subscribe(new BaseSingleObserver<PostResultBean>() {
                                @Override
                                public void onResponse(PostResultBean result) {

                                    bean.setStatus(4);
                                    if (result != null) {
                                        mPostResultBean.setValue(result);
                                    }
                                    addNormPoint(bean);
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    loadFailure("add_spot_point", code, msg);
                                }
                            });
                    break;
            }
        } else {
            // Stored with the caller's status so that a later getDateNeedUpload run can find it
            // and push it through syncNormal.
            addNormPoint(bean);
        }

    }

    /**
     * Same flow as insertNormPoint, but also sets savedSpot to true: offline, before the local
     * write; online, only after the server accepts the point.
     */
    public void insertNormPointShowToast(LuramateSpotViewsBean bean) {
        if (NetWorkUtil.isNetworkAvailable(TelrolioApp.getContext()) && SpUtil.getInstance().getLoginState()) {
            Map<String, Object> map = LuramateUtil.createMap(bean);
            switch (bean.getType()) {
                case 3:
                    RxJavaHelper.createApi(ILuramateApi.class)
                            .postNormalCatchPoint(map)
                            .compose(Transformer.singleOnMainThread())
                            .subscribe(new BaseSingleObserver<PostResultBean>() {
                                @Override
                                public void onResponse(PostResultBean result) {

                                    bean.setStatus(4);
                                    if (result != null) {
                                        mPostResultBean.setValue(result);
                                    }
                                    // savedSpot fires before the database insert starts, so an
                                    // observer cannot count on the row being stored yet.
                                    savedSpot.setValue(true);
                                    addNormPoint(bean);
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    loadFailure("add_catch_point", code, msg);
                                }
                            });

                    break;
                case 4:
                    RxJavaHelper.createApi(ILuramateApi.class)
                            .postNormalSpotPoint(map)
                            .compose(Transformer.singleOnMainThread())
                            .subscribe(new BaseSingleObserver<PostResultBean>() {
                                @Override
                                public void onResponse(PostResultBean result) {

                                    bean.setStatus(4);
                                    if (result != null) {
                                        mPostResultBean.setValue(result);
                                    }
                                    savedSpot.setValue(true);
                                    addNormPoint(bean);
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    loadFailure("add_spot_point", code, msg);
                                }
                            });
                    break;
            }
        } else {
            // Offline or logged out the flag is set without any server call, then the row is
            // stored with the caller's status.
            savedSpot.setValue(true);
            addNormPoint(bean);
        }

    }

    /**
     * Inserts the row, then on completion posts postSuccess and reloads the visible list.
     * observeOn(Schedulers.io()) puts onComplete on an io thread, which is why postValue is used
     * rather than setValue. An insert error sets no flag and triggers no reload.
     */
    private void addNormPoint(LuramateSpotViewsBean bean) {
        LuramateDataBase.getInstance()
                .getNormalPointDao()
                .insert(bean)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        postSuccess.postValue(true);
                        // getNormalPointList reads every row of the customer again, so observers
                        // of mNormalPointList get the new point along with all the others.
                        getNormalPointList();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * Sends an edited point. Online, status 1 goes to the create endpoints and status 2 to the
     * update endpoints; after success status becomes 4 and the row is updated. With any other
     * status no request is made and nothing is written while online. Offline the row is updated
     * with the bean as given. Unlike insertNormPoint, this method does not check the login state.
     */
    public void upDataNormPoint(LuramateSpotViewsBean bean) {
        if (NetWorkUtil.isNetworkAvailable(TelrolioApp.getContext())) {
            Map<String, Object> map = LuramateUtil.createMap(bean);
            // Status 1 means added locally, per the legend above the class, so such a point is
            // sent to the create endpoints rather than the update ones.
            if (bean.getStatus() == 1) {
                switch (bean.getType()) {
                    case 3:
                        RxJavaHelper.createApi(ILuramateApi.class)
                                .postNormalCatchPoint(map)
                                .compose(Transformer.singleOnMainThread())
                                .subscribe(new BaseSingleObserver<PostResultBean>() {
                                    @Override
                                    public void onResponse(PostResultBean result) {

                                        bean.setStatus(4);
                                        if (result != null) {
                                            mPostResultBean.setValue(result);
                                        }
                                        upDataNormPointDb(bean);
                                    }

                                    @Override
                                    public void onFail(int code, String msg) {
                                        loadFailure("add_catch_point", code, msg);
                                    }
                                });

                        break;
                    case 4:
                        RxJavaHelper.createApi(ILuramateApi.class)
                                .postNormalSpotPoint(map)
                                .compose(Transformer.singleOnMainThread())
                                .subscribe(new BaseSingleObserver<PostResultBean>() {
                                    @Override
                                    public void onResponse(PostResultBean result) {

                                        bean.setStatus(4);
                                        if (result != null) {
                                            mPostResultBean.setValue(result);
                                        }
                                        upDataNormPointDb(bean);
                                    }

                                    @Override
                                    public void onFail(int code, String msg) {
                                        loadFailure("add_spot_point", code, msg);
                                    }
                                });
                        break;
                }
            } else if (bean.getStatus() == 2) {
                switch (bean.getType()) {
                    case 3:
                        RxJavaHelper.createApi(ILuramateApi.class)
                                .updateNormalCatchPoint(map)
                                .compose(Transformer.singleOnMainThread())
                                .subscribe(new BaseSingleObserver<PostResultBean>() {
                                    @Override
                                    public void onResponse(PostResultBean result) {

                                        bean.setStatus(4);
                                        if (result != null) {
                                            mPostResultBean.setValue(result);
                                        }
                                        upDataNormPointDb(bean);
                                    }

                                    @Override
                                    public void onFail(int code, String msg) {
                                        loadFailure("add_catch_point", code, msg);
                                    }
                                });

                        break;
                    case 4:
                        RxJavaHelper.createApi(ILuramateApi.class)
                                .updateNormalSpotPoint(map)
                                .compose(Transformer.singleOnMainThread())
                                .subscribe(new BaseSingleObserver<PostResultBean>() {
                                    @Override
                                    public void onResponse(PostResultBean result) {

                                        bean.setStatus(4);
                                        if (result != null) {
                                            mPostResultBean.setValue(result);
                                        }
                                        upDataNormPointDb(bean);
                                    }

                                    @Override
                                    public void onFail(int code, String msg) {
                                        loadFailure("add_spot_point", code, msg);
                                    }
                                });
                        break;
                }
            }
        } else {
            // Offline the bean is stored unchanged, keeping its status so a later sync can still
            // pick it up.
            upDataNormPointDb(bean);
        }
    }

    /**
     * Updates the row by its key, then, like addNormPoint, posts postSuccess and reloads the list
     * from an io-thread callback; an update error triggers neither.
     */
    private void upDataNormPointDb(LuramateSpotViewsBean bean) {
        LuramateDataBase.getInstance()
                .getNormalPointDao()
                .Update(bean)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        postSuccess.postValue(true);
                        getNormalPointList();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }


    /**
     * Writes a new journey on an io thread and, once it is stored, makes it the current journey
     * through initJourneyId on the main thread. A failed insert leaves journeyId and the
     * remembered points as they were.
     */
    public void insertJourney(JourneyViewBean bean) {

        LuramateDataBase.getInstance()
                .getJourneyDao()
                .insert(bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                        Log.e("2222", "新建行程");
                        initJourneyId(bean.getId());

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * Loads the customer's journeys and hands a non-empty list to addCount, which publishes it
     * with totals added; an empty result or a query error publishes an empty list right away.
     */
    public void getJourneyList() {

        Log.e("2222", "查询行程列表");
        LuramateDataBase.getInstance()
                .getJourneyDao()
                .getByUserId(SpUtil.getCustomerId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<List<JourneyViewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<JourneyViewBean> array) {

                        Log.e("2222", "查询行程列表");

                        if (array != null && array.size() > 0) {
                            addCount(array);
                        } else {
                            mJourneyList.postValue(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mJourneyList.postValue(new ArrayList<>());
                    }
                });

    }

    /**
     * For each journey, reads its points and adds their gain-fish and cast-rod counts onto the
     * journey bean, then schedules a post of the whole list 300 ms later. Each journey gets its
     * own query and its own delayed post, so observers may receive the list several times as
     * queries finish. Example: a journey bean holding 0 fish whose points hold 2 and 3 ends with
     * 5; a bean that already held 1 would end with 6.
     */
    private void addCount(List<JourneyViewBean> array) {
        for (int i = 0; i < array.size(); i++) {
            // Copies the loop index because the lambda can capture only effectively final locals.
            int finalI = i;
            LuramateDataBase.getInstance()
                    .getLuraPointDao()
                    .getListById(array.get(i).getId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(list -> {

                        for (LuramateJourneySpotViewsBean spotBean : list) {

                            array.get(finalI).setGainFishCount(array.get(finalI).getGainFishCount() + spotBean.getGainFishCount());
                            array.get(finalI).setCastRodCount(array.get(finalI).getCastRodCount() + spotBean.getCastRodCount());

                        }
                        // Every post sends the same list object, so a later post carries the
                        // totals of all queries that had finished by then.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> mJourneyList.postValue(array), 300);

                    });
        }
    }

    /**
     * Reads all standalone points of the customer and posts those whose status is not 3, so points
     * marked deleted stay hidden until the server delete goes through. A null list posts nothing.
     */
    public void getNormalPointList() {

        LuramateDataBase.getInstance().getNormalPointDao().getByUserId(SpUtil.getCustomerId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(list -> {
                    if (list != null) {
                        List<LuramateSpotViewsBean> viewsBeans = new ArrayList<>();
                        for (LuramateSpotViewsBean viewBean : list) {
                            if (viewBean.getStatus() != 3) {
                                viewsBeans.add(viewBean);
                            }
                        }
                        mNormalPointList.postValue(viewsBeans);
                    }

                });
    }

    /**
     * Loads one point by id on an io thread; any read error reaches loadFailure with code 404 and
     * the throwable's message.
     */
    public void getNormalPoint(String id) {
        LuramateDataBase.getInstance().getNormalPointDao().getSinglePoint(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {

                    if (bean != null) {

                        mNormalPointBean.postValue(bean);
                    }


                }, throwable -> {
                    loadFailure("getNormalPoint", 404, throwable.getMessage());
                });
    }

    /**
     * Inserts a journey point and, once it is stored, remembers it for getSpotId and reloads
     * journeys so their totals include it; a failed insert changes neither.
     */
    public void addLuraPoint(LuramateJourneySpotViewsBean bean) {

        LuramateDataBase.getInstance()
                .getLuraPointDao()
                .insert(bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                        Log.e("2222", "新建一个点");
                        // Added only after the row is stored, so getSpotId never matches a point
                        // whose insert failed.
                        mLocalLuraPointBeanList.add(bean);
                        getJourneyList();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }


    /**
     * Updates a journey point and reloads journeys so the totals reflect the new counts;
     * mLocalLuraPointBeanList is left as it is.
     */
    public void updateLuraPoint(LuramateJourneySpotViewsBean bean) {

        LuramateDataBase.getInstance()
                .getLuraPointDao()
                .update(bean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        getJourneyList();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }



    /**
     * Removes the row outright instead of marking it 3, on an io thread; completion and errors are
     * not observed, so callers get no signal.
     */
    public void deleteNormalPointById(String id) {
        LuramateDataBase.getInstance()
                .getNormalPointDao()
                .DeleteById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Runs the journey DAO's updateAfterNetwork for one id, with no callback and no reload.
     */
    public void updateJourneyStatusAfterUpload(String id) {
        LuramateDataBase.getInstance()
                .getJourneyDao()
                .updateAfterNetwork(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Runs the journey point DAO's updateAfterNetwork for one id, with no callback and no reload.
     */
    public void updateLuramatePointStatusAfterUpload(String id) {
        LuramateDataBase.getInstance()
                .getLuraPointDao()
                .updateAfterNetwork(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Runs the standalone point DAO's updateAfterNetwork for one id; syncNormal calls it after
     * each accepted create or update.
     */
    public void updateNormalPointStatusAfterUpload(String id) {
        LuramateDataBase.getInstance()
                .getNormalPointDao()
                .updateAfterNetwork(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * A point in status 1 has never reached the server, so its row is deleted outright. Any other
     * status is turned into 3 and the row is kept, so syncNormal can later send the delete to the
     * server while getNormalPointList keeps it hidden. Both paths reload the list after the write;
     * errors trigger no reload.
     */
    public void deleteNormalPoint(LuramateSpotViewsBean bean) {

        if (bean.getStatus() == 1) {
            LuramateDataBase.getInstance()
                    .getNormalPointDao()
                    .Delete(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {

                            getNormalPointList();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        } else {
            // The mark is set on the bean before the update, so the stored row carries status 3.
            bean.setStatus(3);
            LuramateDataBase.getInstance()
                    .getNormalPointDao()
                    .Update(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {

                            getNormalPointList();

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }

    }

    /**
     * Starts three independent reads of the rows the DAOs return as pending for the customer.
     * Pending journeys and journey points are only published to observers, with an empty list on
     * error. Pending standalone points go straight to syncNormal; if that read fails, neither
     * syncNormal nor syncLoad runs.
     */
    public void getDateNeedUpload() {

        LuramateDataBase.getInstance()
                .getJourneyDao()
                .getListNeedUpload(SpUtil.getCustomerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<JourneyViewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<JourneyViewBean> list) {
                        mNeedUploadJourneyList.postValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mNeedUploadJourneyList.postValue(new ArrayList<>());
                    }
                });

        LuramateDataBase.getInstance()
                .getLuraPointDao()
                .getListNeedUpload(SpUtil.getCustomerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<LuramateJourneySpotViewsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<LuramateJourneySpotViewsBean> list) {

                        mNeedUploadLuraPointList.postValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mNeedUploadLuraPointList.postValue(new ArrayList<>());
                    }
                });

        LuramateDataBase.getInstance()
                .getNormalPointDao()
                .getListNeedUpload(SpUtil.getCustomerId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<LuramateSpotViewsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<LuramateSpotViewsBean> list) {
                        // Standalone points are pushed here directly, and syncNormal finishes the
                        // run by calling syncLoad.
                        syncNormal(list);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });


    }

    /**
     * Pushes each pending point by status and type: status 1 goes to the create endpoints, 2 to
     * the update endpoints and 3 to the delete request. Every answer, success or failure, adds one
     * to uploadCount, and when the count reaches the list size syncLoad fetches the server state.
     * An empty list calls syncLoad at once. Example: three pending points may answer in any order;
     * the third answer makes the count 3 and starts syncLoad.
     */
    private void syncNormal(List<LuramateSpotViewsBean> list) {
        // Logs the whole pending list as JSON under the LuramateSync tag.
        Log.d("LuramateSync", "syncNormal:需要上传的点 " + new Gson().toJson(list));
        if (list.size() == 0) {
            syncLoad();
        } else {
            // Reset so that a count left over from an earlier run does not carry into this one.
            uploadCount = 0;
            for (LuramateSpotViewsBean bean : list) {
                Map<String, Object> map = LuramateUtil.createMap(bean);
                switch (bean.getStatus()) {
                    case 1:
                        switch (bean.getType()) {
                            case 3:
                                RxJavaHelper.createApi(ILuramateApi.class)
                                        .postNormalCatchPoint(map)
                                        .compose(Transformer.singleOnMainThread())
                                        .subscribe(new BaseSingleObserver<PostResultBean>() {
                                            @Override
                                            public void onResponse(PostResultBean result) {

                                                if (result != null) {
                                                    mPostResultBean.setValue(result);
                                                }
                                                // Counting comes before
                                                // updateNormalPointStatusAfterUpload, so syncLoad
                                                // for the last answer can start before that point's
                                                // status write.
                                                uploadCount++;
                                                if (uploadCount == list.size()) {
                                                    syncLoad();
                                                }
                                                // The row is updated through the DAO after the
                                                // server accepted it; the bean's own status is not
                                                // changed here, unlike in insertNormPoint.
                                                updateNormalPointStatusAfterUpload(bean.getId());
                                            }

                                            @Override
                                            public void onFail(int code, String msg) {
                                                // Failures count as well, so syncLoad still runs
                                                // when a request fails; the failed row is left
                                                // unchanged in the database.
                                                uploadCount++;
                                                if (uploadCount == list.size()) {
                                                    syncLoad();
                                                }
                                                loadFailure("add_catch_point", code, msg);
                                            }
                                        });

                                break;
                            case 4:
                                RxJavaHelper.createApi(ILuramateApi.class)
                                        .postNormalSpotPoint(map)
                                        .compose(Transformer.singleOnMainThread())
                                        .subscribe(new BaseSingleObserver<PostResultBean>() {
                                            @Override
                                            public void onResponse(PostResultBean result) {

                                                if (result != null) {
                                                    mPostResultBean.setValue(result);
                                                }
                                                uploadCount++;
                                                if (uploadCount == list.size()) {
                                                    syncLoad();
                                                }
                                                updateNormalPointStatusAfterUpload(bean.getId());
                                            }

                                            @Override
                                            public void onFail(int code, String msg) {
                                                uploadCount++;
                                                if (uploadCount == list.size()) {
                                                    syncLoad();
                                                }
                                                loadFailure("add_spot_point", code, msg);
                                            }
                                        });
                                break;
                        }
                        break;
                    case 2:
                        switch (bean.getType()) {
                            case 3:
                                RxJavaHelper.createApi(ILuramateApi.class)
                                        .updateNormalCatchPoint(map)
                                        .compose(Transformer.singleOnMainThread())
                                        .subscribe(new BaseSingleObserver<PostResultBean>() {
                                            @Override
                                            public void onResponse(PostResultBean result) {

                                                if (result != null) {
                                                    mPostResultBean.setValue(result);
                                                }
                                                uploadCount++;
                                                if (uploadCount == list.size()) {
                                                    syncLoad();
                                                }
                                                updateNormalPointStatusAfterUpload(bean.getId());
                                            }

                                            @Override
                                            public void onFail(int code, String msg) {
                                                uploadCount++;
                                                if (uploadCount == list.size()) {
                                                    syncLoad();
                                                }
                                                loadFailure("add_catch_point", code, msg);
                                            }
                                        });

                                break;
                            case 4:
                                RxJavaHelper.createApi(ILuramateApi.class)
                                        .updateNormalSpotPoint(map)
                                        .compose(Transformer.singleOnMainThread())
                                        .subscribe(new BaseSingleObserver<PostResultBean>() {
                                            @Override
                                            public void onResponse(PostResultBean result) {

                                                if (result != null) {
                                                    mPostResultBean.setValue(result);
                                                }
                                                uploadCount++;
                                                if (uploadCount == list.size()) {
                                                    syncLoad();
                                                }
                                                updateNormalPointStatusAfterUpload(bean.getId());
                                            }

                                            @Override
                                            public void onFail(int code, String msg) {
                                                uploadCount++;
                                                if (uploadCount == list.size()) {
                                                    syncLoad();
                                                }
                                                loadFailure("add_spot_point", code, msg);
                                            }
                                        });
                                break;
                        }
                        break;
                    // A point in status 3 is deleted on the server by id with the user's token,
                    // and its local row is removed only after the server answers with success.
                    case 3:
                        RxJavaHelper.createApi(ILuramateApi.class)
                                .deleteLuramatePoint(SpUtil.getToken(), SpUtil.getCustomerId(), bean.getId())
                                .compose(Transformer.singleOnMainThread())
                                .subscribe(new BaseSingleObserver<String>() {
                                    @Override
                                    public void onResponse(String result) {
                                        uploadCount++;
                                        if (uploadCount == list.size()) {
                                            syncLoad();
                                        }
                                        // Removed by id, so the status 3 mark goes along with the
                                        // row.
                                        deleteNormalPointById(bean.getId());
                                    }

                                    @Override
                                    public void onFail(int code, String msg) {
                                        uploadCount++;
                                        if (uploadCount == list.size()) {
                                            syncLoad();
                                        }
                                        // On failure the row stays in status 3 and stays hidden
                                        // from the list.
                                        loadFailure("delete_spot_point", code, msg);
                                    }
                                });
                        break;
                }
            }
        }
    }


    /**
     * Helpers used by the merge in addNewDateToDb: each writes on an io thread with no callback,
     * so the merge cannot tell when or whether a write finished.
     */
    private void addJourneyToDbAfterDownload(JourneyViewBean bean) {
        LuramateDataBase.getInstance()
                .getJourneyDao()
                .insert(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    private void addLuraPointToDbAfterDownload(LuramateJourneySpotViewsBean bean) {
        LuramateDataBase.getInstance()
                .getLuraPointDao()
                .insert(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Overwrites an existing journey point by key with the server's copy.
     */
    private void updateLuraPointToDbAfterDownload(LuramateJourneySpotViewsBean bean) {
        LuramateDataBase.getInstance()
                .getLuraPointDao()
                .update(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Inserts a standalone point taken from the server; the merge sets status 4 on the bean before
     * calling this.
     */
    public void addNormalPointToDbAfterDownload(LuramateSpotViewsBean bean) {
        LuramateDataBase.getInstance()
                .getNormalPointDao()
                .insert(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Overwrites an existing standalone point by key with the server's copy.
     */
    private void updateNormalPointToDbAfterDownload(LuramateSpotViewsBean bean) {
        LuramateDataBase.getInstance()
                .getNormalPointDao()
                .Update(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    private void deleteNormalPointToDbAfterDownload(String id) {
        LuramateDataBase.getInstance()
                .getNormalPointDao()
                .DeleteById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Fetches the labels through mFishingSpotModel and publishes them with setValue, which must
     * run on the main thread; unlike the other requests here, no scheduler transformer is applied
     * in this method.
     */
    public void getSpotLabels() {
        mFishingSpotModel.getSpotLabel(SpUtil.getToken(), SpUtil.getCustomerId())
                .subscribe(new BaseSingleObserver<List<SpotLabel>>() {
                    @Override
                    public void onResponse(List<SpotLabel> spotLabelList) {
                        mSpotLabels.setValue(spotLabelList);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadFailure("getSpotLabels", code, msg);
                    }
                });
    }

    /**
     * Deletes the point on the server first; only on success does it set deleteNetworkPoint and
     * remove the local row. The list is not reloaded here.
     */
    public void deleteNormalPointNetWork(final String id) {
        RxJavaHelper.createApi(ILuramateApi.class)
                .deleteLuramatePoint(SpUtil.getToken(), SpUtil.getCustomerId(), id)
                .compose(Transformer.singleOnMainThread())
                .subscribe(new BaseSingleObserver<String>() {
                    @Override
                    public void onResponse(String result) {

                        deleteNetworkPoint.postValue(true);
                        deleteNormalPointById(id);

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadFailure("delete_spot_point", code, msg);
                    }
                });
    }

    /**
     * Fetches the customer's full server state; on success it sets synchronization and merges the
     * data through addNewDateToDb, and on failure the database is left untouched.
     */
    public void syncLoad() {
        RxJavaHelper.createApi(ILuramateApi.class)
                .sync(SpUtil.getToken(), SpUtil.getCustomerId())
                .compose(Transformer.singleOnMainThread())
                .subscribe(new BaseSingleObserver<SyncBean>() {
                    @Override
                    public void onResponse(SyncBean result) {

                        Log.d("LuramateSync", "onResponse: syncLoad" + result);
                        synchronization.postValue(true);
                        addNewDateToDb(result);

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadFailure("sync_failed", code, msg);
                    }
                });
    }

    /**
     * Merges server data in three independent sections: journeys, journey points and standalone
     * points, each starting with its own read of local rows. Server rows are stored with status 4.
     * Known journeys are skipped, known journey points are overwritten, and known standalone
     * points are overwritten only when their local row is in status 4. Local journeys and
     * standalone points in status 4 that the server no longer lists are deleted; rows with other
     * statuses are kept.
     */
    public void addNewDateToDb(SyncBean result) {

        // An empty server journey list skips this section, so no local journey is added or
        // removed.
        if (result != null && result.getJourneyList().size() != 0) {
            // Despite its name, this query yields full beans here, from which both ids and
            // statuses are read.
            LuramateDataBase.getInstance().getJourneyDao().getIdListWithUser(SpUtil.getCustomerId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<JourneyViewBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(List<JourneyViewBean> list) {
                            // stringList holds local ids and decides which server journeys are
                            // new; stringFromNetList holds server ids and decides which local
                            // journeys have gone.
                            List<String> stringList = new ArrayList<>();
                            List<String> stringFromNetList = new ArrayList<>();
                            for (JourneyViewBean bean : list) {
                                stringList.add(bean.getId());
                            }
                            for (JourneyViewBean bean : result.getJourneyList()) {
                                // Set on every server bean, but only beans with a new id are
                                // written; journeys already stored locally are not updated.
                                bean.setStatus(4);
                                stringFromNetList.add(bean.getId());
                                if (!stringList.contains(bean.getId())) {
                                    addJourneyToDbAfterDownload(bean);
                                }
                            }
                            for (int i = 0; i < list.size(); i++) {
                                Log.d("LuramateSync", "onSuccess: stringFromNetList" + list.get(i).getId() + "------" + stringFromNetList.contains(list.get(i).getId()));
                                // Only rows in status 4 are candidates, so a journey with pending
                                // local changes survives even when the server lacks it. Example:
                                // local A in status 4 and B in status 1, server sends only C: C is
                                // inserted, A is deleted, B is kept.
                                if (list.get(i).getStatus() == 4) {
                                    if (!stringFromNetList.contains(list.get(i).getId())) {
                                        Log.d("LuramateSync", "onSuccess: delete-----" + list.get(i).getId());
                                        deleteJourneyById(list.get(i).getId());

                                    }
                                }
                            }
                            // The inserts and deletes above report no completion, so the reload is
                            // posted after a fixed 500 ms instead. new Handler() binds to the
                            // current thread's looper, here the main thread chosen by observeOn.
                            new Handler().postDelayed(() -> getJourneyList(), 500);

                            Log.e("onSuccess", "onSuccess");
                        }

                        @Override
                        public void onError(Throwable e) {

                            // Room signals an empty result of a Single query with
                            // EmptyResultSetException; this is treated as having no local
                            // journeys, so every server journey is inserted. Any other error is
                            // only logged.
                            if (e instanceof EmptyResultSetException) {
                                for (JourneyViewBean bean : result.getJourneyList()) {
                                    bean.setStatus(4);
                                    addJourneyToDbAfterDownload(bean);
                                }
                                new Handler().postDelayed(() -> getJourneyList(), 500);

                            }

                            Log.e("onError", e.getMessage());
                        }
                    });

        }

        // Journey points: each server point gets status 4 and is inserted when its id is new,
        // otherwise it replaces the local row even if that row holds pending changes. Local points
        // missing from the server are not removed.
        if (result != null && result.getJourneySpotList() != null && result.getJourneySpotList().size() != 0) {
            LuramateDataBase.getInstance().getLuraPointDao().getIdListWithUser(SpUtil.getCustomerId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(List<String> list) {
                            for (LuramateJourneySpotViewsBean bean : result.getJourneySpotList()) {
                                bean.setStatus(4);
                                if (!list.contains(bean.getId())) {
                                    addLuraPointToDbAfterDownload(bean);
                                } else {
                                    updateLuraPointToDbAfterDownload(bean);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An empty local table arrives as EmptyResultSetException; then every
                            // server point is inserted with status 4.
                            if (e instanceof EmptyResultSetException) {
                                for (LuramateJourneySpotViewsBean bean : result.getJourneySpotList()) {
                                    bean.setStatus(4);
                                    addLuraPointToDbAfterDownload(bean);
                                }
                            }
                        }
                    });
        }
        // Standalone points: this branch runs when either server list is non-empty; the else
        // branch below handles two empty lists or a null result.
        if (result != null && (result.getLuremateSpotList().size() != 0 || result.getLuremateCatchList().size() != 0)) {
            LuramateDataBase.getInstance().getNormalPointDao().getIdListWithUser(SpUtil.getCustomerId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<LuramateSpotViewsBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(List<LuramateSpotViewsBean> list) {

                            // strings collects server ids and stringList local ids; stringList is
                            // built in the order of list, so both share indexes, which the status
                            // lookups below depend on.
                            List<String> strings = new ArrayList<>();
                            List<String> stringList = new ArrayList<>();
                            for (LuramateSpotViewsBean bean : list) {
                                stringList.add(bean.getId());
                            }

                            // The server sends spots and catches in separate lists; the type is
                            // set here because the local table keeps both kinds, type 4 for spots
                            // and type 3 for catches.
                            for (int i = 0; i < result.getLuremateSpotList().size(); i++) {
                                result.getLuremateSpotList().get(i).setType(4);
                            }
                            if (result.getLuremateCatchList() != null) {
                                for (int i = 0; i < result.getLuremateCatchList().size(); i++) {
                                    result.getLuremateCatchList().get(i).setType(3);
                                }
                                // addAll changes the spot list inside result itself, so the loop
                                // below walks catches together with spots.
                                result.getLuremateSpotList().addAll(result.getLuremateCatchList());
                            }
                            for (LuramateSpotViewsBean bean : result.getLuremateSpotList()) {
                                strings.add(bean.getId());
                                bean.setStatus(4);
                                bean.dataCoverToDb();
                                // A new id is inserted; a known id is overwritten only when its
                                // local row is in status 4. Example: the server sends X while
                                // local X is in status 2; the local version is kept, and
                                // syncNormal later pushes it.
                                if (!stringList.contains(bean.getId())) {
                                    addNormalPointToDbAfterDownload(bean);
                                } else if (list.get(stringList.indexOf(bean.getId())).getStatus() == 4) {
                                    updateNormalPointToDbAfterDownload(bean);
                                }
                            }
                            // Local rows in status 4 whose ids the server no longer lists are
                            // removed; rows with pending changes are kept.
                            for (int i = 0; i < stringList.size(); i++) {
                                if (list.get(i).getStatus() == 4) {
                                    if (!strings.contains(stringList.get(i))) {
                                        deleteNormalPointById(stringList.get(i));
                                    }
                                }
                            }
                            // Reload after the same fixed 500 ms wait, since none of the writes
                            // above report completion.
                            new Handler().postDelayed(() -> getNormalPointList(), 500);

                        }

                        @Override
                        public void onError(Throwable e) {
                            // With no local rows, each bean in result's spot list is inserted with
                            // status 4 and the list reloaded after 500 ms.
                            if (e instanceof EmptyResultSetException) {

                                for (LuramateSpotViewsBean bean : result.getLuremateSpotList()) {
                                    bean.setStatus(4);
                                    addNormalPointToDbAfterDownload(bean);
                                }
                                new Handler().postDelayed(() -> getNormalPointList(), 500);

                            }
                        }
                    });
        } else {
            // Reached when both server lists are empty, and also when result is null. Only rows
            // with status 4 are then deleted; rows with pending local changes survive.
            LuramateDataBase.getInstance().getNormalPointDao().getIdListWithUser(SpUtil.getCustomerId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<LuramateSpotViewsBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(List<LuramateSpotViewsBean> list) {
                            // Each row in status 4 is removed by id; other statuses are left for
                            // syncNormal.
                            for (LuramateSpotViewsBean bean : list) {
                                if (bean.getStatus() == 4) {
                                    deleteNormalPointById(bean.getId());
                                }
                            }
                            new Handler().postDelayed(() -> getNormalPointList(), 500);

                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }
/**
 * Deletes a journey row by id with empty callbacks; observeOn(Schedulers.io()) places the
 * completion on an io thread. The journey merge calls it for journeys in status 4 that the server
 * no longer lists; the journey's points are not touched here.
 */
public void deleteJourneyById(String id){
    LuramateDataBase.getInstance().getJourneyDao().Delete(id)
            .observeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {

                }
            });
}

}
