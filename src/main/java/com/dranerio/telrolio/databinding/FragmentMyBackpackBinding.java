/*
 * Binds the fragment_my_backpack layout: inflate builds the tree under a FrameLayout root and
 * passes it to bind. bind finds a SmartRefreshLayout and two RecyclerViews by ID and only then
 * calls the private constructor. A returned binding therefore always carries all three views, and
 * callers reach them through the public fields.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;

public final class FragmentMyBackpackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rlvCategory;

    @NonNull
    public final RecyclerView rlvEquips;

    private FragmentMyBackpackBinding(@NonNull FrameLayout rootView,
                                      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvCategory,
                                      @NonNull RecyclerView rlvEquips) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rlvCategory = rlvCategory;
        this.rlvEquips = rlvEquips;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyBackpackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBackpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout root that bind expects; the
        // parent only provides layout params, and a true attachToParent needs it non-null.
        View root = inflater.inflate(R.layout.fragment_my_backpack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyBackpackBinding bind(@NonNull View rootView) {
        // Look up each required view; the first one missing is reported by its ID.
        int id;
        missingId:
        {
            id = R.id.refreshLayout;
            // findViewById searches only the root and its descendants, so an ID that sits outside
            // this tree counts as missing.
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rlv_category;
            RecyclerView rlvCategory = rootView.findViewById(id);
            if (rlvCategory == null) {
                break missingId;
            }

            id = R.id.rlv_equips;
            RecyclerView rlvEquips = rootView.findViewById(id);
            if (rlvEquips == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; a layout whose top element has another class throws
            // ClassCastException here.
            return new FragmentMyBackpackBinding((FrameLayout) rootView, refreshLayout, rlvCategory, rlvEquips);
        }
        // id still holds the failed lookup: with refreshLayout found and rlv_category absent, the
        // message names rlv_category, and rlv_equips is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
