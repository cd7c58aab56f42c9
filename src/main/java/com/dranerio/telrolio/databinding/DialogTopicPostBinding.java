/*
 * Gives typed, non-null access to the six views of the dialog_topic_post layout beneath a
 * ConstraintLayout root. Inflating goes through bind, which looks up each ID in turn and throws on
 * the first one not found, so a returned binding always has every field set.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class DialogTopicPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvLogo1;

  @NonNull
  public final TextView tvLogo2;

  @NonNull
  public final TextView tvLogo4;

  @NonNull
  public final TextView tvLogo5;

  private DialogTopicPostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgLogo, @NonNull TextView tvLogo1, @NonNull TextView tvLogo2,
      @NonNull TextView tvLogo4, @NonNull TextView tvLogo5) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgLogo = imgLogo;
    this.tvLogo1 = tvLogo1;
    this.tvLogo2 = tvLogo2;
    this.tvLogo4 = tvLogo4;
    this.tvLogo5 = tvLogo5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopicPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopicPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root, which is what
    // bind needs. The parent only supplies layout params and is attached to manually next.
    View root = inflater.inflate(R.layout.dialog_topic_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopicPostBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup, so breaking out of the block leaves the failing ID for the error
    // message.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = (ImageView) rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_logo1;
      TextView tvLogo1 = (TextView) rootView.findViewById(id);
      if (tvLogo1 == null) {
        break missingId;
      }

      id = R.id.tv_logo2;
      TextView tvLogo2 = (TextView) rootView.findViewById(id);
      if (tvLogo2 == null) {
        break missingId;
      }

      // Lookups run in declaration order. If both tv_logo4 and tv_logo5 were absent, only tv_logo4
      // would be reported, because the first null ends the search.
      id = R.id.tv_logo4;
      TextView tvLogo4 = (TextView) rootView.findViewById(id);
      if (tvLogo4 == null) {
        break missingId;
      }

      id = R.id.tv_logo5;
      TextView tvLogo5 = (TextView) rootView.findViewById(id);
      if (tvLogo5 == null) {
        break missingId;
      }

      // The cast ties this binding to a layout whose top element is a ConstraintLayout; any other
      // root type fails here with ClassCastException.
      return new DialogTopicPostBinding((ConstraintLayout) rootView, imgClose, imgLogo, tvLogo1,
          tvLogo2, tvLogo4, tvLogo5);
    }
    // getResourceName renders the numeric ID as package:type/name text, for example ending in
    // id/img_close when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
