/*
 * Feedback page. It checks that the trimmed message is not empty and otherwise shows a hint toast.
 * A valid message is sent through the presenter together with the trimmed contact text, an empty
 * string and "0". handleMessage then reacts to message codes: 65564 with arg1 0 leaves the page,
 * while 65592 and 65593 open and close the host's loading dialog under the id in arg1. The host
 * activity must be a HomeAcitivty for the dialog cases.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.presenter.FeedbackFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

/**
 * 意见反馈：填写问题和联系方式后提交到服务器（FeedbackFragmentPersenter.sendFeedbackInfo），成功后返回。
 */
public class FeedbackFragment extends BasePresenterFragment<FeedbackFragmentPersenter> {

    public static final String TAG = "FeedbackFragment";
    /**
     * Both EditTexts are assigned in onViewCreated and are null before it.
     */
    private EditText messageEt;
    private EditText contactEt;

    @Override
    public FeedbackFragmentPersenter creatPersenter() {
        return new FeedbackFragmentPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleView) view.findViewById(R.id.feedback_layout_title)).initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.feedback), this);
        messageEt = view.findViewById(R.id.feedback_layout_message);
        contactEt = view.findViewById(R.id.feedback_layout_contact);
        // Only the submit button gets this fragment as its click listener, and onSingleClick acts
        // only on that id.
        view.findViewById(R.id.feedback_layout_submit).setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.feedback_layout_submit) {
            // Trimming means a message of only spaces, such as "   ", becomes "" and is rejected
            // by the check below.
            String message = messageEt.getText().toString().trim();
            if (TextUtils.isEmpty(message)) {
                ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.feedback_hint));
                return;
            }
            // Without a presenter, nothing is sent and no toast appears.
            if (mPersenter != null) {
                // The contact may be empty. It is trimmed like the message, but it is not checked.
                mPersenter.sendFeedbackInfo(message, contactEt.getText().toString().trim(), "", "0");
            }
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Any arg1 other than 0 keeps the user on the page with the text still filled in.
            case 65564:
                // 提交成功就返回
                if (msg.arg1 == 0) {
                    mActivity.onBackPressed();
                }
                break;
            // The cast throws ClassCastException if this fragment is hosted by any activity other
            // than HomeAcitivty. The same holds for 65593.
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        // Returns false for every code, handled or not.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
