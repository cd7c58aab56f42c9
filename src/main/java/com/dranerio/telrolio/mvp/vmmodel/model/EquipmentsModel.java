/*
 * Forwards fishing-gear requests to EquipmentsService: backpack gear, gear categories, tackle
 * boxes, one item's detail and its edit, and fishing methods for saving, listing and editing.
 * Every method calls the service and composes the Single with Transformer.singleOnMainThread().
 * The last two return that chain directly rather than through a local variable, which gives the
 * same result.
 */
package com.dranerio.telrolio.mvp.vmmodel.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.bean.EquipsDetail;
import com.dranerio.telrolio.bean.EquipsType;
import com.dranerio.telrolio.bean.FishMethod;
import com.dranerio.telrolio.bean.MyPackageEquips;
import com.dranerio.telrolio.bean.MyTackleBoxes;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.vmmodel.api.EquipmentsService;

import io.reactivex.Single;

import java.util.List;

public class EquipmentsModel extends BaseModel<EquipmentsService> {
    private static EquipmentsModel instance;

    /**
     * The instance is made on first call and then reused. Its constructor stays public.
     */
    public static EquipmentsModel getInstance() {
        if (instance == null) {
            instance = new EquipmentsModel();
        }
        return instance;
    }

    public EquipmentsModel() {
        // api is assigned here, and each method below calls through it.
        api = getApiInstance(EquipmentsService.class);
    }

    //获取我的装备
    public Single<BaseBean<List<MyPackageEquips>>> getMyPackageEquips(String token, String customerId) {
        // The public name says package but the service method is getMyBackpackEquips. Search the
        // service under that name.
        Single<BaseBean<List<MyPackageEquips>>> myPackageEquips = api.getMyBackpackEquips(token, customerId)
                .compose(Transformer.singleOnMainThread());
        return myPackageEquips;
    }

    //类别列表
    public Single<BaseBean<List<EquipsType>>> getTypeList(String token, String customerId) {
        // The category list sends only token and customerId.
        Single<BaseBean<List<EquipsType>>> TypeList = api.getTypeList(token, customerId)
                .compose(Transformer.singleOnMainThread());
        return TypeList;
    }

    //utbox列表
    public Single<BaseBean<List<MyTackleBoxes>>> getMyTackleBoxes(String token, String customerId) {
        Single<BaseBean<List<MyTackleBoxes>>> tackleBoxes = api.getMyTackleBoxes(token, customerId)
                .compose(Transformer.singleOnMainThread());
        return tackleBoxes;
    }

    //我的装备详情
    public Single<BaseBean<EquipsDetail>> getEquipsDetail(String token, String customerId, String id) {
        // id is forwarded to backpackEquipDetails together with token and customerId.
        Single<BaseBean<EquipsDetail>> beanFlowable = api.backpackEquipDetails(token, customerId, id)
                .compose(Transformer.singleOnMainThread());
        return beanFlowable;
    }

    //修改钓具
    public Single<BaseBean<Object>> editEquipsDetail(String token, String customerId, String id, String remarks) {

        // remarks is forwarded as a String, so any structure inside it is built by the caller. id
        // is sent alongside it.
        Single<BaseBean<Object>> beanFlowable = api.editBackpackEquip(token, customerId, id, remarks)
                .compose(Transformer.singleOnMainThread());
        return beanFlowable;
    }

    //保存时获取钓法
    public Single<BaseBean<List<FishMethod>>> getFishMethod(String token, String customerId, String fishId) {

        // fishId is forwarded to getFishMethods. FishCatchesModel.getFishMethod is a similarly
        // named call on a different service that also sends page and rows.
        Single<BaseBean<List<FishMethod>>> baseBeanSingle = api.getFishMethods(token, customerId, fishId)
                .compose(Transformer.singleOnMainThread());
        return baseBeanSingle;
    }

    /**
     * 我的装备钓法
     */
    public Single<BaseBean<List<FishMethod>>> getMyFishMethod(String token, String customerId) {
        // The parentheses around api have no effect; the chain is the same as in the other
        // methods.
        return (api)
                .getMyMethods(token, customerId)
                .compose(Transformer.singleOnMainThread());
    }

    /**
     * 我的装备钓法
     */
    public Single<BaseBean<List<FishMethod>>> getEditFishMethod(String token, String customerId, String methodIds) {
        // Shares its doc comment with getMyFishMethod, but this one sends methodIds and calls
        // getEditMyMethods.
        return (api)
                .getEditMyMethods(token, customerId, methodIds)
                .compose(Transformer.singleOnMainThread());
    }
}
