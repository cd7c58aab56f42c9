/*
 * Binds stored mission log records into recycler rows. Each row shows a title made of address and
 * save time, plus the record name, distance, duration and a mission type label. Each row's delete
 * and edit buttons pass the row position to listeners set through setOnDeleteClickListener and
 * setEditClickListener. When a listener is unset, its button does nothing.
 */
package com.dranerio.telrolio.module.drone.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.db.domodle.CatchXLogRecord;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;

import java.text.SimpleDateFormat;
import java.util.List;

public class CatchXLogItemAdapter extends BaseRecyclerViewAdapter<CatchXLogRecord> {

    public CatchXLogItemAdapter(Context context, List<CatchXLogRecord> results) {
        super(context, results, R.layout.catchx_log_item);
    }




    @Override
    protected void onBindData(RecyclerViewHolder holder, CatchXLogRecord result, int position) {

        //删除
        View hbtDelete = holder.getView(R.id.tv_delete);
        //修改
        View hbtEdit = holder.getView(R.id.tv_edit);

        // Positions are tagged again on every bind and read at click time, because the listeners
        // below are attached only once per recycled view and must report the row it shows now.
        hbtDelete.setTag(position);
        hbtEdit.setTag(position);

        //侧滑删除
        if (!hbtDelete.hasOnClickListeners()) {
            hbtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteClickListener != null) {
                        mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                    }
                }
            });
        }

        //侧滑修改
        if (!hbtEdit.hasOnClickListeners()) {
            hbtEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEditClickListener != null) {
                        mEditClickListener.onEditClick(v, (Integer) v.getTag());
                    }
                }
            });
        }

        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_catchXName = (TextView) holder.getView(R.id.tv_catchXName);

        // Index 0 is the left compound drawable; it is sized without a null check, so the layout
        // must supply one.
        Drawable drawable1 = tv_name.getCompoundDrawables()[0];
        // 设置图片大小（这一步必须要做,否则不显示）
        drawable1.setBounds(0, 0, 80, 80);
        // 设置控件组件的图片（0，1，2，3对应左，上，右，下）
        tv_name.setCompoundDrawables(drawable1, null, null, null);


        // Falls back to unknown when the address is null, empty or the literal text null.
        String catchX_address = result.getCatchX_address() != null && !result.getCatchX_address().equals("null") && !result.getCatchX_address().equals("") ?
                result.getCatchX_address() : "unknown";


        if(result.getCatchX_saveTime() != null && !result.getCatchX_saveTime().isEmpty()){
            // Save time is parsed as whole seconds and multiplied by 1000 for the formatter, so
            // "90" becomes 90000 ms; the result is formatted in the device's default time zone.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.parseLong(result.getCatchX_saveTime())*1000);
            tv_name.setText(catchX_address+"\n"+time);
        }else{
            tv_name.setText(catchX_address+"\n"+"- -");
        }



        tv_catchXName.setText(result.getRecordName());
        //距离
        ((TextView) holder.getView(R.id.tv_distance)).setText(result.getCatchX_sum_d() + "m");
        // Duration text is parsed as a long and passed to CommonUntil.formatTimeS; null or empty
        // shows --.
        if (result.getCatchX_sum_t() != null && !result.getCatchX_sum_t().isEmpty()) {
            ((TextView) holder.getView(R.id.tv_time)).setText(CommonUntil.formatTimeS(Long.parseLong(result.getCatchX_sum_t())));
        } else {
            ((TextView) holder.getView(R.id.tv_time)).setText("--");
        }


        // Types 1 to 3 map to fixed English labels; any other value sets no text on
        // tv_catchx_type.
        if (result.getCatchX_type() == 1) {
            ((TextView) holder.getView(R.id.tv_catchx_type)).setText("Casting Mission");
        } else if (result.getCatchX_type() == 2) {
            ((TextView) holder.getView(R.id.tv_catchx_type)).setText("Scanning Mission");
        } else if (result.getCatchX_type() == 3) {
            ((TextView) holder.getView(R.id.tv_catchx_type)).setText("Zone Mission");
        }

    }

    /**
     * Null until set; both click handlers check for null before calling.
     */
    private OnDeleteClickLister mDeleteClickListener;

    /**
     * 设置删除的监听
     * @param mDeleteClickListener
     */
    public void setOnDeleteClickListener(OnDeleteClickLister mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }

    public interface OnDeleteClickLister {
        public void onDeleteClick(View v, int position);
    }

    private OnEditClickLister mEditClickListener;

    /**
     * 设置修改的监听
     * @param mDeleteClickListener
     */
    public void setEditClickListener(OnEditClickLister mDeleteClickListener) {
        this.mEditClickListener = mDeleteClickListener;
    }

    public interface OnEditClickLister {
        public void onEditClick(View v, int position);
    }


}
