/*
 * Shows toasts with custom layouts in three styles: a normal text toast near the bottom, a large
 * centered one and a centered success one. The first call of each style builds its Toast, and
 * later calls only replace the text before showing it again.
 */
package com.dranerio.component;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 自定义Toast类
 */
public class MyToast {
    /**
     * One cached Toast per style, reused so repeated calls update the text in place. Each keeps
     * the view inflated on its first call from the application Context, so no Activity is kept.
     */
    private static Toast toast1, toast2, toast3;

    public static void showToast(Context context, String text) {
        // On API 28 the cached toast is discarded before every call, so that version builds a
        // fresh Toast and view each time.
        if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.P) {
            toast1 = null;// Android 9 上不复用Toast
        }

        if (toast1 == null) {
            Context appContext = context.getApplicationContext();
            View view = LayoutInflater.from(appContext).inflate(R.layout.my_toast, null);
            TextView tv_toast = view.findViewById(R.id.tv_toast);
            tv_toast.setText(text);

            toast1 = new Toast(appContext);
            // Anchored to the bottom edge and raised 200 pixels above it.
            toast1.setGravity(Gravity.BOTTOM, 0, 200);
            toast1.setView(view);
            toast1.setDuration(Toast.LENGTH_SHORT);
        } else {
            // Reuse finds the text view inside the view inflated on the first call and overwrites
            // its text.
            TextView tv_toast = toast1.getView().findViewById(R.id.tv_toast);
            tv_toast.setText(text);
        }

        toast1.show();
        Log.d("MyToast", "showToast: ");
    }

    public static void showBigToast(Context context, String text) {
        if (toast2 == null) {
            View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.my_toast_big, null);
            TextView tv_toast = view.findViewById(R.id.tv_toast);
            tv_toast.setText(text);

            toast2 = new Toast(context.getApplicationContext());
            toast2.setGravity(Gravity.CENTER, 0, 0);
            toast2.setView(view);
            toast2.setDuration(Toast.LENGTH_SHORT);
        } else {
            TextView tv_toast = toast2.getView().findViewById(R.id.tv_toast);
            tv_toast.setText(text);
        }

        toast2.show();
    }

    /**
     * Shares toast3 with the text overload, so it shows whatever text that overload last set, or
     * the layout's own text if none has been set yet.
     */
    public static void showSuccess(Context context) {
        if (toast3 == null) {
            View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.my_toast_success, null);
            toast3 = new Toast(context.getApplicationContext());
            toast3.setGravity(Gravity.CENTER, 0, 0);
            toast3.setView(view);
            toast3.setDuration(Toast.LENGTH_SHORT);
        }

        toast3.show();
    }

    public static void showSuccess(Context context, String text) {
        // If the no-text overload created toast3 first, the else branch still finds tv_toast in
        // the same success layout and sets the text.
        if (toast3 == null) {
            View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.my_toast_success, null);
            TextView tv_toast = view.findViewById(R.id.tv_toast);
            tv_toast.setText(text);

            toast3 = new Toast(context.getApplicationContext());
            toast3.setGravity(Gravity.CENTER, 0, 0);
            toast3.setView(view);
            toast3.setDuration(Toast.LENGTH_SHORT);
        } else {
            TextView tv_toast = toast3.getView().findViewById(R.id.tv_toast);
            tv_toast.setText(text);
        }

        toast3.show();
    }
}
