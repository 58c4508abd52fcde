/*
 * Single-choice list dialog. The host calls initData with a request code, a title and the options
 * before showing it. onViewCreated then fills the title and a plain ListView from those values.
 * Tapping an option passes its text and the request code to the parent fragment's editChange. For
 * the two network-info parents the option's position is passed as well. The dialog then closes;
 * the cancel button closes it without choosing anything.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表对话框：显示标题和选项，点中一项后把选项文字和 requestCode 交给父 Fragment 的 editChange，然后关闭。
 * initData 要在 show 之前调用。
 */
public class ChannelEncodeSetDialogFragment extends BaseDialogFragment {

    public static final String TAG = "ChannelEncodeSetDialogFragment";
    /**
     * Sent back unchanged with the choice, so one parent can tell apart several dialogs it has
     * opened.
     */
    private int requestCode;
    private String title = "";
    /**
     * Starts empty, and initData replaces a null list with an empty one, so the adapter and select
     * never see null.
     */
    private List<String> items = new ArrayList<>();

    /**
     * Must run before the view is created, because onViewCreated reads title and items only once.
     */
    public void initData(int requestCode, String title, List<String> items) {
        this.requestCode = requestCode;
        this.title = title;
        this.items = items == null ? new ArrayList<String>() : items;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_encode_set_dialog_layout;
    }

    @Override
    public int[] getDialogWH() {
        // The width is 80% of the screen width, truncated to whole pixels, so 1080 px gives 864;
        // the height wraps its content.
        int width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.8f);
        return new int[]{width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.channel_encode_set_dialog_title)).setText(title);
        view.findViewById(R.id.channel_encode_set_dialog_cancle).setOnClickListener(this);
        ListView listView = view.findViewById(R.id.channel_encode_set_dialog_list);
        // Rows are in item order, so a row's position indexes items directly in select.
        listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                select(position);
            }
        });
    }

    /**
     * 把第 position 项交给父 Fragment（按类型分别调用），然后关闭对话框
     */
    void select(int position) {
        // position comes from the list, which is built from items, so it stays within range.
        String text = items.get(position);
        // The parent is dispatched by exact type. NetWorkInfoFragment and
        // NetWorkInfo4DirectFragment also get the position. A parent matching none of these
        // branches receives nothing, but the dialog still closes.
        Fragment parent = getParentFragment();
        if (parent instanceof NetWorkInfoFragment) {
            ((NetWorkInfoFragment) parent).editChange(text, requestCode, position);
        } else if (parent instanceof NetWorkInfo4DirectFragment) {
            ((NetWorkInfo4DirectFragment) parent).editChange(text, requestCode, position);
        } else if (parent instanceof AIFaceLibInfoFragment) {
            ((AIFaceLibInfoFragment) parent).editChange(text, requestCode);
        } else if (parent instanceof AIFaceLibInfo2Fragment) {
            ((AIFaceLibInfo2Fragment) parent).editChange(text, requestCode);
        } else if (parent instanceof AIFaceLibInfo4HVRFragment) {
            ((AIFaceLibInfo4HVRFragment) parent).editChange(text, requestCode);
        } else if (parent instanceof AIFaceLibConfigFragment) {
            ((AIFaceLibConfigFragment) parent).editChange(text, requestCode);
        } else if (parent instanceof AIFaceLibConfig4HVRFragment) {
            ((AIFaceLibConfig4HVRFragment) parent).editChange(text, requestCode);
        } else if (parent instanceof AIFaceLibAddFragment) {
            ((AIFaceLibAddFragment) parent).editChange(text, requestCode);
        } else if (parent instanceof AIFaceLibAdd4HVRFragment) {
            ((AIFaceLibAdd4HVRFragment) parent).editChange(text, requestCode);
        } else if (parent instanceof AIFaceLibAlterFragment) {
            ((AIFaceLibAlterFragment) parent).editChange(text, requestCode);
        } else if (parent instanceof AIFaceLibAlter4HVRFragment) {
            ((AIFaceLibAlter4HVRFragment) parent).editChange(text, requestCode);
        } else if (parent instanceof DeviceTimeSet4DirectFragment) {
            ((DeviceTimeSet4DirectFragment) parent).editChange(text, requestCode);
        } else if (parent instanceof ChannelEncodeSetFragment) {
            ((ChannelEncodeSetFragment) parent).editChange(text, requestCode);
        } else if (parent instanceof ChannelEncodeSet4DirectFragment) {
            ((ChannelEncodeSet4DirectFragment) parent).editChange(text, requestCode);
        } else if (parent instanceof ChannelEncodeSetNVRFragment) {
            ((ChannelEncodeSetNVRFragment) parent).editChange(text, requestCode);
        } else if (parent instanceof DevicePushSetFragment2) {
            ((DevicePushSetFragment2) parent).editChange(text, requestCode);
        } else if (parent instanceof OSDConfigFragment) {
            ((OSDConfigFragment) parent).editChange(text, requestCode);
        } else if (parent instanceof SoundConfiguration4NVRFragment) {
            ((SoundConfiguration4NVRFragment) parent).editChange(text, requestCode);
        }
        // Closes with dismissAllowingStateLoss, so closing after the host's state has been saved
        // does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onSingleClick(View v) {
        // Cancel closes the dialog without calling any parent.
        if (v.getId() == R.id.channel_encode_set_dialog_cancle) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
