/*
 * Shows the faces of one face library on the parent fragment's device as a grid of six per page,
 * and lets the user switch library, search and page through the results. Each search goes through
 * the parent with what code 65908, and its reply reaches handleMessage, which stores the face
 * list, the total count and a message sequence number. It then polls the parent with what code
 * 65907 once a second until the status reads 1, and only then builds a grid adapter and calls the
 * parent's dissProgressBar. The click handler and the edit callbacks reset paging or choose a page
 * before they start a new search. onDestroyView cancels pending polls and drops the bus
 * registration.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.Face4HVRGridViewAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.FaceLibBean;
import com.ml.yunmonitord.model.FacePic4HVRBean;
import com.ml.yunmonitord.model.QueryMessageStatusBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 人脸库人脸详情
 * */
public class AIFaceLibInfo4HVRFragment extends BaseFragment<DeviceAIFragment> implements  View.OnClickListener{
    /**
     * Key under which initCreat registers with LiveDataBusController; onDestroyView removes the
     * registration under the same key.
     */
    public static final String TAG = "AIFaceLibInfo4HVRFragment";

    /**
     * Only used to log each search reply as JSON.
     */
    Gson gson = new Gson();

    @BindView(R.id.facelib_info2_ly1)
    LinearLayout mFaceLibNameLayout;
    @BindView(R.id.facelib_info2_tv1)
    TextView mFaceLibNameTextView;
    @BindView(R.id.facelib_info2_search)
    ImageView mSearchView;
    @BindView(R.id.facelib_info2_gv)
    GridView mGridView;
    @BindView(R.id.facelib_info2_first)
    ImageView mFirstImageView;
    @BindView(R.id.facelib_info2_pre)
    ImageView mPreImageView;
    @BindView(R.id.facelib_info2_tv2)
    TextView mPageTextView;
    @BindView(R.id.facelib_info2_tv3)
    TextView mTotalPageTextView;
    @BindView(R.id.facelib_info2_next)
    ImageView mNextImageView;
    @BindView(R.id.facelib_info2_end)
    ImageView mEndImageView;
    @BindView(R.id.facelib_info2_back)
    ImageView mBackView;

    /**
     * Reused library chooser dialog, created on first use.
     */
    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;
    private SureCancleEditDialogFragment mSureCancleEditDialogFragment;

    /**
     * Names of the device's face libraries, in the order the device lists them; the first one is
     * searched in init, and the list feeds the chooser.
     */
    List<String> mLibList = new ArrayList<>();
    /**
     * Library name mapped to a copy holding only its name and type; a grid click looks up the
     * displayed name here to pass the type on.
     */
    ConcurrentHashMap<String, FaceLibBean.EngineItemsBean> mFaceLibMap = new ConcurrentHashMap<>();
    /**
     * One-based current page, where 0 means no page is loaded yet; the next search reply then
     * shows page 1.
     */
    int mCurPage = 0;
    /**
     * Total face count from the last reply; every 65908 reply resets it to 0 first, so after an
     * empty reply the paging buttons do nothing.
     */
    int mCurTotalIdNum = 0;
    String mCurDeviceId = "";
    /**
     * Sequence number of the last reply; a poll reads it when it runs, so polls already scheduled
     * follow the newest reply.
     */
    int mSeqNo = 0;

    Face4HVRGridViewAdapter mAdapter;
    /**
     * Faces of the current page; a reply replaces this list with its own rather than copying into
     * it.
     */
    List<FacePic4HVRBean.FaceResultsBean> mFaceList = new ArrayList<>();

