/*
 * Shows the network-detection task history of one device, whose iotId arrives as an intent extra
 * set by start(). onCreate builds the list, then asks DevNetHistoryViewModel to load records for
 * that iotId. Each loaded list reaches showHistory through LiveData. showHistory hands the list to
 * the adapter and swaps between the list and the empty text. Tapping a row opens
 * DevNetDetectActivity for that record's iotId and task id.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.history;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.aiot.lv.netdetect.R;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.DevNetDetectActivity;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.room.DevNetHistoryItem;
import com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.listener.OnViewClickListener;
import com.aliyun.alink.linksdk.tools.ALog;

import java.util.List;

public class DevNetHistoryActivity extends AppCompatActivity {

    private static final String TAG = "DevNetHistoryActivity";

    private DevNetHistoryViewModel viewModel;
    private DevNetHistoryAdapter adapter;
    private RecyclerView recyclerView;
    private TextView emptyView;
    private String iotId;

    /**
     * Static entry point. The extra key "iotId" must match the getStringExtra call in onCreate, or
     * the history would be queried with a null id.
     */
    public static void start(Context context, String iotId) {
        Intent intent = new Intent(context, DevNetHistoryActivity.class);
        intent.putExtra("iotId", iotId);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lv_activity_dev_net_history);
        TextView titleView = findViewById(R.id.header_title_tv);
        titleView.setText(R.string.lv_dev_net_task_history_title);
        findViewById(R.id.header_back_iv).setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.header_back_iv).setOnClickListener(this::onBackClick);
        iotId = getIntent().getStringExtra("iotId");

        emptyView = findViewById(R.id.empty_tv);

        recyclerView = findViewById(R.id.dev_net_history_rv);
        adapter = new DevNetHistoryAdapter(new DevNetHistoryAdapter.ItemDiffCallback());
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Converts 10dp to pixels with the system display metrics, for example 30px at density
        // 3.0. HistoryItemDecoration uses it only as the blank gap above the first row.
        int decorationHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, Resources.getSystem().getDisplayMetrics());
        HistoryItemDecoration itemDecoration = new HistoryItemDecoration(this, decorationHeight);
        // Replaces the theme's listDivider that the decoration read in its constructor; its
        // intrinsic height sets the gap above every later row. A null result would make
        // setDrawable throw IllegalArgumentException.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.lv_decoration_dev_net_history);
        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);


        adapter.setOnItemClickListener(this::onItemClick);

        // The AndroidViewModelFactory is needed because the ViewModel's constructor takes the
        // Application. Scoping it to this activity keeps one instance across configuration
        // changes.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(DevNetHistoryViewModel.class);
        // The observer is registered before loading, so the first result goes through showHistory.
        // Because it is bound to this lifecycle, it receives lists only while the activity is
        // active.
        viewModel.getHistory().observe(this, this::showHistory);
        viewModel.loadHistory(iotId);
    }

    /**
     * Passes the record's own iotId and task id, not the iotId field, to the detection screen.
     */
    private void onItemClick(DevNetHistoryItem item, int position) {
        ALog.w(TAG, "setOnItemClickListener position:" + position + "\titem:" + item);
        DevNetDetectActivity.launch(this, item.getIotId(), item.getTaskId());
    }

    /**
     * submitList diffs the new list against the shown one with ItemDiffCallback. A null or empty
     * result hides the RecyclerView and shows the empty text instead.
     */
    private void showHistory(List<DevNetHistoryItem> list) {
        if (adapter != null) {
            adapter.submitList(list);
            if (list == null || list.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }


}
