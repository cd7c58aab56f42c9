/*
 * Searches fishing grounds by name and returns the chosen one to the map. A coordinate from the
 * launch intent goes into a shared query map along with the typed name. Debounced, filtered text
 * changes become a page-1 request to the view model, and its LiveData result refills the adapter.
 * Tapping a row marks the ground as picked from search, posts it on the EventBus and closes the
 * screen.
 */
package com.dranerio.telrolio.module.fishingmap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.FishGroundSearchAdapter;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.databinding.ActivityFishingGroundSearchBinding;
import com.dranerio.telrolio.event.FishGroundChooseEvent;
import com.dranerio.telrolio.module.post.v2.spot.ChooseFishingGroundViewModel;
import com.dranerio.telrolio.util.KeyboardUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class FishingGroundSearchActivity extends BaseVMActivity<ActivityFishingGroundSearchBinding, ChooseFishingGroundViewModel> {

    private FishGroundSearchAdapter      mFishGroundSearchAdapter;
    private Map<String, Object> queryMap = new HashMap<>();

    /**
     * Started for a result with request code 200, but the chosen ground is delivered through an
     * EventBus event, not through setResult.
     */
    public static void launch(Activity context, double lat, double lon) {
        context.startActivityForResult(new Intent(context, FishingGroundSearchActivity.class)
                        .putExtra("lat", lat)
                        .putExtra("lon", lon),
                200);
    }

    @Override
    protected void initToolBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).navigationBarColor(R.color.white).init();
        mBinding.llSearch.tvCommonCancel.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // -1 is the default for a missing extra; the coordinate joins the query only when neither
        // value is -1.
        double lat = getIntent().getDoubleExtra("lat", -1);
        double lon = getIntent().getDoubleExtra("lon", -1);
    
        if (lat != -1 && lon != -1) {
            queryMap.put("longitude", lon);
            queryMap.put("latitude", lat);
        }
        
        mFishGroundSearchAdapter = new FishGroundSearchAdapter();
        mBinding.rlvGroundSearch.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rlvGroundSearch.setAdapter(mFishGroundSearchAdapter);
        mFishGroundSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            callbackfishground(mFishGroundSearchAdapter.getData().get(position));
        });
    
        // Emits only after typing pauses for 500 ms. It then switches back to the main thread,
        // because debounce emits on a background scheduler and the filter touches the adapter.
        // AutoDispose ends the subscription with the activity's lifecycle.
        RxTextView.textChanges(mBinding.llSearch.etCommonSearch).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).filter(charSequence -> {
            // An empty box drops the name filter and the highlight. Only text longer than two
            // characters, such as "bass", reaches the request; one or two characters change
            // nothing.
            if (charSequence.length() <= 0) {
                queryMap.remove("name");
                mFishGroundSearchAdapter.setKeyStr("");
            }
            return charSequence.length() > 2;
        }).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(charSequence -> {
            queryMap.put("name", charSequence.toString().trim());
            mFishGroundSearchAdapter.setKeyStr(charSequence.toString().trim());
            mViewModel.getFishingGround(1, queryMap);
        });
    
        // Each result replaces the whole list, and the empty view shows a placeholder when a
        // search finds nothing.
        mViewModel.mFishingGroundSearch.observe(this, fishingGrounds -> {
            mFishGroundSearchAdapter.setNewInstance(fishingGrounds);
            mFishGroundSearchAdapter.setEmptyView(R.layout.layout_empty_view);
        });
    
        // Focus and keyboard are requested 200 ms after initView returns, not during it.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            mBinding.llSearch.etCommonSearch.requestFocus();
            KeyboardUtil.showKeyboard(mBinding.llSearch.etCommonSearch);
        }, 200);
    }

    /**
     * The search flag is set before posting, so receivers of the event can tell this ground came
     * from search.
     */
    private void callbackfishground(FishingGround fishingGround) {
        fishingGround.setSearchToMap(true);
        EventBus.getDefault().post(new FishGroundChooseEvent(fishingGround));
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Swaps in the fade pair for the exit animation once the activity is finishing.
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }
}