    /**
     * Nothing is sent to this handler as a message; it only runs the delayed status polls.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Handles the search reply and the status-poll reply, and always returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65908: {
                // Reset before parsing, so any reply without faces leaves the count at zero and
                // the page label at 0.
                mCurTotalIdNum = 0;
                mPageTextView.setText("" + 0);

                if (msg.obj != null) {
                    FacePic4HVRBean facePicBean = (FacePic4HVRBean) msg.obj;
                    if (facePicBean != null) {
                        if(facePicBean.getFaceResults()!=null){
                            // An empty page only ends the progress display; the grid's adapter is
                            // left as it is.
                            if(facePicBean.getFaceResults().size()==0){
                                getMyParentFragment().dissProgressBar(65908);
                            }else{
                                // Clearing first empties the old list object, which the current
                                // adapter may still hold, so the adapter is refreshed. The reply's
                                // list then takes its place.
                                mFaceList.clear();
                                if(mAdapter!=null){
                                    mAdapter.refresh(mFaceList);
                                }
                                mFaceList = facePicBean.getFaceResults();

                                mSeqNo = facePicBean.getMessageSeqNo();

                                // poll the device until the pictures are ready
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Polls with the sequence number stored just above;
                                        // further polls are scheduled from the 65907 case.
                                        getMyParentFragment().queryMessageStatus(65907,1,mSeqNo);
                                    }
                                },1000);

                                mCurTotalIdNum = facePicBean.getTotalCount();
                                // Ceiling of count over six: 13 faces give 13/6 = 2, plus 1 for
                                // the remainder, so 3 pages; 12 faces give exactly 2.
                                int totalnum = mCurTotalIdNum%6==0?mCurTotalIdNum/6:mCurTotalIdNum/6+1;
                                mTotalPageTextView.setText(""+totalnum);

                                // Reset paths set mCurPage to 0, so a fresh search shows page 1;
                                // the paging buttons set mCurPage before searching, so their page
                                // is shown as it stands.
                                if(mCurPage==0){
                                    mCurPage = 1;
                                    mPageTextView.setText("1");
                                }else{
                                    mPageTextView.setText(""+mCurPage);
                                }

                            }
                        }else{
                            // A reply with no list at all ends the progress display and is
                            // reported as a data error.
                            getMyParentFragment().dissProgressBar(65908);
                            ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.data_error));
                        }

                    }
                    Log.e("wy","=facePicBean="+gson.toJson(facePicBean));
                }
            }
            break;
            case 65907: {

                if(msg.obj!=null){
                    QueryMessageStatusBean bean = (QueryMessageStatusBean)msg.obj;

                    if(bean!=null){

                        // Any status other than 1 schedules another poll one second later; the
                        // chain stops on status 1 or when onDestroyView clears the handler.
                        if(bean.getStatus()!=1){
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getMyParentFragment().queryMessageStatus(65907,1,mSeqNo);
                                }
                            },1000);
                        }else{
                            // The stored faces appear only after the device reports status 1, and
                            // then all together through a fresh adapter.
                            mAdapter = new Face4HVRGridViewAdapter(mActivity, mFaceList);
                            mGridView.setAdapter(mAdapter);

                            getMyParentFragment().dissProgressBar(65908);
                        }
                    }
                }

            }
            break;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_facelib_info2_layout;
    }

    @Override
    public void initCreat() {
        // Registers under TAG before init issues the first search; onDestroyView removes this same
        // registration.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    public void init(){
        // Requires the parent's device info; the id selects this device's cached library list.
        mCurDeviceId = getMyParentFragment().getDeviceInfoBean().getDeviceId();

        mBackView.setOnClickListener(this);
        mSearchView.setOnClickListener(this);
        mFaceLibNameLayout.setOnClickListener(this);
        mPageTextView.setOnClickListener(this);
        mFirstImageView.setOnClickListener(this);
        mPreImageView.setOnClickListener(this);
        mNextImageView.setOnClickListener(this);
        mEndImageView.setOnClickListener(this);
        mCurPage = 0;
        mCurTotalIdNum = 0;

        mLibList.clear();

        // Library list cached by DeviceAIFragment per device id; with no entry, no search is made
        // and the grid stays empty.
        FaceLibBean bean = DeviceAIFragment.mFaceLibListMap.get(mCurDeviceId);
        if(bean!=null){
            mFaceLibMap.clear();
            List<FaceLibBean.EngineItemsBean> items = bean.getEngineItems();
            if(items!=null&&items.size()>0){
                for(int i=0;i<items.size();i++){
                    FaceLibBean.EngineItemsBean itemsBean = new FaceLibBean.EngineItemsBean();
                    // Only named items reach the chooser list. Every item with a non-null name
                    // still gets a map entry holding only its name and type, and a repeated name
                    // overwrites the earlier entry.
                    if(!TextUtils.isEmpty(items.get(i).getTargetName())){
                        mLibList.add(items.get(i).getTargetName());
                        itemsBean.setTargetName(items.get(i).getTargetName());
                    }
                    if(items.get(i).getTargetType()!=null){
                        itemsBean.setTargetType(items.get(i).getTargetType());
                    }
                    if(items.get(i).getTargetName()!=null){
                        mFaceLibMap.put(items.get(i).getTargetName(),itemsBean);
                    }

                }
            }

            // Shows the first library and asks for page one: offset 0, six faces, seventh argument
            // 1, and empty text arguments.
            if(mLibList!=null&&mLibList.size()>0){
                mFaceLibNameTextView.setText(mLibList.get(0));
                getMyParentFragment().searchAIFaceLibPic4HVR(65908, mLibList.get(0), 1, 0, 0, 6, 1,"","");
            }

        }

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the displayed library name both as the label and as the key into
                // mFaceLibMap for the target type, and picks the face by its grid position in
                // mFaceList.
                getMyParentFragment().creatFaceInfo2Detail4HVRFragment(mFaceLibNameTextView.getText().toString(),mFaceList.get(position),mFaceLibMap.get(mFaceLibNameTextView.getText().toString()).getTargetType());
            }
        });
    }

    /**
     * Reloads page one of the displayed library with the same call as init; clearing the list and
     * refreshing the adapter blanks the grid until the reply arrives.
     */
    public void refreshInfo() {
        mCurPage = 0;
        mCurTotalIdNum = 0;
        mPageTextView.setText("0");
        mTotalPageTextView.setText("0");

        mFaceList.clear();
        if(mAdapter!=null){
            mAdapter.refresh(mFaceList);
        }

        getMyParentFragment().searchAIFaceLibPic4HVR(65908, mFaceLibNameTextView.getText().toString().trim(), 1, 0, 0, 6,1,"","");
    }

