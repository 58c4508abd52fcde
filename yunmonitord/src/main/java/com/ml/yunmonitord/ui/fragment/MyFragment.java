/*
 * Builds the account page: a header with the user's avatar, nickname and a phone-binding row that
 * may be hidden, plus a vertical list of settings entries built from the my_set_array string
 * array. initCreat wires the click listeners, reads the current UserInfoBean once and fills the
 * list. Later updates arrive in handleMessage while the fragment is registered with
 * LiveDataBusController under "MyFragment"; onDestroyView removes that registration. Header clicks
 * are handled in onSingleClick, and list clicks in OnItemViewClick, which maps each row's item
 * type to the HomeAcitivty method that opens the matching page.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.DeviceSetAdapter2;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.controller.UserInfoController;
import com.ml.yunmonitord.model.TitleItemBean2;
import com.ml.yunmonitord.model.UserInfoBean;
import com.ml.yunmonitord.other.StringConstantResource;
import com.ml.yunmonitord.presenter.MyFragmentPersenter;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BasePresenterFragment;
import com.ml.yunmonitord.util.GlideUtils;

import java.util.ArrayList;

public class MyFragment extends BasePresenterFragment<MyFragmentPersenter> implements DeviceSetAdapter2.OnItemClick {

    @BindView(R.id.exit)
    ImageView exit;
    @BindView(R.id.edit)
    ImageView edit;
    @BindView(R.id.exit_fl)
    ConstraintLayout exit_fl;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.bind)
    ConstraintLayout bind;
    public static final String TAG = "MyFragment";
    @BindView(R.id.my_layout_rv)
    RecyclerView myLayoutRv;
    @BindView(R.id.user_info)
    ConstraintLayout userInfo;
    /**
     * Created in initCreat. Its rows come only from initListData, and it reports row clicks back
     * through OnItemViewClick.
     */
    private DeviceSetAdapter2 mDeviceSetAdapter;
    private String currentAccount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initCreat() {
        // The key "MyFragment" must match the one passed to removeRegister in onDestroyView, or
        // the registration stays behind after the view is gone.
        LiveDataBusController.getInstance().addRegister("MyFragment",this,null);
        // The fragment itself listens to all five views. onSingleClick tells them apart by view
        // id, so a view added here also needs a case there.
        exit.setOnClickListener(this);
        exit_fl.setOnClickListener(this);
        edit.setOnClickListener(this);
        userInfo.setOnClickListener(this);
        bind.setOnClickListener(this);
        UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
        // The bind row is shown only when a user is loaded and its account is empty. With no user
        // it keeps the visibility it has in the layout. handleMessage 65722 can later show or hide
        // it again.
        if (userInfoBean != null && TextUtils.isEmpty(userInfoBean.getAccount())){
            bind.setVisibility(View.VISIBLE);
        }
        // The avatar is loaded only when the URL is non-empty. It is circle-cropped, and
        // defult_user_image is passed for both default-image arguments.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getUserAvatarUrl())){
            GlideUtils.loadImage(this,userInfoBean.getUserAvatarUrl()
                    ,GlideUtils.optionsAddDefultErrorImage(GlideUtils.creatRequestCircleCropOptions(),R.mipmap.defult_user_image,R.mipmap.defult_user_image), userIcon);
        }
        // A missing user or a null nickname shows an empty name instead of the text "null".
        userName.setText(userInfoBean!= null && userInfoBean.getUserNick()!=null?userInfoBean.getUserNick():"");
        mDeviceSetAdapter = new DeviceSetAdapter2();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        myLayoutRv.setAdapter(mDeviceSetAdapter);
        myLayoutRv.setLayoutManager(manager);
        mDeviceSetAdapter.setListener(this);
        initListData();
    }

    /**
     * Each string in my_set_array becomes one row. Its position in the array, not its text, picks
     * the row's type and icon in creatTitleBean, so reordering the array changes which page a row
     * opens.
     */
    private void initListData() {
        String[] myItem = mActivity.getResources().getStringArray(R.array.my_set_array);
        ArrayList<TitleItemBean2> data = new ArrayList<>();
        for(int i = 0 ; i < myItem.length ; i++){
            TitleItemBean2 tmpBean = creatTitleBean(myItem[i],i);
            if (tmpBean != null){
                data.add(tmpBean);
            }
        }
        mDeviceSetAdapter.setData(data);
    }

    /**
     * Maps an array position to a row. Positions 0 to 9 get the right-arrow icon, a fixed item
     * type and a left icon; any other position gets the no-argument init. Example: index 3 yields
     * type 560 with the location_set icon, and OnItemViewClick sends 560 to creatLocatFragment.
     */
    private TitleItemBean2 creatTitleBean(String item,int index) {
        TitleItemBean2 bean = new TitleItemBean2();
        switch (index){
            case 0:
                bean.init(item,R.mipmap.arrow_right_gray,582);
                bean.setLeftImageResId(R.mipmap.message_center);
                break;
            case 1:
                bean.init(item,R.mipmap.arrow_right_gray,585);
                bean.setLeftImageResId(R.mipmap.system_message);
                break;
            case 2:
                bean.init(item,R.mipmap.arrow_right_gray,590);
                bean.setLeftImageResId(R.mipmap.open_push);
                break;
            case 3:
                bean.init(item,R.mipmap.arrow_right_gray,560);
                bean.setLeftImageResId(R.mipmap.location_set);
                break;
            case 4:
                bean.init(item,R.mipmap.arrow_right_gray,564);
                bean.setLeftImageResId(R.mipmap.clear_cache);
                break;
            case 5:
                bean.init(item,R.mipmap.arrow_right_gray,563);
                bean.setLeftImageResId(R.mipmap.face_book);
                break;
            case 6:
                bean.init(item,R.mipmap.arrow_right_gray,591);
                bean.setLeftImageResId(R.mipmap.video_tutorial);
                break;
            case 7:
                bean.init(item,R.mipmap.arrow_right_gray,580);
                bean.setLeftImageResId(R.mipmap.tool);
                break;
            case 8:
                bean.init(item,R.mipmap.arrow_right_gray,561);
                bean.setLeftImageResId(R.mipmap.help);
                break;
            case 9:
                bean.init(item,R.mipmap.arrow_right_gray,562);
                bean.setLeftImageResId(R.mipmap.about);
                break;
            default:
                bean.init();
                break;
        }
        return bean;
    }

    /**
     * Sets the host's status bar colour to white, and only while the fragment has an activity.
     * Like every HomeAcitivty call here, it casts the host, so the fragment must live in a
     * HomeAcitivty.
     */
    public void changeStatusColor() {
        if (mActivity != null){
            ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        }
    }

    @Override
    public void onSingleClick(View view) {
        // Both logout views open the same confirmation with R.id.exit as request code. The edit
        // icon and the user-info block both open the profile editor. The bind row opens the
        // phone-binding page with true.
        switch (view.getId()){
            case R.id.exit:
            case R.id.exit_fl:
                CreatDialog(R.id.exit);
                break;
            case R.id.edit:
            case R.id.user_info://创建用户信息修改Fragment
                editUserInfo();
                break;
            case R.id.bind://绑定手机号
                ((HomeAcitivty) mActivity).creatBindPhoneFragment(true);
                break;
        }
    }

    /**
     * Shows a confirm/cancel dialog with the is_exit_login prompt in the child fragment manager.
     * The request code is stored in the dialog so that selectSure can tell which action was
     * confirmed.
     */
    private void CreatDialog(int requestCode) {
        SureCancleDialogFragment dialogFragment = new SureCancleDialogFragment();
        dialogFragment.initContent(mActivity.getString(R.string.is_exit_login),requestCode);
        dialogFragment.show(getChildManager(),"SureCancleDialogFragment");
    }

    private void editUserInfo() {
        ((HomeAcitivty) mActivity).creatUserInfoFragment();
    }

    /**
     * Logout is delegated to HomeAcitivty with the code 567.
     */
    private void exitLogin(){
       ((HomeAcitivty) mActivity).exitLogin(567);
    }

    /**
     * Fast repeated clicks are ignored here; only onSingleClick acts.
     */
    @Override
    public void onFastClick(View v) {

    }

    @Override
    public MyFragmentPersenter creatPersenter() {
        return new MyFragmentPersenter();
    }

    /**
     * 69633 rereads the nickname and avatar from UserInfoController; this reload uses
     * default_user_im as its default image. 65722 recomputes the bind row: visible when the
     * account is empty, gone otherwise, including when no user is loaded. Other codes are ignored,
     * and the method always returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what){
            case 69633:
                UserInfoBean userInfoBean = UserInfoController.getInstance().getUserInfoBean();
                userName.setText(userInfoBean!= null && userInfoBean.getUserNick()!=null?userInfoBean.getUserNick():"");
                if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getUserAvatarUrl())){
                    GlideUtils.loadImage(this,userInfoBean.getUserAvatarUrl()
                            ,GlideUtils.optionsAddDefultErrorImage(GlideUtils.creatRequestCircleCropOptions(),R.mipmap.default_user_im,R.mipmap.default_user_im), userIcon);
                }
                break;
            case 65722:
                UserInfoBean userInfoBean1 = UserInfoController.getInstance().getUserInfoBean();
                if (userInfoBean1 != null && TextUtils.isEmpty(userInfoBean1.getAccount())){
                    bind.setVisibility(View.VISIBLE);
                }else {
                    bind.setVisibility(View.GONE);
                }
                break;
        }
        return false;
    }

    @Override
    public void OnItemViewClick(TitleItemBean2 object, int position) {
        // The switch uses the item type set in creatTitleBean, not the position. A row with no
        // type listed here, such as one built by the default branch, does nothing. The help page
        // gets StringConstantResource.HELP_URL as its address.
        switch (object.getItemType()){
            case 582:
                creatMessageCenterFragment();
                break;
            case 585:
                creatSystemNotificationFragment();
                break;
            case 580:
                creatToolFragment();
                break;
            case 560:
                creatLocatFragment();
                break;
            case 563:
                creatFeedbackFragment();
                break;
            case 564:
                creatCacheFragment();
                break;
            case 561:
                creatHelpFragment(StringConstantResource.HELP_URL);
                break;
            case 562:
                creatAboutFragment();
                break;
            case 590:
                creatNotificationFragment();
                break;
            case 591:
                creatDemoFragment();
                break;
        }
    }


    private void creatDemoFragment() {
        ((HomeAcitivty) mActivity).creatDemoFragment();
    }

    private void creatNotificationFragment() {
        ((HomeAcitivty) mActivity).creatNotificationFragment();
    }

    private void creatSystemNotificationFragment() {
        ((HomeAcitivty) mActivity).creatSystemNotificationFragment();
    }

    private void creatFeedbackChooseFragment() {
        ((HomeAcitivty) mActivity).creatFeedbackChooseFragment();
    }

    private void creatLocatFragment() {
        ((HomeAcitivty) mActivity).creatLocatFragment();
    }

    private void creatFeedbackFragment() {
        ((HomeAcitivty) mActivity).creatFeedbackFragment();
    }

    private void creatCacheFragment() {
        ((HomeAcitivty) mActivity).creatCacheFragment();
    }

    private void creatHelpFragment(String url) {
        ((HomeAcitivty) mActivity).creatHelpFragment(url);
    }

    private void creatAboutFragment() {
        ((HomeAcitivty) mActivity).creatAboutFragment();
    }

    /**
     * Only the logout request code acts on confirmation; any other code is ignored.
     */
    public void selectSure(int requestCode) {
        switch (requestCode){
            case R.id.exit:
                exitLogin();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initCreat, using the same key.
        LiveDataBusController.getInstance().removeRegister("MyFragment",this,null);
    }

    private void creatToolFragment() {
        ((HomeAcitivty) mActivity).creatToolFragment();
    }

    private void creatMessageCenterFragment() {
        ((HomeAcitivty) mActivity).creatMessageCenterFragment();
    }
}
