/*
 * Checks two dialog fragments hosted in a plain FragmentActivity under Robolectric.
 * StandardInterfaceDialogFragment must report a sure or cancel click through its interface,
 * together with the type given to initContent, and then leave the fragment manager.
 * LoadingDialogFragment must remove itself once its countdown runs out on the main looper. setUp
 * builds a new activity for each test, and results collects the callback strings in click order.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import static com.ixvanor.seeeasyf.StartScreenJobsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvanor.seeeasyf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StandardInterfaceDialogFragmentTest {
    private FragmentManager fm;
    /**
     * Each callback appends "result type", so after a sure on type 7 and a cancel on type 8 the
     * list prints as [true 7, false 8].
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
    }

    /**
     * showNow adds the dialog synchronously, so its view exists and can be clicked as soon as this
     * method returns.
     */
    private StandardInterfaceDialogFragment<Object> show(int type) {
        StandardInterfaceDialogFragment<Object> dialog = new StandardInterfaceDialogFragment<>();
        dialog.initContent("switch network?", type, true);
        dialog.setInterface((result, t) -> results.add(result + " " + t));
        dialog.showNow(fm, "StandardInterfaceDialogFragment");
        return dialog;
    }

    @Test
    public void sureReportsTrueAndCancelReportsFalseWithTheType() throws Exception {
        StandardInterfaceDialogFragment<Object> dialog = show(7);
        click(dialog.getView().findViewById(R.id.standard_dialog_sure));
        // Dismissal may only be queued; executing pending transactions lets the tag lookup see the
        // fragment gone.
        fm.executePendingTransactions();
        assertEquals("[true 7]", results.toString());
        assertNull(fm.findFragmentByTag("StandardInterfaceDialogFragment"));

        // A second dialog under the same tag, this time cancelled; the first must already have
        // been removed.
        click(show(8).getView().findViewById(R.id.standard_dialog_cancle));
        fm.executePendingTransactions();
        assertEquals("[true 7, false 8]", results.toString());
    }

    @Test
    public void loadingDialogClosesItselfWhenTheCountdownEnds() {
        LoadingDialogFragment loading = new LoadingDialogFragment();
        loading.setText("loading", 65576);
        loading.setCountdown(3);
        loading.showNow(fm, "LoadingDialogFragment");
        // The second argument given to setText comes back unchanged from getEventTag.
        assertEquals(65576, loading.getEventTag());

        // With a countdown of 3, 2 s of looper time is not enough and the fragment stays; 2 s more
        // (4 s in total) passes the countdown.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(fm.findFragmentByTag("LoadingDialogFragment"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Runs the dismissal transaction, after which the fragment can neither be found nor
        // reports itself added.
        fm.executePendingTransactions();
        assertNull(fm.findFragmentByTag("LoadingDialogFragment"));
        assertFalse(loading.isAdded());
    }
}
