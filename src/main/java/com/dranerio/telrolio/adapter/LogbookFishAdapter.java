/*
 * Shows catch photos with rounded corners from a list of image URLs. refreshData replaces the URLs
 * and shows or hides a view the caller supplies.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;

import java.util.ArrayList;
import java.util.List;

public class LogbookFishAdapter extends RecyclerView.Adapter<LogbookFishAdapter.ViewHolder> {
    private Context context;

    private List<String> urlList = new ArrayList<>();

    public LogbookFishAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_logbook_fish, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyGlide.showCustomCornerImage(context, urlList.get(position), holder.img_fish, 16);
    }

    @Override
    public int getItemCount() {
        return urlList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_fish;

        private ViewHolder(View itemView) {
            super(itemView);
            img_fish = itemView.findViewById(R.id.img_fish);
        }
    }

    //刷新数据
    public void refreshData(List<String> list, View view) {
        // Clears the list held since the constructor, which is the caller's original list, so list
        // must not be that same instance.
        this.urlList.clear();
        // A null list leaves the adapter empty and does not change the view's visibility.
        // Otherwise the view is hidden when there are no URLs.
        if (list != null) {
            this.urlList.addAll(list);
            view.setVisibility(urlList.size() == 0 ? View.GONE : View.VISIBLE);
        }
        notifyDataSetChanged();
    }
}
