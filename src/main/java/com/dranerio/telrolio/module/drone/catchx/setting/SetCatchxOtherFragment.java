/*
 * Drives a settings screen that shows the app version and a stored drone value, opens two PDF
 * guides, and runs a compass calibration dialog. A tap on the compass button sends a command over
 * the shared MAVLink socket and, once it is acknowledged, turns on compass streaming. The handler
 * published on Define then receives raw IMU messages whose xgyro field carries a calibration state
 * code, and the codes are gathered in `state`. A voice-paced loop (message 88), a polling thread
 * (message 100) and a 100 ms timeout thread read those codes and finish with message 99 as success
 * or failure. The flags isCompassIng, continuous and isplaySounds and the static midTime are
 * shared by these threads, and closeCompass resets all of them.
 */
package com.dranerio.telrolio.module.drone.catchx.setting;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Controller;
import com.blankj.utilcode.util.ToastUtils;
import com.valdaRio.common.msg_raw_imu;
import com.brinoro.Define;
import com.brinoro.ack.AckState;
import com.brinoro.ack.IMavlinkAck;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.bean.MsgToSend;
import com.dranerio.telrolio.module.drone.fragments.setting.ShowPdfActivity;
import com.dranerio.telrolio.module.drone.guide.GuideCatchx;
import com.dranerio.telrolio.module.drone.guide.GuideClickNextListener;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.utils.HandlerSounds;
import com.dranerio.telrolio.module.drone.utils.TTSUtils;
import com.dranerio.telrolio.other.TelrolioApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class SetCatchxOtherFragment extends Fragment implements View.OnClickListener {

    /**
     * Views of the calibration dialog and its trigger; the tip views are only filled once
     * showDialogCompass has run.
     */
    private TextView tv_compass, tv_compass_bg, tv_compass_tip,tv_close;
    private Dialog dialogCompass;
    /**
     * True from the end of the start voice until closeCompass; the timeout and polling threads
     * loop only while it holds.
     */
    private boolean isCompassIng = false ;
    /**
     * Gate for message 88: only one calibrating voice is in flight at a time, and each completion
     * decides whether to re-arm it.
     */
    private boolean isplaySounds = true ;
    Define define;
    /**
     * Separators used by ListToString and MapToString, which are only used to log the collected
     * state codes.
     */
    private static final String SEP1 = "#";
    private static final String SEP2 = "|";
    private static final String SEP3 = "=";

    /**
     * 将list转换成String
     *
     * @param list
     * @return
     */
    @SuppressWarnings("rawtypes")
    private String ListToString(List list) {
        // Flattens a list by appending each non-null item plus "#", recursing into nested lists
        // and maps, then prefixes "L"; for example the state list [2, 5] becomes "L2#5#", and an
        // empty or null list becomes just "L".
        StringBuffer sb = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == null || list.get(i) == "") {
                    continue;
                }
                // 如果值是list类型则调用自己
                if (list.get(i) instanceof List) {
                    sb.append(ListToString((List) list.get(i)));
                    sb.append(SEP1);
                } else if (list.get(i) instanceof Map) {
                    sb.append(MapToString((Map) list.get(i)));
                    sb.append(SEP1);
                } else {
                    sb.append(list.get(i));
                    sb.append(SEP1);
                }
            }
        }
        return "L"+sb.toString();
    }

    /**
     * 将map转换成String
     *
     * @param map
     * @return
     */
    @SuppressWarnings("rawtypes")
    private String MapToString(Map map) {
        // Writes each entry as key=value plus "|", or key#nested plus "|" when the value is itself
        // a list or map, then prefixes "M"; for example {a=1} becomes "Ma=1|". Null keys are
        // skipped.
        StringBuffer sb = new StringBuffer();
        // 遍历map
        for (Object obj : map.keySet()) {
            if (obj == null) {
                continue;
            }
            Object value = map.get(obj);
            if (value instanceof List<?>) {
                sb.append(obj.toString() + SEP1 + ListToString((List<?>) value));
                sb.append(SEP2);
            } else if (value instanceof Map<?, ?>) {
                sb.append(obj.toString() + SEP1
                        + MapToString((Map<?, ?>) value));
                sb.append(SEP2);
            } else {
                sb.append(obj.toString() + SEP3 + value.toString());
                sb.append(SEP2);
            }
        }
        return "M"+sb.toString();
    }
    /**
     * Countdown in 100 ms ticks shared by all threads: 600 gives a fresh window of about 60
     * seconds, and -1 means calibration was stopped or timed out, which makes the voice loop, the
     * polling thread and the timer stop.
     */
    public static long midTime = 60;

    /**
     * Distinct state codes seen in this run, in arrival order; the handler adds to it while the
     * polling thread reads it, and the copy-on-write list lets those reads iterate without
     * locking.
     */
    private List<Integer> state = new CopyOnWriteArrayList<>() ;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_catchx_other, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Publishing uihandler on the shared Define instance is how incoming compass and IMU
        // messages reach this fragment; onDestroy clears it only if it still points here.
        define= Define.getIns();
        define.uiCompassHandler = uihandler;
        TextView tv_version_num = view.findViewById(R.id.tv_version_num );
        TextView tv_serialNum = view.findViewById(R.id.tv_serialNum );
        TextView tv_serialNumStr = view.findViewById(R.id.tv_serialNumStr );
        LinearLayout lin_qa = view.findViewById(R.id.lin_qa );
        TextView tv_qa = view.findViewById(R.id.tv_qa );
        LinearLayout lin_quick_start = view.findViewById(R.id.lin_quick_start );
        tv_serialNumStr.setText("CatchX Control Serial Number");
        tv_qa.setText("Q&A");
        lin_qa.setOnClickListener(this);
        lin_quick_start.setOnClickListener(this);
        // The serial-number row is filled from the stored preference value, not from the socket.
        getDroneSerialNum(tv_serialNum);
        try {
            tv_version_num.setText(CommonUntil.getVersionName(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_compass= view.findViewById(R.id.tv_compass);
        tv_compass.setOnClickListener(this);
        // The dialog is built once per view but stays hidden until the compass button is tapped.
        showDialogCompass();

        // Two chained guide overlays: the compass-button guide, then the calibration animation;
        // every next or skip path posts a "back" event on EventBus.
        GuideCatchx.catchXGuideSettingCompass(getActivity(), tv_compass, new GuideClickNextListener() {
            @Override
            public void onNextClick(Controller controller) {
                GuideCatchx.catchXGuideCalibration(getActivity(), "anim/gesture_catchx_calibrate.json", new GuideClickNextListener() {
                    @Override
                    public void onNextClick(Controller controller) {
                        EventBus.getDefault().post(new MsgToSend("back"));
                    }

                    @Override
                    public void onSkipClick(Controller controller) {
                        EventBus.getDefault().post(new MsgToSend("back"));
                    }
                });
            }

            @Override
            public void onSkipClick(Controller controller) {
                EventBus.getDefault().post(new MsgToSend("back"));
            }
        });
    }


    private void showDialogCompass() {
        // The dialog cannot be cancelled by back or an outside touch, so tv_close is the only way
        // out and it runs the cleanup.
        dialogCompass = new Dialog(getContext());
        dialogCompass.setContentView(R.layout.dialog_compass_catchx_tip);
        dialogCompass.setCancelable(false);
        dialogCompass.setCanceledOnTouchOutside(false);
        Window window = dialogCompass.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 获取屏幕分辨率宽高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // For example, a 1920×1080 display gives a 960×756 dialog.
        p.width = (int) (d.getWidth() * 0.5); // 宽度设置为屏幕0.5
        p.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕0.7
        window.setAttributes(p); // 设置生效
        tv_compass_bg = dialogCompass.findViewById(R.id.tv_compass_bg);
        tv_compass_tip= dialogCompass.findViewById(R.id.tv_compass_tip);
        tv_close= dialogCompass.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
    }
    @SuppressLint("HandlerLeak")
    public Handler uihandler = new Handler(new Handler.Callback() {
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Voice-paced check: after each calibrating voice and a 2 s pause, the collected
                // codes decide whether to move to the vertical step, fail early, or send 88 again
                // to repeat the check.
                case 88:
                    refreshDialogUi(2);//罗盘校准中
                    if (isplaySounds) {
                        isplaySounds = false;
                        TTSUtils.getInstance(getActivity()).playVoice("catchx_calibrating", new HandlerSounds() {
                            @Override
                            public void returnComplete(MediaPlayer mp, String key) {
                                if (key.equals("catchx_calibrating")) {
                                    try {
                                        Thread.sleep(2000);
                                        int indsd = 2;
                                        // A midTime of -1 means the run was closed or timed out,
                                        // so the loop ends with isplaySounds left false.
                                        if(midTime==-1){
                                            isplaySounds  = false ;
                                        }else {
                                            // Codes 2 with 1 or 4 finish the level stage; for
                                            // example [2, 4] shows the vertical image and plays
                                            // the vertical voice, whose completion in threadVideo
                                            // sends message 100.
                                            if (state.contains(2) && (state.contains(1) || state.contains(4))) {
                                                isplaySounds  = false ;
                                                refreshDialogUi(1);//竖直方向
                                                indsd = 1;
                                                threadVideo("ct_calibration_vertical");
                                            } else if (state.size() == 2 && (state.contains(4) || state.contains(5) || state.contains(6))) {
                                                isplaySounds  = true ;
                                                Message msgTag = new Message();
                                                msgTag.what = 99;
                                                msgTag.arg1 = 6;
                                                uihandler.sendMessage(msgTag);
                                            } else {
                                                isplaySounds  = true ;
                                                Message msgTag = new Message();
                                                msgTag.what=88 ;
                                                uihandler.sendMessage(msgTag);
                                            }
                                            Log.i("dddddddddddddd", " xgyro:" + currentstate + " indsd:" + indsd);
                                        }
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        });
                    }
                    break;
                // Starts one polling thread for the vertical stage; the null check stops a
                // repeated 100 from starting a second one, and closeCompass clears the field so
                // the next run can start afresh.
                case 100:
                    Log.i("safdasdasdasdas", "" + (threadsuccess==null) + " 是否开启线程:"+continuous+" 当前状态："+currentstate+""+ListToString(state));
                    if (threadsuccess == null) {
                      threadsuccess=  new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Every 4 s the thread checks for code 5 (success) or 6 (failure)
                                // and sends 99 with that code; otherwise it shows the vertical
                                // calibrating image and replays the voice.
                                while (isCompassIng&&continuous) {
                                    Message msgTag = new Message();
                                    Log.i("safdasdasdasdas", " state_value:"+ListToString(new ArrayList<>(state)));
                                    // Setting continuous false and continuing makes the loop
                                    // condition fail on the next check, so the thread ends without
                                    // sending a result.
                                    if(-1==midTime){
                                        continuous = false;
                                        continue;
                                    }
                                    if (state.contains(5)) {    //判断是否成功
                                        msgTag.what = 99;
                                        msgTag.arg1 = 5;
                                        continuous = false;
                                        uihandler.sendMessage(msgTag);
                                    } else if (state.contains(6)) {  //判断是否失败
                                        msgTag.what = 99;
                                        msgTag.arg1 = 6;
                                        continuous = false;
                                        uihandler.sendMessage(msgTag);
                                    }else{
                                        refreshDialogUi(3);// 正在竖直校准中
                                        TTSUtils.getInstance(getActivity()).playVoice("catchx_calibrating", new HandlerSounds() {
                                            @Override
                                            public void returnComplete(MediaPlayer mp, String key) {

                                            }
                                        });
                                    }
                                    try {
                                        Thread.sleep(4000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        threadsuccess.start();
                    }
                    break;
                case 602:
                    // arg1 1 turns compass streaming on and any other value turns it off; a null
                    // socket leaves both as no-ops.
                    if (msg.arg1 == 1) {  //开启
                        if (Define.mavlinkTcpSocket != null) Define.mavlinkTcpSocket.setCompassEnable(true);
                    } else {                  //关闭
                        if (Define.mavlinkTcpSocket != null) Define.mavlinkTcpSocket.setCompassEnable(false);
                    }
                    break;
                case 99:
                  // closeCompass runs first so the timer and polling threads stop before the final
                  // result is shown and voiced.
                  closeCompass();
                    Log.i("safdasdasdasdas", " msg.arg1===:"+ msg.arg1);
                    if (msg.arg1 == 5) { //成功
                        refreshDialogUi(5);
                        threadVideo("ct_calibration_ok");//语音播放成功
                    } else {  //失败
                        refreshDialogUi(6);
                        threadVideo("6");//语音播放失败
                    }
                    break;
                case 605:
                    // msg.obj must be a msg_raw_imu; its xgyro field is read as the calibration
                    // state code rather than as a gyro reading.
                    msg_raw_imu object = (msg_raw_imu) msg.obj;
                    currentstate = object.xgyro;
                    // Any change of code restarts the 600-tick window, so the timeout only fires
                    // after about 60 s with no new code.
                    if (boforestate != currentstate ){
                        midTime = 600 ;
                    }
                    Log.i("dddddddddddddd", " xgyro:"+ currentstate);
                    if (!state.contains(currentstate)){
                        state.add(currentstate);
                    }
                    // A lone 1 arriving before any other code is dropped; for example [1] becomes
                    // [], while [2, 1] is kept, so 1 only counts after another code has been seen.
                    if (state.size()==1&&state.contains(1))
                    {
                        state.remove(0) ;
                    }
                    boforestate = object.xgyro;
                    break;
                default:
            }
            return false;
        }
    });

    /**
     * Latest code from message 605; the timer reads it to skip the failure when the code is 5.
     */
    private int currentstate = 0 ;
    /**
     * Code from the previous 605 message, used to detect a change.
     */
    private int boforestate = 0 ;
    /**
     * Keeps the polling thread running; cleared once a result is sent, on timeout, and by
     * closeCompass.
     */
    private boolean continuous = true ;
    private  Thread threadTime= null ;

    /**
     * Starts the countdown thread, after first stopping any earlier one; the interrupt only cuts a
     * sleep short, so the old loop ends through midTime or isCompassIng.
     */
    private void stateTimeOut() {
        if (threadTime != null) {
            midTime = -1;
            threadTime.interrupt();
            threadTime = null;
        }
        threadTime = new Thread(new Runnable() {
            @Override
            public void run() {
                midTime = 600;
                // 600 ticks of 100 ms give about 60 s; message 605 may reset midTime to 600 and
                // extend the loop.
                while (isCompassIng && midTime > 0) {
                    midTime--;
                    Log.i("qqqaamidTime===", "" + midTime);
                    // When the count reaches 0 with code 5 current, the loop just ends at midTime
                    // 0 and no failure is sent; otherwise midTime becomes -1 and 99 with arg1 6
                    // reports failure.
                    if (currentstate!=5&&midTime < 1 ) {
                        midTime = -1;
                        Message msgTag2 = new Message();
                        msgTag2.what = 99;
                        msgTag2.arg1 = 6;
                        uihandler.sendMessage(msgTag2);
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        threadTime.start();
    }
    /**
     * 按校准状态刷新对话框的图片和提示
     **/
    private void refreshDialogUi(final int state) {
        // A detached fragment has no activity, so the update is dropped rather than posted.
        if (getActivity() == null) {
            return;
        }
        // Callers include background threads and media callbacks, so the views are only changed on
        // the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(state==0){
                    tv_compass_bg.setBackground(getActivity().getResources().getDrawable(R.mipmap.catchx_calibration_level));
                    tv_compass_tip.setText(getActivity().getResources().getString(R.string.catchx_compass_start_collect));// 准备采集陀螺仪数据
                }else if(state==1){
                    tv_compass_bg.setBackground(getActivity().getResources().getDrawable(R.mipmap.catchx_calibration_vertical_4));
                    tv_compass_tip.setText(getActivity().getResources().getString(R.string.catchx_compass_Horizontal_collect_ok));//水平方向采集成功
                }else if(state==2){
                    tv_compass_bg.setBackground(getActivity().getResources().getDrawable(R.mipmap.catchx_calibration_level_calibrating));
                    tv_compass_tip.setText(getActivity().getResources().getString(R.string.catchx_compass_in_collect));// 正在校准中
                }else if(state==3){
                    tv_compass_bg.setBackground(getActivity().getResources().getDrawable(R.mipmap.catchx_calibration_vertical_calibrating_4));
                    tv_compass_tip.setText(getActivity().getResources().getString(R.string.catchx_compass_in_collect));// 正在校准中
                }else if(state==5){
                    tv_compass_bg.setBackground(getActivity().getResources().getDrawable(R.mipmap.catchx_calibration_ok));
                    tv_compass_tip.setText(getActivity().getResources().getString(R.string.catchx_compass_proofread_success));// 校准成功
                }else if(state==6){
                    tv_compass_bg.setBackground(getResources().getDrawable(R.mipmap.catchx_calibration_fail));
                    tv_compass_tip.setText(getResources().getString(R.string.catchx_compass_proofread_fail));// 校准失败
                }
            }
        });
    }


    private void getDroneSerialNum(TextView tv_serialNum) {
        // Fills the field from the app's stored preferences at view creation.
        tv_serialNum.setText(TelrolioApp.pref.getDroneVersion());
    }

    @Override
    public void onClick(View v) {
        Intent intent=null;
        switch (v.getId()) {
            // Both PDF rows open ShowPdfActivity, naming the asset through the "pdfName" extra.
            case R.id.lin_qa:
                intent = new Intent(getActivity(), ShowPdfActivity.class);
                intent.putExtra("pdfName", "CatchX_User_QA.pdf");
                startActivity(intent);
                break;
            case R.id.lin_quick_start:
                intent = new Intent(getActivity(), ShowPdfActivity.class);
                intent.putExtra("pdfName","CatchX_User_Manual.pdf");
                startActivity(intent);
                break;
            case R.id.tv_compass:
                // Marks calibration active on the shared drone object before any socket traffic;
                // closeCompass clears it again.
                define.uavCatchx.setCompassIng(true);
                refreshDialogUi(0);//准备水平
                TTSUtils.getInstance(getActivity()).playVoice("ct_calibration_start", new HandlerSounds() {
                    @Override
                    public void returnComplete(MediaPlayer mp, String key) {
                        // These flags are only set once the start voice ends; the resets below run
                        // right away, so isplaySounds is false until then.
                        isplaySounds  = true ;
                        isCompassIng = true;
                        if (Define.mavlinkTcpSocket == null) {
                            ToastUtils.showShort("Compass DISARM failed");
                            return;
                        }
                        // The command is sent only after the start voice ends; a true
                        // acknowledgement stops the heartbeat timer and asks the socket to start
                        // compass transmission.
                        Define.mavlinkTcpSocket.SendCommandBack(400, 0, (float) 21196.0, 0, 0, 1, AckState.NNORMAL, new IMavlinkAck() {
                            @Override
                            public void ackReturn(boolean result) {
                                if (result) { //上锁成功

                                    Define.mavlinkTcpSocket.timerMavlink.stop();
                                    Define.mavlinkTcpSocket.setCompass(new IMavlinkAck() {
                                        @Override
                                        public void ackReturn(boolean result) {
                                            if (result)

                                            {
                                                // Ordering on success: start the timeout, ask the
                                                // handler to enable streaming, then begin the voice
                                                // loop with 88 and show whatever code has already
                                                // arrived.
                                                stateTimeOut();
                                                Message msgTag = new Message();
                                                msgTag.what = 602;
                                                msgTag.arg1 = 1;//打开罗盘
                                                uihandler.sendMessage(msgTag);

                                                Message msgTag1 = new Message();
                                                msgTag1.what = 88;
                                                uihandler.sendMessage(msgTag1);
                                                refreshDialogUi(currentstate);//所有状态
                                            } else {
                                                ToastUtils.showShort("Compass transmission failed");
                                            }
                                        }
                                    });


                                } else {
                                    ToastUtils.showShort("Compass DISARM failed");

                                }
                            }
                        });

                    }
                });

                // Clearing the codes and counters makes each run start from an empty state,
                // whatever an earlier run left.
                state.clear();
                if (dialogCompass != null) {// 开始校准罗盘
                    dialogCompass.show();
                }
                continuous = true ;
                currentstate = 0 ;
                boforestate = 0 ;
                isplaySounds = false ;
                break;

            case R.id.tv_close:

                if (dialogCompass != null) {// 关闭校准对话框
                    dialogCompass.dismiss();
                }
                // Shuts down threads and voice before turning streaming off through the handler
                // and going back.
                closeCompass();
                Message msgTag2 = new Message();
                msgTag2.what = 602;
                msgTag2.arg1 = 0 ;//关闭罗盘传输
                uihandler.sendMessage(msgTag2);
                EventBus.getDefault().post(new MsgToSend("back"));


                if (Define.mavlinkTcpSocket != null && Define.mavlinkTcpSocket.timerMavlink != null) {// 停止心跳包检测
                    Define.mavlinkTcpSocket.timerMavlink.stop();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Central stop for a run: interrupts both threads and sets every flag so that loops still
     * running see the stop, including midTime -1 for the voice loop.
     */
    private void closeCompass( ) {
        isCompassIng = false;
        // Stops any voice in progress so a completion callback does not start the next calibration
        // step.
        TTSUtils.getInstance(getActivity()).onStop();
        if (threadsuccess != null) {
            threadsuccess.interrupt();
            threadsuccess = null;
        }
        continuous = false ;
        isplaySounds = false ;
        define.uavCatchx.setCompassIng(false);
        midTime = -1;
        if (threadTime != null) {
            threadTime.interrupt();
            threadTime = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (define != null) {
            // Stops any active run so no thread keeps posting to the handler after the fragment is
            // gone.
            closeCompass();
            if (define.uiCompassHandler == uihandler) {
                // With no handler left the compass stream must stop, or the socket has none to post to.
                if (Define.mavlinkTcpSocket != null) {
                    Define.mavlinkTcpSocket.setCompassEnable(false);
                }
                define.uiCompassHandler = null;
            }
        }
        if (dialogCompass != null) {
            dialogCompass.dismiss();
        }
        // Drops queued messages such as a pending 88 or 99 so none run against the destroyed view.
        uihandler.removeCallbacksAndMessages(null);
        if (Define.mavlinkTcpSocket != null && Define.mavlinkTcpSocket.timerMavlink != null) {// 停止心跳包检测
            Define.mavlinkTcpSocket.timerMavlink.stop();
        }
    }

    /**
     * Polling thread from message 100; it is null when none is running.
     */
    Thread threadsuccess=null;
    /**
     * Plays a result or step voice; only the vertical-step key leads on, sending 100 to start
     * polling, and the callback's key parameter hides the outer one.
     */
    private void threadVideo(final String key) {
        TTSUtils.getInstance(getActivity()).playVoice(key, new HandlerSounds() {
            @Override
            public void returnComplete(MediaPlayer mp, String key) {
                try {
                    if ("ct_calibration_vertical".equals(key)) {
                        Message msgTag2 = new Message();
                        msgTag2.what = 100;
                        uihandler.sendMessage(msgTag2);
                    }
                    // The 1.5 s pause holds the callback's thread after each voice.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
