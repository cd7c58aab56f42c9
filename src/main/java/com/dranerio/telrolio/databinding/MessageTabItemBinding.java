/*
 * Wraps the message_tab_item layout: a LinearLayout root holding a tab label and a NumberView
 * counter. inflate creates the view tree detached and attaches it only on request. bind then looks
 * up tv_notification_num and then tv_tab_item, stopping at the first one missing.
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

import com.dranerio.component.NumberView;
import com.dranerio.telrolio.R;

public final class MessageTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberView tvNotificationNum;

  @NonNull
  public final TextView tvTabItem;

  private MessageTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull NumberView tvNotificationNum, @NonNull TextView tvTabItem) {
    this.rootView = rootView;
    this.tvNotificationNum = tvNotificationNum;
    this.tvTabItem = tvTabItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the root in hand for
    // bind; inflate(inflater) runs this with a null parent, so the root gets no parent layout
    // params.
    View root = inflater.inflate(R.layout.message_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_notification_num;
      NumberView tvNotificationNum = rootView.findViewById(id);
      if (tvNotificationNum == null) {
        break missingId;
      }

      id = R.id.tv_tab_item;
      TextView tvTabItem = rootView.findViewById(id);
      if (tvTabItem == null) {
        break missingId;
      }

      return new MessageTabItemBinding((LinearLayout) rootView, tvNotificationNum, tvTabItem);
    }
    // Example: if tv_tab_item is absent, id still holds R.id.tv_tab_item, so the message names
    // that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
