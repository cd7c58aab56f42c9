/*
 * Lists error entries in a recycler view, one row per ErrorContentBean in the list given to the
 * constructor. The adapter keeps that list by reference, so later changes to it show after a
 * notify call. Each row shows a 1-based number, the English type with its pid in brackets, and the
 * English handling text.
 */
package com.dranerio.telrolio.module.drone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.bean.SharkXAbnormal;

import java.util.ArrayList;

public class SharkXErrorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<SharkXAbnormal.ErrorContentBean> mDatas;

    public SharkXErrorAdapter(Context ctx, ArrayList<SharkXAbnormal.ErrorContentBean> datas) {
        mContext = ctx;
        mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_sharkx_error_item, parent, false);
        return new NormalHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only NormalHolder instances.
        NormalHolder normalHolder = (NormalHolder) holder;
        // Position 0 is shown as 1., so rows read 1., 2., 3. and so on.
        normalHolder.mtvNo.setText((position + 1) + ".");
        normalHolder.mtvTitle.setText(mDatas.get(position).getType_en() + "(" + mDatas.get(position).getPid() + ")");
        normalHolder.mtvSolution.setText(mDatas.get(position).getDispose_en());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class NormalHolder extends RecyclerView.ViewHolder {
        public TextView mtvNo;
        public TextView mtvTitle;
        public TextView mtvSolution;

        public NormalHolder(View itemView) {
            super(itemView);
            mtvNo = (TextView) itemView.findViewById(R.id.mtvNo);
            mtvTitle = (TextView) itemView.findViewById(R.id.mtvTitle);
            mtvSolution = (TextView) itemView.findViewById(R.id.mtvSolution);
        }
    }
}
