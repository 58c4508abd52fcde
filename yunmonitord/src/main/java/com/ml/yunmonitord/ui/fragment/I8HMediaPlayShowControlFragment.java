/*
 * Shows a panel of on-screen-display toggles for the parent player's current channel and sends
 * changes back through the parent. On creation it registers with LiveDataBusController under TAG,
 * reads the channel from the parent and asks the parent for that channel's OSD settings. The reply
 * reaches handleMessage, which closes the loading dialog, stores the bean and fills the check
 * boxes. Ticking a box calls OnItemViewClick, which builds a JSON body and passes it to the
 * parent's setOSDInfo; the answer to that comes back as another message that only shows a toast.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.MediaPlayShowControlAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.OSDBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;

import org.json.JSONObject;

public class I8HMediaPlayShowControlFragment extends BaseFragment<I8HMediaPlayFragment> implements MediaPlayShowControlAdapter.OnItemClick {

    public static final String TAG = "I8HMediaPlayShowControlFragment";
    @BindView(R.id.select_name)
    TextView select_name;
    @BindView(R.id.select_is)
    CheckBox select_is;
    @BindView(R.id.select_name2)
    TextView select_name2;
    @BindView(R.id.select_is2)
    CheckBox select_is2;
    @BindView(R.id.select_name3)
    TextView select_name3;
    @BindView(R.id.select_is3)
    ImageView select_is3;
    @BindView(R.id.share_device_layout_cl_context3)
    ConstraintLayout shareDeviceLayoutClContext3;

    /**
     * Last OSD settings received, null until the first successful reply; while it is null
     * OnItemViewClick sends nothing, and in multi-channel mode its fields fill the parts of the
     * request this panel does not edit.
     */
    OSDBean osd;

    @BindView(R.id.media_play_show_control_layout_root)
    ConstraintLayout mediaPlayShowControlLayoutRoot;
    @BindView(R.id.media_play_show_control_layout_root2)
    ConstraintLayout mediaPlayShowControlLayoutRoot2;

    /**
     * Channel whose OSD is read and written; initCreat replaces it with the parent's current
     * channel, so the initial 1 only holds before that.
     */
    int mCurChannel = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_play_show_control_layout;
    }

    @Override
    public void initCreat() {

        // Paired with the removeRegister call in onDestroyView, which passes the same TAG and
        // instance.
        LiveDataBusController.getInstance().addRegister(I8HMediaPlayShowControlFragment.TAG, this, null);

        mCurChannel = getMyParentFragment().getCurChannel();

        mediaPlayShowControlLayoutRoot.setOnClickListener(this);
        select_is3.setOnClickListener(this);
        select_is2.setOnClickListener(this);
        select_is.setOnClickListener(this);

        // The third row is hidden, so only the first two check boxes can be used in this panel.
        shareDeviceLayoutClContext3.setVisibility(View.GONE);

        getMyParentFragment().

                getOSDInfo(mCurChannel);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(I8HMediaPlayShowControlFragment.TAG, this, null);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.media_play_show_control_layout_root:
                // Tapping the root layout closes the panel through the activity's back handling.
                mActivity.onBackPressed();
                break;
            case R.id.select_is:
                // A CheckBox toggles before its click listener runs, so isChecked already holds
                // the new state.
                OnItemViewClick(0, select_is.isChecked());
                break;
            case R.id.select_is2:
                OnItemViewClick(1, select_is2.isChecked());
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // OSD info received
            case 20598: {
                // close the loading dialog opened for this request
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                // An arg1 of 0 marks a successful request; any other value shows the generic
                // network error toast.
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean bean = (I8HReplayRequsetBean) msg.obj;
                    // A null result shows a data-error toast and leaves the stored osd and the
                    // check boxes as they were.
                    OSDBean osd = (OSDBean) bean.getResultData();
                    if (osd != null) {
                        setOSD(osd);
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
            }
            break;
            // result of setting the OSD info
            case 20599: {
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    I8HReplayRequsetBean bean = (I8HReplayRequsetBean) msg.obj;
                    boolean osd = (boolean) bean.getResultData();
                    // Success and failure differ only in the toast; the check boxes keep the state
                    // the user gave them.
                    if (osd) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
            }
            break;
            // Opens the loading dialog keyed by arg1; the 65593 branch closes the dialog with the
            // same key, and the OSD branches pass their own message code as that key, e.g. 20598.
            case 65592: {
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
            }
            break;
            case 65593: {
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
            }
            break;
        }
        return false;
    }


    /**
     * Stores the bean for later writes, then redraws the check boxes from it.
     */
    public void setOSD(OSDBean osd) {
        this.osd = osd;
        initOSD(osd);
    }

    private void initOSD(OSDBean osd) {
        // With no data both boxes are cleared and the third row's image is set to the gray box.
        if (osd == null) {
            select_is.setChecked(false);
            select_is2.setChecked(false);
            select_is3.setBackgroundResource(R.mipmap.checkbox_gray);
        } else {

            // Labels are set only once data arrives, and the string array needs at least three
            // entries.
            String[] names = mActivity.getResources().getStringArray(R.array.device_show_control);

            select_name.setText(names[0]);
            select_name2.setText(names[1]);
            select_name3.setText(names[2]);

            // Any nonzero IsShowChanName counts as shown.
            if (osd.getIsShowChanName() == 0) {
                select_is.setChecked(false);
            } else {
                select_is.setChecked(true);
            }

            // On single-channel devices the second box is ticked if either IsShowOSD or
            // IsDisplayWeek is 1, e.g. IsShowOSD 0 with IsDisplayWeek 1 still ticks it; on
            // multi-channel devices only IsDisplayWeek counts. A null value counts as off.
            if (getMyParentFragment().mDeviceInfoBean.getChanNum() == 1) {
                if ((osd.getIsShowOSD() != null && osd.getIsShowOSD() == 1) || (osd.getIsDisplayWeek() != null && osd.getIsDisplayWeek() == 1)) {
                    select_is2.setChecked(true);
                } else {
                    select_is2.setChecked(false);
                }
            } else {
                if (osd.getIsDisplayWeek() != null && osd.getIsDisplayWeek() == 1) {
                    select_is2.setChecked(true);
                } else {
                    select_is2.setChecked(false);
                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Builds the JSON body for one changed box and sends it through the parent's setOSDInfo.
     * Position 0 is the channel-name box; position 1 is the second box, whose state goes into both
     * IsShowOSD and IsDisplayWeek. The isCheck argument is not read; the current state of the
     * boxes is used instead.
     */
    @Override
    public void OnItemViewClick(int position, boolean isCheck) {
        try {
            JSONObject json = new JSONObject();
            if (position == 0) {
                json.put("IsShowChanName", select_is.isChecked() ? 1 : 0);
            } else if (position == 1) {
                json.put("IsShowOSD", select_is2.isChecked() ? 1 : 0);
                json.put("IsDisplayWeek", select_is2.isChecked() ? 1 : 0);
            }
            if (osd == null) {
                return;
            }
            // Single-channel devices get only the changed keys, and the request always targets
            // channel 1 rather than mCurChannel.
            if (getMyParentFragment().mDeviceInfoBean.getChanNum() == 1) {
                getMyParentFragment().setOSDInfo(1, json);
            } else {
                // Multi-channel devices get a full record: the other box's key is added so both
                // flags match the screen, and the remaining fields are copied from osd.
                if (position == 0) {
                    json.put("IsDisplayWeek", select_is2.isChecked() ? 1 : 0);
                } else {
                    json.put("IsShowChanName", select_is.isChecked() ? 1 : 0);
                }
                json.put("ChanName", osd.getChanName());
                json.put("ChanNameTopLeftW", osd.getChanNameTopLeftW());
                json.put("ChanNameTopLeftH", osd.getChanNameTopLeftH());
                json.put("OSDTopLeftW", osd.getOSDTopLeftW());
                json.put("OSDTopLeftH", osd.getOSDTopLeftH());
                json.put("OSDType", osd.getOSDType());
                json.put("OSDHourType", osd.getOSDHourType());
                // The channel-name X and Y positions and the OSD Y position are sent as 0, while
                // the OSD X position is copied from osd.
                json.put("ChanNameTopLeftX", 0);
                json.put("ChanNameTopLeftY", 0);
                json.put("OSDTopLeftX", osd.getOSDTopLeftX());
                json.put("OSDTopLeftY", 0);
                getMyParentFragment().setOSDInfo(mCurChannel, json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
