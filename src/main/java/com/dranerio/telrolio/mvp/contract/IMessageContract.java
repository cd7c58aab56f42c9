/*
 * Declares the messaging, notification and feedback operations as a Model, a Presenter and a group
 * of views. Model methods return RxJava Observables of BaseBean-wrapped results and always take
 * the token and customerId first. Presenter methods mirror them with void returns. They name the
 * other party senderId and the page size rows, where the Model says otherId and pageSize. Each
 * view extends IBaseView with one success callback, mostly named after the call it answers, and
 * one error callback. Every error callback here takes no argument, so a view learns that a call
 * failed but not why.
 */
package com.dranerio.telrolio.mvp.contract;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.ChatBean;
import com.dranerio.telrolio.bean.FeedbackBaseBean;
import com.dranerio.telrolio.bean.FeedbackListBean;
import com.dranerio.telrolio.bean.FourMessageBean;
import com.dranerio.telrolio.bean.MessageCommentBean;
import com.dranerio.telrolio.bean.MessageLikeBean;
import com.dranerio.telrolio.bean.NewChatBean;
import com.dranerio.telrolio.bean.NotificationBean;
import com.dranerio.telrolio.mvp.base.IBaseView;

import io.reactivex.Observable;

import java.util.List;

/**
 * <pre>
 *     desc   : 消息模块接口类
 * </pre>
 */

public interface IMessageContract {

    /**
     * getChatRecordList and getNewChatRecordList share one signature. Both take a long time and a
     * pageSize instead of the int page that the other paged list calls use.
     */
    interface Model {

        /**
         * 获取聊天记录个数
         */
        Observable<BaseBean<Integer>> getAllMessageCount(String token, String customerId);

        /**
         * 获取聊天记录列表
         */
        Observable<BaseBean<List<NewChatBean>>> getNewChatList(String token, String customerId, int page, int pageSize);


        /**
         * 获取聊天记录列表
         *
         * @param token
         * @param customerId
         * @param type
         * @param pageSize
         * @return
         */
        Observable<BaseBean<List<ChatBean>>> getChatRecordList(String token, String customerId, String otherId,
                                                               int type, long time, int pageSize);


        Observable<BaseBean<List<ChatBean>>> getNewChatRecordList(String token, String customerId, String otherId,
                                                                  int type, long time, int pageSize);

        /**
         * 发私信
         */
        Observable<BaseBean<List<ChatBean>>> sendMessage(String token, String customerId, String receiverId, String content);

        /**
         * 清空聊天记录
         */
        Observable<BaseBean<Boolean>> clearMessage(String token, String customerId, String otherId, int type);

        /**
         * 获取列表数据
         *
         * @param token
         * @param customerId
         * @param page
         * @param pageSize
         * @return
         */
        Observable<BaseBean<List<NotificationBean>>> getNotificationList(String token, String customerId, int page, int pageSize);

        /**
         * 获取点赞列表数据
         *
         * @param token
         * @param customerId
         * @param pageSize
         * @param type
         * @return
         */
        Observable<BaseBean<List<MessageLikeBean>>> getLikeList(String token, String customerId, int page, int pageSize, int type);

        /**
         * 获取@列表数据
         *
         * @param token
         * @param customerId
         * @param page
         * @param pageSize
         * @return
         */
        Observable<BaseBean<List<MessageCommentBean>>> getAtMessage(String token, String customerId, int page, int pageSize);

        /**
         * 获取消息列表数据
         *
         * @param token
         * @param customerId
         * @param page
         * @param pageSize
         * @param type
         * @return
         */
        Observable<BaseBean<List<MessageCommentBean>>> getOtherCommentList(String token, String customerId, int page,
                                                                           int pageSize, int type);

        /**
         * 获取消息数量
         *
         * @param token
         * @param customerId
         * @return
         */
        Observable<BaseBean<FourMessageBean>> getFourMessageCount(String token, String customerId);

        /**
         * 删除会话
         *
         * @param token
         * @param customerId
         * @param otherId
         * @param type
         * @return
         */
        Observable<BaseBean<Boolean>> getDeleteChatDialog(String token, String customerId, String otherId, int type);

        /**
         * 反馈与举报
         */
        Observable<BaseBean<Boolean>> getFeedBack(String token, String customerId, String content, int platform, String deviceId,
                                                  String questionId, String pic, String appVersion,
                                                  String phoneNumber, String phoneName);

        /**
         * 反馈与举报
         */
        Observable<BaseBean<FeedbackBaseBean>> getFeedBackBase(String token, String customerId);

        /**
         * 获取历史反馈记录
         */
        Observable<BaseBean<List<FeedbackListBean>>> getFeedBackList(String token, String customerId);

        /**
         * 获取反馈记录详情
         */
        Observable<BaseBean<FeedbackListBean>> getFeedBackDetail(String token, String customerId, String id);
    }


    interface Presenter {

        /**
         * The Model yields a boxed Integer, and getAllMessageCountView takes an Integer too, so a
         * missing count can arrive as null rather than zero.
         */
        void getAllMessageCount(String token, String customerId);

        void getNewChatList(String token, String customerId, int page, int rows);

