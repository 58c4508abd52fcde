/*
 * Shows and edits one NVR channel's video encoding settings as a ten-row list. Each row is
 * rendered from the current encode bean and from the encode-ability data that the parent
 * DeviceSetHighFragment holds for the bean's iotid and stream type. Tapping a row opens a shared
 * picker dialog whose options come from string resources or ability maps. The picker reports back
 * through editChange, which writes the choice into the bean and redraws the list. The parent owns
 * the child device list, the ability and encode caches, the presenter and the network requests,
 * and a fetched bean comes back through handleMessage under id 65576. Missing data raises a
 * confirm dialog, and confirming it in selectSure requests the data again.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.AliyunChannelEncodeBean;
import com.ml.yunmonitord.model.ChannelAbilityBean;
import com.ml.yunmonitord.model.ChannelEcondeAbilityBean;
import com.ml.yunmonitord.model.ChannelEncodeBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 编码设置（高级）
 */
public class ChannelEncodeSetNVRFragment extends BaseFragment<DeviceSetHighFragment> implements DeviceSetAdapter.OnItemClick {
    public static final String TAG = "ChannelEncodeSet";
    /**
     * Starts empty and is replaced in initCreat by the parent's child device list after
     * Utils.filterChildList. initCreat, changeChannel and selectSure read element 0 as a fallback
     * device, so the list must not be empty when those paths run.
     */
    private ArrayList<DeviceInfoBean> childDevicelist = new ArrayList<>();
    @BindView(R.id.channel_channel_encode_set_layout_title)
    TitleView channelChannelEncodeSetLayoutTitle;
    @BindView(R.id.channel_channel_encode_set_layout_rl)
    RecyclerView channelChannelEncodeSetLayoutRl;
    /**
     * Holds the rows built by initItemData. Row 1 is the stream-type row, and changeChannel,
     * changeStream and selectSure read the stream type back from that row's right-hand text rather
     * than from the bean.
     */
    private DeviceSetAdapter deviceSetAdapter;
    //选择界面
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;
    //数据
    private ChannelEncodeBean nowChannelEncodeBean;
    /**
     * Baseline snapshot taken by copyData whenever setChannelEncodeBean runs; rigthClick compares
     * the edited current bean against it to decide whether anything needs to be sent.
     */
    private ChannelEncodeBean copyChannelEncodeBean;
    /**
     * Device id of the channel whose data is shown or being fetched. An empty string means no id
     * is known yet, and the fetch calls then fall back to the first child device.
     */
    private String iotid;
    //设备能力编码数据
    public static final int TYEP_QUERY_CHANNELENCODEBEAN = 0x0000;
    //设备通道能力
    public static final int TYEP_QUERY_CHANNELABILITY = 0x001;
    //设备通道能力编码数据
    public static final int TYEP_QUERY_CHANNELECODEABILITY = 0x002;

    //自定义比特
    private CustomBiteDialogFragment customBiteDialogFragment;

    /**
     * Sets the current bean and its comparison copy together, so every load from handleMessage,
     * changeChannel, changeStream or initCreat resets the baseline. Edits made afterwards in
     * editChange are measured against that baseline.
     */
    public void setChannelEncodeBean(ChannelEncodeBean channelEncodeBean) {
        this.nowChannelEncodeBean = channelEncodeBean;
        copyChannelEncodeBean = DataPropertyComparUtil.copyData(channelEncodeBean, ChannelEncodeBean.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_encode_set_layout;
    }


    /**
     * Resets iotid and wires the title so that its left and right actions call back into leftClick
     * and rigthClick. It then either shows a bean set before the view existed or starts a fetch.
     */
    @Override
    public void initCreat() {
        iotid = "";
        channelChannelEncodeSetLayoutTitle.setTitleColor(R.color.font_base_color);
        channelChannelEncodeSetLayoutTitle.setLayoutBg(R.color.white);
        channelChannelEncodeSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.encode_set), mActivity.getResources().getString(R.string.complete), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        channelChannelEncodeSetLayoutRl.setLayoutManager(linearLayoutManager);
        channelChannelEncodeSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        // Cast to ArrayList, then filtered against the parent's own device before any row or
        // picker uses it.
        childDevicelist = (ArrayList<DeviceInfoBean>) getMyParentFragment().getDeviceChildList();
        childDevicelist = Utils.filterChildList(childDevicelist, getMyParentFragment().getDeviceInfoBean());
        // When a bean was injected earlier, it is shown directly and its iotid becomes the working
        // id for later fetches.
        if (nowChannelEncodeBean != null) {//有数据，更新ui
            initItemData(nowChannelEncodeBean);
            iotid = nowChannelEncodeBean.getIotid();
        } else {//获取数据，并且初始化默认几组数据
            // With no bean, this requests channel ability for the first child and shows a
            // placeholder bean named after that child with an empty AliyunChannelEncodeBean, so
            // the rows can render before real data arrives. In this branch iotid stays empty.
            getMyParentFragment().getChannelAbility(childDevicelist.get(0).getDeviceId());
            ChannelEncodeBean channelEncodeBean = new ChannelEncodeBean();
            channelEncodeBean.setChannelName(Utils.childDeviceInfoBeanName(childDevicelist.get(0).getDeviceName()));
            channelEncodeBean.setmAliyunChannelEncodeBean(new AliyunChannelEncodeBean());
            setChannelEncodeBean(channelEncodeBean);
            initItemData(nowChannelEncodeBean);
        }
    }

