package com.ixvanor.seeeasyf;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvanor.seeeasyf.databinding.I8hDeviceSetLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hDeviceSoundConfigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hDeviceVideoFlipLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hDiskFormatLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hDriveSetLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hLanSearchAddDeviceLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hMediaPlayNewListItemLayout2BindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hPlayNewListItemLayout2BindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hPlayVideoLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hPreviewImageConfigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hPreviewLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hPtzControlLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hRemoteRecordLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hSearchAdapterLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hVideoDownloadLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.I8hVideoSetLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ISeeLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.LoginLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.LoginLittelLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.MainPageLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.MediaFileChildItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.MediaFileListDetailedItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.MediaFileNewItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.MediaPlayNewGunBallLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.MediaPlayNewLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.MediaPlayNewListItemLayout2BindingImpl;
import com.ixvanor.seeeasyf.databinding.MediaPlayNewListItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.MulticastConfigurationLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.MultimediaFileDetailsAllLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.MultimediaFileDetailsDayLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.MultimediaFileFilteringLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.MultimediaFilePlayLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.MultimediaLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.NewVersionUpdateLayout2BindingImpl;
import com.ixvanor.seeeasyf.databinding.NoDataLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.NoSameDeviceLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.NotDisturbLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.OfflineHelpItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.OneClickLoginLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.OtherLoginBindAccountLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.PermissionInstructionsLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.PermissionRequestLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.PhoneLoginLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.PlayVideoNewLayout2BindingImpl;
import com.ixvanor.seeeasyf.databinding.PlayVideoNewLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.PresetLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.PreviewChannelListLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.PreviewGunBallLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.PreviewImageConfigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.PreviewLayoutBindingImpl;

