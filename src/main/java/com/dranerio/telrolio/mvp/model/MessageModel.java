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

/**
 * Model layer for messages, chat, notifications and feedback. Each method only forwards to
 * IMessageApi and applies Transformer.switchSchedulers(). Nothing is validated, retried or cached
 * here, so zero, negative or null arguments reach the api unchanged.
 */
public class MessageModel extends BaseModel<IMessageApi> implements IMessageContract.Model {
    /**
     * Assigns the inherited api field that every method below reads; it has to be set before the
     * first call.
     */
    public MessageModel() {
        api = getApiInstance(IMessageApi.class);
    }

    @Override
    public Observable<BaseBean<List<MessageCommentBean>>> getAtMessage(String uid, String token, int page, int pageSize) {
        return api.getAtMessage(uid, token, page, pageSize).compose(Transformer.<BaseBean<List<MessageCommentBean>>>switchSchedulers());
    }

    /**
     * getChatRecordList and getNewChatRecordList take identical arguments and differ only in the
     * endpoint called. time is a long all the way through, and narrowing it to int would truncate
     * large values.
     */
    @Override
    public Observable<BaseBean<List<ChatBean>>> getChatRecordList(String uid, String token, String otherId, int page, long time, int pageSize) {
        return api.getChatRecordList(uid, token, otherId, page, time, pageSize).compose(Transformer.<BaseBean<List<ChatBean>>>switchSchedulers());
    }


    @Override
    public Observable<BaseBean<List<ChatBean>>> getNewChatRecordList(String uid, String token, String otherId, int page, long time, int pageSize) {
        return api.getNewChatRecordList(uid, token, otherId, page, time, pageSize).compose(Transformer.<BaseBean<List<ChatBean>>>switchSchedulers());
    }

    /**
     * createTime travels as a String, so its format is decided by the caller; the model adds no
     * timestamp of its own.
     */
    @Override
    public Observable<BaseBean<List<ChatBean>>> sendMessage(String uid, String token, String content, String createTime) {
        return api.sendMessage(uid, token, content, createTime).compose(Transformer.<BaseBean<List<ChatBean>>>switchSchedulers());
    }

    /**
     * clearMessage and getDeleteChatDialog share the same arguments, otherId and type, and differ
     * only in the endpoint.
     */
    @Override
    public Observable<BaseBean<Boolean>> clearMessage(String uid, String token, String otherId, int type) {
        return api.clearMessage(uid, token, otherId, type).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<NotificationBean>>> getNotificationList(String uid, String token, int page, int pageSize) {
        return api.getNotificationList(uid, token, page, pageSize).compose(Transformer.<BaseBean<List<NotificationBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MessageLikeBean>>> getLikeList(String uid, String token, int page, int pageSize, int postType) {
        return api.getLikeList(uid, token, page, pageSize, postType).compose(Transformer.<BaseBean<List<MessageLikeBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<MessageCommentBean>>> getOtherCommentList(String uid, String token, int page, int pageSize, int postType) {
        return api.getOtherCommentList(uid, token, page, pageSize, postType).compose(Transformer.<BaseBean<List<MessageCommentBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Integer>> getAllMessageCount(String uid, String token) {
        return api.getAllMessageCount(uid, token).compose(Transformer.<BaseBean<Integer>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<FourMessageBean>> getFourMessageCount(String uid, String token) {
        return api.getFourMessageCount(uid, token).compose(Transformer.<BaseBean<FourMessageBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<NewChatBean>>> getNewChatList(String uid, String token, int page, int pageSize) {
        return api.getNewChatList(uid, token, page, pageSize).compose(Transformer.<BaseBean<List<NewChatBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<Boolean>> getDeleteChatDialog(String uid, String token, String otherId, int type) {
        return api.getDeleteChatDialog(uid, token, otherId, type).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }


    /**
     * Ten values are forwarded by position. is_like is the only int and the rest are Strings, so
     * swapping two String arguments, for example img_url and video_url, compiles but fills the
     * wrong fields.
     */
    @Override
    public Observable<BaseBean<Boolean>> getFeedBack(String uid, String token, String content, int is_like, String contact, String img_url, String code_url, String video_url, String appVersion, String happen_time) {
        return api.getFeedBack(uid, token, content, is_like, contact, img_url, code_url,video_url,appVersion,happen_time).compose(Transformer.<BaseBean<Boolean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<FeedbackBaseBean>> getFeedBackBase(String uid, String token) {
        return api.getFeedBackBase(uid, token).compose(Transformer.<BaseBean<FeedbackBaseBean>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<List<FeedbackListBean>>> getFeedBackList(String uid, String token) {
        return api.getFeedBackList(uid, token).compose(Transformer.<BaseBean<List<FeedbackListBean>>>switchSchedulers());
    }

    @Override
    public Observable<BaseBean<FeedbackListBean>> getFeedBackDetail(String uid, String token, String id) {
        return api.getFeedBackDetail(uid, token, id).compose(Transformer.<BaseBean<FeedbackListBean>>switchSchedulers());
    }
}
