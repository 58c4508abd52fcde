package com.ixvanor.seeeasyf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvanor.seeeasyf.other.SeeApplication;
import com.aliyun.iot.aep.sdk.DeviceMqttServer;
import com.ixvanor.seeeasyf.standin.VendorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 启动程序（README 的启动命令）：厂商服务器替身在本机启动（云端替身在进程内），按清单的启动 Activity 和
 * Application 在 Robolectric 中打开第一个页面，打印 Activity、可见的 Fragment 和其中的文字，
 * 截图保存到 target/screens/start.png。新用户第一次启动时应看到隐私协议弹框。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SeeApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    /**
     * Started once for the whole class and stopped in stopServers after the last test.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        VendorServer.start();
    }

    @AfterClass
    public static void stopServers() {
        VendorServer.stop();
    }

    @Test
    public void start() throws Exception {
        // 云端替身的设备 MQTT 接入点（云端替身要用主线程的 Looper，所以不在 @BeforeClass 里启动）
        DeviceMqttServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // 清单中的 Application 和启动 Activity
        String manifestApplication = app.getPackageManager().getApplicationInfo(app.getPackageName(), 0).className;
        // Checks that Robolectric built the same Application class the manifest names.
        assertEquals(manifestApplication, app.getClass().getName());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        assertFalse("no launcher activity in the manifest", launchers.isEmpty());
        // Uses the first activity that matches MAIN/LAUNCHER, and loads that same class by name
        // for buildActivity.
        launch.setClassName(app, launchers.get(0).activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launchers.get(0).activityInfo.name);

        // setup() takes the activity through create, start, resume and visible; the 500 ms idle
        // then lets posted and delayed startup work, such as showing dialogs, run.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);

        System.out.println("application: " + app.getClass().getName());
        System.out.println("activity: " + activity.getClass().getName());
        // Filled by printFragments with the dialogs of showing DialogFragments; those dialogs are
        // then printed, drawn, and counted by the final assertions.
        List<Dialog> dialogs = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ", dialogs);
        }
        System.out.println("texts:");
        printTexts(activity.getWindow().getDecorView(), "  ");
        for (Dialog dialog : dialogs) {
            printTexts(dialog.getWindow().getDecorView(), "  [dialog] ");
        }
        File png = screenshot(activity, dialogs, "start");
        System.out.println("screenshot: " + png.getAbsolutePath());

        // 第一次启动：隐私协议弹框
        assertEquals(1, dialogs.size());
        // The single collected dialog must be showing, and a fragment tagged
        // PrivacyDialogNewFragment must be in the activity's manager.
        assertTrue(dialogs.get(0).isShowing());
        assertNotNull(((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("PrivacyDialogNewFragment"));
    }

    private static void printFragments(List<Fragment> fragments, String indent, List<Dialog> dialogs) {
        for (Fragment fragment : fragments) {
            // Invisible fragments are skipped together with their child fragments.
            if (!fragment.isVisible()) {
                continue;
            }
            System.out.println(indent + "fragment: " + fragment.getClass().getName() + " (tag " + fragment.getTag() + ")");
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                dialogs.add(((DialogFragment) fragment).getDialog());
            }
            // Recurses into child fragments, adding two spaces of indent per level, and passes the
            // same dialogs list down.
            printFragments(fragment.getChildFragmentManager().getFragments(), indent + "  ", dialogs);
        }
    }

    public static void printTexts(View view, String indent) {
        // isShown is false if this view or any parent is not visible, so hidden subtrees are
        // pruned here.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Null or empty texts are not printed; every printed text uses the same indent
            // whatever its depth.
            if (text != null && text.length() > 0) {
                System.out.println(indent + text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /**
     * Activity 窗口，再把弹框窗口画在屏幕中间
     */
    public static File screenshot(Activity activity, List<Dialog> dialogs, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's measured size, so the activity must be laid out before
        // this call.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : dialogs) {
            View dialogDecor = dialog.getWindow().getDecorView();
            // Dims everything drawn so far with black at alpha 0x80 (128 of 255) before each
            // dialog is drawn.
            canvas.drawColor(Color.argb(0x80, 0, 0, 0));
            canvas.save();
            // Centers the dialog: a 600 px wide dialog on a 720 px wide decor is shifted (720 −
            // 600) / 2 = 60 px to the right.
            canvas.translate((decor.getWidth() - dialogDecor.getWidth()) / 2f, (decor.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            // restore undoes the translation, so each dialog is centered from the origin rather
            // than from the last offset.
            canvas.restore();
        }
        // The path is relative to the working directory of the test run, and mkdirs makes any
        // missing parents.
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
