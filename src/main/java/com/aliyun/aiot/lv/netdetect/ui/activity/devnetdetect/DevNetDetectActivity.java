/*
 * Drives a device network-detection screen. It reads a device id, an optional history task id and
 * an optional support flag from the intent, then either loads a stored task or checks that the
 * device is online and supports detection. Four check boxes pick the detect types: 1, 2, 4 and 8,
 * which addTestItems labels as port, MTU, bandwidth and ping. Starting a run fills the adapter
 * with a header and a pending placeholder row per type, and view-model LiveData observers later
 * swap each placeholder for result rows in place. Visibility toggles move the screen between idle,
 * running, error and history-loading states, and the finished list can be saved as one image with
 * the header and a QR code of the task ids.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.aiot.lv.netdetect.DevNetDetectManager;
import com.aliyun.aiot.lv.netdetect.R;
import com.aliyun.aiot.lv.netdetect.beans.LvError;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.DevNetDetectResultInfo;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.DevNetTaskState;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetBandWidthTaskResult;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetBaseResult;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetMtuTaskResult;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetPingTaskResult;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetPortTaskResult;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.adapter.DevNetDetectAdapter;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.adapter.OnViewClickListener;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.history.DevNetHistoryActivity;
import com.aliyun.aiot.lv.netdetect.ui.util.QrCodeUtils;
import com.aliyun.aiot.lv.netdetect.ui.util.ViewCaptureUtils;
import com.aliyun.aiot.lv.netdetect.ui.util.ViewStateUtils;
import com.aliyun.aiot.lv.netdetect.ui.view.TaskDialog;
import com.aliyun.aiot.lv.netdetect.utils.BitmapSaveUtils;
import com.aliyun.iot.aep.sdk.log.ALog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 设备网络检测页
 */
