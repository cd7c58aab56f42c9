/*
 * Binds a LinearLayout item holding one ScaleImageView, exposed as imgFish. The inflate overloads
 * create the layout and call bind, which resolves that single child and throws a
 * NullPointerException naming its ID when it is absent.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

public final class ItemLogbookFishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleImageView imgFish;

  private ItemLogbookFishBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleImageView imgFish) {
    this.rootView = rootView;
    this.imgFish = imgFish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogbookFishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogbookFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards means the returned binding always
    // wraps the new root, not the parent.
    View root = inflater.inflate(R.layout.item_logbook_fish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogbookFishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_fish;
      // The assignment casts the found view to ScaleImageView, so a view of another type under
      // img_fish fails with ClassCastException, not the missing-ID message.
      ScaleImageView imgFish = rootView.findViewById(id);
      if (imgFish == null) {
        break missingId;
      }

      return new ItemLogbookFishBinding((LinearLayout) rootView, imgFish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
