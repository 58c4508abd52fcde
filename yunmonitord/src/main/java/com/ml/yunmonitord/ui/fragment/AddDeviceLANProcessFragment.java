/*
 * Runs the LAN search step of adding a device. On creation it tints the status bar and title blue,
 * opens loading dialog 69645 and sets up a vertical list with dividers. The search result comes
 * back through handleMessage as message 69645 carrying a list of DeviceInfo, which fills the
 * adapter and closes the dialog. A row tap asks the parent fragment to start adding that device,
 * and destroying the view asks it to stop. Why opens a help dialog, Next reopens the loading
 * dialog, and creatConnectDeviceAp shows an access-point connection screen for a given ssid inside
 * R.id.fl.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.AddDeviceLANAdapter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.view.TitleView;

import java.util.List;

/**
 * Set as the adapter's listener in initCreat, so row taps arrive in onItemClick.
 */
public class AddDeviceLANProcessFragment extends BaseFragment<AddDeviceChooseAddTypeFragment> implements AddDeviceLANAdapter.onClick {
    public static final String TAG = "AddDeviceLANProcessFragment";
    @BindView(R.id.add_device_lan_process_layout_title)
    TitleView addDeviceLanProcessLayoutTitle;
    @BindView(R.id.add_device_lan_process_layout_rv)
    RecyclerView addDeviceLanProcessLayoutRv;
    @BindView(R.id.add_device_lan_process_layout_why)
    TextView addDeviceLanProcessLayoutWhy;
    @BindView(R.id.add_device_lan_process_layout_next)
    TextView addDeviceLanProcessLayoutNext;
    private AddDeviceLANAdapter mAddDeviceLANAdapter;
    private ConnectDeviceApFragment connectDeviceApFragment;
    @Override
    public void initCreat() {
        ((HomeAcitivty)mActivity).changeStatusColor(R.color.base_blue);
        addDeviceLanProcessLayoutTitle.setTitleColor(R.color.white);
        addDeviceLanProcessLayoutTitle.setLayoutBg(R.color.base_blue);
        addDeviceLanProcessLayoutTitle.initTitleView(R.mipmap.arrow_left_white,
                mActivity.getResources().getString(R.string.connect_network),0,false, this);
        // 69645 is the search message id, also used as the load dialog id; 15 is its timeout
        ((HomeAcitivty)mActivity).creatLoadDialog("",69645,15);
        mAddDeviceLANAdapter = new AddDeviceLANAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds a divider between list rows; the layout manager and adapter are attached after it.
        addDeviceLanProcessLayoutRv.addItemDecoration(
                new DividerItemDecoration(
                        mActivity,
                        DividerItemDecoration.VERTICAL
                )
        );
        addDeviceLanProcessLayoutRv.setLayoutManager(layoutManager);
        addDeviceLanProcessLayoutRv.setAdapter(mAddDeviceLANAdapter);
        // Without this listener row taps would reach no one and startAddDevice would never be
        // called.
        mAddDeviceLANAdapter.setListener(this);
        addDeviceLanProcessLayoutWhy.setOnClickListener(this);
        addDeviceLanProcessLayoutNext.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.add_device_lan_process_layout_why:
                showDialogBigFragment(mActivity.getResources().getString(R.string.what_to_do_device_not_found),
                        mActivity.getResources().getString(R.string.reasons_device_not_found),0);
                break;
            case R.id.add_device_lan_process_layout_next:
                ((HomeAcitivty)mActivity).creatLoadDialog("",69645,15);
                break;
        }
    }

    private void showDialogBigFragment(String title, String content, int rId) {
        SureCancleBigDialogFragment<AddDeviceLANProcessFragment> sureCancleDialogBigFragment = new SureCancleBigDialogFragment<>();
        SpanUtil.getSpannableStringSize(content, 0, content.length(), R.dimen.font_size_16);
        sureCancleDialogBigFragment.initContent(title, content, rId, true);
        sureCancleDialogBigFragment.showNow(getChildManager(), "SureCancleDialogFragment");
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_lan_process_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj is cast to List<DeviceInfo> unchecked, so the sender must put exactly that type
        // there.
        if (msg.what==69645){
            List<DeviceInfo> deviceInfos= (List<DeviceInfo>) msg.obj;
            // The result can arrive after the view is gone; the adapter is touched only while the
            // fragment is added, but the dialog is closed in every case.
            if (mAddDeviceLANAdapter!=null&&this.isAdded()){
                mAddDeviceLANAdapter.setData(deviceInfos);
            }
            ((HomeAcitivty)mActivity).cancleLoadDialog(69645);
        }
        // Returns false even when 69645 was handled.
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Whenever this view goes away the parent is told to stop adding, before the base teardown
        // runs.
        getMyParentFragment().stopAddDevice();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(DeviceInfo di, int p) {
        // A null row is ignored; any other device is handed to the parent to start adding.
        if (di!=null) {
            getMyParentFragment().startAddDevice(di);
        }
    }

    /**
     * One ConnectDeviceApFragment instance is created and reused; fragmentIsAdd keeps it from
     * being added twice, and the ssid is set only just before it is added into R.id.fl.
     */
    public void creatConnectDeviceAp(String ssid){
        if (connectDeviceApFragment==null){
            connectDeviceApFragment=new ConnectDeviceApFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(connectDeviceApFragment)){
            connectDeviceApFragment.setSsid(ssid);
            this.addFragment(connectDeviceApFragment,R.id.fl,"ConnectDeviceApFragment");
        }
    }
}
