/*
 * Shows a fishing ground's species as a three-column grid of picture, name and count, and tapping
 * a cell opens the fish detail screen for that species's id. The list comes in through newInstance
 * as a Serializable argument and is read back into mSpecies in onCreate. lazyInit then binds it to
 * the adapter, and when the list is null or empty it switches to a single-column layout with an
 * empty view.
 */
package com.dranerio.telrolio.module.nearby;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMFragment;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.FishingGroundDetail;
import com.dranerio.telrolio.databinding.FragmentNaerbySpeciesBinding;
import com.dranerio.telrolio.module.explore.fish.FishDetailActivity;

import java.io.Serializable;
import java.util.List;

public class SpeciesFragment extends BaseVMFragment<FragmentNaerbySpeciesBinding, NoViewModel> {

    /**
     * Stays null when the fragment has no arguments; lazyInit treats that the same as an empty
     * list.
     */
    private List<FishingGroundDetail.SpeciesBean> mSpecies;

    /**
     * 获取实例
     */
    public static SpeciesFragment newInstance(List<FishingGroundDetail.SpeciesBean> datas) {
        SpeciesFragment fragment = new SpeciesFragment();
        Bundle bundle = new Bundle();
        // The cast requires the caller's List implementation to be Serializable; the key must
        // match the one read back in onCreate.
        bundle.putSerializable("mSpecies", (Serializable) datas);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast back to the list type that newInstance stored under the same key.
            mSpecies = (List<FishingGroundDetail.SpeciesBean>) getArguments().getSerializable("mSpecies");
        }
    }


    @Override
    protected void lazyInit() {

        SpeciesAdapter adapter = new SpeciesAdapter();
        mBinding.rlvList.setAdapter(adapter);
        // Three cells per row; replaced below when there is nothing to show.
        mBinding.rlvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Reads the id from the adapter's current data at the tapped position, so it follows
            // whatever list was last set.
            FishDetailActivity.launch(getActivity(),adapter.getData().get(position).getId());
        });
        adapter.setList(mSpecies);
        // The empty case is checked after setList, so the grid manager is swapped for a linear one
        // before the empty layout is attached.
        if (mSpecies == null || mSpecies.isEmpty()) {
            mBinding.rlvList.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.setEmptyView(R.layout.layout_empty_view);
        }
    }

    private static class SpeciesAdapter extends BaseQuickAdapter<FishingGroundDetail.SpeciesBean, BaseViewHolder> {

        public SpeciesAdapter() {
            // Each row inflates item_nearby_sepecies; convert fills the picture, name and count
            // views of that layout.
            super(R.layout.item_nearby_sepecies);
        }
        @Override
        protected void convert(BaseViewHolder holder, FishingGroundDetail.SpeciesBean speciesBean) {
            // Loads the species picture into iv_pic, passing ic_defaut_fish_169 as the default
            // image.
            MyGlide.showListSmallImage(getContext(), speciesBean.getPic(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.ic_defaut_fish_169);
            holder.setText(R.id.tv_name, speciesBean.getName());
            // getNum returns an object, so it is turned into text with toString before display.
            holder.setText(R.id.tv_num, speciesBean.getNum().toString());
        }
    }
}
