/*
 * Lists topics as "#name#" with the search keyword highlighted, a singular or plural post count,
 * and a tap callback by position. A topic with id 0 is drawn as a new topic to add. Its count is
 * hidden, and the new-tag label and add icon are shown instead.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> {
    private Context context;
    private List<TopicBean> topicBeanList = new ArrayList<>();
    /**
     * keyword is read only during binding. After setKeyWord, rows already on screen keep the old
     * highlighting until they are rebound.
     */
    private String keyword, from;
    private OnItemClickListener onItemClickListener;

    public TopicAdapter(Context context, List<TopicBean> topicBeanList, String from) {
        this.context = context;
        this.topicBeanList = topicBeanList;
        this.from = from;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TopicBean bean = topicBeanList.get(position);
        // The keyword and the #-wrapped name go to AppUtil.getKeyWordColor, whose result is the
        // text shown.
        holder.tv_tag_name.setText(AppUtil.getKeyWordColor(context, keyword, "#" + bean.getName() + "#"));

        // Counts above 1 use the plural string, while 0 and 1 both use the singular one. For
        // example, 1 gives the singular form and 3 gives the plural.
        if (bean.getPostNum() > 1) {
            holder.tv_tag_count.setText(String.format(context.getString(R.string.social_feed_tags_xx_posts), bean.getPostNum() + ""));
        } else {
            holder.tv_tag_count.setText(String.format(context.getString(R.string.social_feed_tags_xx_post), bean.getPostNum() + ""));
        }
        // Id 0 flips three views together. All three are set on every bind, so recycled rows never
        // keep another topic's state.
        holder.tv_tag_count.setVisibility(bean.getId() == 0 ? View.GONE : View.VISIBLE);
        holder.tv_new_tag.setVisibility(bean.getId() == 0 ? View.VISIBLE : View.GONE);
        holder.img_add_tag.setVisibility(bean.getId() == 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return topicBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_tag_name, tv_tag_count, tv_new_tag;
        private ImageView img_add_tag;

        private ViewHolder(View itemView) {
            super(itemView);
            tv_tag_name = itemView.findViewById(R.id.tv_tag_name);
            tv_tag_count = itemView.findViewById(R.id.tv_tag_count);
            tv_new_tag = itemView.findViewById(R.id.tv_new_tag);
            img_add_tag = itemView.findViewById(R.id.img_add_tag);
        }
    }

    public void setKeyWord(String keyWord) {
        this.keyword = keyWord;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
