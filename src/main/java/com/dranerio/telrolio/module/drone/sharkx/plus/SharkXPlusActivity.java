/*
 * Runs the drone control screen, which holds control, map, display and settings fragments in one
 * layout. Observers on the shared view model show or hide the settings fragment, swap the map and
 * display between full size and a thumbnail, and show or remove a Lottie animation at the last
 * touch point when a point is selected. While the drone is connected, touch dispatch is filtered
 * so drags stop once the animation starts. If the animation passes a progress threshold, the
 * stored point's LatLng goes to the mission's fallingPoint. A connection-state subscription and a
 * 5 s reconnect poll run until onDestroy, which releases the mission, disposes both and
 * disconnects.
 */
package com.dranerio.telrolio.module.drone.sharkx.plus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ConvertUtils;
import com.telrolio.core.ui.BaseHardwareActivity;
import com.telrolio.core.ui.DataBindingConfig;
import com.lantavio.mavlink.connection.ConnectState;
import com.lantavio.mavlink.model.AttrEvent;
import com.lantavio.mavlink.model.UavAttribute;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.ActivitySharkxPlusBinding;
import com.dranerio.telrolio.module.drone.bean.SharkXSelectPoint;
import com.dranerio.telrolio.module.drone.sharkx.basic.SharkXDefine;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXCommonDialog;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkxMapLoadTimer;
import com.dranerio.telrolio.module.drone.sharkx.setting.SharkXSettingFragment;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXPlusViewModel;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXSharedViewModel;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SharkXPlusActivity extends BaseHardwareActivity<ActivitySharkxPlusBinding> {
    private static final String TAG = "SharkXPlusActivity";

    private ControlFragment mControlFragment;
    private MapFragment mMapFragment;
    private DisplayFragment mDisplayFragment;
    private SharkXSettingFragment mSharkXSettingFragment;

    private SharkXPlusViewModel mStatusViewModel;
    private SharkXSharedViewModel mSharedViewModel;

    private View lottieAnimationView;
    private LottieAnimationView lottieAnimation;
    /**
     * Set once the animation passes 0.417 of its progress and reset on every ACTION_DOWN. It
     * decides both whether onAnimationEnd sends the point to the mission and whether ACTION_UP
     * cancels the selection.
     */
    private boolean animationFinish = false;
    /**
     * Gates forwarding of ACTION_MOVE. It is cleared when a point is selected and on every
     * animation frame, and set again on ACTION_DOWN, on animation end or on a non-continue
     * selection.
     */
    private boolean isMove = true;

    private Disposable mDisposable;
    private Disposable mFilterDisposable;

    /**
     * Coordinates of the last ACTION_DOWN, used to centre the animation view on the finger.
     */
    private int mLastMotionX, mLastMotionY;

    /**
     * Only one instance of each exists, and the display observer hands them back and forth between
     * the map and display containers. Big fills the parent. Small is a 160x90 dp thumbnail.
     */
    private ConstraintLayout.LayoutParams mBigLayoutParams;
    private ConstraintLayout.LayoutParams mSmallLayoutParams;

    private SharkXSelectPoint sharkXSelectPoint;

    public SharkXSelectPoint getSharkXSelectPoint() {
        return sharkXSelectPoint;
    }

    public void setSharkXSelectPoint(SharkXSelectPoint sharkXSelectPoint) {
        this.sharkXSelectPoint = sharkXSelectPoint;
    }

    /**
     * Built on the thread that creates the activity, so the view changes for messages 11 and 12
     * run there.
     */
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 11:
                    // Centres a 300 dp square on the touch. At density 2 that is 600 px, so a
                    // touch at (500, 400) gives leftMargin 200 and topMargin 100.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(300), ConvertUtils.dp2px(300));
                    params.leftMargin = mLastMotionX - ConvertUtils.dp2px(300) / 2;
                    params.topMargin = mLastMotionY - ConvertUtils.dp2px(300) / 2;
                    // The single inflated animation view may still be attached, so it is cleared
                    // first; adding a view that already has a parent throws.
                    if (mBinding.rootView.getChildCount() > 0) {
                        mBinding.rootView.removeAllViews();
                    }
                    mBinding.rootView.addView(lottieAnimationView, 0, params);
                    lottieAnimation.playAnimation();
                    break;

                case 12:
                    mBinding.rootView.removeAllViews();
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    public class ClickProxy {
        /**
         * display must already hold a value, because it is unboxed here before being negated.
         */
        public void changeViewMode() {
            mSharedViewModel.setDisplay(!mSharedViewModel.display.getValue());
        }
    }

    @Override
    protected void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initView();
        initObserver();
        initFilter();
        interval();
    }

    @Override
    protected void initViewModel() {
        mSharedViewModel = getActivityScopeViewModel(SharkXSharedViewModel.class);
        mStatusViewModel = getActivityScopeViewModel(SharkXPlusViewModel.class);
    }


    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_sharkx_plus, 2, mStatusViewModel)
                .addBindingParam(1, new ClickProxy());
    }

    protected void initView() {
        initFragment();
        initLottie();
        initTimer();
        initParams();
        // All four fragments are attached in one transaction. Settings stays hidden until
        // currentPageSetting emits true.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.control_layout, mControlFragment, "control")
                .add(R.id.map_layout, mMapFragment, "map")
                .add(R.id.display_layout, mDisplayFragment, "display")
                .add(R.id.setting_layout, mSharkXSettingFragment, "setting")
                .hide(mSharkXSettingFragment)
                .show(mDisplayFragment)
                .show(mControlFragment)
                .show(mMapFragment)
                .commit();
    }

    private void initParams() {
        mBigLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);

        mSmallLayoutParams = new ConstraintLayout.LayoutParams(ConvertUtils.dp2px(160), ConvertUtils.dp2px(90));
        mSmallLayoutParams.leftMargin = ConvertUtils.dp2px(86);
        mSmallLayoutParams.bottomMargin = ConvertUtils.dp2px(8);
        // Anchors the thumbnail to the bottom-start of group_layout, 86 dp in from the start and 8
        // dp up from the bottom.
        mSmallLayoutParams.startToStart = R.id.group_layout;
        mSmallLayoutParams.bottomToBottom = R.id.group_layout;
    }

    private void initFragment() {
        mControlFragment = ControlFragment.newInstance();
        mMapFragment = MapFragment.newInstance();
        mSharkXSettingFragment = SharkXSettingFragment.newInstance();
        mDisplayFragment = DisplayFragment.newInstance();
    }

    private void initLottie() {
        // Inflated once with no parent and reused for every selection.
        lottieAnimationView = View.inflate(this, R.layout.sharkx_lottie_view, null);
        lottieAnimation = lottieAnimationView.findViewById(R.id.lottieAnimation);
        // Any frame stops moves from being forwarded. Crossing 0.417 of the progress marks the
        // selection as committed.
        lottieAnimation.addAnimatorUpdateListener(animation -> {
            if (animation.getAnimatedFraction() > 0.417) {
                animationFinish = true;
            }
            isMove = false;
        });

        lottieAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (animationFinish) {
                    if (SharkXDefine.getIns().missins != null) {
                        SharkXDefine.getIns().missins.fallingPoint(getSharkXSelectPoint().getLatLng());
                    }
                }
                isMove=true;
                mSharedViewModel.changeSelectedPoint(new SharkXSelectPoint(false,null));
            }
        });
    }

    private void initObserver() {
        // The control fragment is shown in both branches; only the settings fragment toggles.
        mSharedViewModel.currentPageSetting.observe(this, showSetting -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (showSetting) {
                transaction.show(mControlFragment).show(mSharkXSettingFragment).commit();
            } else {
                transaction.show(mControlFragment).hide(mSharkXSettingFragment).commit();
            }
        });
        mSharedViewModel.isSelectedPoint.observe(this, selectPoint -> {
            // A continuing selection stores the point and shows the animation. Any other value
            // removes it. Both changes go through the handler messages.
            if (selectPoint.isContinue()) {
                isMove = false;
                setSharkXSelectPoint(selectPoint);
                handler.sendMessage(handler.obtainMessage(11));
            } else {
                isMove = true;
                handler.sendMessage(handler.obtainMessage(12));
            }
        });
        mSharedViewModel.display.observe(this, display -> {
            Log.d(TAG, "display-->" + display);
            // The full-size view is set first and the thumbnail is then brought to the front, so
            // it draws above the full-size one. true puts the display full-size with the map as
            // the thumbnail, and false does the reverse.
            if (display) {
                mBinding.displayLayout.setLayoutParams(mBigLayoutParams);
                mBinding.mapLayout.setLayoutParams(mSmallLayoutParams);
                mBinding.mapLayout.bringToFront();
            } else {
                mBinding.mapLayout.setLayoutParams(mBigLayoutParams);
                mBinding.displayLayout.setLayoutParams(mSmallLayoutParams);
                mBinding.displayLayout.bringToFront();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void initFilter() {
        // Receives only connect and disconnect attribute events, buffered under backpressure and
        // delivered on the main thread. Errors are swallowed, so after an error no further
        // connection changes reach the UI.
        mFilterDisposable = TelrolioApp.getUav()
                .filterListener(UavAttribute.connectionState_connected,UavAttribute.connectionState_disconnected)
                .subscribeOn(Schedulers.io())                    // 指定上游发送事件的线程
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())      //指定响应方法的线程
                .subscribe(new Consumer<AttrEvent>() {
                    @Override
                    public void accept(AttrEvent attrEvent) throws Exception {
                        if (attrEvent.getAttribute() == UavAttribute.connectionState_connected) {
                            // A connect saves the connection via SpUtil and refreshes the mission
                            // UI as connected. A disconnect plays a voice prompt and refreshes it
                            // as disconnected.
                            SpUtil.connectDrone(2);
                            mSharedViewModel.refreshUIMission(0,true);
                        } else if (attrEvent.getAttribute() == UavAttribute.connectionState_disconnected) {
                            TTSUtils.getInstance(SharkXPlusActivity.this).playVoice("sx_disconnected", (s1, s2) -> {
                            });
                            mSharedViewModel.refreshUIMission(0,false);
                        }
                    }
                }, e -> {
                });
    }

    private void initTimer() {
        SharkxMapLoadTimer instance = SharkxMapLoadTimer.getInstance();
        instance.setInterrupt(false);
        // The timeout may run on a thread with no Looper. One is prepared there so the error
        // dialog can be created on that thread; dismissing the dialog quits it, so the thread ends.
        instance.setTimeOut(() -> {
            // Once the activity is destroyed, a timeout does nothing.
            if (!isDestroyed()) {
                Looper looper = null;
                looper = Looper.myLooper();
                if (looper == null) {
                    Looper.prepare();
                    looper = Looper.myLooper();
                }
                SharkXCommonDialog.showMapLoadingError(SharkXPlusActivity.this);
                if (looper != null) {
                    Looper dialogLooper = looper;
                    SharkXCommonDialog.dialogBuilder.setOnDismissListener(dialog -> dialogLooper.quit());
                    // Blocks this thread until the dialog's dismiss listener quits the looper.
                    Looper.loop();
                    looper.quit();
                }
            }
        });
        instance.start(0, 1000, 5);
    }

    public void interval() {
        // First tick comes after 5 s and then every 5 s on the main thread. Each tick reconnects
        // if the UAV reports DISCONNECTED. The subscription is kept so onDestroy can stop the
        // polling.
        Observable.interval(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (TelrolioApp.uavManager.getUav().getConnectionState() == ConnectState.DISCONNECTED)
                            TelrolioApp.uavManager.connect();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 拦截触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no connection, touches pass through unchanged, so the selection gating below
        // applies only while connected.
        if (!TelrolioApp.getUav().isConnected()) {
            return super.dispatchTouchEvent(ev);
        }
        boolean result = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                mLastMotionX = x;
                mLastMotionY = y;
                // Each new press starts a fresh selection: nothing is committed and moves are
                // forwarded.
                animationFinish = false;
                isMove = true;
                result = super.dispatchTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // While isMove is false, moves are consumed without reaching the child views, so
                // drags do not reach the fragments while the animation plays.
                if (isMove) {
                    result = super.dispatchTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger before the threshold cancels the selection, which removes the
                // animation view through the observer.
                if (!animationFinish) {
                    mSharedViewModel.changeSelectedPoint(new SharkXSelectPoint(false,null));
                }
                result = super.dispatchTouchEvent(ev);
                break;
            default:
                // Other actions are still dispatched, but their result is ignored and true is
                // returned.
                super.dispatchTouchEvent(ev);
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mission resources are released first. Both subscriptions are then disposed, so no
        // reconnect poll or connection event runs after teardown.
        SharkXDefine.getIns().destory();
        if (SharkXDefine.getIns().missins != null) {
            SharkXDefine.getIns().missins.release();
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mFilterDisposable != null) {
            mFilterDisposable.dispose();
        }
        // UAV mode and global position are reset before disconnecting. A failure to disconnect is
        // ignored, so teardown still clears the keep-screen-on flag.
        TelrolioApp.getUav().initMode();
        TelrolioApp.getUav().initGlobalPosition();
        try {
            TelrolioApp.uavManager.disconnect();
        } catch (Exception e) {

        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is reported as unhandled and never reaches the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
