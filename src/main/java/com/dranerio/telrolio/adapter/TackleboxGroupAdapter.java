/*
 * Shows equipment grouped by type, and each group row holds a nested list driven by a
 * TackleboxChildAdapter. That child adapter is created once per type id and cached in mAdapterMap.
 * On the first bind, the child adapter gets the group's equipment and the first item flagged as
 * selected. Later binds reuse the cached child and only replace its list. getSecIds, setSelect and
 * clearAllSelect work only through this cache, so they see only groups that have been bound at
 * least once.
 */
package com.dranerio.telrolio.adapter;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.MyPackageEquips;
import com.dranerio.telrolio.util.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TackleboxGroupAdapter extends BaseQuickAdapter<MyPackageEquips, BaseViewHolder> {
    /**
     * Keyed by type id, so a group keeps its child adapter, and with it its selection, across
     * rebinds and scrolling.
     */
    private Map<String, TackleboxChildAdapter> mAdapterMap = new HashMap<>();
    /**
     * Handed to each child adapter when it is created, so setting it after a group's first bind
     * does not reach that group's cached adapter.
     */
    private TackleboxChildAdapter.OnDataChangeListener mOnDataChangeListener;

    public void setOnDataChangeListener(TackleboxChildAdapter.OnDataChangeListener onDataChangeListener) {
        mOnDataChangeListener = onDataChangeListener;
    }

    public TackleboxGroupAdapter() {
        super(R.layout.item_add_tackle_group);

    }

    @Override
    protected void convert(BaseViewHolder holder, MyPackageEquips myPackageEquips) {
        holder.setText(R.id.tv_name, myPackageEquips.getTypeName());
        RecyclerView rlv_equips = holder.getView(R.id.rlv_equips);
        rlv_equips.setLayoutManager(new LinearLayoutManager(getContext()));
        TackleboxChildAdapter adapter = null;
        if (!mAdapterMap.containsKey(myPackageEquips.getTypeId())) {
            adapter = new TackleboxChildAdapter();
            adapter.setOnDataChangeListener(mOnDataChangeListener);
            adapter.setList(myPackageEquips.getEquips());
            // Only the first item whose selected flag is 1 is applied. For items flagged 0, 1, 1,
            // only index 1 is passed to setSelect.
            for (int i = 0; i < myPackageEquips.getEquips().size(); i++) {
                if (adapter.getData().get(i).getSelected() == 1) {
                    adapter.setSelect(i);
                    break;
                }
            }
            mAdapterMap.put(myPackageEquips.getTypeId(), adapter);
            Log.d("wu", "mAdapterMap: ");
        } else {
            adapter = mAdapterMap.get(myPackageEquips.getTypeId());
            // An empty group drops its cache entry, so its next bind with items builds a fresh
            // child adapter. This bind still attaches the old adapter with the empty list.
            if (myPackageEquips.getEquips().isEmpty()) {
                mAdapterMap.remove(myPackageEquips.getTypeId());
            }
            adapter.setList(myPackageEquips.getEquips());

        }
        rlv_equips.setAdapter(adapter);
    }

    /**
     * Joins the ids of every selected item across all cached child adapters with commas. For
     * example, selected ids 3 and 7 give "3,7". The order follows HashMap iteration, not screen
     * order, and no selection yields an empty string.
     */
    public String getSecIds() {
        StringBuffer stringBuffer = new StringBuffer();
        Iterator<TackleboxChildAdapter> iterator = mAdapterMap.values().iterator();
        while (iterator.hasNext()) {
            TackleboxChildAdapter adapter = iterator.next();
            // Values of the select set are cast to EquipsBean, so the child adapter must store
            // beans there.
            for (Object bean : adapter.getSelectSet().values()) {
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(((MyPackageEquips.EquipsBean) bean).getId());
            }
        }
        return stringBuffer.toString();
    }


    /**
     * 设置选中标签状态
     */
    public void setSelect(String secIds) {
        // A string that StringUtils.isEmpty reports as empty leaves selections unchanged.
        // Splitting "3,7" gives ["3","7"], and each row in each cached child whose id exactly
        // matches one of these is passed to the child's setSelect. Groups not yet bound are
        // skipped.
        if (StringUtils.isEmpty(secIds)) return;
        String[] split = secIds.split(",");
        List<String> selectId = Arrays.asList(split);
        Log.d("wu", "setSelect: " + new Gson().toJson(selectId) + "----" + mAdapterMap.isEmpty());
        for (TackleboxChildAdapter adapter : mAdapterMap.values()) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                String eid = adapter.getData().get(i).getId();
                Log.d("wu", "observerData: 循环id--->" + i + "--***---" + eid);
                if (selectId.contains(eid)) {
                    Log.d("wu", "observerData: 设置背包选中--->" + i + "--***---" + eid);
                    adapter.setSelect(i);
                }
            }
        }
    }

    /**
     * 清除所有已选择项目
     */
    public void clearAllSelect() {
        // Clears each cached child's select set and redraws it. Groups without a cache entry are
        // not touched.
        for (TackleboxChildAdapter value : mAdapterMap.values()) {
            value.getSelectSet().clear();
            value.notifyDataSetChanged();
        }
    }
}