    @Override
    public void onClick(View v) {
        // Worked out from the last reply's count before any branch, so the paging guards compare
        // against the pages known at that moment.
        int totalPage = mCurTotalIdNum%6==0?mCurTotalIdNum/6:mCurTotalIdNum/6+1;

        // Reads back what the last reply, reset or page jump wrote, so a click before any reply
        // starts from 0.
        mCurPage = Integer.valueOf(mPageTextView.getText().toString());

        switch (v.getId()) {
            case R.id.facelib_info2_ly1:
                chooseChannelFragment(v.getId(), getString(R.string.face_lib_string5), mLibList);
                break;
            case R.id.facelib_info2_search:
                // Search dialog with input type 8 and no page count; its answer is not handled in
                // this method.
                chooseEditFragment(getString(R.string.search), getString(R.string.face_lib_string30), 8, getString(R.string.face_lib_string25), getString(R.string.face_lib_string26),0);
                break;
            case R.id.facelib_info2_first:
                // With zero or one page there is nowhere to go, so the click is silently ignored.
                if(totalPage==0||totalPage==1){
                    return;
                }
                if(mCurPage==1){
                    ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.face_first_page));
                    return;
                }
                mCurPage = 1;
                // Offset is (page - 1) * 6, so page 1 starts at 0 and page 3 at 12; mCurPage
                // changes now, and the label follows when the reply arrives.
                getMyParentFragment().searchAIFaceLibPic4HVR(65908, mFaceLibNameTextView.getText().toString(), 1, 0, (mCurPage - 1) * 6, 6, 1,"","");
                break;
            case R.id.facelib_info2_pre:
                if(totalPage==0||totalPage==1){
                    return;
                }
                if(mCurPage==1){
                    ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.face_first_page));
                    return;
                }
                mCurPage = mCurPage-1;
                // Moving back from page 3 asks for offset (2 - 1) * 6 = 6.
                getMyParentFragment().searchAIFaceLibPic4HVR(65908, mFaceLibNameTextView.getText().toString(), 1, 0, (mCurPage - 1) * 6, 6, 1,"","");
                break;
            case R.id.facelib_info2_next:
                if(totalPage==0||totalPage==1){
                    return;
                }
                if(mCurPage==totalPage){
                    ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.face_end_page));
                    return;
                }
                mCurPage = mCurPage+1;
                // Moving on from page 2 asks for offset (3 - 1) * 6 = 12.
                getMyParentFragment().searchAIFaceLibPic4HVR(65908, mFaceLibNameTextView.getText().toString(), 1, 0, (mCurPage - 1) * 6, 6, 1,"","");
                break;
            case R.id.facelib_info2_end:
                if(totalPage==0||totalPage==1){
                    return;
                }
                if(mCurPage==totalPage){
                    ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.face_end_page));
                    return;
                }
                mCurPage = totalPage;
                // Jumps to the last page: with 13 faces this is page 3 at offset 12.
                getMyParentFragment().searchAIFaceLibPic4HVR(65908, mFaceLibNameTextView.getText().toString(), 1, 0, (mCurPage - 1) * 6, 6, 1,"","");
                break;
            case R.id.facelib_info2_tv2:
                // Page-jump dialog, seeded with the current page and told the page count;
                // editChange2 acts only on flag 11, the same value passed here as input type.
                chooseEditFragment(getString(R.string.face_lib_string31), mPageTextView.getText().toString().trim(), 11,"","",totalPage);
                break;
            case R.id.facelib_info2_back:
                // Goes back only when flagLeftClick returns false.
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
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
        // Removes pending poll tasks so none runs against a destroyed view, then drops the
        // registration made in initCreat.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    /**
     * Reuses one dialog and shows it only when it is not already showing, so repeated taps don't
     * stack dialogs; the clicked view's id and the library names are passed on.
     */
    private void chooseChannelFragment(int id, String titleStr, List<String> channelNameList) {
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(id, titleStr, channelNameList);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    /**
     * Switches to the library named by text; choosing the library already shown does nothing.
     * Otherwise paging and the grid reset, and page one of the new library is searched.
     */
    public void editChange(String text, int flag) {
        if(mFaceLibNameTextView.getText().toString().trim().equals(text)){
            return;
        }

        mCurPage = 0;
        mCurTotalIdNum = 0;
        mPageTextView.setText("0");
        mTotalPageTextView.setText("0");

        mFaceLibNameTextView.setText(text);

        mFaceList.clear();
        if(mAdapter!=null){
            mAdapter.refresh(mFaceList);
        }

        getMyParentFragment().searchAIFaceLibPic4HVR(65908, text, 1, 0, 0, 6,1,"","");
    }

    /**
     * totalpage is handed to the dialog: 0 for the search dialog and the current page count for
     * the page jump.
     */
    private void chooseEditFragment(String titleStr, String editStr, int inputType, String leftStr, String rightStr,int totalpage) {
        // Like the chooser, the edit dialog is reused and shown only if it is not already showing.
        if (mSureCancleEditDialogFragment == null) {
            mSureCancleEditDialogFragment = new SureCancleEditDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mSureCancleEditDialogFragment)) {
            mSureCancleEditDialogFragment.initData(titleStr, editStr, inputType, leftStr, rightStr,totalpage);
            mSureCancleEditDialogFragment.show(getChildManager(), "SureCancleEditDialogFragment");
        }
    }

    /**
     * Jumps to the typed page for flag 11; Integer.valueOf throws on text that is not a whole
     * number. The current page is ignored; otherwise the label changes at once and the offset
     * follows the paging rule, so page 4 gives 18.
     */
    public void editChange2(String text, int flag) {
        if(flag==11){
            int tempPage = Integer.valueOf(text);
            if(tempPage!=mCurPage){
                mPageTextView.setText(text);
                mCurPage = tempPage;
                getMyParentFragment().searchAIFaceLibPic4HVR(65908, mFaceLibNameTextView.getText().toString(), 1, 0, (mCurPage - 1) * 6, 6,1,"","");
            }
        }
    }

    /**
     * Searches the current library with the text as the eighth argument and 3 as the seventh;
     * empty text only shows a toast. Paging resets, so the reply shows page 1.
     */
    public void editChange3(String text, int flag) {
        if(TextUtils.isEmpty(text)){
            ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.face_lib_string16)+getString(R.string.can_not_empty));
            return;
        }

        mCurPage = 0;
        mCurTotalIdNum = 0;
        mPageTextView.setText("0");
        mTotalPageTextView.setText("0");

        mFaceList.clear();
        if(mAdapter!=null){
            mAdapter.refresh(mFaceList);
        }
        getMyParentFragment().searchAIFaceLibPic4HVR(65908, mFaceLibNameTextView.getText().toString(), 1, 0, 0, 6,3,text,"");
    }

    /**
     * Same as editChange3, but passes 9 as the seventh argument and the text as the ninth.
     */
    public void editChange4(String text, int flag) {
        if(TextUtils.isEmpty(text)){
            ToastUtils.getToastUtils().showToast(mActivity,getString(R.string.face_lib_string15)+getString(R.string.can_not_empty));
            return;
        }

        mCurPage = 0;
        mCurTotalIdNum = 0;
        mPageTextView.setText("0");
        mTotalPageTextView.setText("0");

        mFaceList.clear();
        if(mAdapter!=null){
            mAdapter.refresh(mFaceList);
        }
        getMyParentFragment().searchAIFaceLibPic4HVR(65908, mFaceLibNameTextView.getText().toString(), 1, 0, 0, 6,9,"",text);
    }
}
