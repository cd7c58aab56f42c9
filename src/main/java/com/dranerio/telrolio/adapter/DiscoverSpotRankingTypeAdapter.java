/*
 * Shows a ranked list of fishing spots, each with a cover picture, the owner's avatar and VIP
 * badge, a location title, a catch count, a score with a star rating, and a like toggle. The
 * constructor's type controls layout: type 1 shows a numbered rank badge, and type 4 hides the
 * owner header. Tapping a row opens SpotDetailActivity, tapping the avatar opens UserInfoActivity,
 * and tapping the like icon is reported to an optional listener. Whether the picture is blurred
 * and the title shown depends on the spot's visibility value and on the stored
 * SpUtil.getShowSpot() setting.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.component.ScaleImageView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.FishSpotBean;
import com.dranerio.telrolio.module.social.SpotDetailActivity;
import com.dranerio.telrolio.module.social.UserInfoActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/****************************************
 * 功能说明: 查看具体的钓点数值或图片信息排行榜
 *
 *****************************************/
public class DiscoverSpotRankingTypeAdapter extends RecyclerView.Adapter<DiscoverSpotRankingTypeAdapter.ViewHolder> {
    private List<FishSpotBean> mFishSpotBeanList = new ArrayList<>();
    private Context context;
    /**
     * Fixed for the adapter's life, and read on every bind to pick layout variants.
     */
    private int type;
    private OnItemClickListener onItemClickListener;

    public DiscoverSpotRankingTypeAdapter(int type, Context context, List<FishSpotBean> fishSpotBeans) {
        this.type = type;
        this.context = context;
        mFishSpotBeanList = fishSpotBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ranking_spot_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FishSpotBean fishSpotBean = mFishSpotBeanList.get(position);
        // The first entry of otherPictures sets both the scale ratio and the loaded image, so that
        // list must have at least one entry or get(0) throws.
        holder.img_ranking_catch.setPercent(AppUtil.getPercent(fishSpotBean.getOtherPictures().get(0)));
        // The blur flag is the inverse of SpUtil.getShowSpot(), and the spot's visibility is
        // passed along so MyGlide can take it into account.
        MyGlide.showBlurImage(context, fishSpotBean.getOtherPictures().get(0), holder.img_ranking_catch, !SpUtil.getShowSpot(), fishSpotBean.getVisibility());
        MyGlide.showCircleImage(context, fishSpotBean.getCustomerHeader().getIcon(), holder.img_ranking_header);
        holder.img_ranking_vip.setImageResource(AppUtil.getVip(fishSpotBean.getCustomerHeader().getCategory()));
        // The badge shows a 1-based rank, so position 0 displays "1".
        holder.tv_ranking_number.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        holder.tv_ranking_number.setText((position + 1) + "");
        holder.tv_social_title.setText(showTitle(fishSpotBean));
        // In type 4 the owner avatar and VIP frame are hidden, but the avatar is still loaded and
        // its click listener still set.
        holder.fl_header.setVisibility(type == 4 ? View.GONE : View.VISIBLE);
        // The catch count block is hidden when the fish count is exactly 0.
        holder.rl_spot_point.setVisibility(fishSpotBean.getFishCount() == 0 ? View.GONE : View.VISIBLE);
        holder.tv_spot_catch.setText(fishSpotBean.getFishCount() + "");
        holder.tv_spot_score.setText(fishSpotBean.getRankingPoints() + "");
        // Halves the ranking points to get stars, so for example 7 points gives 3.5 stars.
        holder.rating_spot.setRating(fishSpotBean.getRankingPoints() / 2.0F);
        holder.img_center.setImageResource(AppUtil.getSpotIcon(fishSpotBean));
        holder.img_ranking_like.setImageResource(fishSpotBean.isIsThumb() ?
                R.drawable.ic_social_like_on : R.drawable.ic_social_like_w);
        holder.tv_like_number.setText(fishSpotBean.getThumbsNum() + "");
        holder.tv_ranking_name.setText(fishSpotBean.getCustomerHeader().getFullName());

        holder.itemView.setOnClickListener(v -> SpotDetailActivity.launch(context, fishSpotBean));
        holder.img_ranking_header.setOnClickListener(v -> UserInfoActivity.launch(context,
                fishSpotBean.getCustomerHeader().getCustomerId()));

        // Positions 0, 1 and 2 get their own badge drawables and every later rank shares the
        // fourth. The background is set even when the badge is hidden.
        if (position == 0)
            holder.tv_ranking_number.setBackground(context.getDrawable(R.drawable.ic_icon_no1));
        else if (position == 1)
            holder.tv_ranking_number.setBackground(context.getDrawable(R.drawable.ic_icon_no2));
        else if (position == 2)
            holder.tv_ranking_number.setBackground(context.getDrawable(R.drawable.ic_icon_no3));
        else holder.tv_ranking_number.setBackground(context.getDrawable(R.drawable.ic_icon_no4));

        /*=============钓点信息点赞监听==============*/
        holder.img_ranking_like.setOnClickListener(v -> {
            // Always sends item type 2 and the like state from before the tap, plus the icon, so
            // the listener can send the request and flip the icon.
            if (onItemClickListener != null)
                onItemClickListener.onLike(position, fishSpotBean.getItemId(), 2, fishSpotBean.isIsThumb(),
                        holder.img_ranking_like);
        });
    }

