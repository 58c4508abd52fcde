/*
 * Lets the user pick 1, 4, 9 or 16 panes for the direct-connection preview. On open it reads the
 * current split from the parent I8hPreviewFragment and marks the matching option as selected in
 * red. A tap on an option first closes the panel through the activity's back handling. It then
 * posts the chosen split as arg1 of a message with what 20750 to the bus key
 * I8hPreviewFragment.TAG. The backdrop and the close button only close the panel.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.PreviewSplitScreenLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;

/**
 * 直连预览分屏选择：1、4、9、16 分屏，选中后以 20750 通知 I8hPreviewFragment 切换并关闭
 */
public class I8HPreviewSplitScreenFragment extends BaseFragment<PreviewSplitScreenLayoutBinding> {
    public static final String TAG = "I8HPreviewSplitScreenFragment";

    @Override
    public int getLayoutId() {
        return R.layout.preview_split_screen_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().root2.setOnClickListener(this);
        getViewDataBinding().closeList.setOnClickListener(this);
        getViewDataBinding().splitOne.setOnClickListener(this);
        getViewDataBinding().splitFour.setOnClickListener(this);
        getViewDataBinding().splitNine.setOnClickListener(this);
        getViewDataBinding().splitSixteen.setOnClickListener(this);
        // 标出当前分屏
        Fragment fragment = getParentFragment();
        if (fragment instanceof I8hPreviewFragment) {
            int now = ((I8hPreviewFragment) fragment).getNowScreenSpil();
            // Any value other than the four, nine and sixteen constants falls through to the
            // one-pane option, so some option is always highlighted when the parent is a preview.
            TextView select = now == I8hPreviewFragment.SCREEN_SPIL_FOUR ? getViewDataBinding().splitFour
                    : now == I8hPreviewFragment.SCREEN_SPIL_NINE ? getViewDataBinding().splitNine
                    : now == I8hPreviewFragment.SCREEN_SPIL_SIXTEEN ? getViewDataBinding().splitSixteen
                    : getViewDataBinding().splitOne;
            select.setSelected(true);
            select.setTextColor(mActivity.getResources().getColor(R.color.red_base));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // 0 means no split was chosen: a click on a view not listed below still closes the panel
        // but posts nothing.
        int newSpil = 0;
        switch (v.getId()) {
            case R.id.root2:
            case R.id.close_list:
                mActivity.onBackPressed();
                return;
            case R.id.split_one:
                newSpil = I8hPreviewFragment.SCREEN_SPIL_ONE;
                break;
            case R.id.split_four:
                newSpil = I8hPreviewFragment.SCREEN_SPIL_FOUR;
                break;
            case R.id.split_nine:
                newSpil = I8hPreviewFragment.SCREEN_SPIL_NINE;
                break;
            case R.id.split_sixteen:
                newSpil = I8hPreviewFragment.SCREEN_SPIL_SIXTEEN;
                break;
        }
        // The panel closes before the message is sent. For example, tapping split_nine closes it
        // and then posts 20750 with arg1 = SCREEN_SPIL_NINE and arg2 0.
        mActivity.onBackPressed();
        if (newSpil != 0) {
            LiveDataBusController.getInstance().sendBusMessage(I8hPreviewFragment.TAG, Message.obtain(null, 20750, newSpil, 0));
        }
    }
}
