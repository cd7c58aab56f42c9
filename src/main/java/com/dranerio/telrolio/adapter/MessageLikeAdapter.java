/*
 * Binds like notifications into RecyclerView rows, each showing who liked it, when, and either the
 * liked post or the liked comment. A commentType of 0 marks a post like, whose card needs a
 * non-null customer id; any other value marks a comment like, whose block needs a non-null comment
 * id. When the id is missing, a "no longer exists" message is shown instead. Exactly one of the
 * post card, the comment block and that message is made visible on every bind, so recycled rows
 * never keep the previous row's state. Taps open one of four detail screens through
 * goMessageDetail by item type, and the avatar opens the liker's profile.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.MessageLikeBean;
import com.dranerio.telrolio.module.social.CatchDetailActivity;
import com.dranerio.telrolio.module.social.ExperienceDetailActivity;
import com.dranerio.telrolio.module.social.LifeDetailActivity;
import com.dranerio.telrolio.module.social.SpotDetailActivity;
import com.dranerio.telrolio.module.social.UserInfoActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.TimeUtil;

import java.util.List;

public class MessageLikeAdapter extends RecyclerView.Adapter<MessageLikeAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the caller's list of like beans by reference, so changes to it need an adapter notify
     * to reach the screen.
     */
    private List<MessageLikeBean> mMessageCommentBeanList;

    public MessageLikeAdapter(Context context, List<MessageLikeBean> list) {
        this.context = context;
        mMessageCommentBeanList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent still
        // supplies layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_message_like, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MessageLikeBean bean = mMessageCommentBeanList.get(position);

        MyGlide.showCircleImage(context, bean.getCustomerHeader().getIcon(), holder.img_info_header);
        holder.img_info_vip.setImageResource(AppUtil.getVip(bean.getCustomerHeader().getCategory()));
        // The drone flag here is a boolean, so the badge shows exactly when it is true.
        holder.img_info_drone.setVisibility(bean.getCustomerHeader().isHasDrone() ? View.VISIBLE : View.GONE);
        holder.tv_info_name.setText(bean.getCustomerHeader().getFullName());

        //Long press copy
        StringUtils.copyTxt(context, holder.tv_info_name);

        holder.tv_info_time.setText(TimeUtil.getTime(bean.getCreateDate(), false));

        //Long press copy
        StringUtils.copyTxt(context, holder.tv_comment_detail);

        // Any commentType other than 0 is treated as a like on a comment.
        if (bean.getItemInfo().getCommentType() == 0) {//Like on a post
            holder.tv_comment_detail.setText(R.string.social_message_like_this_post);
            if (bean.getItemInfo().getCustomerId() != null) {
                holder.tv_no_post.setVisibility(View.GONE);
                holder.rl_comment_info.setVisibility(View.GONE);
                holder.rl_post_info.setVisibility(View.VISIBLE);
                // The post card loads its photo with showBigImage, with no rounded corners.
                MyGlide.showBigImage(context, bean.getItemInfo().getPic(), holder.img_post_photo);
                holder.tv_post_name.setText("@" + bean.getItemInfo().getFirstName() + " " + bean.getItemInfo().getLastName());
                holder.tv_post_info_1.setText(getInfoOne(bean));
                holder.tv_post_info_2.setText(getInfoTwo(bean));
            } else {
                holder.rl_post_info.setVisibility(View.GONE);
                holder.rl_comment_info.setVisibility(View.GONE);
                holder.tv_no_post.setVisibility(View.VISIBLE);
                // The message text is set on each bind because the same view shows either the post
                // version or the comment version.
                holder.tv_no_post.setText(R.string.social_message_post_no_longer_exist);
            }
        } else {
            holder.tv_comment_detail.setText(R.string.social_message_like_this_comment);
            // This branch tests the comment id, while the comment block's click listener below
            // tests the customer id, so the block can be visible yet open nothing.
            if (bean.getItemInfo().getCommentId() != null) {
                holder.rl_comment_info.setVisibility(View.VISIBLE);
                holder.tv_no_post.setVisibility(View.GONE);
                holder.rl_post_info.setVisibility(View.GONE);

                // The author's name gets a ": " suffix, e.g. "Sam: ", and the content goes into
                // its own view beside it.
                holder.tv_comment_user.setText(bean.getItemInfo().getCustomerName() + ": ");
                holder.tv_comment_content.setText(bean.getItemInfo().getCommentContent());
            } else {
                holder.rl_post_info.setVisibility(View.GONE);
                holder.rl_comment_info.setVisibility(View.GONE);
                holder.tv_no_post.setVisibility(View.VISIBLE);
                holder.tv_no_post.setText(R.string.social_message_comment_no_longer_exist);
            }

        }


        // Listeners are attached whichever block is visible, and each repeats the customer id
        // check so a row whose post is missing opens nothing.
        holder.rl_post_info.setOnClickListener(v -> {
            if (bean.getItemInfo().getCustomerId() != null) {
                goMessageDetail(bean.getItemInfo().getType(), true, bean.getItemInfo().getItemId());
            }
        });

        // Opens the item with isPost false, so the detail screen gets the comment flag.
        holder.rl_comment_info.setOnClickListener(v -> {
            if (bean.getItemInfo().getCustomerId() != null) {
                goMessageDetail(bean.getItemInfo().getType(), false, bean.getItemInfo().getItemId());
            }
        });

        // Unlike the comment adapter, a tap on the row always passes isPost true, whatever kind of
        // like it shows.
        holder.itemView.setOnClickListener(v -> {
            if (bean.getItemInfo().getCustomerId() != null) {
                goMessageDetail(bean.getItemInfo().getType(), true, bean.getItemInfo().getItemId());
            }
        });

        //Go to the user details page
        holder.img_info_header.setOnClickListener(v -> UserInfoActivity.launch(context, bean.getCustomerHeader().getCustomerId()));
    }

    /**
     * Types 1 to 4 each open their own detail screen; any other type makes a tap do nothing.
     */
    private void goMessageDetail(int type, boolean isPost, String itemId) {
        if (type == 1) {
            CatchDetailActivity.launch(context, itemId, isPost);
        } else if (type == 2) {
            SpotDetailActivity.launch(context, itemId, isPost);
        } else if (type == 3) {
            ExperienceDetailActivity.launch(context, itemId, isPost);
        } else if (type == 4) {
            LifeDetailActivity.launch(context, itemId, isPost);
        }
    }

    @Override
    public int getItemCount() {
        return mMessageCommentBeanList.size();
    }

    //First info line: fish name / city / title / mood, by post type
    private String getInfoOne(MessageLikeBean bean) {
        MessageLikeBean.ItemInfoBean itemInfo = bean.getItemInfo();
        // Type 1 gives the common name, 2 the city and 3 the title; every other type falls through
        // to the mood.
        if (itemInfo.getType() == 1) {
            return itemInfo.getCommonName();
        } else if (itemInfo.getType() == 2) {
            return itemInfo.getCity();
        } else if (itemInfo.getType() == 3) {
            return itemInfo.getTitle();
        } else {
            return itemInfo.getMood();
        }
    }

    //Second info line: fish length and weight of a catch, empty otherwise
    private String getInfoTwo(MessageLikeBean bean) {
        MessageLikeBean.ItemInfoBean itemInfo = bean.getItemInfo();
        // Only type 1 produces text. Both values positive, e.g. length 30 and weight 2, give the
        // two formatted values joined by " | ". One positive and the other exactly zero shows only
        // the positive one. Both zero, or any negative value, gives "".
        if (itemInfo.getType() == 1) {
            if (itemInfo.getFishLen() > 0 && itemInfo.getFishweight() > 0) {
                return LengthUtil.showLength(itemInfo.getFishLen()) + " | " + LengthUtil.showWeight(itemInfo.getFishweight());
            } else if (itemInfo.getFishLen() > 0 && itemInfo.getFishweight() == 0) {
                return LengthUtil.showLength(itemInfo.getFishLen());
            } else if (itemInfo.getFishLen() == 0 && itemInfo.getFishweight() > 0) {
                return LengthUtil.showWeight(itemInfo.getFishweight());
            }
        }
        return "";
    }


    /**
     * Finds every child once per inflated row, including the comment block's views, so each bind
     * only sets values and visibilities.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_comment_detail; //What was liked: the post or the comment
        private TextView tv_info_name; //Username
        private TextView tv_info_time; //Post a time
        private TextView tv_post_name; //Who posted the post
        private TextView tv_post_info_1; //Info line 1: fish name / city / title / mood
        private TextView tv_post_info_2; //Info line 2: fish length and weight

        private ImageView img_info_drone; //Whether the user owns a drone
        private ImageView img_info_header; //Avatar
        private ImageView img_info_vip; //The vip level
        private ImageView img_post_photo; //Post image
        private RelativeLayout rl_post_info; //Liked post info
        private TextView tv_no_post; //Shown when the post or comment no longer exists

        private RelativeLayout rl_comment_info; //Liked comment info
        private TextView tv_comment_user; //Comment author
        private TextView tv_comment_content; //Comment content

        private ViewHolder(View itemView) {
            super(itemView);
            tv_comment_detail = itemView.findViewById(R.id.tv_comment_detail);
            tv_info_name = itemView.findViewById(R.id.tv_info_name);
            tv_info_time = itemView.findViewById(R.id.tv_info_time);
            tv_post_name = itemView.findViewById(R.id.tv_post_name);
            tv_post_info_1 = itemView.findViewById(R.id.tv_post_info_1);
            tv_post_info_2 = itemView.findViewById(R.id.tv_post_info_2);


            img_info_drone = itemView.findViewById(R.id.img_info_drone);
            img_info_header = itemView.findViewById(R.id.img_info_header);
            img_info_vip = itemView.findViewById(R.id.img_info_vip);
            img_post_photo = itemView.findViewById(R.id.img_post_photo);
            rl_post_info = itemView.findViewById(R.id.rl_post_info);
            tv_no_post = itemView.findViewById(R.id.tv_no_post);

            rl_comment_info = itemView.findViewById(R.id.rl_comment_info);
            tv_comment_user = itemView.findViewById(R.id.tv_comment_user);
            tv_comment_content = itemView.findViewById(R.id.tv_comment_content);
        }
    }


}
