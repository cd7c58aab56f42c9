/*
 * Binds the fragment_naerby_species layout, which exposes one RecyclerView under a FrameLayout
 * root. inflate builds the tree and passes the root to bind, which finds rlv_list, casts the root
 * and builds the binding through the private constructor.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentNaerbySpeciesBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rlvList;

    private FragmentNaerbySpeciesBinding(@NonNull FrameLayout rootView,
                                         @NonNull RecyclerView rlvList) {
        this.rootView = rootView;
        this.rlvList = rlvList;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNaerbySpeciesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNaerbySpeciesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so bind receives the layout root; a true attachToParent
        // needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_naerby_species, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNaerbySpeciesBinding bind(@NonNull View rootView) {
        // Look up each required view; the first one missing is reported by its ID.
        int id;
        missingId:
        {
            id = R.id.rlv_list;
            RecyclerView rlvList = rootView.findViewById(id);
            if (rlvList == null) {
                break missingId;
            }

            // A top element that is not a FrameLayout or a subclass makes this cast throw
            // ClassCastException.
            return new FragmentNaerbySpeciesBinding((FrameLayout) rootView, rlvList);
        }
        // With a single lookup, every missing-view failure names rlv_list, resolved through the
        // root's Resources to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
