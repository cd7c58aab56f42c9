/*
 * Passes each screen request to a SocialModel and sends the asynchronous reply back to the screen
 * that asked. Each request method follows one pattern. It calls the matching model method, binds
 * the returned stream to the view's lifecycle through bindAutoDispose, and subscribes an observer
 * whose success and error hooks cast the shared view field to one ISocialContract sub-interface
 * and call it. The constructor sets the view, the model and a Context taken from the view once,
 * and every request shares them. A view must implement each sub-interface whose requests it
 * triggers, because the cast only happens when a reply arrives.
 */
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
 * Keeps no per-request state. Each anonymous observer captures the arguments it needs in its
 * closure, and nothing in this class orders, queues or cancels one request because of another.
 * Requests issued close together each get their own subscription and callback.
 */
public class SocialPresenter implements ISocialContract.Presenter {
    /**
     * Created in the constructor and never reassigned. Every request method calls into it, so all
     * network work goes through this single instance.
     */
    private ISocialContract.Model model;
    /**
     * The same object is the lifecycle source in bindAutoDispose and the target of every callback
     * cast. It must implement IBaseView plus whichever ISocialContract view interfaces its
     * requests report to, or the cast throws ClassCastException when the reply arrives.
     */
    private IBaseView view;
    /**
     * Set only when the view is an AppCompatActivity or a Fragment, and otherwise left null. It is
     * given to the LoadingObserver and TransparentObserver subscriptions, which take a Context in
     * their constructor. BaseObserver subscriptions do not use it.
     */
    private Context context;

    /**
     * For a Fragment, the context is read once at construction. A presenter built before the
     * fragment is attached keeps whatever getContext returned then, which can be null, and does
     * not pick up the context later.
     */
    public SocialPresenter(IBaseView view) {
        this.view = view;
        this.model = new SocialModel();

        // The Activity check runs first. An object that is neither an Activity nor a Fragment
        // leaves context null, and every context-taking observer below then receives null.
        if (view instanceof AppCompatActivity) {
            this.context = (AppCompatActivity) view;
        } else if (view instanceof Fragment) {
            this.context = ((Fragment) view).getContext();
        }
    }

