/*
 * Shows one list of search strings as either hot searches or the user's search history, chosen by
 * the type passed to the constructor. The type decides the leading icon and whether each row has a
 * clear button. A tap on the row and a tap on the clear button go to separate methods of one
 * listener, both with the row's position.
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

import com.dranerio.telrolio.R;

import java.util.List;

/**
 * 搜索整合
 */

public class SocialSearchAdapter extends RecyclerView.Adapter<SocialSearchAdapter.ViewHolder> {
    private Context          context;
    private OnItemClickListener onItemClickListener;
    private List<String>     searchStringList;
    /**
     * Compared with equals on every bind, so a null type throws. Any value other than "history"
     * hides the clear button, and any value other than "hot" gets the history icon.
     */
    private String           type;      //hot 写入热门搜索  ,history 写入历史搜索记录

    public SocialSearchAdapter(Context context, List<String> searchStringList, String type) {
        this.type = type;
        this.context = context;
        this.searchStringList = searchStringList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_socail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The text is trimmed before display, so leading and trailing spaces in an entry are not
        // shown, while the stored entry is left unchanged; a null entry throws here.
        String str = searchStringList.get(position).trim();
        // With type "history" the clear button is visible; with "hot" it is hidden.
        holder.img_search_clear.setVisibility(type.equals("history") ? View.VISIBLE : View.GONE);
        holder.tv_search_title.setText(str);
        // Reports the bind-time position, so the listener can remove that entry from its own list.
        holder.img_search_clear.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClear(position);
            }
        });
        // The click is attached to the row container looked up in the ViewHolder rather than to
        // itemView.
        holder.item_search.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        // With type "hot" the search_hot icon is shown; any other type gets search_history.
        holder.img_search.setImageResource(type.equals("hot") ? R.drawable.search_hot : R.drawable.search_history);
    }

    @Override
    public int getItemCount() {
        return searchStringList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView       tv_search_title;
        private ImageView      img_search_clear;
        private ImageView      img_search;
        private RelativeLayout item_search;

        private ViewHolder(View view) {
            super(view);
            tv_search_title = view.findViewById(R.id.tv_search_title);
            img_search_clear = view.findViewById(R.id.img_search_clear);
            img_search = view.findViewById(R.id.img_search);
            item_search = view.findViewById(R.id.item_search);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItemClick is for choosing an entry and onItemClear for removing one, and both receive the
     * position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemClear(int position);
    }
}
