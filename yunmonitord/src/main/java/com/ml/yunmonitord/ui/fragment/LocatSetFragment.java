/*
 * Shows the local settings screen as a list built from the locat_set_array string resource, with
 * each value stored in shared preferences. initItemData turns every array name into a list row
 * through creatTitleBean, and each row carries an item type number. Types 570 and 571 open a
 * UniversalTypeChooseFragment in container fl, and the chosen value comes back through
 * typeSelectResult. The other types flip a boolean preference. Every change rebuilds the whole
 * list from preferences, so the rows always show the stored values.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter3;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.http.Model;
import com.ml.yunmonitord.http.httproom.HttpResultCallBack;
import com.ml.yunmonitord.http.parcelabledata.ParcelablePoolObject;
import com.ml.yunmonitord.model.AliyunIoTRequest;
import com.ml.yunmonitord.model.TitleItemBean2;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LocatSetFragment extends BaseFragment implements DeviceSetAdapter3.OnItemClick, UniversalTypeChooseFragment.SelectResult {
   public static String TAG = "LocatSetFragment";

    @BindView(R.id.locat_set_layout_title)
    TitleView locatSetLayoutTitle;
    @BindView(R.id.locat_set_layout_rl)
    RecyclerView locatSetLayoutRl;
    private DeviceSetAdapter3 deviceSetAdapter;
    /**
     * Created on first use and reused; chooseChannelFragment adds it to container fl, and
     * onBackPressed removes it.
     */
    private UniversalTypeChooseFragment mChannelEncodeSetDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_locat_set_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void initCreat() {
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        locatSetLayoutTitle.setTitleColor(R.color.font_base_color);
        locatSetLayoutTitle.setLayoutBg(R.color.white);
        locatSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.locat_setting), this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter3();
        locatSetLayoutRl.setLayoutManager(linearLayoutManager);
        locatSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);

        initItemData();
    }

    /**
     * Builds an Aliyun IoT HTTPS request with iotAuth to the device-notice config path with
     * noticeMode MESSAGE. It puts the request into the pool object's bundle under
     * "AliyunIoTRequest" and sends it through Model with what 65659. The callback ignores the
     * result.
     */
    private void getPushModel() {
        ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
        Bundle bundle = poolObject.getData();
        AliyunIoTRequest aliyunIoTRequest = new AliyunIoTRequest();
        aliyunIoTRequest.setPath("/living/message/device/notice/user/config/set");
        aliyunIoTRequest.setAPIVersion("1.0.0");
        aliyunIoTRequest.setScheme(Scheme.HTTPS);
        aliyunIoTRequest.setAuthType("iotAuth");
        aliyunIoTRequest.getParams().put("noticeMode","MESSAGE");
        bundle.putParcelable("AliyunIoTRequest",aliyunIoTRequest);
        Message msg = Message.obtain(null, 65659, 1, 0, poolObject);
        Model.peekInstance().requestAliyun(msg, new HttpResultCallBack() {
            @Override
            public void CallBack(Message msg) {

            }
        });

    }

    /**
     * Rebuilds the rows in array order; a null from creatTitleBean drops that name, so array entry
     * 4 never appears.
     */
    private void initItemData() {
        String[] itemName = mActivity.getResources().getStringArray(R.array.locat_set_array);
        List<TitleItemBean2> data = new ArrayList<>();
        for (int i = 0; i < itemName.length; i++) {
            TitleItemBean2 a = creatTitleBean(itemName[i]);
            if (null != a) {
                data.add(a);
            }
        }
        deviceSetAdapter.setData(data);
    }

    /**
     * Matches the name against array entries in index order, so the first equal entry wins. A name
     * that matches none of entries 0 to k-1 reads entry k, so the array needs at least as many
     * entries as the comparisons reached. Entries 0 and 1 show their stored string and default to
     * the first value of their option array. Entries 2, 3, 5 and 6 show a switch icon.
     */
    private TitleItemBean2 creatTitleBean(String name) {
        TitleItemBean2 a = new TitleItemBean2<>();
        if (mActivity.getResources().getStringArray(R.array.locat_set_array)[0].equals(name)) {
            a.init(name, R.mipmap.arrow_down_gray, SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME,"message_advance",mActivity.getResources().getStringArray(R.array.message_advance_second)[0]), 570);
        } else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[1].equals(name)) {
            a.init(name, R.mipmap.arrow_down_gray, SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME,"disk_space",mActivity.getResources().getStringArray(R.array.disk_space)[0]), 571);
        } else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[2].equals(name)) {
            a.init(name, startRecordPlay() ? R.mipmap.switch_open : R.mipmap.switch_close, 572);
        }else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[3].equals(name)) {
            a.init(name, softDecode() ? R.mipmap.switch_open : R.mipmap.switch_close, 573);
        }else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[4].equals(name)) {
            // this item is left out of the list
            a = null;
        }else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[5].equals(name)) {
            a.init(name, getSmartRule() ? R.mipmap.switch_open : R.mipmap.switch_close, 588);
        }else if (mActivity.getResources().getStringArray(R.array.locat_set_array)[6].equals(name)) {
            a.init(name, getSmartReSult() ? R.mipmap.switch_open : R.mipmap.switch_close, 589);
        }
        return a;
    }
    /**
     * The key carries the current user id, so each user has a separate value; any exception while
     * reading, including from the user lookup, gives false.
     */
    public boolean getSmartRule(){
        try {
            return SharedPreferencesUtils. getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same per-user rule as getSmartRule, using the "smartresult_" key prefix.
     */
    public boolean getSmartReSult(){
        try {
            return SharedPreferencesUtils. getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartresult_" + UserInfoController.getInstance().getUserInfoBean().getUserId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * These three read shared keys that are not tied to a user; alertNotifications and softDecode
     * use the DefultReturnTrue reader, while startRecordPlay uses the plain one.
     */
    private boolean alertNotifications(){
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME,"alert_notifications");
    }
    private boolean startRecordPlay(){
        return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,"record_play");
    }
    private boolean softDecode(){
        return SharedPreferencesUtils.getSharedPreferencesDataBoolDefultReturnTrue(StringConstantResource.SHAREDPREFERENCES_NAME,"soft_decod");
    }

    /**
     * Goes back only when flagLeftClick returns false, then still runs the base class handling.
     */
    @Override
    public void leftClick() {
        if (!flagLeftClick()){
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    /**
     * If the chooser is showing in fl, back removes only the chooser and reports the event as
     * handled.
     */
    @Override
    public boolean onBackPressed() {
        if (getFragment(R.id.fl) != null) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    /**
     * Finds the index of currentSelect in data, or -1 when the list is null, empty or lacks it;
     * for data ["a","b","c"] and "b" the index is 1. The chooser is added only if it is not
     * already added, so repeated taps do not stack it.
     */
    private void chooseChannelFragment(int type,String currentSelect,String title,List<String> data) {
        if (null == mChannelEncodeSetDialogFragment) {
            mChannelEncodeSetDialogFragment = new UniversalTypeChooseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment)) {
            int currentPosition = -1;
            if (null != data && data.size() > 0){
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).equals(currentSelect)){
                        currentPosition = i;
                        break;
                    }
                }
            }
            mChannelEncodeSetDialogFragment.initData(type,title,"",data,currentPosition,this);
            addFragment(mChannelEncodeSetDialogFragment, R.id.fl, "UniversalTypeChooseFragment");
        }
    }

    /**
     * Types 570 and 571 pass the row's right-hand text as the current selection. The toggle types
     * read the stored flag, write its negation, then rebuild the list so the switch icon follows.
     */
    @Override
    public void OnItemViewClick(TitleItemBean2 itemBean, int position) {
        switch (itemBean.getItemType()) {
            case 570:
                chooseChannelFragment(itemBean.getItemType(),itemBean.getItemRightInfo(),mActivity.getResources().getStringArray(R.array.locat_set_array)[0],Arrays.asList(mActivity.getResources().getStringArray(R.array.message_advance_second)));
                break;
            case 571:
                chooseChannelFragment(itemBean.getItemType(),itemBean.getItemRightInfo(),mActivity.getResources().getStringArray(R.array.locat_set_array)[1],Arrays.asList(mActivity.getResources().getStringArray(R.array.disk_space)));
                break;
            case 572:
                boolean recordPlay = startRecordPlay();
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,"record_play",!recordPlay);
                initItemData();
                break;
            case 573:
                boolean softdecod = softDecode();
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,"soft_decod",!softdecod);
                initItemData();
                break;
            case 576:
                boolean alert = alertNotifications();
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME,"alert_notifications",!alert);
                initItemData();
                break;
            case 588:
                boolean smartRule = getSmartRule();
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartrule_" + UserInfoController.getInstance().getUserInfoBean().getUserId(), !smartRule);
                initItemData();
                break;
            case 589:
                boolean smartResult = getSmartReSult();
                SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "smartresult_" + UserInfoController.getInstance().getUserInfoBean().getUserId(), !smartResult);
                initItemData();
                break;
        }
    }

    /**
     * Stores the chosen string under the key that creatTitleBean reads for that type, then
     * rebuilds; results for any other type are ignored.
     */
    @Override
    public void typeSelectResult(int type, int position, String typeString) {
        if (type == 570) {
            SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME,"message_advance",typeString);
            initItemData();
        }else if (type == 571) {
            SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME,"disk_space",typeString);
            initItemData();
        }
    }
}
