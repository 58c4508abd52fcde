/*
 * Lists one device's cloud recordings between a start and a stop time, lets the user tick one
 * file, and downloads that file to local storage. The parent MediaRecordFragment does the network
 * work: this fragment asks it for a list, for more pages and for a download address, and the
 * answers come back through handleMessage. handleMessage merges list pages into mCurDataList and,
 * once an address arrives with progress 100, starts the OkHttp file download. downStatus is shared
 * by the click handler, handleMessage, the download callbacks and the progress handler so that
 * only one download runs at a time. The date and type popups write into the start, stop and type
 * views that later searches read.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.itheima.wheelpicker.WheelPicker;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.CloudFileAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.databinding.FragmentCloudManageDownLayout2Binding;
import com.ml.yunmonitord.model.CloudFileBean;
import com.ml.yunmonitord.model.DayBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.util.FileUtils;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ScreenUtil;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.XLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Views registered with setOnClickListener(this) in init are handled in onSingleClick, which
 * switches on the view id.
 */
public class CloudManageDownFragment extends BaseFragment<FragmentCloudManageDownLayout2Binding> implements SwipeRefreshLayout.OnRefreshListener, LiveDataBusController.LiveDataBusCallBack, UniversalTypeChooseFragment.SelectResult {
    public static final String TAG = "CloudManageDownFragment";
    private CloudFileAdapter mCloudFileAdapter;
    PopupWindow mWindow;
    /**
     * Rows shown by the adapter. Each bean's flag marks a ticked row, and checkFile reads those
     * flags. After the first page arrives this is the parent's own list object, because
     * handleMessage assigns the reference rather than copying it.
     */
    List<CloudFileBean> mCurDataList = new ArrayList<>();
    /**
     * NONE_DOWN means no download is in progress. START_DOWN is set from the moment an address is
     * requested until the download ends or fails.
     */
    DownStatus downStatus = DownStatus.NONE_DOWN;
    PopupWindow mDateChooseWindow;
    /**
     * Record type filter, 0 or 1. It is set by the type chooser or the checkbox popup and sent
     * with every list request.
     */
    int type = 0;
    /**
     * Both times use the year-month-day hour:minute:second text that getPupTime produces. They are
     * reread from the views before each request.
     */
    String mStartTime = "";
    String mStopTime = "";
    /**
     * File name of the download in progress. The delayed retries in handleMessage use it to ask
     * for the same file again.
     */
    String mDownFile = "";
    private UniversalTypeChooseFragment universalTypeChooseFragment;
    /**
     * Must be set before a download address arrives, because downFile builds the saved file name
     * from its device id.
     */
    DeviceInfoBean mDeviceInfoBean;

