/*
 * Base for the drone screens. At creation it takes the shared FlyConfig and forces English
 * resources. It offers a slide-to-confirm dialog chosen by an action word, and it keeps the back
 * key from its default handling.
 */
package com.dranerio.telrolio.module.drone;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.module.drone.catchx.dialog.RunCatchxDlg;
import com.dranerio.telrolio.module.drone.dao.SlideToUnlock;

public abstract class BaseDroneActivity extends BaseActivity {
    public FlyConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so config is already set while the base class's creation
        // steps run.
        config = FlyConfig.getIns();
        super.onCreate(savedInstanceState);
        getResources().getConfiguration().locale.getLanguage();
        // 程序语言固定切换为英文
        FlyConfig.shiftLanguage(getBaseContext(), "en");
    }

    public void showValidation(FragmentManager manager, String action, boolean isRun, SlideToUnlock slideToUnlock) {
        // The dialog is looked up by its tag and reused if present, so repeated calls update one
        // instance instead of stacking new ones.
        RunCatchxDlg mFragmentValidation = (RunCatchxDlg) manager.findFragmentByTag("SlideFragmentValidation");
        if (mFragmentValidation == null) {
            mFragmentValidation = new RunCatchxDlg();
        }
        mFragmentValidation.setSlideToUnlock(slideToUnlock);
        // Only "run", "rtl", "stop" and "continue" set texts; any other word leaves earlier texts
        // in place and still shows the dialog, and a null action throws here.
        if (action.equals("run")) {
            mFragmentValidation.setTaskItems(this, isRun, 6,
                    getResources().getString(R.string.catchx_task_whether_run), "Slide to start");
        } else if (action.equals("rtl")) {
            mFragmentValidation.setTaskItems(this, getResources().getString(R.string.catchx_task_whether_to_return),
                    "Slide to Start");
        } else if (action.equals("stop")) {
            mFragmentValidation.setTaskItems(this, getResources().getString(R.string.catchx_task_whether_to_stop),
                    "Slide to stop");
        } else if (action.equals("continue")) {
            mFragmentValidation.setTaskItems(this, getResources().getString(R.string.catchx_task_whether_to_continue),
                    "Slide to continue");
        }
        if (!mFragmentValidation.isVisible()) {
            mFragmentValidation.show(manager, "SlideFragmentValidation");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//禁止返回键
        // Back is reported as unhandled without calling super, so the activity's own back handling
        // is never started; every other key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
