/*
 * Shows and edits sonar settings for one device variant, which is chosen by the WORKFLAG set
 * before the view is built. Stored values from TelrolioApp.pref are pushed into the
 * activity-scoped SonarViewModel. Its LiveData observers then redraw the summary labels, both at
 * start and whenever those values change. Rows open sub-setting fragments stacked in the
 * soanrsettframe container, while plain switches write their state to prefs and the view model at
 * once. The two Wi-Fi mode switches go through a confirmation dialog instead. They share the
 * isShow flag with onCheckedChanged, so a cancelled change can be flipped back without reopening
 * the dialog.
 */
package com.dranerio.telrolio.module.drone.sonar.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.aliyun.common.utils.ToastUtil;
import com.brinoro.enumState.WORKFLAG;
import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSonarSettingBinding;
import com.dranerio.telrolio.module.drone.adapter.SonarSerialAdapter;
import com.dranerio.telrolio.module.drone.dao.DropEditCallback;
import com.dranerio.telrolio.module.drone.dao.SlideToUnlock;
import com.dranerio.telrolio.module.drone.fragments.setting.ShowPdfActivity;
import com.dranerio.telrolio.module.drone.sonar.SonarManager;
import com.dranerio.telrolio.module.drone.sonar.setting.SonarAlarmFishFragment;
import com.dranerio.telrolio.module.drone.sonar.setting.SonarClearCacheFragment;
import com.dranerio.telrolio.module.drone.sonar.setting.SonarSetDeepFragment;
import com.dranerio.telrolio.module.drone.sonar.setting.SonarSetsModelFragment;
import com.dranerio.telrolio.module.drone.sonar.setting.SonarUnitDeepFragment;
import com.dranerio.telrolio.module.drone.sonar.setting.SonarUnitTempFragment;
import com.dranerio.telrolio.module.drone.sonar.viewmodel.SonarViewModel;
import com.dranerio.telrolio.module.drone.utils.DialogView;
import com.dranerio.telrolio.module.drone.utils.SingleDialog;
import com.dranerio.telrolio.module.drone.utils.StorageUtils;
import com.dranerio.telrolio.other.TelrolioApp;

import java.util.ArrayList;
import java.util.List;

