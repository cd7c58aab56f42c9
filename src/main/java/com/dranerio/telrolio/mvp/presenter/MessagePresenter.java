/*
 * Connects the chat, notification, feedback and message-count screens to MessageModel. Each method
 * forwards its arguments unchanged to the model method of the same name and subscribes a new
 * observer. On success the payload goes to the contract sub-interface that the single stored view
 * is cast to for that call. On failure the observer's own doOnError runs first, and then that
 * sub-interface's error method is called with no details. Three observer kinds are used:
 * BaseObserver without a context, whose onSuccess also receives a response code, and
 * LoadingObserver and TransparentObserver, which take the context and receive only the result.
 */
package com.dranerio.telrolio.mvp.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normerex.rxjavahelper.base.BaseObserver;
import com.normerex.rxjavahelper.base.LoadingObserver;
import com.normerex.rxjavahelper.base.TransparentObserver;
import com.dranerio.telrolio.bean.ChatBean;
import com.dranerio.telrolio.bean.FeedbackBaseBean;
import com.dranerio.telrolio.bean.FeedbackListBean;
import com.dranerio.telrolio.bean.FourMessageBean;
import com.dranerio.telrolio.bean.MessageCommentBean;
import com.dranerio.telrolio.bean.MessageLikeBean;
import com.dranerio.telrolio.bean.NewChatBean;
import com.dranerio.telrolio.bean.NotificationBean;
import com.dranerio.telrolio.mvp.base.IBaseView;
import com.dranerio.telrolio.mvp.contract.IMessageContract;
import com.dranerio.telrolio.mvp.model.MessageModel;

import java.util.List;

/**
 * Keeps no per-request state, so calls may overlap; each has its own observer, and replies reach
 * the view in whatever order the model completes them.
 */
public class MessagePresenter implements IMessageContract.Presenter {
    /**
     * Built in the constructor as a MessageModel and used by every request.
     */
    private IMessageContract.Model model;
    /**
     * Stored as IBaseView and cast in each callback; the screen must implement every sub-interface
     * whose request it makes, or the cast throws ClassCastException when the reply arrives.
     */
    private IBaseView view;
    /**
     * Read only by the LoadingObserver and TransparentObserver calls; it stays null for a view
     * that is neither an AppCompatActivity nor a Fragment.
     */
    private Context context;

    public MessagePresenter(IBaseView view) {
        this.view = view;
        this.model = new MessageModel();

        if (view instanceof AppCompatActivity) {
            // An activity is a Context in itself, so no lookup is needed.
            this.context = ((AppCompatActivity) view);
        } else if (view instanceof Fragment) {
            // getContext() is null until the fragment is attached, and this field is not updated
            // later.
            this.context = ((Fragment) view).getContext();
        }
    }

    //获取公聊点聊天记录
    @Override
    public void getChatRecordList(String token, String customerId, String senderId, int type, long time, int rows) {
        // time and rows are passed as given; for time 0 and rows 20 the model receives exactly 0
        // and 20, since this class computes neither.
        model.getChatRecordList(token, customerId, senderId, type, time, rows).subscribe(new BaseObserver<List<ChatBean>>() {
            @Override
            protected void onSuccess(List<ChatBean> chatBeans, int code) {
                ((IMessageContract.getChatRecordView) view).getChatRecordList(chatBeans);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // The base observer handles the error, and then the view gets
                // showGetChatRecordError with no details.
                super.doOnError(e, code, message);
                ((IMessageContract.getChatRecordView) view).showGetChatRecordError();
            }
        });

    }

