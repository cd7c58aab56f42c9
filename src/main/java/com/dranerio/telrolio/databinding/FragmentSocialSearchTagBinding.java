/*
 * Wraps the inflated fragment_social_search_tag layout in an object holding its ConstraintLayout
 * root, a SmartRefreshLayout and a RecyclerView stored as rySearchTopic. Both inflate overloads
 * end in bind. bind resolves the two children in order and either builds the object or throws
 * NullPointerException naming the first absent id.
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

public final class FragmentSocialSearchTagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rySearchTopic;

    private FragmentSocialSearchTagBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rySearchTopic) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rySearchTopic = rySearchTopic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSocialSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSocialSearchTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to addView below. Passing true with a null parent throws
        // NullPointerException at that call.
        View root = inflater.inflate(R.layout.fragment_social_search_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSocialSearchTagBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so that the failure path reports the view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout != null) {
                id = R.id.ry_search_topic;
                RecyclerView rySearchTopic = rootView.findViewById(R.id.ry_search_topic);
                if (rySearchTopic != null) {
                    // The root is cast unchecked; any other root type throws ClassCastException
                    // after both lookups succeed.
                    return new FragmentSocialSearchTagBinding((ConstraintLayout) rootView, refreshLayout,
                            rySearchTopic);
                }
            }
            // Reached only on a failed lookup. With refreshLayout present and ry_search_topic
            // absent, id is R.id.ry_search_topic here.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
