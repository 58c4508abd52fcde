/*
 * Sure/cancel prompt used when loading data fails. getInstence stores the message and a
 * RetrieveData callback, the view shows the message, and each button dismisses the dialog and then
 * reports true for sure or false for cancel.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;

/**
 * 读取数据失败时的提示框：确定表示重新获取，取消表示放弃；结果经 RetrieveData.retrieveData 交回打开它的页面。
 */
public class RetrieveDataDialogFragment extends BaseDialogFragment {

    public static final String TAG = "RetrieveDataDialogFragment";

    public interface RetrieveData {
        void retrieveData(boolean sure);
    }

    private String content = "";
    private RetrieveData mRetrieveData;

    /**
     * Factory method in place of constructor arguments; the callback may be null, and then both
     * buttons only close the dialog.
     */
    public static RetrieveDataDialogFragment getInstence(String content, RetrieveData retrieveData) {
        RetrieveDataDialogFragment fragment = new RetrieveDataDialogFragment();
        fragment.content = content;
        fragment.mRetrieveData = retrieveData;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sure_cancle_dialog_layout;
    }

    @Override
    public int[] getDialogWH() {
        // Unlike the other dialogs here, the height is fixed as well rather than wrapping the
        // content.
        return new int[]{MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_260),
                MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.step_dialog_fragment_h)};
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 只能点按钮关闭，保证页面一定收到结果
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(false);
        ((TextView) view.findViewById(R.id.sure_cancle_dialog_layout_content)).setText(content);
        TextView sure = view.findViewById(R.id.sure_cancle_dialog_layout_sure);
        TextView cancle = view.findViewById(R.id.sure_cancle_dialog_layout_cancle);
        sure.setText(R.string.sure);
        cancle.setText(R.string.cancle);
        sure.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.sure_cancle_dialog_layout_sure:
                // Dismissal is requested first and the callback runs afterwards, so anything the
                // callback opens appears while this dialog is closing.
                dismissAllowingStateLoss();
                if (mRetrieveData != null) {
                    mRetrieveData.retrieveData(true);
                }
                break;
            case R.id.sure_cancle_dialog_layout_cancle:
                dismissAllowingStateLoss();
                if (mRetrieveData != null) {
                    mRetrieveData.retrieveData(false);
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
