/*
 * Sonar settings panel that loads stored preferences into its switches and labels, saves each
 * toggle back to preferences, and pushes the change to the sonar through the SonarXFragment
 * singleton or the shared view model. Tapping a row stacks a child setting fragment into the
 * soanrxsettframe container, and the child calls refreshUI so the labels are redrawn from
 * preferences. The mode switch opens a confirmation dialog, and if the dialog is cancelled the
 * switch is flipped back in code, with isShow making onCheckedChanged ignore that one callback.
 * Observers on the activity-scoped view model keep the version text, the mode row's clickability
 * and the mode switch in step with the connection.
 */
package com.dranerio.telrolio.module.drone.sonarx.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.brinoro.Define;
import com.brinoro.enumState.WORKFLAG;
import com.brinoro.enumState.WORKSTAT;
import com.brinoro.mission.catchxpro.TerrainMission;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.databinding.FragmentSonarxSettingBinding;
import com.dranerio.telrolio.module.drone.adapter.SonarSerialAdapter;
import com.dranerio.telrolio.module.drone.dao.DropEditCallback;
import com.dranerio.telrolio.module.drone.dao.SlideToUnlock;
import com.dranerio.telrolio.module.drone.fragments.setting.ShowPdfActivity;
import com.dranerio.telrolio.module.drone.sonarx.event.SonarXSettingEvent;
import com.dranerio.telrolio.module.drone.sonarx.setting.CallBackSettingUI;
import com.dranerio.telrolio.module.drone.sonarx.setting.SonarxAlarmFishFragment;
import com.dranerio.telrolio.module.drone.sonarx.setting.SonarxClearCacheFragment;
import com.dranerio.telrolio.module.drone.sonarx.setting.SonarxSetDeepFragment;
import com.dranerio.telrolio.module.drone.sonarx.setting.SonarxSetsModelFragment;
import com.dranerio.telrolio.module.drone.sonarx.setting.SonarxUnitDeepFragment;
import com.dranerio.telrolio.module.drone.sonarx.setting.SonarxUnitTempFragment;
import com.dranerio.telrolio.module.drone.sonarx.viewmodel.SonarXViewModel;
import com.dranerio.telrolio.module.drone.utils.DialogView;
import com.dranerio.telrolio.module.drone.utils.SingleDialog;
import com.dranerio.telrolio.module.drone.utils.StorageUtils;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 声纳设置
 */
public class SonarXSettingFragment extends BindBaseFragment<FragmentSonarxSettingBinding> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, CallBackSettingUI {

    /**
     * Set from outside through setFlag; setView hides the cache rows and shows a fish-alarm switch
     * instead of a label only when it equals WORK_SONAR_BOHAI, and a null flag counts as not
     * BOHAI.
     */
    private WORKFLAG flag;
    //序列号
    List<String> sonarAccount;
    /**
     * Built on the same list object as sonarAccount, so switchMode refills that list rather than
     * replacing it, and the adapter shows the new rows.
     */
    SonarSerialAdapter sonarSerialAdapter;
    /**
     * 界面
     * */
    private SonarxSetsModelFragment sonarxSetsModelFragment = null;
    /**
     * Each child fragment is created once in initClick and reused every time its row is opened,
     * with this fragment as its CallBackSettingUI.
     */
    private SonarxSetDeepFragment sonarxSetDeepFragment = null;
    private SonarxUnitDeepFragment sonarxUnitDeepFragment = null;
    private SonarxUnitTempFragment sonarxUnitTempFragment = null;
    private SonarxAlarmFishFragment sonarxAlarmFishFragment = null;
    private SonarxClearCacheFragment sonarxClearCacheFragment = null;
    private SonarXViewModel mViewModel;
    public WORKFLAG getFlag() {
        return flag;
    }

    public void setFlag(WORKFLAG flag) {
        this.flag = flag;
    }

    @Override
    protected void initView(View view) {
        // Scoped to the activity, so LiveData values posted by other fragments in the same
        // activity reach the observers below.
        mViewModel = new ViewModelProvider(getActivity()).get(SonarXViewModel.class);
        sonarAccount = new ArrayList<>();
        sonarSerialAdapter = new SonarSerialAdapter(getActivity(), sonarAccount);
        setView();
        initObserve();
    }

