/*
 * Shows one journey on a map. launch passes the journey id as the "id" extra and initData reads it
 * back. initView then hands it to an activity-scoped LogBookViewModel, which starts loading the
 * journey, and to a LogBookMapFragment placed in the fl_map container. The change-point button
 * forwards to that fragment.
 */
package com.dranerio.telrolio.module.luramate.logbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BindBaseActivity;
import com.dranerio.telrolio.databinding.ActivityLogbookMapBinding;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

/**
 * Description:日志地图
 */
public class LogbookMapActivity extends BindBaseActivity<ActivityLogbookMapBinding> {
    private String id;
    private LogBookViewModel mViewModel;

    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, LogbookMapActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    @Override
    protected void setStatusBar(boolean lightStatusBar) {
        // The argument is ignored: this screen sets up a non-light status bar and makes it
        // translucent so the map can draw beneath it.
        super.setStatusBar(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ViewModelProvider keeps the same instance across recreation, so setJourneyId runs again
        // and reloads the journey each time the view is built.
        mViewModel = new ViewModelProvider(this).get(LogBookViewModel.class);
        mViewModel.setJourneyId(id);
        // Reusing a fragment the fragment manager restored keeps a second map from being stacked
        // in fl_map after recreation.
        LogBookMapFragment existing = (LogBookMapFragment) getSupportFragmentManager().findFragmentById(R.id.fl_map);
        LogBookMapFragment logBookMapFragment = existing != null ? existing : LogBookMapFragment.newInstance(id);
        // The fragment is added into the fl_map container with the same journey id, unless one was restored.
        if (existing == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_map, logBookMapFragment).show(logBookMapFragment).commit();
        }
        mBinding.imgChangePoint.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The captured fragment is the restored one or the new one, so the button always
                // acts on the map that is on screen.
                logBookMapFragment.showChangePoint();
            }
        });
    }

    @Override
    protected void initClick() {
        // Both the finish and exit images simply close the activity.
        mBinding.imgFinish.setOnClickListener(view -> finish());
        mBinding.imgExit.setOnClickListener(v -> finish());

    }

    @Override
    protected void initToolBar() {

    }


}
