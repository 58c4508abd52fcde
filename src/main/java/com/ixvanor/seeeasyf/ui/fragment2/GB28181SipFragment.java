/*
 * Edits the GB28181 SIP settings of either the first-choice or the alternative server, with
 * `number` selecting which set of bean fields every row reads and writes (0 for the first set, any
 * other value for the second). Tapping a row opens an edit dialog or a server picker in the
 * edit_fl container. Both report back through typeSelectResult with the row's view id, and that
 * method writes the value into the bean. setData has to supply the bean and device info before
 * init runs, because init binds the bean and the click handlers read from it. Save passes both
 * objects to the view model, and back first closes any open dialog.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.GB28181ParameterBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.SipLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.dialog.EditHasTitleDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.GB28181ParameterViewModel;

import java.util.ArrayList;

public class GB28181SipFragment extends BaseViewModelFragment<GB28181ParameterViewModel, SipLayoutBinding> implements
        LiveDataBusController.LiveDataBusCallBack,
        TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult {
    /**
     * Index of the server being edited: 0 for the first choice and 1 for the alternative, matching
     * the order of the picker list built in creatSelectClient.
     */
    ObservableField<Integer> number = new ObservableField<>(0);
    public static final String TAG = "GB28181SipFragment";
    private StandardTypeSelectFragment mStandardTypeSelectionFragment;
    private EditHasTitleDialogFragment mEditHasTitleDlogFragment;
    /**
     * Shared by the layout binding, the edit dialogs and save; it stays null until setData is
     * called.
     */
    GB28181ParameterBean mGB28181ParameterBean = null;
    DeviceInfoBean info = null;


    @Override
    public int getLayoutId() {
        return R.layout.sip_layout;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    /**
     * Fills the one reused edit dialog with the tapped row's title, the current value for the
     * selected server and a hint, then shows it. The row's view id is passed along so
     * typeSelectResult knows which field the typed text belongs to. Nothing happens while the
     * dialog is already added.
     */
    private void creatEditHasTitleDlogFragment(View view) {
        if (mEditHasTitleDlogFragment == null) {
            mEditHasTitleDlogFragment = EditHasTitleDialogFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mEditHasTitleDlogFragment)) {
            if (view.getId() == R.id.sip_server_no_ly) {//sip服务器编号
                mEditHasTitleDlogFragment.setInit(SeeApplication.getResourcesContext().getResources().getString(R.string.sip_server_number), number.get() == 0 ? mGB28181ParameterBean.sIP1Code : mGB28181ParameterBean.sIP2Code, SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_the_sip_server_number), new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)}, R.id.sip_server_no_ly, this);
            } else if (view.getId() == R.id.sip_server_domain_ly) {//sip服务器域
                mEditHasTitleDlogFragment.setInit(SeeApplication.getResourcesContext().getResources().getString(R.string.sip_server_domain), number.get() == 0 ? mGB28181ParameterBean.sIP1Zone : mGB28181ParameterBean.sIP2Zone, SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_the_sip_server_domain), new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)}, R.id.sip_server_domain_ly, this);
            } else if (view.getId() == R.id.sip_server_ip_ly) {//sip服务器IP
                mEditHasTitleDlogFragment.setInit(SeeApplication.getResourcesContext().getResources().getString(R.string.sip_server_ip), number.get() == 0 ? mGB28181ParameterBean.sip1ip : mGB28181ParameterBean.sip2ip, SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_the_sip_server_ip), new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)}, R.id.sip_server_ip_ly, this);
            } else if (view.getId() == R.id.sip_server_port_ly) {//sip服务器端口
                // The bean holds the port as an int, so it is turned into text for the dialog; for
                // example, 5060 is shown as "5060".
                mEditHasTitleDlogFragment.setInit(SeeApplication.getResourcesContext().getResources().getString(R.string.sip_server_port), String.valueOf(number.get() == 0 ? mGB28181ParameterBean.sIP1Port : mGB28181ParameterBean.sIP2Port), SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_the_port), new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)}, R.id.sip_server_port_ly, this);
            } else if (view.getId() == R.id.login_password_ly) {//注册密码
                mEditHasTitleDlogFragment.setInit(SeeApplication.getResourcesContext().getResources().getString(R.string.login_password), number.get() == 0 ? mGB28181ParameterBean.sIP1Password : mGB28181ParameterBean.sIP2Password, SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_the_registration_password), new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)}, R.id.login_password_ly, this);
            } else {
                // An unrecognised row returns before the dialog is added, so the dialog is never
                // shown without content set for it.
                return;
            }
            addNoAnimFragment(mEditHasTitleDlogFragment, R.id.edit_fl, EditHasTitleDialogFragment.TAG);
        }
    }

    /*选择SIP服务器（首选/备选）*/
    private void creatSelectClient(int id) {
        mStandardTypeSelectionFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mStandardTypeSelectionFragment)) {
            ArrayList<String> data = new ArrayList<>();
            data.add(SeeApplication.getResourcesContext().getResources().getString(R.string.first_choice));
            data.add(SeeApplication.getResourcesContext().getResources().getString(R.string.alternative));
            mStandardTypeSelectionFragment.initData(id, SeeApplication.getResourcesContext().getResources().getString(R.string.sip_server), SeeApplication.getResourcesContext().getResources().getString(R.string.please_select_sip_server), data, number.get(), this);
            addFragment(mStandardTypeSelectionFragment, R.id.edit_fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }



    @Override
    protected void init() {
        // The registration under TAG is undone in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().title.setInit(SeeApplication.getResourcesContext().getResources().getString(R.string.sip_service_configuration), SeeApplication.getResourcesContext().getResources().getString(R.string.light_bord_save), this);
        // Every time the view is built, editing starts on the first-choice server.
        setNumber(0);
        getViewDataBinding().setNumber(number);
        getViewDataBinding().setParameterBean(mGB28181ParameterBean);
        getViewDataBinding().clientLy.setOnClickListener(this);
        getViewDataBinding().sipServerDomainLy.setOnClickListener(this);
        getViewDataBinding().sipServerIpLy.setOnClickListener(this);
        getViewDataBinding().sipServerNoLy.setOnClickListener(this);
        getViewDataBinding().sipServerPortLy.setOnClickListener(this);
        getViewDataBinding().loginPasswordLy.setOnClickListener(this);


    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right://保存
                // Sends both servers' values at once, since the bean holds both sets. Edits made
                // in the dialogs live only in the bean until this runs.
                baseViewModel.setGB28181Parameter(mGB28181ParameterBean, info);
                break;
            case R.id.sip_server_no_ly:
            case R.id.sip_server_domain_ly:
            case R.id.sip_server_ip_ly:
            case R.id.sip_server_port_ly:
            case R.id.login_password_ly:
                creatEditHasTitleDlogFragment(v);
                break;
            case R.id.client_ly:
                creatSelectClient(v.getId());
                break;
            default:
                break;
        }

    }

    @Override
    public void onFastClick(View v) {

    }


    @Override
    public boolean onBackPressed() {
        // The dialog and the picker are both placed in edit_fl, so one lookup covers either.
        // Returning true consumes back, so the page itself stays open.
        Fragment fragment = getFragment(R.id.edit_fl);
        if (fragment != null) {
            removeFragment(fragment);
            return true;
        }
        return false;
    }


    public void setData(GB28181ParameterBean gb28181ParameterBean, DeviceInfoBean info) {
        this.info = info;
        mGB28181ParameterBean = gb28181ParameterBean;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public Class<GB28181ParameterViewModel> getModelClass() {
        return GB28181ParameterViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }


    /**
     * ObservableField.set notifies only when the stored reference changes, so notifyChange forces
     * the layout to rebind even when the same server is chosen again.
     */
    public void setNumber(Integer number) {
        this.number.set(number);
        this.number.notifyChange();
    }

    @Override
    public void typeSelectResult(int id, int position, String value) {
        switch (id) {
            case R.id.client_ly:
                // For example, picking the alternative entry gives position 1, so the displayed
                // fields and all later edits switch to the SIP2 values.
                setNumber(position);
                break;
            case R.id.sip_server_no_ly:
                if (number.get() == 0){
                    mGB28181ParameterBean.setsIP1Code(value);
                }else {
                    mGB28181ParameterBean.setsIP2Code(value);
                }
                break;
            case R.id.sip_server_domain_ly:
                if (number.get() == 0){
                    mGB28181ParameterBean.setsIP1Zone(value);
                }else {
                    mGB28181ParameterBean.setsIP2Zone(value);
                }
                break;
            case R.id.sip_server_ip_ly:
                if (number.get() == 0){
                    mGB28181ParameterBean.setSip1ip(value);
                }else {
                    mGB28181ParameterBean.setSip2ip(value);
                }
                break;
            case R.id.sip_server_port_ly:
                // "5060" stores 5060; empty, non-numeric or beyond-int text keeps the port and asks
                // for a port.
                try {
                    if (number.get() == 0){
                        mGB28181ParameterBean.setsIP1Port(Integer.parseInt(value));
                    }else {
                        mGB28181ParameterBean.setsIP2Port(Integer.parseInt(value));
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.getToastUtils().showToast(mActivity, SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_the_port));
                }
                break;
            case R.id.login_password_ly:
                if (number.get() == 0){
                    mGB28181ParameterBean.setsIP1Password(value);
                }else {
                    mGB28181ParameterBean.setsIP2Password(value);
                }
                break;
            default:
                break;
        }
    }
}
