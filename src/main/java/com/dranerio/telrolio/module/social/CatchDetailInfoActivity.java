/*
 * Shows one catch post: species names and photo, ranking, tackle used, weather and time. The catch
 * arrives as a Serializable extra. initView first asks CheckPostVisibilityUtil about the post's
 * item and fills the views in setCatchData only if the callback reports true. Otherwise it closes
 * after half a second with RESULT_OK, so the screen that started it for a result can react. A tap
 * on a tackle entry opens an equipment or technique detail, depending on the entry's model value.
 */
package com.dranerio.telrolio.module.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.component.CommonTitle;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.CatchRankingAdapter;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.databinding.ActivityCatchDetailInfoBinding;
import com.dranerio.telrolio.module.explore.technique.TechniqueDetailActivity;
import com.dranerio.telrolio.module.tackle.EquipsDetailActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.CheckPostVisibilityUtil;
import com.dranerio.telrolio.util.TimeUtil;

public class CatchDetailInfoActivity extends BaseVMActivity<ActivityCatchDetailInfoBinding, NoViewModel> {
    private FishCatchBean mFishCatchBean;

    public static void launch(Activity mContext, FishCatchBean fishCatchBean) {
        Intent intent = new Intent(mContext, CatchDetailInfoActivity.class);
        intent.putExtra("catch", fishCatchBean);
        // Request code 111 lets the caller recognise the RESULT_OK returned when the visibility
        // check comes back false.
        mContext.startActivityForResult(intent, 111);
    }

    @Override
    protected void initToolBar() {
        new CommonTitle(this, getString(R.string.social_feed_catch_detail_title));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mFishCatchBean = (FishCatchBean) getIntent().getSerializableExtra("catch");
        if (mFishCatchBean != null) {
            this.postId = mFishCatchBean.getCatchesId();
            // The loading logo stays up until the visibility callback decides; only setCatchData
            // hides it.
            mBinding.statusView.showLogoLoading();
            CheckPostVisibilityUtil.checkVisibility(mFishCatchBean.getItemId(), 1, this, (currentStatus, currentVisibility) -> {
                if (currentStatus) {
                    setCatchData();
                } else {
                    // Posting to a Handler on the main looper keeps setResult and finish on the UI
                    // thread, whatever thread the callback arrives on, and waits 500 ms before
                    // closing.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }, 500);
                }
            });

        }
    }

    /**
     * The field initializer runs at construction, so the empty default exists before initView
     * overwrites it with the catch id.
     */
    private String postId = "";

    private void setCatchData() {
        mBinding.statusView.hideLoading();
        //排行榜头部文字
        mBinding.tvRankingInfo.setVisibility(mFishCatchBean.getIsLeaderboard() == 1 ? View.VISIBLE : View.GONE);
        // The header needs isLeaderboard 1 and isApproved 2. For example, leaderboard 1 with
        // approved 0 ends GONE, and leaderboard 0 stays GONE from the line above.
        if (mFishCatchBean.getIsLeaderboard() == 1) {
            mBinding.tvRankingInfo.setVisibility(mFishCatchBean.getIsApproved() == 2 ? View.VISIBLE : View.GONE);
        }
        // Without Length and Weight,Ranking info will be hidden
        if (mFishCatchBean.getFishWeight() == 0 && mFishCatchBean.getFishLength() == 0) {
            // Also hides the rank list, overriding the header rule: a leaderboard, approved catch
            // with weight 0 and length 0 shows neither.
            mBinding.tvRankingInfo.setVisibility(View.GONE);
            mBinding.rlvRank.setVisibility(View.GONE);
        }

        //common name
        mBinding.tvPostCatchFishName.setText(mFishCatchBean.getCommonName());

        //other name
        mBinding.tvPostOtherName.setText(mFishCatchBean.getFishName());
        MyGlide.showBigImage(this, mFishCatchBean.getFishPic(), mBinding.imgPostCatchFishType);

        //排名
        CatchRankingAdapter catchRankingAdapter = new CatchRankingAdapter(this, mFishCatchBean);
        // The adapter gets both the whole bean and the audit flags, so rank rows can depend on
        // approval and leaderboard state.
        catchRankingAdapter.setAudit(mFishCatchBean.getIsApproved(), mFishCatchBean.getIsLeaderboard());
        mBinding.rlvRank.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rlvRank.setAdapter(catchRankingAdapter);

        // size() is called directly, so getEquips() is expected to return a list, empty rather
        // than null; an empty list hides the tackle heading instead.
        if (mFishCatchBean.getEquips().size() > 0) {
            EquipsAdapter equipsAdapter = new EquipsAdapter();
            equipsAdapter.setList(mFishCatchBean.getEquips());
            mBinding.rlvTackle.setAdapter(equipsAdapter);
            mBinding.rlvTackle.setLayoutManager(new LinearLayoutManager(this));
            equipsAdapter.setOnItemClickListener((adapter, view, position) -> {
                int model = equipsAdapter.getData().get(position).getModel();
                // Model 1 opens the equipment detail and model 2 opens the technique detail under
                // the "methodId" extra; any other value ignores the tap.
                switch (model) {
                    case 1:
                        EquipsDetailActivity.launchWatch(this, equipsAdapter.getData().get(position).getId());
                        break;
                    case 2:
                        Intent intent = new Intent(this, TechniqueDetailActivity.class);
                        intent.putExtra("methodId", equipsAdapter.getData().get(position).getId());
                        startActivity(intent);
                        break;
                }
            });
        } else {
            mBinding.textTackle.setVisibility(View.GONE);
        }

        // The weather row shows only when data exists and AppUtil.hasWeather accepts it; the three
        // views render relation 1, 2 and 3 of the same weather object.
        if (mFishCatchBean.getCatchesWeather() != null && AppUtil.hasWeather(mFishCatchBean.getCatchesWeather())) {
            mBinding.wiv1.initRelation(mFishCatchBean.getCatchesWeather(), 1);
            mBinding.wiv2.initRelation(mFishCatchBean.getCatchesWeather(), 2);
            mBinding.wiv3.initRelation(mFishCatchBean.getCatchesWeather(), 3);
        } else {
            mBinding.llWeather.setVisibility(View.GONE);
        }


        // Labelled as bite time, but the value shown is the post's createDate as formatted by
        // TimeUtil.
        mBinding.tvTime.setText(getString(R.string.social_post_catch_bite_time) + ": " + TimeUtil.getTime(mFishCatchBean.getCreateDate(), false));
    }

    /**
     * Static, so it holds no reference to the activity; it takes its Context from getContext()
     * when binding each tackle row's type, name and picture.
     */
    private static class EquipsAdapter extends BaseQuickAdapter<FishCatchBean.Equips, BaseViewHolder> {
        public EquipsAdapter() {
            super(R.layout.item_catch_detail_equips);
        }

        @Override
        protected void convert(BaseViewHolder holder, FishCatchBean.Equips item) {
            holder.setText(R.id.tv_type, item.getType())
                    .setText(R.id.tv_name, item.getName());
            // Glide decodes the picture at 300x300 and caches only that resized result on disk
            // (RESOURCE strategy), cross-fades it in over 200 ms, and falls back to the default
            // picture on error.
            Glide.with(getContext())
                    .load(item.getPic())
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).override(300, 300).error(R.drawable.defaultpic_43_s))
                    .into((ImageView) holder.getView(R.id.iv_pic));
        }
    }
}
