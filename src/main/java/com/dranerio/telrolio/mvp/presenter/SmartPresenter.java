/*
 * Sends recognition-screen requests (list, comment, remove, fish edit, query and fish lookup) to a
 * SmartModel and casts the view to the matching ISmartContract interface for each result. The
 * constructor fixes the view, the model and a Context taken from the view. Only getSmartRemove's
 * LoadingObserver uses that Context. getSmartRemove and getSmartQuery override no error handler,
 * and getSmartFish overrides one that only calls super, so those three never report failure to the
 * view.
 */
package com.dranerio.telrolio.mvp.presenter;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normerex.rxjavahelper.base.BaseObserver;
import com.normerex.rxjavahelper.base.LoadingObserver;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.bean.SmartRecognizeBean;
import com.dranerio.telrolio.mvp.base.IBaseView;
import com.dranerio.telrolio.mvp.contract.ISmartContract;
import com.dranerio.telrolio.mvp.model.SmartModel;

import java.util.List;

/**
 * 智能识钓
 */
public class SmartPresenter implements ISmartContract.Presenter {
    /**
     * The object passed in must implement each ISmartContract view interface whose request it
     * makes, or the callback cast throws ClassCastException.
     */
    private IBaseView view;
    private ISmartContract.Model model;
    private Context context;

    /**
     * As in PostPresenter, context is null unless the view is an AppCompatActivity or an attached
     * Fragment at construction time.
     */
    public SmartPresenter(IBaseView view) {
        this.view = view;
        model = new SmartModel();
        if (view instanceof AppCompatActivity) {
            context = (AppCompatActivity) view;
        } else if (view instanceof Fragment) {
            context = ((Fragment) view).getContext();
        }
    }

    /**
     * type, page and count are forwarded without bounds checks.
     */
    @Override
    public void getSmartList(String token, String customerId, int type, int page,int count) {
        model.getSmartList(token, customerId,type,page, count)
                .subscribe(new BaseObserver<List<SmartRecognizeBean>>() {
                    @Override
                    protected void onSuccess(List<SmartRecognizeBean> smartRecognizeBeen, int code) {
                        ((ISmartContract.SmartListView) view).showSmartList(smartRecognizeBeen);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((ISmartContract.SmartListView) view).onGetSmartListError();
                    }
                });
    }

    /**
     * 评论-智能识钓-智能识钓-进入详情-钓点-钓点评价-评价 接口
     * @param customerId 用户id
     * @param token 令牌
     * @param contentFishId 记录id
     * @param recognitionId 备注
     */
    @Override
    public void getSmartInsertComment(String token, String customerId, String contentFishId, String recognitionId, String commentCustomerId, String commentCustomerName,String content) {
        // Seven arguments are forwarded in declaration order, and all of them are Strings, so
        // swapping any two still compiles.
        model.getSmartInsertComment(token, customerId, contentFishId, recognitionId, commentCustomerId, commentCustomerName,content)
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String commentBean, int code) {
                        ((ISmartContract.SmartInsertCommentView) view).showSmartInsert(commentBean);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((ISmartContract.SmartInsertCommentView) view).onGetInsertCommentError();
                    }
                });
    }

    /**
     * 删除-智能识钓-智能识钓-进入详情-钓点-钓点评价-删除自己的评论
     * @param customerId    用户id
     * @param token    令牌
     */
    @Override
    public void getSmartRemove(String token, String customerId,  String recognitionId) {
        // The one call here that uses a context-taking observer. A failed removal produces no view
        // callback.
        model.getSmartRemove(token, customerId, recognitionId)
                .subscribe(new LoadingObserver<String>(context) {
                    @Override
                    public void onSuccess(String o) {
                        ((ISmartContract.SmartRemoveView) view).showSmartRemove(o);
                    }
                });
    }

    /**
     * 修改智能识钓鱼种
     * @param customerId 用户id
     * @param token 令牌
     */
    @Override
    public void getSmartFishEdit(String token, String customerId, String recognitionId, String fishId, String fishName) {
        model.getSmartFishEdit(token, customerId, recognitionId, fishId, fishName)
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean, int code) {
                        ((ISmartContract.SmartFishEditView) view).showSmartFishEdit(aBoolean);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        super.doOnError(e, code, msg);
                        ((ISmartContract.SmartFishEditView) view).onGetSmartFishEditError();
                    }
                });
    }

    /**
     * 智能识钓查询识别结果
     * @param customerId 用户id
     * @param token 令牌
     */
    @Override
    public void getSmartQuery(String token, String customerId, String recognitionId) {
        // There is no doOnError override, so a failed query leaves SmartQueryView waiting with no
        // callback.
        model.getSmartQuery(token,customerId,recognitionId)
                .subscribe(new BaseObserver<SmartRecognizeBean>() {
                    @Override
                    protected void onSuccess(SmartRecognizeBean smartRecognizeBean, int code) {
                        ((ISmartContract.SmartQueryView) view).showSmartQuery(smartRecognizeBean);
                    }
                });

    }

    /**
     * 选择鱼种-钓点百科详情-
     * @param customerId 用户id
     * @param fishIds 搜索关键字
     * @param token 令牌
     */
    @Override
    public void getSmartFish(String token, String customerId, String fishIds) {
        model.getSmartFish(token, customerId, fishIds)
                .subscribe(new BaseObserver<List<FishKindBean>>() {
                    @Override
                    protected void onSuccess(List<FishKindBean> fishKindBeans, int code) {
                        ((ISmartContract.SmartFishView) view).showSmartFish(fishKindBeans);
                    }

                    @Override
                    public void doOnError(Throwable e, int code, String msg) {
                        // Only the base handling runs. SmartFishView has no error method called,
                        // unlike the other views in this class that override doOnError.
                        super.doOnError(e, code, msg);
                    }
                });

    }

}
