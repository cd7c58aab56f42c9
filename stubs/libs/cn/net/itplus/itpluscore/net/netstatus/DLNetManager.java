// Stand-in for the itplus core library (not served): watches connectivity while anyone is
// registered and publishes the network type: "WIFI", "NET" (other network) or "NONE".
package cn.net.itplus.itpluscore.net.netstatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashSet;
import java.util.Set;

public class DLNetManager {
    private static DLNetManager sInstance;
    private final Context mContext;
    private final MutableLiveData<String> mNetType = new MutableLiveData<>();
    private final Set<Object> mObservers = new HashSet<>();
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    private DLNetManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized DLNetManager getInstance(Context context) {
        if (sInstance == null) sInstance = new DLNetManager(context);
        return sInstance;
    }

    public void register(Object observer) {
        if (mObservers.add(observer) && mObservers.size() == 1) {
            mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            update();
        }
    }

    public void unRegister(Object observer) {
        if (mObservers.remove(observer) && mObservers.isEmpty()) mContext.unregisterReceiver(mReceiver);
    }

    public LiveData<String> getNetTypeLiveData() {
        return mNetType;
    }

    private void update() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        String type = info == null || !info.isConnected() ? "NONE"
                : info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "NET";
        mNetType.postValue(type);
    }
}
