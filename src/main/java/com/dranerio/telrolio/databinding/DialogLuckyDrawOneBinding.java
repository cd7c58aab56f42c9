/*
 * Gives typed, final references to the views of the dialog_lucky_draw_one layout. Both inflate
 * overloads build the view tree and pass its root to bind, which resolves each required id once
 * and hands the views to the private constructor. bind can also be called on a tree inflated
 * elsewhere, as long as its root is a RelativeLayout.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

/**
 * 抽奖弹框
 */
public final class DialogLuckyDrawOneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cdView;

    /**
     * Filled from the root itself rather than by id, so content and getRoot() return the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgPrize;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final MyTextView tvShare;

    private DialogLuckyDrawOneBinding(@NonNull RelativeLayout rootView, @NonNull CardView cdView,
                                      @NonNull RelativeLayout content, @NonNull ImageView imgClose,
                                      @NonNull ImageView imgPrize, @NonNull TextView tvContent,
                                      @NonNull TextView tvName, @NonNull MyTextView tvShare) {
        this.rootView = rootView;
        this.cdView = cdView;
        this.content = content;
        this.imgClose = imgClose;
        this.imgPrize = imgPrize;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLuckyDrawOneBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLuckyDrawOneBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root, which bind
        // needs; with true it would return parent instead.
        View root = inflater.inflate(R.layout.dialog_lucky_draw_one, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLuckyDrawOneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any failed lookup breaks out of this block to the single error path, and id still holds
        // the id that failed.
        missingId:
        {
            id = R.id.cd_view;
            CardView cdView = rootView.findViewById(id);
            if (cdView == null) {
                break missingId;
            }

            // This is a cast, not a lookup: a root of another type throws ClassCastException
            // instead of the missing-view error.
            RelativeLayout content = (RelativeLayout) rootView;

            id = R.id.img_close;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.img_prize;
            ImageView imgPrize = rootView.findViewById(id);
            if (imgPrize == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_share;
            MyTextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            return new DialogLuckyDrawOneBinding((RelativeLayout) rootView, cdView, content, imgClose,
                    imgPrize, tvContent, tvName, tvShare);
        }
        // Example: if img_close is absent, id is R.id.img_close and the message ends with its name
        // in package:id/img_close form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
