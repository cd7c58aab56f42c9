/*
 * Settings page with one clickable row, lin_cast_spot. A click tells the SettingFragment from
 * newInstance() to show page 8, then adds a FlyPointLogFragment through act.addFragment under the
 * tag "FlyPointLogFragment".
 */
package com.dranerio.telrolio.module.drone.fragments.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.fragments.BaseFlyFragment;

public class SetMissonFragment extends BaseFlyFragment implements View.OnClickListener {
    private SettingFragment mSettingFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_misson, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSettingFragment = SettingFragment.newInstance();
        LinearLayout lin_cast_spot = view.findViewById(R.id.lin_cast_spot);
        lin_cast_spot.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only lin_cast_spot is given this listener here; clicks from any other view do nothing.
        if (v.getId()== R.id.lin_cast_spot){
            mSettingFragment.showPage(8);
            act.addFragment(new FlyPointLogFragment(),"FlyPointLogFragment");
        }
    }
}
