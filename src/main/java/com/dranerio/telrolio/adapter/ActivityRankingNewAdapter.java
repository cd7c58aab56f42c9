/*
 * Shows a two-column ranking grid of posts, either catch posts or life posts, depending on the
 * activityType given to the constructor. Each card's image is half the screen width minus 48 px.
 * Its height comes from a "#W*H" suffix on the image URL, which keeps the photo's aspect ratio.
 * All binding happens in the payload overload of onBindViewHolder. A "like" payload updates only
 * the like count, while a full bind loads the images and text and sets the click handlers. Taps on
 * the like icon go to a DiscoverCatchRankingTypeAdapter.OnItemClickListener set through
 * setOnItemClickListener.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.util.ScreenUtils;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.FishCatchBean;
import com.dranerio.telrolio.bean.FishLifeBean;
import com.dranerio.telrolio.module.social.CatchDetailActivity;
import com.dranerio.telrolio.module.social.LifeDetailActivity;
import com.dranerio.telrolio.module.social.UserInfoActivity;
import com.dranerio.telrolio.util.LengthUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityRankingNewAdapter extends RecyclerView.Adapter<ActivityRankingNewAdapter.ViewHolder> {

    private int type;//榜单类型，5 时不显示用户名
    private int activityType = 1;//活动类型：1 渔获，4 生活
    private Context context;
    private List<FishCatchBean> mFishCatchBeanList = new ArrayList<>();
    private List<FishLifeBean> mFishLifeBeanList = new ArrayList<>();
    private DiscoverCatchRankingTypeAdapter.OnItemClickListener onItemClickListener;

    /**
     * Life-post constructor: the catch list stays empty, and getItemCount then counts
     * mFishLifeBeanList. The caller's list object is stored as is, so the caller's later changes
     * show after a notify call.
     */
    public ActivityRankingNewAdapter(int activityType, int type, Context context, List<FishLifeBean> mFishLifeBeanList) {
        this.type = type;
        this.context = context;
        this.activityType = activityType;
        this.mFishLifeBeanList = mFishLifeBeanList;
    }

    /**
     * Catch-post constructor: activityType keeps its default of 1, so only mFishCatchBeanList is
     * used.
     */
    public ActivityRankingNewAdapter(int type, Context context, List<FishCatchBean> mFishCatchBeanList) {
        this.type = type;
        this.context = context;
        this.mFishCatchBeanList = mFishCatchBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_activity_ranking_new, parent, false));
    }

    /**
     * Left empty because RecyclerView calls the three-argument overload below, which does all the
     * binding.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The same params object is changed in place. With a 1080 px screen the width is (1080 -
        // 48) / 2 = 516.
        ViewGroup.LayoutParams layoutParams = holder.img_ranking_catch.getLayoutParams();//获取控件布局参数
        int width = (ScreenUtils.getScreenWidth(context) - 48) / 2;
        layoutParams.width = width;
        if (activityType == 1) {
            FishCatchBean fishCatchBean = mFishCatchBeanList.get(position);
            // A group photo URL such as "...jpg#800*600" carries its pixel size after the last
            // '#'. Without a '#' or a '*', the height is left as it is.
            int indexOf = fishCatchBean.getGroupPhotos().lastIndexOf("#");
            if (indexOf != -1 && indexOf < fishCatchBean.getGroupPhotos().length()) {
                String str = fishCatchBean.getGroupPhotos().substring(indexOf + 1, fishCatchBean.getGroupPhotos().length());
                if (str.contains("*")) {
                    // Worked example: "800*600" with width 516 gives f = 0.645 and a height of
                    // (int)(0.645 * 600) = 387. Text that is not a number makes parseInt throw.
                    int imageWidth = Integer.parseInt(str.split("\\*")[0]);
                    int imageHeight = Integer.parseInt(str.split("\\*")[1]);
                    //按图片宽高比计算高度
                    float f = ((float) width + 0.0f) / (float) imageWidth;
                    layoutParams.height = (int) (f * (float) imageHeight);//设置控件的高度
                    holder.img_ranking_catch.setLayoutParams(layoutParams);
                }
            }
            // A payload whose first element is "like" means only the thumbs count changed. Only
            // the counter is refreshed, so the image is not reloaded and the click handlers stay
            // as they were bound.
            if (payloads != null && payloads.size() > 0 && payloads.get(0).equals("like")) {
                if (fishCatchBean.getThumbsNum() == 0) {
                    holder.tv_like_number.setVisibility(View.GONE);
                } else {
                    holder.tv_like_number.setVisibility(View.VISIBLE);
                }
                holder.tv_like_number.setText("" + fishCatchBean.getThumbsNum());
            } else {
                // Full bind: loads the big image from the same group photo string whose suffix was
                // parsed above.
                MyGlide.showBigImage(context, fishCatchBean.getGroupPhotos(), holder.img_ranking_catch);
                MyGlide.showCircleImage(context, fishCatchBean.getCustomerHeader().getIcon(), holder.img_ranking_header);
                holder.img_ranking_like.setImageResource(fishCatchBean.isIsThumb() ? R.drawable.ic_social_like_on : R.drawable.ic_social_like);
                holder.tv_ranking_name.setText(fishCatchBean.getCustomerHeader().getFullName());
                holder.tv_like_number.setText("" + fishCatchBean.getThumbsNum());
                if (fishCatchBean.getThumbsNum() == 0) {
                    holder.tv_like_number.setVisibility(View.GONE);
                } else {
                    holder.tv_like_number.setVisibility(View.VISIBLE);
                }
                holder.tv_item_content.setText(fishCatchBean.getContent());
                if (TextUtils.isEmpty(fishCatchBean.getContent())) {
                    holder.tv_item_content.setVisibility(View.GONE);
                } else {
                    holder.tv_item_content.setVisibility(View.VISIBLE);
                }
                // The extra icon shows only when the post has more than one catch picture.
                if (fishCatchBean.getCatchPics().size() > 1) {
                    holder.img_item_type.setVisibility(View.VISIBLE);
                } else {
                    holder.img_item_type.setVisibility(View.GONE);
                }
                holder.tv_ranking_name.setVisibility(type == 5 ? View.GONE : View.VISIBLE);

                // Opening the detail screen passes the whole bean, while the avatar tap passes
                // only the customer id.
                holder.itemView.setOnClickListener(view -> CatchDetailActivity.launch(context, fishCatchBean));
                holder.img_ranking_header.setOnClickListener(view -> UserInfoActivity.launch(context, fishCatchBean.getCustomerHeader().getCustomerId()));
                holder.img_ranking_like.setOnClickListener(view -> {
                    if (onItemClickListener != null) {
                        // The position is captured at bind time, and 1 tells the listener this is
                        // a catch post. The current thumb state and the icon view are passed so
                        // the listener can toggle them.
                        onItemClickListener.onLike(position, fishCatchBean.getItemId(), 1, fishCatchBean.isIsThumb(), holder.img_ranking_like);
                    }
                });
            }
        } else if (activityType == 4) {
            // Life posts size and show the card from their first picture only. An empty picture
            // list makes get(0) throw.
            FishLifeBean fishLifeBean = mFishLifeBeanList.get(position);
            int indexOf = fishLifeBean.getPictures().get(0).lastIndexOf("#");
            if (indexOf != -1 && indexOf < fishLifeBean.getPictures().get(0).length()) {
                String str = fishLifeBean.getPictures().get(0).substring(indexOf + 1, fishLifeBean.getPictures().get(0).length());
                if (str.contains("*")) {
                    int imageWidth = Integer.parseInt(str.split("\\*")[0]);
                    int imageHeight = Integer.parseInt(str.split("\\*")[1]);
                    //按图片宽高比计算高度
                    float f = ((float) width + 0.0f) / (float) imageWidth;
                    layoutParams.height = (int) (f * (float) imageHeight);//设置控件的高度
                    holder.img_ranking_catch.setLayoutParams(layoutParams);
                }
            }
            // Same partial "like" refresh as in the catch branch.
            if (payloads != null && payloads.size() > 0 && payloads.get(0).equals("like")) {
                if (fishLifeBean.getThumbsNum() == 0) {
                    holder.tv_like_number.setVisibility(View.GONE);
                } else {
                    holder.tv_like_number.setVisibility(View.VISIBLE);
                }
                holder.tv_like_number.setText("" + fishLifeBean.getThumbsNum());
            } else {
                holder.tv_item_content.setText(fishLifeBean.getContent());
                // More than one picture shows the extra icon, mirroring the catch branch's
                // catchPics check.
                if (fishLifeBean.getPictures().size() > 1) {
                    holder.img_item_type.setVisibility(View.VISIBLE);
                } else {
                    holder.img_item_type.setVisibility(View.GONE);
                }
                MyGlide.showBigImage(context, fishLifeBean.getPictures().get(0), holder.img_ranking_catch);
                MyGlide.showCircleImage(context, fishLifeBean.getCustomerHeader().getIcon(), holder.img_ranking_header);
                holder.img_ranking_like.setImageResource(fishLifeBean.isIsThumb() ? R.drawable.ic_social_like_on : R.drawable.ic_social_like);
                holder.tv_ranking_name.setText(fishLifeBean.getCustomerHeader().getFullName());
                holder.tv_like_number.setText("" + fishLifeBean.getThumbsNum());
                holder.tv_item_content.setVisibility(TextUtils.isEmpty(fishLifeBean.getContent()) ? View.GONE : View.VISIBLE);
                if (fishLifeBean.getThumbsNum() == 0) {
                    holder.tv_like_number.setVisibility(View.GONE);
                } else {
                    holder.tv_like_number.setVisibility(View.VISIBLE);
                }
                // The title view is hidden only here; the catch branch never sets its visibility.
                holder.tv_social_title.setVisibility(View.GONE);
                // Unlike the catch branch, the life detail screen is opened with the item id
                // rather than the bean.
                holder.itemView.setOnClickListener(view -> LifeDetailActivity.launch(context, fishLifeBean.getItemId()));
                holder.img_ranking_header.setOnClickListener(view -> UserInfoActivity.launch(context, fishLifeBean.getCustomerHeader().getCustomerId()));
                holder.img_ranking_like.setOnClickListener(view -> {
                    if (onItemClickListener != null) {
                        // The listener is called with type 4 for life posts, matching the
                        // activityType value.
                        onItemClickListener.onLike(position, fishLifeBean.getItemId(), 4, fishLifeBean.isIsThumb(), holder.img_ranking_like);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Any activityType other than 1 counts the life list, but onBindViewHolder only fills
        // cards for 1 and 4.
        return activityType == 1 ? mFishCatchBeanList.size() : mFishLifeBeanList.size();
    }

    /**
     * Builds the fish's common name followed by its length and/or weight in parentheses. A value
     * at or below 0.001 counts as absent, and when both are absent only the name is returned. For
     * example, length 35 and weight 0 gives the name plus "  ( " + LengthUtil.showLength(35) + "
     * )".
     */
    private String showTitle(FishCatchBean fishCatchBean) {
        String content = fishCatchBean.getCommonName();
        if (fishCatchBean.getFishLength() > 0.001 && fishCatchBean.getFishWeight() < 0.001) {
            content += ("  ( " + LengthUtil.showLength(fishCatchBean.getFishLength()) + " )");
        } else if (fishCatchBean.getFishLength() < 0.001 && fishCatchBean.getFishWeight() > 0.001) {
            content += ("  ( " + LengthUtil.showWeight(fishCatchBean.getFishWeight()) + " )");
        } else if (fishCatchBean.getFishLength() > 0.001 && fishCatchBean.getFishWeight() > 0.001) {
            content += ("  ( " + LengthUtil.showLength(fishCatchBean.getFishLength()) + "  |  " + LengthUtil.showWeight(fishCatchBean.getFishWeight()) + " )");
        }
        return content;
    }

    /**
     * Looks up each card's child views once, so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_ranking_catch, img_ranking_header, img_ranking_like, img_ranking_vip, img_item_type;
        private TextView tv_item_content, tv_social_title, tv_ranking_name, tv_like_number;

        private ViewHolder(View itemView) {
            super(itemView);
            img_ranking_catch = itemView.findViewById(R.id.img_ranking_catch);
            tv_item_content = itemView.findViewById(R.id.tv_item_content);
            img_ranking_header = itemView.findViewById(R.id.img_ranking_header);
            img_ranking_like = itemView.findViewById(R.id.img_ranking_like);
            tv_social_title = itemView.findViewById(R.id.tv_social_title);
            tv_ranking_name = itemView.findViewById(R.id.tv_ranking_name);
            tv_like_number = itemView.findViewById(R.id.tv_like_number);
            img_item_type = itemView.findViewById(R.id.img_item_type);
        }
    }

    /**
     * The listener is typed as DiscoverCatchRankingTypeAdapter's interface, not the nested one
     * below. It may be null, and like taps are then ignored.
     */
    public void setOnItemClickListener(DiscoverCatchRankingTypeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onLike(int pos, String modelId, int type, boolean thumbStatus, ImageView img_like);
    }
}
