/*
 * Lists fish species to choose from when posting. Each row shows the fish image, a hot marker for
 * common fish, the common name and a second line. The special id "specialunknown" replaces the
 * second line with an instruction for unrecognized species. A click reports the row position to
 * the optional listener.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.component.ScaleImageView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.DiscoverFishBean;

import java.util.ArrayList;
import java.util.List;

public class PostFishAdapter extends RecyclerView.Adapter<PostFishAdapter.ViewHolder> {

    private Context context;
    private List<DiscoverFishBean> discoverFishBeanList = new ArrayList<>();

    public PostFishAdapter(Context context, List<DiscoverFishBean> discoverFishBeanList) {
        this.context = context;
        this.discoverFishBeanList = discoverFishBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_post_fish, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        DiscoverFishBean discoverFishBean = discoverFishBeanList.get(i);

        // The last argument is the drawable used when the picture is missing or fails to load.
        MyGlide.showListBigImage(context, discoverFishBean.getSmallFishPic(), viewHolder.img_post_fish, R.drawable.ic_defaut_fish_169);
        viewHolder.img_hot.setVisibility(discoverFishBean.isCommonFish() ? View.VISIBLE : View.GONE);
        viewHolder.tv_item_post_name.setText(discoverFishBean.getCommonName());
        // equals is called on the fish id, so every bean must have a non-null id.
        viewHolder.tv_item_post_other_name.setText(discoverFishBean.getFishId().equals("specialunknown") ? "Choose 'Unknown Fish' if you can not recognize this species" : discoverFishBean.getFishName());
        viewHolder.itemView.setOnClickListener(v -> {
            // Reports the position as of this bind; the holder must be rebound after items move
            // for the position to stay correct.
            if (onItemClickListener != null) onItemClickListener.onClick(i);
        });
    }

    @Override
    public int getItemCount() {
        return discoverFishBeanList.size();
    }

    /**
     * Caches the four views once per holder, so each bind only fills them in.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ScaleImageView img_post_fish;

        private ImageView img_hot;
        private TextView tv_item_post_name;
        private TextView tv_item_post_other_name;

        private ViewHolder(View view) {
            super(view);

            img_post_fish = view.findViewById(R.id.img_post_fish);
            img_hot = view.findViewById(R.id.img_hot);
            tv_item_post_name = view.findViewById(R.id.tv_item_post_name);
            tv_item_post_other_name = view.findViewById(R.id.tv_item_post_other_name);
        }
    }

    /**
     * Null until set; clicks are ignored while it is null.
     */
    private PostFishAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row, which indexes into the caller's list.
         */
        void onClick(int position);
    }

    public void setOnItemClickListener(PostFishAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
