/*
 * Loads one journey and its spots from the Room database, merges them into a single
 * JourneyDetailBean and publishes it through mJourneyDetailLiveData. setJourneyId starts a chain
 * of three queries, and each one starts only after the previous one delivers: first the journey
 * row, then the getLuraPointDao list, then the normal points. The LiveData is set only at the end
 * of that chain. The one journeyDetailBean instance is shared by every step and is later edited in
 * place when points are removed. Deleting a point or the whole journey either removes the row or
 * rewrites its status to 3, depending on whether its status is 1.
 */
package com.dranerio.telrolio.module.luramate.logbook;

import androidx.lifecycle.MutableLiveData;

import com.dranerio.telrolio.base.mvvm.BaseViewModel;
import com.dranerio.telrolio.bean.JourneyDetailBean;
import com.dranerio.telrolio.module.luramate.room.LuramateDataBase;
import com.dranerio.telrolio.module.luramate.room.bean.JourneyViewBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateJourneySpotViewsBean;
import com.dranerio.telrolio.module.luramate.room.bean.LuramateSpotViewsBean;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LogBookViewModel extends BaseViewModel {

    /**
     * Every load and delete below passes this field to the DAO, so it must hold the journey id
     * before any of them runs.
     */
    public String id;
    public MutableLiveData<JourneyDetailBean> mJourneyDetailLiveData = new MutableLiveData<>();
    /**
     * Every value this class sets or posts on mJourneyDetailLiveData is this same instance, filled
     * in step by step by the load chain.
     */
    private JourneyDetailBean journeyDetailBean = new JourneyDetailBean();

    /**
     * Result of deleteJourneyById: true when the delete or status update completed, false when it
     * failed.
     */
    public MutableLiveData<Boolean> deleteJourney = new MutableLiveData<>();

    public LogBookViewModel() {
    }

    public void setJourneyId(String id) {
        this.id = id;
        // The id is stored first because the load chain reads the field, not a parameter.
        getJourneyBean();
    }

    public void getJourneyBean() {
        LuramateDataBase.getInstance().getJourneyDao().getById(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((lurapoint) ->
                        LuramateDataBase.getInstance().getLuraPointDao().getListById(id).subscribe(list -> {
                            // Adds each spot's fish and cast counts onto the journey's own totals,
                            // so the result is the stored value plus the sum over spots: a journey
                            // holding 2 fish with spots of 3 and 4 ends at 9.
                            for (LuramateJourneySpotViewsBean bean : list) {
                                lurapoint.setGainFishCount(lurapoint.getGainFishCount() + bean.getGainFishCount());
                                lurapoint.setCastRodCount(lurapoint.getCastRodCount() + bean.getCastRodCount());
                            }

                            journeyDetailBean.setJourneyView(lurapoint);
                            getJourneyDetailBean();
                        })
                );
    }

    public void getJourneyDetailBean() {
        LuramateDataBase.getInstance().getLuraPointDao().getListById(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((list) -> {
                    journeyDetailBean.setLuremateJourneySpotViews(list);
                    // Normal points are loaded only after the spot list is stored, so the final
                    // publish carries both.
                    addNormalPointList();
                });
    }

    private void addNormalPointList() {
        LuramateDataBase.getInstance().getNormalPointDao().getByJourneyId(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((data) -> {
                    journeyDetailBean.setLuremateSpotViews(data);
                    // setValue is usable here because observeOn put this callback on the main
                    // thread; this is where the full load chain publishes.
                    mJourneyDetailLiveData.setValue(journeyDetailBean);
                });
    }

    public void removeNormalPoint(String pointId) {
        // Looks up the point by id in the shared detail bean; an unknown id changes nothing and
        // posts nothing.
        for (LuramateSpotViewsBean bean : journeyDetailBean.getLuremateSpotViews()) {
            if (bean.getId().equals(pointId)) {
                deleteNormalPoint(bean);
                journeyDetailBean.getLuremateSpotViews().remove(bean);
                mJourneyDetailLiveData.postValue(journeyDetailBean);
                // Leaving the loop right after remove avoids the ConcurrentModificationException
                // the for-each iterator would throw on its next step.
                break;
            }
        }
    }

    public void deleteNormalPoint(LuramateSpotViewsBean bean) {
        // A row with status 1 is deleted from the database. Any other status keeps the row and
        // rewrites it to status 3. The completable is subscribed with no callbacks, so callers get
        // no result.
        if (bean.getStatus() == 1) {
            LuramateDataBase.getInstance().getNormalPointDao().Delete(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } else {
            bean.setStatus(3);
            LuramateDataBase.getInstance().getNormalPointDao().Update(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    public void getFishWithJourneyId(String pointId) {
        // Removes the matching spot from the list the LiveData currently holds, in place and
        // without posting, so observers are not told of the change.
        for (LuramateSpotViewsBean bean : mJourneyDetailLiveData.getValue().getLuremateSpotViews()) {
            if (bean.getId().equals(pointId)) {
                mJourneyDetailLiveData.getValue().getLuremateSpotViews().remove(bean);
                break;
            }
        }
    }

    public void deleteJourneyById(JourneyViewBean bean) {
        if (bean.getStatus() == 1) {
            // Deletes by the view model's id field, not by the passed bean, under the same
            // status-1 rule as deleteNormalPoint.
            LuramateDataBase.getInstance().getJourneyDao().Delete(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            // The signal is sent only once the delete has finished.
                            deleteJourney.postValue(true);

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            deleteJourney.postValue(false);
                        }
                    });
        } else {
            // Any status other than 1 keeps the row, marked 3 and saved, and the outcome is
            // reported through deleteJourney just as in the delete branch.
            bean.setStatus(3);
            LuramateDataBase.getInstance().getJourneyDao().update(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            deleteJourney.postValue(true);

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            deleteJourney.postValue(false);
                        }
                    });
        }
    }

}
