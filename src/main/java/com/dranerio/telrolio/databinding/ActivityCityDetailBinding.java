/*
 * Binds the activity_city_detail layout, giving typed fields for two images, five text views and
 * one WebView under a LinearLayout root. The path is inflate, then bind. bind searches the tree
 * for eight ids in order, stops at the first one not found and throws NullPointerException with
 * that id's resource name. Otherwise it builds the binding through the private constructor. The
 * fields are final, so the references stay fixed to the views of the tree passed to bind for the
 * binding's whole lifetime.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityCityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCity;

  @NonNull
  public final ImageView imgCityLocation;

  @NonNull
  public final TextView tvChooseCity;

  @NonNull
  public final TextView tvCityCatch;

  /**
   * tvCityDetail is typed WebView, not TextView. bind casts the view with id tv_city_detail to
   * WebView, so that id must belong to a WebView or a subclass, and the field offers WebView
   * methods rather than setText.
   */
  @NonNull
  public final WebView tvCityDetail;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCitySpecie;

  @NonNull
  public final TextView tvCitySpot;

  /**
   * Parameters come in lookup order, and several TextViews sit in a row. Their order in the call
   * from bind therefore decides which view each field points at, and the compiler cannot catch a
   * swap.
   */
  private ActivityCityDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCity,
      @NonNull ImageView imgCityLocation, @NonNull TextView tvChooseCity,
      @NonNull TextView tvCityCatch, @NonNull WebView tvCityDetail, @NonNull TextView tvCityName,
      @NonNull TextView tvCitySpecie, @NonNull TextView tvCitySpot) {
    this.rootView = rootView;
    this.imgCity = imgCity;
    this.imgCityLocation = imgCityLocation;
    this.tvChooseCity = tvChooseCity;
    this.tvCityCatch = tvCityCatch;
    this.tvCityDetail = tvCityDetail;
    this.tvCityName = tvCityName;
    this.tvCitySpecie = tvCitySpecie;
    this.tvCitySpot = tvCitySpot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here. Attaching happens separately so the
    // value passed to bind is the layout's LinearLayout.
    View root = inflater.inflate(R.layout.activity_city_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_city;
      ImageView imgCity = rootView.findViewById(id);
      if (imgCity == null) {
        break missingId;
      }

      id = R.id.img_city_location;
      ImageView imgCityLocation = rootView.findViewById(id);
      if (imgCityLocation == null) {
        break missingId;
      }

      id = R.id.tv_choose_city;
      TextView tvChooseCity = rootView.findViewById(id);
      if (tvChooseCity == null) {
        break missingId;
      }

      id = R.id.tv_city_catch;
      TextView tvCityCatch = rootView.findViewById(id);
      if (tvCityCatch == null) {
        break missingId;
      }

      id = R.id.tv_city_detail;
      // A view with this id that is not a WebView makes this assignment throw ClassCastException
      // before the null check runs.
      WebView tvCityDetail = rootView.findViewById(id);
      if (tvCityDetail == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_city_specie;
      TextView tvCitySpecie = rootView.findViewById(id);
      if (tvCitySpecie == null) {
        break missingId;
      }

      id = R.id.tv_city_spot;
      TextView tvCitySpot = rootView.findViewById(id);
      if (tvCitySpot == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views. Beyond that, a LinearLayout
      // root is required for the cast.
      return new ActivityCityDetailBinding((LinearLayout) rootView, imgCity, imgCityLocation,
          tvChooseCity, tvCityCatch, tvCityDetail, tvCityName, tvCitySpecie, tvCitySpot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
