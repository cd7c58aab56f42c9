/*
 * Drives a log export screen: it loads the drone's log list, lets the user pick entries, and
 * copies each picked log from the vehicle into a local file one 90-byte chunk at a time. A single
 * UAV event subscription (initDispose) feeds list entries, data chunks and disconnects into the
 * activity. DeviceLogViewModel.status holds the export step, and its observer does each step's
 * work. Three Rx timers watch for stalls: one retries the list request, one re-requests data
 * during STEP_GET, and one asks for missing chunks during STEP_REPAIR. The chunk set mHashSet, the
 * timestamps and the open RandomAccessFile are shared by these paths, all of which run on the main
 * thread.
 */
package com.dranerio.telrolio.module.drone.log;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.IxbeNex.common.msg_log_data;
import com.IxbeNex.common.msg_log_entry;
import com.IxbeNex.common.msg_log_request_end;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telrolio.core.ui.BaseHardwareActivity;
import com.telrolio.core.ui.DataBindingConfig;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.model.AttrEvent;
import com.lantavio.mavlink.model.Response;
import com.lantavio.mavlink.model.UavAttribute;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.ActivityDeviceLogBinding;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.widgets.DialogManager;
import com.dranerio.telrolio.other.TelrolioApp;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Lists the drone's logs, lets the user tick some, and exports each one in turn into a .bin file
 * under Downloads/Telrolio. Each export runs STEP_GET, then STEP_REPAIR to fill gaps, then
 * STEP_COMPLETE.
 */
