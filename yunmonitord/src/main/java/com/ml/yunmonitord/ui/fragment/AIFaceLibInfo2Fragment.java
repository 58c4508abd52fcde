/*
 * Shows the face pictures of one face library of the current device in a grid of six per page, and
 * lets the user switch library, move between pages or search. Each load calls the parent's
 * searchAIFaceLibPic with code 65897 and an offset of (page - 1) * 6. The reply reaches
 * handleMessage, which stores the total count, updates the page labels and holds the returned
 * faces aside. It then polls queryMessageStatus with code 65907 once a second through the handler
 * until the status is 1. Only then are the held faces moved into mFaceList and a new grid adapter
 * built. The number in mPageTextView is the page state the navigation buttons read back, and "0"
 * there means no page is loaded.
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
import com.ml.yunmonitord.adapter.FaceGridViewAdapter;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.FaceLibBean;
import com.ml.yunmonitord.model.FacePicBean;
import com.ml.yunmonitord.model.QueryMessageStatusBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;


/**
 * Hosted by DeviceAIFragment, which supplies the device, the cached library list and every request
 * and detail screen. The four editChange methods each reset or move the paging and then send a new
 * search.
 */
public class AIFaceLibInfo2Fragment extends BaseFragment<DeviceAIFragment> implements View.OnClickListener {
    public static final String TAG = "AIFaceLibInfo2Fragment";
    Gson gson = new Gson();
    @BindView(R.id.facelib_info2_back)
    ImageView mBackView;
    @BindView(R.id.facelib_info2_search)
    ImageView mSearchView;
    @BindView(R.id.facelib_info2_tv1)
    TextView mFaceLibNameTextView;
    /**
     * Set from the parent in init and used as the key into DeviceAIFragment.mFaceLibListMap.
     */
    String mCurDeviceId = "";
    /**
     * Sequence number of the latest non-empty 65897 reply. Queued polls read it when they run, so
     * a newer reply redirects any poll that is still pending.
     */
    int mSeqNo = 0;

    @BindView(R.id.facelib_info2_gv)
    GridView mGridView;
    FaceGridViewAdapter mAdapter;

    @BindView(R.id.facelib_info2_tv2)
    TextView mPageTextView;
    /**
     * Page being loaded or shown, counted from 1, where 0 means none yet; onClick reloads it from
     * mPageTextView before acting.
     */
    int mCurPage = 0;
    /**
     * Total face count from the last non-empty reply, which drives the page count; 13 faces give 3
     * pages and 12 give 2.
     */
    int mCurTotalIdNum = 0;
    @BindView(R.id.facelib_info2_first)
    ImageView mFirstImageView;
    @BindView(R.id.facelib_info2_end)
    ImageView mEndImageView;
    @BindView(R.id.facelib_info2_pre)
    ImageView mPreImageView;
    @BindView(R.id.facelib_info2_next)
    ImageView mNextImageView;
    @BindView(R.id.facelib_info2_tv3)
    TextView mTotalPageTextView;
    @BindView(R.id.facelib_info2_ly1)
    LinearLayout mFaceLibNameLayout;
    /**
     * Non-empty target names of the device's cached libraries, in cache order. The first name is
     * loaded on open, and the list fills the library chooser.
     */
    List<String> mLibList = new ArrayList<>();
    ConcurrentHashMap<String, FaceLibBean.EngineItemsBean> mFaceLibMap = new ConcurrentHashMap<>();

