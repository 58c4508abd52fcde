/*
 * A fragment hosted by MediaPlayFragment with two tabs: a pan/tilt panel (direction pad, speed bar
 * and three pairs of +/- lens buttons) and a grid of presets. Every device command goes through
 * setCmd to the parent's onRemoteListener. The parent also fetches, sets, calls and deletes
 * presets, and the results come back as Messages to handleMessage, which rebuilds the grid.
 * Holding a lens button sends its command on press and command 100 with speed 0 on release; a tap
 * sends the command and sendStopCmd queues 100 for 300 ms later. Rename and delete first store the
 * chosen preset in mCurPresetBean, and the dialog callbacks and result handlers read it later.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.itheima.wheelpicker.WheelPicker;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.Ptz2Adapter;
import com.ml.yunmonitord.model.PTZ2Bean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.CacheUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.PTZPositionView;
import com.ml.yunmonitord.view.RemoteControlView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click, touch and direction-pad listener, so every control reaches
 * onSingleClick, onTouch or onRemoteListener; the WheelPicker callback does nothing.
 */
public class MediaPTZControl2Fragment extends BaseFragment<MediaPlayFragment> implements RemoteControlView.RemoteListener, WheelPicker.OnItemSelectedListener, View.OnTouchListener {
    public static final String TAG = "MediaPTZControl2Fragment";


    @BindView(R.id.ptz_root)
    RelativeLayout mLayoutRoot;
    @BindView(R.id.ptz_root2)
    LinearLayout mLayoutRoot2;


    // region  云台
    @BindView(R.id.ptz_yuntai)
    TextView mPtzTextView;
    @BindView(R.id.ptz_yuntai_ly)
    LinearLayout mYuntaiLayout;
    @BindView(R.id.ptz_yuntai_rv)
    PTZPositionView mRemotecontrolview;//方向球
    @BindView(R.id.ptz_yuntai_sb)
    SeekBar mSpeedSeekbar;//速度
    @BindView(R.id.ptz_yuntai_speed)
    TextView mSpeedTextView;//速度显示值

    @BindView(R.id.ptz_diaphragm_romve)
    TextView mDiaphragmRomve;
    @BindView(R.id.ptz_diaphragm_add)
    TextView mDiaphragmAdd;

    @BindView(R.id.ptz_focus_romve)
    TextView mFocusRomve;
    @BindView(R.id.ptz_focus_add)
    TextView mFocusAdd;

    @BindView(R.id.ptz_zoom_romve)
    TextView mZoomRomve;
    @BindView(R.id.ptz_zoom_add)
    TextView mZoomAdd;

    // endregion
    // region 预设位

    @BindView(R.id.ptz_yzd)
    TextView mYZDTextView;
    @BindView(R.id.ptz_yzd_rl)
    RelativeLayout mYZDLayout;
    @BindView(R.id.ptz_yzd_gv)
    GridView mGridView;

    @BindView(R.id.ptz_yzd_set_ly)
    LinearLayout mSetLinearLayout;
    @BindView(R.id.ptz_yzd_bottom)
    LinearLayout mBottomLinearLayout;
    @BindView(R.id.ptz_yzd_rename)
    TextView mRenameTextView;
    @BindView(R.id.ptz_yzd_delete)
    TextView mDeleteTextView;
    @BindView(R.id.ptz_yzd_complete)
    TextView mCompleteTextView;
    /**
     * Upper end of the speed bar. The low end is not set on the bar; setMinSeekBarCount raises 0
     * to 1, so the speeds sent run from 1 to 10.
     */
    final int MAX_SEEK_BAR = 10;
    final int MIN_SEEK_BAR = 1;

    /**
     * Speed sent with direction, iris and focus commands; zoom commands send a fixed 2 instead, on
     * both the click and the touch path.
     */
    int ptzSpeed = 2;//云台速度
    /**
     * All six lens buttons share one touch listener, so the release branch uses this id to choose
     * which background to restore.
     */
    int nowTouch = 0;//当前按下的控件id

    Ptz2Adapter mPtz2Adapter;
    /**
     * Replaced by the server list on each preset reply; its last element is then a locally added
     * entry numbered 266, which the scans below skip.
     */
    List<PTZ2Bean.DataDTO.PresetListDTO> mList = new ArrayList<>();
    /**
     * Set by rename or delete before a dialog opens, and read afterwards by editChange2,
     * selectSure and the delete-success handler.
     */
    PTZ2Bean.DataDTO.PresetListDTO mCurPresetBean = null;


