/*
 * Lists the saved firmware update history in a vertical RecyclerView. The entries come from
 * SaveUpdateUtil.getAllHistory, which is read once when the view is built. Updates saved while
 * this screen is open appear only after it is reopened.
 */
package com.dranerio.telrolio.module.spot;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.HardWareUpdateAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.util.SaveUpdateUtil;

/**
 * @description: 历史记录
 */
public class HardWareUpdateHistoryActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hard_ware_update_history;
    }

    @Override
    protected void initToolBar() {
        CommonTitle title = new CommonTitle(this, "UPDATE HISTORY");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RecyclerView rv_update_history = findViewById(R.id.rv_update_history);
        rv_update_history.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the whole history in one call; this screen does no paging or
        // refresh.
        HardWareUpdateAdapter adapter = new HardWareUpdateAdapter(this, SaveUpdateUtil.getAllHistory());

        rv_update_history.setAdapter(adapter);
    }
}
