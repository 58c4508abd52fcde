/*
 * Lets the user pick one of four picture orientations for the parent's current channel and sends
 * that choice to the parent. initCreat registers with LiveDataBusController under TAG and takes
 * the channel from the parent. It then creates a placeholder bean whose minor mode -1 stands for
 * "no mode known yet" and asks the parent for the current setting. handleMessage takes the
 * replies: a query reply replaces the bean and highlights its mode, and a set reply shows a
 * success or failure toast; both first close the loading dialog. A button click moves the
 * highlight, writes the new mode into the shared bean and sends it to the parent, and
 * onDestroyView removes the registration.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.MirrorFlipbean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;

/**
 * 视频翻转界面
 */

public class I8HMediaPlayPictureFlipFragment extends BaseFragment<I8HMediaPlayFragment> {
    public final static String TAG = "I8HMediaPlayPictureFlipFragment";
    @BindView(R.id.media_play_layout_item_none)
    TextView mediaPlayPicFlipLayoutNone;
    @BindView(R.id.media_play_layout_item_horizontal)
    TextView mediaPlayPicFlipLayoutHorizontal;
    @BindView(R.id.media_play_layout_item_vertical)
    TextView mediaPlayPicFlipLayoutVertical;
    @BindView(R.id.media_play_layout_item_180)
    TextView mediaPlayPicFlipLayout180;
    @BindView(R.id.media_play_pic_flip_layout_root)
    ConstraintLayout mediaPlayPicFlipLayoutRoot;
    @BindView(R.id.media_play_pic_flip_layout_root2)
    ConstraintLayout mediaPlayPicFlipLayoutRoot2;

    /**
     * Shared between clicks and replies. Clicks write the minor mode into it and send it, while a
     * query reply replaces the whole object; -1 is the placeholder mode before any reply arrives.
     */
    MirrorFlipbean mMirrorFlipbean = null;
    /**
     * Holds a default until initCreat copies the parent's current channel. Both the query and
     * every set use this value.
     */
    int mCurChannel = 1;

