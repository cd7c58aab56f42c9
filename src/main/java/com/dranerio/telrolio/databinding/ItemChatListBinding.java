/*
 * Gives typed access to the item_chat_list layout: its root RelativeLayout and the one MessageView
 * inside it. Both inflate overloads build the view tree and pass its root to bind. bind finds the
 * MessageView by id and throws at once if it is absent, so the binding never holds a null field.
 * bind can also be called on a view inflated somewhere else.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.MessageView;

public final class ItemChatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MessageView mvChatMessage;

  private ItemChatListBinding(@NonNull RelativeLayout rootView,
      @NonNull MessageView mvChatMessage) {
    this.rootView = rootView;
    this.mvChatMessage = mvChatMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can size the item for that
    // parent without adding it. bind therefore always receives the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mv_chat_message;
      MessageView mvChatMessage = rootView.findViewById(id);
      if (mvChatMessage == null) {
        break missingId;
      }

      // The cast needs the bound view itself to be a RelativeLayout. A different root type throws
      // ClassCastException even when the MessageView is present.
      return new ItemChatListBinding((RelativeLayout) rootView, mvChatMessage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the error
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
