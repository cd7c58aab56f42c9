/*
 * Binds the layout_equips_custom layout, a FrameLayout root holding AppCompatButtons for creating
 * lures, rod, hook, line and reel, along with ConstraintLayout sections, EditText inputs,
 * LinearLayout rows, TextView labels and MyTextView values. bind resolves all 31 child views by id
 * in order of field name and throws at the first absent one. Only once all are found does it pass
 * them by position to the private constructor. inflate creates the tree from the layout and
 * delegates to bind. Every field is final and assigned once, so the binding keeps fixed references
 * to the views found at bind time.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dranerio.component.MyTextView;
import com.dranerio.telrolio.R;

public final class LayoutEquipsCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The five create buttons are required views; a layout without any one of them makes bind throw
   * rather than leave this field null.
   */
  @NonNull
  public final AppCompatButton btnCreateLures;

  @NonNull
  public final AppCompatButton btnCreateRod;

  @NonNull
  public final AppCompatButton btnHookCreate;

  @NonNull
  public final AppCompatButton btnLineCreate;

  @NonNull
  public final AppCompatButton btnReelCreate;

  /**
   * The ConstraintLayout fields are fetched by findViewById like the others, which searches the
   * whole tree below the root, so they may sit at any depth rather than directly inside it.
   */
  @NonNull
  public final ConstraintLayout clFishingRod;

  @NonNull
  public final ConstraintLayout clHook;

  @NonNull
  public final ConstraintLayout clLine;

  @NonNull
  public final ConstraintLayout clLures;

  @NonNull
  public final ConstraintLayout clReel;

  /**
   * The EditText fields reference the live input widgets, not copies of their values, so reading
   * their text at any time gives the user's current entry.
   */
  @NonNull
  public final EditText etHookSize;

  @NonNull
  public final EditText etLineSize;

  @NonNull
  public final EditText etRatio;

  @NonNull
  public final EditText etRodLength;

  @NonNull
  public final EditText etRuleSize;

  /**
   * Seven LinearLayout fields share one type, so only the mapping from names to constructor
   * positions keeps llReel apart from llReelSize or llRule.
   */
  @NonNull
  public final LinearLayout llHook;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llLureSize;

  @NonNull
  public final LinearLayout llReel;

  @NonNull
  public final LinearLayout llReelSize;

  @NonNull
  public final LinearLayout llRodLength;

  @NonNull
  public final LinearLayout llRule;

  /**
   * TextView and MyTextView fields differ in declared type; if a view's class changes in the
   * layout, the matching field, constructor parameter and lookup variable here must change
   * together, or the assignment from findViewById fails with ClassCastException at bind time.
   */
  @NonNull
  public final TextView textHookSize;

  @NonNull
  public final TextView textLineSize;

  @NonNull
  public final TextView textLureSize;

  @NonNull
  public final TextView textReelSize;

  @NonNull
  public final TextView textRodLength;

  @NonNull
  public final MyTextView tvReelSize;

  @NonNull
  public final MyTextView tvRodAction;

  @NonNull
  public final MyTextView tvRodPower;

  @NonNull
  public final MyTextView tvRuleType;

  /**
   * Takes 32 views by position and is called only from bind in this class, which keeps argument
   * order matched to parameter order. Many adjacent parameters share a type, so a misordered call
   * would still compile and would silently swap views.
   */
  private LayoutEquipsCustomBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnCreateLures, @NonNull AppCompatButton btnCreateRod,
      @NonNull AppCompatButton btnHookCreate, @NonNull AppCompatButton btnLineCreate,
      @NonNull AppCompatButton btnReelCreate, @NonNull ConstraintLayout clFishingRod,
      @NonNull ConstraintLayout clHook, @NonNull ConstraintLayout clLine,
      @NonNull ConstraintLayout clLures, @NonNull ConstraintLayout clReel,
      @NonNull EditText etHookSize, @NonNull EditText etLineSize, @NonNull EditText etRatio,
      @NonNull EditText etRodLength, @NonNull EditText etRuleSize, @NonNull LinearLayout llHook,
      @NonNull LinearLayout llLine, @NonNull LinearLayout llLureSize, @NonNull LinearLayout llReel,
      @NonNull LinearLayout llReelSize, @NonNull LinearLayout llRodLength,
      @NonNull LinearLayout llRule, @NonNull TextView textHookSize,
      @NonNull TextView textLineSize, @NonNull TextView textLureSize,
      @NonNull TextView textReelSize, @NonNull TextView textRodLength,
      @NonNull MyTextView tvReelSize, @NonNull MyTextView tvRodAction,
      @NonNull MyTextView tvRodPower, @NonNull MyTextView tvRuleType) {
    this.rootView = rootView;
    this.btnCreateLures = btnCreateLures;
    this.btnCreateRod = btnCreateRod;
    this.btnHookCreate = btnHookCreate;
    this.btnLineCreate = btnLineCreate;
    this.btnReelCreate = btnReelCreate;
    this.clFishingRod = clFishingRod;
    this.clHook = clHook;
    this.clLine = clLine;
    this.clLures = clLures;
    this.clReel = clReel;
    this.etHookSize = etHookSize;
    this.etLineSize = etLineSize;
    this.etRatio = etRatio;
    this.etRodLength = etRodLength;
    this.etRuleSize = etRuleSize;
    this.llHook = llHook;
    this.llLine = llLine;
    this.llLureSize = llLureSize;
    this.llReel = llReel;
    this.llReelSize = llReelSize;
    this.llRodLength = llRodLength;
    this.llRule = llRule;
    this.textHookSize = textHookSize;
    this.textLineSize = textLineSize;
    this.textLureSize = textLureSize;
    this.textReelSize = textReelSize;
    this.textRodLength = textRodLength;
    this.tvReelSize = tvReelSize;
    this.tvRodAction = tvRodAction;
    this.tvRodPower = tvRodPower;
    this.tvRuleType = tvRuleType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root FrameLayout is created detached and without parent-generated layout
   * params; the caller must attach it.
   */
  @NonNull
  public static LayoutEquipsCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached; when attachToParent is true the root is added with
   * addView as the parent's last child, and parent must then be non-null.
   */
  @NonNull
  public static LayoutEquipsCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_equips_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all 31 views are non-null; otherwise it throws, and no partly
   * built binding is left behind.
   */
  @NonNull
  public static LayoutEquipsCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked one at a time, so once one missing view is restored, the next run can
      // report a different view that is still missing.
      id = R.id.btn_create_lures;
      AppCompatButton btnCreateLures = rootView.findViewById(id);
      if (btnCreateLures == null) {
        break missingId;
      }

      id = R.id.btn_create_rod;
      AppCompatButton btnCreateRod = rootView.findViewById(id);
      if (btnCreateRod == null) {
        break missingId;
      }

      id = R.id.btn_hook_create;
      AppCompatButton btnHookCreate = rootView.findViewById(id);
      if (btnHookCreate == null) {
        break missingId;
      }

      id = R.id.btn_line_create;
      AppCompatButton btnLineCreate = rootView.findViewById(id);
      if (btnLineCreate == null) {
        break missingId;
      }

      id = R.id.btn_reel_create;
      AppCompatButton btnReelCreate = rootView.findViewById(id);
      if (btnReelCreate == null) {
        break missingId;
      }

      id = R.id.cl_fishing_rod;
      ConstraintLayout clFishingRod = rootView.findViewById(id);
      if (clFishingRod == null) {
        break missingId;
      }

      id = R.id.cl_hook;
      ConstraintLayout clHook = rootView.findViewById(id);
      if (clHook == null) {
        break missingId;
      }

      id = R.id.cl_line;
      ConstraintLayout clLine = rootView.findViewById(id);
      if (clLine == null) {
        break missingId;
      }

      id = R.id.cl_lures;
      ConstraintLayout clLures = rootView.findViewById(id);
      if (clLures == null) {
        break missingId;
      }

      id = R.id.cl_reel;
      ConstraintLayout clReel = rootView.findViewById(id);
      if (clReel == null) {
        break missingId;
      }

      id = R.id.et_hook_size;
      EditText etHookSize = rootView.findViewById(id);
      if (etHookSize == null) {
        break missingId;
      }

      id = R.id.et_line_size;
      EditText etLineSize = rootView.findViewById(id);
      if (etLineSize == null) {
        break missingId;
      }

      // If both et_ratio and ll_rule are absent, the sequence stops here and the message names
      // only et_ratio; ll_rule is never looked up.
      id = R.id.et_ratio;
      EditText etRatio = rootView.findViewById(id);
      if (etRatio == null) {
        break missingId;
      }

      id = R.id.et_rod_length;
      EditText etRodLength = rootView.findViewById(id);
      if (etRodLength == null) {
        break missingId;
      }

      id = R.id.et_rule_size;
      EditText etRuleSize = rootView.findViewById(id);
      if (etRuleSize == null) {
        break missingId;
      }

      id = R.id.ll_hook;
      LinearLayout llHook = rootView.findViewById(id);
      if (llHook == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = rootView.findViewById(id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.ll_lure_size;
      LinearLayout llLureSize = rootView.findViewById(id);
      if (llLureSize == null) {
        break missingId;
      }

      id = R.id.ll_reel;
      LinearLayout llReel = rootView.findViewById(id);
      if (llReel == null) {
        break missingId;
      }

      id = R.id.ll_reel_size;
      LinearLayout llReelSize = rootView.findViewById(id);
      if (llReelSize == null) {
        break missingId;
      }

      id = R.id.ll_rod_length;
      LinearLayout llRodLength = rootView.findViewById(id);
      if (llRodLength == null) {
        break missingId;
      }

      id = R.id.ll_rule;
      LinearLayout llRule = rootView.findViewById(id);
      if (llRule == null) {
        break missingId;
      }

      id = R.id.text_hook_size;
      TextView textHookSize = rootView.findViewById(id);
      if (textHookSize == null) {
        break missingId;
      }

      id = R.id.text_line_size;
      TextView textLineSize = rootView.findViewById(id);
      if (textLineSize == null) {
        break missingId;
      }

      id = R.id.text_lure_size;
      TextView textLureSize = rootView.findViewById(id);
      if (textLureSize == null) {
        break missingId;
      }

      id = R.id.text_reel_size;
      TextView textReelSize = rootView.findViewById(id);
      if (textReelSize == null) {
        break missingId;
      }

      id = R.id.text_rod_length;
      TextView textRodLength = rootView.findViewById(id);
      if (textRodLength == null) {
        break missingId;
      }

      id = R.id.tv_reel_size;
      MyTextView tvReelSize = rootView.findViewById(id);
      if (tvReelSize == null) {
        break missingId;
      }

      id = R.id.tv_rod_action;
      MyTextView tvRodAction = rootView.findViewById(id);
      if (tvRodAction == null) {
        break missingId;
      }

      id = R.id.tv_rod_power;
      MyTextView tvRodPower = rootView.findViewById(id);
      if (tvRodPower == null) {
        break missingId;
      }

      id = R.id.tv_rule_type;
      MyTextView tvRuleType = rootView.findViewById(id);
      if (tvRuleType == null) {
        break missingId;
      }

      // The root cast runs last, after all 31 lookups pass, so a root that is not a FrameLayout
      // surfaces as ClassCastException rather than as the missing-view message.
      return new LayoutEquipsCustomBinding((FrameLayout) rootView, btnCreateLures, btnCreateRod,
          btnHookCreate, btnLineCreate, btnReelCreate, clFishingRod, clHook, clLine, clLures, clReel,
          etHookSize, etLineSize, etRatio, etRodLength, etRuleSize, llHook, llLine, llLureSize,
          llReel, llReelSize, llRodLength, llRule, textHookSize, textLineSize, textLureSize,
          textReelSize, textRodLength, tvReelSize, tvRodAction, tvRodPower, tvRuleType);
    }
    // Reachable only through break missingId, since the success path returns inside the block;
    // getResourceName turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
