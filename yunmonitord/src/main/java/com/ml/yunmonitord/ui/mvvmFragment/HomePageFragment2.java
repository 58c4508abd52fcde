/*
 * Hosts the main tabbed screen: a ViewPager of child fragments for the device list, media files,
 * an optional position page and the "my" page, with a bottom bar of tab buttons. The observable
 * type holds the selected tab constant and is bound to the layout; page changes update it and call
 * selectChange, and tab clicks only move the pager. If no user info exists yet, it reports this
 * and hands control back to the activity instead of building tabs. Bus messages can switch to the
 * device list, hide or show the bottom bar, or reach the device list fragment.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.Manifest;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.HomePageAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.FragmentHomepageLayout2Binding;
import com.ml.yunmonitord.model.DeviceGroupInfo;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.fragment.MyFragment;
import com.ml.yunmonitord.ui.fragment.PositionFragment;
import com.ml.yunmonitord.util.CrashReportBuglyUtil;
import com.ml.yunmonitord.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment2 extends BaseFragment<FragmentHomepageLayout2Binding> implements LiveDataBusController.LiveDataBusCallBack {

    public final static String TAG = "HomePageFragment";

    /**
     * Null until init's logged-in branch creates it, so setType, clicks and handleMessage rely on
     * that branch having run; only onBackPressed checks for null.
     */
    private ObservableField<Integer> type;
    private final int SELECT_DEVICE_LIST = 0;
    private final int SELECT_MEDIA_FILE = 1;
    /**
     * These are tab ids, not always page indexes: without the position page the "my" page sits at
     * index 2, and onPageSelected maps it to 3.
     */
    private final int SELECT_MY = 3;
    private final int SELECT_POSITION=2;
    private List<Fragment> mChildFragmentList = new ArrayList<>();
    private DeviceListNewFragment mDeviceListFragment;
    private MediaFragment mMediaFragment;
    private MyFragment mMyFragment;
    private PositionFragment mPositionFragment;

    private HomePageAdapter mHomePageAdapter;


    public void setType(Integer SELECT_TYPE) {
        this.type.set(SELECT_TYPE);
        this.type.notifyChange();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage_layout2;
    }

    @Override
    public void init() {
        MyApplication.getMyApplication().changeTW_TR(false);
        //有时候会出现调到首页前 未进行登录
        if (UserInfoController.getInstance().getUserInfoBean() == null) {

            // With no user info it logs a crash report and, 300 ms later on the main looper,
            // passes message 1010 to the activity; no tabs, listeners or bus registration are set
            // up then.
            CrashReportBuglyUtil.crashReport(TAG + "=UserInfoController.getInstance().getUserInfoBean() == null");
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mActivity != null) {
                        ((HomeAcitivty) mActivity).handleMessage(Message.obtain(null, 1010));
                    }
                }
            }, 300);

        } else {
            LiveDataBusController.getInstance().addRegister(TAG, this, null);
            type = new ObservableField<>(SELECT_DEVICE_LIST);
            getViewDataBinding().setType(type);
            getViewDataBinding().homepageLayoutDevice.setOnClickListener(this);
            getViewDataBinding().homepageLayoutFile.setOnClickListener(this);
            getViewDataBinding().homepageLayoutMy.setOnClickListener(this);
            getViewDataBinding().homepageLayoutPosition.setOnClickListener(this);
            if(checkHasPosition())
            {
                getViewDataBinding().homepageLayoutPosition.setVisibility(View.VISIBLE);
            }else {
                getViewDataBinding().homepageLayoutPosition.setVisibility(View.GONE);
            }
            // The pager is built 500 ms later, so the child fragment fields stay null until then;
            // onBackPressed checks this only for the device list.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initViewPage();
                }
            }, 500);
            ((HomeAcitivty) mActivity).checkVersionForChangeState();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    /**
     * True only when the application_id string resource equals one fixed id; this decides whether
     * the position tab and its page exist.
     */
    private  boolean checkHasPosition()
    {
       if( "com.wst.VAA9".equals( mActivity.getResources().getString(R.string.application_id)))
       {
           return true;
       }
       return false;
    }
    private void initViewPage() {
        if (getViewDataBinding().homepageLayoutVp != null) {
            // There are at most four pages, so a limit of 4 keeps every page's fragment alive off
            // screen.
            getViewDataBinding().homepageLayoutVp.setOffscreenPageLimit(4);
            getViewDataBinding().homepageLayoutVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }
                @Override
                public void onPageSelected(int i) {
                  // Without the position page, indexes 0 and 1 map directly and index 2 becomes
                  // SELECT_MY (3); with it, index and tab constant are equal.
                  if(!checkHasPosition()) {
                      if (i > 1)//我的点击,多一页
                         setType(SELECT_MY);
                      else
                         setType(i);
                      selectChange(type.get());
                  }else
                  {
                      setType(i);
                      selectChange(type.get());
                  }
                }
                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            mDeviceListFragment = new DeviceListNewFragment();
            mMediaFragment = new MediaFragment();
            mMyFragment = new MyFragment();
            mPositionFragment=new PositionFragment();

            // The order of adds fixes the page indexes: device 0, media 1, position 2 when
            // present, and "my" last.
            mChildFragmentList.add(mDeviceListFragment);
            mChildFragmentList.add(mMediaFragment);
            if(checkHasPosition())
            {
                mChildFragmentList.add(mPositionFragment);
            }
            mChildFragmentList.add(mMyFragment);

            mHomePageAdapter = new HomePageAdapter(getChildFragmentManager());
            mHomePageAdapter.setData(mChildFragmentList);
            getViewDataBinding().homepageLayoutVp.setAdapter(mHomePageAdapter);
            getViewDataBinding().homepageLayoutVp.setCurrentItem(type.get());
            selectChange(type.get());//默认由首次唤起
        }
    }

    /**
     * Hides the keyboard, then recolors the status for the selected child. Every selection of the
     * media tab also sends 20589 to it and asks for storage read and write permission.
     */
    void selectChange(int selectTYpe) {
        allChildFragmentStateClear();
        switch (selectTYpe) {
            case SELECT_DEVICE_LIST: {
                mDeviceListFragment.changeStatusColor();
            }
            break;
            case SELECT_MEDIA_FILE: {
                mMediaFragment.changeStatusColor();
                mMediaFragment.handleMessage(Message.obtain(null, 20589));
                ((HomeAcitivty) mActivity).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            break;
            case SELECT_MY: {
                mMyFragment.changeStatusColor();

            }
            break;
            case  SELECT_POSITION:
            {
                mPositionFragment.changeStatusColor();
            }
        }
    }

    void allChildFragmentStateClear() {
        Utils.HideKeyboard(mActivity);
    }

    @Override
    public boolean onBackPressed() {
        // No branch handles the position tab, so the back press returns false there.
        if (this.type != null) {
            if (this.type.get() == SELECT_DEVICE_LIST) {
                return mDeviceListFragment != null && mDeviceListFragment.onBackPressed();
            } else if (this.type.get() == SELECT_MEDIA_FILE) {
                return mMediaFragment.onBackPressed();
            } else if (this.type.get() == SELECT_MY) {
                return mMyFragment.onBackPressed();
            }
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.homepage_layout_device: {
                if (type.get() != SELECT_DEVICE_LIST)
                    getViewDataBinding().homepageLayoutVp.setCurrentItem(SELECT_DEVICE_LIST);
            }
            break;
            case R.id.homepage_layout_file: {
                if (type.get() != SELECT_MEDIA_FILE) {
                    getViewDataBinding().homepageLayoutVp.setCurrentItem(SELECT_MEDIA_FILE);
                }
            }
            break;
            case R.id.homepage_layout_my: {
                if (type.get() != SELECT_MY) {
                    // Without the position page there is no index 3. ViewPager limits it to the
                    // last page, index 2, and onPageSelected maps that back to SELECT_MY.
                    getViewDataBinding().homepageLayoutVp.setCurrentItem(SELECT_MY);
                }
            }
            break;
            case R.id.homepage_layout_position: {
                if (type.get() != SELECT_POSITION) {
                    getViewDataBinding().homepageLayoutVp.setCurrentItem(SELECT_POSITION);
                }
            }
            break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 20565: {//切回设备列表页
             // It moves only if another tab is selected and the binding still exists; the page
             // change then runs selectChange.
             if(type.get()!=SELECT_DEVICE_LIST&&getViewDataBinding()!=null)
                 getViewDataBinding().homepageLayoutVp.setCurrentItem(SELECT_DEVICE_LIST);
            }
            break;
            case 20618:
                // 20618 hides the bottom bar and 20619 shows it; the position tab follows only in
                // builds that have it.
                getViewDataBinding().bottomBar.setVisibility(View.GONE);
                if(checkHasPosition())
                { getViewDataBinding().homepageLayoutPosition.setVisibility(View.GONE);}
                break;
            case 20619:
                getViewDataBinding().bottomBar.setVisibility(View.VISIBLE);
                if(checkHasPosition())
                {getViewDataBinding().homepageLayoutPosition.setVisibility(View.VISIBLE);}
                break;
            case 11004: {
                // 11004 goes to the device list only while that tab is selected; otherwise it is
                // dropped.
                if (type.get() == SELECT_DEVICE_LIST) {
                    if (mDeviceListFragment != null) {
                        mDeviceListFragment.handleMessage(message);
                    }
                }
                break;
            }
        }
        return false;
    }

    public void refreshDeviceGroupList(DeviceGroupInfo deviceGroupInfo) {
    }

}
