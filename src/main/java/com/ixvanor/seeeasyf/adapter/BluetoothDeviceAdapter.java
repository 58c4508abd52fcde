/*
 * Shows each found BluetoothDevice by name, one row each, and hands the tapped device to the
 * itemClick listener; the footer row and its layout come from BaseLoadAdapter.
 */
package com.ixvanor.seeeasyf.adapter;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.BluetoothItemLayoutBinding;

/**
 * 搜到的蓝牙配网设备列表，显示设备名，点一行把该设备交给 itemClick。
 */
public class BluetoothDeviceAdapter extends BaseLoadAdapter<BluetoothDevice, BluetoothDeviceAdapter.itemClick> {
    public interface itemClick {
        void onClick(View view, BluetoothDevice bluetoothDevice);
    }

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        if (holder.getViewType() != TYPE_ITEM) {
            return;
        }
        // Captured as final so a click reports the device bound to this row at bind time.
        final BluetoothDevice device = list.get(position);
        BluetoothItemLayoutBinding binding = (BluetoothItemLayoutBinding) holder.getViewDataBingding();
        // getName may return null, which setText shows as empty text.
        binding.name.setText(device.getName());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // No listener set means taps do nothing.
                    listener.onClick(view, device);
                }
            }
        });
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == TYPE_FOOTER) {
            return super.getLayoutId(viewType);
        }
        return R.layout.bluetooth_item_layout;
    }
}
