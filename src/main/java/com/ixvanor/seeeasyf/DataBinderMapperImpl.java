package com.ixvanor.seeeasyf;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.databinding.AboutDeviceItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AccountBindingItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AccountCancellationLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AddDeviceAliyunSearchLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AddDeviceEditNameLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AddDeviceForDeviceInitLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AddDeviceForOptionsLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AddDeviceForQrLoadLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AddDeviceForSearchDeviceLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AddDeviceForSelectDeviceTypeLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AddDeviceForSetWifiInfoLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AddDeviceForShowQrLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AddDeviceForSnLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AddDeviceForWifiLoadLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AddDeviceShareLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AddDeviceVaa9LayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AddDeviceWifiDistributionNetworkLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AdvancedConfigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AlarmListLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AlarmNewItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AlarmOutputLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AlarmPushConfigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AlarmPushItemSwitchLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AlarmPushSwitchLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AlarmPushTimeLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AlarmTypeSelectionLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AliyunSearchDeviceItemBindingImpl;
import com.ixvanor.seeeasyf.databinding.AutomaticMaintenanceItemLayout2BindingImpl;
import com.ixvanor.seeeasyf.databinding.AutomaticMaintenanceItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.AutomaticMaintenanceLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.BallRemoteRecordLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.BindingOtherAccountLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.BluetoothAddDeviceLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.BluetoothAddDreviceLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.BluetoothItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.BluetoothSetWifiLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.CalendarNewLayout2BindingImpl;
import com.ixvanor.seeeasyf.databinding.CalendarNewLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.CalibrationLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ChangePasswordLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ChannelAlarmLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ChannelDeviceInfoLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ChannelEncodeConfigGunBallLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ChannelInfoLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ChannelInfoSearchLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ChannelManageLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ChannelManageListItemBindingImpl;
import com.ixvanor.seeeasyf.databinding.ChannelManageSearchLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ChannelSearchListItemBindingImpl;
import com.ixvanor.seeeasyf.databinding.CloudServiceLayoutBindingImpl;

