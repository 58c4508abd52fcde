/*
 * Shows the four preview split choices and marks the one in use. A choice closes the page and
 * sends the new layout to the preview page over the message bus. Tapping the backdrop or the close
 * button only closes it.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.PreviewSplitScreenLayoutBinding;

/**
 * 预览分屏选择：1、4、9、16 分屏，选中后关闭并以 20750 通知 PreviewFragment 切换。
 */
public class PreviewSplitScreenFragment extends BaseFragment<PreviewSplitScreenLayoutBinding> {
    public static final String TAG = "PreviewSplitScreenFragment";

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
        if (fragment instanceof PreviewFragment) {
            int now = ((PreviewFragment) fragment).getNowScreenSpil();
            // Any value other than four, nine or sixteen marks the single-screen option.
            TextView select = now == PreviewFragment.SCREEN_SPIL_FOUR ? getViewDataBinding().splitFour
                    : now == PreviewFragment.SCREEN_SPIL_NINE ? getViewDataBinding().splitNine
                    : now == PreviewFragment.SCREEN_SPIL_SIXTEEN ? getViewDataBinding().splitSixteen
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
        // Stays 0 for an id not listed below, and then the page only closes.
        int newSpil = 0;
        switch (v.getId()) {
            case R.id.root2:
            case R.id.close_list:
                mActivity.onBackPressed();
                return;
            case R.id.split_one:
                newSpil = PreviewFragment.SCREEN_SPIL_ONE;
                break;
            case R.id.split_four:
                newSpil = PreviewFragment.SCREEN_SPIL_FOUR;
                break;
            case R.id.split_nine:
                newSpil = PreviewFragment.SCREEN_SPIL_NINE;
                break;
            case R.id.split_sixteen:
                newSpil = PreviewFragment.SCREEN_SPIL_SIXTEEN;
                break;
        }
        // The selector closes before the message goes out.
        mActivity.onBackPressed();
        // 预览页按 20750 切换分屏并让各窗口播放
        if (newSpil != 0) {
            // arg1 carries the chosen SCREEN_SPIL constant; the bus key is the preview page's
            // name.
            LiveDataBusController.getInstance().sendBusMessage("PreviewFragment", Message.obtain(null, 20750, newSpil, 0));
        }
    }
}
