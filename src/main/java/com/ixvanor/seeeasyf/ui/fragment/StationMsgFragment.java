/*
 * Shows the server notices already held by SystemController, then asks it to query again. The
 * fresh list arrives on the bus as 65633 and redraws the page. Tapping a notice opens
 * SystemMsgFragment as a child dialog holding that notice. Bus delivery runs from initCreat until
 * onDestroyView.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.StationMsgAdapter;
import com.ixvanor.seeeasyf.bean.ServerNotifyBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.SystemController;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.ui.dialog.SystemMsgFragment;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;

/**
 * 站内信(系统消息)：列出服务器通知，点击条目弹出详情。进入时重新查询，结果由 SystemController 以 65633 通知。
 */
public class StationMsgFragment extends BaseFragment implements StationMsgAdapter.StationLetterAdapterClick, TitleViewForStandard.TitleClick {
    public static final String TAG = "StationMsgFragment";
    private StationMsgAdapter mStationMsgAdapter;
    private View noData;

    @Override
    public int getLayoutId() {
        return R.layout.station_msg_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleViewForStandard) view.findViewById(R.id.title)).setInit(mActivity.getResources().getStringArray(R.array.my_set_array)[1], this);
        noData = view.findViewById(R.id.no_data);
        RecyclerView rv = view.findViewById(R.id.rv);
        mStationMsgAdapter = new StationMsgAdapter();
        mStationMsgAdapter.setListener(this);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(mStationMsgAdapter);
        // Cached notices are shown before the query is sent, so the page has content while it
        // waits for the reply.
        showList();
        SystemController.getInstance().queryMaintenanceServerInfo();
    }

    private void showList() {
        ArrayList<ServerNotifyBean> list = SystemController.getInstance().getServerMaintenanceBean();
        // A null list is replaced with an empty one, and the no-data view shows for both null and
        // empty.
        mStationMsgAdapter.setData(list == null ? new ArrayList<ServerNotifyBean>() : list);
        noData.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void adapeterClick(ServerNotifyBean notify) {
        SystemMsgFragment systemMsgFragment = new SystemMsgFragment();
        systemMsgFragment.setData(notify);
        systemMsgFragment.setTransparentBg(true);
        // Shown through the child fragment manager, so the dialog is tied to this page rather than
        // to the activity.
        systemMsgFragment.show(getChildFragmentManager(), SystemMsgFragment.TAG);
    }

    /**
     * 65633：服务器通知已更新
     */
    @Override
    public boolean handleMessage(Message msg) {
        // The adapter is null before onViewCreated, so an earlier 65633 is skipped. onViewCreated
        // shows the cached list on its own.
        if (msg.what == 65633 && mStationMsgAdapter != null) {
            showList();
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
