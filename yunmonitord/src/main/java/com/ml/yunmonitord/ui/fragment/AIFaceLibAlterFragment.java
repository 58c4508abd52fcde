/*
 * Edits one AI face library of the current device: its name, its type, and which channels link to
 * it with what similarity. init copies the device's cached library list from the parent
 * DeviceAIFragment's shared map, fills the name and type labels for mCurLib, and builds the
 * channel rows, checking the rows listed in the library's link JSON. Dialogs opened from the rows
 * and labels report back through editChange and editChange2. The alter button checks the form and
 * asks the parent to send message 65895. A zero result code triggers a reload (65892), and its
 * reply updates the shared map, refreshes the parent and closes the screen.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The generic parent DeviceAIFragment supplies, through getMyParentFragment(), the device info,
 * the alter and reload requests, and refreshLib. Clicks on the back, alter, name, type and
 * select-all views all go to onClick.
 */
public class AIFaceLibAlterFragment extends BaseFragment<DeviceAIFragment> implements View.OnClickListener {

    public static  final String TAG = "AIFaceLibAlterFragment";
    /**
     * Created on the first use of the type picker and then reused.
     */
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;
    private SureCancleEditDialogFragment mSureCancleEditDialogFragment;

    @BindView(R.id.facelib_alter_back)
    ImageView mBackView;
    @BindView(R.id.facelib_alter_alter)
    TextView mAlterTextView;
    @BindView(R.id.facelib_alter_ly1)
    LinearLayout mFaceLibNameLayout;
    @BindView(R.id.facelib_alter_tv1)
    TextView mFaceLibNameTextView;
    @BindView(R.id.facelib_alter_ly2)
    LinearLayout mFaceLibTypeLayout;
    @BindView(R.id.facelib_alter_tv2)
    TextView mFaceLibTypeTextView;
    @BindView(R.id.facelib_alter_selectall)
    TextView mSelectTextView;
    @BindView(R.id.facelib_alter_lv)
    ListView mListView;

    /**
     * 目标库名称
     */
    String mCurLib;

    /**
     * Gson解析
     */
    Gson gson = new Gson();

    /**
     * Holds the names of libraries that have a non-empty target name, in cache order. init only
     * checks it for emptiness before showing mCurLib.
     */
    List<String> mLibList = new ArrayList<String>();
    /**
     * Type labels in picker order. Positions 0, 1 and 2 stand for type code 1, type code 2 and any
     * other code; onClick maps a label back to its code by comparing text.
     */
    List<String> mTypeList = new ArrayList<String>();
    /**
     * Per-name copies of the cached library entries, rebuilt in init. If a name appears twice, the
     * later entry overwrites the earlier one, but the name is still added to mLibList again.
     */
    ConcurrentHashMap<String, FaceLibBean.EngineItemsBean> mFaceLibMap = new ConcurrentHashMap<String, FaceLibBean.EngineItemsBean>();

    /**128个通道的集合*/
    ArrayList<Integer> mChannelLists = new ArrayList<Integer>();
    /**通道集合*/
    List<Face2Channel> mFace2ChannelList = new ArrayList<Face2Channel>();

    /**
     * Created in init on both branches before the row callbacks are attached. onClick and
     * editChange2 rely on it being non-null.
     */
    FaceChannelAdapter mFaceChannelAdapter = null;
    /**全选标识*/
    boolean mSelectAllFlag = false;
    /**当前选中项*/
    int mCurPos = 0;

    /**当前设备id*/
    String mCurDeviceId = "";

    public String getCurLib() {
        return mCurLib;
    }

