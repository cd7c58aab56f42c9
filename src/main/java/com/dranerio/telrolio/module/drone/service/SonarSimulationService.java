/*
 * Prepares files in the app's external files directory: copies two bundled assets there, then
 * creates the folders bohai, with gps, map and sonar inside it, and firmware.
 */
package com.dranerio.telrolio.module.drone.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ResourceUtils;

import java.io.File;

public class SonarSimulationService extends IntentService {
    public SonarSimulationService() {
        // The string names the worker thread; each intent is handled on that thread, and the
        // service stops itself once its queue is empty.
        super("Sonar");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(getClass().getSimpleName(), "AppFilesPath--->" + PathUtils.getExternalAppFilesPath());
        ResourceUtils.copyFileFromAssets("bohai_simulation", PathUtils.getExternalAppFilesPath() + File.separator + "bohai_simulation");
        ResourceUtils.copyFileFromAssets("bohai_simulation_gps", PathUtils.getExternalAppFilesPath() + File.separator + "bohai_simulation_gps");

        // 创建bohai文件夹
        String bohaiPath = PathUtils.getExternalAppFilesPath() + File.separator + "bohai";
        // 创建firmware文件夹
        String firmwarePath = PathUtils.getExternalAppFilesPath() + File.separator + "firmware";

        // createOrExistsDir succeeds when a folder is already there, so running the service again
        // keeps existing folders and their files.
        FileUtils.createOrExistsDir(bohaiPath);
        FileUtils.createOrExistsDir(firmwarePath);

        FileUtils.createOrExistsDir(bohaiPath + File.separator + File.separator + "gps");
        FileUtils.createOrExistsDir(bohaiPath + File.separator + File.separator + "map");
        FileUtils.createOrExistsDir(bohaiPath + File.separator + File.separator + "sonar");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(getClass().getSimpleName(), "onDestroy()");
    }

}
