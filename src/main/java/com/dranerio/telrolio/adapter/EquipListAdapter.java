/*
 * Fills a BaseQuickAdapter list of EquipsList items, each with a name and a picture whose view is
 * sized to half the screen width. The height is taken from a "#w*h" suffix in the pic string when
 * one is present. Otherwise it is the row layout's own height, which is kept in a view tag so that
 * recycled rows can get it back.
 */
package com.dranerio.telrolio.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.hubert.guide.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.EquipsList;

public class EquipListAdapter extends BaseQuickAdapter<EquipsList, BaseViewHolder> {

    public EquipListAdapter() {
        // BaseQuickAdapter inflates this layout for every row; convert only fills the row in.
        super(R.layout.item_discover_rig);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EquipsList item) {
        helper.setText(R.id.tv_discover_rig_name, item.getName());
        //设置宽高比
        ViewGroup.LayoutParams lp = helper.getView(R.id.img_discover_rig_photo).getLayoutParams();
        // Remember the layout's own height so a reused row can return to it.
        Object layoutHeight = helper.getView(R.id.img_discover_rig_photo).getTag(R.id.img_discover_rig_photo);
        // The first bind of a view stores its layout height. Later binds put that height back when
        // an earlier item had changed it.
        if (layoutHeight == null) {
            helper.getView(R.id.img_discover_rig_photo).setTag(R.id.img_discover_rig_photo, lp.height);
        } else if (lp.height != (Integer) layoutHeight) {
            lp.height = (Integer) layoutHeight;
            helper.getView(R.id.img_discover_rig_photo).setLayoutParams(lp);
        }
        // For example, a 1083-pixel-wide screen gives (1083 - 3) / 2 = 540. That value is used
        // both as the width and as the base for the height ratio below.
        float width = (ScreenUtils.getScreenWidth(getContext()) - 3) / 2;
        lp.width = (int) width;

        // A pic ending in "#600*400" sets the height to 400 * 540 / 600 = 360, keeping the image's
        // ratio. Without "#" or "*" the layout's own height is used.
        int index = item.getPic().lastIndexOf("#");
        if (index != -1 && index < item.getPic().length()) {
            String wh = item.getPic().substring(index + 1);
            if (wh.contains("*")) {
                String w = wh.split("\\*")[0];
                String h = wh.split("\\*")[1];
                // If either side of '*' is not numeric, Integer.parseInt throws
                // NumberFormatException.
                lp.height = (int) (Integer.parseInt(h) * ((width + 0f) / Integer.parseInt(w)));
                helper.getView(R.id.img_discover_rig_photo).setLayoutParams(lp);
            }
        }

        // The whole pic string, "#w*h" suffix included, goes to MyGlide.
        MyGlide.showBigImage(getContext(), item.getPic(), helper.getView(R.id.img_discover_rig_photo));
    }
}
