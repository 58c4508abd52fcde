/*
 * Drives a grid of PTZ presets for one device. Each cell shows a snapshot loaded from a local path
 * built from the user id, device id and preset number, the preset title, a guard icon for the home
 * position, and a checkbox that is visible only in set mode. The last list element acts as an add
 * tile with a fixed image and no title or checkbox. Clicks are reported through
 * Ptz2AdapterOnclick. The add tile calls ListViewAdapterClick unless 17 entries already exist.
 * Other cells call ListViewAdapterCallClick outside set mode, or toggle their check flag in set
 * mode. A long press reports the cell, checks only that cell and turns set mode on. The check
 * flags live on the preset beans themselves and setFlag is the set mode, so both persist across
 * redraws.
 */
package com.ixvanor.seeeasyf.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.PTZ2Bean;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.GlideUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.List;

public class PtzControlAdapter extends android.widget.BaseAdapter {

    /**
     * Raw list of PresetListDTO whose last element is the add tile; getView casts each element to
     * that type.
     */
    private List presetList;
    private LayoutInflater inflater;
    private Activity activity;
    private DeviceInfoBean deviceInfo;

    /**
     * Set mode: shows the checkboxes and makes a normal tap toggle the check instead of calling
     * the preset.
     */
    boolean setFlag;

    public PtzControlAdapter(Activity context, List<PTZ2Bean.DataDTO.PresetListDTO> presetList, DeviceInfoBean bean) {
        inflater = LayoutInflater.from(context);
        activity = context;
        this.presetList = presetList;
        this.deviceInfo = bean;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so getView is never reached with it.
        return presetList == null ? 0 : presetList.size();
    }

    @Override
    public Object getItem(int i) {
        return presetList == null ? null : presetList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return presetList == null ? 0 : i;
    }

