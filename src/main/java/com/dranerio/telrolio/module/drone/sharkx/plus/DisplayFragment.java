/*
 * Shows the drone's live video from InsightVideoManager on a GLSurfaceView and, driven by the
 * shared view model, takes screenshots and records video. When isConnect becomes true, a
 * background handler thread opens the TCP link and registers the render surface that the GL
 * callback stored in mSurfaceInfo. Each texture the renderer draws is passed to CapturingManager,
 * which encodes it while a recording runs. The cameraStatus values start and stop recording or
 * trigger a PixelCopy screenshot. Teardown happens in onDestroyView and onDestroy.
 */
package com.dranerio.telrolio.module.drone.sharkx.plus;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.MediaRecorder;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.telrolio.core.ui.BaseHardwareFragment;
import com.telrolio.core.ui.DataBindingConfig;
import com.telrolio.insight.InsightVideoManager;
import com.zcc.mediarecorder.CapturingManager;
import com.zcc.mediarecorder.encoder.TextureMovieEncoder2;
import com.zcc.mediarecorder.frameproducer.gles.Texture2dProgram;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.SharkxFragmentDisplayBinding;
import com.dranerio.telrolio.module.drone.sharkx.event.SaveVideo;
import com.dranerio.telrolio.module.drone.sharkx.global.SharkXConst;
import com.dranerio.telrolio.module.drone.sharkx.manager.FullFrameRectGLRender;
import com.dranerio.telrolio.module.drone.sharkx.manager.GLSurfaceRender;
import com.dranerio.telrolio.module.drone.sharkx.manager.SurfaceInfo;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.DisplayViewModel;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXSharedViewModel;
import com.dranerio.telrolio.module.drone.utils.FileSaveUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DisplayFragment extends BaseHardwareFragment<SharkxFragmentDisplayBinding> implements MediaRecorder.OnErrorListener{
    private DisplayViewModel mDisplayViewModel;
    private SharkXSharedViewModel mSharedViewModel;
    private InsightVideoManager mInsightMgr;
    private SurfaceInfo mSurfaceInfo;
    private GLSurfaceRender mGLSurfaceRender;
    /**
     * Set to true on the handler thread after the first START_LINK; it decides whether a recreated
     * surface is re-registered and whether onDestroyView tears the link down.
     */
    private boolean linkStatus = false;
    private static final String TAG = "DisplayFragment";
    /**
     * Message codes for mHandler; handleMessage acts on START_LINK and SAVE_IMAGE.
     */
    private static final int START_LINK = 1;
    private static final int SAVE_IMAGE = 2;
    private static final int SAVE_VIDEO = 3;

    private CapturingManager mCapturingManager;
    private String mVideoFile;

    private HandlerThread mHandlerThread;
    private Handler mHandler;

    public static DisplayFragment newInstance() {
        return new DisplayFragment();
    }

    @Override
    protected void initViewModel() {
        mSharedViewModel = getActivityScopeViewModel(SharkXSharedViewModel.class);
        mDisplayViewModel = getFragmentScopeViewModel(DisplayViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.sharkx_fragment_display, 2, mDisplayViewModel);
    }

    @Override
    protected void init() {
        // initManager must run before initView, because initSurface hands mGLSurfaceRender to
        // setRenderer; the observers post to mHandler, which initHandler creates.
        initManager();
        initView();
        initObserver();
        initHandler();
    }

    /**
     * A dedicated looper thread keeps the TCP link setup and the gallery save off the main thread,
     * and runs queued messages one at a time.
     */
    private void initHandler(){
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case START_LINK:
                        Log.d(TAG,"START_LINK");
                        // A failure to start the link is only printed; the surface is still
                        // registered and linkStatus still becomes true.
                        try {
                            mInsightMgr.startTcpLink();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        registerSurface();
                        linkStatus = true;
                        break;
                    case SAVE_IMAGE:
                        // msg.obj carries the JPEG path written by screenshot.
                        String  imageName = (String) msg.obj;
                        FileSaveUtils.INSTANCE.saveImage(mContext,new File(imageName));

                }
            }
        };
    }

    private void initObserver() {
        mSharedViewModel.cameraStatus.observe(this, status -> {
            // Values other than 4, 2 and 5 are ignored by this observer.
            switch (status) {
                case 4:
                    startRecord();
                    break;
                case 2:
                    mSharedViewModel.setCameraStatus(1);
                    screenshot(mBinding.surface);
                    break;
                case 5:
                    stopRecord();
                    break;
            }
        });
        mSharedViewModel.isConnect.observe(this, connect -> {
            if (connect) {
                mBinding.displayDisconnect.setVisibility(View.GONE);
                // Starting the link blocks, so it is queued on the handler thread rather than run
                // here.
                mHandler.sendEmptyMessage(START_LINK);
            } else {
                mBinding.displayDisconnect.setVisibility(View.VISIBLE);
                if (mCapturingManager.isStarted()) {
                    // Setting 5 routes through the cameraStatus observer to stopRecord, so a
                    // dropped link still closes the file and reports it.
                    mSharedViewModel.setCameraStatus(5);
                }
            }
        });
        mSharedViewModel.finish.observe(this, finish -> {
            if (finish) {
                // Recording is stopped before the activity finishes, so the SaveVideo event and
                // the newest-file update are still sent.
                if (mCapturingManager.isStarted()) {
                    stopRecord();
                }
                getActivity().finish();
            }
        });
    }

    private void initManager() {
        mInsightMgr = new InsightVideoManager(mContext);
        mCapturingManager = new CapturingManager();
        mGLSurfaceRender = new GLSurfaceRender(mBinding.surface, new FullFrameRectGLRender()); //自定义Render渲染
        mGLSurfaceRender.setOnTextureRendListener(new GLSurfaceRender.OnTextureRendListener() {
            @Override
            public void onFrame(int texture) {
                //视频录制
                mCapturingManager.captureFrame(texture);
            }
        });
        mGLSurfaceRender.setOnSurfaceListener(new GLSurfaceRender.OnSurfaceListener() {
            @Override
            public void onSurfaceCreate(Surface surface) {
                // The stored size is the screen size, not the view size; registerSurface, the
                // screenshot bitmap and the recording all use it.
                mSurfaceInfo.sf = surface;
                mSurfaceInfo.w = ScreenUtils.getScreenWidth();
                mSurfaceInfo.h = ScreenUtils.getScreenHeight();
                // After a pause the GL context, and with it this surface, is made again; a running
                // link is handed the new one.
                if (linkStatus) {
                    // Posting to mHandler keeps registration on the same thread as START_LINK, so
                    // it runs after any pending link start.
                    mHandler.post(() -> registerSurface());
                }
            }

            @Override
            public void onSurfaceChanged(int width, int height) {
            }
        });
    }

    private void initView() {
        initVideo();
        initSurface();
    }

    private void initVideo() {

    }

    /**
     * GLSurfaceView needs the EGL config chooser (8-bit RGBA, 16-bit depth, no stencil) and the
     * GLES 2 client version set before setRenderer, and the render mode set after it. With
     * RENDERMODE_WHEN_DIRTY a frame is drawn only when a render is requested.
     */
    private void initSurface() {
        mSurfaceInfo = new SurfaceInfo();
        mBinding.surface.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        mBinding.surface.setRotationY(0);
        mBinding.surface.getHolder().setFormat(PixelFormat.RGBA_8888);
        mBinding.surface.setEGLContextClientVersion(2);
        mBinding.surface.setRenderer(mGLSurfaceRender);
        mBinding.surface.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Runs on the handler thread; any failure is logged with its message.
     */
    private void registerSurface(){
        Log.d(TAG,"registerSurface");
        try {
            mInsightMgr.registerSurface(mSurfaceInfo.w, mSurfaceInfo.h, mSurfaceInfo.sf);
        } catch (Exception e) {
            Log.d(TAG,"registerSurface" + e.getMessage());
        }
    }

    /**
     * PixelCopy exists only from API 24, so on older devices this does nothing. The callback is
     * delivered through a Handler created on the calling thread, which is the main thread when the
     * observer calls it, so the JPEG is encoded there. Only the gallery save is handed to the
     * background thread. The file is named GALLERY_PATH plus the current milliseconds plus
     * ".jpeg".
     */
    public void  screenshot(SurfaceView surfaceView) {
        Bitmap bitmap = Bitmap.createBitmap(mSurfaceInfo.w, mSurfaceInfo.h, Bitmap.Config.ARGB_8888);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PixelCopy.request(surfaceView, bitmap, copyResult -> {
                if (copyResult == PixelCopy.SUCCESS) {
                    String screenshot = SharkXConst.GALLERY_PATH + System.currentTimeMillis() + ".jpeg";
                    ImageUtils.save(bitmap, screenshot, Bitmap.CompressFormat.JPEG);
                    mSharedViewModel.setNewestImage(screenshot);

                    Message message = Message.obtain();
                    message.what = SAVE_IMAGE;
                    message.obj = screenshot;
                    mHandler.sendMessage(message);

                    Log.i("snapshot", "SUCCESS ");
                }else {
                    Log.i("snapshot", "FAILED");
                }
            }, new Handler());
        }
    }

    /**
     * The file is named GALLERY_PATH + "videocam_" + milliseconds + ".mp4". Setup runs on the GL
     * thread, the same thread whose onFrame textures are fed to captureFrame.
     */
    private void startRecord(){
        mVideoFile = SharkXConst.GALLERY_PATH + "videocam_"+ System.currentTimeMillis()+".mp4";
        mGLSurfaceRender.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                mCapturingManager.initCapturing(mSurfaceInfo.w,mSurfaceInfo.h,
                        mVideoFile, Texture2dProgram.ProgramType.TEXTURE_EXT, TextureMovieEncoder2.EncoderType.MEDIA_RECORDER,
                        null
                );
                mCapturingManager.startCapturing();
            }
        });
    }

    /**
     * Uses the path from the last startRecord. A sticky post lets a subscriber that registers
     * later still receive the SaveVideo event, and the video path is also reported as the newest
     * gallery item.
     */
    private void stopRecord(){
        mCapturingManager.stopCapturing();

        EventBus.getDefault().postSticky(new SaveVideo(mVideoFile));

        mSharedViewModel.setNewestImage(mVideoFile);
    }

    @Override
    public void onResume() {
        super.onResume();
        // GLSurfaceView must follow the fragment lifecycle: onPause releases the EGL context, and
        // onResume recreates it, which fires onSurfaceCreate again.
        mBinding.surface.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.surface.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mCapturingManager != null){
            mCapturingManager.release();
        }
        try {
            // The link is torn down only if START_LINK ran: the surface is unregistered, the
            // manager is stopped and then unbound. Any exception is printed.
            if(linkStatus){
                mInsightMgr.unRegisterSurface();
                mInsightMgr.stop();
                mInsightMgr.unBindService(mContext);
                mInsightMgr = null;
                mSurfaceInfo = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(MediaRecorder mediaRecorder, int i, int i1) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // quit discards messages still queued, so a pending START_LINK or image save after this
        // point is dropped.
        mHandlerThread.quit();
    }
}
