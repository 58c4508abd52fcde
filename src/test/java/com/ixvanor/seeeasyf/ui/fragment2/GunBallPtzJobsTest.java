package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.AlarmController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * 枪球预览的云台面板（PtzNewFragment）：绑定一台枪球（两个镜头通道），从设备列表的播放进入枪球预览，点云台打开面板；
 * 各镜头收到的服务调用由本测试记下（iotId 在前）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class GunBallPtzJobsTest {
    private final CloudState cloud = CloudState.get();
    /** 设备收到的服务调用：iotId + identifier + 参数 */
    private final List<String> invoked = new ArrayList<>();
    private String lens1;

    @Before
    public void signedIn() {
        cloud.reset();
        DeviceListController.getInstance().clean();
        UserInfoController.getInstance().clean();
        AlarmController.getInstance().clean();
        ownerSignedIn();
        grantMediaPermissions();
    }

    /** 绑定一台枪球（两个镜头通道），设备列表刷新后从它的播放进入枪球预览 */
    private PreviewGunBallFragment openGunBallLive(MainAcitivty main) throws InterruptedException {
        String name = "gb" + System.nanoTime();
        String gb = cloud.registerDevice("pkGunBall", name);
        lens1 = cloud.registerSubDevice(gb, "pkLens", name + "_1");
        String lens2 = cloud.registerSubDevice(gb, "pkLens", name + "_2");
        for (String id : new String[]{gb, lens1, lens2}) {
            cloud.setDeviceOnline(id, true);
            cloud.setServiceHandler(id, (identifier, args) -> {
                invoked.add(id + identifier + args);
                return "{}";
            });
        }
        cloud.reportProperty(gb, "DevType", "IPC-GUN-BALL-WIFI");
        cloud.reportProperty(gb, "ChanNum", 2);
        cloud.announceBindToken(gb, "tok-" + name);
        DeviceListController.getInstance().addDeviceForToken(name, "pkGunBall", "tok-" + name, msg -> {
        });
        idle();
        DeviceInfoBean gunBall = JSON.parseObject("{\"iotId\":\"" + gb + "\",\"productKey\":\"pkGunBall\",\"deviceName\":\"" + name
                + "\",\"nickName\":\"Yard\",\"status\":1,\"owned\":1}", DeviceInfoBean.class);
        DeviceListController.getInstance().addDeviceInfoBean(gunBall);
        DeviceListController.getInstance().getDeviceProperty(gb);
        DeviceListController.getInstance().getChildDevice(gunBall);
        waitFor(() -> DevicePkTypeUtil.isGunBall(gunBall) && DeviceListController.getInstance().getDeviceChild(gb) != null
                && DeviceListController.getInstance().getDeviceChild(gb).size() == 2, 10000);

        List<DeviceInfoBean> list = new ArrayList<>();
        list.add(gunBall);
        main.enterNewMediaPlay(gunBall, PreviewFragment.EnterDeviceType.ENTER_TYPE_IPC, list);
        idle();
        assertTrue(home(main) instanceof PreviewGunBallFragment);
        return (PreviewGunBallFragment) home(main);
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    /** 云台面板：按住变倍+，第一个镜头收到变倍命令（113），松开收到停止（100）；切到预置位页、再关掉面板 */
    @Test
    public void ptzPanelZoomPressReachesTheLens() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        PreviewGunBallFragment live = openGunBallLive(main);

        click(live.getView().findViewById(R.id.ptz));
        Fragment panel = live.getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(panel instanceof PtzNewFragment);
        Fragment ptz = panel.getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(ptz instanceof PtzViewFragment);

        View zoomAdd = ptz.getView().findViewById(R.id.zoom_add);
        touch(zoomAdd, MotionEvent.ACTION_DOWN);
        waitIdle(() -> invoked.stream().anyMatch(s -> s.startsWith(lens1 + "PtzControl") && s.contains("\"Cmd\":113")), 5000);
        touch(zoomAdd, MotionEvent.ACTION_UP);
        waitIdle(() -> invoked.stream().anyMatch(s -> s.startsWith(lens1 + "PtzControl") && s.contains("\"Cmd\":100")), 5000);

        click(panel.getView().findViewById(R.id.preset_model));
        assertTrue(panel.getChildFragmentManager().findFragmentById(R.id.fl) instanceof PresetFragment);
        click(panel.getView().findViewById(R.id.close));
        assertTrue(live.getChildFragmentManager().findFragmentById(R.id.fl) == null);
    }
}
