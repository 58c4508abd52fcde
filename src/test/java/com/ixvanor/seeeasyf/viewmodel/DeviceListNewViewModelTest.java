/*
 * Feeds small hand-built lists to sortDeviceList and compares the resulting id orders: mode 0
 * sorts by display name and mode 1 puts online devices first. The beans carry only id, name,
 * nickname and status.
 */
package com.ixvanor.seeeasyf.viewmodel;

import static org.junit.Assert.assertEquals;

import com.ixvanor.seeeasyf.bean.DeviceInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设备列表排序：默认按显示名（有昵称用昵称），同名时在线的在前；“在线优先”只把在线设备提前，组内顺序不变。
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListNewViewModelTest {

    private static DeviceInfoBean device(String id, String name, String nickName, int status) {
        DeviceInfoBean bean = new DeviceInfoBean();
        bean.setDeviceId(id);
        bean.setDeviceName(name);
        bean.setDeviceNickName(nickName);
        bean.setStatus(status);
        return bean;
    }

    private static List<String> ids(List<DeviceInfoBean> list) {
        List<String> ids = new ArrayList<>();
        for (DeviceInfoBean bean : list) {
            ids.add(bean.getDeviceId());
        }
        return ids;
    }

    @Test
    public void defaultSortUsesNickNameAndPutsOnlineFirstOnEqualNames() {
        List<DeviceInfoBean> list = new ArrayList<>(Arrays.asList(
                device("1", "zeta", "", 1),
                device("2", "cam", "gate", 3),
                device("3", "yard", "alpha", 1),
                device("4", "gate", "", 1)));
        // The display names are zeta, gate, alpha and gate, with the empty nicknames falling back
        // to the name. alpha leads, the two gates follow with status 1 (id 4) before status 3 (id
        // 2), and zeta comes last.
        List<DeviceInfoBean> sorted = new DeviceListNewViewModel().sortDeviceList(list, 0);
        assertEquals(Arrays.asList("3", "4", "2", "1"), ids(sorted));
    }

    @Test
    public void onlineFirstKeepsTheOrderWithinEachGroup() {
        List<DeviceInfoBean> list = new ArrayList<>(Arrays.asList(
                device("a", "a", "", 3),
                device("b", "b", "", 1),
                device("c", "c", "", 0),
                device("d", "d", "", 1)));
        // b and d, both status 1, move ahead in their old order. a and c follow unchanged, so
        // status 3 counts as not online, just like 0.
        List<DeviceInfoBean> sorted = new DeviceListNewViewModel().sortDeviceList(list, 1);
        assertEquals(Arrays.asList("b", "d", "a", "c"), ids(sorted));
    }
}