    @Override
    public void onDestroyView() {
        // Only the current bean is cleared, so a recreated view takes the fetch branch of
        // initCreat unless setChannelEncodeBean is called again first. The copy is left as it was.
        nowChannelEncodeBean = null;
        super.onDestroyView();
    }

    /**
     * 初始化设置列表
     */
    private void initItemData(ChannelEncodeBean channelEncodeBean) {
        //数据装载完成，初始化视图
        String[] set = mActivity.getResources().getStringArray(R.array.encode_set_array);
        // Rebuilds every row from scratch on each call, one per entry of encode_set_array in
        // resource order. For that reason each edit in editChange simply calls this method, and
        // rows that depend on the changed value are refreshed as well.
        ArrayList<TitleItemBean> list = new ArrayList<>();
        for (int i = 0; i < set.length; i++) {
            // The index is passed along, but creatTitleBean picks a row type by comparing the
            // label text, not by its position.
            list.add(creatTitleBean(set[i], i, channelEncodeBean));
        }
        deviceSetAdapter.setData(list);
    }


    /**
     * 创建通道设置基础列表数据
     */
    private TitleItemBean creatTitleBean(String string, int position, ChannelEncodeBean channelEncodeBean) {
        // Compares the label with each encode_set_array entry in turn and gives the matching row
        // an item type from 550 to 559. OnItemViewClick and editChange both switch on these
        // numbers. For example, a label equal to entry 3 gets type 553, and its right-hand text
        // comes from resolutionToString using the ability for the bean's iotid and stream type. A
        // label matching no entry gets an empty init.
        TitleItemBean titleItemBean = new TitleItemBean();
        if (mActivity.getResources().getStringArray(R.array.encode_set_array)[0].equals(string)) {//通道
            titleItemBean.init(string, R.mipmap.arrow_right_gray, channelEncodeBean.getChannelName(), 550);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[1].equals(string)) {//码流类型
            titleItemBean.init(string, R.mipmap.arrow_right_gray, channelEncodeBean.getAliyunChannelEncodeBean().streamTypeToString(),
                    551);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[2].equals(string)) {//音视频类型
            // From this row to the I-frame row, most labels are rendered through the parent's
            // encode ability for the bean's iotid and current stream type. The stream-type,
            // picture-quality and I-frame rows are formatted from the bean alone.
            titleItemBean.init(string, R.mipmap.arrow_right_gray, channelEncodeBean.getAliyunChannelEncodeBean().avTypeToString(getMyParentFragment().getEcodeAbility(channelEncodeBean.getIotid(), channelEncodeBean.getAliyunChannelEncodeBean().getStreamType())),
                    552);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[3].equals(string)) {//分辨率
            titleItemBean.init(string, R.mipmap.arrow_right_gray, channelEncodeBean.getAliyunChannelEncodeBean().resolutionToString(getMyParentFragment().getEcodeAbility(channelEncodeBean.getIotid(), channelEncodeBean.getAliyunChannelEncodeBean().getStreamType())),
                    553);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[4].equals(string)) {//码率类型
            titleItemBean.init(string, R.mipmap.arrow_right_gray, channelEncodeBean.getAliyunChannelEncodeBean().bitTypeToString(getMyParentFragment().getEcodeAbility(channelEncodeBean.getIotid(), channelEncodeBean.getAliyunChannelEncodeBean().getStreamType())),
                    554);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[5].equals(string)) {//目标码率
            titleItemBean.init(string, R.mipmap.arrow_right_gray, channelEncodeBean.getAliyunChannelEncodeBean().bitRateToString(getMyParentFragment().getEcodeAbility(channelEncodeBean.getIotid(), channelEncodeBean.getAliyunChannelEncodeBean().getStreamType())), 555);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[6].equals(string)) {//图像帧率
            titleItemBean.init(string, R.mipmap.arrow_right_gray, channelEncodeBean.getAliyunChannelEncodeBean().frameRateToString(getMyParentFragment().getEcodeAbility(channelEncodeBean.getIotid(), channelEncodeBean.getAliyunChannelEncodeBean().getStreamType())),
                    556);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[7].equals(string)) {//图像质量
            titleItemBean.init(string, R.mipmap.arrow_right_gray, channelEncodeBean.getAliyunChannelEncodeBean().picQualityToString(),
                    557);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[8].equals(string)) {//编码协议
            titleItemBean.init(string, R.mipmap.arrow_right_gray, channelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToString(getMyParentFragment().getEcodeAbility(channelEncodeBean.getIotid(), channelEncodeBean.getAliyunChannelEncodeBean().getStreamType())),
                    558);
        } else if (mActivity.getResources().getStringArray(R.array.encode_set_array)[9].equals(string)) {//I帧间隔
            titleItemBean.init(string, R.mipmap.arrow_right_gray, channelEncodeBean.getAliyunChannelEncodeBean().iFrameIntervalToString(),
                    559);
        } else {
            titleItemBean.init();
        }
        return titleItemBean;
    }


