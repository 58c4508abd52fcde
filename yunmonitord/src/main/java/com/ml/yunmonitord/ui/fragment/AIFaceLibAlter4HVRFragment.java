/*
 * Lets the user rename a face library on the current device and change its type, then refreshes
 * the shared library list. init copies the device's cached entries from
 * DeviceAIFragment.mFaceLibListMap into a local map and shows the name and type of the library
 * chosen through setCurLib. Two dialogs write their choices back into the name and type text views
 * through editChange2 and editChange. The alter button checks the name and asks the parent
 * fragment to send request 65909. handleMessage answers that reply by requesting the list with
 * 65892, stores the list back into the shared map and closes the screen.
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

/**
 * Typed on DeviceAIFragment so getMyParentFragment gives this screen the device info, the shared
 * library cache and the request methods alterAIFaceLib, getAIFaceLib and refreshLib.
 */
public class AIFaceLibAlter4HVRFragment extends BaseFragment<DeviceAIFragment> implements View.OnClickListener {
    /**
     * Key this fragment registers under with LiveDataBusController in initCreat and removes again
     * in onDestroyView.
     */
    public static final String TAG = "AIFaceLibAlter4HVRFragment";

    @BindView(R.id.facelib_alter_back)
    ImageView mBackView;

    @BindView(R.id.facelib_alter_selectall)
    TextView mSelectTextView;

    @BindView(R.id.facelib_alter_lv)
    ListView mListView;

    @BindView(R.id.facelib_alter_ly1)
    LinearLayout mFaceLibNameLayout;

    @BindView(R.id.facelib_alter_ly2)
    LinearLayout mFaceLibTypeLayout;

    @BindView(R.id.facelib_alter_alter)
    TextView mAlterTextView;

    @BindView(R.id.facelib_alter_tv1)
    TextView mFaceLibNameTextView;

    @BindView(R.id.facelib_alter_tv2)
    TextView mFaceLibTypeTextView;

    /**
     * Created on the first tap on the name row and reused afterwards; its result comes back
     * through editChange2 with id 2.
     */
    private SureCancleEditDialogFragment mSureCancleEditDialogFragment;//编辑框
    /**
     * Created on the first tap on the type row and reused afterwards; its choice comes back
     * through editChange.
     */
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    Gson gson = new Gson();

    /**
     * mLibList holds, in cache order, the names of the cached libraries whose name is not empty.
     * mTypeList holds the three type labels offered by the type dialog.
     */
    List<String> mLibList = new ArrayList<>();
    List<String> mTypeList = new ArrayList<>();

    /**
     * Keyed by library name. If two cached entries share a name, the later one replaces the
     * earlier here, but the name is still added to mLibList twice.
     */
    ConcurrentHashMap<String, FaceLibBean.EngineItemsBean> mFaceLibMap = new ConcurrentHashMap<>();

    boolean mSelectAllFlag = false;

    int mCurPos = 0;

    /**
     * Empty until init reads the parent's device id; used as the key into the shared cache.
     */
    String mCurDeviceId = "";
    /**
     * 当前选择的人脸库
     */
    String mCurLib;

    /**
     * mCurLib is shown by init and sent as the old name in alterAIFaceLib, so setCurLib has to be
     * called before init runs.
     */
    public String getCurLib() {
        return mCurLib;
    }

