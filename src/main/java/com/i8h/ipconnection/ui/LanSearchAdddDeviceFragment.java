/*
 * Lists devices found by a LAN search that the direct-connection controller does not know yet,
 * lets the user select them, edit their credentials or IP, and add them by logging in. init
 * registers for bus messages, shows a loading dialog and starts the search. handleMessage then
 * appends each found device, marks rows as added or failed when login results arrive, and reports
 * setting results. The dialog's dismiss callback stops the search and shows the empty hint if
 * nothing was found. Child pages are stacked in R.id.fl, and addCount tracks logins still pending
 * so the activity's dialog tagged 20483 closes after the last one.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.TypeSelectBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.I8hLanSearchAddDeviceLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.TypeSelectFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.LoadDialog;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.i8h.ipconnection.adapter.I8hSearchAdapter;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.IPConnnectionSearchBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;

import java.util.ArrayList;
import java.util.List;

public class LanSearchAdddDeviceFragment extends BaseFragment<I8hLanSearchAddDeviceLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, I8hSearchAdapter.ItemClick, LoadDialog.LoadDialogListener, NoSameDeviceFragment.FragmentListener, TypeSelectFragment.SelectResult
{
    /**
     * Key for the bus registration; onDestroyView removes the registration with the same key.
     */
    public final static String TAG = "LanSearchAdddDeviceFragment";
    /**
     * Becomes true only when message 20481 reports arg1 0, and false in dismiss. The reset button
     * starts a new search only while it is false.
     */
    private boolean isSearch = false;
    /**
     * tvShow drives the empty-list hint; selectAll mirrors the header's select-all state in the
     * layout.
     */
    private ObservableField<Boolean> tvShow, selectAll;
    /**
     * Number of logins started but not yet answered. It goes up once per selected device and down
     * once per result or immediate failure; reaching 0 cancels the activity's dialog tagged 20483.
     */
    private int addCount = 0;
    private boolean isConnection = false;
    private I8hSearchAdapter ipSearchAdapter;
    private LoadDialog dialog;
    /**
     * Local select-all toggle, resynced from the adapter whenever an ordinary row is tapped.
     */
    private boolean isAllSelect;
    private SearchEditIpFragment searchEditIpFragment;
    private SearchEditPasswordFragment searchEditPasswordFragment;
    /**
     * Devices found by the current search; handed to the adapter through setData and cleared on
     * reset.
     */
    List<IPConnnectionSearchBean> deviceList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.i8h_lan_search_add_device_layout;
    }

    @Override
    protected void init() {
        // Registers this page under TAG for bus callbacks; onDestroyView unregisters with the same
        // key and object.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // The right-hand title text is the add action: its click arrives as R.id.tv_right and
        // calls addDevice.
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.lan_search_added), mActivity.getResources().getString(R.string.add), this);
        tvShow = new ObservableField<Boolean>(false);
        selectAll = new ObservableField<Boolean>(false);
        getViewDataBinding().setTvShow(tvShow);
        getViewDataBinding().setSelectAll(selectAll);
        getViewDataBinding().edits.setOnClickListener(this);
        getViewDataBinding().resetSearch.setOnClickListener(this);
        getViewDataBinding().selectAll.setOnClickListener(this);
        // Field values outlive the view, so each new view starts with an empty list and no pending
        // adds.
        deviceList.clear();
        ipSearchAdapter = new I8hSearchAdapter();
        getViewDataBinding().rl.setAdapter(ipSearchAdapter);
        addCount = 0;
        // Style 10 and not cancelable by the user; its dismiss callback is what stops the search.
        showLoadDialog(mActivity.getResources().getString(R.string.loading_data), 10, false);
        searchDevice();
        ipSearchAdapter.setListener(this);
    }

    @Override
    public boolean onBackPressed() {
        // Child pages are stacked in R.id.fl, so back closes the topmost one first and returns
        // true to consume the press. Returning false lets the host handle it. The type picker is
        // removed with the same slide animations used to add it.
        Fragment currentFragment = getFragment(R.id.fl);
        if (currentFragment instanceof SearchEditPasswordFragment)
        {
            removeNoAnimFragment(currentFragment);
            return true;
        } else if (currentFragment instanceof SearchEditIpFragment) {
            removeNoAnimFragment(currentFragment);
            return true;
        } else if (currentFragment instanceof NoSameDeviceFragment) {
            removeNoAnimFragment(currentFragment);
            return true;
        } else if (currentFragment instanceof TypeSelectFragment) {
            removeFragment(currentFragment,R.anim.slide_down_in,R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                addDevice();
                break;
            case R.id.edits:
                // Editing needs at least one listed device; which rows are selected is checked
                // later in typeSelectResult.
                if (ipSearchAdapter.getList() == null || ipSearchAdapter.getList().size() == 0)
                {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_device_selected_or_no_device_to_add));
                    return;
                }
                // 先选改账号密码还是改 IP，结果在 typeSelectResult
                List<TypeSelectBean> items = new ArrayList<>();
                // typeSelectResult branches on these codes: 0 edits the credentials of all
                // selected rows, and any other code edits the IP of exactly one row.
                items.add(new TypeSelectBean(0, mActivity.getResources().getString(R.string.edit_user_name_and_password)));
                items.add(new TypeSelectBean(1, mActivity.getResources().getString(R.string.edit_ip_address)));
                TypeSelectFragment typeSelectFragment = new TypeSelectFragment();
                typeSelectFragment.initData(v.getId(), mActivity.getResources().getString(R.string.edit), "", items, -1, this);
                addFragment(typeSelectFragment, R.id.fl, "TypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
                break;
            case R.id.reset_search:
                // While a search is running, the list is kept and no new search starts, but the
                // selection is still cleared below.
                if (!isSearch) {
                    deviceList.clear();
                    if (ipSearchAdapter != null) {
                        ipSearchAdapter.setData(deviceList);
                        // cleanMap follows each setData here, as it does when a device is found in
                        // handleMessage.
                        ipSearchAdapter.cleanMap();
                    }
                    showLoadDialog(mActivity.getResources().getString(R.string.loading_data), 10, false);
                    searchDevice();
                }
                if (ipSearchAdapter != null) {
                    isAllSelect = false;
                    ipSearchAdapter.selectAll(isAllSelect);
                }

                setSelectAll(false);
                break;
            case R.id.select_all:
                // Flips the toggle and pushes it to both the adapter rows and the header checkbox.
                isAllSelect = !isAllSelect;
                if (ipSearchAdapter != null) {
                    ipSearchAdapter.selectAll(isAllSelect);
                    setSelectAll(isAllSelect);
                }
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes as handled: 20481 is the search start result, 65703 is one found device, 20483,
        // 20488 and 20550 are add results, and 20890 is a setting result. The method always
        // returns false.
        switch (msg.what) {
            case 20481:
                if (msg.arg1 == 0) {
                    isSearch = true;
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.lan_search_failed_please_try_again));
                }

                break;
            case 20482:

                break;
            case 20483:
            case 20488:
            case 20550:
                // Every add result first decrements addCount, failure included, so the dialog
                // closes only when the count returns to 0.
                if (addCountReduce() == 0) {
                    ((IpConnectionActivity) (mActivity)).cancleLoadDialog(20483);
                }


                // A row matches when its serial number equals the device name in msg.obj; only the
                // first match is updated. Select value 2 marks the row as added.
                if(msg.arg1 == 0){//添加成功
                    if (deviceList != null) {
                        I8HDeviceInfo i8HDeviceInfo= (I8HDeviceInfo) msg.obj;
                        for (IPConnnectionSearchBean bean : deviceList) {
                            if (bean.getSerialNo().equals(i8HDeviceInfo.getDeviceName())) {
                                bean.setSelect(2);
                                ipSearchAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }else {
                    if (deviceList != null) {
                        I8HDeviceInfo i8HDeviceInfo= (I8HDeviceInfo) msg.obj;
                        for (IPConnnectionSearchBean devicesBean : deviceList) {
                            if (devicesBean.getSerialNo().equals(i8HDeviceInfo.getDeviceName())) {
                                // Value 3 marks a failed add; the arg2 code is stored as text for
                                // the result page built in createNoSameDeviceFragment.
                                devicesBean.setSelect(3);
                                devicesBean.setFailureCode(msg.arg2 + "");
                                ipSearchAdapter.notifyDataSetChanged();
                                break;
                            }
                        }

                    }
                    // The toast appends the numeric arg2 code directly to the message.
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail) + msg.arg2);
                }

                break;
            case 65703:
                // Only devices whose serial number is unknown to the controller are listed, so
                // devices that were already added are left out.
                if (IPDirectConnectionController.getInstance().getDeviceInfo(((IPConnnectionSearchBean) msg.obj).getSerialNo()) == null) {
                    deviceList.add(((IPConnnectionSearchBean) msg.obj));

                    if (ipSearchAdapter != null) {
                        // The whole list is handed to the adapter again on each found device.
                        ipSearchAdapter.setData(deviceList);
                        ipSearchAdapter.cleanMap();

                    }
                }

                break;
            case 20890:
                if (msg.arg1 == 0) {
                    // arg1 0 means success; the rows are redrawn so edited values show.
                    ipSearchAdapter.notifyDataSetChanged();
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.SET_SUCCESS));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.set_failed));
                }
                break;
        }
        return false;
    }


    @Override
    public void onClickItem(IPConnnectionSearchBean searchBean) {
        // Select values seen here: 1 is selected, 2 is added, 3 is failed. Tapping an added or
        // failed row opens the result page. Any other tap leaves selection to the adapter, and the
        // header is then synced from it.
        if (searchBean.getSelect() == 2 || searchBean.getSelect() == 3) {
            createNoSameDeviceFragment(searchBean);
        } else {
            isAllSelect = ipSearchAdapter.getIsSelectAll();
            setSelectAll(isAllSelect);
        }
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        isConnection = false;
        super.onDestroyView();
    }

    void addCountAdd() {
        addCount++;
    }

    /**
     * Pre-decrement returns the new count, so a count of 1 yields 0 and triggers the dialog
     * cancel.
     */
    int addCountReduce() {
        return --addCount;
    }

    private void addDevice() {
        if (ipSearchAdapter != null) {
            List<IPConnnectionSearchBean> selectedList = ipSearchAdapter.getSelectedList();
            if (selectedList.size() == 0) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_device_selected_or_no_device_to_add));
                return;
            }


            // The count goes up before each addDevice2 call, because that call may decrement it at
            // once on failure.
            for (IPConnnectionSearchBean value : selectedList) {
                addCountAdd();
                addDevice2(value);
            }
        }
    }


    public void addDevice2(IPConnnectionSearchBean bean) {
        String port = null;
        String deviceName = null;
        String userName = null;
        String password = null;
        // Requires at least one net info entry. If the first entry's IP is empty, the second
        // entry's IP is used when present.
        String ip = bean.getNetInfos().get(0).getLocalIP();
        if (TextUtils.isEmpty(ip)) {
            if (bean.getNetInfos().size() > 1) {
                ip = bean.getNetInfos().get(1).getLocalIP();
            }
        }
        Integer portValue;
        // Uses the port at index 1 when the list has at least two entries and that one is
        // non-null, otherwise "80". For example, ports [8000, 8080] give "8080".
        if (bean.getPorts() != null && bean.getPorts().size() >= 2&& (portValue = bean.getPorts().get(1)) != null ) {
            port = portValue.toString();
        }else {
            port="80";
        }

        deviceName = bean.getSerialNo();
        userName = bean.getUsername();
        password = bean.getPassword();

        // An empty string from the check means all values are present.
        String errorTip = checkAddDeviceIsError(ip, port, deviceName);
        if (TextUtils.isEmpty(errorTip)) {

            // The fourth argument is fixed at "554". A false return counts as a finished add at
            // once: the user gets a toast and the count is reduced. A true return shows the
            // activity's dialog tagged 20483, which the add-result messages cancel.
            if (!IPDirectConnectionController.getInstance().loginDevice("", ip, port, "554", deviceName,
                    userName, password)) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                if (addCountReduce() == 0) {
                    ((IpConnectionActivity) (mActivity)).cancleLoadDialog(20483);
                }
            } else {
                ((IpConnectionActivity) (mActivity)).creatLoadDialog("", 20483);
            }

        } else {
            ToastUtils.getToastUtils().showToast(mActivity, errorTip);
            if (addCountReduce() == 0) {
                ((IpConnectionActivity) (mActivity)).cancleLoadDialog(20483);
            }
        }
    }


    /**
     * Checks the values needed to add a device.
     *
     * @return the error message, or an empty string if all values are present
     */
    private String checkAddDeviceIsError(String ip, String port, String deviceName) {
        // Values are checked in order: ip, then port, then name, and the first empty one decides
        // the message. Port is never empty when called from addDevice2, since it defaults to "80".
        if (TextUtils.isEmpty(ip)) {
            return mActivity.getResources().getString(R.string.ip_address_no_empty);
        } else if (TextUtils.isEmpty(port)) {
            return mActivity.getResources().getString(R.string.port_no_empty);
        } else if (TextUtils.isEmpty(deviceName)) {
            return mActivity.getResources().getString(R.string.device_name_no_empty);
        }
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns the controller's result; the callers in this class ignore it.
     */
    public boolean searchDevice() {
        return IPDirectConnectionController.getInstance().searchDevice();
    }

    public void searchDeviceStop() {
        IPDirectConnectionController.getInstance().searchDeviceStop();
    }

    public void changeIp(IPConnnectionSearchBean bean) {
        IPDirectConnectionController.getInstance().changeIp(bean);
    }

    /**
     * Applies the new credentials only to rows with select value 1, so rows already added (2) or
     * failed (3) keep their own.
     */
    public void changeUserNamePassword(String username, String password) {
        if (ipSearchAdapter != null && ipSearchAdapter.getList() != null) {
            List<IPConnnectionSearchBean> list = ipSearchAdapter.getList();
            for (IPConnnectionSearchBean ipConnectionBean : list) {
                if (ipConnectionBean.getSelect() == 1) {
                    ipConnectionBean.setUsername(username);
                    ipConnectionBean.setPassword(password);
                }
            }
            ipSearchAdapter.notifyDataSetChanged();
        }

    }


    /**
     * ObservableField.set notifies only when the value changes, so notifyChange forces a rebind
     * even when it is unchanged.
     */
    public void setTvShow(Boolean show) {
        tvShow.set(show);
        tvShow.notifyChange();
    }

    public void setSelectAll(Boolean selectAll) {
        this.selectAll.set(selectAll);
        this.selectAll.notifyChange();
    }


    public void showLoadDialog(String tip, int style, boolean cancel) {
        // The dialog is created once and reused, so tip and style on later calls are ignored.
        if (dialog == null) {
            dialog = new LoadDialog(mActivity, tip, style);
            dialog.setCancelable(cancel);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setDialogListener(this);
        }
        dialog.show();
    }

    public void setConnection(boolean connection) {
        isConnection = connection;
    }

    @Override
    public void dismiss() {
        // Called when the loading dialog goes away: ends the search state, stops the search, and
        // shows the empty hint only when the adapter has no rows.
        isSearch = false;
        searchDeviceStop();
        if (ipSearchAdapter != null && ipSearchAdapter.getList() != null && ipSearchAdapter.getList().size() > 0) {
            setTvShow(false);
        } else {
            setTvShow(true);
        }

    }

    @Override
    public void remove() {
        // Called by the result page's button; it closes whatever page is on top in R.id.fl.
        removeNoAnimFragment(R.id.fl);
    }


    private void creatSearchEditPasswordFragment() {
        if (searchEditPasswordFragment == null) {
            searchEditPasswordFragment = new SearchEditPasswordFragment();
        }
        // The instance is reused and added only when it is not already attached.
        if (!FragmentCheckUtil.fragmentIsAdd(searchEditPasswordFragment)) {
            addNoAnimFragment(searchEditPasswordFragment, R.id.fl, "SearchEditPasswordFragment");
        }
    }

    private void creatSearchEditIpFragment(IPConnnectionSearchBean devicesBean) {
        if (searchEditIpFragment == null) {
            searchEditIpFragment = new SearchEditIpFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(searchEditIpFragment)) {
            // The device is set before adding, so the editor opens on this device.
            searchEditIpFragment.setIPConnnectionSearchBean(devicesBean);
            addNoAnimFragment(searchEditIpFragment, R.id.fl, "SearchEditIpFragment");
        }
    }

    @Override
    public void typeSelectResult(int requestCode, int resultCode, TypeSelectBean bean) {
        // Code 0 needs at least one selected row (getIsSelectOne). Any other code goes to IP
        // editing, which needs exactly one selected row.
        if (bean.getCode() == 0) {//修改用户名密码
            if (ipSearchAdapter.getIsSelectOne()) {
                creatSearchEditPasswordFragment();
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_device_that_needs_modified));
            }
        } else {//修改ip，端口号
            ArrayList<IPConnnectionSearchBean> isSelect =ipSearchAdapter.getIsSelect();
            // A null selection list does nothing at all.
            if(isSelect == null){

            }else if(isSelect.size() == 0){
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_device_that_needs_modified));
            }else if(isSelect.size() > 1){
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_device_one));
            }else {
                creatSearchEditIpFragment(isSelect.get(0));
            }

        }
    }

    private void createNoSameDeviceFragment(IPConnnectionSearchBean info) {
        //添加过就有可能是添加失败
        String content = info.getSelect() == 2 ? mActivity.getResources().getString(R.string.added_device_success) : (mActivity.getResources().getString(R.string.added_device_failed) + ":" + info.getFailureCode());
        NoSameDeviceFragment noSameDeviceFragment = NoSameDeviceFragment.getInstance(mActivity.getResources().getString(R.string.binding_result), content, NoSameDeviceFragment.Show.SHOW_TITLE_CONTENT);
        noSameDeviceFragment.setListener(this);
        addNoAnimFragment(noSameDeviceFragment, R.id.fl, NoSameDeviceFragment.TAG);
    }
}
