/*
 * Gives typed access to the one tag flow view inside the popup_social_load_type layout, whose root
 * is a LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind finds
 * the child, then wraps the root and the child in an immutable holder. Callers can also call bind
 * on a tree they have already inflated.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.flow.TagFlowLayout;

public final class PopupSocialLoadTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flSort;

  private PopupSocialLoadTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flSort) {
    this.rootView = rootView;
    this.flSort = flSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSocialLoadTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSocialLoadTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params without adding the
    // view yet. The check below does the adding, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_social_load_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSocialLoadTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_sort;
      TagFlowLayout flSort = rootView.findViewById(id);
      if (flSort == null) {
        break missingId;
      }

      return new PopupSocialLoadTypeBinding((LinearLayout) rootView, flSort);
    }
    // Only a break reaches this point, so id still holds R.id.fl_sort. The message then names that
    // view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
