/*
 * Lets the user pick fish species from a paged, searchable list in one of two modes. In single
 * mode, one tapped species is converted to a DiscoverFishBean, posted on the EventBus, and the
 * screen closes. In multi mode, up to five species collect in secMap and are posted together from
 * the title's right button. Search, pull-to-refresh and load-more all set page and call
 * getFishList, and the view model's LiveData either replaces the list or appends to it. secMap is
 * the shared selection: FishAdapter reads it to draw check marks, and notifyFlow copies it into
 * mSecFish and the removable label flow.
 */
package com.dranerio.telrolio.module.post.v2.spot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.dranerio.component.CommonTitle;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.FishSpeciesBean;
import com.dranerio.telrolio.databinding.ActivityChooseFishSpeciesBinding;
import com.dranerio.telrolio.event.FishChooseEvent;
import com.dranerio.telrolio.event.FishSpeciesChooseEvent;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;
import com.dranerio.telrolio.view.flow.TagFlowAdapter;
import com.dranerio.telrolio.view.flow.TagFlowContainer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 选择鱼类页面
 */
public class ChooseFishSpeciesActivity extends BaseVMActivity<ActivityChooseFishSpeciesBinding, ChooseFishSpeciesViewModel> {
    private FishAdapter mFishAdapter;
    private boolean showUnknowFish;
    /**
     * Page number starting at 1; it is reset to 1 on refresh or search and incremented on
     * load-more. The list observer reads it to choose between replacing and appending.
     */
    private int page;
    private boolean isMultiSec;//是否多选
    private CommonTitle mCommonTitle;

    /**
     * Keyed by fish id, so each species is held once. The linked order keeps the picking order,
     * which notifyFlow passes on to the labels and to the posted event.
     */
    private Map<String, Object> secMap = new LinkedHashMap<>();//已经选择的鱼
    private MyFlowFishAdapter mFlowFishAdapter;

    /**
     * The extras are read back in initView; multi mode starts with nothing selected.
     */
    public static void launch(Context context, boolean isMultiSec, boolean showUnknowFish) {
        context.startActivity(new Intent(context, ChooseFishSpeciesActivity.class)
                .putExtra("showUnknowFish", showUnknowFish)
                .putExtra("isMultiSec", isMultiSec)
        );
    }

    /**
     * Always opens in multi mode with an earlier selection. The cast to Serializable only succeeds
     * if the given list implementation is Serializable.
     */
    public static void launchSecFishes(Context context, boolean showUnknowFish, List<FishSpeciesBean> fishSpeciesBeans) {
        context.startActivity(new Intent(context, ChooseFishSpeciesActivity.class)
                .putExtra("showUnknowFish", showUnknowFish)
                .putExtra("isMultiSec", true)
                .putExtra("fishSpeciesBeans", (Serializable) fishSpeciesBeans));
    }

