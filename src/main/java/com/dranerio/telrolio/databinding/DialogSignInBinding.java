/*
 * Binds the views of the dialog_sign_in layout to typed fields. inflate builds the tree and passes
 * it to bind; bind finds each child by id and builds the instance; getRoot returns the top
 * RelativeLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class DialogSignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cdView;

  /**
   * Same object as the root: bind takes it from rootView instead of searching, so content and
   * getRoot() refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView imgClose;

  /**
   * The lookup result is cast to MyTextView, so the view with id tv_close must be of that class or
   * a subclass.
   */
  @NonNull
  public final MyTextView tvClose;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSignSuccess;

  private DialogSignInBinding(@NonNull RelativeLayout rootView, @NonNull CardView cdView,
      @NonNull RelativeLayout content, @NonNull ImageView imgClose, @NonNull MyTextView tvClose,
      @NonNull TextView tvExp, @NonNull TextView tvPoint, @NonNull TextView tvSignSuccess) {
    this.rootView = rootView;
    this.cdView = cdView;
    this.content = content;
    this.imgClose = imgClose;
    this.tvClose = tvClose;
    this.tvExp = tvExp;
    this.tvPoint = tvPoint;
    this.tvSignSuccess = tvSignSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout's own root and not the parent; the
    // optional add is done by hand below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below reports its id.
    int id;
    missingId: {
      id = R.id.cd_view;
      CardView cdView = rootView.findViewById(id);
      if (cdView == null) {
        break missingId;
      }

      // Taken from the root without a search, so this step cannot fail and leaves id unchanged.
      // The cast throws ClassCastException if the layout's top element is not a RelativeLayout.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_close;
      MyTextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = rootView.findViewById(id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_sign_success;
      TextView tvSignSuccess = rootView.findViewById(id);
      if (tvSignSuccess == null) {
        break missingId;
      }

      return new DialogSignInBinding((RelativeLayout) rootView, cdView, content, imgClose, tvClose,
          tvExp, tvPoint, tvSignSuccess);
    }
    // id holds the last id tried, which is the one not found. If tv_exp was found but tv_point was
    // not, the message names tv_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
