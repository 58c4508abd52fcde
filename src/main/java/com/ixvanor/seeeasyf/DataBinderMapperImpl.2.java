package com.ixvanor.seeeasyf;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvanor.seeeasyf.databinding.ContextDlogLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ContextScrollDlogLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DateSelectDlogLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DevcieBaseInfoLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceCasdDetailedLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceHelpForOfflineLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceLensConfigGunBallLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceLensConfigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceLightBoardConfigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceLightStrategyLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceListFilterLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceListItemBigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceListItemMinLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceListNewLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceOperationItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceOsdConfigGunBallLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceOsdConfigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DevicePtzCorrectionLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceRetrievePasswordLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceSetNewItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceSettingsLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceSoundConfigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceTransferLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceUsageScenariosLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceVideoFlipGunballLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DeviceVideoFlipLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DialogContextEditLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DiffuserChannelListLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DiffuserNewListItemLayout2BindingImpl;
import com.ixvanor.seeeasyf.databinding.DiskFormatLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.DriveSetLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.EditDeviceNameDlogLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.EditDeviceNicknameLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.FirmwareUpgradeInfoItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.FootViewLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ForgetPasswordTypeSelectionLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ForgotPasswordLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.FragmentI8hMediaPlayNvrLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.FragmentMediaPlayVideoLayoutDirectBindingImpl;
import com.ixvanor.seeeasyf.databinding.FreePasswordLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.Gb28181ConfigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.Gb28181DeviceLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hAddDeviceLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hAddDeviceTypeLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hAddWifiConnectionLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hChannelEncodeConfigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hDeviceLightingConfigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hDeviceListItemBigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hDeviceListLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hDeviceOsdConfigLayoutBindingImpl;