    /**
     * Call this before init, with a name that is in the cached list for this device. Once any
     * named library exists, init reads mFaceLibMap.get(mCurLib) without a null check.
     */
    public void setCurLib(String mCurLib) {
        this.mCurLib = mCurLib;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            //获取AI人脸库配置
            case 65892:
                // Reply to the library reload. An empty item list only shows a toast and leaves
                // the cache and the screen unchanged.
                if (msg.obj != null){
                    FaceLibBean faceLibBean = (FaceLibBean) msg.obj;
                    if (faceLibBean != null && faceLibBean.getEngineItems() != null) {
                        if (faceLibBean.getEngineItems().size() == 0) {
                            //显示暂无数据
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string35));
                        } else {
                            //更新人脸库列表
                            synchronized (DeviceAIFragment.mFaceLibListMap) {
                                // Holding the map's monitor makes this read-then-write one step
                                // against other code that locks the same map.
                                FaceLibBean oldFaceLibBean = DeviceAIFragment.mFaceLibListMap.get(mCurDeviceId);
                                // An existing entry is updated in place and stored again under the
                                // same key. Otherwise a new bean with the same timestamp, result
                                // code and items is inserted.
                                if (oldFaceLibBean != null) {
                                    oldFaceLibBean.setCurOptTime(System.currentTimeMillis());
                                    oldFaceLibBean.setResultCode(faceLibBean.getResultCode());
                                    oldFaceLibBean.setEngineItems(faceLibBean.getEngineItems());
                                    DeviceAIFragment.mFaceLibListMap.replace(mCurDeviceId, oldFaceLibBean);
                                } else {
                                    FaceLibBean oldLibBean = new FaceLibBean();
                                    oldLibBean.setCurOptTime(System.currentTimeMillis());
                                    oldLibBean.setResultCode(faceLibBean.getResultCode());
                                    oldLibBean.setEngineItems(faceLibBean.getEngineItems());
                                    DeviceAIFragment.mFaceLibListMap.put(mCurDeviceId, oldLibBean);
                                }
                            }
                            //刷新界面
                            getMyParentFragment().refreshLib();
                            // Leaves the screen after the parent has redrawn its list, unless
                            // flagLeftClick() returns true.
                            if (!flagLeftClick())
                                mActivity.onBackPressed();
                        }
                    } else {
                        // Reached when a reply object arrived but its item list is null.
                        ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
                    }
                }
                break;
            //修改人脸库配置
            case 65895:
                if (msg.obj != null){
                    ResultBean resultBean = (ResultBean) msg.obj;
                    // Only result code 0 counts as success. On success the list is reloaded
                    // instead of edited locally, so the cache changes only when the 65892 reply
                    // arrives.
                    if (resultBean != null && resultBean.getCode() == 0){
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.face_lib_string10) + MyApplication.getResourcesContext().getResources().getString(R.string.success));
                        //刷新人脸库
                        getMyParentFragment().getAIFaceLib(65892, 0, 100);
                    }
                    else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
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
        return R.layout.fragment_ai_facelib_alter_layout;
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

    /**
     * Registers under TAG before init runs, so replies to requests made from this screen can reach
     * handleMessage. onDestroyView removes the same registration.
     */
    @Override
    public void initCreat() {
        //注册监听
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        //初始化控件
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化控件
     */
    public void init() {
        //获取当前设备id
        mCurDeviceId = getMyParentFragment().getDeviceInfoBean().getDeviceId();

        // The device id read just above is the key for every read and write of the shared library
        // cache in this screen.
        mBackView.setOnClickListener(this);
        mFaceLibNameLayout.setOnClickListener(this);
        mFaceLibTypeLayout.setOnClickListener(this);
        mSelectTextView.setOnClickListener(this);
        mAlterTextView.setOnClickListener(this);

        // Fills mChannelLists with 128 entries of 0.
        for (int i = 0; i < 128; i++){
            mChannelLists.add(0);
        }
        //显示通道
        mFace2ChannelList.clear();
        // For device type 0, a row is built for each entry of mChannelLists equal to 1, and its
        // channel number is index + 1; for example, index 4 gives channel "5". Each row starts
        // unchecked with similarity "0".
        if (getMyParentFragment().getDeviceInfoBean().getDeviceType() == 0){
            for (int i = 0; i < mChannelLists.size();i++){
                //只显示值为1的通道
                if (mChannelLists.get(i) == 1){
                    Face2Channel face2Channel = new Face2Channel();
                    face2Channel.setChannel((i + 1) + "");
                    face2Channel.setCheck(false);
                    face2Channel.setSimilar("0");
                    mFace2ChannelList.add(face2Channel);
                }
            }
        }
        else {
            // Any other device type gets exactly one row: channel "1", unchecked, similarity "0".
            Face2Channel face2Channel = new Face2Channel();
            face2Channel.setChannel("1");
            face2Channel.setCheck(false);
            face2Channel.setSimilar("0");
            mFace2ChannelList.add(face2Channel);
        }

        FaceLibBean oldLib = DeviceAIFragment.mFaceLibListMap.get(mCurDeviceId);
        // With no cached entry for this device, the else branch clears the labels and shows the
        // rows unchecked.
        if (oldLib != null) {
            mFaceLibMap.clear();
            mLibList.clear();

            List<FaceLibBean.EngineItemsBean> libBeanList = oldLib.getEngineItems();
            if (libBeanList != null && libBeanList.size() > 0) {
                for (int i = 0; i < libBeanList.size(); i++) {
                    // Entries with an empty target name are skipped. Type and link string are
                    // copied only when non-null, so a missing type leaves the copy's type null.
                    FaceLibBean.EngineItemsBean newBean = new FaceLibBean.EngineItemsBean();
                    if (!TextUtils.isEmpty(libBeanList.get(i).getTargetName())) {
                        //创建新的目标库Bean
                        newBean.setTargetName(libBeanList.get(i).getTargetName());
                        if (libBeanList.get(i).getTargetType() != null) {
                            newBean.setTargetType(libBeanList.get(i).getTargetType());
                        }
                        if (libBeanList.get(i).getLinkChList() != null) {
                            newBean.setLinkChList(libBeanList.get(i).getLinkChList());
                        }
                        mFaceLibMap.put(libBeanList.get(i).getTargetName(), newBean);
                        mLibList.add(libBeanList.get(i).getTargetName());
                    }
                }
            }

            // When at least one named library exists, the screen shows mCurLib, whose entry must
            // exist in mFaceLibMap.
            if (mLibList != null && mLibList.size() > 0) {
                mFaceLibNameTextView.setText(mCurLib);

                // A null type leaves the type label empty, and onClick later maps an empty label
                // to type 0.
                String tempTypeDesc = "";
                if (mFaceLibMap.get(mCurLib).getTargetType() != null) {
                    switch (mFaceLibMap.get(mCurLib).getTargetType()) {
                        case 1:
                            tempTypeDesc = getString(R.string.face_lib_string12);
                            break;
                        case 2:
                            tempTypeDesc = getString(R.string.face_lib_string13);
                            break;
                        default:
                            tempTypeDesc = getString(R.string.face_lib_string14);
                    }
                }
                mFaceLibTypeTextView.setText(tempTypeDesc);

                //显示可选通道
                List<FaceLibLinkBean> linkBeanList = new ArrayList<FaceLibLinkBean>();
                String linkChList = mFaceLibMap.get(mCurLib).getLinkChList();
                JSONArray jsonArray;
                try {
                    // A null link string parses as an empty array. Each element needs integer Ch
                    // and Similarity fields. A JSONException stops parsing at the bad element but
                    // keeps the links already parsed before it.
                    jsonArray = new JSONArray(linkChList == null ? "[]" : linkChList);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        FaceLibLinkBean faceLibLinkBean = new FaceLibLinkBean();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        faceLibLinkBean.setCh(jsonObject.getInt("Ch"));
                        faceLibLinkBean.setSimilarity(jsonObject.getInt("Similarity"));
                        linkBeanList.add(faceLibLinkBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //选中对应通道
                if (linkBeanList.size() > 0) {
                    for (int i = 0; i < mFace2ChannelList.size(); i++) {
                        for (int j = 0; j < linkBeanList.size(); j++) {
                            if (mFace2ChannelList.get(i).getChannel().equals(linkBeanList.get(j).getCh() + "")) {
                                mFace2ChannelList.get(i).setCheck(true);
                                mFace2ChannelList.get(i).setSimilar(linkBeanList.get(j).getSimilarity() + "");
                            }
                        }
                    }
                }

                // The select-all state follows the actual checks when the screen opens.
                mSelectAllFlag = true;
                for (int i = 0; i < mFace2ChannelList.size(); i++) {
                    if (!mFace2ChannelList.get(i).isCheck()) {
                        mSelectAllFlag = false;
                        break;
                    }
                }
                mSelectTextView.setText(getString(mSelectAllFlag ? R.string.no_select_all : R.string.select_all));

                mFaceChannelAdapter = new FaceChannelAdapter(MyApplication.getInstance(), mFace2ChannelList, 1);
                mListView.setAdapter(mFaceChannelAdapter);
            }
        }
        else
        {
            mFaceLibMap.clear();
            mLibList.clear();
            mFaceLibNameTextView.setText("");
            mFaceLibTypeTextView.setText("");

            mFaceChannelAdapter = new FaceChannelAdapter(MyApplication.getInstance(), mFace2ChannelList, 1);
            mListView.setAdapter(mFaceChannelAdapter);
        }

        // onclick stores the row position before opening the similarity editor, because
        // editChange2 reads mCurPos when the dialog returns. selsectChange recomputes the
        // select-all flag and label after a single row's check changes.
        mFaceChannelAdapter.buttonSetOnclick(new FaceChannelAdapter.ButtonInterface() {
            @Override
            public void onclick(int position, Face2Channel data, int type) {
                if (data == null)
                    return;

                //获取当前选择项
                mCurPos = position;
                chooseEditFragment(getString(R.string.face_lib_string8), data.getSimilar(), 1);
            }

            @Override
            public void selsectChange() {
                boolean allSelectFlag = true;
                for (int i = 0; i < mFace2ChannelList.size(); i++) {
                    if (!mFace2ChannelList.get(i).isCheck()) {
                        allSelectFlag = false;
                        break;
                    }
                }

                if (allSelectFlag) {
                    mSelectAllFlag = true;
                    mSelectTextView.setText(getString(R.string.no_select_all));
                } else {
                    mSelectAllFlag = false;
                    mSelectTextView.setText(getString(R.string.select_all));
                }
            }
        });

        // The type labels are cleared before they are added, so running init again does not
        // duplicate them.
        mTypeList.clear();
        mTypeList.add(getString(R.string.face_lib_string12));
        mTypeList.add(getString(R.string.face_lib_string13));
        mTypeList.add(getString(R.string.face_lib_string14));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.facelib_alter_back:
                // Same exit rule as after a reload: go back unless flagLeftClick() returns true.
                if (!flagLeftClick())
                    mActivity.onBackPressed();
                break;
            //修改目标库
            case R.id.facelib_alter_alter:
                int tempType = 0;

                // The name rules are checked in order: not empty after trimming, no spaces
                // according to Utils.containSpace, and at most 20 characters. The first rule that
                // fails shows its toast and stops the submit.
                String tempName = mFaceLibNameTextView.getText().toString().trim();
                if (TextUtils.isEmpty(tempName)) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string5) + getString(R.string.can_not_empty));
                    return;
                } else if (Utils.containSpace(tempName)) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string36));
                    return;
                } else if (tempName.length() > 20) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string5) + getString(R.string.face_lib_string33));
                    return;
                }

                // The type code comes from the label text: string12 gives 1, string13 gives 2, and
                // anything else, including an empty label, gives 0.
                if (mFaceLibTypeTextView.getText().toString().equals(getString(R.string.face_lib_string12))) {
                    tempType = 1;
                } else if (mFaceLibTypeTextView.getText().toString().equals(getString(R.string.face_lib_string13))) {
                    tempType = 2;
                } else {
                    tempType = 0;
                }

                List<FaceLibLinkBean> linkBeanList = new ArrayList<>();

                // Only checked rows become links. Each row's similarity and channel text must be a
                // decimal integer, or Integer.valueOf throws NumberFormatException. For example,
                // checked row "2" with similarity "60" becomes Ch 2, Similarity 60.
                for (int i = 0; i < mFace2ChannelList.size(); i++) {
                    FaceLibLinkBean faceLibLinkBean = new FaceLibLinkBean();
                    if (mFace2ChannelList.get(i).isCheck()) {
                        faceLibLinkBean.setSimilarity(Integer.valueOf(mFace2ChannelList.get(i).getSimilar()));
                        faceLibLinkBean.setCh(Integer.valueOf(mFace2ChannelList.get(i).getChannel()));
                        linkBeanList.add(faceLibLinkBean);
                    }
                }

                // mCurLib names the library being changed and tempName is its new name. The reply
                // comes back as message 65895.
                getMyParentFragment().alterAIFaceLib(65895, mCurLib, tempName, tempType, 1, linkBeanList);

                break;
            //人脸库名称
            case R.id.facelib_alter_ly1:
                // Opens the shared edit dialog with id 2, so editChange2 writes the result into
                // the name label.
                chooseEditFragment(getString(R.string.face_lib_string5), mFaceLibNameTextView.getText().toString().trim(), 2);
                break;

            //目标库类型
            case R.id.facelib_alter_ly2:
                // The picker receives this view's id and the type labels. Its choice comes back
                // through editChange.
                chooseChannelFragment(v.getId(), getString(R.string.face_lib_string6), mTypeList);
                break;

            //全选
            case R.id.facelib_alter_selectall:
                // With exactly one row, the select-all button does nothing.
                if (mFace2ChannelList.size() == 1)
                    return;

                // Sets every row to the opposite of the current flag, swaps the button label, then
                // redraws the list.
                if (mSelectAllFlag) {
                    mSelectAllFlag = false;
                    mSelectTextView.setText(getString(R.string.select_all));
                    for (int i = 0; i < mFace2ChannelList.size(); i++) {
                        mFace2ChannelList.get(i).setCheck(false);
                    }
                } else {
                    mSelectAllFlag = true;
                    mSelectTextView.setText(getString(R.string.no_select_all));
                    for (int i = 0; i < mFace2ChannelList.size(); i++) {
                        mFace2ChannelList.get(i).setCheck(true);
                    }
                }

                mFaceChannelAdapter.refresh(mFace2ChannelList);
                break;

            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Removes the registration added in initCreat.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //移除监听
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    /**
     * 目标库类型选择
     */
    private void chooseChannelFragment(int id, String title, List<String> lists) {
        // Does nothing while the picker is already showing, so a second tap does not open it
        // twice.
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }

        if (FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment))
            return;

        mChannelEncodeSetDialogFragment.initData(id, title, lists);
        mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
    }

    /**
     * Receives the picked type label. id is not read, so any result from this picker lands in the
     * type label.
     */
    public void editChange(String content, int id) {
        mFaceLibTypeTextView.setText(content);
    }

    /**
     * 目标库名称编辑
     */
    private void chooseEditFragment(String title, String iP, int id) {
        // The edit dialog is created once and reused. Id 2 edits the name and id 1 edits a row's
        // similarity.
        if (mSureCancleEditDialogFragment == null) {
            mSureCancleEditDialogFragment = new SureCancleEditDialogFragment();
        }
        if (FragmentCheckUtil.dialogFragmentIsShow(mSureCancleEditDialogFragment))
            return;

        mSureCancleEditDialogFragment.initData(title, iP, id, "", "", 0);
        mSureCancleEditDialogFragment.show(getChildManager(), "SureCancleEditDialogFragment");
    }

    /**
     * Receives the edit dialog's text. id 2 sets the name label, and id 1 sets the similarity of
     * the row at mCurPos. The text is stored as typed; the submit later parses the similarity as
     * an integer.
     */
    public void editChange2(String content, int id) {
        switch (id) {
            //库名称更改
            case 2:
                mFaceLibNameTextView.setText(content);
                break;
            //目标相似度
            case 1:
                // mCurPos must still be a valid index into mFace2ChannelList; it was set when the
                // row's edit dialog was opened.
                mFace2ChannelList.get(mCurPos).setSimilar(content);
                mFaceChannelAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


}
