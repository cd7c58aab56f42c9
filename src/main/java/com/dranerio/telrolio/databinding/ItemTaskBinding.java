/*
 * Inflates or wraps the item_task layout and holds its RelativeLayout root together with an
 * ImageView, six TextViews and one MyTextView. Both inflate overloads pass the new view to bind.
 * bind looks up the eight children in a fixed order and throws on the first one missing, so a
 * returned binding never has a null field.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTaskIcon;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final MyTextView tvDoTask;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskProcess;

  private ItemTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTaskIcon,
      @NonNull TextView tvActive, @NonNull TextView tvContribution, @NonNull TextView tvCredit,
      @NonNull MyTextView tvDoTask, @NonNull TextView tvExp, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskProcess) {
    this.rootView = rootView;
    this.imgTaskIcon = imgTaskIcon;
    this.tvActive = tvActive;
    this.tvContribution = tvContribution;
    this.tvCredit = tvCredit;
    this.tvDoTask = tvDoTask;
    this.tvExp = tvExp;
    this.tvTaskName = tvTaskName;
    this.tvTaskProcess = tvTaskProcess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no layout params and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent without attaching produces params suited to that parent. The
    // manual addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so whichever lookup breaks out, the error path knows which
    // child was missing.
    missingId: {
      id = R.id.img_task_icon;
      ImageView imgTaskIcon = rootView.findViewById(id);
      if (imgTaskIcon == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = rootView.findViewById(id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_contribution;
      TextView tvContribution = rootView.findViewById(id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = rootView.findViewById(id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_do_task;
      // findViewById infers MyTextView from the variable type. A view with this ID of any other
      // class causes ClassCastException here rather than a null result.
      MyTextView tvDoTask = rootView.findViewById(id);
      if (tvDoTask == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = rootView.findViewById(id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = rootView.findViewById(id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_task_process;
      TextView tvTaskProcess = rootView.findViewById(id);
      if (tvTaskProcess == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a RelativeLayout, or the
      // cast throws.
      return new ItemTaskBinding((RelativeLayout) rootView, imgTaskIcon, tvActive, tvContribution,
          tvCredit, tvDoTask, tvExp, tvTaskName, tvTaskProcess);
    }
    // The reported ID follows the lookup order. For example, with tv_credit and tv_exp both
    // missing, the message names tv_credit, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
