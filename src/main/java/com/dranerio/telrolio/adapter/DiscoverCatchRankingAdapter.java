/*
 * Binds DiscoverRankingCatchBean entries to ranking cards that show a photo, the common name and a
 * catch count. Tapping a card opens CatchRankingActivity with that entry's fish id as the "fishId"
 * extra. The list and Context come from the constructor and are read directly on each bind and
 * count, so the owner must notify the adapter after changing the list.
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

import com.dranerio.component.ScaleImageView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.DiscoverRankingCatchBean;
import com.dranerio.telrolio.module.explore.ranking.CatchRankingActivity;
import com.dranerio.telrolio.util.AppUtil;

import java.util.List;

public class DiscoverCatchRankingAdapter extends RecyclerView.Adapter<DiscoverCatchRankingAdapter.ViewHolder> {

    private List<DiscoverRankingCatchBean> mDiscoverRankingCatchBeanList;
    private Context context;

    public DiscoverCatchRankingAdapter(Context context, List<DiscoverRankingCatchBean> discoverRankingCatchBean){
        this.context = context;
        this.mDiscoverRankingCatchBeanList = discoverRankingCatchBean;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ranking,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiscoverRankingCatchBean rankingCatchBean = mDiscoverRankingCatchBeanList.get(position);
        // The ScaleImageView gets its scale value from AppUtil.getPercent on the same photo value
        // before MyGlide loads that photo into it, so both steps use one source.
        holder.img_ranking_photo.setPercent(AppUtil.getPercent(rankingCatchBean.getBestGroupPhotos()));
        MyGlide.showBigImage(context,rankingCatchBean.getBestGroupPhotos(),holder.img_ranking_photo);

        holder.tv_ranking_name.setText(rankingCatchBean.getCommonName());
        // Prefixes the count with a fixed English label; a count of 12 shows "Catches : 12".
        holder.tv_ranking_number.setText("Catches : "+rankingCatchBean.getCatchesCount());
        // A fresh listener is set on each bind, so a recycled holder always opens the entry it
        // currently shows.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context,CatchRankingActivity.class);
            intent.putExtra("fishId",rankingCatchBean.getFishId());
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return mDiscoverRankingCatchBeanList.size();
    }

    /**
     * Caches the photo, name and count views of one inflated ranking item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ScaleImageView img_ranking_photo;
        private TextView tv_ranking_name;
        private TextView tv_ranking_number;

        private ViewHolder(@NonNull View view) {
            super(view);
            img_ranking_photo = (ScaleImageView) view.findViewById(R.id.img_ranking_photo);
            tv_ranking_name = (TextView) view.findViewById(R.id.tv_ranking_name);
            tv_ranking_number = (TextView) view.findViewById(R.id.tv_ranking_number);
        }
    }
}
