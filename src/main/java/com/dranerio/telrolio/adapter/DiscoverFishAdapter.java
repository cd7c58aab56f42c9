/*
 * Shows fish entries with a threat-level badge, level name, common and other name, catch count and
 * picture, and reports taps by position to an optional listener. The badge text, level name and
 * badge tint are all derived from the bean's threat level through AppUtil, so that level must be a
 * valid index into AppUtil.getLevelList(context). Taps do nothing until setOnItemClickListener has
 * been called. The list passed to the constructor is used directly for binding and counting.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.DiscoverFishBean;
import com.dranerio.telrolio.bean.LevelBean;
import com.dranerio.telrolio.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFishAdapter extends RecyclerView.Adapter<DiscoverFishAdapter.ViewHolder> {

    private List<DiscoverFishBean> discoverFishBeanList = new ArrayList<>();
    private Context context;

    public DiscoverFishAdapter(Context context, List<DiscoverFishBean> discoverFishBeanList) {
        this.context = context;
        this.discoverFishBeanList = discoverFishBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discover_fish, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiscoverFishBean discoverFishBean = discoverFishBeanList.get(position);


        // getThreatLevel is used directly as a list index: a level of 0 reads the first entry, and
        // a value past the end throws IndexOutOfBoundsException; the list is fetched again for the
        // name on the next line.
        holder.tv_item_discover_level.setText((AppUtil.getLevelList(context).get(discoverFishBean.getThreatLevel())).getLevelThumbnailName());
        holder.tv_item_discover_level_name.setText((AppUtil.getLevelList(context).get(discoverFishBean.getThreatLevel())).getLevelNameStr());
        holder.tv_item_discover_fish_name.setText(discoverFishBean.getCommonName());
        // Joined with an empty string so setText gets text rather than treating the int as a
        // string resource id.
        holder.tv_item_discover_catch_number.setText(discoverFishBean.getCatchesCounter() + "");
        // The other-name line reads the bean's public fishName field directly instead of going
        // through a getter.
        holder.tv_item_discover_other_name.setText(discoverFishBean.fishName);

        // Tints the badge background with the level's colour using PorterDuff ADD, which adds the
        // colour to the drawable's pixels instead of replacing them; it is reapplied on every bind
        // so a recycled badge matches its current level.
        holder.tv_item_discover_level.getBackground().setColorFilter(context.getResources().getColor(AppUtil.getLevelColor(discoverFishBean.getThreatLevel())), PorterDuff.Mode.ADD);

        // The last argument is the fish placeholder drawable handed to MyGlide alongside the
        // picture.
        MyGlide.showListBigImage(context, discoverFishBean.getPic(), holder.img_item_discover_fish, R.drawable.ic_defaut_fish_169);

        // Forwards the position captured at bind time, and only when a listener is registered.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return discoverFishBeanList.size();
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the picture and five text views of one fish item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_item_discover_fish;
        private TextView tv_item_discover_level;
        private TextView tv_item_discover_level_name;
        private TextView tv_item_discover_fish_name;
        private TextView tv_item_discover_other_name;
        private TextView tv_item_discover_catch_number;

        private ViewHolder(@NonNull View view) {
            super(view);
            img_item_discover_fish = (ImageView) view.findViewById(R.id.img_item_discover_fish);
            tv_item_discover_level = (TextView) view.findViewById(R.id.tv_item_discover_level);
            tv_item_discover_level_name = (TextView) view.findViewById(R.id.tv_item_discover_level_name);
            tv_item_discover_fish_name = (TextView) view.findViewById(R.id.tv_item_discover_fish_name);
            tv_item_discover_other_name = (TextView) view.findViewById(R.id.tv_item_discover_other_name);
            tv_item_discover_catch_number = (TextView) view.findViewById(R.id.tv_item_discover_catch_number);
        }
    }
}
