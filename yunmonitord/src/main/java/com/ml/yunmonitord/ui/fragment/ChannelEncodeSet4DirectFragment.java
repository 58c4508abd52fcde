/*
 * Shows and edits the video encoding settings of one device channel as a list of rows, and reaches
 * the device through the parent fragment. Loading is a chain of asynchronous requests, each
 * answered in handleMessage, which stores the result and sends the next request: first the
 * main-stream ability set (20584), then the sub-stream ability set (20585), then the encoding
 * configuration (20592 or 20593). Tapping a row opens a choice dialog filled from the ability set
 * of the current stream type. The chosen text comes back through editChange, which converts it to
 * a device value, writes it into nowChannelEncodeBean and rebuilds the rows.
 * setNowChannelEncodeBean keeps a baseline in copyChannelEncodeBean, and the complete button
 * compares the two before it sends the configuration with request 20594.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.AliyunChannelEncodeBean;
import com.ml.yunmonitord.model.ChannelEcondeAbilityBean;
import com.ml.yunmonitord.model.ChannelEncodeBean;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.TitleItemBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.DataPropertyComparUtil;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosted by ChannelSet4DirectFragment, which supplies the device info, the current channel and the
 * request methods used here. Row taps arrive from DeviceSetAdapter through OnItemClick.
 */
public class ChannelEncodeSet4DirectFragment extends BaseFragment<ChannelSet4DirectFragment>  implements DeviceSetAdapter.OnItemClick{
	public static final String TAG = "ChannelEncodeSet4DirectFragment";

	@BindView(R.id.channel_channel_encode_set_layout_title)
	TitleView channelChannelEncodeSetLayoutTitle;
	@BindView(R.id.channel_channel_encode_set_layout_rl)
	RecyclerView channelChannelEncodeSetLayoutRl;
	/**
	 * Created on first use and reused for every row's choice list.
	 */
	private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;
	/**
	 * Created on first use and reused each time the custom bitrate entry is chosen.
	 */
	private CustomBiteDialogFragment customBiteDialogFragment;
	/**
	 * Holds the settings being edited. rigthClick, OnItemViewClick and editChange all check it for
	 * null first. It is cleared in onDestroyView.
	 */
	private ChannelEncodeBean nowChannelEncodeBean;
	private DeviceSetAdapter deviceSetAdapter;
	//上面存储数据同时需要拷贝就数据 看有无修改
	//有修改 保存
	private ChannelEncodeBean copyChannelEncodeBean;
	//当前操作的通道号 默认从1开始
	int mCurChannel = 1;
	/**
	 * Maps each 1-based channel number to its display label, for example 1 to CH01 and 12 to CH12.
	 * It is filled in initCreat and searched by label in editChange when the channel row changes.
	 */
	Map<Integer, String> mChMap = new HashMap<>();
	//对应主码流、辅码流的能力集
	Map<Integer , ChannelEcondeAbilityBean> mAbility4MainMap = new HashMap<>();
	/**
	 * Both ability maps are keyed by the channel number carried in the reply. getEcodeAbility
	 * reads them with mCurChannel, so a channel has an entry only after its ability replies have
	 * arrived.
	 */
	Map<Integer , ChannelEcondeAbilityBean> mAbility4SubMap = new HashMap<>();

	/**
	 * Replaces the edited bean and takes a baseline through DataPropertyComparUtil.copyData.
	 * rigthClick compares the bean against this baseline, so this is called after each load, after
	 * a reset and after a successful save; each time, the current values become the new reference.
	 */
	public void setNowChannelEncodeBean(ChannelEncodeBean nowChannelEncodeBean) {
		this.nowChannelEncodeBean = nowChannelEncodeBean;
		this.copyChannelEncodeBean = DataPropertyComparUtil.copyData(nowChannelEncodeBean, ChannelEncodeBean.class);
	}


