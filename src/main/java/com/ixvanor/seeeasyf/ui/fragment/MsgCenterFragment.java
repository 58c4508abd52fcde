/*
 * Lists device-share messages page by page and lets the user answer the pending ones.
 * onViewCreated builds the list and calls onRefresh, which asks ShareController for page 1 under
 * code 65828. Scrolling to the end requests the next page under 65829, and CallBack appends the
 * filtered rows. Tapping a pending message opens a dialog whose answer reaches selectResult, which
 * sends agree, refuse or cancel and opens a loading dialog. On success CallBack joins the share
 * after an agree and reloads page 1. mSelectBean, pageNo, total and loading are shared across
 * these steps.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.MessageCenterAdapter;
import com.ixvanor.seeeasyf.bean.AliyunIoTResponse;
import com.ixvanor.seeeasyf.bean.ShareMessageBean;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.controller.AddDeviceController;
import com.ixvanor.seeeasyf.controller.DeviceListController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.ShareController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.other.StringConstantResource;
import com.ixvanor.seeeasyf.request.location.HttpResultCallBack;
import com.ixvanor.seeeasyf.request.parcelabledata.ParcelablePoolObject;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.ui.dialog.StandardInterfaceDialogFragment;
import com.ixvanor.seeeasyf.util.AliyunErrorInfoUtils;
import com.ixvanor.seeeasyf.util.EncryptionUtil3;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：设备分享消息。下拉刷新，滑到底加载下一页；点击待处理的消息：收到的可同意/拒绝，发出的可取消。
 * 同意后以 "分享者昵称_设备名_自己的userId_厂商" 的MD5领取对方为自己设的分享规则，设备随即加入设备列表。
 */
