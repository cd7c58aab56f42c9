/*
 * Binds the login layout's views to typed fields under a ConstraintLayout root: text inputs, image
 * views, a TwitterLoginButton and text views. inflate produces the root and passes it to bind.
 * bind checks eight ids in a fixed order and throws with the name of the first one missing. One
 * field, parent, is never looked up by id, because it is the root itself. As a result, parent and
 * getRoot return the same object.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.LoadTextView;

/**
 * A view binding for the {@code activity_login.xml} layout file.
 *
 * <p>To get an instance of this binding, use the {@link #inflate(LayoutInflater)} method. To bind
 * a view, pass the root view into the {@link #bind(View)} method.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Holds the object passed to bind, cast to ConstraintLayout; the parent field below refers to
   * this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TwitterLoginButton btnTwitter;

  @NonNull
  public final AutoCompleteTextView etLoginEmail;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final ImageView imgLoginFacebook;

  @NonNull
  public final ImageView imgLoginTwitter;

  /**
   * Not found by id: bind fills it with the root view, so it is identical to rootView and is
   * always non-null once the root cast succeeds.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final LoadTextView tvLoginLogin;

  @NonNull
  public final TextView tvLoginToForget;

  @NonNull
  public final TextView tvLoginToRegister;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TwitterLoginButton btnTwitter, @NonNull AutoCompleteTextView etLoginEmail,
      @NonNull EditText etLoginPassword, @NonNull ImageView imgLoginFacebook,
      @NonNull ImageView imgLoginTwitter, @NonNull ConstraintLayout parent,
      @NonNull LoadTextView tvLoginLogin, @NonNull TextView tvLoginToForget,
      @NonNull TextView tvLoginToRegister) {
    this.rootView = rootView;
    this.btnTwitter = btnTwitter;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPassword = etLoginPassword;
    this.imgLoginFacebook = imgLoginFacebook;
    this.imgLoginTwitter = imgLoginTwitter;
    this.parent = parent;
    this.tvLoginLogin = tvLoginLogin;
    this.tvLoginToForget = tvLoginToForget;
    this.tvLoginToRegister = tvLoginToRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent, attachToParent must be false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added at most once, by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding that view's id. If et_login_password is
    // missing, btn_twitter and et_login_email have already been found, the break follows, and the
    // message names et_login_password. The remaining ids are never checked.
    missingId: {
      id = R.id.btn_twitter;
      TwitterLoginButton btnTwitter = rootView.findViewById(id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.et_login_email;
      AutoCompleteTextView etLoginEmail = rootView.findViewById(id);
      if (etLoginEmail == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      EditText etLoginPassword = rootView.findViewById(id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.img_login_facebook;
      ImageView imgLoginFacebook = rootView.findViewById(id);
      if (imgLoginFacebook == null) {
        break missingId;
      }

      id = R.id.img_login_twitter;
      ImageView imgLoginTwitter = rootView.findViewById(id);
      if (imgLoginTwitter == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is used, and id is left at the value of
      // the last lookup, which had already succeeded.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_login_login;
      LoadTextView tvLoginLogin = rootView.findViewById(id);
      if (tvLoginLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_to_forget;
      TextView tvLoginToForget = rootView.findViewById(id);
      if (tvLoginToForget == null) {
        break missingId;
      }

      id = R.id.tv_login_to_register;
      TextView tvLoginToRegister = rootView.findViewById(id);
      if (tvLoginToRegister == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as parent, so both fields hold the
      // same reference.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnTwitter, etLoginEmail,
          etLoginPassword, imgLoginFacebook, imgLoginTwitter, parent, tvLoginLogin,
          tvLoginToForget, tvLoginToRegister);
    }
    // The resource name of the first missing id goes into the NullPointerException message, so a
    // failed bind names the view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
