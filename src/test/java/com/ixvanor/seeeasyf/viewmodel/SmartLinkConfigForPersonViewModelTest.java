/*
 * Runs SmartLinkConfigForPersonViewModel against CloudState with a bound camera whose
 * AlarmLinkConfig service is a lambda over linkageCfg and resultCode. A save replaces linkageCfg
 * with the object sent and a read answers it back, so the test can inspect exactly what the view
 * model wrote and then read it again. A callback under the SmartLinkConfigFragment key copies each
 * screen message for lastLinkage to search.
 */
package com.ixvanor.seeeasyf.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.bean.LinkageCfgLinkConfigPersonBean;
import com.ixvanor.seeeasyf.bean.RecordPlanTime;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.ui.fragment2.HomeHelp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * 人形报警联动：设备 AlarmLinkConfig（AlarmType 9）的联动配置读到页面，改了布防时间段与报警输出后
 * 保存，设备收到的是它自己的文本格式，再读回是新的值；读失败时页面收不到 bean。
 */
@RunWith(RobolectricTestRunner.class)
public class SmartLinkConfigForPersonViewModelTest {
    private final CloudState cloud = CloudState.get();
    private final List<Message> toScreen = new ArrayList<>();
    private final LiveDataBusController.LiveDataBusCallBack screen = msg -> {
        toScreen.add(Message.obtain(msg));
        return false;
    };
    /** 设备上的人形联动配置（LinkageCfg） */
    private JSONObject linkageCfg;
    /**
     * Every read returns this as ResultCode; it is 0 unless a test sets it, as the refusal test
     * does with 5.
     */
    private int resultCode;
    private String iotId;

    @Before
    public void cameraBound() throws Exception {
        HomeHelp.authCodeLogin("pia");
        iotId = cloud.registerDevice("pkIpc", "ipc-person-001");
        cloud.setDeviceOnline(iotId, true);
        cloud.announceBindToken(iotId, "tok-person");
        DeviceListController.getInstance().addDeviceForToken("ipc-person-001", "pkIpc", "tok-person", msg -> { });
        idle();

        // RecordSched and AlarmOutList are held as strings, not JSON arrays. Each schedule entry
        // is start hour, start minute, end hour and end minute: group 0 has 0:00 to 23:59, and
        // group 1 is empty.
        linkageCfg = new JSONObject().put("Enable", 1).put("Preset", 0).put("PresetNo", 2)
                .put("RecordSched", "[[[0,0,23,59]],[]]").put("AlarmOutList", "[0,1]");
        cloud.setServiceHandler(iotId, (identifier, args) -> {
            // Any other service, alarm type or link type throws, so a request with wrong
            // parameters fails instead of being answered.
            if (!"AlarmLinkConfig".equals(identifier) || args.getInt("AlarmType") != 9 || args.getInt("LinkType") != 3) {
                throw new Exception("unexpected " + identifier + " " + args);
            }
            if (args.getInt("Method") == 2) {
                // The whole object sent is kept, extra keys included, which the key check after
                // the save relies on.
                linkageCfg = args.getJSONObject("LinkageCfg");
                return new JSONObject().put("ResultCode", 0).toString();
            }
            return new JSONObject().put("ResultCode", resultCode).put("LinkType", 3)
                    .put("LinkageCfg", linkageCfg).toString();
        });
        LiveDataBusController.getInstance().addRegister("SmartLinkConfigFragment", screen, null);
        idle();
    }

    @After
    public void screenClosed() {
        LiveDataBusController.getInstance().removeRegister("SmartLinkConfigFragment", screen, null);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Needs both what 20745 and a bean in obj; a 20745 message with any other obj is passed over.
     */
    private LinkageCfgLinkConfigPersonBean lastLinkage() {
        for (int i = toScreen.size() - 1; i >= 0; i--) {
            if (toScreen.get(i).what == 20745 && toScreen.get(i).obj instanceof LinkageCfgLinkConfigPersonBean) {
                return (LinkageCfgLinkConfigPersonBean) toScreen.get(i).obj;
            }
        }
        throw new AssertionError("no linkage config reached the screen");
    }

    @Test
    public void linkageConfigIsReadSavedAndReadBack() throws Exception {
        SmartLinkConfigForPersonViewModel viewModel = new SmartLinkConfigForPersonViewModel();
        // 页面 type 0 为通用联动
        viewModel.getLinkInfo(iotId, 0);
        idle();
        LinkageCfgLinkConfigPersonBean bean = lastLinkage();
        assertEquals(2, bean.getPresetNo());
        assertEquals(1, bean.getRecordSchedMap().get(0).size());
        assertEquals(23, bean.getRecordSchedMap().get(0).get(0).getEndHour());

        RecordPlanTime night = new RecordPlanTime();
        night.setStartHour(20);
        night.setStartMinute(30);
        night.setEndHour(23);
        night.setEndMinute(0);
        // Group 1 was empty, so it now holds only 20:30 to 23:00. The next line sets entry 1 of
        // the output list to 0, making [0,1] into [0,0].
        bean.getRecordSchedMap().get(1).add(night);
        bean.alarmOutList.set(1, 0);
        bean.setPreset(1);
        viewModel.setLinkInfo(iotId, 0, bean);
        idle();
        // Group 0 is sent unchanged and group 1 as [20,30,23,0], written without spaces.
        assertEquals("[[[0,0,23,59]],[[20,30,23,0]]]", linkageCfg.getString("RecordSched"));
        assertEquals("[0,0]", linkageCfg.getString("AlarmOutList"));
        // The bean's own field name must not leak into the object the device receives.
        assertFalse(linkageCfg.has("alarmOutList"));

        toScreen.clear();
        viewModel.getLinkInfo(iotId, 0);
        idle();
        LinkageCfgLinkConfigPersonBean again = lastLinkage();
        assertEquals(1, again.getPreset());
        assertEquals(20, again.getRecordSchedMap().get(1).get(0).getStartHour());
        assertEquals(0, again.alarmOutList.get(1).intValue());
    }

    @Test
    public void refusedReadSendsNoConfigToTheScreen() throws Exception {
        resultCode = 5;
        new SmartLinkConfigForPersonViewModel().getLinkInfo(iotId, 0);
        idle();
        // With 5 as ResultCode no 20745 message may arrive; an empty toScreen also passes this
        // loop.
        for (Message msg : toScreen) {
            assertTrue(msg.what != 20745);
        }
    }
}
