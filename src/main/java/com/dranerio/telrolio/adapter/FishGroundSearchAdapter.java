/*
 * Fills BaseQuickAdapter rows for fishing-ground search results with a name, a location and a
 * distance. Text in the name that matches the current search key is colored by
 * AppUtil.getKeyWordColor.
 */
package com.dranerio.telrolio.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.util.AppUtil;

public class FishGroundSearchAdapter extends BaseQuickAdapter<FishingGround, BaseViewHolder> {

    /**
     * Starts empty until setKeyStr supplies the search text.
     */
    private String keyStr = "";

    public FishGroundSearchAdapter() {
        super(R.layout.item_fishing_ground_map_search);
    }

    /**
     * This triggers no refresh, so only rows bound afterwards use the new key.
     */
    public void setKeyStr(String keyStr) {
        this.keyStr = keyStr;
    }

    /**
     * For example, a distance of 3.2 is shown as "3.2km", since the unit is appended with no
     * space.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, FishingGround item) {
        //关键字高亮显示
        holder.setText(R.id.tv_name, AppUtil.getKeyWordColor(getContext(), keyStr, item.getName()))
                .setText(R.id.tv_region, item.getLocation())
                .setText(R.id.tv_distance, item.getDistance() + "km");
    }


}
