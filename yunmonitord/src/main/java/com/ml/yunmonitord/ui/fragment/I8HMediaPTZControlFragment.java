/*
 * Drives a camera's pan-tilt-zoom controls and its cruise preset points from a panel inside a
 * parent play fragment. Each camera command goes through the parent: press-and-hold or single taps
 * on the direction pad and the iris, focus and zoom buttons, preset calls, and cruise read,
 * delete, enable and add requests. Replies come back to handleMessage, keyed by message code.
 * There they update cruiseList, the isUse flag and the eight preset thumbnails. Three values are
 * shared across the handlers: ptzSpeed sets the speed of most move commands, nowTouch pairs each
 * release with its press, and cruiseList decides whether cruise taps and long presses act or only
 * warn. initCreat must run first, because it reads the cruise flag from the parent and asks for
 * the cruise list, and the thumbnails only fill once that reply arrives.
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
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.itheima.wheelpicker.WheelPicker;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.CruiseListBean;
import com.ml.yunmonitord.model.I8HTransRequestBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.GlideUtils;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.PTZPositionView;
import com.ml.yunmonitord.view.RemoteControlView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the listener for the direction pad, the hold buttons, the thumbnail long presses and the
 * wheel picker. Views given setOnClickListener(this) rely on the base class for click dispatch,
 * whose shown handler here is onSingleClick.
 */
public class I8HMediaPTZControlFragment extends BaseFragment<I8HMediaPlayFragment> implements RemoteControlView.RemoteListener, WheelPicker.OnItemSelectedListener, View.OnTouchListener, View.OnLongClickListener {
    public static final String TAG = "I8HMediaPTZControlFragment";

    @BindView(R.id.media_play_ptz_control_layout_root)
    ConstraintLayout mediaPlayPtzControlLayoutRoot;
    @BindView(R.id.media_play_ptz_control_layout_root2)
    ConstraintLayout mediaPlayPtzControlLayoutRoot2;


    // 当前控制 方位 zoom 光圈，ptz
    @BindView(R.id.media_play_ptz_control_layout_ptz_tv)
    TextView mediaPlayPtzControlLayoutPtzTv;
    @BindView(R.id.media_play_ptz_control_layout_preset_tv)
    TextView mediaPlayPtzControlLayoutPresetTv;

    // zoom 视角的调节
    @BindView(R.id.media_play_ptz_control_layout_zoom_cl)
    ConstraintLayout mediaPlayPtzControlLayoutZoomCl;
    @BindView(R.id.media_play_ptz_control_layout_diaphragm_romve)
    TextView mediaPlayPtzControlLayoutDiaphragmRomve;
    @BindView(R.id.media_play_ptz_control_layout_diaphragm_add)
    TextView mediaPlayPtzControlLayoutDiaphragmAdd;
    @BindView(R.id.media_play_ptz_control_layout_focus_romve)
    TextView mediaPlayPtzControlLayoutFocusRomve;
    @BindView(R.id.media_play_ptz_control_layout_focus_add)
    TextView mediaPlayPtzControlLayoutFocusAdd;
    @BindView(R.id.media_play_ptz_control_layout_zoom_romve)
    TextView mediaPlayPtzControlLayoutZoomRomve;
    @BindView(R.id.media_play_ptz_control_layout_zoom_add)
    TextView mediaPlayPtzControlLayoutZoomAdd;
    @BindView(R.id.media_play_ptz_control_layout_speed_seekbar)
    SeekBar mediaPlayPtzControlLayoutSpeedSeekbar;
    @BindView(R.id.media_play_ptz_control_layout_speed_max)
    TextView mediaPlayPtzControlLayoutSpeedMin;


