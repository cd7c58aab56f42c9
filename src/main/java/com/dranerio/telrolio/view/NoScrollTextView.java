/*
 * Shows link text in list rows. setMovementMethodDefault installs link handling, and the empty
 * scrollTo cancels any scrolling that the movement method or selection asks for. In force mode,
 * onTouchEvent asks onLink whether the touch lands on a ClickableSpan, and returns false otherwise
 * so the event goes back to the row.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in list rows whose link spans take taps but whose text never scrolls. With "force event
 * to parent" on, a touch that is not on a link is left to the row.
 */
public class NoScrollTextView extends AppCompatTextView {

    private boolean mNeedForceEventToParent;

    public NoScrollTextView(Context context) {
        super(context);
    }

    public NoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Makes the link spans clickable.
     */
    public void setMovementMethodDefault() {
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setNeedForceEventToParent(boolean needForceEventToParent) {
        mNeedForceEventToParent = needForceEventToParent;
        // In force mode the view is also made non-clickable, so a tap beside a link is not
        // consumed here.
        setFocusable(!needForceEventToParent);
        setClickable(!needForceEventToParent);
        setLongClickable(!needForceEventToParent);
    }

    @Override
    public void scrollTo(int x, int y) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mNeedForceEventToParent && !onLink(event)) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    private boolean onLink(MotionEvent event) {
        // Plain unspanned text has no links, and before the first layout no line can be located,
        // so such touches count as off-link.
        if (!(getText() instanceof Spannable) || getLayout() == null) {
            return false;
        }
        // This converts view coordinates into layout coordinates by removing the padding.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = getLayout().getLineForVertical(y);
        int offset = getLayout().getOffsetForHorizontal(line, x);
        // An empty range at the offset finds spans that cover the character nearest the touch.
        return ((Spannable) getText()).getSpans(offset, offset, ClickableSpan.class).length > 0;
    }
}
