/*
 * Binds the people found by a search to rows showing an avatar, a VIP badge, a drone marker, the
 * name with the search keyword highlighted, and four counters. The keyword set through setKeyword
 * is read each time a row is bound. A row click reports its adapter position to the listener.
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
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面，发现人结果的adapter
 */
public class SearchAccountAdapter extends RecyclerView.Adapter<SearchAccountAdapter.ViewHolder>{

    private List<DiscoverPeopleBean> discoverPeopleBeanList = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Stays null until setKeyword is called, and is passed as it is to AppUtil.getKeyWordColor on
     * every bind.
     */
    private String keyword;

    public SearchAccountAdapter(Context context, List<DiscoverPeopleBean> discoverPeopleBeanList) {
        this.context = context;
        this.discoverPeopleBeanList = discoverPeopleBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchAccountAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_like,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DiscoverPeopleBean discoverPeopleBean = discoverPeopleBeanList.get(position);
        MyGlide.showCircleImage(context,discoverPeopleBean.getIcon(),holder.img_info_header);
        // AppUtil.getVip maps the person's category to the drawable resource shown as the badge.
        holder.img_info_vip.setImageResource(AppUtil.getVip(discoverPeopleBean.getCategory()));
        // GONE takes the drone icon out of the layout entirely, so it leaves no empty gap when
        // hidden.
        holder.img_info_drone.setVisibility(discoverPeopleBean.isHasDrone() ? View.VISIBLE : View.GONE);
        // AppUtil.getKeyWordColor builds the name text with the current keyword colored.
        holder.tv_info_name.setText(AppUtil.getKeyWordColor(context,keyword,discoverPeopleBean.getFullName()));
        // Appending "" turns each count into text. If the count is an int, passing it straight to
        // setText would call setText(int resId) and treat the number as a string resource id.
        holder.tv_info_catches.setText(discoverPeopleBean.getTotalCatches()+"");
        holder.tv_info_spots.setText(discoverPeopleBean.getTotalSpots()+"");
        holder.tv_info_fans.setText(discoverPeopleBean.getFanCounter()+"");
        holder.tv_info_species.setText(discoverPeopleBean.getTotalSpecies()+"");
        // The lambda captures the position at bind time, so the listener gets the index the row
        // had when it was last bound.
        holder.itemView.setOnClickListener(v->{
            if(onItemClickListener!=null){
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return discoverPeopleBeanList.size();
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

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the keyword. Rows already on screen keep their old highlighting until they are
     * bound again.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    public interface OnItemClickListener{
        void onClick(int position);
    }

}
