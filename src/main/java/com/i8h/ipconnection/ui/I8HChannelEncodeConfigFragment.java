/*
 * Loads and edits one channel's video encoding settings. init registers for bus results and calls
 * getStream(0). sendRequest wraps a JSON body in a request bean and queues it on
 * IPDirectConnectionController. handleMessage caches an ability result per stream, which then
 * triggers the parameter request; a parameter result fills the rows through initItemData. Picker
 * choices return through typeSelectResult, which edits nowChannelEncodeBean in place or switches
 * stream, and save sends the edited values. ability() always reads the cache slot of the current
 * streamType.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DeviceSetAdapter;
import com.ixvanor.seeeasyf.bean.AliyunChannelEncodeBean;
import com.ixvanor.seeeasyf.bean.ChannelEcondeAbilityBean;
import com.ixvanor.seeeasyf.bean.ChannelEncodeBean;
import com.ixvanor.seeeasyf.bean.TitleItemBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.ChannelEncodeConfigGunBallLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;
import com.ixvanor.seeeasyf.ui.dialog.CustomizeBiteDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 直连设备通道编码设置：码流、分辨率、码率、帧率
 * 能力 20584（主码流）/20585（子码流），参数 20592/20593，保存 20594；独立设备用 frmVideoIPCSetPara，NVR 通道用 frmVideoCompressPara
 * 控制器把结果发到 "I8HChannelEncodeConfigViewModel"
 */
