/*
 * Binds a ConstraintLayout-rooted layout to one image view and two text views. The layout is
 * either inflated here or supplied as an existing root to bind. Both inflate variants end in bind,
 * which constructs the object only after all three lookups succeed.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemMultLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLanguageCheck;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageStr;

  private ItemMultLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLanguageCheck, @NonNull TextView tvLanguage,
      @NonNull TextView tvLanguageStr) {
    this.rootView = rootView;
    this.ivLanguageCheck = ivLanguageCheck;
    this.tvLanguage = tvLanguage;
    this.tvLanguageStr = tvLanguageStr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflater creates no layout parameters from the root's XML, and the
   * caller must attach the root.
   */
  @NonNull
  public static ItemMultLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on, because the inflater always gets false. Attaching is done
    // by addView below, before bind can throw.
    View root = inflater.inflate(R.layout.item_mult_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order iv_language_check, tv_language, tv_language_str. Because id is
   * overwritten before each one, a missing tv_language leaves id at R.id.tv_language and
   * tv_language_str is not searched.
   */
  @NonNull
  public static ItemMultLanguageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.iv_language_check;
      ImageView ivLanguageCheck = rootView.findViewById(id);
      if (ivLanguageCheck == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language_str;
      TextView tvLanguageStr = rootView.findViewById(id);
      if (tvLanguageStr == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // three views have been found.
      return new ItemMultLanguageBinding((ConstraintLayout) rootView, ivLanguageCheck, tvLanguage,
          tvLanguageStr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
