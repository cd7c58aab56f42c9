/*
 * A TextView that always reports itself focused, so TextView behaviour that needs focus, such as
 * ellipsize marquee scrolling, runs without the view actually holding focus; the constructors only
 * pass through.
 */
package com.dranerio.telrolio.module.drone.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqureeTextView extends TextView {
    public MarqureeTextView(final Context context) {
        super(context);
    }

    public MarqureeTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqureeTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarqureeTextView(final Context context, final AttributeSet attrs, final int defStyleAttr,
                            final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
