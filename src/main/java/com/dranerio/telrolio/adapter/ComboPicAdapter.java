/*
 * Shows one picture per equipment entry of a tackle box, loading each image through Glide into the
 * row's image view.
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
import com.dranerio.telrolio.bean.MyTackleBoxes;

import java.util.List;

public class ComboPicAdapter extends BaseQuickAdapter<MyTackleBoxes.EquipsBean, BaseViewHolder> {
    public ComboPicAdapter(List<MyTackleBoxes.EquipsBean> data) {
        super(R.layout.item_select_tackle_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTackleBoxes.EquipsBean item) {
        // Fades the image in over 200 ms and caches both the source and the resized result on
        // disk. It loads the picture at 400 by 300 pixels and shows the default drawable when
        // loading fails.
        Glide.with(getContext())
                .load(item.getPic())
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .apply(RequestOptions
                        //指定图片缓存策略
                        .diskCacheStrategyOf(DiskCacheStrategy.ALL)
                        //指定图片的尺寸
                        .override(400, 300)
                        //加载错误之后的错误图
                        .error(R.drawable.defaultpic_43_s)
                )
                .into((ImageView) helper.getView(R.id.iv_pic));
    }
}
