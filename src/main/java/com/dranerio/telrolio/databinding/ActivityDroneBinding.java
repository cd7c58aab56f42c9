/*
 * Binds the main drone screen layout, which has a RelativeLayout root, a floating location button,
 * a RelativeLayout map host, a MapScaleView and a FrameLayout work container. inflate produces the
 * tree and calls bind. bind looks up the four required ids in sequence and returns a holder only
 * when all are found. Otherwise it throws with the first missing id's name.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.MapScaleView;

public final class ActivityDroneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnLocation;

  @NonNull
  public final RelativeLayout fragmentLayoutMapbox;

  @NonNull
  public final MapScaleView mcvShowScale;

  @NonNull
  public final FrameLayout workContainer;

  private ActivityDroneBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnLocation,
      @NonNull RelativeLayout fragmentLayoutMapbox, @NonNull MapScaleView mcvShowScale,
      @NonNull FrameLayout workContainer) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.fragmentLayoutMapbox = fragmentLayoutMapbox;
    this.mcvShowScale = mcvShowScale;
    this.workContainer = workContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDroneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDroneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually afterwards. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_drone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDroneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, and id is overwritten before each one, so the failure
      // message always names the id whose lookup returned null.
      id = R.id.btnLocation;
      FloatingActionButton btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.fragmentLayoutMapbox;
      RelativeLayout fragmentLayoutMapbox = rootView.findViewById(id);
      if (fragmentLayoutMapbox == null) {
        break missingId;
      }

      id = R.id.mcv_show_scale;
      // The view behind R.id.mcv_show_scale must be a MapScaleView, otherwise the typed assignment
      // from findViewById throws.
      MapScaleView mcvShowScale = rootView.findViewById(id);
      if (mcvShowScale == null) {
        break missingId;
      }

      id = R.id.workContainer;
      // The work container is a FrameLayout, as declared. This binding does not add any children
      // to it.
      FrameLayout workContainer = rootView.findViewById(id);
      if (workContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, because the constructor and getRoot are typed that way.
      return new ActivityDroneBinding((RelativeLayout) rootView, btnLocation,
          fragmentLayoutMapbox, mcvShowScale, workContainer);
    }
    // Builds the error text from the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
