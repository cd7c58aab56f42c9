/*
 * Binds the fragment_person_map layout: a ConstraintLayout root with a required ImageView child
 * and a required CardView child. inflate builds the tree and passes it to bind. bind throws a
 * NullPointerException naming the first absent id, so a returned binding always holds both views.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentPersonMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgZoomMap;

  @NonNull
  public final CardView mapFishing;

  private FragmentPersonMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgZoomMap, @NonNull CardView mapFishing) {
    this.rootView = rootView;
    this.imgZoomMap = imgZoomMap;
    this.mapFishing = mapFishing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the inflated root rather than the parent;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_person_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonMapBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // img_zoom_map is checked before map_fishing, which decides which id is named when both are
    // missing.
    missingId: {
      id = R.id.img_zoom_map;
      ImageView imgZoomMap = rootView.findViewById(id);
      if (imgZoomMap == null) {
        break missingId;
      }

      id = R.id.map_fishing;
      CardView mapFishing = rootView.findViewById(id);
      if (mapFishing == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new FragmentPersonMapBinding((ConstraintLayout) rootView, imgZoomMap, mapFishing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
