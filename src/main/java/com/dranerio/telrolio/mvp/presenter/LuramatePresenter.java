/*
 * Connects the point and journey screens to LuramateModel. Most methods pass their arguments
 * unchanged, in declaration order, to the model method of the same name, subscribe a new observer
 * to what it returns, and hand the result to the view. The one view given to the constructor is
 * cast, per callback, to the contract sub-interface for that request, so a screen must implement
 * every sub-interface whose requests it makes. The model, view and context fields are set once in
 * the constructor and shared by all calls, and each error callback runs the observer's own
 * doOnError before telling the view.
 */
package com.dranerio.telrolio.mvp.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normerex.rxjavahelper.base.BaseObserver;
import com.normerex.rxjavahelper.base.LoadingObserver;
import com.dranerio.telrolio.bean.JourneyBean;
import com.dranerio.telrolio.bean.JourneyDetailBean;
import com.dranerio.telrolio.bean.LuraPointDetailBean;
import com.dranerio.telrolio.bean.LuramateJuheBean;
import com.dranerio.telrolio.mvp.base.IBaseView;
import com.dranerio.telrolio.mvp.contract.ILuramateContract;
import com.dranerio.telrolio.mvp.model.LuramateModel;

import java.util.List;

/**
 * Holds no per-request state beyond the three fields, so requests may be made in any order or at
 * the same time, each with its own observer.
 */
public class LuramatePresenter implements ILuramateContract.Presenter {
    /**
     * Always a LuramateModel built in the constructor; every request in this class goes through
     * it.
     */
    private ILuramateContract.Model model;
    /**
     * Kept as the general IBaseView and cast only when a reply arrives, so a screen missing the
     * needed sub-interface fails with ClassCastException at callback time rather than at
     * construction.
     */
    private IBaseView view;
    /**
     * Null when the view is neither an AppCompatActivity nor a Fragment; it is read each time an
     * observer that takes a context is constructed.
     */
    private Context context;

    public LuramatePresenter(IBaseView view) {
        this.view = view;
        this.model = new LuramateModel();

        // An activity is itself a Context, so it is stored directly.
        if (view instanceof AppCompatActivity) {
            this.context = ((AppCompatActivity) view);
        } else if (view instanceof Fragment) {
            // A Fragment is not a Context, and getContext() returns null before the fragment is
            // attached; the field is never refreshed, so a presenter built before attach keeps a
            // null context.
            this.context = ((Fragment) view).getContext();
        }
    }

    /**
     * 路咪点详情
     *
     * @param luramatePointId
     * @param userId
     * @param token
     */
    @Override
    public void getLuramatePointDetail(String luramatePointId, String userId, String token) {
        // Uses the BaseObserver constructor that takes the context. The response code given to
        // onSuccess is not passed on to the view.
        model.getLuramatePointDetail(luramatePointId, userId, token).subscribe(new BaseObserver<LuraPointDetailBean>(context) {
            @Override
            protected void onSuccess(LuraPointDetailBean luraPointDetailBean, int code) {
                ((ILuramateContract.LuramatePointDetailView) view).showLuramatePointDetail(luraPointDetailBean);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // The base observer handles the error first; the view's error method receives no
                // throwable, code or message.
                super.doOnError(e, code, message);
                ((ILuramateContract.LuramatePointDetailView) view).getLuramatePointDetailError();
            }
        });
    }

    //获取聚合路咪点
    @Override
    public void getLuramateJuhe(String token, String customerId) {
        // No context is passed here, unlike the point detail call. The customerId argument goes to
        // the model as is and is not checked in this class.
        model.getLuramateJuhe(token, customerId).subscribe(new BaseObserver<List<LuramateJuheBean>>() {
            // The list is passed on as received, with no copying or filtering in this class.
            @Override
            protected void onSuccess(List<LuramateJuheBean> luramateJuheBeans, int code) {
                ((ILuramateContract.PointJuheView) view).showPointJuhe(luramateJuheBeans);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // Same order as elsewhere: base handling first, then the view's error callback
                // with no details.
                super.doOnError(e, code, message);
                ((ILuramateContract.PointJuheView) view).getPointJuheError();
            }
        });
    }

