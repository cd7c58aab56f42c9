package com.dranerio.telrolio.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dranerio.telrolio.databinding.ViewTvReportBinding;

/**
 * A line of the yearly report: a lead text, a highlighted number and a unit, e.g. "You had" "12"
 * "posts". The number is drawn large and bold.
 */
public class ReportTextView extends FrameLayout {

    private static final int TEXT_SIZE = 16;
    private final ViewTvReportBinding mBinding;

    public ReportTextView(Context context) {
        this(context, null);
    }

    public ReportTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ViewTvReportBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * @param center     centre the line instead of starting it at the left
     * @param numberSize text size (sp) of the number
     */
    public void initText(boolean center, int numberSize, String text1, String number, String text3) {
        mBinding.rlView.setGravity(center ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        set(numberSize, TEXT_SIZE, text1, number, text3);
    }

    /**
     * texts holds the lead text, the number and the unit.
     */
    public void initText(boolean center, int numberSize, String[] texts) {
        initText(center, numberSize, texts[0], texts[1], texts[2]);
    }

    public void initText(int numberSize, int textSize, String text1, String number, String text3) {
        set(numberSize, textSize, text1, number, text3);
    }

    private void set(int numberSize, int textSize, String text1, String number, String text3) {
        mBinding.tv1.setText(text1);
        mBinding.tv2.setText(number);
        mBinding.tv3.setText(text3);
        mBinding.tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mBinding.tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, numberSize);
        mBinding.tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        mBinding.tv2.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Plain sentence: the number takes the size and weight of the text around it.
     */
    public void setPageThreeTextFormat() {
        mBinding.tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBinding.tv1.getTextSize());
        mBinding.tv2.setTypeface(Typeface.DEFAULT);
        mBinding.tv2.setTextColor(mBinding.tv1.getCurrentTextColor());
    }

    public void setText1TextColor(int colorRes) {
        mBinding.tv1.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setText3TextColor(int colorRes) {
        mBinding.tv3.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
