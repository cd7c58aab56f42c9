/*
 * Shows a user's profile header: avatar, VIP badge, drone icon, name, medal list, four counters
 * and an optional post time, all inflated from custom_header_view. The constructors inflate and
 * look up the child views once. initCustomHeaderView then fills them from a DiscoverPeopleBean, so
 * it must run after construction. setOnHeaderClick attaches a listener to the avatar only.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.adapter.HeadMedalAdapter;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.TimeUtil;

public class CustomHeaderView extends RelativeLayout {

    /**
     * Context the view was built with, kept for color lookups and the medal adapter.
     */
    private Context context;
    private ImageView img_info_header, img_info_vip, img_info_drone;
    private TextView tv_info_name, tv_info_catches, tv_info_spots, tv_info_fans, tv_info_species, tv_post_time;
    private RecyclerView rv_medal;

    public CustomHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public CustomHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CustomHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout's children directly to this
        // RelativeLayout, so v is this view itself.
        View v = inflater.inflate(R.layout.custom_header_view, this);
        img_info_header = v.findViewById(R.id.img_info_header);
        img_info_vip = v.findViewById(R.id.img_info_vip);
        img_info_drone = v.findViewById(R.id.img_info_drone);
        tv_info_name = v.findViewById(R.id.tv_info_name);
        tv_info_catches = v.findViewById(R.id.tv_info_catches);
        tv_info_spots = v.findViewById(R.id.tv_info_spots);
        tv_info_fans = v.findViewById(R.id.tv_info_fans);
        tv_info_species = v.findViewById(R.id.tv_info_species);
        tv_post_time = v.findViewById(R.id.tv_post_time);
        rv_medal = v.findViewById(R.id.rv_medal);
    }

    /**
     * Forwards user, time and isFromPostList to the three-argument overload; createTime and isPost
     * are not read here.
     */
    public void initCustomHeaderView(boolean isFromPostList, DiscoverPeopleBean user, long time, long createTime, boolean isPost) {
        initCustomHeaderView(user, time, isFromPostList);
    }

    public void initCustomHeaderView(DiscoverPeopleBean user, long createTime, boolean isPostList) {
        // The time label is shown only in post lists, though its text is still set on every call.
        tv_post_time.setVisibility(isPostList ? VISIBLE : GONE);
        // category 4 is the VIP category
        tv_info_name.setTextColor(user.getCategory() == 4 ?
                AppUtil.getColor(context, R.color.vipNameColor) : AppUtil.getColor(context, R.color.rgb_33));
        // The avatar is loaded with the application context from TelrolioApp rather than the
        // view's own context.
        MyGlide.showCircleImage(TelrolioApp.getContext(), user.getIcon(), img_info_header);
        // Builds a new HeadMedalAdapter on each call, so rebinding the header replaces the
        // previous medal list.
        rv_medal.setAdapter(new HeadMedalAdapter(context, user.getMedalList()));
        img_info_drone.setVisibility(user.isHasDrone() ? VISIBLE : GONE);
        // AppUtil.getVip turns the category into a drawable resource id for the badge.
        img_info_vip.setImageResource(AppUtil.getVip(user.getCategory()));
        tv_info_name.setText(user.getFullName());
        tv_info_catches.setText(String.valueOf(user.getTotalCatches()));
        tv_info_spots.setText(String.valueOf(user.getTotalSpots()));
        tv_info_fans.setText(String.valueOf(user.getFanCounter()));
        tv_info_species.setText(String.valueOf(user.getTotalSpecies()));
        tv_post_time.setText(TimeUtil.getPostListTime(createTime));
    }

    public void setOnHeaderClick(OnClickListener listener) {
        img_info_header.setOnClickListener(listener);
    }
}
