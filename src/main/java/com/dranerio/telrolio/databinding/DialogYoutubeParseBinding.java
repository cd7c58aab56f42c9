/*
 * Wraps the dialog_youtube_parse layout, a LinearLayout root holding a link input field, a loading
 * spinner, add and cancel labels and an error hint label. Both inflate overloads end in bind,
 * which looks up each child once by id. The result has every public field set and non-null, or
 * bind throws before construction.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ClearEditText;

public final class DialogYoutubeParseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etYoutubeLink;

  @NonNull
  public final ProgressBar proLoading;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvErrorHint;

  private DialogYoutubeParseBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etYoutubeLink, @NonNull ProgressBar proLoading,
      @NonNull TextView tvAdd, @NonNull TextView tvCancel, @NonNull TextView tvErrorHint) {
    this.rootView = rootView;
    this.etYoutubeLink = etYoutubeLink;
    this.proLoading = proLoading;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvErrorHint = tvErrorHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYoutubeParseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYoutubeParseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the parent can supply layout parameters
    // while the call returns the layout's own root, which bind needs. Attaching is a separate
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_youtube_parse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYoutubeParseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and each search covers rootView and all its descendants. If only
    // tv_add is absent, the first two lookups succeed and the exception message names tv_add.
    missingId: {
      id = R.id.et_youtube_link;
      ClearEditText etYoutubeLink = rootView.findViewById(id);
      if (etYoutubeLink == null) {
        break missingId;
      }

      id = R.id.pro_loading;
      ProgressBar proLoading = rootView.findViewById(id);
      if (proLoading == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_error_hint;
      TextView tvErrorHint = rootView.findViewById(id);
      if (tvErrorHint == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of another type passed to bind
      // throws ClassCastException here, even when every child was found.
      return new DialogYoutubeParseBinding((LinearLayout) rootView, etYoutubeLink, proLoading,
          tvAdd, tvCancel, tvErrorHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
