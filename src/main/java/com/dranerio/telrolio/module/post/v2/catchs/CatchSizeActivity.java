/*
 * Collects an optional fish length and weight for a catch post, then either forwards them to
 * tackle selection or returns them to the caller. launch starts a new entry: the title's right
 * button opens SelectTackleActivity, and its label switches between skip and done as the inputs
 * change. launchEdit starts with existing sizes: the right button reads done and returns the
 * values. In both flows the back action returns the current inputs as a RESULT_OK result. The
 * screen also closes when a CatchFinshEvent arrives.
 */
package com.dranerio.telrolio.module.post.v2.catchs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.base.mvvm.BaseVMActivity;
import com.dranerio.telrolio.base.mvvm.NoViewModel;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.databinding.ActivityCatchSizeBinding;
import com.dranerio.telrolio.event.CatchFinshEvent;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.view.customequips.DecimalInputTextWatcher;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CatchSizeActivity extends BaseVMActivity<ActivityCatchSizeBinding, NoViewModel> {

    private CommonTitle mCommonTitle;
    private DiscoverFishBean mFishBean;
    /**
     * fishLength and fishWeight start as the extras from launchEdit. In the launch flow both stay
     * null until the right button is pressed, and checkStatus relies on that to tell the flows
     * apart.
     */
    private String mFishImgPath;
    private String fishLength;
    private String fishWeight;

    /**
     * The two launchers use different request codes. launch sends no size extras, so fish_weight
     * and fish_length read as null in initToolBar.
     */
    public static void launch(Activity activity, DiscoverFishBean discoverFishBean, String path) {
        activity.startActivityForResult(new Intent(activity, CatchSizeActivity.class)
                .putExtra("fish_bean", discoverFishBean)
                .putExtra("fish_img", path), 0X006F);
    }

    public static void launchEdit(Activity activity, String fish_weight, String fish_length, String path) {
        activity.startActivityForResult(new Intent(activity, CatchSizeActivity.class)
                .putExtra("fish_weight", fish_weight)
                .putExtra("fish_length", fish_length)
                .putExtra("fish_img", path), 0X0088);
    }

    @Override
    protected void initToolBar() {
        // Registered here and released in onDestroy; getCatchFinshEvent receives events only while
        // registered.
        EventBus.getDefault().register(this);
        mCommonTitle = new CommonTitle(this, R.drawable.ic_back, getString(R.string.social_post_catch_size_title), getString(R.string.social_universal_skip), true)
                .setLeftClick(v -> onBackPressed())
                .setRightClick(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Only positive numbers are forwarded. A blank field, or a value such as
                        // "0" or "0.00", is sent as an empty string.
                        try {
                            if (StringUtils.isNotEmpty(mBinding.etLength.getText().toString().trim())) {

                                // The untrimmed text is parsed, but Double.parseDouble ignores
                                // surrounding whitespace, so " 1.5" passes and the trimmed "1.5"
                                // is stored.
                                if (Double.parseDouble(mBinding.etLength.getText().toString()) > 0) {
                                    fishLength = mBinding.etLength.getText().toString().trim();
                                } else {
                                    fishLength = "";
                                }

                            } else {
                                fishLength = "";
                            }

                            if (StringUtils.isNotEmpty(mBinding.etWeight.getText().toString().trim())) {

                                if (Double.parseDouble(mBinding.etWeight.getText().toString()) > 0) {
                                    fishWeight = mBinding.etWeight.getText().toString().trim();
                                } else {
                                    fishWeight = "";
                                }

                            } else {
                                fishWeight = "";
                            }

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        SelectTackleActivity.launch(CatchSizeActivity.this, mFishBean, mFishImgPath, fishLength, fishWeight);
                    }
                });

        // These reads run after the listener above is built but before any click, so the listener
        // sees them; non-null extras mean the edit flow.
        fishWeight = getIntent().getStringExtra("fish_weight");
        fishLength = getIntent().getStringExtra("fish_length");
        if (fishWeight != null) {
            mBinding.etWeight.setText(fishWeight);
        }
        if (fishLength != null) {
            mBinding.etLength.setText(fishLength);
        }
        // In the edit flow the right button is replaced, so done returns through onBackPressed
        // instead of opening tackle selection.
        if (fishWeight != null || fishLength != null) {
            mCommonTitle.setRightText(getString(R.string.social_universal_done))
                    .setRightClick(new OnMultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            onBackPressed();
                        }
                    });
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mFishBean = (DiscoverFishBean) getIntent().getSerializableExtra("fish_bean");
        mFishImgPath = getIntent().getStringExtra("fish_img");
        mBinding.etLength.addTextChangedListener(new DecimalInputTextWatcher(mBinding.etLength, 3, 2));
        mBinding.etWeight.addTextChangedListener(new DecimalInputTextWatcher(mBinding.etWeight, 3, 2));
        // Each field is debounced by 200 ms, so checkStatus runs once after typing pauses, and it
        // runs on the main thread where the title may be changed.
        RxTextView.textChanges(mBinding.etLength)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(m -> {
                    checkStatus();
                });
        RxTextView.textChanges(mBinding.etWeight)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(m -> {
                    checkStatus();
                });
        initUnit();
    }

    private void initUnit() {
        // The stored unit setting only picks the labels: british shows in and lb, and any other
        // value shows cm and kg; entered numbers are not converted.
        mBinding.tvLengthUnit.setText(SpUtil.getInstance().getUnitState().equals("british") ? "in" : "cm");
        mBinding.tvWeightUnit.setText(SpUtil.getInstance().getUnitState().equals("british") ? "lb" : "kg");
    }

    private void checkStatus() {
        // Runs only in the launch flow, and only the label changes; the click still opens tackle
        // selection. For example, length "0" with weight "1.2" gives fw 1.2 > 0, so the label
        // becomes done, while "0" in both fields keeps skip.
        if (fishWeight == null && fishLength == null) {
            if (StringUtils.isNotEmpty(mBinding.etLength.getText().toString().trim()) || StringUtils.isNotEmpty(mBinding.etWeight.getText().toString().trim())) {
                try {
                    double fl;
                    if (StringUtils.isNotEmpty(mBinding.etLength.getText().toString().trim())) {
                        fl = Double.parseDouble(mBinding.etLength.getText().toString());
                    } else {
                        fl = 0;
                    }
                    double fw;
                    if (StringUtils.isNotEmpty(mBinding.etWeight.getText().toString().trim())) {
                        fw = Double.parseDouble(mBinding.etWeight.getText().toString());
                    } else {
                        fw = 0;
                    }
                    if (fl > 0 || fw > 0) {
                        mCommonTitle.setRightText(getString(R.string.social_universal_done));
                    } else {
                        mCommonTitle.setRightText(getString(R.string.social_universal_skip));
                    }
                } catch (NumberFormatException e) {
                    // Text the parser rejects, such as a lone ".", leaves the label as it was.
                    e.printStackTrace();
                }
            } else {
                mCommonTitle.setRightText(getString(R.string.social_universal_skip));
            }
        }
    }

    /**
     * Always finishes with RESULT_OK, even when nothing was typed, so the caller gets both keys
     * every time. Blank or non-positive values come back empty: "0" becomes "" and " 3.5 " becomes
     * "3.5".
     */
    @Override
    public void onBackPressed() {
        try {
            Intent i = new Intent();
            if (StringUtils.isNotEmpty(mBinding.etLength.getText().toString().trim())) {
                if (Double.parseDouble(mBinding.etLength.getText().toString()) > 0) {
                    i.putExtra("fish_length", mBinding.etLength.getText().toString().trim());
                } else {
                    i.putExtra("fish_length", "");
                }
            } else {
                i.putExtra("fish_length", "");
            }
            if (StringUtils.isNotEmpty(mBinding.etWeight.getText().toString().trim())) {
                if (Double.parseDouble(mBinding.etWeight.getText().toString()) > 0) {
                    i.putExtra("fish_weight", mBinding.etWeight.getText().toString().trim());
                } else {
                    i.putExtra("fish_weight", "");
                }
            } else {
                i.putExtra("fish_weight", "");
            }

            setResult(RESULT_OK, i);
            finish();
        } catch (NumberFormatException e) {
            // If either field cannot be parsed, both trimmed texts are returned unchecked instead
            // of cancelling the result.
            e.printStackTrace();
            setResult(RESULT_OK, new Intent()
                    .putExtra("fish_weight", mBinding.etWeight.getText().toString().trim())
                    .putExtra("fish_length", mBinding.etLength.getText().toString().trim()));
            finish();
        }
    }

    /**
     * Runs on the main thread and closes this screen whenever a CatchFinshEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCatchFinshEvent(CatchFinshEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isStatusBar() {
        return true;
    }
}
