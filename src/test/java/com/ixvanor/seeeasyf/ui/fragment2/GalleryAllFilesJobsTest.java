/*
 * Robolectric tests for the grid that lists all saved pictures. Before each test, the CloudState
 * singleton is reset and a main activity is built. Three empty picture files are then created, two
 * in the storage folder and one in the direct-connection folder, along with a device cover, and
 * one picture is back-dated by a day. Each test opens the fragment through the activity's
 * all-files entry and drives it with the HomeHelp click and item helpers. It then compares adapter
 * rows, laid-out views and the files on disk against the fields set in setup.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import static com.ixvanor.seeeasyf.ui.fragment2.HomeHelp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.CloudState;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.MultimediaFileDetailsAllAdapter;
import com.ixvanor.seeeasyf.bean.MediaFileBean;
import com.ixvanor.seeeasyf.bean.MediaFileNewBean;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.fragment.MultimediaFileShowFragment;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.ixvanor.seeeasyf.util.FileUtils;
import com.ixvanor.seeeasyf.util.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/**
 * 文件页的“全部文件”：两列网格，每天一行标题（今天/日期 共 N 个），下面是当天的文件；全选删除后显示无数据页。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class GalleryAllFilesJobsTest {
    private MainAcitivty main;
    /**
     * Files created in setup; tests compare their paths with list rows and check that deletion
     * removed them from disk.
     */
    private File today1;
    private File today2;
    private File yesterday;

    @Before
    public void start() throws Exception {
        // Clears the shared cloud singleton before the activity is built, so nothing an earlier
        // test left there reaches this one.
        CloudState.get().reset();
        // setup() takes the activity through create, start and resume; the idle() after it runs
        // the main-looper messages posted during start-up.
        main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        idle();
        // 今天两张（一张在直连目录），昨天一张；设备封面不算
        today1 = new File(FileUtils.getFileStoragePath() + "dev1@_@Door@_@20240101000000001.jpg");
        today2 = new File(FileUtils.getFileStoragePath4Direct() + "dev2@_@Gate@_@20240101000000002.jpg");
        yesterday = new File(FileUtils.getFileStoragePath() + "dev1@_@Door@_@20240101000000003.jpg");
        // The cover made for dev1 by FileNameUtils; the expected count of five rows below shows
        // that it is not listed.
        File cover = new File(FileNameUtils.creatScreenShotCoverFileName("dev1"));
        // createNewFile returns false when the name already exists, so a file left behind by an
        // earlier run fails the test here.
        for (File f : new File[]{today1, today2, yesterday, cover}) {
            assertTrue(f.createNewFile());
        }
        // Moves the modification time back 24 * 3600 * 1000 = 86,400,000 ms; the yesterday title
        // checked below is built from lastModified, so this file lands in the second day group.
        assertTrue(yesterday.setLastModified(System.currentTimeMillis() - 24 * 3600 * 1000L));
    }

    /** 文件页“全选”打开全部图片 */
    private MultimediaFileDetailsAllFragment openAllFiles() {
        // Opens the JPG type with a null second argument, then idles so the fragment transaction
        // commits before R.id.home is looked up.
        main.creatMediaFileListDetailedAllFragment(MediaFileNewBean.MediaFileTypeJPG, null);
        idle();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.home);
        assertTrue(home instanceof MultimediaFileDetailsAllFragment);
        return (MultimediaFileDetailsAllFragment) home;
    }

    @Test
    public void allFilesAreListedUnderTheirDayTitles() throws Exception {
        MultimediaFileDetailsAllFragment all = openAllFiles();
        RecyclerView rv = all.getViewDataBinding().rv;
        // The adapter keeps day titles and files in one flat list in display order, so title rows
        // and file rows share one index space.
        List<MediaFileBean> rows = ((MultimediaFileDetailsAllAdapter) rv.getAdapter()).getList();

        // [今天 共 2, 文件, 文件, 昨天 共 1, 文件]
        assertEquals(5, rows.size());
        assertTrue(rows.get(0).isTitle() && rows.get(3).isTitle());
        // Index 4 is the last row, which is the only file under the second title.
        assertEquals(yesterday.getAbsolutePath(), rows.get(4).getFilePath());
        String todayTitle = ((TextView) item(rv, 0).findViewById(R.id.media_file_title_layout_tv)).getText().toString();
        assertEquals("Today   Total 2", todayTitle);
        String yesterdayTitle = ((TextView) item(rv, 3).findViewById(R.id.media_file_title_layout_tv)).getText().toString();
        assertEquals(TimeUtils.millisecondToDate(yesterday.lastModified()) + "   Total 1", yesterdayTitle);
        // 两列：标题占一整行，文件各占一格
        assertEquals(item(rv, 1).getTop(), item(rv, 2).getTop());
        assertTrue(item(rv, 2).getLeft() > item(rv, 1).getLeft());

        // 取消选择后点文件：在全部图片里查看
        click(all.getView().findViewById(R.id.tv_right));
        // Row 4 is the back-dated file, so the viewer is opened on a file outside the first grid
        // row.
        click(item(rv, 4));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.home) instanceof MultimediaFileShowFragment);
    }

    @Test
    public void deletingEverythingShowsTheNoDataView() throws Exception {
        MultimediaFileDetailsAllFragment all = openAllFiles();
        // Checked before deleting, so the NoDataFragment asserted at the end can only come from
        // the deletion.
        assertFalse(all.getChildFragmentManager().findFragmentById(R.id.fl2) instanceof NoDataFragment);

        // selectCl selects every row and deletCl asks for confirmation; the dialog is added to
        // this fragment's child manager under ContextDialogFragment.TAG.
        click(all.getView().findViewById(R.id.selectCl));
        click(all.getView().findViewById(R.id.deletCl));
        // 确认删除
        androidx.fragment.app.Fragment confirm = all.getChildFragmentManager().findFragmentByTag(com.ixvanor.seeeasyf.ui.dialog.ContextDialogFragment.TAG);
        // text_right confirms, which deletes the files on disk and empties the adapter.
        click(confirm.getView().findViewById(R.id.text_right));

        // All three pictures are gone, from both the storage folder and the direct-connection
        // folder.
        assertFalse(today1.exists() || today2.exists() || yesterday.exists());
        assertEquals(0, ((MultimediaFileDetailsAllAdapter) all.getViewDataBinding().rv.getAdapter()).getItemCount());
        assertTrue(all.getChildFragmentManager().findFragmentById(R.id.fl2) instanceof NoDataFragment);
    }
}
