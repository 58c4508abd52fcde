/*
 * Checks that an NVR's card playback can switch from one channel to the other. Before each test, a
 * two-channel NVR is bound, and every id handed to the handler factory gets its own empty record
 * list. Its handler logs each call as "iotId identifier args" and answers record queries from that
 * list. The test seeds both channels, opens NVR preview and then playback, and waits for the
 * channel preview picked to be queried and drawn. It then picks the other channel from the
 * dropdown list and waits for that channel's query and timeline.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.PreviewChannelListAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.util.TimeUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * NVR 的卡录像回放：一台两通道的 NVR 在云端替身上注册、上线并绑定，各通道按自己卡上的录像表应答录像查询；
 * 从设备列表的播放进入 NVR 预览，再点回放。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class NvrPlaybackJobsTest {
    /** NVR 的产品 */
    private static final String NVR_PK = "a14DlpdtDGF";
    /** 设备收到的服务调用：iotId + 空格 + identifier + 参数 */
    private final List<String> invoked = new ArrayList<>();
    /** 各设备卡上的录像（秒）：{开始, 结束} */
    private final Map<String, List<long[]>> cardRecords = new HashMap<>();
    /**
     * Id of the NVR itself, taken from slot 0 of the array that nvrListed fills.
     */
    private String nvrId;
    /**
     * Channel ids come from slots 1 and 2 of the same array.
     */
    private String ch1;
    private String ch2;
    private DeviceInfoBean nvr;

    @Before
    public void boundNvr() throws Exception {
        newOwnerSignedIn();
        // nvrListed fills this array. Slot 0 becomes the NVR, and slots 1 and 2 become the two
        // channels, as read out below.
        String[] ids = new String[3];
        nvr = nvrListed(NVR_PK, ids, id -> {
            // Every id the factory is given gets a fresh empty list, so cardRecords.get(id)
            // returns a list for both channels before the test adds records.
            cardRecords.put(id, new ArrayList<>());
            return (identifier, args) -> deviceService(id, identifier, args);
        });
        nvrId = ids[0];
        ch1 = ids[1];
        ch2 = ids[2];
        grantMediaPermissions();
    }

    /** 设备一方：记下收到的服务调用，按自己卡上的录像表应答当天的录像查询 */
    private String deviceService(String iotId, String identifier, JSONObject args) throws Exception {
        // Writes here and reads in received both lock the list, so a check never iterates it while
        // a call is being appended.
        synchronized (invoked) {
            invoked.add(iotId + " " + identifier + args);
        }
        // Each channel answers only from its own list, so a query to ch2 never returns ch1's two
        // segments.
        return cardRecordAnswer(cardRecords.get(iotId), identifier, args);
    }

    private boolean received(String iotId, String identifier) {
        synchronized (invoked) {
            // The prefix is iotId, a space, then the identifier, matching how deviceService builds
            // entries. A call to one channel therefore never satisfies a check for the other.
            return invoked.stream().anyMatch(s -> s.startsWith(iotId + " " + identifier));
        }
    }

    /** 时间轴上当天的录像段数 */
    private static int parts(RemoteRecordFragment record) {
        List<?> parts = record.baseViewModel.checkHasTimePart(TimeUtils.getNowTimeDay());
        // Returns -1 when the view model has nothing for today. -1 never equals a list size, so a
        // wait cannot pass before data arrives.
        return parts == null ? -1 : parts.size();
    }

    /** 回放里点标题旁的下拉打开通道列表，选第二个通道：它的卡录像列出（第一个通道的两段不再显示） */
    @Test
    public void playbackSwitchesToAnotherChannel() throws Exception {
        // Start of today in seconds, because the card tables hold second timestamps.
        long dayStart = TimeUtils.dateToMillisecond(TimeUtils.getNowTimeDay()) / 1000;
        // Offsets from midnight: 3600 to 3900 is 01:00 to 01:05, and 7200 to 7500 is 02:00 to
        // 02:05. This gives ch1 two segments.
        cardRecords.get(ch1).add(new long[]{dayStart + 3600, dayStart + 3900});
        cardRecords.get(ch1).add(new long[]{dayStart + 7200, dayStart + 7500});
        // ch2 gets a single segment, 36000 to 36300, which is 10:00 to 10:05. Its count differs
        // from ch1's, so the timeline size shows which channel is drawn.
        cardRecords.get(ch2).add(new long[]{dayStart + 36000, dayStart + 36300});
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        main.enterNewMediaPlay(nvr, PreviewFragment.EnterDeviceType.ENTER_TYPE_NVR, DeviceListController.getInstance().getDeviceChild(nvrId));
        idle();
        PreviewFragment preview = (PreviewFragment) home(main);
        String first = preview.getSelectDeviceInfoBean().getDeviceId();
        // The test does not assume which channel preview selects first, so the other one is
        // derived from the actual selection.
        String other = first.equals(ch1) ? ch2 : ch1;

        click(preview.getView().findViewById(R.id.playback));
        RemoteRecordBaseFragment playback = (RemoteRecordBaseFragment) home(main);
        RemoteRecordFragment record = (RemoteRecordFragment) playback.getChildFragmentManager().findFragmentById(R.id.video_cl);
        waitFor(() -> received(first, "QueryRecordTimeList"), 10000);
        // Passes when the timeline shows 2 parts if ch1 was first, or 1 part if ch2 was.
        waitFor(() -> parts(record) == cardRecords.get(first).size(), 10000);

        click(playback.getView().findViewById(R.id.im_right));
        Fragment list = playback.getChildFragmentManager().findFragmentById(R.id.fl);
        assertTrue(list instanceof PreviewChannelListFragment);
        RecyclerView rv = ((PreviewChannelListFragment) list).getViewDataBinding().rv;
        List<DeviceInfoBean> shown = ((PreviewChannelListAdapter) rv.getAdapter()).getList();
        assertEquals(2, shown.size());
        // Adapter order is not assumed; the position is looked up by device id.
        int position = shown.get(0).getDeviceId().equals(other) ? 0 : 1;
        click(item(rv, position));

        assertEquals(other, playback.getDeviceInfoBean().getDeviceId());
        waitFor(() -> received(other, "QueryRecordTimeList"), 10000);
        waitFor(() -> parts(record) == cardRecords.get(other).size(), 10000);
        // After a channel is chosen, the list fragment is gone from the fl container.
        assertTrue(playback.getChildFragmentManager().findFragmentById(R.id.fl) == null);
    }
}
