/*
 * Binds device-information rows, each backed by an AboutDeviceItemBean set on its data-binding
 * layout, and routes taps to the Click listener. View type 1 rows share one click handler between
 * the icon, the switch and the row itself, and the handler dispatches by view id. Any other view
 * type is drawn by the base class's load-state display.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.AboutDeviceItemBean;
import com.ixvanor.seeeasyf.databinding.AboutDeviceItemLayoutBinding;

public class DevcieBaseInfoAdapter extends BaseLoadAdapter<AboutDeviceItemBean, DevcieBaseInfoAdapter.Click> {
    public interface Click {
        void onItemClick(AboutDeviceItemBean info, int pos);
        void onImClick(AboutDeviceItemBean info, int pos);
        void onSwitchClick(AboutDeviceItemBean info, int pos);
    }
    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        int viewType = holder.getViewType();
        switch (viewType){
            case 1://正常项
                AboutDeviceItemBean info = list.get(position);
                if (info != null){
                    ViewDataBinding viewDataBingding = holder.getViewDataBingding();
                    AboutDeviceItemLayoutBinding binding = (AboutDeviceItemLayoutBinding) viewDataBingding;
                    binding.setInfo(info);
                    final AboutDeviceItemBean item = info;
                    // One listener serves three views. The clicked view's id decides the callback:
                    // im goes to onImClick, sw to onSwitchClick, and the row root or any other id
                    // to onItemClick.
                    View.OnClickListener onClickListener=new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           switch (v.getId()){
                               case R.id.im:
                                   listener.onImClick(item,position);
                                   break;
                               case R.id.sw:
                                   // switchState is flipped before the listener is called, so the
                                   // callback sees the new value. A value of 0 becomes 1, and any
                                   // other value becomes 0.
                                   item.setSwitchState(item.getSwitchState() == 0 ? 1 : 0);
                                   listener.onSwitchClick(item,position);
                                   break;
                               default:
                                   listener.onItemClick(item,position);
                           }
                        }
                    };
                    binding.im.setOnClickListener(onClickListener);
                    binding.sw.setOnClickListener(onClickListener);
                    binding.getRoot().setOnClickListener(onClickListener);
                }

                break;
            default:
                showLoadState(holder, position);
                break;
        }
    }
    @Override
    public int getLayoutId(int position) {
        // The layout the base class reports for this position is used when it is not 0. Only a 0
        // result falls back to the device-info row layout.
        int layoutId = super.getLayoutId(position);
        if (layoutId==0){
            layoutId = R.layout.about_device_item_layout;
        }
        return layoutId;
    }
}
