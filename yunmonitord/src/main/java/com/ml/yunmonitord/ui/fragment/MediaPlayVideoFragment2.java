/*
 * Hosts a replay screen for one device that switches between a local player
 * (MediaPlayVideoFragment) and a cloud player (MediaPlayVideo4CloudFragment) in the
 * mediaplay_video_layout2_fr container, and stacks cloud management overlays in
 * mediaplay_video_layout2_fr2. initDevice must run before initCreat. initCreat builds both players
 * from the same device, works out from ownership or the share rule which tabs are allowed, and
 * shows the first allowed player. Tab clicks go through onSingleClick to changeLocalOrCloud, which
 * swaps the player and restyles both tabs while nowShowFragment tracks which one is shown.
 * Overlays call back here for record queries, deletes and downloads, which go to the presenter
 * with the device id, and handleMessage routes results to whichever overlay is added.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.pm.ActivityInfo;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.CloudFileBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.presenter.MediaPlayVideo4CloudFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayVideoFragment2 extends BasePresenterFragment<MediaPlayVideo4CloudFragmentPersenter> {
    public static final String TAG = "MediaPlayVideoFragment2";
    @BindView(R.id.mediaplay_video_layout2_back)
    ImageView mBackView;
    @BindView(R.id.mediaplay_video_layout2_cloud_manage)
    ImageView mCloudManageView;
    @BindView(R.id.mediaplay_video_layout2_title)
    LinearLayout mTitleLayout;
    @BindView(R.id.mediaplay_video_layout2_local)
    TextView mLocalReplay;
    @BindView(R.id.mediaplay_video_layout2_cloud)
    TextView mCloudReplay;
    /**
     * Set only through initDevice and dereferenced unguarded in initCreat and in each presenter
     * call that sends a device id, so it must be non-null before the view is created.
     */
    DeviceInfoBean mDeviceInfoBean;
    String selectIotID;
    ArrayList<DeviceInfoBean> deviceChildList;

    /**
     * The values are handed to both players only inside initCreat, so calling this after initCreat
     * does not reach players that were already built.
     */
    public void initDevice(DeviceInfoBean deviceInfoBean, ArrayList<DeviceInfoBean> list, String selectIotID) {
        this.mDeviceInfoBean = deviceInfoBean;
        this.deviceChildList = list;
        this.selectIotID = selectIotID;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        return mDeviceInfoBean;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public MediaPlayVideo4CloudFragmentPersenter creatPersenter() {

        return new MediaPlayVideo4CloudFragmentPersenter();
    }

    /**
     * Both flags are recomputed in initCreat. A tab click is ignored unless its flag is true, and
     * the flags also decide which player shows first.
     */
    boolean hasLocalFlag = false;//true才能观看
    boolean hasCloudFlag = false;

    @Override
    public void initCreat() {
        // Registered under TAG here and removed under the same TAG in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        changeStatusColor();
        hasLocalFlag = false;
        hasCloudFlag = false;
        mBackView.setOnClickListener(this);
        mCloudManageView.setOnClickListener(this);
        mLocalReplay.setOnClickListener(this);
        mCloudReplay.setOnClickListener(this);
        // Both players are built up front with the same device data, and later tab switches reuse
        // these instances. setFromCloudFlag(true) marks the local player as opened from this
        // screen.
        mediaPlayVideo4CloudFragment = new MediaPlayVideo4CloudFragment();
        mediaPlayVideo4CloudFragment.initDevice(mDeviceInfoBean, deviceChildList, selectIotID);
        mediaPlayVideoFragment = new MediaPlayVideoFragment();
        mediaPlayVideoFragment.initDevice(mDeviceInfoBean, deviceChildList, selectIotID);
        mediaPlayVideoFragment.setFromCloudFlag(true);


        // An owner (getOwned() == 1) gets both rights. Otherwise a share rule must exist and the
        // helper result for its power must be negative. A non-owned device with a null rule leaves
        // both flags false.
        ShareRuleHasPowerBean powerBean = DeviceListController.getInstance().getShareRule(mDeviceInfoBean);
        if (mDeviceInfoBean.getOwned() == 1 || (powerBean != null && ShareWeekAndContentUtils.hasRecord(powerBean.power) < 0)) {
            hasLocalFlag = true;
        }

        if (mDeviceInfoBean.getOwned() == 1 || (powerBean != null && ShareWeekAndContentUtils.hasCloudReplay(powerBean.power) < 0)) {
            hasCloudFlag = true;
        }

        // A disallowed tab is greyed with white text but keeps its click listener, because
        // onSingleClick checks the flag before acting.
        if (!hasLocalFlag) {
            mLocalReplay.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_left_gray));
            mLocalReplay.setTextColor(mActivity.getResources().getColor(R.color.white));
        }

        if (!hasCloudFlag) {
            mCloudReplay.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_right_gray));
            mCloudReplay.setTextColor(mActivity.getResources().getColor(R.color.white));
        }

        // Local is shown whenever it is allowed, so cloud comes first only when it is the sole
        // right. With neither right, no player is added and nowShowFragment keeps its value, which
        // is 0 on first creation.
        if (hasLocalFlag && hasCloudFlag) {
            nowShowFragment = SHOW_MEDIAPLAYVIDEO;
            addChild(mediaPlayVideoFragment);
        } else if (hasLocalFlag && !hasCloudFlag) {
            nowShowFragment = SHOW_MEDIAPLAYVIDEO;
            addChild(mediaPlayVideoFragment);
        } else if (!hasLocalFlag && hasCloudFlag) {
            nowShowFragment = SHOW_MEDIAPLAYVIDEO4CLOUD;
            addChild(mediaPlayVideo4CloudFragment);
            // A cloud-only start uses the same tab styling and manage button that
            // changeLocalOrCloud(true) applies.
            mCloudReplay.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_right_wh));
            mCloudReplay.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
            mCloudManageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces whatever sits in the player container, skipping the call if the fragment is already
     * added. The local player gets the tag "MediaPlayVideoFragment" and the cloud player an empty
     * tag.
     */
    void addChild(BaseFragment fragment) {
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            replaceFragment(fragment, R.id.mediaplay_video_layout2_fr, fragment instanceof MediaPlayVideoFragment ? "MediaPlayVideoFragment" : "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mediaplay_video_layout2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unregistering, message code 65614 is sent to the "MediaPlayFragment" bus receiver.
        LiveDataBusController.getInstance().removeRegister(MediaPlayVideoFragment2.TAG, this, null);
        LiveDataBusController.getInstance().sendBusMessage("MediaPlayFragment", Message.obtain(null, 65614));
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.mediaplay_video_layout2_fr2);

        // In portrait, back first removes an overlay from the fr2 container and consumes the
        // event. With no overlay it returns false, so the host handles back.
        if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            if (fragment != null) {
                removeFragment(R.id.mediaplay_video_layout2_fr2);
                return true;
            }
            return false;
        }

        // In any other orientation, back only takes each added player out of full screen and is
        // always consumed, so this screen is never closed from there.
        if (FragmentCheckUtil.fragmentIsAdd(mediaPlayVideoFragment)) {
            mediaPlayVideoFragment.fullScreenChange(false);
        }

        if (FragmentCheckUtil.fragmentIsAdd(mediaPlayVideo4CloudFragment)) {
            mediaPlayVideo4CloudFragment.fullScreenChange(false);
        }
        return true;
    }

    /**
     * 显示标题
     *
     * @param flag
     */
    public void showTitle(boolean flag) {
        if (flag)
            mTitleLayout.setVisibility(View.VISIBLE);
        else
            mTitleLayout.setVisibility(View.GONE);
    }

    /**
     * A flag of true switches to cloud and false switches to local. Nothing happens if that side
     * is already shown, so clicking the active tab does nothing. Example: with nowShowFragment 1,
     * flag true sets it to 0, swaps in the cloud player and shows the manage button. Flag false
     * from 0 reverses this and makes the button INVISIBLE, which keeps its space.
     */
    private void changeLocalOrCloud(boolean flag) {
        if (flag) {
            if (nowShowFragment == SHOW_MEDIAPLAYVIDEO) {
                nowShowFragment = SHOW_MEDIAPLAYVIDEO4CLOUD;
                addChild(mediaPlayVideo4CloudFragment);
                mLocalReplay.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_left_bl));
                mLocalReplay.setTextColor(mActivity.getResources().getColor(R.color.white));
                mCloudReplay.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_right_wh));
                mCloudReplay.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                mCloudManageView.setVisibility(View.VISIBLE);
            }
        } else {
            if (nowShowFragment == SHOW_MEDIAPLAYVIDEO4CLOUD) {
                nowShowFragment = SHOW_MEDIAPLAYVIDEO;
                addChild(mediaPlayVideoFragment);
                mLocalReplay.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_left_wh));
                mLocalReplay.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                mCloudReplay.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_tag_right_bl));
                mCloudReplay.setTextColor(mActivity.getResources().getColor(R.color.white));
                mCloudManageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.mediaplay_video_layout2_back:
                // The activity back runs only when flagLeftClick() returns false.
                if (!flagLeftClick())
                    mActivity.onBackPressed();
                break;
            case R.id.mediaplay_video_layout2_cloud_manage:
                showCloudManage();
                break;
            case R.id.mediaplay_video_layout2_local:
                if (hasLocalFlag)
                    changeLocalOrCloud(false);
                break;
            case R.id.mediaplay_video_layout2_cloud:
                if (hasCloudFlag)
                    changeLocalOrCloud(true);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 65592 and 65593 open and close the host's loading dialog and pass arg1 through.
            // showProgressBar and dissProgressBar send these codes straight here. The cast
            // requires the host to be a HomeAcitivty.
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // Forwarded only when arg1 is 0, and only obj is passed on. Nothing is forwarded while
            // the delete overlay is null or not added.
            case 1048693:
                if (msg.arg1 == 0) {
                    //吧列表数据传递下去
                    if (FragmentCheckUtil.fragmentIsAdd(mCloudManageDeleteFragment))
                        mCloudManageDeleteFragment.handleMessage(Message.obtain(null, msg.what, msg.obj));
                }
                break;
            // The download overlay receives what, both args and obj unchanged.
            case 1048695:
                if (FragmentCheckUtil.fragmentIsAdd(mCloudManageDownFragment)) {
                    mCloudManageDownFragment.handleMessage(Message.obtain(null, msg.what, msg.arg1, msg.arg2, msg.obj));
                }
                break;
        }

        // Returns false for every code, including the ones handled above.
        return false;
    }

    private MediaPlayVideo4CloudFragment mediaPlayVideo4CloudFragment;
    private MediaPlayVideoFragment mediaPlayVideoFragment;

    /**
     * Because nowShowFragment starts at 0, it reads as the cloud player until initCreat sets it.
     */
    public final int SHOW_MEDIAPLAYVIDEO4CLOUD = 0;
    public final int SHOW_MEDIAPLAYVIDEO = 1;

    int nowShowFragment = 0;


    /**
     * 修改状态栏颜色
     */
    public void changeStatusColor() {
        // Skipped while mActivity is null.
        if (mActivity != null)
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
    }


    CloudManageFragment mCloudManageFragment;

    /**
     * 显示云录像管理warning
     */
    public void showCloudManage() {
        // A new instance is created on every call, so mCloudManageFragment refers to the most
        // recent one.
        mCloudManageFragment = new CloudManageFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mCloudManageFragment))
            addFragment(mCloudManageFragment, R.id.mediaplay_video_layout2_fr2, "CloudManageFragment");
    }


    CloudManageDeleteFragment mCloudManageDeleteFragment;

    /**
     * Unlike showCloudManage, the delete overlay is created once and reused, so handleMessage
     * forwards later results to the same instance.
     */
    public void showCloudManageDelete() {
        if (mCloudManageDeleteFragment == null)
            mCloudManageDeleteFragment = new CloudManageDeleteFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mCloudManageDeleteFragment))
            addFragment(mCloudManageDeleteFragment, R.id.mediaplay_video_layout2_fr2, "CloudManageDeleteFragment");
    }

    /**
     * The query goes to the presenter with the device id and is dropped silently when there is no
     * presenter. getMoreCloudRecordList follows the same path.
     */
    public void getCloudRecordList(String date1, String date2, int pageNo) {
        if (mPersenter != null)
            mPersenter.getCloudRecordList(mDeviceInfoBean.getDeviceId(), date1, date2, pageNo);
    }

    public void getMoreCloudRecordList(String date1, String date2, int pageNo) {
        if (mPersenter != null)
            mPersenter.getMoreCloudRecordList(mDeviceInfoBean.getDeviceId(), date1, date2, pageNo);
    }

    public List<CloudFileBean> getList() {
        return mPersenter.getList();
    }

    /**
     * The record ids are sent with the device id. The call is dropped when there is no presenter.
     */
    public void deleteCloudRecordList(List<String> list) {
        if (mPersenter != null) {
            mPersenter.deleteCloudRecordList(mDeviceInfoBean.getDeviceId(), list);
        }
    }

    CloudManageDownFragment mCloudManageDownFragment;

    /**
     * Created once and reused, like the delete overlay. This instance is the one handleMessage
     * feeds with code 1048695.
     */
    public void showCloudManageDownFragment() {
        if (mCloudManageDownFragment == null) {
            mCloudManageDownFragment = new CloudManageDownFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mCloudManageDownFragment)) {
            addFragment(mCloudManageDownFragment, R.id.mediaplay_video_layout2_fr2, "CloudManageDownFragment");
        }
    }

    public void downCloudRecord(String recordId) {
        if (mPersenter != null) {
            mPersenter.downCloudRecord(mDeviceInfoBean.getDeviceId(), recordId);
        }
    }

    /**
     * max becomes arg1 of the message, and handleMessage passes it on to the host dialog.
     */
    public void showProgressBar(int max) {
        handleMessage(Message.obtain(null, 65592, max, 0));
    }

    public void dissProgressBar(int max) {
        handleMessage(Message.obtain(null, 65593, max, 0));
    }
}
