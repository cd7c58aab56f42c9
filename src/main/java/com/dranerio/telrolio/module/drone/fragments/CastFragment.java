/*
 * Lets the user pick a target on the map for casting bait or berley and then uploads and starts a
 * cast mission for the drone. Dragging the map moves a center marker, and tapping the marker or
 * pin checks the map center against the flight radius and the no-fly zones. A point that passes is
 * stored as coordinate strings and a point record, then drawn on the map. Confirm opens a
 * slide-to-unlock dialog, builds mission items from the stored strings, and on success uploads
 * them and sends takeoff. One shared instance is reused, so initView resets its per-session fields
 * each time the view is created.
 */
package com.dranerio.telrolio.module.drone.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.IxbeNex.common.msg_command_ack;
import com.IxbeNex.common.msg_mission_item_int;
import com.airbnb.lottie.LottieAnimationView;
import com.app.hubert.guide.core.Controller;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.nineoldandroids.view.ViewHelper;
import com.lantavio.mavlink.ACKListener;
import com.lantavio.mavlink.model.ApmModes;
import com.lantavio.mavlink.model.Point;
import com.lantavio.mavlink.model.Progress;
import com.lantavio.mavlink.model.Response;
import com.lantavio.utils.EmptyUtils;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.NoflyZoneBean;
import com.dranerio.telrolio.module.drone.bean.MsgToSend;
import com.dranerio.telrolio.module.drone.dao.SlideToUnlock;
import com.dranerio.telrolio.module.drone.db.domodle.MyPoints;
import com.dranerio.telrolio.module.drone.guide.GuideClickNextListener;
import com.dranerio.telrolio.module.drone.guide.GuideMobula;
import com.dranerio.telrolio.module.drone.mapbox.DrawMap;
import com.dranerio.telrolio.module.drone.mapbox.MarkerOverlay;
import com.dranerio.telrolio.module.drone.task.CastMission;
import com.dranerio.telrolio.module.drone.task.MissionType;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.other.TelrolioApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 从平台抛投饵料和放钩子
 */
