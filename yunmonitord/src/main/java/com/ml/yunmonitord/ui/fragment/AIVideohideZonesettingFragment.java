/*
 * Shows a device's video through a VideoPlayHelper and lets the user draw cover zones on top, then
 * passes the drawn points to the parent fragment for saving. Helpers are kept in videoMap by
 * channel key: init creates and prepares the one for key 0, onResume starts it with the parent's
 * device ID, onPause stops it, and onDestroy releases and removes them all. setData must run
 * before initCreat, because init reads the shelters from mData. handleMessage ignores every
 * message, and nothing is registered with LiveDataBus.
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
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.VideohideBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ScreenUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.MyDrawView3;
import com.ml.yunmonitord.view.PlayLayout;
import com.ml.yunmonitord.view.VideoPlayHelper;

import java.util.HashMap;
import java.util.Map;

public class AIVideohideZonesettingFragment extends BaseFragment<DeviceSetFragment2> implements View.OnClickListener {
    public static final String TAG = "AIVideohideZonesettingFragment";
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
    PlayLayout mVideoPlayUtil;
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

    VideohideBean.DataDTO mData;

    /**
     * One helper per channel key. A key must be filled by setVideoConfiguration before
     * prepareVideo or startVideo, which throw when it is missing.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new HashMap<>();
    /**
     * Key into videoMap; init resets it to 0, the same key onResume passes as a literal.
     */
    int mCurChannel = 0;

    public VideohideBean.DataDTO getData() {
        return mData;
    }

    public void setData(VideohideBean.DataDTO data) {
        this.mData = data;
    }

    @Override
    public boolean handleMessage(Message msg) {

        // No message is handled; the result is always false.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Key 0 must already hold a helper from init, otherwise startVideo throws
        // NullPointerException.
        startVideo(0, getMyParentFragment().getDeviceInfoBean().getDeviceId());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is stopped while hidden; onResume starts it again.
        for (VideoPlayHelper playHelper : videoMap.values()) {
            if (playHelper != null) {
                playHelper.stop();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases every helper after the fragment's own teardown.
        release();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_videohide_zonesetting_layout;
    }

    @Override
    public void initCreat() {
        init();
    }

    /**
     * Replaces the helper for key: an existing one is stopped and released first, so a repeated
     * init does not leave the old one playing. The new helper renders into playLayout.
     */
    private void setVideoConfiguration(PlayLayout playLayout, int key) {
        VideoPlayHelper oldHelper = videoMap.get(key);
        if (oldHelper != null) {
            oldHelper.stop();
            oldHelper.release();
        }
        VideoPlayHelper videoPlayHelper = new VideoPlayHelper(MyApplication.getInstance());
        videoPlayHelper.setTextureView(playLayout);
        videoMap.put(key, videoPlayHelper);
    }

    private void prepareVideo(int key) {
        VideoPlayHelper playHelper = videoMap.get(key);
        // Throws instead of skipping when key has no helper, so configuration has to come first.
        if (playHelper == null) throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        playHelper.videoPrepare();
    }

    private void startVideo(int key, String iotid) {
        VideoPlayHelper playHelper = videoMap.get(key);
        if (playHelper == null) throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        // The device ID is set on the helper before playback starts.
        playHelper.setIotid(iotid);
        playHelper.startVideo();
    }

    private void release() {
        // Each helper is stopped and released, skipping null values, then the map is emptied so
        // later lookups find nothing.
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            VideoPlayHelper playHelper = entry.getValue();
            if (playHelper != null) {
                playHelper.stop();
                playHelper.release();
            }
        }
        videoMap.clear();
    }

    public void init() {
        // Resets the channel to 0, binds a new helper to the video view and prepares it so
        // onResume can start playback, then wires clicks and loads the shelters from mData, which
        // must be set beforehand.
        mCurChannel = 0;
        mVideoPlayUtil.setOnClickListener(this);
        mVideoPlayUtil.setShowResetFlag(true);
        setVideoConfiguration(mVideoPlayUtil, mCurChannel);
        prepareVideo(mCurChannel);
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
        // Only the first two notices carry text here.
        mNotice3TextView.setText("");
        mNotice4TextView.setText("");
        mDetectTextView.setText(getString(R.string.videohide_string2));
    }


    /**
     * With no settings given it only shows a data-error toast. Otherwise the drawn points become
     * the shelters of mData, the result is logged as JSON, and setVideohideBean on the parent
     * receives it with arguments 1 and 1.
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
            // Portrait keeps a fixed 900-pixel-high video area, with the draw view the full screen
            // width by that height.
            params.height = 900;
            mViewLayout.setLayoutParams(params);
            mMyDrawView.setWH(ScreenUtil.getSrceenWidth(MyApplication.getInstance()), 900);
        } else if (mconfig == Configuration.ORIENTATION_LANDSCAPE) {
            mLandLayout.setVisibility(View.VISIBLE);
            mPorLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = mViewLayout.getLayoutParams();
            params.width = ScreenUtil.getSrceenWidth(MyApplication.getInstance());
            // Landscape uses the screen height minus 150 and four fifths of the width for the draw
            // view: a reported 2400 by 1080 gives 1920 by 930.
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
        // Portrait and landscape buttons share cases and act on the same draw view.
        switch (v.getId()) {
            case R.id.zonesetting3_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.zonesetting3_ly2_land:
            case R.id.zonesetting3_ly3:
                // Stopping only clears the draw flag, while starting goes through startDraw; both
                // labels change so either orientation shows the current state.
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
                // onClear runs before clearAllPoint; a later save sends the emptied list.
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
            // The video view and the detect layouts also have this listener but no case, so their
            // taps do nothing.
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
        // No helper is released here; that waits for onDestroy.
        super.onDestroyView();
    }


}