    /**
     * Generic so the same helper fits every stream type used below. The converter ties each
     * subscription to the view's Lifecycle. AutoDispose disposes it at the matching end event, for
     * example on stop for a subscription made while started, and after that the request's
     * callbacks no longer reach the view.
     */
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // A new scope provider is built from the view's current Lifecycle on every call. Nothing
        // is cached, so each request is scoped to the lifecycle state at the moment it subscribes.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycle()));
    }

    /**
     * Loads the user's own spot list. BaseObserver's second onSuccess argument, the count, is not
     * passed on, so MySpotView gets only the list, or a bare error signal once the base observer
     * has handled a failure.
     */
    @Override
    public void getMySpotList(String token, String customerId) {
        // as(bindAutoDispose()) sits before subscribe so the subscription is owned by the view's
        // lifecycle. Subscribing directly would let these callbacks run after the lifecycle has
        // ended.
        model.getMySpotList(token, customerId).as(bindAutoDispose()).subscribe(new BaseObserver<List<MySpotBean>>() {
            @Override
            protected void onSuccess(List<MySpotBean> mySpotBeans, int count) {
                ((ISocialContract.MySpotView) view).showMySpotList(mySpotBeans);
            }

            // super.doOnError runs first, so the base observer's own error handling finishes
            // before the view is told. Removing that call would leave the view callback as the
            // only reaction to the failure.
            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.MySpotView) view).showMySpotError();
            }
        });
    }

    /**
     * Searches posts by one publisher, paged by rows and page. Unlike the type lists and favorites
     * below, the server's count reaches SocialListView unchanged as the second argument.
     */
    @Override
    public void getSearchUserPost(String token, String customerId, String searchKey, String publisherId, int rows, int page) {
        // searchKey, publisherId, rows and page are forwarded untouched. The presenter does no
        // range or null checks, so zero, negative or empty values reach the model exactly as
        // given.
        model.getSearchUserPost(token, customerId, searchKey, publisherId, rows, page).as(bindAutoDispose()).subscribe(new BaseObserver<List<DynamicDataBean>>() {
            @Override
            protected void onSuccess(List<DynamicDataBean> mySpotBeans, int count) {
                ((ISocialContract.SocialListView) view).showSocialListView(mySpotBeans, count);
            }

            // Failure reports through onShowSocialListError with no code or message. A view cannot
            // tell a network error from a server rejection through this callback.
            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialListView) view).onShowSocialListError();
            }
        });
    }

    /**
     * Runs one combined search for keyword and gives the single SearchAllBean to SearchAllView.
     * Unlike getSearchAllPost, there are no paging arguments.
     */
    @Override
    public void getSearchAll(String token, String customerId, String keyword) {
        model.getSearchAll(token, customerId, keyword)
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<SearchAllBean>() {
                    @Override
                    protected void onSuccess(SearchAllBean t, int count) {
                        ((ISocialContract.SearchAllView) view).showSearchAllView(t);
                    }


                    // The error callback carries nothing, so the view cannot tell an empty search
                    // from a failed one through it.
                    @Override
                    public void doOnError(Throwable t, int errorCode, String msg) {
                        super.doOnError(t, errorCode, msg);
                        ((ISocialContract.SearchAllView) view).onSearchAllError();
                    }
                });
    }

    /**
     * Paged keyword search that returns posts. Results and failures share the SocialListView pair
     * with the feed requests, so a screen that runs both kinds of query must track for itself
     * which one it last issued.
     */
    @Override
    public void getSearchAllPost(String token, String customerId, String keyword, int rows, int page) {
        model.getSearchAllPost(token, customerId, keyword, rows, page)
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
     * Lists posts for a topic id passed as a long, paged by rows and page. It reports through the
     * same SocialListView pair as the other post lists, with the server count passed through.
     */
    @Override
    public void getSearchTopicPost(String token, String customerId, long topic_id, int rows, int page) {
        model.getSearchTopicPost(token, customerId, topic_id, rows, page)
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
     * Changes the species recorded on a catch. It uses a LoadingObserver built from context, whose
     * onSuccess takes only the value, and overrides no error hook. On failure ChangeFishSpecies
     * gets no callback and only the observer's default handling runs.
     */
    @Override
    public void getChangeFishSpecies(String token, String customerId, String catchId, String fishId) {
        // The presenter's context goes into the observer here. For a view that is neither Activity
        // nor Fragment, that value is null.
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
     * Fetches a list of strings for the hot-search view. There is no doOnError override, so a
     * failure produces no SearchHotView callback at all.
     */
    @Override
    public void getSearchHotList(String token, String customerId) {
        model.getSearchHotList(token, customerId).as(bindAutoDispose()).subscribe(new BaseObserver<List<String>>() {
            @Override
            protected void onSuccess(List<String> strings, int count) {
                ((ISocialContract.SearchHotView) view).showHotList(strings);
            }
        });
    }

    /**
     * text is handed back with the results so the view can match them to the query that
     * produced them. Responses may arrive out of order when the user types quickly.
     */
    @Override
    public void getSearchSpotList(String token, String customerId, String text) {
        // text is captured by the anonymous observer and read when the reply arrives. Java
        // requires it to be effectively final, so it is exactly the value given to this call. With
        // no error hook, a failed query produces no showTextList call.
        model.getSearchSpotList(token, customerId, text).as(bindAutoDispose()).subscribe(new BaseObserver<List<String>>() {
            @Override
            protected void onSuccess(List<String> strings, int count) {
                ((ISocialContract.SearchTextView) view).showTextList(strings, text);
            }
        });
    }

    /**
     * Echoes text back the same way as getSearchSpotList, but also sends rows and an int itemType
     * to the model. Both requests end in SearchTextView.showTextList, and the callback carries no
     * marker of which request produced the list.
     */
    @Override
    public void getSearchTextList(String token, String customerId, int rows, int itemType, String text) {
        model.getSearchTextList(token, customerId, rows, itemType, text).as(bindAutoDispose()).subscribe(new BaseObserver<List<String>>() {
            @Override
            protected void onSuccess(List<String> strings, int count) {
                ((ISocialContract.SearchTextView) view).showTextList(strings, text);
            }
        });
    }

    /**
     * Paged list of event posts, reported with the server count through SocialListView, or a bare
     * error signal on failure.
     */
    @Override
    public void getSocialAllEventList(String token, String customerId, int rows, int page) {
        model.getSocialAllEventList(token, customerId, rows, page).as(bindAutoDispose()).subscribe(new BaseObserver<List<DynamicDataBean>>() {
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
     * Passes a long list of positional filters to the model. Many neighbouring parameters are
     * Strings, so callers must keep the exact order. Swapping fishId and activityId, for instance,
     * still compiles but sends each value as the other filter.
     */
    @Override
    public void getSocialAllTouristList(boolean isRecent, String token, String customerId, int rows, int page,
                                        boolean isHot, String publisherId, String fishId, String activityId, String cityId, String methodId,
                                        String rigId, String baitId, String rodId, String droneId, String lureId, int index, String backpackEquipId,
                                        Map<String, Object> params) {
        // All filter arguments, including params, are passed through unchanged.
        model.getSocialAllTouristList(isRecent, token, customerId, rows, page, isHot, publisherId, fishId, activityId, cityId, methodId, rigId, baitId, rodId,
                droneId, lureId, index, backpackEquipId, params)
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<List<DynamicDataBean>>() {
                    // The server count is passed on here, unlike getSocialTypeTouristList, which
                    // always hands the view 0.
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

    /**
     * Same signature, argument order and reporting as getSocialAllTouristList, and only the model
     * method differs. Its onSuccess is declared public rather than protected, which Java allows as
     * a widening override and which does not change what it does.
     */
    @Override
    public void getSocialAllUserList(boolean isRecent, String token, String customerId, int rows, int page,
                                     boolean isHot, String publisherId, String fishId, String activityId, String cityId, String methodId,
                                     String rigId, String baitId, String rodId, String droneId, String lureId, int index, String backpackEquipId,
                                     Map<String, Object> params) {
        // index and backpackEquipId come after lureId, and params comes last. The order here must
        // match the model method exactly, because the compiler only checks types.
        model.getSocialAllUserList(isRecent, token, customerId, rows, page, isHot, publisherId, fishId, activityId, cityId, methodId, rigId, baitId, rodId,
                droneId, lureId, index, backpackEquipId, params)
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

    /**
     * Paged list filtered by an int type, with pageSize in the rows position. No needPrior flag or
     * coordinates are sent here.
     */
    @Override
    public void getSocialTypeTouristList(String token, String customerId, int type, int pageSize, int page, String publisherId, String fishId,
                                         String activityId, String cityId, String methodId, String rigId, String baitId, String rodId,
                                         String droneId, String lureId, Map<String, Object> params) {
        // No needPrior flag is sent, unlike getSocialTypeUserList.
        model.getSocialTypeTouristList(token, customerId, type, pageSize, page, publisherId, fishId,
                activityId, cityId, methodId, rigId, baitId, rodId,
                droneId, lureId, params)
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<List<DynamicDataBean>>() {
                    // count is received but not forwarded, and the literal 0 replaces it. A view
                    // that works out remaining pages from count sees 0 here, so a server total of
                    // 57 still arrives as 0.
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
     * Adds needPrior and a position to the type query. lon and lat are boxed Double, and the
     * presenter never unboxes them, so null passes straight through to the model unchanged.
     */
    @Override
    public void getSocialTypeUserList(String token, String customerId, int type, int pageSize, int page, boolean needPrior, String publisherId,
                                      String fishId, String activityId, String cityId, String methodId, String rigId, String baitId,
                                      String rodId, String droneId, String lureId, Double lon, Double lat,
                                      Map<String, Object> params) {
        // lon comes before lat in this call. Both are Double, so reversing them would compile
        // silently and send swapped coordinates.
        model.getSocialTypeUserList(token, customerId, type, pageSize, page, needPrior, publisherId,
                fishId, activityId, cityId, methodId, rigId, baitId,
                rodId, droneId, lureId, lon, lat,
                params)
                .as(bindAutoDispose())
                .subscribe(new BaseObserver<List<DynamicDataBean>>() {
                    // As in the tourist variant, count is replaced by 0 before it reaches the
                    // view.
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
     * Sends a like for itemId with an int type and postId. On failure SocialLikeView receives the
     * errorCode, so it can react to specific server codes, while msg goes only to the base
     * observer.
     */
    @Override
    public void getSocialPostLike(String token, String customerId, String itemId, int type, String postId) {
        model.getSocialPostLike(token, customerId, itemId, type, postId)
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

    /**
     * Mirror of getSocialPostLike for removing a like. It has the same arguments and reports
     * through its own SocialUnLikeView, including errorCode on failure.
     */
    @Override
    public void getSocialPostUnLike(String token, String customerId, String itemId, int type, String postId) {
        model.getSocialPostUnLike(token, customerId, itemId, type, postId)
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
     * Adds an item to the favorites group favoritesId. TransparentObserver takes the presenter's
     * context, and its onSuccess has a single argument. The errorCode still reaches
     * SocialFavoriteView after the base handling.
     */
    @Override
    public void getSocialPostFavorite(String token, String customerId, String itemId, int type, String favoritesId) {
        model.getSocialPostFavorite(token, customerId, itemId, type, favoritesId)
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

    /**
     * Mirror of getSocialPostFavorite without a favoritesId. The model receives only the item id
     * and its type.
     */
    @Override
    public void getSocialPostUnFavorite(String token, String customerId, String itemId, int type) {
        model.getSocialPostUnFavorite(token, customerId, itemId, type)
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
     * Deletes a catch post. This request and the spot, blog and life deletes below all report to
     * the same SocialPostDeleteView pair. A screen that issues more than one delete cannot tell
     * from the callback which one finished.
     */
    @Override
    public void getSocialCatchDelete(String token, String customerId, String catchesId) {
        model.getSocialCatchDelete(token, customerId, catchesId).as(bindAutoDispose()).subscribe(new LoadingObserver<Boolean>(context) {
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
     * Deletes a fishing spot by fishingSpotId, with the same LoadingObserver and shared delete
     * callbacks as the catch delete.
     */
    @Override
    public void getSocialSpotDelete(String token, String customerId, String fishingSpotId) {
        model.getSocialSpotDelete(token, customerId, fishingSpotId).as(bindAutoDispose()).subscribe(new LoadingObserver<Boolean>(context) {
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
     * Deletes a blog post by experienceId. The result and errorCode go through the shared
     * SocialPostDeleteView pair.
     */
    @Override
    public void getSocialBlogDelete(String token, String customerId, String experienceId) {
        model.getSocialBlogDelete(token, customerId, experienceId).as(bindAutoDispose()).subscribe(new LoadingObserver<Boolean>(context) {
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
     * Deletes a life post by otherItemId. It is the last of the four deletes that share one
     * success and one error callback.
     */
    @Override
    public void getSocialLifeDelete(String token, String customerId, String otherItemId) {
        model.getSocialLifeDelete(token, customerId, otherItemId).as(bindAutoDispose()).subscribe(new LoadingObserver<Boolean>(context) {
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
     * Loads the ReportBean list. There is no error hook, so a failure produces no
     * SocialReportListView callback.
     */
    @Override
    public void getSocialReportList(String token, String customerId) {
        model.getSocialReportList(token, customerId).as(bindAutoDispose()).subscribe(new BaseObserver<List<ReportBean>>() {
            @Override
            protected void onSuccess(List<ReportBean> reportBeans, int count) {
                ((ISocialContract.SocialReportListView) view).showReportListView(reportBeans);
            }
        });
    }

    /**
     * Submits a report. type is a String here, while like and favorite take an int type. reasonId
     * and content go to the model as given, with no check for null or empty values.
     */
    @Override
    public void getSocialDoReport(String token, String customerId, String itemId, String type, String postId, String reasonId, String content) {
        model.getSocialDoReport(token, customerId, itemId, type, postId, reasonId, content).as(bindAutoDispose()).subscribe(new BaseObserver<Boolean>() {

            @Override
            protected void onSuccess(Boolean aBoolean, int code) {
                ((ISocialContract.SocialDoReportView) view).showDoReportView(aBoolean);
            }

            // The view gets only a bare error signal. The errorCode and msg stay with the base
            // observer.
            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialDoReportView) view).onShowDoReportError();
            }
        });
    }

    /**
     * Only rows is sent, with no page.
     */
    @Override
    public void getPostCommentList(String token, String customerId, long timeStamp, String itemId, int rows) {
        // timeStamp is forwarded as a long together with itemId and rows. The count from onSuccess
        // is dropped, and only the list reaches SocialCommentListView.
        model.getPostCommentList(token, customerId, timeStamp, itemId, rows).as(bindAutoDispose()).subscribe(new BaseObserver<List<CommentBean>>() {
            @Override
            protected void onSuccess(List<CommentBean> list, int count) {
                ((ISocialContract.SocialCommentListView) view).showCommentListView(list);
            }

            // Failure gives the comment list view a bare signal, with no code or message passed
            // on.
            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SocialCommentListView) view).onShowCommentListError();
            }
        });
    }

    /**
     * page is passed through to the model as given. The second onSuccess argument is ignored.
     */
    @Override
    public void getPostLikeList(String token, String customerId, int type, String itemId, int rows, int page) {
        // Results go to SocialLikeListView, which is a different interface from the SocialLikeView
        // used by getSocialPostLike. A screen that both likes a post and lists likers must
        // implement both.
        model.getPostLikeList(token, customerId, type, itemId, rows, page).as(bindAutoDispose()).subscribe(new BaseObserver<List<DiscoverPeopleBean>>() {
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
     * Loads one life post. On failure both errorCode and msg reach the view, while most requests
     * here pass neither or only the code.
     */
    @Override
    public void getSocialLifeDetail(String token, String customerId, String otherItemId) {
        model.getSocialLifeDetail(token, customerId, otherItemId).as(bindAutoDispose()).subscribe(new BaseObserver<FishLifeBean>() {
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
     * Deletes a comment through a LoadingObserver. Unlike the post deletes, its error callback
     * gets no errorCode.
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

    /**
     * Loads one catch. As with the life detail, a failure hands the view both errorCode and msg
     * after the base observer's handling.
     */
    @Override
    public void getSocialCatchDetail(String token, String customerId, String catchesId) {
        model.getSocialCatchDetail(token, customerId, catchesId).as(bindAutoDispose()).subscribe(new BaseObserver<FishCatchBean>() {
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

    /**
     * Loads one spot. A failure passes only errorCode to SocialSpotDetailView, and msg is not
     * forwarded.
     */
    @Override
    public void getSocialSpotDetail(String token, String customerId, String spotId) {
        model.getSocialSpotDetail(token, customerId, spotId).as(bindAutoDispose()).subscribe(new BaseObserver<FishSpotBean>() {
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
     * isPersonal is passed through to the model. It does not change which view callback fires.
     */
    @Override
    public void getSocialUserInfo(String token, String customerId, String userId, boolean isPersonal) {
        // The error callback carries no code or message, so the view cannot tell a missing user
        // from a network failure through it.
        model.getSocialUserInfo(token, customerId, userId, isPersonal).as(bindAutoDispose()).subscribe(new BaseObserver<UserInfoDetailBean>() {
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
     * Fans and follows share SocialFanFollowView. Each request sends otherUserId with rows and
     * page, and the server count is dropped before the list reaches the view.
     */
    @Override
    public void getFansList(String token, String customerId, String otherUserId, int rows, int page) {
        model.getFansList(token, customerId, otherUserId, rows, page).as(bindAutoDispose()).subscribe(new BaseObserver<List<DiscoverPeopleBean>>() {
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
     * Same callbacks as getFansList. A screen that loads both lists through one presenter cannot
     * tell from the callback which list arrived.
     */
    @Override
    public void getFollowList(String token, String customerId, String otherUserId, int rows, int page) {
        model.getFollowList(token, customerId, otherUserId, rows, page).as(bindAutoDispose()).subscribe(new BaseObserver<List<DiscoverPeopleBean>>() {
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
     * favoritesId comes last here, after the paging arguments, while in getSocialPostFavorite it
     * follows type. The view always receives 0 as count.
     */
    @Override
    public void getFavoriteList(String token, String customerId, int rows, int page, String favoritesId) {
        model.getFavoriteList(token, customerId, rows, page, favoritesId).as(bindAutoDispose()).subscribe(new BaseObserver<List<DynamicDataBean>>() {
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
     * itemType is a String here, while getSearchTextList takes it as an int. As in the favorites
     * list, count reaches the view as 0.
     */
    @Override
    public void getSearchList(String token, String customerId, String text, String itemType, int rows, int page) {
        model.getSearchList(token, customerId, text, itemType, rows, page).as(bindAutoDispose()).subscribe(new BaseObserver<List<DynamicDataBean>>() {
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
     * Loads a list of FishSpotBean for SystemSpotView. The count is dropped, and failure gives a
     * bare error signal.
     */
    @Override
    public void getSystemSpotList(String token, String customerId) {
        model.getSystemSpotList(token, customerId).as(bindAutoDispose()).subscribe(new BaseObserver<List<FishSpotBean>>() {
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

    /**
     * Paged posts from followed users. The count reaching SocialListView is always 0, whatever the
     * server sent.
     */
    @Override
    public void getFollowPostList(String token, String customerId, int rows, int page) {
        model.getFollowPostList(token, customerId, rows, page).as(bindAutoDispose()).subscribe(new BaseObserver<List<DynamicDataBean>>() {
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
     * doOnError only calls super, so a failed save produces no SocialSaveSpotView callback. The
     * view hears back only through showSaveResult on success.
     */
    @Override
    public void getSaveSpot(String token, String customerId, String spotId) {
        model.getSaveSpot(token, customerId, spotId).as(bindAutoDispose()).subscribe(new BaseObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean, int code) {
                ((ISocialContract.SocialSaveSpotView) view).showSaveResult(aBoolean);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
            }
        });
    }

    /**
     * Calls the model's getCancelSaveSpot. The presenter and model method names differ, so a
     * search for one name will not find the other. Like the save, a failure produces no view
     * callback.
     */
    @Override
    public void getCancelSpot(String token, String customerId, String spotId) {
        model.getCancelSaveSpot(token, customerId, spotId).as(bindAutoDispose()).subscribe(new BaseObserver<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean, int code) {
                ((ISocialContract.SocialCancelSaveSpotView) view).showCancelSaveResult(aBoolean);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
            }
        });
    }

    /**
     * Like every sibling map call, this one takes token before customerId. Callers must keep this
     * order. Both are Strings, so swapping them still compiles.
     */
    @Override
    public void getSpotMapList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        // All map list requests, including getUserSpotList, end in the same showSpotMapList and
        // getSpotMapListError. A view that fires two of them gets both replies and cannot tell
        // which request a list came from.
        model.getSpotMapList(token, customerId, zoom, topLongitue, topLatitue, bottomLongitue, bottomLatitue).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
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
     * Same area arguments and callbacks as getSpotMapList. Only the model method, and so the set
     * of spots returned, differs.
     */
    @Override
    public void getMapAllSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        model.getMapAllSpotList(token, customerId, zoom, topLongitue, topLatitue, bottomLongitue, bottomLatitue).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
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
     * Private-spot variant of the map query. It takes the same zoom and four bounds and reports
     * through SpotMapView.
     */
    @Override
    public void getMapMyPrivateSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        model.getMapMyPrivateSpotList(token, customerId, zoom, topLongitue, topLatitue, bottomLongitue, bottomLatitue).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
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
     * Open-spot variant of the map query, with the same arguments and shared SpotMapView
     * callbacks.
     */
    @Override
    public void getMapMyOpenSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        model.getMapMyOpenSpotList(token, customerId, zoom, topLongitue, topLatitue, bottomLongitue, bottomLatitue).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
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
     * Saved-spot variant of the map query. A failure still calls getSpotMapListError with no
     * detail.
     */
    @Override
    public void getMapMySaveSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        model.getMapMySaveSpotList(token, customerId, zoom, topLongitue, topLatitue, bottomLongitue, bottomLatitue).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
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
     * Friends' private-spot variant, reporting through the same SpotMapView pair as every other
     * map request.
     */
    @Override
    public void getMapMyFriendPrivateSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        model.getMapMyFriendPrivateSpotList(token, customerId, zoom, topLongitue, topLatitue, bottomLongitue, bottomLatitue).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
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
     * Map query for other spots, with the same zoom and bounds, forwarded unchanged.
     */
    @Override
    public void getMapOtherSpotList(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        model.getMapOtherSpotList(token, customerId, zoom, topLongitue, topLatitue, bottomLongitue, bottomLatitue).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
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
     * topLongitue, topLatitue, bottomLongitue and bottomLatitue are passed through in the same
     * order as the other map calls.
     */
    @Override
    public void getNewMapSpotList(String token, String customerId, int zoom, int type, double centerLatitue, double centerLongitue, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        // The center point is given latitude first, while the bounds are given longitude first.
        // Both orders go to the model unchanged, so callers must respect each order separately.
        model.getNewMapSpotList(token, customerId, zoom, type, centerLatitue, centerLongitue, topLongitue, topLatitue, bottomLongitue, bottomLatitue).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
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
     * Unlike the other map calls, this one takes no area bounds, only zoom and text. It
     * still reports through the same SpotMapView callbacks.
     */
    @Override
    public void getUserSpotList(String token, String customerId, int zoom, String text) {
        model.getUserSpotList(token, customerId, zoom, text).as(bindAutoDispose()).subscribe(new BaseObserver<List<MapSpotBean>>() {
            @Override
            protected void onSuccess(List<MapSpotBean> mapSpotBeans, int code) {
                ((ISocialContract.SpotMapView) view).showSpotMapList(mapSpotBeans);
            }

            // Failure reaches the same getSpotMapListError used by the bounded map queries, with
            // no code or message.
            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
                ((ISocialContract.SpotMapView) view).getSpotMapListError();
            }
        });
    }

    /**
     * Loads one blog post. On failure only errorCode reaches getSocialBlogDetailError.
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
     * The result type is the nested DynamicDataBean.FishCatchesBean, not the FishCatchBean used by
     * getSocialCatchDetail. Paging uses rows and page, and the count is dropped.
     */
    @Override
    public void getCatchInSpotList(String token, String customerId, String spotId, int rows, int page) {
        model.getCatchInSpotList(token, customerId, spotId, rows, page).as(bindAutoDispose()).subscribe(new BaseObserver<List<DynamicDataBean.FishCatchesBean>>() {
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
     * experienceId is passed to the model as given. The result goes through the same callbacks as
     * getSocialBlogDetail.
     */
    @Override
    public void getOfficialBlog(String token, String customerId, String callback, String experienceId) {
        // callback is a String argument forwarded to the model ahead of experienceId. The
        // presenter never reads it.
        model.getOfficialBlog(token, customerId, callback, experienceId).as(bindAutoDispose()).subscribe(new BaseObserver<FishBlogBean>() {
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
     * Uses TransparentObserver with the presenter's context, so onSuccess takes one argument. The
     * drone spot list and a bare error signal go to SocialDownDroneSpotListView.
     */
    @Override
    public void getDroneSpotList(String token, String customerId) {
        model.getDroneSpotList(token, customerId).as(bindAutoDispose()).subscribe(new TransparentObserver<List<DroneSpotInfoBean>>(context) {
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
     * insertDataJson and deleteUUid are sent to the model only. The view receives just the returned
     * String on success, or a bare error signal.
     */
    @Override
    public void refreshDroneSpotList(String token, String customerId, String insertDataJson, String deleteUUid) {
        // Runs through a LoadingObserver built from context. A failure calls
        // getRefreshDroneSpotError only after the base handling.
        model.refreshDroneSpotList(token, customerId, insertDataJson, deleteUUid).as(bindAutoDispose()).subscribe(new LoadingObserver<String>(context) {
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
     * marker goes to the model and, together with deleteUuid, back to the view on success, so the
     * view knows which map marker and id the result belongs to. On error neither is passed back.
     */
    @Override
    public void deleteDroneSpot(String token, String customerId, String deleteUuid, Marker marker) {
        model.deleteDroneSpot(token, customerId, deleteUuid, marker).as(bindAutoDispose()).subscribe(new BaseObserver<String>() {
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
     * Only token and customerId reach the model. spotUUid, fileUrl, spotContainPostNum and postId
     * are captured by the observer and handed back unchanged on success, so the view can continue
     * the action it started once the check returns. On failure they are not passed back, only
     * errorCode and msg.
     */
    @Override
    public void queryFrozen(String token, String customerId, String spotUUid, String fileUrl, int spotContainPostNum, String postId) {
        // The extra arguments are not sent to the model, so the server answer depends only on
        // token and customerId. The LoadingObserver gets the presenter's context.
        model.queryFrozen(token, customerId).as(bindAutoDispose()).subscribe(new LoadingObserver<Boolean>(context) {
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

    @Override
    public void getVideoPlayKey(String token, String customerId, String videoId) {
        // Fetches a PlayKeyBean for videoId. A failure gives getPlayVideoKey a bare error signal
        // after the base handling.
        model.getVideoPlayKey(token, customerId, videoId).as(bindAutoDispose()).subscribe(new BaseObserver<PlayKeyBean>() {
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
     * thirdType and type are forwarded unchanged. On success the view receives only the Boolean
     * result.
     */
    @Override
    public void shareResult(String token, String customerId, String itemId, int thirdType, int type) {
        // itemId is forwarded along with the two int types. A failure gives getShareResultView a
        // bare signal, with errorCode and msg left to the base observer.
        model.shareResult(token, customerId, itemId, thirdType, type).as(bindAutoDispose()).subscribe(new BaseObserver<Boolean>() {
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
        // Requests an Integer count. doOnError only calls super, so a failure gives
        // getActivityCountView no callback, and the count is shown only on success.
        model.getActivityCount(token, customerId).as(bindAutoDispose()).subscribe(new BaseObserver<Integer>() {
            @Override
            protected void onSuccess(Integer integer, int code) {
                ((ISocialContract.getActivityCountView) view).showActivityCount(integer);
            }

            @Override
            public void doOnError(Throwable t, int errorCode, String msg) {
                super.doOnError(t, errorCode, msg);
            }
        });
    }
}
