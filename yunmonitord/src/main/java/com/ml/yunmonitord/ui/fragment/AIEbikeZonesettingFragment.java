/*
 * Lets the user draw a detection area for each of four numbered detection types over live device
 * video, set a target value for each type, and write both into the shared e-bike parameters held
 * statically by AIEbikeSetFragment. onViewStateRestored runs init, which builds and prepares the
 * player under key 0 and wires every control. onResume then starts playback, so init must have run
 * or startVideo throws. Portrait and landscape have separate controls, and getMap reads whichever
 * set matches the current orientation into two per-type maps. save turns those maps into each
 * type's detect parameters before the parent fragment receives them.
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
 * The generic argument is the parent fragment type, reached through getMyParentFragment for the
 * device id and for handing over the saved parameters; SelectResult delivers the detection type
 * picked in the chooser.
 */
public class AIEbikeZonesettingFragment extends BaseFragment<DeviceSetNewForAIFragment> implements View.OnClickListener, UniversalTypeChooseFragment.SelectResult {

    public static final String TAG = "AIEbikeZonesettingFragment";

    @BindView(R.id.zonesetting_back)
    ImageView mBackView;
    @BindView(R.id.zonesetting_save)
    TextView mSaveTextView;
    @BindView(R.id.zonesetting_view)
    PlayLayout mVideoPlayUtil;
    @BindView(R.id.zonesetting_ly1)
    LinearLayout mDetectLayout;
    @BindView(R.id.zonesetting_tv1)
    TextView mDetectTextView;
    @BindView(R.id.zonesetting_ly2)
    RelativeLayout mDrawLayout;
    @BindView(R.id.zonesetting_tv2)
    TextView mDrawTextView;
    @BindView(R.id.zonesetting_ly3)
    RelativeLayout mClearLayout;
    @BindView(R.id.zonesetting_ly4)
    RelativeLayout mCloseLayout;
    @BindView(R.id.zonesetting_notice1)
    TextView mNotice1TextView;
    @BindView(R.id.zonesetting_notice2)
    TextView mNotice2TextView;
    @BindView(R.id.zonesetting_notice3)
    TextView mNotice3TextView;
    @BindView(R.id.zonesetting_notice4)
    TextView mNotice4TextView;

    @BindView(R.id.zonesetting_landly)
    LinearLayout mLandLayout;
    @BindView(R.id.zonesetting_porly)
    LinearLayout mPorLayout;
    @BindView(R.id.zonesetting_viewly)
    LinearLayout mViewLayout;
    @BindView(R.id.zonesetting_ly1_land)
    LinearLayout mDetectLayout4Land;
    @BindView(R.id.zonesetting_tv1_land)
    TextView mDetectTextView4Land;
    @BindView(R.id.zonesetting_ly2_land)
    RelativeLayout mDrawLayout4Land;
    @BindView(R.id.zonesetting_ly3_land)
    RelativeLayout mClearLayout4Land;
    @BindView(R.id.zonesetting_ly4_land)
    RelativeLayout mCloseLayout4Land;
    /**
     * Landscape counterpart of mScaleEditText; both fields feed the same draw view and share the
     * mCurTime throttle.
     */
    @BindView(R.id.zonesetting_et1_land)
    EditText mScaleEditText4Land;
    @BindView(R.id.zonesetting_drawview)
    MyDrawView mMyDrawView;
    @BindView(R.id.zonesetting_target_tv)
    TextView mTargetTextView;
    @BindView(R.id.zonesetting_sb)
    SeekBar mSeekBar;
    @BindView(R.id.zonesetting_et1)
    EditText mScaleEditText;
    @BindView(R.id.zonesetting3_ly5)
    RelativeLayout mSelectLayout;

    /**
     * Filled by init with the strings "1" to "4", which are the chooser items and are parsed back
     * into the draw view's detect type.
     */
    List<String> mDetectTypeLists = new ArrayList<>();
    /**
     * Players keyed by channel; only key 0 is used here, and every method that plays expects init
     * to have put an entry there.
     */
    private Map<Integer, VideoPlayHelper> videoMap = new HashMap<>();

