/*
 * Dialog built entirely in code: a coloured heading, the message, a slide-to-confirm control and a
 * Cancel text. newInstance puts the message and warning flag into the arguments but keeps the
 * listener only in a field. Confirming dismisses the dialog and then calls the listener with the
 * slide view as the clicked view.
 */
package com.dranerio.telrolio.module.drone.sharkx.basic;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dranerio.telrolio.module.drone.widgets.CustomSlideToUnlockView;

/**
 * Asks a question about reported errors; sliding to confirm closes the dialog and runs the
 * listener, Cancel just closes it. warning picks the orange (warning) heading over the red
 * (abnormal) one.
 */
public class SliderDialogFragment extends DialogFragment {
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_WARNING = "warning";
    private View.OnClickListener mListener;

    public static SliderDialogFragment newInstance(String message, View.OnClickListener listener, boolean warning) {
        SliderDialogFragment fragment = new SliderDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        args.putBoolean(KEY_WARNING, warning);
        fragment.setArguments(args);
        // The listener is not in the bundle, so it is lost when the fragment is recreated;
        // onCreateView checks for that case.
        fragment.mListener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // A restored dialog without a listener could confirm nothing, so it is dismissed; the view
        // below is still built and returned.
        if (savedInstanceState != null && mListener == null) {
            dismissAllowingStateLoss();
        }
        // 16 dp in pixels; for example, density 2.0 gives 32 px of padding on every side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(requireContext());
        boolean warning = args.getBoolean(KEY_WARNING);
        title.setText(warning ? "Wain" : "Abnormal");
        // A true warning flag gives the orange heading; false gives red.
        title.setTextColor(warning ? Color.parseColor("#FF8500") : Color.RED);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView message = new TextView(requireContext());
        message.setText(args.getString(KEY_MESSAGE));
        message.setTextColor(Color.BLACK);
        message.setPadding(0, pad, 0, pad);
        root.addView(message);

        CustomSlideToUnlockView slide = new CustomSlideToUnlockView(requireContext());
        slide.setTextHint("Slide to confirm");
        slide.setmCallBack(() -> {
            // The dialog closes before the listener is called; allowing state loss lets the
            // dismissal go through even after the state has been saved.
            dismissAllowingStateLoss();
            if (mListener != null) {
                mListener.onClick(slide);
            }
        });
        root.addView(slide);

        TextView cancel = new TextView(requireContext());
        cancel.setText("Cancel");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(0, pad, 0, 0);
        // Cancel only dismisses the dialog; the listener is not called.
        cancel.setOnClickListener(v -> dismissAllowingStateLoss());
        root.addView(cancel);
        return root;
    }
}
