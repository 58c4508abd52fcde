/*
 * Shows the user's devices in a pull-to-refresh RecyclerView split into an IPC list and an NVR
 * list, with two child fragments for the virtual and to-be-added tabs, and with search, sort and
 * display-mode filters saved per user. init wires the listeners, builds both popups, restores the
 * saved filter and starts a refresh. Results come back as messages to handleMessage, which
 * rebuilds ipcList and nvrList from DeviceListController and hands a searched and sorted copy to
 * deviceListAdapter. The ObservableFields are shared with the data-bound layouts, and every setter
 * both stores the value and calls notifyChange so the bound views redraw. Clicks from the title
 * bar, tabs, popups and list items all come back into this class through the listener interfaces
 * it implements.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DeviceListAdapter;
import com.ixvanor.seeeasyf.adapter.TextAdapter;
import com.ixvanor.seeeasyf.bean.AliyunDeviceBean;
import com.ixvanor.seeeasyf.bean.AliyunDevice_IoTResponseBean;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DevicePropertyBean;
import com.ixvanor.seeeasyf.bean.DeviceSetConfigBean;
import com.ixvanor.seeeasyf.controller.AcceptFromController;
import com.ixvanor.seeeasyf.controller.AddDeviceController;
import com.ixvanor.seeeasyf.controller.CustomVersionFeaturesController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.PreferenceController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.databinding.DeviceListFilterLayoutBinding;
import com.ixvanor.seeeasyf.databinding.DeviceListNewLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.activity.ScanCodeActivity;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ScreenUtil;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForSearch;
import com.ixvanor.seeeasyf.viewmodel.DeviceListNewViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A single fragment acts as the listener for every view it owns, so clicks, text changes,
 * refreshes, adapter callbacks and bus messages all end in the methods below rather than in
 * anonymous classes.
 */
