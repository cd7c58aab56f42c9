/*
 * Wraps the inflated fragment_sharkx_throw layout, a RelativeLayout root with a LinearLayout, a
 * RadioGroup, two RadioButtons and two TextViews, in an object with one final field per view. The
 * inflate overloads build the view tree and hand it to bind, which resolves the children in a
 * fixed order. bind either returns the finished object or throws NullPointerException naming the
 * first id that was missing.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentSharkxThrowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout linLayout;

    @NonNull
    public final RadioGroup radiogroup;

    @NonNull
    public final RadioButton rb1;

    @NonNull
    public final RadioButton rb2;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvTitle;

    private FragmentSharkxThrowBinding(@NonNull RelativeLayout rootView,
                                       @NonNull LinearLayout linLayout, @NonNull RadioGroup radiogroup,
                                       @NonNull RadioButton rb1, @NonNull RadioButton rb2,
                                       @NonNull TextView tvBack, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.linLayout = linLayout;
        this.radiogroup = radiogroup;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSharkxThrowBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent layout params; the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSharkxThrowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attachment happens only through addView below. With
        // attachToParent true and a null parent, that call throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_sharkx_throw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSharkxThrowBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up so that the error path after the block can
        // report it.
        int id;
        missingId:
        {
            id = R.id.lin_layout;
            LinearLayout linLayout = rootView.findViewById(R.id.lin_layout);
            if (linLayout != null) {
                id = R.id.radiogroup;
                RadioGroup radiogroup = rootView.findViewById(R.id.radiogroup);
                if (radiogroup != null) {
                    id = R.id.rb_1;
                    // Each button is searched from the root across the whole tree, so the binding
                    // does not check that rb_1 and rb_2 sit inside radiogroup.
                    RadioButton rb1 = rootView.findViewById(R.id.rb_1);
                    if (rb1 != null) {
                        id = R.id.rb_2;
                        RadioButton rb2 = rootView.findViewById(R.id.rb_2);
                        if (rb2 != null) {
                            id = R.id.tvBack;
                            TextView tvBack = rootView.findViewById(R.id.tvBack);
                            if (tvBack != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = rootView.findViewById(R.id.tvTitle);
                                if (tvTitle != null) {
                                    // The unchecked cast means a root of any other type throws
                                    // ClassCastException after all six lookups succeed.
                                    return new FragmentSharkxThrowBinding((RelativeLayout) rootView,
                                            linLayout, radiogroup, rb1, rb2, tvBack, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only on the first null lookup. For example, with lin_layout, radiogroup and
            // rb_1 present but rb_2 absent, id is R.id.rb_2 and the message names that resource.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
