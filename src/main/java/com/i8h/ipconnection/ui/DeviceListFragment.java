/*
 * Shows the devices reached by direct IP connection in a swipe-to-refresh list, split into an IPC
 * tab and an NVR tab, with an optional name search in the title bar. A refresh asks
 * IPDirectConnectionController to query its stored device info, and handleMessage reacts to the
 * query-result messages by choosing a tab and rebuilding the list through setAdapterData. The
 * fields selectType, hasIpcType and hasNvrType are bound to the layout, so every change goes
 * through setters that force a redraw. Item clicks are passed to the host IpConnectionActivity for
 * adding, help, settings or playback. The fragment registers with LiveDataBusController in init
 * and unregisters in onDestroyView.
 */
package com.i8h.ipconnection.ui;

import android.content.res.Configuration;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.I8hDeviceListLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.dialog.StandardInterfaceDialogFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.WifiUtil;
import com.ixvanor.seeeasyf.view.TitleViewForSearch;
import com.i8h.ipconnection.ViewModel.DeviceListViewModel;
import com.i8h.ipconnection.adapter.DeviceListAdapter;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.i8h.ipconnection.util.I8HPermissionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通过IP直连后，列出通过IP连接的设备列表，显示是IPC/NVR类别，还是离线设备
 */
public class DeviceListFragment extends BaseViewModelFragment<DeviceListViewModel, I8hDeviceListLayoutBinding>
        implements TitleViewForSearch.TitleClick, SwipeRefreshLayout.OnRefreshListener,
        TextWatcher, LiveDataBusController.LiveDataBusCallBack,
        DeviceListAdapter.itemClick, StandardInterfaceDialogFragment.SelectResult {
    /**
     * Also used as the key for registering with and unregistering from LiveDataBusController.
     */
    public static final String TAG ="I8H_DeviceListFragment";
    private DeviceListAdapter deviceListAdapter;
    /**
     * True selects the IPC tab and false the NVR tab; it is created in init, so it is null until
     * init has run.
     */
    private ObservableField<Boolean> selectType;
    private ObservableField<Boolean> hasIpcType;
    private ObservableField<Boolean> hasNvrType;
    /**
     * Holds the last full sorted list shown outside search mode; it is only assigned in
     * setAdapterData.
     */
    private List<I8HDeviceInfo> mList;

    /**
     * 开启意图弹框
     * @param type 弹框类型
     * @param content 弹框内容
     */
    private void creatDialog2( int type, String content) {
        StandardInterfaceDialogFragment standardInterfaceDialogFragment = new StandardInterfaceDialogFragment();
        // The cancel button is hidden, and the dialog reports back through selectResult because
        // this fragment is set as its interface.
        standardInterfaceDialogFragment.hideCanle();
        standardInterfaceDialogFragment.initContent(content, type, false);
        standardInterfaceDialogFragment.setInterface(this);
        standardInterfaceDialogFragment.show(getChildFragmentManager(), "StandardInterfaceDialogFragment");
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<DeviceListViewModel> getModelClass() {
        return DeviceListViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_list_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            //设备列表查询结果
            case 65701:
            case 65728:
                // When arg2 is -1, stopping the spinner and choosing a tab are skipped, but the
                // list is still rebuilt below.
                if (msg.arg2 != -1) {
                    if (getViewDataBinding().sl.isRefreshing()){
                        getViewDataBinding().sl.setRefreshing(false);
                        getViewDataBinding().title.setEdit("");
                    }
                    // Tab choice, traced: only NVR devices gives the NVR tab; only IPC devices, or
                    // none at all, gives the IPC tab; with both types present the current tab is
                    // kept.
                    if (!getHasIpcType() && getHasNvrType()){
                        setSelectType(Boolean.FALSE);
                    }else if (!getHasIpcType() || !getHasNvrType() || selectType.get()){
                        setSelectType(Boolean.TRUE);
                    }
                }
                setAdapterData();
                break;
            //屏幕配置变化
            case 65666:
                // The adapter is redrawn only when the new orientation is portrait.
                if (mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (deviceListAdapter != null) {
                        deviceListAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
        return false;
    }

    @Override
    protected void init() {
        // Registration comes before the onRefresh call at the end of init, so the query result has
        // a receiver.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        ((IpConnectionActivity)mActivity).changeStatusColor(R.color.white);
        getViewDataBinding().title.setTextWatcher(this);
        getViewDataBinding().title.setClick(this);
        getViewDataBinding().sl.setOnRefreshListener(this);
        getViewDataBinding().sl.setColorSchemeResources(R.color.base_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        getViewDataBinding().noDataIm.setOnClickListener(this);
        getViewDataBinding().deviceIpc.setOnClickListener(this);
        getViewDataBinding().deviceNvr.setOnClickListener(this);
        // The tab starts on IPC; the two has-flags read the controller's lists as they are now,
        // before the refresh below has completed.
        selectType = new ObservableField<>(true);
        hasIpcType = new ObservableField<>(getHasIpcType());
        hasNvrType = new ObservableField<>(getHasNvrType());
        getViewDataBinding().setHasIpcType(hasIpcType);
        getViewDataBinding().setHasNvrType(hasNvrType);
        getViewDataBinding().setSelectType(selectType);
        deviceListAdapter = new DeviceListAdapter();
        deviceListAdapter.setListener(this);
        getViewDataBinding().tv.setAdapter(deviceListAdapter);
        // Runs last, so the adapter and all bindings exist before any result is handled.
        onRefresh();
    }

    /**
     * 是否有IPC类型的设备
     */
    private Boolean getHasIpcType() {
        ArrayList<I8HDeviceInfo> mIpcList = IPDirectConnectionController.getInstance().
                getDeviceList(I8HDeviceInfo.I8HDeviceType.IPC);
        // Returns true when the controller's IPC list has at least one entry; size() is called
        // without a null check.
        if (mIpcList.size()>0){
            return true;
        }
        return false;
    }

    /**
     * 是否有NVR类型的设备
     */
    private Boolean getHasNvrType(){
        ArrayList<I8HDeviceInfo> mNvrList = IPDirectConnectionController.getInstance().
                getDeviceList(I8HDeviceInfo.I8HDeviceType.NVR);
        // Same check as getHasIpcType, applied to the NVR list.
        if (mNvrList.size()>0){
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.add_device:
                //跳转到添加设备界面
                ((IpConnectionActivity)mActivity).creatAddDeviceFragment();
                break;
            case R.id.to_p2p:
                ((IpConnectionActivity)mActivity).toP2p();
                break;
            case R.id.clear:
                //edit为空时，搜索key为空，即显示所有设备
                getViewDataBinding().title.setEdit("");
                break;
            case R.id.cancle:
                //edit置空，搜索key为空，恢复进入搜索前状态
                getViewDataBinding().title.setEdit("");
                hideSoftInput();
                getViewDataBinding().title.changeIsSearch();
                break;
            case R.id.search_device:
                getViewDataBinding().title.changeIsSearch();
                break;
            case R.id.no_data_im:
                //无设备界面，跳转添加设备
                getViewDataBinding().title.getAddDevice().performClick();
                break;
            case R.id.device_ipc:
                // The list is rebuilt only when the tab actually changes, which avoids a needless
                // redraw.
                if (!selectType.get()) {
                    setSelectType(true);
                    setAdapterData();
                }
                break;
            case R.id.device_nvr:
                if (selectType.get()){
                    setSelectType(false);
                    setAdapterData();
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Only starts the query; the spinner keeps running until handleMessage receives the result
        // and stops it.
        IPDirectConnectionController.getInstance().querySqlI8HDeviceInfo("0");
    }

    /**
     * ObservableField.set notifies listeners only when the value differs, so notifyChange forces
     * the bound views to redraw even if the value is unchanged.
     */
    public void setHasIpcType(Boolean itemType){
        hasIpcType.set(itemType);
        hasIpcType.notifyChange();
    }

    public void setHasNvrType(Boolean itemType){
        hasNvrType.set(itemType);
        hasNvrType.notifyChange();
    }
    public void setSelectType(Boolean itemType){
        selectType.set(itemType);
        selectType.notifyChange();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit filters the current tab's list again; unlike setAdapterData, this does not
        // update the no-data view.
        searchDeviceList(s.toString(),IPDirectConnectionController.getInstance().getDeviceList(selectType.get()? I8HDeviceInfo.I8HDeviceType.IPC: I8HDeviceInfo.I8HDeviceType.NVR));
    }

    @Override
    public void onClick(View view, I8HDeviceInfo deviceInfo) {
        switch (view.getId()) {
            case R.id.tv_re_add: //跳转添加设备界面
                ((IpConnectionActivity)mActivity).creatI8hAddDeviceFragment(deviceInfo);
                break;
            case R.id.view_help: //跳转设备不在线帮助的界面
                ((IpConnectionActivity)mActivity).creatDeviceOfflineHelpFragment();
                break;
            case R.id.play:
            case R.id.play2:
                // Only logged-in devices (getIsLogin() == 1) open playback; if the permission
                // check fails, nothing happens and no message is shown.
                if (deviceInfo.getIsLogin() == 1) {//判断设备是否在线，在线才可以开启播放界面
                    if(I8HPermissionUtils.checkPermissionIsOk(deviceInfo)){
                        enterMediaPlay(deviceInfo);
                    }

                }else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(),
                            SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                }
                break;
            case R.id.set://设备设置界面
                ((IpConnectionActivity)mActivity).creatDeviceSetFragment(deviceInfo);
                break;
        }
    }

    /**
     * 搜索匹配设备列表
     * @param key  搜索框的内容
     * @param list  原始数据集合
     */
    private void searchDeviceList(String key,ArrayList<I8HDeviceInfo> list) {
        // An empty key shows the whole list sorted; a null list is still passed to setData.
        if (TextUtils.isEmpty(key)){
            if (list != null) {
                Collections.sort(list);
            }
            deviceListAdapter.setData(list);
            return;
        }
        if (list == null) {
            return;
        }
        List<I8HDeviceInfo> arrayList = new ArrayList<>();
        for (I8HDeviceInfo deviceInfo: list) {
            String name = deviceInfo.getDeviceName();
            if (TextUtils.isEmpty(name)){
                continue;
            }
            // The match is a case-sensitive substring test: key "cam" matches "frontcam" but not
            // "Cam1", and unnamed devices never match a non-empty key.
            if (name.contains(key)){
                arrayList.add(deviceInfo);
            }
        }
        // The filtered result uses the natural ordering of I8HDeviceInfo, the same as the
        // unfiltered list.
        Collections.sort(arrayList);
        deviceListAdapter.setData(arrayList);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super ensures no bus messages are handled after the view is gone.
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }

    /**
     * 跳转到播放
     */
    private void enterMediaPlay(I8HDeviceInfo deviceInfo){
        // For an IPC device, the sorted list of all IPC devices is passed to playback; for any
        // other type, an empty list is passed.
        List<I8HDeviceInfo> nvrList = new ArrayList<>();
        if (deviceInfo.getDeviceType() == I8HDeviceInfo.I8HDeviceType.IPC){
            nvrList.addAll(IPDirectConnectionController.getInstance().getDeviceList(I8HDeviceInfo.I8HDeviceType.IPC));
            Collections.sort(nvrList);
        }
        ((IpConnectionActivity) mActivity).enterNewMediaPlay(deviceInfo,nvrList);
    }

    private void setAdapterData(){
        // The has-flags are refreshed first, so the tab buttons match the lists shown below.
        setHasIpcType(getHasIpcType());
        setHasNvrType(getHasNvrType());
        // In search mode, the current title text filters the list; otherwise the full sorted list
        // is shown and kept in mList. In both branches the no-data view appears when the adapter
        // is empty.
        if (getViewDataBinding().title.getIsSearch()){
            searchDeviceList(getViewDataBinding().title.getEdit(),IPDirectConnectionController.getInstance().
                getDeviceList(selectType.get()? I8HDeviceInfo.I8HDeviceType.IPC: I8HDeviceInfo.I8HDeviceType.NVR));
            getViewDataBinding().noData.setVisibility(deviceListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }else {
            ArrayList<I8HDeviceInfo> list = IPDirectConnectionController.getInstance().
                getDeviceList(selectType.get()? I8HDeviceInfo.I8HDeviceType.IPC: I8HDeviceInfo.I8HDeviceType.NVR);
            Collections.sort(list);
            mList = list;
            deviceListAdapter.setData(list);
            getViewDataBinding().noData.setVisibility(deviceListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void selectResult(boolean result, int requertCode) {
        // Only a confirmed result with request code 2 opens the system Wi-Fi settings; the null
        // check skips this when the fragment has no activity.
        if (result && requertCode==2) {
            if(mActivity!=null){
                WifiUtil.openSystemWifi(mActivity);
            }
        }
    }
}
