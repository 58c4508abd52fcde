/*
 * Shows the Wi-Fi networks a device reports and lets the user move the device to one of them,
 * sending every device request through the parent DeviceSetHighFragment. initCreat asks the parent
 * for Wi-Fi info, and pull-to-refresh asks again; handleMessage takes the 1048704 reply, swaps in
 * the new mList and mCurSsid and refreshes the adapter. Tapping a row stores it in mCurBean and
 * opens a password dialog, after which editChange2 sends that row's SSID, the password and its
 * auth type with code 1048705. A 1048705 reply with result code 0 opens a dialog with flag 0, and
 * selectSure2 with flag 0 asks the parent to reset the device.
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
import com.ml.yunmonitord.model.FacePicBean;
import com.ml.yunmonitord.model.WifIChangeBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class WifiChangeFragment extends BaseFragment<DeviceSetHighFragment> {
    public static final String TAG = "WifiChangeFragment";
    @BindView(R.id.wifi_change_title)
    TitleView mTitleView;
    @BindView(R.id.wifi_change_lv)
    ListView mListView;
    @BindView(R.id.wifi_change_sw)
    SwipeRefreshLayout mSl;
    private WifiChangeAdapter mAdapter;
    /**
     * Replaced by a new dialog on every row tap.
     */
    SureCancleEditWifiDialogFragment mSureCancleEditWifiDialogFragment;
    /**
     * The row tapped last; editChange2 reads it, so a row must have been tapped before the
     * password comes back.
     */
    WifIChangeBean.WifiScanListDTO mCurBean;
    List<WifIChangeBean.WifiScanListDTO> mList = new ArrayList<>();
    /**
     * Starts empty so the adapter gets a non-null SSID before the first reply arrives.
     */
    String mCurSsid = "";

    public List<WifIChangeBean.WifiScanListDTO> getList() {
        return mList;
    }

    public void setList(List<WifIChangeBean.WifiScanListDTO> list) {
        // Swaps the reference instead of copying items, so anyone holding the old list keeps the
        // old contents.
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
        mTitleView.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.device_set2_string7), this);
        // The list stays empty until handleMessage receives a successful 1048704 reply.
        getMyParentFragment().getWifiInfo();
        mSl.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The spinner starts off here even though a request is already out; only a pull turns it
        // on.
        mSl.setRefreshing(false);
        mSl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMyParentFragment().getWifiInfo();
            }
        });
        // Built around the still-empty list and "" SSID; handleMessage later hands it real data
        // through refresh.
        mAdapter = new WifiChangeAdapter(mActivity, mList, mCurSsid);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList, which lines up with the rows only because
                // handleMessage passes the same list to refresh; null entries are skipped.
                mCurBean = mList.get(position);
                if (mCurBean == null) return;
                chooseEditFragment(mCurBean.getSsid());
            }
        });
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
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the list so a recreated view starts blank; the field itself survives, and
        // initCreat wraps it in a new adapter.
        if (mList != null) mList.clear();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1048704: {
                // Runs before the arg1 check, so the spinner stops on failure too.
                mSl.setRefreshing(false);
                if (msg.arg1 == 0) {
                    WifIChangeBean bean = (WifIChangeBean) msg.obj;
                    // All three parts are needed to redraw; otherwise work mode 0 or 1 shows a
                    // toast, and any other mode or a null bean shows nothing.
                    if (bean != null && bean.getWorkInfo() != null && bean.getWifiScanList() != null) {
                        if (mList == null)
                            mList = new ArrayList<>();
                        // Empties the old list, the one the adapter was first built around, before
                        // setList replaces the reference with the scan list.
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
                    // Only result code 0 opens the dialog; flag 0 is the value selectSure2 maps to
                    // a device reset.
                    if (bean != null && bean.getResultCode() == 0) {
                        showDialogBigFragment(getString(R.string.device_set2_string11), getString(R.string.device_set2_string12), 0);
                    }
                }
            }
            break;
        }
        return false;
    }

    private void chooseEditFragment(String text) {
        mSureCancleEditWifiDialogFragment = new SureCancleEditWifiDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(mSureCancleEditWifiDialogFragment)) {
            mSureCancleEditWifiDialogFragment.initData(text);
            mSureCancleEditWifiDialogFragment.show(getChildFragmentManager(), "SureCancleEditWifiDialogFragment");
        }
    }

    /**
     * Code 1048705 is the case in handleMessage that receives the outcome of the change.
     */
    public void editChange2(String psw) {
        getMyParentFragment().changeWifi(mCurBean.getSsid(), psw, mCurBean.getAuthType(), 1048705);
    }

    private void showDialogBigFragment(String title, String infor, int flag) {
        SureCancleBigDialogFragment dislog = new SureCancleBigDialogFragment();
        dislog.initContent(title, infor, getString(R.string.sure), flag, true);
        // showNow commits the dialog at once instead of queueing the transaction.
        dislog.showNow(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * Only flag 0, the one showDialogBigFragment gets in handleMessage, does anything; any other
     * flag is ignored.
     */
    public void selectSure2(int flag) {
        switch (flag) {
            case 0:
                getMyParentFragment().resetDevice();
                break;

        }
    }

}
