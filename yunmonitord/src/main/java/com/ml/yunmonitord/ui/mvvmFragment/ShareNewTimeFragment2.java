/*
 * Lets the user choose when a share is visible: either one all-day period or up to four custom
 * start/stop pairs, each edited through a TimeChoiceDialogNewFragment placed in the R.id.fl
 * container. Two observable fields drive the screen: model (true for all-time mode) and showTime
 * (the index, 0 to 3, of the last visible pair), and setModel and setShowTime keep the add and
 * remove buttons in step with them. When the title's right button is pressed, creatShareRuleTime
 * turns the fields into a list of ShareTimeBean, validating each custom pair with
 * validityInspectionTime. The list is written into shareRule before control passes to the
 * grandparent ShareNewFragment to create or edit the share. setInit must run before init, because
 * init reads type and, for type 3, shareRule.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentShareNewTimeLayout2Binding;
import com.ml.yunmonitord.model.ShareRuleBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.model.ShareTimeBean;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * ShareNewTimeFragment的子Fragment
 * 设置分享时间
 */
public class ShareNewTimeFragment2 extends BaseFragment<FragmentShareNewTimeLayout2Binding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "ShareNewTimeFragment2";
    /**
     * Created in init and reused by every validityInspectionTime call, so validation must not run
     * before init.
     */
    private Calendar mCalendar;
    private SimpleDateFormat mSimpleDateFormat;//用于处时间段相关

    /**
     * 1 gives a "next" title button and creates the share through creatShareNewContextFragment. 3
     * loads existing times in init. Any value other than 1 gets a "complete" button and goes
     * through editShare.
     */
    private int type = 1;  //1表示 创建

    /**
     * Created without a value in init; true means all-time mode. setModel must run before
     * setShowTime, which unboxes model.get().
     */
    private ObservableField<Boolean> model;
    /**
     * 当前显示的时间几组输入框
     */
    private ObservableField<Integer> showTime;

    /**
     * Both are supplied by setInit; on confirm, shareRule.rule.time is overwritten with the times
     * built here.
     */
    UserInfoBean user = null;
    ShareRuleHasPowerBean shareRule = null;

    /**
     * Switches mode and syncs the buttons. All-time mode hides add and remove, puts the
     * zero_hour/end_hour strings into the first pair and drops back to one pair.
     */
    public void setModel(Boolean allTime) {
        model.set(allTime);
        model.notifyChange();
        if (allTime) {
            getViewDataBinding().add.setVisibility(View.GONE);
            getViewDataBinding().remove.setVisibility(View.GONE);
            if (getViewDataBinding().start1 != null && getViewDataBinding().stop1 != null) {
                getViewDataBinding().start1.setText(mActivity.getResources().getString(R.string.zero_hour));
                getViewDataBinding().stop1.setText(mActivity.getResources().getString(R.string.end_hour));
            }
            // Resetting to 0 means only the first pair would be read if the user switches back to
            // custom mode.
            setShowTime(0);
        } else {
            // In custom mode, add is hidden once four pairs are shown (index 3), and remove is
            // hidden when only one pair is left (index 0).
            if (showTime.get() == 3) {
                getViewDataBinding().add.setVisibility(View.GONE);
            } else {
                getViewDataBinding().add.setVisibility(View.VISIBLE);
            }
            if (showTime.get() == 0) {
                getViewDataBinding().remove.setVisibility(View.GONE);
            } else {
                getViewDataBinding().remove.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Updates the visible pair count; the remove button is only touched in custom mode, and add's
     * visibility is left as it is.
     */
    public void setShowTime(Integer time) {
        showTime.set(time);
        showTime.notifyChange();
        if (!model.get()) {
            if (time == 0) {
                getViewDataBinding().remove.setVisibility(View.GONE);
            } else {
                getViewDataBinding().remove.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Must be called before the fragment's init runs, since init reads these values.
     */
    public void setInit(int type, UserInfoBean user, ShareRuleHasPowerBean shareRule) {
        this.type = type;
        this.user = user;
        this.shareRule = shareRule;
    }

    /**
     * @param time     格式是HH:mm
     */
    private void showTimeChoiceFragment(int fromType, String time) {
        // time must look like "HH:mm"; for example "09:30" splits into hour 9 and minute 30. Text
        // without a colon or with non-digits throws while parsing.
        TimeChoiceDialogNewFragment timeChoiceDialogNewFragment = new TimeChoiceDialogNewFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(timeChoiceDialogNewFragment)) {
            String[] arr = time.split(":");
            timeChoiceDialogNewFragment.setHourMinute(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]));
            // The clicked view's id is passed as fromType, and setChioseTime matches its viewId
            // against the same eight ids.
            timeChoiceDialogNewFragment.setFromType(fromType);
            // The tag here is the one onBackPressed removes by.
            addNoAnimFragment(timeChoiceDialogNewFragment, R.id.fl, "TimeChoiceDialogFragment");
        }
    }

    @Override
    protected void init() {
        mCalendar = Calendar.getInstance();
        mSimpleDateFormat = new SimpleDateFormat("HH:mm");

        // Only type 1 labels the right button "next"; every other type labels it "complete".
        if (type == 1) {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_time), mActivity.getResources().getString(R.string.next), this);
        } else {
            getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_time), mActivity.getResources().getString(R.string.complete), this);
        }

        // Both fields are created before setModel or parseTime runs, because those read them.
        model = new ObservableField<>();
        showTime = new ObservableField<>(0);
        getViewDataBinding().setShowTime(showTime);
        getViewDataBinding().allTimeModel.setOnClickListener(this);
        getViewDataBinding().add.setOnClickListener(this);
        getViewDataBinding().remove.setOnClickListener(this);
        getViewDataBinding().start1.setOnClickListener(this);
        getViewDataBinding().stop1.setOnClickListener(this);
        getViewDataBinding().start2.setOnClickListener(this);
        getViewDataBinding().stop2.setOnClickListener(this);
        getViewDataBinding().start3.setOnClickListener(this);
        getViewDataBinding().stop3.setOnClickListener(this);
        getViewDataBinding().start4.setOnClickListener(this);
        getViewDataBinding().stop4.setOnClickListener(this);
        getViewDataBinding().customTimePeriodModel.setOnClickListener(this);
        getViewDataBinding().setModel(model);

        // Editing (type 3) requires a non-null shareRule, since its stored times are loaded here.
        if (type == 3) {
            parseTime(shareRule.rule.time);
        } else {
            setModel(true);
        }
    }

    /**
     * 解析设置好的时间段
     */
    private void parseTime(ArrayList<ShareTimeBean> time) {
        // A null list falls back to all-time mode. An empty list leaves custom mode with one pair
        // and no text set.
        if (time == null) {
            setModel(true);
            return;
        }
        setModel(false);
        for (int i = 0; i < time.size(); i++) {
            ShareTimeBean bean = time.get(i);
            // A pair whose start and end both equal the zero_hour string is the all-time marker
            // written by formatAllTimeQuantum. Finding it switches to all-time mode and stops the
            // loop, so pairs filled before it are hidden again.
            if (mActivity.getResources().getString(R.string.zero_hour).equals(bean.start) && mActivity.getResources().getString(R.string.zero_hour).equals(bean.end)) {
                setModel(true);
                break;
            } else {
                // Repeated on every pass, but it always sets the pair count to the list size; for
                // example, three entries give index 2.
                setShowTime(time.size() - 1);
                if (i == 0) {
                    getViewDataBinding().start1.setText(bean.start);
                    getViewDataBinding().stop1.setText(bean.end);
                } else if (i == 1) {
                    getViewDataBinding().start2.setText(bean.start);
                    getViewDataBinding().stop2.setText(bean.end);
                } else if (i == 2) {
                    getViewDataBinding().start3.setText(bean.start);
                    getViewDataBinding().stop3.setText(bean.end);
                } else {
                    // Entries at index 3 and above all write into the fourth pair, so with more
                    // than four entries the last one wins.
                    getViewDataBinding().start4.setText(bean.start);
                    getViewDataBinding().stop4.setText(bean.end);
                }
            }
        }
    }


    @Override
    public boolean onBackPressed() {
        //返回按键监听器
        //优先拦截子类Fragment的返回事件，也就是说当此时有子类Fragment的时候直接返回true，并移除Fragment
        Fragment f = getFragment(R.id.fl);
        // Any child in R.id.fl consumes the back press. The time dialog is removed by the tag used
        // when it was added; other children are removed directly.
        if (f != null) {
            if (f instanceof TimeChoiceDialogNewFragment) {
                removeNoAnimFragment("TimeChoiceDialogFragment");
            } else {
                removeFragment(f);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onFastClick(View v) {
    }

    /**
     * Handles every click registered in init, plus the title's back and right buttons.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                /**
                 * 设置可见时间段
                 */
                ShareRuleBean shareRuleBean = creatShareRuleTime();
                //检查创建出的shareRuleBean是否可用
                String result = checkShareBean(shareRuleBean);
                // An empty string means creatShareRuleTime produced a bean.
                if (TextUtils.isEmpty(result)) {
                    //说明检查没有问题
                    if (type == 1) {
                        //创建
                        if (shareRule != null) {
                            // The new times are stored in shareRule before the grandparent
                            // fragment is reached through the parent chain. This fragment must sit
                            // inside a ShareNewTimeFragment that sits inside a ShareNewFragment,
                            // or the casts fail.
                            shareRule.rule.time = shareRuleBean.time;
                            ((ShareNewFragment) ((ShareNewTimeFragment) getParentFragment()).getParentFragment()).creatShareNewContextFragment(1, user, shareRule);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                        }
                    } else {
                        //修改
                        if (shareRule != null) {
                            shareRule.rule.time = shareRuleBean.time;
                            ((ShareNewFragment) ((ShareNewTimeFragment) getParentFragment()).getParentFragment()).editShare(user, shareRule);
                        } else {
                            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                        }
                    }
                } else {
                    // share_time_info_error only appears when a custom pair failed validation, and
                    // validityInspectionTime has already shown a toast naming that pair. It is
                    // suppressed here so two messages are not shown.
                    if (!result.equals(mActivity.getResources().getString(R.string.share_time_info_error))) {
                        ToastUtils.getToastUtils().showToast(mActivity, result);
                    }
                }
                break;
            case R.id.all_time_model:
                setModel(true);
                break;
            case R.id.custom_time_period_model:
                setModel(false);
                break;
            case R.id.add:
                /**
                 * 增加设置分享时间的输入框
                 */
                if (showTime.get() == 3) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.max_add_4_time));
                    return;
                }
                // The pair index is raised first, so the switch below resets the newly shown pair
                // to the default zero_hour/end_hour strings. For example, going from index 0 to 1
                // fills start2 and stop2.
                setShowTime(showTime.get() + 1);
                switch (showTime.get()) {
                    case 1:
                        getViewDataBinding().start2.setText(mActivity.getResources().getString(R.string.zero_hour));
                        getViewDataBinding().stop2.setText(mActivity.getResources().getString(R.string.end_hour));
                        break;
                    case 2:
                        getViewDataBinding().start3.setText(mActivity.getResources().getString(R.string.zero_hour));
                        getViewDataBinding().stop3.setText(mActivity.getResources().getString(R.string.end_hour));
                        break;
                    case 3:
                        getViewDataBinding().start4.setText(mActivity.getResources().getString(R.string.zero_hour));
                        getViewDataBinding().stop4.setText(mActivity.getResources().getString(R.string.end_hour));
                        break;
                }
                break;
            case R.id.remove:
                /**
                 * 减少设置分享时间的输入框
                 */
                setShowTime(showTime.get() - 1);
                break;
            case R.id.start1:
                // In all-time mode the first pair shows fixed text, so picking is refused. Pairs 2
                // to 4 have no such check here.
                if (model.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_need_select_time_at_all_times));
                    return;
                }
                String start1Time = getViewDataBinding().start1.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), start1Time);
                break;
            case R.id.stop1:
                if (model.get()) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_need_select_time_at_all_times));
                    return;
                }
                String stop1Time = getViewDataBinding().stop1.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), stop1Time);
                break;
            case R.id.start2:
                String start2Time = getViewDataBinding().start2.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), start2Time);
                break;
            case R.id.stop2:
                String stop2Time = getViewDataBinding().stop2.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), stop2Time);
                break;
            case R.id.start3:
                String start3Time = getViewDataBinding().start3.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), start3Time);
                break;
            case R.id.stop3:
                String stop3Time = getViewDataBinding().stop3.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), stop3Time);
                break;
            case R.id.start4:
                String start4Time = getViewDataBinding().start4.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), start4Time);
                break;
            case R.id.stop4:
                String stop4Time = getViewDataBinding().stop4.getText().toString().trim();
                showTimeChoiceFragment(v.getId(), stop4Time);
                break;
        }
    }

    //检查创建出的ShareRuleBean是否可用
    private String checkShareBean(ShareRuleBean shareRuleBean) {
        // Only the null case fails; pair validity is checked earlier in formatCustomTimeQuantum.
        if (shareRuleBean == null) {
            return mActivity.getResources().getString(R.string.share_time_info_error);
        }
        return "";
    }

    /**
     * 创建ShareRuleBean
     */
    private ShareRuleBean creatShareRuleTime() {
        // Returns null only when a custom pair fails validation. All-time mode always yields a
        // bean.
        ShareRuleBean shareRuleBean = new ShareRuleBean();
        //创建时间范围
        if (!model.get()) {
            //自定义时间
            shareRuleBean.time = formatCustomTimeQuantum();
            if (shareRuleBean.time == null) {
                return null;
            }
        } else {
            //全时间段
            shareRuleBean.time = formatAllTimeQuantum();
        }
        return shareRuleBean;
    }

    /**
     * 格式化全时间段的参数
     */
    private ArrayList<ShareTimeBean> formatAllTimeQuantum() {
        // A single pair whose start and end both equal the zero_hour string encodes all-time.
        // parseTime recognises this same pair when loading.
        ArrayList<ShareTimeBean> list = new ArrayList<>();
        ShareTimeBean bean = new ShareTimeBean();
        bean.start = mActivity.getResources().getString(R.string.zero_hour);
        bean.end = mActivity.getResources().getString(R.string.zero_hour);
        list.add(bean);
        return list;
    }

    /**
     * 格式化自定义时间段的参数
     * 需要做输入是否有效的判断
     */
    private ArrayList<ShareTimeBean> formatCustomTimeQuantum() {
        // Reads pairs 1 through showTime+1 in order and converts each start and end with
        // TimeZoneUtil.localTimeToGMT before storing it. The first invalid pair aborts the whole
        // list with null. For example, with showTime 1, pair 1 "08:00"-"12:00" passes, but pair 2
        // "18:00"-"09:00" gets a toast for group 2 and the method returns null.
        ArrayList<ShareTimeBean> list = new ArrayList<>();
        ShareTimeBean bean;
        for (int i = 0; i <= showTime.get(); i++) {
            switch (i) {
                case 0:
                    if (validityInspectionTime(getViewDataBinding().start1.getText().toString(), getViewDataBinding().stop1.getText().toString(), 1) > 0) {
                        bean = new ShareTimeBean();
                        bean.start = TimeZoneUtil.localTimeToGMT(getViewDataBinding().start1.getText().toString());
                        bean.end = TimeZoneUtil.localTimeToGMT(getViewDataBinding().stop1.getText().toString());
                        list.add(bean);
                    } else {
                        return null;
                    }
                    break;
                case 1:
                    if (validityInspectionTime(getViewDataBinding().start2.getText().toString(), getViewDataBinding().stop2.getText().toString(), 2) > 0) {
                        bean = new ShareTimeBean();
                        bean.start = TimeZoneUtil.localTimeToGMT(getViewDataBinding().start2.getText().toString());
                        bean.end = TimeZoneUtil.localTimeToGMT(getViewDataBinding().stop2.getText().toString());
                        list.add(bean);
                    } else {
                        return null;
                    }
                    break;
                case 2:
                    if (validityInspectionTime(getViewDataBinding().start3.getText().toString(), getViewDataBinding().stop3.getText().toString(), 3) > 0) {
                        bean = new ShareTimeBean();
                        bean.start = TimeZoneUtil.localTimeToGMT(getViewDataBinding().start3.getText().toString());
                        bean.end = TimeZoneUtil.localTimeToGMT(getViewDataBinding().stop3.getText().toString());
                        list.add(bean);
                    } else {
                        return null;
                    }
                    break;
                case 3:
                    if (validityInspectionTime(getViewDataBinding().start4.getText().toString(), getViewDataBinding().stop4.getText().toString(), 4) > 0) {
                        bean = new ShareTimeBean();
                        bean.start = TimeZoneUtil.localTimeToGMT(getViewDataBinding().start4.getText().toString());
                        bean.end = TimeZoneUtil.localTimeToGMT(getViewDataBinding().stop4.getText().toString());
                        list.add(bean);
                    } else {
                        return null;
                    }
                    break;
            }
        }
        return list;
    }

    /**
     * 检查第n组时间段，开始时间和结束时间以“小时：分钟”表示，24小时制
     * 返回
     * -1 结束时间不晚于开始时间，并弹框提示
     * 1  结束时间晚于开始时间，或时间无法解析
     */
    public int validityInspectionTime(String startTime, String endTime, int n) {
        // Both strings are parsed with the shared "HH:mm" formatter onto the same base day and
        // compared as milliseconds. For example, "08:00" to "12:30" gives a positive difference
        // and returns 1. Equal times give 0 and fail.
        try {
            //获取开始时间的毫秒值
            mCalendar.setTime(mSimpleDateFormat.parse(startTime));
            long startMillis = mCalendar.getTimeInMillis();
            //获取结束时间的毫秒值
            mCalendar.setTime(mSimpleDateFormat.parse(endTime));
            long endMillis = mCalendar.getTimeInMillis();
            //比较，并给与提示
            if (endMillis - startMillis > 0) {
                return 1;
            } else {
                // The "%d" in the wrong_time_setting text is replaced by the pair number n, so the
                // toast names the pair that failed.
                String str = mActivity.getResources().getString(R.string.wrong_time_setting).replace("%d", "" + n);
                ToastUtils.getToastUtils().showToast(mActivity, str);
                return -1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable text is counted as valid rather than rejected, so it is passed on to
            // localTimeToGMT unchanged.
            return 1;
        }
    }


    /**
     * 设置时间选择返回的时间
     */
    public void setChioseTime(int viewId, int hour, int minute) {
        // Formats the chosen hour and minute, then writes them into whichever of the eight time
        // fields matches viewId. Unknown ids are ignored.
        String chioseTime = formatTime(hour, minute);
        switch (viewId) {
            case R.id.start1:
                getViewDataBinding().start1.setText(chioseTime);
                break;
            case R.id.stop1:
                getViewDataBinding().stop1.setText(chioseTime);
                break;
            case R.id.start2:
                getViewDataBinding().start2.setText(chioseTime);
                break;
            case R.id.stop2:
                getViewDataBinding().stop2.setText(chioseTime);
                break;
            case R.id.start3:
                getViewDataBinding().start3.setText(chioseTime);
                break;
            case R.id.stop3:
                getViewDataBinding().stop3.setText(chioseTime);
                break;
            case R.id.start4:
                getViewDataBinding().start4.setText(chioseTime);
                break;
            case R.id.stop4:
                getViewDataBinding().stop4.setText(chioseTime);
                break;
        }
    }

    /**
     * Zero-pads both parts to two digits; for example, 7 and 5 give "07:05", and 13 and 45 give
     * "13:45". Values of 100 or more would not be padded or trimmed.
     */
    private String formatTime(int hour, int minute) {
        String str = "";
        if (hour < 10) {
            str += "0" + hour;
        } else {
            str += hour;
        }
        if (minute < 10) {
            str += ":0" + minute;
        } else {
            str += ":" + minute;
        }
        return str;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_new_time_layout2;
    }
}
