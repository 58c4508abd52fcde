/*
 * Shows and edits a device's daylight saving time settings as four list rows: enable switch, start
 * time, stop time and offset. initCreat asks the parent fragment for the config, and handleMessage
 * builds the rows when the load reply arrives. Month and week are kept one higher than the device
 * values while shown, and selectSure lowers them again before handing a new bean to the parent.
 * Tapping a row opens a picker in the frame layout; the pickers report back through
 * daylightSavingTime and changeOffsetTime. A snapshot taken at load lets selectSure refuse to
 * submit unchanged data.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.DaylightSavingTimeBean;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DaylignhSavingTime4DirectFragment extends BaseFragment<DeviceSet4DirectFragment> implements DeviceSetAdapter.OnItemClick {

    public static final String TAG = DaylignhSavingTime4DirectFragment.class.getSimpleName();

    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;
    @BindView(R.id.device_set_layout_fl)
    FrameLayout deviceSetLayoutFl;


    private DeviceSetAdapter deviceSetAdapter;

    /**
     * Working bean edited by the rows, with month and week one above the device values. It is null
     * until the load reply arrives and is nulled again in onDestroyView.
     */
    private DaylightSavingTimeBean mDaylightSavingTimeBean;

    /**
     * Snapshot of the working bean, in the same shifted form, that selectSure compares against to
     * decide whether anything changed.
     */
    private DaylightSavingTimeBean copyDaylightSavingTimeBean;

    //时间选择fragment
    private TimeChooseFragment mTimeChooseFragment;

    //通道码流设置fragment
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    //偏差时间
    private long localOffsetTime;

    private OffsetTimeChoose4DirectFragment offsetTimeChooseFragment;

    /**
     * Rows in fixed positions: index 0 enable, 1 start, 2 stop, 3 offset. daylightSavingTime and
     * changeOffsetTime update rows by these indexes.
     */
    private ArrayList<TitleItemBean> mTitleItemBeanlist;

    public DaylignhSavingTime4DirectFragment() {

    }


    /**
     * Keeps the reference for editing and stores a separate copy as the baseline. handleMessage
     * calls this only after the month and week shift, so both beans hold the same form.
     */
    public void setDaylightSavingTimeBean(DaylightSavingTimeBean mDaylightSavingTimeBean) {
        this.mDaylightSavingTimeBean = mDaylightSavingTimeBean;
        this.copyDaylightSavingTimeBean = DataPropertyComparUtil.copyData(mDaylightSavingTimeBean, DaylightSavingTimeBean.class);
    }

    @Override
    public void initCreat() {
        // Registers under the class's simple name; onDestroyView unregisters with the same key.
        LiveDataBusController.getInstance().addRegister(this.getClass().getSimpleName(), this, null);
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        // Title shows a back arrow on the left and the "complete" text on the right, with this
        // fragment as its listener.
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.day_lignht_saving_time_set), mActivity.getResources().getString(R.string.complete), this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(layoutManager);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        // The list stays empty until the parent's reply reaches handleMessage and the rows are
        // built there.
        getMyParentFragment().getDstConfig();
    }

    /**
     * 初始化夏令时设备项
     */
    private void initDaylightSavingTimeItemData() {
        //夏令时
        String[] date1 = mActivity.getResources().getStringArray(R.array.device_time_set);
        // Builds a fresh list each time, so a call after toggling enable replaces every row's text
        // and icon.
        mTitleItemBeanlist = new ArrayList<>();
        // Skips the first six entries of device_time_set; entries 6 to 9 become rows 0 to 3.
        for (int i = 6; i < date1.length; i++) {
            TitleItemBean bean = creatTitleBean(date1[i], i);
            mTitleItemBeanlist.add(bean);
        }
        deviceSetAdapter.setData(mTitleItemBeanlist);
    }

    //创建标题条数据
    private TitleItemBean creatTitleBean(String title, int i) {
        TitleItemBean bean = new TitleItemBean();
        // Matches each row by its title text against array entries 6 to 9 and assigns item types
        // 546 to 549, the codes OnItemViewClick switches on.
        if (mActivity.getResources().getStringArray(R.array.device_time_set)[6].equals(title)) {
            // Checkbox icon: enable 0 shows unchecked, any other value shows checked.
            bean.init(title, mDaylightSavingTimeBean.getEnable() == 0 ? R.mipmap.check_select_false : R.mipmap.check_select_true, 546);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[7].equals(title)) {
            bean.init(title, R.mipmap.arrow_right_gray, formatDaylightSavingTime(mDaylightSavingTimeBean.getStartDay()), 547);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[8].equals(title)) {
            bean.init(title, R.mipmap.arrow_right_gray, formatDaylightSavingTime(mDaylightSavingTimeBean.getStopDay()), 548);
        } else if (mActivity.getResources().getStringArray(R.array.device_time_set)[9].equals(title)) {
            // Shows 0 minutes while disabled, whatever offset is stored. For example, enable 1 and
            // offset 60 give "60" followed by the minute string.
            bean.init(title, R.mipmap.arrow_right_gray, (mDaylightSavingTimeBean.getEnable() == 0 ? 0 : mDaylightSavingTimeBean.getOffset()) + mActivity.getResources().getString(R.string.minute), 549);
        } else {
            // Any later entry in the array gets a default row with none of the handled item types.
            bean.init();
        }
        return bean;
    }

    //格式化夏令时时间
    private String formatDaylightSavingTime(DaylightSavingTimeBean.DayBean bean) {
        // When disabled, a fixed all-zero text is shown and the bean argument is ignored. The "%d"
        // in how_many_weeks becomes 0.
        if (mDaylightSavingTimeBean.getEnable() == 0) {
            return "0" + mActivity.getResources().getString(R.string.month) + mActivity.getResources().getString(R.string.how_many_weeks).replace("%d", "0") + " 0" + mActivity.getResources().getString(R.string.hour) + "0" + mActivity.getResources().getString(R.string.minute2);
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            // A month or week of 0 is shown as 1. For example, month 3, week 2, hour 2, minute 5
            // gives "3"+month+weeks(2)+weekday+" 2"+hour+"5"+minute2, with hour and minute not
            // zero-padded.
            stringBuilder.append(bean.getMonth() == 0 ? "1" : "" + bean.getMonth()).append(mActivity.getResources().getString(R.string.month));
            int week = bean.getWeek();
            stringBuilder.append(mActivity.getResources().getString(R.string.how_many_weeks).replace("%d", (week == 0 ? "1" : "" + week)));
            stringBuilder.append(TimeUtils.intToWeek(bean.getDay())).append(" ").append(bean.getHour()).append(mActivity.getResources().getString(R.string.hour)).append(bean.getMinute()).append(mActivity.getResources().getString(R.string.minute2));
            return stringBuilder.toString();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bean makes a later selectSure show the "cannot set" toast instead of
        // submitting.
        LiveDataBusController.getInstance().removeRegister(this.getClass().getSimpleName(), this, null);
        mDaylightSavingTimeBean = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public void onSingleClick(View paramView) {
    }

    @Override
    public void onFastClick(View paramView) {

    }

    @Override
    public boolean onBackPressed() {
        // Back first closes any picker in the frame layout and returns true to consume the press.
        // It returns false when no picker is open.
        if (getFragment(R.id.device_set_layout_fl) != null) {
            removeFragment(R.id.device_set_layout_fl);
            return true;
        }
        return false;
    }

    @Override
    public void leftClick() {
        // Goes back through the activity only when flagLeftClick returns false.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }


    @Override
    public void rigthClick() {
        super.rigthClick();
        // The right title action submits the edited settings.
        selectSure();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20528:
            case 20529:
                // Each reply first sends a 65593 message to this same method with the reply code
                // as arg1. That closes the loading dialog opened under that key by a 65592
                // message.
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                // arg1 0 means the request succeeded; any other value only shows the network error
                // toast.
                if (msg.arg1 == 0) {
                    mDaylightSavingTimeBean = (DaylightSavingTimeBean) ((I8HReplayRequsetBean) msg.obj).getResultData();
                    if (mDaylightSavingTimeBean != null) {
                        // Shifts month and week up by one for display, and selectSure shifts them
                        // back. For example, device month 2 and week 0 are shown as 3 and 1.
                        mDaylightSavingTimeBean.getStartDay().setMonth(mDaylightSavingTimeBean.getStartDay().getMonth() + 1);
                        mDaylightSavingTimeBean.getStartDay().setWeek(mDaylightSavingTimeBean.getStartDay().getWeek() + 1);
                        mDaylightSavingTimeBean.getStartDay().formatTime();
                        mDaylightSavingTimeBean.getStartDay().formatMonthWeekDay();
                        mDaylightSavingTimeBean.getStopDay().setMonth(mDaylightSavingTimeBean.getStopDay().getMonth() + 1);
                        mDaylightSavingTimeBean.getStopDay().setWeek(mDaylightSavingTimeBean.getStopDay().getWeek() + 1);
                        mDaylightSavingTimeBean.getStopDay().formatTime();
                        mDaylightSavingTimeBean.getStopDay().formatMonthWeekDay();
                        // The baseline is taken only after the shift, so an untouched form
                        // compares equal to it.
                        setDaylightSavingTimeBean(mDaylightSavingTimeBean);
                        initDaylightSavingTimeItemData();
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
            case 20530:
            case 20531:
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // The result is unboxed as a boolean. true leaves the page through the
                    // activity's back handling and shows success; false stays and shows failure.
                    if ((boolean) ((I8HReplayRequsetBean) msg.obj).getResultData()) {
                        mActivity.onBackPressed();
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        // Returns false for every message, including unknown codes.
        return false;
    }

    private void chooseChannelFragment(int channel, String chooseType, List<String> chooseContent) {

        // One dialog instance is created and reused. It is shown only when not already showing, so
        // repeated calls do not stack dialogs.
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(channel, chooseType, chooseContent);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }


    @Override
    public void OnItemViewClick(TitleItemBean entity, int position) {
        switch (entity.getItemType()) {
            case 546:
                //切换夏令时打开关闭
                mDaylightSavingTimeBean.setEnable(mDaylightSavingTimeBean.getEnable() == 0 ? 1 : 0);
                initDaylightSavingTimeItemData();
                break;
            case 547:
                //夏令时是否打开
                if (this.mDaylightSavingTimeBean.getEnable() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                } else {
                    creatChooseTime(547);
                }
                break;
            case 548:
                //夏令时是否打开
                if (this.mDaylightSavingTimeBean.getEnable() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                } else {
                    creatChooseTime(548);
                }
                break;
            case 549:
                //夏令时是否打开
                if (this.mDaylightSavingTimeBean.getEnable() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_daylight_saving_time));
                } else {
                    creatOffSetTime();
                }
                break;
        }
    }

    private void creatChooseTime(int chooseType) {
        // One time picker is reused for both start and stop. It is preset with the shifted values,
        // and the caller id tells daylightSavingTime which half to update.
        if (mTimeChooseFragment == null) {
            mTimeChooseFragment = new TimeChooseFragment();
        }
        // Skips the call when the picker is already added, so a second tap does not replace it
        // again.
        if (!FragmentCheckUtil.fragmentIsAdd(mTimeChooseFragment)) {
            if (chooseType == 547) {
                mTimeChooseFragment.setDefaultValue(mDaylightSavingTimeBean.getStartDay().getMonth(), mDaylightSavingTimeBean.getStartDay().getWeek(), mDaylightSavingTimeBean.getStartDay().getDay(), mDaylightSavingTimeBean.getStartDay().getHour(), mDaylightSavingTimeBean.getStartDay().getMinute());
            } else if (chooseType == 548) {
                mTimeChooseFragment.setDefaultValue(mDaylightSavingTimeBean.getStopDay().getMonth(), mDaylightSavingTimeBean.getStopDay().getWeek(), mDaylightSavingTimeBean.getStopDay().getDay(), mDaylightSavingTimeBean.getStopDay().getHour(), mDaylightSavingTimeBean.getStopDay().getMinute());
            }
            mTimeChooseFragment.setCallerId(chooseType);
            replaceFragment(mTimeChooseFragment, R.id.device_set_layout_fl, "TimeChooseFragment");
        }
    }

    private void creatOffSetTime() {
        if (offsetTimeChooseFragment == null) {
            // The offset picker is created once and receives no preset from this fragment.
            offsetTimeChooseFragment = new OffsetTimeChoose4DirectFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(offsetTimeChooseFragment)) {
            replaceFragment(offsetTimeChooseFragment, R.id.device_set_layout_fl, "OffsetTimeChoose4DirectFragment");
        }
    }

    //传递偏差时间
    public void changeOffsetTime(Integer offset) {
        // Updates row 3 only. Unlike creatTitleBean, this shows the stored offset directly, since
        // the picker is reachable only while enabled.
        mDaylightSavingTimeBean.setOffset(offset);
        TitleItemBean entity = mTitleItemBeanlist.get(3);
        entity.setItemRightInfo(mDaylightSavingTimeBean.getOffset() + mActivity.getResources().getString(R.string.minute));
        deviceSetAdapter.notifyItemChanged(3);
    }

    /**
     * 夏令时设置
     *
     * @param month
     * @param week
     * @param day
     * @param hour
     * @param minute
     * @param callerId 区分开始、结束
     */
    public void daylightSavingTime(int month, int week, int day, int hour, int minute, int callerId) {
        // 547 updates the start time; any other caller id updates the stop time.
        if (callerId == 547) {
            mDaylightSavingTimeBean.getStartDay().setMonth(month);
            mDaylightSavingTimeBean.getStartDay().setWeek(week);
            mDaylightSavingTimeBean.getStartDay().setDay(day);
            mDaylightSavingTimeBean.getStartDay().setHour(hour);
            mDaylightSavingTimeBean.getStartDay().setMinute(minute);
            mDaylightSavingTimeBean.getStartDay().formatTime();
            mDaylightSavingTimeBean.getStartDay().formatMonthWeekDay();
            // Row 1 holds the start text and row 2 the stop text. Only that row is redrawn.
            TitleItemBean entity = mTitleItemBeanlist.get(1);
            entity.setItemRightInfo(formatDaylightSavingTime(mDaylightSavingTimeBean.getStartDay()));
            deviceSetAdapter.notifyItemChanged(1);
        } else {
            mDaylightSavingTimeBean.getStopDay().setMonth(month);
            mDaylightSavingTimeBean.getStopDay().setWeek(week);
            mDaylightSavingTimeBean.getStopDay().setDay(day);
            mDaylightSavingTimeBean.getStopDay().setHour(hour);
            mDaylightSavingTimeBean.getStopDay().setMinute(minute);
            mDaylightSavingTimeBean.getStopDay().formatTime();
            mDaylightSavingTimeBean.getStopDay().formatMonthWeekDay();
            TitleItemBean entity = mTitleItemBeanlist.get(2);
            entity.setItemRightInfo(formatDaylightSavingTime(mDaylightSavingTimeBean.getStopDay()));
            deviceSetAdapter.notifyItemChanged(2);
        }
    }


    public void selectSure() {
        // Null means no config has loaded yet or the view was destroyed.
        if (mDaylightSavingTimeBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        // When moreConsistent returns false for the working bean and the baseline, the user is
        // told to modify the data first and nothing is sent.
        if (!DataPropertyComparUtil.moreConsistent(mDaylightSavingTimeBean, copyDaylightSavingTimeBean)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
            return;
        }

        // Builds a new bean rather than changing the working one, so the shown values stay shifted
        // if the save fails.
        DaylightSavingTimeBean mDaylightSavingTime = new DaylightSavingTimeBean();
        mDaylightSavingTime.setEnable(this.mDaylightSavingTimeBean.getEnable());
        mDaylightSavingTime.setOffset(this.mDaylightSavingTimeBean.getOffset());
        mDaylightSavingTime.setType(this.mDaylightSavingTimeBean.getType());
        mDaylightSavingTime.setStartDay(new DaylightSavingTimeBean.DayBean());
        mDaylightSavingTime.setStopDay(new DaylightSavingTimeBean.DayBean());
        // Shifts month and week back down to the device form. For example, shown month 3 and week
        // 1 are sent as 2 and 0.
        mDaylightSavingTime.getStartDay().setMonth(this.mDaylightSavingTimeBean.getStartDay().getMonth() - 1);
        mDaylightSavingTime.getStartDay().setWeek(this.mDaylightSavingTimeBean.getStartDay().getWeek() - 1);
        mDaylightSavingTime.getStartDay().setDay(this.mDaylightSavingTimeBean.getStartDay().getDay());
        mDaylightSavingTime.getStartDay().setHour(this.mDaylightSavingTimeBean.getStartDay().getHour());
        mDaylightSavingTime.getStartDay().setMinute(this.mDaylightSavingTimeBean.getStartDay().getMinute());
        // Seconds are copied as loaded, because the picker does not set them.
        mDaylightSavingTime.getStartDay().setSecond(this.mDaylightSavingTimeBean.getStartDay().getSecond());
        mDaylightSavingTime.getStartDay().formatTime();
        mDaylightSavingTime.getStartDay().formatMonthWeekDay();
        mDaylightSavingTime.getStopDay().setMonth(this.mDaylightSavingTimeBean.getStopDay().getMonth() - 1);
        mDaylightSavingTime.getStopDay().setWeek(this.mDaylightSavingTimeBean.getStopDay().getWeek() - 1);
        mDaylightSavingTime.getStopDay().setDay(this.mDaylightSavingTimeBean.getStopDay().getDay());
        mDaylightSavingTime.getStopDay().setHour(this.mDaylightSavingTimeBean.getStopDay().getHour());
        mDaylightSavingTime.getStopDay().setMinute(this.mDaylightSavingTimeBean.getStopDay().getMinute());
        mDaylightSavingTime.getStopDay().setSecond(this.mDaylightSavingTimeBean.getStopDay().getSecond());
        mDaylightSavingTime.getStopDay().formatTime();
        mDaylightSavingTime.getStopDay().formatMonthWeekDay();
        // Serializes only fields marked with @Expose, and the resulting text is logged.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String json = gson.toJson(mDaylightSavingTime);

        try {
            Log.e("wy","==mDaylightSavingTimeBean=="+json);
            // If this parse throws JSONException, the stack trace is printed and setDstConfig is
            // never reached.
            JSONObject jsonObject = new JSONObject(json);
            // Hands the device-form bean to the parent fragment to save.
            getMyParentFragment().setDstConfig(mDaylightSavingTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
