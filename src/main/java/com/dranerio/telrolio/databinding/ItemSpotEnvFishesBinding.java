/*
 * Binds the item_spot_env_fishes layout: inflate creates the tree from
 * R.layout.item_spot_env_fishes, and bind looks up the four children ivFish, tvFishName,
 * tvIsTarget and viewLine by id before storing them with the LinearLayout root. Each field is set
 * once in the private constructor, which only bind calls after its null checks, so a returned
 * binding never holds a null view.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

public final class ItemSpotEnvFishesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleImageView ivFish;

  @NonNull
  public final TextView tvFishName;

  @NonNull
  public final MyTextView tvIsTarget;

  /**
   * Typed as plain View, so the element with id view_line may be of any view class.
   */
  @NonNull
  public final View viewLine;

  private ItemSpotEnvFishesBinding(@NonNull LinearLayout rootView, @NonNull ScaleImageView ivFish,
      @NonNull TextView tvFishName, @NonNull MyTextView tvIsTarget, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivFish = ivFish;
    this.tvFishName = tvFishName;
    this.tvIsTarget = tvIsTarget;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotEnvFishesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotEnvFishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spot_env_fishes, parent, false);
    // The root is attached before bind checks the children, so a failed bind leaves the inflated
    // root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotEnvFishesBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_fish;
      ScaleImageView ivFish = rootView.findViewById(id);
      if (ivFish == null) {
        break missingId;
      }

      id = R.id.tv_fish_name;
      TextView tvFishName = rootView.findViewById(id);
      if (tvFishName == null) {
        break missingId;
      }

      id = R.id.tv_is_target;
      // Assigned to MyTextView, so an element of another class with id tv_is_target throws
      // ClassCastException here instead of reaching the missing-id path.
      MyTextView tvIsTarget = rootView.findViewById(id);
      if (tvIsTarget == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemSpotEnvFishesBinding((LinearLayout) rootView, ivFish, tvFishName, tvIsTarget,
          viewLine);
    }
    // The message holds the full resource name, for example one ending in ":id/view_line" when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
