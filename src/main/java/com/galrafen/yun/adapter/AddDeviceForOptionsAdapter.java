/*
 * Shows the choices for adding a device as rows of title, text and icon, found by id on the
 * holder, and passes the tapped choice bean to the optional listener. Every position uses the same
 * row layout.
 */
package com.galrafen.yun.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.AddDeviceChooseBean;

public class AddDeviceForOptionsAdapter  extends BaseAdapter<AddDeviceChooseBean,AddDeviceForOptionsAdapter.onClick> {
    @Override
    protected void bindItem(SmipleViewHolder holder, int position) {
        // A null list or a null entry leaves the row unbound, with no click handler set.
        if (items!=null&&items.get(position)!=null){
            AddDeviceChooseBean item = items.get(position);

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener!=null){
                        listener.onItemClick(item);
                    }
                }
            });
            TextView title=holder.getView(R.id.title);
            TextView context=holder.getView(R.id.context);
            ImageView icon=holder.getView(R.id.icon);
            // Each field is written only when it has a value; an empty string or a zero icon
            // resource id leaves that view as it already is.
            if (!TextUtils.isEmpty(item.getTitle())){
                title.setText(item.getTitle());
            }
            if (!TextUtils.isEmpty(item.getContext())){
                context.setText(item.getContext());
            }
            if (item.getIcon()!=0){
                icon.setBackgroundResource(item.getIcon());
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.add_device_choose_item_layout;
    }

    public interface  onClick{
        void onItemClick(AddDeviceChooseBean t);
    }
}
