/*
 * Checks, through Gson parsing, that the DVRType in a login reply picks the device type and that a
 * rights reply becomes per-channel permissions. The same parsed rights feed both converters. The
 * NVR converter keeps every channel entry, the IPC converter keeps only the first, and a null
 * reply gives null.
 */
package com.i8h.ipconnection.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * 直连设备：登录返回的设备信息决定设备类型；设备返回的用户权限按 IPC/NVR 换成按通道的权限。
 */
@RunWith(RobolectricTestRunner.class)
public class I8HDeviceInfoTest {

    @Test
    public void deviceTypeAndPermissionsFromDeviceReplies() {
        // DVRType 5 parses to NVR. For this reply, getChannelNO reads -1.
        I8HDeviceInfo nvr = new Gson().fromJson("{\"SerialNo\":\"NVR0001\",\"DVRType\":5,\"ChanNum\":4}", I8HDeviceInfo.class);
        assertEquals("NVR0001", nvr.getSerialNo());
        assertEquals(4, nvr.getChanNum());
        assertEquals(I8HDeviceInfo.I8HDeviceType.NVR, nvr.getDeviceType());
        assertEquals(-1, nvr.getChannelNO());
        I8HDeviceInfo ipc = new Gson().fromJson("{\"SerialNo\":\"IPC0001\",\"DVRType\":3,\"ChanNum\":1}", I8HDeviceInfo.class);
        assertEquals(I8HDeviceInfo.I8HDeviceType.IPC, ipc.getDeviceType());

        I8HPermissionBean rights = new Gson().fromJson(
                "{\"Preview\":[1,0,1],\"Playback\":[0,1,1],\"PTZ\":[1,1,0],\"Setting\":1,\"Reset\":0,\"Disk\":1,\"Intercom\":0}",
                I8HPermissionBean.class);
        // Each 1 or 0 becomes true or false in the same position, so Preview [1,0,1] gives
        // [true,false,true]. The scalar flags Setting 1, Reset 0 and Disk 1 become true, false and
        // true.
        I8HDevicePermissionBean nvrPermission = I8HDevicePermissionBean.nvrPermissionToDevicePermission(rights);
        assertEquals(Arrays.asList(true, false, true), nvrPermission.getPreviewPermission());
        assertEquals(Arrays.asList(false, true, true), nvrPermission.getPlaybackPermission());
        assertTrue(nvrPermission.getSetPermission());
        assertFalse(nvrPermission.getResetPermission());
        assertTrue(nvrPermission.getDiskPermission());

        // IPC 只有一个通道
        I8HDevicePermissionBean ipcPermission = I8HDevicePermissionBean.ipcPermissionToDevicePermission(rights);
        // Only index 0 of each array survives: Preview [1,0,1] gives [true] and PTZ [1,1,0] gives
        // [true].
        assertEquals(Arrays.asList(true), ipcPermission.getPreviewPermission());
        assertEquals(Arrays.asList(true), ipcPermission.getPtzPermission());

        assertNull(I8HDevicePermissionBean.ipcPermissionToDevicePermission(null));
    }
}
