/*
 * Lists devices for a playback screen and colours the title of any device whose id is in
 * nowPalyDevice. When channel status info is supplied, it replaces each name and shows an online
 * or offline tag, matched by index. Tapping a device that is not playing asks the listener which
 * device id to drop, swaps that id for the tapped one in the map and redraws. Tapping one that is
 * already playing only shows a toast. The map is the instance the caller passed in, so both sides
 * work on the same playing set.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.ChannelListInfoBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;

import java.util.Map;

public class MediaPlayChannelAdapter extends BaseAdapter<DeviceInfoBean, MediaPlayChannelAdapter.onClick> {
    ChannelListInfoBean info;

    /**
     * A colour resource id, not a colour value, because it is passed to getColor for titles of
     * devices not playing.
     */
    int defult = R.color.base_blue;
    int type = 1;//选传1 不选传2

    @Override
    protected void setBindViewHolder(SmipleViewHolder vHolder, final int i) {
        if (list == null || list.size() <= i)
            return;

        final DeviceInfoBean devices = list.get(i);

        LinearLayout item = (LinearLayout) vHolder.getView(R.id.media_play_channel_item_layout);
        //控件


        ImageView img = (ImageView) vHolder.getView(R.id.media_play_channel_item_img);
        ImageView online = (ImageView) vHolder.getView(R.id.media_play_channel_item_online_img);
        final TextView title = (TextView) vHolder.getView(R.id.media_play_channel_item_name);


        // The device name is the fallback title; channel status below may overwrite it.
        title.setText(Utils.childDeviceInfoBeanName(devices.getDeviceName()));

        item.setBackgroundResource(R.drawable.shape_item_bg_stroke_10);
        img.setImageResource(R.mipmap.device_label_select);




        // setSelect must be called before any bind, as the map is read here and in the click
        // handler without a null check.
        if (nowPalyDevice.get(devices.getDeviceId()) != null) {
            title.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.red_base));
        } else {
            title.setTextColor(MyApplication.getInstance().getResources().getColor(defult));
        }

        try {
            // Status is matched to devices by position, so entry i describes device i; rows beyond
            // the status list keep the device name and the tag view's earlier state.
            if (info != null && info.getChannelStatus() != null && info.getChannelStatus().size() > i) {
                // Type 2 hides the tag; any other value shows it.
                if(type==2){
                    online.setVisibility(View.GONE);
                }else {
                    online.setVisibility(View.VISIBLE);
                }
                ChannelListInfoBean.ChannelStatusBean bean = info.getChannelStatus().get(i);
                if (bean != null) {
                    title.setText(bean.getChannelName());
                    // Status 1 means online and any other value offline; the icon variant is
                    // simplified Chinese, traditional Chinese or English, chosen by app language.
                    if (bean.getStatus() == 1) {
                        if ("zh".equals(LanguageUtil.getLanguage())) {
                            if (LanguageUtil.getSimplifiedChinese()) {
                                online.setBackgroundResource(R.mipmap.icon_online_tag);
                            } else {
                                online.setBackgroundResource(R.mipmap.icon_online_tag_tw);
                            }
                        } else {
                            online.setBackgroundResource(R.mipmap.icon_online_tag_en);
                        }
                    } else {
                        if ("zh".equals(LanguageUtil.getLanguage())) {
                            if (LanguageUtil.getSimplifiedChinese()) {
                                online.setBackgroundResource(R.mipmap.icon_offline_tag);
                            } else {
                                online.setBackgroundResource(R.mipmap.icon_offline_tag_tw);
                            }
                        } else {
                            online.setBackgroundResource(R.mipmap.icon_offline_tag_en);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (nowPalyDevice.get(list.get(i).getDeviceId()) == null) {

                        // The listener returns the id of the device the tapped one replaces;
                        // removing a null or absent id leaves the map unchanged.
                        String removeID = listener.onItemClick(list.get(i), i);
                        nowPalyDevice.remove(removeID);

                        // Only the key matters here; the stored value is always an empty string.
                        nowPalyDevice.put(list.get(i).getDeviceId(), "");
                        title.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
                        // The full redraw rebinds this row, and because its id is now in the map,
                        // its title ends up red rather than the white just set.
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.device_is_open));
                    }
                }
            }
        });
    }

    Map<String, String> nowPalyDevice;

    public void setSelect(Map<String, String> nowPalyDevice) {
        this.nowPalyDevice = nowPalyDevice;
    }

    public void setTextColor(int defult) {
        this.defult = defult;
    }

    public void setChannelListInfoBean(ChannelListInfoBean info) {
        this.info = info;
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.media_play_channel_item;
    }


    public interface onClick {
        String onItemClick(DeviceInfoBean bean, int index);
    }
}
