/*
 * A centered white-text badge on a fixed background that shows a count, hides itself at zero or
 * below, and caps the text at 99+.
 */
package com.dranerio.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 消息数量
 */
public class NumberView extends AppCompatTextView {
    public NumberView(Context context) {
        this(context, null);
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNumberView();
    }

    private void initNumberView() {
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.numberview);
        setPadding(14, 0, 14, 0);
        setTextColor(Color.parseColor("#FFFFFF"));
    }

    public void setNumber(int num) {
        setText(num + "");
        setVisibility(num <= 0 ? GONE : VISIBLE);
        // The plain number is set first and replaced only above 99, so 5 shows "5", 150 shows
        // "99+", and 0 or -3 hide the badge.
        if (num > 99) {
            setText("99+");
        }
    }
}
