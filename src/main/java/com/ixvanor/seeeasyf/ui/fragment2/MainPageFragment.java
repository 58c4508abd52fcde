/*
 * Hosts the home screen: bottom-bar tabs drive a three-page ViewPager of device list, media files
 * and personal centre, and an ObservableField type bound to the layout marks the active tab. init
 * checks the user session, registers on the live-data bus, and schedules the pager build and two
 * activity checks on delays. Tab clicks only move the pager, and its page listener turns the index
 * into a type value and calls selectChange so the shown page gets its status colour and any extra
 * setup. handleMessage and onBackPressed use the current type to route to the matching child
 * fragment.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.MainPageAdapter;
import com.ixvanor.seeeasyf.bean.DeviceGroupInfo;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.databinding.MainPageLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.fragment.PersonalCenterFragment;
import com.ixvanor.seeeasyf.util.CrashReportBuglyUtil;
import com.ixvanor.seeeasyf.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen holding a ViewPager of child pages: device list, media files and the personal centre.
 * This version has no discover or location page, so those two tabs stay hidden.
 */
public class MainPageFragment extends BaseFragment<MainPageLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack{
    /**
     * Holds the same text as the key literal that init registers and onDestroyView removes on the
     * live-data bus.
     */
    public final static String TAG = "MainPageFragment";
    /**
     * These are type values (as main_page_layout reads them), not page indices. The pager has
     * three pages, and page 2 maps to SELECT_MY (4).
     */
    private final int SELECT_DEVICE_LIST = 0;
    private final int SELECT_MEDIA_FILE = 1;
    private final int SELECT_MY = 4;
    private DeviceListNewFragment mDeviceListFragment;
    private MultimediaFragment mMultimediaFragment;
    /**
     * Current tab type, bound to the layout. It stays null until init gets past its user check, so
     * the methods that read it assume init has completed.
     */
    private ObservableField<Integer> type;

