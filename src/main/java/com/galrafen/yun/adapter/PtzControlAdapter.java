/*
 * Shows a device's preset positions as thumbnail tiles, and the final row is always drawn as an
 * add tile. setFlag switches between two modes. In call mode, tapping a preset fires the call
 * callback. In edit mode, rows show a check mark and at most one row is checked at a time. A long
 * press checks that row and turns edit mode on. Check flags are written straight onto the elements
 * of the stored presetList, and refresh swaps in a new list. Thumbnails are local files named from
 * the logged-in user id, the device id and the preset number, loaded through GlideUtils with a
 * fallback image.
 */
package com.galrafen.yun.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.PTZ2Bean;
import com.galrafen.yun.controller.UserInfoController;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.util.ToastUtils;

import java.util.List;

/**
 * 巡航列表
 */
public class PtzControlAdapter extends android.widget.BaseAdapter {
    LayoutInflater inflater;
    Activity activity;
    List<PTZ2Bean.DataDTO.PresetListDTO> presetList;
    DeviceInfoBean deviceInfo;
    /**
     * Optional receiver for add, call and long-press events. Every call site checks it for null,
     * so with none set a tap in call mode only redraws.
     */
    Ptz2AdapterOnclick clickListener;
    /**
     * Edit-mode flag, false until setSetFlag(true) or a long press. It decides whether check marks
     * show and what a tap on a preset does.
     */
    boolean setFlag;

    public PtzControlAdapter(Activity activity, List<PTZ2Bean.DataDTO.PresetListDTO> presetList, DeviceInfoBean deviceInfo) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.presetList = presetList;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public int getCount() {
        return presetList == null ? 0 : presetList.size();
    }

    @Override
    public Object getItem(int position) {
        return presetList == null ? null : presetList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return presetList == null ? 0 : position;
    }

