/*
 * Lets the user pick filter conditions for media files (a start date and a device name), kept in a
 * MediaFileFilterBean bound to the layout. Tapping the date row opens CalendarFragment2, which
 * reports back through setDate. Tapping the device row opens UniversalTypeChooseFragment, which
 * reports back through typeSelectResult. Its list is the one passed to setData with the "all
 * devices" label put first, so setData must be called before that row is tapped. On confirm, the
 * filter is posted over LiveDataBusController to "MediaFileFragment" and the fragment closes.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentMediaFileFilterLayoutBinding;
import com.ml.yunmonitord.model.MediaFileFilterBean;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//媒体文件的过滤条件
//过滤条件 开始时间 设备类型
public class MediaFileFilterFragment extends BaseFragment<FragmentMediaFileFilterLayoutBinding>
        implements CalendarFragment2.Click, UniversalTypeChooseFragment.SelectResult {

    public static final String TAG = "MediaFileFilterFragment";
    /**
     * Filter state shown by the layout; it can be supplied through setMediaFileFilterBean before
     * init, otherwise init creates an empty one.
     */
    MediaFileFilterBean bean;
    List<String> deviceNameList =null;
    Map<String,TextView> map =new HashMap<>();
    public static MediaFileFilterFragment getInstance() {
        return new MediaFileFilterFragment();
    }

    public MediaFileFilterFragment() {
    }


    public void setMediaFileFilterBean(MediaFileFilterBean bean){
        this.bean = bean;
    }

    @Override
    protected void init() {
        if(bean == null){
            bean= new MediaFileFilterBean();
        }
        getViewDataBinding().setBean(bean);
        if(map!=null&&map.size()>0){
            map.clear();
        }
        getViewDataBinding().startTimeCl.setOnClickListener(this);
        getViewDataBinding().startTime.setOnClickListener(this);
        getViewDataBinding().startTimeIm.setOnClickListener(this);
        getViewDataBinding().filterDeviceIm.setOnClickListener(this);
        getViewDataBinding().filterDevice.setOnClickListener(this);
        getViewDataBinding().filterDeviceCl.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);

        getViewDataBinding().sure.setOnClickListener(this);
        // A start time of 0 means no date is chosen, so the label shows the "any date" text;
        // setDate keeps this rule by turning the calendar's -1 back into 0.
        if (bean.getStartTimeInt() == 0) {
            bean.setStartTime(mActivity.getResources().getString(R.string.any_date));
        }
        // An empty device name is shown as "all devices"; the confirm handler turns that label
        // back into an empty name before sending.
        if (TextUtils.isEmpty(bean.getFilterDeviceName())) {
            bean.setFilterDeviceName(mActivity.getResources().getString(R.string.all_device));
        }
    }

    private  UniversalTypeChooseFragment universalTypeChooseFragment;
    /**
     * The chooser is created once and reused; it is only re-initialised and added when it is not
     * already attached, so repeated taps do not stack copies. selected is the list index to
     * preselect.
     */
    private void creatModelFragment(int keyCode,List<String> stringList,int selected) {
        {
            if (universalTypeChooseFragment==null) {
                universalTypeChooseFragment= new UniversalTypeChooseFragment();
            }
        }
        if (!FragmentCheckUtil.fragmentIsAdd(universalTypeChooseFragment)) {
            universalTypeChooseFragment.initData(keyCode,mActivity.getResources().getString(R.string.filter_device),mActivity.getResources().getString(R.string.please_select_following_equipment) , stringList, selected,this);


            addFragment(universalTypeChooseFragment, R.id.fl, "UniversalTypeChooseFragment",
                    R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_file_filter_layout;
    }

    //点击后的回退键处理，用于销毁Fragment
    @Override
    public boolean onBackPressed() {
        // A calendar or chooser open in R.id.fl is closed first and the back press is consumed;
        // otherwise false lets the host handle it.
        if (getFragment(R.id.fl) != null) {
            removeNoAnimFragment(R.id.fl);
            return true;
        } else {
            return false;
        }

    }
    @Override
    public void onFastClick(View v) {

    }
    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.start_time_cl:
            case R.id.start_time_im:
            case R.id.start_time:
                creatCalendarFragment();
                break;
            case R.id.filter_device_im:
            case R.id.filter_device:
            case R.id.filter_device_name:
            case R.id.filter_device_cl:
                // Example: a device list [A, B] becomes [all, A, B]. With the current name "B",
                // index 2 is preselected, and a name with no match preselects 0 (all devices).
                ArrayList<String> strings = new ArrayList<>();
                strings.addAll(deviceNameList);
                strings.add(0,mActivity.getResources().getString(R.string.all_device));
                creatModelFragment(0, strings,  getStringIndex(strings,bean.getFilterDeviceName()));
                break;
            case R.id.sure://确定
                //发送过滤条件到 MediaFileFragment
                MediaFileFilterBean creatMediaFileFilterBean = bean.creatMediaFileFilterBean();
                // The "all devices" label is not a real device, so it goes out as an empty name,
                // which means no device filter.
                if(creatMediaFileFilterBean.getFilterDeviceName().equals(mActivity.getResources().getString(R.string.all_device))){
                    creatMediaFileFilterBean.setFilterDeviceName("");
                }
                // Message code 20588 carries type as arg1 and the filter bean as obj; the activity
                // back press then closes this screen.
                LiveDataBusController.getInstance().sendBusMessage("MediaFileFragment", Message.obtain(null, 20588, type, 0,creatMediaFileFilterBean));

                mActivity.onBackPressed();
                break;
            // Tapping the backdrop closes the screen without sending anything.
            case R.id.root:
                mActivity.onBackPressed();
                break;
        }
    }

    /**
     * Linear search using equals: returns the first matching index, or 0 when the list is null or
     * nothing matches (including a null string).
     */
    private int  getStringIndex(ArrayList<String> stringArrayList,String string){
        if (stringArrayList == null ){
            return 0;
        }
        for (int i = 0; i < stringArrayList.size(); i++) {
            if(stringArrayList.get(i).equals(string)){
                return i;
            }
        }
        return  0;
    }

    public void setData(List<String> deviceNameList){
        this.deviceNameList = deviceNameList;
    }


    /**
     * Passed as arg1 of the confirm message; 0 unless setType is called.
     */
    int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    private CalendarFragment2  calendarFragment;
    /**
     * A new calendar is built on every tap and given the current start time, or -1 when none is
     * set.
     */
    private void creatCalendarFragment() {
        {
            calendarFragment= new CalendarFragment2();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(calendarFragment)) {
            calendarFragment.setClick(this);
            calendarFragment.setNowDate(bean.getStartTimeInt()==0?-1L:bean.getStartTimeInt());

            addNoAnimFragment(calendarFragment, R.id.fl, "CalendarFragment");
        }
    }

    @Override
    public void setDate(Long time) {
        // -1 from the calendar means the date was cleared, so the state goes back to 0 and "any
        // date".
        if (time == -1L) {
            bean.setStartTimeInt(0L);
            bean.setStartTime(mActivity.getResources().getString(R.string.any_date));
        }else{
            bean.setStartTimeInt(time);
            String time1 = TimeUtils.millisecondToDate(time);
            bean.setStartTime(time1);
        }
    }

    @Override
    public void typeSelectResult(int type, int position, String name) {
        if(bean!=null){
            bean.setFilterDeviceName(name);
        }

    }








}
