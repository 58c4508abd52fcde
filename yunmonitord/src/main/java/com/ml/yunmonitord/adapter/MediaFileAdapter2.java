/*
 * Adapter over MediaFileNewItemBean groups, each carrying a list of MediaFileBean files, with a
 * selection held in a map keyed by file path and counted across all groups. setData and setType
 * reset the map, setSelectAll fills it from every group, and checkIsSelectAll compares it with the
 * total file count. In mode 1, setData reports the reset through selsectChange on the listener.
 */
package com.ml.yunmonitord.adapter;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.MediaFileBean;
import com.ml.yunmonitord.model.MediaFileNewItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaFileAdapter2 extends BaseAdapter<MediaFileNewItemBean, Object> {
    final int VIEW_TYPE_TITLE = 0;
    final int VIEW_TYPE_ITEM = 1;
    /**
     * Keys are file paths from the nested lists; the methods here never change the beans' select
     * flags.
     */
    Map<String, MediaFileBean> map = new HashMap<>();

    MediaFileAdapterLongClick mClick;
    int showType;

    @Override
    public void setData(List<MediaFileNewItemBean> list) {
        super.setData(list);
        map.clear();
        if (showType == 1)
            if (mClick != null) {
                mClick.selsectChange();
            }
    }

    public MediaFileAdapter2() {
    }

    public void setClick(MediaFileAdapterLongClick mClick) {
        this.mClick = mClick;
    }

    public List<String> getSelectList() {
        return new ArrayList<>(map.keySet());
    }

    public void setSelectAll() {
        map.clear();
        if (list != null) {
            for (MediaFileNewItemBean item : list) {
                // Groups with a null file list are skipped both here and in noTitleSize, so the
                // two counts stay comparable.
                if (item.getData() != null) {
                    for (MediaFileBean media : item.getData()) {
                        map.put(media.getFilePath(), media);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public boolean checkIsSelectAll() {
        if (map == null || list == null) {
            return false;
        }
        // Example: groups holding 3 and 2 files give a total of 5, so all 5 paths must be in the
        // map for true; an empty group list gives false.
        if (map.size() == noTitleSize() && list.size() != 0) {
            return true;
        } else {
            return false;
        }
    }

    private int noTitleSize() {
        int size = 0;
        if (list != null) {
            for (MediaFileNewItemBean item : list) {
                if (item.getData() != null) {
                    size += item.getData().size();
                }
            }
        }
        return size;
    }

    public void setSelectAllNo() {
        map.clear();
        notifyDataSetChanged();
    }

    public void setType(int type) {
        map.clear();
        clearSelect();
        this.showType = type;
        notifyDataSetChanged();
    }

    public void clearSelect() {
    }


    @Override
    protected void setBindViewHolder(SmipleViewHolder vHolder, int i) {
        if (list == null)
            return;

        MediaFileNewItemBean bean = list.get(i);


    }

    @Override
    public int getLayoutId(int position) {
        // Every row uses the same layout whatever its position.
        return R.layout.media_file_item_layout2;
    }


    public interface MediaFileAdapterLongClick {
        void adapeterClick(MediaFileBean mediaFileBean, int index);

        void adapterLongClick();

        void selsectChange();
    }
}
