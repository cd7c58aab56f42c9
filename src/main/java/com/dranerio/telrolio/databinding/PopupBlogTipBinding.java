/*
 * Binds the popup_blog_tip layout. inflate builds a LinearLayout root and passes it to bind, which
 * finds the one required child lin_topbg and stores both views in final fields. A missing child
 * becomes a NullPointerException that names the resource, so callers get either a complete binding
 * or an exception.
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

public final class PopupBlogTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linTopbg;

  private PopupBlogTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linTopbg) {
    this.rootView = rootView;
    this.linTopbg = linTopbg;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBlogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBlogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_blog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBlogTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      LinearLayout linTopbg = rootView.findViewById(R.id.lin_topbg);
      if (linTopbg == null) {
        id = R.id.lin_topbg;
        // Breaking out of the labeled block skips the return and falls through to the error path
        // after it.
        break missingId;
      }
      return new PopupBlogTipBinding((LinearLayout) rootView, linTopbg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
