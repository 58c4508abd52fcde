/*
 * Shows and edits a device's automatic reboot schedule. init wires the title, a wrapping chip list
 * and the clickable rows, then posts a request for the device's settings. The reply arrives in
 * handleMessage, which swaps in the received bean and refreshes the binding, the layout anchor and
 * the adapter. Mode, day and time pickers open as child fragments in container fl. They write
 * their choices back into that same shared bean through typeSelectResult, setChioseDay and
 * setChioseTime. Nothing is sent back until the sure row passes the whole bean to the view model.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.AutomaticMaintenanceAdapter;
import com.ixvanor.seeeasyf.bean.AutomaticMaintenanceBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.AutomaticMaintenanceLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.dialog.DateSelectDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.ui.dialog.TimeSelectDialogFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.AutomaticMaintenanceViewModel;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as bus listener, title listener, adapter listener and type-picker result
 * target, so each of those components calls back into this one instance.
 */
public class AutomaticMaintenanceFragment extends BaseViewModelFragment<AutomaticMaintenanceViewModel, AutomaticMaintenanceLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick, AutomaticMaintenanceAdapter.Click , StandardTypeSelectFragment.SelectResult {

    public static final String TAG = "AutomaticMaintenanceFragment";

    /**
     * Device whose settings are read and written; it comes in through setInfo, and its id is read
     * when the posted request runs and when sure is clicked.
     */
    DeviceInfoBean infoBean = null;

    /**
     * Shared bean that every picker edits in place; it starts as an empty bean in init and is
     * replaced by the bean delivered with a successful reply.
     */
    AutomaticMaintenanceBean mAutomaticMaintenanceBean = null;

    private StandardTypeSelectFragment standardTypeSelectFragment;

