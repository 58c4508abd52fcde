/*
 * Shows and edits a device's on-screen display: time overlay visibility, date format, 12/24-hour
 * choice, corner, enable flag, title text, and per-stream font sizes. setDeviceInfoBean must run
 * first, because it sets type, which picks one of four fetch-and-save paths (0, 1, 6, 7). init
 * writes defaults into observable fields bound to the layout, then sends the fetch, whose reply
 * handleMessage copies into those fields. Edits come back from child selector and text-editor
 * fragments in R.id.fl through typeSelectResult and setContext. The save tap runs setOsd, which
 * builds the payload for the current type from the same fields.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.bean.IpcOSDBean;
import com.ixvanor.seeeasyf.bean.LatticeBean;
import com.ixvanor.seeeasyf.bean.LatticeDTO;
import com.ixvanor.seeeasyf.bean.LatticeOsdBean;
import com.ixvanor.seeeasyf.bean.NvrOSDBean;
import com.ixvanor.seeeasyf.bean.OsdConfigBean;
import com.ixvanor.seeeasyf.bean.TransControlV2Bean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.DeviceOsdConfigLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.util.DevicePkTypeUtil;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.OSDUtil;
import com.ixvanor.seeeasyf.util.OsdStringToLatticeUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.ixvanor.seeeasyf.viewmodel.DeviceOsdConfigViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;


/**
 *OSD 设置 home
 * */
