/*
 * Robolectric tests build smart frames as the device would embed them in the stream, hand them to
 * the player simulator, and check what the preview overlay parses and passes to its renderer.
 * boundDevice registers a fresh, online, bound camera whose service calls all get an empty answer.
 * Each frame is laid out by frame(), filled in per node type, then escaped.
 * LVLivePlayer.sendSeiInfo delivers it for the device id, idle lets the main looper process it,
 * and drawn reads the renderer's line list through reflection. Most tests start from
 * openPreviewWithSwitchOn, since drawing depends on the remembered smart switch.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aliyun.iot.aep.sdk.CloudState;
import com.aliyun.iotx.linkvisual.media.player.LVLivePlayer;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.struct.PointParam;
import com.ixvanor.seeeasyf.bean.struct.SmartFrameModel;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.EventType;
import com.ixvanor.seeeasyf.util.SmartUtils;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout;
import com.ixvanor.seeeasyf.yuv.LineBean;
import com.ixvanor.seeeasyf.yuv.MyGLRenderer;
import com.ixvanor.seeeasyf.yuv.SmartFrameTextureView;
import com.ixvanor.seeeasyf.yuv.TextBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 预览的 AI 智能框：WIFI 摄像机在云端替身上注册、上线并绑定，从设备列表的播放进入预览。设备一方在直播流里带上智能帧
 * （SEI，程序自己的格式：36 字节帧头、20 字节节点头、规则或结果；H.264 防竞争字节照样插入），播放器替身把它交给程序的
 * 监听；规则（I 帧）和检测框（P 帧）画在画面上的智能框视图里。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class LiveViewSmartFrameJobsTest {
    /** 云存储 WIFI 设备的产品 */
    private static final String WIFI_PK = "a1O9RaKCB4A";
    /** 区域入侵规则的节点 id（低 16 位为 0：检测结果算作入侵） */
    private static final int REGION_ID = 0x00010000;
    /**
     * Colour triples compared with LineBean.color: GREEN for rule regions and face boxes, BLUE for
     * detection boxes and for a region while it holds a detection.
     */
    private static final int[] GREEN = {44, 240, 0};
    private static final int[] BLUE = {0x11, 0x7F, 0xFC};
    /**
     * Simulated cloud the camera is registered and brought online through.
     */
    private final CloudState cloud = CloudState.get();
    private DeviceInfoBean device;

    @Before
    public void boundDevice() throws Exception {
        newOwnerSignedIn();
        String deviceName = "cam" + System.nanoTime();
        // onlineWithToken registers the device, brings it online and announces its bind token,
        // returning the iotId.
        String iotId = onlineWithToken(WIFI_PK, deviceName);
        // Every service call for this camera is answered with an empty object.
        cloud.setServiceHandler(iotId, (identifier, args) -> "{}");
        device = listedByToken(iotId, WIFI_PK, deviceName, "Door");
        grantMediaPermissions();
    }

    private PreviewFragment openPreview() {
        // Each call builds a new activity, so a second call opens a fresh preview.
        return HomeHelp.openPreview(Robolectric.buildActivity(MainAcitivty.class).setup().get(), device);
    }

    private static SmartFrameTextureView overlay(PreviewFragment preview) {
        // The smart-frame view belongs to the preview's first media play layout; a null here fails
        // the test at once.
        SmartFrameTextureView view = ((NewMediaPlayLayout) preview.getView().findViewById(R.id.mediaplaylayoutvideo1)).getVmjDrawViewT();
        assertNotNull(view);
        return view;
    }

    /** 智能框视图交给渲染器去画的线 */
    @SuppressWarnings("unchecked")
    private static List<LineBean> drawn(SmartFrameTextureView view) throws Exception {
        // drawSrc is private to MyGLRenderer, so reflection is needed; the copy keeps later
        // drawing from changing the returned list, and null becomes empty.
        Field src = MyGLRenderer.class.getDeclaredField("drawSrc");
        src.setAccessible(true);
        List<LineBean> lines = (List<LineBean>) src.get(view.getRenderer());
        return lines == null ? new ArrayList<>() : new ArrayList<>(lines);
    }

    private static boolean hasLine(List<LineBean> lines, float[] coordinate, int[] color) {
        for (LineBean line : lines) {
            // Matching uses exact float equality through Arrays.equals, so expected coordinates
            // must come out exactly, as quarters and eighths do.
            if (java.util.Arrays.equals(line.coordinate, coordinate) && java.util.Arrays.equals(line.color, color)) {
                return true;
            }
        }
        return false;
    }

    // ---- 设备一方：智能帧（小端） ----

    /** 36 字节帧头（帧长、帧类型、版本、节点数、保留）+ 一个节点（20 字节节点头 + 内容） */
    private static ByteBuffer frame(int frameType, int nodeType, int nodeVersion, int payloadLength) {
        // Header is nine ints (length, frame type, version 1, node count 1, five zeros); the node
        // header is five ints (magic, node type, version, REGION_ID, payload length). E.g. payload
        // 48 gives 104 bytes, stored in the length field before escaping.
        ByteBuffer b = ByteBuffer.allocate(56 + payloadLength).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(56 + payloadLength).putInt(frameType).putInt(1).putInt(1);
        for (int i = 0; i < 5; i++) {
            b.putInt(0);
        }
        b.putInt(SmartUtils.ANTS_COM_SMART_MAGIC).putInt(nodeType).putInt(nodeVersion).putInt(REGION_ID).putInt(payloadLength);
        return b;
    }

    /** 分数 numerator/denominator 的一对 int */
    private static void percent(ByteBuffer b, int numerator, int denominator) {
        b.putInt(numerator).putInt(denominator);
    }

    /** I 帧：区域入侵规则，箭头不用（分母为 0），区域四个顶点跟在规则后面 */
    private static byte[] regionRule(int[][] points) {
        // Extension is the magic int plus 16 bytes per point (two fraction pairs), e.g. four
        // points give 68.
        int extLength = 4 + 16 * points.length;
        // Rule payload 176 = 4 for the leading int + 10 × 16 for twenty zero fraction pairs + 12
        // for the count, offset and length ints.
        ByteBuffer b = frame(EventType.FRAMES_SMART_I, SmartUtils.ANTS_COM_IVS_NODE_TYPE_REGION, SmartUtils.Version_DetectRegion, 176 + extLength);
        b.putInt(0);
        for (int i = 0; i < 10; i++) {
            percent(b, 0, 0);
            percent(b, 0, 0);
        }
        // Point count, the extension's offset from frame start (56 + 176 = 232) and its length.
        b.putInt(points.length).putInt(56 + 176).putInt(extLength);
        b.putInt(SmartUtils.ANTS_COM_SMART_MAGIC);
        for (int[] p : points) {
            // Each vertex is sent as fractions of NVR_WIDTH and NVR_HEIGHT.
            percent(b, p[0], SmartUtils.NVR_WIDTH);
            percent(b, p[1], SmartUtils.NVR_HEIGHT);
        }
        return escape(b.array());
    }

    /** P 帧：区域入侵结果，一个检测框（x, y, w, h 按 704x576） */
    private static byte[] regionResult(int x, int y, int w, int h) {
        // Result payload 12 + 36: result count 1, box offset 56 + 12 = 68 and length 36, which is
        // the magic plus four fraction pairs.
        ByteBuffer b = frame(EventType.FRAMES_SMART_P, SmartUtils.ANTS_COM_IVS_NODE_TYPE_REGION, SmartUtils.Version_DetectRegion, 12 + 36);
        b.putInt(1).putInt(56 + 12).putInt(36);
        b.putInt(SmartUtils.ANTS_COM_SMART_MAGIC);
        percent(b, x, SmartUtils.NVR_WIDTH);
        percent(b, y, SmartUtils.NVR_HEIGHT);
        percent(b, w, SmartUtils.NVR_WIDTH);
        percent(b, h, SmartUtils.NVR_HEIGHT);
        return escape(b.array());
    }

    /** 码流里的防竞争字节：两个 0 之后若是 0 到 3，先插入一个 3 */
    private static byte[] escape(byte[] raw) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int zeros = 0;
        for (byte v : raw) {
            if (zeros >= 2 && (v & 0xff) <= 3) {
                out.write(3);
                zeros = 0;
            }
            out.write(v);
            zeros = v == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    /** 规则区域：(176,144) (528,144) (528,432) (176,432)，即 1/4 到 3/4 */
    private static final int[][] REGION = {{176, 144}, {528, 144}, {528, 432}, {176, 432}};
    /** 区域的折线（y 上下翻转，换成 -1..1）：闭合的一段另画 */
    private static final float[] REGION_LINE = {-0.5f, 0.5f, 0.5f, 0.5f, 0.5f, -0.5f, -0.5f, -0.5f};
    /** 检测框 x=1/8, y=1/4, w=1/2, h=1/4：左上、右上、右下、左下、左上 */
    private static final float[] BOX_LINE = {-0.75f, 0.5f, 0.25f, 0.5f, 0.25f, 0f, -0.75f, 0f, -0.75f, 0.5f};

    /** 打开智能规则开关（按用户和设备记下），再进入预览 */
    private PreviewFragment openPreviewWithSwitchOn() throws InterruptedException {
        // The first preview's tap turns the switch on; it is remembered, so the second preview
        // starts with it on.
        click(openPreview().getView().findViewById(R.id.smart_rlue));
        return openPreview();
    }

    /** 开关打开：设备的规则 I 帧画出区域（绿色），检测 P 帧在区域里画出检测框（蓝色）；2 秒没有新的检测，框消失、区域还在 */
    @Test
    public void smartFramesOfTheDeviceAreDrawnOverTheVideo() throws Exception {
        PreviewFragment preview = openPreviewWithSwitchOn();
        SmartFrameTextureView overlay = overlay(preview);

        LVLivePlayer.sendSeiInfo(device.getDeviceId(), regionRule(REGION));
        idle();
        // Parsed rules are keyed by node id.
        SmartFrameModel rule = overlay.rulePointsDic.get(REGION_ID);
        assertNotNull(rule);
        assertEquals(SmartUtils.ANTS_COM_IVS_NODE_TYPE_REGION, rule.getIvsFrameType());
        assertEquals(4, rule.getExtPointsArr().size());
        PointParam third = rule.getExtPointsArr().get(2);
        // Third vertex (528, 432) arrives as 0.75 of width and height.
        assertEquals(0.75f, third.x, 0f);
        assertEquals(0.75f, third.y, 0f);
        assertTrue(hasLine(drawn(overlay), REGION_LINE, GREEN));

        // Box x 88, y 144, w 352, h 144, i.e. x 1/8, y 1/4, w 1/2, h 1/4 of the frame, which maps
        // to BOX_LINE.
        LVLivePlayer.sendSeiInfo(device.getDeviceId(), regionResult(88, 144, 352, 144));
        idle();
        List<LineBean> lines = drawn(overlay);
        assertTrue(hasLine(lines, BOX_LINE, BLUE));
        // 区域里有检测：区域线也随框画出
        assertTrue(hasLine(lines, REGION_LINE, BLUE));

        // Advancing the main looper 2.1 s passes the 2 s expiry of the detection.
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        lines = drawn(overlay);
        assertFalse(hasLine(lines, BOX_LINE, BLUE));
        assertTrue(hasLine(lines, REGION_LINE, GREEN));
        // The rule itself outlives the expired box.
        assertNotNull(overlay.rulePointsDic.get(REGION_ID));
    }

    /** 在预览里关掉开关：设备照样发来智能帧，画面上什么也不画 */
    @Test
    public void switchOffDrawsNothing() throws Exception {
        PreviewFragment preview = openPreviewWithSwitchOn();
        SmartFrameTextureView overlay = overlay(preview);
        // Tapping again inside the same preview turns the switch off before any frames arrive.
        click(preview.getView().findViewById(R.id.smart_rlue));

        LVLivePlayer.sendSeiInfo(device.getDeviceId(), regionRule(REGION));
        LVLivePlayer.sendSeiInfo(device.getDeviceId(), regionResult(88, 144, 352, 144));
        idle();

        assertTrue(overlay.rulePointsDic.isEmpty());
        assertTrue(overlay.resultRectsDic.isEmpty());
        assertTrue(drawn(overlay).isEmpty());
    }

    /** 人脸检测（版本 200）：一帧两张脸且带扩展数据（温度），两张脸的框都按自己的位置画出（绿色） */
    @Test
    public void twoFacesWithExtensionDataAreBothDrawn() throws Exception {
        PreviewFragment preview = openPreviewWithSwitchOn();
        SmartFrameTextureView overlay = overlay(preview);

        // 结果头 20 字节；魔数 + 两个框 68 字节；扩展：头 8 字节、温度区块 12 字节、温度 8 字节
        ByteBuffer b = frame(EventType.FRAMES_SMART_P, SmartUtils.ANTS_COM_IVS_NODE_TYPE_FACE, 200, 20 + 68 + 28);
        // Two results, boxes at 56 + 20 = 76, a zero int, then the extension at 56 + 88 = 144 with
        // length 28.
        b.putInt(2).putInt(56 + 20).putInt(0).putInt(56 + 88).putInt(28);
        b.putInt(SmartUtils.ANTS_COM_SMART_MAGIC);
        // 第一张脸 x=1/8, y=1/4, w=h=1/4；第二张脸 x=y=1/2, w=h=1/4
        percent(b, 88, SmartUtils.NVR_WIDTH);
        percent(b, 144, SmartUtils.NVR_HEIGHT);
        percent(b, 176, SmartUtils.NVR_WIDTH);
        percent(b, 144, SmartUtils.NVR_HEIGHT);
        percent(b, 352, SmartUtils.NVR_WIDTH);
        percent(b, 288, SmartUtils.NVR_HEIGHT);
        percent(b, 176, SmartUtils.NVR_WIDTH);
        percent(b, 144, SmartUtils.NVR_HEIGHT);
        // Extension header (8 bytes): magic, then 1.
        b.putInt(SmartUtils.ANTS_COM_SMART_MAGIC).putInt(1);
        // Temperature block: 1, data offset 56 + 108 = 164, length 8.
        b.putInt(1).putInt(56 + 108).putInt(8);
        // Temperature data of eight zero bytes; only the boxes are checked here.
        b.putInt(0).putShort((short) 0).putShort((short) 0);
        LVLivePlayer.sendSeiInfo(device.getDeviceId(), escape(b.array()));
        idle();

        List<LineBean> lines = drawn(overlay);
        // First face: left 1/8 → -0.75, right 3/8 → -0.25, top 1/4 → 0.5, bottom 1/2 → 0.
        assertTrue(hasLine(lines, new float[]{-0.75f, 0.5f, -0.25f, 0.5f, -0.25f, 0f, -0.75f, 0f, -0.75f, 0.5f}, GREEN));
        // Second face: left 1/2 → 0, right 3/4 → 0.5, top 1/2 → 0, bottom 3/4 → -0.5.
        assertTrue(hasLine(lines, new float[]{0f, 0f, 0.5f, 0f, 0.5f, -0.5f, 0f, -0.5f, 0f, 0f}, GREEN));
    }

    /** 人脸检测（版本 200）带体温 36.5、上限 37.3：读数画在框的左上角，上限紧跟在读数右边，都在画面里 */
    @Test
    public void faceTemperatureAndLimitAreDrawnOnScreen() throws Exception {
        PreviewFragment preview = openPreviewWithSwitchOn();
        SmartFrameTextureView overlay = overlay(preview);

        // 结果头 20 字节；魔数 + 一个框 36 字节；扩展：头 8 字节、温度区块 12 字节、温度 8 字节
        ByteBuffer b = frame(EventType.FRAMES_SMART_P, SmartUtils.ANTS_COM_IVS_NODE_TYPE_FACE, 200, 20 + 36 + 28);
        // One result; the extension starts at 56 + 20 + 36 = 112.
        b.putInt(1).putInt(56 + 20).putInt(0).putInt(56 + 56).putInt(28);
        b.putInt(SmartUtils.ANTS_COM_SMART_MAGIC);
        // x=1/8, y=1/4, w=h=1/4
        percent(b, 88, SmartUtils.NVR_WIDTH);
        percent(b, 144, SmartUtils.NVR_HEIGHT);
        percent(b, 176, SmartUtils.NVR_WIDTH);
        percent(b, 144, SmartUtils.NVR_HEIGHT);
        b.putInt(SmartUtils.ANTS_COM_SMART_MAGIC).putInt(1);
        // Temperature data offset 112 + 20 = 132, length 8.
        b.putInt(1).putInt(56 + 76).putInt(8);
        // 高 16 位上限 373，低 16 位读数 365（十分之一度）；戴口罩
        b.putInt((373 << 16) | 365).putShort((short) 2).putShort((short) 0);
        LVLivePlayer.sendSeiInfo(device.getDeviceId(), escape(b.array()));
        idle();

        List<TextBean> texts = new ArrayList<>();
        for (LineBean line : drawn(overlay)) {
            if (line instanceof TextBean) {
                texts.add((TextBean) line);
            }
        }
        // Three text items are expected; only the first (reading) and second (limit) are checked
        // by position.
        assertEquals(3, texts.size());
        float reading = texts.get(0).coordinate[0];
        float limit = texts.get(1).coordinate[0];
        // Reading's x equals the box's left edge, 1/8 → -0.75.
        assertEquals(-0.75f, reading, 1e-5f);
        assertTrue(limit > reading);
        assertTrue(limit < 1f);
    }
}
