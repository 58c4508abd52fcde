/*
 * Shows media files as two-per-row 16:9 cells with a duration label, plus a selection mode driven
 * by one ObservableField shared by every bound cell. In selection mode, tapping a cell or its
 * check box toggles the bean's select flag and its path entry in selectMap, redraws that cell and
 * calls selectChange. Outside it, tapping the cell passes the position and the list to onClick.
 */
package com.ml.yunmonitord.adapter;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.MediaFileListDetailedItemLayoutBinding;
import com.ml.yunmonitord.model.MediaFileNewBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.ScreenUtil;
import com.ml.yunmonitord.util.VideoTimeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//media_file_list_detailed_item_layout
public class MediaFileListDetailedAdapter extends BaseLoadAdapter<MediaFileNewBean, MediaFileListDetailedAdapter.itemClick> {
    /**
     * The same instance is given to each cell binding, so one setShow call switches the mode on
     * every visible cell at once.
     */
    ObservableField<Boolean> show = new ObservableField<>();
    Map<String, MediaFileNewBean> selectMap = new HashMap<>();

    public Map<String, MediaFileNewBean> getSelectMap() {
        return selectMap;
    }

    public void setSelectMap(Map<String, MediaFileNewBean> selectMap) {
        // The current map is emptied in place before the new one is stored, so passing back the
        // map obtained from getSelectMap leaves the adapter with an empty selection.
        this.clearSelectMap();
        this.selectMap = selectMap;
    }

    public void clearSelectMap() {
        this.selectMap.clear();
    }

    public void setShow(Boolean setshow) {
        show.set(setshow);
        // set notifies only when the value changes, so notifyChange makes the bindings refresh
        // even when the same value is set again.
        show.notifyChange();
    }

    @NonNull
    @Override
    public SmipleLoadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SmipleLoadViewHolder def = super.onCreateViewHolder(parent, viewType);
        MediaFileListDetailedItemLayoutBinding binding = (MediaFileListDetailedItemLayoutBinding) def.getViewDataBingding();
        ViewGroup.LayoutParams vl = binding.rootView.getLayoutParams();
        // Two cells share the screen width less 40dp. Example: 1080 px at density 3 gives (1080 -
        // 120) / 2 = 480 px wide and 480 / 16 * 9 = 270 px high; integer division truncates first,
        // so 485 px also gives 30 * 9 = 270.
        vl.width = (ScreenUtil.getSrceenWidth(MyApplication.getInstance()) - ScreenUtil.dip2px(MyApplication.getInstance(), 40.0F)) / 2;
        vl.height = vl.width / 16 * 9;
        binding.rootView.setLayoutParams(vl);
        return def;
    }

    @Override
    protected void setBindViewHolder(SmipleLoadViewHolder vHolder, final int position) {
        final MediaFileNewBean bean = list.get(position);
        MediaFileListDetailedItemLayoutBinding binding = (MediaFileListDetailedItemLayoutBinding) vHolder.getViewDataBingding();
        if (binding == null || bean == null) {
            return;
        }


        binding.setBean(bean);
        binding.setShow(show);
        String dur = VideoTimeUtil.getLocalVideoDurationStr(bean.getFilePath());
        binding.mediaFileItemLayoutDuration.setText(dur);
        // The check box toggles selection without consulting show.
        binding.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bean.isSelect()) {
                    selectMap.remove(bean.getFilePath());
                    bean.setSelect(false);
                } else {
                    bean.setSelect(true);
                    selectMap.put(bean.getFilePath(), bean);
                }
                // Redraws only this cell, not the whole list.
                notifyItemChanged(position);
                if(listener!=null)listener.selectChange();
            }
        });

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In selection mode the cell behaves like its check box; otherwise the tap goes to
                // onClick with the position and list.
                if (show.get()) {
                    if (bean.isSelect()) {
                        selectMap.remove(bean.getFilePath());
                        bean.setSelect(false);
                    } else {
                        bean.setSelect(true);
                        selectMap.put(bean.getFilePath(), bean);
                    }
                    notifyItemChanged(position);
                    if(listener!=null)listener.selectChange();
                }else {
                    if (listener != null)
                        listener.onClick(position, list);
                }
            }
        });

    }

    @Override
    public int getLayoutId(int viewTyoe) {
        return R.layout.media_file_list_detailed_item_layout;
    }

    public interface itemClick {
        void onClick(int position, List<MediaFileNewBean> list);
        void selectChange();
    }
}
