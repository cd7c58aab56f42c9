/*
 * Lets the user page through a fixed list of smart-device presets, remembers the last one entered,
 * and opens the screen for the chosen kind. initView builds the preset list and gives each preset
 * its list position as its flag. It then builds one Lottie view and one indicator dot per preset
 * and restores the page whose name matches the saved "SmartName". selectIndex, the pager, the dots
 * and the arrows are kept in step by changeIndicator and the page listener. The enter click writes
 * the preset's IP and port into the app preferences before it starts the device activity. In the
 * background it downloads a firmware version file to tint the title's download icon, checks the
 * device connection on each resume, and saves sticky SaveVideo events as videos.
 */
package com.dranerio.telrolio.module.spot;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.PathUtils;
import com.brinoro.enumState.WORKFLAG;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normerex.rxjavahelper.RxJavaHelper;
import com.normerex.rxjavahelper.base.BaseSingleObserver;
import com.normerex.rxjavahelper.http.Transformer;
import com.normerex.rxjavahelper.utils.NetWorkUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.telrolio.ebell.ui.activity.EBellIndexActivity;
import com.dranerio.component.CommonTitle;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.ChooseDeviceAdapter;
import com.dranerio.telrolio.base.BaseActivity;
import com.dranerio.telrolio.bean.ConnectDroneBean;
import com.dranerio.telrolio.bean.PresetDroneBean;
import com.dranerio.telrolio.module.drone.DroneActivity;
import com.dranerio.telrolio.module.drone.bean.Firmware;
import com.dranerio.telrolio.module.drone.bean.FirmwareInfo;
import com.dranerio.telrolio.module.drone.catchx.basic.CatchXActivity;
import com.dranerio.telrolio.module.drone.catchx.pro.CatchXProActivity;
import com.dranerio.telrolio.module.drone.sharkx.basic.SharkXActivity;
import com.dranerio.telrolio.module.drone.sharkx.event.SaveVideo;
import com.dranerio.telrolio.module.drone.sharkx.plus.SharkXPlusActivity;
import com.dranerio.telrolio.module.drone.sonar.LingHuiSonarActivity;
import com.dranerio.telrolio.module.drone.ebaitfish.ui.EBaitFishActivity;
import com.dranerio.telrolio.module.drone.sonarx.fragment.BoHaiSonarActivity;
import com.dranerio.telrolio.module.drone.update.DeviceFirmwareActivity;
import com.dranerio.telrolio.module.drone.utils.FileSaveUtils;
import com.dranerio.telrolio.module.explore.bait.KnowLedgeEquipsDetailActivity;
import com.dranerio.telrolio.module.luramate.LuraMateActivity;
import com.dranerio.telrolio.mvp.contract.IPostContract;
import com.dranerio.telrolio.mvp.presenter.PostPresenter;
import com.dranerio.telrolio.mvp.vmmodel.api.CustomerService;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements getDroneListView so the presenter can hand a list to showDroneList or report
 * onGetDroneListError.
 */
public class ChooseDroneActivity extends BaseActivity implements IPostContract.getDroneListView  {

    private static final String TAG = "ChooseDroneActivity";

    private TextView tv_drone_name;
    private ImageView img_left;
    private ImageView img_right;
    private ViewPager vp_drone;
    private LinearLayout ll_guide_indicator;
    private TextView tv_drone_enter;
    private TextView tv_find_more;
    private TextView tv_more;
    //当前选择index
    private int selectIndex = 0;

    /**
     * Paging arguments that getDroneList passes to the presenter; nothing here changes them.
     */
    private int page = 1;
    private int rows = 20;

    //图片View的集合
    private List<LottieAnimationView> imgList = new ArrayList<>();
    //圆点View的集合
    private List<ImageView> indicatorList = new ArrayList<>();

    /**
     * Presets in pager order; its indices are read in parallel with imgList and indicatorList and
     * by the tv_more switch, so all of them must keep the same length and order.
     */
    private List<PresetDroneBean> presetDroneBeanList = new ArrayList<>();

