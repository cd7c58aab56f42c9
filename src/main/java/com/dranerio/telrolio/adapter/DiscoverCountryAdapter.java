/*
 * Lists plain country-name strings and reports the tapped position to an optional listener. After
 * a tap is forwarded, that row is disabled for 500 ms, so quick repeat taps on the same row do not
 * reach the listener again.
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

import java.util.ArrayList;
import java.util.List;

public class DiscoverCountryAdapter extends RecyclerView.Adapter<DiscoverCountryAdapter.ViewHolder> {

    /**
     * Replaced by the constructor's list, which is read directly for binding and counting.
     */
    private List<String> dataList = new ArrayList<>();
    private Context context;

    public DiscoverCountryAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Null until set; while null, taps neither notify anything nor disable the row.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discover_country, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_item_country.setText(dataList.get(position));
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
                // Disabling happens only after a listener ran; a tap at 0 ms blocks further taps
                // on this row until the posted re-enable runs about 500 ms later.
                holder.itemView.setEnabled(false);
                holder.itemView.postDelayed(() -> holder.itemView.setEnabled(true), 500);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * Caches the single text view of a country row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_country;

        private ViewHolder(@NonNull View view) {
            super(view);
            tv_item_country = (TextView) view.findViewById(R.id.tv_item_country);
        }
    }
}
