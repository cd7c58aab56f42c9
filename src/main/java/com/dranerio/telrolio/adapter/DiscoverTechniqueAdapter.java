/*
 * Shows a list of DiscoverTechniqueBean entries in a RecyclerView, each in an
 * item_discover_technique row with the method name and a picture loaded through MyGlide.
 * onCreateViewHolder inflates a row and its ViewHolder looks up the two views once.
 * onBindViewHolder then fills those views from the list entry at the position and wires the row
 * tap. A tap goes to the one OnItemClickListener held in the adapter, which each tap reads afresh,
 * so setOnItemClickListener may be called before or after binding.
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
import com.dranerio.telrolio.bean.DiscoverTechniqueBean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverTechniqueAdapter extends RecyclerView.Adapter<DiscoverTechniqueAdapter.ViewHolder> {

    private Context context;
    /**
     * The constructor replaces this list with the caller's own list, so the caller's later changes
     * show up only after it notifies the adapter.
     */
    private List<DiscoverTechniqueBean> discoverTechniqueBeanList = new ArrayList<>();

    public DiscoverTechniqueAdapter(Context context, List<DiscoverTechniqueBean> discoverTechniqueBeanList) {
        this.context = context;
        this.discoverTechniqueBeanList = discoverTechniqueBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_discover_technique, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiscoverTechniqueBean discoverTechniqueBean = discoverTechniqueBeanList.get(position);
        holder.tv_discover_technique_name.setText(discoverTechniqueBean.getMethodName());
        // Loads the small picture URL, handing R.drawable.defaultpic_43_s to MyGlide along with
        // it.
        MyGlide.showListBigImage(context, discoverTechniqueBean.getSmallMethodPic(), holder.img_discover_technique_photo, R.drawable.defaultpic_43_s);
        // The listener is set again on every bind because a recycled row is rebound to another
        // position, and the lambda captures the position of this bind. With no listener set, a tap
        // does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener!=null){
                onItemClickListener.onClick(position, holder.img_discover_technique_photo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return discoverTechniqueBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private ImageView img_discover_technique_photo;
        private TextView tv_discover_technique_name;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_discover_technique_photo = itemView.findViewById(R.id.img_discover_technique_photo);
            tv_discover_technique_name = itemView.findViewById(R.id.tv_discover_technique_name);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped position and that row's image view.
         */
        void onClick(int position, ImageView image);
    }
}
