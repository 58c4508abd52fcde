/*
 * Shows a permission-request dialog whose message text lives in an ObservableField bound to the
 * layout, and passes taps on its open and cancel buttons to a PermissionApplication callback
 * supplied by the caller. The factory stores the callback and the text before any view exists.
 * init then binds the field and registers this fragment as the click listener, and setContext can
 * change the text later.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentPermissionApplicationLayoutBinding;
import com.ml.yunmonitord.util.LanguageUtil;

public class PermissionApplicationFragment extends BaseFragment<FragmentPermissionApplicationLayoutBinding> {
    public static final String TAG = "PermissionApplicationFragment";

    /**
     * Bound into the layout in init. setContext also forces a change notification, so the view
     * refreshes even when the same string is set again.
     */
    ObservableField<String> context = new ObservableField<>();
    /**
     * May be null; each button handler checks it before calling.
     */
    PermissionApplication listen;

    public static PermissionApplicationFragment newInstancePermissionApplicationFragment(PermissionApplication dialogListen
            , String context) {
        PermissionApplicationFragment fragment = new PermissionApplicationFragment();
        fragment.setInit(dialogListen,context);
        return fragment;
    }

    public void setInit(PermissionApplication dialogListen, String context){
        this.listen = dialogListen;
        setContext(context);
    }

    public void setContext(String context) {
        this.context.set(context);
        this.context.notifyChange();
    }

    @Override
    protected void init() {
        getViewDataBinding().setContext(context);
        getViewDataBinding().toOpen.setOnClickListener(this);
        getViewDataBinding().cancle.setOnClickListener(this);
        // The root container is registered as well, but its id falls to the default branch, so a
        // tap on it does nothing further.
        getViewDataBinding().dialogClRoot.setOnClickListener(this);
        // When the language check does not yield "CN", the dialog box gets a fixed height of
        // dp_200 read from resources.
        if(LanguageUtil.getLanguageToCN_EN()!="CN"){
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().dialogCl.getLayoutParams();
            layoutParams.height = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_200);
            getViewDataBinding().dialogCl.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onDestroyView() {
        // Empties the bound text while the view is torn down.
        setContext("");
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                if (listen != null) {
                    listen.cancle();
                }
                break;
            case R.id.to_open:
                if (listen != null) {
                    listen.sure();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_permission_application_layout;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    public interface PermissionApplication {
        void cancle();

        void sure();
    }
}
