/*
 * Runs a firmware update for a connected device as a series of on-screen steps driven by the
 * integer in mViewModel.status. Confirming at step one calls update(), which opens a NettyClient
 * on a worker thread. The first MessageEvent after that stops the client, starts a 500 ms poller
 * and runs JNIUtils.updateFirmware on another thread. The poller copies the native status and
 * progress into the view model, and the observer in initObserver switches layouts for uploading,
 * failure and completion. Completion leads to a 120-second countdown and then two confirmation
 * screens, which the ClickProxy buttons step through.
 */
package com.dranerio.telrolio.module.drone.update;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.PathUtils;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.telrolio.core.ui.DataBindingConfig;
import com.telrolio.core.ui.ToolbarHardwareActivity;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.ActivityCatchxUpdateBinding;
import com.dranerio.telrolio.module.drone.netty.client.NettyClient;
import com.dranerio.telrolio.module.drone.update.event.MessageEvent;
import com.dranerio.telrolio.module.jni.JNIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The constant names don't match the labels shown: STEP_THREE displays "Step 2", STEP_FIVE "Step
 * 4", STEP_SIX "Step 5" and STEP_SEVEN "Step 6".
 */
public class CatchxUpdateActivity extends ToolbarHardwareActivity<ActivityCatchxUpdateBinding> {

    private static final String TAG = "DeviceUpdateActivity";

    private UpdateViewModel mViewModel;

    private Disposable mDispose;

    private Disposable mTimeDownDispose;

    /**
     * Lets onEvent start the native upload once per update() call: update() sets it to true and
     * the first MessageEvent clears it, so later events do nothing until the user confirms again.
     */
    private boolean update = true;

    private NettyClient mNettyClient;

    /**
     * onEvent adds a separator and fileName to this directory to build the path handed to the
     * native updater.
     */
    public String firmwarePath = PathUtils.getExternalAppFilesPath() + File.separator + "firmware" + File.separator;
    /**
     * Both defaults are replaced in initBundle by intent extras; port falls back to 6000 there as
     * well.
     */
    private String ip = "192.168.4.1";
    private int port = 6000;

    private static final int STEP_THREE = 3;
    /**
     * -1, 50 and 100 are also the raw codes interval() copies from JNIUtils.getStatus(), so the
     * native codes must equal these values for the observer to react; native 0 and 1 never reach
     * the view model.
     */
    private static final int STEP_THREE_ERROR = -1;
    private static final int STEP_THREE_ING = 50;
    private static final int STEP_THREE_COMPLETE = 100;
    private static final int STEP_FOUR = 4;
    private static final int STEP_FIVE = 5;
    private static final int STEP_SIX = 6;
    private static final int STEP_SEVEN = 7;
    private static final int STEP_EIGHT = 8;

    private static final int STEP_ONE = 1;
    private static final int STEP_TWO = 2;

    //固件名称
    private String fileName;
    private int type;
    //升级进度
    private float progress;
    //升级设备名称
    private String deviceName;
    //是否是无人机
    private boolean isDrone;

    @Override
    protected void init() {

        // Keeps the display awake while this screen is open, because the upload and the countdown
        // after it run for at least two minutes.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initBundle();

        initObserver();

        initView();

        // Needed for onEvent to receive MessageEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);

    }

    private void initView() {
        mBinding.progress.setProgressFormatter(new CircleProgressBar.ProgressFormatter() {
            @Override
            public CharSequence format(int progress, int max) {
                // Ignores the integer arguments and prints the float field with two decimals, so a
                // native progress of 37.5 shows "37.50%" while the bar itself is set to 37.
                return String.format("%.2f%%", CatchxUpdateActivity.this.progress);
            }
        });
    }

    private void initBundle() {

        ip = getIntent().getStringExtra("ip");
        fileName = getIntent().getStringExtra("fileName");
        deviceName = getIntent().getStringExtra("deviceName");
        port = getIntent().getIntExtra("port", 6000);
        type = getIntent().getIntExtra("type", 1);

        // Names containing neither marker leave isDrone at its default of false.
        if (deviceName.contains("SharkX")) {
            isDrone = true;
        } else if (deviceName.contains("CatchX")) {
            isDrone = false;
        }
    }

