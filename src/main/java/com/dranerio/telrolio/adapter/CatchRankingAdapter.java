/*
 * Shows the ranking rows for one fish catch in a RecyclerView, using rows built once in the
 * constructor by AppUtil.getRankInfo. Row 0 shows the catch's own length and weight in green, and
 * later rows show "No. n" ranks in grey. The row count depends on the two flags stored by
 * setAudit. Tapping a row picks a leaderboard scope and its extras from the row position and opens
 * CatchRankingActivity.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.CatchRankingBean;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.module.explore.ranking.CatchRankingActivity;
import com.dranerio.telrolio.other.TelrolioApp;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class CatchRankingAdapter extends RecyclerView.Adapter<CatchRankingAdapter.ViewHolder> {

    private FishCatchBean mFishCatchBean;
    private Context context;
    /**
     * Starts empty but is replaced in the constructor, so it holds the rank rows derived from the
     * catch.
     */
    private List<CatchRankingBean> mCatchRankingBeanList = new ArrayList<>();

    /**
     * Flag read by getItemCount; it is 0 until setAudit is called.
     */
    private int isAudit;
    private int isLeadbroad;

    public CatchRankingAdapter(Context context, FishCatchBean fishCatchBean) {
        this.context = context;
        this.mFishCatchBean = fishCatchBean;
        mCatchRankingBeanList = AppUtil.getRankInfo(fishCatchBean);
    }

    /**
     * Only stores the flags and does not notify the adapter, so a caller that changes them after
     * rows are shown must refresh the list itself.
     */
    public void setAudit(int isAudit, int isLeadbroad) {
        this.isAudit = isAudit;
        this.isLeadbroad = isLeadbroad;
    }

    @NonNull
    @Override
    public CatchRankingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_catch_detail_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CatchRankingAdapter.ViewHolder holder, int position) {
        CatchRankingBean rankingBean = mCatchRankingBeanList.get(position);

        if (position == 0) {
            holder.tv_ranking_name.setText(rankingBean.getName());
            // Values at or below 0.001 count as missing and show " — ", so a length of 0 shows a
            // dash and 45.2 is formatted by LengthUtil.showLength.
            holder.tv_ranking_length.setText(rankingBean.getLengthInfo() > 0.001 ? LengthUtil.showLength(rankingBean.getLengthInfo()) : " — ");
            holder.tv_ranking_weight.setText(rankingBean.getWeightInfo() > 0.001 ? LengthUtil.showWeight(rankingBean.getWeightInfo()) : " — ");

            holder.tv_ranking_name.setTextColor(context.getResources().getColor(R.color.green));
            holder.tv_ranking_length.setTextColor(context.getResources().getColor(R.color.green));
            holder.tv_ranking_weight.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.tv_ranking_name.setText(rankingBean.getName());
            // In these rows the length and weight values are shown as rank numbers, and the int
            // cast truncates them, so 3.0 becomes "No. 3".
            holder.tv_ranking_length.setText(rankingBean.getLengthInfo() > 0.001 ? "No. " + (int) rankingBean.getLengthInfo() : " — ");
            holder.tv_ranking_weight.setText(rankingBean.getWeightInfo() > 0.001 ? "No. " + (int) rankingBean.getWeightInfo() : " — ");

            holder.tv_ranking_name.setTextColor(context.getResources().getColor(R.color.rgb_99));
            holder.tv_ranking_length.setTextColor(context.getResources().getColor(R.color.rgb_99));
            holder.tv_ranking_weight.setTextColor(context.getResources().getColor(R.color.rgb_99));
        }

        // The lambda captures the position from bind time, so the scope it chooses follows the
        // row's index when it was bound.
        holder.itemView.setOnClickListener(v -> {
            // Row 1 opens the world board, with cityName "World" and a null cityId; row 2 opens
            // the board for the catch's own city; both use type 1.
            if (position == 1 || position == 2) {
                Intent intent = new Intent(context, CatchRankingActivity.class);
                intent.putExtra("fishId", mFishCatchBean.getFishId());
                intent.putExtra("cityName", position == 1 ? "World" : mFishCatchBean.getCity());
                intent.putExtra("cityId", position == 1 ? null : mFishCatchBean.getCityId());
                intent.putExtra("type", 1);
                context.startActivity(intent);
            } else if (position == 3 && holder.tv_ranking_name.getText().toString().equals("Friends")) {
                if (!SpUtil.getInstance().getLoginState()) {
                    return;
                }
                Intent intent = new Intent(context, CatchRankingActivity.class);
                intent.putExtra("fishId", mFishCatchBean.getFishId());
                intent.putExtra("cityName", "Friend");
                intent.putExtra("cityId", "");
                intent.putExtra("type", 2);
                context.startActivity(intent);
            } else if (holder.tv_ranking_name.getText().toString().equals(TelrolioApp.getInstance().getString(R.string.social_feed_catch_activity))) {
                return;
            } else if (position == 4) {
                Intent intent = new Intent(context, CatchRankingActivity.class);
                // An activityRankType of 0 sends a null fishId, so the activity board is not
                // narrowed to this fish.
                intent.putExtra("fishId", mFishCatchBean.getActivityRankType() == 0 ? null : mFishCatchBean.getFishId());
                intent.putExtra("cityName", mFishCatchBean.getActivityName());
                intent.putExtra("cityId", "");
                intent.putExtra("activityId", mFishCatchBean.getActivityId());
                intent.putExtra("activityRankType", mFishCatchBean.getActivityRankType());
                intent.putExtra("type", 3);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With isLeadbroad 0, at most one row shows, and only when the catch has a positive length
        // or weight; otherwise isAudit 1 shows every row and any other value shows only row 0.
        if (isLeadbroad == 0) {
            return mFishCatchBean.getFishLength() > 0 || mFishCatchBean.getFishWeight() > 0 ? 1 : 0;
        } else {
            return isAudit == 1 ? mCatchRankingBeanList.size() : 1;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_ranking_name, tv_ranking_length, tv_ranking_weight;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_ranking_name = itemView.findViewById(R.id.tv_ranking_name);
            tv_ranking_length = itemView.findViewById(R.id.tv_ranking_length);
            tv_ranking_weight = itemView.findViewById(R.id.tv_ranking_weight);
        }
    }
}