    @Override
    public void onResume() {
        super.onResume();
        // showVersion does nothing while this fragment is hidden, so the latest connection value
        // is applied again on resume to catch an update that was skipped.
        if (mViewModel.sonarConnectBySwitchMode != null && mViewModel.sonarConnectBySwitchMode.getValue() != null) {
            showVersion(mViewModel.sonarConnectBySwitchMode.getValue());
        }
    }

    private void initObserve() {
        // Bound to this fragment's lifecycle; it can still fire while the view is hidden, so
        // showVersion checks isVisible.
        mViewModel.sonarConnectBySwitchMode.observe(this, isConnect -> {
            showVersion(isConnect);

        });
        // Blocks or allows taps on the mode row according to the value the view model publishes.
        mViewModel.sonarModeSetting.observe(this, aBoolean -> {
            if (aBoolean) {
                mBinding.rlSonarModel.setClickable(true);
            } else {
                mBinding.rlSonarModel.setClickable(false);
            }

        });
        // The listener is removed while the observed mode is applied, so this change does not run
        // onCheckedChanged and open a mode dialog, and it is attached again afterwards.
        mViewModel.sonarMode.observe(this, aBoolean -> {
            mBinding.switchMode.setOnCheckedChangeListener(null);
            if(aBoolean){
                mBinding.switchMode.setChecked(true);
            }else {
                mBinding.switchMode.setChecked(false);
            }
            mBinding.switchMode.setOnCheckedChangeListener(this);
        });
    }

