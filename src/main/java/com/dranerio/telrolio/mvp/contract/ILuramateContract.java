/*
 * Declares the interfaces for the Lure Mate screens. Each view pairs a show method that takes the
 * parsed result with an error method that takes no arguments. Presenter lists the calls a screen
 * can start, and Model lists the network calls behind them as Observables of BaseBean. Presenter
 * methods return void, so results reach a screen only through its view callbacks. Ten Presenter
 * methods have a Model method of the same name; deleteLuramatePoint and sync have none in Model.
 */
package com.dranerio.telrolio.mvp.contract;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.JourneyBean;
import com.dranerio.telrolio.bean.JourneyDetailBean;
import com.dranerio.telrolio.bean.LuraPointDetailBean;
import com.dranerio.telrolio.bean.LuramateJuheBean;
import com.dranerio.telrolio.mvp.base.IBaseView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Lure Mate points and journeys, in the View, Presenter and Model layout of the other contracts.
 * Journeys and journey points recorded on the device are uploaded with createJourney and
 * createJourneyPoint taking the recorded fields.
 */
public interface ILuramateContract {

    interface LuramatePointDetailView extends IBaseView {
        /**
         * Takes the type that Model.getLuramatePointDetail returns inside its BaseBean.
         */
        void showLuramatePointDetail(LuraPointDetailBean bean);

        void getLuramatePointDetailError();
    }

    interface PointJuheView extends IBaseView {
        /**
         * Takes the list that Model.getLuramateJuhe returns.
         */
        void showPointJuhe(List<LuramateJuheBean> list);

        void getPointJuheError();
    }

    interface PostLuramatePointView extends IBaseView {
        /**
         * Takes the String that Model.postLuramatePoint returns.
         */
        void showPostLuramatePoint(String response);

        void getPostLuramatePointError();
    }

    interface reEditLuramatePointView extends IBaseView {
        /**
         * Takes the String that Model.reEditLuramatePoint returns.
         */
        void showReEditLuramatePoint(String response);

        void getReEditLuramatePointError();
    }

    interface PostOtherPointView extends IBaseView {
        /**
         * Boolean, matching the BaseBean<Boolean> of Model.postOtherPoint and
         * Model.reEditOtherPoint.
         */
        void showPostOtherPoint(Boolean success);

        void getPostOtherPointError();
    }

    interface ReEditOtherPointView extends IBaseView {
        void showReEditOtherPoint(Boolean success);

        void getReEditOtherPointError();
    }

    interface JourneyListView extends IBaseView {
        /**
         * Receives one JourneyBean for each page request, the type Model.getJourneyList returns.
         */
        void showJourneyList(JourneyBean bean);

        void getJourneyListError();
    }

    interface JourneyDetailView extends IBaseView {
        void showJourneyDetail(JourneyDetailBean bean);

        void getJourneyDetailError();
    }

    interface CreateJourneyView extends IBaseView {
        /**
         * Takes the String that Model.createJourney returns.
         */
        void showCreateJourney(String response);

        void getCreateJourneyError();
    }

    interface CreateJourneyPointView extends IBaseView {
        /**
         * Takes the String that Model.createJourneyPoint returns.
         */
        void showCreateJourneyPoint(String response);

        void getCreateJourneyPointError();
    }

    interface Presenter {
        /**
         * The arguments are point id, user id and token; LuramateModel passes them to the API in
         * the reverse order.
         */
        void getLuramatePointDetail(String luramatePointId, String userId, String token);

        void getLuramateJuhe(String token, String customerId);

        /**
         * The form has 26 parameters, but LuramateModel forwards only a few of them and drops the
         * rest.
         */
        void postLuramatePoint(String token, long userId, int type, String title, String intro, String address, String latitude, String longitude, String cover_images, String video, String audio, String labels, String start_time, String end_time, String price, String contact_name, String contact_mobile, String remark, String journey_title, String related_points, String travel_mode, String travel_days, String destination, String province, String city, String district);

        /**
         * Takes the point id where postLuramatePoint takes the token; LuramateModel reads the
         * token from SpUtil instead.
         */
        void reEditLuramatePoint(String luramatePointId, long userId, int type, String title, String intro, String address, String latitude, String longitude, String cover_images, String video, String audio, String labels, String start_time, String end_time, String price, String contact_name, String contact_mobile, String remark, String journey_title, String related_points, String travel_mode, String travel_days, String destination, String province, String city, String district);

