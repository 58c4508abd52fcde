/*
 * Searches the local network with SearchAPI and lists the devices that report a product key and a
 * device name; tapping one binds it. Results arrive in SearchCallBack on SearchAPI's thread, are
 * parsed from JSON and posted to searchHandler, which owns list on the main thread, drops repeated
 * serials and refreshes the adapter. startSearch starts a 30-second round that ends with a timeout
 * message. Subclasses change only where the tapped device goes.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.SearchDeviceInfoBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;
import com.p2p.cloudclientsdk.SearchAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 局域网搜索添加（添加设备页的“搜索局域网”）：用 SearchAPI 搜已联网的设备，列出来，点一个就按产品 key 和设备名绑定，
 * 绑定交给宿主的 presenter，结果回到宿主。“下一步”重新搜索。
 */
public class AddDeviceLAN2Fragment<T extends Fragment> extends BaseFragment<T> {
    public static final String TAG = "AddDeviceLAN2Fragment";
    private static final int SEARCH_PORT = 38001;
    /**
     * Round length in milliseconds: 30000 ms gives 30 seconds before the timeout message stops the
     * search.
     */
    private static final int SEARCH_TIME = 30000;

    private final List<SearchDeviceInfoBean> list = new ArrayList<>();
    private final Adapter adapter = new Adapter();

    /**
     * 0 搜到设备，1 搜索超时；只在主线程改 list
     */
    private final Handler searchHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    SearchDeviceInfoBean bean = (SearchDeviceInfoBean) msg.obj;
                    // Linear scan over every listed bean: a device answering twice with the same
                    // serial is shown once, and TextUtils.equals also counts two null serials as
                    // equal.
                    for (SearchDeviceInfoBean b : list) {
                        if (TextUtils.equals(b.getSerialNo(), bean.getSerialNo())) {
                            return;
                        }
                    }
                    list.add(bean);
                    adapter.notifyDataSetChanged();
                    break;
                case 1:
                    // Devices already found stay listed; the toast appears only when the round
                    // found nothing and the fragment is still attached to an activity.
                    SearchAPI.StopSearch();
                    if (list.isEmpty() && mActivity != null) {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.lan_search_failed_please_try_again));
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_lan_process_layout;
    }

    @Override
    public void initCreat() {
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleView) view.findViewById(R.id.add_device_lan_process_layout_title)).initTitleView(R.mipmap.arrow_left,
                mActivity.getResources().getString(R.string.searching), this);
        RecyclerView rv = view.findViewById(R.id.add_device_lan_process_layout_rv);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        rv.setAdapter(adapter);
        TextView next = view.findViewById(R.id.add_device_lan_process_layout_next);
        next.setText(R.string.searching);
        next.setOnClickListener(this);
        // Init runs once per view, before the first search; onDestroyView pairs it with Uninit.
        SearchAPI.Init();
        startSearch();
    }

    private void startSearch() {
        // Drops a pending timeout and any queued results from the previous round, so they cannot
        // end the new round early or fill its list.
        searchHandler.removeCallbacksAndMessages(null);
        list.clear();
        adapter.notifyDataSetChanged();
        // Stopping first keeps a single search running when the next button is pressed in the
        // middle of a round.
        SearchAPI.StopSearch();
        SearchAPI.StartSearch(SEARCH_PORT, this);
        searchHandler.sendEmptyMessageDelayed(1, SEARCH_TIME);
    }

    /**
     * SearchAPI 的回调（搜索线程）；交给 searchHandler
     */
    public void SearchCallBack(byte[] by, int type, Object obj) {
        SearchDeviceInfoBean bean;
        try {
            // The bytes are decoded with the platform default charset. Malformed JSON is dropped,
            // and an empty payload yields null, which the check below catches.
            bean = new Gson().fromJson(new String(by), SearchDeviceInfoBean.class);
        } catch (JsonParseException e) {
            return;
        }
        // Beans without a product key or a device name are ignored, because binding needs both.
        if (bean != null && !TextUtils.isEmpty(bean.getProductKey()) && !TextUtils.isEmpty(bean.getDeviceName())) {
            searchHandler.sendMessage(Message.obtain(null, 0, bean));
        }
    }

    /**
     * 点中的设备：交给宿主的 presenter 绑定（65856 搜索到的设备绑定）
     */
    protected void addDevice(SearchDeviceInfoBean bean) {
        AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
        aliyunDeviceBean.pk = bean.getProductKey();
        aliyunDeviceBean.dn = bean.getDeviceName();
        ((AddDeviceFragment) getMyParentFragment()).mPersenter.bindDevice4Search(aliyunDeviceBean, bean.getDeviceName(), 65856);
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.add_device_lan_process_layout_next) {
            startSearch();
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        // Messages are removed before the search stops, so no timeout or late result reaches a
        // list whose view is gone.
        searchHandler.removeCallbacksAndMessages(null);
        SearchAPI.StopSearch();
        SearchAPI.Uninit();
        super.onDestroyView();
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            // 12 dp converted to pixels and truncated: at density 2.0 the padding is 24 px, and at
            // 1.5 it is 18 px.
            int p = (int) (12 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(p, p, p, p);
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final SearchDeviceInfoBean bean = list.get(position);
            ((TextView) holder.itemView).setText(bean.getDeviceName() + "  " + bean.getLocalIP());
            // Set on every bind, so a recycled row taps the bean now at its position, not the one
            // it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addDevice(bean);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
