/*
 * Shows a result page with a title and a message passed in as arguments, plus one button that asks
 * its listener to close the page. The Show mode decides whether the title or the content block is
 * hidden, and it rewires constraints so the remaining view fills the space. The page must be built
 * with getInstance and given a listener with setListener.
 */
package com.i8h.ipconnection.ui;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.NoSameDeviceLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;

public class NoSameDeviceFragment extends BaseFragment<NoSameDeviceLayoutBinding> {

    public static final String TAG = "NoSameDeviceFragment";
    /**
     * Replaced in init by the argument value; a null value there skips all layout changes.
     */
    Show showMode = Show.SHOW_TITLE_CONTENT;
    /**
     * Not stored in the arguments, so a recreated page has no listener and its button does nothing
     * until setListener is called.
     */
    private FragmentListener listener;

    /**
     * Always create it through this method, because init() fills the fields it binds from the
     * arguments set here, which a recreated page keeps. A plain constructor has no arguments.
     */
    public static NoSameDeviceFragment getInstance(String title, String contentStr, Show showMode) {
        NoSameDeviceFragment noSameDeviceFragment = new NoSameDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", contentStr);
        bundle.putSerializable("showMode", showMode);
        noSameDeviceFragment.setArguments(bundle);
        return noSameDeviceFragment;
    }
    private void initData(String title, String contentStr, Show showMode) {
        this.titleField = new ObservableField<>(title);
        this.contentField = new ObservableField<>(contentStr);
        this.showMode = showMode;

    }

    /**
     * Created in initData during init and bound to the layout.
     */
    ObservableField titleField;
    ObservableField contentField;

    @Override
    public int getLayoutId() {
        return R.layout.no_same_device_layout;
    }

    @Override
    protected void init() {
        initData(getArguments().getString("title"), getArguments().getString("content"), (Show) getArguments().getSerializable("showMode"));
        // The content text goes to the binding variable named context.
        getViewDataBinding().setContext(contentField);
        getViewDataBinding().setTitle(titleField);
        getViewDataBinding().iSee.setOnClickListener(this);
        if (showMode == null) {
            return;
        }
        switch (showMode){
            case SHOW_TITLE_CONTENT:
                break;
            case SHOW_TITLE_HIDE_CONTENT:
                getViewDataBinding().sc.setVisibility(View.GONE);
                // With the content gone, the title's bottom is pinned to the top of i_see and its
                // top margin is cleared, so the title fills the freed space.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().title.getLayoutParams();
                layoutParams.bottomToTop=R.id.i_see;
                layoutParams.topMargin=0;
                getViewDataBinding().title.setLayoutParams(layoutParams);
                break;
            case SHOW_CONTENT_HIDE_TITLE:
                getViewDataBinding().title.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams LayoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().sc.getLayoutParams();
                // With the title gone, 0 (PARENT_ID) pins the content to the parent's top and -1
                // (UNSET) drops its link below the title, with a 15dp margin instead.
                LayoutParams.topToTop=0;
                LayoutParams.topToBottom=-1;
                LayoutParams.topMargin=mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_15);
                getViewDataBinding().sc.setLayoutParams(LayoutParams);

                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Does not consume back; the page that hosts it removes it from its container.
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // Only the i_see button is handled; without a listener the click has no effect.
        if(v.getId() == R.id.i_see){
            if(listener != null){
                listener.remove();
            }
        }
    }


    public void setListener(FragmentListener listener) {
        this.listener = listener;
    }

    enum Show{
        SHOW_TITLE_CONTENT,
        SHOW_TITLE_HIDE_CONTENT,
        SHOW_CONTENT_HIDE_TITLE
    }

    public interface FragmentListener{
        void remove();
    }
}
