/*
 * Lists the equipment items in a tackle box as rows with a name, a picture and a checkbox, and
 * tracks which rows are selected in a map keyed by position. Tapping a row toggles it. Selecting a
 * new row by tap clears every other selection first, while setSelect can mark several rows at
 * once. Each change rebinds all rows and then calls the optional OnDataChangeListener.
 */
package com.dranerio.telrolio.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.MyPackageEquips;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.HashMap;

public class TackleboxChildAdapter extends BaseQuickAdapter<MyPackageEquips.EquipsBean, BaseViewHolder> {

    /**
     * Keys are row positions and values are the item stored when that row was selected; the
     * checkbox state is read from the keys alone.
     */
    private final HashMap<Integer, Object> mSelectSet = new HashMap<>();

    public void setOnDataChangeListener(OnDataChangeListener mOnDataChangeListener) {
        this.mOnDataChangeListener = mOnDataChangeListener;
    }

    private OnDataChangeListener mOnDataChangeListener;

    public TackleboxChildAdapter() {
        super(R.layout.item_add_tackle_child);
    }

    /**
     * Adds each given position without clearing others, so several rows can be selected this way.
     * A position outside the data throws from get, and a repeated position just overwrites its
     * entry.
     */
    public void setSelect(int... position) {
        for (int i : position) {
            mSelectSet.put(i, getData().get(i));
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own map, so changes made by the caller change the checkbox state after
     * the next rebind.
     */
    public HashMap<Integer, Object> getSelectSet() {
        return mSelectSet;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPackageEquips.EquipsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Loads the picture at 300 by 300 with a 200 ms cross-fade, caches the decoded resource on
        // disk and shows defaultpic_43_s if loading fails.
        Glide.with(getContext())
                .load(item.getPic())
                .transition(DrawableTransitionOptions.withCrossFade(200))
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(300, 300)
                        .error(R.drawable.defaultpic_43_s))
                .into((ImageView) helper.getView(R.id.iv_pic));
        ((AppCompatCheckBox) helper.getView(R.id.tv_select_checkbox)).setChecked(mSelectSet.containsKey(helper.getLayoutPosition()));
        helper.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The layout position is read when the row is tapped, not when it was bound.
                if (mSelectSet.containsKey(helper.getLayoutPosition())) {
                    mSelectSet.remove(helper.getLayoutPosition());
                } else {
                    // Clearing first keeps tap selection to one row: with row 2 selected, tapping
                    // row 5 leaves only 5, and tapping 5 again leaves nothing.
                    mSelectSet.clear();
                    mSelectSet.put(helper.getLayoutPosition(), item);
                }
                // Rebinds every row so the checkbox of a row that lost its selection is unchecked
                // too.
                notifyDataSetChanged();
                if (mOnDataChangeListener != null) {
                    mOnDataChangeListener.onChange();
                }
            }
        });
    }

    public interface OnDataChangeListener {
        void onChange();
    }

}
