/*
 * Shows a vertical list of offset choices (30, 60, 90, 120) in a RecyclerView and passes the
 * tapped value to the hosting page. initCreat wires the cancel row and the adapter and loads the
 * list. Taps come back through onItemClick, which calls changeOffsetTime on the parent fragment,
 * and cancel goes through the activity's back handling.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.OffsetTimeChooseAdapter;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 *   时间偏移（直连设备夏令时页 DaylignhSavingTime4DirectFragment 用）
 */

public class OffsetTimeChoose4DirectFragment extends BaseFragment<DaylignhSavingTime4DirectFragment> implements OffsetTimeChooseAdapter.onClick {
    public static final String TAG = "OffsetTimeChoose4DirectFragment";
    /**
     * Bound from the reused channel picker layout, so these ids must exist there or binding fails.
     */
    @BindView(R.id.media_play_channel_layout_cancle)
    LinearLayout mediaPlayChannelLayoutCancle;
    @BindView(R.id.media_play_channel_layout_recyeler)
    RecyclerView mediaPlayChannelLayoutRecyeler;
    /**
     * Filled in initCreat and null before it runs.
     */
    List<Integer> list ;
    private OffsetTimeChooseAdapter mediaPlayChannelAdapter;
    /**
     * Offered choices, listed in this order.
     */
    private Integer[]  data = {30,60,90,120};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_channel_layout;
    }

    @Override
    public void initCreat() {
        mediaPlayChannelLayoutCancle.setOnClickListener(this);
        mediaPlayChannelAdapter = new OffsetTimeChooseAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mediaPlayChannelLayoutRecyeler.setLayoutManager(linearLayoutManager);
        mediaPlayChannelLayoutRecyeler.setAdapter(mediaPlayChannelAdapter);
        // Registering this fragment as the listener routes taps to onItemClick with the tapped
        // value and its position.
        mediaPlayChannelAdapter.setListener(this);

        // Copied into an ArrayList because Arrays.asList returns a fixed-size view backed by the
        // array.
        list = new ArrayList<>(Arrays.asList(data));

        // The adapter gets the list in data order, so position 0 holds 30 and position 3 holds
        // 120.
        mediaPlayChannelAdapter.setData(list);
    }

    /**
     * Never consumes back.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            // Cancel closes this picker through the activity's back handling.
            case R.id.media_play_channel_layout_cancle:
                mActivity.onBackPressed();
                break;
            default:
                break;
        }

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Example: tapping the second row passes 60 and position 1, and only the value is forwarded.
     */
    @Override
    public void onItemClick(Integer integer, int position) {
        // The chosen value goes to the direct-device DST page hosting this picker; any other
        // parent only closes the picker.
        Fragment fragment = getParentFragment();
        // A null parent, when the fragment is not nested, also fails instanceof and takes the else
        // branch.
        if (fragment instanceof DaylignhSavingTime4DirectFragment) {
            ((DaylignhSavingTime4DirectFragment) fragment).changeOffsetTime(integer);
        } else {
            // When the parent is the DST page this branch is skipped, so this method does not
            // itself close the picker in that case.
            mActivity.onBackPressed();
        }
    }
}