    // 获取本地路径
    public String getLocalCaptureURL(int mPresetCount) {
        // Any exception while building the path, for example from a null user info bean or device,
        // yields "" instead.
        try {
            return FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), deviceInfo.getDeviceId(), mPresetCount);
        } catch (Exception e) {

        }
        return "";
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder holder;
        // Views are recycled; the holder is kept in the view's tag so the lookups run only on
        // first inflation.
        if (view == null) {
            view = inflater.inflate(R.layout.item_ptz2_, arg2, false);
            holder = new ViewHolder();
            holder.iconView = (ImageView) view.findViewById(R.id.item_ptz2_iv);
            holder.selectView = (ImageView) view.findViewById(R.id.item_ptz2_iv_select);
            holder.titleView = (TextView) view.findViewById(R.id.item_ptz2_tv);
            holder.itemLayout = (RelativeLayout) view.findViewById(R.id.item_ptz2_rel);
            holder.guardView = (ImageView) view.findViewById(R.id.guard_im);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A home position value of 1 shows the guard icon.
        if (presetList.get(position) != null && ((PTZ2Bean.DataDTO.PresetListDTO) presetList.get(position)).getHomePosition() == 1) {
            holder.guardView.setVisibility(View.VISIBLE);
        } else {
            holder.guardView.setVisibility(View.GONE);
        }
        if (setFlag) {
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            holder.selectView.setVisibility(View.GONE);
        }
        if (((PTZ2Bean.DataDTO.PresetListDTO) presetList.get(position)).isCheck()) {
            holder.selectView.setBackgroundResource(R.mipmap.check_select_true);
        } else {
            holder.selectView.setBackgroundResource(R.mipmap.check_select_false);
        }
        holder.titleView.setText(((PTZ2Bean.DataDTO.PresetListDTO) presetList.get(position)).getTitle());

        // The listener is recreated on every bind so it captures this call's position.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == getCount() - 1) {//最后一个点击新增
                    // 17 entries means 16 presets plus the add tile, so adding is refused with the
                    // ptz_max_16 toast.
                    if(presetList.size() >= 17){
                        ToastUtils.getToastUtils().showToast(activity,activity.getString(R.string.ptz_max_16));
                        return;
                    }else{
                        if (clickListener != null) {
                            clickListener.ListViewAdapterClick((PTZ2Bean.DataDTO.PresetListDTO) presetList.get(position), holder.itemLayout, position);
                        }
                    }

                } else {
                    // Checking a cell first clears every other cell's check, so a tap in set mode
                    // leaves at most this cell checked; tapping a checked cell only unchecks it.
                    if (setFlag) {//如果是设置
                        if (((PTZ2Bean.DataDTO.PresetListDTO) presetList.get(position)).isCheck()) {
                            ((PTZ2Bean.DataDTO.PresetListDTO) presetList.get(position)).setCheck(false);
                        } else {
                            for (int i=0;i<presetList.size();i++) {
                               ((PTZ2Bean.DataDTO.PresetListDTO) presetList.get(i)).setCheck(false);
                            }
                            ((PTZ2Bean.DataDTO.PresetListDTO) presetList.get(position)).setCheck(true);
                        }
                        notifyDataSetChanged();
                    } else {
                        if (clickListener != null) {
                            clickListener.ListViewAdapterCallClick((PTZ2Bean.DataDTO.PresetListDTO) presetList.get(position), holder.itemLayout, position);
                        }
                    }
                }
                notifyDataSetChanged();
            }
        });


        // The listener runs before the checks change; returning true consumes the long press, so
        // the click listener does not also fire.
        holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null) {
                    clickListener.ListViewAdapterLongClick((PTZ2Bean.DataDTO.PresetListDTO) presetList.get(position), holder.itemLayout, position);
                }
                for (int i=0;i<presetList.size();i++) {
                    ((PTZ2Bean.DataDTO.PresetListDTO) presetList.get(i)).setCheck(false);
                }
                ((PTZ2Bean.DataDTO.PresetListDTO) presetList.get(position)).setCheck(true);
                // Set mode is turned on here, and the notify that follows shows the checkboxes.
                setSetFlag(true);
                notifyDataSetChanged();
                return true;
            }
        });

        // The checkbox tap uses the same toggle as a set-mode cell tap.
        holder.selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(((PTZ2Bean.DataDTO.PresetListDTO) presetList.get(position)).isCheck()){
                    ((PTZ2Bean.DataDTO.PresetListDTO) presetList.get(position)).setCheck(false);
                }else{
                    for (int i=0;i<presetList.size();i++) {
                        ((PTZ2Bean.DataDTO.PresetListDTO) presetList.get(i)).setCheck(false);
                    }
                    ((PTZ2Bean.DataDTO.PresetListDTO) presetList.get(position)).setCheck(true);
                }

                notifyDataSetChanged();
            }
        });

        // The snapshot is looked up by preset number; both branches use the same options with
        // defult_device_im as the error image.
        String imageUrl = getLocalCaptureURL(((PTZ2Bean.DataDTO.PresetListDTO) presetList.get(position)).getNo());
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.loadImage(activity,
                    imageUrl,
                    GlideUtils.optionsAddErrorImage(GlideUtils.createRequestOptionsNowCache(), R.mipmap.defult_device_im),
                    holder.iconView);
        } else {//图片未找到
            GlideUtils.loadImage(activity,
                    "",
                    GlideUtils.optionsAddErrorImage(GlideUtils.createRequestOptionsNowCache(), R.mipmap.defult_device_im),
                    holder.iconView);
        }

        // This must run after the general binding above because it overrides that cell's image,
        // title and checkbox for the add tile. INVISIBLE keeps the checkbox's space in the layout.
        if (position == presetList.size() - 1) {
            GlideUtils.loadImage(activity,
                    "",
                    GlideUtils.optionsAddErrorImage(GlideUtils.createRequestOptionsNowCache(), R.mipmap.cruise_defult),
                    holder.iconView);
            holder.selectView.setVisibility(View.INVISIBLE);
            holder.titleView.setText("");

        }

        return view;

    }

    /**
     * 存放控件
     */
    private class ViewHolder {
        ImageView iconView;
        ImageView guardView;
        ImageView selectView;
        TextView titleView;

        RelativeLayout itemLayout;

    }

    /**
     * Replaces the list reference and redraws; the new list must also end with the add tile.
     */
    public void refresh(List<PTZ2Bean.DataDTO.PresetListDTO> presetList) {
        this.presetList = presetList;
        notifyDataSetChanged();
    }

    public interface Ptz2AdapterOnclick {
        void ListViewAdapterClick(PTZ2Bean.DataDTO.PresetListDTO bean, View v, int p);

        void ListViewAdapterCallClick(PTZ2Bean.DataDTO.PresetListDTO bean, View v, int p);

        void ListViewAdapterLongClick(PTZ2Bean.DataDTO.PresetListDTO bean, View v, int p);
    }

    Ptz2AdapterOnclick clickListener;

    public void setClickListener(Ptz2AdapterOnclick listener) {
        clickListener = listener;
    }

    public boolean isSetFlag() {
        return setFlag;
    }

    /**
     * Does not redraw by itself; the long-press handler calls notifyDataSetChanged after it.
     */
    public void setSetFlag(boolean setFlag) {
        this.setFlag = setFlag;
    }
}
