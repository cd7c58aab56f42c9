/*
 * Binds four views of the logbook map layout to typed fields under a RelativeLayout root. inflate
 * inflates the layout and passes its root to bind. bind checks each id in a fixed order and either
 * builds the object or throws, naming the first id it could not find.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

/**
 * A view binding for the {@code activity_logbook_map.xml} layout file.
 *
 * <p>To get an instance of this binding, use the {@link #inflate(LayoutInflater)} method. To bind
 * a view, pass the root view into the {@link #bind(View)} method.
 */
public final class ActivityLogbookMapBinding implements ViewBinding {
  /**
   * The same object bind receives, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView imgChangePoint;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final ImageView imgFinish;

  private ActivityLogbookMapBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flMap,
      @NonNull ImageView imgChangePoint, @NonNull ImageView imgExit,
      @NonNull ImageView imgFinish) {
    this.rootView = rootView;
    this.flMap = flMap;
    this.imgChangePoint = imgChangePoint;
    this.imgExit = imgExit;
    this.imgFinish = imgFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogbookMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogbookMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the root is added
    // below by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_logbook_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogbookMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves the block with id naming the absent view. With img_exit missing, fl_map and
    // img_change_point are found first, then the break occurs and img_finish is never looked up.
    missingId: {
      id = R.id.fl_map;
      FrameLayout flMap = rootView.findViewById(id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.img_change_point;
      ImageView imgChangePoint = rootView.findViewById(id);
      if (imgChangePoint == null) {
        break missingId;
      }

      id = R.id.img_exit;
      ImageView imgExit = rootView.findViewById(id);
      if (imgExit == null) {
        break missingId;
      }

      id = R.id.img_finish;
      ImageView imgFinish = rootView.findViewById(id);
      if (imgFinish == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every field of the new instance
      // is set; the cast needs a RelativeLayout root.
      return new ActivityLogbookMapBinding((RelativeLayout) rootView, flMap, imgChangePoint,
          imgExit, imgFinish);
    }
    // Converts the stored id into its resource name, so the exception message shows the view's
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