/**
 * Generated data binder mapper. The method below creates the binding
 * implementation for a layout, chosen by its internal index, and checks that
 * the supplied tag matches that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds a binding only for internal ids 51 to 100. Each id belongs to exactly one layout. The
   * tag must equal "layout/<layout name>_0" exactly. On a match, that layout's binding class is
   * constructed with the same component and view. On a mismatch, IllegalArgumentException is
   * thrown. Any other id returns null, so callers have to check the result.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The ids are consecutive and follow the alphabetical order of the layout names: 51 is
    // context_dlog_layout, 52 is context_scroll_dlog_layout, and so on up to 100,
    // i8h_device_osd_config_layout. An id, its tag string and its binding class form one unit.
    // Moving one of the three without the others makes that id build the wrong class or always
    // throw.
    switch(internalId) {
          case 51: {
            // The literal sits on the left of equals, so a null tag just compares false and
            // reaches the throw below instead of raising a NullPointerException. The message then
            // ends in "Received: null".
            if ("layout/context_dlog_layout_0".equals(tag)) {
              return new ContextDlogLayoutBindingImpl(component, view);
            }
            // Every case ends in a return or a throw, so none falls through into the next. If this
            // throw were removed, a wrong tag for id 51 would fall into case 52. That check fails
            // too, and the exception would wrongly name context_scroll_dlog_layout.
            throw new IllegalArgumentException("The tag for context_dlog_layout is invalid. Received: " + tag);
          }
          case 52: {
            if ("layout/context_scroll_dlog_layout_0".equals(tag)) {
              return new ContextScrollDlogLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for context_scroll_dlog_layout is invalid. Received: " + tag);
          }
          case 53: {
            if ("layout/date_select_dlog_layout_0".equals(tag)) {
              return new DateSelectDlogLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for date_select_dlog_layout is invalid. Received: " + tag);
          }
          case 54: {
            // The tag spells "devcie", the same as DevcieBaseInfoLayoutBindingImpl. It must stay
            // identical to the tag the view actually carries. Correcting the spelling here alone
            // would make id 54 throw for every view.
            if ("layout/devcie_base_info_layout_0".equals(tag)) {
              return new DevcieBaseInfoLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for devcie_base_info_layout is invalid. Received: " + tag);
          }
          case 55: {
            if ("layout/device_casd_detailed_layout_0".equals(tag)) {
              return new DeviceCasdDetailedLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_casd_detailed_layout is invalid. Received: " + tag);
          }
          case 56: {
            if ("layout/device_help_for_offline_layout_0".equals(tag)) {
              return new DeviceHelpForOfflineLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_help_for_offline_layout is invalid. Received: " + tag);
          }
          case 57: {
            if ("layout/device_lens_config_gun_ball_layout_0".equals(tag)) {
              return new DeviceLensConfigGunBallLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_lens_config_gun_ball_layout is invalid. Received: " + tag);
          }
          case 58: {
            if ("layout/device_lens_config_layout_0".equals(tag)) {
              return new DeviceLensConfigLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_lens_config_layout is invalid. Received: " + tag);
          }
          case 59: {
            if ("layout/device_light_board_config_layout_0".equals(tag)) {
              return new DeviceLightBoardConfigLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_light_board_config_layout is invalid. Received: " + tag);
          }
          case 60: {
            if ("layout/device_light_strategy_layout_0".equals(tag)) {
              return new DeviceLightStrategyLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_light_strategy_layout is invalid. Received: " + tag);
          }
          case 61: {
            if ("layout/device_list_filter_layout_0".equals(tag)) {
              return new DeviceListFilterLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_list_filter_layout is invalid. Received: " + tag);
          }
          case 62: {
            if ("layout/device_list_item_big_layout_0".equals(tag)) {
              return new DeviceListItemBigLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_list_item_big_layout is invalid. Received: " + tag);
          }
          case 63: {
            if ("layout/device_list_item_min_layout_0".equals(tag)) {
              return new DeviceListItemMinLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_list_item_min_layout is invalid. Received: " + tag);
          }
          case 64: {
            if ("layout/device_list_new_layout_0".equals(tag)) {
              return new DeviceListNewLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_list_new_layout is invalid. Received: " + tag);
          }
          case 65: {
            if ("layout/device_operation_item_layout_0".equals(tag)) {
              return new DeviceOperationItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_operation_item_layout is invalid. Received: " + tag);
          }
          case 66: {
            if ("layout/device_osd_config_gun_ball_layout_0".equals(tag)) {
              return new DeviceOsdConfigGunBallLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_osd_config_gun_ball_layout is invalid. Received: " + tag);
          }
          case 67: {
            if ("layout/device_osd_config_layout_0".equals(tag)) {
              return new DeviceOsdConfigLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_osd_config_layout is invalid. Received: " + tag);
          }
          case 68: {
            if ("layout/device_ptz_correction_layout_0".equals(tag)) {
              return new DevicePtzCorrectionLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_ptz_correction_layout is invalid. Received: " + tag);
          }
          case 69: {
            if ("layout/device_retrieve_password_layout_0".equals(tag)) {
              return new DeviceRetrievePasswordLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_retrieve_password_layout is invalid. Received: " + tag);
          }
          case 70: {
            if ("layout/device_set_new_item_layout_0".equals(tag)) {
              return new DeviceSetNewItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_set_new_item_layout is invalid. Received: " + tag);
          }
          case 71: {
            if ("layout/device_settings_layout_0".equals(tag)) {
              return new DeviceSettingsLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_settings_layout is invalid. Received: " + tag);
          }
          case 72: {
            if ("layout/device_sound_config_layout_0".equals(tag)) {
              return new DeviceSoundConfigLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_sound_config_layout is invalid. Received: " + tag);
          }
          case 73: {
            if ("layout/device_transfer_layout_0".equals(tag)) {
              return new DeviceTransferLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_transfer_layout is invalid. Received: " + tag);
          }
          case 74: {
            if ("layout/device_usage_scenarios_layout_0".equals(tag)) {
              return new DeviceUsageScenariosLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_usage_scenarios_layout is invalid. Received: " + tag);
          }
          case 75: {
            if ("layout/device_video_flip_gunball_layout_0".equals(tag)) {
              return new DeviceVideoFlipGunballLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_video_flip_gunball_layout is invalid. Received: " + tag);
          }
          case 76: {
            if ("layout/device_video_flip_layout_0".equals(tag)) {
              return new DeviceVideoFlipLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for device_video_flip_layout is invalid. Received: " + tag);
          }
          case 77: {
            if ("layout/dialog_context_edit_layout_0".equals(tag)) {
              return new DialogContextEditLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_context_edit_layout is invalid. Received: " + tag);
          }
          case 78: {
            if ("layout/diffuser_channel_list_layout_0".equals(tag)) {
              return new DiffuserChannelListLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for diffuser_channel_list_layout is invalid. Received: " + tag);
          }
          case 79: {
            // The "2" belongs to the layout name and "_0" is the tag suffix added after it, giving
            // "diffuser_new_list_item_layout2_0". Both parts must be kept when editing this
            // string.
            if ("layout/diffuser_new_list_item_layout2_0".equals(tag)) {
              return new DiffuserNewListItemLayout2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for diffuser_new_list_item_layout2 is invalid. Received: " + tag);
          }
          case 80: {
            if ("layout/disk_format_layout_0".equals(tag)) {
              return new DiskFormatLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for disk_format_layout is invalid. Received: " + tag);
          }
          case 81: {
            if ("layout/drive_set_layout_0".equals(tag)) {
              return new DriveSetLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for drive_set_layout is invalid. Received: " + tag);
          }
          case 82: {
            if ("layout/edit_device_name_dlog_layout_0".equals(tag)) {
              return new EditDeviceNameDlogLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_device_name_dlog_layout is invalid. Received: " + tag);
          }
          case 83: {
            if ("layout/edit_device_nickname_layout_0".equals(tag)) {
              return new EditDeviceNicknameLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for edit_device_nickname_layout is invalid. Received: " + tag);
          }
          case 84: {
            if ("layout/firmware_upgrade_info_item_layout_0".equals(tag)) {
              return new FirmwareUpgradeInfoItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for firmware_upgrade_info_item_layout is invalid. Received: " + tag);
          }
          case 85: {
            if ("layout/foot_view_layout_0".equals(tag)) {
              return new FootViewLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for foot_view_layout is invalid. Received: " + tag);
          }
          case 86: {
            if ("layout/forget_password_type_selection_layout_0".equals(tag)) {
              return new ForgetPasswordTypeSelectionLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for forget_password_type_selection_layout is invalid. Received: " + tag);
          }
          case 87: {
            if ("layout/forgot_password_layout_0".equals(tag)) {
              return new ForgotPasswordLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for forgot_password_layout is invalid. Received: " + tag);
          }
          case 88: {
            if ("layout/fragment_i8h_media_play_nvr_layout_0".equals(tag)) {
              return new FragmentI8hMediaPlayNvrLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_i8h_media_play_nvr_layout is invalid. Received: " + tag);
          }
          case 89: {
            // "_direct" is part of the layout name, so the "_0" suffix comes after it rather than
            // before.
            if ("layout/fragment_media_play_video_layout_direct_0".equals(tag)) {
              return new FragmentMediaPlayVideoLayoutDirectBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_media_play_video_layout_direct is invalid. Received: " + tag);
          }
          case 90: {
            if ("layout/free_password_layout_0".equals(tag)) {
              return new FreePasswordLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for free_password_layout is invalid. Received: " + tag);
          }
          case 91: {
            if ("layout/gb28181_config_layout_0".equals(tag)) {
              return new Gb28181ConfigLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gb28181_config_layout is invalid. Received: " + tag);
          }
          case 92: {
            if ("layout/gb28181_device_layout_0".equals(tag)) {
              return new Gb28181DeviceLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for gb28181_device_layout is invalid. Received: " + tag);
          }
          case 93: {
            if ("layout/i8h_add_device_layout_0".equals(tag)) {
              return new I8hAddDeviceLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for i8h_add_device_layout is invalid. Received: " + tag);
          }
          case 94: {
            if ("layout/i8h_add_device_type_layout_0".equals(tag)) {
              return new I8hAddDeviceTypeLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for i8h_add_device_type_layout is invalid. Received: " + tag);
          }
          case 95: {
            if ("layout/i8h_add_wifi_connection_layout_0".equals(tag)) {
              return new I8hAddWifiConnectionLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for i8h_add_wifi_connection_layout is invalid. Received: " + tag);
          }
          case 96: {
            if ("layout/i8h_channel_encode_config_layout_0".equals(tag)) {
              return new I8hChannelEncodeConfigLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for i8h_channel_encode_config_layout is invalid. Received: " + tag);
          }
          case 97: {
            if ("layout/i8h_device_lighting_config_layout_0".equals(tag)) {
              return new I8hDeviceLightingConfigLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for i8h_device_lighting_config_layout is invalid. Received: " + tag);
          }
          case 98: {
            if ("layout/i8h_device_list_item_big_layout_0".equals(tag)) {
              return new I8hDeviceListItemBigLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for i8h_device_list_item_big_layout is invalid. Received: " + tag);
          }
          case 99: {
            if ("layout/i8h_device_list_layout_0".equals(tag)) {
              return new I8hDeviceListLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for i8h_device_list_layout is invalid. Received: " + tag);
          }
          case 100: {
            if ("layout/i8h_device_osd_config_layout_0".equals(tag)) {
              return new I8hDeviceOsdConfigLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for i8h_device_osd_config_layout is invalid. Received: " + tag);
          }
    }
    // Reached only for an id with no case above, meaning anything outside 51 to 100. No binding is
    // created and no exception is thrown, unlike a known id whose tag does not match.
    return null;
  }

}
