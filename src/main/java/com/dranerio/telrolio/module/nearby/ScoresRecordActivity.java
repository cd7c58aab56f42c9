/*
 * Lists the scores and reviews left for one ground, 10 per page, each with the reviewer's stats.
 * Refresh and load-more call loadComment, which records the page and asks
 * FishingGroundDetailViewModel for it. Results arrive through its mComments LiveData, and the page
 * field decides whether they replace or extend the list. The title shows the review count passed
 * in the "count" extra.
 */
package com.dranerio.telrolio.module.nearby;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.component.CommonTitle;
import com.dranerio.component.LoadingView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.FishingGroundScoreRecords;
import com.dranerio.telrolio.databinding.ActivityCommentRecordBinding;
import com.dranerio.telrolio.module.social.UserInfoActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.TimeUtil;
import com.dranerio.telrolio.view.RecycleViewDivider;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

public class ScoresRecordActivity extends BaseVMActivity<ActivityCommentRecordBinding, FishingGroundDetailViewModel> {
    private String ground_id ;
    private CommentAdapter mCommentAdapter;
    /**
     * Starts at 0 until the first loadComment. The comments observer reads it to choose between
     * replacing and appending.
     */
    private int page;
    private CommonTitle mCommonTitle;
    private LoadingView loadingView;

