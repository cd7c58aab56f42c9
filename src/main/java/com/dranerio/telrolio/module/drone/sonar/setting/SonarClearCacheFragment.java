/*
 * Shows the size of the stored sonar cache and lets the user wipe it after a slide-to-confirm
 * dialog. init displays the size through getTotalSonarCache and wires the back and clear buttons.
 * A clear click reads the size again and stops with a toast when that text is exactly "0KB".
 * Otherwise the dialog's success callback deletes the cache, refreshes the size label and flags
 * the clear to the shared view model, while a failed slide only closes the dialog.
 */
package com.dranerio.telrolio.module.drone.sonar.setting;

import android.app.Dialog;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSonarClearCacheBinding;
import com.dranerio.telrolio.module.drone.dao.SlideToUnlock;
import com.dranerio.telrolio.module.drone.sonar.viewmodel.SonarViewModel;
import com.dranerio.telrolio.module.drone.utils.DialogView;
import com.dranerio.telrolio.module.drone.utils.StorageUtils;

/**
 * 声纳清除缓存
 */
public class SonarClearCacheFragment extends BaseHardwareFragment<FragmentSonarClearCacheBinding> implements View.OnClickListener {

    private SonarViewModel mSonarViewModel;


    public static SonarClearCacheFragment newInstance() {

        return new SonarClearCacheFragment();
    }

    @Override
    protected void initViewModel() {
        mSonarViewModel = getFragmentScopeViewModel(SonarViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_sonar_clear_cache, 2, mSonarViewModel);
    }

    @Override
    protected void init() {
        mBinding.tvBack.setOnClickListener(this);
        //计算当前缓存数据
        getTotalSonarCache();
        mBinding.btnClear.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.btn_clear:
                String total = null;
                try {
                    total = StorageUtils.getTotalSonarCacheSize(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If reading the size threw, total stays null and the dialog still opens; only a
                // trimmed "0KB" counts as empty, so other spellings of zero such as "0 KB" would
                // still prompt.
                if (total != null && total.trim().equals("0KB")) {
                    ToastUtils.showLong("No Caches");
                    return;
                }
                DialogView.showSlideToUnlock(getActivity(), getFragmentManager(), "Clear Caches or Not", "Slide to confirm", new SlideToUnlock() {
                    @Override
                    public void sliderFail(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void sliderSuccess(Dialog dialog) {
                        dialog.dismiss();
                        //清楚缓存
                        StorageUtils.clearSoanrCache(getContext());
                        //重新计算缓存
                        getTotalSonarCache();
                        mSonarViewModel.setClearCache(true);
                        ToastUtils.showLong("All Caches Are Cleared");
                    }
                });
                break;
        }
    }

    /**
     * 展示当前声纳缓存情况
     */
    private void getTotalSonarCache() {
        // Posts the size lookup and the label update to the UI thread, so mBinding is touched only
        // there and the lookup also runs on that thread. If the lookup throws, the label keeps its
        // previous text.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String total1 = null;
                try {
                    total1 = StorageUtils.getTotalSonarCacheSize(getActivity());
                    mBinding.tvData.setText(total1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
