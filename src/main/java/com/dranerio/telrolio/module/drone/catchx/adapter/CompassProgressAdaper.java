/*
 * Binds a list of CompassProgressBean rows into RecyclerView items, each showing a connecting
 * line, a step name and a status picked from the bean's integer state. The status is a success
 * icon, a running loading indicator, nothing, or a failure icon. The list reference handed to the
 * constructor is the one read on every bind and count, so changes to that list show only after the
 * adapter is notified.
 */
package com.dranerio.telrolio.module.drone.catchx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.bean.CompassProgressBean;
import com.dranerio.telrolio.module.drone.widgets.AVLoadingIndicatorView;
import com.dranerio.telrolio.module.drone.widgets.DrawViewLine;

import java.util.ArrayList;
import java.util.List;

public class CompassProgressAdaper extends RecyclerView.Adapter<CompassProgressAdaper.ViewHolder> {
    private Context context;
    /**
     * The default empty list is replaced by the constructor's argument. That list is held as
     * given, not copied.
     */
    private List<CompassProgressBean> beanList = new ArrayList<>();

    public CompassProgressAdaper(Context context, List<CompassProgressBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @NonNull
    @Override
    public CompassProgressAdaper.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself; passing parent
        // still lets the layout's root parameters resolve.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.compass_progress_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(CompassProgressAdaper.ViewHolder holder, int position) {
        // The line is drawn again on every bind, so a recycled row redraws its line.
        holder.tv_drawview.drawLine();
        holder.tv_stateName.setText(beanList.get(position).getStateName());
        // State 0 shows the ok icon, 1 shows the running indicator, 2 hides both, and 3 shows the
        // fail icon. Each branch sets both views because holders are recycled and may still show
        // another row's status.
        if (beanList.get(position).getState() == 0) {
            holder.img_state.setVisibility(View.VISIBLE);
            holder.img_state.setImageResource(R.mipmap.compass_catchx_ok);
            holder.tv_indicatorView.hide();
            holder.tv_indicatorView.setVisibility(View.GONE);
        } else if (beanList.get(position).getState() == 1) {
            holder.img_state.setVisibility(View.GONE);
            holder.tv_indicatorView.setVisibility(View.VISIBLE);
            holder.tv_indicatorView.show();
        } else if (beanList.get(position).getState() == 2) {
            holder.img_state.setVisibility(View.GONE);
            holder.tv_indicatorView.setVisibility(View.GONE);
            holder.tv_indicatorView.hide();
        } else if (beanList.get(position).getState() == 3) {
            holder.img_state.setVisibility(View.VISIBLE);
            holder.img_state.setImageResource(R.mipmap.compass_catchx_fail);
            holder.tv_indicatorView.setVisibility(View.GONE);
            holder.tv_indicatorView.hide();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list, so the row count follows its current size.
        return beanList.size();
    }


    /**
     * Looks up the four child views once per inflated row, so binding never searches the view
     * tree.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private DrawViewLine tv_drawview;
        private AVLoadingIndicatorView tv_indicatorView;

        private TextView tv_stateName;
        private ImageView img_state;

        private ViewHolder(View view) {
            super(view);
            tv_drawview = view.findViewById(R.id.tv_drawview);
            tv_indicatorView = view.findViewById(R.id.tv_indicatorView);
            tv_stateName = view.findViewById(R.id.tv_stateName);
            img_state = view.findViewById(R.id.img_state);
        }
    }
}
