/*
 * Binds the fish species of a spot's info into list cells that show a picture and a name.
 */
package com.dranerio.telrolio.module.fishingmap;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.FishingMapSpotInfo;
import com.dranerio.telrolio.util.LengthUtil;

import java.util.List;

public class FishingMapSpeciesAdapter extends BaseQuickAdapter<FishingMapSpotInfo.SpeciesBean, BaseViewHolder> {
    public FishingMapSpeciesAdapter(List<FishingMapSpotInfo.SpeciesBean> data) {
        super(R.layout.item_nearby_sepecies, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FishingMapSpotInfo.SpeciesBean item) {
        MyGlide.showListSmallImage(getContext(), item.getPic(), (ImageView) helper.getView(R.id.iv_pic), R.drawable.ic_defaut_fish_169);
        // Each cell is forced to 110 dp, converted to pixels for the screen density, whatever
        // width the layout declares.
        helper.getView(R.id.ll_root).getLayoutParams().width = LengthUtil.dp2px(getContext(), 110);
        // The count view is hidden, so only the picture and the name, in the rgb_66 colour, are
        // shown.
        helper.setText(R.id.tv_name, item.getName())
                .setTextColorRes(R.id.tv_name, R.color.rgb_66)
                .setGone(R.id.tv_num, true);
    }
}
