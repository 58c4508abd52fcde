/*
 * Shows one device's alarm messages, filtered by event type and date, with pull-to-refresh,
 * endless paging and an edit mode for batch delete, mark-read and clear-all. Requests go to
 * AlarmFragmentViewModel, and their results come back as Message objects through
 * LiveDataBusController into handleMessage, which updates the adapter. The bus registration is
 * made in init and removed in onDestroyView. The bound fields time, type, edit and select are the
 * state shared by the clicks, the handler and the callbacks. Overlays (confirm dialog, type
 * chooser, calendar) are placed in R.id.fl, and onBackPressed pops them. setInfoBean must be
 * called before init, because init and every request read infoBean.deviceId.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.AlarmMessageNewAdapter;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentNewAlarmLayoutBinding;
import com.ml.yunmonitord.model.AlarmEventIdPicBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DevicePushSetBean;
import com.ml.yunmonitord.model.PushMessageBean;
import com.ml.yunmonitord.model.PushSetBean;
import com.ml.yunmonitord.model.ShareChBean;
import com.ml.yunmonitord.model.ShareRuleHasPowerBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ShareWeekAndContentUtils;
import com.ml.yunmonitord.util.SharedPreferencesUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.TimeZoneUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.EndlessRecyclerOnScrollListener;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.view.timebar.TimeRuleView2;
import com.ml.yunmonitord.viewmodel.AlarmFragmentViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Also acts as the bus callback, the refresh listener, the title listener, the adapter's row
 * callback and the callback for the confirm dialog and the calendar, so all user and data events
 * end up in this one object.
 */
public class AlarmFragment extends BaseViewModelFragment<AlarmFragmentViewModel, FragmentNewAlarmLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, SwipeRefreshLayout.OnRefreshListener, TitleViewForStandard.TitleClick, AlarmMessageNewAdapter.AlarmMessageNewAdapterLongClick, DialogFragment2.Click, CalendarFragment.Click {
    public static final String TAG = "AlarmFragment";
    /**
     * Device whose messages are listed; also used for permission checks and as the parent when
     * matching child devices for playback.
     */
    private DeviceInfoBean infoBean;
    /**
     * Date filter: -1 means any date; any other value is passed to the view-model's dated query
     * overloads.
     */
    private ObservableField<Long> time;
    /**
     * Selected event type name; the view-model's cached list and the adapter's selections are both
     * filtered by this string.
     */
    private ObservableField<String> type;
    private ObservableField<Boolean> edit;
    private ObservableField<Boolean> select;
    /**
     * Choices for the type chooser, built by initList. It stays null until push settings arrive
     * and is reset in onDestroyView, so a new view fetches them again.
     */
    private ArrayList<String> listType;
    /**
     * Set only when a type click had to fetch the list first, so that the 65611 result reopens the
     * chooser once instead of each time settings arrive.
     */
    private boolean typeFlag;
    private AlarmMessageNewAdapter alarmMessageNewAdapter;
    /**
     * Overlays are created lazily and reused across openings.
     */
    private AlarmTypeChooseFragment alarmTypeChooseFragment;
    private CalendarFragment calendarFragment;

