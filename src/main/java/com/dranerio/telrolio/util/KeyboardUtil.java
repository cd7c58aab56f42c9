/*
 * Shows or hides the soft keyboard. The Activity variants work on the focused view and fall back
 * when nothing has focus: a forced toggle to show, or the decor view's token to hide.
 */
package com.dranerio.telrolio.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    public static void showKeyboard(View view) {
        // The view takes focus first, so the input method shows the keyboard for it.
        view.requestFocus();
        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) im.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Shows the keyboard for the activity's focused view.
     */
    public static void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            showKeyboard(view);
        } else {
            InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // There is no focused view to target, so the keyboard is toggled through the input
            // manager with a forced show.
            if (im != null) im.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // The decor view supplies a window token even when nothing has focus, so hiding still
        // reaches the window.
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) im.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