    // 方位 zoom 光圈 控制区域 切换的组合控件
    @BindView(R.id.media_play_ptz_control_layout_set_group)
    Group mediaPlayPtzControlLayoutSetGroup;
    /**
     * The top of the speed slider's range; with the clamp in setMinSeekBarCount, ptzSpeed stays
     * between 1 and 10.
     */
    final int MAX_SEEK_BAR = 10;
    final int MIN_SEEK_BAR = 1;
    /**
     * Speed sent with the iris, focus and direction-pad commands. Zoom always sends a fixed 2
     * instead.
     */
    int ptzSpeed = 2;
    /**
     * View id from the latest ACTION_DOWN, so the matching ACTION_UP or ACTION_CANCEL stops the
     * same command. 0 matches no button, so a release before any press does nothing.
     */
    int nowTouch = 0;


    // preset 预制点的调节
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
    @BindView(R.id.media_play_ptz_control_layout_cruise_image_group)
    Group mediaPlayPtzControlLayoutCruiseImageGroup;
    @BindView(R.id.media_play_ptz_control_layout_cruise_x_show)
    ImageView mediaPlayPtzControlLayoutCruiseXShow;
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
    @BindView(R.id.media_play_ptz_control_layout_cruise_image_x_group)
    Group mediaPlayPtzControlLayoutCruiseImageXGroup;
    @BindView(R.id.media_play_ptz_control_layout_cruise_user)
    ImageView mediaPlayPtzControlLayoutCruiseUser;

    @BindView(R.id.media_play_ptz_control_layout_remotecontrolview)
    PTZPositionView mediaPlayPtzControlLayoutRemotecontrolview;

    private CruiseDialogFragment cruiseDialogFragment;
    /**
     * Null means the list was never loaded or the last request failed. Otherwise it holds the
     * sorted list from the last successful reply, or an empty list after a delete. The tap and
     * long-press handlers check it before acting.
     */
    private List<CruiseListBean.CruiseBean> cruiseList;
    private ArrayList<Integer> mPresetPoint;
    /**
     * True while cruise is running. It is mirrored into the parent with setCruiseUse whenever it
     * changes, and changeUse must follow each change so the icon matches.
     */
    boolean isUse = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_ptz_control_layout;
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initCreat() {
        // Puts the per-view state back to its defaults before the listeners are wired.
        ptzSpeed = 2;
        nowTouch = 0;
        cruiseList = null;
        // Takes the cruise-running flag from the parent, so the start/stop icon set by changeUse
        // at the end matches the camera's known state.
        isUse = getMyParentFragment().getCruiseUse();
        mediaPlayPtzControlLayoutPtzTv.setOnClickListener(this);
        mediaPlayPtzControlLayoutPresetTv.setOnClickListener(this);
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
        // Hides both preset groups and shows the control group, so the panel opens on the PTZ tab.
        mediaPlayPtzControlLayoutCruiseImageGroup.setVisibility(View.GONE);
        mediaPlayPtzControlLayoutCruiseImageXGroup.setVisibility(View.GONE);

        mediaPlayPtzControlLayoutSetGroup.setVisibility(View.VISIBLE);
        mediaPlayPtzControlLayoutRoot.setOnClickListener(this);
        mediaPlayPtzControlLayoutRoot2.setOnClickListener(this);
        mediaPlayPtzControlLayoutSpeedSeekbar.setMax(MAX_SEEK_BAR);
        // setMinSeekBarCount runs right after the progress is set, so ptzSpeed and its label agree
        // from the start; with progress 2 both show 2.
        mediaPlayPtzControlLayoutSpeedSeekbar.setProgress(ptzSpeed);
        setMinSeekBarCount(mediaPlayPtzControlLayoutSpeedSeekbar);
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
        mediaPlayPtzControlLayoutRemotecontrolview.setType(1);


        // Syncs ptzSpeed on every progress change, not only when the drag ends, so a command sent
        // mid-drag uses the current value.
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
        getCruise(getCruiseInt());
        changeUse();
    }

    /**
     * Picks the start or stop background for the cruise toggle from isUse; call it after every
     * change to isUse.
     */
    private void changeUse() {
        if (isUse) {
            mediaPlayPtzControlLayoutCruiseUser.setBackgroundResource(R.mipmap.cruise_user_start);
        } else {
            mediaPlayPtzControlLayoutCruiseUser.setBackgroundResource(R.mipmap.cruise_user_stop);
        }
    }

