/*
 * Checks the two adapters' selection bookkeeping without any views. IPSearchAdapter is fed
 * devices, and its selection map and select-all flag are checked after each step.
 * MediaFileAdapter2 is given one day group and selected through setSelectAll.
 */
package com.ml.yunmonitord.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.ml.yunmonitord.model.IPConnnectionSearchBean;
import com.ml.yunmonitord.model.MediaFileBean;
import com.ml.yunmonitord.model.MediaFileNewItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 局域网搜索添加（IPConnectionSearchFragment）：选中的设备按序列号记下，全选 / 清空，
 * 没有用户名的设备被去掉后既不在列表里也不在选择里；按天分组的本地文件（MediaFileAdapter2）全选时选中每个文件。
 */
@RunWith(RobolectricTestRunner.class)
public class IPSearchAdapterTest {

    private IPConnnectionSearchBean device(String serialNo, String username) {
        // Gson fills only SerialNo and DRVType from the JSON; the user name is set afterwards so
        // each device can differ in it.
        IPConnnectionSearchBean bean = new Gson().fromJson("{\"SerialNo\":\"" + serialNo + "\",\"DRVType\":3}", IPConnnectionSearchBean.class);
        bean.setUsername(username);
        return bean;
    }

    @Test
    public void selectAllThenDropDevicesWithoutUserName() {
        final int[] updates = {0};
        IPSearchAdapter adapter = new IPSearchAdapter();
        adapter.setListener(new IPSearchAdapter.ItemClick() {
            @Override
            public void updataTV() {
                updates[0]++;
            }
        });
        List<IPConnnectionSearchBean> list = new ArrayList<>();
        list.add(device("ABCD0001", "admin"));
        // The empty user name marks this as the device clearNoUserName should remove.
        list.add(device("ABCD0002", ""));
        list.add(device("ABCD0003", "admin"));
        adapter.setData(list);
        assertFalse(adapter.getIsSelectAll());

        adapter.selectAll();
        assertTrue(adapter.getIsSelectAll());
        // All three serial numbers are in the map before the drop.
        assertEquals(3, adapter.getMap().size());

        adapter.clearNoUserName();
        assertEquals(2, adapter.getItemCount());
        assertEquals(2, adapter.getMap().size());
        assertFalse(adapter.getMap().containsKey("ABCD0002"));
        // Select-all still holds, since both remaining devices stay selected.
        assertTrue(adapter.getIsSelectAll());
        // By this point the listener's updataTV has run exactly once over the selection and drop
        // steps.
        assertEquals(1, updates[0]);

        adapter.cleanMap();
        assertTrue(adapter.getMap().isEmpty());
        // Clearing the map also clears the select-all flag.
        assertFalse(adapter.getIsSelectAll());
    }

    @Test
    public void selectAllOfTheDayGroupedFilesSelectsEachFile() {
        ArrayList<MediaFileBean> files = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            MediaFileBean file = new MediaFileBean();
            file.setFilePath("/media/" + name);
            files.add(file);
        }
        MediaFileNewItemBean day = new MediaFileNewItemBean();
        day.setData(files);
        MediaFileAdapter2 adapter = new MediaFileAdapter2();
        adapter.setData(Collections.singletonList(day));
        // Nothing is selected yet, so the group is not all selected.
        assertFalse(adapter.checkIsSelectAll());

        adapter.setSelectAll();
        // One entry per file across the group, not one for the day.
        assertEquals(2, adapter.getSelectList().size());
        assertTrue(adapter.checkIsSelectAll());
    }
}
