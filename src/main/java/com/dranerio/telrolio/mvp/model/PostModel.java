package com.dranerio.telrolio.mvp.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.adapter.SpotRelatedHistoryBean;
import com.dranerio.telrolio.bean.ConnectDroneBean;
import com.dranerio.telrolio.bean.DiscoverCityBean;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.bean.ImageKeyBean;
import com.dranerio.telrolio.bean.PostResultBean;
import com.dranerio.telrolio.bean.PresetBean;
import com.dranerio.telrolio.bean.PresetDroneBean;
import com.dranerio.telrolio.bean.PresetLureBean;
import com.dranerio.telrolio.bean.PresetRodBean;
import com.dranerio.telrolio.bean.SpotBean;
import com.dranerio.telrolio.bean.VideoKeyBean;
import com.dranerio.telrolio.mvp.api.IPostApi;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.contract.IPostContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Model layer for catches, spots, blogs, presets and media keys. Each method forwards to IPostApi
 * in declared order and applies Transformer.switchSchedulers(). No argument is checked, defaulted
 * or reordered here.
 */
public class PostModel extends BaseModel<IPostApi> implements IPostContract.Model {
    /**
     * Assigns the inherited api field read by every method below; it must be set before any call.
     */
    public PostModel() {
        api = getApiInstance(IPostApi.class);
    }

    /**
     * Forty-three arguments are forwarded strictly by position, and most are Strings. Swapping two
     * of them, for example rodId and lineId, still compiles but sends each value under the other's
     * field. Keep this list, IPostApi and IPostContract.Model in the same order.
     */
    @Override
    public Observable<BaseBean<PostResultBean>> getPostCatch(int useDrone, String uid, int spotId, String spotName, String address, String fishKind, double weight, String length, long catchTime,
                                                             String rodManId, String rodId, String linemanId, String lineId, String lureManId,
                                                             String lureId, String hookManId, String hookId, String extra1, String extra2,
                                                             String extra3, String extra4, String extra5, String extra6, String extra7,
                                                             String extra8, String extra9, String extra10, String extra11,
                                                             double droneHeight, double weatherTemp, double weatherHumidity, String weatherCondition, String extra12, double weatherWindSpeed,
                                                             String weatherWindDirection, String extra13, String extra14, String extra15,
                                                             double weatherSurfacePressure, double weatherSeaPressure, String weatherRise, String weatherSet,
                                                             String weatherSitua) {
        return api.getPostCatch(useDrone, uid, spotId, spotName, address,
                fishKind, weight, length, catchTime, rodManId, rodId, linemanId, lineId, lureManId,
                lureId, hookManId, hookId, extra1, extra2, extra3, extra4, extra5,
                extra6, extra7, extra8, extra9, extra10, extra11,
                droneHeight, weatherTemp, weatherHumidity, weatherCondition, extra12, weatherWindSpeed,
                weatherWindDirection, extra13, extra14, extra15,
                weatherSurfacePressure, weatherSeaPressure, weatherRise, weatherSet,
                weatherSitua).compose(Transformer.<BaseBean<PostResultBean>>switchSchedulers());
    }

    /**
     * The parameter list matches getPostCatch exactly; only the api method called differs. A
     * change to one signature leaves the two out of step unless both are edited.
     */
    @Override
    public Observable<BaseBean<PostResultBean>> getPostActivity(int useDrone, String uid, int spotId, String spotName, String address, String fishKind, double weight, String length, long catchTime,
                                                                String rodManId, String rodId, String linemanId, String lineId, String lureManId,
                                                                String lureId, String hookManId, String hookId, String extra1, String extra2,
                                                                String extra3, String extra4, String extra5, String extra6, String extra7,
                                                                String extra8, String extra9, String extra10, String extra11,
                                                                double droneHeight, double weatherTemp, double weatherHumidity, String weatherCondition, String extra12, double weatherWindSpeed,
                                                                String weatherWindDirection, String extra13, String extra14, String extra15,
                                                                double weatherSurfacePressure, double weatherSeaPressure, String weatherRise, String weatherSet,
                                                                String weatherSitua) {
        return api.getPostActivity(useDrone, uid, spotId, spotName, address,
                fishKind, weight, length, catchTime, rodManId, rodId, linemanId, lineId, lureManId,
                lureId, hookManId, hookId, extra1, extra2, extra3, extra4, extra5,
                extra6, extra7, extra8, extra9, extra10, extra11,
                droneHeight, weatherTemp, weatherHumidity, weatherCondition, extra12, weatherWindSpeed,
                weatherWindDirection, extra13, extra14, extra15,
                weatherSurfacePressure, weatherSeaPressure, weatherRise, weatherSet,
                weatherSitua).compose(Transformer.<BaseBean<PostResultBean>>switchSchedulers());
    }

    /**
     * page and pageSize are forwarded unchanged with no lower bound enforced, so zero or negative
     * values reach the api.
     */
    @Override
    public Observable<BaseBean<List<PresetBean>>> getPresetList(String uid, String token, int page, int pageSize) {
        return api.getPresetList(uid, token, page, pageSize).compose(Transformer.<BaseBean<List<PresetBean>>>switchSchedulers());

    }

