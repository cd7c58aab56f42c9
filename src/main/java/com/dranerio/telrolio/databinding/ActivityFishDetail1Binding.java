/*
 * Binds the activity_fish_detail1 layout by finding each required view once and keeping the
 * references in final fields. Callers either call inflate, which inflates the layout and passes
 * its root to bind, or call bind on a view that already holds that layout. bind looks the views up
 * in a fixed order and builds the binding only when every one is found. The first missing view
 * stops the search and raises a NullPointerException that names its resource. getRoot returns the
 * root LinearLayout.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dranerio.telrolio.R;

/**
 * Holds direct references to the views of the activity_fish_detail1 layout: the photo, names and
 * threat level, the taxonomy rows, the four counter rows and the info fragment container.
 */
public final class ActivityFishDetail1Binding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. bind casts the given view to LinearLayout, so the
   * layout's root has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null, because bind builds the binding only after each lookup
   * has returned a view.
   */
  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final ImageView imgFishDetailPhoto;

  @NonNull
  public final LinearLayout llCatchNum;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final LinearLayout llFamily;

  @NonNull
  public final LinearLayout llGenus;

  @NonNull
  public final LinearLayout llKingdom;

  @NonNull
  public final LinearLayout llMethodNum;

  @NonNull
  public final LinearLayout llNamer;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llPhylum;

  @NonNull
  public final LinearLayout llSpotNum;

  @NonNull
  public final LinearLayout llTackleNum;

  @NonNull
  public final TextView tvCatchNum;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvFishDetailLevel;

  @NonNull
  public final TextView tvFishDetailLevelName;

  @NonNull
  public final TextView tvFishDetailName;

  @NonNull
  public final TextView tvGenus;

  @NonNull
  public final TextView tvItemDiscoverOtherName;

  @NonNull
  public final TextView tvKingdom;

  @NonNull
  public final TextView tvMethodNum;

  @NonNull
  public final TextView tvNamer;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPhylum;

  @NonNull
  public final TextView tvSpotNum;

  @NonNull
  public final TextView tvTackleNum;

  /**
   * The constructor is private, so instances come only from bind. This is what makes the non-null
   * guarantee on every argument hold.
   */
  private ActivityFishDetail1Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flInfo,
      @NonNull ImageView imgFishDetailPhoto, @NonNull LinearLayout llCatchNum, @NonNull LinearLayout
      llClass, @NonNull LinearLayout llFamily, @NonNull LinearLayout llGenus, @NonNull LinearLayout
      llKingdom, @NonNull LinearLayout llMethodNum, @NonNull LinearLayout llNamer, @NonNull
      LinearLayout llOrder, @NonNull LinearLayout llPhylum, @NonNull LinearLayout llSpotNum,
      @NonNull LinearLayout llTackleNum, @NonNull TextView tvCatchNum, @NonNull TextView tvClass,
      @NonNull TextView tvFamily, @NonNull TextView tvFishDetailLevel, @NonNull TextView
      tvFishDetailLevelName, @NonNull TextView tvFishDetailName, @NonNull TextView tvGenus, @NonNull
      TextView tvItemDiscoverOtherName, @NonNull TextView tvKingdom, @NonNull TextView tvMethodNum,
      @NonNull TextView tvNamer, @NonNull TextView tvOrder, @NonNull TextView tvPhylum, @NonNull
      TextView tvSpotNum, @NonNull TextView tvTackleNum) {
    this.rootView = rootView;
    this.flInfo = flInfo;
    this.imgFishDetailPhoto = imgFishDetailPhoto;
    this.llCatchNum = llCatchNum;
    this.llClass = llClass;
    this.llFamily = llFamily;
    this.llGenus = llGenus;
    this.llKingdom = llKingdom;
    this.llMethodNum = llMethodNum;
    this.llNamer = llNamer;
    this.llOrder = llOrder;
    this.llPhylum = llPhylum;
    this.llSpotNum = llSpotNum;
    this.llTackleNum = llTackleNum;
    this.tvCatchNum = tvCatchNum;
    this.tvClass = tvClass;
    this.tvFamily = tvFamily;
    this.tvFishDetailLevel = tvFishDetailLevel;
    this.tvFishDetailLevelName = tvFishDetailLevelName;
    this.tvFishDetailName = tvFishDetailName;
    this.tvGenus = tvGenus;
    this.tvItemDiscoverOtherName = tvItemDiscoverOtherName;
    this.tvKingdom = tvKingdom;
    this.tvMethodNum = tvMethodNum;
    this.tvNamer = tvNamer;
    this.tvOrder = tvOrder;
    this.tvPhylum = tvPhylum;
    this.tvSpotNum = tvSpotNum;
    this.tvTackleNum = tvTackleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFishDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFishDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when a parent is given. The parent then
    // supplies only layout parameters, and the returned view is the layout's own root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_fish_detail1, parent, false);
    // parent must be non-null when attachToParent is true, since addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFishDetail1Binding bind(@NonNull View rootView) {
    // The first lookup that returns null breaks out with id still holding that view's id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it without
    // nested ifs. Only the final return leaves the block normally.
    missingId: {
      id = R.id.fl_info;
      // findViewById searches rootView and all its descendants, including rootView itself. If an
      // id occurs more than once, the first match found is used.
      FrameLayout flInfo = rootView.findViewById(id);
      if (flInfo == null) {
        break missingId;
      }

      // For example, if fl_info is found but img_fish_detail_photo is not, id stays
      // R.id.img_fish_detail_photo, the exception names that resource, and no later lookup is
      // made.
      id = R.id.img_fish_detail_photo;
      ImageView imgFishDetailPhoto = rootView.findViewById(id);
      if (imgFishDetailPhoto == null) {
        break missingId;
      }

      id = R.id.ll_catch_num;
      LinearLayout llCatchNum = rootView.findViewById(id);
      if (llCatchNum == null) {
        break missingId;
      }

      id = R.id.ll_class;
      LinearLayout llClass = rootView.findViewById(id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.ll_family;
      LinearLayout llFamily = rootView.findViewById(id);
      if (llFamily == null) {
        break missingId;
      }

      id = R.id.ll_genus;
      LinearLayout llGenus = rootView.findViewById(id);
      if (llGenus == null) {
        break missingId;
      }

      id = R.id.ll_kingdom;
      LinearLayout llKingdom = rootView.findViewById(id);
      if (llKingdom == null) {
        break missingId;
      }

      id = R.id.ll_method_num;
      LinearLayout llMethodNum = rootView.findViewById(id);
      if (llMethodNum == null) {
        break missingId;
      }

      id = R.id.ll_namer;
      LinearLayout llNamer = rootView.findViewById(id);
      if (llNamer == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_phylum;
      LinearLayout llPhylum = rootView.findViewById(id);
      if (llPhylum == null) {
        break missingId;
      }

      id = R.id.ll_spot_num;
      LinearLayout llSpotNum = rootView.findViewById(id);
      if (llSpotNum == null) {
        break missingId;
      }

      id = R.id.ll_tackle_num;
      LinearLayout llTackleNum = rootView.findViewById(id);
      if (llTackleNum == null) {
        break missingId;
      }

      id = R.id.tv_catch_num;
      TextView tvCatchNum = rootView.findViewById(id);
      if (tvCatchNum == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_family;
      TextView tvFamily = rootView.findViewById(id);
      if (tvFamily == null) {
        break missingId;
      }

      id = R.id.tv_fish_detail_level;
      TextView tvFishDetailLevel = rootView.findViewById(id);
      if (tvFishDetailLevel == null) {
        break missingId;
      }

      id = R.id.tv_fish_detail_level_name;
      TextView tvFishDetailLevelName = rootView.findViewById(id);
      if (tvFishDetailLevelName == null) {
        break missingId;
      }

      id = R.id.tv_fish_detail_name;
      TextView tvFishDetailName = rootView.findViewById(id);
      if (tvFishDetailName == null) {
        break missingId;
      }

      id = R.id.tv_genus;
      TextView tvGenus = rootView.findViewById(id);
      if (tvGenus == null) {
        break missingId;
      }

      id = R.id.tv_item_discover_other_name;
      TextView tvItemDiscoverOtherName = rootView.findViewById(id);
      if (tvItemDiscoverOtherName == null) {
        break missingId;
      }

      id = R.id.tv_kingdom;
      TextView tvKingdom = rootView.findViewById(id);
      if (tvKingdom == null) {
        break missingId;
      }

      id = R.id.tv_method_num;
      TextView tvMethodNum = rootView.findViewById(id);
      if (tvMethodNum == null) {
        break missingId;
      }

      id = R.id.tv_namer;
      TextView tvNamer = rootView.findViewById(id);
      if (tvNamer == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_phylum;
      TextView tvPhylum = rootView.findViewById(id);
      if (tvPhylum == null) {
        break missingId;
      }

      id = R.id.tv_spot_num;
      TextView tvSpotNum = rootView.findViewById(id);
      if (tvSpotNum == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 28 views were found.
      id = R.id.tv_tackle_num;
      TextView tvTackleNum = rootView.findViewById(id);
      if (tvTackleNum == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded. A root of the wrong type
      // therefore fails with ClassCastException instead of the missing-view error.
      return new ActivityFishDetail1Binding((LinearLayout) rootView, flInfo, imgFishDetailPhoto,
          llCatchNum, llClass, llFamily, llGenus, llKingdom, llMethodNum, llNamer, llOrder,
          llPhylum, llSpotNum, llTackleNum, tvCatchNum, tvClass, tvFamily, tvFishDetailLevel,
          tvFishDetailLevelName, tvFishDetailName, tvGenus, tvItemDiscoverOtherName, tvKingdom,
          tvMethodNum, tvNamer, tvOrder, tvPhylum, tvSpotNum, tvTackleNum);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable name instead of a raw number. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate always get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
