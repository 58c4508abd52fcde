/*
 * Remote control panel whose command sources (the remote control view, the press-and-hold lens
 * buttons and the speed slider) all end in onRemoteListener, which forwards a command code and the
 * current slider speed to the enclosing PtzNewFragment. Speed, preset, type and wifi live in
 * ObservableFields bound to the layout. Every command parses the speed field's text to get its
 * speed. The preset text box accepts only whole numbers from 0 to 255, and a popup list of the
 * same 256 values can fill it. init binds the fields and registers every listener, so it must run
 * before any touch, text or slider callback.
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

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.TextAdapter;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.PtzViewLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.RemoteControlView;

import java.util.ArrayList;

public class PtzViewFragment extends BaseFragment<PtzViewLayoutBinding> implements RemoteControlView.RemoteListener, LiveDataBusController.LiveDataBusCallBack, View.OnTouchListener, TextAdapter.onClick {
    public final static String TAG = "PtzViewFragment";
    /**
     * Holds the speed as decimal text. onRemoteListener and onTouch parse it with
     * Integer.parseInt, so it must only ever hold digits. The callers here only set "2" at start,
     * then "1" or the slider progress.
     */
    private ObservableField<String> speed = new ObservableField<>();
    private ObservableField<String> preset = new ObservableField<>();
    private ObservableField<Integer> type = new ObservableField<>();
    private ObservableField<Boolean> wifi = new ObservableField<>();
    private PopupWindow mPopupWindow;
    private TextAdapter textAdapter;
    private RecyclerView rl;
    /**
     * Main-thread handler with two uses. Any message it receives sends the stop command through
     * onRemoteListener, and setPreset posts its delayed cursor move on it. onDestroyView clears
     * both.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // 100 为停止命令
            onRemoteListener(RemoteControlView.STOP, 0, 0);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.ptz_view_layout;
    }

    @Override
    protected void init() {
        // Registered under TAG so the bus can call this fragment's handleMessage; onDestroyView
        // removes the same registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // Defaults are set before the fields are handed to the binding, so the first bind shows
        // preset 0 and speed 2, which matches the slider's initial progress below.
        setPreset("0");
        setSpeed("2");
        getViewDataBinding().setSpeed(speed);
        getViewDataBinding().setType(type);
        getViewDataBinding().setPreset(preset);
        getViewDataBinding().setWifi(wifi);
        getViewDataBinding().ptz.setRemoteListener(this);
        getViewDataBinding().diaphragmAdd.setOnClickListener(this);
        getViewDataBinding().diaphragmReduce.setOnClickListener(this);
        getViewDataBinding().zoomAdd.setOnClickListener(this);
        getViewDataBinding().zoomReduce.setOnClickListener(this);
        getViewDataBinding().focusAdd.setOnClickListener(this);
        getViewDataBinding().focusReduce.setOnClickListener(this);
        getViewDataBinding().seekbar.setOnClickListener(this);

        // The six lens buttons also get this touch listener. onTouch turns a press into a start
        // command and a release into a stop command.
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

        // Built here so the dropdown list is ready; creatPopup does nothing on later calls.
        creatPopup();

        getViewDataBinding().presetEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks each edit. substring is the text with its last character dropped and is
                // used to undo the keystroke that made the value invalid. For empty text it stays
                // "" and nothing else happens.
                String etContent = s.toString();
                String substring = "";
                if(etContent.length() > 0) {
                    substring = etContent
                            .substring(0, etContent.length() - 1);
                }

                // Text with a decimal point falls through to the shared toast and truncation
                // below. So does text that fails to parse, such as a lone "-", letters, or digits
                // beyond int range.
                if (!etContent.equals("")) {
                    if (!etContent.contains(".")) {

                        try {
                            int parseInt = Integer.parseInt(etContent);

                            // Out of range: "256" is replaced by "25" and "-1" by "-".
                            if(parseInt > 255 || parseInt < 0) {
                                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                                setPreset(substring);

                            }else{
                                // Strips one leading zero from a nonzero value, so "05" becomes
                                // "5". "0" and "00" parse to 0 and are kept as typed.
                                if(parseInt > 0 && etContent
                                        .substring(0, 1).equals("0")) {
                                    setPreset(etContent.substring(1));
                                }
                            }
                            // Parsed input returns here whether or not it was corrected, so the
                            // rejection below runs only for text with a decimal point or text that
                            // fails to parse.
                            return;
                        } catch (Exception e) {
                        }
                    }
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_correct_preset_point_number));
                    setPreset(substring);

                }
            }
        });

        // Set before the listener is attached, so it does not call setSpeed; speed already holds
        // the matching "2".
        getViewDataBinding().seekbar.setProgress(2);
        getViewDataBinding().seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is sent as speed 1, so the lowest speed is 1. Any other progress is
                // used as is, so 3 gives "3".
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
     * Builds the preset dropdown once; the mPopupWindow null check turns repeat calls into no-ops.
     * Rows come from TextAdapter, and a chosen row reaches onItemClick.
     */
    public void creatPopup() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
            View inflate = LayoutInflater.from(mActivity)
                    .inflate(R.layout.calendar_popup_layout, null);
            mPopupWindow.setContentView(inflate);
            mPopupWindow.setHeight((int) mActivity.getResources().getDimension(R.dimen.dp_136));
            mPopupWindow.setWidth((int) mActivity.getResources().getDimension(R.dimen.dp_120));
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
            ArrayList<String> strings = new ArrayList<>();
            // One row per allowed preset, "0" to "255", the same range the preset text watcher
            // accepts.
            for (int i = 0; i < 256; i++) {
                strings.add(i + "");
            }
            textAdapter.setData(strings);
        }
    }


    @Override
    public boolean handleMessage(@NonNull Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View view) {
    }

    @Override
    public void onFastClick(View view) {
    }

    @Override
    public void onCloseViewImage() {
    }

    /**
     * Sets type and wifi without the forced notifyChange that setType uses. ObservableField.set
     * notifies only when the stored reference changes.
     */
    public void initData(int type, boolean wifi) {
        this.type.set(type);
        this.wifi.set(wifi);
    }

    /**
     * notifyChange forces a rebind even when the same type is set again. The null check always
     * passes because the field is initialised at its declaration.
     */
    public void setType(int type) {
        if (this.type != null) {
            this.type.set(type);
            this.type.notifyChange();
        }
    }

    /**
     * A null preset is ignored. After storing the value and notifying, it waits 200 ms on
     * messageHandler, then moves the cursor to the end of whatever presetEt holds at that moment.
     */
    public void setPreset(String preset) {
        if (preset != null) {
            this.preset.set(preset);
            this.preset.notifyChange();
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getViewDataBinding().presetEt.setSelection(
                            getViewDataBinding().presetEt.getText().length());
                }
            }, 200);
        }
    }

    public void setSpeed(String speed) {
        if (this.speed != null) {
            this.speed.set(speed);
            this.speed.notifyChange();
        }
    }

    /**
     * Every command leaves through here. The speed argument is not used; the value parsed from the
     * speed field is sent instead. So the 2 for zoom and the 0 for stop from onTouch arrive as the
     * slider speed. Nothing is sent unless the parent fragment is a PtzNewFragment.
     */
    @Override
    public void onRemoteListener(int value, int speed, int default1) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof PtzNewFragment) {
            ((PtzNewFragment) fragment).onRemoteListener(value, Integer.parseInt(this.speed.get()),
                    default1);
        }
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // Drops pending handler messages and delayed cursor moves so none run against a destroyed
        // view.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    public void setCmd(int value, int speed, int default1) {
        onRemoteListener(value, speed, default1);
    }

    /**
     * Id of the button from the latest ACTION_DOWN. Release events use it to choose which button
     * to stop and reset. It is not cleared afterwards.
     */
    int nowTouch = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Press: the diaphragm and focus buttons send their code with the current slider
            // speed, and the zoom buttons pass a fixed 2. All pass 1 as the third argument and
            // switch the icon to its blue version.
            case MotionEvent.ACTION_DOWN:
                nowTouch = v.getId();
                switch (v.getId()) {
                    case R.id.diaphragm_add:
                        setCmd(109, Integer.parseInt(speed.get()), 1);
                        getViewDataBinding().diaphragmAdd.setImageResource(
                                R.mipmap.add_blue);
                        break;
                    case R.id.diaphragm_reduce:
                        setCmd(110, Integer.parseInt(speed.get()), 1); // 光圈

                        getViewDataBinding().diaphragmReduce.setImageResource(
                                R.mipmap.reduce_blue);
                        break;
                    case R.id.focus_add:
                        setCmd(111, Integer.parseInt(speed.get()), 1);
                        getViewDataBinding().focusAdd.setImageResource(
                                R.mipmap.add_blue);
                        break;
                    case R.id.focus_reduce:
                        setCmd(112, Integer.parseInt(speed.get()), 1); // 聚焦
                        getViewDataBinding().focusReduce.setImageResource(
                                R.mipmap.reduce_blue);
                        break;
                    case R.id.zoom_add:
                        setCmd(113, 2, 1);
                        getViewDataBinding().zoomAdd.setImageResource(
                                R.mipmap.add_blue);
                        break;
                    case R.id.zoom_reduce:
                        setCmd(114, 2, 1);// 变倍
                        getViewDataBinding().zoomReduce.setImageResource(
                                R.mipmap.reduce_blue);
                        break;
                }
                break;
            // Release or cancel: each of the six buttons sends 100, the stop command, and restores
            // its normal icon. Any other id matches nothing.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                switch (nowTouch) {
                    case R.id.diaphragm_add:
                        setCmd(100, 0, 0);
                        getViewDataBinding().diaphragmAdd.setImageResource(
                                R.mipmap.add);
                        break;
                    case R.id.diaphragm_reduce:
                        setCmd(100, 0, 0);
                        getViewDataBinding().diaphragmReduce.setImageResource(
                                R.mipmap.reduce);
                        break;
                    case R.id.focus_add:
                        setCmd(100, 0, 0);
                        getViewDataBinding().focusAdd.setImageResource(
                                R.mipmap.add);
                        break;
                    case R.id.focus_reduce:
                        setCmd(100, 0, 0);
                        getViewDataBinding().focusReduce.setImageResource(
                                R.mipmap.reduce);
                        break;
                    case R.id.zoom_add:
                        setCmd(100, 0, 0);
                        getViewDataBinding().zoomAdd.setImageResource(
                                R.mipmap.add);
                        break;
                    case R.id.zoom_reduce:
                        setCmd(100, 0, 0);
                        getViewDataBinding().zoomReduce.setImageResource(
                                R.mipmap.reduce);
                        break;
                }
                break;
        }
        // Returning true consumes ACTION_DOWN, which lets this listener receive the matching
        // ACTION_UP or ACTION_CANCEL. It also keeps the touch from reaching the views' own click
        // handling.
        return true;
    }


    @Override
    public void onItemClick(String value, int type, int width) {
        // A picked dropdown row becomes the preset; any exception from dismissing the popup is
        // swallowed.
        setPreset(value);
        try {
            mPopupWindow.dismiss();
        } catch (Exception e) {
        }
    }
}
