/*
 * Lists a fishing ground's techniques and baits. newInstance stores the list in the fragment
 * arguments, onCreate reads it back, and lazyInit binds it to an adapter that shows an empty view
 * when there are no entries.
 */
package com.dranerio.telrolio.module.nearby;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMFragment;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.FishingGroundDetail;
import com.dranerio.telrolio.databinding.FragmentNaerbySpeciesBinding;

import java.io.Serializable;
import java.util.List;

/**
 * 钓场详情 - 介绍 - 方式、饵料
 */
public class MethodFragment extends BaseVMFragment<FragmentNaerbySpeciesBinding, NoViewModel> {

    private List<FishingGroundDetail.TechniquesBean> mTechniques;

    public static MethodFragment newInstance(List<FishingGroundDetail.TechniquesBean> list) {
        MethodFragment fragment = new MethodFragment();
        Bundle args = new Bundle();
        // The cast needs a Serializable list implementation such as ArrayList, and otherwise
        // throws ClassCastException. Keeping the list in arguments lets it survive when the
        // fragment is recreated.
        args.putSerializable("techniques", (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If no arguments were set, mTechniques stays null.
            mTechniques = (List<FishingGroundDetail.TechniquesBean>) getArguments().getSerializable("techniques");
        }
    }

    @Override
    protected void lazyInit() {
        MethodAdapter adapter = new MethodAdapter(mTechniques);
        mBinding.rlvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rlvList.setAdapter(adapter);
        // The empty layout shows when the list has no entries.
        adapter.setEmptyView(R.layout.layout_empty_view);
    }

    /**
     * 技巧饵料
     */
    private static class MethodAdapter extends BaseQuickAdapter<FishingGroundDetail.TechniquesBean, BaseViewHolder> {

        public MethodAdapter(List<FishingGroundDetail.TechniquesBean> techniques) {
            super(R.layout.item_nearby_method_baits, techniques);
        }

        @Override
        protected void convert(BaseViewHolder holder, FishingGroundDetail.TechniquesBean item) {
            // Each entry's num must be non-null, because toString is called on it.
            holder.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_other, item.getDescription())
                    .setText(R.id.tv_num, item.getNum().toString());
            // Loads the picture with 4 as the corner value, and the default picture as the
            // placeholder.
            MyGlide.showCustomCornerImage(getContext(), item.getPic(), (ImageView) holder.getView(R.id.iv_pic), 4, R.drawable.defaultpic_43_s);
        }
    }
}
