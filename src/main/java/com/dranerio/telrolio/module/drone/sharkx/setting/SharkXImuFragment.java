/*
 * Runs accelerometer calibration inside a dialog that cannot be cancelled. init puts the sampling
 * button in its disabled look and asks the vehicle to start calibrating, and the button is enabled
 * only when that command is acknowledged. Status strings arriving in the shared view model's
 * imuStatusText pick the pose picture and tip and set result to the current step number. Pressing
 * sampling sends result back as the calibration ack, and closing resets the status text and result
 * before dismissing.
 */
package com.dranerio.telrolio.module.drone.sharkx.setting;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.IxbeNex.common.msg_command_ack;
import com.blankj.utilcode.util.ConvertUtils;
import com.telrolio.core.ui.BaseHardwareDialogFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.model.Response;
import com.dranerio.telrolio.BR;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentSharkxImuBinding;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.ImuViewModel;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXSharedViewModel;
import com.dranerio.telrolio.other.TelrolioApp;

public class SharkXImuFragment extends BaseHardwareDialogFragment<FragmentSharkxImuBinding>  implements ACKListener<msg_command_ack>{

    private static final String TAG = "SharkXImuFragment";
    private ImuViewModel mViewModel;
    private SharkXSharedViewModel mSharedViewModel;
    /**
     * The current pose step, from 1 (level) to 6 (back), or 0 outside a step; it is the value sent
     * with each sampling ack.
     */
    private short result=0;

