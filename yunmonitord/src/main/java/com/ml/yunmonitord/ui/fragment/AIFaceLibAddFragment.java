/*
 * Creates a face library and links it to device channels, each with a similarity value. init
 * builds Face2Channel rows, shows them through FaceChannelAdapter, wires the adapter's callbacks
 * and fills the three type options. The row list is shared by the adapter, the select-all toggle
 * and the similarity editor, and mCurPos marks which row an edit targets. The add button checks
 * the name, maps the type label to a number, turns each checked row into a FaceLibLinkBean and
 * asks the parent to add the library. handleMessage then requests the library list, caches it per
 * device in DeviceAIFragment.mFaceLibListMap, refreshes the parent and closes.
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
import com.ml.yunmonitord.adapter.FaceChannelAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.Face2Channel;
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

public class AIFaceLibAddFragment extends BaseFragment<DeviceAIFragment> implements View.OnClickListener {
    public static final String TAG = "AIFaceLibAddFragment";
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
    private SureCancleEditDialogFragment mSureCancleEditDialogFragment;//名称/相似度编辑界面
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;//类型选择界面
    /**
     * One int per channel position, 128 after init. A slot holding 1 becomes a row for channel
     * index+1.
     */
    ArrayList<Integer> mChannelLists = new ArrayList<Integer>();
    /**
     * The rows the adapter draws and the add handler reads. The adapter gets this same list
     * object, so refresh or notifyDataSetChanged redraws whatever the handlers changed in it.
     */
    List<Face2Channel> mFace2ChannelList = new ArrayList<Face2Channel>();
    FaceChannelAdapter mFaceChannelAdapter = null;
    /**
     * True while every row is checked; the toggle then shows the deselect text, and the next tap
     * unchecks all rows.
     */
    boolean mSelectAllFlag = false;//是否全选
    /**
     * The row the similarity editor writes to. The adapter's onclick callback sets it before
     * opening the dialog, and editChange2 reads it.
     */
    int mCurPos = 0;
    /**
     * Cache key for DeviceAIFragment.mFaceLibListMap; it stays empty until init copies the
     * parent's device id.
     */
    String mCurDeviceId = "";

    @Override
    public boolean handleMessage(Message msg) {
        // Dispatches on msg.what and always returns false; each branch casts msg.obj to the bean
        // its code carries.
        switch (msg.what) {
            case 65892:
                if (msg.obj != null) {
                    FaceLibBean bean = (FaceLibBean) msg.obj;
                    // Null engine items fall to the data-error toast. An empty list shows its own
                    // toast and stops without touching the cache or leaving the screen.
                    if (bean != null && bean.getEngineItems() != null) {
                        if (bean.getEngineItems() != null && bean.getEngineItems().size() == 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string35));
                            break;
                        }
                        // The read-then-write on the shared static map happens under its lock. An
                        // existing device entry is updated in place and re-put with replace;
                        // otherwise a new bean is stored. Both paths record the current time, the
                        // result code and the items.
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
                        // The parent refreshes from the cache just written. The screen then closes
                        // unless flagLeftClick() returns true.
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
                        // Code 0 counts as success: a toast, then a list request tagged 65892
                        // whose reply the branch above caches. Every other code gets the generic
                        // error, with no special cases here.
                        if (bean.getCode() == 0) {
                            ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.face_lib_string9) +
                                    MyApplication.getResourcesContext().getResources().getString(R.string.success));
                            getMyParentFragment().getAIFaceLib(65892, 0, 100);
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
        return R.layout.fragment_ai_facelib_add_layout;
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
        // Paired with removeRegister in onDestroyView; init follows so listeners, rows and the
        // device id are ready.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void init() {
        mCurDeviceId = getMyParentFragment().getDeviceInfoBean().getDeviceId();
        mBackView.setOnClickListener(this);
        mFaceLibNameLayout.setOnClickListener(this);
        mFaceLibTypeLayout.setOnClickListener(this);
        mSelectTextView.setOnClickListener(this);
        mAddTextView.setOnClickListener(this);
        // Fills 128 slots with 0 before the rows are built from them.
        for (int index = 0; index < 128; index++) {
            mChannelLists.add(0);
        }
        mFace2ChannelList.clear();
        // Device type 0 gets one row per slot holding 1, numbered from one: slot 4 becomes channel
        // "5", checked, with similarity "80". Any other type gets a single checked row for channel
        // "1" at "80".
        if (getMyParentFragment().getDeviceInfoBean().getDeviceType() == 0) {
            for (int index = 0; index < mChannelLists.size(); index++) {
                if (mChannelLists.get(index) == 1) {
                    Face2Channel face2Channel = new Face2Channel();
                    face2Channel.setChannel((index + 1) + "");
                    face2Channel.setCheck(true);
                    face2Channel.setSimilar("80");
                    mFace2ChannelList.add(face2Channel);
                }
            }
        } else {
            Face2Channel face2Channel = new Face2Channel();
            face2Channel.setChannel("1");
            face2Channel.setCheck(true);
            face2Channel.setSimilar("80");
            mFace2ChannelList.add(face2Channel);
        }
        // Every row starts checked, so the flag starts true with the deselect text showing.
        mSelectAllFlag = true;
        mSelectTextView.setText(getString(R.string.no_select_all));
        // The adapter works on the same list object as this fragment; the trailing 1 is passed as
        // given.
        mFaceChannelAdapter = new FaceChannelAdapter(MyApplication.getInstance(), mFace2ChannelList, 1);
        mListView.setAdapter(mFaceChannelAdapter);
        mFaceChannelAdapter.buttonSetOnclick(new FaceChannelAdapter.ButtonInterface() {
            @Override
            public void onclick(int pos, Face2Channel bean, int flag) {
                // A null row is ignored. Otherwise the position is stored so editChange2 can write
                // the edited similarity back, and type 1 opens the editor in similarity mode,
                // prefilled with the row's value.
                if (bean == null) {
                    return;
                }
                mCurPos = pos;
                chooseEditFragment(getString(R.string.face_lib_string8), bean.getSimilar(), 1);
            }

            @Override
            public void selsectChange() {
                // Rescans all rows after a check change. If every row is checked, or there are no
                // rows, the flag is set and the deselect text shows; any unchecked row clears the
                // flag and shows the select-all text.
                boolean selectFlag = true;
                for (int i = 0; i < mFace2ChannelList.size(); i++) {
                    if (!mFace2ChannelList.get(i).isCheck()) {
                        selectFlag = false;
                        break;
                    }
                }
                if (selectFlag) {
                    mSelectAllFlag = true;
                    mSelectTextView.setText(getString(R.string.no_select_all));
                } else {
                    mSelectAllFlag = false;
                    mSelectTextView.setText(getString(R.string.select_all));
                }
            }
        });

        // Cleared first so re-running init cannot duplicate options; this order is what the type
        // dialog receives.
        mTypeList.clear();
        mTypeList.add(getString(R.string.face_lib_string12));
        mTypeList.add(getString(R.string.face_lib_string13));
        mTypeList.add(getString(R.string.face_lib_string14));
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
                List<FaceLibLinkBean> list = new ArrayList<FaceLibLinkBean>();
                // The name is trimmed first, so "  lib1 " is sent as "lib1". It must be non-empty,
                // contain no space according to Utils.containSpace, and have at most 20
                // characters. Each failed check toasts and sends nothing.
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
                // Compares the label with the option strings: the first option gives 1, the second
                // gives 2, and the third option or any other text gives 0.
                int type = mFaceLibTypeTextView.getText().toString().equals(getString(R.string.face_lib_string12)) ? 1 : (mFaceLibTypeTextView.getText().toString().equals(getString(R.string.face_lib_string13)) ? 2 : 0);
                // Only checked rows become links, with both values parsed from the row strings by
                // Integer.valueOf. A checked row with channel "1" and similarity "80" adds ch=1,
                // similarity=80; an unchecked row adds nothing.
                for (int index = 0; index < mFace2ChannelList.size(); index++) {
                    FaceLibLinkBean linkBean = new FaceLibLinkBean();
                    if (mFace2ChannelList.get(index).isCheck()) {
                        linkBean.setSimilarity(Integer.valueOf(mFace2ChannelList.get(index).getSimilar()));
                        linkBean.setCh(Integer.valueOf(mFace2ChannelList.get(index).getChannel()));
                        list.add(linkBean);
                    }
                }
                // Tagged 65893, the value whose handleMessage branch expects a ResultBean.
                getMyParentFragment().addAIFaceLib(65893, libname, type, 1, list);
                break;
            case R.id.facelib_add_ly1:
                // Type 2 opens the editor for the library name, prefilled with the current trimmed
                // label.
                chooseEditFragment(getString(R.string.face_lib_string5), mFaceLibNameTextView.getText().toString().trim(), 2);
                break;
            case R.id.facelib_add_ly2:
                chooseChannelFragment(v.getId(), getString(R.string.face_lib_string6), mTypeList);
                break;
            case R.id.facelib_add_selectall:
                // With exactly one row the toggle does nothing, so that row keeps its state.
                if (mFace2ChannelList.size() == 1) {
                    break;
                }
                // Flips the flag and sets every row to match, then redraws. For example, from the
                // initial all-checked state one tap unchecks every row and shows the select-all
                // text.
                if (mSelectAllFlag) {
                    mSelectAllFlag = false;
                    mSelectTextView.setText(getString(R.string.select_all));
                    for (int index = 0; index < mFace2ChannelList.size(); index++) {
                        mFace2ChannelList.get(index).setCheck(false);
                    }
                } else {
                    mSelectAllFlag = true;
                    mSelectTextView.setText(getString(R.string.no_select_all));
                    for (int index = 0; index < mFace2ChannelList.size(); index++) {
                        mFace2ChannelList.get(index).setCheck(true);
                    }
                }
                mFaceChannelAdapter.refresh(mFace2ChannelList);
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
     * Built once and reused; it is refilled and shown only while not already showing, so repeated
     * taps do not stack dialogs.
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
     * Sets the type label from the dialog text and ignores flag. The add handler maps it back, and
     * only text equal to the first or second mTypeList entry gives type 1 or 2.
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
        // Uses the same reuse-and-show-once pattern as chooseChannelFragment, with the last three
        // arguments fixed as two empty strings and 0.
        if (mSureCancleEditDialogFragment == null)
            mSureCancleEditDialogFragment = new SureCancleEditDialogFragment<>();
        if (!FragmentCheckUtil.dialogFragmentIsShow(mSureCancleEditDialogFragment)) {
            mSureCancleEditDialogFragment.initData(title, name, type, "", "", 0);
            mSureCancleEditDialogFragment.show(getChildManager(), "SureCancleEditDialogFragment");
        }
    }

    /**
     * Flags follow chooseEditFragment's type. Flag 1 stores the result string as the similarity of
     * the row at mCurPos and redraws the list, flag 2 replaces the name label, and other flags are
     * ignored.
     */
    public void editChange2(String result, int flag) {
        switch (flag) {
            case 1:
                //相似度
                mFace2ChannelList.get(mCurPos).setSimilar(result);
                mFaceChannelAdapter.notifyDataSetChanged();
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
