/*
 * Shows the available firmware for each device type as tabs in a pager. On start it forces a fresh
 * download of version.json into the app's firmware directory. When the download completes, or when
 * it fails but a stored copy exists, initData reads that file and parses it with Gson into a list
 * of FirmwareInfo. A successful parse then builds one DeviceFirmwareFragment per entry, titled
 * with its device name, and links the pager to the tab layout. A file that fails to parse is
 * deleted, and the screen stays without tabs.
 */
package com.dranerio.telrolio.module.drone.update;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.telrolio.core.ui.DataBindingConfig;
import com.telrolio.core.ui.ToolbarHardwareActivity;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.ActivityDeviceFirmwareBinding;
import com.dranerio.telrolio.module.drone.bean.FirmwareInfo;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DeviceFirmwareActivity extends ToolbarHardwareActivity<ActivityDeviceFirmwareBinding> {

    private static final String TAG = "DeviceFirmwareActivity";

    private DeviceFirmwareViewModel mViewModel;

    private List<FirmwareInfo> mFirmwareInfo;

    /**
     * This is the same path initFirmware downloads to, so initData reads the file the download
     * just wrote.
     */
    private String versionPath = PathUtils.getExternalAppFilesPath() + File.separator + "firmware" + File.separator + "version.json";

    private List<Fragment> mFragments;
    private List<String> titles;

    @Override
    protected void init() {
        // version.json is downloaded on every visit so newer lists are shown. The local copy is
        // read from disk when the download fails.
        initFirmware();
    }

    private void initView(){
        initFragment();
        initTabLayout();
    }

    private void initData() {
        // A missing or empty file gives an empty result here and leaves the screen without tabs.
        String result = FileIOUtils.readFile2String(versionPath);
        if (!TextUtils.isEmpty(result)) {
            // The anonymous TypeToken subclass captures the generic type List<FirmwareInfo>, so
            // Gson builds FirmwareInfo objects instead of generic maps.
            Type listType = new TypeToken<List<FirmwareInfo>>() {
            }.getType();
            try {
                mFirmwareInfo= new Gson().fromJson(result, listType);
            } catch (JsonParseException e) {
                Log.d(TAG, "parse error-->" + e.getMessage());
                // Deleting the bad file stops the download-failure path from parsing it again; the
                // next successful download writes a new one.
                new File(versionPath).delete();
                mFirmwareInfo = null;
            }
            // Gson can also return null without throwing, for instance for the JSON text null, so
            // this check covers both cases.
            if (mFirmwareInfo != null)
                initView();
        }
    }

    private void initFirmware() {
        String firmwarePath = PathUtils.getExternalAppFilesPath() + File.separator + "firmware" + File.separator + "version.json";
        // setForceReDownload(true) fetches the file again even when a copy already exists,
        // replacing the stored version each time.
        FileDownloader.getImpl().create("https://firmware-host.example/gujian/version/version.json").setPath(firmwarePath).setForceReDownload(true).setListener(new FileDownloadLargeFileListener() {
            @Override
            protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                Log.d(TAG, "pending-->" + soFarBytes + "totalBytes-->" + totalBytes);
            }

            @Override
            protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                Log.d(TAG, "progress-->" + soFarBytes + "totalBytes-->" + totalBytes);
            }

            @Override
            protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                Log.d(TAG, "paused-->" + soFarBytes + "totalBytes-->" + totalBytes);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                initData();
            }

            @Override

            protected void error(BaseDownloadTask task, Throwable e) {
                // Failures are logged and the stored copy, if any, is shown instead. The next
                // launch tries the download again.
                Log.d(TAG, "error-->" + e.getMessage());
                if (FileUtils.isFileExists(versionPath))
                    initData();
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                Log.d(TAG, "warn-->");
            }
        }).start();
    }

    private void initFragment() {
        mFragments = new ArrayList<>();
        titles = new ArrayList<>();
        // Tabs follow the order of the JSON list. Each fragment receives the entry's type and the
        // whole entry, and both lists are filled together so index i holds entry i's fragment and
        // title.
        for (FirmwareInfo firmwareInfo : mFirmwareInfo) {
            mFragments.add(DeviceFirmwareFragment.newInstance(firmwareInfo.getType(), firmwareInfo));
            titles.add(firmwareInfo.getDeviceName());
        }
    }

    private void initTabLayout() {
        // The adapter reads the two lists built by initFragment, so initFragment must run first,
        // as initView ensures.
        mBinding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Creates one tab per adapter page, using getPageTitle for the labels.
        mBinding.tablayout.setupWithViewPager(mBinding.viewpager);
    }

    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(DeviceFirmwareViewModel.class);
    }

    @Override
    protected void initToolbar() {
        CommonTitle title = new CommonTitle(this, R.drawable.ic_back, "Firmware Update", null, true);
        // Unlike the update screen, the back arrow here closes without asking.
        title.setLeftClick(v -> finish());
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_device_firmware, 2, mViewModel);
    }

}
