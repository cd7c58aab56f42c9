/*
 * Lets the user give a star rating and write a comment of up to 300 characters, then submits it
 * through the discover presenter. Launch data comes from a Bundle stored under the "bundle" extra:
 * the target id, a "from" tag naming the caller, and a numeric type. The toolbar confirm button
 * calls checkConfirm, which validates the input and posts. The presenter then calls
 * showActivityComment on success, which broadcasts an event, sets RESULT_OK and closes the screen.
 * On failure it calls putCommentError, which only stops the loading indicator.
 */
package com.dranerio.telrolio.module.explore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.event.ActivityCommentEvent;
import com.dranerio.telrolio.mvp.contract.IDiscoverContract;
import com.dranerio.telrolio.mvp.presenter.DiscoverPresenter;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.ratingbar.ScaleRatingBar;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 活动评论
 */
public class ActivityCommentActivity extends BaseActivity implements IDiscoverContract.DiscoverActivityCommentView {

    private ScaleRatingBar rating_comment;
    private TextView tv_comment_score, tv_comment_limit;
    private EditText et_comment_text;
    private int textLength;
    private String from;
    private CommonTitle commonTitle;
    private IDiscoverContract.Presenter presenter;
    private String id;
    /**
     * Sent with the comment. It stays 5 unless the launch bundle carries "type", for example 4
     * from launchFishGround.
     */
    private int type = 5;

    public static void launchFishGround(Context context, String fishGroundId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", fishGroundId);
        bundle.putString("from", "fishGroundDetail");
        bundle.putInt("type", 4);
        context.startActivity(new Intent(context, ActivityCommentActivity.class).putExtra("bundle", bundle));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initData() {
        // getBundleExtra must not return null here, so every caller has to attach the "bundle"
        // extra.
        from = getIntent().getBundleExtra("bundle").getString("from");
        id = getIntent().getBundleExtra("bundle").getString("id");
        // Callers that omit "type" fall back to 5. The comment list's compose button is one such
        // caller.
        type = getIntent().getBundleExtra("bundle").getInt("type", 5);

        presenter = new DiscoverPresenter(this);
    }

    @Override
    protected void initToolBar() {
        commonTitle = new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_feed_act_comment_title), getString(R.string.social_universal_confirm), true)
                .setRightClick(v -> checkConfirm());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rating_comment = findViewById(R.id.ratingBar);
        tv_comment_score = findViewById(R.id.tv_comment_score);
        et_comment_text = findViewById(R.id.et_comment_text);
        tv_comment_limit = findViewById(R.id.tv_comment_limit);
    }

    @Override
    protected void initClick() {
        rating_comment.setOnRatingChangeListener((ratingBar, rating, fromUser) -> {
            // The star value is doubled and rounded half-up to one decimal, so 3.5 stars shows
            // 7.0. checkConfirm parses this label back into a number, so it must stay plain
            // numeric text.
            BigDecimal bd = new BigDecimal(rating * 2).setScale(1, RoundingMode.HALF_UP);
            tv_comment_score.setText(bd.toString());
        });

        RxTextView.textChanges(et_comment_text)
                .subscribe(charSequence -> {
                    int length = charSequence.length();
                    textLength = length;
                    // The live counter uses the untrimmed length. Above 300 characters it prefixes
                    // the over-limit text and turns red, but typing is not blocked.
                    tv_comment_limit.setText(textLength > 300 ? getString(R.string.social_post_exceed_word_limit) + String.valueOf(textLength) : String.valueOf(length));
                    tv_comment_limit.setTextColor(textLength > 300 ? getResources().getColor(R.color.red) : getResources().getColor(R.color.rgb_33));
                });
    }

    private void checkConfirm() {
        // A rating of zero stops the submission before any text checks.
        if (!(rating_comment.getRating() > 0)) {
            showToast(getString(R.string.social_feed_act_comment_rate_spot));
            return;
        }
        if (TextUtils.isEmpty(et_comment_text.getText().toString().trim())) {
            showToast(getString(R.string.social_message_inputContent));
            return;
        }
        // The hard limit is checked on the trimmed text. Leading or trailing spaces can turn the
        // live counter red without blocking the post.
        if (et_comment_text.getText().toString().trim().length() > 300) {
            showToast(getString(R.string.social_me_personInfo_toast_reduceWordCount));
            return;
        }

        // The score is read from the label rather than the bar, so the server gets the doubled,
        // rounded value.
        presenter.putActivityComment(SpUtil.getToken(), SpUtil.getCustomerId(), id, null,
                et_comment_text.getText().toString().trim(), type,
                Double.parseDouble(tv_comment_score.getText().toString()), null, 0, null, null, null);
        // The spinner runs until a presenter callback arrives. On error, putCommentError hides it
        // again.
        commonTitle.showLoading();
    }

    @Override
    public void showActivityComment(String result) {
        EventBus.getDefault().post(new ActivityCommentEvent());
        showToast("Comment Successfully");
        // Only a caller tagged "detailActivity" is sent on to the comment list, and from must be
        // non-null here.
        if (from.equals("detailActivity")) {
            startActivityFinish(ActivityCommentListActivity.class);
        }
        // ActivityCommentListActivity waits for RESULT_OK on request 200 before it reloads.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void putCommentError(int errorCode, String errorMessage) {
        // The typed text and rating are kept, so the user can press confirm again.
        commonTitle.hideLoading();
    }
}
