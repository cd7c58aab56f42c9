/*
 * Shows a list of people, each row with an avatar, a membership badge, a drone marker and four
 * counters for catches, spots, fans and species, inflated from item_like. RecyclerView drives
 * creation, binding and sizing from the list given to the constructor. Only a tap on the avatar is
 * reported, as the row position, to the listener set with setOnItemClickListener.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class LikeAdapter extends RecyclerView.Adapter<LikeAdapter.ViewHolder> {
    /**
     * Replaced by the constructor's list, which must be non-null because getItemCount reads it
     * without a check.
     */
    private List<DiscoverPeopleBean> mDiscoverPeopleBeanList = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public LikeAdapter(Context context, List<DiscoverPeopleBean> mDiscoverPeopleBeanList) {
        this.context = context;
        this.mDiscoverPeopleBeanList = mDiscoverPeopleBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_like, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiscoverPeopleBean bean = mDiscoverPeopleBeanList.get(position);
        MyGlide.showCircleImage(context, bean.getIcon(), holder.img_info_header);
        // AppUtil.getVip picks the badge drawable from the bean's category value.
        holder.img_info_vip.setImageResource(AppUtil.getVip(bean.getCategory()));
        // Uses GONE rather than INVISIBLE, so for people without a drone the icon takes no layout
        // space.
        holder.img_info_drone.setVisibility(bean.isHasDrone() ? View.VISIBLE : View.GONE);
        holder.tv_info_name.setText(bean.getFullName());
        // Concatenating with an empty string turns the value into a String. This makes the
        // CharSequence overload of setText run, not setText(int), which would treat a number as a
        // resource id.
        holder.tv_info_catches.setText(bean.getTotalCatches() + "");

        holder.tv_info_spots.setText(bean.getTotalSpots() + "");
        holder.tv_info_fans.setText(bean.getFanCounter() + "");
        holder.tv_info_species.setText(bean.getTotalSpecies() + "");

        // Only the avatar is clickable, and the position is captured when the row is bound. Taps
        // elsewhere in the row are not reported.
        holder.img_info_header.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDiscoverPeopleBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_info_header;
        private ImageView img_info_vip;
        private ImageView img_info_drone;
        private TextView tv_info_name;
        private TextView tv_info_catches;
        private TextView tv_info_spots;
        private TextView tv_info_fans;
        private TextView tv_info_species;

        /**
         * Looks up all eight child views once, so rebinding a recycled row only sets values.
         */
        private ViewHolder(View itemView) {
            super(itemView);
            img_info_header = itemView.findViewById(R.id.img_info_header);
            img_info_vip = itemView.findViewById(R.id.img_info_vip);
            img_info_drone = itemView.findViewById(R.id.img_info_drone);
            tv_info_name = itemView.findViewById(R.id.tv_info_name);
            tv_info_catches = itemView.findViewById(R.id.tv_info_catches);
            tv_info_spots = itemView.findViewById(R.id.tv_info_spots);
            tv_info_fans = itemView.findViewById(R.id.tv_info_fans);
            tv_info_species = itemView.findViewById(R.id.tv_info_species);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
