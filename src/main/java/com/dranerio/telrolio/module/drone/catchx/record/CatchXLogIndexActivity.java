/*
 * Shows the current customer's CatchX log records as a swipeable list with running totals of time,
 * distance and count, and lets the user delete, rename or open each record on a map. initView
 * loads the records once from TelrolioDBManager into flyLogRecords, sums them into the three total
 * views and hands the same list to CatchXLogItemAdapter. The delete, rename and click listeners
 * all index into that shared list, so the list and the adapter must stay in step. A delete removes
 * the database row first, then the list entry, then notifies the adapter and recomputes the totals
 * through refreshData.
 */
package com.dranerio.telrolio.module.drone.catchx.record;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.brinoro.enumState.WORKFLAG;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.drone.BaseDroneActivity;
import com.dranerio.telrolio.module.drone.FlyConfig;
import com.dranerio.telrolio.module.drone.adapter.BaseRecyclerViewAdapter;
import com.dranerio.telrolio.module.drone.adapter.CatchXLogItemAdapter;
import com.dranerio.telrolio.module.drone.dao.DoubleDialogCilck;
import com.dranerio.telrolio.module.drone.dao.DoubleDialogEditLogCilck;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.CatchXLogRecord;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.widgets.SlideRecyclerView;
import com.dranerio.telrolio.util.SpUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/** CatchX日志列表*/
public class CatchXLogIndexActivity extends BaseDroneActivity {

