/*
 * Binds the dialog_ekf_info layout, a LinearLayout root with one child LinearLayout, to typed
 * fields. Inflating always passes through bind, which requires that child and throws if it is
 * absent.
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

public final class DialogEkfInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child that bind looks up; the layout's other views are not reachable through this
   * class.
   */
  @NonNull
  public final LinearLayout close;

  private DialogEkfInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout close) {
    this.rootView = rootView;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEkfInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEkfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ekf_info, parent, false);
    // Attaching here instead of inside inflater.inflate means bind always receives the layout's
    // own root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEkfInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.close;
      LinearLayout close = rootView.findViewById(id);
      // A null result means no view under rootView has this id; it leads straight to the error
      // below.
      if (close == null) {
        break missingId;
      }

      return new DialogEkfInfoBinding((LinearLayout) rootView, close);
    }
    // Because there is only one lookup, id here always names the close view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
