/*
 * Walks a device through a two-stage LAN Wi-Fi setup. First the phone joins the device's own
 * access point, and a SearchAPI search started with 38001 finds the device. ConfigWIFI then sends
 * the device the parent fragment's SSID and password. Next the user rejoins that network, and a
 * second search must see the same serial number before the parent adds the device. Search results,
 * restarts and timeouts all pass through searchHandler on the main looper and share status, list,
 * searchCount and the flags. Trips to the system Wi-Fi settings set a flag that tells onResume
 * which network check to run, and dialog type codes route button presses back into selectSure and
 * selectCancle.
 */
package com.ml.yunmonitord.ui.fragment;

import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.SearchDeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.WifiUtil;
import com.ml.yunmonitord.view.TitleView;
import com.p2p.cloudclientsdk.SearchAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * The parent fragment supplies the target SSID and password and performs the actual add; this
 * class only finds and configures the device.
 */
public class AddDeviceLANDeviceWifiFragment extends BaseFragment<AddDeviceChooseAddTypeFragment>{
    public static final String TAG = "AddLANWifiFragment";
    @BindView(R.id.add_device_wifi_layout_title)
    TitleView addDeviceWifiLayoutTitle;
    @BindView(R.id.add_device_wifi_layout_tv1)
    TextView addDeviceWifiLayoutTv1;
    @BindView(R.id.add_device_wifi_layout_tv2)
    TextView addDeviceWifiLayoutTv2;
    @BindView(R.id.add_device_wifi_layout_tv3)
    TextView addDeviceWifiLayoutTv3;
    @BindView(R.id.add_device_wifi_layout_next)
    TextView addDeviceWifiLayoutNext;
    /**
     * Last WifiInfo read by setWifiInfo or setWifiInfo2.
     */
    private WifiInfo nowWifiInfo;
    /**
     * Set when Next opens the system Wi-Fi settings; onResume then checks for the device's access
     * point once and clears it.
     */
    boolean toGoWifiActivity = false;
    /**
     * Set when the user agrees to rejoin the configured network; onResume then runs setWifiInfo2
     * once and clears it.
     */
    boolean toGoWifiActivityForChangeOld = false;
    /**
     * Set by any StartSearch call and cleared only in initCreat; it guards StopSearch in onPause
     * and onDestroyView.
     */
    boolean isStartSearch = false;
    /**
     * Becomes true once the second stage has matched the configured device, so later callbacks and
     * the timeout neither start another add nor show the failure dialog.
     */
    boolean secondSearchEquipment = false;
    /**
     * Number of 5-second search restarts so far, capped at 11 in searchHandler case 2.
     */
    int searchCount = 0;
    /**
     * SEARCH_AP while on the device's access point, SEARCH_WIFI after ConfigWIFI succeeded; it
     * decides how results and timeouts are handled.
     */
    private searchStage status = searchStage.SEARCH_AP;
    /**
     * Devices found in the first stage; only the first entry is configured and later matched by
     * serial number.
     */
    List<SearchDeviceInfoBean> list = new ArrayList<>();
    enum searchStage{
        SEARCH_AP,SEARCH_WIFI
    }
    @Override
    public void leftClick() {
        // When flagLeftClick returns false the activity handles back; super.leftClick runs in both
        // cases.
        if (!flagLeftClick())
            mActivity.onBackPressed() ;
        super.leftClick();
    }
    /**
     * Shown when the second-stage timeout passes without a match; dialog type 1 sends retry to
     * setWifiInfo2 and cancel to the parent.
     */
    private void findDeviceFail(){
        creatSureBigDialog(mActivity.getResources().getString(R.string.connect_wifi_no_find_device),
                mActivity.getResources().getString(R.string.connect_wifi_whether_search_again)+
                "\n"+
                     mActivity.getResources().getString(R.string.connect_wifi_no_find_device_reason)
                ,1);
    }
    /**
     * Uses an empty left text and the retry string for the right button.
     */
    public void creatSureBigDialog(String title, String content, int type) {
        creatSureBigDialog(title,content,"",MyApplication.getResourcesContext().getResources().getString(R.string.retry),type,false);
    }
    public void creatSureBigDialog(String title, String content, int type,boolean isShowEightContent) {
        creatSureBigDialog(title,content,"","", type,true);
    }
    public void creatSureBigDialog(String title, String content,String leftText,String rightText, int type,boolean isShowEightContent) {
        SureCancleBigDialogFragment instence=SureCancleBigDialogFragment.getInstence();
        instence.initContent(title, content,leftText,rightText, type,true);
        instence.show(getChildManager(), "SureCancleDialogFragment");
    }
    /**
     * Sends the parent message 65592 with the add-device text, then hands the first-stage bean to
     * startAddDeviceForWifi.
     */
    private void startAddDevice(SearchDeviceInfoBean searchDeviceInfoBean){
        getMyParentFragment().handleMessage(Message.obtain(null, 65592,65691,0, mActivity.getResources().getString(R.string.add_device)) );
        getMyParentFragment().startAddDeviceForWifi(searchDeviceInfoBean);
    }
    /**
     * Ends the first stage. A found device gets the parent's SSID and password at its local IP,
     * and return codes 0, 15 and 25 count as success. Any other code, or an empty list, sends the
     * parent message 65593 and shows an error toast.
     */
    private void updataAdatper(){
        if(list.size()>0){
            SearchDeviceInfoBean itemData=list.get(0);
            int config =SearchAPI.ConfigWIFI(itemData.getLocalIP(),itemData.getSerialNo(),getMyParentFragment().getSSID(),getMyParentFragment().getPassword());
            Log.e(TAG, "ConfigWIFI="+config);
            if(config ==0||config==15||config==25){
                    changeLastWifi();
            }else{
                getMyParentFragment().handleMessage(Message.obtain(null, 65593,65691,0));
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.wifi_config_error));
            }
        }else{
            getMyParentFragment().handleMessage(Message.obtain(null, 65593,65691,0));
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_find_device));
        }
    }
    @Override
    public void initCreat() {
        // SearchAPI is initialised here and uninitialised in onDestroyView, so each new view
        // restarts the SDK along with all the stage state below.
        SearchAPI.Init();
        toGoWifiActivity =false;
        toGoWifiActivityForChangeOld =false;
        isStartSearch=false;
        status = searchStage.SEARCH_AP;
        secondSearchEquipment=false;
        searchCount=0;
        list.clear();
        addDeviceWifiLayoutTitle.initTitleView(R.mipmap.arrow_left_white, mActivity.getResources().getString(R.string.connect_device_wifi), this);
        addDeviceWifiLayoutTv1.setText(mActivity.getResources().getString(R.string.connect_device_wifi));
        addDeviceWifiLayoutTv2.setText( mActivity.getResources().getString( R.string.connect_device_wifi_explanation2));
        addDeviceWifiLayoutNext.setOnClickListener(this);
        addDeviceWifiLayoutTv3.setOnClickListener(this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_wifi_layout;
    }
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
    @Override
    public boolean onBackPressed() {
        return false;
    }
    @Override
    public void onDestroyView() {
        // Dropping queued restarts and timeouts first keeps them from calling SearchAPI after
        // Uninit.
        searchHandler.removeCallbacksAndMessages(null);
        if(isStartSearch)
            SearchAPI.StopSearch();
        SearchAPI.Uninit();
        super.onDestroyView();
    }
    @Override
    public void onFastClick(View v) {

    }
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            // The flag makes onResume check the joined network when the user returns from the
            // settings.
            case R.id.add_device_wifi_layout_next:
                if(mActivity!=null){
                    WifiUtil.openSystemWifi(mActivity);
                    toGoWifiActivity =true;
                }
                break;
            // The not-found dialog uses type 2, which neither selectSure nor selectCancle handles,
            // so its buttons trigger no action here.
            case R.id.add_device_wifi_layout_tv3:
                initNofoundWifi();
                break;
        }
    }
    private void initNofoundWifi() {
        creatSureBigDialog(mActivity.getResources().getString(R.string.device_wifi_not_found),
                mActivity.getResources().getString(R.string.connect_wifi_no_find_wifi_reason),
                2,true);
    }
    private void changeLastWifi(){
        // Switching to SEARCH_WIFI keeps list intact so the next search can match the configured
        // device by serial number.
        status =searchStage.SEARCH_WIFI;
        getMyParentFragment().getSSID();
        getMyParentFragment().getPassword();
        getMyParentFragment().handleMessage(Message.obtain(null, 65593,65691,0));
        sureConnetionWifi();
    }
    private void sureConnetionWifi(){
        // The %d placeholder is replaced with the parent's SSID by plain text replacement. Dialog
        // type 0 leads to selectSure, which opens the settings, or selectCancle, which rechecks
        // now.
        creatSureDialog(mActivity.getResources().getString( R.string.connect_wifi_name).replace("%d",getMyParentFragment().getSSID()),0);
    }
    public void creatSureDialog(String content, int type) {
        SureCancleDialogFragment instence=SureCancleDialogFragment.getInstence();
        instence.initContent(content, type,true);
        instence.show(getChildManager(), "SureCancleDialogFragment");
    }
    private void setWifiInfo(){
        if(WifiUtil.checkWifiIsOpen()){
            nowWifiInfo= WifiUtil.getNowWifiInfo();
            if(nowWifiInfo!=null){
                String nowSSid=nowWifiInfo.getSSID();
                // Android wraps a UTF-8 SSID in double quotes; for example the 6-character "Home"
                // with its quotes becomes Home, while a bare two-character "" is left as it is.
                if(nowSSid.length()>2&&nowSSid.charAt(0)=='"'&&nowSSid.charAt(nowSSid.length()-1)=='"')
                    nowSSid=nowSSid.substring(1,nowSSid.length()-1);
                // Only a network whose name contains one of these two fixed substrings is taken as
                // the device's access point; otherwise a toast asks for the right network.
                if(nowSSid.contains("cctv_0227")||nowSSid.contains("cctv_02dd")){
                    initSearch();
                }else
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.choose_correct_wifi_connection));
            }
        }else{
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.confirm_whether_wifi_turned_on));
        }
    }
    private void setWifiInfo2(){
        if(WifiUtil.checkWifiIsOpen()){
            nowWifiInfo= WifiUtil.getNowWifiInfo();
            if(nowWifiInfo!=null){
                String nowSSid=nowWifiInfo.getSSID();
                if(nowSSid.length()>2&&nowSSid.charAt(0)=='"'&&nowSSid.charAt(nowSSid.length()-1)=='"')
                    nowSSid=nowSSid.substring(1,nowSSid.length()-1);
                String ssid = getMyParentFragment().getSSID();
                // Searches again only when the phone is on the SSID that was sent to the device;
                // otherwise it asks the user again to switch.
                if(ssid.equals(nowSSid)){
                    searchCount=0;
                    initSearch(true);
                }else
                    sureConnetionWifi();
            }
        }else{
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.confirm_whether_wifi_turned_on));
        }
    }
    /**
     * Resets the restart counter before each fresh search.
     */
    private void initSearch(){
        searchCount=0;
        initSearch(true);
    }
    private void initSearch(boolean isSendSearchMessage){
        // The runnable runs 500 ms later on the main looper through searchHandler, so
        // onDestroyView drops it together with the other pending messages.
        searchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getMyParentFragment().handleMessage(Message.obtain(null, 65592,65691,0,
                        mActivity.getResources().getString(R.string.device_searching)) );
                if(status ==searchStage.SEARCH_AP) {
                    // Cleared only in the first stage; in the second stage the list holds the
                    // device to match.
                    list.clear();
                }
                int i=SearchAPI.StartSearch(38001,AddDeviceLANDeviceWifiFragment.this);
                isStartSearch=true;
                // The restart loop and the timeout are scheduled only on a zero return.
                if(i==0){
                    if(isSendSearchMessage)
                        sendDelaySearchMessage();
                    // Message 1 is the timeout: 60 s with restarts, 30 s without. Every caller in
                    // this class passes true, so 60 s applies.
                    searchHandler.sendEmptyMessageDelayed(1, isSendSearchMessage?60000:30000);
                }
            }
        },500);
    }
    private void sendDelaySearchMessage(){
        // Restart tick every 5 s; with 11 restarts the last one falls near 55 s, before the 60 s
        // timeout.
        searchHandler.sendEmptyMessageDelayed(2, 5000);
        Log.e(TAG, "sendDelaySearchMessage");
    }
    /**
     * Called with a JSON payload, decoded with the platform default charset. Malformed JSON is
     * dropped, and the parsed bean is posted as message 0 so that all list and stage handling
     * happens on the main looper.
     */
    public void SearchCallBack(byte[] by, int type, Object obj) {
        String ssd=new String(by);
        SearchDeviceInfoBean searchDeviceInfoBean;
        try {
            searchDeviceInfoBean=new Gson().fromJson(ssd, SearchDeviceInfoBean.class);
        } catch (JsonParseException e) {
            return;
        }
        Log.e(TAG, "SearchCallBack="+searchDeviceInfoBean.getSerialNo());
        searchHandler.sendMessage(Message.obtain(null,0,searchDeviceInfoBean) );
    }
    @Override
    public void onPause() {
        super.onPause();
        if(isStartSearch)
            SearchAPI.StopSearch();
    }
    @Override
    public void onResume() {
        super.onResume();
        // One check at most runs per return, and its flag is cleared so a later resume does not
        // repeat it.
        if (toGoWifiActivity) {
            setWifiInfo();
            toGoWifiActivity =false;
        }else if(toGoWifiActivityForChangeOld){
            setWifiInfo2();
            toGoWifiActivityForChangeOld =false;
        }
    }
    Handler searchHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // In the first stage the first result wins. All timers are cancelled before
                    // configuring, so the timeout cannot also call updataAdatper.
                    if(status ==searchStage.SEARCH_AP) {
                        list.add((SearchDeviceInfoBean) msg.obj);
                        searchHandler.removeCallbacksAndMessages(null);
                        SearchAPI.StopSearch();
                        updataAdatper();
                    }else if(!secondSearchEquipment&&list!=null&&list.size()>0&&list.get(0).getSerialNo().equals(((SearchDeviceInfoBean)msg.obj).getSerialNo())) {
                        secondSearchEquipment=true;
                        searchHandler.removeCallbacksAndMessages(null);
                        SearchAPI.StopSearch();
                        Log.e(TAG, "startAddDevice");
                        startAddDevice(list.get(0));
                    }
                    break;
                case 1:
                    // Stops the restart loop first. In SEARCH_AP a hit would already have removed
                    // this message, so reaching here means the list is empty and updataAdatper
                    // reports failure.
                    searchHandler.removeMessages(2);
                    if(status ==searchStage.SEARCH_AP){
                        SearchAPI.StopSearch();
                        updataAdatper();
                    }else {
                        SearchAPI.StopSearch();
                        if(!secondSearchEquipment)
                            findDeviceFail();
                    }
                    break;
                case 2:
                    // searchCount starts at 0, so restarts run for counts 0 through 10, 11 in all;
                    // after that only the timeout remains.
                    if(searchCount <11){
                        searchCount++;
                        SearchAPI.StopSearch();
                        int i =SearchAPI.StartSearch(38001,AddDeviceLANDeviceWifiFragment.this);
                        Log.e(TAG, "i="+i);
                        sendDelaySearchMessage();
                    }
                    break;
            }
        }
    };
    /**
     * Cancel buttons: type 0, the switch-network prompt, rechecks the current network directly;
     * type 1, no device found, tells the parent with message 65593.
     */
    public void selectCancle(int type) {
        switch (type){
            case 0:
                setWifiInfo2();
                break;
            case 1:
                getMyParentFragment().handleMessage(Message.obtain(null, 65593,65691,0));
                break;
        }

    }
    /**
     * Confirm buttons: type 0 opens the Wi-Fi settings and flags onResume to recheck; type 1
     * retries the second-stage search through setWifiInfo2.
     */
    public void selectSure(int type) {
        switch (type){
            case 0:
                if(mActivity!=null){
                    WifiUtil.openSystemWifi(mActivity);
                    toGoWifiActivityForChangeOld =true;
                }
                break;
            case 1:
                setWifiInfo2();
                break;
        }

    }
}
