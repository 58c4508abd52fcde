/*
 * Lists cloud recording files for a time range and record type, and lets the user check files and
 * delete them. init runs from onCreateView. It registers with LiveDataBusController under TAG,
 * fills the start and stop fields with midnight today and now, wires the clicks, and asks the
 * parent fragment for the first list. Searches, end-of-list paging and deletion are forwarded to
 * the parent. Its results arrive in handleMessage, which merges the parent's list into
 * mCurDataList by filename and gives it to CloudFileAdapter; the adapter's check callbacks set the
 * flags that checkFile reads. A wheel-based date-time popup writes its choice straight into the
 * start or stop text field, and the search reads those fields back.
 */
package com.ml.yunmonitord.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.itheima.wheelpicker.WheelPicker;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import com.ml.yunmonitord.adapter.CloudFileAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentCloudManageDeleteLayout2Binding;
import com.ml.yunmonitord.model.CloudFileBean;
import com.ml.yunmonitord.model.DayBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ScreenUtil;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.XLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists cloud files for mDeviceInfoBean within a chosen time range and type, and lets the user
 * check files to delete. Fetching, paging and deletion are passed to the parent
 * (MediaPlayVideoFragment2 or MediaPlayVideo4CloudFragment) and do nothing under any other parent.
 * Results come back as messages to handleMessage (the list also through LiveDataBus under TAG).
 */
