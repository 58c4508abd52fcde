/*
 * Shows a channel and device picker inside a direct-play parent fragment. initCreat builds a
 * MediaPlayChannelAdapter, restyles the RecyclerView as a right-hand strip when nowType is
 * landscape, and loads the parent's current selection map and the list given to setData. The
 * channel list is then built locally: type 2 uses the devices of the group named by groupId, and
 * type 3 uses the setData list with each device ID as the channel number. Any other type adds no
 * channel data in initCreat, leaving it to setChannelInfo. Item taps go to the parent's
 * changeOpenDevice, and only the cancel view closes the picker.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.MediaPlayChannelAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.DeviceGroupInfo;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MediaPlayVideoChannel4DirectFragment extends BaseFragment<MediaPlayVideo4DirectFragment> implements MediaPlayChannelAdapter.onClick {
    public static final String TAG = "MediaPlayVideoChannel4DirectFragment";
    public static final int MEDIA_PLAY_VIDEO_LANDSCAPE = 1;//横屏
    public static final int MEDIA_PLAY_VIDEO_VERTICAL = 2;//竖屏
    @BindView(R.id.media_play_channel_layout_cancle)
    LinearLayout mediaPlayChannelLayoutCancle;
    @BindView(R.id.media_play_video_channel_layout_recyeler)
    RecyclerView mediaPlayVideoChannelLayoutRecyeler;
    @BindView(R.id.media_play_video_channel_layout_root)
    ConstraintLayout mediaPlayVideoChannelLayoutRoot;
    private MediaPlayChannelAdapter mediaPlayChannelAdapter;
    /**
     * Layout mode, read once in initCreat and compared only against MEDIA_PLAY_VIDEO_LANDSCAPE;
     * changing it afterwards has no visible effect.
     */
    private int nowType = MEDIA_PLAY_VIDEO_VERTICAL;
    String groupId;
    /**
     * Selects how initCreat builds channels: 2 from the device group, 3 from the setData list, and
     * any other value builds none.
     */
    int type = 1;
    int chanNum = 0;
    public int getNowType() {
        return nowType;
    }

    public void setNowType(int nowType) {
        this.nowType = nowType;
    }
    /**
     * Calls made before initCreat find a null adapter and are dropped.
     */
    public void setChannelInfo(ChannelListInfoBean channelListInfoBean){
        if (mediaPlayChannelAdapter != null){
            mediaPlayChannelAdapter.setChannelListInfoBean(channelListInfoBean);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_video_channel_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void initCreat() {
        // Only the cancel view is registered here; the root gets no listener, so onSingleClick
        // never sees root taps.
        mediaPlayChannelLayoutCancle.setOnClickListener(this);
        // Created before the landscape block because that block sets the adapter's text color.
        mediaPlayChannelAdapter = new MediaPlayChannelAdapter();
        if (nowType == MEDIA_PLAY_VIDEO_LANDSCAPE){
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mediaPlayVideoChannelLayoutRecyeler.getLayoutParams();
            // UNSET clears a constraint, so the list loses its left anchor and hangs off the parent's right.
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            // Fixed width from a dimension resource, independent of screen size.
            lp.width = mActivity.getResources().getDimensionPixelOffset(R.dimen.user_edit_dialog_fragment_h);
            // Height 0 with top and bottom tied to the parent lets ConstraintLayout stretch the
            // list to the parent's full height.
            lp.height = 0;
            lp.bottomMargin = 0;
            lp.rightMargin = 0;
            lp.topMargin = 0;
            mediaPlayVideoChannelLayoutRecyeler.setLayoutParams(lp);
            mediaPlayVideoChannelLayoutRecyeler.setBackgroundResource(R.color.play_video_landscape_child_bg);
            // Passes a color resource ID, giving white text on the landscape background.
            mediaPlayChannelAdapter.setTextColor(R.color.white);
        }
        // LinearLayoutManager defaults to vertical scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApplication.getInstance());
        mediaPlayVideoChannelLayoutRecyeler.setLayoutManager(linearLayoutManager);
        mediaPlayVideoChannelLayoutRecyeler.setAdapter(mediaPlayChannelAdapter);
        mediaPlayChannelAdapter.setListener(this);
        // Must come before the channel branches so the adapter already has its selection map and
        // device list.
        updataData();
        if (type == 2){
            // A null or empty groupId skips the group branch, and no other branch runs for type 2.
            if (!TextUtils.isEmpty(groupId)){
                List<DeviceGroupInfo.BodyBean.DeviceListBean> devices = DeviceListController.getInstance().getDevice4Group(groupId);
                ChannelListInfoBean channelListInfoBean = new ChannelListInfoBean();
                channelListInfoBean.setResultCode(0);
                List<ChannelListInfoBean.ChannelStatusBean> beans = new ArrayList<>();
                // One entry per group device, e.g. a device on channel 5 becomes channel 5 named
                // with the device_group_string3 text followed by 5.
                for (int i = 0;i < devices.size();i++){
                    ChannelListInfoBean.ChannelStatusBean bean = new ChannelListInfoBean.ChannelStatusBean();
                    bean.setChannel(devices.get(i).getChannel());
                    bean.setChannelName(getString(R.string.device_group_string3)+devices.get(i).getChannel());
                    beans.add(bean);
                }
                channelListInfoBean.setChannelStatus(beans);
                if (mediaPlayChannelAdapter != null){
                    mediaPlayChannelAdapter.setChannelListInfoBean(channelListInfoBean);
                    mediaPlayChannelAdapter.setType(2);
                }
            }
        }else {
            // Type 3 reads the setData list, so that list must be set before initCreat; each
            // device ID must be a decimal integer string because Integer.parseInt turns it into
            // the channel number, e.g. ID "12" gives channel 12 named with the
            // device_group_string3 text followed by 12.
            if (type == 3){
                ChannelListInfoBean channelListInfoBean = new ChannelListInfoBean();

                channelListInfoBean.setResultCode(0);
                List<ChannelListInfoBean.ChannelStatusBean> beans = new ArrayList<>();
                for (int i = 0;i < list.size();i++){
                    ChannelListInfoBean.ChannelStatusBean bean = new ChannelListInfoBean.ChannelStatusBean();
                    bean.setChannel(Integer.parseInt(list.get(i).getDeviceId()));
                    bean.setChannelName(getString(R.string.device_group_string3)+list.get(i).getDeviceId());
                    beans.add(bean);
                }
                channelListInfoBean.setChannelStatus(beans);
                if (mediaPlayChannelAdapter != null){
                    mediaPlayChannelAdapter.setChannelListInfoBean(channelListInfoBean);
                    // Type 3 also switches the adapter to its type 2 mode, so both locally built
                    // lists are shown the same way.
                    mediaPlayChannelAdapter.setType(2);
                }
            }
        }

    }
    /**
     * Gives the adapter the parent's currently playing device map as its selection and then the
     * stored list; only initCreat calls this, so a later setData call does not update the adapter.
     */
    private void updataData(){
        Map<String,String> nowPalyDevice = getMyParentFragment().getNowPalyDevice();
        mediaPlayChannelAdapter.setSelect(nowPalyDevice);
        mediaPlayChannelAdapter.setData(list);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View viewById) {
        // Only the cancel view closes the picker, through the parent's onBackPressed.
        switch (viewById.getId()){
            case R.id.media_play_channel_layout_cancle:
                getMyParentFragment().onBackPressed();
                break;
            default:
                break;
        }
    }
    /**
     * Device list used by updataData and by the type 3 channel branch, both of which run only
     * during initCreat.
     */
    List<DeviceInfoBean> list;
    public void setData(List<DeviceInfoBean> list){
        this.list = list;
    }

    @Override
    public String onItemClick(DeviceInfoBean item, int status) {
        // The status argument is ignored; the parent's changeOpenDevice result is returned to the
        // adapter unchanged.
        return getMyParentFragment().changeOpenDevice(item);
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChanNum() {
        return chanNum;
    }

    public void setChanNum(int chanNum) {
        this.chanNum = chanNum;
    }
}
