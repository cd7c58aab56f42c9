/*
 * Hides the soft keyboard for a window token. Also tests whether a touch falls outside an
 * EditText, so a caller can dismiss the keyboard on taps elsewhere.
 */
package com.dranerio.telrolio.util;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextUtils {

    public static void hideSoftKeyBoard(IBinder token, Context context) {
        // With no token there is no window to hide input for, so the input manager is never asked.
        if (token == null) return;
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * True when v is an EditText and the touch lands outside it.
     */
    public static boolean isShouldHideSoftKeyBoard(View v, MotionEvent event) {
        if (!(v instanceof EditText)) return false;
        int[] location = {0, 0};
        // The test assumes the event's x and y are in the same window coordinates that
        // getLocationInWindow gives.
        v.getLocationInWindow(location);
        int left = location[0], top = location[1];
        int right = left + v.getWidth(), bottom = top + v.getHeight();
        // The bounds are strict, so a touch exactly on an edge counts as outside. With left 0 and
        // width 100, x = 100 is outside and x = 50 is inside.
        return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
    }
}
