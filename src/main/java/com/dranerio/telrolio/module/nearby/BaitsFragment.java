/*
 * Shows a fishing ground's bait recommendations grouped by fish species. The list arrives through
 * newInstance as a fragment argument, is restored in onCreate, and is rendered in lazyInit. There,
 * species entries with no baits are dropped, and each remaining species becomes a row with its own
 * nested RecyclerView of baits. BaitsSpeciesAdapter draws the species rows and hands each row's
 * bait list to a fresh BaitsAdapter.
 */
package com.dranerio.telrolio.module.nearby;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMFragment;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.FishingGroundDetail;
import com.dranerio.telrolio.databinding.FragmentNaerbySpeciesBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaitsFragment extends BaseVMFragment<FragmentNaerbySpeciesBinding, NoViewModel> {

    /**
     * Species entries restored from the fragment arguments; stays null if the fragment was created
     * without arguments.
     */
    private List<FishingGroundDetail.BaitsBean> baits;

    public static BaitsFragment newInstance(List<FishingGroundDetail.BaitsBean> baits) {
        BaitsFragment fragment = new BaitsFragment();
        Bundle bundle = new Bundle();
        // The cast needs the caller's list to implement Serializable, as ArrayList does; any other
        // List type fails here with a ClassCastException.
        bundle.putSerializable("baits", (Serializable) baits);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            baits = (List<FishingGroundDetail.BaitsBean>) getArguments().getSerializable("baits");
        }
    }

    @Override
    protected void lazyInit() {
        Log.d("nearby", "lazyInit: " + baits.size());
        // Only species with at least one bait are kept. For example, of three species whose bait
        // lists are null, empty and two items long, only the last gets a row.
        List<FishingGroundDetail.BaitsBean> realBaits = new ArrayList<>();
        for (FishingGroundDetail.BaitsBean baitsBean : baits) {
            if (baitsBean.getBaitList() != null && baitsBean.getBaitList().size() > 0) {
                realBaits.add(baitsBean);
            }
        }
        BaitsSpeciesAdapter baitsAdapter = new BaitsSpeciesAdapter();
        baitsAdapter.setList(realBaits);
        mBinding.rlvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rlvList.setAdapter(baitsAdapter);
        // The empty layout shows when every species was filtered out, leaving realBaits empty.
        baitsAdapter.setEmptyView(R.layout.layout_empty_view);
    }

    /**
     * Outer adapter: one row per species with picture, name and other names, plus a nested list of
     * that species' baits.
     */
    private static class BaitsSpeciesAdapter extends BaseQuickAdapter<FishingGroundDetail.BaitsBean, BaseViewHolder> {

        public BaitsSpeciesAdapter() {
            super(R.layout.item_nearby_baits);
        }

        @Override
        protected void convert(BaseViewHolder helper, FishingGroundDetail.BaitsBean item) {
            MyGlide.showListSmallImage(getContext(), item.getSpeciesPic(), (ImageView) helper.getView(R.id.iv_speciesPic),
                    R.drawable.ic_defaut_fish_169);
            helper.setText(R.id.tv_speciesName, item.getSpeciesName())
                    .setText(R.id.tv_speciesOtherNames, item.getSpeciesOtherNames());
            RecyclerView rlvBaits = helper.getView(R.id.rlv_baits);
            rlvBaits.setLayoutManager(new LinearLayoutManager(getContext()));
            // A new BaitsAdapter is built on every bind, so a recycled row always shows the baits
            // of the species it is now bound to.
            rlvBaits.setAdapter(new BaitsAdapter(item.getBaitList()));
        }
    }

    private static class BaitsAdapter extends BaseQuickAdapter<FishingGroundDetail.BaitsBean.BaitListBean, BaseViewHolder> {

        public BaitsAdapter(List<FishingGroundDetail.BaitsBean.BaitListBean> data) {
            super(R.layout.item_nearby_method_baits, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FishingGroundDetail.BaitsBean.BaitListBean item) {
            holder.setText(R.id.tv_name, item.getBaitName())
                    .setText(R.id.tv_other, item.getDescription())
                    .setText(R.id.tv_num, item.getBaitNum().toString());
            // Cross-fades in over 200 ms and keeps the decoded, transformed image in the disk
            // cache. If loading fails, the small default picture is shown.
            Glide.with(getContext()).load(item.getBaitPic())
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                            .error(R.drawable.defaultpic_43_s))
                    .into((ImageView) holder.getView(R.id.iv_pic));
        }
    }
}
