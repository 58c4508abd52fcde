/*
 * Shows a device's network settings as a list of label/value rows and lets the user switch which
 * network card is shown on devices with several channels. initCreat asks the parent
 * DeviceSet4DirectFragment for data. A one-channel device gets a single card-info request (20504).
 * Other devices first request the card collection (20505), take its first card, then request that
 * card's info (20512). Each reply arrives in handleMessage, closes the loading dialog keyed by its
 * request code, and on success stores the bean and rebuilds the rows from the net_work_info string
 * array.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.NetCardCollectionBean;
import com.ml.yunmonitord.model.NetCardInfoBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class NetWorkInfo4DirectFragment extends BaseFragment<DeviceSet4DirectFragment> implements DeviceSetAdapter.OnItemClick {
    public static final String TAG = "NetWorkInfo4DirectFragment";
    @BindView(R.id.device_set_layout_title)
    TitleView deviceSetLayoutTitle;
    @BindView(R.id.device_set_layout_rl)
    RecyclerView deviceSetLayoutRl;
    @BindView(R.id.device_set_layout_fl)
    FrameLayout deviceSetLayoutFl;
    @BindView(R.id.device_set_layout_delet_device)
    TextView deviceSetLayoutDeletDevice;
    private DeviceSetAdapter deviceSetAdapter;
    /**
     * Filled only by the 20505 reply, so it stays null for one-channel devices. getIfNameList and
     * editChange read it.
     */
    private NetCardCollectionBean mNetCardCollectionBean;
    /**
     * The selected card of a multi-channel device. Its interface name is the value of the first
     * row, and it is replaced in editChange.
     */
    private NetCardCollectionBean.NetCardsBean netCardsBean;
    /**
     * Info of the card currently shown. It is non-null whenever initItemData runs, because both
     * callers check it first.
     */
    private NetCardInfoBean mNetCardInfoBean;
    /**
     * Created on first use and then reused for every card choice.
     */
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public boolean onBackPressed() {
        // A child fragment in device_set_layout_fl takes the back press first and is removed.
        // Otherwise back is left unhandled for the host.
        if (getFragment(R.id.device_set_layout_fl) != null){
            removeFragment(R.id.device_set_layout_fl);
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must use the same key as addRegister in initCreat.
        LiveDataBusController.getInstance().removeRegister("NetWorkInfo4DirectFragment",this,null);
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister("NetWorkInfo4DirectFragment",this,null);
        // The shared device-set layout is reused. Its overlay container and delete button are
        // hidden because this page only lists values.
        deviceSetLayoutFl.setVisibility(View.GONE);
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        ((HomeAcitivty)mActivity).changeStatusColor(R.color.white);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left,mActivity.getResources().getString(R.string.network_info),this);
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(llm);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);
        // A channel count of 1 chooses the single-request path. Any other count needs the card
        // collection first.
        if (getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1){//IPC
            getMyParentFragment().getNetInfo4IPC(20504);
        }else {
            getMyParentFragment().getNetCard4NVR(20505);
        }
    }

    /**
     * Builds one row per net_work_info entry, then inserts two separator items. After add(1) the
     * first array row is followed by a separator. add(4) then lands after the third array row: A0,
     * S, A1, A2, S, A3 and so on. The array needs at least three entries, or the second insert
     * index exceeds the list size.
     */
    private void initItemData() {
        String[] deviceSetDatas = mActivity.getResources().getStringArray(R.array.net_work_info);
        ArrayList<TitleItemBean> mTitleItemBeans = new ArrayList<>();
        for(int i = 0 ; i < deviceSetDatas.length ; i++){
            mTitleItemBeans.add(creatTitleBean(deviceSetDatas[i],i));
        }
        mTitleItemBeans.add(1,TitleItemBean.creatTypeItemTitle());
        mTitleItemBeans.add(4,TitleItemBean.creatTypeItemTitle());
        deviceSetAdapter.setData(mTitleItemBeans);
    }

    private TitleItemBean creatTitleBean(String title,int position) {
        TitleItemBean titleItemBean = new TitleItemBean();
        // Rows are matched to the array by text, not by the position argument. The first matching
        // entry decides, so two equal strings would both take the earlier branch.
        boolean isIPC = mActivity.getResources().getStringArray(R.array.net_work_info)[0].equals(title);
        if (isIPC){
            // The first row's value depends on the device: a one-channel device shows its default
            // route, or "" when that route is null; others show the selected card's interface
            // name.
            if (getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1){
                titleItemBean.init(title
                        ,0
                        ,mNetCardInfoBean.getDefaultRoute()!=null?mNetCardInfoBean.getDefaultRoute():""
                        ,530);
            }else {
                titleItemBean.init(title
                        ,0
                        ,netCardsBean.getIfName()
                        ,530);
            }

        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[1].equals(title)){
            titleItemBean.init(title
                    ,0
                    ,mNetCardInfoBean.getIP()
                    ,531);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[2].equals(title)){
            // A DHCP value of 0 shows the "forbidden" text; any other value shows "start using".
            // Auto DNS below uses the same rule.
            titleItemBean.init(title
                    ,0
                    ,mNetCardInfoBean.getDHCP()==0?MyApplication.getResourcesContext().getResources().getString(R.string.forbidden)
                    :MyApplication.getResourcesContext().getResources().getString(R.string.start_using)
                    ,532);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[3].equals(title)){
            titleItemBean.init(title
                    ,0
                    ,mNetCardInfoBean.getNetmask()
                    ,533);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[4].equals(title)){
            titleItemBean.init(title
                    ,0
                    ,mNetCardInfoBean.getMacAddress()
                    ,534);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[5].equals(title)){
            // The ports are numbers, so they are concatenated with "" to get the row's text.
            titleItemBean.init(title
                    ,0
                    ,""+mNetCardInfoBean.getHTTPPort()
                    ,535);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[6].equals(title)){
            titleItemBean.init(title
                    ,0
                    ,""+mNetCardInfoBean.getRTMPPort()
                    ,536);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[7].equals(title)){
            titleItemBean.init(title
                    ,0
                    ,mNetCardInfoBean.getAutoDNS()==0?MyApplication.getResourcesContext().getResources().getString(R.string.forbidden)
                    :MyApplication.getResourcesContext().getResources().getString(R.string.start_using)
                    ,537);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[8].equals(title)){
            titleItemBean.init(title
                    ,0
                    ,mNetCardInfoBean.getMainDNS()
                    ,538);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[9].equals(title)){
            titleItemBean.init(title
                    ,0
                    ,mNetCardInfoBean.getSubDNS()
                    ,539);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[10].equals(title)){
            titleItemBean.init(title
                    ,0
                    ,mNetCardInfoBean.getDefaultRoute()!=null?mNetCardInfoBean.getDefaultRoute():""
                    ,540);
        }else {
            // A title that matches no array entry gets a blank row with no item type.
            titleItemBean.init();
        }
        return titleItemBean;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 20504:
                // Every reply first calls handleMessage again with 65593 and its own request code
                // in arg1. This closes that request's loading dialog whether or not the request
                // succeeded.
                handleMessage(Message.obtain(null,65593,msg.what,0));
                // arg1 of 0 means success. Any other value shows the generic 1001 error toast and
                // leaves the rows unchanged.
                if (msg.arg1 == 0){
                    I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean)msg.obj;
                    this.mNetCardInfoBean = (NetCardInfoBean)requsetBean.getResultData();
                    if (mNetCardInfoBean != null){
                        initItemData();
                    }
                }else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
            case 20505:
                handleMessage(Message.obtain(null,65593,msg.what,0));
                if (msg.arg1 == 0){
                    I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean)msg.obj;
                    this.mNetCardCollectionBean = (NetCardCollectionBean)requsetBean.getResultData();
                    if (mNetCardCollectionBean != null){
                        // The first card is selected by default. Its name starts the 20512
                        // request, whose reply fills the rows.
                        netCardsBean = mNetCardCollectionBean.getNetCards().get(0);
                        getMyParentFragment().getNetInfo4NVR(netCardsBean.getIfName(),20512);
                    }
                }else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
            // The 20512 reply is shared by the first load and by card changes from editChange.
            // Each success rebuilds the whole list.
            case 20512:
                handleMessage(Message.obtain(null,65593,msg.what,0));
                if (msg.arg1 == 0){
                    I8HReplayRequsetBean requsetBean = (I8HReplayRequsetBean)msg.obj;
                    this.mNetCardInfoBean = (NetCardInfoBean)requsetBean.getResultData();
                    if (mNetCardInfoBean != null){
                        initItemData();
                    }
                }else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(),MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
            // 65592 and 65593 open and close the host's loading dialog, with arg1 identifying
            // which request it belongs to.
            case 65592:
                ((HomeAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void leftClick() {
        // Unless flagLeftClick reports true, the title's left arrow acts like the system back key.
        // The base leftClick runs in either case.
        if (!flagLeftClick()){
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    private void chooseChannelFragment(int requestCode,String title,List<String> list){
        // The dialog is initialised and shown only when it is not already showing. This keeps a
        // second tap from showing the same instance twice.
        if (mChannelEncodeSetDialogFragment == null){
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)){
            mChannelEncodeSetDialogFragment.initData(requestCode,title,list);
            mChannelEncodeSetDialogFragment.show(getChildManager(),"ChannelEncodeSetDialogFragment");
        }
    }

    /**
     * Lists the interface names in the collection's order, for the chooser dialog. The collection
     * must already be loaded, which happens only on the multi-channel path.
     */
    public List<String> getIfNameList() {
        ArrayList<String> ifNameList = new ArrayList<>();
        for (NetCardCollectionBean.NetCardsBean bean : mNetCardCollectionBean.getNetCards()) {
            ifNameList.add(bean.getIfName());
        }
        return ifNameList;
    }

    @Override
    public void OnItemViewClick(TitleItemBean itemBean, int position) {
        // Only the first row (type 530) reacts. It opens the card chooser, titled with the first
        // net_work_info entry and using request code 530.
        switch (itemBean.getItemType()){
            case 530:
                chooseChannelFragment(530,mActivity.getResources().getStringArray(R.array.net_work_info)[0],getIfNameList());
                break;
        }
    }

    /**
     * Selects every card whose name equals text and requests its info with 20512. requestCode and
     * index are not consulted. If names repeat, each match sends a request and the last one stays
     * selected.
     */
    public void editChange(String text,int requestCode,int index) {
        for (NetCardCollectionBean.NetCardsBean bean :mNetCardCollectionBean.getNetCards()) {
            if (text.equals(bean.getIfName())){
                this.netCardsBean = bean;
                getMyParentFragment().getNetInfo4NVR(bean.getIfName(),20512);
            }
        }

    }
}
