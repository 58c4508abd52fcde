/*
 * Shows a single-choice list of TypeSelectBean items with a title and a hint, and returns the
 * tapped bean. initData stores the type tag, texts, list, current position and callback. init,
 * which runs after that, binds the title and hint, sets up a TypeSelectAdapter with the position
 * and listener, and gives it the list. A tap closes the page through the activity's back handling
 * and then reports the type, row and bean. Cancel or a tap on the root closes without a result.
 */
package com.ixvanor.seeeasyf.ui.dialog;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.TypeSelectAdapter;
import com.ixvanor.seeeasyf.bean.TypeSelectBean;
import com.ixvanor.seeeasyf.databinding.TypeSelectLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 与 StandardTypeSelectFragment 相同的底部单选列表，但项是 TypeSelectBean，回传的是所选的 bean。
 */
public class TypeSelectFragment extends BaseFragment<TypeSelectLayoutBinding> implements TypeSelectAdapter.OnItemClick {
    public interface SelectResult {
        void typeSelectResult(int type, int position, TypeSelectBean bean);
    }

    private int type;
    private ObservableField<String> title = new ObservableField<>("");
    private ObservableField<String> context = new ObservableField<>("");
    private List<TypeSelectBean> list = new ArrayList<>();
    private int selectPosition = -1;
    private SelectResult selectResult;
    private TypeSelectAdapter adapter;

    /**
     * selectPosition goes to the adapter as given. A null list becomes an empty one, so the
     * adapter never receives null.
     */
    public void initData(int type, String title, String context, List<TypeSelectBean> list, int selectPosition, SelectResult selectResult) {
        this.type = type;
        this.title.set(title);
        this.context.set(context);
        this.list = list == null ? new ArrayList<TypeSelectBean>() : list;
        this.selectPosition = selectPosition;
        this.selectResult = selectResult;
    }

    @Override
    public int getLayoutId() {
        return R.layout.type_select_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().setTitle(title);
        getViewDataBinding().setContext(context);
        adapter = new TypeSelectAdapter();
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

    /**
     * TypeSelectAdapter 把行号放在第一个参数里。
     */
    @Override
    public void OnClick(int position, TypeSelectBean bean) {
        // Back is requested first, then the result is delivered. With a null callback the tap only
        // closes the page.
        mActivity.onBackPressed();
        if (selectResult != null) {
            selectResult.typeSelectResult(type, position, bean);
        }
    }

    @Override
    public boolean onBackPressed() {
        // false means back is not consumed here.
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
