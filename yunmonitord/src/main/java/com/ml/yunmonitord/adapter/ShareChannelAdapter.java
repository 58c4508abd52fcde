/*
 * Shows a checkable list of channels, given as DeviceInfoBean rows, for sharing, with at most 32
 * rows checked at once. Each bind first sets the name from the bean. If setChannelListInfoBean
 * supplied channel statuses, the name is replaced with the status entry at the same index, and an
 * online or offline tag is shown, chosen by app language. Tapping a row's check icon flips the
 * bean's own check flag, redraws, and reports the change through ShareChannelAdapterOnclick.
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

public class ShareChannelAdapter extends BaseAdapter<DeviceInfoBean, ShareChannelAdapter.onClick> {

    /**
     * Listener type required by the base adapter; in this class the check callback goes through
     * ShareChannelAdapterOnclick instead.
     */
    public interface onClick {
        String onItemClick(DeviceInfoBean deviceInfoBean, int position);
    }

    ShareChannelAdapterOnclick mListener;
    /**
     * Channel statuses are matched to rows by index, so status i describes row i. When this is
     * null, rows keep the bean names and get no tag.
     */
    ChannelListInfoBean info;

    public void setClickListener(ShareChannelAdapterOnclick listener) {
        mListener = listener;
    }

    @Override
    protected void setBindViewHolder(final SmipleViewHolder holder, final int position) {
        // Skips binding when the position lies beyond the current list.
        if (list != null && list.size() > position) {
            final DeviceInfoBean bean = list.get(position);
            LinearLayout ly = (LinearLayout) holder.getView(R.id.item_share_channel_ly);
            ImageView img = (ImageView) holder.getView(R.id.item_share_channel_img);
            ImageView openImg = (ImageView) holder.getView(R.id.item_share_channel_online_img);
            final ImageView check = (ImageView) holder.getView(R.id.item_share_channel_check_img);
            TextView name = (TextView) holder.getView(R.id.item_share_channel_name);
            name.setText(Utils.childDeviceInfoBeanName(bean.getDeviceName()));

            ly.setBackgroundResource(R.drawable.shape_item_bg_stroke_10);
            img.setImageResource(R.mipmap.device_label_select);

            // Any exception while reading statuses is swallowed, leaving the name and tag set so
            // far.
            try {
                if (info != null && info.getChannelStatus() != null && info.getChannelStatus().size() > position) {
                    ChannelListInfoBean.ChannelStatusBean channelStatusBean = info.getChannelStatus().get(position);
                    if (channelStatusBean != null) {
                        name.setText(channelStatusBean.getChannelName());
                        // Status 1 picks the online tag and any other value the offline tag. Each
                        // tag has a simplified Chinese, an other Chinese and a non-Chinese
                        // variant.
                        if (channelStatusBean.getStatus() == 1) {//开启
                            if ("zh".equals(LanguageUtil.getLanguage())) {
                                if (LanguageUtil.getSimplifiedChinese()) {
                                    openImg.setBackgroundResource(R.mipmap.icon_online_tag);
                                } else {
                                    openImg.setBackgroundResource(R.mipmap.icon_online_tag_tw);
                                }
                            } else {
                                openImg.setBackgroundResource(R.mipmap.icon_online_tag_en);
                            }
                        } else {
                            if ("zh".equals(LanguageUtil.getLanguage())) {
                                if (LanguageUtil.getSimplifiedChinese()) {
                                    openImg.setBackgroundResource(R.mipmap.icon_offline_tag);
                                } else {
                                    openImg.setBackgroundResource(R.mipmap.icon_offline_tag_tw);
                                }
                            } else {
                                openImg.setBackgroundResource(R.mipmap.icon_offline_tag_en);
                            }
                        }
                    }
                }

            } catch (Exception e) {
            }

            if (bean.isCheck()) {
                check.setBackgroundResource(R.mipmap.check_select_true);
            } else {
                check.setBackgroundResource(R.mipmap.check_select_false);
            }
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecking is always allowed. Checking is refused once 32 rows are checked:
                    // a 33rd tap shows the share_string1 toast and returns without redrawing or
                    // calling the listener.
                    if (bean.isCheck()) {
                        bean.setCheck(false);
                    } else {
                        if (checkSize() >= 32) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.share_string1));
                            return;
                        } else {
                            bean.setCheck(true);
                        }
                    }
                    notifyDataSetChanged();
                    // The listener runs after the redraw and receives the check icon as the view.
                    if (mListener != null) {
                        mListener.ListViewAdapterClick(bean, check, position);
                    }
                }
            });


        }
    }

    public interface ShareChannelAdapterOnclick {
        void ListViewAdapterClick(DeviceInfoBean bean, View view, int position);
    }

    /**
     * Redraws all rows so names and tags pick up the new statuses.
     */
    public void setChannelListInfoBean(ChannelListInfoBean beans) {
        this.info = beans;
        notifyDataSetChanged();
    }

    /**
     * Counts checked beans with a full scan on every call; the list must be non-null.
     */
    public int checkSize() {
        int size = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                size++;
            }
        }
        return size;
    }


    @Override
    public int getLayoutId(int position) {
        return R.layout.item_share_channel;
    }
}
