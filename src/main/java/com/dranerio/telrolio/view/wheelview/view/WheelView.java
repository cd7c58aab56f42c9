/*
 * Draws a vertical picker over a WheelAdapter and turns touches into a scroll offset. The middle
 * item is initPosition plus totalScrollY divided by the row height, wrapped around the count when
 * cyclic and clamped otherwise; onDraw and getCurrentItem derive it the same way. A drag changes
 * totalScrollY directly, a fling starts an InertiaTimerTask, and a release without a fling starts
 * a snap. These tasks run on a Timer thread and reach the UI through the main-thread handler,
 * which redraws, snaps or reports the selection.
 */
package com.dranerio.telrolio.view.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.dranerio.telrolio.view.wheelview.adapter.WheelAdapter;
import com.dranerio.telrolio.view.wheelview.interfaces.IPickerViewData;
import com.dranerio.telrolio.view.wheelview.listener.OnItemSelectedListener;
import com.dranerio.telrolio.view.wheelview.timer.InertiaTimerTask;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Scrolling wheel picker: shows a few rows of the adapter's items, the middle one being the
 * current item, between two divider lines. Drag and fling scroll it; it then snaps to the nearest
 * row and reports it. totalScrollY is the scroll offset in pixels from the initial position.
 */
public class WheelView extends View {

    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SMOOTH_SCROLL = 2000;
    static final int MSG_ITEM_SELECTED = 3000;

    private static final int VISIBLE_ITEMS = 7;
    private static final long TICK = 10;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    /**
     * Created on first use, shared by the inertia and snap tasks, and ended on detach.
     */
    private Timer timer;
    /**
     * The scroll task currently scheduled; cancelFuture stops it before a new task starts or a
     * touch begins.
     */
    private TimerTask future;

    /**
     * Bound to the main looper, so invalidate and the listener run on the UI thread whichever
     * thread sends the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_INVALIDATE:
                    invalidate();
                    break;
                case MSG_SMOOTH_SCROLL:
                    smoothScrollToNearest();
                    break;
                case MSG_ITEM_SELECTED:
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(getCurrentItem());
                    }
                    break;
            }
        }
    };

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private float itemHeight;
    /**
     * A positive value means later items; setAdapter and setCurrentItem reset it to zero.
     */
    private float totalScrollY;
    /**
     * The index in the middle row while totalScrollY is zero.
     */
    private int initPosition;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Text follows the user's font scale through scaledDensity, while the row height uses
        // plain density.
        float density = getResources().getDisplayMetrics().scaledDensity;
        paintOuter.setTextSize(16 * density);
        paintOuter.setColor(Color.parseColor("#A8A8A8"));
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextSize(17 * density);
        paintCenter.setColor(Color.parseColor("#2A2A2A"));
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintDivider.setColor(Color.parseColor("#D5D5D5"));
        paintDivider.setStrokeWidth(density);
        itemHeight = 44 * getResources().getDisplayMetrics().density;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A detected fling also makes onTouchEvent skip its own snap on release.
                scrollBy(velocityY);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        initPosition = 0;
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCurrentItem(int currentItem) {
        // Moves the base index and zeroes the offset, so there is no animation and the listener is
        // not called.
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The item in the middle row.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            // An empty wheel reports 0, so callers must check the count before using the index.
            return 0;
        }
        // With count 10, initPosition 2, 100 px rows and totalScrollY -350, round(-3.5) is -3, so
        // position is -1. When cyclic, the double modulo turns that into 9; otherwise it is
        // clamped to 0.
        int position = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            return ((position % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, position));
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    @Override
    public Handler getHandler() {
        // Callers get this main-thread handler, so the message codes above reach handleMessage.
        return handler;
    }

    public void cancelFuture() {
        if (future != null) {
            future.cancel();
            future = null;
        }
    }

    private void scrollBy(float velocityY) {
        // Cancels the running task first so only the new one moves totalScrollY.
        cancelFuture();
        future = new InertiaTimerTask(this, velocityY);
        scheduleTask(future);
    }

    private void scheduleTask(TimerTask task) {
        if (timer == null) {
            timer = new Timer(true);
        }
        timer.schedule(task, 0, TICK);
    }

    /**
     * Moves the rest of the way to the nearest row in a few steps, then reports the item.
     */
    private void smoothScrollToNearest() {
        cancelFuture();
        // Snaps to the nearest row: with 100 px rows, 130 snaps to 100 and 160 snaps to 200.
        final float target = Math.round(totalScrollY / itemHeight) * itemHeight;
        future = new TimerTask() {
            @Override
            public void run() {
                // Uses the same lock as the drag update in onTouchEvent, so a move and an
                // animation step do not interleave on totalScrollY.
                synchronized (WheelView.this) {
                    float left = target - totalScrollY;
                    // Within a pixel it lands exactly on the row, stops, redraws once and reports
                    // the item.
                    if (Math.abs(left) <= 1) {
                        totalScrollY = target;
                        cancel();
                        handler.sendEmptyMessage(MSG_INVALIDATE);
                        handler.sendEmptyMessage(MSG_ITEM_SELECTED);
                        return;
                    }
                    // Closes a quarter of the remaining gap each tick: going from 130 toward 100
                    // it passes 122.5, 116.9 and 112.7, slowing as it nears.
                    totalScrollY += left * 0.25f;
                }
                handler.sendEmptyMessage(MSG_INVALIDATE);
            }
        };
        scheduleTask(future);
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the rows are 88 px and the view asks for 616 px, or less if the parent's
        // spec requires it.
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2, bottom = centerY + itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, paintDivider);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);
        // Flooring keeps offset between 0 and one row even for a negative scroll; with 100 px rows
        // and totalScrollY 230, change is 2 and offset is 30.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        // Covers half the view plus one partly visible row on each side; a 700 px view with 100 px
        // rows draws i from -4 to 4.
        int half = (int) (getHeight() / itemHeight / 2) + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // In that example, item initPosition+2 sits 30 px above centre and gets the centre
            // paint, while the next item is 70 px below and gets the outer paint.
            float y = centerY + i * itemHeight - offset;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? paintCenter : paintOuter;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs on y instead of placing
            // the baseline there.
            canvas.drawText(getContentText(adapter.getItem(index)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or snap so the finger takes over.
                cancelFuture();
                previousY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Using raw screen Y keeps the delta independent of the view's position; moving
                // the finger up gives a positive dy and later items.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                synchronized (this) {
                    totalScrollY += dy;
                    if (!isLoop) {
                        // Without looping, the offset is clamped to the first and last items:
                        // count 10, initPosition 2 and 100 px rows allow -200 to 700.
                        float min = -initPosition * itemHeight;
                        float max = (getItemsCount() - 1 - initPosition) * itemHeight;
                        totalScrollY = Math.max(min, Math.min(max, totalScrollY));
                    }
                }
                invalidate();
                break;
            default:
                // Release and other actions snap to the nearest row unless a fling was seen, in
                // which case its inertia task has already taken over.
                if (!fling) {
                    smoothScrollToNearest();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // scheduleTask makes a new timer if the view is used again.
        cancelFuture();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
