/*
 * Maps Android layout resource ids and view tags to the binding classes that wire up each layout's
 * views, and turns numeric binding-variable ids back into their names. getDataBinder first
 * converts a resource id into an internal number from 1 to 120 through INTERNAL_LAYOUT_ID_LOOKUP.
 * It then picks one of three group methods by dividing that number, and that method checks the
 * root view's tag before building the matching binding. getLayoutId goes the other way, from a tag
 * string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. Every table is static, filled once during class initialisation and only read
 * afterwards.
 */
package com.ml.yunmonitord;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.databinding.AboutDeviceItemLayoutBindingImpl;
import com.ml.yunmonitord.databinding.AlarmNewItemLayoutBindingImpl;
import com.ml.yunmonitord.databinding.Card4gPackageItemLayoutBindingImpl;
import com.ml.yunmonitord.databinding.DeviceInfoPopLayoutBindingImpl;
import com.ml.yunmonitord.databinding.DeviceListFilterLayoutBindingImpl;
import com.ml.yunmonitord.databinding.DeviceListItemBigLayoutBindingImpl;
import com.ml.yunmonitord.databinding.DeviceListItemMinLayoutBindingImpl;
import com.ml.yunmonitord.databinding.DeviceSetNewItemLayoutBindingImpl;
import com.ml.yunmonitord.databinding.DialogMsgFirmwareUpgradeLoading4BindingImpl;
import com.ml.yunmonitord.databinding.FirmwareUpgradeInfoItemLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FirmwareUpgradeLoading4BindingImpl;
import com.ml.yunmonitord.databinding.FootViewLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentAddDeviceConnectWifiLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentAddDeviceForDeviceTypeLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentAddDeviceForLanInitLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentAddDeviceForSearchLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentAddDeviceSerialNumberLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentAddDeviceSetWifiInfoLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentAddDeviceTypeLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentAddDeviceWifiProcessLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentAddDeviceWifiQrLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentAddDeviceWifiloadLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentAdvancedConfigurationLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentAlarmTypeChooseLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentBindEmailPhoneLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentBindPhoneLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentCalendarNewLayout2BindingImpl;
import com.ml.yunmonitord.databinding.FragmentCalendarNewLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentCard4gManageLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentCard4gPackageLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentChooseRegisterTypeLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentCloudManageDeleteLayout2BindingImpl;
import com.ml.yunmonitord.databinding.FragmentCloudManageDownLayout2BindingImpl;
import com.ml.yunmonitord.databinding.FragmentCloudManageLayout2BindingImpl;
import com.ml.yunmonitord.databinding.FragmentCountryNewLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentDeleteDeviceDialogLayout2BindingImpl;
import com.ml.yunmonitord.databinding.FragmentDemoLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentDevcieSetAboutLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentDeviceListFilterLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentDeviceListNewLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentDeviceOfflineHelpLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentDeviceResetPasswordLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentDeviceSetDriveSetLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentDeviceSetEditNicknameLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentDeviceSetImageSetLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentDeviceSetNewLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentDeviceSetSoundLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentDialogLayout2BindingImpl;
import com.ml.yunmonitord.databinding.FragmentDialogLayout3BindingImpl;
import com.ml.yunmonitord.databinding.FragmentDialogLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentDiskinfoFormatLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentEditDeviceNameLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentFirmwareUpgradeInfoLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentFirmwareUpgradeProgerssLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentFirmwareUpgradeSuccessLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentFirwareUpdateShowLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentForgetPasswordNewLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentForgetPasswordTypeLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentHomepageLayout2BindingImpl;
import com.ml.yunmonitord.databinding.FragmentLightingConfigLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentLoginNewLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentLoginNewLayoutLittelBindingImpl;
import com.ml.yunmonitord.databinding.FragmentMediaFileFilterLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentMediaFileListDetailedAllLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentMediaFileListDetailedLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentMediaFilePlayLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentMediaLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentMediaPlayNewLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentMediaPlayVideoNewLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentMediaRecordLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentMediaplayNewListLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentNewAlarmLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentNewOsdConfigLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentNoDataLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentNotificationOpenLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentPayFlowExplainLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentPayFlowLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentPermissionApplicationLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentPlayVideoTypeLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentPtzLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentPushConfigLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentPushConfigurationLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentPushSwitchLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentPushTimeLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentRegistNewLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentServiceYunLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentShareEditChooseLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentShareNewChannelLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentShareNewContextLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentShareNewLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentShareNewShowQrLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentShareNewTimeLayout2BindingImpl;
import com.ml.yunmonitord.databinding.FragmentShareNewTimeLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentShareNewTypeLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentShareToFriendLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentUniversalTypeChooseLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentUpdateVersionLayout2BindingImpl;
import com.ml.yunmonitord.databinding.FragmentVideoFlipLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentVideoManageWifiLayoutBindingImpl;
import com.ml.yunmonitord.databinding.FragmentWithoutPasswordLayoutBindingImpl;
import com.ml.yunmonitord.databinding.MediaFileChildItemLayoutBindingImpl;
import com.ml.yunmonitord.databinding.MediaFileListDetailedItemLayoutBindingImpl;
import com.ml.yunmonitord.databinding.MediaFileNewItemLayoutBindingImpl;
import com.ml.yunmonitord.databinding.MediaPlayNewLayoutBindingImpl;
import com.ml.yunmonitord.databinding.MediaPlayNewListItemLayout2BindingImpl;
import com.ml.yunmonitord.databinding.MediaPlayNewListItemLayoutBindingImpl;
import com.ml.yunmonitord.databinding.OfflineHelpItemLayoutBindingImpl;
import com.ml.yunmonitord.databinding.PayFlowItemLayoutBindingImpl;
import com.ml.yunmonitord.databinding.PlayVideoNewLayoutBindingImpl;
import com.ml.yunmonitord.databinding.RecordAlarmItemLayoutBindingImpl;
import com.ml.yunmonitord.databinding.ShareNewItemLayoutBindingImpl;
import com.ml.yunmonitord.databinding.ShareTimeContextChannelItemLayoutBindingImpl;
import com.ml.yunmonitord.databinding.TestFragmentLayoutBindingImpl;
import com.ml.yunmonitord.databinding.TextItemLayoutBindingImpl;
import com.ml.yunmonitord.databinding.TimeChoiceFragmentLayout2BindingFaImpl;
import com.ml.yunmonitord.databinding.TimeChoiceFragmentLayout2BindingImpl;
import com.ml.yunmonitord.databinding.TitleViewDeviceLayoutBindingImpl;
import com.ml.yunmonitord.databinding.TitleViewForMediaPlayLayoutBindingImpl;
import com.ml.yunmonitord.databinding.TitleViewForSearchLayoutBindingImpl;
import com.ml.yunmonitord.databinding.TitleViewForSelectLayoutBindingImpl;
import com.ml.yunmonitord.databinding.TitleViewForStandardLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so the data binding runtime calls these overrides when it binds a
 * layout. It has no instance fields, so every instance answers the same way and the only shared
 * state is the static lookup tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run from 1 to 120 with no gaps, in the sorted order of the layout
   * resource names. They start at 1 because SparseIntArray.get returns 0 for a missing key, and 0
   * has to stay free to mean that the layout is not registered here. getDataBinder also routes by
   * dividing these values, so renumbering a layout can move it into a different group method.
   */
  private static final int LAYOUT_ABOUTDEVICEITEMLAYOUT = 1;

  private static final int LAYOUT_ALARMNEWITEMLAYOUT = 2;

  private static final int LAYOUT_CARD4GPACKAGEITEMLAYOUT = 3;

  private static final int LAYOUT_DEVICEINFOPOPLAYOUT = 4;

  /**
   * device_list_filter_layout and fragment_device_list_filter_layout at 39 are separate resources.
   * Each has its own number, tag string and binding class, and they are told apart only by the
   * fragment_ prefix.
   */
  private static final int LAYOUT_DEVICELISTFILTERLAYOUT = 5;

  private static final int LAYOUT_DEVICELISTITEMBIGLAYOUT = 6;

  private static final int LAYOUT_DEVICELISTITEMMINLAYOUT = 7;

  private static final int LAYOUT_DEVICESETNEWITEMLAYOUT = 8;

  /**
   * The digit in loading4 is part of the resource name. It appears unchanged in the tag
   * dialog_msg_firmware_upgrade_loading4_0 and in the binding class name, which the tag test in
   * internalGetViewDataBinding0 depends on.
   */
  private static final int LAYOUT_DIALOGMSGFIRMWAREUPGRADELOADING4 = 9;

  private static final int LAYOUT_FIRMWAREUPGRADEINFOITEMLAYOUT = 10;

  private static final int LAYOUT_FIRMWAREUPGRADELOADING4 = 11;

  private static final int LAYOUT_FOOTVIEWLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTADDDEVICECONNECTWIFILAYOUT = 13;

  private static final int LAYOUT_FRAGMENTADDDEVICEFORDEVICETYPELAYOUT = 14;

  private static final int LAYOUT_FRAGMENTADDDEVICEFORLANINITLAYOUT = 15;

  private static final int LAYOUT_FRAGMENTADDDEVICEFORSEARCHLAYOUT = 16;

  private static final int LAYOUT_FRAGMENTADDDEVICESERIALNUMBERLAYOUT = 17;

  private static final int LAYOUT_FRAGMENTADDDEVICESETWIFIINFOLAYOUT = 18;

  private static final int LAYOUT_FRAGMENTADDDEVICETYPELAYOUT = 19;

  private static final int LAYOUT_FRAGMENTADDDEVICEWIFIPROCESSLAYOUT = 20;

  private static final int LAYOUT_FRAGMENTADDDEVICEWIFIQRLAYOUT = 21;

  private static final int LAYOUT_FRAGMENTADDDEVICEWIFILOADLAYOUT = 22;

  private static final int LAYOUT_FRAGMENTADVANCEDCONFIGURATIONLAYOUT = 23;

  private static final int LAYOUT_FRAGMENTALARMTYPECHOOSELAYOUT = 24;

  private static final int LAYOUT_FRAGMENTBINDEMAILPHONELAYOUT = 25;

  private static final int LAYOUT_FRAGMENTBINDPHONELAYOUT = 26;

  /**
   * A plain name sorts before its suffixed variant, so fragment_calendar_new_layout gets 27 and
   * fragment_calendar_new_layout2 gets 28. The dialog layouts at 48 to 50 follow the same rule.
   */
  private static final int LAYOUT_FRAGMENTCALENDARNEWLAYOUT = 27;

  private static final int LAYOUT_FRAGMENTCALENDARNEWLAYOUT2 = 28;

  private static final int LAYOUT_FRAGMENTCARD4GMANAGELAYOUT = 29;

  private static final int LAYOUT_FRAGMENTCARD4GPACKAGELAYOUT = 30;

  private static final int LAYOUT_FRAGMENTCHOOSEREGISTERTYPELAYOUT = 31;

  private static final int LAYOUT_FRAGMENTCLOUDMANAGEDELETELAYOUT2 = 32;

  private static final int LAYOUT_FRAGMENTCLOUDMANAGEDOWNLAYOUT2 = 33;

  private static final int LAYOUT_FRAGMENTCLOUDMANAGELAYOUT2 = 34;

  private static final int LAYOUT_FRAGMENTCOUNTRYNEWLAYOUT = 35;

  private static final int LAYOUT_FRAGMENTDELETEDEVICEDIALOGLAYOUT2 = 36;

  private static final int LAYOUT_FRAGMENTDEMOLAYOUT = 37;

  /**
   * devcie sorts before device because 'c' comes before 'i', which is why this gets 38 and the
   * device_list layouts follow it. The tag literal and the resource name must match it character
   * for character.
   */
  private static final int LAYOUT_FRAGMENTDEVCIESETABOUTLAYOUT = 38;

  private static final int LAYOUT_FRAGMENTDEVICELISTFILTERLAYOUT = 39;

  private static final int LAYOUT_FRAGMENTDEVICELISTNEWLAYOUT = 40;

  private static final int LAYOUT_FRAGMENTDEVICEOFFLINEHELPLAYOUT = 41;

  private static final int LAYOUT_FRAGMENTDEVICERESETPASSWORDLAYOUT = 42;

  private static final int LAYOUT_FRAGMENTDEVICESETDRIVESETLAYOUT = 43;

  private static final int LAYOUT_FRAGMENTDEVICESETEDITNICKNAMELAYOUT = 44;

  private static final int LAYOUT_FRAGMENTDEVICESETIMAGESETLAYOUT = 45;

  private static final int LAYOUT_FRAGMENTDEVICESETNEWLAYOUT = 46;

  private static final int LAYOUT_FRAGMENTDEVICESETSOUNDLAYOUT = 47;

  private static final int LAYOUT_FRAGMENTDIALOGLAYOUT = 48;

  private static final int LAYOUT_FRAGMENTDIALOGLAYOUT2 = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, because (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_FRAGMENTDIALOGLAYOUT3 = 50;

  /**
   * 51 is the first number of the second group. (51 - 1) / 50 is 1, so this layout is served by
   * internalGetViewDataBinding1, which must hold its case.
   */
  private static final int LAYOUT_FRAGMENTDISKINFOFORMATLAYOUT = 51;

  private static final int LAYOUT_FRAGMENTEDITDEVICENAMELAYOUT = 52;

  private static final int LAYOUT_FRAGMENTFIRMWAREUPGRADEINFOLAYOUT = 53;

  private static final int LAYOUT_FRAGMENTFIRMWAREUPGRADEPROGERSSLAYOUT = 54;

  private static final int LAYOUT_FRAGMENTFIRMWAREUPGRADESUCCESSLAYOUT = 55;

  private static final int LAYOUT_FRAGMENTFIRWAREUPDATESHOWLAYOUT = 56;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORDNEWLAYOUT = 57;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORDTYPELAYOUT = 58;

  private static final int LAYOUT_FRAGMENTHOMEPAGELAYOUT2 = 59;

  private static final int LAYOUT_FRAGMENTLIGHTINGCONFIGLAYOUT = 60;

  private static final int LAYOUT_FRAGMENTLOGINNEWLAYOUT = 61;

  /**
   * fragment_login_new_layout_littel sorts straight after its prefix fragment_login_new_layout and
   * gets 62. The name is used exactly as the resource spells it, in the tag and in the class name.
   */
  private static final int LAYOUT_FRAGMENTLOGINNEWLAYOUTLITTEL = 62;

  private static final int LAYOUT_FRAGMENTMEDIAFILEFILTERLAYOUT = 63;

  private static final int LAYOUT_FRAGMENTMEDIAFILELISTDETAILEDALLLAYOUT = 64;

  private static final int LAYOUT_FRAGMENTMEDIAFILELISTDETAILEDLAYOUT = 65;

  private static final int LAYOUT_FRAGMENTMEDIAFILEPLAYLAYOUT = 66;

  private static final int LAYOUT_FRAGMENTMEDIALAYOUT = 67;

  private static final int LAYOUT_FRAGMENTMEDIAPLAYNEWLAYOUT = 68;

  private static final int LAYOUT_FRAGMENTMEDIAPLAYVIDEONEWLAYOUT = 69;

  private static final int LAYOUT_FRAGMENTMEDIARECORDLAYOUT = 70;

  /**
   * fragment_mediaplay_new_list_layout gets 71, after fragment_media_record_layout, because '_'
   * sorts before 'p'. The number lies in 51..100, so its case lives in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTMEDIAPLAYNEWLISTLAYOUT = 71;

  private static final int LAYOUT_FRAGMENTNEWALARMLAYOUT = 72;

  private static final int LAYOUT_FRAGMENTNEWOSDCONFIGLAYOUT = 73;

  private static final int LAYOUT_FRAGMENTNODATALAYOUT = 74;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONOPENLAYOUT = 75;

  private static final int LAYOUT_FRAGMENTPAYFLOWEXPLAINLAYOUT = 76;

  private static final int LAYOUT_FRAGMENTPAYFLOWLAYOUT = 77;

  private static final int LAYOUT_FRAGMENTPERMISSIONAPPLICATIONLAYOUT = 78;

  private static final int LAYOUT_FRAGMENTPLAYVIDEOTYPELAYOUT = 79;

  private static final int LAYOUT_FRAGMENTPTZLAYOUT = 80;

  private static final int LAYOUT_FRAGMENTPUSHCONFIGLAYOUT = 81;

  private static final int LAYOUT_FRAGMENTPUSHCONFIGURATIONLAYOUT = 82;

  private static final int LAYOUT_FRAGMENTPUSHSWITCHLAYOUT = 83;

  private static final int LAYOUT_FRAGMENTPUSHTIMELAYOUT = 84;

  private static final int LAYOUT_FRAGMENTREGISTNEWLAYOUT = 85;

  private static final int LAYOUT_FRAGMENTSERVICEYUNLAYOUT = 86;

  private static final int LAYOUT_FRAGMENTSHAREEDITCHOOSELAYOUT = 87;

  private static final int LAYOUT_FRAGMENTSHARENEWCHANNELLAYOUT = 88;

  private static final int LAYOUT_FRAGMENTSHARENEWCONTEXTLAYOUT = 89;

  private static final int LAYOUT_FRAGMENTSHARENEWLAYOUT = 90;

  private static final int LAYOUT_FRAGMENTSHARENEWSHOWQRLAYOUT = 91;

  private static final int LAYOUT_FRAGMENTSHARENEWTIMELAYOUT = 92;

  private static final int LAYOUT_FRAGMENTSHARENEWTIMELAYOUT2 = 93;

  private static final int LAYOUT_FRAGMENTSHARENEWTYPELAYOUT = 94;

  private static final int LAYOUT_FRAGMENTSHARETOFRIENDLAYOUT = 95;

  private static final int LAYOUT_FRAGMENTUNIVERSALTYPECHOOSELAYOUT = 96;

  private static final int LAYOUT_FRAGMENTUPDATEVERSIONLAYOUT2 = 97;

  private static final int LAYOUT_FRAGMENTVIDEOFLIPLAYOUT = 98;

  private static final int LAYOUT_FRAGMENTVIDEOMANAGEWIFILAYOUT = 99;

  /**
   * 100 closes the second group, because (100 - 1) / 50 is still 1.
   */
  private static final int LAYOUT_FRAGMENTWITHOUTPASSWORDLAYOUT = 100;

  /**
   * 101 opens the third group. (101 - 1) / 50 is 2, so it is handled by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_MEDIAFILECHILDITEMLAYOUT = 101;

  private static final int LAYOUT_MEDIAFILELISTDETAILEDITEMLAYOUT = 102;

  private static final int LAYOUT_MEDIAFILENEWITEMLAYOUT = 103;

  private static final int LAYOUT_MEDIAPLAYNEWLAYOUT = 104;

  private static final int LAYOUT_MEDIAPLAYNEWLISTITEMLAYOUT = 105;

  private static final int LAYOUT_MEDIAPLAYNEWLISTITEMLAYOUT2 = 106;

  private static final int LAYOUT_OFFLINEHELPITEMLAYOUT = 107;

  private static final int LAYOUT_PAYFLOWITEMLAYOUT = 108;

  private static final int LAYOUT_PLAYVIDEONEWLAYOUT = 109;

  private static final int LAYOUT_RECORDALARMITEMLAYOUT = 110;

  private static final int LAYOUT_SHARENEWITEMLAYOUT = 111;

  private static final int LAYOUT_SHARETIMECONTEXTCHANNELITEMLAYOUT = 112;

  private static final int LAYOUT_TESTFRAGMENTLAYOUT = 113;

  private static final int LAYOUT_TEXTITEMLAYOUT = 114;

  /**
   * One internal number covers both the default and the layout-fa variant of
   * time_choice_fragment_layout2, because both share a single R.layout id. The variant is told
   * apart later by the view tag, not by this number.
   */
  private static final int LAYOUT_TIMECHOICEFRAGMENTLAYOUT2 = 115;

  private static final int LAYOUT_TITLEVIEWDEVICELAYOUT = 116;

  private static final int LAYOUT_TITLEVIEWFORMEDIAPLAYLAYOUT = 117;

  private static final int LAYOUT_TITLEVIEWFORSEARCHLAYOUT = 118;

  private static final int LAYOUT_TITLEVIEWFORSELECTLAYOUT = 119;

  /**
   * 120 is the highest number and also the capacity given to INTERNAL_LAYOUT_ID_LOOKUP. (120 - 1)
   * / 50 is 2, so the third group can take numbers up to 150 before getDataBinder would need a
   * case 3 and a fourth group method.
   */
  private static final int LAYOUT_TITLEVIEWFORSTANDARDLAYOUT = 120;

  /**
   * Keyed by R.layout resource id, valued by the internal number above. Any resource id not put
   * here reads back as 0, and getDataBinder treats 0 as not handled, so such layouts end at null
   * without their tag being read. The initial capacity of 120 matches the number of puts in the
   * static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(120);

  static {
    // Runs once when the class is initialised, before any method can read the table. Each LAYOUT_
    // constant must appear exactly once. A second put with the same resource id would overwrite
    // the first, and a missing put would make that layout's binding unreachable, because
    // getDataBinder would read 0 for it. SparseIntArray keeps its keys sorted, so the order of
    // these puts does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_device_item_layout, LAYOUT_ABOUTDEVICEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_new_item_layout, LAYOUT_ALARMNEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_4g_package_item_layout, LAYOUT_CARD4GPACKAGEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_info_pop_layout, LAYOUT_DEVICEINFOPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_filter_layout, LAYOUT_DEVICELISTFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_item_big_layout, LAYOUT_DEVICELISTITEMBIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_item_min_layout, LAYOUT_DEVICELISTITEMMINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_set_new_item_layout, LAYOUT_DEVICESETNEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_msg_firmware_upgrade_loading4, LAYOUT_DIALOGMSGFIRMWAREUPGRADELOADING4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.firmware_upgrade_info_item_layout, LAYOUT_FIRMWAREUPGRADEINFOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.firmware_upgrade_loading4, LAYOUT_FIRMWAREUPGRADELOADING4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foot_view_layout, LAYOUT_FOOTVIEWLAYOUT);
    // The entries from here down to fragment_without_password_layout cover the fragment_ layouts,
    // numbered 13 to 100. They are served by the first group method up to 50 and by the second
    // from 51.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device_connect_wifi_layout, LAYOUT_FRAGMENTADDDEVICECONNECTWIFILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device_for_device_type_layout, LAYOUT_FRAGMENTADDDEVICEFORDEVICETYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device_for_lan_init_layout, LAYOUT_FRAGMENTADDDEVICEFORLANINITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device_for_search_layout, LAYOUT_FRAGMENTADDDEVICEFORSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device_serial_number_layout, LAYOUT_FRAGMENTADDDEVICESERIALNUMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device_set_wifi_info_layout, LAYOUT_FRAGMENTADDDEVICESETWIFIINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device_type_layout, LAYOUT_FRAGMENTADDDEVICETYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device_wifi_process_layout, LAYOUT_FRAGMENTADDDEVICEWIFIPROCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device_wifi_qr_layout, LAYOUT_FRAGMENTADDDEVICEWIFIQRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device_wifiload_layout, LAYOUT_FRAGMENTADDDEVICEWIFILOADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advanced_configuration_layout, LAYOUT_FRAGMENTADVANCEDCONFIGURATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarm_type_choose_layout, LAYOUT_FRAGMENTALARMTYPECHOOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_email_phone_layout, LAYOUT_FRAGMENTBINDEMAILPHONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_phone_layout, LAYOUT_FRAGMENTBINDPHONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_new_layout, LAYOUT_FRAGMENTCALENDARNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_new_layout2, LAYOUT_FRAGMENTCALENDARNEWLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_4g_manage_layout, LAYOUT_FRAGMENTCARD4GMANAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_4g_package_layout, LAYOUT_FRAGMENTCARD4GPACKAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_register_type_layout, LAYOUT_FRAGMENTCHOOSEREGISTERTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_manage_delete_layout2, LAYOUT_FRAGMENTCLOUDMANAGEDELETELAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_manage_down_layout2, LAYOUT_FRAGMENTCLOUDMANAGEDOWNLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_manage_layout2, LAYOUT_FRAGMENTCLOUDMANAGELAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_new_layout, LAYOUT_FRAGMENTCOUNTRYNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_device_dialog_layout2, LAYOUT_FRAGMENTDELETEDEVICEDIALOGLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_demo_layout, LAYOUT_FRAGMENTDEMOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_devcie_set_about_layout, LAYOUT_FRAGMENTDEVCIESETABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list_filter_layout, LAYOUT_FRAGMENTDEVICELISTFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list_new_layout, LAYOUT_FRAGMENTDEVICELISTNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_offline_help_layout, LAYOUT_FRAGMENTDEVICEOFFLINEHELPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_reset_password_layout, LAYOUT_FRAGMENTDEVICERESETPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_set_drive_set_layout, LAYOUT_FRAGMENTDEVICESETDRIVESETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_set_edit_nickname_layout, LAYOUT_FRAGMENTDEVICESETEDITNICKNAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_set_image_set_layout, LAYOUT_FRAGMENTDEVICESETIMAGESETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_set_new_layout, LAYOUT_FRAGMENTDEVICESETNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_set_sound_layout, LAYOUT_FRAGMENTDEVICESETSOUNDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_layout, LAYOUT_FRAGMENTDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_layout2, LAYOUT_FRAGMENTDIALOGLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_layout3, LAYOUT_FRAGMENTDIALOGLAYOUT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diskinfo_format_layout, LAYOUT_FRAGMENTDISKINFOFORMATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_device_name_layout, LAYOUT_FRAGMENTEDITDEVICENAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_firmware_upgrade_info_layout, LAYOUT_FRAGMENTFIRMWAREUPGRADEINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_firmware_upgrade_progerss_layout, LAYOUT_FRAGMENTFIRMWAREUPGRADEPROGERSSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_firmware_upgrade_success_layout, LAYOUT_FRAGMENTFIRMWAREUPGRADESUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_firware_update_show_layout, LAYOUT_FRAGMENTFIRWAREUPDATESHOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password_new_layout, LAYOUT_FRAGMENTFORGETPASSWORDNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password_type_layout, LAYOUT_FRAGMENTFORGETPASSWORDTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage_layout2, LAYOUT_FRAGMENTHOMEPAGELAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lighting_config_layout, LAYOUT_FRAGMENTLIGHTINGCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_new_layout, LAYOUT_FRAGMENTLOGINNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_new_layout_littel, LAYOUT_FRAGMENTLOGINNEWLAYOUTLITTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_file_filter_layout, LAYOUT_FRAGMENTMEDIAFILEFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_file_list_detailed_all_layout, LAYOUT_FRAGMENTMEDIAFILELISTDETAILEDALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_file_list_detailed_layout, LAYOUT_FRAGMENTMEDIAFILELISTDETAILEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_file_play_layout, LAYOUT_FRAGMENTMEDIAFILEPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_layout, LAYOUT_FRAGMENTMEDIALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_play_new_layout, LAYOUT_FRAGMENTMEDIAPLAYNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_play_video_new_layout, LAYOUT_FRAGMENTMEDIAPLAYVIDEONEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_record_layout, LAYOUT_FRAGMENTMEDIARECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mediaplay_new_list_layout, LAYOUT_FRAGMENTMEDIAPLAYNEWLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_alarm_layout, LAYOUT_FRAGMENTNEWALARMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_osd_config_layout, LAYOUT_FRAGMENTNEWOSDCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_data_layout, LAYOUT_FRAGMENTNODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_open_layout, LAYOUT_FRAGMENTNOTIFICATIONOPENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_flow_explain_layout, LAYOUT_FRAGMENTPAYFLOWEXPLAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_flow_layout, LAYOUT_FRAGMENTPAYFLOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_application_layout, LAYOUT_FRAGMENTPERMISSIONAPPLICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_video_type_layout, LAYOUT_FRAGMENTPLAYVIDEOTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ptz_layout, LAYOUT_FRAGMENTPTZLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_push_config_layout, LAYOUT_FRAGMENTPUSHCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_push_configuration_layout, LAYOUT_FRAGMENTPUSHCONFIGURATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_push_switch_layout, LAYOUT_FRAGMENTPUSHSWITCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_push_time_layout, LAYOUT_FRAGMENTPUSHTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regist_new_layout, LAYOUT_FRAGMENTREGISTNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_yun_layout, LAYOUT_FRAGMENTSERVICEYUNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_edit_choose_layout, LAYOUT_FRAGMENTSHAREEDITCHOOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_new_channel_layout, LAYOUT_FRAGMENTSHARENEWCHANNELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_new_context_layout, LAYOUT_FRAGMENTSHARENEWCONTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_new_layout, LAYOUT_FRAGMENTSHARENEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_new_show_qr_layout, LAYOUT_FRAGMENTSHARENEWSHOWQRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_new_time_layout, LAYOUT_FRAGMENTSHARENEWTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_new_time_layout2, LAYOUT_FRAGMENTSHARENEWTIMELAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_new_type_layout, LAYOUT_FRAGMENTSHARENEWTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_to_friend_layout, LAYOUT_FRAGMENTSHARETOFRIENDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_universal_type_choose_layout, LAYOUT_FRAGMENTUNIVERSALTYPECHOOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_version_layout2, LAYOUT_FRAGMENTUPDATEVERSIONLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_flip_layout, LAYOUT_FRAGMENTVIDEOFLIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_manage_wifi_layout, LAYOUT_FRAGMENTVIDEOMANAGEWIFILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_without_password_layout, LAYOUT_FRAGMENTWITHOUTPASSWORDLAYOUT);
    // From this entry on the numbers are above 100, so these layouts resolve to
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_file_child_item_layout, LAYOUT_MEDIAFILECHILDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_file_list_detailed_item_layout, LAYOUT_MEDIAFILELISTDETAILEDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_file_new_item_layout, LAYOUT_MEDIAFILENEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_play_new_layout, LAYOUT_MEDIAPLAYNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_play_new_list_item_layout, LAYOUT_MEDIAPLAYNEWLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_play_new_list_item_layout2, LAYOUT_MEDIAPLAYNEWLISTITEMLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_help_item_layout, LAYOUT_OFFLINEHELPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_flow_item_layout, LAYOUT_PAYFLOWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_video_new_layout, LAYOUT_PLAYVIDEONEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_alarm_item_layout, LAYOUT_RECORDALARMITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_new_item_layout, LAYOUT_SHARENEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_time_context_channel_item_layout, LAYOUT_SHARETIMECONTEXTCHANNELITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_fragment_layout, LAYOUT_TESTFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_item_layout, LAYOUT_TEXTITEMLAYOUT);
    // One put is enough for time_choice_fragment_layout2 even though it has two tag variants,
    // because the key here is the shared resource id, not the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_choice_fragment_layout2, LAYOUT_TIMECHOICEFRAGMENTLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_device_layout, LAYOUT_TITLEVIEWDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_for_media_play_layout, LAYOUT_TITLEVIEWFORMEDIAPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_for_search_layout, LAYOUT_TITLEVIEWFORSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_for_select_layout, LAYOUT_TITLEVIEWFORSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_for_standard_layout, LAYOUT_TITLEVIEWFORSTANDARDLAYOUT);
  }

  /**
   * Handles internal numbers 1 to 50. Each case accepts one tag string and builds the matching
   * binding class from the given component and root view. Any other tag fails the equals test and
   * raises IllegalArgumentException naming the expected layout and the tag received; this includes
   * a tag that is not a String at all.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch runs on the internal number, not on the resource id, so the case labels are the
    // small LAYOUT_ constants and the resource ids never appear here.
    switch(internalId) {
      case  LAYOUT_ABOUTDEVICEITEMLAYOUT: {
        // The literal is the receiver of equals, so a tag of any type is compared without a cast.
        // For example, a tag "layout/alarm_new_item_layout_0" arriving here with number 1 gives
        // false and reaches the throw below.
        if ("layout/about_device_item_layout_0".equals(tag)) {
          return new AboutDeviceItemLayoutBindingImpl(component, view);
        }
        // Throwing instead of returning null makes a root whose tag does not belong to this layout
        // fail at bind time. The message appends the tag, which getDataBinder has already checked
        // is not null.
        throw new IllegalArgumentException("The tag for about_device_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ALARMNEWITEMLAYOUT: {
        if ("layout/alarm_new_item_layout_0".equals(tag)) {
          return new AlarmNewItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_new_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CARD4GPACKAGEITEMLAYOUT: {
        if ("layout/card_4g_package_item_layout_0".equals(tag)) {
          return new Card4gPackageItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_4g_package_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEINFOPOPLAYOUT: {
        if ("layout/device_info_pop_layout_0".equals(tag)) {
          return new DeviceInfoPopLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_info_pop_layout is invalid. Received: " + tag);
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
      case  LAYOUT_DEVICESETNEWITEMLAYOUT: {
        if ("layout/device_set_new_item_layout_0".equals(tag)) {
          return new DeviceSetNewItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_set_new_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMSGFIRMWAREUPGRADELOADING4: {
        if ("layout/dialog_msg_firmware_upgrade_loading4_0".equals(tag)) {
          return new DialogMsgFirmwareUpgradeLoading4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_msg_firmware_upgrade_loading4 is invalid. Received: " + tag);
      }
      case  LAYOUT_FIRMWAREUPGRADEINFOITEMLAYOUT: {
        if ("layout/firmware_upgrade_info_item_layout_0".equals(tag)) {
          return new FirmwareUpgradeInfoItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for firmware_upgrade_info_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FIRMWAREUPGRADELOADING4: {
        if ("layout/firmware_upgrade_loading4_0".equals(tag)) {
          return new FirmwareUpgradeLoading4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for firmware_upgrade_loading4 is invalid. Received: " + tag);
      }
      // Number 12 is the last layout in this group without the fragment_ prefix. From 13 on, every
      // case down to the end of the next group method is a fragment_ layout.
      case  LAYOUT_FOOTVIEWLAYOUT: {
        if ("layout/foot_view_layout_0".equals(tag)) {
          return new FootViewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for foot_view_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDDEVICECONNECTWIFILAYOUT: {
        if ("layout/fragment_add_device_connect_wifi_layout_0".equals(tag)) {
          return new FragmentAddDeviceConnectWifiLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_device_connect_wifi_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDDEVICEFORDEVICETYPELAYOUT: {
        if ("layout/fragment_add_device_for_device_type_layout_0".equals(tag)) {
          return new FragmentAddDeviceForDeviceTypeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_device_for_device_type_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDDEVICEFORLANINITLAYOUT: {
        if ("layout/fragment_add_device_for_lan_init_layout_0".equals(tag)) {
          return new FragmentAddDeviceForLanInitLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_device_for_lan_init_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDDEVICEFORSEARCHLAYOUT: {
        if ("layout/fragment_add_device_for_search_layout_0".equals(tag)) {
          return new FragmentAddDeviceForSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_device_for_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDDEVICESERIALNUMBERLAYOUT: {
        if ("layout/fragment_add_device_serial_number_layout_0".equals(tag)) {
          return new FragmentAddDeviceSerialNumberLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_device_serial_number_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDDEVICESETWIFIINFOLAYOUT: {
        if ("layout/fragment_add_device_set_wifi_info_layout_0".equals(tag)) {
          return new FragmentAddDeviceSetWifiInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_device_set_wifi_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDDEVICETYPELAYOUT: {
        if ("layout/fragment_add_device_type_layout_0".equals(tag)) {
          return new FragmentAddDeviceTypeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_device_type_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDDEVICEWIFIPROCESSLAYOUT: {
        if ("layout/fragment_add_device_wifi_process_layout_0".equals(tag)) {
          return new FragmentAddDeviceWifiProcessLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_device_wifi_process_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDDEVICEWIFIQRLAYOUT: {
        if ("layout/fragment_add_device_wifi_qr_layout_0".equals(tag)) {
          return new FragmentAddDeviceWifiQrLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_device_wifi_qr_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDDEVICEWIFILOADLAYOUT: {
        if ("layout/fragment_add_device_wifiload_layout_0".equals(tag)) {
          return new FragmentAddDeviceWifiloadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_device_wifiload_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADVANCEDCONFIGURATIONLAYOUT: {
        if ("layout/fragment_advanced_configuration_layout_0".equals(tag)) {
          return new FragmentAdvancedConfigurationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_advanced_configuration_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALARMTYPECHOOSELAYOUT: {
        if ("layout/fragment_alarm_type_choose_layout_0".equals(tag)) {
          return new FragmentAlarmTypeChooseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alarm_type_choose_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDEMAILPHONELAYOUT: {
        if ("layout/fragment_bind_email_phone_layout_0".equals(tag)) {
          return new FragmentBindEmailPhoneLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_email_phone_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDPHONELAYOUT: {
        if ("layout/fragment_bind_phone_layout_0".equals(tag)) {
          return new FragmentBindPhoneLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_phone_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALENDARNEWLAYOUT: {
        if ("layout/fragment_calendar_new_layout_0".equals(tag)) {
          return new FragmentCalendarNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALENDARNEWLAYOUT2: {
        if ("layout/fragment_calendar_new_layout2_0".equals(tag)) {
          return new FragmentCalendarNewLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar_new_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARD4GMANAGELAYOUT: {
        if ("layout/fragment_card_4g_manage_layout_0".equals(tag)) {
          return new FragmentCard4gManageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_4g_manage_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARD4GPACKAGELAYOUT: {
        if ("layout/fragment_card_4g_package_layout_0".equals(tag)) {
          return new FragmentCard4gPackageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_4g_package_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEREGISTERTYPELAYOUT: {
        if ("layout/fragment_choose_register_type_layout_0".equals(tag)) {
          return new FragmentChooseRegisterTypeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_register_type_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUDMANAGEDELETELAYOUT2: {
        if ("layout/fragment_cloud_manage_delete_layout2_0".equals(tag)) {
          return new FragmentCloudManageDeleteLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_manage_delete_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUDMANAGEDOWNLAYOUT2: {
        if ("layout/fragment_cloud_manage_down_layout2_0".equals(tag)) {
          return new FragmentCloudManageDownLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_manage_down_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUDMANAGELAYOUT2: {
        if ("layout/fragment_cloud_manage_layout2_0".equals(tag)) {
          return new FragmentCloudManageLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud_manage_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUNTRYNEWLAYOUT: {
        if ("layout/fragment_country_new_layout_0".equals(tag)) {
          return new FragmentCountryNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_country_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEDEVICEDIALOGLAYOUT2: {
        if ("layout/fragment_delete_device_dialog_layout2_0".equals(tag)) {
          return new FragmentDeleteDeviceDialogLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_device_dialog_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEMOLAYOUT: {
        if ("layout/fragment_demo_layout_0".equals(tag)) {
          return new FragmentDemoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_demo_layout is invalid. Received: " + tag);
      }
      // The tag literal keeps the resource's spelling devcie. Changing the spelling in the layout
      // resource, the tag or this literal without the others would make the equals test fail and
      // throw.
      case  LAYOUT_FRAGMENTDEVCIESETABOUTLAYOUT: {
        if ("layout/fragment_devcie_set_about_layout_0".equals(tag)) {
          return new FragmentDevcieSetAboutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_devcie_set_about_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICELISTFILTERLAYOUT: {
        if ("layout/fragment_device_list_filter_layout_0".equals(tag)) {
          return new FragmentDeviceListFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_list_filter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICELISTNEWLAYOUT: {
        if ("layout/fragment_device_list_new_layout_0".equals(tag)) {
          return new FragmentDeviceListNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_list_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEOFFLINEHELPLAYOUT: {
        if ("layout/fragment_device_offline_help_layout_0".equals(tag)) {
          return new FragmentDeviceOfflineHelpLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_offline_help_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICERESETPASSWORDLAYOUT: {
        if ("layout/fragment_device_reset_password_layout_0".equals(tag)) {
          return new FragmentDeviceResetPasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_reset_password_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESETDRIVESETLAYOUT: {
        if ("layout/fragment_device_set_drive_set_layout_0".equals(tag)) {
          return new FragmentDeviceSetDriveSetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_set_drive_set_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESETEDITNICKNAMELAYOUT: {
        if ("layout/fragment_device_set_edit_nickname_layout_0".equals(tag)) {
          return new FragmentDeviceSetEditNicknameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_set_edit_nickname_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESETIMAGESETLAYOUT: {
        if ("layout/fragment_device_set_image_set_layout_0".equals(tag)) {
          return new FragmentDeviceSetImageSetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_set_image_set_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESETNEWLAYOUT: {
        if ("layout/fragment_device_set_new_layout_0".equals(tag)) {
          return new FragmentDeviceSetNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_set_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESETSOUNDLAYOUT: {
        if ("layout/fragment_device_set_sound_layout_0".equals(tag)) {
          return new FragmentDeviceSetSoundLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_set_sound_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGLAYOUT: {
        if ("layout/fragment_dialog_layout_0".equals(tag)) {
          return new FragmentDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGLAYOUT2: {
        if ("layout/fragment_dialog_layout2_0".equals(tag)) {
          return new FragmentDialogLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_layout2 is invalid. Received: " + tag);
      }
      // Number 50 is the last case in this method. A layout numbered 51 or above must go into
      // internalGetViewDataBinding1 or internalGetViewDataBinding2; put here, it would never be
      // reached, because getDataBinder routes by range.
      case  LAYOUT_FRAGMENTDIALOGLAYOUT3: {
        if ("layout/fragment_dialog_layout3_0".equals(tag)) {
          return new FragmentDialogLayout3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_layout3 is invalid. Received: " + tag);
      }
    }
    // Reached only when the number has no case in this switch. getDataBinder sends only numbers 1
    // to 50 here, so the caller sees this null only if a constant in that range has no case.
    return null;
  }

  /**
   * Handles internal numbers 51 to 100 with the same pattern of checking the tag and then building
   * the binding as internalGetViewDataBinding0. getDataBinder decides which group method to call,
   * so a case placed in the wrong method falls through to null instead of building its binding.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first case of this group. getDataBinder reaches it because (51 - 1) / 50 =
      // 1.
      case  LAYOUT_FRAGMENTDISKINFOFORMATLAYOUT: {
        if ("layout/fragment_diskinfo_format_layout_0".equals(tag)) {
          return new FragmentDiskinfoFormatLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_diskinfo_format_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITDEVICENAMELAYOUT: {
        if ("layout/fragment_edit_device_name_layout_0".equals(tag)) {
          return new FragmentEditDeviceNameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_device_name_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRMWAREUPGRADEINFOLAYOUT: {
        if ("layout/fragment_firmware_upgrade_info_layout_0".equals(tag)) {
          return new FragmentFirmwareUpgradeInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_firmware_upgrade_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRMWAREUPGRADEPROGERSSLAYOUT: {
        // The tag and class keep the resource's spelling progerss. The equals test needs the exact
        // characters, so a tag spelled any other way throws here.
        if ("layout/fragment_firmware_upgrade_progerss_layout_0".equals(tag)) {
          return new FragmentFirmwareUpgradeProgerssLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_firmware_upgrade_progerss_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRMWAREUPGRADESUCCESSLAYOUT: {
        if ("layout/fragment_firmware_upgrade_success_layout_0".equals(tag)) {
          return new FragmentFirmwareUpgradeSuccessLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_firmware_upgrade_success_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIRWAREUPDATESHOWLAYOUT: {
        if ("layout/fragment_firware_update_show_layout_0".equals(tag)) {
          return new FragmentFirwareUpdateShowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_firware_update_show_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGETPASSWORDNEWLAYOUT: {
        if ("layout/fragment_forget_password_new_layout_0".equals(tag)) {
          return new FragmentForgetPasswordNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_password_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGETPASSWORDTYPELAYOUT: {
        if ("layout/fragment_forget_password_type_layout_0".equals(tag)) {
          return new FragmentForgetPasswordTypeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forget_password_type_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEPAGELAYOUT2: {
        if ("layout/fragment_homepage_layout2_0".equals(tag)) {
          return new FragmentHomepageLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homepage_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIGHTINGCONFIGLAYOUT: {
        if ("layout/fragment_lighting_config_layout_0".equals(tag)) {
          return new FragmentLightingConfigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lighting_config_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINNEWLAYOUT: {
        if ("layout/fragment_login_new_layout_0".equals(tag)) {
          return new FragmentLoginNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_new_layout is invalid. Received: " + tag);
      }
      // The suffix _littel is part of the name, and the tag fragment_login_new_layout_littel_0
      // differs from the tag for number 61 only by that suffix. A root tagged for 61 but looked up
      // under 62 throws here.
      case  LAYOUT_FRAGMENTLOGINNEWLAYOUTLITTEL: {
        if ("layout/fragment_login_new_layout_littel_0".equals(tag)) {
          return new FragmentLoginNewLayoutLittelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_new_layout_littel is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAFILEFILTERLAYOUT: {
        if ("layout/fragment_media_file_filter_layout_0".equals(tag)) {
          return new FragmentMediaFileFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_file_filter_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAFILELISTDETAILEDALLLAYOUT: {
        if ("layout/fragment_media_file_list_detailed_all_layout_0".equals(tag)) {
          return new FragmentMediaFileListDetailedAllLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_file_list_detailed_all_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAFILELISTDETAILEDLAYOUT: {
        if ("layout/fragment_media_file_list_detailed_layout_0".equals(tag)) {
          return new FragmentMediaFileListDetailedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_file_list_detailed_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAFILEPLAYLAYOUT: {
        if ("layout/fragment_media_file_play_layout_0".equals(tag)) {
          return new FragmentMediaFilePlayLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_file_play_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIALAYOUT: {
        if ("layout/fragment_media_layout_0".equals(tag)) {
          return new FragmentMediaLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAPLAYNEWLAYOUT: {
        if ("layout/fragment_media_play_new_layout_0".equals(tag)) {
          return new FragmentMediaPlayNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_play_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIAPLAYVIDEONEWLAYOUT: {
        if ("layout/fragment_media_play_video_new_layout_0".equals(tag)) {
          return new FragmentMediaPlayVideoNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_play_video_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDIARECORDLAYOUT: {
        if ("layout/fragment_media_record_layout_0".equals(tag)) {
          return new FragmentMediaRecordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_media_record_layout is invalid. Received: " + tag);
      }
      // fragment_mediaplay_new_list_layout has no underscore between media and play, unlike
      // fragment_media_play_new_layout at 68. The tag literal follows that spelling exactly, and
      // the two layouts build different binding classes.
      case  LAYOUT_FRAGMENTMEDIAPLAYNEWLISTLAYOUT: {
        if ("layout/fragment_mediaplay_new_list_layout_0".equals(tag)) {
          return new FragmentMediaplayNewListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mediaplay_new_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWALARMLAYOUT: {
        if ("layout/fragment_new_alarm_layout_0".equals(tag)) {
          return new FragmentNewAlarmLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_alarm_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWOSDCONFIGLAYOUT: {
        if ("layout/fragment_new_osd_config_layout_0".equals(tag)) {
          return new FragmentNewOsdConfigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_osd_config_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNODATALAYOUT: {
        if ("layout/fragment_no_data_layout_0".equals(tag)) {
          return new FragmentNoDataLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_data_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONOPENLAYOUT: {
        if ("layout/fragment_notification_open_layout_0".equals(tag)) {
          return new FragmentNotificationOpenLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_open_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYFLOWEXPLAINLAYOUT: {
        if ("layout/fragment_pay_flow_explain_layout_0".equals(tag)) {
          return new FragmentPayFlowExplainLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_flow_explain_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYFLOWLAYOUT: {
        if ("layout/fragment_pay_flow_layout_0".equals(tag)) {
          return new FragmentPayFlowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_flow_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERMISSIONAPPLICATIONLAYOUT: {
        if ("layout/fragment_permission_application_layout_0".equals(tag)) {
          return new FragmentPermissionApplicationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_permission_application_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYVIDEOTYPELAYOUT: {
        if ("layout/fragment_play_video_type_layout_0".equals(tag)) {
          return new FragmentPlayVideoTypeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_play_video_type_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPTZLAYOUT: {
        if ("layout/fragment_ptz_layout_0".equals(tag)) {
          return new FragmentPtzLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ptz_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUSHCONFIGLAYOUT: {
        if ("layout/fragment_push_config_layout_0".equals(tag)) {
          return new FragmentPushConfigLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_config_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUSHCONFIGURATIONLAYOUT: {
        if ("layout/fragment_push_configuration_layout_0".equals(tag)) {
          return new FragmentPushConfigurationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_configuration_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUSHSWITCHLAYOUT: {
        if ("layout/fragment_push_switch_layout_0".equals(tag)) {
          return new FragmentPushSwitchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_switch_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUSHTIMELAYOUT: {
        if ("layout/fragment_push_time_layout_0".equals(tag)) {
          return new FragmentPushTimeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_time_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTNEWLAYOUT: {
        if ("layout/fragment_regist_new_layout_0".equals(tag)) {
          return new FragmentRegistNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regist_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERVICEYUNLAYOUT: {
        if ("layout/fragment_service_yun_layout_0".equals(tag)) {
          return new FragmentServiceYunLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_service_yun_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREEDITCHOOSELAYOUT: {
        if ("layout/fragment_share_edit_choose_layout_0".equals(tag)) {
          return new FragmentShareEditChooseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_edit_choose_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARENEWCHANNELLAYOUT: {
        if ("layout/fragment_share_new_channel_layout_0".equals(tag)) {
          return new FragmentShareNewChannelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_new_channel_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARENEWCONTEXTLAYOUT: {
        if ("layout/fragment_share_new_context_layout_0".equals(tag)) {
          return new FragmentShareNewContextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_new_context_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARENEWLAYOUT: {
        if ("layout/fragment_share_new_layout_0".equals(tag)) {
          return new FragmentShareNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARENEWSHOWQRLAYOUT: {
        if ("layout/fragment_share_new_show_qr_layout_0".equals(tag)) {
          return new FragmentShareNewShowQrLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_new_show_qr_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARENEWTIMELAYOUT: {
        if ("layout/fragment_share_new_time_layout_0".equals(tag)) {
          return new FragmentShareNewTimeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_new_time_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARENEWTIMELAYOUT2: {
        if ("layout/fragment_share_new_time_layout2_0".equals(tag)) {
          return new FragmentShareNewTimeLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_new_time_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARENEWTYPELAYOUT: {
        if ("layout/fragment_share_new_type_layout_0".equals(tag)) {
          return new FragmentShareNewTypeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_new_type_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARETOFRIENDLAYOUT: {
        if ("layout/fragment_share_to_friend_layout_0".equals(tag)) {
          return new FragmentShareToFriendLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_to_friend_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNIVERSALTYPECHOOSELAYOUT: {
        if ("layout/fragment_universal_type_choose_layout_0".equals(tag)) {
          return new FragmentUniversalTypeChooseLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_universal_type_choose_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEVERSIONLAYOUT2: {
        if ("layout/fragment_update_version_layout2_0".equals(tag)) {
          return new FragmentUpdateVersionLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_version_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOFLIPLAYOUT: {
        if ("layout/fragment_video_flip_layout_0".equals(tag)) {
          return new FragmentVideoFlipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_flip_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOMANAGEWIFILAYOUT: {
        if ("layout/fragment_video_manage_wifi_layout_0".equals(tag)) {
          return new FragmentVideoManageWifiLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_manage_wifi_layout is invalid. Received: " + tag);
      }
      // Number 100, the last case in this group; (100 - 1) / 50 = 1 confirms that it is routed
      // here.
      case  LAYOUT_FRAGMENTWITHOUTPASSWORDLAYOUT: {
        if ("layout/fragment_without_password_layout_0".equals(tag)) {
          return new FragmentWithoutPasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_without_password_layout is invalid. Received: " + tag);
      }
    }
    // Null here means the number had no case in 51..100. getDataBinder returns it unchanged to its
    // own caller.
    return null;
  }

  /**
   * Handles internal numbers 101 to 120, the item, media-play, title, text and test layouts whose
   * names sort after the fragment_ names. One case, time_choice_fragment_layout2, checks two tags
   * before throwing; every other case checks exactly one.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 101, routed here because (101 - 1) / 50 = 2.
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
      // media_play_new_layout at 104 and fragment_media_play_new_layout at 68 are separate
      // resources with separate numbers, tags and binding classes, and they sit in different group
      // methods.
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
      case  LAYOUT_MEDIAPLAYNEWLISTITEMLAYOUT2: {
        if ("layout/media_play_new_list_item_layout2_0".equals(tag)) {
          return new MediaPlayNewListItemLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_play_new_list_item_layout2 is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFLINEHELPITEMLAYOUT: {
        if ("layout/offline_help_item_layout_0".equals(tag)) {
          return new OfflineHelpItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_help_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYFLOWITEMLAYOUT: {
        if ("layout/pay_flow_item_layout_0".equals(tag)) {
          return new PayFlowItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pay_flow_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYVIDEONEWLAYOUT: {
        if ("layout/play_video_new_layout_0".equals(tag)) {
          return new PlayVideoNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_video_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_RECORDALARMITEMLAYOUT: {
        if ("layout/record_alarm_item_layout_0".equals(tag)) {
          return new RecordAlarmItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for record_alarm_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARENEWITEMLAYOUT: {
        if ("layout/share_new_item_layout_0".equals(tag)) {
          return new ShareNewItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_new_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHARETIMECONTEXTCHANNELITEMLAYOUT: {
        if ("layout/share_time_context_channel_item_layout_0".equals(tag)) {
          return new ShareTimeContextChannelItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_time_context_channel_item_layout is invalid. Received: " + tag);
      }
      // test_fragment_layout sits at 113, between share_time_context_channel_item_layout and
      // text_item_layout, by sort order. It is registered and tag-checked like every other layout,
      // so a root with this tag always gets a TestFragmentLayoutBindingImpl.
      case  LAYOUT_TESTFRAGMENTLAYOUT: {
        if ("layout/test_fragment_layout_0".equals(tag)) {
          return new TestFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_fragment_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTITEMLAYOUT: {
        if ("layout/text_item_layout_0".equals(tag)) {
          return new TextItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_item_layout is invalid. Received: " + tag);
      }
      // Two accepted tags map to two binding classes for one resource id. The plain layout tag is
      // tried first, then the layout-fa tag. For example, a root tagged
      // "layout-fa/time_choice_fragment_layout2_0" fails the first test and gets a
      // TimeChoiceFragmentLayout2BindingFaImpl. Both classes are built from the same component and
      // view arguments.
      case  LAYOUT_TIMECHOICEFRAGMENTLAYOUT2: {
        if ("layout/time_choice_fragment_layout2_0".equals(tag)) {
          return new TimeChoiceFragmentLayout2BindingImpl(component, view);
        }
        if ("layout-fa/time_choice_fragment_layout2_0".equals(tag)) {
          return new TimeChoiceFragmentLayout2BindingFaImpl(component, view);
        }
        // Any other tag for this layout still throws. Adding another variant of this resource
        // needs a further branch above this line and a matching entry in InnerLayoutIdLookup.
        throw new IllegalArgumentException("The tag for time_choice_fragment_layout2 is invalid. Received: " + tag);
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
      // Number 120, the highest internal number. A new layout numbered 121 to 150 would need its
      // case in this switch.
      case  LAYOUT_TITLEVIEWFORSTANDARDLAYOUT: {
        if ("layout/title_view_for_standard_layout_0".equals(tag)) {
          return new TitleViewForStandardLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_view_for_standard_layout is invalid. Received: " + tag);
      }
    }
    // Returns null for a number with no case, just as the other two group methods do.
    return null;
  }

  /**
   * Resolves the binding for a single root view. An unknown resource id reads 0 and returns null
   * without touching the view. A known id needs a non-null tag on the root, and the tag picks the
   * exact binding class. For example, R.layout.fragment_ptz_layout reads 80, and (80 - 1) / 50 =
   * 1, so internalGetViewDataBinding1 checks the tag against "layout/fragment_ptz_layout_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default returns 0 for a missing key, which is why internal
    // numbers start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Resource ids not registered here skip the tag read entirely and reach the final null.
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known, so views of unregistered layouts need no tag at
      // all.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant, so this throws a
      // RuntimeException rather than returning null and looking the same as an unregistered
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // bindings are split into groups of 50 internal ids
      int index = (localizedLayoutId - 1) / 50;
      // Integer division maps 1..50 to 0, 51..100 to 1 and 101..120 to 2. For number 50, (50 - 1)
      // / 50 = 0, and for 51, (51 - 1) / 50 = 1. Subtracting 1 first is what keeps 50 and 100 in
      // the lower group.
      switch(index) {
        case 0:{
          // The group methods throw on a tag mismatch. From here the result is therefore a
          // binding, an exception, or null when the number has no case.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1:{
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2:{
          // The largest internal number, 120, gives index 2, so the current table never produces a
          // higher index. An index outside 0..2 would leave the switch and reach the null below.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the resource id given.
    return null;
  }

  /**
   * Variant for a layout whose content has several root views. A null or empty array returns null
   * before any lookup. For a registered layout, the first view must carry a tag or a
   * RuntimeException is thrown. The switch on the internal number has no case labels, so a
   * registered layout then reaches the same null as an unregistered one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking first stops views[0] below from throwing on an empty array, and stops a null array
    // from being read at all.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check of the group methods, turning a tag string into its R.layout id through
   * InnerLayoutIdLookup. Both "layout/time_choice_fragment_layout2_0" and
   * "layout-fa/time_choice_fragment_layout2_0" give the same id, so the result alone does not show
   * which variant the tag named.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 is also what an unregistered tag returns, so a caller cannot tell a null tag from an
    // unknown one by the result.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initialises that nested class. Its 121
    // puts therefore run on the first call of this method, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test has to come before unboxing. Returning tmpVal directly for a missing key would
    // throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-variable id into its name through InnerBrLookup. Ids 0 to 135 are
   * present, and SparseArray.get returns null for any other id, so 17 gives "text" while 136 or -1
   * gives null. The first call initialises InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new one-element list holding a new instance of the data binding library's
   * base adapters mapper. Listing it here declares that mapper as a dependency of this one; this
   * class keeps no reference to the list or the instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because its simple name, DataBinderMapperImpl, is the same as this class's
    // own name, and the bare name would refer to this class.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table. As a static nested class it is initialised only on first access,
   * which happens in convertBrIdToString, so mappers that never convert an id never fill it. Keys
   * are the numeric binding-variable ids and values are their names.
   */
  private static class InnerBrLookup {
    /**
     * The keys run from 0 to 135 with no gaps, 136 entries in all. The 137 passed in is only an
     * initial capacity and does not limit what the array may hold.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(137);

    static {
      // Id 0 maps to "_all" rather than to a single variable name, so convertBrIdToString(0)
      // returns "_all", not null.
      sKeys.put(0, "_all");
      sKeys.put(1, "deviceCloudStatus");
      sKeys.put(2, "dropDown");
      sKeys.put(3, "sDStatus");
      sKeys.put(4, "select");
      sKeys.put(5, "channelNo");
      sKeys.put(6, "year");
      sKeys.put(7, "showNoNetWork");
      sKeys.put(8, "starttime");
      sKeys.put(9, "type");
      sKeys.put(10, "password");
      sKeys.put(11, "isDisarm");
      sKeys.put(12, "context");
      sKeys.put(13, "showType");
      sKeys.put(14, "selectType");
      sKeys.put(15, "model");
      sKeys.put(16, "infoProperty");
      sKeys.put(17, "text");
      sKeys.put(18, "wifi");
      sKeys.put(19, "edit");
      sKeys.put(20, "lightswitch");
      sKeys.put(21, "agree");
      sKeys.put(22, "timeshowformat");
      sKeys.put(23, "version");
      sKeys.put(24, "str");
      sKeys.put(25, "recordSched");
      sKeys.put(26, "fullscreen");
      sKeys.put(27, "daylight");
      sKeys.put(28, "phone");
      sKeys.put(29, "nowVersion");
      sKeys.put(30, "hasIpcType");
      sKeys.put(31, "contrast");
      sKeys.put(32, "fromtype");
      sKeys.put(33, "enableAudio");
      sKeys.put(34, "status");
      sKeys.put(35, "sureshow");
      sKeys.put(36, "mainStreamFont");
      sKeys.put(37, "timewhere");
      sKeys.put(38, "mic");
      sKeys.put(39, "videoReset");
      sKeys.put(40, "contextwhere");
      sKeys.put(41, "videotime");
      sKeys.put(42, "preset");
      sKeys.put(43, "search");
      sKeys.put(44, "dConfig");
      sKeys.put(45, "isSearch");
      sKeys.put(46, "fatherDeviceId");
      // Names are case-sensitive. "startTime" here and "starttime" at id 8 are distinct entries
      // with distinct ids, as are "videoTime" at 70 and "videotime" at 41, and a lookup returns
      // the exact casing stored.
      sKeys.put(47, "startTime");
      sKeys.put(48, "sn");
      sKeys.put(49, "recordMode");
      sKeys.put(50, "showProgressbar");
      sKeys.put(51, "isselect");
      sKeys.put(52, "subStreamFont");
      sKeys.put(53, "deviceNickName");
      sKeys.put(54, "timeformat");
      sKeys.put(55, "timeshow");
      sKeys.put(56, "devicePropertyBean");
      sKeys.put(57, "contextcontext");
      sKeys.put(58, "showPassword");
      sKeys.put(59, "progress");
      sKeys.put(60, "channelName");
      sKeys.put(61, "endTime");
      sKeys.put(62, "saturability");
      sKeys.put(63, "config");
      sKeys.put(64, "newVersion");
      sKeys.put(65, "country");
      sKeys.put(66, "mode");
      sKeys.put(67, "yunOpen");
      sKeys.put(68, "selectTotal");
      sKeys.put(69, "enableLight");
      sKeys.put(70, "videoTime");
      sKeys.put(71, "sDTotalSpace");
      sKeys.put(72, "day");
      sKeys.put(73, "bean");
      sKeys.put(74, "verification");
      sKeys.put(75, "info");
      sKeys.put(76, "traffic");
      sKeys.put(77, "offLine");
      sKeys.put(78, "devicecloud");
      sKeys.put(79, "totalTime");
      sKeys.put(80, "showTime");
      sKeys.put(81, "chroma");
      sKeys.put(82, "sort");
      sKeys.put(83, "showshot");
      sKeys.put(84, "selectAll");
      sKeys.put(85, "videotype");
      sKeys.put(86, "month");
      sKeys.put(87, "dirvecount");
      sKeys.put(88, "trumpet");
      sKeys.put(89, "hint");
      sKeys.put(90, "name");
      // "contextcontext1" and "contextcontext2" are separate entries from "contextcontext" at 57.
      // Each id returns only its own string, so the three cannot stand in for one another.
      sKeys.put(91, "contextcontext1");
      sKeys.put(92, "contextcontext2");
      sKeys.put(93, "contextshow");
      sKeys.put(94, "luminance");
      sKeys.put(95, "filterDeviceName");
      sKeys.put(96, "week");
      sKeys.put(97, "code");
      sKeys.put(98, "showProgress");
      sKeys.put(99, "titleShow");
      sKeys.put(100, "show");
      sKeys.put(101, "modle");
      sKeys.put(102, "error");
      sKeys.put(103, "title");
      sKeys.put(104, "speed");
      sKeys.put(105, "nowTime");
      sKeys.put(106, "ArmState");
      sKeys.put(107, "duration");
      sKeys.put(108, "hasNvrType");
      sKeys.put(109, "enddayTime");
      sKeys.put(110, "total");
      sKeys.put(111, "tvrightshow");
      sKeys.put(112, "isMinions");
      sKeys.put(113, "isPlay");
      sKeys.put(114, "offlineTime");
      sKeys.put(115, "dto");
      sKeys.put(116, "startdaytime");
      sKeys.put(117, "showptz");
      sKeys.put(118, "sDFreeSpace");
      sKeys.put(119, "onespil");
      // "isSelect" here and "isselect" at 51 differ only in case and have separate ids. "select"
      // at 4 and "selectAll" at 84 are further separate entries.
      sKeys.put(120, "isSelect");
      sKeys.put(121, "permission");
      sKeys.put(122, "imrightshow");
      sKeys.put(123, "st2");
      sKeys.put(124, "landfunction");
      sKeys.put(125, "schedule");
      sKeys.put(126, "st1");
      sKeys.put(127, "st4");
      sKeys.put(128, "gropShow");
      sKeys.put(129, "st3");
      sKeys.put(130, "sDRecordableDays");
      sKeys.put(131, "time");
      sKeys.put(132, "tvright");
      sKeys.put(133, "user");
      sKeys.put(134, "account");
      // 135 is the last id, so convertBrIdToString returns null for every id from 136 upward and
      // for any negative id.
      sKeys.put(135, "switchState");
    }
  }

  /**
   * Holds the tag-to-resource-id table read by getLayoutId. Like InnerBrLookup, it is initialised
   * on first access rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 121 entries: one for each internal layout number, plus a second tag for
     * time_choice_fragment_layout2. That is one more than the 120 keys in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(121);

    static {
      // Each key is the exact tag string that the group methods compare against, and each value is
      // the resource id that INTERNAL_LAYOUT_ID_LOOKUP is keyed by. A tag that getLayoutId
      // resolves therefore leads getDataBinder to the case that accepts that same tag.
      sKeys.put("layout/about_device_item_layout_0", R.layout.about_device_item_layout);
      sKeys.put("layout/alarm_new_item_layout_0", R.layout.alarm_new_item_layout);
      sKeys.put("layout/card_4g_package_item_layout_0", R.layout.card_4g_package_item_layout);
      sKeys.put("layout/device_info_pop_layout_0", R.layout.device_info_pop_layout);
      sKeys.put("layout/device_list_filter_layout_0", R.layout.device_list_filter_layout);
      sKeys.put("layout/device_list_item_big_layout_0", R.layout.device_list_item_big_layout);
      sKeys.put("layout/device_list_item_min_layout_0", R.layout.device_list_item_min_layout);
      sKeys.put("layout/device_set_new_item_layout_0", R.layout.device_set_new_item_layout);
      sKeys.put("layout/dialog_msg_firmware_upgrade_loading4_0", R.layout.dialog_msg_firmware_upgrade_loading4);
      sKeys.put("layout/firmware_upgrade_info_item_layout_0", R.layout.firmware_upgrade_info_item_layout);
      sKeys.put("layout/firmware_upgrade_loading4_0", R.layout.firmware_upgrade_loading4);
      sKeys.put("layout/foot_view_layout_0", R.layout.foot_view_layout);
      sKeys.put("layout/fragment_add_device_connect_wifi_layout_0", R.layout.fragment_add_device_connect_wifi_layout);
      sKeys.put("layout/fragment_add_device_for_device_type_layout_0", R.layout.fragment_add_device_for_device_type_layout);
      sKeys.put("layout/fragment_add_device_for_lan_init_layout_0", R.layout.fragment_add_device_for_lan_init_layout);
      sKeys.put("layout/fragment_add_device_for_search_layout_0", R.layout.fragment_add_device_for_search_layout);
      sKeys.put("layout/fragment_add_device_serial_number_layout_0", R.layout.fragment_add_device_serial_number_layout);
      sKeys.put("layout/fragment_add_device_set_wifi_info_layout_0", R.layout.fragment_add_device_set_wifi_info_layout);
      sKeys.put("layout/fragment_add_device_type_layout_0", R.layout.fragment_add_device_type_layout);
      sKeys.put("layout/fragment_add_device_wifi_process_layout_0", R.layout.fragment_add_device_wifi_process_layout);
      sKeys.put("layout/fragment_add_device_wifi_qr_layout_0", R.layout.fragment_add_device_wifi_qr_layout);
      sKeys.put("layout/fragment_add_device_wifiload_layout_0", R.layout.fragment_add_device_wifiload_layout);
      sKeys.put("layout/fragment_advanced_configuration_layout_0", R.layout.fragment_advanced_configuration_layout);
      sKeys.put("layout/fragment_alarm_type_choose_layout_0", R.layout.fragment_alarm_type_choose_layout);
      sKeys.put("layout/fragment_bind_email_phone_layout_0", R.layout.fragment_bind_email_phone_layout);
      sKeys.put("layout/fragment_bind_phone_layout_0", R.layout.fragment_bind_phone_layout);
      sKeys.put("layout/fragment_calendar_new_layout_0", R.layout.fragment_calendar_new_layout);
      sKeys.put("layout/fragment_calendar_new_layout2_0", R.layout.fragment_calendar_new_layout2);
      sKeys.put("layout/fragment_card_4g_manage_layout_0", R.layout.fragment_card_4g_manage_layout);
      sKeys.put("layout/fragment_card_4g_package_layout_0", R.layout.fragment_card_4g_package_layout);
      sKeys.put("layout/fragment_choose_register_type_layout_0", R.layout.fragment_choose_register_type_layout);
      sKeys.put("layout/fragment_cloud_manage_delete_layout2_0", R.layout.fragment_cloud_manage_delete_layout2);
      sKeys.put("layout/fragment_cloud_manage_down_layout2_0", R.layout.fragment_cloud_manage_down_layout2);
      sKeys.put("layout/fragment_cloud_manage_layout2_0", R.layout.fragment_cloud_manage_layout2);
      sKeys.put("layout/fragment_country_new_layout_0", R.layout.fragment_country_new_layout);
      sKeys.put("layout/fragment_delete_device_dialog_layout2_0", R.layout.fragment_delete_device_dialog_layout2);
      sKeys.put("layout/fragment_demo_layout_0", R.layout.fragment_demo_layout);
      sKeys.put("layout/fragment_devcie_set_about_layout_0", R.layout.fragment_devcie_set_about_layout);
      sKeys.put("layout/fragment_device_list_filter_layout_0", R.layout.fragment_device_list_filter_layout);
      sKeys.put("layout/fragment_device_list_new_layout_0", R.layout.fragment_device_list_new_layout);
      sKeys.put("layout/fragment_device_offline_help_layout_0", R.layout.fragment_device_offline_help_layout);
      sKeys.put("layout/fragment_device_reset_password_layout_0", R.layout.fragment_device_reset_password_layout);
      sKeys.put("layout/fragment_device_set_drive_set_layout_0", R.layout.fragment_device_set_drive_set_layout);
      sKeys.put("layout/fragment_device_set_edit_nickname_layout_0", R.layout.fragment_device_set_edit_nickname_layout);
      sKeys.put("layout/fragment_device_set_image_set_layout_0", R.layout.fragment_device_set_image_set_layout);
      sKeys.put("layout/fragment_device_set_new_layout_0", R.layout.fragment_device_set_new_layout);
      sKeys.put("layout/fragment_device_set_sound_layout_0", R.layout.fragment_device_set_sound_layout);
      sKeys.put("layout/fragment_dialog_layout_0", R.layout.fragment_dialog_layout);
      sKeys.put("layout/fragment_dialog_layout2_0", R.layout.fragment_dialog_layout2);
      sKeys.put("layout/fragment_dialog_layout3_0", R.layout.fragment_dialog_layout3);
      sKeys.put("layout/fragment_diskinfo_format_layout_0", R.layout.fragment_diskinfo_format_layout);
      sKeys.put("layout/fragment_edit_device_name_layout_0", R.layout.fragment_edit_device_name_layout);
      sKeys.put("layout/fragment_firmware_upgrade_info_layout_0", R.layout.fragment_firmware_upgrade_info_layout);
      sKeys.put("layout/fragment_firmware_upgrade_progerss_layout_0", R.layout.fragment_firmware_upgrade_progerss_layout);
      sKeys.put("layout/fragment_firmware_upgrade_success_layout_0", R.layout.fragment_firmware_upgrade_success_layout);
      sKeys.put("layout/fragment_firware_update_show_layout_0", R.layout.fragment_firware_update_show_layout);
      sKeys.put("layout/fragment_forget_password_new_layout_0", R.layout.fragment_forget_password_new_layout);
      sKeys.put("layout/fragment_forget_password_type_layout_0", R.layout.fragment_forget_password_type_layout);
      sKeys.put("layout/fragment_homepage_layout2_0", R.layout.fragment_homepage_layout2);
      sKeys.put("layout/fragment_lighting_config_layout_0", R.layout.fragment_lighting_config_layout);
      sKeys.put("layout/fragment_login_new_layout_0", R.layout.fragment_login_new_layout);
      sKeys.put("layout/fragment_login_new_layout_littel_0", R.layout.fragment_login_new_layout_littel);
      sKeys.put("layout/fragment_media_file_filter_layout_0", R.layout.fragment_media_file_filter_layout);
      sKeys.put("layout/fragment_media_file_list_detailed_all_layout_0", R.layout.fragment_media_file_list_detailed_all_layout);
      sKeys.put("layout/fragment_media_file_list_detailed_layout_0", R.layout.fragment_media_file_list_detailed_layout);
      sKeys.put("layout/fragment_media_file_play_layout_0", R.layout.fragment_media_file_play_layout);
      sKeys.put("layout/fragment_media_layout_0", R.layout.fragment_media_layout);
      sKeys.put("layout/fragment_media_play_new_layout_0", R.layout.fragment_media_play_new_layout);
      sKeys.put("layout/fragment_media_play_video_new_layout_0", R.layout.fragment_media_play_video_new_layout);
      sKeys.put("layout/fragment_media_record_layout_0", R.layout.fragment_media_record_layout);
      sKeys.put("layout/fragment_mediaplay_new_list_layout_0", R.layout.fragment_mediaplay_new_list_layout);
      sKeys.put("layout/fragment_new_alarm_layout_0", R.layout.fragment_new_alarm_layout);
      sKeys.put("layout/fragment_new_osd_config_layout_0", R.layout.fragment_new_osd_config_layout);
      sKeys.put("layout/fragment_no_data_layout_0", R.layout.fragment_no_data_layout);
      sKeys.put("layout/fragment_notification_open_layout_0", R.layout.fragment_notification_open_layout);
      sKeys.put("layout/fragment_pay_flow_explain_layout_0", R.layout.fragment_pay_flow_explain_layout);
      sKeys.put("layout/fragment_pay_flow_layout_0", R.layout.fragment_pay_flow_layout);
      sKeys.put("layout/fragment_permission_application_layout_0", R.layout.fragment_permission_application_layout);
      sKeys.put("layout/fragment_play_video_type_layout_0", R.layout.fragment_play_video_type_layout);
      sKeys.put("layout/fragment_ptz_layout_0", R.layout.fragment_ptz_layout);
      sKeys.put("layout/fragment_push_config_layout_0", R.layout.fragment_push_config_layout);
      sKeys.put("layout/fragment_push_configuration_layout_0", R.layout.fragment_push_configuration_layout);
      sKeys.put("layout/fragment_push_switch_layout_0", R.layout.fragment_push_switch_layout);
      sKeys.put("layout/fragment_push_time_layout_0", R.layout.fragment_push_time_layout);
      sKeys.put("layout/fragment_regist_new_layout_0", R.layout.fragment_regist_new_layout);
      sKeys.put("layout/fragment_service_yun_layout_0", R.layout.fragment_service_yun_layout);
      sKeys.put("layout/fragment_share_edit_choose_layout_0", R.layout.fragment_share_edit_choose_layout);
      sKeys.put("layout/fragment_share_new_channel_layout_0", R.layout.fragment_share_new_channel_layout);
      sKeys.put("layout/fragment_share_new_context_layout_0", R.layout.fragment_share_new_context_layout);
      sKeys.put("layout/fragment_share_new_layout_0", R.layout.fragment_share_new_layout);
      sKeys.put("layout/fragment_share_new_show_qr_layout_0", R.layout.fragment_share_new_show_qr_layout);
      sKeys.put("layout/fragment_share_new_time_layout_0", R.layout.fragment_share_new_time_layout);
      sKeys.put("layout/fragment_share_new_time_layout2_0", R.layout.fragment_share_new_time_layout2);
      sKeys.put("layout/fragment_share_new_type_layout_0", R.layout.fragment_share_new_type_layout);
      sKeys.put("layout/fragment_share_to_friend_layout_0", R.layout.fragment_share_to_friend_layout);
      sKeys.put("layout/fragment_universal_type_choose_layout_0", R.layout.fragment_universal_type_choose_layout);
      sKeys.put("layout/fragment_update_version_layout2_0", R.layout.fragment_update_version_layout2);
      sKeys.put("layout/fragment_video_flip_layout_0", R.layout.fragment_video_flip_layout);
      sKeys.put("layout/fragment_video_manage_wifi_layout_0", R.layout.fragment_video_manage_wifi_layout);
      sKeys.put("layout/fragment_without_password_layout_0", R.layout.fragment_without_password_layout);
      sKeys.put("layout/media_file_child_item_layout_0", R.layout.media_file_child_item_layout);
      sKeys.put("layout/media_file_list_detailed_item_layout_0", R.layout.media_file_list_detailed_item_layout);
      sKeys.put("layout/media_file_new_item_layout_0", R.layout.media_file_new_item_layout);
      sKeys.put("layout/media_play_new_layout_0", R.layout.media_play_new_layout);
      sKeys.put("layout/media_play_new_list_item_layout_0", R.layout.media_play_new_list_item_layout);
      sKeys.put("layout/media_play_new_list_item_layout2_0", R.layout.media_play_new_list_item_layout2);
      sKeys.put("layout/offline_help_item_layout_0", R.layout.offline_help_item_layout);
      sKeys.put("layout/pay_flow_item_layout_0", R.layout.pay_flow_item_layout);
      sKeys.put("layout/play_video_new_layout_0", R.layout.play_video_new_layout);
      sKeys.put("layout/record_alarm_item_layout_0", R.layout.record_alarm_item_layout);
      sKeys.put("layout/share_new_item_layout_0", R.layout.share_new_item_layout);
      sKeys.put("layout/share_time_context_channel_item_layout_0", R.layout.share_time_context_channel_item_layout);
      sKeys.put("layout/test_fragment_layout_0", R.layout.test_fragment_layout);
      sKeys.put("layout/text_item_layout_0", R.layout.text_item_layout);
      sKeys.put("layout/time_choice_fragment_layout2_0", R.layout.time_choice_fragment_layout2);
      // The layout-fa tag maps to the same R.layout id as the plain tag above it. getDataBinder
      // then uses the tag itself, not this id, to choose TimeChoiceFragmentLayout2BindingFaImpl.
      sKeys.put("layout-fa/time_choice_fragment_layout2_0", R.layout.time_choice_fragment_layout2);
      sKeys.put("layout/title_view_device_layout_0", R.layout.title_view_device_layout);
      sKeys.put("layout/title_view_for_media_play_layout_0", R.layout.title_view_for_media_play_layout);
      sKeys.put("layout/title_view_for_search_layout_0", R.layout.title_view_for_search_layout);
      sKeys.put("layout/title_view_for_select_layout_0", R.layout.title_view_for_select_layout);
      // Last entry. A new layout needs a line here, a LAYOUT_ constant, a put in the outer static
      // block and a case in the group method that matches its number; with any of these missing,
      // its tag resolves to 0 or its binding falls through to null.
      sKeys.put("layout/title_view_for_standard_layout_0", R.layout.title_view_for_standard_layout);
    }
  }
}
