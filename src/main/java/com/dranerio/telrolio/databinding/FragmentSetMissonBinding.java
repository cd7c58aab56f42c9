/*
 * Binds the fragment_set_misson layout, whose root is a ScrollView, to typed fields for its two
 * LinearLayout rows. Both inflate overloads inflate the layout and then call bind, so every
 * instance comes from bind's checked lookups. bind stops at the first child it cannot find and
 * reports it by resource name.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentSetMissonBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linCastSpot;

  @NonNull
  public final LinearLayout linQa;

  private FragmentSetMissonBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linCastSpot, @NonNull LinearLayout linQa) {
    this.rootView = rootView;
    this.linCastSpot = linCastSpot;
    this.linQa = linQa;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetMissonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetMissonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root, not the parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_set_misson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetMissonBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in a fixed order, lin_cast_spot then lin_qa, and id keeps the one being
    // looked up so the error can name it.
    missingId: {
      id = R.id.lin_cast_spot;
      LinearLayout linCastSpot = (LinearLayout) rootView.findViewById(id);
      if (linCastSpot == null) {
        break missingId;
      }

      id = R.id.lin_qa;
      LinearLayout linQa = (LinearLayout) rootView.findViewById(id);
      if (linQa == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so binding a view with any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentSetMissonBinding((ScrollView) rootView, linCastSpot, linQa);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
