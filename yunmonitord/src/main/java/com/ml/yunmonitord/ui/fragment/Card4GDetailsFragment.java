/*
 * Shows the 4G SIM card details for one device and opens recharge and order pages in the child
 * container card_4g_details_layout_fl. setDeviceInfoBean must be called before the view is
 * created. initCreat then either fills the screen from card info cached in Card4GController or
 * asks the controller to fetch it; a later 65671 message for the same device id redraws the
 * screen. creatPrepayid and getCard4gOrder send requests through the presenter, and their replies
 * come back as messages to handleMessage. Loading dialogs are opened and closed by passing
 * 65592/65593 messages to handleMessage itself, with a request code in arg1.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.Card4GController;
import com.ml.yunmonitord.controller.DeviceListController;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.PayController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.Card4GInfoBean2;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.PrepayIdBean;
import com.ml.yunmonitord.model.TrafficPackageBean;
import com.ml.yunmonitord.presenter.Card4GDetailsFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.IconTextView;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;

public class Card4GDetailsFragment extends BasePresenterFragment<Card4GDetailsFragmentPersenter> {
    public static final String TAG = "Card4GDetailsFragment";

    @BindView(R.id.card_4g_details_layout_title)
    TitleView mCard4gDetailsLayoutTitle;
    @BindView(R.id.card_4g_details_layout_ccid)
    TextView mCard4gDetailsLayoutCcid;
    @BindView(R.id.card_4g_details_layout_more_im)
    ImageView mCard4gDetailsLayoutMoreIm;
    @BindView(R.id.card_4g_details_layout_more)
    TextView mCard4gDetailsLayoutMore;
    @BindView(R.id.card_4g_details_layout_itv1)
    IconTextView mCard4gDetailsLayoutMoreItv1;
    @BindView(R.id.card_4g_details_layout_itv2)
    IconTextView mCard4gDetailsLayoutMoreItv2;
    @BindView(R.id.card_4g_details_layout_itv3)
    IconTextView mCard4gDetailsLayoutMoreItv3;
    @BindView(R.id.card_4g_details_layout_rl)
    RecyclerView mCard4gDetailsLayoutRl;
    @BindView(R.id.card_4g_details_layout_use)
    TextView mCard4gDetailsLayoutUse;
    @BindView(R.id.card_4g_details_layout_total)
    TextView mCard4gDetailsLayoutTotal;
    @BindView(R.id.card_4g_details_layout_status)
    TextView mCard4gDetailsLayoutStatus;
    @BindView(R.id.card_4g_details_layout_balance)
    TextView mCard4gDetailsLayoutBalance;


    /**
     * Set only through setDeviceInfoBean and cleared in onDestroyView, so a reused instance needs
     * it set again before its view is recreated.
     */
    private DeviceInfoBean mDeviceInfoBean;
    /**
     * Stays null until Card4GController holds data for this device; the recharge and bill buttons
     * refuse to open while it is null.
     */
    private Card4GInfoBean2 cardInfo;
    /**
     * Both child pages are created on first use and reused on later clicks until onDestroyView
     * drops them.
     */
    private Card4GPayFragment card4GPayFragment;
    private Card4gOrderFragment card4gOrderFragment;


    @Override
    public Card4GDetailsFragmentPersenter creatPersenter() {
        return new Card4GDetailsFragmentPersenter();
    }

    /**
     * Callers make sure mDeviceInfoBean and its property bean are non-null. When no card info is
     * cached, only a fetch is requested and nothing is drawn. The three icon buttons get their
     * click listeners only in the else branch, so they do nothing until card info exists.
     */
    void initCardInfo() {
        cardInfo = Card4GController.getInstance().getCardInfo(mDeviceInfoBean.getDeviceId());
        if (cardInfo == null) {
            Card4GController.getInstance().addCard4gInfo(mDeviceInfoBean.getDeviceId(), mDeviceInfoBean.getmDevicePropertyBean());
        } else {
            mCard4gDetailsLayoutCcid.setText("CCID:" + mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID());
            mCard4gDetailsLayoutMoreItv1.setIcon(R.mipmap.flow_recharge, R.string.flow_recharge);
            mCard4gDetailsLayoutMoreItv2.setIcon(R.mipmap.my_bill, R.string.my_bill);
            mCard4gDetailsLayoutMoreItv3.setIcon(R.mipmap.smart_check, R.string.smart_check);
            mCard4gDetailsLayoutMoreItv1.setOnClickListener(this);
            mCard4gDetailsLayoutMoreItv2.setOnClickListener(this);
            mCard4gDetailsLayoutMoreItv3.setOnClickListener(this);
            // Colons are stripped from the label because the value goes on its own line below it.
            String s = mActivity.getResources().getString(R.string.used_flow).replace(":", "");
            // Used flow and total flow are divided by 1024 before "MB" is appended.
            mCard4gDetailsLayoutUse.setText(s + "\n" + cardInfo.getUsed_flow_size() / 1024 + "MB");
            mCard4gDetailsLayoutTotal.setText(cardInfo.getFlow_total() / 1024 + "MB");
            // setStatus turns the numeric card status into a "status:" label followed by text for
            // codes 1 to 6.
            mCard4gDetailsLayoutStatus.setText(setStatus(Integer.valueOf(cardInfo.getCard_status())));
        }

    }

    @Override
    public void initCreat() {
        // Registered under TAG here and removed under the same TAG in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        mCard4gDetailsLayoutTitle.initTitleView(R.mipmap.arrow_left_white, mActivity.getResources().getString(R.string.card_4g_details), this);

        // A missing bean only shows a toast. A bean without properties opens a type 0 dialog whose
        // confirmation reaches selectSure, which fetches the properties again.
        if (mDeviceInfoBean != null && mDeviceInfoBean.getmDevicePropertyBean() != null) {
            initCardInfo();
        } else {
            if (mDeviceInfoBean == null) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            } else if (mDeviceInfoBean.getmDevicePropertyBean() == null) {
                creatDialog(0, mActivity.getResources().getString(R.string.whether_reacquire_ccid_error));
            }
        }


    }

    /**
     * The dialog is shown on this fragment's child manager, so it belongs to this fragment rather
     * than to the activity.
     */
    private void creatDialog(int type, String content) {
        SureCancleDialogFragment fragment = new SureCancleDialogFragment();
        fragment.initContent(content, type);
        fragment.show(getChildManager(), "SureCancleDialogFragment");
    }

    /**
     * A code outside 1 to 6 returns just the "status:" label. For example, 3 gives the status
     * label, a colon, then card_4d_status3.
     */
    private String setStatus(Integer integer) {
        String status = mActivity.getResources().getString(R.string.status) + ":";
        switch (integer) {
            case 1:
                status += mActivity.getResources().getString(R.string.card_4d_status1);
                break;
            case 2:
                status += mActivity.getResources().getString(R.string.card_4d_status2);
                break;
            case 3:
                status += mActivity.getResources().getString(R.string.card_4d_status3);
                break;
            case 4:
                status += mActivity.getResources().getString(R.string.card_4d_status4);
                break;
            case 5:
                status += mActivity.getResources().getString(R.string.card_4d_status5);
                break;
            case 6:
                status += mActivity.getResources().getString(R.string.card_4d_status6);
                break;
        }
        return status;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_4g_details_layout;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the fields are cleared, so no late message finds mDeviceInfoBean null
        // after teardown.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        mDeviceInfoBean = null;
        cardInfo = null;
        card4gOrderFragment = null;
        card4GPayFragment = null;
        super.onDestroyView();
    }

    @Override
    public void leftClick() {
        super.leftClick();
        mActivity.onBackPressed();
    }

    @Override
    public boolean onBackPressed() {

        // Back first closes a page shown in the child container and returns true. Returning false
        // lets the activity handle back when the container is empty.
        if (getFragment(R.id.card_4g_details_layout_fl) != null) {
            removeFragment(R.id.card_4g_details_layout_fl);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void onSingleClick(View v) {
        // Same guards as initCreat, applied before any button is handled.
        if (mDeviceInfoBean == null) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
            return;
        } else if (mDeviceInfoBean.getmDevicePropertyBean() == null) {
            creatDialog(0, mActivity.getResources().getString(R.string.whether_reacquire_ccid_error));
            return;
        }
        switch (v.getId()) {
            case R.id.card_4g_details_layout_itv1:
                if (cardInfo != null)
                    creatCard4GPayFragment();
                else
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                break;
            case R.id.card_4g_details_layout_itv2:
                if (cardInfo != null)
                    creatCard4gOrderFragment();
                else
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                break;
            case R.id.card_4g_details_layout_itv3:
                // Needs a non-empty CCID and assumes getNetLteConfigBean returns non-null.
                if (mDeviceInfoBean != null && mDeviceInfoBean.getmDevicePropertyBean() != null && !TextUtils.isEmpty(mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID())) {
                    // The loading dialog tagged 65670 opens only if the query was accepted; the
                    // 65671 reply closes it.
                    if (Card4GController.getInstance().queryCardInfo(mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID(), mDeviceInfoBean.getDeviceId())) {
                        handleMessage(Message.obtain(null, 65592, 65670, 0));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
                }
                break;
        }
    }

    private void creatCard4GPayFragment() {
        if (card4GPayFragment == null) {
            card4GPayFragment = new Card4GPayFragment();
        }
        // The check stops the same fragment instance from being replaced into the container again
        // while it is already added.
        if (!FragmentCheckUtil.fragmentIsAdd(card4GPayFragment)) {
            replaceFragment(card4GPayFragment, R.id.card_4g_details_layout_fl, "Card4GPayFragment");
        }
    }

    private void creatCard4gOrderFragment() {
        if (card4gOrderFragment == null) {
            card4gOrderFragment = new Card4gOrderFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(card4gOrderFragment)) {
            replaceFragment(card4gOrderFragment, R.id.card_4g_details_layout_fl, "Card4gOrderFragment");
        }
    }


    @Override
    public void onFastClick(View v) {

    }

    // 65592 shows and 65593 hides the loading dialog; arg1 identifies the request it belongs to.
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65592:
                ((HomeAcitivty) mActivity).creatLoadDialog("", msg.arg1);
                break;
            case 65593:
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            // Closes the 65670 dialog for every reply, but redraws only when msg.obj matches this
            // device's id and the property bean is present.
            case 65671:
                handleMessage(Message.obtain(null, 65593, 65670, 0));
                if (mDeviceInfoBean != null && mDeviceInfoBean.getDeviceId().equals((String) msg.obj)) {
                    if (mDeviceInfoBean.getmDevicePropertyBean() != null) {
                        initCardInfo();
                    }
                }
                break;
            // On arg1 0 the prepay bean is passed to PayController.payWx and the 65677 dialog
            // stays open. On any other arg1 that dialog is closed here.
            case 65677:
                if (msg.arg1 == 0) {
                    if (msg.obj != null)
                        PayController.getInstance().payWx((PrepayIdBean) msg.obj);
                } else {
                    handleMessage(Message.obtain(null, 65593, 65677, 0));
                }
                break;
            case 65679:
                // Each of the three outcomes closes the loading dialog without a request code and
                // shows its own toast. arg1 1 and other nonzero values show different failure
                // texts, and 0 shows success.
                if (msg.arg1 == 1) {
                    ((HomeAcitivty) mActivity).cancleLoadDialog();
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.purchase_abnormal_contact_customer_service));
                } else if (msg.arg1 != 0) {
                    ((HomeAcitivty) mActivity).cancleLoadDialog();
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.purchase_fails_contact_customer_service_if_you_have_any_questions));
                } else {
                    ((HomeAcitivty) mActivity).cancleLoadDialog();
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.purchase_successful_check_my_order));
                }
                break;
            case 65681:
                if (msg.arg1 == 0) {
                    // The order list is delivered only when the order page is currently added;
                    // otherwise it is dropped.
                    if (card4gOrderFragment != null && card4gOrderFragment.isAdded()) {
                        card4gOrderFragment.updataOrder((ArrayList) msg.obj);
                    }
                }
                break;
        }
        // Returns false for every message, including the ones handled above.
        return false;
    }

    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean) {
        mDeviceInfoBean = deviceInfoBean;
    }

    public DeviceInfoBean getDeviceInfo() {
        return mDeviceInfoBean;
    }

    /**
     * Needs mDeviceInfoBean with its property bean. When merchant info for WX_TYPE is missing, it
     * only requests that info and shows the 65678 dialog; no prepay id is created, so the caller
     * has to try again.
     */
    public void creatPrepayid(TrafficPackageBean trafficPackageBean) {
        if (mPersenter == null)
            return;
        if (PayController.getInstance().getPayMerchantInfoBean(PayController.WX_TYPE) == null) {
            PayController.getInstance().getPayMerchantInfo(UserInfoController.getInstance().getUserInfoBean(), true);
            handleMessage(Message.obtain(null, 65592, 65678, 0));
        } else {
            // The 65677 dialog opens only when the presenter accepted the request; the 65677 reply
            // handled above closes it on failure.
            if (mPersenter.creatPrepayid(trafficPackageBean, mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID())) {
                handleMessage(Message.obtain(null, 65592, 65677, 0));
            }

        }

    }

    /**
     * Does nothing when the presenter is null. The 65681 dialog opens only if the order request
     * was sent.
     */
    public void getCard4gOrder() {
        if (mPersenter != null) {
            if (mPersenter.getCard4gOrder(mDeviceInfoBean.getmDevicePropertyBean().getNetLteConfigBean().getCCID())) {
                handleMessage(Message.obtain(null, 65592, 65681, 0));
            }
        }
    }

    /**
     * The dialog type is ignored; any confirmation asks DeviceListController to fetch this
     * device's properties again.
     */
    public void selectSure(int type) {
        DeviceListController.getInstance().getDeviceProperty(mDeviceInfoBean.getDeviceId());
    }


}
