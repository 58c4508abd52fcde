/*
 * Reads and edits the record mode in one channel's recording plan on a direct-connected device.
 * init registers on the bus under "I8HVideoSetViewModel" and queues a read with code 20595. A good
 * reply stores a RecordPlanBean and shows its mode using the record_mode string array. Choosing a
 * mode in a StandardTypeSelectFragment changes only the local bean, and the title's save button
 * sends the plan back with code 20596. Every request asks IpConnectionActivity for a loading
 * dialog keyed by its code, and each reply dismisses that dialog.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HReplayRequsetBean;
import com.i8h.ipconnection.controller.IPDirectConnectionController;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.RecordPlanBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.I8hVideoSetLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.Arrays;

/**
 * 直连设备录像设置：读写录像计划 frmVideoPlanPara 的录像模式（20595 读 / 20596 写），其余计划参数按设备返回的原样写回
 * 控制器把结果发到 "I8HVideoSetViewModel"
 */
public class I8HVideoSetFragment extends BaseFragment<I8hVideoSetLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "I8HVideoSetFragment";
    /**
     * The controller posts results to this key, which is not TAG, so it is the key used for both
     * addRegister and removeRegister.
     */
    private static final String RESULT_TAG = "I8HVideoSetViewModel";

    private I8HDeviceInfo deviceInfoBean;
    /**
     * The last plan read from the device; null until a 20595 read succeeds, and both save and the
     * mode picker refuse to act while it is null.
     */
    private RecordPlanBean recordPlanBean;
    private TextView modelTv;
    /**
     * Labels indexed by record mode value, so mode 2 shows modes[2].
     */
    private String[] modes;

    public void setDeviceInfoBean(I8HDeviceInfo deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_video_set_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(RESULT_TAG, this, null);
        View view = getViewDataBinding().getRoot();
        modes = mActivity.getResources().getStringArray(R.array.record_mode);
        ((TitleViewForStandard) view.findViewById(R.id.title)).setInit(mActivity.getResources().getString(R.string.video_set),
                mActivity.getResources().getString(R.string.light_bord_save), this);
        modelTv = view.findViewById(R.id.video_model_tv);
        view.findViewById(R.id.video_model_cl).setOnClickListener(this);
        sendRequest(20595, 0, null);
    }

    /**
     * The channel number is sent as it is, except that -1 is sent as channel 1.
     */
    private int getChannel() {
        return deviceInfoBean.getChannelNO() == -1 ? 1 : deviceInfoBean.getChannelNO();
    }

    /**
     * Builds the JSON body {Type, Dev: 1, Ch, Data}. It wraps the body as the context string of an
     * I8HReplayRequsetBean carrying the device's operator handle, then queues it on the controller
     * under the given code. In this class Type 0 is a read and Type 1 a write.
     */
    private void sendRequest(int what, int type, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("Type", type);
        body.addProperty("Dev", 1);
        body.addProperty("Ch", getChannel());
        if (data == null) {
            // A read sends Data as an empty string rather than leaving the key out.
            body.addProperty("Data", "");
        } else {
            body.add("Data", data);
        }
        I8HReplayRequsetBean requsetBean = new I8HReplayRequsetBean();
        requsetBean.setUserHandler(deviceInfoBean.getOperator());
        requsetBean.setChannel(getChannel());
        requsetBean.setContext(new Gson().toJson(body));
        IPDirectConnectionController.getInstance().addTask(Message.obtain(null, what, requsetBean));
        // Message 65592 with arg1 = what opens a dialog keyed by this request code; arg2 0 makes
        // the activity take its non-positive-arg2 branch.
        LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65592, what, 0));
    }

    private void showMode() {
        int mode = recordPlanBean.getRecordMode();
        // Out-of-range modes, including negatives, show an empty label instead of throwing; with a
        // four-entry array, mode 4 shows "".
        modelTv.setText(mode >= 0 && mode < modes.length ? modes[mode] : "");
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20595:
                // Dismisses the dialog opened in sendRequest for this code before the result is
                // examined, so it closes on failure as well.
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                // Success needs arg1 0 and a RecordPlanBean result; otherwise the failure toast
                // shows and any previously read plan is kept.
                if (msg.arg1 == 0 && ((I8HReplayRequsetBean) msg.obj).getResultData() instanceof RecordPlanBean) {
                    recordPlanBean = (RecordPlanBean) ((I8HReplayRequsetBean) msg.obj).getResultData();
                    showMode();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20596:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                // A write counts as done only when arg1 is 0 and the result equals Boolean.TRUE;
                // null or any other object shows the failure toast.
                boolean ok = msg.arg1 == 0 && Boolean.TRUE.equals(((I8HReplayRequsetBean) msg.obj).getResultData());
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(ok ? R.string.set_recording_plan_success : R.string.set_failed));
                break;
        }
        return false;
    }

    /**
     * 保存需先读到设备当前的计划
     */
    private void save() {
        if (recordPlanBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        // Writes RecordTime and PreRecordTime back as they were read, with RecordMode possibly
        // changed by the picker.
        JsonObject data = new JsonObject();
        data.addProperty("RecordTime", recordPlanBean.getRecordTime());
        data.addProperty("PreRecordTime", recordPlanBean.getPreRecordTime());
        data.addProperty("RecordMode", recordPlanBean.getRecordMode());
        // RecordSched is held as a JSON string and parsed here so that it goes out as a nested
        // element and not as a quoted string; with no schedule the key is left out of Data.
        if (recordPlanBean.getRecordSched() != null) {
            data.add("RecordSched", JsonParser.parseString(recordPlanBean.getRecordSched()));
        }
        sendRequest(20596, 1, data);
    }

    private void creatModelFragment() {
        if (recordPlanBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        StandardTypeSelectFragment typeSelectFragment = new StandardTypeSelectFragment();
        // The picker opens on the current mode index and reports back through typeSelectResult,
        // with R.id.video_model_cl passed as its type id.
        typeSelectFragment.initData(R.id.video_model_cl, mActivity.getResources().getString(R.string.video_model), "",
                Arrays.asList(modes), recordPlanBean.getRecordMode(), this);
        if (!FragmentCheckUtil.fragmentIsAdd(typeSelectFragment)) {
            addFragment(typeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void typeSelectResult(int type, int position, String value) {
        // The list position is used directly as the record mode, so the order of the record_mode
        // array has to match the device's mode values. The change stays local until save.
        if (recordPlanBean != null && position >= 0) {
            recordPlanBean.setRecordMode(position);
            showMode();
        }
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                save();
                break;
            case R.id.video_model_cl:
                creatModelFragment();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // A fragment in R.id.fl, such as the mode picker from creatModelFragment, is removed and
        // takes the back press. With none there, false leaves the press to the host.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Paired with addRegister in init, using the same key and callback.
        LiveDataBusController.getInstance().removeRegister(RESULT_TAG, this, null);
        super.onDestroyView();
    }
}
