/*
 * Binds the item_fish_map layout, whose LinearLayout root contains one RecyclerView, rvFishMap.
 * Both inflate methods end in bind, which finds rvFishMap by id under the root and wraps the pair.
 * Callers then reach the list through a field instead of their own lookup.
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

public final class ItemFishMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFishMap;

  private ItemFishMapBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFishMap) {
    this.rootView = rootView;
    this.rvFishMap = rvFishMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is left unattached and without layout parameters
   * from any container.
   */
  @NonNull
  public static ItemFishMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not the parent, comes back for bind to cast.
    View root = inflater.inflate(R.layout.item_fish_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishMapBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.rv_fish_map;
      RecyclerView rvFishMap = rootView.findViewById(id);
      if (rvFishMap == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; a missing rvFishMap never gets here, because
      // the block is left first.
      return new ItemFishMapBinding((LinearLayout) rootView, rvFishMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
