/*
 * Renders either ranked catch entries (FishCatchBean) or life posts (FishLifeBean) in one item
 * layout, chosen by activityType: 1 for catches, 4 for life posts. The first constructor takes
 * activityType with a life list; the second leaves activityType at 1 and takes a catch list, so an
 * instance built that way reads only its catch list. In catch mode, type picks the title format
 * (length, weight, or showTitle's combined form), and type 5 also hides the author avatar and
 * name. Like taps go to the registered OnItemClickListener along with the item id, a kind of 1 or
 * 4, the bound like state and the like image view.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.component.ScaleImageView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.module.social.CatchDetailActivity;
import com.dranerio.telrolio.module.social.LifeDetailActivity;
import com.dranerio.telrolio.module.social.UserInfoActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.LengthUtil;

import java.util.ArrayList;
import java.util.List;

public class DiscoverCatchRankingTypeAdapter extends RecyclerView.Adapter<DiscoverCatchRankingTypeAdapter.ViewHolder> {

    /**
     * Defaults to 1 so the catch-list constructor, which never sets it, runs in catch mode.
     */
    private int activityType = 1;
    /**
     * Filled only by the three-argument constructor; the life-post constructor leaves it as this
     * empty list.
     */
    private List<FishCatchBean> mFishCatchBeanList = new ArrayList<>();
    private List<FishLifeBean> mFishLifeBeanList = new ArrayList<>();
    /**
     * Title format in catch mode: 1 shows length, 2 shows weight, any other value uses showTitle
     * and hides the rank badge; 5 additionally hides the author block.
     */
    private int type;
    private Context context;

    public DiscoverCatchRankingTypeAdapter(int activityType , int type, Context context, List<FishLifeBean> mFishLifeBeanList) {
        this.type = type;
        this.context = context;
        this.activityType = activityType;
        this.mFishLifeBeanList = mFishLifeBeanList;
    }

    public DiscoverCatchRankingTypeAdapter(int type, Context context, List<FishCatchBean> mFishCatchBeanList) {
        this.type = type;
        this.context = context;
        this.mFishCatchBeanList = mFishCatchBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ranking_catch_detail, parent, false);
        return new ViewHolder(view);
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * kind is 1 for a catch and 4 for a life post, matching activityType; isThumb is the like
         * state captured at bind time and likeView is the heart image of that row.
         */
        void onLike(int position, String itemId, int kind, boolean isThumb, ImageView likeView);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An activityType other than 1 or 4 binds nothing, while getItemCount still reports the
        // life list size for it.
        if (activityType == 1) {
            FishCatchBean fishCatchBean = mFishCatchBeanList.get(position);

            // The scale value is taken from the same group photo that MyGlide loads on the next
            // line.
            holder.img_ranking_catch.setPercent(AppUtil.getPercent(fishCatchBean.getGroupPhotos()));
            MyGlide.showBigImage(context, fishCatchBean.getGroupPhotos(), holder.img_ranking_catch);

            //头像
            MyGlide.showCircleImage(context, fishCatchBean.getCustomerHeader().getIcon(), holder.img_ranking_header);
            holder.img_ranking_vip.setImageResource(AppUtil.getVip(fishCatchBean.getCustomerHeader().getCategory()));
            // Both liked and unliked icons are set explicitly because holders are recycled between
            // liked and unliked items.
            holder.img_ranking_like.setImageResource(fishCatchBean.isIsThumb() ? R.drawable.ic_social_like_on : R.drawable.ic_social_like_w);


            // Rank is the 1-based adapter position, so ordering comes entirely from the list
            // order; position 0 shows "1".
            holder.tv_ranking_number.setText((position + 1) + "");
            holder.tv_ranking_name.setText(fishCatchBean.getCustomerHeader().getFullName());
            holder.tv_like_number.setText(fishCatchBean.getThumbsNum() + "");
            // The first three ranks get their own badge backgrounds and all later ranks share the
            // fourth; position 7 shows "8" on the no4 badge.
            if (position == 0) {
                holder.tv_ranking_number.setBackground(context.getDrawable(R.drawable.ic_icon_no1));
            } else if (position == 1) {
                holder.tv_ranking_number.setBackground(context.getDrawable(R.drawable.ic_icon_no2));
            } else if (position == 2) {
                holder.tv_ranking_number.setBackground(context.getDrawable(R.drawable.ic_icon_no3));
            } else {
                holder.tv_ranking_number.setBackground(context.getDrawable(R.drawable.ic_icon_no4));
            }

            // With type 1 the title is the common name followed by the LengthUtil-formatted length
            // in parentheses; type 2 does the same with weight.
            if (type == 1) {
                holder.tv_social_title.setText(fishCatchBean.getCommonName() + "( " + LengthUtil.showLength(fishCatchBean.getFishLength()) + " )");
            } else if (type == 2) {
                holder.tv_social_title.setText(fishCatchBean.getCommonName() + "( " + LengthUtil.showWeight(fishCatchBean.getFishWeight()) + " )");
            } else {
                // Every type other than 1 and 2 drops the rank badge and lets showTitle decide
                // which measurements appear.
                holder.tv_ranking_number.setVisibility(View.GONE);
                holder.tv_social_title.setText(showTitle(fishCatchBean));
            }

            // Type 5 hides the avatar container and author name, leaving photo, title and like
            // row.
            holder.fl_header.setVisibility(type == 5 ? View.GONE : View.VISIBLE);
            holder.tv_ranking_name.setVisibility(type == 5 ? View.GONE : View.VISIBLE);

            // The catch detail screen receives the whole bean, while the avatar tap opens the
            // profile by customer id only.
            holder.itemView.setOnClickListener(view -> CatchDetailActivity.launch(context, fishCatchBean));
            holder.img_ranking_header.setOnClickListener(view -> UserInfoActivity.launch(context, fishCatchBean.getCustomerHeader().getCustomerId()));

            // Position, item id and like state are captured when the holder is bound, so the
            // callback reports them as of that bind.
            holder.img_ranking_like.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onLike(position, fishCatchBean.getItemId(), 1, fishCatchBean.isIsThumb(), holder.img_ranking_like);
                }
            });
        } else if (activityType == 4) {
            // Life posts use their first picture for both scaling and display, so getPictures must
            // hold at least one entry or get(0) throws IndexOutOfBoundsException.
            FishLifeBean fishLifeBean = mFishLifeBeanList.get(position);

            holder.img_ranking_catch.setPercent(AppUtil.getPercent(fishLifeBean.getPictures().get(0)));
            MyGlide.showBigImage(context, fishLifeBean.getPictures().get(0), holder.img_ranking_catch);

            //头像
            MyGlide.showCircleImage(context, fishLifeBean.getCustomerHeader().getIcon(), holder.img_ranking_header);
            // Life posts show no rank badge and no title; only photo, author and likes remain.
            holder.tv_ranking_number.setVisibility(View.GONE);
            holder.img_ranking_vip.setImageResource(AppUtil.getVip(fishLifeBean.getCustomerHeader().getCategory()));
            holder.img_ranking_like.setImageResource(fishLifeBean.isIsThumb() ? R.drawable.ic_social_like_on : R.drawable.ic_social_like_w);

            holder.tv_ranking_name.setText(fishLifeBean.getCustomerHeader().getFullName());
            holder.tv_like_number.setText(fishLifeBean.getThumbsNum() + "");
            holder.tv_social_title.setVisibility(View.GONE);

            // Unlike catches, a life post opens its detail screen by item id rather than by bean.
            holder.itemView.setOnClickListener(view -> LifeDetailActivity.launch(context, fishLifeBean.getItemId()));
            holder.img_ranking_header.setOnClickListener(view -> UserInfoActivity.launch(context, fishLifeBean.getCustomerHeader().getCustomerId()));

            holder.img_ranking_like.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onLike(position, fishLifeBean.getItemId(), 4, fishLifeBean.isIsThumb(), holder.img_ranking_like);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Counts the catch list only in mode 1; every other mode counts the life list.
        return activityType == 1 ? mFishCatchBeanList.size() : mFishLifeBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_ranking_header;
        private ScaleImageView img_ranking_catch;
        private ImageView img_ranking_vip;
        private ImageView img_ranking_like;
        private TextView tv_social_title;
        private TextView tv_ranking_name;
        private TextView tv_ranking_number;
        private TextView tv_like_number;
        private FrameLayout fl_header;

        private ViewHolder(@NonNull View view) {
            super(view);
            img_ranking_catch = (ScaleImageView) view.findViewById(R.id.img_ranking_catch);
            img_ranking_header = (ImageView) view.findViewById(R.id.img_ranking_header);
            img_ranking_vip = (ImageView) view.findViewById(R.id.img_ranking_vip);
            img_ranking_like = (ImageView) view.findViewById(R.id.img_ranking_like);
            tv_social_title = (TextView) view.findViewById(R.id.tv_social_title);
            tv_ranking_name = (TextView) view.findViewById(R.id.tv_ranking_name);
            fl_header = (FrameLayout) view.findViewById(R.id.fl_header);
            tv_ranking_number = (TextView) view.findViewById(R.id.tv_ranking_number);
            tv_like_number = (TextView) view.findViewById(R.id.tv_like_number);
        }
    }

    /**
     * Appends whichever measurements are present, each counting as present above 0.001 and absent
     * below it. Example: length 40 and weight 0 give the name plus "  ( length )"; both positive
     * give "name  ( length  |  weight )"; both zero return the bare common name, as does a value
     * of exactly 0.001, which matches no branch.
     */
    private String showTitle(FishCatchBean fishCatchBean) {//catch deiail 标题
        String title = fishCatchBean.getCommonName();
        if (fishCatchBean.getFishLength() > 0.001 && fishCatchBean.getFishWeight() < 0.001) { //有长度
            title += ("  ( " + LengthUtil.showLength(fishCatchBean.getFishLength()) + " )");
        } else if (fishCatchBean.getFishLength() < 0.001 && fishCatchBean.getFishWeight() > 0.001) {
            title += ("  ( " + LengthUtil.showWeight(fishCatchBean.getFishWeight()) + " )");
        } else if (fishCatchBean.getFishLength() > 0.001 && fishCatchBean.getFishWeight() > 0.001) {
            title += ("  ( " + LengthUtil.showLength(fishCatchBean.getFishLength()) + "  |  " + LengthUtil.showWeight(fishCatchBean.getFishWeight()) + " )");
        }
        return title;
    }
}
