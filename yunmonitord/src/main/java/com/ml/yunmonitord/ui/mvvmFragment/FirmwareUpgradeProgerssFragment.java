/*
 * Shows a firmware upgrade's status text and percentage, driven by two main-looper handlers. h
 * raises the shown percentage by one each second, capped at 99, so the ring keeps moving between
 * real reports. handler cycles the status suffix through zero to three dots each second through
 * addProint. The setTitleProgress overloads push real values in from outside; a negative progress
 * stops both loops. init must run before any setter, because the progress and status observables
 * are created there.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentFirmwareUpgradeProgerssLayoutBinding;

public class FirmwareUpgradeProgerssFragment extends BaseFragment<FragmentFirmwareUpgradeProgerssLayoutBinding> {
    private String statusRe;

    /**
     * Each tick of h calls this again, so once started the loop keeps going until its messages are
     * removed.
     */
    public void updataProgress() {
        h.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * count mod 4 picks the number of dots; for example, count 6 gives 2, so "Upgrading" becomes
     * "Upgrading..". An empty status leaves the text alone but still reschedules. Clearing the
     * queue first keeps at most one pending tick.
     */
    private void addProint(String status) {
        if (!TextUtils.isEmpty(status)) {
            switch (count % 4) {
                case 0:
                    setStatus(status);
                    break;
                case 1:
                    setStatus(status + ".");
                    break;
                case 2:
                    setStatus(status + "..");
                    break;
                case 3:
                    setStatus(status + "...");
                    break;
            }
        }
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    public static final String TAG = "FirmwareUpgradeProgerssFragment";
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            count++;
            addProint(statusRe);
        }
    };

    Handler h = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Reads back the shown text and strips "%", so progress must always hold digits
            // followed by "%".
            int a = Integer.parseInt(progress.get().replace("%", ""));
            a = a + 1;
            // 98 becomes 99, and 99 becomes 100 and is then held at 99; the loop alone never
            // reaches 100.
            a = a >= 100 ? 99 : a;
            setProgress(a + "%");
            if (getViewDataBinding() != null) {
                getViewDataBinding().circle.setProgress(a, false);
            }
            updataProgress();
        }
    };
    int count = 0;
    private ObservableField<String> progress;
    private ObservableField<String> status;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        h.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
    }

    public void setProgress(String progress) {
        this.progress.set(progress);
        this.progress.notifyChange();
    }

    public void setStatus(String status) {
        this.status.set(status);
        this.status.notifyChange();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_firmware_upgrade_progerss_layout;
    }

    @Override
    protected void init() {
        // Resets the dot counter, then starts both loops: addProint schedules handler and
        // updataProgress schedules h.
        count = 0;
        progress = new ObservableField<>("0%");
        status = new ObservableField<>("");
        getViewDataBinding().setProgress(progress);
        getViewDataBinding().setStatus(status);
        statusRe = "";
        addProint(statusRe);
        updataProgress();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }

    public void setTitleProgress(String status, int progress) {
        statusRe = status;
        if (progress >= 0) {
            // Restarts the dot cycle at once with the new status; h keeps running, so the
            // percentage creeps on from this value.
            handler.removeCallbacksAndMessages(null);
            addProint(statusRe);
            setProgress(progress + "%");
            if (getViewDataBinding() != null) {
                getViewDataBinding().circle.setProgress(progress, false);
            }
        } else {
            // count 0 shows the status without dots. addProint schedules a tick, but the removal
            // two lines later cancels it, so the text stays fixed.
            count = 0;
            addProint(statusRe);
            h.removeCallbacksAndMessages(null);
            handler.removeCallbacksAndMessages(null);
            // -1 shows 0%; any other negative value, such as -2, shows 100%.
            setProgress((progress == -1 ? 0 : 100) + "%");
            if (getViewDataBinding() != null) {
                getViewDataBinding().circle.setProgress(progress == -1 ? 0 : 100, false);
            }
        }
    }
    /**
     * Changes only the status and restarts the dot timer.
     */
    public void setTitleProgress(String status) {
        statusRe = status;
        handler.removeCallbacksAndMessages(null);
        addProint(statusRe);
    }
    public void setTitleProgress(int progress) {
        // Stops the dot animation without restarting it; the h loop keeps running.
        handler.removeCallbacksAndMessages(null);
        setProgress(progress + "%");
        if (getViewDataBinding() != null) {
            getViewDataBinding().circle.setProgress(progress, false);
        }
    }
}
