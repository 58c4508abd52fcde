/*
 * Shows a channel's video encoding settings as a list of rows and lets the user change them one at
 * a time, then submits the edited settings. The ChannelEncodeBean arrives either through
 * setChannelEncodeBean before the view exists, or through handleMessage after initCreat asks the
 * parent fragment for it. Tapping a row opens a chooser built from the parent's encode ability for
 * the current stream type. editChange turns the picked label back into a code, writes it into
 * nowChannelEncodeBean in place and rebuilds the rows. rigthClick compares the edited bean with
 * the backup taken when the bean was set and, if the check passes, sends it through the parent's
 * presenter.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.AliyunChannelEncodeBean;
import com.ml.yunmonitord.model.ChannelEcondeAbilityBean;
import com.ml.yunmonitord.model.ChannelEncodeBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class ChannelEncodeSetFragment extends BaseFragment<DeviceSetHighFragment> implements DeviceSetAdapter.OnItemClick {
    public static final String TAG = "ChannelEncodeSet";

    @BindView(R.id.channel_channel_encode_set_layout_title)
    TitleView channelChannelEncodeSetLayoutTitle;
    @BindView(R.id.channel_channel_encode_set_layout_rl)
    RecyclerView channelChannelEncodeSetLayoutRl;

    /**
     * Adapter for the settings rows; its data is replaced wholesale by initItemData after every
     * accepted change.
     */
    private DeviceSetAdapter deviceSetAdapter;
    /**
     * A single chooser dialog instance, created on first use and reused for every row.
     */
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    private ChannelEncodeBean copyChannelEncodeBean;// 进行备份的对象
    /**
     * The bean being edited in place by editChange and customBite. It is null until a bean is set,
     * and onDestroyView clears it again.
     */
    private ChannelEncodeBean nowChannelEncodeBean;

    /**
     * Stores the bean to edit and snapshots it into copyChannelEncodeBean. The snapshot is retaken
     * on every call, including when handleMessage applies a reloaded bean, so rigthClick always
     * compares against the most recently loaded state.
     */
    public void setChannelEncodeBean(ChannelEncodeBean nowChannelEncodeBean) {
        this.nowChannelEncodeBean = nowChannelEncodeBean;
        copyChannelEncodeBean = DataPropertyComparUtil.copyData(nowChannelEncodeBean,ChannelEncodeBean.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_encode_set_layout;
    }

    @Override
    public void initCreat() {
        channelChannelEncodeSetLayoutTitle.setTitleColor(R.color.font_base_color);
        channelChannelEncodeSetLayoutTitle.setLayoutBg(R.color.white);
        channelChannelEncodeSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.encode_set), mActivity.getResources().getString(R.string.complete), this);
        LinearLayoutManager mDeviceSetLinearLayoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        channelChannelEncodeSetLayoutRl.setLayoutManager(mDeviceSetLinearLayoutManager);
        channelChannelEncodeSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        // If a bean was set before the view was built, the rows are rendered at once. Otherwise
        // the parent fragment is asked to fetch one, and handleMessage applies a bean delivered
        // with code 65576.
        if (nowChannelEncodeBean != null) {
            initItemData(nowChannelEncodeBean);
        } else {
            getMyParentFragment().getChannelEncodeBean();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the edited bean is cleared, so a rebuilt view starts with no bean and asks the
        // parent again in initCreat.
        nowChannelEncodeBean = null;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }

    /**
     * Builds one row per entry of encode_set_array, in array order, and hands the whole list to
     * the adapter. Every accepted edit calls this again so the displayed values follow the bean.
     */
    private void initItemData(ChannelEncodeBean nowChannelEncodeBean) {
        String[] encode_set_array = mActivity.getResources().getStringArray(R.array.encode_set_array);
        List<TitleItemBean> mListData = new ArrayList<>();
        for (int i = 0; i < encode_set_array.length; i++) {
            mListData.add(creatTitleBean(encode_set_array[i], i, nowChannelEncodeBean));
        }
        deviceSetAdapter.setData(mListData);
    }

    /**
     * Picks the row's content by matching its name against encode_set_array entries 0 to 9, so row
     * identity comes from the array text, not from position. Each row gets an item type from 550
     * to 559, which OnItemViewClick and editChange switch on. Most values are converted from codes
     * to text through the ability bean for the current stream type. A name that matches none of
     * the ten entries gets an empty init(). If two entries were equal, the first match would win.
     */
    private TitleItemBean creatTitleBean(String name, int i, ChannelEncodeBean nowChannelEncodeBean) {
        TitleItemBean titleItemBean = new TitleItemBean();
        if (mActivity.getResources().getStringArray(R.array.encode_set_array)[0].equals(name)) {
            // The channel name row gets icon 0 instead of the right arrow that every other row
            // gets.
            titleItemBean.init(name, 0, nowChannelEncodeBean.getChannelName(), 550);// 通道名称
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[1].equals(name)) {
            titleItemBean.init(name, R.mipmap.arrow_right_gray, nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToString(), 551);// 码流类型
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[2].equals(name)) {
            String avType = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToString(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            String showData = "";
            // The raw AV type text is replaced by a localized label: "Main Stream" becomes the
            // video label and "Aux Stream" becomes the media label. Any other value shows as an
            // empty string.
            if (avType.equals("Main Stream")) {
                showData = mActivity.getResources().getString(R.string.av_type_video);
            } else if (avType.equals("Aux Stream")) {
                showData = mActivity.getResources().getString(R.string.av_type_media);
            }
            titleItemBean.init(name, R.mipmap.arrow_right_gray, showData, 552);// 音视频类型
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[3].equals(name)) {
            titleItemBean.init(name, R.mipmap.arrow_right_gray, nowChannelEncodeBean.getAliyunChannelEncodeBean().resolutionToString(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType())), 553);// 分辨率
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[4].equals(name)) {

            String bitType = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToString(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            String showData = "";
            // Same translation pattern as the AV type row: "VBR" and "CBR" map to localized
            // labels, and anything else shows blank.
            if (bitType.equals("VBR")) {
                showData = mActivity.getResources().getString(R.string.str_vbr);
            } else if (bitType.equals("CBR")) {
                showData = mActivity.getResources().getString(R.string.str_cbr);
            }
            titleItemBean.init(name, R.mipmap.arrow_right_gray, showData, 554);// 码流控制
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[5].equals(name)) {
            titleItemBean.init(name, R.mipmap.arrow_right_gray, nowChannelEncodeBean.getAliyunChannelEncodeBean().bitRateToString(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType())), 555);// 比特率
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[6].equals(name)) {
            String FrameRate = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToString(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            // Only the special value "FULL" is localized; numeric frame rates are shown as
            // returned.
            FrameRate = FrameRate.equals("FULL") ? mActivity.getResources().getString(R.string.str_frame_full) : FrameRate;
            titleItemBean.init(name, R.mipmap.arrow_right_gray, FrameRate, 556);// 帧率
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[7].equals(name)) {
            titleItemBean.init(name, R.mipmap.arrow_right_gray, nowChannelEncodeBean.getAliyunChannelEncodeBean().picQualityToString(), 557);// 画质
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[8].equals(name)) {
            titleItemBean.init(name, R.mipmap.arrow_right_gray, nowChannelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToString(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType())), 558);// 编码方式
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[9].equals(name)) {
            titleItemBean.init(name, R.mipmap.arrow_right_gray, nowChannelEncodeBean.getAliyunChannelEncodeBean().iFrameIntervalToString(), 559);// I帧间隔
        } else {
            titleItemBean.init();
        }

        return titleItemBean;
    }

    @Override
    public void leftClick() {
        // The activity's back handling runs only when flagLeftClick returns false; super.leftClick
        // runs in both cases.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick() {
        // Submits on the complete button. With no bean loaded, it offers a dialog to reopen the
        // view instead.
        super.rigthClick();
        if(nowChannelEncodeBean!=null) {
            // The request is sent only when moreConsistent returns true for the edited bean
            // against the backup. Otherwise the modify_data_before_submitting toast is shown and
            // nothing is sent.
            if (DataPropertyComparUtil.moreConsistent(nowChannelEncodeBean, copyChannelEncodeBean)) {
                AliyunChannelEncodeBean aliyunChannelEncodeBean = nowChannelEncodeBean.getAliyunChannelEncodeBean();
                // A negative bitrate with no positive inBit gets inBit derived from
                // bitRateToInbit(), and the bitrate is normalized to -1. After customBite(2048),
                // bitrate is -1 and inBit is 2048, so this branch is skipped and 2048 is sent
                // unchanged.
                if (aliyunChannelEncodeBean != null && aliyunChannelEncodeBean.getBitrate() < 0 && aliyunChannelEncodeBean.getInBit() <= 0) {
                    aliyunChannelEncodeBean.setInBit(aliyunChannelEncodeBean.bitRateToInbit());// 提交通道相关信息
                    aliyunChannelEncodeBean.setBitrate(-1);
                }
                // When the parent has no presenter, nothing is sent and no message is shown.
                if (getMyParentFragment().mPersenter != null) {
                    getMyParentFragment().mPersenter.setDeviceEncode(nowChannelEncodeBean.getIotid(), aliyunChannelEncodeBean);
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
            }
        }else{
            CreatDialog(0);
        }
    }

    /**
     * Every caller passes dialogType 0. The dialog's text asks whether to reopen the view because
     * the encode data is unusable.
     */
    private void CreatDialog(int dialogType) {
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(mActivity.getString(R.string.encode_info_error_is_reopen_view), dialogType);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 65576 is the same code selectSure uses when it opens the load dialog, so the dialog is
        // cancelled here even when msg.obj is null. In that case the rows stay as they were.
        if (msg.what == 65576) {
            ((HomeAcitivty) mActivity).cancleLoadDialog(65576);// 通道编码请求返回
            if (msg.obj != null) {
                // Applying the reloaded bean also retakes the backup, so earlier edits no longer
                // count as changes.
                setChannelEncodeBean((ChannelEncodeBean) msg.obj);
                initItemData(nowChannelEncodeBean);
            }
        }
        // Returns false in every case.
        return false;
    }

    /**
     * Opens the chooser for the tapped row, keyed by item type. A missing sub-bean leads to the
     * reopen dialog instead of a chooser.
     */
    @Override
    public void OnItemViewClick(TitleItemBean titleItemBean, int i) {
        AliyunChannelEncodeBean mAliyunChannelEncodeBean = nowChannelEncodeBean.getAliyunChannelEncodeBean();
        if (mAliyunChannelEncodeBean == null) {
            CreatDialog(0);
            return;
        }
        try {
            switch (titleItemBean.getItemType()) {
                case 550:// 通道名称
                    // The device type is fetched and discarded, so the channel name row opens no
                    // chooser.
                    getMyParentFragment().getDeviceInfoBean().getDeviceType();
                    break;
                case 551:// 码流类型
                    List<String> list = new ArrayList<>();
                    // The stream type choices are two fixed labels, and editChange converts the
                    // chosen one with streamTypeToInt.
                    list.add(mActivity.getResources().getString(R.string.stream_type_main));
                    list.add(mActivity.getResources().getString(R.string.stream_type_child));
                    chooseChannelFragment(titleItemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[1], list);
                    break;
                case 552://   音视频类型
                    List<String> vList = new ArrayList<>();
                    // Options come from the AV type map values of the ability for the current
                    // stream type. Values other than "Main Stream" and "Aux Stream" become empty
                    // strings, so the list keeps one entry per map value.
                    vList.addAll(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getAVTypeMap().values());
                    List<String> nameList = new ArrayList<>();
                    for (int n = 0; n < vList.size(); n++) {
                        String data = vList.get(n);
                        String name = data.equals("Main Stream") ? mActivity.getResources().getString(R.string.av_type_video) :
                                data.equals("Aux Stream") ? mActivity.getResources().getString(R.string.av_type_media) : "";
                        nameList.add(name);
                    }
                    chooseChannelFragment(titleItemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[2], nameList);
                    break;
                case 553:// 分辨率
                    List<String> resList = new ArrayList<>();
                    // Resolution, bitrate and encoding type choices are passed as raw map values.
                    // editChange converts them back with the matching ToInt method and the same
                    // ability bean.
                    resList.addAll(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getResolutionMap().values());
                    chooseChannelFragment(titleItemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[3], resList);
                    break;
                case 554:// 码流控制
                    List<String> bitList = new ArrayList<>();
                    bitList.addAll(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitTypeMap().values());
                    List<String> bitNameList = new ArrayList<>();
                    for (int b = 0; b < bitList.size(); b++) {
                        String data = bitList.get(b);
                        String name = data.equals("VBR") ? mActivity.getResources().getString(R.string.str_vbr) :
                                data.equals("CBR") ? mActivity.getResources().getString(R.string.str_cbr) : "";
                        bitNameList.add(name);
                    }
                    chooseChannelFragment(titleItemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[4], bitNameList);
                    break;
                case 555:// 比特率
                    List<String> bitRateList = new ArrayList<>();
                    bitRateList.addAll(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitRateMap().values());
                    chooseChannelFragment(titleItemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[5], bitRateList);
                    break;
                case 556:// 帧率
                    List<String> frameRateList = new ArrayList<>();
                    frameRateList.addAll(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getFrameRateMap().values());
                    List<String> frameLateNameList = new ArrayList<>();
                    for (int b = 0; b < frameRateList.size(); b++) {
                        // "FULL" is shown as the localized full-frame label. editChange turns that
                        // label back into "FULL" before converting.
                        frameLateNameList.add(frameRateList.get(b).equals("FULL") ? mActivity.getResources().getString(R.string.str_frame_full) : frameRateList.get(b));
                    }
                    chooseChannelFragment(titleItemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[6], frameLateNameList);
                    break;
                case 557:// 画质
                    List<String> picList = new ArrayList<>();
                    // The six fixed quality labels, pic_quality_0 to pic_quality_5, are mapped
                    // back to codes by picQualityToInt.
                    picList.add(mActivity.getResources().getString(R.string.pic_quality_0));
                    picList.add(mActivity.getResources().getString(R.string.pic_quality_1));
                    picList.add(mActivity.getResources().getString(R.string.pic_quality_2));
                    picList.add(mActivity.getResources().getString(R.string.pic_quality_3));
                    picList.add(mActivity.getResources().getString(R.string.pic_quality_4));
                    picList.add(mActivity.getResources().getString(R.string.pic_quality_5));
                    chooseChannelFragment(titleItemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[7], picList);
                    break;
                case 558:// 编码方式
                    List<String> encodeList = new ArrayList<>();
                    encodeList.addAll(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getVideoEncTypeMap().values());
                    chooseChannelFragment(titleItemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[8], encodeList);
                    break;
                case 559:// I帧间隔
                    List<String> encodeIntervList = new ArrayList<>();
                    // Builds the I-frame interval choices 10 to 100 inclusive, 91 numeric strings
                    // in all, which lets editChange parse the chosen one with Integer.parseInt.
                    for (int i2 = 10; i2 < 101; i2++) {
                        encodeIntervList.add("" + i2);
                    }
                    chooseChannelFragment(titleItemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[9], encodeIntervList);
                    break;
            }
        } catch (Exception e) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }
    }

    /**
     * The chooser is shown only when it is neither showing nor registered in the child manager
     * under its tag. This keeps rapid taps from showing it twice, and an open chooser's content is
     * never replaced by initData.
     */
    private void chooseChannelFragment(int iType, String title, List<String> ItemList) {
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment) || getChildManager().findFragmentByTag("ChannelEncodeSetDialogFragment") != null) {
            return;// dialog已经运行
        }
        mChannelEncodeSetDialogFragment.initData(iType, title, ItemList);
        mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
    }

    /**
     * Applies a chosen display label to the bean for the given item type. Each case converts the
     * label to a code, using the ability for the current stream type where one is needed. The bean
     * is written and the rows rebuilt only when the code differs from the current value. Nothing
     * happens while no bean is loaded.
     */
    public void editChange(String data, int indxType) {
        if (nowChannelEncodeBean != null) {

            switch (indxType) {
                case 551:// 码流类型
                    // A stream type change is not written into the bean. Instead the parent is
                    // asked to load the encode settings for the same iotid under the new stream
                    // type, and the rows are not rebuilt here.
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType() != nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(data)) {
                        getMyParentFragment().getChannelEncodeBean(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(data));// 切换码流类型.则获取新的码流信息
                    }
                    break;
                case 552://   音视频类型
                    // Reverses the display translation from createTitleBean. A label matching
                    // neither resource leaves an empty string for avTypeToInt.
                    String AVType = "";
                    if (data.equals(mActivity.getResources().getString(R.string.av_type_video))) {
                        AVType = "Main Stream";
                    } else if (data.equals(mActivity.getResources().getString(R.string.av_type_media))) {
                        AVType = "Aux Stream";
                    }

                    int avTytpeInt = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToInt(AVType, getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getAVType() != avTytpeInt) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setAVType(avTytpeInt);
                        initItemData(nowChannelEncodeBean);
                    }
                    break;
                case 553:// 分辨率
                    int resInt = nowChannelEncodeBean.getAliyunChannelEncodeBean().resolutionToInt(data, getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getResolution() != resInt) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setResolution(resInt);
                        initItemData(nowChannelEncodeBean);
                    }
                    break;
                case 554:// 码流控制
                    String bitType = "";
                    if (data.equals(mActivity.getResources().getString(R.string.str_vbr))) {
                        bitType = "VBR";
                    } else if (data.equals(mActivity.getResources().getString(R.string.str_cbr))) {
                        bitType = "CBR";
                    }
                    int bitTypeInt = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToInt(bitType, getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitType() != bitTypeInt) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitType(bitTypeInt);
                        initItemData(nowChannelEncodeBean);
                    }
                    break;
                case 555:// 比特率
                    int BitRateInt = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitRateToInt(data, getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    // A code of -1 opens the custom bitrate dialog and leaves the bean untouched;
                    // customBite applies the value later.
                    if (BitRateInt == -1) {//自定义码率
                        creatCustomBiteDialogFragment(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    } else {// 切换为标准码率
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitrate() != BitRateInt) {
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(BitRateInt);
                            initItemData(nowChannelEncodeBean);
                        }
                    }
                    break;
                case 556:// 帧率-
                    if (data.equals(mActivity.getResources().getString(R.string.str_frame_full))) {
                        data = "FULL";
                    }
                    int FrameRateInt = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToInt(data, getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getFrameRate() != FrameRateInt) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setFrameRate(FrameRateInt);
                        initItemData(nowChannelEncodeBean);
                    }
                    break;
                case 557:// 画质-
                    int PicQualityInt = nowChannelEncodeBean.getAliyunChannelEncodeBean().picQualityToInt(data);
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getPicQuality() != PicQualityInt) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setPicQuality(PicQualityInt);
                        initItemData(nowChannelEncodeBean);
                    }
                    break;
                case 558:// 编码方式-
                    int VideoEncTypeInt = nowChannelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToInt(data, getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getVideoEncType() != VideoEncTypeInt) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setVideoEncType(VideoEncTypeInt);
                        initItemData(nowChannelEncodeBean);
                    }
                    break;
                case 559:// I帧间隔
                    int IFrameInt = Integer.parseInt(data);
                    // The I-frame interval is written and the rows rebuilt even when the value is
                    // unchanged.
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(IFrameInt);
                    initItemData(nowChannelEncodeBean);
                    break;
            }
        }
    }

    /**
     * The custom bitrate dialog, created once and reused.
     */
    private CustomBiteDialogFragment customBiteDialogFragment;

    /**
     * Refreshes the ability bean on the dialog before each showing, so its limits match the stream
     * type currently in the bean. showNow commits the dialog immediately, unlike show.
     */
    private void creatCustomBiteDialogFragment(ChannelEcondeAbilityBean mChannelEcondeAbilityBean) {
        if (customBiteDialogFragment == null) {
            customBiteDialogFragment = new CustomBiteDialogFragment();
        }
        if (FragmentCheckUtil.dialogFragmentIsShow(customBiteDialogFragment, "CustomBiteDialogFragment", getChildManager())) {
            return;// dialog已经运行
        }
        customBiteDialogFragment.setChannelEcondeAbilityBean(mChannelEcondeAbilityBean);
        customBiteDialogFragment.showNow(getChildManager(), "CustomBiteDialogFragment");
    }

    /**
     * chooseInt is not used. The load dialog opened here with code 65576 is the one handleMessage
     * cancels when the parent's reload reply arrives.
     */
    public void selectSure(int chooseInt) {
        ((HomeAcitivty) mActivity).creatLoadDialog("", 65576);
        getMyParentFragment().getChannelEncodeBean(false);
    }

    /**
     * Marks the bitrate as custom (-1) and stores the entered value in inBit. Because inBit is
     * then positive, rigthClick does not recompute it.
     */
    public void customBite(int cusBite) {
        nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(-1);
        nowChannelEncodeBean.getAliyunChannelEncodeBean().setInBit(cusBite);
        initItemData(nowChannelEncodeBean);
    }
}