    public DeviceInfoBean getDeviceInfoBean() {
        return mDeviceInfoBean;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    enum DownStatus {
        NONE_DOWN, START_DOWN, DOWNING
    }

    /**
     * Registers on the LiveData bus (undone in onDestroyView), sets the default range, wires up
     * the clicks and the list, then requests the first page.
     */
    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        downStatus = DownStatus.NONE_DOWN;
        type = 0;
        // The default range runs from midnight of the current day up to the current time.
        mStartTime = TimeUtils.getNowTimeDay() + " 00:00:00";
        mStopTime = TimeUtils.getNowTime();
        getViewDataBinding().cloudManageDownStart.setText(mStartTime);
        getViewDataBinding().cloudManageDownStop.setText(mStopTime);
        getViewDataBinding().cloudManageDownBack.setOnClickListener(this);
        getViewDataBinding().cloudManageDownSearch.setOnClickListener(this);
        getViewDataBinding().cloudManageDownTypeLy.setOnClickListener(this);
        getViewDataBinding().cloudManageDownStartLy.setOnClickListener(this);
        getViewDataBinding().cloudManageDownStopLy.setOnClickListener(this);
        getViewDataBinding().cloudManageDownListLy.setOnClickListener(this);
        getViewDataBinding().cloudManageDownDownLy.setOnClickListener(this);
        getViewDataBinding().cloudManageDownSl.setOnRefreshListener(this);
        getViewDataBinding().cloudManageDownSl.setColorSchemeResources(R.color.base_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mCloudFileAdapter = new CloudFileAdapter();
        // The adapter reports a row index and an action. Action 1 ticks the row at that index in
        // mCurDataList and action 2 unticks it; other values are ignored. The index matches
        // because mCurDataList is the list given to the adapter.
        mCloudFileAdapter.buttonSetOnclick(new CloudFileAdapter.ButtonInterface() {
            @Override
            public void onclick(int view, final CloudFileBean cloudFileBean, final int type) {
                switch (type) {
                    case 1:
                        mCurDataList.get(view).setFlag(true);
                        break;
                    case 2:
                        mCurDataList.get(view).setFlag(false);
                        break;
                }
            }
        });
        XLinearLayoutManager layoutManager = new XLinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getViewDataBinding().cloudManageDownRv.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getViewDataBinding().cloudManageDownRv.getContext(),
                ((LinearLayoutManager) layoutManager).getOrientation());
        dividerItemDecoration.setDrawable(mActivity.getDrawable(R.drawable.rectangle_ui_bg_1));
        getViewDataBinding().cloudManageDownRv.addItemDecoration(dividerItemDecoration);
        getViewDataBinding().cloudManageDownRv.setAdapter(mCloudFileAdapter);
        // Loads the next page when scrolling stops with the last row visible. For example, with 20
        // items the last visible index 19 becomes 20, which equals the count, so more records are
        // requested.
        getViewDataBinding().cloudManageDownRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastItemPosition = 0;
                RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
                if (layoutManager1 instanceof LinearLayoutManager) {
                    lastItemPosition = ((LinearLayoutManager) layoutManager1).findLastVisibleItemPosition();
                }
                if (mCloudFileAdapter == null) {
                    return;
                }
                int itemCount = mCloudFileAdapter.getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findLastVisibleItemPosition is zero-based, so adding one turns it into a
                    // count to compare with itemCount.
                    ++lastItemPosition;
                    if (lastItemPosition == itemCount) {
                        if (((LinearLayoutManager) layoutManager1).getItemCount() >= ((LinearLayoutManager) layoutManager1).getChildCount()) {
                            // The range is reread from the text views, so a picker change takes
                            // effect on the next page even if search was never pressed.
                            mStartTime = getViewDataBinding().cloudManageDownStart.getText().toString();
                            mStopTime = getViewDataBinding().cloudManageDownStop.getText().toString();
                            getMoreCloudRecordList(mStartTime, mStopTime, type);
                        }
                    }
                }
            }
        });
        // First request, using the default range and type 0.
        getCloudRecordList(mStartTime, mStopTime, type);
    }

    /**
     * Forwards to the parent. If the parent is not a MediaRecordFragment, nothing happens; the
     * same holds for every delegate below.
     */
    private void getMoreCloudRecordList(String mStartTime, String mStopTime, int type) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof MediaRecordFragment) {
            ((MediaRecordFragment) fragment).getMoreCloudRecordList(mStartTime, mStopTime, type);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_manage_down_layout2;
    }

    @Override
    public void onFastClick(View v) {
    }

    /**
     * Handles all clicks registered in init, switching on the view id.
     */
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.cloud_manage_down_back:
                mActivity.onBackPressed();
                break;
            case R.id.cloud_manage_down_search:
                mStartTime = getViewDataBinding().cloudManageDownStart.getText().toString();
                mStopTime = getViewDataBinding().cloudManageDownStop.getText().toString();
                // A start time later than the stop time is rejected with a toast and no request is
                // sent. Equal times are allowed.
                if (TimeUtils.dayToMillisecond(mStartTime) > TimeUtils.dayToMillisecond(mStopTime)) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string49));
                    return;
                }
                getCloudRecordList(mStartTime, mStopTime, type);
                break;
            case R.id.cloud_manage_down_type_ly:
                // Index 0 is cloud_string2 and index 1 is cloud_string1, the same order
                // typeSelectResult maps back to type 0 and 1. The current type preselects its row.
                List<String> typeList = new ArrayList<>();
                typeList.add(mActivity.getResources().getString(R.string.cloud_string2));
                typeList.add(mActivity.getResources().getString(R.string.cloud_string1));
                creatTypeFragment(v.getId(), mActivity.getResources().getString(R.string.cloud_string5), typeList, type);
                break;
            case R.id.cloud_manage_down_start_ly:
                // The date window is rebuilt on every click from the view's current text, so the
                // wheels open on the value that is shown.
                initDateChooseWindow(MyApplication.getInstance(), getViewDataBinding().cloudManageDownStart, getString(R.string.start_time),
                        getViewDataBinding().cloudManageDownStart.getText().toString());
                if (!mDateChooseWindow.isShowing()) {
                    showDateChooseWindow(getViewDataBinding().cloudManageDownStart);
                } else {
                    mDateChooseWindow.dismiss();
                }
                break;
            case R.id.cloud_manage_down_stop_ly:
                initDateChooseWindow(MyApplication.getInstance(), getViewDataBinding().cloudManageDownStop, getString(R.string.stop_time),
                        getViewDataBinding().cloudManageDownStop.getText().toString());
                if (!mDateChooseWindow.isShowing()) {
                    showDateChooseWindow(getViewDataBinding().cloudManageDownStop);
                } else {
                    mDateChooseWindow.dismiss();
                }
                break;
            case R.id.cloud_manage_down_down_ly:
                //取勾选的文件
                List<String> fileList = checkFile();
                if (fileList.size() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.cloud_string16));
                    return;
                }
                // 多选与空选提示相同，只能勾选一个文件
                if (fileList.size() > 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.cloud_string16));
                    return;
                }
                // Only one file download runs at a time. START_DOWN is set here before the address
                // request. The status goes back to NONE_DOWN on a failed address request, on a
                // download error, on a successful response, or when progress 100 reaches the handler.
                if (downStatus != DownStatus.NONE_DOWN) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.downloading_video_please_patient));
                    return;
                }
                // Reached only when exactly one file is ticked, so index 0 is that file.
                mDownFile = fileList.get(0);
                downStatus = DownStatus.START_DOWN;
                // The bar starts at 1. From here it is driven by the progress handler once the
                // file transfer begins.
                getViewDataBinding().cloudManageDownProgressPb.setProgress(1);
                getViewDataBinding().cloudManageDownProgressTv.setText("1");
                // Passes the same code that the download callbacks and the progress handler later
                // give to dissProgressBar to close it.
                showProgressBar(1048695);
                // The answer to this request comes back as message 1048695 in handleMessage.
                downCloudRecord(mDownFile);
                break;
            default:
                break;
        }
    }

    /**
     * Creates the chooser once and reuses it. If it is already added, the call returns, so
     * repeated taps open only one chooser. This fragment is passed in as the receiver of the
     * result.
     */
    public void creatTypeFragment(int requestCode, String title, List<String> list, int selectIndex) {
        if (universalTypeChooseFragment == null) {
            universalTypeChooseFragment = new UniversalTypeChooseFragment();
        }
        if (FragmentCheckUtil.fragmentIsAdd(universalTypeChooseFragment)) return;
        universalTypeChooseFragment.initData(requestCode, title, "", list, selectIndex, this);
        addFragment(universalTypeChooseFragment, R.id.fl, "UniversalTypeChooseFragment");

    }

    /**
     * requestCode and value are not used. Position 0 gives type 0, and any other position gives
     * type 1.
     */
    @Override
    public void typeSelectResult(int requestCode, int position, String value) {
        if (position == 0) {
            type = 0;
            getViewDataBinding().cloudManageDownType.setText(getString(R.string.cloud_string2));
        } else {
            type = 1;
            getViewDataBinding().cloudManageDownType.setText(getString(R.string.cloud_string1));
        }
    }

    /**
     * Clears the parent's data and unregisters from the bus before the base teardown runs.
     */
    @Override
    public void onDestroyView() {
        cleanData();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * If a child such as the type chooser occupies R.id.fl, the back press closes it and is
     * consumed. Otherwise it returns false.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    private void showProgressBar(int what) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof MediaRecordFragment) {
            ((MediaRecordFragment) fragment).showProgressBar(what);
        }
    }

    private void getCloudRecordList(String mStartTime, String mStopTime, int tpye) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof MediaRecordFragment) {
            ((MediaRecordFragment) fragment).getCloudRecordList(mStartTime, mStopTime, tpye);
        }
    }

    /**
     * Returns null when the parent is not a MediaRecordFragment.
     */
    private List<CloudFileBean> getList() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof MediaRecordFragment) {
            return ((MediaRecordFragment) fragment).getList();
        }
        return null;
    }

    private void cleanData() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof MediaRecordFragment) {
            ((MediaRecordFragment) fragment).cleanData();
        }
    }

    /**
     * Receives the parent's results. Each case is picked by msg.what, and the method always
     * returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1048694:
                List<CloudFileBean> listData = getList();
                // On the first page the parent's list object itself becomes mCurDataList.
                if (mCurDataList.size() == 0) {
                    mCurDataList = listData;
                    Log.e("trace", "==000==" + mCurDataList.size());
                } else {
                    // 按文件名合并去重后重新排序
                    Map<String, CloudFileBean> map = new HashMap<String, CloudFileBean>();
                    // Merges by file name: existing beans are kept, so their tick flags survive.
                    // For example, a current {a,b} plus an incoming {b,c} becomes {a,b,c}, with
                    // the old b kept.
                    for (CloudFileBean fileBean : mCurDataList) {
                        map.put(fileBean.getFilename(), fileBean);
                    }
                    for (CloudFileBean fileBean : listData) {
                        if (map.get(fileBean.getFilename()) == null) {
                            map.put(fileBean.getFilename(), fileBean);
                        }
                    }
                    mCurDataList.clear();
                    mCurDataList.addAll(map.values());
                    // Sorts by CloudFileBean's natural order. The HashMap order is lost, so this
                    // sort fixes the display order.
                    Collections.sort(mCurDataList);
                    Log.e("trace", "==4444==" + mCurDataList.size());
                }
                // Shows the empty layout instead of the list when there are no records after the
                // merge.
                if (mCurDataList.size() == 0) {
                    getViewDataBinding().cloudManageDownEmptyLy.setVisibility(View.VISIBLE);
                    getViewDataBinding().cloudManageDownListLy.setVisibility(View.GONE);
                } else {
                    getViewDataBinding().cloudManageDownEmptyLy.setVisibility(View.GONE);
                    getViewDataBinding().cloudManageDownListLy.setVisibility(View.VISIBLE);
                }
                mCloudFileAdapter.setData(mCurDataList);
                Log.e("trace","==111=="+mCurDataList.size());
                break;
            // A failed download-address request ends the attempt, so another download is accepted.
            case 65593:
                downStatus = DownStatus.NONE_DOWN;
                break;
            case 1048695:
                // The pair arg1 1 and arg2 -10 causes the same file's address to be asked for
                // again after one second.
                if (msg.arg1 == 1 && msg.arg2 == -10) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            downCloudRecord(mDownFile);
                        }
                    }, 1000);
                    return false;
                }
                // arg1 carries the progress, arg2 a code, and obj the address string.
                int pr = msg.arg1;
                int code = msg.arg2;
                String stringData = (String) msg.obj;
                Log.e("trace","==CLOUD_DOWN_FILE=stringData="+stringData+"p="+pr);
                // Only progress 100 starts the file transfer, using obj as the URL.
                if (pr == 100) {
                    downFile(stringData);
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.file_download_start));
                } else {
                    // Any other progress asks again after one second, so the address request is
                    // polled until 100 arrives.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            downCloudRecord(mDownFile);
                        }
                    }, 1000);
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * The argument is the chosen file name (mDownFile), forwarded unchanged to the parent.
     */
    private void downCloudRecord(String mDeviceId) {
        Fragment fragment = getParentFragment();
        Log.e("trace","==111==");
        if (fragment instanceof MediaRecordFragment) {
            Log.e("trace","==222==");
            ((MediaRecordFragment) fragment).downCloudRecord(mDeviceId);
        }
    }

    /**
     * Only stops the refresh spinner; no data is reloaded here.
     */
    @Override
    public void onRefresh() {
        if (getViewDataBinding().cloudManageDownSl.isRefreshing()) {
            getViewDataBinding().cloudManageDownSl.setRefreshing(false);
        }
    }

    /**
     * Returns the names of ticked rows in list order, or an empty list when none are ticked.
     */
    public List<String> checkFile() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mCurDataList.size(); i++) {
            CloudFileBean fileBean = mCurDataList.get(i);
            if (fileBean.isFlag()) {
                list.add(fileBean.getFilename());
            }
        }
        return list;
    }

    /**
     * Returns the storage directory for the current user. Any exception, such as missing user
     * info, leaves the empty string.
     */
    public static String creatRecordFileName() {
        String rfids = "";
        try {
            rfids = FileUtils.getFileStoragePathUid(
                    UserInfoController.getInstance().getUserInfoBean()
                            .getUserId());
        } catch (Exception e) {
        }
        return rfids;
    }

    public void downFile(String downUrl) {
        downStatus = DownStatus.START_DOWN;
        String fileName = getDeviceInfoBean().getDeviceId() + "@_@cloud" + "@_@"
                + System.currentTimeMillis() + ".mp4";
        // Connect timeout is 60 s; read and write timeouts are 900000 ms, which is 15 min, to
        // allow for large files.
        OkHttpUtils.get()
                .url(downUrl)
                .build()
                .connTimeOut(60000)// 连接超时时间
                .readTimeOut(900000)// 读取超时
                .writeTimeOut(900000)// 写入超时
                .execute(new FileCallBack(creatRecordFileName(), fileName) {// 文件存放地址，文件名称
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The status is reset before the isAdded check, so a new download is
                        // allowed even if the view is gone.
                        downStatus = DownStatus.NONE_DOWN;
                        if (!isAdded()) return;
                        dissProgressBar(1048695);
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.file_download_failed));
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        // Cleared before the isAdded check, as in onError.
                        downStatus = DownStatus.NONE_DOWN;
                        if (!isAdded()) return;
                        dissProgressBar(1048695);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                        if (!isAdded()) return;
                        // Progress from 0 to 1 becomes a whole percent, truncated; for example
                        // 0.457 becomes 45.
                        int pro = (int) (progress * 100);
                        if (pro % 1 == 0 && handler != null) {
                            // what 111 carries the percent as a boxed Integer in obj, which the
                            // handler below reads back.
                            Message message = handler.obtainMessage(111, pro);
                            if (isAdded()) {
                                handler.sendMessage(message);
                            }
                        }
                    }
                });
    }

    /**
     * Applies download progress to the bar and its text. It returns early once the fragment is
     * detached, because it touches views and resources.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isAdded()) return;
            // Unboxes the Integer that inProgress put in obj.
            int p = (int) msg.obj;
            // Progress 100 ends a download here. onResponse also resets downStatus, so another
            // download is accepted even if 100 is never reported.
            if (p == 100) {
                downStatus = DownStatus.NONE_DOWN;
                dissProgressBar(1048695);
                ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.file_download_completed));
            }
            // The bar and its label both show the whole percent.
            getViewDataBinding().cloudManageDownProgressPb.setProgress(p);
            getViewDataBinding().cloudManageDownProgressTv.setText(p + "");
        }
    };

    private void dissProgressBar(int what) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof MediaRecordFragment) {
            ((MediaRecordFragment) fragment).dissProgressBar(what);
        }
    }

    /**
     * Builds a full-screen popup with two checkboxes that act as a radio pair for type.
     * showTextWindow needs this to run first, because it uses mWindow.
     */
    public void initTextWindow() {
        LayoutInflater inflater = (LayoutInflater) MyApplication.getInstance().getSystemService(
                MyApplication.getInstance().LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.pup_cloud_type, null);
        // 创建PopupWindow对象
        int srceenHeightv2 = ScreenUtil.getSrceenHeightv2(mActivity);
        int srceenWidth = ScreenUtil.getSrceenWidth(mActivity);
        mWindow = new PopupWindow(view, srceenWidth,
                srceenHeightv2);
        // 需要设置一下此参数，点击外边可消失
        mWindow.setFocusable(true);
        // 设置点击窗口外边窗口消失
        mWindow.setOutsideTouchable(true);
        ImageView imClose = (ImageView) view
                .findViewById(R.id.pup_cloud_type_close);
        final CheckBox cb1 = (CheckBox) view.findViewById(R.id.pup_cloud_type_cb1);
        final CheckBox cb2 = (CheckBox) view.findViewById(R.id.pup_cloud_type_cb2);
        // The initial ticks mirror the current type: 0 ticks cb1 and 1 ticks cb2.
        if (type == 0) {
            cb1.setChecked(true);
            cb2.setChecked(false);
        } else {
            cb1.setChecked(false);
            cb2.setChecked(true);
        }
        // Each box sets the other to the opposite state and updates the type. The chain stops
        // because CompoundButton.setChecked fires its listener only when the state actually
        // changes.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = 0;
                    getViewDataBinding().cloudManageDownType.setText(getString(R.string.cloud_string2));
                    cb2.setChecked(false);
                } else {
                    type = 1;
                    getViewDataBinding().cloudManageDownType.setText(getString(R.string.cloud_string1));
                    cb2.setChecked(true);
                }
            }
        });
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = 1;
                    getViewDataBinding().cloudManageDownType.setText(getString(R.string.cloud_string1));
                    cb1.setChecked(false);
                } else {
                    type = 0;
                    getViewDataBinding().cloudManageDownType.setText(getString(R.string.cloud_string2));
                    cb1.setChecked(true);
                }
            }
        });
        // The close icon and a tap on the outer layout both dismiss the popup.
        imClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
        LinearLayout linearLayout = (LinearLayout) view
                .findViewById(R.id.pup_cloud_ly);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
    }

    /**
     * Shows the popup centred over parent. It assumes initTextWindow has already created mWindow.
     */
    public void showTextWindow(View parent) {
        mWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Year, month, day, hour, minute and second wheels of the current date window. They are
     * reassigned each time initDateChooseWindow runs.
     */
    WheelPicker mStartYear;
    WheelPicker mStartMonth;
    WheelPicker mStartDay;
    WheelPicker mHour;
    WheelPicker mMinute;
    WheelPicker mSecond;

    /**
     * Builds a full-screen date-time popup preset to time. Confirming writes the picked value into
     * mTextView in getPupTime format, and cancel just dismisses it.
     */
    public void initDateChooseWindow(final Context context, final TextView mTextView, final String title, String time) {
        LayoutInflater inflater = (LayoutInflater) MyApplication.getInstance().getSystemService(
                MyApplication.getInstance().LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.fragment_date_time_layout, null);
        mDateChooseWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //点击键盘不挡住
        mDateChooseWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置可以获取焦点
        mDateChooseWindow.setFocusable(true);
        // 设置点击窗口外边窗口消失
        mDateChooseWindow.setOutsideTouchable(true);
        // A fully transparent background, set together with outside touch so that tapping outside
        // can dismiss the popup.
        mDateChooseWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        TextView date_time_title = (TextView) view.findViewById(R.id.date_time_title);
        date_time_title.setText(title);
        TextView cancle = (TextView) view.findViewById(R.id.date_time_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDateChooseWindow.dismiss();
            }
        });
        TextView sure = (TextView) view.findViewById(R.id.date_time_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wheel positions become values. The year is the offset from mDefaultYear, month
                // and day add 1 because they are one-based, and hour, minute and second use the
                // position directly. For example, positions 1, 2, 6 give the year after
                // mDefaultYear, month 3, day 7.
                int year = mStartYear.getCurrentItemPosition() + mDefaultYear;
                int month = mStartMonth.getCurrentItemPosition() + 1;
                int day = mStartDay.getCurrentItemPosition() + 1;
                int hour = mHour.getCurrentItemPosition();
                int minute = mMinute.getCurrentItemPosition();
                int second = mSecond.getCurrentItemPosition();
                String time = getPupTime(year, month, day, hour, minute, second);
                mTextView.setText(time);
                mDateChooseWindow.dismiss();
            }
        });
        mStartYear = (WheelPicker) view.findViewById(R.id.date_time_y);
        mStartMonth = (WheelPicker) view.findViewById(R.id.date_time_m);
        mStartDay = (WheelPicker) view.findViewById(R.id.date_time_d);
        mHour = (WheelPicker) view.findViewById(R.id.date_time_h);
        mMinute = (WheelPicker) view.findViewById(R.id.date_time_mini);
        mSecond = (WheelPicker) view.findViewById(R.id.date_time_s);
        // The year and month lists must be filled before the positions from time are applied
        // below.
        initWheelDate(mStartYear, mStartMonth, mStartDay);
        mHour.setData(TimeUtils.creatHourList());
        mMinute.setData(TimeUtils.creaMintueList());
        mSecond.setData(TimeUtils.creaMintueList());
        //根据传进来的时间，对时间进行默认
        long l = TimeUtils.dayToMillisecond(time);
        Date date = new Date();
        date.setTime(l);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // mDefaultYear is the year at position 0, so the previous year maps to 0 and the current
        // year to 1.
        mStartYear.setSelectedItemPosition(calendar.get(Calendar.YEAR) - mDefaultYear);
        mStartMonth.setSelectedItemPosition(calendar.get(Calendar.MONTH));
        // Refills the day wheel for the selected month before choosing the day, so the day index
        // falls within that month's length.
        updateYearValue(calendar.get(Calendar.YEAR), mStartMonth, mStartDay);
        mStartDay.setSelectedItemPosition(calendar.get(Calendar.DATE) - 1);
        mHour.setSelectedItemPosition(calendar.get(Calendar.HOUR_OF_DAY));
        mMinute.setSelectedItemPosition(calendar.get(Calendar.MINUTE));
        mSecond.setSelectedItemPosition(calendar.get(Calendar.SECOND));

        // Changing the year rebuilds the day list, so February gets 28 or 29 days.
        mStartYear.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                int year = position + mDefaultYear;
                updateYearValue(year, mStartMonth, mStartDay);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
        // The position is the zero-based month index that updateDayValue expects.
        mStartMonth.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                int year = mStartYear.getCurrentItemPosition() + mDefaultYear;
                int month = position;
                updateDayValue(year, month, mStartDay);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Year shown at wheel position 0. initWheelDate overwrites it with the previous year.
     */
    int mDefaultYear = 2001;

    public void showDateChooseWindow(View parent) {
        mDateChooseWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    List<Integer> yearList = new ArrayList<>();
    List<Integer> monthList = new ArrayList<>();
    /**
     * Days per month for a common year, indexed from January at 0. runDayArr differs only in
     * February, with 29 days.
     */
    int[] dayArr = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    int[] runDayArr = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * Per-month day lists that updateYearValue appends to and updateDayValue reads by month index.
     */
    List<DayBean> dayBeans = new ArrayList<>();
    List<DayBean> runDayBeans = new ArrayList<>();

    /**
     * Offers two years, the previous and the current one, and months 1 to 12, then selects today.
     */
    public void initWheelDate(WheelPicker mStartYear, WheelPicker mStartMonth, WheelPicker mStartDay) {
        yearList.clear();
        monthList.clear();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        mDefaultYear = year - 1;
        yearList.add(mDefaultYear);
        yearList.add(year);
        mStartYear.setData(yearList);
        for (int i = 0; i < 12; i++) {
            monthList.add(i + 1);
        }
        mStartMonth.setData(monthList);
        // The current year always lands at position 1.
        mStartYear.setSelectedItemPosition(calendar.get(Calendar.YEAR) - mDefaultYear);
        mStartMonth.setSelectedItemPosition(calendar.get(Calendar.MONTH));
        updateYearValue(mStartYear.getCurrentItemPosition() + mDefaultYear, mStartMonth, mStartDay);
        mStartDay.setSelectedItemPosition(calendar.get(Calendar.DATE) - 1);
    }

    /**
     * Builds the day lists for all twelve months of the given leap or common year and loads the
     * one for the currently selected month into the day wheel. For example, month position 1 in a
     * leap year yields days 1 to 29.
     */
    public void updateYearValue(int currentYear, WheelPicker mStartMonth, WheelPicker mStartDay) {
        int monthPos = mStartMonth.getCurrentItemPosition();
        boolean b = isRunYear(currentYear);
        if (b) {
            for (int i = 0; i < 12; i++) {
                DayBean dayBean = new DayBean();
                dayBean.setMonth(i + 1);
                List<Integer> dayList = new ArrayList<>();
                for (int j = 1; j <= runDayArr[i]; j++) {
                    dayList.add(j);
                    // setDay is given the same growing list each pass, so after the inner loop the
                    // bean holds every day of the month.
                    dayBean.setDay(dayList);
                }
                runDayBeans.add(dayBean);
                // Only the selected month's days go into the day wheel; the other months are just
                // stored.
                if (monthPos == i) {
                    mStartDay.setData(runDayBeans.get(monthPos).getDay());
                }
            }
        } else {
            for (int i = 0; i < 12; i++) {
                DayBean dayBean = new DayBean();
                dayBean.setMonth(i + 1);
                List<Integer> dayList = new ArrayList<>();
                for (int j = 1; j <= dayArr[i]; j++) {
                    dayList.add(j);
                    dayBean.setDay(dayList);
                }
                dayBeans.add(dayBean);
                if (monthPos == i) {
                    mStartDay.setData(dayBeans.get(monthPos).getDay());
                }
            }
        }
    }

    /**
     * Loads the day list for monthPos from the stored lists. It depends on updateYearValue having
     * already filled the list for that year's kind; with an empty list the wheel is left
     * unchanged.
     */
    public void updateDayValue(int currentYear, int monthPos, WheelPicker mStartDay) {
        boolean b = isRunYear(currentYear);
        if (b) {
            for (int i = 0; i < runDayBeans.size(); i++) {
                if (monthPos == i) {
                    mStartDay.setData(runDayBeans.get(i).getDay());
                }
            }
        } else {
            for (int i = 0; i < dayBeans.size(); i++) {
                if (monthPos == i) {
                    mStartDay.setData(dayBeans.get(i).getDay());
                }
            }
        }
    }

    /**
     * 判断是否是闰年
     * 条件：1.被4整除，不能被100整除。
     * 2.能被400整除
     *
     * @param year 年
     */

    public boolean isRunYear(int year) {
        // Divisible by 4 but not by 100, or divisible by 400. A year divisible by 100 but not by
        // 400 is therefore not a leap year.
        return (year % 4 == 0 && (year % 100 != 0)) || (year % 400 == 0);
    }

    /**
     * Pads each field below 10 with a zero. For example, month 3, day 7, hour 9, minute 5, second
     * 0 gives the year followed by -03-07 09:05:00, the same form that dayToMillisecond reads in
     * the search check.
     */
    public String getPupTime(int year, int month, int day, int hour, int minute, int second) {
        String time = year
                + (month < 10 ? ("-0" + month) : ("-" + month))
                + (day < 10 ? ("-0" + day) : ("-" + day))
                + " " + (hour < 10 ? "0" + hour : ("" + hour))
                + (minute < 10 ? (":0" + minute) : (":" + minute))
                + (second < 10 ? (":0" + second) : (":" + second));
        return time;
    }
}
