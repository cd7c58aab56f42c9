/*
 * Shows a single topic passed in as a serializable TopicBean. The header shows the topic name and
 * its post count. The topic's posts come from a SocialChildFragment embedded in fl_content. As the
 * app bar collapses, showTitle fades in the compact title. The post button opens the post dialog
 * for a logged-in user, or the login screen otherwise.
 */
package com.dranerio.telrolio.module.explore.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.dialog.PostTopicDialogFragment;
import com.dranerio.telrolio.module.login.LoginActivity;
import com.dranerio.telrolio.module.social.SocialChildFragment;
import com.dranerio.telrolio.mvp.contract.ISocialContract;
import com.dranerio.telrolio.util.LengthUtil;

public class TopicDetailActivity extends BaseActivity implements ISocialContract {

    private TopicBean topicBean;
    private AppBarLayout appBarLayout;
    private TextView tv_topic_title, tv_topic_name, tv_topic_count, tv_topic_post;

    /**
     * TopicBean travels as a Serializable extra and is read back with getSerializableExtra in
     * initData.
     */
    public static void launch(Context context, TopicBean topicBean) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topicBean", topicBean);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        topicBean = (TopicBean) getIntent().getSerializableExtra("topicBean");
    }

    @Override
    protected void initToolBar() {
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        tv_topic_title = (TextView) findViewById(R.id.tv_topic_title);
        tv_topic_name = (TextView) findViewById(R.id.tv_topic_name);
        tv_topic_count = (TextView) findViewById(R.id.tv_topic_count);

        tv_topic_post = (TextView) findViewById(R.id.tv_topic_post);

        // A count above 1 uses the plural string. Counts of 0 and 1 use the singular, so 1 reads
        // with the singular form and 5 with the plural.
        tv_topic_count.setText(String.format(getString(topicBean.getPostNum() > 1
                ? R.string.social_feed_tags_xx_posts : R.string.social_feed_tags_xx_post), "" + topicBean.getPostNum()));
        tv_topic_name.setText("#" + topicBean.getName() + "#");
        // The upper-case title is the one faded in by showTitle as the header collapses.
        tv_topic_title.setText("#" + topicBean.getName().toUpperCase() + "#");

        showFragment();
    }

    private void showFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SocialChildFragment fragment = (SocialChildFragment) fragmentManager
                .findFragmentById(R.id.fl_content);

        // A fragment already in fl_content, such as one restored after recreation, is reused, so a
        // second copy is never stacked on top.
        if (fragment == null) {
            fragment = SocialChildFragment.newInstanceTopic(topicBean.getId());
            fragmentManager.beginTransaction()
                    .add(R.id.fl_content, fragment)
                    .commit();
        }
    }

    @Override
    protected void initClick() {
        // verticalOffset is 0 when fully expanded and grows more negative as the bar collapses.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            showTitle(verticalOffset);
        });

        tv_topic_post.setOnClickListener(v -> {
            doPost();
        });
    }

    private void doPost() {
        // Posting requires a logged-in user; otherwise the login screen opens instead of the
        // dialog.
        if (isLogin()) {
            showPostDialog();
        } else {
            LoginActivity.toLogin(this);
        }
    }

    private void showTitle(int verticalOffset) {
        // Both the threshold and the fade span are 36dp. At density 3 that is 108px, so an offset
        // of -162 gives a diff of 54 and an alpha of 0.5, and -216 gives 1.0.
        int maxScroll = LengthUtil.dp2px(this, 36);
        if (Math.abs(verticalOffset) > LengthUtil.dp2px(this, 36)) {
            int diff = Math.abs(verticalOffset) - LengthUtil.dp2px(this, 36);
            float alpha = (float) diff / (float) maxScroll;
            tv_topic_title.setAlpha(alpha);
        } else {
            tv_topic_title.setAlpha(0);
        }
    }

    private void showPostDialog() {
        PostTopicDialogFragment dialogFragment = PostTopicDialogFragment.newInstance(topicBean);
        dialogFragment.show(getSupportFragmentManager(), "post_dialog");
    }
}
