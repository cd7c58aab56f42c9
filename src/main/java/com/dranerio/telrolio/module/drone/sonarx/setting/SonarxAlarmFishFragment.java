/*
 * Lets the user choose one of three fish alarm options, stored as 0, 1 or 2 in TelrolioApp.pref.
 * initView first restores the saved option through switchView and only then attaches the group
 * listener. The listener maps each checked button to an option and repaints through switchView. It
 * also turns the SonarXFragment fish alarm off for 0 and on for 1 or 2. switchView both styles the
 * buttons and writes the option back to preferences. When the view is destroyed, the host callback
 * is told to refresh.
 */
package com.dranerio.telrolio.module.drone.sonarx.setting;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.databinding.FragmentSonarxAlarmFishBinding;
import com.dranerio.telrolio.module.drone.sonarx.fragment.SonarXFragment;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.LengthUtil;

public class SonarxAlarmFishFragment extends BindBaseFragment<FragmentSonarxAlarmFishBinding> {

    /**
     * Host refresh hook; it must be set before the view is destroyed, because onDestroyView calls
     * it with no null check.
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
        // The listener is not attached yet, so the setChecked inside switchView does not reach
        // SonarXFragment here. Any stored value other than 0 or 1 shows the third option.
        switchView(TelrolioApp.pref.getSonarAlarm());
        mBinding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than rb_1 and rb_2 is treated as the third option.
                if (i == R.id.rb_1) {//关闭
                    switchView(0);
                    SonarXFragment.getInstance().setFishAlarm(false);
                } else if (i == R.id.rb_2) {
                    switchView(1);
                    SonarXFragment.getInstance().setFishAlarm(true);
                } else {
                    switchView(2);
                    SonarXFragment.getInstance().setFishAlarm(true);
                }
            }
        });
    }

    @Override
    protected void initClick() {
        super.initClick();
        mBinding.tvBack.setOnClickListener(view -> getFragmentManager().popBackStack());
    }

    /**
     * Marks the chosen button with green text and a check icon on its right, resets the other two
     * to white with no icon, stores type, and checks the button. Any type other than 0 or 1
     * selects rb3 and stores 2. From the listener, the button is already checked, so setChecked
     * makes no change and does not fire the listener again.
     */
    private void switchView(int type) {
        Drawable drawable = getResources().getDrawable(R.mipmap.select);
        if (type == 0) {//关
            mBinding.rb1.setTextColor(getResources().getColor(R.color.color_18D252));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.white));
            mBinding.rb3.setTextColor(getResources().getColor(R.color.white));
            setRight(mBinding.rb1, drawable);
            setRight(mBinding.rb2, null);
            setRight(mBinding.rb3, null);
            TelrolioApp.pref.setSonarAlarm(0);
            mBinding.rb1.setChecked(true);
        } else if (type == 1) {
            mBinding.rb1.setTextColor(getResources().getColor(R.color.white));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.color_18D252));
            mBinding.rb3.setTextColor(getResources().getColor(R.color.white));
            setRight(mBinding.rb1, null);
            setRight(mBinding.rb2, drawable);
            setRight(mBinding.rb3, null);
            TelrolioApp.pref.setSonarAlarm(1);
            mBinding.rb2.setChecked(true);
        } else {
            mBinding.rb1.setTextColor(getResources().getColor(R.color.white));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.white));
            mBinding.rb3.setTextColor(getResources().getColor(R.color.color_18D252));
            setRight(mBinding.rb1, null);
            setRight(mBinding.rb2, null);
            setRight(mBinding.rb3, drawable);
            TelrolioApp.pref.setSonarAlarm(2);
            mBinding.rb3.setChecked(true);
        }
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so a 16dp square is set first. A null
     * drawable removes every compound drawable from the button.
     */
    private void setRight(RadioButton rbButton, Drawable dr) {
        if (dr == null) {
            rbButton.setCompoundDrawables(null, null, null, null);
        } else {
            dr.setBounds(0, 0, LengthUtil.dp2px(getContext(), 16), LengthUtil.dp2px(getContext(), 16));
            rbButton.setCompoundDrawables(null, null, dr, null);// 设置图片到TextView的右边
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the settings host redraw its summary after the option may have changed.
        getCallBackSettingUI().refreshUI();
    }
}