/**
 * Maps layout ids to generated binding objects. Here each id from 101 to 150 is tied to exactly
 * one expected root tag and one binding class, and the three must change together; an id paired
 * with the wrong tag makes every inflation of that layout throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /*
   * Maps local layout ids 101 to 150 to their generated bindings, checking the
   * view's tag before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The switch selects by id, not by tag. The tag only confirms the choice, so a view passed
    // with the wrong id fails even when its tag is valid for another layout in this range.
    switch(localizedLayoutId) {
      // Every case calls equals on the literal, so a null or non-String tag fails the test and
      // raises IllegalArgumentException, not NullPointerException. Only the exact form
      // "layout/<name>_0" passes. A tag for any other layout, or with a different suffix, is
      // rejected before a binding is built.
      case 101:
        if (!"layout/i8h_device_set_layout_0".equals(tag)) {
          // String concatenation prints a null tag as "null", so the message still shows what was
          // received.
          throw new IllegalArgumentException("The tag for i8h_device_set_layout is invalid. Received: " + tag);
        }
        // The binding is built only after the tag check passes, so a view from a different layout
        // never reaches this constructor.
        return new I8hDeviceSetLayoutBindingImpl(bindingComponent, view);
      case 102:
        if (!"layout/i8h_device_sound_config_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_device_sound_config_layout is invalid. Received: " + tag);
        }
        return new I8hDeviceSoundConfigLayoutBindingImpl(bindingComponent, view);
      case 103:
        if (!"layout/i8h_device_video_flip_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_device_video_flip_layout is invalid. Received: " + tag);
        }
        return new I8hDeviceVideoFlipLayoutBindingImpl(bindingComponent, view);
      case 104:
        if (!"layout/i8h_disk_format_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_disk_format_layout is invalid. Received: " + tag);
        }
        return new I8hDiskFormatLayoutBindingImpl(bindingComponent, view);
      case 105:
        if (!"layout/i8h_drive_set_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_drive_set_layout is invalid. Received: " + tag);
        }
        return new I8hDriveSetLayoutBindingImpl(bindingComponent, view);
      case 106:
        if (!"layout/i8h_lan_search_add_device_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_lan_search_add_device_layout is invalid. Received: " + tag);
        }
        return new I8hLanSearchAddDeviceLayoutBindingImpl(bindingComponent, view);
      case 107:
        if (!"layout/i8h_media_play_new_list_item_layout2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_media_play_new_list_item_layout2 is invalid. Received: " + tag);
        }
        return new I8hMediaPlayNewListItemLayout2BindingImpl(bindingComponent, view);
      case 108:
        if (!"layout/i8h_play_new_list_item_layout2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_play_new_list_item_layout2 is invalid. Received: " + tag);
        }
        // This i8h list item layout has its own id and tag, separate from
        // media_play_new_list_item_layout2 at 127. A view inflated from one is rejected under the
        // other's id.
        return new I8hPlayNewListItemLayout2BindingImpl(bindingComponent, view);
      case 109:
        if (!"layout/i8h_play_video_layout_0".equals(tag)) {
          // Kept apart from preview_image_config_layout at 149. The two tags differ only by the
          // i8h_ prefix, and each id accepts only its own.
          throw new IllegalArgumentException("The tag for i8h_play_video_layout is invalid. Received: " + tag);
        }
        return new I8hPlayVideoLayoutBindingImpl(bindingComponent, view);
      case 110:
        if (!"layout/i8h_preview_image_config_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_preview_image_config_layout is invalid. Received: " + tag);
        }
        return new I8hPreviewImageConfigLayoutBindingImpl(bindingComponent, view);
      case 111:
        // The tag literal must match the layout name character for character, as it does here for
        // login_littel_layout. Renaming the layout means changing this literal, the message and
        // the binding class together.
        if (!"layout/i8h_preview_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_preview_layout is invalid. Received: " + tag);
        }
        return new I8hPreviewLayoutBindingImpl(bindingComponent, view);
      case 112:
        if (!"layout/i8h_ptz_control_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_ptz_control_layout is invalid. Received: " + tag);
        }
        return new I8hPtzControlLayoutBindingImpl(bindingComponent, view);
      case 113:
        if (!"layout/i8h_remote_record_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_remote_record_layout is invalid. Received: " + tag);
        }
        return new I8hRemoteRecordLayoutBindingImpl(bindingComponent, view);
      case 114:
        if (!"layout/i8h_search_adapter_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_search_adapter_layout is invalid. Received: " + tag);
        }
        return new I8hSearchAdapterLayoutBindingImpl(bindingComponent, view);
      case 115:
        if (!"layout/i8h_video_download_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_video_download_layout is invalid. Received: " + tag);
        }
        return new I8hVideoDownloadLayoutBindingImpl(bindingComponent, view);
      case 116:
        // Same pairing as 126 and 127. play_video_new_layout and play_video_new_layout2 have
        // separate ids, tags and binding classes.
        if (!"layout/i8h_video_set_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_video_set_layout is invalid. Received: " + tag);
        }
        return new I8hVideoSetLayoutBindingImpl(bindingComponent, view);
      case 117:
        if (!"layout/i_see_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i_see_layout is invalid. Received: " + tag);
        }
        return new ISeeLayoutBindingImpl(bindingComponent, view);
      case 118:
        if (!"layout/login_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for login_layout is invalid. Received: " + tag);
        }
        return new LoginLayoutBindingImpl(bindingComponent, view);
      case 119:
        if (!"layout/login_littel_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for login_littel_layout is invalid. Received: " + tag);
        }
        return new LoginLittelLayoutBindingImpl(bindingComponent, view);
      case 120:
        if (!"layout/main_page_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for main_page_layout is invalid. Received: " + tag);
        }
        return new MainPageLayoutBindingImpl(bindingComponent, view);
      case 121:
        if (!"layout/media_file_child_item_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for media_file_child_item_layout is invalid. Received: " + tag);
        }
        return new MediaFileChildItemLayoutBindingImpl(bindingComponent, view);
      case 122:
        if (!"layout/media_file_list_detailed_item_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for media_file_list_detailed_item_layout is invalid. Received: " + tag);
        }
        return new MediaFileListDetailedItemLayoutBindingImpl(bindingComponent, view);
      case 123:
        if (!"layout/media_file_new_item_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for media_file_new_item_layout is invalid. Received: " + tag);
        }
        return new MediaFileNewItemLayoutBindingImpl(bindingComponent, view);
      case 124:
        if (!"layout/media_play_new_gun_ball_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for media_play_new_gun_ball_layout is invalid. Received: " + tag);
        }
        return new MediaPlayNewGunBallLayoutBindingImpl(bindingComponent, view);
      case 125:
        if (!"layout/media_play_new_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for media_play_new_layout is invalid. Received: " + tag);
        }
        return new MediaPlayNewLayoutBindingImpl(bindingComponent, view);
      case 126:
        if (!"layout/media_play_new_list_item_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for media_play_new_list_item_layout is invalid. Received: " + tag);
        }
        return new MediaPlayNewListItemLayoutBindingImpl(bindingComponent, view);
      case 127:
        if (!"layout/media_play_new_list_item_layout2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for media_play_new_list_item_layout2 is invalid. Received: " + tag);
        }
        return new MediaPlayNewListItemLayout2BindingImpl(bindingComponent, view);
      case 128:
        if (!"layout/multicast_configuration_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for multicast_configuration_layout is invalid. Received: " + tag);
        }
        return new MulticastConfigurationLayoutBindingImpl(bindingComponent, view);
      case 129:
        if (!"layout/multimedia_file_details_all_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for multimedia_file_details_all_layout is invalid. Received: " + tag);
        }
        return new MultimediaFileDetailsAllLayoutBindingImpl(bindingComponent, view);
      case 130:
        if (!"layout/multimedia_file_details_day_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for multimedia_file_details_day_layout is invalid. Received: " + tag);
        }
        return new MultimediaFileDetailsDayLayoutBindingImpl(bindingComponent, view);
      case 131:
        if (!"layout/multimedia_file_filtering_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for multimedia_file_filtering_layout is invalid. Received: " + tag);
        }
        return new MultimediaFileFilteringLayoutBindingImpl(bindingComponent, view);
      case 132:
        if (!"layout/multimedia_file_play_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for multimedia_file_play_layout is invalid. Received: " + tag);
        }
        return new MultimediaFilePlayLayoutBindingImpl(bindingComponent, view);
      case 133:
        if (!"layout/multimedia_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for multimedia_layout is invalid. Received: " + tag);
        }
        return new MultimediaLayoutBindingImpl(bindingComponent, view);
      case 134:
        if (!"layout/new_version_update_layout2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for new_version_update_layout2 is invalid. Received: " + tag);
        }
        return new NewVersionUpdateLayout2BindingImpl(bindingComponent, view);
      case 135:
        if (!"layout/no_data_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for no_data_layout is invalid. Received: " + tag);
        }
        return new NoDataLayoutBindingImpl(bindingComponent, view);
      case 136:
        if (!"layout/no_same_device_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for no_same_device_layout is invalid. Received: " + tag);
        }
        return new NoSameDeviceLayoutBindingImpl(bindingComponent, view);
      case 137:
        if (!"layout/not_disturb_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for not_disturb_layout is invalid. Received: " + tag);
        }
        return new NotDisturbLayoutBindingImpl(bindingComponent, view);
      case 138:
        if (!"layout/offline_help_item_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for offline_help_item_layout is invalid. Received: " + tag);
        }
        return new OfflineHelpItemLayoutBindingImpl(bindingComponent, view);
      case 139:
        if (!"layout/one_click_login_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for one_click_login_layout is invalid. Received: " + tag);
        }
        return new OneClickLoginLayoutBindingImpl(bindingComponent, view);
      case 140:
        if (!"layout/other_login_bind_account_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for other_login_bind_account_layout is invalid. Received: " + tag);
        }
        return new OtherLoginBindAccountLayoutBindingImpl(bindingComponent, view);
      case 141:
        if (!"layout/permission_instructions_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for permission_instructions_layout is invalid. Received: " + tag);
        }
        return new PermissionInstructionsLayoutBindingImpl(bindingComponent, view);
      case 142:
        if (!"layout/permission_request_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for permission_request_layout is invalid. Received: " + tag);
        }
        return new PermissionRequestLayoutBindingImpl(bindingComponent, view);
      case 143:
        if (!"layout/phone_login_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for phone_login_layout is invalid. Received: " + tag);
        }
        return new PhoneLoginLayoutBindingImpl(bindingComponent, view);
      case 144:
        if (!"layout/play_video_new_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for play_video_new_layout is invalid. Received: " + tag);
        }
        return new PlayVideoNewLayoutBindingImpl(bindingComponent, view);
      case 145:
        if (!"layout/play_video_new_layout2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for play_video_new_layout2 is invalid. Received: " + tag);
        }
        return new PlayVideoNewLayout2BindingImpl(bindingComponent, view);
      case 146:
        if (!"layout/preset_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for preset_layout is invalid. Received: " + tag);
        }
        return new PresetLayoutBindingImpl(bindingComponent, view);
      case 147:
        if (!"layout/preview_channel_list_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for preview_channel_list_layout is invalid. Received: " + tag);
        }
        return new PreviewChannelListLayoutBindingImpl(bindingComponent, view);
      case 148:
        if (!"layout/preview_gun_ball_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for preview_gun_ball_layout is invalid. Received: " + tag);
        }
        return new PreviewGunBallLayoutBindingImpl(bindingComponent, view);
      case 149:
        if (!"layout/preview_image_config_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for preview_image_config_layout is invalid. Received: " + tag);
        }
        return new PreviewImageConfigLayoutBindingImpl(bindingComponent, view);
      case 150:
        if (!"layout/preview_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for preview_layout is invalid. Received: " + tag);
        }
        return new PreviewLayoutBindingImpl(bindingComponent, view);
      // Null is the only result for an id with no case here. The tag is never examined for such
      // ids, so no exception is raised whatever it holds.
      default:
        return null;
    }
  }
}
