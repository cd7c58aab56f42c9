// Stand-in for the Aliyun short-video SDK's crop screen (the Aliyun SDKs are not served): the video is
// picked from the device's videos and handed back uncropped, as the "videoPath" extra of a new start of
// the screen that opened it.
package com.aliyun.svideo.crop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class AliyunVideoCropActivity extends Activity {
    public static final String VIDEO_PARAM = "video_param";
    private static final int PICK = 1;

    public static void startCropForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
        Intent intent = new Intent(activity, AliyunVideoCropActivity.class);
        intent.putExtra(VIDEO_PARAM, param);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".mp4");
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                startActivity(new Intent().setComponent(getCallingActivity()).putExtra("videoPath", out.getAbsolutePath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
