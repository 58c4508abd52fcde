/*
 * Shows the signed-in user's devices, split into an IPC list and an NVR list by product-key type,
 * with text search, a sort order, a big or small layout, and popups for filtering and for adding
 * devices. init registers the fragment with LiveDataBusController and AddDeviceController, builds
 * both popups, restores the saved filter choices and starts a load through the view model.
 * onDestroyView removes both registrations. Messages arrive in handleMessage, which rebuilds
 * ipcList and nvrList from DeviceListController and gives the adapter a searched and sorted copy
 * of the selected list. Clicks from the title, the popups and each list item go through
 * onSingleClick, onItemClick and onClick, and most of them open HomeAcitivty screens.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.Manifest;
import android.arch.lifecycle.ViewModelStoreOwner;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceListNewAdapter;
import com.ml.yunmonitord.adapter.TextAdapter;
import com.ml.yunmonitord.controller.AcceptFromController;
import com.ml.yunmonitord.controller.AddDeviceController;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PreferenceController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.DeviceListFilterLayoutBinding;
import com.ml.yunmonitord.databinding.FragmentDeviceListNewLayoutBinding;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.AliyunDevice_IoTResponseBean;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePropertyBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.DefinedActivity;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.activity.WebActivity;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ScreenUtil;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForSearch;
import com.ml.yunmonitord.viewmodel.DeviceListNewFragmentViewModel;
import com.ml.yunmonitord.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class DeviceListNewFragment extends BaseViewModelFragment<DeviceListNewFragmentViewModel, FragmentDeviceListNewLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForSearch.TitleClick, TextWatcher, SwipeRefreshLayout.OnRefreshListener, DeviceListNewAdapter.itemClick, DialogFragment3.Click, TextAdapter.onClick, AcceptFromController {

    public static final String TAG = "DeviceListNewFragment";
    private DeviceListNewAdapter deviceListNewAdapter;
    /**
     * Both lists are rebuilt as new objects by checkHasIPCNVR on each full-list message (65542 and
     * 69632). They are null until the first of those arrives.
     */
    private ArrayList<DeviceInfoBean> ipcList;
    private ArrayList<DeviceInfoBean> nvrList;
    /**
     * Created lazily on first use by creatShowSureCancleDialogFragment and reused after that.
     */
    private DialogFragment3 sureCancleDialogFragment;
    private PopupWindow mPopupWindow;
    private DeviceListFilterLayoutBinding inflatePopup;
    private PopupWindow mPopupWindowScan;
    /**
     * Device that was just added. Case 1048664 sets it and case 69632 consumes it: once the
     * refreshed list arrives, 69632 opens the first edit-name screen for it and then clears it.
     * Case 65708 also clears it.
     */
    private DeviceInfoBean tempDeviceInfoBean;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Template loaded in init. The dropdown click replaces its %d with the device count before the
     * filter popup is shown.
     */
    private String totalDevices = "";
    private TextAdapter textAdapter;
    /**
     * Bound to the layout and saved per user through PreferenceController, as 0 for IPC and 1 for
     * NVR.
     */
    private ObservableField<Boolean> selectType; //true:ipc设备 false:nvr设备
    /**
     * Whether the last loaded list contained any IPC device. Bound to the layout and set only from
     * handleMessage.
     */
    private ObservableField<Boolean> hasIpcType;
    /**
     * Whether the last loaded list contained any NVR device. Case 69632 uses it together with
     * hasIpcType to force the tab when only one type exists.
     */
    private ObservableField<Boolean> hasNvrType;
    /**
     * Text bound into the filter popup, set just before that popup is shown.
     */
    private ObservableField<String> total;
    /**
     * Layout mode, either SHOW_MODEL_BIG or SHOW_MODEL_MIN. It is created in initFilter and stays
     * null before that.
     */
    private ObservableField<Integer> model;
    /**
     * Sort choice 0, 1 or 2, set by the sort_default, sort_online and sort_user clicks and passed
     * to the view model's sortDeviceList.
     */
    private ObservableField<Integer> sort;
    public static final int CLICK_FREQUENCY = 2;
    /**
     * Value that the sort_online click stores into sort.
     */
    public static final int ON_OFF_LINE_SORT = 1;
    /**
     * Value that the sort_default click stores into sort. It is also the fallback in initFilter.
     */
    public static final int DEFULT_SORT = 0;
    /**
     * BIG puts the linear layout manager on rv. MIN puts the two-column grid on rv.
     */
    public static final int SHOW_MODEL_BIG = 0;
    public static final int SHOW_MODEL_MIN = 1;

    /**
     * Each setter calls notifyChange after set. ObservableField.set announces only a changed
     * value, so this forces bound views to refresh even when the same value is set again.
     */
    public void setSelectType(Boolean selectType) {
        this.selectType.set(selectType);
        this.selectType.notifyChange();
    }

    public void setHasIpcType(Boolean hasIpcType) {
        this.hasIpcType.set(hasIpcType);
        this.hasIpcType.notifyChange();
    }

    public void setHasNvrType(Boolean hasNvrType) {
        this.hasNvrType.set(hasNvrType);
        this.hasNvrType.notifyChange();
    }

    /**
     * Saves the choice before applying it, as "model:sort" under the user id in the device_filtter
     * store; for example, switching to small while sort is 1 stores "1:1", and initFilter reads it
     * back. It reads sort and both layout managers, so it must not run before init has finished.
     */
    public void setModel(Integer model) {
        if (UserInfoController.getInstance() != null)
            SharedPreferencesUtils.setSharedPreferencesDataString("device_filtter", UserInfoController.getInstance().getUserInfoBean().getUserId(), model + ":" + sort.get());
        this.model.set(model);
        this.model.notifyChange();
        // rv gets a layout manager that matches the mode, and the adapter is told the same mode,
        // so both always agree.
        if (this.model.get() == SHOW_MODEL_BIG) {
            getViewDataBinding().rv.setLayoutManager(linearLayoutManager);
            deviceListNewAdapter.setShowModel(this.model.get());
        } else {
            getViewDataBinding().rv.setLayoutManager(gridLayoutManager);
            deviceListNewAdapter.setShowModel(this.model.get());
        }
    }

    /**
     * Counterpart of setModel: it stores the current model with the new sort, so model 0 with sort
     * 2 gives "0:2". It does not re-sort anything itself, so callers run searchDeviceList
     * afterwards.
     */
    public void setSort(Integer sort) {
        if (UserInfoController.getInstance() != null)
            SharedPreferencesUtils.setSharedPreferencesDataString("device_filtter", UserInfoController.getInstance().getUserInfoBean().getUserId(), model.get() + ":" + sort);
        this.sort.set(sort);
        this.sort.notifyChange();
    }

    public void setTotal(String total) {
        this.total.set(total);
        this.total.notifyChange();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_list_new_layout;
    }

    @Override
    public Class<DeviceListNewFragmentViewModel> getModelClass() {
        return DeviceListNewFragmentViewModel.class;
    }

    /**
     * The view model is kept in this fragment's own ViewModelStore, so it lives and dies with this
     * fragment and is not shared with the activity.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Builds the filter popup only once, and later calls do nothing. It must run before
     * initFilter, because initFilter binds model, sort and total into inflatePopup.
     */
    public void creatPopup() {
        if (mPopupWindow == null) {

            mPopupWindow = new PopupWindow();
            inflatePopup = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.device_list_filter_layout, null, true);
            mPopupWindow.setContentView(inflatePopup.getRoot());
            // The popup has a fixed 260dp height and the full screen width, and it drops down
            // below the title.
            mPopupWindow.setHeight((int) mActivity.getResources().getDimension(R.dimen.dp_260));
            mPopupWindow.setWidth(ScreenUtil.getSrceenWidth(mActivity));
            // Because it allows outside touches and takes focus, a tap outside it or the back key
            // dismisses it, and that fires the dismiss listener below.
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            // The mode and sort views all report to this fragment, and onSingleClick handles their
            // ids.
            inflatePopup.modeBig.setOnClickListener(this);
            inflatePopup.modeSmall.setOnClickListener(this);
            inflatePopup.sortDefault.setOnClickListener(this);
            inflatePopup.sortOnline.setOnClickListener(this);
            inflatePopup.sortUser.setOnClickListener(this);
            mPopupWindow.setAnimationStyle(R.style.pop_animation);
            // Resets the title's dropdown state whenever the popup closes for any reason, so the
            // next dropdown click opens it again.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getViewDataBinding().title.changeDropDown(false);
                }
            });
        }
    }

    /**
     * Builds the add-device popup once: a small vertical list with two text entries, with this
     * fragment as the item listener, so choices arrive in onItemClick.
     */
    public void creatPopup2() {
        if (mPopupWindowScan == null) {
            mPopupWindowScan = new PopupWindow();
            View view = LayoutInflater.from(mActivity).inflate(R.layout.calendar_popup_layout, null);
            mPopupWindowScan.setContentView(view);
            mPopupWindowScan.setHeight((int) mActivity.getResources().getDimension(R.dimen.dp_80));
            mPopupWindowScan.setWidth((int) mActivity.getResources().getDimension(R.dimen.dp_150));
            mPopupWindowScan.setOutsideTouchable(true);
            mPopupWindowScan.setFocusable(true);
            RecyclerView rl = view.findViewById(R.id.calendar_popup_layout_rl);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rl.addItemDecoration(new DividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
            rl.setLayoutManager(linearLayoutManager);
            textAdapter = new TextAdapter();
            textAdapter.setListener(this);
            // The entries are the scan text followed by the manual-add text. onItemClick decides
            // what to do from its count argument.
            ArrayList<String> items = new ArrayList<>();
            items.add(mActivity.getResources().getString(R.string.scan_qr_describe));
            items.add(mActivity.getResources().getString(R.string.manual_add));
            textAdapter.setData(items);
            rl.setAdapter(textAdapter);

        }
    }

    /**
     * The order of setup matters here. selectType must exist before the bindings receive it,
     * creatPopup must create inflatePopup before initFilter binds to it, and initFilter must set
     * model and sort before the refresh and before the layout choice at the end.
     */
    @Override
    protected void init() {
        // Registers under the name that other senders use to address this fragment. onDestroyView
        // removes the same registration.
        LiveDataBusController.getInstance().addRegister("DeviceListNewFragment", this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        getViewDataBinding().title.setTextWatcher(this);
        getViewDataBinding().title.setClick(this);
        getViewDataBinding().sl.setOnRefreshListener(this);
        getViewDataBinding().sl.setColorSchemeResources(R.color.base_blue, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        deviceListNewAdapter = new DeviceListNewAdapter();
        deviceListNewAdapter.setListener(this);
        getViewDataBinding().noData.setOnClickListener(this);
        getViewDataBinding().retryGetList.setOnClickListener(this);
        getViewDataBinding().deviceIpc.setOnClickListener(this);
        getViewDataBinding().deviceNvr.setOnClickListener(this);
        deviceListNewAdapter.setLoadState(2);
        // With change animations turned off, notifyItemChanged on a single device redraws that row
        // in place without a cross-fade.
        RecyclerView.ItemAnimator itemAnimator = getViewDataBinding().rv.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        selectType = new ObservableField<>(true);
        hasIpcType = new ObservableField<>(false);
        hasNvrType = new ObservableField<>(false);

        // A stored type of 0 selects the IPC tab, and any other value selects the NVR tab.
        if (PreferenceController.getSelectDeviceType(UserInfoController.getInstance().getUserInfoBean().getUserId()) == 0) {
            setSelectType(true);
        } else {
            setSelectType(false);
        }
        getViewDataBinding().setHasIpcType(hasIpcType);
        getViewDataBinding().setHasNvrType(hasNvrType);
        getViewDataBinding().setSelectType(selectType);

        // This must be set before setAdapter, because RecyclerView rejects changing stable ids
        // once the adapter has observers.
        deviceListNewAdapter.setHasStableIds(true);
        getViewDataBinding().rv.setAdapter(deviceListNewAdapter);
        totalDevices = mActivity.getResources().getString(R.string.total_devices);
        creatPopup();
        creatPopup2();
        initFilter();
        // Shows the refresh indicator right away. onRefresh hides it only when the view model
        // returns false; otherwise a later list message (65542 or 69632) hides it.
        getViewDataBinding().sl.setRefreshing(true);
        onRefresh();
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Two columns are used for SHOW_MODEL_MIN.
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        // Same choice as in setModel, but nothing is saved, because the value was just read from
        // storage.
        if (model.get() == SHOW_MODEL_BIG) {
            getViewDataBinding().rv.setLayoutManager(linearLayoutManager);
            deviceListNewAdapter.setShowModel(model.get());
        } else {
            getViewDataBinding().rv.setLayoutManager(gridLayoutManager);
            deviceListNewAdapter.setShowModel(model.get());
        }
    }

    /**
     * Restores the mode and sort from the per-user "model:sort" string that setModel and setSort
     * write. A value that does not split into exactly two parts falls back to big mode and
     * DEFULT_SORT; for example, "1:2" restores small mode with sort 2. A part that is not an
     * integer makes parseInt throw.
     */
    private void initFilter() {
        String data = UserInfoController.getInstance() != null ? SharedPreferencesUtils.getSharedPreferencesDataString("device_filtter", UserInfoController.getInstance().getUserInfoBean().getUserId()) : "";
        String[] split = data.split(":");
        if (split.length == 2) {
            model = new ObservableField<>(Integer.parseInt(split[0]));
            sort = new ObservableField<>(Integer.parseInt(split[1]));
        } else {
            model = new ObservableField<>(SHOW_MODEL_BIG);
            sort = new ObservableField<>(DEFULT_SORT);
        }
        total = new ObservableField<>("");
        // The popup receives the same observable instances, so the set and notifyChange calls in
        // setModel and setSort also refresh its bound views.
        inflatePopup.setMode(model);
        inflatePopup.setSort(sort);
        inflatePopup.setTotal(total);
    }

    /**
     * Unregisters before super, so that no bus message or add-device callback reaches this
     * fragment once its views are being torn down.
     */
    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister("DeviceListNewFragment", this, null);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        super.onDestroyView();
    }

    /**
     * Asks the host for a white status bar. The cast assumes the host is a HomeAcitivty, and a
     * null activity skips the call.
     */
    public void changeStatusColor() {
        if (mActivity != null) {
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        }
    }

    /**
     * When getFragment finds a fragment at R.id.fl, that fragment is removed and true is returned,
     * which consumes the back press. A DialogFragment3 is removed by its tag without animation.
     * Otherwise false lets back go on.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof DialogFragment3) {
                removeNoAnimFragment(DialogFragment3.TAG);
            } else {
                removeFragment(R.id.fl);
            }
            return true;
        }
        return false;
    }

    /**
     * Handles clicks from the title, both popups, the no-data and retry views and the IPC and NVR
     * tabs. The sort, mode and tab cases act only when the choice actually changes, and every sort
     * or tab change re-runs the current search text on the selected list.
     */
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            // Clears the text, hides the keyboard and then leaves search mode.
            case R.id.cancle:
                getViewDataBinding().title.setEdit("");
                hideSoftInput();
                getViewDataBinding().title.changeIsSearch();
                break;
            case R.id.clear:
                getViewDataBinding().title.setEdit("");
                break;
            case R.id.ip_model:
                getViewDataBinding().title.changeType(false);
                break;
            case R.id.p2p_model:
                getViewDataBinding().title.changeType(true);
                break;
            case R.id.search_device:
                getViewDataBinding().title.changeIsSearch();
                break;
            // changeDropDown flips the title's state first, and the popup is then shown or
            // dismissed to match the new state.
            case R.id.dropdown:
                getViewDataBinding().title.changeDropDown();
                if (getViewDataBinding().title.getDropDown()) {
                    // The popup is not shown while the title is not attached, because
                    // showAsDropDown needs an anchor that is in a window.
                    if (!mPopupWindow.isShowing() && getViewDataBinding().title.isAttachedToWindow()) {
                        String ipcNVRCount = getIPCNVRCount();
                        // The total is the controller's map size followed by the per-type
                        // breakdown; for example, 5 devices with 3 IPC and 2 NVR turn %d into
                        // "5(IPC:3  NVR:2)".
                        setTotal(totalDevices.replace("%d", DeviceListController.getInstance().map.size() + ipcNVRCount));
                        mPopupWindow.showAsDropDown(getViewDataBinding().title);
                    }
                } else {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
                break;
            // Toggles the add popup. It opens 24 pixels below the add view, and only when that
            // view exists and is attached.
            case R.id.add_device:
                if (!mPopupWindowScan.isShowing()) {
                    if (getViewDataBinding().title.getAddDevice() != null && getViewDataBinding().title.getAddDevice().isAttachedToWindow())
                        mPopupWindowScan.showAsDropDown(getViewDataBinding().title.getAddDevice(), 0, 24);
                } else {
                    if (mPopupWindowScan.isShowing()) {
                        mPopupWindowScan.dismiss();
                    }
                }
                break;
            // Each sort button stores its own value through setSort, then searchDeviceList
            // re-sorts the selected tab's list, keeping the current search text.
            case R.id.sort_default:
                if (sort.get() != 0) {
                    setSort(0);
                    searchDeviceList(getViewDataBinding().title.getEdit(), selectType.get() ? ipcList : nvrList);
                }
                break;
            case R.id.sort_online:
                if (sort.get() != 1) {
                    setSort(1);
                    searchDeviceList(getViewDataBinding().title.getEdit(), selectType.get() ? ipcList : nvrList);
                }
                break;
            case R.id.sort_user:
                if (sort.get() != 2) {
                    setSort(2);
                    searchDeviceList(getViewDataBinding().title.getEdit(), selectType.get() ? ipcList : nvrList);
                }
                break;
            // setModel saves the mode and swaps the layout manager. A click on the mode already in
            // use does nothing.
            case R.id.mode_big:
                if (model.get() != SHOW_MODEL_BIG) {
                    setModel(SHOW_MODEL_BIG);
                }
                break;
            case R.id.mode_small:
                if (model.get() != SHOW_MODEL_MIN) {
                    setModel(SHOW_MODEL_MIN);
                }
                break;
            // With camera permission, this launches DefinedActivity for request code 11004 and
            // also opens the add-device type screen in the activity. Without permission, nothing
            // opens here.
            case R.id.no_data:
                if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
                    startQRCode(11004);
                    ((HomeAcitivty) mActivity).addAddDeviceTypeFragment();
                }
                break;
            // Hides the retry view and starts the load again with the indicator showing, as init
            // does.
            case R.id.retry_get_list:
                getViewDataBinding().retryGetList.setVisibility(View.GONE);
                getViewDataBinding().sl.setRefreshing(true);
                onRefresh();
                break;
            // Saves the tab per user (0 for IPC, 1 for NVR), updates selectType and then filters
            // the newly selected list with the current search text.
            case R.id.device_ipc:
                if (!selectType.get()) {
                    PreferenceController.setSelectDeviceType(0, UserInfoController.getInstance().getUserInfoBean().getUserId());
                    setSelectType(true);
                    searchDeviceList(getViewDataBinding().title.getEdit(), ipcList);
                }
                break;
            case R.id.device_nvr:
                if (selectType.get()) {
                    PreferenceController.setSelectDeviceType(1, UserInfoController.getInstance().getUserInfoBean().getUserId());
                    setSelectType(false);
                    searchDeviceList(getViewDataBinding().title.getEdit(), nvrList);
                }
                break;
            // This path launches CaptureActivity through the no-argument startQRCode, while
            // no_data and the add popup launch DefinedActivity.
            case R.id.sacn_qr_code:
                startQRCode();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the per-type suffix shown after the total: the IPC count, two spaces and the NVR
     * count, inside parentheses. A type whose list is null or empty is left out. For example, 3
     * IPC and no NVR give "(IPC:3)", and both lists empty give an empty suffix.
     */
    private String getIPCNVRCount() {
        String ipcNVRCount = "";
        String counts = "";
        if (ipcList != null && ipcList.size() > 0) {
            counts = "IPC:" + ipcList.size();
        }
        if (nvrList != null && nvrList.size() > 0) {
            counts = (TextUtils.isEmpty(counts) ? "" : counts + "  ") + "NVR:" + nvrList.size();
        }
        if (!TextUtils.isEmpty(counts)) {
            ipcNVRCount = "(" + counts + ")";
        }
        return ipcNVRCount;
    }

    /**
     * Handles every message delivered to this fragment, keyed on what. Several cases call
     * handleMessage again with a new Message to reuse another case, for example to open or close
     * the loading dialog or to reload after an add. It always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Redraws only the row whose device id equals the string in obj. The loop stops at the
            // first match, and an id that is not in the adapter changes nothing.
            case 20562:
            case 65666:
                //刷新列表中单个设备数据
                if (deviceListNewAdapter != null && msg.obj instanceof String && !TextUtils.isEmpty((String) msg.obj)) {
                    List<DeviceInfoBean> data = deviceListNewAdapter.getList();
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            if (data.get(i).getDeviceId().equals((String) msg.obj)) {
                                deviceListNewAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
                break;
            // Redraws every row without rebuilding the type lists.
            case 20563:
                //刷新列表
                if (deviceListNewAdapter != null)
                    deviceListNewAdapter.notifyDataSetChanged();
                break;
            // Clears the per-user, per-device flag stored under "userId*id*notice_num" and redraws
            // the list. Case 1048660 is the one that sets this flag.
            case 20564:
                if (!TextUtils.isEmpty((String) msg.obj)) {
                    SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + (String) msg.obj + "*notice_num", false);
                    deviceListNewAdapter.notifyDataSetChanged();
                }
                break;
            // Only arg1 1 is handled. It rebuilds both type lists and shows the no-data view when
            // the controller list is null or empty; otherwise both type flags follow the split.
            // The adapter then gets the sorted selected list, without the search filter that 69632
            // applies.
            case 65542:
                if (msg.arg1 == 1) {
                    ArrayList<DeviceInfoBean> deviceInfoBeans = DeviceListController.getInstance().getDeviceList();
                    ipcList = new ArrayList<>();
                    nvrList = new ArrayList<>();
                    if (deviceInfoBeans == null || deviceInfoBeans.size() == 0) {
                        getViewDataBinding().noData.setVisibility(View.VISIBLE);
                        getViewDataBinding().retryGetList.setVisibility(View.GONE);
                        setHasIpcType(false);
                        setHasNvrType(false);
                    } else {
                        getViewDataBinding().retryGetList.setVisibility(View.GONE);
                        getViewDataBinding().noData.setVisibility(View.GONE);
                        checkHasIPCNVR(deviceInfoBeans, ipcList, nvrList);
                        if (ipcList.size() > 0) {
                            setHasIpcType(true);
                        } else {
                            setHasIpcType(false);
                        }
                        if (nvrList.size() > 0) {
                            setHasNvrType(true);
                        } else {
                            setHasNvrType(false);
                        }
                    }
                    getViewDataBinding().retryGetList.setVisibility(View.GONE);
                    getViewDataBinding().sl.setRefreshing(false);
                    deviceListNewAdapter.setData(sortDeviceList(selectType.get() ? ipcList : nvrList));
                }
                break;
            // First closes the loading dialog by calling case 65593 with arg1 set to 20608. With
            // arg1 1, it only toasts obj. Any other arg1 redraws the matching row, shows a toast
            // chosen by whether arg2 is 0, and sends 20608 on to DeviceDetailedFragment.
            case 20608:
                Message obtain = Message.obtain(null, 65593, msg.what, 0);
                handleMessage(obtain);
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                } else {
                    if (deviceListNewAdapter != null) {
                        if (msg.obj instanceof String && !TextUtils.isEmpty((String) msg.obj)) {
                            List<DeviceInfoBean> data = deviceListNewAdapter.getList();
                            if (data != null) {
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).getDeviceId().equals((String) msg.obj)) {
                                        deviceListNewAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (msg.arg2 == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.string_new_alarmon3));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                                MyApplication.getResourcesContext().getResources().getString(R.string.string_new_alarmon1));
                    }

                    LiveDataBusController.getInstance().sendBusMessage("DeviceDetailedFragment", Message.obtain(null, 20608));
                }

                break;
            // Shows the retry view, not the no-data view, only when the controller still has no
            // devices. The fixed failure toast appears only when obj is a String.
            case 20606:
                ArrayList<DeviceInfoBean> deviceInfoBeans = DeviceListController.getInstance().getDeviceList();
                if (deviceInfoBeans == null || deviceInfoBeans.size() == 0) {
                    getViewDataBinding().noData.setVisibility(View.GONE);
                    getViewDataBinding().retryGetList.setVisibility(View.VISIBLE);
                    if (msg.obj instanceof String) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.failed_get_device_list));
                    }
                }
                break;
            // arg1 is passed through to the activity's loading dialog. Case 65593 with the same
            // arg1 closes it, as cases 20608 and 65545 do.
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // Clears any pending added device so that 69632 will not open the edit-name screen.
            // Both arg1 branches call the activity's onBackPressed. For any arg1 other than 1, a
            // DeviceInfoBean in obj goes to editNickName, and a true result opens the loading
            // dialog with arg1 65545, which case 65545 closes later.
            case 65708:
                tempDeviceInfoBean = null;
                if (msg.arg1 == 1) {
                    mActivity.onBackPressed();
                } else {
                    mActivity.onBackPressed();
                    if (msg.obj instanceof DeviceInfoBean) {
                        boolean editResult = baseViewModel.editNickName((DeviceInfoBean) msg.obj);
                        if (editResult) {
                            handleMessage(Message.obtain(null, 65592, 65545, 0));
                        }
                    }
                }
                break;
            // Keeps obj as the added device so that the next 69632 opens its edit-name screen.
            // When arg2 is 1, arg1 picks the tab: 0 selects NVR and anything else selects IPC. The
            // list is reloaded in every case.
            case 1048664:
                tempDeviceInfoBean = (DeviceInfoBean) msg.obj;
                if (msg.arg2 == 1) {
                    if (msg.arg1 == 0) {
                        setSelectType(false);
                    } else {
                        setSelectType(true);
                    }
                }
                onRefresh();
                break;
            // Looks up the device for the given id through getFatherDeviceForIot. If that device's
            // notice flag is not set yet, it sets the flag, tells DeviceDetailedFragment the
            // device id and redraws the list. Repeats for the same device do nothing until 20564
            // clears the flag.
            case 1048660:
                if (!TextUtils.isEmpty((String) msg.obj)) {
                    DeviceInfoBean data = baseViewModel.getFatherDeviceForIot((String) msg.obj);
                    if (data != null) {
                        boolean aBoolean = SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + data.getDeviceId() + "*notice_num");
                        if (!aBoolean) {
                            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + data.getDeviceId() + "*notice_num", true);
                            LiveDataBusController.getInstance().sendBusMessage("DeviceDetailedFragment", Message.obtain(null, 1048660, 0, 0, data.getDeviceId()));
                            if (deviceListNewAdapter != null)
                                deviceListNewAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            // arg1 0 passes the bound account and vendor from obj to the failure dialog, and any
            // other arg1 passes empty strings. A null obj gives a null response and empty strings.
            case 1048658:
                if (msg.arg1 == 0) {
                    String loginName = msg.obj != null ? ((AliyunDevice_IoTResponseBean) msg.obj).getmDeviceBindedUserInfoBean().getAccount() : "";
                    String vendor = msg.obj != null ? ((AliyunDevice_IoTResponseBean) msg.obj).getmDeviceBindedUserInfoBean().getVendor() : "";
                    ((HomeAcitivty) mActivity).creatAddDeviceFail(msg.obj != null ? ((AliyunDevice_IoTResponseBean) msg.obj).aliyunIoTResponse : null, loginName, vendor);
                } else {
                    ((HomeAcitivty) mActivity).creatAddDeviceFail(msg.obj != null ? ((AliyunDevice_IoTResponseBean) msg.obj).aliyunIoTResponse : null, "", "");
                }
                break;
            // Add-device result. On arg1 0 with arg2 10006, obj carries dn and pk. The list is
            // reloaded through 65707 with arg2 1, so the tab switches to the new device's type
            // (arg1 0 for NVR, 1 otherwise), and the first edit-name screen opens at once; the
            // early return skips the rest of the method.
            case 65544:
            case 65556:
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 10006) {
                        AliyunDeviceBean aliyunDeviceBean = (AliyunDeviceBean) msg.obj;
                        handleMessage(Message.obtain(null, 65707, DevicePkTypeUtil.getDevicePkType(aliyunDeviceBean.pk, null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1));
                        ((HomeAcitivty) mActivity).creatFristEditName(aliyunDeviceBean);
                        return false;
                    }
                    // On other successes, the pooled object's bundle holds the response under
                    // success_msg. Its data is JSON parsed into DeviceInfoBean and handed to
                    // 1048664, which selects the matching tab and reloads.
                    ParcelablePoolObject aliyunIoTResponseParcelablePool = (ParcelablePoolObject) msg.obj;
                    AliyunIoTResponse aliyunIoTResponse = (AliyunIoTResponse) (aliyunIoTResponseParcelablePool.getData().getParcelable("success_msg"));
                    DeviceInfoBean deviceInfoBean = JSON.parseObject(aliyunIoTResponse.getData(), DeviceInfoBean.class);
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                    handleMessage(Message.obtain(null, 1048664,
                            DevicePkTypeUtil.getDevicePkType(deviceInfoBean.getProductKey(), null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1, deviceInfoBean));
                } else {
                    // On failure with arg2 -1, obj is toasted as text. Otherwise a response with
                    // code 2064 shows nothing, any other response opens the failure dialog, and a
                    // missing response shows the generic failure toast.
                    if (msg.arg2 == -1) {
                        ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    } else {
                        AliyunDevice_IoTResponseBean aliyunDevice_IoTResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                        AliyunIoTResponse response = aliyunDevice_IoTResponseBean.getAliyunIoTResponse();
                        if (response != null) {
                            if (response.getCode() != 2064) {
                                ((HomeAcitivty) mActivity).creatAddDeviceFail(response, "", "");
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                        }
                    }
                }
                break;
            // Closes the loading dialog that case 65708 opened with arg1 65545. With arg1 1, it
            // also toasts obj.
            case 65545:
                handleMessage(Message.obtain(null, 65593, 65545, 0));
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                }
                break;
            // Full list result. It stops the refresh, rebuilds both type lists and, when only one
            // type exists, forces the tab to it; for example, an account with only NVRs switches
            // to NVR even if IPC was saved. In search mode the selected list is re-searched,
            // otherwise it is just sorted. A pending added device then opens the edit-name screen,
            // and MediaPlayFragment is told last.
            case 69632:
                if (getViewDataBinding().sl.isRefreshing()) {
                    getViewDataBinding().sl.setRefreshing(false);
                }
                ArrayList<DeviceInfoBean> deviceInfoBeans1 = DeviceListController.getInstance().getDeviceList();
                ipcList = new ArrayList<>();
                nvrList = new ArrayList<>();

                if (deviceInfoBeans1 == null || deviceInfoBeans1.size() == 0) {
                    getViewDataBinding().noData.setVisibility(View.VISIBLE);
                    getViewDataBinding().retryGetList.setVisibility(View.GONE);
                    setHasIpcType(false);
                    setHasNvrType(false);
                } else {
                    getViewDataBinding().retryGetList.setVisibility(View.GONE);
                    getViewDataBinding().noData.setVisibility(View.GONE);
                    checkHasIPCNVR(deviceInfoBeans1, ipcList, nvrList);
                    if (ipcList.size() > 0) {
                        setHasIpcType(true);
                    } else {
                        setHasIpcType(false);
                    }
                    if (nvrList.size() > 0) {
                        setHasNvrType(true);
                    } else {
                        setHasNvrType(false);
                    }
                    if (nvrList.size() > 0) {
                        setHasNvrType(true);
                    } else {
                        setHasNvrType(false);
                    }
                }
                // When both types are present, or neither is, the saved tab choice stays.
                if (hasIpcType.get() && !hasNvrType.get()) {
                    setSelectType(true);
                } else if (hasNvrType.get() && !hasIpcType.get()) {
                    setSelectType(false);
                }
                if (getViewDataBinding().title.getIsSearch()) {
                    searchDeviceList(getViewDataBinding().title.getEdit(), selectType.get() ? ipcList : nvrList);
                } else {
                    deviceListNewAdapter.setData(sortDeviceList(selectType.get() ? ipcList : nvrList));
                }
                if (tempDeviceInfoBean != null) {
                    // Only the device name and product key are copied into the bean that the
                    // edit-name screen takes.
                    AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                    aliyunDeviceBean.dn = tempDeviceInfoBean.deviceName;
                    aliyunDeviceBean.pk = tempDeviceInfoBean.productKey;
                    ((HomeAcitivty) mActivity).creatFristEditName(aliyunDeviceBean);
                    tempDeviceInfoBean = null;
                }
                LiveDataBusController.getInstance().sendBusMessage("MediaPlayFragment", Message.obtain(null, 1048723, 0, 0));
                break;
            // arg1 0 flips the cached disarm flag and toasts the new state. Any other arg1 leaves
            // the flag as it is and toasts the current state using the other pair of texts. A
            // device the controller does not know gets no toast.
            case 1048712:
                DeviceInfoBean deviceInfoBean = DeviceListController.getInstance().getDeviceInfoBean((String) msg.obj);
                if (msg.arg1 == 0) {
                    if (deviceInfoBean != null) {
                        deviceInfoBean.setIsDisarm(!deviceInfoBean.getIsDisarm());
                        if (deviceInfoBean.getIsDisarm()) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.string_new_alarmon1));
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.string_new_alarmon3));
                        }
                    }
                } else if (deviceInfoBean != null) {
                    if (!deviceInfoBean.getIsDisarm()) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.string_new_alarmon4));
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.string_new_alarmon2));
                    }
                }
                break;
            // When arg2 is 1, arg1 0 selects NVR and anything else selects IPC. In every case the
            // retry view is hidden and the list is reloaded.
            case 65707:
                if (msg.arg2 == 1) {
                    if (msg.arg1 == 0) {
                        setSelectType(false);
                    } else {
                        setSelectType(true);
                    }
                }
                getViewDataBinding().retryGetList.setVisibility(View.GONE);
                onRefresh();
                break;
        }
        return false;
    }

    private void creatShowEditName(DeviceInfoBean aliyunDeviceBean) {
        ((HomeAcitivty) mActivity).creatShowEditName(aliyunDeviceBean);
    }

    // 设备列表
    private void checkHasIPCNVR(ArrayList<DeviceInfoBean> deviceInfoBeans,
                                ArrayList<DeviceInfoBean> targetIPCDeviceInfoBeans,
                                ArrayList<DeviceInfoBean> targetNVRDeviceInfoBeans) {
        // Puts each device in exactly one list: the NVR product-key type goes to the NVR list, and
        // every other type, including unrecognised ones, goes to the IPC list. Items are only
        // appended, so callers pass new empty lists.
        for (DeviceInfoBean deviceInfoBean : deviceInfoBeans) {
            if (deviceInfoBean.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR) {
                targetNVRDeviceInfoBeans.add(deviceInfoBean);
            } else {
                targetIPCDeviceInfoBeans.add(deviceInfoBean);
            }
        }
    }

    /**
     * An empty key shows the whole list, sorted. Otherwise it keeps devices whose nickname, or
     * else whose device name, contains the key as a case-sensitive substring, and continue stops a
     * device from being added twice; for example, "door" matches the nickname "Front door" but not
     * "Door". The matches are sorted before the adapter gets them.
     */
    private void searchDeviceList(String key, ArrayList<DeviceInfoBean> deviceInfoBeans) {
        if (TextUtils.isEmpty(key)) {
            deviceListNewAdapter.setData(sortDeviceList(deviceInfoBeans));
        } else {
            // With a key but no list loaded yet, the adapter keeps its current rows.
            if (deviceInfoBeans == null) {
                return;
            }
            ArrayList<DeviceInfoBean> targetDevices = new ArrayList<>();
            for (DeviceInfoBean deviceInfoBean : deviceInfoBeans) {
                if (!TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())) {
                    if (deviceInfoBean.getDeviceNickName().contains(key)) {
                        targetDevices.add(deviceInfoBean);
                        continue;
                    }
                }
                if (!TextUtils.isEmpty(deviceInfoBean.getDeviceName())) {
                    if (deviceInfoBean.getDeviceName().contains(key)) {
                        targetDevices.add(deviceInfoBean);
                    }
                }
            }
            deviceListNewAdapter.setData(sortDeviceList(targetDevices));
        }
    }

    /**
     * The view model sorts using the current sort value, so initFilter must have created sort
     * first.
     */
    private List<DeviceInfoBean> sortDeviceList(List<DeviceInfoBean> deviceList) {

        return baseViewModel.sortDeviceList(deviceList, sort.get());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Every edit, including clearing the text, re-filters the selected tab's list with the full
     * current text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        searchDeviceList(s.toString(), selectType.get() ? ipcList : nvrList);
    }

    /**
     * Launches CaptureActivity with request code 11004 from the activity, so the result goes to
     * the activity's onActivityResult, not to this fragment.
     */
    private void startQRCode() {
        if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent captureIntent = new Intent(mActivity, CaptureActivity.class);
            captureIntent.putExtra("requestCode", 11004);
            mActivity.startActivityForResult(captureIntent, 11004);
        }
    }

    /**
     * When the view model's getDeviceList returns false, the indicator is hidden here. When it
     * returns true, the indicator stays until a list message hides it. Nothing happens while
     * baseViewModel is null.
     */
    @Override
    public void onRefresh() {
        if (baseViewModel != null) {
            if (!baseViewModel.getDeviceList()) {
                getViewDataBinding().sl.setRefreshing(false);
            }
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Handles the per-row actions from the adapter. For devices the user does not own (owned not
     * 1), play and alarm depend on a share rule: a cached rule is checked against the current
     * time, and without one the rule is requested and a waiting toast is shown, so a later tap can
     * go through.
     */
    @Override
    public void onClick(View v, DeviceInfoBean deviceInfoBean) {
        switch (v.getId()) {
            case R.id.play:
            case R.id.play2:
                // Status 3 is treated as offline, and only a toast is shown.
                if (deviceInfoBean.getStatus() == 3) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                            MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                } else {
                    if (deviceInfoBean.getOwned() == 1) {
                        enterMediaPlay(deviceInfoBean);
                        // Every successful play also adds a click for the device in
                        // DeviceListController.
                        DeviceListController.getInstance().addClickCount(deviceInfoBean.getDeviceId());
                    } else {
                        if (DeviceListController.getInstance().getShareRule(deviceInfoBean.getDeviceId(),
                                UserInfoController.getInstance().getUserInfoBean().getUserId()) != null) {
                            boolean isInRule = TimeZoneUtil.checkRuleTime(DeviceListController.getInstance().getShareRule(deviceInfoBean.getDeviceId(),
                                    UserInfoController.getInstance().getUserInfoBean().getUserId()).rule);
                            if (isInRule) {
                                enterMediaPlay(deviceInfoBean);
                                DeviceListController.getInstance().addClickCount(deviceInfoBean.getDeviceId());
                            } else {
                                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                            }
                        } else {
                            baseViewModel.requestShareRule(deviceInfoBean.getDeviceId());
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_rule_geting));
                        }
                    }
                }
                break;
            case R.id.playback:
                if (deviceInfoBean.getStatus() == 3) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                            MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                } else {
                    // The detail fragment is removed only when the activity reports that the
                    // playback screen was opened.
                    boolean b = ((HomeAcitivty) mActivity).enterMediaPlayVideoNewFragmentFromDeviceList(deviceInfoBean);
                    if (b) {
                        ((HomeAcitivty) mActivity).removeMvvmFragment("DeviceDetailedFragment");
                    }
                }
                break;
            case R.id.alarm:
                if (deviceInfoBean.getOwned() == 1) {
                    ((HomeAcitivty) mActivity).creatAlarmFragment(deviceInfoBean);
                } else {
                    if (DeviceListController.getInstance().getShareRule(deviceInfoBean.getDeviceId(),
                            UserInfoController.getInstance().getUserInfoBean().getUserId()) != null) {
                        boolean isInRule = TimeZoneUtil.checkRuleTime(DeviceListController.getInstance().getShareRule(deviceInfoBean.getDeviceId(),
                                UserInfoController.getInstance().getUserInfoBean().getUserId()).rule);
                        if (isInRule) {
                            ((HomeAcitivty) mActivity).creatAlarmFragment(deviceInfoBean);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity,
                                    mActivity.getResources().getString(R.string.not_have_permission_view));
                        }
                    } else {
                        baseViewModel.requestShareRule(deviceInfoBean.getDeviceId());
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_rule_geting));
                    }
                }
                break;
            case R.id.deivce_nick_name:
                //编辑设备昵称
                creatShowEditName(deviceInfoBean);
                break;
            case R.id.pay:
                ((HomeAcitivty) mActivity).creatPayFlowFragment(deviceInfoBean);
                break;
            case R.id.view_help:
                ((HomeAcitivty) mActivity).creatDeviceOfflineHelpFragment();
                break;
            case R.id.set:
                ((HomeAcitivty) mActivity).creatDeviceSetNewFragment(deviceInfoBean, 0);
                break;
            case R.id.share:
                // Owners get the share screen, and everyone else gets the sharer screen.
                if (deviceInfoBean.owned == 1) {
                    ((HomeAcitivty) mActivity).creatShareNewFragment(deviceInfoBean);
                } else {
                    ((HomeAcitivty) mActivity).creatSharerFragment(deviceInfoBean);
                }
                break;
            case R.id.device_arm:
                // Only owners can change the arm state. The new state is the opposite of armState
                // (0 becomes 1, anything else becomes 0), and nothing happens without property
                // data.
                if (deviceInfoBean.getOwned() == 1) {
                    DevicePropertyBean devicePropertyBean = deviceInfoBean.getmDevicePropertyBean();
                    if (devicePropertyBean != null) {
                        if (devicePropertyBean.getArmState() == 0) {
                            //PUSH 进入布防
                            baseViewModel.setArmedState(deviceInfoBean.getDeviceId(), 1);
                        } else {
                            //PUSH 进入撤防
                            baseViewModel.setArmedState(deviceInfoBean.getDeviceId(), 0);
                        }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_permission));
                }
                break;
            case R.id.service:
                // Only three application ids open creatServiceYunFragment. Builds with any other
                // id show a toast instead. The yun case below applies the same test.
                if (!mActivity.getResources().getString(R.string.application_id).equals("com.ml.yunmonitord") &&
                        !mActivity.getResources().getString(R.string.application_id).equals("com.ixvanor.seeeasyf") &&
                        !mActivity.getResources().getString(R.string.application_id).equals("com.ixvanor.seeeasy")) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_forward_to));
                } else {
                    ((HomeAcitivty) mActivity).creatServiceYunFragment(deviceInfoBean);
                }
                break;
            case R.id.yun:
                if (!mActivity.getResources().getString(R.string.application_id).equals("com.ml.yunmonitord") &&
                        !mActivity.getResources().getString(R.string.application_id).equals("com.ixvanor.seeeasyf") &&
                        !mActivity.getResources().getString(R.string.application_id).equals("com.ixvanor.seeeasy")) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_forward_to));
                } else {
                    ((HomeAcitivty) mActivity).creatServiceYunFragment(deviceInfoBean);
                }
                break;
            // Passes this fragment along with the device to the detail screen.
            case R.id.item_min_root:
                ((HomeAcitivty) mActivity).creatDeviceDetailedFragment(this, deviceInfoBean);
                break;
        }
    }

    /**
     * Playback receives the selected tab's list, sorted but without the search filter, rather than
     * the rows the adapter is showing.
     */
    private void enterMediaPlay(DeviceInfoBean deviceInfoBean) {
        ((HomeAcitivty) mActivity).enterNewMediaPlay(deviceInfoBean, sortDeviceList(selectType.get() ? ipcList : nvrList));
    }

    /**
     * Creates the dialog lazily and adds it to R.id.fl only when it is not already added, so
     * repeated calls show at most one. Its size is 260dp by 160dp in pixels, and confirming calls
     * selectTrue with what 0 and the device.
     */
    private void creatShowSureCancleDialogFragment(DeviceInfoBean deviceInfoBean, SpannableString spannableString) {
        if (sureCancleDialogFragment == null) {
            sureCancleDialogFragment = new DialogFragment3();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(sureCancleDialogFragment)) {
            int[] measure = new int[]{getResources().getDimensionPixelSize(R.dimen.dp_260), getResources().getDimensionPixelSize(R.dimen.dp_160)};
            sureCancleDialogFragment.setInit("", spannableString, measure, true, false, true, this, 0, deviceInfoBean);
            addNoAnimFragment(sureCancleDialogFragment, R.id.fl, EditDeviceNameFragment.TAG);
        }
    }

    /**
     * Opens WebActivity with type 3, an empty title and a URL built from the device name and the
     * nickname. The device name is used in place of an empty nickname.
     */
    private void creatShowWebFragment2(DeviceInfoBean deviceInfoBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("title", "");
        bundle.putString("url", "http://pay.vendor.example:10006/user/v1/menu?deviceName=" + deviceInfoBean.getDeviceName() + "&nickName=" +
                (TextUtils.isEmpty(deviceInfoBean.getDeviceNickName()) ? deviceInfoBean.getDeviceName() : deviceInfoBean.getDeviceNickName()));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebActivity.class);
        mActivity.startActivity(intent);
    }


    /**
     * what 0 is the value given to the dialog in creatShowSureCancleDialogFragment. It plays the
     * device with the adapter's current list, whatever that list holds.
     */
    @Override
    public void selectTrue(int what, Object data) {
        if (what == 0) {
            if (data instanceof DeviceInfoBean) {
                ((HomeAcitivty) mActivity).enterNewMediaPlay((DeviceInfoBean) data, deviceListNewAdapter.getDataList());
            }
        }
    }

    /**
     * Same as startQRCode(), but it launches DefinedActivity with the caller's request code. The
     * result also goes to the activity.
     */
    private void startQRCode(int requestCode) {
        if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent captureIntent = new Intent(mActivity, DefinedActivity.class);
            captureIntent.putExtra("requestCode", requestCode);
            mActivity.startActivityForResult(captureIntent, requestCode);
        }
    }

    /**
     * count 0 starts the scanner after the camera permission check, and any other count opens the
     * manual add screen. The popup is dismissed in both cases.
     */
    @Override
    public void onItemClick(String items, int position, int count) {
        if (count == 0) {
            if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
                startQRCode(11004);
            }
        } else {
            ((HomeAcitivty) mActivity).creatAddDeviceForDeviceTypeFragment();
        }
        mPopupWindowScan.dismiss();
    }
}