    @Override
    public boolean onBackPressed() {
        // Returning false leaves back-key handling to the caller; the screen is closed through
        // leftClick instead.
        return false;
    }


    /**
     * 提交修改的数据
     */
    @Override
    public void rigthClick() {
        super.rigthClick();
        // Without a current bean, nothing is submitted and a confirm dialog is shown instead.
        // Confirming it runs the TYEP_QUERY_CHANNELENCODEBEAN branch of selectSure, which fetches
        // the bean again.
        if (nowChannelEncodeBean != null) {
            // The data is submitted only when moreConsistent returns true for the current bean and
            // its baseline copy; otherwise the user is asked to modify something before
            // submitting.
            if (DataPropertyComparUtil.moreConsistent(nowChannelEncodeBean, copyChannelEncodeBean)) {//数据有更改
                AliyunChannelEncodeBean aliyunChannelEncodeBean = nowChannelEncodeBean.getAliyunChannelEncodeBean();
                // With no presenter on the parent, the click does nothing and shows no message.
                if (getMyParentFragment().mPersenter != null) {//提交数据
                    getMyParentFragment().mPersenter.setDeviceEncode(nowChannelEncodeBean.getIotid(), aliyunChannelEncodeBean);
                }
            } else {//数据无更改
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
            }
        } else {//数据异常，获取数据异常
            CreatDialog(mActivity.getString(R.string.encode_info_error_is_reopen_view), TYEP_QUERY_CHANNELENCODEBEAN);
        }
    }

