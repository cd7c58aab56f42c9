/*
 * Binds nineteen views of the activity_lura_mate layout to typed fields under a RelativeLayout
 * root. These include cards, Lottie animations, a radio group with two radio buttons, a floating
 * action button and text views. inflate inflates the layout and passes the root to bind. bind
 * searches the whole tree for each id in a fixed order. It returns a fully populated binding only
 * when all nineteen lookups succeed, and otherwise throws with the name of the first missing id.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.StatusBarHeightView;

/**
 * A view binding for the {@code activity_lura_mate.xml} layout file.
 *
 * <p>To get an instance of this binding, use the {@link #inflate(LayoutInflater)} method. To bind
 * a view, pass the root view into the {@link #bind(View)} method.
 */
public final class ActivityLuraMateBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to RelativeLayout, returned as-is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field holds a view found under rootView by its layout id, and each is non-null on
   * any instance, because bind builds an instance only after every lookup succeeds.
   */
  @NonNull
  public final LinearLayout btnAddJourney;

  @NonNull
  public final MyTextView btnAddJourney1;

  @NonNull
  public final FloatingActionButton btnBlueTooth;

  @NonNull
  public final CardView cvExit;

  @NonNull
  public final CardView cvSync;

  @NonNull
  public final CardView cvWeather;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView ivAddJourney;

  @NonNull
  public final LottieAnimationView lavSync;

  @NonNull
  public final LottieAnimationView lavWeather;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFishMode;

  @NonNull
  public final RadioButton rbLogBook;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TextView tvAddJourney;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvTemp;

  /**
   * Private, so bind is the only creator; it passes views it has already checked for null, and the
   * constructor only stores them.
   */
  private ActivityLuraMateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAddJourney, @NonNull MyTextView btnAddJourney1,
      @NonNull FloatingActionButton btnBlueTooth, @NonNull CardView cvExit, @NonNull CardView cvSync,
      @NonNull CardView cvWeather, @NonNull FrameLayout flContent, @NonNull ImageView imgFinish,
      @NonNull ImageView ivAddJourney, @NonNull LottieAnimationView lavSync,
      @NonNull LottieAnimationView lavWeather, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbFishMode, @NonNull RadioButton rbLogBook,
      @NonNull RelativeLayout rlTop, @NonNull StatusBarHeightView statusBar,
      @NonNull TextView tvAddJourney, @NonNull TextView tvSync, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.btnAddJourney = btnAddJourney;
    this.btnAddJourney1 = btnAddJourney1;
    this.btnBlueTooth = btnBlueTooth;
    this.cvExit = cvExit;
    this.cvSync = cvSync;
    this.cvWeather = cvWeather;
    this.flContent = flContent;
    this.imgFinish = imgFinish;
    this.ivAddJourney = ivAddJourney;
    this.lavSync = lavSync;
    this.lavWeather = lavWeather;
    this.radioGroup = radioGroup;
    this.rbFishMode = rbFishMode;
    this.rbLogBook = rbLogBook;
    this.rlTop = rlTop;
    this.statusBar = statusBar;
    this.tvAddJourney = tvAddJourney;
    this.tvSync = tvSync;
    this.tvTemp = tvTemp;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root has no container layout
   * parameters until the caller places it.
   */
  @NonNull
  public static ActivityLuraMateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuraMateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent, if given, only supplies layout
    // parameters, and attaching is done by the addView call that follows.
    View root = inflater.inflate(R.layout.activity_lura_mate, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuraMateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break lands after this block with id naming the view just missed, so the order below
    // decides which id is reported. For example, if cv_sync is absent, four earlier lookups
    // succeed, the break happens at cv_sync, and the fourteen ids after it are never checked.
    missingId: {
      // findViewById checks rootView itself and then its descendants, returning the first match,
      // so if two views shared an id only the first one met would be bound.
      id = R.id.btn_add_journey;
      LinearLayout btnAddJourney = rootView.findViewById(id);
      if (btnAddJourney == null) {
        break missingId;
      }

      id = R.id.btn_add_journey1;
      MyTextView btnAddJourney1 = rootView.findViewById(id);
      if (btnAddJourney1 == null) {
        break missingId;
      }

      id = R.id.btn_blue_tooth;
      FloatingActionButton btnBlueTooth = rootView.findViewById(id);
      if (btnBlueTooth == null) {
        break missingId;
      }

      id = R.id.cv_exit;
      CardView cvExit = rootView.findViewById(id);
      if (cvExit == null) {
        break missingId;
      }

      id = R.id.cv_sync;
      CardView cvSync = rootView.findViewById(id);
      if (cvSync == null) {
        break missingId;
      }

      id = R.id.cv_weather;
      CardView cvWeather = rootView.findViewById(id);
      if (cvWeather == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_finish;
      ImageView imgFinish = rootView.findViewById(id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.iv_add_journey;
      ImageView ivAddJourney = rootView.findViewById(id);
      if (ivAddJourney == null) {
        break missingId;
      }

      id = R.id.lav_sync;
      LottieAnimationView lavSync = rootView.findViewById(id);
      if (lavSync == null) {
        break missingId;
      }

      id = R.id.lav_weather;
      LottieAnimationView lavWeather = rootView.findViewById(id);
      if (lavWeather == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // The radio buttons are searched from rootView rather than from radioGroup, so they are
      // found wherever they sit in the tree.
      id = R.id.rb_fish_mode;
      RadioButton rbFishMode = rootView.findViewById(id);
      if (rbFishMode == null) {
        break missingId;
      }

      id = R.id.rb_log_book;
      RadioButton rbLogBook = rootView.findViewById(id);
      if (rbLogBook == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarHeightView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_add_journey;
      TextView tvAddJourney = rootView.findViewById(id);
      if (tvAddJourney == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = rootView.findViewById(id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null; the cast requires the layout's
      // root to be a RelativeLayout.
      return new ActivityLuraMateBinding((RelativeLayout) rootView, btnAddJourney, btnAddJourney1,
          btnBlueTooth, cvExit, cvSync, cvWeather, flContent, imgFinish, ivAddJourney, lavSync,
          lavWeather, radioGroup, rbFishMode, rbLogBook, rlTop, statusBar, tvAddJourney, tvSync,
          tvTemp);
    }
    // The stored id becomes its resource name for the exception message, so a failed bind names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
