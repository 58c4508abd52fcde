/*
 * Hosts a device's channel settings menu and the sub-pages it opens: recording plan, video
 * encoding and, for devices whose channel count is not 1, NVR child devices. Each sub-page is
 * created on first use, kept in a field, and put into the channel_set_layout_fl container only
 * when it is not already added. The public request methods pass the device's operator, usually its
 * channel count, and a tag to the presenter; replies arrive as messages whose what is that tag,
 * and handleMessage routes them to the matching sub-page. setI8HDeviceInfo must run before
 * initCreat, which reads the channel count without a null check.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.AliyunChannelEncodeBean;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.RecordPlanBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.presenter.I8HChannelSetFragmentPresenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

/**
 * 类说明 : 通道配置管理类
 */
public class ChannelSet4DirectFragment extends BasePresenterFragment<I8HChannelSetFragmentPresenter> {

    public final static String TAG = "ChannelSet4DirectFragment";

    @BindView(R.id.channel_set_layout_title) TitleView channelSetLayoutTitle;
    @BindView(R.id.channel_set_layout_video_cl) ConstraintLayout channelSetLayoutVideoCl;
    @BindView(R.id.channel_set_layout_child_cl) ConstraintLayout channelSetLayoutChildCl;//属于NVR设备
    @BindView(R.id.channel_set_layout_encode_cl) ConstraintLayout channelSetLayoutEncodeCl;
    /**
     * Read without null checks by initCreat, onSingleClick and every request method, so it must be
     * set before any of them run.
     */
    I8HDeviceInfo mI8HDeviceInfo; //设备相关信息
    /**
     * Channel used by the recording-plan check from the menu; starts at 1 and changes only through
     * setCurChannel.
     */
    int mCurChannel = 1;//当前配置的通道号
    /**
     * Kept after the first click, so later clicks show the same instance again.
     */
    ChannelVideoSet4DirectFragment channelVideoSet4DirectFragment;//视频配置页面
    ChannelEncodeSet4DirectFragment channelEncodeSet4DirectFragment;//视频编码
    ChannelChildInfoNVR4DirectFragment channelChildInfoNVR4DirectFragment;//NVR子设备管理

    public I8HDeviceInfo getI8HDeviceInfo() {
        return mI8HDeviceInfo;
    }

    public void setI8HDeviceInfo(I8HDeviceInfo i8HDeviceInfo) {
        mI8HDeviceInfo = i8HDeviceInfo;
    }

    public int getCurChannel() {
        return mCurChannel;
    }

    public void setCurChannel(int curChannel) {
        mCurChannel = curChannel;
    }

