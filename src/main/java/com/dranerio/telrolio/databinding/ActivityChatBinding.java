/*
 * Binds the activity_chat layout and exposes its root RelativeLayout twice, through getRoot and as
 * llChat. The other six views are found by id in a fixed order: two text inputs, a
 * SmartRefreshLayout, a RecyclerView, a NestedScrollView and a send text view. inflate inflates
 * detached, attaches to the parent only when asked, and routes through bind. The first id not
 * found stops binding with a NullPointerException that names it.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dranerio.telrolio.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etChatInput;

  @NonNull
  public final EditText etInputFake;

  @NonNull
  public final RelativeLayout llChat;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView ryMessageChat;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvSend;

  /**
   * llChat arrives as the same object as rootView, so both fields refer to one view.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull EditText etChatInput,
      @NonNull EditText etInputFake, @NonNull RelativeLayout llChat,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView ryMessageChat,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etChatInput = etChatInput;
    this.etInputFake = etInputFake;
    this.llChat = llChat;
    this.refreshLayout = refreshLayout;
    this.ryMessageChat = ryMessageChat;
    this.scrollView = scrollView;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachment, if requested, happens on the next line with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips construction and lands on the throw, with id still holding the
    // failed lookup. llChat is not looked up, so it can never be the view reported as missing.
    missingId: {
      id = R.id.et_chat_input;
      EditText etChatInput = rootView.findViewById(id);
      if (etChatInput == null) {
        break missingId;
      }

      id = R.id.et_input_fake;
      EditText etInputFake = rootView.findViewById(id);
      if (etInputFake == null) {
        break missingId;
      }

      // the root view itself is the chat layout
      RelativeLayout llChat = (RelativeLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ry_message_chat;
      RecyclerView ryMessageChat = rootView.findViewById(id);
      if (ryMessageChat == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The first argument and llChat are the same root view; the cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivityChatBinding((RelativeLayout) rootView, etChatInput, etInputFake, llChat,
          refreshLayout, ryMessageChat, scrollView, tvSend);
    }
    // For example, a layout that lacks tv_send produces the message prefix followed by that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
