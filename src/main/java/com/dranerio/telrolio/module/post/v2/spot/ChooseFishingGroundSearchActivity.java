/*
 * Searches fishing grounds by name, optionally near the coordinates passed from the map screen.
 * Typed text is debounced and filtered before a type 1 query fills mFishingGroundSearch, and each
 * result list replaces the adapter contents. Tapping a result posts a FishGroundChooseEvent, sets
 * RESULT_OK and finishes, which makes the launching map screen finish too.
 */
package com.dranerio.telrolio.module.post.v2.spot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.FishGroundSearchAdapter;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.bean.FishingGround;
import com.dranerio.telrolio.databinding.ActivityChooseFishingGroundSearchBinding;
import com.dranerio.telrolio.event.FishGroundChooseEvent;
import com.dranerio.telrolio.util.KeyboardUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ChooseFishingGroundSearchActivity extends BaseVMActivity<ActivityChooseFishingGroundSearchBinding, ChooseFishingGroundViewModel> {

    /**
     * Holds the optional coordinates and the current "name"; it is reused for every search, and
     * the view model adds "customerId" to it.
     */
    private Map<String, Object> queryMap = new HashMap<>();
    private FishGroundSearchAdapter mFishGroundSearchAdapter;

    public static void launch(Activity activity, double lat, double lon) {
        activity.startActivityForResult(new Intent(activity, ChooseFishingGroundSearchActivity.class)
                .putExtra("lat", lat)
                .putExtra("lon", lon), 200);
    }

    @Override
    protected void initToolBar() {
        CommonTitle commonTitle = new CommonTitle(this, R.drawable.ic_back
                , getString(R.string.social_post_map_select_fishing_water_title), Integer.valueOf(0), false);
        commonTitle.setLeftClick(v -> onBackPressed());

        ImmersionBar.with(ChooseFishingGroundSearchActivity.this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        double lat = getIntent().getDoubleExtra("lat", -1);
        double lon = getIntent().getDoubleExtra("lon", -1);

        // Coordinates are sent only when both are present; otherwise the search is by name alone.
        if (lat != -1 && lon != -1) {
            queryMap.put("longitude", lon);
            queryMap.put("latitude", lat);
        }

        mFishGroundSearchAdapter = new FishGroundSearchAdapter();
        mBinding.rlvGroundSearch.setLayoutManager(new LinearLayoutManager(ChooseFishingGroundSearchActivity.this));
        mBinding.rlvGroundSearch.setAdapter(mFishGroundSearchAdapter);

        mFishGroundSearchAdapter.setOnItemClickListener((adapter, view, position) -> {

            callbackfishground(mFishGroundSearchAdapter.getData().get(position));

        });

        // textChanges emits the current text and every edit; debounce(500 ms) lets only a pause in
        // typing through, and observeOn moves the filter to the main thread because it touches the
        // adapter. Empty text clears the name and the highlight but sends nothing, and only text
        // longer than 2 characters passes: "ab" sends nothing, "abc" sends a request.
        RxTextView.textChanges(mBinding.etCommonSearch)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(@NonNull CharSequence charSequence) throws Exception {
                        if(charSequence.length()<=0){
                            queryMap.remove("name");
                            mFishGroundSearchAdapter.setKeyStr("");
                        }
                        return charSequence.length() > 2;
                    }
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(charSequence -> {
                    // The length check runs on the untrimmed text, so "   a" (length 4) passes and
                    // is sent as "a".
                    queryMap.put("name", charSequence.toString().trim());
                    mFishGroundSearchAdapter.setKeyStr(charSequence.toString().trim());
                    mViewModel.getFishingGround(1, queryMap);
                });

        // Each result replaces the list, and the empty view is set after it so that an empty
        // result shows the empty layout.
        mViewModel.mFishingGroundSearch.observe(ChooseFishingGroundSearchActivity.this, fishingGrounds -> {
            mFishGroundSearchAdapter.setNewInstance(fishingGrounds);
            mFishGroundSearchAdapter.setEmptyView(R.layout.layout_empty_view);
        });

        // Focus and the keyboard are deferred by 200 ms on the current looper instead of being
        // requested during initView.
        new Handler(Looper.myLooper()).postDelayed(() -> {
            mBinding.etCommonSearch.requestFocus();
            KeyboardUtil.showKeyboard(mBinding.etCommonSearch);
        }, 200);

    }

    /**
     * RESULT_OK is what tells the map screen's onActivityResult to close as well.
     */
    private void callbackfishground(FishingGround fishingGround) {
        EventBus.getDefault().post(new FishGroundChooseEvent(fishingGround));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }
}
