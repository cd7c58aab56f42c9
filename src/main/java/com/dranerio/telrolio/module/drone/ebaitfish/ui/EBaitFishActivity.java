/*
 * Controls a remote device through a Netty TCP client that connects to a fixed address and port.
 * It sends a hex command string whenever the shock or light radio selection changes. Shock, light,
 * battery and connection state come from LiveData in the view model and are shown on screen.
 * Connection changes arrive as EventBus events, update the view model, and a lost connection makes
 * the client start again. A mask that swallows touches is laid over the controls after the first
 * layout, and the connection observer shows or hides it. The Wi-Fi name is read at start and again
 * whenever the network reconnects.
 */
package com.dranerio.telrolio.module.drone.ebaitfish.ui;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.NetworkUtils;
import com.telrolio.core.ui.BaseHardwareActivity;
import com.telrolio.core.ui.DataBindingConfig;
import com.ruffian.library.widget.RFrameLayout;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.databinding.ActivityEbaitFishBinding;
import com.dranerio.telrolio.module.drone.ebaitfish.event.ConnectStatusEvent;
import com.dranerio.telrolio.module.drone.ebaitfish.global.Const;
import com.dranerio.telrolio.module.drone.ebaitfish.viewmodel.EBaitFishViewModel;
import com.dranerio.telrolio.module.drone.netty.client.EBaitClient;

