/*
 * Shown after a post has been published: it displays a posted message, an illustration for the
 * post type and the experience text built from the given task items, and offers either leaving or
 * opening the new post's detail. Everything it needs comes from a Bundle stored under the "bundle"
 * intent extra (from, postId, onlyFriend, showDialog), which initData reads before the views use
 * from and the list. The back key is blocked, so the two text buttons are the ways out. The two
 * success callbacks broadcast a PostSuccessEvent over EventBus.
 */
package com.dranerio.telrolio.module.post;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.IntegralTaskViewsBean;
import com.dranerio.telrolio.event.PostSuccessEvent;
import com.dranerio.telrolio.module.explore.topic.SearchTopicActivity;
import com.dranerio.telrolio.module.explore.topic.TopicDetailActivity;
import com.dranerio.telrolio.module.explore.topic.TopicListActivity;
import com.dranerio.telrolio.module.social.CatchDetailActivity;
import com.dranerio.telrolio.module.social.ExperienceDetailActivity;
import com.dranerio.telrolio.module.social.LifeDetailActivity;
import com.dranerio.telrolio.module.social.SpotDetailActivity;
import com.dranerio.telrolio.module.task.TaskCenterActivity;
import com.dranerio.telrolio.mvp.contract.IPostContract;
import com.dranerio.telrolio.mvp.presenter.PostPresenter;
import com.dranerio.telrolio.util.ActivityCollectorUtil;
import com.dranerio.telrolio.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 发布成功后的提示及选择跳转页面
 */

public class ReminderActivity extends BaseActivity implements IPostContract.getPrivateSpotView,
        IPostContract.getOpenSpotView {

    private ImageView img_reminder_hint;
    private TextView tv_reminder_hint;
    private TextView tv_reminder_detail;
    private TextView tv_reminder_home;
    private TextView tvExpText;
    private String postId;

    private String from;
    private boolean onlyFriend = false;

    private IPostContract.Presenter mPresenter;

    private List<IntegralTaskViewsBean> showDialogBeanList = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        // The "bundle" extra must be present; from selects both the illustration and the detail
        // screen, and postId is forwarded to that detail screen.
        from = getIntent().getBundleExtra("bundle").getString("from");//发布动态来源
        postId = getIntent().getBundleExtra("bundle").getString("postId");//发布动态ID

        onlyFriend = getIntent().getBundleExtra("bundle").getBoolean("onlyFriend");//是否仅朋友可见
        // The empty list from the field initializer is replaced by whatever list was stored, which
        // AppUtil.getExpText turns into the experience text.
        showDialogBeanList = (List<IntegralTaskViewsBean>) getIntent().getBundleExtra("bundle").getSerializable("showDialog");//展示加经验弹框

        // Presenter built with this activity as its view, so its results arrive through the show
        // and error callbacks below.
        mPresenter = new PostPresenter(this);

        //关闭任务及话题相关界面
        ActivityCollectorUtil.finishActivity(TaskCenterActivity.class);
        ActivityCollectorUtil.finishActivity(TopicListActivity.class);
        ActivityCollectorUtil.finishActivity(TopicDetailActivity.class);
        ActivityCollectorUtil.finishActivity(SearchTopicActivity.class);
    }

    @Override
    protected void initToolBar() {
        CommonTitle title = new CommonTitle(this, 0, getString(R.string.social_post_reminder_title), Integer.valueOf(0), false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reminder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        img_reminder_hint = (ImageView) findViewById(R.id.img_reminder_hint);
        tv_reminder_hint = (TextView) findViewById(R.id.tv_reminder_hint);
        tv_reminder_detail = (TextView) findViewById(R.id.tv_reminder_detail);
        tv_reminder_home = (TextView) findViewById(R.id.tv_reminder_home);
        tvExpText = (TextView) findViewById(R.id.tv_exp_text);

        tv_reminder_hint.setText(R.string.social_post_posted);

        // Only spot, fishDetail, vlog, blog and life set an illustration; other values such as
        // catch or catchSpot keep whatever the layout defines.
        switch (from) {
            case "spot":
                img_reminder_hint.setImageResource(R.drawable.posthint_spot);
                break;
            case "fishDetail":
                img_reminder_hint.setImageResource(R.drawable.posthint_catch);
                break;
            case "vlog":
                img_reminder_hint.setImageResource(R.drawable.posthint_vlog);
                break;
            case "blog":
                img_reminder_hint.setImageResource(R.drawable.posthint_blog);
                break;
            case "life":
                img_reminder_hint.setImageResource(R.drawable.posthint_life);
                break;
        }

        tvExpText.setText(AppUtil.getExpText(showDialogBeanList));
    }

    @Override
    protected void initClick() {
        // Home only finishes this screen, returning to whatever is below it in the back stack.
        tv_reminder_home.setOnClickListener(v -> {
            finish();
        });
        tv_reminder_detail.setOnClickListener(v -> goPostDetail());
    }


    @Override
    public void showOpenSpot(String bean) {
        // showOpenSpot and showPrivateSpot post the same "success" event, so subscribers cannot
        // tell which call completed.
        EventBus.getDefault().post(new PostSuccessEvent("success"));

    }

    private void goPostDetail() {
        // catch falls through to catchSpot and fishDetail, so all three open the catch detail;
        // vlog falls through to life and opens LifeDetailActivity. An unmatched value does nothing
        // and the screen stays open.
        switch (from) {
            case "catch":

            case "catchSpot":
            case "fishDetail":
                showPostDetail(CatchDetailActivity.class);
                break;
            case "spot":
                showPostDetail(SpotDetailActivity.class);
                break;
            case "vlog":

            case "life":
                showPostDetail(LifeDetailActivity.class);
                break;
            case "blog":
                showPostDetail(ExperienceDetailActivity.class);
                break;
        }
    }

    /**
     * Passes postId under "postId" and finishes this screen after starting the detail, so going
     * back from the detail does not return here.
     */
    private void showPostDetail(Class c) {
        Intent intent = new Intent(ReminderActivity.this, c);
        intent.putExtra("postId", postId);
        ReminderActivity.this.startActivity(intent);
        finish();
    }

    @Override
    public void onOpenSpotError() {

    }

    @Override
    public void showPrivateSpot(String bean) {
        EventBus.getDefault().post(new PostSuccessEvent("success"));
    }

    @Override
    public void onPrivateSpotError() {

    }

    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {

    }
}
