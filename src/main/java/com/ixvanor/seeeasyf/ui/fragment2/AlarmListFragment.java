/*
 * Lists one device's alarm messages with pull-to-refresh and paging, filtered by a date (-1
 * meaning any date) and by an alarm type taken from the device's push settings. Requests go to
 * AlarmListViewModel, and their results return as numbered bus messages to handleMessage, which
 * fills the adapter, closes loading dialogs and reports outcomes. Edit mode adds select-all, batch
 * delete and batch mark-read, each confirmed by a dialog whose which value picks the action in
 * selectResult. Tapping a message marks it read and opens its detail; its play button checks
 * permission, then looks up linked recordings for playback.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AlarmListMsgAdapter;
import com.ixvanor.seeeasyf.bean.AlarmEventIdPicBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.DevicePushSetBean;
import com.ixvanor.seeeasyf.bean.PushMessageBean;
import com.ixvanor.seeeasyf.bean.PushSetBean;
import com.ixvanor.seeeasyf.bean.ShareChBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.AlarmListLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.StandardInterfaceDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.ShareWeekAndContentUtils;
import com.ixvanor.seeeasyf.util.SharedPreferencesUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.TimeZoneUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;
import com.ixvanor.seeeasyf.viewmodel.AlarmListViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 单个设备的报警消息列表：按类型和日期筛选，编辑模式下批量删除、标记已读，点开看图片，播放关联录像。
 * 结果由 AlarmListViewModel 经 LiveDataBus 以 TAG 发回 handleMessage。
 */
