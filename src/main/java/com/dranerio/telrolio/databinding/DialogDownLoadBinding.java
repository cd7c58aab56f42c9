/*
 * Binds the dialog_down_load layout, a CardView root holding four LinearLayout rows, to typed
 * fields so callers can skip repeated findViewById calls. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each row once by id and hands them all to the private
 * constructor, so a finished instance never holds a null field. The root and rows stay fixed for
 * the life of the instance.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class DialogDownLoadBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the root to that class; if the layout's root were any
   * other View class, bind would throw ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llGoogle;

  @NonNull
  public final LinearLayout llHuawei;

  @NonNull
  public final LinearLayout llTelrolio;

  @NonNull
  public final LinearLayout llSamsung;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogDownLoadBinding(@NonNull CardView rootView, @NonNull LinearLayout llGoogle,
      @NonNull LinearLayout llHuawei, @NonNull LinearLayout llTelrolio,
      @NonNull LinearLayout llSamsung) {
    this.rootView = rootView;
    this.llGoogle = llGoogle;
    this.llHuawei = llHuawei;
    this.llTelrolio = llTelrolio;
    this.llSamsung = llSamsung;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and false stops it from
    // attaching; the attach is done by hand below so one path serves both cases.
    View root = inflater.inflate(R.layout.dialog_down_load, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownLoadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ll_google;
      LinearLayout llGoogle = rootView.findViewById(id);
      if (llGoogle == null) {
        break missingId;
      }

      id = R.id.ll_huawei;
      LinearLayout llHuawei = rootView.findViewById(id);
      if (llHuawei == null) {
        break missingId;
      }

      id = R.id.ll_telrolio;
      LinearLayout llTelrolio = rootView.findViewById(id);
      if (llTelrolio == null) {
        break missingId;
      }

      id = R.id.ll_samsung;
      LinearLayout llSamsung = rootView.findViewById(id);
      if (llSamsung == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new DialogDownLoadBinding((CardView) rootView, llGoogle, llHuawei, llTelrolio,
          llSamsung);
    }
    // id still holds the last id tried, which is the one not found; getResourceName turns that int
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
