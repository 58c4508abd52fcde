/*
 * Lists the device types that can be added and opens a per-type child screen in the R.id.fl
 * container. The list comes from five icons matched by index to the device_type_title string
 * array, and each item's type equals its index. Tapping an item adds a single reused
 * AddDeviceChooseAddTypeFragment, and so does a preset openSubInterface applied in initCreat. Back
 * presses and messages 11002 and 11013 go to that child first. The status bar turns blue while
 * this screen is shown and white when its view is destroyed.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.AddDeviceChooseAdapter;
import com.ml.yunmonitord.model.AddDeviceChooseBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceChooseFragment extends BaseFragment implements AddDeviceChooseAdapter.onClick {
    public static final String TAG = "AddDeviceChooseFragment";
    public static final int OPEN_QR_WIFI_DISTRIBUTION_NETWORK = 1;
    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.recycler)
    RecyclerView re;
    private AddDeviceChooseAdapter addDeviceChooseAdapter;
    private AddDeviceChooseAddTypeFragment addDeviceChooseAddTypeFragment;
    /**
     * -1 means no sub page opens by itself; setOpenSubInterface must run before initCreat to take
     * effect.
     */
    private int openSubInterface = -1;
    /**
     * Its length drives the list, so the title array must hold at least as many entries, in the
     * same order.
     */
    int[] icons = {R.mipmap.device_type_wifi,R.mipmap.device_type_ipc, R.mipmap.device_type_g4, R.mipmap.device_type_ladder_control, R.mipmap.device_type_nvr};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_choose_layout;
    }

    @Override
    public void initCreat() {
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        title.initTitleView(R.mipmap.arrow_left_white, mActivity.getResources().getString(R.string.device_add), this);
        addDeviceChooseAdapter = new AddDeviceChooseAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        re.setLayoutManager(linearLayoutManager);
        re.setAdapter(addDeviceChooseAdapter);
        addDeviceChooseAdapter.setListener(this);
        addDeviceChooseAdapter.setData(creatAddDeviceChooseBean());
        // Applied after the adapter has its data, so the list is already in place beneath the
        // child screen.
        if (openSubInterface != -1){
            openSubView(openSubInterface);
        }
    }

    private void openSubView(int openSubInterface) {
        if (openSubInterface == OPEN_QR_WIFI_DISTRIBUTION_NETWORK){
            AddDeviceChooseBean addDeviceChooseBean = new AddDeviceChooseBean();
            // Uses the first title and type 0, the same as the first list item, and passes the
            // flag on to the child.
            addDeviceChooseBean.setTitle(mActivity.getResources().getStringArray(R.array.device_type_title)[0]);
            addDeviceChooseBean.setType(0);
            creatAddDeviceChooseAddTypeFragment(addDeviceChooseBean,OPEN_QR_WIFI_DISTRIBUTION_NETWORK);
        }
    }

    private List<AddDeviceChooseBean> creatAddDeviceChooseBean() {
        String[] deviceTypeTitle = mActivity.getResources().getStringArray(R.array.device_type_title);
        List<AddDeviceChooseBean> addDeviceChooseBeans = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            AddDeviceChooseBean addDeviceChooseBean = new AddDeviceChooseBean();
            addDeviceChooseBean.setTitle(deviceTypeTitle[i]);
            addDeviceChooseBean.setContext(mActivity.getResources().getString(R.string.add)+deviceTypeTitle[i]);
            addDeviceChooseBean.setIcon(icons[i]);
            // The switch maps index to type one to one; index 2 yields type 2.
            switch (i){
                case 0:
                    addDeviceChooseBean.setType(0);
                    break;
                case 1:
                    addDeviceChooseBean.setType(1);
                    break;
                case 2:
                    addDeviceChooseBean.setType(2);
                    break;
                case 3:
                    addDeviceChooseBean.setType(3);
                    break;
                case 4:
                    addDeviceChooseBean.setType(4);
                    break;
            }
            addDeviceChooseBeans.add(addDeviceChooseBean);
        }
        return addDeviceChooseBeans;
    }

    @Override
    public boolean onBackPressed() {
        // When a child is shown, it gets the press first; if it does not consume it, the child is
        // removed. Either way the press counts as handled. With no child, false lets the press
        // continue.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment!=null){
            boolean b = ((BaseFragment) fragment).onBackPressed();
            if (b){
                return true;
            }else {
                removeFragment(R.id.fl);
                return true;
            }
        }else {
            return false;
        }
    }

    @Override
    public void leftClick() {
        if (mActivity != null) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    void creatAddDeviceChooseAddTypeFragment(AddDeviceChooseBean addDeviceChooseBean) {
        // -1 passes no sub page flag to the child.
        creatAddDeviceChooseAddTypeFragment(addDeviceChooseBean,-1);
    }

    void creatAddDeviceChooseAddTypeFragment(AddDeviceChooseBean addDeviceChooseBean,int openSubInterface) {
        if (addDeviceChooseBean == null) {
            return;
        }
        // One child instance is created lazily and reused for every item.
        if (addDeviceChooseAddTypeFragment == null) {
            addDeviceChooseAddTypeFragment = new AddDeviceChooseAddTypeFragment();
        }
        // Skipping when already added stops a second tap from adding the same fragment twice; the
        // sub page flag is set only on a fresh add.
        if (!FragmentCheckUtil.fragmentIsAdd(addDeviceChooseAddTypeFragment)) {
            addDeviceChooseAddTypeFragment.setOpenSubInterface(openSubInterface);
            addFragment(addDeviceChooseAddTypeFragment, R.id.fl, "AddDeviceChooseAddTypeFragment");
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onItemClick(AddDeviceChooseBean addDeviceChooseBean) {
        creatAddDeviceChooseAddTypeFragment(addDeviceChooseBean);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 11002:
            case 11013:
                // Forwarded only while the child is added, so results that arrive after it closes
                // are dropped.
                if (FragmentCheckUtil.fragmentIsAdd(addDeviceChooseAddTypeFragment)){
                    addDeviceChooseAddTypeFragment.handleMessage(msg);
                }
                break;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        super.onDestroyView();
    }

    public void setOpenSubInterface(int openSubInterface) {
        this.openSubInterface = openSubInterface;
    }
}
