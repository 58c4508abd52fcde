/*
 * Shows the face libraries cached for the current device and lets the user choose, add, edit or
 * delete one. handleMessage stores each list reply in the shared static cache
 * DeviceAIFragment.mFaceLibListMap under the device id. It then calls init, which copies that
 * entry into mFaceLibMap and mLibList and shows the first library's name and type. editChange
 * shows another library by looking its name up in mFaceLibMap, so it depends on init having filled
 * that map. A confirmed delete dialog reaches selectSure, which asks the parent to delete the
 * shown name; the reply returns to handleMessage, which refetches the list on success.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.FaceLibBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AIFaceLibConfig4HVRFragment extends BaseFragment<DeviceAIFragment> implements View.OnClickListener {
    public final static String TAG = "AIFaceLibConfig4HVRFragment";
    Gson gson = new Gson();
    /**
     * Library names in reply order, without empty ones; init shows index 0 and the whole list
     * feeds the chooser dialog.
     */
    List<String> mLibList = new ArrayList<>();
    @BindView(R.id.facelib_config_back)
    ImageView mBackView;
    @BindView(R.id.facelib_config_add)
    RelativeLayout mAddTextView;
    @BindView(R.id.facelib_config_alter)
    RelativeLayout mAlterTextView;
    @BindView(R.id.facelib_config_delete)
    RelativeLayout mDeleteTextView;
    @BindView(R.id.facelib_config_ly1)
    LinearLayout mFaceLibNameLayout;
    @BindView(R.id.facelib_config_tv1)
    TextView mFaceLibNameTextView;
    @BindView(R.id.facelib_config_tv2)
    TextView mFaceLibTypeTextView;
    @BindView(R.id.facelib_config_ly2)
    LinearLayout mFaceLibTypeLayout;
    @BindView(R.id.facelib_config_lv)
    ListView mListView;
    /**
     * Created on first use and then reused every time the library chooser opens.
     */
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;
    /**
     * Key into the shared cache; it stays empty until init reads the device id from the parent
     * fragment.
     */
    String mCurDeviceId = "";
    /**
     * Maps each library name to a copy of its item. With duplicate names the later item wins here,
     * while mLibList keeps both entries.
     */
    ConcurrentHashMap<String, FaceLibBean.EngineItemsBean> mFaceLibMap = new ConcurrentHashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_facelib_config4hvr_layout;
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        // Dispatches on the reply code that was handed to the parent's request; a null msg.obj is
        // ignored and the method always returns false.
        switch (msg.what) {
            case 65892:
                if (null != msg.obj) {
                    FaceLibBean faceLibBean = (FaceLibBean) msg.obj;
                    if (null != faceLibBean && faceLibBean.getEngineItems() != null) {
                        // An empty list shows a toast and drops this device from the shared cache,
                        // so the screen is cleared.
                        if (faceLibBean.getEngineItems().size() == 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string35));
                            // Locks the same shared map that the update branch below locks, so
                            // removal and update of a device entry do not interleave.
                            synchronized (DeviceAIFragment.mFaceLibListMap) {
                                DeviceAIFragment.mFaceLibListMap.remove(mCurDeviceId);
                            }
                            init();
                        } else {
                            synchronized (DeviceAIFragment.mFaceLibListMap) {
                                // An existing entry is updated in place with the new time, result
                                // code and items, so the cached object is kept and only its fields
                                // change.
                                FaceLibBean tempFaceLibBean = DeviceAIFragment.mFaceLibListMap.get(mCurDeviceId);
                                if (null != tempFaceLibBean) {//存在
                                    tempFaceLibBean.setCurOptTime(System.currentTimeMillis());
                                    tempFaceLibBean.setResultCode(faceLibBean.getResultCode());
                                    tempFaceLibBean.setEngineItems(faceLibBean.getEngineItems());
                                    DeviceAIFragment.mFaceLibListMap.replace(mCurDeviceId, tempFaceLibBean);
                                } else {//新设备，添加进去
                                    FaceLibBean faceLibBean1 = new FaceLibBean();
                                    faceLibBean1.setCurOptTime(System.currentTimeMillis());
                                    faceLibBean1.setResultCode(faceLibBean.getResultCode());
                                    faceLibBean1.setEngineItems(faceLibBean.getEngineItems());
                                    DeviceAIFragment.mFaceLibListMap.put(mCurDeviceId, faceLibBean1);
                                }
                            }
                            init();//返回了人脸库配置
                        }
                    } else {
                        // Reached when the reply has no item list at all, as opposed to an empty
                        // one.
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));//数据错误
                    }
                }
                break;
            case 65910:
                if (null != msg.obj) {
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if (null != resultBean && resultBean.getStatus() == 1) {//删除操作成功
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.face_lib_string11) + MyApplication.getResourcesContext().getResources().getString(R.string.success));
                        // Refetches with the list reply code, so the case above refreshes the
                        // cache and the screen after the delete.
                        getMyParentFragment().getAIFaceLib(65892, 0, 100);//get人脸库配置
                    } else if (null != resultBean && resultBean.getStatus() == 0) {//事务未完成
                        // Sends the same delete again for the name shown at this moment, with the
                        // same reply code, so this branch keeps resending until a reply's status
                        // is no longer 0.
                        List<String> delList = new ArrayList<>();
                        delList.add(mFaceLibNameTextView.getText().toString());
                        getMyParentFragment().deleteAIFaceLib(65910, delList, 1);//继续删除
                    } else {
                        // A null bean or any status other than 0 or 1 ends the delete with an
                        // error toast.
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void initCreat() {
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds local state from the shared cache; it runs on creation and after every list reply,
     * so listeners, maps and texts are reset each time.
     */
    public void init() {
        mCurDeviceId = getMyParentFragment().getDeviceInfoBean().getDeviceId();//设备id
        mBackView.setOnClickListener(this);
        mFaceLibNameLayout.setOnClickListener(this);
        mAddTextView.setOnClickListener(this);
        mAlterTextView.setOnClickListener(this);
        mDeleteTextView.setOnClickListener(this);
        FaceLibBean faceLibBean = DeviceAIFragment.mFaceLibListMap.get(mCurDeviceId);
        String typeStr = "";
        if (null != faceLibBean) {//已有配置，则更新列表
            mFaceLibMap.clear();
            mLibList.clear();
            List<FaceLibBean.EngineItemsBean> engineItemsBeanList = faceLibBean.getEngineItems();
            if (null != engineItemsBeanList && engineItemsBeanList.size() > 0) {
                // Copies each item with a non-empty name into a fresh bean, taking type and linked
                // channels only when present. Example: names "A", "" and "B" give mLibList ["A",
                // "B"].
                for (int i = 0; i < engineItemsBeanList.size(); i++) {
                    FaceLibBean.EngineItemsBean engineItemsBean1 = new FaceLibBean.EngineItemsBean();
                    if (!TextUtils.isEmpty(engineItemsBeanList.get(i).getTargetName())) {//人脸库名称
                        engineItemsBean1.setTargetName(engineItemsBeanList.get(i).getTargetName());
                        if (null != engineItemsBeanList.get(i).getTargetType()) {//人脸库类型
                            engineItemsBean1.setTargetType(engineItemsBeanList.get(i).getTargetType());//人脸库类型
                        }
                        if (null != engineItemsBeanList.get(i).getLinkChList()) {//关联通道列表
                            engineItemsBean1.setLinkChList(engineItemsBeanList.get(i).getLinkChList());
                        }
                        mFaceLibMap.put(engineItemsBeanList.get(i).getTargetName(), engineItemsBean1);
                        mLibList.add(engineItemsBeanList.get(i).getTargetName());
                    }
                }
            }
            // Shows the first library. Type 1 and type 2 map to their own strings and any other
            // number to a third, while a null type leaves the type text empty. If the cache entry
            // has no named items, the previous texts stay as they were.
            if (null != mLibList && mLibList.size() > 0) {
                mFaceLibNameTextView.setText(mLibList.get(0));
                if (null != mFaceLibMap.get(mLibList.get(0)).getTargetType()) {//人脸库类型
                    int type = mFaceLibMap.get(mLibList.get(0)).getTargetType();
                    if (type == 1) {
                        typeStr = getString(R.string.face_lib_string12);
                    } else if (type == 2) {
                        typeStr = getString(R.string.face_lib_string13);
                    } else {
                        typeStr = getString(R.string.face_lib_string38);
                    }
                }
                mFaceLibTypeTextView.setText(typeStr);
            }
        } else {//无任何配置，则清空
            // With no cache entry for this device, as after an empty-list reply, both maps and
            // both texts are cleared.
            mFaceLibMap.clear();
            mLibList.clear();
            mFaceLibNameTextView.setText("");
            mFaceLibTypeTextView.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.facelib_config_back:
                // Leaves the screen only when flagLeftClick returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.facelib_config_add://新增
                getMyParentFragment().creatFaceAdd4HVRFragment();
                break;
            case R.id.facelib_config_alter://编辑
                // Passes the trimmed shown name, which is empty when no library is shown.
                getMyParentFragment().creatFaceAlter4HVRFragment(mFaceLibNameTextView.getText().toString().trim());
                break;
            case R.id.facelib_config_delete://删除
                // Asks for confirmation only when a library name is shown, so delete does nothing
                // on an empty screen.
                if (null != mFaceLibNameTextView.getText().toString()
                        && !TextUtils.isEmpty(mFaceLibNameTextView.getText().toString())) {
                    CreatDialog(R.id.facelib_config_delete, getString(R.string.face_lib_string29));
                }
                break;
            case R.id.facelib_config_ly1://分类选择
                // Opens the chooser over mLibList, tagged with this view's id.
                chooseChannelFragment(v.getId(), getString(R.string.face_lib_string5), mLibList);
                break;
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
    }

    private void chooseChannelFragment(int id, String title, List<String> list) {
        // Skips showing when the dialog is already on screen, so quick taps do not add the same
        // dialog twice.
        if (null == mChannelEncodeSetDialogFragment) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(id, title, list);
            mChannelEncodeSetDialogFragment.show(getChildManager(), ChannelEncodeSetDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Shows the library with this name. The name must be a key of mFaceLibMap, otherwise the
     * lookup returns null and the type check throws; the type mapping matches init.
     */
    public void editChange(String name, int pos) {
        mFaceLibNameTextView.setText(name);//人脸库名称
        String typeStr = "";
        if (null != mFaceLibMap.get(name).getTargetType()) {//人脸库类型
            int type = mFaceLibMap.get(name).getTargetType();
            if (type == 1) {
                typeStr = getString(R.string.face_lib_string12);
            } else if (type == 2) {
                typeStr = getString(R.string.face_lib_string13);
            } else {
                typeStr = getString(R.string.face_lib_string38);
            }
        }
        mFaceLibTypeTextView.setText(typeStr);
    }

    private void CreatDialog(int id, String content) {
        // A new dialog is made per request; the id given here is the value selectSure later
        // receives.
        SureCancleDialogFragment sureCancleDialogFragment = new SureCancleDialogFragment();
        sureCancleDialogFragment.initContent(content, id);
        sureCancleDialogFragment.show(getChildManager(), SureCancleDialogFragment.class.getSimpleName());
    }

    public void selectSure(int pos) {//点击"确定"，从SureCancleDialogFragment传过来的
        // Only the delete id has an action; other ids are ignored.
        switch (pos) {
            case R.id.facelib_config_delete:
                List<String> delList = new ArrayList<>();
                delList.add(mFaceLibNameTextView.getText().toString());
                // Deletes just the library now shown, with the reply code that handleMessage
                // treats as a delete result.
                getMyParentFragment().deleteAIFaceLib(65910, delList, 1);
                break;
        }
    }
}