        /**
         * Carries no user id; LuramateModel takes the customer id from SpUtil.
         */
        void postOtherPoint(String token, String name, String intro, String address, String address_details, int type, String images, String labels, String video, String audio, String business_hours);

        /**
         * Unlike postOtherPoint, takes the user id and the place id explicitly, with type last.
         */
        void reEditOtherPoint(String token, String User_id, String place_id, String name, String intro, String address, String address_details, String images, String labels, String video, String audio, int type);

        /**
         * limit is the page size, and Model names it rows.
         */
        void getJourneyList(String token, String customerId, int page, int limit);

        void getJourneyDetail(String journey_id, String token, String customerId);



        /**
         * createDate and id come from the recorded journey; longitude and latitude are doubles
         * here but Strings in createJourneyPoint.
         */
        void createJourney(long createDate, String id, String token, String customerId, String combinationId, String journeyName, String weatherCode, double longitude, double latitude, String cityName, String cityPic, String temperature, String feelLike, String waterTemperature, String windDirection, String wind, String airPressure, String waveHeight, String windAngle);

        /**
         * journeyId names the journey the point belongs to, and the coordinates are Strings.
         */
        void createJourneyPoint(String id, long createDate, int castRodCount, int gainFishCount, String token, String customerId, String journeyId, String temperature, String feelLike, String waterTemperature, String windDirection, String wind, String airPressure, String waveHeight, String weatherCode, String longitude, String latitude, String windAngle, String cityName);

        void deleteLuramatePoint(String token, String point_id, String point_type);

        /**
         * json is passed as one String beside the token.
         */
        void sync(String token, String json);
    }

    interface Model {
        Observable<BaseBean<LuraPointDetailBean>> getLuramatePointDetail(String luramatePointId, String userId, String token);

        Observable<BaseBean<List<LuramateJuheBean>>> getLuramateJuhe(String token, String customerId);

        Observable<BaseBean<String>> postLuramatePoint(String token, long userId, int type, String title, String intro, String address, String latitude, String longitude, String cover_images, String video, String audio, String labels, String start_time, String end_time, String price, String contact_name, String contact_mobile, String remark, String journey_title, String related_points, String travel_mode, String travel_days, String destination, String province, String city, String district);

        Observable<BaseBean<String>> reEditLuramatePoint(String luramatePointId, long userId, int type, String title, String intro, String address, String latitude, String longitude, String cover_images, String video, String audio, String labels, String start_time, String end_time, String price, String contact_name, String contact_mobile, String remark, String journey_title, String related_points, String travel_mode, String travel_days, String destination, String province, String city, String district);

        Observable<BaseBean<Boolean>> postOtherPoint(String token, String name, String intro, String address, String address_details, int type, String images, String labels, String video, String audio, String business_hours);

        Observable<BaseBean<Boolean>> reEditOtherPoint(String token, String User_id, String place_id, String name, String intro, String address, String address_details, String images, String labels, String video, String audio, int type);

        Observable<BaseBean<JourneyBean>> getJourneyList(String token, String customerId, int page, int rows);

        Observable<BaseBean<JourneyDetailBean>> getJourneyDetail(String journeyId, String token, String customerId);



        /**
         * Same 19 parameters, in the same order, as Presenter.createJourney.
         */
        Observable<BaseBean<String>> createJourney(long createDate, String id, String token, String customerId, String combinationId, String journeyName, String weatherCode, double longitude, double latitude, String cityName, String cityPic, String temperature, String feelLike, String waterTemperature, String windDirection, String wind, String airPressure, String waveHeight, String windAngle);

        /**
         * Same 19 parameters, in the same order, as Presenter.createJourneyPoint.
         */
        Observable<BaseBean<String>> createJourneyPoint(String id, long createDate, int castRodCount, int gainFishCount, String token, String customerId, String journeyId, String temperature, String feelLike, String waterTemperature, String windDirection, String wind, String airPressure, String waveHeight, String weatherCode, String longitude, String latitude, String windAngle, String cityName);
    }
}
