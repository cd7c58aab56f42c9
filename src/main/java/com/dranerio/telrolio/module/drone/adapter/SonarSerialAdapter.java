/*
 * Shows each string of a list as a TextView row with a delete icon at its right edge. A press on
 * that icon is passed to a DeleteClick callback along with the row position. The list is stored as
 * given, not copied, so changes the caller makes to it appear the next time rows are built.
 */
package com.dranerio.telrolio.module.drone.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranerio.telrolio.R;

import java.util.List;

public class SonarSerialAdapter extends BaseAdapter {

    private Context mContent;
    private List<String> list;
    private DeleteClick deleteClick;

    public DeleteClick getDeleteClick() {
        return deleteClick;
    }

    public void setDeleteClick(DeleteClick deleteClick) {
        this.deleteClick = deleteClick;
    }

    public SonarSerialAdapter(Context context, List<String> list) {
        this.list = list;
        this.mContent = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built on every call and convertView is ignored, so no row view is ever
        // recycled.
        TextView tv = new TextView(mContent);
        tv.setTag(position);
        tv.setText(list.get(position));
        Drawable drawable = mContent.getResources().getDrawable(R.drawable.sonar_serial_delete);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the icon is fixed
        // at 80x80 pixels here.
        drawable.setBounds(0, 0, 80, 80);
        tv.setCompoundDrawables(null, null, drawable, null);
        tv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Index 2 of the left, top, right, bottom array is the right-hand drawable;
                    // without it there is no icon to hit.
                    if (tv.getCompoundDrawables()[2] == null) {
                        return false;
                    }
                    // touch landed on the right-hand delete icon
                    if (event.getX() > tv.getWidth() - tv.getPaddingRight() - drawable.getBounds().width()) {
                        // For a 400 px wide view with no right padding, 400 - 0 - 80 = 320, so
                        // presses at x above 320 delete. setDeleteClick must have been called
                        // first, since getDeleteClick() is used without a null check.
                        getDeleteClick().delete(position);
                        // Only a press-down on the icon is consumed; every other event returns
                        // false and goes on to normal handling.
                        return true;
                    }
                }
                return false;
            }
        });

        return tv;
    }

    public interface DeleteClick {
        void delete(int position);
    }
}
