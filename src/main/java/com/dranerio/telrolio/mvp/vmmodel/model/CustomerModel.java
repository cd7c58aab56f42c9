/*
 * Forwards customer requests to CustomerService: the interest list, submitting chosen interests,
 * connected-drone info and a user's social profile. Each method calls the service with its
 * arguments as given. It returns the Single composed with Transformer.singleOnMainThread(), and no
 * method subscribes or alters the data.
 */
package com.dranerio.telrolio.mvp.vmmodel.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.bean.ConnectDroneBean;
import com.dranerio.telrolio.bean.InterestBean;
import com.dranerio.telrolio.bean.UserInfoDetailBean;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.vmmodel.api.CustomerService;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public class CustomerModel extends BaseModel<CustomerService> {

    private static CustomerModel instance;

    /**
     * The instance is created when this is first called and reused afterwards. Because the
     * constructor is public, other instances can also be created.
     */
    public static CustomerModel getInstance() {
        if (instance == null) {
            instance = new CustomerModel();
        }
        return instance;
    }

    public CustomerModel() {
        // api, used by all four methods, is assigned from getApiInstance with
        // CustomerService.class.
        api = getApiInstance(CustomerService.class);
    }

    //获取感兴趣的列表
    public Single<BaseBean<List<InterestBean>>> getInterestList(String token, String customerId) {

        // Only token and customerId are sent, and the reply is a list of InterestBean.
        Single<BaseBean<List<InterestBean>>> baseBeanSingle = api.getInterestList(token, customerId)
                .compose(Transformer.singleOnMainThread());
        return baseBeanSingle;
    }

    //提交
    public Single<BaseBean<Object>> submitInterest(String token, String customerId, String interestIds) {

        // Forwards to the service method submitfav. The interest key travels as a single string,
        // interestIds.
        Single<BaseBean<Object>> baseBeanSingle = api.submitfav(token, customerId, interestIds)
                .compose(Transformer.singleOnMainThread());
        return baseBeanSingle;
    }

    /**
     * 获取临时连接的无人机信息
     */
    public Single<BaseBean<ConnectDroneBean>> getConnectDrone(String token,
                                                              String customerId,
                                                              Map<String, Object> params) {
        // params goes through untouched, so every request field beyond token and customerId is
        // chosen by the caller.
        Single<BaseBean<ConnectDroneBean>> beanSingle = api
                .getConnectDrone(token, customerId, params)
                .compose(Transformer.singleOnMainThread());
        return beanSingle;
    }

    //用户信息展示
    public Single<BaseBean<UserInfoDetailBean>> getSocialUserInfo(String token,
                                                                  String customerId,
                                                                  String userId,
                                                                  boolean isPersonal) {
        // userId is sent separately from customerId, and isPersonal is forwarded as given.
        Single<BaseBean<UserInfoDetailBean>> beanSingle = api
                .getSocialUserInfo(token, customerId, userId, isPersonal)
                .compose(Transformer.singleOnMainThread());
        return beanSingle;
    }
}
