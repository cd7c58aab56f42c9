/*
 * Lists rigs, showing each one's name, a large picture, and a "hot" badge on common rigs. A tap on
 * any part of a row goes to an optional listener, which gets the position and the picture view.
 * Navigation is left to the listener.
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
import com.dranerio.telrolio.bean.DiscoverRigBean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverRigAdapter extends RecyclerView.Adapter<DiscoverRigAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's own list.
     */
    private List<DiscoverRigBean> discoverRigBeanList = new ArrayList<>();
    private Context context;
    private OnItemClickListener onItemClickListener;

    public DiscoverRigAdapter(Context context, List<DiscoverRigBean> discoverRigBeanList) {
        this.context = context;
        this.discoverRigBeanList = discoverRigBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_discover_rig, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DiscoverRigBean discoverRigBean = discoverRigBeanList.get(position);

        holder.tv_discover_rig_name.setText(discoverRigBean.getRigName());
        MyGlide.showBigImage(context, discoverRigBean.getPic(), holder.img_discover_rig_photo);
        // The hot badge is shown only when isCommonRig() is true, and it is reset on every bind so
        // reused rows do not keep it.
        holder.img_hot.setVisibility(discoverRigBean.isCommonRig() ? View.VISIBLE : View.GONE);

        // The whole row takes the tap, but only when a listener has been set.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onClick(position, holder.img_discover_rig_photo);
        });
    }

    @Override
    public int getItemCount() {
        return discoverRigBeanList.size();
    }

    /**
     * Can be set at any time, because each tap reads the current value.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * The photo view is handed over so the caller can use it, for example as a transition
         * source.
         */
        void onClick(int position, ImageView photo);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_discover_rig_photo;
        private ImageView img_hot;
        private TextView tv_discover_rig_name;

        private ViewHolder(View itemView) {
            super(itemView);
            img_discover_rig_photo = (ImageView) itemView.findViewById(R.id.img_discover_rig_photo);
            img_hot = (ImageView) itemView.findViewById(R.id.img_hot);
            tv_discover_rig_name = (TextView) itemView.findViewById(R.id.tv_discover_rig_name);
        }
    }
}
