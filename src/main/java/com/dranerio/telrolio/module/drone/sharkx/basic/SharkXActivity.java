/*
 * Hosts the SharkX screen: it stacks the control, map and setting fragments, keeps the drone link
 * up and turns a point selected through the shared view model into a mission point. A continuing
 * selection posts message 11, which plays a Lottie animation centred on the last touch. If the
 * animation passes 41.7 % before it ends, the point's LatLng goes to the mission's fallingPoint;
 * lifting the finger earlier clears the selection. Touch moves are swallowed while the animation
 * runs, so the views beneath stay still. Connection events, a 5-second reconnect poll and a
 * map-load timeout dialog run alongside, and onDestroy tears all of it down.
 */
package com.dranerio.telrolio.module.drone.sharkx.basic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ConvertUtils;
import com.telrolio.core.ui.BaseHardwareActivity;
import com.telrolio.core.ui.DataBindingConfig;
import com.lantavio.mavlink.connection.ConnectState;
import com.lantavio.mavlink.model.AttrEvent;
import com.lantavio.mavlink.model.UavAttribute;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.ActivitySharkXBasicBinding;
import com.dranerio.telrolio.module.drone.bean.SharkXSelectPoint;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkXCommonDialog;
import com.dranerio.telrolio.module.drone.sharkx.common.SharkxMapLoadTimer;
import com.dranerio.telrolio.module.drone.sharkx.setting.SharkXSettingFragment;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXSharedViewModel;
import com.dranerio.telrolio.module.drone.sharkx.viewmodel.SharkXViewModel;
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

public class SharkXActivity extends BaseHardwareActivity<ActivitySharkXBasicBinding> {
    private static final String TAG = "SharkXActivity";
    /**
     * Inflated once in initLottie and re-added to rootView for each selection; lottieAnimation is
     * the animation view inside it.
     */
    private LottieAnimationView lottieAnimation;
    private View lottieAnimationView;


    /**
     * Set once the animation passes 41.7 % of its length and reset on each ACTION_DOWN; only when
     * it is true does the animation's end pass the point to fallingPoint.
     */
    private boolean animationFinish = false;
    /**
     * While false, ACTION_MOVE events are consumed without reaching any view.
     */
    private boolean isMove = true;

    /**
     * Stored when a selection starts and read at the animation's end; clearing the selection does
     * not reset it.
     */
    private SharkXSelectPoint sharkXSelectPoint;

    public SharkXSelectPoint getSharkXSelectPoint() {
        return sharkXSelectPoint;
    }

    public void setSharkXSelectPoint(SharkXSelectPoint sharkXSelectPoint) {
        this.sharkXSelectPoint = sharkXSelectPoint;
    }

