/*
 * Shows and edits the humanoid-detection settings of one channel. On view creation the page clears
 * the shared cache and asks the parent fragment to fetch the parameters for mCurChannel. The reply
 * arrives in handleMessage, is stored in mMap, and is pushed into the switch and seek bar by
 * setView. Save writes the controls back into the cached object and hands it to the parent to
 * send. The static getPointMap and getScaleMap read the same cached entry, so the zone page sees
 * data only after this page has received a reply.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.PointParam;
import com.ml.yunmonitord.model.VideoPersonBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能：梯控设备的视频人形侦测（frmHumanoidPara）：启用、灵敏度，进入检测区域 AIVideoPersonZonesettingFragment。
 * 打开时读取人形参数(1048851)，保存时写回（设备直连，deviceType 为 1、通道为 1）。
 */
public class AIVideoPersonFragment extends BaseFragment<DeviceSetNewForAIFragment> {
    public static final String TAG = "AIVideoPersonFragment";

    /**
     * Device type passed to the parent for both the read and the write, so the two calls address
     * the same kind of device.
     */
    static final int DEVICE_TYPE = 1;
    /**
     * 人形参数 key:通道号，区域设置页读写当前通道的参数
     */
    static ConcurrentHashMap<Integer, VideoPersonBean.DataDTO> mMap = new ConcurrentHashMap<>();
    /**
     * Channel whose mMap entry is fetched, shown and saved; it is also the key that the static
     * getPointMap and getScaleMap look up, so this page and the zone page must agree on it.
     */
    static int mCurChannel = 1;

    TextView mEnableTextView;
    Switch mEnableSwitch;
    TextView mSimiTextView;
    SeekBar mSeekBar;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_video_person_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Drops any entry left from an earlier visit, so Save shows the no-data toast and the zone
        // button refuses to open until a fresh reply is cached.
        mMap.clear();
        mEnableTextView = view.findViewById(R.id.video_person_enabletv);
        mEnableSwitch = view.findViewById(R.id.video_person_sw);
        mSimiTextView = view.findViewById(R.id.video_person_simi_tv);
        mSeekBar = view.findViewById(R.id.video_person_sb);
        int[] ids = {R.id.video_person_back, R.id.video_person_save, R.id.video_person_zone};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        mEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mEnableTextView.setText(getString(b ? R.string.start_using : R.string.forbidden));
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSimiTextView.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Kept disabled until setView runs, so the user cannot toggle a value that setChecked
        // would overwrite when the reply lands.
        mEnableSwitch.setEnabled(false);
        // Asynchronous request; the result comes back through handleMessage as message 1048851.
        getMyParentFragment().getVideoPersonBean(DEVICE_TYPE, mCurChannel);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1048851:
                VideoPersonBean bean = (VideoPersonBean) msg.obj;
                // On a missing bean or data nothing is cached, so the switch stays disabled and
                // Save and the zone button keep refusing.
                if (bean == null || bean.getData() == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.data_error));
                    break;
                }
                mMap.put(mCurChannel, bean.getData());
                setView();
                break;
        }
        return false;
    }

    private void setView() {
        VideoPersonBean.DataDTO data = mMap.get(mCurChannel);
        // A null enable counts as off, and only exactly 1 counts as on; a device value of 2, for
        // example, shows as off.
        boolean enable = data.getEnable() != null && data.getEnable() == 1;
        mEnableSwitch.setEnabled(true);
        mEnableSwitch.setChecked(enable);
        // Set explicitly because setChecked fires the listener only when the state changes; if the
        // switch already had this state, the label would otherwise stay stale.
        mEnableTextView.setText(getString(enable ? R.string.start_using : R.string.forbidden));
        // A null similarity falls back to 0; the value goes to the seek bar unchanged, and SeekBar
        // clamps anything outside its range.
        int similarity = data.getSimilarity() == null ? 0 : data.getSimilarity();
        mSeekBar.setProgress(similarity);
        // Needed for the same reason as the switch label: setProgress notifies the listener only
        // when the progress actually changes.
        mSimiTextView.setText("" + similarity);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.video_person_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.video_person_save: {
                // This is the object held in mMap, so the edits below change the cached entry
                // itself before it is handed to the parent.
                VideoPersonBean.DataDTO data = mMap.get(mCurChannel);
                if (data == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.smart_string_save_no_data));
                    break;
                }
                // The switch maps back to only 1 or 0, so a device value other than these is saved
                // as 0 if it was shown as off.
                data.setEnable(mEnableSwitch.isChecked() ? 1 : 0);
                data.setSimilarity(mSeekBar.getProgress());
                getMyParentFragment().setVideoPersonBean(data, DEVICE_TYPE, mCurChannel);
            }
            break;
            case R.id.video_person_zone:
                // The zone page needs the zone list; without it, getPointMap and getScaleMap would
                // return empty maps.
                if (mMap.get(mCurChannel) == null || mMap.get(mCurChannel).getHumanoidParam() == null) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), getString(R.string.current_parameter_cannot_set));
                } else {
                    getMyParentFragment().creatVideoPersonZonesettingFragment();
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 各检测区域（key 从 1 起）的轮廓点：CounterPoint 第 0 项为头，其后为 704 x 576 网格上的点，末尾补第一个点闭合
     */
    public static Map<Integer, List<PointParam>> getPointMap() {
        // Worked example: counter points [e0, [352,288], [704,0], [0,576]] give (0.5,0.5),
        // (1.0,0.0) and (0.0,1.0), then (0.5,0.5) again to close the shape, for four points in
        // all.
        Map<Integer, List<PointParam>> map = new HashMap<>();
        VideoPersonBean.DataDTO data = mMap.get(mCurChannel);
        if (data == null || data.getHumanoidParam() == null) {
            return map;
        }
        List<VideoPersonBean.DataDTO.HumanoidParamDTO> params = data.getHumanoidParam();
        // Keys are the list index plus one even when a zone is skipped; if the first zone has too
        // few points, the keys start at 2.
        for (int j = 0; j < params.size(); j++) {
            List<List<Integer>> pointList = params.get(j).getCounterPoint();
            // A zone needs entry 0 plus at least one point, and each point entry must hold at
            // least two numbers, or get(1) throws.
            if (pointList != null && pointList.size() > 1) {
                List<PointParam> tempList = new ArrayList<>();
                for (int i = 1; i < pointList.size(); i++) {
                    tempList.add(new PointParam(pointList.get(i).get(0) / 704f, pointList.get(i).get(1) / 576f));
                }
                //闭合
                tempList.add(new PointParam(pointList.get(1).get(0) / 704f, pointList.get(1).get(1) / 576f));
                map.put(j + 1, tempList);
            }
        }
        return map;
    }

    /**
     * 各检测区域（key 从 1 起）的目标比例，没有比例的区域不放入
     */
    public static Map<Integer, Integer> getScaleMap() {
        // Uses the same index-plus-one keys as getPointMap, so a zone's scale and outline share a
        // key; a zone with a null scale leaves a gap in the keys.
        Map<Integer, Integer> map = new HashMap<>();
        VideoPersonBean.DataDTO data = mMap.get(mCurChannel);
        if (data == null || data.getHumanoidParam() == null) {
            return map;
        }
        List<VideoPersonBean.DataDTO.HumanoidParamDTO> params = data.getHumanoidParam();
        for (int j = 0; j < params.size(); j++) {
            if (params.get(j).getScale() != null) {
                map.put(j + 1, params.get(j).getScale());
            }
        }
        return map;
    }
}