    @Override
    public void initCreat() {
        // Paired with removeRegister in onDestroyView, which uses the same TAG and instance.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mCurChannel = getMyParentFragment().getCurChannel();
        mMirrorFlipbean = new MirrorFlipbean();
        mMirrorFlipbean.setMinorMode(-1);
        mediaPlayPicFlipLayoutRoot.setOnClickListener(this);
        mediaPlayPicFlipLayoutNone.setOnClickListener(this);
        mediaPlayPicFlipLayoutHorizontal.setOnClickListener(this);
        mediaPlayPicFlipLayoutVertical.setOnClickListener(this);
        mediaPlayPicFlipLayout180.setOnClickListener(this);
        // Runs as the last step, after the bean and listeners exist, so a reply handled in
        // handleMessage finds a bean to replace and views to highlight.
        getMyParentFragment().getMirrorFlip(mCurChannel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.media_play_pic_flip_layout_root:
                getMyParentFragment().onBackPressed();
                break;
            case R.id.media_play_layout_item_none:
                // The old mode is read before it is overwritten so that selectChange can reset the
                // previous button; the other three cases follow the same order. For example, from
                // mode 2, tapping this highlights the none button and resets the vertical one,
                // then sends mode 0 for mCurChannel.
                selectChange(0, mMirrorFlipbean.getMinorMode());
                mMirrorFlipbean.setMinorMode(0);
                if (mMirrorFlipbean == null || mMirrorFlipbean.getMinorMode() == -1) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                } else {
                    getMyParentFragment().setMirrorFlip(mCurChannel, mMirrorFlipbean);
                }
                break;
            case R.id.media_play_layout_item_horizontal:
                selectChange(1, mMirrorFlipbean.getMinorMode());
                mMirrorFlipbean.setMinorMode(1);
                if (mMirrorFlipbean == null || mMirrorFlipbean.getMinorMode() == -1) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                } else {
                    getMyParentFragment().setMirrorFlip(mCurChannel, mMirrorFlipbean);
                }
                break;
            case R.id.media_play_layout_item_vertical:
                selectChange(2, mMirrorFlipbean.getMinorMode());
                mMirrorFlipbean.setMinorMode(2);
                if (mMirrorFlipbean == null || mMirrorFlipbean.getMinorMode() == -1) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                } else {
                    getMyParentFragment().setMirrorFlip(mCurChannel, mMirrorFlipbean);
                }
                break;
            case R.id.media_play_layout_item_180:
                selectChange(3, mMirrorFlipbean.getMinorMode());
                mMirrorFlipbean.setMinorMode(3);
                if (mMirrorFlipbean == null || mMirrorFlipbean.getMinorMode() == -1) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                } else {
                    getMyParentFragment().setMirrorFlip(mCurChannel, mMirrorFlipbean);
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Highlights the button for mode i and resets the button for oldI. Modes 3, 4 and 5 all map to
     * the 180 button, and values outside 0..5, such as -1, match no case. When i equals oldI, the
     * same button is highlighted and then reset, so it ends with the reset background.
     */
    void selectChange(int i, int oldI) {
        switch (i) {
            case 0:
                mediaPlayPicFlipLayoutNone.setBackgroundResource(R.drawable.rounded_rectangle_blue_base);
                break;
            case 1:
                mediaPlayPicFlipLayoutHorizontal.setBackgroundResource(R.drawable.rounded_rectangle_blue_base);
                break;
            case 2:
                mediaPlayPicFlipLayoutVertical.setBackgroundResource(R.drawable.rounded_rectangle_blue_base);
                break;
            case 3:
            case 4:
            case 5:
                mediaPlayPicFlipLayout180.setBackgroundResource(R.drawable.rounded_rectangle_blue_base);
                break;
        }

        switch (oldI) {
            case 0:
                mediaPlayPicFlipLayoutNone.setBackgroundResource(R.drawable.rounded_rectangle_light_bule);
                break;
            case 1:
                mediaPlayPicFlipLayoutHorizontal.setBackgroundResource(R.drawable.rounded_rectangle_light_bule);
                break;
            case 2:
                mediaPlayPicFlipLayoutVertical.setBackgroundResource(R.drawable.rounded_rectangle_light_bule);
                break;
            case 3:
            case 4:
            case 5:
                mediaPlayPicFlipLayout180.setBackgroundResource(R.drawable.rounded_rectangle_light_bule);
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each reply case first calls this method again with a close-dialog message whose arg1 is
        // the reply's what; the close case passes that arg1 to cancleLoadDialog. A reply arg1 of 0
        // leads to reading the result, and any other value shows an error toast.
        switch (msg.what) {
            // 设置翻转结果
            case 20609:
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean beana = (I8HReplayRequsetBean) msg.obj;
                    Object resultData = beana.getResultData();
                    // The result is cast to boolean: true gives the success toast and false the
                    // failure toast.
                    if ((boolean) resultData) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
            // 获取翻转结果
            case 20608:
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean beana = (I8HReplayRequsetBean) msg.obj;
                    // A reply without data keeps the bean the flip buttons read.
                    MirrorFlipbean replyBean = (MirrorFlipbean) beana.getResultData();
                    if (replyBean != null) {
                        mMirrorFlipbean = replyBean;
                        // Passing -1 as the old mode resets nothing, so only the reported mode is
                        // highlighted. For example, a reply with mode 4 highlights the 180 button.
                        selectChange(mMirrorFlipbean.getMinorMode(), -1);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
            // 显示加载框
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            // 关闭加载框
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            default:
                break;
        }
        // Returns false for every message, whether or not a case handled it.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_pic_flip_layout;
    }

    @Override
    public boolean onBackPressed() {

        return false;
    }
}
