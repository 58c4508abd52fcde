/*
 * Runs a network detection screen: it builds a list of result rows and section headers from a
 * fixed title table, then moves between idle, running and error panels as a run starts, completes
 * or fails. A self-reposting runnable drives a simulated progress bar, while an observer on the
 * view model's detection LiveData writes each result into the row it finds by title. Detection is
 * gated on phone-state and location permissions and on the location service being on. A
 * connectivity receiver cancels a run on network changes. A save action draws the header, an
 * optional QR code of the task id and the list into one JPEG.
 */
package com.aliyun.aiot.lv.netdetect.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.aliyun.aiot.lv.netdetect.R;
import com.aliyun.aiot.lv.netdetect.beans.NetInfo;
import com.aliyun.aiot.lv.netdetect.ui.model.DetectResult;
import com.aliyun.aiot.lv.netdetect.ui.util.ButtonStates;
import com.aliyun.aiot.lv.netdetect.ui.util.QrCodeGenerator;
import com.aliyun.aiot.lv.netdetect.ui.util.ViewCapture;
import com.aliyun.aiot.lv.netdetect.ui.view.ItemView;
import com.aliyun.aiot.lv.netdetect.ui.view.RunStateView;
import com.aliyun.aiot.lv.netdetect.ui.view.TipDialog;
import com.aliyun.aiot.lv.netdetect.utils.ImageSaver;
import com.aliyun.aiot.lv.netdetect.utils.LocationUtil;
import com.aliyun.aiot.lv.netdetect.utils.LogUtil;
import com.aliyun.aiot.lv.netdetect.utils.network.NetworkType;
import com.aliyun.aiot.lv.netdetect.utils.net.listener.NetWorkStateReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AllDetectActivity extends AppCompatActivity {
    private final String tag = AllDetectActivity.class.getSimpleName();

    /**
     * Requested together with request code 11; detection is queried only once every entry is
     * granted, and isLocationPermissionPermanentlyDenied checks the same list.
     */
    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION};

    // Item indexes at which a section header is shown instead of an item row
    private final static Integer[] dividerIndexes = new Integer[]{2, 6, 8, 11};
    private AllDetectViewModel viewModel;
    private ImageView headerBackIcon;
    private TextView subTitleText;
    private TextView connectTypeText;
    private LinearLayout itemsContainer;
    private RunStateView runStateView;
    private SharedPreferences preferences;
    private boolean isRtl;
    /**
     * Set each time the network-change dialog is shown; until then it is 0, so the 51 s window in
     * shouldShowNetworkChangeDialog is already open for the first change.
     */
    private long startTime;
    private AlertDialog networkChangeDialog;
    private NetWorkStateReceiver netStateReceiver;
    private ViewGroup idleContainer;
    private ViewGroup runContainer;
    private ViewGroup errorContainer;
    private Button errorRetryButton;
    private Button taskButton;
    /**
     * Static, so every instance of this activity shares it; it is reset to 0 at each run start and
     * the runnable stops ticking once it reaches 96.
     */
    private static int mockProgress = 0;
    /**
     * Delay between runnable ticks; counting up from 0 alone, 96 ticks of 500 ms take about 48 s.
     */
    private long mockIntervalMs = 500L;
    private Button saveButton;
    private Button retryButton;
    /**
     * Static and filled in onCreate before initViews, because initItems and every result lookup
     * read it; entries 6 and 7 are the same string.
     */
    private static String[] itemTitles;

    /**
     * Set when the app settings screen is opened and cleared in onRestart, which then rechecks the
     * permissions.
     */
    private boolean pendingSettingsReturn = false;

    /**
     * The view model must already exist, because this wires its net-info observer. The rows are
     * built before that observer, since updateNetInfo looks its row up by title.
     */
    private void initViews() {
        headerBackIcon = findViewById(R.id.header_back_iv);
        headerBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TextView titleText = findViewById(R.id.header_title_tv);
        titleText.setText(R.string.all_test_title);

        idleContainer = findViewById(R.id.idle_cl);
        errorContainer = findViewById(R.id.error_cl);
        errorRetryButton = findViewById(R.id.error_task_retry_btn);
        runContainer = findViewById(R.id.run_cl);
        runStateView = findViewById(R.id.lv_detect_state);
        // Unlike showRunAndStart, this retry path leaves the save and retry buttons in whatever
        // state they had.
        errorRetryButton.setOnClickListener(v -> showRunningState(v));

        taskButton = findViewById(R.id.task_btn);
        taskButton.setOnClickListener(this::onTaskButtonClick);

        subTitleText = findViewById(R.id.header_sub_title_tv);
        connectTypeText = findViewById(R.id.net_connect_type_tv);

        initItems();

        saveButton = findViewById(R.id.run_task_save_btn);
        retryButton = findViewById(R.id.run_task_retry_btn);
        saveButton.setOnClickListener(v -> onSaveClick(v));
        retryButton.setOnClickListener(v -> onRetryClick(v));

        viewModel.getNetInfo().observe(this, info -> updateNetInfo(info));

        showIdleState();
        // When both permissions are already granted, this goes straight to startDetectTask;
        // otherwise the result arrives in onRequestPermissionsResult with code 11.
        requestLocationPermission();
    }

    /**
     * One child is added per title, so a child's index equals its title index. Headers fall at 2,
     * 6 and 8; the last divider index, 11, equals the title count, so it is never reached. Item
     * rows are therefore 0, 1, 3, 4, 5, 7, 9 and 10.
     */
    private void initItems() {
        itemsContainer = findViewById(R.id.ll_items_container);
        int nextDividerIndex = 0;
        for (int i = 0; i < itemTitles.length; i++) {
            View child;
            if (nextDividerIndex < dividerIndexes.length && dividerIndexes[nextDividerIndex] == i) {
                child = createSectionHeader(itemTitles[i]);
                nextDividerIndex++;
            } else {
                String title = itemTitles[i];
                // Trace: rows 1, 3, 4, 5 and 10 get a top line. Row 7, which follows header 6, and
                // row 9, which follows header 8, do not, because the check also requires
                // nextDividerIndex above 1. Row 0 never gets one.
                boolean topLine = i != 0
                        && !((nextDividerIndex - 1) < dividerIndexes.length
                        && nextDividerIndex > 1 && dividerIndexes[nextDividerIndex - 1] == i - 1);
                child = createItemView(title, topLine);
                // Only the task-id row gets the copy action.
                if (i == 0) {
                    ((ItemView) child).setBtnClickListener(v -> copyItemToClipboard(v));
                }
            }
            itemsContainer.addView(child);
        }
    }

    /**
     * Start gravity makes the header follow the layout direction; padding is 16/15/16/8 dp around
     * 12 sp text.
     */
    private View createSectionHeader(String text) {
        TextView header = new TextView(this);
        header.setText(text);
        header.setTextSize(12f);
        header.setPadding(dpToPx(16), dpToPx(15), dpToPx(16), dpToPx(8));
        header.setGravity(Gravity.START);
        header.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return header;
    }

    /**
     * Every row starts as type 0, the same type resetResultItems restores, with a 50 dp minimum
     * height.
     */
    private View createItemView(String title, boolean showTopLine) {
        ItemView itemView = new ItemView(this);
        itemView.setType(0);
        itemView.setTitle(title);
        itemView.setShowTopLine(showTopLine);
        itemView.setMinimumHeight(dpToPx(50));
        itemView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return itemView;
    }

    private void loadTaskInfo() {
        viewModel.getTaskInfo();
    }

    /**
     * Stored in this activity's preferences; it reads false until saved, so the tip dialog appears
     * on first use.
     */
    private boolean isTipIgnored() {
        return preferences.getBoolean("ignore_tip_before_run", false);
    }

    private void saveTipIgnored(boolean ignored) {
        preferences.edit().putBoolean("ignore_tip_before_run", ignored).apply();
    }

    /**
     * The negative button only stores the dialog's boolean as the ignore flag. The positive button
     * stores it and also starts the run.
     */
    private void showTipDialog() {
        new TipDialog.Builder(this)
                .setNegativeCallback(this::saveTipIgnored)
                .setPositiveCallback(this::onTipDialogResult)
                .show();
    }

    /**
     * Save and retry stay disabled until the observer sees a run end that is not a failure.
     */
    private void showRunAndStart() {
        idleContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        runContainer.setVisibility(View.VISIBLE);
        disableRunButtons();
        restartDetect();
    }

    /**
     * Order: the simulated progress restarts first, then old results are cleared. Net info is
     * queried again before the task info is requested; the detection outcome is rendered by the
     * observer registered in observeDetectInfo.
     */
    @SuppressLint("MissingPermission")
    private void restartDetect() {
        startMockProgress();
        resetResultItems();
        viewModel.startQueryNetInfo();
        loadTaskInfo();
    }

    /**
     * With the location service off, the warning dialog is shown instead. Both of its buttons
     * still lead to a net-info query: cancel directly, and open after returning from settings via
     * request code 65297.
     */
    @SuppressLint("MissingPermission")
    private void startDetectTask() {
        if (!LocationUtil.isLocationEnabled(this)) {
            showLocationWarnDialog();
        } else {
            viewModel.startQueryNetInfo();
        }
    }

    /**
     * Starting at child 3 skips the task-id row 0, the connection row 1 and header 2, so those
     * keep their values. Rows 3, 4, 5, 7, 9 and 10 are cleared, while headers fail the instanceof
     * check.
     */
    private void resetResultItems() {
        int childCount = itemsContainer.getChildCount();
        for (int i = 3; i < childCount; i++) {
            View child = itemsContainer.getChildAt(i);
            if (child instanceof ItemView) {
                ItemView itemView = (ItemView) child;
                itemView.setType(0);
                itemView.setValue("");
            }
        }
    }

    /**
     * Passes false for both buttons; enableRunButtons passes true for the same pair.
     */
    private void disableRunButtons() {
        ButtonStates.apply(false, retryButton, saveButton);
    }

    /**
     * The runnable is posted to the state view, so onDestroy removes it from that same view.
     */
    private void startMockProgress() {
        mockProgress = 0;
        runStateView.reset();
        runStateView.post(mockProgressRunnable);
    }

    // Advances a simulated progress value step by step until it reaches 96
    private final Runnable mockProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick adds 1 and reposts until the value reaches 96 or the activity is finishing
            // or destroyed. Values pushed to 96 or above by advanceMockProgress end the chain
            // without a further setProgress.
            if (!isDestroyed() && !isFinishing() && mockProgress < 96) {
                mockProgress++;
                LogUtil.d(tag, "mockProgress:" + mockProgress);
                runStateView.setProgress(mockProgress);
                runStateView.postDelayed(this, mockIntervalMs);
            }
        }
    };

    /**
     * Non-cancelable, and no negative callback is set, so cancel only closes the dialog. Exit
     * cancels the task and returns to the idle panel.
     */
    private void showExitDialog() {
        new TipDialog.Builder(this)
                .setMessage(R.string.lv_task_intercept_msg_all_detect)
                .setNegativeText(R.string.lv_task_dialog_cancel)
                .setPositiveText(R.string.lv_task_dialog_exit)
                .setPositiveColor(R.color.item_warm_red)
                .setCancelable(false)
                .setPositiveCallback(this::onExitDialogResult)
                .show();
    }

    @SuppressLint("MissingPermission")
    private void showLocationWarnDialog() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle(R.string.lv_task_hint)
                .setMessage(R.string.lv_task_warm_location_permission_close)
                .setNegativeButton(R.string.lv_task_dialog_cancel, this::onLocationDialogCancel)
                .setPositiveButton(R.string.lv_task_dialog_open, this::onLocationSettingsDialogOpen)
                .show();
    }

    /**
     * The message id also picks the cancel behaviour: only the Wi-Fi warning message leads to a
     * net-info query when dismissed.
     */
    @SuppressLint("MissingPermission")
    private void showPermissionDialog(int messageResId) {
        new TipDialog.Builder(this)
                .setMessage(messageResId)
                .setCancelable(false)
                .setPositiveText(R.string.lv_task_dialog_setting)
                .setNegativeText(R.string.lv_task_dialog_cancel)
                .setPositiveCallback(this::openAppSettings)
                .setNegativeCallback(cancelled -> onPermissionDialogResult(messageResId, cancelled))
                .show();
    }

    /**
     * The time is recorded before showing, and the dialog is kept so that
     * shouldShowNetworkChangeDialog can skip a second one while this is visible. It has only the
     * positive button and cannot be cancelled.
     */
    private void showNetworkChangeDialog() {
        startTime = System.currentTimeMillis();
        networkChangeDialog = new TipDialog.Builder(this)
                .setMessage(R.string.lv_task_network_change_msg)
                .setPositiveText(R.string.lv_task_dialog_exit_confirm)
                .setCancelable(false)
                .setNegativeVisible(false)
                .setPositiveCallback(this::onNetworkChangeDialogResult)
                .show();
    }

    /**
     * When storage is not granted, a later grant just returns in onRequestPermissionsResult, so
     * the user has to tap save again.
     */
    private void onSaveClick(View v) {
        if (hasStoragePermission()) {
            saveResultImage();
        } else {
            requestStoragePermission();
        }
    }

    private void updateLayoutDirection() {
        isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    private void observeDetectInfo() {
        viewModel.getAllDetectInfoLiveData().observe(this, new Observer<DetectResult>() {
            @Override
            public void onChanged(@Nullable DetectResult result) {
                LogUtil.d(tag, "onChanged:" + result.toString());

                // Every emission rewrites the task-id row as type 2, with the copy label as the
                // second argument.
                ItemView taskIdView = findItemByTitle(itemTitles[0]);
                if (taskIdView != null) {
                    taskIdView.setType(2);
                    taskIdView.setValue(result.getTaskId(), getString(R.string.lv_dev_net_task_copy));
                }

                // When the run is no longer running, the simulated progress is stopped. Once both
                // the failed and aborted flags are known, the run ends: complete unless both are
                // true, in which case only the error panel stays visible. While running, this only
                // moves the progress forward.
                if (!result.isRunning()) {
                    runStateView.removeCallbacks(mockProgressRunnable);
                    if (result.getFailed() != null && result.getAborted() != null) {
                        if (!result.getFailed() || !result.getAborted()) {
                            runStateView.setProgress(runStateView.getMax());
                            runStateView.showComplete();
                            enableRunButtons();
                        } else {
                            errorContainer.setVisibility(View.VISIBLE);
                            runContainer.setVisibility(View.GONE);
                            idleContainer.setVisibility(View.GONE);
                            subTitleText.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // While the run is in progress, each emission moves the simulated value up by
                    // 10.
                    advanceMockProgress();
                }

                // Aborted marks the rows from 3 through the MTU row as failed. A value of false
                // fills the three server rows and the MTU row instead.
                if (result.getAborted() != null) {
                    if (result.getAborted()) {
                        markPendingItemsFailed();
                    } else {
                        // Rows 3, 4 and 5; updateConnectItem leaves a row untouched until both of
                        // its flags are non-null.
                        updateConnectItem(result.getLiveEnable(), result.getLiveDisable(), itemTitles[3]);
                        updateConnectItem(result.getHlsEnable(), result.getHlsDisable(), itemTitles[4]);
                        updateConnectItem(result.getVodEnable(), result.getVodDisable(), itemTitles[5]);

                        if (result.getMtu() != null) {
                            Long mtu = result.getMtu();
                            // itemTitles[6] equals itemTitles[7]. Child 6 is a header TextView,
                            // which findItemByTitle skips, so this lookup resolves to the row at
                            // index 7.
                            ItemView mtuView = findItemByTitle(itemTitles[6]);
                            if (mtuView != null) {
                                // A positive MTU is shown as its number, for example 1500 becomes
                                // "1500". Zero or a negative value shows the failure text as type
                                // 3.
                                if (mtu > 0) {
                                    mtuView.setType(1);
                                    mtuView.setValue(String.valueOf(result.getMtu()));
                                } else {
                                    mtuView.setType(3);
                                    mtuView.setValue(getString(R.string.lv_dev_net_task_fail));
                                }
                            }
                        }
                    }
                }

                if (result.getFailed() != null) {
                    if (!result.getFailed()) {
                        // Gateway delay -1 shows the error text, or the generic failure text when
                        // that is empty. Delay 0 leaves the row as it is, and any other value is
                        // shown as a number, for example 23 becomes "23".
                        if (result.getGatewayDelay() != null) {
                            ItemView gatewayView = findItemByTitle(itemTitles[9]);
                            if (gatewayView != null) {
                                long delay = result.getGatewayDelay();
                                if (delay == -1L) {
                                    gatewayView.setType(3);
                                    String gatewayError = result.getGatewayError();
                                    if (TextUtils.isEmpty(gatewayError)) {
                                        gatewayError = getString(R.string.lv_dev_net_task_fail);
                                    }
                                    gatewayView.setValue(gatewayError);
                                } else if (delay != 0L) {
                                    gatewayView.setType(1);
                                    gatewayView.setValue(String.valueOf(result.getGatewayDelay()));
                                }
                            }
                        }
                        // Same rules as the gateway row, applied to row 10.
                        if (result.getThingsDelay() != null) {
                            ItemView thingsView = findItemByTitle(itemTitles[10]);
                            long delay = result.getThingsDelay();
                            if (delay == -1L) {
                                thingsView.setType(3);
                                String thingsError = result.getThingsError();
                                if (TextUtils.isEmpty(thingsError)) {
                                    thingsError = getString(R.string.lv_dev_net_task_fail);
                                }
                                thingsView.setValue(thingsError);
                            } else if (delay != 0L) {
                                thingsView.setType(1);
                                thingsView.setValue(String.valueOf(result.getThingsDelay()));
                            }
                        }
                    } else {
                        // Row 9 gets failMessage as given, with no fallback. markTaskFailed
                        // substitutes the generic failure text when the message is empty.
                        ItemView netView = findItemByTitle(itemTitles[9]);
                        String failMessage = result.getFailMessage();
                        if (netView != null) {
                            netView.setType(3);
                            netView.setValue(failMessage);
                        }
                        markTaskFailed(itemTitles[10], failMessage);
                    }
                }
            }
        });
    }

    /**
     * The view is not updated here; the runnable's next tick shows the new value plus one. Trace:
     * 40 becomes 50 and is shown as 51. From 90 the value jumps to 100, so the runnable stops at
     * its next check.
     */
    private void advanceMockProgress() {
        LogUtil.d(tag, "updateProgress:" + mockProgress);
        int maxProgress = 100 - 4;
        int increment = 10;
        if (mockProgress < maxProgress) {
            int nextProgress = mockProgress + increment;
            if (mockProgress < nextProgress) {
                mockProgress = nextProgress;
            }
        }
    }

    /**
     * Returns true only when a rationale should be shown for every entry of requiredPermissions;
     * any entry without one gives false.
     */
    private boolean isLocationPermissionPermanentlyDenied() {
        for (String permission : requiredPermissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return false;
            }
        }
        return true;
    }

    private void scrollItemsToTop() {
        scrollToTop(itemsContainer);
    }

    /**
     * Walks up the parent chain to the nearest ScrollView and scrolls it to the top. If there is
     * none, the walk ends at the root without scrolling.
     */
    private void scrollToTop(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ScrollView) {
            ((ScrollView) parent).scrollTo(0, 0);
        } else if (parent instanceof View) {
            scrollToTop((View) parent);
        }
    }

    /**
     * The task id is read back from row 0's info; this is null only if that row is missing.
     */
    private String getDetectTaskId() {
        ItemView taskIdView = findItemByTitle(itemTitles[0]);
        return taskIdView != null ? taskIdView.getInfo() : null;
    }

    /**
     * Layout: the header at the top, then, when a task id exists, a gap, a horizontally centred QR
     * code and another gap, then the list bitmap. The width is the list container's width.
     */
    private void saveResultImage() {
        View headerContainer = findViewById(R.id.header_cl);
        int headerHeight = headerContainer.getHeight();

        // The back icon is hidden only while the header is captured, so it does not appear in the
        // saved image.
        headerBackIcon.setVisibility(View.INVISIBLE);
        Bitmap headerBitmap = ViewCapture.capture(headerContainer, -1);
        headerBackIcon.setVisibility(View.VISIBLE);

        Bitmap listBitmap = ViewCapture.capture(itemsContainer, 0);
        int listWidth = itemsContainer.getWidth();

        int paddingGap = dpToPx(20);

        String taskId = getDetectTaskId();
        Bitmap qrBitmap = null;
        int qrHeight = 0;
        if (!TextUtils.isEmpty(taskId)) {
            // A 320 x 320 code is requested, and its height is also used as its width when
            // centring.
            qrBitmap = QrCodeGenerator.generate(taskId, 320, 320);
            qrHeight = qrBitmap.getHeight();
        }

        // Example: header 200 px, list 1500 px, QR 320 px, gap 20 dp at density 3 (60 px). The
        // total is 200 + 1500 + 320 + 120 = 2140, with the QR at y 260 and the list at y 640.
        int totalHeight = headerHeight + listBitmap.getHeight();
        if (qrBitmap != null) {
            totalHeight += qrHeight + paddingGap * 2;
        }

        Bitmap result = Bitmap.createBitmap(listWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // This fill shows through in the gaps around the QR code and wherever the captured bitmaps
        // are transparent.
        canvas.drawColor(Color.parseColor("#F0F2F7"));
        canvas.drawBitmap(headerBitmap, 0, 0, null);

        if (qrBitmap != null) {
            float qrX = (listWidth - qrHeight) / 2f;
            float qrY = headerHeight + paddingGap;
            canvas.drawBitmap(qrBitmap, qrX, qrY, null);
        }

        float listY = headerHeight;
        if (qrBitmap != null) {
            listY += qrHeight + paddingGap * 2;
        }
        canvas.drawBitmap(listBitmap, 0, listY, null);

        // The name follows detect_result_ plus a yyMMdd_HHmmss timestamp plus .jpg, using the
        // CHINA locale for formatting.
        String date = new SimpleDateFormat("yyMMdd_HHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis()));
        String fileName = "detect_result_" + date + ".jpg";
        String filePath = ImageSaver.save(this, result, fileName);
        // An empty or null path from ImageSaver selects the failure toast.
        showToast(getString(TextUtils.isEmpty(filePath)
                ? R.string.lv_dev_net_task_save_fail : R.string.lv_dev_net_task_save_success));
    }

    /**
     * The null checks cover calls made before initViews assigns the views. A run counts as active
     * only while its panel is visible and progress is below 100.
     */
    private boolean isTaskRunning() {
        return runContainer != null && runStateView != null
                && runContainer.getVisibility() == View.VISIBLE
                && runStateView.getProgress() < 100;
    }

    /**
     * Checked in order: a dialog already showing, then fewer than 51 000 ms since the last one,
     * then whether a run is active.
     */
    private boolean shouldShowNetworkChangeDialog() {
        if (networkChangeDialog != null && networkChangeDialog.isShowing()) {
            return false;
        }
        // Show the dialog at most once within 51 seconds
        if (System.currentTimeMillis() - startTime < 51000) {
            return false;
        }
        return isTaskRunning();
    }

    private boolean hasStoragePermission() {
        return hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A null or empty array counts as all granted.
     */
    private boolean hasAllPermissions(String[] permissions) {
        if (permissions != null && permissions.length != 0) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request code 18 is matched in onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        if (!hasStoragePermission()) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 18);
        }
    }

    private boolean shouldShowRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
    }

    /**
     * Request code 11 is matched in onRequestPermissionsResult.
     */
    private void requestLocationPermission() {
        if (!hasAllPermissions(requiredPermissions)) {
            ActivityCompat.requestPermissions(this, requiredPermissions, 11);
        } else {
            startDetectTask();
        }
    }

    private void showIdleState() {
        idleContainer.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
        runContainer.setVisibility(View.GONE);
    }

    /**
     * The receiver is created once and reused; it reports connectivity-change broadcasts to
     * onNetStateChanged.
     */
    private void registerNetReceiver() {
        if (netStateReceiver == null) {
            netStateReceiver = new NetWorkStateReceiver(this::onNetStateChanged);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netStateReceiver, filter);
    }

    /**
     * Unregisters only a receiver that was created.
     */
    private void unregisterNetReceiver() {
        if (netStateReceiver != null) {
            unregisterReceiver(netStateReceiver);
        }
    }

    private void enableRunButtons() {
        ButtonStates.apply(true, retryButton, saveButton);
    }

    /**
     * Uses the system display metrics and truncates toward zero: 16 dp at density 2.75 is 44.0,
     * giving 44 px.
     */
    public int dpToPx(float value) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Copies the row's info text as a plain-text clip with a null label.
     */
    private void copyItemToClipboard(View child) {
        if (child instanceof ItemView) {
            String info = ((ItemView) child).getInfo();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, info));
            showToast(getString(R.string.task_id_copy));
        }
    }

    /**
     * The text is "--" for null info. It is "type（name）" with full-width parentheses when a name
     * is present, and the bare type otherwise.
     */
    private void updateNetInfo(NetInfo netInfo) {
        new StringBuilder().append("initView-NetInfo is UI thread:")
                .append(Thread.currentThread() == Looper.getMainLooper().getThread());

        String connectType;
        if (netInfo == null) {
            connectType = "--";
        } else {
            String type = netInfo.getType();
            String name = netInfo.getName();
            connectType = !TextUtils.isEmpty(name) ? type + "（" + name + "）" : type;
        }
        // The header line joins the connection title and value with a full-width colon.
        connectTypeText.setText(itemTitles[1] + "：" + connectType);

        ItemView connectItem = findItemByTitle(itemTitles[1]);
        if (connectItem != null) {
            connectItem.setType(1);
            connectItem.setValue(connectType);
        }
    }

    /**
     * A null or empty title, or either flag still null, leaves the row unchanged. When both flags
     * are false, the row shows the connection failure text as type 3.
     */
    private void updateConnectItem(Boolean enableResult, Boolean disableResult, String title) {
        if (TextUtils.isEmpty(title) || enableResult == null || disableResult == null) {
            return;
        }
        ItemView item = findItemByTitle(title);
        if (item == null) {
            return;
        }

        if (enableResult || disableResult) {
            item.setType(1);
            String enableText = getString(R.string.lv_task_connect_enable);
            String disableText = getString(R.string.lv_task_connect_disable);
            String portText = getString(R.string.lv_task_port);

            SpannableStringBuilder spannable = new SpannableStringBuilder();
            // Both true: the enable text, a space, the port text and the enable text again, with
            // no colouring.
            if (enableResult && disableResult) {
                spannable.append(enableText).append(" ")
                        .append(portText).append(enableText);
            } else if (enableResult) {
                spannable.append(enableText).append(" ")
                        .append(portText).append(disableText);
                // Only the enable flag: red covers everything from character 4 to the end; the
                // bounds are fixed positions, not string lengths.
                spannable.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.item_warm_red)),
                        4,
                        spannable.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            } else {
                spannable.append(disableText).append(" ")
                        .append(portText).append(enableText);
                // Only the disable flag: red covers characters 0 to 4.
                spannable.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(this, R.color.item_warm_red)),
                        0,
                        4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            }
            item.setValue(spannable);
        } else {
            item.setType(3);
            item.setValue(getString(R.string.lv_task_connect_fail));
        }
    }

    /**
     * Linear scan that returns the first ItemView whose title matches. Section headers are plain
     * TextViews and never match, and an empty name returns null.
     */
    private ItemView findItemByTitle(String itemName) {
        if (TextUtils.isEmpty(itemName)) {
            return null;
        }
        int childCount = itemsContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = itemsContainer.getChildAt(i);
            if (child instanceof ItemView) {
                ItemView item = (ItemView) child;
                if (itemName.equals(item.getTitle())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Starts at child 2, which is a header and is skipped. Trace: rows 3, 4, 5 and then 7, the MTU
     * row, are set to failure, and the break stops there, so rows 9 and 10 keep their values.
     */
    private void markPendingItemsFailed() {
        int childCount = itemsContainer.getChildCount();
        for (int i = 2; i < childCount; i++) {
            View child = itemsContainer.getChildAt(i);
            if (child instanceof ItemView) {
                ItemView item = (ItemView) child;
                boolean isMtu = itemTitles[6].equals(item.getTitle());
                item.setType(3);
                String fail = getString(R.string.lv_dev_net_task_fail);
                if (!isMtu) {
                    item.setValue(fail);
                } else {
                    item.setValue(fail);
                    break;
                }
            }
        }
    }

    /**
     * Fails the named row and every ItemView after it. With itemTitles[10], the last row, only
     * that row changes.
     */
    private void markTaskFailed(String itemName, String message) {
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.lv_dev_net_task_fail);
        }
        boolean matched = false;
        int childCount = itemsContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = itemsContainer.getChildAt(i);
            if (child instanceof ItemView) {
                ItemView item = (ItemView) child;
                if (matched) {
                    item.setType(3);
                    item.setValue(message);
                } else if (itemName.equals(item.getTitle())) {
                    item.setType(3);
                    item.setValue(message);
                    matched = true;
                }
            }
        }
    }

    /**
     * Once the ignore flag is stored as true, the tip dialog is skipped.
     */
    private void onTaskButtonClick(View v) {
        if (isTipIgnored()) {
            showRunAndStart();
        } else {
            showTipDialog();
        }
    }

    /**
     * The dialog's boolean becomes the stored ignore flag before the run starts.
     */
    private void onTipDialogResult(boolean enable) {
        saveTipIgnored(enable);
        showRunAndStart();
    }

    /**
     * Restarts in place: the panels are unchanged, and the list is scrolled to the top first.
     */
    private void onRetryClick(View v) {
        scrollItemsToTop();
        disableRunButtons();
        restartDetect();
    }

    /**
     * Confirming exit does not leave the screen; it cancels the task and returns to the idle
     * panel.
     */
    private void onExitDialogResult(boolean enable) {
        viewModel.cancelTask();
        showIdleState();
    }

    private void onLocationDialogCancel(DialogInterface dialog, int which) {
        viewModel.startQueryNetInfo();
        dialog.dismiss();
    }

    /**
     * Request code 65297 is matched in onActivityResult.
     */
    private void onLocationSettingsDialogOpen(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 65297);
        dialog.dismiss();
    }

    /**
     * Only the Wi-Fi warning message queries net info on cancel; the storage message does nothing.
     */
    private void onPermissionDialogResult(int messageResId, boolean enable) {
        if (R.string.lv_task_dialog_permission_wifi_warm == messageResId) {
            viewModel.startQueryNetInfo();
        }
    }

    /**
     * After a network change, the screen goes idle and rechecks permissions, which may start a new
     * net-info query.
     */
    private void onNetworkChangeDialogResult(boolean enable) {
        showIdleState();
        requestLocationPermission();
    }

    /**
     * The flag lets onRestart recheck permissions on the way back; the settings screen is launched
     * in a new task.
     */
    private void openAppSettings(boolean enable) {
        pendingSettingsReturn = true;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * A qualifying change cancels the running task first, and the dialog then returns the screen
     * to idle.
     */
    private void onNetStateChanged(NetworkType type) {
        if (shouldShowNetworkChangeDialog()) {
            viewModel.cancelTask();
            showNetworkChangeDialog();
        }
    }

    private void showRunningState(View v) {
        idleContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
        runContainer.setVisibility(View.VISIBLE);
        restartDetect();
    }

    /**
     * Uses the application context, so the toast does not depend on this activity's window.
     */
    private void showToast(String message) {
        Toast.makeText(getApplication(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    @SuppressLint("MissingPermission")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The query runs whatever resultCode is, so the location setting is not rechecked here.
        if (requestCode == 65297) {
            viewModel.startQueryNetInfo();
        }
    }

    @Override
    public void onBackPressed() {
        // During a run, back asks for confirmation instead of closing.
        if (isTaskRunning()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: titles before initViews, which builds the rows from them; the result
        // observer after the rows exist; preferences before any task-button click reads them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lv_activity_detect);

        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(AllDetectViewModel.class);

        // Eleven titles in row order; entries 6 and 7 use the same resource.
        itemTitles = new String[11];
        itemTitles[0] = getString(R.string.lv_task_item_title_task_id);
        itemTitles[1] = getString(R.string.lv_task_item_title_mobile_connection);
        itemTitles[2] = getString(R.string.lv_task_item_title_api_usability);
        itemTitles[3] = getString(R.string.lv_task_item_title_server_live);
        itemTitles[4] = getString(R.string.lv_task_item_title_server_hls);
        itemTitles[5] = getString(R.string.lv_task_item_title_server_vod);
        itemTitles[6] = getString(R.string.lv_dev_net_task_item_mtu);
        itemTitles[7] = getString(R.string.lv_dev_net_task_item_mtu);
        itemTitles[8] = getString(R.string.lv_task_item_title_delay_net);
        itemTitles[9] = getString(R.string.lv_task_item_title_delay_gateway);
        itemTitles[10] = getString(R.string.lv_task_item_title_delay_things);
        updateLayoutDirection();
        initViews();
        observeDetectInfo();
        // Mode 0 gives preferences private to this activity.
        preferences = getPreferences(0);
        registerNetReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so the runnable stops posting after destroy; the runnable also
        // checks isDestroyed.
        if (runStateView != null) {
            runStateView.removeCallbacks(mockProgressRunnable);
        }
        unregisterNetReceiver();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Storage: a grant or a pending rationale just returns. Otherwise the settings dialog is
        // offered.
        if (requestCode == 18) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (shouldShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                return;
            }
            showPermissionDialog(R.string.lv_task_dialog_permission_warm);
        } else if (requestCode == 11) {
            if (permissions.length > 0) {
                boolean allGranted = true;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        if (isLocationPermissionPermanentlyDenied()) {
                            allGranted = false;
                            continue;
                        }
                        showPermissionDialog(R.string.lv_task_dialog_permission_wifi_warm);
                        return;
                    }
                }
                if (allGranted) {
                    startDetectTask();
                }
            } else if (!isLocationPermissionPermanentlyDenied()) {
                showPermissionDialog(R.string.lv_task_dialog_permission_wifi_warm);
            }
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    protected void onRestart() {
        super.onRestart();
        // Returning from the app settings screen rechecks the permissions once, then clears the
        // flag.
        if (pendingSettingsReturn) {
            pendingSettingsReturn = false;
            requestLocationPermission();
        }
    }
}
