package com.dranerio.telrolio.mvp.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normerex.rxjavahelper.base.BaseObserver;
import com.normerex.rxjavahelper.base.LoadingObserver;
import com.normerex.rxjavahelper.base.TransparentObserver;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.DroneSpotInfoBean;
import com.dranerio.telrolio.bean.DynamicDataBean;
import com.dranerio.telrolio.bean.FishBlogBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.bean.MapSpotBean;
import com.dranerio.telrolio.bean.MySpotBean;
import com.dranerio.telrolio.bean.PlayKeyBean;
import com.dranerio.telrolio.bean.ReportBean;
import com.dranerio.telrolio.bean.SearchAllBean;
import com.dranerio.telrolio.bean.UserInfoDetailBean;
import com.dranerio.telrolio.mvp.base.IBaseView;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.mvp.model.SocialModel;

import java.util.List;
import java.util.Map;

/**
 * Presenter behind ISocialContract. Every method starts a request on SocialModel, binds it to the
 * view's lifecycle and forwards the result to the view. The single IBaseView held here is cast to
 * a different ISocialContract sub-interface per method. Calling a method whose view interface the
 * view does not implement fails with a ClassCastException when the response or error arrives, not
 * at the call.
 */
public class SocialPresenter implements ISocialContract.Presenter {
    private ISocialContract.Model model;
    private IBaseView view;
    private Context context;

    /**
     * The context is resolved once, here. It stays null when the view is neither an
     * AppCompatActivity nor a Fragment. For a Fragment that is not yet attached, getContext()
     * returns null. Every LoadingObserver and TransparentObserver below receives this field as it
     * was captured, and it is never refreshed later.
     */
    public SocialPresenter(IBaseView view) {
        this.view = view;
        this.model = new SocialModel();

        // An AppCompatActivity view is itself a Context, so it is stored directly without a call.
        if (view instanceof AppCompatActivity) {
            this.context = (AppCompatActivity) view;
        } else if (view instanceof Fragment) {
            this.context = ((Fragment) view).getContext();
        }
    }