    /**
     * Reads the slider and clamps the result to at least 1, because the slider can reach 0. For
     * example, dragging to 0 gives ptzSpeed 1 and the label "1"; dragging to 7 gives 7.
     */
    void setMinSeekBarCount(SeekBar seekBar) {
        ptzSpeed = seekBar.getProgress();
        if (ptzSpeed <= 0) {
            ptzSpeed = 1;
        }
        mediaPlayPtzControlLayoutSpeedMin.setText(ptzSpeed + "");
    }


    @Override
    public void onFastClick(View view) {

    }


    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.media_play_ptz_control_layout_cruise_image1://巡航预制点1
                // Thumbnail n only acts when the list holds at least n entries. With three
                // entries, tapping image 4 shows the "set cruise point" toast instead. The check
                // is on the list size, not on the entries' preset numbers, and the slot number
                // goes to the parent as the direct argument.
                if (cruiseList != null && cruiseList.size() >= 1) {
                    setCmdPresetPoint(116, 1, 1);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_set));
                }
                break;

            case R.id.media_play_ptz_control_layout_cruise_image2://巡航预制点2
                if (cruiseList != null && cruiseList.size() >= 2) {
                    setCmdPresetPoint(116, 1, 2);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_set));
                }
                break;
            case R.id.media_play_ptz_control_layout_cruise_image3://巡航预制点3
                if (cruiseList != null && cruiseList.size() >= 3) {
                    setCmdPresetPoint(116, 1, 3);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_set));
                }
                break;
            case R.id.media_play_ptz_control_layout_cruise_image4://巡航预制点4
                if (cruiseList != null && cruiseList.size() >= 4) {
                    setCmdPresetPoint(116, 1, 4);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_set));
                }
                break;
            case R.id.media_play_ptz_control_layout_cruise_image5://巡航预制点5
                if (cruiseList != null && cruiseList.size() >= 5) {
                    setCmdPresetPoint(116, 1, 5);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_set));
                }
                break;
            case R.id.media_play_ptz_control_layout_cruise_image6://巡航预制点6
                if (cruiseList != null && cruiseList.size() >= 6) {
                    setCmdPresetPoint(116, 1, 6);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_set));
                }
                break;
            case R.id.media_play_ptz_control_layout_cruise_image7://巡航预制点7
                if (cruiseList != null && cruiseList.size() >= 7) {
                    setCmdPresetPoint(116, 1, 7);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_set));
                }
                break;

            case R.id.media_play_ptz_control_layout_cruise_image8://巡航预制点8
                if (cruiseList != null && cruiseList.size() >= 8) {
                    setCmdPresetPoint(116, 1, 8);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_set));
                }
                break;
            case R.id.media_play_ptz_control_layout_cruise_user://是否用户巡航
                // Asks the parent to stop cruising when isUse is true (cruiseDirect 0) and to
                // start it otherwise (cruiseDirect 1). isUse itself only flips when the 65693
                // reply reports success.
                if (cruiseList != null && cruiseList.size() > 0) {
                    useCruise(getCruiseInt(), isUse?0:1);
                } else {

                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_point_added));
                }
                break;
            case R.id.media_play_ptz_control_layout_cruise_x_show:
                // Deleting is refused while cruise runs. Otherwise a confirm dialog opens keyed by
                // this view's id, and selectSure maps that id to deletCruise.
                if (isUse) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.confirm_whether_cruise_turned_on));
                } else {
                    creatDialog(view.getId(), mActivity.getResources().getString(R.string.confirm_whether_delete_cruise_data));
                }
                break;
            case R.id.media_play_ptz_control_layout_diaphragm_romve://光圈-
                // A single tap sends the start command now, and sendStopCmd queues the matching
                // stop 300 ms later, so one tap moves the iris a short step.
                setCmd(110, ptzSpeed, 1);
                sendStopCmd(110);
                break;
            case R.id.media_play_ptz_control_layout_diaphragm_add://光圈+
                setCmd(109, ptzSpeed, 1);
                sendStopCmd(109);
                break;
            case R.id.media_play_ptz_control_layout_focus_romve://焦距-
                setCmd(112, ptzSpeed, 1);
                sendStopCmd(112);
                break;
            case R.id.media_play_ptz_control_layout_focus_add://焦距+
                setCmd(111, ptzSpeed, 1);
                sendStopCmd(111);
                break;
            case R.id.media_play_ptz_control_layout_zoom_romve://变倍-
                // Zoom uses a fixed speed of 2 rather than the slider's ptzSpeed, here and in
                // onTouch.
                setCmd(114, 2, 1);
                sendStopCmd(114);
                break;
            case R.id.media_play_ptz_control_layout_zoom_add://变倍+
                setCmd(113, 2, 1);
                sendStopCmd(113);
                break;


            case R.id.media_play_ptz_control_layout_root:
                // A tap on the outer root hands control to the parent's onBackPressed.
                getMyParentFragment().onBackPressed();
                break;

            case R.id.media_play_ptz_control_layout_ptz_tv://切换ptz
                // Only switches when the control group is hidden, so tapping the active tab again
                // changes nothing. The blue text marks the active tab.
                if (mediaPlayPtzControlLayoutSetGroup.getVisibility() == View.GONE) {
                    mediaPlayPtzControlLayoutSetGroup.setVisibility(View.VISIBLE);
                    mediaPlayPtzControlLayoutCruiseImageGroup.setVisibility(View.GONE);
                    mediaPlayPtzControlLayoutCruiseImageXGroup.setVisibility(View.GONE);
                    mediaPlayPtzControlLayoutPresetTv.setTextColor(mActivity.getResources().getColor(R.color.font_base_color));
                    mediaPlayPtzControlLayoutPtzTv.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                }
                break;
            case R.id.media_play_ptz_control_layout_preset_tv://切换预制点
                // Shows the eight thumbnails and hides both the control group and the delete-mark
                // group; the preset tab label turns blue.
                if (mediaPlayPtzControlLayoutCruiseImageGroup.getVisibility() == View.GONE) {
                    mediaPlayPtzControlLayoutSetGroup.setVisibility(View.GONE);
                    mediaPlayPtzControlLayoutCruiseImageGroup.setVisibility(View.VISIBLE);
                    mediaPlayPtzControlLayoutCruiseImageXGroup.setVisibility(View.GONE);
                    mediaPlayPtzControlLayoutPtzTv.setTextColor(mActivity.getResources().getColor(R.color.font_base_color));
                    mediaPlayPtzControlLayoutPresetTv.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                }
                break;
        }
    }

    /***
     * 新增或者编辑巡航点 dialog
     */
    private void creatCruiseDialogFragment(int cruiseNo) {
        // Keeps the dialog in a field, so each call replaces the previous reference, and passes
        // the cruise number before show.
        cruiseDialogFragment = new CruiseDialogFragment();
        cruiseDialogFragment.setCruiseInt(cruiseNo);
        cruiseDialogFragment.show(getChildManager(), "CruiseDialogFragment");
    }


    /**
     * Created without an explicit Looper, so it runs on the thread that builds the fragment. Each
     * message's what carries the command code, and the handler sends that code's stop with zeroed
     * progress and direct.
     */
    private Handler stopHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setCmdStop(msg.what, 0, 0);

        }
    };

    /***
     * 延时发送停止命令
     */
    private void sendStopCmd(int cmd) {
        // Clears any pending stop first, so only the stop of the latest tap stays queued. Tapping
        // iris+ and then focus+ within 300 ms leaves only the stop for 111.
        stopHandler.removeCallbacksAndMessages(null);
        stopHandler.sendEmptyMessageDelayed(cmd, 300);
    }


    public void getCruise(int cruiseNo) {
        // Only forwards the request; the result arrives later in handleMessage as message 65689.
        getMyParentFragment().getCruise(cruiseNo);
    }

    public void deletCruise(int cruiseNo) {
        // The outcome arrives in handleMessage as message 65690.
        getMyParentFragment().deletCruise(cruiseNo);
    }

    private void useCruise(int cruiseNo, int cruiseDirect) {
        // The outcome arrives as message 65693, which is where isUse is flipped.
        getMyParentFragment().useCruise(cruiseNo, cruiseDirect);
    }

    /**
     * Handles replies to the parent's cruise requests; arg1 of 0 means success in every case. It
     * always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            /**** 请求巡航点位数据 成功 失败 操作****/
            case 65689:
                if (msg.arg1 == 0) {
                    // Takes msg.obj to be an I8HTransRequestBean whose result data is a
                    // CruiseListBean.
                    CruiseListBean cruiseListBean = (CruiseListBean) ((I8HTransRequestBean) msg.obj).getResultData();
                    cruiseList = cruiseListBean.getCruise();
                    if (cruiseList != null) {
                        // Sorts by CruiseBean's natural order. getLastPorint reads the last
                        // element after this sort to work out the next preset number.
                        Collections.sort(cruiseList);
                        parseCruise(cruiseList);
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_obtain_cruise_data));
                    }
                } else {
                    // Dropping the list back to null makes a later long press offer to reload the
                    // data instead of adding a point.
                    cruiseList = null;
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_obtain_cruise_data));
                }

                break;

            /*** 删除巡航点位数据 成功 失败 操作***/
            case 65690:
                // After a delete the cruise can't run, so isUse is forced false in both places and
                // the icon is reset. An empty list then makes parseCruise show the default image
                // in all eight slots.
                if (msg.arg1 == 0) {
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
            /*** 添加巡航点位数据 成功 失败 操作***/
            case 65692:
                if (msg.arg1 == 0) {
                    // A successful add doesn't patch the list locally; it reloads the whole list,
                    // which fills the thumbnails again through case 65689.
                    getCruise(getCruiseInt());
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_obtain_cruise_data));
                }

                break;

            /*** 启用巡航点位数据 成功 失败 操作***/
            case 65693:
                if (msg.arg1 == 0) {
                    // The flag flips only on success, so isUse always holds the last confirmed
                    // state.
                    isUse = !isUse;
                    changeUse();
                    getMyParentFragment().setCruiseUse(isUse);


                    if (isUse) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.call_cruise_successfully));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.stop_cruise_successfully));
                    }
                } else {
                    // On failure isUse is unchanged, so it still tells which action was tried.
                    // false means a start failed; true means a stop failed.
                    if (!isUse) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.call_cruise_failure));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.stop_cruise_failure));
                    }
                }

                break;
        }
        return false;
    }


    /**
     * An empty list puts the default image in all eight slots. Otherwise each bean fills the slot
     * matching its preset number, using its capture URL or, if that is empty, the parent's locally
     * cached capture for that number. Preset numbers outside 1 to 8 are skipped, and slots with no
     * bean keep whatever image they had.
     */
    private void parseCruise(List<CruiseListBean.CruiseBean> cruiseList) {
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
            for (CruiseListBean.CruiseBean cruiseBean : cruiseList) {
                switch (cruiseBean.getPresetNo()) {
                    case 1:
                        if (TextUtils.isEmpty(cruiseBean.getCaptureURL())) {
                            String presetCacheAddress = getMyParentFragment().getLocalCaptureURL(1);
                            // The placeholder and error image is the Chinese or English numbered
                            // picture, chosen by the app language.
                            loadImage(mediaPlayPtzControlLayoutCruiseImage1, presetCacheAddress, "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_1 : R.mipmap.cruise_en_1);
                        } else {
                            loadImage(mediaPlayPtzControlLayoutCruiseImage1, cruiseBean.getCaptureURL(), "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_1 : R.mipmap.cruise_en_1);
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(cruiseBean.getCaptureURL())) {
                            String presetCacheAddress = getMyParentFragment().getLocalCaptureURL(2);
                            loadImage(mediaPlayPtzControlLayoutCruiseImage2, presetCacheAddress, "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_2 : R.mipmap.cruise_en_2);
                        } else {
                            loadImage(mediaPlayPtzControlLayoutCruiseImage2, cruiseBean.getCaptureURL(), "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_2 : R.mipmap.cruise_en_2);
                        }
                        break;
                    case 3:
                        if (TextUtils.isEmpty(cruiseBean.getCaptureURL())) {
                            String presetCacheAddress = getMyParentFragment().getLocalCaptureURL(3);
                            loadImage(mediaPlayPtzControlLayoutCruiseImage3, presetCacheAddress, "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_3 : R.mipmap.cruise_en_3);
                        } else {
                            loadImage(mediaPlayPtzControlLayoutCruiseImage3, cruiseBean.getCaptureURL(), "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_3 : R.mipmap.cruise_en_3);
                        }
                        break;
                    case 4:
                        if (TextUtils.isEmpty(cruiseBean.getCaptureURL())) {
                            String presetCacheAddress = getMyParentFragment().getLocalCaptureURL(4);
                            loadImage(mediaPlayPtzControlLayoutCruiseImage4, presetCacheAddress, "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_4 : R.mipmap.cruise_en_4);
                        } else {
                            loadImage(mediaPlayPtzControlLayoutCruiseImage4, cruiseBean.getCaptureURL(), "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_4 : R.mipmap.cruise_en_4);
                        }
                        break;
                    case 5:
                        if (TextUtils.isEmpty(cruiseBean.getCaptureURL())) {
                            String presetCacheAddress = getMyParentFragment().getLocalCaptureURL(5);
                            loadImage(mediaPlayPtzControlLayoutCruiseImage5, presetCacheAddress, "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_5 : R.mipmap.cruise_en_5);
                        } else {
                            loadImage(mediaPlayPtzControlLayoutCruiseImage5, cruiseBean.getCaptureURL(), "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_5 : R.mipmap.cruise_en_5);
                        }
                        break;
                    case 6:
                        if (TextUtils.isEmpty(cruiseBean.getCaptureURL())) {
                            String presetCacheAddress = getMyParentFragment().getLocalCaptureURL(6);
                            loadImage(mediaPlayPtzControlLayoutCruiseImage6, presetCacheAddress, "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_6 : R.mipmap.cruise_en_6);
                        } else {
                            loadImage(mediaPlayPtzControlLayoutCruiseImage6, cruiseBean.getCaptureURL(), "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_6 : R.mipmap.cruise_en_6);
                        }
                        break;
                    case 7:
                        if (TextUtils.isEmpty(cruiseBean.getCaptureURL())) {
                            String presetCacheAddress = getMyParentFragment().getLocalCaptureURL(7);
                            loadImage(mediaPlayPtzControlLayoutCruiseImage7, presetCacheAddress, "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_7 : R.mipmap.cruise_en_7);
                        } else {
                            loadImage(mediaPlayPtzControlLayoutCruiseImage7, cruiseBean.getCaptureURL(), "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_7 : R.mipmap.cruise_en_7);
                        }
                        break;
                    case 8:
                        if (TextUtils.isEmpty(cruiseBean.getCaptureURL())) {
                            String presetCacheAddress = getMyParentFragment().getLocalCaptureURL(8);
                            loadImage(mediaPlayPtzControlLayoutCruiseImage8, presetCacheAddress, "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_8 : R.mipmap.cruise_en_8);
                        } else {
                            loadImage(mediaPlayPtzControlLayoutCruiseImage8, cruiseBean.getCaptureURL(), "CN".equals(LanguageUtil.getLanguageToCN_EN2()) ? R.mipmap.cruise_cn_8 : R.mipmap.cruise_en_8);
                        }
                        break;
                }
            }
        }

    }

    public void addCruise(int cruiseNo, String first, String second, String third) {
    }

    public int getCruiseInt() {
        int cruiseNo = 1;
        return cruiseNo;
    }

    public int getPtzSpeed() {
        return ptzSpeed;
    }

    /**
     * An empty or null URL loads the given resource directly. A real URL is loaded with that
     * resource as the error image, so a failed download still shows the numbered placeholder.
     */
    void loadImage(ImageView imageView, String url, int defaultRes) {
        if (TextUtils.isEmpty(url)) {
            GlideUtils.loadImage(mActivity, defaultRes, GlideUtils.creatRequestOptionsNowCache(), imageView);
        } else {
            GlideUtils.loadImage(imageView, url, GlideUtils.optionsAddErrorImage(GlideUtils.creatRequestOptionsNowCache(), defaultRes), imageView);
        }
    }


    @Override
    public void onRemoteListener(int command, int progress, int direct) {
        if (direct == -1) {
            setCmdStop(command, 0, 0);
        } else {
            setCmd(command, ptzSpeed, 1);
        }
    }


    @Override
    public void onCloseViewImage() {
        getMyParentFragment().onCloseViewImage();
    }

    public void setCmd(int command, int progress, int direct) {
        // All movement commands go through the parent's onRemoteListener, so this panel never
        // talks to the device itself.
        getMyParentFragment().onRemoteListener(command, progress, direct);
    }

    public void setCmdStop(int command, int progress, int direct) {
        // The partner of setCmd: stops go to the parent's onRemoteListenerStop.
        getMyParentFragment().onRemoteListenerStop(command, progress, direct);
    }

    public void setCmdPresetPoint(int command, int progress, int direct) {
        // Preset calls go to a separate parent method, callPresetPoint.
        getMyParentFragment().callPresetPoint(command, progress, direct);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any stop still queued by sendStopCmd, so no command reaches the parent after the
        // view is gone.
        stopHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Press-and-hold: ACTION_DOWN starts the command and swaps to the pressed background, and
        // ACTION_UP or ACTION_CANCEL restores the background and sends stop. Other actions are
        // ignored.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stores the pressed id first, so the release branch can restore the right
                // background and stop the right command.
                nowTouch = view.getId();
                switch (view.getId()) {
                    case R.id.media_play_ptz_control_layout_diaphragm_romve://光圈-
                        mediaPlayPtzControlLayoutDiaphragmRomve.setBackgroundResource(R.drawable.shape_tag_bg_left_pressed);
                        setCmd(110, ptzSpeed, 1);
                        break;
                    case R.id.media_play_ptz_control_layout_diaphragm_add://光圈+
                        mediaPlayPtzControlLayoutDiaphragmAdd.setBackgroundResource(R.drawable.shape_tag_bg_right_pressed);
                        setCmd(109, ptzSpeed, 1);
                        break;
                    case R.id.media_play_ptz_control_layout_focus_romve://焦距-
                        mediaPlayPtzControlLayoutFocusRomve.setBackgroundResource(R.drawable.shape_tag_bg_left_pressed);
                        setCmd(112, ptzSpeed, 1);
                        break;
                    case R.id.media_play_ptz_control_layout_focus_add://焦距+
                        mediaPlayPtzControlLayoutFocusAdd.setBackgroundResource(R.drawable.shape_tag_bg_right_pressed);
                        setCmd(111, ptzSpeed, 1);
                        break;
                    case R.id.media_play_ptz_control_layout_zoom_romve://变倍-
                        mediaPlayPtzControlLayoutZoomRomve.setBackgroundResource(R.drawable.shape_tag_bg_left_pressed);
                        setCmd(114, 2, 1);
                        break;
                    case R.id.media_play_ptz_control_layout_zoom_add://变倍+
                        mediaPlayPtzControlLayoutZoomAdd.setBackgroundResource(R.drawable.shape_tag_bg_right_pressed);
                        setCmd(113, 2, 1);
                        break;
                }


                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The switch is on nowTouch rather than on the view passed in, so the stop always
                // pairs with the button pressed on ACTION_DOWN.
                switch (nowTouch) {
                    case R.id.media_play_ptz_control_layout_diaphragm_romve://光圈-
                        mediaPlayPtzControlLayoutDiaphragmRomve.setBackgroundResource(R.drawable.shape_tag_bg_left);
                        setCmdStop(110, 0, 0);
                        break;
                    case R.id.media_play_ptz_control_layout_diaphragm_add://光圈+
                        mediaPlayPtzControlLayoutDiaphragmAdd.setBackgroundResource(R.drawable.shape_tag_bg_right);
                        setCmdStop(109, 0, 0);
                        break;
                    case R.id.media_play_ptz_control_layout_focus_romve://焦距-
                        mediaPlayPtzControlLayoutFocusRomve.setBackgroundResource(R.drawable.shape_tag_bg_left);
                        setCmdStop(112, 0, 0);
                        break;
                    case R.id.media_play_ptz_control_layout_focus_add://焦距+
                        mediaPlayPtzControlLayoutFocusAdd.setBackgroundResource(R.drawable.shape_tag_bg_right);
                        setCmdStop(111, 0, 0);
                        break;
                    case R.id.media_play_ptz_control_layout_zoom_romve://变倍-
                        mediaPlayPtzControlLayoutZoomRomve.setBackgroundResource(R.drawable.shape_tag_bg_left);
                        setCmdStop(114, 0, 0);
                        break;
                    case R.id.media_play_ptz_control_layout_zoom_add://变倍+
                        mediaPlayPtzControlLayoutZoomAdd.setBackgroundResource(R.drawable.shape_tag_bg_right);
                        setCmdStop(113, 0, 0);
                        break;
                }
                break;
        }
        // Returning true consumes every event on these buttons, including moves, so the DOWN and
        // UP pair above fully controls each hold.
        return true;
    }

    /****
     * 图片的长按事件
     */

    @Override
    public boolean onLongClick(View v) {
        // With no usable list, any long-pressed thumbnail opens a confirm dialog; confirming goes
        // through selectSure, which requests the list again.
        if (cruiseList == null) {
            creatDialog(v.getId(), mActivity.getResources().getString(R.string.whether_request_again_cruise_data_abnormal));
        } else {
            switch (v.getId()) {

                //巡航预制点
                case R.id.media_play_ptz_control_layout_cruise_image1:
                case R.id.media_play_ptz_control_layout_cruise_image2:
                case R.id.media_play_ptz_control_layout_cruise_image3:
                case R.id.media_play_ptz_control_layout_cruise_image4:
                case R.id.media_play_ptz_control_layout_cruise_image5:
                case R.id.media_play_ptz_control_layout_cruise_image6:
                case R.id.media_play_ptz_control_layout_cruise_image7:
                case R.id.media_play_ptz_control_layout_cruise_image8:
                    // Every thumbnail adds the next free preset number, whichever slot was
                    // pressed. Presets 1, 2 and 3 give 4, which goes to the parent's setPreset. A
                    // list ending at 8 gives 9 and the "points set" toast. A result below 1 shows
                    // the data-error toast.
                    int presetNo = getLastPorint();
                    if (presetNo > 8) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.cruise_point_set));
                    } else if (presetNo < 1) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                    } else {
                        getMyParentFragment().setPreset(presetNo);
                    }
                    break;
                default:
                    break;

            }
        }

        // Returning true consumes the long press, so the thumbnail's click handler does not also
        // fire.
        return true;
    }

    /**
     * Only call this when cruiseList is non-null, as onLongClick makes sure. An empty list gives
     * 1; otherwise the result is the last sorted entry's preset number plus 1.
     */
    private int getLastPorint() {
        if (cruiseList.size() > 0) {
            return cruiseList.get(cruiseList.size() - 1).getPresetNo() + 1;
        } else {
            return 1;
        }
    }

    /**
     * 弹出确认取消dialog
     */
    private void creatDialog(int type, String content) {
        // The view id passed as type is stored with the message; selectSure switches on those same
        // view ids to decide what confirming does.
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(content, type);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");

    }

    public void selectSure(int id) {
        switch (id) {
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
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
    }

}
