/*
 * Backs an adapter view of PTZ presets for one device. Each entry shows a snapshot image, a title
 * and an optional guard marker, and the final entry acts as an add button. Taps go to the
 * Ptz2AdapterOnclick listener: the add entry calls ListViewAdapterClick, and other entries call
 * ListViewAdapterCallClick outside selection mode. Selection mode (isSetFlag) is entered by a long
 * press; it shows check icons and keeps at most one entry checked by clearing every flag before
 * setting one. Check state lives on the list's beans, so each change is followed by
 * notifyDataSetChanged to redraw.
 */
package com.ml.yunmonitord.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.PTZ2Bean;
import com.ml.yunmonitord.util.FileNameUtils;
import com.ml.yunmonitord.util.GlideUtils;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.List;

public class Ptz2Adapter extends android.widget.BaseAdapter {
    LayoutInflater mLayoutInflater;
    Activity mContext;
    /**
     * The list is kept by reference, so check flags set here appear on the caller's beans. Its
     * last element is always drawn as the add entry.
     */
    List<PTZ2Bean.DataDTO.PresetListDTO> mList;
    Ptz2AdapterOnclick mListener;
    /**
     * Selection mode flag. When true, check icons are shown and taps on ordinary entries toggle
     * selection instead of calling the listener.
     */
    boolean isSetFlag;
    DeviceInfoBean mDeviceInfoBean;

