/*
 * Binds the R.layout.activity_friend layout, whose LinearLayout root holds one RecyclerView for
 * the share-friend list; inflate builds the tree and bind checks for the list by id before
 * constructing the binding.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryShareFriend;

  private ActivityFriendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ryShareFriend) {
    this.rootView = rootView;
    this.ryShareFriend = ryShareFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ry_share_friend;
      RecyclerView ryShareFriend = rootView.findViewById(id);
      if (ryShareFriend == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the bound view is some other
      // type.
      return new ActivityFriendBinding((LinearLayout) rootView, ryShareFriend);
    }
    // Only reached when ry_share_friend is missing; its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
