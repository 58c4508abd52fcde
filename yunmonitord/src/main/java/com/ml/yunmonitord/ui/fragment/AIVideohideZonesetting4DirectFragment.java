/*
 * Shows a live stream from a directly connected device and lets the user draw cover zones over it,
 * then hands the drawn points to the parent fragment for saving. The parent fragment supplies both
 * the device login used in onResume and the setVideohideBean call used by save. setData must run
 * before initCreat, because init loads the shelters of mData into the draw view. Packets arrive
 * through StreamDataCB and go to PlayLayout4Direct, whose decoder thread runs only between
 * onResume and onPause. handleMessage turns loading and save-result messages into dialogs and
 * toasts.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.i8hsdk.I8H.RealPlayPacket;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.VideohideBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ScreenUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.MyDrawView3;
import com.ml.yunmonitord.view.PlayLayout4Direct;

public class AIVideohideZonesetting4DirectFragment extends BaseFragment<DeviceAI4DirectFragment> implements View.OnClickListener {
    public static final String TAG = "AIVideohideZonesetting4DirectFragment";
    @BindView(R.id.zonesetting3_back)
    ImageView mBackView;
    @BindView(R.id.zonesetting3_ly2_land)
    RelativeLayout mDrawLayout4Land;
    @BindView(R.id.zonesetting3_porly)
    LinearLayout mPorLayout;
    @BindView(R.id.zonesetting3_ly2_tv)
    TextView mDraw4TextView4Land;
    @BindView(R.id.zonesetting3_tv1_land)
    TextView mDetectTextView4Land;
    @BindView(R.id.zonesetting3_ly1_land)
    LinearLayout mDetectLayout4Land;
    @BindView(R.id.zonesetting3_tv3)
    TextView mDraw4TextView;
    @BindView(R.id.zonesetting3_tv2)
    TextView mDetectTextView;
    @BindView(R.id.zonesetting3_ly3)
    RelativeLayout mDrawLayout;
    @BindView(R.id.zonesetting3_ly3_land)
    RelativeLayout mClearLayout4Land;
    @BindView(R.id.zonesetting3_ly4)
    RelativeLayout mClearLayout;
    @BindView(R.id.zonesetting3_ly2)
    LinearLayout mDetectLayout;
    @BindView(R.id.zonesetting3_landly)
    LinearLayout mLandLayout;
    @BindView(R.id.zonesetting3_view)
    PlayLayout4Direct mVideoPlayUtil;
    @BindView(R.id.zonesetting3_viewly)
    LinearLayout mViewLayout;
    @BindView(R.id.zonesetting3_ly1)
    RelativeLayout mViewLayout222;
    @BindView(R.id.zonesetting3_tv4)
    TextView zonesetting3Tv4;
    @BindView(R.id.zonesetting3_drawview)
    MyDrawView3 mMyDrawView;
    @BindView(R.id.zonesetting3_notice1)
    TextView mNotice1TextView;
    @BindView(R.id.zonesetting3_notice2)
    TextView mNotice2TextView;
    @BindView(R.id.zonesetting3_notice3)
    TextView mNotice3TextView;
    @BindView(R.id.zonesetting3_notice4)
    TextView mNotice4TextView;
    @BindView(R.id.zonesetting3_save)
    TextView mSaveTextView;

    /**
     * Zone settings being edited: init reads their shelters into the draw view, and save writes
     * the drawn points back into this same object before passing it on.
     */
    VideohideBean.DataDTO mData;

    /**
     * Handle returned by startRealPlay in onResume; onPause passes it to stopRealPlay, so each
     * resume replaces it with the handle of the new session.
     */
    long mReplayId = 0;

    public VideohideBean.DataDTO getData() {
        return mData;
    }

    public void setData(VideohideBean.DataDTO data) {
        this.mData = data;
    }

    /**
     * Always returns false, whatever case runs. Dialog messages carry the dialog key in arg1,
     * while the save result carries one status in arg1 and another in arg2.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Opens the loading dialog under the key given in arg1; case 65593 closes it by the
            // same key.
            case 65592: {
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            }
            case 65593: {
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            }
            case 1048850: {
                // Closes the loading dialog first by re-entering this method with case 65593 and
                // arg1 set to this message's what, so the dialog keyed 1048850 is cancelled before
                // any toast appears.
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                // With arg1 of 0, arg2 picks the toast: 0 shows the success text, any other value
                // the failure text. Any nonzero arg1 skips both and shows the error string
                // instead.
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.smart_string_zoneset) + MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.smart_string_zoneset) + MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
            }
            break;

            default:
                break;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The decoder thread is started before the stream is requested, so it is already running
        // when the first packets come in.
        startDecoderThread();
        // Login comes from the parent fragment's device info and the channel from the static field
        // of AIPersonSet4DirectFragment, so this screen plays whatever channel that fragment last
        // set. The returned handle is kept for onPause.
        mReplayId = IPDirectConnectionController.getInstance().startRealPlay(getMyParentFragment().getI8HDeviceInfo().getOperator(), getMyParentFragment().getI8HDeviceInfo().getUserName(),
                getMyParentFragment().getI8HDeviceInfo().getPassWord(), AIPersonSet4DirectFragment.mCurChannel, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reverse order of onResume: decoding stops first, then the session opened under mReplayId
        // is closed.
        stopDecoderThread();
        IPDirectConnectionController.getInstance().stopRealPlay(mReplayId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_videohide_zonesetting_direct_layout;
    }

    @Override
    public void initCreat() {
        // Registered under TAG; onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        init();
    }


    /**
     * Wires every touch target of both orientations to onClick and loads the saved shelters into
     * the draw view; mData must already be set at this point.
     */
    public void init() {
        mVideoPlayUtil.setOnClickListener(this);
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mDetectLayout.setOnClickListener(this);
        mDrawLayout.setOnClickListener(this);
        mClearLayout.setOnClickListener(this);
        mDetectLayout4Land.setOnClickListener(this);
        mDrawLayout4Land.setOnClickListener(this);
        mClearLayout4Land.setOnClickListener(this);
        mMyDrawView.setPointList(mData.getShelters());
        mNotice1TextView.setText(getString(R.string.smart_string_notice1));
        mNotice2TextView.setText(getString(R.string.smart_string_notice6));
        // Only the first two notices carry text on this screen; the last two are blanked.
        mNotice3TextView.setText("");
        mNotice4TextView.setText("");
        mDetectTextView.setText(getString(R.string.videohide_string2));
    }


    /**
     * With no settings given it only shows a data-error toast. Otherwise the drawn points replace
     * the shelters in mData, the result is logged as JSON, and the parent fragment's
     * setVideohideBean receives it with arguments 1 and 1.
     */
    public void save() {
        if (mData == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
            return;
        }
        mData.setShelters(mMyDrawView.getPointList());
        Log.e("wy", "data=======" + new Gson().toJson(mData));
        getMyParentFragment().setVideohideBean(mData, 1, 1);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation is read from the fragment's current resources, not from newConfig.
        int mconfig = getResources().getConfiguration().orientation;
        if (mconfig == Configuration.ORIENTATION_PORTRAIT) {
            mLandLayout.setVisibility(View.GONE);
            mPorLayout.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = mViewLayout.getLayoutParams();
            params.width = ScreenUtil.getSrceenWidth(MyApplication.getInstance());
            // Portrait uses a fixed 900-pixel-high video area, and the draw view gets the full
            // screen width by that same height.
            params.height = 900;
            mViewLayout.setLayoutParams(params);
            mMyDrawView.setWH(ScreenUtil.getSrceenWidth(MyApplication.getInstance()), 900);
        } else if (mconfig == Configuration.ORIENTATION_LANDSCAPE) {
            mLandLayout.setVisibility(View.VISIBLE);
            mPorLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = mViewLayout.getLayoutParams();
            params.width = ScreenUtil.getSrceenWidth(MyApplication.getInstance());
            // Landscape takes the screen height minus 150 and gives the draw view four fifths of
            // the width: if the helpers report 2400 by 1080, the draw view becomes 2400 * 4 / 5 =
            // 1920 by 1080 - 150 = 930.
            params.height = ScreenUtil.getSrceenHeightv2(MyApplication.getInstance()) - 150;
            mViewLayout.setLayoutParams(params);
            mMyDrawView.setWH(ScreenUtil.getSrceenWidth(MyApplication.getInstance()) * 4 / 5, ScreenUtil.getSrceenHeightv2(MyApplication.getInstance()) - 150);
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onClick(View v) {
        // Portrait and landscape buttons share cases, so either one acts on the same draw view.
        switch (v.getId()) {
            case R.id.zonesetting3_back:
                // Only when flagLeftClick returns false does the activity handle the back tap.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.zonesetting3_ly2_land:
            case R.id.zonesetting3_ly3:
                // Toggles drawing: stopping only clears the flag, while starting goes through
                // startDraw. Both labels are set so the hidden orientation shows the right text
                // after a rotation.
                if (mMyDrawView.mStartDrawFlag) {
                    mMyDrawView.mStartDrawFlag = false;
                    mDraw4TextView.setText(getString(R.string.smart_string_startdraw));
                    mDraw4TextView4Land.setText(getString(R.string.smart_string_startdraw));
                } else {
                    mMyDrawView.startDraw();
                    mDraw4TextView.setText(getString(R.string.string_stopdraw));
                    mDraw4TextView4Land.setText(getString(R.string.string_stopdraw));
                }
                break;
            case R.id.zonesetting3_ly3_land:
                // onClear runs first, then clearAllPoint; a later save sends the emptied point
                // list.
                mMyDrawView.onClear();
                mMyDrawView.clearAllPoint();
                break;
            case R.id.zonesetting3_ly4:
                mMyDrawView.onClear();
                mMyDrawView.clearAllPoint();
                break;
            case R.id.zonesetting3_save:
                save();
                break;
            // Other registered views, such as the video view and the detect layouts, end here and
            // do nothing.
            default:
                break;
        }
    }


    @Override
    public boolean onBackPressed() {
        // Returns false, leaving back handling to the caller.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the addRegister made in initCreat.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }


    //启动解码线程
    public void startDecoderThread() {
        mVideoPlayUtil.startThread();
    }

    //停止解码线程
    public void stopDecoderThread() {
        mVideoPlayUtil.stopThread();
    }

    //实时流数据回调
    public void StreamDataCB(long handle, final int packetType, final int packetID, final byte[] packetData, final int packetSize, Object pUser) {
        // A new RealPlayPacket is built for each callback from packetData and packetSize.
        RealPlayPacket realPlayPacket = new RealPlayPacket();
        realPlayPacket.setBody(packetData, packetSize);
        // Only packets with ID 2 reach the decoder; ID 3 is only logged by size, and any other ID
        // is dropped.
        if (packetID == 2) {
            mVideoPlayUtil.inputPacket(realPlayPacket);
        } else if (packetID == 3) {
            Log.i("wy", "==yppppppppp=" + packetSize);
        }
    }
}
