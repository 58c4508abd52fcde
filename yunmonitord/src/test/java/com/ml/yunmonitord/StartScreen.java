/*
 * Collects dialogs from two sources without duplicates: showing DialogFragments found while
 * walking the support fragment tree, and ShadowDialog's list of shown dialogs. printTexts and
 * screenshot then handle the activity window first and each collected dialog after it, so text
 * order and drawing order follow the same sequence. The qualifiers fix the screen size, and native
 * graphics mode renders real pixels for the PNG.
 */
package com.ml.yunmonitord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 启动程序（README 的启动命令）：按清单的启动 Activity（StratActivity）和 Application 在 Robolectric 中打开第一个页面，
 * 打印 Activity、可见的 Fragment、弹框和其中的文字，截图保存到 target/screens/start.png。
 * 新用户第一次启动时应看到个人信息保护指引（隐私政策 / 用户协议，拒绝 / 同意）。
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Restricted to this package, so only the program's own launcher activities match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        assertFalse("no launcher activity in the manifest", launchers.isEmpty());
        String launcherName = launchers.get(0).activityInfo.name;
        String manifestApplication = app.getPackageManager().getApplicationInfo(app.getPackageName(), 0).className;
        // Confirms that Robolectric created the Application class the manifest names.
        assertEquals(manifestApplication, app.getClass().getName());
        // Made explicit on the same intent, so the activity's getIntent() still carries MAIN and
        // LAUNCHER.
        launch.setClassName(app, launcherName);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launcherName);

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Advances the paused main looper by 500 ms, so tasks posted or delayed during startup,
        // such as showing a dialog, run before inspection.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);

        System.out.println("application: " + app.getClass().getName());
        System.out.println("activity: " + activity.getClass().getName());
        List<Dialog> dialogs = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ", dialogs);
        }
        // Also catches dialogs shown directly. A DialogFragment's dialog appears in this list too,
        // and the contains check keeps it from being counted twice.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !dialogs.contains(dialog)) {
                dialogs.add(dialog);
            }
        }
        System.out.println("texts:");
        List<String> texts = new ArrayList<>();
        printTexts(activity.getWindow().getDecorView(), "  ", texts);
        for (Dialog dialog : dialogs) {
            // The prefix only marks dialog lines in the output; the texts list gets the plain
            // strings.
            printTexts(dialog.getWindow().getDecorView(), "  [dialog] ", texts);
        }
        File png = screenshot(activity, dialogs, "start");
        System.out.println("screenshot: " + png.getAbsolutePath());

        // 第一次启动：个人信息保护指引弹框，可拒绝或同意
        assertEquals("com.ml.yunmonitord.ui.activity.StratActivity", activity.getClass().getName());
        // Exactly one dialog is expected, so a dialog counted twice would fail here.
        assertEquals(1, dialogs.size());
        // Compared with the string resources, so the check follows the resolved locale.
        assertTrue(texts.contains(app.getString(R.string.agree)));
        assertTrue(texts.contains(app.getString(R.string.refuse)));
    }

    private static void printFragments(List<Fragment> fragments, String indent, List<Dialog> dialogs) {
        for (Fragment fragment : fragments) {
            // An invisible fragment is skipped together with its child fragments.
            if (!fragment.isVisible()) {
                continue;
            }
            System.out.println(indent + "fragment: " + fragment.getClass().getName() + " (tag " + fragment.getTag() + ")");
            // getDialog() is null when no dialog was created, so it is checked before isShowing().
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                dialogs.add(((DialogFragment) fragment).getDialog());
            }
            printFragments(fragment.getChildFragmentManager().getFragments(), indent + "  ", dialogs);
        }
    }

    public static void printTexts(View view, String indent, List<String> texts) {
        // isShown() is false when the view or any ancestor is not visible, so hidden subtrees are
        // pruned.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(indent + text);
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent, texts);
            }
        }
    }

    /**
     * Activity 窗口，再把弹框窗口画在屏幕中间
     */
    public static File screenshot(Activity activity, List<Dialog> dialogs, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (Dialog dialog : dialogs) {
            View dialogDecor = dialog.getWindow().getDecorView();
            // A 0x80 black layer, about 50% opacity, is drawn over everything before each dialog,
            // so with two dialogs the first is also covered by the second's layer.
            canvas.drawColor(Color.argb(0x80, 0, 0, 0));
            canvas.save();
            // Centres the dialog: a 360dp screen at xhdpi is 720 px wide, so a 600 px dialog is
            // shifted 60 px right.
            canvas.translate((decor.getWidth() - dialogDecor.getWidth()) / 2f, (decor.getHeight() - dialogDecor.getHeight()) / 2f);
            dialogDecor.draw(canvas);
            canvas.restore();
        }
        // Relative to the working directory of the test run; mkdirs leaves an existing directory
        // as it is.
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
