/*
 * Shows a help card with a title, a scrolling content area and a confirm button, and can hide
 * either the title or the content. getInstance is the way in: it sets the title, content and mode
 * before the view exists, and init later binds them and rewires the constraints for the chosen
 * mode. The confirm button only calls the listener, so removing the card is up to whoever set the
 * listener.
 */
package com.i8h.ipconnection.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.WifiHelpLayoutBinding;
import com.ixvanor.seeeasyf.ui.fragment2.BaseFragment;

public class WifiHelpFragment extends BaseFragment<WifiHelpLayoutBinding> {
    public static final String TAG = "WifiHelpFragment";
    /**
     * initData creates these; a fragment built without getInstance leaves them and the bound text
     * null.
     */
    ObservableField title;
    ObservableField content;
    private FragmentListener listener;
    /**
     * The default shows both parts and leaves the layout's own constraints as they are.
     */
    Show showMode = Show.SHOW_TITLE_CONTENT;

    public static  WifiHelpFragment getInstance(String title, String content, Show showMode){
        WifiHelpFragment fragment = new WifiHelpFragment();
        fragment.initData(title,content,showMode);
        return fragment;
    }

    private void initData(String title, String content,Show showMode){
        this.title = new ObservableField(title);
        this.content = new ObservableField(content);
        this.showMode = showMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_help_layout;
    }

    @Override
    protected void init() {
        // The content field goes into the binding's context variable.
        getViewDataBinding().setContext(content);
        getViewDataBinding().setTitle(title);
        getViewDataBinding().iSee.setOnClickListener(this);
        // With the title gone, sc's top is unhooked from any view and tied to the parent top
        // instead, with a dp_15 margin.
        if (showMode == Show.SHOW_CONTENT_HIDE_TITLE){
            getViewDataBinding().title.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)getViewDataBinding().sc.getLayoutParams();
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_15);
            getViewDataBinding().sc.setLayoutParams(layoutParams);
        }else if (showMode == Show.SHOW_TITLE_HIDE_CONTENT){
            // With sc hidden, the title's bottom is tied to the top of the i_see button and its
            // top margin is cleared.
            getViewDataBinding().sc.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)getViewDataBinding().title.getLayoutParams();
            layoutParams.bottomToTop = R.id.i_see;
            layoutParams.topMargin = 0;
            getViewDataBinding().title.setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()){
            case R.id.i_see:{
                // Without a listener the button has no effect.
                if (listener != null)
                    listener.remove();
                break;
            }
        }
    }

    public interface FragmentListener{
        void remove();
    }

    public void setListener(FragmentListener listener) {
        this.listener = listener;
    }

    enum Show {
        SHOW_TITLE_CONTENT,SHOW_TITLE_HIDE_CONTENT,SHOW_CONTENT_HIDE_TITLE
    }
}
