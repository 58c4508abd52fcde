/*
 * Shows a device's network settings as a list of label and value rows. On creation it asks the
 * parent fragment for data: devices of type 1 request the card info directly, and other types
 * first request the collection of network ports. Replies come back through handleMessage. A
 * collection reply selects its first card and requests that card's info by interface name, and an
 * info reply builds the rows. Tapping the interface row opens a picker of interface names, and
 * editChange requests info for a chosen name, so the list is rebuilt when that reply arrives.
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
import com.ml.yunmonitord.model.NetCardCollectionBean;
import com.ml.yunmonitord.model.NetCardInfoBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地网络
 */
public class NetWorkInfoFragment extends BaseFragment<DeviceSetFragment2> implements DeviceSetAdapter.OnItemClick{
    public static final String TAG = "NetWorkInfoFragment";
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
     * Latest card info from the parent. Every row except the interface row of non-type-1 devices
     * takes its value from here.
     */
    private NetCardInfoBean mNetCardInfoBean;
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;
    /**
     * Set only by a 65656 reply and otherwise null. OnItemViewClick checks it, so the picker stays
     * closed until a collection has arrived.
     */
    private NetCardCollectionBean mNetCardCollectionBean;
    /**
     * Currently selected port. For devices other than type 1 its interface name fills the first
     * row.
     */
    private NetCardCollectionBean.NetCardsBean netCardsBean;
    


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initCreat() {
        // The overlay container and delete button of this layout are not used here, so they are
        // hidden.
        deviceSetLayoutFl.setVisibility(View.GONE);
        deviceSetLayoutDeletDevice.setVisibility(View.GONE);
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        deviceSetLayoutTitle.setTitleColor(R.color.font_base_color);
        deviceSetLayoutTitle.setLayoutBg(R.color.white);
        deviceSetLayoutTitle.initTitleView(R.mipmap.arrow_left,mActivity.getResources().getString(R.string.network_info),this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mActivity);
        deviceSetAdapter =new DeviceSetAdapter();
        deviceSetLayoutRl.setLayoutManager(linearLayoutManager);
        deviceSetLayoutRl.setAdapter(deviceSetAdapter);

        if (getMyParentFragment().getDeviceInfoBean().getDeviceType()==1){
            getMyParentFragment().getNetCardInfo();
        }else {
            //其他设备：先获取网口的集合
            getMyParentFragment().getNetCardCollection();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_set_layout;
    }

    @Override
    public boolean onBackPressed() {
        // Back first removes any child fragment in the overlay container and consumes the event.
        // Returning false leaves back handling to the host.
        if (getFragment(R.id.device_set_layout_fl)!=null){
            removeFragment(R.id.device_set_layout_fl);
            return true ;
        }else {
            return false;
        }
	}

    @Override
    public void leftClick() {
        // The activity's back runs only when flagLeftClick returns false. The base handler runs in
        // both cases.
        if(!flagLeftClick()){
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 65589:
                // Card info arrived, so it is stored and every row is rebuilt from it.
                mNetCardInfoBean = (NetCardInfoBean) msg.obj;
                initItemData();
                break;
			case 65656:
                mNetCardCollectionBean = (NetCardCollectionBean) msg.obj;
                // The first card of the collection becomes the default selection and its info is
                // requested by name. The list stays empty until that info comes back as 65589.
                netCardsBean=mNetCardCollectionBean.getNetCards().get(0);
			   getMyParentFragment().getNetCardInfo(netCardsBean.getIfName());
				break;
            default:
                break;
        }
        // Returns false for every message.
        return false;
    }

    /**
     * Builds one row per entry of the net_work_info array, then inserts two separator rows. The
     * first insert shifts later rows, so index 4 falls after original rows 0 to 2. With 11 entries
     * the order is row0, sep, row1, row2, sep, row3 to row10. The array needs at least three
     * entries, or the insert at 4 throws.
     */
    private void initItemData() {
        String[] data = mActivity.getResources().getStringArray(R.array.net_work_info);
        List<TitleItemBean> datas = new ArrayList<>();
        for (int i=0;i<data.length;i++){
            TitleItemBean itemBean =creatTitleBean(data[i],i);
            datas.add(itemBean);
        }
        datas.add(1, TitleItemBean.creatTypeItemTitle());
        datas.add(4,TitleItemBean.creatTypeItemTitle());
        deviceSetAdapter.setData(datas);
    }

    /**
     * The type argument is not read. The entry is found by comparing s to each array entry in
     * turn, and entries 0 to 10 get item types 530 to 540. A string matching no entry gets a plain
     * init().
     */
    private TitleItemBean creatTitleBean(String s ,int type){
        TitleItemBean itemBean =new TitleItemBean();
        if (mActivity.getResources().getStringArray(R.array.net_work_info)[0].equals(s)){
			// Type 1 devices show the default route here, and a null route becomes an empty
			// string. Other devices show the selected port's interface name.
			if (getMyParentFragment().getDeviceInfoBean().getDeviceType()==1){
				itemBean.init(s,0
						,(mNetCardInfoBean.getDefaultRoute()!=null)?mNetCardInfoBean.getDefaultRoute():""
						,530);
			}else{
				//其他
				itemBean.init(s,0,
						netCardsBean.getIfName()
						,530);
			}
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[1].equals(s)){
            itemBean.init(s,0,
                    mNetCardInfoBean.getIP()
                    ,531);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[2].equals(s)){
            // A DHCP value of 0 shows the forbidden string. Any other value shows start_using. The
            // auto DNS row below follows the same rule.
            itemBean.init(s,0,
                    (mNetCardInfoBean.getDHCP()==0)?MyApplication.getResourcesContext().getResources().getString(R.string.forbidden)
                            :MyApplication.getResourcesContext().getResources().getString(R.string.start_using)
                    ,532);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[3].equals(s)){
            itemBean.init(s,0,
                    mNetCardInfoBean.getNetmask()
                    ,533);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[4].equals(s)){
            itemBean.init(s,0,
                    mNetCardInfoBean.getMacAddress()
                    ,534);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[5].equals(s)){
            // Port numbers are ints, turned into text by joining them to an empty string.
            itemBean.init(s,0,
                    ""+mNetCardInfoBean.getHTTPPort()
                    ,535);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[6].equals(s)){
            itemBean.init(s,0,
                    ""+mNetCardInfoBean.getRTMPPort()
                    ,536);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[7].equals(s)){
            itemBean.init(s,0,
                    (mNetCardInfoBean.getAutoDNS()==0)?MyApplication.getResourcesContext().getResources().getString(R.string.forbidden)
                            :MyApplication.getResourcesContext().getResources().getString(R.string.start_using)
                    ,537);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[8].equals(s)){
            itemBean.init(s,0,
                    (mNetCardInfoBean.getMainDNS())
                    ,538);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[9].equals(s)){
            itemBean.init(s,0,
                    (mNetCardInfoBean.getSubDNS())
                    ,539);
        }else if (mActivity.getResources().getStringArray(R.array.net_work_info)[10].equals(s)){
            itemBean.init(s,0,
                    (mNetCardInfoBean.getDefaultRoute()!=null)?mNetCardInfoBean.getDefaultRoute():""
                    ,540);
        } else {
            itemBean.init();
        }
        return itemBean ;
    }

    @Override
    public void onFastClick(View v) {

    }
    // 选择对话框
    private void chooseChannelFragment(int  locaton ,String title, List<String> templist ) {

        // One dialog is created lazily and then reused. It is refilled and shown only when it is
        // not already showing, so repeated taps do not stack dialogs.
        if (mChannelEncodeSetDialogFragment ==null){
            mChannelEncodeSetDialogFragment =new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)){
            mChannelEncodeSetDialogFragment.initData(locaton,title, templist);
            mChannelEncodeSetDialogFragment.show(getChildManager(),"ChannelEncodeSetDialogFragment");
        }
    }

