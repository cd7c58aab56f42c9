/*
 * Lists the fishing tackle for one fish species, grouped by equipment type. The fish id comes from
 * the intent; if it is present, one request fetches the groups, which fill an outer adapter. Each
 * group row builds its own inner adapter that shows the first five items and adds five more per
 * tap on its more button. Tapping an item opens its equipment detail page.
 */
package com.dranerio.telrolio.module.explore.fish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.MyPackageEquips;
import com.dranerio.telrolio.databinding.ActivityFishTackleBinding;
import com.dranerio.telrolio.module.tackle.EquipsDetailActivity;
import com.dranerio.telrolio.mvp.vmmodel.api.EquipmentsService;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.List;

public class FishTackleActivity extends BaseVMActivity<ActivityFishTackleBinding, NoViewModel> {

    private String fishId;
    private TackleboxGroupAdapter mGroupAdapter;

    @Override
    protected void initToolBar() {
        new CommonTitle(this, getString(R.string.social_feed_tackle_title))
                .setLeftClick(v -> onBackPressed());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without a non-empty fishId nothing is requested and the list stays empty.
        fishId = getIntent().getStringExtra("fishId");
        mGroupAdapter = new TackleboxGroupAdapter();
        mBinding.rlvList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rlvList.setAdapter(mGroupAdapter);
        if (StringUtils.isNotEmpty(fishId))
            getTackle(fishId);
    }

    private void getTackle(String fishId) {
        // Requests the grouped equipment for this fish with the user's token and customer id,
        // bound to this activity through Transformer.bindLifecycle.
        RxJavaHelper.createApi(EquipmentsService.class)
                .fishSpeciesEquips(SpUtil.getToken(), SpUtil.getCustomerId(), fishId)
                .compose(Transformer.singleOnMainThread())
                .as(Transformer.bindLifecycle(FishTackleActivity.this))
                .subscribe(new BaseSingleObserver<List<MyPackageEquips>>() {
                    @Override
                    public void onResponse(List<MyPackageEquips> myPackageEquips) {
                        mGroupAdapter.setList(myPackageEquips);
                        // The empty view is set only after a response, so it doesn't appear while
                        // the request is pending; it shows if the returned list is empty.
                        mGroupAdapter.setEmptyView(R.layout.layout_empty_view);
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        // On failure only a toast appears and the list keeps its previous
                        // contents.
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * Outer adapter with one row per equipment type, each holding a nested list of that type's
     * items.
     */
    public class TackleboxGroupAdapter extends BaseQuickAdapter<MyPackageEquips, BaseViewHolder> {

        public TackleboxGroupAdapter() {
            super(R.layout.item_add_tackle_group);
        }

        /**
         * Runs on every bind of a row, so a rebound row gets a fresh inner adapter and starts
         * again from its first five items.
         */
        @Override
        protected void convert(BaseViewHolder holder, MyPackageEquips item) {
            holder.setText(R.id.tv_name, item.getTypeName());
            RecyclerView recyclerView = holder.getView(R.id.rlv_equips);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            TackleboxChildAdapter childAdapter = new TackleboxChildAdapter();
            childAdapter.setOnItemClickListener((adapter, view, position) -> {
                EquipsDetailActivity.launchWatch(getContext(), childAdapter.getData().get(position).getId());
            });
            recyclerView.setAdapter(childAdapter);
            TextView btnMore = holder.getView(R.id.btn_more);
            // A one-element array lets the click listener update the page count; each row binding
            // has its own counter.
            final int[] boxesPage = {1};
            // More than five items turns on paging; exactly five are shown in full with no button.
            if (item.getEquips().size() > 5) {
                btnMore.setVisibility(View.VISIBLE);
                btnMore.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Ignores taps once every item is already shown.
                        if (childAdapter.getData().size() >= item.getEquips().size())
                            return;
                        boxesPage[0]++;
                        // Page n covers items 5n-5 up to 5n. With 12 items: the row starts with
                        // 0-5; the first tap (page 2) adds 5-10; the second tap (page 3, 15 > 12)
                        // adds 10-12, and reaching 12 hides the button.
                        if (boxesPage[0] * 5 <= item.getEquips().size()) {//0-5,5-10
                            childAdapter.addData(item.getEquips().subList(boxesPage[0] * 5 - 5, boxesPage[0] * 5));
                        } else {
                            childAdapter.addData(item.getEquips().subList(boxesPage[0] * 5 - 5, item.getEquips().size()));
                        }
                        if (childAdapter.getData().size() == item.getEquips().size())
                            btnMore.setVisibility(View.GONE);
                    }
                });
                childAdapter.setList(item.getEquips().subList(0, 5));
            } else {
                childAdapter.setList(item.getEquips());
                btnMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inner adapter; each row shows one item's name and picture, a hidden checkbox and a visible
     * right arrow.
     */
    public class TackleboxChildAdapter extends BaseQuickAdapter<MyPackageEquips.EquipsBean, BaseViewHolder> {

        public TackleboxChildAdapter() {
            super(R.layout.item_add_tackle_child);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyPackageEquips.EquipsBean item) {
            // setGone(id, true) hides the view and setGone(id, false) shows it.
            holder.setText(R.id.tv_name, item.getName())
                    .setGone(R.id.tv_select_checkbox, true)
                    .setGone(R.id.iv_img_right,false)
                    .setImageResource(R.id.iv_img_right, R.drawable.ic_right_black_24dp);

            // Loads the picture with a 200 ms cross-fade, caches the decoded resource on disk, and
            // shows the same default drawable while loading and on error.
            Glide.with(getContext())
                    .load(item.getPic())
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .placeholder(R.drawable.defaultpic_43_s)
                            .error(R.drawable.defaultpic_43_s))
                    .into((ImageView) holder.getView(R.id.iv_pic));
        }
    }

    /**
     * Passes the fish id as the "fishId" extra that initView reads.
     */
    public static void launch(Activity activity, String fishId) {
        Intent intent = new Intent(activity, FishTackleActivity.class);
        intent.putExtra("fishId", fishId);
        activity.startActivity(intent);
    }
}
