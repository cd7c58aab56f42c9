/*
 * Wraps the inflated fragment_smart_other layout, exposing only its ConstraintLayout root through
 * getRoot, since no child views are bound.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentSmartOtherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentSmartOtherBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmartOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmartOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_smart_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmartOtherBinding bind(@NonNull View rootView) {
        // No child lookups follow that would dereference rootView, and casting null succeeds.
        // Without this check a null root would be stored silently; with it, the call throws
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root of any type other than ConstraintLayout throws ClassCastException here.
        return new FragmentSmartOtherBinding((ConstraintLayout) rootView);
    }
}
