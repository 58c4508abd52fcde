/*
 * Offers a two-choice overlay for a ladder-control action and reports the choice over the
 * LiveDataBus. The caller supplies the payload object and the bus message type through init.
 * Tapping tv2 or tv3 closes the overlay and sends message 20556, with arg1 set to 1 or 2 and the
 * payload as obj. Tapping the root only closes it.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;

public class LadderControlChooseModelFragment extends BaseFragment {
   public static final String TAG = "LadderControlChooseModelFragment";


    @BindView(R.id.root)
    View root;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    /**
     * Payload and bus key from init; both must be set (bean non-null, type non-empty) or a choice
     * only shows a data-error toast.
     */
    private Object bean;
    private String sendMessageType="";
    public LadderControlChooseModelFragment(){

    }

    public void init(final Object bean, final String sendMessageType){
        this.bean = bean;
        this.sendMessageType = sendMessageType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ladder_control_choose_model_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void initCreat() {
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        root.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // The overlay is closed with onBackPressed before the bus message is sent, for both
        // choices.
        switch (v.getId()){
            case R.id.root:
                mActivity.onBackPressed();
                break;
            case R.id.tv2:
                // tv2 sends arg1 = 1 and tv3 sends arg1 = 2; arg2 is 0 and obj is the bean from
                // init.
                if (null != bean && !TextUtils.isEmpty(sendMessageType)){
                    mActivity.onBackPressed();
                    LiveDataBusController.getInstance().sendBusMessage(sendMessageType, Message.obtain(null, 20556, 1,0,bean));
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
            case R.id.tv3:
                if (null != bean && !TextUtils.isEmpty(sendMessageType)){
                    mActivity.onBackPressed();
                    LiveDataBusController.getInstance().sendBusMessage(sendMessageType,Message.obtain(null, 20556, 2,0,bean));
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
                }
                break;
        }
    }
}
