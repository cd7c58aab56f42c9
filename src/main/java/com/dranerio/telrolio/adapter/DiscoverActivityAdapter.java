/*
 * Renders activity cards with picture, name, region and date range. Each card then takes one of
 * three states by comparing its start and end times with the currentDate value carried on the same
 * bean: ended, not started or in progress. Ended cards show a rating and comment count, and the
 * other two show a countdown to the start or the end. Tapping a card opens ActivityDetailActivity
 * for that activity's id, and the constructor's list is used directly.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.component.ScaleImageView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.DiscoverActivityBean;
import com.dranerio.telrolio.module.explore.activity.ActivityDetailActivity;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.TimeUtil;
import com.dranerio.telrolio.view.CountDownView;

import java.util.ArrayList;
import java.util.List;

public class DiscoverActivityAdapter extends RecyclerView.Adapter<DiscoverActivityAdapter.ViewHolder> {

    private Context context;
    /**
     * The initial empty list is overwritten by the constructor argument.
     */
    private List<DiscoverActivityBean> discoverActivityBeanList = new ArrayList<>();

    public DiscoverActivityAdapter(Context context, List<DiscoverActivityBean> activityBeanList) {
        this.context = context;
        this.discoverActivityBeanList = activityBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_discover_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiscoverActivityBean activityBean = discoverActivityBeanList.get(position);
        MyGlide.showListBigImage(context, activityBean.getAdvertisingPic(),
                holder.img_item_activity_photo, R.drawable.ic_defaut_fish_169);
        holder.tv_item_activity_name.setText(activityBean.getActivityName());
        holder.tv_item_activity_fish.setText(activityBean.getRegion());
        // TextUtils.isEmpty treats both null and "" as empty. INVISIBLE keeps the region's space
        // in that case, so the card layout stays the same.
        holder.tv_item_activity_fish.setVisibility(TextUtils.isEmpty(activityBean.getRegion()) ? View.INVISIBLE : View.VISIBLE);
        holder.tv_item_activity_date.setText(TimeUtil.getTime(activityBean.getStartTime(), true) + " 一 " + TimeUtil.getTime(activityBean.getEndTime(), true));

        //倒计时状态
        if (activityBean.getEndTime() < activityBean.getCurrentDate()) {
            //活动结束
            holder.ll_ratingBar.setVisibility(activityBean.getCommentNum() == 0 ? View.GONE : View.VISIBLE);
            // Ended means the end time is strictly before currentDate, so an end equal to
            // currentDate falls through to the in-progress branch. With no comments the rating row
            // is hidden and the no-score label is shown instead.
            holder.ll_countdown.setVisibility(View.GONE);
            holder.tv_no_score.setVisibility(activityBean.getCommentNum() == 0 ? View.VISIBLE : View.GONE);
            //设置星数
            holder.ratingBar.setRating((float) activityBean.getScore() / 2);
            // The star bar gets half the score, so a score of 8 shows 4 stars, while this label
            // shows the score itself with one decimal through LengthUtil.
            holder.tv_item_ratingBar_score.setText(LengthUtil.Keep1Decimals(activityBean.getScore()) + "");
            // A single comment uses the singular string, zero leaves the text empty, and any other
            // count uses the plural. For example, 5 gives "5 " followed by the plural word.
            if (activityBean.getCommentNum() == 1){
                holder.tv_item_ratingBar_comment.setText(activityBean.getCommentNum()+" "+context.getString(R.string.social_comment));
            } else {
                holder.tv_item_ratingBar_comment.setText(activityBean.getCommentNum() == 0 ? "" : activityBean.getCommentNum() + " " + context.getString(R.string.social_comments));
            }
        } else if (activityBean.getStartTime() > activityBean.getCurrentDate()) {
            // Not started means the start time is strictly after currentDate.
            holder.ll_countdown.setVisibility(View.VISIBLE);
            holder.ll_ratingBar.setVisibility(View.GONE);
            //活动还没开始
            holder.tv_item_activity_type.setText(R.string.social_feed_act_start_in);
            holder.tv_item_activity_type.setTextColor(context.getResources().getColor(R.color.rgb_77));
            holder.tv_no_score.setVisibility(View.GONE);
            // The countdown gets the time left until the start. For example, a start of 1000 and a
            // currentDate of 400 give 600, in whatever unit the bean's timestamps use.
            holder.cdv_activity_time.setText(activityBean.getStartTime() - activityBean.getCurrentDate());
        } else {
            //活动进行中
            holder.ll_countdown.setVisibility(View.VISIBLE);
            // In progress covers a start at or before currentDate together with an end at or after
            // it.
            holder.tv_no_score.setVisibility(View.GONE);
            holder.ll_ratingBar.setVisibility(View.GONE);
            holder.tv_item_activity_type.setText(R.string.social_feed_act_end_in);
            holder.tv_item_activity_type.setTextColor(context.getResources().getColor(R.color.red));
            //得到活动结束时间戳减去当前时间戳
            holder.cdv_activity_time.setText(activityBean.getEndTime() - activityBean.getCurrentDate());
        }

        // The adapter's context is passed to ActivityDetailActivity.launch with the bound
        // activity's id.
        holder.itemView.setOnClickListener(v -> ActivityDetailActivity.launch(context, activityBean.getActivityId()));
    }

    @Override
    public int getItemCount() {
        return discoverActivityBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ScaleImageView img_item_activity_photo;
        private TextView tv_item_activity_name;
        //倒计时
        private CountDownView cdv_activity_time;

        private TextView tv_item_activity_fish;
        private TextView tv_item_activity_date;
        private TextView tv_item_activity_type;
        //评分后的状态（包含评分和未评分）
        private LinearLayout ll_ratingBar;
        //评分
        private RatingBar ratingBar;
        private LinearLayout ll_countdown;
        //评分
        private TextView tv_item_ratingBar_score;
        private TextView tv_item_ratingBar_comment;
        private TextView tv_no_score;

        /**
         * Looks up every card view once when the holder is created. Each branch of
         * onBindViewHolder sets the visibilities it uses, because a holder is reused across cards
         * in different states.
         */
        private ViewHolder(@NonNull View itemView) {
            super(itemView);

            img_item_activity_photo = itemView.findViewById(R.id.img_item_activity_photo);
            tv_item_activity_name = itemView.findViewById(R.id.tv_item_activity_name);
            cdv_activity_time = itemView.findViewById(R.id.cdv_activity_time);
            tv_item_activity_fish = itemView.findViewById(R.id.tv_item_activity_fish);
            tv_item_activity_date = itemView.findViewById(R.id.tv_item_activity_date);
            tv_item_activity_type = itemView.findViewById(R.id.tv_item_activity_type);
            tv_item_ratingBar_score = itemView.findViewById(R.id.tv_item_ratingBar_score);
            tv_item_ratingBar_comment = itemView.findViewById(R.id.tv_item_ratingBar_comment);
            tv_no_score = itemView.findViewById(R.id.tv_no_score);
            ll_ratingBar = itemView.findViewById(R.id.ll_ratingBar);
            ll_countdown = itemView.findViewById(R.id.ll_countdown);
            ratingBar = itemView.findViewById(R.id.ratingBar);
        }
    }
}