public class CastFragment extends BaseFlyFragment implements View.OnClickListener {
    /**
     * Shared instance returned by getInstance; fields survive between showings, so initView resets
     * them rather than relying on field initializers.
     */
    public static CastFragment castFragment;
    private CardView cardView, cv_title;
    private TextView tvClose;
    private ImageButton imgBtnClose;
    private Button btnConfirm;
    private TextView tvClear;
    private TextView tvLatitude, tvLongitude, tv_distance, tv_pin, tv_book, tv_cast, tv_lotter_drce;
    private TextView tv_instructions;
    private LottieAnimationView lottie_pin;
    private ImageView mapbox_plugins_image_view_marker;
    private LinearLayout lin_point;
    private MyPoints selectPoints;
    private Animation animation;
    private CardView guide_prompt;
    /**
     * Placeholder only; initView replaces it with the stored fly distance. It is used both for the
     * range circle and for the distance check in selectPoint.
     */
    private int VALID_AREA_RADIUS = 2000;
    /**
     * Set through initParameter, which must run before the view is created for the title, text and
     * image chosen in initView to match. It is also passed into the slide dialog and the saved
     * point record.
     */
    private int mType = 4;//4表示下钩，其他表示投饵
    private String uuid = "";
    private boolean isHide = false;
    /**
     * Coordinates of the last accepted point, formatted with eight decimals by selectPoint.
     * showSlideFragment parses them back into doubles to build the mission.
     */
    private String point_lon = "0", point_lat = "0";
    /**
     * False from the moment the slide dialog opens until the user fails the slide or the takeoff
     * command answers. While false, selectPoint leaves the card where it is.
     */
    private boolean isOperate = true;
    private long exitTime = 0;
    private MapboxMap.OnMoveListener moveListener;
    /**
     * Lazily creates the instance on first call and returns that same object on every later call.
     */
    public static CastFragment getInstance() {
        if (castFragment == null)
            castFragment = new CastFragment();
        return castFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cast, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private Thread thread = null;
    private boolean DragFlag = true;
    private int currentNum = 0;
    private int increaseNum = 1;
    /**
     * Builds the panel for the current mission type and resets per-session state. It registers the
     * map drag listener and sets up the confirm button and range circle from the drone's
     * connection and armed state. Finally it shows the guide prompt and starts the third guide
     * step.
     */
    private void initView(View view) {
        // Both release toggles start off, so the first tap on tv_book or tv_cast takes the open
        // branch in onClick.
        TelrolioApp.pref.setHookSwitch(false);
        TelrolioApp.pref.setBiatSwitch(false);
        lottie_pin = (LottieAnimationView) view.findViewById(R.id.lottie_pin);
        tv_lotter_drce = (TextView) view.findViewById(R.id.tv_lotter_drce);
        lottie_pin.setAnimation("anim/gesture_click_right.json");
        lottie_pin.loop(true);
        VALID_AREA_RADIUS = TelrolioApp.pref.getFlyDistance();
        isHide = false;
        isOperate = true;
        point_lon = "0";
        point_lat = "0";
        selectPoints = null;
        tv_pin = view.findViewById(R.id.tv_pin);
        tv_distance = view.findViewById(R.id.tv_distance);
        mapbox_plugins_image_view_marker = (ImageView) view.findViewById(R.id.mapbox_plugins_image_view_marker);
        mapbox_plugins_image_view_marker.setOnClickListener(this);
        tv_instructions = view.findViewById(R.id.tv_instructions);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_countdown);
        tvLatitude = (TextView) view.findViewById(R.id.tvLatitude);
        tvLongitude = (TextView) view.findViewById(R.id.tvLongitude);
        ImageView iv_hookandbait = view.findViewById(R.id.img_hookandbait);//上面的示图
        TextView tv_title = view.findViewById(R.id.tv_title);//标题
        if (mType == 4) {
            tv_title.setText("Casting Bait");
            tv_instructions.setText("You are able to attach and release  a fishing line by the middle release mechanism.");
            iv_hookandbait.setImageResource(R.mipmap.img_drone_sketch_2);
        } else {
            tv_title.setText("Casting Berley");
            tv_instructions.setText("You are able to attach and release  a berley bag by each side release mechanism.");
            iv_hookandbait.setImageResource(R.mipmap.img_drone_sketch_1);
        }
        cardView = (CardView) view.findViewById(R.id.cardView);
        cv_title = view.findViewById(R.id.cv_title);
        guide_prompt = (CardView) view.findViewById(R.id.guide_prompt);
        tv_book = view.findViewById(R.id.tv_book);
        tv_cast = view.findViewById(R.id.tv_cast);
        tv_book.setOnClickListener(this);
        tv_cast.setOnClickListener(this);
        cv_title.setOnClickListener(this);
        lin_point = (LinearLayout) view.findViewById(R.id.lin_point);
        lin_point.setVisibility(View.GONE);
        tvClose = (TextView) view.findViewById(R.id.tvClose);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sliderUp(cardView);
            }
        });
        imgBtnClose = (ImageButton) view.findViewById(R.id.imgBtnClose);
        imgBtnClose.setOnClickListener(this);
        tvClear = (TextView) view.findViewById(R.id.tvClear);
        tvClear.setOnClickListener(this);
        btnConfirm = (Button) view.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(this);
        tv_pin.setOnClickListener(this);
        //拖动监听
        moveListener = new MapboxMap.OnMoveListener() {
            @Override
            public void onMoveBegin(MoveGestureDetector moveGestureDetector) {
                //拖动开始
                tv_pin.setVisibility(View.GONE);
                tv_distance.setVisibility(View.GONE);
                tv_pin.setVisibility(View.GONE);
                if (!isHide) {
                    sliderUp(cardView);
                }
                // The lift starts only while the marker is at rest, so a drag that begins while it
                // is still raised does not restart the animation.
                if (mapbox_plugins_image_view_marker.getTranslationY() == 0) {
                    mapbox_plugins_image_view_marker.animate()
                            .translationY(-55f)
                            .setInterpolator(new OvershootInterpolator())
                            .setDuration(250)
                            .start();
                }
                lottie_pin.setVisibility(View.GONE);
                tv_lotter_drce.setVisibility(View.GONE);
            }

            @Override
            public void onMove(MoveGestureDetector moveGestureDetector) {
                //拖动中
            }

            @Override
            public void onMoveEnd(MoveGestureDetector moveGestureDetector) {
                //拖动结束
                isHide = true;
                // The camera target is the map center, where the marker image sits. The distance
                // to the home point gets two decimals, e.g. 123.456 becomes "123.46m".
                LatLng latLng = act.mapFragment.getMapboxMap().getCameraPosition().target;
                tv_distance.setText(String.format("%.2f", CommonUntil.getDistance(latLng, TelrolioApp.pref.getHomeLatLng())) + "m");
                tv_distance.setVisibility(View.VISIBLE);
                tv_pin.setVisibility(View.VISIBLE);
                // For any guide flag other than 2, the tap hint animation is replayed to prompt
                // the user to press the pin.
                if (GuideMobula.getGuideFlag() != 2) {
                    lottie_pin.playAnimation();
                    lottie_pin.setVisibility(View.VISIBLE);
                    tv_lotter_drce.setVisibility(View.VISIBLE);
                } else {
                    lottie_pin.setVisibility(View.GONE);
                    tv_lotter_drce.setVisibility(View.GONE);
                }
                mapbox_plugins_image_view_marker.animate()
                        .translationY(0)
                        .setInterpolator(new OvershootInterpolator())
                        .setDuration(250)
                        .start();
                // Asks the home fragment to reload its saved points after each drag.
                HomeFragment.getInstance().loadMyPoint();
            }
        };
        // Removed again in onDestroyView. Without that, drags would keep updating views of a
        // destroyed fragment.
        act.mapFragment.getMapboxMap().addOnMoveListener(moveListener);
        //初始化之前 先设置是否可以点击
        if (TelrolioApp.getUav().isConnected()) {
            setConfirmEnabled(true);
            if (TelrolioApp.getUav().isArmed()) {
                //以 HOME 点为圆心添加可飞行范围圆
                act.mapFragment.addCircle(TelrolioApp.pref.getHomeLatLng(), VALID_AREA_RADIUS);
            } else {
                if (TelrolioApp.pref.getHomePoint().getLatitude() == 0 && TelrolioApp.pref.getHomePoint().getLongitude() == 0) {
                    Point mPoint = TelrolioApp.getUav().getPosition();
                    // With no live position this returns from initView, so the circle, the guide
                    // prompt and guide step three are all skipped.
                    if (mPoint == null) return;
                    TelrolioApp.pref.setHomePoint(mPoint);
                    TelrolioApp.pref.setFlyPoint(TelrolioApp.getUav().getPosition());
                    DrawMap.drawHomePoint(act.mapFragment, new LatLng(mPoint.getLatitude(), mPoint.getLongitude()));
                }
                //add 可飞行范围圆
                if (TelrolioApp.getUav().getPositionLatLng() != null)
                    act.mapFragment.addCircle(TelrolioApp.getUav().getPositionLatLng(), VALID_AREA_RADIUS);
            }
        } else {
            setConfirmEnabled(false);
            ToastUtils.showShort("The Device is Disconnect");
        }
        //黄色提示部分是否显示
        if (GuideMobula.getGuideFlag() != 2) {
            guide_prompt.setVisibility(View.VISIBLE);
        } else {
            guide_prompt.setVisibility(View.GONE);
        }
        //入口3
        GuideMobula.MobulaGuideTaskThree(getActivity(), new GuideClickNextListener() {
            @Override
            public void onNextClick(Controller controller) {

            }

            @Override
            public void onSkipClick(Controller controller) {
                lottie_pin.playAnimation();
                lottie_pin.setVisibility(View.VISIBLE);
                tv_lotter_drce.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 弹出框上下移动
     *
     * @param cardView 要移动的弹出框
     */
    private void sliderUp(final CardView cardView) {
        ViewAnimator
                .animate(cardView)
                .translationY(ViewHelper.getTranslationY(cardView), isHide ? 0 : -cardView.getHeight() - ConvertUtils.dp2px(16))
                .interpolator(new AccelerateInterpolator())
                .duration(1)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        isHide = !isHide;
                        // After the card opens, guide step four points at the confirm button; its
                        // next action clicks confirm for the user.
                        if (!isHide) {
                            //弹出框展开后显示第四步引导
                            GuideMobula.MobulaGuideTaskFour(getActivity(), btnConfirm, cardView, new GuideClickNextListener() {
                                @Override
                                public void onNextClick(Controller controller) {
                                    btnConfirm.performClick();
                                }

                                @Override
                                public void onSkipClick(Controller controller) {

                                }
                            });
                        }
                    }
                })
                .start();
    }

    /**
     * Chooses bait or berley mode for the next view creation and drops the serial number of any
     * earlier point.
     */
    public void initParameter(int type) {
        this.mType = type;
        this.uuid = "";
    }

    @Override
    public void onDestroyView() {
        // Nulling the field makes a second call do nothing.
        if (moveListener != null) {
            act.mapFragment.getMapboxMap().removeOnMoveListener(moveListener);
            moveListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm://确认
                // An empty latitude text means no point was chosen since the view was made or
                // since Clear was pressed.
                if (EmptyUtils.isEmpty(tvLatitude.getText().toString())) {
                    ToastUtils.showShort("no point");
                    return;
                }
                // When the guide check is true, the satellite-count check runs first. Otherwise
                // the slide dialog opens directly.
                if (GuideMobula.judgeComeGuide()) {
                    if (TelrolioApp.getUav().getNumSatellite() < -1) {
                        ToastUtils.showShort("Please ensure satellites are over 15 before starting a mission.");
                    } else {
                        showSlideFragment();
                    }
                } else {
                    showSlideFragment();
                }
                break;
            case R.id.mapbox_plugins_image_view_marker:
            case R.id.tv_pin:
                // Uses the center of the visible region, the spot under the marker image, as the
                // target. Passing true marks the point as an inserted point.
                selectPoint(new LatLng(act.mapFragment.getMapboxMap().getProjection().getVisibleRegion().latLngBounds.getCenter().getLatitude(),
                        act.mapFragment.getMapboxMap().getProjection().getVisibleRegion().latLngBounds.getCenter().getLongitude()), true);
                lottie_pin.pauseAnimation();
                lottie_pin.setVisibility(View.GONE);
                tv_lotter_drce.setVisibility(View.GONE);
                break;
            // Hides the point details and confirm button, then removes the target marker and line
            // by the keys used for them.
            case R.id.tvClear://清除
                btnConfirm.setVisibility(View.GONE);
                lin_point.setVisibility(View.GONE);
                tvClear.setVisibility(View.GONE);
                tvLatitude.setText("");
                tvLongitude.setText("");
                point_lat="";
                point_lon="";
                act.mapFragment.removeMarker(new MarkerOverlay("KEY_DRONE_SELECT_POINT", 1));
                act.mapFragment.removeLine("KEY_DRONE_LINE_one");
                break;
            case R.id.imgBtnClose://关闭
                // Does nothing unless the guide check passes. In loiter mode the marker and line
                // stay on the map after the panel closes.
                if (GuideMobula.judgeComeGuide()) {
                    //悬停模式下保留目标点和航线
                    if (!TelrolioApp.getUav().getMode().getName().equals(ApmModes.ROTOR_LOITER.getName())) {
                        act.mapFragment.removeMarker(new MarkerOverlay("KEY_DRONE_SELECT_POINT", 1));
                        //移除航线
                        act.mapFragment.removeLine("KEY_DRONE_LINE_one");
                    }
                    act.removeFragment(this);
                }
                break;
            case R.id.cv_title://cardView状态拉起
                if (GuideMobula.judgeComeGuide()) {
                    sliderUp(cardView);
                }
                break;
            case R.id.tv_book:
                // The stored hook switch decides whether a close or open command is sent. A voice
                // prompt plays by its id, and the icon is set to match the command just sent.
                if (TelrolioApp.pref.getHookSwitch()) {
                    CommonUntil.setColseHook(getActivity());
                    TTSUtils.getInstance(getActivity()).playVoice("27", null);
                    tv_book.setBackground(getResources().getDrawable(R.mipmap.steer_hook));
                } else {
                    CommonUntil.setOpenHook(getActivity());
                    TTSUtils.getInstance(getActivity()).playVoice("26", null);
                    tv_book.setBackground(getResources().getDrawable(R.mipmap.steer_hook_on));
                }
                break;
            case R.id.tv_cast:
                // Same toggle pattern as the hook, driven by the stored bait switch.
                if (TelrolioApp.pref.getBiatSwitch()) {
                    CommonUntil.setCloseBurley(getActivity());
                    TTSUtils.getInstance(getActivity()).playVoice("29", null);
                    tv_cast.setBackground(getResources().getDrawable(R.mipmap.steer_cast));
                } else {
                    CommonUntil.setOpenBurley(getActivity());
                    TTSUtils.getInstance(getActivity()).playVoice("28", null);
                    tv_cast.setBackground(getResources().getDrawable(R.mipmap.steer_cast_on));
                }
                break;
        }
    }

    /**
     * 弹出滑动解锁确认框
     */
    private void showSlideFragment() {
        isOperate = false;
        SlideFragment slideFragment = (SlideFragment) getChildFragmentManager().findFragmentByTag("SlideFragmentTAG");
        if (slideFragment == null) {
            slideFragment = new SlideFragment();
        }
        // Items are built when the dialog opens, from the point stored at that moment; the Point
        // constructor gets longitude first, then latitude. A point chosen while the dialog is open
        // is not used by this dialog.
        final List<msg_mission_item_int> items = new CastMission(new Point(Double.parseDouble(point_lon), Double.parseDouble(point_lat))).getItems();
        slideFragment.setSlideToUnlock(new SlideToUnlock() {
            @Override
            public void sliderFail(Dialog dialog) {
                if (GuideMobula.judgeComeGuide()) {
                    dialog.dismiss();
                    isOperate = true;
                }
            }

            @Override
            public void sliderSuccess(Dialog dialog) {
                startMission(dialog, items);
            }
        });
        slideFragment.setTaskItems(getContext(), true, mType);
        // Showing only when not already visible avoids adding the same tagged dialog twice.
        if (!slideFragment.isVisible()) {
            slideFragment.show(getChildFragmentManager(), "SlideFragmentTAG");
        }
    }

    //上传任务并起飞
    private void startMission(final Dialog dialog, List<msg_mission_item_int> items) {
        if (GuideMobula.judgeComeGuide()) {
            TelrolioApp.getConsole().sendMissionTask(items, new ACKListener<Progress<String>>() {
                @Override
                public void onResponse(Response<Progress<String>> response) {
                    if (response.isSuccess()) {
                        Progress<String> data = response.getData();
                        // Upload progress can arrive more than once; only the finished report
                        // sends takeoff. Unfinished reports leave the dialog open.
                        if (data.isFinish()) {
                            TelrolioApp.getConsole().setTakeoffAndMission(new ACKListener<msg_command_ack>() {
                                @Override
                                public void onResponse(Response<msg_command_ack> response) {
                                    isOperate = true;
                                    if (response.isSuccess()) {
                                        // Home is taken from the live position only when the drone
                                        // is not armed, so a drone already flying keeps its stored
                                        // home.
                                        if (!TelrolioApp.getUav().isArmed()) {
                                            Point mPoint = TelrolioApp.getUav().getPosition();
                                            TelrolioApp.pref.setHomePoint(mPoint);
                                        }
                                        HomeFragment homeFragment = HomeFragment.getInstance();
                                        homeFragment.showHomeFragment(0);
                                        homeFragment.setInsertPoint(selectPoints);
                                        act.mapFragment.removeCircle();
                                        act.removeFragment(CastFragment.this);
                                        ToastUtils.showShort("Took off successfully");
                                        dialog.dismiss();
                                    } else {
                                        dialog.dismiss();
                                        ToastUtils.showShort("takeoff failed:" + response.getErrorMessage());
                                    }
                                }
                            });
                        }
                    } else {
                        isOperate = true;
                        dialog.dismiss();
                        ToastUtils.showLong("upload task failed:" + response.getErrorMessage());
                    }
                }
            });
        } else {
            //本地启动
            act.mapFragment.removeCircle();
            act.removeFragment(CastFragment.this);
            ToastUtils.showShort("Took off successfully");
            dialog.dismiss();
            EventBus.getDefault().post(new MsgToSend("startTask"));
        }
    }


    /**
     * @param latLng 选中的目标点
     * @param isPin  是否执行了 图钉下移
     */
    public void selectPoint(LatLng latLng, boolean isPin) {
        HashMap<String, String> hashMap = isInNoFlyZone(latLng);
        // The map always holds "isIn", so these lookups are never null.
        if (hashMap.get("isIn").equals("1")) {
            ToastUtils.showShort("The distance between the destination and takeoff point is greater than " + VALID_AREA_RADIUS + " meters, please choose another destination.");
            return;
        } else if (hashMap.get("isIn").equals("2")) {
            ToastUtils.showShort("The destination spot is within or across no-fly zone, please choose another destination.");
            return;
        }
        // Opens the card while no confirm is in progress, since sliderUp moves to 0 when isHide is
        // true.
        if (isOperate) {
            isHide = true;
            sliderUp(cardView);
        }
        tv_distance.setVisibility(View.GONE);
        selectPoints = new MyPoints();
        Point mPoint;
        // The stored home is the reference unless both its altitude and longitude are 0; then the
        // live drone position is used.
        if (TelrolioApp.pref.getHomePoint().getAltitude() != 0 || TelrolioApp.pref.getHomePoint().getLongitude() != 0) {
            mPoint = TelrolioApp.pref.getHomePoint();
        } else {
            mPoint = TelrolioApp.getUav().getPosition();
        }
        if (mPoint == null) {
            ToastUtils.showShort("no drone position");
            return;
        }
        // Example with a radius of 2000: a target 2100 m from the reference is rejected, and one
        // at 1500 m goes on.
        if (mPoint.distance(latLng) > VALID_AREA_RADIUS) {
            ToastUtils.showShort("more than " + VALID_AREA_RADIUS + " m");
            return;
        }
        // A new serial number is made for each accepted point, so repeated picks are distinct
        // records.
        uuid = UUID.randomUUID().toString();
        // Locale.US keeps a dot as the decimal mark, so Double.parseDouble in showSlideFragment
        // can read it back. Example: 22.5 becomes "22.50000000".
        point_lat = String.format(Locale.US, "%.8f", latLng.getLatitude());
        point_lon = String.format(Locale.US, "%.8f", latLng.getLongitude());
        selectPoints.setLat(point_lat);
        selectPoints.setLot(point_lon);
        selectPoints.setType(mType);//选点类型
        selectPoints.setDrone_version("Mobula");//飞行器型号
        selectPoints.setDataType("0");//非任务
        selectPoints.setInsert(isPin);//为插入点
        selectPoints.setSaveTime(String.valueOf(System.currentTimeMillis() / 1000));//保存时间
        selectPoints.setSerialNum(uuid);//该条数据序列号

        if (!point_lat.equals("0") && !point_lon.equals("0")) {
            List<LatLng> latLngList = new ArrayList<>();
            // In loiter mode the drawn line starts at the drone's current position. Otherwise the
            // list holds only the target.
            if (TelrolioApp.getUav().getMode().getName().equals(ApmModes.ROTOR_LOITER.getName())) {
                latLngList.add(new LatLng(TelrolioApp.getUav().getPosition().getLatitude(), TelrolioApp.getUav().getPosition().getLongitude()));
            }
            latLngList.add(latLng);
            // The label uses one decimal, e.g. 456.78 becomes "456.8m".
            String distance = String.format("%.1f", mPoint.distance(latLng)) + "m";
            DrawMap.drawTargetPointMarker(act.mapFragment, latLngList, distance);
            tvLatitude.setText(point_lat);//纬度
            tvLongitude.setText(point_lon);//经度
            lin_point.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.VISIBLE);
            tvClear.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showShort("no drone position");
        }
    }

    /**
     * 判断即将飞达的目的地在禁飞区的什么范围内
     *
     * @param touchedPoint 目的地
     * @return isIn: 0 不在禁飞区; 1 起点在禁飞区内; 2 目的地或航线在禁飞区内. describe: 禁飞区描述
     */
    private HashMap<String, String> isInNoFlyZone(LatLng touchedPoint) {
        List<NoflyZoneBean> noFlyZoneBeans = TelrolioApp.pref.getNoFlyZoneData();
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("isIn", "0");
        // An empty zone list leaves "isIn" at "0", so every point passes this check.
        for (NoflyZoneBean mNoFlyBean : noFlyZoneBeans) {
            LatLng noFlyPoint = new LatLng(mNoFlyBean.getLatitude(), mNoFlyBean.getLongitude());
            LatLng currentLatLng = TelrolioApp.pref.getHomeLatLng();
            float touchedToNoFlyDistance = CommonUntil.getDistance(noFlyPoint, currentLatLng);// 起点至禁飞区中心的距离
            float touchedPointToCurrentPointDistance = CommonUntil.getDistance(noFlyPoint, touchedPoint); // 导航点至禁飞区中心的距离
            float currentPointToTouchedPointDistance = CommonUntil.getDistance(currentLatLng, touchedPoint); //起点和 导航点之间的距离
            if (touchedToNoFlyDistance < mNoFlyBean.getRadius()) {
                mHashMap.put("isIn", "1");
                mHashMap.put("describe", mNoFlyBean.getDescriptions());
            } else if (touchedPointToCurrentPointDistance < mNoFlyBean.getRadius()) {
                mHashMap.put("isIn", "2");
                mHashMap.put("describe", mNoFlyBean.getDescriptions());
            } else {
                if (currentPointToTouchedPointDistance > touchedToNoFlyDistance) {
                    // 余弦定理
                    double cosA = (currentPointToTouchedPointDistance * currentPointToTouchedPointDistance + touchedToNoFlyDistance * touchedToNoFlyDistance - touchedPointToCurrentPointDistance * touchedPointToCurrentPointDistance) / (currentPointToTouchedPointDistance * 2 * touchedToNoFlyDistance);
                    // 禁飞区中心在航线上的投影到起点的距离
                    double projection = cosA * touchedToNoFlyDistance;
                    // 半径的平方减去航线到禁飞区中心距离的平方
                    if (mNoFlyBean.getRadius() * mNoFlyBean.getRadius() - (touchedToNoFlyDistance * touchedToNoFlyDistance - projection * projection) + 10000 > 0) {
                        mHashMap.put("isIn", "2");
                        mHashMap.put("describe", mNoFlyBean.getDescriptions());
                    }
                }
            }
        }
        return mHashMap;
    }

    /**
     * 用于关闭CastFragment页面
     */
    public void closeCastFragmenPage() {
        TelrolioApp.pref.setMissionType(MissionType.NONE);
        act.removeFragment(this);
    }

    /**
     * @param enabled 是否允许点击
     */
    public void setConfirmEnabled(boolean enabled) {
        btnConfirm.setEnabled(enabled);
        //默认灰色
        if (enabled) {
            btnConfirm.setBackgroundColor(getActivity().getResources().getColor(R.color.green));
        } else {
            btnConfirm.setBackgroundColor(getActivity().getResources().getColor(R.color.gray));
        }
    }
}
