/*
 * Shows the alarm list kept by AlarmController and switches between a show mode and an edit mode
 * for bulk actions. onViewCreated fills the adapter from AlarmController.getList().
 * Pull-to-refresh and reaching the list's bottom ask the presenter for history or the next page.
 * Results arrive later on the bus in handleMessage, which reloads the adapter from the controller
 * again. In edit mode the bottom bar is visible. Delete and read open a confirm dialog, and
 * selectSure then acts on that button id.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.AlarmMessageNewAdapter;
import com.ml.yunmonitord.controller.AlarmController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.AlarmEventIdPicBean;
import com.ml.yunmonitord.model.PushMessageBean;
import com.ml.yunmonitord.presenter.AlarmFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.List;

/**
 * 首页的报警消息页：所有设备的历史报警消息，下拉刷新、上拉加载更多，编辑状态下批量删除、标记已读。
 * AlarmController 的结果经 LiveDataBus 以 TAG 发到 handleMessage
 */
public class AlarmFragment extends BasePresenterFragment<AlarmFragmentPersenter> implements SwipeRefreshLayout.OnRefreshListener, AlarmMessageNewAdapter.AlarmMessageNewAdapterLongClick {
    public static final String TAG = "AlarmFragment";
    public static final int TYPE_SHOW = 0;
    public static final int TYPE_EDIT = 1;
    /**
     * Read only by onBackPressed, to decide whether Back leaves edit mode.
     */
    private int nowType = TYPE_SHOW;
    private SwipeRefreshLayout sl;
    private AlarmMessageNewAdapter alarmMessageNewAdapter;
    /**
     * Bottom bar (cl3); setTypeShow hides it and entering TYPE_EDIT shows it.
     */
    private View bottom;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_alarm_layout;
    }

    @Override
    public AlarmFragmentPersenter creatPersenter() {
        return new AlarmFragmentPersenter();
    }

    @Override
    public void initCreat() {
        // Registers under TAG so bus messages reach handleMessage; onDestroyView removes the same
        // registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sl = view.findViewById(R.id.sl);
        sl.setOnRefreshListener(this);
        sl.setColorSchemeResources(R.color.base_blue);
        bottom = view.findViewById(R.id.cl3);
        view.findViewById(R.id.edit).setOnClickListener(this);
        view.findViewById(R.id.delete).setOnClickListener(this);
        view.findViewById(R.id.read).setOnClickListener(this);
        view.findViewById(R.id.select_all).setOnClickListener(this);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        alarmMessageNewAdapter = new AlarmMessageNewAdapter();
        alarmMessageNewAdapter.setListener(this);
        rv.setAdapter(alarmMessageNewAdapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 滑到底部加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && mPersenter != null) {
                    // Runs only once scrolling has settled and canScrollVertically(1) reports no
                    // room below, that is, the last row is fully shown.
                    mPersenter.getMoreAlarmMessageData();
                }
            }
        });
        // Seeds the adapter with the controller's current list; later changes come in through
        // handleMessage.
        alarmMessageNewAdapter.setData(AlarmController.getInstance().getList());
        // Starts every new view in show mode: nowType reset, setSelectAllNo and setEdit(false) on
        // the adapter, bar hidden.
        setTypeShow();
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * 刷新：重新查询历史报警消息
     */
    @Override
    public void onRefresh() {
        if (mPersenter != null) {
            // The spinner is not stopped here; handleMessage turns it off when message 65595
            // arrives.
            mPersenter.getHistoryMessage();
        }
    }

    public void changeStatusColor() {
        if (mActivity != null) {
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        }
    }

    /**
     * 退出编辑状态
     */
    public void setTypeShow() {
        nowType = TYPE_SHOW;
        // The null checks let this run before onViewCreated has created the adapter and bar, in
        // which case only nowType changes.
        if (alarmMessageNewAdapter != null) {
            alarmMessageNewAdapter.setSelectAllNo();
            alarmMessageNewAdapter.setEdit(false);
        }
        if (bottom != null) {
            bottom.setVisibility(View.GONE);
        }
    }

    /**
     * 编辑状态时返回键退出编辑状态
     */
    @Override
    public boolean onBackPressed() {
        if (nowType == TYPE_EDIT) {
            setTypeShow();
            // Returning true tells the caller Back was used up by leaving edit mode.
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.edit:
                // With a null or empty list, edit mode is refused with a toast and nowType stays
                // TYPE_SHOW.
                if (alarmMessageNewAdapter.getList() == null || alarmMessageNewAdapter.getList().size() <= 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.there_are_currently_no_alarm_messages));
                    break;
                }
                nowType = TYPE_EDIT;
                alarmMessageNewAdapter.setSelectAllNo();
                alarmMessageNewAdapter.setEdit(true);
                bottom.setVisibility(View.VISIBLE);
                break;
            case R.id.select_all:
                // Toggles: if everything is already selected, all selections are cleared,
                // otherwise all are selected.
                if (alarmMessageNewAdapter.checkIsSelectAll()) {
                    alarmMessageNewAdapter.setSelectAllNo();
                } else {
                    alarmMessageNewAdapter.selectAll();
                }
                break;
            case R.id.delete:
                // An empty selection only shows a toast; otherwise the confirm dialog gets
                // R.id.delete as its id, which selectSure later tests.
                if (selectList().size() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_delete));
                } else {
                    creatSureCancleDialog(mActivity.getResources().getString(R.string.whether_confirm_delete_selected_alarm_data), R.id.delete);
                }
                break;
            case R.id.read:
                if (selectList().size() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_file_you_want_read));
                } else {
                    creatSureCancleDialog(mActivity.getResources().getString(R.string.whether_confirm_selected_alarm_data_read), R.id.read);
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    private List<String> selectList() {
        // getSelectList receives the localized all_type string along with the request.
        return alarmMessageNewAdapter.getSelectList(mActivity.getResources().getString(R.string.all_type));
    }

    private void creatSureCancleDialog(String content, int viewId) {
        SureCancleDialogFragment dialogFragment = new SureCancleDialogFragment<AlarmFragment>();
        // initContent stores the message and the button id; selectSure branches on that same id.
        dialogFragment.initContent(content, viewId);
        dialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * 弹框确认：删除或标记已读所选消息
     */
    public void selectSure(int viewId) {
        if (mPersenter == null) {
            return;
        }
        // selectList() is read before setTypeShow(), which calls setSelectAllNo on the adapter, so
        // the presenter gets the chosen items rather than an emptied selection.
        if (viewId == R.id.delete) {
            mPersenter.deletMessage(selectList());
            setTypeShow();
        } else if (viewId == R.id.read) {
            mPersenter.readMessage(selectList());
            setTypeShow();
        }
    }

    @Override
    public void onclick(View v, PushMessageBean pushMessageBean) {
    }

    @Override
    public AlarmEventIdPicBean hasPic(PushMessageBean pushMessageBean) {
        // Looks up a picture record by the message's event id in AlarmController.
        return AlarmController.getInstance().getAlarmEventIdPicBean(pushMessageBean.getExtData().getEventId());
    }

    @Override
    public void selsectChange() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // msg.arg1 is passed unchanged to creatLoadDialog here and to cancleLoadDialog in the
            // next case.
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65595://历史消息查询结束
                if (sl != null) {
                    sl.setRefreshing(false);
                }
                break;
            case 65608://消息列表变化
            case 69643://缩略图
                // Uses setDataKeepSelect instead of the setData call used in onViewCreated, so
                // updates that arrive during edit mode go through the selection-keeping path.
                if (alarmMessageNewAdapter != null) {
                    alarmMessageNewAdapter.setDataKeepSelect(AlarmController.getInstance().getList());
                }
                break;
        }
        return false;
    }
}
