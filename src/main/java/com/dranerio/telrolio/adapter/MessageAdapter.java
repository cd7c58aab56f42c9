/*
 * Binds comment notifications into RecyclerView rows. Each row shows the commenter and the comment
 * text, plus a summary card of the commented item when that item has a customer id. Taps on the
 * card or on the row open one of four detail screens chosen by the item's type through
 * goMessageDetail, and the avatar opens the commenter's profile. The reply button reports the row
 * position to the listener. getInfoOne and getInfoTwo build the card's two text lines from the
 * same item type, and showReply and the listener are plain fields read at bind or tap time.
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

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.MessageCommentBean;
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

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference; binding and getItemCount read it directly, so the caller must notify the
     * adapter after changing it.
     */
    private List<MessageCommentBean> mMessageCommentBeanList;
    private boolean showReply;


    public MessageAdapter(Context context, List<MessageCommentBean> list) {
        this.context = context;
        mMessageCommentBeanList = list;
    }

    /**
     * Read only in onBindViewHolder, so rows already on screen keep the old reply visibility until
     * they are bound again.
     */
    public void setShowReply(boolean showReply) {
        this.showReply = showReply;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the RecyclerView's
        // layout params while RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_message_comment, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MessageCommentBean bean = mMessageCommentBeanList.get(position);
        MyGlide.showCircleImage(context, bean.getContent().getFormerCustomerPic(), holder.img_info_header);
        holder.img_info_vip.setImageResource(AppUtil.getVip(bean.getContent().getCategory()));
        // Only an ownDrone value of 1 shows the drone badge; any other value hides it.
        holder.img_info_drone.setVisibility(bean.getContent().getOwnDrone() == 1 ? View.VISIBLE : View.GONE);
        holder.tv_info_name.setText(bean.getContent().getFormerFirstName() + " " + bean.getContent().getFormerLastName());

        //Long press copy
        StringUtils.copyTxt(context, holder.tv_info_name);

        holder.tv_info_time.setText(TimeUtil.getTime(bean.getContent().getFomerDate(), false));
        holder.tv_comment_detail.setText(AppUtil.getAtSpanText(context, bean));
        holder.tv_message_reply.setVisibility(showReply ? View.VISIBLE : View.GONE);

        // A null customer id on the item info is taken as a missing post. Both branches set both
        // views' visibility because holders are recycled and may still carry the other state from
        // an earlier row.
        if (bean.getItemInfo().getCustomerId() != null) {
            holder.tv_no_post.setVisibility(View.GONE);
            holder.rl_post_info.setVisibility(View.VISIBLE);
            MyGlide.showCustomCornerImage(context, bean.getItemInfo().getPic(), holder.img_post_photo, 4);
            holder.tv_post_name.setText("@" + bean.getItemInfo().getFirstName() + " " + bean.getItemInfo().getLastName());
            holder.tv_post_info_1.setText(getInfoOne(bean));
            holder.tv_post_info_2.setText(getInfoTwo(bean));
        } else {
            holder.rl_post_info.setVisibility(View.GONE);
            holder.tv_no_post.setVisibility(View.VISIBLE);
        }

        // The listener is attached even when the card is hidden, and it repeats the customer id
        // check so a missing post opens nothing.
        holder.rl_post_info.setOnClickListener(v -> {
            if (bean.getItemInfo().getCustomerId() != null) {
                goMessageDetail(bean.getItemInfo().getType(), true, bean.getItemInfo().getItemId());
            }
        });

        holder.itemView.setOnClickListener(view -> {
            if (bean.getItemInfo().getCustomerId() != null) {
                // From the row, isPost is false only when the comment content's type is 1; the
                // card above always passes true.
                goMessageDetail(bean.getItemInfo().getType(), bean.getContent().getType() != 1, bean.getItemInfo().getItemId());
            }
        });

        //Go to the user details page
        holder.img_info_header.setOnClickListener(v -> UserInfoActivity.launch(context, bean.getContent().getFormerCustomerId()));

        // position is the index captured at bind time, and the listener receives that value even
        // if rows move later without being rebound.
        holder.tv_message_reply.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
    }

    /**
     * Types 1 to 4 each open their own detail screen with the item id and isPost flag; any other
     * type does nothing.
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
    private String getInfoOne(MessageCommentBean bean) {
        MessageCommentBean.ItemInfoBean itemInfo = bean.getItemInfo();
        // Type 1 gives the common name, 2 the city and 3 the title; every other type, not only 4,
        // falls through to the mood.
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
    private String getInfoTwo(MessageCommentBean bean) {
        MessageCommentBean.ItemInfoBean itemInfo = bean.getItemInfo();
        // Only type 1 produces text. With both values positive they are joined by " | ", e.g.
        // length 30 and weight 2 give showLength(30) + " | " + showWeight(2). If one is positive
        // and the other exactly zero, only the positive one is shown. Both zero, or any negative
        // value, yields the empty string.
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
     * Looks up every child once per inflated row, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private QMUISpanTouchFixTextView tv_comment_detail; //The comment content
        private TextView tv_info_name; //Username
        private TextView tv_info_time; //Post a time
        private TextView tv_post_name; //Who posted the post
        private TextView tv_post_info_1; //Info line 1: fish name / city / title / mood
        private TextView tv_post_info_2; //Info line 2: fish length and weight


        private ImageView img_info_drone; //Whether the user owns a drone
        private ImageView img_info_header; //Avatar
        private ImageView img_info_vip; //The vip level
        private ImageView img_post_photo; //Post image
        private RelativeLayout rl_post_info; //Post info
        private TextView tv_no_post; //Shown when the post no longer exists
        private TextView tv_message_reply;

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

            tv_message_reply = itemView.findViewById(R.id.tv_message_reply);

            tv_comment_detail.setMovementMethodDefault();
            tv_comment_detail.setNeedForceEventToParent(false);
        }
    }


    /**
     * A callback interface for the reply button of a recyclerview item
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Null until set; the reply tap checks it at tap time, so setting it later also covers rows
     * that are already bound.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * A callback method interface for listening to ITEM interactions
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
