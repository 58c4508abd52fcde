/*
 * Shows a titled list of strings in a dialog and reports the tapped entry to the parent fragment.
 * The setters must run before the view is created, because onViewCreated reads data, type and
 * title only once; later calls do not change what is shown. A tap passes the entry text, the
 * caller's type and the position to updateCtl on one of two parent fragment types, then closes the
 * dialog.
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
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 灯光配置的选项框（日夜切换、灯工作模式、红外工作条件）：点中一项后把文字、type 和位置交给父页面的 updateCtl。
 */
public class LightConfigControlDialogFragment extends BaseDialogFragment {

    public static final String TAG = "LightConfigControlDialogFragment";
    /**
     * Never null: setData replaces null with an empty list, which gives an empty dialog list.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Not used by the dialog itself; it is handed back unchanged with each pick.
     */
    private int type;
    private String titleName = "";

    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_encode_set_dialog_layout;
    }

    @Override
    public int[] getDialogWH() {
        // The width is 80% of the screen width, for example 1080 px gives 864 px, and the height
        // wraps the content.
        int width = (int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.8f);
        return new int[]{width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, @Nullable android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.channel_encode_set_dialog_title)).setText(titleName);
        view.findViewById(R.id.channel_encode_set_dialog_cancle).setOnClickListener(this);
        ListView listView = view.findViewById(R.id.channel_encode_set_dialog_list);
        listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, data));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Fragment fragment = getParentFragment();
                // With any other parent, or none, the pick is dropped but the dialog still closes.
                if (fragment instanceof MediaLightConfigFragment) {
                    ((MediaLightConfigFragment) fragment).updateCtl(data.get(position), type, position);
                } else if (fragment instanceof I8HMediaLightConfigFragment) {
                    ((I8HMediaLightConfigFragment) fragment).updateCtl(data.get(position), type, position);
                }
                dismissAllowingStateLoss();
            }
        });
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