    public void setInfoBean(DeviceInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public void setTime(Long time) {
        this.time.set(time);
        // ObservableField.set only notifies when the stored reference changes, so notifyChange
        // forces the binding to refresh even for an equal value.
        this.time.notifyChange();
    }

    public void setType(String type) {
        this.type.set(type);
        this.type.notifyChange();
    }

    public void setEdit(Boolean edit) {
        this.edit.set(edit);
        this.edit.notifyChange();
        // Edit mode also shows the title's right button, whose click (tv_right) leaves edit mode.
        getViewDataBinding().title.setTvRightShow(edit);
        // Guarded because the adapter exists only after init has run.
        if (alarmMessageNewAdapter != null)
            alarmMessageNewAdapter.setEdit(edit);
    }

    public void setSelect(Boolean select) {
        this.select.set(select);
        this.select.notifyChange();
    }

    @Override
    protected void init() {
        // Registered before the first request so the first results reach handleMessage.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        String deviceTitle = "";
        // Title falls back from nickname to device name, and to an empty string when no device is
        // set.
        if (infoBean == null) {
            deviceTitle = "";
        } else if (!TextUtils.isEmpty(infoBean.getDeviceNickName()))
            deviceTitle = infoBean.deviceNickName;
        else deviceTitle = infoBean.deviceName;
        // The right text is "complete"; it stays hidden until setEdit(true).
        getViewDataBinding().title.setInit(deviceTitle, mActivity.getResources().getString(R.string.complete), this);
        getViewDataBinding().title.setTvRightShow(false);
        //初始化时间
        time = new ObservableField<>(-1l);
        getViewDataBinding().setTime(time);
        getViewDataBinding().time.setText(mActivity.getResources().getString(R.string.any_date));
        //设置消息类型，默认为全部类型
        type = new ObservableField<>(mActivity.getResources().getString(R.string.all_type));
        //初始化编辑模式，默认为false
        edit = new ObservableField<>(false);
        //初始化选中状态
        select = new ObservableField<>(false);
        getViewDataBinding().setEdit(edit);
        getViewDataBinding().setType(type);
        getViewDataBinding().setSelect(select);
        //初始化SwipeRefreshLayout
        getViewDataBinding().sl.setOnRefreshListener(this);
        getViewDataBinding().sl.setColorSchemeResources(R.color.base_blue, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        //初始化底部纽扣集
        getViewDataBinding().clear.setOnClickListener(this);
        getViewDataBinding().edit.setOnClickListener(this);
        getViewDataBinding().selectAll.setOnClickListener(this);
        getViewDataBinding().delete.setOnClickListener(this);
        getViewDataBinding().read.setOnClickListener(this);
        //初始化头部布局
        getViewDataBinding().type.setOnClickListener(this);
        getViewDataBinding().time.setOnClickListener(this);
        //初始化RecyclerView和其适配器
        alarmMessageNewAdapter = new AlarmMessageNewAdapter();
        alarmMessageNewAdapter.setListener(this);
        ((DefaultItemAnimator) getViewDataBinding().rv.getItemAnimator()).setSupportsChangeAnimations(false);
        getViewDataBinding().rv.setAdapter(alarmMessageNewAdapter);
        //获取消息记录
        onRefresh();
        //并将typeFlag置为false
        typeFlag = false;
        getViewDataBinding().rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Load state 2 is set when a page has arrived (65609), 1 while a further page is
                // requested, and 3 after the view-model reports no more data. Only state 2 starts
                // a request, so scrolling during a load or after the end does nothing.
                if (alarmMessageNewAdapter.getLoadState() == 2) {
                    boolean result = false;
                    // Uses the same any-date or dated choice as onRefresh, so the extra pages keep
                    // the current filter.
                    if (time.get() == -1l) {
                        result = baseViewModel.getMoreAlarmMessageData(infoBean.deviceId);
                    } else {
                        result = baseViewModel.getMoreAlarmMessageData(infoBean.deviceId, time.get());
                    }
                    if (result) {
                        alarmMessageNewAdapter.setLoadState(1);
                        // Keeps the last row in view while the next page loads.
                        getViewDataBinding().rv.scrollToPosition(alarmMessageNewAdapter.getItemCount() - 1);
                    } else {
                        // State 3 stops further load attempts until a later 65609 result sets the
                        // state back to 2.
                        alarmMessageNewAdapter.setLoadState(3);
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.no_more_message));
                    }
                }
            }
        });
    }

    private void getAlarmType() {
        baseViewModel.getPushSet(infoBean.deviceId);
    }

    /**
     * The 65611 handler sees typeFlag and calls the type click again, which then finds listType
     * filled and opens the chooser.
     */
    private void getAlarmTypeUpdata() {
        baseViewModel.getPushSet(infoBean.deviceId);
        typeFlag = true;
    }

    @Override
    public void onDestroyView() {
        // Cleared so the next view fetches fresh type settings.
        listType = null;
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // Tells the fragment registered as DeviceListNewFragment, with this device's id, that the
        // alarm view is closing.
        LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20564, infoBean.getDeviceId()));
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // Back removes whatever overlay sits in R.id.fl, by its tag for the three known kinds, and
        // consumes the event. It returns false only when no overlay is shown.
        Fragment f = getFragment(R.id.fl);
        if (f != null) {
            if (f instanceof DialogFragment2)
                removeNoAnimFragment(DialogFragment2.TAG);
            else if (f instanceof AlarmTypeChooseFragment)
                removeNoAnimFragment("AlarmTypeChooseFragment");
            else if (f instanceof CalendarFragment)
                removeNoAnimFragment("CalendarFragment");
            else
                removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.clear://清空消息
                // Clear-all checks the cached message list and the view-model's key list. It opens
                // the confirm dialog with which=0 only when keys exist; empty messages or empty
                // keys give a toast.
                if (baseViewModel.getPushMessageList().size() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_alert_messages_clear));
                } else if (baseViewModel.getKidsList().size() > 0) {
                    creatSureCancleDialog(mActivity.getResources().getString(R.string.whether_confirm_clear_all_current_alarm_data), 0);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            case R.id.edit://编辑
                // Edit mode needs rows to act on; an empty or missing adapter list only shows a
                // toast.
                if (alarmMessageNewAdapter.getList() == null || alarmMessageNewAdapter.getList().size() <= 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.there_are_currently_no_alarm_messages));
                    break;
                }
                // Entering edit always starts with nothing selected and the select-all flag off.
                setEdit(true);
                setSelect(false);
                alarmMessageNewAdapter.setSelectAllNo();
                break;
            case R.id.select_all://多选(必须在全选和全部撤销直接来回切换，且在进入编辑状态时，默认为全部撤销)
                // Toggles between select-all and none; the adapter follows the new flag value.
                select.set(!select.get());
                if (select.get())
                    alarmMessageNewAdapter.selectAll();
                else
                    alarmMessageNewAdapter.setSelectAllNo();
                break;
            case R.id.delete://批量删除，需要选择消息
                // Selections are counted only for the current type, so rows selected under another
                // type do not enable the delete dialog (which=1).
                if (alarmMessageNewAdapter != null)
                    if (!(alarmMessageNewAdapter.getSelectList(type.get()).size() > 0 && baseViewModel != null))
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_delete));
                    else
                        creatSureCancleDialog(mActivity.getResources().getString(R.string.whether_confirm_delete_selected_alarm_data), 1);
                break;
            case R.id.read://批量设置已读，需要选择消息
                // Same selection rule as delete; a non-empty selection opens the mark-read dialog
                // with which=2.
                if (alarmMessageNewAdapter != null)
                    if (!(alarmMessageNewAdapter.getSelectList(type.get()).size() > 0 && baseViewModel != null))
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_read));
                    else
                        creatSureCancleDialog(mActivity.getResources().getString(R.string.whether_confirm_selected_alarm_data_read), 2);
                break;
            case R.id.tv_right://取消编辑
                setEdit(false);
                break;
            case R.id.back://返回键
                mActivity.onBackPressed();
                break;
            case R.id.type://选择类型
                // With no type list yet, the settings are fetched first and the click repeats
                // itself when they arrive; otherwise the chooser opens with the current type
                // marked.
                if (listType == null || listType.size() <= 0) {
                    getAlarmTypeUpdata();
                } else {
                    creatAlarmTypeChooseFragment(listType, type.get());
                }
                break;
            case R.id.time://选择日期
                creatCalendarFragment();
                break;
        }
    }

    private void creatCalendarFragment() {
        // One calendar instance is reused, and the early return prevents adding it twice. It is
        // seeded with the current filter (-1 for any date) and reports back through setDate.
        if (calendarFragment == null)
            calendarFragment = new CalendarFragment();
        if (FragmentCheckUtil.fragmentIsAdd(calendarFragment)) {
            return;
        }
        calendarFragment.setClick(this);
        calendarFragment.setNowDate(time.get());
        addNoAnimFragment(calendarFragment, R.id.fl, "CalendarFragment");
    }

    /**
     * Same reuse and double-add guard as the calendar. The chooser later calls setTypeFormChoose.
     */
    private void creatAlarmTypeChooseFragment(ArrayList<String> types, String type) {
        if (alarmTypeChooseFragment == null)
            alarmTypeChooseFragment = new AlarmTypeChooseFragment();
        if (FragmentCheckUtil.fragmentIsAdd(alarmTypeChooseFragment)) {
            return;
        }
        alarmTypeChooseFragment.setData(types, type);
        addNoAnimFragment(alarmTypeChooseFragment, R.id.fl, "AlarmTypeChooseFragment");
    }

    /**
     * which travels through DialogFragment2 and returns in selectTrue on confirm: 0 clears all, 1
     * deletes the selected rows, 2 marks them read. The dialog is sized 260 by 120 dp.
     */
    public void creatSureCancleDialog(String content, int which) {
        DialogFragment2 simpleDialogFragment = DialogFragment2.getInstance();
        int[] size = {mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        simpleDialogFragment.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(content), size, true, true, false, this, which);
        addNoAnimFragment(simpleDialogFragment, R.id.fl, DialogFragment2.TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_alarm_layout;
    }

    @Override
    public Class<AlarmFragmentViewModel> getModelClass() {
        return AlarmFragmentViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Dispatches bus results by msg.what and returns false on every path.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592://开启等待框
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593://关闭等待框
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 69643://整体刷新
                alarmMessageNewAdapter.notifyDataSetChanged();
                break;
            // A fresh load replaces the rows and drops any selection, while 65609 below keeps it.
            case 65594://列表数据获取完成，刷新控件消失并更新列表
                getViewDataBinding().sl.setRefreshing(false);
                List<PushMessageBean> listInit = baseViewModel.getPushMessageList(type.get());
                alarmMessageNewAdapter.setData(listInit);
                break;
            case 65609://消息获取完成，刷新控件消失并保留选中状态更新列表
                getViewDataBinding().sl.setRefreshing(false);
                alarmMessageNewAdapter.setLoadState(2);
                List<PushMessageBean> list = baseViewModel.getPushMessageList(type.get());
                List<String> selectKeys = alarmMessageNewAdapter.getSelectList(type.get());
                // Select-all follows the counts: 20 rows with 20 selected sets it true, 20 rows
                // with 5 selected sets it false. Fewer rows than selections leaves it as it was.
                if (list.size() == selectKeys.size()) {
                    setSelect(true);
                } else if (list.size() > selectKeys.size()) {
                    setSelect(false);
                }
                alarmMessageNewAdapter.setDataKeepSelect(list);
                break;
            case 65610://删除消息结果
                // Closes the loading dialog that selectTrue opened for the delete before the
                // outcome is shown.
                handleMessage(Message.obtain(null, 65593, 65610, 0));
                // arg1 0 is treated as success: the selection is cleared and the rows are rebuilt
                // from the view-model for the current type.
                if (msg.arg1 == 0) {
                    alarmMessageNewAdapter.setSelectAllNo();
                    setSelect(false);
                    alarmMessageNewAdapter.setData(baseViewModel.getPushMessageList(type.get()));
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.delet_message_success));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.delet_message_fail));
                }
                break;
            case 65616://标记消息已读结果
                handleMessage(Message.obtain(null, 65593, 65616, 0));
                // On success only the selection is cleared and the rows redrawn in place; the list
                // itself is not reloaded.
                if (msg.arg1 == 0) {
                    alarmMessageNewAdapter.setSelectAllNo();
                    setSelect(false);
                    alarmMessageNewAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.alarm_message_read_fail));
                }
                break;
            case 65611://获取消息类型
                initList((DevicePushSetBean) msg.obj);
                //若需要更新则执行选择类型
                if (typeFlag) {
                    typeFlag = false;
                    onSingleClick(getViewDataBinding().type);
                }
                break;
            case 65565://点击播放消息执行流程进入播放录像界面并定位
                // obj holds the record time parts found by queryHasRecord; only the first one is
                // used. arg1 is in seconds and is scaled to milliseconds for the seek date.
                List<TimeRuleView2.TimePart> tps = (List) msg.obj;
                if (tps != null && tps.size() > 0) {
                    TimeRuleView2.TimePart tp = tps.get(0);
                    // A part for this device plays directly. Otherwise the device's children are
                    // searched by id and the first match plays; with no match nothing happens.
                    if (infoBean.getDeviceId().equals(tp.iotid)) {
                        ((HomeAcitivty) mActivity).enterMediaPlayVideoNewFragmentFormAlarm(infoBean, tp.startTime, TimeUtils.millisecondToDate(msg.arg1 * 1000L));
                    } else {
                        List<DeviceInfoBean> s = DeviceListController.getInstance().getDeviceChild(infoBean.getDeviceId());
                        if (s != null)
                            for (DeviceInfoBean i : s)
                                if (i.getDeviceId().equals(tp.iotid)) {
                                    ((HomeAcitivty) mActivity).enterMediaPlayVideoNewFragmentFormAlarm(i, tp.startTime, TimeUtils.millisecondToDate(msg.arg1 * 1000L));
                                    return false;
                                }
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_alarm_no_associated_with_alarm_recording));
                }

                break;
        }
        return false;
    }

    /**
     * 获取报警类型由推送配置
     *
     * @param message
     */
    private void initList(DevicePushSetBean message) {
        // The first entry is always the first item of alarm_event_array, followed by one event
        // name per push setting. A null message or null setting list leaves just that one entry.
        listType = new ArrayList<>();
        listType.add(mActivity.getResources().getStringArray(R.array.alarm_event_array)[0]);
        if (message != null && message.getPownBean() != null)
            for (PushSetBean pic : message.getPownBean()) {
                listType.add(pic.getEventName());
            }
    }

    @Override
    public void onRefresh() {
        // Clears the cached data and the selection before asking again, so stale rows and checks
        // do not outlive the refresh; the new rows arrive later through handleMessage.
        baseViewModel.clearDataFor0nDestroyView();
        alarmMessageNewAdapter.setSelectAllNo();
        setSelect(false);
        alarmMessageNewAdapter.notifyDataSetChanged();
        //获取消息记录
        if (time.get() == -1l)
            baseViewModel.getHistoryMessage(infoBean.deviceId);
        else
            baseViewModel.getHistoryMessage(infoBean.deviceId, time.get());
    }

    @Override
    public void selsectChange() {
        // The adapter calls this after any row's check changes, keeping the select-all flag in
        // step with the rows.
        setSelect(alarmMessageNewAdapter.checkIsSelectAll());
    }

    @Override
    public void onclick(View view, PushMessageBean message) {
        // Play checks the share permission before the record query. Tapping the row marks an
        // unread message read (asynchronously) and opens the details screen at once.
        if (view.getId() == R.id.play) {
            if (checkHasShare(message))
                queryHasRecord(message);
        } else if (view.getId() == R.id.root) {
            if (message.getIsRead() == 0) {
                //先执行已读的操作
                List<String> notReadList = new ArrayList<>();
                notReadList.add(message.getKeyId());
                baseViewModel.changeReadMessage(notReadList);
            }
            //这是详情界面
            ((HomeAcitivty) mActivity).creatAlarmParticularsFragment(message);
        }
    }

    /**
     * The search window is the message time in seconds plus and minus the stored advance. For
     * example, gmtCreate 50,000 ms with advance "10" gives 40 to 60 s. A non-numeric stored
     * advance makes Integer.parseInt throw.
     */
    private void queryHasRecord(PushMessageBean message) {
        //获取到消息提前设置的时间
        String time = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "message_advance", mActivity.getResources().getStringArray(R.array.message_advance_second)[0]);
        //得到消息的gmtCreate时间戳
        int gmtCreate = (int) (message.getGmtCreate() / 1000);
        //同步执行查询
        if (baseViewModel.queryHasRecord(message, gmtCreate - Integer.parseInt(time), gmtCreate + Integer.parseInt(time)))
            handleMessage(Message.obtain(null, 65592, 65565, 0));
    }

    private boolean checkHasShare(PushMessageBean message) {
        // Checks run in order: an offline device (status 3) is refused, an owned device (owned 1)
        // is allowed, and a shared device needs a share rule.
        if (infoBean.getStatus() == 3) {
            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
            return false;
        }
        if (infoBean.getOwned() == 1)
            return true;
        ShareRuleHasPowerBean srhpb = DeviceListController.getInstance().getShareRule(infoBean);
        if (srhpb == null) {
            return false;
        }
        // A standalone device is refused when the current time falls outside the rule or hasRecord
        // is zero or more. A result above zero shows the no-card message, and zero shows
        // no-permission. Only a negative hasRecord inside the rule time passes.
        if (TextUtils.isEmpty(message.getGatewayId())) {
            //单独的设备指查询时这个设备是否有回放权限
            if (!TimeZoneUtil.checkRuleTime(srhpb.rule) || ShareWeekAndContentUtils.hasRecord(srhpb.power) >= 0) {
                if (ShareWeekAndContentUtils.hasRecord(srhpb.power) > 0)
                    ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.no_card_playback_permission));
                else
                    ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.not_have_permission_view));
                return false;
            }
        } else {
            //挂载的单品指查询这个设备所在父级的回放权限
            if (srhpb.sharelist != null && hasThisChannel(srhpb.sharelist, message)) {
                if (!TimeZoneUtil.checkRuleTime(srhpb.rule) || ShareWeekAndContentUtils.hasRecord(srhpb.power) >= 0) {
                    if (ShareWeekAndContentUtils.hasRecord(srhpb.power) > 0)
                        ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.no_card_playback_permission));
                    else
                        ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.not_have_permission_view));
                    return false;
                }
            } else {
                //此部分设备不存在这个权限
                ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.no_card_playback_permission));
                return false;
            }
        }
        return true;
    }

    private boolean hasThisChannel(List<ShareChBean> list, PushMessageBean message) {
        // Linear scan matching the channel's iotId to the message's; an empty list gives false.
        for (ShareChBean i : list) {
            if (i.getIotId().equals(message.getIotId()))
                return true;
        }
        return false;
    }

    public void creatMediaPlayVideoFragment(PushMessageBean message) {
        // A standalone device is looked up by the event's iotId. A gateway child is checked
        // through its gateway's status but plays under the message's own iotId. A missing or
        // offline device gives a toast and stops.
        if (TextUtils.isEmpty(message.getGatewayId())) {
            DeviceInfoBean tempInfo = DeviceListController.getInstance().getDeviceInfoBean(message.getExtData().getIotId());
            if (tempInfo == null) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                return;
            } else {
                if (tempInfo.getStatus() == 3) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                    return;
                }
            }
            List<DeviceInfoBean> list = new ArrayList<>();
            list.add(tempInfo);
            ((HomeAcitivty) mActivity).enterMediaPlayVideo(tempInfo.getDeviceId(), message.getGmtCreate());
        } else {
            DeviceInfoBean tempInfo = DeviceListController.getInstance().getDeviceInfoBean(message.getGatewayId());
            if (tempInfo == null) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                return;
            } else {
                if (tempInfo.getStatus() == 3) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_offline));
                    return;
                }
            }
            ((HomeAcitivty) mActivity).enterMediaPlayVideo(message.getIotId(), message.getGmtCreate());
        }
    }

    @Override
    public AlarmEventIdPicBean hasPic(PushMessageBean pushMessageBean) {
        // Lets the adapter get the picture bean for a row's event id.
        return baseViewModel.getAlarmEventIdPicBean(pushMessageBean.getExtData().getEventId());
    }

    @Override
    public void selectTrue(int which) {
        switch (which) {
            case 0:
                // Clear-all deletes the view-model's full key list, not the adapter's selection. A
                // false return from deletMessage opens the loading dialog tagged 65610, which the
                // 65610 result closes.
                List<String> kidsList = baseViewModel.getKidsList();
                if (kidsList.size() > 0) {
                    if (!baseViewModel.deletMessage(kidsList))
                        handleMessage(Message.obtain(null, 65592, 65610, 0));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            case 1:
                if (alarmMessageNewAdapter != null) {
                    List<String> selectkeys = alarmMessageNewAdapter.getSelectList(type.get());
                    if (selectkeys.size() > 0 && baseViewModel != null) {
                        if (!baseViewModel.deletMessage(selectkeys))
                            handleMessage(Message.obtain(null, 65592, 65610, 0));
                    } else
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_read));
                }
                break;
            case 2:
                List<String> notReadList = alarmMessageNewAdapter.getSelectList(type.get());
                // With more than 10 selected, the selected beans are sorted by their natural order
                // and only the first 10 unread keys are kept. For example, 15 selected with 3 read
                // sends 10 of the 12 unread. With 10 or fewer, every selected key is sent, read
                // ones included.
                if (notReadList.size() > 10) {
                    //选中超过10条时，只取排序后的前10条未读消息
                    List<PushMessageBean> list = alarmMessageNewAdapter.getSelectList2(type.get());
                    Collections.sort(list);
                    notReadList = new ArrayList<>();
                    for (PushMessageBean i : list) {
                        if (i.getIsRead() != 1)
                            notReadList.add(i.getKeyId());
                        if (notReadList.size() == 10) break;
                    }
                }
                // A false return opens the loading dialog tagged 65616, which the 65616 result
                // closes.
                if (!baseViewModel.changeReadMessage(notReadList))
                    handleMessage(Message.obtain(null, 65592, 65616, 0));
                break;
        }
    }

    /**
     * Called by the type chooser. The back press pops the chooser from R.id.fl, and the rows are
     * then filtered locally from the cache without a new request, keeping selections under the
     * same select-all rule as 65609.
     */
    public void setTypeFormChoose(String type) {
        setType(type);
        mActivity.onBackPressed();
        List<PushMessageBean> list = baseViewModel.getPushMessageList(this.type.get());
        List<String> selectKeys = alarmMessageNewAdapter.getSelectList(this.type.get());
        if (list.size() == selectKeys.size()) {
            setSelect(true);
        } else if (list.size() > selectKeys.size()) {
            setSelect(false);
        }
        alarmMessageNewAdapter.setDataKeepSelect(list);
    }

    @Override
    public void setDate(Long time) {
        setTime(time);
        alarmMessageNewAdapter.setData(new ArrayList<>());
        onRefresh();
    }
}
