/*
 * Shows a flat list of media files grouped under date title rows, with a browse mode and a select
 * mode switched by setType. getItemViewType chooses between title and file layouts from each
 * bean's title flag. In browse mode, a file tap goes to the MediaFileAdapterLongClick listener
 * after a 300 ms debounce. In select mode, a tap toggles the bean's select flag and its entry in
 * selectedMap, keyed by file path, and then calls selsectChange. getSelectList and
 * checkIsSelectAll read that map, and setData, setType and the select-all methods reset it.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.MediaFileBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.GlideUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.util.VideoTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultimediaFileDetailsAllAdapter extends BaseAdapter<MediaFileBean, Object> {

    //用于判断处于什么状态
    int selectType;

    /**
     * 标题类型标识
     */
    final int VIEW_TYPE_TITLE = 0;

    /**
     * 录像文件item类型标识
     */
    final int VIEW_TYPE_ITEM = 1;

    /**
     * 选中的item
     */
    Map<String, MediaFileBean> selectedMap = new HashMap<>();

    /**
     * 点击和长按事件
     */
    MediaFileAdapterLongClick    longClickListener;

    /**
     * Time of the last accepted browse-mode tap. It is shared by every row, so the debounce spans
     * the whole list.
     */
    private long                 mLastClickTime;
    private          long timeInterval = 300l;  //点击间隔时间

    @Override
    protected void bindItem(SmipleViewHolder holder, int position) {

        List<MediaFileBean> items = this.list;
        if (items == null){
            return;
        }
        MediaFileBean bean = items.get(position);
        if (bean == null){
            return;
        }
        if (bean.isTitle()){
            TextView titleTv = (TextView) holder.getView(R.id.media_file_title_layout_tv);
            Calendar calendar = Calendar.getInstance();
            // The current time and the file's creation time are formatted by the same TimeUtils
            // call. Equal text gives a "today" title; otherwise the title uses the date from
            // millisecondToDate. Either way, the file count follows.
            if (TimeUtils.msecToYearMonthDayWeek(calendar.getTime().getTime()).equals(TimeUtils.msecToYearMonthDayWeek(bean.getFileCreatTime()))){
                titleTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.str_today)+"   "+ SeeApplication.getResourcesContext().getResources().getString(R.string.str_amount_to) +" "+ bean.getFileCount());
            } else {
                titleTv.setText(TimeUtils.millisecondToDate(bean.getFileCreatTime())+"   "+ SeeApplication.getResourcesContext().getResources().getString(R.string.str_amount_to) +" "+ bean.getFileCount());
            }
        } else {

            ImageView imageView = (ImageView) holder.getView(R.id.media_file_item_layout_file_im);
            ImageView play = (ImageView) holder.getView(R.id.media_file_item_layout_play);
            TextView durationSTV = (TextView) holder.getView(R.id.media_file_item_layout_duration);
            // File type 0 gets no play icon and no duration. Every other type shows both, with the
            // duration read from the file on each bind.
            if (bean.getFileType() == 0){
                play.setVisibility(View.GONE);
                durationSTV.setVisibility(View.GONE);
            } else {
                play.setVisibility(View.VISIBLE);
                durationSTV.setVisibility(View.VISIBLE);
                String time = VideoTimeUtil.getLocalVideoDurationStr(bean.getFilePath());
                durationSTV.setText(time);
            }

            // Loads the picture from the file path and falls back to the default device image on
            // error.
            RequestOptions requestOptions = GlideUtils.creatRequestOptions()
                    .error(R.mipmap.defult_device_im);
            GlideUtils.loadImage(imageView.getContext(),bean.getFilePath(), requestOptions, imageView);
            // selectType 0 is browse mode with no checkbox, where a row tap opens the file. Any other
            // value shows the checkbox and makes a row tap toggle its selection.
            if (selectType == 0){
                holder.getView(R.id.media_file_item_layout_select).setVisibility(View.GONE);
                // 浏览状态：单击查看（点击间隔内的连续点击不响应）
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps within 300 ms of the last accepted tap are dropped. For example,
                        // after a tap at 1000 ms, a tap at 1200 ms is ignored and one at 1300 ms
                        // goes through.
                        if (System.currentTimeMillis() - mLastClickTime < timeInterval){
                            return;
                        }
                        mLastClickTime = System.currentTimeMillis();
                        if (longClickListener != null){
                            longClickListener.adapeterClick(bean, position);
                        }
                    }
                });
            } else {
                ImageView selectImage = (ImageView) holder.getView(R.id.media_file_item_layout_select);
                selectImage.setVisibility(View.VISIBLE);
                // The icon comes from the bean's own select flag, so the selection survives
                // rebinds and scrolling.
                selectImage.setBackgroundResource(bean.isSelect() ? R.mipmap.check_select_true : R.mipmap.check_select_false_gray);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flag, icon and map entry are toggled together so the map and the flags
                        // agree. selsectChange then lets the screen read the new count.
                        if (bean.isSelect()){
                            bean.setSelect(false);
                            selectImage.setBackgroundResource(R.mipmap.check_select_false_gray);
                            selectedMap.remove(bean.getFilePath());
                        } else {
                            bean.setSelect(true);
                            selectImage.setBackgroundResource(R.mipmap.check_select_true);
                            selectedMap.put(bean.getFilePath(),bean);
                        }
                        if (longClickListener != null){
                            longClickListener.selsectChange();
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is a title row when its bean is missing or flagged as a title.
        if (position == 0 && (list.get(0) == null || list.get(0).isTitle())) return VIEW_TYPE_TITLE;
        // Positions after 0 are read directly, so every bean there must be non-null.
        MediaFileBean bean = list.get(position);
        if (bean.isTitle()){
            return VIEW_TYPE_TITLE;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }


    @Override
    public int getLayoutId(int viewType) {
        if (viewType == VIEW_TYPE_ITEM){
            return R.layout.media_file_item_layout;
        } else if (viewType == VIEW_TYPE_TITLE) {
            return R.layout.media_file_title_layout;
        }else {
            return R.layout.media_file_title_layout;
        }
    }

    @Override
    public void setData(List<MediaFileBean> data) {
        super.setData(data);
        // The selection is emptied on every new data set. The listener is told only when
        // selectType is exactly 1.
        selectedMap.clear();
        if (selectType == 1){
            if (longClickListener != null){
                longClickListener.selsectChange();
            }
        }
    }

    /**
     * 清除选中状态
     */
    public void clearSelect(){
        List<MediaFileBean> items = this.list;
        if (items == null){
            return;
        }
        // Only resets the flags; callers clear selectedMap themselves, as setType does.
        for (MediaFileBean bean: items) {
            bean.setSelect(false);
        }
    }

    public void setType(int type){
        // Clears both the map and the flags before switching, so each mode starts with nothing
        // selected.
        selectedMap.clear();
        clearSelect();
        this.selectType = type;
        notifyDataSetChanged();
    }

    public void setSelectAll(){
        selectedMap.clear();
        List<MediaFileBean> items = this.list;
        if (items != null){
            for (MediaFileBean bean: items) {
                // Title rows are skipped, so selectedMap holds only files. Beans that share a file
                // path collapse into one entry.
                if (!bean.isTitle()){
                    bean.setSelect(true);
                    selectedMap.put(bean.getFilePath(),bean);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setSelectAllNo(){
        selectedMap.clear();
        List<MediaFileBean> items = this.list;
        if (items != null){
            for (MediaFileBean bean: items) {
                if (!bean.isTitle()){
                    bean.setSelect(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setClick(MediaFileAdapterLongClick click){
        this.longClickListener = click;
    }

    /**
     * 获取选中列表
     */
    public List<String> getSelectList(){
        // Returns a new list of the selected file paths, so changing it does not touch the
        // selection.
        return new ArrayList<>(selectedMap.keySet());
    }

    /**
     * 计算数量
     * @return
     */
    public int noTitleSize(){
        // Counts file rows only; title rows are excluded.
        int count = 0;
        List<MediaFileBean> items = this.list;
        if (items == null){
            return count;
        }
        for (MediaFileBean bean:items) {
            if (!bean.isTitle()){
                count ++ ;
            }
        }
        return count;
    }

    public boolean checkIsSelectAll() {
        if (selectedMap == null || list == null){
            return false;
        }
        // True when the number of selected paths equals the number of file rows in a non-empty
        // list, for example 5 files with 5 selected paths. If two of the 5 files share a path,
        // there are at most 4 keys, so this stays false.
        if (selectedMap.size() == noTitleSize() && list.size()!=0){
            return true;
        }
        return false;
    }

    public interface MediaFileAdapterLongClick{
        void adapterLongClick();//长按事件
        void adapeterClick(MediaFileBean item, int position);  //单击事件
        void selsectChange();
    }

}
