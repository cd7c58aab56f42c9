/*
 * Shows a list of image URL strings, one per row of the item layout, each loaded as a small image
 * into iv_img with a default drawable shown in its place.
 */
package com.dranerio.telrolio.module.fishingmap;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;

public class PointsImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PointsImgAdapter() {
        super(R.layout.item_finshingmap_points_species);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        MyGlide.showListSmallImage(getContext(),item, (ImageView) helper.getView(R.id.iv_img),R.drawable.ic_default_pl11);
    }
}
