/*
 * Shows the face-library details of the device chosen in the parent DeviceAIFragment, with rows
 * for library name, ID, name, description, an image and paging controls. initCreat registers with
 * LiveDataBusController under TAG, then init reads the device id from the parent and fills the
 * library-name list from the static DeviceAIFragment.mFaceLibListMap. Taps on the rows open one of
 * two lazily created dialogs: a list chooser for the library name and ID rows, and an edit box for
 * name, description and page number. Edited text is routed back by index into the matching view.
 * The paging buttons move mCurPage within a page count derived from mCurTotalIdNum at ten per
 * page.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.FaceLibBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ShowLoadWindowUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 图库信息界面
 */
public class AIFaceLibInfoFragment extends BaseFragment<DeviceAIFragment> implements View.OnClickListener {

    /**
     * Key for the LiveDataBusController registration; initCreat and onDestroyView must use the
     * same value so the registration is removed.
     */
    public static final String TAG = "AIFaceLibInfoFragment";
    @BindView(R.id.facelib_info_back)
    ImageView mBackView;
    @BindView(R.id.facelib_info_ly1)
    LinearLayout mFaceLibNameLayout;
    @BindView(R.id.facelib_info_tv1)
    TextView mFaceLibNameTextView;
    @BindView(R.id.facelib_info_ly2)
    LinearLayout mFaceLibIDLayout;
    @BindView(R.id.facelib_info_tv2)
    TextView mFaceLibIDTextView;
    @BindView(R.id.facelib_info_ly3)
    LinearLayout mNameLayout;
    @BindView(R.id.facelib_info_tv3)
    TextView mNameTextView;
    @BindView(R.id.facelib_info_ly4)
    LinearLayout mDescribeLayout;
    @BindView(R.id.facelib_info_tv4)
    TextView mDescribeTextView;
    @BindView(R.id.facelib_info_ly5)
    RelativeLayout mImageLayout;
    @BindView(R.id.facelib_info_img)
    ImageView mImageImageView;
    @BindView(R.id.facelib_info_tv5)
    TextView mPageTextView;
    @BindView(R.id.facelib_info_tv6)
    TextView mTotalPageTextView;
    @BindView(R.id.facelib_info_first)
    ImageView mFirstImageView;
    @BindView(R.id.facelib_info_pre)
    ImageView mPreImageView;
    @BindView(R.id.facelib_info_next)
    ImageView mNextImageView;
    @BindView(R.id.facelib_info_end)
    ImageView mEndImageView;
    @BindView(R.id.facelib_info_alter)
    TextView mAlterTextView;
    @BindView(R.id.facelib_info_delete)
    TextView mDeleteTextView;

    Gson gson = new Gson();


    private ChannelEncodeSetDialogFragment mChannelEncodeSetDialogFragment;
    private SureCancleEditDialogFragment mSureCancleEditDialogFragment;


    int mMaxRegionNum = 0;


    List<String> mRegionNumList = new ArrayList<>();

    /**
     * Non-empty target names of the current device's libraries, in engine-item order; shown by the
     * library-name chooser, and its first entry becomes the initial name text.
     */
    List<String> mLibList = new ArrayList<>();
    /**
     * List offered by the chooser opened from the ID row.
     */
    List<String> mFaceIdList = new ArrayList<>();

    ConcurrentHashMap<String, FaceLibBean.EngineItemsBean> mFaceLibMap = new ConcurrentHashMap<>();


    boolean mSelectAllFlag = false;
    /**
     * Paging code treats pages as numbered from 1 to totalPage; the first and previous buttons
     * stop at 1.
     */
    int mCurPos = 0;
    int mCurPage = 0;
    /**
     * Total number of IDs; onClick turns it into the page count on every click.
     */
    int mCurTotalIdNum = 0;
    int mCounter = 0;
    /**
     * Device id read from the parent in init, used as the key into
     * DeviceAIFragment.mFaceLibListMap.
     */
    String mCurDeviceId = "";

