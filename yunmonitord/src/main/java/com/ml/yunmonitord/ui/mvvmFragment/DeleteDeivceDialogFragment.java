/*
 * Shows a confirm/cancel dialog whose message, size and callback must be set by the caller before
 * it is shown, because init reads them only once. A check toggle flips flag between true and false
 * and swaps its icon. The sure button closes the dialog through the activity's back handling and
 * then reports type and flag to the Click listener. The cancel button only closes the dialog.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.FragmentDeleteDeviceDialogLayout2Binding;

public class DeleteDeivceDialogFragment extends BaseFragment<FragmentDeleteDeviceDialogLayout2Binding> {

     /**
      * Caller-chosen code, passed back unchanged through Click.selectTrue so that one listener can
      * tell dialogs apart.
      */
     private int type;
    /**
     * State of the check toggle; it starts true and is the value the sure button reports.
     */
    boolean flag = true;
    private boolean outSide = true;
    public int[] ints;
    private Click click;
    private ObservableField<Boolean> gropShow = new ObservableField<>(true);
    private ObservableField<Boolean> titleShow = new ObservableField<>(true);
    String title = "";

    @Override
    protected void init() {

        resetView();
        getViewDataBinding().sureCancleDialogLayoutContent.setText(title);
        getViewDataBinding().sureCancleDialogLayoutCancle.setOnClickListener(this);
        getViewDataBinding().sureCancleDialogLayoutSure.setOnClickListener(this);
        getViewDataBinding().deviceNameSelectTv.setOnClickListener(this);
        getViewDataBinding().deviceNameSelectIcon.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_delete_device_dialog_layout2;
    }

    /**
     * Overrides the size of cl only when ints is non-null and both of its first two entries are
     * non-zero, so a non-null array must hold at least two entries. For example, {600, 400} sets a
     * width of 600 and a height of 400 pixels, while {600, 0} keeps the layout's own size.
     */
    private void resetView() {
        if (ints != null&&ints[0]!=0&&ints[1]!=0) {
            ViewGroup.LayoutParams layoutParams = getViewDataBinding().cl.getLayoutParams();
            layoutParams.width = ints[0];
            layoutParams.height = ints[1];
            getViewDataBinding().cl.setLayoutParams(layoutParams);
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
    public void onSingleClick(View v1) {
        switch (v1.getId()) {
            case R.id.sure_cancle_dialog_layout_sure:
                // The dialog is dismissed first, and the listener is then given the type and the
                // current flag; nothing is reported when no Click was set.
                mActivity.onBackPressed();
                if (click != null) {
                    click.selectTrue(type,flag);
                }
                break;
            case R.id.sure_cancle_dialog_layout_cancle:
                mActivity.onBackPressed();
                break;

            case R.id.device_name_select_tv:
            case R.id.device_name_select_icon:
                if (flag) {
                    flag = false;
                    getViewDataBinding().deviceNameSelectIcon.setBackgroundResource(R.mipmap.check_select_false);
                } else {
                    flag = true;
                    getViewDataBinding().deviceNameSelectIcon.setBackgroundResource(R.mipmap.check_select_true);
                }
                break;
            default:

                break;
        }
    }

    public void setInit(String title, int[] strings, boolean groupShow, boolean showTitle, boolean outSide) {
        this.title = title;
        setInts(strings);
        gropShow.set(groupShow);
        titleShow.set(showTitle);
        this.outSide = outSide;
    }


    public void setInts(int[] ints) {
        this.ints = ints;
    }

    /**
     * Used when the dialog needs a callback: it forces gropShow to true and titleShow to false,
     * and leaves ints as they were.
     */
    public void initContent(String title, boolean outSide, Click click,int type) {
        this.title = title;
        setInts(ints);
        gropShow.set(true);
        titleShow.set(false);
        this.outSide = outSide;
        this.click = click;
        this.type=type;
    }

    public interface Click {
        void selectTrue(int type,boolean flag);
    }
}
