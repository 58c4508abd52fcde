package com.ixvanor.seeeasyf;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Lookup table that maps data binding layout tags to the app's layout resource ids.
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 219 equals the number of put calls below. With the default load factor of
     * 0.75, HashMap rounds 219 up to a 256-slot table with a resize threshold of 192. The table
     * therefore doubles to 512 slots once while the static block runs. Keep this count in step
     * when a layout is added or removed; the map still grows past it if the two drift apart.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(219);

    static {
      // Every key is built the same way: the resource folder, a slash, the layout file name
      // exactly as written, then "_0". For example, about_device_item_layout in folder "layout"
      // gives "layout/about_device_item_layout_0". Lookups compare the whole string, so a key that
      // is off by a single character never matches. The entries are sorted by file name, and put
      // order has no effect on lookups.
      layoutIdMap.put("layout/about_device_item_layout_0", R.layout.about_device_item_layout);
      layoutIdMap.put("layout/account_binding_item_layout_0", R.layout.account_binding_item_layout);
      layoutIdMap.put("layout/account_cancellation_layout_0", R.layout.account_cancellation_layout);
      layoutIdMap.put("layout/add_device_aliyun_search_layout_0", R.layout.add_device_aliyun_search_layout);
      layoutIdMap.put("layout/add_device_edit_name_layout_0", R.layout.add_device_edit_name_layout);
      layoutIdMap.put("layout/add_device_for_device_init_layout_0", R.layout.add_device_for_device_init_layout);
      layoutIdMap.put("layout/add_device_for_options_layout_0", R.layout.add_device_for_options_layout);
      layoutIdMap.put("layout/add_device_for_qr_load_layout_0", R.layout.add_device_for_qr_load_layout);
      layoutIdMap.put("layout/add_device_for_search_device_layout_0", R.layout.add_device_for_search_device_layout);
      layoutIdMap.put("layout/add_device_for_select_device_type_layout_0", R.layout.add_device_for_select_device_type_layout);
      layoutIdMap.put("layout/add_device_for_set_wifi_info_layout_0", R.layout.add_device_for_set_wifi_info_layout);
      layoutIdMap.put("layout/add_device_for_show_qr_layout_0", R.layout.add_device_for_show_qr_layout);
      layoutIdMap.put("layout/add_device_for_sn_layout_0", R.layout.add_device_for_sn_layout);
      layoutIdMap.put("layout/add_device_for_wifi_load_layout_0", R.layout.add_device_for_wifi_load_layout);
      layoutIdMap.put("layout/add_device_share_layout_0", R.layout.add_device_share_layout);
      layoutIdMap.put("layout/add_device_vaa9_layout_0", R.layout.add_device_vaa9_layout);
      layoutIdMap.put("layout/add_device_wifi_distribution_network_layout_0", R.layout.add_device_wifi_distribution_network_layout);
      layoutIdMap.put("layout/advanced_config_layout_0", R.layout.advanced_config_layout);
      layoutIdMap.put("layout/alarm_list_layout_0", R.layout.alarm_list_layout);
      layoutIdMap.put("layout/alarm_new_item_layout_0", R.layout.alarm_new_item_layout);
      layoutIdMap.put("layout/alarm_output_layout_0", R.layout.alarm_output_layout);
      layoutIdMap.put("layout/alarm_push_config_layout_0", R.layout.alarm_push_config_layout);
      layoutIdMap.put("layout/alarm_push_item_switch_layout_0", R.layout.alarm_push_item_switch_layout);
      layoutIdMap.put("layout/alarm_push_switch_layout_0", R.layout.alarm_push_switch_layout);
      layoutIdMap.put("layout/alarm_push_time_layout_0", R.layout.alarm_push_time_layout);
      layoutIdMap.put("layout/alarm_type_selection_layout_0", R.layout.alarm_type_selection_layout);
      layoutIdMap.put("layout/aliyun_search_device_item_0", R.layout.aliyun_search_device_item);
      layoutIdMap.put("layout/automatic_maintenance_item_layout_0", R.layout.automatic_maintenance_item_layout);
      // A digit at the end of the file name comes before the "_0" suffix.
      // automatic_maintenance_item_layout2 becomes "layout/automatic_maintenance_item_layout2_0",
      // which is a different key from the one on the line above.
      layoutIdMap.put("layout/automatic_maintenance_item_layout2_0", R.layout.automatic_maintenance_item_layout2);
      layoutIdMap.put("layout/automatic_maintenance_layout_0", R.layout.automatic_maintenance_layout);
      layoutIdMap.put("layout/ball_remote_record_layout_0", R.layout.ball_remote_record_layout);
      layoutIdMap.put("layout/binding_other_account_layout_0", R.layout.binding_other_account_layout);
      layoutIdMap.put("layout/bluetooth_add_device_layout_0", R.layout.bluetooth_add_device_layout);
      // This key differs from the previous one by a single letter. It names a separate resource
      // with its own id, so both entries are needed.
      layoutIdMap.put("layout/bluetooth_add_drevice_layout_0", R.layout.bluetooth_add_drevice_layout);
      layoutIdMap.put("layout/bluetooth_item_layout_0", R.layout.bluetooth_item_layout);
      // The doubled underscore is part of the file name, so it stays in the key unchanged:
      // "layout/bluetooth_set_wifi__layout_0".
      layoutIdMap.put("layout/bluetooth_set_wifi__layout_0", R.layout.bluetooth_set_wifi__layout);
      layoutIdMap.put("layout/calendar_new_layout_0", R.layout.calendar_new_layout);
      layoutIdMap.put("layout/calendar_new_layout2_0", R.layout.calendar_new_layout2);
      layoutIdMap.put("layout/calibration_layout_0", R.layout.calibration_layout);
      layoutIdMap.put("layout/change_password_layout_0", R.layout.change_password_layout);
      layoutIdMap.put("layout/channel_alarm_layout_0", R.layout.channel_alarm_layout);
      layoutIdMap.put("layout/channel_device_info_layout_0", R.layout.channel_device_info_layout);
      layoutIdMap.put("layout/channel_encode_config_gun_ball_layout_0", R.layout.channel_encode_config_gun_ball_layout);
      layoutIdMap.put("layout/channel_info_layout_0", R.layout.channel_info_layout);
      layoutIdMap.put("layout/channel_info_search_layout_0", R.layout.channel_info_search_layout);
      layoutIdMap.put("layout/channel_manage_layout_0", R.layout.channel_manage_layout);
      layoutIdMap.put("layout/channel_manage_list_item_0", R.layout.channel_manage_list_item);
      layoutIdMap.put("layout/channel_manage_search_layout_0", R.layout.channel_manage_search_layout);
      layoutIdMap.put("layout/channel_search_list_item_0", R.layout.channel_search_list_item);
      layoutIdMap.put("layout/cloud_service_layout_0", R.layout.cloud_service_layout);
      layoutIdMap.put("layout/context_dlog_layout_0", R.layout.context_dlog_layout);
      layoutIdMap.put("layout/context_scroll_dlog_layout_0", R.layout.context_scroll_dlog_layout);
      layoutIdMap.put("layout/date_select_dlog_layout_0", R.layout.date_select_dlog_layout);
      layoutIdMap.put("layout/devcie_base_info_layout_0", R.layout.devcie_base_info_layout);
      layoutIdMap.put("layout/device_casd_detailed_layout_0", R.layout.device_casd_detailed_layout);
      layoutIdMap.put("layout/device_help_for_offline_layout_0", R.layout.device_help_for_offline_layout);
      layoutIdMap.put("layout/device_lens_config_gun_ball_layout_0", R.layout.device_lens_config_gun_ball_layout);
      layoutIdMap.put("layout/device_lens_config_layout_0", R.layout.device_lens_config_layout);
      layoutIdMap.put("layout/device_light_board_config_layout_0", R.layout.device_light_board_config_layout);
      layoutIdMap.put("layout/device_light_strategy_layout_0", R.layout.device_light_strategy_layout);
      layoutIdMap.put("layout/device_list_filter_layout_0", R.layout.device_list_filter_layout);
      layoutIdMap.put("layout/device_list_item_big_layout_0", R.layout.device_list_item_big_layout);
      layoutIdMap.put("layout/device_list_item_min_layout_0", R.layout.device_list_item_min_layout);
      layoutIdMap.put("layout/device_list_new_layout_0", R.layout.device_list_new_layout);
      layoutIdMap.put("layout/device_operation_item_layout_0", R.layout.device_operation_item_layout);
      layoutIdMap.put("layout/device_osd_config_gun_ball_layout_0", R.layout.device_osd_config_gun_ball_layout);
      layoutIdMap.put("layout/device_osd_config_layout_0", R.layout.device_osd_config_layout);
      layoutIdMap.put("layout/device_ptz_correction_layout_0", R.layout.device_ptz_correction_layout);
      layoutIdMap.put("layout/device_retrieve_password_layout_0", R.layout.device_retrieve_password_layout);
      layoutIdMap.put("layout/device_set_new_item_layout_0", R.layout.device_set_new_item_layout);
      layoutIdMap.put("layout/device_settings_layout_0", R.layout.device_settings_layout);
      layoutIdMap.put("layout/device_sound_config_layout_0", R.layout.device_sound_config_layout);
      layoutIdMap.put("layout/device_transfer_layout_0", R.layout.device_transfer_layout);
      layoutIdMap.put("layout/device_usage_scenarios_layout_0", R.layout.device_usage_scenarios_layout);
      layoutIdMap.put("layout/device_video_flip_gunball_layout_0", R.layout.device_video_flip_gunball_layout);
      layoutIdMap.put("layout/device_video_flip_layout_0", R.layout.device_video_flip_layout);
      layoutIdMap.put("layout/dialog_context_edit_layout_0", R.layout.dialog_context_edit_layout);
      layoutIdMap.put("layout/diffuser_channel_list_layout_0", R.layout.diffuser_channel_list_layout);
      layoutIdMap.put("layout/diffuser_new_list_item_layout2_0", R.layout.diffuser_new_list_item_layout2);
      layoutIdMap.put("layout/disk_format_layout_0", R.layout.disk_format_layout);
      layoutIdMap.put("layout/drive_set_layout_0", R.layout.drive_set_layout);
      layoutIdMap.put("layout/edit_device_name_dlog_layout_0", R.layout.edit_device_name_dlog_layout);
      layoutIdMap.put("layout/edit_device_nickname_layout_0", R.layout.edit_device_nickname_layout);
      layoutIdMap.put("layout/firmware_upgrade_info_item_layout_0", R.layout.firmware_upgrade_info_item_layout);
      layoutIdMap.put("layout/foot_view_layout_0", R.layout.foot_view_layout);
      layoutIdMap.put("layout/forget_password_type_selection_layout_0", R.layout.forget_password_type_selection_layout);
      layoutIdMap.put("layout/forgot_password_layout_0", R.layout.forgot_password_layout);
      layoutIdMap.put("layout/fragment_i8h_media_play_nvr_layout_0", R.layout.fragment_i8h_media_play_nvr_layout);
      layoutIdMap.put("layout/fragment_media_play_video_layout_direct_0", R.layout.fragment_media_play_video_layout_direct);
      layoutIdMap.put("layout/free_password_layout_0", R.layout.free_password_layout);
      layoutIdMap.put("layout/gb28181_config_layout_0", R.layout.gb28181_config_layout);
      layoutIdMap.put("layout/gb28181_device_layout_0", R.layout.gb28181_device_layout);
      layoutIdMap.put("layout/i8h_add_device_layout_0", R.layout.i8h_add_device_layout);
      layoutIdMap.put("layout/i8h_add_device_type_layout_0", R.layout.i8h_add_device_type_layout);
      layoutIdMap.put("layout/i8h_add_wifi_connection_layout_0", R.layout.i8h_add_wifi_connection_layout);
      layoutIdMap.put("layout/i8h_channel_encode_config_layout_0", R.layout.i8h_channel_encode_config_layout);
      layoutIdMap.put("layout/i8h_device_lighting_config_layout_0", R.layout.i8h_device_lighting_config_layout);
      layoutIdMap.put("layout/i8h_device_list_item_big_layout_0", R.layout.i8h_device_list_item_big_layout);
      layoutIdMap.put("layout/i8h_device_list_layout_0", R.layout.i8h_device_list_layout);
      layoutIdMap.put("layout/i8h_device_osd_config_layout_0", R.layout.i8h_device_osd_config_layout);
      layoutIdMap.put("layout/i8h_device_set_layout_0", R.layout.i8h_device_set_layout);
      layoutIdMap.put("layout/i8h_device_sound_config_layout_0", R.layout.i8h_device_sound_config_layout);
      layoutIdMap.put("layout/i8h_device_video_flip_layout_0", R.layout.i8h_device_video_flip_layout);
      layoutIdMap.put("layout/i8h_disk_format_layout_0", R.layout.i8h_disk_format_layout);
      layoutIdMap.put("layout/i8h_drive_set_layout_0", R.layout.i8h_drive_set_layout);
      layoutIdMap.put("layout/i8h_lan_search_add_device_layout_0", R.layout.i8h_lan_search_add_device_layout);
      layoutIdMap.put("layout/i8h_media_play_new_list_item_layout2_0", R.layout.i8h_media_play_new_list_item_layout2);
      layoutIdMap.put("layout/i8h_play_new_list_item_layout2_0", R.layout.i8h_play_new_list_item_layout2);
      layoutIdMap.put("layout/i8h_play_video_layout_0", R.layout.i8h_play_video_layout);
      layoutIdMap.put("layout/i8h_preview_image_config_layout_0", R.layout.i8h_preview_image_config_layout);
      layoutIdMap.put("layout/i8h_preview_layout_0", R.layout.i8h_preview_layout);
      layoutIdMap.put("layout/i8h_ptz_control_layout_0", R.layout.i8h_ptz_control_layout);
      layoutIdMap.put("layout/i8h_remote_record_layout_0", R.layout.i8h_remote_record_layout);
      layoutIdMap.put("layout/i8h_search_adapter_layout_0", R.layout.i8h_search_adapter_layout);
      layoutIdMap.put("layout/i8h_video_download_layout_0", R.layout.i8h_video_download_layout);
      layoutIdMap.put("layout/i8h_video_set_layout_0", R.layout.i8h_video_set_layout);
      layoutIdMap.put("layout/i_see_layout_0", R.layout.i_see_layout);
      layoutIdMap.put("layout/login_layout_0", R.layout.login_layout);
      layoutIdMap.put("layout/login_littel_layout_0", R.layout.login_littel_layout);
      layoutIdMap.put("layout/main_page_layout_0", R.layout.main_page_layout);
      layoutIdMap.put("layout/media_file_child_item_layout_0", R.layout.media_file_child_item_layout);
      layoutIdMap.put("layout/media_file_list_detailed_item_layout_0", R.layout.media_file_list_detailed_item_layout);
      layoutIdMap.put("layout/media_file_new_item_layout_0", R.layout.media_file_new_item_layout);
      layoutIdMap.put("layout/media_play_new_gun_ball_layout_0", R.layout.media_play_new_gun_ball_layout);
      layoutIdMap.put("layout/media_play_new_layout_0", R.layout.media_play_new_layout);
      layoutIdMap.put("layout/media_play_new_list_item_layout_0", R.layout.media_play_new_list_item_layout);
      layoutIdMap.put("layout/media_play_new_list_item_layout2_0", R.layout.media_play_new_list_item_layout2);
      layoutIdMap.put("layout/multicast_configuration_layout_0", R.layout.multicast_configuration_layout);
      layoutIdMap.put("layout/multimedia_file_details_all_layout_0", R.layout.multimedia_file_details_all_layout);
      layoutIdMap.put("layout/multimedia_file_details_day_layout_0", R.layout.multimedia_file_details_day_layout);
      layoutIdMap.put("layout/multimedia_file_filtering_layout_0", R.layout.multimedia_file_filtering_layout);
      layoutIdMap.put("layout/multimedia_file_play_layout_0", R.layout.multimedia_file_play_layout);
      layoutIdMap.put("layout/multimedia_layout_0", R.layout.multimedia_layout);
      layoutIdMap.put("layout/new_version_update_layout2_0", R.layout.new_version_update_layout2);
      layoutIdMap.put("layout/no_data_layout_0", R.layout.no_data_layout);
      layoutIdMap.put("layout/no_same_device_layout_0", R.layout.no_same_device_layout);
      layoutIdMap.put("layout/not_disturb_layout_0", R.layout.not_disturb_layout);
      layoutIdMap.put("layout/offline_help_item_layout_0", R.layout.offline_help_item_layout);
      layoutIdMap.put("layout/one_click_login_layout_0", R.layout.one_click_login_layout);
      layoutIdMap.put("layout/other_login_bind_account_layout_0", R.layout.other_login_bind_account_layout);
      layoutIdMap.put("layout/permission_instructions_layout_0", R.layout.permission_instructions_layout);
      layoutIdMap.put("layout/permission_request_layout_0", R.layout.permission_request_layout);
      layoutIdMap.put("layout/phone_login_layout_0", R.layout.phone_login_layout);
      layoutIdMap.put("layout/play_video_new_layout_0", R.layout.play_video_new_layout);
      layoutIdMap.put("layout/play_video_new_layout2_0", R.layout.play_video_new_layout2);
      layoutIdMap.put("layout/preset_layout_0", R.layout.preset_layout);
      layoutIdMap.put("layout/preview_channel_list_layout_0", R.layout.preview_channel_list_layout);
      layoutIdMap.put("layout/preview_gun_ball_layout_0", R.layout.preview_gun_ball_layout);
      layoutIdMap.put("layout/preview_image_config_layout_0", R.layout.preview_image_config_layout);
      layoutIdMap.put("layout/preview_layout_0", R.layout.preview_layout);
      layoutIdMap.put("layout/preview_split_screen_layout_0", R.layout.preview_split_screen_layout);
      layoutIdMap.put("layout/ptz_control_layout_0", R.layout.ptz_control_layout);
      layoutIdMap.put("layout/ptz_gun_ball_layout_0", R.layout.ptz_gun_ball_layout);
      layoutIdMap.put("layout/ptz_new_layout_0", R.layout.ptz_new_layout);
      layoutIdMap.put("layout/ptz_view_layout_0", R.layout.ptz_view_layout);
      layoutIdMap.put("layout/receive_alarm_switch_layout_0", R.layout.receive_alarm_switch_layout);
      layoutIdMap.put("layout/record_alarm_item_layout_0", R.layout.record_alarm_item_layout);
      layoutIdMap.put("layout/register_account_layout_0", R.layout.register_account_layout);
      layoutIdMap.put("layout/register_agree_privacy_layout_0", R.layout.register_agree_privacy_layout);
      layoutIdMap.put("layout/register_type_selection_layout_0", R.layout.register_type_selection_layout);
      layoutIdMap.put("layout/remote_record_base_layout_0", R.layout.remote_record_base_layout);
      layoutIdMap.put("layout/remote_record_layout_0", R.layout.remote_record_layout);
      layoutIdMap.put("layout/remote_record_type_selection_layout_0", R.layout.remote_record_type_selection_layout);
      layoutIdMap.put("layout/rtmp_clien_config_layout_0", R.layout.rtmp_clien_config_layout);
      layoutIdMap.put("layout/rtmp_config_layout_0", R.layout.rtmp_config_layout);
      layoutIdMap.put("layout/search_edit_ip_layout_0", R.layout.search_edit_ip_layout);
      layoutIdMap.put("layout/search_edit_password_layout_0", R.layout.search_edit_password_layout);
      layoutIdMap.put("layout/select_country_layout_0", R.layout.select_country_layout);
      layoutIdMap.put("layout/share_device_for_channel_layout_0", R.layout.share_device_for_channel_layout);
      layoutIdMap.put("layout/share_device_for_context_layout_0", R.layout.share_device_for_context_layout);
      layoutIdMap.put("layout/share_device_for_day_layout_0", R.layout.share_device_for_day_layout);
      layoutIdMap.put("layout/share_device_for_time_layout_0", R.layout.share_device_for_time_layout);
      layoutIdMap.put("layout/share_device_layout_0", R.layout.share_device_layout);
      layoutIdMap.put("layout/share_device_modify_select_layout_0", R.layout.share_device_modify_select_layout);
      layoutIdMap.put("layout/share_device_select_share_type_layout_0", R.layout.share_device_select_share_type_layout);
      layoutIdMap.put("layout/share_device_with_initiative_layout_0", R.layout.share_device_with_initiative_layout);
      layoutIdMap.put("layout/share_device_with_qr_layout_0", R.layout.share_device_with_qr_layout);
      layoutIdMap.put("layout/share_new_item_layout_0", R.layout.share_new_item_layout);
      layoutIdMap.put("layout/share_sharer_rule_show_layout_0", R.layout.share_sharer_rule_show_layout);
      layoutIdMap.put("layout/share_time_context_channel_item_layout_0", R.layout.share_time_context_channel_item_layout);
      layoutIdMap.put("layout/sip_layout_0", R.layout.sip_layout);
      layoutIdMap.put("layout/smart_config_detailed_item_layout_0", R.layout.smart_config_detailed_item_layout);
      layoutIdMap.put("layout/smart_config_detailed_layout_0", R.layout.smart_config_detailed_layout);
      layoutIdMap.put("layout/smart_config_layout_0", R.layout.smart_config_layout);
      layoutIdMap.put("layout/smart_link_audio_layout_0", R.layout.smart_link_audio_layout);
      layoutIdMap.put("layout/smart_link_config_layout_0", R.layout.smart_link_config_layout);
      layoutIdMap.put("layout/smart_link_config_person_layout_0", R.layout.smart_link_config_person_layout);
      layoutIdMap.put("layout/smart_link_regional_set_layout_0", R.layout.smart_link_regional_set_layout);
      layoutIdMap.put("layout/smart_link_time_list_layout_0", R.layout.smart_link_time_list_layout);
      layoutIdMap.put("layout/smart_link_time_time_list_layout_0", R.layout.smart_link_time_time_list_layout);
      layoutIdMap.put("layout/smart_link_time_week_list_layout_0", R.layout.smart_link_time_week_list_layout);
      layoutIdMap.put("layout/standard_type_select_layout_0", R.layout.standard_type_select_layout);
      layoutIdMap.put("layout/stay_add_item_layout_0", R.layout.stay_add_item_layout);
      layoutIdMap.put("layout/stay_add_layout_0", R.layout.stay_add_layout);
      layoutIdMap.put("layout/text_item_layout_0", R.layout.text_item_layout);
      // This key and the next one map to the same id. The "layout-fa" folder variant of the file
      // gets its own tag, but both variants share one R.layout entry. Keys must be unique, while
      // values may repeat. If either line is dropped, get returns null for that variant's tag. If
      // a key were repeated, nothing would fail: put would quietly replace the earlier value.
      layoutIdMap.put("layout-fa/time_select_dlog_layout_0", R.layout.time_select_dlog_layout);
      layoutIdMap.put("layout/time_select_dlog_layout_0", R.layout.time_select_dlog_layout);
      layoutIdMap.put("layout/title_view_device_i8h_layout_0", R.layout.title_view_device_i8h_layout);
      layoutIdMap.put("layout/title_view_device_layout_0", R.layout.title_view_device_layout);
      layoutIdMap.put("layout/title_view_for_media_play_layout_0", R.layout.title_view_for_media_play_layout);
      layoutIdMap.put("layout/title_view_for_search_layout_0", R.layout.title_view_for_search_layout);
      layoutIdMap.put("layout/title_view_for_select_layout_0", R.layout.title_view_for_select_layout);
      layoutIdMap.put("layout/title_view_for_standard_layout_0", R.layout.title_view_for_standard_layout);
      layoutIdMap.put("layout/trajectory_layout_0", R.layout.trajectory_layout);
      layoutIdMap.put("layout/type_select_layout_0", R.layout.type_select_layout);
      layoutIdMap.put("layout/update_firmware_info_layout_0", R.layout.update_firmware_info_layout);
      layoutIdMap.put("layout/update_firmware_progerss_layout_0", R.layout.update_firmware_progerss_layout);
      layoutIdMap.put("layout/update_firmware_result_layout_0", R.layout.update_firmware_result_layout);
      layoutIdMap.put("layout/verification_code_layout_0", R.layout.verification_code_layout);
      layoutIdMap.put("layout/video_tutorial_layout_0", R.layout.video_tutorial_layout);
      layoutIdMap.put("layout/virtua_device_add_item_layout_0", R.layout.virtua_device_add_item_layout);
      layoutIdMap.put("layout/virtua_device_add_layout_0", R.layout.virtua_device_add_layout);
      layoutIdMap.put("layout/virtua_device_item_layout_0", R.layout.virtua_device_item_layout);
      layoutIdMap.put("layout/virtua_device_layout_0", R.layout.virtua_device_layout);
      layoutIdMap.put("layout/virtua_device_sort_item_layout_0", R.layout.virtua_device_sort_item_layout);
      layoutIdMap.put("layout/virtua_device_sort_layout_0", R.layout.virtua_device_sort_layout);
      layoutIdMap.put("layout/white_blue_dlog_layout_0", R.layout.white_blue_dlog_layout);
      layoutIdMap.put("layout/wifi_device_video_manage_layout_0", R.layout.wifi_device_video_manage_layout);
      layoutIdMap.put("layout/wifi_help_layout_0", R.layout.wifi_help_layout);
    }
  }
}
