/*
 * Binds the activity_search_topic layout, exposing its LinearLayout root, a ClearEditText, two
 * RecyclerViews and a TextView. Callers get an instance only through inflate or bind. inflate
 * builds the tree, and bind resolves the four children by ID, throwing a NullPointerException that
 * names the first one it cannot find. The fields are final and set once in the private
 * constructor.
 */
package com.dranerio.telrolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dranerio.telrolio.R;
import com.dranerio.telrolio.view.ClearEditText;

public final class ActivitySearchTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etCommonSearch;

  @NonNull
  public final RecyclerView rySearchTag;

  @NonNull
  public final RecyclerView ryTagHistory;

  @NonNull
  public final TextView tvCommonCancel;

  private ActivitySearchTopicBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etCommonSearch, @NonNull RecyclerView rySearchTag,
      @NonNull RecyclerView ryTagHistory, @NonNull TextView tvCommonCancel) {
    this.rootView = rootView;
    this.etCommonSearch = etCommonSearch;
    this.rySearchTag = rySearchTag;
    this.ryTagHistory = ryTagHistory;
    this.tvCommonCancel = tvCommonCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_topic, parent, false);
    // When attachToParent is true, parent must not be null, since the root is added to it directly
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break it holds exactly the missing
    // ID; later lookups are skipped, so only one missing view is reported per call.
    missingId: {
      id = R.id.et_common_search;
      ClearEditText etCommonSearch = rootView.findViewById(id);
      if (etCommonSearch == null) {
        break missingId;
      }

      id = R.id.ry_search_tag;
      // The same ry_search_tag ID is also looked up by ActivitySearchTagForPostBinding; lookups
      // are confined to this rootView's tree, so the two bindings do not see each other's views.
      RecyclerView rySearchTag = rootView.findViewById(id);
      if (rySearchTag == null) {
        break missingId;
      }

      id = R.id.ry_tag_history;
      RecyclerView ryTagHistory = rootView.findViewById(id);
      if (ryTagHistory == null) {
        break missingId;
      }

      id = R.id.tv_common_cancel;
      TextView tvCommonCancel = rootView.findViewById(id);
      if (tvCommonCancel == null) {
        break missingId;
      }

      return new ActivitySearchTopicBinding((LinearLayout) rootView, etCommonSearch, rySearchTag,
          ryTagHistory, tvCommonCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
