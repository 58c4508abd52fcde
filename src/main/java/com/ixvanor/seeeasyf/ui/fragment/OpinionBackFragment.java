/*
 * Collects one feedback entry: a problem type, a description, and an optional contact. It posts
 * the entry through Model as request code 65619 and shows a loading dialog until CallBack handles
 * the reply. The chosen type arrives on the bus and is kept in typePosition, which lasts across
 * view recreation, so showType can show it again. Bus delivery runs from registration in initCreat
 * until removal in onDestroyView.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.BuildConfig;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.ParameterVerifyBean;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.Model;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.util.EncryptionUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 意见反馈：选问题类型(OpinionBackChooseFragment 以 20499 回传)，填写内容和联系方式，提交到厂商服务器(65619, /api/v1/notesBoard)。
 */
public class OpinionBackFragment extends BaseFragment implements HttpResultCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "OpinionBackFragment";
    private TextView typeTv;
    private EditText contentEt;
    private EditText contactEt;
    /**
     * Stays -1 until a type is chosen, and submit refuses to send while it is negative.
     */
    private int typePosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.opinion_back_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleViewForStandard) view.findViewById(R.id.title)).setInit(mActivity.getResources().getStringArray(R.array.my_set_array)[5], this);
        typeTv = view.findViewById(R.id.opinion_type);
        contentEt = view.findViewById(R.id.opinion_content);
        contactEt = view.findViewById(R.id.opinion_contact);
        showType();
        typeTv.setOnClickListener(this);
        view.findViewById(R.id.opinion_submit).setOnClickListener(this);
    }

    private void showType() {
        String[] types = mActivity.getResources().getStringArray(R.array.opinion_type_array);
        // Any out-of-range value, including the initial -1, shows the generic problem-type text as
        // a placeholder.
        typeTv.setText(typePosition >= 0 && typePosition < types.length ? types[typePosition] : mActivity.getResources().getString(R.string.problem_type));
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.opinion_type:
                ((MainAcitivty) mActivity).creatFeedbackChooseFragment();
                break;
            case R.id.opinion_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimmed, so a description made only of spaces counts as empty.
        String content = contentEt.getText().toString().trim();
        // The type is checked before the content, so when both are missing only the type prompt
        // appears.
        if (typePosition < 0) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.problem_type));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_describe_problem));
            return;
        }
        UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
        try {
            // A pooled object from Model carries the request, and its Bundle holds the JSON body
            // under "httpRequest".
            ParcelablePoolObject m = Model.peekInstance().getPoolObject();
            Bundle bundle = m.getData();
            // Only userId, token, vendor and content go into the list passed to httParameterMd5,
            // in this order. Type, contact and the device fields are added to the body but are not
            // in that list.
            ArrayList<String> list = new ArrayList<>();
            list.add(user.getUserId());
            list.add(user.getToken());
            list.add(StringConstantResource.APP_VENDOR);
            list.add(content);
            ParameterVerifyBean verify = EncryptionUtil.httParameterMd5(list);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", user.getUserId());
            jsonObject.put("token", user.getToken());
            jsonObject.put("vendor", StringConstantResource.APP_VENDOR);
            jsonObject.put("content", content);
            jsonObject.put("type", typePosition);
            jsonObject.put("contact", contactEt.getText().toString().trim());
            jsonObject.put("appVersion", BuildConfig.VERSION_NAME);
            jsonObject.put("phoneModel", Build.MODEL);
            jsonObject.put("system", "Android " + Build.VERSION.RELEASE);
            // state and encode carry the random index string and the MD5 verify string that
            // httParameterMd5 produced from the list above.
            jsonObject.put("state", verify.randomIndexString);
            jsonObject.put("encode", verify.md5VerifyString);
            bundle.putString("httpRequest", jsonObject.toString());
            // The loading dialog is keyed by the same code 65619, so CallBack can close that exact
            // dialog.
            Model.peekInstance().request(Message.obtain(null, 65619, 1, 0, m), this);
            ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), 65619);
        } catch (JSONException e) {
            // A JSONException from any put skips both the request and the dialog, and is only
            // logged.
            e.printStackTrace();
        }
    }

    @Override
    public void CallBack(Message msg) {
        // Ignores replies for other request codes and replies that arrive after mActivity is gone.
        if (msg.what != 65619 || mActivity == null) {
            return;
        }
        ((MainAcitivty) mActivity).cancleLoadDialog(65619);
        // arg1 0 means success, which shows a toast and closes the page. Any other value shows the
        // reply's error_msg when it is a String, or else a generic failure text.
        if (msg.arg1 == 0) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.submit_success));
            mActivity.onBackPressed();
        } else {
            Object error = ((ParcelablePoolObject) msg.obj).getData().get("error_msg");
            ToastUtils.getToastUtils().showToast(mActivity, error instanceof String ? (String) error : mActivity.getResources().getString(R.string.submit_fail));
        }
    }

    /**
     * 20499：选择了问题类型，arg1 为位置
     */
    @Override
    public boolean handleMessage(Message msg) {
        // When this arrives before the views exist, only the position is stored, and onViewCreated
        // shows it later through showType.
        if (msg.what == 20499) {
            typePosition = msg.arg1;
            if (typeTv != null) {
                showType();
            }
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Removes the bus registration before base teardown. After this, type choices are no
        // longer delivered to this fragment.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
