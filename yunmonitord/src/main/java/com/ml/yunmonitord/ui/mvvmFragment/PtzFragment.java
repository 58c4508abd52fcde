/*
 * Runs the pan-tilt control panel that sits inside a MediaPlayNewFragment parent and forwards
 * every camera command to that parent. Swipes on the touch view become direction commands that are
 * sent once per change of direction. The iris, zoom and focus buttons send a start command on
 * press and a stop command on release. A preset number typed into a text field is checked to lie
 * between 0 and 255 before it is set, called or deleted. For WiFi devices the preset list and
 * guard position are requested through the parent, and the replies arrive in handleMessage through
 * the LiveDataBus registration made in init; mList and mCurPresetBean carry state between the
 * buttons, the dialogs and those replies.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.Ptz2Adapter;
import com.ml.yunmonitord.adapter.TextAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentPtzLayoutBinding;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.GuardBean;
import com.ml.yunmonitord.model.OSDPayloadBean;
import com.ml.yunmonitord.model.PTZ2Bean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.fragment.SureCancleDialogFragment;
import com.ml.yunmonitord.ui.fragment.SureCancleEditDialogFragment;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.DevicePkTypeUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.RemoteControlView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the remote listener, touch listener, popup item listener, LiveDataBus callback and
 * guard-time result receiver, so one instance handles every input path of the panel.
 */
public class PtzFragment extends BaseFragment<FragmentPtzLayoutBinding> implements RemoteControlView.RemoteListener, View.OnTouchListener, TextAdapter.onClick, LiveDataBusController.LiveDataBusCallBack, UniversalTypeChooseFragment.SelectResult {
    public static final String TAG = "PtzFragment";

    /**
     * Current speed as text, kept in step with the seek bar; it is parsed with Integer.parseInt
     * whenever a movement command is built, so it must hold digits.
     */
    private ObservableField<String> speed;
    /**
     * Bound to the layout; ptz_model sets it true and preset_model sets it false, which is how the
     * panel switches between its two modes.
     */
    private ObservableField<Boolean> type;
    /**
     * True only when the parent's selected device reports the WiFi device type; it decides in init
     * whether the preset list and guard are fetched.
     */
    private ObservableField<Boolean> wifi;
    /**
     * Text of the preset number field, validated by the watcher in init to a whole number from 0
     * to 255.
     */
    private ObservableField<String> preset;
    /**
     * View id captured on ACTION_DOWN so the matching ACTION_UP or ACTION_CANCEL knows which
     * button to release and which icon to restore.
     */
    private int nowTouch;
    private PopupWindow mPopupWindow;
    private RecyclerView rl;
    private TextAdapter textAdapter;
    /**
     * Set by setLayout before init runs; when true, init moves guideline gl1 to 0 percent.
     */
    private boolean resetLayout;
    /**
     * Preset list from the last successful reply, with one extra entry numbered 266 appended; the
     * selection loops skip that entry, and most checks therefore need a size above 1 to mean at
     * least one real preset.
     */
    List<PTZ2Bean.DataDTO.PresetListDTO> mList = new ArrayList<>();

    Ptz2Adapter mPtz2Adapter;
    /**
     * Preset picked for a pending rename, delete or guard action; it is read later by editChange2,
     * selectSure, typeSelectResult and the reply handling, so it must be set before those dialogs
     * open.
     */
    PTZ2Bean.DataDTO.PresetListDTO mCurPresetBean = null;
    /**
     * Main-thread handler that sends a stop command for any message it receives; sendStopCmd posts
     * the message that triggers it.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRemoteListener(RemoteControlView.STOP, 0, 0);
        }
    };


    /**
     * Builds a guard request from the chosen option and the preset saved in mCurPresetBean. The
     * reset time grows by 10 per option: selectId 0 gives 10, selectId 2 gives 30. It does nothing
     * when no preset was picked.
     */
    @Override
    public void typeSelectResult(int viewId, int selectId, String showData) {
        if (mCurPresetBean != null) {
            GuardBean guardBean = new GuardBean();
            guardBean.setResetTime(10 * (selectId + 1));
            guardBean.setPresetNo(mCurPresetBean.getNo());
            ((MediaPlayNewFragment) getParentFragment()).setGuard(guardBean);
        }
    }


    /**
     * Last swipe direction sent; NONE means nothing is moving, so the next swipe in any direction
     * sends a command.
     */
    enum Orientation {LEFT, RIGHT, BOTTOM, TOP, NONE}

