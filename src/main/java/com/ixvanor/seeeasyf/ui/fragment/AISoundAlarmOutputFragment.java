/*
 * Lists the alarm types that can play a sound, lets each one be toggled, and offers a picker for
 * the sound to play. Loading runs as one chain under the 65927 progress bar. The voice-list reply
 * leads to the ability request, whose types are queued and fetched one at a time by
 * requestNextLink. Each link reply, whether it succeeds or fails, triggers the next request. When
 * the queue is empty, the list is built with each row checked from its cached bean's EnableAudio.
 * Toggling a row writes that type's bean with the current sound number.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AISoundAlarmOutputAdapter;
import com.ixvanor.seeeasyf.bean.AlarmVoiceBean;
import com.ixvanor.seeeasyf.bean.PersonLinkBean;
import com.ixvanor.seeeasyf.bean.VoiceAlarmLinkBean;
import com.ixvanor.seeeasyf.bean.VoiceConfigBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectionFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 声音报警输出：先读语音列表(65922)，再读支持的报警类型(65924)，然后逐个读各类型的联动参数(65926)。
 * 切换某一行时写回该类型的 EnableAudio 和当前语音(65925)。
 */
public class AISoundAlarmOutputFragment extends BaseFragment<DeviceConfigForAIFragment> implements StandardTypeSelectionFragment.SelectResult {
    public static final String TAG = "AISoundAlarmOutputFragment";