/**
 * Maps layout resource ids to binding instances. Each layout gets a dense local id; the view's
 * root tag must exactly match the tag expected for that layout before its binding class is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key. 0
   * therefore means "layout unknown to this mapper", and no real layout may use it.
   */
  private static final int LAYOUT_ABOUTDEVICEITEMLAYOUT = 1;

  private static final int LAYOUT_ACCOUNTBINDINGITEMLAYOUT = 2;

  private static final int LAYOUT_ACCOUNTCANCELLATIONLAYOUT = 3;

  private static final int LAYOUT_ADDDEVICEALIYUNSEARCHLAYOUT = 4;

  private static final int LAYOUT_ADDDEVICEEDITNAMELAYOUT = 5;

  private static final int LAYOUT_ADDDEVICEFORDEVICEINITLAYOUT = 6;

  private static final int LAYOUT_ADDDEVICEFOROPTIONSLAYOUT = 7;

  private static final int LAYOUT_ADDDEVICEFORQRLOADLAYOUT = 8;

  private static final int LAYOUT_ADDDEVICEFORSEARCHDEVICELAYOUT = 9;

  private static final int LAYOUT_ADDDEVICEFORSELECTDEVICETYPELAYOUT = 10;

  private static final int LAYOUT_ADDDEVICEFORSETWIFIINFOLAYOUT = 11;

  private static final int LAYOUT_ADDDEVICEFORSHOWQRLAYOUT = 12;

  private static final int LAYOUT_ADDDEVICEFORSNLAYOUT = 13;

  private static final int LAYOUT_ADDDEVICEFORWIFILOADLAYOUT = 14;

  private static final int LAYOUT_ADDDEVICESHARELAYOUT = 15;

  private static final int LAYOUT_ADDDEVICEVAA9LAYOUT = 16;

  private static final int LAYOUT_ADDDEVICEWIFIDISTRIBUTIONNETWORKLAYOUT = 17;

  private static final int LAYOUT_ADVANCEDCONFIGLAYOUT = 18;

  private static final int LAYOUT_ALARMLISTLAYOUT = 19;

  private static final int LAYOUT_ALARMNEWITEMLAYOUT = 20;

  private static final int LAYOUT_ALARMOUTPUTLAYOUT = 21;

  private static final int LAYOUT_ALARMPUSHCONFIGLAYOUT = 22;

  private static final int LAYOUT_ALARMPUSHITEMSWITCHLAYOUT = 23;

  private static final int LAYOUT_ALARMPUSHSWITCHLAYOUT = 24;

  private static final int LAYOUT_ALARMPUSHTIMELAYOUT = 25;

  private static final int LAYOUT_ALARMTYPESELECTIONLAYOUT = 26;

  private static final int LAYOUT_ALIYUNSEARCHDEVICEITEM = 27;

  private static final int LAYOUT_AUTOMATICMAINTENANCEITEMLAYOUT = 28;

  /**
   * The "2" variant has its own id and its own tag string; it must never share an id with
   * automatic_maintenance_item_layout.
   */
  private static final int LAYOUT_AUTOMATICMAINTENANCEITEMLAYOUT2 = 29;

  private static final int LAYOUT_AUTOMATICMAINTENANCELAYOUT = 30;

  private static final int LAYOUT_BALLREMOTERECORDLAYOUT = 31;

  private static final int LAYOUT_BINDINGOTHERACCOUNTLAYOUT = 32;

  private static final int LAYOUT_BLUETOOTHADDDEVICELAYOUT = 33;

  /**
   * This is a separate layout from bluetooth_add_device_layout above, with its own id, tag and
   * binding class; keep both entries.
   */
  private static final int LAYOUT_BLUETOOTHADDDREVICELAYOUT = 34;

  private static final int LAYOUT_BLUETOOTHITEMLAYOUT = 35;

  private static final int LAYOUT_BLUETOOTHSETWIFILAYOUT = 36;

  private static final int LAYOUT_CALENDARNEWLAYOUT = 37;

  private static final int LAYOUT_CALENDARNEWLAYOUT2 = 38;

  private static final int LAYOUT_CALIBRATIONLAYOUT = 39;

  private static final int LAYOUT_CHANGEPASSWORDLAYOUT = 40;

  private static final int LAYOUT_CHANNELALARMLAYOUT = 41;

  private static final int LAYOUT_CHANNELDEVICEINFOLAYOUT = 42;

  private static final int LAYOUT_CHANNELENCODECONFIGGUNBALLLAYOUT = 43;

  private static final int LAYOUT_CHANNELINFOLAYOUT = 44;

  private static final int LAYOUT_CHANNELINFOSEARCHLAYOUT = 45;

  private static final int LAYOUT_CHANNELMANAGELAYOUT = 46;

  private static final int LAYOUT_CHANNELMANAGELISTITEM = 47;

  private static final int LAYOUT_CHANNELMANAGESEARCHLAYOUT = 48;

  private static final int LAYOUT_CHANNELSEARCHLISTITEM = 49;

  /**
   * This is the last id in the first group of fifty. An id of 51 or more is dispatched to the next
   * group method, not to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_CLOUDSERVICELAYOUT = 50;

  /**
   * Keys are layout resource ids and values are the local ids above. 218 is only the initial
   * capacity; the array grows past it. Any key not stored here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(218);

  /**
   * Returns a binding for a single root view, or null when layoutId is not in the lookup. A known
   * layout with a null tag throws RuntimeException, and one with a wrong tag throws
   * IllegalArgumentException from the group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unmapped layoutId yields 0 here, so the check below sends it straight to the null return
    // without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped. An unknown layout with an
      // untagged view therefore returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of fifty, each handled by its own method
      switch((localizedLayoutId-1)/50) {
        // Worked example: local id 1 gives (1-1)/50 = 0, 50 gives 49/50 = 0, and 51 gives 50/50 =
        // 1. The -1 keeps id 50 in group 0 along with ids 1 to 49.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 land here. Five cases cover local ids 1 to 250; a larger id matches no
        // case and falls through to return null.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This is reached for an unmapped layoutId, or for a mapped id whose group number is outside 0
    // to 4.
    return null;
  }

  /**
   * This overload takes several root views for one layout. A null or empty array returns null
   * before the lookup runs, so views[0] below is always in bounds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup rule applies as in the single-view overload: 0 means the layout is unknown
    // and no tag is read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. Tags on the remaining views are not checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles local ids 1 to 50. Each case builds its binding only when the tag equals
   * "layout/<name>_0" exactly; any other non-null tag throws. The caller has already rejected a
   * null tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Case labels must stay unique compile-time constants. Two layouts given the same local id
    // would not compile here, and an id moved to another group would fall through to null.
    switch(localizedLayoutId) {
      case  LAYOUT_ABOUTDEVICEITEMLAYOUT: {
        // The comparison is called on the literal, so a tag of a non-String type simply fails to
        // match. It then reaches the throw instead of causing a cast error.
        if ("layout/about_device_item_layout_0".equals(tag)) {
          return new AboutDeviceItemLayoutBindingImpl(component, view);
        }
        // The received tag is included in the message so that a view inflated from a different
        // layout or layout variant can be identified. Only the "_0" tag is accepted here.
        throw new IllegalArgumentException("The tag for about_device_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTBINDINGITEMLAYOUT: {
        if ("layout/account_binding_item_layout_0".equals(tag)) {
          return new AccountBindingItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_binding_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTCANCELLATIONLAYOUT: {
        if ("layout/account_cancellation_layout_0".equals(tag)) {
          return new AccountCancellationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_cancellation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDDEVICEALIYUNSEARCHLAYOUT: {
        if ("layout/add_device_aliyun_search_layout_0".equals(tag)) {
          return new AddDeviceAliyunSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_aliyun_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDDEVICEEDITNAMELAYOUT: {
        if ("layout/add_device_edit_name_layout_0".equals(tag)) {
          return new AddDeviceEditNameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_edit_name_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDDEVICEFORDEVICEINITLAYOUT: {
        if ("layout/add_device_for_device_init_layout_0".equals(tag)) {
          return new AddDeviceForDeviceInitLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_for_device_init_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDDEVICEFOROPTIONSLAYOUT: {
        if ("layout/add_device_for_options_layout_0".equals(tag)) {
          return new AddDeviceForOptionsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_for_options_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDDEVICEFORQRLOADLAYOUT: {
        if ("layout/add_device_for_qr_load_layout_0".equals(tag)) {
          return new AddDeviceForQrLoadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_for_qr_load_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDDEVICEFORSEARCHDEVICELAYOUT: {
        if ("layout/add_device_for_search_device_layout_0".equals(tag)) {
          return new AddDeviceForSearchDeviceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_for_search_device_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDDEVICEFORSELECTDEVICETYPELAYOUT: {
        if ("layout/add_device_for_select_device_type_layout_0".equals(tag)) {
          return new AddDeviceForSelectDeviceTypeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_for_select_device_type_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDDEVICEFORSETWIFIINFOLAYOUT: {
        if ("layout/add_device_for_set_wifi_info_layout_0".equals(tag)) {
          return new AddDeviceForSetWifiInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_for_set_wifi_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDDEVICEFORSHOWQRLAYOUT: {
        if ("layout/add_device_for_show_qr_layout_0".equals(tag)) {
          return new AddDeviceForShowQrLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_for_show_qr_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDDEVICEFORSNLAYOUT: {
        if ("layout/add_device_for_sn_layout_0".equals(tag)) {
          return new AddDeviceForSnLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_for_sn_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDDEVICEFORWIFILOADLAYOUT: {
        if ("layout/add_device_for_wifi_load_layout_0".equals(tag)) {
          return new AddDeviceForWifiLoadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_for_wifi_load_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDDEVICESHARELAYOUT: {
        if ("layout/add_device_share_layout_0".equals(tag)) {
          return new AddDeviceShareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_share_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDDEVICEVAA9LAYOUT: {
        if ("layout/add_device_vaa9_layout_0".equals(tag)) {
          return new AddDeviceVaa9LayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_vaa9_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDDEVICEWIFIDISTRIBUTIONNETWORKLAYOUT: {
        if ("layout/add_device_wifi_distribution_network_layout_0".equals(tag)) {
          return new AddDeviceWifiDistributionNetworkLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_wifi_distribution_network_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVANCEDCONFIGLAYOUT: {
        if ("layout/advanced_config_layout_0".equals(tag)) {
          return new AdvancedConfigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advanced_config_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ALARMLISTLAYOUT: {
        if ("layout/alarm_list_layout_0".equals(tag)) {
          return new AlarmListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ALARMNEWITEMLAYOUT: {
        if ("layout/alarm_new_item_layout_0".equals(tag)) {
          return new AlarmNewItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_new_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ALARMOUTPUTLAYOUT: {
        if ("layout/alarm_output_layout_0".equals(tag)) {
          return new AlarmOutputLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_output_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ALARMPUSHCONFIGLAYOUT: {
        if ("layout/alarm_push_config_layout_0".equals(tag)) {
          return new AlarmPushConfigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_push_config_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ALARMPUSHITEMSWITCHLAYOUT: {
        if ("layout/alarm_push_item_switch_layout_0".equals(tag)) {
          return new AlarmPushItemSwitchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_push_item_switch_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ALARMPUSHSWITCHLAYOUT: {
        if ("layout/alarm_push_switch_layout_0".equals(tag)) {
          return new AlarmPushSwitchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_push_switch_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ALARMPUSHTIMELAYOUT: {
        if ("layout/alarm_push_time_layout_0".equals(tag)) {
          return new AlarmPushTimeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_push_time_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ALARMTYPESELECTIONLAYOUT: {
        if ("layout/alarm_type_selection_layout_0".equals(tag)) {
          return new AlarmTypeSelectionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_type_selection_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ALIYUNSEARCHDEVICEITEM: {
        if ("layout/aliyun_search_device_item_0".equals(tag)) {
          return new AliyunSearchDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aliyun_search_device_item is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTOMATICMAINTENANCEITEMLAYOUT: {
        if ("layout/automatic_maintenance_item_layout_0".equals(tag)) {
          return new AutomaticMaintenanceItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for automatic_maintenance_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTOMATICMAINTENANCEITEMLAYOUT2: {
        if ("layout/automatic_maintenance_item_layout2_0".equals(tag)) {
          return new AutomaticMaintenanceItemLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for automatic_maintenance_item_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTOMATICMAINTENANCELAYOUT: {
        if ("layout/automatic_maintenance_layout_0".equals(tag)) {
          return new AutomaticMaintenanceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for automatic_maintenance_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BALLREMOTERECORDLAYOUT: {
        if ("layout/ball_remote_record_layout_0".equals(tag)) {
          return new BallRemoteRecordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ball_remote_record_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDINGOTHERACCOUNTLAYOUT: {
        if ("layout/binding_other_account_layout_0".equals(tag)) {
          return new BindingOtherAccountLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binding_other_account_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BLUETOOTHADDDEVICELAYOUT: {
        if ("layout/bluetooth_add_device_layout_0".equals(tag)) {
          return new BluetoothAddDeviceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bluetooth_add_device_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BLUETOOTHADDDREVICELAYOUT: {
        if ("layout/bluetooth_add_drevice_layout_0".equals(tag)) {
          return new BluetoothAddDreviceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bluetooth_add_drevice_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BLUETOOTHITEMLAYOUT: {
        if ("layout/bluetooth_item_layout_0".equals(tag)) {
          return new BluetoothItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bluetooth_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BLUETOOTHSETWIFILAYOUT: {
        // The tag contains a double underscore and must match it character for character. A tag of
        // "layout/bluetooth_set_wifi_layout_0" would be rejected.
        if ("layout/bluetooth_set_wifi__layout_0".equals(tag)) {
          return new BluetoothSetWifiLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bluetooth_set_wifi__layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARNEWLAYOUT: {
        if ("layout/calendar_new_layout_0".equals(tag)) {
          return new CalendarNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARNEWLAYOUT2: {
        if ("layout/calendar_new_layout2_0".equals(tag)) {
          return new CalendarNewLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_new_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_CALIBRATIONLAYOUT: {
        if ("layout/calibration_layout_0".equals(tag)) {
          return new CalibrationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calibration_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGEPASSWORDLAYOUT: {
        if ("layout/change_password_layout_0".equals(tag)) {
          return new ChangePasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_password_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELALARMLAYOUT: {
        if ("layout/channel_alarm_layout_0".equals(tag)) {
          return new ChannelAlarmLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_alarm_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELDEVICEINFOLAYOUT: {
        if ("layout/channel_device_info_layout_0".equals(tag)) {
          return new ChannelDeviceInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_device_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELENCODECONFIGGUNBALLLAYOUT: {
        if ("layout/channel_encode_config_gun_ball_layout_0".equals(tag)) {
          return new ChannelEncodeConfigGunBallLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_encode_config_gun_ball_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELINFOLAYOUT: {
        if ("layout/channel_info_layout_0".equals(tag)) {
          return new ChannelInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELINFOSEARCHLAYOUT: {
        if ("layout/channel_info_search_layout_0".equals(tag)) {
          return new ChannelInfoSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_info_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELMANAGELAYOUT: {
        if ("layout/channel_manage_layout_0".equals(tag)) {
          return new ChannelManageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_manage_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELMANAGELISTITEM: {
        if ("layout/channel_manage_list_item_0".equals(tag)) {
          return new ChannelManageListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_manage_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELMANAGESEARCHLAYOUT: {
        if ("layout/channel_manage_search_layout_0".equals(tag)) {
          return new ChannelManageSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_manage_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANNELSEARCHLISTITEM: {
        if ("layout/channel_search_list_item_0".equals(tag)) {
          return new ChannelSearchListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for channel_search_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDSERVICELAYOUT: {
        if ("layout/cloud_service_layout_0".equals(tag)) {
          return new CloudServiceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_service_layout is invalid. Received: " + tag);
      }
    }
    // This is reached only for a local id outside 1 to 50. The dispatcher in getDataBinder never
    // sends such an id here, so direct callers must handle null.
    return null;
  }
}
