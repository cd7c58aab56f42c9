/*
 * Binds the activity_associated_fish_species layout, a LinearLayout root holding one required
 * RecyclerView, rlvFish. inflate builds the tree and bind finds rlvFish by id, throwing a
 * NullPointerException with the id's resource name if it is absent.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityAssociatedFishSpeciesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvFish;

  private ActivityAssociatedFishSpeciesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvFish) {
    this.rootView = rootView;
    this.rlvFish = rlvFish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssociatedFishSpeciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssociatedFishSpeciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with parent used only for layout params; attachToParent true then calls
    // addView on parent, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_associated_fish_species, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssociatedFishSpeciesBinding bind(@NonNull View rootView) {
    // Set before the lookup so the error path below can name it.
    int id;
    missingId: {
      id = R.id.rlv_fish;
      RecyclerView rlvFish = rootView.findViewById(id);
      if (rlvFish == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails with ClassCastException.
      return new ActivityAssociatedFishSpeciesBinding((LinearLayout) rootView, rlvFish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