    /**
     * Builds the local thumbnail path for a preset number. If building it throws, the empty string
     * is returned and getView falls back to the error image.
     */
    public String getLocalCaptureURL(int presetIndex) {
        String captureURL = "";
        try {
            captureURL = FileNameUtils.creatScreenShotCruiseFileName(
                    UserInfoController.getInstance().getUserInfoBean().getUserId(),
                    deviceInfo.getDeviceId(),
                    presetIndex);
        } catch (Exception e) {

        }
        return captureURL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Holder reuse: views are looked up once per inflated row and cached in its tag, so every
        // field of a recycled row must be set again below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ptz2_, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.item_ptz2_iv);
            holder.selectImage = (ImageView) convertView.findViewById(R.id.item_ptz2_iv_select);
            holder.title = (TextView) convertView.findViewById(R.id.item_ptz2_tv);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.item_ptz2_rel);
            holder.guardImage = (ImageView) convertView.findViewById(R.id.guard_im);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //显示守望点
        if (presetList.get(position) != null && presetList.get(position).getHomePosition() != null && presetList.get(position).getHomePosition() == 1) {
            holder.guardImage.setVisibility(View.VISIBLE);
        } else {
            holder.guardImage.setVisibility(View.GONE);
        }
        if (setFlag) {
            holder.selectImage.setVisibility(View.VISIBLE);
        } else {
            holder.selectImage.setVisibility(View.GONE);
        }
        // The check image follows isCheck even outside edit mode, where it is hidden, so it is
        // already right when edit mode turns on.
        if (presetList.get(position).isCheck()) {
            holder.selectImage.setBackgroundResource(R.mipmap.check_select_true);
        } else {
            holder.selectImage.setBackgroundResource(R.mipmap.check_select_false);
        }
        holder.title.setText(presetList.get(position).getTitle());
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last position is the add tile. At 17 rows, which is 16 presets plus the add
                // tile, further adds are refused with a toast before the listener is told.
                if (position == getCount() - 1) {
                    if (presetList.size() >= 17) {
                        ToastUtils.getToastUtils().showToast(activity, activity.getString(R.string.ptz_max_16));
                        return;
                    } else {
                        if (clickListener != null) {
                            clickListener.ListViewAdapterClick(presetList.get(position), holder.rootLayout, position);
                        }
                    }
                } else {
                    // In edit mode a tap toggles single selection. A checked row is unchecked;
                    // otherwise all rows are cleared and this one is checked. Example: with rows 0
                    // to 3 and row 1 checked, tapping row 2 leaves only row 2 checked.
                    if (setFlag) {
                        if (presetList.get(position).isCheck()) {
                            presetList.get(position).setCheck(false);
                        } else {
                            for (int i = 0; i < presetList.size(); i++) {
                                presetList.get(i).setCheck(false);
                            }
                            presetList.get(position).setCheck(true);
                        }
                        notifyDataSetChanged();
                    } else {
                        if (clickListener != null) {
                            clickListener.ListViewAdapterCallClick(presetList.get(position), holder.rootLayout, position);
                        }
                    }
                }
                notifyDataSetChanged();
            }
        });
        // Checks only this row and enters edit mode. Returning true consumes the event, so the
        // click listener does not run when the finger lifts.
        holder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null) {
                    clickListener.ListViewAdapterLongClick(presetList.get(position), holder.rootLayout, position);
                }
                for (int i = 0; i < presetList.size(); i++) {
                    presetList.get(i).setCheck(false);
                }
                presetList.get(position).setCheck(true);
                setSetFlag(true);
                notifyDataSetChanged();
                return true;
            }
        });
        // Tapping the check image applies the same single-selection toggle as an edit-mode tap,
        // whatever setFlag holds.
        holder.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presetList.get(position).isCheck()) {
                    presetList.get(position).setCheck(false);
                } else {
                    for (int i = 0; i < presetList.size(); i++) {
                        presetList.get(i).setCheck(false);
                    }
                    presetList.get(position).setCheck(true);
                }
                notifyDataSetChanged();
            }
        });
        // The preset's getNo value, not its list position, names the thumbnail file.
        String captureURL = getLocalCaptureURL(presetList.get(position).getNo());
        if (!TextUtils.isEmpty(captureURL)) {
            GlideUtils.loadImage(activity, captureURL, GlideUtils.optionsAddErrorImage(GlideUtils.creatRequestOptionsNowCache(), R.mipmap.alarm_defult), holder.image);
        } else {
            GlideUtils.loadImage(activity, "", GlideUtils.optionsAddErrorImage(GlideUtils.creatRequestOptionsNowCache(), R.mipmap.alarm_defult), holder.image);
        }
        // Runs after the normal binding, so on the add tile it overrides what was set above. It
        // shows a placeholder image, makes the check image INVISIBLE so it keeps its layout space,
        // and empties the title.
        if (position == presetList.size() - 1) {
            //添加按钮
            GlideUtils.loadImage(activity, "", GlideUtils.optionsAddErrorImage(GlideUtils.creatRequestOptionsNowCache(), R.mipmap.cruise_defult), holder.image);
            holder.selectImage.setVisibility(View.INVISIBLE);
            holder.title.setText("");
        }
        return convertView;
    }

    public boolean isSetFlag() {
        return setFlag;
    }

    /**
     * Replaces the list reference and redraws. setFlag and the click listener are kept.
     */
    public void refresh(List<PTZ2Bean.DataDTO.PresetListDTO> presetList) {
        this.presetList = presetList;
        notifyDataSetChanged();
    }

    public void setClickListener(Ptz2AdapterOnclick clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Changes the mode without redrawing, so the caller triggers notifyDataSetChanged, as the
     * long-press handler does.
     */
    public void setSetFlag(boolean setFlag) {
        this.setFlag = setFlag;
    }

    /**
     * Each callback receives the bean, the row's root layout and the position. The first fires
     * from the add tile, the second from a preset tap outside edit mode, and the third from any
     * long press, before edit mode is set.
     */
    public interface Ptz2AdapterOnclick {
        void ListViewAdapterClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int position);//添加

        void ListViewAdapterCallClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int position);//调用

        void ListViewAdapterLongClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int position);//编辑
    }

    private class ViewHolder {
        ImageView image;
        ImageView selectImage;
        RelativeLayout rootLayout;
        ImageView guardImage;
        TextView title;
    }
}
