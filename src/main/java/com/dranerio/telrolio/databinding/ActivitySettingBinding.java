/*
 * Gives typed access to the views of the activity_setting layout so callers need no lookups of
 * their own. inflate builds the view tree, adds it to a parent if asked, and passes it to bind.
 * bind looks up thirteen required children by ID in a fixed order. It builds the holder only when
 * every lookup succeeds. The first lookup that returns null stops the walk and throws a
 * NullPointerException that names that resource, so a partly filled holder is never returned.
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

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the whole inflated view to
   * LinearLayout, so the layout's outermost element must be one or binding fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llNotify;

  @NonNull
  public final LinearLayout llPersonUnit;

  @NonNull
  public final LinearLayout llSettingCache;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvPersonUnit;

  @NonNull
  public final TextView tvSettingAbout;

  @NonNull
  public final TextView tvSettingAccountManager;

  @NonNull
  public final TextView tvSettingCache;

  @NonNull
  public final TextView tvSettingClause;

  @NonNull
  public final TextView tvSettingFeedback;

  @NonNull
  public final TextView tvSettingLogout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null before calling it.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llNotify, @NonNull LinearLayout llPersonUnit,
      @NonNull LinearLayout llSettingCache, @NonNull TextView tvLanguage,
      @NonNull TextView tvNewVersion, @NonNull TextView tvPersonUnit,
      @NonNull TextView tvSettingAbout, @NonNull TextView tvSettingAccountManager,
      @NonNull TextView tvSettingCache, @NonNull TextView tvSettingClause,
      @NonNull TextView tvSettingFeedback, @NonNull TextView tvSettingLogout) {
    this.rootView = rootView;
    this.llLanguage = llLanguage;
    this.llNotify = llNotify;
    this.llPersonUnit = llPersonUnit;
    this.llSettingCache = llSettingCache;
    this.tvLanguage = tvLanguage;
    this.tvNewVersion = tvNewVersion;
    this.tvPersonUnit = tvPersonUnit;
    this.tvSettingAbout = tvSettingAbout;
    this.tvSettingAccountManager = tvSettingAccountManager;
    this.tvSettingCache = tvSettingCache;
    this.tvSettingClause = tvSettingClause;
    this.tvSettingFeedback = tvSettingFeedback;
    this.tvSettingLogout = tvSettingLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from any
   * container.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. LayoutInflater then still uses parent to build the root's
    // LayoutParams, but returns the layout root itself instead of the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed, for the message below.
    int id;
    // Each lookup breaks out on null; only when all thirteen are found does control reach the
    // return inside the block.
    missingId: {
      id = R.id.ll_language;
      LinearLayout llLanguage = (LinearLayout) rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_notify;
      LinearLayout llNotify = (LinearLayout) rootView.findViewById(id);
      if (llNotify == null) {
        break missingId;
      }

      id = R.id.ll_person_unit;
      LinearLayout llPersonUnit = (LinearLayout) rootView.findViewById(id);
      if (llPersonUnit == null) {
        break missingId;
      }

      id = R.id.ll_setting_cache;
      LinearLayout llSettingCache = (LinearLayout) rootView.findViewById(id);
      if (llSettingCache == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = (TextView) rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = (TextView) rootView.findViewById(id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_person_unit;
      TextView tvPersonUnit = (TextView) rootView.findViewById(id);
      if (tvPersonUnit == null) {
        break missingId;
      }

      id = R.id.tv_setting_about;
      TextView tvSettingAbout = (TextView) rootView.findViewById(id);
      if (tvSettingAbout == null) {
        break missingId;
      }

      id = R.id.tv_setting_account_manager;
      TextView tvSettingAccountManager = (TextView) rootView.findViewById(id);
      if (tvSettingAccountManager == null) {
        break missingId;
      }

      id = R.id.tv_setting_cache;
      TextView tvSettingCache = (TextView) rootView.findViewById(id);
      if (tvSettingCache == null) {
        break missingId;
      }

      id = R.id.tv_setting_clause;
      TextView tvSettingClause = (TextView) rootView.findViewById(id);
      if (tvSettingClause == null) {
        break missingId;
      }

      id = R.id.tv_setting_feedback;
      TextView tvSettingFeedback = (TextView) rootView.findViewById(id);
      if (tvSettingFeedback == null) {
        break missingId;
      }

      id = R.id.tv_setting_logout;
      TextView tvSettingLogout = (TextView) rootView.findViewById(id);
      if (tvSettingLogout == null) {
        break missingId;
      }

      // Reached only with every view found. The order of arguments must match the constructor's
      // parameter order, since several share a type and a swap would still compile.
      return new ActivitySettingBinding((LinearLayout) rootView, llLanguage, llNotify,
          llPersonUnit, llSettingCache, tvLanguage, tvNewVersion, tvPersonUnit, tvSettingAbout,
          tvSettingAccountManager, tvSettingCache, tvSettingClause, tvSettingFeedback,
          tvSettingLogout);
    }
    // getResourceName gives the full "package:type/entry" form. For example, if ll_notify is
    // absent, id still equals R.id.ll_notify and the message ends in "...:id/ll_notify". Only the
    // first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
