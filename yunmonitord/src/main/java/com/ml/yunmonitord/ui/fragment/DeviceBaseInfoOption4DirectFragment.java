/*
 * Shows the device information menu for a directly connected device and opens the matching
 * sub-page when an entry is tapped. initCreat registers the fragment on the LiveData bus, builds
 * the list from the device_base_info_option string array, and asks the parent
 * DeviceSet4DirectFragment for disk information. The reply comes back through handleMessage and is
 * kept in mDiskList. The disk entry reads that field, so it opens the disk page only after a
 * successful reply listing at least one disk. The bus registration made in initCreat is removed in
 * onDestroyView.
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
import com.ml.yunmonitord.model.DiskParam;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.I8HPermissionUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class DeviceBaseInfoOption4DirectFragment extends BaseFragment<DeviceSet4DirectFragment> implements DeviceSetAdapter.OnItemClick {
    public static final String TAG = "DeviceBaseInfoOption4DirectFragment";
    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_fl)
    FrameLayout deviceSetLayoutFl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;

    private DeviceSetAdapter deviceSetAdapter;

    @Override
    public void initCreat() {
        // Registering under TAG lets handleMessage receive the disk reply and the loading-dialog
        // messages; onDestroyView removes the registration with the same key.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        deviceSetLayoutFl.setVisibility(View.GONE);
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.device_info), this);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(manager);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        initItemData();
        // request disk info; the reply arrives as message 20514
        getMyParentFragment().getDiskInfo(20514);
    }


    /**
     * Turns each title in the string array into a list item in array order, skipping any index for
     * which creatTitleBean returns null.
     */
    private void initItemData() {
        String[] titles = mActivity.getResources().getStringArray(R.array.device_base_info_option);
        ArrayList<TitleItemBean> titleList = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            TitleItemBean bean = creatTitleBean(titles[i], i);
            if (bean != null)
                titleList.add(bean);
        }
        deviceSetAdapter.setData(titleList);
    }

    /**
     * Maps an array position to the item type that OnItemViewClick switches on: 0→519, 1→520,
     * 3→521, 4→597. Index 2 yields null, so that title never appears; any index past 4 gets a bean
     * set up by the argument-less init.
     */
    private TitleItemBean creatTitleBean(String s, int index) {
        TitleItemBean bean = new TitleItemBean();
        switch (index) {
            case 0:
                bean.init(s, R.mipmap.arrow_right_gray, 519);
                break;
            case 1:
                bean.init(s, R.mipmap.arrow_right_gray, 520);
                break;
            case 2:
                bean = null;
                break;
            case 3:
                bean.init(s, R.mipmap.arrow_right_gray, 521);
                break;
            case 4:
                bean.init(s, R.mipmap.arrow_right_gray, 597);
                break;
            default:
                bean.init();
                break;
        }
        return bean;
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void leftClick() {
        // flagLeftClick decides whether the activity's back press runs; super.leftClick runs in
        // both cases.
        if (!flagLeftClick())
            mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // show loading dialog
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog((mActivity.getResources().getString(R.string.loading_data)), msg.arg1);
                break;
            // dismiss loading dialog
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // disk info reply
            case 20514:
                // Dismisses the loading dialog through the 65593 branch, passing 20514 as arg1 so
                // the dialog tied to this request is the one cancelled.
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                // Only an arg1 of 0 stores the result; for any other value mDiskList keeps
                // whatever it held before, which is null unless an earlier reply succeeded.
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean bean = (I8HReplayRequsetBean) msg.obj;
                    mDiskList = (List<DiskParam.DataBean.HDInfoListBean>) bean.getResultData();
                }
                break;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void OnItemViewClick(TitleItemBean bean, int pos) {
        int typeItem = bean.getItemType();
        switch (typeItem) {
            case 519:
                getMyParentFragment().creatDeviceBaseInfoFragment();
                break;
            case 520:
                // The network page opens only when the permission check on the parent's device
                // info passes; otherwise the tap does nothing and shows no toast.
                if (I8HPermissionUtils.checkPermissionHasSet(getMyParentFragment().getI8HDeviceInfo()))
                    getMyParentFragment().creatNetworkInfoFragment();
                break;
            case 521:
                getMyParentFragment().creatChannelInfoFragment();
                break;
            case 597:
                // A null list (no successful reply yet) and an empty list are handled the same
                // way: the device is reported as not supporting this entry.
                if (mDiskList == null || mDiskList.size() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.equipment_not_supported));
                    return;
                }

                getMyParentFragment().creatDiskInfoFragment(mDiskList);

                break;

        }
    }

    /**
     * Disk list from the last successful 20514 reply; read by the 597 item and handed to the disk
     * page.
     */
    List<DiskParam.DataBean.HDInfoListBean> mDiskList = null;
}
