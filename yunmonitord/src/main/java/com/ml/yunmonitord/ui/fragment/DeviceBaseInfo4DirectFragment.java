/*
 * Shows a read-only list of a directly connected device's basic information inside a
 * DeviceSet4DirectFragment parent. Setup registers with LiveDataBusController, hides the unused
 * frame and delete button, and asks the parent for base info with code 20503. No rows exist until
 * handleMessage receives that same code. On success the reply's string array is stored in
 * tempString, and initItemData builds one TitleItemBean per entry of the device_base_info resource
 * array, mixing reply strings, the parent's I8H device info and the no_information placeholder.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;

public class DeviceBaseInfo4DirectFragment extends BaseFragment<DeviceSet4DirectFragment> {
    public static final String TAG = "DeviceBaseInfo4DirectFragment";

    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_fl)
    FrameLayout deviceSetLayoutFl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;
    private DeviceSetAdapter deviceSetAdapter;

    /**
     * Result strings from the 20503 reply, null until that reply succeeds. creatTitleBean reads
     * index 1 for the first row and index 0 for the seventh, so this must be set before
     * initItemData runs.
     */
    String[] tempString;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void initCreat() {
        // Registered under TAG with this fragment; onDestroyView removes the same registration
        // with the same arguments, so the two calls must stay matched.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        deviceSetLayoutFl.setVisibility(View.GONE);
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.base_info), this);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mActivity);
        deviceSetAdapter=new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(linearLayoutManager);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);

        // The code passed here is the one matched in handleMessage, where the list is filled;
        // changing one without the other leaves the list empty.
        getMyParentFragment().getDeviceBaseInfo(20503);
    }


    /**
     * 初始化各个设置项内容
     */
    private void initItemData(){
        String[] deviceSettingList=mActivity.getResources().getStringArray(R.array.device_base_info);
        ArrayList<TitleItemBean> deviceSetItemTypes=new ArrayList<>();
        // Rows follow the order of the device_base_info array, and creatTitleBean matches each
        // label back to its row kind by its text.
        for(int i=0;i<deviceSettingList.length;i++){
            deviceSetItemTypes.add(creatTitleBean(deviceSettingList[i],i));
        }
        deviceSetAdapter.setData(deviceSetItemTypes);
    }

    /**
     * 创建相应的设置项
     * @param str
     * @return
     */
    private TitleItemBean creatTitleBean(String str,int position) {
        TitleItemBean titleItemBean=new TitleItemBean();
        // Each branch compares the label with one entry of the same resource array, so a label
        // lands in the first branch whose entry equals it. If two entries had identical text, the
        // later branch would never be reached.
        if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[0])) {
            titleItemBean.init(str, 0,tempString[1], 522);
        } else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[1])) {
            String t=mActivity.getResources().getString(R.string.no_information);
            // Maps the parent's DVR type code to a label. For example, 3 gives "IPCAM", and 2 and
            // 5 both give "NVR". Any unlisted code, such as 6, keeps the no_information text.
            switch (getMyParentFragment().getI8HDeviceInfo().getDVRType()){
                case 1:
                    t="DVR";
                    break;
                case 2:
                    t="NVR";
                    break;
                case 3:
                    t="IPCAM";
                    break;
                case 4:
                    t="DEC";
                    break;
                case 5:
                    t="NVR";
                    break;
                case 8:
                    t="HVR";
                    break;
            }
            titleItemBean.init(str, 0, t, 523);
        } else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[2])) {
            String t=mActivity.getResources().getString(R.string.no_information);
            titleItemBean.init(str, 0, getMyParentFragment().getI8HDeviceInfo()!=null?("" + getMyParentFragment().getI8HDeviceInfo().getSerialNo()):t, 524);
        } else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[3])) {
            String t=mActivity.getResources().getString(R.string.no_information);
            titleItemBean.init(str, 0, getMyParentFragment().getI8HDeviceInfo()!=null?("" + getMyParentFragment().getI8HDeviceInfo().getChanNum()):t, 525);
        } else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[4])) {
            String t=mActivity.getResources().getString(R.string.no_information);
            titleItemBean.init(str, 0, getMyParentFragment().getI8HDeviceInfo()!=null?("" + getMyParentFragment().getI8HDeviceInfo().getAlarmInNum()):t, 526);
        } else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[5])) {
            String t=mActivity.getResources().getString(R.string.no_information);
            titleItemBean.init(str, 0,getMyParentFragment().getI8HDeviceInfo()!=null?("" + getMyParentFragment().getI8HDeviceInfo().getAlarmOutNum()):t, 527);
        }
        else if (str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[6])) {
            String t=mActivity.getResources().getString(R.string.no_information);
            titleItemBean.init(str, 0, tempString[0], 524);
        }
        else if(str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[7])){
            // Rows 7 through 12 have no data source here and show the no_information text.
            titleItemBean.init(str, 0, mActivity.getResources().getString(R.string.no_information), 524);
        }
        else if(str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[8])){
            titleItemBean.init(str, 0, mActivity.getResources().getString(R.string.no_information), 524);
        }
        else if(str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[9])){
            titleItemBean.init(str, 0, mActivity.getResources().getString(R.string.no_information), 524);
        }
        else if(str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[10])){
            titleItemBean.init(str, 0, mActivity.getResources().getString(R.string.no_information), 528);
        }
        else if(str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[11])){
            titleItemBean.init(str, 0, mActivity.getResources().getString(R.string.no_information), 529);
        }
        else if(str.equals(mActivity.getResources().getStringArray(R.array.device_base_info)[12])){
            titleItemBean.init(str, 0, mActivity.getResources().getString(R.string.no_information), 529);
        }

        else {
            // A label that matches none of the array entries gets a default-initialized bean.
            titleItemBean.init();
        }
        return titleItemBean;
    }

    @Override
    public void onFastClick(View view) {
    }

    @Override
    public void onSingleClick(View view) {
    }

    @Override
    public void leftClick() {
        // The activity's back navigation runs only when flagLeftClick() returns false; the base
        // leftClick is called in both cases.
        if(!flagLeftClick()){
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 20503:
                // Closes the loading dialog before the result is checked by re-entering
                // handleMessage with code 65593 and this message's code as arg1, so the dialog
                // closes on failure as well.
                handleMessage(Message.obtain(null,65593,msg.what,0));
                // An arg1 of 0 marks success: the result is cast to String[] and stored before
                // initItemData reads it. Any other value shows the error toast and leaves the list
                // as it was.
                if (msg.arg1 == 0) {
                    tempString=(String[])((I8HReplayRequsetBean)msg.obj).getResultData();
                    initItemData();
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
            // arg1 is handed to creatLoadDialog here and to cancleLoadDialog under 65593, so a
            // dialog opened with a code is closed by a 65593 message carrying that same code, as
            // the 20503 branch does.
            case 65592:
                ((HomeAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initCreat.
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
    }
}
