/*
 * Shows feedback type names from TypeBean entries in a RecyclerView. Each row tap is reported as a
 * position to the listener set through setOnItemClickListener. getTypeBeanList exposes the same
 * list, so the listener can look up the TypeBean that was tapped.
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
import com.dranerio.telrolio.bean.TypeBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDialogAdapter extends RecyclerView.Adapter<FeedbackDialogAdapter.ViewHolder> {

    private Context context;
    private List<TypeBean> typeBeanList = new ArrayList<>();

    /**
     * Returns the very list given to the constructor, not a copy, so it indexes the same way as
     * the positions passed to onClick.
     */
    public List<TypeBean> getTypeBeanList() {
        return typeBeanList;
    }

    public FeedbackDialogAdapter(Context context, List<TypeBean> typeBeanList) {
        this.context = context;
        this.typeBeanList = typeBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dialog_feedback, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row shows only the getTypeName() text of its TypeBean.
        holder.tv_item_feedback.setText(typeBeanList.get(position).getTypeName());

        // Set on every bind so that a recycled row reports its current position. With no listener
        // set, the tap does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return typeBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tv_item_feedback;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_feedback = itemView.findViewById(R.id.tv_item_feedback);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
