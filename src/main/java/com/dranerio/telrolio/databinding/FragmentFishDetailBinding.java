/*
 * Binds the fish detail layout to typed final fields: a NestedScrollView root holding a map area,
 * an included empty-state layout, and several section containers, each paired with a WebView.
 * inflate always inflates without attaching, optionally adds the root to the parent, then hands it
 * to bind. bind resolves each required child in a fixed order, and the first absent one stops the
 * search and is reported by resource name. The included empty view is exposed as its own
 * LayoutEmptyViewBinding rather than as a raw view. The scroll field is the root itself, so scroll
 * and getRoot() return the same object.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.MapContainer;

public final class FragmentFishDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvAreaMap;

  @NonNull
  public final MapContainer flMap;

  @NonNull
  public final ConstraintLayout llArea;

  @NonNull
  public final LinearLayout llCaptureMethod;

  /**
   * Holds the binding of the included empty-state layout, not the view, so its children are
   * reached through this object.
   */
  @NonNull
  public final LayoutEmptyViewBinding llEmpty;

  @NonNull
  public final LinearLayout llFeature;

  @NonNull
  public final LinearLayout llFeedingHabits;

  @NonNull
  public final LinearLayout llHabitat;

  @NonNull
  public final LinearLayout llLifeHabits;

  @NonNull
  public final LinearLayout llSituation;

  /**
   * Same instance as rootView; bind takes it from the root by cast rather than by id lookup.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textArea;

  @NonNull
  public final WebView tvArea;

  @NonNull
  public final WebView tvCaptureMethod;

  @NonNull
  public final WebView tvFeedingHabits;

  @NonNull
  public final WebView tvHabitat;

  @NonNull
  public final WebView tvLifeHabits;

  @NonNull
  public final WebView tvSituation;

  /**
   * Declared as a plain View, so only View methods are usable without a cast.
   */
  @NonNull
  public final View viewMap;

  @NonNull
  public final WebView webView;

  private FragmentFishDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvAreaMap, @NonNull MapContainer flMap,
      @NonNull ConstraintLayout llArea, @NonNull LinearLayout llCaptureMethod,
      @NonNull LayoutEmptyViewBinding llEmpty, @NonNull LinearLayout llFeature,
      @NonNull LinearLayout llFeedingHabits, @NonNull LinearLayout llHabitat,
      @NonNull LinearLayout llLifeHabits, @NonNull LinearLayout llSituation,
      @NonNull NestedScrollView scroll, @NonNull TextView textArea, @NonNull WebView tvArea,
      @NonNull WebView tvCaptureMethod, @NonNull WebView tvFeedingHabits,
      @NonNull WebView tvHabitat, @NonNull WebView tvLifeHabits, @NonNull WebView tvSituation,
      @NonNull View viewMap, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cvAreaMap = cvAreaMap;
    this.flMap = flMap;
    this.llArea = llArea;
    this.llCaptureMethod = llCaptureMethod;
    this.llEmpty = llEmpty;
    this.llFeature = llFeature;
    this.llFeedingHabits = llFeedingHabits;
    this.llHabitat = llHabitat;
    this.llLifeHabits = llLifeHabits;
    this.llSituation = llSituation;
    this.scroll = scroll;
    this.textArea = textArea;
    this.tvArea = tvArea;
    this.tvCaptureMethod = tvCaptureMethod;
    this.tvFeedingHabits = tvFeedingHabits;
    this.tvHabitat = tvHabitat;
    this.tvLifeHabits = tvLifeHabits;
    this.tvSituation = tvSituation;
    this.viewMap = viewMap;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent; the caller must add
    // getRoot() somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields layout params from parent but returns the inflated
    // root itself; attaching afterwards by hand keeps bind working on that root, and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFishDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a break, id holds the lookup that failed: if ll_habitat is missing, the five lookups
    // before it (and the empty-view binding) succeed, id is R.id.ll_habitat, and the message names
    // that id.
    missingId: {
      id = R.id.cv_area_map;
      CardView cvAreaMap = rootView.findViewById(id);
      if (cvAreaMap == null) {
        break missingId;
      }

      id = R.id.fl_map;
      MapContainer flMap = rootView.findViewById(id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.ll_area;
      ConstraintLayout llArea = rootView.findViewById(id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_captureMethod;
      LinearLayout llCaptureMethod = rootView.findViewById(id);
      if (llCaptureMethod == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // Looked up as a plain View because it is wrapped by LayoutEmptyViewBinding.bind next; the
      // null check runs first so a missing include is reported under R.id.ll_empty.
      View llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }
      LayoutEmptyViewBinding binding_llEmpty = LayoutEmptyViewBinding.bind(llEmpty);

      id = R.id.ll_feature;
      LinearLayout llFeature = rootView.findViewById(id);
      if (llFeature == null) {
        break missingId;
      }

      id = R.id.ll_feedingHabits;
      LinearLayout llFeedingHabits = rootView.findViewById(id);
      if (llFeedingHabits == null) {
        break missingId;
      }

      id = R.id.ll_habitat;
      LinearLayout llHabitat = rootView.findViewById(id);
      if (llHabitat == null) {
        break missingId;
      }

      id = R.id.ll_lifeHabits;
      LinearLayout llLifeHabits = rootView.findViewById(id);
      if (llLifeHabits == null) {
        break missingId;
      }

      id = R.id.ll_situation;
      LinearLayout llSituation = rootView.findViewById(id);
      if (llSituation == null) {
        break missingId;
      }

      // No lookup and no null check for the root itself; this cast throws ClassCastException if
      // bind is given anything other than a NestedScrollView.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.text_area;
      TextView textArea = rootView.findViewById(id);
      if (textArea == null) {
        break missingId;
      }

      id = R.id.tv_area;
      WebView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_captureMethod;
      WebView tvCaptureMethod = rootView.findViewById(id);
      if (tvCaptureMethod == null) {
        break missingId;
      }

      id = R.id.tv_feedingHabits;
      WebView tvFeedingHabits = rootView.findViewById(id);
      if (tvFeedingHabits == null) {
        break missingId;
      }

      id = R.id.tv_habitat;
      WebView tvHabitat = rootView.findViewById(id);
      if (tvHabitat == null) {
        break missingId;
      }

      id = R.id.tv_lifeHabits;
      WebView tvLifeHabits = rootView.findViewById(id);
      if (tvLifeHabits == null) {
        break missingId;
      }

      id = R.id.tv_situation;
      WebView tvSituation = rootView.findViewById(id);
      if (tvSituation == null) {
        break missingId;
      }

      id = R.id.view_map;
      View viewMap = rootView.findViewById(id);
      if (viewMap == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast for scroll has already succeeded, so rootView is a NestedScrollView here and the
      // root field and scroll receive the same object.
      return new FragmentFishDetailBinding((NestedScrollView) rootView, cvAreaMap, flMap, llArea,
          llCaptureMethod, binding_llEmpty, llFeature, llFeedingHabits, llHabitat, llLifeHabits,
          llSituation, scroll, textArea, tvArea, tvCaptureMethod, tvFeedingHabits, tvHabitat,
          tvLifeHabits, tvSituation, viewMap, webView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