    @Override
    public void initCreat() {
        // The registration under TAG is undone in onDestroyView.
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
        // Libraries come from the parent's static cache. If nothing is cached for this device, no
        // search is sent and the grid stays empty.
        FaceLibBean faceLibBean = DeviceAIFragment.mFaceLibListMap.get(mCurDeviceId);
        if (faceLibBean != null) {
            List<FaceLibBean.EngineItemsBean> engineItemsBeanList = faceLibBean.getEngineItems();
            if (engineItemsBeanList != null && engineItemsBeanList.size() > 0) {
                for (int i = 0; i < engineItemsBeanList.size(); i++) {
                    // Entries with an empty name are skipped, so indexes in mLibList need not
                    // match those in getEngineItems.
                    if (!TextUtils.isEmpty(engineItemsBeanList.get(i).getTargetName())) {
                        mLibList.add(engineItemsBeanList.get(i).getTargetName());
                    }

                }
            }

            if (mLibList != null && mLibList.size() > 0) {
                mFaceLibNameTextView.setText(mLibList.get(0));
                // Requests page one of the first library: offset 0, six items, search mode 1 and
                // both text filters empty.
                getMyParentFragment().searchAIFaceLibPic(65897, mLibList.get(0), 1, 0, 0, 6, 1, "", "");
            }
        }
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mFaceList, which is the list the current adapter was built
                // from, so both stay in step.
                getMyParentFragment().creatFaceInfo2DetailFragment(mFaceLibNameTextView.getText().toString(), mFaceList.get(position));
            }
        });
    }

    public void refreshInfo() {
        // Reloads page one of the library named in the title. The grid is emptied first so stale
        // faces are not shown while the reply and status poll are pending.
        mCurPage = 0;
        mCurTotalIdNum = 0;
        mPageTextView.setText("0");
        mTotalPageTextView.setText("0");
        mFaceList.clear();
        if (mAdapter != null) {
            mAdapter.refresh(mFaceList);
        }
        getMyParentFragment().searchAIFaceLibPic(65897, mFaceLibNameTextView.getText().toString().trim(), 1, 0, 0, 6, 1, "", "");
    }

    /**
     * Faces behind the current adapter; a completed load replaces this list rather than filling
     * it.
     */
    List<FacePicBean.FaceResultsBean> mFaceList = new ArrayList<>();
    // Faces of the latest 65897 reply, held until the status poll reports completion.
    List<FacePicBean.FaceResultsBean> mPendingFaceList = mFaceList;

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onClick(View view) {
        // six pictures per page
        int totalPage = 0;
        // The page count is the ceiling of mCurTotalIdNum / 6, so 0 faces give 0 pages, 6 give 1
        // and 7 give 2.
        if (mCurTotalIdNum % 6 == 0) {
            totalPage = mCurTotalIdNum / 6;
        } else {
            totalPage = mCurTotalIdNum / 6 + 1;
        }
        // The label holds the current page; handleMessage and the edit methods only ever write
        // digits into it.
        mCurPage = Integer.valueOf(mPageTextView.getText().toString());
        switch (view.getId()) {
            case R.id.facelib_info2_back:
                if (!flagLeftClick()) {
                    mActivity.onBackPressed();
                }
                break;
            case R.id.facelib_info2_search:
                // Opens the edit dialog with action 8 and a page limit of 0.
                chooseEditFragment(getString(R.string.search), getString(R.string.face_lib_string30), 8, getString(R.string.face_lib_string25), getString(R.string.face_lib_string26), 0);
                break;
            case R.id.facelib_info2_ly1:

                chooseChannelFragment(view.getId(), getString(R.string.face_lib_string5), mLibList);
                break;
            case R.id.facelib_info2_tv2:
                // Opens the edit dialog with action 11 and totalPage as its limit; editChange2
                // acts only on type 11, the action passed here.
                chooseEditFragment(getString(R.string.face_lib_string31), mPageTextView.getText().toString().trim(), 11, "", "", totalPage);
                break;
            case R.id.facelib_info2_pre:
                // With zero or one page there is nothing to move to, so the arrows do nothing and
                // show no toast.
                if (totalPage == 0 || totalPage == 1) {
                    return;
                }
                mCurPage = Integer.valueOf(mPageTextView.getText().toString());
                if (mCurPage == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_first_page));
                    return;
                }
                mCurPage--;
                // The offset is (page - 1) * 6, so from page 3 this asks for page 2 at offset 6.
                // The label changes only when the reply arrives.
                getMyParentFragment().searchAIFaceLibPic(65897, mFaceLibNameTextView.getText().toString(), 1, 0, (mCurPage - 1) * 6, 6, 1, "", "");
                break;
            case R.id.facelib_info2_next:
                if (totalPage == 0 || totalPage == 1) {
                    return;
                }
                mCurPage = Integer.valueOf(mPageTextView.getText().toString());
                if (mCurPage == totalPage) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_end_page));
                    return;
                }
                mCurPage++;
                // From page 2 of 3, this requests page 3 at offset 12.
                getMyParentFragment().searchAIFaceLibPic(65897, mFaceLibNameTextView.getText().toString(), 1, 0, (mCurPage - 1) * 6, 6, 1, "", "");
                break;
            case R.id.facelib_info2_first:
                if (totalPage == 0 || totalPage == 1) {
                    return;
                }
                mCurPage = Integer.valueOf(mPageTextView.getText().toString());
                if (mCurPage == 1) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_first_page));
                    return;
                }
                mCurPage = 1;
                getMyParentFragment().searchAIFaceLibPic(65897, mFaceLibNameTextView.getText().toString(), 1, 0, (mCurPage - 1) * 6, 6, 1, "", "");
                break;
            case R.id.facelib_info2_end:
                if (totalPage == 0 || totalPage == 1) {
                    return;
                }
                mCurPage = Integer.valueOf(mPageTextView.getText().toString());
                if (mCurPage == totalPage) {
                    ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_end_page));
                    return;
                }
                mCurPage = totalPage;
                // With 13 faces, totalPage is 3 and the request starts at offset 12, which returns
                // the last single face.
                getMyParentFragment().searchAIFaceLibPic(65897, mFaceLibNameTextView.getText().toString(), 1, 0, (mCurPage - 1) * 6, 6, 1, "", "");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_facelib_info2_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops queued status polls so that none reach the parent after the view is gone.
        handler.removeCallbacksAndMessages(null);
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    /**
     * Used only to post delayed status polls; its own handleMessage adds nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 65897:
                // The count and page label are reset before parsing, so an empty or failed reply
                // leaves the label at 0 and the arrows inactive.
                mCurTotalIdNum = 0;
                mPageTextView.setText("0");
                if (msg.obj != null) {
                    FacePicBean facePicBean = (FacePicBean) msg.obj;
                    if (facePicBean != null) {
                        if (facePicBean.getFaceResults() != null) {
                            // An empty result ends the load here: progress is dismissed, no poll
                            // starts, and the grid keeps whatever it showed before.
                            if (facePicBean.getFaceResults().size() == 0) {
                                getMyParentFragment().dissProgressBar(65897);
                                return false;
                            }
                            // The new list is held aside, so the grid and mFaceList keep the shown
                            // page until a new adapter is built at status 1.
                            mPendingFaceList = facePicBean.getFaceResults();
                            // Each queued poll reads mSeqNo when it runs, not when it is posted.
                            mSeqNo = facePicBean.getMessageSeqNo();
                            // poll the device until the pictures are ready
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getMyParentFragment().queryMessageStatus(65907, 1, mSeqNo);
                                }
                            }, 1000);
                            mCurTotalIdNum = facePicBean.getTotalCount();
                            int totalPage = 0;
                            if (mCurTotalIdNum % 6 == 0) {
                                totalPage = mCurTotalIdNum / 6;
                            } else {
                                totalPage = mCurTotalIdNum / 6 + 1;
                            }
                            mTotalPageTextView.setText(totalPage + "");
                            // A fresh load (page 0) becomes page 1. Otherwise the page chosen
                            // before the request is shown, for example 2 after pressing previous
                            // on page 3.
                            if (mCurPage == 0) {

                                mCurPage = 1;
                                mPageTextView.setText(mCurPage + "");
                            } else {
                                mPageTextView.setText(mCurPage + "");
                            }
                        } else {
                            getMyParentFragment().dissProgressBar(65897);
                            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.data_error));
                        }
                    }
                    // Logs the whole reply as JSON, including when its result list is null.
                    Log.e("wy", "=facePicBean=" + gson.toJson(facePicBean));
                }
                break;
            case 65907:
                if (msg.obj != null) {
                    QueryMessageStatusBean queryMessageStatusBean = (QueryMessageStatusBean) msg.obj;
                    if (queryMessageStatusBean != null) {
                        // Any status other than 1 schedules another poll one second later with the
                        // same mSeqNo. Polling ends only at status 1 or when onDestroyView clears
                        // the handler.
                        if (queryMessageStatusBean.getStatus() != 1) {

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getMyParentFragment().queryMessageStatus(65907, 1, mSeqNo);
                                }
                            }, 1000);

                            return false;
                        }
                        // A new adapter is built on each completed load because mFaceList is
                        // replaced by the new list.
                        mFaceList = mPendingFaceList;
                        mAdapter = new FaceGridViewAdapter(mActivity, mFaceList);
                        mGridView.setAdapter(mAdapter);
                        // Progress is dismissed only here or on an empty or failed reply, so it
                        // stays visible for the whole poll.
                        getMyParentFragment().dissProgressBar(65897);
                    }
                }
                break;

        }

        return false;
    }

    /**
     * Reuses one dialog instance and shows it only if it is not already showing, so repeated taps
     * do not stack dialogs.
     */
    private void chooseChannelFragment(int type, String title, List<String> list) {
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(type, title, list);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }
    }

    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;

    public void editChange(String s, int action) {
        // Picking the library already shown does nothing. Otherwise paging resets and page one of
        // the new library is requested; the action argument is not used.
        if (mFaceLibNameTextView.getText().toString().trim().equals(s)) {
            return;
        }
        mCurPage = 0;
        mCurTotalIdNum = 0;
        mPageTextView.setText("0");
        mTotalPageTextView.setText("0");
        mFaceLibNameTextView.setText(s);
        mFaceList.clear();
        if (mAdapter != null) {
            mAdapter.refresh(mFaceList);
        }
        getMyParentFragment().searchAIFaceLibPic(65897, s, 1, 0, 0, 6, 1, "", "");


    }

    private void chooseEditFragment(String title, String content, int action, String okString, String cancelString, int totalPage) {
        if (mSureCancleEditDialogFragment == null) {
            mSureCancleEditDialogFragment = new SureCancleEditDialogFragment<AIFaceLibInfo2Fragment>();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mSureCancleEditDialogFragment)) {
            mSureCancleEditDialogFragment.initData(title, content, action, okString, cancelString, totalPage);
            mSureCancleEditDialogFragment.show(getChildManager(), "SureCancleEditDialogFragment");
        }
    }

    private SureCancleEditDialogFragment mSureCancleEditDialogFragment;

    public void editChange2(String s, int type) {
        if (type == 11) {
            // s must be a decimal integer, or Integer.valueOf throws. Choosing the page already
            // held sends nothing; otherwise page n is requested at offset (n - 1) * 6, so page 4
            // starts at 18.
            int pageNum = Integer.valueOf(s);
            if (pageNum == mCurPage) {
                return;
            }
            // The label is set before the reply, and handleMessage resets it to 0 and then writes
            // mCurPage back.
            mPageTextView.setText(s);
            mCurPage = pageNum;
            getMyParentFragment().searchAIFaceLibPic(65897, mFaceLibNameTextView.getText().toString(), 1, 0, (mCurPage - 1) * 6, 6, 1, "", "");
        }
    }

    public void editChange3(String s, int action) {
        // An empty value is refused with a toast. Otherwise paging resets and page one is
        // requested with mode 3, with s as the first text filter.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string16) + getString(R.string.can_not_empty));
            return;
        }
        mCurPage = 0;
        mCurTotalIdNum = 0;
        mPageTextView.setText("0");
        mTotalPageTextView.setText("0");
        mFaceList.clear();
        if (mAdapter != null) {
            mAdapter.refresh(mFaceList);
        }
        // Mode 3 puts s in the first text slot, while editChange4 uses mode 9 and the second slot.
        getMyParentFragment().searchAIFaceLibPic(65897, mFaceLibNameTextView.getText().toString(), 1, 0, 0, 6, 3, s, "");
    }

    public void editChange4(String s, int action) {
        // Same reset as editChange3, but s goes in the second text slot with mode 9.
        if (TextUtils.isEmpty(s)) {
            ToastUtils.getToastUtils().showToast(mActivity, getString(R.string.face_lib_string15) + getString(R.string.can_not_empty));
            return;
        }
        mCurPage = 0;
        mCurTotalIdNum = 0;
        mPageTextView.setText("0");
        mTotalPageTextView.setText("0");
        mFaceList.clear();
        if (mAdapter != null) {
            mAdapter.refresh(mFaceList);
        }
        getMyParentFragment().searchAIFaceLibPic(65897, mFaceLibNameTextView.getText().toString(), 1, 0, 0, 6, 9, "", s);
    }
}
