package com.ixvanor.seeeasyf.ui.fragment2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.DialogContextEditLayoutBinding;
import com.ixvanor.seeeasyf.util.ToastUtils;

/**
 * OSD 标题文字编辑框。确定时把文字按 type 交回 OsdContextBack，空文字不提交。
 */
public class EditDeviceOsdContextFragment extends BaseFragment<DialogContextEditLayoutBinding> {
    public static final String TAG = "EditDeviceOsdContextFragment";

    public interface OsdContextBack {
        void setContext(int type, String context);
    }

    private String title = "";
    private ObservableField<String> contextText = new ObservableField<>("");
    private ObservableField<Boolean> titleShow = new ObservableField<>(true);
    private ObservableField<Boolean> isShow = new ObservableField<>(false);
    private int[] size;
    private boolean outSide = false;
    private int type;
    private int deviceType;
    private OsdContextBack back;

    /**
     * @param size       {宽, 高}，0 时用布局自身大小
     * @param isgrop     是否显示按钮组
     * @param istitle    是否显示标题
     * @param isOut      点击外部是否关闭
     * @param type       回传给 setContext 的类型（哪一行标题）
     * @param deviceType 打开时的设备类型
     */
    public void setInit(String title, String context, int[] size, boolean isgrop, boolean istitle, boolean isOut, int type, int deviceType, OsdContextBack back) {
        this.title = title;
        this.contextText.set(context == null ? "" : context);
        this.size = size;
        this.titleShow.set(istitle);
        this.outSide = isOut;
        this.type = type;
        this.deviceType = deviceType;
        this.back = back;
    }

    public int getDeviceType() {
        return deviceType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_context_edit_layout;
    }

    @Override
    protected void init() {
        if (size != null && size[0] != 0 && size[1] != 0) {
            ViewGroup.LayoutParams lp = getViewDataBinding().dialogCl.getLayoutParams();
            lp.width = size[0];
            getViewDataBinding().dialogCl.setLayoutParams(lp);
        }
        getViewDataBinding().title.setText(title);
        getViewDataBinding().setContext(contextText);
        getViewDataBinding().setTitleShow(titleShow);
        getViewDataBinding().setIsShow(isShow);
        getViewDataBinding().context.setText(contextText.get());
        getViewDataBinding().textLeft.setOnClickListener(this);
        getViewDataBinding().textRight.setOnClickListener(this);
        getViewDataBinding().clear.setOnClickListener(this);
        if (outSide) {
            getViewDataBinding().dialogClRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.onBackPressed();
                }
            });
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.text_left:
                mActivity.onBackPressed();
                break;
            case R.id.text_right:
                String text = getViewDataBinding().context.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.getToastUtils().showToast(mActivity, title + mActivity.getResources().getString(R.string.can_not_empty));
                    return;
                }
                hideSoftInput();
                if (back != null) {
                    back.setContext(type, text);
                }
                mActivity.onBackPressed();
                break;
            case R.id.clear:
                contextText.set("");
                getViewDataBinding().context.setText("");
                break;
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
        hideSoftInput();
        super.onDestroyView();
    }
}
