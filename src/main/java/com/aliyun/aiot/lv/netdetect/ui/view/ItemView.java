/*
 * Builds one result row in code: an optional 1 px top divider above a horizontal row holding a
 * title, a value and a text button. setType picks the value colour and the button visibility, and
 * setValue with a button label can then override that visibility, so whichever is called last
 * decides whether the button shows. The button's click listener is wrapped so that callers receive
 * the whole row.
 */
package com.aliyun.aiot.lv.netdetect.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.aliyun.aiot.lv.netdetect.R;

/**
 * 诊断结果的一行：标题、结果和（任务id行的）复制按钮，顶部可带分隔线。
 * type：0 检测中，1 正常，2 带按钮，3 失败（红色）
 */
public class ItemView extends LinearLayout {
    private final View topLine;
    private final TextView titleText;
    private final TextView valueText;
    private final TextView button;
    private int type;

    public ItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        topLine = new View(context);
        topLine.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // A height of 1 is in raw pixels, not dp, so the line stays one pixel thick on every
        // screen.
        addView(topLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(16);
        row.setPadding(padding, dp(12), padding, dp(12));
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setTextColor(Color.parseColor("#333333"));
        // Title and value each take weight 1 with zero width, splitting equally the space the
        // button leaves.
        row.addView(titleText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        valueText = new TextView(context);
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        valueText.setGravity(Gravity.END);
        row.addView(valueText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        button = new TextView(context);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setTextColor(Color.parseColor("#0070CC"));
        button.setPadding(dp(12), 0, 0, 0);
        button.setVisibility(GONE);
        row.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Applies the type 0 look at construction, so a fresh row has grey value text and no
        // button.
        setType(0);
    }

    private int dp(float value) {
        // Truncates toward zero: 12 dp at density 2.625 is 31.5, giving 31 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setType(int type) {
        this.type = type;
        button.setVisibility(type == 2 ? VISIBLE : GONE);
        // Type 3 uses the red colour resource, type 0 uses grey #999999, and every other value,
        // including 1 and 2, uses #333333.
        valueText.setTextColor(type == 3 ? ContextCompat.getColor(getContext(), R.color.item_warm_red)
                : Color.parseColor(type == 0 ? "#999999" : "#333333"));
    }

    public int getType() {
        return type;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public String getTitle() {
        return titleText.getText().toString();
    }

    public void setShowTopLine(boolean show) {
        topLine.setVisibility(show ? VISIBLE : GONE);
    }

    public void setValue(CharSequence value) {
        valueText.setText(value);
    }

    /**
     * 结果和按钮文字
     */
    public void setValue(String value, String btnText) {
        valueText.setText(value);
        button.setText(btnText);
        // An empty or null btnText hides the button even for type 2; non-empty text shows it for
        // any type.
        button.setVisibility(TextUtils.isEmpty(btnText) ? GONE : VISIBLE);
    }

    /**
     * 当前显示的结果文字
     */
    public String getInfo() {
        return valueText.getText().toString();
    }

    /**
     * 点击按钮时以本行为参数回调
     */
    public void setBtnClickListener(OnClickListener listener) {
        // The wrapper passes this row, not the button, to the listener; null removes the click
        // handler.
        button.setOnClickListener(listener == null ? null : v -> listener.onClick(this));
    }
}
