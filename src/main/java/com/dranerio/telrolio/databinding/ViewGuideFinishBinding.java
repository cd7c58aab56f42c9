/*
 * Holds typed references to four views of the view_guide_finish layout, whose root is a
 * LinearLayout: a LinearLayout, an ImageView, a TextView and a MyTextView. inflate inflates the
 * layout without attaching it, adds it to the parent only when asked, and passes the root to bind.
 * bind looks up each ID in turn and throws a NullPointerException naming the first ID that is
 * absent.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ViewGuideFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout here, while the binding for view_guide_catchx_point_desc casts the same
   * R.id.cardView to CardView; each cast has to match its own layout.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MyTextView tvFinish;

  private ViewGuideFinishBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull ImageView imgLogo, @NonNull TextView tvDesc, @NonNull MyTextView tvFinish) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgLogo = imgLogo;
    this.tvDesc = tvDesc;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.view_guide_finish, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideFinishBinding bind(@NonNull View rootView) {
    int id;
    // The first ID that fails breaks out of this block, skipping the constructor, and is then
    // reported by name.
    missingId: {
      id = R.id.cardView;
      LinearLayout cardView = (LinearLayout) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = (ImageView) rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      MyTextView tvFinish = (MyTextView) rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the view passed in is not a LinearLayout.
      return new ViewGuideFinishBinding((LinearLayout) rootView, cardView, imgLogo, tvDesc,
          tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
