/*
 * Lets the user pick the depth unit, 0 or 1. The unit is stored in TelrolioApp.pref and broadcast
 * as a DeepEvent on the default EventBus. The saved unit is restored before the group listener is
 * attached, so no event fires on open. A user change repaints the two buttons and stores the unit,
 * then posts the event with the same number. Leaving the view calls the host refresh callback.
 */
package com.dranerio.telrolio.module.drone.sonarx.setting;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BindBaseFragment;
import com.dranerio.telrolio.databinding.FragmentSonarxUnitDeepBinding;
import com.dranerio.telrolio.module.drone.sonarx.event.DeepEvent;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.LengthUtil;

import org.greenrobot.eventbus.EventBus;

public class SonarxUnitDeepFragment extends BindBaseFragment<FragmentSonarxUnitDeepBinding> {

    /**
     * Must be set before onDestroyView, which calls it with no null check.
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
        // Any stored value other than 0 shows and saves unit 1.
        switchView(TelrolioApp.pref.getSonarUnitDept());
        mBinding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // switchView already stores the unit, and the line after it stores the same value
                // again. Both happen before the post, so subscribers read the new unit.
                if (i == R.id.rb_1) {
                    switchView(0);
                    TelrolioApp.pref.setSonarUnitDept(0);
                    EventBus.getDefault().post(new DeepEvent(0));
                } else {
                    switchView(1);
                    TelrolioApp.pref.setSonarUnitDept(1);
                    EventBus.getDefault().post(new DeepEvent(1));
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
     * A null drawable clears all compound drawables. Otherwise the drawable gets a 16dp square
     * bound and sits on the right edge.
     */
    private void setRight(RadioButton rbButton, Drawable dr) {
        if (dr == null) {
            rbButton.setCompoundDrawables(null, null, null, null);
        } else {
            dr.setBounds(0, 0, LengthUtil.dp2px(getContext(), 16), LengthUtil.dp2px(getContext(), 16));
            rbButton.setCompoundDrawables(null, null, dr, null);// 设置图片到TextView的右边
        }
    }

    /**
     * Unit 0 selects rb1. Any other value selects rb2 and stores 1. The chosen button gets green
     * text and the check icon, and the other is reset to white.
     */
    private void switchView(int type) {
        Drawable drawable = getResources().getDrawable(R.mipmap.select);
        if (type == 0) {
            mBinding.rb1.setTextColor(getResources().getColor(R.color.color_18D252));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.white));
            setRight(mBinding.rb1, drawable);
            setRight(mBinding.rb2, null);
            TelrolioApp.pref.setSonarUnitDept(0);
            mBinding.rb1.setChecked(true);
        } else {
            mBinding.rb1.setTextColor(getResources().getColor(R.color.white));
            mBinding.rb2.setTextColor(getResources().getColor(R.color.color_18D252));
            setRight(mBinding.rb1, null);
            setRight(mBinding.rb2, drawable);
            TelrolioApp.pref.setSonarUnitDept(1);
            mBinding.rb2.setChecked(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the settings host redraw its unit summary.
        getCallBackSettingUI().refreshUI();
    }
}
