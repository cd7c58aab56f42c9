/*
 * Lists notifications as rows showing the sender's name, the formatted creation time, a circular
 * avatar and a badge chosen by category. Tapping a row opens that sender's profile. The ViewHolder
 * looks up its four views once, so each bind only sets their values.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.NotificationBean;
import com.dranerio.telrolio.module.social.UserInfoActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private Context context;
    /**
     * Replaced by the constructor argument and read by index, so the caller owns the list and must
     * notify the adapter when it changes.
     */
    private List<NotificationBean> mNotificationBeanList = new ArrayList<>();

    public NotificationAdapter(Context context, List<NotificationBean> notificationBeanList) {
        this.context = context;
        this.mNotificationBeanList = notificationBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_notification, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        NotificationBean notificationBean = mNotificationBeanList.get(i);
        viewHolder.tv_info_name.setText(notificationBean.getFullName());
        viewHolder.tv_info_time.setText(TimeUtil.getTime(notificationBean.getCreateDate(), false));
        MyGlide.showCircleImage(context,notificationBean.getIcon(),viewHolder.img_info_header);
        // AppUtil.getVip turns the category into a drawable resource id for the badge.
        viewHolder.img_info_vip.setImageResource(AppUtil.getVip(notificationBean.getCategory()));
        // Set again on each bind, so the click opens the customer of the notification now bound to
        // this row.
        viewHolder.itemView.setOnClickListener(v-> UserInfoActivity.launch(context, notificationBean.getCustomerId()));
    }

    @Override
    public int getItemCount() {
        return mNotificationBeanList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_info_name;
        private TextView tv_info_time;

        private ImageView img_info_header;
        private ImageView img_info_vip;

        private ViewHolder(View view) {
            super(view);

            tv_info_name = view.findViewById(R.id.tv_info_name);
            tv_info_time = view.findViewById(R.id.tv_info_time);

            img_info_header = view.findViewById(R.id.img_info_header);
            img_info_vip = view.findViewById(R.id.img_info_vip);
        }
    }
}
