/*
 * Binds the dialog_fill_fish_size layout, a RelativeLayout root with two EditTexts, an ImageView,
 * a LinearLayout and two TextViews, to public final fields. Either inflate overload creates the
 * tree and calls bind. bind finds the six children in a fixed order and constructs the binding
 * only when all are present. Values typed into the two EditTexts are not read or checked here;
 * callers get them through the fields.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class DialogFillFishSizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Text typed here is not parsed or range-checked by this class; any conversion happens in the
   * code that reads the field.
   */
  @NonNull
  public final EditText etLength;

  @NonNull
  public final EditText etWeight;

  /**
   * Found by the short id img, which must exist in this layout even though other layouts may use
   * the same name.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogFillFishSizeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etLength, @NonNull EditText etWeight, @NonNull ImageView img,
      @NonNull LinearLayout llHint, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etLength = etLength;
    this.etWeight = etWeight;
    this.img = img;
    this.llHint = llHint;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFillFishSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container-based layout params are applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFillFishSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fill_fish_size, parent, false);
    // Attaches only on request; the parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFillFishSizeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run et_length, et_weight, img, ll_hint, tv_confirm, tv_title; if et_weight and
      // tv_title were both missing, the message would name et_weight.
      id = R.id.et_length;
      EditText etLength = rootView.findViewById(id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = rootView.findViewById(id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views are non-null here, and the root must be a RelativeLayout for the cast to
      // succeed.
      return new DialogFillFishSizeBinding((RelativeLayout) rootView, etLength, etWeight, img,
          llHint, tvConfirm, tvTitle);
    }
    // Reports the failed id by resource name, so the message shows which of the six views the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
