/*
 * Binds share messages into a message-center list, one row per ShareMessageBean.DataBean. Each row
 * shows a fixed title, a creation time formatted from gmtCreate, and a status label chosen from
 * the message's status code. It also shows a sentence built from string resources around the
 * device name and an alias, with wording that depends on the isReceiver flag. Row taps go to the
 * OnClick set through setOnclick rather than to the base adapter's listener, and they pass the
 * position and the bean.
 */
package com.ml.yunmonitord.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.ShareMessageBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.TimeUtils;

import java.util.List;

public class MessageCenterAdapter extends BaseAdapter<ShareMessageBean.DataBean,MessageCenterAdapter.OnClick> {

    @Override
    protected void setBindViewHolder(SmipleViewHolder holder, final int position) {
        final ShareMessageBean.DataBean data = list.get(position);
        if(data!=null){
            TextView title =(TextView)holder.getView(R.id.message_center_item_title);
            TextView time =(TextView)holder.getView(R.id.message_center_item_time);
            TextView dont =(TextView)holder.getView(R.id.message_center_item_do);
            TextView content =(TextView)holder.getView(R.id.message_center_item_content);
            ImageView im =(ImageView)holder.getView(R.id.message_center_item_iv);
            ImageView im2=(ImageView)holder.getView(R.id.im2);

            // Status codes -1 to 6 and 99 each select a label, and any other code falls back to
            // the same label as 99.
            int jurisdiction = data.getStatus();
            // Visibility is reset on every bind because a recycled row may carry state from an
            // earlier item.
            im2.setVisibility(View.GONE);
            dont.setVisibility(View.VISIBLE);
            // With no OnClick set, taps do nothing.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(buttonInterface!=null)
                        buttonInterface.onclick(position,data);
                }
            });
            switch (jurisdiction) {
                case -1: {
                    dont.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose19));
                    break;
                }
                case 0: {
                    dont.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose20));
                    break;
                }
                case 1: {
                    dont.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose21));
                    break;
                }
                case 2: {
                    dont.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose22));
                    break;
                }
                case 3: {
                    dont.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose23));
                    break;
                }
                case 4: {
                    dont.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose24));
                    break;
                }
                case 5: {
                    dont.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose25));
                    break;
                }
                case 6: {
                    dont.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose26));
                    break;
                }
                case 99: {
                    dont.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose27));
                    break;
                }
                default:
                    dont.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose27));
            }


            String text1 ="";
            // When isReceiver is 0, the row uses the first icon and builds the sentence as prefix,
            // device name, joiner and receiver alias. Any other value puts the initiator alias
            // first and uses the second icon and other resource fragments.
            if(data.getIsReceiver()==0){
                im.setBackgroundResource(R.mipmap.message_share);
                text1 = MyApplication.getResourcesContext().getResources().getString(R.string.share_choose28)+data.getDeviceName()+MyApplication.getResourcesContext().getResources().getString(R.string.share_choose29)+data.getReceiverAlias();
            }else{
                im.setBackgroundResource(R.mipmap.message_share2);
                text1 =data.getInitiatorAlias()+ MyApplication.getResourcesContext().getResources().getString(R.string.share_choose31)+data.getDeviceName()+ MyApplication.getResourcesContext().getResources().getString(R.string.share_choose32);
            }
            content.setText(text1);
            // gmtCreate is passed as milliseconds to TimeUtils.millisecondToTime.
            time.setText(TimeUtils.millisecondToTime(data.getGmtCreate()));
            title.setText(MyApplication.getResourcesContext().getResources().getString(R.string.share_choose33));
        }
    }

    /**
     * Kept apart from the base class listener, and rows call only this one.
     */
    private OnClick buttonInterface;

    public void setOnclick(OnClick buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Only delegates; the base class stores the list.
     */
    @Override
    public void setData(List<ShareMessageBean.DataBean> data) {
        super.setData(data);
    }

    public interface OnClick {
        void onclick(int pos, ShareMessageBean.DataBean data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.message_center_item_layout;
    }
}
