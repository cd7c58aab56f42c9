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

/**
 * Model layer for recognition records and fish kinds. Each method forwards to ISmartApi unchanged
 * and applies Transformer.switchSchedulers().
 */
public class SmartModel extends BaseModel<ISmartApi> implements ISmartContract.Model {

    /**
     * Assigns the inherited api field that every method below reads.
     */
    public SmartModel() {
        api = getApiInstance(ISmartApi.class);
    }

    @Override
    public Observable<BaseBean<List<SmartRecognizeBean>>> getSmartList(String uid, String token, int page, int pageSize, int postType) {
        return api.getSmartList(uid, token, page, pageSize, postType)
                .compose(Transformer.<BaseBean<List<SmartRecognizeBean>>>switchSchedulers());
    }

    /**
     * All seven arguments are Strings forwarded by position, so a swap such as token and
     * token_type compiles without complaint but sends the wrong values.
     */
    @Override
    public Observable<BaseBean<String>> getSmartInsertComment(String uid, String token, String content, String at, String postId,String token_type,String height) {
        return api.getSmartInsertComment(uid, token, content, at, postId,token_type,height)
                .compose(Transformer.<BaseBean<String>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<String>> getSmartRemove(String uid, String token, String id) {
        return api.getSmartRemove(uid, token, id)
                .compose(Transformer.<BaseBean<String>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<SmartRecognizeBean>> getSmartQuery(String uid, String token, String id) {
        return api.getSmartQuery(uid, token, id)
                .compose(Transformer.<BaseBean<SmartRecognizeBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getSmartFishEdit(String uid, String token,String id, String kind, String extra) {
        return api.getSmartFishEdit(uid, token,id,kind, extra)
                .compose(Transformer.<BaseBean<Boolean>>switchSchedulers());

    }

    @Override
    public Observable<BaseBean<List<FishKindBean>>> getSmartFish(String uid, String token, String kind) {
        return api.getSmartFish(uid, token,kind)
                .compose(Transformer.<BaseBean<List<FishKindBean>>>switchSchedulers());

    }
}