public class DevNetDetectActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "DevNetDetectActivity";

    /**
     * These keys name the intent extras; the device-id and support keys are also read as query
     * parameters on the intent's data URI.
     */
    private static final String EXTRA_IOT_ID = "iotId";
    private static final String EXTRA_TASK_ID = "historyTaskId";
    private static final String EXTRA_DEVICE_SUPPORT = "deviceSupport";
    /**
     * Request code that onRequestPermissionsResult matches before it reacts to a
     * storage-permission answer.
     */
    private static final int REQ_WRITE_STORAGE_PERMISSION = 0x11;

    /**
     * Preference key; when it holds true, the run button starts detection without the confirm
     * dialog.
     */
    private static final String XML_NAME_IGNORE_TIP = "ignore_tip_before_run";

    private String iotId;
    private SharedPreferences prefs;

    private DevNetDetectViewModel viewModel;

    private ImageView backIcon;
    private ImageView historyIcon;

    private ViewGroup idleLayout;
    private ViewGroup errorLayout;
    private TextView netTypeText;
    private Button retryButton;

    private Button runButton;
    private ProgressBar progressBar;

    private RecyclerView recyclerView;
    private DevNetDetectAdapter adapter;

    private CheckBox[] itemBoxes;
    private Button selectAllButton;

    /**
     * Set when the intent carries the task-id extra; it hides the history icon, loads a stored
     * task instead of checking support, and changes how back and cancel behave.
     */
    private boolean fromHistory;
    /**
     * Tri-state: null means support is not yet known and triggers the online check; true or false
     * comes from the intent or the view model.
     */
    private Boolean deviceSupport;

    /**
     * Holds the history task id from the intent, or the id returned by startDetect for a live run;
     * it is passed to isTaskRunning and cancelDetect, and showIdleState clears it.
     */
    private String taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lv_activity_dev_net_detect);
        // getPreferences is scoped to this activity, so the skip-tip flag is not shared with other
        // screens.
        prefs = getPreferences(MODE_PRIVATE);
        // parseIntent must run before setupViews, which reads fromHistory, and setupViewModel runs
        // last because its observers and loadSupportState update views created here.
        parseIntent();
        setupViews();
        setupViewModel();
    }

    public static void launch(Context context, @NonNull String iotId, @Nullable String historyTaskId) {
        // Leaving the support flag out keeps deviceSupport null, so the screen asks the view model
        // whether the device is online.
        launch(context, iotId, historyTaskId, null);
    }

    public static void launch(
            Context context, @NonNull String iotId, @Nullable String historyTaskId, @Nullable Boolean deviceSupport) {

        Intent intent = new Intent(context, DevNetDetectActivity.class);
        intent.putExtra(EXTRA_IOT_ID, iotId);
        intent.putExtra(EXTRA_TASK_ID, historyTaskId);
        // With no support extra, parseIntent falls back to the URI query parameter and otherwise
        // leaves deviceSupport null.
        if (deviceSupport != null) {
            intent.putExtra(EXTRA_DEVICE_SUPPORT, deviceSupport);
        }
        context.startActivity(intent);
    }

    /**
     * 展示界面
     */
    private void setupViews() {
        TextView tilTv = findViewById(R.id.header_title_tv);
        tilTv.setText(R.string.lv_dev_net_task_title);

        backIcon = findViewById(R.id.header_back_iv);
        backIcon.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });

        historyIcon = findViewById(R.id.header_history_iv);
        // History mode hides the icon so a stored result cannot open another history list.
        if (fromHistory) {
            historyIcon.setVisibility(View.GONE);
        } else {
            historyIcon.setVisibility(View.VISIBLE);
        }
        historyIcon.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                DevNetHistoryActivity.start(DevNetDetectActivity.this, iotId);
            }
        });

        idleLayout = findViewById(R.id.idle_cl);

        errorLayout = findViewById(R.id.error_cl);
        netTypeText = findViewById(R.id.net_connect_type_tv);

        retryButton = findViewById(R.id.error_task_retry_btn);
        retryButton.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                runDetect();
            }
        });

        runButton = findViewById(R.id.task_btn);
        runButton.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Once the user has chosen to skip the tip, detection starts at once; otherwise
                // the confirm dialog decides.
                if (shouldSkipTip()) {
                    runDetect();
                } else {
                    showRunConfirmDialog();
                }
            }
        });

        progressBar = findViewById(R.id.support_check_pb);

        // The run button starts disabled; updateRunButton enables it only after support is known
        // and a box is checked.
        ViewStateUtils.setEnabled(false, runButton);

        // runButton must already be bound here, because setupCheckBoxes calls selectAll, which
        // calls updateRunButton on it.
        setupCheckBoxes();

        setupRecyclerView();

        // Runs after setupCheckBoxes, because the check is posted on selectAllButton, which that
        // method binds.
        scheduleIconCheck();
    }

    private boolean shouldSkipTip() {
        // Defaults to false, so the confirm dialog is shown until a saved choice says otherwise.
        return prefs.getBoolean(XML_NAME_IGNORE_TIP, false);
    }

    private void showRunConfirmDialog() {
        TaskDialog.Builder dialog = new TaskDialog.Builder(this);
        dialog.setMessageRes(R.string.lv_dev_net_dialog_run_confirm_msg);
        dialog.setTitleVisible(false);
        // Cancel and confirm both store the boolean the dialog reports; only confirm goes on to
        // start detection.
        dialog.setOnCancelListener(tip -> saveIgnoreTip(tip));
        dialog.setOnConfirmListener(sure -> confirmRun(sure));
        dialog.show();
    }

    private void confirmRun(boolean tip) {
        saveIgnoreTip(tip);
        runDetect();
    }

    private void saveIgnoreTip(boolean tip) {
        prefs.edit().putBoolean(XML_NAME_IGNORE_TIP, tip).apply();
    }

    private void scheduleIconCheck() {
        // Posting waits until layout has run, so the button locations and heights read in
        // adjustIdleIcon are measured values.
        selectAllButton.post(this::adjustIdleIcon);
    }

    private void adjustIdleIcon() {
        // The post can fire after the activity has started finishing, so it does nothing then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Measures the gap between the bottom of the select-all button and the top of the run
        // button. For example, a select-all bottom at 900 px and a run top at 940 px give a 40 px
        // gap; at density 3, dpToPx(20) is 60 px, so the idle icon shrinks.
        int[] runLoc = new int[2];
        int[] selectLoc = new int[2];
        runButton.getLocationInWindow(runLoc);
        selectAllButton.getLocationInWindow(selectLoc);
        int top = selectLoc[1] + selectAllButton.getHeight();
        int sp = runLoc[1] - top;
        if (sp < dpToPx(20)) {
            resizeIdleTopIcon();
        }
    }

    public int dpToPx(float dp) {
        // Uses the system display metrics rather than this activity's resources; at density 2.0,
        // dpToPx(20) returns 40.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    private void resizeIdleTopIcon() {
        ALog.w(TAG, "resizeIdleTopIcon");
        ImageView iconIv = findViewById(R.id.idle_iv);
        ViewGroup.LayoutParams lp = iconIv.getLayoutParams();
        // Only margin layout params carry topMargin, so other param types leave the icon
        // unchanged.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = ((ViewGroup.MarginLayoutParams) lp);
            // Halves the top margin and scales the height to 80 percent, cast back to int; a 48 px
            // margin becomes 24 and a 150 px height becomes 120.
            mlp.topMargin /= 2;
            mlp.height *= 0.8;
            iconIv.setLayoutParams(mlp);
        }
    }

    private void setupCheckBoxes() {
        // Array order is port, MTU, bandwidth, ping, following the view ids; getSelectedTypes and
        // updateRunButton walk it in this order.
        itemBoxes = new CheckBox[4];
        itemBoxes[0] = findViewById(R.id.cb_test_item_port);
        itemBoxes[1] = findViewById(R.id.cb_test_item_mtu);
        itemBoxes[2] = findViewById(R.id.cb_test_item_band_width);
        itemBoxes[3] = findViewById(R.id.cb_test_item_ping);

        for (CheckBox box : itemBoxes) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.lv_checkbox_bg);
            if (drawable != null) {
                // Bounds are raw pixels, so the box icon is 52 px square at any density.
                drawable.setBounds(0, 0, 52, 52);
                box.setCompoundDrawables(drawable, null, null, null);
            }
            // The listener is attached before selectAll, so checking every box there also runs
            // onCheckedChanged for each box whose state changes.
            box.setOnCheckedChangeListener(this);
        }

        selectAllButton = findViewById(R.id.btn_select_all);
        selectAllButton.setOnClickListener(this::onSelectAllClicked);

        selectAll();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (itemBoxes == null) {
            return;
        }

        // Unchecking any box switches the label to select-all; checking only switches it to
        // unselect-all once every box is checked.
        if (selectAllButton != null) {
            if (!isChecked) {
                selectAllButton.setText(R.string.lv_dev_net_task_select_all);
            } else if (isAllSelected()) {
                selectAllButton.setText(R.string.lv_dev_net_task_unselect_all);
            }
        }

        // Checking a box while support is confirmed is enough to enable the run button; every
        // other change recomputes the state through updateRunButton.
        if (isChecked && deviceSupport != null && deviceSupport) {
            ViewStateUtils.setEnabled(true, runButton);
            return;
        }

        boolean support = deviceSupport != null && deviceSupport;
        updateRunButton(support);
    }

    private void selectAll() {
        if (itemBoxes == null) {
            return;
        }
        // setChecked fires onCheckedChanged for each box that actually changes state; the label
        // and run button are then set once more for the final state.
        for (CheckBox box : itemBoxes) {
            box.setChecked(true);
        }
        if (selectAllButton != null) {
            selectAllButton.setText(R.string.lv_dev_net_task_unselect_all);
        }

        boolean support = deviceSupport != null && deviceSupport;
        updateRunButton(support);
    }

    private void clearSelection() {
        if (itemBoxes == null) {
            return;
        }
        // Leaves every box unchecked, so updateRunButton disables the run button even when the
        // device is supported.
        for (CheckBox box : itemBoxes) {
            box.setChecked(false);
        }
        if (selectAllButton != null) {
            selectAllButton.setText(R.string.lv_dev_net_task_select_all);
        }

        boolean support = deviceSupport != null && deviceSupport;
        updateRunButton(support);
    }

    private boolean isAllSelected() {
        if (itemBoxes == null) {
            return false;
        }
        // Returns true only when all four boxes are checked; one unchecked box is enough for
        // false.
        for (CheckBox box : itemBoxes) {
            if (!box.isChecked()) {
                return false;
            }
        }
        return true;
    }

    private void onSelectAllClicked(View v) {
        // Toggles: with all boxes checked it clears them, otherwise, even with some checked, it
        // checks all.
        if (isAllSelected()) {
            clearSelection();
        } else {
            selectAll();
        }
    }

    /**
     * Enabled only when support is true and at least one box is checked; with support false the
     * loop is skipped and the button is always disabled.
     */
    private void updateRunButton(boolean support) {
        boolean selected = false;
        if (support) {
            for (CheckBox test : itemBoxes) {
                if (test.isChecked()) {
                    selected = true;
                    break;
                }
            }
        }
        ViewStateUtils.setEnabled(selected, runButton);
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 取消item动画
        recyclerView.setItemAnimator(null);
        adapter = new DevNetDetectAdapter(DevNetDetectActivity.this);
        recyclerView.setAdapter(adapter);
        // Allows the RecyclerView to skip re-measuring itself when the adapter contents change.
        recyclerView.setHasFixedSize(true);
        adapter.setOnActionListener(new DevNetDetectAdapter.OnActionListener() {

            @Override
            public void onRetry() {
                runDetect();
            }

            @Override
            public void onSave() {
                // Saving needs write-storage permission; when it is missing, only the request is
                // made, so after granting the user must tap save again.
                if (hasStoragePermission()) {
                    saveResultImage();
                } else {
                    requestStoragePermission();
                }
            }
        });
    }

    private void showErrorState(boolean state, String text) {
        // The error view hides the history icon, the result list and the idle layout together.
        historyIcon.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        idleLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        // An empty text keeps whatever the net-type view already shows.
        if (!TextUtils.isEmpty(text)) {
            netTypeText.setText(text);
        }
        // The retry button appears only when the caller passes true.
        retryButton.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    private void showRunningState() {
        historyIcon.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        idleLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    private void showHistoryLoading() {
        historyIcon.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        idleLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        // Clears any earlier rows before showing a single loading row, so handleResultInfo starts
        // from an empty list.
        if (adapter != null) {
            adapter.reset();
            adapter.showLoading(getString(R.string.lv_dev_net_history_loading));
        }
    }

    private void showIdleState() {
        historyIcon.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        idleLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        // Returning to idle forgets the last task id and checks every box again.
        resetTaskState();
    }

    private void resetTaskState() {
        taskId = null;
        //默认选中全部选项
        selectAll();
    }

    /**
     * 处理数据
     */
    private void setupViewModel() {
        // The provider is bound to this activity, so the same view model instance and its LiveData
        // outlive a configuration change.
        viewModel = new ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(DevNetDetectViewModel.class);

        viewModel.devOnline.observe(this, this::onOfflineChanged);
        viewModel.devSupported.observe(this, this::onSupportChanged);
        // Progress results patch rows that already exist; history results first rebuild the
        // placeholder rows and then patch them.
        viewModel.progressResult.observe(this, info -> updateResults(info));
        viewModel.historyResult.observe(this, this::handleResultInfo);
        viewModel.progressValue.observe(this, this::onProgressChanged);
        // Any finished value, true or false, refreshes the adapter and marks detection as
        // finished.
        viewModel.finished.observe(this, this::onRefreshRequested);
        viewModel.error.observe(DevNetDetectActivity.this, this::showError);

        // History mode loads the stored task and shows a loading row; live mode starts from the
        // support check.
        if (fromHistory) {
            viewModel.loadTask(iotId, taskId);
            showHistoryLoading();
        } else {
            loadSupportState();
        }
    }

    @NonNull
    private List<DevNetDetectAdapter.Item> buildPingItems(List<DevNetPingTaskResult.PingBean> pingList) {
        // Adds one ping row per target, labeled with its ip and the delay text; a null or empty
        // list yields no rows, so updateResultView inserts nothing after removing the placeholder.
        List<DevNetDetectAdapter.Item> items = new ArrayList<>();
        if (pingList != null && pingList.size() > 0) {
            for (DevNetPingTaskResult.PingBean ping : pingList) {
                items.add(new DevNetDetectAdapter.Item(9, ping.getIp(), buildPingText(ping.getDelay())));
            }
        }
        return items;
    }

    // Joins the delays with " | ", marking -1 as failed; all failed means unreachable
    private String buildPingText(List<Integer> delays) {
        int textRes;
        if (delays != null && delays.size() > 0) {
            StringBuilder builder = new StringBuilder();
            boolean allFailed = true;
            // Worked example: delays 12, -1 and 30 give "12 | <fail text> | 30", while -1 and -1
            // give the unreachable string. Each -1 is replaced by the fail string while the other
            // values are appended as numbers.
            for (Integer delay : delays) {
                Object text = delay;
                if (delay.intValue() != -1) {
                    allFailed = false;
                }
                if (builder.length() > 0) {
                    builder.append(" | ");
                }
                if (delay.intValue() == -1) {
                    text = getString(R.string.lv_dev_net_task_fail);
                }
                builder.append(text);
            }
            if (!allFailed) {
                return builder.toString();
            }
            textRes = R.string.lv_dev_net_task_fail_unreachable;
        } else {
            // A null or empty delay list reports the plain fail string, not the unreachable one.
            textRes = R.string.lv_dev_net_task_fail;
        }
        return getString(textRes);
    }

    @NonNull
    private List<DevNetDetectAdapter.Item> buildBandwidthItems(List<String> uploadSpeed, List<String> downloadSpeed) {
        List<DevNetDetectAdapter.Item> items = new ArrayList<>();
        // Bandwidth always yields exactly one row holding the parsed upload and download lists, so
        // updateResultView always inserts it.
        items.add(new DevNetDetectAdapter.Item(8, parseDoubles(uploadSpeed), parseDoubles(downloadSpeed)));
        return items;
    }

    @NonNull
    private List<DevNetDetectAdapter.Item> buildMtuItems(List<DevNetMtuTaskResult.MtuBean> mtuList) {
        List<DevNetDetectAdapter.Item> items = new ArrayList<>();
        if (mtuList != null && mtuList.size() > 0) {
            for (DevNetMtuTaskResult.MtuBean mtuBean : mtuList) {
                int realMtu = mtuBean.getMtu();
                // An MTU of 0 shows the execute-failure string; any other value, such as 1500, is
                // shown as its number.
                items.add(new DevNetDetectAdapter.Item(7, mtuBean.getIp(),
                        realMtu == 0 ? getString(R.string.lv_dev_net_task_fail_execute_detect) : String.valueOf(realMtu)));
            }
        }
        return items;
    }

    @NonNull
    private List<DevNetDetectAdapter.Item> buildPortItems(List<DevNetPortTaskResult.PortBean> portList) {
        List<DevNetDetectAdapter.Item> items = new ArrayList<>();
        if (portList != null && portList.size() > 0) {
            for (DevNetPortTaskResult.PortBean portBean : portList) {
                // The row label joins ip and port with a colon, and the reachable flag is passed
                // as the row's value.
                items.add(new DevNetDetectAdapter.Item(6, portBean.getIp() + ":" + portBean.getPort(), portBean.isReachable()));
            }
        }
        return items;
    }

    private List<Double> parseDoubles(List<String> list) {
        List<Double> result = new ArrayList<>();
        if (list != null && list.size() > 0) {
            // Entries that fail to parse are logged and dropped while order is kept; "1.5", "x",
            // "2" give 1.5 and 2.0.
            for (String s : list) {
                try {
                    result.add(Double.parseDouble(s));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    private void startTasks(List<Integer> types) {
        if (adapter == null) {
            return;
        }
        // The first row always shows the device id labeled IoTID; buildTaskIdText later reads it
        // together with every TaskID row.
        adapter.clear();
        List<DevNetDetectAdapter.Item> items = new ArrayList<>();
        items.add(new DevNetDetectAdapter.Item(10, "IoTID", iotId));
        addTestItems(types, items);
        // Progress is reset before the new rows are set, so the new run does not show the previous
        // run's progress.
        adapter.resetProgress();
        adapter.setItems(items);
    }

    private void addTestItems(List<Integer> types, List<DevNetDetectAdapter.Item> items) {
        // Null or empty types leave only the IoTID row.
        if (types == null || types.size() == 0 || items == null) {
            return;
        }

        // 是否包含端口号探测
        if (types.contains(1)) {
            // Each selected type adds a header row whose value is the detect type and then a row
            // with data 0; findItemIndex treats that second row as the pending slot. The rows
            // always follow port, MTU, bandwidth, ping order, whatever order types has.
            items.add(new DevNetDetectAdapter.Item(4, getString(R.string.lv_dev_net_task_item_port), 1));
            items.add(new DevNetDetectAdapter.Item(5, 0));
        }

        // 是否包含MTU探测
        if (types.contains(2)) {
            items.add(new DevNetDetectAdapter.Item(4, getString(R.string.lv_dev_net_task_item_mtu), 2));
            items.add(new DevNetDetectAdapter.Item(5, 0));
        }

        // 是否包含带宽探测
        if (types.contains(4)) {
            items.add(new DevNetDetectAdapter.Item(4,
                    getString(R.string.lv_dev_net_task_item_subtitle_band_width), 4));
            items.add(new DevNetDetectAdapter.Item(5, 0));
        }

        // 是否包含Ping探测
        if (types.contains(8)) {
            items.add(new DevNetDetectAdapter.Item(4, getString(R.string.lv_dev_net_task_item_ping), 8));
            items.add(new DevNetDetectAdapter.Item(5, 0));
        }
    }

    private List<Integer> getSelectedTypes() {
        List<Integer> types = new ArrayList<>();
        for (CheckBox box : itemBoxes) {
            if (box.isChecked()) {
                Object tag = box.getTag();
                // A type comes from a checked box's tag, which must be a digit-only String; boxes
                // with other tags add nothing even when checked.
                if (tag instanceof String && TextUtils.isDigitsOnly((String) tag)) {
                    types.add(Integer.parseInt((String) tag));
                }
            }
        }
        return types;
    }

    private void resetAdapter() {
        // Refreshes the rows first and then tells the adapter detection has finished.
        refreshAdapter();
        if (adapter != null) {
            adapter.onDetectFinished();
        }
    }

    @Override
    public void onBackPressed() {
        // In live mode an error screen goes back to idle instead of leaving the activity.
        if (!fromHistory && isErrorShown()) {
            showIdleState();
        } else {
            boolean running = isTaskRunning();
            // In history mode a running task is cancelled and the activity closes at once; in live
            // mode the intercept dialog asks first and the activity stays until the user answers.
            if (running && fromHistory) {
                // 直接返回, 结束当前任务
                viewModel.cancelDetect(taskId);
            } else if (running) {
                // 弹窗提示用户
                showInterceptDialog();
                return;
            }
            super.onBackPressed();
        }
    }

    /**
     * 离线状态监听
     *
     * @param online 状态
     */
    private void onOfflineChanged(Boolean online) {
        // Only an explicit false acts; null and true are ignored.
        if (online != null && !online) {
            // Forcing support to false disables the boxes and keeps the run button off; the
            // history icon is re-enabled after disableTestItems turned it off, so the order of
            // these two calls matters.
            deviceSupport = false;
            disableTestItems();
            ViewStateUtils.setEnabled(true, historyIcon);
            updateRunButton(false);
            hideProgress();
            showOfflineDialog();
        }
    }

    /**
     * 设备支持情况监听
     *
     * @param support 设备是否支持
     */
    private void onSupportChanged(Boolean support) {
        // Null means no answer yet and changes nothing.
        if (support == null) {
            return;
        }
        deviceSupport = support;
        if (deviceSupport) {
            enableTestItems();
        } else {
            disableTestItems();
            // When the device is unsupported, the dialog's only action closes the activity.
            showNotSupportDialog();
        }
        // The support-check spinner is hidden whichever answer arrives.
        hideProgress();
        updateRunButton(deviceSupport != null && deviceSupport);
    }

    private void enableTestItems() {
        ViewStateUtils.setEnabled(true, itemBoxes);
        ViewStateUtils.setEnabled(true, selectAllButton, historyIcon);
    }

    private void disableTestItems() {
        ViewStateUtils.setEnabled(false, itemBoxes);
        ViewStateUtils.setEnabled(false, selectAllButton, historyIcon);
    }

    /**
     * 探测结果监听
     *
     * @param result 探测结果信息
     */
    private synchronized void updateResults(DevNetDetectResultInfo result) {
        DevNetBaseResult[] allTasks = result.getAllTasks();
        if (allTasks == null) {
            return;
        }
        for (DevNetBaseResult localResult : allTasks) {
            if (localResult.getState() == 0) {
                continue;
            }
            int index = findItemIndex(localResult.getNetworkDetectType());
            if (index != -1) {
                updateResultView(index, localResult);
            }
        }
    }

    private void updateResultView(int index, DevNetBaseResult result) {
        // Failed tasks keep their placeholder row, now marked with the failure state; only other
        // results replace it.
        if (tryMarkFailed(index, result)) {
            return;
        }

        // Worked example: rows IoTID, header(1) and placeholder at index 2, plus a port result
        // with two entries, become IoTID, header(1), TaskID and two port rows, with the TaskID row
        // inserted at index 2.
        List<DevNetDetectAdapter.Item> items = adapter.getItems();
        items.remove(index);
        // Adapter notifications use toAdapterPosition because list indexes are not passed to
        // notify calls directly.
        adapter.notifyItemRemoved(adapter.toAdapterPosition(index));

        List<DevNetDetectAdapter.Item> builtItems = null;
        // The detect type decides which result subclass the base result is cast to; an unknown
        // type leaves builtItems null, so nothing is inserted after the removal.
        switch (result.getNetworkDetectType()) {
            case 1:
                builtItems = buildPortItems(((DevNetPortTaskResult) result).getPortList());
                break;
            case 2:
                builtItems = buildMtuItems(((DevNetMtuTaskResult) result).getMtuList());
                break;
            case 4:
                DevNetBandWidthTaskResult bandWidth = (DevNetBandWidthTaskResult) result;
                builtItems = buildBandwidthItems(bandWidth.getUploadSpeed(), bandWidth.getDownloadSpeed());
                break;
            case 8:
                builtItems = buildPingItems(((DevNetPingTaskResult) result).getPingList());
                break;
            default:
        }
        // An empty built list inserts nothing, not even the TaskID row, so the type's slot is left
        // empty.
        if (builtItems != null && builtItems.size() > 0) {
            builtItems.add(0, new DevNetDetectAdapter.Item(
                    10, "TaskID", result.getNetworkDetectTaskId()));
            items.addAll(index, builtItems);
            adapter.notifyItemRangeInserted(adapter.toAdapterPosition(index), builtItems.size());
        }
    }

    private boolean tryMarkFailed(int index, DevNetBaseResult result) {
        List<DevNetDetectAdapter.Item> items = adapter.getItems();

        boolean fail;
        String taskId;
        // A create failure has no task id to show; an execute failure keeps the task id so it can
        // be displayed and added to the saved QR code.
        if (DevNetTaskState.isStateFailCreate(result.getState())) {
            fail = true;
            taskId = null;
        } else if (DevNetTaskState.isStateFailExecute(result.getState())) {
            fail = true;
            taskId = result.getNetworkDetectTaskId();
        } else {
            fail = false;
            taskId = null;
        }

        if (!fail) {
            return false;
        }

        // Writes the failure state into the placeholder's data, which the adapter can render and
        // which stops findItemIndex from matching it again.
        DevNetDetectAdapter.Item item = items.get(index);
        item.setData(result.getState());
        adapter.notifyItemChanged(adapter.toAdapterPosition(index));

        if (!TextUtils.isEmpty(taskId)) {
            // The TaskID row is inserted at the placeholder's index, pushing the placeholder one
            // row down under its header.
            adapter.addItem(index, new DevNetDetectAdapter.Item(
                    10, "TaskID", taskId));
        }

        return true;
    }

    private int findItemIndex(int networkDetectType) {
        // Finds the header row whose value equals the detect type and returns the index of the row
        // right after it, but only if that row has type 5 and Integer data 0. Rows IoTID,
        // header(1), slot, header(2), slot give 4 for type 2.
        List<DevNetDetectAdapter.Item> items = adapter.getItems();
        if (items == null) {
            return -1;
        }
        for (int i = 0, size = items.size(); i < size; i++) {
            DevNetDetectAdapter.Item item = items.get(i);
            if (item.getType() != 4) {
                continue;
            }
            Object type = item.getValue();
            if (!(type instanceof Integer)
                    || ((Integer) type) != networkDetectType) {
                continue;
            }
            int next = i + 1;
            // A header at the end of the list has no slot after it and is skipped.
            if (next >= size) {
                continue;
            }
            item = items.get(next);
            if (item.getType() != 5) {
                continue;
            }
            Object state = item.getData();
            if (state instanceof Integer && (((Integer) state) == 0)) {
                return next;
            }
        }
        return -1;
    }

    private void handleResultInfo(DevNetDetectResultInfo info) {
        if (info == null) {
            return;
        }
        // History results rebuild the rows from the task's pending types before applying results,
        // because no run on this screen created them.
        startTasks(info.getPendingDetectTypes());
        updateResults(info);
    }

    private void loadSupportState() {
        // A support flag from the intent skips the online check and applies the known answer at
        // once.
        boolean isCheckMode = deviceSupport != null;
        if (isCheckMode && deviceSupport) {
            onSupportChanged(true);
            return;
        } else if (isCheckMode) {
            onSupportChanged(false);
            return;
        }
        // With no flag, the spinner shows while the view model checks that the device is online,
        // and the test items stay disabled until the answers arrive.
        showProgress();
        viewModel.checkDevOnline(iotId);
        disableTestItems();
    }

    private String getUriParam(Intent intent, String key) {
        // Returns null when there is no intent, no data URI or no such query parameter.
        if (intent == null) {
            return null;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return null;
        }
        return uri.getQueryParameter(key);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            showToastRes(R.string.lv_dev_net_params_error);
            finish();
            return;
        }
        // The extra takes precedence; the data URI query parameter is used only when the extra is
        // missing or empty.
        iotId = intent.getStringExtra(EXTRA_IOT_ID);
        if (TextUtils.isEmpty(iotId)) {
            iotId = getUriParam(intent, EXTRA_IOT_ID);
        }
        if (intent.hasExtra(EXTRA_DEVICE_SUPPORT)) {
            // The support extra may be an int or a boolean. A boolean stored under this key makes
            // getIntExtra return the -1 default, so it is then read as a boolean; any int other
            // than 0 means supported.
            int supportState = intent.getIntExtra(EXTRA_DEVICE_SUPPORT, -1);
            if (supportState == -1) {
                deviceSupport = intent.getBooleanExtra(EXTRA_DEVICE_SUPPORT, false);
            } else {
                deviceSupport = supportState != 0;
            }
        } else {
            String junkParam = getUriParam(intent, EXTRA_DEVICE_SUPPORT);
            if (junkParam != null) {
                // From the URI, digit-only text counts as supported when it contains any non-zero
                // digit, so "010" is true and "000" is false. Only the exact strings "true" and
                // "false" are read otherwise, and anything else, including an empty value, leaves
                // support unknown.
                if (!junkParam.isEmpty() && TextUtils.isDigitsOnly(junkParam)) {
                    deviceSupport = junkParam.replace("0", "").length() > 0;
                } else {
                    if (junkParam.equals("true")) {
                        deviceSupport = true;
                    } else if (junkParam.equals("false")) {
                        deviceSupport = false;
                    }
                }
            }
        }
        if (TextUtils.isEmpty(iotId)) {
            showToastRes(R.string.lv_dev_net_params_error);
            finish();
        }
        if (intent.hasExtra(EXTRA_TASK_ID)) {
            fromHistory = true;
            // The stored id is later used for loadTask, for the running check and for
            // cancelDetect.
            taskId = intent.getStringExtra(EXTRA_TASK_ID);
        }
    }

    private void onProgressChanged(Integer progress) {
        // A null progress value is ignored, so the adapter keeps its last progress.
        if (adapter == null || progress == null) {
            return;
        }
        adapter.setProgress(progress);
    }

    private void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void refreshAdapter() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    private boolean isErrorShown() {
        // isShown is true only if the error layout and all of its ancestors are visible and
        // attached, so a hidden parent also counts as not shown.
        return errorLayout != null && errorLayout.isShown();
    }

    private void onRefreshRequested(Boolean refreshing) {
        // Any value of the finished LiveData triggers the reset; the flag itself is not read.
        resetAdapter();
    }

    private void showError(LvError error) {
        if (error == null) {
            return;
        }
        // Codes 65540 and 65538 map to the not-supported and parameter-error messages with no
        // retry; any other error offers retry only in live mode.
        if (error.getErrorCode() == 65540) {
            showErrorState(false, getString(R.string.lv_dev_net_task_not_support));
        } else if (error.getErrorCode() == 65538) {
            showErrorState(false, getString(R.string.lv_dev_net_task_param_error));
        } else {
            showErrorState(!fromHistory, getString(R.string.task_default_error_info));
        }
    }

    private void runDetect() {
        // Placeholder rows are built and the running view shown before the task starts, so
        // findItemIndex has slots for the results; the returned id becomes taskId for later checks
        // and cancels.
        List<Integer> types = getSelectedTypes();
        startTasks(types);
        showRunningState();
        taskId = viewModel.startDetect(iotId, types);
    }

    private boolean isTaskRunning() {
        // Whether a task is running is asked from the shared DevNetDetectManager by task id, not
        // tracked on this screen.
        boolean running = DevNetDetectManager.getInstance().isTaskRunning(taskId);
        ALog.w(TAG, "taskId:" + taskId + "\tisRunning:" + running);
        return running;
    }

    private void showInterceptDialog() {
        TaskDialog.Builder dialog = new TaskDialog.Builder(this);
        dialog.setMessageRes(R.string.lv_task_intercept_msg);
        dialog.setCancelText(R.string.lv_task_dialog_cancel);
        dialog.setConfirmText(R.string.lv_task_dialog_exit);
        dialog.setConfirmTextColor(R.color.item_warm_red);
        // Not cancelable, so the user must either keep waiting or confirm the exit; only confirm
        // has a listener.
        dialog.setCancelable(false);
        dialog.setOnConfirmListener(this::onCancelConfirmed);
        dialog.show();
    }

    private void onCancelConfirmed(boolean confirm) {
        // The task is always cancelled; history mode then closes the screen, while live mode
        // returns to idle.
        viewModel.cancelDetect(taskId);
        if (fromHistory) {
            finish();
        } else {
            showIdleState();
        }
    }

    private void showNotSupportDialog() {
        TaskDialog.Builder dialog = new TaskDialog.Builder(this);
        dialog.setMessageRes(R.string.lv_dev_net_dialog_detect_not_support_msg);
        dialog.setTitleVisible(false);
        // Its only button closes the activity, since detection cannot run on an unsupported
        // device.
        dialog.setCancelable(false);
        dialog.setConfirmText(R.string.lv_task_dialog_exit);
        dialog.setConfirmTextColor(R.color.item_warm_red);
        dialog.setOnConfirmListener(this::onExitConfirmed);
        dialog.show();
    }

    private void onExitConfirmed(boolean ignored) {
        finish();
    }

    private void showOfflineDialog() {
        TaskDialog.Builder dialog = new TaskDialog.Builder(this);
        dialog.setMessageRes(R.string.lv_dev_net_dialog_offline_msg);
        dialog.setTitleVisible(false);
        dialog.setCancelable(false);
        // The empty cancel listener just closes the dialog, leaving the screen with its test items
        // and run button disabled.
        dialog.setOnCancelListener(ignored -> { });
        dialog.show();
    }

    private void saveResultImage() {
        // Stacks the header, an optional QR code and the captured result list into one bitmap.
        // Example: header 150, list 2000, QR 320 and a 60 px margin give a total height of 2590,
        // with the QR at y 210 and the list at y 590.
        View header = findViewById(R.id.header_cl);
        int headerHeight = header.getHeight();
        // The back icon is hidden only while the header is captured, so it does not appear in the
        // saved image.
        backIcon.setVisibility(View.INVISIBLE);
        Bitmap headerBitmap = ViewCaptureUtils.captureView(header, -1);
        backIcon.setVisibility(View.VISIBLE);

        Bitmap itemBitmap = ViewCaptureUtils.captureRecyclerView(recyclerView, false, false);
        // If the list cannot be captured, nothing is saved and only the failure toast is shown.
        if (itemBitmap == null) {
            showToastRes(R.string.lv_dev_net_task_save_fail);
            return;
        }

        Bitmap idBitmap = QrCodeUtils.createQrCode(buildTaskIdText(), 320, 320);
        int margin = dpToPx(20);
        int totalHeight = headerHeight + itemBitmap.getHeight();
        int idHeight = 0;
        // Without a QR bitmap, no space or margins are reserved and the list is drawn straight
        // under the header.
        if (idBitmap != null) {
            idHeight = idBitmap.getHeight();
            totalHeight += idHeight + 2 * margin;
        }

        // The canvas width is the header's width, and the list bitmap is drawn at x 0 with the
        // same width.
        Bitmap result = Bitmap.createBitmap(header.getWidth(), totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.parseColor("#F0F2F7"));
        float top = 0;
        canvas.drawBitmap(headerBitmap, 0, top, null);
        if (idBitmap != null) {
            top = headerHeight + margin;
            // The QR is centered using its height as its width, which holds because it is created
            // 320 by 320.
            canvas.drawBitmap(idBitmap, (result.getWidth() - idHeight) / 2f, top, null);
        }
        top = headerHeight;
        if (idBitmap != null) {
            top += idHeight + 2 * margin;
        }
        canvas.drawBitmap(itemBitmap, 0, top, null);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd_HHmmss", Locale.CHINA);
        String timeStamp = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        String fileName = "dev_net_detect_result_" + timeStamp + ".jpg";
        // An empty returned path means the save failed, and the toast says so.
        String filePath = BitmapSaveUtils.saveBitmap(this, result, fileName);

        showToast(getString(TextUtils.isEmpty(filePath) ? R.string.lv_dev_net_task_save_fail : R.string.lv_dev_net_task_save_success));
    }

    private String buildTaskIdText() {
        // Joins the values of every type-10 row with " & ": the device id from the IoTID row
        // first, then each TaskID row in list order. The joined text is what the QR code encodes.
        StringBuilder builder = new StringBuilder();
        if (adapter != null) {
            List<DevNetDetectAdapter.Item> items = adapter.getItems();
            if (items != null && items.size() > 0) {
                for (DevNetDetectAdapter.Item item : items) {
                    if (item.getType() == 10) {
                        if (builder.length() != 0) {
                            builder.append(" & ");
                        }
                        builder.append(item.getValue());
                    }
                }
            }
        }
        return builder.toString();
    }

    private void showTaskDialog(String msg) {
        TaskDialog.Builder dialog = new TaskDialog.Builder(this);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.setConfirmText(R.string.lv_task_dialog_setting);
        dialog.setCancelText(R.string.lv_task_dialog_cancel);
        // The confirm button opens this app's settings page, where a permanently denied permission
        // can still be granted.
        dialog.setOnConfirmListener(this::openAppSettings);
        dialog.show();
    }

    private void requestStoragePermission() {
        // Asks for write-storage permission only when it is not already granted.
        if (!hasStoragePermission()) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, REQ_WRITE_STORAGE_PERMISSION);
        }
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQ_WRITE_STORAGE_PERMISSION) {
            return;
        }
        // A grant does nothing here. A denial shows the settings dialog only when the system says
        // no rationale should be shown, which covers a request the user has blocked from being
        // asked again.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            if (!shouldShowPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showTaskDialog(getString(R.string.lv_task_dialog_permission_warm));
            }
        }
    }

    private boolean shouldShowPermissionRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
    }

    private void openAppSettings(boolean isOk) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The settings activity starts in its own task, and the passed boolean is ignored.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    private void showToast(String text) {
        // Uses the application context, so a toast shown just before finish(), as in parseIntent,
        // is not tied to this activity.
        Toast.makeText(getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    private void showToastRes(@StringRes int id) {
        Toast.makeText(getApplication(), id, Toast.LENGTH_SHORT).show();
    }
}
