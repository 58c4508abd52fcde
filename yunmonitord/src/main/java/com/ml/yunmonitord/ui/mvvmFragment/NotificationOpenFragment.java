/*
 * Screen for turning push notifications on or off. init registers with LiveDataBusController and
 * asks the view model for the current mode. It binds a 0/1 flag that the layout renders. Tapping
 * sound_alarm_cl asks the view model to switch mode. The flag changes only when a reply reaches
 * handleMessage. 20602 and 20603 carry the mode, and 65592 and 65593 open and close a loading
 * dialog keyed by arg1. The registration made in init is removed in onDestroyView.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.arch.lifecycle.ViewModelStoreOwner;
import android.databinding.ObservableField;
import android.os.Message;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.databinding.FragmentNotificationOpenLayoutBinding;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.view.TitleViewForStandard;
import com.ml.yunmonitord.viewmodel.NotificationOpenFragmentViewModel;

/**
 * 推送设置
 */
public class NotificationOpenFragment extends BaseViewModelFragment<NotificationOpenFragmentViewModel,FragmentNotificationOpenLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack{

    public static final String TAG="NotificationOpenFragment";

    /**
     * These mode strings are sent through setPushOpen and compared against the obj of replies.
     */
    final String MESSAGE_AND_NOTICE="MESSAGE_AND_NOTICE";//消息和通知开启就是如下值
    final String MESSAGE="MESSAGE";
    final String NONE="NONE";//都不开启

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<NotificationOpenFragmentViewModel> getModelClass() {
        return NotificationOpenFragmentViewModel.class;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what){
            case 20602:
            case 20603:{
                // A non-zero arg1 leaves the flag unchanged. With arg1 0, only MESSAGE_AND_NOTICE
                // shows as on, and MESSAGE, NONE or null all show as off.
                if(message.arg1==0){
                    if(MESSAGE_AND_NOTICE.equals(message.obj)){
                        setBean(1);
                    } else{
                        setBean(0);
                    }
                }
            }break;

            //请求数据有关的处理
            case 65592:{
                ((HomeAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),message.arg1);
            }break;

            case 65593:{
                ((HomeAcitivty)mActivity).cancleLoadDialog(message.arg1);
            }break;
        }
        return false;
    }

    /**
     * This is null until init creates it, so setBean calls made earlier are dropped.
     */
    private ObservableField<Integer> bean;//0为关闭，1为打开
    public void setBean(Integer bean){
        if(this.bean!=null){
            this.bean.set(bean);
            this.bean.notifyChange();
        }
    }

    @Override
    protected void init() {
        // The key and this instance must match the removeRegister call in onDestroyView.
        LiveDataBusController.getInstance().addRegister("NotificationOpenFragment",this,null);

        String[] titles= mActivity.getResources().getStringArray(R.array.my_set_array);
        getViewDataBinding().title.setInit(titles[2],this);

        // The field is created before getIsOpen so that a reply passed to setBean finds it and is
        // not ignored.
        bean=new ObservableField<>(0);
        baseViewModel.getIsOpen();
        getViewDataBinding().setBean(bean);

        getViewDataBinding().soundAlarmCl.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.back:{
                mActivity.onBackPressed();
            }break;

            case R.id.sound_alarm_cl:{
                // Toggle: when the flag is 0 or null, MESSAGE_AND_NOTICE is requested. When it is
                // 1, MESSAGE is requested. The displayed state waits for the reply.
                String value=MESSAGE_AND_NOTICE;
                Integer integer=bean.get();
                if(integer!=null&&integer==1){
                    value=MESSAGE;
                }
                baseViewModel.setPushOpen(value);
            }break;
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down, so bus messages stop arriving for a view that
        // no longer exists.
        LiveDataBusController.getInstance().removeRegister("NotificationOpenFragment",this,null);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_open_layout;
    }
}
