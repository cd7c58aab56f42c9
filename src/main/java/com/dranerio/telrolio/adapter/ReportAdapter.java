/*
 * Fills a ListView with report reasons, each row showing a check icon and the reason text. Only
 * one row at a time can show the checked icon. setCheckedItem records the chosen position, and
 * rows already on screen keep their old icon until the list redraws them.
 */
package com.dranerio.telrolio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.bean.ReportBean;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends BaseAdapter {

    private List<ReportBean> mReportBeanList = new ArrayList<>();
    /**
     * Row positions start at 0, so -1 means no row is checked.
     */
    private int mClickPosition = -1;//当前checked的item

    public ReportAdapter(List<ReportBean> mReportBeanList) {
        this.mReportBeanList = mReportBeanList;
    }

    @Override
    public int getCount() {
        return mReportBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mReportBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when there is no recycled view to reuse. Its view lookups are
        // stored in the tag, so a reused row skips findViewById. Because the root passed to
        // inflate is null, the layout's root layout_* attributes are not applied.
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_detail,null);
            viewHolder.img_report = convertView.findViewById(R.id.img_report);
            viewHolder.tv_report = convertView.findViewById(R.id.tv_report);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The icon is set on every bind because recycled rows keep the last icon they showed.
        // Example: with mClickPosition 2, row 2 gets ic_check_on and every other row gets
        // ic_check_off_wt.
        viewHolder.img_report.setImageResource(mClickPosition == position ?
                R.drawable.ic_check_on :
                        R.drawable.ic_check_off_wt);
        viewHolder.tv_report.setText(mReportBeanList.get(position).getReason());
        return convertView;
    }

    class ViewHolder{
        ImageView img_report;
        TextView tv_report;
    }

    /**
     * Stores the position with no bounds check, and passing -1 clears the selection. It does not
     * redraw the list by itself.
     */
    public void setCheckedItem(int position) {
        mClickPosition = position;
    }

}
