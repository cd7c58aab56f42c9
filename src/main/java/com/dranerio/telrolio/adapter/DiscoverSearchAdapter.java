/*
 * Lists search suggestion strings and highlights the current keyword in each one through
 * AppUtil.getKeyWordColor. Taps on a row title go to an optional listener as a position only, so
 * the owner looks up the string in its own list. The keyword is set separately from the data.
 */
package com.dranerio.telrolio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/****************************************
 * 功能说明: 发现页面搜索适配器
 *
 *****************************************/
public class DiscoverSearchAdapter extends RecyclerView.Adapter<DiscoverSearchAdapter.ViewHolder> {
    private List<String> searchBeanList = new ArrayList<>();
    private Context context;
    /**
     * Stays null until setKeyWord is called, and the null value is still passed to the
     * highlighter.
     */
    private String keyWord;
    private OnItemClickListener onItemClickListener;

    public DiscoverSearchAdapter(Context context, List<String> searchBeanList) {
        this.context = context;
        this.searchBeanList = searchBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_common_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String searchStr = searchBeanList.get(position);

        // The text is built with the keyword as it is at bind time; rows already on screen keep
        // their old highlight until they are rebound.
        holder.tv_search_title.setText(AppUtil.getKeyWordColor(context, keyWord, searchStr));

        // Only the title view is clickable, not the whole row.
        holder.tv_search_title.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return searchBeanList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Does not notify the adapter, so the owner must refresh the rows for a new keyword to appear.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * ========================item监听===========================
     **/
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_search_title;

        private ViewHolder(View itemView) {
            super(itemView);
            tv_search_title = (TextView) itemView.findViewById(R.id.tv_search_title);
        }
    }
}
