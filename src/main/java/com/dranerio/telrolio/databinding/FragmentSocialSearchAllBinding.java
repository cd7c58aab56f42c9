/*
 * Wraps the inflated fragment_social_search_all layout, whose root is a NestedScrollView, in an
 * object holding three RecyclerViews and three TextViews. The inflate overloads create the tree
 * and delegate to bind, which resolves the children in a fixed order. bind either returns the
 * populated object or throws NullPointerException naming the first id it could not find. The
 * scrollView field and the private root are the same object.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentSocialSearchAllBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView rvAccount;

    @NonNull
    public final RecyclerView rvPost;

    @NonNull
    public final RecyclerView rvTopic;

    /**
     * Refers to the same view as rootView, not a child, because bind assigns the root to it.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvPost;

    @NonNull
    public final TextView tvTopic;

    private FragmentSocialSearchAllBinding(@NonNull NestedScrollView rootView,
            @NonNull RecyclerView rvAccount, @NonNull RecyclerView rvPost,
            @NonNull RecyclerView rvTopic, @NonNull NestedScrollView scrollView,
            @NonNull TextView tvAccount, @NonNull TextView tvPost, @NonNull TextView tvTopic) {
        this.rootView = rootView;
        this.rvAccount = rvAccount;
        this.rvPost = rvPost;
        this.rvTopic = rvTopic;
        this.scrollView = scrollView;
        this.tvAccount = tvAccount;
        this.tvPost = tvPost;
        this.tvTopic = tvTopic;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSocialSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSocialSearchAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always left to addView below. With attachToParent true and a null parent,
        // that call throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_social_search_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSocialSearchAllBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so that the failure path can name it.
        int id;
        missingId:
        {
            id = R.id.rv_account;
            RecyclerView rvAccount = rootView.findViewById(R.id.rv_account);
            if (rvAccount != null) {
                id = R.id.rv_post;
                RecyclerView rvPost = rootView.findViewById(R.id.rv_post);
                if (rvPost != null) {
                    id = R.id.rv_topic;
                    RecyclerView rvTopic = rootView.findViewById(R.id.rv_topic);
                    if (rvTopic != null) {
                        // Takes the root itself instead of looking up a child, so no id is checked
                        // for scrollView. The cast throws ClassCastException if the root is not a
                        // NestedScrollView, before the three TextView lookups run.
                        NestedScrollView scrollView = (NestedScrollView) rootView;
                        id = R.id.tv_account;
                        TextView tvAccount = rootView.findViewById(R.id.tv_account);
                        if (tvAccount != null) {
                            id = R.id.tv_post;
                            TextView tvPost = rootView.findViewById(R.id.tv_post);
                            if (tvPost != null) {
                                id = R.id.tv_topic;
                                TextView tvTopic = rootView.findViewById(R.id.tv_topic);
                                if (tvTopic != null) {
                                    // Passes the same root object twice, once as rootView and once
                                    // as scrollView.
                                    return new FragmentSocialSearchAllBinding((NestedScrollView) rootView,
                                            rvAccount, rvPost, rvTopic, scrollView, tvAccount, tvPost,
                                            tvTopic);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only on a null lookup. For example, with all three lists present but
            // tv_account absent, id is R.id.tv_account and the message names it.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