    @Override
    public void leftClick() {
        // The activity's back navigation runs only when flagLeftClick() returns false;
        // super.leftClick() runs in both cases.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * The type is stored in the dialog and matches the constants that selectSure branches on, so
     * it decides which fetch a confirmation starts.
     */
    private void CreatDialog(String msg, int type) {
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(msg, type);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Only message 65576 is handled, the same id selectSure gives creatLoadDialog. The loading
        // dialog is dismissed even when no bean came back, and the method returns false in every
        // case.
        switch (msg.what) {
            case 65576://加载dialog标记id
                //完成提示框展示
                ((HomeAcitivty) mActivity).cancleLoadDialog(65576);
                // A non-null payload is treated as a ChannelEncodeBean. It becomes both the
                // current bean and the new baseline, the list is redrawn, and its iotid becomes
                // the working id.
                if (msg.obj != null) {//成功获取
                    setChannelEncodeBean((ChannelEncodeBean) msg.obj);
                    initItemData(nowChannelEncodeBean);
                    iotid = nowChannelEncodeBean.getIotid();
                }
                break;
        }
        return false;
    }


    @Override
    public void OnItemViewClick(TitleItemBean bean, int position) {
        // Any exception while building a picker list shows a generic data-error toast instead. One
        // example is an ability lookup that returns null before its map is read.
        try {
            switch (bean.getItemType()) {
                case 550://修改通道名称
                    // HVR devices cannot switch channels here, so tapping the channel row does
                    // nothing.
                    if (DeviceUtils.isHVR(getMyParentFragment().getDeviceInfoBean())) {//判断是否能修改
                        return;
                    }
                    // Names pass through the same childDeviceInfoBeanName transform that
                    // editChange uses to match the picked name back to a device.
                    ArrayList<String> channelList = new ArrayList<>();
                    if (childDevicelist != null) {
                        for (DeviceInfoBean mDevice : childDevicelist) {
                            channelList.add(Utils.childDeviceInfoBeanName(mDevice.getDeviceName()));
                        }
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[0], channelList);
                    } else {//当前通道为空，错误
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_nvr_child_error));
                    }
                    break;
                case 551://码流类型
                    // An empty iotid means no channel ability has been loaded yet, so the user is
                    // offered a reload of channel ability instead of the stream picker.
                    if (TextUtils.isEmpty(iotid)) {
                        CreatDialog(mActivity.getString(R.string.channel_ability_info_error_is_reopen_view), TYEP_QUERY_CHANNELABILITY);
                    } else {
                        // Only two stream options are offered, main and child, in that order.
                        ArrayList<String> streamList = new ArrayList<>();
                        streamList.add(mActivity.getResources().getString(R.string.stream_type_main));
                        streamList.add(mActivity.getResources().getString(R.string.stream_type_child));
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[1], streamList);
                    }
                    break;
                case 552://音视频类型
                    // The remaining rows each need a current bean with its inner encode data; if
                    // either is missing, the user is offered a refetch of the encode bean.
                    if (nowChannelEncodeBean == null || nowChannelEncodeBean.getAliyunChannelEncodeBean() == null) {
                        CreatDialog(mActivity.getString(R.string.encode_info_error_is_reopen_view), TYEP_QUERY_CHANNELENCODEBEAN);
                    } else {
                        ArrayList<String> avList = new ArrayList<>();
                        // Options are the values of the ability's map, in the map's own iteration
                        // order. editChange converts the picked label back to a number with the
                        // same ability.
                        avList.addAll(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getAVTypeMap().values());
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[2], avList);
                    }
                    break;
                case 553://分辨率
                    if (nowChannelEncodeBean == null || nowChannelEncodeBean.getAliyunChannelEncodeBean() == null) {
                        CreatDialog(mActivity.getString(R.string.encode_info_error_is_reopen_view), TYEP_QUERY_CHANNELENCODEBEAN);
                    } else {
                        ArrayList<String> resoList = new ArrayList<>();
                        resoList.addAll(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getResolutionMap().values());
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[3], resoList);
                    }
                    break;
                case 554://码率类型
                    if (nowChannelEncodeBean == null || nowChannelEncodeBean.getAliyunChannelEncodeBean() == null) {
                        CreatDialog(mActivity.getString(R.string.encode_info_error_is_reopen_view), TYEP_QUERY_CHANNELENCODEBEAN);
                    } else {
                        ArrayList<String> bitTyList = new ArrayList<>();
                        bitTyList.addAll(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitTypeMap().values());
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[4], bitTyList);
                    }
                    break;
                case 555://目标码率
                    if (nowChannelEncodeBean == null || nowChannelEncodeBean.getAliyunChannelEncodeBean() == null) {
                        CreatDialog(mActivity.getString(R.string.encode_info_error_is_reopen_view), TYEP_QUERY_CHANNELENCODEBEAN);
                    } else {
                        ArrayList<String> bitraList = new ArrayList<>();
                        bitraList.addAll(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitRateMap().values());
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[5], bitraList);
                    }
                    break;
                case 556://帧率
                    if (nowChannelEncodeBean == null || nowChannelEncodeBean.getAliyunChannelEncodeBean() == null) {
                        CreatDialog(mActivity.getString(R.string.encode_info_error_is_reopen_view), TYEP_QUERY_CHANNELENCODEBEAN);
                    } else {
                        ArrayList<String> fraRaList = new ArrayList<>();
                        fraRaList.addAll(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getFrameRateMap().values());
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[6], fraRaList);
                    }
                    break;
                case 557://图像质量
                    if (nowChannelEncodeBean == null || nowChannelEncodeBean.getAliyunChannelEncodeBean() == null) {
                        CreatDialog(mActivity.getString(R.string.encode_info_error_is_reopen_view), TYEP_QUERY_CHANNELENCODEBEAN);
                    } else {
                        ArrayList<String> picQualList = new ArrayList<>();
                        // Picture quality uses six fixed resource labels rather than ability data;
                        // picQualityToInt maps the pick back.
                        picQualList.add(mActivity.getResources().getString(R.string.pic_quality_0));
                        picQualList.add(mActivity.getResources().getString(R.string.pic_quality_1));
                        picQualList.add(mActivity.getResources().getString(R.string.pic_quality_2));
                        picQualList.add(mActivity.getResources().getString(R.string.pic_quality_3));
                        picQualList.add(mActivity.getResources().getString(R.string.pic_quality_4));
                        picQualList.add(mActivity.getResources().getString(R.string.pic_quality_5));
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[7], picQualList);
                    }
                    break;
                case 558://编码协议
                    if (nowChannelEncodeBean == null || nowChannelEncodeBean.getAliyunChannelEncodeBean() == null) {
                        CreatDialog(mActivity.getString(R.string.encode_info_error_is_reopen_view), TYEP_QUERY_CHANNELENCODEBEAN);
                    } else {
                        ArrayList<String> videoList = new ArrayList<>();
                        videoList.addAll(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getVideoEncTypeMap().values());
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[8], videoList);
                    }
                    break;
                case 559://I帧间隔
                    if (nowChannelEncodeBean == null || nowChannelEncodeBean.getAliyunChannelEncodeBean() == null) {
                        CreatDialog(mActivity.getString(R.string.encode_info_error_is_reopen_view), TYEP_QUERY_CHANNELENCODEBEAN);
                    } else {
                        ArrayList<String> iFraList = new ArrayList<>();
                        // The options are the numbers 10 through 100 inclusive as strings, 91
                        // entries in all. editChange parses the picked one back with
                        // Integer.parseInt.
                        for (int i = 10; i < 101; i++) {
                            iFraList.add(i + "");
                        }
                        chooseChannelFragment(bean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[9], iFraList);
                    }
                    break;
            }
        } catch (Exception e) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * 显示子设备选择item dialog界面
     */
    private void chooseChannelFragment(int type, String title, List<String> data) {
        // One picker instance is reused for every row. It is given new data and shown only when it
        // is not already showing and no fragment with its tag is attached, so a tap while the
        // picker is open is ignored.
        if (mChannelEncodeSetDialogFragment == null) {//new 实例
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {//当前没有展示，初始化新的
            if (getChildManager().findFragmentByTag("ChannelEncodeSetDialogFragment") == null) {
                mChannelEncodeSetDialogFragment.initData(type, title, data);
                mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
            }
        }
    }

    /**
     * ChannelEncodeSetDialogFragment界面item选择回调
     *
     * @param string item data
     * @param type   item data type
     */
    public void editChange(String string, int type) {
        // Each branch below edits the current bean, so nothing happens without one. The type is
        // the item type the picker was opened with.
        if (nowChannelEncodeBean != null) {
            switch (type) {
                // The first device whose transformed name equals the pick wins, and the break
                // leaves the loop. A fresh placeholder bean is shown at once, then changeChannel
                // loads cached data or starts a fetch.
                case 550://通道名称
                    if (childDevicelist != null) {
                        for (DeviceInfoBean mDevice : childDevicelist) {
                            if (Utils.childDeviceInfoBeanName(mDevice.getDeviceName()).equals(string)) {//相同
                                //初始化基础数据，获取对应网络数据
                                ChannelEncodeBean channelEncodeBean = new ChannelEncodeBean();
                                channelEncodeBean.setChannelName(Utils.childDeviceInfoBeanName(mDevice.getDeviceName()));
                                channelEncodeBean.setmAliyunChannelEncodeBean(new AliyunChannelEncodeBean());
                                setChannelEncodeBean(channelEncodeBean);
                                initItemData(nowChannelEncodeBean);
                                changeChannel(mDevice);
                                break;
                            }
                        }
                    }
                    break;
                case 551://码流类型
                    if (nowChannelEncodeBean == null) {
                        changeStream(iotid);
                    } else {
                        // This acts only when the picked stream differs from the bean's. If no
                        // ability is cached for the new stream it requests the ability, and
                        // otherwise it requests that stream's encode bean. The bean and the list
                        // stay as they are until new data is set.
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType() != nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(string)) {
                            if (getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(string)) == null) {//未找到该码流的编码能力，重新获取
                                getMyParentFragment().getDeviceEcodeAbility(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(string));
                            } else {
                                getMyParentFragment().getChannelEncodeBean(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(string));
                            }
                        }
                    }
                    break;
                case 552://音视频类型
                    // Every value edit follows the same pattern. The label is converted to a
                    // number using the ability for the current stream, written only if it differs,
                    // and the whole list is redrawn.
                    int avType = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToInt(string, getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getAVType() != avType) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setAVType(avType);
                        initItemData(nowChannelEncodeBean);
                    }
                    break;
                case 553://分辨率
                    int resolu = nowChannelEncodeBean.getAliyunChannelEncodeBean().resolutionToInt(string, getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getResolution() != resolu) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setResolution(resolu);
                        initItemData(nowChannelEncodeBean);
                    }
                    break;
                case 554://码率类型
                    int bitType = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToInt(string, getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitType() != bitType) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitType(bitType);
                        initItemData(nowChannelEncodeBean);
                    }
                    break;
                case 555://目标码率
                    int bitrate = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitRateToInt(string, getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    // A result of -1 means the custom entry was picked. The bean is left unchanged
                    // and the custom-bitrate dialog opens with the current ability; the chosen
                    // value arrives later through customBite.
                    if (bitrate == -1) {//自定义比特率
                        creatCustomBiteDialogFragment(getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    } else {
                        if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitrate() != bitrate) {
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(bitrate);
                            initItemData(nowChannelEncodeBean);
                        }
                    }
                    break;
                case 556://帧率
                    int framerate = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToInt(string, getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getFrameRate() != framerate) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setFrameRate(framerate);
                        initItemData(nowChannelEncodeBean);
                    }
                    break;
                case 557://图像质量
                    int picqu = nowChannelEncodeBean.getAliyunChannelEncodeBean().picQualityToInt(string);
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getPicQuality() != picqu) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setPicQuality(picqu);
                        initItemData(nowChannelEncodeBean);
                    }
                    break;
                case 558://编码协议
                    int vidType = nowChannelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToInt(string, getMyParentFragment().getEcodeAbility(nowChannelEncodeBean.getIotid(), nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if (nowChannelEncodeBean.getAliyunChannelEncodeBean().getVideoEncType() != vidType) {
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setVideoEncType(vidType);
                        initItemData(nowChannelEncodeBean);
                    }
                    break;
                case 559://I帧间隔
                    // No comparison is made here; the parsed interval is always written and the
                    // list is redrawn.
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(Integer.parseInt(string));
                    initItemData(nowChannelEncodeBean);
                    break;
            }
        }
    }

    private void creatCustomBiteDialogFragment(ChannelEcondeAbilityBean channelEcondeAbilityBean) {
        // One custom-bitrate dialog instance is reused. Its ability is set before showNow, so the
        // dialog sees the limits for the current stream.
        if (customBiteDialogFragment == null) {
            customBiteDialogFragment = new CustomBiteDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(customBiteDialogFragment, "CustomBiteDialogFragment", getChildManager())) {
            customBiteDialogFragment.setChannelEcondeAbilityBean(channelEcondeAbilityBean);
            customBiteDialogFragment.showNow(getChildManager(), "CustomBiteDialogFragment");
        }
    }

    /**
     * 切换设备，获取对应的数据
     */
    private void changeChannel(DeviceInfoBean deviceInfoBean) {
        // Switches to another child device based on the cached channel ability. Unsupported
        // devices only get a toast and iotid is left unchanged. A device with no cached ability
        // has its id stored and a fetch started, and a supported device moves on to the
        // encode-ability check.
        if (deviceInfoBean != null) {
            switch (checkHasChannelAbilityBean(deviceInfoBean.getDeviceId())) {
                case RESULT_FALSE:
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.child_device_not_supported));
                    break;
                case RESULT_NULL:
                    iotid = deviceInfoBean.getDeviceId();
                    // The first child device is used only when the stored id is empty.
                    getMyParentFragment().getChannelAbility(TextUtils.isEmpty(iotid) ? childDevicelist.get(0).getDeviceId() : iotid);
                    break;
                case RESULT_TURE:
                    // The stream type is read from the displayed row 1 text. The inner switch
                    // covers only found and not-found, because checkHasChannelEcodeAbilityBean
                    // never returns RESULT_FALSE.
                    switch (checkHasChannelEcodeAbilityBean(deviceInfoBean.getDeviceId(), Utils.streamTypeToInt(deviceSetAdapter.getList().get(1).getItemRightInfo()))) {//检测是否有
                        case RESULT_TURE:
                            ChannelEncodeBean channelEncodeBean = null;
                            // Stream type 0 reads the cached bean from the parent's getMap, and
                            // any other value reads it from getChildMap; both are keyed by device
                            // id.
                            if (Utils.streamTypeToInt(deviceSetAdapter.getList().get(1).getItemRightInfo()) == 0) {
                                channelEncodeBean = getMyParentFragment().getMap().get(deviceInfoBean.getDeviceId());
                            } else {
                                channelEncodeBean = getMyParentFragment().getChildMap().get(deviceInfoBean.getDeviceId());
                            }
                            if (channelEncodeBean != null) {
                                setChannelEncodeBean(channelEncodeBean);
                                iotid = nowChannelEncodeBean.getIotid();
                                initItemData(nowChannelEncodeBean);
                            } else {//编码数据缺失，提示重新获取
                                // The ability is cached but the encode bean is not. The device id
                                // is kept so that confirming the dialog fetches the bean for this
                                // device.
                                iotid = deviceInfoBean.getDeviceId();
                                CreatDialog(mActivity.getString(R.string.encode_info_is_get), TYEP_QUERY_CHANNELENCODEBEAN);
                            }
                            break;
                        case RESULT_NULL://获取失败，需要重新获取数据
                            iotid = deviceInfoBean.getDeviceId();
                            // No ability is cached for this stream, so it is requested for this
                            // device, or for the first child if the id is empty.
                            getMyParentFragment().getDeviceEcodeAbility(TextUtils.isEmpty(iotid) ? childDevicelist.get(0).getDeviceId() : iotid, Utils.streamTypeToInt(deviceSetAdapter.getList().get(1).getItemRightInfo()));
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * 切换码流
     */
    private void changeStream(String iotid) {
        // The parameter shadows the field, so this.iotid is written explicitly in each branch. As
        // in changeChannel, the stream type comes from row 1's text and the cache is chosen by
        // whether it is 0.
        switch (checkHasChannelEcodeAbilityBean(iotid, Utils.streamTypeToInt(deviceSetAdapter.getList().get(1).getItemRightInfo()))) {
            case RESULT_TURE:
                ChannelEncodeBean channelEncodeBean = null;
                if (Utils.streamTypeToInt(deviceSetAdapter.getList().get(1).getItemRightInfo()) == 0) {
                    channelEncodeBean = getMyParentFragment().getMap().get(iotid);
                } else {
                    channelEncodeBean = getMyParentFragment().getChildMap().get(iotid);
                }
                if (channelEncodeBean != null) {
                    setChannelEncodeBean(channelEncodeBean);
                    this.iotid = nowChannelEncodeBean.getIotid();
                } else {//编码数据缺失，提示重新获取
                    this.iotid = iotid;
                    // The ability exists but no bean is cached. The id is kept so that a
                    // confirmation refetches the encode bean for it.
                    CreatDialog(mActivity.getString(R.string.encode_info_error_is_reopen_view), TYEP_QUERY_CHANNELENCODEBEAN);
                }
                break;
            case RESULT_NULL:
                this.iotid = iotid;
                // No ability is known for this stream, so confirming triggers the
                // TYEP_QUERY_CHANNELECODEABILITY fetch in selectSure.
                CreatDialog(mActivity.getResources().getString(R.string.channel_ecode_ability_info_error_is_reopen_view), TYEP_QUERY_CHANNELECODEABILITY);
                break;
        }
    }

    /**
     * Returns a three-way result: RESULT_NULL when the parent has no cached ability for the
     * device, RESULT_FALSE when that ability reports no encode config, and RESULT_TURE otherwise.
     */
    private CheckResult checkHasChannelAbilityBean(String device) {
        ChannelAbilityBean channelAbilityBean = getMyParentFragment().getChannelAbilityBean(device);
        if (channelAbilityBean == null) {
            return CheckResult.RESULT_NULL;
        } else if (!channelAbilityBean.isHasEncodeConfig()) {//当前设备不支持编码配置
            return CheckResult.RESULT_FALSE;
        }
        return CheckResult.RESULT_TURE;
    }

    /**
     * Returns only RESULT_NULL or RESULT_TURE, depending on whether the parent has an ability for
     * this device and stream type.
     */
    private CheckResult checkHasChannelEcodeAbilityBean(String device, int streamType) {
        ChannelEcondeAbilityBean bean = getMyParentFragment().getEcodeAbility(device, streamType);
        if (bean == null) {//未找到当前通道的码流属性
            return CheckResult.RESULT_NULL;
        }
        return CheckResult.RESULT_TURE;
    }

    /**
     * A three-way lookup result shared by both check methods; the constant names are used as
     * spelled elsewhere in this class.
     */
    enum CheckResult {
        RESULT_NULL, RESULT_FALSE, RESULT_TURE
    }

    /**
     * Runs the fetch that matches the confirmed dialog's type. Each branch that shows loading
     * dialog 65576 relies on handleMessage, which dismisses that dialog when message 65576
     * arrives.
     */
    public void selectSure(int type) {
        if (type == TYEP_QUERY_CHANNELENCODEBEAN) {
            // With no known id, a loading dialog is shown and the parent fetches through
            // getChannelEncodeBean(false). Otherwise the bean is requested for iotid with 0 as the
            // second argument, and no loading dialog is shown.
            if (TextUtils.isEmpty(iotid)) {
                ((HomeAcitivty) mActivity).creatLoadDialog("", 65576);
                getMyParentFragment().getChannelEncodeBean(false);
            } else {
                getMyParentFragment().getChannelEncodeBean(iotid, 0);
            }
        } else if (TYEP_QUERY_CHANNELABILITY == type) {
            ((HomeAcitivty) mActivity).creatLoadDialog("", 65576);
            // Channel ability is requested for the stored id, or for the first child device when
            // the id is empty.
            getMyParentFragment().getChannelAbility(TextUtils.isEmpty(iotid) ? childDevicelist.get(0).getDeviceId() : iotid);
        } else if (TYEP_QUERY_CHANNELECODEABILITY == type) {
            ((HomeAcitivty) mActivity).creatLoadDialog("", 65576);
            // Encode ability is requested for the same id choice, with the stream type read back
            // from row 1's displayed text.
            getMyParentFragment().getDeviceEcodeAbility(TextUtils.isEmpty(iotid) ? childDevicelist.get(0).getDeviceId() : iotid, Utils.streamTypeToInt(deviceSetAdapter.getList().get(1).getItemRightInfo()));
        }
    }

    /**
     * 自定义比特率处理
     *
     * @param inBite 自定义比特率
     */
    public void customBite(int inBite) {
        // Called with the value entered in the custom-bitrate dialog. The preset bitrate is set to
        // 0 and the custom value stored in inBit, then the list is redrawn. Unlike editChange,
        // this does not check the current bean for null first.
        nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(0);
        nowChannelEncodeBean.getAliyunChannelEncodeBean().setInBit(inBite);
        initItemData(nowChannelEncodeBean);
    }


}