public class SonarSettingFragment extends BaseHardwareFragment<FragmentSonarSettingBinding> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Starts true. It is set false just before a cancelled dialog flips a mode switch back, so
     * onCheckedChanged swallows exactly that one callback and then sets it true again.
     */
    boolean isShow = true;

    private SonarViewModel mViewModel;
    /**
     * Saved SSID codes listed in the mode-off dialog; the list and its adapter are created in
     * initClick and refilled from prefs each time that dialog opens.
     */
    List<String> sonarAccount;
    SonarSerialAdapter sonarSerialAdapter;

    public WORKFLAG getFlag() {
        return flag;
    }

    /**
     * Must be called before init, because initClick and initUI read the flag once to pick
     * listeners and visibility. A null flag matches neither named variant, so it gets the AP
     * switch, the clickable alarm row and the visible cache rows.
     */
    public void setFlag(WORKFLAG flag) {
        this.flag = flag;
    }

    private WORKFLAG flag;
    /**
     * Each sub-page is created once in initFragment, and the same instance is added again on every
     * click of its row.
     */
    private SonarAlarmFishFragment mSonarAlarmFishFragment;
    private SonarClearCacheFragment mSonarClearCacheFragment;
    private SonarSetDeepFragment mSonarSetDeepFragment;
    private SonarSetsModelFragment mSonarSetsModelFragment;
    private SonarUnitDeepFragment mSonarUnitDeepFragment;
    private SonarUnitTempFragment mSonarUnitTempFragment;


    @Override
    protected void initViewModel() {
        // Scoped to the host activity, so values set here outlive this fragment.
        mViewModel = getActivityScopeViewModel(SonarViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_sonar_setting, 2, mViewModel);
    }

    @Override
    protected void init() {

        initView();

    }


    /**
     * initClick attaches the checked listeners before initUI calls setChecked. Any setChecked in
     * initUI that changes a switch's state therefore runs onCheckedChanged, except for the mode
     * switches, whose listener is detached while they are set.
     */
    private void initView() {
        //设置Fragment
        initFragment();
        //设置监听
        initObserver();
        //设置点击事件
        initClick();
        //初始化数据
        initUI();
    }

    private void initObserver() {
        // The mode switches can only be used while connected; initUI applies the same rule once
        // for the current value.
        mViewModel.connectStatus.observe(this, connect -> {
            if (connect) {
                mBinding.switchModeClient.setEnabled(true);
                mBinding.switchModeAp.setEnabled(true);
            } else {
                mBinding.switchModeClient.setEnabled(false);
                mBinding.switchModeAp.setEnabled(false);
            }
        });
        mViewModel.sonarMode.observe(this, mode -> {
            // A true mode shows the shallow text and false shows the ordinary text.
            mBinding.tvSonarmodel.setText(getText(mode ? R.string.sonar_main_model_shallow : R.string.sonar_main_model_ordinary));
        });
        mViewModel.minDeep.observe(this, deep -> {
            // Each depth observer joins its own new value with the other bound read from prefs,
            // e.g. minDeep 2 with a stored max of 30 shows "2-30". The label is only right if the
            // other bound was already saved to prefs.
            mBinding.tvDeepAlarm.setText(deep + "-" + TelrolioApp.pref.getSonarMaxDeepAlarm());
        });
        mViewModel.maxDeep.observe(this, deep -> {
            mBinding.tvDeepAlarm.setText(TelrolioApp.pref.getSonarMinDeepAlarm() + "-" + deep);
        });
        mViewModel.deepUnit.observe(this, unit -> {
            mBinding.tvDeepUnit.setText(getText(unit == 0 ? R.string.sonar_main_unit_depth_m : R.string.sonar_main_unit_depth_ft));
        });
        mViewModel.tempUnit.observe(this, unit -> {
            mBinding.tvTemperatureUnit.setText(getText(unit == 0 ? R.string.sonar_main_unit_temperature_c : R.string.sonar_main_unit_temperature_f));
        });
        mViewModel.alarmMode.observe(this, mode -> {
            // The stored alarm flag is checked first: a stored 0 shows the closed text whatever
            // mode holds. Otherwise mode 1 shows the alarm text, and any other mode shows the
            // fish-alarm text.
            mBinding.tvSonaralarmFish.setText(TelrolioApp.pref.getSonarAlarm() == 0 ? getText(R.string.sonar_main_alarm_fish_close) : getText(mode == 1 ? R.string.sonar_main_alarm_fish_alarm : R.string.sonar_main_alarm_fish_alarm_fish));
        });
        mViewModel.clearCache.observe(this, clear -> {
            // Recomputes the cache size on every emission, whatever the boolean holds; any failure
            // of the size lookup is rethrown unchecked.
            String sonarCacheSize = "";
            try {
                sonarCacheSize = StorageUtils.getTotalSonarCacheSize(getActivity());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            mBinding.tvSonarCache.setText(sonarCacheSize);
        });

    }

    private void initUI() {
        // Seeding the view model from prefs fires the observers above, which fill in the labels;
        // setClearCache(true) triggers the first cache-size read.
        mViewModel.setSonarMode(TelrolioApp.pref.getSonarModel());
        mViewModel.setDeepUnit(TelrolioApp.pref.getSonarUnitDept());
        mViewModel.setTempUnit(TelrolioApp.pref.getSonarUnitTemperature());
        mViewModel.setMinDeep(TelrolioApp.pref.getSonarMinDeepAlarm());
        mViewModel.setMaxDeep(TelrolioApp.pref.getSonarMaxDeepAlarm());
        mViewModel.setAlarmMode(TelrolioApp.pref.getSonarAlarm());
        mViewModel.setClearCache(true);
        // The LINHUI variant toggles the fish alarm directly with a switch. Other variants show a
        // text label instead, and its row opens the alarm page.
        mBinding.switchSonaralarmFish.setVisibility(getFlag() == WORKFLAG.WORK_SOANR_LINHUI ? View.VISIBLE : View.GONE);
        mBinding.tvSonaralarmFish.setVisibility(getFlag() == WORKFLAG.WORK_SOANR_LINHUI ? View.GONE : View.VISIBLE);
        mBinding.switchSonaralarmFish.setChecked(TelrolioApp.pref.getSonarAlarm() == 0 ? false : true);
        // Shows the device version only while connected; otherwise it shows "v0.0.0".
        mBinding.tvVersion.setText("v" + (mViewModel.connectStatus.getValue() ? SonarManager.getInstance().getSonarVersion() : "0.0.0"));
        // LINHUI hides both cache rows, so the clear-cache page cannot be reached for that
        // variant.
        if (getFlag() == WORKFLAG.WORK_SOANR_LINHUI) {
            mBinding.rlSonarCacheData.setVisibility(View.GONE);
            mBinding.linCache.setVisibility(View.GONE);
        } else {
            mBinding.rlSonarCacheData.setVisibility(View.VISIBLE);
            mBinding.linCache.setVisibility(View.VISIBLE);
        }

        mBinding.switchFilter.setChecked(TelrolioApp.pref.getSonarFilterSamllFish());
        mBinding.switchSonarView.setChecked(TelrolioApp.pref.getSoanrModelView());

        // Only the switch of the current variant is restored and shown: client for CATCHXPRO, AP
        // for all others. Its listener is detached while restoring, so a stored "on" state does
        // not reach onCheckedChanged and open the confirmation dialog during setup.
        if (getFlag() == WORKFLAG.WORK_CATCHXPRO) {
            mBinding.switchModeClient.setOnCheckedChangeListener(null);
            mBinding.switchModeClient.setChecked(TelrolioApp.pref.getSoanrWifiModelClient());
            mBinding.switchModeClient.setOnCheckedChangeListener(this);
            mBinding.switchModeClient.setVisibility(View.VISIBLE);
            mBinding.switchModeAp.setVisibility(View.GONE);

        } else {
            mBinding.switchModeAp.setOnCheckedChangeListener(null);
            mBinding.switchModeAp.setChecked(TelrolioApp.pref.getSoanrWifiModelAp());
            mBinding.switchModeAp.setOnCheckedChangeListener(this);
            mBinding.switchModeClient.setVisibility(View.GONE);
            mBinding.switchModeAp.setVisibility(View.VISIBLE);
        }
        if (mViewModel.connectStatus.getValue()){
            mBinding.switchModeClient.setEnabled(true);
            mBinding.switchModeAp.setEnabled(true);
        }else{
            mBinding.switchModeClient.setEnabled(false);
            mBinding.switchModeAp.setEnabled(false);
        }
        // The simulation listener is already attached, so a stored true here runs
        // onCheckedChanged. That disables both mode switches even when the lines above just
        // enabled them for a live connection.
        mBinding.switchSimulation.setChecked(TelrolioApp.pref.getSonarSimulate());

    }

    private void initFragment() {
        mSonarSetsModelFragment = SonarSetsModelFragment.newInstance();
        mSonarSetDeepFragment = SonarSetDeepFragment.newInstance();
        mSonarUnitDeepFragment = SonarUnitDeepFragment.newInstance();
        mSonarUnitTempFragment = SonarUnitTempFragment.newInstance();
        mSonarAlarmFishFragment = SonarAlarmFishFragment.newInstance();
        mSonarClearCacheFragment = SonarClearCacheFragment.newInstance();

    }

    private void initClick() {
        mBinding.tvBack.setOnClickListener(this);
        mBinding.rlSonarModel.setOnClickListener(this);
        mBinding.rlSonarDeep.setOnClickListener(this);
        mBinding.rlSonarDeepUnit.setOnClickListener(this);
        mBinding.rlSonarTemperatureUnit.setOnClickListener(this);
        mBinding.rlSonarUserManual.setOnClickListener(this);
        mBinding.rlSonarCacheData.setOnClickListener(this);
        // The alarm row and the alarm switch are exclusive: only one of them gets a listener,
        // matching the visibility chosen in initUI.
        if (getFlag() != WORKFLAG.WORK_SOANR_LINHUI) {
            mBinding.rlSonarAlarm.setOnClickListener(this);
        } else {
            mBinding.switchSonaralarmFish.setOnCheckedChangeListener(this);
        }
        mBinding.switchFilter.setOnCheckedChangeListener(this);
        mBinding.switchSonarView.setOnCheckedChangeListener(this);
        mBinding.switchSimulation.setOnCheckedChangeListener(this);
        if (getFlag() == WORKFLAG.WORK_CATCHXPRO) {
            mBinding.switchModeClient.setOnCheckedChangeListener(this);
        } else {
            mBinding.switchModeAp.setOnCheckedChangeListener(this);
        }
        sonarAccount = new ArrayList<>();
        // The adapter starts with an empty list; switchMode fills it before showing the dialog.
        sonarSerialAdapter = new SonarSerialAdapter(getActivity(), sonarAccount);
    }

    @Override
    public void onClick(View v) {
        // A transaction is begun for every click, but only the branches that add or remove a
        // fragment commit it.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        switch (v.getId()) {
            case R.id.tvBack:
                // Back removes this fragment directly, with no back-stack entry.
                fragmentTransaction.remove(this);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.rl_sonar_model: //回声模式
                // Sub-pages are added over this one rather than replacing it, and addToBackStack
                // lets the back key pop them. commitAllowingStateLoss commits even after state is
                // saved, so the change may not survive activity recreation.
                fragmentTransaction.add(R.id.soanrsettframe, mSonarSetsModelFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.rl_sonar_deep://深度报警
                fragmentTransaction.add(R.id.soanrsettframe, mSonarSetDeepFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.rl_sonar_deep_unit://深度单位
                fragmentTransaction.add(R.id.soanrsettframe, mSonarUnitDeepFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.rl_sonar_temperature_unit: //温度单位
                fragmentTransaction.add(R.id.soanrsettframe, mSonarUnitTempFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.rl_sonar_user_manual://用户手册
                // ShowPdfActivity receives the manual's file name under the "pdfName" key.
                Intent intent = new Intent(getActivity(), ShowPdfActivity.class);
                intent.putExtra("pdfName", "CatchX_Sonar_User_Manual.pdf");
                startActivity(intent);
                break;
            case R.id.rl_sonar_alarm: //鱼弹报警
                fragmentTransaction.add(R.id.soanrsettframe, mSonarAlarmFishFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.rl_sonar_cache_data://清理声纳缓存
                fragmentTransaction.add(R.id.soanrsettframe, mSonarClearCacheFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.switch_filter) {
            // Each plain switch saves its state to prefs first and then pushes it to the view
            // model, keeping stored and live state in step.
            TelrolioApp.pref.setSonarFilterSamllFish(isChecked);
            mViewModel.setFishFilter(isChecked);
        } else if (buttonView.getId() == R.id.switch_sonarView) {
            TelrolioApp.pref.setSoanrModelView(isChecked);
            mViewModel.setSonarView(isChecked);
        } else if (buttonView.getId() == R.id.switch_sonaralarm_fish) {
            // The alarm is stored as 1 or 0, matching the "== 0" checks in the alarm observer and
            // initUI.
            TelrolioApp.pref.setSonarAlarm(isChecked ? 1 : 0);
            mViewModel.setFishAlarm(isChecked);
        } else if (buttonView.getId() == R.id.switch_simulation) {
            TelrolioApp.pref.setSonarSimulate(isChecked);
            mViewModel.setSimulate(isChecked);
            // Only turning simulation on touches the mode switches; turning it off does not
            // re-enable them here.
            if (isChecked) {
                mBinding.switchModeClient.setEnabled(false);
                mBinding.switchModeAp.setEnabled(false);
            }
        } else if (buttonView.getId() == R.id.switch_mode_client || buttonView.getId() == R.id.switch_mode_ap) {
            // a programmatic revert of the switch must not reopen the dialog
            if (!isShow) {
                isShow = true;
                return;
            }
            switchMode(isChecked, buttonView);
        }

    }

    /**
     * Matches only ASCII letters and digits, at least one: "AB12cd" passes, while "AB-12c" and ""
     * fail.
     */
    public boolean isLetterDigit(String str) {
        String regex = "^[a-z0-9A-Z]+$";
        return str.matches(regex);
    }

    private void switchMode(boolean isChecked, CompoundButton buttonView) {
        // Turning a mode on needs a slide confirmation. On success, the new state is saved for
        // whichever switch fired and sent to the device with the stored account.
        if (isChecked) {
            String message = getActivity().getResources().getString(R.string.sonar_main_sonar_model_dialog_open_ap);
            DialogView.showSlideToUnlock(getActivity(), getFragmentManager(), message, "Slide to confirm", new SlideToUnlock() {
                @Override
                public void sliderFail(Dialog slideToUnlock) {
                    slideToUnlock.dismiss();
                    // Cleared before the flip so the onCheckedChanged it causes is swallowed;
                    // setChecked with the negated state undoes the user's toggle.
                    isShow = false;
                    if (buttonView.getId() == R.id.switch_mode_client)
                        mBinding.switchModeClient.setChecked(!mBinding.switchModeClient.isChecked());
                    else mBinding.switchModeAp.setChecked(!mBinding.switchModeAp.isChecked());
                }

                @Override
                public void sliderSuccess(Dialog slideToUnlock) {
                    slideToUnlock.dismiss();
                    // Reset here so the next user toggle of either mode switch is handled
                    // normally.
                    isShow = true;
                    if (buttonView.getId() == R.id.switch_mode_client)
                        TelrolioApp.pref.setSoanrWifiModelClient(isChecked);
                    else TelrolioApp.pref.setSoanrWifiModelAp(isChecked);
                    SonarManager.getInstance().setWifiMode(isChecked, TelrolioApp.pref.getSonarAccount());
                }
            });
        } else {
            String message = getActivity().getResources().getString(R.string.sonar_main_sonar_model_dialog_close_ap);
            // Turning a mode off asks for an SSID code. Saved codes are copied into sonarAccount
            // in place, the list the adapter was built with, so the dialog lists them.
            List<String> sonarAccountList = TelrolioApp.pref.getSonarAccountList();
            sonarAccount.clear();
            if (sonarAccountList.size() > 0) {
                for (String str : sonarAccountList) {
                    sonarAccount.add(str);
                }
            }
            sonarSerialAdapter.setDeleteClick(new SonarSerialAdapter.DeleteClick() {
                @Override
                public void delete(int position) {
                    // The code at the position is read and removed from prefs before the list
                    // entry is removed, because the position no longer points to it afterwards.
                    TelrolioApp.pref.removeSonarAccount(sonarAccount.get(position));
                    sonarAccount.remove(position);
                    sonarSerialAdapter.notifyDataSetChanged();
                }
            });
            SingleDialog.showDialogSonarSerialNum(getActivity(), message, sonarSerialAdapter, new View.OnClickListener() {
                @Override
                public void onClick(View slideToUnlock) {
                    SingleDialog.disDialog();
                    // Same revert handshake as in sliderFail: cancelling keeps the switch on.
                    isShow = false;
                    if (buttonView.getId() == R.id.switch_mode_client)
                        mBinding.switchModeClient.setChecked(!mBinding.switchModeClient.isChecked());
                    else mBinding.switchModeAp.setChecked(!mBinding.switchModeAp.isChecked());
                }
            }, new DropEditCallback() {
                @Override
                public void getDropEditContent(String password) {

                    // Checks run in order on the text: "  " fails as empty; "ab12c" fails the
                    // six-character length, which is measured before trimming; "ab 12c" has six
                    // characters but fails isLetterDigit. Each failure shows a toast and keeps the
                    // dialog open.
                    if (StringUtil.isEmpty(password.trim())) { // 密码不能为空
                        ToastUtil.showToast(getContext(), "Please enter the six-digit SSID code.");
                    } else if (password.length() != 6) {
                        ToastUtil.showToast(getContext(), "Please enter the correct SSID code.");
                    } else if (!isLetterDigit(password)) {
                        ToastUtil.showToast(getContext(), "Please enter the correct SSID code.");
                    } else {
                        SingleDialog.disDialog();
                        isShow = true;
                        if (buttonView.getId() == R.id.switch_mode_client)
                            TelrolioApp.pref.setSoanrWifiModelClient(isChecked);
                        else TelrolioApp.pref.setSoanrWifiModelAp(isChecked);
                        // Prefs get the trimmed upper-case code, added to the saved list and made
                        // the current account, while setWifiMode gets the text as typed: "ab12cd"
                        // is stored as "AB12CD" but sent as "ab12cd".
                        TelrolioApp.pref.setSonar_accountList(password.trim().toUpperCase());
                        TelrolioApp.pref.setSonarAccount(password.trim().toUpperCase());
                        SonarManager.getInstance().setWifiMode(isChecked, password);

                    }
                }
            });
        }
    }

}
