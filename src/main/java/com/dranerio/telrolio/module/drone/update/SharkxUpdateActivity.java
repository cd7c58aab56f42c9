/*
 * Walks the user through a multi-step firmware update of a device reached over TCP, with each
 * screen chosen by the integer status held in UpdateViewModel. ClickProxy taps move the status
 * forward. Confirming step two opens a NettyClient on a worker thread, and the first MessageEvent
 * then stops that client, starts a 500 ms poll of JNIUtils and runs JNIUtils.updateFirmware on
 * another thread. The poll copies the native status and progress into the LiveData, so upload
 * progress, failure and completion all pass through the single observer in initObserver.
 * Completion starts a 120 second countdown before the last confirmation steps.
 */
package com.dranerio.telrolio.module.drone.update;

import android.annotation.SuppressLint;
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
import com.dranerio.telrolio.databinding.ActivitySharkxUpdateBinding;
import com.dranerio.telrolio.module.drone.netty.client.NettyClient;
import com.dranerio.telrolio.module.drone.update.event.MessageEvent;
import com.dranerio.telrolio.module.jni.JNIUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SharkxUpdateActivity extends ToolbarHardwareActivity<ActivitySharkxUpdateBinding> {

    private static final String TAG = "DeviceUpdateActivity";

    private static final int STEP_ONE = 1;
    private static final int STEP_TWO = 2;
    private static final int STEP_THREE = 3;
    private static final int STEP_FOUR = 4;
    private static final int STEP_FIVE = 5;
    private static final int STEP_SIX = 6;
    private static final int STEP_SEVEN = 7;
    private static final int STEP_EIGHT = 8;
    /**
     * The observer treats 50, 100 and -1 as uploading, finished and failed. -1 can also come from
     * a failed socket start; 50 and 100 only come from the native status poll.
     */
    private static final int STEP_THREE_ING = 50;
    private static final int STEP_THREE_COMPLETE = 100;
    private static final int STEP_THREE_ERROR = -1;

    private UpdateViewModel mViewModel;

    /**
     * Set when the countdown subscribes and cleared when it completes; startTimeDown only starts a
     * countdown while this is null.
     */
    private Disposable mDownDispose;

    /**
     * Handle of the 500 ms native status poll. It is disposed on failure, on completion, on a new
     * update() and in onDestroy.
     */
    private Disposable mDispose;
    /**
     * True until the first MessageEvent of a run is handled, so later events in the same run are
     * ignored; update() sets it back to true for the next run.
     */
    private boolean update = true;
    /**
     * Last native progress value. The circle text shows it with two decimals, while the bar
     * receives it truncated to an int.
     */
    private float progress;

    private NettyClient mNettyClient;
    /**
     * onEvent appends the file name from the intent to this folder to build the firmware path.
     */
    public String firmwarePath = PathUtils.getExternalAppFilesPath() + File.separator + "firmware" + File.separator;
    private String fileName;
    private String ip = "192.168.4.1";
    private int port = 6000;

    @Override
    protected void init() {

        // Keeps the display on while the upload and the countdown run.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initBundle();

        initObserver();

        initView();

        // Registered last so that onEvent can receive MessageEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mBinding.progress.setProgressFormatter(new CircleProgressBar.ProgressFormatter() {
            @SuppressLint("DefaultLocale")
            @Override
            public CharSequence format(int progress, int max) {
                // Formats the activity's float field rather than the int arguments, so a progress
                // of 37.456 shows "37.46%" while the bar stands at 37.
                return String.format(Locale.ENGLISH, "%.2f%%", SharkxUpdateActivity.this.progress);
            }
        });
    }

    private void initBundle() {
        // These intent extras replace the field defaults; port falls back to 6000 when its extra
        // is missing.
        ip = getIntent().getStringExtra("ip");
        fileName = getIntent().getStringExtra("fileName");
        port = getIntent().getIntExtra("port", 6000);
    }

    /**
     * Connects on a new thread because start may block. A failed start is reported with postValue,
     * since setValue may only be called on the main thread, and it shows the failure screen.
     */
    private void initSocket() {
        //子线程中异步执行连接tcp服务端
        new Thread(new Runnable() {
            public void run () {
                mNettyClient = new NettyClient();
                try {
                    mNettyClient.start(ip, port);
                } catch (Exception e) {
                    e.printStackTrace();
                    mViewModel.status.postValue(STEP_THREE_ERROR);
                }
            }
        }).start();
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(UpdateViewModel.class);
    }

    @Override
    protected void initToolbar() {
        new CommonTitle(this, R.drawable.ic_back, "Firmware Update",
                null, true)
                .setLeftClick(v -> finishUpdate());
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds UpdateViewModel and a ClickProxy instance to the layout's variables.
        return new DataBindingConfig(R.layout.activity_sharkx_update, 2, mViewModel)
                .addBindingParam(1, new ClickProxy());
    }

    /**
     * Click handlers handed to the layout. What each one does depends on the current status value.
     */
    public class ClickProxy {
        public void toNext() {
            // status holds a value from construction (UpdateViewModel sets 1), so this unboxing
            // yields an int.
            int value = mViewModel.status.getValue();
            if (STEP_ONE == value) {
                mViewModel.setStatus(STEP_TWO);
            } else if (STEP_TWO == value) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SharkxUpdateActivity.this);
                builder.setTitle("Confirm to update？");
                builder.setMessage("Please ensure the above-mentioned requirements are met");

                builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only the Update button moves to step three and starts the connection;
                        // Cancel leaves the status at two.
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
            } else if (STEP_SIX == value) {
                mViewModel.setStatus(STEP_SEVEN);
            } else if (STEP_THREE_ERROR == value) {
                // The STEP_ONE case only shows views and never hides step4Layout, so the failure
                // layout is hidden here before going back.
                mBinding.step4Layout.setVisibility(View.GONE);
                mViewModel.setStatus(STEP_ONE);
            } else if (STEP_SEVEN == value) {
                finish();
            }
        }

        public void retry() {
            // Hides the failure and final layouts for the same reason before restarting from step
            // one.
            mBinding.step4Layout.setVisibility(View.GONE);
            mBinding.step7Layout.setVisibility(View.GONE);
            mViewModel.setStatus(STEP_ONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent msg) {
        // Only the first event per run acts. The TCP client is stopped before
        // JNIUtils.updateFirmware is handed the same ip and port.
        if (update) {
            update = false;
            mNettyClient.stop();
            interval();
            // updateFirmware runs on its own thread while the main-thread poll reads status and
            // progress.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    String absoluteFirmwarePath = firmwarePath + File.separator + fileName;
                    JNIUtils.updateFirmware(ip, port, absoluteFirmwarePath);
                }
            }).start();
        }
    }

    /**
     * Switches the visible step layout according to the update status.
     */
    private void initObserver() {

        mViewModel.status.observe(this, new Observer<Integer>() {
            @SuppressLint("StringFormatMatches")
            @Override
            public void onChanged(Integer status) {
                Log.d(TAG, "onChanged-->" + status);
                // Each case shows its own layout and hides the one before it. Values not listed,
                // such as 8, change nothing on screen.
                switch (status) {
                    case STEP_ONE:
                        mBinding.step.setText("Step 1");
                        mBinding.step1Layout.setVisibility(View.VISIBLE);
                        mBinding.next.setVisibility(View.VISIBLE);
                        mBinding.retry.setVisibility(View.GONE);
                        mBinding.next.setText(getResources().getString(R.string.update_next));
                        break;
                    case STEP_TWO:
                        mBinding.step.setText("Step 2");
                        mBinding.step1Layout.setVisibility(View.GONE);
                        mBinding.step2Layout.setVisibility(View.VISIBLE);
                        break;
                    case STEP_THREE:
                        mBinding.step.setText("Step 3");
                        mBinding.step2Layout.setVisibility(View.GONE);
                        mBinding.step3Layout.setVisibility(View.VISIBLE);
                        mBinding.next.setVisibility(View.GONE);
                        break;

                    case STEP_THREE_ING:
                        //further update
                        mBinding.step.setText("Step 4");
                        mBinding.step4Img.setVisibility(View.GONE);
                        mBinding.step3Layout.setVisibility(View.GONE);
                        mBinding.step4Layout.setVisibility(View.VISIBLE);
                        mBinding.progress.setVisibility(View.VISIBLE);
                        mBinding.step4Tip.setText(R.string.update_upload);
                        mBinding.progress.setProgress((int) progress);
                        break;

                    case STEP_THREE_ERROR:
                        //failed
                        JNIUtils.release();
                        if (mDispose != null) {
                            mDispose.dispose();
                        }
                        progress = 0.f;
                        mBinding.step.setText("Step 4");
                        mBinding.step3Layout.setVisibility(View.GONE);
                        mBinding.step4Layout.setVisibility(View.VISIBLE);
                        mBinding.progress.setVisibility(View.GONE);
                        mBinding.step4Img.setVisibility(View.VISIBLE);
                        mBinding.step4Tip.setText(R.string.sharkX_update_message_fail);
                        mBinding.next.setVisibility(View.VISIBLE);
                        mBinding.retry.setVisibility(View.GONE);
                        mBinding.next.setText(getResources().getString(R.string.update_retry));
                        break;
                    case STEP_THREE_COMPLETE:
                        JNIUtils.release();
                        mDispose.dispose();
                        progress = 0.f;
                        // This label is replaced straight away, because setting STEP_FIVE shows
                        // "Step 5" and starts the countdown.
                        mBinding.step.setText("Step 6");
                        mViewModel.setStatus(STEP_FIVE);
                        break;
                    // Reached when the 120 second countdown completes.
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
                    case STEP_FIVE:
                        mBinding.step.setText("Step 5");
                        mBinding.step4Layout.setVisibility(View.GONE);
                        mBinding.step5Layout.setVisibility(View.VISIBLE);
                        startTimeDown();
                        break;
                }
            }
        });
    }

    private void interval() {
        Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDispose = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Statuses 0 and 1 are skipped, so the screen stays on step three until
                        // the native side reports something else. Any other value, including 50,
                        // 100 and -1, goes to the LiveData and the observer's switch.
                        int status = JNIUtils.getStatus();
                        if (status == 0 || status == 1) {
                            return;
                        }
                        // Read before setValue so that the STEP_THREE_ING case draws the fresh
                        // value.
                        progress = JNIUtils.getProgress();
                        mViewModel.status.setValue(status);
                        Log.d(TAG, "progress-->" + progress);
                        Log.d(TAG, "status-->" + status);
                    }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onComplete() { }
                });
    }

    private void startTimeDown() {
        // A STEP_FIVE that arrives while a countdown runs starts no second one.
        if (mDownDispose == null) {
            // This emits 1 to 120, the first one at once and then one per second, so the label
            // counts from 119s down to 0s. onComplete then clears mDownDispose and moves to
            // STEP_SIX, so a later update can start it again.
            Observable.intervalRange(1, 120,0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDownDispose = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // The remaining seconds are appended after the resource text.
                            mBinding.uploadTime.setText(getResources().getString(R.string.update_firmware_upload_time) + (120 - aLong) + "s");
                        }

                        @Override
                        public void onError(Throwable e) { }

                        @Override
                        public void onComplete() {
                            mDownDispose = null;
                            mViewModel.setStatus(STEP_SIX);
                        }
                    });
        }
    }

    /**
     * Resets the update state and reconnects to the device.
     */
    private void update() {
        if (mNettyClient != null) {
            mNettyClient.stop();
        }
        update = true;
        // progress is only reset here when a poll existed; the failure and completion cases reset
        // it themselves.
        if (mDispose != null) {
            mDispose.dispose();
            progress = 0.f;
        }
        initSocket();
    }

    @Override
    public void onDestroy() {
        // Disposes both timers so their callbacks stop touching the binding, then stops the client
        // and releases the native side.
        super.onDestroy();
        if (mDownDispose != null) {
            mDownDispose.dispose();
        }
        if (mDispose != null) {
            mDispose.dispose();
        }
        if (mNettyClient != null) {
            mNettyClient.stop();
        }
        JNIUtils.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of leaving at once.
        finishUpdate();
    }

    private void finishUpdate() {
        // 1. 实例化AlertDialog.Builder对象
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // 2. 设置对话框的属性
        builder.setMessage("Exit updating?"); // 设置提示信息

        builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // finish leads to onDestroy, which disposes the timers, stops the client and calls
                // JNIUtils.release.
                finish();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // 3. 创建并显示对话框
        builder.show();
    }
}
