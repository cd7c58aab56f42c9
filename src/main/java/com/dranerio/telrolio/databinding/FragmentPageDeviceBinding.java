/*
 * Binds the fragment_page_device layout, a LinearLayout root, to eleven typed child views: six
 * CardViews, an ImageView, a HorizontalScrollView, a LinearLayout and two TextViews. The inflate
 * overloads produce the view tree and delegate to bind, which resolves the children in a fixed
 * order. The constructor is private, so every instance comes from bind and holds a non-null
 * reference for each field, or no instance is made at all.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentPageDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view object that bind received, held under its
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cv3;

  @NonNull
  public final CardView cv4;

  @NonNull
  public final CardView cv5;

  @NonNull
  public final CardView cv6;

  @NonNull
  public final ImageView ivCheckTelrolio;

  @NonNull
  public final HorizontalScrollView llDeices;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvInd;

  @NonNull
  public final TextView tvInd1;

  private FragmentPageDeviceBinding(@NonNull LinearLayout rootView, @NonNull CardView cv1,
      @NonNull CardView cv2, @NonNull CardView cv3, @NonNull CardView cv4, @NonNull CardView cv5,
      @NonNull CardView cv6, @NonNull ImageView ivCheckTelrolio,
      @NonNull HorizontalScrollView llDeices, @NonNull LinearLayout llText, @NonNull TextView tvInd,
      @NonNull TextView tvInd1) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.cv4 = cv4;
    this.cv5 = cv5;
    this.cv6 = cv6;
    this.ivCheckTelrolio = ivCheckTelrolio;
    this.llDeices = llDeices;
    this.llText = llText;
    this.tvInd = tvInd;
    this.tvInd1 = tvInd1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive the root's layout parameters from, and
    // the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens separately below, only when
    // attachToParent is true, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_page_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw, so
    // a partially found set of views never becomes a binding.
    missingId: {
      // The lookups run in field order, so when several views are missing only the earliest in
      // this sequence, for example cv_1 before cv_2, appears in the message.
      id = R.id.cv_1;
      CardView cv1 = rootView.findViewById(id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv_2;
      CardView cv2 = rootView.findViewById(id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv_3;
      CardView cv3 = rootView.findViewById(id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.id.cv_4;
      CardView cv4 = rootView.findViewById(id);
      if (cv4 == null) {
        break missingId;
      }

      id = R.id.cv_5;
      CardView cv5 = rootView.findViewById(id);
      if (cv5 == null) {
        break missingId;
      }

      id = R.id.cv_6;
      CardView cv6 = rootView.findViewById(id);
      if (cv6 == null) {
        break missingId;
      }

      id = R.id.iv_check_telrolio;
      ImageView ivCheckTelrolio = rootView.findViewById(id);
      if (ivCheckTelrolio == null) {
        break missingId;
      }

      id = R.id.ll_deices;
      // findViewById is generic, so if the view with this ID is not a HorizontalScrollView the
      // assignment throws ClassCastException rather than returning null.
      HorizontalScrollView llDeices = rootView.findViewById(id);
      if (llDeices == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tv_ind;
      TextView tvInd = rootView.findViewById(id);
      if (tvInd == null) {
        break missingId;
      }

      id = R.id.tv_ind1;
      TextView tvInd1 = rootView.findViewById(id);
      if (tvInd1 == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; findViewById also matches the root, but the cast
      // here is what fixes its type.
      return new FragmentPageDeviceBinding((LinearLayout) rootView, cv1, cv2, cv3, cv4, cv5, cv6,
          ivCheckTelrolio, llDeices, llText, tvInd, tvInd1);
    }
    // getResourceName turns the numeric ID left in id into its readable package:type/entry form
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
