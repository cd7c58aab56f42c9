/*
 * Shows a list of people as rows with a round avatar and a full name, inflating item_search_user
 * for each row. The caller supplies the list and, optionally, a click listener. RecyclerView sizes
 * the list with getItemCount, builds rows in onCreateViewHolder and fills them from the list in
 * onBindViewHolder. A tap on a row is passed to the listener as that row's position.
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

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {
    private List<DiscoverPeopleBean> discoverPeopleBeanList = new ArrayList<>();
    private Context context;
    /**
     * Typed as SearchAccountAdapter's listener interface, so setOnItemClickListener accepts only
     * that type.
     */
    private SearchAccountAdapter.OnItemClickListener onItemClickListener;

    public FriendAdapter(Context context, List<DiscoverPeopleBean> discoverPeopleBeanList) {
        this.context = context;
        this.discoverPeopleBeanList = discoverPeopleBeanList;
    }

    @NonNull
    @Override
    public FriendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_user, parent, false);
        return new FriendAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final FriendAdapter.ViewHolder holder, int position) {
        DiscoverPeopleBean bean = discoverPeopleBeanList.get(position);
        MyGlide.showCircleImage(context, bean.getIcon(), holder.img_search_header);
        holder.tv_search_name.setText(bean.getFullName());

        // The lambda captures the position given at bind time. A tap with no listener set does
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed to the constructor must be non-null.
        return discoverPeopleBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_search_header;
        private TextView tv_search_name;

        private ViewHolder(View itemView) {
            super(itemView);
            img_search_header = itemView.findViewById(R.id.img_search_header);
            tv_search_name = itemView.findViewById(R.id.tv_search_name);
        }
    }

    public void setOnItemClickListener(SearchAccountAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
