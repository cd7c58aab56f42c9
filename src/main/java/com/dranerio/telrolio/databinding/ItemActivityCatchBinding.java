/*
 * Binds the item_activity_catch layout: a ScaleImageView for the catch picture and two TextView
 * labels for length and ranking number, under a FrameLayout root. Both inflate overloads end in
 * bind. bind finds each view by id and throws a NullPointerException naming the first absent one,
 * so an instance always carries all three views.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

public final class ItemActivityCatchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is typed ScaleImageView from another package, so the layout must declare that class
   * for this id or bind fails with ClassCastException.
   */
  @NonNull
  public final ScaleImageView imgActivityCatch;

  @NonNull
  public final TextView tvActivityLength;

  @NonNull
  public final TextView tvRankingNumber;

  private ItemActivityCatchBinding(@NonNull FrameLayout rootView,
      @NonNull ScaleImageView imgActivityCatch, @NonNull TextView tvActivityLength,
      @NonNull TextView tvRankingNumber) {
    this.rootView = rootView;
    this.imgActivityCatch = imgActivityCatch;
    this.tvActivityLength = tvActivityLength;
    this.tvRankingNumber = tvRankingNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityCatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityCatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attachToRoot false, so the parent only provides layout params, and
    // the addView call below is the only attach step.
    View root = inflater.inflate(R.layout.item_activity_catch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityCatchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_activity_catch;
      ScaleImageView imgActivityCatch = (ScaleImageView) rootView.findViewById(id);
      if (imgActivityCatch == null) {
        break missingId;
      }

      id = R.id.tv_activity_length;
      TextView tvActivityLength = (TextView) rootView.findViewById(id);
      if (tvActivityLength == null) {
        break missingId;
      }

      id = R.id.tv_ranking_number;
      TextView tvRankingNumber = (TextView) rootView.findViewById(id);
      if (tvRankingNumber == null) {
        break missingId;
      }

      // getRoot later returns this same FrameLayout, and the cast here fails with
      // ClassCastException for any other root type.
      return new ItemActivityCatchBinding((FrameLayout) rootView, imgActivityCatch,
          tvActivityLength, tvRankingNumber);
    }
    // If img_activity_catch is found but tv_activity_length is not, id still holds
    // tv_activity_length and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
