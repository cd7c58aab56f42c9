/*
 * Lists child comments, setting each row's text to a span built by
 * AppUtil.getChildCommentSpanText. A tap on the row or on its text passes the row index to an
 * optional listener, so the host screen decides what a tap does. The list reference comes from the
 * caller.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.CommentBean;
import com.dranerio.telrolio.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ChildCommentAdapter extends RecyclerView.Adapter<ChildCommentAdapter.ViewHolder> {

    private Context context;

    private List<CommentBean> commentBeanList = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public ChildCommentAdapter(Context context, List<CommentBean> commentList) {
        this.context = context;
        this.commentBeanList = commentList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_child_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Each row's text is styled entirely by AppUtil; this adapter only displays the result.
        holder.tv_child_comment.setText(AppUtil.getChildCommentSpanText(context, commentBeanList.get(position)));

        // The text view and the whole row report the same position, so a tap on either gives the
        // same callback.
        holder.tv_child_comment.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });

        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return commentBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private QMUISpanTouchFixTextView tv_child_comment;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_child_comment = itemView.findViewById(R.id.tv_child_comment);
            // These QMUI settings set how the text view handles touches on its spans and whether
            // it passes touch events on to its parent.
            tv_child_comment.setMovementMethodDefault();
            tv_child_comment.setNeedForceEventToParent(false);
        }
    }

    /**
     * childPosition is the index captured at bind time in this adapter's list.
     */
    public interface OnItemClickListener {
        void onClick(int childPosition);
    }

    /**
     * Listeners look up this field at tap time, so it can be set or replaced after binding; null
     * turns taps off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
