/*
 * Binds the dialog_lure_custom_labels_name layout, rooted at a RelativeLayout, to an
 * AppCompatEditText and three TextViews. inflate builds the tree, and bind looks up etContent,
 * tv_comment_cancel, tv_comment_limited and tv_comment_send in that order. The first missing one
 * ends binding with a NullPointerException naming it.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

/**
 * 添加自定义标签名字
 */
public final class DialogLureCustomLabelsNameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * AppCompatEditText rather than a plain EditText, so the view under R.id.etContent must be
     * that class or a subclass.
     */
    @NonNull
    public final AppCompatEditText etContent;

    @NonNull
    public final TextView tvCommentCancel;

    @NonNull
    public final TextView tvCommentLimited;

    @NonNull
    public final TextView tvCommentSend;

    /**
     * Invoked only by bind, after all four lookups return non-null views.
     */
    private DialogLureCustomLabelsNameBinding(@NonNull RelativeLayout rootView,
                                              @NonNull AppCompatEditText etContent, @NonNull TextView tvCommentCancel,
                                              @NonNull TextView tvCommentLimited, @NonNull TextView tvCommentSend) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.tvCommentCancel = tvCommentCancel;
        this.tvCommentLimited = tvCommentLimited;
        this.tvCommentSend = tvCommentSend;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLureCustomLabelsNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLureCustomLabelsNameBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // false ensures the returned view is the layout root handed to bind; attaching, if
        // requested, happens just below.
        View root = inflater.inflate(R.layout.dialog_lure_custom_labels_name, parent, false);
        // Throws NullPointerException at addView if parent is null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLureCustomLabelsNameBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup leaves this block with id still set to that lookup's id.
        missingId:
        {
            id = R.id.etContent;
            AppCompatEditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.tv_comment_cancel;
            TextView tvCommentCancel = rootView.findViewById(id);
            if (tvCommentCancel == null) {
                break missingId;
            }

            id = R.id.tv_comment_limited;
            TextView tvCommentLimited = rootView.findViewById(id);
            if (tvCommentLimited == null) {
                break missingId;
            }

            id = R.id.tv_comment_send;
            TextView tvCommentSend = rootView.findViewById(id);
            if (tvCommentSend == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, and a different root type throws
            // ClassCastException.
            return new DialogLureCustomLabelsNameBinding((RelativeLayout) rootView, etContent,
                    tvCommentCancel, tvCommentLimited, tvCommentSend);
        }
        // Example: a missing tv_comment_limited gives id R.id.tv_comment_limited, whose resource
        // name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
