/*
 * Inflates the fragment_sonarx_set_deep layout, or wraps a view already inflated from it, and
 * keeps typed references to its seven required children and its RelativeLayout root. Both inflate
 * overloads end in bind. bind looks up each child by id under the given root, then either builds
 * the holder in one constructor call or throws with the name of the first id it could not find.
 * The private constructor means bind is the only way to create a holder, so every field of an
 * instance refers to a view that was found.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentSonarxSetDeepBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to RelativeLayout, so a view whose root is
   * another type fails with ClassCastException before any holder exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final SeekBar sbBiggest;

  @NonNull
  public final SeekBar sbMinimum;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBiggest;

  @NonNull
  public final TextView tvMinimum;

  @NonNull
  public final TextView tvTitle;

  private FragmentSonarxSetDeepBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linLayout, @NonNull SeekBar sbBiggest, @NonNull SeekBar sbMinimum,
      @NonNull TextView tvBack, @NonNull TextView tvBiggest, @NonNull TextView tvMinimum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linLayout = linLayout;
    this.sbBiggest = sbBiggest;
    this.sbMinimum = sbMinimum;
    this.tvBack = tvBack;
    this.tvBiggest = tvBiggest;
    this.tvMinimum = tvMinimum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonarxSetDeepBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the inflater has no parent to build layout params from, and the
    // root's XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSonarxSetDeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, because with attach set the inflater returns the
    // parent rather than the layout root that bind needs. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sonarx_set_deep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonarxSetDeepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order, and each one sets id before it searches. If both sb_biggest and
    // tvTitle are missing, the break happens at sb_biggest, so the error names sb_biggest.
    missingId: {
      id = R.id.lin_layout;
      LinearLayout linLayout = rootView.findViewById(id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.sb_biggest;
      SeekBar sbBiggest = rootView.findViewById(id);
      if (sbBiggest == null) {
        break missingId;
      }

      id = R.id.sb_minimum;
      SeekBar sbMinimum = rootView.findViewById(id);
      if (sbMinimum == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_biggest;
      TextView tvBiggest = rootView.findViewById(id);
      if (tvBiggest == null) {
        break missingId;
      }

      id = R.id.tv_minimum;
      TextView tvMinimum = rootView.findViewById(id);
      if (tvMinimum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentSonarxSetDeepBinding((RelativeLayout) rootView, linLayout, sbBiggest,
          sbMinimum, tvBack, tvBiggest, tvMinimum, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry form for the message, here
    // ending in id/sb_biggest for the case above. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
