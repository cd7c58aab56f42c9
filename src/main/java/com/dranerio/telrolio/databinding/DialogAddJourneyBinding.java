/*
 * Gives typed access to the RelativeLayout root of dialog_add_journey and its seven child views.
 * inflate builds the layout and passes the root to bind. bind finds each child by id and then
 * calls the private constructor; the first missing id stops the lookups and is reported in a
 * NullPointerException. Fields are final, so the binding stays tied to one inflated hierarchy.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class DialogAddJourneyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etJourneyName;

  @NonNull
  public final LinearLayout llJourneyPreset;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvJourneyPreset;

  @NonNull
  public final MyTextView tvJourneyStart;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  /**
   * Only bind calls this, after every argument has been found.
   */
  private DialogAddJourneyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etJourneyName, @NonNull LinearLayout llJourneyPreset,
      @NonNull TextView tvCancel, @NonNull TextView tvJourneyPreset,
      @NonNull MyTextView tvJourneyStart, @NonNull TextView tvName1, @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.etJourneyName = etJourneyName;
    this.llJourneyPreset = llJourneyPreset;
    this.tvCancel = tvCancel;
    this.tvJourneyPreset = tvJourneyPreset;
    this.tvJourneyStart = tvJourneyStart;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout params are not built from a container, and the view is not
   * attached anywhere.
   */
  @NonNull
  public static DialogAddJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so a parent must be given whenever
   * attaching is requested.
   */
  @NonNull
  public static DialogAddJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root for bind; the parent is used only to
    // derive layout params.
    View root = inflater.inflate(R.layout.dialog_add_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddJourneyBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below with its id.
    int id;
    // Each lookup first stores its id in id, so after a break the exception names exactly the view
    // that was not found, checked in field order.
    missingId: {
      id = R.id.et_journey_name;
      EditText etJourneyName = rootView.findViewById(id);
      if (etJourneyName == null) {
        break missingId;
      }

      id = R.id.ll_journey_preset;
      LinearLayout llJourneyPreset = rootView.findViewById(id);
      if (llJourneyPreset == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_journey_preset;
      TextView tvJourneyPreset = rootView.findViewById(id);
      if (tvJourneyPreset == null) {
        break missingId;
      }

      id = R.id.tv_journey_start;
      MyTextView tvJourneyStart = rootView.findViewById(id);
      if (tvJourneyStart == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException.
      return new DialogAddJourneyBinding((RelativeLayout) rootView, etJourneyName, llJourneyPreset,
          tvCancel, tvJourneyPreset, tvJourneyStart, tvName1, tvName2);
    }
    // Turns the numeric id into its "package:id/name" string, such as one ending in id/tv_name_2
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
