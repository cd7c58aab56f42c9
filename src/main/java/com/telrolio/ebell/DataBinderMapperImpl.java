/*
 * Maps this module's two binding layouts to their generated binding classes for the data-binding
 * runtime. A layout resource id is first turned into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected tag string
 * before the binding is built. getLayoutId does the reverse lookup from tag to resource id, and
 * convertBrIdToString turns BR ids into names. collectDependencies lists the mappers of the
 * libraries this module builds on.
 */
package com.telrolio.ebell;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrolio.ebell.databinding.ActivityEbellControlBindingImpl;
import com.telrolio.ebell.databinding.FragmentTransmitterInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYEBELLCONTROL = 1;

  private static final int LAYOUT_FRAGMENTTRANSMITTERINFO = 2;

  /**
   * Local constants start at 1 so that the 0 SparseIntArray returns for an unknown resource id
   * means the layout is not from this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ebell_control, LAYOUT_ACTIVITYEBELLCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transmitter_info, LAYOUT_FRAGMENTTRANSMITTERINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id skips the tag check and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEBELLCONTROL: {
          // A known layout whose view carries any other tag throws instead of returning null.
          if ("layout/activity_ebell_control_0".equals(tag)) {
            return new ActivityEbellControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ebell_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSMITTERINFO: {
          if ("layout/fragment_transmitter_info_0".equals(tag)) {
            return new FragmentTransmitterInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transmitter_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown and null tags both give 0, the same value used above for an unknown layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0, 1 and 2 give null, as SparseArray.get does for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.telrolio.core.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_ebell_control_0", R.layout.activity_ebell_control);
      sKeys.put("layout/fragment_transmitter_info_0", R.layout.fragment_transmitter_info);
    }
  }
}