    //presenter
    private IPostContract.Presenter presenter;
    //CommonTitle
    private CommonTitle mCommonTitle;
    //固件信息
    private List<FirmwareInfo> mFirmwareInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_drone;
    }

    /**
     * Registering here also delivers any pending sticky SaveVideo to onEvent; the isRegistered
     * check matters because EventBus throws if the same subscriber registers twice.
     */
    @Override
    protected void initData() {
        //初始化presenter
        presenter = new PostPresenter(this);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void initToolBar() {
        // The title is kept in a field so getVersion can swap its right icon once the version file
        // has been read; tapping that icon opens DeviceFirmwareActivity.
        mCommonTitle = new CommonTitle(this
                , R.drawable.ic_back
                , getString(R.string.social_smart_device_title)
                , R.mipmap.ic_device_download, true)
                .setRightClick(v -> startNewActivity(DeviceFirmwareActivity.class));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_drone_name = findViewById(R.id.tv_drone_name);
        img_left = findViewById(R.id.img_left);
        img_right = findViewById(R.id.img_right);
        vp_drone = findViewById(R.id.vp_drone);
        ll_guide_indicator = findViewById(R.id.ll_guide_indicator);
        tv_drone_enter = findViewById(R.id.tv_drone_enter);
        tv_find_more = findViewById(R.id.tv_find_more);

        tv_more = findViewById(R.id.tv_more);
        tv_more.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The id follows selectIndex, so it depends on the order presets are added below;
                // indexes 9 and 10 match no case and keep this default, the same id as index 0.
                String id = "46729";
                switch (selectIndex) {
                    case 0:
                        id = "46729";
                        break;
                    case 1:
                        id = "46730";
                        break;
                    case 2:
                        id = "2c918082825774750184a80c146d0121";
                        break;
                    case 3:
                        id = "46727";
                        break;
                    case 4:
                        id = "402881527e71bf67017e7548b1df000a";
                        break;
                    case 5:
                        id = "46726";
                        break;
                    case 6:
                        id = "46731";
                        break;
                    case 7:
                        id = "46728";
                        break;
                    case 8:
                        id = "2c9180828257747501859feb01e5017b";
                        break;
                    default:
                        break;
                }
                // Opens the equipment detail for the chosen id, passing 102 through as given.
                KnowLedgeEquipsDetailActivity.start(ChooseDroneActivity.this,
                        id, 102);
            }
        });

        tv_drone_enter.length();

        //初始化格式数据
        PresetDroneBean bean = new PresetDroneBean("MOBULA",
                R.drawable.ic_device_drone,
                "lottie_mobula.json",
                "images/",
                "192.168.2.220",
                "2016",
                WORKFLAG.WORK_Mobudel);
        // For presets with a network connection, the port string is passed to Integer.parseInt by
        // the enter click, so it must be numeric or that click throws.
        PresetDroneBean beanSharkX = new PresetDroneBean("SharkX"
                , R.drawable.ic_device_sharkx
                , "lottie_sharkx.json"
                , "images/"
                , "192.168.4.1"
                , "6000"
                , WORKFLAG.WORK_Shakx);

        PresetDroneBean beanSharkXPlus = new PresetDroneBean("SharkX Plus"
                , R.drawable.ic_device_sharkx
                , "lottie_sharkx_plus.json"
                , "images/"
                , "192.168.2.220"
                , "2021"
                , WORKFLAG.WORK_ShakX_Plus);

        PresetDroneBean beanCatchX4 = new PresetDroneBean("CatchX(4 Hoppers)",
                R.drawable.ic_device_catch,
                "lottie_catch.json",
                "images/",
                "192.168.4.1",
                "5000",
                WORKFLAG.WORK_CATCHX_4);

        PresetDroneBean beanCatchX2 = new PresetDroneBean("CatchX Black Samurai",
                R.drawable.ic_device_catch_2,
                "lottie_catch_2.json",
                "images/",
                "192.168.4.1",
                "5000",
                WORKFLAG.WORK_CATCHX_2);

        PresetDroneBean beanCatchXPro = new PresetDroneBean("CatchX Pro",
                R.drawable.ic_device_catchx_pro,
                "lottie_catch_pro.json",
                "images/",
                "192.168.2.220",
                "2021",
                WORKFLAG.WORK_CATCHXPRO);

        // Sonar, Lure Mate, BITEKEEPER and E1 presets have an empty animation, IP and port. They show
        // a static image and never reach parseInt in the enter click.
        PresetDroneBean beanLingHuiSonar = new PresetDroneBean("Curiosity Fish Finder",
                R.drawable.ic_device_sonar,
                "",
                "",
                "",
                "",
                WORKFLAG.WORK_SOANR_LINHUI);


        PresetDroneBean beanBohaiSonar = new PresetDroneBean("HYDROBAT Fish Finder",
                R.drawable.ic_device_sonar,
                "",
                "",
                "",
                "",
                WORKFLAG.WORK_SONAR_BOHAI);

        PresetDroneBean beanLuraMate = new PresetDroneBean("Lure Mate",
                R.drawable.img_lura_mate,
                "",
                "",
                "",
                "",
                WORKFLAG.WORK_LURA_MATE);

        PresetDroneBean beanEBell = new PresetDroneBean("BITEKEEPER Pro",
                R.drawable.img_ebell,
                "",
                "",
                "",
                "",
                WORKFLAG.WORK_E_BELL);

        PresetDroneBean beanEBait = new PresetDroneBean("E1",
                R.mipmap.ic_ebait_light_blue,
                "",
                "",
                "",
                "",
                WORKFLAG.WORK_E_BAIT_FISH);

        //存放数据
        presetDroneBeanList.add(bean);
        // The add order, not the declaration order, sets each page index: the preset added first
        // is index 0, beanBohaiSonar lands at 6, beanLingHuiSonar at 9 and beanEBait at 10.
        presetDroneBeanList.add(beanSharkX);
        presetDroneBeanList.add(beanSharkXPlus);
        presetDroneBeanList.add(beanCatchX4);
        presetDroneBeanList.add(beanCatchX2);
        presetDroneBeanList.add(beanCatchXPro);
        presetDroneBeanList.add(beanBohaiSonar);
        presetDroneBeanList.add(beanLuraMate);
        presetDroneBeanList.add(beanEBell);
        presetDroneBeanList.add(beanLingHuiSonar);
        presetDroneBeanList.add(beanEBait);

        //给Flag赋值
        for (int i = 0; i < presetDroneBeanList.size(); i++) {
            // The flag equals the list position, which lets initImageAndIndicator turn a saved
            // name back into a page index.
            presetDroneBeanList.get(i).setFlag(i);
        }

        //初始化图片和圆点
        initImageAndIndicator(presetDroneBeanList);
        //获取版本信息
        initFirmware();

        //修复用户SP错误
        fixSp();

    }

    /**
     * Clamps stored mission values that are out of range: a saved height of 25 is rewritten to 40,
     * and a saved speed of 6 is rewritten to 4. A missing key reads as the in-range default, so
     * nothing is written.
     */
    private void fixSp() {
        //SharkX最小高度为30米，最大速度为5m/s
        float oldHeight = SpUtil.getInstance().getFloat("SharkX_pref_Mission_Height", 40.0f);
        if(oldHeight < 30.0f){
            SpUtil.getInstance().saveFloat("SharkX_pref_Mission_Height", 40.0f);
        }

        float oldSpeed = SpUtil.getInstance().getFloat("SharkX_pref_Mission_Speed", 4.0f);
        if(oldSpeed > 5.0f){
            SpUtil.getInstance().saveFloat("SharkX_pref_Mission_Speed", 4.0f);
        }
    }


    /**
     * Sends token, customer id, page and rows to the presenter; results come back through
     * showDroneList or onGetDroneListError.
     */
    private void getDroneList() {
        presenter.getDroneList(SpUtil.getToken(), SpUtil.getInstance().getUserInfo().getCustomerId(), page, rows);
    }

    @Override
    protected void initClick() {

        //ViewPager滑动监听
        vp_drone.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                //赋值当前选择的index
                selectIndex = index;
                tv_drone_name.setText(presetDroneBeanList.get(index).getName());
                changeIndicator(index);
            }
        });


        //进入设备
        tv_drone_enter.setOnClickListener(v -> {

            PresetDroneBean bean = presetDroneBeanList.get(selectIndex);
            // Saving the name before launch makes initImageAndIndicator reopen on this same page
            // next time.
            SpUtil.getInstance().saveString("SmartName", bean.getName());
            // These kinds carry an empty IP and port, so they skip the TCP setup.
            // Integer.parseInt("") would throw NumberFormatException.
            if (bean.getWork_flag() != WORKFLAG.WORK_LURA_MATE && bean.getWork_flag() != WORKFLAG.WORK_SOANR_LINHUI &&
                    bean.getWork_flag() != WORKFLAG.WORK_SONAR_BOHAI && bean.getWork_flag() != WORKFLAG.WORK_E_BELL && bean.getWork_flag() != WORKFLAG.WORK_E_BAIT_FISH) {
                if (bean.getWork_flag() == WORKFLAG.WORK_Mobudel || bean.getWork_flag() == WORKFLAG.WORK_Shakx || bean.getWork_flag() == WORKFLAG.WORK_ShakX_Plus) {
                    TelrolioApp.pref.setTcp_ip(bean.getFormal_ip());
                    TelrolioApp.pref.setTcp_port(Integer.parseInt(bean.getFormal_port()));
                } else {
                    TelrolioApp.pref.setCatchX_tcp_ip(bean.getFormal_ip());
                    TelrolioApp.pref.setCatchX_tcp_port(Integer.parseInt(bean.getFormal_port()));
                }
            }
            // Each flag picks one activity. WORK_Mobudel passes int 0 under "selectFlag", and most
            // other kinds pass their WORKFLAG serialized under the same key. WORK_Shakx,
            // WORK_LURA_MATE and WORK_E_BAIT_FISH start without a bundle, and a flag matching no
            // branch starts nothing.
            Bundle bundle = new Bundle();
            if (bean.getWork_flag() == WORKFLAG.WORK_Mobudel) {
                bundle.putInt("selectFlag", 0);
                startNewActivity(DroneActivity.class, bundle);
            } else if (bean.getWork_flag() == WORKFLAG.WORK_Shakx) {
                startNewActivity(SharkXActivity.class);
            } else if (bean.getWork_flag() == WORKFLAG.WORK_CATCHX_2 || bean.getWork_flag() == WORKFLAG.WORK_CATCHX_4) {
                bundle.putSerializable("selectFlag", bean.getWork_flag());
                startNewActivity(CatchXActivity.class, bundle);
            } else if (bean.getWork_flag() == WORKFLAG.WORK_CATCHXPRO) {
                bundle.putSerializable("selectFlag", bean.getWork_flag());
                startNewActivity(CatchXProActivity.class, bundle);
            } else if (bean.getWork_flag() == WORKFLAG.WORK_SOANR_LINHUI) {
                bundle.putSerializable("selectFlag", bean.getWork_flag());
                startNewActivity(LingHuiSonarActivity.class, bundle);
            } else if (bean.getWork_flag() == WORKFLAG.WORK_SONAR_BOHAI) {
                bundle.putSerializable("selectFlag", bean.getWork_flag());
                startNewActivity(BoHaiSonarActivity.class, bundle);
            } else if (bean.getWork_flag() == WORKFLAG.WORK_LURA_MATE) {
                LuraMateActivity.launch(this);
            } else if (bean.getWork_flag() == WORKFLAG.WORK_ShakX_Plus) {
                bundle.putSerializable("selectFlag", bean.getWork_flag());
                startNewActivity(SharkXPlusActivity.class, bundle);
            } else if (bean.getWork_flag() == WORKFLAG.WORK_E_BELL) {
                bundle.putSerializable("selectFlag", bean.getWork_flag());
                startNewActivity(EBellIndexActivity.class, bundle);
            } else if (bean.getWork_flag() == WORKFLAG.WORK_E_BAIT_FISH) {
                startNewActivity(EBaitFishActivity.class);
            }

        });
        //更多
        tv_find_more.setOnClickListener(v -> {
            Intent intent = new Intent(this, DroneDetailActivity.class);
            // Uses the pager's current item and passes that preset's droneId, which
            // DroneDetailActivity puts into its page URL.
            intent.putExtra("droneId", presetDroneBeanList.get(vp_drone.getCurrentItem()).getDroneId());
            startActivity(intent);
        });

        //左右箭头
        img_left.setOnClickListener(v -> {
            // Stops at the first page; the arrow is also hidden there by changeIndicator.
            if (vp_drone.getCurrentItem() > 0) {
                vp_drone.setCurrentItem(vp_drone.getCurrentItem() - 1, true);
            }

        });

        img_right.setOnClickListener(v -> {
            // Bounded by imgList size, so the last page is the limit.
            if (vp_drone.getCurrentItem() < imgList.size() - 1) {
                vp_drone.setCurrentItem(vp_drone.getCurrentItem() + 1, true);
            }

        });

    }

    /**
     * 初始化图片和圆点
     */
    private void initImageAndIndicator(List<PresetDroneBean> list) {

        //先添加图片
        for (int i = 0; i < list.size(); i++) {
            // Each view first shows the static drawable; only presets with an animation file also
            // get an asset folder, and their animation loops and starts playing at once.
            LottieAnimationView imageView = new LottieAnimationView(this);
            imageView.setImageResource(list.get(i).getImgRes());
            if (!TextUtils.isEmpty(list.get(i).getAnimResName())) {
                imageView.setImageAssetsFolder(list.get(i).getImgHolder());//图片资源路径
                imageView.setAnimation(list.get(i).getAnimResName());
                imageView.loop(true);
                imageView.playAnimation();
            }
            imgList.add(imageView);
        }

        //再添加圆点
        for (int i = 0; i < list.size(); i++) {
            // The first dot starts selected, but changeIndicator below resets every dot to match
            // the restored selectIndex.
            ImageView imageView = new ImageView(this);
            if (i == 0) {
                imageView.setImageResource(R.drawable.guide_dot_s);
            } else {
                imageView.setImageResource(R.drawable.guide_dot);
            }
            // LinearLayout.LayoutParams takes pixels, so dots are 20 by 20 px with a 24 px left
            // gap regardless of screen density.
            LinearLayout.LayoutParams t = new LinearLayout.LayoutParams(20, 20);
            t.leftMargin = 24;
            imageView.setLayoutParams(t);
            indicatorList.add(imageView);
            ll_guide_indicator.addView(imageView);
        }

        // The name saved by the enter click decides the starting page.
        String spName = SpUtil.getInstance().getString("SmartName");

        selectIndex = 0;

        // The loop does not break, so if several presets share the saved name the last one wins;
        // with no match, or no saved name, selectIndex stays 0.
        for (PresetDroneBean bean : list) {
            if (bean.getName().equals(spName)) {
                selectIndex = bean.getFlag();
            }
        }

        Log.i("selectIndex", "selectIndex = " + selectIndex);

        changeIndicator(selectIndex);

        // The adapter wraps imgList, so the page count equals the number of views built above.
        vp_drone.setAdapter(new ChooseDeviceAdapter(imgList));
        vp_drone.setCurrentItem(selectIndex);
        tv_drone_name.setText(list.get(selectIndex).getName());
    }

    /**
     * 改变指示器状态
     */
    private void changeIndicator(int index) {
        //改变圆点的选中状态
        for (int i = 0; i < presetDroneBeanList.size(); i++) {
            // Loops over the preset count while indexing indicatorList, which relies on there
            // being exactly one dot per preset.
            int indicatorRes = i == index ? R.drawable.guide_dot_s : R.drawable.guide_dot;
            indicatorList.get(i).setImageResource(indicatorRes);
        }
        //改变左右箭头
        img_left.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        // Hides the left arrow on page 0 and the right arrow on the last page, matching the bounds
        // checked in the arrow clicks.
        img_right.setVisibility(index == imgList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Errors are ignored, so the local preset list stays on screen.
     */
    @Override
    public void onGetDroneListError() {

    }

    @Override
    public void showDroneList(List<PresetDroneBean> list) {
        // Replaces the presets with the presenter's list and rebuilds the views, dots and
        // selection from it.
        presetDroneBeanList.clear();
        presetDroneBeanList.addAll(list);
        initImageAndIndicator(presetDroneBeanList);
    }

    /**
     * As a sticky subscriber it also receives a SaveVideo posted before registration, such as one
     * posted while this activity was not yet created.
     */
    @Subscribe(sticky = true)
    public void onEvent(SaveVideo save) {
        Log.d(TAG, "SaveVideo onEvent");
        FileSaveUtils fileSaveUtils = FileSaveUtils.INSTANCE;
        File file = new File(save.path);
        fileSaveUtils.saveVideo(this, file);

        // Removing the sticky event stops it from being delivered again on a later registration,
        // which would save the same video twice.
        EventBus.getDefault().removeStickyEvent(save);
    }

    /**
     * 检测固件版本
     */
    private void initFirmware() {
        // The file lands under the app's external files folder in firmware/version.json,
        // overwriting the previous download.
        String filePath = PathUtils.getExternalAppFilesPath() + File.separator + "firmware"
                + File.separator + "version.json";

        String url = "https://oss.firmware-host.example/gujian/version/version.json";
        FileDownloader.getImpl()
                .create(url)
                .setPath(filePath)
                .setListener(new FileDownloadLargeFileListener() {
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
                        // Parsing only runs after a complete download; pending, progress, pause,
                        // error and warn callbacks only log, so on failure the title icon keeps
                        // its default image.
                        getVersion(filePath);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Log.d(TAG, "error-->" + e.getMessage());
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Log.d(TAG, "warn-->");
                    }
                }).start();

    }

    /**
     * 获取版本文件解析
     */
    private void getVersion(String filePath) {
        // An unreadable or empty file leaves mFirmwareInfo and the icon unchanged.
        String json = FileIOUtils.readFile2String(filePath);
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<FirmwareInfo>>() {
            }.getType();
            mFirmwareInfo = new Gson().fromJson(json, type);
            if (mFirmwareInfo != null && mFirmwareInfo.size() > 0) {
                // Both flags start false and are only ever set to true, so after the loop each one
                // is true if any entry set it.
                boolean shark = false;
                boolean catchSharx = false;
                for (FirmwareInfo info : mFirmwareInfo) {
                    String deviceName = info.getDeviceName();
                    // An entry named "SharkX" sets shark only when one of its firmware names
                    // equals the stored SharkX version, or when it lists no firmware. Any entry
                    // with a different name sets shark as well.
                    if (deviceName.equals("SharkX")) {
                        List<Firmware> firmware = info.getFirmware();
                        if (firmware != null && firmware.size() > 0) {
                            for (Firmware fir : firmware) {
                                String sharkXVersion = TelrolioApp.pref.getSharkXVersion();
                                if (fir.getName().equals(sharkXVersion)) {
                                    shark = true;
                                    break;
                                }
                            }
                        } else {
                            shark = true;
                        }
                    } else {
                        shark = true;
                    }
                    // Same rule for "CatchX" against the stored CatchX black version. For example,
                    // one "SharkX" entry listing "a" and "b" with stored version "c" leaves shark
                    // false and sets catchSharx true, giving the red icon; with stored version "a"
                    // both are true.
                    if (deviceName.equals("CatchX")) {
                        List<Firmware> firmware = info.getFirmware();
                        if (firmware != null && firmware.size() > 0) {
                            for (Firmware fir : firmware) {
                                String catchXBlackVersion = TelrolioApp.pref.getCatchXBlackVersion();
                                if (fir.getName().equals(catchXBlackVersion)) {
                                    catchSharx = true;
                                    break;
                                }
                            }
                        } else {
                            catchSharx = true;
                        }
                    } else {
                        catchSharx = true;
                    }
                }
                // The plain icon is shown only when both flags are true; otherwise the red variant
                // is shown.
                if (shark && catchSharx) {
                    mCommonTitle.setRightImage(R.mipmap.ic_device_download);
                } else {
                    mCommonTitle.setRightImage(R.mipmap.ic_device_download_red);
                }
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but only when a device is recorded and the network is up; the
        // request is bound to this activity through the helper's lifecycle transformer.
        if(SpUtil.hasDeviceDrone() && NetWorkUtil.isNetworkAvailable(TelrolioApp.getContext())){
            RxJavaHelper.createApi(CustomerService.class)
                    .getConnectDrone(SpUtil.getToken(),
                            SpUtil.getCustomerId(),
                            SpUtil.getDroneMap())
                    .compose(Transformer.singleOnMainThread())
                    .as(Transformer.bindLifecycle(this))
                    .subscribe(new BaseSingleObserver<ConnectDroneBean>() {
                        @Override
                        public void onResponse(ConnectDroneBean bean) {
                            // A successful response only sets the "hasDrone" flag; onFail leaves
                            // stored state untouched.
                            SpUtil.getInstance().saveBoolean("hasDrone", true);
                        }

                        @Override
                        public void onFail(int formatCode, String code) {

                        }
                    });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //停止所有动画
        for (LottieAnimationView a : imgList) {
            // Only pauses views that are playing, so static presets are left alone.
            if (a.isAnimating()) {
                a.pauseAnimation();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initData.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //恢复所有动画
        for (int i = 0; i < imgList.size(); i++) {
            if (!imgList.get(i).isAnimating()) {
                // Resumes only views whose preset has an animation, reading presetDroneBeanList by
                // the same index as imgList, so both lists must stay aligned.
                if (!TextUtils.isEmpty(presetDroneBeanList.get(i).getAnimResName())) {
                    imgList.get(i).resumeAnimation();
                }
            }
        }
    }
}
