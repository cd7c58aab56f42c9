package com.dranerio.telrolio.mvp.contract;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.bean.SmartRecognizeBean;
import com.dranerio.telrolio.mvp.base.IBaseView;

import io.reactivex.Observable;

import java.util.List;

/**
 * This follows the same View, Presenter and Model layout as IPostContract. Presenter and Model
 * methods share names and parameter lists.
 */
public interface ISmartContract {

    /**
     * Description:智能识别相关View类接口<p>
     */
    interface SmartListView extends IBaseView {
        //成功返回接口
        void showSmartList(List<SmartRecognizeBean> result);

        //失败返回接口
        void onGetSmartListError();

    }

    interface SmartFishView extends IBaseView {
        //成功返回接口
        void showSmartFish(List<FishKindBean> result);

        //失败返回接口
        void onShowSmartFishError();

    }

    /**
     * Only a success callback is declared.
     */
    interface SmartQueryView extends IBaseView {
        //成功返回接口
        void showSmartQuery(SmartRecognizeBean result);

    }

    interface SmartFishEditView extends IBaseView {
        //成功返回接口
        void showSmartFishEdit(Boolean result);

        //失败返回接口
        void onGetSmartFishEditError();

    }

    interface SmartInsertCommentView extends IBaseView {
        //成功返回接口
        void showSmartInsert(String result);

        //失败返回接口
        void onGetInsertCommentError();

    }

    /**
     * Only a success callback is declared, and the removal result arrives as a String.
     */
    interface SmartRemoveView extends IBaseView {
        //成功返回接口
        void showSmartRemove(String result);

    }

    interface Presenter {

        void getSmartList(String userId, String token, int recognizeType, int page, int pageCount);

        void getSmartFish(String userId, String token, String name);

        void getSmartQuery(String userId, String token, String intelligenceId);

        void getSmartFishEdit(String userId, String token, String intelligenceId, String feedName, String feedDesc);

        /**
         * The fishLong and fishWeight values are passed as Strings.
         */
        void getSmartInsertComment(String userId, String token, String intelligenceId, String remark, String fishName, String fishLong, String fishWeight);

        void getSmartRemove(String userId, String token, String intelligenceId);

    }

    /**
     * Each payload type matches a success callback: getSmartFishEdit yields the Boolean for
     * showSmartFishEdit, and getSmartInsertComment yields the String for showSmartInsert.
     */
    interface Model {
        Observable<BaseBean<List<SmartRecognizeBean>>> getSmartList(String userId, String token, int
                recognizeType, int page, int pageCount);


        Observable<BaseBean<List<FishKindBean>>> getSmartFish(String userId, String token, String
                name);


        Observable<BaseBean<SmartRecognizeBean>> getSmartQuery(String userId, String token, String
                intelligenceId);


        Observable<BaseBean<Boolean>> getSmartFishEdit(String userId, String token, String
                intelligenceId, String feedName, String feedDesc);


        Observable<BaseBean<String>> getSmartInsertComment(String userId, String token, String
                intelligenceId, String remark, String fishName, String fishLong, String fishWeight);


        Observable<BaseBean<String>> getSmartRemove(String userId, String token, String
                intelligenceId);

    }
}
