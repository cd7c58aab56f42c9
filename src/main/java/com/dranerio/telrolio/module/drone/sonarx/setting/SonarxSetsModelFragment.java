/*
 * Lets the user pick one of two sonar modes, 1 or 2. The choice is stored in TelrolioApp.pref and
 * broadcast as a SonarModeEvent on the default EventBus. initView restores the saved mode before
 * attaching the group listener, so opening the page posts no event. Each user change repaints the
 * buttons and saves the mode through switchView, then posts the event. Destroying the view calls
 * the host refresh callback.
 */
package com.dranerio.telrolio.module.drone.sonarx.setting;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.databinding.FragmentSonarxSetsModelBinding;
import com.dranerio.telrolio.module.drone.catchx.event.SonarModeEvent;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.LengthUtil;

import org.greenrobot.eventbus.EventBus;

public class SonarxSetsModelFragment extends BindBaseFragment<FragmentSonarxSetsModelBinding> {

    /**
     * Must be set before onDestroyView, which uses it with no null check.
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
        switchView(TelrolioApp.pref.getSonarMode());
        mBinding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // switchView runs before the post, so subscribers reading preferences already see
                // the new mode. Any id other than rb_1 means mode 2.
                if (i == R.id.rb_1) {
                    switchView(1);
                    EventBus.getDefault().post(new SonarModeEvent(1));
                } else {
                    switchView(2);
                    EventBus.getDefault().post(new SonarModeEvent(2));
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
     * Highlights the chosen button green with a right-hand check icon and resets the other. It
     * saves the mode and checks the button. Any type other than 1, including an unset stored
     * value, becomes mode 2.
     */
    private void switchView(int type) {
        Drawable drawable = getResources().getDrawable(R.mipmap.select);
        if (type == 1) {
            mBinding.rb1.setTextColor(getResources().getColor(R.color.color_18D252));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.white));
            setRight(mBinding.rb1, drawable);
            setRight(mBinding.rb2, null);
            TelrolioApp.pref.setSonarMode(1);
            mBinding.rb1.setChecked(true);
        } else {
            mBinding.rb1.setTextColor(getResources().getColor(R.color.white));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.color_18D252));
            setRight(mBinding.rb1, null);
            setRight(mBinding.rb2, drawable);
            TelrolioApp.pref.setSonarMode(2);
            mBinding.rb2.setChecked(true);
        }
    }

    /**
     * Bounds must be set explicitly, because setCompoundDrawables draws the drawable at its
     * current bounds. 16dp is converted to pixels for this screen.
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
        // Gives the settings host a chance to show the newly selected mode.
        getCallBackSettingUI().refreshUI();
    }
}
