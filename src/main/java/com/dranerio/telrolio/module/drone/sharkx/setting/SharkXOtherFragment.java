/*
 * Drives the common settings screen of the drone settings. It shows the app version and serial
 * number, opens the PDF guides, log export and an IMU dialog, and runs a compass calibration
 * dialog. Tapping the compass entry puts the aircraft in compass mode, resets the local step and
 * shows the dialog. From then on, compass events from the aircraft pass their status code into
 * compass(), a small state machine that changes the picture, tip text and voice prompt. A prompt
 * still playing blocks further steps, and success, failure or the close button turns compass mode
 * off again.
 */
package com.dranerio.telrolio.module.drone.sharkx.setting;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aliyun.svideo.base.utils.FastClickUtil;
import com.blankj.utilcode.util.ConvertUtils;
import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.lantavio.mavlink.model.AttrEvent;
import com.lantavio.mavlink.model.UavAttribute;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSharkxOtherBinding;
import com.dranerio.telrolio.module.drone.fragments.setting.ShowPdfActivity;
import com.dranerio.telrolio.module.drone.log.DeviceLogActivity;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXSharedViewModel;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.utils.HandlerSounds;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.other.TelrolioApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SharkXOtherFragment extends BaseHardwareFragment<FragmentSharkxOtherBinding> {
    private static final String TAG = "SharkXOtherFragment";
    private TextView tv_compass_bg, tv_compass_tip, tv_close;
    private SharkXSharedViewModel mSharedViewModel;
    private SharkXImuFragment mSharkXImuFragment;
    /**
     * Built once in initDialogCompass and reused for every calibration run; the picture, tip and
     * close views are looked up inside it.
     */
    private Dialog dialogCompass;
    /**
     * True while a voice prompt plays; compass() drops every status event that arrives in that
     * time, and playMedia starts no second prompt.
     */
    private boolean isPlaying = false;

    /**
     * Calibration steps as tracked on the phone: INIT, HORIZONTAL_START on status 0,
     * HORIZONTAL_ING on status 2, VERTICAL_ING on status 1, then SUCCESS on status 5, or FAIL on
     * status 6 from either ING step. HORIZONTAL_SUCCESS is only passed through.
     */
    private static final int CALIBRATION_INIT = -1;
    private static final int CALIBRATION_HORIZONTAL_START = 1;
    private static final int CALIBRATION_HORIZONTAL_ING = 2;
    private static final int CALIBRATION_HORIZONTAL_SUCCESS = 3;
    private static final int CALIBRATION_VERTICAL_ING = 4;
    private static final int CALIBRATION_SUCCESS = 5;
    private static final int CALIBRATION_FAIL = 6;
    private int calibrationStep = CALIBRATION_INIT;
    /**
     * Margins of the compass picture as the dialog layout declares them. A new run uses them to
     * undo the smaller size and 25dp margins set after a failure.
     */
    private int compassBgMarginLeft, compassBgMarginTop, compassBgMarginRight, compassBgMarginBottom;

    /**
     * Compass event subscription; it lives until onDestroy, not just for the view's lifetime.
     */
    private Disposable disposable;

    @Override
    protected void initViewModel() {
        mSharedViewModel = getActivityScopeViewModel(SharkXSharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_sharkx_other, 2, mSharedViewModel);
    }

    @Override
    protected void init() {
        initView();
        initDisposable();
        initObserver();
    }

    protected void initView() {
        initDialogCompass();
        initFragment();

        // Any exception from reading the version is printed, and the label keeps the text the
        // layout gives it.
        try {
            mBinding.tvVersionNum.setText(CommonUntil.getVersionName(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // compass
        mBinding.tvCompass.setOnClickListener(view -> {
            if (FastClickUtil.isFastClick()) {
                return;
            }
            // Puts the aircraft in compass mode first. The step and the playing flag are reset so
            // that a prompt from an earlier run cannot block the new one. compass(0) is called
            // directly so the dialog opens on the first picture without waiting for the aircraft.
            TelrolioApp.getUav().setCompassEnable(true);
            CommonUntil.setCompassOff();
            calibrationStep = CALIBRATION_INIT;
            isPlaying = false;
            compass(0);
            if (dialogCompass != null) {
                dialogCompass.show();
            }
        });
        //imu
        mBinding.tvImu.setOnClickListener(view -> imuClick());

        mBinding.linQa.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ShowPdfActivity.class);
            intent.putExtra("pdfName", "QA.pdf");
            startActivity(intent);
        });
        //查看快速开始指南
        mBinding.linQuickStart.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ShowPdfActivity.class);
            intent.putExtra("pdfName", "DRA_Quick Start Guide_Ver1.pdf");
            startActivity(intent);
        });
        //导出log
        mBinding.export.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DeviceLogActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Created once; imuClick shows this same instance each time.
     */
    private void initFragment() {
        mSharkXImuFragment = SharkXImuFragment.newInstance();
    }

    private void initDisposable() {
        // Events are filtered to the compass attribute upstream and buffered under backpressure.
        // They are handled on the main thread because compass() changes dialog views. The xgyro
        // field of the compass data serves as the status code.
        disposable = TelrolioApp.getUav().filterListener(UavAttribute.compass)
                .subscribeOn(Schedulers.io())
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AttrEvent>() {
            @Override
            public void accept(AttrEvent attrEvent) throws Exception {
                if (attrEvent.getAttribute() == UavAttribute.compass) {
                    Log.d(TAG, "mType:" + TelrolioApp.getUav().getCompass().xgyro);
                    compass(TelrolioApp.getUav().getCompass().xgyro);
                }
            }
        });
    }

    private void initObserver() {
        // Bound to this fragment's view lifecycle, so updates stop when the view is destroyed.
        mSharedViewModel.sharkXSerialNum.observe(getViewLifecycleOwner(), s ->
                mBinding.tvSerialNum.setText(s));

    }

    private void initDialogCompass() {
        dialogCompass = new Dialog(getContext());
        dialogCompass.setContentView(R.layout.dialog_compass_tip);
        // Back presses and outside touches cannot dismiss the dialog, so tv_close is how the user
        // leaves it, and that path also turns compass mode off.
        dialogCompass.setCancelable(false);
        dialogCompass.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialogCompass.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(layoutParams);

        tv_compass_bg = (TextView) dialogCompass.findViewById(R.id.tv_compass_bg);
        tv_compass_tip = (TextView) dialogCompass.findViewById(R.id.tv_compass_tip);
        tv_close = (TextView) dialogCompass.findViewById(R.id.tv_close);
        // Closing mid-run turns compass mode off and stops any voice prompt. It also resets the
        // step, so later statuses 1, 5 and 6 have no effect until a new run starts.
        tv_close.setOnClickListener(view -> {
            TelrolioApp.getUav().setCompassEnable(false);
            calibrationStep = CALIBRATION_INIT;
            TTSUtils.getInstance(getActivity()).onStop();
            if (dialogCompass != null) {
                dialogCompass.dismiss();
            }
        });
        // Saves the layout margins before forcing the picture to a 150dp square, the size the
        // start step uses.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tv_compass_bg.getLayoutParams();
        compassBgMarginLeft = marginLayoutParams.leftMargin;
        compassBgMarginTop = marginLayoutParams.topMargin;
        compassBgMarginRight = marginLayoutParams.rightMargin;
        compassBgMarginBottom = marginLayoutParams.bottomMargin;
        marginLayoutParams.height = ConvertUtils.dp2px(150);
        marginLayoutParams.width = ConvertUtils.dp2px(150);
        tv_compass_bg.setLayoutParams(marginLayoutParams);
    }

    //type:飞机通知的校准状态，0-开始，5-校准成功，6-校准失败
    private void compass(int type) {
        // The event is dropped, not queued, so the step moves only on events that arrive after
        // playback ends.
        if (isPlaying) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = null;
        switch (type) {
            case 0:
                // Only INIT passes this test, so a repeated 0 during a run does nothing. The
                // picture is reset to 150dp with the saved margins in case a failed run shrank it.
                if (calibrationStep != CALIBRATION_SUCCESS
                        && calibrationStep != CALIBRATION_FAIL
                        && calibrationStep == CALIBRATION_INIT) {
                    calibrationStep = CALIBRATION_HORIZONTAL_START;
                    layoutParams = (ViewGroup.MarginLayoutParams) tv_compass_bg.getLayoutParams();
                    layoutParams.height = ConvertUtils.dp2px(150);
                    layoutParams.width = ConvertUtils.dp2px(150);
                    layoutParams.setMargins(compassBgMarginLeft, compassBgMarginTop, compassBgMarginRight, compassBgMarginBottom);
                    tv_compass_bg.setLayoutParams(layoutParams);
                    tv_compass_bg.setBackground(getResources().getDrawable(R.mipmap.sharkx_img_compass_one));
                    tv_compass_tip.setText(getResources().getString(R.string.sharkX_UK_compass_start_collect));
                    playMedia("sx_calibration_start");
                }
                break;
            case 1:
                // Moves from the horizontal phase to the vertical one, passing through
                // HORIZONTAL_SUCCESS within this one event. Status 1 in any other step is ignored.
                if (calibrationStep == CALIBRATION_HORIZONTAL_ING) {
                    calibrationStep = CALIBRATION_HORIZONTAL_SUCCESS;

                    calibrationStep = CALIBRATION_VERTICAL_ING;
                    tv_compass_bg.setBackground(getResources().getDrawable(R.mipmap.sharkx_img_compass_two));
                    tv_compass_tip.setText("Calibrating");
                    playMedia("dong");
                }
                break;
            case 2:
                // Status 2 advances only HORIZONTAL_START. In every step, including INIT or after
                // a result, it sets the tip to Calibrating and requests the sound.
                if (calibrationStep == CALIBRATION_HORIZONTAL_START) {
                    calibrationStep = CALIBRATION_HORIZONTAL_ING;
                } else if (calibrationStep == CALIBRATION_VERTICAL_ING) {
                    calibrationStep = CALIBRATION_VERTICAL_ING;
                }
                tv_compass_tip.setText("Calibrating");
                playMedia("sx_calibration");
                break;
            case 5:
                // Success counts only after the vertical phase; compass mode is turned off here as
                // well as by the close button.
                if (calibrationStep == CALIBRATION_VERTICAL_ING) {
                    calibrationStep = CALIBRATION_SUCCESS;
                    TelrolioApp.getUav().setCompassEnable(false);
                    tv_compass_bg.setBackground(getResources().getDrawable(R.mipmap.sharkx_img_compass_success));
                    tv_compass_tip.setText(getResources().getString(R.string.sharkX_UK_compass_proofread_success));
                    playMedia("sx_calibration_finish");
                }
                break;
            case 6:
                // A failure in either calibrating phase shrinks the picture to 100dp with 25dp on
                // each side. The box then still spans 100 + 25 + 25 = 150dp in each direction.
                if (calibrationStep == CALIBRATION_VERTICAL_ING || calibrationStep == CALIBRATION_HORIZONTAL_ING) {
                    calibrationStep = CALIBRATION_FAIL;
                    layoutParams = (ViewGroup.MarginLayoutParams) tv_compass_bg.getLayoutParams();
                    layoutParams.height = ConvertUtils.dp2px(100);
                    layoutParams.width = ConvertUtils.dp2px(100);
                    int dp25 = ConvertUtils.dp2px(25);
                    layoutParams.setMargins(dp25, dp25, dp25, dp25);
                    tv_compass_bg.setLayoutParams(layoutParams);

                    TelrolioApp.getUav().setCompassEnable(false);
                    tv_compass_bg.setBackground(getResources().getDrawable(R.mipmap.sharkx_img_compass_fail));
                    tv_compass_tip.setText(getResources().getString(R.string.UK_compass_proofread_fail));
                    playMedia("sx_calibration_fail");
                }

                break;

            default:
                break;
        }
    }

    private void playMedia(String name) {
        // The flag is set before playVoice and cleared only in the completion callback. While it
        // is set, new prompts are skipped and compass() ignores events.
        if (!isPlaying) {
            isPlaying = true;
            TTSUtils.getInstance(getActivity()).playVoice(name, new HandlerSounds() {
                @Override
                public void returnComplete(MediaPlayer player, String message) {
                    isPlaying = false;
                }
            });
        }
    }


    private void imuClick() {
        // Adding the same fragment twice throws, so a second tap while the IMU dialog is showing
        // is ignored.
        if (mSharkXImuFragment.isAdded()) {
            return;
        }
        mSharkXImuFragment.showNow(getChildFragmentManager(), "imu");
    }


    @Override
    public void onDestroy() {
        // Disposing stops compass events from reaching compass() once the fragment is gone.
        super.onDestroy();
        if (disposable != null)
            disposable.dispose();
    }
}
