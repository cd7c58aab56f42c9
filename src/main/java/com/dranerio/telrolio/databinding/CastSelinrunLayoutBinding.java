/*
 * Gives typed access to the cast_selinrun_layout tree: five barn check boxes, a closerun text
 * view, the linCatchxPositions layouts and paired views, a CustomSlideToUnlockView named
 * slidertofly, and a title. Inflate creates the tree from the layout resource and delegates to
 * bind. Bind looks up the twelve child ids in a fixed order and either builds the binding through
 * the private constructor or throws on the first missing one. Once built, the object only exposes
 * its final fields and the root.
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

/**
 * Immutable after construction; every field refers to a view found once during bind.
 */
public final class CastSelinrunLayoutBinding implements ViewBinding {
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

  @NonNull
  public final View linCatchxPositions33;

  @NonNull
  public final LinearLayout linCatchxPositions4;

  @NonNull
  public final View linCatchxPositions44;

  /**
   * Declared with the app's own CustomSlideToUnlockView type, so the view carrying this id in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final CustomSlideToUnlockView slidertofly;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private CastSelinrunLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox barn1,
      @NonNull CheckBox barn2, @NonNull CheckBox barn3, @NonNull CheckBox barn4,
      @NonNull CheckBox barn5, @NonNull TextView closerun,
      @NonNull LinearLayout linCatchxPositions3, @NonNull View linCatchxPositions33,
      @NonNull LinearLayout linCatchxPositions4, @NonNull View linCatchxPositions44,
      @NonNull CustomSlideToUnlockView slidertofly, @NonNull TextView tvTitle) {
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
  public static CastSelinrunLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and carries no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastSelinrunLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root. With true it would
    // return the parent, and bind would then cast the parent to LinearLayout and search the
    // parent's tree instead.
    View root = inflater.inflate(R.layout.cast_selinrun_layout, parent, false);
    // Attaching is done manually once inflation has finished; a null parent combined with true
    // fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a root that already exists, for example one inflated elsewhere from this layout; lookups
   * cover the root and all its descendants.
   */
  @NonNull
  public static CastSelinrunLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Because id is reassigned before each lookup, a break leaves it pointing at the view that was
    // not found.
    missingId: {
      id = R.id.barn1;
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
      // If the view with this id is not a CustomSlideToUnlockView, the assignment throws
      // ClassCastException rather than taking the missing-view path.
      CustomSlideToUnlockView slidertofly = rootView.findViewById(id);
      if (slidertofly == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails with ClassCastException
      // at this cast.
      return new CastSelinrunLayoutBinding((LinearLayout) rootView, barn1, barn2, barn3, barn4,
          barn5, closerun, linCatchxPositions3, linCatchxPositions33, linCatchxPositions4,
          linCatchxPositions44, slidertofly, tvTitle);
    }
    // getResourceName yields the full name of the last id tried; a missing slidertofly produces a
    // message ending in id/slidertofly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
