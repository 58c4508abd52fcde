/*
 * Hosts the screen where the user picks how to add a device, and then drives whichever add path
 * was picked. The five-row option list is built from the icons array and two string arrays. A tap,
 * or a type preset through setOpenSubInterface, starts one of four actions: a camera scan
 * activity, a Wi-Fi or LAN setup child in the R.id.fl container, a bus message to the home
 * activity, or the device search screen. Scan results and presenter replies come back as Messages
 * in handleMessage, which sorts QR text by type and hands device keys to the
 * AddDeviceLANFragmentPersenter. On success it notifies the device list and closes the screen; on
 * failure it shows a failure page or dialog whose confirm click returns through selectSure. The
 * onBackPressed flag and openSubInterface decide whether Back closes a child fragment or the whole
 * screen.
 */
package com.ml.yunmonitord.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.AddDeviceChooseAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AddDeviceChooseBean;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.AliyunDevice_IoTResponseBean;
import com.ml.yunmonitord.model.AliyunIoTResponse;
import com.ml.yunmonitord.model.DeviceBindedUserInfoBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.FourElementInfo;
import com.ml.yunmonitord.model.SearchDeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.presenter.AddDeviceLANFragmentPersenter;
import com.ml.yunmonitord.ui.activity.DefinedActivity;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.CrashReportBuglyUtil;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.DeviceQrUtil2;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.WifiUtil;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the adapter's click listener and as the message target registered on the bus under
 * TAG. The presenter from creatPersenter does the provisioning and network calls, while this class
 * owns navigation, dialogs and toasts.
 */
