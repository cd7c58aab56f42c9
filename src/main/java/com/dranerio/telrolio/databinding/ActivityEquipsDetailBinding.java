/*
 * Binds the activity_equips_detail layout. bind looks up seven views by id in a fixed order (two
 * images, two LinearLayouts, a RecyclerView and two TextViews) and builds the binding around the
 * LinearLayout root. Lookups stop at the first absent view, and the method throws a
 * NullPointerException naming it, so a partially matching layout never yields a binding. The
 * inflate overloads inflate without attaching, add the root to the parent on request, and then
 * call bind.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.ScaleImageView;
import com.dranerio.telrolio.R;

public final class ActivityEquipsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoteNext;

  @NonNull
  public final ScaleImageView ivPic;

  @NonNull
  public final LinearLayout llCatches;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final RecyclerView rlvModels;

  @NonNull
  public final TextView tvModelsNum;

  @NonNull
  public final TextView tvNote;

  private ActivityEquipsDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoteNext,
      @NonNull ScaleImageView ivPic, @NonNull LinearLayout llCatches, @NonNull LinearLayout llNote,
      @NonNull RecyclerView rlvModels, @NonNull TextView tvModelsNum, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.ivNoteNext = ivNoteNext;
    this.ivPic = ivPic;
    this.llCatches = llCatches;
    this.llNote = llNote;
    this.rlvModels = rlvModels;
    this.tvModelsNum = tvModelsNum;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the inflated layout root because attach is false; adding it to parent
    // happens below.
    View root = inflater.inflate(R.layout.activity_equips_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipsDetailBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: if both ll_note and tv_note are absent,
    // id still holds R.id.ll_note when the block is left, and the message names ll_note.
    missingId: {
      id = R.id.iv_note_next;
      ImageView ivNoteNext = rootView.findViewById(id);
      if (ivNoteNext == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ScaleImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_catches;
      LinearLayout llCatches = rootView.findViewById(id);
      if (llCatches == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = rootView.findViewById(id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.rlv_models;
      RecyclerView rlvModels = rootView.findViewById(id);
      if (rlvModels == null) {
        break missingId;
      }

      id = R.id.tv_models_num;
      TextView tvModelsNum = rootView.findViewById(id);
      if (tvModelsNum == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityEquipsDetailBinding((LinearLayout) rootView, ivNoteNext, ivPic, llCatches,
          llNote, rlvModels, tvModelsNum, tvNote);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