public class DeviceListNewFragment extends BaseViewModelFragment<DeviceListNewViewModel, DeviceListNewLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForSearch.TitleClick, TextWatcher,
        SwipeRefreshLayout.OnRefreshListener, DeviceListAdapter.itemClick, TextAdapter.onClick, AcceptFromController {
    /**
     * Doubles as the registration key with LiveDataBusController; init and onDestroyView must pass
     * the same key so the register and remove calls pair up.
     */
    public static final String TAG = "DeviceListNewFragment";
    /**
     * Created only in creatPopup; initFilter binds model, sort and total into it, so creatPopup
     * has to run first or initFilter dereferences null.
     */
    private DeviceListFilterLayoutBinding inflatePopup;
    private PopupWindow mPopupWindow; //下拉框
    private PopupWindow mPopupWindowScan; //扫码选项弹框
    /**
     * The two managers are built once in init and swapped by setModel: the linear one for
     * SHOW_MODEL_BIG and the two-column grid for every other mode.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private DeviceListAdapter deviceListAdapter;//设备列表适配器
    /**
     * Rebuilt as fresh lists each time a device-list message arrives and stays null until then;
     * searchDeviceList treats a null list as empty.
     */
    private ArrayList<DeviceInfoBean> ipcList;
    private ArrayList<DeviceInfoBean> nvrList;
    /**
     * These two values serve both as display modes for model and as tab values for selectType,
     * where 0 picks ipcList and 1 picks nvrList; selectType also uses 2 for the virtual tab and 3
     * for the to-be-added tab.
     */
    public static final int SHOW_MODEL_BIG = 0; //设备列表显示模式：大图+小图
    public static final int SHOW_MODEL_MIN = 1; //设备列表显示模式：小图
    /**
     * Sort codes are passed unchanged to the view model's sortDeviceList and are saved together
     * with the mode as "model:sort".
     */
    public static final int DEFULT_SORT = 0;
    public static final int ON_OFF_LINE_SORT = 1;
    public static final int CLICK_FREQUENCY = 2;//点击次数
    /**
     * Created in initFilter from the saved filter and read in init right after it to choose the
     * first layout manager.
     */
    private ObservableField<Integer> model;
    private ObservableField<Integer> selectType;
    private ObservableField<Integer> sort;
    /**
     * Holds the device count shown in the filter popup; it is filled from totalDevices each time
     * the dropdown opens.
     */
    private ObservableField<String> total;
    /**
     * Localized template containing a "%d" placeholder that the dropdown handler replaces with a
     * concatenated count string.
     */
    private String totalDevices = "";
    /**
     * Set when a row's settings button is tapped and read later when the settings-related message
     * arrives, because the settings page opens only after an asynchronous request.
     */
    private DeviceInfoBean setDeviceInfoBean;
    private TextAdapter textAdapter;
    /**
     * The three flags drive tab visibility in the layout; setHasIpcType and setHasNvrType keep
     * hasCustomizeType true exactly when at least one of the other two is true.
     */
    private ObservableField<Boolean> hasIpcType;
    private ObservableField<Boolean> hasNvrType;
    private ObservableField<Boolean> hasCustomizeType;

    /**
     * Both child fragments are created lazily and go into the same container, which is why
     * setSelectType removes one before adding the other.
     */
    private StayAddFragment mToBeAddFragment;/*待添加界面*/
    private VirtuaDeviceFragment virtuaDeviceFragment;/*虚拟设备界面*/
    /**
     * Carries a device between the steps of the add and rename flows: set from an add-success or
     * rename message, then consumed by the list-refresh or rename-result case, and cleared by
     * onRefresh, onBackPressed and every item click.
     */
    private DeviceInfoBean tempDeviceInfoBean;

    /**
     * 扫码添加设备
     */
    private void startQRCode() {
        // Casting requires the host to be MainAcitivty; the scanner starts only when the
        // activity's camera permission check passes, and it is launched from the activity, so the
        // result goes to the activity's onActivityResult under code 11004.
        MainAcitivty mainAcitivty = (MainAcitivty) mActivity;
        if (mainAcitivty.checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, ScanCodeActivity.class);
            intent.putExtra("requestCode", 11004);
            mActivity.startActivityForResult(intent, 11004);
        }
    }

    /**
     * 扫码添加设备，使用指定的请求码
     */
    private void startQRCode(int requestCode) {
        // Same flow as the no-argument overload, except the caller's code goes both into the
        // "requestCode" extra and into startActivityForResult, so the scanner and the activity see
        // the same value.
        MainAcitivty mainAcitivty = (MainAcitivty) mActivity;
        if (mainAcitivty.checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, ScanCodeActivity.class);
            intent.putExtra("requestCode", requestCode);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Returning the fragment itself scopes the DeviceListNewViewModel to this fragment rather
        // than to the activity.
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_list_new_layout;
    }

    @Override
    protected void init() {
        // Both registrations are undone in onDestroyView; without that, messages would keep
        // reaching this fragment after its binding is gone.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        AddDeviceController.getInstance().addAcceptFromController(this);
        getViewDataBinding().title.setTextWatcher(this);
        getViewDataBinding().title.setClick(this);
        getViewDataBinding().sl.setOnRefreshListener(this);
        getViewDataBinding().sl.setColorSchemeResources(R.color.base_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The adapter reports row clicks back through onClick(View, DeviceInfoBean); it is
        // attached to the RecyclerView further down, after the flags it depends on exist.
        deviceListAdapter = new DeviceListAdapter();
        deviceListAdapter.setListener(this);
        getViewDataBinding().noData.setOnClickListener(this);
        getViewDataBinding().retryGetList.setOnClickListener(this);
        getViewDataBinding().deviceIpc.setOnClickListener(this);
        getViewDataBinding().deviceNvr.setOnClickListener(this);
        getViewDataBinding().deviceCustom.setOnClickListener(this);
        getViewDataBinding().tvToBeAdded.setOnClickListener(this);
        deviceListAdapter.setLoadState(2);
        //关闭修改recyclerview item 时的闪烁的效果
        RecyclerView.ItemAnimator animator = getViewDataBinding().rv.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // selectType must exist before setSelectType runs below, since the setter writes into it
        // and into the title view; the three has-type flags start false until a list arrives.
        selectType = new ObservableField<>(SHOW_MODEL_BIG);
        hasIpcType = new ObservableField<>(false);
        hasNvrType = new ObservableField<>(false);
        hasCustomizeType = new ObservableField<>(false);
        // Restores the tab saved for this user; if it is 2 or 3, setSelectType attaches the
        // matching child fragment immediately.
        setSelectType(PreferenceController.getSelectDeviceType(UserInfoController.getInstance().getUserInfoBean().getUserId()));
        getViewDataBinding().setHasIpcType(hasIpcType);
        getViewDataBinding().setHasNvrType(hasNvrType);
        getViewDataBinding().setHasCustomizeType(hasCustomizeType);
        getViewDataBinding().setSelectType(selectType);
        deviceListAdapter.setHasStableIds(true);
        getViewDataBinding().rv.setAdapter(deviceListAdapter);
        totalDevices = mActivity.getResources().getString(R.string.total_devices);
        // Order matters: creatPopup creates inflatePopup, initFilter binds into it and creates
        // model and sort, and the layout-manager choice below reads model.
        creatPopup();
        creatPopup2();
        initFilter();
        // The spinner is turned on first; onRefresh turns it off at once if the view model does
        // not start a request, and otherwise a later list or failure message turns it off.
        getViewDataBinding().sl.setRefreshing(true);
        onRefresh();
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        // Mode 0 uses a vertical list, and any other saved mode falls to the two-column grid.
        if (model.get() == SHOW_MODEL_BIG) {
            getViewDataBinding().rv.setLayoutManager(linearLayoutManager);
        } else {
            getViewDataBinding().rv.setLayoutManager(gridLayoutManager);
        }
        deviceListAdapter.setShowModel(model.get());
    }

    /**
     * Recolors the status bar through the host activity and does nothing when the fragment is not
     * attached.
     */
    public void changeStatusColor() {
        if (mActivity != null) {
            ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        }
    }

    @Override
    public Class<DeviceListNewViewModel> getModelClass() {
        return DeviceListNewViewModel.class;
    }

    //框选下拉选择框
    public void creatPopup() {
        // Built only once; later calls reuse the same popup, which spans the full screen width and
        // closes on an outside touch.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            inflatePopup = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.device_list_filter_layout, null, true);
            mPopupWindow.setContentView(inflatePopup.getRoot());
            mPopupWindow.setHeight((int) mActivity.getResources().getDimension(R.dimen.dp_260));
            mPopupWindow.setWidth(ScreenUtil.getSrceenWidth(mActivity));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            inflatePopup.modeBig.setOnClickListener(this);
            inflatePopup.modeSmall.setOnClickListener(this);
            inflatePopup.sortDefault.setOnClickListener(this);
            inflatePopup.sortOnline.setOnClickListener(this);
            inflatePopup.sortUser.setOnClickListener(this);
            mPopupWindow.setAnimationStyle(R.style.pop_animation);
            // Dismissing by an outside touch would otherwise leave the title's dropdown arrow in
            // the open state, and the next tap on it would try to close instead of open.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    getViewDataBinding().title.changeDropDown(false);
                }
            });
        }
    }

    //扫码选项选择框
    public void creatPopup2() {
        // The scan popup lists two entries in a fixed order; onItemClick relies on position 0
        // being scan and any other position being manual add.
        if (mPopupWindowScan == null) {
            mPopupWindowScan = new PopupWindow();
            View view = LayoutInflater.from(mActivity).inflate(R.layout.calendar_popup_layout, null);
            mPopupWindowScan.setContentView(view);
            mPopupWindowScan.setHeight((int) mActivity.getResources().getDimension(R.dimen.dp_80));
            mPopupWindowScan.setWidth((int) mActivity.getResources().getDimension(R.dimen.dp_150));
            mPopupWindowScan.setOutsideTouchable(true);
            mPopupWindowScan.setFocusable(true);
            RecyclerView rv = view.findViewById(R.id.calendar_popup_layout_rl);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
            rv.setLayoutManager(linearLayoutManager);
            textAdapter = new TextAdapter();
            textAdapter.setListener(this);
            ArrayList<String> list = new ArrayList<>();
            list.add(mActivity.getResources().getString(R.string.scan_qr_describe));
            list.add(mActivity.getResources().getString(R.string.manual_add));
            textAdapter.setData(list);
            rv.setAdapter(textAdapter);
        }
    }

    @Override
    public void onSingleClick(View v) {
        // One handler covers the title bar, the tab buttons, the filter popup buttons and the
        // empty or retry views, dispatched by view id.
        switch (v.getId()) {
            case R.id.sacn_qr_code:
                startQRCode();
                break;
            case R.id.cancle:
                // Cancelling clears the search text, hides the keyboard and then leaves search
                // mode.
                getViewDataBinding().title.setEdit("");
                hideSoftInput();
                getViewDataBinding().title.changeIsSearch();
                break;
            case R.id.search_device:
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
            case R.id.device_ipc:
                // The IPC tab is saved per user only when it changes, then re-filtered with the
                // current search text against ipcList; the NVR case below does the same with
                // nvrList.
                if (selectType.get() != SHOW_MODEL_BIG) {
                    PreferenceController.setSelectDeviceType(SHOW_MODEL_BIG, UserInfoController.getInstance().getUserInfoBean().getUserId());
                    setSelectType(SHOW_MODEL_BIG);
                    searchDeviceList(
                            getViewDataBinding().title.getEdit()
                            , ipcList);
                }
                break;
            case R.id.device_nvr:
                if (selectType.get() != SHOW_MODEL_MIN) {
                    PreferenceController.setSelectDeviceType(SHOW_MODEL_MIN, UserInfoController.getInstance().getUserInfoBean().getUserId());
                    setSelectType(SHOW_MODEL_MIN);
                    searchDeviceList(
                            getViewDataBinding().title.getEdit()
                            , nvrList);
                }
                break;
            case R.id.device_custom:
                // The virtual and to-be-added tabs are not saved and are not filtered here; their
                // child fragments show their own content.
                if (selectType.get() != 2) {
                    setSelectType(2);
                }
                break;
            case R.id.tv_to_be_added:
                if (selectType.get() != 3) {
                    setSelectType(3);
                }
                break;
            // The dropdown flag is toggled first and its new value decides show or dismiss. For
            // example, with 5 entries in the controller map, 3 IPC and 2 NVR, "%d" becomes
            // "5(IPC:3  NVR:2)", because the integer size is concatenated with getIPCNVRCount's
            // string before the replace.
            case R.id.dropdown:
                getViewDataBinding().title.changeDropDown();
                if (getViewDataBinding().title.getDropDown()) {
                    // showAsDropDown is only called on an anchor that is attached to a window and
                    // when the popup is not already visible.
                    if (!mPopupWindow.isShowing() && (getViewDataBinding().title.isAttachedToWindow())) {
                        String ipcnvrCount = getIPCNVRCount();
                        setTotal(totalDevices.replace("%d", DeviceListController.getInstance().map.size() + ipcnvrCount));
                        mPopupWindow.showAsDropDown(getViewDataBinding().title);
                    }
                } else {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
                break;
            // Each mode or sort button acts only when the value changes; a sort change reruns the
            // search for the current tab, and selectType values other than 0 fall to nvrList.
            case R.id.mode_big:
                if (model.get() != 0) {
                    setModel(SHOW_MODEL_BIG);
                }
                break;
            case R.id.mode_small:
                if (model.get() != 1) {
                    setModel(SHOW_MODEL_MIN);
                }
                break;
            case R.id.sort_default:
                if (sort.get() != DEFULT_SORT) {
                    setSort(DEFULT_SORT);
                    if (selectType.get() == SHOW_MODEL_BIG) {
                        searchDeviceList(
                                getViewDataBinding().title.getEdit()
                                , ipcList);
                    } else {
                        searchDeviceList(
                                getViewDataBinding().title.getEdit()
                                , nvrList);
                    }
                }
                break;
            case R.id.sort_online:
                if (sort.get() != ON_OFF_LINE_SORT) {
                    setSort(ON_OFF_LINE_SORT);
                    if (selectType.get() == SHOW_MODEL_BIG) {
                        searchDeviceList(
                                getViewDataBinding().title.getEdit()
                                , ipcList);
                    } else {
                        searchDeviceList(
                                getViewDataBinding().title.getEdit()
                                , nvrList);
                    }
                }
                break;
            case R.id.sort_user:
                if (sort.get() != 2) {
                    setSort(2);
                    if (selectType.get() == SHOW_MODEL_BIG) {
                        searchDeviceList(
                                getViewDataBinding().title.getEdit()
                                , ipcList);
                    } else {
                        searchDeviceList(
                                getViewDataBinding().title.getEdit()
                                , nvrList);
                    }
                }
                break;
            // With the custom feature flag set, the activity opens its own add page; otherwise the
            // scan-options popup toggles 24 pixels below the title's add button, provided that
            // button exists and is attached.
            case R.id.add_device:
                if (CustomVersionFeaturesController.getInstance().getFeatures().isVaa9AddDeviceType()) {
                    ((MainAcitivty) mActivity).creatAddDeviceForVaa9Fragment();
                } else {
                    if (!mPopupWindowScan.isShowing()) {
                        if (getViewDataBinding().title.getAddDevice() != null && getViewDataBinding().title.getAddDevice().isAttachedToWindow()) {
                            mPopupWindowScan.showAsDropDown(getViewDataBinding().title.getAddDevice(), 0, 24);
                        }
                    } else {
                        if (mPopupWindowScan.isShowing()) {
                            mPopupWindowScan.dismiss();
                        }
                    }

                }
                break;
            // The empty-state view starts the same add flow as the title button, except that it
            // goes straight to the scanner instead of showing the options popup.
            case R.id.no_data:
                if (CustomVersionFeaturesController.getInstance().getFeatures().isVaa9AddDeviceType()) {
                    ((MainAcitivty) mActivity).creatAddDeviceForVaa9Fragment();
                } else {
                    MainAcitivty mainAcitivty = (MainAcitivty) mActivity;
                    if (mainAcitivty.checkAppPermission(true, Manifest.permission.CAMERA)) {
                        startQRCode(11004);
                    }
                }
                break;
            // Retry hides itself and restarts a refresh with the spinner visible, just like a pull
            // gesture.
            case R.id.retry_get_list:
                getViewDataBinding().retryGetList.setVisibility(View.GONE);
                getViewDataBinding().sl.setRefreshing(true);
                onRefresh();
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // msg.obj carries a device id; only the first adapter row whose id matches is redrawn.
            // A non-String or empty obj, or a missing list, changes nothing.
            case 20562:
            case 65666:
                if (deviceListAdapter == null) {
                    return false;
                }
                // 更新设备在线离线状态信息
                if (msg.obj instanceof String && !TextUtils.isEmpty((String) msg.obj)) {
                    List<DeviceInfoBean> list = deviceListAdapter.getList();
                    if (list == null) {
                        return false;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        DeviceInfoBean bean = list.get(i);
                        if (bean.getDeviceId().equals(((String) msg.obj))) {
                            deviceListAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
                return false;
            // Only arg1 == 1 rebuilds the lists. Either the empty view is shown and both type
            // flags are cleared, or the list is split and the flags are set from the split; then
            // the spinner stops. The current search text is not applied here.
            case 65542:
                if (msg.arg1 == 1) {
                    ArrayList<DeviceInfoBean> deviceInfoBeans = DeviceListController.getInstance().getDeviceList();
                    ipcList = new ArrayList<>();
                    nvrList = new ArrayList<>();
                    if (deviceInfoBeans != null && deviceInfoBeans.size() != 0) {
                        getViewDataBinding().retryGetList.setVisibility(View.GONE);
                        getViewDataBinding().noData.setVisibility(View.GONE);
                        checkHasIPCNVR(deviceInfoBeans, ipcList, nvrList);
                        setHasIpcType(ipcList.size() > 0 ? true : false);
                        setHasNvrType(nvrList.size() > 0 ? true : false);
                    } else {
                        getViewDataBinding().noData.setVisibility(View.VISIBLE);
                        getViewDataBinding().retryGetList.setVisibility(View.GONE);
                        setHasIpcType(false);
                        setHasNvrType(false);
                    }
                    getViewDataBinding().retryGetList.setVisibility(View.GONE);
                    getViewDataBinding().sl.setRefreshing(false);
                    deviceListAdapter.setData(sortDeviceList(selectType.get() == SHOW_MODEL_BIG ? ipcList : nvrList));
                }
                return false;
            case 65545:
                Message msg0 = null;
                // Closes the loading dialog keyed 65545, which the rename case below opens with
                // the same arg1, before reporting the result.
                msg0 = Message.obtain(null, 65593, 65545, 0);
                handleMessage(msg0);
                // arg1 == 1 shows obj as an error text; any other value leaves the page and pushes
                // the held nickname into the view model, then clears the held device.
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                } else {
                    mActivity.onBackPressed();
                    if (tempDeviceInfoBean != null) {
                        baseViewModel.setNickName(tempDeviceInfoBean.getDeviceId(), tempDeviceInfoBean.deviceNickName);
                    }
                    tempDeviceInfoBean = null;
                }
                return false;
            // The device is held only while the view model accepts the edit; an accepted edit
            // opens a loading dialog keyed 65545 that the rename-result case closes. Any non-zero
            // arg1 just backs out.
            case 65708:
                tempDeviceInfoBean = null;
                if (msg.arg1 == 0) {
                    if (msg.obj instanceof DeviceInfoBean) {
                        tempDeviceInfoBean = ((DeviceInfoBean) msg.obj);
                        if (baseViewModel.editNickName((DeviceInfoBean) msg.obj)) {
                            msg0 = Message.obtain(null, 65592, 65545, 0);
                            handleMessage(msg0);
                        }
                    }
                } else {
                    mActivity.onBackPressed();
                }
                return false;
            // Opens settings for the device remembered by the settings click, with an empty
            // ability list.
            case 65637:
                if (msg.arg1 == 0) {
                    createDeviceSetNewFragment(setDeviceInfoBean, 0, new String[0]);
                }
                return false;
            case 65544:
            case 65556:
                // Success with arg2 == 10006 carries an AliyunDeviceBean: it first reposts with
                // arg1 1 for a non-NVR product key and 0 for an NVR key and arg2 1, so that case
                // switches tab and refreshes, and then opens the first-name editor.
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 10006) {
                        AliyunDeviceBean deviceBean = (AliyunDeviceBean) msg.obj;
                        handleMessage(Message.obtain(null, 65707, !DevicePkTypeUtil.isNvrDevice(deviceBean.pk) ? 1 : 0, 1));
                        ((MainAcitivty) mActivity).creatFristEditName(deviceBean);
                        return false;
                    }
                    // Other successes carry a ParcelablePoolObject whose bundle holds an
                    // AliyunIoTResponse under "success_msg"; its data string is parsed as JSON
                    // into a DeviceInfoBean and passed on with the same tab flags so the list case
                    // can open the name editor after reloading.
                    DeviceInfoBean deviceInfoBean = JSON.parseObject(((AliyunIoTResponse) (((ParcelablePoolObject) msg.obj).getData().getParcelable("success_msg"))).getData(), DeviceInfoBean.class);
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                    msg0 = Message.obtain(null, 1048664, !DevicePkTypeUtil.isNvrDevice(deviceInfoBean.getProductKey()) ? 1 : 0, 1, deviceInfoBean);
                    handleMessage(msg0);
                    return false;
                } else {
                    // Failure with arg2 == -1 carries a ready message string. Otherwise obj is a
                    // response bean: a null response gives a generic failure toast, code 2064
                    // gives nothing at all, and any other code opens the activity's failure page.
                    if (msg.arg2 == -1) {
                        String msgString = (String) msg.obj;
                        ToastUtils.getToastUtils().showToast(mActivity, msgString);
                        return false;
                    } else {
                        AliyunIoTResponse aliyunIoTResponse = ((AliyunDevice_IoTResponseBean) msg.obj).getAliyunIoTResponse();
                        if (aliyunIoTResponse != null) {
                            if (aliyunIoTResponse.getCode() != 2064) {
                                ((MainAcitivty) mActivity).creatAddDeviceFail(aliyunIoTResponse, "", "");
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                            return false;
                        }
                        return false;
                    }
                }
            case 1048658: {
                // The activity's loading dialog is closed with key -1 before the failure page
                // opens; arg1 == 0 also passes the account and vendor from the response bean's
                // bound-user info.
                if (mActivity != null) {
                    ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65593, -1, 0));
                }
                AliyunDevice_IoTResponseBean responseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                if (msg.arg1 == 0) {
                    String account = responseBean != null ? responseBean.getmDeviceBindedUserInfoBean().getAccount() : "";
                    String vendor = responseBean != null ? responseBean.getmDeviceBindedUserInfoBean().getVendor() : "";
                    ((MainAcitivty) mActivity).creatAddDeviceFail(responseBean != null ? responseBean.aliyunIoTResponse : null, account, vendor);
                    return false;
                }
                ((MainAcitivty) mActivity).creatAddDeviceFail(responseBean != null ? responseBean.aliyunIoTResponse : null, "", "");
                return false;
            }
            // Abilities are passed only for arg1 == 0 with a non-empty array; any other result
            // still opens settings, with an empty array. createDeviceSetNewFragment shows a
            // data-error toast when no device was remembered.
            case 20819:
                String arr[] = new String[0];
                if (msg.arg1 == 0) {
                    DeviceSetConfigBean deviceSetConfigBean = (DeviceSetConfigBean) msg.obj;
                    if (deviceSetConfigBean != null && deviceSetConfigBean.getConfigAbility() != null && deviceSetConfigBean.getConfigAbility().length > 0) {
                        arr = deviceSetConfigBean.getConfigAbility();
                    }
                }
                createDeviceSetNewFragment(setDeviceInfoBean, 0, arr);
                return false;
            case 20823:
                getViewDataBinding().sl.setRefreshing(false);
                return false;
            // Resets the per-user, per-device flag, for example key "42*cam01*notice_num" for user
            // 42 and device cam01, back to false, then breaks so the whole list redraws; an empty
            // id returns without redrawing.
            case 20564:
                if (!TextUtils.isEmpty((String) msg.obj)) {
                    SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,
                            UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + (String) msg.obj + "*notice_num", false);
                } else {
                    return false;
                }
                break;
            // The id is resolved to its parent device through the view model. The detail fragment
            // is notified only if the same per-user flag is not already true, and the flag is then
            // set, so repeats are dropped until the case above clears it.
            case 1048660:
                if (!TextUtils.isEmpty((String) msg.obj)) {
                    DeviceInfoBean deviceInfoBean = baseViewModel.getFatherDeviceForIot((String) msg.obj);
                    if (deviceInfoBean == null) {
                        return false;
                    }
                    if (SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + deviceInfoBean.getDeviceId() + "*notice_num") == true) {
                        return false;
                    } else {
                        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, UserInfoController.getInstance().getUserInfoBean().getUserId() + "*" + deviceInfoBean.getDeviceId() + "*notice_num", true);
                    }
                    LiveDataBusController.getInstance().sendBusMessage("DeviceCardDetailedFragment", Message.obtain(null, 1048660, 0, 0, deviceInfoBean.getDeviceId()));
                    if (deviceListAdapter != null) {
                        deviceListAdapter.notifyDataSetChanged();
                    }
                }
                return false;
            case 20608:
                // Closes the loading dialog keyed 20608 first. arg1 == 1 shows obj as an error;
                // otherwise the matching row is redrawn, arg2 == 0 picks one toast text and any
                // other value the other, and the detail fragment is told to refresh.
                handleMessage(Message.obtain(null, 65593, 20608, 0));
                if (msg.arg1 == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, (String) msg.obj);
                    return false;
                }
                if (deviceListAdapter != null && msg.obj instanceof String && !TextUtils.isEmpty((String) msg.obj)) {
                    List<DeviceInfoBean> list = deviceListAdapter.getList();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            DeviceInfoBean bean = list.get(i);
                            if (bean.getDeviceId().equals(((String) msg.obj))) {
                                deviceListAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }
                }
                if (msg.arg2 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_new_alarmon3));
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.string_new_alarmon1));
                }
                LiveDataBusController.getInstance().sendBusMessage("DeviceCardDetailedFragment", Message.obtain(null, 20608));
                return false;
            case 65707:
                // With arg2 == 1 the tab follows arg1 (0 for NVR, anything else for IPC) and the
                // old lists are re-filtered at once; the refresh after it loads the new device.
                if (msg.arg2 == 1) {
                    if (msg.arg1 == 0) {
                        setSelectType(SHOW_MODEL_MIN);
                        searchDeviceList(
                                getViewDataBinding().title.getEdit()
                                , nvrList);
                        getViewDataBinding().retryGetList.setVisibility(View.GONE);
                    } else {
                        setSelectType(SHOW_MODEL_BIG);
                        searchDeviceList(
                                getViewDataBinding().title.getEdit()
                                , ipcList);
                        getViewDataBinding().retryGetList.setVisibility(View.GONE);
                    }
                } else {
                    getViewDataBinding().retryGetList.setVisibility(View.GONE);
                }
                onRefresh();
                return false;
            case 1048664:
                if (msg.arg2 == 1) {
                    if (msg.arg1 == 0) {
                        setSelectType(SHOW_MODEL_MIN);
                        searchDeviceList(
                                getViewDataBinding().title.getEdit()
                                , nvrList);
                    } else {
                        setSelectType(SHOW_MODEL_BIG);
                        searchDeviceList(
                                getViewDataBinding().title.getEdit()
                                , ipcList);
                    }
                }
                // onRefresh clears tempDeviceInfoBean, so the new device has to be stored after
                // the call; it then survives until the list-refresh case opens the name editor for
                // it.
                onRefresh();
                tempDeviceInfoBean = (DeviceInfoBean) msg.obj;
                return false;
            case 20563:
                if (deviceListAdapter != null) {
                    deviceListAdapter.notifyDataSetChanged();
                }
                return false;
            // A load failure is shown only when no cached list exists, so an existing list stays
            // on screen; the toast appears only when obj is a String.
            case 20606: {
                ArrayList<DeviceInfoBean> deviceList = DeviceListController.getInstance().getDeviceList();
                if (deviceList != null && deviceList.size() != 0) {
                    return false;
                }
                getViewDataBinding().noData.setVisibility(View.GONE);
                getViewDataBinding().retryGetList.setVisibility(View.VISIBLE);
                if (msg.obj instanceof String) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.failed_get_device_list));
                }
                return false;
            }
            // The loading dialog is keyed by arg1, and 65593 closes the dialog with the same key,
            // so open and close requests must use matching arg1 values.
            case 65592: {
                ((MainAcitivty) (mActivity)).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
            }
            return false;
            case 65593: {
                ((MainAcitivty) (mActivity)).cancleLoadDialog(msg.arg1);
            }
            return false;
            // Full list refresh: stops the spinner and rebuilds both lists. If only one type
            // exists, that tab is forced; with both or neither the current tab stays. Search mode
            // is respected, and a device held from an add is handed to the first-name editor once
            // and then cleared.
            case 69632:
                if (getViewDataBinding().sl.isRefreshing()) {
                    getViewDataBinding().sl.setRefreshing(false);
                }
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
                    setHasIpcType(ipcList.size() > 0 ? true : false);
                    setHasNvrType(nvrList.size() > 0 ? true : false);
                    setHasNvrType(nvrList.size() > 0 ? true : false);
                }
                if (hasIpcType.get() && !hasNvrType.get()) {
                    setSelectType(SHOW_MODEL_BIG);
                } else if (hasNvrType.get() && !hasIpcType.get()) {
                    setSelectType(SHOW_MODEL_MIN);
                }
                if (getViewDataBinding().title.getIsSearch()) {
                    searchDeviceList(getViewDataBinding().title.getEdit()
                            , selectType.get() == SHOW_MODEL_BIG ? ipcList : nvrList);
                } else {
                    deviceListAdapter.setData(
                            sortDeviceList(
                                    selectType.get() == SHOW_MODEL_BIG ? ipcList : nvrList
                            )
                    );
                }
                if (tempDeviceInfoBean != null) {
                    AliyunDeviceBean bean = new AliyunDeviceBean();
                    bean.dn = tempDeviceInfoBean.deviceName;
                    bean.pk = tempDeviceInfoBean.productKey;
                    ((MainAcitivty) (mActivity)).creatFristEditName(bean);
                    tempDeviceInfoBean = null;
                }
                // After the list is rebuilt, the preview fragment is told through the bus.
                LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null,
                        1048723, 0, 0));
                return false;
            // arg1 == 0 switches to the NVR tab and any other value to IPC; both re-filter the
            // current list and then start a refresh.
            case 20876:
                if (msg.arg1 == 0) {
                    setSelectType(SHOW_MODEL_MIN);
                    searchDeviceList(
                            getViewDataBinding().title.getEdit()
                            , nvrList);
                } else {
                    setSelectType(SHOW_MODEL_BIG);
                    searchDeviceList(
                            getViewDataBinding().title.getEdit()
                            , ipcList);
                }
                getViewDataBinding().retryGetList.setVisibility(View.GONE);
                onRefresh();
                return false;
            default:
                return false;
        }
        deviceListAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The virtual tab delegates searching to its child fragment, which is skipped if the
        // fragment was never created. Every other tab, including tab 3, filters locally, with tab
        // 3 falling to nvrList.
        if (selectType.get() == 2) {//虚拟设备
            VirtuaDeviceFragment virtuaDeviceFragment = this.virtuaDeviceFragment;
            if (virtuaDeviceFragment != null) {
                virtuaDeviceFragment.searchDeviceList(s.toString());
            }
        } else {
            searchDeviceList(s.toString(), selectType.get() == SHOW_MODEL_BIG ? ipcList : nvrList);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onDestroyView() {
        // Undoes both registrations from init before the view goes away, so later bus messages
        // cannot touch a destroyed binding.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        AddDeviceController.getInstance().removeAcceptFromController(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {  //下拉刷新
        // Any pending add or rename handoff is dropped, because a manual refresh starts from
        // scratch. A false result from getDeviceList means no request was started, so the spinner
        // is stopped here instead of waiting for a reply message.
        tempDeviceInfoBean = null;
        if (selectType.get() == 2) {//虚拟设备
            VirtuaDeviceFragment virtuaDeviceFragment = this.virtuaDeviceFragment;
            if (virtuaDeviceFragment != null) {
                virtuaDeviceFragment.onRefresh();
            }
        } else {
            if ((baseViewModel != null) && !baseViewModel.getDeviceList()) {
                getViewDataBinding().sl.setRefreshing(false);
            }
        }
    }

    @Override
    public void onFastClick(View view) {

    }

    private void initFilter() {
        // The saved filter is stored per user as "model:sort"; for example "1:2" restores grid
        // mode with click-count sort. Any value that does not split into exactly two parts falls
        // back to mode 0 and sort 0.
        String sort = UserInfoController.getInstance() != null ? SharedPreferencesUtils.getSharedPreferencesDataString("device_filtter", UserInfoController.getInstance().getUserInfoBean().getUserId()) : "";
        String[] arr = sort.split(":");
        if (arr.length == 2) {
            model = new ObservableField<>(Integer.parseInt(arr[0]));
            this.sort = new ObservableField<>(Integer.parseInt(arr[1]));
        } else {
            model = new ObservableField<>(0);
            this.sort = new ObservableField<>(0);
        }
        total = new ObservableField<>("");
        // These bindings let the filter popup highlight the current mode and sort and show the
        // total text without extra listener code.
        inflatePopup.setMode(model);
        inflatePopup.setSort(this.sort);
        inflatePopup.setTotal(total);
    }

    @Override
    public void onClick(View v, DeviceInfoBean deviceInfoBean) {
        // Every row tap cancels a pending add or rename handoff before acting.
        tempDeviceInfoBean = null;
        switch (v.getId()) {
            case R.id.item_min_root:
                ((MainAcitivty) mActivity).creatDeviceDetailedFragment(this, deviceInfoBean);
                break;
            case R.id.play:
            case R.id.play2:
                // Status 3 is treated as offline. Owners play directly, and each play adds to the
                // device's click count used by the click-frequency sort.
                if (deviceInfoBean.getStatus() == 3) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                } else {
                    if (deviceInfoBean.getOwned() == 1) {
                        enterMediaPlay(deviceInfoBean);
                        DeviceListController.getInstance().addClickCount(deviceInfoBean.getDeviceId());
                    } else {
                        // Shared devices need a share rule: with none cached, it is requested and
                        // the user asked to retry; with a rule, playback is allowed only when
                        // TimeZoneUtil accepts the rule's time window.
                        if (DeviceListController.getInstance().getShareRule(deviceInfoBean.getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId()) == null) {
                            baseViewModel.requestShareRule(deviceInfoBean.getDeviceId());
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_rule_geting));
                        } else if (TimeZoneUtil.checkRuleTime(DeviceListController.getInstance().getShareRule(deviceInfoBean.getDeviceId(),
                                UserInfoController.getInstance().getUserInfoBean().getUserId()).rule)) {
                            enterMediaPlay(deviceInfoBean);
                            DeviceListController.getInstance().addClickCount(deviceInfoBean.getDeviceId());
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                        }
                    }
                }
                break;
            case R.id.playback:
                if (deviceInfoBean.getStatus() == 3) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                } else {
                    // The detail page is removed only when the activity reports that playback was
                    // entered.
                    if (((MainAcitivty) mActivity).enterMediaPlayVideoNewFragmentFromDeviceList(deviceInfoBean)) {
                        ((MainAcitivty) mActivity).removeMvvmFragment("DeviceCardDetailedFragment");
                    }
                }
                break;
            case R.id.set:
                // Settings open asynchronously: the device is remembered here, and a later message
                // opens the page after the firmware-progress request.
                setDeviceInfoBean = deviceInfoBean;
                baseViewModel.deviceFirmwareUpgradeProgress(deviceInfoBean.getDeviceId());
                break;
            case R.id.device_arm:
                // Only owners can arm; state 0 becomes 1 and any other state becomes 0. Without a
                // property bean nothing is sent.
                if (deviceInfoBean.getOwned() == 1) {
                    DevicePropertyBean devicePropertyBean = deviceInfoBean.getDevicePropertyBean();
                    if (devicePropertyBean != null) {
                        if (devicePropertyBean.getArmState() == 0) {
                            baseViewModel.setArmedState(deviceInfoBean.getDeviceId(), 1);
                        } else {
                            baseViewModel.setArmedState(deviceInfoBean.getDeviceId(), 0);
                        }
                    }
                    return;
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_permission));
                }
                break;
            case R.id.alarm:
                if (deviceInfoBean.getOwned() == 1) {
                    ((MainAcitivty) mActivity).creatAlarmFragment(deviceInfoBean);
                } else if (DeviceListController.getInstance().getShareRule(deviceInfoBean.getDeviceId(), UserInfoController.getInstance().getUserInfoBean().getUserId()) == null) {
                    baseViewModel.requestShareRule(deviceInfoBean.getDeviceId());
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.share_rule_geting));
                } else if (TimeZoneUtil.checkRuleTime(DeviceListController.getInstance().getShareRule(deviceInfoBean.getDeviceId(),
                        UserInfoController.getInstance().getUserInfoBean().getUserId()).rule)) {
                    ((MainAcitivty) mActivity).creatAlarmFragment(deviceInfoBean);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_have_permission_view));
                }
                break;
            case R.id.share:
                // Non-owners see who shared the device with them, while owners get the page for
                // sharing it onward.
                if (deviceInfoBean.owned != 1) {
                    ((MainAcitivty) mActivity).creatSharerFragment(deviceInfoBean);
                } else {
                    ((MainAcitivty) mActivity).creatShareNewFragment(deviceInfoBean);
                }
                break;
            case R.id.view_help:
                ((MainAcitivty) mActivity).creatDeviceOfflineHelpFragment();
                break;
            case R.id.deivce_nick_name:
                creatShowEditName(deviceInfoBean);
                break;
            case R.id.yun:
                // The cloud page opens when either the cloud feature or the 4G feature is enabled.
                if (!CustomVersionFeaturesController.getInstance().getFeatures().isHasYun() && !CustomVersionFeaturesController.getInstance().getFeatures().isHas4G()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_supported_yet));
                } else {
                    ((MainAcitivty) mActivity).creatServiceYunFragment(deviceInfoBean);
                }
                break;
            default:
                break;
        }
    }

    private void creatShowEditName(DeviceInfoBean deviceInfoBean) {
        ((MainAcitivty) mActivity).creatShowEditName(deviceInfoBean);
    }

    /**
     * The device type picks the preview mode, defaulting to IPC. The whole sorted list of the
     * current tab is passed along, ignoring any search text.
     */
    private void enterMediaPlay(DeviceInfoBean deviceInfoBean) {
        PreviewFragment.EnterDeviceType enterDeviceType = PreviewFragment.EnterDeviceType.ENTER_TYPE_IPC;
        if (deviceInfoBean.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_NVR) {
            enterDeviceType = PreviewFragment.EnterDeviceType.ENTER_TYPE_NVR;
        } else if (deviceInfoBean.getDeviceType() == DevicePkTypeUtil.DeviceType.DEVICE_TYPE_BINOCULAR) {
            enterDeviceType = PreviewFragment.EnterDeviceType.ENTER_TYPE_BINOCULAR;
        }
        ((MainAcitivty) mActivity).enterNewMediaPlay(deviceInfoBean, enterDeviceType, sortDeviceList(selectType.get() == SHOW_MODEL_BIG ? ipcList : nvrList));
    }

    private void creatVirtuaDeviceFragment() {
        // Reuses a single instance and adds it only when not already added, so repeated tab taps
        // do not stack copies in the container.
        if (virtuaDeviceFragment == null) {
            virtuaDeviceFragment = new VirtuaDeviceFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(virtuaDeviceFragment)) {
            addNoAnimFragment(virtuaDeviceFragment, R.id.virtua_device_fl, "VirtuaDeviceFragment");
        }
    }

    private void removeVirtuaDeviceFragment() {
        if (virtuaDeviceFragment != null) {
            removeNoAnimFragment(virtuaDeviceFragment);
        }
    }

    private void createStayAddFragment() {
        if (mToBeAddFragment == null) {
            mToBeAddFragment = new StayAddFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mToBeAddFragment)) {
            addNoAnimFragment(mToBeAddFragment, R.id.virtua_device_fl, "StayAddFragment");
        }
    }

    private void removeStayAddFragment() {
        if (mToBeAddFragment != null) {
            removeNoAnimFragment(mToBeAddFragment);
        }
    }

    /**
     * Guards against a settings message arriving without a remembered device by showing a
     * data-error toast instead of opening the page.
     */
    private void createDeviceSetNewFragment(DeviceInfoBean deviceInfoBean, int cameraIndex, String[] arr) {
        if (deviceInfoBean != null) {
            ((MainAcitivty) mActivity).createDeviceSetNewFragment(deviceInfoBean, cameraIndex, arr);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }
    }

    @Override
    public boolean onBackPressed() {
        tempDeviceInfoBean = null;
        if (getFragment(R.id.fl) != null) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    /**
     * 设备列表过滤功能
     *
     */
    private void searchDeviceList(String string, ArrayList<DeviceInfoBean> deviceList) {
        // A null list is treated as empty, so the adapter is cleared instead of failing.
        if (deviceList == null) {
            deviceList = new ArrayList<>();
        }
        // An empty query shows the whole sorted list. Otherwise matching is a case-sensitive
        // substring test on nickname or device name, so "Cam" matches "FrontCam" but not
        // "frontcam".
        if (TextUtils.isEmpty(string)) {
            deviceListAdapter.setData(sortDeviceList(deviceList));
        } else {
            ArrayList<DeviceInfoBean> temp = new ArrayList<>();
            for (DeviceInfoBean item : deviceList) {
                if ((!TextUtils.isEmpty(item.getDeviceNickName()) && item.getDeviceNickName().contains(string))
                        || (!TextUtils.isEmpty(item.getDeviceName()) && item.getDeviceName().contains(string))) {
                    temp.add(item);
                }
            }
            deviceListAdapter.setData(sortDeviceList(temp));
        }
    }

    private List<DeviceInfoBean> sortDeviceList(List<DeviceInfoBean> deviceList) {
        // Relies on sort having been created in initFilter; the current sort code is passed to the
        // view model.
        return baseViewModel.sortDeviceList(deviceList, sort.get());
    }

    @Override
    public void onItemClick(String menuName, int number, int position) {
        MainAcitivty mainAcitivty = (MainAcitivty) mActivity;
        if (position == 0) {
            if (mainAcitivty.checkAppPermission(true, Manifest.permission.CAMERA)) {
                startQRCode(11004);
            }
        } else {
            mainAcitivty.creatAddDeviceForDeviceTypeFragment();
        }
        mPopupWindowScan.dismiss();
    }

    /**
     * Persists the new mode with the current sort, for example mode 1 with sort 2 saved as "1:2",
     * then swaps the layout manager and tells the adapter which item layout to use.
     */
    public void setModel(Integer model) {
        if (UserInfoController.getInstance() != null) {
            SharedPreferencesUtils.setSharedPreferencesDataString("device_filtter", UserInfoController.getInstance().getUserInfoBean().getUserId(), model + ":" + this.sort.get());
        }
        this.model.set(model);
        this.model.notifyChange();
        if (model == SHOW_MODEL_BIG) {
            getViewDataBinding().rv.setLayoutManager(linearLayoutManager);
        } else {
            getViewDataBinding().rv.setLayoutManager(gridLayoutManager);
        }
        deviceListAdapter.setShowModel(model);
    }

    /**
     * Persists the current mode with the new sort. It does not re-sort by itself; the click
     * handler reruns the search afterwards.
     */
    public void setSort(Integer sort) {
        if (UserInfoController.getInstance() != null) {
            SharedPreferencesUtils.setSharedPreferencesDataString("device_filtter", UserInfoController.getInstance().getUserInfoBean().getUserId(), this.model.get() + ":" + sort);
        }
        this.sort.set(sort);
        this.sort.notifyChange();
    }

    /**
     * Updates the binding and the title first. Tab 3 swaps in the to-be-added fragment and returns
     * early; every other tab removes it, and only tab 2 keeps the virtual fragment attached.
     */
    public void setSelectType(int selectType) {
        this.selectType.set(selectType);
        this.selectType.notifyChange();
        getViewDataBinding().title.selectType(selectType);
        if (selectType == 3) {//待添加
            removeVirtuaDeviceFragment();
            createStayAddFragment();
            return;
        }
        removeStayAddFragment();
        if (selectType == 2) {
            creatVirtuaDeviceFragment();
        } else {
            removeVirtuaDeviceFragment();
        }
    }

    public void setTotal(String s) {
        total.set(s);
        total.notifyChange();
    }

    /**
     * Keeps hasCustomizeType equal to whether either device type exists, writing it only when it
     * differs. Reads hasIpcType, so both flags must already be created.
     */
    public void setHasNvrType(Boolean hasNvrType) {
        this.hasNvrType.set(hasNvrType);
        this.hasNvrType.notifyChange();
        if (!hasNvrType && !hasIpcType.get()) {
            if (hasCustomizeType.get()) {
                setHasCustomizeType(false);
            }
            return;
        }
        if ((hasNvrType || hasIpcType.get()) && !hasCustomizeType.get()) {
            setHasCustomizeType(true);
        }
    }

    /**
     * Mirror of setHasNvrType with the roles of the two flags swapped.
     */
    public void setHasIpcType(Boolean hasIpcType) {
        this.hasIpcType.set(hasIpcType);
        this.hasIpcType.notifyChange();
        if (!hasIpcType && !hasNvrType.get()) {
            if (hasCustomizeType.get()) {
                setHasCustomizeType(false);
            }
            return;
        }
        if ((hasIpcType || hasNvrType.get()) && !hasCustomizeType.get()) {
            setHasCustomizeType(true);
        }
    }

    /**
     * Turning the flag on also removes the to-be-added child fragment.
     */
    public void setHasCustomizeType(Boolean hasCustomizeType) {
        this.hasCustomizeType.set(hasCustomizeType);
        this.hasCustomizeType.notifyChange();
        if (hasCustomizeType) {
            removeStayAddFragment();
        }
    }

    /**
     * Builds the per-type suffix used in the popup total: 3 IPC and no NVR give "(IPC:3)", 3 IPC
     * and 2 NVR give "(IPC:3  NVR:2)", and no devices give an empty string.
     */
    private String getIPCNVRCount() {
        String s = "";
        if (ipcList != null && ipcList.size() > 0) {
            s += "IPC:" + ipcList.size();
        }
        if (nvrList != null && nvrList.size() > 0) {
            if (TextUtils.isEmpty(s)) {
                s += "NVR:" + nvrList.size();
            } else {
                s += "  NVR:" + nvrList.size();
            }
        }
        if (!TextUtils.isEmpty(s)) {
            s = "(" + s + ")";
        }
        return s;
    }

    /**
     * Returns the search text only while the title is in search mode, and an empty string
     * otherwise.
     */
    public String getSearchContext() {
        return getViewDataBinding().title.getIsSearch() ? getViewDataBinding().title.getEdit() : "";
    }

    /**
     * Appends to the lists it is given, so callers pass fresh lists; every device that
     * DevicePkTypeUtil does not report as NVR is counted as IPC.
     */
    private void checkHasIPCNVR(ArrayList<DeviceInfoBean> deviceInfoBeans, ArrayList<DeviceInfoBean> ipcList, ArrayList<DeviceInfoBean> nvrList) {
        for (DeviceInfoBean bean : deviceInfoBeans) {
            if (DevicePkTypeUtil.isNvrDevice(bean)) {
                nvrList.add(bean);
            } else {
                ipcList.add(bean);
            }
        }
    }
}