    public static SharkXImuFragment newInstance() {

        return new SharkXImuFragment();
    }
    @Override
    protected void initWindow() {
        // Must be called before the window content is set up, or it has no effect.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);//去掉黑色边框
        // Cancel, outside taps and (through the key listener below) Back are all blocked, so the
        // dialog stays open until code dismisses it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        Display display = getActivity().getWindowManager().getDefaultDisplay(); //获取屏幕对象
        params.width = ConvertUtils.dp2px(320);
        // Width is fixed at 320 dp, and height is 80% of the display height; for example, 1080 px
        // gives 864.
        params.height = (int) (display.getHeight() * 0.8);
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Returning true consumes Back, while every other key passes through.
                if (i == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });


    }

    @Override
    protected void initViewModel() {
        // With activity scope, status text posted to the shared view model from elsewhere in the
        // activity reaches this dialog.
        mSharedViewModel=getActivityScopeViewModel(SharkXSharedViewModel.class);
        mViewModel = getActivityScopeViewModel(ImuViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds mViewModel as the layout's vm, so initViewModel must already have set it.
        return new DataBindingConfig(R.layout.fragment_sharkx_imu, BR.vm, mViewModel)
                .addBindingParam(BR.click,new ClickProxy());
    }

    @Override
    protected void init() {
        // initView comes first so the button looks disabled before the start request goes out, and
        // the status observer is attached after the request is sent.
        initView();
        startCalibration();
        initObserver();
    }

    private void startCalibration() {
        TelrolioApp.getConsole().startIMUCalibration(new ACKListener<msg_command_ack>() {
            @Override
            public void onResponse(Response<msg_command_ack> response) {
                Log.d("msg_statustext", "startCalibration-->"+response.isSuccess());
                // On success the button turns solid green and is enabled. On failure, posting
                // "Calibration FAILED" makes the observer show the failure screen.
                if(response.isSuccess()){
                    mBinding.sampling.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.color_18D252));
                    mBinding.sampling.setEnabled(true);
                }else{
                    mSharedViewModel.setImuStatusText("Calibration FAILED");
                    mBinding.sampling.setEnabled(false);
                    mBinding.sampling.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.color_6618D252));
                }
            }
        });
    }

    private void initView() {
        mBinding.sampling.setEnabled(false);
        mBinding.sampling.getHelper().setBackgroundColorNormal(getResources().getColor(R.color.color_6618D252));
        mBinding.imuImg.setImageResource(R.mipmap.ic_imu_front);
        mBinding.imuTip.setText(getResources().getString(R.string.sharkX_imu_calibration_front));
    }

    public void initObserver(){
        // Matches status strings exactly, so any other text leaves the screen and result
        // unchanged. The observer uses the dialog fragment itself as lifecycle owner.
        mSharedViewModel.imuStatusText.observe(this,s->{
            switch (s){
                case "Place vehicle level and press any key.":
                    mBinding.imuImg.setImageResource(R.mipmap.ic_imu_front);
                    mBinding.imuTip.setText(getResources().getString(R.string.sharkX_imu_calibration_front));
                    mBinding.sampling.setVisibility(View.VISIBLE);
                    // Step numbers 1 to 6 follow the six poses in order and are echoed back by
                    // startCollection.
                    result=1;
                    break;
                case "Place vehicle on its LEFT side and press any key.":
                    mBinding.imuImg.setImageResource(R.mipmap.ic_imu_left);
                    mBinding.imuTip.setText(getResources().getString(R.string.sharkX_imu_calibration_left));
                    mBinding.sampling.setVisibility(View.VISIBLE);
                     result=2;
                    break;
                case "Place vehicle on its RIGHT side and press any key.":
                    mBinding.imuImg.setImageResource(R.mipmap.ic_imu_right);
                    mBinding.imuTip.setText(getResources().getString(R.string.sharkX_imu_calibration_right));
                    mBinding.sampling.setVisibility(View.VISIBLE);
                    result=3;
                    break;
                case "Place vehicle nose DOWN and press any key.":
                    mBinding.imuImg.setImageResource(R.mipmap.ic_imu_down);
                    mBinding.imuTip.setText(getResources().getString(R.string.sharkX_imu_calibration_down));
                    mBinding.sampling.setVisibility(View.VISIBLE);
                    result=4;
                    break;
                case "Place vehicle nose UP and press any key.":
                    mBinding.imuImg.setImageResource(R.mipmap.ic_imu_up);
                    mBinding.imuTip.setText(getResources().getString(R.string.sharkX_imu_calibration_up));
                    mBinding.sampling.setVisibility(View.VISIBLE);
                    result=5;
                    break;
                case "Place vehicle on its BACK and press any key.":
                    mBinding.imuImg.setImageResource(R.mipmap.ic_imu_back);
                    mBinding.imuTip.setText(getResources().getString(R.string.sharkX_imu_calibration_back));
                    mBinding.sampling.setVisibility(View.VISIBLE);
                    result=6;
                    break;
                case "Calibration successful":
                    mBinding.imuImg.setImageResource(R.mipmap.sharkx_img_compass_success);
                    mBinding.imuTip.setText(getResources().getString(R.string.sharkX_imu_calibration_success));
                    mBinding.sampling.setVisibility(View.GONE);
                    // Both end states hide the button and reset result to 0.
                    result=0;
                    break;
                case "Calibration FAILED":
                    mBinding.imuImg.setImageResource(R.mipmap.sharkx_img_compass_fail);
                    mBinding.imuTip.setText(getResources().getString(R.string.sharkX_imu_calibration_fail));
                    mBinding.sampling.setVisibility(View.GONE);
                    result=0;
                    break;
            }

        });
    }

    @Override
    public void onResponse(Response<msg_command_ack> response) {
        // Handles the ack for a sampling press sent by startCollection, which passes this fragment
        // as listener; a failed ack leaves the screen unchanged.
        if (!response.isSuccess()) {
            return;
        }
        // The view updates are posted to the UI thread. This waiting tip stays until the observer
        // receives the next pose or end status.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.imuTip.setText(getResources().getString(R.string.sharkX_imu_calibration));
                mBinding.sampling.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Passed to the layout as its click variable, and the layout's views call these methods.
     */
    public class ClickProxy{
        public void startCollection(){
            Log.d("msg_statustext", "send ack--->"+result);
            // Sends whichever step the last status set, or 0 if no pose text has arrived since the
            // last reset.
            TelrolioApp.getConsole().sendIMUCalibrationAck(SharkXImuFragment.this,result);
        }
        public void closeDialog(){
            // Resets the shared status to the first pose so that a reopened dialog, observing the
            // same activity-scoped value, starts at the level step.
            mSharedViewModel.setImuStatusText("Place vehicle level and press any key.");
            result=0;
            dismiss();
        }

    }

}
