/*
 * Wraps the activity_catch_pic_sel layout, whose ConstraintLayout root is the only view it holds,
 * so there are no child lookups. inflate builds the tree and calls bind, which checks the root for
 * null and casts it.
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

public final class ActivityCatchPicSelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityCatchPicSelBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCatchPicSelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCatchPicSelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_catch_pic_sel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCatchPicSelBinding bind(@NonNull View rootView) {
        // With no child ids to look up, the only failure checked here is a null root, reported
        // with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root other than a ConstraintLayout fails this cast with ClassCastException.
        return new ActivityCatchPicSelBinding((ConstraintLayout) rootView);
    }
}
