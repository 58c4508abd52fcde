/*
 * Edits GB28181 channel and alarm IDs for a device. setData supplies the parameter bean and the
 * device before init. init then puts every ChanInfo entry, followed by every AlarmInfo entry, into
 * one InfoAdapter list. Tapping a row opens an EditHasTitleDialogFragment in R.id.edit_fl for that
 * row's ID, and typeSelectResult writes the result into the row object. Save in the title bar
 * sends the whole bean through the view model's setGB28181Parameter; no edit goes to the device
 * before that.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.BaseAdapter;
import com.ixvanor.seeeasyf.adapter.SmipleViewHolder;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.GB28181ParameterBean;
import com.ixvanor.seeeasyf.databinding.Gb28181ChannelAlarmLayoutBinding;
import com.ixvanor.seeeasyf.ui.dialog.EditHasTitleDialogFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.GB28181ParameterViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * GB28181 通道与报警编号：列出 ChanInfo 与 AlarmInfo，点一行编辑其编号，保存时整个参数写回设备。
 */
public class GB28181ChannelAlarmFragment extends BaseViewModelFragment<GB28181ParameterViewModel, Gb28181ChannelAlarmLayoutBinding>
        implements TitleViewForStandard.TitleClick, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "GB28181ChannelAlarmFragment";
    private GB28181ParameterBean mGB28181ParameterBean;
    private DeviceInfoBean info;
    private EditHasTitleDialogFragment editDialog;
    /**
     * Created with the fragment; init sets its list, and rowName, editRow and typeSelectResult
     * read from it.
     */
    private final InfoAdapter adapter = new InfoAdapter();

    public void setData(GB28181ParameterBean gb28181ParameterBean, DeviceInfoBean info) {
        this.mGB28181ParameterBean = gb28181ParameterBean;
        this.info = info;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gb28181_channel_alarm_layout;
    }

    @Override
    public Class<GB28181ParameterViewModel> getModelClass() {
        return GB28181ParameterViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.gb28181_configuration), mActivity.getResources().getString(R.string.light_bord_save), this);
        // Channel rows come first and alarm rows follow; rowName relies on this order to tell them
        // apart.
        List<GB28181ParameterBean.InfoDTO> rows = new ArrayList<>();
        if (mGB28181ParameterBean.getChanInfo() != null) {
            // addAll copies element references, so the rows are the same InfoDTO objects the
            // getters returned, and setChanID on a row changes those objects.
            rows.addAll(mGB28181ParameterBean.getChanInfo());
        }
        if (mGB28181ParameterBean.getAlarmInfo() != null) {
            rows.addAll(mGB28181ParameterBean.getAlarmInfo());
        }
        adapter.setData(rows);
        getViewDataBinding().rv.setAdapter(adapter);
    }

    /**
     * 通道行显示 CHnn，报警行显示 ALARMnn
     */
    private String rowName(int position) {
        // Positions below the channel count are channel rows.
        int chanNum = mGB28181ParameterBean.getChanInfo() == null ? 0 : mGB28181ParameterBean.getChanInfo().size();
        GB28181ParameterBean.InfoDTO item = adapter.getList().get(position);
        // The item's own index is used when it is set; otherwise the list position is used.
        int index = item.getIndex() == null ? position : item.getIndex();
        // Indexes below 10 get a leading zero: with two channels, position 1 with index 5 gives
        // CH05, and position 3 with no index gives ALARM03.
        return (position < chanNum ? "CH" : "ALARM") + (index < 10 ? "0" + index : "" + index);
    }

    private void editRow(int position) {
        if (editDialog == null) {
            editDialog = EditHasTitleDialogFragment.getInstance();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(editDialog)) {
            GB28181ParameterBean.InfoDTO item = adapter.getList().get(position);
            // The row name serves as the dialog title and as its third argument, the current ID is
            // the starting text, and position is passed so the result can name the row.
            editDialog.setInit(rowName(position), item.getChanID(), rowName(position),
                    new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)}, position, this);
            addNoAnimFragment(editDialog, R.id.edit_fl, EditHasTitleDialogFragment.TAG);
        }
    }

    @Override
    public void typeSelectResult(int position, int unused, String value) {
        // The first argument is the row position given to setInit in editRow; out-of-range rows
        // are ignored, but the dialog is still closed.
        if (position >= 0 && position < adapter.getList().size()) {
            adapter.getList().get(position).setChanID(value);
            adapter.notifyItemChanged(position);
        }
        // Closes the edit dialog through the same path as the back press.
        onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                // Sends the whole bean, including every row edited since init.
                baseViewModel.setGB28181Parameter(mGB28181ParameterBean, info);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // An open edit dialog in R.id.edit_fl is removed first, and the press is consumed.
        Fragment fragment = getFragment(R.id.edit_fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    /**
     * An inner class, so bindItem can call rowName and editRow on this fragment.
     */
    class InfoAdapter extends BaseAdapter<GB28181ParameterBean.InfoDTO, Object> {
        @Override
        public int getLayoutId(int viewType) {
            return R.layout.gb28181_channel_alarm_item;
        }

        @Override
        protected void bindItem(SmipleViewHolder holder, final int position) {
            ((TextView) holder.getView(R.id.gb28181_item_name)).setText(rowName(position));
            ((TextView) holder.getView(R.id.gb28181_item_id)).setText(list.get(position).getChanID());
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is clicked, not the one captured when it
                    // was bound.
                    editRow(holder.getAdapterPosition());
                }
            });
        }
    }
}