    @Override
    protected void initToolBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
        mCommonTitle = new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_feed_select_fish_title), isMultiSec ? getString(R.string.social_universal_done) : "", true)
                .setRightClick(v -> {
                    if (isMultiSec) {
                        // Posts mSecFish, the list notifyFlow last rebuilt from secMap, so it
                        // matches the labels shown.
                        EventBus.getDefault().post(new FishSpeciesChooseEvent(mSecFish));
                        finish();
                    }
                });
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        showUnknowFish = getIntent().getBooleanExtra("showUnknowFish", false);
        isMultiSec = getIntent().getBooleanExtra("isMultiSec", false);

        mBinding.rlvFishs.setLayoutManager(new LinearLayoutManager(this));
        mFishAdapter = new FishAdapter(isMultiSec);
        mBinding.rlvFishs.setAdapter(mFishAdapter);
        mFishAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isMultiSec) {
                // Checking a new row is refused once five species are held, but unchecking is
                // always allowed. With five selected, tapping a checked row drops the count to
                // four.
                if (!mFishAdapter.getData().get(position).isCheck() && secMap.size() >= 5) {
                    showToast("Choose 5 at most");
                    return;
                }
                // setCheck flips the row's flag and returns the bean, and the map is then brought
                // in line with the new state. This happens before the list actually redraws, so
                // convert sees the updated map.
                FishSpeciesBean fishSpeciesBean = mFishAdapter.setCheck(position);
                if (fishSpeciesBean.isCheck()) {
                    secMap.put(fishSpeciesBean.getFishId(), fishSpeciesBean);
                } else {
                    secMap.remove(fishSpeciesBean.getFishId());
                }
                notifyFlow();
            } else {
                // The Gson round trip copies fields whose JSON names match into a
                // DiscoverFishBean; fields without a match are left at their defaults.
                String json = new Gson().toJson(mFishAdapter.getData().get(position));
                DiscoverFishBean child = new Gson().fromJson(json, DiscoverFishBean.class);
                EventBus.getDefault().post(new FishChooseEvent(child));
                finish();
            }
        });

        mFlowFishAdapter = new MyFlowFishAdapter(this);
        // The label adapter has already dropped the label from its own list. Here the map is
        // updated, the labels are rebuilt, and the list is redrawn so convert clears that row's
        // check mark.
        mFlowFishAdapter.setOnDeleteLabelListener(fishSpeciesBean -> {
            secMap.remove(fishSpeciesBean.getFishId());
            notifyFlow();
            mFishAdapter.notifyDataSetChanged();
        });
        mBinding.flFishs.setTagAdapter(mFlowFishAdapter);

        // Text changes wait 500 ms of quiet, then texts of one or two characters are dropped. An
        // empty box passes, so clearing it reloads the unfiltered list, while "abc" starts a
        // search. AutoDispose ends the subscription with the activity's lifecycle. The trimmed
        // text only drives highlighting, since getFishList reads the box again.
        RxTextView.textChanges(mBinding.etCommonSearch)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(charSequence -> {
                    //同意关键词为孔则直接放参数，不为空则判断长度
                    if (charSequence.length() <= 2 && charSequence.length() != 0) {
                        return false;
                    } else {
                        return true;
                    }
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(charSequence -> {
                    mFishAdapter.setKeyStr(charSequence.toString().trim());
                    page = 1;
                    getFishList();
                });
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getFishList();
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getFishList();
        });

        // Both refresh indicators are stopped first, so either kind of load ends its spinner. Page
        // 1 replaces the list and later pages append. Fewer than 10 rows, the page size the view
        // model asks for, marks the end of the data.
        mViewModel.mFishSpecies.observe(this, fishSpeciesBeans -> {
            mBinding.refreshLayout.finishRefresh();
            mBinding.refreshLayout.finishLoadMore();
            if (page == 1) {
                mFishAdapter.setNewInstance(fishSpeciesBeans);
            } else {
                mFishAdapter.addData(fishSpeciesBeans);
            }
            mFishAdapter.setEmptyView(R.layout.layout_empty_view);
            mBinding.refreshLayout.setNoMoreData(fishSpeciesBeans.size() < 10);
        });
        // Triggers the refresh listener, which loads page 1.
        mBinding.refreshLayout.autoRefresh();
        // A selection passed by launchSecFishes fills secMap and the labels up front. Rows drawn
        // later get their check marks from convert.
        List<FishSpeciesBean> fishSpeciesBeans = (List<FishSpeciesBean>) getIntent().getSerializableExtra("fishSpeciesBeans");
        if (fishSpeciesBeans != null && fishSpeciesBeans.size() > 0) {
            for (FishSpeciesBean fishSpeciesBean : fishSpeciesBeans) {
                secMap.put(fishSpeciesBean.getFishId(), fishSpeciesBean);
            }
            notifyFlow();
        }
    }

    /**
     * Snapshot of secMap's values in picking order, rebuilt by each notifyFlow call.
     */
    private List<FishSpeciesBean> mSecFish = new ArrayList<>();

    private void notifyFlow() {
        mSecFish.clear();
        for (Map.Entry<String, Object> stringObjectEntry : secMap.entrySet()) {
            FishSpeciesBean value = (FishSpeciesBean) stringObjectEntry.getValue();
            mSecFish.add(value);
        }
        // addFishs clears the labels and refills them, so the flow always mirrors secMap.
        mFlowFishAdapter.addFishs(mSecFish);
    }

    private void getFishList() {
        // Sends the box's current, untrimmed text; an empty text selects paging in the view model.
        mViewModel.getFish(page, mBinding.etCommonSearch.getText().toString(), showUnknowFish);
    }


    /**
     * An inner class so that convert can read the activity's secMap.
     */
    private class FishAdapter extends BaseQuickAdapter<FishSpeciesBean, BaseViewHolder> {

        private boolean isMultiSec = false;
        private String keyStr = "";

        public FishAdapter(boolean isMultiSec) {
            super(R.layout.item_choose_fish_species);
            this.isMultiSec = isMultiSec;
        }

        public void setKeyStr(String keyStr) {
            this.keyStr = keyStr;
        }

        @Override
        protected void convert(BaseViewHolder holder, FishSpeciesBean fishSpeciesBean) {
            // The check flag is re-derived from secMap on every bind. This keeps it right after a
            // label is deleted, and when a new page brings fresh bean objects.
            fishSpeciesBean.setCheck(secMap.containsKey(fishSpeciesBean.getFishId()));
            MyGlide.showListBigImage(getContext(), fishSpeciesBean.getSmallFishPic(), holder.getView(R.id.iv_fish), R.drawable.ic_defaut_fish_169);
            // Names are highlighted with keyStr. The id "specialunknown" shows a hint instead of a
            // second name, and the check icon is hidden in single mode.
            holder
                    .setText(R.id.tv_fish_name, AppUtil.getKeyWordColor(getContext(), keyStr, fishSpeciesBean.getCommonName()))
                    .setText(R.id.tv_fish_other_name, fishSpeciesBean.getFishId().equals("specialunknown") ? "Choose 'Unknown Fish' if you can not recognize this species" : fishSpeciesBean.getFishName())
                    .setImageResource(R.id.iv_check, fishSpeciesBean.isCheck() ? R.drawable.ic_check_s : R.drawable.ic_check_n)
                    .setGone(R.id.iv_check, !isMultiSec);
        }

        /**
         * Redraws the whole list rather than one row.
         */
        public FishSpeciesBean setCheck(int position) {
            getData().get(position).setCheck(!getData().get(position).isCheck());
            notifyDataSetChanged();
            return getData().get(position);
        }
    }


    /**
     * Static, so it holds its own Context and reports deletions through the listener rather than
     * touching the activity.
     */
    private static class MyFlowFishAdapter extends TagFlowAdapter<FishSpeciesBean, FishSpeciesBean> {
        private Context mContext;

        public MyFlowFishAdapter(Context context) {
            mContext = context;
        }

        @Override
        public FishSpeciesBean isCheckContent(FishSpeciesBean info, int position) {
            return info;
        }

        @Override
        public View getView(TagFlowContainer parent, final FishSpeciesBean item, final int position) {
            View inflate = View.inflate(mContext, R.layout.item_choose_mulit_label, null);
            TextView tvName = inflate.findViewById(R.id.tv_label_name);
            tvName.setText(item.getCommonName());
            // Removes the label by the position captured when its view was built, refreshes, and
            // then passes the removed item to the listener.
            inflate.findViewById(R.id.iv_delete).setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    //移除数据
                    getDatas().remove(position);
                    notifyDataChanged();
                    if (mOnDeleteLabelListener != null) {
                        mOnDeleteLabelListener.onDelete(item);
                    }
                }
            });
            return inflate;
        }

        private OnDeleteLabelListener mOnDeleteLabelListener;

        public void setOnDeleteLabelListener(OnDeleteLabelListener onDeleteLabelListener) {
            mOnDeleteLabelListener = onDeleteLabelListener;
        }

        public interface OnDeleteLabelListener {
            void onDelete(FishSpeciesBean item);
        }


        /**
         * Appends one label without clearing the others.
         */
        public void addFish(FishSpeciesBean fishSpeciesBean) {
            getDatas().add(fishSpeciesBean);
            notifyDataChanged();
        }

        public void addFishs(List<FishSpeciesBean> fishSpeciesBeans) {
            getDatas().clear();
            getDatas().addAll(fishSpeciesBeans);
            notifyDataChanged();
        }


    }
}
