/*
 * Shows the same Wi-Fi switching screen as WifiChangeFragment, but sends its requests through
 * WifiChangeNewFragmentPersenter using deviceInfoBean instead of a parent fragment.
 * setDeviceInfoBean must run before initCreat, because getWifiInfo reads the device id as soon as
 * a presenter exists. Replies come back through handleMessage: 65592 and 65593 open and close the
 * activity's loading dialog, 1048704 refills the list, and 1048705 reports a Wi-Fi change and
 * offers a reset. Unlike the older screen, tapping the network already in use only shows a toast
 * and does not open the password dialog.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.WifiChangeAdapter;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.FacePicBean;
import com.ml.yunmonitord.model.WifIChangeBean;
import com.ml.yunmonitord.presenter.WifiChangeNewFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class WifiChangeNewFragment extends BasePresenterFragment<WifiChangeNewFragmentPersenter> {
    public static final String TAG = "WifiChangeFragment";
    @BindView(R.id.wifi_change_title)
    TitleView mTitleView;
    @BindView(R.id.wifi_change_lv)
    ListView mListView;
    @BindView(R.id.wifi_change_sw)
    SwipeRefreshLayout mSl;
    private WifiChangeAdapter mAdapter;
    SureCancleEditWifiDialogFragment mSureCancleEditWifiDialogFragment;
    WifIChangeBean.WifiScanListDTO mCurBean;
    List<WifIChangeBean.WifiScanListDTO> mList = new ArrayList<>();
    String mCurSsid = "";
    /**
     * Supplies the device id for the info and change requests and is passed whole for a reset.
     */
    DeviceInfoBean deviceInfoBean;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return deviceInfoBean;
    }

    public List<WifIChangeBean.WifiScanListDTO> getList() {
        return mList;
    }

    public void setList(List<WifIChangeBean.WifiScanListDTO> list) {
        mList = list;
    }

    public String getCurSsid() {
        return mCurSsid;
    }

    public void setCurSsid(String curSsid) {
        mCurSsid = curSsid;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_change_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initCreat() {
        mTitleView.setTitleColor(R.color.font_base_color);
        mTitleView.setLayoutBg(R.color.white);
        mTitleView.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.switch_wifi), this);
        // Sent before the adapter exists; the reply is handled later in handleMessage.
        getWifiInfo();
        mSl.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Turned on at once because the request above is already out; the 1048704 case turns it
        // off.
        mSl.setRefreshing(true);
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getWifiInfo();
            }
        });
        mAdapter = new WifiChangeAdapter(mActivity, mList, mCurSsid);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCurBean = mList.get(position);
                if (mCurBean == null) return;
                // Example: if the device is on "Home" and the user taps "Home", only the toast
                // appears; tapping any other row opens the password dialog.
                if (mCurBean.getSsid().equals(mCurSsid)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.connected_current_wifi_network));
                } else {
                    chooseEditFragment(mCurBean.getSsid());
                }
            }
        });
    }

    /**
     * Does nothing when there is no presenter; code 1048704 is the case in handleMessage that
     * refills the list.
     */
    public void getWifiInfo() {
        if (mPersenter != null)
            mPersenter.getWifiInfo(deviceInfoBean.getDeviceId(), 1048704);
    }

    /**
     * flag is passed through as the reply code; editChange2 passes 1048705.
     */
    public void changeWifi(String wifiName, String wifiPsw, int wifiType, int flag) {
        if (mPersenter != null)
            mPersenter.changeWifi(deviceInfoBean.getDeviceId(), wifiName, wifiPsw, wifiType, flag);
    }

    /**
     * Unlike the other requests, the reset receives the whole bean, not just its id.
     */
    public void resetDevice() {
        if (mPersenter != null)
            mPersenter.resetDevice(deviceInfoBean);
    }


    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void leftClick() {
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public WifiChangeNewFragmentPersenter creatPersenter() {
        return new WifiChangeNewFragmentPersenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mList != null) mList.clear();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // The activity is cast to HomeAcitivty, so this screen only works when hosted there;
            // arg1 goes to both create and cancel, which ties each loading dialog to its close.
            case 65592: {
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
            }
            break;
            case 65593: {
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
            }
            break;
            case 1048704: {
                // Stops the spinner for failed replies as well, before the arg1 check.
                mSl.setRefreshing(false);
                if (msg.arg1 == 0) {
                    WifIChangeBean bean = (WifIChangeBean) msg.obj;
                    if (bean != null && bean.getWorkInfo() != null && bean.getWifiScanList() != null) {
                        if (mList == null)
                            mList = new ArrayList<>();
                        // Clears the old list before setList swaps in the scan list, then the
                        // adapter is pointed at the new list and SSID.
                        mList.clear();
                        setCurSsid(bean.getWorkInfo().getSsid());
                        setList(bean.getWifiScanList());
                        mAdapter.refresh(mList, mCurSsid);
                    } else if (bean != null && bean.getWorkMode() != null) {
                        switch (bean.getWorkMode()) {
                            case 0:
                                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.wifi_not_open));
                                break;
                            case 1:
                                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.wifi_not_config));
                                break;
                        }
                    }
                }
            }
            break;
            case 1048705: {
                if (msg.arg1 == 0) {
                    FacePicBean bean = (FacePicBean) msg.obj;
                    if (bean != null && bean.getResultCode() == 0) {
                        // Every '2' character in the shared message text is replaced with '1'
                        // before display; the older screen shows the text unchanged.
                        showDialogBigFragment(getString(R.string.device_set2_string11), getString(R.string.device_set2_string12).replace("2", "1"), 0);
                    }
                }
            }
            break;
        }
        return false;
    }

    private void chooseEditFragment(String text) {
        // A new dialog is made per tap; initData passes the tapped SSID in before show.
        mSureCancleEditWifiDialogFragment = new SureCancleEditWifiDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(mSureCancleEditWifiDialogFragment)) {
            mSureCancleEditWifiDialogFragment.initData(text);
            mSureCancleEditWifiDialogFragment.show(getChildFragmentManager(), "SureCancleEditWifiDialogFragment");
        }
    }

    public void editChange2(String psw) {
        // Uses the row saved by the last tap, so a row must have been tapped first.
        changeWifi(mCurBean.getSsid(), psw, mCurBean.getAuthType(), 1048705);
    }

    private void showDialogBigFragment(String title, String infor, int flag) {
        SureCancleBigDialogFragment dislog = new SureCancleBigDialogFragment();
        dislog.initContent(title, infor, getString(R.string.sure), flag, true);
        dislog.showNow(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * Flag 0 comes from the dialog opened after a successful change; other values do nothing.
     */
    public void selectSure2(int flag) {
        switch (flag) {
            case 0:
                resetDevice();
                break;

        }
    }

}
