/*
 * Renders a chat conversation in which each message sits on the right when its sender id equals
 * the stored customer id and on the left otherwise. Each bubble shows an avatar, a VIP badge, the
 * text and the time, plus an optional card for an attached item. The item's type (1 to 5) picks
 * the card's caption, detail lines, picture and the detail screen that a tap on the card opens.
 * The adapter keeps the list reference it was given, so changes the caller makes to that list
 * appear once the adapter is notified.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.ChatBean;
import com.dranerio.telrolio.module.explore.activity.ActivityDetailActivity;
import com.dranerio.telrolio.module.social.CatchDetailActivity;
import com.dranerio.telrolio.module.social.ExperienceDetailActivity;
import com.dranerio.telrolio.module.social.LifeDetailActivity;
import com.dranerio.telrolio.module.social.SpotDetailActivity;
import com.dranerio.telrolio.module.social.UserInfoActivity;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.LengthUtil;
import com.dranerio.telrolio.util.SpUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The empty list is replaced by the constructor argument.
     */
    private List<ChatBean> mChatBeanList = new ArrayList<>();
    /**
     * Read only when a left-side avatar is tapped: a value of 4 opens the sender's profile.
     */
    private int messageType;

    public ChatAdapter(Context context, int messageType, List<ChatBean> chatBeanList) {
        this.context = context;
        this.messageType = messageType;
        this.mChatBeanList = chatBeanList;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the user's own message and type 1 anyone else's; onCreateViewHolder and
        // onBindViewHolder both rely on this split.
        if (mChatBeanList.get(position).getCustomerHeader().getCustomerId().equals(SpUtil.getCustomerId())) {
            return 0;
        } else
            return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 gets the right-side layout and MyViewHolder, and any other type gets the
        // left-side layout and OtherHolder.
        if (viewType == 0) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_right, parent, false));
        } else {
            return new OtherHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_left, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatBean chatBean = mChatBeanList.get(position);

        // Recomputing the view type makes the cast below match the holder class that
        // onCreateViewHolder created for this row.
        if (getItemViewType(position) == 0) {
            MyGlide.showCircleImage(context, chatBean.getCustomerHeader().getIcon(), ((MyViewHolder) holder).img_chat_header_right);

            ((MyViewHolder) holder).img_chat_vip_right.setImageResource(AppUtil.getVip(chatBean.getCustomerHeader().getCategory()));

            // trailing spaces are appended when a post card is attached
            ((MyViewHolder) holder).tv_chat_content_right.setText(chatBean.getContent().getContent() + (chatBean.getItemInfo() != null ? "                                        " : ""));
            StringUtils.copyTxt(context, ((MyViewHolder) holder).tv_chat_content_right);

            ((MyViewHolder) holder).tv_chat_time_right.setText(TimeUtil.getTime(chatBean.getContent().getCreateDate(), false));

            ((MyViewHolder) holder).rl_post_info_right.setVisibility(chatBean.getItemInfo() == null ? View.GONE : View.VISIBLE);
            ((MyViewHolder) holder).tv_post_no_right.setVisibility(chatBean.getItemInfo() == null ? View.GONE : View.VISIBLE);
            // Visibility was set from itemInfo just above, so this branch runs only when an item
            // is attached.
            if (((MyViewHolder) holder).rl_post_info_right.getVisibility() == View.VISIBLE) {
                // A non-null itemId means the item still exists, so the card is filled with text
                // and a click target and the "no post" label is hidden again.
                if (chatBean.getItemInfo().getItemId() != null) {
                    ((MyViewHolder) holder).img_post_photo_right.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).tv_post_name_right.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).tv_post_info_2_right.setVisibility(View.VISIBLE);

                    ((MyViewHolder) holder).tv_post_info_1_right.setText(getInfoOne(chatBean));
                    ((MyViewHolder) holder).tv_post_info_2_right.setText(getInfoTwo(chatBean));

                    ((MyViewHolder) holder).tv_post_no_right.setVisibility(View.GONE);

                    ((MyViewHolder) holder).rl_post_info_right.setOnClickListener(v -> goPostDetail(chatBean));

                    // Type 5 captions the card with the activity name and shows the activity
                    // picture; other types caption it "@First Last", for example "@Ann Lee", and
                    // show the item picture.
                    if (chatBean.getItemInfo().getType() == 5) {
                        ((MyViewHolder) holder).tv_post_name_right.setText(chatBean.getItemInfo().getActivityName());
                    } else
                        ((MyViewHolder) holder).tv_post_name_right.setText("@" + chatBean.getItemInfo().getFirstName() + " " + chatBean.getItemInfo().getLastName());

                    // The picture choice follows the same type 5 rule as the caption above.
                    MyGlide.showBigImage(context, chatBean.getItemInfo().getType() == 5 ? chatBean.getItemInfo().getActivityPic() : chatBean.getItemInfo().getPic(), ((MyViewHolder) holder).img_post_photo_right);
                }
            }


            // attached post no longer exists
            if (chatBean.getItemInfo() != null && chatBean.getItemInfo().getItemId() == null) {
                ((MyViewHolder) holder).tv_post_no_right.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).rl_post_info_right.setVisibility(View.GONE);
            }

            ((MyViewHolder) holder).img_chat_header_right.setOnClickListener(v -> UserInfoActivity.launch(context, chatBean.getCustomerHeader().getCustomerId()));
        } else {
            // Mirrors the right-side branch for messages from others; only the avatar click
            // differs.
            MyGlide.showCircleImage(context, chatBean.getCustomerHeader().getIcon(), ((OtherHolder) holder).img_chat_header_left);

            ((OtherHolder) holder).img_chat_vip_left.setImageResource(AppUtil.getVip(chatBean.getCustomerHeader().getCategory()));

            // trailing spaces are appended when a post card is attached
            ((OtherHolder) holder).tv_chat_content_left.setText(chatBean.getContent().getContent() + (chatBean.getItemInfo() != null ? "                                           " : ""));
            StringUtils.copyTxt(context, ((OtherHolder) holder).tv_chat_content_left);

            ((OtherHolder) holder).tv_chat_time_left.setText(TimeUtil.getTime(chatBean.getContent().getCreateDate(), false));

            ((OtherHolder) holder).rl_post_info_left.setVisibility(chatBean.getItemInfo() == null ? View.GONE : View.VISIBLE);
            ((OtherHolder) holder).tv_post_no.setVisibility(chatBean.getItemInfo() == null ? View.GONE : View.VISIBLE);
            // Runs only when an item is attached, because visibility was set from itemInfo just
            // above.
            if (((OtherHolder) holder).rl_post_info_left.getVisibility() == View.VISIBLE) {
                // A non-null itemId means the item still exists, so the card is filled and the "no
                // post" label is hidden.
                if (chatBean.getItemInfo().getItemId() != null) {
                    ((OtherHolder) holder).img_post_photo_left.setVisibility(View.VISIBLE);
                    ((OtherHolder) holder).tv_post_name_left.setVisibility(View.VISIBLE);
                    ((OtherHolder) holder).tv_post_info_2_left.setVisibility(View.VISIBLE);

                    ((OtherHolder) holder).tv_post_info_1_left.setText(getInfoOne(chatBean));
                    ((OtherHolder) holder).tv_post_info_2_left.setText(getInfoTwo(chatBean));

                    ((OtherHolder) holder).rl_post_info_left.setOnClickListener(v -> goPostDetail(chatBean));

                    ((OtherHolder) holder).tv_post_no.setVisibility(View.GONE);

                    // Type 5 uses the activity name and other types use "@First Last", as on the
                    // right side.
                    if (chatBean.getItemInfo().getType() == 5) {
                        ((OtherHolder) holder).tv_post_name_left.setText(chatBean.getItemInfo().getActivityName());
                    } else
                        ((OtherHolder) holder).tv_post_name_left.setText("@" + chatBean.getItemInfo().getFirstName() + " " + chatBean.getItemInfo().getLastName());

                    // Type 5 shows the activity picture and other types show the item picture.
                    MyGlide.showBigImage(context, chatBean.getItemInfo().getType() == 5 ? chatBean.getItemInfo().getActivityPic() : chatBean.getItemInfo().getPic(), ((OtherHolder) holder).img_post_photo_left);
                }
            }


            // attached post no longer exists
            if (chatBean.getItemInfo() != null && chatBean.getItemInfo().getItemId() == null) {
                ((OtherHolder) holder).tv_post_no.setVisibility(View.VISIBLE);
                ((OtherHolder) holder).rl_post_info_left.setVisibility(View.GONE);
            }

            ((OtherHolder) holder).img_chat_header_left.setOnClickListener(v -> {
                // For any message type other than 4, tapping another user's avatar does nothing,
                // while tapping your own avatar always opens your profile.
                if (messageType == 4) UserInfoActivity.launch(context, chatBean.getCustomerHeader().getCustomerId());
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per message, with no header or footer rows.
        return mChatBeanList.size();
    }

    /**
     * Holds the views of item_chat_right, which is used for the user's own messages (view type 0).
     */
    private class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_chat_header_right, img_chat_vip_right, img_post_photo_right;
        private TextView tv_chat_content_right, tv_chat_time_right, tv_post_name_right, tv_post_info_1_right,
                tv_post_info_2_right, tv_post_no_right;
        private RelativeLayout rl_post_info_right;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);

            img_chat_header_right = itemView.findViewById(R.id.img_chat_header_right);
            img_chat_vip_right = itemView.findViewById(R.id.img_chat_vip_right);
            img_post_photo_right = itemView.findViewById(R.id.img_post_photo_right);

            tv_chat_content_right = itemView.findViewById(R.id.tv_chat_content_right);
            tv_chat_time_right = itemView.findViewById(R.id.tv_chat_time_right);
            tv_post_name_right = itemView.findViewById(R.id.tv_post_name_right);
            tv_post_info_1_right = itemView.findViewById(R.id.tv_post_info_1_right);
            tv_post_info_2_right = itemView.findViewById(R.id.tv_post_info_2_right);
            tv_post_no_right = itemView.findViewById(R.id.tv_post_no_right);

            rl_post_info_right = itemView.findViewById(R.id.rl_post_info_right);
        }
    }

    /**
     * Holds the views of item_chat_left, which is used for messages from other users (view type
     * 1).
     */
    private class OtherHolder extends RecyclerView.ViewHolder {

        private ImageView img_chat_header_left, img_chat_vip_left, img_post_photo_left;
        private TextView tv_chat_content_left, tv_chat_time_left, tv_post_name_left,
                tv_post_info_1_left, tv_post_info_2_left, tv_post_no;
        private RelativeLayout rl_post_info_left;

        private OtherHolder(@NonNull View itemView) {
            super(itemView);

            img_chat_header_left = itemView.findViewById(R.id.img_chat_header_left);
            img_chat_vip_left = itemView.findViewById(R.id.img_chat_vip_left);
            img_post_photo_left = itemView.findViewById(R.id.img_post_photo_left);

            tv_chat_content_left = itemView.findViewById(R.id.tv_chat_content_left);
            tv_chat_time_left = itemView.findViewById(R.id.tv_chat_time_left);
            tv_post_name_left = itemView.findViewById(R.id.tv_post_name_left);
            tv_post_info_1_left = itemView.findViewById(R.id.tv_post_info_1_left);
            tv_post_info_2_left = itemView.findViewById(R.id.tv_post_info_2_left);
            tv_post_no = itemView.findViewById(R.id.tv_post_no);

            rl_post_info_left = itemView.findViewById(R.id.rl_post_info_left);
        }
    }

    /**
     * Returns the text before the first "[": "Hi [img]" gives "Hi ", "[x]" gives "", and text
     * without "[" comes back unchanged.
     */
    private String getContent(String content) {
        if (!content.contains("[")) {
            return content;
        } else {
            return content.split("\\[")[0];
        }
    }

    /**
     * Picks the card's first detail line by type: 1 common name, 2 city, 3 title, 4 mood; any
     * other type, including 5, gives the activity area.
     */
    private String getInfoOne(ChatBean chatBean) {
        ChatBean.ItemInfoBean itemInfoBean = chatBean.getItemInfo();

        if (itemInfoBean.getType() == 1) {
            return itemInfoBean.getCommonName();
        } else if (itemInfoBean.getType() == 2) {
            return itemInfoBean.getCity();
        } else if (itemInfoBean.getType() == 3) {
            return itemInfoBean.getTitle();
        } else if (itemInfoBean.getType() == 4) {
            return itemInfoBean.getMood();
        } else {
            return itemInfoBean.getActivityArea();
        }
    }

    /**
     * Picks the card's second detail line by type; types 3, 4 and any unknown type give an empty
     * string.
     */
    private String getInfoTwo(ChatBean chatBean) {
        ChatBean.ItemInfoBean itemInfoBean = chatBean.getItemInfo();

        if (itemInfoBean.getType() == 1) {
            // Both measures positive joins them with " | "; if one is positive and the other
            // exactly 0, only the positive one shows; any other mix, such as both 0, gives "".
            if (itemInfoBean.getFishLen() > 0 && itemInfoBean.getFishweight() > 0) {
                return LengthUtil.showLength(itemInfoBean.getFishLen()) + " | " + LengthUtil.showWeight(itemInfoBean.getFishweight());
            } else if (itemInfoBean.getFishLen() > 0 && itemInfoBean.getFishweight() == 0) {
                return LengthUtil.showLength(itemInfoBean.getFishLen());
            } else if (itemInfoBean.getFishLen() == 0 && itemInfoBean.getFishweight() > 0) {
                return LengthUtil.showWeight(itemInfoBean.getFishweight());
            } else {
                return "";
            }
        } else if (itemInfoBean.getType() == 2) {
            // Type 2 shows latitude and longitude, five spaces apart, only while
            // SpUtil.getShowSpot() is true; otherwise the line is empty.
            return SpUtil.getShowSpot() ? itemInfoBean.getLatitude() + "     " + itemInfoBean.getLongitue() : "";
        } else if (itemInfoBean.getType() == 5) {
            // Type 5 shows the activity's start and end times joined by " — ", both formatted by
            // TimeUtil.getTime with true.
            return TimeUtil.getTime(itemInfoBean.getActivityStartTime(), true) + " — " + TimeUtil.getTime(itemInfoBean.getActivityEndTime(), true);
        } else {
            return "";
        }
    }

    /**
     * Opens the detail screen that matches the item type, passing the item id; a null itemInfo or
     * a type outside 1 to 5 opens nothing.
     */
    private void goPostDetail(ChatBean chatBean) {
        if (chatBean.getItemInfo() != null) {
            if (chatBean.getItemInfo().getType() == 1) {
                CatchDetailActivity.launch(context, chatBean.getItemInfo().getItemId());
            } else if (chatBean.getItemInfo().getType() == 2) {
                SpotDetailActivity.launch(context, chatBean.getItemInfo().getItemId());
            } else if (chatBean.getItemInfo().getType() == 3) {
                ExperienceDetailActivity.launch(context, chatBean.getItemInfo().getItemId());
            } else if (chatBean.getItemInfo().getType() == 4) {
                LifeDetailActivity.launch(context, chatBean.getItemInfo().getItemId());
            } else if (chatBean.getItemInfo().getType() == 5) {
                ActivityDetailActivity.launch(context, chatBean.getItemInfo().getItemId());
            }
        }
    }

    /**
     * Maps message type 1 to the system icon and 2 to the ranking icon; every other value falls
     * back to the activity icon.
     */
    private int getIcon(int messageType) {
        if (messageType == 1) {
            return R.drawable.message_system;
        } else if (messageType == 2) {
            return R.drawable.message_ranking;
        } else {
            return R.drawable.message_activity;
        }
    }
}
