/*
 * Gives typed access to the fragment_activity_info layout, whose root is a NestedScrollView
 * holding one WebView. inflate creates the tree and hands its root to bind. bind looks up the
 * WebView and throws if it is not there.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentActivityInfoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView webViewActivityInfo;

  private FragmentActivityInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView webViewActivityInfo) {
    this.rootView = rootView;
    this.webViewActivityInfo = webViewActivityInfo;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root joins parent below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webView_activity_info;
      WebView webViewActivityInfo = rootView.findViewById(id);
      if (webViewActivityInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type fails here
      // with ClassCastException.
      return new FragmentActivityInfoBinding((NestedScrollView) rootView, webViewActivityInfo);
    }
    // Reached only when the WebView lookup returned null; the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
