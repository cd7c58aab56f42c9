/*
 * Shows a short preview of the comments on a recognition result, with at most three rows each
 * holding an avatar, the commenter's name and the comment text. Tapping an avatar opens that
 * commenter's profile through UserInfoActivity with the customer id.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.glide.MyGlide;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.SmartRecognizeBean;
import com.dranerio.telrolio.module.social.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能识别 评论列表adapter
 */

public class SmartCommentAdapter extends RecyclerView.Adapter<SmartCommentAdapter.ViewHolder> {
    private Context                                 context;
    /**
     * The constructor replaces this empty list with the caller's list, which is read directly on
     * every bind.
     */
    private List<SmartRecognizeBean.CommentListBean> commentListBeanList = new ArrayList<>();

    public SmartCommentAdapter(Context context, List<SmartRecognizeBean.CommentListBean> commentListBeanList) {
        this.context = context;
        this.commentListBeanList = commentListBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_smart_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SmartRecognizeBean.CommentListBean commentListBean = commentListBeanList.get(position);
        MyGlide.showCircleImage(context, commentListBean.getCustomerIcon(), holder.img_comment_header);
        holder.tv_comment_content.setText(commentListBean.getCommentContent());
        // The colon separates the name from the content shown beside it; a null name is shown as
        // "null:" by string concatenation.
        holder.tv_comment_name.setText(commentListBean.getCustomerName() + ":");
        // Uses the adapter's context to launch the profile, with the id of the comment bound to
        // this row.
        holder.img_comment_header.setOnClickListener(view -> {
            UserInfoActivity.launch(context, commentListBean.getCustomerId());
        });
    }

    @Override
    public int getItemCount() {
        // Caps the preview: with 5 comments min(5, 3) gives 3 rows and with 2 it gives 2, so only
        // the first three entries are ever bound.
        return Math.min(commentListBeanList.size(), 3);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView       img_comment_header;
        private TextView        tv_comment_name;
        private TextView        tv_comment_content;

        private ViewHolder(View view) {
            super(view);
            img_comment_header = view.findViewById(R.id.img_comment_header);
            tv_comment_name = view.findViewById(R.id.tv_comment_name);
            tv_comment_content = view.findViewById(R.id.tv_comment_content);
        }
    }
}
