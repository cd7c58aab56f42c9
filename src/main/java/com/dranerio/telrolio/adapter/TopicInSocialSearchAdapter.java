/*
 * Lists topics in social search results by plain name, with the current keyword highlighted
 * through AppUtil.getKeyWordColor. Taps are reported to the listener by row position.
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
import com.dranerio.telrolio.bean.TopicBean;
import com.dranerio.telrolio.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicInSocialSearchAdapter extends RecyclerView.Adapter<TopicInSocialSearchAdapter.ViewHolder> {
    private Context context;
    private List<TopicBean> topicBeanList = new ArrayList<>();
    /**
     * Read only when a row is bound. After setKeyWord, the list must be refreshed before visible
     * rows change their highlighting.
     */
    private String keyword;
    private OnItemClickListener onItemClickListener;

    public TopicInSocialSearchAdapter(Context context, List<TopicBean> topicBeanList) {
        this.context = context;
        this.topicBeanList = topicBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag_in_social_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        TopicBean bean = topicBeanList.get(position);
        // The name is shown as stored, without surrounding # marks.
        holder.tv_tag_name.setText(AppUtil.getKeyWordColor(context, keyword, bean.getName()));

        // Position is fixed when the row is bound, and the listener is looked up at tap time.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor replaces the empty default and would make this throw.
        return topicBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_tag_name;

        private ViewHolder(View itemView) {
            super(itemView);
            tv_tag_name = itemView.findViewById(R.id.tv_tag_name);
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