public class DeviceLogActivity extends BaseHardwareActivity<ActivityDeviceLogBinding>
        implements OnItemClickListener {

    private static final String TAG = "DeviceLogActivity";

    /**
     * Holds status and progress; the status observer registered in initObserver is the export
     * state machine.
     */
    private DeviceLogViewModel mViewModel;
    /**
     * Export steps stored in mViewModel.status; STEP_INIT is both the idle state and the reset
     * state after a cancel, failure or disconnect.
     */
    public static final int STEP_INIT = 0;
    public static final int STEP_GET = 1;
    public static final int STEP_REPAIR = 2;
    public static final int STEP_COMPLETE = 3;

    /**
     * File of the log being exported; chunks are written at their own offsets, and while it is
     * null incoming data is dropped.
     */
    private RandomAccessFile mRandomAccessFile;
    private List<DeviceLog> deviceLogs = new ArrayList<>();
    private DeviceLogAdapter mAdapter;
    private Layer mAnyLayer;
    private ProgressBar mProgress;
    private TextView mPercent, mTaskNum, mTaskName;
    /**
     * Selected logs in tap order; exports walk through it by taskPosition.
     */
    private List<DeviceLog> mTasks = new LinkedList<>();
    /**
     * Subscription to the UAV event stream, disposed in onDestroy.
     */
    private Disposable dispose;
    private Disposable mDisposable;
    /**
     * Timer handles for the STEP_GET watchdog, the repair loop and the list retry; each is kept so
     * a step change or onDestroy can stop it.
     */
    private Disposable mGetDispose;
    private Disposable mRepairDispose;
    private Disposable mGetListDispose;
    private Layer mGetListLayer;
    /**
     * Indices of 90-byte chunks already written for the current log (ofs / 90); its size drives
     * both progress and completion.
     */
    private HashSet<Long> mHashSet = new HashSet<>();
    /**
     * Time of the latest data chunk or repair request; read by the repair timer.
     */
    private volatile long lastRepairTime;
    /**
     * Time of the latest data chunk; it is 0 after a reset, so the first watchdog tick re-requests
     * at once.
     */
    private volatile long lastGetTime;
    /**
     * End offset of the latest chunk seen in STEP_GET, where a stalled download resumes.
     */
    private long lastOfs;
    private String mainPath;
    /**
     * Id of the log being exported; chunks carrying another id are ignored.
     */
    private int taskId;
    private int taskPosition;
    /**
     * Byte length of the log, known only once a chunk shorter than 90 bytes arrives.
     */
    private long totalLength;
    /**
     * Number of selected logs, fixed when the export is confirmed.
     */
    private int taskSize;
    /**
     * List retries so far; it is never reset, so the retry budget covers the screen's whole life.
     */
    private int tryCount = 0;


    @Override
    protected void init() {
        // Keeps the display from sleeping while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initView();
        initObserver();
        initData();
        initDispose();
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(DeviceLogViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Exposes the ViewModel and a ClickProxy to the layout, whose buttons call downLoad and
        // quit.
        return new DataBindingConfig(R.layout.activity_device_log, 2, mViewModel)
                .addBindingParam(1, new ClickProxy());
    }

    private void initView() {
        // The export button starts disabled and dimmed; onItemClick gives it full colours once
        // something is selected.
        mBinding.upload.setEnabled(false);
        mBinding.upload.getHelper().setBackgroundColorNormal(this.getResources()
                .getColor(R.color._8004D252));
        mBinding.upload.setTextColor(this.getResources().getColor(R.color._80FFFFFF));
        initRecycler();
    }

    private void initRecycler() {
        mAdapter = new DeviceLogAdapter(R.layout.item_device_log);
        mAdapter.setOnItemClickListener(this);
        mBinding.recycler.setAdapter(mAdapter);
        // Hands deviceLogs itself to the adapter; incoming entries are added to this list,
        // followed by notifyDataSetChanged.
        mAdapter.setNewInstance(deviceLogs);
    }

    private void initObserver() {
        // Progress arrives as a percentage Double; the bar gets the whole part and the label two
        // decimals, so 37.5 shows as 37 and "37.50%".
        mViewModel.progress.observe(this, integer -> {
            // The progress views exist only while the export dialog is shown.
            if (mProgress != null)
                mProgress.setProgress(integer.intValue());
            if (mPercent != null)
                mPercent.setText(String.format("%.2f%%", integer));
        });

        mViewModel.status.observe(this, integer -> {
            switch (integer) {
                // Also runs when the observer is first attached, because the ViewModel starts at
                // STEP_INIT with taskId still 0. It clears chunk state, stops both data timers,
                // then sends a data request for taskId at offset 0 with count 1.
                case STEP_INIT:
                    resetStatus();
                    TelrolioApp.getConsole().getLogData(taskId, 0, 1, null);
                    break;
                // Entered from the progress dialog's bind callback and after each finished log. It
                // clears chunk state left by the previous log, shows position/size (e.g. 2/3) and
                // starts the stall watchdog.
                case STEP_GET:
                    resetStatus();
                    mTaskName.setText(R.string.log_exporting);
                    mTaskNum.setText(taskPosition + 1 + "/" + taskSize);
                    toTryGetLog();
                    break;
                // The final short chunk has arrived: stop the watchdog and start asking for gaps
                // every 500 ms.
                case STEP_REPAIR:
                    if (mGetDispose != null)
                        mGetDispose.dispose();
                    toRepair();
                    break;
                // Entered from the data handler or repairPackage once every chunk index is
                // present; a close failure is rethrown unchecked.
                case STEP_COMPLETE:
                    mTasks.get(taskPosition).setFinish(true);
                    try {
                        mRandomAccessFile.close();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                    // With more logs selected, advance taskPosition, return to STEP_GET, then open
                    // and request the next log. Otherwise close the progress dialog, show the
                    // summary and go back to STEP_INIT, which resets chunk state and stops the
                    // repair timer.
                    if (taskPosition + 1 < taskSize) {
                        taskPosition += 1;
                        mViewModel.setStatus(STEP_GET);
                        toUploadLog(mTasks.get(taskPosition));
                    } else {
                        mAnyLayer.dismiss();
                        showCompleteDialog();
                        mViewModel.setStatus(STEP_INIT);
                    }
                    break;
            }
        });
    }

    /**
     * 获取日志时若超过3秒没有收到数据，则从上次收到的位置重新请求
     */
    private void toTryGetLog() {
        // Checks every 2 seconds and resumes with count 0xffffffff, so a log stalled after 45
        // chunks is asked for again from offset 4050. The handle goes into mGetDispose, which
        // STEP_REPAIR and resetStatus dispose.
        Observable.interval(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mGetDispose = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // Ticks that arrive after the step has moved on do nothing.
                        if (mViewModel.status.getValue() == STEP_GET &&
                                System.currentTimeMillis() - lastGetTime > 3000) {
                            getLogData(lastOfs,0xffffffffL);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Repeats the list request every 10 seconds until the first entry arrives, and the event
     * handler then disposes this timer. Ticks 1 to 6 call getLogList and the 7th stops the timer
     * with a failure toast, so counting the request in initData at most 7 are sent.
     */
    private void toTryGetLogList() {
        Observable.interval(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mGetListDispose = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        tryCount += 1;
                        if (tryCount > 6) {
                            if (mGetListDispose != null)
                                mGetListDispose.dispose();
                            ToastUtils.showShort("Failed to load, please try again");
                        } else {
                            getLogList();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Every 500 ms, calls repairPackage once there has been no chunk and no repair request for
     * over 500 ms, so a repair request is not repeated while its chunks keep arriving. resetStatus
     * stops it on the next STEP_GET or STEP_INIT.
     */
    private void toRepair() {
        Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mRepairDispose = d;
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (System.currentTimeMillis() - lastRepairTime > 500) {
                            repairPackage();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sums the selected sizes and estimates 5 minutes per started megabyte, with 5 as the minimum.
     * The KB step is integer division, so 3,500,000 bytes gives 3417 KB, then 3.34 MB, ceil 4,
     * which is 20 minutes.
     */
    private void showTaskDetailDialog() {
        // taskSize is fixed here and compared with taskPosition each time a log finishes.
        taskSize = mTasks.size();
        int totalSize = 0;
        for (DeviceLog log : mTasks) {
            totalSize += log.getSize();
        }
        double size = Math.ceil((float) (totalSize / 1024) / 1024);
        int total = 5;
        if (size > 1) {
            total = (int) (size * 5.0);
        }

        String message;
        // Only the singular or plural wording differs.
        if (taskSize > 1) {
            message = String.format(Locale.getDefault(),
                    "%d files selected in the size of %s,%d mins required to export",
                    taskSize, CommonUntil.getFormatSize(totalSize), total);
        } else {
            message = String.format(Locale.getDefault(),
                    "%d file selected in the size of %s,%d mins required to export",
                    taskSize, CommonUntil.getFormatSize(totalSize), total);
        }

        DialogManager.getInstance().showTipDialog(this,
                this.getResources().getString(R.string.log_continue_to_export),
                message,
                this.getResources().getString(R.string.log_continue_export),
                this.getResources().getString(R.string.log_cancel),
                new DialogManager.Listener() {
                    @Override
                    public void onClickListener() {
                        // Confirming starts with the first selected log: its file is opened and
                        // requested, then the progress dialog moves the status to STEP_GET.
                        taskPosition = 0;
                        toUploadLog(mTasks.get(taskPosition));
                        showLogProgressDialog();
                    }
                });
    }

    /**
     * Prepares one log for export: it opens a new file under mainPath, stores the path on the log
     * for sharing, makes the log the current taskId and requests it from offset 0.
     */
    private void toUploadLog(DeviceLog log) {
        // Log time is in seconds. Names have minute resolution, so the log id is appended to keep
        // logs from the same minute apart.
        String time = new SimpleDateFormat("yyMMdd_HHmm")
                .format(log.getTime() * 1000L);
        String fileName = "Record_" + time + "_" + log.getId() + ".bin";
        String path = mainPath + fileName;
        // An older file of the same name is deleted first, since "rw" would reuse it and leave
        // stale bytes past the new log's end.
        if (FileUtils.isFileExists(path)) {
            FileUtils.delete(path);
        }
        try {
            mRandomAccessFile = new RandomAccessFile(path, "rw");
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }
        log.setFilePath(path);
        taskId = log.getId();
        // Count 0xffffffff is the largest unsigned 32-bit value; the watchdog sends the same count
        // when resuming.
        getLogData(0, 0xffffffffL);
    }


    private void initData() {
        // Exports go to a Telrolio folder in the public Downloads directory; the trailing
        // separator lets file names be appended directly.
        mainPath = PathUtils.getExternalDownloadsPath()
                + File.separator + "Telrolio" + File.separator;
        FileUtils.createOrExistsDir(mainPath);
        // Shows a loading dialog, starts the list retry timer and sends the first list request.
        showGetLogDialog();
        toTryGetLogList();
        getLogList();
    }

    private void initDispose() {
        // One subscription handles list entries, data chunks and disconnects; all of them are
        // delivered on the main thread, so none runs alongside the timers or the status observer.
        dispose = TelrolioApp.getUav()
                .filterListener(UavAttribute.msgLogList, UavAttribute.msgLogData,
                        UavAttribute.connectionState_disconnected)
                .subscribeOn(Schedulers.io())
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AttrEvent>() {
                    @Override
                    public void accept(AttrEvent attrEvent) throws Exception {
                        if (attrEvent.getAttribute() == UavAttribute.msgLogData) {
                            int status = mViewModel.status.getValue();
                            // Chunks are ignored while no export is running.
                            if (status == STEP_INIT) return;
                            msg_log_data msgLogData = (msg_log_data) attrEvent.getValue();
                            Log.d(TAG, "ofs-->" + msgLogData.ofs + "count->" + msgLogData.count);
                            // Chunks from another log, or arriving after the file was closed, are
                            // skipped.
                            if (taskId != msgLogData.id || mRandomAccessFile == null)
                                return;
                            // Chunks are 90 bytes, so the offset maps to a chunk index: ofs 900 is
                            // chunk 10.
                            long key = msgLogData.ofs / 90;
                            // Both timestamps move even for a duplicate, so any traffic holds off
                            // the watchdog and the repair timer.
                            lastRepairTime = System.currentTimeMillis();
                            lastGetTime = System.currentTimeMillis();
                            // A chunk already written is neither written again nor counted twice.
                            if (mHashSet.contains(key)) {
                                Log.d(TAG, "已经存入");
                                return;
                            }
                            mHashSet.add(key);
                            try {
                                // Writing at the packet's own offset lets out-of-order and
                                // repaired chunks land in place.
                                mRandomAccessFile.seek(msgLogData.ofs);
                                mRandomAccessFile.write(msgLogData.data, 0, msgLogData.count);
                            } catch (IOException e) {
                                Log.d(TAG, "write-->" + e.getMessage());
                                if (mAnyLayer != null)
                                    mAnyLayer.dismiss();
                                closeLogFile();
                                mViewModel.setStatus(STEP_INIT);
                                ToastUtils.showShort("Failed to save log, please try again");
                                return;
                            }
                            // Progress counts chunks, not bytes: 50 chunks of a 9000-byte log give
                            // 50*90*100/9000 = 50%. The final short chunk counts as a full 90.
                            double size = mHashSet.size() * 90 * 100.0 /
                                    mTasks.get(taskPosition).getSize();
                            mViewModel.setProgress(size);
                            // While streaming in STEP_GET, track how far the data reached and
                            // treat a chunk under 90 bytes as the last one.
                            if (status == STEP_GET) {
                                lastOfs = msgLogData.ofs + msgLogData.count;
                                if (msgLogData.count < 90) {
                                    // E.g. ofs 8910 and count 40 give totalLength 8950, so 8950/90
                                    // + 1 = 100 chunk indices (0 to 99) are expected.
                                    totalLength = msgLogData.ofs + msgLogData.count;
                                    mViewModel.setStatus(STEP_REPAIR);
                                }
                            } else if (status == STEP_REPAIR) {
                                // In STEP_REPAIR each newly stored chunk is checked against the
                                // expected count, and reaching it completes the log.
                                if (mHashSet.size() >= totalLength / 90 + 1) {
                                    mViewModel.setProgress(100.0);
                                    mViewModel.setStatus(STEP_COMPLETE);
                                }
                            }
                        } else if (attrEvent.getAttribute() == UavAttribute.msgLogList) {
                            // The first entry ends the loading state and stops the list retries.
                            if (mGetListLayer != null)
                                mGetListLayer.dismiss();
                            if (mGetListDispose != null)
                                mGetListDispose.dispose();
                            msg_log_entry msgLogEntry = (msg_log_entry) attrEvent.getValue();
                            Log.d(TAG, msgLogEntry.toString());
                            // An entry with id 0 is treated as there being no logs.
                            if (msgLogEntry.id == 0) {
                                mBinding.statusLayout.setVisibility(View.VISIBLE);
                                mBinding.statusContent
                                        .setText(getResources().getString(R.string.log_no_log));
                                mBinding.statusImg.setImageResource(R.mipmap.ic_log_empty);
                            } else {
                                mBinding.statusLayout.setVisibility(View.GONE);
                                DeviceLog log = new DeviceLog();
                                log.setId(msgLogEntry.id);
                                log.setTime(msgLogEntry.time_utc);
                                log.setSize(msgLogEntry.size);
                                // Entries are prepended, so the last one received is shown first.
                                deviceLogs.add(0, log);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else if (attrEvent.getAttribute() == UavAttribute.connectionState_disconnected) {
                            // A disconnect hides the list and aborts any export in progress. If no
                            // tip dialog is up and some selected log has already finished, the
                            // completion summary is shown.
                            mBinding.recycler.setVisibility(View.GONE);
                            mBinding.statusLayout.setVisibility(View.VISIBLE);
                            mBinding.statusContent
                                    .setText(getResources().getString(R.string.log_disconnected));
                            mBinding.statusImg.setImageResource(R.mipmap.ic_log_discontent);
                            if (mAnyLayer != null)
                                mAnyLayer.dismiss();
                            if (mViewModel.status.getValue() != STEP_INIT) {
                                closeLogFile();
                                mViewModel.setStatus(STEP_INIT);
                            }
                            if (mGetListLayer != null)
                                mGetListLayer.dismiss();
                            if (DialogManager.getInstance().isShowing())
                                return;
                            if (mTasks.size() > 0) {
                                for (DeviceLog log : mTasks) {
                                    if (log.isFinish()) {
                                        showCompleteDialog();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Stream errors are only logged; in RxJava an error ends the subscription.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.d(TAG, "accept-->" + throwable.getMessage());
                    }
                });
    }

    /**
     * Clears the shown entries first, so each retry rebuilds the list from the replies instead of
     * adding duplicates.
     */
    private void getLogList() {
        Log.d(TAG, "getLogList");
        deviceLogs.clear();
        TelrolioApp.getConsole().getLogList(null);
    }

    /**
     * Every data request names the current taskId.
     */
    private void getLogData(long offset, long count) {
        Log.d(TAG, "getLogData-->ofs" + offset + "count-->" + count);
        TelrolioApp.getConsole().getLogData(taskId, offset, count, null);
    }

    /**
     * Sends a log-request-end message; the acknowledgement is ignored.
     */
    private void giveUpRequestLog() {
        TelrolioApp.getConsole().giveUpRequestLog(new ACKListener<msg_log_request_end>() {
            @Override
            public void onResponse(Response<msg_log_request_end> response) {

            }
        });
    }


    /**
     * Toggles the tapped log and keeps mTasks in tap order; the export button is enabled and fully
     * coloured only while at least one log is selected.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        DeviceLog log = (DeviceLog) adapter.getItem(position);
        log.setChecked(!log.isChecked());
        adapter.notifyItemChanged(position);
        if (log.isChecked()) {
            mTasks.add(log);
        } else {
            mTasks.remove(log);
        }
        if (mTasks.size() > 0) {
            mBinding.upload.setEnabled(true);
            mBinding.upload.getHelper().setBackgroundColorNormal(this.getResources()
                    .getColor(R.color._04D252));
            mBinding.upload.setTextColor(this.getResources().getColor(R.color._FFFFFF));
        } else {
            mBinding.upload.setEnabled(false);
            mBinding.upload.getHelper().setBackgroundColorNormal(this.getResources()
                    .getColor(R.color._8004D252));
            mBinding.upload.setTextColor(this.getResources().getColor(R.color._80FFFFFF));
        }
    }

    /**
     * Click targets bound into the layout by getDataBindingConfig.
     */
    public class ClickProxy {
        public void downLoad() {
            showTaskDetailDialog();
        }

        /**
         * Sends the request-end message before closing the screen.
         */
        public void quit() {
            giveUpRequestLog();
            finish();
        }
    }

    /**
     * Shows the progress dialog, which cannot be dismissed by touch or back; its bind callback
     * finds the progress views and sets STEP_GET, starting the export of the file already opened.
     */
    public void showLogProgressDialog() {
        mAnyLayer = AnyLayer.dialog(this)
                .contentView(R.layout.layout_log_progress)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorRes(R.color._8C000000)
                .gravity(Gravity.CENTER)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        mProgress = layer.getView(R.id.progress);
                        mPercent = layer.getView(R.id.percent);
                        mTaskName = layer.getView(R.id.task_name);
                        mTaskNum = layer.getView(R.id.task_num);
                        // The status changes only after the views are found, since the STEP_GET
                        // branch writes to mTaskName and mTaskNum.
                        mViewModel.setStatus(STEP_GET);
                    }
                })
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View view) {
                        // Cancel abandons the whole queue: the file is closed, and STEP_INIT
                        // resets chunk state and stops the data timers.
                        layer.dismiss();
                        closeLogFile();
                        mViewModel.setStatus(STEP_INIT);
                    }
                }, R.id.cancel);
        mAnyLayer.show();
    }

    /**
     * Loading dialog for the list; the user may dismiss it, and the first entry or a disconnect
     * also closes it.
     */
    private void showGetLogDialog() {
        mGetListLayer = AnyLayer.dialog(this)
                .contentView(R.layout.layout_log_get)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .gravity(Gravity.CENTER);
        mGetListLayer.show();
    }

    /**
     * Summarises how many selected logs finished and where they were saved. The share button sends
     * them with ACTION_SEND_MULTIPLE.
     */
    private void showCompleteDialog() {
        // sum counts finished logs and count counts all selected ones; with 3 selected and 2
        // finished, the message starts "3files selected,and 2 files exported".
        int sum = 0;
        for (DeviceLog log : mTasks) {
            if (log.isFinish()) {
                sum += 1;
            }
        }

        int count = mTasks.size();
        String start;
        if (count > 1) {
            start = count + "files selected,";
        } else {
            start = count + "file selected,";
        }

        String format;
        if (sum > 1) {
            format = String.format(Locale.getDefault(),
                    "and %d files exported", sum);
        } else {
            format = String.format(Locale.getDefault(),
                    "and %d file exported", sum);
        }
        // The %s placeholder is filled with mainPath by the format call below.
        String endEnd = start + format +
                "and saved to [%s], where you could find them and send to our technician if necessary";
        DialogManager.getInstance().showTipDialog(this,
                this.getResources().getString(R.string.log_export_success),
                String.format(Locale.getDefault(), endEnd, mainPath),
                this.getResources().getString(R.string.log_share),
                this.getResources().getString(R.string.log_cancel),
                new DialogManager.Listener() {
                    @Override
                    public void onClickListener() {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ArrayList<Uri> uris = new ArrayList<>();
                        for (DeviceLog log : mTasks) {
                            if (log.isFinish()) {
                                // Only finished logs are shared, as content URIs from the
                                // FileProvider authority made of the package name plus
                                // ".fileProvider".
                                uris.add(FileProvider.getUriForFile(
                                                DeviceLogActivity.this,
                                                getPackageName() + ".fileProvider",
                                                new File(log.getFilePath())));
                            }
                        }
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                        intent.setType("*/*");
                        startActivity(intent);
                    }
                });
    }

    /**
     * Finds the lowest missing chunk below totalLength/90 + 1 and requests it together with the
     * missing chunks that directly follow. E.g. with chunks 10 to 12 missing and 13 present:
     * offset 900, count 270. With none missing the export of this log is complete.
     */
    private void repairPackage() {
        // maxIndex is the expected chunk count, and the loop stops at the first index not yet
        // received.
        long maxIndex = totalLength / 90 + 1;
        long nextIndex = -1;
        for (int i = 0; i < maxIndex; i++) {
            if (!mHashSet.contains((long) i)) {
                nextIndex = i;
                break;
            }
        }
        // every packet has been received: a log that came without gaps ends here
        if (nextIndex < 0) {
            mViewModel.setProgress(100.0);
            mViewModel.setStatus(STEP_COMPLETE);
            return;
        }
        int maxCount = 90;
        // Widens the request by 90 bytes for each following missing index.
        for (long i = nextIndex + 1; !mHashSet.contains(i) && i <= totalLength / 90 + 1; i++) {
            maxCount += 90;
        }
        // Stamping the request time keeps the 500 ms timer from sending it again before replies
        // can arrive.
        lastRepairTime = System.currentTimeMillis();
        getLogData(nextIndex * 90, maxCount);
    }

    /**
     * Clears all per-log download state and stops both data timers; the list retry timer and the
     * event stream keep running.
     */
    private void resetStatus() {
        mHashSet.clear();
        lastRepairTime = 0;
        lastGetTime = 0;
        lastOfs = 0;
        if (mGetDispose != null)
            mGetDispose.dispose();
        if (mRepairDispose != null)
            mRepairDispose.dispose();
    }

    /**
     * Nulling the field makes the data handler drop any chunks that still arrive.
     */
    private void closeLogFile() {
        if (mRandomAccessFile == null)
            return;
        try {
            mRandomAccessFile.close();
        } catch (IOException e) {
            Log.d(TAG, "close-->" + e.getMessage());
        }
        mRandomAccessFile = null;
    }

    @Override
    protected void onDestroy() {
        // Every timer and the event stream are disposed so none calls into the destroyed activity.
        if (dispose != null)
            dispose.dispose();
        if (mGetDispose != null)
            mGetDispose.dispose();
        if (mRepairDispose != null)
            mRepairDispose.dispose();
        if (mGetListDispose != null)
            mGetListDispose.dispose();
        // The tip dialog's singleton would otherwise keep this screen's window.
        DialogManager.getInstance().dismiss();
        super.onDestroy();
    }
}
