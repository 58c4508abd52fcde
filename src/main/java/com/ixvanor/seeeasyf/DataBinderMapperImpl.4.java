package com.ixvanor.seeeasyf;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps layout ids to binding classes. Each id maps to exactly one layout name. A binding is built
 * only when the view's tag names that same layout, so an id and a view from different layouts
 * never pair up silently.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Covers internal ids 151 to 200, with one case per id and no gaps. Each matching case either
   * returns a new binding or throws, so cases never fall through into each other. The component
   * and the view go to the binding constructor unchanged. The tag must be the exact string
   * recorded for the layout's root view, such as "layout/ptz_control_layout_0".
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // A new layout in this range needs its own case here, with the same id, tag string and binding
    // class as the other entries for that layout. Reusing an id would make the switch fail to
    // compile, because duplicate case labels are rejected.
    switch(internalId) {
          case  151: {
            // The constant is the receiver of equals, so a null tag makes the test false instead
            // of throwing NullPointerException. A null tag then reaches the throw below, and the
            // message reads "Received: null".
            if ("layout/preview_split_screen_layout_0".equals(tag)) {
              return new PreviewSplitScreenLayoutBindingImpl(component, view);
            }
            // A wrong tag is treated as a caller error rather than a missing mapping. Returning
            // null here would be indistinguishable from an unknown id, which is the case that
            // returns null at the end of the method.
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
            // This is an exact string comparison, so "remote_record_layout" cannot match the tag
            // of "remote_record_base_layout". The same holds for every other pair of names that
            // share a prefix.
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
          // "layout/share_device_layout_0" matches only this layout. It does not match the
          // share_device_for_*, share_device_with_* or share_device_modify_select layouts in the
          // neighbouring cases, even though their names begin the same way.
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
          // This is the only id in this range with two tag forms, one for each resource directory
          // that defines time_select_dlog_layout. Each form has its own binding class, and both
          // classes are returned through the same id. A caller therefore has to treat the result
          // as a ViewDataBinding or a shared supertype, not as one concrete class.
          case  196: {
            // The layout-fa variant is tested first. The two tag strings differ in their directory
            // part, so both checks are exact and the order does not change which binding is
            // chosen. If another variant directory is added for this layout, it needs its own
            // check here. Otherwise its tag falls through to the throw.
            if ("layout-fa/time_select_dlog_layout_0".equals(tag)) {
              return new TimeSelectDlogLayoutBindingFaImpl(component, view);
            }
            if ("layout/time_select_dlog_layout_0".equals(tag)) {
              return new TimeSelectDlogLayoutBindingImpl(component, view);
            }
            // This is reached only when the tag matches neither the layout-fa form nor the plain
            // layout form, and that includes a null tag.
            throw new IllegalArgumentException("The tag for time_select_dlog_layout is invalid. Received: " + tag);
          }
          case  197: {
            // "title_view_device_i8h_layout" and "title_view_device_layout" use separate ids and
            // separate binding classes. An exact match keeps the tag of one from selecting the
            // binding of the other.
            if ("layout/title_view_device_i8h_layout_0".equals(tag)) {
              return new TitleViewDeviceI8hLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for title_view_device_i8h_layout is invalid. Received: " + tag);
          }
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
          case  200: {
            if ("layout/title_view_for_search_layout_0".equals(tag)) {
              return new TitleViewForSearchLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for title_view_for_search_layout is invalid. Received: " + tag);
          }
    }
    // Reached only for an id outside 151 to 200. Null here means "not handled by this method",
    // unlike the IllegalArgumentException, which means the id was known but the tag did not fit.
    // Callers need to check for null before using the result.
    return null;
  }

}
