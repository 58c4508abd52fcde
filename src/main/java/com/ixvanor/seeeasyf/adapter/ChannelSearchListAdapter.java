/*
 * Backs a selectable list of searched channels. Each row shows a channel's description, protocol,
 * IP, MAC and user name, and tapping a row toggles its selection up to the cap set by setSize.
 * Rows already added show their channel label and icon and cannot be selected. Rows not yet added
 * show a select box and an edit button that forwards to the Click listener. Selection is tracked
 * both as a flag on each bean and as positions in selectIndexList, and setSelect(true) clears
 * both.
 */
package com.ixvanor.seeeasyf.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.ChannelManageBean;
import com.ixvanor.seeeasyf.databinding.ChannelSearchListItemBinding;
import com.ixvanor.seeeasyf.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ChannelSearchListAdapter extends BaseLoadAdapter<ChannelManageBean, ChannelSearchListAdapter.Click> {

    public static interface Click {
        public void onClickItem(int position, ChannelManageBean bean);

    }

    /**
     * Maximum number of rows that may be selected at once. It defaults to 1 and is replaced by
     * setSize, which does not trim selections already made.
     */
    private int size = 1;
    /**
     * Adapter positions of the selected rows, kept in step with each bean's select flag by the row
     * click handler.
     */
    private List<Integer> selectIndexList = new ArrayList<>();
    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int position) {
        ViewDataBinding dataBinding = holder.getViewDataBingding();
        ChannelSearchListItemBinding viewDataBingding = (ChannelSearchListItemBinding) dataBinding;
        ChannelManageBean bean = list.get(position);
        // The added flag switches the row between two forms. Added rows show the added label, icon
        // and channel text and drop the select box and edit button. Other rows hide the icon and
        // channel text with INVISIBLE, which keeps their space in the layout.
        viewDataBingding.tvAdded.setVisibility(bean.isAdded() ? View.VISIBLE : View.GONE);
        viewDataBingding.ivIcon.setVisibility(bean.isAdded() ? View.VISIBLE : View.INVISIBLE);
        viewDataBingding.tvChannel.setVisibility(bean.isAdded() ? View.VISIBLE : View.INVISIBLE);
        viewDataBingding.ivSelect.setVisibility(bean.isAdded() ? View.GONE : View.VISIBLE);
        viewDataBingding.ivEdit.setVisibility(bean.isAdded() ? View.GONE : View.VISIBLE);
        // The select box image follows the bean's select flag, so redrawing a row after toggling
        // updates it.
        viewDataBingding.ivSelect.setBackgroundResource(bean.isSelect() ?  R.mipmap.check_true : R.mipmap.search_add_no_select);

        final ChannelManageBean item = list.get(position);

        // The channel number gets a CH prefix, so channel 3 shows as CH3.
        viewDataBingding.tvChannel.setText("CH" + item.getChannel());
        viewDataBingding.tvSerialNumberText.setText(item.getDescription());
        viewDataBingding.ivIcon.setBackgroundResource(getIcon(item.getConnState()));
        viewDataBingding.tvAgreementText.setText(getAgreement(item.getProtocolType()));
        viewDataBingding.tvIPText.setText(item.getIp());
        viewDataBingding.tvMacText.setText(item.getMac());
        viewDataBingding.tvUserNameText.setText(item.getUserName());
        // The edit button passes the row position and bean to the listener when one is set, and
        // leaves the selection unchanged.
        viewDataBingding.ivEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onClickItem(position, item);
                }
            }
        });
        viewDataBingding.clRoot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if ( item.isAdded() ) {
                    return;
                }
                // A new selection is refused once the count reaches size. With size 1 and one row
                // selected, tapping another unselected row shows the limit text with %d replaced
                // by 1, while tapping the selected row still deselects it.
                if ( !item.isSelect() && selectIndexList.size() == size ) {
                    String add = AApplication.getInstance().getResources().getString(R.string.select_up_to);
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), add.replace("%d", ""+size));
                    return;
                }

                item.setSelect( !item.isSelect() );
                if ( item.isSelect() ) {
                    selectIndexList.add(position);
                } else {
                    // The cast to Integer removes the matching value, not the element at index
                    // position.
                    selectIndexList.remove((Integer) position);
                }
                // Only this row is redrawn, so its select icon matches the new flag.
                notifyItemChanged(position);
            }
        });
    }

    /**
     * Appends one bean, creating the list first if none was set, then refreshes every row.
     */
    public void addData( ChannelManageBean bean ) {
        if ( list == null ) {
            list = new ArrayList<>();
        }
        list.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Connection states 1 and 2 each get their own icon; any other value gets the grey icon.
     */
    public int getIcon( int connState ) {
        switch ( connState ) {
            case 1:
                return R.mipmap.ic_channel_red;
            case 2:
                return R.mipmap.ic_channel_manage;
            default:
                return R.mipmap.ic_channel_grey;

        }
    }

    /**
     * -1 gives an empty label; 2, 22 and 25 give I9, RTSP and SLNK; every other code falls back to
     * ONVIF.
     */
    public String getAgreement( int protocolType ) {
        switch (protocolType) {
            case -1:
                return "";
            case 2:
                return "I9";
            case 22:
                return "RTSP";
            case 25:
                return "SLNK";
            default:
                return "ONVIF";
        }
    }

    @Override
    public int getLayoutId( int position ) {
        return R.layout.channel_search_list_item;
    }

    /**
     * Returns the adapter's own list, so a caller that changes it also changes the selection
     * bookkeeping.
     */
    public List<Integer> getSelectIndexList() {
        return selectIndexList;
    }

    /**
     * With true, clears every bean's select flag and the position list before redrawing. With
     * false, it only redraws.
     */
    public void setSelect(boolean rest) {
        if ( rest ) {
            selectIndexList.clear();
            for ( ChannelManageBean b : list ) {
                b.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setSize(int size) {
        this.size = size;
    }
}
