/*
 * Binds the activity_notification layout, a ConstraintLayout root with a SmartRefreshLayout and a
 * RecyclerView, to typed fields. The inflate overloads create the view tree and hand the root to
 * bind. bind checks both children and throws naming the first one missing, so a returned binding
 * always has both set.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final SmartRefreshLayout refreshLayout;

  @Nullable
  public final RecyclerView ryMessageNotification;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @Nullable SmartRefreshLayout refreshLayout, @Nullable RecyclerView ryMessageNotification) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.ryMessageNotification = ryMessageNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the root is returned; when attachToParent is true, the parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Checks refreshLayout before ry_message_notification. A break carries the failing id to the
    // throw, so with both absent only refreshLayout is named.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_message_notification;
      RecyclerView ryMessageNotification = rootView.findViewById(id);
      if (ryMessageNotification == null) {
        break missingId;
      }

      // Both views are present when this is reached, and the root must be a ConstraintLayout for
      // the cast to hold.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, refreshLayout,
          ryMessageNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