    public Ptz2Adapter(Activity context, List<PTZ2Bean.DataDTO.PresetListDTO> list, DeviceInfoBean deviceInfoBean) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mList = list;
        mDeviceInfoBean = deviceInfoBean;
    }

    public void setClickListener(Ptz2AdapterOnclick listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        if (mList == null) {
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (mList == null) {
            return 0;
        }
        // The position is used as the id, so ids do not follow an entry when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled row reuses the holder stored in its tag, so views are looked up only when a
        // row is newly inflated.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_ptz2_, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) convertView.findViewById(R.id.item_ptz2_iv);
            viewHolder.check = (ImageView) convertView.findViewById(R.id.item_ptz2_iv_select);
            viewHolder.name = (TextView) convertView.findViewById(R.id.item_ptz2_tv);
            viewHolder.rl = (RelativeLayout) convertView.findViewById(R.id.item_ptz2_rel);
            viewHolder.guard = (ImageView) convertView.findViewById(R.id.guard_im);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The guard marker shows only when homePosition is exactly 1; a null bean or a null
        // homePosition hides it.
        if (mList.get(position) != null && mList.get(position).getHomePosition() != null && mList.get(position).getHomePosition() == 1) {
            viewHolder.guard.setVisibility(View.VISIBLE);
        } else {
            viewHolder.guard.setVisibility(View.GONE);
        }

        // Every bind resets visibility from the flag, because a recycled row may carry the state
        // of another position.
        if (isSetFlag) {
            viewHolder.check.setVisibility(View.VISIBLE);
        } else {
            viewHolder.check.setVisibility(View.GONE);
        }

        if (mList.get(position).isCheck()) {
            viewHolder.check.setBackgroundResource(R.mipmap.check_select_true);
        } else {
            viewHolder.check.setBackgroundResource(R.mipmap.check_select_false);
        }

        viewHolder.name.setText(mList.get(position).getTitle());

        // The anonymous listeners below can capture only effectively final locals, and viewHolder
        // is reassigned above, so it is copied here.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.rl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This branch handles the add entry. With 16 presets plus the add entry the list
                // holds 17 elements, so a tap shows the ptz_max_16 toast instead of calling the
                // listener.
                if (position == getCount() - 1) {
                    if (mList.size() >= 17) {
                        ToastUtils.getToastUtils().showToast(mContext, mContext.getString(R.string.ptz_max_16));
                        return;
                    } else if (mListener != null) {
                        mListener.ListViewAdapterClick(mList.get(position), finalViewHolder.rl, position);
                    }
                } else {
                    // Single selection: tapping a checked entry unchecks it, while tapping another
                    // first clears all flags, so at most one stays checked.
                    if (isSetFlag) {
                        if (mList.get(position).isCheck()) {
                            mList.get(position).setCheck(false);
                        } else {
                            for (int i = 0; i < mList.size(); i++) {
                                mList.get(i).setCheck(false);
                            }
                            mList.get(position).setCheck(true);
                        }
                        notifyDataSetChanged();
                    } else if (mListener != null) {
                        mListener.ListViewAdapterCallClick(mList.get(position), finalViewHolder.rl, position);
                    }
                }
                notifyDataSetChanged();
            }
        });

        // A long press enters selection mode with only this item checked. Returning true consumes
        // the long press, so the click listener does not run when the finger lifts.
        viewHolder.rl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.ListViewAdapterLongClick(mList.get(position), finalViewHolder.rl, position);
                }
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                mList.get(position).setCheck(true);
                setSetFlag(true);
                notifyDataSetChanged();

                return true;
            }
        });
        // The check icon follows the same single-selection rule. It is GONE outside selection
        // mode, so this only fires while selecting.
        viewHolder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.get(position).isCheck()) {
                    mList.get(position).setCheck(false);
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCheck(false);
                    }
                    mList.get(position).setCheck(true);
                }
                notifyDataSetChanged();
            }
        });

        // Looks up the locally stored snapshot for this preset, keyed by user id, device id and
        // the preset number. Both branches use alarm_defult as the error image.
        String path = getLocalCaptureURL(mList.get(position).getNo());
        if (!TextUtils.isEmpty(path)) {
            GlideUtils.loadImage(mContext, path, GlideUtils.optionsAddErrorImage(GlideUtils.creatRequestOptionsNowCache(), R.mipmap.alarm_defult), viewHolder.img);
        } else {
            GlideUtils.loadImage(mContext, "", GlideUtils.optionsAddErrorImage(GlideUtils.creatRequestOptionsNowCache(), R.mipmap.alarm_defult), viewHolder.img);
        }
        // the last item is the "add" entry
        if (position == mList.size() - 1) {
            // Overrides the image, check icon and title set above for the add entry. INVISIBLE
            // keeps the icon's space in the layout.
            GlideUtils.loadImage(mContext, "", GlideUtils.optionsAddErrorImage(GlideUtils.creatRequestOptionsNowCache(), R.mipmap.cruise_defult), viewHolder.img);
            viewHolder.check.setVisibility(View.INVISIBLE);
            viewHolder.name.setText("");
        }

        return convertView;
    }

    // 用于更新数据的方法
    public void refresh(List<PTZ2Bean.DataDTO.PresetListDTO> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        ImageView img, guard;
        RelativeLayout rl;
        ImageView check;
        TextView name;
    }

    /**
     * Each callback receives the bean, the row layout and the position. Click serves the add
     * entry, LongClick a long press, and CallClick a normal tap outside selection mode.
     */
    public interface Ptz2AdapterOnclick {
        void ListViewAdapterClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int position);

        void ListViewAdapterLongClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int position);

        void ListViewAdapterCallClick(PTZ2Bean.DataDTO.PresetListDTO bean, View view, int position);
    }

    /**
     * Builds the snapshot file path from the logged-in user id, the device id and the given
     * number. Any exception on the way is swallowed and the initial empty path is returned.
     */
    public String getLocalCaptureURL(int positon) {

        String path = "";

        try {
            path = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), mDeviceInfoBean.getDeviceId(), positon);
        } catch (Exception e) {
        }
        return path;
    }

    public boolean isSetFlag() {
        return isSetFlag;
    }

    /**
     * Only stores the flag. Callers must call notifyDataSetChanged to show or hide the check
     * icons, as the long-press handler does.
     */
    public void setSetFlag(boolean setFlag) {
        isSetFlag = setFlag;
    }
}
