/*
 * Binds the activity_application_clause layout: a LinearLayout root with three required TextViews,
 * tvClauseCookie, tvClausePrivacy and tvClauseTerms. inflate creates the tree and bind looks each
 * one up by id, returning the binding only when all exist and otherwise throwing with the missing
 * view's resource name.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityApplicationClauseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClauseCookie;

  @NonNull
  public final TextView tvClausePrivacy;

  @NonNull
  public final TextView tvClauseTerms;

  private ActivityApplicationClauseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClauseCookie, @NonNull TextView tvClausePrivacy,
      @NonNull TextView tvClauseTerms) {
    this.rootView = rootView;
    this.tvClauseCookie = tvClauseCookie;
    this.tvClausePrivacy = tvClausePrivacy;
    this.tvClauseTerms = tvClauseTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityApplicationClauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationClauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned root is the layout root itself; with
    // attachToParent true, addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_application_clause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationClauseBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, skipping the return; for example a missing
    // tv_clause_privacy stops the search before tv_clause_terms is tried.
    missingId: {
      id = R.id.tv_clause_cookie;
      TextView tvClauseCookie = rootView.findViewById(id);
      if (tvClauseCookie == null) {
        break missingId;
      }

      id = R.id.tv_clause_privacy;
      TextView tvClausePrivacy = rootView.findViewById(id);
      if (tvClausePrivacy == null) {
        break missingId;
      }

      id = R.id.tv_clause_terms;
      TextView tvClauseTerms = rootView.findViewById(id);
      if (tvClauseTerms == null) {
        break missingId;
      }

      return new ActivityApplicationClauseBinding((LinearLayout) rootView, tvClauseCookie,
          tvClausePrivacy, tvClauseTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
