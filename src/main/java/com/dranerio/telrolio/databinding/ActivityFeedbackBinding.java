/*
 * Holds typed references to the LinearLayout root of the activity_feedback layout and nine of its
 * child views, so callers can use them without their own lookups. Both inflate overloads build the
 * view tree and hand its root to bind, and bind can also wrap a tree that already exists. bind
 * looks up each child by ID in a fixed order and throws on the first one it cannot find, so a
 * binding object is only created when every view was found. All fields are final and set once in
 * the private constructor, and getRoot returns the root that the caller puts on screen.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.MyGridview;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**被绑定的最外层布局 View, 这里是 LinearLayout*/
  @NonNull
  private final LinearLayout rootView;
  /**Child view:EditText, id:et_feedback_content*/
  @NonNull
  public final EditText etFeedbackContent;
  /**Child view:GridView的自定义View, id:gv_feedback_photo*/
  @NonNull
  public final MyGridview gvFeedbackPhoto;
  /**Child view:RelativeLayout, id:rl_device*/
  @NonNull
  public final RelativeLayout rlDevice;
  /**Child view:LinearLayout, id:rl_platform*/
  @NonNull
  public final LinearLayout rlPlatform;
  /**Child view:RelativeLayout, id:rl_question*/
  @NonNull
  public final RelativeLayout rlQuestion;
  /**Child view:NestedScrollView, id:scrollView*/
  @NonNull
  public final NestedScrollView scrollView;
  /**Child view:TextView, id:tv_feedback_device*/
  @NonNull
  public final TextView tvFeedbackDevice;
  /**Child view:TextView, id:tv_feedback_platform*/
  @NonNull
  public final TextView tvFeedbackPlatform;
  /**Child view:TextView, id:tv_feedback_question*/
  @NonNull
  public final TextView tvFeedbackQuestion;

  /**
   * Private so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityFeedbackBinding(
      @NonNull LinearLayout rootView, @NonNull EditText etFeedbackContent,
      @NonNull MyGridview gvFeedbackPhoto, @NonNull RelativeLayout rlDevice,
      @NonNull LinearLayout rlPlatform, @NonNull RelativeLayout rlQuestion,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvFeedbackDevice,
      @NonNull TextView tvFeedbackPlatform, @NonNull TextView tvFeedbackQuestion
      ) {
    this.rootView = rootView;
    this.etFeedbackContent = etFeedbackContent;
    this.gvFeedbackPhoto = gvFeedbackPhoto;
    this.rlDevice = rlDevice;
    this.rlPlatform = rlPlatform;
    this.rlQuestion = rlQuestion;
    this.scrollView = scrollView;
    this.tvFeedbackDevice = tvFeedbackDevice;
    this.tvFeedbackPlatform = tvFeedbackPlatform;
    this.tvFeedbackQuestion = tvFeedbackQuestion;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed more narrowly than the View
   * declared by the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * 示例：ActivityFeedbackBinding binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is only used to build layout params for the root. The attach flag
    // stays false so the inflater returns the layout's own root rather than the parent. Attaching
    // is done by addView below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    /* id = et_feedback_content, 类型为EditText  */
    int id = R.id.et_feedback_content;
    // findViewById searches rootView itself and all of its descendants, and returns null when no
    // view in that tree has the ID.
    EditText etFeedbackContent = rootView.findViewById(id);
    if (etFeedbackContent == null) {
      // getResourceName turns the int ID into its full name, of the form
      // package:id/et_feedback_content, so the message names the missing view instead of a number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Each later lookup repeats the same check. Only the first missing ID in this order is
    // reported, and the IDs after it are never looked up.
    id = R.id.gv_feedback_photo;
    MyGridview gvFeedbackPhoto = rootView.findViewById(id);
    if (gvFeedbackPhoto == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.rl_device;
    RelativeLayout rlDevice = rootView.findViewById(id);
    if (rlDevice == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.rl_platform;
    // The result is assigned to a LinearLayout, so the view with this ID must be a LinearLayout or
    // a subclass of it. Any other type fails with a ClassCastException at this assignment.
    LinearLayout rlPlatform = rootView.findViewById(id);
    if (rlPlatform == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.rl_question;
    RelativeLayout rlQuestion = rootView.findViewById(id);
    if (rlQuestion == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.scrollView;
    NestedScrollView scrollView = rootView.findViewById(id);
    if (scrollView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_feedback_device;
    TextView tvFeedbackDevice = rootView.findViewById(id);
    if (tvFeedbackDevice == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_feedback_platform;
    TextView tvFeedbackPlatform = rootView.findViewById(id);
    if (tvFeedbackPlatform == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_feedback_question;
    TextView tvFeedbackQuestion = rootView.findViewById(id);
    if (tvFeedbackQuestion == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so a bind argument of another type throws
    // ClassCastException here, after all the child lookups have passed.
    return new ActivityFeedbackBinding((LinearLayout) rootView, etFeedbackContent, gvFeedbackPhoto,
            rlDevice, rlPlatform, rlQuestion, scrollView, tvFeedbackDevice, tvFeedbackPlatform,
            tvFeedbackQuestion);
  }
}
