/*
 * Polls the connected drone once a second while it is armed and isRTLMode is false, and asks the
 * LowBVoltage handler to start a low-battery return. It passes 1 once the battery voltage field
 * has read nonzero and below 21800 on more than four consecutive polls. It passes 2 when the
 * battery percentage is at or below the stored low-electricity setting. flyRtl clears isRTLMode
 * once the drone reports RTL mode, which lets the checks run again. lowBVoltage is set before
 * either condition can be met.
 */
package com.dranerio.telrolio.module.drone.thread;

import com.blankj.utilcode.util.ToastUtils;
import com.lantavio.mavlink.model.ApmModes;
import com.dranerio.telrolio.module.drone.dao.LowBVoltage;
import com.dranerio.telrolio.other.TelrolioApp;

import sjj.alog.Log;

public class ListeningLowBVoltageThread extends Thread {

    /**
     * Loop flag. It must be true before start(), and clearing it ends the loop after the current
     * poll.
     */
    public volatile boolean isStartThread = false;
    public boolean isRTLMode = false;

    /**
     * Counts consecutive low-voltage polls. It is reset to 0 only on a poll where neither
     * condition holds; a poll taken by the percentage branch leaves it unchanged.
     */
    private int lowVoltage_count = 0;
    public int ceshiCOUNT = 100;

    public int getCeshiCOUNT() {
        return ceshiCOUNT;
    }

    public void setCeshiCOUNT(int ceshiCOUNT) {
        this.ceshiCOUNT = ceshiCOUNT;
    }

    public boolean isRTLMode() {
        return isRTLMode;
    }

    public void setRTLMode(boolean RTLMode) {
        isRTLMode = RTLMode;
    }

    public boolean isStartThread() {
        return isStartThread;
    }

    public void setStartThread(boolean startThread) {
        isStartThread = startThread;
    }

    public LowBVoltage lowBVoltage = null;

    public LowBVoltage getLowBVoltage() {
        return lowBVoltage;
    }

    public void setLowBVoltage(LowBVoltage lowBVoltage) {
        this.lowBVoltage = lowBVoltage;
    }

    public void flyRtl() {

        if (isRTLMode() && TelrolioApp.getUav().getMode().getName().equals(ApmModes.ROTOR_RTL.getName())) {
            setRTLMode(false);
        }
    }


    @Override
    public void run() {
        super.run();
        while (isStartThread()) {
            try {
                Log.e("Thread------VL isRTLMode:" + isRTLMode() + "   是否连接：" + TelrolioApp.getUav().isConnected() + "   否是解锁" + TelrolioApp.getUav().isArmed()+"  couttentCount:"+getCeshiCOUNT());

                if (!isRTLMode() && TelrolioApp.getUav().isConnected() && TelrolioApp.getUav().isArmed()) {
                    //直接读取数据包中的电池数据
                    if(TelrolioApp.getUav().getUavVoltage()!=null && TelrolioApp.getUav().getUavVoltage().voltage_battery!=0){
                        ToastUtils.showShort(String.valueOf(TelrolioApp.getUav().getUavVoltage().voltage_battery));
                    }

                    // A reading of 0 is treated as no data. Because the test is count > 4, the
                    // return is first requested on the fifth consecutive low reading and then
                    // again on every later low poll.
                    if(TelrolioApp.getUav().getUavVoltage()!=null && TelrolioApp.getUav().getUavVoltage().voltage_battery!=0 && TelrolioApp.getUav().getUavVoltage().voltage_battery < 21800) {
                        lowVoltage_count=lowVoltage_count+1;
                        if (lowVoltage_count>4){
                            getLowBVoltage().ListeningLowRtl(1);
                        }

                    }else if(TelrolioApp.getUav().getBattery()!=null && TelrolioApp.getUav().getBattery().battery_percent <= TelrolioApp.pref.getLow_electricity()){
                        getLowBVoltage().ListeningLowRtl(2);

                    }else {
                        lowVoltage_count=0;
                    }


                }

                // The sleep comes after the checks, so the first poll happens as soon as the
                // thread starts.
                Thread.sleep(1000);


            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
