/*
 * Declares the MVP contract for smart recognition records: listing them, loading fish kinds,
 * querying one record, correcting its fish, commenting and removing it. Views extend IBaseView.
 * Presenter methods return void, and each Model method returns an Observable of BaseBean whose
 * payload matches a view's success argument. SmartQueryView and SmartRemoveView have no error
 * callback.
 */
package com.dranerio.telrolio.mvp.contract;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.bean.SmartRecognizeBean;
import com.dranerio.telrolio.mvp.base.IBaseView;

import io.reactivex.Observable;

import java.util.List;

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

    /**
     * Receives the FishKindBean list that Model.getSmartFish emits.
     */
    interface SmartFishView extends IBaseView {
        //成功返回接口
        void showSmartFish(List<FishKindBean> result);

        //失败返回接口
        void onShowSmartFishError();

    }

    /**
     * Only a success callback is declared for a single queried record.
     */
    interface SmartQueryView extends IBaseView {
        //成功返回接口
        void showSmartQuery(SmartRecognizeBean result);

    }

    /**
     * Takes a boxed Boolean, matching Model.getSmartFishEdit, so null can arrive.
     */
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

    interface SmartRemoveView extends IBaseView {
        //成功返回接口
        void showSmartRemove(String result);

    }

    /**
     * Every method after getSmartList identifies a record by its recognitionId String.
     */
    interface Presenter {

        /**
         * type filters the list. count in this method is rows in the Model.
         */
        void getSmartList(String token, String customerId, int type, int page, int count);

        /**
         * fishIds is a single String, not a list.
         */
        void getSmartFish(String token, String customerId, String fishIds);

        void getSmartQuery(String token, String customerId, String recognitionId);

        /**
         * Both the fish id and the fish name are sent with the correction.
         */
        void getSmartFishEdit(String token, String customerId, String recognitionId, String fishId, String fishName);

        /**
         * The commentCustomerName and content values are passed as Strings.
         */
        void getSmartInsertComment(String token, String customerId, String contentFishId, String recognitionId, String commentCustomerId, String commentCustomerName, String content);

        void getSmartRemove(String token, String customerId, String recognitionId);

    }

    /**
     * Each payload here is what the matching view callback receives, for example
     * SmartRecognizeBean for getSmartQuery.
     */
    interface Model {
        Observable<BaseBean<List<SmartRecognizeBean>>> getSmartList(String token, String customerId, int
                type, int page, int rows);


        Observable<BaseBean<List<FishKindBean>>> getSmartFish(String token, String customerId, String
                fishIds);


        Observable<BaseBean<SmartRecognizeBean>> getSmartQuery(String token, String customerId, String
                recognitionId);


        Observable<BaseBean<Boolean>> getSmartFishEdit(String token, String customerId, String
                recognitionId, String fishId, String fishName);


        /**
         * Emits a String that SmartInsertCommentView.showSmartInsert receives.
         */
        Observable<BaseBean<String>> getSmartInsertComment(String token, String customerId, String
                contentFishId, String recognitionId, String commentCustomerId, String commentCustomerName, String content);


        Observable<BaseBean<String>> getSmartRemove(String token, String customerId, String
                recognitionId);

    }
}