    //发布路咪点
    @Override
    public void postLuramatePoint(String token, long userId, int type, String title, String intro, String address, String latitude, String longitude, String cover_images, String video, String audio, String labels, String start_time, String end_time, String price, String contact_name,String contact_mobile, String remark, String journey_title, String related_points, String travel_mode, String travel_days, String destination, String province, String city, String district) {
        // Of the 26 arguments only userId (long) and type (int) are not Strings; because
        // neighbouring String parameters share a type, swapping two of them in either call would
        // still compile, so both lists must be kept in the same order.
        model.postLuramatePoint(token, userId, type, title, intro, address, latitude, longitude, cover_images, video, audio, labels, start_time, end_time, price, contact_name,contact_mobile, remark, journey_title, related_points, travel_mode, travel_days, destination, province, city, district).subscribe(new BaseObserver<String>() {
            // The String reply is handed to showPostLuramatePoint without being parsed here.
            @Override
            protected void onSuccess(String s, int code) {
                ((ILuramateContract.PostLuramatePointView) view).showPostLuramatePoint(s);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((ILuramateContract.PostLuramatePointView) view).getPostLuramatePointError();
            }
        });
    }

    //重新编辑路咪点
    @Override
    public void reEditLuramatePoint(String luramatePointId, long userId, int type, String title, String intro, String address, String latitude, String longitude, String cover_images, String video, String audio, String labels, String start_time, String end_time, String price, String contact_name, String contact_mobile, String remark, String journey_title, String related_points, String travel_mode, String travel_days, String destination, String province, String city, String district) {
        // The argument list matches postLuramatePoint except that luramatePointId takes the place
        // of token, so this presenter sends no token for a re-edit.
        model.reEditLuramatePoint(luramatePointId, userId, type, title, intro, address, latitude, longitude, cover_images, video, audio, labels, start_time, end_time, price, contact_name, contact_mobile, remark, journey_title, related_points, travel_mode, travel_days, destination, province, city, district).subscribe(new BaseObserver<String>() {
            // The cast uses the contract's reEditLuramatePointView interface, whose name starts
            // with a lower-case letter.
            @Override
            protected void onSuccess(String s, int code) {
                ((ILuramateContract.reEditLuramatePointView) view).showReEditLuramatePoint(s);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((ILuramateContract.reEditLuramatePointView) view).getReEditLuramatePointError();
            }
        });
    }

