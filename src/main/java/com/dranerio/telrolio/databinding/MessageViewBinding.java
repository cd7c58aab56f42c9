/*
 * Wraps the message_view layout, a RelativeLayout holding two images, name, text and time labels,
 * and two NumberView counters. Callers get it from inflate or bind. bind checks the seven ID-based
 * children in declaration order and throws on the first one not found, so a partly built binding
 * is never returned. The root appears twice, as getRoot and as rlMessageView.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.NumberView;
import com.dranerio.telrolio.R;

public final class MessageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMessageHeader;

  @NonNull
  public final ImageView imgMessageVip;

  /**
   * Not looked up by ID: it is the root RelativeLayout itself, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout rlMessageView;

  @NonNull
  public final TextView tvMessageName;

  @NonNull
  public final NumberView tvMessageNumber;

  @NonNull
  public final NumberView tvMessageNumberMiddle;

  @NonNull
  public final TextView tvMessageText;

  @NonNull
  public final TextView tvMessageTime;

  private MessageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgMessageHeader, @NonNull ImageView imgMessageVip,
      @NonNull RelativeLayout rlMessageView, @NonNull TextView tvMessageName,
      @NonNull NumberView tvMessageNumber, @NonNull NumberView tvMessageNumberMiddle,
      @NonNull TextView tvMessageText, @NonNull TextView tvMessageTime) {
    this.rootView = rootView;
    this.imgMessageHeader = imgMessageHeader;
    this.imgMessageVip = imgMessageVip;
    this.rlMessageView = rlMessageView;
    this.tvMessageName = tvMessageName;
    this.tvMessageNumber = tvMessageNumber;
    this.tvMessageNumberMiddle = tvMessageNumberMiddle;
    this.tvMessageText = tvMessageText;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; when attachToParent is true the view
    // is added with addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the ID in id, then searches the root and its descendants; a null
    // result breaks out with id still naming that view.
    missingId: {
      id = R.id.img_message_header;
      ImageView imgMessageHeader = rootView.findViewById(id);
      if (imgMessageHeader == null) {
        break missingId;
      }

      id = R.id.img_message_vip;
      ImageView imgMessageVip = rootView.findViewById(id);
      if (imgMessageVip == null) {
        break missingId;
      }

      // This cast sits among the lookups but does not touch id; a root that is not a
      // RelativeLayout throws ClassCastException here, after the two image lookups have passed.
      RelativeLayout rlMessageView = (RelativeLayout) rootView;

      id = R.id.tv_message_name;
      TextView tvMessageName = rootView.findViewById(id);
      if (tvMessageName == null) {
        break missingId;
      }

      id = R.id.tv_message_number;
      NumberView tvMessageNumber = rootView.findViewById(id);
      if (tvMessageNumber == null) {
        break missingId;
      }

      id = R.id.tv_message_number_middle;
      NumberView tvMessageNumberMiddle = rootView.findViewById(id);
      if (tvMessageNumberMiddle == null) {
        break missingId;
      }

      id = R.id.tv_message_text;
      TextView tvMessageText = rootView.findViewById(id);
      if (tvMessageText == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      return new MessageViewBinding((RelativeLayout) rootView, imgMessageHeader, imgMessageVip,
          rlMessageView, tvMessageName, tvMessageNumber, tvMessageNumberMiddle, tvMessageText,
          tvMessageTime);
    }
    // getResourceName turns the numeric ID back into its full name in package:type/entry form, so
    // the error names the missing view, for example tv_message_time if only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