    private PersonalCenterFragment mPersonalCenterFragment;
    /**
     * The order of this list fixes the pager indices: 0 is the device list, 1 media files, 2 the
     * personal centre.
     */
    private List<Fragment> mChildFragmentList = new ArrayList<>();
    private MainPageAdapter mMainPageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.main_page_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message codes are handled as plain numbers, and the method returns false whatever the
        // code.
        switch (msg.what) {
            case 20619:
                getViewDataBinding().bottomBar.setVisibility(View.VISIBLE);
                break;
            case 20618:
                getViewDataBinding().bottomBar.setVisibility(View.GONE);
                break;
            // Brings the pager back to the device list, after which the page listener updates
            // type.
            case 20565:
                if (type.get() != SELECT_DEVICE_LIST) {
                    if (getViewDataBinding() != null)
                        getViewDataBinding().homepageLayoutVp.setCurrentItem(0);
                }
                break;
            // Forwarded to the device list only while it is the active tab; otherwise the message
            // is dropped.
            case 11004:
                if (type.get() == SELECT_DEVICE_LIST) {
                    if (mDeviceListFragment != null) {
                        mDeviceListFragment.handleMessage(msg);
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void init() {
        SeeApplication.getMyApplication().changeTW_TR(false);
        // Without user info the page cannot run. It records a crash report and, after 300 ms on
        // the main looper, hands message 1010 to MainAcitivty, returning before type is created or
        // the bus registration is made.
        if (UserInfoController.getInstance().getUserInfoBean() == null) {
            CrashReportBuglyUtil.crashReport("HomePageFragment=UserInfoController.getInstance().getUserInfoBean() == null");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mActivity != null)
                        ((MainAcitivty)mActivity).handleMessage(Message.obtain(null,1010));
                }
            },300);
            return;
        }
        LiveDataBusController.getInstance().addRegister("MainPageFragment",this,null);
        // Starts on type 0, the device list, and initViewPage also uses this value as the first
        // page index.
        type = new ObservableField<>(0);
        getViewDataBinding().setType(type);
        getViewDataBinding().homepageLayoutDevice.setOnClickListener(this);
        getViewDataBinding().homepageLayoutFile.setOnClickListener(this);
        getViewDataBinding().homepageLayoutMy.setOnClickListener(this);
        getViewDataBinding().homepageLayoutPosition.setVisibility(View.GONE);
        getViewDataBinding().homepageLayoutDiscover.setVisibility(View.GONE);
        // The pager is built 500 ms later, so the child fragment fields stay null until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initViewPage();
            }
        },500);
        ((MainAcitivty) mActivity).checkVersionForChangeState();
        // The share-fragment check runs 1000 ms after init, which is after the pager build was
        // scheduled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((MainAcitivty) mActivity).CheckIsCreatAddDeviceShareFragment();
            }
        },1000);
    }

    @Override
    public boolean onBackPressed() {
        // Back is handed to the active child fragment. The method returns false when type is null,
        // when that child is not built yet, or when type matches no tab.
        if (type != null) {
            if (type.get() == SELECT_DEVICE_LIST) {
                if (mDeviceListFragment != null)
                    return mDeviceListFragment.onBackPressed();
            } else if (type.get() == SELECT_MEDIA_FILE) {
                if (mMultimediaFragment != null)
                    return mMultimediaFragment.onBackPressed();
            } else if (type.get() == SELECT_MY) {
                if (mPersonalCenterFragment != null)
                    return mPersonalCenterFragment.onBackPressed();
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the registration made in init with the same key; if init returned early, no
        // registration was made.
        LiveDataBusController.getInstance().removeRegister("MainPageFragment",this,null);
    }

    private void initViewPage() {
        if (getViewDataBinding().homepageLayoutVp != null) {
            // This keeps every child page alive while switching tabs.
            getViewDataBinding().homepageLayoutVp.setOffscreenPageLimit(3);
            getViewDataBinding().homepageLayoutVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Index 2 is the personal centre, so any index above 1 maps to SELECT_MY.
                    if (i > 1) {
                        setType(SELECT_MY);
                    }else {
                        setType(i);
                    }
                    // setType runs before selectChange, so selectChange reads the new value: index
                    // 1 gives type 1 and the media page setup, and index 2 gives type 4.
                    selectChange(type.get());
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // The fragments are created once here, and their order must stay aligned with the
            // indices used by onSingleClick and handleMessage.
            mDeviceListFragment = new DeviceListNewFragment();
            mMultimediaFragment = new MultimediaFragment();
            mPersonalCenterFragment = new PersonalCenterFragment();
            mChildFragmentList.add(mDeviceListFragment);
            mChildFragmentList.add(mMultimediaFragment);
            mChildFragmentList.add(mPersonalCenterFragment);
            mMainPageAdapter = new MainPageAdapter(getChildFragmentManager());
            mMainPageAdapter.setData(mChildFragmentList);
            getViewDataBinding().homepageLayoutVp.setAdapter(mMainPageAdapter);
            // type is still 0 here, so the pager opens on the device list. selectChange is called
            // directly so that first page gets its setup without waiting for a page change.
            getViewDataBinding().homepageLayoutVp.setCurrentItem(type.get());
            selectChange(type.get());
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // Clicks only move the pager, and they skip the move when that tab is already active; type
        // changes through onPageSelected. For example, tapping the personal centre from the device
        // list sets item 2, onPageSelected maps 2 to SELECT_MY, and selectChange(4) runs.
        if (v.getId() == R.id.homepage_layout_my) {
            if(type.get() != SELECT_MY)
                getViewDataBinding().homepageLayoutVp.setCurrentItem(2);
        } else if (v.getId() == R.id.homepage_layout_file) {
            if(type.get() != SELECT_MEDIA_FILE){
                getViewDataBinding().homepageLayoutVp.setCurrentItem(1);
            }
        } else if (v.getId() == R.id.homepage_layout_device) {
            if(type.get() != SELECT_DEVICE_LIST){
                getViewDataBinding().homepageLayoutVp.setCurrentItem(0);
            }
        }
    }

    void selectChange(int index) {
        // Hides the keyboard before every page switch.
        allChildFragmentStateClear();
        switch (index) {
            case SELECT_DEVICE_LIST:
                mDeviceListFragment.changeStatusColor();
                break;
            case SELECT_MEDIA_FILE:
                mMultimediaFragment.changeStatusColor();
                // Each time this tab is selected, the media page also receives message 20589 and
                // MainAcitivty asks for storage read and write permissions.
                mMultimediaFragment.handleMessage(Message.obtain(null, 20589));
                ((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case SELECT_MY:
                mPersonalCenterFragment.changeStatusColor();
                break;
        }
    }

    void allChildFragmentStateClear() {
       Utils.HideKeyboard(mActivity);
    }

    /**
     * ObservableField.set notifies only when the value changes, so notifyChange forces the bound
     * layout to refresh even when the same type is set again.
     */
    public void setType(Integer type) {
        this.type.set(type);
        this.type.notifyChange();
    }

    public void refreshDeviceGroupList(DeviceGroupInfo newDeviceGroup) {
    }
}
