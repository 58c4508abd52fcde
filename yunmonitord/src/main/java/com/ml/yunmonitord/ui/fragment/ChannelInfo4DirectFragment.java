/*
 * Shows a device's channel status list. On creation it registers under TAG with
 * LiveDataBusController, styles the title bar, sets up a vertical list with dividers and asks the
 * parent DeviceSet4DirectFragment for channel info under request tag 20513. The reply comes back
 * through handleMessage, which first closes the loading dialog for that tag and then fills the
 * adapter or shows an error toast. Messages 65592 and 65593 open and close the loading dialog of
 * the host activity, which must be a HomeAcitivty for those casts to succeed. The registration is
 * undone in onDestroyView.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.ChannelInfoAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

/**
 * 类说明: 通道信息页面
 */
public class ChannelInfo4DirectFragment extends BaseFragment<DeviceSet4DirectFragment>  {

    /**
     * TAG is also the key for addRegister and removeRegister, so both calls must use the same
     * value.
     */
    public static final String TAG = "ChannelInfo4DirectFragment";
    @BindView(R.id.channel_info_layout_title) TitleView channelInfoLayoutTitle;//标题
    @BindView(R.id.channel_info_layout_channel_rl) RecyclerView channelInfoLayoutChannelRl;
    /**
     * Last channel list received; null until a successful 20513 reply carries a result.
     */
    private ChannelListInfoBean mChannelListInfoBean;
    private ChannelInfoAdapter channelInfoAdapter;

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        //设置顶部 和状态栏颜色
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        channelInfoLayoutTitle.setTitleColor(R.color.font_base_color);
        channelInfoLayoutTitle.setLayoutBg(R.color.white);
        channelInfoLayoutTitle.initTitleView(R.mipmap.arrow_left,mActivity.getResources().getString(R.string.channel_info),this);

        LinearLayoutManager manager =new LinearLayoutManager(mActivity);
        channelInfoAdapter = new ChannelInfoAdapter();
        channelInfoLayoutChannelRl.setLayoutManager(manager);
        channelInfoLayoutChannelRl.setAdapter(channelInfoAdapter);
        //添加分割线
        DividerItemDecoration decoration = new DividerItemDecoration(channelInfoLayoutChannelRl.getContext(), manager.getOrientation());
        // The divider uses this drawable instead of the default list divider.
        decoration.setDrawable(mActivity.getDrawable(R.drawable.rectangle_ui_bg));
        channelInfoLayoutChannelRl.addItemDecoration(decoration);
        //获取通道信息，结果以消息 20513 返回
        getMyParentFragment().getChannelInfo(20513);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void leftClick (){
        // The back press goes to the activity only when flagLeftClick() returns false;
        // super.leftClick runs in both cases.
        if (!flagLeftClick ()){
            mActivity.onBackPressed();
        }
        super.leftClick ();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_info_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 20513:{
                // Handles a made-up 65593 message whose arg1 is 20513, so the loading dialog for
                // this request is closed first, whether the request succeeded or failed.
                handleMessage(Message.obtain(null, 65593,msg.what,0));
                // arg1 0 marks success; any other value shows the 1001 error text.
                if (msg.arg1 == 0) {
                    //获取到请求结果
                    I8HReplayRequsetBean bean = (I8HReplayRequsetBean)msg.obj;
                    mChannelListInfoBean = (ChannelListInfoBean)bean.getResultData();
                    // A null result leaves the adapter holding whatever data it had before.
                    if (mChannelListInfoBean != null)
                        channelInfoAdapter.setData(mChannelListInfoBean.getChannelStatus());
                }else{
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
            }
            case 65593: {//取消等待框
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            }
            case 65592: {//等待框
                String str = mActivity.getResources().getString(R.string.loading_data);
                ((HomeAcitivty) mActivity).creatLoadDialog(str, msg.arg1);
                break;
            }
            default:
                break;
        }
       // Returns false for every message, handled or not.
       return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the addRegister from initCreat with the same TAG and arguments.
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
    }
}
