/*
 * Shows the overview tab of a fishing ground: up to three environment pictures, a paged grid of
 * catch pictures, up to three species, up to seven labels and a horizontal list of comments. Data
 * comes from a FishingGroundDetailViewModel scoped to the host activity, so the detail observer
 * here reacts to values any user of that shared model posts. lazyInit wires adapters and
 * observers, then, when ground_id is set, requests environment pictures, catch page 1 and
 * comments. Load-more advances catchPicPage, and the catch observer replaces the list on page 1
 * and appends on later pages. A PostSuccessEvent reloads the comments.
 */
package com.dranerio.telrolio.module.nearby;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.NearbyPicsAdapter;
import com.dranerio.telrolio.base.mvvm.BaseVMFragment;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.FishingGroundDetail;
import com.dranerio.telrolio.bean.FishingGroundScoreRecords;
import com.dranerio.telrolio.bean.ParentPicture;
import com.dranerio.telrolio.databinding.FragmentOverviewBinding;
import com.dranerio.telrolio.event.PostSuccessEvent;
import com.dranerio.telrolio.module.explore.fish.FishDetailActivity;
import com.dranerio.telrolio.module.social.CatchDetailActivity;
import com.dranerio.telrolio.module.social.SpotDetailActivity;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.flow.TagFlowAdapter;
import com.dranerio.telrolio.view.flow.TagFlowContainer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OverviewFragment extends BaseVMFragment<FragmentOverviewBinding, NoViewModel> {
    /**
     * Starts empty and is replaced in onCreate from the "ground_id" argument. lazyInit skips every
     * load unless StringUtils.isNotEmpty accepts it.
     */
    private String ground_id = "";
    private FishingGroundDetailViewModel mGroundDetailViewModel;
    /**
     * Latest detail from the shared model. It is null until the first value arrives, so the
     * comment click handlers check it before reading getScoresNum.
     */
    private FishingGroundDetail mGroundDetail;
    private NearbyPicsAdapter mEnvPicsAdapter;
    private NearbyPicsAdapter mCatchPicsAdapter;
    private CommentAdapter mCommentAdapter;

    /**
     * The id travels in the arguments bundle, which Android restores with the fragment, so
     * onCreate can still read it after recreation.
     */
    public static OverviewFragment newInstance(String ground_id) {
        OverviewFragment fragment = new OverviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ground_id", ground_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration starts here. initView registers again only when onDestroyView has
        // unregistered, so a recreated view receives events again without the duplicate
        // registration that EventBus rejects.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            this.ground_id = getArguments().getString("ground_id");
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Obtained from the activity's ViewModelProvider, so this is the same instance the host
        // activity and its other fragments use.
        mGroundDetailViewModel = new ViewModelProvider(getActivity()).get(FishingGroundDetailViewModel.class);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void lazyInit() {
        // 环境图片
        mBinding.rlvEnvPics.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mEnvPicsAdapter = new NearbyPicsAdapter();
        mBinding.rlvEnvPics.setAdapter(mEnvPicsAdapter);
        // Each environment picture opens the spot detail for that picture's parentId.
        mEnvPicsAdapter.setOnItemClickListener((adapter, view, position) -> {
            String spot_id = mEnvPicsAdapter.getData().get(position).getParentId();
            SpotDetailActivity.launch(getContext(), spot_id);
        });
        // setPager(1) asks the host to show its second page. Nothing happens under any other host
        // activity.
        mBinding.tvSpeciesMore.setOnClickListener(v -> {
            if (getActivity() instanceof FishingGroundDetailActivity) {
                ((FishingGroundDetailActivity) getActivity()).setPager(1);
            }
        });
        // 捕获
        mBinding.rlvCatchs.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mCatchPicsAdapter = new NearbyPicsAdapter();
        mBinding.rlvCatchs.setAdapter(mCatchPicsAdapter);
        mCatchPicsAdapter.setOnItemClickListener((adapter, view, position) -> {
            String raw_id = mCatchPicsAdapter.getData().get(position).getParentId();
            CatchDetailActivity.launch(getContext(), raw_id);
        });

        // Pull-to-refresh is off; only load-more is active. catchPicPage starts at 1, so the first
        // load-more requests page 2.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            catchPicPage++;
            loadCatchPic(catchPicPage);
        });

        // 评论
        mCommentAdapter = new CommentAdapter();
        mBinding.rlvComments.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.rlvComments.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 跳转到评论页面
            if (mGroundDetail != null) {
                // The score count is passed as a string, built by concatenating it onto an empty
                // string.
                ScoresRecordActivity.launchFishGround(getContext(), ground_id, "" + mGroundDetail.getScoresNum());
            }
        });
        mBinding.tvCommentsMore.setOnClickListener(v -> {
            if (mGroundDetail != null) {
                ScoresRecordActivity.launchFishGround(getContext(), ground_id, "" + mGroundDetail.getScoresNum());
            }
        });
        // 写评价
        mBinding.btnWriteReview.setOnClickListener(v -> {
            // Users who are not logged in get a toast and are not taken to the scoring screen.
            if (!isLogin()) {
                showToast(getString(R.string.social_please_login));
                return;
            }
            ScoresActivity.launchFishGround(getActivity(), ground_id);
        });

        mBinding.tvEnvMore.setOnClickListener(v -> {
            EnvImagesActivity.launch(getContext(), ground_id);
        });

        // Each detail value rebuilds the species grid (capped at three) and the label flow (capped
        // at seven).
        mGroundDetailViewModel.mGroundDetail.observe(this, bean -> {
            mGroundDetail = bean;
            setSpecies(mGroundDetail.getSpecies());
            setLabels(mGroundDetail.getLabels());
        });
        // An empty list hides the environment section; nothing here makes it visible again. At
        // most the first three pictures are shown, so a response of five shows three.
        mGroundDetailViewModel.mEnvPics.observe(this, list -> {
            if (list.size() == 0) {
                mBinding.llEnv.setVisibility(View.GONE);
            }
            List<ParentPicture> parentPictures = list.size() > 3 ? list.subList(0, 3) : list;
            mEnvPicsAdapter.setList(parentPictures);
        });
        // finishLoadMore runs on every response to stop the spinner. An empty first page hides the
        // whole catch block and turns off load-more. Otherwise a page with fewer than nine items
        // marks the end: nine items allow another load-more, four do not.
        mGroundDetailViewModel.mCatchPics.observe(this, list -> {
            mBinding.refreshLayout.finishLoadMore();
            if (catchPicPage == 1 && list.size() == 0) {
                mBinding.flCatch.setVisibility(View.GONE);
                mBinding.refreshLayout.setEnableLoadMore(false);
                return;
            }
            if (catchPicPage == 1) {
                mCatchPicsAdapter.setList(list);
            } else {
                mCatchPicsAdapter.addData(list);
            }
            Log.d("dev", "catchPics: " + mCatchPicsAdapter.getData().size());
            mBinding.refreshLayout.setNoMoreData(list.size() < 9);
        });
        // With no comments the list area, write button and divider are hidden and the empty
        // placeholder is shown, and its tvComment opens the scoring screen after the login check.
        // With comments the list is filled and those visibilities are reversed.
        mGroundDetailViewModel.mComments.observe(this, beans -> {
            if (beans == null || beans.isEmpty()) {
                mBinding.flTextComment.setVisibility(View.GONE);
                mBinding.btnWriteReview.setVisibility(View.GONE);
                mBinding.llCommentEmpty.setVisibility(View.VISIBLE);
                mBinding.viewCommentLine.setVisibility(View.GONE);
                mBinding.tvComment.setOnClickListener(v -> {
                    if (!isLogin()) {
                        showToast("Please log in.");
                        return;
                    }
                    ScoresActivity.launchFishGround(getActivity(), ground_id);
                });
            } else {
                mCommentAdapter.setList(beans);
                mBinding.viewCommentLine.setVisibility(View.VISIBLE);
                mBinding.flTextComment.setVisibility(View.VISIBLE);
                mBinding.btnWriteReview.setVisibility(View.VISIBLE);
                mBinding.llCommentEmpty.setVisibility(View.GONE);
            }
        });

        if (StringUtils.isNotEmpty(ground_id)) {
            // Environment pictures and comments are both requested with 1 and 5.
            // onPostSuccessEvent reuses the same comment arguments.
            mGroundDetailViewModel.getEnvPics(ground_id, 1, 5);

            loadCatchPic(1);

            mGroundDetailViewModel.getComments(ground_id, 1, 5);// 加载评论
        }
    }

    /**
     * Current catch page. The catch observer reads it to choose between replacing and appending,
     * so it must hold the requested page before the response arrives.
     */
    private int catchPicPage = 1;

    private void loadCatchPic(int page) {
        // Stored before the request so the observer sees the matching page number.
        catchPicPage = page;
        mGroundDetailViewModel.getCatchPics(ground_id, page);
    }

    /**
     * Builds a new SpeciesAdapter on every call, using at most the first three species. Tapping
     * one opens the fish detail for its id.
     */
    private void setSpecies(List<FishingGroundDetail.SpeciesBean> species) {
        if (species != null && species.size() > 0) {
            mBinding.llSpecial.setVisibility(View.VISIBLE);
            if (species.size() > 3) {
                species = species.subList(0, 3);
            }
            SpeciesAdapter adapter = new SpeciesAdapter(species);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                String fish_id = adapter.getData().get(position).getId();
                FishDetailActivity.launch(getActivity(), fish_id);
            });
            mBinding.rlvSpecies.setAdapter(adapter);
            mBinding.rlvSpecies.setLayoutManager(new GridLayoutManager(getContext(), 3));
        } else {
            mBinding.llSpecial.setVisibility(View.GONE);
        }
    }

    /**
     * At most the first seven labels are shown. Each tag inflates item_show_label with the label
     * name, and isCheckContent returns the position as the tag's key.
     */
    private void setLabels(List<FishingGroundDetail.LabelsBean> labels) {
        if (labels != null && labels.size() > 0) {
            if (labels.size() > 7) {
                labels = labels.subList(0, 7);
            }
            mBinding.flowLabel.setVisibility(View.VISIBLE);
            TagFlowAdapter tagFlowAdapter = new TagFlowAdapter<FishingGroundDetail.LabelsBean, Integer>(labels) {
                @Override
                public View getView(TagFlowContainer parent, FishingGroundDetail.LabelsBean bean, int position) {
                    View item = View.inflate(OverviewFragment.this.getContext(), R.layout.item_show_label, null);
                    TextView tv = item.findViewById(R.id.tv_label);
                    tv.setText(bean.getName());
                    return item;
                }

                @Override
                public Integer isCheckContent(FishingGroundDetail.LabelsBean measure, int position) {
                    return position;
                }
            };
            mBinding.flowLabel.setTagAdapter(tagFlowAdapter);
        } else {
            mBinding.flowLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread. It reloads the comments so a newly posted review appears in
     * the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostSuccessEvent(PostSuccessEvent event) {
        mGroundDetailViewModel.getComments(ground_id, 1, 5);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onCreate or initView; events stop until a new view is
        // created.
        EventBus.getDefault().unregister(this);
    }

    private static class SpeciesAdapter extends BaseQuickAdapter<FishingGroundDetail.SpeciesBean,
            BaseViewHolder> {
        public SpeciesAdapter(List<FishingGroundDetail.SpeciesBean> list) {
            super(R.layout.item_nearby_sepecies, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, FishingGroundDetail.SpeciesBean item) {
            MyGlide.showListSmallImage(getContext(), item.getPic(), holder.getView(R.id.iv_pic), R.drawable.ic_defaut_fish_169);
            // The name is shown in the rgb_66 colour, and the count view is hidden for species on
            // this screen.
            holder.setText(R.id.tv_name, item.getName())
                    .setTextColorRes(R.id.tv_name, R.color.rgb_66)
                    .setGone(R.id.tv_num, true);
        }
    }

    private static class CommentAdapter extends BaseQuickAdapter<FishingGroundScoreRecords, BaseViewHolder> {
        public CommentAdapter() {
            super(R.layout.item_nearby_comment);
        }

        @Override
        protected void convert(BaseViewHolder holder, FishingGroundScoreRecords item) {
            MyGlide.showCircleImage(getContext(), item.getCustomerHeader().getIcon(), (ImageView) holder.getView(R.id.img_info_header));
            holder.setText(R.id.tv_info_name, item.getCustomerHeader().getFullName());
            RatingBar ratingBar = (RatingBar) holder.getView(R.id.rating_comment);
            // The score is halved for the rating bar, so a score of 8 shows 4.0 stars, while the
            // text view shows the raw score.
            ratingBar.setRating((float) (item.getScore() / 2.0));
            holder.setText(R.id.tv_comment_score, "" + item.getScore())
                    .setText(R.id.tv_comment_content, item.getAppraisal());
        }
    }

}
