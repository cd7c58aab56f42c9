/*
 * Maps Android layout resource ids and root-view tags to the matching ViewDataBinding subclasses
 * for 37 layouts, and names the other mappers that must be asked too. A layout id is first turned
 * into a dense local number from 1 to 37 through a static SparseIntArray. A switch on that number
 * checks the root view's tag string and then builds the binding class. InnerLayoutIdLookup holds
 * the reverse table, from tag string back to layout id, and InnerBrLookup turns small
 * binding-variable ids into their names. All tables are static, filled once when their class loads
 * and only read afterwards, so instances carry no state of their own.
 */
package com.dranerio.telrolio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranerio.telrolio.databinding.ActivityBohaiSonarBindingImpl;
import com.dranerio.telrolio.databinding.ActivityCatchxProBindingImpl;
import com.dranerio.telrolio.databinding.ActivityCatchxUpdateBindingImpl;
import com.dranerio.telrolio.databinding.ActivityDeviceFirmwareBindingImpl;
import com.dranerio.telrolio.databinding.ActivityDeviceLogBindingImpl;
import com.dranerio.telrolio.databinding.ActivityEbaitFishBindingImpl;
import com.dranerio.telrolio.databinding.ActivityGalleryShowBindingImpl;
import com.dranerio.telrolio.databinding.ActivityLinghuiSonarBindingImpl;
import com.dranerio.telrolio.databinding.ActivitySharkXBasicBindingImpl;
import com.dranerio.telrolio.databinding.ActivitySharkxPlusBindingImpl;
import com.dranerio.telrolio.databinding.ActivitySharkxUpdateBindingImpl;
import com.dranerio.telrolio.databinding.FragmentCatchxOtherSettingBindingImpl;
import com.dranerio.telrolio.databinding.FragmentCatchxProControlBindingImpl;
import com.dranerio.telrolio.databinding.FragmentCatchxproMapBindingImpl;
import com.dranerio.telrolio.databinding.FragmentChooseMapStyleBindingImpl;
import com.dranerio.telrolio.databinding.FragmentDeviceFirmwareBindingImpl;
import com.dranerio.telrolio.databinding.FragmentHistoryPointDetailBindingImpl;
import com.dranerio.telrolio.databinding.FragmentPointManagerBindingImpl;
import com.dranerio.telrolio.databinding.FragmentSetCatchxControlBindingImpl;
import com.dranerio.telrolio.databinding.FragmentSharkXControlBindingImpl;
import com.dranerio.telrolio.databinding.FragmentSharkXMapBindingImpl;
import com.dranerio.telrolio.databinding.FragmentSharkXSettingControlBindingImpl;
import com.dranerio.telrolio.databinding.FragmentSharkxImuBindingImpl;
import com.dranerio.telrolio.databinding.FragmentSharkxOtherBindingImpl;
import com.dranerio.telrolio.databinding.FragmentSharkxPlusControlBindingImpl;
import com.dranerio.telrolio.databinding.FragmentSharkxPlusMapBindingImpl;
import com.dranerio.telrolio.databinding.FragmentSonarBhshBindingImpl;
import com.dranerio.telrolio.databinding.FragmentSonarBindingImpl;
import com.dranerio.telrolio.databinding.FragmentSonarClearCacheBindingImpl;
import com.dranerio.telrolio.databinding.FragmentSonarSetAlarmFishBindingImpl;
import com.dranerio.telrolio.databinding.FragmentSonarSetDeepBindingImpl;
import com.dranerio.telrolio.databinding.FragmentSonarSetModelBindingImpl;
import com.dranerio.telrolio.databinding.FragmentSonarSetUnitDeepBindingImpl;
import com.dranerio.telrolio.databinding.FragmentSonarSetUnitTemperatureBindingImpl;
import com.dranerio.telrolio.databinding.FragmentSonarSettingBindingImpl;
import com.dranerio.telrolio.databinding.LayoutGpsAbnormalTipBindingImpl;
import com.dranerio.telrolio.databinding.SharkxFragmentDisplayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields, so any number of them behave the same; every answer comes from the
 * static tables below. The layout handled by each method is the same set of 37 entries, so adding
 * a layout means touching the constant list, INTERNAL_LAYOUT_ID_LOOKUP, the switch in
 * getDataBinder and InnerLayoutIdLookup together, or the tables will disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and run without gaps to 37, because 0 is kept to mean "layout not
   * known here". SparseIntArray.get returns 0 for a missing key, and getDataBinder treats anything
   * not above 0 as a miss.
   */
  private static final int LAYOUT_ACTIVITYBOHAISONAR = 1;

  private static final int LAYOUT_ACTIVITYCATCHXPRO = 2;

  private static final int LAYOUT_ACTIVITYCATCHXUPDATE = 3;

  private static final int LAYOUT_ACTIVITYDEVICEFIRMWARE = 4;

  private static final int LAYOUT_ACTIVITYDEVICELOG = 5;

  private static final int LAYOUT_ACTIVITYEBAITFISH = 6;

  private static final int LAYOUT_ACTIVITYGALLERYSHOW = 7;

  private static final int LAYOUT_ACTIVITYLINGHUISONAR = 8;

  private static final int LAYOUT_ACTIVITYSHARKXBASIC = 9;

  private static final int LAYOUT_ACTIVITYSHARKXPLUS = 10;

  private static final int LAYOUT_ACTIVITYSHARKXUPDATE = 11;

  private static final int LAYOUT_FRAGMENTCATCHXOTHERSETTING = 12;

  private static final int LAYOUT_FRAGMENTCATCHXPROCONTROL = 13;

  private static final int LAYOUT_FRAGMENTCATCHXPROMAP = 14;

  private static final int LAYOUT_FRAGMENTCHOOSEMAPSTYLE = 15;

  private static final int LAYOUT_FRAGMENTDEVICEFIRMWARE = 16;

  private static final int LAYOUT_FRAGMENTHISTORYPOINTDETAIL = 17;

  private static final int LAYOUT_FRAGMENTPOINTMANAGER = 18;

  private static final int LAYOUT_FRAGMENTSETCATCHXCONTROL = 19;

  private static final int LAYOUT_FRAGMENTSHARKXCONTROL = 20;

  private static final int LAYOUT_FRAGMENTSHARKXMAP = 21;

  private static final int LAYOUT_FRAGMENTSHARKXSETTINGCONTROL = 22;

  private static final int LAYOUT_FRAGMENTSHARKXIMU = 23;

  private static final int LAYOUT_FRAGMENTSHARKXOTHER = 24;

  private static final int LAYOUT_FRAGMENTSHARKXPLUSCONTROL = 25;

  private static final int LAYOUT_FRAGMENTSHARKXPLUSMAP = 26;

  private static final int LAYOUT_FRAGMENTSONAR = 27;

  private static final int LAYOUT_FRAGMENTSONARBHSH = 28;

  private static final int LAYOUT_FRAGMENTSONARCLEARCACHE = 29;

  private static final int LAYOUT_FRAGMENTSONARSETALARMFISH = 30;

  private static final int LAYOUT_FRAGMENTSONARSETDEEP = 31;

  private static final int LAYOUT_FRAGMENTSONARSETMODEL = 32;

  private static final int LAYOUT_FRAGMENTSONARSETUNITDEEP = 33;

  private static final int LAYOUT_FRAGMENTSONARSETUNITTEMPERATURE = 34;

  private static final int LAYOUT_FRAGMENTSONARSETTING = 35;

  private static final int LAYOUT_LAYOUTGPSABNORMALTIP = 36;

  /**
   * Highest local number; it equals the entry count passed as the initial capacity of both lookup
   * tables.
   */
  private static final int LAYOUT_SHARKXFRAGMENTDISPLAY = 37;

  /**
   * Keyed by R.layout resource id, valued by the dense local number above. The capacity of 37 only
   * sizes the storage up front; the array would still grow if more entries were put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Runs once when the class is first loaded, before any method here can read the table. A
    // layout id left out of this block makes getDataBinder return null for it, even if a matching
    // case exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bohai_sonar, LAYOUT_ACTIVITYBOHAISONAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_catchx_pro, LAYOUT_ACTIVITYCATCHXPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_catchx_update, LAYOUT_ACTIVITYCATCHXUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_firmware, LAYOUT_ACTIVITYDEVICEFIRMWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_log, LAYOUT_ACTIVITYDEVICELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ebait_fish, LAYOUT_ACTIVITYEBAITFISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_show, LAYOUT_ACTIVITYGALLERYSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_linghui_sonar, LAYOUT_ACTIVITYLINGHUISONAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shark_x_basic, LAYOUT_ACTIVITYSHARKXBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sharkx_plus, LAYOUT_ACTIVITYSHARKXPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sharkx_update, LAYOUT_ACTIVITYSHARKXUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catchx_other_setting, LAYOUT_FRAGMENTCATCHXOTHERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catchx_pro_control, LAYOUT_FRAGMENTCATCHXPROCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catchxpro_map, LAYOUT_FRAGMENTCATCHXPROMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_map_style, LAYOUT_FRAGMENTCHOOSEMAPSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_firmware, LAYOUT_FRAGMENTDEVICEFIRMWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_point_detail, LAYOUT_FRAGMENTHISTORYPOINTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_point_manager, LAYOUT_FRAGMENTPOINTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_catchx_control, LAYOUT_FRAGMENTSETCATCHXCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shark_x_control, LAYOUT_FRAGMENTSHARKXCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shark_x_map, LAYOUT_FRAGMENTSHARKXMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shark_x_setting_control, LAYOUT_FRAGMENTSHARKXSETTINGCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sharkx_imu, LAYOUT_FRAGMENTSHARKXIMU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sharkx_other, LAYOUT_FRAGMENTSHARKXOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sharkx_plus_control, LAYOUT_FRAGMENTSHARKXPLUSCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sharkx_plus_map, LAYOUT_FRAGMENTSHARKXPLUSMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sonar, LAYOUT_FRAGMENTSONAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sonar_bhsh, LAYOUT_FRAGMENTSONARBHSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sonar_clear_cache, LAYOUT_FRAGMENTSONARCLEARCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sonar_set_alarm_fish, LAYOUT_FRAGMENTSONARSETALARMFISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sonar_set_deep, LAYOUT_FRAGMENTSONARSETDEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sonar_set_model, LAYOUT_FRAGMENTSONARSETMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sonar_set_unit_deep, LAYOUT_FRAGMENTSONARSETUNITDEEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sonar_set_unit_temperature, LAYOUT_FRAGMENTSONARSETUNITTEMPERATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sonar_setting, LAYOUT_FRAGMENTSONARSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gps_abnormal_tip, LAYOUT_LAYOUTGPSABNORMALTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sharkx_fragment_display, LAYOUT_SHARKXFRAGMENTDISPLAY);
  }

  /**
   * Builds the binding for a single inflated root view. It translates layoutId to a local number,
   * rejects a view without a tag, and then requires the tag to be exactly the string that belongs
   * to that layout. The component is passed straight into the binding constructor. It returns null
   * only when layoutId is not one of the 37 layouts in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, the SparseIntArray default, rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to the tag checks. For example, R.layout.fragment_sonar gives 27,
    // which passes, while any id never put in the table gives 0 and skips straight to the final
    // return null.
    if(localizedLayoutId > 0) {
      // The tag set on the root view is what proves the view was inflated from the expected
      // layout. It is read once and reused by every case below.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched, so this is treated as a hard
      // failure rather than a null result. Views of unknown layouts never reach this check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 37 has a case, and every case either returns a new binding or
      // throws, so for a known layout control never falls out of the switch to the final return.
      switch(localizedLayoutId) {
        // Each case follows the same pattern. Trace: layoutId R.layout.fragment_sonar maps to 27
        // (LAYOUT_FRAGMENTSONAR), the tag must equal "layout/fragment_sonar_0", and a
        // FragmentSonarBindingImpl is returned.
        case  LAYOUT_ACTIVITYBOHAISONAR: {
          // The expected tag is the layout name prefixed by "layout/" and followed by "_0"; these
          // strings must stay identical to the keys in InnerLayoutIdLookup, because getLayoutId
          // maps the same tags back. The comparison calls equals on the constant string, so it
          // works with a tag of any type; a non-String tag simply fails to match.
          if ("layout/activity_bohai_sonar_0".equals(tag)) {
            return new ActivityBohaiSonarBindingImpl(component, view);
          }
          // A tag that is present but different, for instance one belonging to another layout, is
          // reported with the received value so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for activity_bohai_sonar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATCHXPRO: {
          if ("layout/activity_catchx_pro_0".equals(tag)) {
            return new ActivityCatchxProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_catchx_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATCHXUPDATE: {
          if ("layout/activity_catchx_update_0".equals(tag)) {
            return new ActivityCatchxUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_catchx_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEFIRMWARE: {
          if ("layout/activity_device_firmware_0".equals(tag)) {
            return new ActivityDeviceFirmwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_firmware is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICELOG: {
          if ("layout/activity_device_log_0".equals(tag)) {
            return new ActivityDeviceLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEBAITFISH: {
          if ("layout/activity_ebait_fish_0".equals(tag)) {
            return new ActivityEbaitFishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ebait_fish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERYSHOW: {
          if ("layout/activity_gallery_show_0".equals(tag)) {
            return new ActivityGalleryShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINGHUISONAR: {
          if ("layout/activity_linghui_sonar_0".equals(tag)) {
            return new ActivityLinghuiSonarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_linghui_sonar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARKXBASIC: {
          if ("layout/activity_shark_x_basic_0".equals(tag)) {
            return new ActivitySharkXBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shark_x_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARKXPLUS: {
          if ("layout/activity_sharkx_plus_0".equals(tag)) {
            return new ActivitySharkxPlusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sharkx_plus is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARKXUPDATE: {
          if ("layout/activity_sharkx_update_0".equals(tag)) {
            return new ActivitySharkxUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sharkx_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATCHXOTHERSETTING: {
          if ("layout/fragment_catchx_other_setting_0".equals(tag)) {
            return new FragmentCatchxOtherSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catchx_other_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATCHXPROCONTROL: {
          if ("layout/fragment_catchx_pro_control_0".equals(tag)) {
            return new FragmentCatchxProControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catchx_pro_control is invalid. Received: " + tag);
        }
        // The layout name here is "catchxpro_map" without the separating underscore used by
        // fragment_catchx_pro_control; the tag string and the InnerLayoutIdLookup key follow the
        // same spelling.
        case  LAYOUT_FRAGMENTCATCHXPROMAP: {
          if ("layout/fragment_catchxpro_map_0".equals(tag)) {
            return new FragmentCatchxproMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catchxpro_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEMAPSTYLE: {
          if ("layout/fragment_choose_map_style_0".equals(tag)) {
            return new FragmentChooseMapStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_map_style is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEFIRMWARE: {
          if ("layout/fragment_device_firmware_0".equals(tag)) {
            return new FragmentDeviceFirmwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_firmware is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORYPOINTDETAIL: {
          if ("layout/fragment_history_point_detail_0".equals(tag)) {
            return new FragmentHistoryPointDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_point_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTMANAGER: {
          if ("layout/fragment_point_manager_0".equals(tag)) {
            return new FragmentPointManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETCATCHXCONTROL: {
          if ("layout/fragment_set_catchx_control_0".equals(tag)) {
            return new FragmentSetCatchxControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_catchx_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARKXCONTROL: {
          if ("layout/fragment_shark_x_control_0".equals(tag)) {
            return new FragmentSharkXControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shark_x_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARKXMAP: {
          if ("layout/fragment_shark_x_map_0".equals(tag)) {
            return new FragmentSharkXMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shark_x_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARKXSETTINGCONTROL: {
          if ("layout/fragment_shark_x_setting_control_0".equals(tag)) {
            return new FragmentSharkXSettingControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shark_x_setting_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARKXIMU: {
          if ("layout/fragment_sharkx_imu_0".equals(tag)) {
            return new FragmentSharkxImuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sharkx_imu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARKXOTHER: {
          if ("layout/fragment_sharkx_other_0".equals(tag)) {
            return new FragmentSharkxOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sharkx_other is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARKXPLUSCONTROL: {
          if ("layout/fragment_sharkx_plus_control_0".equals(tag)) {
            return new FragmentSharkxPlusControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sharkx_plus_control is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARKXPLUSMAP: {
          if ("layout/fragment_sharkx_plus_map_0".equals(tag)) {
            return new FragmentSharkxPlusMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sharkx_plus_map is invalid. Received: " + tag);
        }
        // fragment_sonar and fragment_sonar_bhsh are separate layouts with separate local numbers
        // 27 and 28. The exact equals check keeps the shorter tag "layout/fragment_sonar_0" from
        // matching the longer one.
        case  LAYOUT_FRAGMENTSONAR: {
          if ("layout/fragment_sonar_0".equals(tag)) {
            return new FragmentSonarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sonar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONARBHSH: {
          if ("layout/fragment_sonar_bhsh_0".equals(tag)) {
            return new FragmentSonarBhshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sonar_bhsh is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONARCLEARCACHE: {
          if ("layout/fragment_sonar_clear_cache_0".equals(tag)) {
            return new FragmentSonarClearCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sonar_clear_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONARSETALARMFISH: {
          if ("layout/fragment_sonar_set_alarm_fish_0".equals(tag)) {
            return new FragmentSonarSetAlarmFishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sonar_set_alarm_fish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONARSETDEEP: {
          if ("layout/fragment_sonar_set_deep_0".equals(tag)) {
            return new FragmentSonarSetDeepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sonar_set_deep is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONARSETMODEL: {
          if ("layout/fragment_sonar_set_model_0".equals(tag)) {
            return new FragmentSonarSetModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sonar_set_model is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONARSETUNITDEEP: {
          if ("layout/fragment_sonar_set_unit_deep_0".equals(tag)) {
            return new FragmentSonarSetUnitDeepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sonar_set_unit_deep is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONARSETUNITTEMPERATURE: {
          if ("layout/fragment_sonar_set_unit_temperature_0".equals(tag)) {
            return new FragmentSonarSetUnitTemperatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sonar_set_unit_temperature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONARSETTING: {
          if ("layout/fragment_sonar_setting_0".equals(tag)) {
            return new FragmentSonarSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sonar_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGPSABNORMALTIP: {
          if ("layout/layout_gps_abnormal_tip_0".equals(tag)) {
            return new LayoutGpsAbnormalTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gps_abnormal_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARKXFRAGMENTDISPLAY: {
          if ("layout/sharkx_fragment_display_0".equals(tag)) {
            return new SharkxFragmentDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sharkx_fragment_display is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller
    // that this mapper has no binding for it.
    return null;
  }

  /**
   * Overload for a layout whose content is spread across several root views. A null or empty array
   * gives null straight away. For a known layout the first view must carry a tag, otherwise a
   * RuntimeException is thrown. In every case that does not throw, the result is null, because no
   * layout here is given a multi-view binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below; without it an empty array would raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload, with 0 meaning the layout is not known
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the tags of any further views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts both end here when the tag check passes, so callers always get
    // null from this overload.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. A null tag, or one that is not
   * among the 37 keys, gives 0. For example, "layout/fragment_sonar_0" gives
   * R.layout.fragment_sonar, while "layout/fragment_sonar_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null key is answered here without touching the map, and 0 is the same value used for an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a separate nested class, so its table is only built the first time a
    // tag is looked up here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before auto-unboxing, because unboxing a missing entry would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding-variable id from InnerBrLookup. Ids 0, 1 and 2 give "_all",
   * "click" and "vm"; any other id, negative ones included, gives null because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The result is passed back as is, so callers must handle null for ids outside 0 to 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the other modules whose layouts this mapper does not cover. A new list
   * with new mapper instances is built on every call, always in this order, so callers may change
   * the list they receive without affecting any other call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Mapper of the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the com.chad.library package, the third-party library named by this import.
    result.add(new com.chad.library.DataBinderMapperImpl());
    // Mappers of the app's own core and ebell modules. Their layouts are resolved by those
    // mappers, not by the tables in this class.
    result.add(new com.telrolio.core.DataBinderMapperImpl());
    result.add(new com.telrolio.ebell.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the binding variables used by this module's layouts, indexed by their
   * numeric id. It is loaded lazily on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Only three entries are stored, so the capacity of 3 avoids any growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is named "_all"; ids 1 and 2 are the variables "click" and "vm" that the layouts
      // bind.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: each key is exactly the tag string expected on a
   * layout's root view, and each value is that layout's R.layout id. It is loaded lazily on the
   * first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 37 tags below; the table is never written after this static block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Keys repeat the strings tested in the getDataBinder switch. Changing one without the other
      // makes getLayoutId and getDataBinder disagree about a layout: the tag would map to a layout
      // id whose binding then rejects that same tag.
      sKeys.put("layout/activity_bohai_sonar_0", R.layout.activity_bohai_sonar);
      sKeys.put("layout/activity_catchx_pro_0", R.layout.activity_catchx_pro);
      sKeys.put("layout/activity_catchx_update_0", R.layout.activity_catchx_update);
      sKeys.put("layout/activity_device_firmware_0", R.layout.activity_device_firmware);
      sKeys.put("layout/activity_device_log_0", R.layout.activity_device_log);
      sKeys.put("layout/activity_ebait_fish_0", R.layout.activity_ebait_fish);
      sKeys.put("layout/activity_gallery_show_0", R.layout.activity_gallery_show);
      sKeys.put("layout/activity_linghui_sonar_0", R.layout.activity_linghui_sonar);
      sKeys.put("layout/activity_shark_x_basic_0", R.layout.activity_shark_x_basic);
      sKeys.put("layout/activity_sharkx_plus_0", R.layout.activity_sharkx_plus);
      sKeys.put("layout/activity_sharkx_update_0", R.layout.activity_sharkx_update);
      sKeys.put("layout/fragment_catchx_other_setting_0", R.layout.fragment_catchx_other_setting);
      sKeys.put("layout/fragment_catchx_pro_control_0", R.layout.fragment_catchx_pro_control);
      sKeys.put("layout/fragment_catchxpro_map_0", R.layout.fragment_catchxpro_map);
      sKeys.put("layout/fragment_choose_map_style_0", R.layout.fragment_choose_map_style);
      sKeys.put("layout/fragment_device_firmware_0", R.layout.fragment_device_firmware);
      sKeys.put("layout/fragment_history_point_detail_0", R.layout.fragment_history_point_detail);
      sKeys.put("layout/fragment_point_manager_0", R.layout.fragment_point_manager);
      sKeys.put("layout/fragment_set_catchx_control_0", R.layout.fragment_set_catchx_control);
      sKeys.put("layout/fragment_shark_x_control_0", R.layout.fragment_shark_x_control);
      sKeys.put("layout/fragment_shark_x_map_0", R.layout.fragment_shark_x_map);
      sKeys.put("layout/fragment_shark_x_setting_control_0", R.layout.fragment_shark_x_setting_control);
      sKeys.put("layout/fragment_sharkx_imu_0", R.layout.fragment_sharkx_imu);
      sKeys.put("layout/fragment_sharkx_other_0", R.layout.fragment_sharkx_other);
      sKeys.put("layout/fragment_sharkx_plus_control_0", R.layout.fragment_sharkx_plus_control);
      sKeys.put("layout/fragment_sharkx_plus_map_0", R.layout.fragment_sharkx_plus_map);
      sKeys.put("layout/fragment_sonar_0", R.layout.fragment_sonar);
      sKeys.put("layout/fragment_sonar_bhsh_0", R.layout.fragment_sonar_bhsh);
      sKeys.put("layout/fragment_sonar_clear_cache_0", R.layout.fragment_sonar_clear_cache);
      sKeys.put("layout/fragment_sonar_set_alarm_fish_0", R.layout.fragment_sonar_set_alarm_fish);
      sKeys.put("layout/fragment_sonar_set_deep_0", R.layout.fragment_sonar_set_deep);
      sKeys.put("layout/fragment_sonar_set_model_0", R.layout.fragment_sonar_set_model);
      sKeys.put("layout/fragment_sonar_set_unit_deep_0", R.layout.fragment_sonar_set_unit_deep);
      sKeys.put("layout/fragment_sonar_set_unit_temperature_0", R.layout.fragment_sonar_set_unit_temperature);
      sKeys.put("layout/fragment_sonar_setting_0", R.layout.fragment_sonar_setting);
      sKeys.put("layout/layout_gps_abnormal_tip_0", R.layout.layout_gps_abnormal_tip);
      // Last of the 37 tags; it matches LAYOUT_SHARKXFRAGMENTDISPLAY, the local number 37.
      sKeys.put("layout/sharkx_fragment_display_0", R.layout.sharkx_fragment_display);
    }
  }
}
