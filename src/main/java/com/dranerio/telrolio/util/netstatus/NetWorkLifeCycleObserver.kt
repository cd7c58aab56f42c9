/*
 * Watches the network-type LiveData from DLNetManager for as long as a LifecycleOwner lives. It
 * calls NetWorkConnect when the type changes to "WIFI" or "NET". create registers with the manager
 * and starts observing on ON_CREATE, and destroy unregisters on ON_DESTROY.
 */
package com.dranerio.telrolio.util.netstatus

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import cn.net.itplus.itpluscore.net.netstatus.DLNetManager
import com.dranerio.telrolio.other.TelrolioApp
import com.dranerio.telrolio.util.StringUtils

class NetWorkLifeCycleObserver(private val owner: LifecycleOwner, val netWorkConnect: NetWorkConnect) : LifecycleObserver {
    /**
     * 网络切换到可用网络时的回调
     */
    interface NetWorkConnect{
        fun netWorkConnect()
    }

    //上次的
    private var netTypeStr:String = ""
    /**
     * 初始化网络状态
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        DLNetManager.getInstance(TelrolioApp.app).register(this)
        DLNetManager.getInstance(TelrolioApp.app).getNetTypeLiveData().observe(owner, Observer(){
            // The first emission is only recorded, because netTypeStr starts empty. For example,
            // "NET" followed by "WIFI" fires the callback, but a repeated "WIFI" does not, and
            // neither does a change to any other type.
            if (StringUtils.isNotEmpty(netTypeStr)&&netTypeStr!=it){
                //网络发生了改变，新网络为wifi或移动网络时通知重新连接
                if (it == "WIFI"||it == "NET"){
                    netWorkConnect.netWorkConnect()
                }
            }
            netTypeStr = it.toString()
        })
    }

    /**
     * 当LifecycleOwner 也就是 Activity 销毁的时候，
     * 解除注册观察者
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        DLNetManager.getInstance(TelrolioApp.app).unRegister(this)
    }
}
