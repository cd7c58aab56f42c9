/*
 * Binds the fragment_message_msg layout, which exposes no child views: inflate builds the tree and
 * hands its root to bind, which rejects null, casts the root to ConstraintLayout and wraps it for
 * getRoot.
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

public final class FragmentMessageMsgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentMessageMsgBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind receives the layout's own root rather than the
        // parent; attaching, when asked, is done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_message_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageMsgBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A top element of any class other than ConstraintLayout or a subclass throws
        // ClassCastException here.
        return new FragmentMessageMsgBinding((ConstraintLayout) rootView);
    }
}