    @Override
    public int getItemCount() {
        return mFishSpotBeanList.size();
    }

    /**
     * 根据可见性返回钓点名称
     */
    private String showTitle(FishSpotBean fishSpotBean) {
        // Falls back to this fixed prompt unless the spot's visibility is 3 or the user's stored
        // setting allows showing spots. In either of those cases the title becomes "city,
        // country".
        String name = "Spots are visible after you share one";
        if (fishSpotBean.getVisibility() == 3) {
            name = fishSpotBean.getCity() + ", " + fishSpotBean.getCountry();
        } else if (SpUtil.getShowSpot()) {
            name = fishSpotBean.getCity() + ", " + fishSpotBean.getCountry();
        }
        return name;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * ========================item监听===========================
     **/
    public interface OnItemClickListener {
        /**
         * likeType is the spot's current isIsThumb value, not the value it should change to.
         */
        void onLike(int position, String itemId, int itemType, boolean likeType,ImageView imageView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_ranking_like;
        private ScaleImageView img_ranking_catch;
        private ImageView img_ranking_header;
        private ImageView img_ranking_vip;
        private ImageView img_center;
        private TextView tv_social_title;
        private TextView tv_ranking_name;
        private TextView tv_like_number;
        private TextView tv_spot_catch;
        private TextView tv_spot_score;
        private FrameLayout fl_header;
        private TextView tv_ranking_number;
        private RelativeLayout rl_spot_point;
        private RatingBar rating_spot;

        private ViewHolder(View itemView) {
            super(itemView);
            img_ranking_like = (ImageView) itemView.findViewById(R.id.img_ranking_like);
            img_ranking_catch = (ScaleImageView) itemView.findViewById(R.id.img_ranking_catch);
            img_ranking_header = (ImageView) itemView.findViewById(R.id.img_ranking_header);
            img_ranking_vip = (ImageView) itemView.findViewById(R.id.img_ranking_vip);
            img_center = (ImageView) itemView.findViewById(R.id.img_center);
            tv_social_title = (TextView) itemView.findViewById(R.id.tv_social_title);
            tv_ranking_name = (TextView) itemView.findViewById(R.id.tv_ranking_name);
            tv_like_number = (TextView) itemView.findViewById(R.id.tv_like_number);
            tv_spot_catch = (TextView) itemView.findViewById(R.id.tv_spot_catch);
            tv_spot_score = (TextView) itemView.findViewById(R.id.tv_spot_score);
            fl_header = (FrameLayout) itemView.findViewById(R.id.fl_header);
            tv_ranking_number = (TextView) itemView.findViewById(R.id.tv_ranking_number);
            rl_spot_point = (RelativeLayout) itemView.findViewById(R.id.rl_spot_point);
            rating_spot = (RatingBar) itemView.findViewById(R.id.rating_spot);
        }
    }
}
