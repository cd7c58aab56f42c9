/*
 * Shows each ParentPicture as a thumbnail in item_square_pic. BaseQuickAdapter inflates that
 * layout and calls convert for each item.
 */
package com.dranerio.telrolio.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.ParentPicture;

public class NearbyPicsAdapter extends BaseQuickAdapter<ParentPicture, BaseViewHolder> {
public NearbyPicsAdapter() {
        super(R.layout.item_square_pic);
        }

@Override
protected void convert(BaseViewHolder helper, ParentPicture item) {
        // Decodes at 300x300 and caches the transformed result on disk. The same drawable serves
        // as both placeholder and error image, and each image fades in over 200 ms.
        Glide.with(getContext()).load(item.getPicUrl()).transition(DrawableTransitionOptions.withCrossFade(200))
        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                .override(300,300)
                .placeholder(R.drawable.defaultpic_43_s)
                .error(R.drawable.defaultpic_43_s))
        .into((ImageView) helper.getView(R.id.iv_img));
        }
        }
