/*
 * Shows recommended fish kinds for a spot as rows with a large picture and the common name.
 * Tapping a row opens FishDetailActivity for that fish. The context must be an Activity because it
 * is cast to one when a row is tapped.
 */
package com.dranerio.telrolio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.module.explore.fish.FishDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 钓点详情推荐鱼种
 */

@Deprecated
public class SpotDetailRecommendFishAdapter extends RecyclerView.Adapter<SpotDetailRecommendFishAdapter.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    private List<FishKindBean> mFishKindBeanList = new ArrayList<>();

    public SpotDetailRecommendFishAdapter(Context context, List<FishKindBean> mFishKindBeanList) {
        this.context = context;
        this.mFishKindBeanList = mFishKindBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_spot_fish_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Passes a default fish drawable to MyGlide along with the picture address and the target
        // view.
        MyGlide.showListBigImage(context, mFishKindBeanList.get(position).getPic(), holder.img_fish_photo, R.drawable.ic_defaut_fish_169);
        holder.tv_fish_name.setText(mFishKindBeanList.get(position).getCommonName());
        // The list is read again when tapped using the bind-time position, so the fish id comes
        // from whatever entry is at that index then.
        holder.itemView.setOnClickListener(view -> FishDetailActivity.launch((Activity) context, mFishKindBeanList.get(position).getFishId()));
    }

    @Override
    public int getItemCount() {
        return mFishKindBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_fish_photo;
        private TextView tv_fish_name;

        private ViewHolder(View view) {
            super(view);
            img_fish_photo = view.findViewById(R.id.img_fish_photo);
            tv_fish_name = view.findViewById(R.id.tv_fish_name);
        }
    }
}
