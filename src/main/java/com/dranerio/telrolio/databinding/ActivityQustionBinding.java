/*
 * Binds one inflated layout, whose root is a LinearLayout, to typed references for 46 child views:
 * 25 check boxes, 16 radio buttons, 4 radio groups and one MyTextView. Callers either use inflate,
 * which inflates R.layout.activity_qustion, optionally adds it to a parent and then hands it to
 * bind, or call bind directly on a view tree they already hold. bind resolves every ID with
 * findViewById in a fixed order and builds the binding only when all 46 are found, so every public
 * field is non-null afterwards. The first ID that cannot be found ends the lookup with a
 * NullPointerException naming that resource.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

/**
 * Holds no state beyond the final view references set once in the private constructor; instances
 * come only from bind, which both inflate overloads end in.
 */
public final class ActivityQustionBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it is given to LinearLayout
   * only after every lookup has succeeded, so a root of another type fails with ClassCastException
   * at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Eleven check boxes, 5A through 5K, found under the IDs checkBox_5_a to checkBox_5_k; like
   * every field here, each is non-null once the object exists, because bind constructs it only
   * after every lookup succeeded.
   */
  @NonNull
  public final CheckBox checkBox5A;

  @NonNull
  public final CheckBox checkBox5B;

  @NonNull
  public final CheckBox checkBox5C;

  @NonNull
  public final CheckBox checkBox5D;

  @NonNull
  public final CheckBox checkBox5E;

  @NonNull
  public final CheckBox checkBox5F;

  @NonNull
  public final CheckBox checkBox5G;

  @NonNull
  public final CheckBox checkBox5H;

  @NonNull
  public final CheckBox checkBox5I;

  @NonNull
  public final CheckBox checkBox5J;

  @NonNull
  public final CheckBox checkBox5K;

  /**
   * Fourteen check boxes, 6A through 6N, bound from checkBox_6_a to checkBox_6_n; they are looked
   * up after the 5-series, so a missing 5-series ID is reported before any missing 6-series one.
   */
  @NonNull
  public final CheckBox checkBox6A;

  @NonNull
  public final CheckBox checkBox6B;

  @NonNull
  public final CheckBox checkBox6C;

  @NonNull
  public final CheckBox checkBox6D;

  @NonNull
  public final CheckBox checkBox6E;

  @NonNull
  public final CheckBox checkBox6F;

  @NonNull
  public final CheckBox checkBox6G;

  @NonNull
  public final CheckBox checkBox6H;

  @NonNull
  public final CheckBox checkBox6I;

  @NonNull
  public final CheckBox checkBox6J;

  @NonNull
  public final CheckBox checkBox6K;

  @NonNull
  public final CheckBox checkBox6L;

  @NonNull
  public final CheckBox checkBox6M;

  @NonNull
  public final CheckBox checkBox6N;

  /**
   * Radio buttons come in four sets of five, four, four and three (1A to 1E, 2A to 2D, 3A to 3D,
   * 4A to 4C), sixteen in all; the binding keeps them as separate fields and records nothing about
   * which RadioGroup holds which button.
   */
  @NonNull
  public final RadioButton radioButton1A;

  @NonNull
  public final RadioButton radioButton1B;

  @NonNull
  public final RadioButton radioButton1C;

  @NonNull
  public final RadioButton radioButton1D;

  @NonNull
  public final RadioButton radioButton1E;

  @NonNull
  public final RadioButton radioButton2A;

  @NonNull
  public final RadioButton radioButton2B;

  @NonNull
  public final RadioButton radioButton2C;

  @NonNull
  public final RadioButton radioButton2D;

  @NonNull
  public final RadioButton radioButton3A;

  @NonNull
  public final RadioButton radioButton3B;

  @NonNull
  public final RadioButton radioButton3C;

  @NonNull
  public final RadioButton radioButton3D;

  @NonNull
  public final RadioButton radioButton4A;

  @NonNull
  public final RadioButton radioButton4B;

  @NonNull
  public final RadioButton radioButton4C;

  /**
   * The four RadioGroup references are resolved after all sixteen radio buttons, in order
   * radioGroup_1 to radioGroup_4.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioGroup radioGroup3;

  @NonNull
  public final RadioGroup radioGroup4;

  /**
   * Resolved last, from tv_skip, so it is reported missing only when every other view was found.
   */
  @NonNull
  public final MyTextView tvSkip;

  /**
   * Stores the root and 46 view references in parameter order; being private, its argument list
   * must stay in step with the single call at the end of bind, where a swapped pair of same-typed
   * arguments would still compile but bind the wrong view.
   */
  private ActivityQustionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox5A,
      @NonNull CheckBox checkBox5B, @NonNull CheckBox checkBox5C, @NonNull CheckBox checkBox5D,
      @NonNull CheckBox checkBox5E, @NonNull CheckBox checkBox5F, @NonNull CheckBox checkBox5G,
      @NonNull CheckBox checkBox5H, @NonNull CheckBox checkBox5I, @NonNull CheckBox checkBox5J,
      @NonNull CheckBox checkBox5K, @NonNull CheckBox checkBox6A, @NonNull CheckBox checkBox6B,
      @NonNull CheckBox checkBox6C, @NonNull CheckBox checkBox6D, @NonNull CheckBox checkBox6E,
      @NonNull CheckBox checkBox6F, @NonNull CheckBox checkBox6G, @NonNull CheckBox checkBox6H,
      @NonNull CheckBox checkBox6I, @NonNull CheckBox checkBox6J, @NonNull CheckBox checkBox6K,
      @NonNull CheckBox checkBox6L, @NonNull CheckBox checkBox6M, @NonNull CheckBox checkBox6N,
      @NonNull RadioButton radioButton1A, @NonNull RadioButton radioButton1B,
      @NonNull RadioButton radioButton1C, @NonNull RadioButton radioButton1D,
      @NonNull RadioButton radioButton1E, @NonNull RadioButton radioButton2A,
      @NonNull RadioButton radioButton2B, @NonNull RadioButton radioButton2C,
      @NonNull RadioButton radioButton2D, @NonNull RadioButton radioButton3A,
      @NonNull RadioButton radioButton3B, @NonNull RadioButton radioButton3C,
      @NonNull RadioButton radioButton3D, @NonNull RadioButton radioButton4A,
      @NonNull RadioButton radioButton4B, @NonNull RadioButton radioButton4C,
      @NonNull RadioGroup radioGroup1, @NonNull RadioGroup radioGroup2,
      @NonNull RadioGroup radioGroup3, @NonNull RadioGroup radioGroup4,
      @NonNull MyTextView tvSkip) {
    this.rootView = rootView;
    this.checkBox5A = checkBox5A;
    this.checkBox5B = checkBox5B;
    this.checkBox5C = checkBox5C;
    this.checkBox5D = checkBox5D;
    this.checkBox5E = checkBox5E;
    this.checkBox5F = checkBox5F;
    this.checkBox5G = checkBox5G;
    this.checkBox5H = checkBox5H;
    this.checkBox5I = checkBox5I;
    this.checkBox5J = checkBox5J;
    this.checkBox5K = checkBox5K;
    this.checkBox6A = checkBox6A;
    this.checkBox6B = checkBox6B;
    this.checkBox6C = checkBox6C;
    this.checkBox6D = checkBox6D;
    this.checkBox6E = checkBox6E;
    this.checkBox6F = checkBox6F;
    this.checkBox6G = checkBox6G;
    this.checkBox6H = checkBox6H;
    this.checkBox6I = checkBox6I;
    this.checkBox6J = checkBox6J;
    this.checkBox6K = checkBox6K;
    this.checkBox6L = checkBox6L;
    this.checkBox6M = checkBox6M;
    this.checkBox6N = checkBox6N;
    this.radioButton1A = radioButton1A;
    this.radioButton1B = radioButton1B;
    this.radioButton1C = radioButton1C;
    this.radioButton1D = radioButton1D;
    this.radioButton1E = radioButton1E;
    this.radioButton2A = radioButton2A;
    this.radioButton2B = radioButton2B;
    this.radioButton2C = radioButton2C;
    this.radioButton2D = radioButton2D;
    this.radioButton3A = radioButton3A;
    this.radioButton3B = radioButton3B;
    this.radioButton3C = radioButton3C;
    this.radioButton3D = radioButton3D;
    this.radioButton4A = radioButton4A;
    this.radioButton4B = radioButton4B;
    this.radioButton4C = radioButton4C;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.radioGroup3 = radioGroup3;
    this.radioGroup4 = radioGroup4;
    this.tvSkip = tvSkip;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which for the inflate overloads is the
   * inflated layout root, whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a standalone view: no parent is given, so the inflater has no parent from which
   * to build layout params for the root, and nothing is attached.
   */
  @NonNull
  public static ActivityQustionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent is dereferenced, so a parent must be supplied in that
   * case; when it is false the parent, if any, is only used by the inflater to build layout
   * params.
   */
  @NonNull
  public static ActivityQustionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so the inflater returns the layout root
    // itself rather than the parent; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_qustion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any required ID fails exactly as a direct
    // bind call would.
    return bind(root);
  }

  /**
   * Inflates nothing; the given view must already be a LinearLayout with all 46 IDs somewhere in
   * its tree, since findViewById searches the view and its descendants.
   */
  @NonNull
  public static ActivityQustionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported after the block.
    int id;
    // Labelled block: any failed lookup breaks out past the return, leaving id holding exactly the
    // ID that was not found, so one variable is enough for error reporting.
    missingId: {
      // Example: if checkBox_5_a is found but checkBox_5_b is not, the block exits with id set to
      // R.id.checkBox_5_b and the view already found is discarded.
      id = R.id.checkBox_5_a;
      CheckBox checkBox5A = rootView.findViewById(id);
      if (checkBox5A == null) {
        break missingId;
      }

      id = R.id.checkBox_5_b;
      CheckBox checkBox5B = rootView.findViewById(id);
      if (checkBox5B == null) {
        break missingId;
      }

      id = R.id.checkBox_5_c;
      CheckBox checkBox5C = rootView.findViewById(id);
      if (checkBox5C == null) {
        break missingId;
      }

      id = R.id.checkBox_5_d;
      CheckBox checkBox5D = rootView.findViewById(id);
      if (checkBox5D == null) {
        break missingId;
      }

      id = R.id.checkBox_5_e;
      CheckBox checkBox5E = rootView.findViewById(id);
      if (checkBox5E == null) {
        break missingId;
      }

      id = R.id.checkBox_5_f;
      CheckBox checkBox5F = rootView.findViewById(id);
      if (checkBox5F == null) {
        break missingId;
      }

      id = R.id.checkBox_5_g;
      CheckBox checkBox5G = rootView.findViewById(id);
      if (checkBox5G == null) {
        break missingId;
      }

      id = R.id.checkBox_5_h;
      CheckBox checkBox5H = rootView.findViewById(id);
      if (checkBox5H == null) {
        break missingId;
      }

      id = R.id.checkBox_5_i;
      CheckBox checkBox5I = rootView.findViewById(id);
      if (checkBox5I == null) {
        break missingId;
      }

      id = R.id.checkBox_5_j;
      CheckBox checkBox5J = rootView.findViewById(id);
      if (checkBox5J == null) {
        break missingId;
      }

      id = R.id.checkBox_5_k;
      CheckBox checkBox5K = rootView.findViewById(id);
      if (checkBox5K == null) {
        break missingId;
      }

      id = R.id.checkBox_6_a;
      CheckBox checkBox6A = rootView.findViewById(id);
      if (checkBox6A == null) {
        break missingId;
      }

      id = R.id.checkBox_6_b;
      CheckBox checkBox6B = rootView.findViewById(id);
      if (checkBox6B == null) {
        break missingId;
      }

      id = R.id.checkBox_6_c;
      CheckBox checkBox6C = rootView.findViewById(id);
      if (checkBox6C == null) {
        break missingId;
      }

      id = R.id.checkBox_6_d;
      CheckBox checkBox6D = rootView.findViewById(id);
      if (checkBox6D == null) {
        break missingId;
      }

      id = R.id.checkBox_6_e;
      CheckBox checkBox6E = rootView.findViewById(id);
      if (checkBox6E == null) {
        break missingId;
      }

      id = R.id.checkBox_6_f;
      CheckBox checkBox6F = rootView.findViewById(id);
      if (checkBox6F == null) {
        break missingId;
      }

      id = R.id.checkBox_6_g;
      CheckBox checkBox6G = rootView.findViewById(id);
      if (checkBox6G == null) {
        break missingId;
      }

      id = R.id.checkBox_6_h;
      CheckBox checkBox6H = rootView.findViewById(id);
      if (checkBox6H == null) {
        break missingId;
      }

      id = R.id.checkBox_6_i;
      CheckBox checkBox6I = rootView.findViewById(id);
      if (checkBox6I == null) {
        break missingId;
      }

      id = R.id.checkBox_6_j;
      CheckBox checkBox6J = rootView.findViewById(id);
      if (checkBox6J == null) {
        break missingId;
      }

      id = R.id.checkBox_6_k;
      CheckBox checkBox6K = rootView.findViewById(id);
      if (checkBox6K == null) {
        break missingId;
      }

      id = R.id.checkBox_6_l;
      CheckBox checkBox6L = rootView.findViewById(id);
      if (checkBox6L == null) {
        break missingId;
      }

      id = R.id.checkBox_6_m;
      CheckBox checkBox6M = rootView.findViewById(id);
      if (checkBox6M == null) {
        break missingId;
      }

      id = R.id.checkBox_6_n;
      CheckBox checkBox6N = rootView.findViewById(id);
      if (checkBox6N == null) {
        break missingId;
      }

      // Sixteen radio-button lookups follow the 25 check boxes; reordering these steps changes
      // which ID is reported when several are missing, not whether binding fails.
      id = R.id.radioButton_1_a;
      RadioButton radioButton1A = rootView.findViewById(id);
      if (radioButton1A == null) {
        break missingId;
      }

      id = R.id.radioButton_1_b;
      RadioButton radioButton1B = rootView.findViewById(id);
      if (radioButton1B == null) {
        break missingId;
      }

      id = R.id.radioButton_1_c;
      RadioButton radioButton1C = rootView.findViewById(id);
      if (radioButton1C == null) {
        break missingId;
      }

      id = R.id.radioButton_1_d;
      RadioButton radioButton1D = rootView.findViewById(id);
      if (radioButton1D == null) {
        break missingId;
      }

      id = R.id.radioButton_1_e;
      RadioButton radioButton1E = rootView.findViewById(id);
      if (radioButton1E == null) {
        break missingId;
      }

      id = R.id.radioButton_2_a;
      RadioButton radioButton2A = rootView.findViewById(id);
      if (radioButton2A == null) {
        break missingId;
      }

      id = R.id.radioButton_2_b;
      RadioButton radioButton2B = rootView.findViewById(id);
      if (radioButton2B == null) {
        break missingId;
      }

      id = R.id.radioButton_2_c;
      RadioButton radioButton2C = rootView.findViewById(id);
      if (radioButton2C == null) {
        break missingId;
      }

      id = R.id.radioButton_2_d;
      RadioButton radioButton2D = rootView.findViewById(id);
      if (radioButton2D == null) {
        break missingId;
      }

      id = R.id.radioButton_3_a;
      RadioButton radioButton3A = rootView.findViewById(id);
      if (radioButton3A == null) {
        break missingId;
      }

      id = R.id.radioButton_3_b;
      RadioButton radioButton3B = rootView.findViewById(id);
      if (radioButton3B == null) {
        break missingId;
      }

      id = R.id.radioButton_3_c;
      RadioButton radioButton3C = rootView.findViewById(id);
      if (radioButton3C == null) {
        break missingId;
      }

      id = R.id.radioButton_3_d;
      RadioButton radioButton3D = rootView.findViewById(id);
      if (radioButton3D == null) {
        break missingId;
      }

      id = R.id.radioButton_4_a;
      RadioButton radioButton4A = rootView.findViewById(id);
      if (radioButton4A == null) {
        break missingId;
      }

      id = R.id.radioButton_4_b;
      RadioButton radioButton4B = rootView.findViewById(id);
      if (radioButton4B == null) {
        break missingId;
      }

      id = R.id.radioButton_4_c;
      RadioButton radioButton4C = rootView.findViewById(id);
      if (radioButton4C == null) {
        break missingId;
      }

      id = R.id.radioGroup_1;
      RadioGroup radioGroup1 = rootView.findViewById(id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radioGroup_2;
      RadioGroup radioGroup2 = rootView.findViewById(id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.radioGroup_3;
      RadioGroup radioGroup3 = rootView.findViewById(id);
      if (radioGroup3 == null) {
        break missingId;
      }

      id = R.id.radioGroup_4;
      RadioGroup radioGroup4 = rootView.findViewById(id);
      if (radioGroup4 == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      MyTextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only when all 46 lookups returned non-null; the cast to LinearLayout happens here,
      // so a wrong root type surfaces only after the IDs check out.
      return new ActivityQustionBinding((LinearLayout) rootView, checkBox5A, checkBox5B, checkBox5C,
          checkBox5D, checkBox5E, checkBox5F, checkBox5G, checkBox5H, checkBox5I, checkBox5J,
          checkBox5K, checkBox6A, checkBox6B, checkBox6C, checkBox6D, checkBox6E, checkBox6F,
          checkBox6G, checkBox6H, checkBox6I, checkBox6J, checkBox6K, checkBox6L, checkBox6M,
          checkBox6N, radioButton1A, radioButton1B, radioButton1C, radioButton1D, radioButton1E,
          radioButton2A, radioButton2B, radioButton2C, radioButton2D, radioButton3A, radioButton3B,
          radioButton3C, radioButton3D, radioButton4A, radioButton4B, radioButton4C, radioGroup1,
          radioGroup2, radioGroup3, radioGroup4, tvSkip);
    }
    // getResourceName turns the integer id into its full name of the form package:type/entry for a
    // readable message; it throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; the
    // message ends with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
