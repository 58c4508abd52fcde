/*
 * Shows devices waiting to be added and counts each one down once a second on the main thread. The
 * list itself lives in DeviceListController. init registers for bus messages, binds the adapter
 * and calls refresh, which gives the list to the adapter and restarts the tick. Each tick takes a
 * second off every entry's remaining time and asks the controller to drop expired entries, and a
 * 65635 message re-reads the list. onDestroyView cancels pending ticks and unregisters from the
 * bus.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.StayAddBean;
import com.ixvanor.seeeasyf.controller.AddDeviceController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.StayAddItemLayoutBinding;
import com.ixvanor.seeeasyf.databinding.StayAddLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 待添加设备：配网成功但绑定失败的设备在此停留一段时间（StayAddBean.timeLong），可点击继续添加或删除。
 * DeviceListController 的待添加列表变化时发 65635 过来。
 */
public class StayAddFragment extends BaseFragment<StayAddLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {
    public static final String TAG = "StayAddFragment";
    private StayAddAdapter adapter;

    /*每秒倒计时，时间到则从待添加列表移除*/
    private final Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            List<StayAddBean> list = DeviceListController.getInstance().getStayAddList();
            for (StayAddBean bean : list) {
                long t = bean.getTimeLong() - 1000;
                if (t <= 0) {
                    DeviceListController.getInstance().removeStayAddBean(bean.id);
                } else {
                    bean.setTimeLong(t);
                }
            }
            // Only refresh and the handler itself post ticks, and refresh runs after the adapter
            // is created, but the guard keeps a tick harmless without one.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (list.size() > 0 && !hasMessages(0)) {
                sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.stay_add_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        adapter = new StayAddAdapter();
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(adapter);
        refresh();
    }

    private void refresh() {
        ArrayList<StayAddBean> list = DeviceListController.getInstance().getStayAddList();
        adapter.setData(list);
        // tv1 is shown only when the list is empty.
        getViewDataBinding().tv1.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        // Clearing first keeps a refresh from stacking a second tick chain on a running one. The
        // first tick comes a full second after the refresh.
        countdownHandler.removeCallbacksAndMessages(null);
        if (list.size() > 0) {
            countdownHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65635:
                // The bus can deliver after the view is gone. Without a binding, refresh could not
                // reach its views, so the message is dropped.
                if (getViewDataBinding() != null) {
                    refresh();
                }
                break;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        countdownHandler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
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

    }

    /**
     * The close icon and the whole row both route here. ivClose removes the entry, and any other
     * view binds again with the entry's saved dn, pk and tokenstr.
     */
    private void itemClick(View v, StayAddBean bean) {
        if (v.getId() == R.id.ivClose) {
            DeviceListController.getInstance().removeStayAddBean(bean.id);
        } else {
            //继续添加：用保存的token再绑定一次
            AddDeviceController.getInstance().addDeviceForToken(bean.dn, bean.pk, bean.tokenstr);
        }
    }

    class StayAddAdapter extends RecyclerView.Adapter<StayAddAdapter.Holder> {
        private List<StayAddBean> list = new ArrayList<>();

        void setData(List<StayAddBean> list) {
            // Stores the given list itself, not a copy, and rows read from it on every bind.
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            StayAddItemLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.stay_add_item_layout, parent, false);
            return new Holder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final StayAddBean bean = list.get(position);
            holder.binding.setBean(bean);
            // State 0 shows the add-failed text, and any other state shows the add-device text.
            holder.binding.tvState.setText(bean.getState() == 0 ? R.string.add_device_fail : R.string.add_device);
            holder.binding.ivClose.setOnClickListener(v -> itemClick(v, bean));
            holder.binding.root.setOnClickListener(v -> itemClick(v, bean));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // Null-safe, so a null list from setData shows no rows.
            return list == null ? 0 : list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            StayAddItemLayoutBinding binding;

            Holder(StayAddItemLayoutBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
