/*
 * Ties the view's visibility to its text: text passed through setText(CharSequence, BufferType) is
 * stored by the superclass first and then checked for emptiness, and the three-argument
 * constructor runs the same check once at the end.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that hides itself (GONE) while its text is empty and shows again when text is set.
 */
public class SmartTextView extends AppCompatTextView {

    public SmartTextView(Context context) {
        this(context, null);
    }

    public SmartTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SmartTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors delegate here, so this one check covers every way the view is
        // created.
        refreshVisibility();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        refreshVisibility();
    }

    /**
     * Null and "" both count as empty through TextUtils.isEmpty, and visibility is compared before
     * it is set so an unchanged state causes no setVisibility call.
     */
    private void refreshVisibility() {
        if (TextUtils.isEmpty(getText())) {
            if (getVisibility() != GONE) {
                setVisibility(GONE);
            }
        } else if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }
}
