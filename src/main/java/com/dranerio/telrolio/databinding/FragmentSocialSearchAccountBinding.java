/*
 * Wraps the inflated fragment_social_search_account layout in an object holding its
 * ConstraintLayout root, a SmartRefreshLayout and a RecyclerView. The inflate overloads create the
 * tree and delegate to bind. bind looks up the two children in order and throws
 * NullPointerException naming whichever id it fails to find first.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;

public final class FragmentSocialSearchAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rySearchUser;

    private FragmentSocialSearchAccountBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rySearchUser) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rySearchUser = rySearchUser;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSocialSearchAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSocialSearchAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params; attaching happens through addView below. True
        // with a null parent throws NullPointerException at that call.
        View root = inflater.inflate(R.layout.fragment_social_search_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSocialSearchAccountBinding bind(@NonNull View rootView) {
        // Set before each lookup so that the error path can report the view that came back null.
        int id;
        missingId:
        {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout != null) {
                id = R.id.ry_search_user;
                RecyclerView rySearchUser = rootView.findViewById(R.id.ry_search_user);
                if (rySearchUser != null) {
                    // An unchecked cast; a root of another type throws ClassCastException after
                    // both lookups succeed.
                    return new FragmentSocialSearchAccountBinding((ConstraintLayout) rootView,
                            refreshLayout, rySearchUser);
                }
            }
            // Reached only when a lookup failed. If refreshLayout is present but ry_search_user is
            // not, id is R.id.ry_search_user here.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