    // endregion


    public int getPtzSpeed() {
        return ptzSpeed;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_ptz_control_layout3;
    }

    @Override
    public void initCreat() {
        ptzSpeed = 2;//云台速度
        nowTouch = 0;
        // region 云台
        mPtzTextView.setOnClickListener(this);
        mYZDTextView.setOnClickListener(this);
        // Each lens button gets a touch listener, which drives the press-and-hold path in onTouch.
        mDiaphragmAdd.setOnTouchListener(this);
        mDiaphragmRomve.setOnTouchListener(this);
        mFocusAdd.setOnTouchListener(this);
        mFocusRomve.setOnTouchListener(this);
        mZoomAdd.setOnTouchListener(this);
        mZoomRomve.setOnTouchListener(this);


        mDiaphragmAdd.setOnClickListener(this);
        mDiaphragmRomve.setOnClickListener(this);
        mFocusAdd.setOnClickListener(this);
        mFocusRomve.setOnClickListener(this);
        mZoomAdd.setOnClickListener(this);
        mZoomRomve.setOnClickListener(this);
        mRemotecontrolview.setRemoteListener(this);
        mLayoutRoot.setOnClickListener(this);
        mSpeedSeekbar.setMax(MAX_SEEK_BAR);
        mSpeedSeekbar.setProgress(ptzSpeed);
        // The change listener is attached only below, so this call syncs ptzSpeed and the label
        // with the starting progress of 2.
        setMinSeekBarCount(mSpeedSeekbar);
        // endregion

        // region 预设位
        mSetLinearLayout.setOnClickListener(this);
        mRenameTextView.setOnClickListener(this);
        mDeleteTextView.setOnClickListener(this);
        mCompleteTextView.setOnClickListener(this);
        // endregion


        mSpeedSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setMinSeekBarCount(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setMinSeekBarCount(seekBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

        });

        // Asks the parent for presets; the grid is built only when a PTZ2Bean arrives in
        // handleMessage's 1048722 case.
        getMyParentFragment().getPreset();

    }


