/*
 * Binds the smart fish layout. `inflate` builds the view tree detached, optionally adds it to the
 * supplied parent, then calls `bind`. `bind` resolves an ImageView, a RecyclerView and a
 * MyTextView by ID and wraps them with the LinearLayout root. Every inflate path ends in `bind`,
 * so a layout missing any of the three IDs fails there with a NullPointerException naming the
 * first absent one.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ActivitySmartFishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSmartFish;

  @NonNull
  public final RecyclerView rySmartFish;

  @NonNull
  public final MyTextView tvFindMore;

  private ActivitySmartFishBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSmartFish,
      @NonNull RecyclerView rySmartFish, @NonNull MyTextView tvFindMore) {
    this.rootView = rootView;
    this.imgSmartFish = imgSmartFish;
    this.rySmartFish = rySmartFish;
    this.tvFindMore = tvFindMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartFishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, root-level layout params in the XML are not resolved against any
    // container; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_smart_fish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartFishBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both the image and the list
      // are absent, the error names the image's ID.
      id = R.id.img_smart_fish;
      ImageView imgSmartFish = (ImageView) rootView.findViewById(id);
      if (imgSmartFish == null) {
        break missingId;
      }

      id = R.id.ry_smart_fish;
      RecyclerView rySmartFish = (RecyclerView) rootView.findViewById(id);
      if (rySmartFish == null) {
        break missingId;
      }

      id = R.id.tv_find_more;
      MyTextView tvFindMore = (MyTextView) rootView.findViewById(id);
      if (tvFindMore == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivitySmartFishBinding((LinearLayout) rootView, imgSmartFish, rySmartFish,
          tvFindMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
