/*
 * RecyclerView adapter over event comments. Each row shows the author's avatar, name, VIP badge,
 * drone mark and four counters. It also shows the comment time, text and score, with the score
 * drawn on a RatingBar at half its value. Views are looked up once in the ViewHolder. Every bind
 * writes every author view, including when there is no author, so a recycled row shows nothing
 * from an earlier comment.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.module.social.UserInfoActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.TimeUtil;

import java.util.List;

/**
 * Comments on an event: the author's card, the score (out of ten, shown as half as many stars),
 * the text and the time.
 */
public class ActivityCommentAdapter extends RecyclerView.Adapter<ActivityCommentAdapter.ViewHolder> {

    private final Context context;
    private final List<CommentBean> activityCommentBeanList;

    public ActivityCommentAdapter(Context context, List<CommentBean> activityCommentBeanList) {
        this.context = context;
        this.activityCommentBeanList = activityCommentBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Plain inflation; the views are found once in the ViewHolder constructor.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_activity_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommentBean bean = activityCommentBeanList.get(position);
        // The author header can be null, and that case is handled in the else branch.
        CommentBean.CustomerHeaderBeanX user = bean.getCustomerHeader();
        if (user != null) {
            MyGlide.showCircleImage(context, user.getIcon(), holder.img_info_header);
            holder.tv_info_name.setText(user.getFullName());
            // Category 0 hides the badge. Any other value shows it, using the image AppUtil.getVip
            // returns for that category.
            holder.img_info_vip.setVisibility(user.getCategory() == 0 ? View.GONE : View.VISIBLE);
            holder.img_info_vip.setImageResource(AppUtil.getVip(user.getCategory()));
            holder.img_info_drone.setVisibility(user.isHasDrone() ? View.VISIBLE : View.GONE);
            // Appending "" turns the count into text; passing an int straight to setText would
            // treat it as a string resource id.
            holder.tv_info_catches.setText(user.getTotalCatches() + "");
            holder.tv_info_spots.setText(user.getTotalSpots() + "");
            holder.tv_info_fans.setText(user.getFanCounter() + "");
            holder.tv_info_species.setText(user.getTotalSpecies() + "");
            // Tapping the avatar opens that author's profile.
            holder.img_info_header.setOnClickListener(v -> UserInfoActivity.launch(context, user.getCustomerId()));
        } else {
            // Every author view is cleared because holders are reused, and without this an earlier
            // comment's author would stay visible.
            holder.img_info_header.setImageDrawable(null);
            holder.tv_info_name.setText("");
            holder.img_info_vip.setVisibility(View.GONE);
            holder.img_info_drone.setVisibility(View.GONE);
            holder.tv_info_catches.setText("");
            holder.tv_info_spots.setText("");
            holder.tv_info_fans.setText("");
            holder.tv_info_species.setText("");
            // Drops the avatar listener a recycled row may still hold from an earlier author.
            holder.img_info_header.setOnClickListener(null);
        }
        holder.tv_item_comment_activity_time.setText(TimeUtil.getTime(bean.getCreateDate(), false));
        holder.tv_item_comment_activity_content.setText(bean.getContent());
        // Dividing by 2.0 keeps the half: a score of 7 shows as 3.5 stars, and 10 shows as 5.
        holder.rating_comment.setRating((float) (bean.getScore() / 2.0));
        // The text shows the raw score, 7, beside the stars.
        holder.tv_item_comment_activity_score.setText(bean.getScore() + "");
    }

    @Override
    public int getItemCount() {
        return activityCommentBeanList == null ? 0 : activityCommentBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields named after the layout ids they are looked up by.
         */
        private final ImageView img_info_header, img_info_vip, img_info_drone;
        private final TextView tv_info_name, tv_info_catches, tv_info_spots, tv_info_fans, tv_info_species,
                tv_item_comment_activity_time, tv_item_comment_activity_content, tv_item_comment_activity_score;
        private final RatingBar rating_comment;

        ViewHolder(View itemView) {
            super(itemView);
            img_info_header = itemView.findViewById(R.id.img_info_header);
            img_info_vip = itemView.findViewById(R.id.img_info_vip);
            img_info_drone = itemView.findViewById(R.id.img_info_drone);
            tv_info_name = itemView.findViewById(R.id.tv_info_name);
            tv_info_catches = itemView.findViewById(R.id.tv_info_catches);
            tv_info_spots = itemView.findViewById(R.id.tv_info_spots);
            tv_info_fans = itemView.findViewById(R.id.tv_info_fans);
            tv_info_species = itemView.findViewById(R.id.tv_info_species);
            rating_comment = itemView.findViewById(R.id.rating_comment);
            tv_item_comment_activity_time = itemView.findViewById(R.id.tv_item_comment_activity_time);
            tv_item_comment_activity_content = itemView.findViewById(R.id.tv_item_comment_activity_content);
            tv_item_comment_activity_score = itemView.findViewById(R.id.tv_item_comment_activity_score);
        }
    }
}
