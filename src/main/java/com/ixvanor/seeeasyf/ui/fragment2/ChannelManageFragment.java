/*
 * Loads the NVR channel list when the view is set up, and lets the user delete checked channels or
 * start auto-add, each as a request to the ChannelManage service through the view model. All
 * requests share one helper that builds the Method and ChannelList arguments. Replies arrive on
 * the LiveDataBus, registered in init and removed in onDestroyView, and handleMessage routes them
 * by request code. A successful delete or auto-add triggers a new list read, which replaces the
 * adapter's list and the checked flags held in its beans. setDeviceInfoBean must be called before
 * init, because every request reads the device id from it.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import com.ixvanor.seeeasyf.viewmodel.DeviceSetServiceViewModel;

import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.BaseAdapter;
import com.ixvanor.seeeasyf.adapter.SmipleViewHolder;
import com.ixvanor.seeeasyf.bean.ChannelListBean;
import com.ixvanor.seeeasyf.bean.ChannelManageBean;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.OSDPayloadBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.ChannelManageLayoutBinding;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * NVR 通道管理：ChannelManage 服务 Method 1 读通道列表（20821）；选中通道后删除（Method 3，20822），
 * 自动添加局域网内的前端设备（Method 4，20824），成功后重新读列表。
 */
public class ChannelManageFragment extends BaseViewModelFragment<DeviceSetServiceViewModel, ChannelManageLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
    public static final String TAG = "ChannelManageFragment";
    private DeviceInfoBean mDeviceInfoBean;
    private final ChannelAdapter adapter = new ChannelAdapter();

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        this.mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.channel_manage_layout;
    }

    @Override
    public Class<DeviceSetServiceViewModel> getModelClass() {
        return DeviceSetServiceViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    protected void init() {
        // Registered before the first request so the reply to getChannelList can reach
        // handleMessage. The same TAG is given to the view model and used again by removeRegister.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        baseViewModel.setTag(TAG);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.channel_manage), this);
        getViewDataBinding().rv.setAdapter(adapter);
        getViewDataBinding().tvAutoBind.setOnClickListener(this);
        getViewDataBinding().tvDelete.setOnClickListener(this);
        getViewDataBinding().tvModify.setVisibility(View.GONE);
        getChannelList();
    }

    /**
     * Builds the arguments with Method always set and ChannelList added only when channels is
     * non-null. The value of what comes back as msg.what on the reply. A JSONException is only
     * logged, and then no request is sent.
     */
    private void service(int what, int method, JSONArray channels) {
        try {
            JSONObject args = new JSONObject();
            args.put("Method", method);
            if (channels != null) {
                args.put("ChannelList", channels);
            }
            baseViewModel.service(what, mDeviceInfoBean.getDeviceId(), "ChannelManage", args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getChannelList() {
        service(20821, 1, null);
    }

    /**
     * Collects the channel numbers of checked rows. For example, checked channels 2 and 5 send
     * Method 3 with ChannelList [2,5]. With nothing checked the user gets a toast and no request
     * goes out.
     */
    private void deleteSelect() {
        JSONArray channels = new JSONArray();
        if (adapter.getList() != null) {
            for (ChannelManageBean bean : adapter.getList()) {
                if (bean.isSelect()) {
                    channels.put(bean.getChannel());
                }
            }
        }
        if (channels.length() == 0) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
            return;
        }
        service(20822, 3, channels);
    }

    private void showList(List<ChannelManageBean> list) {
        // A null list is replaced by an empty one so the adapter never holds null. The no-data
        // view takes the list's place when the list is null or empty.
        adapter.setData(list == null ? new ArrayList<ChannelManageBean>() : list);
        adapter.notifyDataSetChanged();
        boolean empty = list == null || list.isEmpty();
        getViewDataBinding().noData.setVisibility(empty ? View.VISIBLE : View.GONE);
        getViewDataBinding().rv.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20821:
                // A non-zero arg1, or a reply that is not a ChannelListBean, clears the list and
                // shows a load-failure toast.
                if (msg.arg1 == 0 && msg.obj instanceof ChannelListBean) {
                    showList(((ChannelListBean) msg.obj).getChannelList());
                } else {
                    showList(null);
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.failed_get_information_try_again));
                }
                break;
            case 20822:
            case 20824:
                // 回复的 Payload 带设备的结果码
                boolean success = msg.arg1 == 0 && (!(msg.obj instanceof OSDPayloadBean)
                        || ((OSDPayloadBean) msg.obj).getResult() == null || ((OSDPayloadBean) msg.obj).getResult() == 0);
                // Success needs arg1 0 and, when the payload is an OSDPayloadBean, a result that
                // is null or 0. For example, arg1 0 with result 2 counts as a failure, and the
                // list is not reloaded.
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(success ? R.string.SET_SUCCESS : R.string.set_failed));
                if (success) {
                    getChannelList();
                }
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tvAutoBind:
                service(20824, 4, null);
                break;
            case R.id.tvDelete:
                deleteSelect();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down so late replies no longer reach handleMessage
        // and touch the binding.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * 通道列表，点击行切换选中
     */
    static class ChannelAdapter extends BaseAdapter<ChannelManageBean, Object> {
        @Override
        public int getLayoutId(int viewType) {
            return R.layout.channel_manage_list_item;
        }

        @Override
        protected void bindItem(SmipleViewHolder holder, int position) {
            // Channels below 10 get a leading zero, so 3 shows CH03 and 12 shows CH12. A null IP
            // leaves the address blank instead of showing the port alone.
            final ChannelManageBean bean = list.get(position);
            ((TextView) holder.getView(R.id.channel_manage_item_ch)).setText("CH" + (bean.getChannel() < 10 ? "0" + bean.getChannel() : "" + bean.getChannel()));
            ((TextView) holder.getView(R.id.channel_manage_item_ip)).setText(bean.getIp() == null ? "" : bean.getIp() + ":" + bean.getPort());
            final CheckBox select = (CheckBox) holder.getView(R.id.channel_manage_item_select);
            // Set from the bean on every bind so a reused row view shows this row's own state.
            select.setChecked(bean.isSelect());
            // The tap flips the flag on the bean in the adapter's list, which deleteSelect reads
            // later. The CheckBox is only updated to match.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bean.setSelect(!bean.isSelect());
                    select.setChecked(bean.isSelect());
                }
            });
        }
    }
}
