/*
 * Binds the fragment_overview layout, whose root is a NestedScrollView, to typed references for
 * eighteen child views. inflate builds the tree from the layout resource and hands its root to
 * bind. bind looks each view up by ID in a fixed order and stops at the first one absent; only
 * when all are found does it call the private constructor. Each public field of a returned binding
 * therefore holds a non-null view. The field types include classes from com.dranerio.component,
 * the SmartRefreshLayout library and com.dranerio.telrolio.view.flow, so the layout must declare
 * those classes or subclasses.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.flow.TagFlowLayout;

public final class FragmentOverviewBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot with the NestedScrollView type that bind casts the
     * root to.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MyTextView btnWriteReview;

    @NonNull
    public final FrameLayout flCatch;

    @NonNull
    public final FrameLayout flTextComment;

    @NonNull
    public final TagFlowLayout flowLabel;

    @NonNull
    public final ImageView img;

    @NonNull
    public final LinearLayout llCommentEmpty;

    /**
     * Typed FrameLayout, so the view under ll_env must be a FrameLayout or a subclass for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final FrameLayout llEnv;

    @NonNull
    public final LinearLayout llSpecial;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rlvCatchs;

    @NonNull
    public final RecyclerView rlvComments;

    @NonNull
    public final RecyclerView rlvEnvPics;

    @NonNull
    public final RecyclerView rlvSpecies;

    @NonNull
    public final MyTextView tvComment;

    @NonNull
    public final TextView tvCommentsMore;

    @NonNull
    public final TextView tvEnvMore;

    @NonNull
    public final TextView tvSpeciesMore;

    /**
     * Plain View type, so any view class under view_comment_line is accepted and only its absence
     * can fail bind.
     */
    @NonNull
    public final View viewCommentLine;

    /**
     * Private, so the only route to an instance is bind, which passes a non-null view for every
     * parameter.
     */
    private FragmentOverviewBinding(@NonNull NestedScrollView rootView,
                                    @NonNull MyTextView btnWriteReview, @NonNull FrameLayout flCatch,
                                    @NonNull FrameLayout flTextComment, @NonNull TagFlowLayout flowLabel,
                                    @NonNull ImageView img, @NonNull LinearLayout llCommentEmpty, @NonNull FrameLayout llEnv,
                                    @NonNull LinearLayout llSpecial, @NonNull SmartRefreshLayout refreshLayout,
                                    @NonNull RecyclerView rlvCatchs, @NonNull RecyclerView rlvComments,
                                    @NonNull RecyclerView rlvEnvPics, @NonNull RecyclerView rlvSpecies,
                                    @NonNull MyTextView tvComment, @NonNull TextView tvCommentsMore, @NonNull TextView tvEnvMore,
                                    @NonNull TextView tvSpeciesMore, @NonNull View viewCommentLine) {
        this.rootView = rootView;
        this.btnWriteReview = btnWriteReview;
        this.flCatch = flCatch;
        this.flTextComment = flTextComment;
        this.flowLabel = flowLabel;
        this.img = img;
        this.llCommentEmpty = llCommentEmpty;
        this.llEnv = llEnv;
        this.llSpecial = llSpecial;
        this.refreshLayout = refreshLayout;
        this.rlvCatchs = rlvCatchs;
        this.rlvComments = rlvComments;
        this.rlvEnvPics = rlvEnvPics;
        this.rlvSpecies = rlvSpecies;
        this.tvComment = tvComment;
        this.tvCommentsMore = tvCommentsMore;
        this.tvEnvMore = tvEnvMore;
        this.tvSpeciesMore = tvSpeciesMore;
        this.viewCommentLine = viewCommentLine;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own NestedScrollView rather
        // than the parent; the parent only supplies layout params for it.
        View root = inflater.inflate(R.layout.fragment_overview, parent, false);
        if (attachToParent) {
            // addView is called on parent directly, so a true attachToParent requires a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOverviewBinding bind(@NonNull View rootView) {
        // Look up each required view; the first one missing is reported by its ID.
        int id;
        missingId:
        {
            // Lookup order fixes which ID is reported when several are absent: if both rlv_species
            // and tv_env_more are missing, rlv_species is checked first and is the one named.
            id = R.id.btn_write_review;
            MyTextView btnWriteReview = rootView.findViewById(id);
            if (btnWriteReview == null) {
                break missingId;
            }

            id = R.id.fl_catch;
            FrameLayout flCatch = rootView.findViewById(id);
            if (flCatch == null) {
                break missingId;
            }

            id = R.id.fl_text_comment;
            FrameLayout flTextComment = rootView.findViewById(id);
            if (flTextComment == null) {
                break missingId;
            }

            id = R.id.flow_label;
            // findViewById is generic, so the view under flow_label is cast to TagFlowLayout at
            // this assignment; a view of another class throws ClassCastException, not the
            // missing-view error.
            TagFlowLayout flowLabel = rootView.findViewById(id);
            if (flowLabel == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.ll_comment_empty;
            LinearLayout llCommentEmpty = rootView.findViewById(id);
            if (llCommentEmpty == null) {
                break missingId;
            }

            id = R.id.ll_env;
            FrameLayout llEnv = rootView.findViewById(id);
            if (llEnv == null) {
                break missingId;
            }

            id = R.id.ll_special;
            LinearLayout llSpecial = rootView.findViewById(id);
            if (llSpecial == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // The SmartRefreshLayout must sit inside the NestedScrollView root, since findViewById
            // searches only the tree under rootView.
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rlv_catchs;
            RecyclerView rlvCatchs = rootView.findViewById(id);
            if (rlvCatchs == null) {
                break missingId;
            }

            id = R.id.rlv_comments;
            RecyclerView rlvComments = rootView.findViewById(id);
            if (rlvComments == null) {
                break missingId;
            }

            id = R.id.rlv_env_pics;
            RecyclerView rlvEnvPics = rootView.findViewById(id);
            if (rlvEnvPics == null) {
                break missingId;
            }

            id = R.id.rlv_species;
            RecyclerView rlvSpecies = rootView.findViewById(id);
            if (rlvSpecies == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            // Like btnWriteReview, this lookup casts to MyTextView, so tv_comment must be declared
            // with that class or a subclass.
            MyTextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_comments_more;
            TextView tvCommentsMore = rootView.findViewById(id);
            if (tvCommentsMore == null) {
                break missingId;
            }

            id = R.id.tv_env_more;
            TextView tvEnvMore = rootView.findViewById(id);
            if (tvEnvMore == null) {
                break missingId;
            }

            id = R.id.tv_species_more;
            TextView tvSpeciesMore = rootView.findViewById(id);
            if (tvSpeciesMore == null) {
                break missingId;
            }

            id = R.id.view_comment_line;
            View viewCommentLine = rootView.findViewById(id);
            if (viewCommentLine == null) {
                break missingId;
            }

            // Several arguments share a type, such as the four RecyclerViews and three TextViews,
            // so a swapped order still compiles; it must match the constructor's parameter list
            // exactly. The cast also needs the layout's top element to be a NestedScrollView.
            return new FragmentOverviewBinding((NestedScrollView) rootView, btnWriteReview, flCatch,
                                               flTextComment, flowLabel, img, llCommentEmpty, llEnv, llSpecial, refreshLayout,
                                               rlvCatchs, rlvComments, rlvEnvPics, rlvSpecies, tvComment, tvCommentsMore, tvEnvMore,
                                               tvSpeciesMore, viewCommentLine);
        }
        // id holds the lookup that broke out: with btn_write_review found and fl_catch absent, the
        // message reads "Missing required view with ID: " plus the full resource name of fl_catch,
        // such as package:id/fl_catch, and the other sixteen IDs are not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
