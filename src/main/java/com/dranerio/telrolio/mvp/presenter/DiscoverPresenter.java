/*
 * Presenter that turns each Discover request from a screen into a call on DiscoverModel and sends
 * the reply back to that same screen. Each public method follows one path: it passes its arguments
 * unchanged and in the same order to a model method, subscribes an observer, and in the observer's
 * callbacks casts the stored IBaseView to the narrow IDiscoverContract view that the request
 * serves before calling its show or error method. The model, view and context fields are set once
 * in the constructor and shared by every request. A screen must implement each view sub-interface
 * whose requests it makes, because the cast only runs when a reply is delivered. Most methods use
 * BaseObserver; the favorite-group edits use LoadingObserver and the two focus calls use
 * TransparentObserver.
 */
package com.dranerio.telrolio.mvp.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normerex.rxjavahelper.base.BaseObserver;
import com.normerex.rxjavahelper.base.LoadingObserver;
import com.normerex.rxjavahelper.base.TransparentObserver;
import com.dranerio.telrolio.bean.AboutAppBean;
import com.dranerio.telrolio.bean.ActivityCommentBean;
import com.dranerio.telrolio.bean.ActivityDetailBean;
import com.dranerio.telrolio.bean.BaitDetailBean;
import com.dranerio.telrolio.bean.BlogTypeBean;
import com.dranerio.telrolio.bean.CityDetailBean;
import com.dranerio.telrolio.bean.DiscoverActivityBean;
import com.dranerio.telrolio.bean.DiscoverBaitBean;
import com.dranerio.telrolio.bean.DiscoverCityBean;
import com.dranerio.telrolio.bean.DiscoverExperienceBean;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.DiscoverKnotBean;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.DiscoverRankingCatchBean;
import com.dranerio.telrolio.bean.DiscoverRankingSpotBean;
import com.dranerio.telrolio.bean.DiscoverRigBean;
import com.dranerio.telrolio.bean.DiscoverTechniqueBean;
import com.dranerio.telrolio.bean.FavoriteBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishDescriptionBean;
import com.dranerio.telrolio.bean.FishDetailBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.bean.LuckyDrawBean;
import com.dranerio.telrolio.bean.LuckyDrawPrizeBean;
import com.dranerio.telrolio.bean.LuckyDrawRecordBean;
import com.dranerio.telrolio.bean.LuckyPrizeBean;
import com.dranerio.telrolio.bean.MapSpotBean;
import com.dranerio.telrolio.bean.NoflyZoneBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.PresetDroneBean;
import com.dranerio.telrolio.bean.RigDetailBean;
import com.dranerio.telrolio.bean.TechniqueDetailBean;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.bean.UpdateApkBean;
import com.dranerio.telrolio.bean.UpdateHardWareBean;
import com.dranerio.telrolio.mvp.base.IBaseView;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.model.DiscoverModel;

import java.util.List;

/**
 * One presenter holds exactly one view, so the replies of all its methods go to that same object,
 * whichever sub-view interface each callback casts it to.
 */
public class DiscoverPresenter implements IDiscoverContract.Presenter {
    /**
     * Created in the constructor as a DiscoverModel and not reassigned anywhere in this class;
     * every request method makes exactly one call on it.
     */
    private IDiscoverContract.Model model;
    /**
     * Stored as the base type and cast inside each callback. A view that lacks the needed
     * sub-interface still compiles and only throws ClassCastException when onSuccess or doOnError
     * fires for that request.
     */
    private IBaseView view;
    /**
     * Only handed to the LoadingObserver and TransparentObserver instances. It stays null when the
     * view is neither an AppCompatActivity nor a Fragment.
     */
    private Context context;

    /**
     * Builds its own DiscoverModel instead of receiving one, then derives the context from the
     * view's runtime type. The context is captured once here and never refreshed.
     */
    public DiscoverPresenter(IBaseView discoverView) {
        this.model = new DiscoverModel();
        this.view = discoverView;
        // An AppCompatActivity is itself a Context, so the view object is stored directly as the
        // context.
        if (discoverView instanceof AppCompatActivity) {
            context = (AppCompatActivity) discoverView;
        } else if (discoverView instanceof Fragment) {
            // A Fragment is not a Context, so its host context is read once here; getContext()
            // returns null for a fragment not yet attached, and a presenter built at that moment
            // keeps a null context for its whole life.
            context = ((Fragment) discoverView).getContext();
        }
    }

    /**
     * Calls the model's getLuckyDrawPrizeList, whose name is spelled differently from this
     * method's; the reply goes to LuckDrawPrizeView.
     */
    @Override
    public void getLuckDrawPrizeList(String token, String customerId) {
        model.getLuckyDrawPrizeList(token, customerId).subscribe(new BaseObserver<List<LuckyDrawPrizeBean>>() {
            // BaseObserver hands over the result together with a code; the code is ignored here
            // and only the list reaches the view.
            @Override
            protected void onSuccess(List<LuckyDrawPrizeBean> result, int code) {
                ((IDiscoverContract.LuckDrawPrizeView) view).showLuckDrawPrizeList(result);
            }

            // Overridden to add a view callback on top of BaseObserver's own error handling.
            @Override
            public void doOnError(Throwable e, int code, String message) {
                // super.doOnError is called first, so the base handling runs before the view is
                // told; the view's error method takes no arguments, so code and message stop here.
                super.doOnError(e, code, message);
                ((IDiscoverContract.LuckDrawPrizeView) view).showLuckDrawPrizeListError();
            }
        });
    }

