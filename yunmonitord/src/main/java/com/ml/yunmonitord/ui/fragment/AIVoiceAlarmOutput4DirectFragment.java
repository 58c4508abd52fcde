/*
 * Drives a device screen that picks the alarm voice and turns voice output on or off for each
 * alarm type. Device requests go through the parent DeviceSet4DirectFragment, and replies are
 * dispatched in handleMessage by their what code. initCreat shows progress 20583 and asks for the
 * voice config. The 20576 reply fills the voice choices and then asks for smart ability. The 20580
 * reply lists alarm types, whose link configs are then fetched one at a time, each 20581 reply
 * starting the next, until the list is built. Each checkbox toggle saves that type's config with
 * the chosen voice, and 20582 reports the result.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.VoiceAlarmAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.AlarmVoiceBean;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.PersonLinkBean;
import com.ml.yunmonitord.model.VoiceAlarmLinkBean;
import com.ml.yunmonitord.model.VoiceConfigBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AIVoiceAlarmOutput4DirectFragment extends BaseFragment<DeviceSet4DirectFragment> implements View.OnClickListener {
    /**
     * Used as the registration key in both initCreat and onDestroyView, so the two calls must pass
     * the same value.
     */
    public static final String TAG = "AIVoiceAlarmOutput4DirectFragment";
    @BindView(R.id.voice_alarm_back)
    ImageView mBackView;
    @BindView(R.id.voice_alarm_save)
    TextView mSaveTextView;
    @BindView(R.id.voice_alarm_img)
    ImageView mImgView;
    @BindView(R.id.voice_alarm_ly1)
    LinearLayout mVoiceLinearLayout;
    @BindView(R.id.voice_alarm_ly2)
    LinearLayout mTimeLinearLayout;
    @BindView(R.id.voice_alarm_ly3)
    LinearLayout mAlarmLinearLayout;
    @BindView(R.id.voice_alarm_ly4)
    LinearLayout mAlarm2LinearLayout;
    @BindView(R.id.voice_alarm_tv)
    TextView mVoiceTextView;
    @BindView(R.id.voice_alarm_lv)
    ListView mListView;
    VoiceAlarmAdapter mVoiceAlarmAdapter = null;
    /**
     * Full list of alarm types from the 20580 reply. It holds the reply's own list object and is
     * handed to the adapter, so the adapter shows and edits this same list.
     */
    List<VoiceAlarmLinkBean.AlarmLinkBean> mAlarmLinkList = new ArrayList<>();
    /**
     * Queue of alarm types whose link config has not been requested yet. One entry is taken from
     * the front for each request.
     */
    LinkedList<VoiceAlarmLinkBean.AlarmLinkBean> mAlarmLinkList2 = new LinkedList<>();
    VoiceDialogFragment mVoiceDialogFragment = null;
    /**
     * Voice choices parsed from the 20576 reply and given to the voice dialog.
     */
    List<AlarmVoiceBean> mList = new ArrayList<>();
    /**
     * Audio number written into every link config saved from the list. Only editChange2 changes
     * it; setting the label from the first parsed voice in 20576 leaves it at 1.
     */
    int mCurAudioNo = 1;
    /**
     * Link config per detect link type. A type with no entry shows unchecked, and toggling it does
     * nothing.
     */
    ConcurrentHashMap<Integer, PersonLinkBean.DataBean> mLinkConfigMap = new ConcurrentHashMap<>();
    boolean isInit = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_voice_alarm_output_layout;
    }

    @Override
    public void initCreat() {
        // Registration is done before the first request below is issued.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        isInit = false;
        // Clearing the map keeps configs from an earlier view from marking checkboxes.
        mLinkConfigMap.clear();
        // The alarm list starts collapsed; tapping voice_alarm_ly3 expands or collapses it.
        mAlarm2LinearLayout.setVisibility(View.GONE);
        mBackView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mVoiceLinearLayout.setOnClickListener(this);
        mTimeLinearLayout.setOnClickListener(this);
        mAlarmLinearLayout.setOnClickListener(this);
        // Progress 20583 is dismissed only where the link fetch chain ends or fails, in the 20580
        // and 20581 branches, so any new exit from that chain must also dismiss it.
        getMyParentFragment().showProgressBar(20583);
        getMyParentFragment().getAIVoiceConfig();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.voice_alarm_back:
                // Back is passed to the activity only when flagLeftClick returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.voice_alarm_save:
                // Nothing is done here; link settings are sent one item at a time from the adapter
                // callback.
                break;
            case R.id.voice_alarm_ly1:
                chooseVoiceFragment(mList);
                break;
            case R.id.voice_alarm_ly2:
                getMyParentFragment().creatVoiceTimeFragment();
                break;
            case R.id.voice_alarm_ly3:
                // Flips the list's visibility and swaps the arrow icon to match.
                if (mAlarm2LinearLayout.getVisibility() == View.VISIBLE) {
                    mAlarm2LinearLayout.setVisibility(View.GONE);
                    mImgView.setBackgroundResource(R.mipmap.arrow_down_gray);
                } else {
                    mAlarm2LinearLayout.setVisibility(View.VISIBLE);
                    mImgView.setBackgroundResource(R.mipmap.arrow_up_gray);
                }
                break;
        }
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

    private void chooseVoiceFragment(List<AlarmVoiceBean> list) {
        mVoiceDialogFragment = null;
        // A new dialog is built on each tap and given the current voice list.
        mVoiceDialogFragment = new VoiceDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(mVoiceDialogFragment)) {
            mVoiceDialogFragment.initData(list);
            mVoiceDialogFragment.show(getChildManager(), "VoiceDialogFragment");
        }
    }

    /**
     * Sets the label and mCurAudioNo from the chosen voice. Audio number 8 is the entry titled
     * with voice_string23; choosing it sets mCurAudioNo to 8 and also opens the recording screen
     * through the parent.
     */
    public void editChange2(AlarmVoiceBean alarmVoiceBean) {
        mVoiceTextView.setText(alarmVoiceBean.getTitle());
        mCurAudioNo = alarmVoiceBean.getAudioNo();
        if (alarmVoiceBean.getAudioNo() == 8) {
            getMyParentFragment().creatVoiceRecordFragment();
        }
    }

    /**
     * arg1 equal to 0 means the request succeeded. For 20581 and 20582, arg2 holds the detect link
     * type the reply belongs to. Every branch returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20576:
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean<VoiceConfigBean> replayRequsetBean = (I8HReplayRequsetBean<VoiceConfigBean>) msg.obj;
                    VoiceConfigBean voiceConfigBean = replayRequsetBean.getResultData();
                    // A reply whose result code is not 0 is treated as bad data.
                    if (voiceConfigBean != null && voiceConfigBean.getResultCode() == 0) {
                        String resList = voiceConfigBean.getResList();
                        if (!TextUtils.isEmpty(resList)) {
                            try {
                                // resList is a JSON array of objects with Id and Name. mList is
                                // cleared only after the array text parses, so unparseable text
                                // keeps the old choices, but a failure partway through the loop
                                // leaves a partial list.
                                JSONArray jsonArray = new JSONArray(resList);
                                mList.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsArray = jsonArray.getJSONObject(i);
                                    int audioNo = jsArray.getInt("Id");
                                    AlarmVoiceBean bean = new AlarmVoiceBean();
                                    // Id 8 gets a local title and is kept even if Name is absent.
                                    // Other entries need Name: a missing key throws and ends
                                    // parsing, and an empty one is skipped. For example,
                                    // [{"Id":1,"Name":""},{"Id":8}] yields one choice, audio
                                    // number 8.
                                    if (audioNo == 8) {
                                        bean.setTitle(getString(R.string.voice_string23));
                                        bean.setAudioNo(8);
                                        mList.add(bean);
                                    } else {
                                        bean.setTitle(jsArray.getString("Name"));
                                        bean.setAudioNo(audioNo);
                                        if (!TextUtils.isEmpty(bean.getTitle())) {
                                            mList.add(bean);
                                        }
                                    }
                                }
                                // The label shows the first choice by default.
                                if (mList != null && mList.size() > 0) {
                                    mVoiceTextView.setText(mList.get(0).getTitle());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                // Runs on success and on every error path, so the load sequence continues after a
                // failed voice config.
                getMyParentFragment().getSmartAbility();
                break;

            case 20580:
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean<VoiceAlarmLinkBean> replayRequsetBean = (I8HReplayRequsetBean<VoiceAlarmLinkBean>) msg.obj;
                    VoiceAlarmLinkBean linkBean = replayRequsetBean.getResultData();
                    if (linkBean != null && linkBean.getAlarmLinkList() != null) {
                        // Clearing before reassignment empties the previous list object.
                        mAlarmLinkList.clear();
                        mAlarmLinkList = linkBean.getAlarmLinkList();
                        mAlarmLinkList2.clear();
                        // The types are copied into the queue so mAlarmLinkList stays whole for
                        // later name lookups and for the adapter.
                        for (int i = 0; i < mAlarmLinkList.size(); i++) {
                            mAlarmLinkList2.add(mAlarmLinkList.get(i));
                        }
                        // Link configs are requested one detect type at a time
                        if (mAlarmLinkList2.size() > 0) {
                            // Takes the head, requests it, then removes it. For types [A,B,C], A
                            // is requested now and the queue becomes [B,C]. The next two 20581
                            // replies request B and then C, and the third finds the queue empty
                            // and builds the list.
                            VoiceAlarmLinkBean.AlarmLinkBean bean = mAlarmLinkList2.getFirst();
                            getMyParentFragment().getAlarmLink(bean.getDetectLinkType());
                            mAlarmLinkList2.remove(bean);
                        } else {
                            // No alarm types means no link requests, so progress is closed here.
                            getMyParentFragment().dissProgressBar(20583);
                        }
                    } else {
                        getMyParentFragment().dissProgressBar(20583);
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    getMyParentFragment().dissProgressBar(20583);
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.voice_string29) + MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
            case 20581:
                int type = msg.arg2;
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean<PersonLinkBean> replayRequsetBean = (I8HReplayRequsetBean<PersonLinkBean>) msg.obj;
                    PersonLinkBean result = replayRequsetBean.getResultData();
                    if (result != null && result.getData() != null) {
                        // Only successful replies are stored; a failed type gets no map entry.
                        mLinkConfigMap.put(type, result.getData());
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    // The error toast names the alarm by matching the reply's type against the
                    // full list.
                    for (int i = 0; i < mAlarmLinkList.size(); i++) {
                        if (type == mAlarmLinkList.get(i).getDetectLinkType()) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), mAlarmLinkList.get(i).getAlarm() + getString(R.string.http_error_code_1001));
                            break;
                        }
                    }
                }

                // The next type is requested whether this reply succeeded or failed, so one
                // failure does not stall the chain.
                if (mAlarmLinkList2.size() > 0) {
                    VoiceAlarmLinkBean.AlarmLinkBean bean = mAlarmLinkList2.getFirst();
                    getMyParentFragment().getAlarmLink(bean.getDetectLinkType());
                    mAlarmLinkList2.remove(bean);
                } else {
                    getMyParentFragment().dissProgressBar(20583);
                    // Logs the collected configs as JSON.
                    Log.e("wy", "==mLinkConfigMap=" + new Gson().toJson(mLinkConfigMap));
                    for (int i = 0; i < mAlarmLinkList.size(); i++) {
                        VoiceAlarmLinkBean.AlarmLinkBean alarm1 = mAlarmLinkList.get(i);
                        // A type with no stored config shows unchecked; only enableAudio equal to
                        // 1 shows checked.
                        int enableAudio = 0;
                        if (mLinkConfigMap.get(alarm1.getDetectLinkType()) != null) {
                            enableAudio = mLinkConfigMap.get(alarm1.getDetectLinkType()).getEnableAudio();
                        }
                        if (enableAudio == 1) {
                            alarm1.setCheck(true);
                        } else {
                            alarm1.setCheck(false);
                        }
                    }
                    // The adapter is built only after the last link reply, using the list whose
                    // check flags were just set.
                    mVoiceAlarmAdapter = new VoiceAlarmAdapter(mActivity, mAlarmLinkList);
                    mListView.setAdapter(mVoiceAlarmAdapter);
                    mVoiceAlarmAdapter.buttonSetOnclick(new VoiceAlarmAdapter.ButtonInterface() {
                        @Override
                        public void onclick(int position, VoiceAlarmLinkBean.AlarmLinkBean item, int flag) {
                            if (item == null) {
                                return;
                            }
                            // The map's config object is updated in place, so the map holds what
                            // was last sent for that type.
                            PersonLinkBean.DataBean data = mLinkConfigMap.get(item.getDetectLinkType());
                            if (data == null) {
                                return;
                            }
                            data.setDetectLinkType(item.getDetectLinkType());
                            data.setAlarmTimeType(item.getAlarmTimeType());
                            // The current voice is applied to this type only when it is toggled;
                            // other types keep their stored audio number.
                            data.setAudioNo(mCurAudioNo);
                            // The enable flag sent is read from the item's check state.
                            data.setEnableAudio(item.isCheck() ? 1 : 0);
                            getMyParentFragment().setAlarmLink(data);
                        }

                        @Override
                        public void selsectChange() {

                        }
                    });
                }
                break;
            case 20582:
                int alarmType = msg.arg2;
                String alarm3 = "";
                // Finds the alarm name for the toast; it stays empty if no type matches.
                for (int i = 0; i < mAlarmLinkList.size(); i++) {
                    if (alarmType == mAlarmLinkList.get(i).getDetectLinkType()) {
                        alarm3 = mAlarmLinkList.get(i).getAlarm();
                        break;
                    }
                }
                // Sends 65593 to this same method with arg1 set to 20582, closing the load dialog
                // keyed by that code.
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean<Boolean> replayRequsetBean = (I8HReplayRequsetBean<Boolean>) msg.obj;
                    // The Boolean result is unboxed: true shows success and false shows failure.
                    if (replayRequsetBean.getResultData()) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), alarm3 + MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), alarm3 + MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), alarm3 + MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }
}
