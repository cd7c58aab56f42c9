/*
 * Lists tackle boxes, each with its name and a nine-column grid of its equipment pictures, and
 * lets the user pick at most one box by tapping. The selection lives in mSelectSet, keyed by box
 * id. A tap toggles it, notifyDataSetChanged redraws every row's check mark, and the optional
 * listener is told after each change. Callers then read the result through getSecIds,
 * getSecMyTackleBoxes or getSecEquipsIds, while setSelect and getSelectSet work on the same map
 * directly.
 */
package com.dranerio.telrolio.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.MyTackleBoxes;

import java.util.HashMap;

public class ComboAdapter extends BaseQuickAdapter<MyTackleBoxes, BaseViewHolder> {

    /**
     * Selected boxes keyed by id, so two boxes sharing an id count as one. HashMap gives no fixed
     * iteration order.
     */
    private final HashMap<String, MyTackleBoxes> mSelectSet = new HashMap<>();

    public ComboAdapter() {
        super(R.layout.item_select_tackle);
    }

    /**
     * Adds the boxes at the given data positions without clearing earlier picks, so unlike a tap
     * it can leave several boxes selected. A position outside the data list makes List.get throw.
     */
    public void setSelect(int... positions) {
        for (int position : positions) {
            mSelectSet.put(getData().get(position).getId(), getData().get(position));
        }
        notifyDataSetChanged();
    }

    public void removeSelect() {
        mSelectSet.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, not a copy, so changes made by a caller show in the rows after the
     * next redraw.
     */
    public HashMap<String, MyTackleBoxes> getSelectSet() {
        return mSelectSet;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTackleBoxes item) {
        helper.setText(R.id.tv_combo_name, item.getName());
        //加载展示图
        RecyclerView rlvPics = helper.getView(R.id.rlv_pics);
        // A new layout manager and ComboPicAdapter are created on each bind, so a recycled row's
        // inner grid shows the current box's equipment.
        rlvPics.setLayoutManager(new GridLayoutManager(getContext(), 9));
        ComboPicAdapter comboPicAdapter = new ComboPicAdapter(item.getEquips());
        rlvPics.setAdapter(comboPicAdapter);

        // setGone with true hides the check mark, so only boxes in the selection show it.
        if (mSelectSet.containsKey(item.getId())) {
            helper.setGone(R.id.iv_check, false);
        } else {
            helper.setGone(R.id.iv_check, true);
        }
        helper.getView(R.id.view).setOnClickListener(v -> {
            // Tapping a selected box deselects it and leaves nothing selected. Tapping any other
            // box clears the map first, which keeps single selection. Example: with A selected,
            // tapping B gives {B}, and tapping B again gives {}.
            if (mSelectSet.containsKey(item.getId())) {
                //说明已经存在了
                mSelectSet.remove(item.getId());
            } else {
                //如果不存在
                //单选
                mSelectSet.clear();
                mSelectSet.put(item.getId(), item);
            }
            // The whole list is redrawn because the previously selected row must also hide its
            // check mark.
            notifyDataSetChanged();
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onChange();
            }
        });
        // The whole row runs the same toggle as the inner view, so a tap anywhere on the item
        // behaves the same.
        helper.itemView.setOnClickListener(v -> {
            if (mSelectSet.containsKey(item.getId())) {
                //说明已经存在了
                mSelectSet.remove(item.getId());
            } else {
                //如果不存在
                //单选
                mSelectSet.clear();
                mSelectSet.put(item.getId(), item);
            }
            notifyDataSetChanged();
            if (mOnDataChangeListener != null) {
                mOnDataChangeListener.onChange();
            }
        });
    }

    private OnDataChangeListener mOnDataChangeListener;

    public void setOnDataChangeListener(OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }

    public interface OnDataChangeListener {

        void onChange();
    }

    /**
     * Joins the selected ids with commas and no trailing comma. Ids a and b give "a,b" in HashMap
     * order, and an empty selection gives an empty string.
     */
    public String getSecIds() {
        StringBuffer stringBuffer = new StringBuffer();
        for (MyTackleBoxes value : mSelectSet.values()) {
            if(stringBuffer.length() > 0){
                stringBuffer.append(",");
            }
            stringBuffer.append(value.getId());
        }
        return stringBuffer.toString();
    }

    /**
     * Returns null when nothing is selected. Otherwise it returns the last value the map iterates,
     * which is the only one after a tap selection.
     */
    public MyTackleBoxes getSecMyTackleBoxes(){
        MyTackleBoxes myTackleBoxes = null;
        for (MyTackleBoxes value : mSelectSet.values()) {
            myTackleBoxes = value;
        }
        return myTackleBoxes;
    }

    /**
     * Flattens the equipment ids of every selected box into one comma-separated string. Two boxes
     * holding equipment 1,2 and 3 give "1,2,3", with box order following the HashMap.
     */
    public String getSecEquipsIds(){
        StringBuffer stringBuffer = new StringBuffer();
        for (MyTackleBoxes myTackleBoxes : mSelectSet.values()) {
            for (MyTackleBoxes.EquipsBean equipsBean : myTackleBoxes.getEquips()) {
                if(stringBuffer.length() > 0){
                    stringBuffer.append(",");
                }
                stringBuffer.append(equipsBean.getId());
            }
        }
        return stringBuffer.toString();
    }
}
