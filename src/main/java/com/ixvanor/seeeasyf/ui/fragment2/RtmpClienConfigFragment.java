/*
 * Edits the RTMP push settings of a device's clients and saves them through RtmpConfigViewModel.
 * setData must supply the view model and device info before init, because init loads pushCfgList
 * from the view model. number holds the shown client's index and pushCfg points at that entry of
 * the list. Toggles flip its fields in place, while URL edits and client choice go through child
 * dialogs in edit_fl, which answer via typeSelectResult with codes 20831, 20832 and 20833. Saving
 * sends the whole list with info to the view model.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.RtmpConfigBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.RtmpClienConfigLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.dialog.EditHasTitleDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.RtmpConfigViewModel;

import java.util.ArrayList;
import java.util.List;

public class RtmpClienConfigFragment extends BaseFragment<RtmpClienConfigLayoutBinding> implements  TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "RtmpClienConfigFragment";

    /**
     * Index of the client currently shown; it is bound to the layout and drives the picker's
     * preselection.
     */
    ObservableField<Integer> number=new ObservableField<>(0);
    /**
     * Replaced in init by the view model's list; pushCfg always points into it.
     */
    private List<RtmpConfigBean.PushCfgDTO> pushCfgList=new ArrayList<>();
    RtmpConfigBean.PushCfgDTO pushCfg=null;

    private EditHasTitleDialogFragment mEditHasTitleDlogFragment;
    /**
     * Reuses one edit dialog and opens it only when it is not already added. The tapped row picks
     * the main or sub URL and the matching request code, and any other view returns without
     * opening anything.
     */
    private void creatEditHasTitleDlogFragment(View v) {
        if (mEditHasTitleDlogFragment == null) {
            mEditHasTitleDlogFragment = EditHasTitleDialogFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mEditHasTitleDlogFragment)) {
            String title=null;
            String hint=null;
            int type = 0;
            String content=null;
            if(v.getId()==R.id.main_rtmp_address_ly){
                title=SeeApplication.getResourcesContext().getResources().getString(R.string.server_address);
                hint=SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_server_address);
                content=pushCfg.getMainUrl();
                type=20831;
            }else if(v.getId()==R.id.sub_rtmp_address_ly){
                title=SeeApplication.getResourcesContext().getResources().getString(R.string.server_address);
                hint=SeeApplication.getResourcesContext().getResources().getString(R.string.please_enter_server_address);
                content=pushCfg.getSubUrl();
                type=20832;
            }else{
                return;
            }
            // Dialog size taken from the dp_315 and dp_176 dimensions.
            int[] sizes=new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)};
            mEditHasTitleDlogFragment.setInit(title,content,hint,sizes,type,RtmpClienConfigFragment.this);
            addNoAnimFragment(mEditHasTitleDlogFragment, R.id.edit_fl, EditHasTitleDialogFragment.TAG);
        }
    }

    RtmpConfigViewModel baseViewModel=null;
    DeviceInfoBean info=null;


    private StandardTypeSelectFragment mStandardTypeSelectionFragment;

    private void creatSelectClient() {
        // A new picker is built on every tap, so the added-check runs against a fresh instance.
        mStandardTypeSelectionFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(mStandardTypeSelectionFragment)) {

            List<String> list=new ArrayList<>();
            // Labels are one-based: with three clients the list is "1", "2", "3". typeSelectResult
            // then uses the returned position directly as a zero-based index into pushCfgList.
            for(int i=1;i<=pushCfgList.size();i++){
                list.add(i+"");
            }
            mStandardTypeSelectionFragment.initData(20833, SeeApplication.getResourcesContext().getResources().getString(R.string.client),
                    SeeApplication.getResourcesContext().getResources().getString(R.string.please_select_client),list,number.get(),RtmpClienConfigFragment.this);
            addFragment(mStandardTypeSelectionFragment, R.id.edit_fl, "StandardTypeSelectionFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rtmp_clien_config_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG,this,null);

        getViewDataBinding().title.setInit(SeeApplication.getResourcesContext().getResources().getString(R.string.client_configuration),
                SeeApplication.getResourcesContext().getResources().getString(R.string.light_bord_save),RtmpClienConfigFragment.this);

        // Order matters: the list must be loaded before setNumber(0) can point pushCfg at the
        // first client. With an empty list, setNumber skips and pushCfg stays null when bound.
        pushCfgList=baseViewModel.getPushCfg();
        setNumber(0);
        getViewDataBinding().setNumber(number);
        getViewDataBinding().setPushCfg(pushCfg);
        getViewDataBinding().clientLy.setOnClickListener(this);
        getViewDataBinding().mainEnable.setOnClickListener(this);
        getViewDataBinding().mainAudioEnable.setOnClickListener(this);
        getViewDataBinding().mainRtmpAddressLy.setOnClickListener(this);
        getViewDataBinding().subEnable.setOnClickListener(this);
        getViewDataBinding().subAudioEnable.setOnClickListener(this);
        getViewDataBinding().subRtmpAddressLy.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        // An open child in edit_fl is closed first and the back press is consumed; only with none
        // open does back reach the activity.
        Fragment fragment = getFragment(R.id.edit_fl);
        if(fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Balances the addRegister made in init under the same TAG.
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Saves the whole list, so edits made to other clients before switching are kept,
                // since each pushCfg was the list entry itself.
                baseViewModel.setRtmpClientInfo(pushCfgList,info);
                break;
            case R.id.client_ly:
                creatSelectClient();
                break;
            case R.id.main_enable:
                // Toggles 0 to 1, and any nonzero value to 0; the same rule holds for the three
                // toggles below.
                pushCfg.setMainEnable((pushCfg.getMainEnable()==0)?1:0);
                break;
            case R.id.main_audio_enable:
                pushCfg.setMainEnableAudio((pushCfg.getMainEnableAudio()==0)?1:0);
                break;
            case R.id.main_rtmp_address_ly:
            case R.id.sub_rtmp_address_ly:
                creatEditHasTitleDlogFragment(v);
                break;
            case R.id.sub_enable:
                pushCfg.setSubEnable((pushCfg.getSubEnable()==0)?1:0);
                break;
            case R.id.sub_audio_enable:
                pushCfg.setSubEnableAudio((pushCfg.getSubEnableAudio()==0)?1:0);
                break;
        }
    }


    public void setData(RtmpConfigViewModel baseViewModel, DeviceInfoBean info) {
        this.baseViewModel = baseViewModel;
        this.info = info;
    }

    public void setNumber(Integer number) {
        // Only an index below the list size is applied; with an empty list nothing changes.
        if(number<pushCfgList.size()) {
            this.number.set(number);
            this.number.notifyChange();
            setPushCfg(pushCfgList.get(number));
        }
    }

    /**
     * Only stores the reference and does not rebind, which is why typeSelectResult calls
     * setPushCfg on the binding itself.
     */
    public void setPushCfg(RtmpConfigBean.PushCfgDTO pushCfg) {
        this.pushCfg = pushCfg;
    }

    @Override
    public void typeSelectResult(int type, int position, String value) {
        switch (type) {

            case 20831:
                pushCfg.setMainUrl(value);
                break;
            case 20832:
                pushCfg.setSubUrl(value);
                break;
            case 20833:
                // The binding still holds the previous client object, so after switching it must
                // be given the new entry explicitly.
                pushCfg=pushCfgList.get(position);
                setNumber(position);
                getViewDataBinding().setPushCfg(pushCfg);
                break;
        }
    }
}
