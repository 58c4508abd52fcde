/*
 * Runs the pan-tilt control panel inside a PreviewFragment and turns user input into numeric
 * commands that it hands to that parent, which does the actual sending. Swipes on the touch area
 * become an angle and then one of four directions, each sent once per change, with a stop on lift.
 * Press-and-hold buttons send a start code on press and code 100 on release, while click handlers
 * schedule a stop through a 300 ms handler message. The speed and preset-number strings, the
 * selected tab and the Wi-Fi flag live in ObservableFields bound to the layout and created in
 * init, so setSpeed and setType do nothing before then. Tab changes swap a reused PresetFragment
 * or TrajectoryFragment into R.id.fl, and replies arriving on the LiveDataBusController under TAG
 * are checked and relayed to whichever of those children is attached.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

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

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.PtzControlAdapter;
import com.ixvanor.seeeasyf.adapter.TextAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.GuardBean;
import com.ixvanor.seeeasyf.bean.OSDPayloadBean;
import com.ixvanor.seeeasyf.bean.PTZ2Bean;
import com.ixvanor.seeeasyf.bean.TrajectoryBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.PtzControlLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.dialog.StandardDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardEditDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.PtzFragmentUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.RemoteControlView;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放界面 ptz 云台操作界面
 */
public class PtzControlFragment extends BaseFragment<PtzControlLayoutBinding> implements RemoteControlView.RemoteListener,
        View.OnTouchListener, TextAdapter.onClick, LiveDataBusController.LiveDataBusCallBack,
        StandardTypeSelectFragment.SelectResult, StandardEditDialogFragment.EditResult {

    /**
     * Key under which init registers this fragment on LiveDataBusController and onDestroyView
     * unregisters it.
     */
    public static final String TAG = "PtzControlFragment";

    /**
     * 左 右 下 上 四个方向，NONE 为无方向
     * nowOrientation 与传入方向相同时为无效操作
     */
    enum Orientation {
        LEFT, RIGHT, BOTTOM, TOP, NONE
    }

    /**
     * 当前按下的按键 id
     */
    private int nowTouch;

    /**
     * Last swipe direction already sent during the current drag, so a move that stays in the same
     * direction sends nothing new; ACTION_UP on the touch view resets it to NONE.
     */
    Orientation nowOrientation = Orientation.NONE;

    /**
     * List shown inside the preset-number popup; opening the popup scrolls it to the typed number,
     * which equals the row index because the rows are 0 to 255 in order.
     */
    private RecyclerView popupRecycler;

    private TextAdapter textAdapter;

    /**
     * Built once by creatPopup and kept in this field, so the null check there stops a second
     * build when init runs again.
     */
    private PopupWindow mPopupWindow;
    /**
     * 是否已经重置了布局，重置了不再初始化滑动视图
     */
    private boolean resetLayout;

    /**
     * Speed as a decimal string, set from the seek bar and parsed with Integer.parseInt for every
     * command sent to the parent; it starts at "2" to match the seek bar's initial progress.
     */
    private ObservableField<String> speed;

    /**
     * Text of the preset-number field; the text watcher in init keeps it to whole numbers from 0
     * to 255 or empty.
     */
    private ObservableField<String> preset;
    /**
     * True only for Wi-Fi devices that are also a new PTZ model and one of two product keys; it
     * chooses which preset UI dealWith shows and whether init fetches presets and guard data.
     */
    private ObservableField<Boolean> wifi;

    /**
     * Selected tab as set by setType: 0 is the pan-tilt panel, 1 presets and 2 cruise, following
     * the comments in dealWith.
     */
    private ObservableField<Integer> type;


    PtzControlAdapter mPtzControlAdapter;

    /**
     * Preset entries scanned by getPoint, isSameName, clearFlag and the guard, delete and rename
     * clicks; entries whose number equals PresetFragment.ADD_NO are skipped wherever a real preset
     * is needed.
     */
    List<PTZ2Bean.DataDTO.PresetListDTO> mList = new ArrayList<>();

    /**
     * Preset chosen by the last guard, delete or rename click; it is not cleared when nothing is
     * checked, so it keeps its old value and the later dialog callbacks read whatever it holds.
     */
    PTZ2Bean.DataDTO.PresetListDTO mCurPresetBean = null;

    /**
     * Child fragments are created once with this fragment and reused on every tab switch, so their
     * isAdded state decides whether handleMessage forwards replies to them.
     */
    PresetFragment mPresetFragment = new PresetFragment();

    TrajectoryFragment mTrajectoryFragment = new TrajectoryFragment();

    /**
     * Handler on the main looper; any message it receives, whatever its what value, sends a STOP
     * through onRemoteListener. Delayed stops come from sendStopCmd.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onRemoteListener(RemoteControlView.STOP, 0, 0);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.ptz_control_layout;
    }

    /**
     * Forwards a preset save to the parent; editResult uses it to send a rename with the chosen
     * preset's number.
     */
    public void setPreset(int presetNo, String title, int type) {
        ((PreviewFragment) getParentFragment()).setPreset(presetNo, title, type);
    }

    /**
     * Writes the preset text and then moves the cursor to the end after 200 ms, once the bound
     * EditText has taken the new value. A null string is ignored, but an empty string is written.
     */
    public void setPreset(String current) {
        if (current != null) {
            preset.set(current);
            preset.notifyChange();
            // This runnable shares messageHandler with the delayed stop, so a sendStopCmd within
            // those 200 ms clears it and the cursor is not moved.
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getViewDataBinding().presetEt.setSelection(getViewDataBinding().presetEt.getText().length());
                }
            }, 200);

        }
    }

    /**
     * Confirmation dialog; the type passed is the clicked view id, which comes back in selectSure
     * so the delete can be told apart.
     */
    private void creatDialog(int type, String msg) {
        StandardDialogFragment standardDialogFragment = new StandardDialogFragment();
        standardDialogFragment.initContent(msg, type);
        standardDialogFragment.show(getChildFragmentManager(), "StandardDialogFragment");
    }

    /**
     * Edit dialog used for renaming; its result comes back through editResult with the same type.
     */
    private void creatEditDialog(String title, String name, int type) {
        StandardEditDialogFragment standardEditDialogFragment = new StandardEditDialogFragment();
        standardEditDialogFragment.initData(title, name, type, "", "", 0);
        standardEditDialogFragment.show(getChildFragmentManager(), "StandardEditDialogFragment");
    }

    /**
     * Shows the content for a tab in R.id.fl: type 1 hosts PresetFragment when
     * PtzFragmentUtil.showWifiPreset accepts the Wi-Fi flag, otherwise it clears the container and
     * shows the non-Wi-Fi preset panel. Type 2 hosts TrajectoryFragment and any other value leaves
     * the container empty.
     */
    private void dealWith(int newType) {
        //预置
        if (newType == 1) {
            // wifi设备
            if (PtzFragmentUtil.showWifiPreset(false, wifi.get())) {
                // In this branch the non-Wi-Fi panel's visibility is left as it is.
                BaseFragment fragment = mPresetFragment;
                replaceFragment(fragment, R.id.fl, "PresetFragment");
                return;
            } else {
                // Whatever fragment currently sits in R.id.fl is removed so the non-Wi-Fi panel is
                // not covered by a child from another tab.
                Fragment fragmentFound = getFragment(R.id.fl);
                if (fragmentFound != null) {
                    removeFragment(fragmentFound);
                }
                getViewDataBinding().presetModelNoWifi.setVisibility(View.VISIBLE);
            }
            //巡航
        } else if (newType == 2) {
            getViewDataBinding().presetModelNoWifi.setVisibility(View.GONE);
            BaseFragment fragment = mTrajectoryFragment;
            replaceFragment(fragment, R.id.fl, "TrajectoryFragment");
            return;
            //云台
        } else {
            Fragment fragmentFound = getFragment(R.id.fl);
            if (fragmentFound != null) {
                removeFragment(fragmentFound);
            }
            getViewDataBinding().presetModelNoWifi.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * 通过勾股定理  算出两个point的距离
     *
     * @return 距离
     */
    public static float getDistanceBetween2Points(float x1, float y1, float x2, float y2) {
        // Straight-line distance, for example from (0, 0) to (30, 40) it is 50, which the swipe
        // check treats as too short because it needs more than 50.
        return (float) Math.sqrt(Math.pow((y2 - y1), 2) + Math.pow((x2 - x1), 2));
    }

    /**
     * 初始化滑动视图
     */
    private void initTouchView() {
        // Clicks on the touch area go to onFastClick, which forwards them to the parent as a
        // full-screen-area click.
        getViewDataBinding().touchView.setOnClickListener(this);

        // Start coordinates live in this listener object and are set only on ACTION_DOWN, so every
        // move is measured from where the finger first landed, not from the previous move.
        getViewDataBinding().touchView.setOnTouchListener(new View.OnTouchListener() {

            private float startY = 0;
            private float startX = 0;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = motionEvent.getX();
                        startY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger always sends STOP and clears the direction, so the
                        // next swipe in the same direction is sent again.
                        onRemoteListener(RemoteControlView.STOP, 0, 0);
                        setNowOrientation(Orientation.NONE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float endY = motionEvent.getY();
                        float endX = motionEvent.getX();
                        // Only moves farther than 50 pixels from the start point pick a direction;
                        // shorter jitter sends nothing.
                        if (PtzControlFragment.getDistanceBetween2Points(startX, startY, endX, endY) > 50) {
                            orientationHandling(startX, startY, endX, endY);
                        }
                        break;
                }
                // Returning false lets the view carry on with its own touch handling, which is
                // what still delivers the click to onFastClick.
                return false;
            }
        });
    }

    /**
     * 方向处理
     */
    private void orientationHandling(float startX, float startY, float endX, float endY) {
        // Maps the swipe angle from getRotationBetweenLines onto four ranges: above 45 up to 135
        // is up (code 101), beyond 135 either way is left (103), from just above -135 to -45 is
        // down (102) and -45 to 45 is right (104). For example a swipe from (0, 0) to (100, -100)
        // gives 45 and falls in the right range.
        int step;
        int orientationRotation = getRotationBetweenLines(startX, startY, endX, endY);
        if (orientationRotation > 45 && orientationRotation <= 135) {
            //上
            if (getNowOrientation() == Orientation.TOP) return;
            // The direction is stored before the command goes out, and the early return above
            // keeps a long drag in one direction from repeating the same command.
            setNowOrientation(Orientation.TOP);
            step = Integer.parseInt(speed.get());
            setCmd(101, step, 0);
        } else if ((orientationRotation > 135 && orientationRotation <= 180) || (orientationRotation <= -135 && orientationRotation >= -180)) {
            //左
            if (getNowOrientation() == Orientation.LEFT) return;
            setNowOrientation(Orientation.LEFT);
            step = Integer.parseInt(speed.get());
            setCmd(103, step, 0);
        } else if (orientationRotation > -135 && orientationRotation <= -45) {
            //下
            if (getNowOrientation() == Orientation.BOTTOM) return;
            setNowOrientation(Orientation.BOTTOM);
            step = Integer.parseInt(speed.get());
            setCmd(102, step, 0);
        } else if ((orientationRotation >= 0 && orientationRotation <= 45) || (orientationRotation <= 0 && orientationRotation > -45)) {
            //右
            if (getNowOrientation() == Orientation.RIGHT) return;
            setNowOrientation(Orientation.RIGHT);
            step = Integer.parseInt(speed.get());
            setCmd(104, step, 0);
        }
    }

    /**
     * Schedules one STOP 300 ms from now; clearing the handler first drops any earlier pending
     * stop, so quick repeated clicks push the stop back instead of stopping between them.
     */
    private void sendStopCmd() {
        // Passing null removes every pending message and runnable on this handler, including the
        // cursor move posted by setPreset.
        messageHandler.removeCallbacksAndMessages(null);
        messageHandler.sendEmptyMessageDelayed(0, 300);
    }

    /**
     * 设置预设位行为
     */
    private void setCmdPresetPoint(int cmd, int speed, Integer count) {
        // Preset-point commands go to a separate parent method that also takes the preset number;
        // nothing is sent when the parent is not a PreviewFragment.
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            ((PreviewFragment) fragment).onRemoteListenerPresetPoint(cmd, speed, count);
        }
    }

    /**
     * Like the other parent forwards below, this does nothing unless the parent is a
     * PreviewFragment.
     */
    public void callPreset(Integer position) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            ((PreviewFragment) fragment).callPreset(position);
        }
    }

    /**
     * Unchecks every entry in mList; an empty list is left as is.
     */
    public void clearFlag() {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCheck(false);
            }
        }
    }

    public void creatGuardTime(StandardTypeSelectFragment.SelectResult selectResult) {
        ((PreviewFragment) getParentFragment()).creatGuardTime(selectResult);
    }

    /**
     * The popup is focusable and touchable outside, so a tap outside dismisses it. Its 256 rows
     * are the strings "0" to "255", the same range the preset text watcher accepts, and a row tap
     * arrives in onItemClick.
     */
    public void creatPopup() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.calendar_popup_layout, null);
            mPopupWindow.setContentView(contentView);
            mPopupWindow.setHeight((int) mActivity.getResources().getDimension(R.dimen.dp_136));
            mPopupWindow.setWidth((int) mActivity.getResources().getDimension(R.dimen.dp_120));

            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);

            mPopupWindow.setElevation(100f);
            popupRecycler = contentView.findViewById(R.id.calendar_popup_layout_rl);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            popupRecycler.setLayoutManager(linearLayoutManager);
            textAdapter = new TextAdapter();
            textAdapter.setListener(this);
            popupRecycler.setAdapter(textAdapter);

            List<String> list = new ArrayList<>();

            for (int i = 0; i < 256; i++) {
                list.add(i + "");
            }
            textAdapter.setData(list);

        }

    }


    public void deleteGuard() {
        ((PreviewFragment) getParentFragment()).deleteGuard();
    }

    public void deletePreset(Integer count) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            ((PreviewFragment) fragment).deletePreset(count);
        }
    }

    /**
     * Returns null when the parent is not a PreviewFragment, so callers must handle null.
     */
    public DeviceInfoBean getDeviceInfoBean() {

        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            return ((PreviewFragment) fragment).getSelectDeviceInfoBean();
        }
        return null;
    }

    public void getGuard() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            ((PreviewFragment) fragment).getGuard();
        }
    }

    /**
     * Reads the guard preset from PresetFragment rather than keeping a copy here.
     */
    public PTZ2Bean.DataDTO.PresetListDTO getGuardBean() {
        return mPresetFragment.getGuardBean();
    }

    public Orientation getNowOrientation() {
        return nowOrientation;
    }

    public int getPoint() {

        // Returns the lowest number in 1..16 not used by mList, ignoring entries numbered PresetFragment.ADD_NO.
        // Example: used numbers {1, 2, 4} give 3.
        List<Integer> allPoint = new ArrayList<>();
        allPoint.clear();
        for (int i = 1; i < 17; i++) {
            allPoint.add(i);
        }

        List<Integer> hasAddIntegers = new ArrayList<>();
        hasAddIntegers.clear();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getNo() != PresetFragment.ADD_NO) {
                hasAddIntegers.add(mList.get(i).getNo());
            }
        }

        List<Integer> goIntegers = new ArrayList<>();

        goIntegers.clear();

        for (Integer integer : allPoint) {
            if (!hasAddIntegers.contains(integer)) {
                goIntegers.add(integer);
            }
        }
        if (goIntegers.size() > 0) {
            return goIntegers.get(0);
        }

        // Reached only when all numbers 1 to 16 are already taken; it then falls back to 1 even
        // though 1 is in use.
        return 1;
    }


    public void getPreset() {

        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            ((PreviewFragment) fragment).getPreset();
        }
    }

    /**
     * Reuses PresetFragment's list when it has entries by wrapping it in a DataDTO and sending it
     * on the bus to TrajectoryFragment with the same what value the preset reply uses; with no
     * cached list it asks the parent, whose reply reaches TrajectoryFragment through handleMessage
     * when it is attached.
     */
    public void getPreset2() {
        //预置列表已有数据时直接发给巡航界面
        if (mPresetFragment != null && mPresetFragment.getList() != null && mPresetFragment.getList().size() > 0) {
            PTZ2Bean.DataDTO dataDTO = new PTZ2Bean.DataDTO();
            dataDTO.setPresetList(mPresetFragment.getList());
            LiveDataBusController.getInstance().sendBusMessage("TrajectoryFragment", Message.obtain(null, 1048722, dataDTO));
        } else {
            getPreset();
        }
    }

    /**
     * Returns the swipe angle in whole degrees from -180 to 180, counted as in maths with up as
     * positive; screen y grows downward, so a smaller pY means upward. For example (0, 0) to (0,
     * -100) gives k1 of negative infinity, an atan of 90 and the last branch's 180 - 90 = 90,
     * which orientationHandling reads as up.
     */
    public int getRotationBetweenLines(float oX, float oY, float pX, float pY) {
        double rotation = 0;
        // A vertical swipe divides by zero and gives an infinite slope, which atan turns into 90
        // degrees; the 50-pixel check before the call keeps both differences from being zero
        // together.
        float k1 = (pY - oY) / (pX - oX);
        float tmpRotation = (float) (Math.atan(Math.abs(k1)) * 180 / Math.PI);

        // The four branches pick the quadrant from the signs of the differences, since the
        // absolute slope alone only gives 0 to 90.
        if (pX > oX && pY >= oY) {
            rotation = -tmpRotation;
        } else if (pX > oX && pY < oY) {
            rotation = tmpRotation;
        } else if (pX <= oX && pY > oY) {
            rotation = tmpRotation - 180;
        } else {
            rotation = 180 - tmpRotation;
        }

        // The cast drops the fraction, for example 44.9 becomes 44.
        return (int) rotation;
    }

    public void getTrajectory() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            ((PreviewFragment) fragment).getTrajectory();
        }
    }

    /**
     * Handles bus replies: a preset list is checked for a non-zero header code and then handed to
     * each attached child, guard set and delete results become the what values 20879 and 20880 for
     * PresetFragment, and other preset replies are passed on unchanged. It always returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1048722:
                PTZ2Bean ptz2Bean = (PTZ2Bean) message.obj;
                // A null reply skips both the error toast and the forward.
                if (ptz2Bean != null && ptz2Bean.getHeader() != null && ptz2Bean.getHeader().getCode() != 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
                } else {
                    // A new Message is built for each child because a Message object is handed to
                    // only one receiver.
                    if (ptz2Bean != null && ptz2Bean.getData() != null && ptz2Bean.getData().getPresetList() != null) {
                        if (mPresetFragment.isAdded()) {
                            mPresetFragment.handleMessage(Message.obtain(null, 1048722, ptz2Bean.getData()));
                        }
                        if (mTrajectoryFragment.isAdded()) {
                            mTrajectoryFragment.handleMessage(Message.obtain(null, 1048722, ptz2Bean.getData()));
                        }
                    }
                }
                break;
            case 20591:
                OSDPayloadBean guardBean = (OSDPayloadBean) message.obj;
                // A null result counts as a failure and shows the toast; on success nothing is
                // sent if PresetFragment is not attached.
                if (guardBean != null && guardBean.getHeader().getCode() == 0) {
                    if (!mPresetFragment.isAdded()) {
                        return false;
                    }
                    mPresetFragment.handleMessage(Message.obtain(null, 20879));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.failed_set_guard));
                }
                break;
            case 20592:
                OSDPayloadBean guardBean2 = (OSDPayloadBean) message.obj;
                if (guardBean2 != null && guardBean2.getHeader().getCode() == 0) {
                    if (!mPresetFragment.isAdded()) {
                        return false;
                    }
                    mPresetFragment.handleMessage(Message.obtain(null, 20880));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.failed_delete_guard));
                }
                break;
            //预置
            case 1048724:
            case 1048726:
                // These replies are dropped if PresetFragment is not attached.
                if (!mPresetFragment.isAdded()) {
                    return false;
                }
                mPresetFragment.handleMessage(Message.obtain(null, message.what, message.obj));
                break;
        }
        return false;
    }

    /**
     * Builds the panel in order: it reads device flags, registers on the bus, creates the bound
     * fields, wires listeners, the popup, the text watcher and the seek bar, and finally fetches
     * presets and guard data for Wi-Fi devices. It needs a PreviewFragment parent with a selected
     * device.
     */
    @Override
    protected void init() {

        DeviceInfoBean deviceInfoBean = ((PreviewFragment) getParentFragment()).getSelectDeviceInfoBean();
        boolean showOSD = false;
        // showOSD is one of the three conditions for the Wi-Fi preset flag built below.
        if ("YOUR_PRODUCT_KEY_1".equals(deviceInfoBean.productKey) || "YOUR_PRODUCT_KEY_2".equals(deviceInfoBean.productKey)) {
            showOSD = true;
        }

        // The cruise tab is shown only when the device reports cruise support as 1.
        if (getDeviceInfoBean() != null && getDeviceInfoBean().getDevicePropertyBean() != null && getDeviceInfoBean().getDevicePropertyBean().getSupportCruise() == 1) {
            getViewDataBinding().trajectoryModel.setVisibility(View.VISIBLE);
        } else {
            getViewDataBinding().trajectoryModel.setVisibility(View.GONE);
        }

        // Registered before the fetch at the end of init so the replies to getPreset and getGuard
        // reach handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        // The starting speed "2" matches the seek bar progress set further down.
        speed = new ObservableField<>("2");
        type = new ObservableField<>(0);

        // All three must hold for wifi to be true.
        Boolean isShowPreset = DevicePkTypeUtil.isWIFI(deviceInfoBean) && showOSD && DevicePkTypeUtil.isNewPtz(deviceInfoBean);

        nowOrientation = Orientation.NONE;
        preset = new ObservableField<>("0");
        wifi = new ObservableField<>(isShowPreset);
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setType(type);
        getViewDataBinding().setWifi(wifi);

        getViewDataBinding().setPreset(preset);
        getViewDataBinding().ptzModel.setOnClickListener(this);
        getViewDataBinding().presetModel.setOnClickListener(this);
        getViewDataBinding().trajectoryModel.setOnClickListener(this);

        getViewDataBinding().close.setOnClickListener(this);
        getViewDataBinding().ptz.setRemoteListener(this);

        getViewDataBinding().diaphragmAdd.setOnClickListener(this);
        getViewDataBinding().diaphragmReduce.setOnClickListener(this);
        getViewDataBinding().zoomAdd.setOnClickListener(this);
        getViewDataBinding().zoomReduce.setOnClickListener(this);
        getViewDataBinding().focusAdd.setOnClickListener(this);
        getViewDataBinding().focusReduce.setOnClickListener(this);
        getViewDataBinding().seekbar.setOnClickListener(this);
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

        // setLayout(true) before init skips the swipe handlers.
        if (!resetLayout) {
            initTouchView();
        }

        if (mPtzControlAdapter != null) {
            mPtzControlAdapter.setSetFlag(false);
        }

        // Only the first call builds the popup; later calls keep the existing one.
        creatPopup();

        // Checks each edit of the preset number. Text with a dot, a value outside 0 to 255, or
        // text that is not a number shows a toast and is replaced by the text minus its last
        // character, and a positive value with a leading zero loses that zero. For example "256"
        // becomes "25", "1." becomes "1" and "05" becomes "5", while "0" stays.
        getViewDataBinding().presetEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                String last = "";
                if (string.length() > 0) {
                    // The fallback is the previous text, assuming the bad character was typed
                    // last.
                    last = string.substring(0, string.length() - 1);
                }
                if (!string.equals("")) {
                    if (string.contains(".")) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                        setPreset(last);
                        return;
                    }
                    try {
                        int current = Integer.parseInt(string);
                        if (current > 255 || current < 0) {
                            ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                            setPreset(last);
                            return;
                        } else {
                            // Zero is excluded so a lone "0" is kept; only the first character is
                            // stripped, so "005" becomes "05", which the next check turns into
                            // "5".
                            if (current > 0) {
                                if (string.substring(0, 1).equals("0")) {
                                    setPreset(string.substring(1));
                                }
                            }
                        }
                    } catch (Exception e) {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                        setPreset(last);
                    }
                }
            }
        });

        getViewDataBinding().seekbar.setProgress(2);
        getViewDataBinding().seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int process, boolean b) {
                // Progress 0 is sent as "1", so speed is never "0"; for example progress 5 gives
                // "5".
                setSpeed(process == 0 ? "1" : process + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Preset and guard data are fetched only for Wi-Fi preset devices; their replies come back
        // through handleMessage.
        if (wifi.get()) {
            getPreset();
            getGuard();
        }

    }


    /**
     * Returns true at the first entry whose title equals the given one and shows the
     * duplicate-name toast; titles are compared exactly, case included.
     */
    public boolean isSameName(String title) {
        List<PTZ2Bean.DataDTO.PresetListDTO> list = mList;
        if (list != null) {
            for (PTZ2Bean.DataDTO.PresetListDTO presetListDTO : list) {
                if (presetListDTO.getTitle().equals(title)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.duplication_names));
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCloseViewImage() {

    }

    /**
     * Resets the parent's layout, leaves the bus and clears the handler so no delayed STOP or
     * cursor move runs against a destroyed view.
     */
    @Override
    public void onDestroyView() {
        ((PreviewFragment) getParentFragment()).resetFlLayout(false, 350);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Only the touch area is handled; a fresh View with the id mediaplaylayoutvideo4 is handed to
     * the parent, whose handler goes by the view id.
     */
    @Override
    public void onFastClick(View v) {
        if (v.getId() == R.id.touch_view) {
            View view = new View(mActivity);
            view.setId(R.id.mediaplaylayoutvideo4);
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof PreviewFragment) {
                ((PreviewFragment) parentFragment).onFastClick(view);
            }
        }
    }

    /**
     * A popup row's text becomes the preset number; any error while dismissing is ignored.
     */
    @Override
    public void onItemClick(String data, int type, int probeInfoBean) {
        setPreset(data);
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * The speed sent to the parent is always parsed from the speed field, whatever value the
     * caller passes.
     */
    @Override
    public void onRemoteListener(int cmd, int speed, int old_cmd) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            ((PreviewFragment) fragment).onRemoteListener(cmd, Integer.parseInt(this.speed.get()), old_cmd);
        }
    }

    /**
     * Routes clicks: navigation ids go to the parent, lens buttons send a command and schedule a
     * stop, preset buttons send code 115, 117 or 116 with the typed number, and the guard, delete
     * and rename buttons need a checked preset first.
     */
    @Override
    public void onSingleClick(View v) {
        int step;
        switch (v.getId()) {
            case R.id.back:
            case R.id.full_screen:
            case R.id.im_right:
            case R.id.yun_service:
                ((PreviewFragment) getParentFragment()).onSingleClick(v);
                break;
            case R.id.close:
                ((PreviewFragment) getParentFragment()).removePtzFragment();
                break;
            // Zoom always uses 2 as its step, while iris and focus read it from the speed field.
            case R.id.zoom_add:
                setCmd(113, 2, 1);
                sendStopCmd();
                break;
            case R.id.zoom_reduce:
                setCmd(114, 2, 1);
                sendStopCmd();
                break;
            case R.id.diaphragm_add:
                step = Integer.parseInt(speed.get());
                setCmd(109, step, 1);
                sendStopCmd();
                break;
            case R.id.diaphragm_reduce:
                step = Integer.parseInt(speed.get());
                setCmd(110, step, 1);
                sendStopCmd();
                break;
            case R.id.focus_add:
                step = Integer.parseInt(speed.get());
                setCmd(111, step, 1);
                sendStopCmd();
                break;
            case R.id.focus_reduce:
                step = Integer.parseInt(speed.get());
                setCmd(112, step, 1);
                sendStopCmd();
                break;
            case R.id.set:
                // An empty or non-numeric preset text fails the parse and shows a toast instead of
                // sending.
                try {
                    setCmdPresetPoint(115, 1, Integer.parseInt(preset.get()));
                } catch (Exception e) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                }
                break;
            case R.id.delete:
                try {
                    setCmdPresetPoint(117, 1, Integer.parseInt(preset.get()));
                } catch (Exception e) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                }
                break;
            case R.id.transfer:
                try {
                    setCmdPresetPoint(116, 1, Integer.parseInt(preset.get()));
                } catch (Exception e) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                }
                break;
            case R.id.dropdown:

                try {

                    // Toggles the popup; with non-numeric preset text the scroll throws after the
                    // popup is shown, so it stays open at its current position.
                    if (!mPopupWindow.isShowing()) {
                        mPopupWindow.showAsDropDown(getViewDataBinding().presetEtCl, 0, 0);
                        popupRecycler.scrollToPosition(Integer.parseInt(preset.get()));
                    } else {
                        if (mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.ptz_model:
                setType(0);
                break;
            case R.id.preset_model:
                setType(1);
                break;
            case R.id.set_guard:

                // The last checked entry that is not the add entry wins, and a list of one entry
                // never counts as a selection.
                List<PTZ2Bean.DataDTO.PresetListDTO> list = mList;
                boolean haveSelect = false;
                if (list != null && list.size() > 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck() && mList.get(i).getNo() != PresetFragment.ADD_NO) {
                            haveSelect = true;
                            mCurPresetBean = mList.get(i);
                        }
                    }
                }


                // Passing this makes the parent's duration picker answer in typeSelectResult.
                if (haveSelect) {
                    ((PreviewFragment) getParentFragment()).creatGuardTime(this);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                }
                break;
            case R.id.delete2:

                List<PTZ2Bean.DataDTO.PresetListDTO> list2 = mList;
                boolean haveSelect2 = false;
                if (list2 != null && list2.size() > 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck() && mList.get(i).getNo() != PresetFragment.ADD_NO) {
                            haveSelect2 = true;
                            mCurPresetBean = mList.get(i);
                        }
                    }
                }


                if (haveSelect2) {
                    // The view id travels with the dialog so selectSure knows it was a delete.
                    creatDialog(v.getId(), getString(R.string.ptz_is_delete));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                }
                break;
            case R.id.rename:

                List<PTZ2Bean.DataDTO.PresetListDTO> list3 = mList;
                boolean haveSelect3 = false;
                if (list3 != null && list3.size() > 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck() && mList.get(i).getNo() != PresetFragment.ADD_NO) {
                            haveSelect3 = true;
                            mCurPresetBean = mList.get(i);
                        }
                    }
                }

                if (haveSelect3) {
                    // The edit dialog opens with the current title, and its result comes back
                    // through editResult.
                    creatEditDialog(getString(R.string.ptz_modify_title), mCurPresetBean.getTitle(), 0);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                }
                break;
            case R.id.trajectory_model:
                setType(2);
                break;
        }
    }

    /**
     * Press-and-hold for the iris, focus and zoom buttons: ACTION_DOWN stores the view id, sends
     * its start code and shows the blue icon, and ACTION_UP or ACTION_CANCEL sends code 100 with
     * speed 0 and restores the normal icon for the stored id.
     */
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The id is kept so the release branch knows which button to stop and which icon
                // to restore.
                nowTouch = (v).getId();
                switch (nowTouch) {
                    case R.id.diaphragm_add:
                        setCmd(109, Integer.parseInt(speed.get()), 1);
                        getViewDataBinding().diaphragmAdd.setImageResource(R.mipmap.add_blue);
                        break;
                    case R.id.diaphragm_reduce:
                        setCmd(110, Integer.parseInt(speed.get()), 1);
                        getViewDataBinding().diaphragmReduce.setImageResource(R.mipmap.reduce_blue);
                        break;
                    case R.id.focus_add:
                        setCmd(111, Integer.parseInt(speed.get()), 1);
                        getViewDataBinding().focusAdd.setImageResource(R.mipmap.add_blue);
                        break;
                    case R.id.focus_reduce:
                        setCmd(112, Integer.parseInt(speed.get()), 1);
                        getViewDataBinding().focusReduce.setImageResource(R.mipmap.reduce_blue);
                        break;
                    case R.id.zoom_add:
                        setCmd(113, 2, 1);
                        getViewDataBinding().zoomAdd.setImageResource(R.mipmap.add_blue);
                        break;
                    case R.id.zoom_reduce:
                        setCmd(114, 2, 1);
                        getViewDataBinding().zoomReduce.setImageResource(R.mipmap.reduce_blue);
                        break;
                }
                break;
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
                    case R.id.focus_add:
                        setCmd(100, 0, 0);
                        getViewDataBinding().focusAdd.setImageResource(R.mipmap.add);
                        break;
                    case R.id.focus_reduce:
                        setCmd(100, 0, 0);
                        getViewDataBinding().focusReduce.setImageResource(R.mipmap.reduce);
                        break;
                    case R.id.zoom_add:
                        setCmd(100, 0, 0);
                        getViewDataBinding().zoomAdd.setImageResource(R.mipmap.add);
                        break;
                    case R.id.zoom_reduce:
                        setCmd(100, 0, 0);
                        getViewDataBinding().zoomReduce.setImageResource(R.mipmap.reduce);
                        break;
                }
                break;
        }
        // Returning true consumes every event, so the view's own touch handling does not run for
        // these buttons.
        return true;
    }

    /**
     * Only a confirmed delete acts; it removes the number of the preset chosen in the delete
     * click.
     */
    public void selectSure(int typeId) {
        if (typeId == R.id.delete2) {
            deletePreset(mCurPresetBean.getNo());
        }
    }

    /**
     * Sends only when the parent is a PreviewFragment; onRemoteListener then replaces the speed
     * with the speed field.
     */
    public void setCmd(int cmd, int speed, int old_cmd) {
        if (getParentFragment() instanceof PreviewFragment) {
            onRemoteListener(cmd, speed, old_cmd);
        }
    }

    public void setGuard(GuardBean guardBean) {
        ((PreviewFragment) getParentFragment()).setGuard(guardBean);
    }

    /**
     * Call before init: true makes init skip initTouchView.
     */
    public void setLayout(boolean update) {
        resetLayout = update;
    }

    public void setNowOrientation(Orientation orientation) {
        nowOrientation = orientation;
    }

    public void setPreset2(Integer count) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            ((PreviewFragment) fragment).setPreset2(count);
        }
    }

    /**
     * Does nothing before init creates the field; notifyChange pushes the value to the binding.
     */
    public void setSpeed(String s) {
        if (this.speed != null) {
            speed.set(s);
            speed.notifyChange();
        }
    }

    public void setTrajectory(List<TrajectoryBean.ListDTO> list, boolean isPlay) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            ((PreviewFragment) fragment).setTrajectory(list, isPlay);
        }
    }

    public void setTrajectoryOpenOrClose(Boolean status) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            ((PreviewFragment) fragment).setTrajectoryOpenOrClose(status);
        }
    }

    /**
     * Does nothing before init; otherwise it updates the bound tab and then swaps the child
     * content through dealWith.
     */
    public void setType(int newType) {
        if (type != null) {
            type.set(newType);
            type.notifyChange();
            dealWith(newType);
        }
    }

    public void timeClick(TrajectoryBean.ListDTO listDTO) {

        Fragment fragment = getParentFragment();
        if (fragment instanceof PreviewFragment) {
            ((PreviewFragment) fragment).timeClick(listDTO);
        }
    }

    /**
     * Builds the guard from the picked option: the reset time is (value + 1) * 10, so option 0
     * gives 10 and option 2 gives 30, and the preset number comes from mCurPresetBean. Nothing is
     * sent if no preset was ever chosen.
     */
    @Override
    public void typeSelectResult(int type, int value, String msg) {
        if (mCurPresetBean != null) {
            GuardBean guardBean = new GuardBean();
            guardBean.setResetTime((value + 1) * 10);
            guardBean.setPresetNo(mCurPresetBean.getNo());
            setGuard(guardBean);
        }
    }

    /**
     * Renames the preset chosen in the rename click; mCurPresetBean must already be set by that
     * click.
     */
    @Override
    public void editResult(String text, int type) {
        setPreset(mCurPresetBean.getNo(), text, type);
    }


}
