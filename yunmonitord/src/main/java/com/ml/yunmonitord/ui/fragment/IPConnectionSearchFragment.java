/*
 * Lists devices found on the local network and adds the selected ones by IP address. It lives
 * inside an AddDeviceIpFragment parent, which runs the search, owns the right-hand title label and
 * closes the screen. A search click clears the rows and asks the parent to search. Reply 20481
 * then opens a loading dialog and starts a 15-second timeout. Each 65703 message appends one found
 * device. addDevice checks the adapter's selection and passes valid devices to addDevice2, which
 * starts a login. Replies 20483, 20488 and 20550 close that dialog and report the result. The
 * flags isSearch, isSearchClick and isSearchAll carry state between these callbacks.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.IPSearchAdapter;
import com.ml.yunmonitord.controller.IPDirectConnectionController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.SystemController;
import com.ml.yunmonitord.model.IPConnnectionSearchBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.SpanUtil;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes itself to the adapter through setListener in initCreat, so the adapter's item callbacks
 * come back to this fragment.
 */
public class IPConnectionSearchFragment extends BaseFragment<AddDeviceIpFragment> implements IPSearchAdapter.ItemClick {


    public static final String TAG = "IPConnectionSearchFragment";
    @BindView(R.id.ip_connection_layout_rv)
    RecyclerView ipConnectionLayoutRv;
    @BindView(R.id.ip_connection_layout_tv1)
    TextView ipConnectionLayoutTv1;
    @BindView(R.id.ip_connection_layout_tv)
    TextView ipConnectionLayoutTv;
    private IPSearchAdapter ipSearchAdapter;
    /**
     * True from a successful search start until the timeout or view destruction stops it; both
     * stop paths check it so searchDeviceStop runs at most once per search.
     */
    boolean isSearch = false;
    /**
     * Mirrors whether every row is selected; select toggles it and updataTV resyncs it from the
     * adapter.
     */
    boolean isSearchAll = false;
    /**
     * Set when a search request is sent and cleared only when reply 20481 arrives, whether it
     * succeeded or failed.
     */
    boolean isSearchClick = false;//防止连续点击

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ip_connection_search_layout;
    }

    /**
     * 收到消息的处理
     *
     * @param msg
     * @return
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Every branch returns false; codes not listed are ignored.
        switch (msg.what) {
            // arg1 0 means the add succeeded: the parent is told not to remove this fragment and
            // then goes back; any other value shows obj if it is a String, else a generic failure
            // text. The dialog closed is keyed 20483, the key addDevice2 opened it with.
            case 20488:
                ((HomeAcitivty) mActivity).cancleLoadDialog(20483);
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                    getMyParentFragment().setRomveIPConnectionSearchFragment(false);
                    getMyParentFragment().leftClick();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, msg.obj instanceof String ?
                            ((String) (msg.obj)) : mActivity.getResources().getString(R.string.add_device_fail));
                }
                break;
            // Both codes get exactly the same handling as 20488.
            case 20550:
            case 20483:
                ((HomeAcitivty) mActivity).cancleLoadDialog(20483);
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_success));
                    getMyParentFragment().setRomveIPConnectionSearchFragment(false);
                    getMyParentFragment().leftClick();
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, msg.obj instanceof String ?
                            ((String) (msg.obj)) : mActivity.getResources().getString(R.string.add_device_fail));
                }
                break;
            // Reply to the search request: on success a loading dialog keyed 65702 opens and
            // message 1 is queued for 15 * 1000 = 15000 ms later to end the search; isSearchClick
            // is cleared in both outcomes so a new search can start.
            case 20481:
                if (msg.arg1 == 0) {
                    ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),
                            65702
                            , 15, true);
                    isSearch = true;
                    handler.sendMessageDelayed(Message.obtain(null, 1), 15 * 1000);

                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.lan_search_failed_please_try_again));
                }
                isSearchClick = false;
                break;
            // Received but deliberately does nothing.
            case 20482:
                break;
            // Each message carries one found device; the whole list is handed to the adapter again
            // and cleanMap is called after every arrival.
            case 65703:
                //搜索数据
                list.add(((IPConnnectionSearchBean) msg.obj));
                if (ipSearchAdapter != null) {
                    ipSearchAdapter.setData(list);
                    ipSearchAdapter.cleanMap();
                }
                break;
        }
        return false;
    }


    /**
     * Rows shown in the list; emptied in initCreat and before each search, with no duplicate check
     * when devices are appended.
     */
    List<IPConnnectionSearchBean> list = new ArrayList<>();

    @Override
    public void initCreat() {
        // Paired with removeRegister using the same arguments in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        list.clear();
        isSearch = false;
        isSearchAll = false;
        ipConnectionLayoutTv1.setOnClickListener(this);
        ipConnectionLayoutTv.setOnClickListener(this);
        ipConnectionLayoutTv1.setText(R.string.complete);
        ipSearchAdapter = new IPSearchAdapter();
        LinearLayoutManager mGridLayoutManager = new LinearLayoutManager(mActivity);
        ipConnectionLayoutRv.setLayoutManager(mGridLayoutManager);
        ipConnectionLayoutRv.setAdapter(ipSearchAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ipConnectionLayoutRv.getContext(),
                mGridLayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(mActivity.getDrawable(R.drawable.rectangle_ui_bg));
        ipConnectionLayoutRv.addItemDecoration(dividerItemDecoration);
        // Simulates a tap on the search text so a search starts as soon as the screen opens; the
        // adapter is already built at this point, so the clearing step runs.
        onSingleClick(ipConnectionLayoutTv);
        ipSearchAdapter.setListener(this);
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.ip_connection_layout_tv1:
                addDevice();
                break;
            case R.id.ip_connection_layout_tv:
                if (!isSearchClick) {
                    // Old results and the selection are cleared and the parent's label is reset to
                    // "select all" before the new search is requested.
                    list.clear();
                    if (ipSearchAdapter != null) {
                        ipSearchAdapter.setData(list);
                        ipSearchAdapter.cleanMap();
                        isSearchAll = false;
                        getMyParentFragment().editRigthTV(mActivity.getResources().getString(R.string.all_select));
                    }
                    getMyParentFragment().searchDevice();
                    isSearchClick = true;
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.searching));
                }
                break;
        }

    }


    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // Drops a pending timeout message so it cannot fire after the view is gone; a search still
        // running is then stopped here instead.
        handler.removeCallbacksAndMessages(null);
        if (isSearch) {
            isSearch = false;
            ((HomeAcitivty) mActivity).cancleLoadDialog(65702);
            getMyParentFragment().searchDeviceStop();
        }
        super.onDestroyView();

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Handles only message 1, the search timeout, with the same stop steps as onDestroyView; the
     * no-argument constructor binds it to the creating thread's Looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//搜索超时后停止搜索
                if (isSearch) {
                    isSearch = false;
                    ((HomeAcitivty) mActivity).cancleLoadDialog(65702);
                    getMyParentFragment().searchDeviceStop();

                }
            }
        }
    };

    /**
     * 添加设备
     */
    public void addDevice() {
        // Branches on the selection size: exactly one device, more than one, or none (toast asking
        // to select).
        if (ipSearchAdapter != null) {
            HashMap<String, IPConnnectionSearchBean> map = ipSearchAdapter.getMap();
            if (map.size() == 1) {
                // The loop ends with break, so it only serves to read the single entry.
                for (Map.Entry<String, IPConnnectionSearchBean> stringIPAddDeviceBeanEntry : map.entrySet()) {
                    // A known batch with no username opens a dialog asking for one; with a
                    // username the device is added directly.
                    if (checkIsSerialNo(stringIPAddDeviceBeanEntry.getValue().getSerialNo())) {//序列号批次已知
                        if (TextUtils.isEmpty(stringIPAddDeviceBeanEntry.getValue().getUsername())) {
                            creatI8HInputUserNameFragment(stringIPAddDeviceBeanEntry.getValue());
                        } else {
                            addDevice2(stringIPAddDeviceBeanEntry.getValue());
                        }
                    } else {//序列号批次未知
                        // Builds the unknown-batch dialog: the first four serial characters
                        // replace %s and are coloured red from the placeholder's index, the whole
                        // text is size 14, and text after the last '?' is size 12 red. For serial
                        // "ABCD1234", "ABCD" is inserted; a serial shorter than four characters
                        // shows nothing.
                        String no_find_batch = mActivity.getResources().getString(R.string.no_find_batch);
                        String text = stringIPAddDeviceBeanEntry.getValue().getSerialNo();
                        int index = no_find_batch.indexOf("%s");
                        if (!TextUtils.isEmpty(text) && text.length() > 3) {
                            text = text.substring(0, 4);
                            no_find_batch = no_find_batch.replace("%s", text);
                            int lastIndex = no_find_batch.lastIndexOf("?");
                            SpannableString stringColor = SpanUtil.getSpannableStringColor(
                                    no_find_batch, index, index + text.length(), R.color.red);
                            SpanUtil.getSpannableStringSize(stringColor, 0, no_find_batch.length(),
                                    R.dimen.font_size_14);
                            SpanUtil.getSpannableStringSizeColor(stringColor, lastIndex + 1, no_find_batch.length(),
                                    R.dimen.font_size_12, R.color.red);
                            creatDialog(1, stringColor, new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315),
                                    mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)});
                        }
                    }
                    break;
                }

            } else if (map.size() > 1) {
                // Collects at most three selected devices that have no username, since count stops
                // growing at 3.
                List<IPConnnectionSearchBean> noSuc = new ArrayList<>();
                int count = 0;
                for (Map.Entry<String, IPConnnectionSearchBean> stringIPAddDeviceBeanEntry : map.entrySet()) {
                    if (TextUtils.isEmpty(stringIPAddDeviceBeanEntry.getValue().getUsername())) {
                        if (count < 3) {
                            count++;
                            noSuc.add(stringIPAddDeviceBeanEntry.getValue());
                        }
                    }
                }
                if (noSuc.size() > 0) {
                    //弹窗展示没有用户名的设备
                    String message = mActivity.getResources().getString(R.string.account_name_device_not_found_add_device_separately);
                    String ip = "";
                    // Each IP is the first network entry's local IP, falling back to the second
                    // entry; all are joined with a trailing comma, giving "a,b," for two devices.
                    for (IPConnnectionSearchBean item : noSuc) {
                        String natIP = item.getNetInfos().get(0).getLocalIP();
                        if (TextUtils.isEmpty(natIP)) {
                            if (item.getNetInfos().size() > 1) {
                                natIP = item.getNetInfos().get(1).getLocalIP();
                            }
                        }
                        ip += natIP + ",";
                    }
                    message = message.replace("%s", ip);
                    // Type 2 is the same value selectSure handles by removing rows without a
                    // username.
                    creatDialog(2, new SpannableString(message), new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315),
                            mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)});

                } else {
                    //循环添加
                    for (Map.Entry<String, IPConnnectionSearchBean> stringIPAddDeviceBeanEntry : map.entrySet()) {
                        if (!checkIsSerialNo(stringIPAddDeviceBeanEntry.getValue().getSerialNo())) {
                            //弹出批次未找到的弹窗

                            String no_find_batch = mActivity.getResources().getString(R.string.no_find_batch);
                            String text = stringIPAddDeviceBeanEntry.getValue().getSerialNo();
                            int index = no_find_batch.indexOf("%s");
                            if (!TextUtils.isEmpty(text) && text.length() > 3) {
                                text = text.substring(0, 4);
                                no_find_batch = no_find_batch.replace("%s", text);
                                int lastIndex = no_find_batch.lastIndexOf("?");
                                SpannableString stringColor = SpanUtil.getSpannableStringColor(
                                        no_find_batch, index, index + text.length(), R.color.red);
                                SpanUtil.getSpannableStringSize(stringColor, 0, no_find_batch.length(),
                                        R.dimen.font_size_14);
                                SpanUtil.getSpannableStringSizeColor(stringColor, lastIndex + 1, no_find_batch.length(),
                                        R.dimen.font_size_12, R.color.red);
                                creatDialog(1, stringColor, new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_315),
                                        mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)});
                            }

                            break;
                        } else if (!TextUtils.isEmpty(stringIPAddDeviceBeanEntry.getValue().getUsername())) {
                            addDevice2(stringIPAddDeviceBeanEntry.getValue());
                        }
                    }
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.select_device_bound));
            }
        }
    }

    /**
     * The batch table is keyed by the first four serial characters; a null or short serial, or a
     * missing batch bean or map, throws inside the try and yields false.
     */
    public static boolean checkIsSerialNo(String serialNo) {
        try {
            if (SystemController.getInstance().getmDeviceBatchBean().getMap().get(serialNo.substring(0, 4)) != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 创建弹窗
     */
    private void creatI8HInputUserNameFragment(IPConnnectionSearchBean suc) {
        I8HInputUserNameFragment fragment = new I8HInputUserNameFragment();
        fragment.init(suc);
        fragment.show(getChildManager(), "I8HInputUserNameFragment");
    }

    /**
     * 弹出弹窗
     */
    private void creatDialog(int index, SpannableString text, int[] ints) {
        SureCancleDialogFragment dialogFragment = new SureCancleDialogFragment();
        dialogFragment.initContent(text, index);
        dialogFragment.hideCanle();
        dialogFragment.setOutSide(true);
        dialogFragment.setInts(ints);
        dialogFragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * 开始添加
     */
    public void addDevice2(IPConnnectionSearchBean addDeviceIps) {

        // Needs at least one network entry; an empty first local IP falls back to the second
        // entry, and an empty result is caught by the check below.
        String ip = addDeviceIps.getNetInfos().get(0).getLocalIP();
        if (TextUtils.isEmpty(ip)) {
            if (addDeviceIps.getNetInfos().size() > 1) {
                ip = addDeviceIps.getNetInfos().get(1).getLocalIP();
            }
        }
        // Defaults to 80 and uses the second port entry when present: ports [x, 8080] give "8080",
        // while a one-element list keeps 80.
        String port = "80";
        if (addDeviceIps.getPorts() != null) {
            if (addDeviceIps.getPorts().size() >= 2) {
                Integer portTemp = addDeviceIps.getPorts().get(1);
                if (portTemp != null) {
                    port = portTemp.toString();
                }
            }
        }
        String serialNo = addDeviceIps.getSerialNo();
        String username = addDeviceIps.getUsername();
        String password = addDeviceIps.getPassword();

        // An empty string means all checks passed.
        String message = checkAddDeviceIsError(ip, port, serialNo, username, password);
        if (TextUtils.isEmpty(message)) {
            if (TextUtils.isEmpty(message)) {
                // The first argument is empty and the second port is fixed at "554"; when the
                // request is accepted a dialog keyed 20483 opens, which handleMessage closes when
                // the result arrives.
                if (!IPDirectConnectionController.getInstance().loginDevice("", ip, port, "554", serialNo, username, password)) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.add_device_fail));
                } else {
                    ((HomeAcitivty) mActivity).creatLoadDialog("", 20483);
                }
            } else {
                //弹出提示
                ToastUtils.getToastUtils().showToast(mActivity, message);
            }
        } else {
            //弹出提示
            ToastUtils.getToastUtils().showToast(mActivity, message);
        }

    }

    /**
     * 判断添加设备的参数是否合法，返回的是错误信息，不是的话，没有错误信息
     *
     * @param ip
     * @param port
     * @param name
     * @param userCount
     * @param userPassWord
     * @return
     */
    private String checkAddDeviceIsError(String ip, String port, String name, String userCount, String userPassWord) {
        // The first failing check wins, in the order IP, port, serial; username and password are
        // not checked here.
        String error = "";
        if (TextUtils.isEmpty(ip)) {
            error = mActivity.getResources().getString(R.string.ip_address_no_empty);
        } else if (TextUtils.isEmpty(port)) {
            error = mActivity.getResources().getString(R.string.port_no_empty);
        } else if (TextUtils.isEmpty(name)) {
            error = mActivity.getResources().getString(R.string.device_name_no_empty);
        }
        return error;
    }

    /**
     * Type 1 re-queries the serial batch table under the tag "AddDeviceFragment"; type 2 has the
     * adapter clear rows with no username.
     */
    public void selectSure(int type) {
        if (type == 1) {
            SystemController.getInstance().queryDeviceBatch("AddDeviceFragment");
        } else if (type == 2) {
            if (ipSearchAdapter != null) {
                ipSearchAdapter.clearNoUserName();
            }
        }
    }

    @Override
    public void updataTV() {
        // Syncs isSearchAll with the adapter and switches the parent's label between "select all"
        // and its opposite.
        if (ipSearchAdapter.getIsSelectAll()) {
            isSearchAll = true;
            getMyParentFragment().editRigthTV(mActivity.getResources().getString(R.string.all_select_no));
        } else {
            isSearchAll = false;
            getMyParentFragment().editRigthTV(mActivity.getResources().getString(R.string.all_select));
        }

    }

    /**
     * Toggles between selecting every row and clearing the selection, returning the new state so
     * the caller can set its label.
     */
    public boolean select() {
        if (!isSearchAll) {
            isSearchAll = true;
            ipSearchAdapter.selectAll();
        } else {
            isSearchAll = false;
            ipSearchAdapter.cleanMap();
        }
        return isSearchAll;
    }

}
