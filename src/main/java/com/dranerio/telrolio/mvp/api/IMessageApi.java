/*
 * Declares the Retrofit calls for in-app messaging and feedback: feedback topics, submission and
 * detail, unread counts, conversation lists, chat history and sending, and reply, like, comment
 * and notification lists. Each method posts a form-encoded body and returns an RxJava Observable
 * of the BaseBean-wrapped reply, and the request is sent only when that Observable is subscribed.
 * Every method sends token, always filled from a parameter named key, and customerId, which some
 * methods take as a parameter named id. The list calls page with page and rows, except the two
 * chat-history calls, which send timeStamp and rows instead of a page number.
 */
package com.dranerio.telrolio.mvp.api;

import com.normerex.rxjavahelper.base.BaseBean;
import com.dranerio.telrolio.bean.ChatBean;
import com.dranerio.telrolio.bean.FeedbackBaseBean;
import com.dranerio.telrolio.bean.FeedbackListBean;
import com.dranerio.telrolio.bean.FourMessageBean;
import com.dranerio.telrolio.bean.MessageCommentBean;
import com.dranerio.telrolio.bean.MessageLikeBean;
import com.dranerio.telrolio.bean.NewChatBean;
import com.dranerio.telrolio.bean.NotificationBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IMessageApi {

    /*
     * 获取反馈问题列表
     * */
    @FormUrlEncoded
    @POST("api/comment/v2/suggestion/list")
    Observable<BaseBean<List<FeedbackListBean>>> getFeedBackList(@Field("token") String key,
                                                                 @Field("customerId") String customerId);

    /*
     * 提交反馈问题
     * @params
     * customerId
     * token
     * content
     * pic
     * */
    @FormUrlEncoded
    @POST("api/comment/v2/suggestion")
    Observable<BaseBean<Boolean>> getFeedBack(@Field("token") String key,
                                              @Field("customerId") String customerId,
                                              @Field("content") String content,
                                              @Field("platform") int platform,
                                              @Field("deviceId") String deviceId,
                                              @Field("questionId") String questionId,
                                              @Field("pic") String pic,
                                              @Field("appVersion") String appVersion,
                                              @Field("phoneNumber") String phoneNumber,
                                              @Field("phoneName") String phoneName);

    /*
     * 反馈问题基础信息
     * */
    @FormUrlEncoded
    @POST("api/comment/v2/suggestion/baseData")
    Observable<BaseBean<FeedbackBaseBean>> getFeedBackBase(@Field("token") String key,
                                                           @Field("customerId") String customerId);
    /*
     * 反馈问题列表详情
     * */
    @FormUrlEncoded
    @POST("api/comment/v2/suggestion/detail")
    Observable<BaseBean<FeedbackListBean>> getFeedBackDetail(@Field("token") String key,
                                                             @Field("customerId") String customerId,
                                                             @Field("id") String id);

    /*
     * 获取消息页面四合一消息
     * @params
     * key
     * customerId
     * */
    @FormUrlEncoded
    @POST("api/message/v2/remindmessage")
    Observable<BaseBean<FourMessageBean>> getFourMessageCount(@Field("token") String key,
                                                              @Field("customerId") String customerId);

    /*
     * 获取所有的消息总数
     * @params
     * key
     * customerId
     * */
    @FormUrlEncoded
    @POST("api/message/v2/unreadMsg/count")
    Observable<BaseBean<Integer>> getAllMessageCount(@Field("token") String key,
                                                     @Field("customerId") String customerId);

    /*
     * 获取消息分组列表
     * @params
     * key
     * customerId
     * */
    @FormUrlEncoded
    @POST("api/message/v2/message/entry")
    Observable<BaseBean<List<NewChatBean>>> getNewChatList(@Field("token") String key,
                                                           @Field("customerId") String customerId,
                                                           @Field("page") int page,
                                                           @Field("rows") int rows);

    /*
     * 获取聊天记录列表
     * @params
     * key
     * customerId
     * senderId
     * type
     * timeStamp
     * */
    @FormUrlEncoded
    @POST("api/message/v2/sender/messages/new")
    Observable<BaseBean<List<ChatBean>>> getChatRecordList(@Field("token") String key,
                                                           @Field("customerId") String customerId,
                                                           @Field("senderId") String senderId,
                                                           @Field("type") int type,
                                                           @Field("timeStamp") long timeStamp,
                                                           @Field("rows") int rows);

    /*
     * 获取新的聊天记录列表
     * @params
     * key
     * customerId
     * senderId
     * type
     * timeStamp
     * */
    @FormUrlEncoded
    @POST("api/message/v2/sender/messages/new")
    Observable<BaseBean<List<ChatBean>>> getNewChatRecordList(@Field("token") String key,
                                                              @Field("customerId") String customerId,
                                                              @Field("senderId") String senderId,
                                                              @Field("type") int type,
                                                              @Field("timeStamp") long timeStamp,
                                                              @Field("rows") int rows);

    /*
     * 发送信息
     * @params
     * key
     * customerId
     * receiverId
     * content
     * */
    @FormUrlEncoded
    @POST("api/message/v2/send/chat")
    Observable<BaseBean<List<ChatBean>>> sendMessage(@Field("token") String key,
                                                     @Field("customerId") String customerId,
                                                     @Field("receiverId") String receiverId,
                                                     @Field("content") String content);

    /*
     * 获取@回复列表
     * @params
     * key
     * customerId
     * page
     * rows
     * */
    @FormUrlEncoded
    @POST("api/message/v2/responded/notice/new")
    Observable<BaseBean<List<MessageCommentBean>>> getAtMessage(@Field("token") String key,
                                                                @Field("customerId") String customerId,
                                                                @Field("page") int page,
                                                                @Field("rows") int rows);

    /*
     * 获取点赞列表
     * @params
     * key
     * customerId
     * page
     * rows
     * type
     * */
    @FormUrlEncoded
    @POST("api/message/v2/thumbnail/notice/new")
    Observable<BaseBean<List<MessageLikeBean>>> getLikeList(@Field("token") String key,
                                                            @Field("customerId") String customerId,
                                                            @Field("page") int page,
                                                            @Field("rows") int rows,
                                                            @Field("type") int type);

    /*
     * 获取评论列表
     * @params
     * key
     * customerId
     * page
     * rows
     * type
     * */
    @FormUrlEncoded
    @POST("api/message/v2/comment/notice/new")
    Observable<BaseBean<List<MessageCommentBean>>> getOtherCommentList(@Field("token") String key,
                                                                       @Field("customerId") String customerId,
                                                                       @Field("page") int page,
                                                                       @Field("rows") int rows,
                                                                       @Field("type") int type);

    /*
     * 删除消息分组
     * @params
     * key
     * customerId
     * senderId
     * type
     * */
    @FormUrlEncoded
    @POST("api/message/v2/clean/messages")
    Observable<BaseBean<Boolean>> clearMessage(@Field("token") String key,
                                               @Field("customerId") String id,
                                               @Field("senderId") String senderId,
                                               @Field("type") int type);

    /*
     * 删除聊天记录
     * @params
     * key
     * customerId
     * senderId
     * type
     * */
    @FormUrlEncoded
    @POST("api/message/v2/delete/sender")
    Observable<BaseBean<Boolean>> getDeleteChatDialog(@Field("token") String key,
                                                      @Field("customerId") String id,
                                                      @Field("senderId") String senderId,
                                                      @Field("type") int type);

    /*
     * 获取通知列表
     * @params
     * key
     * customerId
     * */
    @FormUrlEncoded
    @POST("api/message/v2/notification/notice")
    Observable<BaseBean<List<NotificationBean>>> getNotificationList(@Field("token") String key,
                                                                     @Field("customerId") String id,
                                                                     @Field("page") int page,
                                                                     @Field("rows") int rows);

}