    public AIFaceLibInfoFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_facelib_info_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initCreat() {

        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        init();

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {


            default:
                break;
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void init() {
        // The parent fragment must already hold its device info, and the views must be bound
        // before the listeners below are set.
        mCurDeviceId = getMyParentFragment().getDeviceInfoBean().getDeviceId();
        mBackView.setOnClickListener(this);
        mFaceLibNameLayout.setOnClickListener(this);
        mFaceLibIDLayout.setOnClickListener(this);
        mNameLayout.setOnClickListener(this);
        mDescribeLayout.setOnClickListener(this);
        mImageLayout.setOnClickListener(this);
        mPageTextView.setOnClickListener(this);
        mFirstImageView.setOnClickListener(this);
        mPreImageView.setOnClickListener(this);
        mNextImageView.setOnClickListener(this);
        mEndImageView.setOnClickListener(this);
        mAlterTextView.setOnClickListener(this);
        mDeleteTextView.setOnClickListener(this);


        // Cleared first so a repeated init does not append the same names twice.
        mLibList.clear();

        // When the map has no entry for this device, the list stays empty and the name text is
        // left unchanged.
        FaceLibBean bean = DeviceAIFragment.mFaceLibListMap.get(mCurDeviceId);
        if (bean != null) {
            List<FaceLibBean.EngineItemsBean> items = bean.getEngineItems();
            if (items != null && items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    // Items with a null or empty target name are skipped, so list positions need
                    // not match item indexes; items named "A", "" and "B" give the list [A, B].
                    if (!TextUtils.isEmpty(items.get(i).getTargetName())) {
                        mLibList.add(items.get(i).getTargetName());
                    }

                }
            }
            if (mLibList != null && mLibList.size() > 0) {
                mFaceLibNameTextView.setText(mLibList.get(0));
            }
        }
    }


    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        // Worked example: 25 IDs give 25 % 10 = 5, so totalPage = 2 + 1 = 3; 20 IDs give exactly
        // 2; 0 IDs give 0.
        int temp = mCurTotalIdNum;
        // 每页 10 条，计算总页数
        int totalPage = 1;
        if (temp % 10 == 0) {
            totalPage = temp / 10;
        } else {
            totalPage = temp / 10 + 1;
        }
        switch (i) {
            case R.id.facelib_info_back:
                // When flagLeftClick returns true, the back navigation is skipped.
                if (flagLeftClick()) {
                    return;
                }
                mActivity.onBackPressed();
                break;

            case R.id.facelib_info_ly1: {
                // The view id goes to the dialog with the list, so the dialog can tell which row
                // opened it.
                chooseChannelFragment(v.getId(), getString(R.string.face_lib_string5), mLibList);
            }
            break;
            case R.id.facelib_info_ly2: {
                chooseChannelFragment(v.getId(), getString(R.string.face_lib_string15), mFaceIdList);
            }
            break;
            case R.id.facelib_info_ly3: {
                // The index picks the target in editChange2: 3 is the name, 4 the description and
                // 1 the page box.
                chooseEditFragment("333",
                        mNameTextView.getText().toString().trim(), 3);
            }
            break;
            case R.id.facelib_info_ly4: {
                chooseEditFragment("444",
                        mDescribeTextView.getText().toString().trim(), 4);
            }
            break;
            case R.id.facelib_info_ly5: {
                // Each of the three photo-window listeners only dismisses the window.
                ShowLoadWindowUtil.showLoadDialogPhoto(0.3f, mActivity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowLoadWindowUtil.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowLoadWindowUtil.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowLoadWindowUtil.dismiss();
                    }
                });
            }
            break;

            case R.id.facelib_info_tv5: {
                chooseEditFragment("555",
                        mPageTextView.getText().toString().trim(), 1);
            }
            break;
            case R.id.facelib_info_first:
                // With zero or one page, the paging buttons do nothing; otherwise first jumps to
                // page 1 unless already there.
                if (totalPage == 0 || totalPage == 1) {
                    return;
                }
                if (mCurPage == 1) {
                    return;
                }
                mCurPage = 1;
                break;
            case R.id.facelib_info_pre:
                if (totalPage == 0 || totalPage == 1) {
                    return;
                }

                // Previous stops at page 1; from page 3 it moves to 2.
                if (mCurPage == 1) {
                    return;
                }
                mCurPage -= 1;
                break;
            case R.id.facelib_info_next:
                if (totalPage == 0 || totalPage == 1) {
                    return;
                }
                // Next stops at the last page; with totalPage 3 and mCurPage 3 it returns without
                // change.
                if (mCurPage == totalPage) {
                    return;
                }
                mCurPage += 1;
                break;
            case R.id.facelib_info_end:
                if (totalPage == 0 || totalPage == 1) {
                    return;
                }
                // End jumps straight to totalPage unless already there.
                if (mCurPage == totalPage) {
                    return;
                }
                mCurPage = totalPage;
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removes the registration made in initCreat under the same TAG.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);


    }


    private void chooseChannelFragment(int viewId, String title, List<String> list) {
        // Created on first use and then reused for both chooser rows.
        if (mChannelEncodeSetDialogFragment == null) {
            mChannelEncodeSetDialogFragment = new ChannelEncodeSetDialogFragment();
        }
        // When the dialog is already showing, a second tap neither re-initialises nor shows it
        // again.
        if (!FragmentCheckUtil.dialogFragmentIsShow(mChannelEncodeSetDialogFragment)) {
            mChannelEncodeSetDialogFragment.initData(viewId, title, list);
            mChannelEncodeSetDialogFragment.show(getChildManager(), "ChannelEncodeSetDialogFragment");
        }

    }

    /**
     * Sets the ID row text to the given string; the index is not consulted.
     */
    public void editChange(String modifyString, int index) {


        mFaceLibIDTextView.setText(modifyString);
    }

    private void chooseEditFragment(String tag, String text, int index) {


        // The edit dialog is created once and reused. The tag and index passed here are what come
        // back through editChange2.
        if (mSureCancleEditDialogFragment == null) {
            mSureCancleEditDialogFragment = new SureCancleEditDialogFragment<>();
        }

        if (!FragmentCheckUtil.dialogFragmentIsShow(mSureCancleEditDialogFragment)) {
            // The tag, text and index come from the caller; the remaining three arguments are
            // passed as empty strings and zero.
            mSureCancleEditDialogFragment.initData(tag, text, index, "", "", 0);
            mSureCancleEditDialogFragment.show(getChildManager(), "SureCancleEditDialogFragment");
        }
    }

    public void editChange2(String modifyString, int index) {
        // The cases match the indexes used in chooseEditFragment; any other index changes no view.
        switch (index) {
            case 1:
                mPageTextView.setText(modifyString);
                break;
            case 3:
                mNameTextView.setText(modifyString);
                break;
            case 4:

                mDescribeTextView.setText(modifyString);

                break;

        }
    }

}
