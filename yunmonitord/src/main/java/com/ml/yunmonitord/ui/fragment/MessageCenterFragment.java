/*
 * Shows share notices in a pull-to-refresh list and sends share replies through
 * MyFragmentPersenter, with results arriving as messages in handleMessage. which() stores the
 * chosen notice's device name and initiator alias before calling the presenter. Those two fields
 * are read later, when code 65826 delivers a device list, so a reply must come before that list is
 * handled. A 65813 message with arg1 0 starts a device-list fetch, a device-name match leads to
 * addUserJoinShare, and a 65556 message with arg1 0 announces the device to other fragments and
 * opens the first-name editor. Tapping a row stacks a details fragment in R.id.fl.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.MessageCenterAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.download.MD5Util;
import com.ml.yunmonitord.model.AliyunDeviceBean;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.DeviceInfoHasPageResultBean;
import com.ml.yunmonitord.model.ShareMessageBean;
import com.ml.yunmonitord.presenter.MyFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.DevicePkTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The same instance is the click listener for the header views, the refresh listener and the
 * adapter's row callback; only the back view has a branch in onSingleClick.
 */
public class MessageCenterFragment extends BasePresenterFragment<MyFragmentPersenter> implements SwipeRefreshLayout.OnRefreshListener , MessageCenterAdapter.OnClick{
    public static final String TAG = "MessageCenterFragment";
    @BindView(R.id.message_center_back)
    ImageView mBackView;
    @BindView(R.id.message_center_edit)
    TextView mEditTextView;
    @BindView(R.id.message_center_edit_ly)
    RelativeLayout mEditLayout;

    @BindView(R.id.message_center_select)
    TextView mSelectTextView;
    @BindView(R.id.message_center_select_ly)
    LinearLayout mSelectLayout;

    @BindView(R.id.message_center_complete)
    TextView mCompleteTextView;

    @BindView(R.id.message_center_read)
    ImageView mReadImageView;

    @BindView(R.id.message_center_delete)
    ImageView mDeleteImageView;

    @BindView(R.id.message_center_sl)
    SwipeRefreshLayout alarmLayoutSwipeRefresh;
    @BindView(R.id.message_center_rv)
    RecyclerView alarmLayoutRv;

