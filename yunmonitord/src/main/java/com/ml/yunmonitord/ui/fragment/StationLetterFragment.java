/*
 * Builds a list of server notices when the view is created. It copies SystemController's
 * maintenance beans into a field, shows their titles in a plain ListView, and shows a no-data view
 * when there are none. A tap opens a details fragment in the layout's container. Back first
 * removes that details fragment if one is there, otherwise it lets the activity handle back.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.model.ServerNotifyBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息（站内信）：列出服务器下发的通知（SystemController 里的维护/公告），点一条打开 StationLetterDetailsFragment。
 */
public class StationLetterFragment extends BaseFragment {

    public static final String TAG = "StationLetterFragment";
    /**
     * Same order as the adapter's titles, so a ListView position indexes straight into this list
     * in the click handler.
     */
    private final List<ServerNotifyBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_station_letter_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title text is item 1 of my_set_array, so the array must have at least two entries or
        // this throws ArrayIndexOutOfBoundsException.
        String[] myItem = mActivity.getResources().getStringArray(R.array.my_set_array);
        ((TitleView) view.findViewById(R.id.station_letter_layout_title)).initTitleView(R.mipmap.arrow_left, myItem[1], this);
        // Emptied on each onViewCreated so a recreated view does not append the beans a second
        // time.
        list.clear();
        // A null result leaves the list empty, which shows the no-data view below.
        if (SystemController.getInstance().getServerMaintenanceBean() != null) {
            list.addAll(SystemController.getInstance().getServerMaintenanceBean());
        }
        // Titles are collected in list order so that title i belongs to list.get(i).
        List<String> titles = new ArrayList<>();
        for (ServerNotifyBean bean : list) {
            titles.add(bean.getTitle());
        }
        // Example: with zero beans the no-data view is VISIBLE and the ListView shows nothing;
        // with three beans it is GONE and three rows show.
        view.findViewById(R.id.station_letter_layout_no_data).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        ListView listView = view.findViewById(R.id.station_letter_layout_list);
        listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Each tap creates a new details fragment holding the tapped bean and adds it to
                // station_letter_layout_fl under StationLetterDetailsFragment.TAG.
                StationLetterDetailsFragment detailsFragment = new StationLetterDetailsFragment();
                detailsFragment.setData(list.get(position));
                addFragment(detailsFragment, R.id.station_letter_layout_fl, StationLetterDetailsFragment.TAG);
            }
        });
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * 打开着详情时先关详情
     */
    @Override
    public boolean onBackPressed() {
        // Returns whatever removeFragment reports for the details container.
        return removeFragment(R.id.station_letter_layout_fl);
    }
}
