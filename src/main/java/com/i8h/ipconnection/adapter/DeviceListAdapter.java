/*
 * Binds each I8HDeviceInfo in the list to a large device card. For each card it fills the
 * data-binding item, sends taps on six child views to one itemClick callback, and picks a type
 * icon by online state. It also loads a preview into the play view with Glide. Rows come from the
 * list held by BaseLoadAdapter. Online state is read as getIsLogin() == 1 throughout, and the
 * saved cover image path is derived from the device serial number.
 */
package com.i8h.ipconnection.adapter;

import android.text.TextUtils;
import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.BaseLoadAdapter;
import com.ixvanor.seeeasyf.adapter.SmipleLoadViewHolder;
import com.ixvanor.seeeasyf.databinding.I8hDeviceListItemBigLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.util.FileNameUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.i8h.ipconnection.bean.I8HDeviceInfo;

import java.util.List;

public class DeviceListAdapter extends BaseLoadAdapter<I8HDeviceInfo, DeviceListAdapter.itemClick> {

    @Override
    protected void bindItem(SmipleLoadViewHolder viewHolder, int position) {
        // Reads through getDataList(), which returns the base-class list itself; a null entry
        // skips all binding, so the row keeps whatever an earlier bind put there.
        final I8HDeviceInfo device = getDataList().get(position);
        if (device != null) {
            I8hDeviceListItemBigLayoutBinding viewDataBingding = (I8hDeviceListItemBigLayoutBinding) viewHolder.getViewDataBingding();
            viewDataBingding.setInfo(device);
            // The help label is set from application resources on every bind rather than coming
            // from the bound device.
            viewDataBingding.viewHelp.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.view_help));
            // One listener is shared by set, deivceNickName, viewHelp, play, play2 and tvReAdd.
            // The callback receives the tapped view, so the receiver tells the actions apart by
            // that view; with no listener set, taps do nothing.
            View.OnClickListener onCLickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v, device);
                    }
                }
            };
            viewDataBingding.set.setOnClickListener(onCLickListener);

            viewDataBingding.deivceNickName.setOnClickListener(onCLickListener);

            viewDataBingding.viewHelp.setOnClickListener(onCLickListener);

            viewDataBingding.play.setOnClickListener(onCLickListener);

            viewDataBingding.play2.setOnClickListener(onCLickListener);

            viewDataBingding.tvReAdd.setOnClickListener(onCLickListener);
            // Only NVR and IPC get a type icon, each with an online variant when getIsLogin() is 1
            // and an offline variant for any other value.
            switch (device.getDeviceType()) {
                case NVR:
                    if (device.getIsLogin() == 1) {
                        viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_nvr);
                    } else {
                        viewDataBingding.deviceType.setBackgroundResource(R.mipmap.deivce_type_nvr_offline);
                    }


                    break;
                case IPC:

                    if (device.getIsLogin() == 1) {
                        viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_ipc_online);
                    } else {
                        viewDataBingding.deviceType.setBackgroundResource(R.mipmap.device_type_ipc_offline);
                    }
                    break;
                default:
                    break;
            }

            RequestBuilder requestBuilder;
            // An empty or null path from this lookup is treated as having no saved screenshot.
            String fileImage = getFileImage(device.getSerialNo());
            // Online with a cover loads the file and falls back to the default device image on
            // error. Online without a cover loads the default image directly. Offline always shows
            // the gray rounded rectangle, even when a cover exists. Every case center-crops and
            // turns disk caching off.
            if (device.getIsLogin() == 1) {

                if (!TextUtils.isEmpty(fileImage)) {
                    RequestOptions diskCacheStrategyOf =
                            RequestOptions.bitmapTransform(new CenterCrop())
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .error(R.mipmap.defult_device_im)
                                    .placeholder(R.mipmap.defult_device_im);
                    requestBuilder = Glide.with(AApplication.getInstance()).load(fileImage).apply(diskCacheStrategyOf);
                } else {
                    RequestOptions diskCacheStrategyOf =
                            RequestOptions.bitmapTransform(new CenterCrop())
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .placeholder(R.mipmap.defult_device_im);
                    requestBuilder = Glide.with(AApplication.getInstance()).load(R.mipmap.defult_device_im).apply(diskCacheStrategyOf);
                }
            } else {
                RequestOptions diskCacheStrategyOf =
                        RequestOptions.bitmapTransform(new CenterCrop())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.rounded_rectangle_new_gray);
                requestBuilder = Glide.with(AApplication.getInstance()).load(R.drawable.rounded_rectangle_new_gray).apply(diskCacheStrategyOf);
            }
            // Loading into play replaces whatever image a recycled row showed before.
            requestBuilder.into(viewDataBingding.play);

        }

    }

    /**
     * Returns the live list, not a copy, so changes made through it change what the adapter shows.
     */
    public List<I8HDeviceInfo> getDataList() {
        return list;
    }

    public interface itemClick {
        void onClick(View v, I8HDeviceInfo info);
    }

    /**
     * Delegates to FileNameUtils, so the row image follows whatever naming that helper uses for
     * screenshot cover files.
     */
    public String getFileImage(String serialNo) {
        return FileNameUtils.containScreenShotCoverFileName(serialNo);
    }

    /**
     * Using the position as the item id means ids move with the rows when items are inserted,
     * removed or reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getLayoutId(int position) {
        // A non-zero id from the base class wins; 0 means none was supplied, and the big device
        // item layout is used.
        int id = super.getLayoutId(position);
        if (id == 0) {
            return R.layout.i8h_device_list_item_big_layout;
        }
        return id;
    }

}
