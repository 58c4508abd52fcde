/*
 * Shows a list of alarm type strings with the current one marked, and reports the picked string to
 * the parent AlarmFragment. setData must be called before the view is created, because init passes
 * strings and select to the adapter only once. Later setData calls do not reach the adapter.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.TextAdapter2;
import com.ml.yunmonitord.databinding.FragmentAlarmTypeChooseLayoutBinding;

import java.util.ArrayList;
import java.util.List;

public class AlarmTypeChooseFragment extends BaseFragment<FragmentAlarmTypeChooseLayoutBinding> implements TextAdapter2.OnItemClick {
    public static final String TAG = "AlarmTypeChooseFragment";
    private List<String> strings;
    private TextAdapter2 textAdapter2;
    String select;

    @Override
    protected void init() {

        textAdapter2 = new TextAdapter2();
        textAdapter2.setListener(this);
        getViewDataBinding().rv.setAdapter(textAdapter2);
        textAdapter2.setData(strings);
        textAdapter2.setSelect(select);
        // Cancel and root both close the picker through BaseFragment.onClick, which debounces
        // clicks and then calls onSingleClick.
        getViewDataBinding().cancle.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
            case R.id.root:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * Picking a type does not close the picker here. The parent must be an AlarmFragment or the
     * cast fails, and with no parent the choice is dropped.
     */
    @Override
    public void OnClick(String s) {
        if (getParentFragment() != null) {
            ((AlarmFragment) getParentFragment()).setTypeFormChoose(s);
        }
    }


    public void setData(ArrayList<String> list, String s) {
        strings = list;
        select = s;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_type_choose_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
