/*
 * Binds the fragment_brinotor_instructions layout to typed references for two Buttons and two
 * TextViews under a LinearLayout root. Both inflate overloads build the tree and pass its root to
 * bind, which can also wrap a tree inflated elsewhere. bind reaches the private constructor only
 * after every lookup succeeds, so each public field of a returned binding is non-null.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentBrinotorInstructionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnGooglePlay;

    @NonNull
    public final Button login;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvTitle;

    private FragmentBrinotorInstructionsBinding(@NonNull LinearLayout rootView,
                                                 @NonNull Button btnGooglePlay, @NonNull Button login,
                                                 @NonNull TextView tvBack, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnGooglePlay = btnGooglePlay;
        this.login = login;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBrinotorInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrinotorInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root, which bind
        // needs; the parent only supplies layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.fragment_brinotor_instructions, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrinotorInstructionsBinding bind(@NonNull View rootView) {
        // Look up each required view; the first one missing is reported by its ID.
        int id;
        missingId:
        {
            id = R.id.btn_google_play;
            Button btnGooglePlay = rootView.findViewById(id);
            if (btnGooglePlay == null) {
                break missingId;
            }

            id = R.id.login;
            Button login = rootView.findViewById(id);
            if (login == null) {
                break missingId;
            }

            id = R.id.tvBack;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout or a subclass;
            // otherwise ClassCastException is thrown here.
            return new FragmentBrinotorInstructionsBinding((LinearLayout) rootView, btnGooglePlay,
                                                            login, tvBack, tvTitle);
        }
        // Reached only through a break, so id holds the failed lookup: with btn_google_play found
        // and login absent, the message names login by its full resource name, such as
        // package:id/login.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
