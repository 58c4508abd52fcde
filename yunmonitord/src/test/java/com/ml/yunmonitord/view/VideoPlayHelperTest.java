package com.ml.yunmonitord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 云端预览的播放单元（VideoPlayHelper + PlayLayout，LinkVisual 播放器替身）：
 * 出图前不能截图/录像，监听按钮在 0 和 1 两档音量间切换（准备好的播放器默认静音）。
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayHelperTest {

    private VideoPlayHelper preparedHelper(String iotId) {
        Application app = RuntimeEnvironment.getApplication();
        VideoPlayHelper helper = new VideoPlayHelper(app);
        helper.setTextureView(new PlayLayout(app));
        assertTrue(helper.videoPrepare());
        helper.setIotid(iotId);
        return helper;
    }

    @Test
    public void cellHasVideoOnlyOnceThePictureIsReady() {
        VideoPlayHelper helper = preparedHelper("iot-1");
        assertTrue(helper.isNoVideo());
        assertTrue(helper.startVideo());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(helper.isNoVideo());
        helper.stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(helper.isNoVideo());
    }

    @Test
    public void monitorSwitchesBetweenMutedAndFullVolume() {
        VideoPlayHelper helper = preparedHelper("iot-2");
        assertEquals(0f, helper.getVolume(), 0f);
        helper.setVolume(1f);
        assertEquals(1f, helper.getVolume(), 0f);
        helper.setVolume(0f);
        assertEquals(0f, helper.getVolume(), 0f);
    }
}