    public static void launchFishGround(Context context,String ground_id,String count) {
        context.startActivity(new Intent(context, ScoresRecordActivity.class).putExtra("ground_id",ground_id).putExtra("count",count));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ground_id = getIntent().getStringExtra("ground_id");
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadComment(1);
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Pre-increment: the next page number is computed here and then stored again by
            // loadComment.
            loadComment(++page);
        });
        mBinding.rlvList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rlvList.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, LengthUtil.dp2px(this, 8), getResources().getColor(R.color.rgb_240)));
        mCommentAdapter = new CommentAdapter();
        mBinding.rlvList.setAdapter(mCommentAdapter);
        mViewModel.mComments.observe(this, comments -> {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            // Page 1 replaces the list; any later page is appended.
            if (page == 1) {
                mCommentAdapter.setList(comments);
            } else {
                mCommentAdapter.addData(comments);
            }
            // Fewer than 10 rows, the requested page size, ends paging. For example, 10 rows keeps
            // load-more enabled, while 4 rows stops it.
            mBinding.refreshLayout.setNoMoreData(comments.size() < 10);
            // The empty view is set only when the first page comes back empty, not when a later
            // page is empty.
            if (page == 1 && comments.size() == 0) {
                mCommentAdapter.setEmptyView(R.layout.layout_empty_view);
            }
        });
        // With an empty id no request is ever made, so the list stays blank.
        if (StringUtils.isNotEmpty(ground_id)) {
            mBinding.refreshLayout.autoRefresh();
        }
    }

    /**
     * Stores the page before the request so the observer can classify the result it receives.
     */
    private void loadComment(int page){
        this.page = page;
        mViewModel.getComments(ground_id,page, 10);
    }

    @Override
    protected void loadFailure(String url, int error, String message) {
        super.loadFailure(url, error, message);
        // Retry calls loadComment(1) directly, so it does not start the refresh layout's
        // indicator.
        loadingView.showError(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                loadComment(1);
            }
        });
    }

    @Override
    protected void initToolBar() {
        // The count arrives as a string. "1" gets the count plus the act comment title string, and
        // any other non-zero value gets the count plus the nearby title, for example "5" becomes
        // "5 " followed by that title. An empty value or "0" shows the act title with no count.
        String count = getIntent().getStringExtra("count");
        if (StringUtils.isNotEmpty(count) && !"0".equals(count)){
            if ("1".equals(count)){
                mCommonTitle = new CommonTitle(this,  count+" "+getString(R.string.social_feed_act_comment_title));
            }else {
                mCommonTitle = new CommonTitle(this,  count+" "+getString(R.string.social_feed_nearby_comment_title));
            }
        }else {
             mCommonTitle = new CommonTitle(this,  getString(R.string.social_feed_act_comment_title));
        }
        // Created here and used later by loadFailure to show the error and retry state.
        loadingView = new LoadingView(this);
    }

    /**
     * Uses the custom MyHolder so each row's views are looked up once, not on every bind.
     */
    private static class CommentAdapter extends BaseQuickAdapter<FishingGroundScoreRecords, CommentAdapter.MyHolder> {
        public CommentAdapter() {
            super(R.layout.item_activity_comment);
        }
        @Override
        protected void convert(MyHolder helper, FishingGroundScoreRecords item) {


            MyGlide.showCircleImage(getContext(), item.getCustomerHeader().getIcon(), helper.img_info_header);
            helper.tv_info_name.setText(item.getCustomerHeader().getFullName());
            // Category 0 hides the VIP badge; any other category shows the icon AppUtil.getVip
            // picks for it.
            helper.img_info_vip.setVisibility(item.getCustomerHeader().getCategory() == 0 ? View.GONE : View.VISIBLE);
            helper.img_info_vip.setImageResource(AppUtil.getVip(item.getCustomerHeader().getCategory()));
            helper.img_info_drone.setVisibility(item.getCustomerHeader().isHasDrone() ? View.VISIBLE : View.GONE);
            helper.tv_info_catches.setText(item.getCustomerHeader().getTotalCatches() + "");

            helper.tv_info_spots.setText(item.getCustomerHeader().getTotalSpots()  + "" );
            helper.tv_info_fans.setText(item.getCustomerHeader().getFanCounter()+"");
            helper.tv_info_species.setText(item.getCustomerHeader().getTotalSpecies()+"" );
            helper.tv_item_comment_activity_time.setText(TimeUtil.getTime(item.getCreateDate(),false));
            helper.tv_item_comment_activity_content.setText(item.getAppraisal());
            // The bar shows half the stored score, while the text shows it unchanged. For example,
            // a score of 7 fills 3.5 stars and reads "7". This mirrors the doubling in
            // ScoresActivity.
            helper.rating_comment.setRating((float)(item.getScore()/2.0));
            helper.tv_item_comment_activity_score.setText(item.getScore()+"");

            // The listener is set on every bind, so a recycled row opens the profile of the item
            // now shown in it.
            helper.img_info_header.setOnClickListener(v -> {
                UserInfoActivity.launch(getContext(), item.getCustomerHeader().getCustomerId());
            });
        }

        /**
         * Caches every child view of one inflated row when the holder is created.
         */
        private class MyHolder extends BaseViewHolder {

            private ImageView img_info_header,img_info_vip,img_info_drone;
            private TextView tv_info_name,tv_info_catches,tv_info_spots,tv_info_fans,tv_info_species,
                   tv_item_comment_activity_time,tv_item_comment_activity_content,tv_item_comment_activity_score;
            private RatingBar rating_comment;

            public MyHolder(View view) {
                super(view);
                img_info_header = itemView.findViewById(R.id.img_info_header);
                img_info_vip = itemView.findViewById(R.id.img_info_vip);
                tv_info_name = itemView.findViewById(R.id.tv_info_name);
                img_info_drone = itemView.findViewById(R.id.img_info_drone);
                tv_info_catches = itemView.findViewById(R.id.tv_info_catches);
                tv_info_spots = itemView.findViewById(R.id.tv_info_spots);
                tv_info_fans = itemView.findViewById(R.id.tv_info_fans);
                tv_info_species = itemView.findViewById(R.id.tv_info_species);
                rating_comment = itemView.findViewById(R.id.rating_comment);
                tv_item_comment_activity_time = itemView.findViewById(R.id.tv_item_comment_activity_time);
                tv_item_comment_activity_content = itemView.findViewById(R.id.tv_item_comment_activity_content);
                tv_item_comment_activity_score = itemView.findViewById(R.id.tv_item_comment_activity_score);
            }
        }
    }
}
