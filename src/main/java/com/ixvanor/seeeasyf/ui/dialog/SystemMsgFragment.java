/*
 * Shows one server notice in a dialog of fixed width. The caller sets a ServerNotifyBean with
 * setData before the view is created. onViewCreated then fills the title, message and time range
 * from it, and the close button dismisses the dialog. timeText is public and static and needs only
 * the bean.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.ServerNotifyBean;
import com.ixvanor.seeeasyf.ui.base.BaseDialogFragment;
import com.ixvanor.seeeasyf.util.TimeUtils;

/**
 * 服务器通知(系统消息/维护公告)弹框：标题、时间、内容，"我知道了"关闭。
 * 启动后由 MainAcitivty 弹出，站内信列表点击条目时也用它显示详情。
 */
public class SystemMsgFragment extends BaseDialogFragment {
    public static final String TAG = "SystemMsgFragment";
    private ServerNotifyBean data;

    public void setData(ServerNotifyBean data) {
        this.data = data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.system_msg_layout;
    }

    @Override
    public int[] getDialogWH() {
        float density = mActivity.getResources().getDisplayMetrics().density;
        // The width is 300 dp converted to pixels, e.g. 300 * 3.0 density = 900 px. The height
        // follows the content.
        return new int[]{(int) (300 * density), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.close).setOnClickListener(this);
        // Without data the three text views keep whatever the layout gives them, and only the
        // close button is wired.
        if (data != null) {
            ((TextView) view.findViewById(R.id.title)).setText(data.getTitle());
            ((TextView) view.findViewById(R.id.context)).setText(data.getMessage());
            ((TextView) view.findViewById(R.id.time)).setText(timeText(data));
        }
    }

    /**
     * beginTime/endTime 为秒数字符串，有结束时间时显示"开始 - 结束"
     */
    public static String timeText(ServerNotifyBean data) {
        String text = "";
        try {
            if (!TextUtils.isEmpty(data.beginTime)) {
                // Seconds are multiplied by 1000 for millisecondToTime, e.g. "60" becomes 60000
                // ms.
                text = TimeUtils.millisecondToTime(Long.parseLong(data.beginTime) * 1000);
            }
            if (!TextUtils.isEmpty(data.endTime)) {
                // With only an end time, the text starts with " - ". A non-numeric value jumps to
                // the catch and returns what was built so far: the begin part, or "".
                text = text + " - " + TimeUtils.millisecondToTime(Long.parseLong(data.endTime) * 1000);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return text;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.close) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
