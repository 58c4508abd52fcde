/*
 * Drives a pan-tilt-zoom control panel inside the video playback screen, turning touches, taps,
 * the speed bar and the preset wheel into numeric commands that it passes to the parent fragment
 * through setCmd and setCmdPresetPoint. Held-down zoom, focus and iris buttons send a command on
 * touch-down and the 100 command on release, while single taps rely on stopHandler to send that
 * 100 command 300 ms later. Eight slot images show either a cruise route from the device or, when
 * isPreset holds, preset slots 1 to 8 coloured from the held preset list. Replies arrive in
 * handleMessage, which updates cruiseList, mPresetList and isUse and redraws the slots, and
 * confirmation dialogs return through selectSure with the type they were created with.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.itheima.wheelpicker.WheelPicker;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.CruiseListBean;
import com.ml.yunmonitord.model.PresetBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DeviceUtils;
import com.ml.yunmonitord.util.GlideUtils;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.PTZPositionView;
import com.ml.yunmonitord.view.RemoteControlView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 视频播放页面  控制界面
 */
public class MediaPTZControlFragment extends BaseFragment<MediaPlayFragment> implements RemoteControlView.RemoteListener, WheelPicker.OnItemSelectedListener, View.OnTouchListener, View.OnLongClickListener {
    public static final String TAG = "MediaPTZControlFragment";

    @BindView(R.id.media_play_ptz_control_layout_diaphragm_add)
    TextView mediaPlayPtzControlLayoutDiaphragmAdd;
    @BindView(R.id.media_play_ptz_control_layout_diaphragm_romve)
    TextView mediaPlayPtzControlLayoutDiaphragmRomve;
    @BindView(R.id.media_play_ptz_control_layout_focus_add)
    TextView mediaPlayPtzControlLayoutFocusAdd;
    @BindView(R.id.media_play_ptz_control_layout_focus_romve)
    TextView mediaPlayPtzControlLayoutFocusRomve;
    @BindView(R.id.media_play_ptz_control_layout_zoom_add)
    TextView mediaPlayPtzControlLayoutZoomAdd;
    @BindView(R.id.media_play_ptz_control_layout_zoom_romve)
    TextView mediaPlayPtzControlLayoutZoomRomve;
    @BindView(R.id.media_play_ptz_control_layout_preset_tv)
    TextView mediaPlayPtzControlLayoutPresetTv;
    @BindView(R.id.media_play_ptz_control_layout_ptz_tv)
    TextView mediaPlayPtzControlLayoutPtzTv;
    /**
     * Group holding the direction controls; the PTZ tab shows it and the preset tab hides it, so
     * after any tab switch only one of this group and mYZDLinearLayout is visible.
     */
    @BindView(R.id.media_play_ptz_control_layout_set_group)
    Group mediaPlayPtzControlLayoutSetGroup;
    /**
     * Text label that setMinSeekBarCount overwrites with the current speed each time the bar
     * moves, despite the field name.
     */
    @BindView(R.id.media_play_ptz_control_layout_speed_max)
    TextView mediaPlayPtzControlLayoutSpeedMin;
    @BindView(R.id.media_play_ptz_control_layout_speed_seekbar)
    SeekBar mediaPlayPtzControlLayoutSpeedSeekbar;
    @BindView(R.id.media_play_ptz_control_layout_cruise_image1)
    ImageView mediaPlayPtzControlLayoutCruiseImage1;
    @BindView(R.id.media_play_ptz_control_layout_cruise_image2)
    ImageView mediaPlayPtzControlLayoutCruiseImage2;
    @BindView(R.id.media_play_ptz_control_layout_cruise_image3)
    ImageView mediaPlayPtzControlLayoutCruiseImage3;
    @BindView(R.id.media_play_ptz_control_layout_cruise_image4)
    ImageView mediaPlayPtzControlLayoutCruiseImage4;
    @BindView(R.id.media_play_ptz_control_layout_cruise_image5)
    ImageView mediaPlayPtzControlLayoutCruiseImage5;
    @BindView(R.id.media_play_ptz_control_layout_cruise_image6)
    ImageView mediaPlayPtzControlLayoutCruiseImage6;
    @BindView(R.id.media_play_ptz_control_layout_cruise_image7)
    ImageView mediaPlayPtzControlLayoutCruiseImage7;
    @BindView(R.id.media_play_ptz_control_layout_cruise_image8)
    ImageView mediaPlayPtzControlLayoutCruiseImage8;
    @BindView(R.id.media_play_ptz_control_layout_cruise_user)
    ImageView mediaPlayPtzControlLayoutCruiseUser;
    @BindView(R.id.media_play_ptz_control_layout_root)
    ConstraintLayout mediaPlayPtzControlLayoutRoot;
    /**
     * Image that opens the delete-cruise confirmation when tapped; its own view id becomes the
     * dialog type that selectSure maps to deletCruise.
     */
    @BindView(R.id.media_play_ptz_control_layout_cruise_x_show)
    ImageView mediaPlayPtzControlLayoutCruiseXShow;
    @BindView(R.id.media_play_ptz_control_layout_root2)
    ConstraintLayout mediaPlayPtzControlLayoutRoot2;
    @BindView(R.id.media_play_ptz_control_layout_cruise_image1_x)
    ImageView mediaPlayPtzControlLayoutCruiseImage1X;
    @BindView(R.id.media_play_ptz_control_layout_cruise_image2_x)
    ImageView mediaPlayPtzControlLayoutCruiseImage2X;
    @BindView(R.id.media_play_ptz_control_layout_cruise_image3_x)
    ImageView mediaPlayPtzControlLayoutCruiseImage3X;
    @BindView(R.id.media_play_ptz_control_layout_cruise_image4_x)
    ImageView mediaPlayPtzControlLayoutCruiseImage4X;
    @BindView(R.id.media_play_ptz_control_layout_cruise_image5_x)
    ImageView mediaPlayPtzControlLayoutCruiseImage5X;
    @BindView(R.id.media_play_ptz_control_layout_cruise_image6_x)
    ImageView mediaPlayPtzControlLayoutCruiseImage6X;
    @BindView(R.id.media_play_ptz_control_layout_cruise_image7_x)
    ImageView mediaPlayPtzControlLayoutCruiseImage7X;
    @BindView(R.id.media_play_ptz_control_layout_cruise_image8_x)
    ImageView mediaPlayPtzControlLayoutCruiseImage8X;
    /**
     * Group of the eight slot images; initCreat hides it on every view creation, together with the
     * group of their delete marks below.
     */
    @BindView(R.id.media_play_ptz_control_layout_cruise_image_group)
    Group mediaPlayPtzControlLayoutCruiseImageGroup;
    @BindView(R.id.media_play_ptz_control_layout_cruise_image_x_group)
    Group mediaPlayPtzControlLayoutCruiseImageXGroup;
    @BindView(R.id.media_play_ptz_control_layout_zoom_cl)
    ConstraintLayout mediaPlayPtzControlLayoutZoomCl;
    /**
     * Direction pad; initCreat registers this fragment as its listener, so presses arrive in
     * onRemoteListener.
     */
    @BindView(R.id.media_play_ptz_control_layout_remotecontrolview)
    PTZPositionView mediaPlayPtzControlLayoutRemotecontrolview;
    @BindView(R.id.media_play_ptz_control_layout_yzd_call)
    TextView mYZDCallTextView;
    @BindView(R.id.media_play_ptz_control_layout_yzd_delete)
    TextView mYZDDeleteTextView;
    @BindView(R.id.media_play_ptz_control_layout_yzd_set)
    TextView mYZDSetTextView;
    /**
     * Container of the preset wheel and the set, call and delete buttons, made visible by the
     * preset tab.
     */
    @BindView(R.id.media_play_ptz_control_layout_yzd_ly)
    LinearLayout mYZDLinearLayout;
    /**
     * Wheel listing preset numbers 0 to 255 as strings; the anonymous listener attached in
     * initCreat, not this class's own onItemSelected, updates mPresetId.
     */
    @BindView(R.id.media_play_ptz_control_layout_wp)
    WheelPicker mYZDWheelPicker;
    /**
     * Upper bound of the speed bar; with the SeekBar minimum of 0 the raw progress spans 0 to 10,
     * and setMinSeekBarCount lifts 0 to 1.
     */
    final int MAX_SEEK_BAR = 10;
    final int MIN_SEEK_BAR = 1;
    /**
     * Speed sent with iris, focus and direction commands, kept in 1 to 10 by setMinSeekBarCount;
     * the zoom buttons send a fixed 2 instead of this value.
     */
    int ptzSpeed = 2;
    /**
     * View id recorded on touch-down so that the matching touch-up or cancel restores the same
     * button's background and sends the release command for it.
     */
    int nowTouch = 0;

