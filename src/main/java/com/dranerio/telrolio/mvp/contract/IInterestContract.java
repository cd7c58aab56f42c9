/*
 * Declares the interest-selection flow: a Model whose two calls return RxJava Single results
 * wrapped in BaseBean, a Presenter with void counterparts, and a View with success callbacks only.
 */
package com.dranerio.telrolio.mvp.contract;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.InterestBean;
import com.dranerio.telrolio.mvp.base.IBaseView;

import io.reactivex.Single;

import java.util.List;

/**
 * <pre>
 *     desc   : 兴趣模块接口类
 * </pre>
 */

public interface IInterestContract {

    interface Model {
        /**
         * 获取配置
         */
        Single<BaseBean<List<InterestBean>>> getInterestList(String userId);

        /**
         * 提交兴趣
         */
        Single<BaseBean<Object>> submitInterest(String userId, String token, String favStr);
    }

    /**
     * getInterestList takes a queryType where the Model call takes a userId, and submitFav passes
     * an interestId where submitInterest takes favStr.
     */
    interface Presenter {
        /**
         * 获取配置
         *
         * @param queryType
         */
        void getInterestList(String queryType);

        /**
         * 提交兴趣
         *
         * @param userId
         * @param token
         * @param interestId
         */
        void submitFav(String userId, String token, String interestId);
    }

    /**
     * No error callback is declared on this view, only the two success callbacks.
     */
    interface View extends IBaseView {
        /**
         * 获取配置成功
         */
        void getInterestListSuccess(List<InterestBean> interestBeanList);

        /**
         * 提交兴趣成功
         */
        void submitInterestSuc();
    }
}
