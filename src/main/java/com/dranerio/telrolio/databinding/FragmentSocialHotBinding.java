/*
 * Wraps the inflated fragment_social_hot layout in an object holding its ConstraintLayout root, a
 * Lottie animation view, a SmartRefreshLayout and a TouchRecyclerView. The inflate overloads
 * create the tree and pass it to bind. bind resolves the three children in a fixed order and
 * either builds the object or throws NullPointerException naming the first missing id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.TouchRecyclerView;

public final class FragmentSocialHotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TouchRecyclerView rySocialHot;

    private FragmentSocialHotBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull LottieAnimationView lottieView,
                                     @NonNull SmartRefreshLayout refreshLayout,
                                     @NonNull TouchRecyclerView rySocialHot) {
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.refreshLayout = refreshLayout;
        this.rySocialHot = rySocialHot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSocialHotBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent, so nothing is attached and the root gets no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSocialHotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always deferred to addView below. A true flag with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_social_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSocialHotBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a failed lookup it still identifies the missing
        // view.
        int id;
        missingId:
        {
            id = R.id.lottieView;
            LottieAnimationView lottieView = rootView.findViewById(R.id.lottieView);
            if (lottieView != null) {
                id = R.id.refreshLayout;
                SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
                if (refreshLayout != null) {
                    id = R.id.ry_social_hot;
                    // Searched from the root across the whole tree, so the binding does not
                    // require the list to sit inside refreshLayout.
                    TouchRecyclerView rySocialHot = rootView.findViewById(R.id.ry_social_hot);
                    if (rySocialHot != null) {
                        // The root is cast unchecked; any root type other than ConstraintLayout
                        // throws ClassCastException.
                        return new FragmentSocialHotBinding((ConstraintLayout) rootView, lottieView,
                                refreshLayout, rySocialHot);
                    }
                }
            }
            // Reached only on a null lookup. For example, if lottieView and refreshLayout are
            // found but ry_social_hot is not, the message names ry_social_hot.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
