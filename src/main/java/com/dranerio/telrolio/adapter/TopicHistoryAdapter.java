/*
 * Shows recent topic searches as "#name#" rows, each with a history icon and a clear icon. A tap
 * on the row calls onItemClick, and a tap on the clear icon calls onItemClear. Both receive the
 * position captured when the row was bound. This adapter never changes its list itself, so removal
 * and refresh are left to the caller.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.TopicBean;

import java.util.List;

public class TopicHistoryAdapter extends RecyclerView.Adapter<TopicHistoryAdapter.ViewHolder> {
    private Context context;
    private List<TopicBean> topicBeanList;
    private OnItemClickListener onItemClickListener;
    private String type;

    public TopicHistoryAdapter(Context context, List<TopicBean> topicBeanList) {
        this.context = context;
        this.topicBeanList = topicBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_socail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Whitespace around the stored name is trimmed before wrapping, so " fish " shows as
        // "#fish#".
        String search = topicBeanList.get(position).getName().trim();
        // The clear icon is made visible on every bind, so every history row offers removal.
        holder.img_search_clear.setVisibility(View.VISIBLE);
        holder.tv_search_title.setText("#" + search + "#");
        holder.img_search_clear.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClear(position);
        });
        holder.item_search.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(position);
        });
        // The leading icon is always the history drawable, whatever the topic.
        holder.img_search.setImageResource(R.drawable.search_history);
    }

    @Override
    public int getItemCount() {
        return topicBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_search_title;
        private ImageView img_search_clear, img_search;
        private RelativeLayout item_search;

        private ViewHolder(View itemView) {
            super(itemView);
            tv_search_title = itemView.findViewById(R.id.tv_search_title);
            img_search_clear = itemView.findViewById(R.id.img_search_clear);
            img_search = itemView.findViewById(R.id.img_search);
            item_search = itemView.findViewById(R.id.item_search);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemClear(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
