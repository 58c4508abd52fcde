/*
 * Turns an inflated view and a layout id into the matching ViewDataBinding object, and answers two
 * reverse lookups: a view tag string to a layout id, and a small integer to a property name
 * string. Binding creation is a two-step path: INTERNAL_LAYOUT_ID_LOOKUP first turns the caller's
 * layout id into a dense internal number from 1 to 127, then getDataBinder routes that number to
 * one of three switch methods, each covering up to fifty numbers. Inside the chosen switch the
 * view's tag must equal one exact string, or the call fails with an exception. All tables are
 * static and filled in static initialisers, and the two nested holder classes build their tables
 * on first use. Besides its own layouts, the mapper names a single base-adapters mapper as a
 * dependency.
 */
package com.galrafen.yun;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.databinding.AboutDeviceItemLayoutBindingImpl;
import com.galrafen.yun.databinding.AccountBindingItemLayoutBindingImpl;
import com.galrafen.yun.databinding.AccountCancellationLayoutBindingImpl;
import com.galrafen.yun.databinding.AddDeviceAliyunSearchLayoutBindingImpl;
import com.galrafen.yun.databinding.AddDeviceForDeviceInitLayoutBindingImpl;
import com.galrafen.yun.databinding.AddDeviceForOptionsLayoutBindingImpl;
import com.galrafen.yun.databinding.AddDeviceForQrLoadLayoutBindingImpl;
import com.galrafen.yun.databinding.AddDeviceForSearchDeviceLayoutBindingImpl;
import com.galrafen.yun.databinding.AddDeviceForSelectDeviceTypeLayoutBindingImpl;
import com.galrafen.yun.databinding.AddDeviceForSetWifiInfomationLayoutBindingImpl;
import com.galrafen.yun.databinding.AddDeviceForShowQrLayoutBindingImpl;
import com.galrafen.yun.databinding.AddDeviceForSnLayoutBindingImpl;
import com.galrafen.yun.databinding.AddDeviceForWifiLoadLayoutBindingImpl;
import com.galrafen.yun.databinding.AddDeviceShareLayoutBindingImpl;
import com.galrafen.yun.databinding.AddDeviceWifiDistributionNetworkLayoutBindingImpl;
import com.galrafen.yun.databinding.AdvancedConfigLayoutBindingImpl;
import com.galrafen.yun.databinding.AlarmListLayoutBindingImpl;
import com.galrafen.yun.databinding.AlarmNewItemLayoutBindingImpl;
import com.galrafen.yun.databinding.AlarmOutputLayoutBindingImpl;
import com.galrafen.yun.databinding.AlarmPushConfigLayoutBindingImpl;
import com.galrafen.yun.databinding.AlarmPushItemSwitchLayoutBindingImpl;
import com.galrafen.yun.databinding.AlarmPushSwitchLayoutBindingImpl;
import com.galrafen.yun.databinding.AlarmPushTimeLayoutBindingImpl;
import com.galrafen.yun.databinding.AlarmTypeSelectionLayoutBindingImpl;
import com.galrafen.yun.databinding.AliyunSearchDeviceItemBindingImpl;
import com.galrafen.yun.databinding.BindingOtherAccountLayoutBindingImpl;
import com.galrafen.yun.databinding.CalendarNewLayout2BindingImpl;
import com.galrafen.yun.databinding.CalendarNewLayoutBindingImpl;
import com.galrafen.yun.databinding.ChangePasswordLayoutBindingImpl;
import com.galrafen.yun.databinding.CloudServiceLayoutBindingImpl;
import com.galrafen.yun.databinding.ContextDlogLayout2BindingImpl;
import com.galrafen.yun.databinding.ContextDlogLayoutBindingImpl;
import com.galrafen.yun.databinding.ContextScrollDlogLayoutBindingImpl;
import com.galrafen.yun.databinding.DevcieBaseInfoLayoutBindingImpl;
import com.galrafen.yun.databinding.DeviceCasdDetailedLayoutBindingImpl;
import com.galrafen.yun.databinding.DeviceHelpForOfflineLayoutBindingImpl;
import com.galrafen.yun.databinding.DeviceLightBoardConfigLayoutBindingImpl;
import com.galrafen.yun.databinding.DeviceListFilterLayoutBindingImpl;
import com.galrafen.yun.databinding.DeviceListItemBigLayoutBindingImpl;
import com.galrafen.yun.databinding.DeviceListItemMinLayoutBindingImpl;
import com.galrafen.yun.databinding.DeviceListNewLayoutBindingImpl;
import com.galrafen.yun.databinding.DeviceOsdConfigLayoutBindingImpl;
import com.galrafen.yun.databinding.DeviceRetrievePasswordLayoutBindingImpl;
import com.galrafen.yun.databinding.DeviceSetNewItemLayoutBindingImpl;
import com.galrafen.yun.databinding.DeviceSettingsLayoutBindingImpl;
import com.galrafen.yun.databinding.DeviceSoundConfigLayoutBindingImpl;
import com.galrafen.yun.databinding.DeviceVideoFlipLayoutBindingImpl;
import com.galrafen.yun.databinding.DiskFormatLayoutBindingImpl;
import com.galrafen.yun.databinding.DriveSetLayoutBindingImpl;
import com.galrafen.yun.databinding.EditDeviceNameDlogLayoutBindingImpl;
import com.galrafen.yun.databinding.EditDeviceNicknameLayoutBindingImpl;
import com.galrafen.yun.databinding.FirmwareUpgradeInfoItemLayoutBindingImpl;
import com.galrafen.yun.databinding.FootViewLayoutBindingImpl;
import com.galrafen.yun.databinding.ForgetPasswordTypeSelectionLayoutBindingImpl;
import com.galrafen.yun.databinding.ForgotPasswordLayoutBindingImpl;
import com.galrafen.yun.databinding.FreePasswordLayoutBindingImpl;
import com.galrafen.yun.databinding.ISeeLayoutBindingImpl;
import com.galrafen.yun.databinding.LoginLayoutBindingImpl;
import com.galrafen.yun.databinding.LoginLittelLayoutBindingImpl;
import com.galrafen.yun.databinding.MainPageLayoutBindingImpl;
import com.galrafen.yun.databinding.MediaFileChildItemLayoutBindingImpl;
import com.galrafen.yun.databinding.MediaFileListDetailedItemLayoutBindingImpl;
import com.galrafen.yun.databinding.MediaFileNewItemLayoutBindingImpl;
import com.galrafen.yun.databinding.MediaPlayNewLayoutBindingImpl;
import com.galrafen.yun.databinding.MediaPlayNewListItemLayout2BindingImpl;
import com.galrafen.yun.databinding.MediaPlayNewListItemLayoutBindingImpl;
import com.galrafen.yun.databinding.MultimediaFileDetailsAllLayoutBindingImpl;
import com.galrafen.yun.databinding.MultimediaFileDetailsDayLayoutBindingImpl;
import com.galrafen.yun.databinding.MultimediaFileFilteringLayoutBindingImpl;
import com.galrafen.yun.databinding.MultimediaFilePlayLayoutBindingImpl;
import com.galrafen.yun.databinding.MultimediaLayoutBindingImpl;
import com.galrafen.yun.databinding.NewVersionUpdateLayout2BindingImpl;
import com.galrafen.yun.databinding.NoDataLayoutBindingImpl;
import com.galrafen.yun.databinding.OfflineHelpItemLayoutBindingImpl;
import com.galrafen.yun.databinding.OneClickLoginLayoutBindingImpl;
import com.galrafen.yun.databinding.OtherLoginBindAccountLayoutBindingImpl;
import com.galrafen.yun.databinding.PermissionRequestLayoutBindingImpl;
import com.galrafen.yun.databinding.PhoneLoginLayoutBindingImpl;
import com.galrafen.yun.databinding.PlayVideoNewLayoutBindingImpl;
import com.galrafen.yun.databinding.PreviewChannelListLayoutBindingImpl;
import com.galrafen.yun.databinding.PreviewImageConfigLayoutBindingImpl;
import com.galrafen.yun.databinding.PreviewLayoutBindingImpl;
import com.galrafen.yun.databinding.PreviewSplitScreenLayoutBindingImpl;
import com.galrafen.yun.databinding.PtzControlLayoutBindingImpl;
import com.galrafen.yun.databinding.ReceiveAlarmSwitchLayoutBindingImpl;
import com.galrafen.yun.databinding.RecordAlarmItemLayoutBindingImpl;
import com.galrafen.yun.databinding.RegisterAccountLayoutBindingImpl;
import com.galrafen.yun.databinding.RegisterTypeSelectionLayoutBindingImpl;
import com.galrafen.yun.databinding.RemoteRecordBaseLayoutBindingImpl;
import com.galrafen.yun.databinding.RemoteRecordLayoutBindingImpl;
import com.galrafen.yun.databinding.RemoteRecordTypeSelectionLayoutBindingImpl;
import com.galrafen.yun.databinding.SelectCountryLayoutBindingImpl;
import com.galrafen.yun.databinding.ShareDeviceForChannelLayoutBindingImpl;
import com.galrafen.yun.databinding.ShareDeviceForContextLayoutBindingImpl;
import com.galrafen.yun.databinding.ShareDeviceForDayLayoutBindingImpl;
import com.galrafen.yun.databinding.ShareDeviceForTimeLayoutBindingImpl;
import com.galrafen.yun.databinding.ShareDeviceLayoutBindingImpl;
import com.galrafen.yun.databinding.ShareDeviceModifySelectLayoutBindingImpl;
import com.galrafen.yun.databinding.ShareDeviceSelectShareTypeLayoutBindingImpl;
import com.galrafen.yun.databinding.ShareDeviceWithInitiativeLayoutBindingImpl;
import com.galrafen.yun.databinding.ShareDeviceWithQrLayoutBindingImpl;
import com.galrafen.yun.databinding.ShareNewItemLayoutBindingImpl;
import com.galrafen.yun.databinding.ShareSharerRuleShowLayoutBindingImpl;
import com.galrafen.yun.databinding.ShareTimeContextChannelItemLayoutBindingImpl;
import com.galrafen.yun.databinding.SmartConfigDetailedItemLayoutBindingImpl;
import com.galrafen.yun.databinding.SmartConfigDetailedLayoutBindingImpl;
import com.galrafen.yun.databinding.SmartConfigLayoutBindingImpl;
import com.galrafen.yun.databinding.SmartLinkAudioLayoutBindingImpl;
import com.galrafen.yun.databinding.SmartLinkConfigLayoutBindingImpl;
import com.galrafen.yun.databinding.SmartLinkConfigPersonLayoutBindingImpl;
import com.galrafen.yun.databinding.SmartLinkRegionalSetLayoutBindingImpl;
import com.galrafen.yun.databinding.SmartLinkTimeListLayoutBindingImpl;
import com.galrafen.yun.databinding.SmartLinkTimeTimeListLayoutBindingImpl;
import com.galrafen.yun.databinding.SmartLinkTimeWeekListLayoutBindingImpl;
import com.galrafen.yun.databinding.StandardTypeSelectionLayoutBindingImpl;
import com.galrafen.yun.databinding.TextItemLayoutBindingImpl;
import com.galrafen.yun.databinding.TimeSelectDlogLayoutBindingFaImpl;
import com.galrafen.yun.databinding.TimeSelectDlogLayoutBindingImpl;
import com.galrafen.yun.databinding.TitleViewDeviceLayoutBindingImpl;
import com.galrafen.yun.databinding.TitleViewForMediaPlayLayoutBindingImpl;
import com.galrafen.yun.databinding.TitleViewForSearchLayoutBindingImpl;
import com.galrafen.yun.databinding.TitleViewForSelectLayoutBindingImpl;
import com.galrafen.yun.databinding.TitleViewForStandardLayoutBindingImpl;
import com.galrafen.yun.databinding.UpdateFirmwareInfoLayoutBindingImpl;
import com.galrafen.yun.databinding.UpdateFirmwareProgerssLayoutBindingImpl;
import com.galrafen.yun.databinding.UpdateFirmwareResultLayoutBindingImpl;
import com.galrafen.yun.databinding.VideoTutorialLayoutBindingImpl;
import com.galrafen.yun.databinding.WifiDeviceVideoManageLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no per-instance fields; every table it reads is static and is filled once during class
 * initialisation, and the shown code only reads those tables after that. Any instance therefore
 * answers exactly like any other, and creating several costs nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and rise by one in the alphabetical order of the layout names, with no
   * gaps. Zero is deliberately unused, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not a layout this mapper knows". The routing formula (id - 1) / 50
   * also assumes this dense numbering, so renumbering a constant means checking which switch
   * method holds its case.
   */
  private static final int LAYOUT_ABOUTDEVICEITEMLAYOUT = 1;

  private static final int LAYOUT_ACCOUNTBINDINGITEMLAYOUT = 2;

  private static final int LAYOUT_ACCOUNTCANCELLATIONLAYOUT = 3;

  private static final int LAYOUT_ADDDEVICEALIYUNSEARCHLAYOUT = 4;

  private static final int LAYOUT_ADDDEVICEFORDEVICEINITLAYOUT = 5;

  private static final int LAYOUT_ADDDEVICEFOROPTIONSLAYOUT = 6;

  private static final int LAYOUT_ADDDEVICEFORQRLOADLAYOUT = 7;

  private static final int LAYOUT_ADDDEVICEFORSEARCHDEVICELAYOUT = 8;

  private static final int LAYOUT_ADDDEVICEFORSELECTDEVICETYPELAYOUT = 9;

  private static final int LAYOUT_ADDDEVICEFORSETWIFIINFOMATIONLAYOUT = 10;

  private static final int LAYOUT_ADDDEVICEFORSHOWQRLAYOUT = 11;

  private static final int LAYOUT_ADDDEVICEFORSNLAYOUT = 12;

  private static final int LAYOUT_ADDDEVICEFORWIFILOADLAYOUT = 13;

  private static final int LAYOUT_ADDDEVICESHARELAYOUT = 14;

  private static final int LAYOUT_ADDDEVICEWIFIDISTRIBUTIONNETWORKLAYOUT = 15;

  private static final int LAYOUT_ADVANCEDCONFIGLAYOUT = 16;

  private static final int LAYOUT_ALARMLISTLAYOUT = 17;

  private static final int LAYOUT_ALARMNEWITEMLAYOUT = 18;

  private static final int LAYOUT_ALARMOUTPUTLAYOUT = 19;

  private static final int LAYOUT_ALARMPUSHCONFIGLAYOUT = 20;

  private static final int LAYOUT_ALARMPUSHITEMSWITCHLAYOUT = 21;

  private static final int LAYOUT_ALARMPUSHSWITCHLAYOUT = 22;

  private static final int LAYOUT_ALARMPUSHTIMELAYOUT = 23;

  private static final int LAYOUT_ALARMTYPESELECTIONLAYOUT = 24;

  private static final int LAYOUT_ALIYUNSEARCHDEVICEITEM = 25;

  private static final int LAYOUT_BINDINGOTHERACCOUNTLAYOUT = 26;

  /**
   * The layout calendar_new_layout gets 27 and calendar_new_layout2 gets 28; the trailing 2 is
   * part of the layout name, so these are two unrelated layouts with two separate binding classes,
   * not two versions of one.
   */
  private static final int LAYOUT_CALENDARNEWLAYOUT = 27;

  private static final int LAYOUT_CALENDARNEWLAYOUT2 = 28;

  private static final int LAYOUT_CHANGEPASSWORDLAYOUT = 29;

  private static final int LAYOUT_CLOUDSERVICELAYOUT = 30;

  private static final int LAYOUT_CONTEXTDLOGLAYOUT = 31;

  private static final int LAYOUT_CONTEXTDLOGLAYOUT2 = 32;

  private static final int LAYOUT_CONTEXTSCROLLDLOGLAYOUT = 33;

  private static final int LAYOUT_DEVCIEBASEINFOLAYOUT = 34;

  private static final int LAYOUT_DEVICECASDDETAILEDLAYOUT = 35;

  private static final int LAYOUT_DEVICEHELPFOROFFLINELAYOUT = 36;

  private static final int LAYOUT_DEVICELIGHTBOARDCONFIGLAYOUT = 37;

  private static final int LAYOUT_DEVICELISTFILTERLAYOUT = 38;

  private static final int LAYOUT_DEVICELISTITEMBIGLAYOUT = 39;

  private static final int LAYOUT_DEVICELISTITEMMINLAYOUT = 40;

  private static final int LAYOUT_DEVICELISTNEWLAYOUT = 41;

  private static final int LAYOUT_DEVICEOSDCONFIGLAYOUT = 42;

  private static final int LAYOUT_DEVICERETRIEVEPASSWORDLAYOUT = 43;

  private static final int LAYOUT_DEVICESETNEWITEMLAYOUT = 44;

  private static final int LAYOUT_DEVICESETTINGSLAYOUT = 45;

  private static final int LAYOUT_DEVICESOUNDCONFIGLAYOUT = 46;

  private static final int LAYOUT_DEVICEVIDEOFLIPLAYOUT = 47;

  private static final int LAYOUT_DISKFORMATLAYOUT = 48;

  private static final int LAYOUT_DRIVESETLAYOUT = 49;

  /**
   * Id 50 is the last id of the first group: (50 - 1) / 50 is 0, so its case must live in
   * internalGetViewDataBinding0. Putting it anywhere else would make getDataBinder route it to a
   * switch with no matching case.
   */
  private static final int LAYOUT_EDITDEVICENAMEDLOGLAYOUT = 50;

  /**
   * Id 51 opens the second group: (51 - 1) / 50 is exactly 1, so EDITDEVICENICKNAME is the first
   * case of internalGetViewDataBinding1 even though its name sorts right after the dialog layout
   * that closes group 0.
   */
  private static final int LAYOUT_EDITDEVICENICKNAMELAYOUT = 51;

  private static final int LAYOUT_FIRMWAREUPGRADEINFOITEMLAYOUT = 52;

  private static final int LAYOUT_FOOTVIEWLAYOUT = 53;

  private static final int LAYOUT_FORGETPASSWORDTYPESELECTIONLAYOUT = 54;

  private static final int LAYOUT_FORGOTPASSWORDLAYOUT = 55;

  private static final int LAYOUT_FREEPASSWORDLAYOUT = 56;

  /**
   * The constant name is the layout name i_see_layout upper-cased with its underscores dropped,
   * which is why it reads ISEELAYOUT; the same rule produces every other LAYOUT_ name here.
   */
  private static final int LAYOUT_ISEELAYOUT = 57;

  private static final int LAYOUT_LOGINLAYOUT = 58;

  private static final int LAYOUT_LOGINLITTELLAYOUT = 59;

  private static final int LAYOUT_MAINPAGELAYOUT = 60;

  private static final int LAYOUT_MEDIAFILECHILDITEMLAYOUT = 61;

  private static final int LAYOUT_MEDIAFILELISTDETAILEDITEMLAYOUT = 62;

  private static final int LAYOUT_MEDIAFILENEWITEMLAYOUT = 63;

  private static final int LAYOUT_MEDIAPLAYNEWLAYOUT = 64;

  private static final int LAYOUT_MEDIAPLAYNEWLISTITEMLAYOUT = 65;

  private static final int LAYOUT_MEDIAPLAYNEWLISTITEMLAYOUT2 = 66;

  private static final int LAYOUT_MULTIMEDIAFILEDETAILSALLLAYOUT = 67;

  private static final int LAYOUT_MULTIMEDIAFILEDETAILSDAYLAYOUT = 68;

  private static final int LAYOUT_MULTIMEDIAFILEFILTERINGLAYOUT = 69;

  private static final int LAYOUT_MULTIMEDIAFILEPLAYLAYOUT = 70;

  private static final int LAYOUT_MULTIMEDIALAYOUT = 71;

  private static final int LAYOUT_NEWVERSIONUPDATELAYOUT2 = 72;

  private static final int LAYOUT_NODATALAYOUT = 73;

  private static final int LAYOUT_OFFLINEHELPITEMLAYOUT = 74;

  private static final int LAYOUT_ONECLICKLOGINLAYOUT = 75;

  private static final int LAYOUT_OTHERLOGINBINDACCOUNTLAYOUT = 76;

  private static final int LAYOUT_PERMISSIONREQUESTLAYOUT = 77;

  private static final int LAYOUT_PHONELOGINLAYOUT = 78;

  private static final int LAYOUT_PLAYVIDEONEWLAYOUT = 79;

  private static final int LAYOUT_PREVIEWCHANNELLISTLAYOUT = 80;

  private static final int LAYOUT_PREVIEWIMAGECONFIGLAYOUT = 81;

  private static final int LAYOUT_PREVIEWLAYOUT = 82;

  private static final int LAYOUT_PREVIEWSPLITSCREENLAYOUT = 83;

  private static final int LAYOUT_PTZCONTROLLAYOUT = 84;

  private static final int LAYOUT_RECEIVEALARMSWITCHLAYOUT = 85;

  private static final int LAYOUT_RECORDALARMITEMLAYOUT = 86;

  private static final int LAYOUT_REGISTERACCOUNTLAYOUT = 87;

  private static final int LAYOUT_REGISTERTYPESELECTIONLAYOUT = 88;

  private static final int LAYOUT_REMOTERECORDBASELAYOUT = 89;

  private static final int LAYOUT_REMOTERECORDLAYOUT = 90;

  private static final int LAYOUT_REMOTERECORDTYPESELECTIONLAYOUT = 91;

  private static final int LAYOUT_SELECTCOUNTRYLAYOUT = 92;

  private static final int LAYOUT_SHAREDEVICEFORCHANNELLAYOUT = 93;

  private static final int LAYOUT_SHAREDEVICEFORCONTEXTLAYOUT = 94;

  private static final int LAYOUT_SHAREDEVICEFORDAYLAYOUT = 95;

  private static final int LAYOUT_SHAREDEVICEFORTIMELAYOUT = 96;

  private static final int LAYOUT_SHAREDEVICELAYOUT = 97;

  private static final int LAYOUT_SHAREDEVICEMODIFYSELECTLAYOUT = 98;

  private static final int LAYOUT_SHAREDEVICESELECTSHARETYPELAYOUT = 99;

  /**
   * Id 100 closes the second group: (100 - 1) / 50 is 1, so its case sits at the end of
   * internalGetViewDataBinding1 rather than in the third method.
   */
  private static final int LAYOUT_SHAREDEVICEWITHINITIATIVELAYOUT = 100;

  /**
   * Id 101 opens the third group: (101 - 1) / 50 is 2, so this and every later id up to 127 is
   * handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_SHAREDEVICEWITHQRLAYOUT = 101;

  private static final int LAYOUT_SHARENEWITEMLAYOUT = 102;

  private static final int LAYOUT_SHARESHARERRULESHOWLAYOUT = 103;

  private static final int LAYOUT_SHARETIMECONTEXTCHANNELITEMLAYOUT = 104;

  private static final int LAYOUT_SMARTCONFIGDETAILEDITEMLAYOUT = 105;

  private static final int LAYOUT_SMARTCONFIGDETAILEDLAYOUT = 106;

  private static final int LAYOUT_SMARTCONFIGLAYOUT = 107;

  private static final int LAYOUT_SMARTLINKAUDIOLAYOUT = 108;

  private static final int LAYOUT_SMARTLINKCONFIGLAYOUT = 109;

  private static final int LAYOUT_SMARTLINKCONFIGPERSONLAYOUT = 110;

  private static final int LAYOUT_SMARTLINKREGIONALSETLAYOUT = 111;

  private static final int LAYOUT_SMARTLINKTIMELISTLAYOUT = 112;

  private static final int LAYOUT_SMARTLINKTIMETIMELISTLAYOUT = 113;

  private static final int LAYOUT_SMARTLINKTIMEWEEKLISTLAYOUT = 114;

  private static final int LAYOUT_STANDARDTYPESELECTIONLAYOUT = 115;

  private static final int LAYOUT_TEXTITEMLAYOUT = 116;

  /**
   * One internal id serves the time selection dialog even though two tags can reach it; the choice
   * between the two binding classes is made later from the tag, not from this number.
   */
  private static final int LAYOUT_TIMESELECTDLOGLAYOUT = 117;

  private static final int LAYOUT_TITLEVIEWDEVICELAYOUT = 118;

  private static final int LAYOUT_TITLEVIEWFORMEDIAPLAYLAYOUT = 119;

  private static final int LAYOUT_TITLEVIEWFORSEARCHLAYOUT = 120;

  private static final int LAYOUT_TITLEVIEWFORSELECTLAYOUT = 121;

  private static final int LAYOUT_TITLEVIEWFORSTANDARDLAYOUT = 122;

  private static final int LAYOUT_UPDATEFIRMWAREINFOLAYOUT = 123;

  private static final int LAYOUT_UPDATEFIRMWAREPROGERSSLAYOUT = 124;

  private static final int LAYOUT_UPDATEFIRMWARERESULTLAYOUT = 125;

  private static final int LAYOUT_VIDEOTUTORIALLAYOUT = 126;

  /**
   * Highest id in use. A new layout would take 128, still inside group 2 because (128 - 1) / 50 is
   * 2, but it would also need a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in
   * internalGetViewDataBinding2 and a tag entry in InnerLayoutIdLookup. Ids from 151 upward would
   * compute methodIndex 3, which getDataBinder has no branch for and would answer with null.
   */
  private static final int LAYOUT_WIFIDEVICEVIDEOMANAGELAYOUT = 127;

  /**
   * Maps the caller's layout id (an R.layout value) to the dense internal id above. The
   * constructor argument of 127 is only an initial capacity and equals the number of puts in the
   * static block below, so the array does not need to grow while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(127);

  static {
    // Each put pairs one layout with its internal id. Put order has no effect on lookups, because
    // SparseIntArray keeps its keys sorted, but if two puts ever used the same layout key the
    // later one would silently replace the earlier.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_device_item_layout, LAYOUT_ABOUTDEVICEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_binding_item_layout, LAYOUT_ACCOUNTBINDINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_cancellation_layout, LAYOUT_ACCOUNTCANCELLATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_aliyun_search_layout, LAYOUT_ADDDEVICEALIYUNSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_device_init_layout, LAYOUT_ADDDEVICEFORDEVICEINITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_options_layout, LAYOUT_ADDDEVICEFOROPTIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_qr_load_layout, LAYOUT_ADDDEVICEFORQRLOADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_search_device_layout, LAYOUT_ADDDEVICEFORSEARCHDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_select_device_type_layout, LAYOUT_ADDDEVICEFORSELECTDEVICETYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_set_wifi_infomation_layout, LAYOUT_ADDDEVICEFORSETWIFIINFOMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_show_qr_layout, LAYOUT_ADDDEVICEFORSHOWQRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_sn_layout, LAYOUT_ADDDEVICEFORSNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_wifi_load_layout, LAYOUT_ADDDEVICEFORWIFILOADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_share_layout, LAYOUT_ADDDEVICESHARELAYOUT);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binding_other_account_layout, LAYOUT_BINDINGOTHERACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_new_layout, LAYOUT_CALENDARNEWLAYOUT);
    // The "2" variant gets its own key and its own internal id 28; looking up calendar_new_layout
    // still yields 27.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_new_layout2, LAYOUT_CALENDARNEWLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password_layout, LAYOUT_CHANGEPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_service_layout, LAYOUT_CLOUDSERVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_dlog_layout, LAYOUT_CONTEXTDLOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_dlog_layout2, LAYOUT_CONTEXTDLOGLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_scroll_dlog_layout, LAYOUT_CONTEXTSCROLLDLOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devcie_base_info_layout, LAYOUT_DEVCIEBASEINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_casd_detailed_layout, LAYOUT_DEVICECASDDETAILEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_help_for_offline_layout, LAYOUT_DEVICEHELPFOROFFLINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_light_board_config_layout, LAYOUT_DEVICELIGHTBOARDCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_filter_layout, LAYOUT_DEVICELISTFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_item_big_layout, LAYOUT_DEVICELISTITEMBIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_item_min_layout, LAYOUT_DEVICELISTITEMMINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_new_layout, LAYOUT_DEVICELISTNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_osd_config_layout, LAYOUT_DEVICEOSDCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_retrieve_password_layout, LAYOUT_DEVICERETRIEVEPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_set_new_item_layout, LAYOUT_DEVICESETNEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_settings_layout, LAYOUT_DEVICESETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_sound_config_layout, LAYOUT_DEVICESOUNDCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_video_flip_layout, LAYOUT_DEVICEVIDEOFLIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.disk_format_layout, LAYOUT_DISKFORMATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drive_set_layout, LAYOUT_DRIVESETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_device_name_dlog_layout, LAYOUT_EDITDEVICENAMEDLOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_device_nickname_layout, LAYOUT_EDITDEVICENICKNAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.firmware_upgrade_info_item_layout, LAYOUT_FIRMWAREUPGRADEINFOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foot_view_layout, LAYOUT_FOOTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_password_type_selection_layout, LAYOUT_FORGETPASSWORDTYPESELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_layout, LAYOUT_FORGOTPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_password_layout, LAYOUT_FREEPASSWORDLAYOUT);
    // The layout i_see_layout resolves to 57, which routes to the second switch because (57 - 1) /
    // 50 is 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_see_layout, LAYOUT_ISEELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_layout, LAYOUT_LOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_littel_layout, LAYOUT_LOGINLITTELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_page_layout, LAYOUT_MAINPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_file_child_item_layout, LAYOUT_MEDIAFILECHILDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_file_list_detailed_item_layout, LAYOUT_MEDIAFILELISTDETAILEDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_file_new_item_layout, LAYOUT_MEDIAFILENEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_play_new_layout, LAYOUT_MEDIAPLAYNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_play_new_list_item_layout, LAYOUT_MEDIAPLAYNEWLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_play_new_list_item_layout2, LAYOUT_MEDIAPLAYNEWLISTITEMLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multimedia_file_details_all_layout, LAYOUT_MULTIMEDIAFILEDETAILSALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multimedia_file_details_day_layout, LAYOUT_MULTIMEDIAFILEDETAILSDAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multimedia_file_filtering_layout, LAYOUT_MULTIMEDIAFILEFILTERINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multimedia_file_play_layout, LAYOUT_MULTIMEDIAFILEPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multimedia_layout, LAYOUT_MULTIMEDIALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_version_update_layout2, LAYOUT_NEWVERSIONUPDATELAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_data_layout, LAYOUT_NODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_help_item_layout, LAYOUT_OFFLINEHELPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.one_click_login_layout, LAYOUT_ONECLICKLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_login_bind_account_layout, LAYOUT_OTHERLOGINBINDACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_request_layout, LAYOUT_PERMISSIONREQUESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_login_layout, LAYOUT_PHONELOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_video_new_layout, LAYOUT_PLAYVIDEONEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_channel_list_layout, LAYOUT_PREVIEWCHANNELLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_image_config_layout, LAYOUT_PREVIEWIMAGECONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_layout, LAYOUT_PREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_split_screen_layout, LAYOUT_PREVIEWSPLITSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ptz_control_layout, LAYOUT_PTZCONTROLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receive_alarm_switch_layout, LAYOUT_RECEIVEALARMSWITCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_alarm_item_layout, LAYOUT_RECORDALARMITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_account_layout, LAYOUT_REGISTERACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_type_selection_layout, LAYOUT_REGISTERTYPESELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_record_base_layout, LAYOUT_REMOTERECORDBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_record_layout, LAYOUT_REMOTERECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_record_type_selection_layout, LAYOUT_REMOTERECORDTYPESELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_country_layout, LAYOUT_SELECTCOUNTRYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_for_channel_layout, LAYOUT_SHAREDEVICEFORCHANNELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_for_context_layout, LAYOUT_SHAREDEVICEFORCONTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_for_day_layout, LAYOUT_SHAREDEVICEFORDAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_for_time_layout, LAYOUT_SHAREDEVICEFORTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_layout, LAYOUT_SHAREDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_modify_select_layout, LAYOUT_SHAREDEVICEMODIFYSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_select_share_type_layout, LAYOUT_SHAREDEVICESELECTSHARETYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_with_initiative_layout, LAYOUT_SHAREDEVICEWITHINITIATIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_with_qr_layout, LAYOUT_SHAREDEVICEWITHQRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_new_item_layout, LAYOUT_SHARENEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_sharer_rule_show_layout, LAYOUT_SHARESHARERRULESHOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_time_context_channel_item_layout, LAYOUT_SHARETIMECONTEXTCHANNELITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_config_detailed_item_layout, LAYOUT_SMARTCONFIGDETAILEDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_config_detailed_layout, LAYOUT_SMARTCONFIGDETAILEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_config_layout, LAYOUT_SMARTCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_audio_layout, LAYOUT_SMARTLINKAUDIOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_config_layout, LAYOUT_SMARTLINKCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_config_person_layout, LAYOUT_SMARTLINKCONFIGPERSONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_regional_set_layout, LAYOUT_SMARTLINKREGIONALSETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_time_list_layout, LAYOUT_SMARTLINKTIMELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_time_time_list_layout, LAYOUT_SMARTLINKTIMETIMELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_time_week_list_layout, LAYOUT_SMARTLINKTIMEWEEKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.standard_type_selection_layout, LAYOUT_STANDARDTYPESELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_item_layout, LAYOUT_TEXTITEMLAYOUT);
    // Only one put exists for the time selection dialog, since the layout id is shared by both of
    // its tag variants; the tag decides between them later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_select_dlog_layout, LAYOUT_TIMESELECTDLOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_device_layout, LAYOUT_TITLEVIEWDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_for_media_play_layout, LAYOUT_TITLEVIEWFORMEDIAPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_for_search_layout, LAYOUT_TITLEVIEWFORSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_for_select_layout, LAYOUT_TITLEVIEWFORSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_for_standard_layout, LAYOUT_TITLEVIEWFORSTANDARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_firmware_info_layout, LAYOUT_UPDATEFIRMWAREINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_firmware_progerss_layout, LAYOUT_UPDATEFIRMWAREPROGERSSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_firmware_result_layout, LAYOUT_UPDATEFIRMWARERESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_tutorial_layout, LAYOUT_VIDEOTUTORIALLAYOUT);
    // Last of the 127 puts; its value 127 gives methodIndex (127 - 1) / 50 = 2 in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_device_video_manage_layout, LAYOUT_WIFIDEVICEVIDEOMANAGELAYOUT);
  }

  /**
   * Lists the other mappers whose layouts should also be searched. The list returned here holds
   * exactly one element, built fresh on each call, so callers may keep or change it without
   * affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The dependency is the base-adapters mapper from androidx.databinding; this mapper itself
    // keeps no reference to it after returning.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves layoutId to an internal id, insists the root view carries a tag, picks a switch
   * method from the id's group and returns whatever that method builds. Example: layoutId
   * R.layout.login_layout with tag "layout/login_layout_0" gives internal id 58, methodIndex (58 -
   * 1) / 50 = 1, and internalGetViewDataBinding1 returns a new LoginLayoutBindingImpl. An unknown
   * layoutId returns null without ever touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so a layout that has no binding
    // here comes back as 0 rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The guard relies on internal ids starting at 1; a missing layout (0) skips straight to the
    // final null, and so does the view tag check below.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an untagged view of a foreign layout
      // still just yields null. If view itself were null, this call would raise a
      // NullPointerException, but only for a known layout.
      final Object tag = view.getTag();
      // A tagless root view for a known layout is treated as a hard error and signalled with a
      // plain RuntimeException, distinct from the IllegalArgumentException the switch methods
      // throw for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are handled in groups of 50 per method, starting at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Group 0 covers internal ids 1 to 50, for example advanced_config_layout at 16 gives (16 -
      // 1) / 50 = 0.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // Group 1 covers ids 51 to 100, for example preview_layout at 82 gives (82 - 1) / 50 = 1.
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      // Group 2 covers ids 101 to 127, for example text_item_layout at 116 gives (116 - 1) / 50 =
      // 2.
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the layout is unknown, or when an id would land in a group above 2; with the
    // current 127 ids the second case cannot occur.
    return null;
  }

  /**
   * Builds the binding for internal ids 1 to 50. Every case has the same shape: compare the tag
   * against one literal, construct the binding class for that layout on a match, and throw
   * otherwise, so control never falls through from one case into the next. Ids from the other
   * groups match no case here and reach the final null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the dense number from INTERNAL_LAYOUT_ID_LOOKUP, never the raw layoutId;
    // passing a raw layout id would almost certainly match no case.
    switch(internalId) {
      // The literal is compared with equals on the literal side, so a tag that is not a String,
      // for example an Integer, simply fails to match and leads to the exception below rather than
      // a ClassCastException.
      case LAYOUT_ABOUTDEVICEITEMLAYOUT: {
        if ("layout/about_device_item_layout_0".equals(tag)) {
          // Only a tag that matches exactly reaches the constructor; component may be null or not,
          // it is handed through unchanged to the binding class.
          return new AboutDeviceItemLayoutBindingImpl(component, view);
        }
        // The message names the expected layout and appends the received tag, which getDataBinder
        // has already guaranteed is non-null, so it prints the actual tag value instead of "null".
        throw new IllegalArgumentException("The tag for about_device_item_layout is invalid. Received: " + tag);
      }
      // Id 2; same one-tag rule as above, the tag must be exactly
      // "layout/account_binding_item_layout_0".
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
      // Id 4. A view whose tag is the one for another layout, such as
      // "layout/add_device_for_sn_layout_0", does not fall back to that layout's binding here; it
      // throws, because the layout id chosen the case before the tag was read.
      case  LAYOUT_ADDDEVICEALIYUNSEARCHLAYOUT: {
        if ("layout/add_device_aliyun_search_layout_0".equals(tag)) {
          return new AddDeviceAliyunSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_aliyun_search_layout is invalid. Received: " + tag);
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
      // Id 10; the spelling "infomation" is used as it stands in the layout name, the tag literal
      // and the binding class, and all three must agree for this case to succeed.
      case  LAYOUT_ADDDEVICEFORSETWIFIINFOMATIONLAYOUT: {
        if ("layout/add_device_for_set_wifi_infomation_layout_0".equals(tag)) {
          return new AddDeviceForSetWifiInfomationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_device_for_set_wifi_infomation_layout is invalid. Received: " + tag);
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
      // Id 17 routes here because (17 - 1) / 50 is 0; the tag literal must match alarm_list_layout
      // exactly, including the "_0" suffix.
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
      // Id 25; this layout name ends in "item" rather than "layout", and the tag literal follows
      // the layout name, not the usual suffix.
      case  LAYOUT_ALIYUNSEARCHDEVICEITEM: {
        if ("layout/aliyun_search_device_item_0".equals(tag)) {
          return new AliyunSearchDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for aliyun_search_device_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDINGOTHERACCOUNTLAYOUT: {
        if ("layout/binding_other_account_layout_0".equals(tag)) {
          return new BindingOtherAccountLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binding_other_account_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARNEWLAYOUT: {
        if ("layout/calendar_new_layout_0".equals(tag)) {
          return new CalendarNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_new_layout is invalid. Received: " + tag);
      }
      // Id 28, the "2" variant; its tag "layout/calendar_new_layout2_0" differs from the plain
      // calendar tag, so a calendar_new_layout view passed with layout id calendar_new_layout2
      // throws here.
      case  LAYOUT_CALENDARNEWLAYOUT2: {
        if ("layout/calendar_new_layout2_0".equals(tag)) {
          return new CalendarNewLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_new_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_CHANGEPASSWORDLAYOUT: {
        if ("layout/change_password_layout_0".equals(tag)) {
          return new ChangePasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_password_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CLOUDSERVICELAYOUT: {
        if ("layout/cloud_service_layout_0".equals(tag)) {
          return new CloudServiceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cloud_service_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTEXTDLOGLAYOUT: {
        if ("layout/context_dlog_layout_0".equals(tag)) {
          return new ContextDlogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for context_dlog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTEXTDLOGLAYOUT2: {
        if ("layout/context_dlog_layout2_0".equals(tag)) {
          return new ContextDlogLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for context_dlog_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTEXTSCROLLDLOGLAYOUT: {
        if ("layout/context_scroll_dlog_layout_0".equals(tag)) {
          return new ContextScrollDlogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for context_scroll_dlog_layout is invalid. Received: " + tag);
      }
      // Id 34; "devcie" is spelled this way in the layout name and in its binding class, so the
      // tag literal keeps the same spelling.
      case  LAYOUT_DEVCIEBASEINFOLAYOUT: {
        if ("layout/devcie_base_info_layout_0".equals(tag)) {
          return new DevcieBaseInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devcie_base_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICECASDDETAILEDLAYOUT: {
        if ("layout/device_casd_detailed_layout_0".equals(tag)) {
          return new DeviceCasdDetailedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_casd_detailed_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEHELPFOROFFLINELAYOUT: {
        if ("layout/device_help_for_offline_layout_0".equals(tag)) {
          return new DeviceHelpForOfflineLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_help_for_offline_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICELIGHTBOARDCONFIGLAYOUT: {
        if ("layout/device_light_board_config_layout_0".equals(tag)) {
          return new DeviceLightBoardConfigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_light_board_config_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICELISTFILTERLAYOUT: {
        if ("layout/device_list_filter_layout_0".equals(tag)) {
          return new DeviceListFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_list_filter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICELISTITEMBIGLAYOUT: {
        if ("layout/device_list_item_big_layout_0".equals(tag)) {
          return new DeviceListItemBigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_list_item_big_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICELISTITEMMINLAYOUT: {
        if ("layout/device_list_item_min_layout_0".equals(tag)) {
          return new DeviceListItemMinLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_list_item_min_layout is invalid. Received: " + tag);
      }
      // Id 41; like the other cases, a mismatch here does not try the remaining cases of this
      // switch.
      case  LAYOUT_DEVICELISTNEWLAYOUT: {
        if ("layout/device_list_new_layout_0".equals(tag)) {
          return new DeviceListNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_list_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEOSDCONFIGLAYOUT: {
        if ("layout/device_osd_config_layout_0".equals(tag)) {
          return new DeviceOsdConfigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_osd_config_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICERETRIEVEPASSWORDLAYOUT: {
        if ("layout/device_retrieve_password_layout_0".equals(tag)) {
          return new DeviceRetrievePasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_retrieve_password_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICESETNEWITEMLAYOUT: {
        if ("layout/device_set_new_item_layout_0".equals(tag)) {
          return new DeviceSetNewItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_set_new_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICESETTINGSLAYOUT: {
        if ("layout/device_settings_layout_0".equals(tag)) {
          return new DeviceSettingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_settings_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICESOUNDCONFIGLAYOUT: {
        if ("layout/device_sound_config_layout_0".equals(tag)) {
          return new DeviceSoundConfigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_sound_config_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEVIDEOFLIPLAYOUT: {
        if ("layout/device_video_flip_layout_0".equals(tag)) {
          return new DeviceVideoFlipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_video_flip_layout is invalid. Received: " + tag);
      }
      // Id 48; the result is a fresh DiskFormatLayoutBindingImpl on each successful call, nothing
      // is cached between calls.
      case  LAYOUT_DISKFORMATLAYOUT: {
        if ("layout/disk_format_layout_0".equals(tag)) {
          return new DiskFormatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for disk_format_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DRIVESETLAYOUT: {
        if ("layout/drive_set_layout_0".equals(tag)) {
          return new DriveSetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drive_set_layout is invalid. Received: " + tag);
      }
      // Id 50, the last case this method can receive from getDataBinder.
      case  LAYOUT_EDITDEVICENAMEDLOGLAYOUT: {
        if ("layout/edit_device_name_dlog_layout_0".equals(tag)) {
          return new EditDeviceNameDlogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_device_name_dlog_layout is invalid. Received: " + tag);
      }
    }
    // Only reachable when called with an id outside 1 to 50; getDataBinder's grouping keeps that
    // from happening.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100 with the same tag-then-construct-or-throw
   * pattern as the first group. It is reached only through getDataBinder when (id - 1) / 50 is 1,
   * so an id below 51 or above 100 would match no case and end at the null below.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51, first of this group; it shares no code with the edit dialog case at 50 even though
      // both edit a device name field by their layout names.
      case  LAYOUT_EDITDEVICENICKNAMELAYOUT: {
        if ("layout/edit_device_nickname_layout_0".equals(tag)) {
          return new EditDeviceNicknameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_device_nickname_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FIRMWAREUPGRADEINFOITEMLAYOUT: {
        if ("layout/firmware_upgrade_info_item_layout_0".equals(tag)) {
          return new FirmwareUpgradeInfoItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for firmware_upgrade_info_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTVIEWLAYOUT: {
        if ("layout/foot_view_layout_0".equals(tag)) {
          return new FootViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for foot_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGETPASSWORDTYPESELECTIONLAYOUT: {
        if ("layout/forget_password_type_selection_layout_0".equals(tag)) {
          return new ForgetPasswordTypeSelectionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forget_password_type_selection_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGOTPASSWORDLAYOUT: {
        if ("layout/forgot_password_layout_0".equals(tag)) {
          return new ForgotPasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgot_password_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FREEPASSWORDLAYOUT: {
        if ("layout/free_password_layout_0".equals(tag)) {
          return new FreePasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for free_password_layout is invalid. Received: " + tag);
      }
      // Id 57 for i_see_layout; the class name ISeeLayoutBindingImpl and the tag literal both keep
      // the layout name's own spelling.
      case  LAYOUT_ISEELAYOUT: {
        if ("layout/i_see_layout_0".equals(tag)) {
          return new ISeeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for i_see_layout is invalid. Received: " + tag);
      }
      // Id 58. Worked example: a view tagged "layout/login_layout_0" arrives with layout id
      // R.layout.login_layout, getDataBinder computes (58 - 1) / 50 = 1, and this case returns a
      // new LoginLayoutBindingImpl. With tag "layout/phone_login_layout_0" the same call throws
      // instead.
      case  LAYOUT_LOGINLAYOUT: {
        if ("layout/login_layout_0".equals(tag)) {
          return new LoginLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_layout is invalid. Received: " + tag);
      }
      // Id 59; "littel" is the spelling used throughout this layout's name, tag and binding class.
      case  LAYOUT_LOGINLITTELLAYOUT: {
        if ("layout/login_littel_layout_0".equals(tag)) {
          return new LoginLittelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_littel_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINPAGELAYOUT: {
        if ("layout/main_page_layout_0".equals(tag)) {
          return new MainPageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_page_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAFILECHILDITEMLAYOUT: {
        if ("layout/media_file_child_item_layout_0".equals(tag)) {
          return new MediaFileChildItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_file_child_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAFILELISTDETAILEDITEMLAYOUT: {
        if ("layout/media_file_list_detailed_item_layout_0".equals(tag)) {
          return new MediaFileListDetailedItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_file_list_detailed_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAFILENEWITEMLAYOUT: {
        if ("layout/media_file_new_item_layout_0".equals(tag)) {
          return new MediaFileNewItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_file_new_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAPLAYNEWLAYOUT: {
        if ("layout/media_play_new_layout_0".equals(tag)) {
          return new MediaPlayNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_play_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAPLAYNEWLISTITEMLAYOUT: {
        if ("layout/media_play_new_list_item_layout_0".equals(tag)) {
          return new MediaPlayNewListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_play_new_list_item_layout is invalid. Received: " + tag);
      }
      // Id 66, the "2" variant of the media play list item; its tag and binding class are separate
      // from id 65.
      case  LAYOUT_MEDIAPLAYNEWLISTITEMLAYOUT2: {
        if ("layout/media_play_new_list_item_layout2_0".equals(tag)) {
          return new MediaPlayNewListItemLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_play_new_list_item_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIMEDIAFILEDETAILSALLLAYOUT: {
        if ("layout/multimedia_file_details_all_layout_0".equals(tag)) {
          return new MultimediaFileDetailsAllLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multimedia_file_details_all_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIMEDIAFILEDETAILSDAYLAYOUT: {
        if ("layout/multimedia_file_details_day_layout_0".equals(tag)) {
          return new MultimediaFileDetailsDayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multimedia_file_details_day_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIMEDIAFILEFILTERINGLAYOUT: {
        if ("layout/multimedia_file_filtering_layout_0".equals(tag)) {
          return new MultimediaFileFilteringLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multimedia_file_filtering_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIMEDIAFILEPLAYLAYOUT: {
        if ("layout/multimedia_file_play_layout_0".equals(tag)) {
          return new MultimediaFilePlayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multimedia_file_play_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MULTIMEDIALAYOUT: {
        if ("layout/multimedia_layout_0".equals(tag)) {
          return new MultimediaLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multimedia_layout is invalid. Received: " + tag);
      }
      // Id 72; only the "2" variant of new_version_update_layout has a binding in this mapper, and
      // there is no case for a name without the suffix.
      case  LAYOUT_NEWVERSIONUPDATELAYOUT2: {
        if ("layout/new_version_update_layout2_0".equals(tag)) {
          return new NewVersionUpdateLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_version_update_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_NODATALAYOUT: {
        if ("layout/no_data_layout_0".equals(tag)) {
          return new NoDataLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_data_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFLINEHELPITEMLAYOUT: {
        if ("layout/offline_help_item_layout_0".equals(tag)) {
          return new OfflineHelpItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_help_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ONECLICKLOGINLAYOUT: {
        if ("layout/one_click_login_layout_0".equals(tag)) {
          return new OneClickLoginLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for one_click_login_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_OTHERLOGINBINDACCOUNTLAYOUT: {
        if ("layout/other_login_bind_account_layout_0".equals(tag)) {
          return new OtherLoginBindAccountLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for other_login_bind_account_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PERMISSIONREQUESTLAYOUT: {
        if ("layout/permission_request_layout_0".equals(tag)) {
          return new PermissionRequestLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_request_layout is invalid. Received: " + tag);
      }
      // Id 78; phone_login_layout and login_layout are separate ids and a tag for one never
      // satisfies the other.
      case  LAYOUT_PHONELOGINLAYOUT: {
        if ("layout/phone_login_layout_0".equals(tag)) {
          return new PhoneLoginLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for phone_login_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYVIDEONEWLAYOUT: {
        if ("layout/play_video_new_layout_0".equals(tag)) {
          return new PlayVideoNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_video_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PREVIEWCHANNELLISTLAYOUT: {
        if ("layout/preview_channel_list_layout_0".equals(tag)) {
          return new PreviewChannelListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_channel_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PREVIEWIMAGECONFIGLAYOUT: {
        if ("layout/preview_image_config_layout_0".equals(tag)) {
          return new PreviewImageConfigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_image_config_layout is invalid. Received: " + tag);
      }
      // Id 82, which routes here since (82 - 1) / 50 = 1; note that preview_layout and
      // preview_split_screen_layout are distinct tags despite the shared prefix.
      case  LAYOUT_PREVIEWLAYOUT: {
        if ("layout/preview_layout_0".equals(tag)) {
          return new PreviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PREVIEWSPLITSCREENLAYOUT: {
        if ("layout/preview_split_screen_layout_0".equals(tag)) {
          return new PreviewSplitScreenLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_split_screen_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PTZCONTROLLAYOUT: {
        if ("layout/ptz_control_layout_0".equals(tag)) {
          return new PtzControlLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ptz_control_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECEIVEALARMSWITCHLAYOUT: {
        if ("layout/receive_alarm_switch_layout_0".equals(tag)) {
          return new ReceiveAlarmSwitchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for receive_alarm_switch_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDALARMITEMLAYOUT: {
        if ("layout/record_alarm_item_layout_0".equals(tag)) {
          return new RecordAlarmItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_alarm_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERACCOUNTLAYOUT: {
        if ("layout/register_account_layout_0".equals(tag)) {
          return new RegisterAccountLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_account_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERTYPESELECTIONLAYOUT: {
        if ("layout/register_type_selection_layout_0".equals(tag)) {
          return new RegisterTypeSelectionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_type_selection_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REMOTERECORDBASELAYOUT: {
        if ("layout/remote_record_base_layout_0".equals(tag)) {
          return new RemoteRecordBaseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_record_base_layout is invalid. Received: " + tag);
      }
      // Id 90; remote_record_layout sits between remote_record_base_layout (89) and
      // remote_record_type_selection_layout (91) in the alphabetical numbering.
      case  LAYOUT_REMOTERECORDLAYOUT: {
        if ("layout/remote_record_layout_0".equals(tag)) {
          return new RemoteRecordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_record_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_REMOTERECORDTYPESELECTIONLAYOUT: {
        if ("layout/remote_record_type_selection_layout_0".equals(tag)) {
          return new RemoteRecordTypeSelectionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for remote_record_type_selection_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTCOUNTRYLAYOUT: {
        if ("layout/select_country_layout_0".equals(tag)) {
          return new SelectCountryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_country_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDEVICEFORCHANNELLAYOUT: {
        if ("layout/share_device_for_channel_layout_0".equals(tag)) {
          return new ShareDeviceForChannelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_device_for_channel_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDEVICEFORCONTEXTLAYOUT: {
        if ("layout/share_device_for_context_layout_0".equals(tag)) {
          return new ShareDeviceForContextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_device_for_context_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDEVICEFORDAYLAYOUT: {
        if ("layout/share_device_for_day_layout_0".equals(tag)) {
          return new ShareDeviceForDayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_device_for_day_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDEVICEFORTIMELAYOUT: {
        if ("layout/share_device_for_time_layout_0".equals(tag)) {
          return new ShareDeviceForTimeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_device_for_time_layout is invalid. Received: " + tag);
      }
      // Id 97; share_device_layout sorts after the share_device_for_* layouts because the
      // comparison is on the full name.
      case  LAYOUT_SHAREDEVICELAYOUT: {
        if ("layout/share_device_layout_0".equals(tag)) {
          return new ShareDeviceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_device_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDEVICEMODIFYSELECTLAYOUT: {
        if ("layout/share_device_modify_select_layout_0".equals(tag)) {
          return new ShareDeviceModifySelectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_device_modify_select_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDEVICESELECTSHARETYPELAYOUT: {
        if ("layout/share_device_select_share_type_layout_0".equals(tag)) {
          return new ShareDeviceSelectShareTypeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_device_select_share_type_layout is invalid. Received: " + tag);
      }
      // Id 100, the last case this method can receive from getDataBinder; id 101 already belongs
      // to the next method.
      case  LAYOUT_SHAREDEVICEWITHINITIATIVELAYOUT: {
        if ("layout/share_device_with_initiative_layout_0".equals(tag)) {
          return new ShareDeviceWithInitiativeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_device_with_initiative_layout is invalid. Received: " + tag);
      }
    }
    // Only reachable for an id outside 51 to 100.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 127 in the same way as the other two groups. It
   * also holds the one case in this mapper that accepts two different tags and returns a different
   * binding class for each.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101, first of this group: (101 - 1) / 50 = 2.
      case  LAYOUT_SHAREDEVICEWITHQRLAYOUT: {
        if ("layout/share_device_with_qr_layout_0".equals(tag)) {
          return new ShareDeviceWithQrLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_device_with_qr_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARENEWITEMLAYOUT: {
        if ("layout/share_new_item_layout_0".equals(tag)) {
          return new ShareNewItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_new_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARESHARERRULESHOWLAYOUT: {
        if ("layout/share_sharer_rule_show_layout_0".equals(tag)) {
          return new ShareSharerRuleShowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_sharer_rule_show_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARETIMECONTEXTCHANNELITEMLAYOUT: {
        if ("layout/share_time_context_channel_item_layout_0".equals(tag)) {
          return new ShareTimeContextChannelItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_time_context_channel_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTCONFIGDETAILEDITEMLAYOUT: {
        if ("layout/smart_config_detailed_item_layout_0".equals(tag)) {
          return new SmartConfigDetailedItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_config_detailed_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTCONFIGDETAILEDLAYOUT: {
        if ("layout/smart_config_detailed_layout_0".equals(tag)) {
          return new SmartConfigDetailedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_config_detailed_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTCONFIGLAYOUT: {
        if ("layout/smart_config_layout_0".equals(tag)) {
          return new SmartConfigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_config_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTLINKAUDIOLAYOUT: {
        if ("layout/smart_link_audio_layout_0".equals(tag)) {
          return new SmartLinkAudioLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_link_audio_layout is invalid. Received: " + tag);
      }
      // Id 109; smart_link_config_layout and smart_link_config_person_layout (110) are different
      // tags, and the exact equals check keeps one from matching the other.
      case  LAYOUT_SMARTLINKCONFIGLAYOUT: {
        if ("layout/smart_link_config_layout_0".equals(tag)) {
          return new SmartLinkConfigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_link_config_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTLINKCONFIGPERSONLAYOUT: {
        if ("layout/smart_link_config_person_layout_0".equals(tag)) {
          return new SmartLinkConfigPersonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_link_config_person_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTLINKREGIONALSETLAYOUT: {
        if ("layout/smart_link_regional_set_layout_0".equals(tag)) {
          return new SmartLinkRegionalSetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_link_regional_set_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTLINKTIMELISTLAYOUT: {
        if ("layout/smart_link_time_list_layout_0".equals(tag)) {
          return new SmartLinkTimeListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_link_time_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SMARTLINKTIMETIMELISTLAYOUT: {
        if ("layout/smart_link_time_time_list_layout_0".equals(tag)) {
          return new SmartLinkTimeTimeListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_link_time_time_list_layout is invalid. Received: " + tag);
      }
      // Id 114; the three smart_link_time_* layouts sit at 112, 113 and 114 and each needs its own
      // exact tag.
      case  LAYOUT_SMARTLINKTIMEWEEKLISTLAYOUT: {
        if ("layout/smart_link_time_week_list_layout_0".equals(tag)) {
          return new SmartLinkTimeWeekListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_link_time_week_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_STANDARDTYPESELECTIONLAYOUT: {
        if ("layout/standard_type_selection_layout_0".equals(tag)) {
          return new StandardTypeSelectionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for standard_type_selection_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTITEMLAYOUT: {
        if ("layout/text_item_layout_0".equals(tag)) {
          return new TextItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_item_layout is invalid. Received: " + tag);
      }
      // Id 117 is the only id with two accepted tags. The layout-fa tag selects
      // TimeSelectDlogLayoutBindingFaImpl and the plain layout tag selects
      // TimeSelectDlogLayoutBindingImpl; both come from the same layout id, so the caller does not
      // choose the class, the tag on the inflated view does.
      case  LAYOUT_TIMESELECTDLOGLAYOUT: {
        // The fa-qualified tag is tried first; because the two literals differ, the order of the
        // two checks does not change which one matches.
        if ("layout-fa/time_select_dlog_layout_0".equals(tag)) {
          return new TimeSelectDlogLayoutBindingFaImpl(component, view);
        }
        // Plain tag for the default variant of the same layout; reached when the fa-qualified
        // comparison did not match.
        if ("layout/time_select_dlog_layout_0".equals(tag)) {
          return new TimeSelectDlogLayoutBindingImpl(component, view);
        }
        // Thrown when neither of the two tags matches, for example a tag of
        // "layout-fa/text_item_layout_0".
        throw new IllegalArgumentException("The tag for time_select_dlog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEVIEWDEVICELAYOUT: {
        if ("layout/title_view_device_layout_0".equals(tag)) {
          return new TitleViewDeviceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_view_device_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEVIEWFORMEDIAPLAYLAYOUT: {
        if ("layout/title_view_for_media_play_layout_0".equals(tag)) {
          return new TitleViewForMediaPlayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_view_for_media_play_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEVIEWFORSEARCHLAYOUT: {
        if ("layout/title_view_for_search_layout_0".equals(tag)) {
          return new TitleViewForSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_view_for_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEVIEWFORSELECTLAYOUT: {
        if ("layout/title_view_for_select_layout_0".equals(tag)) {
          return new TitleViewForSelectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_view_for_select_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEVIEWFORSTANDARDLAYOUT: {
        if ("layout/title_view_for_standard_layout_0".equals(tag)) {
          return new TitleViewForStandardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_view_for_standard_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_UPDATEFIRMWAREINFOLAYOUT: {
        if ("layout/update_firmware_info_layout_0".equals(tag)) {
          return new UpdateFirmwareInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_firmware_info_layout is invalid. Received: " + tag);
      }
      // Id 124; "progerss" is kept as spelled in the layout name, tag literal and binding class.
      case  LAYOUT_UPDATEFIRMWAREPROGERSSLAYOUT: {
        if ("layout/update_firmware_progerss_layout_0".equals(tag)) {
          return new UpdateFirmwareProgerssLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_firmware_progerss_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_UPDATEFIRMWARERESULTLAYOUT: {
        if ("layout/update_firmware_result_layout_0".equals(tag)) {
          return new UpdateFirmwareResultLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for update_firmware_result_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOTUTORIALLAYOUT: {
        if ("layout/video_tutorial_layout_0".equals(tag)) {
          return new VideoTutorialLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_tutorial_layout is invalid. Received: " + tag);
      }
      // Id 127, the highest internal id and the last case getDataBinder can send to any switch.
      case  LAYOUT_WIFIDEVICEVIDEOMANAGELAYOUT: {
        if ("layout/wifi_device_video_manage_layout_0".equals(tag)) {
          return new WifiDeviceVideoManageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wifi_device_video_manage_layout is invalid. Received: " + tag);
      }
    }
    // Only reachable for an id outside 101 to 127.
    return null;
  }

  /**
   * Array form of getDataBinder. It returns null for a null or empty array. For a known layout it
   * still reads the tag of the first view and throws if that tag is null, but it returns null in
   * every remaining case, including a known layout with a valid tag; no binding object is built
   * from an array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding before the lookup means views[0] below is never read from an empty array, which
    // would otherwise raise an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and same 0-for-unknown behaviour as the single-view form.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other entries of the array are not examined.
      final Object tag = views[0].getTag();
      // Same message and exception type as the single-view form, so an untagged first view fails
      // the same way in both methods.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for an unknown layout and also for a known layout whose first view has a tag.
    return null;
  }

  /**
   * Converts a view tag back into its layout id, the reverse of the checks in the switch methods.
   * Example: "layout/login_layout_0" returns R.layout.login_layout, and
   * "layout-fa/time_select_dlog_layout_0" returns R.layout.time_select_dlog_layout, the same value
   * as the plain tag for that dialog.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but the lookup is skipped and 0 is returned directly, the
    // same value used for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first loads InnerLayoutIdLookup, so its table is built on the
    // first call to this method rather than when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before auto-unboxing; returning tmpVal directly when it is null would
    // throw a NullPointerException, so unknown tags map to 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the property name registered for an integer id. Example: 0 gives "_all" and 21 gives
   * "text". There is no range check; SparseArray.get returns null for a key that was never put, so
   * 178 or any negative id yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First access to InnerBrLookup.sKeys triggers that holder class's static block, so the name
    // table is built on the first call here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the id-to-name table. Keeping it in a nested class means its 178 puts run only when
   * convertBrIdToString first reads sKeys, not when the outer mapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 177 without gaps, 178 entries in all; the capacity of 179 is just a
     * starting size and leaves one spare slot.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(179);

    static {
      // Key 0 is the only entry whose name starts with an underscore; the remaining names match
      // property names used in the layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "deviceCloudStatus");
      sKeys.put(2, "enableSwitch");
      sKeys.put(3, "dropDown");
      sKeys.put(4, "sDStatus");
      sKeys.put(5, "select");
      sKeys.put(6, "channelNo");
      sKeys.put(7, "year");
      sKeys.put(8, "audioType");
      sKeys.put(9, "showPassword2");
      sKeys.put(10, "showNoNetWork");
      sKeys.put(11, "starttime");
      // Names are stored exactly as written and compared nowhere else here, so case differences
      // matter: "type" at 12, "selectType" at 19 and "showType" at 17 are three separate ids.
      sKeys.put(12, "type");
      sKeys.put(13, "showOtherLogin");
      sKeys.put(14, "password");
      sKeys.put(15, "numberNroadcasts");
      sKeys.put(16, "context");
      sKeys.put(17, "showType");
      sKeys.put(18, "model");
      sKeys.put(19, "selectType");
      sKeys.put(20, "infoProperty");
      sKeys.put(21, "text");
      sKeys.put(22, "wifi");
      sKeys.put(23, "titleenble");
      sKeys.put(24, "edit");
      sKeys.put(25, "lightswitch");
      sKeys.put(26, "swich");
      sKeys.put(27, "agree");
      sKeys.put(28, "timeshowformat");
      sKeys.put(29, "str");
      sKeys.put(30, "recordSched");
      sKeys.put(31, "fullscreen");
      sKeys.put(32, "daylight");
      sKeys.put(33, "nowVersion");
      sKeys.put(34, "hasIpcType");
      sKeys.put(35, "contrast");
      sKeys.put(36, "fromtype");
      sKeys.put(37, "enableAudio");
      sKeys.put(38, "sureshow");
      // "status" at 39 and "deviceCloudStatus" at 1 are distinct names; the table stores whole
      // names, not prefixes or suffixes.
      sKeys.put(39, "status");
      sKeys.put(40, "mainStreamFont");
      sKeys.put(41, "timewhere");
      sKeys.put(42, "mic");
      sKeys.put(43, "contextwhere");
      sKeys.put(44, "videoReset");
      sKeys.put(45, "icon");
      sKeys.put(46, "videotime");
      sKeys.put(47, "preset");
      sKeys.put(48, "StayTime");
      sKeys.put(49, "RectOnVideo");
      sKeys.put(50, "TargetTypeCar");
      sKeys.put(51, "search");
      sKeys.put(52, "isSearch");
      sKeys.put(53, "TargetType");
      sKeys.put(54, "fatherDeviceId");
      sKeys.put(55, "Enable");
      sKeys.put(56, "password2");
      // "startTime" at 57 and "starttime" at 11 differ only in case and are two different ids, so
      // renaming one in a layout does not affect the other.
      sKeys.put(57, "startTime");
      sKeys.put(58, "sn");
      sKeys.put(59, "ParkingTime");
      sKeys.put(60, "recordMode");
      sKeys.put(61, "showProgressbar");
      sKeys.put(62, "isselect");
      sKeys.put(63, "subStreamFont");
      sKeys.put(64, "deviceNickName");
      sKeys.put(65, "timeformat");
      sKeys.put(66, "timeshow");
      sKeys.put(67, "endHour");
      sKeys.put(68, "Sensitivity");
      sKeys.put(69, "devicePropertyBean");
      sKeys.put(70, "startHour");
      sKeys.put(71, "contextcontext");
      sKeys.put(72, "showPassword");
      sKeys.put(73, "progress");
      sKeys.put(74, "channelName");
      sKeys.put(75, "endTime");
      sKeys.put(76, "saturability");
      sKeys.put(77, "newVersion");
      sKeys.put(78, "country");
      sKeys.put(79, "videoPause");
      sKeys.put(80, "time1");
      sKeys.put(81, "mode");
      sKeys.put(82, "yunOpen");
      sKeys.put(83, "MinPresentNumber");
      sKeys.put(84, "time2");
      sKeys.put(85, "time3");
      sKeys.put(86, "selectTotal");
      sKeys.put(87, "voiceId");
      sKeys.put(88, "time4");
      sKeys.put(89, "enableLight");
      // "videoTime" at 90 and "videotime" at 46 are likewise separate entries; a lookup returns
      // whichever exact spelling was registered under that number.
      sKeys.put(90, "videoTime");
      sKeys.put(91, "sDTotalSpace");
      sKeys.put(92, "time5");
      sKeys.put(93, "time6");
      sKeys.put(94, "day");
      sKeys.put(95, "time7");
      sKeys.put(96, "bean");
      sKeys.put(97, "verification");
      sKeys.put(98, "time8");
      sKeys.put(99, "info");
      sKeys.put(100, "offLine");
      sKeys.put(101, "devicecloud");
      sKeys.put(102, "totalTime");
      sKeys.put(103, "showTime");
      sKeys.put(104, "weekType");
      sKeys.put(105, "chroma");
      sKeys.put(106, "sort");
      sKeys.put(107, "SleepingDetect");
      sKeys.put(108, "showshot");
      sKeys.put(109, "pause");
      sKeys.put(110, "ptzNumber");
      sKeys.put(111, "selectAll");
      sKeys.put(112, "dirvecount");
      sKeys.put(113, "videotype");
      sKeys.put(114, "month");
      sKeys.put(115, "showWX");
      sKeys.put(116, "trumpet");
      sKeys.put(117, "hint");
      sKeys.put(118, "name");
      sKeys.put(119, "contextcontext1");
      sKeys.put(120, "contextcontext2");
      sKeys.put(121, "TargetTypePeople");
      sKeys.put(122, "luminance");
      sKeys.put(123, "contextshow");
      sKeys.put(124, "filterDeviceName");
      sKeys.put(125, "week");
      sKeys.put(126, "promptVoice");
      sKeys.put(127, "showPhone");
      sKeys.put(128, "showProgress");
      sKeys.put(129, "titleShow");
      // "modle" at 130 and "model" at 18 are both present and kept as spelled; each id returns its
      // own string.
      sKeys.put(130, "modle");
      sKeys.put(131, "show");
      sKeys.put(132, "rightString");
      sKeys.put(133, "title");
      sKeys.put(134, "error");
      sKeys.put(135, "speed");
      sKeys.put(136, "ArmState");
      sKeys.put(137, "nowTime");
      sKeys.put(138, "duration");
      sKeys.put(139, "hasNvrType");
      sKeys.put(140, "enddayTime");
      sKeys.put(141, "total");
      sKeys.put(142, "AbsentTime");
      sKeys.put(143, "lightDuration");
      sKeys.put(144, "tvrightshow");
      sKeys.put(145, "armingTime");
      sKeys.put(146, "areaType");
      sKeys.put(147, "isMinions");
      sKeys.put(148, "isPlay");
      sKeys.put(149, "offlineTime");
      sKeys.put(150, "showOneClick");
      sKeys.put(151, "dto");
      sKeys.put(152, "startdaytime");
      sKeys.put(153, "endMinute");
      sKeys.put(154, "showptz");
      sKeys.put(155, "timeenble");
      sKeys.put(156, "sDFreeSpace");
      sKeys.put(157, "onespil");
      // "isSelect" at 158 and "isselect" at 62 are separate entries, so these names cannot be
      // merged without renumbering one of them.
      sKeys.put(158, "isSelect");
      sKeys.put(159, "permission");
      sKeys.put(160, "imrightshow");
      sKeys.put(161, "st2");
      sKeys.put(162, "landfunction");
      sKeys.put(163, "schedule");
      sKeys.put(164, "st1");
      sKeys.put(165, "MinSize");
      sKeys.put(166, "errorString");
      sKeys.put(167, "st4");
      sKeys.put(168, "gropShow");
      sKeys.put(169, "st3");
      sKeys.put(170, "sDRecordableDays");
      sKeys.put(171, "time");
      sKeys.put(172, "tvright");
      sKeys.put(173, "ptzEnableSwitch");
      sKeys.put(174, "user");
      sKeys.put(175, "startMinute");
      sKeys.put(176, "account");
      // Highest key, 177; any id above it falls outside the table and convertBrIdToString returns
      // null for it.
      sKeys.put(177, "switchState");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId. Its tag strings are the same literals
   * the switch methods compare against, so a tag added to a switch case but not here would build a
   * binding yet report layout id 0 from getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 128 entries follow: one per layout, plus a second key for the time selection dialog; the
     * initial capacity is set to that count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(128);

    static {
      // Keys carry the full tag, including the "layout/" prefix and the "_0" suffix, so a bare
      // layout name such as "about_device_item_layout" is not found and maps to 0.
      sKeys.put("layout/about_device_item_layout_0", R.layout.about_device_item_layout);
      sKeys.put("layout/account_binding_item_layout_0", R.layout.account_binding_item_layout);
      sKeys.put("layout/account_cancellation_layout_0", R.layout.account_cancellation_layout);
      sKeys.put("layout/add_device_aliyun_search_layout_0", R.layout.add_device_aliyun_search_layout);
      sKeys.put("layout/add_device_for_device_init_layout_0", R.layout.add_device_for_device_init_layout);
      sKeys.put("layout/add_device_for_options_layout_0", R.layout.add_device_for_options_layout);
      sKeys.put("layout/add_device_for_qr_load_layout_0", R.layout.add_device_for_qr_load_layout);
      sKeys.put("layout/add_device_for_search_device_layout_0", R.layout.add_device_for_search_device_layout);
      sKeys.put("layout/add_device_for_select_device_type_layout_0", R.layout.add_device_for_select_device_type_layout);
      sKeys.put("layout/add_device_for_set_wifi_infomation_layout_0", R.layout.add_device_for_set_wifi_infomation_layout);
      sKeys.put("layout/add_device_for_show_qr_layout_0", R.layout.add_device_for_show_qr_layout);
      sKeys.put("layout/add_device_for_sn_layout_0", R.layout.add_device_for_sn_layout);
      sKeys.put("layout/add_device_for_wifi_load_layout_0", R.layout.add_device_for_wifi_load_layout);
      sKeys.put("layout/add_device_share_layout_0", R.layout.add_device_share_layout);
      sKeys.put("layout/add_device_wifi_distribution_network_layout_0", R.layout.add_device_wifi_distribution_network_layout);
      sKeys.put("layout/advanced_config_layout_0", R.layout.advanced_config_layout);
      sKeys.put("layout/alarm_list_layout_0", R.layout.alarm_list_layout);
      sKeys.put("layout/alarm_new_item_layout_0", R.layout.alarm_new_item_layout);
      sKeys.put("layout/alarm_output_layout_0", R.layout.alarm_output_layout);
      sKeys.put("layout/alarm_push_config_layout_0", R.layout.alarm_push_config_layout);
      sKeys.put("layout/alarm_push_item_switch_layout_0", R.layout.alarm_push_item_switch_layout);
      sKeys.put("layout/alarm_push_switch_layout_0", R.layout.alarm_push_switch_layout);
      sKeys.put("layout/alarm_push_time_layout_0", R.layout.alarm_push_time_layout);
      sKeys.put("layout/alarm_type_selection_layout_0", R.layout.alarm_type_selection_layout);
      sKeys.put("layout/aliyun_search_device_item_0", R.layout.aliyun_search_device_item);
      sKeys.put("layout/binding_other_account_layout_0", R.layout.binding_other_account_layout);
      sKeys.put("layout/calendar_new_layout_0", R.layout.calendar_new_layout);
      sKeys.put("layout/calendar_new_layout2_0", R.layout.calendar_new_layout2);
      sKeys.put("layout/change_password_layout_0", R.layout.change_password_layout);
      sKeys.put("layout/cloud_service_layout_0", R.layout.cloud_service_layout);
      sKeys.put("layout/context_dlog_layout_0", R.layout.context_dlog_layout);
      sKeys.put("layout/context_dlog_layout2_0", R.layout.context_dlog_layout2);
      sKeys.put("layout/context_scroll_dlog_layout_0", R.layout.context_scroll_dlog_layout);
      sKeys.put("layout/devcie_base_info_layout_0", R.layout.devcie_base_info_layout);
      sKeys.put("layout/device_casd_detailed_layout_0", R.layout.device_casd_detailed_layout);
      sKeys.put("layout/device_help_for_offline_layout_0", R.layout.device_help_for_offline_layout);
      sKeys.put("layout/device_light_board_config_layout_0", R.layout.device_light_board_config_layout);
      sKeys.put("layout/device_list_filter_layout_0", R.layout.device_list_filter_layout);
      sKeys.put("layout/device_list_item_big_layout_0", R.layout.device_list_item_big_layout);
      sKeys.put("layout/device_list_item_min_layout_0", R.layout.device_list_item_min_layout);
      sKeys.put("layout/device_list_new_layout_0", R.layout.device_list_new_layout);
      sKeys.put("layout/device_osd_config_layout_0", R.layout.device_osd_config_layout);
      sKeys.put("layout/device_retrieve_password_layout_0", R.layout.device_retrieve_password_layout);
      sKeys.put("layout/device_set_new_item_layout_0", R.layout.device_set_new_item_layout);
      sKeys.put("layout/device_settings_layout_0", R.layout.device_settings_layout);
      sKeys.put("layout/device_sound_config_layout_0", R.layout.device_sound_config_layout);
      sKeys.put("layout/device_video_flip_layout_0", R.layout.device_video_flip_layout);
      sKeys.put("layout/disk_format_layout_0", R.layout.disk_format_layout);
      sKeys.put("layout/drive_set_layout_0", R.layout.drive_set_layout);
      sKeys.put("layout/edit_device_name_dlog_layout_0", R.layout.edit_device_name_dlog_layout);
      sKeys.put("layout/edit_device_nickname_layout_0", R.layout.edit_device_nickname_layout);
      sKeys.put("layout/firmware_upgrade_info_item_layout_0", R.layout.firmware_upgrade_info_item_layout);
      sKeys.put("layout/foot_view_layout_0", R.layout.foot_view_layout);
      sKeys.put("layout/forget_password_type_selection_layout_0", R.layout.forget_password_type_selection_layout);
      sKeys.put("layout/forgot_password_layout_0", R.layout.forgot_password_layout);
      sKeys.put("layout/free_password_layout_0", R.layout.free_password_layout);
      sKeys.put("layout/i_see_layout_0", R.layout.i_see_layout);
      sKeys.put("layout/login_layout_0", R.layout.login_layout);
      sKeys.put("layout/login_littel_layout_0", R.layout.login_littel_layout);
      sKeys.put("layout/main_page_layout_0", R.layout.main_page_layout);
      sKeys.put("layout/media_file_child_item_layout_0", R.layout.media_file_child_item_layout);
      sKeys.put("layout/media_file_list_detailed_item_layout_0", R.layout.media_file_list_detailed_item_layout);
      sKeys.put("layout/media_file_new_item_layout_0", R.layout.media_file_new_item_layout);
      sKeys.put("layout/media_play_new_layout_0", R.layout.media_play_new_layout);
      sKeys.put("layout/media_play_new_list_item_layout_0", R.layout.media_play_new_list_item_layout);
      sKeys.put("layout/media_play_new_list_item_layout2_0", R.layout.media_play_new_list_item_layout2);
      sKeys.put("layout/multimedia_file_details_all_layout_0", R.layout.multimedia_file_details_all_layout);
      sKeys.put("layout/multimedia_file_details_day_layout_0", R.layout.multimedia_file_details_day_layout);
      sKeys.put("layout/multimedia_file_filtering_layout_0", R.layout.multimedia_file_filtering_layout);
      sKeys.put("layout/multimedia_file_play_layout_0", R.layout.multimedia_file_play_layout);
      sKeys.put("layout/multimedia_layout_0", R.layout.multimedia_layout);
      sKeys.put("layout/new_version_update_layout2_0", R.layout.new_version_update_layout2);
      sKeys.put("layout/no_data_layout_0", R.layout.no_data_layout);
      sKeys.put("layout/offline_help_item_layout_0", R.layout.offline_help_item_layout);
      sKeys.put("layout/one_click_login_layout_0", R.layout.one_click_login_layout);
      sKeys.put("layout/other_login_bind_account_layout_0", R.layout.other_login_bind_account_layout);
      sKeys.put("layout/permission_request_layout_0", R.layout.permission_request_layout);
      sKeys.put("layout/phone_login_layout_0", R.layout.phone_login_layout);
      sKeys.put("layout/play_video_new_layout_0", R.layout.play_video_new_layout);
      sKeys.put("layout/preview_channel_list_layout_0", R.layout.preview_channel_list_layout);
      sKeys.put("layout/preview_image_config_layout_0", R.layout.preview_image_config_layout);
      sKeys.put("layout/preview_layout_0", R.layout.preview_layout);
      sKeys.put("layout/preview_split_screen_layout_0", R.layout.preview_split_screen_layout);
      sKeys.put("layout/ptz_control_layout_0", R.layout.ptz_control_layout);
      sKeys.put("layout/receive_alarm_switch_layout_0", R.layout.receive_alarm_switch_layout);
      sKeys.put("layout/record_alarm_item_layout_0", R.layout.record_alarm_item_layout);
      sKeys.put("layout/register_account_layout_0", R.layout.register_account_layout);
      sKeys.put("layout/register_type_selection_layout_0", R.layout.register_type_selection_layout);
      sKeys.put("layout/remote_record_base_layout_0", R.layout.remote_record_base_layout);
      sKeys.put("layout/remote_record_layout_0", R.layout.remote_record_layout);
      sKeys.put("layout/remote_record_type_selection_layout_0", R.layout.remote_record_type_selection_layout);
      sKeys.put("layout/select_country_layout_0", R.layout.select_country_layout);
      sKeys.put("layout/share_device_for_channel_layout_0", R.layout.share_device_for_channel_layout);
      sKeys.put("layout/share_device_for_context_layout_0", R.layout.share_device_for_context_layout);
      sKeys.put("layout/share_device_for_day_layout_0", R.layout.share_device_for_day_layout);
      sKeys.put("layout/share_device_for_time_layout_0", R.layout.share_device_for_time_layout);
      sKeys.put("layout/share_device_layout_0", R.layout.share_device_layout);
      sKeys.put("layout/share_device_modify_select_layout_0", R.layout.share_device_modify_select_layout);
      sKeys.put("layout/share_device_select_share_type_layout_0", R.layout.share_device_select_share_type_layout);
      sKeys.put("layout/share_device_with_initiative_layout_0", R.layout.share_device_with_initiative_layout);
      sKeys.put("layout/share_device_with_qr_layout_0", R.layout.share_device_with_qr_layout);
      sKeys.put("layout/share_new_item_layout_0", R.layout.share_new_item_layout);
      sKeys.put("layout/share_sharer_rule_show_layout_0", R.layout.share_sharer_rule_show_layout);
      sKeys.put("layout/share_time_context_channel_item_layout_0", R.layout.share_time_context_channel_item_layout);
      sKeys.put("layout/smart_config_detailed_item_layout_0", R.layout.smart_config_detailed_item_layout);
      sKeys.put("layout/smart_config_detailed_layout_0", R.layout.smart_config_detailed_layout);
      sKeys.put("layout/smart_config_layout_0", R.layout.smart_config_layout);
      sKeys.put("layout/smart_link_audio_layout_0", R.layout.smart_link_audio_layout);
      sKeys.put("layout/smart_link_config_layout_0", R.layout.smart_link_config_layout);
      sKeys.put("layout/smart_link_config_person_layout_0", R.layout.smart_link_config_person_layout);
      sKeys.put("layout/smart_link_regional_set_layout_0", R.layout.smart_link_regional_set_layout);
      sKeys.put("layout/smart_link_time_list_layout_0", R.layout.smart_link_time_list_layout);
      sKeys.put("layout/smart_link_time_time_list_layout_0", R.layout.smart_link_time_time_list_layout);
      sKeys.put("layout/smart_link_time_week_list_layout_0", R.layout.smart_link_time_week_list_layout);
      sKeys.put("layout/standard_type_selection_layout_0", R.layout.standard_type_selection_layout);
      sKeys.put("layout/text_item_layout_0", R.layout.text_item_layout);
      // Two keys point at the same layout value: this fa-qualified tag and the plain tag on the
      // next entry, so both variants report the same layout id even though they build different
      // binding classes.
      sKeys.put("layout-fa/time_select_dlog_layout_0", R.layout.time_select_dlog_layout);
      // Plain tag for the same dialog layout; removing either key would make getLayoutId return 0
      // for views carrying that tag.
      sKeys.put("layout/time_select_dlog_layout_0", R.layout.time_select_dlog_layout);
      sKeys.put("layout/title_view_device_layout_0", R.layout.title_view_device_layout);
      sKeys.put("layout/title_view_for_media_play_layout_0", R.layout.title_view_for_media_play_layout);
      sKeys.put("layout/title_view_for_search_layout_0", R.layout.title_view_for_search_layout);
      sKeys.put("layout/title_view_for_select_layout_0", R.layout.title_view_for_select_layout);
      sKeys.put("layout/title_view_for_standard_layout_0", R.layout.title_view_for_standard_layout);
      sKeys.put("layout/update_firmware_info_layout_0", R.layout.update_firmware_info_layout);
      sKeys.put("layout/update_firmware_progerss_layout_0", R.layout.update_firmware_progerss_layout);
      sKeys.put("layout/update_firmware_result_layout_0", R.layout.update_firmware_result_layout);
      sKeys.put("layout/video_tutorial_layout_0", R.layout.video_tutorial_layout);
      // Last entry; together with the duplicate dialog key it brings the table to 128 entries, one
      // more than the 127 internal layout ids.
      sKeys.put("layout/wifi_device_video_manage_layout_0", R.layout.wifi_device_video_manage_layout);
    }
  }
}