    //新获取公聊点聊天记录
    @Override
    public void getNewChatRecordList(String token, String customerId, String senderId, int type, long time, int rows) {
        // Same six arguments and list type as getChatRecordList, but it uses a separate model call
        // and a separate view interface, so each list reply reaches its own callback.
        model.getNewChatRecordList(token, customerId, senderId, type, time, rows).subscribe(new BaseObserver<List<ChatBean>>() {
            @Override
            protected void onSuccess(List<ChatBean> chatBeans, int code) {
                ((IMessageContract.getNewChatRecordView) view).getNewChatRecordList(chatBeans);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IMessageContract.getNewChatRecordView) view).showNewGetChatRecordError();
            }
        });

    }

    //提交公聊点聊天消息
    @Override
    public void sendMessage(String token, String customerId, String receiverId, String content) {
        // The reply is a list of ChatBean rather than a flag, and it is passed to getSendMessage
        // as received.
        model.sendMessage(token, customerId, receiverId, content).subscribe(new BaseObserver<List<ChatBean>>() {
            @Override
            protected void onSuccess(List<ChatBean> chatBeans, int code) {
                ((IMessageContract.sendMessageView) view).getSendMessage(chatBeans);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // The content is not kept here, so a screen that wants to resend after this error
                // must hold the text itself.
                super.doOnError(e, code, message);
                ((IMessageContract.sendMessageView) view).showGetSendMessageError();
            }
        });

    }

    //清除公聊点聊天记录
    @Override
    public void clearMessage(String token, String customerId, String senderId, int type) {
        // The model call keeps the same order, so the two must change together.
        model.clearMessage(token, customerId, senderId, type).subscribe(new LoadingObserver<Boolean>(context) {
            // LoadingObserver's onSuccess has no code parameter, and the Boolean is passed on
            // unchanged, so the view must handle false as well as true.
            @Override
            public void onSuccess(Boolean aBoolean) {
                ((IMessageContract.clearRecordView) view).getClearRecordMessage(aBoolean);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // Base handling first, then showGetClearRecordError.
                super.doOnError(e, code, message);
                ((IMessageContract.clearRecordView) view).showGetClearRecordError();
            }
        });

    }




        /*----------------------------------------我的消息-----------------------------------------*/



    //获取通知列表
    @Override
    public void getNotificationList(String token, String customerId, int page, int rows) {
        // page and rows are forwarded unchanged. An empty list arrives through onSuccess like any
        // other result.
        model.getNotificationList(token, customerId, page, rows).subscribe(new BaseObserver<List<NotificationBean>>() {
            // Notifications arrive as NotificationBean items and are passed on without filtering.
            @Override
            protected void onSuccess(List<NotificationBean> notificationBeans, int code) {
                ((IMessageContract.getNotificationView) view).getNotificationList(notificationBeans);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // The view is told only that the list failed to load.
                super.doOnError(e, code, message);
                ((IMessageContract.getNotificationView) view).showGetNotificationListError();
            }
        });
    }

    @Override
    public void getAtMessage(String token, String customerId, int page, int rows) {
        // This uses the same page-and-rows shape as the notification list, and its items are
        // MessageCommentBean, the type the comment list also uses.
        model.getAtMessage(token, customerId, page, rows).subscribe(new BaseObserver<List<MessageCommentBean>>() {
            @Override
            protected void onSuccess(List<MessageCommentBean> messageCommentBeans, int code) {
                ((IMessageContract.getAtMessageView) view).getAtMessageList(messageCommentBeans);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // Base handling first, then the view's error method as named in the contract.
                super.doOnError(e, code, message);
                ((IMessageContract.getAtMessageView) view).showGetAtMeassageListError();
            }
        });

    }

    @Override
    public void getLikeList(String token, String customerId, int page, int rows, int type) {
        // type is an extra selector beyond page and rows, passed through untouched. The same shape
        // is used by the comment list below.
        model.getLikeList(token, customerId, page, rows, type).subscribe(new BaseObserver<List<MessageLikeBean>>() {
            // Liked items are delivered as MessageLikeBean, unlike the other lists in this
            // section.
            @Override
            protected void onSuccess(List<MessageLikeBean> messageLikeBeans, int code) {
                ((IMessageContract.getLikeListView) view).getLikeList(messageLikeBeans);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IMessageContract.getLikeListView) view).showGetLikeListError();
            }
        });

    }

    //获取评论列表
    @Override
    public void getOtherCommentList(String token, String customerId, int page, int rows, int type) {
        // This has the same argument shape as getLikeList, with type last, but the model returns
        // MessageCommentBean items.
        model.getOtherCommentList(token, customerId, page, rows, type).subscribe(new BaseObserver<List<MessageCommentBean>>() {
            @Override
            protected void onSuccess(List<MessageCommentBean> messageCommentBeans, int code) {
                ((IMessageContract.getMessageCommentListView) view).getMessageCommentList(messageCommentBeans);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // Base handling first, then showGetMessageCommentListError.
                super.doOnError(e, code, message);
                ((IMessageContract.getMessageCommentListView) view).showGetMessageCommentListError();
            }
        });
    }



    @Override
    public void getAllMessageCount(String token, String customerId) {
        // The result is a single Integer total, not a bean, and it is handed to the view with no
        // null check in this class.
        model.getAllMessageCount(token, customerId).subscribe(new BaseObserver<Integer>() {
            @Override
            protected void onSuccess(Integer integer, int code) {
                ((IMessageContract.getAllMessageCountView) view).getAllMessageCount(integer);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IMessageContract.getAllMessageCountView) view).showGetAllMessageCountError();
            }
        });
    }

    //获取四部分消息数量
    @Override
    public void getFourMessageCount(String token, String customerId) {
        // Returns one FourMessageBean in a single request, where getAllMessageCount returns one
        // Integer; both take only token and customerId.
        model.getFourMessageCount(token, customerId).subscribe(new BaseObserver<FourMessageBean>() {
            @Override
            protected void onSuccess(FourMessageBean messageBean, int code) {
                ((IMessageContract.getFourMessageCountView) view).getFourMessageCount(messageBean);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // Base handling first, then showGetFourMessageCountError.
                super.doOnError(e, code, message);
                ((IMessageContract.getFourMessageCountView) view).showGetFourMessageCountError();
            }
        });
    }

    @Override
    public void getNewChatList(String token, String customerId, int page, int rows) {
        // Conversations come as NewChatBean items paged by page and rows, whereas the chat-record
        // calls above take a time and rows.
        model.getNewChatList(token, customerId, page, rows).subscribe(new BaseObserver<List<NewChatBean>>() {
            @Override
            protected void onSuccess(List<NewChatBean> chatBeans, int code) {
                ((IMessageContract.getNewChatListView) view).getNewChatList(chatBeans);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                super.doOnError(e, code, message);
                ((IMessageContract.getNewChatListView) view).showGetNewChatListError();
            }
        });

    }

    @Override
    public void getDeleteChatDialog(String token, String customerId, String senderId, int type) {
        // senderId is a String while type is an int, and the order is token, customerId, senderId,
        // type. The result is a Boolean through the loading observer.
        model.getDeleteChatDialog(token, customerId, senderId, type).subscribe(new LoadingObserver<Boolean>(context) {
            // The Boolean goes to getDeleteChatDialog unchanged, so a false reply is the view's to
            // handle.
            @Override
            public void onSuccess(Boolean aBoolean) {
                ((IMessageContract.getDeleteChatDialogView) view).getDeleteChatDialog(aBoolean);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // Base handling first, then showGetDeleteChatDialogError.
                super.doOnError(e, code, message);
                ((IMessageContract.getDeleteChatDialogView) view).showGetDeleteChatDialogError();
            }
        });
    }


    //页面—意见反馈界面

    //发送意见反馈
    @Override
    public void getFeedBack(String token, String customerId, String content, int platform, String deviceId, String questionId, String pic, String appVersion, String phoneNumber, String phoneName) {
        // TransparentObserver takes the context like LoadingObserver does, and its onSuccess also
        // gets only the Boolean. platform is the only int among the ten arguments, which go to the
        // model in declaration order.
        model.getFeedBack(token, customerId, content, platform, deviceId, questionId, pic, appVersion, phoneNumber, phoneName).subscribe(new TransparentObserver<Boolean>(context) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                ((IMessageContract.getFeedbackView) view).getFeedback(aBoolean);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // The view's error method gets no details, so the code and message are available
                // only to the observer.
                super.doOnError(e, code, message);
                ((IMessageContract.getFeedbackView) view).showFeedbackError();
            }
        });

    }

    //获取base反馈
    @Override
    public void getFeedBackBase(String token, String customerId) {
        // This loads base data for the feedback page. It takes only token and customerId, and there
        // is no context.
        model.getFeedBackBase(token, customerId).subscribe(new BaseObserver<FeedbackBaseBean>() {
            // The base bean is handed to getFeedbackBase unchanged.
            @Override
            protected void onSuccess(FeedbackBaseBean feedbackBaseBean, int code) {
                ((IMessageContract.getFeedbackBaseView) view).getFeedbackBase(feedbackBaseBean);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // Base handling first, then showFeedbackBaseError.
                super.doOnError(e, code, message);
                ((IMessageContract.getFeedbackBaseView) view).showFeedbackBaseError();
            }
        });

    }

    //页面—反馈列表界面

    @Override
    public void getFeedBackList(String token, String customerId) {
        // Fetches every feedback item as FeedbackListBean in one call; unlike the other lists in
        // this class it takes no page or rows.
        model.getFeedBackList(token, customerId).subscribe(new BaseObserver<List<FeedbackListBean>>() {
            @Override
            protected void onSuccess(List<FeedbackListBean> feedbackListBeans, int code) {
                ((IMessageContract.getFeedbackListView) view).getFeedbackList(feedbackListBeans);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // Base handling first, then showFeedbackListError.
                super.doOnError(e, code, message);
                ((IMessageContract.getFeedbackListView) view).showFeedbackListError();
            }
        });

    }

    //页面—反馈详情

    @Override
    public void getFeedBackDetail(String token, String customerId, String id) {
        // The detail uses the same FeedbackListBean type as the list items and is chosen by id,
        // which comes last after token and customerId.
        model.getFeedBackDetail(token, customerId, id).subscribe(new BaseObserver<FeedbackListBean>() {
            @Override
            protected void onSuccess(FeedbackListBean feedbackListBean, int code) {
                ((IMessageContract.getFeedbackDetailView) view).getFeedbackDetail(feedbackListBean);
            }

            @Override
            public void doOnError(Throwable e, int code, String message) {
                // As with every request in this class, base handling runs before the view's error
                // method.
                super.doOnError(e, code, message);
                ((IMessageContract.getFeedbackDetailView) view).showFeedbackDetailError();
            }
        });
    }


}
