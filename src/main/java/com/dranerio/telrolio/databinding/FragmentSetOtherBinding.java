/*
 * Gives typed access to seven children of the fragment_set_other layout, three LinearLayout rows
 * and four TextViews, under a ScrollView root. Callers inflate through either inflate overload or
 * pass an existing root to bind. Both routes end in bind, which resolves each child by id in
 * declaration order and builds the object only when all seven are present. A missing child raises
 * a NullPointerException naming its resource, so a layout edit that drops an id fails on first use
 * rather than later.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class FragmentSetOtherBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linImu;

  @NonNull
  public final LinearLayout linQa;

  @NonNull
  public final LinearLayout linQuickStart;

  @NonNull
  public final TextView tvCompass;

  @NonNull
  public final TextView tvImu;

  @NonNull
  public final TextView tvSerialNum;

  @NonNull
  public final TextView tvVersionNum;

  private FragmentSetOtherBinding(@NonNull ScrollView rootView, @NonNull LinearLayout linImu,
      @NonNull LinearLayout linQa, @NonNull LinearLayout linQuickStart,
      @NonNull TextView tvCompass, @NonNull TextView tvImu, @NonNull TextView tvSerialNum,
      @NonNull TextView tvVersionNum) {
    this.rootView = rootView;
    this.linImu = linImu;
    this.linQa = linQa;
    this.linQuickStart = linQuickStart;
    this.tvCompass = tvCompass;
    this.tvImu = tvImu;
    this.tvSerialNum = tvSerialNum;
    this.tvVersionNum = tvVersionNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately so the value handed to
    // bind is the layout root.
    View root = inflater.inflate(R.layout.fragment_set_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetOtherBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below with id
    // still set to that view; for example, if tv_compass is missing, the three layout lookups have
    // succeeded, the four text lookups after it are skipped, and the message cites tv_compass.
    missingId: {
      id = R.id.lin_imu;
      LinearLayout linImu = (LinearLayout) rootView.findViewById(id);
      if (linImu == null) {
        break missingId;
      }

      id = R.id.lin_qa;
      LinearLayout linQa = (LinearLayout) rootView.findViewById(id);
      if (linQa == null) {
        break missingId;
      }

      id = R.id.lin_quick_start;
      LinearLayout linQuickStart = (LinearLayout) rootView.findViewById(id);
      if (linQuickStart == null) {
        break missingId;
      }

      id = R.id.tv_compass;
      TextView tvCompass = (TextView) rootView.findViewById(id);
      if (tvCompass == null) {
        break missingId;
      }

      id = R.id.tv_imu;
      TextView tvImu = (TextView) rootView.findViewById(id);
      if (tvImu == null) {
        break missingId;
      }

      // The resource name here mixes camel case with underscores, so renaming it in the layout
      // requires changing this reference too.
      id = R.id.tv_serialNum;
      TextView tvSerialNum = (TextView) rootView.findViewById(id);
      if (tvSerialNum == null) {
        break missingId;
      }

      id = R.id.tv_version_num;
      TextView tvVersionNum = (TextView) rootView.findViewById(id);
      if (tvVersionNum == null) {
        break missingId;
      }

      // Reached only once all seven lookups returned non-null views; the root is cast to
      // ScrollView.
      return new FragmentSetOtherBinding((ScrollView) rootView, linImu, linQa, linQuickStart,
          tvCompass, tvImu, tvSerialNum, tvVersionNum);
    }
    // Builds the message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
