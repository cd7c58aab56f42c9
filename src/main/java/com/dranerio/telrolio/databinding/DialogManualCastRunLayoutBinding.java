/*
 * Binds the views of R.layout.dialog_manual_cast_run_layout to typed final fields, so callers can
 * reach them without repeated lookups. Both inflate methods create the view tree and hand it to
 * bind. bind looks up twelve child views by ID in a fixed order and throws a NullPointerException
 * naming the first one that is absent; otherwise it passes them, with the root, to the private
 * constructor. Every instance therefore comes from bind and holds non-null views, and getRoot
 * returns the LinearLayout at the top of the tree.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.module.drone.widgets.CustomSlideToUnlockView;

public final class DialogManualCastRunLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, so a layout whose top element is
   * another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox barn1;

  @NonNull
  public final CheckBox barn2;

  @NonNull
  public final CheckBox barn3;

  @NonNull
  public final CheckBox barn4;

  @NonNull
  public final CheckBox barn5;

  @NonNull
  public final TextView closerun;

  @NonNull
  public final LinearLayout linCatchxPositions3;

  /**
   * Typed as plain View, so bind accepts any widget class at R.id.lin_catchx_positions_33; the
   * same holds for linCatchxPositions44.
   */
  @NonNull
  public final View linCatchxPositions33;

  @NonNull
  public final LinearLayout linCatchxPositions4;

  @NonNull
  public final View linCatchxPositions44;

  /**
   * Typed as CustomSlideToUnlockView, so the view at R.id.slidertofly must be that class or a
   * subclass, or the assignment in bind throws ClassCastException instead of taking the
   * missing-view path.
   */
  @NonNull
  public final CustomSlideToUnlockView slidertofly;

  @NonNull
  public final TextView tvTitle;

  private DialogManualCastRunLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox barn1,
      @NonNull CheckBox barn2, @NonNull CheckBox barn3, @NonNull CheckBox barn4,
      @NonNull CheckBox barn5, @NonNull TextView closerun, @NonNull LinearLayout linCatchxPositions3,
      @NonNull View linCatchxPositions33, @NonNull LinearLayout linCatchxPositions4,
      @NonNull View linCatchxPositions44, @NonNull CustomSlideToUnlockView slidertofly,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barn1 = barn1;
    this.barn2 = barn2;
    this.barn3 = barn3;
    this.barn4 = barn4;
    this.barn5 = barn5;
    this.closerun = closerun;
    this.linCatchxPositions3 = linCatchxPositions3;
    this.linCatchxPositions33 = linCatchxPositions33;
    this.linCatchxPositions4 = linCatchxPositions4;
    this.linCatchxPositions44 = linCatchxPositions44;
    this.slidertofly = slidertofly;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualCastRunLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualCastRunLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent is still passed so the root gets LayoutParams suited to that container.
    View root = inflater.inflate(R.layout.dialog_manual_cast_run_layout, parent, false);
    // Attaching is done by hand instead; parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualCastRunLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the last ID tried, so when a lookup returns null and breaks out of the
    // labelled block, the code after the block knows which view was missing.
    missingId: {
      id = R.id.barn1;
      // findViewById searches rootView itself and all of its descendants, so a view with this ID
      // anywhere in the tree satisfies the lookup.
      CheckBox barn1 = rootView.findViewById(id);
      if (barn1 == null) {
        break missingId;
      }

      id = R.id.barn2;
      CheckBox barn2 = rootView.findViewById(id);
      if (barn2 == null) {
        break missingId;
      }

      id = R.id.barn3;
      CheckBox barn3 = rootView.findViewById(id);
      if (barn3 == null) {
        break missingId;
      }

      id = R.id.barn4;
      CheckBox barn4 = rootView.findViewById(id);
      if (barn4 == null) {
        break missingId;
      }

      id = R.id.barn5;
      CheckBox barn5 = rootView.findViewById(id);
      if (barn5 == null) {
        break missingId;
      }

      id = R.id.closerun;
      TextView closerun = rootView.findViewById(id);
      if (closerun == null) {
        break missingId;
      }

      id = R.id.lin_catchx_positions_3;
      LinearLayout linCatchxPositions3 = rootView.findViewById(id);
      if (linCatchxPositions3 == null) {
        break missingId;
      }

      id = R.id.lin_catchx_positions_33;
      View linCatchxPositions33 = rootView.findViewById(id);
      if (linCatchxPositions33 == null) {
        break missingId;
      }

      id = R.id.lin_catchx_positions_4;
      LinearLayout linCatchxPositions4 = rootView.findViewById(id);
      if (linCatchxPositions4 == null) {
        break missingId;
      }

      id = R.id.lin_catchx_positions_44;
      View linCatchxPositions44 = rootView.findViewById(id);
      if (linCatchxPositions44 == null) {
        break missingId;
      }

      id = R.id.slidertofly;
      CustomSlideToUnlockView slidertofly = rootView.findViewById(id);
      if (slidertofly == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogManualCastRunLayoutBinding((LinearLayout) rootView, barn1, barn2, barn3,
          barn4, barn5, closerun, linCatchxPositions3, linCatchxPositions33, linCatchxPositions4,
          linCatchxPositions44, slidertofly, tvTitle);
    }
    // getResourceName turns the int ID into its full package, type and entry name; for example, if
    // barn1 was found and barn2 was not, the message ends with :id/barn2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
