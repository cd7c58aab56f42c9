/*
 * Runs a mystery-box lottery screen with two box modes. It shows the user's credit and
 * contribution, single and five-draw buttons, and the prizes already won, grouped by box.
 * BoxViewModel supplies user info, draw results, the prize list and prize details through LiveData
 * that this activity observes, while the activity issues the requests. A draw checks the local
 * balance, plays an opening animation over a dimmed overlay and requests the draw one second
 * later; the result then lowers the local balance, shows a result dialog and reloads the prize
 * list. Coupon prizes go through a confirm dialog and a redeem request, then open the coupon
 * address.
 */
package com.dranerio.telrolio.module.explore.prize;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.component.LoadingView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.LuckyDrawBean;
import com.dranerio.telrolio.bean.LuckyDrawPrizeBean;
import com.dranerio.telrolio.bean.LuckyDrawPrizeListBean;
import com.dranerio.telrolio.databinding.ActivityBoxBinding;
import com.dranerio.telrolio.dialog.v2.BaseDialog;
import com.dranerio.telrolio.dialog.v2.LuckyCouponGenerateDialog;
import com.dranerio.telrolio.dialog.v2.LuckyDrawFiveDialog;
import com.dranerio.telrolio.dialog.v2.LuckyDrawOneDialog;
import com.dranerio.telrolio.dialog.v2.LuckyDrawPrizeDialog;
import com.dranerio.telrolio.dialog.v2.MessageDialog;
import com.dranerio.telrolio.mvp.vmmodel.api.GameService;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.FastClickUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.bubble.TriangleDrawable;

import java.util.ArrayList;
import java.util.List;

public class BoxActivity extends BaseVMActivity<ActivityBoxBinding, BoxViewModel> {
    /**
     * Box modes passed to the draw request; mBoxMode selects which of the cost constants below
     * apply.
     */
    public static final int BOX_NORMAL = 1;
    public static final int BOX_AMAZON = 2;
    /**
     * The delayed draw request reads this field when it runs, not when it is posted.
     */
    private int timesDoLucky = 1;
    private MinePrizeListAdapter mMinePrizeListAdapter;
    private LoadingView loadingView;
    /**
     * Local balances. They are loaded from user info, lowered after each draw without a refetch,
     * and checked before a draw is allowed.
     */
    private int credit;
    private int contribution;
    private int mBoxMode = BOX_AMAZON;
    /**
     * Costs per mode and draw count: amazon mode uses the LURE values and normal mode the TACKLE
     * values. For example, five normal draws need 45 contribution and 45 credits.
     */
    private static final int CONSUME_LURE_ONE_CONTRIBUTION = 5;
    private static final int CONSUME_TACKLE_ONE_CONTRIBUTION = 10;
    private static final int CONSUME_LURE_FIVE_CONTRIBUTION = 20;
    private static final int CONSUME_TACKLE_FIVE_CONTRIBUTION = 45;
    private static final int CONSUME_LURE_ONE_CREDITS = 10;
    private static final int CONSUME_TACKLE_ONE_CREDITS = 10;
    private static final int CONSUME_LURE_FIVE_CREDITS = 45;
    private static final int CONSUME_TACKLE_FIVE_CREDITS = 45;