    /**
     * 设置当前选择人脸库
     */
    public void setCurLib(String mCurLib) {
        this.mCurLib = mCurLib;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_facelib_alter4hvr_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false for every message. msg.what picks the reply type: 65892 carries a
        // FaceLibBean list and 65909 carries a ResultBean for the alter request.
        switch (msg.what) {
            case 65892:
            {
                if(msg.obj != null) {
                    FaceLibBean item = (FaceLibBean) (msg.obj);
                    if (item != null && item.getEngineItems() != null) {
                        // An empty list only shows a toast. The cache is left untouched and the
                        // screen stays open.
                        if (item.getEngineItems().size() == 0) {
                            ToastUtils.getToastUtils()
                                    .showToast(mActivity, getString(R.string.face_lib_string35));
                        } else {
                            // The shared static map is locked while it changes. An existing entry
                            // for this device is updated in place with the current time, result
                            // code and new items; otherwise a new bean with the same three values
                            // is stored.
                            synchronized (DeviceAIFragment.mFaceLibListMap) {
                                FaceLibBean faceLibBean = DeviceAIFragment.mFaceLibListMap.get(mCurDeviceId);

                                if (faceLibBean != null) {
                                    faceLibBean.setCurOptTime(System.currentTimeMillis());
                                    faceLibBean.setResultCode(item.getResultCode());
                                    faceLibBean.setEngineItems(item.getEngineItems());

                                    DeviceAIFragment.mFaceLibListMap.replace(mCurDeviceId, faceLibBean);
                                } else {
                                    FaceLibBean mFaceLibBean = new FaceLibBean();
                                    mFaceLibBean.setCurOptTime(System.currentTimeMillis());
                                    mFaceLibBean.setResultCode(item.getResultCode());
                                    mFaceLibBean.setEngineItems(item.getEngineItems());

                                    DeviceAIFragment.mFaceLibListMap.put(mCurDeviceId, mFaceLibBean);
                                }
                            }

                            // The parent rebuilds its list from the updated cache before this
                            // screen closes.
                            getMyParentFragment().refreshLib();

                            // The screen closes only when flagLeftClick returns false.
                            if (!flagLeftClick()) {
                                mActivity.onBackPressed();
                            }
                        }
                    } else {
                        ToastUtils.getToastUtils()
                                .showToast(mActivity, getString(R.string.data_error));
                    }
                }
                break;
            }
            case 65909:
            {
                if(msg.obj != null){
                    ResultBean item = (ResultBean)(msg.obj);

                    // Status 1 shows a success toast and then fetches the library list again
                    // through getAIFaceLib with the arguments 0 and 100. Its 65892 reply is
                    // handled above.
                    if(item != null && item.getStatus() == 1){
                        ToastUtils.getToastUtils()
                                .showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.face_lib_string10)+MyApplication.getResourcesContext().getResources().getString(R.string.success));

                        getMyParentFragment().getAIFaceLib(65892, 0, 100);
                    }else if(item != null && item.getStatus() == 0){
                        ArrayList<FaceLibLinkBean> link = new ArrayList<>();

                        String newLib = mFaceLibNameTextView.getText().toString().trim();

                        if (TextUtils.isEmpty(newLib)) {
                            ToastUtils.getToastUtils()
                                    .showToast(mActivity, getString(R.string.face_lib_string5) + getString(R.string.can_not_empty));
                        } else {
                            if(Utils.containSpace(newLib)){
                                ToastUtils.getToastUtils()
                                        .showToast(mActivity, getString(R.string.face_lib_string36));
                            }else {
                                // Length is counted in Java chars: a 20-char name passes and a
                                // 21-char name is rejected.
                                if (newLib.length() > 20) {
                                    ToastUtils.getToastUtils()
                                            .showToast(mActivity, getString(R.string.face_lib_string5) + getString(R.string.face_lib_string33));
                                } else {
                                    // Maps the type label back to a code: string12 gives 1,
                                    // string13 gives 2, and any other text, including string38 or
                                    // an empty label, gives 4.
                                    int type = mFaceLibTypeTextView.getText().toString().equals(getString(R.string.face_lib_string12)) ? 1
                                            : mFaceLibTypeTextView.getText().toString().equals(getString(R.string.face_lib_string13)) ? 2 : 4;

                                    getMyParentFragment().alterAIFaceLib(65909, mCurLib, newLib, type, 1, link);
                                }
                            }
                        }
                    }else{
                        ToastUtils.getToastUtils()
                                .showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                    }
                }
                break;
            }
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initCreat() {
        // Registration is paired with removeRegister in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void init() {
        // Needs the parent's device info to be available when the view is created.
        mCurDeviceId = getMyParentFragment().getDeviceInfoBean().getDeviceId();

        mBackView.setOnClickListener(this);
        mFaceLibNameLayout.setOnClickListener(this);
        mFaceLibTypeLayout.setOnClickListener(this);
        mSelectTextView.setOnClickListener(this);
        mAlterTextView.setOnClickListener(this);

        // The entry is null when no list has been stored for this device. In that case both fields
        // are blanked below.
        FaceLibBean faceLibBean = DeviceAIFragment.mFaceLibListMap.get(mCurDeviceId);
        if (faceLibBean != null) {
            mFaceLibMap.clear();
            mLibList.clear();

            List<FaceLibBean.EngineItemsBean> engineItems = faceLibBean.getEngineItems();
            if (engineItems != null && engineItems.size() > 0) {
                for (int i = 0; i < engineItems.size(); i++) {
                    // Each entry is copied into a new bean holding only the name, type and channel
                    // link list. Type and links are copied only when they are non-null, and
                    // entries with an empty name are skipped.
                    FaceLibBean.EngineItemsBean engineItemsBean = new FaceLibBean.EngineItemsBean();

                    if (!TextUtils.isEmpty(engineItems.get(i).getTargetName())) {
                        engineItemsBean.setTargetName(engineItems.get(i).getTargetName());

                        if(engineItems.get(i).getTargetType() != null){
                            engineItemsBean.setTargetType(engineItems.get(i).getTargetType());
                        }

                        if(engineItems.get(i).getLinkChList() != null){
                            engineItemsBean.setLinkChList(engineItems.get(i).getLinkChList());
                        }

                        mFaceLibMap.put(engineItems.get(i).getTargetName(), engineItemsBean);

                        mLibList.add(engineItems.get(i).getTargetName());
                    }
                }
            }

            // Shows mCurLib and the label for its type: 1 gives string12, 2 gives string13, and
            // any other non-null value gives string38. A null type leaves the label empty. For
            // example, type 3 is shown as string38 and is sent as 4 when altered.
            if (mLibList != null && mLibList.size() > 0) {
                mFaceLibNameTextView.setText(mCurLib);

                String type = "";
                if(mFaceLibMap.get(mCurLib).getTargetType() != null) {
                    int type_ = mFaceLibMap.get(mCurLib).getTargetType();

                    switch (type_) {
                        case 1:
                            type = getString(R.string.face_lib_string12);
                            break;

                        case 2:
                            type = getString(R.string.face_lib_string13);
                            break;

                        default:
                            type = getString(R.string.face_lib_string38);
                            break;
                    }
                }
                mFaceLibTypeTextView.setText(type);
            }
        } else {
            mFaceLibMap.clear();
            mLibList.clear();

            mFaceLibNameTextView.setText("");
            mFaceLibTypeTextView.setText("");
        }

        // Rebuilt on each init. The order matches the codes 1, 2 and 4 that the alter path derives
        // from these labels.
        mTypeList.clear();
        mTypeList.add(getString(R.string.face_lib_string12));
        mTypeList.add(getString(R.string.face_lib_string13));
        mTypeList.add(getString(R.string.face_lib_string38));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.facelib_alter_back:
                // Back closes the screen unless flagLeftClick returns true.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;

            case R.id.facelib_alter_ly1:
                // 库名
                chooseEditFragment(getString(R.string.face_lib_string5), mFaceLibNameTextView.getText().toString().trim(),
                        2);
                break;

            case R.id.facelib_alter_ly2:
                // 类型
                chooseChannelFragment(v.getId(), getString(R.string.face_lib_string6), mTypeList);
                break;

            case R.id.facelib_alter_alter: {
                // 修改
                ArrayList<FaceLibLinkBean> link = new ArrayList<>();

                String newLib = mFaceLibNameTextView.getText().toString().trim();

                if (TextUtils.isEmpty(newLib)) {
                    ToastUtils.getToastUtils()
                            .showToast(mActivity, getString(R.string.face_lib_string5) + getString(R.string.can_not_empty));
                } else {
                    if(Utils.containSpace(newLib)){
                        ToastUtils.getToastUtils()
                                .showToast(mActivity, getString(R.string.face_lib_string36));
                    }else {
                        if (newLib.length() > 20) {
                            ToastUtils.getToastUtils()
                                    .showToast(mActivity, getString(R.string.face_lib_string5) + getString(R.string.face_lib_string33));
                        } else {
                            int type = mFaceLibTypeTextView.getText().toString().equals(getString(R.string.face_lib_string12)) ? 1
                                    : mFaceLibTypeTextView.getText().toString().equals(getString(R.string.face_lib_string13)) ? 2 : 4;

                            getMyParentFragment().alterAIFaceLib(65909, mCurLib, newLib, type, 1, link);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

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

    private void chooseChannelFragment(int id, String title, List<String> items) {
        // The dialog is built once and reused. show is skipped while the dialog is already
        // visible, so repeated taps do not stack copies. initData runs again on each show.
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(id, title, items);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    /**
     * Called with the type dialog's choice. pid is not used, and the label chosen here is mapped
     * to a code only when alter runs.
     */
    public void editChange(String text, int pid) {
        mFaceLibTypeTextView.setText(text);
    }

    private void chooseEditFragment(String title, String editString, int id) {
        if (mSureCancleEditDialogFragment == null) {
            mSureCancleEditDialogFragment = new SureCancleEditDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mSureCancleEditDialogFragment)) {
            // The remaining initData parameters get empty strings and 0.
            mSureCancleEditDialogFragment.initData(title, editString, id, "", "", 0);
            mSureCancleEditDialogFragment.show(getChildManager(), "SureCancleEditDialogFragment");
        }
    }

    /**
     * Only id 2, the name dialog, changes anything. Id 1 and any other id are ignored.
     */
    public void editChange2(String text, int id) {
        switch (id) {
            case 1:
                break;
            case 2:
                // 库名
                mFaceLibNameTextView.setText(text);
                break;
        }
    }
}
