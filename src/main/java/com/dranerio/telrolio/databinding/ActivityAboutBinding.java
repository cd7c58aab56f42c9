/*
 * Binds the activity_about layout's six required views to typed final fields. inflate builds the
 * view tree and hands it to bind, which looks up each view by id and either returns a binding
 * holding all of them or throws naming the first id it could not find. getRoot gives back the top
 * LinearLayout for use as the screen content.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAboutAddress;

  @NonNull
  public final TextView tvAboutPhone;

  @NonNull
  public final MyTextView tvAboutVersion;

  @NonNull
  public final TextView tvAboutWeb;

  @NonNull
  public final WebView webView;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAboutAddress, @NonNull TextView tvAboutPhone,
      @NonNull MyTextView tvAboutVersion, @NonNull TextView tvAboutWeb, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvAboutAddress = tvAboutAddress;
    this.tvAboutPhone = tvAboutPhone;
    this.tvAboutVersion = tvAboutVersion;
    this.tvAboutWeb = tvAboutWeb;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false to the inflater so the parent only supplies layout params, then
    // attaches with addView below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the first missing view; views
    // are checked in field order and lookup stops at the first null.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_about_address;
      TextView tvAboutAddress = rootView.findViewById(id);
      if (tvAboutAddress == null) {
        break missingId;
      }

      id = R.id.tv_about_phone;
      TextView tvAboutPhone = rootView.findViewById(id);
      if (tvAboutPhone == null) {
        break missingId;
      }

      id = R.id.tv_about_version;
      MyTextView tvAboutVersion = rootView.findViewById(id);
      if (tvAboutVersion == null) {
        break missingId;
      }

      id = R.id.tv_about_web;
      TextView tvAboutWeb = rootView.findViewById(id);
      if (tvAboutWeb == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, progressBar, tvAboutAddress,
          tvAboutPhone, tvAboutVersion, tvAboutWeb, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