public class CloudManageDeleteFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
,UniversalTypeChooseFragment.SelectResult{

    /**
     * Assigned in onCreateView before init runs, so every getViewDataBinding call in init, the
     * click handlers and handleMessage needs onCreateView to have run first.
     */
    private FragmentCloudManageDeleteLayout2Binding binding;

    public FragmentCloudManageDeleteLayout2Binding getViewDataBinding() {
        return binding;
    }

    @Override
    public void initCreat() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class supplies the view, and bind attaches the generated binding for
        // fragment_cloud_manage_delete_layout2 to it; init must come after bind because it reaches
        // every widget through the binding.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentCloudManageDeleteLayout2Binding.bind(view);
        init();
        return view;
    }

    private CloudFileAdapter mCloudFileAdapter;
    /**
     * Package-visible so it can be set directly; otherwise getDeviceInfoBean resolves and caches
     * it on first use.
     */
    DeviceInfoBean mDeviceInfoBean;
    /**
     * The items shown in the list, whose flags are the check state. After the first result arrives
     * while it is empty, this field refers to the very list object returned by the parent's
     * getList, so clearing it here also clears that object.
     */
    List<CloudFileBean> mCurDataList = new ArrayList<>();
    /**
     * Only created by initTextWindow; showTextWindow needs that call first.
     */
    PopupWindow mWindow;
    /**
     * Created once and reused, so the type chooser keeps a single instance across taps.
     */
    private UniversalTypeChooseFragment universalTypeChooseFragment;
    /**
     * Key under which this fragment registers with LiveDataBusController; init and onDestroyView
     * must use the same key.
     */
    public static final String TAG = "CloudManageDeleteFragment";

    //开始结束时间
    int type = 0;
    /**
     * Working copies of the range texts. They are re-read from the two text fields before each
     * search, page or post-delete fetch, so the fields are the real source.
     */
    String mStartTime = "";
    String mStopTime = "";
    //年
    List<Integer> yearList = new ArrayList<Integer>();
    //月
    List<Integer> monthList = new ArrayList<Integer>();
    //每月日期天数,非闰年相应月天数
    int dayArr[] = new int[] { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
    //每月日期天数，闰年天数
    int runDayArr[] = { 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
    //每月中日期清单，登记
    List<DayBean> dayBeans = new ArrayList<DayBean>();
    //每月中日期清单，登记
    List<DayBean> runDayBeans = new ArrayList<DayBean>();
    //年份选择器的起始年份
    int mDefaultYear = 2001;
    //开始系列控制器
    WheelPicker mStartYear,mStartMonth,mStartDay,mHour,mMinute,mSecond;
    //时间选择窗口
    PopupWindow mDateChooseWindow;

    /**
     * 未设置时用打开本页的回放页（MediaPlayVideoFragment2，云回放页在它里面）的设备
     */
    public DeviceInfoBean getDeviceInfoBean() {
        // Walks up the ancestor chain until a MediaPlayVideoFragment2 supplies a device or the
        // chain ends. Once mDeviceInfoBean is non-null the loop is skipped, so later calls return
        // the cached value even if the parent's device changes. With no such ancestor it returns
        // whatever was set, possibly null.
        Fragment parent = getParentFragment();
        while (mDeviceInfoBean == null && parent != null) {
            if (parent instanceof MediaPlayVideoFragment2) {
                mDeviceInfoBean = ((MediaPlayVideoFragment2) parent).getDeviceInfoBean();
            }
            parent = parent.getParentFragment();
        }
        return mDeviceInfoBean;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        // Setting a device ahead of time makes getDeviceInfoBean return it without searching the
        // parents.
        this.mDeviceInfoBean = deviceInfoBean;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the list here means a recreated view starts with an empty list, so its first
        // result is taken whole rather than merged.
        mCurDataList.clear();
        // Pairs with addRegister in init, which runs again each time the view is created.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    private void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // Resets the type to 0 on each view creation; the type label text is not rewritten here.
        type = 0;
        // The start is today's date plus midnight and the stop is the current time. Both texts are
        // later parsed by TimeUtils.dayToMillisecond in the search and the picker, so their format
        // has to be one it accepts.
        mStartTime = TimeUtils.getNowTimeDay() + " 00:00:00";
        mStopTime = TimeUtils.getNowTime();
        getViewDataBinding().cloudManageDeleteStart.setText(mStartTime);
        getViewDataBinding().cloudManageDeleteStop.setText(mStopTime);

        // These ids are handled by the switch in onSingleClick; the list layout has no case there
        // and falls to default.
        getViewDataBinding().cloudManageDeleteBack.setOnClickListener(this);
        getViewDataBinding().cloudManageDeleteSearch.setOnClickListener(this);
        getViewDataBinding().cloudManageDeleteTypeLy.setOnClickListener(this);
        getViewDataBinding().cloudManageDeleteStartLy.setOnClickListener(this);
        getViewDataBinding().cloudManageDeleteStopLy.setOnClickListener(this);
        getViewDataBinding().cloudManageDeleteListLy.setOnClickListener(this);
        getViewDataBinding().cloudManageDeleteDeleteLy.setOnClickListener(this);
        // A pull only stops the spinner in onRefresh; it does not reload data.
        getViewDataBinding().cloudManageDeleteSl.setOnRefreshListener(this);
        //设定下拉执行的动画颜色
        getViewDataBinding().cloudManageDeleteSl.setColorSchemeResources(R.color.base_blue,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        mCloudFileAdapter = new CloudFileAdapter();
        // Action 1 checks and action 2 unchecks the item at position in mCurDataList. This works
        // only while the adapter shows that same list in the same order, which handleMessage keeps
        // by calling setData(mCurDataList).
        mCloudFileAdapter.buttonSetOnclick(new CloudFileAdapter.ButtonInterface() {
            @Override
            public void onclick(int position, CloudFileBean bean, int action) {
                switch (action){
                    case 1:
                       mCurDataList.get(position).setFlag(true);
                        break;
                    case 2:
                        mCurDataList.get(position).setFlag(false);
                        break;
                }
            }
        });
        //list列表
        XLinearLayoutManager alarmFileLinearLayoutManager = new XLinearLayoutManager(mActivity);
        alarmFileLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        getViewDataBinding().cloudManageDeleteRv.setLayoutManager(alarmFileLinearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getViewDataBinding().cloudManageDeleteRv.getContext(),
                alarmFileLinearLayoutManager.getOrientation());
        Drawable drawable = mActivity.getDrawable(R.drawable.rectangle_ui_bg_1);
        dividerItemDecoration.setDrawable(drawable);
        getViewDataBinding().cloudManageDeleteRv.addItemDecoration(dividerItemDecoration);
        getViewDataBinding().cloudManageDeleteRv.setAdapter(mCloudFileAdapter);
        // Requests the next page when scrolling stops with the last row visible.
        getViewDataBinding().cloudManageDeleteRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Stays 0 if the layout manager is not a LinearLayoutManager.
                int lastVisibleItem = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    //获得屏幕上最后一个可见的位置
                    lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }
                // Adding 1 turns the last visible index into a count. For example, with 20 items
                // and last visible index 19, 19 + 1 equals getItemCount, so a page is requested;
                // at index 15 nothing happens.
                if (mCloudFileAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //当前未经过动画的最后的一个位置
                    lastVisibleItem = lastVisibleItem + 1;
                    if (lastVisibleItem == mCloudFileAdapter.getItemCount()) {
                        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                        if (manager.getItemCount() >= manager.getChildCount()) {
                            // Re-reads both fields so the page request uses the range currently
                            // shown, even if the user edited it without pressing search.
                            mStartTime = getViewDataBinding().cloudManageDeleteStart.getText().toString();
                            mStopTime = getViewDataBinding().cloudManageDeleteStop.getText().toString();
                            getMoreCloudRecordList(mStartTime,mStopTime,type);
                        }
                    }
                }
            }
        });
        // The first fetch uses the defaults set at the top of init.
        getCloudRecordList(mStartTime,mStopTime,type);
    }
    //获取更多的云存储文件
    private void getMoreCloudRecordList(String startTime, String stopTime, int type) {
        // Unlike getDeviceInfoBean, only the direct parent is checked here and in the other
        // forwarding methods.
        Fragment parentFragment = getParentFragment();
        if(parentFragment instanceof MediaPlayVideoFragment2){
            ((MediaPlayVideoFragment2) parentFragment).getMoreCloudRecordList(startTime,stopTime,type);
        }else if(parentFragment instanceof MediaPlayVideo4CloudFragment){
            ((MediaPlayVideo4CloudFragment) parentFragment).getMoreCloudRecordList(startTime,stopTime,type);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_manage_delete_layout2;
    }

    @Override
    public boolean onBackPressed() {
        // Any child in R.id.fl, such as the type chooser, is closed first and the back press is
        // consumed. Returning false otherwise lets the host handle it.
        Fragment fl = getFragment(R.id.fl);
        if(fl != null){
            removeNoAnimFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.cloud_manage_delete_back:
                mActivity.onBackPressed();
                break;
            case R.id.cloud_manage_delete_type_ly:
                // Position 0 is cloud_string2 and position 1 is cloud_string1, matching how
                // typeSelectResult maps positions to type; the current type is passed as the
                // preselected index.
                ArrayList<String> list = new ArrayList<>();
                list.add(mActivity.getResources().getString(R.string.cloud_string2));
                list.add(mActivity.getResources().getString(R.string.cloud_string1));
                creatTypeFragment(v.getId(),mActivity.getResources().getString(R.string.cloud_string5),list,type);
                break;
            case R.id.cloud_manage_delete_start_ly:
                // A new popup is built on every tap, seeded from the field's current text. Because
                // it has not been shown yet, the show branch runs.
                initDateChooseWindow(MyApplication.getInstance(),getViewDataBinding().cloudManageDeleteStart,
                        getString(R.string.start_time),getViewDataBinding().cloudManageDeleteStart.getText().toString());
                if(!mDateChooseWindow.isShowing()){
                    showDateChooseWindow(getViewDataBinding().cloudManageDeleteStart);
                }else{
                    mDateChooseWindow.dismiss();
                }
                break;
            case R.id.cloud_manage_delete_stop_ly:
                initDateChooseWindow(MyApplication.getInstance(),getViewDataBinding().cloudManageDeleteStop,
                        getString(R.string.stop_time),getViewDataBinding().cloudManageDeleteStop.getText().toString());
                if(!mDateChooseWindow.isShowing()){
                    showDateChooseWindow(getViewDataBinding().cloudManageDeleteStop);
                }else{
                    mDateChooseWindow.dismiss();
                }
                break;
            case R.id.cloud_manage_delete_search:
                mStartTime = getViewDataBinding().cloudManageDeleteStart.getText().toString();
                mStopTime = getViewDataBinding().cloudManageDeleteStop.getText().toString();
                // Both texts are parsed to milliseconds. A start later than the stop shows a toast
                // and sends no request; equal times are allowed through. For example, a start at
                // 10:00:00 and a stop at 09:00:00 on the same day are rejected.
                long startTime = TimeUtils.dayToMillisecond(mStartTime);
                long stopTime = TimeUtils.dayToMillisecond(mStopTime);
                if(startTime > stopTime){
                    ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.face_lib_string49));
                }else{
                    getCloudRecordList(mStartTime,mStopTime,type);
                }
                break;
            case R.id.cloud_manage_delete_delete_ly:
                // Deletion needs at least one checked file and a device whose getOwned() is 1;
                // otherwise the user gets a toast and nothing is sent.
                List<String> filenames = checkFile();
                if(filenames.size() ==0){
                    ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.select_file_you_want_delete2));
                    return;
                }
                if(getDeviceInfoBean().getOwned() ==1 ){
                    deleteCloudRecordList(filenames);
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.current_operation_not_supported));
                    return;
                }
                break;
            default:
                break;
        }
    }
    public void creatTypeFragment(int id,String title,List<String> list,int defontSelect){
        // Adds the chooser only when it is not already added, so repeated taps do not stack
        // copies; initData refreshes its title, options and default each time it is added.
        if(universalTypeChooseFragment == null){
            universalTypeChooseFragment = new UniversalTypeChooseFragment();
        }
        if(!FragmentCheckUtil.fragmentIsAdd(universalTypeChooseFragment)){
            universalTypeChooseFragment.initData(id,title,"",list,defontSelect,this);
            addFragment(universalTypeChooseFragment,R.id.fl,"UniversalTypeChooseFragment");
        }
    }

    @Override
    public void typeSelectResult(int id, int position, String selectStr) {
        // Any position other than 0 becomes type 1. No fetch happens here; the new type takes
        // effect on the next search or page request.
        if(position == 0){
            type = 0;
            getViewDataBinding().cloudManageDeleteType.setText(getString(R.string.cloud_string2));
        }else{
            type = 1;
            getViewDataBinding().cloudManageDeleteType.setText(getString(R.string.cloud_string1));
        }
    }
    //获取云存储文件列表
    private void getCloudRecordList(String startDate,String stopDate,int type){
        // Forwards the fetch to a MediaPlayVideoFragment2 or MediaPlayVideo4CloudFragment parent;
        // under any other parent nothing is requested.
        Fragment parentFragment = getParentFragment();
        if(parentFragment instanceof MediaPlayVideoFragment2){
            ((MediaPlayVideoFragment2) parentFragment).getCloudRecordList(startDate,stopDate,type);
        }else if(parentFragment instanceof MediaPlayVideo4CloudFragment){
            ((MediaPlayVideo4CloudFragment) parentFragment).getCloudRecordList(startDate,stopDate,type);
        }
    }
    //删除云存储文件
    private void deleteCloudRecordList(List<String> selected){
        // The parent performs the delete; its outcome comes back through the delete-result case in
        // handleMessage.
        Fragment parentFragment = getParentFragment();
        if(parentFragment instanceof MediaPlayVideoFragment2){
            ((MediaPlayVideoFragment2) parentFragment).deleteCloudRecordList(selected);
        }else if(parentFragment instanceof MediaPlayVideo4CloudFragment){
            ((MediaPlayVideo4CloudFragment) parentFragment).deleteCloudRecordList(selected);
        }
    }

    //获取最新的云存储列表
    private List<CloudFileBean> getList(){
        // Returns null under any other parent.
        Fragment parentFragment = getParentFragment();
        // The parent owns the fetched records; this fragment reads them only when the list-result
        // message arrives.
        if(parentFragment instanceof MediaPlayVideoFragment2){
            return ((MediaPlayVideoFragment2) parentFragment).getList();
        }else if(parentFragment instanceof MediaPlayVideo4CloudFragment){
            return ((MediaPlayVideo4CloudFragment) parentFragment).getList();
        }
        return null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The value is read from arg1. The loading and delete cases pass it to HomeAcitivty's
        // dialog calls, and the casts there assume mActivity is a HomeAcitivty.
        int arg2 = msg.arg1;
        switch (msg.what){
            //云存储列表结果
            case 1048694:
                List<CloudFileBean> list = getList();
                //判断重复
                if(mCurDataList.size() == 0){
                    // When nothing is loaded yet, the incoming list is adopted as is, with no
                    // merge or sort.
                    mCurDataList = list;
                }else{
                    // Merges by filename, and entries already present win, so items the user has
                    // checked keep their flags. For example, current files a and b merged with
                    // incoming b and c give a, the old b, and c, which are then sorted by
                    // CloudFileBean's own ordering.
                    Map<String,CloudFileBean> checkRepeat = new HashMap<>();
                    for(CloudFileBean b : mCurDataList){
                        checkRepeat.put(b.getFilename(),b);
                    }
                    for(CloudFileBean b : list){
                        CloudFileBean cloudFileBean = checkRepeat.get(b.getFilename());
                        if(cloudFileBean == null){
                            checkRepeat.put(b.getFilename(),b);
                        }
                    }
                    // The map still holds the beans, so clearing the list before addAll loses
                    // nothing.
                    mCurDataList.clear();
                    mCurDataList.addAll(checkRepeat.values());
                    Collections.sort(mCurDataList);
                }
                // Shows the empty layout when the merged list has no items and the list layout
                // otherwise.
                if(mCurDataList.size() ==0 ){
                    getViewDataBinding().cloudManageDeleteEmptyLy.setVisibility(View.VISIBLE);
                    getViewDataBinding().cloudManageDeleteListLy.setVisibility(View.GONE);
                }else{
                    getViewDataBinding().cloudManageDeleteEmptyLy.setVisibility(View.GONE);
                    getViewDataBinding().cloudManageDeleteListLy.setVisibility(View.VISIBLE);
                }
                mCloudFileAdapter.setData(mCurDataList);
                break;
            //显示加载框
            case 65592:
                ((HomeAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), arg2);
                break;
            //关闭加载框
            case 65593:
                ((HomeAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                break;
            //删除结果，之后同样显示加载框
            case 1048693:
                // In the delete-result case, arg1 of 0 counts as success: a toast is shown and the
                // list is fetched again over the range in the fields. The loading dialog is opened
                // in both outcomes with the same arg1 value.
                if(arg2 == 0){
                    ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.delete_success));
                    mStartTime = getViewDataBinding().cloudManageDeleteStart.getText().toString();
                    mStopTime = getViewDataBinding().cloudManageDeleteStop.getText().toString();
                    getCloudRecordList(mStartTime,mStopTime,type);
                }
                ((HomeAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), arg2);
                break;
        }
        // Returns false in every case.
        return false;
    }

    @Override
    public void onRefresh() {
        //关闭刷新
        if(getViewDataBinding().cloudManageDeleteSl.isRefreshing()){
            // Only stops the refresh spinner; paging through the scroll listener is what loads
            // more.
            getViewDataBinding().cloudManageDeleteSl.setRefreshing(false);
        }
    }
    //查看勾选的文件
    public List<String> checkFile(){
        // Collects the filenames of flagged items in list order; the delete handler treats an
        // empty result as nothing selected.
        List<String> check = new ArrayList<>();
        for(int i=0;i<mCurDataList.size();i++){
            CloudFileBean cloudFileBean = mCurDataList.get(i);
            if(cloudFileBean.isFlag()){
                check.add(cloudFileBean.getFilename());
            }
        }
        return check;
    }

    @Override
    public void onFastClick(View v) {

    }
    //设置录制类型选择窗口
    public void initTextWindow(){
        // Builds a popup of screen size whose two checkboxes act as a mutually exclusive pair for
        // the record type.
        LayoutInflater mInflater = (LayoutInflater) MyApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainHelpPopView = mInflater.inflate(R.layout.pup_cloud_type, null);
        int height = ScreenUtil.getSrceenHeightv2(mActivity);
        int width = ScreenUtil.getSrceenWidth(mActivity);
        //设置窗口大小
        mWindow = new PopupWindow(mainHelpPopView, width, height);
        mWindow.setFocusable(true);
        // 设置允许在外点击消失
        mWindow.setOutsideTouchable(true);
        //默认选择
        ImageView mPuoCloudTypeClose = mainHelpPopView.findViewById(R.id.pup_cloud_type_close);
        CheckBox mPupCloudTypeCB1 = mainHelpPopView.findViewById(R.id.pup_cloud_type_cb1);
        CheckBox mPupCloudTypeCB2 = mainHelpPopView.findViewById(R.id.pup_cloud_type_cb2);
        //控制显示
        if(type == 0 ){
            mPupCloudTypeCB1.setChecked(true);
            mPupCloudTypeCB2.setChecked(false);
        }else{
            mPupCloudTypeCB1.setChecked(false);
            mPupCloudTypeCB2.setChecked(true);
        }
        // The two listeners keep the boxes opposite. Unchecking box 1 sets type 1 and checks box
        // 2, whose listener gets true and sets type 1 again. Its call to uncheck box 1 changes
        // nothing, so no further event fires and the exchange ends.
        mPupCloudTypeCB1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    type = 0;
                    getViewDataBinding().cloudManageDeleteType.setText(getString(R.string.cloud_string2));
                    mPupCloudTypeCB2.setChecked(false);
                }else{
                    type = 1;
                    getViewDataBinding().cloudManageDeleteType.setText(getString(R.string.cloud_string1));
                    mPupCloudTypeCB2.setChecked(true);
                }
            }
        });
        mPupCloudTypeCB2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    type = 1;
                    getViewDataBinding().cloudManageDeleteType.setText(getString(R.string.cloud_string1));
                    mPupCloudTypeCB1.setChecked(false);
                }else{
                    type = 0;
                    getViewDataBinding().cloudManageDeleteType.setText(getString(R.string.cloud_string2));
                    mPupCloudTypeCB1.setChecked(true);
                }
            }
        });

        // The close icon and a tap on the root layout both dismiss the window.
        mPuoCloudTypeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWindow.dismiss();
            }
        });
        LinearLayout mPopCloudLy = mainHelpPopView.findViewById(R.id.pup_cloud_ly);
        mPopCloudLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWindow.dismiss();
            }
        });
    }
    //显示
    public void showTextWindow(View parent){
        // Needs initTextWindow to have created mWindow first.
        mWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
    //初始化日期选择窗口
    public void initDateChooseWindow(Context context, TextView showView, String title, String time){
        LayoutInflater mInflater = (LayoutInflater) MyApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainHelpPopView = mInflater.inflate(R.layout.fragment_date_time_layout, null);
        //设置窗口大小
        mDateChooseWindow = new PopupWindow(mainHelpPopView, -1, -1);
        mDateChooseWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mDateChooseWindow.setFocusable(true);
        // 设置允许在外点击消失
        mDateChooseWindow.setOutsideTouchable(true);
        //设置背景透明
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00000000"));
        mDateChooseWindow.setBackgroundDrawable(dw);
        //初始化控制器
        TextView title1 = mainHelpPopView.findViewById(R.id.date_time_title);
        title1.setText(title);
        TextView popDateCancle = mainHelpPopView.findViewById(R.id.date_time_cancle);
        popDateCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDateChooseWindow.dismiss();
            }
        });
        TextView popDateSure = mainHelpPopView.findViewById(R.id.date_time_sure);
        // Wheel positions become values. Year is the position plus mDefaultYear, month and day are
        // positions plus 1, and hour, minute and second are the positions themselves. For example,
        // positions 1, 2, 4, 9, 5 and 0 with mDefaultYear of Y-1 give Y-03-05 09:05:00.
        popDateSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取选中日期
                int year = mStartYear.getCurrentItemPosition() + mDefaultYear;
                int month = mStartMonth.getCurrentItemPosition() + 1;
                int day = mStartDay.getCurrentItemPosition() + 1;
                int hour = mHour.getCurrentItemPosition();
                int minute = mMinute.getCurrentItemPosition();
                int second = mSecond.getCurrentItemPosition();
                String pupTime = getPupTime(year, month, day, hour, minute, second);

                showView.setText(pupTime);
                mDateChooseWindow.dismiss();
            }
        });
        //其他控制器
        mStartYear = mainHelpPopView.findViewById(R.id.date_time_y);
        mStartMonth = mainHelpPopView.findViewById(R.id.date_time_m);
        mStartDay = mainHelpPopView.findViewById(R.id.date_time_d);
        mHour = mainHelpPopView.findViewById(R.id.date_time_h);
        mMinute = mainHelpPopView.findViewById(R.id.date_time_mini);
        mSecond = mainHelpPopView.findViewById(R.id.date_time_s);
        //初始化数据
        initWheelDate(mStartYear, mStartMonth, mStartDay);
        //初始化小时、分钟、秒数据
        mHour.setData(TimeUtils.creatHourList());
        mMinute.setData(TimeUtils.creaMintueList());
        mSecond.setData(TimeUtils.creaMintueList());

        // Seeds the wheels from the field text. The year position is the year minus mDefaultYear,
        // the month uses Calendar's zero-based month, and the day is shifted down by 1.
        // updateYearValue runs between month and day so the day wheel has the right length before
        // a day is selected.
        long dayMillisecond = TimeUtils.dayToMillisecond(time);
        Date curDate = new Date();
        curDate.setTime(dayMillisecond);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        mStartYear.setSelectedItemPosition(calendar.get(Calendar.YEAR) - mDefaultYear);
        mStartMonth.setSelectedItemPosition(calendar.get(Calendar.MONTH));
        updateYearValue(calendar.get(Calendar.YEAR), mStartMonth, mStartDay);
        mStartDay.setSelectedItemPosition(calendar.get(Calendar.DAY_OF_MONTH) -1);
        mHour.setSelectedItemPosition(calendar.get(Calendar.HOUR_OF_DAY));
        mMinute.setSelectedItemPosition(calendar.get(Calendar.MINUTE));
        mSecond.setSelectedItemPosition(calendar.get(Calendar.SECOND));

        // A year change rebuilds the day list for the currently selected month. With February
        // selected, moving to a leap year gives 29 days.
        mStartYear.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                updateYearValue(position+mDefaultYear,mStartMonth,mStartDay);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
        // A month change picks the day list for that month from the beans built by
        // updateYearValue.
        mStartMonth.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                int currentItemPosition = mStartYear.getCurrentItemPosition();
                int mCurrenYear = currentItemPosition+mDefaultYear;
                updateDayValue(mCurrenYear,position,mStartDay);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
    }
    //显示
    public void showDateChooseWindow(View parent){
        // Needs initDateChooseWindow to have created mDateChooseWindow first.
        mDateChooseWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
    //初始化数据
    public void initWheelDate(WheelPicker start_year,WheelPicker start_month,WheelPicker start_day){
        // 年
        yearList.clear();
        // Both lists are cleared so repeated window builds do not append duplicate years or
        // months.
        monthList.clear();
        //获取当前日期年份
        Calendar instance = Calendar.getInstance();
        int year =  instance.get(Calendar.YEAR);
        // The year wheel offers only last year and this year; position 0 becomes last year and
        // position 1 this year, and mDefaultYear is set to last year.
        mDefaultYear = year - 1;
        yearList.add(mDefaultYear);
        yearList.add(year);
        start_year.setData(yearList);
        // Months are shown as 1 to 12, so a wheel position equals Calendar's zero-based month.
        for (int i = 0; i < 12; i++) {
            monthList.add(i + 1);
        }
        start_month.setData(monthList);
        //默认选中当前年月
        start_year.setSelectedItemPosition(instance.get(Calendar.YEAR) - mDefaultYear);
        start_month.setSelectedItemPosition(instance.get(Calendar.MONTH));
        updateYearValue(start_year.getCurrentItemPosition() + mDefaultYear,start_month,start_day);
        start_day.setSelectedItemPosition(instance.get(Calendar.DAY_OF_MONTH) - 1);
    }
    //联动年份
    public void updateYearValue(int mCurrnetYear,WheelPicker mWP,WheelPicker mDay){
        // Builds twelve DayBeans holding days 1 to n for the year's leap status and appends them
        // to runDayBeans or dayBeans. The day wheel gets the list for the month currently selected
        // on mWP. Beans are appended on every call, and get by index reads the first twelve, which
        // hold the same day counts.
        int currentItemPosition = mWP.getCurrentItemPosition();
        if(isRunYear(mCurrnetYear)){
            //是闰年
            for (int i = 0; i < 12; i++) {
                DayBean dayBean = new DayBean();
                dayBean.setMonth(i+1);
                List<Integer> list = new ArrayList<Integer>();
                for (int k = 1; k <= runDayArr[i]; k++) {
                    list.add(k);
                    dayBean.setDay(list);
                }
                runDayBeans.add(dayBean);
                if(currentItemPosition == i){
                    mDay.setData(runDayBeans.get(currentItemPosition).getDay());
                }
            }
        }else{
            //非闰年
            for (int i = 0; i < 12; i++) {
                DayBean dayBean = new DayBean();
                dayBean.setMonth(i+1);
                List<Integer> list = new ArrayList<Integer>();
                for (int k = 1; k <= dayArr[i]; k++) {
                    list.add(k);
                    dayBean.setDay(list);
                }
                dayBeans.add(dayBean);
                if(currentItemPosition == i){
                    mDay.setData(dayBeans.get(currentItemPosition).getDay());
                }
            }
        }
    }
    //联动月份
    public void updateDayValue(int mCurrenYear,int mCurrentMonth,WheelPicker mWP){
        // Uses the beans that updateYearValue built for the same leap status. Only indexes below
        // 12 can equal a month position, so the extra appended beans are never used; for example,
        // month position 1 in a non-leap year gives 28 days.
        if(isRunYear(mCurrenYear)){
            //是闰年
            for (int i = 0; i < runDayBeans.size(); i++) {
                if(mCurrentMonth == i){
                    mWP.setData(runDayBeans.get(i).getDay());
                }
            }
        }else{
            //非闰年
            for (int i = 0; i < dayBeans.size(); i++) {
                if(mCurrentMonth == i){
                    mWP.setData(dayBeans.get(i).getDay());
                }
            }
        }
    }
    // 是否闰年
    public boolean isRunYear(int year) {
        // Gregorian rule: 1900 is divisible by 100 but not by 400, so it is not a leap year, while
        // 2000 is divisible by 400 and is one.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }
    //获取选中时间
    public String getPupTime(int year,int month,int day,int hour,int minute,int second){
        // Zero-pads month, day, hour, minute and second to two digits but leaves the year as
        // given. For example, (Y, 3, 5, 9, 5, 0) gives Y-03-05 09:05:00, the same layout that init
        // writes into the fields and that the search parses.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(year+"");
        stringBuilder.append(month<10?"-0"+month:"-"+month);
        stringBuilder.append(day<10?"-0"+day:"-"+day);
        stringBuilder.append(" ");
        stringBuilder.append(hour<10?"0"+hour:""+hour);
        stringBuilder.append(minute<10?":0"+minute:":"+minute);
        stringBuilder.append(second<10?":0"+second:":"+second);
        return stringBuilder.toString();
    }
}
