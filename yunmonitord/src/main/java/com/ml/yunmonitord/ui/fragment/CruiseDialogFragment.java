/*
 * Collects a preset, a time and a speed for one cruise, validates them, and forwards adds and
 * deletes to the parent fragment, cast to MediaPTZControlFragment. initCreat asks the parent to
 * load the cruise named by cruiseInt, which stays -1 unless setCruiseInt runs first. Results come
 * back through setCruise, which fills the RecyclerView adapter, and through deletCruiseResult,
 * which trims the shown list.
 */
package com.ml.yunmonitord.ui.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.CruiseDialogAdapter;
import com.ml.yunmonitord.model.CruiseListBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseDialogFragment;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.List;

/**
 * Dialog that lists the points of cruise cruiseInt and sends new points and the delete of the
 * cruise to the parent MediaPTZControlFragment.
 */
public class CruiseDialogFragment extends BaseDialogFragment {
    public static final String TAG = "CruiseDialogFragment";

    @BindView(R.id.cruise_dialog_layout_delet_cruise)
    TextView cruiseDialogLayoutDeletCruise;
    @BindView(R.id.cruise_dialog_layout_add_cruise)
    TextView cruiseDialogLayoutAddCruise;
    @BindView(R.id.cruise_dialog_layout_input_preset)
    EditText cruiseDialogLayoutInputPreset;
    @BindView(R.id.cruise_dialog_layout_input_cruise_time)
    EditText cruiseDialogLayoutInputCruiseTime;
    @BindView(R.id.cruise_dialog_layout_input_cruise_speed)
    EditText cruiseDialogLayoutInputCruiseSpeed;
    @BindView(R.id.cruise_dialog_layout_rl)
    RecyclerView cruiseDialogLayoutRl;

    /**
     * -1 until setCruiseInt is called; it is passed unchanged to every call into the parent.
     */
    private int cruiseInt = -1;

    public void setCruiseInt(int cruiseInt) {
        this.cruiseInt = cruiseInt;
    }

    private CruiseDialogAdapter cruiseDialogAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cruise_dialog_layout;
    }

    @Override
    public int[] getDialogWH() {
        // Width, then height, in pixels from the dp_315 and dp_400 dimensions.
        return new int[]{MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_315), MyApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_400)};
    }


    @Override
    public void initCreat() {
        cruiseDialogLayoutAddCruise.setOnClickListener(this);
        cruiseDialogLayoutDeletCruise.setOnClickListener(this);
        ((MediaPTZControlFragment) getParentFragment()).getCruise(cruiseInt);
        cruiseDialogAdapter = new CruiseDialogAdapter();
        cruiseDialogLayoutRl.setAdapter(cruiseDialogAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cruiseDialogLayoutRl.setLayoutManager(linearLayoutManager);
        cruiseDialogLayoutRl.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));


    }


    @Override
    public void onFastClick(View v) {

    }


    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.cruise_dialog_layout_add_cruise:
                // Inputs are trimmed. An add is sent only when checkAdd returns an empty string;
                // otherwise its message is shown as a toast.
                String preset = cruiseDialogLayoutInputPreset.getText().toString().trim();
                String cruise = cruiseDialogLayoutInputCruiseTime.getText().toString().trim();
                String speed = cruiseDialogLayoutInputCruiseSpeed.getText().toString().trim();

                String checkAdd = checkAdd(preset, cruise, speed);
                if (TextUtils.isEmpty(checkAdd)) {
                    addCruise(preset, cruise, speed);
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), checkAdd);

                }
                break;
            case R.id.cruise_dialog_layout_delet_cruise:
                ((MediaPTZControlFragment) getParentFragment()).deletCruise(cruiseInt);
                break;
        }
    }

    private void addCruise(String preset, String cruise, String speed) {
        ((MediaPTZControlFragment) getParentFragment()).addCruise(cruiseInt, preset, cruise, speed);

    }

    /**
     * Checks the fields in the order preset, time, speed and returns the message for the first
     * failure: preset must be 0–255, time 1–255 and speed 1–7. For example, preset "12", time "0"
     * and speed "3" fail the time range and return cruise_time_value_range.
     */
    private String checkAdd(String preset, String cruise, String speed) {
        if (TextUtils.isEmpty(preset)) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.cruise_point_cannot_empty);
        } else if (!(Integer.parseInt(preset) >= 0 && Integer.parseInt(preset) <= 255)) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.cruise_point_value_range);
        } else if (TextUtils.isEmpty(cruise)) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.cruise_time_cannot_empty);
        } else if (!(Integer.parseInt(cruise) >= 1 && Integer.parseInt(cruise) <= 255)) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.cruise_time_value_range);
        } else if (TextUtils.isEmpty(speed)) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.cruise_speed_cannot_empty);
        } else if (!(Integer.parseInt(speed) >= 1 && Integer.parseInt(speed) <= 7)) {
            return MyApplication.getResourcesContext().getResources().getString(R.string.cruise_speed_value_range);
        } else {
            return "";
        }
    }

    /**
     * Replaces the adapter's list with the bean's cruise entries, and does nothing before
     * initCreat has created the adapter.
     */
    public void setCruise(CruiseListBean cruiseListBean)  {
        if (cruiseDialogAdapter != null) {
            cruiseDialogAdapter.setData(cruiseListBean.getCruise());
        }
    }

    /**
     * Only a result of 0 changes the list, by removing its last entry; for example, points [A, B,
     * C] become [A, B]. Any other value leaves the list as it is.
     */
    public void  deletCruiseResult(int nofiy){
        if (nofiy == 0) {
            List<CruiseListBean.CruiseBean> list = cruiseDialogAdapter.getList();
            list.remove(list.size()-1);
            cruiseDialogAdapter.setData(list);
        }
    }

}
