/*
 * Shows the face libraries cached for the current device, with a channel list marking the channels
 * linked to the shown library and their similarity values. handleMessage stores each list reply in
 * the shared static cache DeviceAIFragment.mFaceLibListMap and calls init. init builds the channel
 * rows, copies the cache entry into mFaceLibMap and mLibList, applies the first library's links
 * and sets a new FaceChannelAdapter. editChange applies another library's links to the same rows
 * and refreshes that adapter, so init must run first. A confirmed delete goes through selectSure
 * to the parent, and handleMessage refetches the list when the reply reports success.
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
import com.ml.yunmonitord.adapter.FaceChannelAdapter;
import com.ml.yunmonitord.model.Face2Channel;
import com.ml.yunmonitord.model.FaceLibBean;
import com.ml.yunmonitord.model.FaceLibLinkBean;
import com.ml.yunmonitord.model.ResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AIFaceLibConfigFragment extends BaseFragment<DeviceAIFragment> implements View.OnClickListener {
    public final static String TAG = "AIFaceLibConfigFragment";
    Gson gson = new Gson();
    /**
     * Library names in reply order, without empty ones; init shows index 0 and the chooser lists
     * them all.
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
     * Built on first use and reused every time the chooser opens.
     */
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;
    /**
     * Cache key, read from the parent's device info in init.
     */
    String mCurDeviceId = "";
    /**
     * Maps each name to a copy of its library item; a repeated name keeps only the later item here
     * but appears twice in mLibList.
     */
    ConcurrentHashMap<String, FaceLibBean.EngineItemsBean> mFaceLibMap = new ConcurrentHashMap<>();
    /**
     * One flag per channel index, where index i stands for channel i+1; init reads only entries
     * equal to 1.
     */
    ArrayList<Integer> mChannelLists = new ArrayList<>();
    /**
     * Rows shown by the list; the adapter gets this same list, and editChange changes its rows in
     * place.
     */
    List<Face2Channel> mFace2ChannelList = new ArrayList<>();
    /**
     * Set by init; editChange calls refresh on it, so it must be set before then.
     */
    FaceChannelAdapter mFaceChannelAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_facelib_config_layout;
    }

    @Override
    public boolean handleMessage(android.os.Message msg) {
        // Dispatches on reply codes; a null msg.obj is ignored and false is always returned.
        switch (msg.what) {
            case 65892:
                if (null != msg.obj) {
                    FaceLibBean faceLibBean = (FaceLibBean) msg.obj;
                    if (null != faceLibBean && faceLibBean.getEngineItems() != null) {
                        // An empty list shows a toast, drops this device from the shared cache and
                        // redraws the screen without any library.
                        if (faceLibBean.getEngineItems().size() == 0) {
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string35));
                            DeviceAIFragment.mFaceLibListMap.remove(mCurDeviceId);
                            init();
                        } else {
                            // Updates an existing cache entry in place or adds a new one, under
                            // the same lock the HVR config fragment uses for this map.
                            synchronized (DeviceAIFragment.mFaceLibListMap) {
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
                        // Reached when the reply has no item list, not when the list is empty.
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));//数据错误
                    }
                }
                break;
            case 65896:
                if (null != msg.obj) {
                    ResultBean resultBean = (ResultBean) msg.obj;
                    // Here a code of 0 means success; the list is then fetched again with the list
                    // reply code, so the case above redraws the screen.
                    if (null != resultBean && resultBean.getCode() == 0) {//删除操作成功
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.face_lib_string11) + MyApplication.getResourcesContext().getResources().getString(R.string.success));
                        getMyParentFragment().getAIFaceLib(65892, 0, 100);//get人脸库配置
                    } else {
                        // A null bean or a non-zero code shows an error toast, and the list is not
                        // refetched.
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
     * Rebuilds rows, maps and texts from the shared cache; it runs on creation and after each list
     * reply, so the rows are made anew each time.
     */
    public void init() {
        mCurDeviceId = getMyParentFragment().getDeviceInfoBean().getDeviceId();//设备id
        mBackView.setOnClickListener(this);
        mFaceLibNameLayout.setOnClickListener(this);
        mAddTextView.setOnClickListener(this);
        mAlterTextView.setOnClickListener(this);
        mDeleteTextView.setOnClickListener(this);
        // Refills the 128 flags, all 0, as init runs again after every list refresh. Only entries
        // set to 1 become rows below.
        mChannelLists.clear();
        for (int i = 0; i < 128; i++) {
            mChannelLists.add(0);
        }
        mFace2ChannelList.clear();
        // Device type 0 turns each flag set to 1 into an unchecked row with similarity "0"; for
        // example, index 4 gives channel "5". Any other type gets exactly one row, for channel
        // "1".
        if (getMyParentFragment().getDeviceInfoBean().getDeviceType() == 0) {
            for (int i = 0; i < mChannelLists.size(); i++) {
                if (mChannelLists.get(i) == 1) {
                    Face2Channel face2Channel = new Face2Channel();
                    face2Channel.setChannel("" + (i + 1));
                    face2Channel.setCheck(false);
                    face2Channel.setSimilar("0");
                    mFace2ChannelList.add(face2Channel);
                }
            }
        } else {//单通道
            Face2Channel face2Channel = new Face2Channel();
            face2Channel.setChannel("1");
            face2Channel.setCheck(false);
            face2Channel.setSimilar("0");
            mFace2ChannelList.add(face2Channel);
        }
        FaceLibBean faceLibBean = DeviceAIFragment.mFaceLibListMap.get(mCurDeviceId);
        String typeStr = "";
        if (null != faceLibBean) {//已有配置，则更新列表
            mFaceLibMap.clear();
            mLibList.clear();
            List<FaceLibBean.EngineItemsBean> engineItemsBeanList = faceLibBean.getEngineItems();
            if (null != engineItemsBeanList && engineItemsBeanList.size() > 0) {
                // Copies each item that has a name, with type and linked channels only when
                // present. Names "A", "" and "B" give mLibList ["A", "B"].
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
            // When no item has a name, neither the texts nor the adapter are updated, so the
            // previous screen stays.
            if (null != mLibList && mLibList.size() > 0) {
                mFaceLibNameTextView.setText(mLibList.get(0));
                // Type 1 and type 2 map to their own strings and any other number to a third; a
                // null type leaves the text empty.
                if (null != mFaceLibMap.get(mLibList.get(0)).getTargetType()) {//人脸库类型
                    int type = mFaceLibMap.get(mLibList.get(0)).getTargetType();
                    if (type == 1) {
                        typeStr = getString(R.string.face_lib_string12);
                    } else if (type == 2) {
                        typeStr = getString(R.string.face_lib_string13);
                    } else {
                        typeStr = getString(R.string.face_lib_string14);
                    }
                }
                mFaceLibTypeTextView.setText(typeStr);
                List<FaceLibLinkBean> list = new ArrayList<>();
                // A null channel list is read as an empty JSON array. Each element must be an
                // object with integer Ch and Similarity fields.
                String chList = mFaceLibMap.get(mLibList.get(0)).getLinkChList();
                try {
                    JSONArray jsonArray = new JSONArray(chList == null ? "[]" : chList);
                    for (int j = 0; j < jsonArray.length(); j++) {
                        FaceLibLinkBean faceLibLinkBean = new FaceLibLinkBean();
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        faceLibLinkBean.setCh(jsonObject.getInt("Ch"));
                        faceLibLinkBean.setSimilarity(jsonObject.getInt("Similarity"));
                        list.add(faceLibLinkBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The rows were just built unchecked, so only matches need setting. Matching
                // compares the row's channel text with Ch as text: {"Ch":1,"Similarity":80} checks
                // row "1" and sets its similarity to "80", and links with no matching row are
                // ignored.
                if (list.size() > 0) {
                    for (int i = 0; i < mFace2ChannelList.size(); i++) {
                        for (int j = 0; j < list.size(); j++) {
                            if (mFace2ChannelList.get(i).getChannel().equals("" + list.get(j).getCh())) {
                                mFace2ChannelList.get(i).setCheck(true);
                                mFace2ChannelList.get(i).setSimilar("" + list.get(j).getSimilarity());
                            }
                        }
                    }
                }
                // A new adapter over the same row list replaces the old one on every init.
                mFaceChannelAdapter = new FaceChannelAdapter(MyApplication.getInstance(), mFace2ChannelList, 0);
                mListView.setAdapter(mFaceChannelAdapter);
            }
        } else {//无任何配置，则清空
            mFaceLibMap.clear();
            mLibList.clear();
            mFaceLibNameTextView.setText("");
            mFaceLibTypeTextView.setText("");
            mFaceChannelAdapter = new FaceChannelAdapter(MyApplication.getInstance(), mFace2ChannelList, 0);
            mListView.setAdapter(mFaceChannelAdapter);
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
                getMyParentFragment().creatFaceAddFragment();
                break;
            case R.id.facelib_config_alter://编辑
                // Passes the trimmed name on screen, which is empty when none is shown.
                getMyParentFragment().creatFaceAlterFragment(mFaceLibNameTextView.getText().toString().trim());
                break;
            case R.id.facelib_config_delete://删除
                // Confirmation is asked only when a library name is shown.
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
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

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
        if (null == mChannelEncodeSetDialogFragment) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        // The dialog is not shown again while it is already on screen.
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
     * Shows the named library and its links. The name must be a key of mFaceLibMap and init must
     * have set the adapter, otherwise this throws.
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
                typeStr = getString(R.string.face_lib_string14);
            }
        }
        mFaceLibTypeTextView.setText(typeStr);
        List<FaceLibLinkBean> list = new ArrayList<>();
        String chList = mFaceLibMap.get(name).getLinkChList();
        try {
            // Parsed the same way as in init; a JSONException keeps the elements read before it.
            JSONArray jsonArray = new JSONArray(chList == null ? "[]" : chList);
            for (int j = 0; j < jsonArray.length(); j++) {
                FaceLibLinkBean faceLibLinkBean = new FaceLibLinkBean();
                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                faceLibLinkBean.setCh(jsonObject1.getInt("Ch"));
                faceLibLinkBean.setSimilarity(jsonObject1.getInt("Similarity"));
                list.add(faceLibLinkBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (list.size() > 0) {
            // Every row is reset to unchecked with "0" before matching, so checks from the
            // previously shown library do not remain; the else branch clears the rows the same way
            // when the library has no links.
            for (int i = 0; i < mFace2ChannelList.size(); i++) {
                mFace2ChannelList.get(i).setCheck(false);
                mFace2ChannelList.get(i).setSimilar("0");
                for (int j = 0; j < list.size(); j++) {
                    if (mFace2ChannelList.get(i).getChannel().equals("" + list.get(j).getCh())) {
                        mFace2ChannelList.get(i).setCheck(true);
                        mFace2ChannelList.get(i).setSimilar("" + list.get(j).getSimilarity());
                    }
                }
            }
        } else {
            for (int i = 0; i < mFace2ChannelList.size(); i++) {
                mFace2ChannelList.get(i).setCheck(false);
                mFace2ChannelList.get(i).setSimilar("0");
            }
        }
        // Updates the existing adapter instead of replacing it.
        mFaceChannelAdapter.refresh(mFace2ChannelList);
    }

    private void CreatDialog(int id, String content) {
        // A new dialog is made per request; the id passed becomes the value selectSure gets.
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
                // Deletes the shown library with the reply code that handleMessage handles as a
                // delete result.
                getMyParentFragment().deleteAIFaceLib(65896, delList, 1);
                break;
        }
    }
}
