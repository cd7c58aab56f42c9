/*
 * Renders comment rows with author, time, content, like state and a preview of replies, and routes
 * every tap to one listener as a position plus a type string. In normal mode each row nests a
 * ChildCommentAdapter for its child comments and offers a view-more link. In more-comment mode the
 * first row is styled as the main comment without a like button, and the reply container is
 * hidden. The constructor's list is used directly, so the caller must notify the adapter after
 * changing it.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.dranerio.component.MyTextView;
import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.util.AppUtil;
import com.dranerio.telrolio.util.StringUtils;
import com.dranerio.telrolio.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    //是否多条件展示，配套详情中使用
    private boolean mMoreComment;
    private Context context;
    /**
     * Reassigned on every normal-mode bind, so it refers only to the child adapter of the most
     * recently bound row.
     */
    private ChildCommentAdapter childCommentAdapter;
    // item点击的监听器
    private OnItemClickListener onItemClickListener;
    /**
     * The initial empty list is replaced by the constructor argument.
     */
    private List<CommentBean> mCommentBeanList = new ArrayList<>();

    /**
     * The adapter sends these type strings: "dialog" for a row tap; "moreComment" for the
     * view-more link, its container or any child comment tap; and "userInfo" for the avatar.
     * onLike passes the liked state as it was at bind time, together with the image view to
     * update.
     */
    public interface OnItemClickListener {
        //点击操作，type区分点击类型
        void onClick(int position, String type);
        //点赞操作
        void onLike(int position,String id,boolean isLike,ImageView imgLike);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CommentAdapter(Context context, List<CommentBean> commentBeanList, boolean moreComment) {
        this.context = context;
        mMoreComment = moreComment;
        mCommentBeanList = commentBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommentBean commentBean = mCommentBeanList.get(position);

        MyGlide.showCircleImage(context, commentBean.getCustomerHeader().getIcon(), holder.img_comment_header);
        holder.tv_comment_name.setText(commentBean.getCustomerHeader().getFullName());
        StringUtils.copyTxt(context, holder.tv_comment_name);
        // AppUtil.getVip maps the author's category to a drawable resource for the badge.
        holder.img_comment_vip.setImageResource(AppUtil.getVip(commentBean.getCustomerHeader().getCategory()));
        holder.img_comment_drone.setVisibility(commentBean.getCustomerHeader().isHasDrone() ? View.VISIBLE : View.GONE);
        holder.tv_comment_time.setText(TimeUtil.getTime(commentBean.getCreateDate(), false));


        //隐藏更多评论布局
        holder.ll_comment_more.setVisibility(
                commentBean.getChildCount() != 0 ?
                        View.VISIBLE : View.GONE);
        // The reply container shows whenever there is at least one child comment, but the view-all
        // link only above three. For example, 2 replies show the container without the link, while
        // 5 show both, with "5" filled into the link text.
        holder.tv_comment_more.setVisibility(commentBean.getChildCount()>3?View.VISIBLE:View.GONE);
        //更多评论个数展示
        holder.tv_comment_more.setText(String.format(
                context.getString(R.string.social_feed_view_all_xx_comments),
                ""+commentBean.getChildCount()));
        //评论展示
        holder.tv_comment_content.setText(AppUtil.getCommentSpanText(context, commentBean));

        //判断是否点赞
        holder.img_comment_like.setImageResource(commentBean.isLiked() ?
                R.drawable.ic_social_like_on :
                R.drawable.ic_social_like);

        // INVISIBLE rather than GONE keeps the count's space, so the row layout does not shift
        // when the count is zero.
        holder.tv_like_number.setVisibility(commentBean.getThumbsNum() == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.tv_like_number.setText(commentBean.getThumbsNum() + "");


        // In this mode the reply container is always hidden, overriding the visibility set above.
        if (mMoreComment) {
            holder.ll_comment_more.setVisibility(View.GONE);
            //第一条为主评论比较特殊
            holder.itemView.setBackgroundResource(position == 0 ?
                    R.drawable.common_bg_w_g :
                    R.drawable.common_bg_t_gray);

            // Position 0 is the main comment here, so its like count and like button stay hidden
            // whatever its count.
            holder.tv_like_number.setVisibility(position == 0 || commentBean.getThumbsNum() == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.img_comment_like.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            //展示二级评论
        } else {
            holder.itemView.setBackgroundResource(R.drawable.common_bg_w_g);
            // A new child adapter per bind shows this comment's child list. A tap on any child
            // reports the parent's position as "moreComment".
            childCommentAdapter = new ChildCommentAdapter(context, commentBean.getChildCommentList());
            holder.rv_child_comment.setAdapter(childCommentAdapter);
            childCommentAdapter.setOnItemClickListener(position1 -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, "moreComment");
                }
            });
        }

        // Each listener captures the position as it was at bind time and checks for a null
        // listener only when tapped.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position, "dialog");
            }
        });
        //更多评论
        holder.tv_comment_more.setOnClickListener(v -> {

            if (onItemClickListener != null) {
                onItemClickListener.onClick(position, "moreComment");
            }
        });

        holder.ll_comment_more.setOnClickListener(v -> {

            if (onItemClickListener != null) {
                onItemClickListener.onClick(position, "moreComment");
            }
        });

        holder.img_comment_header.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position, "userInfo");
            }
        });

        holder.img_comment_like.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Sends the id and liked flag read at bind time, plus the image view, leaving the
                // listener to choose the new state and icon.
                onItemClickListener.onLike(position,commentBean.getCommentId(),commentBean.isLiked(),holder.img_comment_like);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mCommentBeanList.size();
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        //用户头像
        private ImageView img_comment_header;
        private ImageView img_comment_drone;
        private ImageView img_comment_vip;
        private TextView tv_comment_name;
        private TextView tv_comment_time;
        //评论内容
        private QMUISpanTouchFixTextView tv_comment_content;
        //点赞 评论数 more
        private ImageView img_comment_like;
        private MyTextView tv_comment_more;
        private TextView tv_like_number;
        //评论更多
        private LinearLayout ll_comment_more;
        //子评论内容
        private RecyclerView rv_child_comment;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);

            img_comment_header = itemView.findViewById(R.id.img_comment_header);
            img_comment_drone = itemView.findViewById(R.id.img_comment_drone);
            img_comment_vip = itemView.findViewById(R.id.img_comment_vip);
            tv_comment_name = itemView.findViewById(R.id.tv_comment_name);
            tv_comment_time = itemView.findViewById(R.id.tv_comment_time);

            tv_comment_content = itemView.findViewById(R.id.tv_comment_content);

            img_comment_like = itemView.findViewById(R.id.img_comment_like);
            tv_comment_more = itemView.findViewById(R.id.tv_comment_more);
            tv_like_number = itemView.findViewById(R.id.tv_like_number);

            ll_comment_more = itemView.findViewById(R.id.ll_comment_more);

            rv_child_comment = itemView.findViewById(R.id.rv_child_comment);
            // Lets the content text handle touches on its clickable spans itself, without forcing
            // those events on to the parent row.
            tv_comment_content.setMovementMethodDefault();
            tv_comment_content.setNeedForceEventToParent(false);
        }
    }
}
