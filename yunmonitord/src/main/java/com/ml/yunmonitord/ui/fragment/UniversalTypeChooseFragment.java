/*
 * A modal chooser that shows a title, a message and a list of string options, then reports which
 * option was picked. initData must run before initCreat, because initCreat reads the stored title,
 * message, list and preset index when it builds the adapter and sizes the panel. Tapping an item
 * sends typeFrom, the item's position and its text to the SelectResult callback, then goes back.
 * Cancel or a tap on the backdrop goes back without calling the callback.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.VideoTypeChooseTypeAdapter;
import com.ml.yunmonitord.ui.baseui.BaseFragment;

import java.util.List;

/**
 * // 展示类型对话框
 */
public class UniversalTypeChooseFragment extends BaseFragment implements VideoTypeChooseTypeAdapter.OnItemClick {

    public static final String TAG = UniversalTypeChooseFragment.class.getSimpleName();

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.context)
    TextView context;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.root)
    ConstraintLayout root;

    private VideoTypeChooseTypeAdapter mVideoTypeChooseTypeAdapter;
    private List<String> strings = null;
    private int selectIndex = -1;
    /**
     * Never read here except to be passed back unchanged in typeSelectResult; it stays -1 until
     * initData sets it.
     */
    private int typeFrom = -1;

    SelectResult back = null;

    public UniversalTypeChooseFragment() {
    }

    String mTitle = "";
    String mContext = "";

    /**
     * Only stores the values; nothing is drawn until initCreat runs. The list is kept by
     * reference.
     */
    public void initData(int typeFrom, String mTitle,String mContext,List<String> strings, int selectIndex, SelectResult back) {
        this.typeFrom = typeFrom;
        this.strings = strings;
        this.selectIndex = selectIndex;
        this.mTitle = mTitle;
        this.mContext = mContext;
        this.back = back;
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }


    @Override
    public void initCreat() {
        cancle.setOnClickListener(this);

        title.setText(mTitle);
        context.setText(mContext);

        mVideoTypeChooseTypeAdapter = new VideoTypeChooseTypeAdapter();
        mVideoTypeChooseTypeAdapter.setListener(this);
        mVideoTypeChooseTypeAdapter.setData(strings);
        rv.setAdapter(mVideoTypeChooseTypeAdapter);
        mVideoTypeChooseTypeAdapter.setSelect(selectIndex);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cl.getLayoutParams();
        // A null or empty list keeps the layout's own height. Otherwise more than 3 items uses
        // dp_220, exactly 3 uses dp_208, and 1 or 2 items use dp_160.
        if (strings != null && strings.size() > 0) {
            if (strings.size() > 3) {
                layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_220);
            } else if (strings.size() == 3) {
                layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_208);
            } else {
                layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);
            }

        }
        cancle.setOnClickListener(this);
        cl.setLayoutParams(layoutParams);
        // A listener on cl makes it consume taps, so a tap inside the panel does not reach root.
        // onSingleClick has no case for cl, so that tap does nothing.
        cl.setOnClickListener(this);
        root.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        // Cancel and the root backdrop share one path: closing through the activity's back
        // handling, with no result reported.
        switch (v.getId()) {
            case R.id.cancle:
            case R.id.root:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void OnClick(String mMVideoType) {
        // The callback is optional, but going back happens either way, so picking an item always
        // closes the chooser.
        if (back != null) {
            int index = getStrIndex(mMVideoType);
            back.typeSelectResult(typeFrom, index, mMVideoType);
        }
        mActivity.onBackPressed();
    }

    /**
     * Returns the first position whose text equals type, so a duplicate entry resolves to its
     * earliest copy. If there is no match it returns 0, not -1. Example: for ["A","B","B"] and "B"
     * the result is 1.
     */
    private int getStrIndex(String type) {
        int index = 0;
        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i).equals(type)) {
                index = i;
                break;
            }
        }

        return index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_universal_type_choose_layout2;
    }

    // 选择结果
    interface SelectResult {
        /**
         * index is the position found by getStrIndex, and mMVideoType is the tapped text.
         */
        void typeSelectResult(int typeFrom, int index, String mMVideoType);
    }
}
