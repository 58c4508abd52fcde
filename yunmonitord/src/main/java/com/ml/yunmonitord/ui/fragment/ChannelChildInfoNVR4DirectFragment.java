/*
 * Shows information about the sub-device on a directly connected NVR's current channel, in a
 * title-plus-rows list. initCreat shows a loading dialog keyed 20597. It then asks the parent
 * ChannelSet4DirectFragment for the current channel's sub-device info with the same code 20597.
 * The reply comes back to handleMessage, which closes the dialog. A successful reply is turned
 * into rows by creatItems; a failed one shows a toast.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.NVRChildDeviceInfoBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直连 NVR 当前通道上子设备（前端设备）的信息：通道号、序列号、硬件/软件版本、报警输入/输出数。
 * 经父页面 ChannelSet4DirectFragment 请求（20597），结果由父页面转回 handleMessage。
 */
public class ChannelChildInfoNVR4DirectFragment extends BaseFragment<ChannelSet4DirectFragment> implements DeviceSetAdapter.OnItemClick {
    public static final String TAG = "ChannelChildInfoNVR4DirectFragment";

    /**
     * These four fields are filled by the matching _ViewBinding class before initCreat uses them.
     */
    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;
    @BindView(R.id.device_set_layout_fl)
    FrameLayout deviceSetLayoutFl;

    private DeviceSetAdapter deviceSetAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void initCreat() {
        // The shared device-settings layout has a delete button, which this page hides.
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.channel_info), this);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(new LinearLayoutManager(mActivity));
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), 20597);
        // Passing 20597 as the code lets the reply come back with the what value handleMessage
        // tests.
        getMyParentFragment().getNVRChildDeviceInfo(getMyParentFragment().getCurChannel(), 20597);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 20597) {
            ((HomeAcitivty) mActivity).cancleLoadDialog(20597);
            // Rows are built only when arg1 is 0 and the payload is an NVRChildDeviceInfoBean. Any
            // other result, including a null payload, shows the failure toast instead.
            if (msg.arg1 == 0 && ((I8HReplayRequsetBean) msg.obj).getResultData() instanceof NVRChildDeviceInfoBean) {
                deviceSetAdapter.setData(creatItems((NVRChildDeviceInfoBean) ((I8HReplayRequsetBean) msg.obj).getResultData()));
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_to_obtain_channel_information));
            }
        }
        return false;
    }

    /**
     * 第 0 行是标题行（DeviceSetAdapter 的规则），其后依次是通道号、序列号、硬件版本、软件版本、报警输入、报警输出
     */
    private List<TitleItemBean> creatItems(NVRChildDeviceInfoBean info) {
        // Indexes 2, 4, 5 and 6 of device_base_info give four of the labels. Channel number and
        // hardware version use their own strings.
        String[] names = mActivity.getResources().getStringArray(R.array.device_base_info);
        List<TitleItemBean> list = new ArrayList<>();
        // The title row must come first; the data rows follow in a fixed order.
        list.add(TitleItemBean.creatTypeItemTitle());
        list.add(creatItem(mActivity.getResources().getString(R.string.channel_number), String.valueOf(getMyParentFragment().getCurChannel())));
        list.add(creatItem(names[2], info.getSerialNumber()));
        list.add(creatItem(mActivity.getResources().getString(R.string.hardware_version), info.getHardwareVersion()));
        list.add(creatItem(names[6], info.getSoftwareVersion()));
        // A missing port count is shown as an empty value rather than the text null.
        list.add(creatItem(names[4], info.getAlarmInPortNum() == null ? "" : String.valueOf(info.getAlarmInPortNum())));
        list.add(creatItem(names[5], info.getAlarmOutPortNum() == null ? "" : String.valueOf(info.getAlarmOutPortNum())));
        return list;
    }

    private TitleItemBean creatItem(String name, String value) {
        TitleItemBean bean = new TitleItemBean();
        // A null value becomes an empty string, so creatItem never hands null to the row.
        bean.init(name, 0, value == null ? "" : value, 0);
        return bean;
    }

    @Override
    public void OnItemViewClick(TitleItemBean item, int position) {
    }

    @Override
    public void leftClick() {
        // Goes back only when flagLeftClick returns false; super.leftClick runs in both cases.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
