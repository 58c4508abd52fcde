/*
 * Shows a notice page with a title, content or both, chosen by the Show value given to
 * getInstance, and closes itself when the i_see view is tapped. getInstance stores the texts and
 * the mode before the fragment is attached. init then binds the texts and adjusts the constraint
 * layout for the chosen mode.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.ISeeLayoutBinding;

/**
 * 显示标题和/或内容的提示页
 */
public class ISeeFragment extends BaseFragment<ISeeLayoutBinding> {
    public static final String TAG = "ISeeFragment";
    //标题文本
    ObservableField<String> title;
    //内容文本
    ObservableField<String> content;
    //显示内容还是标题还是都显示
    Show show = Show.SHOW_TITLE_CONTENT;

    enum Show {
        SHOW_TITLE_CONTENT, SHOW_TITLE_HIDE_CONTENT, SHOW_CONTENT_HIDE_TITLE
    }

    /**
     * Use this rather than the constructor; otherwise title and content stay null when init binds
     * them.
     */
    public static ISeeFragment getInstance(String title, String content, Show show) {
        ISeeFragment fragment = new ISeeFragment();
        fragment.initData(title, content, show);
        return fragment;
    }

    private void initData(String title, String content, Show show) {
        this.title = new ObservableField<>(title);
        this.content = new ObservableField<>(content);
        this.show = show;
    }


    @Override
    public int getLayoutId() {
        return R.layout.i_see_layout;
    }


    @Override
    protected void init() {
        getViewDataBinding().setContext(content);
        getViewDataBinding().setTitle(title);
        getViewDataBinding().iSee.setOnClickListener(this);
        // A null mode keeps the layout as inflated, which is the same result as
        // SHOW_TITLE_CONTENT.
        if (show == null) {
            return;
        }
        ConstraintLayout.LayoutParams lp;
        switch (show) {
            case SHOW_TITLE_HIDE_CONTENT: {//隐藏内容只显示标题
                getViewDataBinding().sc.setVisibility(View.GONE);
                // With the scroll area gone, the title's bottom is tied to the top of i_see and
                // its top margin is dropped, so it sits directly above i_see.
                lp = (ConstraintLayout.LayoutParams) getViewDataBinding().title.getLayoutParams();
                lp.bottomToTop = R.id.i_see;
                lp.topMargin = 0;
                getViewDataBinding().title.setLayoutParams(lp);
            }
            break;
            case SHOW_CONTENT_HIDE_TITLE: {//隐藏标题只显示内容
                getViewDataBinding().title.setVisibility(View.GONE);
                lp = (ConstraintLayout.LayoutParams) getViewDataBinding().sc.getLayoutParams();
                // Clearing topToBottom detaches the content from the hidden title, and the content
                // is pinned to the parent's top with the dp_15 margin instead.
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.topToBottom = ConstraintLayout.LayoutParams.UNSET;
                lp.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_15);
                getViewDataBinding().sc.setLayoutParams(lp);
            }
            break;
            case SHOW_TITLE_CONTENT:
            default:
                break;
        }
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.i_see) {//点击后返回
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onFastClick(View v) {

    }


    /**
     * Does not consume back, so the host handles it.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

}
