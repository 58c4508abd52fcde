/*
 * Lets the user build a preset cruise route on the pan-tilt page. A grid lists the presets: in
 * edit mode, tapping adds a preset to the ordered route or removes it, and long-pressing a route
 * point asks for its dwell time. The fragment sends nothing to the device itself. Each request
 * goes through its parent fragment, PtzControlFragment or PtzNewFragment, and the replies return
 * as bus messages to handleMessage. The grid reads two shared lists: rows come from presetList and
 * are marked when findPoint finds the preset in trajectoryList. init asks for the route before the
 * presets, but either reply may arrive first, since each one only refreshes the grid.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.PTZ2Bean;
import com.ixvanor.seeeasyf.bean.TrajectoryBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.TrajectoryLayoutBinding;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 云台巡航页（PtzControlFragment 或 PtzNewFragment 的子页）：宫格列出预置位，编辑时点选加入/移出巡航，
 * 长按设停留时间；开关启停巡航。设备回复经 LiveDataBus（TAG）送来：20881 巡航配置，20882 保存结果，
 * 20883/20884 启停结果，20885 选定的停留秒数，1048722 预置位列表。
 */
public class TrajectoryFragment extends BaseFragment<TrajectoryLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "TrajectoryFragment";
    /**
     * 默认停留时间（秒）
     */
    private static final int DEFAULT_DWELL = 30;

    /**
     * Mirrors the device's cruise on/off state. It is set only from replies, never by the switch
     * click itself.
     */
    private ObservableField<Boolean> sw = new ObservableField<>(false);
    /**
     * 编辑状态：宫格可点选
     */
    private ObservableField<Boolean> clickEnble = new ObservableField<>(false);
    /**
     * Grid rows, which exclude any entry numbered PresetFragment.ADD_NO.
     */
    private List<PTZ2Bean.DataDTO.PresetListDTO> presetList = new ArrayList<>();
    /**
     * 巡航点（按顺序）
     */
    private List<TrajectoryBean.ListDTO> trajectoryList = new ArrayList<>();
    /**
     * 正在设停留时间的巡航点
     */
    private TrajectoryBean.ListDTO timeItem;
    private PointAdapter adapter = new PointAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.trajectory_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        getViewDataBinding().setSw(sw);
        getViewDataBinding().setClickEnble(clickEnble);
        getViewDataBinding().personNvrSw1.setOnClickListener(this);
        getViewDataBinding().rename.setOnClickListener(this);
        getViewDataBinding().gv.setAdapter(adapter);
        getViewDataBinding().gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a preset toggles its membership in the route. The change stays local
                // until it is saved.
                togglePoint(presetList.get(position).getNo());
            }
        });
        getViewDataBinding().gv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Long press acts only on presets already in the route. timeItem remembers which
                // point the 20885 reply should update, and returning true consumes the press so no
                // tap follows.
                TrajectoryBean.ListDTO item = findPoint(presetList.get(position).getNo());
                if (item != null) {
                    timeItem = item;
                    timeClick(item);
                }
                return true;
            }
        });
        // Starts outside edit mode, which also sets the button text.
        setEdit(false);
        getTrajectory();
        getPreset();
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * Linear scan that returns the first route point with that preset number, or null.
     */
    private TrajectoryBean.ListDTO findPoint(int no) {
        for (TrajectoryBean.ListDTO dto : trajectoryList) {
            if (dto.getPresetNo() == no) {
                return dto;
            }
        }
        return null;
    }

    /**
     * Removing drops the point wherever it sits. Adding appends it with the 30 s default, so the
     * route keeps the order in which presets were tapped. Example: tapping 3, 1, 3, 2 gives [3],
     * [3,1], [1], then [1,2].
     */
    private void togglePoint(int no) {
        TrajectoryBean.ListDTO dto = findPoint(no);
        if (dto != null) {
            trajectoryList.remove(dto);
        } else {
            dto = new TrajectoryBean.ListDTO();
            dto.setPresetNo(no);
            dto.setDwell(DEFAULT_DWELL);
            trajectoryList.add(dto);
        }
        adapter.notifyDataSetChanged();
    }

    private void setEdit(boolean edit) {
        // ObservableField.set notifies only when the value changes, so notifyChange makes the
        // bound views re-read even when the state is the same.
        clickEnble.set(edit);
        clickEnble.notifyChange();
        getViewDataBinding().rename.setText(edit ? R.string.sure : R.string.compile);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 预置位列表
            case 1048722: {
                // The reply may carry the whole PTZ2Bean or just its DataDTO, and both are
                // accepted.
                PTZ2Bean.DataDTO data = msg.obj instanceof PTZ2Bean ? ((PTZ2Bean) msg.obj).getData() : (PTZ2Bean.DataDTO) msg.obj;
                // The list is rebuilt from scratch. A null data or preset list leaves the grid
                // empty.
                presetList.clear();
                if (data != null && data.getPresetList() != null) {
                    for (PTZ2Bean.DataDTO.PresetListDTO dto : data.getPresetList()) {
                        if (dto.getNo() != PresetFragment.ADD_NO) {
                            presetList.add(dto);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
            break;
            // 巡航配置
            case 20881:
                // Only a successful reply carrying a TrajectoryBean replaces the local route, and
                // enable 1 turns the switch on. A failed reply keeps what is shown.
                if (msg.arg1 == 0 && msg.obj instanceof TrajectoryBean) {
                    TrajectoryBean bean = (TrajectoryBean) msg.obj;
                    trajectoryList.clear();
                    if (bean.getList() != null) {
                        trajectoryList.addAll(bean.getList());
                    }
                    sw.set(bean.getEnable() == 1);
                    sw.notifyChange();
                    adapter.notifyDataSetChanged();
                }
                break;
            // 保存巡航点
            case 20882:
                if (msg.arg1 != 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.failed));
                }
                // Whether or not the save worked, the route is read again from the device. The
                // grid then shows what was actually stored, and unsaved local edits are dropped.
                getTrajectory();
                break;
            // 启停巡航
            case 20883:
            case 20884:
                if (msg.arg1 == 0) {
                    // A successful 20883 turns the switch on and a successful 20884 turns it off.
                    // On failure the switch keeps its old state.
                    sw.set(msg.what == 20883);
                    sw.notifyChange();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.failed));
                }
                break;
            // 停留时间（秒）
            case 20885:
                // The dwell arrives as seconds in arg1. It goes to the point picked by the long
                // press and is saved at once, even outside edit mode. With no pending point the
                // message is ignored.
                if (timeItem != null) {
                    timeItem.setDwell(msg.arg1);
                    timeItem = null;
                    adapter.notifyDataSetChanged();
                    setTrajectory();
                }
                break;
        }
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
            case R.id.person_nvr_sw1:
                setTrajectoryOpenOrClose(!sw.get());
                break;
            case R.id.rename:
                // 编辑完成时保存
                if (clickEnble.get()) {
                    setTrajectory();
                }
                setEdit(!clickEnble.get());
                break;
        }
    }

    /**
     * Each request helper below tries a PtzControlFragment parent first, then PtzNewFragment, and
     * does nothing if the parent is neither.
     */
    private PtzControlFragment ptz() {
        Fragment fragment = getParentFragment();
        return fragment instanceof PtzControlFragment ? (PtzControlFragment) fragment : null;
    }

    private PtzNewFragment ptzNew() {
        Fragment fragment = getParentFragment();
        return fragment instanceof PtzNewFragment ? (PtzNewFragment) fragment : null;
    }

    private void getTrajectory() {
        if (ptz() != null) {
            ptz().getTrajectory();
        } else if (ptzNew() != null) {
            ptzNew().getTrajectory();
        }
    }

    private void getPreset() {
        if (ptz() != null) {
            // The two parents name the preset query differently.
            ptz().getPreset2();
        } else if (ptzNew() != null) {
            ptzNew().getPreset();
        }
    }

    private void setTrajectory() {
        if (ptz() != null) {
            ptz().setTrajectory(trajectoryList, sw.get());
        } else if (ptzNew() != null) {
            ptzNew().setTrajectory(trajectoryList, sw.get());
        }
    }

    private void setTrajectoryOpenOrClose(boolean open) {
        if (ptz() != null) {
            ptz().setTrajectoryOpenOrClose(open);
        } else if (ptzNew() != null) {
            ptzNew().setTrajectoryOpenOrClose(open);
        }
    }

    private void timeClick(TrajectoryBean.ListDTO item) {
        if (ptz() != null) {
            ptz().timeClick(item);
        } else if (ptzNew() != null) {
            ptzNew().timeClick(item);
        }
    }

    /**
     * 预置位宫格：名称，加入巡航的显示停留秒数并标为选中
     */
    class PointAdapter extends android.widget.BaseAdapter {
        @Override
        public int getCount() {
            return presetList.size();
        }

        @Override
        public Object getItem(int position) {
            return presetList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused only if it is a TextView. Otherwise a plain one-line list
            // item is inflated.
            TextView tv = convertView instanceof TextView ? (TextView) convertView
                    : (TextView) mActivity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
            PTZ2Bean.DataDTO.PresetListDTO preset = presetList.get(position);
            TrajectoryBean.ListDTO point = findPoint(preset.getNo());
            // Example: a preset titled A that is in the route with dwell 30 shows "A 30" plus the
            // seconds string, selected and in red. Presets outside the route show the bare title
            // in black.
            tv.setText(point == null ? preset.getTitle() : preset.getTitle() + " " + point.getDwell() + getString(R.string.second));
            tv.setSelected(point != null);
            tv.setTextColor(mActivity.getResources().getColor(point != null ? R.color.red_base : android.R.color.black));
            return tv;
        }
    }
}
