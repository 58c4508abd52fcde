/*
 * Hosts three tabs of PTZ controls for the gun-ball preview and relays every request from them to
 * the enclosing PreviewGunBallFragment. setType swaps the tab content inside R.id.fl and marks the
 * matching tab, and init opens the PTZ tab. Each relay looks up the parent on every call and does
 * nothing when this fragment is not inside a PreviewGunBallFragment. Preset checks such as
 * duplicate names and the guard position read the preset tab's list, so they see only presets that
 * tab has loaded.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.GuardBean;
import com.ixvanor.seeeasyf.bean.PTZ2Bean;
import com.ixvanor.seeeasyf.bean.TrajectoryBean;
import com.ixvanor.seeeasyf.databinding.PtzNewLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.List;

/**
 * 枪球预览的云台面板：云台（PtzViewFragment）、预置位（PresetFragment）、巡航（TrajectoryFragment）三页，
 * 各页的操作经这里交给父 PreviewGunBallFragment。
 */
public class PtzNewFragment extends BaseFragment<PtzNewLayoutBinding> {
    public static final String TAG = "PtzNewFragment";

    /**
     * The three tabs are created once with this fragment and reused on every switch, so their
     * fields, such as the preset list, survive tab changes.
     */
    PtzViewFragment mPtzViewFragment = new PtzViewFragment();
    PresetFragment mPresetFragment = new PresetFragment();
    TrajectoryFragment mTrajectoryFragment = new TrajectoryFragment();
    /**
     * 设备类型，2 为枪球
     */
    private int deviceType;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ptz_new_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().close.setOnClickListener(this);
        getViewDataBinding().ptzModel.setOnClickListener(this);
        getViewDataBinding().presetModel.setOnClickListener(this);
        getViewDataBinding().trajectoryModel.setOnClickListener(this);
        // Starts on the PTZ tab each time the view is built.
        setType(0);
    }

    /**
     * 0 云台，1 预置位，2 巡航
     */
    public void setType(int type) {
        getViewDataBinding().ptzModel.setSelected(type == 0);
        getViewDataBinding().presetModel.setSelected(type == 1);
        getViewDataBinding().trajectoryModel.setSelected(type == 2);
        // Any type other than 1 or 2 falls back to the PTZ tab; the fragment's simple class name
        // is its tag.
        BaseFragment fragment = type == 1 ? mPresetFragment : type == 2 ? mTrajectoryFragment : mPtzViewFragment;
        replaceFragment(fragment, R.id.fl, fragment.getClass().getSimpleName());
    }

    private PreviewGunBallFragment getPreviewGunBallFragment() {
        // Null when the parent is anything else, which turns every relay below into a no-op.
        Fragment fragment = getParentFragment();
        return fragment instanceof PreviewGunBallFragment ? (PreviewGunBallFragment) fragment : null;
    }

    public void onRemoteListener(int cmd, int speed, int old_cmd) {
        if (getPreviewGunBallFragment() != null) {
            getPreviewGunBallFragment().onRemoteListener(cmd, speed, old_cmd);
        }
    }

    public PTZ2Bean.DataDTO.PresetListDTO getGuardBean() {
        // Reads the preset tab's current list, so it is null before that tab has received presets
        // or when none of them is the guard position.
        return mPresetFragment.getGuardBean();
    }

    /**
     * 名称与已有预置位重复时提示并返回 true
     */
    public boolean isSameName(String title) {
        // getList leaves out the add tile. The match is exact and case-sensitive, and presets
        // without a title never match.
        for (PTZ2Bean.DataDTO.PresetListDTO dto : mPresetFragment.getList()) {
            if (dto.getTitle() != null && dto.getTitle().equals(title)) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.duplication_names));
                return true;
            }
        }
        return false;
    }

    public DeviceInfoBean getDeviceInfoBean() {
        // Null outside a PreviewGunBallFragment; PresetFragment passes this value to its grid
        // adapter.
        return getPreviewGunBallFragment() == null ? null : getPreviewGunBallFragment().getSelectDeviceInfoBean();
    }

    public void getPreset() {
        if (getPreviewGunBallFragment() != null) {
            getPreviewGunBallFragment().getPreset();
        }
    }

    public void getGuard() {
        if (getPreviewGunBallFragment() != null) {
            getPreviewGunBallFragment().getGuard();
        }
    }

    public void callPreset(Integer no) {
        if (getPreviewGunBallFragment() != null) {
            getPreviewGunBallFragment().callPreset(no);
        }
    }

    public void deletePreset(Integer no) {
        if (getPreviewGunBallFragment() != null) {
            getPreviewGunBallFragment().deletePreset(no);
        }
    }

    public void setPreset(int presetNo, String title, int type) {
        if (getPreviewGunBallFragment() != null) {
            getPreviewGunBallFragment().setPreset(presetNo, title, type);
        }
    }

    public void setPreset2(Integer count) {
        if (getPreviewGunBallFragment() != null) {
            getPreviewGunBallFragment().setPreset2(count);
        }
    }

    public void setGuard(GuardBean guardBean) {
        if (getPreviewGunBallFragment() != null) {
            getPreviewGunBallFragment().setGuard(guardBean);
        }
    }

    public void deleteGuard() {
        if (getPreviewGunBallFragment() != null) {
            getPreviewGunBallFragment().deleteGuard();
        }
    }

    public void creatGuardTime(StandardTypeSelectFragment.SelectResult selectResult) {
        if (getPreviewGunBallFragment() != null) {
            getPreviewGunBallFragment().creatGuardTime(selectResult);
        }
    }

    public void getTrajectory() {
        if (getPreviewGunBallFragment() != null) {
            getPreviewGunBallFragment().getTrajectory();
        }
    }

    public void setTrajectory(List<TrajectoryBean.ListDTO> list, boolean isPlay) {
        if (getPreviewGunBallFragment() != null) {
            getPreviewGunBallFragment().setTrajectory(list, isPlay);
        }
    }

    public void setTrajectoryOpenOrClose(Boolean status) {
        if (getPreviewGunBallFragment() != null) {
            getPreviewGunBallFragment().setTrajectoryOpenOrClose(status);
        }
    }

    public void timeClick(TrajectoryBean.ListDTO listDTO) {
        if (getPreviewGunBallFragment() != null) {
            getPreviewGunBallFragment().timeClick(listDTO);
        }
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
            case R.id.close:
                // Close asks the parent to remove this panel; with no such parent the tap does
                // nothing.
                if (getPreviewGunBallFragment() != null) {
                    getPreviewGunBallFragment().removePtzFragment();
                }
                break;
            case R.id.ptz_model:
                setType(0);
                break;
            case R.id.preset_model:
                setType(1);
                break;
            case R.id.trajectory_model:
                setType(2);
                break;
        }
    }
}