    @Override
    public I8HChannelSetFragmentPresenter creatPersenter() {
        return new I8HChannelSetFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_set_layout;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        // Only a channel count of exactly 1 hides the child-device row; any other count, 0
        // included, shows it.
        if(mI8HDeviceInfo.getChanNum() == 1) {//非NVR类型
            channelSetLayoutChildCl.setVisibility(View.GONE);
        }else
            channelSetLayoutChildCl.setVisibility(View.VISIBLE);
        channelSetLayoutTitle.setTitleColor(R.color.font_base_color);
        channelSetLayoutTitle.setLayoutBg(R.color.white);
        channelSetLayoutTitle.initTitleView(R.mipmap.arrow_left,mActivity.getResources().getString(R.string.channel_setting),this);

        //录像计划
        channelSetLayoutVideoCl.setOnClickListener(this);
        //视频编码
        channelSetLayoutEncodeCl.setOnClickListener(this);
        // All three rows use this fragment as listener; onSingleClick tells them apart by view id.
        channelSetLayoutChildCl.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        return removeFragment(R.id.channel_set_layout_fl);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.channel_set_layout_video_cl:{//录像计划
                // On a single-channel device the plan is fetched first under tag 20595, and the
                // page opens later from handleMessage only if the device returns a plan; other
                // devices open the page at once.
                if(mI8HDeviceInfo.getChanNum() == 1) {//非NVR类型
                    deviceRecordingPlan(mCurChannel, 20595);//获取定时录像
                }else
                    creatVideoFragment();
                break;
            }
            case R.id.channel_set_layout_child_cl:{//NVR子设备管理
                creatChildFragment();
                break;
            }
            case R.id.channel_set_layout_encode_cl:{//视频编码
                creatEncodeFragment();
                break;
            }
        }
    }

    @Override
    public void onFastClick(View v) {


    }

    @Override
    public void leftClick (){
        if (!flagLeftClick ()){
            mActivity.onBackPressed();
        }
        super.leftClick ();
    }

    /**
     * 方法说明: 创建录像配置页面
     */
    private void creatVideoFragment(){
        if (channelVideoSet4DirectFragment == null)
            channelVideoSet4DirectFragment = new ChannelVideoSet4DirectFragment();

        // Skips the replace when fragmentIsAdd reports the page as already added, so a repeated
        // click does not replace it again.
        if (!FragmentCheckUtil.fragmentIsAdd (channelVideoSet4DirectFragment)) {
            replaceFragment(channelVideoSet4DirectFragment,R.id.channel_set_layout_fl,"ChannelVideoSet4DirectFragment");
        }
    }

    /**
     * 方法说明: 视频编码配置页面
     */
    private void creatEncodeFragment(){
        if (channelEncodeSet4DirectFragment == null)
            channelEncodeSet4DirectFragment = new ChannelEncodeSet4DirectFragment();

        if (!FragmentCheckUtil.fragmentIsAdd (channelEncodeSet4DirectFragment)) {
            replaceFragment(channelEncodeSet4DirectFragment,R.id.channel_set_layout_fl,"ChannelEncodeSet4DirectFragment");
        }
    }

    /**
     * 方法说明: 子设备管理页面
     */
    private void creatChildFragment(){
        if (channelChildInfoNVR4DirectFragment == null)
            channelChildInfoNVR4DirectFragment = new ChannelChildInfoNVR4DirectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd (channelChildInfoNVR4DirectFragment)) {
            replaceFragment(channelChildInfoNVR4DirectFragment,R.id.channel_set_layout_fl,"ChannelChildInfoNVR4DirectFragment");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            //检查设备是否支持当前录像配置
            case 20595:{
                // Closes the loading dialog for tag 20595 before anything else, on every path.
                handleMessage(Message.obtain(null, 65593,msg.what,0));
                // When the video page is already added, the reply belongs to it and is passed on
                // unprocessed instead of opening the page.
                if (FragmentCheckUtil.fragmentIsAdd(channelVideoSet4DirectFragment)) {
                    channelVideoSet4DirectFragment.handleMessage(msg);
                    break;
                }
                // Otherwise this is the menu's support check: arg1 0 with a non-null plan opens
                // the page, and a null plan or a non-zero arg1 shows the not-supported toast.
                if (msg.arg1 == 0) {
                    //获取到请求结果
                    I8HReplayRequsetBean bean = (I8HReplayRequsetBean)msg.obj;
                    RecordPlanBean recordPlanBean = (RecordPlanBean)bean.getResultData();
                    if (recordPlanBean != null){
                        creatVideoFragment();
                    }else{
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.equipment_not_supported));
                    }
                }else{
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.equipment_not_supported));
                }
                break;
            }
            case 20596://录像计划保存结果交给视频配置页
                // Dropped when the video page is not added.
                if (FragmentCheckUtil.fragmentIsAdd(channelVideoSet4DirectFragment)) channelVideoSet4DirectFragment.handleMessage(msg);
                break;
            case 20597://通道设备信息交给NVR子设备页
                // Dropped when the child-device page is not added.
                if (FragmentCheckUtil.fragmentIsAdd(channelChildInfoNVR4DirectFragment)) channelChildInfoNVR4DirectFragment.handleMessage(msg);
                break;
            case 65593: {//取消等待框
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            }
            case 65592: {//等待框
                String str = mActivity.getResources().getString(R.string.loading_data);
                ((HomeAcitivty) mActivity).creatLoadDialog(str, msg.arg1);
                break;
            }
        }
        // Returns false for every message.
        return false;
    }


    /**
     * 方法说明: 获取设备支持的视频编码属性
     * 请求参数说明：
     * @param channle 通道号
     * @param istag 请求标识，作为结果消息的what返回
     */
    public void getEcodeAbility(int channle,int type,int istag)
    {
        // With no presenter, nothing is sent and no reply with this tag will come; every request
        // method below behaves the same way.
        if (mPersenter == null) return;

        // The device's channel count goes along with the requested channel and type.
        mPersenter.getChannelEcondeAbility(mI8HDeviceInfo.getOperator(),channle,type,mI8HDeviceInfo.getChanNum(),istag);
    }

    /**
     * 方法说明: 获取设备的视频编码配置
     * 请求参数说明：
     * @param channel 通道号
     * @param istag 请求标识，作为结果消息的what返回
     */
    public void getChannelEncodeBean(int channel, int type, int istag)
    {

        if (mPersenter == null) return;

        mPersenter.getChannelEcondeConfig(mI8HDeviceInfo.getOperator(),channel,type,mI8HDeviceInfo.getChanNum(),istag);
    }

    /**
     * 方法说明: 设置设备的视频编码规范
     * 请求参数说明：
     * @param istag 请求标识，作为结果消息的what返回
     */
    public void setChannelEncodeBean(AliyunChannelEncodeBean bean, int channel, int istag)
    {
        if (mPersenter == null) return;
        // Unlike the getters, no type is passed, and the bean follows the channel count.
        mPersenter.setChannelEcondeConfig(mI8HDeviceInfo.getOperator(),channel,mI8HDeviceInfo.getChanNum(),bean,istag);
    }

    /**
     * 方法说明: 获取设备的录像计划
     * 请求参数说明：
     * @param channel 通道号
     * @param istag 请求标识，作为结果消息的what返回
     */
    public void deviceRecordingPlan(int channel, int istag)
    {
        if (mPersenter == null) return;
        // Also used by the menu itself with tag 20595 to check whether the device supports
        // recording plans.
        mPersenter.getRecordPlan(mI8HDeviceInfo.getOperator(),channel,mI8HDeviceInfo.getChanNum(),istag);
    }

    /**
     * 方法说明: 设置设备的录像计划
     * 请求参数说明：
     * @param channel 通道号
     * @param istag 请求标识，作为结果消息的what返回
     * @param recordPlanBean 录像计划
     */
    public void setDeviceRecordingPlan(int channel,RecordPlanBean recordPlanBean,int istag)
    {
        if (mPersenter == null) return;
        mPersenter.setRecordPlan(mI8HDeviceInfo.getOperator(),channel,mI8HDeviceInfo.getChanNum(),recordPlanBean,istag);
    }

    /**
     * 方法说明: 获取NVR子设备信息
     * 请求参数说明：
     * @param channel 通道号
     * @param istag 请求标识，作为结果消息的what返回
     */
    public  void  getNVRChildDeviceInfo(int channel, int istag){
        if (mPersenter == null) return;
        // Unlike the other requests, the channel count is not passed.
        mPersenter.getNVRChildDeviceInfo(mI8HDeviceInfo.getOperator(),channel,istag);
    }
}
