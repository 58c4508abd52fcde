/*
 * Searches the local network for devices, binds each new one to the account, and shows a progress
 * bar, a running status line and a result dialog. startSearch starts a one-second progress tick
 * chain and, after short delays, runs the SearchAPI search for ten seconds; SearchCallBack parses
 * each reply and hands it to a main-looper handler, which filters and queues new devices. When the
 * search ends, addDevice asks the view model to bind every queued device, and each success comes
 * back through handleMessage. The shared state in nowStatus, read when the bar reaches 100, picks
 * the outcome dialog and blocks leaving mid-run.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentAddDeviceForSearchLayoutBinding;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.SearchDeviceInfoBean;
import com.ml.yunmonitord.model.SearchDnBean;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.DeviceQrUtil2;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.AddDeviceForSearchFragmentViewModel;
import com.p2p.cloudclientsdk.SearchAPI;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceForSearchFragment extends BaseViewModelFragment<AddDeviceForSearchFragmentViewModel, FragmentAddDeviceForSearchLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, DialogFragment4.Click {
    /**
     * These three observable fields are bound to the layout in init and are null until then, so
     * their setters must not run earlier; each setter also calls notifyChange.
     */
    private ObservableField<Boolean> sureShow;
    private ObservableField<Integer> schedule;
    /**
     * The what code of the progress tick; updataPro posts it and the handler posts it again until
     * the bar reaches 100.
     */
    private final int SCHEDULE_TYPE = 1;
    private ObservableField<String> status;


    /**
     * Number of devices bound successfully in the current round, counted in handleMessage and
     * reset to 0 on retry.
     */
    private int addDevice = 0;

    public int getSearchDevice() {
        return searchDevice;
    }

    public void setSearchDevice(int searchDevice) {
        this.searchDevice = searchDevice;
    }

    /**
     * Number of search replies passed to the handler this round, counted before filtering, so
     * duplicate and rejected replies raise it too.
     */
    private int searchDevice = 0;

    public int getAddDevice() {
        return addDevice;
    }

    public void setAddDevice(int addDevice) {
        this.addDevice = addDevice;
    }

    public void setSureShow(Boolean sureShow) {
        this.sureShow.set(sureShow);
        this.sureShow.notifyChange();
    }

    public void setSchedule(Integer schedule) {
        this.schedule.set(schedule);
        this.schedule.notifyChange();
    }

    public void setStatus(String status) {
        this.status.set(status);
        this.status.notifyChange();
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<AddDeviceForSearchFragmentViewModel> getModelClass() {
        return AddDeviceForSearchFragmentViewModel.class;
    }

    public static final String TAG = "AddDeviceForSearch";
    Gson mGson = new Gson();

    /**
     * Receives results from the view model; 65856 is the same code addDevice passes to
     * bindDevice4Search, so each non-null bean counts one more bound device and refreshes the
     * status text.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 65856) {
            SearchDnBean searchDnBean = (SearchDnBean) msg.obj;
            if (searchDnBean != null) {
                setAddDevice(getAddDevice() + 1);
                String success = mActivity.getResources().getString(R.string.devices_have_been_added_successfully);
                success = success.replace("%d", "" + getAddDevice());
                setStatus(success);
            }
        }
        return false;
    }

    @Override
    public void selectTrue(int position) {
        // position is the id given when the dialog was built: 0 from the failure dialogs, whose
        // confirm means retry, and 1 from the success dialog, whose confirm leaves.
        if (position == 0) {
            removeNoAnimFragment(R.id.fl);
            // The dialog is removed from its container first, then the retry click path resets the
            // round and starts a new search.
            onSingleClick(getViewDataBinding().sure);//重新搜索
        } else {
            mActivity.onBackPressed();
        }

    }

    @Override
    public void selectFalse(int position) {
        mActivity.onBackPressed();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_for_search_layout;
    }

    @Override
    public void onDestroyView() {


        // Pending handler work is removed so no tick or delayed search runnable touches the
        // destroyed view; the search is stopped only if it is still running, and Uninit pairs with
        // the Init call in init.
        if (baseViewModel != null) {
            baseViewModel.clearDataFor0nDestroyView();
        }
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        mSearchHandler.removeCallbacksAndMessages(null);
        if (nowStatus == Status.SEARCH) {
            SearchAPI.StopSearch();
        }
        SearchAPI.Uninit();

        super.onDestroyView();
    }

    List<SearchDeviceInfoBean> mDevLists = new ArrayList<>();//保存查到的还没添加的设备
    enum Status {
        SEARCH,//搜索时候
        ADDDEVICE,//添加设备时候
        NONE//搜索添加中间的停顿时候
    }

    /**
     * NONE is the only state in which back navigation proceeds; startSearch, addDevice and the
     * tick at 100 move it between states.
     */
    private Status nowStatus = Status.NONE;

    @Override
    protected void init() {
        // SearchAPI is initialised each time the view is set up and uninitialised in
        // onDestroyView.
        SearchAPI.Init();
        mDevLists.clear();
        nowStatus = Status.NONE;
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        setAddDevice(0);
        setSearchDevice(0);
        getViewDataBinding().ratingBar.start();
        getViewDataBinding().title.setTitle(mActivity.getResources().getString(R.string.add_device));
        getViewDataBinding().title.setClick(this);

        getViewDataBinding().sure.setOnClickListener(this);
        sureShow = new ObservableField<>(false);
        schedule = new ObservableField<>(0);
        status = new ObservableField<>("");

        getViewDataBinding().setSchedule(schedule);
        getViewDataBinding().setSureshow(sureShow);
        getViewDataBinding().setStatus(status);

        startSearch();

    }

    Handler mSearchHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Each tick adds 3, clamped at 100: from 0 the bar reaches 99 after 33 ticks and
                // 100 on the 34th, about 34 seconds, which leaves binding time after the
                // ten-second search.
                case SCHEDULE_TYPE:
                    //进度条设置 100 后停顿1秒 结束
                    setSchedule(schedule.get() >= 100 || schedule.get() + 3 > 100 ? 100 : schedule.get() + 3);

                    // At 100 the chain stops because updataPro is not called again; while binding,
                    // no bound device gives a failure dialog offering retry, and at least one
                    // gives a success dialog plus a refresh message to the device list screen. In
                    // any other state nothing more happens.
                    if (schedule.get() == 100) {
                        if (nowStatus == Status.ADDDEVICE && addDevice == 0) {

                            String tips = mActivity.getResources().getString(R.string.automatic_addition_failed_please_confirm_whether_device_works_abnormally);
                            creatDialog(0, tips);
                            setStatus(tips);
                            nowStatus = Status.NONE;
                        } else if (nowStatus == Status.ADDDEVICE && addDevice > 0) {

                            nowStatus = Status.NONE;
                            //提示成功
                            String success = mActivity.getResources().getString(R.string.devices_have_been_added_successfully);
                            success = success.replace("%d", "" + getAddDevice());
                            creatDialog2(1, success);
                            //更新主界面设备列表
                            LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 65707));
                        }

                    } else {
                        updataPro();
                    }
                    break;
                case 111:
                    //设置文字
                    String status = mActivity.getResources().getString(R.string.devices_have_been_searched_ready_added_automatically);
                    setSearchDevice(getSearchDevice() + 1);
                    status = status.replace("%d", getSearchDevice() + "");
                    setStatus(status);

                    SearchDeviceInfoBean searchDeviceInfoBean = (SearchDeviceInfoBean) msg.obj;
                    // A reply is queued only with a device name, a product key and a serial number
                    // accepted by DeviceQrUtil2.checkIsSerialNo; it is then dropped if its name
                    // matches a device already in the list or already queued, so repeated replies
                    // for one device queue it once.
                    if (searchDeviceInfoBean != null && !TextUtils.isEmpty(searchDeviceInfoBean.getDeviceName()) && !TextUtils.isEmpty(searchDeviceInfoBean.getProductKey()) && DeviceQrUtil2.checkIsSerialNo(searchDeviceInfoBean.getSerialNo())) {
                        boolean hasAdded = false;
                        //筛除已经添加的设备
                        for (DeviceInfoBean deviceInfoBean : DeviceListController.getInstance().getDeviceList()) {
                            if (deviceInfoBean.getDeviceName().equals(searchDeviceInfoBean.getDeviceName())) {
                                hasAdded = true;
                                break;
                            }
                        }

                        for (SearchDeviceInfoBean queued : mDevLists) {
                            if (queued.getDeviceName().equals(searchDeviceInfoBean.getDeviceName())) {
                                hasAdded = true;
                                break;
                            }
                        }

                        if (!hasAdded) {
                            mDevLists.add(searchDeviceInfoBean);
                        }


                    }
                    break;
            }


        }
    };

    private void startSearch() {
        // The progress chain starts at once, the search 500 ms later, and the stop with its
        // decision ten seconds after that; the status line below is set before either runnable
        // runs.
        nowStatus = Status.SEARCH;
        updataPro();
        int mSearchPort = 38001;
        mSearchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SearchAPI.StartSearch(mSearchPort, AddDeviceForSearchFragment.this);
                mSearchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SearchAPI.StopSearch();
                        // Queued devices move on to binding; with none, the failure dialog is
                        // shown and the tick chain is cancelled with the bar forced to 100 and the
                        // state set to NONE, so no tick reports a second outcome.
                        if (mDevLists.size() > 0) {
                            String status = mActivity.getResources().getString(R.string.devices_have_been_searched_being_added_automatically);
                            status = status.replace("%d", "" + mDevLists.size());
                            setStatus(status);
                            addDevice();
                        } else {
                            String fail = mActivity.getResources().getString(R.string.failed_search_device_please_confirm_device_connected_router_normally);

                            setStatus(fail);
                            creatDialog(0, fail);

                            mSearchHandler.removeMessages(SCHEDULE_TYPE);
                            setSearchDevice(0);
                            setSchedule(100);
                            nowStatus = Status.NONE;
                        }
                    }
                }, 10 * 1000);
            }
        }, 500);

        String search = mActivity.getResources().getString(R.string.devices_have_been_searched_ready_added_automatically);
        search = search.replace("%d", "" + 0);
        setStatus(search);
    }


    private void updataPro() {
        // Each call posts exactly one delayed tick; the handler calls this again on every tick
        // below 100, which makes the one-second chain.
        mSearchHandler.sendMessageDelayed(Message.obtain(null, SCHEDULE_TYPE), 1000);
    }

    private void addDevice() {
        // The state switches before any bind request so the tick at 100 judges the binding round
        // rather than the search.
        nowStatus = Status.ADDDEVICE;


        String add = mActivity.getResources().getString(R.string.devices_have_been_added_successfully);
        add = add.replace("%d", "" + 0);
        setStatus(add);
        // Requests go out for every queued device without waiting; results come back one by one
        // through handleMessage with code 65856, and the tick at 100 reads whatever count has
        // arrived by then.
        for (int i = 0; i < mDevLists.size(); i++) {
            SearchDeviceInfoBean bean = mDevLists.get(i);
            AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
            aliyunDeviceBean.dn = bean.getDeviceName();
            aliyunDeviceBean.pk = bean.getProductKey();
            aliyunDeviceBean.netType = "NET_CELLULAR";
            baseViewModel.bindDevice4Search(aliyunDeviceBean, "", 65856);
        }
    }

    /**
     * Parses each search reply as JSON; malformed text is dropped, and replies with business model
     * 1 are skipped. Accepted replies go to the main-looper handler as what 111, so queue and view
     * work happens on the main thread.
     */
    public void SearchCallBack(byte[] result, int size, Object user) {
        String strResult = new String(result);
        Log.e(TAG, strResult);
        SearchDeviceInfoBean searchDeviceInfoBean;
        try {
            searchDeviceInfoBean = mGson.fromJson(strResult, SearchDeviceInfoBean.class);
        } catch (JsonParseException e) {
            return;
        }
        if (searchDeviceInfoBean != null && searchDeviceInfoBean.getBusinessModel() != 1) {
            Message msg = mSearchHandler.obtainMessage();
            msg.obj = searchDeviceInfoBean;
            msg.what = 111;
            mSearchHandler.sendMessage(msg);
        }
    }

    /**
     * Back is refused with a toast while searching or binding; otherwise the list fragments are
     * removed after 200 ms, and the press is always reported as handled.
     */
    @Override
    public boolean onBackPressed() {

        /**
         * 除了添加设备成功、失败(手动添加、重新添加)
         */
        if (nowStatus != Status.NONE) {
            String tips = mActivity.getResources().getString(R.string.automatically_searching_adding_devices_please_be_patient);
            ToastUtils.getToastUtils().showToast(mActivity, tips);
        } else {
            mSearchHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((HomeAcitivty) mActivity).removeListNoBaseAllFragment();
                }
            }, 200);
        }
        return true;
    }

    @Override
    public void onFastClick(View v) {
    }

    private void creatDialog(int id, String contnet) {
        DialogFragment4 DialogFragment40 = DialogFragment4.getInstance();
        int[] ints = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_150)};
        // Only the failure dialog gets the cancel and retry buttons, and it is taller than the
        // success dialog built by creatDialog2.
        DialogFragment40.setInitLeftRight(mActivity.getResources().getString(R.string.cancle), mActivity.getResources().getString(R.string.retry));
        DialogFragment40.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(contnet), ints, true, true, false, this, id);
        // Both dialogs go into the R.id.fl container, from which selectTrue removes them before a
        // retry.
        addNoAnimFragment(DialogFragment40, R.id.fl, DialogFragment2.TAG);
    }

    private void creatDialog2(int id, String contnet) {
        DialogFragment4 DialogFragment40 = DialogFragment4.getInstance();
        int[] ints = new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_120)};
        DialogFragment40.setInit(mActivity.getResources().getString(R.string.kind_tips), new SpannableString(contnet), ints, false, true, false, this, id);
        addNoAnimFragment(DialogFragment40, R.id.fl, DialogFragment2.TAG);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.sure://再次搜索
                // Retry starts a clean round: the queue, both counters, the bar, the confirm
                // button and the state are reset before startSearch.
                mDevLists.clear();
                nowStatus = Status.NONE;
                setAddDevice(0);
                setSearchDevice(0);
                setSchedule(0);
                setSureShow(false);
                startSearch();
                break;
            case R.id.back:

                // Same rule as onBackPressed, but the title back button removes the fragments at
                // once instead of after a delay.
                if (nowStatus != Status.NONE) {
                    String tips = mActivity.getResources().getString(R.string.automatically_searching_adding_devices_please_be_patient);
                    ToastUtils.getToastUtils().showToast(mActivity, tips);
                } else {
                    ((HomeAcitivty) mActivity).removeListNoBaseAllFragment();
                }
                break;
        }
    }
}
