/*
 * Lets the user pick one of four numbered detection types, draw lines for it over a live device
 * video, and set a per-type value with a seek bar. The result goes into the humanoid parameters of
 * the current channel held in AIVideoPersonFragment. init(), run from onViewStateRestored, builds
 * and prepares the single player at index 0, so that onResume can start it; onPause stops it and
 * onDestroy releases it. getMap() stages edits per detection type in mCountWireMap and mTargetMap,
 * save() copies them into the shared bean, and the save button hands that bean to the parent
 * fragment. Switching type through the chooser first stages and saves the current type, then
 * reloads the drawing and the seek bar from AIVideoPersonFragment's point and scale maps.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.VideoPersonBean;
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
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The parent fragment supplies the device id for playback and receives the edited bean, and the
 * chooser reports the picked detection type back through typeSelectResult.
 */
public class AIVideoPersonZonesettingFragment extends BaseFragment<DeviceSetNewForAIFragment>
        implements View.OnClickListener, UniversalTypeChooseFragment.SelectResult {

    @BindView(R.id.zonesetting_back)
    ImageView mBackView;

    @BindView(R.id.zonesetting_save)
    TextView mSaveTextView;

    @BindView(R.id.zonesetting_ly1)
    LinearLayout mDetectLayout;

    @BindView(R.id.zonesetting_ly1_land)
    LinearLayout mDetectLayout4Land;

    @BindView(R.id.zonesetting_ly2)
    RelativeLayout mDrawLayout;

    @BindView(R.id.zonesetting_ly2_land)
    RelativeLayout mDrawLayout4Land;

    @BindView(R.id.zonesetting_ly3)
    RelativeLayout mClearLayout;

    @BindView(R.id.zonesetting_ly3_land)
    RelativeLayout mClearLayout4Land;

    @BindView(R.id.zonesetting_ly4)
    RelativeLayout mCloseLayout;

    @BindView(R.id.zonesetting_ly4_land)
    RelativeLayout mCloseLayout4Land;

    @BindView(R.id.zonesetting_porly)
    LinearLayout mPorLayout;

    @BindView(R.id.zonesetting_landly)
    LinearLayout mLandLayout;

    @BindView(R.id.zonesetting_viewly)
    LinearLayout mViewLayout;

    @BindView(R.id.zonesetting_sb)
    SeekBar mSeekBar;

    @BindView(R.id.zonesetting_drawview)
    MyDrawView mMyDrawView;

    @BindView(R.id.zonesetting_tv1)
    TextView mDetectTextView;

    @BindView(R.id.zonesetting_tv1_land)
    TextView mDetectTextView4Land;

    @BindView(R.id.zonesetting_tv2)
    TextView mDrawTextView;

    @BindView(R.id.zonesetting_tv4)
    TextView mCloseTextView;

    @BindView(R.id.zonesetting_target_tv)
    TextView mTargetTextView;

    @BindView(R.id.zonesetting_notice1)
    TextView mNotice1TextView;

    @BindView(R.id.zonesetting_notice2)
    TextView mNotice2TextView;

    @BindView(R.id.zonesetting_notice3)
    TextView mNotice3TextView;

    @BindView(R.id.zonesetting_notice4)
    TextView mNotice4TextView;

    /**
     * Serves both as the surface the index-0 player draws into and as a click target handled by
     * onClick.
     */
    @BindView(R.id.zonesetting_view)
    PlayLayout mVideoPlayUtil;


    public static final String TAG = "AIVideoPersonZonesettingFragment";

    private UniversalTypeChooseFragment mChannelEncodeSetDialogFragment;

    /**
     * Holds the chooser options "1" to "4". Each one is later parsed as an integer detection type,
     * so every entry must stay numeric.
     */
    List<String> mDetectTypeLists = new ArrayList<>();

    /**
     * Player helpers keyed by slot index; this screen uses only slot 0. prepareVideo and
     * startVideo throw when a slot is empty, so setVideoConfiguration must fill it first.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new HashMap<>();

    @Override
    public void onResume() {
        super.onResume();
        // Relies on init() having already put a helper at index 0 from onViewStateRestored, which
        // the fragment lifecycle runs before onResume; without it, startVideo throws.
        startVideo(0,getMyParentFragment().getDeviceInfoBean().getDeviceId());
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
        // release() stops and frees every helper and empties the map, so the player does not
        // outlive the fragment.
        release();
    }

    @Override
    public boolean onBackPressed() {
        // While the type chooser sits in R.id.fl, back only closes it and the event is consumed.
        // Returning false lets the host handle back.
        if (getFragment(R.id.fl) instanceof UniversalTypeChooseFragment) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        init();
    }

    /**
     * Replaces the helper at index with a new one bound to playLayout. Any previous helper is
     * stopped and released first, so running init() again on a recreated view does not leave an
     * old player running beside the new one.
     */
    private void setVideoConfiguration(PlayLayout playLayout, int index) {
        VideoPlayHelper oldHelper = videoMap.get(index);
        if (oldHelper != null) {
            oldHelper.stop();
            oldHelper.release();
        }
        VideoPlayHelper videoPlayHelper = new VideoPlayHelper(MyApplication.getInstance());
        videoPlayHelper.setTextureView(playLayout);
        videoMap.put(index, videoPlayHelper);
    }

    /**
     * Prepares the helper at index without starting playback. Throws NullPointerException when
     * setVideoConfiguration has not filled that slot.
     */
    private void prepareVideo(int index) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        videoPlayHelper.videoPrepare();
    }

    /**
     * Binds the device id to the helper at index and starts playback, with the same
     * NullPointerException rule as prepareVideo.
     */
    private void startVideo(int index, String deviceId) {
        VideoPlayHelper videoPlayHelper = videoMap.get(index);
        if (videoPlayHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        videoPlayHelper.setIotid(deviceId);
        videoPlayHelper.startVideo();
    }

    /*
    释放视频组件
     */
    private void release() {
        Set<Map.Entry<Integer, VideoPlayHelper>> set = videoMap.entrySet();
        for (Map.Entry<Integer, VideoPlayHelper> videoPlayHelper : set) {
            VideoPlayHelper tmp = videoPlayHelper.getValue();
            if (tmp != null) {
                tmp.stop();
                tmp.release();
            }
        }
        // After this clear, startVideo(0, ...) throws until init() fills the slot again.
        videoMap.clear();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_videoperson_zonesetting_layout;
    }

    /**
     * Runs from onViewStateRestored, so it repeats each time the view is recreated. Each step must
     * tolerate repetition, which is why the helper is replaced and the type list is cleared before
     * it is refilled.
     */
    public void init() {

        mVideoPlayUtil.setOnClickListener(this);
        mVideoPlayUtil.setShowResetFlag(true);

        setVideoConfiguration(mVideoPlayUtil, 0);
        prepareVideo(0);

        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mDetectLayout.setOnClickListener(this);
        mDrawLayout.setOnClickListener(this);
        mClearLayout.setOnClickListener(this);
        mCloseLayout.setOnClickListener(this);

        mDetectLayout4Land.setOnClickListener(this);
        mDrawLayout4Land.setOnClickListener(this);
        mClearLayout4Land.setOnClickListener(this);
        mCloseLayout4Land.setOnClickListener(this);

        mDetectTypeLists.clear();

        // Adds the strings "1" through "4". These match detection types 1 to 4, and save() and
        // remove() map them to HumanoidParam indexes 0 to 3.
        for (int i = 1; i < 5; i++) {
            mDetectTypeLists.add("" + i);
        }

        // The label follows the thumb while dragging, but the draw view only receives the new
        // value when the touch ends.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTargetTextView.setText("(" + progress + ")");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mMyDrawView.setScaleNum(seekBar.getProgress());
            }
        });

        // Starts on detection type 1, whose saved lines are then loaded from the shared point map.
        mMyDrawView.setDetectType(1);
        mMyDrawView.setForDetectAbsentFlag(true);

        mMyDrawView.setPointMap(AIVideoPersonFragment.getPointMap());

        // A type with no stored scale shows 0. Otherwise the seek bar takes the stored value; for
        // example, a stored 40 gives progress 40 and the label "(40)".
        if (AIVideoPersonFragment.getScaleMap().get(mMyDrawView.getDetectType()) == null) {
            mSeekBar.setProgress(0);
            mTargetTextView.setText("(" + mSeekBar.getProgress() + ")");
        } else {
            mSeekBar.setProgress(AIVideoPersonFragment.getScaleMap().get(mMyDrawView.getDetectType()));
            mTargetTextView.setText("(" + mSeekBar.getProgress() + ")");
        }

        mNotice1TextView.setText(getString(R.string.smart_string_notice1));
        mNotice2TextView.setText(getString(R.string.smart_string_notice2));
        mNotice3TextView.setText(getString(R.string.smart_string_notice3));
        mNotice4TextView.setText("");

        // Pushes the restored value to the draw view, because setting progress in code does not
        // pass through onStopTrackingTouch.
        mMyDrawView.setScaleNum(mSeekBar.getProgress());

    }

    long mCurTime = 0;

    /**
     * Stages the current type's lines and seek-bar value, and returns false without touching
     * either map when the value is empty, not an integer, or above 10000. The value is empty only
     * when the orientation is neither portrait nor landscape. The type comes from whichever label
     * matches the orientation. For example, progress 35 with label "2" and two drawn lines stores
     * 35 under key 2 in mTargetMap and those two lines under key 2 in mCountWireMap.
     */
    public boolean getMap() {
        int mOritation = getResources().getConfiguration().orientation;
        String str = "";
        String detectType = "";
        if (mOritation == Configuration.ORIENTATION_PORTRAIT) {
            str = mSeekBar.getProgress() + "";
            detectType = mDetectTextView.getText().toString();
        } else if (mOritation == Configuration.ORIENTATION_LANDSCAPE) {
            str = mSeekBar.getProgress() + "";
            detectType = mDetectTextView4Land.getText().toString();
        }

        if (!TextUtils.isEmpty(str)) {

            if (!Utils.isInteger(str)) {

                return false;
            } else {
                if (Integer.valueOf(str) > 10000) {
                    return false;
                }
            }
        } else {
            return false;
        }

        // The type label must hold a whole number here, because Integer.valueOf throws otherwise.
        mMyDrawView.setDetectType(Integer.valueOf(detectType));
        List<List<Float>> mLists = new ArrayList<>();

        if (mMyDrawView.getEbikeList() != null && mMyDrawView.getEbikeList().size() > 0) {
            mLists.addAll(mMyDrawView.getEbikeList());
        }

        // An empty drawing does not overwrite lines staged earlier for this type, so those earlier
        // lines are kept.
        if (mLists.size() > 0) {
            if (mCountWireMap.get(mMyDrawView.getDetectType()) != null) {
                mCountWireMap.replace(mMyDrawView.getDetectType(), mLists);
           } else {
                mCountWireMap.put(mMyDrawView.getDetectType(), mLists);
            }
        }

        // The value is staged even when no lines were drawn. The replace and put branches end with
        // the same map content as a single put.
        if (mTargetMap.get(mMyDrawView.getDetectType()) != null) {
            mTargetMap.replace(mMyDrawView.getDetectType(), Integer.valueOf(str));
        } else {
            mTargetMap.put(mMyDrawView.getDetectType(), Integer.valueOf(str));
        }

        return true;
    }

    /**
     * Resets the current type's counter points in the shared bean to the single pair [0, 20]. Type
     * t maps to HumanoidParam index t-1; for example, type 3 resets index 2. When the current
     * channel has no bean, it only shows an error toast.
     */
    public void remove() {

        if (AIVideoPersonFragment.mMap.get(AIVideoPersonFragment.mCurChannel) == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
            return;
        }

        List<VideoPersonBean.DataDTO.HumanoidParamDTO> mHumanoidParam = AIVideoPersonFragment.mMap.get(AIVideoPersonFragment.mCurChannel).getHumanoidParam();


        List<List<Integer>> mClearLists = new ArrayList<>();
        List<Integer> mData = new ArrayList<>();
        mData.add(0);
        mData.add(20);
        mClearLists.add(mData);
        mHumanoidParam.get(mMyDrawView.getDetectType() - 1).setCounterPoint(mClearLists);
        AIVideoPersonFragment.mMap.get(AIVideoPersonFragment.mCurChannel).setHumanoidParam(mHumanoidParam);
        // 已暂存的该区域的线也丢掉，保存时不再写回
        mCountWireMap.remove(mMyDrawView.getDetectType());
    }


    /**
     * Copies the staged lines and values of every type into the current channel's HumanoidParam
     * list at index type-1. The maps are not cleared afterwards, so entries staged for earlier
     * types are written again on each save. When the current channel has no bean, it only shows a
     * toast.
     */
    public void save() {

        if (AIVideoPersonFragment.mMap.get(AIVideoPersonFragment.mCurChannel) == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }

        List<VideoPersonBean.DataDTO.HumanoidParamDTO> mHumanoidParam = AIVideoPersonFragment.mMap.get(AIVideoPersonFragment.mCurChannel).getHumanoidParam();

        for (Map.Entry<Integer, List<List<Float>>> entry : mCountWireMap.entrySet()) {

            List<List<Float>> values = entry.getValue();
            List<List<Integer>> mlists = new ArrayList<>();

            for (int j = 0; j < values.size(); j++) {
                List<Float> mData = values.get(j);
                List<Integer> mIdata = new ArrayList<>();
                for (int k = 0; k < mData.size(); k++) {
                    // The float-to-int cast drops the fraction toward zero, so 12.7 becomes 12 and
                    // -3.9 becomes -3.
                    mIdata.add((int) (float) mData.get(k));
                }
                // Inserting at position j equals appending, since the lines are added in order.
                mlists.add(j, mIdata);
            }

            mHumanoidParam.get(entry.getKey() - 1).setCounterPoint(mlists);
        }

        for (Map.Entry<Integer, Integer> entry : mTargetMap.entrySet()) {
            mHumanoidParam.get(entry.getKey() - 1).setScale(entry.getValue());
        }

        AIVideoPersonFragment.mMap.get(AIVideoPersonFragment.mCurChannel).setHumanoidParam(mHumanoidParam);
    }

    /**
     * Staged seek-bar values per detection type; getMap() fills it and save() copies it into the
     * bean.
     */
    ConcurrentHashMap<Integer, Integer> mTargetMap = new ConcurrentHashMap<>();
    /**
     * Staged lines per detection type, each line a list of float coordinates. getMap() fills it,
     * remove() drops one type, and save() converts the coordinates to int.
     */
    ConcurrentHashMap<Integer, List<List<Float>>> mCountWireMap = new ConcurrentHashMap<>();

    /**
     * Shows the layout group for the new orientation and resizes the video area and draw view to
     * fit it. In portrait both span the screen width and are 900 px tall. In landscape the video
     * area is the screen width by the screen height minus 150, and the draw view gets four fifths
     * of that width; for example, a 2000 px screen gives 1600.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int mOritation = getResources().getConfiguration().orientation;
        if (mOritation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            mLandLayout.setVisibility(View.GONE);
            mPorLayout.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams = mViewLayout.getLayoutParams();
            layoutParams.width = ScreenUtil.getSrceenWidth(MyApplication.getInstance());
            layoutParams.height = 900;
            mViewLayout.setLayoutParams(layoutParams);

            mMyDrawView.setWH(ScreenUtil.getSrceenWidth(MyApplication.getInstance()), 900);
        } else if (mOritation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            mLandLayout.setVisibility(View.VISIBLE);
            mPorLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mViewLayout.getLayoutParams();
            layoutParams.width = ScreenUtil.getSrceenWidth(MyApplication.getInstance());
            layoutParams.height = ScreenUtil.getSrceenHeightv2(MyApplication.getInstance()) - 150;
            mViewLayout.setLayoutParams(layoutParams);

            mMyDrawView.setWH(ScreenUtil.getSrceenWidth(MyApplication.getInstance()) * 4 / 5, ScreenUtil.getSrceenHeightv2(MyApplication.getInstance()) - 150);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // This screen handles no messages, so false leaves each one to other handlers.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zonesetting_back:
                // The activity's back runs only when flagLeftClick() returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.zonesetting_ly3:
            case R.id.zonesetting_ly3_land:
                // Clears the drawing on screen, then resets the stored points for the current type
                // in the shared bean.
                mMyDrawView.onClear();
                remove();
                break;
            case R.id.zonesetting_ly4:
            case R.id.zonesetting_ly4_land:
                // Closes the current line and leaves drawing mode. The label is reset so that the
                // next tap on the draw button starts drawing again.
                mMyDrawView.closeLine();
                mMyDrawView.mStartDrawFlag = false;
                mDrawTextView.setText(getString(R.string.smart_string_startdraw));
                break;
            case R.id.zonesetting_ly2:
            case R.id.zonesetting_ly2_land:
                // Toggles drawing mode, and the label always names the action the next tap will
                // take.
                if (mMyDrawView.mStartDrawFlag) {
                    mMyDrawView.mStartDrawFlag = false;
                    mDrawTextView.setText(getString(R.string.smart_string_startdraw));
                } else {
                    mMyDrawView.startDraw();
                    mDrawTextView.setText(getString(R.string.string_stopdraw));
                }
                break;
            case R.id.zonesetting_save:

                // Stages the edits, writes them into the bean, then hands the bean to the parent.
                // A rejected value stops before anything is written.
                if (!getMap()) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.dev_wifi_config_string_is_invailb) + getString(R.string.smart_string_targetthan));

                    return;
                }
                save();
                getMyParentFragment().setVideoPersonBean(AIVideoPersonFragment.mMap.get(AIVideoPersonFragment.mCurChannel), 1, 1);
                break;
            case R.id.zonesetting_ly1:
            case R.id.zonesetting_ly1_land:
                // Stages and saves the current type before the chooser opens, so its edits survive
                // the switch; typeSelectResult then loads the new type.
                if (!getMap()) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.dev_wifi_config_string_is_invailb) + getString(R.string.smart_string_targetthan));

                    return;
                }
                save();
                chooseChannelFragment(v.getId(), getString(R.string.smart_string_nondetectionzone), mDetectTypeLists);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {

    }

    /**
     * Creates the chooser once and reuses it, adding it to R.id.fl only when it is not already
     * added, so repeated taps do not stack copies. The default selection is the option matching
     * the portrait label, or -1 when none matches; for example, label "3" gives index 2.
     */
    private void chooseChannelFragment(int requestId, String title, List<String> datas) {

        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new UniversalTypeChooseFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment)) {
            int defaultIndex = -1;
            for (int i = 0; i < datas.size(); i++) {
                if (mDetectTextView.getText().toString().equals(datas.get(i))) {
                    defaultIndex = i;
                    break;
                }
            }
            mChannelEncodeSetDialogFragment.initData(requestId, title, "", datas, defaultIndex, this);
            addFragment(mChannelEncodeSetDialogFragment, R.id.fl, "UniversalTypeChooseFragment");
        }
    }

    /**
     * Applies the picked type: both labels show it, drawing stops, unfinished points are cleared,
     * and the lines and seek-bar value are reloaded from AIVideoPersonFragment's maps. str is
     * parsed as an int, so every option must be numeric.
     */
    @Override
    public void typeSelectResult(int requestId, int position, String str) {
        mDetectTextView.setText(str);
        mDetectTextView4Land.setText(str);

        mMyDrawView.setDetectType(Integer.valueOf(mDetectTextView.getText().toString()));

        mMyDrawView.mStartDrawFlag = false;
        // Clearing the in-progress points keeps a half-drawn line from the old type from carrying
        // over into the new one.
        mMyDrawView.mPointLists.clear();

        mDrawTextView.setText(getString(R.string.smart_string_startdraw));

        mMyDrawView.setPointMap(AIVideoPersonFragment.getPointMap());

        if (AIVideoPersonFragment.getScaleMap().get(mMyDrawView.getDetectType()) == null) {
            mSeekBar.setProgress(0);
            mTargetTextView.setText("(" + mSeekBar.getProgress() + ")");
        } else {
            mSeekBar.setProgress(AIVideoPersonFragment.getScaleMap().get(mMyDrawView.getDetectType()));
            mTargetTextView.setText("(" + mSeekBar.getProgress() + ")");
        }

        int mOritation = getResources().getConfiguration().orientation;

        String str1 = "";

        if (mOritation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏

            str1 = "" + mSeekBar.getProgress();

        } else if (mOritation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏

            str1 = "" + mSeekBar.getProgress();

        }

        // str1 stays empty only when the orientation is undefined, and then falls back to 0 so
        // that Integer.valueOf receives a number.
        if (TextUtils.isEmpty(str1)) {
            str1 = "0";
        }

        mMyDrawView.setScaleNum(Integer.valueOf(str1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Performs the same type switch as typeSelectResult for a caller that passes the type string
     * directly; the string must be numeric.
     */
    public void editChange(String str, int position) {
        mDetectTextView.setText(str);
        mDetectTextView4Land.setText(str);

        mMyDrawView.setDetectType(Integer.valueOf(mDetectTextView.getText().toString()));

        mMyDrawView.mStartDrawFlag = false;
        mMyDrawView.mPointLists.clear();

        mDrawTextView.setText(getString(R.string.smart_string_startdraw));

        mMyDrawView.setPointMap(AIVideoPersonFragment.getPointMap());

        if (AIVideoPersonFragment.getScaleMap().get(mMyDrawView.getDetectType()) == null) {
            mSeekBar.setProgress(0);
            mTargetTextView.setText("(" + mSeekBar.getProgress() + ")");
        } else {
            mSeekBar.setProgress(AIVideoPersonFragment.getScaleMap().get(mMyDrawView.getDetectType()));
            mTargetTextView.setText("(" + mSeekBar.getProgress() + ")");
        }

        int mOritation = getResources().getConfiguration().orientation;

        String str1 = "";

        if (mOritation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏

            str1 = "" + mSeekBar.getProgress();

        } else if (mOritation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏

            str1 = "" + mSeekBar.getProgress();

        }

        // As in typeSelectResult, an undefined orientation leaves str1 empty, and it falls back to
        // 0 before parsing.
        if (TextUtils.isEmpty(str1)) {
            str1 = "0";
        }

        mMyDrawView.setScaleNum(Integer.valueOf(str1));

    }

    @Override
    public void initCreat() {

    }
}
