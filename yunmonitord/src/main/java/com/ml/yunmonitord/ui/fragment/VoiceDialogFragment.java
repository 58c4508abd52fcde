/*
 * Lists alarm voice titles in a dialog 80% of the screen wide. Picking a row hands the matching
 * AlarmVoiceBean to the parent fragment and closes the dialog, while cancel only closes it.
 * initData must run before onViewCreated, since the rows are built from the list once.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AlarmVoiceBean;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 报警语音选择框：列出设备的报警语音（标题），点中一条后交给父 Fragment 的 editChange2 并关闭。
 */
public class VoiceDialogFragment<T> extends BaseDialogFragment {

    public static final String TAG = "VoiceDialogFragment";
    private List<AlarmVoiceBean> list = new ArrayList<>();

    public void initData(List<AlarmVoiceBean> list) {
        // A null list becomes empty, so the dialog shows no rows instead of throwing. A non-null
        // list is kept as given, not copied.
        this.list = list == null ? new ArrayList<AlarmVoiceBean>() : list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_encode_set_dialog_layout;
    }

    @Override
    public int[] getDialogWH() {
        // For example, a screen 1080 pixels wide gives 864. The height wraps the content.
        int width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.8f);
        return new int[]{width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, @Nullable android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.channel_encode_set_dialog_title)).setText(R.string.alarm_voice);
        view.findViewById(R.id.channel_encode_set_dialog_cancle).setOnClickListener(this);
        // Titles are added in list order, so a row's position is also its index in list, which
        // onItemClick relies on.
        List<String> titles = new ArrayList<>();
        for (AlarmVoiceBean bean : list) {
            titles.add(bean.getTitle());
        }
        ListView listView = view.findViewById(R.id.channel_encode_set_dialog_list);
        listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                select(list.get(position));
            }
        });
    }

    void select(AlarmVoiceBean bean) {
        Fragment parent = getParentFragment();
        // Only the five listed parent types receive the choice. Any other parent, or none, gets
        // nothing, but the dialog still closes.
        if (parent instanceof MediaPlayFragment) {
            ((MediaPlayFragment) parent).editChange2(bean);
        } else if (parent instanceof AIVoiceAlarmOutput4DirectFragment) {
            ((AIVoiceAlarmOutput4DirectFragment) parent).editChange2(bean);
        } else if (parent instanceof AIEbikeSetFragment) {
            ((AIEbikeSetFragment) parent).editChange2(bean);
        } else if (parent instanceof AIEbikeSet4NVRFragment) {
            ((AIEbikeSet4NVRFragment) parent).editChange2(bean);
        } else if (parent instanceof AIPersonSet4NVRFragment) {
            ((AIPersonSet4NVRFragment) parent).editChange2(bean);
        }
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.channel_encode_set_dialog_cancle) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
