/*
 * Checks which devices PreviewFragmentHelp places in preview windows, using plain camera beans
 * with no cloud behind them. Each test builds a list, gets a configured helper from helpFor and
 * compares the returned device ids in order. fourToOneSpliChangIndex changes what later queries
 * return, so the helper keeps state between calls and each test makes its own.
 */
package com.ixvanor.seeeasyf.viewhelp;

import static org.junit.Assert.assertEquals;

import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.ui.fragment2.PreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 预览画面分配：从所选设备起依次填满各画面，到表尾后从头接上；单屏切到九分屏时其余八个画面接在当前设备之后。
 * 别人分享但没有有效分享规则的设备不能预览。
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewFragmentHelpTest {

    private static DeviceInfoBean camera(int i, int owned) {
        DeviceInfoBean bean = new DeviceInfoBean();
        bean.setDeviceId("cam" + i);
        bean.setDeviceName("cam" + i);
        bean.setProductKey("pkCam");
        bean.setOwned(owned);
        bean.setStatus(1);
        return bean;
    }

    private static List<String> ids(List<DeviceInfoBean> list) {
        List<String> ids = new ArrayList<>();
        for (DeviceInfoBean bean : list) {
            ids.add(bean.getDeviceId());
        }
        return ids;
    }

    /**
     * setDeviceType takes the first element, so the list must not be empty, or get throws
     * IndexOutOfBoundsException.
     */
    private static PreviewFragmentHelp helpFor(List<DeviceInfoBean> list) {
        PreviewFragmentHelp help = new PreviewFragmentHelp();
        help.setEnterDeviceType(PreviewFragment.EnterDeviceType.ENTER_TYPE_IPC);
        help.setData(list);
        help.setDeviceType(list.get(0));
        return help;
    }

    @Test
    public void windowsWrapPastTheEndOfTheList() {
        List<DeviceInfoBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(camera(i, 1));
        }
        PreviewFragmentHelp help = helpFor(list);
        // Starting at index 8 of 10, four windows take indexes 8 and 9, then wrap to 0 and 1.
        List<DeviceInfoBean> four = help.getPlayList(list.get(8), 4);
        assertEquals(Arrays.asList("cam8", "cam9", "cam0", "cam1"), ids(four));

        // cam8 alone on screen, then nine windows: the other eight follow it.
        help.fourToOneSpliChangIndex(0);
        List<DeviceInfoBean> nine = help.getOneToFourDeviceInfoList(0, 9);
        assertEquals(Arrays.asList("cam9", "cam0", "cam1", "cam2", "cam3", "cam4", "cam5", "cam6"), ids(nine));
    }

    @Test
    public void windowChosenFromAFewDevicesGoesOnToTheDeviceAfterIt() {
        List<DeviceInfoBean> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(camera(i, 1));
        }
        PreviewFragmentHelp help = helpFor(list);
        // With three devices for four windows, the result holds each device once, from cam2 round
        // to cam1, and nothing is repeated to fill the fourth window.
        assertEquals(Arrays.asList("cam2", "cam0", "cam1"), ids(help.getPlayList(list.get(2), 4)));

        // cam0 (window 1) alone on screen, then the next one: cam1 follows it.
        help.fourToOneSpliChangIndex(1);
        assertEquals(Arrays.asList("cam1"), ids(help.getNext(0, 1)));
    }

    @Test
    public void sharedDeviceWithoutRuleIsNotPreviewed() {
        List<DeviceInfoBean> list = new ArrayList<>();
        list.add(camera(0, 1));
        list.add(camera(1, 0));
        list.add(camera(2, 1));
        // camera sets no share rule on any bean, so owned 0 alone drops cam1, and the two owned
        // devices keep their list order.
        assertEquals(Arrays.asList("cam0", "cam2"), ids(helpFor(list).getDeviceListAvailable()));
    }
}
