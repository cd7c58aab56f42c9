/*
 * Binds the fragment_page_box layout, rooted in a LinearLayout, to typed references for nine child
 * views of the ImageView, LinearLayout and ReportTextView classes. inflate builds the tree and
 * hands its root to bind, which looks the views up by ID in a fixed order. bind calls the private
 * constructor only once all nine are found, so a returned binding has no null field. bind can also
 * wrap a tree inflated elsewhere, as long as that tree holds the same IDs.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ReportTextView;

public final class FragmentPageBoxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView ivBox;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llHidden;

    /**
     * ReportTextView is an app class from com.dranerio.telrolio.view, so the views under rtv_1 to
     * rtv_3 must be declared with it or a subclass.
     */
    @NonNull
    public final ReportTextView rtv1;

    @NonNull
    public final ReportTextView rtv2;

    @NonNull
    public final ReportTextView rtv3;

    /**
     * Private, so instances come only from bind; the four ImageView parameters and the three
     * ReportTextView ones are interchangeable by type, so the argument order in bind must follow
     * this list.
     */
    private FragmentPageBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
                                   @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivBox,
                                   @NonNull LinearLayout llContent, @NonNull LinearLayout llHidden, @NonNull ReportTextView rtv1,
                                   @NonNull ReportTextView rtv2, @NonNull ReportTextView rtv3) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.ivBox = ivBox;
        this.llContent = llContent;
        this.llHidden = llHidden;
        this.rtv1 = rtv1;
        this.rtv2 = rtv2;
        this.rtv3 = rtv3;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPageBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPageBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the LinearLayout root itself; the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_page_box, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPageBoxBinding bind(@NonNull View rootView) {
        // Look up each required view; the first one missing is reported by its ID.
        int id;
        missingId:
        {
            id = R.id.iv1;
            ImageView iv1 = rootView.findViewById(id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = rootView.findViewById(id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv3;
            ImageView iv3 = rootView.findViewById(id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.iv_box;
            ImageView ivBox = rootView.findViewById(id);
            if (ivBox == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_hidden;
            LinearLayout llHidden = rootView.findViewById(id);
            if (llHidden == null) {
                break missingId;
            }

            id = R.id.rtv_1;
            // findViewById is generic, so the view is cast to ReportTextView here; another class
            // under rtv_1 throws ClassCastException rather than the missing-view error.
            ReportTextView rtv1 = rootView.findViewById(id);
            if (rtv1 == null) {
                break missingId;
            }

            id = R.id.rtv_2;
            ReportTextView rtv2 = rootView.findViewById(id);
            if (rtv2 == null) {
                break missingId;
            }

            id = R.id.rtv_3;
            ReportTextView rtv3 = rootView.findViewById(id);
            if (rtv3 == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a LinearLayout; the arguments follow
            // the constructor's order, which the compiler cannot check among same-typed views.
            return new FragmentPageBoxBinding((LinearLayout) rootView, iv1, iv2, iv3, ivBox, llContent,
                                              llHidden, rtv1, rtv2, rtv3);
        }
        // With every view through rtv_1 found and rtv_2 absent, id holds R.id.rtv_2, the message
        // names it by its full resource name, and rtv_3 is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
