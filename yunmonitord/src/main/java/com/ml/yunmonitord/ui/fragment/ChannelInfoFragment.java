/*
 * Shows online or offline rows for a cloud device opened from DeviceSetFragment2. TYPE_CHILD lists
 * the sub-devices DeviceListController holds for the parent's device id. TYPE_CHANNEL, the
 * default, lists the channel statuses in the parent's device property bean. initItemData builds
 * the rows when the page is created. It rebuilds them whenever message 65585 arrives carrying this
 * device's id.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.AliyunDevicePropertyBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 云设备的通道信息（DeviceSetFragment2 下）：TYPE_CHANNEL 为设备属性里各通道的状态，
 * TYPE_CHILD 为 NVR 的子设备及其在线状态。属性在 65585 到达时刷新
 */
public class ChannelInfoFragment extends BaseFragment<DeviceSetFragment2> {
    public static final String TAG = "ChannelInfoFragment";
    /**
     * Mode values read by initItemData; any value other than TYPE_CHILD gives the channel list.
     */
    public static final int TYPE_CHANNEL = 0;
    public static final int TYPE_CHILD = 1;

    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_fl)
    FrameLayout deviceSetLayoutFl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;
    private DeviceSetAdapter deviceSetAdapter;
    /**
     * Read each time rows are built, so setType must be called before the page is created to take
     * effect there.
     */
    private int type = TYPE_CHANNEL;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void initCreat() {
        // The shared layout's frame and delete button are not used here.
        deviceSetLayoutFl.setVisibility(View.GONE);
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.channel_info), this);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(new LinearLayoutManager(mActivity));
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        initItemData();
    }

    private void initItemData() {
        ArrayList<TitleItemBean> list = new ArrayList<>();
        // Status 1 maps to online; any other status value maps to offline, in both modes.
        String online = mActivity.getResources().getString(R.string.online);
        String offline = mActivity.getResources().getString(R.string.offline);
        if (type == TYPE_CHILD) {
            // A null child list leaves the rows empty rather than failing.
            List<DeviceInfoBean> childList = DeviceListController.getInstance().getDeviceChild(getMyParentFragment().getDeviceInfoBean().getDeviceId());
            if (childList != null) {
                for (DeviceInfoBean child : childList) {
                    TitleItemBean bean = new TitleItemBean();
                    // Shows the nickname when set and the device name otherwise.
                    bean.init(TextUtils.isEmpty(child.getDeviceNickName()) ? child.getDeviceName() : child.getDeviceNickName(), 0, child.getStatus() == 1 ? online : offline, 524);
                    list.add(bean);
                }
            }
        } else {
            // Without a property bean or a channel-status list, the page shows zero rows.
            DevicePropertyBean propertyBean = getMyParentFragment().getDevicePropertyBean();
            if (propertyBean != null && propertyBean.getChannelStatusBeanList() != null) {
                for (AliyunDevicePropertyBean.ChannelStatusBean status : propertyBean.getChannelStatusBeanList()) {
                    TitleItemBean bean = new TitleItemBean();
                    // 例如通道 3 接入 "Door" 显示为 CH03(Door)
                    String name = "CH" + (status.getChannel() < 10 ? "0" + status.getChannel() : status.getChannel()) + (TextUtils.isEmpty(status.getDeviceName()) ? "" : "(" + status.getDeviceName() + ")");
                    bean.init(name, 0, status.getStatus() == 1 ? online : offline, 524);
                    list.add(bean);
                }
            }
        }
        // Replaces all rows on every call, so a refresh never duplicates entries.
        deviceSetAdapter.setData(list);
    }

    @Override
    public void onFastClick(View view) {
    }

    @Override
    public void onSingleClick(View view) {
    }

    @Override
    public void leftClick() {
        // Goes back only when flagLeftClick returns false; super.leftClick still runs afterwards.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Rebuilds only for 65585 whose payload equals this device's id, so updates for other
        // devices are ignored.
        if (msg.what == 65585 && getMyParentFragment().getDeviceInfoBean().getDeviceId().equals(msg.obj)) {
            initItemData();
        }
        return false;
    }
}