    /**
     * Created in a field initializer, so it uses the looper of the thread constructing the
     * activity, the main thread, which both messages need because they change views. Returning
     * false lets Handler.handleMessage run as well, and it does nothing here.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 11:
                    // A 300 dp square centred on the last ACTION_DOWN point: at density 3 it is
                    // 900 px, so a touch at (500, 400) gives margins 50 and -50.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(300),
                            ConvertUtils.dp2px(300));
                    params.leftMargin = mLastMotionX - ConvertUtils.dp2px(300) / 2;
                    params.topMargin = mLastMotionY - ConvertUtils.dp2px(300) / 2;
                    // Clearing first keeps a single overlay, and re-adding lottieAnimationView
                    // while it still had a parent would throw.
                    if (mBinding.rootView.getChildCount() > 0) {
                        mBinding.rootView.removeAllViews();
                    }
                    mBinding.rootView.addView(lottieAnimationView, 0, params);
                    lottieAnimation.playAnimation();
                    break;
                case 12:
                    mBinding.rootView.removeAllViews();
                    break;
            }
            return false;
        }
    });


    private ControlFragment mControlFragment;
    private MapFragment mMapFragment;
    private SharkXSettingFragment mSharkXSettingFragment;

    private SharkXSharedViewModel mSharedViewModel;
    private SharkXViewModel mStatusViewModel;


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
        mStatusViewModel = getActivityScopeViewModel(SharkXViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // mStatusViewModel is read when this is called, so it must already be set, or the binding
        // receives null.
        return new DataBindingConfig(R.layout.activity_shark_x_basic, 2, mStatusViewModel);
    }

    protected void initView() {
        initFragment();
        initLottie();
        initTimer();

        // Fragments restored by tag are already added, so the transaction is skipped and no second
        // copy is stacked.
        if (!mControlFragment.isAdded()) {
            // Control and setting share control_layout; setting starts hidden and is later shown
            // or hidden by currentPageSetting.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.control_layout, mControlFragment, "control")
                    .add(R.id.map_layout, mMapFragment, "map")
                    .add(R.id.control_layout,mSharkXSettingFragment,"setting")
                    .hide(mSharkXSettingFragment)
                    .show(mControlFragment)
                    .show(mMapFragment)
                    .commit();
        }
    }

    private void initFragment() {
        mControlFragment = (ControlFragment) getSupportFragmentManager().findFragmentByTag("control");
        mMapFragment = (MapFragment) getSupportFragmentManager().findFragmentByTag("map");
        mSharkXSettingFragment = (SharkXSettingFragment) getSupportFragmentManager().findFragmentByTag("setting");
        // If any one lookup fails, all three are replaced by new instances, and initView then adds
        // them because the new control fragment is not yet added.
        if (mControlFragment == null || mMapFragment == null || mSharkXSettingFragment == null) {
            mControlFragment = ControlFragment.newInstance();
            mMapFragment = MapFragment.newInstance();
            mSharkXSettingFragment = SharkXSettingFragment.newInstance();
        }
    }

    private void initLottie() {
        lottieAnimationView = View.inflate(this, R.layout.sharkx_lottie_view, null);
        lottieAnimation = lottieAnimationView.findViewById(R.id.lottieAnimation);

        // Runs on every frame: isMove is forced false while the animation plays, and 0.417 is the
        // fraction past which the point is committed at the end.
        lottieAnimation.addAnimatorUpdateListener(animation -> {
            float animatedFraction = animation.getAnimatedFraction();
            if (animatedFraction > 0.417) {
                animationFinish = true;
            }
            isMove = false;
        });

        lottieAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reached both on a normal end and on cancel; the point is committed only if the
                // threshold was passed, and the selection is cleared either way, which posts
                // message 12.
                if (animationFinish) {
                    if (SharkXDefine.getIns().missins != null)
                        SharkXDefine.getIns().missins.fallingPoint(getSharkXSelectPoint().getLatLng());
                }
                isMove = true;
                mSharedViewModel.changeSelectedPoint(new SharkXSelectPoint(false, null));
            }
        });
    }

    private void initObserver() {
        // The control fragment is shown in both cases; only the setting fragment's visibility
        // follows the flag.
        mSharedViewModel.currentPageSetting.observe(this, isVisible ->
        {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (isVisible) {
                transaction.show(mControlFragment).show(mSharkXSettingFragment).commit();
            } else {
                transaction.show(mControlFragment).hide(mSharkXSettingFragment).commit();
            }
        });

        mSharedViewModel.isSelectedPoint.observe(this, this::onChanged);
    }

    private void onChanged(SharkXSelectPoint sharkXSelectPoint) {
        // A continuing selection freezes moves and starts the animation; any other value allows
        // moves again and removes the overlay.
        if (sharkXSelectPoint.isContinue()) {
            isMove = false;
            setSharkXSelectPoint(sharkXSelectPoint);
            handler.sendMessage(handler.obtainMessage(11));
        } else {
            isMove = true;
            handler.sendMessage(handler.obtainMessage(12));
        }
    }

    private Disposable mFilterDisposable;

    /**
     * Connection events are buffered and delivered on the main thread because they touch the view
     * model and TTS. The empty error handler keeps RxJava from sending errors to its global
     * handler. Disposed in onDestroy.
     */
    private void initFilter() {
        mFilterDisposable = TelrolioApp.getUav().filterListener(UavAttribute.connectionState_connected,
                UavAttribute.connectionState_disconnected)
                .subscribeOn(Schedulers.io())
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AttrEvent>() {
                    public void accept(AttrEvent attrEvent) throws Exception {
                        // Both branches refresh the mission UI with the new connection flag; only
                        // a disconnect also plays the sx_disconnected voice.
                        if (attrEvent.getAttribute() == UavAttribute.connectionState_connected) {
                            SpUtil.connectDrone(2);
                            mSharedViewModel.refreshUIMission(0, true);
                        } else if (attrEvent.getAttribute() == UavAttribute.connectionState_disconnected) {
                            TTSUtils.getInstance(SharkXActivity.this).playVoice("sx_disconnected", (id, feedback) -> {
                            });
                            mSharedViewModel.refreshUIMission(0, false);
                        }
                    }
                }, throwable -> {
                });
    }

    private void initTimer() {
        SharkxMapLoadTimer timer = SharkxMapLoadTimer.getInstance();
        timer.setInterrupt(false);
        // The timeout may fire on a thread without a Looper, and the dialog needs one. A looper is
        // prepared, and Looper.loop() then blocks that thread to service it until the dialog is
        // dismissed, which quits the looper.
        timer.setTimeOut(() -> {
            // Skipped once the activity is destroyed, since a dialog needs a live window.
            if (!isDestroyed()) {
                Looper myLooper = Looper.myLooper();
                if (myLooper == null) {
                    Looper.prepare();
                    myLooper = Looper.myLooper();
                }

                SharkXCommonDialog.showMapLoadingError(this);

                if (myLooper != null) {
                    Looper dialogLooper = myLooper;
                    SharkXCommonDialog.dialogBuilder.setOnDismissListener(dialog -> dialogLooper.quit());
                    Looper.loop();
                    myLooper.quit();
                }
            }
        });
        timer.start(0, 1000, 5);
    }

    private Disposable mDisposable;

    public void interval() {
        // The first tick comes 5 s after subscribing, then every 5 s; each tick is moved to the
        // main thread before the link is checked.
        Observable.interval(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Reconnects only from DISCONNECTED; any other state is left alone.
                        if (TelrolioApp.uavManager.getUav().getConnectionState() ==
                                ConnectState.DISCONNECTED) {
                            TelrolioApp.uavManager.connect();
                        }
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
     * 上次手指触摸屏幕事件点的开始X坐标
     */
    private int mLastMotionX;
    /**
     * Y counterpart of mLastMotionX; both come from the activity's touch events and centre the
     * overlay in message 11.
     */
    private int mLastMotionY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Without a connection every event passes through unchanged, and the flags below are not
        // touched.
        if (!TelrolioApp.getUav().isConnected()) {
            return super.dispatchTouchEvent(event);
        }
        boolean flag;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();
                mLastMotionX = x;
                mLastMotionY = y;
                // Each new touch starts a fresh selection: the threshold flag is cleared and moves
                // are allowed again.
                animationFinish = false;
                isMove = true;
                return super.dispatchTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                // While isMove is false, moves are reported as handled without reaching any view.
                flag = isMove ? super.dispatchTouchEvent(event) : true;
                return flag;
            case MotionEvent.ACTION_UP:

                // Lifting the finger before the threshold was passed cancels the selection, which
                // removes the overlay through message 12.
                if (!animationFinish) {
                    mSharedViewModel.changeSelectedPoint(new SharkXSelectPoint(false, null));
                }
                return super.dispatchTouchEvent(event);
            default:
                // Other actions, including cancel and multi-touch values that carry a pointer
                // index, are still dispatched but always reported as consumed.
                super.dispatchTouchEvent(event);
                return true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SharkXDefine.getIns().destory();
        // Dropping queued 11 and 12 messages keeps them from touching views after destruction.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        // Disposing this before the disconnect below means that disconnect does not play the voice
        // prompt.
        mFilterDisposable.dispose();
        TelrolioApp.getUav().initMode();
        TelrolioApp.getUav().initGlobalPosition();
        if (SharkXDefine.getIns().missins != null) {
            SharkXDefine.getIns().missins.release();
        }
        // Stopping the poll before disconnecting keeps it from reconnecting straight away.
        mDisposable.dispose();
        TelrolioApp.uavManager.disconnect();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is kept from the superclass, so the activity's default back handling in
        // onKeyDown never starts.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
