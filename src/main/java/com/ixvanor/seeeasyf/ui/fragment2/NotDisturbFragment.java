/*
 * Lets the user edit a device's do-not-disturb schedule one weekday at a time and then send it to
 * the device. setData must be called before the view is built, because init reads the bean to bind
 * the chosen day, that day's periods and the four client switches. Tapping a time field opens a
 * 24-hour picker that writes into the bean's per-day map. Picking a weekday only changes which map
 * key the fields use. Saving turns the whole bean into JSON and calls the device service with
 * request code 20836, and CallBack closes the page on success.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.app.TimePickerDialog;
import android.os.Message;
import android.view.View;
import android.widget.TimePicker;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.NotDisturbBean;
import com.ixvanor.seeeasyf.bean.RecordPlanTime;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.databinding.NotDisturbLayoutBinding;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 设备免打扰：每天最多8个时间段(免打扰期间不推送)，以及允许打断的4个客户端开关。
 * 按星期逐天编辑，保存时整周时间段和客户端列表以 Method 2 发给设备的 NotDisturbConfig 服务。
 */
public class NotDisturbFragment extends BaseFragment<NotDisturbLayoutBinding> implements TitleViewForStandard.TitleClick,
        StandardTypeSelectFragment.SelectResult, HttpResultCallBack {
    public static final String TAG = "NotDisturbFragment";
    private NotDisturbBean notDisturbBean;
    private DeviceInfoBean deviceInfoBean;
    /**
     * 当前编辑的星期，1~7 对应 week_array
     */
    private ObservableField<Integer> number;
    /**
     * Bindable copies of the bean's four client flags. onSingleClick updates both the copy and the
     * bean, so the view and the saved list agree.
     */
    private final List<ObservableField<Boolean>> clients = new ArrayList<>();

    public void setData(NotDisturbBean notDisturbBean, DeviceInfoBean deviceInfoBean) {
        this.notDisturbBean = notDisturbBean;
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.not_disturb_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.not_disturb), mActivity.getResources().getString(R.string.complete), this);
        // Without data only the title is set up, and no field listener is registered.
        if (notDisturbBean == null) {
            return;
        }
        // chooseTime reads and writes this map, so it must not be null.
        if (notDisturbBean.getmRecordSchedMap() == null) {
            notDisturbBean.setmRecordSchedMap(new HashMap<Integer, List<RecordPlanTime>>());
        }
        // Pads the flag list to at least four entries so indexes 0..3 below are valid; e.g. [true]
        // becomes [true, false, false, false].
        while (notDisturbBean.getClientBoolean().size() < 4) {
            notDisturbBean.getClientBoolean().add(false);
        }
        // The editor opens on day 1. The map key for a day is number - 1, so day 1 is key 0 and
        // day 7 is key 6.
        number = new ObservableField<>(1);
        getViewDataBinding().setNumber(number);
        getViewDataBinding().setNotDistur(notDisturbBean);
        clients.clear();
        for (int i = 0; i < 4; i++) {
            clients.add(new ObservableField<>(notDisturbBean.getClientBoolean().get(i)));
        }
        getViewDataBinding().setClient1(clients.get(0));
        getViewDataBinding().setClient2(clients.get(1));
        getViewDataBinding().setClient3(clients.get(2));
        getViewDataBinding().setClient4(clients.get(3));
        getViewDataBinding().weekLy.setOnClickListener(this);
        // All twenty views share this fragment as listener; onSingleClick tells them apart by id,
        // or by position in timeViews.
        for (View v : Arrays.asList(getViewDataBinding().time1Start, getViewDataBinding().time1End, getViewDataBinding().time2Start, getViewDataBinding().time2End,
                getViewDataBinding().time3Start, getViewDataBinding().time3End, getViewDataBinding().time4Start, getViewDataBinding().time4End,
                getViewDataBinding().time5Start, getViewDataBinding().time5End, getViewDataBinding().time6Start, getViewDataBinding().time6End,
                getViewDataBinding().time7Start, getViewDataBinding().time7End, getViewDataBinding().time8Start, getViewDataBinding().time8End,
                getViewDataBinding().client1, getViewDataBinding().client2, getViewDataBinding().client3, getViewDataBinding().client4)) {
            v.setOnClickListener(this);
        }
    }

    /**
     * Order matters: entry i is period i / 2, even entries are start times and odd entries are end
     * times.
     */
    private View[] timeViews() {
        return new View[]{getViewDataBinding().time1Start, getViewDataBinding().time1End, getViewDataBinding().time2Start, getViewDataBinding().time2End,
                getViewDataBinding().time3Start, getViewDataBinding().time3End, getViewDataBinding().time4Start, getViewDataBinding().time4End,
                getViewDataBinding().time5Start, getViewDataBinding().time5End, getViewDataBinding().time6Start, getViewDataBinding().time6End,
                getViewDataBinding().time7Start, getViewDataBinding().time7End, getViewDataBinding().time8Start, getViewDataBinding().time8End};
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                return;
            case R.id.tv_right:
                save();
                return;
            case R.id.week_ly:
                StandardTypeSelectFragment weekSelect = new StandardTypeSelectFragment();
                // The list index is 0-based, so the current day minus one marks the preselected
                // row; typeSelectResult adds the one back.
                weekSelect.initData(0, mActivity.getResources().getString(R.string.not_disturb), "",
                        Arrays.asList(mActivity.getResources().getStringArray(R.array.week_array)), number.get() - 1, this);
                addNoAnimFragment(weekSelect, R.id.fl, "StandardTypeSelectFragment");
                return;
            case R.id.client1:
            case R.id.client2:
            case R.id.client3:
            case R.id.client4: {
                // Maps the clicked id to 0..3, e.g. client3 gives 2.
                int i = v.getId() == R.id.client1 ? 0 : v.getId() == R.id.client2 ? 1 : v.getId() == R.id.client3 ? 2 : 3;
                boolean b = !clients.get(i).get();
                clients.get(i).set(b);
                notDisturbBean.getClientBoolean().set(i, b);
                return;
            }
        }
        // Only views not handled by the cases above reach here; e.g. time3End sits at index 5, so
        // chooseTime(2, false) edits the end of the third period.
        View[] views = timeViews();
        for (int i = 0; i < views.length; i++) {
            if (views[i] == v) {
                chooseTime(i / 2, i % 2 == 0);
            }
        }
    }

    /**
     * 修改当天第 position 个时间段的开始或结束时间，前面缺的时间段以 00:00-00:00 补齐
     */
    private void chooseTime(final int position, final boolean isStart) {
        List<RecordPlanTime> day = notDisturbBean.getmRecordSchedMap().get(number.get() - 1);
        if (day == null) {
            day = new ArrayList<>();
            notDisturbBean.getmRecordSchedMap().put(number.get() - 1, day);
        }
        // Example: with an empty day and position 2, three entries are added so get(2) exists and
        // list indexes stay aligned with the fields.
        while (day.size() <= position) {
            day.add(new RecordPlanTime());
        }
        final RecordPlanTime time = day.get(position);
        // The listener keeps a reference to this entry and updates it in place. The picker starts
        // from the entry's current value, and the last argument selects 24-hour mode.
        new TimePickerDialog(mActivity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (isStart) {
                    time.setStartHour(hourOfDay);
                    time.setStartMinute(minute);
                } else {
                    time.setEndHour(hourOfDay);
                    time.setEndMinute(minute);
                }
                // Setting the same bean again makes the binding redraw the edited time.
                getViewDataBinding().setNotDistur(notDisturbBean);
            }
        }, isStart ? time.getStartHour() : time.getEndHour(), isStart ? time.getStartMinute() : time.getEndMinute(), true).show();
    }

    private void save() {
        JSONArray time = notDisturbBean.parseData();
        // A missing device also stops the save, with no message.
        if (time == null || deviceInfoBean == null) {
            //时间段有误时 parseData 已提示
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method", 2);
            jsonObject.put("NotDisturbTime", time);
            jsonObject.put("ClientList", notDisturbBean.toClientListArray());
            // The load dialog opens only when the call returns true, keyed by the same code 20836
            // that CallBack matches and closes.
            if (DeviceListController.getInstance().aliyunService(20836, deviceInfoBean.getDeviceId(), "NotDisturbConfig", jsonObject, this)) {
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), 20836);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message msg) {
        // Replies with other request codes are ignored.
        if (msg.what != 20836) {
            return;
        }
        ((MainAcitivty) mActivity).cancleLoadDialog(20836);
        ParcelablePoolObject poolObject = (ParcelablePoolObject) msg.obj;
        Object result = poolObject.getData().get("success_msg");
        // Success needs arg1 == 0 and, when the reply is a NotDisturbBean, a result code of 0; a
        // reply object of any other type also counts as success.
        if (msg.arg1 == 0 && (!(result instanceof NotDisturbBean) || ((NotDisturbBean) result).getResultCode() == 0)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_success));
            // Leaves the page after a successful save.
            mActivity.onBackPressed();
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_fail));
        }
    }

    @Override
    public void typeSelectResult(int type, int position, String value) {
        // position is 0-based from the week list. notifyChange forces a redraw even when the same
        // day is picked again, which set alone would not do.
        number.set(position + 1);
        number.notifyChange();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // While the week selector is open in R.id.fl, back closes it and is reported handled;
        // otherwise false leaves the press to the host.
        if (getFragment(R.id.fl) != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        }
        return false;
    }
}