    //发布非路咪点
    @Override
    public void postOtherPoint(String token, String name, String intro, String address, String address_details, int type, String images, String labels, String video, String audio, String business_hours) {
        // LoadingObserver takes the context, and its onSuccess receives only the Boolean, with no
        // response code. Here type is the sixth argument, an int among Strings.
        model.postOtherPoint(token, name, intro, address, address_details, type, images, labels, video, audio, business_hours).subscribe(new LoadingObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ((ILuramateContract.PostOtherPointView) view).showPostOtherPoint(aBoolean);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // Base handling runs first, then getPostOtherPointError.
                super.doOnError(e, code, message);
                ((ILuramateContract.PostOtherPointView) view).getPostOtherPointError();
            }
        });
    }

    //重新编辑非路咪点
    @Override
    public void reEditOtherPoint(String token, String User_id, String place_id, String name, String intro, String address, String address_details, String images, String labels, String video, String audio, int type) {
        // The order differs from postOtherPoint: User_id and place_id follow token and type moves
        // to the end, and the model call mirrors this order exactly.
        model.reEditOtherPoint(token, User_id, place_id, name, intro, address, address_details, images, labels, video, audio, type).subscribe(new LoadingObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ((ILuramateContract.ReEditOtherPointView) view).showReEditOtherPoint(aBoolean);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((ILuramateContract.ReEditOtherPointView) view).getReEditOtherPointError();
            }
        });
    }

    //行程列表
    @Override
    public void getJourneyList(String token, String customerId, int page, int limit) {
        // page and limit are forwarded as given; for page 2 and limit 20 the model receives
        // exactly 2 and 20, since no paging arithmetic is done here.
        model.getJourneyList(token, customerId, page, limit).subscribe(new BaseObserver<JourneyBean>() {
            @Override
            protected void onSuccess(JourneyBean journeyBean, int code) {
                ((ILuramateContract.JourneyListView) view).showJourneyList(journeyBean);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // The view learns only that the list failed; the code and message stay with the
                // observer.
                super.doOnError(e, code, message);
                ((ILuramateContract.JourneyListView) view).getJourneyListError();
            }
        });
    }

    //获取行程详情
    @Override
    public void getJourneyDetail(String journey_id, String token, String customerId) {
        // journey_id comes before token here, unlike the other journey calls.
        model.getJourneyDetail(journey_id, token, customerId).subscribe(new BaseObserver<JourneyDetailBean>() {
            @Override
            protected void onSuccess(JourneyDetailBean journeyDetailBean, int code) {
                ((ILuramateContract.JourneyDetailView) view).showJourneyDetail(journeyDetailBean);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((ILuramateContract.JourneyDetailView) view).getJourneyDetailError();
            }
        });
    }

    //行程创建
    @Override
    public void createJourney(long createDate, String id, String token, String customerId, String combinationId, String journeyName, String weatherCode, double longitude, double latitude, String cityName, String cityPic, String temperature, String feelLike, String waterTemperature, String windDirection, String wind, String airPressure, String waveHeight, String windAngle) {
        // longitude and latitude are doubles here, longitude first; createJourneyPoint takes both
        // as Strings in the same order, and createDate is a long in both.
        model.createJourney(createDate, id, token, customerId, combinationId, journeyName, weatherCode, longitude, latitude, cityName, cityPic, temperature, feelLike, waterTemperature, windDirection, wind, airPressure, waveHeight, windAngle).subscribe(new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s, int code) {
                ((ILuramateContract.CreateJourneyView) view).showCreateJourney(s);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // Base handling first, then getCreateJourneyError.
                super.doOnError(e, code, message);
                ((ILuramateContract.CreateJourneyView) view).getCreateJourneyError();
            }
        });
    }

    //行程路咪点创建
    @Override
    public void createJourneyPoint(String id, long createDate, int castRodCount, int gainFishCount, String token, String customerId, String journeyId, String temperature, String feelLike, String waterTemperature, String windDirection, String wind, String airPressure, String waveHeight, String weatherCode, String longitude, String latitude, String windAngle, String cityName) {
        // Journey points take a numeric gainFishCount. This is the only String-result call here
        // that hands the context to BaseObserver.
        model.createJourneyPoint(id, createDate, castRodCount, gainFishCount, token, customerId, journeyId, temperature, feelLike, waterTemperature, windDirection, wind, airPressure, waveHeight, weatherCode, longitude, latitude, windAngle, cityName).subscribe(new BaseObserver<String>(context) {
            // The String reply reaches showCreateJourneyPoint as is.
            @Override
            protected void onSuccess(String s, int code) {
                ((ILuramateContract.CreateJourneyPointView) view).showCreateJourneyPoint(s);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // As in every request above, the observer's error handling runs before the view is
                // told.
                super.doOnError(e, code, message);
                ((ILuramateContract.CreateJourneyPointView) view).getCreateJourneyPointError();
            }
        });
    }

    //删除路咪点
    @Override
    public void deleteLuramatePoint(String token, String point_id, String point_type) {

    }

    //添加路咪点
    @Override
    public void sync(String token, String json) {

    }
}
