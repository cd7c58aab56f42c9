/*
 * Forwards messaging, notification and feedback requests from IMessageContract.Model to
 * IMessageApi. The constructor stores the api instance obtained from BaseModel.getApiInstance.
 * Each method passes its arguments through in order to the api method of the same name and
 * composes Transformer.switchSchedulers onto the result. Nothing is cached or subscribed here, and
 * paging values, ids and timestamps travel unchanged; none of them is validated in this class.
 */
package com.dranerio.telrolio.mvp.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.bean.ChatBean;
import com.dranerio.telrolio.bean.FeedbackBaseBean;
import com.dranerio.telrolio.bean.FeedbackListBean;
import com.dranerio.telrolio.bean.FourMessageBean;
import com.dranerio.telrolio.bean.MessageCommentBean;
import com.dranerio.telrolio.bean.MessageLikeBean;
import com.dranerio.telrolio.bean.NewChatBean;
import com.dranerio.telrolio.bean.NotificationBean;
import com.dranerio.telrolio.mvp.api.IMessageApi;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.contract.IMessageContract;

import io.reactivex.Observable;

import java.util.List;

public class MessageModel extends BaseModel<IMessageApi> implements IMessageContract.Model {
    public MessageModel() {
        // Assigns the inherited api field once. Every method reads it and none reassigns it.
        api = getApiInstance(IMessageApi.class);
    }

    @Override
    public Observable<BaseBean<List<MessageCommentBean>>> getAtMessage(String token, String customerId, int page, int pageSize) {
        // page and pageSize are ints forwarded untouched, so zero or negative values reach the api
        // as given.
        return api.getAtMessage(token, customerId, page, pageSize).compose(Transformer.<BaseBean<List<MessageCommentBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<ChatBean>>> getChatRecordList(String token, String customerId, String otherId, int type, long time, int pageSize) {
        // This listing uses a long time value together with pageSize instead of a page index. The
        // caller chooses which time to send.
        return api.getChatRecordList(token, customerId, otherId, type, time, pageSize).compose(Transformer.<BaseBean<List<ChatBean>>>switchSchedulers());
    }


    @Override
    public Observable<BaseBean<List<ChatBean>>> getNewChatRecordList(String token, String customerId, String otherId, int type, long time, int pageSize) {
        // Same parameters as getChatRecordList but a different api method, so choosing between the
        // two is left to the caller.
        return api.getNewChatRecordList(token, customerId, otherId, type, time, pageSize).compose(Transformer.<BaseBean<List<ChatBean>>>switchSchedulers());
    }

    /**
     * content travels as a String, so its format is decided by the caller; the model adds no
     * timestamp of its own.
     */
    @Override
    public Observable<BaseBean<List<ChatBean>>> sendMessage(String token, String customerId, String receiverId, String content) {
        return api.sendMessage(token, customerId, receiverId, content).compose(Transformer.<BaseBean<List<ChatBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> clearMessage(String token, String customerId, String otherId, int type) {
        // Returns only a Boolean. type is sent right after otherId, just as in
        // getDeleteChatDialog, which has the same four parameters.
        return api.clearMessage(token, customerId, otherId, type).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<NotificationBean>>> getNotificationList(String token, String customerId, int page, int pageSize) {
        return api.getNotificationList(token, customerId, page, pageSize).compose(Transformer.<BaseBean<List<NotificationBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MessageLikeBean>>> getLikeList(String token, String customerId, int page, int pageSize, int type) {
        // Here type comes last, after page and pageSize, whereas the chat calls put type right
        // after otherId. The three ints page, pageSize and type can be swapped without a compile
        // error, and getOtherCommentList below has the same layout.
        return api.getLikeList(token, customerId, page, pageSize, type).compose(Transformer.<BaseBean<List<MessageLikeBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MessageCommentBean>>> getOtherCommentList(String token, String customerId, int page, int pageSize, int type) {
        return api.getOtherCommentList(token, customerId, page, pageSize, type).compose(Transformer.<BaseBean<List<MessageCommentBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Integer>> getAllMessageCount(String token, String customerId) {
        // The count arrives as a boxed Integer, so a caller that unboxes it directly would throw
        // if the value is null.
        return api.getAllMessageCount(token, customerId).compose(Transformer.<BaseBean<Integer>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<FourMessageBean>> getFourMessageCount(String token, String customerId) {
        // Unlike getAllMessageCount, this returns its counts in one FourMessageBean instead of a
        // single number.
        return api.getFourMessageCount(token, customerId).compose(Transformer.<BaseBean<FourMessageBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<NewChatBean>>> getNewChatList(String token, String customerId, int page, int pageSize) {
        return api.getNewChatList(token, customerId, page, pageSize).compose(Transformer.<BaseBean<List<NewChatBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getDeleteChatDialog(String token, String customerId, String otherId, int type) {
        return api.getDeleteChatDialog(token, customerId, otherId, type).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }


    /**
     * Ten values are forwarded by position. platform is the only int and the rest are Strings, so
     * swapping two String arguments, for example questionId and appVersion, compiles but fills the
     * wrong fields.
     */
    @Override
    public Observable<BaseBean<Boolean>> getFeedBack(String token, String customerId, String content, int platform, String deviceId, String questionId, String pic, String appVersion, String phoneNumber, String phoneName) {
        return api.getFeedBack(token, customerId, content, platform, deviceId, questionId, pic,appVersion,phoneNumber,phoneName).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<FeedbackBaseBean>> getFeedBackBase(String token, String customerId) {
        return api.getFeedBackBase(token, customerId).compose(Transformer.<BaseBean<FeedbackBaseBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<FeedbackListBean>>> getFeedBackList(String token, String customerId) {
        return api.getFeedBackList(token, customerId).compose(Transformer.<BaseBean<List<FeedbackListBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<FeedbackListBean>> getFeedBackDetail(String token, String customerId, String id) {
        // id selects one entry. The result is a FeedbackListBean, the same element type
        // getFeedBackList returns in its list.
        return api.getFeedBackDetail(token, customerId, id).compose(Transformer.<BaseBean<FeedbackListBean>>switchSchedulers());
    }
}
