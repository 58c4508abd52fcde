/*
 * Shows one day's media files in cells sized to half the screen width at 16:9. An edit mode is
 * shared by every row through showFlag. In edit mode, a row tap toggles a file's select flag and
 * its entry in selectMap, keyed by file path, and then calls selectChange. Outside edit mode, a
 * tap hands the position and the whole list to onClick. The select button toggles the selection in
 * either mode.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.MediaFileNewBean;
import com.ixvanor.seeeasyf.databinding.MediaFileListDetailedItemLayoutBinding;
import com.ixvanor.seeeasyf.util.ScreenUtil;
import com.ixvanor.seeeasyf.util.VideoTimeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多媒体天的列表
 */
public class MultimediaFileDetailsDayAdapter extends BaseLoadAdapter<MediaFileNewBean, MultimediaFileDetailsDayAdapter.itemClick>{

    /**
     * One observable is bound into every row, so setShow switches all bound rows at once without
     * rebinding.
     */
    ObservableField<Boolean> showFlag = new ObservableField<>();

    /**
     * Selected list, keyed by file path.
     */
    Map<String,MediaFileNewBean> selectMap = new HashMap<>();

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        MediaFileNewBean item = list.get(position);
        MediaFileListDetailedItemLayoutBinding binding = (MediaFileListDetailedItemLayoutBinding) holder.getViewDataBingding();
        if(  binding == null || item == null){
            return;
        }
        binding.setBean(item);
        binding.setShow(showFlag);
        // The duration is read from the file on each bind.
        String time = VideoTimeUtil.getLocalVideoDurationStr(item.getFilePath());
        binding.mediaFileItemLayoutDuration.setText(time);


        binding.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelect()){
                    selectMap.remove(item.getFilePath());
                    item.setSelect(false);
                } else {
                    item.setSelect(true);
                    selectMap.put(item.getFilePath(),item);
                }
                // Only this row is redrawn, so its selected look follows the flag that was just
                // changed.
                notifyItemChanged(position);

                if (listener != null){
                    listener.selectChange();
                }
            }
        });


        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In edit mode a row tap toggles the selection the same way the select button
                // does; otherwise the tap opens the file through onClick.
                if (showFlag.get()){
                    if (item.isSelect()){
                        selectMap.remove(item.getFilePath());
                        item.setSelect(false);
                    } else {
                        item.setSelect(true);
                        selectMap.put(item.getFilePath(),item);
                    }
                    notifyItemChanged(position);
                    if (listener != null){
                        listener.selectChange();
                    }
                } else {
                    if (listener != null){
                        listener.onClick(position,list);
                    }
                }


            }
        });
    }

    /**
     * 清除选中数据
     */
    public void clearSelectMap(){
        selectMap.clear();
    }

    public void setSelectMap(Map<String,MediaFileNewBean> selectMap){
        // Empties the current map before adopting the caller's map. The caller's map is kept by
        // reference, so later toggles write into it.
        clearSelectMap();
         this.selectMap = selectMap;
    }

    /**
     * 获取选中的数据
     * @return
     */
    public Map<String,MediaFileNewBean> getSelectMap(){
        // Returns the live map, not a copy.
        return selectMap;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.media_file_list_detailed_item_layout;
    }

    @NonNull
    @Override
    public SmipleLoadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SmipleLoadViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        MediaFileListDetailedItemLayoutBinding binding = (MediaFileListDetailedItemLayoutBinding) viewHolder.getViewDataBingding();
        ViewGroup.LayoutParams layoutParams = binding.rootView.getLayoutParams();
        // Cell width is half of the screen width minus a 40 dp margin, and height is 9/16 of that
        // width using integer steps. For a 1080 px screen where 40 dp is 120 px, the width is 480
        // and the height is 480 / 16 * 9 = 270.
        layoutParams.width = (ScreenUtil.getSrceenWidth(AApplication.getInstance()) - ScreenUtil.dip2px(AApplication.getInstance(), 40.0F)) / 2 ;
        layoutParams.height = (layoutParams.width / 16) * 9;
        binding.rootView.setLayoutParams(layoutParams);
        return viewHolder;
    }


    /**
     * 是否改变编辑模式
     * @param show
     */
    public void setShow(Boolean show) {
        // notifyChange makes bound rows update even when the new value equals the old one.
        showFlag.set(show);
        showFlag.notifyChange();
    }

    public interface itemClick{
        /**
         * 点击事件
         * @param index
         * @param list
         */
        public void onClick( int index, List<MediaFileNewBean> list);

        public void selectChange();

    }



}