    private void showVersion(boolean isConnect){
        if (isVisible()) {
            if (isConnect) {
                // When connected, the version text comes from the SonarXFragment singleton; the
                // mode switch below is enabled or disabled to match the connection.
                mBinding.tvVersion.setText(SonarXFragment.getInstance().getSdkVersion());
            } else {
                // Clears any pending swallow so the next user change after reconnecting is handled.
                isShow = true;
                mBinding.tvVersion.setText("v0.0.0");
            }
            //控制模式开关是否可用
            mBinding.switchMode.setEnabled(isConnect);
        }
    }
    /**
     * The null checks keep the child fragments and their callbacks if this method runs again.
     */
    @Override
    protected void initClick() {
        super.initClick();

        if (sonarxSetsModelFragment==null){
            sonarxSetsModelFragment= new SonarxSetsModelFragment();
            sonarxSetsModelFragment.setCallBackSettingUI(this);
        }

        if (sonarxSetDeepFragment==null){
            sonarxSetDeepFragment =new SonarxSetDeepFragment();
            sonarxSetDeepFragment.setCallBackSettingUI(this);

        }

        if (sonarxUnitDeepFragment==null){
            sonarxUnitDeepFragment =new SonarxUnitDeepFragment();
            sonarxUnitDeepFragment.setCallBackSettingUI(this);
        }

        if(sonarxUnitTempFragment==null){
            sonarxUnitTempFragment =new SonarxUnitTempFragment();
            sonarxUnitTempFragment.setCallBackSettingUI(this);
        }

        if (sonarxAlarmFishFragment==null){
            sonarxAlarmFishFragment =new SonarxAlarmFishFragment();
            sonarxAlarmFishFragment.setCallBackSettingUI(this);
        }

        if (sonarxClearCacheFragment==null){
            sonarxClearCacheFragment =new SonarxClearCacheFragment();
            sonarxClearCacheFragment.setCallBackSettingUI(this);
        }

        mBinding.tvBack.setOnClickListener(this);
        mBinding.rlSonarModel.setOnClickListener(this);
        mBinding.rlSonarDeep.setOnClickListener(this);
        mBinding.rlSonarDeepUnit.setOnClickListener(this);
        mBinding.rlSonarAlarm.setOnClickListener(this);
        mBinding.rlSonarUserManual.setOnClickListener(this);
        mBinding.rlSonarCacheData.setOnClickListener(this);

        // Listeners are removed before the stored values are applied, so seeding the switches
        // neither writes preferences again nor sends commands to the sonar.
        mBinding.switchFilter.setOnCheckedChangeListener(null);
        mBinding.switchSonarView.setOnCheckedChangeListener(null);
        mBinding.switchSimulation.setOnCheckedChangeListener(null);
        mBinding.switchMode.setOnCheckedChangeListener(null);
        mBinding.switchSimulation.setChecked(TelrolioApp.pref.getSonarSimulate());
        mBinding.switchFilter.setChecked(TelrolioApp.pref.getSonarFilterSamllFish());
        mBinding.switchSonarView.setChecked(TelrolioApp.pref.getSoanrModelView());
        // The mode switch starts checked, and usable only while the sonar is connected; its
        // listener is attached by the sonarMode observer.
        mBinding.switchMode.setChecked(true);
        mBinding.switchMode.setEnabled(SonarXFragment.getInstance().isConnectSonar());
        mBinding.switchFilter.setOnCheckedChangeListener(this);
        mBinding.switchSonarView.setOnCheckedChangeListener(this);
        mBinding.switchSimulation.setOnCheckedChangeListener(this);
        mBinding.switchSonaralarmFish.setOnCheckedChangeListener(this);

        // Returning true consumes every touch on this area, so taps do not pass through to the
        // views behind the panel.
        mBinding.settingSpace.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {

        // A new transaction is started on each click, and only the branches that add or remove a
        // fragment commit it.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        switch (v.getId()) {
            case R.id.tvBack:
                // Back removes this panel and posts SonarXSettingEvent(false) so EventBus
                // subscribers know the settings panel closed.
                fragmentTransaction.remove(this);
                fragmentTransaction.commitAllowingStateLoss();
                EventBus.getDefault().post(new SonarXSettingEvent(false));
                break;
            case R.id.rl_sonar_model: //声纳模式

                    // The mode row does nothing while a TerrainMission is running.
                    if (Define.getIns().missins instanceof TerrainMission) {
                        if( Define.getIns().workstat == WORKSTAT.WORK_ING){
                            return;
                        }
                    }
                    // The child is added on top, not swapped in, and goes on the back stack so
                    // Back pops it; commitAllowingStateLoss lets it commit even after state is
                    // saved, but the change can then be lost on restore.
                    fragmentTransaction.add(R.id.soanrxsettframe,sonarxSetsModelFragment);
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.rl_sonar_deep: //深度警报

                fragmentTransaction.add(R.id.soanrxsettframe,sonarxSetDeepFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.rl_sonar_deep_unit://单位深度

                fragmentTransaction.add(R.id.soanrxsettframe,sonarxUnitDeepFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.rl_sonar_temperature_unit://温度单位

                fragmentTransaction.add(R.id.soanrxsettframe,sonarxUnitTempFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
                break;

            case R.id.rl_sonar_alarm://大鱼警报

                    // In BOHAI mode the big-fish alarm is toggled by a switch, so this row does
                    // not open the picker.
                    if(SonarXFragment.getInstance().mWorkFlag ==  WORKFLAG.WORK_SONAR_BOHAI){
                        return;
                    }

                fragmentTransaction.add(R.id.soanrxsettframe,sonarxAlarmFishFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case R.id.rl_sonar_user_manual://用户手册
                Intent intent = new Intent(getActivity(), ShowPdfActivity.class);
                // ShowPdfActivity receives the manual's file name under the "pdfName" extra.
                intent.putExtra("pdfName","CatchX_Sonar_User_Manual.pdf");
                startActivity(intent);
                break;
            case R.id.rl_sonar_cache_data://清除缓存数据

                fragmentTransaction.add(R.id.soanrxsettframe,sonarxClearCacheFragment);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commitAllowingStateLoss();

                break;
        }
    }

    /**
     * Called by the child setting fragments after they change a preference, so the labels here
     * show the new values.
     */
    @Override
    public void refreshUI() {
        setView();
    }

    /**
     * Builds every label from preferences: sonar mode 1 shows low and any other value high; alarm
     * 0 shows close, 1 shows alarm and any other value the third label; depth unit 0 shows metres
     * and any other value feet. Depth alarm is "min-max", so a minimum of 2 and a maximum of 30
     * shows "2-30".
     */
    public void setView() {

        //模式设置界面
        mBinding.tvSonarmodel.setText(TelrolioApp.pref.getSonarMode() == 1 ? getText(R.string.sonar_main_model_low) : getText(R.string.sonar_main_model_high));
        //水深报 警界面
        mBinding.tvDeepAlarm.setText(TelrolioApp.pref.getSonarMinDeepAlarm() + "-" + TelrolioApp.pref.getSonarMaxDeepAlarm());
        //大鱼报 警 界 面
        mBinding.tvSonaralarmFish.setText(TelrolioApp.pref.getSonarAlarm() == 0 ? getText(R.string.sonar_main_alarm_fish_close) : (TelrolioApp.pref.getSonarAlarm() == 1 ? getText(R.string.sonar_main_alarm_fish_alarm) : getText(R.string.sonar_main_alarm_fish_alarm_fish)));
        //单位 深度
        mBinding.tvDeepUnit.setText(TelrolioApp.pref.getSonarUnitDept() == 0 ? getText(R.string.sonar_main_unit_depth_m) : getText(R.string.sonar_main_unit_depth_ft));

        //清除数据
        mBinding.rlSonarCacheData.setVisibility(getFlag() == WORKFLAG.WORK_SONAR_BOHAI ? View.GONE : View.VISIBLE);
        mBinding.linCache.setVisibility(getFlag() == WORKFLAG.WORK_SONAR_BOHAI ? View.GONE : View.VISIBLE);
        // These switches keep their listeners here, so if a stored value differs from the switch's
        // current state, onCheckedChanged runs and sends that value to the sonar again.
        mBinding.switchFilter.setChecked(TelrolioApp.pref.getSonarFilterSamllFish());
        mBinding.switchSonarView.setChecked(TelrolioApp.pref.getSoanrModelView());
        if (getFlag() == WORKFLAG.WORK_SONAR_BOHAI) {
            // Any nonzero alarm value counts as on.
            mBinding.switchSonaralarmFish.setChecked(TelrolioApp.pref.getSonarAlarm() != 0);
            mBinding.switchSonaralarmFish.setVisibility(View.VISIBLE);
        } else {
            mBinding.switchSonaralarmFish.setVisibility(View.GONE);
        }
        mBinding.tvSonaralarmFish.setVisibility(getFlag() == WORKFLAG.WORK_SONAR_BOHAI ? View.GONE : View.VISIBLE);

        // The cache size is set in a posted runnable (it runs at once if already on the UI
        // thread); if reading it throws, the trace is printed and the old text stays.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String cacheSize = StorageUtils.getTotalSonarCacheSize(getActivity());
                    mBinding.tvSonarCache.setText(cacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



    }

    /**
     * Chooses the setting by view id; each branch saves the preference first and then applies the
     * change.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if(buttonView.getId()== R.id.switch_filter){ //过滤小鱼

            TelrolioApp.pref.setSonarFilterSamllFish(isChecked);
            mViewModel.setFishFilter(isChecked);

        }else  if(buttonView.getId()== R.id.switch_sonarView){ //鱼的形状

            TelrolioApp.pref.setSoanrModelView(isChecked);
            SonarXFragment.getInstance().setBasicModel(isChecked);

        } else  if(buttonView.getId()== R.id.switch_sonaralarm_fish){ //鱼的报警

            // Saves only 1 or 0, so the third alarm label in setView comes only from values saved
            // elsewhere.
            TelrolioApp.pref.setSonarAlarm(isChecked?1:0);
            SonarXFragment.getInstance().setFishAlarm(isChecked);

        }else  if(buttonView.getId()== R.id.switch_mode){ //模式切换
            // Swallows the callback caused by a programmatic revert in switchMode.
            if(!isShow){
                isShow = true;
                return;
            }
            switchMode(isChecked,buttonView);
        }else  if(buttonView.getId()== R.id.switch_simulation){ //模拟
            TelrolioApp.pref.setSonarSimulate(isChecked);
            SonarXFragment.getInstance().startSonarSimulate(isChecked);
        }
    }

    /**
     * True means mode changes are handled; false means the next switch_mode callback comes from a
     * code revert and is skipped once, and skipping it sets the flag back to true.
     */
    boolean isShow = true;

    /**
     * Checked asks for AP mode through a slide-to-confirm dialog; unchecked asks for a
     * six-character SSID code picked from saved serials or typed in.
     */
    private void switchMode(boolean isChecked,CompoundButton buttonView ){
        if (isChecked) {
            //切换为AP模式
            String message = getActivity().getResources().getString(R.string.sonar_main_sonar_model_dialog_open_ap);
            DialogView.showSlideToUnlock(getActivity(),
                    getFragmentManager(),
                    message,
                    "Slide to confirm",
                    new SlideToUnlock() {
                        @Override
                        public void sliderFail(Dialog dialog) {
                            dialog.dismiss();
                            // The flag is cleared before the switch is flipped back. Example: the
                            // user turns it on, the slide fails, isShow becomes false,
                            // setChecked(false) fires onCheckedChanged, which sets isShow to true
                            // and returns without a new dialog.
                            isShow = false;
                            buttonView.setChecked(!buttonView.isChecked());
                        }

                        @Override
                        public void sliderSuccess(Dialog dialog) {
                            dialog.dismiss();
                            // After saving AP mode, the switch stays disabled until showVersion
                            // enables it again on the next connection update.
                            TelrolioApp.pref.setSoanrWifiModelAp(isChecked);
                            buttonView.setEnabled(false);
                            SonarXFragment.getInstance().setWifiToMode(true);
                        }
                    });
        } else {
            String message = getActivity().getResources().getString(R.string.sonar_main_sonar_model_dialog_close_ap);
                    // The list is cleared and refilled from preferences each time, so opening the
                    // dialog again does not repeat rows.
                    List<String> list = TelrolioApp.pref.getSonarAccountList();
                    sonarAccount.clear();
                    if(list.size()>0){
                        for (String str:list
                        ) {
                            sonarAccount.add(str);
                        }
                    }
                    // Delete removes the serial from preferences and from the shared list by
                    // position, then redraws the adapter.
                    sonarSerialAdapter.setDeleteClick(new SonarSerialAdapter.DeleteClick() {
                        @Override
                        public void delete(int position) {
                            TelrolioApp.pref.removeSonarAccount(sonarAccount.get(position));
                            sonarAccount.remove(position);
                            sonarSerialAdapter.notifyDataSetChanged();
                        }
                    });
                SingleDialog.showDialogSonarSerialNum(getActivity(), message, sonarSerialAdapter, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SingleDialog.disDialog();
                        // Cancelling reverts the switch the same way as a failed slide, with the
                        // revert callback skipped.
                        isShow = false;
                        buttonView.setChecked(!buttonView.isChecked());
                    }
                }, new DropEditCallback() {
                    @Override
                    public void getDropEditContent(String content) {
                        // The code must be non-blank once trimmed, exactly six characters
                        // untrimmed, and letters or digits only; "ab12CD" passes, while " ab12C"
                        // has six characters but fails the letter-digit check.
                        if (StringUtils.isEmpty(content.trim())){
                            ToastUtils.showLong("Please enter the six-digit SSID code.");
                            return;
                        }
                        if(content.length()!=6){
                            ToastUtils.showLong("Please enter the correct SSID code.");
                            return;
                        }
                        if(!isLetterDigit(content)){
                            ToastUtils.showLong("Please enter the correct SSID code.");
                            return;
                        }
                        SingleDialog.disDialog();
                        // The dialog stays open until the code passes every check; then AP is
                        // saved as off, the code is added to the serial list and set as the
                        // current account, and the sonar is told to leave AP mode.
                        TelrolioApp.pref.setSoanrWifiModelAp(isChecked);
                        TelrolioApp.pref.setSonar_accountList(content);
                        TelrolioApp.pref.setSonarAccount(content);
                        SonarXFragment.getInstance().setWifiToMode(false);
                    }
                });
        }
    }

    /**
     * The pattern needs one or more ASCII letters or digits and nothing else, so an empty string
     * returns false.
     */
    private boolean isLetterDigit(String str) {
        String regex = "^[a-z0-9A-Z]+$";
        return str.matches(regex);
    }
}
