/*
 * Lists a user's FeedbackListBean entries in a RecyclerView, each with a type label, a formatted
 * creation time and the content text. A row tap passes the entry's id, not its position, to the
 * listener set through setOnItemClickListener. The adapter reads the caller's list directly.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.FeedbackListBean;
import com.dranerio.telrolio.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListAdapter extends RecyclerView.Adapter<FeedbackListAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the caller's list, taken as-is by the constructor.
     */
    private List<FeedbackListBean> feedbackListBeanList = new ArrayList<>();

    public FeedbackListAdapter(Context context, List<FeedbackListBean> feedbackListBeanList) {
        this.context = context;
        this.feedbackListBeanList = feedbackListBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_feed_back1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeedbackListBean bean = feedbackListBeanList.get(position);
        // A platform of 1 gives "Social Platform"; every other value, 0 included, gives "Smart
        // Fishing Gear".
        holder.tv_feedback_type.setText(bean.getPlatform()==1?"Social Platform":"Smart Fishing Gear");
        // The creation date is formatted by TimeUtil.getTime with false as its second argument.
        holder.tv_feedback_time.setText(TimeUtil.getTime(bean.getCreateDate(), false));
        holder.tv_feedback_content.setText(bean.getContent());

        // The lambda captures the bean bound here, so a tap reports that entry's id even if the
        // list changes before the next bind.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener!=null){
                onItemClickListener.onClick(bean.getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return feedbackListBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tv_feedback_type;

        private TextView tv_feedback_time;
        private TextView tv_feedback_content;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_feedback_type = itemView.findViewById(R.id.tv_feedback_type);
            tv_feedback_time = itemView.findViewById(R.id.tv_feedback_time);
            tv_feedback_content = itemView.findViewById(R.id.tv_feedback_content);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the id of the tapped feedback entry.
         */
        void onClick(String id);
    }
}