    /**
     * Used only to defer the initial request; onDestroyView clears whatever is still pending on
     * it.
     */
    Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.automatic_maintenance_layout;
    }

    @Override
    public Class<AutomaticMaintenanceViewModel> getModelClass() {
        return AutomaticMaintenanceViewModel.class;
    }

    @Override
    protected void init() {
        // Registered under TAG so the bus can deliver replies to handleMessage; the matching
        // removeRegister in onDestroyView uses the same TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mAutomaticMaintenanceBean = new AutomaticMaintenanceBean();

        getViewDataBinding().title.setInit(SeeApplication.getResourcesContext().getResources().getString(R.string.automatic_maintenance),this);

        //创建流式布局管理器
        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(mActivity);
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        mFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置项目内容的排列方式
        // Rows wrap left to right, so week or month day chips flow onto as many lines as they
        // need.
        getViewDataBinding().rl.setLayoutManager(mFlexboxLayoutManager);
        // One adapter serves the whole view; initAdapter later switches its type and list rather
        // than replacing it.
        automaticMaintenanceAdapter = new AutomaticMaintenanceAdapter();
        automaticMaintenanceAdapter.setListener(this);
        getViewDataBinding().rl.setAdapter(automaticMaintenanceAdapter);

        // Each row goes through BaseFragment.onClick, which debounces and then forwards to
        // onSingleClick.
        getViewDataBinding().maintenanceModeCl.setOnClickListener(this);
        getViewDataBinding().maintenanceDayCl.setOnClickListener(this);
        getViewDataBinding().maintenanceTimeCl.setOnClickListener(this);

        getViewDataBinding().sure.setOnClickListener(this);

        // Posting defers the request until init and onCreateView have returned; the reply comes
        // back later through handleMessage.
        handler.post(new Runnable() {
            @Override
            public void run() {
                baseViewModel.getAutomaticMaintenance(infoBean.getDeviceId());
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Drops the request if it has not run yet, and unregisters so no later reply reaches a
        // destroyed binding.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();

    }

    @Override
    public boolean onBackPressed() {
        // Pickers are added as child fragments in container fl; if one is showing, back closes it
        // with the slide-down animation and consumes the event, otherwise false leaves back to the
        // caller.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null){
            removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            return true;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // response carrying the automatic maintenance settings
            case 20886:
                // Sent to the "MainAcitivty" registration before arg1 is checked, so it goes out
                // for successful and failed replies alike, carrying 20886 as its arg1.
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty", Message.obtain(null, 65593, 20886, 0));
                // arg1 0 marks success; any other value leaves the current bean and screen
                // unchanged.
                if (msg.arg1 == 0) {
                    mAutomaticMaintenanceBean = (AutomaticMaintenanceBean) msg.obj;
                    // Order matters: the bean is prepared, then bound, then the layout anchor and
                    // the chips are set from its mode.
                    mAutomaticMaintenanceBean.initData();
                    getViewDataBinding().setMaintain(mAutomaticMaintenanceBean);
                    resetLayout(mAutomaticMaintenanceBean.getAutoRebootMode());
                    initAdapter(mAutomaticMaintenanceBean);

                }
                break;
        }
        return false;
    }

    /**
     * Shows day chips only for mode 2 (week list) and mode 4 (month list); for any other mode the
     * adapter keeps its previous type and data.
     */
    private void initAdapter(AutomaticMaintenanceBean mAutomaticMaintenanceBean) {
        if (mAutomaticMaintenanceBean.getAutoRebootMode() == 2) {
            automaticMaintenanceAdapter.setType(AutomaticMaintenanceAdapter.AUTOMATIC_MAINTENANCE_TYPE_WEEK);
            automaticMaintenanceAdapter.setData(mAutomaticMaintenanceBean.getWeekList());
        } else if (mAutomaticMaintenanceBean.getAutoRebootMode() == 4) {
            automaticMaintenanceAdapter.setType(AutomaticMaintenanceAdapter.AUTOMATIC_MAINTENANCE_TYPE_MONTH);
            automaticMaintenanceAdapter.setData(mAutomaticMaintenanceBean.getMonList());
        } else {
            return;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    private AutomaticMaintenanceAdapter automaticMaintenanceAdapter;
    @Override
    public void onSingleClick(View v) {

        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.maintenance_mode_cl:
                creatModelFragment(v.getId());
                break;
            case R.id.maintenance_day_cl:
                // The current text of the day and time rows seeds each picker, so the picker opens
                // at the value already shown.
                showDateSelectDialogFragment(v.getId(), getViewDataBinding().maintenanceDayTv.getText().toString());
                break;
            case R.id.maintenance_time_cl:
                showTimeChoiceFragment(v.getId(), getViewDataBinding().maintenanceTimeTv.getText().toString());
                break;

            case R.id.sure:
                // Sends the bean with every edit the pickers have made so far; edits stay local
                // until this click.
                baseViewModel.setAutomaticMaintenance(infoBean.getDeviceId(), mAutomaticMaintenanceBean);
                break;
        }

    }

    /**
     * Builds picker labels in supportMode order and finds the position of the current mode.
     * Example: supportMode [0, 2, 4] with mode 4 gives forbidden, weekly, per_month and index 2.
     * Codes outside 0 to 4 add no label, and index stays -1 when the current mode is not among the
     * supported ones.
     */
    private void creatModelFragment(int id) {
        ArrayList<String> mModelList = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < mAutomaticMaintenanceBean.getSupportMode().size(); i++) {
            switch (mAutomaticMaintenanceBean.getSupportMode().get(i)) {
                case 0:
                    mModelList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.forbidden));
                    if (mAutomaticMaintenanceBean.getAutoRebootMode() == 0) index = mModelList.size() - 1;
                    break;
                case 1:
                    mModelList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.everyDay));
                    if (mAutomaticMaintenanceBean.getAutoRebootMode() == 1) index = mModelList.size() - 1;
                    break;
                case 2:
                    mModelList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.weekly));
                    if (mAutomaticMaintenanceBean.getAutoRebootMode() == 2) index = mModelList.size() - 1;
                    break;
                case 3:
                    mModelList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.single));
                    if (mAutomaticMaintenanceBean.getAutoRebootMode() == 3) index = mModelList.size() - 1;
                    break;
                case 4:
                    mModelList.add(SeeApplication.getResourcesContext().getResources().getString(R.string.per_month));
                    if (mAutomaticMaintenanceBean.getAutoRebootMode() == 4) index = mModelList.size() - 1;
                    break;
            }
        }

        // A fresh picker each time; the id passed to initData comes back in typeSelectResult,
        // which is how the result is matched to the mode row.
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)){
            standardTypeSelectFragment.initData(id, mActivity.getResources().getString(R.string.maintenance_mode), mActivity.getResources().getString(R.string.please_select_maintenance_mode), mModelList, index,this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public void onclick(View view, Integer position, int id) {

    }

    /**
     * Re-anchors the time row below the control the chosen mode shows last: the mode row for
     * daily, the chip list for weekly and monthly, the day row for single. Mode 0 and unknown
     * modes keep the current anchor.
     */
    void resetLayout(int mode){
        switch (mode) {
            case 0:
                break;
            case 1:
                ((ConstraintLayout.LayoutParams)getViewDataBinding().maintenanceTimeCl.getLayoutParams()).topToBottom = R.id.maintenance_mode_cl;
                break;
            case 2:
                ((ConstraintLayout.LayoutParams)getViewDataBinding().maintenanceTimeCl.getLayoutParams()).topToBottom = R.id.rl;
                break;
            case 3:
                ((ConstraintLayout.LayoutParams)getViewDataBinding().maintenanceTimeCl.getLayoutParams()).topToBottom = R.id.maintenance_day_cl;
                break;
            case 4:
                ((ConstraintLayout.LayoutParams)getViewDataBinding().maintenanceTimeCl.getLayoutParams()).topToBottom = R.id.rl;
                break;
            default:break;
        }
    }

    private void showDateSelectDialogFragment(int id, String time) {
        DateSelectDialogFragment mDateSelectDialogFragment = new DateSelectDialogFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mDateSelectDialogFragment)){
            // Expects three dash-separated numeric parts, read in order as year, month and day;
            // Integer.parseInt throws on a non-numeric part.
            String[] date = time.split("-");
            mDateSelectDialogFragment.setYMD(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]));
            mDateSelectDialogFragment.setFromType(id);
            addNoAnimFragment(mDateSelectDialogFragment, R.id.fl, "DateSelectDialogFragment");
        }

    }


    private void showTimeChoiceFragment(int id, String time) {
        TimeSelectDialogFragment timeSelectDialogFragment = new TimeSelectDialogFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(timeSelectDialogFragment)){
            // Expects hour:minute text, so "03:30" gives hour 3 and minute 30.
            String[] timeArr = time.split(":");
            timeSelectDialogFragment.setHourMinute(Integer.parseInt(timeArr[0]), Integer.parseInt(timeArr[1]));
            timeSelectDialogFragment.setFromType(id);
            addNoAnimFragment(timeSelectDialogFragment, R.id.fl, "TimeSelectDialogFragment");
        }
    }

    /**
     * Accepts only results for the day row; indices 0 to 2 of the day list hold year, month and
     * day.
     */
    public void setChioseDay(int id, int year, int month, int dayOfMonth) {

        if (id == R.id.maintenance_day_cl) {
            List<Integer> dayPar = mAutomaticMaintenanceBean.getDayList();
            dayPar.set(0,year);
            dayPar.set(1,month);
            dayPar.set(2,dayOfMonth);
            // Setting the bean again refreshes the bound text after the change made inside the
            // list.
            getViewDataBinding().setMaintain(mAutomaticMaintenanceBean);
        }

    }

    /**
     * Stores the picked time in the field that belongs to the active mode; for other modes nothing
     * changes, though the binding is still refreshed.
     */
    public void setChioseTime(int id, int hour, int min) {
        if (id == R.id.maintenance_time_cl) {
            switch (mAutomaticMaintenanceBean.getAutoRebootMode()) {
                case 1:
                    // Packs the hour above the low byte: 3:30 gives 3 * 256 + 30 = 798.
                    mAutomaticMaintenanceBean.setDayTime((hour << 8) + min);
                    break;
                case 2:
                    mAutomaticMaintenanceBean.setWeekTime((hour << 8) + min);
                    break;
                case 3:
                    // Single mode keeps hour and minute at indices 3 and 4 of the same list that
                    // setChioseDay fills.
                    List<Integer> dayPar = mAutomaticMaintenanceBean.getDayList();
                    dayPar.set(3,hour);
                    dayPar.set(4,min);
                    break;
                case 4:
                    mAutomaticMaintenanceBean.setMonTime((hour << 8) + min);
                    break;
            }
            getViewDataBinding().setMaintain(mAutomaticMaintenanceBean);
        }
    }

    /**
     * Has to be called before the request posted in init runs, because that request reads the
     * device id.
     */
    public void setInfo(DeviceInfoBean infoBean) {

        this.infoBean = infoBean;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        // Returns this fragment as the ViewModelStoreOwner that the base class asks for.
        return this;
    }

    @Override
    public void typeSelectResult(int id, int index, String typeResult) {
        // Maps the chosen label back to a mode by comparing it with the same strings
        // creatModelFragment used; any label that matches none of them, forbidden included,
        // becomes mode 0.
        if (id == R.id.maintenance_mode_cl) {
            if (SeeApplication.getResourcesContext().getResources().getString(R.string.everyDay).equals(typeResult)) mAutomaticMaintenanceBean.setAutoRebootMode(1);
            else if (SeeApplication.getResourcesContext().getResources().getString(R.string.weekly).equals(typeResult)) mAutomaticMaintenanceBean.setAutoRebootMode(2);
            else if (SeeApplication.getResourcesContext().getResources().getString(R.string.single).equals(typeResult)) mAutomaticMaintenanceBean.setAutoRebootMode(3);
            else if (SeeApplication.getResourcesContext().getResources().getString(R.string.per_month).equals(typeResult)) mAutomaticMaintenanceBean.setAutoRebootMode(4);
            else mAutomaticMaintenanceBean.setAutoRebootMode(0);
            // Same refresh order as a fresh reply: bind, re-anchor, then reload the chips.
            getViewDataBinding().setMaintain(mAutomaticMaintenanceBean);
            resetLayout(mAutomaticMaintenanceBean.getAutoRebootMode());
            initAdapter(mAutomaticMaintenanceBean);

        }
    }
}
