/*
 * Holds the views of the alarm-fish layout behind the ViewBinding interface: tvBack, tvTitle, a
 * radio group with three buttons, a LinearLayout and a plain View. inflate creates the tree from
 * R.layout.fragment_sonarx_alarm_fish and passes it to bind. bind looks up each view by ID and
 * builds the holder only once all eight are found; otherwise it throws.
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

public final class FragmentSonarxAlarmFishBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind fills it by casting the given view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final View line3;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private FragmentSonarxAlarmFishBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linLayout, @NonNull View line3, @NonNull RadioGroup radiogroup,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull TextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linLayout = linLayout;
    this.line3 = line3;
    this.radiogroup = radiogroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSonarxAlarmFishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated unattached and added afterwards, so bind receives the new root
   * itself. If attachToParent is true, parent must not be null.
   */
  @NonNull
  public static FragmentSonarxAlarmFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sonarx_alarm_fish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSonarxAlarmFishBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Any lookup that returns null breaks out of this block. The return inside runs only when all
    // eight views exist.
    missingId: {
      id = R.id.lin_layout;
      LinearLayout linLayout = rootView.findViewById(id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = rootView.findViewById(id);
      if (radiogroup == null) {
        break missingId;
      }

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

      id = R.id.rb_3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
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

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentSonarxAlarmFishBinding((RelativeLayout) rootView, linLayout, line3,
          radiogroup, rb1, rb2, rb3, tvBack, tvTitle);
    }
    // For example, if rb_3 is missing, id still holds R.id.rb_3, the last two lookups are skipped,
    // and the message gives that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