    ImageView mImgView;
    LinearLayout mAlarm2LinearLayout;
    TextView mVoiceTextView;
    ListView mListView;
    AISoundAlarmOutputAdapter mAdapter = null;
    /**
     * Types from the 65924 reply. This list also feeds the adapter and getAlarmName, and it is
     * replaced by each reply's list.
     */
    List<VoiceAlarmLinkBean.AlarmLinkBean> mAlarmLinkList = new ArrayList<>();
    /**
     * 还没读联动参数的报警类型，逐个取出请求。
     */
    LinkedList<VoiceAlarmLinkBean.AlarmLinkBean> mAlarmLinkList2 = new LinkedList<>();
    /**
     * Sound choices built by setVoiceList. The picker reports back a position in this list.
     */
    List<AlarmVoiceBean> mList = new ArrayList<>();
    /**
     * 切换时写入的语音号，未选择时为 1。
     */
    int mCurAudioNo = 1;
    /**
     * 各报警类型(DetectLinkType)的联动参数。
     */
    ConcurrentHashMap<Integer, PersonLinkBean.DataBean> mLinkConfigMap = new ConcurrentHashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.ai_sound_alarm_output_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImgView = view.findViewById(R.id.voice_alarm_img);
        mAlarm2LinearLayout = view.findViewById(R.id.voice_alarm_ly4);
        mVoiceTextView = view.findViewById(R.id.voice_alarm_tv);
        mListView = view.findViewById(R.id.voice_alarm_lv);
        int[] ids = {R.id.voice_alarm_back, R.id.voice_alarm_ly1, R.id.voice_alarm_ly2, R.id.voice_alarm_ly3};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        // mLinkConfigMap is keyed by DetectLinkType. It is cleared so that beans from an earlier
        // visit cannot decide the check state of the new list.
        mLinkConfigMap.clear();
        // 65927 为这一串请求的加载框，读完或失败时关闭
        getMyParentFragment().showProgressBar(65927);
        // 65922 is passed here and matched in handleMessage to start the chain.
        getMyParentFragment().getAIVoiceConfig(65922);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65922:
                // arg1 of 0 marks a successful request; otherwise obj carries an error text.
                if (msg.arg1 == 0) {
                    VoiceConfigBean voiceConfigBean = (VoiceConfigBean) msg.obj;
                    if (voiceConfigBean != null && voiceConfigBean.getResultCode() == 0) {
                        setVoiceList(voiceConfigBean.getResList());
                    } else {
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), (String) msg.obj);
                }
                // The ability request is sent whether or not the voices loaded. The alarm list
                // therefore still appears without voices, and mCurAudioNo stays at 1.
                getMyParentFragment().getSmartAbility(1, 65924);
                break;
            case 65924:
                if (msg.arg1 == 0) {
                    VoiceAlarmLinkBean linkBean = (VoiceAlarmLinkBean) msg.obj;
                    if (linkBean != null && linkBean.getAlarmLinkList() != null) {
                        mAlarmLinkList = linkBean.getAlarmLinkList();
                        // The queue holds its own list, so removing entries from it leaves
                        // mAlarmLinkList intact.
                        mAlarmLinkList2.clear();
                        mAlarmLinkList2.addAll(mAlarmLinkList);
                        requestNextLink();
                    } else {
                        // Both failure branches close the progress bar themselves, because
                        // requestNextLink, which normally closes it, is never reached.
                        getMyParentFragment().dissProgressBar(65927);
                        ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    getMyParentFragment().dissProgressBar(65927);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getString(R.string.voice_string29) + msg.obj);
                }
                break;
            case 65926: {
                // arg2 为这条回复所属的报警类型
                int type = msg.arg2;
                if (msg.arg1 == 0) {
                    PersonLinkBean result = (PersonLinkBean) msg.obj;
                    if (result != null && result.getData() != null) {
                        // A reply without data is skipped, so the type gets no map entry.
                        mLinkConfigMap.put(type, result.getData());
                    }
                } else {
                    String alarm = getAlarmName(type);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), alarm + msg.obj);
                }
                // Runs after both success and failure, so one failed type does not stall the rest
                // of the chain.
                requestNextLink();
            }
            break;
            case 65925:
                // The text shown is the type's alarm name followed by the obj text.
                ToastUtils.getToastUtils().showToast(AApplication.getInstance(), getAlarmName(msg.arg2) + msg.obj);
                break;
        }
        return false;
    }

    private String getAlarmName(int type) {
        // Linear search by DetectLinkType. An unknown type gives an empty name, so the message
        // shows with no prefix.
        for (VoiceAlarmLinkBean.AlarmLinkBean bean : mAlarmLinkList) {
            if (bean.getDetectLinkType() == type) {
                return bean.getAlarm();
            }
        }
        return "";
    }

    /**
     * 请求队列里的下一个类型；队列空了就建列表。
     */
    private void requestNextLink() {
        // With types A, B and C queued, A is sent first. A's 65926 reply calls back here and sends
        // B, then C. C's reply finds the queue empty and builds the list, so only one link request
        // is outstanding at a time.
        if (mAlarmLinkList2.size() > 0) {
            VoiceAlarmLinkBean.AlarmLinkBean bean = mAlarmLinkList2.removeFirst();
            getMyParentFragment().getAlarmLink(bean.getDetectLinkType(), bean.getAlarmTimeType(), 65926);
            return;
        }
        getMyParentFragment().dissProgressBar(65927);
        for (VoiceAlarmLinkBean.AlarmLinkBean alarm : mAlarmLinkList) {
            PersonLinkBean.DataBean data = mLinkConfigMap.get(alarm.getDetectLinkType());
            // A type with no cached bean is shown unchecked.
            alarm.setCheck(data != null && data.getEnableAudio() == 1);
        }
        // A new adapter is created each time the chain finishes.
        mAdapter = new AISoundAlarmOutputAdapter(mActivity, mAlarmLinkList);
        mListView.setAdapter(mAdapter);
        mAdapter.buttonSetOnclick(new AISoundAlarmOutputAdapter.ButtonInterface() {
            @Override
            public void onclick(int position, VoiceAlarmLinkBean.AlarmLinkBean item, int flag) {
                if (item == null) {
                    return;
                }
                // The bean is looked up at click time. A type that failed to load reports that it
                // cannot be set, and nothing is sent.
                PersonLinkBean.DataBean data = mLinkConfigMap.get(item.getDetectLinkType());
                if (data == null) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), item.getAlarm() + getString(R.string.current_parameter_cannot_set));
                    return;
                }
                data.setDetectLinkType(item.getDetectLinkType());
                data.setAlarmTimeType(item.getAlarmTimeType());
                // mCurAudioNo is the picker's latest choice, so toggling a row also sets that
                // type's sound to it. Only the toggled type's bean is sent.
                data.setAudioNo(mCurAudioNo);
                data.setEnableAudio(item.isCheck() ? 1 : 0);
                getMyParentFragment().setAlarmLink(data, 65925);
            }

            @Override
            public void selsectChange() {
            }
        });
    }

    private void setVoiceList(String resList) {
        // A null or empty text keeps mList and mCurAudioNo as they were.
        if (TextUtils.isEmpty(resList)) return;
        try {
            JSONArray jsonArray = new JSONArray(resList);
            mList.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsArray = jsonArray.getJSONObject(i);
                // getInt throws when Id is missing. The catch then ends parsing with mList holding
                // only the entries read so far and no default sound picked.
                int audioNo = jsArray.getInt("Id");
                AlarmVoiceBean bean = new AlarmVoiceBean();
                // Id 8 always gets the localized title. Any other entry with an empty Name is
                // dropped.
                if (audioNo == 8) {
                    bean.setTitle(getString(R.string.voice_string23));
                } else {
                    bean.setTitle(jsArray.getString("Name"));
                    if (TextUtils.isEmpty(bean.getTitle())) continue;
                }
                bean.setAudioNo(audioNo);
                mList.add(bean);
            }
            // The first kept entry becomes the default sound. For example, with entries Id 3 and
            // Id 8, mCurAudioNo becomes 3.
            if (mList.size() > 0) {
                mVoiceTextView.setText(mList.get(0).getTitle());
                mCurAudioNo = mList.get(0).getAudioNo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.voice_alarm_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.voice_alarm_ly1: {
                ArrayList<String> lists = new ArrayList<>();
                int selPos = -1;
                for (int i = 0; i < mList.size(); i++) {
                    lists.add(mList.get(i).getTitle());
                    // selPos stays -1 when mCurAudioNo is not in the list, for example the initial
                    // 1 before any voice has loaded.
                    if (mList.get(i).getAudioNo() == mCurAudioNo) selPos = i;
                }
                StandardTypeSelectionFragment selectionFragment = new StandardTypeSelectionFragment();
                selectionFragment.initData(v.getId(), getString(R.string.voice_string21), "", lists, selPos, this);
                // The picker goes into the R.id.fl container, which onBackPressed checks so it can
                // close the picker first.
                addFragment(selectionFragment, R.id.fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
            }
            break;
            case R.id.voice_alarm_ly2:
                getMyParentFragment().creatVoiceTimeFragment();
                break;
            case R.id.voice_alarm_ly3:
                // Toggles the extra section and flips the arrow icon to match.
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
    public void typeSelectResult(int type, int position, String content) {
        // Positions outside mList, including -1, are ignored.
        if (position < 0 || position >= mList.size()) return;
        AlarmVoiceBean bean = mList.get(position);
        mVoiceTextView.setText(bean.getTitle());
        mCurAudioNo = bean.getAudioNo();
        // 8 为自定义语音，打开录音页
        if (bean.getAudioNo() == 8) {
            // The record page is opened 100 ms later through this thread's Looper, not inside the
            // picker's callback.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    getMyParentFragment().creatVoiceRecordFragment();
                }
            }, 100);
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes a picker shown in R.id.fl and consumes the press. It returns false
        // only when no picker is open.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment((com.ixvanor.seeeasyf.ui.fragment2.BaseFragment) fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }
}
