/*
 * Lists countries for the spot ranking, showing each one's picture with rounded corners, its name
 * and its spot count. Tapping a row opens SpotRankingActivity for that country, with the country
 * id and name as extras. The row handles this navigation itself, with no listener involved.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.component.ScaleImageView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.DiscoverRankingSpotBean;
import com.dranerio.telrolio.module.explore.ranking.SpotRankingActivity;

import java.util.ArrayList;
import java.util.List;

/****************************************
 * 功能说明: 加载国家钓点数据 点击查看具体的钓点排行榜信息
 *
 *****************************************/
public class DiscoverSpotRankingAdapter extends RecyclerView.Adapter<DiscoverSpotRankingAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's own list, and no copy is made.
     */
    private List<DiscoverRankingSpotBean> mDiscoverRankingSpotBeanList = new ArrayList<>();
    private Context context;

    public DiscoverSpotRankingAdapter(Context context, List<DiscoverRankingSpotBean> discoverRankingSpotBeans) {
        this.context = context;
        mDiscoverRankingSpotBeanList = discoverRankingSpotBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ranking_spot, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final DiscoverRankingSpotBean discoverRankingSpotBean = mDiscoverRankingSpotBeanList.get(position);

        // Sets the same fixed 0.66 scale on every bind before the picture is loaded, so each
        // country image shares one size ratio.
        holder.img_ranking_photo.setPercent(0.66f);
        MyGlide.showCornerImage(context, discoverRankingSpotBean.getCountryPic(), holder.img_ranking_photo);
        holder.tv_ranking_name.setText(discoverRankingSpotBean.getCountryName());
        // Appending "" turns the count into a String, so it is not taken as a resource id.
        holder.tv_ranking_number.setText(discoverRankingSpotBean.getSpotCount() + "");

        // The bean is final and captured here, so the extras describe the country bound at this
        // position.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, SpotRankingActivity.class);
            intent.putExtra("countryId", discoverRankingSpotBean.getCountryId());
            intent.putExtra("countryName", discoverRankingSpotBean.getCountryName());
            // Uses a plain startActivity with no transition options, so any Context works here.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mDiscoverRankingSpotBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ScaleImageView img_ranking_photo;
        private TextView tv_ranking_name;
        private TextView tv_ranking_number;

        private ViewHolder(View itemView) {
            super(itemView);
            img_ranking_photo = (ScaleImageView) itemView.findViewById(R.id.img_ranking_photo);
            tv_ranking_name = (TextView) itemView.findViewById(R.id.tv_ranking_name);
            tv_ranking_number = (TextView) itemView.findViewById(R.id.tv_ranking_number);
        }
    }
}
