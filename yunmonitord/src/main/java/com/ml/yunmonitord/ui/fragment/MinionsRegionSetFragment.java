/*
 * Lets the user draw a region over live video from one device and hands it back to the parent
 * alarm configuration fragment. initDeviceInfoBean must run before the view is created, because
 * initCreat starts playback and seeds the player with the existing region only when both the
 * device and region are set. Clear empties the drawn region. Complete reads the region back from
 * the player, passes it with type to the parent's setMinionsRegion and goes back, or shows a toast
 * if the player has none. onDestroyView releases the player.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.model.MinionsRegionBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.view.PlayLayout2;
import com.ml.yunmonitord.view.SimpleVideoPlayHelper;
import com.ml.yunmonitord.view.TitleView;

public class MinionsRegionSetFragment extends BaseFragment<AlarmConfigFragment> {

    @BindView(R.id.title)
    TitleView title;


    @BindView(R.id.play)
    PlayLayout2 play;


    @BindView(R.id.clear)
    TextView clear;

    @BindView(R.id.complete)
    TextView complete;

    public static final String TAG = "MinionsRegionSetFragment";

    DeviceInfoBean mDeviceInfoBean;

    /**
     * Defaults to 1, is replaced by initDeviceInfoBean and is forwarded unchanged to
     * setMinionsRegion.
     */
    int type = 1;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_minions_region_set_layout;
    }

    @Override
    public void initCreat() {
        title.setLayoutBg(R.color.white);
        title.setTitleColor(R.color.black);
        title.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.smart_string_zoneset), this);

        // Without both beans only the title is set up: no player is created and the clear and
        // complete views get no listeners.
        if (null == mDeviceInfoBean || null == mMinionsRegionBean) {
            return;
        }

        simpleVideoPlayHelper = new SimpleVideoPlayHelper(mActivity);
        // The helper is bound to the view, given the device id, prepared and only then started.
        simpleVideoPlayHelper.setTextureView(play);

        if (null != mMinionsRegionBean) {
            play.setMinionsRegionBean(mMinionsRegionBean);
        }


        simpleVideoPlayHelper.setIotid(mDeviceInfoBean.deviceId);

        simpleVideoPlayHelper.videoPrepare();
        simpleVideoPlayHelper.startVideo();


        clear.setOnClickListener(this);
        complete.setOnClickListener(this);

    }

    private SimpleVideoPlayHelper simpleVideoPlayHelper;

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onDestroyView() {
        // The live video started in initCreat is released with the view it plays in.
        if (null != simpleVideoPlayHelper) {
            simpleVideoPlayHelper.release();
        }
        super.onDestroyView();
    }

    @Override
    public void leftClick() {
        if (null != mActivity) {
            mActivity.onBackPressed();
        }
        // The base leftClick runs after the host has handled back.
        super.leftClick();
    }

    @Override
    public void rigthClick() {
        super.rigthClick();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.clear:
                if (null != play) {
                    play.clearMinionsRegionBean();
                }
                break;
            case R.id.complete:
                if (null != play && null != mMinionsRegionBean) {
                    // Reads the region as currently held by the player, including any drawing
                    // since it was seeded.
                    MinionsRegionBean mMinionsRegionBean = play.getMinionsRegionBean();
                    if (null != mMinionsRegionBean) {
                        if (getMyParentFragment() != null) {
                            getMyParentFragment().setMinionsRegion(mMinionsRegionBean, type);
                            mActivity.onBackPressed();
                        }
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.make_sure_locale_setting_correct));
                    }
                }
                break;

        }
    }

    @Override
    public void onFastClick(View v) {

    }


    /**
     * Must be called before the view is created, since initCreat reads these fields once.
     */
    public void initDeviceInfoBean(DeviceInfoBean deviceInfoBean, int type, MinionsRegionBean mMinionsRegionBean) {
        this.mDeviceInfoBean = deviceInfoBean;
        this.type = type;
        this.mMinionsRegionBean = mMinionsRegionBean;
    }

    MinionsRegionBean mMinionsRegionBean;


}
