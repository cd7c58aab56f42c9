/*
 * Wraps the inflated fragment_social_search_post layout in an object holding its ConstraintLayout
 * root, a SmartRefreshLayout and a RecyclerView. Both inflate overloads end in bind. bind looks up
 * the two children in order and either builds the object or throws NullPointerException naming the
 * first missing id.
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

public final class FragmentSocialSearchPostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rySearchPost;

    private FragmentSocialSearchPostBinding(@NonNull ConstraintLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rySearchPost) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rySearchPost = rySearchPost;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSocialSearchPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the returned root still has to be added to a container
        // by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSocialSearchPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; attaching happens through addView below. True
        // with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_social_search_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSocialSearchPostBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so that after a failed lookup it still identifies the
        // missing view.
        int id;
        missingId:
        {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout != null) {
                id = R.id.ry_search_post;
                RecyclerView rySearchPost = rootView.findViewById(R.id.ry_search_post);
                if (rySearchPost != null) {
                    // An unchecked cast; a root that is not a ConstraintLayout throws
                    // ClassCastException even after both children resolve.
                    return new FragmentSocialSearchPostBinding((ConstraintLayout) rootView,
                            refreshLayout, rySearchPost);
                }
            }
            // Reached only when a lookup returned null. If refreshLayout is found but
            // ry_search_post is not, the message names ry_search_post.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