    private void initSocket() {
        // The client is created and started off the main thread. A failed start is printed and
        // moves the flow to the error step.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mNettyClient = new NettyClient();
                try {
                    mNettyClient.start(ip, port);
                } catch (Exception e) {
                    e.printStackTrace();
                    // postValue, not setValue, because this runs on the worker thread and setValue
                    // must be called on the main thread.
                    mViewModel.status.postValue(STEP_THREE_ERROR);
                }
            }
        }).start();
    }

    @Override
    protected void initViewModel() {
        // The view model's status LiveData holds the current step for the whole screen.
        mViewModel = getActivityScopeViewModel(UpdateViewModel.class);
    }

    @Override
    protected void initToolbar() {
        CommonTitle title = new CommonTitle(this, R.drawable.ic_back, "Firmware Update", null, true);
        // The back arrow goes through the same exit confirmation as the system back button.
        title.setLeftClick(v -> finishUpdate());
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The view model and a ClickProxy are handed to the layout under binding variable ids 2
        // and 1.
        return new DataBindingConfig(R.layout.activity_catchx_update, 2, mViewModel)
                .addBindingParam(1, new ClickProxy());
    }

    /**
     * Click handlers made available to the layout through getDataBindingConfig.
     */
    public class ClickProxy {

        public void toNext() {
            // What Next does depends on the current step: confirm and start at STEP_ONE, advance
            // from STEP_SIX, return to STEP_ONE after an error, and close at STEP_SEVEN. Other
            // steps ignore the click.
            int status = mViewModel.status.getValue();
            if (STEP_ONE == status) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CatchxUpdateActivity.this);
                builder.setTitle("Confirm to update\uff1f");
                builder.setMessage("Please ensure the above-mentioned requirements are met");
                builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The status is set before update() so the connecting screen is visible
                        // while the socket opens in the background.
                        mViewModel.status.setValue(STEP_THREE);
                        update();
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else if (STEP_SIX == status) {
                mViewModel.setStatus(STEP_SEVEN);
            } else if (STEP_THREE_ERROR == status) {
                // The STEP_ONE branch of the observer does not hide the failure panel, so it is
                // hidden here first.
                mBinding.step4Layout.setVisibility(View.GONE);
                mViewModel.setStatus(STEP_ONE);
            } else if (STEP_SEVEN == status) {
                finish();
            }
        }

        public void retry() {
            // Both panels are hidden by hand because the STEP_ONE branch of the observer only
            // shows step one and does not hide later layouts.
            mBinding.step4Layout.setVisibility(View.GONE);
            mBinding.step7Layout.setVisibility(View.GONE);
            mViewModel.setStatus(STEP_ONE);
        }

    }

    /**
     * The event's contents are not read; its arrival alone moves the flow from the socket
     * connection to the native upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (update) {
            update = false;
            mNettyClient.stop();
            // The poller starts before the native thread so status changes are picked up from the
            // beginning of the upload.
            interval();
            // The native call runs on its own thread so the main thread stays free for the poller
            // and the UI.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // For example, "…/firmware/" plus the separator plus fileName gives the full
                    // path of the firmware file.
                    String firmwareFile = firmwarePath + File.separator + fileName;
                    JNIUtils.updateFirmware(ip, port, firmwareFile);
                }
            }).start();
        }
    }

    private void initObserver() {
        // Maps each status value to the visible layout, step label and button text; it runs on the
        // main thread for both setValue and postValue changes.
        mViewModel.status.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                Log.d(TAG, "onChanged-->" + value);
                switch (value) {
                    case STEP_ONE:
                        mBinding.step.setText("Step 1");
                        mBinding.step1Layout.setVisibility(View.VISIBLE);
                        mBinding.next.setVisibility(View.VISIBLE);
                        mBinding.retry.setVisibility(View.GONE);
                        mBinding.next.setText(getResources().getString(R.string.update_next));
                        break;
                    case STEP_THREE:
                        mBinding.step.setText("Step 2");
                        mBinding.step1Layout.setVisibility(View.GONE);
                        mBinding.step3Layout.setVisibility(View.VISIBLE);
                        mBinding.next.setVisibility(View.GONE);
                        break;
                    case STEP_THREE_ING:
                        mBinding.step.setText("Step 3");
                        mBinding.step4Img.setVisibility(View.GONE);
                        mBinding.step3Layout.setVisibility(View.GONE);
                        mBinding.step4Layout.setVisibility(View.VISIBLE);
                        mBinding.progress.setVisibility(View.VISIBLE);
                        mBinding.step4Tip.setText(R.string.update_upload);
                        // The bar takes the truncated integer, while the formatter prints the
                        // exact float.
                        mBinding.progress.setProgress((int) progress);
                        break;
                    case STEP_THREE_COMPLETE:
                        // Releases native resources and stops polling before moving to STEP_FIVE,
                        // so a status of 100 is handled once.
                        JNIUtils.release();
                        mDispose.dispose();
                        // Reset so that the next upload starts its display from zero.
                        progress = 0;
                        mBinding.step.setText("Step 6");
                        mViewModel.setStatus(STEP_FIVE);
                        break;
                    case STEP_THREE_ERROR:
                        JNIUtils.release();
                        // The null check matters because a failed socket start in initSocket posts
                        // this status before any poller exists.
                        if (mDispose != null)
                            mDispose.dispose();
                        progress = 0;
                        mBinding.step.setText("Step 3");
                        mBinding.step3Layout.setVisibility(View.GONE);
                        mBinding.step4Layout.setVisibility(View.VISIBLE);
                        mBinding.progress.setVisibility(View.GONE);
                        mBinding.step4Img.setVisibility(View.VISIBLE);
                        mBinding.step4Tip.setText(R.string.sharkX_update_message_fail);
                        mBinding.next.setVisibility(View.VISIBLE);
                        mBinding.retry.setVisibility(View.GONE);
                        // The Next button now reads as retry, and toNext's STEP_THREE_ERROR branch
                        // takes it back to STEP_ONE.
                        mBinding.next.setText(getResources().getString(R.string.update_retry));
                        break;
                    case STEP_FOUR:
                        mBinding.step.setText("Step 3");
                        break;
                    case STEP_FIVE:
                        mBinding.step.setText("Step 4");
                        mBinding.step4Layout.setVisibility(View.GONE);
                        mBinding.step5Layout.setVisibility(View.VISIBLE);
                        // The countdown sets STEP_SIX when it finishes.
                        startTimeDown();
                        break;
                    case STEP_SIX:
                        mBinding.step.setText("Step 5");
                        mBinding.step5Layout.setVisibility(View.GONE);
                        mBinding.step6Layout.setVisibility(View.VISIBLE);
                        mBinding.next.setVisibility(View.VISIBLE);
                        break;
                    case STEP_SEVEN:
                        mBinding.step.setText("Step 6");
                        mBinding.step6Layout.setVisibility(View.GONE);
                        mBinding.step7Layout.setVisibility(View.VISIBLE);
                        mBinding.next.setVisibility(View.VISIBLE);
                        mBinding.next.setText(getResources().getString(R.string.sharkX_update_message_ok));
                        mBinding.retry.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    private void interval() {
        // Ticks every 500 ms and is delivered on the main thread, so setValue in onNext is
        // allowed. For example, a native status of 50 with progress 42.7 shows the upload layout
        // with the bar at 42. Errors from the stream are ignored.
        io.reactivex.Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that update(), the completion and error branches and onDestroy
                        // can stop the polling.
                        mDispose = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        int status = JNIUtils.getStatus();
                        if (status == 0 || status == 1)
                            return;
                        progress = JNIUtils.getProgress();
                        mViewModel.status.setValue(status);
                        Log.d(TAG, "progress-->" + progress);
                        Log.d(TAG, "status-->" + status);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void startTimeDown() {
        // Emits 1 to 120, the first at once and then one per second, so the label counts 119 down
        // to 0. onComplete follows the last value, about 119 seconds after the start.
        Observable.intervalRange(1, 120, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mTimeDownDispose = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        mBinding.uploadTime.setText(getResources().getString(R.string.update_firmware_upload_time) + (120 - aLong));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Moves on to STEP_SIX once the wait is over; the user then presses Next
                        // to reach STEP_SEVEN.
                        mViewModel.setStatus(STEP_SIX);
                    }
                });
    }

    private void update() {
        // Tears down the previous attempt first, so repeated updates don't leave an old client or
        // poller running.
        if (mNettyClient != null)
            mNettyClient.stop();

        // Re-armed before initSocket so the MessageEvent from the new connection is accepted.
        update = true;

        if (mDispose != null)
            mDispose.dispose();

        initSocket();

    }

    @Override
    public void onDestroy() {
        // Stops the poller, the countdown, the socket client and the native updater, and
        // unregisters from EventBus, so no callback touches the binding after the screen is gone.
        super.onDestroy();

        if (mDispose != null)
            mDispose.dispose();

        if (mTimeDownDispose != null)
            mTimeDownDispose.dispose();

        if (mNettyClient != null)
            mNettyClient.stop();

        JNIUtils.release();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of closing at once.
        finishUpdate();
    }

    /**
     * Only the Exit button finishes the activity; the cleanup itself happens in onDestroy.
     */
    private void finishUpdate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Exit updating?");
        builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
