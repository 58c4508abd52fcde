/*
 * Drives a pan-tilt-zoom camera panel that sits inside an I8hPreviewFragment parent and turns
 * taps, holds and drags into numeric commands passed to that parent. Drags on the touch view
 * become direction commands. Holding the iris, zoom or focus buttons sends a start on touch-down
 * and a stop on release. A preset field with a 0–255 drop-down list feeds set, call and delete
 * requests. Speed, panel mode and preset number live in ObservableField objects bound to the
 * layout; init creates them, and it must run before any handler reads them. A main-looper Handler
 * runs a delayed stop command and a delayed cursor move, and its queue is cleared when the view is
 * destroyed.
 */
package com.i8h.ipconnection.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.PtzControlAdapter;
import com.ixvanor.seeeasyf.adapter.TextAdapter;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.I8hPtzControlLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;
import com.ixvanor.seeeasyf.ui.fragment2.PreviewFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.RemoteControlView;

import java.util.ArrayList;

public class I8hPtzControlFragment extends BaseFragment<I8hPtzControlLayoutBinding> implements TextAdapter.onClick, View.OnTouchListener, RemoteControlView.RemoteListener, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "I8hPtzControlFragment";
    /**
     * Current speed as text, default "2". It is parsed with Integer.parseInt every time a command
     * is sent, and the seek bar keeps it at 1 or above.
     */
    private ObservableField<String> speed;
    /**
     * Selects the panel mode: true after a tap on ptz_model, false after a tap on preset_model. It
     * is bound to the layout.
     */
    private ObservableField<Boolean> type;
    /**
     * Preset number as typed, default "0". The text watcher rolls back entries outside 0 to 255,
     * but the field can still be empty, which is why the preset buttons catch parse failures.
     */
    private ObservableField<String> preset;
    /**
     * Set through setLayout before init runs; when true, init moves guideline gl1 to 0 percent.
     */
    private boolean resetLayout;//是否恢复布局
    /**
     * Id of the button that received the last ACTION_DOWN. It is read again on ACTION_UP or
     * ACTION_CANCEL to pick which stop command to send and which icon to restore.
     */
    private int nowTouch;

    @Override
    public int getLayoutId() {
        return R.layout.i8h_ptz_control_layout;
    }

    @Override
    public void onFastClick(View view) {
        // A fast tap on the touch view is forwarded to the parent as a click on a throwaway view
        // carrying the id mediaplaylayoutvideo4, so the parent's own handling for that id runs.
        switch (view.getId()) {
            case R.id.touch_view:
                View view1 = new View(mActivity);
                view1.setId(R.id.mediaplaylayoutvideo4);
                Fragment fragment = getParentFragment();
                if (fragment instanceof PreviewFragment) {
                    ((I8hPreviewFragment) fragment).onFastClick(view1);
                }
                break;
        }
    }

    @Override
    public void onSingleClick(View view) {
        // Navigation buttons are passed straight to the parent, and close and root remove this
        // panel through the parent.
        switch (view.getId()) {
            case R.id.im_right:
                ((I8hPreviewFragment) getParentFragment()).onSingleClick(view);
                break;
            case R.id.ptz_model:
                setType(true);
                break;
            case R.id.preset_model:
                setType(false);
                break;
            case R.id.root:
            case R.id.close:
                ((I8hPreviewFragment) getParentFragment()).removePtzFragment();
                break;
            case R.id.back:
                ((I8hPreviewFragment) getParentFragment()).onSingleClick(view);
                break;
            case R.id.full_screen:
                ((I8hPreviewFragment) getParentFragment()).onSingleClick(view);
                break;
            // A single tap starts the move with the slider speed and flag 1, then schedules a stop
            // 300 ms later through sendStopCmd, so one tap gives a short burst of motion.
            case R.id.diaphragm_add:
                setCmd(109, Integer.parseInt(speed.get()), 1);
                sendStopCmd(109);
                break;
            case R.id.diaphragm_reduce:
                setCmd(110, Integer.parseInt(speed.get()), 1);
                sendStopCmd(110);
                break;
            // Zoom always uses speed 2, not the slider value, both here and in onTouch.
            case R.id.zoom_add:
                setCmd(113, 2, 1);
                sendStopCmd(113);
                break;
            case R.id.zoom_reduce:
                setCmd(114, 2, 1);
                sendStopCmd(114);
                break;
            case R.id.focus_add:
                setCmd(111, Integer.parseInt(speed.get()), 1);
                sendStopCmd(111);
                break;
            case R.id.focus_reduce:
                setCmd(112, Integer.parseInt(speed.get()), 1);
                sendStopCmd(112);
                break;
            // The preset number is passed as both the cmd and speed arguments. An empty field
            // makes parseInt throw, which shows the invalid-number toast instead of sending
            // anything.
            case R.id.set:
                try {
                    setCmdPresetPoint(115, Integer.parseInt(preset.get()), Integer.parseInt(preset.get()));
                } catch (Exception e) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                }
                break;
            case R.id.delete:
                try {
                    setCmdPresetPoint(117, Integer.parseInt(preset.get()), Integer.parseInt(preset.get()));
                } catch (Exception e) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                }
                break;
            case R.id.transfer:
                try {
                    setCmdPresetPoint(116, Integer.parseInt(preset.get()), Integer.parseInt(preset.get()));
                } catch (Exception e) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                }
                break;
            // Toggles the 0–255 popup under the preset field. Because list position equals preset
            // number, scrolling to the parsed value shows the current preset. A parse error from
            // an empty field is caught after the popup is already shown.
            case R.id.dropdown:
                try {
                    if (!mPopupWindow.isShowing()) {
                        mPopupWindow.showAsDropDown(getViewDataBinding().presetEtCl, 0, 0);
                        rl.scrollToPosition(Integer.parseInt(preset.get()));
                    } else {
                        if (mPopupWindow.isShowing())
                            mPopupWindow.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void init() {
        // Registers under TAG for LiveDataBus events; onDestroyView removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // The observables must exist before they are handed to the binding below and before any
        // listener can call parseInt on them.
        speed = new ObservableField<>("2");
        type = new ObservableField<>(true);
        setNowOrientation(Orientation.NONE);
        preset = new ObservableField<>("0");
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setType(type);
        getViewDataBinding().setPreset(preset);
        getViewDataBinding().ptzModel.setOnClickListener(this);
        getViewDataBinding().presetModel.setOnClickListener(this);
        getViewDataBinding().close.setOnClickListener(this);
        getViewDataBinding().ptz.setRemoteListener(this);
        getViewDataBinding().ptz.setType(1);
        getViewDataBinding().diaphragmAdd.setOnClickListener(this);
        getViewDataBinding().diaphragmReduce.setOnClickListener(this);
        getViewDataBinding().zoomAdd.setOnClickListener(this);
        getViewDataBinding().zoomReduce.setOnClickListener(this);
        getViewDataBinding().focusAdd.setOnClickListener(this);
        getViewDataBinding().focusReduce.setOnClickListener(this);
        getViewDataBinding().seekbar.setOnClickListener(this);
        // The six lens buttons get a touch listener as well as a click listener; onTouch handles
        // the press-and-hold start and stop.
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
        getViewDataBinding().back.setOnClickListener(this);
        getViewDataBinding().imRight.setOnClickListener(this);
        getViewDataBinding().yunService.setOnClickListener(this);
        getViewDataBinding().fullScreen.setOnClickListener(this);
        initTouchView();
        if (ptzAdapter != null) ptzAdapter.setSetFlag(false);
        if (resetLayout) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().gl1.getLayoutParams();
            layoutParams.guidePercent = 0.0f;
            getViewDataBinding().gl1.setLayoutParams(layoutParams);
        }
        // Built once; later calls to creatPopup keep the existing window and list.
        creatPopup();
        getViewDataBinding().presetEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // beforeInput is the text without its last character and serves as the rollback
                // value; e.g. typing "256" rolls back to "25".
                String beforeInput = "";
                if (input.length() > 0) {
                    beforeInput = input.substring(0, input.length() - 1);
                }
                if (!input.equals("")) {
                    // A decimal point is rejected outright, e.g. "1." falls back to "1".
                    if (!input.contains(".")) {
                        try {
                            int inputCode = Integer.parseInt(input);
                            // Values outside 0..255 and text that parseInt rejects both land in
                            // the catch below.
                            if (!(inputCode <= 255 && inputCode >= 0))
                                throw new Exception();
                            // Strips one leading zero, so "05" becomes "5". "0" and "00" parse to
                            // 0, so they are left as typed.
                            if (inputCode > 0 && input.substring(0,1).equals("0")) {
                                setPreset(input.substring(1));
                            }
                        } catch (Exception e) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                            setPreset(beforeInput);
                            return;
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                        setPreset(beforeInput);
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // Progress 2 matches the default speed "2", so the slider and the speed agree at start.
        getViewDataBinding().seekbar.setProgress(2);
        getViewDataBinding().seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 maps to "1", so the speed sent is never 0; e.g. progress 5 gives "5".
                setSpeed(progress == 0 ? "1" : progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Runs on the main thread. Whatever its what value, any message passes RemoteControlView.STOP
     * to onRemoteListener with flag 0, which goes through setCmd with the slider speed. This
     * handler also runs the delayed cursor move from setPreset.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRemoteListener(RemoteControlView.STOP, 0, 0);
        }
    };

    private void initTouchView() {
        getViewDataBinding().touchView.setOnClickListener(this);
        getViewDataBinding().touchView.setOnTouchListener(new View.OnTouchListener() {
            private float startX = 0f;
            private float startY = 0f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The start point is kept for the whole gesture, so direction is measured
                        // from touch-down, not from the previous move event.
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float y = event.getY();
                        float x = event.getX();
                        float distanceBetween2Points = getDistanceBetween2Points(startX, startY, x, y);
                        // Nothing is sent until the finger is more than 50 px from the start; e.g.
                        // (0,0) to (30,40) is exactly 50 and sends nothing. This also keeps the
                        // angle from being computed on a zero-length drag.
                        if (distanceBetween2Points > 50) {
                            orientationHandling(startX, startY, x, y);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Release sends STOP and resets orientation to NONE, so the next drag
                        // sends its first direction again.
                        onRemoteListener(RemoteControlView.STOP, 0, 0);
                        setNowOrientation(Orientation.NONE);
                        break;
                }
                // Returns false so the event is not consumed here and the view's own click
                // handling still sees taps.
                return false;
            }
        });

    }

    private PopupWindow mPopupWindow;
    private RecyclerView rl;
    private TextAdapter textAdapter;

    PtzControlAdapter ptzAdapter;

    /**
     * Lazily builds the preset popup: a focusable, outside-touchable window sized dp_120 by dp_136
     * holding a vertical list of the strings "0" to "255". This fragment is the list's click
     * listener, so picks arrive in onItemClick.
     */
    public void creatPopup() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            View inflate = LayoutInflater.from(mActivity).inflate(R.layout.calendar_popup_layout, null);
            mPopupWindow.setContentView(inflate);
            mPopupWindow.setHeight((int) (mActivity.getResources().getDimension(R.dimen.dp_136)));
            mPopupWindow.setWidth((int) (mActivity.getResources().getDimension(R.dimen.dp_120)));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setElevation(100);
            rl = inflate.findViewById(R.id.calendar_popup_layout_rl);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rl.setLayoutManager(linearLayoutManager);
            textAdapter = new TextAdapter();
            textAdapter.setListener(this);
            rl.setAdapter(textAdapter);
            ArrayList<String> text = new ArrayList<>();
            // 256 entries, so list position equals preset number, matching the 0..255 range the
            // text watcher allows.
            for (int i = 0; i < 256; i++) {
                text.add(i + "");
            }
            textAdapter.setData(text);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Press-and-hold for the lens buttons: ACTION_DOWN highlights the icon and sends the start
        // command with flag 1, and ACTION_UP or ACTION_CANCEL restores the icon and sends the
        // matching stop.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stored so the release branch knows which button started the hold.
                nowTouch = v.getId();
                switch (nowTouch) {
                    case R.id.diaphragm_add:
                        getViewDataBinding().diaphragmAdd.setImageResource(R.mipmap.add_blue);
                        setCmd(109, Integer.parseInt(speed.get()), 1);
                        break;
                    case R.id.diaphragm_reduce:
                        getViewDataBinding().diaphragmReduce.setImageResource(R.mipmap.reduce_blue);
                        setCmd(110, Integer.parseInt(speed.get()), 1);
                        break;
                    case R.id.zoom_add:
                        getViewDataBinding().zoomAdd.setImageResource(R.mipmap.add_blue);
                        setCmd(113, 2, 1);
                        break;
                    case R.id.zoom_reduce:
                        getViewDataBinding().zoomReduce.setImageResource(R.mipmap.reduce_blue);
                        setCmd(114, 2, 1);
                        break;
                    case R.id.focus_add:
                        getViewDataBinding().focusAdd.setImageResource(R.mipmap.add_blue);
                        setCmd(111, Integer.parseInt(speed.get()), 1);
                        break;
                    case R.id.focus_reduce:
                        getViewDataBinding().focusReduce.setImageResource(R.mipmap.reduce_blue);
                        setCmd(112, Integer.parseInt(speed.get()), 1);
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                switch (nowTouch) {
                    case R.id.diaphragm_add:
                        getViewDataBinding().diaphragmAdd.setImageResource(R.mipmap.add);
                        // Stops go through setCmdStop with speed and flag 0 and use the same code
                        // as the start, e.g. 109 for diaphragm add.
                        setCmdStop(109, 0, 0);
                        break;
                    case R.id.diaphragm_reduce:
                        getViewDataBinding().diaphragmReduce.setImageResource(R.mipmap.reduce);
                        setCmdStop(110, 0, 0);
                        break;
                    case R.id.zoom_add:
                        getViewDataBinding().zoomAdd.setImageResource(R.mipmap.add);
                        setCmdStop(113, 0, 0);
                        break;
                    case R.id.zoom_reduce:
                        getViewDataBinding().zoomReduce.setImageResource(R.mipmap.reduce);
                        setCmdStop(114, 0, 0);
                        break;
                    case R.id.focus_add:
                        getViewDataBinding().focusAdd.setImageResource(R.mipmap.add);
                        setCmdStop(111, 0, 0);
                        break;
                    case R.id.focus_reduce:
                        getViewDataBinding().focusReduce.setImageResource(R.mipmap.reduce);
                        setCmdStop(112, 0, 0);
                        break;
                }

                break;
        }
        // Returns true so this listener consumes the whole gesture on these buttons.
        return true;
    }

    /**
     * Forwards a command to the parent's onRemoteListener and drops it when the parent is not an
     * I8hPreviewFragment. Direction drags pass flag 0; lens buttons and the remote control view
     * pass flag 1.
     */
    private void setCmd(int cmd, int speed, int flag) {
        Fragment f = getParentFragment();
        if (f instanceof I8hPreviewFragment) {
            ((I8hPreviewFragment) f).onRemoteListener(cmd, speed, flag);
        }
    }

    /**
     * 设置预置点操作
     */
    public void setCmdPresetPoint(int preCmd, int cmd, int speed) {
        Fragment f = getParentFragment();
        if (f instanceof I8hPreviewFragment) {
            // Routes by preCmd: 115 adds the preset numbered by speed, 117 deletes it, and any
            // other code, such as 116 from the transfer button, calls it.
            if (preCmd == 115)
                ((I8hPreviewFragment) f).addPreset(speed);
            else if (preCmd == 117)
                ((I8hPreviewFragment) f).deletePresetPoint(preCmd, cmd, speed);
            else
                ((I8hPreviewFragment) f).callPresetPoint(preCmd, cmd, speed);
        }
    }

    /**
     * Stop counterpart of setCmd, sent to the parent's onRemoteListenerStop and dropped when the
     * parent is of another type.
     */
    public void setCmdStop(int cmd, int speed, int flag) {
        Fragment f = getParentFragment();
        if (f instanceof I8hPreviewFragment) {
            ((I8hPreviewFragment) f).onRemoteListenerStop(cmd, speed, flag);
        }
    }

    @Override
    public void onItemClick(String text, int position, int flag) {
        // The picked list string goes through setPreset, so the field and cursor update the same
        // way as for typed input. Any exception from dismiss is ignored.
        setPreset(text);
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onRemoteListener(int cmd, int speed, int flag) {
        // Called by the remote control view and by the handler. Flag -1 stops that cmd; any other
        // flag starts the cmd with the slider speed and flag 1, ignoring the speed passed in.
        if (flag == -1) {
            setCmdStop(cmd, 0, 0);
        } else
            setCmd(cmd, Integer.parseInt(this.speed.get()), 1);
    }

    public void setLayout(boolean resetLayout) {
        this.resetLayout = resetLayout;
    }

    public void setPreset(String preset) {
        // Null is ignored. notifyChange follows set so bound views refresh even when the new
        // string equals the old one.
        if (preset != null) {
            this.preset.set(preset);
            this.preset.notifyChange();
            // 200 ms later the cursor moves to the end of whatever the field then holds. A
            // lens-button tap inside that window cancels the move, because sendStopCmd clears the
            // whole handler queue.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getViewDataBinding().presetEt.setSelection(getViewDataBinding().presetEt.getText().length());
                }
            }, 200);
        }
    }


    public void setSpeed(String speed) {
        // Does nothing until init has created the field.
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

    @Override
    public void onCloseViewImage() {

    }

    @Override
    public void onDestroyView() {
        ((I8hPreviewFragment) getParentFragment()).resetFlLayout(350);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    //***************************************拖动位移监听*************************************************
    enum Orientation {
        LEFT,RIGHT,BOTTOM,TOP,NONE
    }

    /**
     * NONE means no direction has been sent since the last touch-up or init; a drag sends a
     * direction command only when it differs from this value.
     */
    Orientation orientation = Orientation.NONE;
    public Orientation getNowOrientation() {
        return orientation;
    }

    public void setNowOrientation(Orientation orientation){
        this.orientation = orientation;
    }

    /**
     * Euclidean distance between two points; e.g. (0,0) to (30,40) gives 50.
     */
    public static float getDistanceBetween2Points(float fromX, float fromY, float x, float y) {
        return (float) Math.sqrt(Math.pow(Math.abs(x - fromX), 2) + Math.pow(Math.abs(y - fromY), 2));
    }
    /**
     * 计算两点之间的旋转角度
     */
    public int getRotationBetweenLines(float fromX, float fromY, float x, float y) {
        // k is the absolute slope, so atan yields 0 to 90 degrees. The branches then place that
        // value in its quadrant using screen coordinates, where y grows downward, giving an angle
        // in -180..180 with up as positive.
        float rotation = 0;
        // A vertical drag divides by zero, giving an infinite slope and 90 degrees; e.g. (100,100)
        // to (100,0) ends in the last branch as 180 - 90 = 90, which is up.
        float k = Math.abs((y - fromY) / (x - fromX));
        rotation  =(float)( Math.atan(k )* 180 / Math.PI);
        // Right and down on screen gives 0 to -90, e.g. (0,0) to (60,60) gives -45.
        if (x > fromX && y >= fromY) {
            rotation = -rotation;
        } else if (x > fromX && y < fromY) {
            // up and to the right: the angle stays positive
        } else if (x <= fromX && y > fromY) {
            // Left and down gives -180 to -90; straight down gives 90 - 180 = -90.
            rotation -= 180;
        } else {

            // Left and up, including a purely horizontal drag to the left, gives 90 to 180; e.g.
            // (0,0) to (-100,0) gives 180.
            rotation = 180 - rotation;
        }
        // The cast truncates toward zero, so 45.9 becomes 45 and counts as right in
        // orientationHandling.
        return (int)rotation;
    }

    private void orientationHandling(float fromX, float fromY, float x, float y) {
        // Maps the angle to four 90-degree sectors, all sent with flag 0: up (45,135] sends 101,
        // left (135,180] or [-180,-135] sends 103, down (-135,-45] sends 102, and right (-45,45]
        // sends 104. A command goes out only when the sector differs from the stored orientation,
        // so staying in one sector sends a single command per drag.
        int rotationBetweenLines = getRotationBetweenLines(fromX, fromY, x, y);
        if (rotationBetweenLines > 45 && rotationBetweenLines <= 135) {
            //up
            if (getNowOrientation() == Orientation.TOP) return;
            setNowOrientation(Orientation.TOP);
            setCmd(101, Integer.parseInt(this.speed.get()), 0);
        } else if ((rotationBetweenLines > 135 && rotationBetweenLines <= 180) || (rotationBetweenLines <= -135 && rotationBetweenLines >= -180)) {
            //left
            if (getNowOrientation() == Orientation.LEFT) return;
            setNowOrientation(Orientation.LEFT);
            setCmd(103, Integer.parseInt(this.speed.get()), 0);
        } else if (rotationBetweenLines > -135 && rotationBetweenLines <= -45) {
            //bottom
            if (getNowOrientation() == Orientation.BOTTOM) return;
            setNowOrientation(Orientation.BOTTOM);
            setCmd(102, Integer.parseInt(this.speed.get()), 0);
        } else if ((rotationBetweenLines >= 0 && rotationBetweenLines <= 45) || (rotationBetweenLines <=0 && rotationBetweenLines > -45)) {
            //right
            if (getNowOrientation() == Orientation.RIGHT) return;
            setNowOrientation(Orientation.RIGHT);
            setCmd(104, Integer.parseInt(this.speed.get()), 0);
        }
    }

    private void sendStopCmd(int cmd) {
        // Clearing the whole queue first means repeated taps keep pushing the stop back, so it
        // fires 300 ms after the last tap. It also drops any pending cursor move from setPreset.
        handler.removeCallbacksAndMessages(null);
        // The cmd becomes the message's what value, which the handler's handleMessage does not
        // read.
        handler.sendEmptyMessageDelayed(cmd, 300);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