public class AlarmListFragment extends BaseViewModelFragment<AlarmListViewModel, AlarmListLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack,
        SwipeRefreshLayout.OnRefreshListener, TitleViewForStandard.TitleClick, AlarmListMsgAdapter.AlarmMessageNewAdapterLongClick,
        StandardInterfaceDialogFragment.SelectResult, CalendarFragment.Click, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "AlarmListFragment";
    /**
     * Must be set before the view is created: init and every request read the device id from it.
     * Only the title code copes with null.
     */
    private DeviceInfoBean infoBean;
    /**
     * Filter date in milliseconds, -1 for any date. All four observable fields are created in
     * init, so the setters above work only after init has run.
     */
    private ObservableField<Long> time;
    private ObservableField<String> type;
    private ObservableField<Boolean> edit;
    private ObservableField<Boolean> select;
    /**
     * Type names for the filter picker, filled from message 65611. It is set to null in
     * onDestroyView so it is fetched again next time.
     */
    private ArrayList<String> listType;
    /**
     * True only while a type list fetch started by a tap on the type filter is pending, so 65611
     * opens the picker for that case alone.
     */
    private boolean typeFlag;
    private AlarmListMsgAdapter alarmListMsgAdapter;
    private CalendarFragment calendarFragment;

    public void setInfoBean(DeviceInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public void setTime(Long time) {
        this.time.set(time);
        this.time.notifyChange();
    }

    public void setType(String type) {
        this.type.set(type);
        this.type.notifyChange();
    }

    /**
     * Besides the bound flag, this shows or hides the title's right action, which cancels editing,
     * and switches the adapter's edit mode.
     */
    public void setEdit(Boolean edit) {
        this.edit.set(edit);
        this.edit.notifyChange();
        getViewDataBinding().title.setTvRightShow(edit);
        if (alarmListMsgAdapter != null)
            alarmListMsgAdapter.setEdit(edit);
    }

    public void setSelect(Boolean select) {
        this.select.set(select);
        this.select.notifyChange();
    }

    @Override
    protected void init() {
        // Registered under TAG so results addressed to this fragment reach handleMessage; the
        // registration is removed in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        String deviceTitle;
        // The title prefers the nickname, falls back to the device name, and is empty when no
        // device was set.
        if (infoBean == null) {
            deviceTitle = "";
        } else if (!TextUtils.isEmpty(infoBean.getDeviceNickName()))
            deviceTitle = infoBean.getDeviceNickName();
        else deviceTitle = infoBean.getDeviceName();
        getViewDataBinding().title.setInit(deviceTitle, mActivity.getResources().getString(R.string.complete), this);
        getViewDataBinding().title.setTvRightShow(false);
        //初始化时间
        time = new ObservableField<>(-1L);
        getViewDataBinding().setTime(time);
        getViewDataBinding().time.setText(mActivity.getResources().getString(R.string.any_date));
        //设置消息类型，默认为全部类型
        type = new ObservableField<>(mActivity.getResources().getString(R.string.all_type));
        edit = new ObservableField<>(false);
        select = new ObservableField<>(false);
        getViewDataBinding().setEdit(edit);
        getViewDataBinding().setType(type);
        getViewDataBinding().setSelect(select);
        getViewDataBinding().sl.setOnRefreshListener(this);
        getViewDataBinding().sl.setColorSchemeResources(R.color.base_blue, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        //底部按钮
        getViewDataBinding().clear.setOnClickListener(this);
        getViewDataBinding().edit.setOnClickListener(this);
        getViewDataBinding().selectAll.setOnClickListener(this);
        getViewDataBinding().delete.setOnClickListener(this);
        getViewDataBinding().read.setOnClickListener(this);
        //头部筛选
        getViewDataBinding().type.setOnClickListener(this);
        getViewDataBinding().time.setOnClickListener(this);
        alarmListMsgAdapter = new AlarmListMsgAdapter();
        alarmListMsgAdapter.setListener(this);
        alarmListMsgAdapter.setDeviceInfo(infoBean);
        ((DefaultItemAnimator) getViewDataBinding().rv.getItemAnimator()).setSupportsChangeAnimations(false);
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(alarmListMsgAdapter);
        //获取消息记录
        onRefresh();
        typeFlag = false;
        getViewDataBinding().rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //滑到底部时加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    onLoadMore();
                }
            }
        });
    }

    private void onLoadMore() {
        // Runs only in the LOADING_COMPLETE state, so there is never a second request while one is
        // loading or after LOADING_END. A false return from the view model marks the end and shows
        // the no-more toast. When a date filter is set, the date goes with the request.
        if (alarmListMsgAdapter.getLoadState() == AlarmListMsgAdapter.LOADING_COMPLETE) {
            boolean result;
            if (time.get() == -1L) {
                result = baseViewModel.getMoreAlarmMessageData(infoBean.getDeviceId());
            } else {
                result = baseViewModel.getMoreAlarmMessageData(infoBean.getDeviceId(), time.get());
            }
            if (result) {
                alarmListMsgAdapter.setLoadState(AlarmListMsgAdapter.LOADING);
                getViewDataBinding().rv.scrollToPosition(alarmListMsgAdapter.getItemCount() - 1);
            } else {
                alarmListMsgAdapter.setLoadState(AlarmListMsgAdapter.LOADING_END);
                ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), mActivity.getResources().getString(R.string.no_more_message));
            }
        }
    }

    /**
     * 先取推送配置里的报警类型，取到后(65611)打开类型选择
     */
    private void getAlarmTypeUpdata() {
        baseViewModel.getPushSet(infoBean.getDeviceId());
        typeFlag = true;
    }

    @Override
    public void onDestroyView() {
        listType = null;
        // On leaving, DeviceListNewFragment receives message 20564 carrying this device's id.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        if (infoBean != null)
            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 20564, infoBean.getDeviceId()));
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // An overlay in R.id.fl (the calendar or type picker) is closed first and consumes the
        // back press. Otherwise false leaves back handling to the activity.
        Fragment f = getFragment(R.id.fl);
        if (f != null) {
            removeNoAnimFragment(f);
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
                // With nothing loaded it only shows a toast. With messages shown, the confirm
                // dialog (which 0) opens only if the view model's key list is non-empty.
                if (baseViewModel.getPushMessageList().size() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.no_alert_messages_clear));
                } else if (baseViewModel.getKidsList().size() > 0) {
                    creatSureCancleDialog(mActivity.getResources().getString(R.string.whether_confirm_clear_all_current_alarm_data), 0);
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            case R.id.edit://编辑
                // Edit mode needs at least one row and always starts with nothing selected.
                if (alarmListMsgAdapter.getList() == null || alarmListMsgAdapter.getList().size() <= 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.there_are_currently_no_alarm_messages));
                    break;
                }
                setEdit(true);
                setSelect(false);
                alarmListMsgAdapter.setSelectAllNo();
                break;
            case R.id.select_all://全选与全部撤销来回切换
                setSelect(!select.get());
                if (select.get())
                    alarmListMsgAdapter.selectAll();
                else
                    alarmListMsgAdapter.setSelectAllNo();
                break;
            case R.id.delete://批量删除
                // Selected keys are read with the current type filter, both here and for
                // mark-read.
                if (alarmListMsgAdapter.getSelectList(type.get()).size() > 0)
                    creatSureCancleDialog(mActivity.getResources().getString(R.string.whether_confirm_delete_selected_alarm_data), 1);
                else
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_delete));
                break;
            case R.id.read://批量设置已读
                if (alarmListMsgAdapter.getSelectList(type.get()).size() > 0)
                    creatSureCancleDialog(mActivity.getResources().getString(R.string.whether_confirm_selected_alarm_data_read), 2);
                else
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_read));
                break;
            case R.id.tv_right://取消编辑
                setEdit(false);
                break;
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.type://选择类型
                // The first tap fetches types and is replayed from 65611. Later taps reuse the
                // cached list.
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
        calendarFragment = new CalendarFragment();
        calendarFragment.setType(CalendarFragment.TYPE_ALARM);
        calendarFragment.setClick(this);
        // The calendar opens on the current filter date and reports back through setDate.
        calendarFragment.setNowDate(time.get());
        addNoAnimFragment(calendarFragment, R.id.fl, CalendarFragment.TAG);
    }

    private void creatAlarmTypeChooseFragment(ArrayList<String> types, String type) {
        // While a picker is already shown in the overlay, another tap does nothing.
        if (getFragment(R.id.fl) instanceof StandardTypeSelectFragment) {
            return;
        }
        StandardTypeSelectFragment alarmTypeChooseFragment = new StandardTypeSelectFragment();
        // The index of the current type marks the preselected row. indexOf gives -1 if the type is
        // not in the list.
        alarmTypeChooseFragment.initData(0, mActivity.getResources().getString(R.string.alarm_type), "", types, types.indexOf(type), this);
        addNoAnimFragment(alarmTypeChooseFragment, R.id.fl, "AlarmTypeChooseFragment");
    }

    /**
     * which: 0 清空全部，1 删除选中，2 选中标记已读
     */
    public void creatSureCancleDialog(String content, int which) {
        // The user's answer comes back through selectResult with the same which value.
        StandardInterfaceDialogFragment<String> dialogFragment = new StandardInterfaceDialogFragment<>();
        dialogFragment.initContent(content, which);
        dialogFragment.setInterface(this);
        dialogFragment.show(getChildFragmentManager(), StandardInterfaceDialogFragment.TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.alarm_list_layout;
    }

    @Override
    public Class<AlarmListViewModel> getModelClass() {
        return AlarmListViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // arg1 names the request that opened the dialog, and the matching close passes the
            // same value; for example, a delete opens with 65592 and arg1 65610 and closes with
            // 65593 and arg1 65610.
            case 65592://开启等待框
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593://关闭等待框
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 69643://整体刷新
                alarmListMsgAdapter.notifyDataSetChanged();
                break;
            case 65608://有新消息，重新查询
                onRefresh();
                break;
            case 65595:
                getViewDataBinding().sl.setRefreshing(false);
                break;
            // The first page replaces the adapter data, filtered by the current type. Selection
            // was already cleared in onRefresh.
            case 65594://首页数据
                getViewDataBinding().sl.setRefreshing(false);
                alarmListMsgAdapter.setData(baseViewModel.getPushMessageList(type.get()));
                break;
            // The select-all flag is derived again from the counts. If the list grows from 20 to
            // 30 rows while 20 are selected, 30 > 20 turns it off. Equal counts turn it on. Fewer
            // rows than selected keys leave it unchanged.
            case 65609://更多数据，保留选中状态
                getViewDataBinding().sl.setRefreshing(false);
                alarmListMsgAdapter.setLoadState(AlarmListMsgAdapter.LOADING_COMPLETE);
                List<PushMessageBean> list = baseViewModel.getPushMessageList(type.get());
                List<String> selectKeys = alarmListMsgAdapter.getSelectList(type.get());
                if (list.size() == selectKeys.size()) {
                    setSelect(true);
                } else if (list.size() > selectKeys.size()) {
                    setSelect(false);
                }
                alarmListMsgAdapter.setDataKeepSelect(list);
                break;
            case 65610://删除结果
                // Closes the loading dialog by re-entering with 65593 before reporting; arg1 0
                // means the delete succeeded and the list is reloaded from the view model.
                handleMessage(Message.obtain(null, 65593, 65610, 0));
                if (msg.arg1 == 0) {
                    alarmListMsgAdapter.setSelectAllNo();
                    setSelect(false);
                    alarmListMsgAdapter.setData(baseViewModel.getPushMessageList(type.get()));
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.delet_message_success));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.delet_message_fail));
                }
                break;
            case 65616://标记已读结果
                // Same close step. On success, rows are only redrawn, not refetched.
                handleMessage(Message.obtain(null, 65593, 65616, 0));
                if (msg.arg1 == 0) {
                    alarmListMsgAdapter.setSelectAllNo();
                    setSelect(false);
                    alarmListMsgAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.alarm_message_read_fail));
                }
                break;
            case 65611://报警类型
                // listType always holds at least the all-types entry, so the replayed tap finds a
                // non-empty list and opens the picker instead of fetching again.
                initList((DevicePushSetBean) msg.obj);
                if (typeFlag) {
                    typeFlag = false;
                    onSingleClick(getViewDataBinding().type);
                }
                break;
            case 65565://关联录像，进入回放并定位
                // Only the first time part is used. arg1 is read as seconds: it becomes the date
                // string, and arg1 plus the part's startTime is the playback position.
                List<TimeRuleView2.TimePart> tps = (List) msg.obj;
                if (tps != null && tps.size() > 0) {
                    TimeRuleView2.TimePart tp = tps.get(0);
                    String date = TimeUtils.millisecondToDate(msg.arg1 * 1000L);
                    // A part for the device itself plays on it. Otherwise the device's children
                    // are searched for the matching iotid and the first match plays. With no match
                    // nothing happens.
                    if (infoBean.getDeviceId().equals(tp.iotid)) {
                        ((MainAcitivty) mActivity).enterMediaPlayVideoNewFragmentFormAlarm(infoBean, msg.arg1 + tp.startTime, tp.startTime, date);
                    } else {
                        List<DeviceInfoBean> s = DeviceListController.getInstance().getDeviceChild(infoBean.getDeviceId());
                        if (s != null)
                            for (DeviceInfoBean i : s)
                                if (i.getDeviceId().equals(tp.iotid)) {
                                    ((MainAcitivty) mActivity).enterMediaPlayVideoNewFragmentFormAlarm(i, msg.arg1 + tp.startTime, tp.startTime, date);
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
     * 报警类型来自推送配置，第一项为全部类型
     */
    private void initList(DevicePushSetBean message) {
        // Push entries follow in their given order. A null message or entry list leaves only the
        // all-types entry.
        listType = new ArrayList<>();
        listType.add(mActivity.getResources().getString(R.string.all_type));
        if (message != null && message.getPownBean() != null)
            for (PushSetBean pic : message.getPownBean()) {
                listType.add(pic.getEventName());
            }
    }

    @Override
    public void onRefresh() {
        // Cached messages and selection are cleared before page one is requested. The page arrives
        // as 65594.
        baseViewModel.clearDataFor0nDestroyView();
        alarmListMsgAdapter.setSelectAllNo();
        setSelect(false);
        alarmListMsgAdapter.notifyDataSetChanged();
        if (time.get() == -1L)
            baseViewModel.getHistoryMessage(infoBean.getDeviceId());
        else
            baseViewModel.getHistoryMessage(infoBean.getDeviceId(), time.get());
    }

    @Override
    public void selsectChange() {
        // Keeps the select-all flag in step with the adapter after each tap on a row's selection.
        setSelect(alarmListMsgAdapter.checkIsSelectAll());
    }

    @Override
    public void onclick(View view, PushMessageBean message) {
        if (view.getId() == R.id.play) {
            if (checkHasShare(message))
                queryHasRecord(message);
        } else if (view.getId() == R.id.root) {
            // An unread message is sent for marking read by its key, and the detail screen opens
            // without waiting for that request.
            if (message.getIsRead() == 0) {
                //先执行已读
                List<String> notReadList = new ArrayList<>();
                notReadList.add(message.getKeyId());
                baseViewModel.changeReadMessage(notReadList);
            }
            //报警详情(图片)
            ((MainAcitivty) mActivity).creatAlarmParticularsFragment(message);
        }
    }

    /**
     * 以消息时间前后各"提前秒数"为窗口查询关联录像
     */
    private void queryHasRecord(PushMessageBean message) {
        String time = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "message_advance", mActivity.getResources().getStringArray(R.array.message_advance_second)[0]);
        // The advance is a string in shared preferences (the first array entry by default), parsed
        // as seconds. For example, a message at 90,500 ms with advance 10 queries seconds 80 to
        // 100. The loading dialog opens, tagged 65565, only when the view model accepted the
        // query.
        int gmtCreate = (int) (message.getGmtCreate() / 1000);
        if (baseViewModel.queryHasRecord(message, gmtCreate - Integer.parseInt(time), gmtCreate + Integer.parseInt(time)))
            handleMessage(Message.obtain(null, 65592, 65565, 0));
    }

    /**
     * 离线不可看；自有设备可看；分享设备按分享规则的回放权限
     */
    private boolean checkHasShare(PushMessageBean message) {
        // Status 3 is treated as offline and blocks playback. A device with owned equal to 1 skips
        // the share rules.
        if (infoBean.getStatus() == 3) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.device_offline));
            return false;
        }
        if (infoBean.getOwned() == 1)
            return true;
        ShareRuleHasPowerBean srhpb = DeviceListController.getInstance().getShareRule(infoBean);
        if (srhpb == null) {
            return false;
        }
        // A message without a gateway id, or whose channel is in the share list, goes on to the
        // rule checks. Playback is then allowed only when checkRuleTime passes and hasRecord
        // returns a negative value. A positive hasRecord shows the no-card-playback toast, and any
        // other denial shows the generic no-permission toast.
        if (TextUtils.isEmpty(message.getGatewayId()) || srhpb.sharelist != null && hasThisChannel(srhpb.sharelist, message)) {
            if (!TimeZoneUtil.checkRuleTime(srhpb.rule) || ShareWeekAndContentUtils.hasRecord(srhpb.power) >= 0) {
                if (ShareWeekAndContentUtils.hasRecord(srhpb.power) > 0)
                    ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.no_card_playback_permission));
                else
                    ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.not_have_permission_view));
                return false;
            }
        } else {
            //此通道没有分享
            ToastUtils.getToastUtils().showToast(mActivity, getResources().getString(R.string.no_card_playback_permission));
            return false;
        }
        return true;
    }

    private boolean hasThisChannel(List<ShareChBean> list, PushMessageBean message) {
        for (ShareChBean i : list) {
            // Channels are matched by iot id; the first match is enough.
            if (i.getIotId().equals(message.getIotId()))
                return true;
        }
        return false;
    }

    @Override
    public AlarmEventIdPicBean hasPic(PushMessageBean pushMessageBean) {
        // The picture for a row is looked up by its event id.
        return baseViewModel.getAlarmEventIdPicBean(pushMessageBean.getExtData().getEventId());
    }

    @Override
    public void selectResult(boolean result, int which) {
        // A cancelled dialog does nothing.
        if (!result) {
            return;
        }
        switch (which) {
            case 0: {
                // Clear all sends every key from getKidsList, regardless of the type filter. The
                // loading dialog opens only when the request was sent.
                List<String> kidsList = baseViewModel.getKidsList();
                if (kidsList.size() > 0) {
                    if (baseViewModel.deletMessage(kidsList))
                        handleMessage(Message.obtain(null, 65592, 65610, 0));
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            }
            case 1: {
                List<String> selectkeys = alarmListMsgAdapter.getSelectList(type.get());
                if (selectkeys.size() > 0) {
                    if (baseViewModel.deletMessage(selectkeys))
                        handleMessage(Message.obtain(null, 65592, 65610, 0));
                } else
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_delete));
                break;
            }
            case 2: {
                List<String> notReadList = alarmListMsgAdapter.getSelectList(type.get());
                //选中超过10条时，只取排序后的前10条未读消息
                if (notReadList.size() > 10) {
                    List<PushMessageBean> list = alarmListMsgAdapter.getSelectList2(type.get());
                    Collections.sort(list);
                    notReadList = new ArrayList<>();
                    for (PushMessageBean i : list) {
                        if (i.getIsRead() != 1)
                            notReadList.add(i.getKeyId());
                        if (notReadList.size() == 10) break;
                    }
                }
                if (baseViewModel.changeReadMessage(notReadList))
                    handleMessage(Message.obtain(null, 65592, 65616, 0));
                break;
            }
        }
    }

    /**
     * 类型选择结果：按新类型在缓存中重新筛选，不重新请求
     */
    @Override
    public void typeSelectResult(int which, int position, String value) {
        setType(value);
        List<PushMessageBean> list = baseViewModel.getPushMessageList(this.type.get());
        // The same select-all rule as for 65609 is applied to the newly filtered list, and
        // existing selections are kept.
        List<String> selectKeys = alarmListMsgAdapter.getSelectList(this.type.get());
        if (list.size() == selectKeys.size()) {
            setSelect(true);
        } else if (list.size() > selectKeys.size()) {
            setSelect(false);
        }
        alarmListMsgAdapter.setDataKeepSelect(list);
    }

    @Override
    public void setDate(Long time) {
        //选"任意日期"时日历自己返回关闭
        if (time != -1L)
            removeNoAnimFragment(CalendarFragment.TAG);
        // A new date empties the list at once and then reloads page one with that date.
        setTime(time);
        alarmListMsgAdapter.setData(new ArrayList<PushMessageBean>());
        onRefresh();
    }
}
