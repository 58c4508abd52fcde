/*
 * Keeps one counter, nowPoint, for the point being calibrated; init resets it to 1, and each add
 * click raises it until the last point, where the same click leaves the screen the way the exit
 * buttons do. showPoint repaints the position markers from that counter after every change. Both
 * leaving and PTZ commands go through the parent fragment found by getParentFragment. When the
 * parent is not a PreviewGunBallFragment, they are dropped without any message.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.databinding.CalibrationLayoutBinding;
import com.ixvanor.seeeasyf.view.RemoteControlView;

/**
 * 枪球联动校准：按提示依次用云台把球机对准枪机画面上的三个标定位置（位置 1、2、3），每对准一个点
 * “添加”进入下一个点；云台操作交给父 PreviewGunBallFragment。
 */
public class CalibrationFragment extends BaseFragment<CalibrationLayoutBinding> implements RemoteControlView.RemoteListener {
    public static final String TAG = "CalibrationFragment";
    /**
     * 标定点个数
     */
    private static final int POINT_COUNT = 3;

    private DeviceInfoBean mDeviceInfoBean;
    /**
     * 当前标定的点，从 1 开始
     */
    private int nowPoint = 1;

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.calibration_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().ptz.setRemoteListener(this);
        getViewDataBinding().vBack.setOnClickListener(this);
        getViewDataBinding().tvExitCalibration.setOnClickListener(this);
        getViewDataBinding().tvAddCalibration.setOnClickListener(this);
        getViewDataBinding().ivHelp.setOnClickListener(this);
        // Reset on every init so each setup starts at point 1, even if this fragment instance
        // still holds a count from before.
        nowPoint = 1;
        showPoint();
    }

    /**
     * 高亮当前点，已完成的点显示标记
     */
    private void showPoint() {
        // Worked case with nowPoint 2: position 2 is selected, the position 2 row shows and the
        // row 3 is gone, and ivPoint2 stays invisible because it needs a value above 2. At 3, row
        // 3 shows and ivPoint2 becomes visible.
        getViewDataBinding().ivPosition1.setSelected(nowPoint == 1);
        getViewDataBinding().ivPosition2.setSelected(nowPoint == 2);
        getViewDataBinding().ivPosition3.setSelected(nowPoint == 3);
        getViewDataBinding().clPointPosition2.setVisibility(nowPoint >= 2 ? View.VISIBLE : View.GONE);
        getViewDataBinding().clPointPosition3.setVisibility(nowPoint >= 3 ? View.VISIBLE : View.GONE);
        getViewDataBinding().ivPoint2.setVisibility(nowPoint > 2 ? View.VISIBLE : View.INVISIBLE);
        getViewDataBinding().ivPoint3.setVisibility(nowPoint > 3 ? View.VISIBLE : View.INVISIBLE);
    }

    private PreviewGunBallFragment getPreviewGunBallFragment() {
        Fragment fragment = getParentFragment();
        // Returns null when there is no parent or the parent is of another type, so every caller
        // checks before use.
        return fragment instanceof PreviewGunBallFragment ? (PreviewGunBallFragment) fragment : null;
    }

    private void exit() {
        if (getPreviewGunBallFragment() != null) {
            // The parent does the removal, so this fragment never pops itself.
            getPreviewGunBallFragment().removeCalibrationFragment();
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
            case R.id.vBack:
            case R.id.tvExitCalibration:
                exit();
                break;
            case R.id.tvAddCalibration:
                // With POINT_COUNT 3, clicks move 1 to 2 and 2 to 3, and the click at 3 exits
                // instead of incrementing, so nowPoint stays within 1 to 3.
                if (nowPoint < POINT_COUNT) {
                    nowPoint++;
                    showPoint();
                } else {
                    exit();
                }
                break;
            case R.id.ivHelp:
                // Toggles the help overlay: VISIBLE becomes GONE, and GONE or INVISIBLE becomes
                // VISIBLE.
                getViewDataBinding().view.setVisibility(getViewDataBinding().view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    @Override
    public void onRemoteListener(int cmd, int speed, int oldCmd) {
        if (getPreviewGunBallFragment() != null) {
            // Passes cmd, speed and oldCmd unchanged so the parent drives the camera. Without a
            // matching parent the command is ignored.
            getPreviewGunBallFragment().onRemoteListener(cmd, speed, oldCmd);
        }
    }

    @Override
    public void onCloseViewImage() {

    }
}
