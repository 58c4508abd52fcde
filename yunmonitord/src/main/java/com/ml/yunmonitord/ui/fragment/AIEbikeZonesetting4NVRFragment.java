/*
 * Edits a detection zone and a target scale for each detection type ("1" to "4") on one NVR
 * channel, with a live video preview under a shared MyDrawView. init picks the video slot one
 * below AIEbikeSet4NVRFragment.mCurChannel, sets up the player and listeners, and loads points and
 * scales from the static maps of AIEbikeSet4NVRFragment. getMap checks the typed scale and stages
 * the drawn points and scale in mCountWireMap and mTargetMap, keyed by detection type. save then
 * writes the staged entries into the channel's DetectParamBean list in
 * AIEbikeSet4NVRFragment.mEbikeMap, and the save button passes that bean to the parent fragment.
 * Portrait and landscape controls exist side by side, and onConfigurationChanged shows one set and
 * resizes the video area.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ScreenUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.MyDrawView;
import com.ml.yunmonitord.view.PlayLayout;
import com.ml.yunmonitord.view.VideoPlayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * getMyParentFragment returns a DeviceSetNewForAIFragment, and SelectResult delivers the choice
 * made in the detection-type picker.
 */
public class AIEbikeZonesetting4NVRFragment extends BaseFragment<DeviceSetNewForAIFragment> implements View.OnClickListener,
        UniversalTypeChooseFragment.SelectResult {

    public final static String TAG = "AIEbikeZonesetting4NVRFragment";
    @BindView(R.id.zonesetting_et1)
    EditText mScaleEditText;
    @BindView(R.id.zonesetting_et1_land)
    EditText mScaleEditText4Land;
    @BindView(R.id.zonesetting_notice1)
    TextView mNotice1TextView;
    @BindView(R.id.zonesetting_notice2)
    TextView mNotice2TextView;
    @BindView(R.id.zonesetting_notice3)
    TextView mNotice3TextView;
    @BindView(R.id.zonesetting_notice4)
    TextView mNotice4TextView;
    @BindView(R.id.zonesetting_back)
    ImageView mBackView;
    @BindView(R.id.zonesetting_save)
    TextView mSaveTextView;
    @BindView(R.id.zonesetting_ly1)
    LinearLayout mDetectLayout;
    @BindView(R.id.zonesetting_ly2)
    RelativeLayout mDrawLayout;
    @BindView(R.id.zonesetting_ly3)
    RelativeLayout mClearLayout;
    @BindView(R.id.zonesetting_ly4)
    RelativeLayout mCloseLayout; //关闭按钮
    @BindView(R.id.zonesetting_tv1)
    TextView mDetectTextView;
    @BindView(R.id.zonesetting_tv2)
    TextView mDrawTextView;
    @BindView(R.id.zonesetting_tv4)
    TextView mCloseTextView;
    @BindView(R.id.zonesetting3_ly5)
    RelativeLayout mSelectLayout;
    /**
     * Choices for the detection-type picker, filled by init with "1" to "4", so the list index is
     * the detection type minus one.
     */
    List<String> mDetectTypeLists = new ArrayList<>();
    @BindView(R.id.zonesetting_drawview)
    MyDrawView mMyDrawView;
    @BindView(R.id.zonesetting_sb)
    SeekBar mSeekBar;
    @BindView(R.id.zonesetting_target_tv)
    TextView mTargetTextView;
    @BindView(R.id.zonesetting_porly)
    LinearLayout mPorLayout;
    @BindView(R.id.zonesetting_viewly)
    LinearLayout mViewLayout;
    @BindView(R.id.zonesetting_view)
    PlayLayout mVideoPlayUtil;  //视频 view
    /**
     * Players keyed by video slot; this class only creates the entry for mCurChannel.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new HashMap<>();

    @BindView(R.id.zonesetting_landly)
    LinearLayout mLandLayout;  //横屏布局
    @BindView(R.id.zonesetting_ly1_land)
    LinearLayout mDetectLayout4Land;
    @BindView(R.id.zonesetting_tv1_land)
    TextView mDetectTextView4Land;
    @BindView(R.id.zonesetting_ly2_land)
    RelativeLayout mDrawLayout4Land; //绘制
    @BindView(R.id.zonesetting_ly3_land)
    RelativeLayout mClearLayout4Land; //清除
    @BindView(R.id.zonesetting_ly4_land)
    RelativeLayout mCloseLayout4Land; //关闭


    /**
     * Time of the last accepted scale edit; both edit watchers share it, so an edit in either box
     * throttles the other for 100 ms.
     */
    long mCurTime = 0;
    /**
     * Staged scale per detection type, written to the channel bean by save and dropped by remove.
     */
    ConcurrentHashMap<Integer, Integer> mTargetMap = new ConcurrentHashMap<>();
    /**
     * Staged zone points per detection type, as float coordinate lists taken from the draw view.
     */
    ConcurrentHashMap<Integer, List<List<Float>>> mCountWireMap = new ConcurrentHashMap<>();
    /**
     * Created on first use and reused afterwards, so the picker state lives across openings.
     */
    private UniversalTypeChooseFragment mChannelEncodeSetDialogFragment;

    /**
     * Slot in videoMap and index into the child device list, one below
     * AIEbikeSet4NVRFragment.mCurChannel, which keys mEbikeMap instead.
     */
    int mCurChannel = 0;

    @Override
    public void initCreat() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs init to have run, which onViewStateRestored does before resume; otherwise
        // startVideo throws for the missing helper. The child device at mCurChannel supplies the
        // id the player streams.
        startVideo(mCurChannel, DeviceListController.getInstance().getChildDeviceInfoBean(getMyParentFragment().getDeviceInfoBean().getDeviceId()).get(mCurChannel).getDeviceId());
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
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }


    @Override
    public boolean onBackPressed() {
        // Back closes the open detection-type picker first and consumes the event; otherwise the
        // caller handles it.
        if (getFragment(R.id.fl) instanceof UniversalTypeChooseFragment) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Clearing after super discards any restored box text, so the values shown come only from
        // the scale map that init loads. Empty text makes the watchers return at once.
        mScaleEditText.getText().clear();
        mScaleEditText4Land.getText().clear();
        // init runs on each view-state restore, rebuilding the player and listeners for the
        // current view.
        init();
    }

    private void setVideoConfiguration(PlayLayout playView, int i) {
        // A helper already in this slot is stopped and released before it is replaced, so repeated
        // init calls never leave two players on one view.
        VideoPlayHelper oldHelper = videoMap.get(i);
        if (oldHelper != null) {
            oldHelper.stop();
            oldHelper.release();
        }
        VideoPlayHelper videoPlayHelper = new VideoPlayHelper(MyApplication.getInstance());
        videoPlayHelper.setTextureView(playView);
        videoMap.put(i, videoPlayHelper);
    }

    /**
     * Valid only after setVideoConfiguration has filled slot i; an empty slot throws
     * NullPointerException.
     */
    private void prepareVideo(int i) {
        VideoPlayHelper videoPlayHelper = videoMap.get(i);
        if (videoPlayHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        videoPlayHelper.videoPrepare();
    }

    /**
     * The device id must be set before startVideo, since it chooses what the helper plays.
     */
    private void startVideo(int i, String iotid) {
        VideoPlayHelper videoPlayHelper = videoMap.get(i);
        if (videoPlayHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        videoPlayHelper.setIotid(iotid);
        videoPlayHelper.startVideo();
    }


    /**
     * Stops and releases every helper and then empties the map, so a later startVideo throws until
     * init runs again.
     */
    private void release() {
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) {
            VideoPlayHelper videoPlayHelper = entry.getValue();
            if (null != videoPlayHelper) {
                videoPlayHelper.stop();
                videoPlayHelper.release();
            }
        }
        videoMap.clear();
    }

    public void init() {
        // Derives the video slot from the parent's channel number, so parent channel 1 gives slot
        // 0.
        mCurChannel = AIEbikeSet4NVRFragment.mCurChannel - 1;

        mVideoPlayUtil.setOnClickListener(this);
        mVideoPlayUtil.setShowResetFlag(true);
        setVideoConfiguration(mVideoPlayUtil, mCurChannel);
        prepareVideo(mCurChannel);

        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mDetectLayout.setOnClickListener(this);
        mDrawLayout.setOnClickListener(this);
        mClearLayout.setOnClickListener(this);
        mCloseLayout.setOnClickListener(this);
        if (null != mSelectLayout){
            mSelectLayout.setOnClickListener(this);
        }

        mDetectLayout4Land.setOnClickListener(this);
        mDrawLayout4Land.setOnClickListener(this);
        mClearLayout4Land.setOnClickListener(this);
        mCloseLayout4Land.setOnClickListener(this);
        // The list is cleared before filling so that a repeated init does not double the picker
        // entries.
        mDetectTypeLists.clear();
        for (int i = 1; i < 5; i++) {
            mDetectTypeLists.add("" + i);
        }
        mScaleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-integer text is ignored and leaves the draw view unchanged.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                if (!Utils.isInteger(s.toString())) {
                    return;
                }
                // Text like "007" is rewritten to "0". setText runs this watcher again for the new
                // text before this call goes on.
                if (s.toString().startsWith("00")) {
                    mScaleEditText.setText("0");
                }
                // Changes under 100 ms after the last accepted one are dropped, so nested calls
                // caused by setText or the seek bar can be skipped.
                if (System.currentTimeMillis() - mCurTime < 100) {
                    return;
                }
                // Values above 10000 are clamped. Example: typing "12345" rewrites the box to
                // "10000", and because the scale is read back from the box, not from s, the draw
                // view receives 10000.
                if (Integer.valueOf(s.toString()) > 10000) {
                    mScaleEditText.setText("10000");
                }
                mCurTime = System.currentTimeMillis();
                mMyDrawView.setScaleNum(Integer.valueOf(mScaleEditText.getText().toString()));
            }
        });
        // Landscape twin of the watcher above, with the same empty, non-integer, leading-zero,
        // throttle and 10000 rules on its own box.
        mScaleEditText4Land.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                if (!Utils.isInteger(s.toString())) {
                    return;
                }
                if (s.toString().startsWith("00")) {
                    mScaleEditText4Land.setText("0");
                }
                if (System.currentTimeMillis() - mCurTime < 100) {
                    return;
                }
                if (Integer.valueOf(s.toString()) > 10000) {
                    mScaleEditText4Land.setText("10000");
                }
                mCurTime = System.currentTimeMillis();
                mMyDrawView.setScaleNum(Integer.valueOf(mScaleEditText4Land.getText().toString()));
            }
        });

        // Moving the bar copies its value into the portrait box, which fires that box's watcher,
        // and into the label. The draw view is updated again with the final progress when the
        // touch ends.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mScaleEditText.setText("" + i);
                mTargetTextView.setText("(" + i + ")");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mMyDrawView.setScaleNum(seekBar.getProgress());
            }

        });
        // Detection type 1 is the starting selection, matching the first picker entry.
        mMyDrawView.setDetectType(1);
        mMyDrawView.setForDetectAbsentFlag(true);
        mMyDrawView.setPointMap(AIEbikeSet4NVRFragment.getPointMap());
        // Both boxes show the stored scale for the current type, or 0 when the scale map has none.
        mScaleEditText.setText("" + (AIEbikeSet4NVRFragment.getScaleMap().get(mMyDrawView.getDetectType()) == null ? 0 : AIEbikeSet4NVRFragment.getScaleMap().get(mMyDrawView.getDetectType())));
        mScaleEditText4Land.setText("" + (AIEbikeSet4NVRFragment.getScaleMap().get(mMyDrawView.getDetectType()) == null ? 0 : AIEbikeSet4NVRFragment.getScaleMap().get(mMyDrawView.getDetectType())));
        // setProgress fires onProgressChanged when the value changes, which also rewrites the
        // portrait box through the listener above.
        if (AIEbikeSet4NVRFragment.getScaleMap().get(mMyDrawView.getDetectType()) == null) {
            mSeekBar.setProgress(0);
            mTargetTextView.setText("(" + mSeekBar.getProgress() + ")");
        } else {
            mSeekBar.setProgress(AIEbikeSet4NVRFragment.getScaleMap().get(mMyDrawView.getDetectType()));
            mTargetTextView.setText("(" + mSeekBar.getProgress() + ")");
        }
        mNotice1TextView.setText(getString(R.string.smart_string_notice1));
        mNotice2TextView.setText(getString(R.string.smart_string_notice2));
        mNotice3TextView.setText(getString(R.string.smart_string_notice3));
        mNotice4TextView.setText("");

        // Safety net so the portrait box never stays empty after init.
        if (TextUtils.isEmpty(mScaleEditText.getText().toString())) {
            mScaleEditText.setText("0");
        }
        // The draw view takes its scale from the bar, which was just set from the scale map or to
        // 0.
        mMyDrawView.setScaleNum(mSeekBar.getProgress());
    }

    /**
     * Returns false, with both maps untouched, when the scale text is empty, not an integer, or
     * above 10000. Otherwise it stages the scale, and the points if any are drawn, under the
     * detection type read from the orientation's label. Example: portrait box "300" with label "2"
     * stores 2 -> 300 in mTargetMap.
     */
    public boolean getMap() {
        String key;
        String value = "";
        Configuration configuration = getResources().getConfiguration();//获取设置的配置信息
        int ori = configuration.orientation;
        // Orientations other than portrait and landscape leave value empty, so the method returns
        // false.
        if (ori == configuration.ORIENTATION_PORTRAIT) {
            key = mScaleEditText.getText().toString();
            value = mScaleEditText.getText().toString();
            // key ends up holding the detect type text; the edit box value it held first is
            // overwritten. value comes from the edit box of the current orientation.
            key = mDetectTextView.getText().toString();
        } else if (ori == configuration.ORIENTATION_LANDSCAPE) {
            key = mScaleEditText4Land.getText().toString();
            value = mScaleEditText4Land.getText().toString();
            key = mDetectTextView4Land.getText().toString();
        } else {
            key = "";
        }
        if (TextUtils.isEmpty(value)) {
            return false;
        } else if (!Utils.isInteger(value)) {
            return false;
        } else if (Integer.valueOf(value) > 10000) {
            return false;
        }
        // The label text becomes the draw view's detection type, so the staged entries below are
        // keyed by the label, not by the earlier type.
        mMyDrawView.setDetectType(Integer.valueOf(key));
        List<List<Float>> f = new ArrayList<>();
        // addAll copies only the outer list; each inner point list is still the object the draw
        // view holds.
        if (mMyDrawView.getEbikeList() != null && mMyDrawView.getEbikeList().size() > 0) {
            f.addAll(mMyDrawView.getEbikeList());
        }
        // With no drawn points, any earlier staged zone for this type is kept rather than cleared.
        if (f.size() > 0) {
            if (mCountWireMap.get(mMyDrawView.getDetectType()) != null) {
                mCountWireMap.replace(mMyDrawView.getDetectType(), f);
            } else {
                mCountWireMap.put(mMyDrawView.getDetectType(), f);
            }
        }

        // Either branch leaves the type mapped to the new scale, just as a plain put would.
        if (mTargetMap.get(mMyDrawView.getDetectType()) != null) {
            mTargetMap.replace(mMyDrawView.getDetectType(), Integer.valueOf(value));
        } else {
            mTargetMap.put(mMyDrawView.getDetectType(), Integer.valueOf(value));
        }
        return true;
    }

    /**
     * Resets the current type's counter points in the channel bean to the single pair [0, 20] and
     * drops its staged zone and scale, so a later save cannot write the cleared drawing back. A
     * missing channel entry shows a data error toast and changes nothing.
     */
    public void remove() {
        if (AIEbikeSet4NVRFragment.mEbikeMap.get(AIEbikeSet4NVRFragment.mCurChannel) == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
            return;
        }
        List<EbikeParam.DataBean.DetectParamBean> detectParamBeans = AIEbikeSet4NVRFragment.mEbikeMap.get(AIEbikeSet4NVRFragment.mCurChannel).getDetectParam();
        List<List<Integer>> points = new ArrayList<>();
        List<Integer> point = new ArrayList<>();
        point.add(0);
        point.add(20);
        points.add(point);
        // Detection types 1 to 4 map to list indices 0 to 3.
        detectParamBeans.get(mMyDrawView.getDetectType() - 1).setCounterPoint(points);
        AIEbikeSet4NVRFragment.mEbikeMap.get(AIEbikeSet4NVRFragment.mCurChannel).setDetectParam(detectParamBeans);
        mCountWireMap.remove(mMyDrawView.getDetectType());
        mTargetMap.remove(mMyDrawView.getDetectType());
    }

    /**
     * Copies every staged zone and scale into the channel's DetectParamBean list; types with no
     * staged entry are left as they were. The staged maps are not emptied, so a later save writes
     * them again. A missing channel shows a data error toast.
     */
    public void save() {
        if (AIEbikeSet4NVRFragment.mEbikeMap.get(AIEbikeSet4NVRFragment.mCurChannel) == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
            return;
        }
        List<EbikeParam.DataBean.DetectParamBean> detectParamBeans = AIEbikeSet4NVRFragment.mEbikeMap.get(AIEbikeSet4NVRFragment.mCurChannel).getDetectParam();
        for (Map.Entry<Integer, List<List<Float>>> entry : mCountWireMap.entrySet()) {
            List<List<Float>> points = entry.getValue();
            List<List<Integer>> intPoints = new ArrayList<>();
            for (int i = 0; i < points.size(); i++) {
                List<Float> point = points.get(i);
                List<Integer> intPoint = new ArrayList<>();
                for (int j = 0; j < point.size(); j++) {
                    // Floats become ints by truncation toward zero, so 12.9 becomes 12 and -0.5
                    // becomes 0.
                    intPoint.add((int) (float) point.get(j));
                }
                // Indices are filled in order, so add at index i appends.
                intPoints.add(i, intPoint);
            }
            // The staged map key is the detection type, so key 3 updates the bean at index 2.
            detectParamBeans.get(entry.getKey() - 1).setCounterPoint(intPoints);
        }
        for (Map.Entry<Integer, Integer> entry : mTargetMap.entrySet()) {
            detectParamBeans.get(entry.getKey() - 1).setScale(entry.getValue());
        }
        // Writes the edited list back to the channel bean.
        AIEbikeSet4NVRFragment.mEbikeMap.get(AIEbikeSet4NVRFragment.mCurChannel).setDetectParam(detectParamBeans);
    }

    //判断是横屏还是竖屏
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Portrait gives the video area the full screen width and a height of 900 px, the same
        // size as the draw view. Landscape uses the screen height minus 150, and the draw view
        // takes 4/5 of the width. Example: a 2000 by 1000 screen gives an area of 2000 by 850 and
        // a draw view of 1600 by 850.
        super.onConfigurationChanged(newConfig);
        Configuration configuration = getResources().getConfiguration();//获取设置的配置信息
        int ori = configuration.orientation;//获取屏幕方向
        if (ori == configuration.ORIENTATION_PORTRAIT) {//竖屏
            mLandLayout.setVisibility(View.GONE);
            mPorLayout.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = mViewLayout.getLayoutParams();
            params.width = ScreenUtil.getSrceenWidth(MyApplication.getInstance());
            params.height = 900;
            mViewLayout.setLayoutParams(params);
            mMyDrawView.setWH(ScreenUtil.getSrceenWidth(MyApplication.getInstance()), 900);
        } else if (ori == configuration.ORIENTATION_LANDSCAPE) {//横屏
            mLandLayout.setVisibility(View.VISIBLE);
            mPorLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = mViewLayout.getLayoutParams();
            params.width = ScreenUtil.getSrceenWidth(MyApplication.getInstance());
            params.height = ScreenUtil.getSrceenHeightv2(MyApplication.getInstance()) - 150;
            mViewLayout.setLayoutParams(params);
            mMyDrawView.setWH(ScreenUtil.getSrceenWidth(MyApplication.getInstance()) * 4 / 5, ScreenUtil.getSrceenHeightv2(MyApplication.getInstance()) - 150);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zonesetting_back:
                // When flagLeftClick returns true the click is taken as handled; otherwise the
                // activity's back handling runs.
                if (flagLeftClick()) {
                } else {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.zonesetting_ly1:
            case R.id.zonesetting_ly1_land:
                // The type can change only once the current zone is closed. The current type's
                // edits are checked and saved into the channel bean first, so switching does not
                // lose them.
                if (mMyDrawView.isCloseLine()) {
                    if (!getMap()) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.dev_wifi_config_string_is_invailb) + getString(R.string.smart_string_targetthan));
                        return;
                    }
                    save();
                    // The portrait label preselects the matching entry in the picker.
                    chooseChannelFragment(v.getId(), mDetectTextView.getText().toString(), getString(R.string.smart_string_nondetectionzone), mDetectTypeLists);
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), mActivity.getResources().getString(R.string.area_not_closed_please_close_area));
                }
                break;
            // Checks and saves the staged edits, then hands the channel bean and the parent's
            // channel number to the parent fragment.
            case R.id.zonesetting_save:
                if (!getMap()) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.dev_wifi_config_string_is_invailb) + getString(R.string.smart_string_targetthan));
                    return;
                }
                save();
                getMyParentFragment().setNVREbikeBean(AIEbikeSet4NVRFragment.mEbikeMap.get(AIEbikeSet4NVRFragment.mCurChannel), AIEbikeSet4NVRFragment.mCurChannel);
                break;
            // Clears the drawing, resets the stored zone for the current type, and then calls the
            // draw view's selectAll.
            case R.id.zonesetting3_ly5:
                mMyDrawView.onClear();
                remove();
                mMyDrawView.selectAll();
                break;


            case R.id.zonesetting_ly2_land:  //横屏 绘制
            case R.id.zonesetting_ly2:
                // Toggles drawing mode; the portrait draw label switches between start and stop
                // text.
                if (mMyDrawView.mStartDrawFlag) {
                    mMyDrawView.mStartDrawFlag = false;
                    mDrawTextView.setText(getString(R.string.smart_string_startdraw));
                } else {
                    mMyDrawView.startDraw();
                    mDrawTextView.setText(getString(R.string.string_stopdraw));
                }
                break;
            case R.id.zonesetting_ly3_land:  //横屏  清除
            case R.id.zonesetting_ly3:
                // Clears the drawing and also resets the stored zone and staged values for the
                // current type.
                mMyDrawView.onClear();
                remove();
                break;

            case R.id.zonesetting_ly4_land:  //横屏   关闭
            case R.id.zonesetting_ly4:    //竖屏  关闭
                // Closes the drawn line, leaves drawing mode and resets the draw label.
                mMyDrawView.closeLine();
                mMyDrawView.mStartDrawFlag = false;
                mDrawTextView.setText(getString(R.string.smart_string_startdraw));
                break;

        }

    }

    /**
     * Opens the shared picker in R.id.fl unless it is already added. The preselected index is the
     * position of Text in list, or -1 if absent. Example: Text "3" preselects index 2.
     */
    private void chooseChannelFragment(int viewId, String Text, String title, List<String> list) {
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new UniversalTypeChooseFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment)) {
            int file = -1;
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).equals(Text)) {
                        file = i;
                        break;
                    }
                }
            }
            mChannelEncodeSetDialogFragment.initData(viewId, title, "", list, file, this);
            addFragment(mChannelEncodeSetDialogFragment, R.id.fl, "UniversalTypeChooseFragment");
        }
    }

    /**
     * Shows the picked type in both labels, ends drawing and drops the in-progress points. It then
     * reloads the point map and stored scale for the new type, as init does.
     */
    @Override
    public void typeSelectResult(int viewId, int position, String typeData) {
        mDetectTextView.setText(typeData);
        mDetectTextView4Land.setText(typeData);
        mMyDrawView.setDetectType(Integer.valueOf(mDetectTextView.getText().toString()));
        mMyDrawView.mStartDrawFlag = false;
        mMyDrawView.mPointLists.clear();
        mDrawTextView.setText(getString(R.string.smart_string_startdraw));
        mMyDrawView.setPointMap(AIEbikeSet4NVRFragment.getPointMap());
        mScaleEditText.setText("" + (AIEbikeSet4NVRFragment.getScaleMap().get(mMyDrawView.getDetectType()) == null ? 0 : AIEbikeSet4NVRFragment.getScaleMap().get(mMyDrawView.getDetectType())));
        mScaleEditText4Land.setText("" + (AIEbikeSet4NVRFragment.getScaleMap().get(mMyDrawView.getDetectType()) == null ? 0 : AIEbikeSet4NVRFragment.getScaleMap().get(mMyDrawView.getDetectType())));
        if (AIEbikeSet4NVRFragment.getScaleMap().get(mMyDrawView.getDetectType()) == null) {
            mSeekBar.setProgress(0);
            mTargetTextView.setText("(" + mSeekBar.getProgress() + ")");
        } else {
            mSeekBar.setProgress(AIEbikeSet4NVRFragment.getScaleMap().get(mMyDrawView.getDetectType()));
            mTargetTextView.setText("(" + mSeekBar.getProgress() + ")");
        }

        // The draw view scale comes from the bar in both orientations; num stays empty only for
        // another orientation and then falls back to "0".
        String num = "";
        Configuration configuration = getResources().getConfiguration();//获取设置的配置信息
        int ori = configuration.orientation;
        if (ori == configuration.ORIENTATION_PORTRAIT) {
            mScaleEditText.getText().toString();
            num = "" + mSeekBar.getProgress();
        } else if (ori == configuration.ORIENTATION_LANDSCAPE) {
            mScaleEditText4Land.getText().toString();
            num = "" + mSeekBar.getProgress();
        }
        if (TextUtils.isEmpty(num)) {
            num = "0";
        }
        mMyDrawView.setScaleNum(Integer.valueOf(num));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Releasing the players and dropping the staged edits keeps nothing from this view alive
        // into a later one.
        release();
        mTargetMap.clear();
        mCountWireMap.clear();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        // Layout holding both the portrait and the landscape controls bound above.
        return R.layout.fragment_ai_ebike_zonesetting_layout;
    }
}
