/*
 * Loads the problem types from a string-array resource into a single-select list. The preset mark
 * comes from setSelectPosition, which must be called before the view is created, because
 * onViewCreated passes it to the adapter only once.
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
import com.ixvanor.seeeasyf.adapter.StandardTypeSelectAdapter;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.Arrays;

/**
 * 意见反馈的问题类型选择：选中后以 20499 (arg1 为位置) 通知意见反馈页并返回。
 */
public class OpinionBackChooseFragment extends BaseFragment implements StandardTypeSelectAdapter.OnItemClick, TitleViewForStandard.TitleClick {
    public static final String TAG = "OpinionBackChooseFragment";
    /**
     * -1 means no type is marked when the list opens.
     */
    private int selectPosition = -1;
    private String[] types;

    @Override
    public int getLayoutId() {
        return R.layout.opinion_back_choose_layout;
    }

    @Override
    public void initCreat() {

    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleViewForStandard) view.findViewById(R.id.title)).setInit(mActivity.getResources().getString(R.string.problem_type), this);
        // Kept in a field so OnClick can turn the clicked text back into its index.
        types = mActivity.getResources().getStringArray(R.array.opinion_type_array);
        StandardTypeSelectAdapter adapter = new StandardTypeSelectAdapter();
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        // The selection is handed to the adapter only here. Later calls to setSelectPosition do
        // not reach a list that is already built.
        adapter.setSelect(selectPosition);
        adapter.setListener(this);
        adapter.setData(Arrays.asList(types));
    }

    @Override
    public void OnClick(String val) {
        // The index is recovered with indexOf on the clicked text. Duplicate texts resolve to the
        // first match, and text not in the array gives -1. The message carries what 20499, arg1
        // the index, and obj the text.
        LiveDataBusController.getInstance().sendBusMessage(OpinionBackFragment.TAG, Message.obtain(null, 20499, Arrays.asList(types).indexOf(val), 0, val));
        // Closes after sending, which returns to the feedback page with the new type.
        mActivity.onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {
        // Only the title bar's back button is handled here.
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
