/*
 * Shows a single-choice list of strings with a title and a hint, and reports the tapped item back
 * to the caller. The host calls initData before the view is built, because init copies the stored
 * title, hint, list and selected position into the binding and a StandardTypeSelectAdapter. The
 * adapter reports taps through OnClick, which closes the page through the activity's back handling
 * and then calls SelectResult with the type, the item's index and its text. Cancel and taps on the
 * root also go back, but deliver no result.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.StandardTypeSelectAdapter;
import com.ixvanor.seeeasyf.databinding.StandardTypeSelectLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的单选列表：标题、提示和若干文字项，点中一项后关闭并回传 (type, 位置, 文字)。
 * 由宿主在自己的 onBackPressed 里移除。
 */
public class StandardTypeSelectFragment extends BaseFragment<StandardTypeSelectLayoutBinding> implements StandardTypeSelectAdapter.OnItemClick {
    public interface SelectResult {
        void typeSelectResult(int type, int position, String value);
    }

    private int type;
    private ObservableField<String> title = new ObservableField<>("");
    private ObservableField<String> context = new ObservableField<>("");
    private List<String> list = new ArrayList<>();
    private int selectPosition = -1;
    private SelectResult selectResult;
    private StandardTypeSelectAdapter adapter;

    /**
     * @param type           原样回传给 SelectResult，用来区分是哪一个选择
     * @param selectPosition 当前选中项，-1 表示无
     */
    public void initData(int type, String title, String context, List<String> list, int selectPosition, SelectResult selectResult) {
        this.type = type;
        this.title.set(title);
        this.context.set(context);
        // A null list is replaced by an empty one, so neither init nor the indexOf lookup in
        // OnClick ever works on null.
        this.list = list == null ? new ArrayList<String>() : list;
        this.selectPosition = selectPosition;
        this.selectResult = selectResult;
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_type_select_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().setTitle(title);
        getViewDataBinding().setContext(context);
        adapter = new StandardTypeSelectAdapter();
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(adapter);
        adapter.setSelect(selectPosition);
        adapter.setListener(this);
        adapter.setData(list);
        getViewDataBinding().cancle.setOnClickListener(this);
        // 点击列表外的空白处等同取消；内容区自己接住点击
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().cl.setClickable(true);
    }

    @Override
    public void OnClick(String val) {
        mActivity.onBackPressed();
        if (selectResult != null) {
            // The position is found again with indexOf on the text, so when two items share the
            // same text the first one's index is reported. A text that is not in the list gives
            // -1.
            selectResult.typeSelectResult(type, list.indexOf(val), val);
        }
    }

    @Override
    public boolean onBackPressed() {
        // false means this page does not consume back itself.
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
}
