/*
 * Shows a panel of four split choices over the media player fragment that owns it, and passes the
 * chosen window count to that parent. getLayoutId uses mViewType to choose between a portrait and
 * a landscape layout, and initCreat then sets up click listeners and labels on the bound views.
 * Each click reaches onSingleClick, which reads the parent's current split and asks the parent for
 * a new one only when the count would change.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.IconTextView;

/**
 * Lets the user pick a 1, 4, 9 or 16 window split on the parent player.
 */
public class DeviceSplitScreenFragment extends BaseFragment<MediaPlayFragment> {

    /**
     * Name string that other code can use to refer to this fragment.
     */
    public static final String TAG = "DeviceSplitScreenFragment";
    /**
     * getLayoutId reads this, so setViewType must be called before the view is created.
     */
    private ViewType mViewType = ViewType.VERTICAL_SCREEN_VIEW;
    /**
     * The backdrop view; a tap on it closes the panel through the parent.
     */
    @BindView(R.id.device_split_screen_layout_root)
    ConstraintLayout deviceSplitScreenLayoutRoot;
    @BindView(R.id.device_split_screen_layout_root2)
    ConstraintLayout deviceSplitScreenLayoutRoot2;
    /**
     * tv1 to tv4 stand for the 1, 4, 9 and 16 window choices, in that order.
     */
    @BindView(R.id.device_split_screen_layout_tv1)
    IconTextView deviceSplitScreenLayoutTv1;
    @BindView(R.id.device_split_screen_layout_tv2)
    IconTextView deviceSplitScreenLayoutTv2;
    @BindView(R.id.device_split_screen_layout_tv3)
    IconTextView deviceSplitScreenLayoutTv3;
    @BindView(R.id.device_split_screen_layout_tv4)
    IconTextView deviceSplitScreenLayoutTv4;

    /**
     * Package-private, so only classes in this package can pick the orientation.
     */
    void setViewType(ViewType viewType) {
        mViewType = viewType;
    }

    @Override
    public void initCreat() {

        // root2 also gets this listener but has no case in onSingleClick, so a tap on it has no
        // effect there.
        deviceSplitScreenLayoutRoot.setOnClickListener(this);
        deviceSplitScreenLayoutRoot2.setOnClickListener(this);
        deviceSplitScreenLayoutTv1.setOnClickListener(this);
        deviceSplitScreenLayoutTv2.setOnClickListener(this);
        deviceSplitScreenLayoutTv3.setOnClickListener(this);
        deviceSplitScreenLayoutTv4.setOnClickListener(this);

        // Icons and labels are set in code rather than in the layout, which keeps them the same in
        // both orientations.
        deviceSplitScreenLayoutTv1.setIcon(R.mipmap.preview_screen1, R.string.one_screen_spilt);
        deviceSplitScreenLayoutTv2.setIcon(R.mipmap.preview_screen4, R.string.four_screen_spilt);
        deviceSplitScreenLayoutTv3.setIcon(R.mipmap.preview_screen9, R.string.nine_screen_spilt);
        deviceSplitScreenLayoutTv4.setIcon(R.mipmap.preview_screen16, R.string.sixteen_screen_spilt);

    }

    @Override
    public int getLayoutId() {
        // Vertical uses the first layout. LANDSCAPE_SCREEN_VIEW uses the second.
        if (mViewType == ViewType.VERTICAL_SCREEN_VIEW) {
            return R.layout.fragment_device_split_screen_layout;
        } else {
            return R.layout.fragment_device_split_screen_layout2;
        }
    }

    @Override
    public void onSingleClick(View v) {
        // Example: with the parent showing 4 windows, tapping tv3 shows the smoothness toast and
        // then calls screenSpilChange(9), while tapping tv2 does nothing.
        switch (v.getId()) {
            case R.id.device_split_screen_layout_root:
                // Tapping the backdrop hands back handling to the parent, which closes this panel.
                getMyParentFragment().onBackPressed();
                break;
            case R.id.device_split_screen_layout_tv1:
                // Choosing the current split does nothing, so the windows are not rebuilt for no
                // change.
                if (getMyParentFragment().getNowScreenSpil() != 1) {
                    getMyParentFragment().screenSpilChange(1);
                }
                break;
            case R.id.device_split_screen_layout_tv2:
                if (getMyParentFragment().getNowScreenSpil() != 4) {
                    getMyParentFragment().screenSpilChange(4);
                }
                break;
            case R.id.device_split_screen_layout_tv3:
                if (getMyParentFragment().getNowScreenSpil() != 9) {
                    // Nine and sixteen windows warn that playback may not be smooth before
                    // switching. The warning is skipped when that split is already active.
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.preview_may_not_smooth));
                    getMyParentFragment().screenSpilChange(9);
                }
                break;
            case R.id.device_split_screen_layout_tv4:
                if (getMyParentFragment().getNowScreenSpil() != 16) {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.preview_may_not_smooth));
                    getMyParentFragment().screenSpilChange(16);
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        // No messages are handled here.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Reports that back was not consumed. The backdrop tap calls the parent's onBackPressed,
        // not this one.
        return false;
    }

    /**
     * Only VERTICAL_SCREEN_VIEW maps to the first layout; any other value picks the second.
     */
    enum ViewType {
        VERTICAL_SCREEN_VIEW, LANDSCAPE_SCREEN_VIEW
    }
}