public class I8HChannelEncodeConfigFragment extends BaseFragment<ChannelEncodeConfigGunBallLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, DeviceSetAdapter.OnItemClick,
        StandardTypeSelectFragment.SelectResult, TitleViewForStandard.TitleClick {
    public static final String TAG = "I8HChannelEncodeConfigFragment";
    /**
     * Bus key this fragment receives results on. It is registered in init and removed in
     * onDestroyView.
     */
    private static final String RESULT_TAG = "I8HChannelEncodeConfigViewModel";

    private I8HDeviceInfo deviceInfoBean;
    /** 0/1 独立设备，6/7 NVR 通道（取自 I8HAdvancedConfigFragment.getType） */
    private int mType;
    private DeviceSetAdapter deviceSetAdapter;
    private ChannelEncodeBean nowChannelEncodeBean;
    /**
     * Cached ability per stream, index 0 for main and 1 for sub. Each is fetched once per fragment
     * and reused when switching back.
     */
    private ChannelEcondeAbilityBean[] abilities = new ChannelEcondeAbilityBean[2];
    /**
     * 0 is main and 1 is sub. It is also sent as AbilityType in every request that has no explicit
     * data.
     */
    private int streamType = 0;

    public void setDeviceInfoBean(I8HDeviceInfo deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.channel_encode_config_gun_ball_layout;
    }

    @Override
    protected void init() {
        // Registered before the first request so its result can reach handleMessage.
        LiveDataBusController.getInstance().addRegister(RESULT_TAG, this, null);
        getViewDataBinding().channelChannelEncodeSetLayoutTitle.setInit(
                mActivity.getResources().getString(R.string.encode_set), mActivity.getResources().getString(R.string.light_bord_save), this);
        getViewDataBinding().channelChannelEncodeSetLayoutRl.setLayoutManager(new LinearLayoutManager(mActivity));
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetAdapter.setListener(this);
        getViewDataBinding().channelChannelEncodeSetLayoutRl.setAdapter(deviceSetAdapter);
        getStream(0);
    }

    private boolean isIpc() {
        // Channel -1 marks a standalone device; NVR channel numbers are used as they are.
        return deviceInfoBean.getChannelNO() == -1;
    }

    private int getChannel() {
        // Standalone devices are always addressed as channel 1.
        return isIpc() ? 1 : deviceInfoBean.getChannelNO();
    }

    /**
     * Builds a {Type, Dev: 1, Ch, Data} body. Null data defaults to {AbilityType: streamType}, so
     * streamType must be set before the call.
     */
    private void sendRequest(int what, int type, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("Type", type);
        body.addProperty("Dev", 1);
        body.addProperty("Ch", getChannel());
        if (data == null) {
            data = new JsonObject();
            data.addProperty("AbilityType", streamType);
        }
        body.add("Data", data);
        I8HReplayRequsetBean requsetBean = new I8HReplayRequsetBean();
        requsetBean.setUserHandler(deviceInfoBean.getOperator());
        requsetBean.setChannel(getChannel());
        // The Time field carries 1 for a standalone device and 0 for an NVR channel.
        requsetBean.setTime(isIpc() ? 1 : 0);
        requsetBean.setContext(new Gson().toJson(body));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, requsetBean));
        // Notifies IpConnectionActivity with 65592 and the request code. handleMessage sends 65593
        // with the same code when the result arrives.
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, what, 0));
    }

    /**
     * 先取该码流的能力，再取参数
     */
    private void getStream(int stream) {
        streamType = stream;
        // Cleared so that row clicks and save are blocked until the new stream's parameters
        // arrive.
        nowChannelEncodeBean = null;
        // For example, the first call with 0 finds no cached ability and sends 20584. Its result
        // calls getStream(0) again, which now sends 20592.
        if (abilities[stream] == null) {
            sendRequest(stream == 0 ? 20584 : 20585, 0, null);
        } else {
            sendRequest(stream == 0 ? 20592 : 20593, 0, null);
        }
    }

    private ChannelEcondeAbilityBean ability() {
        return abilities[streamType];
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only these five codes are handled; any other message returns false untouched.
        switch (msg.what) {
            case 20584:
            case 20585:
            case 20592:
            case 20593:
            case 20594:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                break;
            default:
                return false;
        }
        // The result is read from the request bean that comes back in msg.obj.
        Object result = ((I8HReplayRequsetBean) msg.obj).getResultData();
        switch (msg.what) {
            case 20584:
            case 20585:
                if (msg.arg1 == 0 && result instanceof ChannelEcondeAbilityBean) {
                    // Success needs arg1 0 and the expected result type. A failure leaves the
                    // cache empty, so the next getStream asks for the ability again.
                    abilities[msg.what == 20584 ? 0 : 1] = (ChannelEcondeAbilityBean) result;
                    // 码率表末尾加“自定义”
                    abilities[msg.what == 20584 ? 0 : 1].addCustomBitRate2();
                    // Switches streamType to the stream just cached and requests its parameters.
                    getStream(msg.what == 20584 ? 0 : 1);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20592:
            case 20593:
                if (msg.arg1 == 0 && result instanceof ChannelEncodeBean) {
                    nowChannelEncodeBean = (ChannelEncodeBean) result;
                    // Stores the stream type on the bean so the stream row shows the stream that
                    // was loaded.
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setStreamType(streamType);
                    initItemData();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20594:
                // 设备拒绝时 arg1 仍为 0，结果在 resultData 里
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(msg.arg1 == 0 && Boolean.TRUE.equals(result) ? R.string.set_encode_success : R.string.set_failed));
                break;
        }
        return false;
    }

    /**
     * Rows use titles 1, 3, 5 and 6 of encode_set_array. Item types 551, 553, 555 and 556 are what
     * OnItemViewClick and typeSelectResult switch on.
     */
    private void initItemData() {
        String[] titles = mActivity.getResources().getStringArray(R.array.encode_set_array);
        AliyunChannelEncodeBean encode = nowChannelEncodeBean.getAliyunChannelEncodeBean();
        ArrayList<TitleItemBean> list = new ArrayList<>();
        list.add(creatItem(titles[1], encode.streamTypeToString(), 551));
        list.add(creatItem(titles[3], encode.resolutionToString(ability()), 553));
        list.add(creatItem(titles[5], encode.bitRateToString(ability()), 555));
        list.add(creatItem(titles[6], encode.frameRateToString(ability()), 556));
        deviceSetAdapter.setData(list);
    }

    private TitleItemBean creatItem(String title, String value, int type) {
        TitleItemBean titleItemBean = new TitleItemBean();
        titleItemBean.init(title, R.mipmap.arrow_right_gray, value, type);
        return titleItemBean;
    }

    @Override
    public void OnItemViewClick(TitleItemBean bean, int position) {
        // Clicks are ignored until both the parameters and the ability of the current stream are
        // loaded.
        if (nowChannelEncodeBean == null || ability() == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        switch (bean.getItemType()) {
            case 551:
                list.add(mActivity.getResources().getString(R.string.stream_type_main));
                list.add(mActivity.getResources().getString(R.string.stream_type_child));
                break;
            case 553:
                // Options are the ability map values in the map's iteration order. The chosen text
                // is turned back into a value by resolutionToInt and its siblings.
                list.addAll(ability().getResolutionMap().values());
                break;
            case 555:
                list.addAll(ability().getBitRateMap().values());
                break;
            case 556:
                list.addAll(ability().getFrameRateMap().values());
                break;
        }
        StandardTypeSelectFragment typeSelectFragment = new StandardTypeSelectFragment();
        // Preselects the row's current text; a value not among the options gives -1.
        typeSelectFragment.initData(bean.getItemType(), bean.getItemName(), "", list, list.indexOf(bean.getItemRightInfo()), this);
        addFragment(typeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    @Override
    public void typeSelectResult(int type, int position, String info) {
        AliyunChannelEncodeBean encode = nowChannelEncodeBean.getAliyunChannelEncodeBean();
        switch (type) {
            case 551:
                // Position 0 or 1 equals a streamType. Picking the current stream does nothing.
                // Picking the other one reloads and returns before initItemData, because the bean
                // has just been cleared.
                if (position != streamType) {
                    getStream(position);
                }
                return;
            case 553:
                encode.setResolution(encode.resolutionToInt(info, ability()));
                break;
            case 555:
                int bitRate = encode.bitRateToInt(info, ability());
                // The custom entry appended by addCustomBitRate2 opens a dialog instead; the value
                // arrives later through customBite.
                if (bitRate == ChannelEcondeAbilityBean.CUSTOM_BIT_RATE) {
                    // 自定义码率
                    CustomizeBiteDialogFragment customizeBiteDialogFragment = new CustomizeBiteDialogFragment();
                    customizeBiteDialogFragment.setChannelEcondeAbilityBean(ability());
                    customizeBiteDialogFragment.show(getChildFragmentManager(), "CustomizeBiteDialogFragment");
                    return;
                }
                encode.setBitrate(bitRate);
                break;
            case 556:
                encode.setFrameRate(encode.frameRateToInt(info, ability()));
                break;
        }
        // Redraws the rows from the edited bean; nothing is sent until save.
        initItemData();
    }

    /**
     * 自定义码率（Kbps）
     */
    public void customBite(int bit) {
        // The bitrate is marked -1 for a standalone device or 0 for an NVR channel, and the actual
        // value is carried in InBit.
        nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(isIpc() ? -1 : 0);
        nowChannelEncodeBean.getAliyunChannelEncodeBean().setInBit(bit);
        initItemData();
    }

    private void save() {
        // Saving is refused until the current stream's parameters have loaded.
        if (nowChannelEncodeBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        AliyunChannelEncodeBean encode = nowChannelEncodeBean.getAliyunChannelEncodeBean();
        JsonObject para = new JsonObject();
        para.addProperty("AbilityType", streamType);
        para.addProperty("StreamType", encode.getAVType());
        para.addProperty("Resolution", encode.getResolution());
        para.addProperty("BitrateType", encode.getBitType());
        para.addProperty("VideoBitrate", encode.getBitrate());
        para.addProperty("VideoEncType", encode.getVideoEncType());
        para.addProperty("VideoFrameRate", encode.getFrameRate());
        para.addProperty("PicQuality", encode.getPicQuality());
        para.addProperty("IFrameInterval", encode.getIFrameInterval());
        para.addProperty("VideoH264Profile", encode.getH264Profile());
        para.addProperty("InBit", encode.getInBit());
        JsonObject data;
        // Standalone devices take the fields directly as Data; NVR channels need them wrapped in
        // CompressPara.
        if (isIpc()) {
            data = para;
        } else {
            data = new JsonObject();
            data.add("CompressPara", para);
        }
        // Type 1 is used for this write, while reads go out with Type 0.
        sendRequest(20594, 1, data);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                save();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // A picker open in R.id.fl is closed first and the back press is consumed. Otherwise false
        // lets the host handle it.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters so that results arriving after the view is gone are not delivered here.
        LiveDataBusController.getInstance().removeRegister(RESULT_TAG, this, null);
        super.onDestroyView();
    }
}