        /**
         * Same argument shape and Boolean Model result as getDeleteChatDialog; only the Model call
         * each one maps to tells them apart.
         */
        void clearMessage(String token, String customerId, String senderId, int type);


        /**
         * Same signature as getNewChatRecordList. Each has its own view interface,
         * getChatRecordView and getNewChatRecordView, and both take a List of ChatBean.
         */
        void getChatRecordList(String token, String customerId, String senderId, int type, long time, int rows);

        /**
         * The Model answers with a List of ChatBean rather than a Boolean, the same element type
         * the chat record lists use and the type sendMessageView.getSendMessage takes.
         */
        void sendMessage(String token, String customerId, String receiverId, String content);


        void getNewChatRecordList(String token, String customerId, String senderId, int type, long time, int rows);


        void getNotificationList(String token, String customerId, int page, int rows);

        /**
         * getOtherCommentList and getLikeList take an int type. getAtMessage takes none.
         */
        void getOtherCommentList(String token, String customerId, int page, int rows, int type);

        /**
         * Yields the same MessageCommentBean list type as getOtherCommentList but has its own
         * view, getAtMessageView.
         */
        void getAtMessage(String token, String customerId, int page, int rows);

        void getLikeList(String token, String customerId, int page, int rows, int type);

        /**
         * The Model returns a single FourMessageBean, which
         * getFourMessageCountView.getFourMessageCount receives whole.
         */
        void getFourMessageCount(String token, String customerId);

        void getDeleteChatDialog(String token, String customerId, String senderId, int type);

        /**
         * platform is the only int among the ten arguments, which follow the Model's order
         * exactly. Swapping two adjacent String arguments would still compile, so keep that order
         * when editing either side.
         */
        void getFeedBack(String token, String customerId, String content, int platform, String deviceId, String questionId,
                         String pic, String appVersion, String phoneNumber, String phoneName);

        void getFeedBackBase(String token, String customerId);

        void getFeedBackList(String token, String customerId);

        /**
         * id selects one record; the Model returns a single FeedbackListBean, the same element
         * type getFeedBackList returns as a list.
         */
        void getFeedBackDetail(String token, String customerId, String id);

    }

    //__________________________________________FEEDBACK BEGIN_______________________________________________________


    interface getFeedbackView extends IBaseView {

        /**
         * Receives the boxed Boolean from Model.getFeedBack, which may be null.
         */
        void getFeedback(Boolean base);

        void showFeedbackError();
    }

    interface getFeedbackBaseView extends IBaseView {

        void getFeedbackBase(FeedbackBaseBean base);

        void showFeedbackBaseError();
    }

    interface getFeedbackListView extends IBaseView {

        void getFeedbackList(List<FeedbackListBean> list);

        void showFeedbackListError();
    }

    interface getFeedbackDetailView extends IBaseView {

        void getFeedbackDetail(FeedbackListBean msgCount);

        void showFeedbackDetailError();
    }

    //__________________________________________FEEDBACK END_______________________________________________________


    interface getDeleteChatDialogView extends IBaseView {
        void getDeleteChatDialog(Boolean success);

        void showGetDeleteChatDialogError();
    }

    interface getNewChatListView extends IBaseView {
        void getNewChatList(List<NewChatBean> list);

        void showGetNewChatListError();
    }

    interface getFourMessageCountView extends IBaseView {

        void getFourMessageCount(FourMessageBean msgCount);

        void showGetFourMessageCountError();
    }

    interface getAllMessageCountView extends IBaseView {
        void getAllMessageCount(Integer count);

        void showGetAllMessageCountError();
    }


    interface getMessageCommentListView extends IBaseView {

        /**
         * Takes the MessageCommentBean list type that getOtherCommentList produces. The @-mention
         * list has the same type but goes to getAtMessageView.
         */
        void getMessageCommentList(List<MessageCommentBean> list);

        void showGetMessageCommentListError();
    }

    interface getAtMessageView extends IBaseView {
        void getAtMessageList(List<MessageCommentBean> list);

        void showGetAtMeassageListError();
    }


    interface getLikeListView extends IBaseView {

        void getLikeList(List<MessageLikeBean> list);

        void showGetLikeListError();
    }


    interface getNotificationView extends IBaseView {

        void getNotificationList(List<NotificationBean> list);

        void showGetNotificationListError();
    }

    //___________________________clear message________________________________________________________

    interface clearRecordView extends IBaseView {

        void getClearRecordMessage(Boolean success);

        void showGetClearRecordError();
    }

    //___________________________send________________________________________________________________
    interface sendMessageView extends IBaseView {
        /**
         * Receives a list of ChatBean rather than a success flag, matching Model.sendMessage.
         */
        void getSendMessage(List<ChatBean> success);

        void showGetSendMessageError();
    }


    interface getNewChatRecordView extends IBaseView {

        /**
         * Same parameter type as getChatRecordView.getChatRecordList, since both chat record calls
         * return a List of ChatBean.
         */
        void getNewChatRecordList(List<ChatBean> list);

        void showNewGetChatRecordError();
    }

    //__________________________record__________________________________________________________________
    interface getChatRecordView extends IBaseView {

        void getChatRecordList(List<ChatBean> list);

        void showGetChatRecordError();
    }
}
