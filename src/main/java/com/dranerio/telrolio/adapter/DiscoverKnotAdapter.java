/*
 * Shows knot entries in a RecyclerView, with each row holding a name and a thumbnail that MyGlide
 * loads with a default placeholder image. Tapping the thumbnail opens KnotDetailActivity, passing
 * the whole bean as the "knotInfo" extra and animating the thumbnail as a shared element named
 * "share". The adapter keeps the caller's list object rather than a copy, so the caller's later
 * edits appear after a notify call.
 */
package com.dranerio.telrolio.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.DiscoverKnotBean;
import com.dranerio.telrolio.module.explore.rig.KnotDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class DiscoverKnotAdapter extends RecyclerView.Adapter<DiscoverKnotAdapter.ViewHolder> {
    /**
     * The empty list is replaced in the constructor, so rows always come from the list that was
     * passed in.
     */
    private List<DiscoverKnotBean> discoverKnotBeanList = new ArrayList<>();
    /**
     * This must be an Activity, because the click handler casts it to Activity to build the scene
     * transition options.
     */
    private Context context;

    public DiscoverKnotAdapter(Context context, List<DiscoverKnotBean> discoverKnotBeanList) {
        this.context = context;
        this.discoverKnotBeanList = discoverKnotBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_discover_knot, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click lambda opens the bean that was bound at this position, even
        // after the holder is reused.
        final DiscoverKnotBean discoverKnotBean = discoverKnotBeanList.get(position);

        holder.tv_discover_knot_name.setText(discoverKnotBean.getKnotName());
        MyGlide.showListBigImage(context, discoverKnotBean.getSmallKnotPic(), holder.img_discover_knot_photo, R.drawable.defaultpic_43_s);

        holder.img_discover_knot_photo.setOnClickListener(v -> {
            Intent intent = new Intent(context, KnotDetailActivity.class);
            intent.putExtra("knotInfo", discoverKnotBean);
            // The transition is started from the thumbnail view; with a non-Activity context the
            // cast throws ClassCastException on the first tap.
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context, holder.img_discover_knot_photo, "share").toBundle());
        });
    }

    @Override
    public int getItemCount() {
        return discoverKnotBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_discover_knot_photo;
        private TextView tv_discover_knot_name;

        private ViewHolder(View itemView) {
            super(itemView);
            img_discover_knot_photo = (ImageView) itemView.findViewById(R.id.img_discover_knot_photo);
            tv_discover_knot_name = (TextView) itemView.findViewById(R.id.tv_discover_knot_name);
        }
    }
}
