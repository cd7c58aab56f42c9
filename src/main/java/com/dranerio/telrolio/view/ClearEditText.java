/*
 * The constructor picks the icon, sizes it and hides it, then adds a focus listener and a text
 * watcher that keep its visibility in step. The icon counts as shown exactly when the end slot of
 * the relative compound drawables holds mClearDrawable, and onTouchEvent reads that slot before
 * treating an ACTION_UP as a tap on the icon.
 */
package com.dranerio.telrolio.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear icon at its end, shown while it has focus and text; a tap on the icon
 * empties the field. The icon is the end drawable set in the layout, or the platform's
 * cancel icon.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Kept apart from the drawable slots because the end slot is set to null while the icon is
     * hidden.
     */
    private Drawable mClearDrawable;
    /**
     * Written by the focus listener and read by the text watcher, which gets no focus information
     * of its own.
     */
    private boolean mHasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // The editTextStyle default attribute keeps the platform EditText look when only
        // attributes are given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Relative order is start, top, end, bottom, so index 2 is the end slot.
        Drawable[] drawables = getCompoundDrawablesRelative();
        mClearDrawable = drawables[2] != null ? drawables[2]
                : ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (mClearDrawable != null) {
            // setCompoundDrawablesRelative draws with the drawable's own bounds, so without this
            // the icon would have zero size.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // Starts hidden, since the field has no focus yet.
        setClearIconVisible(false);
        setOnFocusChangeListener((v, hasFocus) -> {
            mHasFocus = hasFocus;
            // Gaining focus with text already present shows the icon. Losing focus always hides
            // it.
            setClearIconVisible(hasFocus && length() > 0);
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text changes made while unfocused, such as a setText from code, leave the icon
                // hidden.
                if (mHasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, so down and move events reach super. A null end slot means
        // the icon is hidden, so taps there behave as normal.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            // In RTL the end is on the left. In LTR, with width 500, paddingEnd 20 and a 48 px
            // icon, a tap at x > 432 hits the icon.
            boolean onIcon = getLayoutDirection() == LAYOUT_DIRECTION_RTL
                    ? event.getX() < getPaddingStart() + mClearDrawable.getBounds().width()
                    : event.getX() > getWidth() - getPaddingEnd() - mClearDrawable.getBounds().width();
            if (onIcon) {
                // This fires the text watcher, which hides the icon because the field is now
                // empty.
                setText("");
                // Returning true keeps this ACTION_UP from super, so its normal handling of the
                // tap, such as cursor placement, does not run.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Start, top and bottom drawables from the layout are kept; only the end slot changes.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
