/*
 * Turns the app's data-bound layouts into binding objects and turns BR ids back into property
 * names. getDataBinder maps a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a dense
 * local id from 1 to 222. It then picks one of five internalGetViewDataBinding methods by the
 * block of fifty that id falls in, and that method checks the root view's tag string before it
 * constructs the matching BindingImpl class. getLayoutId works the other way, from a tag string to
 * a resource id through InnerLayoutIdLookup, and convertBrIdToString reads names from
 * InnerBrLookup. Every table is static and is filled once by a static initializer, after which the
 * methods only read it. A layout resolves only when its local id in the first table, its case
 * label and its tag string all agree.
 */
package com.ixvanor.seeeasyf;

import android.util.SparseArray;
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
import com.ixvanor.seeeasyf.databinding.PreviewSplitScreenLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.PtzControlLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.PtzGunBallLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.PtzNewLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.PtzViewLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ReceiveAlarmSwitchLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.RecordAlarmItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.RegisterAccountLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.RegisterAgreePrivacyLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.RegisterTypeSelectionLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.RemoteRecordBaseLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.RemoteRecordLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.RemoteRecordTypeSelectionLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.RtmpClienConfigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.RtmpConfigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.SearchEditIpLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.SearchEditPasswordLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.SelectCountryLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ShareDeviceForChannelLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ShareDeviceForContextLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ShareDeviceForDayLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ShareDeviceForTimeLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ShareDeviceLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ShareDeviceModifySelectLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ShareDeviceSelectShareTypeLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ShareDeviceWithInitiativeLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ShareDeviceWithQrLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ShareNewItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ShareSharerRuleShowLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.ShareTimeContextChannelItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.SipLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.SmartConfigDetailedItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.SmartConfigDetailedLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.SmartConfigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.SmartLinkAudioLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.SmartLinkConfigLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.SmartLinkConfigPersonLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.SmartLinkRegionalSetLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.SmartLinkTimeListLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.SmartLinkTimeTimeListLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.SmartLinkTimeWeekListLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.StandardTypeSelectLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.StayAddItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.StayAddLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.TextItemLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.TimeSelectDlogLayoutBindingFaImpl;
import com.ixvanor.seeeasyf.databinding.TimeSelectDlogLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.TitleViewDeviceI8hLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.TitleViewDeviceLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.TitleViewForMediaPlayLayoutBindingImpl;
import com.ixvanor.seeeasyf.databinding.TitleViewForSearchLayoutBindingImpl;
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
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder reads 0 as "not one of these layouts". With id 1, (1 - 1) / 50 = 0, so this
   * layout is handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ABOUTDEVICEITEMLAYOUT = 1;

  /**
   * Each constant is used in two places: as a value in the static table and as a case label in
   * internalGetViewDataBinding0. Both must carry the same number, or a view would be routed to
   * another layout's case and fail its tag check there.
   */
  private static final int LAYOUT_ACCOUNTBINDINGITEMLAYOUT = 2;

  private static final int LAYOUT_ACCOUNTCANCELLATIONLAYOUT = 3;

  private static final int LAYOUT_ADDDEVICEALIYUNSEARCHLAYOUT = 4;

  private static final int LAYOUT_ADDDEVICEEDITNAMELAYOUT = 5;

  /**
   * Each constant is a private static final int with a literal initializer, so it is a
   * compile-time constant, and only such a value may serve as a case label in the switch of
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ADDDEVICEFORDEVICEINITLAYOUT = 6;

  private static final int LAYOUT_ADDDEVICEFOROPTIONSLAYOUT = 7;

  private static final int LAYOUT_ADDDEVICEFORQRLOADLAYOUT = 8;

  private static final int LAYOUT_ADDDEVICEFORSEARCHDEVICELAYOUT = 9;

  /**
   * The ids run consecutively with no gaps; 10 here follows 9 above. A repeated number would stop
   * internalGetViewDataBinding0 from compiling, because Java rejects duplicate case labels in one
   * switch.
   */
  private static final int LAYOUT_ADDDEVICEFORSELECTDEVICETYPELAYOUT = 10;

  private static final int LAYOUT_ADDDEVICEFORSETWIFIINFOLAYOUT = 11;

  private static final int LAYOUT_ADDDEVICEFORSHOWQRLAYOUT = 12;

  private static final int LAYOUT_ADDDEVICEFORSNLAYOUT = 13;

  /**
   * These values are local to this class and bear no relation to the numeric values of R.layout
   * ids. This is why getDataBinder first translates a resource id through the SparseIntArray and
   * only then switches.
   */
  private static final int LAYOUT_ADDDEVICEFORWIFILOADLAYOUT = 14;

  private static final int LAYOUT_ADDDEVICESHARELAYOUT = 15;

  /**
   * The constant name is the layout name in capitals with its underscores dropped, so this
   * constant stands for add_device_vaa9_layout. Only the R.layout entry and the tag string are
   * ever compared against a view; this name is never compared with anything.
   */
  private static final int LAYOUT_ADDDEVICEVAA9LAYOUT = 16;

  private static final int LAYOUT_ADDDEVICEWIFIDISTRIBUTIONNETWORKLAYOUT = 17;

  private static final int LAYOUT_ADVANCEDCONFIGLAYOUT = 18;

  /**
   * Sorting by name puts alarm_list_layout at 19, before alarm_new_item_layout at 20 and the
   * alarm_push_ layouts at 22 to 25. At run time the order only decides which block of fifty a
   * layout lands in.
   */
  private static final int LAYOUT_ALARMLISTLAYOUT = 19;

  private static final int LAYOUT_ALARMNEWITEMLAYOUT = 20;

  private static final int LAYOUT_ALARMOUTPUTLAYOUT = 21;

  private static final int LAYOUT_ALARMPUSHCONFIGLAYOUT = 22;

  private static final int LAYOUT_ALARMPUSHITEMSWITCHLAYOUT = 23;

  private static final int LAYOUT_ALARMPUSHSWITCHLAYOUT = 24;

  private static final int LAYOUT_ALARMPUSHTIMELAYOUT = 25;

  private static final int LAYOUT_ALARMTYPESELECTIONLAYOUT = 26;

  /**
   * Names ending in "_item" rather than "_layout" follow the same scheme: LAYOUT_ plus the
   * resource name in capitals without underscores.
   */
  private static final int LAYOUT_ALIYUNSEARCHDEVICEITEM = 27;

  private static final int LAYOUT_AUTOMATICMAINTENANCEITEMLAYOUT = 28;

  /**
   * The "2" variant gets its own id, 29, between the plain item layout at 28 and
   * automatic_maintenance_layout at 30. Ids 1 to 218 follow the sorted order of the layout names:
   * "item_layout" sorts before "item_layout2", which sorts before "layout".
   */
  private static final int LAYOUT_AUTOMATICMAINTENANCEITEMLAYOUT2 = 29;

  private static final int LAYOUT_AUTOMATICMAINTENANCELAYOUT = 30;

  private static final int LAYOUT_BALLREMOTERECORDLAYOUT = 31;

  private static final int LAYOUT_BINDINGOTHERACCOUNTLAYOUT = 32;

  private static final int LAYOUT_BLUETOOTHADDDEVICELAYOUT = 33;

  /**
   * This constant maps to a separate resource, bluetooth_add_drevice_layout, with its own binding
   * class. The spelling must be kept exactly as it is, because tag strings are compared character
   * by character.
   */
  private static final int LAYOUT_BLUETOOTHADDDREVICELAYOUT = 34;

  private static final int LAYOUT_BLUETOOTHITEMLAYOUT = 35;

  /**
   * The resource name bluetooth_set_wifi__layout has a double underscore that this constant name
   * drops. The tag check in internalGetViewDataBinding0 and the key in InnerLayoutIdLookup both
   * keep it.
   */
  private static final int LAYOUT_BLUETOOTHSETWIFILAYOUT = 36;

  private static final int LAYOUT_CALENDARNEWLAYOUT = 37;

  /**
   * calendar_new_layout at 37 comes before calendar_new_layout2 at 38 because a name that is a
   * prefix of another sorts first.
   */
  private static final int LAYOUT_CALENDARNEWLAYOUT2 = 38;

  private static final int LAYOUT_CALIBRATIONLAYOUT = 39;

  private static final int LAYOUT_CHANGEPASSWORDLAYOUT = 40;

  /**
   * channel_alarm_layout here at 41 and gb28181_channel_alarm_layout at 220 are separate
   * resources, each with its own id, case and class.
   */
  private static final int LAYOUT_CHANNELALARMLAYOUT = 41;

  private static final int LAYOUT_CHANNELDEVICEINFOLAYOUT = 42;

  private static final int LAYOUT_CHANNELENCODECONFIGGUNBALLLAYOUT = 43;

  private static final int LAYOUT_CHANNELINFOLAYOUT = 44;

  private static final int LAYOUT_CHANNELINFOSEARCHLAYOUT = 45;

  /**
   * Ids 46 to 49 cover four channel_ layouts. channel_manage_list_item at 47 precedes
   * channel_manage_search_layout at 48 by name, because "l" sorts before "s".
   */
  private static final int LAYOUT_CHANNELMANAGELAYOUT = 46;

  private static final int LAYOUT_CHANNELMANAGELISTITEM = 47;

  private static final int LAYOUT_CHANNELMANAGESEARCHLAYOUT = 48;

  private static final int LAYOUT_CHANNELSEARCHLISTITEM = 49;

  /**
   * This is the last named constant and the last id of the first block: (50 - 1) / 50 = 0, while
   * 51 gives 1. From 51 on, ids appear only as bare numbers, in the static table and in the case
   * labels of the later methods. Changing one of them therefore means editing both places by hand.
   */
  private static final int LAYOUT_CLOUDSERVICELAYOUT = 50;

  /**
   * Keys are R.layout resource ids and values are the local ids above. 218 is only the starting
   * capacity; the static block stores 222 pairs, and SparseIntArray grows its arrays when full.
   * Keys are kept sorted and found by binary search, so the order of the puts has no effect on
   * lookups.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(218);

  static {
    // Runs once, when the class is initialized, before any getDataBinder call can read the table.
    // If two puts ever used the same resource id, the later value would replace the earlier one,
    // and the first layout would then be routed to the second layout's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_device_item_layout, LAYOUT_ABOUTDEVICEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_binding_item_layout, LAYOUT_ACCOUNTBINDINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_cancellation_layout, LAYOUT_ACCOUNTCANCELLATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_aliyun_search_layout, LAYOUT_ADDDEVICEALIYUNSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_edit_name_layout, LAYOUT_ADDDEVICEEDITNAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_device_init_layout, LAYOUT_ADDDEVICEFORDEVICEINITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_options_layout, LAYOUT_ADDDEVICEFOROPTIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_qr_load_layout, LAYOUT_ADDDEVICEFORQRLOADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_search_device_layout, LAYOUT_ADDDEVICEFORSEARCHDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_select_device_type_layout, LAYOUT_ADDDEVICEFORSELECTDEVICETYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_set_wifi_info_layout, LAYOUT_ADDDEVICEFORSETWIFIINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_show_qr_layout, LAYOUT_ADDDEVICEFORSHOWQRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_sn_layout, LAYOUT_ADDDEVICEFORSNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_wifi_load_layout, LAYOUT_ADDDEVICEFORWIFILOADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_share_layout, LAYOUT_ADDDEVICESHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_vaa9_layout, LAYOUT_ADDDEVICEVAA9LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_wifi_distribution_network_layout, LAYOUT_ADDDEVICEWIFIDISTRIBUTIONNETWORKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advanced_config_layout, LAYOUT_ADVANCEDCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_list_layout, LAYOUT_ALARMLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_new_item_layout, LAYOUT_ALARMNEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_output_layout, LAYOUT_ALARMOUTPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_push_config_layout, LAYOUT_ALARMPUSHCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_push_item_switch_layout, LAYOUT_ALARMPUSHITEMSWITCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_push_switch_layout, LAYOUT_ALARMPUSHSWITCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_push_time_layout, LAYOUT_ALARMPUSHTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_type_selection_layout, LAYOUT_ALARMTYPESELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aliyun_search_device_item, LAYOUT_ALIYUNSEARCHDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automatic_maintenance_item_layout, LAYOUT_AUTOMATICMAINTENANCEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automatic_maintenance_item_layout2, LAYOUT_AUTOMATICMAINTENANCEITEMLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.automatic_maintenance_layout, LAYOUT_AUTOMATICMAINTENANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ball_remote_record_layout, LAYOUT_BALLREMOTERECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binding_other_account_layout, LAYOUT_BINDINGOTHERACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bluetooth_add_device_layout, LAYOUT_BLUETOOTHADDDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bluetooth_add_drevice_layout, LAYOUT_BLUETOOTHADDDREVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bluetooth_item_layout, LAYOUT_BLUETOOTHITEMLAYOUT);
    // R.layout.bluetooth_set_wifi__layout keeps the double underscore of the resource; only the
    // constant LAYOUT_BLUETOOTHSETWIFILAYOUT drops it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bluetooth_set_wifi__layout, LAYOUT_BLUETOOTHSETWIFILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_new_layout, LAYOUT_CALENDARNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_new_layout2, LAYOUT_CALENDARNEWLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calibration_layout, LAYOUT_CALIBRATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password_layout, LAYOUT_CHANGEPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_alarm_layout, LAYOUT_CHANNELALARMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_device_info_layout, LAYOUT_CHANNELDEVICEINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_encode_config_gun_ball_layout, LAYOUT_CHANNELENCODECONFIGGUNBALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_info_layout, LAYOUT_CHANNELINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_info_search_layout, LAYOUT_CHANNELINFOSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_manage_layout, LAYOUT_CHANNELMANAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_manage_list_item, LAYOUT_CHANNELMANAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_manage_search_layout, LAYOUT_CHANNELMANAGESEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_search_list_item, LAYOUT_CHANNELSEARCHLISTITEM);
    // Id 50 is the last layout served by internalGetViewDataBinding0. The next put starts the
    // second block of fifty.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_service_layout, LAYOUT_CLOUDSERVICELAYOUT);
    // From here on the values are literal numbers. 51 gives (51 - 1) / 50 = 1, so
    // context_dlog_layout goes to internalGetViewDataBinding1, whose case 51 must test for
    // "layout/context_dlog_layout_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_dlog_layout, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_scroll_dlog_layout, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_select_dlog_layout, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devcie_base_info_layout, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_casd_detailed_layout, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_help_for_offline_layout, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_lens_config_gun_ball_layout, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_lens_config_layout, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_light_board_config_layout, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_light_strategy_layout, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_filter_layout, 61);
    // device_list_item_big_layout at 62 and i8h_device_list_item_big_layout at 98 are different
    // resources. Both are stored, each with its own local id, and both land in block 1 since 61 /
    // 50 and 97 / 50 are both 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_item_big_layout, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_item_min_layout, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_new_layout, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_operation_item_layout, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_osd_config_gun_ball_layout, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_osd_config_layout, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_ptz_correction_layout, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_retrieve_password_layout, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_set_new_item_layout, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_settings_layout, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_sound_config_layout, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_transfer_layout, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_usage_scenarios_layout, 74);
    // device_video_flip_gunball_layout gets 75 and device_video_flip_layout gets 76 because "g"
    // sorts before "l". The i8h counterpart, i8h_device_video_flip_layout, is a separate entry at
    // 103.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_video_flip_gunball_layout, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_video_flip_layout, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_context_edit_layout, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diffuser_channel_list_layout, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diffuser_new_list_item_layout2, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.disk_format_layout, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drive_set_layout, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_device_name_dlog_layout, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_device_nickname_layout, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.firmware_upgrade_info_item_layout, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foot_view_layout, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_password_type_selection_layout, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_layout, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_i8h_media_play_nvr_layout, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_play_video_layout_direct, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_password_layout, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gb28181_config_layout, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gb28181_device_layout, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_add_device_layout, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_add_device_type_layout, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_add_wifi_connection_layout, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_channel_encode_config_layout, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_device_lighting_config_layout, 97);
    // Id 98. Its block is (98 - 1) / 50 = 1, the same block as device_list_item_big_layout at 62.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_device_list_item_big_layout, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_device_list_layout, 99);
    // Id 100 closes the second block, since (100 - 1) / 50 = 1, so it still goes to
    // internalGetViewDataBinding1. Id 101 on the next put gives 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_device_osd_config_layout, 100);
    // Start of the third block. Ids 101 to 150 are served by internalGetViewDataBinding2, which
    // writes its tag check negated but gives the same result for every tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_device_set_layout, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_device_sound_config_layout, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_device_video_flip_layout, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_disk_format_layout, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_drive_set_layout, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_lan_search_add_device_layout, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_media_play_new_list_item_layout2, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_play_new_list_item_layout2, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_play_video_layout, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_preview_image_config_layout, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_preview_layout, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_ptz_control_layout, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_remote_record_layout, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_search_adapter_layout, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_video_download_layout, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_video_set_layout, 116);
    // i_see_layout gets 117. Its block is (117 - 1) / 50 = 2, and case 117 in
    // internalGetViewDataBinding2 expects the tag "layout/i_see_layout_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_see_layout, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_layout, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_littel_layout, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_page_layout, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_file_child_item_layout, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_file_list_detailed_item_layout, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_file_new_item_layout, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_play_new_gun_ball_layout, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_play_new_layout, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_play_new_list_item_layout, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_play_new_list_item_layout2, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multicast_configuration_layout, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multimedia_file_details_all_layout, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multimedia_file_details_day_layout, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multimedia_file_filtering_layout, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multimedia_file_play_layout, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multimedia_layout, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_version_update_layout2, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_data_layout, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_same_device_layout, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.not_disturb_layout, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_help_item_layout, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.one_click_login_layout, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_login_bind_account_layout, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_instructions_layout, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_request_layout, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_login_layout, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_video_new_layout, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_video_new_layout2, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preset_layout, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_channel_list_layout, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_gun_ball_layout, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_image_config_layout, 149);
    // Id 150 is the last of the third block, since (150 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_layout, 150);
    // Id 151 opens the fourth block; (151 - 1) / 50 = 3 sends it to internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_split_screen_layout, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ptz_control_layout, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ptz_gun_ball_layout, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ptz_new_layout, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ptz_view_layout, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receive_alarm_switch_layout, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_alarm_item_layout, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_account_layout, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_agree_privacy_layout, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_type_selection_layout, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_record_base_layout, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_record_layout, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_record_type_selection_layout, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rtmp_clien_config_layout, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rtmp_config_layout, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_edit_ip_layout, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_edit_password_layout, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_country_layout, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_for_channel_layout, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_for_context_layout, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_for_day_layout, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_for_time_layout, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_layout, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_modify_select_layout, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_select_share_type_layout, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_with_initiative_layout, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_with_qr_layout, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_new_item_layout, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_sharer_rule_show_layout, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_time_context_channel_item_layout, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sip_layout, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_config_detailed_item_layout, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_config_detailed_layout, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_config_layout, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_audio_layout, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_config_layout, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_config_person_layout, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_regional_set_layout, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_time_list_layout, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_time_time_list_layout, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_time_week_list_layout, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.standard_type_select_layout, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stay_add_item_layout, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stay_add_layout, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_item_layout, 195);
    // time_select_dlog_layout has one resource id, yet case 196 accepts two tags, one under
    // layout/ and one under layout-fa/, and builds a different class for each. The resource id
    // alone does not decide the class here; the view's tag does.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_select_dlog_layout, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_device_i8h_layout, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_device_layout, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_for_media_play_layout, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_for_search_layout, 200);
    // Id 201 opens the fifth and last block handled by the switch in getDataBinder: (201 - 1) / 50
    // = 4 selects internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_for_select_layout, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_for_standard_layout, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trajectory_layout, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.type_select_layout, 204);
    // The update_firmware_ layouts take 205 to 207 in name order: info, progerss, result. All
    // three fall in block 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_firmware_info_layout, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_firmware_progerss_layout, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_firmware_result_layout, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verification_code_layout, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_tutorial_layout, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtua_device_add_item_layout, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtua_device_add_layout, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtua_device_item_layout, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtua_device_layout, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtua_device_sort_item_layout, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.virtua_device_sort_layout, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.white_blue_dlog_layout, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_device_video_manage_layout, 217);
    // Id 218 is the last id given out in name order. The four puts below come after it regardless
    // of their names, so appending at the end leaves every earlier id unchanged.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_help_layout, 218);
    // gb28181_multicast_layout gets 219 although its name would sort among the g entries. Lookups
    // depend only on each id being unique and matching case 219.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gb28181_multicast_layout, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gb28181_channel_alarm_layout, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_modify_layout, 221);
    // 222 is the largest id: (222 - 1) / 50 = 4. An id of 251 or more would give a block of 5,
    // which the switch in getDataBinder has no case for, so such a layout would get null back
    // until a matching block method and case exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.human_config_layout, 222);
  }

  /**
   * Returns the binding for a single-root view, or null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known id the view must carry a non-null tag, or the method
   * throws. The chosen block method then throws IllegalArgumentException when the tag is not the
   * one expected for that layout. For example, R.layout.main_page_layout maps to local id 120, so
   * (120 - 1) / 50 = 2 selects internalGetViewDataBinding2, and case 120 there needs the tag
   * "layout/main_page_layout_0" before it builds MainPageLayoutBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0, the default of SparseIntArray.get. It never yields a
    // negative value, since every stored value is 1 or more.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one listed here; the method skips the tag work and falls
    // through to return null.
    if(localizedLayoutId > 0) {
      // The root view's tag is what distinguishes variants that share one resource id, such as the
      // two tags accepted for time_select_dlog_layout.
      final Object tag = view.getTag();
      // A known layout with no tag cannot be matched to any case. The method throws at once rather
      // than return null, which a caller would read as "not a data-bound layout".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of fifty, each handled by its own method
      switch((localizedLayoutId-1)/50) {
        // Local ids 1 to 50. For id 1, (1 - 1) / 50 = 0, and for id 50, 49 / 50 = 0 by integer
        // division.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100: 50 / 50 = 1 and 99 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150: 100 / 50 = 2 and 149 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 200: 150 / 50 = 3 and 199 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Ids 201 to 222: 200 / 50 = 4 and 221 / 50 = 4. This block holds only 22 layouts.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layoutId. For a known id the switch cannot fall out: the five cases
    // cover every stored value from 1 to 222, and each block method returns or throws across its
    // whole range.
    return null;
  }

  /**
   * The variant for an array of root views. It returns null at once for a null or empty array,
   * then looks the id up and, for a known layout, throws when the first view has no tag. Every
   * other path ends in the final return null; this method builds no binding object for any layout
   * listed in this class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check comes before views[0] is read, so a zero-length array gives null instead of
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view method. An unknown resource id gives 0, which skips
    // the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of views[1] onward are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Serves local ids 1 to 50, and is the only block that uses the named LAYOUT_ constants as case
   * labels. Each case compares the tag with one exact string of the form "layout/<name>_0" and
   * constructs that layout's binding from the component and root view it was given. Any other tag,
   * including a non-String object, throws IllegalArgumentException whose message gives the
   * expected layout name and the received tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // The switch is on the local id, not on the resource id, which keeps the labels a dense run
    // from 1 to 50.
    switch(localizedLayoutId) {
      // The literal is the receiver of equals, so a null tag would simply compare false and reach
      // the throw below. getDataBinder has already rejected a null tag before calling this method.
      case  LAYOUT_ABOUTDEVICEITEMLAYOUT: {
        if ("layout/about_device_item_layout_0".equals(tag)) {
          return new AboutDeviceItemLayoutBindingImpl(component, view);
        }
        // The message is built by string concatenation, which uses the tag's string form. For
        // example, a tag of "layout/login_layout_0" here gives "The tag for
        // about_device_item_layout is invalid. Received: layout/login_layout_0".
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
      // Id 5 reaches this case from R.layout.add_device_edit_name_layout: the static table maps
      // that resource to 5, 4 / 50 = 0 chooses this method, and the label
      // LAYOUT_ADDDEVICEEDITNAMELAYOUT equals 5.
      case  LAYOUT_ADDDEVICEEDITNAMELAYOUT: {
        if ("layout/add_device_edit_name_layout_0".equals(tag)) {
          return new AddDeviceEditNameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_edit_name_layout is invalid. Received: " + tag);
      }
      // Every case in this method has the same shape: return on the exact tag, otherwise throw.
      // Nothing falls through to the next case, because each case block ends in a return or a
      // throw.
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
      // The tag test is exact and case-sensitive. A trailing space, a different folder prefix or a
      // different suffix after the name makes equals false, so the case throws.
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
      // A view inflated from another layout but passed with this resource id lands here and
      // throws. The method trusts the id to pick the case and then checks only that the tag
      // belongs to this one layout.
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
      // The binding is built from the component and view passed into getDataBinder, unchanged;
      // this method adds no state of its own to either.
      case  LAYOUT_ADDDEVICESHARELAYOUT: {
        if ("layout/add_device_share_layout_0".equals(tag)) {
          return new AddDeviceShareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_share_layout is invalid. Received: " + tag);
      }
      // The tag uses the resource name as written. Renaming the layout therefore needs matching
      // edits to the R.layout reference in the static table, to this string, and to the key in
      // InnerLayoutIdLookup.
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
      // alarm_push_item_switch_layout (23) and alarm_push_switch_layout (24) have similar names
      // but separate tags. equals compares the whole string, so neither tag is accepted by the
      // other's case.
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
      // The "2" variant has its own case and its own class,
      // AutomaticMaintenanceItemLayout2BindingImpl. Its tag ends in "layout2_0", so a view from
      // automatic_maintenance_item_layout arriving with id 29 would throw.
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
      // The double underscore in "bluetooth_set_wifi__layout_0" must stay. A tag with a single
      // underscore would not equal this literal, and the case would throw.
      case  LAYOUT_BLUETOOTHSETWIFILAYOUT: {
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
      // Id 38 builds CalendarNewLayout2BindingImpl only for the tag ending in "layout2_0", while
      // id 37 above expects "calendar_new_layout_0". Each id accepts just its own tag.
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
      // This case covers channel_alarm_layout only. gb28181_channel_alarm_layout has id 220 and is
      // handled in internalGetViewDataBinding4, so the two never share one switch.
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
      // Item layouts whose names lack a "_layout" suffix, like channel_manage_list_item, use the
      // same tag shape: "layout/", then the name, then "_0".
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
      // Id 50 is the last label here. An id of 51 reaching this method would match no case and
      // return null, but that cannot happen through getDataBinder, which sends 51 to block 1.
      case  LAYOUT_CLOUDSERVICELAYOUT: {
        if ("layout/cloud_service_layout_0".equals(tag)) {
          return new CloudServiceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_service_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50, and getDataBinder never passes one, since it routes
    // by (id - 1) / 50.
    return null;
  }


  /**
   * Serves ids 51 to 100 with bare numeric labels, which must equal the values stored for the same
   * layouts in INTERNAL_LAYOUT_ID_LOOKUP. The parameter is called internalId here but carries the
   * same local id as localizedLayoutId elsewhere. The tag rule matches the first block: the exact
   * "layout/<name>_0" string, or IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
          // Id 51, from (51 - 1) / 50 = 1. The static table stores 51 for
          // R.layout.context_dlog_layout, and this literal ties the two together.
          case 51: {
            if ("layout/context_dlog_layout_0".equals(tag)) {
              return new ContextDlogLayoutBindingImpl(component, view);
            }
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
          // Id 54. A view tagged with another layout's string, for example
          // "layout/device_casd_detailed_layout_0" (id 55), throws here rather than being
          // redirected, because the method trusts the id and checks only the tag.
          case 54: {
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
          // device_lens_config_layout (58) follows device_lens_config_gun_ball_layout (57) in the
          // numbering. Each has its own case and class, so a view sent with the other member of
          // the pair's id throws.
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
          // A new binding object is constructed on every call, and nothing is cached in this
          // class. Two calls for the same view therefore yield two separate instances.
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
          // device_osd_config_layout is 67, and i8h_device_osd_config_layout is a separate
          // resource at 100 with its own class. Both happen to fall in this block.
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
          // device_settings_layout is 71, after device_set_new_item_layout at 70, because "set_"
          // sorts before "sett".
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
          // This tag spells "gunball" as one word, while ids 57 and 66 use "gun_ball". Each string
          // must match its own resource name exactly.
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
            if ("layout/diffuser_new_list_item_layout2_0".equals(tag)) {
              return new DiffuserNewListItemLayout2BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for diffuser_new_list_item_layout2 is invalid. Received: " + tag);
          }
          // disk_format_layout is 80 in this block, while i8h_disk_format_layout is 104 and is
          // handled in internalGetViewDataBinding2.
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
          // Id 88. Its tag starts with "fragment_", which is part of the resource name and not a
          // folder, so the prefix is still "layout/".
          case 88: {
            if ("layout/fragment_i8h_media_play_nvr_layout_0".equals(tag)) {
              return new FragmentI8hMediaPlayNvrLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_i8h_media_play_nvr_layout is invalid. Received: " + tag);
          }
          case 89: {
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
          // A name made of letters and digits, such as gb28181_config_layout, is matched like any
          // other, by exact string equality.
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
          // Id 100 is the last label, since (100 - 1) / 50 = 1. The next id, 101, belongs to
          // internalGetViewDataBinding2.
          case 100: {
            if ("layout/i8h_device_osd_config_layout_0".equals(tag)) {
              return new I8hDeviceOsdConfigLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for i8h_device_osd_config_layout is invalid. Received: " + tag);
          }
    }
    // Reached only for ids outside 51 to 100, which getDataBinder never sends here.
    return null;
  }


  /*
   * Maps local layout ids 101 to 150 to their generated bindings, checking the
   * view's tag before creating the binding.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Each case tests the negated tag match and throws first, then returns the binding. For any
    // tag the result is the same as in the blocks written the other way round. The cases need no
    // break, because each ends in a return or a throw.
    switch(localizedLayoutId) {
      // Id 101, from (101 - 1) / 50 = 2, is the first id of this block. The static table stores
      // 101 for R.layout.i8h_device_set_layout.
      case 101:
        if (!"layout/i8h_device_set_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_device_set_layout is invalid. Received: " + tag);
        }
        return new I8hDeviceSetLayoutBindingImpl(bindingComponent, view);
      // The i8h_ layouts take ids 93 to 116 and so span two blocks: 93 to 100 are in
      // internalGetViewDataBinding1, and 101 to 116 are here.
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
      // Id 107, i8h_media_play_new_list_item_layout2, and id 127,
      // media_play_new_list_item_layout2, differ only by their prefix. They therefore have
      // distinct tags, ids and classes.
      case 107:
        if (!"layout/i8h_media_play_new_list_item_layout2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_media_play_new_list_item_layout2 is invalid. Received: " + tag);
        }
        return new I8hMediaPlayNewListItemLayout2BindingImpl(bindingComponent, view);
      case 108:
        if (!"layout/i8h_play_new_list_item_layout2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_play_new_list_item_layout2 is invalid. Received: " + tag);
        }
        return new I8hPlayNewListItemLayout2BindingImpl(bindingComponent, view);
      case 109:
        if (!"layout/i8h_play_video_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_play_video_layout is invalid. Received: " + tag);
        }
        return new I8hPlayVideoLayoutBindingImpl(bindingComponent, view);
      case 110:
        if (!"layout/i8h_preview_image_config_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_preview_image_config_layout is invalid. Received: " + tag);
        }
        return new I8hPreviewImageConfigLayoutBindingImpl(bindingComponent, view);
      // i8h_preview_layout (111) and preview_layout (150) both fall in this block but are separate
      // cases, each checking its own tag.
      case 111:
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
        if (!"layout/i8h_video_set_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i8h_video_set_layout is invalid. Received: " + tag);
        }
        return new I8hVideoSetLayoutBindingImpl(bindingComponent, view);
      case 117:
        if (!"layout/i_see_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for i_see_layout is invalid. Received: " + tag);
        }
        return new ISeeLayoutBindingImpl(bindingComponent, view);
      // Worked example: getLayoutId("layout/login_layout_0") returns R.layout.login_layout.
      // Passing that id to getDataBinder gives local id 118, then (118 - 1) / 50 = 2, then this
      // case, which returns LoginLayoutBindingImpl when the tag matches.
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
      // A view inflated from media_play_new_list_item_layout2 but looked up with id 126 throws
      // here. Its tag ends in "layout2_0", while this case wants "layout_0".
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
      // Ids 129 to 132 are the multimedia_file_ layouts, and multimedia_layout is 133, because
      // "multimedia_f" sorts before "multimedia_l".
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
      // play_video_new_layout (144) and play_video_new_layout2 (145) are separate resources with
      // separate cases and classes.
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
      // The preview_ layouts run from 147 to 151, so they cross a block boundary:
      // preview_split_screen_layout at 151 is handled in internalGetViewDataBinding3.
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
      // Id 150 is the last label of the block, since (150 - 1) / 50 = 2.
      case 150:
        if (!"layout/preview_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for preview_layout is invalid. Received: " + tag);
        }
        return new PreviewLayoutBindingImpl(bindingComponent, view);
      // The default returns null for ids outside 101 to 150, and getDataBinder never sends such an
      // id here.
      default:
        return null;
    }
  }



  /**
   * Serves ids 151 to 200 with bare numeric labels. It holds the only case in the class that
   * accepts two tags, case 196; every other case here accepts exactly one.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
          // Id 151, from (151 - 1) / 50 = 3. The static table stores it for
          // R.layout.preview_split_screen_layout.
          case  151: {
            if ("layout/preview_split_screen_layout_0".equals(tag)) {
              return new PreviewSplitScreenLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for preview_split_screen_layout is invalid. Received: " + tag);
          }
          case  152: {
            if ("layout/ptz_control_layout_0".equals(tag)) {
              return new PtzControlLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ptz_control_layout is invalid. Received: " + tag);
          }
          case  153: {
            if ("layout/ptz_gun_ball_layout_0".equals(tag)) {
              return new PtzGunBallLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ptz_gun_ball_layout is invalid. Received: " + tag);
          }
          case  154: {
            if ("layout/ptz_new_layout_0".equals(tag)) {
              return new PtzNewLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ptz_new_layout is invalid. Received: " + tag);
          }
          case  155: {
            if ("layout/ptz_view_layout_0".equals(tag)) {
              return new PtzViewLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ptz_view_layout is invalid. Received: " + tag);
          }
          case  156: {
            if ("layout/receive_alarm_switch_layout_0".equals(tag)) {
              return new ReceiveAlarmSwitchLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for receive_alarm_switch_layout is invalid. Received: " + tag);
          }
          case  157: {
            if ("layout/record_alarm_item_layout_0".equals(tag)) {
              return new RecordAlarmItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for record_alarm_item_layout is invalid. Received: " + tag);
          }
          case  158: {
            if ("layout/register_account_layout_0".equals(tag)) {
              return new RegisterAccountLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for register_account_layout is invalid. Received: " + tag);
          }
          case  159: {
            if ("layout/register_agree_privacy_layout_0".equals(tag)) {
              return new RegisterAgreePrivacyLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for register_agree_privacy_layout is invalid. Received: " + tag);
          }
          case  160: {
            if ("layout/register_type_selection_layout_0".equals(tag)) {
              return new RegisterTypeSelectionLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for register_type_selection_layout is invalid. Received: " + tag);
          }
          case  161: {
            if ("layout/remote_record_base_layout_0".equals(tag)) {
              return new RemoteRecordBaseLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for remote_record_base_layout is invalid. Received: " + tag);
          }
          case  162: {
            if ("layout/remote_record_layout_0".equals(tag)) {
              return new RemoteRecordLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for remote_record_layout is invalid. Received: " + tag);
          }
          case  163: {
            if ("layout/remote_record_type_selection_layout_0".equals(tag)) {
              return new RemoteRecordTypeSelectionLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for remote_record_type_selection_layout is invalid. Received: " + tag);
          }
          // The tag keeps the resource name rtmp_clien_config_layout as spelled. The neighbouring
          // rtmp_config_layout has id 165 and its own class.
          case  164: {
            if ("layout/rtmp_clien_config_layout_0".equals(tag)) {
              return new RtmpClienConfigLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for rtmp_clien_config_layout is invalid. Received: " + tag);
          }
          case  165: {
            if ("layout/rtmp_config_layout_0".equals(tag)) {
              return new RtmpConfigLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for rtmp_config_layout is invalid. Received: " + tag);
          }
          case  166: {
            if ("layout/search_edit_ip_layout_0".equals(tag)) {
              return new SearchEditIpLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_edit_ip_layout is invalid. Received: " + tag);
          }
          case  167: {
            if ("layout/search_edit_password_layout_0".equals(tag)) {
              return new SearchEditPasswordLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for search_edit_password_layout is invalid. Received: " + tag);
          }
          case  168: {
            if ("layout/select_country_layout_0".equals(tag)) {
              return new SelectCountryLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for select_country_layout is invalid. Received: " + tag);
          }
          // The four share_device_for_ layouts take 169 to 172 in name order: channel, context,
          // day, time.
          case  169: {
            if ("layout/share_device_for_channel_layout_0".equals(tag)) {
              return new ShareDeviceForChannelLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_device_for_channel_layout is invalid. Received: " + tag);
          }
          case  170: {
            if ("layout/share_device_for_context_layout_0".equals(tag)) {
              return new ShareDeviceForContextLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_device_for_context_layout is invalid. Received: " + tag);
          }
          case  171: {
            if ("layout/share_device_for_day_layout_0".equals(tag)) {
              return new ShareDeviceForDayLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_device_for_day_layout is invalid. Received: " + tag);
          }
          case  172: {
            if ("layout/share_device_for_time_layout_0".equals(tag)) {
              return new ShareDeviceForTimeLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_device_for_time_layout is invalid. Received: " + tag);
          }
          // Id 173 comes after the four share_device_for_ ids because "share_device_f" sorts
          // before "share_device_l". The switch uses only the id, never the name.
          case  173: {
            if ("layout/share_device_layout_0".equals(tag)) {
              return new ShareDeviceLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_device_layout is invalid. Received: " + tag);
          }
          case  174: {
            if ("layout/share_device_modify_select_layout_0".equals(tag)) {
              return new ShareDeviceModifySelectLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_device_modify_select_layout is invalid. Received: " + tag);
          }
          case  175: {
            if ("layout/share_device_select_share_type_layout_0".equals(tag)) {
              return new ShareDeviceSelectShareTypeLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_device_select_share_type_layout is invalid. Received: " + tag);
          }
          case  176: {
            if ("layout/share_device_with_initiative_layout_0".equals(tag)) {
              return new ShareDeviceWithInitiativeLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_device_with_initiative_layout is invalid. Received: " + tag);
          }
          case  177: {
            if ("layout/share_device_with_qr_layout_0".equals(tag)) {
              return new ShareDeviceWithQrLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_device_with_qr_layout is invalid. Received: " + tag);
          }
          case  178: {
            if ("layout/share_new_item_layout_0".equals(tag)) {
              return new ShareNewItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_new_item_layout is invalid. Received: " + tag);
          }
          case  179: {
            if ("layout/share_sharer_rule_show_layout_0".equals(tag)) {
              return new ShareSharerRuleShowLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_sharer_rule_show_layout is invalid. Received: " + tag);
          }
          case  180: {
            if ("layout/share_time_context_channel_item_layout_0".equals(tag)) {
              return new ShareTimeContextChannelItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for share_time_context_channel_item_layout is invalid. Received: " + tag);
          }
          case  181: {
            if ("layout/sip_layout_0".equals(tag)) {
              return new SipLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for sip_layout is invalid. Received: " + tag);
          }
          case  182: {
            if ("layout/smart_config_detailed_item_layout_0".equals(tag)) {
              return new SmartConfigDetailedItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for smart_config_detailed_item_layout is invalid. Received: " + tag);
          }
          case  183: {
            if ("layout/smart_config_detailed_layout_0".equals(tag)) {
              return new SmartConfigDetailedLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for smart_config_detailed_layout is invalid. Received: " + tag);
          }
          // smart_config_layout is 184, after smart_config_detailed_item_layout (182) and
          // smart_config_detailed_layout (183), since "smart_config_d" sorts before
          // "smart_config_l".
          case  184: {
            if ("layout/smart_config_layout_0".equals(tag)) {
              return new SmartConfigLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for smart_config_layout is invalid. Received: " + tag);
          }
          case  185: {
            if ("layout/smart_link_audio_layout_0".equals(tag)) {
              return new SmartLinkAudioLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for smart_link_audio_layout is invalid. Received: " + tag);
          }
          case  186: {
            if ("layout/smart_link_config_layout_0".equals(tag)) {
              return new SmartLinkConfigLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for smart_link_config_layout is invalid. Received: " + tag);
          }
          case  187: {
            if ("layout/smart_link_config_person_layout_0".equals(tag)) {
              return new SmartLinkConfigPersonLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for smart_link_config_person_layout is invalid. Received: " + tag);
          }
          case  188: {
            if ("layout/smart_link_regional_set_layout_0".equals(tag)) {
              return new SmartLinkRegionalSetLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for smart_link_regional_set_layout is invalid. Received: " + tag);
          }
          // The three smart_link_time_ layouts, at 189 to 191, each need their own exact tag;
          // "time_list", "time_time_list" and "time_week_list" are distinct names.
          case  189: {
            if ("layout/smart_link_time_list_layout_0".equals(tag)) {
              return new SmartLinkTimeListLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for smart_link_time_list_layout is invalid. Received: " + tag);
          }
          case  190: {
            if ("layout/smart_link_time_time_list_layout_0".equals(tag)) {
              return new SmartLinkTimeTimeListLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for smart_link_time_time_list_layout is invalid. Received: " + tag);
          }
          case  191: {
            if ("layout/smart_link_time_week_list_layout_0".equals(tag)) {
              return new SmartLinkTimeWeekListLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for smart_link_time_week_list_layout is invalid. Received: " + tag);
          }
          case  192: {
            if ("layout/standard_type_select_layout_0".equals(tag)) {
              return new StandardTypeSelectLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for standard_type_select_layout is invalid. Received: " + tag);
          }
          // stay_add_item_layout is 193 and stay_add_layout is 194, since "add_i" sorts before
          // "add_l".
          case  193: {
            if ("layout/stay_add_item_layout_0".equals(tag)) {
              return new StayAddItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stay_add_item_layout is invalid. Received: " + tag);
          }
          case  194: {
            if ("layout/stay_add_layout_0".equals(tag)) {
              return new StayAddLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for stay_add_layout is invalid. Received: " + tag);
          }
          case  195: {
            if ("layout/text_item_layout_0".equals(tag)) {
              return new TextItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for text_item_layout is invalid. Received: " + tag);
          }
          // Case 196 accepts two tags. The layout-fa tag is tested first and builds
          // TimeSelectDlogLayoutBindingFaImpl. Both tags come from the single resource id
          // R.layout.time_select_dlog_layout, so the tag alone decides which class the caller
          // gets.
          case  196: {
            if ("layout-fa/time_select_dlog_layout_0".equals(tag)) {
              return new TimeSelectDlogLayoutBindingFaImpl(component, view);
            }
            // Reached when the tag is not the layout-fa string; the plain layout tag builds
            // TimeSelectDlogLayoutBindingImpl. The order of the two tests does not change any
            // result, since a tag can equal at most one of the two strings.
            if ("layout/time_select_dlog_layout_0".equals(tag)) {
              return new TimeSelectDlogLayoutBindingImpl(component, view);
            }
            // Thrown when the tag matches neither variant. The message names only the shared
            // layout name, not which of the two tags was expected.
            throw new IllegalArgumentException("The tag for time_select_dlog_layout is invalid. Received: " + tag);
          }
          case  197: {
            if ("layout/title_view_device_i8h_layout_0".equals(tag)) {
              return new TitleViewDeviceI8hLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for title_view_device_i8h_layout is invalid. Received: " + tag);
          }
          // title_view_device_layout is 198, after title_view_device_i8h_layout at 197, because
          // "_i" sorts before "_l".
          case  198: {
            if ("layout/title_view_device_layout_0".equals(tag)) {
              return new TitleViewDeviceLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for title_view_device_layout is invalid. Received: " + tag);
          }
          case  199: {
            if ("layout/title_view_for_media_play_layout_0".equals(tag)) {
              return new TitleViewForMediaPlayLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for title_view_for_media_play_layout is invalid. Received: " + tag);
          }
          // Id 200 is the last label, since (200 - 1) / 50 = 3.
          case  200: {
            if ("layout/title_view_for_search_layout_0".equals(tag)) {
              return new TitleViewForSearchLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for title_view_for_search_layout is invalid. Received: " + tag);
          }
    }
    // Reached only for ids outside 151 to 200.
    return null;
  }


  /**
   * Serves ids 201 to 222, the short final block of 22 layouts. Its last four cases write their
   * binding classes with the full package name, because the imports name none of them; otherwise
   * every case follows the same exact-tag rule.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 201, from (201 - 1) / 50 = 4.
      case  201: {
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
      // The tag spells "progerss" as the resource does. The string comparison allows no variation
      // in spelling.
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
      // The six virtua_device layouts take 210 to 215. Names with "_item_layout" at 210, 212 and
      // 214 alternate with plain "_layout" names at 211, 213 and 215 because of their sort order.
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
      // Id 218 is the last layout in name order; the four cases below come after it in the
      // numbering.
      case  218: {
        if ("layout/wifi_help_layout_0".equals(tag)) {
          return new WifiHelpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wifi_help_layout is invalid. Received: " + tag);
      }
      // Id 219. The class is written with its full package name, so it needs no import. The static
      // table, this case label and the InnerLayoutIdLookup key for gb28181_multicast_layout must
      // agree for getDataBinder and getLayoutId to resolve it.
      case  219: {
        if ("layout/gb28181_multicast_layout_0".equals(tag)) {
          return new com.ixvanor.seeeasyf.databinding.Gb28181MulticastLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gb28181_multicast_layout is invalid. Received: " + tag);
      }
      // Id 220. This case covers gb28181_channel_alarm_layout, which is unrelated to
      // channel_alarm_layout at 41 in the first block.
      case  220: {
        if ("layout/gb28181_channel_alarm_layout_0".equals(tag)) {
          return new com.ixvanor.seeeasyf.databinding.Gb28181ChannelAlarmLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gb28181_channel_alarm_layout is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/wifi_modify_layout_0".equals(tag)) {
          return new com.ixvanor.seeeasyf.databinding.WifiModifyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wifi_modify_layout is invalid. Received: " + tag);
      }
      // Id 222 is the highest, since (222 - 1) / 50 = 4. New ids up to 250 would still fall in
      // this block, because (250 - 1) / 50 = 4.
      case  222: {
        if ("layout/human_config_layout_0".equals(tag)) {
          return new com.ixvanor.seeeasyf.databinding.HumanConfigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for human_config_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 201 to 222.
    return null;
  }

  /**
   * Returns a one-element list holding the data binding library's base adapters mapper, so that
   * mapper is consulted alongside this one. A new list and a new mapper instance are built on
   * every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up a BR id. 0 gives "_all", 1 to 264 give the names in InnerBrLookup, and any other id
   * gives null, because SparseArray.get returns null for an absent key. For example, id 125
   * returns "name".
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpBrName = InnerBrLookup.sKeys.get(id);
    return tmpBrName;
  }

  /**
   * Maps a tag string to its layout resource id. It returns 0 both for a null tag and for a tag
   * not in InnerLayoutIdLookup. For example, "layout-fa/time_select_dlog_layout_0" and
   * "layout/time_select_dlog_layout_0" both return R.layout.time_select_dlog_layout.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIdMap.get(tag);
    // HashMap.get returns null for an unknown tag, and the null test avoids unboxing that null,
    // which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }



  // Lookup table that maps data binding layout tags to the app's layout resource ids.
  private static class InnerLayoutIdLookup {
    /**
     * Holds 223 entries: one for each layout, plus a second tag for time_select_dlog_layout.
     * HashMap rounds the starting capacity of 219 up to 256, whose resize threshold at the default
     * 0.75 load factor is 192. Filling the map therefore resizes it once, to 512.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(219);

    static {
      // The JVM initializes this nested class on the first read of layoutIdMap. This block
      // therefore runs on the first getLayoutId call rather than when the outer class loads, and
      // any other thread reading the field waits until it finishes.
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
      layoutIdMap.put("layout/automatic_maintenance_item_layout2_0", R.layout.automatic_maintenance_item_layout2);
      layoutIdMap.put("layout/automatic_maintenance_layout_0", R.layout.automatic_maintenance_layout);
      layoutIdMap.put("layout/ball_remote_record_layout_0", R.layout.ball_remote_record_layout);
      layoutIdMap.put("layout/binding_other_account_layout_0", R.layout.binding_other_account_layout);
      layoutIdMap.put("layout/bluetooth_add_device_layout_0", R.layout.bluetooth_add_device_layout);
      layoutIdMap.put("layout/bluetooth_add_drevice_layout_0", R.layout.bluetooth_add_drevice_layout);
      layoutIdMap.put("layout/bluetooth_item_layout_0", R.layout.bluetooth_item_layout);
      // The key keeps the double underscore of bluetooth_set_wifi__layout. It must equal the tag
      // string tested in internalGetViewDataBinding0, or the two directions of lookup would
      // disagree.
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
      // This entry belongs to the layout with local id 51, but this map never uses local ids; it
      // goes straight from a tag to a resource id.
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
      // Two keys map to the same resource id here, so the map has one more entry than there are
      // layouts. getLayoutId's result cannot show which of the two tags it was given.
      layoutIdMap.put("layout-fa/time_select_dlog_layout_0", R.layout.time_select_dlog_layout);
      // Both entries are needed; without either one, getLayoutId would return 0 for views carrying
      // that tag.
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
      // The last four keys come after wifi_help_layout, matching ids 219 to 222 in the other
      // table. The order of the puts has no effect on HashMap lookups.
      layoutIdMap.put("layout/gb28181_multicast_layout_0", R.layout.gb28181_multicast_layout);
      layoutIdMap.put("layout/gb28181_channel_alarm_layout_0", R.layout.gb28181_channel_alarm_layout);
      layoutIdMap.put("layout/wifi_modify_layout_0", R.layout.wifi_modify_layout);
      // This is the last entry, bringing the map to 223 keys.
      layoutIdMap.put("layout/human_config_layout_0", R.layout.human_config_layout);
    }
  }


  // Maps binding IDs to their property names.
  private static class InnerBrLookup {
    /**
     * Holds 265 entries, ids 0 to 264, and the starting capacity equals that count. SparseArray
     * keeps its keys sorted, so key 0, which is put after key 17 below, still ends up first.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(265);

    static {
      // The ids follow the ASCII order of the names. Capitalized names such as "AbsentTime" come
      // first, then "_all", then lowercase names, because 'A' to 'Z' sort before '_', which sorts
      // before 'a' to 'z'. "_all" sits between 17 and 18 by name but takes id 0.
      sKeys.put(1, "AbsentTime");
      sKeys.put(2, "AlarmInList");
      sKeys.put(3, "ArmState");
      // "Enable" (4) and "enable" (67) are different keys with different names.
      // convertBrIdToString returns the name with its case exactly as stored.
      sKeys.put(4, "Enable");
      sKeys.put(5, "MinPresentNumber");
      sKeys.put(6, "MinSize");
      sKeys.put(7, "ParkingTime");
      sKeys.put(8, "PersonTrack");
      sKeys.put(9, "RectOnVideo");
      sKeys.put(10, "Sensitivity");
      sKeys.put(11, "SleepingDetect");
      sKeys.put(12, "StayTime");
      sKeys.put(13, "SupportBroadcastTalk");
      sKeys.put(14, "TargetType");
      sKeys.put(15, "TargetTypeCar");
      sKeys.put(16, "TargetTypePeople");
      sKeys.put(17, "TrackZoom");
      // Key 0 is put out of numeric order. SparseArray.put places each key by binary search, so
      // looking up 0 works the same as if it had been put first.
      sKeys.put(0, "_all");
      // "account" at 18 is the first lowercase name, directly after "_all" in sort order.
      sKeys.put(18, "account");
      sKeys.put(19, "accountMy");
      sKeys.put(20, "agree");
      sKeys.put(21, "agreementType");
      sKeys.put(22, "alarmInfo");
      sKeys.put(23, "alarmNum");
      sKeys.put(24, "areaType");
      sKeys.put(25, "armingTime");
      sKeys.put(26, "audioType");
      sKeys.put(27, "b");
      sKeys.put(28, "backlight");
      sKeys.put(29, "bean");
      sKeys.put(30, "btStr");
      sKeys.put(31, "cardType");
      sKeys.put(32, "chanID");
      sKeys.put(33, "chanInfo");
      sKeys.put(34, "chanNum");
      sKeys.put(35, "channelName");
      sKeys.put(36, "channelNo");
      sKeys.put(37, "chargeState");
      sKeys.put(38, "chroma");
      sKeys.put(39, "clickEnble");
      // client1 to client4 take the consecutive ids 40 to 43, because the names share a prefix and
      // their digits sort in order.
      sKeys.put(40, "client1");
      sKeys.put(41, "client2");
      sKeys.put(42, "client3");
      sKeys.put(43, "client4");
      sKeys.put(44, "cmdTranType");
      sKeys.put(45, "code");
      sKeys.put(46, "context");
      sKeys.put(47, "contextcontext");
      sKeys.put(48, "contextcontext1");
      sKeys.put(49, "contextcontext2");
      sKeys.put(50, "contextshow");
      sKeys.put(51, "contextwhere");
      sKeys.put(52, "contrast");
      sKeys.put(53, "country");
      sKeys.put(54, "day");
      sKeys.put(55, "daylight");
      sKeys.put(56, "deviceName");
      sKeys.put(57, "deviceNickName");
      sKeys.put(58, "devicePropertyBean");
      sKeys.put(59, "deviceType");
      sKeys.put(60, "dirvecount");
      sKeys.put(61, "dropDown");
      sKeys.put(62, "dto");
      sKeys.put(63, "duration");
      sKeys.put(64, "dynamicLevel");
      sKeys.put(65, "dynamicMode");
      sKeys.put(66, "edit");
      sKeys.put(67, "enable");
      sKeys.put(68, "enableAudio");
      sKeys.put(69, "enableLight");
      sKeys.put(70, "enableSwitch");
      sKeys.put(71, "endHour");
      sKeys.put(72, "endMinute");
      sKeys.put(73, "endTime");
      sKeys.put(74, "enddayTime");
      sKeys.put(75, "error");
      sKeys.put(76, "errorString");
      sKeys.put(77, "expires");
      sKeys.put(78, "fatherDeviceId");
      sKeys.put(79, "filterDeviceName");
      sKeys.put(80, "fromtype");
      sKeys.put(81, "fullscreen");
      sKeys.put(82, "gat");
      sKeys.put(83, "gropShow");
      sKeys.put(84, "groupName");
      sKeys.put(85, "hasCustomizeType");
      sKeys.put(86, "hasIpcType");
      sKeys.put(87, "hasNvrType");
      sKeys.put(88, "hint");
      sKeys.put(89, "icon");
      sKeys.put(90, "imrightshow");
      sKeys.put(91, "index");
      sKeys.put(92, "info");
      sKeys.put(93, "infoProperty");
      sKeys.put(94, "ip");
      sKeys.put(95, "isMinions");
      sKeys.put(96, "isPlay");
      sKeys.put(97, "isReAdd");
      sKeys.put(98, "isSearch");
      // "isSelect" at 99 and "isselect" at 101 are separate ids. "isShow" at 100 sits between them
      // because 'S' sorts before 's'.
      sKeys.put(99, "isSelect");
      sKeys.put(100, "isShow");
      sKeys.put(101, "isselect");
      sKeys.put(102, "keepalive");
      sKeys.put(103, "keepaliveCnt");
      sKeys.put(104, "landfunction");
      sKeys.put(105, "level");
      sKeys.put(106, "lightConfigType");
      sKeys.put(107, "lightDuration");
      sKeys.put(108, "lightswitch");
      sKeys.put(109, "localPort");
      sKeys.put(110, "luminance");
      sKeys.put(111, "mainEnable");
      sKeys.put(112, "mainEnableAudio");
      sKeys.put(113, "mainStreamFont");
      sKeys.put(114, "mainUrl");
      sKeys.put(115, "maintain");
      sKeys.put(116, "mic");
      sKeys.put(117, "mirror");
      sKeys.put(118, "mode");
      sKeys.put(119, "model");
      sKeys.put(120, "modle");
      sKeys.put(121, "month");
      sKeys.put(122, "multicastAddr");
      sKeys.put(123, "multicastEnable");
      sKeys.put(124, "multicastPort");
      sKeys.put(125, "name");
      sKeys.put(126, "net");
      sKeys.put(127, "networkType");
      sKeys.put(128, "newVersion");
      sKeys.put(129, "notDistur");
      sKeys.put(130, "nowTime");
      sKeys.put(131, "nowVersion");
      sKeys.put(132, "number");
      sKeys.put(133, "numberAlarm");
      sKeys.put(134, "numberChannel");
      sKeys.put(135, "numberNroadcasts");
      sKeys.put(136, "offLine");
      sKeys.put(137, "offlineTime");
      sKeys.put(138, "onespil");
      sKeys.put(139, "onlineStatus");
      sKeys.put(140, "parameterBean");
      sKeys.put(141, "password");
      sKeys.put(142, "password2");
      sKeys.put(143, "pause");
      sKeys.put(144, "permission");
      sKeys.put(145, "picInPicShow");
      sKeys.put(146, "port");
      sKeys.put(147, "preset");
      sKeys.put(148, "progress");
      sKeys.put(149, "promptVoice");
      sKeys.put(150, "ptzEnableSwitch");
      sKeys.put(151, "ptzNumber");
      sKeys.put(152, "ptzShow");
      sKeys.put(153, "pushCfg");
      sKeys.put(154, "recordMode");
      sKeys.put(155, "recordSched");
      sKeys.put(156, "resultCode");
      sKeys.put(157, "rightString");
      sKeys.put(158, "rtmpPort");
      sKeys.put(159, "rtspport");
      sKeys.put(160, "s");
      // "sDFreeSpace" at 161 comes before "saturability" at 174, because the uppercase 'D' and 'I'
      // of the sD and sIP names sort before the lowercase 'a'.
      sKeys.put(161, "sDFreeSpace");
      sKeys.put(162, "sDRecordableDays");
      sKeys.put(163, "sDStatus");
      sKeys.put(164, "sDTotalSpace");
      sKeys.put(165, "sIP1Code");
      sKeys.put(166, "sIP1Password");
      sKeys.put(167, "sIP1Port");
      sKeys.put(168, "sIP1Zone");
      sKeys.put(169, "sIP2Code");
      sKeys.put(170, "sIP2Password");
      sKeys.put(171, "sIP2Port");
      sKeys.put(172, "sIP2Zone");
      sKeys.put(173, "sIPDeviceID");
      sKeys.put(174, "saturability");
      sKeys.put(175, "schedule");
      sKeys.put(176, "search");
      sKeys.put(177, "select");
      sKeys.put(178, "selectAll");
      sKeys.put(179, "selectTotal");
      sKeys.put(180, "selectType");
      sKeys.put(181, "serialNumber");
      sKeys.put(182, "show");
      sKeys.put(183, "showBlack");
      sKeys.put(184, "showNoNetWork");
      sKeys.put(185, "showOneClick");
      sKeys.put(186, "showOtherLogin");
      sKeys.put(187, "showPassword");
      sKeys.put(188, "showPassword2");
      sKeys.put(189, "showPhone");
      sKeys.put(190, "showProgress");
      sKeys.put(191, "showProgressbar");
      // "showPtz" (192), "showPtz2" (193) and "showptz" (197) are three separate ids. The
      // lowercase form sorts after "showWX" (196), because 'W' comes before 'p'.
      sKeys.put(192, "showPtz");
      sKeys.put(193, "showPtz2");
      sKeys.put(194, "showTime");
      sKeys.put(195, "showType");
      sKeys.put(196, "showWX");
      sKeys.put(197, "showptz");
      sKeys.put(198, "showshot");
      sKeys.put(199, "sip1ip");
      sKeys.put(200, "sip2ip");
      sKeys.put(201, "sn");
      sKeys.put(202, "sort");
      sKeys.put(203, "speed");
      sKeys.put(204, "st1");
      sKeys.put(205, "st2");
      sKeys.put(206, "st3");
      sKeys.put(207, "st4");
      sKeys.put(208, "startHour");
      sKeys.put(209, "startMinute");
      // "startTime" (210), "startdaytime" (211) and "starttime" (212) follow the same ordering:
      // 'T' before 'd' before 't'.
      sKeys.put(210, "startTime");
      sKeys.put(211, "startdaytime");
      sKeys.put(212, "starttime");
      sKeys.put(213, "status");
      sKeys.put(214, "str");
      sKeys.put(215, "streamType");
      sKeys.put(216, "subEnable");
      sKeys.put(217, "subEnableAudio");
      sKeys.put(218, "subStreamFont");
      sKeys.put(219, "subUrl");
      sKeys.put(220, "sureshow");
      sKeys.put(221, "sw");
      sKeys.put(222, "swich");
      sKeys.put(223, "switchState");
      sKeys.put(224, "talkOverTCP");
      sKeys.put(225, "text");
      // "time" (226) precedes "time1" to "time8" (227 to 234), since a prefix sorts first. Those
      // come before "timeenble" (235) because digits sort before letters.
      sKeys.put(226, "time");
      sKeys.put(227, "time1");
      sKeys.put(228, "time2");
      sKeys.put(229, "time3");
      sKeys.put(230, "time4");
      sKeys.put(231, "time5");
      sKeys.put(232, "time6");
      sKeys.put(233, "time7");
      sKeys.put(234, "time8");
      sKeys.put(235, "timeenble");
      sKeys.put(236, "timeformat");
      sKeys.put(237, "timeshow");
      sKeys.put(238, "timeshowformat");
      sKeys.put(239, "timewhere");
      sKeys.put(240, "title");
      sKeys.put(241, "titleShow");
      sKeys.put(242, "titleenble");
      sKeys.put(243, "total");
      sKeys.put(244, "totalTime");
      sKeys.put(245, "trigger");
      sKeys.put(246, "trumpet");
      sKeys.put(247, "tvShow");
      sKeys.put(248, "tvright");
      sKeys.put(249, "tvrightshow");
      sKeys.put(250, "type");
      sKeys.put(251, "user");
      sKeys.put(252, "userName");
      sKeys.put(253, "verification");
      sKeys.put(254, "videoPause");
      sKeys.put(255, "videoReset");
      sKeys.put(256, "videoTime");
      sKeys.put(257, "videotime");
      sKeys.put(258, "videotype");
      sKeys.put(259, "voiceId");
      sKeys.put(260, "week");
      sKeys.put(261, "weekType");
      sKeys.put(262, "wifi");
      sKeys.put(263, "year");
      // 264 is the largest id, so convertBrIdToString(265) returns null.
      sKeys.put(264, "yunOpen");
    }
  }
}
