/*
 * Creates a face library on the parent DeviceAIFragment's device from just a name and a type. init
 * copies the device id and fills the three type options. Taps on the name and type rows open
 * dialogs that are created once and reused, and editChange2 and editChange write the chosen values
 * into the labels. The add button checks the name, maps the type label to a number and asks the
 * parent to add the library with an empty channel list. handleMessage reacts to the add result by
 * requesting the library list, caches it per device in DeviceAIFragment.mFaceLibListMap, refreshes
 * the parent and leaves.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.FaceLibBean;
import com.ml.yunmonitord.model.FaceLibLinkBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AIFaceLibAdd4HVRFragment extends BaseFragment<DeviceAIFragment> implements View.OnClickListener {
    public static final String TAG = "AIFaceLibAdd4HVRFragment";
    @BindView(R.id.facelib_add_back)
    ImageView mBackView;
    @BindView(R.id.facelib_add_tv1)
    TextView mFaceLibNameTextView;
    @BindView(R.id.facelib_add_ly1)
    LinearLayout mFaceLibNameLayout;
    @BindView(R.id.facelib_add_tv2)
    TextView mFaceLibTypeTextView;
    @BindView(R.id.facelib_add_ly2)
    LinearLayout mFaceLibTypeLayout;
    @BindView(R.id.facelib_add_lv)
    ListView mListView;
    @BindView(R.id.facelib_add_selectall)
    TextView mSelectTextView;
    @BindView(R.id.facelib_add_add)
    TextView mAddTextView;
    Gson gson = new Gson();
    List<String> mLibList = new ArrayList<String>();
    List<String> mTypeList = new ArrayList<String>();
    ConcurrentHashMap<String, FaceLibBean.EngineItemsBean> mFaceLibMap = new ConcurrentHashMap<String, FaceLibBean.EngineItemsBean>();
    private SureCancleEditDialogFragment mSureCancleEditDialogFragment;//名称编辑界面
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;//类型选择界面
    boolean mSelectAllFlag = false;//是否全选
    int mCurPos = 0;
    /**
     * Key into the shared face-library cache; it stays empty until init copies it from the parent,
     * and handleMessage relies on it being set by then.
     */
    String mCurDeviceId = "";

    @Override
    public boolean handleMessage(Message msg) {
        // Dispatches on msg.what; each branch casts msg.obj to the bean its code carries, and the
        // method always returns false.
        switch (msg.what) {
            case 65892:
                if (msg.obj != null) {
                    FaceLibBean bean = (FaceLibBean) msg.obj;
                    // Null engine items fall through to the data-error toast. An empty list gets
                    // its own toast and leaves both the cache and the screen as they are.
                    if (bean != null && bean.getEngineItems() != null) {
                        if (bean.getEngineItems() != null && bean.getEngineItems().size() == 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string35));
                            break;
                        }
                        // Locks the static map shared with DeviceAIFragment so this device's
                        // read-then-write is not interleaved with others holding the same lock. An
                        // existing entry is updated in place, and replace puts that same object
                        // back; otherwise a new bean is stored. Either way the entry gets the
                        // current time, the reply's result code and its items.
                        synchronized (DeviceAIFragment.mFaceLibListMap) {
                            FaceLibBean libBean = DeviceAIFragment.mFaceLibListMap.get(mCurDeviceId);
                            if (libBean != null) {
                                libBean.setCurOptTime(System.currentTimeMillis());
                                libBean.setResultCode(bean.getResultCode());
                                libBean.setEngineItems(bean.getEngineItems());
                                DeviceAIFragment.mFaceLibListMap.replace(mCurDeviceId, libBean);
                            } else {
                                libBean = new FaceLibBean();
                                libBean.setCurOptTime(System.currentTimeMillis());
                                libBean.setResultCode(bean.getResultCode());
                                libBean.setEngineItems(bean.getEngineItems());
                                DeviceAIFragment.mFaceLibListMap.put(mCurDeviceId, libBean);
                            }
                        }
                        // The parent rebuilds from the cache just written, then this screen closes
                        // through the activity unless flagLeftClick() returns true.
                        getMyParentFragment().refreshLib();
                        if (!flagLeftClick()) {
                            mActivity.onBackPressed();
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
                    }
                }
                break;
            case 65893:
                if (msg.obj != null) {
                    ResultBean bean = (ResultBean) msg.obj;
                    if (bean != null) {
                        // Code 0 is treated as success: a toast, then a list request tagged 65892
                        // so the branch above updates the cache. Code 31 shows its own message,
                        // and any other code shows the generic error.
                        if (bean.getCode() == 0) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.face_lib_string9) +
                                    MyApplication.getResourcesContext().getResources().getString(R.string.success));
                            getMyParentFragment().getAIFaceLib(65892, 0, 100);
                        } else if (bean.getCode() == 31) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.face_lib_string51));
                        } else {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                        }
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_facelib_add4hvr_layout;
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initCreat() {
        // The registration under TAG is removed again in onDestroyView; init runs next so the
        // listeners and device id exist before any interaction.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The select-all flag starts true with the deselect text shown. The type label starts on the
     * first option, which the add handler maps to type 1.
     */
    public void init() {
        mCurDeviceId = getMyParentFragment().getDeviceInfoBean().getDeviceId();
        mBackView.setOnClickListener(this);
        mFaceLibNameLayout.setOnClickListener(this);
        mFaceLibTypeLayout.setOnClickListener(this);
        mSelectTextView.setOnClickListener(this);
        mAddTextView.setOnClickListener(this);
        mSelectAllFlag = true;
        mSelectTextView.setText(getString(R.string.no_select_all));

        // Cleared first so a repeated init does not duplicate options; this order is the order
        // passed to the type dialog.
        mTypeList.clear();
        mTypeList.add(getString(R.string.face_lib_string12));
        mTypeList.add(getString(R.string.face_lib_string13));
        mTypeList.add(getString(R.string.face_lib_string38));
        mFaceLibTypeTextView.setText(getString(R.string.face_lib_string12));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.facelib_add_back:
                // Leaves through the activity's back handling unless flagLeftClick() returns true.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.facelib_add_add:
                // Nothing is ever added to this list on this screen, so the add request always
                // carries no channel links.
                List<FaceLibLinkBean> list = new ArrayList<FaceLibLinkBean>();
                // The name is trimmed before the checks, so "  lib1 " is sent as "lib1". It must
                // be non-empty, contain no space according to Utils.containSpace, and be at most
                // 20 characters, so 21 fails. Each failure shows a toast and sends nothing.
                String libname = mFaceLibNameTextView.getText().toString().trim();
                if (TextUtils.isEmpty(libname)) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string5) + getString(R.string.can_not_empty));
                    break;
                }
                if (Utils.containSpace(libname)) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string36));
                    break;
                }
                if (libname.length() > 20) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string5) + getString(R.string.face_lib_string33));
                    break;
                }
                // Type comes from comparing the label text with the option strings: the first
                // option gives 1, the second gives 2, and anything else, including the third
                // option, gives 4.
                int type = mFaceLibTypeTextView.getText().toString().equals(getString(R.string.face_lib_string12)) ? 1 : (mFaceLibTypeTextView.getText().toString().equals(getString(R.string.face_lib_string13)) ? 2 : 4);
                // Tagged 65893, the value whose handleMessage branch expects a ResultBean.
                getMyParentFragment().addAIFaceLib(65893, libname, type, 1, list);
                break;
            case R.id.facelib_add_ly1:
                // Passes type 2 so the editor works on the name, prefilled with the current
                // trimmed label.
                chooseEditFragment(getString(R.string.face_lib_string5), mFaceLibNameTextView.getText().toString().trim(), 2);
                break;
            case R.id.facelib_add_ly2:
                chooseChannelFragment(v.getId(), getString(R.string.face_lib_string6), mTypeList);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    /**
     * The dialog is built once and reused. It is only refilled and shown while not already
     * showing, so repeated taps never open a second copy.
     */
    private void chooseChannelFragment(int id, String title, List<String> list) {
        if (mChannelEncodeSetDialogFragment == null)
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(id, title, list);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    /**
     * Puts the chosen text on the type label and ignores flag. The add handler maps this text back
     * to a number, so only text equal to the first or second mTypeList entry yields 1 or 2.
     */
    public void editChange(String result, int flag) {
        mFaceLibTypeTextView.setText(result);
    }

    /**
     * @param title 标题
     * @param name  相似度数值,或者  人脸库名称
     * @param type  1:相似度，2：人脸库名称
     */
    private void chooseEditFragment(String title, String name, int type) {
        // Uses the same lazy, show-once pattern as chooseChannelFragment; the last three arguments
        // are fixed as two empty strings and 0.
        if (mSureCancleEditDialogFragment == null)
            mSureCancleEditDialogFragment = new SureCancleEditDialogFragment<>();
        if (!FragmentCheckUtil.dialogFragmentIsShow(mSureCancleEditDialogFragment)) {
            mSureCancleEditDialogFragment.initData(title, name, type, "", "", 0);
            mSureCancleEditDialogFragment.show(getChildManager(), "SureCancleEditDialogFragment");
        }
    }

    /**
     * Flag values match chooseEditFragment's type. Only 2 changes anything, replacing the name
     * label; 1 and any other flag leave the screen unchanged.
     */
    public void editChange2(String result, int flag) {
        switch (flag) {
            case 1:
                //相似度
                break;
            case 2:
                //人脸库名称
                mFaceLibNameTextView.setText(result);
                break;
            default:
                break;
        }
    }

}
