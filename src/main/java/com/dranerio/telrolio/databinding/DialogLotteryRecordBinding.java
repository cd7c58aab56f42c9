/*
 * Binds the dialog_lottery_record layout to typed fields. bind looks up five children by id in
 * order, throwing a NullPointerException with the resource name of the first missing id, and casts
 * the root to LinearLayout. That one root object fills two fields: the private rootLayout returned
 * by getRoot and the public field named rootView, so both refer to the same view.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

public final class DialogLotteryRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Despite its name, this public field is not a separate child: bind passes the same LinearLayout
   * here as for rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChooseType;

  /**
   * bind assigns this id to a LinearLayout, so the view with id tv_finish must be a LinearLayout
   * or a subclass; otherwise a ClassCastException is thrown there.
   */
  @NonNull
  public final LinearLayout tvFinish;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvTitle;

  private DialogLotteryRecordBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout rlTitle, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvChooseType, @NonNull LinearLayout tvFinish,
      @NonNull TextView tvPrompt, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.rlTitle = rlTitle;
    this.rootView = rootView;
    this.rvChooseType = rvChooseType;
    this.tvFinish = tvFinish;
    this.tvPrompt = tvPrompt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogLotteryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lottery_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root cast happens after rl_title is found, so a missing rl_title is reported before a
      // wrong root type could raise a ClassCastException.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      id = R.id.rv_choose_type;
      RecyclerView rvChooseType = rootView.findViewById(id);
      if (rvChooseType == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      LinearLayout tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = rootView.findViewById(id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootViewLayout is passed twice, once as rootLayout and once as rootView.
      return new DialogLotteryRecordBinding(rootViewLayout, rlTitle, rootViewLayout, rvChooseType,
          tvFinish, tvPrompt, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
