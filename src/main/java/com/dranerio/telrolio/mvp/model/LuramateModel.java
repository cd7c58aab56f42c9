/*
 * Implements the contract's Model over ILuramateApi. Each method makes one API call and composes
 * Transformer.switchSchedulers, so the caller gets an Observable that does nothing until
 * subscribed. The journey and journey-point creations pass every argument through in the same
 * order. The point and other-point methods reorder arguments and fill unused API slots with null,
 * and some of them take the token or customer id from SpUtil instead of a parameter.
 */
package com.dranerio.telrolio.mvp.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.bean.JourneyBean;
import com.dranerio.telrolio.bean.JourneyDetailBean;
import com.dranerio.telrolio.bean.LuraPointDetailBean;
import com.dranerio.telrolio.bean.LuramateJuheBean;
import com.dranerio.telrolio.mvp.api.ILuramateApi;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.contract.ILuramateContract;
import com.dranerio.telrolio.util.SpUtil;

import io.reactivex.Observable;

import java.util.List;

/**
 * Forwards to ILuramateApi with Transformer.switchSchedulers. The point and journey forms with
 * title, intro and address fields are sent as the server's spot and journey fields: title as
 * spotName or journeyName, intro as content, the pictures as pic and the city as cityName.
 */
public class LuramateModel extends BaseModel<ILuramateApi> implements ILuramateContract.Model {

    public LuramateModel() {
        // The API instance comes from BaseModel's getApiInstance, once for each model object.
        api = getApiInstance(ILuramateApi.class);
    }

    @Override
    public Observable<BaseBean<LuraPointDetailBean>> getLuramatePointDetail(String luramatePointId, String userId, String token) {
        // The API takes token, user id and point id, the reverse of this method's order.
        return api.getLuramatePointDetail(token, userId, luramatePointId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<LuramateJuheBean>>> getLuramateJuhe(String token, String customerId) {
        return api.getLuramateJuhe(token, customerId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> postLuramatePoint(String token, long userId, int type, String title, String intro, String address, String latitude, String longitude, String cover_images, String video, String audio, String labels, String start_time, String end_time, String price, String contact_name, String contact_mobile, String remark, String journey_title, String related_points, String travel_mode, String travel_days, String destination, String province, String city, String district) {
        // A null first argument and the current time in milliseconds lead the call. Of the form,
        // only type, title, intro, cover_images, longitude, latitude and city are sent, with
        // userId as a String. Address, media, labels, times, price, contacts, remark, the journey
        // fields, province and district are dropped, and longitude is passed before latitude.
        return api.postNormalPoint(null, System.currentTimeMillis(), type, title, token, String.valueOf(userId), null, intro,
                null, cover_images, null, null, null, null, null, null, null, null, null, null, null,
                longitude, latitude, null, city, null).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> reEditLuramatePoint(String luramatePointId, long userId, int type, String title, String intro, String address, String latitude, String longitude, String cover_images, String video, String audio, String labels, String start_time, String end_time, String price, String contact_name, String contact_mobile, String remark, String journey_title, String related_points, String travel_mode, String travel_days, String destination, String province, String city, String district) {
        // Same mapping as postLuramatePoint, except that the point id fills the first slot and the
        // token comes from SpUtil, since the parameters hold none.
        return api.reEditNormalPoint(luramatePointId, System.currentTimeMillis(), type, title, SpUtil.getToken(), String.valueOf(userId), null, intro,
                null, cover_images, null, null, null, null, null, null, null, null, null, null, null,
                longitude, latitude, null, city, null).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> postOtherPoint(String token, String name, String intro, String address, String address_details, int type, String images, String labels, String video, String audio, String business_hours) {
        // The customer id comes from SpUtil, and address is passed before name; address_details,
        // labels, video, audio and business_hours are dropped.
        return api.postOtherPoint(token, SpUtil.getCustomerId(), null, intro, images, type, null, null, address, name, null)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> reEditOtherPoint(String token, String User_id, String place_id, String name, String intro, String address, String address_details, String images, String labels, String video, String audio, int type) {
        // Same slots as postOtherPoint, with User_id in place of the SpUtil id, place_id added
        // after it and type moved to the end.
        return api.reEditOtherPoint(token, User_id, place_id, null, intro, images, null, null, address, name, null, type)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<JourneyBean>> getJourneyList(String token, String customerId, int page, int rows) {
        // rows goes through unchanged as the page size.
        return api.getJourneyList(token, customerId, page, rows).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<JourneyDetailBean>> getJourneyDetail(String journeyId, String token, String customerId) {
        // journeyId moves from first to last; the API takes token, customer id, then journey id.
        return api.getJourneyDetail(token, customerId, journeyId).compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> createJourney(long createDate, String id, String token, String customerId, String combinationId, String journeyName, String weatherCode, double longitude, double latitude, String cityName, String cityPic, String temperature, String feelLike, String waterTemperature, String windDirection, String wind, String airPressure, String waveHeight, String windAngle) {
        // All 19 arguments pass through unchanged and in order.
        return api.createJourney(createDate, id, token, customerId, combinationId, journeyName, weatherCode, longitude, latitude,
                cityName, cityPic, temperature, feelLike, waterTemperature, windDirection, wind, airPressure, waveHeight, windAngle)
                .compose(Transformer.switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> createJourneyPoint(String id, long createDate, int castRodCount, int gainFishCount, String token, String customerId, String journeyId, String temperature, String feelLike, String waterTemperature, String windDirection, String wind, String airPressure, String waveHeight, String weatherCode, String longitude, String latitude, String windAngle, String cityName) {
        // All 19 arguments pass through unchanged and in order, with the coordinates kept as
        // Strings.
        return api.createJourneyPoint(id, createDate, castRodCount, gainFishCount, token, customerId, journeyId, temperature, feelLike,
                waterTemperature, windDirection, wind, airPressure, waveHeight, weatherCode, longitude, latitude, windAngle, cityName)
                .compose(Transformer.switchSchedulers());
    }
}
