/*
 * Wraps the firmware update warning layout so callers reach its title, its message, its positive
 * and negative text views and the bottonLayout row through typed fields instead of repeated
 * lookups. Both inflate methods build the view tree and hand it to bind. bind resolves each child
 * by id once and passes them all to the private constructor. bind can also be called directly on a
 * tree inflated elsewhere, and the references are fixed once the binding is built.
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

import com.ruffian.library.widget.RLinearLayout;
import com.dranerio.telrolio.R;

public final class LayoutFirmwareUpdateWarningBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final LinearLayout bottonLayout;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field here is ever
   * null.
   */
  private LayoutFirmwareUpdateWarningBinding(@NonNull RLinearLayout rootView,
      @NonNull LinearLayout bottonLayout, @NonNull TextView message, @NonNull TextView negative,
      @NonNull TextView positive, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottonLayout = bottonLayout;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  /**
   * Returns the root that bind cast to RLinearLayout, so callers get the layout's own root type
   * without casting it themselves.
   */
  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFirmwareUpdateWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirmwareUpdateWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in but attaching is always false, so the inflater can build layout
    // params from the parent without adding the view. The next lines attach it only on request,
    // which needs a non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_firmware_update_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFirmwareUpdateWarningBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // After each step id holds the id of the last lookup tried, so a break leaves it naming the
    // view that was not found.
    missingId: {
      id = R.id.botton_layout;
      LinearLayout bottonLayout = rootView.findViewById(id);
      if (bottonLayout == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = rootView.findViewById(id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not an RLinearLayout, even when
      // every child was found.
      return new LayoutFirmwareUpdateWarningBinding((RLinearLayout) rootView, bottonLayout, message,
          negative, positive, title);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the XML
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
