/*
 * Shows a titled single-choice list of strings in a RecyclerView and reports the picked entry to a
 * SelectResult callback. The caller fills it through initData before the fragment is shown,
 * because init reads the list, the preselected index, the title and the subtitle from the fields
 * that initData sets. Clicking an item maps its text back to a position with getStrIndex. It then
 * passes typeFrom, that position and the text to the callback and closes through the activity's
 * back press. Cancel and the root area close without reporting.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.VideoTypeChooseTypeAdapter;
import com.ml.yunmonitord.databinding.FragmentUniversalTypeChooseLayoutBinding;

import java.util.List;

public class UniversalTypeChooseFragment extends BaseFragment<FragmentUniversalTypeChooseLayoutBinding> implements VideoTypeChooseTypeAdapter.OnItemClick {
    public static final String TAG = "UniversalTypeChooseFragment";
    /**
     * Holds the caller's list reference as given, so the adapter and getStrIndex read the same
     * list the caller passed.
     */
    private List<String> strings = null;
    private VideoTypeChooseTypeAdapter mVideoTypeChooseTypeAdapter;
    private int selectIndex = -1;
    private ObservableField<String> title = new ObservableField<>("");
    private ObservableField<String> context = new ObservableField<>("");

    /**
     * notifyChange follows set because ObservableField.set notifies only when the value differs,
     * so bound views refresh even for an equal string.
     */
    public void setTitle(String title) {
        this.title.set(title);
        this.title.notifyChange();
    }

    public void setContext(String context) {
        this.context.set(context);
        this.context.notifyChange();
    }

    /**
     * Caller tag that typeSelectResult receives back unchanged.
     */
    private int typeFrom = -1;
    SelectResult back = null;

    public void initData(int typeFrom, String title, String context, List<String> list, int chooseIndex, SelectResult back) {
        this.typeFrom = typeFrom;
        this.strings = list;
        this.selectIndex = chooseIndex;
        setTitle(title);
        setContext(context);
        this.back = back;
    }

    @Override
    protected void init() {
        getViewDataBinding().cancle.setOnClickListener(this);

        getViewDataBinding().setTitle(title);
        getViewDataBinding().setContext(context);

        mVideoTypeChooseTypeAdapter = new VideoTypeChooseTypeAdapter();
        mVideoTypeChooseTypeAdapter.setListener(this);
        mVideoTypeChooseTypeAdapter.setData(strings);
        getViewDataBinding().rv.setAdapter(mVideoTypeChooseTypeAdapter);
        mVideoTypeChooseTypeAdapter.setSelect(selectIndex);
        // With no subtitle, the title is centred vertically in the parent. Setting bottomToTop to
        // UNSET clears its link to the subtitle.
        if (TextUtils.isEmpty(context.get())) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().title.getLayoutParams();
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            getViewDataBinding().title.setLayoutParams(params);
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getViewDataBinding().cl.getLayoutParams();
        // Panel height follows the entry count. More than 3 entries use dp_220, exactly 3 use
        // dp_208, and 1 or 2 use dp_160; for example, 5 entries give dp_220. A null or empty list
        // keeps the existing height.
        if (strings != null && strings.size() > 0) {
            if (strings.size() > 3) {
                params.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_220);
            } else if (strings.size() == 3) {
                params.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_208);
            } else {
                params.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160);
            }
        }
        getViewDataBinding().cl.setLayoutParams(params);

        // cl's id matches no case in onSingleClick, so clicks on it do nothing.
        getViewDataBinding().cl.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_universal_type_choose_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
            case R.id.root:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void OnClick(String content) {
        // With no callback, an item click only closes the list.
        if (back != null) {
            int index = getStrIndex(content);
            back.typeSelectResult(typeFrom, index, content);
        }
        mActivity.onBackPressed();
    }

    /**
     * Returns the first position whose entry equals content, or 0 when no entry does; for
     * ["A","B","A"] and "A" the result is 0.
     */
    private int getStrIndex(String content) {
        int index = 0;
        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i).equals(content)) {
                index = i;
                break;
            }
        }
        return index;
    }

    public interface SelectResult {
        void typeSelectResult(int typeFrom, int index, String content);
    }
}
