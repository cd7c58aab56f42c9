/*
 * Shows a list of DiscoverBaitBean items as bait cards, each with the bait name, a picture loaded
 * through MyGlide with a default drawable passed along, and a marker shown only for common baits.
 * The caller supplies the Context and the list at construction, and the adapter reads that same
 * list on every bind and count, so the owner must notify the adapter after changing it. Taps on a
 * card are passed to the listener registered with setOnItemClickListener, if one is set.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.DiscoverBaitBean;
import com.dranerio.telrolio.module.explore.bait.BaitDetailActivity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DiscoverBaitAdapter extends RecyclerView.Adapter<DiscoverBaitAdapter.ViewHolder> {

    /**
     * The empty list here is replaced by whatever the constructor receives; a null argument there
     * makes getItemCount throw NullPointerException.
     */
    private List<DiscoverBaitBean> discoverBaitBeanList = new ArrayList<>();
    private Context context;
    /**
     * Stays null until setOnItemClickListener is called; while null, taps on cards do nothing.
     */
    private DiscoverBaitAdapter.OnItemClickListener onItemClickListener;
    /**
     * Receives the adapter position the holder was bound with and that card's photo view.
     */
    public interface OnItemClickListener{
        void onClick(int position, ImageView img_discover_rig_photo);
    }
    public void setOnItemClickListener(DiscoverBaitAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DiscoverBaitAdapter(Context context, List<DiscoverBaitBean> discoverBaitBeanList){
        this.context = context;
        this.discoverBaitBeanList = discoverBaitBeanList;
    }

    @NonNull
    @Override
    public DiscoverBaitAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discover_rig,parent,false);
        return new DiscoverBaitAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoverBaitAdapter.ViewHolder holder, int position) {
        DiscoverBaitBean baitBean = discoverBaitBeanList.get(position);
        holder.tv_discover_rig_name.setText(baitBean.getBaitName());
      MyGlide.showListBigImage(context,baitBean.getPic(),holder.img_discover_rig_photo,R.drawable.defaultpic_43_s);
        // Both VISIBLE and GONE are set on every bind because a recycled holder may still show the
        // marker from an earlier common bait.
        holder.img_hot.setVisibility(baitBean.isCommonBait()?View.VISIBLE:View.GONE);
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, BaitDetailActivity.class);
            intent.putExtra("baitId", baitBean.getBaitName());
            context.startActivity(intent);
        });
        // Forwards the tap only when a listener exists; the position passed is the one captured
        // when this holder was bound.
        holder.itemView.setOnClickListener(view -> {
            if(onItemClickListener !=null){
                onItemClickListener.onClick(position,holder.img_discover_rig_photo);
            }
        });
    }


    @Override
    public int getItemCount() {
        return discoverBaitBeanList.size();
    }

    /**
     * Looks up the three child views once per inflated item, so binding does not search the view
     * tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_discover_rig_photo;
        private ImageView img_hot;
        private TextView tv_discover_rig_name;

        private ViewHolder(@NonNull View view) {
            super(view);
            img_discover_rig_photo = (ImageView) view.findViewById(R.id.img_discover_rig_photo);
            img_hot = (ImageView) view.findViewById(R.id.img_hot);
            tv_discover_rig_name = (TextView) view.findViewById(R.id.tv_discover_rig_name);
        }
    }
}
