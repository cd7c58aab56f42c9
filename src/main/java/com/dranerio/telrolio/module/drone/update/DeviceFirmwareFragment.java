/*
 * Shows the firmware versions offered for one device, downloads a chosen version into the app's
 * firmware folder and then opens the matching update screen. The device type and FirmwareInfo come
 * from the arguments built by newInstance. init builds the list adapter and then marks each entry
 * downloaded (2) or not (0) by checking for its file on disk. Tapping the row button on a status 0
 * entry queues a FileDownloader task tagged with the row position and sets status 1. The shared
 * listener uses that tag to update the row's progress, then sets status 2 on success or 0 on
 * error. Tapping a status 2 entry starts an update activity with the device's ip, port, name and
 * the file name.
 */
package com.dranerio.telrolio.module.drone.update;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.FragmentDeviceFirmwareBinding;
import com.dranerio.telrolio.module.drone.bean.Firmware;
import com.dranerio.telrolio.module.drone.bean.FirmwareInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class DeviceFirmwareFragment extends BaseHardwareFragment<FragmentDeviceFirmwareBinding> implements OnItemChildClickListener {
    private static final String TAG = "DeviceFirmwareFragment";
    private DeviceFirmwareViewModel mViewModel;
    private DeviceFirmwareAdapter mAdapter;
    private int type;
    private FirmwareInfo mFirmware;
    /**
     * Folder under the app's external files directory where downloads are saved and where initData
     * looks for existing files; it ends with a separator so a file name can be appended directly.
     */
    public String firmwarePath = PathUtils.getExternalAppFilesPath() + File.separator + "firmware" + File.separator;

    public static DeviceFirmwareFragment newInstance(int type, FirmwareInfo arguments) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putParcelable("firmware", arguments);
        DeviceFirmwareFragment fragment = new DeviceFirmwareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewModel() {
        mViewModel = getFragmentScopeViewModel(DeviceFirmwareViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_device_firmware, 2, mViewModel);
    }

    @Override
    protected void init() {
        initArguments();
        // The adapter must exist before initData runs, because initData hands the firmware list to
        // it.
        initView();
        initData();
    }

    private void initArguments() {
        // Defaults to 1 when no type was supplied; the adapter fills device details only for 2 and
        // 12.
        type = getArguments().getInt("type", 1);
        mFirmware=getArguments().getParcelable("firmware");
    }


    private void initData() {
        if (mFirmware != null) {
            List<Firmware> firmwares = mFirmware.getFirmware();
            if (firmwares != null && firmwares.size() > 0) {
                for (Firmware firmware : firmwares) {
                    // A name that is empty or resolves outside the firmware folder gets no path,
                    // so the entry counts as not downloaded.
                    String localPath = resolveFirmwarePath(firmware.getName());
                    if (localPath != null && FileUtils.isFileExists(localPath)) {
                        firmware.setStatus(2);
                    } else {
                        firmware.setStatus(0);
                    }
                }
            }
            mAdapter.setNewInstance(firmwares);
        }
    }

    private void initView() {
        initRecycler();
    }

    private void initRecycler() {
        mAdapter = new DeviceFirmwareAdapter(R.layout.item_device_firmware,type);
        mBinding.recycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        // Only the item_update button reports clicks to onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.item_update);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Firmware item = (Firmware) adapter.getItem(position);
        switch (item.getStatus()) {
            case 2:
                Intent intent = new Intent();
                intent.putExtra("ip", mFirmware.getIp());
                intent.putExtra("port", mFirmware.getPort());
                intent.putExtra("deviceName", mFirmware.getDeviceName());
                intent.putExtra("fileName", item.getName());
                // Device names containing SharkX open the SharkX update screen; every other name
                // opens the CatchX one.
                if (mFirmware.getDeviceName().contains("SharkX")){
                    intent.setClass(getActivity(), SharkxUpdateActivity.class);
                }else {
                    intent.setClass(getActivity(), CatchxUpdateActivity.class);
                }
                startActivity(intent);
                break;
            case 0:
                String targetPath = resolveFirmwarePath(item.getName());
                if (targetPath == null) {
                    Log.d(TAG, "invalid firmware name-->" + item.getName());
                    break;
                }
                // The row position is stored as the task tag, and the listener casts it back to
                // find the row; enqueue only registers the task with the listener.
                FileDownloader.getImpl().create(item.getUrl()).setPath(targetPath).setListener(queueTarget).setTag(position).asInQueueTask().enqueue();
                // Starts the tasks bound to this listener; false runs them in parallel rather than
                // one after another.
                FileDownloader.getImpl().start(queueTarget, false);
                // Status 1 makes the adapter hide the button and show the progress bar.
                item.setStatus(1);
                mAdapter.setData(position, item);
                break;
            case 1:
                break;
        }

    }

    /**
     * Returns firmwarePath plus the name only when the canonical target lies strictly inside the
     * canonical firmware folder, else null, including when canonicalizing throws. For example
     * "fw.bin" gives the folder path plus "fw.bin". "../fw.bin" resolves to the parent folder and
     * "." resolves to the folder itself, so both fail the prefix check.
     */
    private String resolveFirmwarePath(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        try {
            File base = new File(firmwarePath).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            if (target.getPath().startsWith(base.getPath() + File.separator)) {
                return firmwarePath + name;
            }
        } catch (IOException e) {
            Log.d(TAG, "resolve path error-->" + e.getMessage());
        }
        return null;
    }

    @Override
    public void onDestroy() {
        // Pauses the tasks started with this listener so their callbacks stop updating the adapter
        // once the fragment is destroyed.
        FileDownloader.getImpl().pause(queueTarget);
        super.onDestroy();
    }

    /**
     * One listener serves every download; each callback finds its row through the position tag set
     * when the task was created.
     */
    final FileDownloadListener queueTarget = new FileDownloadListener() {

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.d(TAG, "pending-->" + soFarBytes + "totalBytes-->" + totalBytes);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.d(TAG, "progress-->" + soFarBytes + "totalBytes-->" + totalBytes);
            int position = (int) task.getTag();
            // This is null when the row's view is not available, and the progress update is then
            // skipped.
            CircleProgressBar progressBar = (CircleProgressBar) mAdapter.getViewByPosition(position, R.id.item_progress);
            if (progressBar != null) {
                // Percentage of bytes received: 512 of 2048 bytes gives 0.25 * 100 = 25.
                progressBar.setProgress((int) (soFarBytes / (float) totalBytes * 100));
            }
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {

        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            Log.d(TAG, "completed-->");
            int position = (int) task.getTag();
            Firmware item = mAdapter.getItem(position);
            // Status 2 and a row refresh switch the row to the Update button, so the next tap
            // launches the update screen.
            item.setStatus(2);
            mAdapter.setData(position, item);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.d(TAG, "paused-->" + soFarBytes + "totalBytes-->" + totalBytes);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Log.d(TAG, "error-->" + e.getMessage());
            Firmware item = mAdapter.getItem((int) task.getTag());
            // Back to status 0 so the row shows Download again and a tap retries the download.
            item.setStatus(0);
            mAdapter.setData((int) task.getTag(), item);
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            Log.d(TAG, "warn-->");
        }
    };
}
