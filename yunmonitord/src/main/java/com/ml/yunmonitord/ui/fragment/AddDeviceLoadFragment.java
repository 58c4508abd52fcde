/*
 * Shows a waiting screen while a device is added: a radar animation and a percentage counter
 * driven by a main-thread Handler. Each handled message shows its value and posts the next value
 * 600 ms later, so the counter runs from 0% to 98% and stops on its own. addError cancels the
 * counter, shows a red timeout message and a confirm-only dialog with tag 0, and confirming goes
 * back through selectSure. Pending counter messages are dropped when the view is destroyed.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.view.RadarView;
import com.ml.yunmonitord.view.TitleView;

public class AddDeviceLoadFragment extends BaseFragment<AddDeviceChooseAddTypeFragment> {
    public static final String TAG = "AddDeviceLoadFragment";

    @BindView(R.id.title)
    TitleView    title;
    @BindView(R.id.radar)
    RadarView    radar;
    @BindView(R.id.progress)
    TextView     progress;
    Handler      progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Log.e(TAG, "msg.what=" + msg.what);
            // Values below 99 are shown and chained, so 98% is the last one: 99 steps of 600 ms
            // make about 59.4 s after initCreat.
            if(null != progress) if(msg.what < 99){
                progress.setText(msg.what + "%");
                // The pre-increment raises what on the message being handled, and the new empty
                // message carries that raised value.
                progressHandler.sendEmptyMessageDelayed(++msg.what, 600);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device_load_layout;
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

    }

    @Override
    public void onDestroyView() {
        // Drops queued ticks so none run after the view is gone.
        progressHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public void addError(){
        Log.e(TAG, "addError");
        // Stops the counter first so a queued tick cannot overwrite the error text.
        progressHandler.removeCallbacksAndMessages(null);
        String ss=mActivity.getResources().getString(R.string.device_scan_code_timeout_qr_code_has_expired);
        progress.setText(ss);
        progress.setTextColor(mActivity.getResources().getColor(R.color.red));
        showDialogFragment(ss,0);
    }

    public void showDialogFragment(String tip, int tag){
        SureCancleDialogFragment sureCancleDialogFragment=new SureCancleDialogFragment<AddDeviceLoadFragment>();
        sureCancleDialogFragment.hideCanle();
        sureCancleDialogFragment.initContent(tip,tag,true);
        // showNow commits the dialog at once instead of queueing the transaction.
        sureCancleDialogFragment.showNow(getChildManager(), "SureCancleDialogFragment");
    }

    @Override
    public void initCreat() {
        title.initTitleView(R.mipmap.arrow_left,mActivity.getResources().getString(R.string.add_device),this);
        title.setTitleColor(R.color.font_base_color);
        title.setLayoutBg(R.color.white);
        radar.start();
        // The first tick arrives after 600 ms and shows 0%.
        progressHandler.sendEmptyMessageDelayed(0, 600);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void selectSure(int tag){
        // Every tag goes back the same way, through the title's left-click handling.
        leftClick();
    }
}