    public static void launch(Context context) {
        Intent intent = new Intent(context, BoxActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar(boolean isNight) {
        super.setStatusBar(false);
        getWindow().setStatusBarColor(0xFF171738);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TriangleDrawable triangleDrawable = new TriangleDrawable(1, ContextCompat.getColor(this, R.color.green));
        mBinding.viewTop.setBackground(triangleDrawable);
        // The bubble appears half a second after start and hides three seconds later, at 3.5 s.
        new Handler(Looper.getMainLooper()).postDelayed(() -> mBinding.llBubble.setVisibility(View.VISIBLE), 500);
        new Handler(Looper.getMainLooper()).postDelayed(() -> mBinding.llBubble.setVisibility(View.GONE), 3500);
        // Loading
        loadingView = new LoadingView(this);
        loadingView.hide();

        // The draw buttons stay disabled until this user info arrives, so the balance checks run
        // against loaded values rather than the initial zeros.
        mViewModel.getMUserInfoDetailBean().observe(this, userInfoDetailBean -> {
            mBinding.btnLuckdrawOne.setEnabled(true);
            mBinding.btnLuckdrawFive.setEnabled(true);

            credit = userInfoDetailBean.getIntegration();
            contribution = userInfoDetailBean.getContribution();
            mBinding.tvCredit.setText(String.valueOf(userInfoDetailBean.getIntegration()));
            mBinding.tvContribution.setText(String.valueOf(userInfoDetailBean.getContribution()));
        });

        // mine prize list
        mViewModel.getMyAllPrizeList().observe(this, luckyDrawPrizeListBeans -> {
            mMinePrizeListAdapter.setList(luckyDrawPrizeListBeans);
            if (luckyDrawPrizeListBeans.size() == 0) {
                loadingView.showNoData(getString(R.string.social_feed_box_nothing_yet_box));
            } else {
                loadingView.hide();
            }
        });
        mViewModel.getMLuckyDrawList().observe(this, luckyDrawBeans -> {
            // The cost is deducted locally from the number of results, and any count other than 1
            // is charged as a five-draw. For example, in amazon mode 50 credits and 30
            // contribution become 5 and 10 after five results.
            if (mBoxMode == BOX_AMAZON) {
                int consumeCredit = luckyDrawBeans.size() == 1 ? CONSUME_LURE_ONE_CREDITS : CONSUME_LURE_FIVE_CREDITS;
                credit = credit - consumeCredit;
                mBinding.tvCredit.setText(String.valueOf(credit));

                int consumeContribution = luckyDrawBeans.size() == 1 ? CONSUME_LURE_ONE_CONTRIBUTION : CONSUME_LURE_FIVE_CONTRIBUTION;
                contribution = contribution - consumeContribution;
                mBinding.tvContribution.setText(String.valueOf(contribution));
            }
            if (mBoxMode == BOX_NORMAL) {
                int consumeCredit = luckyDrawBeans.size() == 1 ? CONSUME_TACKLE_ONE_CREDITS : CONSUME_TACKLE_FIVE_CREDITS;
                credit = credit - consumeCredit;
                mBinding.tvCredit.setText(String.valueOf(credit));

                int consumeContribution = luckyDrawBeans.size() == 1 ? CONSUME_TACKLE_ONE_CONTRIBUTION : CONSUME_TACKLE_FIVE_CONTRIBUTION;
                contribution = contribution - consumeContribution;
                mBinding.tvContribution.setText(String.valueOf(contribution));
            }

            List<LuckyDrawPrizeBean> list = new ArrayList<>();
            for (LuckyDrawBean luckyDrawBean : luckyDrawBeans) {
                LuckyDrawPrizeBean prizeBean = new LuckyDrawPrizeBean();
                prizeBean.setBackPic(luckyDrawBean.getBackPic());
                prizeBean.setFrontPic(luckyDrawBean.getFrontPic());
                prizeBean.setId(prizeBean.getId());
                prizeBean.setName(luckyDrawBean.getName());
                prizeBean.setQuantity(luckyDrawBean.getQuantity());
                prizeBean.setIsSpecial(luckyDrawBean.getIsSpecial());
                list.add(prizeBean);
            }
            // 抽奖成功，跳转抽奖弹窗
            if (luckyDrawBeans.size() == 1) {
                LuckyDrawOneDialog.Builder builder = new LuckyDrawOneDialog.Builder(this).setLuckyDraw(luckyDrawBeans.get(0));
                builder.setOnListener(item -> useCoupon(item.getName(), item.getId(), item.getCouponAdders()))
                        .show();
            } else if (luckyDrawBeans.size() == 5) {
                LuckyDrawFiveDialog.Builder builder = new LuckyDrawFiveDialog.Builder(this).setLuckyDraws(luckyDrawBeans);
                builder.show();
            }
            // Closes the overlay and animation opened by the draw click, then reloads the prize
            // list so the new prizes appear.
            mBinding.lottieAnimation.setVisibility(View.GONE);
            mBinding.lottieAnimation.pauseAnimation();
            mBinding.rlBgAlpha.setVisibility(View.GONE);
            mViewModel.getMyPrizes();
        });

        // my baits prize detail
        mViewModel.getMBaitsPrizeDetail().observe(this, luckyBaitPrizeDetailBean -> {
            LuckyDrawPrizeDialog.Builder builder = new LuckyDrawPrizeDialog.Builder(this).setLuckyBaitPrize(luckyBaitPrizeDetailBean);
            builder.setOnListener(item -> useCoupon(luckyBaitPrizeDetailBean.getPrizeName(),
                    luckyBaitPrizeDetailBean.getUid(), luckyBaitPrizeDetailBean.getCouponAdders())).show();
        });

        // Tapping a prize that is not type 1 fetches its detail, which arrives in the observer
        // above.
        mMinePrizeListAdapter = new MinePrizeListAdapter();
        mMinePrizeListAdapter.setCouponListener(item -> mViewModel.getBaitsPrizeDetail(item.getId()));
        mBinding.rlvMyPrize.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rlvMyPrize.setAdapter(mMinePrizeListAdapter);

        // Posted so the background is laid out and has a height. The same params object goes to
        // both buttons, setting their bottom margin to a fixed fraction of that height; a 1140 px
        // background gives a 70 px margin.
        mBinding.bgPrize.post(() -> {
            int bgPrizeHeight = mBinding.bgPrize.getHeight();
            LinearLayout.LayoutParams oneLayoutParams = (LinearLayout.LayoutParams) mBinding.btnLuckdrawFive.getLayoutParams();
            oneLayoutParams.bottomMargin = (int) (0.06140350877192982f * bgPrizeHeight);
            mBinding.btnLuckdrawFive.setLayoutParams(oneLayoutParams);
            mBinding.btnLuckdrawOne.setLayoutParams(oneLayoutParams);
        });

        mBinding.btnLuckdrawOne.setEnabled(false);
        mBinding.btnLuckdrawFive.setEnabled(false);
        Typeface typeface = AppUtil.getTypeface(this);
        mBinding.tvOnce.setTypeface(typeface);
        mBinding.tvFive.setTypeface(typeface);
        mBinding.tvTitle.setTypeface(typeface);
        mBinding.lottieAnimation.setAnimation("anim/MysteryBox_open_200.json");
        // Loops until a draw result or a draw failure pauses it.
        mBinding.lottieAnimation.setRepeatCount(ValueAnimator.INFINITE);
        // Initial loads: the balances and the prize list.
        mViewModel.getUserInfo();
        mViewModel.getMyPrizes();

        // Switching tab changes the mode, the artwork and the costs shown; the balances are not
        // reloaded.
        mBinding.rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_normal:
                    changeNormalStyle();
                    break;
                case R.id.rb_amazon:
                    changeAmazonStyle();
                    break;
            }
        });
        // Applies the amazon artwork to match the default mBoxMode.
        changeAmazonStyle();
    }

    /**
     * Asks for confirmation, then redeems the prize by id. On success it reloads the prize list
     * and shows a generated-coupon dialog; dismissing that dialog opens couponAddress with a view
     * intent. Cancel does nothing.
     */
    private void useCoupon(String prizeName, String prizeId, String couponAddress) {
        new MessageDialog.Builder(this)
                .setMessage(String.format(getString(R.string.social_box_redeem_an_amazon_coupon), prizeName))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        RxJavaHelper.createApi(GameService.class)
                                .getDoCoupon(SpUtil.getToken(), SpUtil.getCustomerId(), prizeId)
                                .compose(Transformer.singleOnMainThread())
                                .as(Transformer.bindLifecycle(BoxActivity.this))
                                .subscribe(new BaseSingleObserver<String>() {
                                    @Override
                                    public void onResponse(String o) {
                                        mViewModel.getMyPrizes();
                                        new LuckyCouponGenerateDialog.Builder(BoxActivity.this).addOnDismissListener(dialog13 -> {
                                            // A malformed address, or no app that can open it,
                                            // must not crash the screen, so any exception is only
                                            // printed.
                                            try {
                                                if (StringUtils.isNotEmpty(couponAddress)) {
                                                    Uri uri = Uri.parse(couponAddress);
                                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                    startActivity(intent);
                                                } else {
                                                    // With an empty address nothing is opened; the
                                                    // dismissal only logs.
                                                    Log.e("BoxActivity", "initView: couponAddress is empty");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }).show();
                                    }

                                    @Override
                                    public void onFail(int code, String msg) {
                                        showToast(msg);
                                    }
                                });
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

    @Override
    protected void initClick() {
        mBinding.imgBack.setOnClickListener(v -> finish());
        mBinding.btnLuckdrawOne.setOnClickListener(v -> {
            // Rapid repeat taps are ignored before any balance check.
            if (FastClickUtil.isFastClick()) return;
            // Both balances must cover the one-draw cost of the current mode. For example, normal
            // mode with 15 credits but 8 contribution is refused, since 8 < 10.
            if (mBoxMode == BOX_AMAZON && (contribution < CONSUME_LURE_ONE_CONTRIBUTION || credit < CONSUME_LURE_ONE_CREDITS)) {
                showToast(getString(R.string.social_box_not_enough_credits_contribution));
                return;
            }
            if (mBoxMode == BOX_NORMAL && (contribution < CONSUME_TACKLE_ONE_CONTRIBUTION || credit < CONSUME_TACKLE_ONE_CREDITS)) {
                showToast(getString(R.string.social_box_not_enough_credits_contribution));
                return;
            }
            // Shows the overlay and the looping animation, then requests the draw after one
            // second. The result observer or loadFailure closes the overlay again.
            timesDoLucky = 1;
            mBinding.rlBgAlpha.setVisibility(View.VISIBLE);
            mBinding.lottieAnimation.setVisibility(View.VISIBLE);
            mBinding.lottieAnimation.playAnimation();
            new Handler(Looper.getMainLooper()).postDelayed(() -> mViewModel.prizeDoPlay(timesDoLucky, mBoxMode), 1000);
        });

        // Same flow as the single draw, using the five-draw costs and a count of 5.
        mBinding.btnLuckdrawFive.setOnClickListener(v -> {
            if (FastClickUtil.isFastClick()) return;
            if (mBoxMode == BOX_AMAZON && (contribution < CONSUME_LURE_FIVE_CONTRIBUTION || credit < CONSUME_LURE_FIVE_CREDITS)) {
                showToast(getString(R.string.social_box_not_enough_credits_contribution));
                return;
            }
            if (mBoxMode == BOX_NORMAL && (contribution < CONSUME_TACKLE_FIVE_CONTRIBUTION || credit < CONSUME_TACKLE_FIVE_CREDITS)) {
                showToast(getString(R.string.social_box_not_enough_credits_contribution));
                return;
            }
            timesDoLucky = 5;
            mBinding.rlBgAlpha.setVisibility(View.VISIBLE);
            mBinding.lottieAnimation.setVisibility(View.VISIBLE);
            mBinding.lottieAnimation.playAnimation();
            new Handler(Looper.getMainLooper()).postDelayed(() -> mViewModel.prizeDoPlay(timesDoLucky, mBoxMode), 1000);
        });
        mBinding.lottieAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        // The history opens only when at least one prize group is loaded.
        mBinding.tvRecord.setOnClickListener(v -> {
            if (mMinePrizeListAdapter.getData().size() > 0) {
                LotteryRecordFragment.newInstance().show(getSupportFragmentManager(), "choose_type");
            } else {
                showToast(getString(R.string.social_box_no_history));
            }
        });
    }

    /**
     * Only failures of the draw request, tagged getDoPlay, are handled here. They close the
     * overlay left open by the click and show the server message or a generic failure text.
     */
    @Override
    protected void loadFailure(String tag, int code, String msg) {
        super.loadFailure(tag, code, msg);
        if ("getDoPlay".equals(tag)) {
            mBinding.rlBgAlpha.setVisibility(View.GONE);
            mBinding.lottieAnimation.setVisibility(View.GONE);
            mBinding.lottieAnimation.pauseAnimation();
            if (StringUtils.isNotEmpty(msg)) {
                showToast(msg);
            } else {
                showToast(getString(R.string.rxjavahelper_access_failure));
            }
        }
    }

    /**
     * The costs shown are literal strings that match CONSUME_LURE_ONE_CONTRIBUTION and
     * CONSUME_LURE_FIVE_CONTRIBUTION, so change both together.
     */
    private void changeAmazonStyle() {
        mBoxMode = BOX_AMAZON;
        mBinding.bgPrize.setImageResource(R.drawable.ic_mystery_box_bg_amazon);
        mBinding.ivLuckdrawOneBg.setImageResource(R.drawable.ic_btn_mystery_amazon);
        mBinding.ivLuckdrawFiveBg.setImageResource(R.drawable.ic_btn_mystery_amazon);
        mBinding.tvConsumeOneContribution.setText("5");
        mBinding.tvConsumeFiveContribution.setText("20");
    }

    /**
     * The costs shown are literal strings that match CONSUME_TACKLE_ONE_CONTRIBUTION and
     * CONSUME_TACKLE_FIVE_CONTRIBUTION, so change both together.
     */
    private void changeNormalStyle() {
        mBoxMode = BOX_NORMAL;
        mBinding.bgPrize.setImageResource(R.drawable.ic_mystery_box_bg_normal);
        mBinding.ivLuckdrawOneBg.setImageResource(R.mipmap.btn_lucky_prize);
        mBinding.ivLuckdrawFiveBg.setImageResource(R.mipmap.btn_lucky_prize);
        mBinding.tvConsumeOneContribution.setText("10");
        mBinding.tvConsumeFiveContribution.setText("45");
    }

    /**
     * Binds one prize cell in a box's grid.
     */
    private static class MinePrizeAdapter extends BaseQuickAdapter<LuckyDrawPrizeBean, BaseViewHolder> {

        public MinePrizeAdapter() {
            super(R.layout.item_my_prize);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, LuckyDrawPrizeBean luckyDrawPrizeBean) {
            // Quantity 0 shows the back picture and hides the count. Otherwise the front picture
            // shows with a capped count, so 150 shows "99+" and 7 shows "7". The coupon marker is
            // hidden when hasCoupon is 0.
            MyGlide.showBigImage(getContext(), luckyDrawPrizeBean.getQuantity() == 0 ? luckyDrawPrizeBean.getBackPic() : luckyDrawPrizeBean.getFrontPic(), (ImageView) holder.getView(R.id.image_prize));
            holder.setGone(R.id.tv_num, luckyDrawPrizeBean.getQuantity() == 0)
                    .setText(R.id.tv_num, luckyDrawPrizeBean.getQuantity() > 99 ? "99+" : "" + luckyDrawPrizeBean.getQuantity())
                    .setText(R.id.tv_name, luckyDrawPrizeBean.getName())
                    .setGone(R.id.iv_coupon_tips, luckyDrawPrizeBean.getHasCoupon() == 0);
        }
    }

    /**
     * Binds one box group: its name plus a nested four-column grid of its prizes.
     */
    private static class MinePrizeListAdapter extends BaseQuickAdapter<LuckyDrawPrizeListBean, BaseViewHolder> {
        private UserCouponListener mCouponListener;

        /**
         * Receives a tapped prize that is not type 1.
         */
        public interface UserCouponListener {
            void useCoupon(LuckyDrawPrizeBean item);
        }

        public MinePrizeListAdapter() {
            super(R.layout.item_box_prize_list);
        }

        public void setCouponListener(UserCouponListener listener) {
            mCouponListener = listener;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, LuckyDrawPrizeListBean luckyDrawPrizeListBean) {
            holder.setText(R.id.tv_box_name, luckyDrawPrizeListBean.getBoxName());
            // A new layout manager and adapter are created on every bind, so a recycled row shows
            // the new box's prizes.
            RecyclerView rlvMyBaitsPrize = holder.getView(R.id.rlv_my_baits_prize);
            rlvMyBaitsPrize.setLayoutManager(new GridLayoutManager(getContext(), 4));
            MinePrizeAdapter adapter = new MinePrizeAdapter();
            adapter.setList(luckyDrawPrizeListBean.getList());
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (FastClickUtil.isFastClick()) return;
                // Type 1 prizes open their detail dialog directly. All others go to the coupon
                // listener, which is null-checked because it is set separately from construction.
                if (adapter.getItem(position).getType() == 1) {
                    // 抽奖弹窗
                    LuckyDrawPrizeDialog.Builder builder = new LuckyDrawPrizeDialog.Builder(getContext()).setLuckyDraw(adapter.getItem(position));
                    builder.show();
                } else {
                    if (mCouponListener != null) {
                        mCouponListener.useCoupon(adapter.getItem(position));
                    }
                }
            });
            rlvMyBaitsPrize.setAdapter(adapter);
        }
    }
}
