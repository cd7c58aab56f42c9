/*
 * Lists community members, each with an avatar, a VIP badge, a drone flag, counts of catches,
 * spots and fans, an optional distance and a follow button. Avatar taps and follow taps go to an
 * OnItemClickListener set by the owner, which handles the follow action itself. The follow button
 * is hidden on the row of the signed-in user, whose id SpUtil supplies. The showDistance flag is
 * fixed in the constructor and applies to every row.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.view.ext.OnMultiClickListener;

import java.util.List;

/****************************************
 * 功能说明: 社交成员适配器
 *
 *****************************************/
public class DiscoverPeopleAdapter extends RecyclerView.Adapter<DiscoverPeopleAdapter.ViewHolder> {
    private List<DiscoverPeopleBean> discoverPeopleBeanList;
    private Context context;
    /**
     * Optional, and may stay null; each click handler checks it before use.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * When false, the distance text is still filled in but its view is set to GONE.
     */
    private boolean showDistance;

    public DiscoverPeopleAdapter(Context context, List<DiscoverPeopleBean> discoverPeopleBeanList, boolean showDistance) {
        this.context = context;
        this.discoverPeopleBeanList = discoverPeopleBeanList;
        this.showDistance = showDistance;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_discover_people, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        DiscoverPeopleBean discoverPeopleBean = discoverPeopleBeanList.get(position);

        // Hides the follow button only on the row whose customer id matches the stored current
        // customer id. equals is called on the bean's id, so that id must not be null.
        holder.tv_info_follow.setVisibility(discoverPeopleBean.getCustomerId().equals(SpUtil.getCustomerId()) ?
                View.GONE : View.VISIBLE);

        MyGlide.showCircleImage(context, discoverPeopleBean.getIcon(), holder.img_info_header);
        holder.img_info_vip.setImageResource(AppUtil.getVip(discoverPeopleBean.getCategory()));
        holder.img_info_drone.setVisibility(discoverPeopleBean.isHasDrone() ? View.VISIBLE : View.GONE);
        holder.tv_info_name.setText(discoverPeopleBean.getFullName());
        // Appending "" makes the argument a String, so setText takes it as text instead of as a
        // string resource id.
        holder.tv_info_catches.setText(discoverPeopleBean.getTotalCatches() + "");
        holder.tv_info_spots.setText(discoverPeopleBean.getTotalSpots() + "");
        holder.tv_info_fans.setText(discoverPeopleBean.getFanCounter() + "");
        // Only values strictly above 1000 are divided by 1000 and given "km", so 1000 itself shows
        // as "1000m". The leading unary plus does not change the value.
        holder.tv_info_distance.setText(+discoverPeopleBean.getDistance() > 1000 ?
                (discoverPeopleBean.getDistance() / 1000) + "km" : discoverPeopleBean.getDistance() + "m");

        holder.tv_info_distance.setVisibility(showDistance ? View.VISIBLE : View.GONE);

        // The tint colour comes from AppUtil.getFollowColor for the current follow state and is
        // added to the background in PorterDuff ADD mode.
        holder.tv_info_follow.getBackground().setColorFilter(context.getResources().getColor(AppUtil.getFollowColor(
                discoverPeopleBean.isIsFocus())), PorterDuff.Mode.ADD);
        holder.tv_info_follow.setText(discoverPeopleBean.isIsFocus() ? context.getString(R.string.social_universal_following) :
                "+ " + context.getString(R.string.social_universal_follow));
        // Followed users get grey "following" text, and others get white "+ follow" text.
        holder.tv_info_follow.setTextColor(context.getResources().getColor(discoverPeopleBean.isIsFocus() ?
                R.color.rgb_99 : R.color.white));
        /**用户头像点击事件*/
        holder.img_info_header.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The position is the one captured at bind time and is not read again when the tap
                // happens.
                if (onItemClickListener != null) {
                    onItemClickListener.onHeaderClick(position);
                }
            }
        });
        /**关注点击事件*/
        holder.tv_info_follow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the follow button itself so the listener can restyle it once the
                    // follow request finishes.
                    onItemClickListener.onFollowClick(position, holder.tv_info_follow);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return discoverPeopleBeanList.size();
    }

    /**
     * Can be set after rows are bound, because the handlers read the field when a tap happens.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ========================item监听===========================
     **/
    public interface OnItemClickListener {
        void onHeaderClick(int position);

        void onFollowClick(int position, TextView followView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_info_header;
        private ImageView img_info_vip;
        private ImageView img_info_drone;
        private TextView tv_info_name;
        private TextView tv_info_distance;
        private TextView tv_info_catches;
        private TextView tv_info_spots;
        private TextView tv_info_fans;
        private TextView tv_info_follow;

        private ViewHolder(View itemView) {
            super(itemView);
            img_info_header = (ImageView) itemView.findViewById(R.id.img_info_header);
            img_info_vip = (ImageView) itemView.findViewById(R.id.img_info_vip);
            img_info_drone = (ImageView) itemView.findViewById(R.id.img_info_drone);
            tv_info_name = (TextView) itemView.findViewById(R.id.tv_info_name);
            tv_info_distance = (TextView) itemView.findViewById(R.id.tv_info_distance);
            tv_info_catches = (TextView) itemView.findViewById(R.id.tv_info_catches);
            tv_info_spots = (TextView) itemView.findViewById(R.id.tv_info_spots);
            tv_info_fans = (TextView) itemView.findViewById(R.id.tv_info_fans);
            tv_info_follow = (TextView) itemView.findViewById(R.id.tv_info_follow);
        }
    }
}
