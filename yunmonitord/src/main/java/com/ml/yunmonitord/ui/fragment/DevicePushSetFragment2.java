/*
 * Shows and edits the per-event push notification switches of a device, with every fetch and save
 * delegated to the parent fragment. initCreat requests the settings either for the device itself
 * (type 1) or for the first child channel. The reply arrives in handleMessage as a
 * DevicePushSetBean and is kept twice: a working bean that toggles edit, and a copied snapshot.
 * The bean's event map becomes list rows, rows the device cannot support are dropped, and the rest
 * feed the adapter. The complete button submits the working bean only when comparing it with the
 * snapshot returns true.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DevicePushPopuAdapter;
import com.ml.yunmonitord.adapter.DevicePushSetAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePushSetBean;
import com.ml.yunmonitord.model.DevicePushSetItemBean;
import com.ml.yunmonitord.model.PushSetBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DevicePushSetFragment2 extends BaseFragment<DeviceSetFragment2> implements DevicePushPopuAdapter.ItemClick, DevicePushSetAdapter.ItemClick {


    @BindView(R.id.device_push_set_layout_title)
    TitleView devicePushSetLayoutTitle;
    @BindView(R.id.device_push_set_item_layout_tv)
    TextView devicePushSetItemLayoutTv;
    @BindView(R.id.device_push_set_item_layout_rigth_tv)
    TextView devicePushSetItemLayoutRigthTv;
    @BindView(R.id.device_push_set_item_layout_select)
    ImageView devicePushSetItemLayoutSelect;
    @BindView(R.id.device_push_set_layout_channel)
    ConstraintLayout devicePushSetLayoutChannel;
    @BindView(R.id.device_push_set_layout_rv)
    RecyclerView devicePushSetLayoutRv;

    /**
     * Must be set through setDeviceInfoBean before initCreat runs, because initCreat reads its
     * device type and id without a null check.
     */
    private DeviceInfoBean mDeviceInfoBean;
    private DevicePushSetAdapter mDevicePushSetAdapter;
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    /**
     * Child channels of the device; each name is split on "-" and its second part is the channel
     * label, so "A-B-C" is shown as "B".
     */
    private ArrayList<DeviceInfoBean> childDeviceInfoBean=new ArrayList<>();

    /**
     * Baseline copy of nowDevicePushSetBean, retaken on each call to setNowDevicePushSetBean and
     * used by rigthClick to decide whether to submit.
     */
    DevicePushSetBean copyDevicePushSetBean;
    DevicePushSetBean nowDevicePushSetBean;

    public static final String TAG = "DevicePushSetFragment2";
    private String[] pushTypeArray;
    /**
     * If copyData throws, the exception is swallowed and the previous snapshot stays in place.
     */
    public void setNowDevicePushSetBean(DevicePushSetBean nowDevicePushSetBean) {
        this.nowDevicePushSetBean = nowDevicePushSetBean;
        try {
            copyDevicePushSetBean= DataPropertyComparUtil.copyData(nowDevicePushSetBean,DevicePushSetBean.class);
        }catch (Exception e){

        }
    }

    /**
     * Label last picked in the channel dialog; handleMessage falls back to channelNameDefault when
     * it is empty.
     */
    private String userChooseChannel="";
    private String channelNameDefault="";

    @Override
    public void initCreat() {
        // removeNoSupport reads indexes 2 to 11 of this array, so it needs at least twelve
        // entries, matched by equality against the event names in the reply.
        pushTypeArray=mActivity.getResources().getStringArray(R.array.alarm_event_array);
        userChooseChannel="";
        channelNameDefault="";
        // Paired with removeRegister in onDestroyView under the same TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        devicePushSetLayoutTitle.setTitleColor(R.color.font_base_color);
        devicePushSetLayoutTitle.setLayoutBg(R.color.white);
        devicePushSetLayoutTitle.initTitleView(R.mipmap.arrow_left,
                mActivity.getResources().getString(R.string.push_set), mActivity.getResources().getString(R.string.complete),
                this);
        devicePushSetItemLayoutTv.setText(mActivity.getResources().getString(R.string.video_channel));
        devicePushSetItemLayoutRigthTv.setOnClickListener(this);
        devicePushSetItemLayoutSelect.setOnClickListener(this);
        mDevicePushSetAdapter = new DevicePushSetAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        devicePushSetLayoutRv.setLayoutManager(manager);
        devicePushSetLayoutRv.setAdapter(mDevicePushSetAdapter);
        mDevicePushSetAdapter.setListener(this);
        // Type 1 loads its own settings directly; any other type goes through the child channel
        // list first.
        if (mDeviceInfoBean.getDeviceType() == 1) {
            getMyParentFragment().getPushSet(mDeviceInfoBean.getDeviceId());
        } else {
            initNvr();
        }
    }

    void initNvr(){
        // Falls back to an empty list when the controller has no children for this device id.
        childDeviceInfoBean = DeviceListController.getInstance().getChildDeviceInfoBean(mDeviceInfoBean.getDeviceId())==null?
                new ArrayList<>():((ArrayList<DeviceInfoBean>) DeviceListController.getInstance().getChildDeviceInfoBean(mDeviceInfoBean.getDeviceId()));
        childDeviceInfoBean=Utils.filterChildList(childDeviceInfoBean,getMyParentFragment().getDeviceInfoBean());
        // Loads the first child's settings and remembers its label as the default channel name;
        // with no children, a dialog with code 0 is shown instead.
        if (childDeviceInfoBean != null && childDeviceInfoBean.size() > 0) {
            getMyParentFragment().getPushSet(childDeviceInfoBean.get(0).getDeviceId());
            channelNameDefault=childDeviceInfoBean.get(0).getDeviceName().split("-")[1];
        } else {
            //获取不到设备列表
            creatDialog(0,
                    mActivity.getResources().getString(R.string.device_child_dismiss));
        }
    }

    private void creatDialog(int dialog, String content) {
        SureCancleDialogFragment fragment = new SureCancleDialogFragment<>();
        fragment.initContent(content, dialog);
        fragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }


    /**
     * 初始化一些View操作
     *
     * @param pushSetBean
     */
    private void initView(DevicePushSetBean pushSetBean) {
        // Re-baselines the snapshot, so any edits made before this call no longer count as
        // changes.
        setNowDevicePushSetBean(pushSetBean);
        // Type 1 shows a fixed channel label and hides the selector arrow, matching onSingleClick,
        // which ignores taps for that type.
        if (mDeviceInfoBean.getDeviceType() == 1) {
            devicePushSetItemLayoutRigthTv.setText(mActivity.getResources().getString(R.string.channel_ch_01));
            devicePushSetItemLayoutSelect.setVisibility(View.GONE);
        } else {
            devicePushSetItemLayoutRigthTv.setText(nowDevicePushSetBean.getChannelName());
            devicePushSetItemLayoutSelect.setVisibility(View.VISIBLE);
        }
        List<DevicePushSetItemBean> list = creatAdapterData(nowDevicePushSetBean);
        //过滤部分列表数据
        removeNoSupport(list);
        if (mDevicePushSetAdapter != null) {
            mDevicePushSetAdapter.setData(list);
        }
    }


    /**
     * 过滤掉部分后台返回的数据
     * @param list
     */
    private void removeNoSupport(List<DevicePushSetItemBean> list) {
        // Without a property bean, nothing is filtered and every event row stays.
        if(mDeviceInfoBean==null||mDeviceInfoBean.getmDevicePropertyBean()==null){
            return;
        }
        Iterator<DevicePushSetItemBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            DevicePushSetItemBean next = iterator.next();
            // Rows whose names match none of the checked indexes, such as indexes 0, 1 and 4, are
            // always kept.
            if (next.getPushItemName().equals(pushTypeArray[2])) {
                //人脸识别判断
                if (!mDeviceInfoBean.getmDevicePropertyBean().isRecognitionFace()) {
                    iterator.remove();
                }
            } else if (next.getPushItemName().equals(pushTypeArray[3])) {
                //人形检测
                if (!mDeviceInfoBean.getmDevicePropertyBean().isDetectPerson()
                        && !mDeviceInfoBean.getmDevicePropertyBean().isHumanoid()) {
                    iterator.remove();
                }

            } else if (next.getPushItemName().equals(pushTypeArray[5])) {
                //电动车判断
                if (!mDeviceInfoBean.getmDevicePropertyBean().isEBike()) {
                    iterator.remove();
                }
            } else if (next.getPushItemName().equals(pushTypeArray[6])) {
                // Index 6 depends on the device type rather than a capability flag: only type 0
                // drops it.
                if (mDeviceInfoBean.getDeviceType()==0) {
                    iterator.remove();
                }
            } else if (next.getPushItemName().equals(pushTypeArray[7])) {
                //安全帽阀断
                if (!mDeviceInfoBean.getmDevicePropertyBean().isDetectHelmet()) {
                    iterator.remove();
                }
            } else if (next.getPushItemName().equals(pushTypeArray[8])) {
                if (!mDeviceInfoBean.getmDevicePropertyBean().isDetectAbsent()) {
                    iterator.remove();
                }
            }  else if (next.getPushItemName().equals(pushTypeArray[9])) {
                //区域防御
                if (!mDeviceInfoBean.getmDevicePropertyBean().isDetectRegion()) {
                    iterator.remove();
                }
            }  else if (next.getPushItemName().equals(pushTypeArray[10])) {
                //逆行
                if (!mDeviceInfoBean.getmDevicePropertyBean().isRetrograde()) {
                    iterator.remove();
                }
            } else if (next.getPushItemName().equals(pushTypeArray[11])) {
                if (!mDeviceInfoBean.getmDevicePropertyBean().isCounterWire()) {
                    iterator.remove();
                }
            }


        }
    }

    /**
     * 将DevicePushSetBean中的数据转换未供列表使用的数据类型
     *
     * @param pushSetBean
     */
    List<DevicePushSetItemBean> creatAdapterData(DevicePushSetBean pushSetBean) {
        // Rows follow the map's iteration order; a null bean or map gives an empty list.
        ArrayList<DevicePushSetItemBean> list = new ArrayList<>();

        if (pushSetBean != null && pushSetBean.getPown() != null) {
            Map<String, PushSetBean> pown = pushSetBean.getPown();
            Set<Map.Entry<String, PushSetBean>> entries = pown.entrySet();
            for (Map.Entry<String, PushSetBean> pushSetBeanEntry : entries) {
                DevicePushSetItemBean itemBean = new DevicePushSetItemBean();
                itemBean.setPushItemIsOpen(pushSetBeanEntry.getValue().isNoticeEnabled());
                itemBean.setPushItemName(pushSetBeanEntry.getValue().getEventName());
                list.add(itemBean);
            }
        }
        return list;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.device_push_set_item_layout_select:
            case R.id.device_push_set_item_layout_rigth_tv:
                //点击选择通道号
                if (mDeviceInfoBean.getDeviceType() == 1) {
                    return;
                }
                devicePushSetItemLayoutSelect.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                // Builds the dialog choices from the same "-" split used for channelNameDefault.
                for (int i = 0; i < childDeviceInfoBean.size(); i++) {
                    list.add(childDeviceInfoBean.get(i).getDeviceName().split("-")[1]);
                }
                // Request code 597 is the one editChange checks to treat the chosen label as a
                // channel pick.
                chooseChannelFragment(597, mActivity.getResources().getString(R.string.please_select_channel), list);
                break;
        }

    }

    @Override
    public void leftClick() {
        // Navigates back itself only when flagLeftClick returns false, then still runs the base
        // handling.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void rigthClick() {
        super.rigthClick();
        if (nowDevicePushSetBean != null) {
            // Compares the working bean with the snapshot; when this returns false, a toast is
            // shown and nothing is sent.
            boolean isChange = DataPropertyComparUtil.moreConsistent(nowDevicePushSetBean, copyDevicePushSetBean);
            if(isChange) {
                getMyParentFragment().setPushSet(nowDevicePushSetBean);
            }
            else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg){
        switch (msg.what){
            // A settings reply. An empty channel name is replaced by the user's pick, or by the
            // default label when nothing was picked, before the view is rebuilt.
            case 65612:
                DevicePushSetBean bean = (DevicePushSetBean) msg.obj;
                setNowDevicePushSetBean(bean);
                if (nowDevicePushSetBean != null) {
                    if(TextUtils.isEmpty(nowDevicePushSetBean.getChannelName())) {
                        if(TextUtils.isEmpty(userChooseChannel)){
                            userChooseChannel=channelNameDefault;
                        }
                        nowDevicePushSetBean.setChannelName(userChooseChannel);
                    }
                    initView(nowDevicePushSetBean);
                }
                break;
            // With arg1 equal to 0, the current working bean is copied again, so the saved state
            // becomes the new baseline and an unchanged second submit shows the toast.
            case 65613:
                if (msg.arg1 == 0) {
                    setNowDevicePushSetBean(nowDevicePushSetBean);
                }

                break;
            // Reloads the child channel list for non-type-1 devices, restarting from the first
            // channel.
            case 69640:
                if(mDeviceInfoBean.getDeviceType() != 1) {
                    initNvr();
                }
                break;
        }

        // Always reports the message as not consumed.
        return false;
    }

    @Override
    public void onItemClick(DevicePushSetBean pushBean, int position) {

        // Rebuilds the list from the given bean, which also replaces the working bean and its
        // snapshot.
        initView(pushBean);
    }

    public void setDeviceInfoBean(DeviceInfoBean bean) {
        mDeviceInfoBean = bean;
    }


    private void chooseChannelFragment(int requestCode, String title, List<String> list) {
        // Reuses one dialog instance and does nothing while it is already showing, so repeated
        // taps cannot stack dialogs.
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            return;
        }
        mChannelEncodeSetDialogFragment.initData(requestCode, title, list);
        mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
    }

    public void editChange(String channelName, int requestCode) {
        if (requestCode == 597) {
            // Stored before the fetch so the following settings reply can fill in an empty channel
            // name with it.
            userChooseChannel=channelName;
            //用户选择的通道
            for (int i = 0; i < childDeviceInfoBean.size(); i++) {
                // Matches by substring on the full child name, and the first matching child wins.
                if (childDeviceInfoBean.get(i).getDeviceName().contains(channelName)) {
                    getMyParentFragment().getPushSet(childDeviceInfoBean.get(i).getDeviceId());
                    break;
                }
            }
        }
    }

    @Override
    public void onItemClick(DevicePushSetItemBean pushBean, int position) {
        // Only the working bean changes: the first map entry with the same event name takes the
        // row's switch state. The device is updated only when the complete button submits.
        if (nowDevicePushSetBean != null && nowDevicePushSetBean.getPown() != null) {
            Map<String, PushSetBean> pown = nowDevicePushSetBean.getPown();
            Set<Map.Entry<String, PushSetBean>> entries = pown.entrySet();
            for (Map.Entry<String, PushSetBean> pushSetBeanEntry : entries) {
                if (pushBean.getPushItemName().equals(pushSetBeanEntry.getValue().getEventName())) {
                    pushSetBeanEntry.getValue().setNoticeEnabled(pushBean.isPushItemIsOpen());
                    break;
                }
            }
        }

    }

    @Override
    public void onFastClick(View v) {

    }

    public void selectSure() {
        // Asks the parent to fetch the child devices of this device.
        getMyParentFragment().getChildDevice(mDeviceInfoBean);
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false.
        return false;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_push_set_layout2;
    }


}
