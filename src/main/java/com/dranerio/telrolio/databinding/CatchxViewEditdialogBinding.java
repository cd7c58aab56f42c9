/*
 * Provides typed access to the catchx_view_editdialog tree: two buttons, an EditText, a divider
 * image, a title row with its text, and the root. Inflate builds the tree and passes it to bind.
 * Bind looks up each child id and treats the root as the lLayoutBg field rather than searching for
 * it.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;

/**
 * Stores final references only; lLayoutBg and the private root refer to the same LinearLayout.
 */
public final class CatchxViewEditdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance is built by bind after its lookups succeed.
   */
  private CatchxViewEditdialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull EditText etContent, @NonNull ImageView imgLine,
      @NonNull LinearLayout lLayoutBg, @NonNull LinearLayout linTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.etContent = etContent;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.linTitle = linTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatchxViewEditdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatchxViewEditdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so the inflater returns this layout's root, not the parent; a parent is
    // still passed so layout parameters can be built for the root.
    View root = inflater.inflate(R.layout.catchx_view_editdialog, parent, false);
    // A caller passing true must also supply a parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatchxViewEditdialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id is updated before each findViewById, so on a break it names the view that was absent.
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = rootView.findViewById(id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = rootView.findViewById(id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      // No lookup is done for the background layout; it is the root itself. id therefore keeps
      // R.id.img_line here, which does not matter because no break can happen at this step.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.lin_title;
      LinearLayout linTitle = rootView.findViewById(id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast twice, once as the root and once as lLayoutBg, so a non-LinearLayout root
      // already fails with ClassCastException at the earlier cast.
      return new CatchxViewEditdialogBinding((LinearLayout) rootView, btnNeg, btnPos, etContent,
          imgLine, lLayoutBg, linTitle, txtTitle);
    }
    // A missing et_content, for example, yields a message ending in id/et_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