    private MessageCenterAdapter mMessageCenterAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_center_layout;
    }

    @Override
    public void initCreat() {
        // Registers under TAG on the bus; onDestroyView removes the same registration, so each
        // created view has one matching removal.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mBackView.setOnClickListener(this);
        mEditTextView.setOnClickListener(this);
        mSelectTextView.setOnClickListener(this);
        mCompleteTextView.setOnClickListener(this);
        mReadImageView.setOnClickListener(this);
        mDeleteImageView.setOnClickListener(this);
        alarmLayoutSwipeRefresh.setOnRefreshListener(this);
        alarmLayoutSwipeRefresh.setColorSchemeResources(R.color.base_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The adapter starts empty and is filled only when a 65828 message or a which() call hands
        // it mCurDataList.
        mMessageCenterAdapter = new MessageCenterAdapter();
        mMessageCenterAdapter.setOnclick(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        alarmLayoutRv.setLayoutManager(linearLayoutManager);
        alarmLayoutRv.setAdapter(mMessageCenterAdapter);
        alarmLayoutRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Stays 0 for a manager that is not linear, so with a one-item adapter the check
                // below still passes (0 + 1 == 1).
                int lastVisibleItem = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    lastVisibleItem = linearManager.findLastVisibleItemPosition();
                }
                // 滑动停止且已到最后一项时加载更多
                if (null != mMessageCenterAdapter) {
                    // Example: with 20 items and index 19 as the last visible one, 19 + 1 == 20,
                    // so stopping there asks for more.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == mMessageCenterAdapter.getItemCount()) {
                        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                        // The item count is at least the attached child count whenever every row
                        // fits on screen, so a short list also asks for more.
                        if (manager.getItemCount() >= manager.getChildCount()) {
                            if (null != mPersenter) {
                                mPersenter.getMoreNoticeList();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public MyFragmentPersenter creatPersenter() {
        return new MyFragmentPersenter();
    }

    public static final int TYPE_EVENT = 0;
    public static final int TYPE_EDIT = 1;

    public static final int TYPE_SHOW = 0;
    public static final int TYPE_DEVICE = 1;

    int nowType = TYPE_EVENT;



    /**
     * which() changes statuses in this list by position, so row positions from the adapter must
     * index this same list; a 65828 message replaces it with a new filtered copy.
     */
    List<ShareMessageBean.DataBean> mCurDataList = new ArrayList<>();


    /**
     * Hold the device name and initiator alias of the last notice passed to which(); they stay
     * empty until which() runs.
     */
    String mShareDeviceName = "";
    String mShareNickName = "";


    /**
     * wh 1 sets status 1 and wh 2 sets status 0, each confirming with its own flag and code; wh 3
     * sets status 2 and cancels. The local status changes before any server reply, so the row
     * shows the new state at once.
     */
    public void which(int position ,ShareMessageBean.DataBean bean , int wh){
        mShareDeviceName = bean.getDeviceName();
        mShareNickName = bean.getInitiatorAlias();
        switch (wh){
            case 1:
                mCurDataList.get(position).setStatus(1);

                mPersenter.confirmShare(0,bean.getBatchId(), 65824);

                break;
            case 2:
                mCurDataList.get(position).setStatus(0);
                mPersenter.confirmShare(1,bean.getBatchId(), 65813);
                break;
            case 3://取消
                mCurDataList.get(position).setStatus(2);
                mPersenter.cancelShare(bean.getBatchId());
                break;
        }

        // Runs for every wh, including values with no case, so the list is always redrawn with its
        // current statuses.
        mMessageCenterAdapter.setData(mCurDataList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public boolean onBackPressed() {
        // While a details fragment sits in R.id.fl, back removes it and returns true so the host
        // does nothing more.
        if (getFragment(R.id.fl) != null) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.message_center_back:
                // The host's back handling runs only when flagLeftClick() returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            case 65813:
                if (msg.arg1 == 0) {
                    // Only an arg1 of 0 fetches the device list, which then arrives as the 65826
                    // case.
                    mPersenter.getALiYunDeviceList();
                }

                break;
            case 65826:

                // msg.obj is expected to be a DeviceInfoHasPageResultBean; a null bean or null
                // data skips the search.
                DeviceInfoHasPageResultBean deviceInfoHasPageResultBean = (DeviceInfoHasPageResultBean) msg.obj;
                if (deviceInfoHasPageResultBean != null && deviceInfoHasPageResultBean.data != null) {
                    for (DeviceInfoBean deviceInfoBean : deviceInfoHasPageResultBean.data) {
                        if (deviceInfoBean.getDeviceName().equals(mShareDeviceName)) {
                            // Example: alias "a", device "dev1", user id "u7" and vendor text "v"
                            // give "a_dev1_u7_v", whose lowercase MD5 hex becomes the join id.
                            String userName = mShareNickName + "_" + mShareDeviceName + "_" + UserInfoController.getInstance().getUserInfoBean().getUserId() + "_" + getString(R.string.app_vendor);
                            String userId = MD5Util.getStringMD5Lower(userName);
                            mPersenter.addUserJoinShare(userId, deviceInfoBean.getDeviceId());
                            // Returning after the first name match sends at most one join request
                            // per list.
                            return false;
                        }
                    }
                }
                break;


            case 65828:
                // Rebuilds the list from the presenter's copy through batchList2, so rows without
                // both aliases or with "-CH" in the device name are dropped.
                mCurDataList = batchList2((mPersenter).getList());
                mMessageCenterAdapter.setData(mCurDataList);
                break;

            case 65829:
                // Stops the refresh spinner only if it is still running.
                if (alarmLayoutSwipeRefresh.isRefreshing())
                    alarmLayoutSwipeRefresh.setRefreshing(false);
                break;
            case 65556:{
                if (msg.arg1 == 0) {
                    // arg1 is 0 when the product key classifies the device as an NVR and 1
                    // otherwise; arg2 is 1 and the device bean rides along as obj.
                    LiveDataBusController.getInstance().sendBusMessage("DeviceListNewFragment", Message.obtain(null, 1048664,
                            DevicePkTypeUtil.getDevicePkType(((DeviceInfoBean) msg.obj).getProductKey(), null) == DevicePkTypeUtil.DevicePkType.DEVICE_TYPE_NVR ? 0 : 1, 1, msg.obj));
                    LiveDataBusController.getInstance().sendBusMessage("HomePageFragment", Message.obtain(null, 20565));
                    // Copies the device id, product key and name into the bean that the host's
                    // first-name editor takes.
                    AliyunDeviceBean aliyunDeviceBean = new AliyunDeviceBean();
                    aliyunDeviceBean.iotId = ((DeviceInfoBean) msg.obj).getDeviceId();
                    aliyunDeviceBean.pk = ((DeviceInfoBean) msg.obj).getProductKey();
                    aliyunDeviceBean.dn = ((DeviceInfoBean) msg.obj).getDeviceName();
                    creatFristEditName(aliyunDeviceBean);
                }
                break;
            }



        }

        return false;
    }

    /**
     * Delegates to the host activity, so it also requires HomeAcitivty.
     */
    private void creatFristEditName(AliyunDeviceBean aliYunDeviceBean) {
        ((HomeAcitivty) mActivity).creatFristEditName(aliYunDeviceBean);
    }


    @Override
    public void onRefresh() {
        if (null != mPersenter) {
            // Fetches the first page of share notices; the result comes back through
            // handleMessage.
            mPersenter.getShareNoticeList();
        }
    }


    /**
     * 筛选
     */
    public List<ShareMessageBean.DataBean> batchList(ShareMessageBean shareMessageBean) {
        List<ShareMessageBean.DataBean> list = new ArrayList<>();
        if (shareMessageBean != null && shareMessageBean.getDatar() != null) {
            List<ShareMessageBean.DataBean> dataBeanList = shareMessageBean.getDatar();
            for (int i = 0; i < dataBeanList.size(); i++) {
                ShareMessageBean.DataBean dataBean = dataBeanList.get(i);
                if (dataBean != null) {
                    if (dataBean.getDeviceName() != null) {
                        if (!dataBean.getDeviceName().contains("-CH")) {
                            list.add(dataBean);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * 筛选
     */
    public List<ShareMessageBean.DataBean> batchList2(List<ShareMessageBean.DataBean> shareMessageBeanList) {
        List<ShareMessageBean.DataBean> list = new ArrayList<>();
        for (int i = 0; i < shareMessageBeanList.size(); i++) {
            ShareMessageBean.DataBean dataBean = shareMessageBeanList.get(i);
            if (dataBean != null) {
                if (dataBean.getDeviceName() != null&& !TextUtils.isEmpty(dataBean.getReceiverAlias())
                        && !TextUtils.isEmpty(dataBean.getInitiatorAlias())) {
                    if (!dataBean.getDeviceName().contains("-CH")) {
                        list.add(dataBean);
                    }
                }
            }
        }

        return list;
    }


    @Override
    public void onclick(int position, ShareMessageBean.DataBean shareMessageBean) {

        MessageCenterDetailsFragment messageCenterDetailsFragment = new MessageCenterDetailsFragment();
        messageCenterDetailsFragment.setData(shareMessageBean,position);
        addFragment(messageCenterDetailsFragment, R.id.fl, "StationLetterDetailsFragment");

    }
}
