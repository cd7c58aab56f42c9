/*
 * Binds the activity_box layout to typed view fields. inflate always inflates without attaching,
 * adds the root to the parent only when asked, and then calls bind. bind looks up 26 views by id
 * under the root and fails on the first one it cannot find, so a returned binding never holds a
 * null field. The root itself must be a RelativeLayout, because bind casts it to that type.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dranerio.telrolio.R;

public final class ActivityBoxBinding implements ViewBinding {
  /**
   * The inflated top-level view, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgPrize;

  @NonNull
  public final RelativeLayout btnLuckdrawFive;

  @NonNull
  public final RelativeLayout btnLuckdrawOne;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivLuckdrawFiveBg;

  @NonNull
  public final ImageView ivLuckdrawOneBg;

  @NonNull
  public final LinearLayout linPrizeBottom;

  @NonNull
  public final LinearLayout llBubble;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final RadioButton rbAmazon;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final RelativeLayout rlBgAlpha;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RecyclerView rlvMyPrize;

  @NonNull
  public final TextView tvConsumeFiveContribution;

  @NonNull
  public final TextView tvConsumeFiveCredits;

  @NonNull
  public final TextView tvConsumeOneContribution;

  @NonNull
  public final TextView tvConsumeOneCredits;

  @NonNull
  public final TextView tvContribution;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvOnce;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  /**
   * Private, so the only way to get an instance is bind (or inflate, which calls bind); that path
   * checks every view before it reaches this constructor.
   */
  private ActivityBoxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgPrize,
      @NonNull RelativeLayout btnLuckdrawFive, @NonNull RelativeLayout btnLuckdrawOne,
      @NonNull ImageView imgBack, @NonNull ImageView ivLuckdrawFiveBg,
      @NonNull ImageView ivLuckdrawOneBg, @NonNull LinearLayout linPrizeBottom,
      @NonNull LinearLayout llBubble, @NonNull LottieAnimationView lottieAnimation,
      @NonNull RadioButton rbAmazon, @NonNull RadioButton rbNormal, @NonNull RadioGroup rgTab,
      @NonNull RelativeLayout rlBgAlpha, @NonNull RelativeLayout rlRight,
      @NonNull RecyclerView rlvMyPrize, @NonNull TextView tvConsumeFiveContribution,
      @NonNull TextView tvConsumeFiveCredits, @NonNull TextView tvConsumeOneContribution,
      @NonNull TextView tvConsumeOneCredits, @NonNull TextView tvContribution,
      @NonNull TextView tvCredit, @NonNull TextView tvFive, @NonNull TextView tvOnce,
      @NonNull TextView tvRecord, @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.bgPrize = bgPrize;
    this.btnLuckdrawFive = btnLuckdrawFive;
    this.btnLuckdrawOne = btnLuckdrawOne;
    this.imgBack = imgBack;
    this.ivLuckdrawFiveBg = ivLuckdrawFiveBg;
    this.ivLuckdrawOneBg = ivLuckdrawOneBg;
    this.linPrizeBottom = linPrizeBottom;
    this.llBubble = llBubble;
    this.lottieAnimation = lottieAnimation;
    this.rbAmazon = rbAmazon;
    this.rbNormal = rbNormal;
    this.rgTab = rgTab;
    this.rlBgAlpha = rlBgAlpha;
    this.rlRight = rlRight;
    this.rlvMyPrize = rlvMyPrize;
    this.tvConsumeFiveContribution = tvConsumeFiveContribution;
    this.tvConsumeFiveCredits = tvConsumeFiveCredits;
    this.tvConsumeOneContribution = tvConsumeOneContribution;
    this.tvConsumeOneCredits = tvConsumeOneCredits;
    this.tvContribution = tvContribution;
    this.tvCredit = tvCredit;
    this.tvFive = tvFive;
    this.tvOnce = tvOnce;
    this.tvRecord = tvRecord;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets the parent's layout params shape the
    // inflated root, while the attach step stays under attachToParent's control.
    View root = inflater.inflate(R.layout.activity_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the same root that was added to parent, if attachToParent was
    // set.
    return bind(root);
  }

  @NonNull
  public static ActivityBoxBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing when the error message is built.
    int id;
    // Each lookup that finds nothing leaves this block at once, so later ids are not searched; if
    // both tv_five and tv_title were absent, the message would name only tv_five.
    missingId: {
      id = R.id.bg_prize;
      // findViewById searches rootView and its descendants. A view that is found but has a
      // different class causes a ClassCastException on this cast, not the missing-view error.
      ImageView bgPrize = (ImageView) rootView.findViewById(id);
      if (bgPrize == null) {
        break missingId;
      }

      id = R.id.btn_luckdrawFive;
      RelativeLayout btnLuckdrawFive = (RelativeLayout) rootView.findViewById(id);
      if (btnLuckdrawFive == null) {
        break missingId;
      }

      id = R.id.btn_luckdrawOne;
      RelativeLayout btnLuckdrawOne = (RelativeLayout) rootView.findViewById(id);
      if (btnLuckdrawOne == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_luckdraw_five_bg;
      ImageView ivLuckdrawFiveBg = (ImageView) rootView.findViewById(id);
      if (ivLuckdrawFiveBg == null) {
        break missingId;
      }

      id = R.id.iv_luckdraw_one_bg;
      ImageView ivLuckdrawOneBg = (ImageView) rootView.findViewById(id);
      if (ivLuckdrawOneBg == null) {
        break missingId;
      }

      id = R.id.lin_prize_bottom;
      LinearLayout linPrizeBottom = (LinearLayout) rootView.findViewById(id);
      if (linPrizeBottom == null) {
        break missingId;
      }

      id = R.id.ll_bubble;
      LinearLayout llBubble = (LinearLayout) rootView.findViewById(id);
      if (llBubble == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      // Requires the animation view just like the plain widgets, so a layout variant without it
      // fails the bind.
      LottieAnimationView lottieAnimation = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.rb_amazon;
      RadioButton rbAmazon = (RadioButton) rootView.findViewById(id);
      if (rbAmazon == null) {
        break missingId;
      }

      id = R.id.rb_normal;
      RadioButton rbNormal = (RadioButton) rootView.findViewById(id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      // The radio buttons and their group are looked up separately, so the group need not be their
      // direct parent for this lookup to succeed.
      RadioGroup rgTab = (RadioGroup) rootView.findViewById(id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.rl_bg_alpha;
      RelativeLayout rlBgAlpha = (RelativeLayout) rootView.findViewById(id);
      if (rlBgAlpha == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = (RelativeLayout) rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rlv_my_prize;
      // Only the list view is bound here; its adapter and layout manager must be set by the
      // caller.
      RecyclerView rlvMyPrize = (RecyclerView) rootView.findViewById(id);
      if (rlvMyPrize == null) {
        break missingId;
      }

      id = R.id.tv_consume_five_contribution;
      TextView tvConsumeFiveContribution = (TextView) rootView.findViewById(id);
      if (tvConsumeFiveContribution == null) {
        break missingId;
      }

      id = R.id.tv_consume_five_credits;
      TextView tvConsumeFiveCredits = (TextView) rootView.findViewById(id);
      if (tvConsumeFiveCredits == null) {
        break missingId;
      }

      id = R.id.tv_consume_one_contribution;
      TextView tvConsumeOneContribution = (TextView) rootView.findViewById(id);
      if (tvConsumeOneContribution == null) {
        break missingId;
      }

      id = R.id.tv_consume_one_credits;
      TextView tvConsumeOneCredits = (TextView) rootView.findViewById(id);
      if (tvConsumeOneCredits == null) {
        break missingId;
      }

      id = R.id.tv_contribution;
      TextView tvContribution = (TextView) rootView.findViewById(id);
      if (tvContribution == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = (TextView) rootView.findViewById(id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_five;
      TextView tvFive = (TextView) rootView.findViewById(id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_once;
      TextView tvOnce = (TextView) rootView.findViewById(id);
      if (tvOnce == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = (TextView) rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      // No cast is applied, so any view type carrying view_top is accepted.
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Runs only when all 26 lookups found a view. The root cast throws ClassCastException if the
      // layout's top-level view is not a RelativeLayout.
      return new ActivityBoxBinding((RelativeLayout) rootView, bgPrize, btnLuckdrawFive,
          btnLuckdrawOne, imgBack, ivLuckdrawFiveBg, ivLuckdrawOneBg, linPrizeBottom, llBubble,
          lottieAnimation, rbAmazon, rbNormal, rgTab, rlBgAlpha, rlRight, rlvMyPrize,
          tvConsumeFiveContribution, tvConsumeFiveCredits, tvConsumeOneContribution,
          tvConsumeOneCredits, tvContribution, tvCredit, tvFive, tvOnce, tvRecord, tvTitle, viewTop);
    }
    // Resolves the id to its full resource name, for example "com.dranerio.telrolio:id/tv_title", so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, not returning null, is what lets every field be marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
