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
     * List calls page by a page index plus a size. The chat record calls also take a long lastTime
     * between page and size.
     */
    interface Model {

        /**
         * 获取聊天记录个数
         */
        Observable<BaseBean<Integer>> getAllMessageCount(String userId, String token);

        /**
         * 获取聊天记录列表
         */
        Observable<BaseBean<List<NewChatBean>>> getNewChatList(String userId, String token, int page, int size);


        /**
         * 获取聊天记录列表
         *
         * @param userId
         * @param token
         * @param page
         * @param size
         * @return
         */
        Observable<BaseBean<List<ChatBean>>> getChatRecordList(String userId, String token, String friendId,
                                                               int page, long lastTime, int size);


        /**
         * Same signature and result type as getChatRecordList. The two are separate requests with
         * separate views.
         */
        Observable<BaseBean<List<ChatBean>>> getNewChatRecordList(String userId, String token, String friendId,
                                                                  int page, long lastTime, int size);

        /**
         * 发私信
         */
        Observable<BaseBean<List<ChatBean>>> sendMessage(String user_id, String token, String friend_id, String content);

        /**
         * 清空聊天记录
         */
        Observable<BaseBean<Boolean>> clearMessage(String user_id, String token, String friend_id, int type);

        /**
         * 获取列表数据
         *
         * @param userId
         * @param token
         * @param page
         * @param size
         * @return
         */
        Observable<BaseBean<List<NotificationBean>>> getNotificationList(String userId, String token, int page, int size);

        /**
         * 获取点赞列表数据
         *
         * @param userId
         * @param token
         * @param page
         * @param size
         * @return
         */
        Observable<BaseBean<List<MessageLikeBean>>> getLikeList(String userId, String token, int source, int page, int size);

        /**
         * 获取@列表数据
         *
         * @param userId
         * @param token
         * @param page
         * @param size
         * @return
         */
        Observable<BaseBean<List<MessageCommentBean>>> getAtMessage(String userId, String token, int page, int size);

        /**
         * 获取消息列表数据
         *
         * @param userId
         * @param token
         * @param source
         * @param page
         * @param size
         * @return
         */
        Observable<BaseBean<List<MessageCommentBean>>> getOtherCommentList(String userId, String token, int source,
                                                                           int page, int size);

        /**
         * 获取消息数量
         *
         * @param userId
         * @param token
         * @return
         */
        Observable<BaseBean<FourMessageBean>> getFourMessageCount(String userId, String token);

        /**
         * 删除会话
         *
         * @param userId
         * @param token
         * @param friendId
         * @param flag
         * @return
         */
        Observable<BaseBean<Boolean>> getDeleteChatDialog(String userId, String token, String friendId, int flag);

        /**
         * 反馈与举报
         */
        Observable<BaseBean<Boolean>> getFeedBack(String userId, String token, String playId, int content_type, String content,
                                                  String source, String image1, String image2,
                                                  String image3, String type_no);

        /**
         * 反馈与举报
         */
        Observable<BaseBean<FeedbackBaseBean>> getFeedBackBase(String userId, String token);

        /**
         * 获取历史反馈记录
         */
        Observable<BaseBean<List<FeedbackListBean>>> getFeedBackList(String userId, String token);

        /**
         * 获取反馈记录详情
         */
        Observable<BaseBean<FeedbackListBean>> getFeedBackDetail(String userId, String token, String feedback_id);
    }


    interface Presenter {

        void getAllMessageCount(String userId, String token);

        void getNewChatList(String userId, String token, int page, int size);

        /**
         * type is an int code passed to the model. getDeleteChatDialog likewise takes its own int
         * flag.
         */
        void clearMessage(String user_id, String token, String friend_id, int type);


        void getChatRecordList(String userId, String token, String friendId, int page, long lastTime, int size);

        /**
         * The model answers with a List<ChatBean> rather than a Boolean, matching
         * sendMessageView.getSendMessage.
         */
        void sendMessage(String user_id, String token, String friend_id, String text);


        void getNewChatRecordList(String userId, String token, String friendId, int page, long lastTime, int size);


        void getNotificationList(String userId, String token, int page, int size);

        /**
         * getOtherCommentList and getLikeList take an int source. getAtMessage takes none.
         */
        void getOtherCommentList(String userId, String token, int source, int page, int size);

        void getAtMessage(String userId, String token, int page, int size);

        void getLikeList(String userId, String token, int source, int page, int size);

        /**
         * One request returns a single FourMessageBean instead of one call per count.
         */
        void getFourMessageCount(String userId, String token);

        void getDeleteChatDialog(String userId, String token, String friendId, int flag);

        /**
         * source is a String here, unlike the int source of the list calls. image1 to image3 are
         * separate parameters, so a request carries at most three images.
         */
        void getFeedBack(String userId, String token, String play_id, int content_type, String content, String source,
                         String image1, String image2, String image3, String type_no);

        void getFeedBackBase(String userId, String token);

        void getFeedBackList(String userId, String token);

        void getFeedBackDetail(String userId, String token, String feedback_id);

    }

    //__________________________________________FEEDBACK BEGIN_______________________________________________________


    interface getFeedbackView extends IBaseView {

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
         * getOtherCommentList and getAtMessage both yield List<MessageCommentBean>, so this view
         * and getAtMessageView take the same element type.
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
        void getSendMessage(List<ChatBean> success);

        void showGetSendMessageError();
    }


    interface getNewChatRecordView extends IBaseView {

        /**
         * Receives getNewChatRecordList results. getChatRecordView receives getChatRecordList
         * results, and both take List<ChatBean>.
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