    private SlideRecyclerView recycler_view_list;
    private Button tv_quit;
    /**
     * Value views for the three totals, filled by initView and again by refreshData.
     */
    TextView tvSumTime, tvSumMileage, tvSumNum;
    /**
     * Formats kilometres with two decimals and thousands grouping; Locale.ENGLISH keeps '.' and
     * ',' whatever the device locale, so 12345.678 becomes 12,345.68.
     */
    private DecimalFormat df = new DecimalFormat("###,##0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    private CatchXLogItemAdapter catchxLogItemAdapter;
    /**
     * Records shown in the list, also passed to the adapter; positions reported by the adapter's
     * listeners index into this list.
     */
    List<CatchXLogRecord> flyLogRecords;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_catchx_log;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((TextView)findViewById(R.id.tv_catchxAlias)).setText("Boat");
        recycler_view_list = (SlideRecyclerView) findViewById(R.id.recycler_view_list);
        tv_quit = (Button) findViewById(R.id.tv_quit);
        tv_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Label views whose top icons are resized below; the numbers themselves go into the tvSum
        // fields.
        TextView tvtvSumTime =(TextView)findViewById(R.id.tv_sum_time);
        TextView tvtvSumMileage =(TextView)findViewById(R.id.tv_sum_mileage);
        TextView tvtvSumNum =(TextView)findViewById(R.id.tv_sum_num);
        TextView tv_title_name =(TextView)findViewById(R.id.tv_title_name);
        // Any other work flag leaves the title as the layout sets it.
        if(FlyConfig.getIns().WORKFLAG_2== WORKFLAG.WORK_CATCHX_2){
            tv_title_name.setText("CATCHX LOG");
        }else if(FlyConfig.getIns().WORKFLAG_2== WORKFLAG.WORK_CATCHXPRO){
            tv_title_name.setText("CATCHX PRO LOG");
        }
        tvSumTime =findViewById(R.id.tvSumTime);
        tvSumMileage =findViewById(R.id.tvSumMileage);
        tvSumNum = findViewById(R.id.tvSumNum);

        // Index 1 is the top compound drawable, so each of these labels needs a top icon in the
        // layout.
        Drawable drawableSumTime = tvtvSumTime.getCompoundDrawables()[1];
        Drawable drawableSumMileage = tvtvSumMileage.getCompoundDrawables()[1];
        Drawable drawableSumNum = tvtvSumNum.getCompoundDrawables()[1];

        drawableSumTime.setBounds(0, 0, 80, 80);
        drawableSumMileage.setBounds(0, 0, 80, 80);
        drawableSumNum.setBounds(0, 0, 80, 80);

        // setCompoundDrawables uses the bounds exactly as set, unlike the WithIntrinsicBounds
        // variant, so each icon draws at 80 by 80 pixels.
        tvtvSumTime.setCompoundDrawables(null, drawableSumTime, null, null);
        tvtvSumMileage.setCompoundDrawables(null, drawableSumMileage, null, null);
        tvtvSumNum.setCompoundDrawables(null, drawableSumNum, null, null);

        recycler_view_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DividerItemDecoration recycler_view_listDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recycler_view_listDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_inset));
        recycler_view_list.addItemDecoration(recycler_view_listDecoration);

        // The record type is "2" for WORK_CATCHX_2 and "3" for every other flag, including
        // WORK_CATCHXPRO.
        flyLogRecords = TelrolioDBManager.getInstance().getCatchXLogByUserName(SpUtil.getCustomerId(),FlyConfig.getIns().WORKFLAG_2 == WORKFLAG.WORK_CATCHX_2? "2":"3");

        int sum_times  =0;
        double sum_Mileage=0.0;
        int sum_num =0;
        for (CatchXLogRecord flyLogRecord : flyLogRecords) {
            // A null time is skipped, but the distance is parsed with no check, so each record
            // needs a numeric distance string.
            if(flyLogRecord.getCatchX_sum_t()!=null){
                sum_times =sum_times+ Integer.parseInt(flyLogRecord.getCatchX_sum_t());
            }
            sum_Mileage =sum_Mileage+ Double.parseDouble(flyLogRecord.getCatchX_sum_d());
            sum_num++;
        }
        tvSumTime.setText(String.valueOf(CommonUntil.formatTimeS(sum_times)));
        // Distance is summed as stored and divided by 1000 for the km figure, e.g. 1234.5 and 500
        // give 1734.5, shown as 1.73km.
        tvSumMileage.setText(df.format((sum_Mileage / 1000))+"km");
        tvSumNum.setText(String.valueOf(sum_num));


        catchxLogItemAdapter = new CatchXLogItemAdapter(this,flyLogRecords);
        recycler_view_list.setAdapter(catchxLogItemAdapter);
         /** 删除数据*/
        catchxLogItemAdapter.setOnDeleteClickListener(new CatchXLogItemAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, final int position) {

                // The list and position are passed on so the dialog can delete that exact entry
                // once the user confirms.
                confirmDetele(flyLogRecords, position);

            }

        });

        catchxLogItemAdapter.setEditClickListener(new CatchXLogItemAdapter.OnEditClickLister() {
            @Override
            public void onEditClick(View view, final int position) {
                // The record object itself is passed, so the rename can update it in place.
                editRcordName(flyLogRecords.get(position));

            }
        });

        catchxLogItemAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter parent, View view, int position) {//点击进入地图
                Bundle bundle = new Bundle();
                // The whole record travels under the key "bean"; CatchXLogRecord is Serializable,
                // as putSerializable requires.
                bundle.putSerializable("bean", flyLogRecords.get(position));
                startNewActivity(CatchXLogMapActivity.class , bundle);

            }
        });
    }

    private void confirmDetele(final List<CatchXLogRecord> catchxLogRecords, final int position){
        SimpleDialog.showCommonFlyDoubleDialog(this, "Delete this log ?", "The log can not be restored after deletion.", "YES", "NO", new DoubleDialogCilck() {
            @Override
            public void setPositiveButton(Dialog dialog) {

                dialog.dismiss();
                // The serial number is read before the list entry is removed; after the remove,
                // get(position) would return the next record.
                TelrolioDBManager.getInstance().deleteCatchxlogRecordBySerialNum(catchxLogRecords.get(position).getSerialNum());
                catchxLogRecords.remove(position);
                catchxLogItemAdapter .notifyDataSetChanged();
                recycler_view_list.closeMenu(); //删除并close ，否则左滑状态不会恢复
                // Recomputes the totals from the now shorter list.
                refreshData();

            }

            @Override
            public void setNegativeButton(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    private void editRcordName(final CatchXLogRecord catchXLogRecord){
        SimpleDialog.showCatchXRecordNameDoubleDialog(this, "Whether to edit the log name?", catchXLogRecord, "YES", "NO", new DoubleDialogEditLogCilck() {
            @Override
            public void setPositiveButton(Dialog dialog, String serialNum, String recordName) {

                // Only the serial number and the new name are set on this fresh record; the serial
                // number identifies which stored row the update targets.
                CatchXLogRecord record = new CatchXLogRecord();
                record.setSerialNum(serialNum);
                record.setRecordName(recordName);
                // Renaming the in-memory record lets notifyDataSetChanged show the new name
                // without reloading from the database.
                catchXLogRecord.setRecordName(recordName);
                TelrolioDBManager.getInstance().updateCatchXLogRecord(record);
                catchxLogItemAdapter .notifyDataSetChanged();
                recycler_view_list.closeMenu(); //close ，否则左滑状态不会恢复
                dialog.dismiss();

            }

            @Override
            public void setNegativeButton(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }
    /**
     * The new thread only posts its work back with runOnUiThread, so the summing and every view
     * update run on the main thread.
     */
    private void refreshData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same summation as initView, restarted from zero so the totals reflect
                        // only the records still in flyLogRecords.
                        int sum_times  =0;
                        double sum_Mileage=0.0;
                        int sum_num =0;
                        for (CatchXLogRecord flyLogRecord : flyLogRecords) {
                            if(flyLogRecord.getCatchX_sum_t()!=null){
                                sum_times =sum_times+ Integer.parseInt(flyLogRecord.getCatchX_sum_t());
                            }
                            sum_Mileage =sum_Mileage+ Double.parseDouble(flyLogRecord.getCatchX_sum_d());
                            sum_num++;
                        }
                        tvSumTime.setText(String.valueOf(CommonUntil.formatTimeS(sum_times)));
                        tvSumMileage.setText(df.format((sum_Mileage / 1000))+"km");
                        tvSumNum.setText(String.valueOf(sum_num));

                        // Notifies the adapter again after the totals, and the toast below
                        // confirms the delete.
                        catchxLogItemAdapter.notifyDataSetChanged();
                        ToastUtils.showLong("success");

                    }
                });
            }
        }).start();
    }
    /**
     * No toolbar setup is done here; the title text and quit button are set in initView.
     */
    @Override
    protected void initToolBar() {

    }

}
