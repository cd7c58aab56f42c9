/*
 * Shows the total sonar cache size from StorageUtils and lets the user clear it behind a
 * slide-to-confirm dialog. The clear button reads the size again. If the size reads as empty it
 * only shows a toast; otherwise it opens the dialog. A successful slide clears the cache, reloads
 * the size label and shows a toast. Destroying the view triggers the host refresh callback.
 */
package com.dranerio.telrolio.module.drone.sonarx.setting;

import android.app.Dialog;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.databinding.FragmentSonarxClearCacheBinding;
import com.dranerio.telrolio.module.drone.dao.SlideToUnlock;
import com.dranerio.telrolio.module.drone.utils.DialogView;
import com.dranerio.telrolio.module.drone.utils.StorageUtils;

public class SonarxClearCacheFragment extends BindBaseFragment<FragmentSonarxClearCacheBinding> {

    /**
     * Must be set before onDestroyView, which calls it without a null check.
     */
    private CallBackSettingUI callBackSettingUI;

    public CallBackSettingUI getCallBackSettingUI() {
        return callBackSettingUI;
    }

    public void setCallBackSettingUI(CallBackSettingUI callBackSettingUI) {
        this.callBackSettingUI = callBackSettingUI;
    }

    @Override
    protected void initView(View view) {
        getTotalSonarCache();
    }

    @Override
    protected void initClick() {
        super.initClick();
        mBinding.tvBack.setOnClickListener(view -> getFragmentManager().popBackStack());
        mBinding.btnClear.setOnClickListener(view -> {
            // If reading the size throws, allCache stays null and the confirm dialog still opens.
            String allCache = null;
            try {
                allCache = StorageUtils.getTotalSonarCacheSize(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the exact text "0KB", after trimming, counts as no cache. Any other text, or
            // null, goes to the dialog.
            if (allCache != null && allCache.trim().equals("0KB")) {
                ToastUtils.showLong("No Caches");
            } else {
                DialogView.showSlideToUnlock(getActivity(), getFragmentManager(), "Clear Caches or Not", "Slide to confirm", new SlideToUnlock() {
                    @Override
                    public void sliderFail(Dialog dialog) {
                        // A failed slide only closes the dialog and leaves the cache untouched.
                        dialog.dismiss();
                    }

                    @Override
                    public void sliderSuccess(Dialog dialog) {
                        dialog.dismiss();
                        // The cache is cleared before the label is reloaded, so tvData shows the
                        // size after clearing.
                        StorageUtils.clearSoanrCache(getContext());
                        getTotalSonarCache();
                        ToastUtils.showLong("All Caches Are Cleared");
                    }
                });
            }
        });
    }

    /**
     * 获取声纳缓存
     */
    final void getTotalSonarCache() {
        // Writes to tvData, so the work is posted to the UI thread. If the size read throws, the
        // label keeps its previous text.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String stringSize = StorageUtils.getTotalSonarCacheSize(getActivity());
                    mBinding.tvData.setText(stringSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getCallBackSettingUI().refreshUI();
    }
}
