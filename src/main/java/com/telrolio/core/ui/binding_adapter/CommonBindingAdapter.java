package com.telrolio.core.ui.binding_adapter;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters shared by the layouts of all modules.
 */
public class CommonBindingAdapter {

    @BindingAdapter("visible")
    public static void visible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
