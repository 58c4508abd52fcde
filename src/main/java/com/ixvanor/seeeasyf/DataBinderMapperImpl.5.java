package com.ixvanor.seeeasyf;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvanor.seeeasyf.databinding.TitleViewForSelectLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.TitleViewForStandardLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.TrajectoryLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.TypeSelectLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.UpdateFirmwareInfoLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.UpdateFirmwareProgerssLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.UpdateFirmwareResultLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.VerificationCodeLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.VideoTutorialLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.VirtuaDeviceAddItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.VirtuaDeviceAddLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.VirtuaDeviceItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.VirtuaDeviceLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.VirtuaDeviceSortItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.VirtuaDeviceSortLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.WhiteBlueDlogLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.WifiDeviceVideoManageLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.WifiHelpLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for internal ids 201 to 218. Each id accepts exactly one layout tag, and a
   * mismatched tag throws rather than falling back to another binding.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  201: {
        // The literal is the receiver of equals, so a null tag compares false and reaches the
        // IllegalArgumentException instead of a NullPointerException.
        if ("layout/title_view_for_select_layout_0".equals(tag)) {
          return new TitleViewForSelectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_view_for_select_layout is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/title_view_for_standard_layout_0".equals(tag)) {
          return new TitleViewForStandardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_view_for_standard_layout is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/trajectory_layout_0".equals(tag)) {
          return new TrajectoryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trajectory_layout is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/type_select_layout_0".equals(tag)) {
          return new TypeSelectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for type_select_layout is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/update_firmware_info_layout_0".equals(tag)) {
          return new UpdateFirmwareInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_firmware_info_layout is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/update_firmware_progerss_layout_0".equals(tag)) {
          return new UpdateFirmwareProgerssLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_firmware_progerss_layout is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/update_firmware_result_layout_0".equals(tag)) {
          return new UpdateFirmwareResultLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_firmware_result_layout is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/verification_code_layout_0".equals(tag)) {
          return new VerificationCodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for verification_code_layout is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/video_tutorial_layout_0".equals(tag)) {
          return new VideoTutorialLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_tutorial_layout is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/virtua_device_add_item_layout_0".equals(tag)) {
          return new VirtuaDeviceAddItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for virtua_device_add_item_layout is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/virtua_device_add_layout_0".equals(tag)) {
          return new VirtuaDeviceAddLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for virtua_device_add_layout is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/virtua_device_item_layout_0".equals(tag)) {
          return new VirtuaDeviceItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for virtua_device_item_layout is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/virtua_device_layout_0".equals(tag)) {
          return new VirtuaDeviceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for virtua_device_layout is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/virtua_device_sort_item_layout_0".equals(tag)) {
          return new VirtuaDeviceSortItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for virtua_device_sort_item_layout is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/virtua_device_sort_layout_0".equals(tag)) {
          return new VirtuaDeviceSortLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for virtua_device_sort_layout is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/white_blue_dlog_layout_0".equals(tag)) {
          return new WhiteBlueDlogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for white_blue_dlog_layout is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/wifi_device_video_manage_layout_0".equals(tag)) {
          return new WifiDeviceVideoManageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wifi_device_video_manage_layout is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/wifi_help_layout_0".equals(tag)) {
          return new WifiHelpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wifi_help_layout is invalid. Received: " + tag);
      }
    }
    // An id outside 201 to 218 is not an error here. It returns null, so the caller can treat the
    // id as unhandled by this method.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below. Adding more dependencies only grows
    // the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is returned as a dependency so ids it handles are resolved through
    // it and not through this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // An id with no entry gives null, and casting null to String is legal, so callers must handle
    // a null name.
    String tmpBrName = (String) InnerBrLookup.sKeys.get(id);
    return tmpBrName;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without a lookup. This is the same result as an unknown tag, so 0 is
    // the only "no layout" signal.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing only happens after the null check, so a missing key cannot throw here.
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerLayoutIdLookup {
    /**
     * The capacity is only a sizing hint. The map still grows if more than that many entries are
     * added, and lookups behave the same either way.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(219);
  }
}
