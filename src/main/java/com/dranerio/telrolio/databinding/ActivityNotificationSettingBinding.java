/*
 * Binds the activity_notification_setting layout, a LinearLayout root with a nested LinearLayout
 * and a SwitchButton, to typed fields. The inflate overloads build the layout and pass the root to
 * bind. bind requires both children and throws otherwise, so instances are always complete.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.widget.view.SwitchButton;
import com.dranerio.telrolio.R;

public final class ActivityNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final LinearLayout llNotify;

  /**
   * Because the lookup is assigned to SwitchButton, a view with this id of a different class
   * causes a ClassCastException in bind.
   */
  @Nullable
  public final SwitchButton swNotification;

  private ActivityNotificationSettingBinding(@NonNull LinearLayout rootView,
      @Nullable LinearLayout llNotify, @Nullable SwitchButton swNotification) {
    this.rootView = rootView;
    this.llNotify = llNotify;
    this.swNotification = swNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterward so the layout root is returned; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // On a missing view, control breaks out with id set to that view's id, which is then turned
    // into its resource name.
    missingId: {
      id = R.id.ll_notify;
      LinearLayout llNotify = rootView.findViewById(id);
      if (llNotify == null) {
        break missingId;
      }

      id = R.id.sw_notification;
      SwitchButton swNotification = rootView.findViewById(id);
      if (swNotification == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityNotificationSettingBinding((LinearLayout) rootView, llNotify,
          swNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
