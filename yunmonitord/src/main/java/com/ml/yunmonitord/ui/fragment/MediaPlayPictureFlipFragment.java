/*
 * Lets the user pick one of four mirror or flip modes for the device named by iotId and keeps the
 * matching button highlighted. setDeviceInfoBean must supply iotId before initCreat, which starts
 * a MirrorFlipbean at mode -1 and, for a non-empty id, asks the parent for the current setting.
 * The reply arrives through handleMessage and replaces the bean, while each mode click moves the
 * highlight, stores the new mode in the bean and sends it to the parent with iotId. Both paths
 * call selectChange with the new and the previous mode so the old item loses its highlight.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.MirrorFlipbean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;

public class MediaPlayPictureFlipFragment extends BaseFragment<MediaPlayFragment> {
    public static final String TAG = "MediaPlayPictureFlipFragment";

    @BindView(R.id.media_play_pic_flip_layout_root)
    ConstraintLayout mediaPlayPicFlipLayoutRoot;
    @BindView(R.id.media_play_pic_flip_layout_root2)
    ConstraintLayout mediaPlayPicFlipLayoutRoot2;
    @BindView(R.id.media_play_layout_item_none)
    TextView mediaPlayPicFlipLayoutNone;
    @BindView(R.id.media_play_layout_item_horizontal)
    TextView mediaPlayPicFlipLayoutHorizontal;
    @BindView(R.id.media_play_layout_item_vertical)
    TextView mediaPlayPicFlipLayoutVertical;
    @BindView(R.id.media_play_layout_item_180)
    TextView mediaPlayPicFlipLayout180;
    /**
     * Names the device in both the query and the set calls; if it stays null or empty, no query is
     * made at creation.
     */
    String iotId=null;
    /**
     * Shared by clicks and query replies; its mode is the previous position that selectChange
     * resets next, and -1 means no mode is known yet.
     */
    MirrorFlipbean mMirrorFlipbean=null;
    public void setDeviceInfoBean(String iotId) {
        this.iotId=iotId;
    }

    @Override
    public void initCreat() {
        // Starting at -1 means the first click resets no item, since -1 matches no case in
        // selectChange.
        mMirrorFlipbean=new MirrorFlipbean();
        mMirrorFlipbean.setMinorMode(-1);
        mediaPlayPicFlipLayoutRoot.setOnClickListener(this);
        mediaPlayPicFlipLayoutNone.setOnClickListener(this);
        mediaPlayPicFlipLayoutHorizontal.setOnClickListener(this);
        mediaPlayPicFlipLayoutVertical.setOnClickListener(this);
        mediaPlayPicFlipLayout180.setOnClickListener(this);
        if(!TextUtils.isEmpty(iotId)){
            getMyParentFragment().getMirrorFlip(iotId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_pic_flip_layout;
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        // Each mode button follows the same three steps; the root click is handed to the parent's
        // onBackPressed.
        switch (v.getId()){
            case R.id.media_play_pic_flip_layout_root:
                  getMyParentFragment().onBackPressed();
                break;
            case R.id.media_play_layout_item_none:
                // selectChange reads the old mode before setMinorMode overwrites it; reversing
                // these lines would pass the new mode twice and the old highlight would stay.
                // Example: at mode 2 a click here resets vertical and highlights none.
                selectChange(0,mMirrorFlipbean.getMinorMode());
                mMirrorFlipbean.setMinorMode(0);
                if(mMirrorFlipbean!=null&&mMirrorFlipbean.getMinorMode()!=-1)
                   getMyParentFragment().setMirrorFlip(iotId,mMirrorFlipbean);
                else
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
                break;
            case R.id.media_play_layout_item_horizontal:
                selectChange(1,mMirrorFlipbean.getMinorMode());
                mMirrorFlipbean.setMinorMode(1);
                if(mMirrorFlipbean!=null&&mMirrorFlipbean.getMinorMode()!=-1)
                    getMyParentFragment().setMirrorFlip(iotId,mMirrorFlipbean);
                else
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
                break;
            case R.id.media_play_layout_item_vertical:
                selectChange(2,mMirrorFlipbean.getMinorMode());
                mMirrorFlipbean.setMinorMode(2);
                if(mMirrorFlipbean!=null&&mMirrorFlipbean.getMinorMode()!=-1)
                    getMyParentFragment().setMirrorFlip(iotId,mMirrorFlipbean);
                else
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
                break;
            case R.id.media_play_layout_item_180:
                // Mode 3 is sent for this button, and selectChange treats 3, 4 and 5 alike as the
                // 180 item.
                selectChange(3,mMirrorFlipbean.getMinorMode());
                mMirrorFlipbean.setMinorMode(3);
                if(mMirrorFlipbean!=null&&mMirrorFlipbean.getMinorMode()!=-1)
                    getMyParentFragment().setMirrorFlip(iotId,mMirrorFlipbean);
                else
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
                break;
        }
    }
    /**
     * Highlights the item for position, then resets the item for lastPosition. When both values
     * map to the same item, the reset is skipped so that item stays highlighted. Values outside
     * 0 to 5, such as -1, match nothing.
     */
    void selectChange(int position,int lastPosition){
        // Example: position 4 with lastPosition 3 both fall in 3 to 5, so lastPosition becomes -1
        // and the 180 item keeps its blue background instead of being reset.
        if(position==lastPosition||(position>=3&&position<=5&&lastPosition>=3&&lastPosition<=5)) lastPosition=-1;
        switch (position){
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
        // Runs after the highlight, so for two different items the new one turns blue and the old
        // one returns to light blue.
        switch (lastPosition){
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
    public boolean onBackPressed() {
        // Returns false, so the back press is not consumed here.
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            // result of the picture flip query
            case 65667:
                // A query reply replaces the whole bean. The previous mode is passed as the last
                // position so its highlight is cleared.
                if(msg.obj!=null){
                    int lastMode=mMirrorFlipbean.getMinorMode();
                    // The object from msg.obj becomes the shared bean itself, so later clicks
                    // change and send that same object.
                    mMirrorFlipbean=(MirrorFlipbean)msg.obj;
                    selectChange(mMirrorFlipbean.getMinorMode(),lastMode);
                }
                break;
        }

        // Every path returns false, so even the flip reply is never reported as consumed.
        return false;
    }
}
