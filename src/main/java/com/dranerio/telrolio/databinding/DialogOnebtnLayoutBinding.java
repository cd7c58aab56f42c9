/*
 * Binds R.layout.dialog_onebtn_layout to a LinearLayout root and four fields: a Button, an inner
 * LinearLayout and two TextView. inflate builds the tree and passes it to bind, which finds
 * btn_pos, content, message and title in that order. bind throws a NullPointerException with the
 * name of the first missing ID, and otherwise calls the private constructor.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class DialogOnebtnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances exist only after bind has checked all four views.
   */
  private DialogOnebtnLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnPos,
      @NonNull LinearLayout content, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnPos = btnPos;
    this.content = content;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnebtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnebtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root view, not parent, is returned and can be bound.
    View root = inflater.inflate(R.layout.dialog_onebtn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnebtnLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_pos;
      // Assigned as Button, so a view of another class at R.id.btn_pos throws ClassCastException
      // instead of being reported as missing.
      Button btnPos = rootView.findViewById(id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout.
      return new DialogOnebtnLayoutBinding((LinearLayout) rootView, btnPos, content, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