    /**
     * Created lazily on the first type change and reused afterwards; onBackPressed dismisses it
     * while it is shown.
     */
    private UniversalTypeChooseFragment mChannelEncodeSetDialogFragment; // 检测区类型选择框

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_ebike_zonesetting_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs the helper created by init through onViewStateRestored; if none is in videoMap
        // under key 0, startVideo throws NullPointerException.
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
    public void onDestroyView() {
        // Stops and releases every player before the per-type maps are emptied, so a later view
        // starts with no helper until init runs again.
        release();
        mTargetMap.clear();
        mCountWireMap.clear();
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // While the type chooser sits in R.id.fl, back closes only the chooser and reports the
        // event as consumed.
        if (getFragment(R.id.fl) instanceof UniversalTypeChooseFragment) {
            removeFragment(R.id.fl);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Both target fields are emptied before init writes the stored value, so text restored by
        // the system does not fire the watchers with old numbers.
        mScaleEditText.getText().clear();
        mScaleEditText4Land.getText().clear();
        init();
    }

    private void setVideoConfiguration(PlayLayout playLayout, int chn) { // 设置视频的一些配置
        // Any earlier helper for the channel is stopped and released before the replacement is
        // stored, so repeated init calls leave only one live player per channel.
        VideoPlayHelper oldHelper = videoMap.get(chn);
        if (oldHelper != null) {
            oldHelper.stop();
            oldHelper.release();
        }
        VideoPlayHelper videoPlayHelper = new VideoPlayHelper(MyApplication.getInstance());
        videoPlayHelper.setTextureView(playLayout);
        videoMap.put(chn, videoPlayHelper);
    }

    private void prepareVideo(int chn) { // 准备视频，但是还没开始播放
        VideoPlayHelper videoPlayHelper = videoMap.get(chn);
        if (videoPlayHelper == null) {
            // Throws instead of skipping, so calling this before setVideoConfiguration for the
            // same channel fails loudly.
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        videoPlayHelper.videoPrepare();//初始化监控
    }

    private void startVideo(int chn, String iotId) { // 开始播放视频
        VideoPlayHelper videoPlayHelper = videoMap.get(chn);
        if (videoPlayHelper == null) {
            throw new NullPointerException("videoPlayHelper is null for startPlayVideo");
        }
        // The id must be set before startVideo, because it tells the helper which device to play.
        videoPlayHelper.setIotid(iotId);
        videoPlayHelper.startVideo();//设备视频播放
    }

    private void release() { // 关闭视频
        for (Map.Entry<Integer, VideoPlayHelper> entry : videoMap.entrySet()) { // 重置所有VideoPlayHelper相关参数
            VideoPlayHelper videoPlayHelper = entry.getValue();
            if (videoPlayHelper != null) {
                videoPlayHelper.stop();
                videoPlayHelper.release();//释放播放视频
            }
        }
        // Emptying the map makes a later startVideo throw until setVideoConfiguration runs again.
        videoMap.clear();
    }

    /**
     * Time of the last accepted target edit, shared by the portrait and landscape watchers, so an
     * edit in either field blocks the other for 100 ms.
     */
    long mCurTime = 0;
    /**
     * Called from onViewStateRestored; prepares playback without starting it, attaches listeners,
     * selects type 1 and loads that type's points and target value from AIEbikeSetFragment.
     */
    public void init() {
        mVideoPlayUtil.setOnClickListener(this);
        mVideoPlayUtil.setShowResetFlag(true);
        setVideoConfiguration(mVideoPlayUtil, 0); // 设置视频播放配置
        prepareVideo(0); // 准备视频，但是还没开始播放

        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mDetectLayout.setOnClickListener(this);
        mDrawLayout.setOnClickListener(this);
        mClearLayout.setOnClickListener(this);
        mCloseLayout.setOnClickListener(this);
        // The select-all layout is checked for null, unlike the other bound views.
        if (mSelectLayout != null)
            mSelectLayout.setOnClickListener(this);

        mDetectLayout4Land.setOnClickListener(this);
        mDrawLayout4Land.setOnClickListener(this);
        mClearLayout4Land.setOnClickListener(this);
        mCloseLayout4Land.setOnClickListener(this);

        mDetectTypeLists.clear();
        // Runs for i = 1, 2, 3, 4, giving four type names that match detect types 1 to 4 and the
        // detectParam indexes 0 to 3 used in save.
        for (int i = 1; i < 5; i++) {
            mDetectTypeLists.add(""+i);
        }

        /**
         * 目标编辑
         */
        mScaleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-integer text is ignored, so a half-typed value never reaches the
                // draw view.
                if(TextUtils.isEmpty(s.toString()))
                    return;
                if(!Utils.isInteger(s.toString()))
                    return;

                // Text such as "007" is replaced by "0"; setText runs this watcher again with "0",
                // which sets the scale and mCurTime, so the outer call then stops at the 100 ms
                // check.
                if (s.toString().startsWith("00")){
                    mScaleEditText.setText("0");
                }

                // Edits less than 100 ms after the last accepted one are dropped, including the
                // nested calls caused by setText here.
                if (System.currentTimeMillis() - mCurTime < 100) {
                    return;
                }

                // Values above 10000 are clamped; for "12000" the nested call applies 10000, and
                // the outer call then reads the field again and also applies 10000.
                if (Integer.valueOf(s.toString()) > 10000){
                    mScaleEditText.setText("10000");
                }

                mCurTime = System.currentTimeMillis();
                // Reads the field again rather than s, so the value applied is the one left after
                // the "00" or clamp rewrite.
                mMyDrawView.setScaleNum(Integer.valueOf(mScaleEditText.getText().toString()));
            }
        });
        /**
         * 目标编辑
         */
        mScaleEditText4Land.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rules as the portrait watcher, applied to the landscape field.
                if(TextUtils.isEmpty(s.toString()))
                    return;
                if(!Utils.isInteger(s.toString()))
                    return;

