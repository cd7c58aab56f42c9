/*
 * Wraps the new_guide_2 layout, a RelativeLayout root whose only bound child is the tv_next_2
 * TextView. Both inflate overloads end in bind, which looks that child up and throws
 * NullPointerException with its resource name if it is absent.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class NewGuide2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNext2;

  private NewGuide2Binding(@NonNull RelativeLayout rootView, @NonNull TextView tvNext2) {
    this.rootView = rootView;
    this.tvNext2 = tvNext2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so the root can be passed to bind in both cases;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.new_guide_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewGuide2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_next_2;
      TextView tvNext2 = rootView.findViewById(id);
      if (tvNext2 == null) {
        break missingId;
      }

      return new NewGuide2Binding((RelativeLayout) rootView, tvNext2);
    }
    // Reached only through the break, when tv_next_2 was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
