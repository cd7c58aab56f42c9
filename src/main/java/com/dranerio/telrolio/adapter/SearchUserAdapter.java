/*
 * Shows users found by a search as rows with a round avatar and a name in which the current
 * keyword is coloured. The list given to the constructor is kept and read directly, so the row
 * count and contents follow that same list. setKeyWord must be called before rows are bound for
 * the highlighting to use it. A row tap reports its position to the listener set through
 * setOnItemClickListener.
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
import com.dranerio.telrolio.bean.DiscoverPeopleBean;
import com.dranerio.telrolio.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索用户
 */

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.ViewHolder> {
    private Context                       context;
    private OnItemClickListener           onItemClickListener;
    /**
     * The constructor always replaces this empty list with the caller's list, so a null argument
     * makes getItemCount throw.
     */
    private List<DiscoverPeopleBean>      discoverPeopleBeanList = new ArrayList<>();
    /**
     * Null until setKeyWord is called; rows bound before that keep whatever highlighting they got
     * until they are bound again.
     */
    private String                        keyWord;

    public SearchUserAdapter(Context context, List<DiscoverPeopleBean> discoverPeopleBeanList) {
        this.context = context;
        this.discoverPeopleBeanList = discoverPeopleBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_user, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        DiscoverPeopleBean entity = discoverPeopleBeanList.get(position);
        MyGlide.showCircleImage(context, entity.getIcon(), holder.img_search_header);
        // AppUtil.getKeyWordColor builds the displayed name from the keyword and the full name, so
        // changing keyWord only shows after rebinding.
        holder.tv_search_name.setText(AppUtil.getKeyWordColor(context, keyWord, entity.getFullName()));
        // The lambda captures the position given to this bind, so the index reported is the one
        // the row had when it was last bound.
        holder.itemView.setOnClickListener(view -> {
            // Taps are ignored while no listener has been set.
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return discoverPeopleBeanList.size();
    }

    /**
     * Looks up the avatar and name views once per inflated row so rebinding does not search the
     * layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView       img_search_header;
        private TextView        tv_search_name;

        private ViewHolder(View view) {
            super(view);
            img_search_header = view.findViewById(R.id.img_search_header);
            tv_search_name = view.findViewById(R.id.tv_search_name);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
