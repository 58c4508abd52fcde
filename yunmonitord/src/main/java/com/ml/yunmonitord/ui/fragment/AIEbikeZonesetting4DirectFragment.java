/*
 * Runs a zone-setting screen that plays a live channel stream over a direct device connection and
 * lets the user draw regions and set a target-box threshold for detect types 1 to 4. Edits are
 * kept per type in two local maps (regions in mCountWireMap, thresholds in mTargetMap). getMap()
 * first checks and records the current type's values, and save() then copies both maps into the
 * channel's detect parameters held in AIEbikeSet4DirectFragment.mEbikeMap. The Save button runs
 * those two steps and asks the parent fragment to send the config; the result comes back to
 * handleMessage as message 0x5010. Portrait and landscape each have their own controls, and both
 * kinds route their clicks to the same handlers.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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

import com.i8hsdk.I8H.RealPlayPacket;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.EbikeParam;
import com.ml.yunmonitord.model.I8HDeviceInfo;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ScreenUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.MyDrawView;
import com.ml.yunmonitord.view.PlayLayout4Direct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Both SelectResult (the detect-type chooser) and View clicks report back to this fragment; the
 * parent fragment is typed so that setEbikeCfg can be called on it.
 */
public class AIEbikeZonesetting4DirectFragment extends BaseFragment<DeviceAI4DirectFragment> implements
        View.OnClickListener,
        UniversalTypeChooseFragment.SelectResult {

    /**
     * Key under which the fragment registers with LiveDataBusController in initCreat and
     * unregisters in onDestroyView.
     */
    public static final String TAG = "AIEbikeZonesetting4DirectFragment";

    @BindView(R.id.zonesetting_view)
    PlayLayout4Direct mVideoPlayUtil;

    @BindView(R.id.zonesetting_back)
    ImageView mBackView;

    @BindView(R.id.zonesetting_save)
    TextView mSaveTextView;

    @BindView(R.id.zonesetting_ly1)
    LinearLayout mDetectLayout;
    @BindView(R.id.zonesetting_ly1_land)
    LinearLayout mDetectLayout4Land;
    @BindView(R.id.zonesetting_tv1)
    TextView mDetectTextView;
    @BindView(R.id.zonesetting_tv1_land)
    TextView mDetectTextView4Land;
    @BindView(R.id.zonesetting_et1)
    EditText mScaleEditText;
    @BindView(R.id.zonesetting_et1_land)
    EditText mScaleEditText4Land;
    /**
     * Created on first use in chooseChannelFragment and reused after that, so only one chooser
     * instance exists per fragment.
     */
    private UniversalTypeChooseFragment mChannelEncodeSetDialogFragment;
    /**
     * Holds the strings "1" to "4", which init() fills; the chosen string is parsed back into the
     * detect type, so type N is stored at detect-param index N-1.
     */
    List<String> mDetectTypeLists = new ArrayList<>();

    @BindView(R.id.zonesetting_ly2)
    RelativeLayout mDrawLayout;
    @BindView(R.id.zonesetting_ly2_land)
    RelativeLayout mDrawLayout4Land;
    @BindView(R.id.zonesetting_tv2)
    TextView mDrawTextView;
    @BindView(R.id.zonesetting_ly3)
    RelativeLayout mClearLayout;
    @BindView(R.id.zonesetting_ly3_land)
    RelativeLayout mClearLayout4Land;
    @BindView(R.id.zonesetting_ly4)
    RelativeLayout mCloseLayout;
    @BindView(R.id.zonesetting_ly4_land)
    RelativeLayout mCloseLayout4Land;

    @BindView(R.id.zonesetting_drawview)
    MyDrawView mMyDrawView;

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
    @BindView(R.id.zonesetting_sb)
    SeekBar mSeekBar;
    @BindView(R.id.zonesetting_target_tv)
    TextView mTargetTextView;
    @BindView(R.id.zonesetting_tv4)
    TextView mCloseTextView;
    @BindView(R.id.zonesetting_viewly)
    LinearLayout mViewLayout;

    /**
     * Time of the last scale value forwarded to the draw view; both text watchers share it, so
     * they throttle each other as well as themselves.
     */
    long mCurTime = 0;

    //目标框阈值
    ConcurrentHashMap<Integer, Integer> mTargetMap = new ConcurrentHashMap<>();

    //区域检测坐标点
    ConcurrentHashMap<Integer, List<List<Float>>> mCountWireMap = new ConcurrentHashMap<>();

    /**
     * Supplies the user name and password for startRealPlay in onResume, so it must be set before
     * the fragment resumes.
     */
    I8HDeviceInfo mI8HDeviceInfo;

    public I8HDeviceInfo getI8HDeviceInfo() {
        return mI8HDeviceInfo;
    }

    public void setI8HDeviceInfo(I8HDeviceInfo i8HDeviceInfo) {
        mI8HDeviceInfo = i8HDeviceInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_ebike_zonesetting_direct_layout;
    }

    /**
     * Returns false in every case; the message codes work in pairs, and 0x5010 closes its own
     * loading dialog by routing 0x10039 back through this method.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // arg1 is the key of the loading dialog, so the 0x10039 that carries the same key can
            // close it.
            case 0x10038:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string
                        .loading_data), msg.arg1);
                break;
            case 0x10039:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;

            // Result of the setEbikeCfg call made on Save: arg1 is 0 when the request went
            // through, and arg2 is 0 when the device accepted the settings.
            case 0x5010:
                // Passes msg.what (0x5010) as arg1, which closes the loading dialog keyed by this
                // request.
                handleMessage(Message.obtain(null, 0x10039, msg.what, 0));
                if (msg.arg1 == 0) {
                    if (msg.arg2 == 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication
                                .getResourcesContext().getResources().getString(R.string.smart_string_zoneset)
                                + MyApplication
                                .getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication
                                .getResourcesContext().getResources().getString(R.string.smart_string_zoneset)
                                + MyApplication
                                .getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(
                            MyApplication.getInstance(),
                            MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }

                break;
        }
        return false;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.zonesetting_back:
                // The back arrow leaves only when flagLeftClick() does not report that it handled
                // the click.
                if (!flagLeftClick())
                    mActivity.onBackPressed();
                break;

            case R.id.zonesetting_ly1:
            case R.id.zonesetting_ly1_land:

                // Checks and records the current type's threshold and drawing before the type
                // changes, so a bad value stops the switch with a toast.
                if (!getMap()) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                            getString(R.string.dev_wifi_config_string_is_invailb) +
                                    getString(R.string.smart_string_targetthan));
                    return;
                }

                // Writes the recorded regions and thresholds into the shared channel params now,
                // so edits to the current type survive when another type is chosen.
                save();

                // The current label text is passed as the title so the chooser can preselect the
                // matching entry.
                chooseChannelFragment(view.getId(), mDetectTextView.getText().toString(), getString(R
                        .string
                        .smart_string_nondetectionzone), mDetectTypeLists);
                break;

            case R.id.zonesetting_ly2:
            case R.id.zonesetting_ly2_land:

                // Toggles drawing. Turning it off only clears the flag; turning it on goes through
                // startDraw().
                if (mMyDrawView.mStartDrawFlag) {
                    mMyDrawView.mStartDrawFlag = false;
                    mDrawTextView.setText(getString(R.string.smart_string_startdraw));
                } else {
                    mMyDrawView.startDraw();
                    mDrawTextView.setText(getString(R.string.string_stopdraw));
                }
                break;

            case R.id.zonesetting_ly3:
            case R.id.zonesetting_ly3_land:

                // Clears the overlay and also resets the stored region for the current type, so a
                // later save does not write the old region back.
                mMyDrawView.onClear();
                remove();
                break;

            case R.id.zonesetting_ly4:
            case R.id.zonesetting_ly4_land:

                // Closes the polygon being drawn and leaves drawing mode; the label goes back to
                // the start-draw text.
                mMyDrawView.closeLine();
                mMyDrawView.mStartDrawFlag = false;
                mDrawTextView.setText(getString(R.string.smart_string_startdraw));
                break;

            case R.id.zonesetting_save:

                if (!getMap()) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),
                            getString(R.string.dev_wifi_config_string_is_invailb) +
                                    getString(R.string.smart_string_targetthan));
                    return;
                }
                // The same validate-then-save order as a type switch, followed by sending the
                // whole channel param object to the device. The reply arrives as 0x5010 in
                // handleMessage.
                save();

                // Sends the current channel's entry from the shared map, so save() must have
                // written into that same object just before.
                getMyParentFragment().setEbikeCfg(mUserId, AIEbikeSet4DirectFragment.mCurChannel,
                        AIEbikeSet4DirectFragment.mEbikeMap.get(AIEbikeSet4DirectFragment.mCurChannel), 0x5010);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // The decoder thread starts before the stream opens, so it is running when StreamDataCB
        // begins delivering packets.
        startDecoderThread();
        // Passes this fragment as the stream callback and keeps the returned handle in mReplayId,
        // which onPause uses to stop the stream.
        mReplayId = IPDirectConnectionController.getInstance().startRealPlay(mUserId, mI8HDeviceInfo
                .getUserName
                        (), mI8HDeviceInfo
                .getPassWord(), AIEbikeSet4DirectFragment.mCurChannel, this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops decoding and then closes the stream with the handle from onResume, the reverse of
        // the start order.
        stopDecoderThread();

        IPDirectConnectionController.getInstance().stopRealPlay(mReplayId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Consumes the back press only to close an open detect-type chooser; otherwise the default
     * back handling runs.
     */
    @Override
    public boolean onBackPressed() {
        if (getFragment(R.id.fl) instanceof UniversalTypeChooseFragment) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Both threshold fields are emptied before init() fills them from the stored scale for the
        // current type.
        mScaleEditText.getText().clear();
        mScaleEditText4Land.getText().clear();

        init();
    }

    /**
     * Sets up listeners, the detect-type choices and the initial type-1 threshold and regions. It
     * runs on every view-state restore, so each run clears mDetectTypeLists and adds the text
     * watchers again.
     */
    public void init() {

        mVideoPlayUtil.setOnClickListener(this);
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
        // Produces the choices "1", "2", "3", "4" as strings.
        for (int i = 1; i < 5; i++) {
            mDetectTypeLists.add(i + "");
        }

        mScaleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty and non-numeric input is ignored and leaves the draw view's threshold as
                // it was.
                if (TextUtils.isEmpty(editable.toString())) {

                    return;
                }

                if (!Utils.isInteger(editable.toString())) {

                    return;
                }

                // Folds leading double zeros back to "0"; setText fires this watcher again with
                // the new text.
                if (editable.toString().startsWith("00")) {

                    mScaleEditText.setText("0");
                }

                // Changes that arrive within 100 ms of the last forwarded one are not passed to
                // the draw view.
                if ((System.currentTimeMillis() - mCurTime) < 100) {
                    return;
                }

                // Clamps the value to the 10000 ceiling; for example "12345" becomes "10000", and
                // the repeated watcher call forwards 10000.
                if (Integer.valueOf(editable.toString()) > 10000) {

                    mScaleEditText.setText("10000");
                }

                // Forwards the field's current text, not the stale editable, so a clamped or
                // zero-folded value is what reaches the draw view.
                mCurTime = System.currentTimeMillis();
                mMyDrawView.setScaleNum(Integer.valueOf(mScaleEditText.getText().toString()));
            }
        });

        mScaleEditText4Land.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The same rules as the portrait watcher (skip empty or non-numeric, fold "00",
                // 100 ms throttle, clamp at 10000), applied to the landscape field.
                if (TextUtils.isEmpty(editable.toString())) {

                    return;
                }

                if (!Utils.isInteger(editable.toString())) {

                    return;
                }

                if (editable.toString().startsWith("00")) {

                    mScaleEditText4Land.setText("0");
                }

                // Shares mCurTime with the portrait watcher, so an edit in either field throttles
                // both.
                if ((System.currentTimeMillis() - mCurTime) < 100) {
                    return;
                }

                if (Integer.valueOf(editable.toString()) > 10000) {

                    mScaleEditText4Land.setText("10000");
                }

                mCurTime = System.currentTimeMillis();
                mMyDrawView.setScaleNum(Integer.valueOf(mScaleEditText4Land.getText().toString()));
            }
        });

        // While dragging, the bar only mirrors its value into the portrait field and the label;
        // the draw view gets the value on release. The portrait field's watcher may also forward
        // it sooner, subject to its throttle.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Setting this text fires the portrait text watcher, so each progress step passes
                // through its checks and throttle.
                mScaleEditText.setText("" + i);
                mTargetTextView.setText("(" + i + ")");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Releasing the bar pushes its final value to the draw view without waiting for
                // the text throttle.
                mMyDrawView.setScaleNum(seekBar.getProgress());
            }
        });

        // Every restore starts on detect type 1, whatever the type labels show.
        mMyDrawView.setDetectType(1);
        mMyDrawView.setForDetectAbsentFlag(true);

        // Loads the stored regions and scales kept by the parent settings fragment; a missing
        // scale for the type is shown as 0.
        mMyDrawView.setPointMap(AIEbikeSet4DirectFragment.getPointMap());
        mScaleEditText.setText("" + (AIEbikeSet4DirectFragment.getScaleMap()
                .get(mMyDrawView.getDetectType()) == null ? 0 : AIEbikeSet4DirectFragment.getScaleMap()
                .get(mMyDrawView.getDetectType())));

        mScaleEditText4Land.setText("" + (AIEbikeSet4DirectFragment.getScaleMap()
                .get(mMyDrawView.getDetectType()) == null ? 0 : AIEbikeSet4DirectFragment.getScaleMap()
                .get(mMyDrawView.getDetectType())));

        // Sets the bar to the stored scale, or to 0 when there is none, and shows the same value
        // in brackets.
        if (AIEbikeSet4DirectFragment.getScaleMap().get(mMyDrawView.getDetectType()) == null) {

            mSeekBar.setProgress(0);
            mTargetTextView.setText("(" + mSeekBar.getProgress() + ")");

        } else {

            mSeekBar.setProgress(AIEbikeSet4DirectFragment.getScaleMap()
                    .get(mMyDrawView.getDetectType()));
            mTargetTextView.setText("(" + mSeekBar.getProgress() + ")");
        }

        mNotice1TextView.setText(getString(R.string.smart_string_notice1));
        mNotice2TextView.setText(getString(R.string.smart_string_notice2));
        mNotice3TextView.setText(getString(R.string.smart_string_notice3));
        mNotice4TextView.setText("");

        // Guards against an empty portrait field so later reads of it parse as a number.
        if (TextUtils.isEmpty(mScaleEditText.getText().toString())) {

            mScaleEditText.setText("0");
        }

        // The draw view's starting threshold comes from the bar, which was just set from the
        // stored scale.
        mMyDrawView.setScaleNum(mSeekBar.getProgress());
    }

    /**
     * Returns false and records nothing when the threshold text is empty, not an integer, or above
     * 10000. Otherwise it sets the draw view's type from the label and stores the drawing and
     * threshold under that type. Example: portrait, field "350", label "2" gives mTargetMap
     * {2=350}.
     */
    public boolean getMap() {

        String scaleStr = "";
        String detectTypeStr = "";
        // If the orientation is neither portrait nor landscape, scaleStr stays empty and the
        // method returns false.
        switch (getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:

                // The threshold taken is the target field of the current orientation, so the typed
                // value is what gets saved.
                scaleStr = mScaleEditText.getText().toString();
                detectTypeStr = mDetectTextView.getText().toString();
                break;

            case Configuration.ORIENTATION_LANDSCAPE:

                scaleStr = mScaleEditText4Land.getText().toString();
                detectTypeStr = mDetectTextView4Land.getText().toString();
                break;
        }

        if (TextUtils.isEmpty(scaleStr)) {
            return false;
        }

        if (!Utils.isInteger(scaleStr)) {
            return false;
        }

        if (Integer.valueOf(scaleStr) > 10000) {
            return false;
        }

        // The type comes from the label that matches the orientation, so both maps are keyed by
        // the type the user sees.
        mMyDrawView.setDetectType(Integer.valueOf(detectTypeStr));

        //区域检测
        List<List<Float>> wireLists = new ArrayList<>();
        // Copies the draw view's current region list into a new list.
        if (mMyDrawView.getEbikeList() != null && mMyDrawView.getEbikeList().size() > 0) {
            wireLists.addAll(mMyDrawView.getEbikeList());
        }

        // A region is recorded only when something is drawn; an empty overlay leaves any earlier
        // entry for this type in place.
        if (wireLists.size() > 0) {

            if (mCountWireMap.get(mMyDrawView.getDetectType()) != null) {

                mCountWireMap.replace(mMyDrawView.getDetectType(), wireLists);

            } else {

                mCountWireMap.put(mMyDrawView.getDetectType(), wireLists);
            }
        }

        //目标框阈值
        if (mTargetMap.get(mMyDrawView.getDetectType()) != null) {

            mTargetMap.replace(mMyDrawView.getDetectType(), Integer.valueOf(scaleStr));

        } else {

            mTargetMap.put(mMyDrawView.getDetectType(), Integer.valueOf(scaleStr));
        }

        // Reaching this point means mTargetMap now holds a threshold for the current type, and
        // mCountWireMap holds a region if one was drawn.
        return true;
    }

    /**
     * Writes a default region [[0, 20]] into the current type's detect param and removes the local
     * region entry, so save() no longer overwrites that default.
     */
    public void remove() {

        // With no params loaded for the current channel, the method shows a data-error toast and
        // changes nothing.
        if (AIEbikeSet4DirectFragment.mEbikeMap.get(AIEbikeSet4DirectFragment.mCurChannel) == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication
                    .getResourcesContext().getResources().getString(R.string.data_error));
            return;
        }

        List<EbikeParam.DataBean.DetectParamBean> detectParamBeanList = AIEbikeSet4DirectFragment
                .mEbikeMap.get
                        (AIEbikeSet4DirectFragment.mCurChannel).getDetectParam();
        List<List<Integer>> list = new ArrayList<>();
        List<Integer> count = new ArrayList<>();
        count.add(0);
        count.add(20);
        list.add(count);
        // Type N is stored at list index N-1, so types 1 to 4 map to indexes 0 to 3.
        detectParamBeanList.get(mMyDrawView.getDetectType() - 1).setCounterPoint(list);
        mCountWireMap.remove(mMyDrawView.getDetectType());

        AIEbikeSet4DirectFragment.mEbikeMap.get(AIEbikeSet4DirectFragment.mCurChannel).setDetectParam(detectParamBeanList);
    }

    /**
     * Copies every recorded type's region and threshold into the current channel's params. It
     * changes the shared list in place and then sets it back on the same entry.
     */
    public void save() {

        // With no params loaded for the current channel, the method shows a toast and copies
        // nothing.
        if (AIEbikeSet4DirectFragment.mEbikeMap.get(AIEbikeSet4DirectFragment.mCurChannel) == null) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication
                    .getResourcesContext().getResources().getString(R.string.current_parameter_cannot_set));

            return;
        }

        List<EbikeParam.DataBean.DetectParamBean> detectParamBeanList = AIEbikeSet4DirectFragment
                .mEbikeMap.get
                        (AIEbikeSet4DirectFragment.mCurChannel).getDetectParam();

        // Goes through every type edited in this session, not only the current one, so switching
        // types does not lose earlier edits.
        for (Map.Entry<Integer, List<List<Float>>> entry : this.mCountWireMap.entrySet()) {
            //区域检测检测
            //key:检测类型，value：检测坐标
            List<List<Float>> countWireLists = entry.getValue();
            List<List<Integer>> counts = new ArrayList<>();
            for (int i = 0; i < countWireLists.size(); i++) {
                List<Float> floatList = countWireLists.get(i);
                List<Integer> intList = new ArrayList<>();
                for (int e = 0; e < floatList.size(); e++) {
                    // Each float coordinate is cut to an int, so 123.9 becomes 123.
                    intList.add((int) floatList.get(e).floatValue());
                }
                counts.add(i, intList);
            }
            // Replaces the whole region list of detect param (key - 1) with the converted points.
            detectParamBeanList.get(entry.getKey() - 1).setCounterPoint(counts);
        }

        // Thresholds are written after regions and each one replaces the type's scale; for example
        // {2=350} sets index 1's scale to 350.
        for (Map.Entry<Integer, Integer> entry : this.mTargetMap.entrySet()) {
            //目标框阈值
            detectParamBeanList.get(entry.getKey() - 1).setScale(entry.getValue());
        }

        AIEbikeSet4DirectFragment.mEbikeMap.get(AIEbikeSet4DirectFragment.mCurChannel)
                .setDetectParam(detectParamBeanList);
    }

    /**
     * Shows the control set for the new orientation and resizes the video area and the overlay so
     * that drawn points use the new size.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        switch (getResources().getConfiguration().orientation) {

            case Configuration.ORIENTATION_PORTRAIT://竖屏

                mLandLayout.setVisibility(View.GONE);
                mPorLayout.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams layoutParams1 = mViewLayout.getLayoutParams();
                layoutParams1.width = ScreenUtil.getSrceenWidth(MyApplication.getInstance());
                // In portrait the video area is the full screen width and a fixed 900 pixels high,
                // and the overlay uses the same size.
                layoutParams1.height = 900;
                mViewLayout.setLayoutParams(layoutParams1);
                mMyDrawView.setWH(ScreenUtil.getSrceenWidth(MyApplication.getInstance()), 900);
                break;

            case Configuration.ORIENTATION_LANDSCAPE://横屏

                mLandLayout.setVisibility(View.VISIBLE);
                mPorLayout.setVisibility(View.GONE);

                ViewGroup.LayoutParams layoutParams2 = mViewLayout.getLayoutParams();
                layoutParams2.width = ScreenUtil.getSrceenWidth(MyApplication.getInstance());
                // In landscape the area is the screen height less 150. On a 1920x1080 screen that
                // gives 1920x930, and the overlay covers 4/5 of the width, 1536x930.
                layoutParams2.height = ScreenUtil.getSrceenHeightv2(MyApplication.getInstance()) - 150;
                mViewLayout.setLayoutParams(layoutParams2);
                mMyDrawView.setWH(ScreenUtil.getSrceenWidth(MyApplication.getInstance()) * 4 / 5,
                        ScreenUtil.getSrceenHeightv2(MyApplication.getInstance()) - 150);
                break;
        }
    }

    /**
     * Shows the detect-type chooser in R.id.fl unless it is already added. The selection comes
     * back through typeSelectResult.
     */
    private void chooseChannelFragment(int id, String title, String hint, List<String> data) {

        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new UniversalTypeChooseFragment();
        }

        if (!FragmentCheckUtil.fragmentIsAdd(mChannelEncodeSetDialogFragment)) {

            // The preselected index is the position of the current label in the list, or -1 when
            // it does not match any entry.
            int currentSelect = -1;
            if (data != null && data.size() > 0) {

                for (int i = 0; i < data.size(); i++) {

                    if (data.get(i).equals(title)) {
                        currentSelect = i;
                        break;
                    }
                }
            }

            mChannelEncodeSetDialogFragment.initData(id, hint, "", data, currentSelect, this);
            addFragment(mChannelEncodeSetDialogFragment, R.id.fl, "UniversalTypeChooseFragment");
        }
    }

    /**
     * Applies a chosen detect type: it updates both labels, stops drawing and clears the
     * unfinished points, then reloads that type's stored regions and scale into the controls.
     */
    @Override
    public void typeSelectResult(int id, int position, String string) {

        mDetectTextView.setText(string);
        mDetectTextView4Land.setText(string);

        // The type is parsed from the chosen string, so "3" selects type 3, the list entry at
        // index 2.
        mMyDrawView.setDetectType(Integer.valueOf(mDetectTextView.getText().toString()));
        mMyDrawView.mStartDrawFlag = false;
        // Drops points not yet closed into a region, so they do not carry over to the new type.
        mMyDrawView.mPointLists.clear();
        mDrawTextView.setText(getString(R.string.smart_string_startdraw));

        // Stored values come from the shared params, which the click handler updated with save()
        // just before the chooser opened.
        mMyDrawView.setPointMap(AIEbikeSet4DirectFragment.getPointMap());
        mScaleEditText.setText("" + (AIEbikeSet4DirectFragment.getScaleMap()
                .get(mMyDrawView.getDetectType()) == null ? 0 : AIEbikeSet4DirectFragment.getScaleMap()
                .get(mMyDrawView.getDetectType())));
        mScaleEditText4Land.setText("" + (AIEbikeSet4DirectFragment.getScaleMap()
                .get(mMyDrawView.getDetectType()) == null ? 0 : AIEbikeSet4DirectFragment.getScaleMap()
                .get(mMyDrawView.getDetectType())));

        if (AIEbikeSet4DirectFragment.getScaleMap().get(mMyDrawView.getDetectType()) == null) {

            mSeekBar.setProgress(0);
            mTargetTextView.setText("(" + mSeekBar.getProgress() + ")");

        } else {

            mSeekBar.setProgress(AIEbikeSet4DirectFragment.getScaleMap()
                    .get(mMyDrawView.getDetectType()));
            mTargetTextView.setText("(" + mSeekBar.getProgress() + ")");
        }

        String scaleStr = "";
        switch (getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:

                scaleStr = mScaleEditText.getText().toString();
                // In both orientations the value finally used is the bar's progress, which was
                // just set from the stored scale.
                scaleStr = "" + mSeekBar.getProgress();
                break;

            case Configuration.ORIENTATION_LANDSCAPE:

                scaleStr = mScaleEditText4Land.getText().toString();
                scaleStr = "" + mSeekBar.getProgress();
                break;
        }

        if (TextUtils.isEmpty(scaleStr)) {

            scaleStr = "0";
        }

        // Sends the new type's threshold to the draw view so its overlay matches the chosen type.
        mMyDrawView.setScaleNum(Integer.valueOf(scaleStr));
    }

    /**
     * Registration is paired with removeRegister in onDestroyView under the same TAG.
     */
    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }

    /**
     * Stream handle returned by startRealPlay in onResume and passed to stopRealPlay in onPause.
     */
    long mReplayId = 0;

    /**
     * Connection handle used both to start the live stream and to send the config on Save.
     */
    long mUserId = 0;

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long mUserId) {
        this.mUserId = mUserId;
    }

    /**
     * Must run before packets are fed in, which is why onResume calls it ahead of startRealPlay.
     */
    public void startDecoderThread() {
        mVideoPlayUtil.startThread();
    }

    /**
     * 停止解码线程
     */
    public void stopDecoderThread() {
        mVideoPlayUtil.stopThread();
    }

    /**
     * 实时预览数据回调
     */
    public void StreamDataCB(long lRealPlayHandle, int dwDataType, int frameType, byte[] pDataBuffer, int nBufSize, Object pUserData) {
        // Each callback wraps the first nBufSize bytes in a new packet.
        RealPlayPacket stPacket = new RealPlayPacket();
        stPacket.setBody(pDataBuffer, nBufSize);
        // Only frame type 2 goes to the video decoder; type 3 is only logged with its size, and
        // other types are dropped.
        if (frameType == 2) {
            mVideoPlayUtil.inputPacket(stPacket);
        } else if (frameType == 3) {
            Log.i("wy", "==yppppppppp=" + nBufSize);
        }

    }
}
