/*
 * Forwards comment requests to CommentService: one reads a post's comments, the other submits a
 * comment. Each method builds the service Single and composes it with
 * Transformer.singleOnMainThread(). It returns the chain to the caller without subscribing.
 */
package com.dranerio.telrolio.mvp.vmmodel.model;

import com.normerex.rxjavahelper.base.BaseBean;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.mvp.base.BaseModel;
import com.dranerio.telrolio.mvp.vmmodel.api.CommentService;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public class CommentModel extends BaseModel<CommentService> {

    private static CommentModel instance;

    /**
     * Creates the instance on first use and hands back the same one on later calls. The public
     * constructor still allows other instances.
     */
    public static CommentModel getInstance() {
        if (instance == null) {
            instance = new CommentModel();
        }
        return instance;
    }

    public CommentModel() {
        // Every method below reaches the service through api, which is set here from
        // getApiInstance.
        api = getApiInstance(CommentService.class);
    }


    //根据帖子id动态id获取评论内容
    public Single<BaseBean<List<CommentBean>>> getPostCommentList(String token,
                                                                  String customerId,
                                                                  long timeStamp,
                                                                  String itemId,
                                                                  int rows) {
        // Paging here uses timeStamp plus rows rather than a page number. timeStamp is a long, while
        // the ids are strings.
        Single<BaseBean<List<CommentBean>>> baseBeanSingle = api.getPostCommentList(token, customerId, timeStamp, itemId, rows)
                .compose(Transformer.singleOnMainThread());

        return baseBeanSingle;
    }

    //根据帖子id动态id提交评论内容
    public Single<BaseBean<String>> commonComment(String token,
                                                     String customerId,
                                                     int type,
                                                     Map<String, Object> option
    ) {

        // type and the option map pass straight through. Apart from token, customerId and type,
        // everything submitted comes from the option map the caller builds.
        Single<BaseBean<String>> baseBeanSingle = api
                .getCommonComment(token, customerId, type, option)
                .compose(Transformer.singleOnMainThread());

        return baseBeanSingle;
    }
}
