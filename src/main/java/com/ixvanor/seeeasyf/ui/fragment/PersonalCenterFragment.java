/*
 * Fills the header with nickname, account and avatar from UserInfoController. It builds the
 * settings list by pairing each name in my_set_array with the type at the same index in itemTypes.
 * A click is routed by the row's stored type, not its position, to a MainAcitivty method, so
 * hiding the video tutorial row does not shift the actions of the rows below it. The fragment is
 * on the bus from initCreat until onDestroyView.
 */
package com.ixvanor.seeeasyf.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.DeviceSetAdapter2;
import com.ixvanor.seeeasyf.bean.TitleItemBean2;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.controller.CustomVersionFeaturesController;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.controller.UserInfoController;
import com.ixvanor.seeeasyf.request.location.Retrofit;
import com.ixvanor.seeeasyf.ui.activity.MainAcitivty;
import com.ixvanor.seeeasyf.ui.base.BaseFragment;
import com.ixvanor.seeeasyf.util.GlideUtils;

import java.util.ArrayList;

/**
 * 首页的“我的”：头像、昵称、账号（点击进入个人设置，修改资料、密码、退出登录、注销账号都在那里），
 * 下面的条目来自 my_set_array，按位置对应 MainAcitivty 打开的页面。资料更新由总线 69633 通知
 */
public class PersonalCenterFragment extends BaseFragment implements DeviceSetAdapter2.OnItemClick {
    public static final String TAG = "PersonalCenterFragment";
    /** 条目类型：与 creatTitleBean 中的位置一一对应 */
    final int ITEM_MESSAGE_CENTER = 582;
    final int ITEM_SYSTEM_MESSAGE = 585;
    final int ITEM_ALARM_PUSH = 590;
    final int ITEM_LOCAL_CONFIG = 560;
    final int ITEM_CACHE = 564;
    final int ITEM_FEEDBACK = 563;
    final int ITEM_VIDEO_TUTORIAL = 591;
    final int ITEM_TOOL = 580;
    final int ITEM_HELP = 561;
    final int ITEM_ABOUT = 562;
    /**
     * The order here must match my_set_array. The same array's entry 1 titles the station message
     * page and entry 5 titles the feedback page. If the two arrays differ in length, the loop
     * stops at the shorter one.
     */
    private final int[] itemTypes = new int[]{ITEM_MESSAGE_CENTER, ITEM_SYSTEM_MESSAGE, ITEM_ALARM_PUSH, ITEM_LOCAL_CONFIG,
            ITEM_CACHE, ITEM_FEEDBACK, ITEM_VIDEO_TUTORIAL, ITEM_TOOL, ITEM_HELP, ITEM_ABOUT};
    ImageView userIcon;
    TextView userName;
    TextView userAccount;
    RecyclerView personalCenterRv;
    private DeviceSetAdapter2 mDeviceSetAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.personal_center_layout;
    }

    @Override
    public void initCreat() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userIcon = view.findViewById(R.id.user_icon);
        userName = view.findViewById(R.id.user_name);
        userAccount = view.findViewById(R.id.user_account);
        personalCenterRv = view.findViewById(R.id.personal_center_rv);
        view.findViewById(R.id.user_info).setOnClickListener(this);
        mDeviceSetAdapter = new DeviceSetAdapter2();
        mDeviceSetAdapter.setListener(this);
        personalCenterRv.setLayoutManager(new LinearLayoutManager(mActivity));
        personalCenterRv.setAdapter(mDeviceSetAdapter);
        showUserInfo();
        initListData();
    }

    private void showUserInfo() {
        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
        // With no user the header keeps whatever the layout shows.
        if (userInfoBean == null) {
            return;
        }
        // A null or empty nickname or account is shown as blank text.
        userName.setText(TextUtils.isEmpty(userInfoBean.getUserNick()) ? "" : userInfoBean.getUserNick());
        userAccount.setText(TextUtils.isEmpty(userInfoBean.getAccount()) ? "" : userInfoBean.getAccount());
        // The avatar is loaded only when a URL exists, cropped to a circle, with the default user
        // image passed as both fallback images. Without a URL, the current image is left
        // unchanged.
        if (!TextUtils.isEmpty(userInfoBean.getUserAvatarUrl())) {
            GlideUtils.loadImage(this, userInfoBean.getUserAvatarUrl(),
                    GlideUtils.optionsAddDefultErrorImage(GlideUtils.creatRequestCircleCropOptions(), R.mipmap.defult_user_image, R.mipmap.defult_user_image), userIcon);
        }
    }

    /**
     * 第 i 个名称对应 itemTypes[i]；视频教程只在有这个功能的版本中显示
     */
    private void initListData() {
        String[] myItem = mActivity.getResources().getStringArray(R.array.my_set_array);
        ArrayList<TitleItemBean2> data = new ArrayList<>();
        // For example, with 10 names and the feature turned off, 9 rows are built, and the seventh
        // row is the tool entry with type 580.
        for (int i = 0; i < myItem.length && i < itemTypes.length; i++) {
            if (itemTypes[i] == ITEM_VIDEO_TUTORIAL && !CustomVersionFeaturesController.getInstance().getFeatures().isHasVideoTutorials()) {
                continue;
            }
            TitleItemBean2 bean = new TitleItemBean2();
            bean.init(myItem[i], R.mipmap.arrow_right_gray, itemTypes[i]);
            data.add(bean);
        }
        mDeviceSetAdapter.setData(data);
    }

    /**
     * 切到本页时状态栏改为白色
     */
    public void changeStatusColor() {
        // Does nothing while mActivity is null.
        if (mActivity != null) {
            ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        }
    }

    @Override
    public void OnItemViewClick(TitleItemBean2 info, int position) {
        MainAcitivty mainAcitivty = (MainAcitivty) mActivity;
        // The row position is not consulted. Each case keys on the item's type constant.
        switch (info.getItemType()) {
            case ITEM_MESSAGE_CENTER:
                mainAcitivty.creatMessageCenterFragment();
                break;
            case ITEM_SYSTEM_MESSAGE:
                mainAcitivty.creatSystemNotificationFragment();
                break;
            case ITEM_ALARM_PUSH:
                mainAcitivty.creatNotificationFragment();
                break;
            case ITEM_LOCAL_CONFIG:
                mainAcitivty.creatLocatFragment();
                break;
            case ITEM_CACHE:
                mainAcitivty.creatCacheFragment();
                break;
            case ITEM_FEEDBACK:
                mainAcitivty.creatFeedbackFragment();
                break;
            case ITEM_VIDEO_TUTORIAL:
                mainAcitivty.creatDemoFragment();
                break;
            case ITEM_TOOL:
                mainAcitivty.creatToolFragment();
                break;
            case ITEM_HELP:
                // Help opens a page for the URL that Retrofit's getHelpUrl returns.
                mainAcitivty.creatHelpFragment(Retrofit.getInstence().getHelpUrl());
                break;
            case ITEM_ABOUT:
                mainAcitivty.creatAboutFragment();
                break;
        }
    }

    @Override
    public void onSingleClick(View v) {
        // Tapping the header opens the user info page.
        if (v.getId() == R.id.user_info) {
            ((MainAcitivty) mActivity).creatUserInfoFragment();
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    /**
     * 69633：按当前用户信息刷新昵称、账号和头像
     */
    @Override
    public boolean handleMessage(Message message) {
        // userName is null until onViewCreated, so an earlier 69633 is skipped. onViewCreated
        // calls showUserInfo itself, so the header is still filled.
        if (message.what == 69633 && userName != null) {
            showUserInfo();
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
