/*
 * Renders a device network detection run as a RecyclerView list whose rows are built entirely in
 * code. Position 0 is always a header showing either a loading text or a percent with a bar.
 * Positions 1 to n show items 0 to n-1. After onDetectFinished one more row holds Retry and Save
 * buttons that call the OnActionListener. Each row's children are created in a fixed order, and
 * onBindViewHolder reads them back by index.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.aiot.lv.netdetect.R;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.DevNetTaskState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 设备网络诊断的结果列表：首行为进度（或历史加载提示），检测结束后末行为“重试/保存”。
 * 行类型：4 检测项标题，5 检测项状态，6 端口，7 MTU，8 带宽，9 ping，10 键值（IoTID、TaskID）
 */
public class DevNetDetectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The header and footer use 100 and 101 so they can't clash with the item types 4 to 10.
     */
    private static final int TYPE_HEADER = 100;
    private static final int TYPE_FOOTER = 101;

    private final Context context;
    private final List<Item> items = new ArrayList<>();
    private OnActionListener onActionListener;
    /**
     * Percent shown in the header, 0 to 100 to match the bar's max.
     */
    private int progress;
    /**
     * Set by onDetectFinished and cleared by resetProgress; it adds the footer row and turns
     * running states into "--".
     */
    private boolean finished;
    /**
     * When non-null, this text replaces the percent and the bar is hidden.
     */
    private String loadingText;

    public DevNetDetectAdapter(Context context) {
        this.context = context;
    }

    public interface OnActionListener {
        void onRetry();

        void onSave();
    }

    /**
     * A state row (type 5) uses data, holding a DevNetTaskState code; the other rows use title and
     * value.
     */
    public static class Item {
        private final int type;
        private Object title;
        private Object value;
        private Object data;

        public Item(int type, Object data) {
            this.type = type;
            this.data = data;
        }

        public Item(int type, Object title, Object value) {
            this.type = type;
            this.title = title;
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public Object getTitle() {
            return title;
        }

        public Object getValue() {
            return value;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * 列表数据（可直接增删，再通知对应位置）
     */
    public List<Item> getItems() {
        // Returns the live list, not a copy; any change must be followed by a notify call at a
        // position shifted by toAdapterPosition.
        return items;
    }

    /**
     * 数据下标转为列表位置（首行为进度）
     */
    public int toAdapterPosition(int index) {
        // Item index 0 is list position 1 because the header sits at 0.
        return index + 1;
    }

    public void setItems(List<Item> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addItem(int index, Item item) {
        items.add(index, item);
        notifyItemInserted(toAdapterPosition(index));
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Drops all items and the loading text; resetProgress then sets 0%, removes the footer and
     * redraws everything.
     */
    public void reset() {
        items.clear();
        loadingText = null;
        resetProgress();
    }

    public void resetProgress() {
        progress = 0;
        finished = false;
        notifyDataSetChanged();
    }

    public void showLoading(String text) {
        loadingText = text;
        notifyItemChanged(0);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // A progress update ends any loading message, so the percent and bar show again.
        loadingText = null;
        notifyItemChanged(0);
    }

    public void onDetectFinished() {
        finished = true;
        // Forced to 100 so the bar ends full whatever the last setProgress value was.
        progress = 100;
        loadingText = null;
        // A full refresh is needed because the footer appears and running state rows must switch
        // to "--".
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Header plus items, plus the footer once finished: 3 items give 4 rows while running and
        // 5 afterwards.
        return items.size() + (finished ? 2 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // The last position is the footer only after finishing; before that it is the last item.
        if (finished && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return items.get(position - 1).getType();
    }

    private int dp(float value) {
        // Converts dp to pixels using the screen density and truncates; 16 dp at density 2.0 is 32
        // px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private TextView newText(float sp, String color) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setTextColor(Color.parseColor(color));
        return text;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(dp(16), dp(10), dp(16), dp(10));
        row.setGravity(Gravity.CENTER_VERTICAL);
        if (viewType == TYPE_HEADER) {
            row.setOrientation(LinearLayout.VERTICAL);
            row.setGravity(Gravity.CENTER);
            // Child 0 is the text and child 1 the bar, the order onBindViewHolder reads.
            row.addView(newText(18, "#333333"));
            ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            row.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (viewType == TYPE_FOOTER) {
            row.setGravity(Gravity.CENTER);
            Button retry = new Button(context);
            retry.setText(R.string.retry);
            retry.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (onActionListener != null) {
                        onActionListener.onRetry();
                    }
                }
            });
            Button save = new Button(context);
            save.setText(R.string.light_bord_save);
            save.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (onActionListener != null) {
                        onActionListener.onSave();
                    }
                }
            });
            row.addView(retry, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            row.addView(save, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        } else {
            row.setOrientation(LinearLayout.HORIZONTAL);
            // Type 4, the detection item title row, gets a larger, darker title than detail rows.
            boolean subtitle = viewType == 4;
            TextView title = newText(subtitle ? 15 : 14, subtitle ? "#333333" : "#666666");
            row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView value = newText(14, "#333333");
            value.setGravity(Gravity.END);
            // Every non-header, non-footer row has the title at child 0 and the value at child 1,
            // each taking half the width.
            row.addView(value, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        if (viewType == TYPE_HEADER) {
            TextView text = (TextView) row.getChildAt(0);
            ProgressBar bar = (ProgressBar) row.getChildAt(1);
            text.setText(loadingText != null ? loadingText : progress + "%");
            bar.setProgress(progress);
            bar.setVisibility(loadingText != null ? View.GONE : View.VISIBLE);
            return;
        }
        if (viewType == TYPE_FOOTER) {
            // The footer's buttons were wired at creation, so there is nothing to bind.
            return;
        }
        Item item = items.get(position - 1);
        TextView title = (TextView) row.getChildAt(0);
        TextView value = (TextView) row.getChildAt(1);
        // Views are recycled, so the default color is restored before a failure may turn it red.
        value.setTextColor(Color.parseColor("#333333"));
        switch (viewType) {
            case 4:
                title.setText(String.valueOf(item.getTitle()));
                value.setText("");
                break;
            case 5:
                title.setText("");
                bindState(value, item.getData());
                break;
            case 6:
                title.setText(String.valueOf(item.getTitle()));
                // Anything but Boolean.TRUE, including null, shows as unreachable in red.
                boolean reachable = Boolean.TRUE.equals(item.getValue());
                value.setText(reachable ? R.string.lv_task_connect_enable : R.string.lv_dev_net_task_fail_unreachable);
                if (!reachable) {
                    value.setTextColor(ContextCompat.getColor(context, R.color.item_warm_red));
                }
                break;
            case 8:
                // For this type, title and value hold the upload and download speed lists, shown
                // as averages.
                title.setText("↑ " + average(item.getTitle()) + " Mbps");
                value.setText("↓ " + average(item.getValue()) + " Mbps");
                break;
            // Types 7, 9 and 10 print title and value as text; a null prints as "null".
            default:
                title.setText(String.valueOf(item.getTitle()));
                value.setText(String.valueOf(item.getValue()));
                break;
        }
    }

    private void bindState(TextView value, Object data) {
        // Non-Integer data, including null, is treated as running.
        int state = data instanceof Integer ? (Integer) data : DevNetTaskState.STATE_RUNNING;
        if (state == DevNetTaskState.STATE_RUNNING) {
            // A running state shows "..." during the run and "--" once the run has finished.
            value.setText(finished ? "--" : "...");
        } else if (state == DevNetTaskState.STATE_SUCCESS) {
            value.setText("");
        } else {
            // Any other code is a failure; codes with the execute bit set, such as 0x40000005, get
            // the execute message and the rest get the generic one.
            value.setText(DevNetTaskState.isStateFailExecute(state)
                    ? R.string.lv_dev_net_task_fail_execute_detect : R.string.lv_dev_net_task_fail);
            value.setTextColor(ContextCompat.getColor(context, R.color.item_warm_red));
        }
    }

    private static String average(Object speeds) {
        // A non-list or an empty list shows "--" instead of dividing by zero.
        if (!(speeds instanceof List) || ((List<?>) speeds).isEmpty()) {
            return "--";
        }
        double sum = 0;
        for (Object speed : (List<?>) speeds) {
            sum += ((Number) speed).doubleValue();
        }
        // Each element is summed as a Number, so [10, 20, 33] gives 21.00; Locale.US keeps the dot
        // as the decimal separator.
        return String.format(Locale.US, "%.2f", sum / ((List<?>) speeds).size());
    }
}
