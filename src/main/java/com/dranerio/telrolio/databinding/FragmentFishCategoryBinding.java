/*
 * Wraps the fragment_fish_category layout, a NestedScrollView holding seven TextViews, and exposes
 * each child as a final field so callers skip repeated findViewById calls. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up every child by id and either builds
 * the instance or throws, naming the first id it could not find. The constructor is private, so
 * bind is the only way to get an instance.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentFishCategoryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvCategoryClass;

  @NonNull
  public final TextView tvCategoryFamily;

  @NonNull
  public final TextView tvCategoryGenus;

  @NonNull
  public final TextView tvCategoryKingdom;

  @NonNull
  public final TextView tvCategoryNamer;

  @NonNull
  public final TextView tvCategoryOrder;

  @NonNull
  public final TextView tvCategoryPhylum;

  private FragmentFishCategoryBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvCategoryClass, @NonNull TextView tvCategoryFamily,
      @NonNull TextView tvCategoryGenus, @NonNull TextView tvCategoryKingdom,
      @NonNull TextView tvCategoryNamer, @NonNull TextView tvCategoryOrder,
      @NonNull TextView tvCategoryPhylum) {
    this.rootView = rootView;
    this.tvCategoryClass = tvCategoryClass;
    this.tvCategoryFamily = tvCategoryFamily;
    this.tvCategoryGenus = tvCategoryGenus;
    this.tvCategoryKingdom = tvCategoryKingdom;
    this.tvCategoryNamer = tvCategoryNamer;
    this.tvCategoryOrder = tvCategoryOrder;
    this.tvCategoryPhylum = tvCategoryPhylum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root rather than the parent,
    // while parent still supplies layout params; attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_fish_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the failed lookup: if tv_category_genus is
    // absent, the first two lookups pass, id stays R.id.tv_category_genus and the message names
    // it; later ids are never checked.
    missingId: {
      id = R.id.tv_category_class;
      TextView tvCategoryClass = rootView.findViewById(id);
      if (tvCategoryClass == null) {
        break missingId;
      }

      id = R.id.tv_category_family;
      TextView tvCategoryFamily = rootView.findViewById(id);
      if (tvCategoryFamily == null) {
        break missingId;
      }

      id = R.id.tv_category_genus;
      TextView tvCategoryGenus = rootView.findViewById(id);
      if (tvCategoryGenus == null) {
        break missingId;
      }

      id = R.id.tv_category_kingdom;
      TextView tvCategoryKingdom = rootView.findViewById(id);
      if (tvCategoryKingdom == null) {
        break missingId;
      }

      id = R.id.tv_category_namer;
      TextView tvCategoryNamer = rootView.findViewById(id);
      if (tvCategoryNamer == null) {
        break missingId;
      }

      id = R.id.tv_category_order;
      TextView tvCategoryOrder = rootView.findViewById(id);
      if (tvCategoryOrder == null) {
        break missingId;
      }

      id = R.id.tv_category_phylum;
      TextView tvCategoryPhylum = rootView.findViewById(id);
      if (tvCategoryPhylum == null) {
        break missingId;
      }

      // The cast requires bind to receive the layout's NestedScrollView root; any other view type
      // throws ClassCastException here.
      return new FragmentFishCategoryBinding((NestedScrollView) rootView, tvCategoryClass,
          tvCategoryFamily, tvCategoryGenus, tvCategoryKingdom, tvCategoryNamer, tvCategoryOrder,
          tvCategoryPhylum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