    /**
     * Each request is tied to the view's lifecycle through AutoDispose. The subscription is
     * disposed at the lifecycle event matching the one it was made in, so view callbacks stop
     * arriving after the view is torn down. This needs view.getLifecycle() to be non-null when a
     * request starts.
     */
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycle()));
    }

    /**
     * Results go to MySpotView. A failure is reported through showMySpotError without details.
     */
    @Override
    public void getMySpotList(String uid, String token) {
        model.getMySpotList(uid, token).as(bindAutoDispose()).subscribe(new BaseObserver<List<MySpotBean>>() {
            @Override
            protected void onSuccess(List<MySpotBean> mySpotBeans, int count) {
                ((ISocialContract.MySpotView) view).showMySpotList(mySpotBeans);
            }

            // super.doOnError runs before the view is told, so the base observer's handling of the
            // error always happens first. Every override in this class keeps that order.
            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.MySpotView) view).showMySpotError();
            }
        });
    }

    @Override
    public void getSearchUserPost(String uid, String token, String searchText, String type, int pageNum, int pageSize) {
        // Results go to SocialListView together with the server's count, the same callback as the
        // other post lists. A view running two of these lists at once cannot tell the results
        // apart.
        model.getSearchUserPost(uid, token, searchText, type, pageNum, pageSize).as(bindAutoDispose()).subscribe(new BaseObserver<List<DynamicDataBean>>() {
            @Override
            protected void onSuccess(List<DynamicDataBean> mySpotBeans, int count) {
                ((ISocialContract.SocialListView) view).showSocialListView(mySpotBeans, count);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialListView) view).onShowSocialListError();
            }
        });
    }

    @Override
    public void getSearchAll(String uid, String token, String searchText) {
        // SearchAllView gets the whole SearchAllBean. On failure it gets only a signal, with no
        // code or message.
        model.getSearchAll(uid, token, searchText)
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<SearchAllBean>() {
                    @Override
                    protected void onSuccess(SearchAllBean t, int count) {
                        ((ISocialContract.SearchAllView) view).showSearchAllView(t);
                    }


                    @Override
                    public void doOnError(Throwable t, int errorCode, String msg) {
                        super.doOnError(t, errorCode, msg);
                        ((ISocialContract.SearchAllView) view).onSearchAllError();
                    }
                });
    }

    @Override
    public void getSearchAllPost(String uid, String token, String searchText, int pageNum, int pageSize) {
        model.getSearchAllPost(uid, token, searchText, pageNum, pageSize)
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<List<DynamicDataBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicDataBean> dynamicDataBeans, int count) {
                        ((ISocialContract.SocialListView) view).showSocialListView(dynamicDataBeans, count);
                    }

                    @Override
                    public void doOnError(Throwable t, int errorCode, String msg) {
                        super.doOnError(t, errorCode, msg);
                        ((ISocialContract.SocialListView) view).onShowSocialListError();
                    }
                });
    }

    /**
     * topic_id is a long here, while other post IDs in this class are Strings or ints.
     */
    @Override
    public void getSearchTopicPost(String uid, String token, long topic_id, int pageNum, int pageSize) {
        model.getSearchTopicPost(uid, token, topic_id, pageNum, pageSize)
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<List<DynamicDataBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicDataBean> dynamicDataBeans, int count) {
                        ((ISocialContract.SocialListView) view).showSocialListView(dynamicDataBeans, count);
                    }

                    @Override
                    public void doOnError(Throwable t, int errorCode, String msg) {
                        super.doOnError(t, errorCode, msg);
                        ((ISocialContract.SocialListView) view).onShowSocialListError();
                    }
                });
    }

    /**
     * Built on LoadingObserver with the captured context, which may be null. On failure the view
     * gets no callback, only the base observer's handling.
     */
    @Override
    public void getChangeFishSpecies(String token, String customerId, String catchId, String fishId) {
        model.getChangeFishSpecies(token, customerId, catchId, fishId)
                .as(bindAutoDispose())
                .subscribe(new LoadingObserver<Boolean>(context) {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ((ISocialContract.ChangeFishSpecies) view).showChangeFishSpecies(aBoolean);
                    }
                });
    }


    /**
     * There is no doOnError override, so on failure only the base observer's handling runs and
     * SearchHotView gets no callback. The same holds for getSearchSpotList, getSearchTextList,
     * getSocialReportList and getChangeFishSpecies.
     */
    @Override
    public void getSearchHotList(String uid, String token) {
        model.getSearchHotList(uid, token).as(bindAutoDispose()).subscribe(new BaseObserver<List<String>>() {
            @Override
            protected void onSuccess(List<String> strings, int count) {
                ((ISocialContract.SearchHotView) view).showHotList(strings);
            }
        });
    }

    /**
     * searchText is handed back with the results so the view can match them to the query that
     * produced them. Responses may arrive out of order when the user types quickly.
     */
    @Override
    public void getSearchSpotList(String uid, String token, String searchText) {
        model.getSearchSpotList(uid, token, searchText).as(bindAutoDispose()).subscribe(new BaseObserver<List<String>>() {
            @Override
            protected void onSuccess(List<String> strings, int count) {
                ((ISocialContract.SearchTextView) view).showTextList(strings, searchText);
            }
        });
    }

    /**
     * Both this and getSearchSpotList report to the same showTextList. The view cannot tell from
     * the callback which of the two produced a list.
     */
    @Override
    public void getSearchTextList(String uid, String token, int pageNum, int pageSize, String searchText) {
        model.getSearchTextList(uid, token, pageNum, pageSize, searchText).as(bindAutoDispose()).subscribe(new BaseObserver<List<String>>() {
            @Override
            protected void onSuccess(List<String> strings, int count) {
                ((ISocialContract.SearchTextView) view).showTextList(strings, searchText);
            }
        });
    }

    @Override
    public void getSocialAllEventList(String uid, String token, int pageNum, int pageSize) {
        model.getSocialAllEventList(uid, token, pageNum, pageSize).as(bindAutoDispose()).subscribe(new BaseObserver<List<DynamicDataBean>>() {
            @Override
            protected void onSuccess(List<DynamicDataBean> dynamicDataBeans, int count) {
                ((ISocialContract.SocialListView) view).showSocialListView(dynamicDataBeans, count);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialListView) view).onShowSocialListError();
            }
        });
    }

    @Override
    public void getSocialAllTouristList(boolean isOnlyWifi, String uid, String token, int pageNum, int pageSize,
                                        boolean isFollow, String keyword, String region, String type, String speciesIds, String dateFrom,
                                        String dateTo, String fishGroup, String fishType, String sex, String pmsonalType, int sortType, String customType,
                                        Map<String, Object> params) {
        // All filter arguments, including params, are passed through unchanged. sex is a String
        // here, while the two getSocialType list calls take it as an int.
        model.getSocialAllTouristList(isOnlyWifi, uid, token, pageNum, pageSize, isFollow, keyword, region, type, speciesIds, dateFrom, dateTo, fishGroup, fishType,
                sex, pmsonalType, sortType, customType, params)
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<List<DynamicDataBean>>() {
                    // count is forwarded as received, unlike the getSocialType list calls, which
                    // send 0.
                    @Override
                    protected void onSuccess(List<DynamicDataBean> t, int count) {
                        ((ISocialContract.SocialListView) view).showSocialListView(t, count);
                    }

                    @Override
                    public void doOnError(Throwable t, int errorCode, String msg) {
                        super.doOnError(t, errorCode, msg);
                        ((ISocialContract.SocialListView) view).onShowSocialListError();
                    }
                });
    }

    @Override
    public void getSocialAllUserList(boolean isOnlyWifi, String uid, String token, int pageNum, int pageSize,
                                     boolean isFollow, String keyword, String region, String type, String speciesIds, String dateFrom,
                                     String dateTo, String fishGroup, String fishType, String sex, String pmsonalType, int sortType, String customType,
                                     Map<String, Object> params) {
        model.getSocialAllUserList(isOnlyWifi, uid, token, pageNum, pageSize, isFollow, keyword, region, type, speciesIds, dateFrom, dateTo, fishGroup, fishType,
                sex, pmsonalType, sortType, customType, params)
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<List<DynamicDataBean>>() {
                    @Override
                    public void onSuccess(List<DynamicDataBean> t, int count) {
                        ((ISocialContract.SocialListView) view).showSocialListView(t, count);
                    }

                    @Override
                    public void doOnError(Throwable t, int errorCode, String msg) {
                        super.doOnError(t, errorCode, msg);
                        ((ISocialContract.SocialListView) view).onShowSocialListError();
                    }
                });
    }

    @Override
    public void getSocialTypeTouristList(String uid, String token, int pageNum, int pageSize, int sex, String keyword, String region,
                                         String type, String speciesIds, String dateFrom, String dateTo, String fishGroup, String fishType,
                                         String pmsonalType, String customType, Map<String, Object> params) {
        // sex is an int for this call. No isFollow flag is sent, unlike getSocialTypeUserList.
        model.getSocialTypeTouristList(uid, token, pageNum, pageSize, sex, keyword, region,
                type, speciesIds, dateFrom, dateTo, fishGroup, fishType,
                pmsonalType, customType, params)
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<List<DynamicDataBean>>() {
                    // The count from the response is dropped here: the view always receives 0,
                    // whatever the server reports. getSocialTypeUserList, getFavoriteList,
                    // getSearchList and getFollowPostList do the same, unlike the other list
                    // calls, which forward count.
                    @Override
                    public void onSuccess(List<DynamicDataBean> t, int count) {
                        ((ISocialContract.SocialListView) view).showSocialListView(t, 0);
                    }

                    @Override
                    public void doOnError(Throwable t, int errorCode, String msg) {
                        super.doOnError(t, errorCode, msg);
                        ((ISocialContract.SocialListView) view).onShowSocialListError();
                    }
                });
    }

    @Override
    public void getSocialTypeUserList(String uid, String token, int pageNum, int pageSize, int sex, boolean isFollow, String keyword,
                                      String region, String type, String speciesIds, String dateFrom, String dateTo, String fishGroup,
                                      String fishType, String pmsonalType, String customType, Double lon, Double lat,
                                      Map<String, Object> params) {
        // lon and lat are boxed Doubles and are passed as given, null included. Their order here
        // is lon, lat.
        model.getSocialTypeUserList(uid, token, pageNum, pageSize, sex, isFollow, keyword,
                region, type, speciesIds, dateFrom, dateTo, fishGroup,
                fishType, pmsonalType, customType, lon, lat,
                params)
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<List<DynamicDataBean>>() {
                    // As in getSocialTypeTouristList, the view always receives 0 as the count.
                    @Override
                    public void onSuccess(List<DynamicDataBean> t, int count) {
                        ((ISocialContract.SocialListView) view).showSocialListView(t, 0);
                    }

                    @Override
                    public void doOnError(Throwable t, int errorCode, String msg) {
                        super.doOnError(t, errorCode, msg);
                        ((ISocialContract.SocialListView) view).onShowSocialListError();
                    }
                });
    }

    /**
     * The error code is forwarded so the view can react to specific server codes, not just a
     * generic failure. The same holds for unlike, favorite, unfavorite, the delete calls, spot
     * detail and blog detail.
     */
    @Override
    public void getSocialPostLike(String mUid, String mToken, String postId, int postType, String followUid) {
        model.getSocialPostLike(mUid, mToken, postId, postType, followUid)
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean, int count) {
                        ((ISocialContract.SocialLikeView) view).showLikeView(aBoolean);
                    }

                    @Override
                    public void doOnError(Throwable t, int errorCode, String msg) {
                        super.doOnError(t, errorCode, msg);
                        ((ISocialContract.SocialLikeView) view).onShowLikeError(errorCode);
                    }
                });
    }

    @Override
    public void getSocialPostUnLike(String mUid, String mToken, String postId, int postType, String followUid) {
        model.getSocialPostUnLike(mUid, mToken, postId, postType, followUid)
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean, int count) {
                        ((ISocialContract.SocialUnLikeView) view).showUnLikeView(aBoolean);
                    }

                    @Override
                    public void doOnError(Throwable t, int errorCode, String msg) {
                        super.doOnError(t, errorCode, msg);
                        ((ISocialContract.SocialUnLikeView) view).onShowUnLikeError(errorCode);
                    }
                });
    }

    /**
     * Favorite and unfavorite use TransparentObserver with the captured context. Like and unlike
     * use BaseObserver and need no context.
     */
    @Override
    public void getSocialPostFavorite(String mUid, String mToken, String postId, int postType, String followUid) {
        model.getSocialPostFavorite(mUid, mToken, postId, postType, followUid)
                .as(bindAutoDispose())
                .subscribe(new TransparentObserver<Boolean>(context) {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ((ISocialContract.SocialFavoriteView) view).showFavoriteView(aBoolean);
                    }

                    @Override
                    public void doOnError(Throwable t, int errorCode, String msg) {
                        super.doOnError(t, errorCode, msg);
                        ((ISocialContract.SocialFavoriteView) view).onShowFavoriteError(errorCode);
                    }
                });
    }

    @Override
    public void getSocialPostUnFavorite(String mUid, String mToken, String postId, int postType) {
        model.getSocialPostUnFavorite(mUid, mToken, postId, postType)
                .as(bindAutoDispose())
                .subscribe(new TransparentObserver<Boolean>(context) {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ((ISocialContract.SocialUnFavoriteView) view).showUnFavoriteView(aBoolean);
                    }

                    @Override
                    public void doOnError(Throwable t, int errorCode, String msg) {
                        super.doOnError(t, errorCode, msg);
                        ((ISocialContract.SocialUnFavoriteView) view).onShowUnFavoriteError(errorCode);
                    }
                });
    }

    /**
     * The four delete calls for catch, spot, blog and life share SocialPostDeleteView. The
     * callback alone does not say which kind of post was deleted. The view has to remember what it
     * asked for.
     */
    @Override
    public void getSocialCatchDelete(String mUid, String mToken, String postId) {
        model.getSocialCatchDelete(mUid, mToken, postId).as(bindAutoDispose()).subscribe(new LoadingObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ((ISocialContract.SocialPostDeleteView) view).showPostDeleteView(aBoolean);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialPostDeleteView) view).onShowPostDeleteError(errorCode);
            }
        });
    }

    @Override
    public void getSocialSpotDelete(String mUid, String mToken, String postId) {
        model.getSocialSpotDelete(mUid, mToken, postId).as(bindAutoDispose()).subscribe(new LoadingObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ((ISocialContract.SocialPostDeleteView) view).showPostDeleteView(aBoolean);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialPostDeleteView) view).onShowPostDeleteError(errorCode);
            }
        });
    }

    @Override
    public void getSocialBlogDelete(String mUid, String mToken, String postId) {
        model.getSocialBlogDelete(mUid, mToken, postId).as(bindAutoDispose()).subscribe(new LoadingObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ((ISocialContract.SocialPostDeleteView) view).showPostDeleteView(aBoolean);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialPostDeleteView) view).onShowPostDeleteError(errorCode);
            }
        });
    }

    @Override
    public void getSocialLifeDelete(String mUid, String mToken, String postId) {
        model.getSocialLifeDelete(mUid, mToken, postId).as(bindAutoDispose()).subscribe(new LoadingObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ((ISocialContract.SocialPostDeleteView) view).showPostDeleteView(aBoolean);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialPostDeleteView) view).onShowPostDeleteError(errorCode);
            }
        });
    }

    /**
     * The report reasons list has no error callback to the view. On failure the view keeps
     * whatever it showed before.
     */
    @Override
    public void getSocialReportList(String uid, String token) {
        model.getSocialReportList(uid, token).as(bindAutoDispose()).subscribe(new BaseObserver<List<ReportBean>>() {
            @Override
            protected void onSuccess(List<ReportBean> reportBeans, int count) {
                ((ISocialContract.SocialReportListView) view).showReportListView(reportBeans);
            }
        });
    }

    /**
     * The second onSuccess argument is ignored. On failure the view is told without a code or
     * message.
     */
    @Override
    public void getSocialDoReport(String uid, String token, String postId, String type, String reason, String pictureId, String toUid) {
        model.getSocialDoReport(uid, token, postId, type, reason, pictureId, toUid).as(bindAutoDispose()).subscribe(new BaseObserver<Boolean>() {

            @Override
            protected void onSuccess(Boolean aBoolean, int code) {
                ((ISocialContract.SocialDoReportView) view).showDoReportView(aBoolean);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialDoReportView) view).onShowDoReportError();
            }
        });
    }

    /**
     * postId is a long here, while getPostLikeList takes it as an int. Only pageNum is sent, with
     * no page size.
     */
    @Override
    public void getPostCommentList(String uid, String token, long postId, String postType, int pageNum) {
        model.getPostCommentList(uid, token, postId, postType, pageNum).as(bindAutoDispose()).subscribe(new BaseObserver<List<CommentBean>>() {
            @Override
            protected void onSuccess(List<CommentBean> list, int count) {
                ((ISocialContract.SocialCommentListView) view).showCommentListView(list);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialCommentListView) view).onShowCommentListError();
            }
        });
    }

    /**
     * lastNum is passed through to the model as given. The second onSuccess argument is ignored.
     */
    @Override
    public void getPostLikeList(String mUid, String mToken, int postId, String postType, int pageNum, int lastNum) {
        model.getPostLikeList(mUid, mToken, postId, postType, pageNum, lastNum).as(bindAutoDispose()).subscribe(new BaseObserver<List<DiscoverPeopleBean>>() {
            @Override
            protected void onSuccess(List<DiscoverPeopleBean> list, int t) {
                ((ISocialContract.SocialLikeListView) view).showLikeListView(list);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialLikeListView) view).onShowLikeListError();
            }
        });
    }

    /**
     * Life and catch detail errors pass both errorCode and msg to the view. Spot detail passes
     * only errorCode, and user info passes neither.
     */
    @Override
    public void getSocialLifeDetail(String mUid, String mToken, String postId) {
        model.getSocialLifeDetail(mUid, mToken, postId).as(bindAutoDispose()).subscribe(new BaseObserver<FishLifeBean>() {
            @Override
            protected void onSuccess(FishLifeBean fishLifeBean, int code) {
                ((ISocialContract.SocialLifeDetailView) view).showLifeDetail(fishLifeBean);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialLifeDetailView) view).onShowLifeDetailError(errorCode, msg);
            }
        });
    }

    /**
     * Uses LoadingObserver with the context captured in the constructor. On failure the view is
     * told without an error code.
     */
    @Override
    public void getSocialCommentDelete(String token, String customerId, String commentId) {
        model.getSocialCommentDelete(token, customerId, commentId).as(bindAutoDispose()).subscribe(new LoadingObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ((ISocialContract.SocialCommentDeleteView) view).showCommentDeleteDetail(aBoolean);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialCommentDeleteView) view).onShowCommentDeleteError();
            }
        });
    }

    @Override
    public void getSocialCatchDetail(String mUid, String mToken, String postId) {
        model.getSocialCatchDetail(mUid, mToken, postId).as(bindAutoDispose()).subscribe(new BaseObserver<FishCatchBean>() {
            @Override
            protected void onSuccess(FishCatchBean fishCatchBean, int code) {
                ((ISocialContract.SocialCatchDetailView) view).showCatchDetail(fishCatchBean);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialCatchDetailView) view).onShowCatchDetailError(errorCode, msg);
            }
        });
    }

    @Override
    public void getSocialSpotDetail(String mUid, String mToken, String postId) {
        model.getSocialSpotDetail(mUid, mToken, postId).as(bindAutoDispose()).subscribe(new BaseObserver<FishSpotBean>() {
            @Override
            protected void onSuccess(FishSpotBean fishCatchBean, int code) {
                ((ISocialContract.SocialSpotDetailView) view).showSpotDetail(fishCatchBean);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialSpotDetailView) view).onShowSpotDetailError(errorCode);
            }
        });
    }

    /**
     * isFromSocial is passed through to the model. It does not change which view callback fires.
     */
    @Override
    public void getSocialUserInfo(String token, String customerId, String userId, boolean isFromSocial) {
        model.getSocialUserInfo(token, customerId, userId, isFromSocial).as(bindAutoDispose()).subscribe(new BaseObserver<UserInfoDetailBean>() {
            @Override
            protected void onSuccess(UserInfoDetailBean userInfoDetailBean, int code) {
                ((ISocialContract.SocialUserInfoView) view).showUserInfo(userInfoDetailBean);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialUserInfoView) view).onShowUserInfoError();
            }
        });
    }

    /**
     * The fans and follow lists share SocialFanFollowView. The view must track which of the two it
     * requested.
     */
    @Override
    public void getFansList(String uid, String token, String followId, int pageNum, int pageSize) {
        model.getFansList(uid, token, followId, pageNum, pageSize).as(bindAutoDispose()).subscribe(new BaseObserver<List<DiscoverPeopleBean>>() {
            @Override
            protected void onSuccess(List<DiscoverPeopleBean> discoverPeopleBeans, int code) {
                ((ISocialContract.SocialFanFollowView) view).showFanFollowInfo(discoverPeopleBeans);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialFanFollowView) view).onShowFanFollowInfoError();
            }
        });
    }

    /**
     * This shares its callbacks with getFansList, so results of the two are indistinguishable to
     * the view.
     */
    @Override
    public void getFollowList(String uid, String token, String followId, int pageNum, int pageSize) {
        model.getFollowList(uid, token, followId, pageNum, pageSize).as(bindAutoDispose()).subscribe(new BaseObserver<List<DiscoverPeopleBean>>() {
            @Override
            protected void onSuccess(List<DiscoverPeopleBean> discoverPeopleBeans, int code) {
                ((ISocialContract.SocialFanFollowView) view).showFanFollowInfo(discoverPeopleBeans);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialFanFollowView) view).onShowFanFollowInfoError();
            }
        });

    }

    @Override
    public void getFavoriteList(String uid, String token, int pageNum, int pageSize, String type) {
        model.getFavoriteList(uid, token, pageNum, pageSize, type).as(bindAutoDispose()).subscribe(new BaseObserver<List<DynamicDataBean>>() {
            // The count is dropped and 0 is sent to the view.
            @Override
            public void onSuccess(List<DynamicDataBean> dynamicDataBeans, int count) {
                ((ISocialContract.SocialListView) view).showSocialListView(dynamicDataBeans, 0);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialListView) view).onShowSocialListError();
            }
        });
    }

    @Override
    public void getSearchList(String uid, String token, String searchStr, String filterType, int pageNum, int pageSize) {
        model.getSearchList(uid, token, searchStr, filterType, pageNum, pageSize).as(bindAutoDispose()).subscribe(new BaseObserver<List<DynamicDataBean>>() {
            // The count is dropped and 0 is sent to the view, as in getFavoriteList.
            @Override
            public void onSuccess(List<DynamicDataBean> dynamicDataBeans, int count) {
                ((ISocialContract.SocialListView) view).showSocialListView(dynamicDataBeans, 0);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialListView) view).onShowSocialListError();
            }
        });
    }

    /**
     * System spots go to SystemSpotView, not to the SpotMapView used by the map list calls.
     */
    @Override
    public void getSystemSpotList(String uid, String token) {
        model.getSystemSpotList(uid, token).as(bindAutoDispose()).subscribe(new BaseObserver<List<FishSpotBean>>() {
            @Override
            protected void onSuccess(List<FishSpotBean> fishSpotBeans, int code) {
                ((ISocialContract.SystemSpotView) view).showSystemSpot(fishSpotBeans);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SystemSpotView) view).onShowSystemSpotError();
            }
        });
    }

    @Override
    public void getFollowPostList(String uid, String token, int pageNum, int pageSize) {
        model.getFollowPostList(uid, token, pageNum, pageSize).as(bindAutoDispose()).subscribe(new BaseObserver<List<DynamicDataBean>>() {
            // The count is dropped and 0 is sent to the view, as in the other favorite and search
            // lists.
            @Override
            public void onSuccess(List<DynamicDataBean> dynamicDataBeans, int count) {
                ((ISocialContract.SocialListView) view).showSocialListView(dynamicDataBeans, 0);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialListView) view).onShowSocialListError();
            }
        });
    }

    @Override
    public void getSaveSpot(String uid, String token, String spotId) {
        model.getSaveSpot(uid, token, spotId).as(bindAutoDispose()).subscribe(new BaseObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean, int code) {
                ((ISocialContract.SocialSaveSpotView) view).showSaveResult(aBoolean);
            }

            // On failure the view gets no callback. Only the base observer's handling runs, so the
            // view must not wait for a save result to clear any pending state.
            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
            }
        });
    }

    @Override
    public void getCancelSpot(String uid, String token, String spotId) {
        model.getCancelSaveSpot(uid, token, spotId).as(bindAutoDispose()).subscribe(new BaseObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean, int code) {
                ((ISocialContract.SocialCancelSaveSpotView) view).showCancelSaveResult(aBoolean);
            }

            // As with getSaveSpot, a failed cancel reaches only the base observer. The view hears
            // nothing.
            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
            }
        });
    }

    /**
     * Unlike every sibling map call, this one takes token before uid. Callers must keep this
     * order. Both are Strings, so swapping them still compiles.
     */
    @Override
    public void getSpotMapList(String token, String mUid, int type, double a, double o, double n, double m) {
        model.getSpotMapList(token, mUid, type, a, o, n, m).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
            @Override
            protected void onSuccess(List<MapSpotBean> mapSpotBeans, int code) {
                ((ISocialContract.SpotMapView) view).showSpotMapList(mapSpotBeans);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SpotMapView) view).getSpotMapListError();
            }
        });
    }

    /**
     * All map list calls report to the same SpotMapView callbacks, so the view cannot tell which
     * query a result or error belongs to. Results arrive in completion order, not request order.
     */
    @Override
    public void getMapAllSpotList(String uid, String token, int type, double a, double o, double n, double m) {
        model.getMapAllSpotList(uid, token, type, a, o, n, m).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
            @Override
            protected void onSuccess(List<MapSpotBean> mapSpotBeans, int code) {
                ((ISocialContract.SpotMapView) view).showSpotMapList(mapSpotBeans);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SpotMapView) view).getSpotMapListError();
            }
        });
    }

    @Override
    public void getMapMyPrivateSpotList(String uid, String token, int type, double a, double o, double n, double m) {
        model.getMapMyPrivateSpotList(uid, token, type, a, o, n, m).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
            @Override
            protected void onSuccess(List<MapSpotBean> mapSpotBeans, int code) {
                ((ISocialContract.SpotMapView) view).showSpotMapList(mapSpotBeans);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SpotMapView) view).getSpotMapListError();
            }
        });
    }

    @Override
    public void getMapMyOpenSpotList(String uid, String token, int type, double a, double o, double n, double m) {
        model.getMapMyOpenSpotList(uid, token, type, a, o, n, m).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
            @Override
            protected void onSuccess(List<MapSpotBean> mapSpotBeans, int code) {
                ((ISocialContract.SpotMapView) view).showSpotMapList(mapSpotBeans);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SpotMapView) view).getSpotMapListError();
            }
        });
    }

    @Override
    public void getMapMySaveSpotList(String uid, String token, int type, double a, double o, double n, double m) {
        model.getMapMySaveSpotList(uid, token, type, a, o, n, m).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
            @Override
            protected void onSuccess(List<MapSpotBean> mapSpotBeans, int code) {
                ((ISocialContract.SpotMapView) view).showSpotMapList(mapSpotBeans);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SpotMapView) view).getSpotMapListError();
            }
        });
    }

    @Override
    public void getMapMyFriendPrivateSpotList(String uid, String token, int type, double a, double o, double n, double m) {
        model.getMapMyFriendPrivateSpotList(uid, token, type, a, o, n, m).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
            @Override
            protected void onSuccess(List<MapSpotBean> mapSpotBeans, int code) {
                ((ISocialContract.SpotMapView) view).showSpotMapList(mapSpotBeans);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SpotMapView) view).getSpotMapListError();
            }
        });
    }

    @Override
    public void getMapOtherSpotList(String uid, String token, int type, double a, double o, double n, double m) {
        model.getMapOtherSpotList(uid, token, type, a, o, n, m).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
            @Override
            protected void onSuccess(List<MapSpotBean> mapSpotBeans, int code) {
                ((ISocialContract.SpotMapView) view).showSpotMapList(mapSpotBeans);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SpotMapView) view).getSpotMapListError();
            }
        });
    }

    /**
     * This call also takes lat before lon, the reverse of the lon, lat order in
     * getSocialTypeUserList. a, o, n and m are passed through in the same order as the other map
     * calls.
     */
    @Override
    public void getNewMapSpotList(String uid, String token, int type, int level, double a, double o, double n, double m, double lat, double lon) {
        model.getNewMapSpotList(uid, token, type, level, a, o, n, m, lat, lon).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
            @Override
            protected void onSuccess(List<MapSpotBean> mapSpotBeans, int code) {
                ((ISocialContract.SpotMapView) view).showSpotMapList(mapSpotBeans);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SpotMapView) view).getSpotMapListError();
            }
        });
    }

    /**
     * Unlike the other map calls, this one takes no area bounds, only type and locationUid. It
     * still reports through the same SpotMapView callbacks.
     */
    @Override
    public void getUserSpotList(String uid, String token, int type, String locationUid) {
        model.getUserSpotList(uid, token, type, locationUid).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
            @Override
            protected void onSuccess(List<MapSpotBean> mapSpotBeans, int code) {
                ((ISocialContract.SpotMapView) view).showSpotMapList(mapSpotBeans);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SpotMapView) view).getSpotMapListError();
            }
        });
    }

    /**
     * Shares SocialBlogDetailView with getOfficialBlog. Both success and failure look the same to
     * the view, whichever call made the request.
     */
    @Override
    public void getSocialBlogDetail(String token, String customerId, String experienceId) {
        model.getSocialBlogDetail(token, customerId, experienceId).as(bindAutoDispose()).subscribe(new BaseObserver<FishBlogBean>() {
            @Override
            protected void onSuccess(FishBlogBean fishBlogBean, int code) {
                ((ISocialContract.SocialBlogDetailView) view).showSocialBlogDetail(fishBlogBean);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialBlogDetailView) view).getSocialBlogDetailError(errorCode);
            }
        });
    }

    /**
     * The result is a list of DynamicDataBean.FishCatchesBean, not of whole DynamicDataBean items
     * like the other post lists.
     */
    @Override
    public void getCatchInSpotList(String uid, String token, String speciesId, int pageNum, int pageSize) {
        model.getCatchInSpotList(uid, token, speciesId, pageNum, pageSize).as(bindAutoDispose()).subscribe(new BaseObserver<List<DynamicDataBean.FishCatchesBean>>() {
            @Override
            protected void onSuccess(List<DynamicDataBean.FishCatchesBean> fishCatchesBeans, int code) {
                ((ISocialContract.SocialCatchInSpotView) view).showCatchInSpotDetail(fishCatchesBeans);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialCatchInSpotView) view).getCatchInSpotError();
            }
        });
    }

    /**
     * langType is passed to the model as given. The result goes through the same callbacks as
     * getSocialBlogDetail.
     */
    @Override
    public void getOfficialBlog(String uid, String token, String blogId, String langType) {
        model.getOfficialBlog(uid, token, blogId, langType).as(bindAutoDispose()).subscribe(new BaseObserver<FishBlogBean>() {
            @Override
            protected void onSuccess(FishBlogBean fishBlogBean, int code) {
                ((ISocialContract.SocialBlogDetailView) view).showSocialBlogDetail(fishBlogBean);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialBlogDetailView) view).getSocialBlogDetailError(errorCode);
            }
        });
    }

    /**
     * Uses TransparentObserver with the captured context. The whole drone spot list is handed to
     * the view in one call.
     */
    @Override
    public void getDroneSpotList(String uid, String token) {
        model.getDroneSpotList(uid, token).as(bindAutoDispose()).subscribe(new TransparentObserver<List<DroneSpotInfoBean>>(context) {
            @Override
            public void onSuccess(List<DroneSpotInfoBean> t) {
                ((ISocialContract.SocialDownDroneSpotListView) view).showDownDroneSpotList(t);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialDownDroneSpotListView) view).getDownDroneSpotListError();
            }
        });
    }

    /**
     * lastUuid and fileUrl are sent to the model only. The view receives just the returned String
     * on success, or a bare error signal.
     */
    @Override
    public void refreshDroneSpotList(String uid, String token, String lastUuid, String fileUrl) {
        model.refreshDroneSpotList(uid, token, lastUuid, fileUrl).as(bindAutoDispose()).subscribe(new LoadingObserver<String>(context) {
            @Override
            public void onSuccess(String s) {
                ((ISocialContract.SocialRefreshDroneSpotListView) view).showRefreshDroneSpot(s);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialRefreshDroneSpotListView) view).getRefreshDroneSpotError();
            }
        });
    }

    /**
     * deleteUuid and marker go to the model and are also handed back on success. This lets the
     * view remove the exact marker that was deleted, even with several deletions in flight.
     */
    @Override
    public void deleteDroneSpot(String uid, String token, String deleteUuid, Marker marker) {
        model.deleteDroneSpot(uid, token, deleteUuid, marker).as(bindAutoDispose()).subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, int code) {
                ((ISocialContract.SocialDeleteDroneSpotListView) view).showDeleteDroneSpotResult(s, deleteUuid, marker);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialDeleteDroneSpotListView) view).getDeleteDroneSpotError();
            }
        });
    }

    /**
     * Only uid and token reach the model. spotUUid, fileUrl, spotContainPostNum and postId are
     * captured by the observer and handed back unchanged on success, so the view can continue the
     * action it started once the check returns. On failure they are not passed back, only
     * errorCode and msg.
     */
    @Override
    public void queryFrozen(String uid, String token, String spotUUid, String fileUrl, int spotContainPostNum, String postId) {
        model.queryFrozen(uid, token).as(bindAutoDispose()).subscribe(new LoadingObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ((ISocialContract.SocialqueryFrozenView) view).showqueryFrozenResult(aBoolean, spotUUid, fileUrl, spotContainPostNum, postId);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialqueryFrozenView) view).getqueryFrozenError(errorCode, msg);
            }
        });
    }

    /**
     * The view is cast to ISocialContract.getPlayVideoKey. On failure it gets no code or message.
     */
    @Override
    public void getVideoPlayKey(String uid, String token, String videoId) {
        model.getVideoPlayKey(uid, token, videoId).as(bindAutoDispose()).subscribe(new BaseObserver<PlayKeyBean>() {
            @Override
            protected void onSuccess(PlayKeyBean playKeyBean, int code) {
                ((ISocialContract.getPlayVideoKey) view).showVideoPlayKey(playKeyBean);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.getPlayVideoKey) view).getVideoPlayKeyError();
            }
        });
    }

    /**
     * postType and type are forwarded unchanged. On success the view receives only the Boolean
     * result.
     */
    @Override
    public void shareResult(String uid, String token, String postId, int postType, int type) {
        model.shareResult(uid, token, postId, postType, type).as(bindAutoDispose()).subscribe(new BaseObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean, int code) {
                ((ISocialContract.getShareResultView) view).showShareResult(aBoolean);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.getShareResultView) view).getShareResultError();
            }
        });
    }

    @Override
    public void getActivityCount(String token, String customerId) {
        model.getActivityCount(token, customerId).as(bindAutoDispose()).subscribe(new BaseObserver<Integer>() {
            @Override
            protected void onSuccess(Integer integer, int code) {
                ((ISocialContract.getActivityCountView) view).showActivityCount(integer);
            }

            // The view is never told of a failure here, and no count is shown, so it keeps
            // whatever value it last displayed.
            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
            }
        });
    }
}
