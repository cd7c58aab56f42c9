/*
 * Wraps the fragment_map_brinotor layout without looking up any child views: inflate builds the
 * tree and passes its root to bind, which stores it as a plain View, so getRoot is the only way
 * into the layout.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentMapBrinotorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private FragmentMapBrinotorBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapBrinotorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapBrinotorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_map_brinotor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapBrinotorBinding bind(@NonNull View rootView) {
        // With no child lookups, a null root is the only failure bind reports, and with no cast a
        // root of any View class is accepted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentMapBrinotorBinding(rootView);
    }
}
