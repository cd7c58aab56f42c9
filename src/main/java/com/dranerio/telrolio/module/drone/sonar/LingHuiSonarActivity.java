/*
 * A fullscreen activity that hosts SonarCatchxFragment in R.id.sonar. It binds an activity-scoped
 * SonarXViewModel to its layout through DataBindingConfig.
 */
package com.dranerio.telrolio.module.drone.sonar;

import android.view.WindowManager;

import com.telrolio.core.ui.BaseHardwareActivity;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.ActivityLinghuiSonarBinding;
import com.dranerio.telrolio.module.drone.sonar.fragment.SonarCatchxFragment;
import com.dranerio.telrolio.module.drone.sonarx.viewmodel.SonarXViewModel;

public class LingHuiSonarActivity extends BaseHardwareActivity<ActivityLinghuiSonarBinding> {

	private SonarXViewModel mSonarXViewModel;
	private SonarCatchxFragment mSonarXFragment;

	@Override
	protected void init() {
		// The window is made fullscreen before the fragment is looked up or added.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		initView();
	}

	private void initView() {
		mSonarXFragment = (SonarCatchxFragment) getSupportFragmentManager().findFragmentByTag("sonar");
		if (mSonarXFragment != null) {
			return;
		}
		mSonarXFragment = SonarCatchxFragment.getInstance();
		// Placed in R.id.sonar under the tag "sonar". A fragment already restored under that
		// tag is reused, so only the first init commits an add.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.sonar, mSonarXFragment, "sonar")
				.show(mSonarXFragment)
				.commit();
	}

	@Override
	protected void initViewModel() {
		// Activity scope gives the fragment and the layout binding the same view model instance.
		mSonarXViewModel = getActivityScopeViewModel(SonarXViewModel.class);
	}

	@Override
	protected DataBindingConfig getDataBindingConfig() {
		// mSonarXViewModel is read when this config is built, so it holds whatever initViewModel
		// assigned before this call.
		return new DataBindingConfig(R.layout.activity_linghui_sonar, 2, mSonarXViewModel);
	}
}
