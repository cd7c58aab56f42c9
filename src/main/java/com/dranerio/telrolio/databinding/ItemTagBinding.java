/*
 * Inflates or wraps the item_tag layout and holds its RelativeLayout root with an ImageView and
 * three TextViews. Every inflate call ends in bind. bind resolves the four children in a fixed
 * order and throws on the first missing one, so a returned binding has all fields non-null.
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

import com.dranerio.telrolio.R;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAddTag;

  @NonNull
  public final TextView tvNewTag;

  @NonNull
  public final TextView tvTagCount;

  @NonNull
  public final TextView tvTagName;

  private ItemTagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAddTag,
      @NonNull TextView tvNewTag, @NonNull TextView tvTagCount, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.imgAddTag = imgAddTag;
    this.tvNewTag = tvNewTag;
    this.tvTagCount = tvTagCount;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params. Attaching happens
    // separately so the binding is built the same way in both cases; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit, with id naming the lookup that
    // failed.
    missingId: {
      id = R.id.img_add_tag;
      ImageView imgAddTag = rootView.findViewById(id);
      if (imgAddTag == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      TextView tvNewTag = rootView.findViewById(id);
      if (tvNewTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_count;
      TextView tvTagCount = rootView.findViewById(id);
      if (tvTagCount == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = rootView.findViewById(id);
      if (tvTagName == null) {
        break missingId;
      }

      // This point is reached only after all four lookups succeed. The cast requires a
      // RelativeLayout root.
      return new ItemTagBinding((RelativeLayout) rootView, imgAddTag, tvNewTag, tvTagCount,
          tvTagName);
    }
    // Only the first missing ID is reported. For example, if tv_new_tag and tv_tag_name are both
    // absent, the message names tv_new_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