public class MsgCenterFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MessageCenterAdapter.OnClick,
        HttpResultCallBack, StandardInterfaceDialogFragment.SelectResult, TitleViewForStandard.TitleClick {
    public static final String TAG = "MsgCenterFragment";
    /**
     * Sent with every page request.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 分享状态：-1 待处理，0 已同意，1 已拒绝，2 已取消/过期
     */
    public static final int STATUS_PENDING = -1;
    private static final int OPERATION_RECEIVE = 1;
    private static final int OPERATION_CANCEL = 2;

    private SwipeRefreshLayout mSwipeRefresh;
    private MessageCenterAdapter mMessageCenterAdapter;
    /**
     * A new list starts with each first page, later pages are appended, and the adapter is handed
     * the list after every change.
     */
    private List<ShareMessageBean.DataBean> mCurDataList = new ArrayList<>();
    /**
     * The last page number the server reported; the next request asks for pageNo + 1.
     */
    private int pageNo = 1;
    /**
     * The count the server reported. For example, with 45 total and 40 rows loaded, one more page
     * is fetched; at 45 rows loading stops.
     */
    private int total = 0;
    /**
     * Set while a page request is out, so scroll events cannot start a second one. Either page
     * reply clears it, success or failure.
     */
    private boolean loading = false;
    /**
     * The message the open dialog acts on; both selectResult and the later CallBack read it.
     */
    private ShareMessageBean.DataBean mSelectBean;

    @Override
    public int getLayoutId() {
        return R.layout.msg_center_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleViewForStandard) view.findViewById(R.id.title)).setInit(mActivity.getResources().getStringArray(R.array.my_set_array)[0], this);
        mSwipeRefresh = view.findViewById(R.id.message_center_sl);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.base_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mMessageCenterAdapter = new MessageCenterAdapter();
        mMessageCenterAdapter.setOnclick(this);
        RecyclerView rv = view.findViewById(R.id.message_center_rv);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(mMessageCenterAdapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滑动停止且已到最后一项时加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && linearLayoutManager.findLastVisibleItemPosition() + 1 == mMessageCenterAdapter.getItemCount()) {
                    getMoreNoticeList();
                }
            }
        });
        mMessageCenterAdapter.setData(mCurDataList);
        onRefresh();
    }

    /**
     * 重新读取第一页；界面还没建好时(MainAcitivty 刚 add)由 onViewCreated 读取
     */
    @Override
    public void onRefresh() {
        // Nothing is requested before the view exists or when no user is logged in.
        if (mMessageCenterAdapter == null || UserInfoController.getInstance().getUserInfoBean() == null) {
            return;
        }
        pageNo = 1;
        loading = true;
        ShareController.getInstance().getShareNoticeList(pageNo, PAGE_SIZE, 65828, this);
    }

    private void getMoreNoticeList() {
        // Skips when a load is already running or once the list holds as many rows as total.
        if (loading || mCurDataList.size() >= total) {
            return;
        }
        loading = true;
        ShareController.getInstance().getShareNoticeList(pageNo + 1, PAGE_SIZE, 65829, this);
    }

    /**
     * 待处理的消息弹框：收到的 确定=同意、取消=拒绝；发出的 确定=取消分享
     */
    @Override
    public void onclick(int position, ShareMessageBean.DataBean data) {
        // Only pending messages open a dialog.
        if (data.getStatus() != STATUS_PENDING) {
            return;
        }
        // Kept for selectResult, because the dialog reports back only a boolean and the operation
        // type.
        mSelectBean = data;
        StandardInterfaceDialogFragment<String> dialogFragment = new StandardInterfaceDialogFragment<>();
        // A receiver gets agree and refuse buttons; the sender's dialog only asks whether to
        // cancel.
        if (data.getIsReceiver() == 1) {
            dialogFragment.initContent(data.getInitiatorAlias() + getString(R.string.share_choose31) + data.getDeviceName() + getString(R.string.share_choose32), OPERATION_RECEIVE);
            dialogFragment.setSure(getString(R.string.agree));
            dialogFragment.setCancle(getString(R.string.refuse));
        } else {
            dialogFragment.initContent(getString(R.string.whether_cancel_share), OPERATION_CANCEL);
        }
        dialogFragment.setInterface(this);
        dialogFragment.show(getChildFragmentManager(), StandardInterfaceDialogFragment.TAG);
    }

    @Override
    public void selectResult(boolean result, int type) {
        if (mSelectBean == null) {
            return;
        }
        if (type == OPERATION_RECEIVE) {
            if (result) {
                // The request code is also passed as arg1 to the loading dialog, so CallBack can
                // close it with 65593 and the same code.
                ShareController.getInstance().confirmShare(1, mSelectBean.getBatchId(), 65824, this);
                handleMessage(Message.obtain(null, 65592, 65824, 0));
            } else {
                ShareController.getInstance().confirmShare(0, mSelectBean.getBatchId(), 65813, this);
                handleMessage(Message.obtain(null, 65592, 65813, 0));
            }
        } else if (result) {
            ShareController.getInstance().cancelShare(mSelectBean.getBatchId(), this);
            handleMessage(Message.obtain(null, 65592, 65812, 0));
        }
    }

    /**
     * 领取分享者为自己设的规则，成功后 AddDeviceController 把设备及规则加入列表
     */
    private void joinShare(ShareMessageBean.DataBean bean) {
        UserInfoBean user = UserInfoController.getInstance().getUserInfoBean();
        // Built from the message's initiator alias and device name, the logged-in user's id and
        // the app vendor.
        String remark = EncryptionUtil3.creatMD5(bean.getInitiatorAlias() + "_" + bean.getDeviceName() + "_" + user.getUserId() + "_" + StringConstantResource.APP_VENDOR);
        // AddDeviceController receives the result of the join request.
        DeviceListController.getInstance().addUserJoinShare(user.getUserId(), user.getToken(), user.getIdentity(), bean.getTargetId(), remark, AddDeviceController.getInstance());
    }

    @Override
    public void CallBack(Message msg) {
        // Every reply carries a ParcelablePoolObject whose bundle holds success_msg or error_msg.
        Bundle bundle = ((ParcelablePoolObject) msg.obj).getData();
        String errorMsg = "";
        if (msg.arg1 != 0) {
            // error_msg may be plain text or an AliyunIoTResponse, whose code is turned into a
            // message. Any other type leaves errorMsg empty.
            Object error = bundle.get("error_msg");
            if (error instanceof String) {
                errorMsg = (String) error;
            } else if (error instanceof AliyunIoTResponse) {
                errorMsg = AliyunErrorInfoUtils.getAilyunErrorInfo(((AliyunIoTResponse) error).getCode());
            }
        }
        switch (msg.what) {
            case 65828://第一页
            case 65829://下一页
                // Both page replies clear loading and stop the pull-to-refresh spinner, whether
                // they succeed or fail.
                loading = false;
                if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
                    mSwipeRefresh.setRefreshing(false);
                }
                if (msg.arg1 == 0) {
                    AliyunIoTResponse response = bundle.getParcelable("success_msg");
                    ShareMessageBean shareMessageBean = new Gson().fromJson(response.getData(), ShareMessageBean.class);
                    if (msg.what == 65828) {
                        // The first page starts a new list, and the next page is appended to the
                        // current one.
                        mCurDataList = new ArrayList<>();
                    }
                    total = shareMessageBean.getTotal();
                    // pageNo follows the server's reply, so the next scroll asks for the page
                    // after it.
                    pageNo = shareMessageBean.getPageNo();
                    mCurDataList.addAll(batchList(shareMessageBean.getDatar()));
                    if (mMessageCenterAdapter != null) {
                        mMessageCenterAdapter.setData(mCurDataList);
                    }
                } else if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), errorMsg);
                }
                break;
            case 65824://同意
            case 65813://拒绝
            case 65812://取消
                // Closes the loading dialog opened in selectResult, matched by the same request
                // code.
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    // Only an agree joins the share; refuse and cancel just reload the list.
                    if (msg.what == 65824 && mSelectBean != null) {
                        joinShare(mSelectBean);
                    }
                    onRefresh();
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), errorMsg);
                }
                break;
        }
    }

    /**
     * 去掉 NVR 通道(设备名含 -CH)和双方别名不全的消息
     */
    public List<ShareMessageBean.DataBean> batchList(List<ShareMessageBean.DataBean> shareMessageBeanList) {
        List<ShareMessageBean.DataBean> list = new ArrayList<>();
        if (shareMessageBeanList == null) {
            return list;
        }
        for (ShareMessageBean.DataBean dataBean : shareMessageBeanList) {
            // For example, a device named Cam-CH2 is dropped, as is any row with an empty receiver
            // or initiator alias.
            if (dataBean != null && dataBean.getDeviceName() != null && !TextUtils.isEmpty(dataBean.getReceiverAlias())
                    && !TextUtils.isEmpty(dataBean.getInitiatorAlias()) && !dataBean.getDeviceName().contains("-CH")) {
                list.add(dataBean);
            }
        }
        return list;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        // With the adapter null, onRefresh returns early and later page replies skip updating the
        // list.
        mMessageCenterAdapter = null;
        mSwipeRefresh = null;
        super.onDestroyView();
    }
}
