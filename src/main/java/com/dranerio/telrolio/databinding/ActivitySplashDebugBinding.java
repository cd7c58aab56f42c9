/*
 * Binds the debug splash layout: a Button, a logo ImageView, a Spinner and a TextView under a
 * ConstraintLayout root. `inflate` creates the tree detached, adds it to the given parent only
 * when asked, and hands the root to `bind`. `bind` resolves the four views by ID in a fixed order
 * and fails on the first one missing. Unlike ActivitySplashReleaseBinding in the same package,
 * this binding also requires the Button.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivitySplashDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvTelrolio;

  private ActivitySplashDebugBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView imgLogo, @NonNull Spinner spinner, @NonNull TextView tvTelrolio) {
    this.rootView = rootView;
    this.button = button;
    this.imgLogo = imgLogo;
    this.spinner = spinner;
    this.tvTelrolio = tvTelrolio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML's root layout params are not resolved, and the caller attaches the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent supplies layout params for the root. attachToParent true needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.activity_splash_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashDebugBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The button is checked first, so a layout missing several IDs reports the button's ID.
      id = R.id.button;
      Button button = (Button) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = (ImageView) rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.spinner;
      // The cast requires the element at this ID to be a Spinner or a subclass.
      Spinner spinner = (Spinner) rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_telrolio;
      TextView tvTelrolio = (TextView) rootView.findViewById(id);
      if (tvTelrolio == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout top element; another root type throws
      // ClassCastException.
      return new ActivitySplashDebugBinding((ConstraintLayout) rootView, button, imgLogo, spinner,
          tvTelrolio);
    }
    // Example: a missing spinner yields "Missing required view with ID: " followed by the
    // package-qualified resource name of R.id.spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
