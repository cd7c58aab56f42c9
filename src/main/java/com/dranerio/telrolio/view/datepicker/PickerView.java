/*
 * Draws rows around selectedIndex, shifted by a pixel offset, in a window of five rows of
 * getHeight() / 5 each. Dragging adds the finger movement to offset, and each time offset passes
 * half a row selectedIndex moves one step and a row is taken back off offset, so offset stays
 * within half a row. On release settle brings offset back to 0 and reports the center item to the
 * listener. With looping, indexes wrap modulo the list size; without it, scrolling stops at either
 * end.
 */
package com.dranerio.telrolio.view.datepicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical scroll picker of text items: the middle row is the selection and is drawn larger and
 * darker. Dragging scrolls, releasing snaps to the nearest row and reports it.
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(View view, String selected);
    }

    private static final int SHOWN_ROWS = 5;
    private static final int DARK_COLOR = Color.parseColor("#333333");
    private static final int LIGHT_COLOR = Color.parseColor("#999999");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> dataList = new ArrayList<>();
    /**
     * Index into dataList of the center row; offset shifts all rows together, with positive values
     * moving them down.
     */
    private int selectedIndex;
    private float offset;
    private float lastY;
    private boolean canScroll = true;
    private boolean canScrollLoop = true;
    private boolean canShowAnim = true;
    private OnSelectListener onSelectListener;
    private ValueAnimator animator;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // A new list always starts at its first item with no offset; callers set the selection
        // afterwards.
        selectedIndex = 0;
        offset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        // Out-of-range indexes are ignored, including the -1 that setSelected(String) passes for
        // an absent item.
        if (index >= 0 && index < dataList.size()) {
            selectedIndex = index;
            offset = 0;
            invalidate();
        }
    }

    public void setSelected(String item) {
        setSelected(dataList.indexOf(item));
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    public void onDestroy() {
        onSelectListener = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    private float rowHeight() {
        return getHeight() / (float) SHOWN_ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dataList.isEmpty() || getHeight() == 0) {
            return;
        }
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        // One extra row is drawn past each edge (i from -3 to 3), so a row sliding in during a
        // drag is already painted.
        for (int i = -SHOWN_ROWS / 2 - 1; i <= SHOWN_ROWS / 2 + 1; i++) {
            int index = selectedIndex + i;
            if (canScrollLoop) {
                // The double modulo keeps the index non-negative: -1 in a list of 12 gives ((-1 %
                // 12) + 12) % 12 = 11.
                index = ((index % dataList.size()) + dataList.size()) % dataList.size();
            } else if (index < 0 || index >= dataList.size()) {
                continue;
            }
            float y = centerY + i * row + offset;
            // scale is 1 at the center and falls linearly to 0 at the top or bottom edge: on a 500
            // px view a row 100 px from the center has scale 1 - 100/250 = 0.6, text size 100 *
            // (0.4 + 0.09) = 49 px and alpha 80 + 105 = 185.
            float scale = Math.max(0f, 1 - Math.abs(y - centerY) / (getHeight() / 2f));
            paint.setTextSize(row * (0.4f + 0.15f * scale));
            paint.setColor(Math.abs(y - centerY) < row / 2 ? DARK_COLOR : LIGHT_COLOR);
            paint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the middle of ascent and descent centers the glyphs vertically on y.
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With scrolling off or no items, the event gets the default View handling and no drag
        // takes place.
        if (!canScroll || dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running snap, so the drag continues from the current offset.
                if (animator != null) {
                    animator.cancel();
                }
                lastY = event.getY();
                // Keeps the parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // Dragging down past half a row selects the previous item: with a 100 px row and
                // offset 130, one step back leaves offset 30. At the first item without looping,
                // offset is held at half a row instead.
                while (offset > row / 2) {
                    if (!moveBy(-1)) {
                        offset = Math.min(offset, row / 2);
                        break;
                    }
                    offset -= row;
                }
                // The same in the other direction: dragging up past half a row selects the next
                // item, and at the last item without looping offset stops at minus half a row.
                while (offset < -row / 2) {
                    if (!moveBy(1)) {
                        offset = Math.max(offset, -row / 2);
                        break;
                    }
                    offset += row;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
        }
        // Once scrolling is allowed, the whole gesture is consumed here.
        return true;
    }

    private boolean moveBy(int step) {
        int next = selectedIndex + step;
        if (canScrollLoop) {
            // In a loop every step succeeds, so the while loops above never hit an end.
            selectedIndex = ((next % dataList.size()) + dataList.size()) % dataList.size();
            return true;
        }
        if (next < 0 || next >= dataList.size()) {
            return false;
        }
        selectedIndex = next;
        return true;
    }

    /**
     * The listener is told at once, while the snap animation may still be running; the animation
     * changes only offset, never selectedIndex.
     */
    private void settle() {
        if (canShowAnim && offset != 0) {
            animator = ValueAnimator.ofFloat(offset, 0);
            animator.setDuration(150);
            animator.addUpdateListener(a -> {
                offset = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            offset = 0;
            invalidate();
        }
        if (onSelectListener != null) {
            onSelectListener.onSelect(this, dataList.get(selectedIndex));
        }
    }
}
