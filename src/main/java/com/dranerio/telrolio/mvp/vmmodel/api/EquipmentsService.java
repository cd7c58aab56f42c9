/*
 * Wraps the equipment endpoints: the customer's fishing methods, browsing from type to classify to
 * brand to equipment list and detail, backpack items, tackle boxes that group backpack items, and
 * method and gear lookups for a fish. Every method posts token and customerId as form fields and
 * returns a Single of BaseBean. The browse calls narrow step by step: classifyList needs a typeId,
 * brandList needs both typeId and classifyId, and equipList takes its filters from a map.
 */
package com.dranerio.telrolio.mvp.vmmodel.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.EquipsDetail;
import com.dranerio.telrolio.bean.EquipsList;
import com.dranerio.telrolio.bean.EquipsType;
import com.dranerio.telrolio.bean.FishMethod;
import com.dranerio.telrolio.bean.MyPackageEquips;
import com.dranerio.telrolio.bean.MyTackleBoxes;
import com.dranerio.telrolio.bean.PostResultBean;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface EquipmentsService {

    @POST("api/equipments/v2/myMethods")
    @FormUrlEncoded
    Single<BaseBean<List<FishMethod>>> getMyMethods(@Field("token") String token, @Field("customerId") String customerId);

    /**
     * methodIds holds all the chosen ids in one string field, and the reply has the same List of
     * FishMethod type as getMyMethods.
     */
    @POST("api/equipments/v2/editMyMethods")
    @FormUrlEncoded
    Single<BaseBean<List<FishMethod>>> getEditMyMethods(@Field("token") String token, @Field("customerId") String customerId,
                                                        @Field("methodIds") String methodIds);

    @POST("api/equipments/v2/typeList")
    @FormUrlEncoded
    Single<BaseBean<List<EquipsType>>> getTypeList(@Field("token") String token, @Field("customerId") String customerId);

    @POST("api/equipments/v2/classifyList")
    @FormUrlEncoded
    Single<BaseBean<List<EquipsList>>> getClassifyList(@Field("token") String token, @Field("customerId") String customerId,
                                                       @Field("typeId") String typeId);

    @POST("api/equipments/v2/brandList")
    @FormUrlEncoded
    Single<BaseBean<List<EquipsList>>> getBrandList(@Field("token") String token, @Field("customerId") String customerId,
                                                    @Field("typeId") String typeId, @Field("classifyId") String classifyId);

    /**
     * The filters go through the map; a null value in it makes Retrofit throw
     * IllegalArgumentException while it builds the request, so unset keys have to be left out
     * rather than set to null.
     */
    @POST("api/equipments/v2/equipList")
    @FormUrlEncoded
    Single<BaseBean<List<EquipsList>>> getEquipList(@Field("token") String token, @Field("customerId") String customerId,
                                                    @FieldMap Map<String, Object> map);

    /**
     * This call looks an item up by equipId, while backpackEquipDetails below sends a field named
     * id; both return EquipsDetail.
     */
    @POST("api/equipments/v2/equipDetails")
    @FormUrlEncoded
    Single<BaseBean<EquipsDetail>> equipDetails(@Field("token") String token, @Field("customerId") String customerId,
                                                @Field("equipId") String equipId);

    @POST("api/equipments/v2/backpackEquipDetails")
    @FormUrlEncoded
    Single<BaseBean<EquipsDetail>> backpackEquipDetails(@Field("token") String token, @Field("customerId") String customerId,
                                                        @Field("id") String id);

    /**
     * The new item's fields come from the map and are added to the body after token and
     * customerId.
     */
    @POST("api/equipments/v2/addBackpackEquip")
    @FormUrlEncoded
    Single<BaseBean<Object>> addBackpackEquip(@Field("token") String token, @Field("customerId") String customerId,
                                              @FieldMap Map<String, Object> map);

    @POST("api/equipments/v2/myBackpackEquips")
    @FormUrlEncoded
    Single<BaseBean<List<MyPackageEquips>>> getMyBackpackEquips(@Field("token") String token, @Field("customerId") String customerId);

    /**
     * ids is one string field, so deleting several items means passing all of them in that single
     * value.
     */
    @POST("api/equipments/v2/delBackpackEquip")
    @FormUrlEncoded
    Single<BaseBean<Object>> delBackpackEquip(@Field("token") String token, @Field("customerId") String customerId,
                                              @Field("ids") String ids);

    /**
     * The Java parameter remark is sent as the form field remarks.
     */
    @POST("api/equipments/v2/editBackpackEquip")
    @FormUrlEncoded
    Single<BaseBean<Object>> editBackpackEquip(@Field("token") String token, @Field("customerId") String customerId,
                                               @Field("id") String id, @Field("remarks") String remark);


    @POST("api/equipments/v2/myTackleBoxes")
    @FormUrlEncoded
    Single<BaseBean<List<MyTackleBoxes>>> getMyTackleBoxes(@Field("token") String token, @Field("customerId") String customerId);


    /**
     * The box contents come back as a list of MyPackageEquips, the same element type that
     * getMyBackpackEquips returns.
     */
    @POST("api/equipments/v2/tackleBoxDetails")
    @FormUrlEncoded
    Single<BaseBean<List<MyPackageEquips>>> getMyTackleBoxesDetail(@Field("token") String token, @Field("customerId") String customerId,
                                                                   @Field("boxId") String boxId);

    /**
     * backpackIds names, in one string field, the backpack items that go into the new box; the
     * reply is a PostResultBean.
     */
    @POST("api/equipments/v2/addTackleBox")
    @FormUrlEncoded
    Single<BaseBean<PostResultBean>> addTackleBox(@Field("token") String token, @Field("customerId") String customerId,
                                                  @Field("name") String name, @Field("backpackIds") String backpackIds);


    /**
     * name and backpackIds are sent together with boxId; if either one is null, Retrofit leaves
     * that field out of the body.
     */
    @POST("api/equipments/v2/editTackleBox")
    @FormUrlEncoded
    Single<BaseBean<Object>> editTackleBox(@Field("token") String token, @Field("customerId") String customerId,
                                           @Field("boxId") String boxId, @Field("name") String name, @Field("backpackIds") String backpackIds);

    @POST("api/equipments/v2/delTackleBox")
    @FormUrlEncoded
    Single<BaseBean<Object>> delTackleBox(@Field("token") String token, @Field("customerId") String customerId,
                                          @Field("boxId") String boxId);

    /**
     * Both fish lookups are keyed by fishId: this one returns fishing methods, and the next one
     * returns gear as MyPackageEquips.
     */
    @POST("api/equipments/v2/fishSpeciesMethods")
    @FormUrlEncoded
    Single<BaseBean<List<FishMethod>>> getFishMethods(@Field("token") String token, @Field("customerId") String customerId,
                                                      @Field("fishId") String fishId);

    @POST("api/equipments/v2/fishSpeciesEquips")
    @FormUrlEncoded
    Single<BaseBean<List<MyPackageEquips>>> fishSpeciesEquips(@Field("token") String token, @Field("customerId") String customerId,
                                                              @Field("fishId") String fishId);


}
