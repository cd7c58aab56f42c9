/*
 * Holds typed references for the fragment_sonarx_unit_deep layout: a RelativeLayout root and six
 * required children, namely a LinearLayout, a RadioGroup, two RadioButtons and two TextViews.
 * Inflation goes through either inflate overload into bind. bind looks up each child by id under
 * the root and either returns a complete holder or throws with the first missing id. Because the
 * constructor is private and reached only from bind, no field of a holder is null.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentSonarxUnitDeepBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, which requires that type as the layout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private FragmentSonarxUnitDeepBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linLayout, @NonNull RadioGroup radiogroup, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull TextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linLayout = linLayout;
    this.radiogroup = radiogroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonarxUnitDeepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without layout params taken from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonarxUnitDeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation, so that inflate returns the layout root and not the
    // parent. A null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sonarx_unit_deep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonarxUnitDeepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order, and id is set before each search. The first null result ends the
    // block with id still naming that view.
    missingId: {
      id = R.id.lin_layout;
      LinearLayout linLayout = rootView.findViewById(id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = rootView.findViewById(id);
      if (radiogroup == null) {
        break missingId;
      }

      // The radio buttons are searched from the root view, so the code does not require them to be
      // children of radiogroup.
      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all six views exist.
      return new FragmentSonarxUnitDeepBinding((RelativeLayout) rootView, linLayout, radiogroup,
          rb1, rb2, tvBack, tvTitle);
    }
    // For rb_1 missing, for example, the message ends with the full resource name for id/rb_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
