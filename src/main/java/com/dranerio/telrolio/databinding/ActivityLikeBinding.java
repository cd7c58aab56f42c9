/*
 * Gives typed access to the two views of the activity_like layout, a SmartRefreshLayout and a
 * RecyclerView, with a ConstraintLayout root. The inflate overloads load the layout and pass its
 * root to bind. bind finds both views by ID in order and builds the binding, or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class ActivityLikeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView ryMessageLike;

    private ActivityLikeBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView ryMessageLike) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.ryMessageLike = ryMessageLike;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false so the returned view is the layout's root, then adds
        // it to parent only when asked. parent must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLikeBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves the block with id set to the missing view. refreshLayout is checked
        // before ry_message_like, so if both are absent, refreshLayout is the one named.
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.ry_message_like;
            RecyclerView ryMessageLike = rootView.findViewById(R.id.ry_message_like);
            if (ryMessageLike == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new ActivityLikeBinding((ConstraintLayout) rootView, refreshLayout, ryMessageLike);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
