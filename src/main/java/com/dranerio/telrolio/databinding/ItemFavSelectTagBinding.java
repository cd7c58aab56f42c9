/*
 * Binds item_fav_select_tag, a layout whose root is itself the single TextView, so no child
 * lookups are needed. Both inflate paths end in bind, which only checks for null and casts.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ItemFavSelectTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFavName;

  private ItemFavSelectTagBinding(@NonNull TextView rootView, @NonNull TextView tvFavName) {
    this.rootView = rootView;
    this.tvFavName = tvFavName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fav_select_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavSelectTagBinding bind(@NonNull View rootView) {
    // No findViewById runs in this bind, so without this check a null rootView would pass the cast
    // and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvFavName and rootView are the same TextView object; a root of any other type fails this
    // cast with ClassCastException.
    TextView tvFavName = (TextView) rootView;

    return new ItemFavSelectTagBinding((TextView) rootView, tvFavName);
  }
}