    /**
     * Preset number used by the set, call and delete buttons. It starts at 0, the wheel's first
     * item, is reset with the wheel in initCreat and changes when the wheel reports a selection.
     */
    int mPresetId = 0;

    /**
     * Cruise points from the last successful cruise reply, sorted when non-empty. Null means no
     * reply yet or a failed one; an empty list means the device reported none or the route was
     * just deleted. Both the null check and the size drive slot taps, long presses and isPreset.
     */
    private List<CruiseListBean.CruiseBean> cruiseList;
    private ArrayList<Integer> mPresetPoint;

    /**
     * Whether a cruise is running; seeded from the parent in initCreat, flipped only when a
     * start/stop reply succeeds, cleared after a successful delete, and written back to the parent
     * each time it changes.
     */
    boolean isUse = false;
    /**
     * Handler created with the fragment on the thread that builds it; any message it receives
     * sends the 100 command with zero arguments, and sendStopCmd is what schedules that message.
     */
    private Handler stopHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setCmd(100, 0, 0);
        }

    };
    private CruiseDialogFragment cruiseDialogFragment;

    /**
     * Asks the parent to fetch the cruise route with this number; handleMessage treats the 65689
     * message as the cruise list reply and redraws the slots from it.
     */
    public void getCruise(int cruiseInt) {
        getMyParentFragment().getCruise(cruiseInt);
    }

    /**
     * Asks the parent to delete the cruise route; the 65690 case in handleMessage clears the slots
     * and isUse when arg1 is 0.
     */
    public void deletCruise(int cruiseInt) {
        getMyParentFragment().deletCruise(cruiseInt);
    }

    /**
     * Forwards a start/stop request to the parent, with useCruise 1 when isUse was false and 0
     * when it was true; the 65693 case flips isUse only when arg1 is 0.
     */
    private void useCruise(int cruiseInt, int useCruise) {
        getMyParentFragment().useCruise(cruiseInt, useCruise);

    }

    /**
     * Current speed as last clamped by setMinSeekBarCount; 2 right after initCreat.
     */
    public int getPtzSpeed() {
        return ptzSpeed;
    }

    /**
     * Runs on each view creation and resets speed, touch, preset and cruise state. cruiseList
     * starts as null, so isPreset is false until a cruise reply arrives.
     */
    @Override
    public void initCreat() {
        ptzSpeed = 2;
        nowTouch = 0;
        mPresetId = 0;
        cruiseList = null;
        // Takes the running state from the parent, which handleMessage keeps updated on each
        // change, so a recreated view starts from the last known flag; the toggle image itself is
        // only set by changeUse after a reply.
        isUse = getMyParentFragment().getCruiseUse();
        // The two tab labels switch between the direction group and the preset wheel in
        // onSingleClick.
        mediaPlayPtzControlLayoutPtzTv.setOnClickListener(this);
        mediaPlayPtzControlLayoutPresetTv.setOnClickListener(this);

        // Hold-to-move buttons use onTouch, so the command runs while the finger is down and the
        // release command follows on lift; onTouch returns true and consumes each touch event of
        // these views.
        mediaPlayPtzControlLayoutDiaphragmAdd.setOnTouchListener(this);
        mediaPlayPtzControlLayoutDiaphragmRomve.setOnTouchListener(this);
        mediaPlayPtzControlLayoutFocusAdd.setOnTouchListener(this);
        mediaPlayPtzControlLayoutFocusRomve.setOnTouchListener(this);
        mediaPlayPtzControlLayoutZoomAdd.setOnTouchListener(this);
        mediaPlayPtzControlLayoutZoomRomve.setOnTouchListener(this);

        mediaPlayPtzControlLayoutDiaphragmAdd.setOnClickListener(this);
        mediaPlayPtzControlLayoutRemotecontrolview.setRemoteListener(this);
        mediaPlayPtzControlLayoutCruiseXShow.setOnClickListener(this);
        mediaPlayPtzControlLayoutRoot2.setOnClickListener(this);
        // Start on the direction tab with the slot images and their delete marks hidden.
        mediaPlayPtzControlLayoutCruiseImageGroup.setVisibility(View.GONE);
        mediaPlayPtzControlLayoutCruiseImageXGroup.setVisibility(View.GONE);
        mediaPlayPtzControlLayoutSetGroup.setVisibility(View.VISIBLE);
        mediaPlayPtzControlLayoutRoot.setOnClickListener(this);
        mediaPlayPtzControlLayoutRoot2.setOnClickListener(this);
        // The maximum is set before the progress so the starting value 2 falls inside the 0 to 10
        // range.
        mediaPlayPtzControlLayoutSpeedSeekbar.setMax(MAX_SEEK_BAR);

        mediaPlayPtzControlLayoutSpeedSeekbar.setProgress(ptzSpeed);
        // The seek listener is attached further down, so this explicit call is what writes the
        // starting speed into ptzSpeed and the label for a new view.
        setMinSeekBarCount(mediaPlayPtzControlLayoutSpeedSeekbar);
        // Short taps on slots call a cruise or preset point; long presses on the same views add,
        // modify or retry through onLongClick.
        mediaPlayPtzControlLayoutCruiseImage1.setOnClickListener(this);
        mediaPlayPtzControlLayoutCruiseImage2.setOnClickListener(this);
        mediaPlayPtzControlLayoutCruiseImage3.setOnClickListener(this);
        mediaPlayPtzControlLayoutCruiseImage4.setOnClickListener(this);
        mediaPlayPtzControlLayoutCruiseImage5.setOnClickListener(this);
        mediaPlayPtzControlLayoutCruiseImage6.setOnClickListener(this);
        mediaPlayPtzControlLayoutCruiseImage7.setOnClickListener(this);
        mediaPlayPtzControlLayoutCruiseImage8.setOnClickListener(this);
        mediaPlayPtzControlLayoutCruiseUser.setOnClickListener(this);

        mediaPlayPtzControlLayoutCruiseImage1.setOnLongClickListener(this);
        mediaPlayPtzControlLayoutCruiseImage2.setOnLongClickListener(this);
        mediaPlayPtzControlLayoutCruiseImage3.setOnLongClickListener(this);
        mediaPlayPtzControlLayoutCruiseImage4.setOnLongClickListener(this);
        mediaPlayPtzControlLayoutCruiseImage5.setOnLongClickListener(this);
        mediaPlayPtzControlLayoutCruiseImage6.setOnLongClickListener(this);
        mediaPlayPtzControlLayoutCruiseImage7.setOnLongClickListener(this);
        mediaPlayPtzControlLayoutCruiseImage8.setOnLongClickListener(this);

        // Both a progress change and the end of a drag reclamp the speed, so ptzSpeed follows the
        // thumb while dragging and the label never shows 0.
        mediaPlayPtzControlLayoutSpeedSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setMinSeekBarCount(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setMinSeekBarCount(seekBar);
            }
        });
        mYZDSetTextView.setOnClickListener(this);
        mYZDCallTextView.setOnClickListener(this);
        mYZDDeleteTextView.setOnClickListener(this);
        // Local list of strings for the wheel, separate from the integer field of the same name
        // that holds the device's preset numbers.
        List<String> mPresetList = new ArrayList<>();
        mPresetList.clear();
        // Fills entries "0" to "255", so wheel position and preset number are always equal.
        for (int i = 0; i < 256; i++) {
            mPresetList.add(i + "");
        }
        mYZDWheelPicker.setData(mPresetList);
        mYZDWheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Position maps straight to the number: position 17 reads entry "17" and sets
                // mPresetId to 17.
                mPresetId = Integer.valueOf(mPresetList.get(position));
            }
        });
    }

    /**
     * 巡航开启状态设置
     */
    private void changeUse() {
        // Picks the start or stop background for the cruise toggle from isUse; called after each
        // change to isUse in handleMessage so the icon matches the flag.
        if (isUse) {
            mediaPlayPtzControlLayoutCruiseUser.setBackgroundResource(R.mipmap.cruise_user_start);
        } else {
            mediaPlayPtzControlLayoutCruiseUser.setBackgroundResource(R.mipmap.cruise_user_stop);
        }
    }

    /**
     * Reads the bar and lifts 0 to 1, so ptzSpeed stays in 1 to 10: progress 0 gives speed 1 and
     * label "1", progress 7 gives speed 7 and label "7". Called from initCreat and from both seek
     * callbacks.
     */
    void setMinSeekBarCount(SeekBar seekBar) {
        ptzSpeed = seekBar.getProgress();
        if (ptzSpeed <= 0) {
            ptzSpeed = 1;
        }
        mediaPlayPtzControlLayoutSpeedMin.setText(ptzSpeed + "");

    }

    /**
     * Routes taps on the views registered in initCreat by view id: tabs, motion buttons, the eight
     * slots, the cruise toggle, the delete mark and the three preset buttons. Motion cases send
     * one command and schedule a release; slot and preset cases go through setCmdPresetPoint;
     * cruise cases go to the parent or a confirm dialog.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            // Tapping the panel's background leaves through the parent fragment's back handling.
            case R.id.media_play_ptz_control_layout_root:
                getMyParentFragment().onBackPressed();
                break;
            // A tap sends one move and schedules the release 300 ms later through sendStopCmd;
            // zoom uses fixed speed 2 while iris and focus use ptzSpeed.
            case R.id.media_play_ptz_control_layout_zoom_add:
                setCmd(113, 2, 1);
                sendStopCmd();
                break;
            case R.id.media_play_ptz_control_layout_zoom_romve:
                setCmd(114, 2, 1);
                sendStopCmd();
                break;
            case R.id.media_play_ptz_control_layout_diaphragm_add:
                setCmd(109, ptzSpeed, 1);
                sendStopCmd();
                break;
            case R.id.media_play_ptz_control_layout_diaphragm_romve:
                setCmd(110, ptzSpeed, 1);
                sendStopCmd();
                break;
            case R.id.media_play_ptz_control_layout_focus_add:
                setCmd(111, ptzSpeed, 1);
                sendStopCmd();
                break;
            case R.id.media_play_ptz_control_layout_focus_romve:
                setCmd(112, ptzSpeed, 1);
                sendStopCmd();
                break;
            case R.id.media_play_ptz_control_layout_ptz_tv:
                // Switching to the direction tab acts only if the group is hidden, so tapping the
                // active tab does nothing; it also hides the wheel and the delete marks and
                // recolours both labels, active one blue.
                if (mediaPlayPtzControlLayoutSetGroup.getVisibility() == View.GONE) {
                    //方向
                    mediaPlayPtzControlLayoutSetGroup.setVisibility(View.VISIBLE);
                    mYZDLinearLayout.setVisibility(View.GONE);
                    mediaPlayPtzControlLayoutCruiseImageXGroup.setVisibility(View.GONE);
                    mediaPlayPtzControlLayoutPresetTv.setTextColor(mActivity.getResources().getColor(R.color.font_base_color));
                    mediaPlayPtzControlLayoutPtzTv.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                }
                break;
            case R.id.media_play_ptz_control_layout_preset_tv:
                // Mirror of the direction tab: shows the wheel only when it is hidden, hides the
                // direction group and delete marks, and makes the preset label blue.
                if (mYZDLinearLayout.getVisibility() == View.GONE) {
                    //预置点
                    mediaPlayPtzControlLayoutSetGroup.setVisibility(View.GONE);
                    mYZDLinearLayout.setVisibility(View.VISIBLE);
                    mediaPlayPtzControlLayoutCruiseImageXGroup.setVisibility(View.GONE);
                    mediaPlayPtzControlLayoutPtzTv.setTextColor(mActivity.getResources().getColor(R.color.font_base_color));
                    mediaPlayPtzControlLayoutPresetTv.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                }
                break;
            case R.id.media_play_ptz_control_layout_cruise_image1:
                // In preset mode slot 1 calls preset 1 only if the device listed it. In cruise
                // mode it needs at least one cruise point, so a null or empty list shows a toast.
                // Slots 2 to 8 repeat this with their own number as the minimum size: with three
                // cruise points, slots 4 to 8 only toast.
                if (isPreset()) {
                    if (hasPreset(1)) {
                        setCmdPresetPoint(116, 1, 1);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.cruise_point_add_first));
                    }
                } else if (cruiseList == null || cruiseList.size() < 1) {
                    //设置
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_set));
                } else {
                    setCmdPresetPoint(116, 1, 1);
                }


                break;
            case R.id.media_play_ptz_control_layout_cruise_image2:
                if (isPreset()) {
                    if (hasPreset(2)) {
                        setCmdPresetPoint(116, 1, 2);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.cruise_point_add_first));
                    }
                } else if (cruiseList == null || cruiseList.size() < 2) {
                    //设置
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_set));
                } else {
                    setCmdPresetPoint(116, 1, 2);
                }

                break;
            case R.id.media_play_ptz_control_layout_cruise_image3:
                if (isPreset()) {
                    if (hasPreset(3)) {
                        setCmdPresetPoint(116, 1, 3);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.cruise_point_add_first));
                    }
                } else if (cruiseList == null || cruiseList.size() < 3) {
                    //设置
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_set));
                } else {
                    setCmdPresetPoint(116, 1, 3);
                }

                break;
            case R.id.media_play_ptz_control_layout_cruise_image4:
                if (isPreset()) {
                    if (hasPreset(4)) {
                        setCmdPresetPoint(116, 1, 4);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.cruise_point_add_first));
                    }
                } else if (cruiseList == null || cruiseList.size() < 4) {
                    //设置
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_set));
                } else {
                    setCmdPresetPoint(116, 1, 4);
                }


                break;
            case R.id.media_play_ptz_control_layout_cruise_image5:
                if (isPreset()) {
                    if (hasPreset(5)) {
                        setCmdPresetPoint(116, 1, 5);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.cruise_point_add_first));
                    }
                } else if (cruiseList == null || cruiseList.size() < 5) {
                    //设置
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_set));
                } else {
                    setCmdPresetPoint(116, 1, 5);
                }

                break;
            case R.id.media_play_ptz_control_layout_cruise_image6:
                if (isPreset()) {
                    if (hasPreset(6)) {
                        setCmdPresetPoint(116, 1, 6);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.cruise_point_add_first));
                    }
                } else if (cruiseList == null || cruiseList.size() < 6) {
                    //设置
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_set));
                } else {
                    setCmdPresetPoint(116, 1, 6);
                }

                break;
            case R.id.media_play_ptz_control_layout_cruise_image7:
                if (isPreset()) {
                    if (hasPreset(7)) {
                        setCmdPresetPoint(116, 1, 7);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.cruise_point_add_first));
                    }
                } else if (cruiseList == null || cruiseList.size() < 7) {
                    //设置
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_set));
                } else {
                    setCmdPresetPoint(116, 1, 7);
                }

                break;
            case R.id.media_play_ptz_control_layout_cruise_image8:
                if (isPreset()) {
                    if (hasPreset(8)) {
                        setCmdPresetPoint(116, 1, 8);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.cruise_point_add_first));
                    }
                } else if (cruiseList == null || cruiseList.size() < 8) {
                    //设置
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_set));
                } else {
                    setCmdPresetPoint(116, 1, 8);
                }

                break;
            // The toggle is refused in preset mode and with no cruise points; otherwise it
            // requests the opposite of isUse, leaving isUse unchanged until the 65693 reply.
            case R.id.media_play_ptz_control_layout_cruise_user:
                if (isPreset()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.aliyun_model_11_error));
                } else if (cruiseList == null || cruiseList.size() <= 0) {
                    //设置
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_added));
                } else {
                    useCruise(getCruiseInt(), !isUse ? 1 : 0);
                }
                break;
            case R.id.media_play_ptz_control_layout_cruise_x_show:
                // Deleting is refused in preset mode or while a cruise is running; otherwise a
                // confirm dialog is shown whose type is this view's id.
                if (isPreset()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.aliyun_model_11_error));
                } else if (isUse) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_turned_on));
                } else {
                    creatDialog(v.getId(), mActivity.getResources().getString(R.string.confirm_whether_delete_cruise_data));
                }

                break;
            //设置预置点
            case R.id.media_play_ptz_control_layout_yzd_set:
                // Set, call and delete all target the wheel's current mPresetId with second
                // argument 1, so the value shown on the wheel is the one sent.
                setCmdPresetPoint(115, 1, mPresetId);
                break;
            //预置点调用
            case R.id.media_play_ptz_control_layout_yzd_call:
                setCmdPresetPoint(116, 1, mPresetId);

                break;
            //预置点删除
            case R.id.media_play_ptz_control_layout_yzd_delete:
                setCmdPresetPoint(117, 1, mPresetId);
                break;
        }
    }

    /**
     * 显示巡航对话框
     *
     * @param cruiseInt
     */
    private void creatCruiseDialogFragment(int cruiseInt) {
        cruiseDialogFragment = new CruiseDialogFragment();
        cruiseDialogFragment.setCruiseInt(cruiseInt);
        cruiseDialogFragment.show(getChildManager(), "CruiseDialogFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_ptz_control_layout2;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {

        return false;
    }

    /**
     * Cancels any pending release first, so quick repeated taps produce a single release 300 ms
     * after the last tap instead of one per tap.
     */
    private void sendStopCmd() {
        stopHandler.removeCallbacksAndMessages(null);
        stopHandler.sendEmptyMessageDelayed(0, 300);
    }


    @Override
    public void onCloseViewImage() {
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
    }

    /**
     * Reply dispatcher keyed by msg.what; in every reply case an arg1 of 0 takes the success path.
     * It returns false for every message, including unknown ones.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65689:
                if (msg.arg1 == 0) {
                    // The list is stored before isPreset runs because isPreset reads cruiseList; a
                    // non-null cast result is assumed here.
                    CruiseListBean _cruisebean = (CruiseListBean) msg.obj;
                    cruiseList = _cruisebean.getCruise();
                    // An empty list on a MINIONS device switches to preset mode: the preset list
                    // is requested, and the slots are drawn at once from the presets already held,
                    // then again when the 1048722 reply arrives.
                    if (isPreset()) {
                        getMyParentFragment().getPreset();
                        parseCruise2();
                    } else if (cruiseList != null) {
                        // getLastPorint adds 1 to the last entry's presetNo, so this sort, by the
                        // beans' own ordering, decides the next point number.
                        Collections.sort(cruiseList);
                        parseCruise(cruiseList);
                    } else {
                        // The reply succeeded but carried no list; cruiseList stays null, so slot
                        // taps toast and long presses offer to request the data again.
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_obtain_cruise_data));
                    }
                } else {
                    // A failed reply clears the list, which likewise turns long presses into a
                    // retry offer.
                    cruiseList = null;
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_obtain_cruise_data));
                }
                break;
            case 65690:
                if (msg.arg1 == 0) {
                    // After a successful delete the cruise is off, the parent is told, the toggle
                    // image is updated, and the slots are redrawn from an empty list, which shows
                    // the default image in all eight.
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.success_delete_cruise_line));
                    isUse = false;
                    getMyParentFragment().setCruiseUse(isUse);
                    changeUse();
                    cruiseList = new ArrayList<>();
                    parseCruise(cruiseList);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_delete_cruise_line));
                }
                break;
            case 65692:
                if (msg.arg1 == 0) {
                    // This reply only triggers a fresh fetch of cruise 1; the redraw comes from
                    // the 65689 case.
                    getCruise(getCruiseInt());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_obtain_cruise_data));
                }
                break;
            case 65693:
                if (msg.arg1 == 0) {
                    // isUse flips only on success, and the success toast reads the new value; the
                    // failure branch reads the unchanged flag, so false means a start failed and
                    // true means a stop failed. These toasts use the application context.
                    isUse = !isUse;
                    changeUse();
                    getMyParentFragment().setCruiseUse(isUse);
                    if (isUse) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.call_cruise_successfully));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.stop_cruise_successfully));
                    }
                } else {
                    if (!isUse) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.call_cruise_failure));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.stop_cruise_failure));
                    }
                }
                break;
            case 1048722:
                // Replaces the held preset numbers and recolours the slots; a null bean or null
                // data leaves both unchanged.
                PresetBean bean = (PresetBean) msg.obj;
                if (bean != null && bean.getData() != null) {
                    mPresetList = bean.getData().getPresetList();
                    parseCruise2();
                }
                break;
        }
        return false;
    }

    /**
     * 巡航数据解析
     *
     * @param cruiseList
     */
    private void parseCruise(List<CruiseListBean.CruiseBean> cruiseList) {

        // An empty list resets all eight slots to the default image; the loop and switch just map
        // 1 to 8 onto the slot views.
        if (cruiseList.size() == 0) {
            for (int i = 1; i < 9; i++) {
                switch (i) {
                    case 1:
                        loadImage(mediaPlayPtzControlLayoutCruiseImage1, "", R.mipmap.cruise_defult);
                        break;
                    case 2:
                        loadImage(mediaPlayPtzControlLayoutCruiseImage2, "", R.mipmap.cruise_defult);
                        break;
                    case 3:
                        loadImage(mediaPlayPtzControlLayoutCruiseImage3, "", R.mipmap.cruise_defult);
                        break;
                    case 4:
                        loadImage(mediaPlayPtzControlLayoutCruiseImage4, "", R.mipmap.cruise_defult);
                        break;
                    case 5:
                        loadImage(mediaPlayPtzControlLayoutCruiseImage5, "", R.mipmap.cruise_defult);
                        break;
                    case 6:
                        loadImage(mediaPlayPtzControlLayoutCruiseImage6, "", R.mipmap.cruise_defult);
                        break;
                    case 7:
                        loadImage(mediaPlayPtzControlLayoutCruiseImage7, "", R.mipmap.cruise_defult);
                        break;
                    case 8:
                        loadImage(mediaPlayPtzControlLayoutCruiseImage8, "", R.mipmap.cruise_defult);
                        break;
                }
            }
        } else {
            // Each bean fills the slot matching its presetNo; numbers outside 1 to 8 are skipped,
            // and slots with no bean keep whatever image they had before.
            for (CruiseListBean.CruiseBean cruiseBean : cruiseList) {
                switch (cruiseBean.getPresetNo()) {
                    case 1:
                        // An empty capture URL falls back to the parent's local capture for that
                        // number. loadImage shows the numbered Chinese or English image when the
                        // chosen address is also empty or fails to load, e.g. presetNo 3 with no
                        // image in a "CN" locale shows cruise_cn_3.
                        if (TextUtils.isEmpty(cruiseBean.getCaptureURL())) {
                            String bitmap = getMyParentFragment().getLocalCaptureURL(1);
                            loadImage(mediaPlayPtzControlLayoutCruiseImage1, bitmap,
                                    "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_1 : R.mipmap.cruise_en_1);
                        } else {
                            loadImage(mediaPlayPtzControlLayoutCruiseImage1, cruiseBean.getCaptureURL(),
                                    "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_1 : R.mipmap.cruise_en_1);
                        }


                        break;
                    case 2:
                        if (TextUtils.isEmpty(cruiseBean.getCaptureURL())) {
                            String bitmap = getMyParentFragment().getLocalCaptureURL(2);
                            loadImage(mediaPlayPtzControlLayoutCruiseImage2, bitmap,
                                    "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_2 : R.mipmap.cruise_en_2);
                        } else {
                            loadImage(mediaPlayPtzControlLayoutCruiseImage2, cruiseBean.getCaptureURL(),
                                    "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_2 : R.mipmap.cruise_en_2);
                        }

                        break;
                    case 3:
                        if (TextUtils.isEmpty(cruiseBean.getCaptureURL())) {
                            String bitmap = getMyParentFragment().getLocalCaptureURL(3);
                            loadImage(mediaPlayPtzControlLayoutCruiseImage3, bitmap,
                                    "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_3 : R.mipmap.cruise_en_3);
                        } else {
                            loadImage(mediaPlayPtzControlLayoutCruiseImage3, cruiseBean.getCaptureURL(),
                                    "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_3 : R.mipmap.cruise_en_3);
                        }


                        break;
                    case 4:
                        if (TextUtils.isEmpty(cruiseBean.getCaptureURL())) {
                            String bitmap = getMyParentFragment().getLocalCaptureURL(4);
                            loadImage(mediaPlayPtzControlLayoutCruiseImage4, bitmap,
                                    "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_4 : R.mipmap.cruise_en_4);
                        } else {
                            loadImage(mediaPlayPtzControlLayoutCruiseImage4, cruiseBean.getCaptureURL(),
                                    "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_4 : R.mipmap.cruise_en_4);
                        }


                        break;
                    case 5:
                        if (TextUtils.isEmpty(cruiseBean.getCaptureURL())) {
                            String bitmap = getMyParentFragment().getLocalCaptureURL(5);
                            loadImage(mediaPlayPtzControlLayoutCruiseImage5, bitmap,
                                    "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_5 : R.mipmap.cruise_en_5);
                        } else {
                            loadImage(mediaPlayPtzControlLayoutCruiseImage5, cruiseBean.getCaptureURL(),
                                    "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_5 : R.mipmap.cruise_en_5);
                        }


                        break;
                    case 6:
                        if (TextUtils.isEmpty(cruiseBean.getCaptureURL())) {
                            String bitmap = getMyParentFragment().getLocalCaptureURL(6);
                            loadImage(mediaPlayPtzControlLayoutCruiseImage6, bitmap,
                                    "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_6 : R.mipmap.cruise_en_6);
                        } else {
                            loadImage(mediaPlayPtzControlLayoutCruiseImage6, cruiseBean.getCaptureURL(),
                                    "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_6 : R.mipmap.cruise_en_6);
                        }


                        break;
                    case 7:
                        if (TextUtils.isEmpty(cruiseBean.getCaptureURL())) {
                            String bitmap = getMyParentFragment().getLocalCaptureURL(7);
                            loadImage(mediaPlayPtzControlLayoutCruiseImage7, bitmap,
                                    "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_7 : R.mipmap.cruise_en_7);
                        } else {
                            loadImage(mediaPlayPtzControlLayoutCruiseImage7, cruiseBean.getCaptureURL(),
                                    "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_7 : R.mipmap.cruise_en_7);
                        }


                        break;
                    case 8:
                        if (TextUtils.isEmpty(cruiseBean.getCaptureURL())) {
                            String bitmap = getMyParentFragment().getLocalCaptureURL(8);

                            loadImage(mediaPlayPtzControlLayoutCruiseImage8, bitmap,
                                    "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_8 : R.mipmap.cruise_en_8);
                        } else {
                            loadImage(mediaPlayPtzControlLayoutCruiseImage8, cruiseBean.getCaptureURL(),
                                    "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_8 : R.mipmap.cruise_en_8);
                        }


                        break;
                }
            }
        }
    }

    /**
     * Empty or null url loads the resource id directly; otherwise it loads the url with defult
     * attached as the error image. Both paths use the options from creatRequestOptionsNowCache.
     */
    void loadImage(ImageView imageView, String url, int defult) {
        if (TextUtils.isEmpty(url)) {
            GlideUtils.loadImage(mActivity, Integer.valueOf(defult), GlideUtils.creatRequestOptionsNowCache(),
                    imageView);
        } else {
            GlideUtils.loadImage(imageView,
                    url,
                    GlideUtils.optionsAddErrorImage(GlideUtils.creatRequestOptionsNowCache(), defult),
                    imageView);
        }
    }

    /**
     * Called by the direction pad; the pad's remote and focus values are ignored and the current
     * ptzSpeed with 1 is sent, so the pad always moves at the bar's speed.
     */
    @Override
    public void onRemoteListener(int cmd, int remote, int focus) {
        setCmd(cmd, ptzSpeed, 1);
    }

    /**
     * Every motion and release command in this class goes through here to the parent's
     * onRemoteListener, unchanged.
     */
    public void setCmd(int cmd, int remote, int focus) {
        getMyParentFragment().onRemoteListener(cmd, remote, focus);
    }

    /**
     * Every preset set, call and delete goes through here to the parent, with id being the wheel
     * number or the slot number 1 to 8.
     */
    public void setCmdPresetPoint(int cmd, int remote, int id) {
        getMyParentFragment().onRemoteListenerPresetPoint(cmd, remote, id);

    }

    /**
     * Drops any pending release message so it does not fire after the view is gone, and empties
     * the held preset numbers so the next view sees none until a new 1048722 reply.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopHandler.removeCallbacksAndMessages(null);

        mPresetList.clear();
    }

    /**
     * Hold-to-move handling. Touch-down stores the view id, shows the pressed background and sends
     * the button's command; touch-up or cancel restores the stored view's background and sends 100
     * with zeros. For example, pressing zoom-add sends 113 with speed 2 and releasing it sends
     * 100, 0, 0.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                nowTouch = v.getId();
                switch (nowTouch) {
                    case R.id.media_play_ptz_control_layout_zoom_add:
                        mediaPlayPtzControlLayoutZoomAdd.setBackgroundResource(R.drawable.shape_tag_bg_right_pressed);
                        setCmd(113, 2, 1);
                        break;
                    case R.id.media_play_ptz_control_layout_zoom_romve:
                        mediaPlayPtzControlLayoutZoomRomve.setBackgroundResource(R.drawable.shape_tag_bg_left_pressed);
                        setCmd(114, 2, 1);
                        break;
                    case R.id.media_play_ptz_control_layout_diaphragm_add:
                        mediaPlayPtzControlLayoutDiaphragmAdd.setBackgroundResource(R.drawable.shape_tag_bg_right_pressed);
                        setCmd(109, ptzSpeed, 1);
                        break;
                    case R.id.media_play_ptz_control_layout_diaphragm_romve:
                        mediaPlayPtzControlLayoutDiaphragmRomve.setBackgroundResource(R.drawable.shape_tag_bg_left_pressed);
                        setCmd(110, ptzSpeed, 1);
                        break;
                    case R.id.media_play_ptz_control_layout_focus_add:
                        mediaPlayPtzControlLayoutFocusAdd.setBackgroundResource(R.drawable.shape_tag_bg_right_pressed);
                        setCmd(111, ptzSpeed, 1);
                        break;
                    case R.id.media_play_ptz_control_layout_focus_romve:
                        mediaPlayPtzControlLayoutFocusRomve.setBackgroundResource(R.drawable.shape_tag_bg_left_pressed);
                        setCmd(112, ptzSpeed, 1);
                        break;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Uses the id saved on touch-down rather than v, so the release always matches the
                // button that started the move.
                switch (nowTouch) {
                    case R.id.media_play_ptz_control_layout_zoom_add:
                        mediaPlayPtzControlLayoutZoomAdd.setBackgroundResource(R.drawable.shape_tag_bg_right);
                        setCmd(100, 0, 0);
                        break;
                    case R.id.media_play_ptz_control_layout_zoom_romve:
                        mediaPlayPtzControlLayoutZoomRomve.setBackgroundResource(R.drawable.shape_tag_bg_left);
                        setCmd(100, 0, 0);
                        break;
                    case R.id.media_play_ptz_control_layout_diaphragm_add:
                        mediaPlayPtzControlLayoutDiaphragmAdd.setBackgroundResource(R.drawable.shape_tag_bg_right);
                        setCmd(100, 0, 0);
                        break;
                    case R.id.media_play_ptz_control_layout_diaphragm_romve:
                        mediaPlayPtzControlLayoutDiaphragmRomve.setBackgroundResource(R.drawable.shape_tag_bg_left);
                        setCmd(100, 0, 0);
                        break;
                    case R.id.media_play_ptz_control_layout_focus_add:
                        mediaPlayPtzControlLayoutFocusAdd.setBackgroundResource(R.drawable.shape_tag_bg_right);
                        setCmd(100, 0, 0);

                        break;
                    case R.id.media_play_ptz_control_layout_focus_romve:
                        mediaPlayPtzControlLayoutFocusRomve.setBackgroundResource(R.drawable.shape_tag_bg_left);
                        setCmd(100, 0, 0);
                        break;
                }
                break;

        }
        // Returning true for every action keeps the down, up and cancel events flowing to this
        // listener.
        return true;
    }

    /**
     * Long press on a slot. With no cruise data it offers a retry whose type is this view's id,
     * which selectSure turns into a new fetch. In preset mode slot N opens a modify dialog of type
     * N. In cruise mode any slot adds the next point from getLastPorint. Returning true marks the
     * long press as consumed, so no click follows it.
     */
    @Override
    public boolean onLongClick(View v) {
        if (cruiseList == null) {
            creatDialog(v.getId(), mActivity.getResources().getString(R.string.whether_request_again_cruise_data_abnormal));
            return true;
        }
        //修改
        if (isPreset()) {
            switch (v.getId()) {
                case R.id.media_play_ptz_control_layout_cruise_image1:
                    creatDialog(1, getString(R.string.cruise_point_modify));
                    break;
                case R.id.media_play_ptz_control_layout_cruise_image2:
                    creatDialog(2, getString(R.string.cruise_point_modify));
                    break;
                case R.id.media_play_ptz_control_layout_cruise_image3:
                    creatDialog(3, getString(R.string.cruise_point_modify));
                    break;
                case R.id.media_play_ptz_control_layout_cruise_image4:
                    creatDialog(4, getString(R.string.cruise_point_modify));
                    break;
                case R.id.media_play_ptz_control_layout_cruise_image5:
                    creatDialog(5, getString(R.string.cruise_point_modify));
                    break;
                case R.id.media_play_ptz_control_layout_cruise_image6:
                    creatDialog(6, getString(R.string.cruise_point_modify));
                    break;
                case R.id.media_play_ptz_control_layout_cruise_image7:
                    creatDialog(7, getString(R.string.cruise_point_modify));
                    break;
                case R.id.media_play_ptz_control_layout_cruise_image8:
                    creatDialog(8, getString(R.string.cruise_point_modify));
                    break;
            }
        } else {
            //设置巡航点
            switch (v.getId()) {
                case R.id.media_play_ptz_control_layout_cruise_image1:
                case R.id.media_play_ptz_control_layout_cruise_image2:
                case R.id.media_play_ptz_control_layout_cruise_image3:
                case R.id.media_play_ptz_control_layout_cruise_image4:
                case R.id.media_play_ptz_control_layout_cruise_image5:
                case R.id.media_play_ptz_control_layout_cruise_image6:
                case R.id.media_play_ptz_control_layout_cruise_image7:
                case R.id.media_play_ptz_control_layout_cruise_image8:
                    // Last presetNo 3 gives 4 and an empty list gives 1; a last presetNo of 8
                    // gives 9, which shows a toast instead of adding a point.
                    int point = getLastPorint();

                    // Slots run from 1 to 8, so 9 or more is refused, and anything below 1 is
                    // reported as bad data.
                    if (point > 8) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.cruise_point_set));
                    } else if (point < 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    } else {
                        // The parent adds the point with this number; the slot images are updated
                        // only by a later cruise reply.
                        getMyParentFragment().setPreset(point);
                    }


                    break;
            }

        }


        return true;
    }


    /**
     * 下一个巡航点序号
     *
     * @return
     */
    private int getLastPorint() {
        // Runs only after onLongClick has checked cruiseList for null, and relies on handleMessage
        // having sorted any non-empty list.
        if (cruiseList.size() > 0) {
            return cruiseList.get(cruiseList.size() - 1).getPresetNo() + 1;
        } else {
            return 1;
        }
    }

    /**
     * Shows a confirm dialog; callers pass either a slot number 1 to 8 or a view id as type,
     * matching the cases in selectSure.
     */
    private void creatDialog(int type, String content) {
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(content, type);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * 确认对话框回调：1-8 设置预置点，其余按控件 id 处理
     *
     * @param type
     */
    public void selectSure(int type) {
        // Types 1 to 8 come from the preset-mode modify dialogs: slot N sends 115 for preset N,
        // and if N was not yet in mPresetList the preset list is requested again so the 1048722
        // reply can turn the slot blue.
        switch (type) {

            case 1:
                setCmdPresetPoint(115, 1, 1);
                if (!hasPreset(1)) {
                    getMyParentFragment().getPreset();
                }
                break;
            case 2:
                setCmdPresetPoint(115, 1, 2);
                if (!hasPreset(2)) {
                    getMyParentFragment().getPreset();
                }
                break;
            case 3:
                setCmdPresetPoint(115, 1, 3);
                if (!hasPreset(3)) {
                    getMyParentFragment().getPreset();
                }
                break;
            case 4:
                setCmdPresetPoint(115, 1, 4);
                if (!hasPreset(4)) {
                    getMyParentFragment().getPreset();
                }
                break;
            case 5:
                setCmdPresetPoint(115, 1, 5);
                if (!hasPreset(5)) {
                    getMyParentFragment().getPreset();
                }
                break;
            case 6:
                setCmdPresetPoint(115, 1, 6);
                if (!hasPreset(6)) {
                    getMyParentFragment().getPreset();
                }
                break;
            case 7:
                setCmdPresetPoint(115, 1, 7);
                if (!hasPreset(7)) {
                    getMyParentFragment().getPreset();
                }
                break;
            case 8:
                setCmdPresetPoint(115, 1, 8);
                if (!hasPreset(8)) {
                    getMyParentFragment().getPreset();
                }
                break;
            default:
                // Other types are view ids: a slot id from the retry dialog refetches cruise 1,
                // and the delete-mark id deletes it.
                switch (type) {
                    case R.id.media_play_ptz_control_layout_cruise_image1:
                    case R.id.media_play_ptz_control_layout_cruise_image2:
                    case R.id.media_play_ptz_control_layout_cruise_image3:
                    case R.id.media_play_ptz_control_layout_cruise_image4:
                    case R.id.media_play_ptz_control_layout_cruise_image5:
                    case R.id.media_play_ptz_control_layout_cruise_image6:
                    case R.id.media_play_ptz_control_layout_cruise_image7:
                    case R.id.media_play_ptz_control_layout_cruise_image8:
                        getCruise(getCruiseInt());
                        break;
                    case R.id.media_play_ptz_control_layout_cruise_x_show:
                        deletCruise(getCruiseInt());
                        break;
                }
                break;

        }
    }

    /**
     * Preset mode needs all three: a cruise reply has been stored, it held no points, and
     * DeviceUtils classes the parent's device as MINIONS. A null list, any cruise point, or
     * another device type keeps cruise mode.
     */
    public boolean isPreset() {
        if (cruiseList != null
                && cruiseList.size() == 0
                && DeviceUtils.getDeviceTypeForPk(getMyParentFragment().getDeviceInfoBean()) == DeviceUtils.DeviceTypeForPK.MINIONS) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示预置点
     */
    private void parseCruise2() {

        // Every slot is redrawn from the bundled numbered images, the blue variant when hasPreset
        // finds that number and the plain one otherwise; no capture URL is used here.
        for (int i = 1; i < 9; i++) {
            switch (i) {
                case 1:
                    if (hasPreset(1)) {
                        loadImage(mediaPlayPtzControlLayoutCruiseImage1, "",
                                "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_1_blue : R.mipmap.cruise_en_1_blue);
                    } else {
                        loadImage(mediaPlayPtzControlLayoutCruiseImage1, "",
                                "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_1 : R.mipmap.cruise_en_1);
                    }

                    break;
                case 2:
                    if (hasPreset(2)) {
                        loadImage(mediaPlayPtzControlLayoutCruiseImage2, "",
                                "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_2_blue : R.mipmap.cruise_en_2_blue);
                    } else {
                        loadImage(mediaPlayPtzControlLayoutCruiseImage2, "",
                                "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_2 : R.mipmap.cruise_en_2);
                    }

                    break;
                case 3:
                    if (hasPreset(3)) {
                        loadImage(mediaPlayPtzControlLayoutCruiseImage3, "",
                                "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_3_blue : R.mipmap.cruise_en_3_blue);
                    } else {
                        loadImage(mediaPlayPtzControlLayoutCruiseImage3, "",
                                "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_3 : R.mipmap.cruise_en_3);
                    }

                    break;
                case 4:
                    if (hasPreset(4)) {
                        loadImage(mediaPlayPtzControlLayoutCruiseImage4, "",
                                "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_4_blue : R.mipmap.cruise_en_4_blue);
                    } else {
                        loadImage(mediaPlayPtzControlLayoutCruiseImage4, "",
                                "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_4 : R.mipmap.cruise_en_4);
                    }

                    break;
                case 5:
                    if (hasPreset(5)) {
                        loadImage(mediaPlayPtzControlLayoutCruiseImage5, "",
                                "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_5_blue : R.mipmap.cruise_en_5_blue);
                    } else {
                        loadImage(mediaPlayPtzControlLayoutCruiseImage5, "",
                                "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_5 : R.mipmap.cruise_en_5);
                    }

                    break;
                case 6:
                    if (hasPreset(6)) {
                        loadImage(mediaPlayPtzControlLayoutCruiseImage6, "",
                                "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_6_blue : R.mipmap.cruise_en_6_blue);
                    } else {
                        loadImage(mediaPlayPtzControlLayoutCruiseImage6, "",
                                "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_6 : R.mipmap.cruise_en_6);
                    }

                    break;
                case 7:
                    if (hasPreset(7)) {
                        loadImage(mediaPlayPtzControlLayoutCruiseImage7, "",
                                "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_7_blue : R.mipmap.cruise_en_7_blue);
                    } else {
                        loadImage(mediaPlayPtzControlLayoutCruiseImage7, "",
                                "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_7 : R.mipmap.cruise_en_7);
                    }

                    break;
                case 8:
                    if (hasPreset(8)) {
                        loadImage(mediaPlayPtzControlLayoutCruiseImage8, "",
                                "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_8_blue : R.mipmap.cruise_en_8_blue);
                    } else {
                        loadImage(mediaPlayPtzControlLayoutCruiseImage8, "",
                                "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_8 : R.mipmap.cruise_en_8);
                    }

                    break;
            }
        }
    }

    public void addCruise(int presetNo, String position, String captureURL, String name) {

    }

    /**
     * Cruise number passed to every fetch, delete and start/stop request made in this class; fixed
     * at 1.
     */
    public int getCruiseInt() {
        return 1;
    }

    /**
     * Preset numbers from the latest 1048722 reply, read by hasPreset; it starts empty, so before
     * that reply every slot counts as unset, and onDestroyView clears it.
     */
    List<Integer> mPresetList = new ArrayList<>();

    /**
     * Linear search of mPresetList for an exact match; an empty list gives false, e.g. with
     * presets [1, 4], slot 4 is true and slot 2 is false.
     */
    public boolean hasPreset(int position) {
        for (int i = 0; i < mPresetList.size(); i++) {
            int presetId = mPresetList.get(i);
            if (presetId == position) {
                return true;
            }
        }
        return false;
    }
}