    /**
     * Unlike the rest of this class, this call takes no uid or token; lat comes before lng.
     */
    @Override
    public Observable<BaseBean<DiscoverCityBean>> getCityInfo(String provinceId, String cityId, double lat, double lng) {
        return api.getCityInfo(provinceId, cityId, lat, lng).compose(Transformer.<BaseBean<DiscoverCityBean>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<Boolean>> getOperationPreset(String uid, String token, String presetId, String name, String description,
                                                            String lureId, String rodId, String linemanId, String lineId, String hookId, String lureMan) {
        return api.getOperationPreset(uid, token, presetId, name, description,
                lureId, rodId, linemanId, lineId, hookId, lureMan).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<PresetLureBean>>> getLureList(String uid, String token, int page, int pageSize) {
        return api.getLureList(uid, token, page, pageSize).compose(Transformer.<BaseBean<List<PresetLureBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<PresetRodBean>>> getRodList(String uid, String token, int page, int pageSize) {
        return api.getRodList(uid, token, page, pageSize).compose(Transformer.<BaseBean<List<PresetRodBean>>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<List<PresetDroneBean>>> getDroneList(String uid, String token, int page, int pageSize) {
        return api.getDroneList(uid, token, page, pageSize).compose(Transformer.<BaseBean<List<PresetDroneBean>>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<List<DiscoverPeopleBean>>> getFriendList(String uid, String token, int page, int pageSize) {
        return api.getFriendList(uid, token, page, pageSize).compose(Transformer.<BaseBean<List<DiscoverPeopleBean>>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<List<DiscoverPeopleBean>>> getUserList(String uid, String token, String otherUid,int page, int pageSize) {
        return api.getUserList(uid, token,otherUid, page, pageSize).compose(Transformer.<BaseBean<List<DiscoverPeopleBean>>>switchSchedulers());

    }

    /**
     * The map goes to the api alongside the named fields. This method neither copies it nor merges
     * it with them, so entries are forwarded exactly as the caller left them.
     */
    @Override
    public Observable<BaseBean<PostResultBean>> getPostLift(String userId, String token, String speed, String liftTime,
                                                            String lightDescribe, String image, String video, String extraId,
                                                            String extra1, String extra2, String extra3, int type, Map<String, Object> map) {
        return api.getPostLift(userId, token, speed, liftTime, lightDescribe, image, video, extraId, extra1, extra2, extra3,type,map)
                .compose(Transformer.<BaseBean<PostResultBean>>switchSchedulers());
    }

    /**
     * This call takes lon before lat, unlike getSpotList and getCityInfo. Both are doubles, so
     * swapping them compiles silently.
     */
    @Override
    public Observable<BaseBean<PostResultBean>> getPostSpot(String userId, String token, int type, int radius, double lon, double lat,
                                                            String address, long time, String extra1, String extra2, String extra3,
                                                            String extra4, String images, String video, String extra5,
                                                            String extra6, String extra7, String extra8, String extra9,
                                                            String extra10, String extra11) {
        return api.getPostSpot(userId, token, type, radius, lon, lat, address, time, extra1, extra2, extra3, extra4, images, video, extra5, extra6, extra7, extra8,extra9,
                        extra10,extra11)
                .compose(Transformer.<BaseBean<PostResultBean>>switchSchedulers());
    }

    /**
     * Coordinates go lat then lng, followed by swlat and swlng. All four are doubles, so an
     * ordering mistake is not caught at compile time.
     */
    @Override
    public Observable<BaseBean<List<SpotBean>>> getSpotList(String userId, String token, int type, double lat, double lng, double swlat, double swlng) {
        return api.getSpotList(userId,token,type,lat,lng,swlat,swlng).compose(Transformer.<BaseBean<List<SpotBean>>>switchSchedulers());
    }

    /**
     * getOpenSpot and getPrivateSpot take the same three Strings and return a String payload; only
     * the endpoint differs.
     */
    @Override
    public Observable<BaseBean<String>> getOpenSpot(String userId, String token, String authCode) {
        return api.getOpenSpot(userId,token,authCode).compose(Transformer.<BaseBean<String>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<ConnectDroneBean>> getConnectDrone(String userId, String token, String droneId, String droneName) {
        return api.getConnectDrone(userId,token,droneId,droneName).compose(Transformer.<BaseBean<ConnectDroneBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<String>> getPrivateSpot(String userId, String token, String authCode) {
        return api.getPrivateSpot(userId,token,authCode).compose(Transformer.<BaseBean<String>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getShareResult(String userId, String token, String id, String platform,int type) {
        return api.getShareResult(userId,token,id,platform,type).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());

    }

    /**
     * The extra numbering is not contiguous, but the arguments still line up with
     * IPostApi.getPostBlog by position, with params last. Inserting a parameter here requires the
     * same insertion there.
     */
    @Override
    public Observable<BaseBean<PostResultBean>> getPostBlog(String userId, String token, String title, String content,
                                                            String images,String video, String videoRatio, String extra1, String extra3, String extra4, String extra5, String extra6,
                                                            String extra7, int type, String extra11, String extra12, String extra13,Map<String,Object> params) {
        return api.getPostBlog(userId, token, title, content, images, video,videoRatio, extra1, extra3,extra4,extra5,extra6,extra7,type,extra11,extra12,extra13,params)
                .compose(Transformer.<BaseBean<PostResultBean>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<List<SpotRelatedHistoryBean>>> getSpotFishHistory(String userId, String token, String spotId) {
        return api.getSpotFishHistory(userId,token,spotId)
                .compose(Transformer.<BaseBean<List<SpotRelatedHistoryBean>>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<ImageKeyBean>> getImageKey(String userId, String token, String extra,String extra1) {
        return api.getImageKey(userId,token,extra,extra1)
                .compose(Transformer.<BaseBean<ImageKeyBean>>switchSchedulers());
    }

    /**
     * All seven arguments are Strings forwarded in place, so their order must match
     * IPostApi.getVideoKey exactly.
     */
    @Override
    public Observable<BaseBean<VideoKeyBean>> getVideoKey(String userId, String token, String id, String extra1, String extra2, String extra3,String extra4) {

        return api.getVideoKey(userId,token,id,extra1,extra2,extra3,extra4)
                .compose(Transformer.<BaseBean<VideoKeyBean>>switchSchedulers());
    }



}
