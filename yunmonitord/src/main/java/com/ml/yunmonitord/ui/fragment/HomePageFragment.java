/*
 * Hosts the app's bottom tab bar and a ViewPager of child pages: device list, media files, alarms,
 * an optional position page, and the "my" page. After a check that user info exists, initCreat
 * wires the tab clicks and, after a 500 ms delay, initViewPage builds the child fragments and the
 * adapter. Tab clicks only move the pager. Its onPageSelected callback maps the page to a logical
 * tab id in nowSelectIndex and calls selectChange, which repaints every tab icon and label and
 * refreshes the chosen child. onBackPressed, handleMessage and refreshDeviceGroupList all route
 * work to the child that nowSelectIndex points at.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.HomePageAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.DeviceGroupInfo;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.CrashReportBuglyUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment {
    public static final String TAG = "HomePageFragment";

    @BindView(R.id.homepage_layout_device_label)
    ImageView homepageLayoutDeviceLabel;
    @BindView(R.id.homepage_layout_device)
    ConstraintLayout homepageLayoutDevice;
    @BindView(R.id.homepage_layout_file_label)
    ImageView homepageLayoutFileLabel;
    @BindView(R.id.homepage_layout_file)
    ConstraintLayout homepageLayoutFile;
    @BindView(R.id.homepage_layout_alarm_label)
    ImageView homepageLayoutAlarmLabel;
    @BindView(R.id.homepage_layout_alarm)
    ConstraintLayout homepageLayoutAlarm;
    @BindView(R.id.homepage_layout_my_label)
    ImageView homepageLayoutMyLabel;
    @BindView(R.id.homepage_layout_my)
    ConstraintLayout homepageLayoutMy;
    @BindView(R.id.homepage_layout_vp)
    ViewPager homepageLayoutVp;
    @BindView(R.id.homepage_layout_device_label_txt)
    TextView homepageLayoutDeviceLabelTxt;
    @BindView(R.id.homepage_layout_file_label_txt)
    TextView homepageLayoutFileLabelTxt;
    @BindView(R.id.homepage_layout_alarm_label_txt)
    TextView homepageLayoutAlarmLabelTxt;
    @BindView(R.id.homepage_layout_my_label_txt)
    TextView homepageLayoutMyLabelTxt;//======= 位置信息
    @BindView(R.id.homepage_layout_position)
    ConstraintLayout homepageLayoutPosition;
    @BindView(R.id.homepage_layout_position_label)
    ImageView homepageLayoutPositionLabel;
    @BindView(R.id.homepage_layout_position_label_txt)
    TextView homepageLayoutPositionLabelTxt;

    private HomePageAdapter mHomePageAdapter;
    /**
     * Logical tab ids, not raw page indices. Position is 3 and "my" is 4, so the two agree only
     * when the position page is shown; otherwise "my" sits at page 3 but keeps id 4.
     */
    private final int SELECT_DEVICE_LIST = 0;
    private final int SELECT_MEDIA_FILE = 1;
    private final int SELECT_ALARM_MSG = 2;
    private final int SELECT_MY = 4;
    private final int SELECT_POSITION = 3;
    /**
     * Page order handed to the adapter: device, media, alarm, then position if shown, then "my".
     * The SELECT_* ids and the mapping in onPageSelected depend on this order.
     */
    private List<Fragment> mChildFragmentList = new ArrayList<>();
    private DeviceListFragment2 mDeviceListFragment;
    private MediaFileFragment mMediaFileFragment;
    private AlarmFragment mAlarmFragment;
    private MyFragment mMyFragment;
    private PositionFragment mPositionFragment;
    /**
     * Holds a SELECT_* id, not necessarily the pager's current item; for example, page 3 without
     * the position tab is stored as 4.
     */
    int nowSelectIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage_layout;
    }

    /**
     * When user info is missing, it reports the crash, skips all setup and, 300 ms later, sends
     * message 1010 to the host activity. The rest of the setup only runs when user info is
     * present.
     */
    @Override
    public void initCreat() {
        MyApplication.getMyApplication().changeTW_TR(false);//恢复置简体繁体
        if (UserInfoController.getInstance().getUserInfoBean() == null) {
            CrashReportBuglyUtil.crashReport("HomePageFragment=UserInfoController.getInstance().getUserInfoBean() == null");
            // The main-looper delay runs after this call returns; the mActivity null check covers
            // the fragment being detached before the 300 ms pass.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mActivity != null){
                        ((HomeAcitivty) mActivity).handleMessage(Message.obtain(null, 1010));
                    }
                }
            }, 300);
            // Returning here leaves the pager without an adapter and the child fragment fields
            // null, so the later methods that use them assume this path was not taken.
            return;
        }
        // Registers under TAG with the bus; onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, HomePageFragment.this, null);//添加消息监听
        homepageLayoutDevice.setOnClickListener(this);
        homepageLayoutAlarm.setOnClickListener(this);
        homepageLayoutFile.setOnClickListener(this);
        homepageLayoutMy.setOnClickListener(this);
        homepageLayoutPosition.setOnClickListener(this);//=======位置信息
        // The position tab is shown or hidden once here; selectChange and onPageSelected re-check
        // the same condition instead of reading visibility.
        if (checkHasPosition()) {//显示位置信息
            homepageLayoutPosition.setVisibility(View.VISIBLE);
        } else {
            homepageLayoutPosition.setVisibility(View.GONE);
        }

        // 延迟初始化 ViewPager
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initViewPage();
            }
        }, 500);
        ((HomeAcitivty) mActivity).checkVersionForChangeState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, HomePageFragment.this, null);//移除消息监听
    }

    /**
     * 是否显示位置信息
     */
    private boolean checkHasPosition() {
        if ("com.wst.VAA9".equals(mActivity.getResources().getString(R.string.application_id))) {
            return true;
        }
        return false;
    }

    /**
     * 开始初始化Viewpage
     */
    private void initViewPage() {
        if (homepageLayoutVp != null) {
            // A limit of 4 on each side keeps all of the at most five pages alive, so the children
            // stay created and selectChange can call into any of them.
            homepageLayoutVp.setOffscreenPageLimit(4);
            homepageLayoutVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // With the position page, pages 0..4 equal the SELECT_* ids. Without it, "my"
                    // is page 3 and is mapped to 4: page 2 becomes 2, page 3 becomes 4. So
                    // SELECT_POSITION (3) is never produced here in that case.
                    if (checkHasPosition()) {//显示位置信息
                        nowSelectIndex = position;
                        selectChange(nowSelectIndex);
                    } else {
                        if (position >= 3) {
                            nowSelectIndex = 4;
                        } else {
                            nowSelectIndex = position;
                        }
                        selectChange(nowSelectIndex);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            mDeviceListFragment = new DeviceListFragment2();
            mMediaFileFragment = new MediaFileFragment();
            mAlarmFragment = new AlarmFragment();
            mMyFragment = new MyFragment();
            // The position fragment is always constructed, even when it is not added to the list,
            // so mPositionFragment is never null after this point.
            mPositionFragment = new PositionFragment();
            mChildFragmentList.add(mDeviceListFragment);
            mChildFragmentList.add(mMediaFileFragment);
            mChildFragmentList.add(mAlarmFragment);
            if (checkHasPosition()) {
                mChildFragmentList.add(mPositionFragment);
            }
            mChildFragmentList.add(mMyFragment);

            nowSelectIndex = 0;
            // Uses the child fragment manager, so the pages belong to this fragment's lifecycle.
            mHomePageAdapter = new HomePageAdapter(getChildFragmentManager());
            mHomePageAdapter.setData(mChildFragmentList);
            homepageLayoutVp.setAdapter(mHomePageAdapter);

            // ViewPager does not fire onPageSelected when the item is already 0 on a fresh
            // adapter, so selectChange is called directly to paint the initial tab.
            homepageLayoutVp.setCurrentItem(nowSelectIndex);
            selectChange(nowSelectIndex);
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * 切换底部导航状态
     *
     * @param position 当前显示页面下标
     */
    void selectChange(int position) {
        allChildFragmentStateClear();
        switch (position) {
            case SELECT_DEVICE_LIST:
                mDeviceListFragment.changeStatusColor();
                homepageLayoutDeviceLabel.setBackgroundResource(R.mipmap.icon_dev_tag_select);
                homepageLayoutFileLabel.setBackgroundResource(R.mipmap.media_label);
                homepageLayoutAlarmLabel.setBackgroundResource(R.mipmap.alarm_label);
                homepageLayoutMyLabel.setBackgroundResource(R.mipmap.my_label);
                homepageLayoutDeviceLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                homepageLayoutFileLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutAlarmLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutMyLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                if (checkHasPosition()) {
                    homepageLayoutPositionLabel.setBackgroundResource(R.mipmap.position_label);
                    homepageLayoutPositionLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                }
                break;
            case SELECT_MEDIA_FILE:
                mMediaFileFragment.changeStatusColor();
                mMediaFileFragment.checkIsUpdata();
                homepageLayoutDeviceLabel.setBackgroundResource(R.mipmap.icon_dev_tag);
                homepageLayoutFileLabel.setBackgroundResource(R.mipmap.media_label_select);
                homepageLayoutAlarmLabel.setBackgroundResource(R.mipmap.alarm_label);
                homepageLayoutMyLabel.setBackgroundResource(R.mipmap.my_label);
                homepageLayoutDeviceLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutFileLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                homepageLayoutAlarmLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutMyLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                if (checkHasPosition()) {
                    homepageLayoutPositionLabel.setBackgroundResource(R.mipmap.position_label);
                    homepageLayoutPositionLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                }
                break;
            case SELECT_ALARM_MSG:
                mAlarmFragment.changeStatusColor();
                mAlarmFragment.onRefresh();

                homepageLayoutDeviceLabel.setBackgroundResource(R.mipmap.icon_dev_tag);
                homepageLayoutFileLabel.setBackgroundResource(R.mipmap.media_label);
                homepageLayoutAlarmLabel.setBackgroundResource(R.mipmap.alarm_label_select);
                homepageLayoutMyLabel.setBackgroundResource(R.mipmap.my_label);
                homepageLayoutDeviceLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutFileLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutAlarmLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                homepageLayoutMyLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                // Opening the alarm tab resets the stored "notice_num" counter to 0.
                SharedPreferencesUtils.setSharedPreferencesDataInt(StringConstantResource.SHAREDPREFERENCES_NAME, "notice_num", 0);
                if (checkHasPosition()) {
                    homepageLayoutPositionLabel.setBackgroundResource(R.mipmap.position_label);
                    homepageLayoutPositionLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                }
                break;
            // Only reachable when the position page exists, because onPageSelected never yields 3
            // otherwise; the inner check is therefore always true here.
            case SELECT_POSITION:
                mPositionFragment.changeStatusColor();

                homepageLayoutDeviceLabel.setBackgroundResource(R.mipmap.icon_dev_tag);
                homepageLayoutFileLabel.setBackgroundResource(R.mipmap.media_label);
                homepageLayoutAlarmLabel.setBackgroundResource(R.mipmap.alarm_label);
                homepageLayoutMyLabel.setBackgroundResource(R.mipmap.my_label);
                homepageLayoutDeviceLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutFileLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutAlarmLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutMyLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                if (checkHasPosition()) {
                    homepageLayoutPositionLabel.setBackgroundResource(R.mipmap.position_label_select);
                    homepageLayoutPositionLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                }
                break;
            case SELECT_MY:
                mMyFragment.changeStatusColor();
                homepageLayoutDeviceLabel.setBackgroundResource(R.mipmap.icon_dev_tag);
                homepageLayoutFileLabel.setBackgroundResource(R.mipmap.media_label);
                homepageLayoutAlarmLabel.setBackgroundResource(R.mipmap.alarm_label);
                homepageLayoutMyLabel.setBackgroundResource(R.mipmap.my_label_select);
                homepageLayoutDeviceLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutFileLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutAlarmLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                homepageLayoutMyLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                if (checkHasPosition()) {
                    homepageLayoutPositionLabel.setBackgroundResource(R.mipmap.position_label);
                    homepageLayoutPositionLabelTxt.setTextColor(mActivity.getResources().getColor(R.color.gray_dark_dark));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 各个子页面状态恢复
     */
    void allChildFragmentStateClear() {
        Utils.HideKeyboard(mActivity);
        mAlarmFragment.setTypeShow();
        mMediaFileFragment.setTypeShow();
    }

    @Override
    public boolean onBackPressed() {
        if (nowSelectIndex == SELECT_MEDIA_FILE) {
            return mMediaFileFragment.onBackPressed();
        }
        if (nowSelectIndex == SELECT_ALARM_MSG) {
            return mAlarmFragment.onBackPressed();
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.homepage_layout_device:
                if (nowSelectIndex != SELECT_DEVICE_LIST) {
                    homepageLayoutVp.setCurrentItem(SELECT_DEVICE_LIST);
                }
                break;
            case R.id.homepage_layout_file:
                if (nowSelectIndex != SELECT_MEDIA_FILE) {
                    homepageLayoutVp.setCurrentItem(SELECT_MEDIA_FILE);
                }
                break;
            case R.id.homepage_layout_alarm:
                if (nowSelectIndex != SELECT_ALARM_MSG) {
                    homepageLayoutVp.setCurrentItem(SELECT_ALARM_MSG);
                }
                break;
            case R.id.homepage_layout_position://===== 位置信息
                if (nowSelectIndex != SELECT_POSITION) {
                    homepageLayoutVp.setCurrentItem(SELECT_POSITION);
                }
                break;
            case R.id.homepage_layout_my:
                if (nowSelectIndex != SELECT_MY) {
                    homepageLayoutVp.setCurrentItem(SELECT_MY);
                }
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages are passed on only to the child whose tab is currently selected; 11004 goes to
        // the device list and 65608 refreshes alarms. Other codes are ignored, and false is always
        // returned.
        switch (msg.what) {
            case 11004:
                if (nowSelectIndex == SELECT_DEVICE_LIST) {
                    if (mDeviceListFragment != null) {
                        mDeviceListFragment.handleMessage(msg);
                    }
                }
                break;
            case 65608:
                if (nowSelectIndex == SELECT_ALARM_MSG) {
                    mAlarmFragment.onRefresh();
                }
                break;
        }
        return false;
    }

    /**
     * Forwards only while the device list fragment is added, so calls that come before
     * initViewPage or after detachment are dropped.
     */
    public void refreshDeviceGroupList(DeviceGroupInfo deviceGroupInfo) {
        if (FragmentCheckUtil.fragmentIsAdd(mDeviceListFragment)) {
            mDeviceListFragment.refreshDeviceGroupList(deviceGroupInfo);
        }
    }
}
