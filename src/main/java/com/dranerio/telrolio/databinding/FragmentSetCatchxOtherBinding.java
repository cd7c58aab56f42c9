/*
 * Binds the fragment_set_catchx_other layout, exposing two LinearLayouts and five TextViews
 * through final fields. Inflating passes the new root to bind, which searches for each id in turn
 * and builds the object only when every one is present. Otherwise it throws a NullPointerException
 * whose message names the first absent view's resource. The layout's root element must be a
 * ScrollView.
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

/**
 * A view Binding object can inflate XML layout resources and provide safe access to resources
 * defined within the layout.
 */
public final class FragmentSetCatchxOtherBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linQa;

  @NonNull
  public final LinearLayout linQuickStart;

  @NonNull
  public final TextView tvCompass;

  @NonNull
  public final TextView tvQa;

  @NonNull
  public final TextView tvSerialNum;

  @NonNull
  public final TextView tvSerialNumStr;

  @NonNull
  public final TextView tvVersionNum;

  /**
   * Private: bind is the sole caller, and it passes only views it has confirmed non-null.
   */
  private FragmentSetCatchxOtherBinding(@NonNull ScrollView rootView, @NonNull LinearLayout linQa,
      @NonNull LinearLayout linQuickStart, @NonNull TextView tvCompass, @NonNull TextView tvQa,
      @NonNull TextView tvSerialNum, @NonNull TextView tvSerialNumStr,
      @NonNull TextView tvVersionNum) {
    this.rootView = rootView;
    this.linQa = linQa;
    this.linQuickStart = linQuickStart;
    this.tvCompass = tvCompass;
    this.tvQa = tvQa;
    this.tvSerialNum = tvSerialNum;
    this.tvSerialNumStr = tvSerialNumStr;
    this.tvVersionNum = tvVersionNum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetCatchxOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits a parent, so the root is inflated with no LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetCatchxOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's root; the parent, if any,
    // only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_set_catchx_other, parent, false);
    // attachToParent may be true only when parent is non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetCatchxOtherBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, and id always
    // holds the resource being searched; so if lin_quick_start is missing, the message names that
    // id and not lin_qa.
    missingId: {
      id = R.id.lin_qa;
      LinearLayout linQa = rootView.findViewById(R.id.lin_qa);
      if (linQa == null) {
        break missingId;
      }

      id = R.id.lin_quick_start;
      LinearLayout linQuickStart = rootView.findViewById(R.id.lin_quick_start);
      if (linQuickStart == null) {
        break missingId;
      }

      id = R.id.tv_compass;
      TextView tvCompass = rootView.findViewById(R.id.tv_compass);
      if (tvCompass == null) {
        break missingId;
      }

      id = R.id.tv_qa;
      TextView tvQa = rootView.findViewById(R.id.tv_qa);
      if (tvQa == null) {
        break missingId;
      }

      id = R.id.tv_serialNum;
      TextView tvSerialNum = rootView.findViewById(R.id.tv_serialNum);
      if (tvSerialNum == null) {
        break missingId;
      }

      id = R.id.tv_serialNumStr;
      TextView tvSerialNumStr = rootView.findViewById(R.id.tv_serialNumStr);
      if (tvSerialNumStr == null) {
        break missingId;
      }

      id = R.id.tv_version_num;
      TextView tvVersionNum = rootView.findViewById(R.id.tv_version_num);
      if (tvVersionNum == null) {
        break missingId;
      }

      // Every lookup has succeeded here; casting rootView to ScrollView throws ClassCastException
      // if bind is given another view type.
      return new FragmentSetCatchxOtherBinding((ScrollView) rootView, linQa, linQuickStart,
          tvCompass, tvQa, tvSerialNum, tvSerialNumStr, tvVersionNum);
    }
    // getResourceName yields the id's full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