    /**
     * Same token and customerId request as the prize list, but the model method is
     * getLuckyDrawRecordList and the reply goes to LuckDrawRecordView.
     */
    @Override
    public void getLuckDrawRecordList(String token, String customerId) {
        model.getLuckyDrawRecordList(token, customerId).subscribe(new BaseObserver<List<LuckyDrawRecordBean>>() {
            @Override
            protected void onSuccess(List<LuckyDrawRecordBean> result, int code) {
                ((IDiscoverContract.LuckDrawRecordView) view).showLuckDrawRecordList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // Base handling first, then the view's argument-free error callback.
                super.doOnError(e, code, message);
                ((IDiscoverContract.LuckDrawRecordView) view).showLuckDrawRecordListError();
            }
        });
    }

    /**
     * The only lucky-draw request with an extra int, type, which is forwarded unchanged to the
     * model's getLuckDrawList.
     */
    @Override
    public void getLuckyDrawList(String token, String customerId, int type) {
        model.getLuckDrawList(token, customerId, type).subscribe(new BaseObserver<List<LuckyDrawBean>>() {
            @Override
            protected void onSuccess(List<LuckyDrawBean> result, int code) {
                ((IDiscoverContract.LuckyDrawView) view).showLuckyDrawList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // This error callback receives code and message; putActivityComment is the one
                // other method here that forwards them, while the rest call views with no
                // arguments.
                super.doOnError(e, code, message);
                ((IDiscoverContract.LuckyDrawView) view).showLuckyDrawListError(code, message);
            }
        });
    }

