/*
 * Binds the cast_sel_layout view tree to typed fields, so callers reach its five barn check boxes,
 * the castselno and castselyes text views, the two linCatchxPositions layouts with their paired
 * views, and the title without repeating lookups. Instances come only from inflate or bind.
 * Inflate builds the tree from the layout resource and hands its root to bind. Bind resolves each
 * child id once and passes the results to the private constructor. Binding either returns an
 * object with every field set or throws, so no partly filled instance can exist.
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

/**
 * Holds final references and does no lookups after construction, so a view swapped into the tree
 * later is not reflected in these fields.
 */
public final class CastSelLayoutBinding implements ViewBinding {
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
  public final TextView castselno;

  @NonNull
  public final TextView castselyes;

  @NonNull
  public final LinearLayout linCatchxPositions3;

  /**
   * Typed as plain View, like linCatchxPositions44, so only View methods are reachable without a
   * cast.
   */
  @NonNull
  public final View linCatchxPositions33;

  @NonNull
  public final LinearLayout linCatchxPositions4;

  @NonNull
  public final View linCatchxPositions44;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CastSelLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox barn1,
      @NonNull CheckBox barn2, @NonNull CheckBox barn3, @NonNull CheckBox barn4,
      @NonNull CheckBox barn5, @NonNull TextView castselno, @NonNull TextView castselyes,
      @NonNull LinearLayout linCatchxPositions3, @NonNull View linCatchxPositions33,
      @NonNull LinearLayout linCatchxPositions4, @NonNull View linCatchxPositions44,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barn1 = barn1;
    this.barn2 = barn2;
    this.barn3 = barn3;
    this.barn4 = barn4;
    this.barn5 = barn5;
    this.castselno = castselno;
    this.castselyes = castselyes;
    this.linCatchxPositions3 = linCatchxPositions3;
    this.linCatchxPositions33 = linCatchxPositions33;
    this.linCatchxPositions4 = linCatchxPositions4;
    this.linCatchxPositions44 = linCatchxPositions44;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastSelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastSelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root. Attachment
    // stays false so the inflater returns the inflated root rather than the parent; otherwise bind
    // would receive the parent and search and cast the wrong view.
    View root = inflater.inflate(R.layout.cast_sel_layout, parent, false);
    // Attachment happens here, after inflation, so a true flag needs a non-null parent for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree that was inflated from this layout elsewhere; each findViewById searches
   * the root and its descendants.
   */
  @NonNull
  public static CastSelLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id always holds the id tried most recently, so after a break it names the exact view that
    // was missing.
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

      id = R.id.castselno;
      TextView castselno = rootView.findViewById(id);
      if (castselno == null) {
        break missingId;
      }

      id = R.id.castselyes;
      TextView castselyes = rootView.findViewById(id);
      if (castselyes == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; another root type throws
      // ClassCastException here even when every child was found.
      return new CastSelLayoutBinding((LinearLayout) rootView, barn1, barn2, barn3, barn4, barn5,
          castselno, castselyes, linCatchxPositions3, linCatchxPositions33, linCatchxPositions4,
          linCatchxPositions44, tvTitle);
    }
    // Turns the failing id into its full resource name for the message; if barn3 is absent, id is
    // R.id.barn3 and the text ends in id/barn3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
