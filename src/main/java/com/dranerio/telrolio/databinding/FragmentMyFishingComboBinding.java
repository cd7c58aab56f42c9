/*
 * Binds the fragment_my_fishing_combo layout to typed references for seven child views under a
 * ConstraintLayout root. inflate builds the tree and hands its root to bind, which looks each view
 * up by ID in a fixed order. bind reaches the private constructor only if all seven are found, so
 * no field of a returned binding is null.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class FragmentMyFishingComboBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flEmpty;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rlvCategory;

    @NonNull
    public final RecyclerView rlvEquips;

    /**
     * Typed as the MyTextView class from com.dranerio.component, so the view under tv_reload must
     * be that class or a subclass.
     */
    @NonNull
    public final MyTextView tvReload;

    @NonNull
    public final TextView tvTextEmpty;

    private FragmentMyFishingComboBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull FrameLayout flEmpty, @NonNull ImageView ivImg,
                                          @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlvCategory,
                                          @NonNull RecyclerView rlvEquips, @NonNull MyTextView tvReload, @NonNull TextView tvTextEmpty) {
        this.rootView = rootView;
        this.flEmpty = flEmpty;
        this.ivImg = ivImg;
        this.refreshLayout = refreshLayout;
        this.rlvCategory = rlvCategory;
        this.rlvEquips = rlvEquips;
        this.tvReload = tvReload;
        this.tvTextEmpty = tvTextEmpty;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyFishingComboBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyFishingComboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout's own root; the parent, if any, only
        // provides layout params.
        View root = inflater.inflate(R.layout.fragment_my_fishing_combo, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyFishingComboBinding bind(@NonNull View rootView) {
        // Look up each required view; the first one missing is reported by its ID.
        int id;
        missingId:
        {
            // The order of these lookups decides which ID is reported when several are absent;
            // fl_empty is checked first, so its absence is reported ahead of any other.
            id = R.id.fl_empty;
            FrameLayout flEmpty = rootView.findViewById(id);
            if (flEmpty == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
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

            id = R.id.tv_reload;
            // findViewById is generic, so the result is cast to MyTextView at this assignment; a
            // view of another class under tv_reload throws ClassCastException instead of the
            // missing-view error.
            MyTextView tvReload = rootView.findViewById(id);
            if (tvReload == null) {
                break missingId;
            }

            id = R.id.tv_text_empty;
            TextView tvTextEmpty = rootView.findViewById(id);
            if (tvTextEmpty == null) {
                break missingId;
            }

            // The two RecyclerView arguments sit side by side, so swapping rlvCategory and
            // rlvEquips would still compile; the order must match the constructor's parameters.
            // The root cast needs a ConstraintLayout at the top of the layout.
            return new FragmentMyFishingComboBinding((ConstraintLayout) rootView, flEmpty, ivImg,
                                                     refreshLayout, rlvCategory, rlvEquips, tvReload, tvTextEmpty);
        }
        // With iv_img absent, only fl_empty was found, id holds R.id.iv_img and the message names
        // iv_img; the remaining five IDs are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