	@Override
	public void initCreat() {
		// Registered under TAG so that replies reach handleMessage. onDestroyView removes the same
		// registration.
		LiveDataBusController.getInstance().addRegister(TAG, this, null);
		//获取当前通道号
		mCurChannel =getMyParentFragment().getCurChannel();
		channelChannelEncodeSetLayoutTitle.setTitleColor(R.color.font_base_color);
		channelChannelEncodeSetLayoutTitle.setLayoutBg(R.color.white);
		this.channelChannelEncodeSetLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.encode_set)
				, mActivity.getResources().getString(R.string.complete), this);
		LinearLayoutManager mLinearLayoutManager= new LinearLayoutManager(mActivity);
		// 创建Adapter
		deviceSetAdapter = new DeviceSetAdapter();
		// 设置LayoutManager
		channelChannelEncodeSetLayoutRl.setLayoutManager(mLinearLayoutManager);
		// 设置Adapter
		channelChannelEncodeSetLayoutRl.setAdapter(deviceSetAdapter);
		deviceSetAdapter.setListener(this);

		//加载通道信息
		mChMap.clear();
		// Builds one label per channel reported by the device. With zero channels the map stays
		// empty and the channel list has nothing to pick.
		for (int i = 0 ; i < getMyParentFragment().getI8HDeviceInfo().getChanNum(); i++) {
			String str = "";
			// Pads numbers below 10 with a zero so labels stay aligned: channel 3 gives CH03,
			// channel 10 gives CH10.
			if((i+1) < 10){
				str ="CH0"+(i+1);
			}else{
				str ="CH"+(i+1);
			}
			mChMap.put((i+1),str);
		}
		//获取当前通道的能力集  （主码流）
		getMyParentFragment().getEcodeAbility( 0,mCurChannel, 20584);
		// With several channels, a placeholder holding the channel name and an empty encoding bean
		// is shown at once, so the channel row can be picked before data arrives. A single-channel
		// device gets no placeholder here and waits for the configuration reply.
		if(getMyParentFragment().getI8HDeviceInfo().getChanNum() > 1){
			nowChannelEncodeBean = new ChannelEncodeBean();
			nowChannelEncodeBean.setChannelName(mChMap.get(mCurChannel));
			nowChannelEncodeBean.setmAliyunChannelEncodeBean(new AliyunChannelEncodeBean());
			setNowChannelEncodeBean(nowChannelEncodeBean);
			initItemData(nowChannelEncodeBean);
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		nowChannelEncodeBean = null;
		// Unregisters with the same TAG used in initCreat, so replies arriving later no longer
		// reach this view.
		LiveDataBusController.getInstance().removeRegister(TAG, this, null);
	}

	/**
	 * Rebuilds every row from the encode_set_array labels in array order and hands the new list to
	 * the adapter. Each edit calls it again so the shown text follows the bean.
	 */
	private void initItemData(ChannelEncodeBean mChannelEncodeBean){
		String [] encodeSetArray = mActivity.getResources().getStringArray(R.array.encode_set_array);
		ArrayList<TitleItemBean> list = new ArrayList<>();
		for (int i = 0; i < encodeSetArray.length; i++) {
			list.add(creatTitleBean(encodeSetArray[i],i,mChannelEncodeBean));
		}
		deviceSetAdapter.setData(list);
	}


	/**
	 * Identifies label s by comparing it with entries 0 to 9 of encode_set_array; the row's item
	 * type is 550 plus that index, so entry 3 (resolution) becomes 553. OnItemViewClick and
	 * editChange switch on these codes. A label that matches no entry falls through to bean.init()
	 * with no values. Most text converters receive getEcodeAbility for the bean's stream type,
	 * which is null while no ability entry exists for the channel.
	 */
	private TitleItemBean creatTitleBean(String s, int position ,ChannelEncodeBean mChannelEncodeBean) {
		TitleItemBean bean = new TitleItemBean();
		//选择通道
		if(mActivity.getResources().getStringArray(R.array.encode_set_array)[0].equals(s)){
			// On a single-channel device the channel row gets icon 0 instead of the arrow.
			// OnItemViewClick opens the channel chooser only when there is more than one channel.
			if(getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1){
				bean.init(s, 0, mChannelEncodeBean.getChannelName(), 550);
			}else{
				bean.init(s, R.mipmap.arrow_right_gray, mChannelEncodeBean.getChannelName(), 550);
			}
		}//码流类型
		else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[1].equals(s)){
			// Stream type text comes from the bean alone; the row can render before any ability
			// set is loaded.
			bean.init(s,R.mipmap.arrow_right_gray,mChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToString(),551);
		}//音视频
		else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[2].equals(s)){
			if(getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1){
				String b_av_type = mChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToString(getEcodeAbility(mChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
				String show_type ="";
				// Single-channel devices report the raw strings Main Stream or Aux Stream, which
				// are swapped for localized labels here. Any other value shows as empty text.
				// editChange case 552 reverses this mapping.
				if(b_av_type.equals("Main Stream")){
					show_type = mActivity.getResources().getString(R.string.av_type_video);
				}else if(b_av_type.equals("Aux Stream")){
					show_type = mActivity.getResources().getString(R.string.av_type_media);
				}
				bean.init(s, R.mipmap.arrow_right_gray,show_type, 552);
			}else{
				bean.init(s, R.mipmap.arrow_right_gray,mChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToString(getEcodeAbility(mChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType())),552);
			}
		}//分辨率
		else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[3].equals(s)){
			bean.init(s, R.mipmap.arrow_right_gray, mChannelEncodeBean.getAliyunChannelEncodeBean().resolutionToString(getEcodeAbility(mChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType())),553);
		}//码率类型
		else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[4].equals(s)){
			if(getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1){
				String b_av_type = mChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToString(getEcodeAbility(mChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
				String show_type ="";
				// Same localization for the raw VBR and CBR strings; any other bitrate type shows
				// empty. editChange case 554 maps the labels back.
				if(b_av_type.equals("VBR")){
					show_type = mActivity.getResources().getString(R.string.str_vbr);
				}else if(b_av_type.equals("CBR")){
					show_type = mActivity.getResources().getString(R.string.str_cbr);
				}
				bean.init(s, R.mipmap.arrow_right_gray,show_type, 554);
			}else{
				bean.init(s, R.mipmap.arrow_right_gray,mChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToString(getEcodeAbility(mChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType())),554);
			}
		}//码流大小
		else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[5].equals(s)){
			bean.init(s, R.mipmap.arrow_right_gray, mChannelEncodeBean.getAliyunChannelEncodeBean().bitRateToString(getEcodeAbility(mChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType())), 555);
		}//帧率
		else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[6].equals(s)){
			if(getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1){
				String frame_type = mChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToString(getEcodeAbility(mChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
				String show_type ="";
				// Only the raw FULL value is localized; numeric frame rates are shown as returned.
				if(frame_type.equals("FULL")){
					show_type = mActivity.getResources().getString(R.string.str_frame_full);
				}else{
					show_type=frame_type;
				}
				bean.init(s, R.mipmap.arrow_right_gray,show_type, 556);
			}else{
				bean.init(s, R.mipmap.arrow_right_gray,mChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToString(getEcodeAbility(mChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType())), 556);
			}
		}//图像质量
		else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[7].equals(s)){
			// Picture quality and I-frame interval text come from the bean alone, without an
			// ability set.
			bean.init(s, R.mipmap.arrow_right_gray, mChannelEncodeBean.getAliyunChannelEncodeBean().picQualityToString(),557);
		}//编码格式
		else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[8].equals(s)){
			bean.init(s, R.mipmap.arrow_right_gray, mChannelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToString(getEcodeAbility(mChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType())), 558);
		}//i帧间隔
		else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[9].equals(s)){
			bean.init(s, R.mipmap.arrow_right_gray, mChannelEncodeBean.getAliyunChannelEncodeBean().iFrameIntervalToString(), 559);
		}else{
			bean.init();
		}

		return bean;
	}

	@Override
	public void leftClick() {
		// Goes back only when flagLeftClick returns false; the base class click handling runs
		// either way.
		if(!flagLeftClick())
			mActivity.onBackPressed();
		super.leftClick();
	}

	@Override
	public void rigthClick() {
		super.rigthClick();
		// Without loaded settings there is nothing to submit, so the dialog offering to reopen the
		// view is shown instead.
		if(nowChannelEncodeBean != null){
			// Submits only when DataPropertyComparUtil.moreConsistent reports true for the current
			// bean against the baseline. Otherwise it shows the toast asking the user to change
			// data before submitting.
			if(DataPropertyComparUtil.moreConsistent(nowChannelEncodeBean ,copyChannelEncodeBean )){
				AliyunChannelEncodeBean mAliyunChannelEncodeBean = nowChannelEncodeBean.getAliyunChannelEncodeBean();
				//单通道设备未设置自定义码率时，由当前码率换算后按自定义码率提交
				if(getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1){
					// On a single-channel device, a negative bitrate with no custom value gets
					// inBit from bitRateToInbit and bitrate -1. For example, bitrate -1 and inBit
					// 0 become inBit = bitRateToInbit() and bitrate -1, the same form customBite
					// writes.
					if(mAliyunChannelEncodeBean != null && mAliyunChannelEncodeBean.getBitrate() < 0 && mAliyunChannelEncodeBean.getInBit() <= 0 ){
						mAliyunChannelEncodeBean.setInBit(mAliyunChannelEncodeBean.bitRateToInbit());
						mAliyunChannelEncodeBean.setBitrate(-1);
					}
				}
				// Sends the configuration for mCurChannel; case 20594 in handleMessage shows the
				// result and re-baselines on success.
				getMyParentFragment().setChannelEncodeBean(mAliyunChannelEncodeBean ,mCurChannel, 20594);
			}else{
				ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
			}
		}else{
			CreatDialog(0);
		}
	}

	/**
	 * flag is passed unchanged to the confirm dialog's initContent; both callers pass 0.
	 */
	private void CreatDialog(int flag){
		SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment<>();
		sureCancleDialogFragment.initContent(mActivity.getString(R.string.encode_info_error_is_reopen_view),flag);
		sureCancleDialogFragment.show(getChildManager(),"SureCancleDialogFragment");
	}


	@Override
	public int getLayoutId() {
		return R.layout.fragment_channel_encode_set_layout;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Request codes double as reply codes in msg.what. A reply has arg1 == 0 on success; arg2
		// == -10 selects the aliyun_model_11_error toast over the generic http error.
		switch (msg.what){
			// Shows or hides the loading dialog; arg1 identifies which request the dialog belongs
			// to.
			case 65592:
				((HomeAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),msg.arg1);
				break;
			case 65593:
				((HomeAcitivty)mActivity).cancleLoadDialog(msg.arg1);
				break;
			case 20584:{
				// Each reply first closes its loading dialog by re-entering this method with 65593
				// and the reply code as arg1. For example, reply 20584 cancels dialog 20584.
				Message msg2 = Message.obtain(null, 65593, msg.what, 0);
				handleMessage(msg2);
				if(msg.arg1 == 0){
					I8HReplayRequsetBean<ChannelEcondeAbilityBean> mI8HReplayRequsetBean = (I8HReplayRequsetBean<ChannelEcondeAbilityBean>) msg.obj;
					ChannelEcondeAbilityBean mChannelEcondeAbilityBean = mI8HReplayRequsetBean.getResultData();
					if(mChannelEcondeAbilityBean != null){
						// Prepares the ability lookup maps and adds the custom bitrate choice.
						// Single-channel and multi-channel devices use different variants,
						// matching the different bitrate markers that customBite writes.
						mChannelEcondeAbilityBean.initMap();
						if(getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1){
							mChannelEcondeAbilityBean.addCustomBitRate();
						}else{
							mChannelEcondeAbilityBean.addCustomBitRate2();
						}
						// Stored under the channel named in the reply, then the sub-stream ability
						// set for mCurChannel is requested. A null result stops the chain here and
						// only shows a toast.
						mAbility4MainMap.put(mI8HReplayRequsetBean.getChannel(),mChannelEcondeAbilityBean);
						//请求辅码流
						getMyParentFragment().getEcodeAbility(1, mCurChannel, 20585);
					}else{
						ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_11_error));
					}
				}else if(msg.arg2 == -10) {
					ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_11_error));
				}else{
					ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
				}
			}
				break;
			case 20585:{
				Message msg2 = Message.obtain(null, 65593, msg.what, 0);
				handleMessage(msg2);
				if(msg.arg1 == 0){
					I8HReplayRequsetBean<ChannelEcondeAbilityBean> mI8HReplayRequsetBean = (I8HReplayRequsetBean<ChannelEcondeAbilityBean>) msg.obj;
					ChannelEcondeAbilityBean mChannelEcondeAbilityBean = mI8HReplayRequsetBean.getResultData();
					if(mChannelEcondeAbilityBean != null){
						mChannelEcondeAbilityBean.initMap();
						if(getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1){
							mChannelEcondeAbilityBean.addCustomBitRate();
						}else{
							mChannelEcondeAbilityBean.addCustomBitRate2();
						}
						// After the sub-stream set is stored, the main-stream configuration
						// (stream 0) is requested for the reply's channel, which completes the
						// load chain.
						mAbility4SubMap.put(mI8HReplayRequsetBean.getChannel(),mChannelEcondeAbilityBean);
						//获取编码配置项
						getMyParentFragment().getChannelEncodeBean(0, mI8HReplayRequsetBean.getChannel(), 20592);
					}else{
						ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_11_error));
					}
				}else if(msg.arg2 == -10){
					ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_11_error));
				}else{
					ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
				}
			}
				break;
			// Main (20592) and sub (20593) configuration replies are handled the same way. The
			// reply replaces the whole bean, so unsubmitted edits are dropped.
			case 20592:
			case 20593:
			{
				Message msg2 = Message.obtain(null, 65593, msg.what, 0);
				handleMessage(msg2);
				if(msg.arg1 == 0){
					I8HReplayRequsetBean<ChannelEncodeBean> mI8HReplayRequsetBean = (I8HReplayRequsetBean<ChannelEncodeBean>) msg.obj;
					nowChannelEncodeBean = mI8HReplayRequsetBean.getResultData();
					// A null result leaves the rows as they were. Otherwise the new bean becomes
					// both the edited copy and the comparison baseline.
					if(nowChannelEncodeBean!=null){
						//拷贝一份 与下一次获取的数据做比较
						setNowChannelEncodeBean(nowChannelEncodeBean);
						initItemData(nowChannelEncodeBean);
					}
				}else if(msg.arg2 == -10){
					ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.aliyun_model_11_error));
				}else{
					ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
				}
			}
			break;
			case 20594:{
				Message msg2 = Message.obtain(null, 65593, msg.what, 0);
				handleMessage(msg2);
				if(msg.arg1 == 0){
					I8HReplayRequsetBean<Boolean> mI8HReplayRequsetBean = (I8HReplayRequsetBean<Boolean>) msg.obj;
					// The reply carries a Boolean result: true shows success and false shows the
					// set failure toast.
					if(mI8HReplayRequsetBean.getResultData()){
						ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_encode_success));
						// Re-baselining makes the saved values count as unchanged, so pressing
						// complete again without edits only shows the toast.
						setNowChannelEncodeBean(nowChannelEncodeBean);
					}else{
						ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
					}
				}else{
					ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
				}
			}
				break;
		}
		// Always returns false for every code, including the two loading-dialog codes handled
		// above.
		return false;
	}

	@Override
	public void OnItemViewClick(TitleItemBean itemBean, int postion) {
		// Row taps are ignored until a bean with encoding data exists; the reopen dialog is shown
		// instead.
		AliyunChannelEncodeBean mAliyunChannelEncodeBean = nowChannelEncodeBean == null ? null : nowChannelEncodeBean.getAliyunChannelEncodeBean();
		if(mAliyunChannelEncodeBean == null){
			CreatDialog(0);
			return;
		}
		// If no ability entry exists for the current stream type, getEcodeAbility returns null and
		// the map call throws a NullPointerException. The catch turns any such exception into the
		// data_error toast.
		try{
			//选择通道
			switch (itemBean.getItemType()){
				case 550:
					// Channel selection opens only on multi-channel devices. The options are the
					// mChMap labels, and editChange finds the channel number by label.
					if(getMyParentFragment().getI8HDeviceInfo().getChanNum() > 1)
						chooseChannelFragment(itemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[0], new ArrayList<>(mChMap.values()));
					break;
				//码流类型
				case 551:
					// Two fixed labels; editChange compares the chosen text with stream_type_child
					// to tell them apart.
					ArrayList<String> stream_type = new ArrayList<>();
					stream_type.add(mActivity.getResources().getString(R.string.stream_type_main));
					stream_type.add(mActivity.getResources().getString(R.string.stream_type_child));
					chooseChannelFragment(itemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[1], stream_type);
					break;
				//音视频类型
				case 552:
					// Single-channel options are localized with the same Main Stream and Aux
					// Stream mapping used for the row text. Unknown raw values become empty
					// options.
					if(getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1){
						ArrayList<String> mList = new ArrayList<>();
						mList.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getAVTypeMap().values());
						List<String> mmList = new ArrayList<>();
						for (int i = 0; i < mList.size(); i++) {
							String str = mList.get(i);
							String show_type ="";
							if(str.equals("Main Stream")){
								show_type = mActivity.getResources().getString(R.string.av_type_video);
							}else if(str.equals("Aux Stream")){
								show_type = mActivity.getResources().getString(R.string.av_type_media);
							}
							mmList.add(show_type);
						}
						chooseChannelFragment(itemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[2], mmList);
					}else{
						//音视频类型能力机获取
						ArrayList<String> mList = new ArrayList<>();
						mList.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getAVTypeMap().values());
						chooseChannelFragment(itemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[2], mList);
					}
					break;
				//分辨率
				case 553:
					//分辨能力机获取
					ArrayList<String> mList = new ArrayList<>();
					// Resolution options are the values of the ability map for the current stream
					// type; editChange converts the chosen text back with resolutionToInt.
					mList.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getResolutionMap().values());
					chooseChannelFragment(itemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[3], mList);
					break;
				case 554:
					if(getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1){
						//码率类型能力机获取
						ArrayList<String> mList2 = new ArrayList<>();
						// Single-channel bitrate types are localized from VBR and CBR; other raw
						// values become empty options.
						mList2.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitTypeMap().values());
						List<String> mList3 = new ArrayList<>();
						for (int i = 0; i < mList2.size(); i++) {
							String str = mList2.get(i);
							String show_type ="";
							if(str.equals("VBR")){
								show_type = mActivity.getResources().getString(R.string.str_vbr);
							}else if(str.equals("CBR")){
								show_type = mActivity.getResources().getString(R.string.str_cbr);
							}
							mList3.add(show_type);
						}
						chooseChannelFragment(itemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[4], mList3);
					}else{
						//码率类型能力机获取
						ArrayList<String> mList2 = new ArrayList<>();
						mList2.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitTypeMap().values());
						chooseChannelFragment(itemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[4], mList2);
					}
					break;
				//码流大小
				case 555:
					//码流大小能力机获取
					ArrayList<String> mList3 = new ArrayList<>();
					// The options include the custom entry added by addCustomBitRate or
					// addCustomBitRate2; picking it makes bitRateToInt return -1 in editChange.
					mList3.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitRateMap().values());
					chooseChannelFragment(itemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[5], mList3);
					break;
				//帧率大小
				case 556:
					if(getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1){
						ArrayList<String> mList4 = new ArrayList<>();
						// Replaces only FULL with its localized label and keeps numeric rates as
						// they are.
						mList4.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getFrameRateMap().values());
						List<String> mList5 = new ArrayList<>();
						for (int i = 0; i < mList4.size(); i++) {
							String str = mList4.get(i);
							String show_type ="";
							if(str.equals("FULL")){
								show_type=mActivity.getResources().getString(R.string.str_frame_full);
							}else{
								show_type=str;
							}
							mList5.add(show_type);
						}
						//帧率能力机获取
						chooseChannelFragment(itemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[6], mList5);
					}else{
						ArrayList<String> mList4 = new ArrayList<>();
						mList4.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getFrameRateMap().values());
						//帧率能力机获取
						chooseChannelFragment(itemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[6], mList4);
					}
					break;
				case 557:
					// Six fixed quality labels; picQualityToInt converts the choice back to a
					// number.
					ArrayList<String> mList5 = new ArrayList<>();
					mList5.add(mActivity.getResources().getString(R.string.pic_quality_0));
					mList5.add(mActivity.getResources().getString(R.string.pic_quality_1));
					mList5.add(mActivity.getResources().getString(R.string.pic_quality_2));
					mList5.add(mActivity.getResources().getString(R.string.pic_quality_3));
					mList5.add(mActivity.getResources().getString(R.string.pic_quality_4));
					mList5.add(mActivity.getResources().getString(R.string.pic_quality_5));
					//图像质量
					chooseChannelFragment(itemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[7], mList5);
					break;
				case 558:
					ArrayList<String> mList6 = new ArrayList<>();
					// Encoding format options come from the ability map for the current stream
					// type.
					mList6.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getVideoEncTypeMap().values());
					//编码格式
					chooseChannelFragment(itemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[8], mList6);
					break;
				case 559:
					ArrayList<String> mList7= new ArrayList<>();
					// Offers I-frame intervals from 10 through 100 inclusive, 91 entries, as
					// decimal strings that editChange parses back.
					for (int i = 10; i < 101; i++) {
						mList7.add(""+i);
					}
					//I帧间隔
					chooseChannelFragment(itemBean.getItemType(), mActivity.getResources().getStringArray(R.array.encode_set_array)[9], mList7);
					break;

			}
		}catch (Exception e){
			ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
		}
	}

	/**
	 * Reuses a single dialog instance and shows it only when it is not already showing and no
	 * fragment with its tag exists, so a double tap cannot stack two dialogs. itemType goes to the
	 * dialog with the options; editChange switches on the same row codes.
	 */
	private void chooseChannelFragment(int itemType ,String title ,List<String> list){
		if(mChannelEncodeSetDialogFragment == null){
			mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
		}
		if(!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment) && getChildManager().findFragmentByTag("ChannelEncodeSetDialogFragment") == null){
			mChannelEncodeSetDialogFragment.initData(itemType ,title ,list);
			mChannelEncodeSetDialogFragment.show(getChildManager(),"ChannelEncodeSetDialogFragment");
		}
	}

	/**
	 * Applies a value picked in a dialog: content is the displayed text and itemType is the row
	 * code, 550 to 559. Most cases convert the text back with the bean's converter and the current
	 * stream's ability set. They write the value and rebuild the rows only when it differs from
	 * the current one. Nothing happens while nowChannelEncodeBean is null.
	 */
	public void editChange(String content ,int itemType) {
		if(nowChannelEncodeBean != null){
			switch (itemType){
				case 550:
					//通过内容获取对应的通道号
					int channel = 0;
					for (Map.Entry<Integer, String> entry : mChMap.entrySet()) {
						if(entry.getValue().equals(content)){
							channel = entry.getKey();
							break;
						}
					}
					// Picking the channel already shown does nothing, which avoids reloading it.
					if(mCurChannel == channel){
						break;
					}
					mCurChannel = channel;
					//先清除旧值
					nowChannelEncodeBean = new ChannelEncodeBean();
					nowChannelEncodeBean.setChannelName(content);
					nowChannelEncodeBean.setmAliyunChannelEncodeBean(new AliyunChannelEncodeBean());
					setNowChannelEncodeBean(nowChannelEncodeBean);
					initItemData(nowChannelEncodeBean);
					//先获取主码流能力集
					getMyParentFragment().getEcodeAbility( 0,mCurChannel, 20584);
					break;
				//码流类型
				case 551:
					// stream_type becomes 1 only when content equals the sub-stream label; any
					// other text gives 0.
					String mMain_type = MyApplication.getResourcesContext().getResources().getString(R.string.stream_type_child);
					int stream_type = 0;
					// A request is sent only when streamTypeToInt(content) differs from the bean's
					// stream type: 20592 for main and 20593 for sub. The reply replaces the whole
					// bean with that stream's configuration.
					if(mMain_type.equals(content)){
						stream_type = 1;
					}
					//当前码流类型与以前不相同需要重新获取
					//0表示主码流 1 表示辅码流
					if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType() != nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(content)){
						//通知上级重新获取配置项
						if(stream_type == 0){
							//查询主码流配置
							getMyParentFragment().getChannelEncodeBean(stream_type, mCurChannel, 20592);
						}else{
							//查询辅码流配置
							getMyParentFragment().getChannelEncodeBean(stream_type, mCurChannel, 20593);
						}
					}
					break;
				//音视频类型
				case 552:
					if(getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1){
						String show_str = "";
						if(content.equals(mActivity.getResources().getString(R.string.av_type_video))){
							// Turns the localized label back into the raw string avTypeToInt
							// expects; an unmatched label passes an empty string.
							show_str = "Main Stream";
						}else if(content.equals(mActivity.getResources().getString(R.string.av_type_media))){
							show_str = "Aux Stream";
						}
						int av_type = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToInt(show_str ,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
						if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getAVType() != av_type){
							nowChannelEncodeBean.getAliyunChannelEncodeBean().setAVType(av_type);
							initItemData(nowChannelEncodeBean);
						}
					}else{
						int av_type = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToInt(content ,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
						if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getAVType() != av_type){
							nowChannelEncodeBean.getAliyunChannelEncodeBean().setAVType(av_type);
							initItemData(nowChannelEncodeBean);
						}
					}
					break;
				//分辨率
				case 553:
					// Changing resolution updates only the bean; nothing is sent until complete is
					// pressed.
					int resolution = nowChannelEncodeBean.getAliyunChannelEncodeBean().resolutionToInt(content,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
					if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getResolution() != resolution){
						nowChannelEncodeBean.getAliyunChannelEncodeBean().setResolution(resolution);
						initItemData(nowChannelEncodeBean);
					}
					break;
				//码率类型
				case 554:
					if(getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1){
						String show_str = "";
						if(content.equals(mActivity.getResources().getString(R.string.str_vbr))){
							// Reverses the VBR and CBR localization from OnItemViewClick; an
							// unmatched label passes an empty string to bitTypeToInt.
							show_str = "VBR";
						}else if(content.equals(mActivity.getResources().getString(R.string.str_cbr))){
							show_str = "CBR";
						}
						int bit_type = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToInt(show_str ,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
						if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitType() != bit_type){
							nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitType(bit_type);
							initItemData(nowChannelEncodeBean);
						}
					}else{
						int bit_type = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToInt(content,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
						if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitType() != bit_type){
							nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitType(bit_type);
							initItemData(nowChannelEncodeBean);
						}
					}
					break;
				//码流大小
				case 555:
					int bit_rate = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitRateToInt(content,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
					// -1 marks the custom bitrate entry. Instead of storing a value, it opens the
					// dialog for typing one, using the current stream's ability set; customBite
					// stores the typed value.
					if(bit_rate == -1){
						creatCustomBiteDialogFragment(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
					}else{
						if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitrate() != bit_rate){
							nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(bit_rate);
							initItemData(nowChannelEncodeBean);
						}
					}
					break;
				//帧率大小
				case 556:
					if(getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1){
						String show_str2 = "";
						String title = mActivity.getResources().getString(R.string.str_frame_full);
						if(content.equals(title)){
							// Only the localized full-rate label maps back to FULL; numeric labels
							// pass through unchanged.
							show_str2="FULL";
						}else{
							show_str2=content;
						}
						int frame_rate = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToInt(show_str2,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
						if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getFrameRate() != frame_rate){
							nowChannelEncodeBean.getAliyunChannelEncodeBean().setFrameRate(frame_rate);
							initItemData(nowChannelEncodeBean);
						}
					}else{
						int frame_rate = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToInt(content,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
						if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getFrameRate() != frame_rate){
							nowChannelEncodeBean.getAliyunChannelEncodeBean().setFrameRate(frame_rate);
							initItemData(nowChannelEncodeBean);
						}
					}
					break;
				case 557:
					// Picture quality is converted without an ability set, matching the fixed
					// option list.
					int pic = nowChannelEncodeBean.getAliyunChannelEncodeBean().picQualityToInt(content);
					if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getPicQuality() != pic){
						nowChannelEncodeBean.getAliyunChannelEncodeBean().setPicQuality(pic);
						initItemData(nowChannelEncodeBean);
					}
					break;
				case 558:
					int video_type = nowChannelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToInt(content ,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
					if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getVideoEncType() != video_type){
						nowChannelEncodeBean.getAliyunChannelEncodeBean().setVideoEncType(video_type);
						initItemData(nowChannelEncodeBean);
					}
					break;
				case 559:
					// Always stores the value and rebuilds, even when it is unchanged. The options
					// are the digits 10 to 100, so parseInt receives one of them.
					nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(Integer.parseInt(content));
					initItemData(nowChannelEncodeBean);
					break;
			}
		}
	}

	/**
	 * Reuses one dialog instance and shows it synchronously with showNow, only when
	 * FragmentCheckUtil reports it not showing under its tag.
	 */
	private void creatCustomBiteDialogFragment(ChannelEcondeAbilityBean mChannelEcondeAbilityBean){
		if(customBiteDialogFragment == null){
			customBiteDialogFragment = new CustomBiteDialogFragment();
		}
		if(!FragmentCheckUtil.dialogFragmentIsShow(customBiteDialogFragment,"CustomBiteDialogFragment",getChildManager())){
			customBiteDialogFragment.setChannelEcondeAbilityBean(mChannelEcondeAbilityBean);
			customBiteDialogFragment.showNow(getChildManager(),"CustomBiteDialogFragment");
		}
	}

	@Override
	public void onSingleClick(View view) {

	}

	@Override
	public void onFastClick(View view) {

	}

	@Override
	public boolean onBackPressed() {
		// Returns false for every back press.
		return false;
	}


	/**
	 * Reloads from the main-stream ability set of mCurChannel and walks the whole chain again,
	 * which ends with a fresh configuration and baseline.
	 */
	public void selectSure(int boolean_main){
		//重新获取当前通道的能力集
		getMyParentFragment().getEcodeAbility( 0,mCurChannel, 20584);
	}




	/**
	 * Stores a typed custom bitrate in inBit and puts a marker in bitrate: -1 on single-channel
	 * devices and 0 on multi-channel ones. For example, on a single-channel device, typing 2048
	 * gives bitrate -1 and inBit 2048, and rigthClick then leaves inBit as it is.
	 */
	public void customBite(int bite){
		if(getMyParentFragment().getI8HDeviceInfo().getChanNum() == 1){
			nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(-1);
		}else{
			nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(0);
		}
		nowChannelEncodeBean.getAliyunChannelEncodeBean().setInBit(bite);
		initItemData(nowChannelEncodeBean);
	}

	/**
	 * Picks the ability set by stream type, 0 for main and anything else for sub, for mCurChannel.
	 * With stream type 1 on channel 3 it returns mAbility4SubMap.get(3), which is null until that
	 * channel's sub-stream reply has been stored.
	 */
	public ChannelEcondeAbilityBean getEcodeAbility(int boolean_main){
		if(boolean_main == 0){
			return mAbility4MainMap.get(mCurChannel);
		}else{
			return mAbility4SubMap.get(mCurChannel);
		}
	}

}
