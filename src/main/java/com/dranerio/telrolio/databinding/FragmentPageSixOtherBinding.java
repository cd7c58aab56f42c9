/*
 * Gives typed, non-null access to nine views in the fragment_page_six_other layout, rooted at a
 * RelativeLayout: two images, a hint LinearLayout, a MyTextView and five numbered TextViews.
 * inflate builds the tree and passes its root to bind, which can also wrap a tree built elsewhere.
 * bind returns a binding only after every lookup finds its view, so no field of a returned
 * instance is null.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class FragmentPageSixOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSea;

  @NonNull
  public final ImageView ivAngelImage;

  @NonNull
  public final LinearLayout llHint;

  /**
   * bind assigns the tv_get lookup to MyTextView, so the layout must hold that class under this
   * id.
   */
  @NonNull
  public final MyTextView tvGet;

  /**
   * The five hint fields map one to one onto ids tv_hint1 to tv_hint5, in that numbered order.
   */
  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvHint4;

  @NonNull
  public final TextView tvHint5;

  private FragmentPageSixOtherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSea,
      @NonNull ImageView ivAngelImage, @NonNull LinearLayout llHint, @NonNull MyTextView tvGet,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2, @NonNull TextView tvHint3,
      @NonNull TextView tvHint4, @NonNull TextView tvHint5) {
    this.rootView = rootView;
    this.imgSea = imgSea;
    this.ivAngelImage = ivAngelImage;
    this.llHint = llHint;
    this.tvGet = tvGet;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHint4 = tvHint4;
    this.tvHint5 = tvHint5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageSixOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageSixOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root itself, which bind
    // requires; a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_page_six_other, parent, false);
    // When true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageSixOtherBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported in the exception.
    int id;
    // Nine lookups run in order; for example, if tv_hint3 is absent, the first six succeed, the
    // seventh breaks with id = R.id.tv_hint3, and tv_hint4 and tv_hint5 are not searched.
    missingId: {
      id = R.id.img_sea;
      ImageView imgSea = rootView.findViewById(id);
      if (imgSea == null) {
        break missingId;
      }

      id = R.id.iv_angelImage;
      ImageView ivAngelImage = rootView.findViewById(id);
      if (ivAngelImage == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.tv_get;
      MyTextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint3;
      TextView tvHint3 = rootView.findViewById(id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tv_hint4;
      TextView tvHint4 = rootView.findViewById(id);
      if (tvHint4 == null) {
        break missingId;
      }

      id = R.id.tv_hint5;
      TextView tvHint5 = rootView.findViewById(id);
      if (tvHint5 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException for any other root
      // type even with all nine children present.
      return new FragmentPageSixOtherBinding((RelativeLayout) rootView, imgSea, ivAngelImage,
          llHint, tvGet, tvHint1, tvHint2, tvHint3, tvHint4, tvHint5);
    }
    // The int id is turned into its full package:type/entry resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
