/*
 * Base fragment for the drone screens. It keeps the host activity, cast to DroneActivity, for
 * subclasses to use, and offers them a login check read from SpUtil.
 */
package com.dranerio.telrolio.module.drone.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranerio.telrolio.module.drone.DroneActivity;
import com.dranerio.telrolio.util.SpUtil;

public class BaseFlyFragment extends Fragment {
    protected DroneActivity act;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast fails with ClassCastException if the fragment is hosted by any other activity.
        // Subclasses can rely on act only from onCreate onward.
        act=(DroneActivity)getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }






    /**
     * 查看用户是否已登录
     */
    protected boolean isLogin(){
        // Reads the stored login state through the SpUtil singleton on each call, and keeps no
        // copy here.
        return SpUtil.getInstance().getLoginState();
    }
}