    /**
     * Loads prizes for the customer; the list is handed to PrizeView.showPrizeList as delivered.
     */
    @Override
    public void getPrizeList(String token, String customerId) {
        model.getPrizeList(token, customerId).subscribe(new BaseObserver<List<LuckyPrizeBean>>() {
            @Override
            protected void onSuccess(List<LuckyPrizeBean> result, int code) {
                ((IDiscoverContract.PrizeView) view).showPrizeList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.PrizeView) view).showPrizeListError();
            }
        });
    }

    /**
     * Reads the favorite groups with a plain BaseObserver and no context, unlike the four group
     * edits that follow, which use LoadingObserver with the shared context.
     */
    @Override
    public void getFavoriteList(String token, String customerId) {
        model.getFavoriteList(token, customerId).subscribe(new BaseObserver<List<FavoriteBean>>() {
            @Override
            protected void onSuccess(List<FavoriteBean> result, int code) {
                ((IDiscoverContract.FavoriteGroupView) view).showFavoriteGroupList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.FavoriteGroupView) view).showFavoriteGroupListError();
            }
        });
    }

    /**
     * First of four favorite-group edits (rename, delete, move, add) that subscribe a
     * LoadingObserver built with the context field; each success value is a String passed to its
     * view unchanged.
     */
    @Override
    public void editFavoriteGroupName(String token, String customerId, String id, String name) {
        model.editFavoriteGroupName(token, customerId, id, name).subscribe(new LoadingObserver<String>(context) {
            // LoadingObserver's onSuccess is public and takes only the result, with no code,
            // unlike BaseObserver's protected two-argument form used elsewhere.
            @Override
            public void onSuccess(String result) {
                ((IDiscoverContract.FavoriteRenameView) view).showFavoriteRename(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // The parent error handling runs before FavoriteRenameView is told the rename
                // failed.
                super.doOnError(e, code, message);
                ((IDiscoverContract.FavoriteRenameView) view).showFavoriteRenameError();
            }
        });
    }

    /**
     * id selects the group; the String reply goes to FavoriteDeleteView, which is a separate
     * interface from the rename and add views.
     */
    @Override
    public void deleteFavoriteGroup(String token, String customerId, String id) {
        model.deleteFavoriteGroup(token, customerId, id).subscribe(new LoadingObserver<String>(context) {
            @Override
            public void onSuccess(String result) {
                ((IDiscoverContract.FavoriteDeleteView) view).showFavoriteDelete(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.FavoriteDeleteView) view).showFavoriteDeleteError();
            }
        });
    }


    /**
     * relationId and favoritesId are adjacent Strings forwarded in that order, so swapping them at
     * a call site still compiles and reaches the model swapped.
     */
    @Override
    public void moveFavoriteToOtherGroup(String token, String customerId, String relationId, String favoritesId) {
        model.moveFavoriteToOtherGroup(token, customerId, relationId, favoritesId).subscribe(new LoadingObserver<String>(context) {
            @Override
            public void onSuccess(String result) {
                ((IDiscoverContract.FavoriteChangeView) view).showFavoriteChange(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.FavoriteChangeView) view).showFavoriteChangeError();
            }
        });
    }

    /**
     * Creates a group from name; as with the other edits, the String reply is shown through its
     * own view interface, FavoriteAddView.
     */
    @Override
    public void addFavoriteGroup(String token, String customerId, String name) {
        model.addFavoriteGroup(token, customerId, name).subscribe(new LoadingObserver<String>(context) {
            @Override
            public void onSuccess(String result) {
                ((IDiscoverContract.FavoriteAddView) view).showFavoriteAdd(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.FavoriteAddView) view).showFavoriteAddError();
            }
        });
    }

    /**
     * The int type is forwarded unchanged.
     */
    @Override
    public void getBlogType(String token, String customerId, int type) {
        // The list arrives through BlogTypeView.showBlogTypeList; failure calls getBlogTypeError,
        // a view method named like a getter that acts as the error callback.
        model.getBlogType(token, customerId, type).subscribe(new BaseObserver<List<BlogTypeBean>>() {
            @Override
            protected void onSuccess(List<BlogTypeBean> result, int code) {
                ((IDiscoverContract.BlogTypeView) view).showBlogTypeList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.BlogTypeView) view).getBlogTypeError();
            }
        });
    }

    /**
     * Shares TopicListView with getHotTopicList and getSearchTopicList; all three call the same
     * showTopicList and getTopicListError, so the view cannot tell from the callback which request
     * a list came from.
     */
    @Override
    public void getTopicList(String token, String customerId) {
        model.getTopicList(token, customerId).subscribe(new BaseObserver<List<TopicBean>>() {
            @Override
            protected void onSuccess(List<TopicBean> result, int code) {
                ((IDiscoverContract.TopicListView) view).showTopicList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.TopicListView) view).getTopicListError();
            }
        });
    }

    /**
     * Differs from getTopicList only in the model method called; the reply lands on the same two
     * view callbacks.
     */
    @Override
    public void getHotTopicList(String token, String customerId) {
        model.getHotTopicList(token, customerId).subscribe(new BaseObserver<List<TopicBean>>() {
            @Override
            protected void onSuccess(List<TopicBean> result, int code) {
                ((IDiscoverContract.TopicListView) view).showTopicList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.TopicListView) view).getTopicListError();
            }
        });
    }

    /**
     * Unlike the getSearch methods further down, this search puts token first and text last, and
     * the text is not handed back to the view with the result.
     */
    @Override
    public void getSearchTopicList(String token, String customerId, String text) {
        model.getSearchTopicList(token, customerId, text).subscribe(new BaseObserver<List<TopicBean>>() {
            @Override
            protected void onSuccess(List<TopicBean> result, int code) {
                ((IDiscoverContract.TopicListView) view).showTopicList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.TopicListView) view).getTopicListError();
            }
        });
    }

    @Override
    public void getLifeRankinList(String token, String customerId, String activityId, int page, int rows, int type, String searchKey) {
        // page, rows, type and searchKey go to the model as given, with no bounds or null checks
        // in this presenter; the result lands on LifeRankingView.
        model.getLifeRankinList(token, customerId, activityId, page, rows, type, searchKey).subscribe(new BaseObserver<List<FishLifeBean>>() {
            @Override
            protected void onSuccess(List<FishLifeBean> result, int code) {
                ((IDiscoverContract.LifeRankingView) view).showLifeRankingList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.LifeRankingView) view).getLifeRankingListError();
            }
        });
    }

    /**
     * pageSize comes before page here, the reverse of the page-then-rows order used by the ranking
     * and people methods; both are ints, so mixing them up compiles. Shares FishListView with the
     * ranking and city fish lists.
     */
    @Override
    public void getFishList(String token, int pageSize, int page, String customerId, boolean isPublished, boolean isSpotHistory, String keyword) {
        model.getFishList(token, pageSize, page, customerId, isPublished, isSpotHistory, keyword).subscribe(new BaseObserver<List<DiscoverFishBean>>() {
            // onSuccess is declared public here, widening BaseObserver's protected method; the
            // behaviour matches the protected overrides elsewhere.
            @Override
            public void onSuccess(List<DiscoverFishBean> result, int code) {
                ((IDiscoverContract.FishListView) view).showFishList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.FishListView) view).getFishListError();
            }
        });
    }

    /**
     * Same paging pair and view as getFishList but without the publish, history and keyword
     * filters.
     */
    @Override
    public void getRankingFishList(String token, int pageSize, int page, String customerId) {
        model.getRankingFishList(token, pageSize, page, customerId).subscribe(new BaseObserver<List<DiscoverFishBean>>() {
            @Override
            public void onSuccess(List<DiscoverFishBean> result, int code) {
                ((IDiscoverContract.FishListView) view).showFishList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.FishListView) view).getFishListError();
            }
        });
    }

    /**
     * Adds cityId after the common arguments; success and failure reach the same FishListView
     * methods as the two fish lists above.
     */
    @Override
    public void getCityFishList(String token, int pageSize, int page, String customerId, String cityId) {
        model.getCityFishList(token, pageSize, page, customerId, cityId).subscribe(new BaseObserver<List<DiscoverFishBean>>() {
            @Override
            public void onSuccess(List<DiscoverFishBean> result, int code) {
                ((IDiscoverContract.FishListView) view).showFishList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.FishListView) view).getFishListError();
            }
        });
    }

    /**
     * catchesId and fishId are adjacent Strings, so their order at a call site is not checked; the
     * single FishDetailBean goes to FishDetailView.
     */
    @Override
    public void getFishDetail(String token, String catchesId, String fishId, String customerId) {
        model.getFishDetail(token, catchesId, fishId, customerId).subscribe(new BaseObserver<FishDetailBean>() {
            @Override
            protected void onSuccess(FishDetailBean result, int code) {
                ((IDiscoverContract.FishDetailView) view).showFishDetail(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.FishDetailView) view).getFishDetailError();
            }
        });
    }

    /**
     * Takes a callback String ahead of token and forwards it to the model; this presenter does
     * nothing else with it.
     */
    @Override
    public void getFishDescription(String callback, String token, String fishId, String customerId) {
        model.getFishDescription(callback, token, fishId, customerId).subscribe(new BaseObserver<FishDescriptionBean>() {
            @Override
            protected void onSuccess(FishDescriptionBean result, int code) {
                ((IDiscoverContract.FishDescriptionView) view).showFishDescription(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.FishDescriptionView) view).getFishDescriptionError();
            }
        });
    }

    /**
     * keyword is a String here, where getRigList, getBaitList and getFishList take a boolean.
     * The value is forwarded to the model unchanged.
     */
    @Override
    public void getTechniqueList(String token, int pageSize, int page, String customerId, String keyword) {
        // The list reaches DiscoverTechniqueView.showTechniqueList, and pageSize again precedes
        // page.
        model.getTechniqueList(token, pageSize, page, customerId, keyword).subscribe(new BaseObserver<List<DiscoverTechniqueBean>>() {
            @Override
            protected void onSuccess(List<DiscoverTechniqueBean> result, int code) {
                ((IDiscoverContract.DiscoverTechniqueView) view).showTechniqueList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverTechniqueView) view).getTechniqueListError();
            }
        });
    }

    /**
     * isRigHistory and title follow the paging and customer arguments and are forwarded unchanged;
     * the reply goes to DiscoverRigView.
     */
    @Override
    public void getRigList(String token, int pageSize, int page, String customerId, boolean isRigHistory, String title) {
        model.getRigList(token, pageSize, page, customerId, isRigHistory, title).subscribe(new BaseObserver<List<DiscoverRigBean>>() {
            @Override
            protected void onSuccess(List<DiscoverRigBean> result, int code) {
                ((IDiscoverContract.DiscoverRigView) view).showRigList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverRigView) view).getRigListError();
            }
        });
    }

    /**
     * Mirrors getRigList with isBaitHistory in place of isRigHistory; the reply goes to
     * DiscoverBaitView.
     */
    @Override
    public void getBaitList(String token, int pageSize, int page, String customerId, boolean isBaitHistory, String title) {
        model.getBaitList(token, pageSize, page, customerId, isBaitHistory, title).subscribe(new BaseObserver<List<DiscoverBaitBean>>() {
            @Override
            protected void onSuccess(List<DiscoverBaitBean> result, int code) {
                ((IDiscoverContract.DiscoverBaitView) view).showBaitList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverBaitView) view).getBaitListError();
            }
        });
    }

    /**
     * Eleven parameters, nine of them Strings, including featureId and sort. They are passed
     * positionally in exactly this order, so swapping two String arguments at a call site compiles
     * and goes unnoticed.
     */
    @Override
    public void getExperienceList(String token, int pageSize, int page, String customerId, String publisherId, String fishId, String baitId, String rigId, String methodId, String featureId, String sort) {
        // All filters reach the model unchanged, and the list goes to DiscoverExperienceView.
        model.getExperienceList(token, pageSize, page, customerId, publisherId, fishId, baitId, rigId, methodId, featureId, sort).subscribe(new BaseObserver<List<DiscoverExperienceBean>>() {
            @Override
            protected void onSuccess(List<DiscoverExperienceBean> result, int code) {
                ((IDiscoverContract.DiscoverExperienceView) view).showExperienceList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverExperienceView) view).getExperienceListError();
            }
        });
    }

    /**
     * Same paging arguments as getRankingFishList, but the list goes to OfficialExperienceView,
     * separate from the general experience list view.
     */
    @Override
    public void getOfficialExperienceList(String token, int pageSize, int page, String customerId) {
        model.getOfficialExperienceList(token, pageSize, page, customerId).subscribe(new BaseObserver<List<DiscoverExperienceBean>>() {
            @Override
            protected void onSuccess(List<DiscoverExperienceBean> result, int code) {
                ((IDiscoverContract.OfficialExperienceView) view).showOfficialList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.OfficialExperienceView) view).getOfficialListError();
            }
        });
    }

    /**
     * rigId filters the knots and is forwarded after the paging and customer arguments.
     */
    @Override
    public void getKnotList(String token, int pageSize, int page, String customerId, String rigId) {
        model.getKnotList(token, pageSize, page, customerId, rigId).subscribe(new BaseObserver<List<DiscoverKnotBean>>() {
            @Override
            protected void onSuccess(List<DiscoverKnotBean> result, int code) {
                ((IDiscoverContract.DiscoverKnotView) view).showKnotList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverKnotView) view).getKnotListError();
            }
        });
    }

    @Override
    public void getKnotDetail(String token, String customerId, String knotId) {
        // Returns one DiscoverKnotBean, not a list, yet the view method it is handed to is named
        // showKnotDetailList.
        model.getKnotDetail(token, customerId, knotId).subscribe(new BaseObserver<DiscoverKnotBean>() {
            @Override
            protected void onSuccess(DiscoverKnotBean result, int code) {
                ((IDiscoverContract.DiscoverKnotDetailView) view).showKnotDetailList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverKnotDetailView) view).getKnotDetailError();
            }
        });
    }

    /**
     * longitude and latitude are doubles passed straight through. No range or null checks are made
     * here.
     */
    @Override
    public void getPeopleList(String token, String customerId, double longitude, double latitude, int page, int rows) {
        // page and rows follow the two coordinates and are forwarded as given.
        model.getPeopleList(token, customerId, longitude, latitude, page, rows).subscribe(new BaseObserver<List<DiscoverPeopleBean>>() {
            @Override
            protected void onSuccess(List<DiscoverPeopleBean> result, int code) {
                ((IDiscoverContract.DiscoverPeopleView) view).showPeopleList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverPeopleView) view).getPeopleListError();
            }
        });
    }

    /**
     * isVisibility is an int rather than a boolean and is passed through as is; the String reply
     * goes to DiscoverPeopleVisibilityView.
     */
    @Override
    public void getPeopleVisibility(String token, String customerId, int isVisibility) {
        model.getPeopleVisibility(token, customerId, isVisibility).subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(String result, int code) {
                ((IDiscoverContract.DiscoverPeopleVisibilityView) view).showPeopleVisibility(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverPeopleVisibilityView) view).getPeopleVisibilityError();
            }
        });
    }

    @Override
    public void getActivityList(String token, String customerId, int state, int page, int rows) {
        // state comes before page and rows; the view interface is DiscoveActivityView, spelled
        // that way in the contract.
        model.getActivityList(token, customerId, state, page, rows).subscribe(new BaseObserver<List<DiscoverActivityBean>>() {
            @Override
            protected void onSuccess(List<DiscoverActivityBean> result, int code) {
                ((IDiscoverContract.DiscoveActivityView) view).showActivityList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoveActivityView) view).getActivityListError();
            }
        });
    }

    /**
     * The search methods take text first and token second. All parameters are Strings, so the
     * order at call sites is not checked by the compiler.
     */
    @Override
    public void getSearchFishList(String text, String token, String customerId) {
        // Only onSuccess is overridden, so a failure gets BaseObserver's default handling and no
        // view callback; text is handed back with the result so the view receives the query the
        // list belongs to.
        model.getSearchFishList(text, token, customerId).subscribe(new BaseObserver<List<DiscoverFishBean>>() {
            @Override
            protected void onSuccess(List<DiscoverFishBean> result, int code) {
                ((IDiscoverContract.DiscoverSearchFishView) view).showSearchFishList(result, text);
            }
        });
    }

    @Override
    public void getSearchTechniqueList(String text, String token, String customerId) {
        // Same shape as the fish search: success passes the list plus the query text, and failure
        // calls no view method.
        model.getSearchTechniqueList(text, token, customerId).subscribe(new BaseObserver<List<DiscoverTechniqueBean>>() {
            @Override
            protected void onSuccess(List<DiscoverTechniqueBean> result, int code) {
                ((IDiscoverContract.DiscoverSearchTechniqueView) view).showSearchTechniqueList(result, text);
            }
        });
    }

    @Override
    public void getSearchRigList(String text, String token, String customerId) {
        // Rig search; the list and its query text go to DiscoverSearchRigView, and errors are left
        // to BaseObserver alone.
        model.getSearchRigList(text, token, customerId).subscribe(new BaseObserver<List<DiscoverRigBean>>() {
            @Override
            protected void onSuccess(List<DiscoverRigBean> result, int code) {
                ((IDiscoverContract.DiscoverSearchRigView) view).showSearchRigList(result, text);
            }
        });
    }

    @Override
    public void getSearchBaitList(String text, String token, String customerId) {
        // Bait search with the same success-only observer; text travels back to
        // DiscoverSearchBaitView alongside the list.
        model.getSearchBaitList(text, token, customerId).subscribe(new BaseObserver<List<DiscoverBaitBean>>() {
            @Override
            protected void onSuccess(List<DiscoverBaitBean> result, int code) {
                ((IDiscoverContract.DiscoverSearchBaitView) view).showSearchBaitList(result, text);
            }
        });
    }

    @Override
    public void getSearchExperienceList(String text, String token, String customerId) {
        // Experience search; like the others in this group it defines no doOnError, so the view
        // hears nothing on failure.
        model.getSearchExperienceList(text, token, customerId).subscribe(new BaseObserver<List<DiscoverExperienceBean>>() {
            @Override
            protected void onSuccess(List<DiscoverExperienceBean> result, int code) {
                ((IDiscoverContract.DiscoverSearchExperienceView) view).showSearchExperienceList(result, text);
            }
        });
    }

    /**
     * This search has a different shape from the others: text, token, a boolean containsCountry,
     * then customerId. The order is kept when forwarding to the model.
     */
    @Override
    public void getSearchCityList(String text, String token, boolean containsCountry, String customerId) {
        // containsCountry is the only non-String argument among the searches and sits between
        // token and customerId in both this call and the model call.
        model.getSearchCityList(text, token, containsCountry, customerId).subscribe(new BaseObserver<List<DiscoverCityBean>>() {
            @Override
            protected void onSuccess(List<DiscoverCityBean> result, int code) {
                ((IDiscoverContract.DiscoverSearchCityView) view).showSearchCityList(result, text);
            }
        });
    }

    @Override
    public void getSearchActivityList(String text, String token, String customerId) {
        // Activity search; the query text is returned with the list so the view can match it
        // against what it asked for.
        model.getSearchActivityList(text, token, customerId).subscribe(new BaseObserver<List<DiscoverActivityBean>>() {
            @Override
            protected void onSuccess(List<DiscoverActivityBean> result, int code) {
                ((IDiscoverContract.DiscoverSearchActivityView) view).showSearchActivityList(result, text);
            }
        });
    }

    @Override
    public void getDiscoverFocus(String subjectId, int subjectType, String token, String customerId) {
        // subjectType sits between subjectId and token. The TransparentObserver here is built with
        // null, while getDiscoverCancelFocus passes the context field.
        model.getDiscoverFocus(subjectId, subjectType, token, customerId).subscribe(new TransparentObserver<PostResultBean>(null) {
            // TransparentObserver's onSuccess takes just the result; the PostResultBean is handed
            // to DiscoverFocusView unchanged.
            @Override
            public void onSuccess(PostResultBean result) {
                ((IDiscoverContract.DiscoverFocusView) view).showDiscoverFocus(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverFocusView) view).getFocusError();
            }
        });
    }

    @Override
    public void getDiscoverCancelFocus(String subjectId, String token, String customerId) {
        // Takes no subjectType, unlike getDiscoverFocus. The reply is a Boolean object passed on
        // without unboxing.
        model.getDiscoverCancelFocus(subjectId, token, customerId).subscribe(new TransparentObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean result) {
                ((IDiscoverContract.DiscoverCancelFocusView) view).showDiscoverCancelFocus(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverCancelFocusView) view).getCancelFocusError();
            }
        });
    }

    /**
     * Twelve parameters are forwarded positionally: the Strings itemId, pid and content sit next to
     * each other. Reordering them at a call site still compiles.
     */
    @Override
    public void putActivityComment(String token, String customerId, String itemId, String pid, String content, int type, double score, String replyToId, int isReply, String remarkNames, String remarkIds, String subItemId) {
        // type and isReply are ints and score is a double; all twelve values reach the model
        // unchanged, and failure gives the view code and message.
        model.putActivityComment(token, customerId, itemId, pid, content, type, score, replyToId, isReply, remarkNames, remarkIds, subItemId).subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(String result, int code) {
                ((IDiscoverContract.DiscoverActivityCommentView) view).showActivityComment(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverActivityCommentView) view).putCommentError(code, message);
            }
        });
    }

    @Override
    public void getCommentList(String token, String itemId, int pageSize) {
        // Takes only token, itemId and pageSize: there is no customerId and no page number, so
        // every call asks for the same first page size.
        model.getCommentList(token, itemId, pageSize).subscribe(new BaseObserver<List<ActivityCommentBean>>() {
            @Override
            protected void onSuccess(List<ActivityCommentBean> result, int code) {
                ((IDiscoverContract.CommentListView) view).showCommentList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.CommentListView) view).getCommentError();
            }
        });
    }

    @Override
    public void getCityList(String token, String customerId, String countryId) {
        // countryId narrows the city list; the reply goes to DiscoverCityView.showCityList.
        model.getCityList(token, customerId, countryId).subscribe(new BaseObserver<List<DiscoverCityBean>>() {
            @Override
            protected void onSuccess(List<DiscoverCityBean> result, int code) {
                ((IDiscoverContract.DiscoverCityView) view).showCityList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverCityView) view).getCityListError();
            }
        });
    }

    @Override
    public void getCatchRankingList(String token, String customerId, int page, int rows) {
        // page and rows are forwarded unchanged; the list goes to DiscoverCatchRankingView.
        model.getCatchRankingList(token, customerId, page, rows).subscribe(new BaseObserver<List<DiscoverRankingCatchBean>>() {
            @Override
            protected void onSuccess(List<DiscoverRankingCatchBean> result, int code) {
                ((IDiscoverContract.DiscoverCatchRankingView) view).showCatchRankingList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverCatchRankingView) view).getCatchRankingListError();
            }
        });
    }

    @Override
    public void getSpotRankingList(String token, String customerId, int page, int rows) {
        // Same paging as the catch ranking, routed to DiscoverSpotRankingView instead.
        model.getSpotRankingList(token, customerId, page, rows).subscribe(new BaseObserver<List<DiscoverRankingSpotBean>>() {
            @Override
            protected void onSuccess(List<DiscoverRankingSpotBean> result, int code) {
                ((IDiscoverContract.DiscoverSpotRankingView) view).showSpotRankingList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverSpotRankingView) view).getSpotRankingListError();
            }
        });
    }

    /**
     * Filters are forwarded unchanged: fishId, cityId, publisherId and activityId as Strings,
     * rankType and rankFlag as ints, and searchKey as a String.
     */
    @Override
    public void getCatchRankingTypeList(String token, String customerId, int page, int rows, String fishId, String cityId, String publisherId, String activityId, int rankType, int rankFlag, String searchKey) {
        // Results go to DiscoverCatchRankingTypeView, the same view that getFriendRankingTypeList
        // feeds.
        model.getCatchRankingTypeList(token, customerId, page, rows, fishId, cityId, publisherId, activityId, rankType, rankFlag, searchKey).subscribe(new BaseObserver<List<FishCatchBean>>() {
            @Override
            protected void onSuccess(List<FishCatchBean> result, int code) {
                ((IDiscoverContract.DiscoverCatchRankingTypeView) view).showCatchRankingTypeList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverCatchRankingTypeView) view).getCatchRankingTypeError();
            }
        });
    }

    /**
     * rankFlag is forwarded as given.
     */
    @Override
    public void getSpotRankingTypeList(String token, String customerId, int page, int rows, String cityId, int rankType, int rankFlag) {
        // cityId is the only filter besides rankType and rankFlag; the list of FishSpotBean goes
        // to DiscoverSpotRankingTypeView.
        model.getSpotRankingTypeList(token, customerId, page, rows, cityId, rankType, rankFlag).subscribe(new BaseObserver<List<FishSpotBean>>() {
            @Override
            protected void onSuccess(List<FishSpotBean> result, int code) {
                ((IDiscoverContract.DiscoverSpotRankingTypeView) view).showSpotRankingTypeList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverSpotRankingTypeView) view).getSpotRankingTypeError();
            }
        });
    }

    @Override
    public void getFriendRankingTypeList(String token, String customerId, String fishId, int page, int rows) {
        // fishId comes before page and rows here, while getCatchRankingTypeList puts them first;
        // both methods call the same showCatchRankingTypeList and getCatchRankingTypeError.
        model.getFriendRankingTypeList(token, customerId, fishId, page, rows).subscribe(new BaseObserver<List<FishCatchBean>>() {
            @Override
            protected void onSuccess(List<FishCatchBean> result, int code) {
                ((IDiscoverContract.DiscoverCatchRankingTypeView) view).showCatchRankingTypeList(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverCatchRankingTypeView) view).getCatchRankingTypeError();
            }
        });
    }

    @Override
    public void getActivityDetail(String token, String customerId, String activityId) {
        // One ActivityDetailBean is looked up by activityId and passed to
        // DiscoverActivityDetailView.
        model.getActivityDetail(token, customerId, activityId).subscribe(new BaseObserver<ActivityDetailBean>() {
            @Override
            protected void onSuccess(ActivityDetailBean result, int code) {
                ((IDiscoverContract.DiscoverActivityDetailView) view).showActivityDetail(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverActivityDetailView) view).getActivityDetailError();
            }
        });
    }

    @Override
    public void getTechniqueDetail(String token, String customerId, String fishingMethodId) {
        // fishingMethodId identifies the technique; the single TechniqueDetailBean goes to
        // DiscoverTechniqueDetailView.
        model.getTechniqueDetail(token, customerId, fishingMethodId).subscribe(new BaseObserver<TechniqueDetailBean>() {
            @Override
            protected void onSuccess(TechniqueDetailBean result, int code) {
                ((IDiscoverContract.DiscoverTechniqueDetailView) view).showTechniqueDetail(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverTechniqueDetailView) view).getTechniqueDetailError();
            }
        });
    }

    @Override
    public void getRigDetail(String token, String userId, String rigId) {
        // Takes userId in the slot where the other detail methods take customerId, and forwards it
        // unchanged.
        model.getRigDetail(token, userId, rigId).subscribe(new BaseObserver<RigDetailBean>() {
            @Override
            protected void onSuccess(RigDetailBean result, int code) {
                ((IDiscoverContract.DiscoverRigDetailView) view).showRigDetail(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverRigDetailView) view).getRigDetailError();
            }
        });
    }

    @Override
    public void getBaitDetail(String token, String customerId, String baitId) {
        // Looks up one bait by baitId; the detail goes to DiscoverBaitDetailView.
        model.getBaitDetail(token, customerId, baitId).subscribe(new BaseObserver<BaitDetailBean>() {
            @Override
            protected void onSuccess(BaitDetailBean result, int code) {
                ((IDiscoverContract.DiscoverBaitDetailView) view).showBaitDetail(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverBaitDetailView) view).getBaitDetailError();
            }
        });
    }

    @Override
    public void getCityDetail(String token, String customerId, String cityId) {
        // Looks up one city by cityId; the detail goes to DiscoverCityDetailView.
        model.getCityDetail(token, customerId, cityId).subscribe(new BaseObserver<CityDetailBean>() {
            @Override
            protected void onSuccess(CityDetailBean result, int code) {
                ((IDiscoverContract.DiscoverCityDetailView) view).showCityDetail(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverCityDetailView) view).getCityDetailError();
            }
        });
    }

    @Override
    public void updateApk(String token, String customerId, int type, String versionNumber) {
        // type and versionNumber are forwarded; the whole list of UpdateApkBean goes to
        // UpdateApkView, and no version comparison happens in this presenter.
        model.updateApk(token, customerId, type, versionNumber).subscribe(new BaseObserver<List<UpdateApkBean>>() {
            @Override
            protected void onSuccess(List<UpdateApkBean> result, int code) {
                ((IDiscoverContract.UpdateApkView) view).showUpdateApk(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.UpdateApkView) view).getUpdateApkError();
            }
        });
    }

    @Override
    public void updateHardWare(String token, String customerId) {
        // Needs only token and customerId; the list of UpdateHardWareBean is handed to
        // UpdateHardWareView as delivered.
        model.updateHardWare(token, customerId).subscribe(new BaseObserver<List<UpdateHardWareBean>>() {
            @Override
            protected void onSuccess(List<UpdateHardWareBean> result, int code) {
                ((IDiscoverContract.UpdateHardWareView) view).showUpdateHardWare(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.UpdateHardWareView) view).getUpdateHardWareError();
            }
        });
    }

    @Override
    public void getAppInfo(String token, String customerId) {
        // The single AboutAppBean reply goes to AboutAppView.showAboutApp.
        model.getAppInfo(token, customerId).subscribe(new BaseObserver<AboutAppBean>() {
            @Override
            protected void onSuccess(AboutAppBean result, int code) {
                ((IDiscoverContract.AboutAppView) view).showAboutApp(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.AboutAppView) view).getAboutAppError();
            }
        });
    }

    /**
     * The parameter order is droneId, token, customerId.
     */
    @Override
    public void getDroneDetail(String droneId, String token, String customerId) {
        // Returns one PresetDroneBean, which goes to DroneDetailView.
        model.getDroneDetail(droneId, token, customerId).subscribe(new BaseObserver<PresetDroneBean>() {
            @Override
            protected void onSuccess(PresetDroneBean result, int code) {
                ((IDiscoverContract.DroneDetailView) view).showDroneDetail(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DroneDetailView) view).getDroneDetailError();
            }
        });
    }

    /**
     * Two coordinate pairs are forwarded as raw doubles, topLongitue/topLatitue and
     * bottomLongitue/bottomLatitue. Passing them in the wrong pair order compiles silently.
     */
    @Override
    public void getFishDistribution(String token, String customerId, String fishId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        // zoom is an int passed ahead of the bounding coordinates; the map spots go to
        // DiscoverFishDistributionView.
        model.getFishDistribution(token, customerId, fishId, zoom, topLongitue, topLatitue, bottomLongitue, bottomLatitue).subscribe(new BaseObserver<List<MapSpotBean>>() {
            @Override
            protected void onSuccess(List<MapSpotBean> result, int code) {
                ((IDiscoverContract.DiscoverFishDistributionView) view).showFishDistribution(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverFishDistributionView) view).getFishDistributionError();
            }
        });
    }

    @Override
    public void getNoFlyZone(String token, String customerId, int zoom, double topLongitue, double topLatitue, double bottomLongitue, double bottomLatitue) {
        // Same bounds arguments as getFishDistribution without fishId. On success the view method
        // called is getNoFlyZone, which receives the result despite its name, and failure calls
        // getNoFlyZonebutionError as spelled in the contract.
        model.getNoFlyZone(token, customerId, zoom, topLongitue, topLatitue, bottomLongitue, bottomLatitue).subscribe(new BaseObserver<List<NoflyZoneBean>>() {
            @Override
            protected void onSuccess(List<NoflyZoneBean> result, int code) {
                ((IDiscoverContract.DiscoverNoFlyZoneView) view).getNoFlyZone(result);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IDiscoverContract.DiscoverNoFlyZoneView) view).getNoFlyZonebutionError();
            }
        });
    }
}
