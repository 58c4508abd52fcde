/*
 * Shows a device's PTZ presets as a grid and turns taps into requests that the parent page sends.
 * It works under either of two parents, checked again on every call, and forwards each action to
 * whichever one hosts it. mList ends with one add tile marked ADD_NO. handleMessage rebuilds the
 * list from each preset reply and asks for it again after a set, delete or guard change. The
 * rename, delete and guard-time dialogs report back through editResult, selectSure and
 * typeSelectResult, and each acts on the first checked preset.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.PtzControlAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.GuardBean;
import com.ixvanor.seeeasyf.bean.PTZ2Bean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.PresetLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.StandardDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardEditDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 云台预置位页（PtzControlFragment 或 PtzNewFragment 的子页）：宫格显示预置位截图，点击调用，最后一格新增
 * （截图后设置），长按进入选择，选中后可设守望位、改名、删除。数据由父页请求，结果经父页 handleMessage
 * 或 LiveDataBus 转来。
 */
public class PresetFragment extends BaseFragment<PresetLayoutBinding> implements PtzControlAdapter.Ptz2AdapterOnclick,
        StandardEditDialogFragment.EditResult, StandardTypeSelectFragment.SelectResult, LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "PresetFragment";
    /**
     * 新增格的编号
     */
    public static final int ADD_NO = 0x10a;

    private PtzControlAdapter mPtzControlAdapter;
    /**
     * 预置位列表，最后一个为新增格
     */
    private List<PTZ2Bean.DataDTO.PresetListDTO> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.preset_layout;
    }

    @Override
    protected void init() {
        // The list is a field, so on a recreated view it keeps its entries and the add tile is not
        // added twice.
        if (mList.size() == 0) {
            mList.add(new PTZ2Bean.DataDTO.PresetListDTO("", ADD_NO, 0, 0));
        }
        // The registration under TAG is removed in onDestroyView, so each view lifetime registers
        // once.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // Device info comes from whichever parent hosts this page, or is null under any other
        // parent.
        DeviceInfoBean deviceInfoBean = ptz() != null ? ptz().getDeviceInfoBean() : ptzNew() != null ? ptzNew().getDeviceInfoBean() : null;
        mPtzControlAdapter = new PtzControlAdapter(mActivity, mList, deviceInfoBean);
        mPtzControlAdapter.setClickListener(this);
        getViewDataBinding().gv.setAdapter(mPtzControlAdapter);
        getViewDataBinding().setGuard.setOnClickListener(this);
        getViewDataBinding().delete2.setOnClickListener(this);
        getViewDataBinding().rename.setOnClickListener(this);
        if (ptz() != null) {
            // PtzControlFragment gets this same list object, so both fragments see one set of
            // presets; PtzNewFragment reads it through getList instead.
            ptz().mList = mList;
            ptz().getPreset();
        } else if (ptzNew() != null) {
            ptzNew().getPreset();
        }
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    private PtzControlFragment ptz() {
        Fragment fragment = getParentFragment();
        return fragment instanceof PtzControlFragment ? (PtzControlFragment) fragment : null;
    }

    private PtzNewFragment ptzNew() {
        Fragment fragment = getParentFragment();
        return fragment instanceof PtzNewFragment ? (PtzNewFragment) fragment : null;
    }

    private void getPreset() {
        if (ptz() != null) {
            ptz().getPreset();
        } else if (ptzNew() != null) {
            ptzNew().getPreset();
        }
    }

    /**
     * 预置位（不含新增格）
     */
    public List<PTZ2Bean.DataDTO.PresetListDTO> getList() {
        List<PTZ2Bean.DataDTO.PresetListDTO> list = new ArrayList<>();
        for (PTZ2Bean.DataDTO.PresetListDTO dto : mList) {
            if (dto.getNo() != ADD_NO) {
                list.add(dto);
            }
        }
        return list;
    }

    /**
     * 守望位：HomePosition 为 1 的预置位，没有时为 null
     */
    public PTZ2Bean.DataDTO.PresetListDTO getGuardBean() {
        for (PTZ2Bean.DataDTO.PresetListDTO dto : mList) {
            if (dto.getNo() != ADD_NO && dto.getHomePosition() != null && dto.getHomePosition() == 1) {
                return dto;
            }
        }
        return null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 预置位列表：PtzControlFragment 转来 DataDTO，枪球经总线转来 PTZ2Bean
            case 1048722: {
                // The reply carries either a whole PTZ2Bean or just its DataDTO; both end up as a
                // DataDTO here.
                PTZ2Bean.DataDTO data = msg.obj instanceof PTZ2Bean ? ((PTZ2Bean) msg.obj).getData() : (PTZ2Bean.DataDTO) msg.obj;
                // The list is rebuilt in place rather than replaced, so the adapter and
                // PtzControlFragment keep pointing at the same object.
                mList.clear();
                if (data != null && data.getPresetList() != null) {
                    mList.addAll(data.getPresetList());
                }
                // The add tile is appended after the presets, so it stays last even when the reply
                // has none.
                mList.add(new PTZ2Bean.DataDTO.PresetListDTO("", ADD_NO, 0, 0));
                if (mPtzControlAdapter != null) {
                    mPtzControlAdapter.setSetFlag(false);
                    mPtzControlAdapter.refresh(mList);
                }
            }
            break;
            // 守望位设置/删除成功，预置位设置/删除结果：重新获取列表
            case 20879:
            case 20880:
            case 1048724:
            case 1048726:
                getPreset();
                break;
        }
        // Returns false in every case.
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
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.set_guard:
                // All three actions need a checked preset; getSelect ignores the add tile.
                if (getSelect() == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                } else if (ptz() != null) {
                    ptz().creatGuardTime(this);
                } else if (ptzNew() != null) {
                    ptzNew().creatGuardTime(this);
                }
                break;
            case R.id.delete2:
                if (getSelect() == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                } else {
                    StandardDialogFragment standardDialogFragment = new StandardDialogFragment();
                    // The clicked id goes in as the dialog's type, and selectSure acts only when
                    // it receives R.id.delete2 back.
                    standardDialogFragment.initContent(getString(R.string.ptz_is_delete), v.getId());
                    standardDialogFragment.show(getChildFragmentManager(), "StandardDialogFragment");
                }
                break;
            case R.id.rename: {
                PTZ2Bean.DataDTO.PresetListDTO select = getSelect();
                if (select == null) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.ptz_select_one));
                    break;
                }
                StandardEditDialogFragment standardEditDialogFragment = new StandardEditDialogFragment();
                // The preset number goes in as the dialog type and comes back to editResult as its
                // type argument.
                standardEditDialogFragment.initData(getString(R.string.ptz_modify_title), select.getTitle(), select.getNo(), "", "", 0);
                standardEditDialogFragment.show(getChildFragmentManager(), "StandardEditDialogFragment");
            }
            break;
        }
    }

    /**
     * Returns the first checked preset in list order, so if several are checked only the earliest
     * is acted on.
     */
    private PTZ2Bean.DataDTO.PresetListDTO getSelect() {
        for (PTZ2Bean.DataDTO.PresetListDTO dto : mList) {
            if (dto.isCheck() && dto.getNo() != ADD_NO) {
                return dto;
            }
        }
        return null;
    }

    @Override
    public void editResult(String text, int type) {
        // type 为预置位编号
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // A duplicate name makes this branch false. The next one fails too, because a page has
        // only one parent type, so nothing is sent.
        if (ptz() != null && !ptz().isSameName(text)) {
            ptz().setPreset(type, text, 1);
        } else if (ptzNew() != null && !ptzNew().isSameName(text)) {
            ptzNew().setPreset(type, text, 1);
        }
    }

    /**
     * 删除确认
     */
    public void selectSure(int typeId) {
        // The selection is read when the dialog confirms, not when it opened.
        PTZ2Bean.DataDTO.PresetListDTO select = getSelect();
        if (typeId == R.id.delete2 && select != null) {
            if (ptz() != null) {
                ptz().deletePreset(select.getNo());
            } else if (ptzNew() != null) {
                ptzNew().deletePreset(select.getNo());
            }
        }
    }

    /**
     * 守望时间：第 value 项为 (value + 1) * 10 秒
     */
    @Override
    public void typeSelectResult(int type, int value, String msg) {
        PTZ2Bean.DataDTO.PresetListDTO select = getSelect();
        if (select != null) {
            GuardBean guardBean = new GuardBean();
            // E.g. row 0 gives 10 seconds and row 5 gives 60.
            guardBean.setResetTime((value + 1) * 10);
            guardBean.setPresetNo(select.getNo());
            if (ptz() != null) {
                ptz().setGuard(guardBean);
            } else if (ptzNew() != null) {
                ptzNew().setGuard(guardBean);
            }
        }
    }

    @Override
    public void ListViewAdapterClick(PTZ2Bean.DataDTO.PresetListDTO bean, View v, int p) {
        // 新增：截图后设置下一个空闲编号
        if (ptz() != null) {
            // Under PtzControlFragment the number comes from that parent's getPoint; under
            // PtzNewFragment it comes from getPoint below.
            ptz().setPreset2(ptz().getPoint());
        } else if (ptzNew() != null) {
            ptzNew().setPreset2(getPoint());
        }
    }

    /**
     * 1..16 中最小的未用编号，都已用时为 1
     */
    private int getPoint() {
        List<PTZ2Bean.DataDTO.PresetListDTO> list = getList();
        // Example: with numbers 1, 2 and 4 in use it returns 3; with 1..16 all taken, the fallback
        // 1 is a number already in use.
        for (int i = 1; i < 17; i++) {
            boolean used = false;
            for (PTZ2Bean.DataDTO.PresetListDTO dto : list) {
                if (dto.getNo() == i) {
                    used = true;
                    break;
                }
            }
            if (!used) {
                return i;
            }
        }
        return 1;
    }

    @Override
    public void ListViewAdapterCallClick(PTZ2Bean.DataDTO.PresetListDTO bean, View v, int p) {
        // Calls the tapped preset by its number through whichever parent hosts the page.
        if (ptz() != null) {
            ptz().callPreset(bean.getNo());
        } else if (ptzNew() != null) {
            ptzNew().callPreset(bean.getNo());
        }
    }

    @Override
    public void ListViewAdapterLongClick(PTZ2Bean.DataDTO.PresetListDTO bean, View v, int p) {

    }
}
