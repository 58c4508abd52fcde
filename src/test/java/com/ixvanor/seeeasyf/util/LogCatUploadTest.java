/*
 * Robolectric tests for uploading debug logs. debugModeStarted turns collection on from the tool
 * page and writes one log file into the app's files directory. It then builds a second
 * MainAcitivty, as after a restart, which must show the submit button. submit taps that button and
 * confirms the dialog. The tests wait for VendorServer to hold a zip under /app-logcat/ and unpack
 * it with onlyEntry. The server is started and reset before each test and stopped after it, and
 * the failure test stops and restarts it in between to reach the resubmit path.
 */
package com.ixvanor.seeeasyf.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.ixvanor.seeeasyf.StartScreenJobsTest;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.standin.VendorServer;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.view.SubmitLogcatView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 调试模式的日志：在工具页打开日志收集，重启后主页出现“提交日志”，收集到的日志文件打包上传到
 * 厂商云存储（PUT /app-logcat/）；上传失败时保留压缩包，下次点击重新提交它。
 * JVM 里没有 logcat 命令，收集线程写下的文件由测试放到程序的 files 目录。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class)
public class LogCatUploadTest {
    /**
     * Exact text of the fake log; both tests compare the unzipped entry to it byte for byte, so
     * the upload must keep its CRLF ending.
     */
    private static final String LOG_TEXT = "12-17 04:00:00.000 I/Preview: stream started\r\n";

    @Before
    public void startServer() throws Exception {
        VendorServer.start();
        VendorServer.state().reset();
    }

    @After
    public void stopServer() {
        VendorServer.stop();
    }

    private static void idle() {
        // Runs every task already due on the main looper so posted UI updates land before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for at most 10 seconds of real time. Each round advances the main looper clock by 100
     * ms so delayed posts fire, then sleeps 20 ms so background threads can progress. A final idle
     * and assert follow the loop, so a timeout fails with the message timed out.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void click(View view) throws InterruptedException {
        // Sleeps 350 ms of real time before every tap; assertTappable then checks the view can
        // take the tap before performClick must report it handled.
        Thread.sleep(350);
        StartScreenJobsTest.assertTappable(view);
        assertTrue(view.performClick());
        idle();
    }

    /** 工具页打开调试日志，再像重启后一样打开主页；收集线程已写下一个日志文件 */
    private static MainAcitivty debugModeStarted() throws Exception {
        // These media read permissions are granted before the first activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        MainAcitivty first = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        idle();
        first.creatToolFragment();
        idle();
        click(first.findViewById(R.id.select));
        // The flag must already be on when the second activity is built, because that one is
        // expected to show the submit button.
        assertTrue(LogCatCollectUtil.getInstance().getLogcatFlag());

        // Mode 0 is MODE_PRIVATE; the file name must match the one onlyEntry expects as the single
        // zip entry.
        try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("log1765944000000.txt", 0)) {
            out.write(LOG_TEXT.getBytes(StandardCharsets.UTF_8));
        }
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.submit_logcat).getVisibility());
        return main;
    }

    /** 点“提交日志”，在提示框里确定 */
    private static void submit(MainAcitivty main) throws InterruptedException {
        click(main.findViewById(R.id.submit_logcat));
        // The latest dialog is the confirmation opened by the submit tap; its positive button
        // starts the upload.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static String onlyEntry(byte[] zip) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            // Exactly one entry is allowed: its name must be the written log file, and
            // getNextEntry must return null after it.
            ZipEntry entry = in.getNextEntry();
            assertEquals("log1765944000000.txt", entry.getName());
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(null, in.getNextEntry());
            return text;
        }
    }

    @Test
    public void collectedLogIsZippedAndUploaded() throws Exception {
        MainAcitivty main = debugModeStarted();
        submit(main);

        // Waits for both the stored object and the hidden button, so the later checks on toast,
        // flag and files run after the upload has fully finished.
        waitFor(() -> !VendorServer.state().objectPaths("/app-logcat/").isEmpty()
                && main.findViewById(R.id.submit_logcat).getVisibility() == View.GONE);
        List<String> uploaded = VendorServer.state().objectPaths("/app-logcat/");
        assertEquals(1, uploaded.size());
        // The stored object name is log followed by digits and .zip under /app-logcat/.
        assertTrue(uploaded.get(0).matches("/app-logcat/log\\d+\\.zip"));
        assertEquals(LOG_TEXT, onlyEntry(VendorServer.state().object(uploaded.get(0))));
        assertEquals(main.getString(R.string.log_submission_successful), ShadowToast.getTextOfLatestToast());
        // 上传后收集关闭，本地的日志和压缩包都删掉
        assertFalse(LogCatCollectUtil.getInstance().getLogcatFlag());
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "log1765944000000.txt").exists());
        // The zip directory from FileUtils must be empty afterwards, so the uploaded zip is not
        // kept.
        assertEquals(0, new File(FileUtils.getFileLogcat()).list().length);
    }

    @Test
    public void failedUploadIsResubmittedFromTheKeptZip() throws Exception {
        MainAcitivty main = debugModeStarted();
        SubmitLogcatView button = main.findViewById(R.id.submit_logcat);
        // With the server down the upload fails, which must switch the button to RESETSUB and keep
        // the zip at getResetSubmitLogUrl.
        VendorServer.stop();
        submit(main);
        waitFor(() -> button.getStatus() == SubmitLogcatView.SubStatus.RESETSUB);
        assertEquals(main.getString(R.string.log_submission_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(button.getResetSubmitLogUrl()).exists());

        // After the restart the second submit sends the kept zip, and its single entry must still
        // equal LOG_TEXT.
        VendorServer.start();
        submit(main);
        waitFor(() -> !VendorServer.state().objectPaths("/app-logcat/").isEmpty()
                && button.getVisibility() == View.GONE);
        String path = VendorServer.state().objectPaths("/app-logcat/").get(0);
        assertEquals(LOG_TEXT, onlyEntry(VendorServer.state().object(path)));
    }
}
