/*
 * Shows the current user's lottery draw history in a bottom sheet that opens fully expanded.
 * onCreateDialog inflates the layout, looks up the close button and list, installs the outer
 * adapter, then requests the record list using the stored token and customer id; a successful
 * response is handed to that adapter. Each record row shows its date, either a coupon line or the
 * spent integral and contribution, and a nested horizontal list of prize images. The close button
 * and the outer adapter must exist before the request is sent, because the response handler writes
 * into that adapter.
 */
package com.dranerio.telrolio.module.explore.prize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.LuckyDrawRecordBean;
import com.dranerio.telrolio.mvp.vmmodel.api.GameService;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.TimeUtil;

import java.util.List;

public class LotteryRecordFragment extends BottomSheetDialogFragment {
    public static LotteryRecordFragment newInstance() {
        Bundle args = new Bundle();
        LotteryRecordFragment fragment = new LotteryRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onAttach, so it is available when onCreateDialog builds the dialog with the custom
     * theme.
     */
    private Context context;
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    private LinearLayout tv_cancel;
    private RecyclerView rv_choose_type;

    private LotteryRecordAdapter lotteryRecordAdapter ;
    @SuppressLint("SetTextI18n")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        @SuppressLint("InflateParams") View dialogView = View.inflate(getContext(), R.layout.dialog_lottery_record, null);
        dialog.setContentView(dialogView);

        tv_cancel = dialog.findViewById(R.id.tv_finish);
        rv_choose_type = dialog.findViewById(R.id.rv_choose_type);

        // The show listener must be registered before the dialog is shown, so it runs on every
        // show and expands the sheet.
        showDialogStatus(dialog);
        // Depends on tv_cancel and rv_choose_type, which can only be found after setContentView.
        updateView();
        LinearLayout rootView = dialogView.findViewById(R.id.rootView);
        // Posted so it runs after layout, when dialogView has been placed inside the sheet
        // container whose CoordinatorLayout params carry the BottomSheetBehavior.
        rootView.post(() -> {
            final View parent = (View) dialogView.getParent();
            final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            final BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) params.getBehavior();
            behavior.setHideable(false);
            // A peek height equal to the full display height, together with setHideable(false),
            // keeps the sheet at full height instead of letting it be dragged away.
            behavior.setPeekHeight(getActivity().getWindowManager().getDefaultDisplay().getHeight());
        });

        // Sent last so that lotteryRecordAdapter already exists when onResponse calls setList.
        getLotteryRecord();

        return dialog;
    }

    private void showDialogStatus(BottomSheetDialog dialog) {
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
    }

    private void updateView() {
        tv_cancel.setOnClickListener(v -> dismiss());
        lotteryRecordAdapter = new LotteryRecordAdapter();
        rv_choose_type.setAdapter(lotteryRecordAdapter);
    }

    private void getLotteryRecord() {
        // The request is bound to this fragment as a LifecycleOwner, and a successful list
        // replaces the adapter's data.
        RxJavaHelper.createApi(GameService.class)
                .getLuckDrawRecordList2(SpUtil.getToken(),SpUtil.getCustomerId())
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle((LifecycleOwner) this))
                .subscribe(new BaseSingleObserver<List<LuckyDrawRecordBean>>() {
                    @Override
                    public void onResponse(List<LuckyDrawRecordBean> luckyDrawRecordBeans) {
                        lotteryRecordAdapter.setList(luckyDrawRecordBeans);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Shows the failure message passed to onFail; the list stays as it was.
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * One row per draw record, built from item_lottery_record.
     */
    private static class LotteryRecordAdapter extends BaseQuickAdapter<LuckyDrawRecordBean, BaseViewHolder> {
        public LotteryRecordAdapter() {
            super(R.layout.item_lottery_record);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(@NonNull BaseViewHolder holder, LuckyDrawRecordBean bean) {
            // createDate must hold a decimal number that fits a long, or Long.parseLong throws
            // NumberFormatException; the parsed value is formatted by TimeUtil.
            holder.setText(R.id.tv_date, TimeUtil.getLuckyRecordTime(Long.parseLong(bean.getCreateDate())));

            // A record with no prizes is treated as a coupon draw. Because rows are recycled, both
            // branches set the visibility and text of the same views.
            if(bean.getPrizes().isEmpty()){
                holder.setGone(R.id.tv_integral,true)
                        .setGone(R.id.tv_contribution,true)
                        .setGone(R.id.tv_user_coupon_record,false);

                TextView user_coupon_record = holder.getView(R.id.tv_user_coupon_record);

                // Builds the text as the coupon name in brackets, coloured #E2B879, followed by a
                // resource string; for example, coupon "X" gives "[ X ] " plus that string.
                SpanUtils.with(user_coupon_record)
                        .append("[ "+bean.getCouponName()+" ] ")
                                .setForegroundColor(Color.parseColor("#E2B879"))
                        .append(getContext().getString(R.string.social_box_coupon_record))
                        .create();
            }else {
                // Shows the costs with a minus sign; for example, integration 50 gives "-50". The
                // coupon text is cleared rather than hidden.
                holder.setGone(R.id.tv_integral,false)
                        .setGone(R.id.tv_contribution,false)
                        .setText(R.id.tv_user_coupon_record,"")
                        .setText(R.id.tv_integral, "-"+bean.getIntegration())
                        .setText(R.id.tv_contribution, "-"+bean.getContribution());
            }


            // Each bind creates a new horizontal layout manager and adapter for this record's
            // prizes; an empty prize list produces an empty strip.
            LinearLayoutManager lm = new LinearLayoutManager(getContext());
            lm.setOrientation(RecyclerView.HORIZONTAL);
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            recyclerView.setLayoutManager(lm);
            LotteryRecordPrizeAdapter lotteryRecordPrizeAdapter = new LotteryRecordPrizeAdapter(bean.getPrizes());
            recyclerView.setAdapter(lotteryRecordPrizeAdapter);
        }
    }

    /**
     * Receives its prize list when it is constructed and shows one image per prize.
     */
    private static class LotteryRecordPrizeAdapter extends BaseQuickAdapter<LuckyDrawRecordBean.PrizesBean, BaseViewHolder> {
        public LotteryRecordPrizeAdapter(List<LuckyDrawRecordBean.PrizesBean> data) {
            super(R.layout.item_lottery_record_prize, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, LuckyDrawRecordBean.PrizesBean bean) {
            // Shows a placeholder while loading and an error drawable on failure.
            // DiskCacheStrategy.ALL caches both the source data and the decoded result.
            Glide.with(getContext())
                    .load(bean.getFrontPic())
                    .placeholder(R.drawable.ic_default_pl43)
                    .error(R.drawable.ic_placeholder_img_err)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into((ImageView) holder.getView(R.id.image_prize));
        }
    }

}
