/*
 * Screen for editing one channel's video encoding. It asks the presenter for the encode abilities
 * and the current settings, shows them as rows, opens a single-choice sheet per row, and saves
 * through the presenter. The state is nowChannelEncodeBean, changed in place by edits, plus a
 * snapshot taken each time a bean is set. Replies arrive in handleMessage by what code, picks in
 * typeSelectResult, custom bit rates in customBite, and the error dialog's confirm in selectTrue.
 * mType 2 or 3 shows ability strings as they are, while other values localize a few fixed English
 * strings. setType and setDeviceInfoBean must be called before initCreat.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DeviceSetAdapter;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.bean.AliyunChannelEncodeBean;
import com.ixvanor.seeeasyf.bean.ChannelEcondeAbilityBean;
import com.ixvanor.seeeasyf.bean.ChannelEncodeBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.TitleItemBean;
import com.ixvanor.seeeasyf.presenter.ChannelEncodeConfigPersenter;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.base.BasePresenterFragment;
import com.ixvanor.seeeasyf.util.DataPropertyComparUtil;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.CustomizeBiteDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class ChannelEncodeConfigFragment extends BasePresenterFragment<ChannelEncodeConfigPersenter> implements DeviceSetAdapter.OnItemClick, StandardTypeSelectFragment.SelectResult, TitleViewForStandard.TitleClick, ContextDialogFragment.Click {
    public final static String TAG = "ChannelEncodeConfigFragment";

    @Override
    public int getLayoutId() {
        return R.layout.channel_encode_config_gun_ball_layout;
    }

    @BindView(R.id.channel_channel_encode_set_layout_title)
    TitleViewForStandard channelChannelEncodeSetLayoutTitle;
    @BindView(R.id.channel_channel_encode_set_layout_rl)
    RecyclerView channelChannelEncodeSetLayoutRl;

    private DeviceSetAdapter deviceSetAdapter;
    DeviceInfoBean deviceInfoBean;
    /**
     * Bean being edited. It is set by setChannelEncodeBean, changed in place by the pickers and
     * customBite, and nulled in onDestroyView.
     */
    private ChannelEncodeBean nowChannelEncodeBean;
    /**
     * Snapshot made by setChannelEncodeBean and never edited, so it holds the values as last
     * loaded.
     */
    private ChannelEncodeBean copyChannelEncodeBean;

    /**
     * Created on first use and reused for every row's picker.
     */
    private StandardTypeSelectFragment universalTypeChooseFragment;

    private CustomizeBiteDialogFragment customBiteDialogFragment;
    /**
     * Chooses between the two display styles described above, and is handed to the presenter in
     * initCreat.
     */
    private int mType=0;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    public void setChannelEncodeBean(ChannelEncodeBean channelEncodeBean) {
        this.nowChannelEncodeBean = channelEncodeBean;
        // The snapshot comes from DataPropertyComparUtil.copyData. On save it is compared with the
        // live bean to decide whether anything changed.
        copyChannelEncodeBean = DataPropertyComparUtil.copyData(nowChannelEncodeBean, ChannelEncodeBean.class);
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void initCreat() {
        // The presenter gets mType before any request is made.
        mPersenter.setType(mType);
        // Registered on the bus under TAG. onDestroyView removes the registration with the same
        // tag.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        channelChannelEncodeSetLayoutTitle.setInit(mActivity.getResources().getString(R.string.encode_set), mActivity.getResources().getString(R.string.light_bord_save), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        channelChannelEncodeSetLayoutRl.setLayoutManager(layoutManager);
        channelChannelEncodeSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);

        // The first load asks for abilities with what 0. Rows are built only once a bean arrives
        // in handleMessage.
        getDeviceEcodeAbility(0);
    }

    /**
     * Skipped while there is no presenter. deviceInfoBean must already be set, since its id is
     * read here.
     */
    public void getDeviceEcodeAbility(int what) {
        if (mPersenter != null)
            mPersenter.getDeviceEcodeAbility(deviceInfoBean.getDeviceId(), what);
    }

    /**
     * Same request limited to one stream type. typeSelectResult calls it with what 65652 or 65654
     * when the chosen stream has no cached ability.
     */
    public void getDeviceEcodeAbility(int what,int streamType) {
        if (mPersenter != null)
            mPersenter.getDeviceEcodeAbility(deviceInfoBean.getDeviceId(), what,streamType);
    }

    public void getChannelEncodeBean(int what) {
        if (mPersenter != null)
            mPersenter.getDeviceEcode(deviceInfoBean.getDeviceId(), what);
    }

    @Override
    public ChannelEncodeConfigPersenter creatPersenter() {
        return new ChannelEncodeConfigPersenter();
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
        // Nulled after super, so a later save click finds no bean and only shows a toast.
        nowChannelEncodeBean = null;
    }

    private void initItemData(ChannelEncodeBean channelEncodeBean) {
        ArrayList<TitleItemBean> list = new ArrayList<>();
        // One row per entry of encode_set_array, in order. creatTitleBean returns null for entry
        // 0, so list index k-1 holds entry k. OnItemViewClick relies on that offset when it reads
        // a row's current text: entry 3, resolution, sits at index 2.
        int length = mActivity.getResources().getStringArray(R.array.encode_set_array).length;
        for (int i = 0; i < length; i++) {
            TitleItemBean titleItemBean = creatTitleBean(mActivity.getResources().getStringArray(R.array.encode_set_array)[i], i, channelEncodeBean);
            if (titleItemBean != null) {
                list.add(titleItemBean);
            }
        }
        deviceSetAdapter.setData(list);
    }

    /**
     * A device without a parent shows its nickname, else its name. A child device joins its
     * parent's nickname or name to the second "-"-separated part of its own name, so parent "NVR"
     * and child "x-2" give "NVR-2". A missing parent or a name without "-" throws inside the try
     * and keeps the device_name string.
     */
    String getTitleName() {
        String str = mActivity.getResources().getString(R.string.device_name);
        if (TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())) {
            if (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())) {
                str = deviceInfoBean.getDeviceName();
            } else {
                str = deviceInfoBean.getDeviceNickName();
            }
        } else {
            try {
                DeviceInfoBean father = DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                String[] arr = deviceInfoBean.getDeviceName().split("-");
                if (TextUtils.isEmpty(father.getDeviceNickName())) {
                    str = father.getDeviceName() + "-" + arr[1];
                } else {
                    str = father.getDeviceNickName() + "-" + arr[1];
                }
            } catch (Exception e) {

            }
        }
        return str;
    }

    // Item types: 551 stream type, 552 AV type, 553 resolution, 554 bit type, 555 bit rate,
    // 556 frame rate, 557 picture quality, 558 video encoding, 559 I-frame interval
    private TitleItemBean creatTitleBean(String title, int type, ChannelEncodeBean channelEncodeBean) {
        TitleItemBean titleItemBean = new TitleItemBean();
        // Rows are matched by comparing title with the array entries. Entry 0 returns null and
        // gets no row, and a title matching none of entries 0 to 9 gets an empty init() row.
        if (mActivity.getResources().getStringArray(R.array.encode_set_array)[0].equals(title)) {
            titleItemBean = null;
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[1].equals(title)) {
            titleItemBean.init(title, R.mipmap.arrow_right_gray, channelEncodeBean.getAliyunChannelEncodeBean().streamTypeToString(), 551);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[2].equals(title)) {
            // With mType 2 or 3 the ability text is shown as is. Otherwise only "Main Stream" and
            // "Aux Stream" are translated, and any other value is shown as empty.
            if (mType==3||mType==2) {
                titleItemBean.init(title, R.mipmap.arrow_right_gray, channelEncodeBean.getAliyunChannelEncodeBean().avTypeToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType())), 552);
            }else {
                String msg=channelEncodeBean.getAliyunChannelEncodeBean().avTypeToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                if (msg.equals("Main Stream")){
                    msg=mActivity.getResources().getString(R.string.av_type_video);
                }else if (msg.equals("Aux Stream")){
                    msg=mActivity.getResources().getString(R.string.av_type_media);
                }else {
                    msg="";
                }
                titleItemBean.init(title, R.mipmap.arrow_right_gray, msg, 552);
            }
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[3].equals(title)) {
            titleItemBean.init(title, R.mipmap.arrow_right_gray, channelEncodeBean.getAliyunChannelEncodeBean().resolutionToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType())), 553);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[4].equals(title)) {
            // Same split as the AV type row, with "VBR" and "CBR" as the only values localized for
            // other types.
            if (mType==3||mType==2) {
                titleItemBean.init(title, R.mipmap.arrow_right_gray, channelEncodeBean.getAliyunChannelEncodeBean().bitTypeToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType())), 554);
            }else {
                String msg=channelEncodeBean.getAliyunChannelEncodeBean().bitTypeToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                if (msg.equals("VBR")){
                    msg=mActivity.getResources().getString(R.string.str_vbr);
                }else if (msg.equals("CBR")){
                    msg=mActivity.getResources().getString(R.string.str_cbr);;
                }else {
                    msg="";
                }
                titleItemBean.init(title, R.mipmap.arrow_right_gray, msg, 554);
            }
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[5].equals(title)) {
            titleItemBean.init(title, R.mipmap.arrow_right_gray, channelEncodeBean.getAliyunChannelEncodeBean().bitRateToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType())), 555);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[6].equals(title)) {
            if (mType==3||mType==2) {
                String msg = channelEncodeBean.getAliyunChannelEncodeBean().frameRateToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                titleItemBean.init(title, R.mipmap.arrow_right_gray, msg, 556);
            }else {
                String msg=channelEncodeBean.getAliyunChannelEncodeBean().frameRateToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                // Unlike the two rows above, unmatched frame rates are kept, and only "FULL" is
                // replaced.
                if (msg.equals("FULL")){
                    msg=mActivity.getResources().getString(R.string.str_frame_full);
                }
                titleItemBean.init(title, R.mipmap.arrow_right_gray, msg, 556);
            }
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[7].equals(title)) {
            // Picture quality and, further down, I-frame interval are formatted without an ability
            // bean.
            titleItemBean.init(title, R.mipmap.arrow_right_gray, channelEncodeBean.getAliyunChannelEncodeBean().picQualityToString(), 557);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[8].equals(title)) {
            String msg=channelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            titleItemBean.init(title, R.mipmap.arrow_right_gray,msg, 558);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[9].equals(title)) {
            titleItemBean.init(title, R.mipmap.arrow_right_gray, channelEncodeBean.getAliyunChannelEncodeBean().iFrameIntervalToString(), 559);
        } else {
            titleItemBean.init();
        }
        return titleItemBean;
    }

    private ChannelEcondeAbilityBean getEcodeAbility(int streamType) {
        // Ability for a stream type as the presenter holds it. typeSelectResult treats null as not
        // yet loaded for that stream.
        return mPersenter.getChannelEcondeAbilityBean(streamType);
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes whatever sits in the R.id.fl overlay, using the slide animation for
        // the picker, and is then consumed. Back goes on to the host only when the overlay is
        // empty.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof StandardTypeSelectFragment) {
                removeFragment((StandardTypeSelectFragment) fragment,R.anim.slide_down_in,R.anim.slide_down_out);
            } else {
                removeFragment(R.id.fl);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // With no loaded bean there is nothing to send, and a toast is shown instead.
                if (nowChannelEncodeBean != null) {
                    if (DataPropertyComparUtil.moreConsistent(nowChannelEncodeBean, copyChannelEncodeBean)) {
                            AliyunChannelEncodeBean aliyunChannelEncodeBean = nowChannelEncodeBean.getAliyunChannelEncodeBean();
                            // Custom-rate case: customBite stores bitrate -1 for types other than
                            // 2 and 3. When bitrate is negative and inBit is not positive, inBit
                            // is derived from bitRateToInbit and bitrate is set back to -1 before
                            // sending.
                            if (aliyunChannelEncodeBean != null&&aliyunChannelEncodeBean.getBitrate()<0&&aliyunChannelEncodeBean.getInBit()<=0) {
                                aliyunChannelEncodeBean.setInBit(aliyunChannelEncodeBean.bitRateToInbit());
                                aliyunChannelEncodeBean.setBitrate(-1);
                            }
                            if (mPersenter != null) {
                                // The edited encode data is sent with the iotid of the loaded
                                // settings.
                                mPersenter.setDeviceEncode(nowChannelEncodeBean.getIotid(), aliyunChannelEncodeBean);
                            }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                }
                break;
        }
    }

    /**
     * Shows the reopen tip in the R.id.fl overlay, sized 260 by 120 dp converted to pixels. This
     * fragment is its click target, and a confirm from it reaches selectTrue.
     */
    private void CreatDialog(int requestCode) {
        ContextDialogFragment contextDialogFragment = ContextDialogFragment.getInstance();
        int[] containerSize = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        contextDialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(mActivity.getString(R.string.encode_info_error_is_reopen_view)), containerSize, true, true, false, this, requestCode);
        addFragment(contextDialogFragment, R.id.fl, ContextDialogFragment.TAG);
    }

    /**
     * The host activity must be a MainAcitivty, or the casts below throw ClassCastException. 65575
     * and 65578 deliver a freshly loaded bean. They close the loading dialog keyed 65576 that
     * selectSure opens, reset the snapshot and rebuild the list. This method always returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 65575:
            case 65578:
                ((MainAcitivty) mActivity).cancleLoadDialog(65576);
                // A reply without a bean still closes the loading dialog but leaves the rows as
                // they were.
                if (message.obj != null) {
                    ChannelEncodeBean info=(ChannelEncodeBean) message.obj;
                    setChannelEncodeBean(info);
                    initItemData(nowChannelEncodeBean);
                }
                break;
            // 65652 and 65654 are the what codes typeSelectResult uses when it fetches abilities
            // for a newly chosen stream. Here they load the settings with what 0 and 1
            // respectively, while 65577 also loads with 0.
            case 65577:
            case 65652:
                getChannelEncodeBean(0);
                break;
            // 65592 and 65593 open and close a loading dialog keyed by arg1.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), message.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(message.arg1);
                break;
            case 65654:
                getChannelEncodeBean(1);
                break;
        }
        return false;
    }

    @Override
    public void OnItemViewClick(TitleItemBean bean, int position) {
        // Needs a loaded bean. A bean without encode data opens the reopen tip instead of a
        // picker.
        AliyunChannelEncodeBean aliyunChannelEncodeBean = nowChannelEncodeBean.getAliyunChannelEncodeBean();
        if (aliyunChannelEncodeBean == null) {
            CreatDialog(0);
            return;
        }
        // Any exception while building a list, such as a null ability for the current stream, ends
        // in the data_error toast.
        try {
            switch (bean.getItemType()) {
                case 551:
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(mActivity.getResources().getString(R.string.stream_type_main));
                    arrayList.add(mActivity.getResources().getString(R.string.stream_type_child));
                    // Preselection compares the first row's text with the main-stream string:
                    // equal gives 0 and anything else gives 1. The value is -1 when the list has
                    // fewer than two rows or that row is null.
                    int choorPosition = 0;
                    List<TitleItemBean> list = deviceSetAdapter.getList();
                    if (list != null && list.size() > 1) {
                        TitleItemBean data = list.get(0);
                        if (data != null) {
                            if (data.getItemRightInfo().equals(mActivity.getResources().getString(R.string.stream_type_main))) {
                                choorPosition = 0;
                            } else {
                                choorPosition = 1;
                            }
                        } else {
                            choorPosition = -1;
                        }
                    } else {
                        choorPosition = -1;
                    }
                    chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[1], arrayList, choorPosition);
                    break;
                case 552:
                    // Choices are the ability map's values in the map's own iteration order. The
                    // preselected position is the index of the second row's current text in that
                    // list, or -1 if it is absent.
                    ArrayList<String> AVType = new ArrayList<>();
                    if (mType==3||mType==2) {
                        AVType.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getAVTypeMap().values());
                        choorPosition = -1;
                        list = deviceSetAdapter.getList();
                        if (list != null && list.size() > 2) {
                            TitleItemBean data = list.get(1);
                            if (data != null) {
                                for (int i = 0; i < AVType.size(); i++) {
                                    if (AVType.get(i).equals(data.getItemRightInfo())) {
                                        choorPosition = i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[2], AVType, choorPosition);
                    }else {
                        // The translated list lines up by index with the ability values. A value
                        // other than the two known ones becomes an empty entry, and
                        // typeSelectResult maps the pick back to its English form.
                        AVType.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getAVTypeMap().values());
                        List<String> AVType_item=new ArrayList<>();
                        for (int i=0;i<AVType.size();i++){
                            String msg=AVType.get(i);
                            if (msg.equals("Main Stream")){
                                msg=mActivity.getResources().getString(R.string.av_type_video);
                            }else if (msg.equals("Aux Stream")){
                                msg=mActivity.getResources().getString(R.string.av_type_media);
                            }else {
                                msg="";
                            }
                            AVType_item.add(msg);
                        }
                        choorPosition = -1;
                        list = deviceSetAdapter.getList();
                        if (list != null && list.size() > 2) {
                            TitleItemBean data = list.get(1);
                            if (data != null) {
                                for (int i = 0; i < AVType_item.size(); i++) {
                                    if (AVType_item.get(i).equals(data.getItemRightInfo())) {
                                        choorPosition = i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[2], AVType_item, choorPosition);
                    }
                    break;
                case 553:
                    ArrayList<String> Resolution = new ArrayList<>();
                    Resolution.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getResolutionMap().values());
                    choorPosition = -1;
                    list = deviceSetAdapter.getList();
                    if (list != null && list.size() > 3) {
                        TitleItemBean data = list.get(2);
                        if (data != null) {
                            for (int i = 0; i < Resolution.size(); i++) {
                                if (Resolution.get(i).equals(data.getItemRightInfo())) {
                                    choorPosition = i;
                                    break;
                                }
                            }
                        }
                    }
                    chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[3], Resolution, choorPosition);
                    break;
                case 554:
                    ArrayList<String> BitType = new ArrayList<>();
                    // Bit type repeats the AV type pattern, comparing against the fourth row.
                    if (mType==3||mType==2) {
                        BitType.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitTypeMap().values());
                        choorPosition = -1;
                        list = deviceSetAdapter.getList();
                        if (list != null && list.size() > 4) {
                            TitleItemBean data = list.get(3);
                            if (data != null) {
                                for (int i = 0; i < BitType.size(); i++) {
                                    if (BitType.get(i).equals(data.getItemRightInfo())) {
                                        choorPosition = i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[4], BitType, choorPosition);
                    }else {
                        BitType.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitTypeMap().values());
                        List<String> BitType_item=new ArrayList<>();
                        for (int i=0;i<BitType.size();i++){
                            String msg=BitType.get(i);
                            if (msg.equals("VBR")){
                                msg=mActivity.getResources().getString(R.string.str_vbr);
                            }else if (msg.equals("CBR")){
                                msg=mActivity.getResources().getString(R.string.str_cbr);;
                            }else {
                                msg="";
                            }
                            BitType_item.add(msg);
                        }
                        choorPosition = -1;
                        list = deviceSetAdapter.getList();
                        if (list != null && list.size() > 4) {
                            TitleItemBean data = list.get(3);
                            if (data != null) {
                                for (int i = 0; i < BitType_item.size(); i++) {
                                    if (BitType_item.get(i).equals(data.getItemRightInfo())) {
                                        choorPosition = i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[4], BitType_item, choorPosition);
                    }
                    break;
                case 555:
                    ArrayList<String> BitRate = new ArrayList<>();
                    // Bit rate values are offered as the ability gives them. A pick that
                    // bitRateToInt turns into -1 opens the custom bit rate dialog in
                    // typeSelectResult.
                    BitRate.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitRateMap().values());
                    choorPosition = -1;
                    list = deviceSetAdapter.getList();
                    if (list != null && list.size() > 5) {
                        TitleItemBean data = list.get(4);
                        if (data != null) {
                            for (int i = 0; i < BitRate.size(); i++) {
                                if (BitRate.get(i).equals(data.getItemRightInfo())) {
                                    choorPosition = i;
                                    break;
                                }
                            }
                        }
                    }
                    chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[5], BitRate, choorPosition);
                    break;
                case 556:
                    ArrayList<String> FrameRate = new ArrayList<>();
                    ChannelEcondeAbilityBean bean1=getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType());
                    if (mType==3||mType==2) {
                        FrameRate.addAll(bean1.getFrameRateMap().values());
                        choorPosition = -1;
                        list = deviceSetAdapter.getList();
                        if (list != null && list.size() > 6) {
                            TitleItemBean data = list.get(5);
                            if (data != null) {
                                for (int i = 0; i < FrameRate.size(); i++) {
                                    if (FrameRate.get(i).equals(data.getItemRightInfo())) {
                                        choorPosition = i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[6], FrameRate, choorPosition);
                    }else {
                        // Only "FULL" is localized here. Other frame rates stay as given, so
                        // typeSelectResult passes them back unchanged.
                        FrameRate.addAll(bean1.getFrameRateMap().values());
                        List<String> FrameRate_item=new ArrayList<>();
                        for (int i=0;i<FrameRate.size();i++){
                            if (FrameRate.get(i).equals("FULL")){
                                FrameRate_item.add(mActivity.getResources().getString(R.string.str_frame_full));
                            }else {
                                FrameRate_item.add(FrameRate.get(i));
                            }
                        }
                        choorPosition = -1;
                        list = deviceSetAdapter.getList();
                        if (list != null && list.size() > 6) {
                            TitleItemBean data = list.get(5);
                            if (data != null) {
                                for (int i = 0; i < FrameRate_item.size(); i++) {
                                    if (FrameRate_item.get(i).equals(data.getItemRightInfo())) {
                                        choorPosition = i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[6], FrameRate_item, choorPosition);
                    }
                    break;
                case 557:
                    ArrayList<String> PicQuality = new ArrayList<>();
                    // Six fixed quality strings that do not depend on the ability.
                    // typeSelectResult converts the pick with picQualityToInt.
                    PicQuality.add(mActivity.getResources().getString(R.string.pic_quality_0));
                    PicQuality.add(mActivity.getResources().getString(R.string.pic_quality_1));
                    PicQuality.add(mActivity.getResources().getString(R.string.pic_quality_2));
                    PicQuality.add(mActivity.getResources().getString(R.string.pic_quality_3));
                    PicQuality.add(mActivity.getResources().getString(R.string.pic_quality_4));
                    PicQuality.add(mActivity.getResources().getString(R.string.pic_quality_5));
                    choorPosition = -1;
                    list = deviceSetAdapter.getList();
                    if (list != null && list.size() > 7) {
                        TitleItemBean data = list.get(6);
                        if (data != null) {
                            for (int i = 0; i < PicQuality.size(); i++) {
                                if (PicQuality.get(i).equals(data.getItemRightInfo())) {
                                    choorPosition = i;
                                    break;
                                }
                            }
                        }
                    }
                    chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[7], PicQuality, choorPosition);
                    break;
                case 558:
                    ArrayList<String> Videoenctpye = new ArrayList<>();
                    Videoenctpye.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getVideoEncTypeMap().values());
                    choorPosition = -1;
                    list = deviceSetAdapter.getList();
                    if (list != null && list.size() > 8) {
                        TitleItemBean data = list.get(7);
                        if (data != null) {
                            for (int i = 0; i < Videoenctpye.size(); i++) {
                                if (Videoenctpye.get(i).equals(data.getItemRightInfo())) {
                                    choorPosition = i;
                                    break;
                                }
                            }
                        }
                    }
                    chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[8], Videoenctpye, choorPosition);
                    break;
                case 559:
                    ArrayList iFrameInterv=new ArrayList();
                    // The interval choices are the strings "10" through "100", 91 entries in all,
                    // so position i stands for interval i + 10.
                    for (int i=10;i<101;i++){
                        iFrameInterv.add(""+i);
                    }
                    choorPosition = -1;
                    list = deviceSetAdapter.getList();
                    if (list != null && list.size()>=9) {
                        TitleItemBean data = list.get(8);
                        if (data != null) {
                            for (int i = 0; i < iFrameInterv.size(); i++) {
                                if (((String)iFrameInterv.get(i)).equals(data.getItemRightInfo())) {
                                    choorPosition = i;
                                    break;
                                }
                            }
                        }
                    }
                    chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[9], iFrameInterv, choorPosition);
                    break;
            }
        } catch (Exception e) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }
    }


    private void chooseChannelFragment(int type, String title, List<String> list, int selectItemPosition) {
        if (universalTypeChooseFragment == null) {
            universalTypeChooseFragment = new StandardTypeSelectFragment();
        }
        // The picker is filled and added only when it is not already added, so a second tap while
        // it is open does nothing.
        if (!FragmentCheckUtil.fragmentIsAdd(universalTypeChooseFragment)) {
            universalTypeChooseFragment.initData(type, title, "", list, selectItemPosition, this);
                // onBackPressed removes this picker with the same slide animations.
                addFragment(universalTypeChooseFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void typeSelectResult(int type, int position, String Info) {
        if (nowChannelEncodeBean != null) {
            switch (type) {
                case 551:
                    // Choosing the current stream does nothing. For a new stream with a cached
                    // ability, the settings are fetched with the stream type number as what.
                    // Otherwise abilities are fetched first, with what 65652 for stream 0 and
                    // 65654 for others, and handleMessage reloads the settings on those codes.
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType() != nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(Info)) {
                        if (getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(Info)) != null) {
                            getChannelEncodeBean(nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(Info));
                        } else {
                            if (nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(Info) == 0)
                                getDeviceEcodeAbility(65652, nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(Info));
                            else
                                getDeviceEcodeAbility(65654, nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(Info));
                        }
                    }
                    break;
                case 552:
                    if (mType==3||mType==2) {
                        int data = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToInt(Info, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getAVType() != data) {
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setAVType(data);
                            initItemData(nowChannelEncodeBean);
                        }
                    }else {
                        // The localized pick is turned back into the device string, and a pick
                        // matching neither becomes "". Child binocular devices use the Double
                        // variant of the conversion.
                        String avType="";
                        if (Info.equals(mActivity.getResources().getString(R.string.av_type_video))){
                            avType="Main Stream";
                        }else if (Info.equals(mActivity.getResources().getString(R.string.av_type_media))){
                            avType="Aux Stream";
                        }
                        int data;
                        if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean)) {
                            data = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToIntDouble(avType, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        }else {
                            data = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToInt(avType, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        }
                        // A field is written and the rows rebuilt only when the converted value
                        // differs, so picking the value already set changes nothing.
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getAVType() != data) {
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setAVType(data);
                            initItemData(nowChannelEncodeBean);
                        }
                    }
                    break;
                case 553:
                    int resolution = nowChannelEncodeBean.getAliyunChannelEncodeBean().resolutionToInt(Info, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getResolution() != resolution) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setResolution(resolution);
                        initItemData(nowChannelEncodeBean);
                    }
                    break;
                case 554:
                    if (mType==3||mType==2) {
                        int data = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToInt(Info, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitType() != data) {
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitType(data);
                            initItemData(nowChannelEncodeBean);
                        }
                    }else {
                        String bitType="";
                        if (Info.equals(mActivity.getResources().getString(R.string.str_vbr))){
                            bitType="VBR";
                        }else if (Info.equals(mActivity.getResources().getString(R.string.str_cbr))){
                            bitType="CBR";
                        }
                        int data;
                        if (DevicePkTypeUtil.isChildBinocularDevice(deviceInfoBean)){
                            data = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToIntDouble(bitType, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        }else {
                            data = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToInt(bitType, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        }
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitType() != data) {
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitType(data);
                            initItemData(nowChannelEncodeBean);
                        }
                    }
                    break;
                case 555:
                    int data = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitRateToInt(Info, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    // -1 means no listed rate, so the custom bit rate dialog opens instead of a
                    // value being stored. customBite is the method that stores an entered rate.
                    if (data == -1) {
                        creatCustomBiteDialogFragment(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    } else {
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitrate() != data) {
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(data);
                            initItemData(nowChannelEncodeBean);
                        }
                    }
                    break;
                case 556:
                    if (mType==3||mType==2) {
                        int data2 = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToInt(Info, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getFrameRate() != data2) {
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setFrameRate(data2);
                            initItemData(nowChannelEncodeBean);
                        }
                    }else {
                        String frameRate_item="";
                        if (Info.equals(mActivity.getResources().getString(R.string.str_frame_full))){
                            frameRate_item="FULL";
                        }else {
                            frameRate_item=Info;
                        }
                        int data2 = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToInt(frameRate_item, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getFrameRate() != data2) {
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setFrameRate(data2);
                            initItemData(nowChannelEncodeBean);
                        }
                    }
                    break;
                case 557:
                    int data3 = nowChannelEncodeBean.getAliyunChannelEncodeBean().picQualityToInt(Info);
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getPicQuality() != data3) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setPicQuality(data3);
                        initItemData(nowChannelEncodeBean);
                    }
                    break;
                case 558:
                    int data4 = nowChannelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToInt(Info, getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getVideoEncType() != data4) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setVideoEncType(data4);
                        initItemData(nowChannelEncodeBean);
                    }
                    break;
                case 559:
                    // The pick is parsed as an integer and stored without the equality check the
                    // other rows use, so the rows are rebuilt on every pick.
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(Integer.parseInt(Info));
                    initItemData(nowChannelEncodeBean);
                    break;
            }
        }
    }

    /**
     * One dialog instance is kept. Unless it is already showing, it gets the current stream's
     * ability and is shown at once with showNow on getChildManager.
     */
    private void creatCustomBiteDialogFragment(ChannelEcondeAbilityBean ecodeAbility) {
        if (customBiteDialogFragment==null){
            customBiteDialogFragment=new CustomizeBiteDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(customBiteDialogFragment)){
            customBiteDialogFragment.setChannelEcondeAbilityBean(ecodeAbility);
            customBiteDialogFragment.showNow(getChildManager(),"CustomBiteDialogFragment");
        }

    }

    @Override
    public void selectTrue(int type) {
        // The tip in R.id.fl is closed before the reload starts.
        removeFragment(R.id.fl);
        selectSure(type);
    }

    /**
     * For any requestCode, shows a loading dialog keyed 65576 and reloads with what 0.
     * handleMessage closes it when 65575 or 65578 arrives.
     */
    public void selectSure(int requestCode) {
        ((MainAcitivty) mActivity).creatLoadDialog("", 65576);
        getChannelEncodeBean(0);
    }

    /**
     * Types 2 and 3 mark a custom rate with bitrate 0, and others use -1; bit goes into inBit
     * either way. For example, bit 3000 with mType 1 gives bitrate -1 and inBit 3000. On save,
     * inBit is already positive, so both values are sent unchanged.
     */
    public void customBite(int bit) {
        if (mType==3||mType==2) {
            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(0);
            nowChannelEncodeBean.getAliyunChannelEncodeBean().setInBit(bit);
            initItemData(nowChannelEncodeBean);
        }else {
            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(-1);
            nowChannelEncodeBean.getAliyunChannelEncodeBean().setInBit(bit);
            initItemData(nowChannelEncodeBean);
        }
    }

    /**
     * Must be set before initCreat, which hands it to the presenter, and it is read again at every
     * row build and pick.
     */
    public void setType(int mType) {
        this.mType = mType;
    }
}