                if (s.toString().startsWith("00")){
                    mScaleEditText4Land.setText("0");
                }

                if (System.currentTimeMillis() - mCurTime < 100) {
                    return;
                }

                if (Integer.valueOf(s.toString()) > 10000){
                    mScaleEditText4Land.setText("10000");
                }

                mCurTime = System.currentTimeMillis();
                mMyDrawView.setScaleNum(Integer.valueOf(mScaleEditText4Land.getText().toString()));
            }
        });

        /**
         * 目标计数线设置 调整seekbar 同时改变editText
         */
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Each progress change rewrites the portrait field, which runs its watcher; the
            // landscape field is not updated from the seek bar.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mScaleEditText.setText(""+progress);
                mTargetTextView.setText("("+progress+")");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Applies the final progress when the drag ends, so the scale is set even when the
            // watcher skipped intermediate values within 100 ms.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mMyDrawView.setScaleNum(seekBar.getProgress());
            }
        });

        // 设置默认类型为 1  非检测区
        mMyDrawView.setDetectType(1);
        // Type 1 is selected here, and the detect text views are expected to show the same number,
        // because getMap parses their text as the type.
        mMyDrawView.setForDetectAbsentFlag(true);
        // Loads the points already stored for every type, so the draw view can show the current
        // type's area.
        mMyDrawView.setPointMap(AIEbikeSetFragment.getPointMap());

        // 设置非检测区的 数据
        mScaleEditText.setText("" + String.valueOf(AIEbikeSetFragment.getScaleMap().get(mMyDrawView.getDetectType()) == null ? 0 : AIEbikeSetFragment.getScaleMap().get(mMyDrawView.getDetectType())));
        // Both fields show the stored target for type 1, or 0 when AIEbikeSetFragment has none.
        mScaleEditText4Land.setText("" + String.valueOf(AIEbikeSetFragment.getScaleMap().get(mMyDrawView.getDetectType()) == null ? 0 : AIEbikeSetFragment.getScaleMap().get(mMyDrawView.getDetectType())));
        // Setting the progress also fires onProgressChanged, which writes the portrait field and
        // the bracketed target label again.
        if(AIEbikeSetFragment.getScaleMap().get(mMyDrawView.getDetectType()) == null){
            mSeekBar.setProgress(0);
            mTargetTextView.setText("("+mSeekBar.getProgress()+")");
        }else{
            mSeekBar.setProgress(AIEbikeSetFragment.getScaleMap().get(mMyDrawView.getDetectType()));
            mTargetTextView.setText("("+mSeekBar.getProgress()+")");
        }
        mNotice1TextView.setText(getString(R.string.smart_string_notice1));
        mNotice2TextView.setText(getString(R.string.smart_string_notice2));
        mNotice3TextView.setText(getString(R.string.smart_string_notice3));
        mNotice4TextView.setText("");
        // Guards against an empty portrait field after the setText calls above, so later parses in
        // getMap see "0".
        if(TextUtils.isEmpty(mScaleEditText.getText().toString())){
            mScaleEditText.setText("0");
        }
        // The draw view starts with the seek bar value, not the parsed field text.
        mMyDrawView.setScaleNum(mSeekBar.getProgress());

    }

    /**
     * Target value per detect type, collected by getMap and written into detectParam by save;
     * remove drops the entry for the current type.
     */
    ConcurrentHashMap<Integer, Integer> mTargetMap = new ConcurrentHashMap<>();
    /**
     * Drawn points per detect type, as float lists from the draw view; entries stay until remove
     * or onDestroyView, so save writes every type edited since the view was created.
     */
    ConcurrentHashMap<Integer,List<List<Float>>> mCountWireMap = new ConcurrentHashMap<>();

    /**
     * Returns false without changing any state when the target text is empty, not an integer or
     * above 10000; otherwise it stores the points and target for the type shown in the detect text
     * view.
     */
    public boolean getMap(){
        String count = ""; // 目标值
        // With an orientation other than portrait or landscape, count stays empty and the method
        // returns false at the first check.
        int orientation = getResources().getConfiguration().orientation;
        String type = "";
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            // The count comes from the target field of the current orientation, so the typed
            // value is what gets saved.
            count = mScaleEditText.getText().toString();
            type = mDetectTextView.getText().toString();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            count = mScaleEditText4Land.getText().toString();
            type = mDetectTextView4Land.getText().toString();
        }

        if(TextUtils.isEmpty(count)){
            return false;
        }
        if(!Utils.isInteger(count)){
            return false;
        }
        // 10000 itself is accepted; 10001 makes the save and type-change handlers show the invalid
        // target toast.
        if(Integer.valueOf(count)>10000){
            return false;
        }

        // Re-syncs the draw view's type from the label, so the maps below are keyed by the type
        // the user sees.
        mMyDrawView.setDetectType(Integer.valueOf(type));
        List<List<Float>> list = new ArrayList<>();
        // The points are copied into a new list, so later changes to the draw view's list do not
        // alter what is stored.
        if (mMyDrawView.getEbikeList()!= null && mMyDrawView.getEbikeList().size()>0){
            list.addAll(mMyDrawView.getEbikeList());
        }

        // An empty drawing leaves any earlier points for this type in place; only the target is
        // updated.
        if(list!=null&&list.size()>0){
            if(mCountWireMap.get(mMyDrawView.getDetectType())!=null){
                // 清除之前的
                mCountWireMap.replace(mMyDrawView.getDetectType(), list);
            }else{
                // 没有就直接添加
                mCountWireMap.put(mMyDrawView.getDetectType(), list);
            }
        }

        // Either branch leaves the map holding the new target for this type, replacing any earlier
        // value.
        if(mTargetMap.get(mMyDrawView.getDetectType())!=null){
            // 清除之前的
            mTargetMap.replace(mMyDrawView.getDetectType(), Integer.valueOf(count));
        }else{
            // 没有就直接添加
            mTargetMap.put(mMyDrawView.getDetectType(), Integer.valueOf(count));
        }
        return true;
    }

    /**
     * Used after clearing the drawing; it shows the data error toast and stops when no parameters
     * are loaded yet.
     */
    public void remove(){
        if(AIEbikeSetFragment.mEbikeParam==null){
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
            return;
        }

        List<EbikeParam.DataBean.DetectParamBean> detectparam = AIEbikeSetFragment.mEbikeParam.getDetectParam();
        // The counter point list becomes a single point (0, 20) instead of an empty list.
        List<List<Integer>> list = new ArrayList<>();
        List<Integer> point = new ArrayList<>();
        point.add(0);
        point.add(20);
        list.add(point);

        // detectParam is indexed by type minus one, so type 1 is element 0 and must exist.
        detectparam.get(mMyDrawView.getDetectType() - 1).setCounterPoint(list);
        // Dropping the map entries keeps a later save from writing the old points or target back
        // for this type.
        mCountWireMap.remove(mMyDrawView.getDetectType());
        mTargetMap.remove(mMyDrawView.getDetectType());
        AIEbikeSetFragment.mEbikeParam.setDetectParam(detectparam);
    }

    /**
     * Writes every type held in the two maps, not only the current one, into the shared
     * parameters; it does nothing but show a toast when they are not loaded.
     */
    public void save(){
        if(AIEbikeSetFragment.mEbikeParam==null){
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
            return;
        }
        /*
        存储数据
        */
        List<EbikeParam.DataBean.DetectParamBean> detectparam = AIEbikeSetFragment.mEbikeParam.getDetectParam();
        for (Map.Entry<Integer,List<List<Float>>> entry:mCountWireMap.entrySet()){
            List<List<Float>> mlist = entry.getValue();
            List<List<Integer>> list = new ArrayList<>();
            for (int j = 0;j<mlist.size();j++){
                List<Float> mPoint = mlist.get(j);
                List<Integer> point = new ArrayList<>();
                for(int k =0;k<mPoint.size();k++){
                    // The float coordinates are truncated toward zero, for example 123.9 becomes
                    // 123.
                    point.add((int) mPoint.get(k).floatValue());
                }
                list.add(j,point);
            }
            // A map key k updates detectParam element k - 1, so keys must lie between 1 and the
            // list size.
            detectparam.get(entry.getKey()-1).setCounterPoint(list);
        }
        for (Map.Entry<Integer,Integer> entry:mTargetMap.entrySet()){
            detectparam.get(entry.getKey()-1).setScale(entry.getValue());
        }
        AIEbikeSetFragment.mEbikeParam.setDetectParam(detectparam);
    }

    /**
     * 切换横竖屏
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reads the orientation from resources rather than from newConfig, then shows the matching
        // control set and resizes the video area.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            mLandLayout.setVisibility(View.GONE);
            mPorLayout.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams params = mViewLayout.getLayoutParams();
            params.width = ScreenUtil.getSrceenWidth(MyApplication.getInstance());
            // In portrait the video area and draw view are a fixed 900 pixels high at full screen
            // width.
            params.height = 900;
            mViewLayout.setLayoutParams(params);
            mMyDrawView.setWH(ScreenUtil.getSrceenWidth(MyApplication.getInstance()),900);

        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            mLandLayout.setVisibility(View.VISIBLE);
            mPorLayout.setVisibility(View.GONE);

            ViewGroup.LayoutParams params = mViewLayout.getLayoutParams();
            params.width = ScreenUtil.getSrceenWidth(MyApplication.getInstance());
            params.height = ScreenUtil.getSrceenHeightv2(MyApplication.getInstance()) - 150;
            mViewLayout.setLayoutParams(params);
            // In landscape the draw view gets four fifths of the screen width, while its container
            // spans the full width; both are the screen height minus 150 pixels high.
            mMyDrawView.setWH(ScreenUtil.getSrceenWidth(MyApplication.getInstance())*4/5,ScreenUtil.getSrceenHeightv2(MyApplication.getInstance()) - 150);

        }
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zonesetting_back: // 退出返回
                // The activity's back handling runs only when flagLeftClick returns false.
                if(!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.zonesetting_save://保存
                // Save stops here with a toast when the current orientation's target is invalid,
                // and nothing is written.
                if(!getMap()){
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.dev_wifi_config_string_is_invailb) + getString(R.string.smart_string_targetthan));
                    return;
                }

                save();

                // Hands the updated shared parameter object to the parent fragment.
                getMyParentFragment().setAIEbikeBean(AIEbikeSetFragment.mEbikeParam);
                break;

            case R.id.zonesetting_ly1: //检测区类型
            case R.id.zonesetting_ly1_land:
                // The type can change only after the area is closed; the current type is then
                // stored and saved so switching does not lose it.
                if(mMyDrawView.isCloseLine()) {
                    if(!getMap()){
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.dev_wifi_config_string_is_invailb) + getString(R.string.smart_string_targetthan));
                        return;
                    }

                    save();
                    // The portrait label is passed in both orientations; typeSelectResult keeps
                    // both labels the same, so the default selection still matches.
                    chooseChannelFragment(view.getId(), mDetectTextView.getText().toString(), getString(R.string.smart_string_nondetectionzone), mDetectTypeLists);
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), mActivity.getResources().getString(R.string.area_not_closed_please_close_area));
                    return;
                }
                break;

            case R.id.zonesetting_ly2://开始画线
            case R.id.zonesetting_ly2_land:
                // Toggles drawing mode: clearing the flag stops drawing, otherwise startDraw
                // begins, and the portrait label follows the state.
                if(mMyDrawView.mStartDrawFlag){
                    mMyDrawView.mStartDrawFlag = false;
                    mDrawTextView.setText(getString(R.string.smart_string_startdraw));
                }else{
                    mMyDrawView.startDraw();
                    mDrawTextView.setText(getString(R.string.string_stopdraw));
                }
                break;

            case R.id.zonesetting_ly3://清除
            case R.id.zonesetting_ly3_land:
                // Clears the drawing and also resets the stored counter points for this type in
                // the shared parameters.
                mMyDrawView.onClear();
                remove();
                break;

            case R.id.zonesetting_ly4://闭合
            case R.id.zonesetting_ly4_land:
                // Closing the shape also ends drawing mode, which allows a later type change.
                mMyDrawView.closeLine();
                mMyDrawView.mStartDrawFlag = false;
                mDrawTextView.setText(getString(R.string.smart_string_startdraw));
                break;

            case R.id.zonesetting3_ly5: //全选
                // Select-all acts only in drawing mode; it wipes the current type's area and
                // stored data before selecting the whole view.
                if(mMyDrawView.mStartDrawFlag) {
                    mMyDrawView.onClear();
                    remove();
                    mMyDrawView.selectAll();
                }
                break;
        }
    }

    /**
     * Shows the type chooser in R.id.fl unless it is already added, preselecting the entry equal
     * to item.
     */
    private void chooseChannelFragment(int id , String item,String title, List<String> items) {
        if (mChannelEncodeSetDialogFragment == null)
            mChannelEncodeSetDialogFragment = new UniversalTypeChooseFragment();

        if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment)) { // 如果选择框没有显示，则显示出来
            // Stays -1 when item is not in the list, for example when the label holds text that is
            // not one of "1" to "4".
            int defaultSelect = -1;
            if (items != null && items.size() > 0 ) {
                for (int i = 0 ; i < items.size() ; i++) {
                    if (items.get(i).equals(item)) {
                        defaultSelect = i;
                        break;
                    }
                }
            }
            mChannelEncodeSetDialogFragment.initData(id, title, "", items, defaultSelect, this);
            addFragment(mChannelEncodeSetDialogFragment, R.id.fl, "UniversalTypeChooseFragment");
        }
    }

    /**
     * 选择检测区类型
     * @param id
     * @param type
     * @param titleName
     */
    @Override
    public void typeSelectResult(int id, int type, String titleName) {
        // titleName is the chosen entry, one of "1" to "4", and it is parsed as the new detect
        // type.
        mDetectTextView.setText(titleName);
        mDetectTextView4Land.setText(titleName);
        mMyDrawView.setDetectType(Integer.valueOf(mDetectTextView.getText().toString()));
        mMyDrawView.mStartDrawFlag = false;
        // The in-progress drawing is dropped and drawing mode stops before the stored points for
        // the new type are loaded.
        mMyDrawView.mPointLists.clear();
        mDrawTextView.setText(getString(R.string.smart_string_startdraw));
        mMyDrawView.setPointMap(AIEbikeSetFragment.getPointMap());

        // Both target fields show the stored target for the new type, or 0 when none is stored.
        mScaleEditText.setText("" + String.valueOf(AIEbikeSetFragment.getScaleMap().get(mMyDrawView.getDetectType()) == null ? 0 : AIEbikeSetFragment.getScaleMap().get(mMyDrawView.getDetectType())));
        mScaleEditText4Land.setText("" + String.valueOf(AIEbikeSetFragment.getScaleMap().get(mMyDrawView.getDetectType()) == null ? 0 : AIEbikeSetFragment.getScaleMap().get(mMyDrawView.getDetectType())));
        // Setting the progress fires onProgressChanged, which writes the portrait field again and
        // runs its watcher.
        if(AIEbikeSetFragment.getScaleMap().get(mMyDrawView.getDetectType()) == null){
            mSeekBar.setProgress(0);
            mTargetTextView.setText("("+mSeekBar.getProgress()+")");
        }else{
            mSeekBar.setProgress(AIEbikeSetFragment.getScaleMap().get(mMyDrawView.getDetectType()));
            mTargetTextView.setText("("+mSeekBar.getProgress()+")");
        }

        int orientation = getResources().getConfiguration().orientation;
        String count = "";
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            mScaleEditText.getText().toString();
            // The scale applied to the draw view is the seek bar progress, not the field text.
            count = mSeekBar.getProgress()+"";
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            mScaleEditText4Land.getText().toString();
            // Both orientations give the same value; the draw view gets the seek bar progress as
            // its scale.
            count = mSeekBar.getProgress()+"";
        }
        // count stays empty only when the orientation is neither portrait nor landscape, so it
        // falls back to 0.
        if(TextUtils.isEmpty(count))
            count = "0";

        mMyDrawView.setScaleNum(Integer.valueOf(count));
    }

}
