/*
 * Binds a flat list of MediaFileBean rows in which date-header rows and file rows are interleaved,
 * and keeps a multi-select state for the file rows. Header rows show a date, or today, with a file
 * count. File rows show a thumbnail loaded from the file path, plus a play icon and a duration for
 * non-picture files. When showType is non-zero, each file row shows a check mark and a tap toggles
 * it; the bean's select flag and the path-keyed map are updated together, and selsectChange tells
 * the host. setSelectAll, setSelectAllNo and setType change the whole selection at once and
 * redraw.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.MediaFileBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.GlideUtils;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.VideoTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaFileAdapter extends BaseAdapter<MediaFileBean, Object> {
    final int VIEW_TYPE_TITLE = 0;
    final int VIEW_TYPE_ITEM = 1;
    /**
     * Selected file rows keyed by file path; rows sharing a path collapse into one entry, and
     * getSelectList returns this key set.
     */
    Map<String, MediaFileBean> map = new HashMap<>();

    MediaFileAdapterLongClick mClick;
    /**
     * 0 is browsing mode with check marks hidden; any other value shows them and enables
     * tap-to-select, while setData notifies the listener only when it is exactly 1.
     */
    int showType;

    @Override
    public void setData(List<MediaFileBean> list) {
        // A new list drops the old selection from the map; the beans' own select flags are left as
        // they arrive.
        super.setData(list);
        map.clear();
        if (showType == 1)
            if (mClick != null) {
                mClick.selsectChange();
            }
    }

    public MediaFileAdapter() {
    }

    public void setClick(MediaFileAdapterLongClick mClick) {
        this.mClick = mClick;
    }

    public List<String> getSelectList() {
        // Returns a copy of the keys, so later selection changes do not alter a list already
        // handed out.
        return new ArrayList<>(map.keySet());
    }

    public void setSelectAll() {
        map.clear();
        if (list != null) {
            for (MediaFileBean media : list) {
                // Header rows are skipped so the map holds only file rows, matching what
                // noTitleSize counts.
                if (!media.isTitle()) {
                    media.setSelect(true);
                    map.put(media.getFilePath(), media);
                }
            }
        }
        notifyDataSetChanged();
    }

    public boolean checkIsSelectAll() {
        if (map == null || list == null) {
            return false;
        }
        // True only when every file row is in the map and the list is not empty. Example: 2 header
        // rows and 5 files with all 5 selected gives 5 == 5, true; with 4 selected it is false.
        if (map.size() == noTitleSize() && list.size() != 0) {
            return true;
        } else {
            return false;
        }
    }

    public int noTitleSize() {
        int size = 0;
        if (list != null) {
            for (MediaFileBean media : list) {
                if (!media.isTitle()) {
                    size++;
                }
            }
        }
        return size;
    }

    public void setSelectAllNo() {
        map.clear();
        if (list != null) {
            for (MediaFileBean media : list) {
                if (!media.isTitle()) {
                    media.setSelect(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setType(int type) {
        map.clear();
        // Clears the flags on every row, headers included, so switching mode starts with nothing
        // selected.
        clearSelect();
        this.showType = type;
        notifyDataSetChanged();
    }

    public void clearSelect() {
        if (list != null) {
            for (MediaFileBean media : list) {
                media.setSelect(false);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is treated as a header without looking at its bean.
        if(position == 0){
            return VIEW_TYPE_TITLE;
        }
        if (list.get(position).isTitle())
            return VIEW_TYPE_TITLE;
        else
            return VIEW_TYPE_ITEM;
    }

    long mLastClickTime;
    private long timeInterval = 300L;

    @Override
    protected void setBindViewHolder(SmipleViewHolder vHolder, int i) {
        if (list == null)
            return;

        MediaFileBean mediaFileBean = list.get(i);
        if (mediaFileBean != null) {
            if (mediaFileBean.isTitle()) {
                TextView text = (TextView) vHolder.getView(R.id.media_file_title_layout_tv);
                // Compares today's formatted date with the bean's creation date as strings, so the
                // header reads today only when both format the same.
                if (TimeUtils.msecToYearMonthDayWeek(Calendar.getInstance().getTime().getTime())
                        .equals(TimeUtils.msecToYearMonthDayWeek(mediaFileBean.getFileCreatTime()))) {
                    text.setText(MyApplication.getResourcesContext().getResources().getString(R.string.str_today) + "   "
                            + MyApplication.getResourcesContext().getResources().getString(R.string.str_amount_to) + " "
                            + mediaFileBean.getFileCount());
                } else {
                    text.setText(TimeUtils.msecToYearMonthDay(mediaFileBean.getFileCreatTime()) + "   "
                            + MyApplication.getResourcesContext().getResources().getString(R.string.str_amount_to) + " "
                            + mediaFileBean.getFileCount());
                }
            } else {
                ImageView item = (ImageView) vHolder.getView(R.id.media_file_item_layout_file_im);
                ImageView play = (ImageView) vHolder.getView(R.id.media_file_item_layout_play);
                TextView duration = (TextView) vHolder.getView(R.id.media_file_item_layout_duration);
                // File type 0 is shown as a still picture; any other type gets a play icon and a
                // duration read from the local file.
                if (mediaFileBean.getFileType() == 0) {
                    play.setVisibility(View.GONE);
                    duration.setVisibility(View.GONE);
                } else {
                    play.setVisibility(View.VISIBLE);
                    duration.setVisibility(View.VISIBLE);
                    String dur = VideoTimeUtil.getLocalVideoDurationStr(mediaFileBean.getFilePath());
                    duration.setText(dur);
                }
                //显示视频首帧图片

                RequestOptions options = GlideUtils.creatRequestOptionsDisallowHardwareConfig();
                // centerCrop fills the cell, and the default device image is shown if loading the
                // file fails.
                options = options.centerCrop().error(R.mipmap.defult_device_im);
                GlideUtils.loadImage(item, mediaFileBean.getFilePath(), options, item);

                if (showType == 0) {
                    vHolder.getView(R.id.media_file_item_layout_select).setVisibility(View.GONE);
                } else {
                    ImageView select = (ImageView) vHolder.getView(R.id.media_file_item_layout_select);
                    select.setVisibility(View.VISIBLE);
                    if (mediaFileBean.isSelect()) {
                        select.setBackgroundResource(R.mipmap.check_select_true);
                    } else {
                        select.setBackgroundResource(R.mipmap.check_select_false_gray);
                    }
                    // The handler captures this bean and check view, so a tap flips the flag,
                    // swaps the icon in place without a redraw and adds or removes the path in the
                    // map.
                    vHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mediaFileBean.isSelect()) {
                                mediaFileBean.setSelect(false);
                                select.setBackgroundResource(R.mipmap.check_select_false_gray);
                                map.remove(mediaFileBean.getFilePath());
                            } else {
                                mediaFileBean.setSelect(true);
                                select.setBackgroundResource(R.mipmap.check_select_true);
                                map.put(mediaFileBean.getFilePath(), mediaFileBean);
                            }
                            if (mClick != null) {
                                mClick.selsectChange();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getLayoutId(int position) {
        // Returns the file layout only for 1, the value of VIEW_TYPE_ITEM, and the header layout
        // for anything else.
        if (position == 1)
            return R.layout.media_file_item_layout;
        else
            return R.layout.media_file_title_layout;
    }


    /**
     * Of these methods, this adapter only calls selsectChange.
     */
    public interface MediaFileAdapterLongClick {
        void adapeterClick(MediaFileBean mediaFileBean, int index);

        void adapterLongClick();

        void selsectChange();
    }
}
