/*
 * Shows the current customer's stored flight logs in a list with totals for flight time, distance
 * and count. The user can filter by date range, open a log on a map, and upload or delete logs one
 * at a time or in batches. Records are read from TelrolioDBManager into flyLogRecords, which feeds
 * both the adapter and the totals. Row checkboxes and the select-all box gather chosen records in
 * uploadflyLogRecords. Server calls go through the presenter, and the list and database change
 * only in its success callbacks; a logged-out user's single delete is done locally right away.
 */
package com.dranerio.telrolio.module.drone.fragments.setting;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dranerio.component.MyToast;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.dialog.SimpleDialog;
import com.dranerio.telrolio.module.drone.adapter.BaseRecyclerViewAdapter;
import com.dranerio.telrolio.module.drone.adapter.FlyLogItemAdapter;
import com.dranerio.telrolio.module.drone.dao.DoubleDialogCilck;
import com.dranerio.telrolio.module.drone.dao.ThreeDialogCilck;
import com.dranerio.telrolio.module.drone.db.TelrolioDBManager;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogPoint;
import com.dranerio.telrolio.module.drone.db.domodle.FlyLogRecord;
import com.dranerio.telrolio.module.drone.fragments.BaseFlyFragment;
import com.dranerio.telrolio.module.drone.fragments.HomeFragment;
import com.dranerio.telrolio.module.drone.utils.CommonUntil;
import com.dranerio.telrolio.module.drone.widgets.SlideRecyclerView;
import com.dranerio.telrolio.mvp.contract.IDroneContract;
import com.dranerio.telrolio.mvp.presenter.DronePresenter;
import com.dranerio.telrolio.util.SpUtil;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FlyLogIndexFragment extends BaseFlyFragment implements IDroneContract.uploadFlyLogRecordView, IDroneContract.uploadBatchFlyLogRecordView, IDroneContract.deleteFlyLogRecordView, IDroneContract.deleteBatchFlyLogRecordView, View.OnClickListener {
    /**
     * Holds the one instance that getInstance hands out, so the same fragment and its list state
     * are reused each time it is shown.
     */
    public static FlyLogIndexFragment flyLogIndexActivity;
    private CheckBox cb_all;
    private TextView tv_checkall;
    private TextView tv_startDate;
    private TextView tv_endDate;
    private TextView tv_reset;
    private TimePickerView pvStartDateLunar;
    private TimePickerView pvEndDateLunar;
    private TextView tv_search;
    private Button tv_quit;
    private boolean ischeckAll = false;
    private SlideRecyclerView recycler_view_list;
    private FlyLogItemAdapter flyLogItemAdapter;
    private List<FlyLogRecord> flyLogRecords;
    TextView tvSumTime;
    TextView tvSumMileage;
    TextView tvSumNum;
    /**
     * Default lower bound of the search range, shown in tv_startDate and restored by reset.
     */
    private String startDate = "2017-09-09";
    /**
     * Set to today's date as yyyy-MM-dd when the fragment object is constructed, not when it is
     * shown, so a cached instance keeps the date of its creation.
     */
    private String endDate = getStringDate();

    /**
     * Creates the instance lazily on first call and returns the same object on every later call.
     */
    public static FlyLogIndexFragment getInstance() {
        if (flyLogIndexActivity == null) {
            flyLogIndexActivity = new FlyLogIndexFragment();
        }
        return flyLogIndexActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fly_log, container, false);
        return view;
    }


    /**
     * Records the user has chosen for batch upload or delete; the contains checks before each add
     * keep a record from being listed twice.
     */
    private List<FlyLogRecord> uploadflyLogRecords = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both pickers must exist before the date fields' click handlers can call show on them.
        initStartDateLunarPicker(strToDateLong(startDate));
        initEndDateLunarPicker(new Date());
        // The presenter reports back through the show* and on* methods of this class, which
        // implement the contract view interfaces.
        droenPresenter = new DronePresenter(this);
        recycler_view_list = (SlideRecyclerView) view.findViewById(R.id.recycler_view_list);
        tv_quit = (Button) view.findViewById(R.id.tv_quit);
        tv_search = (TextView) view.findViewById(R.id.tv_search);
        tv_startDate = (TextView) view.findViewById(R.id.tv_startDate);
        tv_endDate = (TextView) view.findViewById(R.id.tv_endDate);
        tv_reset = (TextView) view.findViewById(R.id.tv_reset);
        tv_checkall = (TextView) view.findViewById(R.id.tv_checkall);
        cb_all = (CheckBox) view.findViewById(R.id.cb_all);
        // The select/editor button is shown only to a logged-in user, since batch operations go to
        // the server.
        if (isLogin()) {
            tv_checkall.setVisibility(View.VISIBLE);
        } else {
            tv_checkall.setVisibility(View.GONE);
        }

        tv_quit.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        tv_startDate.setOnClickListener(this);
        tv_endDate.setOnClickListener(this);
        tv_reset.setOnClickListener(this);
        tv_checkall.setOnClickListener(this);
        tv_startDate.setText(startDate);
        tv_endDate.setText(endDate);
        TextView tv_sum_time = (TextView) view.findViewById(R.id.tv_sum_time);
        TextView tv_sum_mileage = (TextView) view.findViewById(R.id.tv_sum_mileage);
        TextView tv_sum_num = (TextView) view.findViewById(R.id.tv_sum_num);
        tvSumTime = (TextView) view.findViewById(R.id.tvSumTime);
        tvSumMileage = (TextView) view.findViewById(R.id.tvSumMileage);
        tvSumNum = (TextView) view.findViewById(R.id.tvSumNum);
        // Index 1 of getCompoundDrawables is the top drawable; its bounds are set to 80 by 80 and
        // it is reapplied, because setCompoundDrawables draws with the bounds the drawable already
        // has.
        Drawable drawable1 = tv_sum_time.getCompoundDrawables()[1];
        Drawable drawable2 = tv_sum_mileage.getCompoundDrawables()[1];
        Drawable drawable3 = tv_sum_num.getCompoundDrawables()[1];
        drawable1.setBounds(0, 0, 80, 80);
        drawable2.setBounds(0, 0, 80, 80);
        drawable3.setBounds(0, 0, 80, 80);
        tv_sum_time.setCompoundDrawables(null, drawable1, null, null);
        tv_sum_mileage.setCompoundDrawables(null, drawable2, null, null);
        tv_sum_num.setCompoundDrawables(null, drawable3, null, null);
        recycler_view_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_inset));
        recycler_view_list.addItemDecoration(dividerItemDecoration);
        // Loads this customer's logs for the initial list; totals are computed from this list
        // before the adapter is built over it.
        flyLogRecords = TelrolioDBManager.getInstance().getFlyLogByUserName(SpUtil.getCustomerId(), 1);
        initLeftData();
        flyLogItemAdapter = new FlyLogItemAdapter(getActivity(), flyLogRecords, isLogin());
        recycler_view_list.setAdapter(flyLogItemAdapter);
        flyLogItemAdapter.setOnDeleteClickListener(new FlyLogItemAdapter.OnHandleClickLister() {
            @Override
            public void onDeleteClick(View v, int index) {
                // The whole list is passed along so the dialog can read the serial number of the
                // record at index when confirmed.
                confirmDetele(flyLogRecords, index);
            }

            @Override
            public void onUploadClick(View v, int index) {
                FlyLogRecord flyLogRecord = flyLogRecords.get(index);
                // A data type of "3" is what a successful upload writes, so a record already
                // marked that way is not offered for upload again.
                if (flyLogRecord.getDataType().equals("3")) {
                    return;
                }
                SimpleDialog.showCommonFlyDoubleDialog(getActivity(), "Whether to upload records or not?", "After uploading, the data will be synchronized to the cloud.", "YES", "NO", new DoubleDialogCilck() {
                    @Override
                    public void setPositiveButton(Dialog dialog) {
                        dialog.dismiss();
                        // Points are loaded from the database only now, just before upload, and
                        // attached to the record so they are sent along with it.
                        List<FlyLogPoint> flyLogPointBySerialNo = TelrolioDBManager.getInstance().getFlyLogPointBySerialNo(flyLogRecord.getSerialNum());
                        flyLogRecord.setFlyLogRecordList(flyLogPointBySerialNo);
                        droenPresenter.uploadFlyLogRecord(SpUtil.getToken(), SpUtil.getCustomerId(), flyLogRecord, index);
                    }

                    @Override
                    public void setNegativeButton(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onCheckBoxClick(View v, boolean isChecked, int index) {
                // A record is added only when it is checked and not already present; any other
                // case removes it, and removing an absent record leaves the list unchanged.
                if (isChecked && !uploadflyLogRecords.contains(flyLogRecords.get(index))) {
                    FlyLogRecord flyLogRecord = flyLogRecords.get(index);
                    uploadflyLogRecords.add(flyLogRecord);
                } else {
                    uploadflyLogRecords.remove(flyLogRecords.get(index));
                }
                // The button reads "Editor" while anything is selected; otherwise it reads
                // "Cancel" in selection mode and "Select" outside it.
                if (uploadflyLogRecords.size() > 0) {
                    tv_checkall.setText("Editor");
                } else
                    tv_checkall.setText(flyLogItemAdapter.isLeftSlider() ? "Cancel" : "Select");
            }
        });
        flyLogItemAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                // While selection mode is on, a tap only toggles selection, so the map view opens
                // only in normal mode.
                if (!flyLogItemAdapter.isLeftSlider()) {
                    FlyLogMapFragment flyLogMapFragment = new FlyLogMapFragment();
                    flyLogMapFragment.setFlyLogRecord(flyLogRecords.get(position));
                    act.replaceFragment(flyLogMapFragment);
                }
            }
        });
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The per-record check flags and the selection list change here;
                // notifyDataSetChanged() redraws the row checkboxes from the flags.
                if (isChecked) {
                    for (FlyLogRecord flyLogRecord : flyLogRecords) {
                        flyLogRecord.setIscheck(true);
                        // Records already picked one by one are not added a second time when all
                        // are selected.
                        if (!uploadflyLogRecords.contains(flyLogRecord)) {
                            uploadflyLogRecords.add(flyLogRecord);
                        }
                    }
                } else {
                    for (FlyLogRecord flyLogRecord : flyLogRecords) {
                        flyLogRecord.setIscheck(false);
                    }
                    // Unchecking the box empties the whole selection, including records that were
                    // checked one by one.
                    uploadflyLogRecords.clear();
                }
                flyLogItemAdapter.notifyDataSetChanged();
                if (uploadflyLogRecords.size() > 0) {
                    tv_checkall.setText("Editor");
                } else
                    tv_checkall.setText(flyLogItemAdapter.isLeftSlider() ? "Cancel" : "Select");
            }
        });
    }

    /**
     * A logged-in user's delete goes to the server, and the local row is removed later in
     * showdeleteFlyLogRecord; a logged-out user's delete removes the local row right away.
     */
    private void confirmDetele(List<FlyLogRecord> flyLogRecords, int index) {
        SimpleDialog.showCommonFlyDoubleDialog(getActivity(), "Delete this log ?", "The log can not be restored after deletion.", "YES", "NO", new DoubleDialogCilck() {
            @Override
            public void setPositiveButton(Dialog dialog) {
                dialog.dismiss();
                if (isLogin()) {
                    droenPresenter.deleteFlyLogRecord(SpUtil.getToken(), SpUtil.getCustomerId(), flyLogRecords.get(index).getSerialNum(), index);
                    // The swipe menu is closed at once, even though the row itself stays until the
                    // server confirms.
                    recycler_view_list.closeMenu();
                } else {
                    deleteLocalData(index);
                }
            }

            @Override
            public void setNegativeButton(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The database row is deleted first, using the serial number of the record at index, before
     * that record is removed from the list. After that the totals are recomputed and the list is
     * redrawn.
     */
    private void deleteLocalData(int index) {
        TelrolioDBManager.getInstance().deleteFlylogRecordBySerialNum(flyLogRecords.get(index).getSerialNum());
        flyLogRecords.remove(index);
        initLeftData();
        flyLogItemAdapter.notifyDataSetChanged();
        recycler_view_list.closeMenu();
    }

    /**
     * Recomputes the three totals from every record in flyLogRecords. Flight time is summed as an
     * integer and skipped when null. Distance must be a numeric string for each record and is
     * shown in kilometres. For example, distances "1500" and "2250" sum to 3750, and 3750 / 1000
     * prints as "3.75km". A total of 1234567 prints as "1,234.57km".
     */
    private void initLeftData() {
        double sumMileage = 0;
        int sumTime = 0;
        int sumNum = 0;
        for (FlyLogRecord flyLogRecord : flyLogRecords) {
            if (flyLogRecord.getFly_sum_t() != null)
                sumTime += Integer.parseInt(flyLogRecord.getFly_sum_t());
            sumMileage = sumMileage + Double.parseDouble(flyLogRecord.getFly_sum_d());
            sumNum++;
        }
        // The summed time is formatted by CommonUntil.formatTimeS before display.
        tvSumTime.setText(String.valueOf(CommonUntil.formatTimeS(sumTime)));
        DecimalFormat decimalFormat = new DecimalFormat("###,##0.00");
        tvSumMileage.setText(decimalFormat.format(sumMileage / 1000) + "km");
        tvSumNum.setText(String.valueOf(sumNum));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * Created in onViewCreated, so every handler that uses it must run after the view exists.
     */
    private IDroneContract.Presenter droenPresenter;

    @Override
    public void showUploadFlyLogRecord(Boolean Success, int index) {
        if (Success) {
            flyLogRecords.get(index).setDataType("3");
            flyLogItemAdapter.notifyItemChanged(index);
            TelrolioDBManager.getInstance().updateFlylogRecordBySerialNum(flyLogRecords.get(index));
            MyToast.showToast(getActivity(), "Uploaded successfully");
        }
    }

    @Override
    public void onUploadFlyLogRecordError() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quit:
                // Leaves the log screen by showing the home fragment's first page in place of this
                // one.
                HomeFragment homeFragment = HomeFragment.getInstance();
                homeFragment.showHomeFragment(0);
                act.replaceFragment(homeFragment);
                break;
            case R.id.tv_startDate:
                pvStartDateLunar.show();
                break;
            case R.id.tv_endDate:
                pvEndDateLunar.show();
                break;
            case R.id.tv_reset:
                // Reset rebuilds both pickers at their initial dates and puts the default range
                // back into the text fields. It does not run a search.
                initStartDateLunarPicker(strToDateLong(startDate));
                initEndDateLunarPicker(new Date());
                tv_startDate.setText(startDate);
                tv_endDate.setText(endDate);
                break;
            case R.id.tv_checkall:
                // With a selection present, the button opens an Upload/Delete/cancel dialog; with
                // none, it toggles selection mode.
                if (uploadflyLogRecords.size() > 0) {
                    boolean b = false;
                    ThreeDialogCilck operationCilck = new ThreeDialogCilck() {
                        @Override
                        public void setConfirmButton(Dialog dialog, Fragment fragment, boolean isCheck) {
                            dialog.dismiss();
                            // Each selected record's points are loaded from the database before
                            // the batch is sent, as the single upload does.
                            for (FlyLogRecord record : uploadflyLogRecords) {
                                record.setFlyLogRecordList(TelrolioDBManager.getInstance().getFlyLogPointBySerialNo(record.getSerialNum()));
                            }
                            droenPresenter.uploadBatchFlyLogRecord(SpUtil.getToken(), SpUtil.getCustomerId(), uploadflyLogRecords);
                        }

                        @Override
                        public void setdeleteButton(Dialog dialog, Fragment fragment, boolean isCheck) {
                            dialog.dismiss();
                            // Batch delete sends only serial numbers, taken in selection order.
                            String[] serialNums = new String[uploadflyLogRecords.size()];
                            for (int i = 0; i < uploadflyLogRecords.size(); i++) {
                                serialNums[i] = uploadflyLogRecords.get(i).getSerialNum();
                            }
                            droenPresenter.deleteBatchFlyLogRecord(SpUtil.getToken(), SpUtil.getCustomerId(), serialNums);
                        }

                        @Override
                        public void setCalcelButton(Dialog dialog, Fragment fragment, boolean isCheck) {
                            dialog.dismiss();
                        }

                    };
                    SimpleDialog.showPointOperationDialog(getContext(), b, this, operationCilck, "", "Upload", "Delete", "cancel");
                } else {
                    recycler_view_list.setAllSliding(true);
                    // Both the label and the new sliding state are read before the adapter flag
                    // flips. Leaving normal mode, for example, shows "Cancel", enables sliding for
                    // all rows, turns selection mode on and makes the select-all box visible.
                    tv_checkall.setText(flyLogItemAdapter.isLeftSlider() ? "Select" : "Cancel");
                    recycler_view_list.setAllSliding(!flyLogItemAdapter.isLeftSlider());
                    flyLogItemAdapter.setLeftSlider(!flyLogItemAdapter.isLeftSlider());
                    flyLogItemAdapter.notifyDataSetChanged();
                    cb_all.setVisibility(flyLogItemAdapter.isLeftSlider() ? View.VISIBLE : View.GONE);
                }
                break;
            case R.id.tv_search:
                // The list is emptied and refilled in place rather than reassigned, so the
                // flyLogRecords object given to the adapter stays the one being shown. The
                // selection is dropped as well.
                flyLogRecords.clear();
                uploadflyLogRecords.clear();
                tv_checkall.setText(flyLogItemAdapter.isLeftSlider() ? "Cancel" : "Select");
                // The range comes from the text fields, which hold yyyy-MM-dd strings written by
                // getTime or by the defaults.
                List<FlyLogRecord> flyLogByUserName = TelrolioDBManager.getInstance().getFlyLogByUserName(SpUtil.getCustomerId(), tv_startDate.getText().toString(), tv_endDate.getText().toString(), null, 1);
                for (FlyLogRecord record : flyLogByUserName) {
                    flyLogRecords.add(record);
                }
                flyLogItemAdapter.notifyDataSetChanged();
                recycler_view_list.closeMenu();
                break;
            default:
                break;

        }
    }

    /**
     * Builds the start-date picker with selectedDate as its initial value. Calendar months are
     * zero-based, so the allowed range runs from 23 February 2014 to 28 March 2069.
     */
    private void initStartDateLunarPicker(Date date) {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);//设置时间
        //时间选择器 ，自定义布局
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        pvStartDateLunar = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A chosen date only updates the text field; the list changes when search is
                // pressed.
                tv_startDate.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_date, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the wheel's current date to the
                                // OnTimeSelectListener above before the picker closes; cancel
                                // closes it without doing so.
                                pvStartDateLunar.returnData();
                                pvStartDateLunar.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvStartDateLunar.dismiss();
                            }
                        });
                    }
                })
                .setLabel("", "", "", "", "", "")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(1.5f)
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    /**
     * Builds the end-date picker the same way as the start picker, using the same range, and
     * writes the chosen date into tv_endDate.
     */
    private void initEndDateLunarPicker(Date date) {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(date);//设置时间
        //时间选择器 ，自定义布局
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        pvEndDateLunar = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_endDate.setText(getTime(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_date, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Finish passes the selected date to the listener and then closes
                                // the picker.
                                pvEndDateLunar.returnData();
                                pvEndDateLunar.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvEndDateLunar.dismiss();
                            }
                        });
                    }
                })
                .setLabel("", "", "", "", "", "")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(1.5f)
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }

    /**
     * Formats a date as yyyy-MM-dd, the same pattern that strToDateLong parses and the search
     * uses.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Parses a yyyy-MM-dd string into a Date.
     */
    private Date strToDateLong(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        // With a ParsePosition, SimpleDateFormat returns null on unparseable input instead of
        // throwing.
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }

    /**
     * Gives today's date in yyyy-MM-dd form, used for the endDate field.
     */
    private String getStringDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);
        return dateString;
    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void onResponseErr(String message, int code, String tag) {

    }

    @Override
    public void showdeleteFlyLogRecord(Boolean success, int index) {
        if (success) {
            deleteLocalData(index);
        }

    }

    @Override
    public void ondeleteFlyLogRecordError() {

    }

    @Override
    public void showuploadBatchFlyLogRecord(Boolean success) {
        if (success) {
            tv_checkall.setText("Select");
            for (FlyLogRecord flyLogRecord : uploadflyLogRecords) {
                flyLogRecord.setDataType("3");
                TelrolioDBManager.getInstance().updateFlylogRecordBySerialNum(flyLogRecord);
            }
            flyLogItemAdapter.setLeftSlider(false);
            flyLogItemAdapter.notifyDataSetChanged();
            uploadflyLogRecords.clear();
            MyToast.showToast(getActivity(), "Batch upload successful");
        }
    }

    @Override
    public void onuploadBatchFlyLogRecordError() {

    }

    @Override
    public void showdeleteBatchFlyLogRecord(Boolean success) {
        if (success) {
            tv_checkall.setText("Select");
            for (FlyLogRecord flyLogRecord : uploadflyLogRecords) {
                TelrolioDBManager.getInstance().deleteFlylogRecordBySerialNum(flyLogRecord.getSerialNum());
                flyLogRecords.remove(flyLogRecord);
            }
            initLeftData();
            flyLogItemAdapter.setLeftSlider(false);
            flyLogItemAdapter.notifyDataSetChanged();
            uploadflyLogRecords.clear();
            MyToast.showToast(getActivity(), "Delete the success");
        }
    }

    @Override
    public void ondeleteBatchFlyLogRecordError() {

    }
}
