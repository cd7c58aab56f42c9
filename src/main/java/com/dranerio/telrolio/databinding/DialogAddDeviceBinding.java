/*
 * Binds the dialog_add_device layout: a RelativeLayout root and nine children of several types,
 * including a LottieAnimationView, two MyTextView instances and one untyped View. Both inflate
 * overloads inflate the layout and pass it to bind. bind looks up each id in turn and constructs
 * the binding only when every child is found. The first absent id is reported as a
 * NullPointerException with its resource name, and a root of another class ends in
 * ClassCastException.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class DialogAddDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot. Every other field is a view located by id inside this tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView imgFinish;

  /**
   * Declared as LottieAnimationView, so the view under img_press must be that class or a subclass
   * or the lookup's cast throws.
   */
  @NonNull
  public final LottieAnimationView imgPress;

  @NonNull
  public final MyTextView tvCancel;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final MyTextView tvDisconnect;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLureConnected;

  /**
   * Declared as plain View, so any view class under R.id.view satisfies the lookup. Only its
   * absence fails.
   */
  @NonNull
  public final View view;

  private DialogAddDeviceBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flTop,
      @NonNull ImageView imgFinish, @NonNull LottieAnimationView imgPress,
      @NonNull MyTextView tvCancel, @NonNull TextView tvConnect, @NonNull MyTextView tvDisconnect,
      @NonNull TextView tvHint, @NonNull TextView tvLureConnected, @NonNull View view) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.imgFinish = imgFinish;
    this.imgPress = imgPress;
    this.tvCancel = tvCancel;
    this.tvConnect = tvConnect;
    this.tvDisconnect = tvDisconnect;
    this.tvHint = tvHint;
    this.tvLureConnected = tvLureConnected;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root lacks container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attaching under this method. With attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_add_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.img_finish;
      ImageView imgFinish = rootView.findViewById(id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.img_press;
      LottieAnimationView imgPress = rootView.findViewById(id);
      if (imgPress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The assignment casts to MyTextView. A view with this id of another class throws
      // ClassCastException instead of reaching the missing-id report.
      MyTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_disconnect;
      MyTextView tvDisconnect = rootView.findViewById(id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_lure_connected;
      TextView tvLureConnected = rootView.findViewById(id);
      if (tvLureConnected == null) {
        break missingId;
      }

      id = R.id.view;
      // findViewById checks rootView itself too, so a root carrying this id would be bound here as
      // well as being the root.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point. The RelativeLayout cast is the final check
      // and throws ClassCastException for any other root type.
      return new DialogAddDeviceBinding((RelativeLayout) rootView, flTop, imgFinish, imgPress,
          tvCancel, tvConnect, tvDisconnect, tvHint, tvLureConnected, view);
    }
    // id holds the lookup that returned null, for example R.id.tv_hint when the first six children
    // exist. getResourceName turns it into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
