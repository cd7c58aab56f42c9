/*
 * Builds its dialog once in the constructor and keeps the current choice in mSelectedTime. Each
 * picker selection goes to onSelect, which changes one field of mSelectedTime, and clampAndRefresh
 * then pulls it back inside the range and rebuilds every picker's list so only reachable values
 * appear. show sets the starting time, confirm passes mSelectedTime in milliseconds to the
 * callback, and either button closes the dialog. If the constructor rejects its input,
 * mCanDialogShow stays false and the setters and show do nothing.
 */
package com.dranerio.telrolio.view.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dranerio.telrolio.databinding.DialogDatePickerBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom dialog with year / month / day (and, when precise time is on, hour / minute) pickers,
 * limited to the range [begin, end] given as "yyyy-MM-dd HH:mm". Confirm hands the chosen time (ms)
 * to the callback.
 */
public class CustomDatePicker implements View.OnClickListener, PickerView.OnSelectListener {

    /**
     * Receives the confirmed selection as epoch milliseconds, with seconds and milliseconds at
     * zero.
     */
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Context mContext;
    private final Callback mCallback;
    private final Calendar mBeginTime = Calendar.getInstance();
    private final Calendar mEndTime = Calendar.getInstance();
    /**
     * The working selection; clampAndRefresh keeps it between mBeginTime and mEndTime and clears
     * its seconds and milliseconds.
     */
    private final Calendar mSelectedTime = Calendar.getInstance();
    private Dialog mPickerDialog;
    private DialogDatePickerBinding mBinding;
    /**
     * Read by clampAndRefresh: while false, hour and minute are forced to 00:00.
     */
    private boolean mCanShowPreciseTime;
    /**
     * Set only after a successful construction; the public setters and show check it because the
     * dialog and binding are null otherwise.
     */
    private boolean mCanDialogShow;

    public CustomDatePicker(Context context, Callback callback, String beginDateStr, String endDateStr) {
        mContext = context;
        mCallback = callback;
        long begin = DateFormatUtils.str2Long(beginDateStr, true);
        long end = DateFormatUtils.str2Long(endDateStr, true);
        // Begin and end must both parse in the form with time, and begin must be strictly earlier;
        // otherwise no dialog is built.
        if (context == null || callback == null || begin == -1 || end == -1 || begin >= end) {
            return;
        }
        mBeginTime.setTimeInMillis(begin);
        mEndTime.setTimeInMillis(end);
        initView();
        mCanDialogShow = true;
    }

