/*
 * Collects a star rating and a text review for one ground, identified by the "ground_id" extra,
 * and submits them when the user taps the title's confirm button. The star value is shown and sent
 * doubled, as a score with one decimal. Text length is shown live, and the 300-character limit is
 * enforced only at submit time. On success it posts a PostSuccessEvent and closes itself.
 */
package com.dranerio.telrolio.module.nearby;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.databinding.ActivityCommentBinding;
import com.dranerio.telrolio.event.PostSuccessEvent;
import com.dranerio.telrolio.mvp.vmmodel.api.FishingGroundService;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.SpUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.greenrobot.eventbus.EventBus;

/**
 * 渔场 评论页面
 */
public class ScoresActivity extends BaseVMActivity<ActivityCommentBinding, NoViewModel> {
    private CommonTitle commonTitle;
    private String ground_id;
    /**
     * Last untrimmed length of the review text, updated on every edit.
     */
    private int textLength;

    public static void launchFishGround(Activity activity, String id) {
        // Started for a result with request code 111, so the caller can react in onActivityResult.
        activity.startActivityForResult(new Intent(activity, ScoresActivity.class).putExtra("ground_id", id),111);
    }

    @Override
    protected void initToolBar() {
        commonTitle = new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_feed_nearby_comment_title), getString(R.string.social_universal_confirm), true)
                .setRightClick(v -> checkConfirm());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.tvHint.setVisibility(View.GONE);
        ground_id = getIntent().getStringExtra("ground_id");
        mBinding.ratingBar.setOnRatingChangeListener((ratingBar,  rating,  fromUser) -> {
            // Doubles the stars and rounds half-up to one decimal. For example, 3.5 stars shows
            // "7.0".
            BigDecimal b = new BigDecimal(rating*2).setScale(1, RoundingMode.HALF_UP);
            mBinding.tvCommentScore.setText(b.toString());
        });
        RxTextView.textChanges(mBinding.etCommentText).subscribe(charSequence -> {
            textLength = charSequence.length();
            // Typing past 300 is allowed. The counter gains a warning prefix and turns red, for
            // example showing the warning text followed by 305.
            mBinding.tvCommentLimit.setText(textLength > 300 ? (getString(R.string.social_post_exceed_word_limit) + String.valueOf(textLength)) : String.valueOf(textLength));
            mBinding.tvCommentLimit.setTextColor(textLength > 300 ? getResources().getColor(R.color.red) : getResources().getColor(R.color.rgb_33));
        });
    }



    /**
     * Checks run in order: a rating above zero, then non-blank text, then trimmed length of at
     * most 300. The limit uses the trimmed length, but the counter counts raw length and the raw
     * text is what gets sent. So text with trailing spaces can show red and still pass.
     */
    private void checkConfirm() {
        if (mBinding.ratingBar.getRating() <= 0) {
            showToast(getString(R.string.social_feed_nearby_give_rating));
        } else {
            if (TextUtils.isEmpty(mBinding.etCommentText.getText().toString().trim())) {
                showToast(getString(R.string.social_message_inputContent));
            } else if (mBinding.etCommentText.getText().toString().trim().length() > 300) {
                showToast(getString(R.string.social_post_exceed_word_limit));
            } else {
                commonTitle.showLoading();
                showLoadingView();
                RxJavaHelper.createApi(FishingGroundService.class)
                        .getScoresAdd(SpUtil.getToken(),SpUtil.getCustomerId(), ground_id, 2, mBinding.etCommentText.getText().toString(), AppUtil.keep2Decimal(mBinding.ratingBar.getRating()*2,1))
                        .compose(Transformer.singleOnMainThread())
                        .as(Transformer.bindLifecycle(this))
                        .subscribe(new BaseSingleObserver<String>() {

                            @Override
                            public void onResponse(String result) {
                                // Only the loading view is hidden, because the activity finishes
                                // right away. Listeners of PostSuccessEvent can refresh their
                                // data.
                                showToast("Comment Successfully");
                                EventBus.getDefault().post(new PostSuccessEvent("Comment Successfully"));
                                hideLoadingView();
                                finish();
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                // Both loading indicators are cleared so the user can edit and
                                // confirm again.
                                commonTitle.hideLoading();
                                hideLoadingView();
                                showToast(msg);
                            }
                        });
            }
        }
    }
}
