/*
 * Lets the user view and change a device's recording plan. initCreat asks the presenter to read
 * the plan with method 1, and handleMessage keeps the RecordPlanBean that arrives under code 65580
 * and calls showPlan to fill the three rows. Tapping a row opens a StandardTypeSelectFragment
 * listing the allowed values, and typeSelectResult writes the chosen value back into that same
 * bean. The tv_right click then sends the edited bean with method 2. mRecordPlanBean is the state
 * every step edits, so rows and save only show a toast until a plan has been received.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.RecordPlanBean;
import com.ixvanor.seeeasyf.presenter.DeviceConfigVideoSetPersenter;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.base.BasePresenterFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 录像计划：RecordConfig 服务 Method 1 读录像模式、预录时间、录像延时（65580），选值后以 Method 2
 * 连同读到的时间表写回。
 */
public class DeviceConfigVideoSetFragment extends BasePresenterFragment<DeviceConfigVideoSetPersenter>
        implements TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "DeviceConfigVideoSetFragment";
    /** 可选值：录像模式、预录秒数、延时秒数 */
    private static final int[] MODES = {0, 1, 2, 3};
    /**
     * The position the select dialog reports indexes this array, so typeSelectResult stores
     * PRE_RECORD_TIMES[position]; for example, position 2 stores 10.
     */
    private static final int[] PRE_RECORD_TIMES = {0, 5, 10, 15, 20, 25, 30};
    /**
     * Indexed the same way: position 3 stores 60 and position 5 stores 300.
     */
    private static final int[] RECORD_TIMES = {5, 10, 30, 60, 120, 300};

    @BindView(R.id.video_set_title)
    TitleViewForStandard title;
    @BindView(R.id.video_set_mode_cl)
    View modeCl;
    @BindView(R.id.video_set_mode_tv)
    TextView modeTv;
    @BindView(R.id.video_set_prerecord_cl)
    View prerecordCl;
    @BindView(R.id.video_set_prerecord_tv)
    TextView prerecordTv;
    @BindView(R.id.video_set_delay_cl)
    View delayCl;
    @BindView(R.id.video_set_delay_tv)
    TextView delayTv;

    /**
     * Must be set through setDeviceInfoBean before initCreat runs, because initCreat and save read
     * its device id.
     */
    private DeviceInfoBean mInfoBean;
    /**
     * Null until the device answers the read. Afterwards it holds the plan that selections edit in
     * place and that save sends back.
     */
    private RecordPlanBean mRecordPlanBean;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_set_layout;
    }

    @Override
    public DeviceConfigVideoSetPersenter creatPersenter() {
        return new DeviceConfigVideoSetPersenter();
    }

    @Override
    public void initCreat() {
        title.setInit(mActivity.getResources().getString(R.string.video_set), mActivity.getResources().getString(R.string.light_bord_save), this);
        modeCl.setOnClickListener(this);
        prerecordCl.setOnClickListener(this);
        delayCl.setOnClickListener(this);
        // Reads with method 1. The reply reaches handleMessage as code 65580.
        if (mPersenter != null) {
            mPersenter.deviceRecordingPlan(mInfoBean.getDeviceId(), 1);
        }
    }

    private void showPlan() {
        String[] modes = mActivity.getResources().getStringArray(R.array.record_mode);
        int mode = mRecordPlanBean.getRecordMode();
        // Mode text is looked up by index in the record_mode array. A mode outside that array,
        // such as 7 with four names, is shown as the bare number.
        modeTv.setText(mode >= 0 && mode < modes.length ? modes[mode] : String.valueOf(mode));
        prerecordTv.setText(String.valueOf(mRecordPlanBean.getPreRecordTime()));
        delayTv.setText(String.valueOf(mRecordPlanBean.getRecordTime()));
    }

    private void showSelect(int id, String name, int[] values, int now) {
        List<String> list = new ArrayList<>();
        // Stays -1 when the current value is not among the choices, for example a 45-second delay,
        // so no row starts selected.
        int select = -1;
        String[] modes = mActivity.getResources().getStringArray(R.array.record_mode);
        for (int i = 0; i < values.length; i++) {
            // This is a reference comparison, so only the MODES array gets mode names; the two
            // time arrays show their numbers.
            list.add(values == MODES && i < modes.length ? modes[i] : String.valueOf(values[i]));
            if (values[i] == now) {
                select = i;
            }
        }
        StandardTypeSelectFragment fragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(fragment)) {
            // The row's view id is passed as the dialog id, so typeSelectResult can tell which
            // array the returned position belongs to.
            fragment.initData(id, name, "", list, select, this);
            addFragment(fragment, R.id.video_set_fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void typeSelectResult(int id, int position, String value) {
        // A negative position means nothing was chosen; without this guard the array lookups below
        // would be indexed with it.
        if (mRecordPlanBean == null || position < 0) {
            return;
        }
        if (id == R.id.video_set_mode_cl) {
            // The position indexes the same array showSelect listed for this row; for example,
            // position 1 in the mode list stores mode 1.
            mRecordPlanBean.setRecordMode(MODES[position]);
        } else if (id == R.id.video_set_prerecord_cl) {
            mRecordPlanBean.setPreRecordTime(PRE_RECORD_TIMES[position]);
        } else if (id == R.id.video_set_delay_cl) {
            mRecordPlanBean.setRecordTime(RECORD_TIMES[position]);
        }
        showPlan();
    }

    private void save() {
        if (mRecordPlanBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // Method 2 writes the plan. RecordSched is the schedule exactly as it was read, so
            // only the three edited values change on the device.
            jsonObject.put("Method", 2);
            jsonObject.put("RecordTime", mRecordPlanBean.getRecordTime());
            jsonObject.put("PreRecordTime", mRecordPlanBean.getPreRecordTime());
            jsonObject.put("RecordMode", mRecordPlanBean.getRecordMode());
            jsonObject.put("RecordSched", mRecordPlanBean.getRecordSched());
            mPersenter.setDeviceRecordingPlan(mInfoBean.getDeviceId(), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Codes 65592 and 65593 open and close the activity's loading dialog, with arg1 passed
            // through to both calls.
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65580:
                // Only a reply with arg1 0 and a RecordPlanBean payload replaces the plan. Any
                // other reply keeps the previous state, so the rows stay blocked if no plan ever
                // arrived.
                if (msg.arg1 == 0 && msg.obj instanceof RecordPlanBean) {
                    mRecordPlanBean = (RecordPlanBean) msg.obj;
                    showPlan();
                }
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
            return;
        }
        if (v.getId() == R.id.tv_right) {
            save();
            return;
        }
        // Back and save are handled above; the three rows below need a plan to edit.
        if (mRecordPlanBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        if (v.getId() == R.id.video_set_mode_cl) {
            showSelect(v.getId(), mActivity.getResources().getString(R.string.video_set), MODES, mRecordPlanBean.getRecordMode());
        } else if (v.getId() == R.id.video_set_prerecord_cl) {
            showSelect(v.getId(), mActivity.getResources().getString(R.string.video_set), PRE_RECORD_TIMES, mRecordPlanBean.getPreRecordTime());
        } else if (v.getId() == R.id.video_set_delay_cl) {
            showSelect(v.getId(), mActivity.getResources().getString(R.string.video_set), RECORD_TIMES, mRecordPlanBean.getRecordTime());
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // An open select dialog in video_set_fl is closed first and consumes the back press. Only
        // when none is open does back leave the screen.
        Fragment fragment = getChildManager().findFragmentById(R.id.video_set_fl);
        if (fragment != null) {
            getChildManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            return true;
        }
        return false;
    }
}