    private void initView() {
        mBinding = DialogDatePickerBinding.inflate(LayoutInflater.from(mContext));
        mPickerDialog = new Dialog(mContext);
        // FEATURE_NO_TITLE has to be requested before setContentView, or the window throws.
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(mBinding.getRoot());
        Window window = mPickerDialog.getWindow();
        if (window != null) {
            // Transparent background, bottom gravity and full width make the dialog sit along the
            // bottom edge of the screen.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
        mBinding.dpvYear.setOnSelectListener(this);
        mBinding.dpvMonth.setOnSelectListener(this);
        mBinding.dpvDay.setOnSelectListener(this);
        mBinding.dpvHour.setOnSelectListener(this);
        mBinding.dpvMinute.setOnSelectListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both cancel and confirm close the dialog; only confirm reports the time.
        if (v == mBinding.tvConfirm && mCallback != null) {
            mCallback.onTimeSelected(mSelectedTime.getTimeInMillis());
        }
        if (mPickerDialog != null && mPickerDialog.isShowing()) {
            mPickerDialog.dismiss();
        }
    }

    @Override
    public void onSelect(View view, String selected) {
        if (view == null || selected == null) {
            return;
        }
        int value;
        // Picker items are digit strings such as "05", which parseInt reads as 5.
        try {
            value = Integer.parseInt(selected);
        } catch (NumberFormatException e) {
            return;
        }
        if (view == mBinding.dpvYear) {
            // The day is parked at 1 before the year changes so the change cannot roll into the
            // next month; afterwards the old day is restored but capped at the month's length, so
            // day 29 of February moved into a non-leap year becomes 28.
            int day = mSelectedTime.get(Calendar.DAY_OF_MONTH);
            mSelectedTime.set(Calendar.DAY_OF_MONTH, 1);
            mSelectedTime.set(Calendar.YEAR, value);
            mSelectedTime.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else if (view == mBinding.dpvMonth) {
            int day = mSelectedTime.get(Calendar.DAY_OF_MONTH);
            mSelectedTime.set(Calendar.DAY_OF_MONTH, 1);
            // The month picker shows 1 to 12, while Calendar months start at 0.
            mSelectedTime.set(Calendar.MONTH, value - 1);
            mSelectedTime.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else if (view == mBinding.dpvDay) {
            mSelectedTime.set(Calendar.DAY_OF_MONTH, value);
        } else if (view == mBinding.dpvHour) {
            mSelectedTime.set(Calendar.HOUR_OF_DAY, value);
        } else if (view == mBinding.dpvMinute) {
            mSelectedTime.set(Calendar.MINUTE, value);
        }
        // All lists are rebuilt because changing a higher field can change the allowed range of
        // every lower one.
        clampAndRefresh();
    }

    public void setCancelable(boolean cancelable) {
        if (mCanDialogShow) {
            mPickerDialog.setCancelable(cancelable);
        }
    }

    /**
     * With precise time the hour and minute pickers are shown and the time is kept to the minute;
     * without it the selection is a day (its 00:00).
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        if (!mCanDialogShow) {
            return;
        }
        // Only stored here; it takes effect at the next clampAndRefresh, which runs on the next
        // show or selection.
        mCanShowPreciseTime = canShowPreciseTime;
        int visibility = canShowPreciseTime ? View.VISIBLE : View.GONE;
        mBinding.dpvHour.setVisibility(visibility);
        mBinding.tvHourUnit.setVisibility(visibility);
        mBinding.dpvMinute.setVisibility(visibility);
        mBinding.tvMinuteUnit.setVisibility(visibility);
    }

    public void setScrollLoop(boolean canLoop) {
        if (!mCanDialogShow) {
            return;
        }
        mBinding.dpvYear.setCanScrollLoop(canLoop);
        mBinding.dpvMonth.setCanScrollLoop(canLoop);
        mBinding.dpvDay.setCanScrollLoop(canLoop);
        mBinding.dpvHour.setCanScrollLoop(canLoop);
        mBinding.dpvMinute.setCanScrollLoop(canLoop);
    }

    public void setCanShowAnim(boolean canShowAnim) {
        if (!mCanDialogShow) {
            return;
        }
        mBinding.dpvYear.setCanShowAnim(canShowAnim);
        mBinding.dpvMonth.setCanShowAnim(canShowAnim);
        mBinding.dpvDay.setCanShowAnim(canShowAnim);
        mBinding.dpvHour.setCanShowAnim(canShowAnim);
        mBinding.dpvMinute.setCanShowAnim(canShowAnim);
    }

    /**
     * Opens the dialog on the given time ("yyyy-MM-dd HH:mm"); nothing happens when it is not
     * valid.
     */
    public void show(String dateStr) {
        if (!mCanDialogShow) {
            return;
        }
        // The start time must use the "yyyy-MM-dd HH:mm" form even without precise time; a
        // date-only string fails to parse and the dialog stays closed.
        long time = DateFormatUtils.str2Long(dateStr, true);
        if (time == -1) {
            return;
        }
        mSelectedTime.setTimeInMillis(time);
        clampAndRefresh();
        mPickerDialog.show();
    }

    /**
     * Dismisses and drops the dialog and stops each picker's animation and listener; with
     * mPickerDialog null a second call does nothing.
     */
    public void onDestroy() {
        if (mPickerDialog != null) {
            mPickerDialog.dismiss();
            mPickerDialog = null;
            mBinding.dpvYear.onDestroy();
            mBinding.dpvMonth.onDestroy();
            mBinding.dpvDay.onDestroy();
            mBinding.dpvHour.onDestroy();
            mBinding.dpvMinute.onDestroy();
        }
    }

    /**
     * Keeps the selection inside [begin, end] and refills each picker with the values that are
     * allowed for the fields above it.
     */
    private void clampAndRefresh() {
        // Begin and end are parsed to whole minutes, so clearing seconds and milliseconds keeps
        // the range comparisons exact.
        mSelectedTime.set(Calendar.SECOND, 0);
        mSelectedTime.set(Calendar.MILLISECOND, 0);
        if (!mCanShowPreciseTime) {
            mSelectedTime.set(Calendar.HOUR_OF_DAY, 0);
            mSelectedTime.set(Calendar.MINUTE, 0);
        }
        // Clamping comes before the fields are read so every picker gets a value in its range:
        // with begin at 10:30 on the first day, a selection of 09:15 that day becomes 10:30.
        if (mSelectedTime.before(mBeginTime)) {
            mSelectedTime.setTimeInMillis(mBeginTime.getTimeInMillis());
        } else if (mSelectedTime.after(mEndTime)) {
            mSelectedTime.setTimeInMillis(mEndTime.getTimeInMillis());
        }
        int year = mSelectedTime.get(Calendar.YEAR);
        int month = mSelectedTime.get(Calendar.MONTH) + 1;
        int day = mSelectedTime.get(Calendar.DAY_OF_MONTH);
        int hour = mSelectedTime.get(Calendar.HOUR_OF_DAY);
        // Each flag builds on the one above: with begin on day 15 of month 3 at 10:30 and the
        // selection in that year, months start at 03; if the month is 03 days start at 15; if the
        // day is 15 hours start at 10; if the hour is 10 minutes start at 30. The end flags narrow
        // the upper limits the same way.
        boolean firstYear = year == mBeginTime.get(Calendar.YEAR), lastYear = year == mEndTime.get(Calendar.YEAR);
        boolean firstMonth = firstYear && month == mBeginTime.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && month == mEndTime.get(Calendar.MONTH) + 1;
        boolean firstDay = firstMonth && day == mBeginTime.get(Calendar.DAY_OF_MONTH);
        boolean lastDay = lastMonth && day == mEndTime.get(Calendar.DAY_OF_MONTH);
        boolean firstHour = firstDay && hour == mBeginTime.get(Calendar.HOUR_OF_DAY);
        boolean lastHour = lastDay && hour == mEndTime.get(Calendar.HOUR_OF_DAY);
        fill(mBinding.dpvYear, mBeginTime.get(Calendar.YEAR), mEndTime.get(Calendar.YEAR), year, false);
        fill(mBinding.dpvMonth, firstYear ? mBeginTime.get(Calendar.MONTH) + 1 : 1,
                lastYear ? mEndTime.get(Calendar.MONTH) + 1 : 12, month, true);
        // Away from the end month the last day comes from the selection's own month, so February
        // lists 28 or 29 days.
        fill(mBinding.dpvDay, firstMonth ? mBeginTime.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? mEndTime.get(Calendar.DAY_OF_MONTH) : mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH), day, true);
        fill(mBinding.dpvHour, firstDay ? mBeginTime.get(Calendar.HOUR_OF_DAY) : 0,
                lastDay ? mEndTime.get(Calendar.HOUR_OF_DAY) : 23, hour, true);
        fill(mBinding.dpvMinute, firstHour ? mBeginTime.get(Calendar.MINUTE) : 0,
                lastHour ? mEndTime.get(Calendar.MINUTE) : 59, mSelectedTime.get(Calendar.MINUTE), true);
    }

    /**
     * Builds the items from to to, inclusive; from is never above to here because the selection
     * was clamped into the range first.
     */
    private void fill(PickerView picker, int from, int to, int selected, boolean twoDigits) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Years stay unpadded and the other fields get two digits; Locale.ENGLISH keeps ASCII
            // digits so onSelect can parse them back.
            list.add(twoDigits ? String.format(java.util.Locale.ENGLISH, "%02d", i) : String.valueOf(i));
        }
        picker.setDataList(list);
        // selected - from turns a value into a list index: month 05 in a list starting at 03 is
        // index 2, and the index is clamped to the list's bounds.
        picker.setSelected(Math.max(0, Math.min(selected - from, list.size() - 1)));
        // A list with a single value cannot be dragged.
        picker.setCanScroll(list.size() > 1);
    }
}
