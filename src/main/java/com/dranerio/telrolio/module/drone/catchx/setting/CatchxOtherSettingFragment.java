/*
 * Shows the device's other settings: map style, compass calibration, and the manual and Q&A
 * documents. Layout clicks go to ClickProxy. Map style picks set one of three flags in
 * OtherSettingViewModel and forward the style to the activity-wide CatchXSharedViewModel. A
 * loading dialog stays up until that shared model reports the style loaded, or until a 20 s timer
 * gives up and offers Wi-Fi settings. For calibration, initData registers mHandler with Define,
 * and after clickCompass enables the compass stream, socket messages reach compass(), which moves
 * calibrationStep forward and updates the dialog and voice prompts.
 */
package com.dranerio.telrolio.module.drone.catchx.setting;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.hubert.guide.core.Controller;
import com.blankj.utilcode.util.ToastUtils;
import com.valdaRio.common.msg_raw_imu;
import com.brinoro.Define;
import com.brinoro.ack.IMavlinkAck;
import com.brinoro.enumState.WORKFLAG;
import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentCatchxOtherSettingBinding;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.bean.MsgToSend;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.CatchXSharedViewModel;
import com.dranerio.telrolio.module.drone.catchx.viewmodel.OtherSettingViewModel;
import com.dranerio.telrolio.module.drone.fragments.setting.ShowPdfActivity;
import com.dranerio.telrolio.module.drone.guide.GuideCatchx;
import com.dranerio.telrolio.module.drone.guide.GuideClickNextListener;
import com.dranerio.telrolio.module.drone.utils.HandlerSounds;
import com.dranerio.telrolio.module.drone.utils.LoadingDialog;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.other.TelrolioApp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class CatchxOtherSettingFragment extends BaseHardwareFragment<FragmentCatchxOtherSettingBinding> {

    /**
     * Singleton set in initData. It holds the compass handler slot and the uavCatchx state. It
     * stays null until init runs, which is why onDestroy checks it.
     */
    private Define define;

    private OtherSettingViewModel mViewModel;
    private CatchXSharedViewModel mSharedViewModel;

    /**
     * Set only by initCompassDialog. clickCompass and compass() use them directly, so initView
     * must have run first.
     */
    private TextView mCompassText,mCompassClose;
    private ImageView mCompassImg;


    /**
     * The pending timeout from interval(). It is replaced on every style pick.
     */
    private Disposable mDisposable;
    /**
     * Built once in initLoading. The choose methods show it; the loadStyleStatus observer or the
     * timeout dismisses it.
     */
    private Dialog mLoadingDialog;
    private Dialog mDialogCompass;
    /**
     * True while a playMedia voice prompt runs. While it is set, compass() drops every state
     * report and playMedia starts no second prompt.
     */
    private boolean isPlaying = false;

    /**
     * Steps 1, 2, 5 and 6 take the same values as the state codes compass() switches on. INIT
     * means no report has been accepted yet.
     */
    private static final int CALIBRATION_INIT = -1;
    private static final int CALIBRATION_HORIZONTAL_START = 1;
    private static final int CALIBRATION_HORIZONTAL_ING = 2;
    private static final int CALIBRATION_SUCCESS = 5;
    private static final int CALIBRATION_FAIL = 6;


    /**
     * Current calibration step. Each transition in compass() needs a specific prior step, so
     * repeated or out-of-order reports cannot move it backwards. clickCompass resets it to -1
     * (INIT).
     */
    private int calibrationStep = CALIBRATION_INIT;



    /**
     * Built when the fragment is constructed and bound to that thread's Looper. Returning false
     * leaves the message to Handler.handleMessage, which does nothing here.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Messages with what 605 carry a msg_raw_imu. Its xgyro value is passed on as the
                // calibration state code.
                case 605:
                    msg_raw_imu raw_imu = (msg_raw_imu) msg.obj;
                    compass(raw_imu.xgyro);
                    break;
            }
            return false;
        }
    });




    /**
     * Order matters. initView's setMapStyle already calls mSharedViewModel, so initViewModel must
     * have run before init. initData registers the handler before any calibration can be started.
     */
    @Override
    protected void init() {
        initView();
        initData();
        initGuide();
        initObserver();
    }

    private void initObserver() {
        // Only a true value dismisses the loading dialog. Otherwise it stays until the interval()
        // timeout.
        mSharedViewModel.loadStyleStatus.observe(this, hasLoaded -> {
            if (hasLoaded){
                if (mLoadingDialog != null && mLoadingDialog.isShowing()){
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void initViewModel() {
        // The fragment-scoped model holds this screen's button flags. The activity-scoped one is
        // shared, so a style set here is seen by other users of the same activity's model.
        mViewModel = getFragmentScopeViewModel(OtherSettingViewModel.class);
        mSharedViewModel = getActivityScopeViewModel(CatchXSharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The layout variables receive the view model and a ClickProxy, whose public methods below
        // are the click targets.
        return new DataBindingConfig(R.layout.fragment_catchx_other_setting, 2, mViewModel)
                .addBindingParam(1, new ClickProxy());
    }

    private void initView() {
        // Only WORK_CATCHXPRO shows the map style row and relabels the item Sonar. The other two
        // flags hide linQa and each show their own stored version. Any other flag leaves the
        // layout defaults.
        if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2) {
            mBinding.mapStyleLayout.setVisibility(View.GONE);
            mBinding.tvQa.setText("Q&A");
            mBinding.linQa.setVisibility(View.GONE);
            mBinding.tvVersionNum.setText(TelrolioApp.pref.getCatchXBlackVersion());
        } else if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHXPRO) {
            mBinding.mapStyleLayout.setVisibility(View.VISIBLE);
            mBinding.tvQa.setText("Sonar");
            mBinding.tvVersionNum.setText(TelrolioApp.pref.getCatchXProVersion());
        }else if (FlyConfig.getIns().WORKFLAG_2== WORKFLAG.WORK_CATCHX_4){
            mBinding.mapStyleLayout.setVisibility(View.GONE);
            mBinding.tvQa.setText("Q&A");
            mBinding.linQa.setVisibility(View.GONE);
            mBinding.tvVersionNum.setText(TelrolioApp.pref.getCatchXFourVersion());
        }

        // Restores the saved style into both view models without showing the loading dialog or
        // starting the timeout.
        setMapStyle();
        TelrolioApp.pref.getMapStyleType();

        // Both dialogs are built now, so later clicks and handler messages find their views ready.
        initLoading();
        initCompassDialog();

    }

    private void initLoading() {
        mLoadingDialog =  LoadingDialog.createLoadingDialog(mContext,"Map is being initialized");
    }

    private void setMapStyle() {
        // The stored codes are 0 terrain, 1 hybrid and 2 satellite, the same numbers the choose
        // methods send. Any other value marks no button but is still passed to the shared model.
        int mapType = TelrolioApp.pref.getMapStyleType();
        switch (mapType){
            case 0:
                initTerrain();
                break;
            case 2:
                initSatellite();
                break;
            case 1:
                initHybrid();
                break;
        }

        mSharedViewModel.setMapViewStyle(mapType);

    }

    private void initData() {
        define = Define.getIns();
        // From now on compass messages are posted to this fragment. onDestroy clears the slot only
        // if it still holds this handler.
        define.uiCompassHandler = mHandler;

    }

    private void initGuide() {
        // Chained guides. Next on the compass guide opens a calibration animation guide, and every
        // next or skip that ends the chain posts MsgToSend("back"). WORK_CATCHX_4 gets the gesture
        // animation; every other flag gets the boat animation.
        GuideCatchx.catchXGuideSettingCompass(getActivity(), mBinding.tvCompass, new GuideClickNextListener() {
            @Override
            public void onNextClick(Controller mController) {
                String res = null;
                if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2){
                    res ="anim/boat_water_calibration.json";
                }else if (FlyConfig.getIns().WORKFLAG_2== WORKFLAG.WORK_CATCHX_4){
                    res ="anim/gesture_catchx_calibrate.json";
                }else {
                    res ="anim/boat_water_calibration.json";
                }
                GuideCatchx.catchXGuideCalibration(getActivity(), res, new GuideClickNextListener() {
                    @Override
                    public void onNextClick(Controller mController) {
                        EventBus.getDefault().post(new MsgToSend("back"));
                    }

                    @Override
                    public void onSkipClick(Controller mController) {
                        EventBus.getDefault().post(new MsgToSend("back"));
                    }
                });
            }

            @Override
            public void onSkipClick(Controller mController) {
                EventBus.getDefault().post(new MsgToSend("back"));
            }
        });
    }





    /**
     * Advances the calibration state from device reports. For example, reports 1, 2, 2, 5 give
     * START on the 1, ING on the first 2 and SUCCESS on the 5. A 5 that arrives while still at
     * START is ignored. Any report that arrives during a voice prompt is dropped, so only a later
     * report can make that move.
     */
    private void compass(int compassState) {
        if (isPlaying){
            return;
        }
        switch (compassState){
            case 0:
            case 1:
                //进入校准状态
                if (calibrationStep == CALIBRATION_INIT){
                    calibrationStep = CALIBRATION_HORIZONTAL_START;
                    mCompassImg.setBackground(getResources().getDrawable(R.mipmap.ic_catchx_water_compass_ing));
                    mCompassText.setText(getResources().getString(R.string.catchx_compass_water_start));
                }
                break;
            case 2:
                //正在校准
                if (calibrationStep == CALIBRATION_HORIZONTAL_START){
                    calibrationStep = CALIBRATION_HORIZONTAL_ING;
                }
                // Unlike the other cases, every state-2 report refreshes the dialog and asks for
                // the prompt again. playMedia discards the request if a prompt is still playing.
                mCompassImg.setBackground(getResources().getDrawable(R.mipmap.ic_catchx_water_compass_ing));
                mCompassText.setText(getResources().getString(R.string.catchx_compass_water_ing));

                playMedia("catchx_calibrating");
                break;
            case 5:
                //校准成功
                if (calibrationStep == CALIBRATION_HORIZONTAL_ING){
                    calibrationStep = CALIBRATION_SUCCESS;
                    // Success turns off the compass stream, so no further reports arrive for this
                    // run.
                    Define.mavlinkTcpSocket.setCompassEnable(false);
                    mCompassImg.setBackground(getResources().getDrawable(R.mipmap.ic_catchx_water_compass_success));
                    mCompassText.setText(getResources().getString(R.string.catchx_compass_water_completed));
                    playMedia("catchx_water_calibration_complete");
                }

                break;
            case 6:
                //校准失败
                if (calibrationStep == CALIBRATION_HORIZONTAL_ING){
                    Define.mavlinkTcpSocket.setCompassEnable(false);
                    calibrationStep = CALIBRATION_FAIL;
                    mCompassImg.setBackground(getResources().getDrawable(R.mipmap.ic_catchx_water_compass_fail));
                    mCompassText.setText(getResources().getString(R.string.catchx_compass_water_fail));
                    playMedia("catchx_water_calibration_fail");
                }

            default:
                break;
        }
    }

    /**
     * Each map style pick restarts the 20 s timer. If the loading dialog is still up when it
     * fires, loading counts as failed and the Wi-Fi prompt appears.
     */
    private void interval() {
        // Cancelling the older timer ensures that only the latest pick's 20 s countdown can close
        // the dialog and raise the Wi-Fi prompt.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = Observable.timer(20, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    // If loadStyleStatus already dismissed the dialog, the timer does nothing.
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()){
                        mLoadingDialog.dismiss();
                        toSettingDialog();
                    }
                });
    }

    /**
     * The prompt cannot be dismissed by tapping outside or pressing back, so the user must press
     * one of its two buttons. Both buttons reapply the style read from preferences.
     */
    private void toSettingDialog() {
        AnyLayer.dialog(getActivity())
                .contentView(R.layout.layout_wifi_setting)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer mLayer, View mView) {
                        // The layer is dismissed for both buttons before the chosen action runs.
                        mLayer.dismiss();
                        switch (mView.getId()){
                            case R.id.to_setting:
                                setMapStyle();
                                Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                startActivity(wifiSettingsIntent);
                                break;
                            case R.id.cancel:
                                setMapStyle();
                                break;
                        }
                    }
                }, R.id.cancel,R.id.to_setting)
                .show();
    }

    /**
     * The calibration dialog cannot be cancelled, so tv_close is its only exit. Its window is
     * sized from the display: on a 1920×1080 screen it is 960 wide and 756 high.
     */
    private void initCompassDialog() {

        mDialogCompass = new Dialog(getContext());
        mDialogCompass.setContentView(R.layout.layout_dialog_compass);
        mDialogCompass.setCancelable(false);
        mDialogCompass.setCanceledOnTouchOutside(false);
        Window dlgwin = mDialogCompass.getWindow();
        dlgwin.setBackgroundDrawableResource(android.R.color.transparent);


        final Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams windowParams = dlgwin.getAttributes();
        windowParams.width = (int) (display.getWidth() * 0.5); //设置宽度
        windowParams.height = (int) (display.getHeight() * 0.7);
        dlgwin.setAttributes(windowParams);

        mCompassImg = mDialogCompass.findViewById(R.id.tv_compass_bg);
        mCompassText = mDialogCompass.findViewById(R.id.tv_compass_tip);
        mCompassClose = mDialogCompass.findViewById(R.id.tv_close);
        mCompassClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });



    }

    /**
     * Undoes what clickCompass set up: it stops speech, clears the in-progress flag on uavCatchx,
     * posts "back", hides the dialog and turns off the compass stream.
     */
    public void close()
    {
        closeCompass();
        define.uavCatchx.setCompassIng(false);
        EventBus.getDefault().post(new MsgToSend("back"));
        mDialogCompass.dismiss();
        Define.mavlinkTcpSocket.setCompassEnable(false);
    }

    private void closeCompass() {
        TTSUtils.getInstance(getActivity()).onStop();
    }

    /**
     * The handler slot is cleared only when it still holds this handler, so a newer fragment's
     * registration survives.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (define != null && define.uiCompassHandler == mHandler) {
            // With no handler left the compass stream must stop, or the socket has none to post to.
            if (Define.mavlinkTcpSocket != null) {
                Define.mavlinkTcpSocket.setCompassEnable(false);
            }
            define.uiCompassHandler = null;
        }
        // Drops queued compass messages so that compass() cannot run after destroy.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Plays at most one prompt at a time. A request made while one is playing is discarded, not
     * queued. The completion callback frees the slot again.
     */
    private void playMedia(String voice){
            if (!isPlaying){
                isPlaying = true;
                TTSUtils.getInstance(getActivity()).playVoice(voice, new HandlerSounds() {
                    @Override
                    public void returnComplete(MediaPlayer mp, String type) {
                        isPlaying = false;
                    }
                });
            }


    }


    /**
     * Click targets bound through getDataBindingConfig.
     */
    public class ClickProxy {

        /**
         * The manual is chosen by work flag. Any flag other than WORK_CATCHX_2 and WORK_CATCHX_4
         * gets the Pro manual.
         */
        public void clickQuickStart(){
            Intent intent = new Intent(getActivity(), ShowPdfActivity.class);
            if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2){
                intent.putExtra("pdfName","CatchX_User_QA.pdf");
            }else if(FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4){
                intent.putExtra("pdfName","CatchX_Black_User_Manual.pdf");
            }else {
                intent.putExtra("pdfName","CatchXPro_User_Manual.pdf");
            }

            startActivity(intent);
        }

        /**
         * Starts a fresh calibration run. It resets the step and the isPlaying flag, so leftovers
         * from an earlier run cannot block it. The compass is requested only after the start
         * prompt finishes. A positive ack enables the stream that feeds mHandler. A negative ack
         * only shows a toast and leaves the dialog at the start text.
         */
        public void clickCompass(){
            if (mDialogCompass != null){
                mDialogCompass.show();

            }
            calibrationStep = -1;
            isPlaying = false;
            mCompassImg.setBackground(getResources().getDrawable(R.mipmap.ic_catchx_water_compass_ing));
            mCompassText.setText(getResources().getString(R.string.catchx_compass_water_start));

            define.uavCatchx.setCompassIng(true);
                    //使能指南针
            TTSUtils.getInstance(getActivity()).playVoice("catchx_water_calibration_start", new HandlerSounds() {
                @Override
                public void returnComplete(MediaPlayer mp, String type) {
                    Define.mavlinkTcpSocket.setCompass(new IMavlinkAck() {
                        @Override
                        public void ackReturn(boolean data) {

                            if (data)
                            {
                                Define.mavlinkTcpSocket.setCompassEnable(true);
                            }else {
                               ToastUtils.showShort("Compass transmission failed");
                            }
                        }
                    });
                }
            });
        }

        /**
         * WORK_CATCHX_2 and WORK_CATCHX_4 share the Q&A document. Every other flag gets the Pro
         * manual.
         */
        public void clickQA(){
            Intent intent = new Intent(getActivity(), ShowPdfActivity.class);
            if (FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2){
                intent.putExtra("pdfName","CatchX_User_QA.pdf");
            }else if(FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_4){
                intent.putExtra("pdfName","CatchX_User_QA.pdf");
            } else {
                intent.putExtra("pdfName","CatchXPro_User_Manual.pdf");
            }

            startActivity(intent);
        }

        /**
         * Each pick shows the loading dialog, restarts the 20 s timeout, marks its button and
         * sends its code (0, 1 or 2) to the shared model. All of this runs before the timer can
         * fire, so the order of the first two calls does not matter.
         */
        public void chooseTerrain(){
            mLoadingDialog.show();
            interval();
            initTerrain();
            mSharedViewModel.setMapViewStyle(0);
        }

        public void chooseHybrid(){
            interval();
            mLoadingDialog.show();
            initHybrid();
            mSharedViewModel.setMapViewStyle(1);
        }

        public void chooseSatellite(){
            interval();
            mLoadingDialog.show();
            initSatellite();
            mSharedViewModel.setMapViewStyle(2);
        }
    }

    /**
     * Each of these three setters leaves exactly one style flag true, so exactly one style button
     * reads as selected.
     */
    private void initTerrain(){
        mViewModel.terrainStatus.set(true);
        mViewModel.hybridStatus.set(false);
        mViewModel.satelliteStatus.set(false);
    }

    private void initHybrid(){
        mViewModel.terrainStatus.set(false);
        mViewModel.hybridStatus.set(true);
        mViewModel.satelliteStatus.set(false);
    }

    private void initSatellite(){
        mViewModel.terrainStatus.set(false);
        mViewModel.hybridStatus.set(false);
        mViewModel.satelliteStatus.set(true);
    }

}