import io.netty.channel.ChannelFuture;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EBaitFishActivity extends BaseHardwareActivity<ActivityEbaitFishBinding> {
    private static final String TAG = "EBaitFishActivity";
    private EBaitFishViewModel mViewModel;
    private EBaitClient mEBaitClient;
    /**
     * Future of the latest connection attempt. Each reconnect replaces it, and it stays null if
     * the first start threw, in which case writeMessage sends nothing.
     */
    private ChannelFuture mChannelFuture;
    /**
     * Created only in the first global layout callback, so it is null until then; the connection
     * observer checks for null before toggling it.
     */
    private RFrameLayout maskView;
    private FrameLayout.LayoutParams mLayoutParams;

    /**
     * The Wi-Fi label is read again each time the phone's network reconnects; a disconnection
     * leaves the label as it is.
     */
    private final NetworkUtils.OnNetworkStatusChangedListener mNetworkStatusListener =
            new NetworkUtils.OnNetworkStatusChangedListener() {
                @Override
                public void onDisconnected() {
                }

                @Override
                public void onConnected(NetworkUtils.NetworkType networkType) {
                    getWifiName();
                }
            };

    /**
     * Exposed to the layout through data binding; quit stops the client before closing the screen.
     */
    public class ClickProxy {
        public void quit() {
            mEBaitClient.stop();
            finish();
        }
    }

    @Override
    protected void init() {
        // Registered before initNetty starts the client, so a connection event posted from then on
        // reaches onEvent; the observers are also attached before the connection opens.
        EventBus.getDefault().register(this);
        initWifi();
        initObserve();
        initNetty();
        initView();
    }

    private void initWifi() {
        getWifiName();
        NetworkUtils.registerNetworkStatusChangedListener(mNetworkStatusListener);
    }


    @Override
    protected void initViewModel() {
        mViewModel = getActivityScopeViewModel(EBaitFishViewModel.class);
    }

    private void initObserve() {
        // Maps the shock status code to its label; a code outside 0 to 3 matches no case and
        // leaves the text unchanged.
        mViewModel.shockStatus.observe(this, integer -> {
            switch (integer) {
                case Const.STATUS_SHOCK_OFF:
                    mBinding.shockStatus.setText(getResources().getString(R.string.ebait_shock_type_off));
                    break;
                case Const.STATUS_SHOCK_LOW:
                    mBinding.shockStatus.setText(getResources().getString(R.string.ebait_shock_type_low));
                    break;
                case Const.STATUS_SHOCK_MIDDLE:
                    mBinding.shockStatus.setText(getResources().getString(R.string.ebait_shock_type_middle));
                    break;
                case Const.STATUS_SHOCK_HIGH:
                    mBinding.shockStatus.setText(getResources().getString(R.string.ebait_shock_type_high));
                    break;
            }
        });
        // Off hides the light image; each colour status shows the image, sets its resource and
        // sets the label.
        mViewModel.lightStatus.observe(this, integer -> {
            switch (integer) {
                case Const.STATUS_LIGHT_OFF:
                    mBinding.lightStatus.setText(getResources().getString(R.string.ebait_light_type_off));
                    mBinding.lightBg.setVisibility(View.GONE);
                    break;
                case Const.STATUS_LIGHT_BLUE:
                    mBinding.lightStatus.setText(getResources().getString(R.string.ebait_light_type_blue));
                    mBinding.lightBg.setVisibility(View.VISIBLE);
                    mBinding.lightBg.setImageResource(R.mipmap.ic_ebait_light_blue);
                    break;
                case Const.STATUS_LIGHT_GREEN:
                    mBinding.lightStatus.setText(getResources().getString(R.string.ebait_light_type_green));
                    mBinding.lightBg.setVisibility(View.VISIBLE);
                    mBinding.lightBg.setImageResource(R.mipmap.ic_ebait_light_blue);
                    break;
            }
        });

        mViewModel.electricity.observe(this, integer -> {
            // Shows the raw value with a percent sign; for example, 15 becomes "15%" and gets the
            // warning colour below, 20 is still warning, 21 is normal, and 9 or any negative value
            // is alert.
            mBinding.electricity.setText(String.valueOf(integer) + "%");
            // Colour bands: above 20% normal, 10% to 20% warning, below 10% alert.
            if (integer > 20) {
                mBinding.electricity.setTextColor(getResources().getColor(R.color.color_FF333333));
            } else if (integer >= 10 && integer <= 20) {
                mBinding.electricity.setTextColor(getResources().getColor(R.color.color_FF8500));
            } else {
                mBinding.electricity.setTextColor(getResources().getColor(R.color.color_FFF23530));
            }
        });

        // Connected shows dark status text and hides the mask so the controls take touches;
        // disconnected shows red text and shows the mask again.
        mViewModel.connectStatus.observe(this, is -> {

            if (is) {
                mBinding.connectStatus.setTextColor(getResources().getColor(R.color.color_FF333333));
                mBinding.connectStatus.setText("已连接");
                if (maskView != null)
                    maskView.setVisibility(View.GONE);
            } else {
                mBinding.connectStatus.setTextColor(getResources().getColor(R.color.color_FFF23530));
                mBinding.connectStatus.setText("未连接");
                if (maskView != null)
                    maskView.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Start failures are only printed and leave mChannelFuture null, so commands are dropped until
     * a reconnect replaces it.
     */
    private void initNetty() {
        mEBaitClient = new EBaitClient();
        try {
            mChannelFuture = mEBaitClient.start(Const.E_BAIT_FISH_IP, Const.E_BAIT_FISH_PORT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Each selection change sends the matching shock command at once; this listener does not
        // set the shock status in the view model.
        mBinding.rgShock.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.shock_off:
                        writeMessage(Const.COMMAND_SHOCK_OFF);
                        break;
                    case R.id.shock_low:
                        writeMessage(Const.COMMAND_SHOCK_LOW);
                        break;
                    case R.id.shock_middle:
                        writeMessage(Const.COMMAND_SHOCK_MIDDLE);
                        break;
                    case R.id.shock_high:
                        writeMessage(Const.COMMAND_SHOCK_HIGH);
                        break;
                }
            }
        });
        // Same pattern for the light; an id outside the three cases sends nothing.
        mBinding.rgLight.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.light_off:
                        writeMessage(Const.COMMAND_LIGHT_OFF);
                        break;
                    case R.id.light_blue:
                        writeMessage(Const.COMMAND_LIGHT_BLUE);
                        break;
                    case R.id.light_green:
                        writeMessage(Const.COMMAND_LIGHT_GREEN);
                        break;
                }
            }
        });

        // Overlay a mask over the controls that swallows touches while the device is disconnected
        mBinding.flControl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed straight away so the mask is added only once, on the first layout, when
                // the control sizes are known.
                mBinding.flControl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                maskView = (RFrameLayout) getLayoutInflater()
                        .inflate(R.layout.layout_ebait_mask, null);
                // Returning true consumes every touch on the mask, so the views beneath it receive
                // none while it is visible.
                maskView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                // Sized to the control area's laid-out width and height; read before layout, both
                // would be zero.
                mLayoutParams = new FrameLayout.LayoutParams(mBinding.rlControl.getWidth(),
                        mBinding.rlControl.getHeight());
                // Index 1 places the mask after the first child of flControl, so it draws over
                // that child.
                mBinding.flControl.addView(maskView, 1, mLayoutParams);
            }
        });

    }


    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Supplies the layout resource and binds the view model and a ClickProxy under binding
        // variable ids 2 and 1; mViewModel must already be set by initViewModel, or null is bound.
        return new DataBindingConfig(R.layout.activity_ebait_fish, 2, mViewModel)
                .addBindingParam(1, new ClickProxy());
    }


    /**
     * Runs on the thread that posts the event, since no thread mode is given. A lost connection
     * marks the view model disconnected and starts a new connection attempt at once.
     */
    @Subscribe
    public void onEvent(ConnectStatusEvent event) {
        if (event.isConnect) {
            mViewModel.setConnectStatus(true);
        } else {
            mViewModel.setConnectStatus(false);
            reConnect();
        }
    }

    /**
     * Starts the client again with the same address and port and replaces the stored future; if
     * start throws, the failure is only printed and the old future is kept.
     */
    private void reConnect() {
        Log.d(TAG, "reConnect");
        try {
            mChannelFuture = mEBaitClient.start(Const.E_BAIT_FISH_IP, Const.E_BAIT_FISH_PORT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeMessage(String content) {
        // Writes only when a channel exists and is active; otherwise the command is dropped
        // without notice or retry.
        if (mChannelFuture != null && mChannelFuture.channel().isActive()) {
            mChannelFuture.channel().writeAndFlush(content);
        }
    }

    private void getWifiName() {
        if (NetworkUtils.isWifiConnected()) {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // The SSID comes back wrapped in double quotes, so every quote character is stripped
            // before display.
            mBinding.wifiName.setText(wifiInfo.getSSID().replaceAll("\"", ""));
        } else {
            mBinding.wifiName.setText("wifi 未连接");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters both listeners and stops the client so no events or network callbacks reach
        // the destroyed screen.
        EventBus.getDefault().unregister(this);
        NetworkUtils.unregisterNetworkStatusChangedListener(mNetworkStatusListener);
        mEBaitClient.stop();

    }
}
