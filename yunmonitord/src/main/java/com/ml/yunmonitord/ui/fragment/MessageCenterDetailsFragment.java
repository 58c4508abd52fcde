/*
 * Shows one device-share message. initCreat fills the title, a sentence built from the device name
 * and aliases, and the creation time from the bean given to setData, then picks buttons from the
 * message status. Agree, refuse and cancel clicks report to the parent MessageCenterFragment with
 * the stored position and a code, then go back through the activity. Close and root clicks only go
 * back.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.ShareMessageBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.TimeUtils;

public class MessageCenterDetailsFragment extends BaseFragment<MessageCenterFragment> {
    @BindView(R.id.title)
    TextView mMsgTitle;
    @BindView(R.id.time)
    TextView mMsgTime;
    @BindView(R.id.context)
    TextView mMsgContext;
    @BindView(R.id.refuse)
    TextView mRefuse;
    @BindView(R.id.argee)
    TextView mArage;

    @BindView(R.id.cancle)
    TextView mCancle;

    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.root2)
    View root2;


    public static final String TAG = "StationLetterDetailsFragment";

    ShareMessageBean.DataBean mPushMessageBean;

    /**
     * Must be called before initCreat. postion is stored and handed back unchanged to the parent
     * in which().
     */
    public void setData(ShareMessageBean.DataBean stationLetterBean, int postion) {
        mPushMessageBean = stationLetterBean;
        this.postion = postion;
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Stays -1 until setData runs.
     */
    int postion = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_center_details_layout;
    }

    @Override
    public void initCreat() {
        mClose.setOnClickListener(this);
        root.setOnClickListener(this);
        root2.setOnClickListener(this);
        mRefuse.setOnClickListener(this);
        mArage.setOnClickListener(this);
        mCancle.setOnClickListener(this);
        // With no data set, only the listeners are wired and the text views keep their layout
        // contents.
        if (mPushMessageBean != null) {

            mMsgTitle.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose33));
            String context = "";
            // When isReceiver is 0, the sentence is share_choose28, device name, share_choose29
            // and receiver alias. Any other value starts with the initiator alias and uses
            // share_choose31 and share_choose32 around the device name.
            if(mPushMessageBean.getIsReceiver()==0){
                context= MyApplication.getResourcesContext().getResources().getString(R.string.share_choose28)+mPushMessageBean.getDeviceName()+
                        MyApplication.getResourcesContext().getResources().getString(R.string.share_choose29)+ mPushMessageBean.getReceiverAlias() ;
            }else{
                context=mPushMessageBean.getInitiatorAlias()+MyApplication.getResourcesContext().getResources().getString(R.string.share_choose31)+
                        mPushMessageBean.getDeviceName()+MyApplication.getResourcesContext().getResources().getString(R.string.share_choose32);
            }
            mMsgContext.setText(context);
            mMsgTitle.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose33));
            // getGmtCreate is formatted by TimeUtils.millisecondToTime.
            mMsgTime.setText(TimeUtils.millisecondToTime(mPushMessageBean.getGmtCreate()));
            // Every status except -1 shows only the mTv status text. 99 and any unlisted value
            // share the share_choose27 text.
            switch (mPushMessageBean.getStatus()){
                case -1://待受邀
                    // Pending is the only status with buttons: isReceiver 0 gets cancel only (3),
                    // anyone else gets agree and refuse (2).
                    if(mPushMessageBean.getIsReceiver()==0){
                        tvShow(3);
                    }else{
                        tvShow(2);
                    }
                    break;
                case 0://接受邀请
                    mTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose20));
                    tvShow(1);
                    break;
                case 1://拒绝
                    mTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose21));
                    tvShow(1);
                    break;
                case 2://受邀已过期
                    mTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose22));
                    tvShow(1);
                    break;
                case 3://等待收益人验证
                    mTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose23));
                    tvShow(1);
                    break;
                case 4://收益人已验证
                    mTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose24));
                    tvShow(1);
                    break;
                case 5://等待授权人被取消
                    mTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose25));
                    tvShow(1);
                    break;
                case 6://等待收益人被取消
                    mTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose26));
                    tvShow(1);
                    break;
                case  99://其他终止状态
                default:
                    mTv.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose27));
                    tvShow(1);
                    break;
            }
        }
    }

    /**
     * tv显示转换
     * @param type
     */

    void tvShow(int type){

        // Type 1 shows only the status text, type 2 shows agree and refuse, and type 3 shows
        // cancel only. Any other type changes no visibility.
        switch(type){
            case 1:
                mTv.setVisibility(View.VISIBLE);
                mCancle.setVisibility(View.GONE);
                mArage.setVisibility(View.GONE);
                mRefuse.setVisibility(View.GONE);
                break;
            case 2:
                mTv.setVisibility(View.GONE);
                mCancle.setVisibility(View.GONE);
                mArage.setVisibility(View.VISIBLE);
                mRefuse.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTv.setVisibility(View.GONE);
                mCancle.setVisibility(View.VISIBLE);
                mArage.setVisibility(View.GONE);
                mRefuse.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void leftClick() {
        super.leftClick();
        mActivity.onBackPressed();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }



    @Override
    public void onSingleClick(View v) {
        // root2 has a listener but no case here, so its clicks are taken by root2 and do nothing.
        switch (v.getId()) {
            case R.id.argee:
                which(2);
                break;
            case R.id.cancle:
                which(3);
                break;
            case R.id.close:
            case R.id.root:
                mActivity.onBackPressed();
                break;
            case R.id.refuse:
                which(1);
                break;
        }
    }

    /**
     *  1 拒绝   2 通过  3 撤销
     * @param which
     */
    private void which(int which) {
        // Reports only when the parent is a MessageCenterFragment, and otherwise the view stays
        // open. Example: refuse calls which(1), the parent receives (postion, bean, 1), and then
        // back is pressed.
        Fragment fragment = getParentFragment();
        if (fragment instanceof MessageCenterFragment) {
            ((MessageCenterFragment) fragment).which(postion, mPushMessageBean, which);
            mActivity.onBackPressed();
        }

    }


    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
