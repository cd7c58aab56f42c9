// Stand-in for Android-PickerView's WheelView (not served): a vertical wheel of text items; a drag
// moves the selection by whole items and reports the new one.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 7;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint();
    private List<String> mItems = new ArrayList<>();
    private int mCurrent;
    private float mLineSpacing = 1.6f;
    private String mLabel = "";
    private boolean mCenterLabel = true;
    private float mDownY;
    private float mOffset;
    private OnItemSelectedListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mDividerPaint.setColor(0xffd5d5d5);
    }

    public void setItems(List<String> items) {
        mItems = items;
        setCurrentItem(mCurrent);
    }

    public void setCurrentItem(int index) {
        mCurrent = Math.max(0, Math.min(index, mItems.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setLineSpacingMultiplier(float lineSpacing) {
        mLineSpacing = lineSpacing;
        requestLayout();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    /** With a centre label only the selected item carries the label. */
    public void setLabel(String label, boolean centerLabel) {
        mLabel = label == null ? "" : label;
        mCenterLabel = centerLabel;
        invalidate();
    }

    private float itemHeight() {
        return mTextPaint.getTextSize() * mLineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        float baseline = -(mTextPaint.ascent() + mTextPaint.descent()) / 2;
        for (int i = 0; i < mItems.size(); i++) {
            float y = centerY + (i - mCurrent) * h + mOffset;
            if (y < -h || y > getHeight() + h) continue;
            boolean center = Math.abs(y - centerY) < h / 2;
            mTextPaint.setColor(center ? 0xff2a2a2a : 0xffa8a8a8);
            String text = mItems.get(i) + (!mCenterLabel || center ? mLabel : "");
            canvas.drawText(text, x, y + baseline, mTextPaint);
        }
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, mDividerPaint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, mDividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            // The view follows the finger only while it is dragged. On release it snaps to the
            // nearest whole item, whereas the library's wheel also keeps scrolling after a fling.
            case MotionEvent.ACTION_MOVE:
                mOffset = event.getY() - mDownY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target = mCurrent - Math.round(mOffset / itemHeight());
                mOffset = 0;
                int old = mCurrent;
                setCurrentItem(target);
                if (mCurrent != old && mListener != null) mListener.onItemSelected(mCurrent);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
