// Stand-in for Android-PickerView (not served): a bottom dialog holding the caller's picker layout,
// whose wheels (ids year, month, day, hour, min, second) pick a date within the range.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mOptions;
    private final Dialog mDialog;
    private final View mRoot;
    private final WheelView[] mWheels = new WheelView[6];
    private final int[] mFirst = new int[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mSelected = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        Context context = options.context;
        // With no range set, this stub allows from 100 years before now to 100 years after.
        // Android-PickerView instead defaults to the years 1900 to 2100.
        mStart = options.startDate != null ? options.startDate : yearsFromNow(-100);
        mEnd = options.endDate != null ? options.endDate : yearsFromNow(100);
        if (options.date != null) mSelected.setTime(options.date.getTime());
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRoot = LayoutInflater.from(context).inflate(options.layoutRes, null);
        mDialog.setContentView(mRoot);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        for (int i = 0; i < 6; i++) {
            int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
            View view = id == 0 ? null : mRoot.findViewById(id);
            if (!(view instanceof WheelView)) continue;
            WheelView wheel = (WheelView) view;
            mWheels[i] = wheel;
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setDividerColor(options.dividerColor);
            wheel.setLabel(options.labels[i], options.centerLabel);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> select(field, mFirst[field] + index));
        }
        refresh();
        if (options.customListener != null) options.customListener.customLayout(mRoot);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /** Hands the date on the wheels to the select listener. */
    public void returnData() {
        if (mOptions.timeSelectListener != null) mOptions.timeSelectListener.onTimeSelect(mSelected.getTime(), mRoot);
    }

    private void select(int wheel, int value) {
        if (FIELDS[wheel] == Calendar.MONTH) value -= 1;
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        mSelected.set(FIELDS[wheel], value);
        if (FIELDS[wheel] != Calendar.DAY_OF_MONTH) {
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    private void refresh() {
        if (mSelected.before(mStart)) mSelected.setTime(mStart.getTime());
        if (mSelected.after(mEnd)) mSelected.setTime(mEnd.getTime());
        boolean firstYear = same(Calendar.YEAR, mStart);
        boolean lastYear = same(Calendar.YEAR, mEnd);
        boolean firstMonth = firstYear && same(Calendar.MONTH, mStart);
        boolean lastMonth = lastYear && same(Calendar.MONTH, mEnd);
        fill(0, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR));
        fill(1, firstYear ? mStart.get(Calendar.MONTH) + 1 : 1, lastYear ? mEnd.get(Calendar.MONTH) + 1 : 12);
        fill(2, firstMonth ? mStart.get(Calendar.DAY_OF_MONTH) : 1,
                lastMonth ? mEnd.get(Calendar.DAY_OF_MONTH) : mSelected.getActualMaximum(Calendar.DAY_OF_MONTH));
        fill(3, 0, 23);
        fill(4, 0, 59);
        fill(5, 0, 59);
    }

    private void fill(int wheel, int first, int last) {
        if (mWheels[wheel] == null) return;
        mFirst[wheel] = first;
        List<String> items = new ArrayList<>();
        for (int v = first; v <= last; v++) items.add(String.valueOf(v));
        int value = mSelected.get(FIELDS[wheel]) + (FIELDS[wheel] == Calendar.MONTH ? 1 : 0);
        mWheels[wheel].setItems(items);
        mWheels[wheel].setCurrentItem(value - first);
    }

    private boolean same(int field, Calendar other) {
        return mSelected.get(field) == other.get(field);
    }

    private static Calendar yearsFromNow(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return calendar;
    }
}
