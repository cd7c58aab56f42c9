/*
 * Hosts the sonar screen: it keeps the display on, shows a two-step first-run guide overlay and
 * attaches a single SonarXFragment tagged "sonar". The guide appears while the stored sonar-guide
 * flag is true. Next moves from step 0 to step 1, and a second press hides the overlay and clears
 * the flag. Skip hides the overlay and clears the flag at once. The activity-scoped
 * SonarXViewModel is bound into the layout.
 */
package com.dranerio.telrolio.module.drone.sonarx.fragment;

import android.view.View;
import android.view.WindowManager;

import com.telrolio.core.ui.BaseHardwareActivity;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.ActivityBohaiSonarBinding;
import com.dranerio.telrolio.module.drone.sonarx.viewmodel.SonarXViewModel;
import com.dranerio.telrolio.other.TelrolioApp;

public class BoHaiSonarActivity extends BaseHardwareActivity<ActivityBohaiSonarBinding> {

    private SonarXFragment mSonarXFragment;

    private SonarXViewModel mSonarXViewModel;

    @Override
    protected void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initGuide();
        initView();
    }

    /**
     * 0 shows the first guide image with Skip visible. 1 shows the second image with Skip hidden.
     */
    private int guideStep;

    private void initGuide() {

        // When the flag is false the overlay stays hidden, but the button listeners below are
        // still attached.
        if (TelrolioApp.pref.getSonarGuide()) {
            guideStep = 0;
            mBinding.guideImg.setImageResource(R.mipmap.ic_sonar_guide_1);
            mBinding.guideLayout.setVisibility(View.VISIBLE);
            mBinding.guideSkip.setVisibility(View.VISIBLE);
        } else {
            mBinding.guideLayout.setVisibility(View.GONE);
        }

        mBinding.guideNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (guideStep == 0) {
                    guideStep = 1;
                    mBinding.guideSkip.setVisibility(View.GONE);
                    mBinding.guideNext.setText("GOT IT");
                    mBinding.guideImg.setImageResource(R.mipmap.ic_sonar_guide_2);
                } else {
                    TelrolioApp.pref.setSonarGuide(false);
                    mBinding.guideLayout.setVisibility(View.GONE);
                }
            }
        });

        mBinding.guideSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.guideLayout.setVisibility(View.GONE);
                guideStep = 1;
                TelrolioApp.pref.setSonarGuide(false);
            }
        });

    }

    private void initView() {
        // After recreation the fragment manager has already restored the tagged fragment, so it is
        // reused rather than adding a second copy.
        if (getSupportFragmentManager().findFragmentByTag("sonar") instanceof SonarXFragment) {
            mSonarXFragment = (SonarXFragment) getSupportFragmentManager().findFragmentByTag("sonar");
            return;
        }
        mSonarXFragment = SonarXFragment.getInstance();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.sonar, mSonarXFragment, "sonar")
                .show(mSonarXFragment)
                .commit();
    }

    @Override
    protected void initViewModel() {
        mSonarXViewModel = getActivityScopeViewModel(SonarXViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds mSonarXViewModel, which initViewModel must have set before this is called.
        return new DataBindingConfig(R.layout.activity_bohai_sonar, 2, mSonarXViewModel);
    }
}