    void setMinSeekBarCount(SeekBar seekBar) {
        // Reads the bar and raises 0 to 1, because the bar starts at 0: dragging to 0 shows and
        // sends 1, dragging to 7 shows 7.
        ptzSpeed = seekBar.getProgress();
        if (ptzSpeed <= 0) {
            ptzSpeed = 1;
        }
        mSpeedTextView.setText(ptzSpeed + "");
    }


    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {

            case R.id.ptz_root:
                // A tap on the root area hands back navigation to the parent's onBackPressed.
                getMyParentFragment().onBackPressed();
                break;

            // region 云台

            case R.id.ptz_diaphragm_add://光圈+
                // Each tap sends the command and then schedules a stop, so one short move follows
                // each tap.
                setCmd(109, (ptzSpeed), 1);
                sendStopCmd();
                break;
            case R.id.ptz_diaphragm_romve:
                setCmd(110, (ptzSpeed), 1);
                sendStopCmd();
                break;

            case R.id.ptz_focus_add:
                setCmd(111, (ptzSpeed), 1);
                sendStopCmd();
                break;
            case R.id.ptz_focus_romve:
                setCmd(112, (ptzSpeed), 1);
                sendStopCmd();
                break;


            case R.id.ptz_zoom_add://变倍+
                // Zoom uses speed 2 rather than ptzSpeed.
                setCmd(113, 2, 1);
                sendStopCmd();
                break;
            case R.id.ptz_zoom_romve:
                setCmd(114, 2, 1);
                sendStopCmd();
                break;


            case R.id.ptz_yuntai://云台
                // Acts only when the pan/tilt panel is hidden: it swaps the two panels and moves
                // the blue highlight to this tab.
                if (mYuntaiLayout.getVisibility() == View.GONE) {
                    mYuntaiLayout.setVisibility(View.VISIBLE);
                    mYZDLayout.setVisibility(View.GONE);
                    mYZDTextView.setTextColor(mActivity.getResources().getColor(R.color.font_base_color));
                    mPtzTextView.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                }
                break;
            case R.id.ptz_yzd://预设位
                if (mYZDLayout.getVisibility() == View.GONE) {
                    mYuntaiLayout.setVisibility(View.GONE);
                    mYZDLayout.setVisibility(View.VISIBLE);

                    mPtzTextView.setTextColor(mActivity.getResources().getColor(R.color.font_base_color));
                    mYZDTextView.setTextColor(mActivity.getResources().getColor(R.color.base_blue));
                    // Opening the preset tab turns edit mode off; the adapter is still null if no
                    // list has come back yet.
                    if (mPtz2Adapter != null) {
                        mPtz2Adapter.setSetFlag(false);
                    }
                }
                break;


            // endregion


            // region 预设位
            case R.id.ptz_yzd_set_ly:
                // Toggles edit mode. Entering shows the rename/delete bar; leaving also unchecks
                // every preset and hides the bar; the notify redraws the grid in the new mode.
                if (mPtz2Adapter != null) {
                    boolean isSetFlag = mPtz2Adapter.isSetFlag();
                    if (!isSetFlag) {
                        mBottomLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        clearFlag();
                        mBottomLinearLayout.setVisibility(View.GONE);
                    }
                    mPtz2Adapter.setSetFlag(!isSetFlag);
                    mPtz2Adapter.notifyDataSetChanged();
                }
                break;

            case R.id.ptz_yzd_rename:
                PTZ2Bean.DataDTO.PresetListDTO bean6 = null;
                // The list always ends with the 266 entry once loaded, so size 1 means no real
                // preset. The scan keeps the last checked entry: with 3 and 5 checked in [3, 5,
                // 266], 5 is picked.
                if (mList != null && mList.size() > 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck() && mList.get(i).getNo()!=266) {
                            bean6 = mList.get(i);
                        }
                    }
                }
                if (bean6 == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                    return;
                }
                mCurPresetBean = bean6;
                // Prefills the edit dialog with the current title; editChange2 later applies the
                // new name to mCurPresetBean.
                creatEditDialog(getString(R.string.ptz_modify_title), mCurPresetBean.getTitle(), 0);
                break;
            case R.id.ptz_yzd_delete:
                PTZ2Bean.DataDTO.PresetListDTO bean7 = null;
                // Same choice as rename: the last checked entry that is not 266, or a toast if
                // there is none.
                if (mList != null && mList.size() > 1) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isCheck() && mList.get(i).getNo()!=266) {
                            bean7 = mList.get(i);
                        }
                    }
                }
                if (bean7 == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                    return;
                }
                mCurPresetBean = bean7;
                // The button id goes with the dialog so selectSure can tell that the confirmation
                // is for a delete.
                creatDialog(v.getId(), getString(R.string.ptz_is_delete));
                break;
            case R.id.ptz_yzd_complete:
                if (mPtz2Adapter != null) {
                    // Leaves edit mode without toggling, hides the bar and unchecks every entry in
                    // mList.
                    mPtz2Adapter.setSetFlag(false);
                    mPtz2Adapter.notifyDataSetChanged();
                    mBottomLinearLayout.setVisibility(View.GONE);
                    clearFlag();
                }

                break;


            // endregion


        }

    }

    public void clearFlag() {
        // Unchecks every entry, the appended 266 one included; a null or empty list is left as it
        // is.
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setCheck(false);
            }
        }
    }



    //> region 长按停止指令

    private Handler stopCmdHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setCmd(100, 0, 0);
        }
    };

    /**
     * 延时300毫秒发送停止指令
     */

    private void sendStopCmd() {
        // Pending stops are cleared first, so rapid taps give one stop 300 ms after the last tap:
        // taps at 0 and 200 ms give one stop at 500 ms.
        stopCmdHandler.removeCallbacksAndMessages(null);
        stopCmdHandler.sendEmptyMessageDelayed(0, 300);

    }
    //< endregion 长按停止指令
    @Override
    public boolean handleMessage(Message message) {
        // Dispatches server replies by message.what and returns false on every path, errors
        // included.
        switch (message.what) {

            // region 预设位

            case 1048722://预设位列表
                PTZ2Bean mSxtGet2 = (PTZ2Bean) message.obj;
                // A non-zero header code shows an error and keeps the old list; a null bean or
                // header skips this check and meets the null-data check below.
                if (mSxtGet2 != null && mSxtGet2.getHeader() != null && mSxtGet2.getHeader().getCode() != 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
                    return false;
                }
                if (mSxtGet2 != null && mSxtGet2.getData() != null && mSxtGet2.getData().getPresetList() != null) {
                    // The server list is used as it is, and the extra entry numbered 266 is added
                    // to it.
                    mList = mSxtGet2.getData().getPresetList();
                    PTZ2Bean.DataDTO.PresetListDTO bean = new PTZ2Bean.DataDTO.PresetListDTO();
                    bean.setCheck(false);
                    bean.setNo(266);
                    bean.setTitle("266");
                    mList.add(bean);
                    // The first reply creates the adapter with edit mode off; later replies
                    // refresh the same adapter and attach it to the grid again.
                    if (mPtz2Adapter == null) {
                        mPtz2Adapter = new Ptz2Adapter(mActivity, mList, getMyParentFragment().getDeviceInfoBean());
                        mGridView.setAdapter(mPtz2Adapter);
                        mPtz2Adapter.setSetFlag(false);
                    } else {
                        mPtz2Adapter.refresh(mList);
                        mGridView.setAdapter(mPtz2Adapter);
                    }
                    // The click callbacks are set again on each reply, so they always belong to
                    // the current adapter.
                    mPtz2Adapter.setClickListener(new Ptz2Adapter.Ptz2AdapterOnclick() {
                        @Override
                        public void ListViewAdapterClick(PTZ2Bean.DataDTO.PresetListDTO mBean, View v, int pos) {
                            // Ignores the tapped entry and saves a new preset at getPoint's first
                            // free number: with 1, 2 and 4 in use it saves 3.
                            getMyParentFragment().setPreset2(getPoint());
                        }

                        @Override
                        public void ListViewAdapterCallClick(PTZ2Bean.DataDTO.PresetListDTO mBean, View v, int pos) {
                            // Moves to the tapped preset by its number.
                            getMyParentFragment().callPreset(mBean.getNo());
                        }

                        @Override
                        public void ListViewAdapterLongClick(PTZ2Bean.DataDTO.PresetListDTO mBean, View v, int pos) {
                            // A long press shows the bottom bar but leaves the adapter's edit flag
                            // unchanged.
                            mBottomLinearLayout.setVisibility(View.VISIBLE);
                        }
                    });

                }

                break;

            case 1048726://删除预设位
                ResultBean jsonObj6 = (ResultBean) message.obj;
                // On code 0 it toasts, removes the cached .jpg files for mCurPresetBean's number
                // and reloads the list; any other code does nothing.
                if (jsonObj6 != null && jsonObj6.getCode() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.delete_success));
                    CacheUtil.deleteFolderFile(mPtz2Adapter.getLocalCaptureURL(mCurPresetBean.getNo()), ".jpg");
                    getMyParentFragment().getPreset();
                }


                break;

            case 1048724://设置预设位

                ResultBean jsonObj2 = (ResultBean) message.obj;
                // After a successful set or rename the list is fetched again so the grid shows the
                // change; any other code does nothing.
                if (jsonObj2 != null && jsonObj2.getCode() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.SET_SUCCESS));
                    getMyParentFragment().getPreset();
                }
                break;

            // endregion

            default:
                break;
        }
        return false;
    }


    @Override
    public void onCloseViewImage() {

    }

    @Override
    public void onRemoteListener(int cmd, int speed, int whichMenu) {
        // Drops the pad's own speed and menu and forwards the command with ptzSpeed and menu 1.
        setCmd(cmd, ptzSpeed, 1);
    }


    public void setCmd(int cmd, int speed, int whichMenu) {
        // The one route for device commands to the parent; the tap, touch, pad and delayed-stop
        // paths all pass through here.
        getMyParentFragment().onRemoteListener(cmd, speed, whichMenu);
    }

    public void setCmdPresetPoint(int cmd, int speed, int whichMenu) {
        // Like setCmd, but sent to the parent's preset-point handler.
        getMyParentFragment().onRemoteListenerPresetPoint(cmd, speed, whichMenu);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any stop still queued so it cannot fire after the views are gone.
        stopCmdHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, leaving back handling to the caller.
        return false;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pressing sets the pressed background and sends the button's command; release or cancel
        // restores the normal background and sends command 100. Returning true consumes every
        // event for these buttons.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stored here so the later release, which holds no button info of its own, can act
                // on the same button.
                nowTouch = v.getId();
                switch (nowTouch) {
                    case R.id.ptz_diaphragm_add:
                        mDiaphragmAdd.setBackgroundResource(R.drawable.shape_tag_bg_right_pressed);
                        setCmd(109, (ptzSpeed), 1);
                        break;
                    case R.id.ptz_diaphragm_romve:
                        mDiaphragmRomve.setBackgroundResource(R.drawable.shape_tag_bg_left_pressed);
                        setCmd(110, (ptzSpeed), 1);
                        break;
                    case R.id.ptz_focus_add:
                        mFocusAdd.setBackgroundResource(R.drawable.shape_tag_bg_right_pressed);
                        setCmd(111, (ptzSpeed), 1);
                        break;
                    case R.id.ptz_focus_romve:
                        mFocusRomve.setBackgroundResource(R.drawable.shape_tag_bg_left_pressed);
                        setCmd(112, (ptzSpeed), 1);
                        break;
                    case R.id.ptz_zoom_add:
                        mZoomAdd.setBackgroundResource(R.drawable.shape_tag_bg_right_pressed);
                        setCmd(113, 2, 1);
                        break;
                    case R.id.ptz_zoom_romve:
                        mZoomRomve.setBackgroundResource(R.drawable.shape_tag_bg_left_pressed);
                        setCmd(114, 2, 1);
                        break;
                }
                break;
            // A cancel, for example when the gesture is taken away, is handled like a release so
            // the lens still gets a stop.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                switch (nowTouch) {
                    case R.id.ptz_diaphragm_add:
                        mDiaphragmAdd.setBackgroundResource(R.drawable.shape_tag_bg_right);
                        setCmd(100, 0, 0);
                        break;
                    case R.id.ptz_diaphragm_romve:
                        mDiaphragmRomve.setBackgroundResource(R.drawable.shape_tag_bg_left);
                        setCmd(100, 0, 0);
                        break;

                    case R.id.ptz_focus_add:
                        mFocusAdd.setBackgroundResource(R.drawable.shape_tag_bg_right);
                        setCmd(100, 0, 0);
                        break;
                    case R.id.ptz_focus_romve:
                        mFocusRomve.setBackgroundResource(R.drawable.shape_tag_bg_left);
                        setCmd(100, 0, 0);
                        break;

                    case R.id.ptz_zoom_add:
                        mZoomAdd.setBackgroundResource(R.drawable.shape_tag_bg_right);
                        setCmd(100, 0, 0);
                        break;
                    case R.id.ptz_zoom_romve:
                        mZoomRomve.setBackgroundResource(R.drawable.shape_tag_bg_left);
                        setCmd(100, 0, 0);
                        break;
                }
                break;
        }
        return true;
    }

    // region 弹框

    private void creatDialog(int id, String content) {
        // The id given here comes back to selectSure when the user confirms.
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(content, id);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * 弹框事件
     *
     * @param id
     */
    public void selectSure(int id) {
        // Only the delete id does anything: it deletes mCurPresetBean's number, and the result
        // arrives as message 1048726.
        switch (id) {

            case R.id.ptz_yzd_delete:
                // 删除
                getMyParentFragment().deletePreset(mCurPresetBean.getNo());
                break;

        }

    }

    // endregion

    // region 带输入框弹框

    private void creatEditDialog(String title, String content, int selectPos) {
        SureCancleEditDialogFragment sureCancleDialogFragment = new SureCancleEditDialogFragment();
        sureCancleDialogFragment.initData(title, content, selectPos, "", "", 0);
        sureCancleDialogFragment.show(getChildManager(), "SureCancleEditDialogFragment");
    }

    /**
     * 弹框事件
     *
     * @param editValue
     */
    public void editChange2(String editValue, int id) {
        // Names longer than 10 characters are rejected with a toast. Otherwise setPreset gets the
        // current preset's number, the new name and 1.
        if (editValue.length() > 10) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_string3));
            return;
        }
        getMyParentFragment().setPreset(mCurPresetBean.getNo(), editValue, 1);

    }
    //endregion

    // 返回1到16中第一个未被占用的预设位号,全部占用时返回1
    public int getPoint() {

        // Candidates are 1 to 16 in order. Numbers in use come from mList minus the 266 entry, and
        // the first candidate not in use wins: with 1, 2 and 16 in use it returns 3. Numbers
        // outside 1 to 16 change nothing.
        List<Integer> list1 = new ArrayList<>();
        list1.clear();
        for (int i1 = 1; i1 < 17; i1++) {
            list1.add(i1);
        }
        List<Integer> list2 = new ArrayList<>();
        list2.clear();
        for (int i = 0; i < mList.size(); i++) {
            if(mList.get(i).getNo()!=266) {
                list2.add(mList.get(i).getNo());
            }
        }
        List<Integer> list3 = new ArrayList<>();
        list3.clear();
        for (int item : list1) {
            if (list2.contains(item)) {
                continue;
            }
            list3.add(item);
        }
        int hasPointRandom = 1;
        if (list3.size() > 0) {
            hasPointRandom = list3.get(0);
        }
        return hasPointRandom;
    }

}