public class DeviceOsdConfigFragment extends BaseViewModelFragment<DeviceOsdConfigViewModel, DeviceOsdConfigLayoutBinding>
                                      implements TitleViewForStandard.TitleClick
                                                ,LiveDataBusController.LiveDataBusCallBack
                                                ,StandardTypeSelectFragment.SelectResult
                                                ,EditDeviceOsdContextFragment.OsdContextBack
{
    /**
     * TAG is the key that init registers with LiveDataBusController and that onDestroyView
     * removes, so both calls must keep using this same string.
     */
    public   static final String TAG  = "DeviceOsdConfigFragment";
    /**
     * Request codes 0 to 8 are handed to a child fragment and come back as the first argument of
     * typeSelectResult or setContext, which dispatch on them. Codes 4, 5 and 6 go only to the text
     * editor; all others go only to the selector sheet.
     */
    public  static final int TYPE_FROM_TIME_FORMAT     = 0;// 点击了 时间格式
    public  static final int TYPE_FROM_TIME_SHOW       = 1;// 点击了 时间显示
    public  static final int TYPE_FROM_CONTEXT_SHOW       = 2;// 点击了 标题显示
    public  static final int TYPE_FROM_TIME_FORMAT_SHOW       = 3;// 点击了 时间格式显示
    public  static final int TYPE_FROM_CONTEXT       = 4;// 点击了 文字显示
    public  static final int TYPE_FROM_CONTEXT1       = 5;// 点击了 标题1显示
    public  static final int TYPE_FROM_CONTEXT2       = 6;// 点击了 标题2显示
    public  static final int TYPE_FROM_MAIN_FONT       = 7;// 点击了 主码流字符大小
    public  static final int TYPE_FROM_SUB_FONT       = 8;// 点击了 子码流字符大小
    /**
     * Set by setDeviceInfoBean through DevicePkTypeUtil. init, setOsd, the option-list builders
     * and setTitleWhereMarginTop all branch on 0, 1, 6 or 7. Any other value makes init fetch
     * nothing and setOsd send nothing.
     */
    public int type = 0;// 设备 OSD 配置类型

    /**
     * Device being edited. Every view-model request uses its id, and the type 6 and type 7
     * branches also read its channel number.
     */
    DeviceInfoBean info;

    /**
     * Binding copy of type, also passed to the text editor. It stays null until setDeviceInfoBean
     * runs, and creatShowEditName unboxes it.
     */
    ObservableField<Integer> mType = new ObservableField<>();

    /**
     * Editable state lives in these fields, and setOsd reads it back. timeshow and contextshow use
     * 1 for shown and 0 for hidden. timewhere and contextwhere hold corner numbers 1 to 4.
     * timeformat and timeshowformat hold the raw index chosen in the selector lists.
     */
    ObservableField<Integer> timeshow = new ObservableField<>() ;
    ObservableField<Integer> timeformat = new ObservableField<>() ;
    /**
     * Point values from the 12 to 60 list. After an NVR reply with a size index outside 0 to 4,
     * the value is -1.
     */
    ObservableField<Integer> mainStreamFont = new ObservableField<>() ;// 主码流字符大小
    ObservableField<Integer> subStreamFont = new ObservableField<>() ;// 次码流字符大小
    ObservableField<Integer> timewhere = new ObservableField<>() ;
    ObservableField<Integer> timeshowformat = new ObservableField<>() ;

    ObservableField<Integer> contextshow = new ObservableField<>() ;
    ObservableField<String> contextcontext = new ObservableField<>() ;
    ObservableField<String> contextcontext1 = new ObservableField<>() ;
    ObservableField<String> contextcontext2 = new ObservableField<>() ;
    ObservableField<Integer> contextwhere = new ObservableField<>() ;
    /**
     * Each enable flag flips between 0 and 1 on tap, and a reply with a null enable value stores
     * 1.
     */
    ObservableField<Integer> titleEnble = new ObservableField<>();// 标题 透明通道
    ObservableField<Integer> timeEnble = new ObservableField<>();// 字符 透明通道

    /**
     * Requires setDeviceInfoBean beforehand, because it branches on type and the fetch helpers
     * read info. Defaults are written through the setters first: time and title hidden, first
     * format index, corner 1 for both, fonts 48 and 18, both enable flags 1.
     */
    @Override
    protected void init()
    {
        LiveDataBusController.getInstance().addRegister(TAG,this,null);

        getViewDataBinding().title.setInit(
                mActivity.getResources().getString(R.string.osd_string1),
                mActivity.getResources().getString(R.string.light_bord_save), this);

        setTimeshow(0);
        setTimeformat(0);
        setTimeshowformat(0);
        setTimewhere(1);
        setContextcontext("");
        setContextcontext1("");// 上标题
        setContextcontext2("");// 下标题
        setContextshow(0);
        setContextwhere(1);
        setSubStreamFont(18);// 次码流字符大小
        setMainStreamFont(48);// 主码流字符大小
        setTimeEnble(1);// 字符 透明通道
        setTitleEnble(1);// 标题 透明通道
        // The binding receives the ObservableField objects themselves rather than their values, so
        // later setter calls reach the view without rebinding.
        getViewDataBinding().setTimeenble(timeEnble);// 字符 透明通道
        getViewDataBinding().setTitleenble(titleEnble);// 标题 透明通道

        getViewDataBinding().setMainStreamFont(mainStreamFont);// 主码流字符大小
        getViewDataBinding().setSubStreamFont(subStreamFont);

        getViewDataBinding().setContextcontext(contextcontext);
        getViewDataBinding().setContextcontext1(contextcontext1);
        getViewDataBinding().setContextcontext2(contextcontext2);
        getViewDataBinding().setContextshow(contextshow);
        getViewDataBinding().setContextwhere(contextwhere);

        getViewDataBinding().setTimeformat(timeformat);
        getViewDataBinding().setTimeshow(timeshow);
        getViewDataBinding().setTimeshowformat(timeshowformat);
        getViewDataBinding().setTimewhere(timewhere);

        getViewDataBinding().setType(mType);

        // Every clickable row reports to this fragment, and onSingleClick dispatches on the view
        // id. The text and icon views of each row share a case.
        getViewDataBinding().tv.setOnClickListener(this);
        getViewDataBinding().im.setOnClickListener(this);

        getViewDataBinding().osdFontCl.setOnClickListener(this);// 主码流 点击
        getViewDataBinding().osdFontSubCl.setOnClickListener(this);// 次码流 点击

        getViewDataBinding().timeFormatTv.setOnClickListener(this);
        getViewDataBinding().timeFormatIm.setOnClickListener(this);

        getViewDataBinding().timeLeftUp.setOnClickListener(this);
        getViewDataBinding().timeRightUp.setOnClickListener(this);
        getViewDataBinding().timeLeftDown.setOnClickListener(this);
        getViewDataBinding().timeRightDown.setOnClickListener(this);

        getViewDataBinding().timeShowFormatClIm.setOnClickListener(this);
        getViewDataBinding().timeShowFormatClTv.setOnClickListener(this);

        // 标题
        getViewDataBinding().contextContextIm.setOnClickListener(this);
        getViewDataBinding().contextContextTv.setOnClickListener(this);
        //上标题
        getViewDataBinding().contextContextIm1.setOnClickListener(this);
        getViewDataBinding().contextContextTv1.setOnClickListener(this);
        // 下标题
        getViewDataBinding().contextContextIm2.setOnClickListener(this);
        getViewDataBinding().contextContextTv2.setOnClickListener(this);
        getViewDataBinding().contextShowIm.setOnClickListener(this);
        getViewDataBinding().contextShowTv.setOnClickListener(this);

        getViewDataBinding().contextLeftUp.setOnClickListener(this);
        getViewDataBinding().contextRightUp.setOnClickListener(this);
        getViewDataBinding().contextLeftDown.setOnClickListener(this);
        getViewDataBinding().contextRightDown.setOnClickListener(this);

        getViewDataBinding().timeEnableCl.setOnClickListener(this);
        getViewDataBinding().contextContextEnableCl.setOnClickListener(this);

        // Fetch by type. Type 0 sends an OSDUtil-built request with reply code 65673, and types 1
        // and 7 send JSON reads with code 1048709. Type 6 hides the font rows and asks for info's
        // channel with code 20593. Each of these codes appears as a case in handleMessage.
        if(type == 0 )
        {
            getOSDInfo(OSDUtil.creatTransControlV2HasLatticeBean(10));
        }
        else if(type == 1)
        {
            getWifiOsd();
        }
        else if(type == 7)// nvr 设置
        {
            getNvrWifiOsd();
        }
        else if(type == 6)
        {
            getViewDataBinding().osdFontBody.setVisibility(View.GONE);
            getViewDataBinding().osdFontTitle.setVisibility(View.GONE);
            getOSDNvrInfo(OSDUtil.creatTransControlV2BeanNVR(1,info.getChannelNo()));
        }

        // Runs right after the request is sent, so only layout changes here; field values arrive
        // later through handleMessage.
        setTitleWhereMarginTop();
    }

    /**
     * Back closes the child in R.id.fl before leaving the screen. Selector sheets slide down, the
     * text editor is removed without animation, and anything else uses the default removal.
     * Returns true when a child was closed and false when the container is empty.
     */
    @Override
    public boolean onBackPressed()
    {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null)
        {
            if(fragment instanceof StandardTypeSelectFragment)
            {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            }
            else if(fragment instanceof EditDeviceOsdContextFragment)
            {
                removeNoAnimFragment(fragment);
            }
            else
            {
                removeFragment(fragment);
            }
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_osd_config_layout;
    }

    @Override
    public Class<DeviceOsdConfigViewModel> getModelClass() {
        return DeviceOsdConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Stores the device, derives type from it, and mirrors type into mType so the binding and the
     * text editor see the same value.
     */
    public void setDeviceInfoBean(DeviceInfoBean info)
    {
        this.info = info;
        type = DevicePkTypeUtil.getDeviceOsdConfigType(info);
        setType(type);
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * The editor instance is reused across opens. The selector field is replaced by a new instance
     * each time a sheet opens.
     */
    private StandardTypeSelectFragment standardTypeSelectFragment;
    private EditDeviceOsdContextFragment editDeviceOsdContextFragment;

    @Override
    public void onSingleClick(View v)
    {
        // Corner taps store 1 for left-up, 2 for right-up, 3 for left-down and 4 for right-down
        // into timewhere or contextwhere. setOsd later refuses to send when both hold the same
        // number.
        switch (v.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.time_format_tv:
            case R.id.time_format_im:
                creatTimeFormatTypeFragment();
                break;
            case R.id.time_show_format_cl_tv:
            case R.id.time_show_format_cl_im:
                creatShowTimeFormatTypeFragment();
                break;
            case R.id.tv:// 时间显示
            case R.id.im:
                creatTimeShowTypeFragment();
                break;
            case R.id.context_show_tv:
            case R.id.context_show_im:// 标题显示
                creatContextShowTypeFragment();
                break;
            case R.id.time_left_up:// 时间 左上
                setTimewhere(1);
                break;
            case R.id.time_right_up:// 时间 右上
                setTimewhere(2);
                break;
            case R.id.time_left_down:// 时间 左下
                setTimewhere(3);
                break;
            case R.id.time_right_down:// 时间 右下
                setTimewhere(4);
                break;
            case R.id.tv_right:// 保存 按钮
                setOsd();
                break;
            case R.id.osd_font_cl:// 主码流字符大小
                creatMainFontTypeFragment();
                break;
            case R.id.osd_font_sub_cl:// 子码流字符大小
                creatSubFontTypeFragment();
                break;
            case R.id.time_enable_cl:// 时间 透明通道
                // Toggles 1 to 0 and anything else to 1, so an unexpected stored value such as 2
                // becomes 1.
                setTimeEnble(timeEnble.get() == 1 ? 0 : 1);
                break;
            case R.id.context_context_enable_cl:// 标题 透明通道
                setTitleEnble(titleEnble.get() == 1 ? 0 : 1);
                break;
            case R.id.context_context_tv:// 标题 文字 编辑
            case R.id.context_context_im:
                // Each title opens the shared editor with its own request code, current text and
                // heading, so setContext knows which of the three fields to write.
                creatShowEditName(TYPE_FROM_CONTEXT,contextcontext.get(), mActivity.getResources().getString(R.string.title_content));
                break;
            case R.id.context_context_tv1://  上标题 文字 编辑
            case R.id.context_context_im1:
                creatShowEditName(TYPE_FROM_CONTEXT1,contextcontext1.get(), mActivity.getResources().getString(R.string.osd_string10));
                break;
            case R.id.context_context_tv2:// 下标题 文字 编辑
            case R.id.context_context_im2:
                creatShowEditName(TYPE_FROM_CONTEXT2,contextcontext2.get(), mActivity.getResources().getString(R.string.osd_string11));
                break;
            case R.id.context_left_up://  标题位置  左上
                setContextwhere(1);
                break;
            case R.id.context_right_up: // 标题 位置 右上
                setContextwhere(2);
                break;
            case R.id.context_left_down: // 标题 位置 左下
                setContextwhere(3);
                break;
            case R.id.context_right_down://  标题位置 右下
                setContextwhere(4);
                break;
        }
    }

    /**
     * 显示标题文字编辑界面
     */
    public void creatShowEditName(int type,String context,String title)
    {
        if(editDeviceOsdContextFragment == null){
            editDeviceOsdContextFragment = new EditDeviceOsdContextFragment();
        }

        if( !FragmentCheckUtil.fragmentIsAdd(editDeviceOsdContextFragment) )
        {
            int [] size = new int[2];
            size[0] = getResources().getDimensionPixelSize(R.dimen.dp_315);
            size[1] = getResources().getDimensionPixelSize(R.dimen.dp_176);
            editDeviceOsdContextFragment.setInit(title,context,size,true,true,true,type,mType.get().intValue(),this);
            addNoAnimFragment(editDeviceOsdContextFragment, R.id.fl, EditDeviceOsdContextFragment.TAG);
        }
    }

    /**
     * 创建 小时制 选择界面
     * */
    private void creatShowTimeFormatTypeFragment() {
        ArrayList<String> list = new ArrayList<>();
        if(type == 6)
        {
            list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_12));
            list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_24));
        }
        else
        {
            list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_24));
            list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_12));
        }

        // A new selector is created and assigned before the attachment check, so the check is made
        // on that new object.
        if(  !FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment()) )
        {
            standardTypeSelectFragment.initData(
                    TYPE_FROM_TIME_FORMAT_SHOW,
                    mActivity.getResources().getString(R.string.time_format),
                    mActivity.getResources().getString(R.string.please_select_time_display_option)
                    ,list
                    ,timeshowformat.get()
                    ,this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * 创建 时间格式 选择界面
     * */
    private void creatTimeFormatTypeFragment() {
        ArrayList<String> list = new ArrayList<>();
        if(type == 6)
        {
            list.add("mm-dd-yyyy hh:mm:ss");
            list.add("yyyy-mm-dd hh:mm:ss");
        }
        else
        {
            list.add("yyyy-mm-dd hh:mm:ss");
            list.add("mm-dd-yyyy hh:mm:ss");
        }
        list.add("dd-mm-yyyy hh:mm:ss");


        if(  !FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment()) )
        {
            standardTypeSelectFragment.initData(
                    TYPE_FROM_TIME_FORMAT,
                    mActivity.getResources().getString(R.string.osd_string3),
                    mActivity.getResources().getString(R.string.please_select_time_format)
                    ,list
                    ,timeformat.get()
                    ,this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /***创建 时间显示 选择界面*/
    private void creatTimeShowTypeFragment() {
        ArrayList<String> list = new ArrayList<>();
        list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.show_time));
        list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.hide_time));

        if(  !FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment()) )
        {
            standardTypeSelectFragment.initData(
                    TYPE_FROM_TIME_SHOW,
                    mActivity.getResources().getString(R.string.time_show),
                    mActivity.getResources().getString(R.string.please_select_time_display_option)
                    ,list
                    ,timeshow.get() == 0 ? 1 : 0
                    ,this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /***创建 标题显示 选择界面*/
    private void creatContextShowTypeFragment() {
        ArrayList<String> list = new ArrayList<>();
        list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.show_time));
        list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.hide_time));

        if(  !FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment()) )
        {
            standardTypeSelectFragment.initData(
                    TYPE_FROM_CONTEXT_SHOW,
                    mActivity.getResources().getString(R.string.title_display),
                    mActivity.getResources().getString(R.string.please_select_title_display_option)
                    ,list
                    ,contextshow.get() == 0 ? 1 : 0
                    ,this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /***创建 主码流选择界面*/
    private void creatMainFontTypeFragment() {
        String format = "pt";
        ArrayList<String> list = new ArrayList<>();
        list.add("12"+format);
        list.add("18"+format);
        list.add("24"+format);
        list.add("36"+format);
        list.add("48"+format);
        list.add("60"+format);

        if(  !FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment()) )
        {
            int i = getMainFontIndex(mainStreamFont.get());

            standardTypeSelectFragment.initData(
                    TYPE_FROM_MAIN_FONT,
                    mActivity.getResources().getString(R.string.main_stream_font_size),
                    mActivity.getResources().getString(R.string.please_select_font_size)
                    ,list
                    ,i
                    ,this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /***创建 子码流选择界面*/
    private void creatSubFontTypeFragment() {
        String format = "pt";
        ArrayList<String> list = new ArrayList<>();
        list.add("12"+format);
        list.add("18"+format);

        if(  !FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment = new StandardTypeSelectFragment()) )
        {
            int i = getMainFontIndex(subStreamFont.get());
            standardTypeSelectFragment.initData(
                    TYPE_FROM_SUB_FONT,
                    mActivity.getResources().getString(R.string.substream_font_size),
                    mActivity.getResources().getString(R.string.please_select_font_size)
                    ,list
                    ,i
                    ,this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Returns the position in the six-entry main list: 12 gives 0 and 60 gives 5. Null or an
     * unlisted value gives -1.
     */
    private int getMainFontIndex(Integer mainStreamFont)
    {
        if(mainStreamFont == null){
            return -1;
        }
        switch (mainStreamFont){
            case 12:
                return 0;
            case 18:
                return 1;
            case 24:
                return 2;
            case 36:
                return 3;
            case 48:
                return 4;
            case 60:
                return 5;
        }
        return -1;
    }

    /**
     * sure is the request code given to initData, whichone is the chosen index, and context is the
     * chosen text. Show choices invert: index 0 (show) stores 1 and index 1 (hide) stores 0. Font
     * choices strip "pt" and parse, so "24pt" becomes 24. Format choices keep the raw index.
     * Unknown codes are ignored.
     */
    @Override
    public void typeSelectResult(int sure, int whichone,String context)
    {
        if(sure == TYPE_FROM_TIME_FORMAT)
            setTimeformat(whichone);
        else if(sure == TYPE_FROM_TIME_SHOW)
            setTimeshow(whichone == 1 ? 0:1);
        else if(sure == TYPE_FROM_TIME_FORMAT_SHOW)
            setTimeshowformat(whichone);
        else if(sure == TYPE_FROM_CONTEXT_SHOW)
            setContextshow(whichone == 1 ? 0:1);
        else if(sure == TYPE_FROM_MAIN_FONT)
            setMainStreamFont(Integer.parseInt(context.replace("pt","")));
        else if(sure == TYPE_FROM_SUB_FONT)
            setSubStreamFont(Integer.parseInt(context.replace("pt","")));
    }

    /**
     * Two codes show or close the loading dialog keyed by msg.arg1, which requires the host
     * activity to be MainAcitivty. Three codes carry fetched config. Each reply is kept in a field
     * for setOsd and then copied into the observable fields. Always returns false.
     */
    @Override
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 65592:
                ((MainAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),msg.arg1);
                break;
            case 65593:
                ((MainAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 1048709:
                // Stored even when its data is null, but copied into the fields only when data is
                // present. setOsd for types 1 and 7 later edits this object's data in place.
                osdConfigBean = (OsdConfigBean) msg.obj;
                if(osdConfigBean != null &&  osdConfigBean.getData() != null)
                {
                    initData(osdConfigBean);
                }
                break;
            case 65673:
                mOsdBean = (IpcOSDBean) msg.obj;
                if(mOsdBean != null )
                {
                    initData(mOsdBean);
                }
                break;
            case 20593:
                mNvrOsdBean = (NvrOSDBean) msg.obj;
                if( mNvrOsdBean != null )
                {
                    initData(mNvrOsdBean);
                }
                break;
        }
        return false;
    }
    /**
     * Last replies, kept so setOsd can carry over values this screen does not edit. mOsdBean
     * supplies font name, color and positions for type 0. mNvrOsdBean supplies the OSD attribute
     * for type 6. osdConfigBean supplies the whole data block for types 1 and 7.
     */
    private NvrOSDBean mNvrOsdBean;
    private IpcOSDBean mOsdBean;
    private OsdConfigBean osdConfigBean;

    /**
     * Device font sizes are scaled by 6/5 with integer division, so 40 becomes 48 and 15 becomes
     * 18; setOsd scales back by 5/6. Location 0 becomes corner 1, and a null enable becomes 1. An
     * exception stops the copy silently: fields set before the failing line keep the new values
     * and the rest keep the old ones.
     */
    private void initData(OsdConfigBean bean) {
        if(bean != null)
        {
            try {
                setTimewhere(bean.getData().getTimeOsd().getLocation() == 0 ? 1 : bean.getData().getTimeOsd().getLocation() );
                setTimeformat( bean.getData().getTimeOsd().getFormat() );
                setContextcontext1(bean.getData().getTitleOsd().getFirstTiTle());// 上标题
                setContextcontext2(bean.getData().getTitleOsd().getSecondTiTle());// 下标题
                // A device size of 0 yields 0, which setMainStreamFont replaces with 48 (and
                // setSubStreamFont with 18). An unaligned size such as 44 gives 44/5*6 = 48, so it
                // reads back as 48.
                setMainStreamFont(bean.getData().getMainFontSize() / 5 * 6);
                setSubStreamFont(bean.getData().getSubFontSize() / 5 * 6);
                setTimeEnble( bean.getData().getTimeOsd().getEnable() == null ? 1 : bean.getData().getTimeOsd().getEnable());
                setTitleEnble( bean.getData().getTitleOsd().getEnable() == null ? 1 : bean.getData().getTitleOsd().getEnable());
                setContextwhere( bean.getData().getTitleOsd().getLocation() == 0 ? 1 : bean.getData().getTitleOsd().getLocation() );
            }catch (Exception e){
            }
        }
    }

    /**
     * The NVR reports font size as an index: 0 to 4 map to 12, 18, 24, 36 and 48. Any other index
     * gives -1, which the font setters keep because they replace only null and 0. setOsd then
     * leaves that stream's size unset. The week flag feeds timeshow.
     */
    private void initData(NvrOSDBean bean) {
        if(bean != null )
        {
            try
            {
                int size = bean.getFirstStreamOsdSize();// 主码流
                Integer mainFontSize = size == 0 ? 12 : size == 1 ? 18 : size == 2 ? 24 :
                     size == 3 ? 36 : size == 4 ? 48 : -1;
                setMainStreamFont(mainFontSize);

                int size1 = bean.getSecondStreamOsdSize();// 子码流
                Integer subFontSize = size1 == 0 ? 12 : size1 == 1 ? 18 : size1 == 2 ? 24 :
                        size1 == 3 ? 36 : size1 == 4 ? 48 : -1;
                setSubStreamFont(subFontSize);

                setTimeshow(bean.getIsDisplayWeek());
                setTimewhere(bean.osdTimeLoction());
                setTimeformat( bean.getoSDType() );
                setTimeshowformat( bean.getoSDHourType() );
                setContextshow(bean.getIsShowChanName());
                setContextcontext(bean.getChanName());
                setContextwhere(bean.osdContextLoction());
            }catch (Exception e){
            }
        }
    }

    /**
     * Same scaling as the OsdConfigBean reader: sizes are multiplied by 6/5 with integer division,
     * so 50 becomes 60 and 10 becomes 12. Location 0 becomes corner 1, and exceptions end the copy
     * silently partway through.
     */
    private void initData(IpcOSDBean bean) {
        if(bean != null )
        {
            try {
                setTimeshow(bean.getIsShowOSD());
                setTimewhere(bean.getTimeLocation() == 0 ? 1 : bean.getTimeLocation());
                setTimeformat( bean.getoSDType() );
                setTimeshowformat( bean.getoSDHourType() );
                setContextshow(bean.getIsShowChanName());

                setMainStreamFont(bean.getFirstStreamOsdSize() / 5 * 6);
                setSubStreamFont(bean.getSecondStreamOsdSize() / 5 * 6);
                setContextcontext(bean.getChanName());
                setContextwhere(bean.getChanNameLocation() == 0 ? 1 : bean.getChanNameLocation());
            }catch (Exception e){

            }
        }
    }

    /**
     * Called back from the editor. The request code chooses the single title for types 0 and 6, or
     * the upper or lower title for types 1 and 7. Unknown codes are ignored.
     */
    @Override
    public void setContext(int type, String context)
    {
        if(type == TYPE_FROM_CONTEXT){
            setContextcontext(context);
        }
        else if(type == TYPE_FROM_CONTEXT1)// 上标题
        {
            setContextcontext1(context);
        }
        else if(type == TYPE_FROM_CONTEXT2)// 下标题
        {
            setContextcontext2(context);
        }
    }

    /**
     * Builds matching main and sub blocks. Each non-empty title is rendered twice by
     * OsdStringToLatticeUtils, once per size, and stored as byte length, bitmap width, height and
     * Base64 text. title1 fills firstTitle and title2 fills secondTitle. A null or empty title
     * leaves its slot unset in both blocks. Callers pass points times 4/3, for example 48 becomes
     * 64.
     */
    private LatticeDTO setWifiLattice(String title1, String title2, int mainSizeSize, int subStreamSize )
    {
        LatticeDTO latticeDTO = new LatticeDTO();
        LatticeDTO.MainDTO mainDTO = new LatticeDTO.MainDTO();
        LatticeDTO.MainDTO subDTO = new LatticeDTO.MainDTO();

        latticeDTO.setMain(mainDTO);
        latticeDTO.setSub(subDTO);

        if(TextUtils.isEmpty(title1) == false )
        {
            LatticeDTO.MainDTO.FirstTitleDTO main = new LatticeDTO.MainDTO.FirstTitleDTO();
            LatticeDTO.MainDTO.FirstTitleDTO sub = new LatticeDTO.MainDTO.FirstTitleDTO();

            LatticeBean beanMain = OsdStringToLatticeUtils.StringToLattice(title1,mainSizeSize);
            LatticeBean beanSub = OsdStringToLatticeUtils.StringToLattice(title1,subStreamSize);

            // NO_WRAP keeps the Base64 text free of line breaks, so it sits on one line inside the
            // JSON string.
            String key1 = Base64.encodeToString(beanMain.getB(), android.util.Base64.NO_WRAP);
            main.setLength(beanMain.getB().length);
            main.setWidth(beanMain.getBmp().getWidth());
            main.setHeight(beanMain.getBmp().getHeight());
            main.setData(key1);

            String key2 = Base64.encodeToString(beanSub.getB(), android.util.Base64.NO_WRAP);
            sub.setLength(beanSub.getB().length);
            sub.setWidth(beanSub.getBmp().getWidth());
            sub.setHeight(beanSub.getBmp().getHeight());
            sub.setData(key2);

            mainDTO.setFirstTitle(main);
            subDTO.setFirstTitle(sub);
        }

        if(TextUtils.isEmpty(title2) == false )
        {
            LatticeDTO.MainDTO.FirstTitleDTO main = new LatticeDTO.MainDTO.FirstTitleDTO();
            LatticeDTO.MainDTO.FirstTitleDTO sub = new LatticeDTO.MainDTO.FirstTitleDTO();

            LatticeBean beanMain = OsdStringToLatticeUtils.StringToLattice(title2,mainSizeSize);
            LatticeBean beanSub = OsdStringToLatticeUtils.StringToLattice(title2,subStreamSize);

            String key1 = Base64.encodeToString(beanMain.getB(), android.util.Base64.NO_WRAP);
            main.setLength(beanMain.getB().length);
            main.setWidth(beanMain.getBmp().getWidth());
            main.setHeight(beanMain.getBmp().getHeight());
            main.setData(key1);

            String key2 = Base64.encodeToString(beanSub.getB(), android.util.Base64.NO_WRAP);
            sub.setLength(beanSub.getB().length);
            sub.setWidth(beanSub.getBmp().getWidth());
            sub.setHeight(beanSub.getBmp().getHeight());
            sub.setData(key2);

            mainDTO.setSecondTitle(main);
            subDTO.setSecondTitle(sub);
        }
        return latticeDTO;
    }

    /**
     * 按设备类型保存 OSD 设置
     */
    private void setOsd()
    {
        try{
            if(type == 1){// 对wifi进行设置

                // Without a fetched reply, a fresh block gets empty time and title sections so the
                // setters below have somewhere to write. With a reply, edits go into
                // osdConfigBean's own data in place.
                OsdConfigBean.DataDTO dataDTO = osdConfigBean != null ? osdConfigBean.getData() : new OsdConfigBean.DataDTO();

                if(osdConfigBean ==  null )
                {
                    OsdConfigBean.DataDTO.TimeOsdDTO timeOsdDTO = new OsdConfigBean.DataDTO.TimeOsdDTO();
                    dataDTO.setTimeOsd(timeOsdDTO);
                    OsdConfigBean.DataDTO.TitleOsdDTO titleOsdDTO = new OsdConfigBean.DataDTO.TitleOsdDTO();
                    dataDTO.setTitleOsd(titleOsdDTO);
                }

                dataDTO.getTimeOsd().setFormat(timeformat.get());// 设置时间格式
                dataDTO.getTimeOsd().setLocation(timewhere.get());// 设置时间位置

                // Reverses the read scaling by multiplying by 5/6 with integer division: 48
                // becomes 40, 18 becomes 15 and 60 becomes 50.
                dataDTO.setMainFontSize(mainStreamFont.get() / 6 * 5);
                dataDTO.setSubFontSize(subStreamFont.get() / 6 * 5);

                dataDTO.getTimeOsd().setEnable(timeEnble.get());// 时间的透明通道
                dataDTO.getTitleOsd().setFirstTiTle(contextcontext1.get());// 上标题
                dataDTO.getTitleOsd().setSecondTiTle(contextcontext2.get());
                dataDTO.getTitleOsd().setEnable(titleEnble.get());// 标题的透明通道

                // Lattice rendering sizes are points times 4/3, so the main stream at 48 renders
                // at 64 and the sub stream at 18 renders at 24.
                dataDTO.getTitleOsd().setLattice(setWifiLattice(contextcontext1.get(), contextcontext2.get(),mainStreamFont.get() / 3 * 4,subStreamFont.get() / 3 * 4 ));
                dataDTO.getTitleOsd().setLocation(contextwhere.get());

                if(timewhere.get() != contextwhere.get()){
                    setOSDConfig(dataDTO);
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.not_set_the_time_and_title_same_place));
                }
            }
            else if(type == 7)// 对nvr 进行设置
            {
                // Builds the same block as type 1, but sends it through setNvrOSDConfig, which
                // wraps it in frmTranIPCCmd with info's channel number.
                OsdConfigBean.DataDTO dataDTO = osdConfigBean != null ? osdConfigBean.getData() : new OsdConfigBean.DataDTO();

                if(osdConfigBean ==  null )
                {
                    OsdConfigBean.DataDTO.TimeOsdDTO timeOsdDTO = new OsdConfigBean.DataDTO.TimeOsdDTO();
                    dataDTO.setTimeOsd(timeOsdDTO);
                    OsdConfigBean.DataDTO.TitleOsdDTO titleOsdDTO = new OsdConfigBean.DataDTO.TitleOsdDTO();
                    dataDTO.setTitleOsd(titleOsdDTO);
                }

                dataDTO.setMainFontSize(mainStreamFont.get() / 6 * 5);
                dataDTO.setSubFontSize(subStreamFont.get() / 6 * 5);

                dataDTO.getTimeOsd().setFormat(timeformat.get());// 设置时间格式
                dataDTO.getTimeOsd().setLocation(timewhere.get());// 设置时间位置

                dataDTO.getTitleOsd().setFirstTiTle(contextcontext1.get());// 上标题
                dataDTO.getTitleOsd().setSecondTiTle(contextcontext2.get());// 下标题

                dataDTO.getTitleOsd().setLattice(setWifiLattice(contextcontext1.get(), contextcontext2.get(),mainStreamFont.get() / 3 * 4,subStreamFont.get() / 3 * 4 ));
                dataDTO.getTitleOsd().setLocation(contextwhere.get());
                dataDTO.getTitleOsd().setEnable(titleEnble.get());// 标题的透明通道
                dataDTO.getTimeOsd().setEnable(timeEnble.get());// 时间的透明通道

                if(timewhere.get() != contextwhere.get())
                {
                    setNvrOSDConfig(dataDTO);
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.not_set_the_time_and_title_same_place));
                }
            }
            else if(type == 0)
            {
                // Type 0 carries one title, contextcontext, instead of the upper and lower titles
                // used by types 1 and 7.
                LatticeOsdBean bean = new LatticeOsdBean();
                bean.setEnable(contextshow.get());
                bean.setEnableDateOSD(timeshow.get());

                bean.setChanNameLocation(contextwhere.get());// 标题位置
                bean.setTimeLocation(timewhere.get());// 时间标题位置

                bean.setDateOSDHourType(timeshowformat.get());// 时间格式是 12 小时 还是 24 小时制
                bean.setTimeLocation(timewhere.get());// 水印位置
                bean.setChanNameLocation(contextwhere.get());// 标题位置

                bean.setMainStreamFontSize(mainStreamFont.get() / 6 * 5);// 主码流点阵的大小
                bean.setSubStreamFontSize(subStreamFont.get() / 6 * 5);// 子码流点阵的大小

                //设置标题
                bean.setText(contextcontext.get());
                // Length is the Java char count of the title. A null title throws here and lands
                // in the data-error toast.
                bean.setTextLength(contextcontext.get().length());

                //水印按照ipc 定的来
                if(mOsdBean != null)
                {
                    bean.setFontName(mOsdBean.getFontName());
                    bean.setBitColor(mOsdBean.getBitColor());
                    bean.setPosX(mOsdBean.getChanNameTopLeftX());// 使用指令获得到的数据
                    bean.setPosY(mOsdBean.getChanNameTopLeftY());
                    bean.setDateOSDPosX(mOsdBean.getoSDTopLeftX());
                    bean.setDateOSDPosY(mOsdBean.getoSDTopLeftY());
                }

                bean.setDateOSDType(timeformat.get());

                LatticeOsdBean.MainDTO main = new LatticeOsdBean.MainDTO();
                // The title is rendered at 4/3 of each stream's point size, for example 24 for
                // main and 16 for sub at 18pt. Base64 flag 2 is Base64.NO_WRAP.
                LatticeBean beanMain = OsdStringToLatticeUtils.StringToLattice(contextcontext.get(),mainStreamFont.get() / 3 * 4);
                main.setBytesArray(Base64.encodeToString(beanMain.getB(), 2));
                main.setBytesLength(beanMain.getB().length);
                main.setWidth(beanMain.getBmp().getWidth());
                main.setHeight(beanMain.getBmp().getHeight());
                bean.setMain(main);

                LatticeOsdBean.MainDTO sub = new LatticeOsdBean.MainDTO();
                LatticeBean beanSub = OsdStringToLatticeUtils.StringToLattice(contextcontext.get(),subStreamFont.get() / 3 * 4);
                sub.setBytesArray(Base64.encodeToString(beanSub.getB(), 2));
                sub.setBytesLength(beanSub.getB().length);
                sub.setWidth(beanSub.getBmp().getWidth());
                sub.setHeight(beanSub.getBmp().getHeight());
                bean.setSub(sub);

                // A Gson round trip turns the bean into a JsonObject tree, which is the form
                // OSDUtil.creatTransControlV2HasLatticeBean takes here.
                Gson gson = new Gson();
                String mjson = gson.toJson(bean);
                JsonObject jsonObject = gson.fromJson(mjson,JsonObject.class);

                if(timewhere.get() != contextwhere.get()){
                    TransControlV2Bean bean1 = OSDUtil.creatTransControlV2HasLatticeBean(jsonObject);
                    setOSDInfo(bean1);
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.not_set_the_time_and_title_same_place));
                }
            }
            else if(type == 6)
            {
                // Built fresh each save. The top-left size fields are zeroed, then the bean sets
                // its positions from the corner numbers.
                NvrOSDBean nvrOSDBean = new NvrOSDBean();
                nvrOSDBean.setChanName(contextcontext.get());
                nvrOSDBean.setChanNameTopLeftH(0);
                nvrOSDBean.setChanNameTopLeftW(0);
                nvrOSDBean.setoSDTopLeftH(0);
                nvrOSDBean.setoSDTopLeftW(0);

                nvrOSDBean.osdTimeLoctionToXY(timewhere.get());// 位置编号转 xy 位置
                nvrOSDBean.osdContextLoctionToXY(contextwhere.get());

                // A value of -1 marks a size the NVR reported outside 0 to 4, and that stream's
                // size is left unset. getNvrFontSize converts points back to the NVR index.
                if(mainStreamFont.get() != -1)
                    nvrOSDBean.setFirstStreamOsdSize(getNvrFontSize(mainStreamFont.get()));
                if(subStreamFont.get() != -1)
                    nvrOSDBean.setSecondStreamOsdSize(getNvrFontSize(subStreamFont.get()));

                // 沿用之前获取到的 OSD 属性
                if(mNvrOsdBean != null)
                {
                   nvrOSDBean.setoSDAttribute(mNvrOsdBean.getoSDAttribute());
                }

                // These raw indexes follow the type 6 list orders in the selector builders, where
                // index 0 is 12-hour and mm-dd-yyyy.
                nvrOSDBean.setoSDHourType(timeshowformat.get());// 小时制
                nvrOSDBean.setoSDType(timeformat.get());// 日期格式
                nvrOSDBean.setIsDisplayWeek(timeshow.get());// 是否显示一周
                nvrOSDBean.setIsShowChanName(contextshow.get());// 是否隐藏标题

                Gson gson = new Gson();
                String mjson = gson.toJson(nvrOSDBean);
                JsonObject jsonObject = gson.fromJson(mjson,JsonObject.class);


                if(timewhere.get() != contextwhere.get())
                {
                    // Sent with info's channel number through setNvrOSDInfo2.
                    TransControlV2Bean bean = OSDUtil.creatTransControlV2BeanNVR(jsonObject,info.getChannelNo());
                    setNvrOSDInfo2(bean);
                }else
                {
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.not_set_the_time_and_title_same_place));
                }

            }
        }catch (Exception e)
        {
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
        }
    }

    /**
     * 调整标题位置栏的上边距
     * */
    private void setTitleWhereMarginTop()
    {
        if(type == 6 || type == 0)
        {
            ViewGroup.MarginLayoutParams params1 =  (ConstraintLayout.LayoutParams)getViewDataBinding().contextWhereCl.getLayoutParams();
            params1.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_96);
            getViewDataBinding().contextWhereCl.setLayoutParams(params1);
        }
    }

    /**
     * Inverse of the index mapping in initData(NvrOSDBean): 12 gives 0, 18 gives 1, up to 48
     * giving 4. Any other value, including 60, gives 0, the same as 12pt. A null argument throws
     * when the switch unboxes it.
     */
    private Integer getNvrFontSize(Integer val)
    {
        switch (val)
        {
            case 12:
                return 0;
            case 18:
                return 1;
            case 24:
                return 2;
            case 36:
                return 3;
            case 48:
                return 4;
        }
        return 0;
    }

    /**
     * Read request: Type 0 with an empty Data object, device and channel fixed at 1, sent as
     * frmIotOsdCfg. The char count passed as length equals the byte count, because the JSON holds
     * only ASCII keys and numbers. Reply code 1048709 is shared with getNvrWifiOsd, so
     * handleMessage reads both replies as OsdConfigBean.
     */
    private void getWifiOsd()
    {
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("Type",0);
        map.put("Dev",1);
        map.put("Ch",1);
        map.put("Data",new JsonObject());

        String mJson = gson.toJson(map);
        baseViewModel.getOSDConfig(info.getDeviceId(),"frmIotOsdCfg",mJson,mJson.length(),1048709);
    }

    /**
     * Same read as getWifiOsd, tunnelled through frmTranIPCCmd. The inner command name goes in
     * Command and the channel comes from info.
     */
    private void getNvrWifiOsd()
    {
        Gson gson = new Gson();
        Map map = new HashMap();
        map.put("Type",0);
        map.put("Dev",1);
        map.put("Ch",info.getChannelNo());
        map.put("Command","frmIotOsdCfg");
        map.put("Data", new JsonObject());

        String mJson = gson.toJson(map);
        baseViewModel.getNvrOSDConfig(info.getDeviceId(),"frmTranIPCCmd",mJson, mJson.length(),1048709);
    }

    /**
     * Type 6 fetch with reply code 20593. Nothing is sent when baseViewModel is null.
     */
    public void getOSDNvrInfo(TransControlV2Bean bean)
    {
        if(baseViewModel != null )
        {
            baseViewModel.getOSDInfo(info.getDeviceId(),bean,20593);
        }
    }

    /**
     * Write counterpart of getNvrWifiOsd: Type 1, the edited data block, and reply code 20572.
     * Length uses getBytes, which on Android encodes as UTF-8. A title of two Chinese characters
     * therefore adds 6 bytes but only 2 chars.
     */
    public void setNvrOSDConfig(OsdConfigBean.DataDTO dataDTO)
    {
        if(baseViewModel != null )
        {
            Gson gson = new Gson();
            Map map = new HashMap();
            map.put("Type",1);
            map.put("Dev",1);
            map.put("Ch",info.getChannelNo());
            map.put("Command","frmIotOsdCfg");
            map.put("Data",dataDTO);
            String mJson = gson.toJson(map);
            baseViewModel.setOSDConfig(info.getDeviceId(),"frmTranIPCCmd",mJson,mJson.getBytes().length,20572);
        }
    }

    /**
     * Type 1 write: Type 1 with device and channel fixed at 1, sent as frmIotOsdCfg with reply
     * code 1048710. The length is a byte count for the same reason as in setNvrOSDConfig.
     */
    public void setOSDConfig(OsdConfigBean.DataDTO dataDTO)
    {
        if(baseViewModel != null )
        {
            Gson gson = new Gson();

            Map map = new HashMap();
            map.put("Type",1);
            map.put("Dev",1);
            map.put("Ch",1);
            map.put("Data",dataDTO);

            String mJson = gson.toJson(map);
            baseViewModel.setOSDConfig(info.getDeviceId(),"frmIotOsdCfg",mJson,mJson.getBytes().length,1048710);
        }
    }

    /**
     * Type 0 fetch. Its reply code 65673 is the case where handleMessage reads an IpcOSDBean.
     */
    public void getOSDInfo(TransControlV2Bean osd)
    {
        if(baseViewModel != null )
        {
            baseViewModel.getOSDInfo(info.getDeviceId(),osd,65673);
        }
    }

    /**
     * Type 0 save, with reply code 65674.
     */
    public void setOSDInfo(TransControlV2Bean osd)
    {
        if(baseViewModel != null )
        {
            baseViewModel.setOSDInfo(info.getDeviceId(),osd,65674);
        }
    }

    /**
     * Sends through the view model's setOSDInfo with code 20594, the same code setNvrOSDInfo2
     * passes to setOSDNvrInfo.
     */
    private void setNvrOSDInfo(TransControlV2Bean osd)
    {
        if(baseViewModel != null )
        {
            baseViewModel.setOSDInfo(info.getDeviceId(),osd,20594);
        }
    }

    /**
     * Type 6 save through setOSDNvrInfo, with reply code 20594.
     */
    private void setNvrOSDInfo2(TransControlV2Bean osd)
    {
        if(baseViewModel != null )
        {
            baseViewModel.setOSDNvrInfo(info.getDeviceId(),osd,20594);
        }
    }

    /**
     * Drops the stored OsdConfigBean and unregisters from the bus under the same TAG that init
     * used.
     */
    @Override
    public void onDestroyView()
    {
        osdConfigBean = null;
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }

    /**
     * Each setter calls notifyChange after set, because ObservableField.set notifies only when the
     * new value differs by reference. notifyChange forces a refresh even when the same value is
     * written again.
     */
    public void setType(Integer type) {
        this.mType.set(type);
        this.mType.notifyChange();
    }

    public void setTimeformat(Integer timeformat) {
        this.timeformat.set(timeformat);
        this.timeformat.notifyChange();
    }
    public void setTimeshow(Integer timeshow) {
        this.timeshow.set(timeshow);
        this.timeshow.notifyChange();
    }
    public void setTimewhere(Integer timewhere) {
        this.timewhere.set(timewhere);
        this.timewhere.notifyChange();
    }
    public void setTimeshowformat(Integer timeshowformat) {
        this.timeshowformat.set(timeshowformat);
        this.timeshowformat.notifyChange();
    }
    public void setContextcontext(String contextcontext) {
        this.contextcontext.set(contextcontext);
        this.contextcontext.notifyChange();
    }
    public void setContextshow(Integer contextshow) {
        this.contextshow.set(contextshow);
        this.contextshow.notifyChange();
    }
    public void setContextwhere(Integer contextwhere) {
        this.contextwhere.set(contextwhere);
        this.contextwhere.notifyChange();
    }

    public void setContextcontext1(String contextcontext1) {
        this.contextcontext1.set(contextcontext1);
        this.contextcontext1.notifyChange();
    }
    public void setContextcontext2(String contextcontext2) {
        this.contextcontext2.set(contextcontext2);
        this.contextcontext2.notifyChange();
    }
    /**
     * Null or 0 becomes 48 here and 18 in setSubStreamFont, the same defaults init writes. -1 and
     * any other value pass through unchanged.
     */
    public void setMainStreamFont(Integer mainStreamFont) {
        if(mainStreamFont == null || mainStreamFont == 0){
            mainStreamFont = 48;
        }
        this.mainStreamFont.set(mainStreamFont);
        this.mainStreamFont.notifyChange();
    }
    public void setSubStreamFont(Integer subStreamFont) {
        if(subStreamFont == null || subStreamFont == 0){
            subStreamFont = 18;
        }
        this.subStreamFont.set(subStreamFont);
        this.subStreamFont.notifyChange();
    }
    /**
     * Stored exactly as given. Callers pass 0 or 1, or 1 when a reply's enable value is null.
     */
    public void setTimeEnble(Integer enble) {
        this.timeEnble.set(enble);
        this.timeEnble.notifyChange();
    }
    public void setTitleEnble(Integer enble) {
        this.titleEnble.set(enble);
        this.titleEnble.notifyChange();
    }

}
