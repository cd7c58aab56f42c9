/*
 * Gives typed, non-null access to the views of the activity_register_info layout: a name field, a
 * header image, a progress bar, a radio group with three buttons and two text views. The inflate
 * overloads create the layout and hand the root to bind. bind finds each of the nine children by
 * id in a fixed order, and either returns a binding holding all of them or throws for the first
 * one missing. The fields are final, so a binding always refers to the views of the one layout it
 * was built from.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class ActivityRegisterInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etRegisterName;

  @NonNull
  public final ImageView imgRegisterHeader;

  @NonNull
  public final ProgressBar progressBarInformation;

  /**
   * The group and its three buttons are bound separately; bind checks only that each id exists
   * under the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupRegister;

  @NonNull
  public final RadioButton radioRegisterFemale;

  @NonNull
  public final RadioButton radioRegisterMale;

  @NonNull
  public final RadioButton radioRegisterUndefined;

  @NonNull
  public final TextView tvRegisterSave;

  @NonNull
  public final TextView tvRegisterSkip;

  /**
   * Private; reached only through bind once all nine views are found.
   */
  private ActivityRegisterInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etRegisterName, @NonNull ImageView imgRegisterHeader,
      @NonNull ProgressBar progressBarInformation, @NonNull RadioGroup radioGroupRegister,
      @NonNull RadioButton radioRegisterFemale, @NonNull RadioButton radioRegisterMale,
      @NonNull RadioButton radioRegisterUndefined, @NonNull TextView tvRegisterSave,
      @NonNull TextView tvRegisterSkip) {
    this.rootView = rootView;
    this.etRegisterName = etRegisterName;
    this.imgRegisterHeader = imgRegisterHeader;
    this.progressBarInformation = progressBarInformation;
    this.radioGroupRegister = radioGroupRegister;
    this.radioRegisterFemale = radioRegisterFemale;
    this.radioRegisterMale = radioRegisterMale;
    this.radioRegisterUndefined = radioRegisterUndefined;
    this.tvRegisterSave = tvRegisterSave;
    this.tvRegisterSkip = tvRegisterSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater itself never attaches. Attaching is done by addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // For example, if img_register_header is absent, id holds that value when the block is left,
    // and et_register_name, checked first, has already been found.
    missingId: {
      id = R.id.et_register_name;
      EditText etRegisterName = rootView.findViewById(id);
      if (etRegisterName == null) {
        break missingId;
      }

      id = R.id.img_register_header;
      ImageView imgRegisterHeader = rootView.findViewById(id);
      if (imgRegisterHeader == null) {
        break missingId;
      }

      // findViewById also searches nested descendants, so these views need not be direct children
      // of the root.
      id = R.id.progressBar_information;
      ProgressBar progressBarInformation = rootView.findViewById(id);
      if (progressBarInformation == null) {
        break missingId;
      }

      id = R.id.radioGroup_register;
      RadioGroup radioGroupRegister = rootView.findViewById(id);
      if (radioGroupRegister == null) {
        break missingId;
      }

      id = R.id.radio_register_female;
      RadioButton radioRegisterFemale = rootView.findViewById(id);
      if (radioRegisterFemale == null) {
        break missingId;
      }

      id = R.id.radio_register_male;
      RadioButton radioRegisterMale = rootView.findViewById(id);
      if (radioRegisterMale == null) {
        break missingId;
      }

      id = R.id.radio_register_undefined;
      RadioButton radioRegisterUndefined = rootView.findViewById(id);
      if (radioRegisterUndefined == null) {
        break missingId;
      }

      id = R.id.tv_register_save;
      TextView tvRegisterSave = rootView.findViewById(id);
      if (tvRegisterSave == null) {
        break missingId;
      }

      id = R.id.tv_register_skip;
      TextView tvRegisterSkip = rootView.findViewById(id);
      if (tvRegisterSkip == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws a ClassCastException
      // here, after all lookups have passed.
      return new ActivityRegisterInfoBinding((ConstraintLayout) rootView, etRegisterName,
          imgRegisterHeader, progressBarInformation, radioGroupRegister, radioRegisterFemale,
          radioRegisterMale, radioRegisterUndefined, tvRegisterSave, tvRegisterSkip);
    }
    // getResourceName yields the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
