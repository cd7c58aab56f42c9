/*
 * Binds the activity_multi_language layout, a LinearLayout root with one RecyclerView and two
 * TextViews, to typed fields. The inflate overloads build the view tree and pass its root to bind.
 * bind checks all three children in a fixed order and throws on the first absent one, so callers
 * get either a complete binding or an exception.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityMultiLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final RecyclerView rlvLanguage;

  @Nullable
  public final TextView tvCurrent;

  @Nullable
  public final TextView tvSystem;

  private ActivityMultiLanguageBinding(@NonNull LinearLayout rootView,
      @Nullable RecyclerView rlvLanguage, @Nullable TextView tvCurrent, @Nullable TextView tvSystem) {
    this.rootView = rootView;
    this.rlvLanguage = rlvLanguage;
    this.tvCurrent = tvCurrent;
    this.tvSystem = tvSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root carries no parent-generated layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false, then adding by hand, returns the layout root in both
    // cases; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_multi_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A break jumps past the return to the throw, with id naming the first view not found. For
    // example, if only tvSystem is absent, rlv_language and tvCurrent are found first and tvSystem
    // is reported.
    missingId: {
      id = R.id.rlv_language;
      RecyclerView rlvLanguage = rootView.findViewById(id);
      if (rlvLanguage == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvSystem;
      TextView tvSystem = rootView.findViewById(id);
      if (tvSystem == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; bind reaches it only after all
      // three views are found.
      return new ActivityMultiLanguageBinding((LinearLayout) rootView, rlvLanguage, tvCurrent,
          tvSystem);
    }
    // The resource name has the form package:id/entry and is appended to the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