    /**
     * Picker items follow the order of the collection. This needs a non-null collection, which
     * OnItemViewClick checks before calling.
     */
    public List<String>  getIfNameList(){
        List<String> templist =new ArrayList<>();
        for(NetCardCollectionBean.NetCardsBean netCardsBean:mNetCardCollectionBean.getNetCards()){
        	templist.add(netCardsBean.getIfName());
		}
		return templist;
	}

    @Override
    public void OnItemViewClick(TitleItemBean titleItemBean, int pos) {
        // Only the 530 row opens a picker, once the card collection has arrived. Taps on other rows do nothing.
        if (titleItemBean.getItemType()==530 && mNetCardCollectionBean!=null){
            // 网口下拉选择
            chooseChannelFragment(530,mActivity.getResources().getStringArray(R.array.net_work_info)[0],getIfNameList());

        }
    }

    /**
     * Every card whose interface name equals s becomes the selection and triggers its own info
     * request. Duplicate names would therefore send one request per match. position and locatino
     * are not read.
     */
    public void editChange(String s, int position,int locatino) {
    	for(NetCardCollectionBean.NetCardsBean netCardsBean:mNetCardCollectionBean.getNetCards()){
    		if(s.equals(netCardsBean.getIfName())){
    			//发送请求，通过名字来获取对应内容
    			this.netCardsBean=netCardsBean;
				getMyParentFragment().getNetCardInfo(netCardsBean.getIfName());
			}
		}
    }
}
