/*
 * Wraps edit_layout, a LinearLayout root holding an EditText and an ImageView, both named with the
 * dropview prefix. Both inflate overloads end in bind. bind finds the text field first and the
 * image second, and throws NullPointerException naming whichever is missing first.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class EditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dropviewEdit;

  @NonNull
  public final ImageView dropviewImage;

  private EditLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText dropviewEdit,
      @NonNull ImageView dropviewImage) {
    this.rootView = rootView;
    this.dropviewEdit = dropviewEdit;
    this.dropviewImage = dropviewImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while the root is returned unattached. addView
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Both lookups search the whole tree under rootView. If only dropview_image is absent, id has
    // already moved on to it, so the message names dropview_image.
    missingId: {
      id = R.id.dropview_edit;
      EditText dropviewEdit = rootView.findViewById(id);
      if (dropviewEdit == null) {
        break missingId;
      }

      id = R.id.dropview_image;
      ImageView dropviewImage = rootView.findViewById(id);
      if (dropviewImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new EditLayoutBinding((LinearLayout) rootView, dropviewEdit, dropviewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
