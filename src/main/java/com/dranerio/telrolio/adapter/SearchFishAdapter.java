/*
 * Lists the fish found by a search, showing two names per row with the search key highlighted in
 * each. The key set through refreshKeyWord is read at bind time. A row click passes the adapter
 * position to the listener.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.FishKindBean;
import com.dranerio.telrolio.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面，发现鱼结果的adapter
 */
public class SearchFishAdapter extends RecyclerView.Adapter<SearchFishAdapter.ViewHolder>{

    private List<DiscoverFishBean> discoverFishBeanList = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;
    private String key;

    public SearchFishAdapter(Context context, List<DiscoverFishBean> discoverFishBeanList) {
        this.context = context;
        this.discoverFishBeanList = discoverFishBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchFishAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_fish,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each DiscoverFishBean is used through its FishKindBean type; this assignment compiles
        // only because DiscoverFishBean is a FishKindBean.
        FishKindBean fishKindBean = discoverFishBeanList.get(position);
        // Both names go through AppUtil.getKeyWordColor with the same key, so a match is colored
        // in either line.
        holder.tv_latin_name.setText(AppUtil.getKeyWordColor(context,key,fishKindBean.getCommonName()));
        holder.tv_other_name.setText(AppUtil.getKeyWordColor(context,key,fishKindBean.getFishName()));
        holder.itemView.setOnClickListener(v->{
            if(onItemClickListener!=null){
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return discoverFishBeanList.size();
    }

    /**
     * Only stores the key. The caller has to rebind the rows for the new highlighting to appear.
     */
    public void refreshKeyWord(String key){
        this.key = key;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_other_name;
        private TextView tv_latin_name;

        private ViewHolder(View itemView) {
            super(itemView);
            tv_other_name = itemView.findViewById(R.id.tv_other_name);
            tv_latin_name = itemView.findViewById(R.id.tv_latin_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

}