public class AddDeviceChooseAddTypeFragment extends BasePresenterFragment<AddDeviceLANFragmentPersenter>
        implements AddDeviceChooseAdapter.onClick {
    /**
     * Has three uses: the bus registration key in initCreat and onDestroyView, and the caller id
     * passed to SystemController.queryDeviceBatch in selectSure.
     */
    public final static String TAG = "AddDeviceChooseAddTypeFragment";

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.title)
    TitleView title;

    private AddDeviceChooseAdapter addDeviceChooseAdapter;
    /**
     * The child fragments below live in fields and are reused. Each creat* helper builds at most
     * one instance, and for most of them only attaches it when FragmentCheckUtil reports that it
     * is not already added.
     */
    private AddDeviceLANInitFragment mAddDeviceLANInitFragment;//初始化设备
    private ConnectDeviceApFragment connectDeviceApFragment;
    private AddDevicceProcessFragment addDevicceProcessFragment;//设备配网进度
    private AddDeviceLan2InitFragment addDeviceLan2InitFragment;
    /**
     * -1 means no preset. Any other value is an option type (the same numbers that onItemClick
     * switches on) that initCreat opens directly. While it is set, Back from the Wi-Fi setup or
     * LAN init child leaves the whole screen rather than returning to the list.
     */
    private int openSubInterface = -1;
    private AddDeviceLANQRFragment addDeviceLANQRFragment;
    private AddDeviceLANProcessFragment addDeviceLANProcessFragment;
    private AddDeviceIpFragment mAddDeviceIpFragment;
    private AddDeviceLANDeviceWifiFragment mAddDeviceLANDeviceWifiFragment;
    private AddDeviceLAN2Fragment2 mAddDeviceLAN2Fragment2;
    private AddDeviceFailFragment mAddDeviceFailFragment;
    private AddDeviceLoadFragment mAddDeviceLoadFragment;

    public int getOpenSubInterface() {
        return openSubInterface;
    }

    boolean isExit = false;

    /**
     * Five icons. The list length comes from this array, so the device_type_add and
     * device_type_add_explain string arrays must hold at least five entries each, or
     * creatAddDeviceChooseBean indexes past their end.
     */
    int[] icons = new int[]{R.mipmap.add_device_qr, R.mipmap.add_device_ap,
            R.mipmap.add_device_san, R.mipmap.add_device_sn, R.mipmap.add_device_sn2};
    /**
     * When true, onBackPressed returns false at once, so the host handles Back for this whole
     * fragment instead of this fragment removing one of its children. Success and fatal-error
     * branches of handleMessage set it before closing; initCreat resets it.
     */
    boolean onBackPressed = false;
    /**
     * Plain flag that other screens set and read through setFromAddDevice and isFromAddDevice;
     * nothing in this class branches on it.
     */
    public boolean fromAddDevice=false;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_choose_layout;
    }

    @Override
    public void onDestroyView() {
        // Drops the bus registration made in initCreat under the same TAG and then tells the
        // presenter to stop the add. Only stopAddDevice is called here, while the public
        // stopAddDevice method also stops device finding.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (mPersenter != null) {
            mPersenter.stopAddDevice();
        }
        super.onDestroyView();
    }

    @Override
    public void initCreat() {
        // Registers with the bus under TAG; handleMessage receives messages only while this
        // registration stands.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        onBackPressed = false;
        // Clears any failure response kept from an earlier attempt, because the 1048658 branch
        // pairs bound-user data with whatever this field holds.
        aliyunIoTResponse = null;
        title.setLayoutBg(R.color.white);
        title.setTitleColor(R.color.font_base_color_new);
        // The left arrow's click lands in leftClick, which routes through the activity's Back
        // handling.
        title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.how_add), this);
        addDeviceChooseAdapter = new AddDeviceChooseAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(addDeviceChooseAdapter);
        addDeviceChooseAdapter.setListener(this);
        // The list must be filled before any preset sub-view opens, so the option rows exist
        // behind a child that is later removed.
        addDeviceChooseAdapter.setData(creatAddDeviceChooseBean());
        // A preset from setOpenSubInterface skips the list and opens that option at once. It only
        // takes effect if it was set before this method runs.
        if (openSubInterface != -1) {
            openSubView(openSubInterface);
        }
    }

    /**
     * 直接打开指定的添加方式
     * @param itemType 添加方式的序号
     **/
    private void openSubView(int itemType){
        // The switch values are option types, not list positions. They mirror onItemClick except
        // that the scan path uses request code 11004 instead of 11002.
        switch (itemType) {
            case 0://扫码添加
                // Scan request code 11004. handleMessage parses results that arrive with what
                // 11002 or 11013.
                startQRCode(11004);
                break;
            case 1:
                // Both location permissions must be granted, as reported by the activity's
                // checkAppPermission, before the LAN flow opens. If they are not, nothing happens
                // here.
                if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    // Sets the presenter's cancel-for-token flag to false before the LAN init
                    // child is shown.
                    setCancleAddDeviceForToken(false);
                    creatAddDeviceLANInitFragment(AddDeviceLANFragment.AddDevoceType.QR_ADD);
                }
                break;
            case 2:
                if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    setCancleAddDeviceForToken(false);
                    creatAddDeviceLANInitFragment(AddDeviceLANFragment.AddDevoceType.WIFI_ADD);
                }
                break;
            case 3:
                // Hands this option to HomeAcitivty by posting what 65631 to its bus key; the
                // action itself is carried out there.
                LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty",
                        Message.obtain(null, 65631));
                break;
            case 4://摄像机发现
                // The search screen opens only when Wi-Fi is on; otherwise the user gets a toast
                // asking to turn it on.
                if (WifiUtil.checkWifiIsOpen()) {
                    ((HomeAcitivty) mActivity).creatAddDeviceForSearchFragment();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.confirm_whether_wifi_turned_on));
                }
                break;
        }
    }

    /**
     * Builds one bean per icon, taking title and explanation from the same index. The type each
     * row carries does not equal its position. For example, row 0 (add_device_qr) gets type 1,
     * which opens the LAN init child in QR mode, and row 2 (add_device_san) gets type 0, which
     * starts the camera scan.
     */
    private List<AddDeviceChooseBean> creatAddDeviceChooseBean() {
        String[] titles = mActivity.getResources().getStringArray(R.array.device_type_add);
        String[] contexts = mActivity.getResources().getStringArray(R.array.device_type_add_explain);
        List<AddDeviceChooseBean> addDeviceChooseBeans = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            AddDeviceChooseBean addDeviceChooseBean = new AddDeviceChooseBean();
            addDeviceChooseBean.setIcon(icons[i]);
            // Row to type mapping: 0 to 1, 1 to 2, 2 to 0, 3 to 4, 4 to 3. onItemClick and
            // openSubView switch on the type, so moving a row means changing its type here too.
            switch (i) {
                case 0:
                    addDeviceChooseBean.setTitle(titles[i]);
                    addDeviceChooseBean.setContext(contexts[i]);
                    addDeviceChooseBean.setType(1);
                    break;
                case 1:
                    addDeviceChooseBean.setTitle(titles[i]);
                    addDeviceChooseBean.setContext(contexts[i]);
                    addDeviceChooseBean.setType(2);
                    break;
                case 2:
                    addDeviceChooseBean.setTitle(titles[i]);
                    addDeviceChooseBean.setContext(contexts[i]);
                    addDeviceChooseBean.setType(0);
                    break;
                case 3:
                    addDeviceChooseBean.setTitle(titles[i]);
                    addDeviceChooseBean.setContext(contexts[i]);
                    addDeviceChooseBean.setType(4);
                    break;
                case 4:
                    addDeviceChooseBean.setTitle(titles[i]);
                    addDeviceChooseBean.setContext(contexts[i]);
                    addDeviceChooseBean.setType(3);
                    break;
            }
            addDeviceChooseBeans.add(addDeviceChooseBean);
        }
        return addDeviceChooseBeans;
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {

    }

    public void setOnBackPressed(boolean onBackPressed) {
        this.onBackPressed = onBackPressed;
    }

    @Override
    public boolean onBackPressed() {
        if (onBackPressed) {
            return false;
        } else {
            Fragment fragment = getFragment(R.id.fl);
            if (fragment != null) {
                // The IP child may consume Back itself, for example to step back inside its own
                // pages. If it does not, the code falls through and removes it.
                if (fragment instanceof AddDeviceIpFragment) {
                    if (((AddDeviceIpFragment) fragment).onBackPressed()) {
                        return true;
                    }
                } else if (fragment instanceof AddDeviceLAN2Fragment2) {
                    // Removed by the tag "AddDeviceLAN2Fragment", the tag
                    // creatAddDeviceLAN2Fragment2 used to add it.
                    removeFragment("AddDeviceLAN2Fragment");
                    return true;
                } else if (fragment instanceof AddDeviceSetWifiFragment) {
                    // When the screen was opened straight into this child, there is no list to
                    // return to, so Back goes to the host and closes the whole screen.
                    if (openSubInterface != -1) {
                        return false;
                    }
                } else if (fragment instanceof AddDeviceLANInitFragment) {
                    if (openSubInterface != -1) {
                        return false;
                    }
                }
                // Default case: drop the current child so the option list shows again.
                removeFragment(R.id.fl);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void leftClick() {
        // Routes through the activity's Back handling, so onBackPressed above decides whether only
        // a child or the whole screen goes away.
        if (mActivity != null) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onItemClick(AddDeviceChooseBean addDeviceChooseBean) {
        // Switches on the option type from creatAddDeviceChooseBean, not on the tapped row's
        // position.
        switch (addDeviceChooseBean.getType()) {
            case 4://摄像机发现
                if (WifiUtil.checkWifiIsOpen()) {
                    ((HomeAcitivty) mActivity).creatAddDeviceForSearchFragment();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.confirm_whether_wifi_turned_on));
                }
                break;
            case 3:
                LiveDataBusController.getInstance().sendBusMessage("HomeAcitivty",
                        Message.obtain(null, 65631));
                break;
            case 2:
                if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    setCancleAddDeviceForToken(false);
                    creatAddDeviceLANInitFragment(AddDeviceLANFragment.AddDevoceType.WIFI_ADD);
                }
                break;
            case 1:
                if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    setCancleAddDeviceForToken(false);
                    creatAddDeviceLANInitFragment(AddDeviceLANFragment.AddDevoceType.QR_ADD);
                }
                break;
            case 0://扫码添加
                // Request code 11002 is the same value that handleMessage checks before parsing
                // the scan text with parseNewQR.
                startQRCode(11002);
                break;
        }
    }

    private void creatAddDeviceLAN2InitFragment(AddDeviceChooseBean addDeviceChooseBean) {
        // Created once and reused. The father bean is applied only when the fragment is not yet
        // added, so a second call while it is attached keeps the first bean.
        if (addDeviceLan2InitFragment == null) {
            addDeviceLan2InitFragment = new AddDeviceLan2InitFragment();
        }
        if (FragmentCheckUtil.fragmentIsAdd(addDeviceLan2InitFragment) == false) {
            addDeviceLan2InitFragment.setFatherBean(addDeviceChooseBean);
            addFragment(addDeviceLan2InitFragment, R.id.fl, "AddDeviceLan2InitFragment");
        }
    }

    /**
     * 打开扫码界面
     * @param requestCode 请求码
     **/
    private void startQRCode(int requestCode) {
        // The scan activity starts only if the camera permission is granted. The same code goes
        // into both the intent extra and startActivityForResult, so the result can be matched to
        // its caller.
        if (((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(mActivity, DefinedActivity.class);
            intent.putExtra("requestCode", requestCode);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    private void creatAddDeviceLAN2Fragment2() {
        if (mAddDeviceLAN2Fragment2 == null) {
            mAddDeviceLAN2Fragment2 = new AddDeviceLAN2Fragment2();
        }
        if (FragmentCheckUtil.fragmentIsAdd(mAddDeviceLAN2Fragment2) == false) {
            addFragment(mAddDeviceLAN2Fragment2, R.id.fl, "AddDeviceLAN2Fragment");
        }
    }

    /**
     * Passes the product key to the presenter; this is a no-op if the presenter is not yet
     * created.
     */
    public void getPKDNtoTaken(String pk) {
        if (mPersenter != null) {
            mPersenter.getPKDNtoTaken(pk);
        }
    }

    /**
     * Unlike most forwarders here, this reads the presenter without a null check, so it relies on
     * creatPersenter having run.
     */
    public String getBssid() {
        return mPersenter.getBssid();
    }

    public void cleanMessage(int whatMessage) {
        if (mPersenter != null) {
            mPersenter.cleanMessage(whatMessage);
        }
    }

    /**
     * Stops device discovery and then the add itself. onDestroyView calls only the second.
     */
    public void stopAddDevice() {
        if (mPersenter != null) {
            mPersenter.stopFindDevice();
            mPersenter.stopAddDevice();
        }
    }

    /**
     * The SSID comes from the presenter when the fragment is attached. If the fragment is already
     * added, it keeps the SSID it was given before.
     */
    public void creatConnectDeviceApFragment() {
        if (connectDeviceApFragment == null) {
            connectDeviceApFragment = new ConnectDeviceApFragment();
        }
        if (FragmentCheckUtil.fragmentIsAdd(connectDeviceApFragment) == false) {
            connectDeviceApFragment.setSsid(getSSID());
            replaceFragment(connectDeviceApFragment, R.id.fl, "ConnectDeviceApFragment");
        }
    }

    /**
     * The type is applied only when the fragment is not attached. Calling again with a different
     * type while it is shown leaves the old type in place.
     */
    public void creatAddDeviceLANInitFragment(AddDeviceLANFragment.AddDevoceType type) {
        if (mAddDeviceLANInitFragment == null) {
            mAddDeviceLANInitFragment = new AddDeviceLANInitFragment();
        }
        if (FragmentCheckUtil.fragmentIsAdd(mAddDeviceLANInitFragment) == false) {
            mAddDeviceLANInitFragment.setType(type);
            replaceFragment(mAddDeviceLANInitFragment, R.id.fl, "AddDeviceLANInitFragment");
        }
    }

    /**
     * Added on top of the current child, not replacing it, so removing it later reveals whatever
     * was underneath.
     */
    public void creatAddDevicceProcessFragment() {
        if (addDevicceProcessFragment == null) {
            addDevicceProcessFragment = new AddDevicceProcessFragment();
        }
        if (FragmentCheckUtil.fragmentIsAdd(addDevicceProcessFragment) == false) {
            addFragment(addDevicceProcessFragment, R.id.fl, "AddDevicceProcessFragment");
        }
    }

    public void setExit(boolean isExit) {
        this.isExit = isExit;
    }

    /**
     * Public entry that opens the LAN2 child.
     */
    public void gotoLan() {
        creatAddDeviceLAN2Fragment2();
    }

    /**
     * Replaces the current child with the load page. The 65704 branch of handleMessage reports
     * errors into this same instance.
     */
    public void creatAddDeviceLoadFragment() {
        if (mAddDeviceLoadFragment == null) {
            mAddDeviceLoadFragment = new AddDeviceLoadFragment();
        }
        if (FragmentCheckUtil.fragmentIsAdd(mAddDeviceLoadFragment) == false) {
            replaceFragment(mAddDeviceLoadFragment, R.id.fl, "AddDeviceLoadFragment");
        }

    }

    /**
     * Must be called before initCreat for the preset to open automatically; it also changes how
     * onBackPressed treats the Wi-Fi setup and LAN init children.
     */
    public void setOpenSubInterface(int itemType) {
        this.openSubInterface = itemType;
    }

    /**
     * Forwards the flag to the presenter; this is a no-op without a presenter.
     */
    public void setCancleAddDeviceForToken(boolean cancleAddDeviceForToken) {
        if (mPersenter != null) {
            mPersenter.setCancleAddDeviceForToken(cancleAddDeviceForToken);
        }
    }

    @Override
    public AddDeviceLANFragmentPersenter creatPersenter() {
        return new AddDeviceLANFragmentPersenter();
    }

    enum AddDevoceType {
        WIFI_ADD,
        QR_ADD,
    }

    /**
     * 创建AddDeviceSetWifiFragment2
     **/
    private void creatAddDeviceSetWifiFragment2() {
        replaceFragment(new AddDeviceSetWifiFragment2(), R.id.fl, "AddDeviceSetWifiFragment2");
    }

    private void creatAddDeviceIpFragment() {
        if (mAddDeviceIpFragment == null) {
            mAddDeviceIpFragment = new AddDeviceIpFragment();
        }
        if (FragmentCheckUtil.fragmentIsAdd(mAddDeviceIpFragment) == false) {
            addFragment(mAddDeviceIpFragment, R.id.fl, "AddDeviceIpFragment");
        }
    }

    private void creatAddDeviceFragment() {
        ((HomeAcitivty) mActivity).replaceAddDeviceAndAddDeviceLan();
    }
    /**
     * 跳转wifi配网fragment
     **/
    public void creatAddDeviceSetWifiFragment() {
        // Defaults to the Wi-Fi add type.
        creatAddDeviceSetWifiFragment(AddDeviceLANFragment.AddDevoceType.WIFI_ADD);
    }

    public void creatAddDeviceSetWifiFragment(AddDeviceLANFragment.AddDevoceType type) {
        // Unlike the cached children, a new instance is built on every call and replaces the
        // current child.
        AddDeviceSetWifiFragment selectFragment = new AddDeviceSetWifiFragment();
        selectFragment.setType(type);
        replaceFragment(selectFragment, R.id.fl, "AddDeviceSetWifiFragment");
    }


    /**
     * Added over the current child, and only when not already attached.
     */
    public void creatAddDeviceLANQRFragment() {
        if (addDeviceLANQRFragment == null) {
            addDeviceLANQRFragment = new AddDeviceLANQRFragment();
        }
        if (FragmentCheckUtil.fragmentIsAdd(addDeviceLANQRFragment) == false) {
            addFragment(addDeviceLANQRFragment, R.id.fl, "AddDeviceLANQRFragment");
        }
    }

    public void creatAddDeviceLANProcessFragment() {

    }

    /**
     * Holds the latest failure response from an add attempt. It is read later, when the 1048658
     * bound-user reply arrives, to build the failure page.
     */
    private AliyunIoTResponse aliyunIoTResponse;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 11002:
                // obj is the result Intent from the scan activity, and the raw QR text sits in its
                // "QRScanResult" extra.
                parseNewQR(((Intent) msg.obj).getExtras().getString("QRScanResult"));
                break;
            case 11013:
                parseNewQR(((Intent) msg.obj).getExtras().getString("QRScanResult"));
                break;
            case 20580:
                try {
                    // Text in the "@_@" form is split, and the second part is checked as a serial
                    // number. A valid serial sends the whole original text into parseNewQR2.
                    String[] parts = ((String) msg.obj).split("@_@");
                    if (parts.length >= 2 && DeviceQrUtil2.checkIsSerialNo(parts[1])) {
                        parseNewQR2((String) msg.obj);
                        break;
                    }
                    String error = mActivity.getResources().getString(R.string.no_find_batch);
                    // The placeholder's index is taken before substitution, so the red span starts
                    // exactly where the batch text lands. For example, with %s at index 6 and
                    // batch "AB12", characters 6 to 9 are coloured.
                    int errorSmartconfig = error.indexOf("%s");
                    // With fewer than two parts, this index throws, the catch swallows it, and
                    // nothing is shown.
                    String batchNo = parts[1];
                    String tip = error.replace("%s", batchNo);
                    // The text after the last '?' gets a smaller red font. If there is no '?',
                    // lastIndexOf returns -1, so the span starts at 0 and covers the whole text.
                    int errorlastIndex = tip.lastIndexOf("?");
                    SpannableString spannableString = SpanUtil.getSpannableStringColor(tip, errorSmartconfig, errorSmartconfig + batchNo.length(), R.color.red);
                    SpanUtil.getSpannableStringSize(spannableString, 0, tip.length(), R.dimen.font_size_14);
                    SpanUtil.getSpannableStringSizeColor(spannableString, (errorlastIndex + 1), tip.length(), R.dimen.font_size_12, R.color.red);
                    // Request code 1 makes the dialog's confirm run the batch refresh in
                    // selectSure.
                    creatDialog(1, spannableString, new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)});
                } catch (Exception e) {
                    // 扫码结果格式不对时不做处理
                }
                break;
            case 20581:
                // Same action as picking the QR-mode LAN option: clear the cancel flag, then open
                // LAN init.
                setCancleAddDeviceForToken(false);
                creatAddDeviceLANInitFragment(AddDeviceLANFragment.AddDevoceType.QR_ADD);
                break;
            case 65544:
            case 65556: {
                // arg1 0 marks a successful add; arg2 then decides what kind of object obj is.
                if (msg.arg1 == 0) {//添加成功
                    // With arg2 10006, obj is an AliyunDeviceBean; any other success value carries
                    // a ParcelablePoolObject instead.
                    if (msg.arg2 == 10006) {
                        AliyunDeviceBean aliyunDeviceBean = (AliyunDeviceBean) msg.obj;
                        // The device list is told arg1 0 for an NVR product key and 1 for any
                        // other, with arg2 1.
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null,
                                65707,
                                DevicePkTypeUtil.getDevicePkType(aliyunDeviceBean.pk, null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1));

                        // The flags are set before leftClick so that onBackPressed returns false
                        // and the host closes this whole screen, not just a child.
                        isExit = true;
                        onBackPressed = true;
                        leftClick();
                        ((HomeAcitivty) mActivity).removeMvvmFragment("AddDeviceForDeviceTypeFragment");
                        // Runs after the add screens are removed, so the naming step opens on its
                        // own.
                        creatFristEditName(aliyunDeviceBean);
                    } else {
                        // The success response is packed as the "success_msg" parcelable, and its
                        // data string is JSON for a DeviceInfoBean.
                        ParcelablePoolObject parcelablePoolObject = (ParcelablePoolObject) msg.obj;
                        AliyunIoTResponse aliyunIoTResponseSuccess = parcelablePoolObject.getData().getParcelable("success_msg");
                        // The parsed bean travels to the device list with what 1048664, using the
                        // same NVR flag rule as above.
                        DeviceInfoBean deviceInfoBean = JSON.parseObject(aliyunIoTResponseSuccess.getData(), DeviceInfoBean.class);
                        ToastUtils.getToastUtils().showToast(mActivity,
                                mActivity.getResources().getString(R.string.add_device_success));
                        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null,
                                1048664,
                                DevicePkTypeUtil.getDevicePkType(deviceInfoBean.getProductKey(), null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1, deviceInfoBean));
                        isExit = true;
                        onBackPressed = true;
                        leftClick();
                        ((HomeAcitivty) mActivity).removeMvvmFragment("AddDeviceForDeviceTypeFragment");
                    }
                } else {
                    // arg2 -1 means obj is a ready error text to toast.
                    if (msg.arg2 == -1) {
                        ToastUtils.getToastUtils().showToast(mActivity,
                                (String) msg.obj);
                    } else {
                        AliyunDevice_IoTResponseBean aliyunDevice_iotResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                        // Kept in the field so the later bound-user reply can reuse it.
                        aliyunIoTResponse = aliyunDevice_iotResponseBean.getAliyunIoTResponse();
                        if (aliyunIoTResponse != null) {
                            // Code 2064 first asks the presenter who the device is bound to. The
                            // failure page opens only when that reply arrives in the 1048658
                            // branch.
                            if (aliyunIoTResponse.getCode() == 2064) {
                                getDeviceBindedInfo(aliyunDevice_iotResponseBean.getAliyunDeviceBean());
                            } else if ((aliyunIoTResponse.getCode() == 6221 || aliyunIoTResponse.getCode() == 9201)
                                    && aliyunDevice_iotResponseBean != null
                                    && aliyunDevice_iotResponseBean.getAliyunDeviceBean() != null
                                    && DeviceUtils.getDevicePk(0).equals(aliyunDevice_iotResponseBean.getAliyunDeviceBean().pk)) {
                                // Codes 6221 or 9201 for the product key returned by
                                // DeviceUtils.getDevicePk(0) send the user to QR-mode LAN init
                                // instead of the failure page.
                                setCancleAddDeviceForToken(false);
                                creatAddDeviceLANInitFragment(AddDeviceLANFragment.AddDevoceType.QR_ADD);
                            } else {//其他问题
                                // Any other code shows the failure page with no bound account or
                                // vendor.
                                creatAddDeviceFail(aliyunIoTResponse, "", "");
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity,
                                    mActivity.getResources().getString(R.string.add_device_fail));
                        }
                    }
                }
            }
            break;
            case 65557:
                // Toast, then go back through leftClick. No flag is set here, so onBackPressed may
                // remove only the current child.
                ToastUtils.getToastUtils().showToast(mActivity,
                        mActivity.getResources().getString(R.string.add_device_success));
                leftClick();
                break;
            case 65592:
                // Shows a load dialog through the activity, with obj as the text when it is a
                // String. A positive arg2 picks the variant that also takes arg2 and true;
                // otherwise the shorter variant gets false.
                if (msg.arg2 > 0) {
                    ((HomeAcitivty) mActivity).creatLoadDialog(msg.obj instanceof String ?
                            (String) msg.obj : "", msg.arg1, msg.arg2, true);
                } else {
                    ((HomeAcitivty) mActivity).creatLoadDialog(msg.obj instanceof String ?
                            (String) msg.obj : "", msg.arg1, false);
                }
                break;
            case 65593:
                // arg1 -1 cancels every load dialog; any other arg1 is the id of the dialog to
                // cancel.
                if (msg.arg1 == -1) {
                    ((HomeAcitivty) mActivity).cancleLoadDialog();//取消所有dialog
                } else {
                    // arg2 -99 cancels by id without the activity's shown check; any other arg2
                    // uses the checked cancel.
                    if(msg.arg2==-99){
                        ((HomeAcitivty) mActivity).cancleLoadDialogNoCheckIsShow(msg.arg1);
                    }else {
                        ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                    }
                }
                break;
            // Cancels the load dialog keyed 65634, the id selectSure opens for a batch refresh,
            // and toasts success when arg1 is 0.
            case 65634:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.what);
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.batch_refresh_success));
                }
                break;
            case 65672:
                // Success path for what 65672. Unlike 65544, it calls the activity's Back
                // directly, and obj is an AliyunDeviceBean.
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.add_device_success));

                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null,
                            65707,
                            DevicePkTypeUtil.getDevicePkType(((AliyunDeviceBean) msg.obj).pk, null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1));
                    onBackPressed = true;
                    mActivity.onBackPressed();
                    ((HomeAcitivty) mActivity).removeMvvmFragment("AddDeviceForDeviceTypeFragment");
                    creatFristEditName((AliyunDeviceBean) msg.obj);

                } else {
                    // Failure path: the flag is set first, so a later Back closes the whole
                    // screen.
                    onBackPressed = true;
                    // Only an AliyunDevice_IoTResponseBean carries a code to route on; any other
                    // obj simply shows the generic failure toast.
                    if (msg.obj instanceof AliyunDevice_IoTResponseBean) {
                        AliyunDevice_IoTResponseBean aliyunDevice_iotResponseBean = (AliyunDevice_IoTResponseBean) msg.obj;
                        aliyunIoTResponse = aliyunDevice_iotResponseBean.getAliyunIoTResponse();
                        if (aliyunIoTResponse != null) {
                            if (aliyunIoTResponse.getCode() == 2064) {
                                getDeviceBindedInfo(aliyunDevice_iotResponseBean.getAliyunDeviceBean());
                            } else {
                                creatAddDeviceFail(aliyunIoTResponse, "", "");
                            }
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity,
                                    mActivity.getResources().getString(R.string.add_device_fail));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity,
                                mActivity.getResources().getString(R.string.add_device_fail));
                    }
                    // Marks running progress views as failed after any failure outcome in this
                    // branch.
                    stopProgress();
                }
                break;
            case 65704:
                // arg1 1 reports an error into the load child, but only while that child is added.
                if (msg.arg1 == 1) {
                    if(FragmentCheckUtil.fragmentIsAdd(mAddDeviceLoadFragment)){
                        mAddDeviceLoadFragment.addError();
                    }
                }
                break;
            case 65720:
                // Handles a MainInfoBean in obj. Its product key and device name become the bean
                // passed to parseQRAddDevice.
                if (msg.obj != null && msg.obj instanceof FourElementInfo.LicenseInfoBean.MainInfoBean) {//四元组
                    FourElementInfo.LicenseInfoBean.MainInfoBean mainInfoBean =
                            (FourElementInfo.LicenseInfoBean.MainInfoBean) msg.obj;
                    // matchDeviceType returns true for every input, so the path with the else
                    // toast does not run.
                    if (matchDeviceType(mainInfoBean.getProductKey(), mainInfoBean.getSn())) {
                        AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                        aliyunDeviceBean.pk = mainInfoBean.getProductKey();
                        aliyunDeviceBean.dn = mainInfoBean.getDeviceName();
                        mPersenter.parseQRAddDevice(aliyunDeviceBean);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_type_not_match_please_exit_select_again), 5000);
                        // Re-enters handleMessage to cancel the load dialog whose id is 65627
                        // (checked cancel, since arg2 is 0).
                        handleMessage(Message.obtain(null, 65593, 65627, 0));
                    }
                }
                break;
            case 69645:
                if (FragmentCheckUtil.fragmentIsAdd(addDeviceLANProcessFragment)) {
                    addDeviceLANProcessFragment.handleMessage(msg);
                }
                break;
            case 69646:
                // Sets the flag, then shows a confirm-only dialog. Its code 69646 makes selectSure
                // stop the add.
                onBackPressed = true;
                showDialogFragment(mActivity.getResources().getString(R.string.network_configuration_parameters_abnormal_restart_try_again),
                        69646);
                break;
            case 69648:
                // Only when the AP child is attached: first cancel load dialog 69649 through the
                // 65593 branch, then let the child go to Wi-Fi.
                if (FragmentCheckUtil.fragmentIsAdd(connectDeviceApFragment) == true) {
                    handleMessage(Message.obtain(null,
                            65593, 69649, 0));
                    connectDeviceApFragment.gotoWifi();
                }
                break;
            // Confirming this dialog opens the system Wi-Fi settings through selectSure.
            case 69649:
                showDialogFragment(mActivity.getResources()
                        .getString(R.string.Whetheto_manually_restore_WiFi_before_network_configuration), 69649);
                break;
            case 69650:
                // Progress is stopped even when the dialog is skipped because the AP child is
                // missing or paused.
                onBackPressed = true;
                stopProgress();
                if (connectDeviceApFragment != null && connectDeviceApFragment.isPause == false) {
                    showDialogFragment(mActivity.getResources().getString(R.string.obtaining_device_binding_parameters_is_abnormal_restart_try_again),
                            69650);
                }
                break;
            case 69653: {
                // The message is a template. %d is replaced when obj is a DCErrorCode; otherwise
                // the template is shown as it stands.
                onBackPressed = true;
                String error = mActivity.getResources().getString(R.string.reasons_failure_network_distribution);
                if (msg.obj instanceof DCErrorCode) {
                    // code and subcode are joined as text. For "10160560502" the progress is
                    // stopped and only the location-service prompt appears.
                    String errorCode = ((DCErrorCode) msg.obj).code + ((DCErrorCode) msg.obj).subcode;
                    if (errorCode.equals("10160560502")) {
                        stopProgress();
                        showDialogFragment(mActivity.getResources().getString(R.string.turn_on_mobile_location_service), 69653);
                        break;
                    }
                    // For example, code "101" plus subcode "602" gives "101602", which goes into
                    // the text in place of %d.
                    error = error.replace("%d", errorCode);
                }
                // Type 69646 makes the confirm click stop the add, the same as the plain error
                // dialog.
                showDialogBigFragment(mActivity.getResources().getString(R.string.network_configuration_failed), error, 69646);
                stopProgress();
            }
            break;
            case 1048658:
                // arg1 0 means obj holds the bound account and vendor. Either way, the failure
                // page shows the response saved in the aliyunIoTResponse field.
                if (msg.arg1 == 0) {
                    DeviceBindedUserInfoBean deviceBindedUserInfoBean = (DeviceBindedUserInfoBean) msg.obj;
                    creatAddDeviceFail(aliyunIoTResponse, deviceBindedUserInfoBean.getAccount(), deviceBindedUserInfoBean.getVendor());
                } else {
                    creatAddDeviceFail(aliyunIoTResponse, "", "");
                }
                break;
            case 1048665:
                // Type 0 has no case in selectSure, so confirming only closes the dialog.
                showDialogBigFragment(getString(R.string.device_offline), getString(R.string.bind_failed_6221), 0);
                break;
            default:
                break;
        }
        // Always false, whichever branch ran.
        return false;
    }

    /**
     * Each step runs only if its child is attached, so this is harmless when neither progress view
     * is on screen.
     */
    private void stopProgress() {
        if (FragmentCheckUtil.fragmentIsAdd(addDevicceProcessFragment)) {
            addDevicceProcessFragment.stopProgressFail();
        }
        if (FragmentCheckUtil.fragmentIsAdd(connectDeviceApFragment)) {
            // The AP child goes back to its not-connected state, and load dialog 65706 is
            // cancelled without the activity's shown check.
            connectDeviceApFragment.setNowStatus(ConnectDeviceApFragment.Status.no_connect);
            ((HomeAcitivty) mActivity).cancleLoadDialogNoCheckIsShow(65706);
        }
    }

    /**
     * Two-line dialog with a title and a body, using 1.2 line spacing.
     */
    private void showDialogBigFragment(String title, String context, int type) {
        SureCancleBigDialogFragment sureCancleDialogFragment = new SureCancleBigDialogFragment();
        SpanUtil.getSpannableStringSize(context, 0, context.length(), R.dimen.font_size_14);
        sureCancleDialogFragment.initContent(title, context, type, true);
        sureCancleDialogFragment.setLineSpacing(1.2);
        // showNow adds the dialog synchronously to the child fragment manager under a fixed tag.
        sureCancleDialogFragment.showNow(getChildManager(),
                "SureCancleDialogFragment");
    }


    /**
     * Delegates to the home activity, which opens the naming step for the new device.
     */
    private void creatFristEditName(final AliyunDeviceBean aliyunDeviceBean) {
        ((HomeAcitivty) mActivity).creatFristEditName(aliyunDeviceBean);
    }

    /**
     * The reply comes back as what 1048658, which needs aliyunIoTResponse to still hold the
     * failure it belongs to.
     */
    private void getDeviceBindedInfo(AliyunDeviceBean aliyunDeviceBean) {
        mPersenter.getDeviceBindUserInfo(aliyunDeviceBean);
    }

    /**
     * One cached failure page receives the response, the bound account and vendor, and a fixed
     * type 0x3002, then replaces the current child.
     */
    private void creatAddDeviceFail(AliyunIoTResponse aliyunIoTResponse, String bindUserAccount, String bindUsrVendor) {
        if (mAddDeviceFailFragment == null) {
            mAddDeviceFailFragment = new AddDeviceFailFragment();
        }
        // If the page is already attached, the new error details are not applied.
        if (FragmentCheckUtil.fragmentIsAdd(mAddDeviceFailFragment) == false) {
            mAddDeviceFailFragment.setErrorMsg(aliyunIoTResponse);
            mAddDeviceFailFragment.setBindUserAccount(bindUserAccount);
            mAddDeviceFailFragment.setBindUsrVendor(bindUsrVendor);
            mAddDeviceFailFragment.setType(0x3002);
            replaceFragment(mAddDeviceFailFragment, R.id.fl, "AddDeviceFailFragment");
        }
    }

    /**
     * 提示弹窗
     * @param title 弹窗的说明
     * @param requestCode 请求码
     **/
    public void showDialogFragment(String title, int requestCode) {
        // Confirm-only dialog. The request codes this class passes in (69646, 69649, 69650, 69653)
        // match cases in selectSure.
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.hideCanle();
        sureCancleDialogFragment.initContent(title, requestCode, true);
        sureCancleDialogFragment.showNow(getChildManager(), "SureCancleDialogFragment");
    }


    /**
     * Passes Wi-Fi credentials to the presenter; this is a no-op without a presenter.
     */
    public void setWifi(String ssid, String password) {
        if (mPersenter != null) {
            mPersenter.setWifi(ssid, password);
        }
    }

    /**
     * Same, with a BSSID as well.
     */
    public void setWifi(String ssid, String password, String bssid) {
        if (mPersenter != null) {
            mPersenter.setWifi(ssid, password, bssid);
        }
    }

    /**
     * Reads from the presenter without a null check; creatConnectDeviceApFragment depends on it.
     */
    public String getSSID() {
        return mPersenter.getSSID();
    }

    public String getPassword() {
        return mPersenter.getPassword();
    }

    /**
     * Starts a local add with the given device info; this is a no-op without a presenter.
     */
    public void startAddDevice(DeviceInfo deviceInfo) {
        if (mPersenter != null) {
            mPersenter.addLocalDevice(deviceInfo);
        }
    }

    /**
     * Same, with null device info passed to the presenter.
     */
    public void startAddDevice() {
        if (mPersenter != null) {
            mPersenter.addLocalDevice(null);
        }
    }

    /**
     * Receives a dialog type and acts on it. Type 1 comes from the batch-not-found dialogs; the
     * others match the error dialogs created in handleMessage.
     */
    public void selectSure(int type) {
        switch (type) {
            case 1://设备批次号刷新
                // The load dialog is shown only if the batch query was started. It is keyed 65634,
                // the same id the 65634 branch of handleMessage cancels.
                if (SystemController.getInstance().queryDeviceBatch(TAG)) {
                    handleMessage(Message.obtain(null, 65592, 65634, 0));
                }
                break;
            case 69646:
            case 69650:
            case 69653:
                // All three error codes end the add attempt through the presenter.
                mPersenter.stopAddDevice();
                break;
            case 69648:
            case 69649:
                // Both Wi-Fi prompts open the system Wi-Fi settings.
                WifiUtil.openSystemWifi(mActivity);
                break;
        }
    }

    /**
     * Cached; replaces the current child under the tag "AddLANWifiFragment".
     */
    public void creatAddDevicceLANDeviceWifiFragment() {

        if (mAddDeviceLANDeviceWifiFragment == null) {
            mAddDeviceLANDeviceWifiFragment = new AddDeviceLANDeviceWifiFragment();
        }
        if (FragmentCheckUtil.fragmentIsAdd(mAddDeviceLANDeviceWifiFragment) == false) {
            replaceFragment(mAddDeviceLANDeviceWifiFragment, R.id.fl, "AddLANWifiFragment");
        }

    }

    /**
     * Returns whatever is in R.id.fl, or null when the list is showing on its own.
     */
    public Fragment nowAddFragment() {
        return getFragment(R.id.fl);
    }

    /**
     * Starts a Wi-Fi add for a searched device; this is a no-op without a presenter.
     */
    public void startAddDeviceForWifi(SearchDeviceInfoBean searchDeviceInfoBean) {
        if (mPersenter != null) {
            mPersenter.startAddDeviceForWifi(searchDeviceInfoBean);
        }
    }

    public boolean isFromAddDevice() {
        return fromAddDevice;
    }

    public void setFromAddDevice(boolean fromAddDevice) {
        this.fromAddDevice = fromAddDevice;
    }

    /**
     * 二维码解析新规则
     * @param qrtext 二维码字符串
     **/
    private void parseNewQRShare(String qrtext) {
        DeviceQrUtil2.QRType qRType = DeviceQrUtil2.parseQRtype(qrtext);
        switch (qRType) {
            case QUERY_DEVICE_PASSWORD:
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_qurey_device_qr_code), 5000);
                break;
            case USER_INFO_QR:
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_user_qr_code), 5000);
                break;
            case DEVICE_ACTIVATED_QR_IOT:
            case DEVICE_ACTIVATED_QR:
            case SERIAL_NUMBER_HAS_PK_DN:
            case DEVICE_NO_ACTIVATED_QR:
            case SERIAL_NUMBER_ERROR:
            case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
            case SERIAL_NUMBER_ERROR_HAS_PK_DN:
            case DEVICE_SERIAL_NUMBER_QR:
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_device_qr_code), 5000);
                break;
            case SHARE_QR:
                Map<String, String> mapShare = DeviceQrUtil2.parseQRContent(qrtext, qRType);
                if (!TextUtils.isEmpty(mapShare.get("app-vendor"))) {
                    if (!mapShare.get("app-vendor").equals(MyApplication.getResourcesContext().getResources().getString(R.string.app_vendor))) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_manufacturer_consistent));
                        return;
                    }
                }
                if (!TextUtils.isEmpty(mapShare.get("qrKey"))) {
                    mPersenter.addDeviceForQRShare(mapShare.get("qrKey"));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.parse_qr_error));
                }
                break;
            case DO_NOT_KNOW_QR:
                ToastUtils.getToastUtils().showToast(mActivity,
                        mActivity.getResources().getString(R.string.parse_qr_error));
                break;
        }
    }

    /**
     * 二维码解析新规则
     * @param qrtext 二维码字符串
     **/
    private void parseNewQR(String qrtext) {
        // Parses a scanned code by its DeviceQrUtil2 type. Invalid or foreign codes get a toast,
        // batch numbers go to refreshDeviceBatch, and codes with a product key and device name go
        // to parseQRAddDevice. Serial-only codes go to query4ElementInfo, and share codes go to
        // addDeviceForQRShare.
        DeviceQrUtil2.QRType qRType = DeviceQrUtil2.parseQRtype(qrtext);
        switch (qRType) {
            case QUERY_DEVICE_PASSWORD:
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_qurey_device_qr_code), 5000);
                break;
            case USER_INFO_QR:
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_user_qr_code), 5000);
                break;
            // The batch shown is the first four characters of the whole scanned text, not a parsed
            // field.
            case SERIAL_NUMBER_ERROR:
                String error = mActivity.getResources().getString(R.string.no_find_batch);
                int errorSmartconfig = error.indexOf("%s");
                // The length check (more than 3) keeps substring(0, 4) in range. "AB1" gets the
                // qr_error2 toast, while "ABCD99" shows "ABCD".
                if (!TextUtils.isEmpty(qrtext) && qrtext.length() > 3) {
                    String substring = qrtext.substring(0, 4);
                    // The four-character prefix is sent to crash reporting before the dialog
                    // opens.
                    CrashReportBuglyUtil.crashReport("serial_number_error=" + substring);
                    error = error.replace("%s", substring);
                    StringBuilder stringBuilder = new StringBuilder(error);
                    int errorlastIndex = stringBuilder.lastIndexOf("?");
                    // Red on the inserted prefix, 14 size over the whole text, and 12 size red
                    // after the last '?'.
                    SpannableString spannableString = SpanUtil.getSpannableStringColor(error, errorSmartconfig, errorSmartconfig + substring.length(), R.color.red);
                    SpanUtil.getSpannableStringSize(spannableString, 0, error.length(), R.dimen.font_size_14);
                    SpanUtil.getSpannableStringSizeColor(spannableString, (errorlastIndex + 1), error.length(), R.dimen.font_size_12, R.color.red);
                    creatDialog(1, spannableString, new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)});
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_error2));
                }
                break;

            // Checked in order: "ioT" equal to "0" means still initializing, and "active" equal to
            // "0" means not authenticated. Only then is the serial inspected.
            case DEVICE_ACTIVATED_QR_IOT:
                Map<String, String> mapIot = DeviceQrUtil2.parseQRContent(qrtext, qRType);
                if ("0".equals(mapIot.get("ioT"))) {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.device_initializing));
                    break;
                }
                if ("0".equals(mapIot.get("active"))) {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.device_isnot_authentication));
                    break;
                }
                // A present serial that fails checkIsSerialNo is treated as a batch number and
                // refreshed. An empty serial falls to the product key and device name path.
                if (!TextUtils.isEmpty(mapIot.get("serialNo")) && DeviceQrUtil2.checkIsSerialNo(mapIot.get("serialNo")) == false) {
                    refreshDeviceBatch(qrtext, mapIot.get("serialNo"));
                } else {
                    // Both product key and device name must be present; the missing-field case
                    // gets the parse error toast.
                    if (!TextUtils.isEmpty(mapIot.get("deviceName")) && !TextUtils.isEmpty(mapIot.get("productKey"))) {
                        AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                        aliyunDeviceBean.pk = mapIot.get("productKey");
                        aliyunDeviceBean.dn = mapIot.get("deviceName");
                        // Always true, so a complete key pair always reaches parseQRAddDevice.
                        if (matchDeviceType(aliyunDeviceBean.pk, mapIot.get("serialNo")) == true) {
                            mPersenter.parseQRAddDevice(aliyunDeviceBean);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_type_not_match_please_exit_select_again), 5000);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity,
                                mActivity.getResources().getString(R.string.parse_qr_error));
                    }
                }
                break;
            // Same flow as the IoT variant, minus the "ioT" initialization check.
            case DEVICE_ACTIVATED_QR:
                Map<String, String> mapV1 = DeviceQrUtil2.parseQRContent(qrtext, qRType);
                if ("0".equals(mapV1.get("active"))) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_isnot_authentication));
                    break;
                }
                if (!TextUtils.isEmpty(mapV1.get("serialNo")) && DeviceQrUtil2.checkIsSerialNo(mapV1.get("serialNo")) == false) {
                    refreshDeviceBatch(qrtext, mapV1.get("serialNo"));
                } else {
                    if (!TextUtils.isEmpty(mapV1.get("deviceName")) && !TextUtils.isEmpty(mapV1.get("productKey"))) {
                        AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                        aliyunDeviceBean.pk = mapV1.get("productKey");
                        aliyunDeviceBean.dn = mapV1.get("deviceName");
                        if (matchDeviceType(aliyunDeviceBean.pk, mapV1.get("serialNo")) == true) {
                            mPersenter.parseQRAddDevice(aliyunDeviceBean);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_type_not_match_please_exit_select_again), 5000);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity,
                                mActivity.getResources().getString(R.string.parse_qr_error));
                    }
                }
                break;
            // The batch is the first four characters of the serial field, not of the raw text.
            case SERIAL_NUMBER_ERROR_HAS_PK_DN:
                String erroHasPKNDSerialNo = mActivity.getResources().getString(R.string.no_find_batch);
                // Parsed with the DEVICE_ACTIVATED_QR layout rather than this case's own type.
                Map<String, String> mapErroHasPKNDSerialNo = DeviceQrUtil2.parseQRContent(qrtext, DeviceQrUtil2.QRType.DEVICE_ACTIVATED_QR);
                if (!TextUtils.isEmpty(mapErroHasPKNDSerialNo.get("serialNo"))) {
                    String serialNo = mapErroHasPKNDSerialNo.get("serialNo");
                    int erroHasPKNDSmartconfig = erroHasPKNDSerialNo.indexOf("%s");
                    if (!TextUtils.isEmpty(serialNo) && serialNo.length() > 3) {
                        String substring = serialNo.substring(0, 4);
                        CrashReportBuglyUtil.crashReport("serial_number_error=" + substring);
                        // A serial starting with "http" gets the internet-connection toast instead
                        // of the batch dialog.
                        if (!"http".equals(substring)) {
                            erroHasPKNDSerialNo = erroHasPKNDSerialNo.replace("%s", substring);
                            StringBuilder stringBuilder = new StringBuilder(erroHasPKNDSerialNo);
                            int erroHasPKNDlastIndex = stringBuilder.lastIndexOf("?");
                            SpannableString spannableString = SpanUtil.getSpannableStringColor(erroHasPKNDSerialNo, erroHasPKNDSmartconfig, erroHasPKNDSmartconfig + substring.length(), R.color.red);
                            SpanUtil.getSpannableStringSize(spannableString, 0, erroHasPKNDSerialNo.length(), R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(spannableString, (erroHasPKNDlastIndex + 1), erroHasPKNDSerialNo.length(), R.dimen.font_size_12, R.color.red);
                            creatDialog(1, spannableString, new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)});

                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_device_connected_internet));
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_error2));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_error2));
                }
                break;

            // No "ioT" or "active" checks; only the serial decides between a batch refresh and a
            // key-pair add.
            case SERIAL_NUMBER_HAS_PK_DN:
                Map<String, String> mapV2 = DeviceQrUtil2.parseQRContent(qrtext, qRType);
                if (!TextUtils.isEmpty(mapV2.get("serialNo")) && DeviceQrUtil2.checkIsSerialNo(mapV2.get("serialNo")) == false) {
                    refreshDeviceBatch(qrtext, mapV2.get("serialNo"));
                } else {
                    if (!TextUtils.isEmpty(mapV2.get("deviceName")) && !TextUtils.isEmpty(mapV2.get("productKey"))) {
                        AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                        aliyunDeviceBean.pk = mapV2.get("productKey");
                        aliyunDeviceBean.dn = mapV2.get("deviceName");
                        if (matchDeviceType(aliyunDeviceBean.pk, mapV2.get("serialNo")) == true) {
                            mPersenter.parseQRAddDevice(aliyunDeviceBean);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_type_not_match_please_exit_select_again), 5000);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity,
                                mActivity.getResources().getString(R.string.parse_qr_error));
                    }
                }
                break;
            // Both "serialNo" and "active" must be present. "active" equal to "0" stops with the
            // authentication toast.
            case DEVICE_NO_ACTIVATED_QR:
                Map<String, String> mapV3_3 = DeviceQrUtil2.parseQRContent(qrtext, qRType);
                if (TextUtils.isEmpty(mapV3_3.get("serialNo")) || TextUtils.isEmpty(mapV3_3.get("active"))) {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.parse_qr_error));
                    break;
                }
                //判断是否开启认证已认证的
                if ("0".equals(mapV3_3.get("active"))) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_isnot_authentication));
                    break;
                }
                // A non-serial value is refreshed as a batch, and a valid serial is looked up
                // through query4ElementInfo.
                if (DeviceQrUtil2.checkIsSerialNo(mapV3_3.get("serialNo")) == false) {
                    refreshDeviceBatch(qrtext, mapV3_3.get("serialNo"));
                } else {
                    mPersenter.query4ElementInfo(mapV3_3.get("serialNo"));
                }
                break;
            // Both types carry only a serial. It must be letters and digits alone before the
            // presenter looks it up.
            case DEVICE_SERIAL_NUMBER_QR_HAS_TAG:
            case DEVICE_SERIAL_NUMBER_QR:
                Map<String, String> mapV3 = DeviceQrUtil2.parseQRContent(qrtext, qRType);
                if (!TextUtils.isEmpty(mapV3.get("serialNo"))) {
                    // For example, "AB12CD" passes, while "AB-12" or a value with spaces gets the
                    // format error toast.
                    if (!isLetterDigit(mapV3.get("serialNo"))) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_code_format_error));
                        break;
                    }
                    mPersenter.query4ElementInfo(mapV3.get("serialNo"));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.parse_qr_error));
                }
                break;
            // An empty vendor is accepted. A vendor that differs from the app's app_vendor string
            // stops with a toast, and an empty qrKey gets the parse error.
            case SHARE_QR:
                Map<String, String> mapShare = DeviceQrUtil2.parseQRContent(qrtext, qRType);
                if (!TextUtils.isEmpty(mapShare.get("app-vendor"))) {
                    if (!mapShare.get("app-vendor").equals(MyApplication.getResourcesContext().getResources().getString(R.string.app_vendor))) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_manufacturer_consistent));
                        return;
                    }
                }
                if (!TextUtils.isEmpty(mapShare.get("qrKey"))) {
                    mPersenter.addDeviceForQRShare(mapShare.get("qrKey"));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.parse_qr_error));
                }
                break;
            // Unrecognised codes only get the parse error toast.
            case DO_NOT_KNOW_QR:
                ToastUtils.getToastUtils().showToast(mActivity,
                        mActivity.getResources().getString(R.string.parse_qr_error));
                break;

        }
    }

    /**
     * 处理二维码扫描结果
     * @param qrtext 二维码字符串
     **/
    private void parseNewQR2(String qrtext) {
        // Second parser, entered from the "@_@" branch with the whole text. Here batch numbers
        // always show the not-found dialog instead of refreshing. Types not listed, such as share
        // or user codes, do nothing.
        DeviceQrUtil2.QRType qRType = DeviceQrUtil2.parseQRtype(qrtext);
        switch (qRType) {
            // Same handling as in parseNewQR: the first four characters of the raw text are shown,
            // or qr_error2 if the text is shorter.
            case SERIAL_NUMBER_ERROR:
                String error = mActivity.getResources().getString(R.string.no_find_batch);
                int errorSmartconfig = error.indexOf("%s");
                if (!TextUtils.isEmpty(qrtext) && qrtext.length() > 3) {
                    String substring = qrtext.substring(0, 4);
                    CrashReportBuglyUtil.crashReport("serial_number_error=" + substring);
                    error = error.replace("%s", substring);
                    StringBuilder stringBuilder = new StringBuilder(error);
                    int errorlastIndex = stringBuilder.lastIndexOf("?");
                    SpannableString spannableString = SpanUtil.getSpannableStringColor(error, errorSmartconfig, errorSmartconfig + substring.length(), R.color.red);
                    SpanUtil.getSpannableStringSize(spannableString, 0, error.length(), R.dimen.font_size_14);
                    SpanUtil.getSpannableStringSizeColor(spannableString, (errorlastIndex + 1), error.length(), R.dimen.font_size_12, R.color.red);
                    creatDialog(1, spannableString, new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)});
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_error2));
                }
                break;
            case DEVICE_ACTIVATED_QR_IOT:
                Map<String, String> mapIot = DeviceQrUtil2.parseQRContent(qrtext, qRType);
                if ("0".equals(mapIot.get("ioT"))) {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.device_initializing));
                    break;
                }
                if ("0".equals(mapIot.get("active"))) {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.device_isnot_authentication));
                    break;
                }
                // A non-serial value shows the batch dialog directly here, rather than calling
                // refreshDeviceBatch as parseNewQR does.
                if (!TextUtils.isEmpty(mapIot.get("serialNo")) && DeviceQrUtil2.checkIsSerialNo(mapIot.get("serialNo")) == false) {//是批次号
                    String error1 = mActivity.getResources().getString(R.string.no_find_batch);
                    int errorSmartconfig1 = error1.indexOf("%s");
                    // Starts empty and is always replaced, because both short serials and "http"
                    // prefixes leave the case before it is used.
                    String substring = "";
                    if (!TextUtils.isEmpty(mapIot.get("serialNo")) && mapIot.get("serialNo").length() > 3) {
                        substring = mapIot.get("serialNo").substring(0, 4);
                        CrashReportBuglyUtil.crashReport("serial_number_error=" + substring);
                        // A serial starting with "http" gets the internet-connection toast instead
                        // of the batch dialog.
                        if ("http".equals(substring)) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_device_connected_internet));
                            break;
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_error2));
                        break;
                    }
                    // For a serial like "XY99ZZ", the dialog shows "XY99" in red at the
                    // placeholder position.
                    error1 = error1.replace("%s", substring);
                    StringBuilder stringBuilder = new StringBuilder(error1);
                    int errorlastIndex1 = stringBuilder.lastIndexOf("?");
                    SpannableString spannableString = SpanUtil.getSpannableStringColor(error1, errorSmartconfig1, errorSmartconfig1 + substring.length(), R.color.red);
                    SpanUtil.getSpannableStringSize(spannableString, 0, error1.length(), R.dimen.font_size_14);
                    SpanUtil.getSpannableStringSizeColor(spannableString, (errorlastIndex1 + 1), error1.length(), R.dimen.font_size_12, R.color.red);
                    creatDialog(1, spannableString, new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)});
                } else {
                    if (!TextUtils.isEmpty(mapIot.get("deviceName")) && !TextUtils.isEmpty(mapIot.get("productKey"))) {
                        AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                        aliyunDeviceBean.pk = mapIot.get("productKey");
                        aliyunDeviceBean.dn = mapIot.get("deviceName");
                        if (matchDeviceType(aliyunDeviceBean.pk, mapIot.get("serialNo")) == true) {
                            mPersenter.parseQRAddDevice(aliyunDeviceBean);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_type_not_match_please_exit_select_again), 5000);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity,
                                mActivity.getResources().getString(R.string.parse_qr_error));
                    }
                }
                break;
            // Same as the IoT case above, without the "ioT" check.
            case DEVICE_ACTIVATED_QR:
                Map<String, String> mapV1 = DeviceQrUtil2.parseQRContent(qrtext, qRType);
                if ("0".equals(mapV1.get("active"))) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_isnot_authentication));
                    break;
                }
                if (!TextUtils.isEmpty(mapV1.get("serialNo")) && DeviceQrUtil2.checkIsSerialNo(mapV1.get("serialNo")) == false) {//是批次号
                    String error1 = mActivity.getResources().getString(R.string.no_find_batch);
                    int errorSmartconfig1 = error1.indexOf("%s");
                    String substring = "";
                    if (!TextUtils.isEmpty(mapV1.get("serialNo")) && mapV1.get("serialNo").length() > 3) {
                        substring = mapV1.get("serialNo").substring(0, 4);
                        CrashReportBuglyUtil.crashReport("serial_number_error=" + substring);
                        if ("http".equals(substring)) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_device_connected_internet));
                            break;
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_error2));
                        break;
                    }
                    error1 = error1.replace("%s", substring);
                    StringBuilder stringBuilder = new StringBuilder(error1);
                    int errorlastIndex1 = stringBuilder.lastIndexOf("?");
                    SpannableString spannableString = SpanUtil.getSpannableStringColor(error1, errorSmartconfig1, errorSmartconfig1 + substring.length(), R.color.red);
                    SpanUtil.getSpannableStringSize(spannableString, 0, error1.length(), R.dimen.font_size_14);
                    SpanUtil.getSpannableStringSizeColor(spannableString, (errorlastIndex1 + 1), error1.length(), R.dimen.font_size_12, R.color.red);
                    creatDialog(1, spannableString, new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)});
                } else {
                    if (!TextUtils.isEmpty(mapV1.get("deviceName")) && !TextUtils.isEmpty(mapV1.get("productKey"))) {
                        AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                        aliyunDeviceBean.pk = mapV1.get("productKey");
                        aliyunDeviceBean.dn = mapV1.get("deviceName");
                        if (matchDeviceType(aliyunDeviceBean.pk, mapV1.get("serialNo")) == true) {
                            mPersenter.parseQRAddDevice(aliyunDeviceBean);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_type_not_match_please_exit_select_again), 5000);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity,
                                mActivity.getResources().getString(R.string.parse_qr_error));
                    }
                }
                break;
            // Same batch handling as above; no activation checks run before it.
            case SERIAL_NUMBER_HAS_PK_DN:
                Map<String, String> mapV2 = DeviceQrUtil2.parseQRContent(qrtext, qRType);
                if (!TextUtils.isEmpty(mapV2.get("serialNo")) && DeviceQrUtil2.checkIsSerialNo(mapV2.get("serialNo")) == false) {//是批次号
                    String error1 = mActivity.getResources().getString(R.string.no_find_batch);
                    int errorSmartconfig1 = error1.indexOf("%s");
                    String substring = "";
                    if (!TextUtils.isEmpty(mapV2.get("serialNo")) && mapV2.get("serialNo").length() > 3) {
                        substring = mapV2.get("serialNo").substring(0, 4);
                        CrashReportBuglyUtil.crashReport("serial_number_error=" + substring);
                        if ("http".equals(substring)) {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_device_connected_internet));
                            break;
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.qr_error2));
                        break;
                    }
                    error1 = error1.replace("%s", substring);
                    StringBuilder stringBuilder = new StringBuilder(error1);
                    int errorlastIndex1 = stringBuilder.lastIndexOf("?");
                    SpannableString spannableString = SpanUtil.getSpannableStringColor(error1, errorSmartconfig1, errorSmartconfig1 + substring.length(), R.color.red);
                    SpanUtil.getSpannableStringSize(spannableString, 0, error1.length(), R.dimen.font_size_14);
                    SpanUtil.getSpannableStringSizeColor(spannableString, (errorlastIndex1 + 1), error1.length(), R.dimen.font_size_12, R.color.red);
                    creatDialog(1, spannableString, new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)});
                } else {
                    if (!TextUtils.isEmpty(mapV2.get("deviceName")) && !TextUtils.isEmpty(mapV2.get("productKey"))) {
                        AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                        aliyunDeviceBean.pk = mapV2.get("productKey");
                        aliyunDeviceBean.dn = mapV2.get("deviceName");
                        if (matchDeviceType(aliyunDeviceBean.pk, mapV2.get("serialNo")) == true) {
                            mPersenter.parseQRAddDevice(aliyunDeviceBean);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_type_not_match_please_exit_select_again), 5000);
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity,
                                mActivity.getResources().getString(R.string.parse_qr_error));
                    }
                }
                break;
            // The serial is known to be non-empty here, because the earlier check breaks out when
            // it is missing.
            case DEVICE_NO_ACTIVATED_QR:
                Map<String, String> mapV3_3 = DeviceQrUtil2.parseQRContent(qrtext, qRType);
                if (TextUtils.isEmpty(mapV3_3.get("serialNo")) || TextUtils.isEmpty(mapV3_3.get("active"))) {
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.parse_qr_error));
                    break;
                }
                //判断是否开启认证已认证的
                if ("0".equals(mapV3_3.get("active"))) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_isnot_authentication));
                    break;
                }
                if (DeviceQrUtil2.checkIsSerialNo(mapV3_3.get("serialNo")) == false) {
                    String error3_3 = mActivity.getResources().getString(R.string.no_find_batch);
                    int errorSmartconfig3_3 = error3_3.indexOf("%s");
                    // If the serial has fewer than four characters, the whole scanned text is
                    // shown and highlighted instead of a prefix.
                    String substring = qrtext;
                    if (!TextUtils.isEmpty(mapV3_3.get("serialNo")) && mapV3_3.get("serialNo").length() > 3) {
                        substring = mapV3_3.get("serialNo").substring(0, 4);
                    }
                    error3_3 = error3_3.replace("%s", substring);
                    StringBuilder stringBuilder = new StringBuilder(error3_3);
                    int errorlastIndex3_3 = stringBuilder.lastIndexOf("?");
                    SpannableString spannableString = SpanUtil.getSpannableStringColor(error3_3, errorSmartconfig3_3, errorSmartconfig3_3 + substring.length(), R.color.red);
                    SpanUtil.getSpannableStringSize(spannableString, 0, error3_3.length(), R.dimen.font_size_14);
                    SpanUtil.getSpannableStringSizeColor(spannableString, (errorlastIndex3_3 + 1), error3_3.length(), R.dimen.font_size_12, R.color.red);
                    creatDialog(1, spannableString, new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315), mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)});
                } else {
                    // A valid serial is looked up by the presenter.
                    mPersenter.query4ElementInfo(mapV3_3.get("serialNo"));
                }
                break;
        }
    }

    /**
     * 刷新设备批次号
     * @param qr 二维码字符串
     * @param serialName 序列号
     **/
    private void refreshDeviceBatch(String qr, String serialName) {
        // The presenter gets both the full scanned text and the serial field.
        mPersenter.refreshDeviceBatch(qr, serialName);
    }

    /**
     * 判断是否只含字母和数字
     * @param str
     * @return true是字母或者数字,false 其他
     **/
    public static boolean isLetterDigit(String str) {
        // Whole-string match of one or more ASCII letters or digits, so an empty string returns
        // false. A null argument throws, which is why callers check for empty first.
        String regex = "^[a-zA-Z0-9]+$";
        return str.matches(regex);
    }


    private void creatDialog(int requestCode, SpannableString info) {
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(info, requestCode);
        sureCancleDialogFragment.show(getChildManager(),
                "SureCancleDialogFragment");
    }

    /**
     * Confirm-only dialog that closes on an outside touch. The two pixel sizes from dp_315 and
     * dp_230 are passed through setInts.
     */
    private void creatDialog(int requestCode, SpannableString info, int[] ints) {
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(info, requestCode);
        sureCancleDialogFragment.hideCanle();
        sureCancleDialogFragment.setOutSide(true);
        sureCancleDialogFragment.setInts(ints);
        sureCancleDialogFragment.show(getChildManager(),
                "SureCancleDialogFragment");
    }

    private void creatDialog(int requestCode, String info) {
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(info, requestCode);
        sureCancleDialogFragment.show(getChildManager(),
                "SureCancleDialogFragment");
    }

    /**
     * Returns true for every product key and serial pair, so every caller proceeds with the add.
     */
    private boolean matchDeviceType(String pk, String deviceType) {
        return true;
    }
}
