/*
 * Robolectric tests for the file tab on the main page. A VendorServer is started once for the
 * class, and the app is reset before each test. Each test signs in through HomeHelp, grants media
 * permissions and creates empty picture or video files in FileUtils' storage folder before opening
 * the tab. The first test reads the MultimediaAdapter's day groups, sets a device and a start date
 * on the filter page, and checks which groups remain once the filter is confirmed. The second test
 * opens the viewer, the all-files page and the player from the tab, pressing back between them.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.StartScreenJobsTest;
import com.ixvanor.seeeasyf.adapter.MultimediaAdapter;
import com.ixvanor.seeeasyf.bean.MediaFileListBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.ui.fragment.MultimediaFileShowFragment;
import com.ixvanor.seeeasyf.util.FileUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;
import com.ixvanor.seeeasyf.view.calendarview.CalendarView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Calendar;
import java.util.List;

/**
 * 首页底部的“文件”页：本地截图按天分组；标题上的筛选页按设备（选择列表）和开始日期（日历）筛选，确定后文件页只列符合的；
 * 点一天进入当天页。登录到主页后从底部的“文件”进入。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class GalleryTabJobsTest {

    /**
     * The server is started once for all tests in the class and stopped after the last one; only
     * app state is reset between tests.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        VendorServer.start();
    }

    @AfterClass
    public static void stopServers() {
        VendorServer.stop();
    }

    @Before
    public void resetServer() {
        // Runs before every test so that accounts, devices and singletons from the previous test
        // are gone.
        resetApp();
    }

    /** 在日历上点第 index 格（7 列 6 行，上面 30dp 是星期行） */
    private static void tapCell(View calendar, int index) throws InterruptedException {
        StartScreenJobsTest.assertTappable(calendar);
        // The week-day header height in pixels: 30 dp times the display density, for example 60 px
        // at density 2.
        float header = 30 * calendar.getResources().getDisplayMetrics().density;
        // The x coordinate at the centre of the cell's column: index 9 gives column 9 % 7 = 2, so
        // x = width / 7 * 2.5.
        float x = calendar.getWidth() / 7f * (index % 7 + 0.5f);
        // The y coordinate at the centre of the cell's row, under the header: index 9 gives row 9
        // / 7 = 1, so y = header + (height - header) / 6 * 1.5.
        float y = header + (calendar.getHeight() - header) / 6f * (index / 7 + 0.5f);
        // DOWN and UP share one down time and one point and are 50 ms apart, so the view receives
        // a single short tap.
        long t = android.os.SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Searches the main page's child fragments for the file tab and fails the test if the tab is
     * not attached.
     */
    private static MultimediaFragment fileTab(MainAcitivty main) {
        for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
            if (f instanceof MultimediaFragment) {
                return (MultimediaFragment) f;
            }
        }
        throw new AssertionError("no file tab");
    }

    /** 文件页：今天 Door、Gate 各一张，昨天 Gate 一张；筛选 Gate、从今天起，只剩今天的 Gate；点这天打开当天页 */
    @Test
    public void fileTabListsByDayAndFiltersByDeviceAndDate() throws Exception {
        MainAcitivty main = signInToMainPage("gallery@example.com");
        grantMediaPermissions();
        String dir = FileUtils.getFileStoragePath();
        File door = new File(dir + "dev1@_@Door@_@20240101000000001.jpg");
        File gate = new File(dir + "dev2@_@Gate@_@20240101000000002.jpg");
        File oldGate = new File(dir + "dev2@_@Gate@_@20240101000000003.jpg");
        for (File f : new File[]{door, gate, oldGate}) {
            assertTrue(f.createNewFile());
        }
        // Back-dated by one day, which puts this Gate file in a second day group.
        assertTrue(oldGate.setLastModified(System.currentTimeMillis() - 24 * 3600 * 1000L));

        StartScreenJobsTest.openTab(main, R.id.homepage_layout_file);
        MultimediaFragment files = fileTab(main);
        MultimediaAdapter adapter = (MultimediaAdapter) files.getViewDataBinding().rv.getAdapter();
        List<MediaFileListBean> days = adapter.getList();
        // Two groups: today's Door and Gate files, then yesterday's back-dated Gate file.
        assertEquals(2, days.size());
        // The first group's title equals today's day string from TimeUtils, so the newest day
        // comes first.
        assertEquals(TimeUtils.getNowTimeDay(), days.get(0).getTitle());
        assertEquals(2, days.get(0).getList().size());
        assertEquals(1, days.get(1).getList().size());

        // 筛选：设备选 Gate
        click(files.getViewDataBinding().title.findViewById(R.id.tv_left));
        assertTrue(home(main) instanceof MultimediaFileFilteringFragment);
        MultimediaFileFilteringFragment filter = (MultimediaFileFilteringFragment) home(main);
        click(filter.getView().findViewById(R.id.filter_device_cl));
        // The device picker is shown inside the filter page's fl container.
        StandardTypeSelectFragment select = (StandardTypeSelectFragment) filter.getChildFragmentManager().findFragmentById(R.id.fl);
        // [全部设备, Door, Gate]
        click(item(select.getViewDataBinding().rv, 2).findViewById(R.id.tv));
        idle();
        assertEquals("Gate", ((TextView) filter.getView().findViewById(R.id.filter_device_name)).getText().toString());

        // 开始日期：日历上点今天
        click(filter.getView().findViewById(R.id.start_time_cl));
        CalendarFragment2 calendar = (CalendarFragment2) filter.getChildFragmentManager().findFragmentById(R.id.fl);
        CalendarView view = calendar.getViewDataBinding().calendarViewLayoutCalendarView;
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Grid index of today, with Sunday as column 0: the weekday offset of the 1st plus the day
        // of the month minus 1. If the 1st is a Tuesday (3 - 1 = 2) and today is the 10th, the
        // index is 2 + 10 - 1 = 11, which is row 1, column 4.
        tapCell(view, first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1);
        // A click on the calendar's root leaves the calendar, and the chosen day then shows in
        // start_time.
        click(calendar.getView().findViewById(R.id.root));
        assertEquals(TimeUtils.getNowTimeDay(), ((TextView) filter.getView().findViewById(R.id.start_time)).getText().toString());

        // sure applies both filters and returns home to the main page.
        click(filter.getView().findViewById(R.id.sure));
        assertTrue(home(main) instanceof MainPageFragment);
        // Reads the same adapter again: only today's Gate file is left, in a single group.
        days = adapter.getList();
        assertEquals(1, days.size());
        assertEquals(1, days.get(0).getList().size());
        assertEquals(gate.getAbsolutePath(), days.get(0).getList().get(0).getFilePath());

        // 点这一天：当天页
        click(item(files.getViewDataBinding().rv, 0).findViewById(R.id.title_cl));
        assertTrue(home(main) instanceof MultimediaFileDetailsDayFragment);
    }

    /** 从文件页打开文件：点当天的图片在查看页打开；“全选”打开全部文件页；切到录像点一段，播放页打开 */
    @Test
    public void fileTabOpensPhotosAllFilesAndVideos() throws Exception {
        MainAcitivty main = signInToMainPage("viewer@example.com");
        grantMediaPermissions();
        String dir = FileUtils.getFileStoragePath();
        // One picture and one video, both dated today, so each media type has a single day group.
        assertTrue(new File(dir + "dev1@_@Door@_@20240101000000001.jpg").createNewFile());
        assertTrue(new File(dir + "dev1@_@Door@_@20240101000000002.mp4").createNewFile());

        StartScreenJobsTest.openTab(main, R.id.homepage_layout_file);
        MultimediaFragment files = fileTab(main);
        // Each day row holds its own nested RecyclerView of files; position 0 in it is the
        // picture.
        RecyclerView photos = item(files.getViewDataBinding().rv, 0).findViewById(R.id.rv);
        click(item(photos, 0));
        assertTrue(home(main) instanceof MultimediaFileShowFragment);
        main.onBackPressed();
        idle();

        click(files.getViewDataBinding().title.findViewById(R.id.tv_right));
        assertTrue(home(main) instanceof MultimediaFileDetailsAllFragment);
        main.onBackPressed();
        idle();

        // select_tv_right switches the tab to videos, after which the first day row's nested list
        // holds the mp4 file.
        click(files.getViewDataBinding().title.findViewById(R.id.select_tv_right));
        RecyclerView videos = item(files.getViewDataBinding().rv, 0).findViewById(R.id.rv);
        click(item(videos, 0));
        assertTrue(home(main) instanceof MultimediaFilePlayFragment);
    }
}
