/*
 * Binds the fragment_set_flight_control layout, whose Switch, LinearLayout, three SeekBars and
 * three TextViews become final public fields. The inflate overloads create the tree from that
 * layout and always route through bind. bind looks each view up by id in declaration order and
 * throws a NullPointerException naming the first missing one. The object therefore exists only
 * when all eight views are present and the root is a ScrollView.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

/**
 * A view Binding object can inflate XML layout resources and provide safe access to resources
 * defined within the layout.
 */
public final class FragmentSetFlightControlBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Switch btnSwitchMode;

  @NonNull
  public final LinearLayout linLearn;

  @NonNull
  public final SeekBar sbDistance;

  @NonNull
  public final SeekBar sbMissionHeight;

  @NonNull
  public final SeekBar sbReturnHeight;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMissionHeight;

  @NonNull
  public final TextView tvReturnHeight;

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private FragmentSetFlightControlBinding(@NonNull ScrollView rootView,
      @NonNull Switch btnSwitchMode, @NonNull LinearLayout linLearn, @NonNull SeekBar sbDistance,
      @NonNull SeekBar sbMissionHeight, @NonNull SeekBar sbReturnHeight,
      @NonNull TextView tvDistance, @NonNull TextView tvMissionHeight,
      @NonNull TextView tvReturnHeight) {
    this.rootView = rootView;
    this.btnSwitchMode = btnSwitchMode;
    this.linLearn = linLearn;
    this.sbDistance = sbDistance;
    this.sbMissionHeight = sbMissionHeight;
    this.sbReturnHeight = sbReturnHeight;
    this.tvDistance = tvDistance;
    this.tvMissionHeight = tvMissionHeight;
    this.tvReturnHeight = tvReturnHeight;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetFlightControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetFlightControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns this layout's root, which bind needs; a
    // supplied parent only determines the LayoutParams created for it.
    View root = inflater.inflate(R.layout.fragment_set_flight_control, parent, false);
    // Attaching is done separately and requires a non-null parent, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetFlightControlBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores its id first so that a break leaves id naming the failed lookup; for
    // instance, if sbMissionHeight is missing, btnSwitchMode, lin_learn and sbDistance are found,
    // then the break reports sbMissionHeight and the later lookups never run.
    missingId: {
      id = R.id.btnSwitchMode;
      // Assigning to Switch casts the found view, so a layout that uses another widget class under
      // this id throws ClassCastException rather than the missing-view error.
      Switch btnSwitchMode = rootView.findViewById(R.id.btnSwitchMode);
      if (btnSwitchMode == null) {
        break missingId;
      }

      id = R.id.lin_learn;
      LinearLayout linLearn = rootView.findViewById(R.id.lin_learn);
      if (linLearn == null) {
        break missingId;
      }

      id = R.id.sbDistance;
      SeekBar sbDistance = rootView.findViewById(R.id.sbDistance);
      if (sbDistance == null) {
        break missingId;
      }

      id = R.id.sbMissionHeight;
      SeekBar sbMissionHeight = rootView.findViewById(R.id.sbMissionHeight);
      if (sbMissionHeight == null) {
        break missingId;
      }

      id = R.id.sbReturnHeight;
      SeekBar sbReturnHeight = rootView.findViewById(R.id.sbReturnHeight);
      if (sbReturnHeight == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = rootView.findViewById(R.id.tvDistance);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvMissionHeight;
      TextView tvMissionHeight = rootView.findViewById(R.id.tvMissionHeight);
      if (tvMissionHeight == null) {
        break missingId;
      }

      id = R.id.tvReturnHeight;
      TextView tvReturnHeight = rootView.findViewById(R.id.tvReturnHeight);
      if (tvReturnHeight == null) {
        break missingId;
      }

      // Casting rootView to ScrollView assumes bind received the layout's root, not a child or a
      // different container.
      return new FragmentSetFlightControlBinding((ScrollView) rootView, btnSwitchMode, linLearn,
          sbDistance, sbMissionHeight, sbReturnHeight, tvDistance, tvMissionHeight, tvReturnHeight);
    }
    // Resolves the numeric id to its resource name so the exception identifies the view by its
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
