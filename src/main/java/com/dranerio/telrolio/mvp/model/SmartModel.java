/*
 * Passes recognition list, comment, removal, query, edit and fish lookup requests from
 * ISmartContract.Model to ISmartApi. The constructor sets the inherited api field. Each method
 * forwards its arguments in order to the api method of the same name, composes
 * Transformer.switchSchedulers onto the result and returns it unsubscribed.
 */
package com.dranerio.telrolio.mvp.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.bean.SmartRecognizeBean;
import com.dranerio.telrolio.mvp.api.ISmartApi;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.contract.ISmartContract;

import io.reactivex.Observable;

import java.util.List;

public class SmartModel extends BaseModel<ISmartApi> implements ISmartContract.Model {

    public SmartModel() {
        api = getApiInstance(ISmartApi.class);
    }

    @Override
    public Observable<BaseBean<List<SmartRecognizeBean>>> getSmartList(String token, String customerId, int type, int page, int rows) {
        // Same token, customerId, type, page, rows order as LoginModel.getTaskList. The three ints
        // can be swapped without a compile error.
        return api.getSmartList(token, customerId, type, page, rows)
                .compose(Transformer.<BaseBean<List<SmartRecognizeBean>>>switchSchedulers());
    }

    /**
     * All seven arguments are Strings forwarded by position, so a swap such as token and
     * commentCustomerName compiles without complaint but sends the wrong values.
     */
    @Override
    public Observable<BaseBean<String>> getSmartInsertComment(String token, String customerId, String contentFishId, String recognitionId, String commentCustomerId,String commentCustomerName,String content) {
        return api.getSmartInsertComment(token, customerId, contentFishId, recognitionId, commentCustomerId,commentCustomerName,content)
                .compose(Transformer.<BaseBean<String>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<String>> getSmartRemove(String token, String customerId, String recognitionId) {
        return api.getSmartRemove(token, customerId, recognitionId)
                .compose(Transformer.<BaseBean<String>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<SmartRecognizeBean>> getSmartQuery(String token, String customerId, String recognitionId) {
        // getSmartRemove and getSmartQuery both identify the record by recognitionId; remove
        // returns a BaseBean<String>, while query returns the full SmartRecognizeBean.
        return api.getSmartQuery(token, customerId, recognitionId)
                .compose(Transformer.<BaseBean<SmartRecognizeBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getSmartFishEdit(String token, String customerId,String recognitionId, String fishId, String fishName) {
        // recognitionId comes before fishId and fishName, and all five are Strings, so the order
        // must match ISmartApi.
        return api.getSmartFishEdit(token, customerId,recognitionId,fishId, fishName)
                .compose(Transformer.<BaseBean<Boolean>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<List<FishKindBean>>> getSmartFish(String token, String customerId, String fishIds) {
        // fishIds is a single String forwarded unchanged, and the response is a list of
        // FishKindBean.
        return api.getSmartFish(token, customerId,fishIds)
                .compose(Transformer.<BaseBean<List<FishKindBean>>>switchSchedulers());

    }
}
