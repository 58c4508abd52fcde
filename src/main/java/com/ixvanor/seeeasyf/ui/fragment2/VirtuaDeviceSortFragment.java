/*
 * Lets the user drag devices into a new order and sends that order back over the bus. setData must
 * run before init: it copies the list, and init binds that copy to the adapter and attaches an
 * ItemTouchHelper whose drags go through move. Confirming posts a fresh copy of the list as
 * SORT_RESULT to the saved tag and closes the page; back closes it without sending.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.VirtuaDeviceSortAdapter;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.VirtuaDeviceSortLayoutBinding;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 虚拟设备的设备排序：拖动排序，确定后把新顺序发回给打开它的界面（tag）。
 */
public class VirtuaDeviceSortFragment extends BaseFragment<VirtuaDeviceSortLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "VirtuaDeviceSortFragment";
    private List<DeviceInfoBean> list = new ArrayList<>();
    private String tag = "";
    private String title = "";
    private VirtuaDeviceSortAdapter adapter;

    /**
     * Call before the view is created: the devices to sort, the bus tag that gets the result, and
     * the title.
     */
    public void setData(List<DeviceInfoBean> allDatas, String tag, String title) {
        // Copies the list so reordering here leaves the caller's list as it was.
        this.list = new ArrayList<>(allDatas);
        this.tag = tag;
        this.title = title == null ? "" : title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.virtua_device_sort_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(title, this);
        adapter = new VirtuaDeviceSortAdapter();
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setData(list);
        // Only up and down drags are enabled; the swipe directions are 0, so rows cannot be swiped
        // away.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();
                move(from, to);
                // Returning true tells the helper the move was applied, so the drag continues from
                // the new position.
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(getViewDataBinding().rv);
        getViewDataBinding().sure.setOnClickListener(this);
    }

    /**
     * Moves one device; every row is rebound so the shown numbers follow the new order.
     */
    void move(int from, int to) {
        // Positions of -1 (RecyclerView.NO_POSITION) or past the end are ignored.
        if (from < 0 || to < 0 || from >= list.size() || to >= list.size()) {
            return;
        }
        // Example: A,B,C,D with from 0 and to 2 becomes B,C,A,D.
        DeviceInfoBean bean = list.remove(from);
        list.add(to, bean);
        adapter.setData(list);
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
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.sure:
                // A new list is sent, so later changes to this page's list do not reach the
                // receiver.
                LiveDataBusController.getInstance().sendBusMessage(tag, Message.obtain(null, VirtuaDeviceAddFragment.SORT_RESULT, new ArrayList<>(list)));
                mActivity.onBackPressed();
                break;
        }
    }
}
