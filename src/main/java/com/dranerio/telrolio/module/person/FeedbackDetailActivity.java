/*
 * Shows one feedback entry chosen by id. launch puts the id in the intent, and initView looks up
 * the views and asks MessagePresenter for the detail. The presenter answers through
 * getFeedbackDetail or showFeedbackDetailError. A successful answer fills in the type, time, text,
 * an optional photo grid and a reply section that is revealed only when reply text exists. An
 * error offers a retry that repeats the same request, and the loading view covers the screen from
 * each request until success.
 */
package com.dranerio.telrolio.module.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.FeedbackDetailAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.FeedbackListBean;
import com.dranerio.telrolio.mvp.contract.IMessageContract;
import com.dranerio.telrolio.mvp.presenter.MessagePresenter;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.TimeUtil;
import com.dranerio.telrolio.view.RecyclerViewGridDivider;

import java.util.ArrayList;
import java.util.Arrays;

public class FeedbackDetailActivity extends BaseActivity implements IMessageContract.getFeedbackDetailView{

    private MessagePresenter presenter;
    /**
     * Read from the "id" extra that launch sets; null if the activity is started without it.
     */
    private String id;
    private LoadingView loadingView;

    // 控件
    private View view_divider;
    private TextView tv_feedback_type;
    private TextView tv_feedback_time;
    private TextView tv_feedback_content;
    private RecyclerView rv_feedback_photo;
    private TextView tv_feedback_reply;
    private TextView tv_feedback_reply_time;
    private TextView tv_feedback_reply_content;
    private TextView tv_feedback_device_info;


    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, FeedbackDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        presenter = new MessagePresenter(this);
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this,getString(R.string.social_setting_feedback_title));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadingView = new LoadingView(this);
        view_divider = findViewById(R.id.view_divider);
        tv_feedback_type = (TextView) findViewById(R.id.tv_feedback_type);
        tv_feedback_time = (TextView) findViewById(R.id.tv_feedback_time);
        tv_feedback_content = (TextView) findViewById(R.id.tv_feedback_content);
        rv_feedback_photo = findViewById(R.id.rv_feedback_photo);
        // Adds transparent spacing between the photo cells.
        rv_feedback_photo.addItemDecoration(new RecyclerViewGridDivider(FeedbackDetailActivity.this, R.color.transparent,4));
        tv_feedback_reply = (TextView) findViewById(R.id.tv_feedback_reply);
        tv_feedback_reply_time = (TextView) findViewById(R.id.tv_feedback_reply_time);
        tv_feedback_reply_content = (TextView) findViewById(R.id.tv_feedback_reply_content);
        tv_feedback_device_info = (TextView) findViewById(R.id.tv_feedback_device_info);
        // The request is sent only after every view has been looked up, because the response
        // writes straight into them.
        getFeedbackDetailData();
    }

    private void getFeedbackDetailData() {
        loadingView.showLoading();
        presenter.getFeedBackDetail(SpUtil.getToken(),SpUtil.getCustomerId(),id);
    }

    private void initFeedbackDetail(FeedbackListBean feedbackDetailBean) {
        // A platform value of 1 is labelled as the social platform; any other value gets the
        // fishing gear label.
        tv_feedback_type.setText(feedbackDetailBean.getPlatform() == 1 ? "Social Platform" : "Smart Fishing Gear");
        tv_feedback_time.setText(TimeUtil.getTime(feedbackDetailBean.getCreateDate(),false));
        tv_feedback_content.setText(feedbackDetailBean.getContent());
        // Device info is hidden for platform 1 and shown for every other platform, although its
        // text is always set.
        tv_feedback_device_info.setVisibility(feedbackDetailBean.getPlatform() == 1 ? View.GONE :View.VISIBLE);
        // Device name "Reel" and question name "Noise" give "#Reel#  #Noise#".
        tv_feedback_device_info.setText("#" + feedbackDetailBean.getDeviceName() + "#  #" + feedbackDetailBean.getQuestionName() + "#");
        // An empty or null pic string leaves the photo grid at its layout visibility.
        if(!TextUtils.isEmpty(feedbackDetailBean.getPic())){
            // Each comma-separated entry becomes one photo; "a.jpg,b.jpg" yields two cells, and
            // trailing empty parts are dropped by split.
            ArrayList<String> data = new ArrayList<>(Arrays.asList(feedbackDetailBean.getPic().split(",")));
            FeedbackDetailAdapter adapter = new FeedbackDetailAdapter(FeedbackDetailActivity.this, data);
            rv_feedback_photo.setAdapter(adapter);
            rv_feedback_photo.setVisibility(View.VISIBLE);
        }
        // The divider and reply views keep their layout visibility unless reply text is present.
        if(!TextUtils.isEmpty(feedbackDetailBean.getRespondContent())){
            view_divider.setVisibility(View.VISIBLE);
            tv_feedback_reply.setVisibility(View.VISIBLE);
            tv_feedback_reply_time.setVisibility(View.VISIBLE);
            tv_feedback_reply_content.setVisibility(View.VISIBLE);
            tv_feedback_reply_time.setText(TimeUtil.getTime(feedbackDetailBean.getRespondTime(),false));
            tv_feedback_reply_content.setText(feedbackDetailBean.getRespondContent());
        }
    }

    @Override
    public void getFeedbackDetail(FeedbackListBean bean) {
        initFeedbackDetail(bean);
        // Hidden only after the fields are filled, so the screen never shows half-populated.
        loadingView.hide();
    }

    @Override
    public void showFeedbackDetailError() {
        // Retry goes through getFeedbackDetailData, which shows the loading view again before
        // repeating the request with the same id.
        loadingView.showError(view -> getFeedbackDetailData());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_detail;
    }
}
