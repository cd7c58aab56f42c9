/*
 * Adapter whose items are image locations as strings, each loaded with Glide into the RImageView
 * with id image_view in the row layout passed to the constructor.
 */
package com.dranerio.telrolio.module.drone.sharkx.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ruffian.library.widget.RImageView;
import com.dranerio.telrolio.R;

public class HistoryPointDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HistoryPointDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RImageView imageView = helper.getView(R.id.image_view);

        // Glide is tied to the adapter's context, and loading into the reused holder view replaces
        // any earlier request still bound to that view.
        Glide.with(getContext()).load(item).into(imageView);
    }
}
