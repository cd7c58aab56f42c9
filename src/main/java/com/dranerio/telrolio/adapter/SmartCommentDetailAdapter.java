/*
 * Lists every comment on a recognition result with no cap on the number of rows. Each row shows an
 * avatar, a VIP badge chosen by AppUtil.getVip from the category, a drone icon, the name and a
 * time formatted by TimeUtil. The comment text goes into one of two text views: a blue one that
 * opens FishDetailActivity when the comment has a fish id, and a gray one with no click action
 * when it does not. Tapping the avatar opens the commenter's profile.
 */
package com.dranerio.telrolio.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.SmartRecognizeBean;
import com.dranerio.telrolio.module.explore.fish.FishDetailActivity;
import com.dranerio.telrolio.module.social.UserInfoActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.TimeUtil;

import java.util.List;

/**
 * 智能识别 评论详情列表adapter
 */
public class SmartCommentDetailAdapter extends RecyclerView.Adapter<SmartCommentDetailAdapter.ViewHolder> {
    private Context                              context;
    /**
     * There is no initializer here, so the list must be non-null before the first count or bind.
     */
    private List<SmartRecognizeBean.CommentListBean> commentListBeanList;

    public SmartCommentDetailAdapter(Context context, List<SmartRecognizeBean.CommentListBean> commentListBeanList) {
        this.context = context;
        this.commentListBeanList = commentListBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_smart_comment_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SmartRecognizeBean.CommentListBean commentListBean = commentListBeanList.get(position);
        MyGlide.showCircleImage(context, commentListBean.getCustomerIcon(), holder.img_smart_comment_header);
        holder.img_smart_comment_header_vip.setImageResource(AppUtil.getVip(commentListBean.getCategory()));
        // Both states are set on every bind because rows are recycled and may still carry the
        // previous comment's visibility.
        holder.img_smart_comment_drone.setVisibility(commentListBean.isHasDrone() ? View.VISIBLE : View.GONE);
        holder.tv_smart_comment_name.setText(commentListBean.getCustomerName());
        holder.tv_smart_comment_time.setText(TimeUtil.getTime(commentListBean.getCommentTime(), false));
        // Exactly one of the two text views is visible; TextUtils.isEmpty treats null and ""
        // alike, so a commentFishId of "" shows the gray view and hides the blue one.
        holder.tv_smart_comment_fish_blue.setVisibility(TextUtils.isEmpty(commentListBean.getCommentFishId()) ? View.GONE : View.VISIBLE);
        holder.tv_smart_comment_fish_gray.setVisibility(TextUtils.isEmpty(commentListBean.getCommentFishId()) ? View.VISIBLE : View.GONE);
        // Both views get the content so whichever one is visible shows the text.
        holder.tv_smart_comment_fish_blue.setText(commentListBean.getCommentContent());
        holder.tv_smart_comment_fish_gray.setText(commentListBean.getCommentContent());
        // The context is cast to Activity when tapped, so this adapter must be built with an
        // Activity context or the tap throws ClassCastException; a hidden blue view receives no
        // taps.
        holder.tv_smart_comment_fish_blue.setOnClickListener(view -> FishDetailActivity.launch((Activity) context, commentListBean.getCommentFishId()));
        // Opens the profile of the commenter bound to this row.
        holder.img_smart_comment_header.setOnClickListener(view -> {
            UserInfoActivity.launch(context, commentListBean.getCustomerId());
        });
    }

    @Override
    public int getItemCount() {
        return commentListBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView       img_smart_comment_header;
        private ImageView       img_smart_comment_drone;
        private ImageView       img_smart_comment_header_vip;
        private TextView        tv_smart_comment_name;
        private TextView        tv_smart_comment_time;
        private TextView        tv_smart_comment_fish_blue;
        private TextView        tv_smart_comment_fish_gray;

        private ViewHolder(View view) {
            super(view);
            img_smart_comment_header = view.findViewById(R.id.img_smart_comment_header);
            img_smart_comment_drone = view.findViewById(R.id.img_smart_comment_drone);
            img_smart_comment_header_vip = view.findViewById(R.id.img_smart_comment_header_vip);
            tv_smart_comment_name = view.findViewById(R.id.tv_smart_comment_name);
            tv_smart_comment_time = view.findViewById(R.id.tv_smart_comment_time);
            tv_smart_comment_fish_blue = view.findViewById(R.id.tv_smart_comment_fish_blue);
            tv_smart_comment_fish_gray = view.findViewById(R.id.tv_smart_comment_fish_gray);
        }
    }
}