    /**
     * 判断预设点是否重名
     */
    public boolean isSameName(String title) {
        // Reports a duplicate and shows a toast when any entry's title equals the given title. The
        // appended entry titled "266" is part of mList, so that title also counts as taken.
        if (mList != null) {
            for (PTZ2Bean.DataDTO.PresetListDTO presetListDTO :
                    mList) {
                if (presetListDTO.getTitle().equals(title)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.duplication_names));
                    return true;
                }
            }
        }
        return false;
    }

    public Orientation getNowOrientation() {
        return nowOrientation;
    }

    public void setNowOrientation(Orientation nowOrientation) {
        this.nowOrientation = nowOrientation;
    }

    /**
     * Starts at NONE and is reset to NONE on ACTION_UP and in init.
     */
    Orientation nowOrientation = Orientation.NONE;

    /**
     * Null is ignored. After the bound field changes, the cursor is moved to the end of the field
     * with a 200 ms delay, which gives the bound text time to update before the selection is
     * applied.
     */
    public void setPreset(String preset) {
        if (preset != null) {
            this.preset.set(preset);
            this.preset.notifyChange();
            // The delayed runnable shares the handler with the stop message, so sendStopCmd and
            // onDestroyView also cancel it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getViewDataBinding().presetEt.setSelection(getViewDataBinding().presetEt.getText().length());
                }
            }, 200);
        }

    }

    /**
     * Forwards only when the parent is a MediaPlayNewFragment. The speed argument goes to
     * onRemoteListener, which replaces it with the current seek-bar speed.
     */
    public void setCmd(int cmd, int speed, int size) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MediaPlayNewFragment) {
            onRemoteListener(cmd, speed, size);
        }
    }

    /**
     * Guarded because the field is created only in init; a call made before that has no effect.
     */
    public void setSpeed(String speed) {
        if (this.speed != null) {
            this.speed.set(speed);
            this.speed.notifyChange();
        }

    }

    public void setType(Boolean type) {
        if (this.type != null) {
            this.type.set(type);
            this.type.notifyChange();
        }
    }

    /**
     * Creates the observable fields, binds them, wires every listener and starts the WiFi-only
     * fetches. It casts the parent directly to MediaPlayNewFragment, so this fragment must be
     * hosted by one.
     */
    @Override
    protected void init() {
        // Registration is what routes the preset and guard replies to handleMessage; onDestroyView
        // removes it under the same TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        speed = new ObservableField<>("2");
        type = new ObservableField<>(true);
        // Stays false when the parent has no selected device, so the preset fetch is skipped.
        boolean isWiFi = false;
        DeviceInfoBean deviceInfo = ((MediaPlayNewFragment) getParentFragment()).getSelectDeviceInfoBean();
        if (deviceInfo != null) {
            if (deviceInfo.getDeviceTypeForPK() == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_WIFI) {
                isWiFi = true;
            }
        }

        setNowOrientation(Orientation.NONE);
        // Starts at preset "0", which is a valid entry in the 0 to 255 range.
        preset = new ObservableField<>("0");
        wifi = new ObservableField<>(isWiFi);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setType(type);
        getViewDataBinding().setWifi(wifi);
        getViewDataBinding().setPreset(preset);
        getViewDataBinding().ptzModel.setOnClickListener(this);
        getViewDataBinding().presetModel.setOnClickListener(this);
        getViewDataBinding().close.setOnClickListener(this);
        getViewDataBinding().ptz.setRemoteListener(this);
        getViewDataBinding().diaphragmAdd.setOnClickListener(this);
        getViewDataBinding().diaphragmReduce.setOnClickListener(this);
        getViewDataBinding().zoomAdd.setOnClickListener(this);
        getViewDataBinding().zoomReduce.setOnClickListener(this);
        getViewDataBinding().focusAdd.setOnClickListener(this);
        getViewDataBinding().focusReduce.setOnClickListener(this);
        getViewDataBinding().seekbar.setOnClickListener(this);
        // The same six buttons also get a touch listener, which drives the press-and-hold
        // behaviour in onTouch.
        getViewDataBinding().diaphragmAdd.setOnTouchListener(this);
        getViewDataBinding().diaphragmReduce.setOnTouchListener(this);
        getViewDataBinding().zoomAdd.setOnTouchListener(this);
        getViewDataBinding().zoomReduce.setOnTouchListener(this);
        getViewDataBinding().focusAdd.setOnTouchListener(this);
        getViewDataBinding().focusReduce.setOnTouchListener(this);
        getViewDataBinding().set.setOnClickListener(this);
        getViewDataBinding().delete.setOnClickListener(this);
        getViewDataBinding().transfer.setOnClickListener(this);
        getViewDataBinding().dropdown.setOnClickListener(this);
        getViewDataBinding().wifiSet.setOnClickListener(this);
        getViewDataBinding().rename.setOnClickListener(this);
        getViewDataBinding().complete.setOnClickListener(this);
        getViewDataBinding().delete2.setOnClickListener(this);
        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().imRight.setOnClickListener(this);
        getViewDataBinding().yunService.setOnClickListener(this);
        getViewDataBinding().fullScreen.setOnClickListener(this);
        getViewDataBinding().setGuard.setOnClickListener(this);
        getViewDataBinding().deleteGuard.setOnClickListener(this);


        initTouchView();
        getViewDataBinding().gp.setVisibility(View.GONE);
        // A reused adapter is put back out of edit mode so it matches the hidden edit group above.
        if (mPtz2Adapter != null)
            mPtz2Adapter.setSetFlag(false);
        // A guidePercent of 0 puts gl1 at the start edge of its ConstraintLayout.
        if (resetLayout) {
            ConstraintLayout.LayoutParams guardLineParam = (ConstraintLayout.LayoutParams) getViewDataBinding().gl1.getLayoutParams();
            guardLineParam.guidePercent = 0.00f;
            getViewDataBinding().gl1.setLayoutParams(guardLineParam);
        }
        // The popup is built once and reused, because creatPopup returns early when mPopupWindow
        // already exists.
        creatPopup();

        // Checks each edit and reverts bad input by dropping the last character. For example,
        // typing "-1" parses to -1, which is below 0, so the field reverts to "-". That fails to
        // parse, so it reverts to the empty string, and the empty string is accepted without a
        // message.
        getViewDataBinding().presetEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String allStr = s.toString();
                String removelastStr = "";
                // The string without its last character is the value restored whenever the new
                // input is rejected.
                if (allStr.length() > 0) {
                    removelastStr = allStr.substring(0, allStr.length() - 1);
                }

                // An empty field is allowed, so the user can clear it.
                if (allStr.equals("")) {
                    return;
                }
                // A decimal point is rejected before parsing.
                if (allStr.contains(".")) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                    setPreset(removelastStr);
                    return;
                }
                try {
                    int point = Integer.parseInt(allStr);
                    // Limits the number to 0..255, the same range the dropdown lists. Typing "256"
                    // reverts the field to "25".
                    if (point > 255 || point < 0) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                        setPreset(removelastStr);
                        return;
                    }
                    // Strips one leading zero from a non-zero value, so "07" becomes "7"; "0"
                    // alone stays because its value is not above 0.
                    if (point > 0 && allStr.substring(0, 1).equals("0")) {
                        setPreset(allStr.substring(1));
                    }
                } catch (Exception e) {
                    // Any text that does not parse as an int, including values too large for an
                    // int, falls back to the previous text.
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                    setPreset(removelastStr);
                    return;
                }

            }
        });
        // Progress 2 matches the initial speed "2".
        getViewDataBinding().seekbar.setProgress(2);
        getViewDataBinding().seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 maps to speed "1", so the speed sent is never 0. Progress 5, for
                // example, gives "5".
                setSpeed(progress == 0 ? "1" : progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Preset and guard data are requested only for WiFi devices; the replies are handled in
        // handleMessage.
        if (wifi.get()) {
            getPreset();
            getGuard();
        }


    }


    /**
     * Turns swipes on the touch view into direction commands and a release into a stop command.
     */
    private void initTouchView() {
        getViewDataBinding().touchView.setOnClickListener(this);
        // The start point is kept inside the listener and is only reset on ACTION_DOWN, so every
        // move is measured from where the finger first landed.
        getViewDataBinding().touchView.setOnTouchListener(new View.OnTouchListener() {
            private float startX = 0;
            private float startY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float moveY = event.getY();
                        /**
                         * 判断滑动距离 大于50 才是有效操作
                         */
                        float minSlideDistance = getDistanceBetween2Points(startX, startY, moveX, moveY);
                        // Moves of 50 or less are ignored: a move of 30 across and 40 down is
                        // exactly 50, so it sends nothing.
                        if (minSlideDistance > 50) {
                            orientationHandling(startX, startY, moveX, moveY);
                        } else {
                            Log.e(TAG, "getDistanceBetween2Points min");
                        }
                        break;
                    // Releasing the finger sends STOP and clears the direction, so the next swipe
                    // sends a new command even if it goes the same way.
                    case MotionEvent.ACTION_UP:
                        onRemoteListener(RemoteControlView.STOP, 0, 0);
                        Log.e(TAG, "CLOUDEYE_PTZ_CTRL_STOP");
                        setNowOrientation(Orientation.NONE);
                        break;
                }
                // Returns false so the event goes on to the view's own handling, which lets the
                // click listener set above still receive taps.
                return false;
            }
        });
    }

    /**
     * 获取两点之间距离
     */
    public static float getDistanceBetween2Points(float fristX, float fristY, float secondX, float secondY) {
        // Straight-line distance. For (0,0) to (30,40), the root of 900 plus 1600 is 50.
        return (float) Math.sqrt(Math.pow(secondY - fristY, 2) + Math.pow(secondX - fristX, 2));
    }

    /**
     * Maps the swipe angle to one of four 90-degree sectors and sends a command only when the
     * sector differs from nowOrientation, so a long swipe sends one command rather than one per
     * move event.
     */
    private void orientationHandling(float startX, float startY, float moveX, float moveY) {
        int rotationBetweenLines = getRotationBetweenLines(startX, startY, moveX, moveY);

        if (rotationBetweenLines > 45 && rotationBetweenLines <= 135) {
            // Angles above 45 and up to 135 mean an upward swipe. Command 101 is sent and logged
            // as the move-up control.
            if (getNowOrientation() != Orientation.TOP) {
                Log.e(TAG, "startX=" + startX + " * startY=" + startY + " * x=" + moveX + " * y=" + moveY + " * rotationBetweenLines=" + rotationBetweenLines);
                setNowOrientation(Orientation.TOP);
                setCmd(101, Integer.parseInt(speed.get()), 0);
                Log.e(TAG, "CLOUDEYE_PTZ_CTRL_MOVE_UP");
            }
        } else if (rotationBetweenLines > 135 && rotationBetweenLines <= 180 || rotationBetweenLines <= -135 && rotationBetweenLines >= -180) {
            // Angles above 135 or at or below -135 cover leftward swipes; this sector includes
            // 180, the angle for a purely leftward move.
            if (getNowOrientation() != Orientation.LEFT) {
                Log.e(TAG, "startX=" + startX + " * startY=" + startY + " * x=" + moveX + " * y=" + moveY + " * rotationBetweenLines=" + rotationBetweenLines);
                setNowOrientation(Orientation.LEFT);
                setCmd(103, Integer.parseInt(speed.get()), 0);
                Log.e(TAG, "CLOUDEYE_PTZ_CTRL_MOVE_LEFT");
            }
        } else if (rotationBetweenLines > -135 && rotationBetweenLines <= -45) {
            // Angles above -135 and up to -45 mean a downward swipe, for example -90 for a
            // straight drag down the screen.
            if (getNowOrientation() != Orientation.BOTTOM) {
                Log.e(TAG, "startX=" + startX + " * startY=" + startY + " * x=" + moveX + " * y=" + moveY + " * rotationBetweenLines=" + rotationBetweenLines);
                setNowOrientation(Orientation.BOTTOM);
                setCmd(102, Integer.parseInt(speed.get()), 0);
                Log.e(TAG, "CLOUDEYE_PTZ_CTRL_MOVE_DOWN");
            }
        } else if ((rotationBetweenLines >= 0 && rotationBetweenLines <= 45)
                || (rotationBetweenLines <= 0 && rotationBetweenLines > -45)) {
            // The remaining sector, from above -45 to 45, is a rightward swipe; a purely
            // horizontal drag to the right gives 0.
            if (getNowOrientation() != Orientation.RIGHT) {
                Log.e(TAG, "startX=" + startX + " * startY=" + startY + " * x=" + moveX + " * y=" + moveY + " * rotationBetweenLines=" + rotationBetweenLines);
                setNowOrientation(Orientation.RIGHT);
                setCmd(104, Integer.parseInt(speed.get()), 0);
                Log.e(TAG, "CLOUDEYE_PTZ_CTRL_MOVE_RIGHT");
            }
        }
    }

    /**
     * Returns the angle in degrees from the start point to the second point, from -180 to 180,
     * positive when the finger moved up the screen, because screen y grows downward.
     */
    public int getRotationBetweenLines(float oneX, float oneY, float twoX,
                                       float twoY) {
        float rotation;

        // Angle folded into the first quadrant, from 0 to 90 degrees. When x does not change, the
        // division gives infinity and atan returns 90, so a vertical drag still gets a value.
        float tmpRotation = (float) (Math.atan(Math.abs((twoY - oneY) / (twoX - oneX))) * 180 / Math.PI);

        // Unfolds the angle by the direction of travel. Moving from (0,0) to (0,100) falls into
        // the third branch and gives 90 minus 180, which is -90, read as down. Moving to (-100,0)
        // falls into the last branch and gives 180, read as left.
        if (twoX > oneX && twoY >= oneY) {
            // 第四象限
            rotation = -tmpRotation;
        } else if (twoX > oneX && twoY < oneY) {
            // 第一象限
            rotation = tmpRotation;
        } else if (twoX <= oneX && twoY > oneY) {
            // 第三象限
            rotation = tmpRotation - 180;
        } else {
            // 第二象限（含向左、向上的坐标轴）
            rotation = 180 - tmpRotation;
        }
        // The cast drops the fraction, so 44.9 becomes 44 and stays in the right-hand sector.
        return (int) rotation;
    }

    /**
     * Tells the parent to restore its layout, drops the LiveDataBus registration and clears
     * pending handler work, so no delayed stop or cursor update runs after the view is gone.
     */
    @Override
    public void onDestroyView() {
        ((MediaPlayNewFragment) getParentFragment()).resetFlLayout(false, 350);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ptz_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Dispatches taps on the panel's buttons. Several branches store the chosen preset in
     * mCurPresetBean before opening a dialog whose result comes back through another method.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            // Toggles edit mode on the preset grid. Entering shows the edit group gp; leaving
            // clears every check mark and hides it. The adapter is told the new mode and redrawn.
            case R.id.wifi_set:
                if (mPtz2Adapter != null) {
                    boolean isSetFlag = mPtz2Adapter.isSetFlag();
                    if (!isSetFlag) {
                        getViewDataBinding().gp.setVisibility(View.VISIBLE);
                    } else {
                        clearFlag();
                        getViewDataBinding().gp.setVisibility(View.GONE);
                    }
                    mPtz2Adapter.setSetFlag(!isSetFlag);
                    mPtz2Adapter.notifyDataSetChanged();
                }
                break;
            // Uses the last checked real preset, skipping the appended entry, as the guard target,
            // then asks the parent for the guard-time chooser, whose choice returns through
            // typeSelectResult.
            case R.id.set_guard:
                PTZ2Bean.DataDTO.PresetListDTO selectGuard = null;
                // Size must exceed 1 because the list always ends with the appended entry, so a
                // list of size 1 holds no real preset.
                if (mList != null && mList.size() > 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck() && mList.get(i).getNo() != 266) {
                            selectGuard = mList.get(i);
                        }
                    }
                }
                if (selectGuard == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                    return;
                }
                mCurPresetBean = selectGuard;
                ((MediaPlayNewFragment) getParentFragment()).creatGuardTime(PtzFragment.this);
                break;
            case R.id.delete_guard:
                ((MediaPlayNewFragment) getParentFragment()).deleteGuard();
                break;
            // Sends command 115 with the typed preset number; an empty or bad field fails to parse
            // and shows the invalid-number message instead.
            case R.id.set:
                try {
                    setCmdPresetPoint(115, 1, Integer.parseInt(preset.get()));
                } catch (Exception e) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                }
                break;
            case R.id.close:
                ((MediaPlayNewFragment) getParentFragment()).removePtzFragment();
                break;
            case R.id.ptz_model:
                setType(true);
                break;
            case R.id.preset_model:
                setType(false);
                break;
            // Each tap pairs its start command with a delayed stop from sendStopCmd, so the action
            // runs for about 300 ms after the last tap.
            case R.id.diaphragm_add:
                setCmd(109, Integer.parseInt(speed.get()), 1);

                sendStopCmd();

                break;
            case R.id.diaphragm_reduce:
                setCmd(110, Integer.parseInt(speed.get()), 1);

                sendStopCmd();

                break;
            case R.id.zoom_add:
                // Zoom passes a fixed 2 here, but onRemoteListener sends the seek-bar speed in its
                // place.
                setCmd(113, 2, 1);

                sendStopCmd();

                break;
            case R.id.zoom_reduce:
                setCmd(114, 2, 1);

                sendStopCmd();

                break;
            case R.id.focus_add:
                setCmd(111, Integer.parseInt(speed.get()), 1);

                sendStopCmd();

                break;
            case R.id.focus_reduce:
                setCmd(112, Integer.parseInt(speed.get()), 1);

                sendStopCmd();

                break;
            case R.id.transfer:
                try {
                    setCmdPresetPoint(116, 1, Integer.parseInt(preset.get()));
                } catch (Exception e) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                }
                break;
            case R.id.delete:
                try {
                    setCmdPresetPoint(117, 1, Integer.parseInt(preset.get()));
                } catch (Exception e) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                }
                break;
            // Opens the 0 to 255 number list under the field, or closes it if it is showing.
            // Failures such as a field that does not parse are caught and only printed.
            case R.id.dropdown:
                try {
                    if (!mPopupWindow.isShowing()) {
                        mPopupWindow.showAsDropDown(getViewDataBinding().presetEtCl, 0, 0);
                        // Position i in the popup holds the text of i, so scrolling to the typed
                        // number brings that number into view.
                        rl.scrollToPosition(Integer.parseInt(preset.get()));
                    } else {
                        if (mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Same selection rule as set_guard; the chosen preset's title is put into an edit
            // dialog whose result comes back through editChange2.
            case R.id.rename:
                PTZ2Bean.DataDTO.PresetListDTO selectRename = null;
                if (mList != null && mList.size() > 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck() && (mList.get(i).getNo() != 266)) {
                            selectRename = mList.get(i);
                        }
                    }
                }
                if (selectRename == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                    return;
                }
                mCurPresetBean = selectRename;
                creatEditDialog(getString(R.string.ptz_modify_title), mCurPresetBean.getTitle(), 0);
                break;
            // Leaves edit mode and clears the check marks; unlike wifi_set it never enters edit
            // mode.
            case R.id.complete:
                if (mPtz2Adapter != null) {
                    mPtz2Adapter.setSetFlag(false);
                    mPtz2Adapter.notifyDataSetChanged();
                    getViewDataBinding().gp.setVisibility(View.GONE);
                    clearFlag();
                }
                break;
            // Confirms deletion through a yes/no dialog that carries this view id, which
            // selectSure matches to run the delete.
            case R.id.delete2:
                PTZ2Bean.DataDTO.PresetListDTO selectDel = null;
                if (mList != null && mList.size() > 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck() && mList.get(i).getNo() != 266) {
                            selectDel = mList.get(i);
                        }
                    }
                }
                if (selectDel == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                    return;
                }
                mCurPresetBean = selectDel;
                creatDialog(v.getId(), getString(R.string.ptz_is_delete));
                break;
            // These buttons belong to the player, so the same view is handed to the parent's click
            // handler.
            case R.id.full_screen:
            case R.id.im_right:
            case R.id.yun_service:
            case R.id.back:
                ((MediaPlayNewFragment) getParentFragment()).onSingleClick(v);
                break;
        }
    }

    /**
     * Confirmation callback from the yes/no dialog; only the delete2 id has an action, and it
     * deletes the preset held in mCurPresetBean.
     */
    public void selectSure(int viewId) {
        if (viewId == R.id.delete2) {
            deletePreset(mCurPresetBean.getNo());
        }
    }

    /**
     * The view id is handed to the dialog so its confirmation can say which action it confirms.
     */
    private void creatDialog(int viewId, String title) {
        SureCancleDialogFragment messageDialogFragment = new SureCancleDialogFragment();
        messageDialogFragment.initContent(title, viewId);
        messageDialogFragment.show(getChildFragmentManager(), "SureCancleDialogFragment");
    }

    /**
     * Passes view id 0 and empty extra fields; the edited text comes back through editChange2.
     */
    private void creatEditDialog(String title, String content, int viewId) {
        SureCancleEditDialogFragment sureCancleEditDialogFragment = new SureCancleEditDialogFragment();
        sureCancleEditDialogFragment.initData(title, content, viewId, "", "", 0);
        sureCancleEditDialogFragment.show(getChildFragmentManager(), "SureCancleEditDialogFragment");
    }

    /**
     * Rejects names longer than 10 characters. Otherwise it asks the parent to rename the preset
     * in mCurPresetBean, with 1 as the third argument.
     */
    public void editChange2(String content, int viewId) {
        if (content.length() > 10) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_string3));
            return;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MediaPlayNewFragment) {
            ((MediaPlayNewFragment) parentFragment).setPreset(mCurPresetBean.getNo(), content, 1);
        }
    }

    /**
     * Unchecks every entry, including the appended one, so no earlier selection carries into the
     * next rename, delete or guard action.
     */
    public void clearFlag() {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCheck(false);
            }
        }

    }

    /**
     * Builds the dropdown once: a focusable popup that closes on outside touch, with a vertical
     * list whose item clicks arrive at onItemClick.
     */
    public void creatPopup() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            View view = LayoutInflater.from(mActivity).inflate(R.layout.calendar_popup_layout, null);
            mPopupWindow.setContentView(view);
            mPopupWindow.setHeight((int) mActivity.getResources().getDimension(R.dimen.dp_136));
            mPopupWindow.setWidth((int) mActivity.getResources().getDimension(R.dimen.dp_120));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setElevation(100);
            rl = (RecyclerView) view.findViewById(R.id.calendar_popup_layout_rl);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rl.setLayoutManager(mLayoutManager);
            textAdapter = new TextAdapter();
            textAdapter.setListener(this);
            rl.setAdapter(textAdapter);
            List<String> list = new ArrayList<>();
            // Lists "0" to "255", the same range the text watcher accepts, so position and value
            // always match.
            for (int i = 0; i < 256; i++) {
                list.add(i + "");
            }
            textAdapter.setData(list);
        }
    }

    /**
     * Used for set, call-by-number and delete; the speed argument is always 1 at the call sites
     * shown.
     */
    private void setCmdPresetPoint(int cmd, int speed, Integer presetNo) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MediaPlayNewFragment) {
            ((MediaPlayNewFragment) parentFragment).onRemoteListenerPresetPoint(cmd, speed, presetNo);
        }
    }

    /**
     * Clearing first means repeated taps push the stop back, so it fires 300 ms after the last
     * tap. This also cancels a pending cursor move from setPreset.
     */
    private void sendStopCmd() {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, 300);
    }


    /**
     * A fast tap on the touch view is passed to the parent as a stand-alone view carrying the
     * mediaplaylayoutvideo4 id, so the parent handles it as a tap on that video view.
     */
    @Override
    public void onFastClick(View v) {
        switch (v.getId()) {
            case R.id.touch_view:
                View v2 = new View(mActivity);
                v2.setId(R.id.mediaplaylayoutvideo4);
                Fragment parentFragment2 = getParentFragment();
                if (parentFragment2 instanceof MediaPlayNewFragment) {
                    ((MediaPlayNewFragment) parentFragment2).onFastClick(v2);
                }
                break;
        }
    }

    @Override
    public void onCloseViewImage() {

    }


    /**
     * Every movement and stop command ends here. The speed argument is not passed on; the parsed
     * seek-bar speed goes instead, so speed must hold a number.
     */
    @Override
    public void onRemoteListener(int cmd, int speed, int size) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MediaPlayNewFragment) {
            ((MediaPlayNewFragment) parentFragment).onRemoteListener(cmd, Integer.parseInt(this.speed.get()), size);
        }
    }

    /**
     * Press-and-hold control for the iris, zoom and focus buttons. Pressing sends the start
     * command and shows the blue icon; releasing sends command 100 and restores the normal icon.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The pressed id is saved because the release event must stop whatever button was
                // pressed, even if the finger has moved elsewhere.
                nowTouch = v.getId();
                switch (nowTouch) {
                    case R.id.diaphragm_add:

                        setCmd(109, Integer.parseInt(speed.get()), 1);

                        getViewDataBinding().diaphragmAdd.setImageResource(R.mipmap.add_blue);
                        break;
                    case R.id.diaphragm_reduce:

                        setCmd(110, Integer.parseInt(speed.get()), 1);

                        getViewDataBinding().diaphragmReduce.setImageResource(R.mipmap.reduce_blue);
                        break;
                    case R.id.zoom_add:

                        setCmd(113, 2, 1);

                        getViewDataBinding().zoomAdd.setImageResource(R.mipmap.add_blue);
                        break;
                    case R.id.zoom_reduce:

                        setCmd(114, 2, 1);

                        getViewDataBinding().zoomReduce.setImageResource(R.mipmap.reduce_blue);
                        break;
                    case R.id.focus_add:

                        setCmd(111, Integer.parseInt(speed.get()), 1);

                        getViewDataBinding().focusAdd.setImageResource(R.mipmap.add_blue);
                        break;
                    case R.id.focus_reduce:

                        setCmd(112, Integer.parseInt(speed.get()), 1);

                        getViewDataBinding().focusReduce.setImageResource(R.mipmap.reduce_blue);
                        break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // Cancel is handled like release, so an interrupted gesture still sends the stop
            // command and resets the icon.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                switch (nowTouch) {
                    case R.id.diaphragm_add:
                        setCmd(100, 0, 0);
                        getViewDataBinding().diaphragmAdd.setImageResource(R.mipmap.add);
                        break;
                    case R.id.diaphragm_reduce:
                        setCmd(100, 0, 0);
                        getViewDataBinding().diaphragmReduce.setImageResource(R.mipmap.reduce);
                        break;
                    case R.id.zoom_add:
                        setCmd(100, 0, 0);
                        getViewDataBinding().zoomAdd.setImageResource(R.mipmap.add);
                        break;
                    case R.id.zoom_reduce:
                        setCmd(100, 0, 0);
                        getViewDataBinding().zoomReduce.setImageResource(R.mipmap.reduce);
                        break;
                    case R.id.focus_add:
                        setCmd(100, 0, 0);
                        getViewDataBinding().focusAdd.setImageResource(R.mipmap.add);
                        break;
                    case R.id.focus_reduce:
                        setCmd(100, 0, 0);
                        getViewDataBinding().focusReduce.setImageResource(R.mipmap.reduce);
                        break;
                }
                break;
        }

        // Returns true, which consumes the touch sequence for these buttons.
        return true;
    }

    /**
     * Picking a number from the dropdown fills the field through setPreset, so the same cursor
     * handling applies, then closes the popup and ignores any failure while closing.
     */
    @Override
    public void onItemClick(String s, int id, int type2) {
        setPreset(s);
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {

        }
    }

    /**
     * Returns the first entry whose homePosition is 1, the current guard, or null when none is
     * marked or the value is absent.
     */
    public PTZ2Bean.DataDTO.PresetListDTO getGuardBean() {
        if (mList != null) {
            for (PTZ2Bean.DataDTO.PresetListDTO bean : mList) {
                if (bean.getHomePosition() != null && bean.getHomePosition() == 1) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Reply dispatcher for the LiveDataBus registration; each case casts message.obj to the reply
     * type that message id carries. It returns false in every case.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // Reply to a guard set: on code 0 the old guard is unmarked and its reset time
            // cleared, the stored preset is marked as the guard, and the grid is redrawn.
            case 20591:
                OSDPayloadBean guardBeanDTOResultBean = (OSDPayloadBean) message.obj;
                if (guardBeanDTOResultBean != null && guardBeanDTOResultBean.getHeader().getCode() == 0) {
                    // The old guard must be found before the new one is marked, because
                    // getGuardBean returns the first marked entry.
                    PTZ2Bean.DataDTO.PresetListDTO guardDTO = getGuardBean();
                    if (guardDTO != null) {
                        guardDTO.setHomePosition(0);
                        guardDTO.setResetTime(0);
                    }
                    if (mCurPresetBean != null) {
                        mCurPresetBean.setHomePosition(1);
                    }
                    mCurPresetBean.setCheck(false);
                    mPtz2Adapter.notifyDataSetChanged();
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.set_guard_position_successfully));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.failed_set_guard));
                }
                break;
            // Reply to a guard delete: on code 0 the marked entry is cleared and the grid is
            // redrawn.
            case 20592:
                OSDPayloadBean guardBeanResultBean3 = (OSDPayloadBean) message.obj;
                if (guardBeanResultBean3 != null && guardBeanResultBean3.getHeader().getCode() == 0) {
                    PTZ2Bean.DataDTO.PresetListDTO guardDTO = getGuardBean();
                    if (guardDTO != null) {
                        guardDTO.setHomePosition(0);
                        guardDTO.setResetTime(0);
                        mPtz2Adapter.notifyDataSetChanged();
                    }
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.deletion_guard_position_succeeded));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.failed_delete_guard));
                }
                break;
            // Preset list reply. A non-zero header code shows an error and stops; a missing header
            // does not stop the data checks below.
            case 1048722:
                PTZ2Bean presetListDTOResultBean = (PTZ2Bean) message.obj;

                if (presetListDTOResultBean != null && presetListDTOResultBean.getHeader() != null) {
                    if (presetListDTOResultBean.getHeader().getCode() == 0) {

                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
                        return false;
                    }
                }

                if (presetListDTOResultBean != null && presetListDTOResultBean.getData() != null && presetListDTOResultBean.getData().getPresetList() != null) {
                    // The reply's own list becomes mList, and the extra entry is added to it
                    // directly.
                    mList = presetListDTOResultBean.getData().getPresetList();

                    // The appended entry is numbered and titled 266; the selection loops and
                    // getPoint skip that number.
                    PTZ2Bean.DataDTO.PresetListDTO def = new PTZ2Bean.DataDTO.PresetListDTO();
                    def.setCheck(false);
                    def.setNo(266);
                    def.setTitle("266");
                    mList.add(def);
                    // The adapter is created once and refreshed on later replies; it gets the
                    // selected device from the parent.
                    if (mPtz2Adapter == null) {
                        mPtz2Adapter = new Ptz2Adapter(mActivity, mList, getDeviceInfoBean());
                        getViewDataBinding().gv.setAdapter(mPtz2Adapter);
                        mPtz2Adapter.setSetFlag(false);
                    } else {
                        mPtz2Adapter.refresh(mList);
                        getViewDataBinding().gv.setAdapter(mPtz2Adapter);
                    }
                    // Listeners are set again on every reply. A plain item tap sets the first free
                    // preset number, the call button moves to that preset, and a long press shows
                    // the edit group.
                    mPtz2Adapter.setClickListener(new Ptz2Adapter.Ptz2AdapterOnclick() {
                        @Override
                        public void ListViewAdapterClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int positon) {
                            setPreset2(getPoint());
                        }

                        @Override
                        public void ListViewAdapterCallClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int positon) {
                            callPreset(bean.getNo());
                        }

                        @Override
                        public void ListViewAdapterLongClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int positon) {
                            getViewDataBinding().gp.setVisibility(View.VISIBLE);
                        }
                    });
                }
                break;
            // On a successful preset set the list is fetched again so the grid shows the change.
            case 1048724:
                ResultBean setPresetResultBean = (ResultBean) message.obj;
                if (setPresetResultBean != null) {
                    if (setPresetResultBean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.SET_SUCCESS));
                        getPreset();
                    }
                }
                break;
            // On a successful delete the cached .jpg for the deleted preset is removed before the
            // list is fetched again.
            case 1048726:
                ResultBean delPresetResultBean = (ResultBean) message.obj;
                if (delPresetResultBean != null) {
                    if (delPresetResultBean.getCode() == 0) {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.delete_success));
                        CacheUtil.deleteFolderFile(mPtz2Adapter.getLocalCaptureURL(mCurPresetBean.getNo()), ".jpg");
                        getPreset();
                    }
                }
                break;
        }
        return false;
    }


    /**
     * Returns the smallest number from 1 to 16 not used by a real preset. With presets 1, 2 and 4
     * it returns 3; when all 16 are taken it returns 1.
     */
    public int getPoint() {
        //初始化预定义数据，完整的代数项列表
        List<Integer> mDatas = new ArrayList<>();
        mDatas.clear();
        // Candidate numbers are 1 to 16 inclusive.
        for (int i = 1; i < 17; i++) {
            mDatas.add(i);
        }
        //初始使用的数据
        List<Integer> mUseDatas = new ArrayList<>();
        mUseDatas.clear();
        // The appended entry is left out of the used set.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getNo() != 266) {
                mUseDatas.add(mList.get(i).getNo());
            }
        }
        //求差集后迭代器
        List<Integer> mNoUseDatas = new ArrayList<>();
        mNoUseDatas.clear();
        for (Integer mData : mDatas) {
            if (mUseDatas.contains(mData)) continue;
            mNoUseDatas.add(mData);
        }

        // The first free number is the smallest, because candidates were added in ascending order.
        return mNoUseDatas.size() > 0 ? mNoUseDatas.get(0) : 1;
    }


    /**
     * This and the following helpers do nothing, or return null, when the parent is not a
     * MediaPlayNewFragment.
     */
    private void callPreset(Integer preset) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MediaPlayNewFragment) {
            ((MediaPlayNewFragment) parentFragment).callPreset(preset);
        }
    }

    private void setPreset2(Integer preset) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MediaPlayNewFragment) {
            ((MediaPlayNewFragment) parentFragment).setPreset2(preset);
        }
    }

    /**
     * Gives the adapter the parent's selected device.
     */
    private DeviceInfoBean getDeviceInfoBean() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MediaPlayNewFragment) {
            return ((MediaPlayNewFragment) parentFragment).getSelectDeviceInfoBean();
        }
        return null;
    }

    private void deletePreset(Integer no) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MediaPlayNewFragment) {
            ((MediaPlayNewFragment) parentFragment).deletePreset(no);
        }
    }

    /**
     * Asks the parent for the preset list; the reply returns to handleMessage with the list's
     * message id.
     */
    private void getPreset() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MediaPlayNewFragment) {
            ((MediaPlayNewFragment) parentFragment).getPreset();
        }
    }

    private void getGuard() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MediaPlayNewFragment) {
            ((MediaPlayNewFragment) parentFragment).getGuard();
        }
    }

    /**
     * Must be called before init to take effect, because init reads resetLayout only once.
     */
    public void setLayout(boolean reset) {
        resetLayout = reset;
    }

}
