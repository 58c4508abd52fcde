/*
 * Shows and edits one channel's light settings: the light type, the infrared light mode, the
 * day/night mode and the brightness. initCreat asks the parent fragment for the channel's config,
 * and the 20600 reply in handleMessage fills the labels, the seek bar and the supported-type
 * lists. Taps open one shared pick dialog whose choice comes back through updateCtl and is written
 * into a label. Commit maps the label texts back to codes and sends a new bean through the parent,
 * and the 20601 reply is shown as a toast. The labels, flag and the two support lists are the
 * state that all of these steps share.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.controller.LiveDataBusController;
import com.ml.yunmonitord.model.I8HReplayRequsetBean;
import com.ml.yunmonitord.model.LightConfigResultBean;
import com.ml.yunmonitord.other.MyApplication;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//I8H - 通道-灯配置主页
public class I8HMediaLightConfigFragment extends BaseFragment<I8HMediaPlayFragment> {
    /**
     * Key used both to register with LiveDataBusController in initCreat and to remove that
     * registration in onDestroyView, so the two calls must pass the same value.
     */
    public static final String TAG = "I8HMediaLightConfigFragment";

    @BindView(R.id.media_play_light_config_layout_root)
    ConstraintLayout mediaPlayLightConfigLayoutRoot;

    @BindView(R.id.frag_light_config_cancel)
    ImageView fragLightConfigCancel;

    @BindView(R.id.ctrl_light_work_model_rela)
    RelativeLayout ctrlLightWorkModelRela;//灯工作模式
    @BindView(R.id.ctrl_Infrared_work_condition_rela)
    RelativeLayout ctrlInfraredWorkConditionRela;//红外灯工作模式
    @BindView(R.id.ctrl_light_day_night_model_rela)
    RelativeLayout ctrlLightDayNightModelRela;//灯夜视模式(日/夜模式)

    @BindView(R.id.frag_light_day_night_LightType)
    TextView fragLightDayNightLightType;//灯夜视模式(日/夜模式)
    @BindView(R.id.frag_light_LightType)
    TextView fragLightLightType;//灯工作模式
    @BindView(R.id.frag_light_Infrared_work_condition)
    TextView fragLightInfraredWorkCondition;//红外灯工作模式

    @BindView(R.id.frag_light_brightness_value)
    TextView fragLightBrightnessValue;//亮度
    @BindView(R.id.frag_light_config_brightness_pb)
    SeekBar fragLightConfigBrightnessPb;

    @BindView(R.id.frag_light_config_commit)
    View fragLightConfigCommit;

    /**
     * Last fetched config, set by the 20600 reply. It is null before that reply and after
     * onDestroyView, and commit falls back to default thresholds while it is null.
     */
    private LightConfigResultBean lightConfigResultBean;

    /**
     * These three copy fields of the fetched bean; only the 20600 handling reads them, and an
     * empty light type there makes the fragment close.
     */
    private String lightWorkModel_value = "";//灯工作模式
    private int infraredWorkCondition_value = 0;//红外灯工作模式
    private int lightBrightness_Value = 0;//亮度

    /**
     * This selects the dual-light token on commit. The support-list loop sets it for each dual
     * entry, so the last dual entry wins. The current light type then overrides it when that type
     * is itself dual, and a picked dual entry in updateCtl overrides it again.
     */
    private int flag = 0;
    /**
     * Raw type codes from the device. A null list from the bean is replaced by an empty one, so
     * later loops never see null.
     */
    private List<String> SupportLightsList = new ArrayList<>();
    /**
     * Display strings, one per recognised code in SupportLightsList, in the same order, with
     * unknown codes skipped. Both dual codes map to the same string, so a row's text alone cannot
     * tell them apart; updateCtl counts recognised codes to find the row's code.
     */
    private List<String> SupportLightsListShow = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_light_config_layout;
    }

    @Override
    public void initCreat() {
        //=========================Live事件总线注册=================
        LiveDataBusController.getInstance().addRegister(TAG, this, null);

        // The channel must be known before the fetch below, and commit later sends to the same
        // channel.
        mCurChannel = getMyParentFragment().getCurChannel();

        // This runs before the listener is attached, so it does not write the brightness text.
        // Until a fetch succeeds, that text holds whatever the layout gives it.
        fragLightConfigBrightnessPb.setProgress(0);

        // The root's id reaches only the default branch of onSingleClick, so its click does
        // nothing there.
        mediaPlayLightConfigLayoutRoot.setOnClickListener(this);
        ctrlLightWorkModelRela.setOnClickListener(this);
        ctrlInfraredWorkConditionRela.setOnClickListener(this);
        ctrlLightDayNightModelRela.setOnClickListener(this);

        fragLightConfigCancel.setOnClickListener(this);
        fragLightConfigCommit.setOnClickListener(this);

        fragLightConfigBrightnessPb.setOnSeekBarChangeListener(onSeekBarChangeListener);

        //在进行页面展示前，先获取灯配置信息
        getMyParentFragment().getLightConfig(mCurChannel);
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lightConfigResultBean=null;
        //去除消息订阅
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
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

        List<String> listDialog;
        int controlDialogType = 0;
        switch (view.getId()) {
            case R.id.frag_light_config_commit://提交信息
                // Commit rebuilds the values from what the labels show, not from the fetched bean.
                // If no display string matches, the raw label text is sent as the type. For
                // example, the dual label with flag 1 sends "Ir_White".
                String sendLightWorkModel = fragLightLightType.getText().toString().trim();//灯模式提交值
                String lightRun=sendLightWorkModel;//提交精简命令，未匹配时沿用显示文本
                if (sendLightWorkModel.equals(mActivity.getResources().getString(R.string.light_cofig_InfraredMode))) {//红外
                    lightRun="Ir";
                }else if (sendLightWorkModel.equals(mActivity.getResources().getString(R.string.light_cofig_WarmLightMode))) {//暖光
                    lightRun="Warm";
                }else if (sendLightWorkModel.equals(mActivity.getResources().getString(R.string.light_cofig_WhiteLightMode))) {//白光
                    lightRun="White";
                }else if (sendLightWorkModel.equals(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode))&&flag==0) {//双光-暖光
                    lightRun="Ir_Warm";
                }else if (sendLightWorkModel.equals(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode))&&flag==1) {//双光-白光
                    lightRun="Ir_White";
                }

                String sendInfraredWorkCondition = fragLightInfraredWorkCondition.getText().toString().trim();//红外灯工作条件提交值
                // A label that matches none of the three strings, such as one never filled, is
                // sent as 0.
                int icrLightModeRun=0;
                if (sendInfraredWorkCondition.equals(mActivity.getResources().getString(R.string.light_cofig_close))) {//关闭
                    icrLightModeRun=0;
                }else if (sendInfraredWorkCondition.equals(mActivity.getResources().getString(R.string.light_cofig_Manual))) {//手动
                    icrLightModeRun=1;
                }else if (sendInfraredWorkCondition.equals(mActivity.getResources().getString(R.string.light_cofig_automatic))) {//自动
                    icrLightModeRun=2;
                }


                String sendDayAndNightModel = fragLightDayNightLightType.getText().toString().trim();//灯日夜光模式  外部触发  自动切换  彩色  黑白
                // Likewise, an unmatched day/night label is sent as 0.
                int dayNightModeRun=0;//日夜模式，0 外部触发，1 自动切换，2 彩色，3 黑白
                if (sendDayAndNightModel.equals(mActivity.getResources().getString(R.string.light_cofig_day_ligth_external_trigger))) {//外部触发
                    dayNightModeRun=0;
                }else if (sendDayAndNightModel.equals(mActivity.getResources().getString(R.string.light_cofig_day_ligth_automatic))) {//自动切换
                    dayNightModeRun=1;
                }else if (sendDayAndNightModel.equals(mActivity.getResources().getString(R.string.light_cofig_day_ligth_colours))) {//彩色
                    dayNightModeRun=2;
                }else if (sendDayAndNightModel.equals(mActivity.getResources().getString(R.string.light_cofig_day_ligth_black_white))) {//黑白
                    dayNightModeRun=3;
                }

                //日夜模式配置
                LightConfigResultBean.DayNightMode dayNightMode=new LightConfigResultBean.DayNightMode();
                dayNightMode.setDayNightMode(dayNightModeRun);//日夜模式，0 外部触发，1 自动切换，2 彩色，3 黑白

                //阈值有效时沿用已获取的阈值和延时
                if(lightConfigResultBean!=null&&lightConfigResultBean.getDayNightMode()!=null
                        &&(lightConfigResultBean.getDayNightMode().getDayToNightThreshold()<=lightConfigResultBean.getDayNightMode().getNightToDayThreshold())&&(lightConfigResultBean.getDayNightMode().getDayToNightThreshold()>=0&&lightConfigResultBean.getDayNightMode().getDayToNightThreshold()<=255)
                        &&(lightConfigResultBean.getDayNightMode().getNightToDayThreshold()>=0&&lightConfigResultBean.getDayNightMode().getNightToDayThreshold()<=255)
                        ){
                    dayNightMode.setDayToNightThreshold(lightConfigResultBean.getDayNightMode().getDayToNightThreshold());//昼切换夜面阈值
                    dayNightMode.setNightToDayThreshold(lightConfigResultBean.getDayNightMode().getNightToDayThreshold());//夜切换昼阈值
                    dayNightMode.setDelay(lightConfigResultBean.getDayNightMode().getDelay());//切换日夜模式延时
                }else{
                    //无有效阈值时使用默认值
                    dayNightMode.setDayToNightThreshold(20);
                    dayNightMode.setNightToDayThreshold(21);
                    dayNightMode.setDelay(2);
                }

                // The text is filled only by the seek bar listener or by a fetched brightness of
                // 0 or more. Text that holds no integer is rejected like an out-of-range value.
                int lightIcrLightAEU;//亮度
                // break here leaves the switch, so nothing is sent.
                try {
                    lightIcrLightAEU=Integer.parseInt(fragLightBrightnessValue.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.light_cofig_Out_of_range));
                    break;
                }

                //将亮度范围控制在0-100
                if(lightIcrLightAEU<0||lightIcrLightAEU>100){
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.light_cofig_Out_of_range));
                    break;
                }

                //最终提交配置信息
                LightConfigResultBean lightConfigResultBeanRun=new LightConfigResultBean();
                lightConfigResultBeanRun.setLightType(lightRun);//灯的种类：Ir：红外   Warm：暖光  White：白光  Ir_Warm：双灯（红外+暖光）  Ir_White：双灯（红外+白光）
                lightConfigResultBeanRun.setIcrLightMode(icrLightModeRun);//红外灯模式，0关闭；1手动；2自动
                lightConfigResultBeanRun.setIcrLightAue(lightIcrLightAEU);//亮度
                lightConfigResultBeanRun.setDayNightMode(dayNightMode);//日夜模式配置

                // The result returns as message 20601.
                getMyParentFragment().setLightConfig(mCurChannel,lightConfigResultBeanRun);
                break;
            case R.id.frag_light_config_cancel:
                // Cancel closes through the parent's back handling rather than this fragment's own
                // onBackPressed, which always returns false.
                getMyParentFragment().onBackPressed();
                break;
            case R.id.ctrl_light_day_night_model_rela://灯夜视模式(日/夜模式)
                // The order here matches codes 0 to 3, but updateCtl stores the picked text and
                // commit matches it by text, so the order itself is not used to get the code.
                listDialog = new ArrayList<>();
                listDialog.add(mActivity.getResources().getString(R.string.light_cofig_day_ligth_external_trigger));//外部触发
                listDialog.add(mActivity.getResources().getString(R.string.light_cofig_day_ligth_automatic));//自动切换
                listDialog.add(mActivity.getResources().getString(R.string.light_cofig_day_ligth_colours));//彩色
                listDialog.add(mActivity.getResources().getString(R.string.light_cofig_day_ligth_black_white));//黑白
                controlDialogType = 29004;
                String dayModelTitle = mActivity.getResources().getString(R.string.light_day_night_type);
                showDialog(listDialog, controlDialogType, dayModelTitle);
                break;
            case R.id.ctrl_light_work_model_rela://灯工作模式
                controlDialogType = 29005;
                String lightModelTitle = mActivity.getResources().getString(R.string.light_bord_type);
                // Before a successful fetch this list is empty, so the dialog has nothing to pick.
                // Its positions line up with the recognised codes that updateCtl counts.
                showDialog(SupportLightsListShow, controlDialogType, lightModelTitle);
                break;
            case R.id.ctrl_Infrared_work_condition_rela://红外灯工作模式，灯开关模式，Manual:手动   automatic:自动   close:关闭
                listDialog = new ArrayList<>();
                listDialog.add(mActivity.getResources().getString(R.string.light_cofig_close));//关闭
                listDialog.add(mActivity.getResources().getString(R.string.light_cofig_Manual));//手动
                listDialog.add(mActivity.getResources().getString(R.string.light_cofig_automatic));//自动
                controlDialogType = 29006;
                String lightTitle = mActivity.getResources().getString(R.string.light_bord_control_type);
                showDialog(listDialog, controlDialogType, lightTitle);
                break;
            default:
                break;
        }
    }

    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Commit reads this text, not the seek bar, so every progress change must reach it.
            // fromUser is ignored, so changes made in code also update the text.
            fragLightBrightnessValue.setText(String.valueOf(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Default channel, which initCreat replaces with the parent's current channel.
     */
    int mCurChannel = 1;//当前通道编号


    @Override
    public boolean handleMessage(Message msg) {

        // Both request replies first send a 65593 message to this same method, with arg1 set to
        // the request's what value. This closes the loading dialog by that key before the result
        // is checked, so the dialog closes on both success and failure.
        switch (msg.what) {
            case 20600://获取灯配置
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                // arg1 of 0 means the request succeeded, and obj then carries an
                // I8HReplayRequsetBean.
                if (msg.arg1 == 0) {

                    lightConfigResultBean=(LightConfigResultBean) ((I8HReplayRequsetBean) msg.obj).getResultData();
                    if(lightConfigResultBean!=null){
                        lightWorkModel_value=lightConfigResultBean.getLightType();
                        infraredWorkCondition_value=lightConfigResultBean.getIcrLightMode();
                        lightBrightness_Value=lightConfigResultBean.getIcrLightAue();
                        // When the support list is missing it becomes empty, and the size check
                        // below then sends the flow to the failure branch that closes the
                        // fragment.
                        SupportLightsList=lightConfigResultBean.getSupportLights()==null?new ArrayList<>():lightConfigResultBean.getSupportLights();
                        if(TextUtils.isEmpty(lightWorkModel_value)){
                            getMyParentFragment().onBackPressed();
                            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.light_config_get_lightWorkModel_fail));
                            return false;
                        }
                        int index;

                        // Cleared first so that a repeated reply does not add duplicate rows.
                        SupportLightsListShow.clear();
                        if(SupportLightsList.size()>0){
                            // Unknown codes add no row. Each dual code sets flag, so if both are
                            // listed, the last one read wins until the current type below
                            // overrides it.
                            for(index=0;index<SupportLightsList.size();index++){

                                if(SupportLightsList.get(index).equals("Ir")){//红外
                                    SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_InfraredMode));
                                }else if(SupportLightsList.get(index).equals("Warm")){//暖光
                                    SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_WarmLightMode));
                                }else if(SupportLightsList.get(index).equals("White")){//白光
                                    SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_WhiteLightMode));
                                }else if(SupportLightsList.get(index).equals("Ir_Warm")){//双灯（红外+暖光）
                                    flag=0;
                                    SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode));
                                }else if(SupportLightsList.get(index).equals("Ir_White")){//双灯（红外+白光）
                                    flag=1;
                                    SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode));
                                }
                            }

                            //初始化日夜切换模式
                            initDaynigthModel(lightConfigResultBean);

                            // A light type that is not one of the five codes leaves the label as
                            // it was, and commit then sends that label text.
                            if(lightWorkModel_value.equals("Ir")){//红外
                                fragLightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_InfraredMode));
                            }else if(lightWorkModel_value.equals("Warm")){//暖光
                                fragLightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_WarmLightMode));
                            }else if(lightWorkModel_value.equals("White")){//白光
                                fragLightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_WhiteLightMode));
                            }else if(lightWorkModel_value.equals("Ir_Warm")){//双灯（红外+暖光）
                                flag=0;
                                fragLightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode));
                            }else if(lightWorkModel_value.equals("Ir_White")){//双灯（红外+白光）
                                flag=1;
                                fragLightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode));
                            }

                            // A negative mode closes the fragment. A value above 2 sets no label
                            // and leaves the seek bar state as it is, but the brightness below is
                            // still applied.
                            if(infraredWorkCondition_value>=0){
                                if(infraredWorkCondition_value==0){
                                    fragLightInfraredWorkCondition.setText(mActivity.getResources().getString(R.string.light_cofig_close));
                                    // Mode 0, off, makes brightness not adjustable. Manual and
                                    // automatic make it adjustable.
                                    setSeekBarClickable(0);
                                }else if(infraredWorkCondition_value==1){
                                    fragLightInfraredWorkCondition.setText(mActivity.getResources().getString(R.string.light_cofig_Manual));
                                    setSeekBarClickable(1);
                                }else if(infraredWorkCondition_value==2){
                                    fragLightInfraredWorkCondition.setText(mActivity.getResources().getString(R.string.light_cofig_automatic));
                                    setSeekBarClickable(1);
                                }
                                if(lightBrightness_Value>=0){
                                    // The text is set directly because setProgress does not call
                                    // the listener when the progress is unchanged. For example, a
                                    // fetched 0 while the bar is already at 0 would otherwise
                                    // leave the text as it was.
                                    fragLightBrightnessValue.setText(String.valueOf(lightBrightness_Value));
                                    fragLightConfigBrightnessPb.setProgress(lightBrightness_Value);
                                }else{//亮度获取失败，提示并返回
                                    getMyParentFragment().onBackPressed();
                                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.light_config_get_light_fail));
                                }

                            }else{//灯工作条件获取失败，提示并返回
                                getMyParentFragment().onBackPressed();
                                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.light_config_get_infraredCondition_fail));
                            }
                        }else{//灯工作模式获取失败，提示并返回
                            getMyParentFragment().onBackPressed();
                            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.light_config_get_lightWorkModel_fail));
                        }
                    }else{
                        getMyParentFragment().onBackPressed();
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.data_error));
                    }
                } else {
                    // arg2 of -10 gets the same message as a missing light type. Any other failure
                    // gets the generic network error.
                    if(msg.arg2==-10){
                        ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.light_config_get_lightWorkModel_fail));
                    }else{
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                    }
                }
                break;
            case 20601://设置灯配置
                handleMessage(Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {

                    // The result data is unboxed as a Boolean: true shows success, false shows
                    // failure.
                    if ((Boolean) ((I8HReplayRequsetBean) msg.obj).getResultData()) {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.SET_SUCCESS));
                    } else {
                        ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.set_failed));
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(MyApplication.getInstance(), MyApplication.getResourcesContext().getResources().getString(R.string.http_error_code_1001));
                }
                break;
            case 65592://显示加载弹窗
                ((HomeAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593://关闭加载弹窗
                ((HomeAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * 初始化日夜切换模式
     */
    private void initDaynigthModel(LightConfigResultBean lightConfigResultBean){
        //设备端日夜模式，0 外部触发，1 自动切换，2 彩色，3 黑白
        if(lightConfigResultBean!=null&&lightConfigResultBean.getDayNightMode()!=null){

            // A mode outside 0..3 leaves the label untouched, and commit then maps that unmatched
            // text to 0.
            switch (lightConfigResultBean.getDayNightMode().getDayNightMode()){

                case 0://外部触发
                    fragLightDayNightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_day_ligth_external_trigger));
                    break;

                case 1://自动
                    fragLightDayNightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_day_ligth_automatic));
                    break;

                case 2://彩色
                    fragLightDayNightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_day_ligth_colours));
                    break;

                case 3://黑白
                    fragLightDayNightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_day_ligth_black_white));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Created on first use and reused for all three pick types. Its type and data are reset on
     * each show.
     */
    private LightConfigControlDialogFragment mLightConfigControlDialogFragment;//灯配置公共弹窗

    /**
     * 根据红外灯工作模式设置亮度是否可调（红外灯开启条件：手动/自动）
     *
     * mode 0:不可调   1:可调
     * @param mode
     */
    private void setSeekBarClickable(int mode){
        // Any mode other than 1 disables the bar, so it cannot be changed until manual or
        // automatic is chosen.
        if(mode==1){
            fragLightConfigBrightnessPb.setClickable(true);
            fragLightConfigBrightnessPb.setEnabled(true);
            fragLightConfigBrightnessPb.setSelected(true);
            fragLightConfigBrightnessPb.setFocusable(true);
        }else{
            fragLightConfigBrightnessPb.setClickable(false);
            fragLightConfigBrightnessPb.setEnabled(false);
            fragLightConfigBrightnessPb.setSelected(false);
            fragLightConfigBrightnessPb.setFocusable(false);
        }
    }
    /**
     *
     * @param controlDialogData dialog数据
     * @param type 弹窗类型
     * @param title prompt标题提示
     */
    private void showDialog(List<String> controlDialogData, int type, String title) {
        // If the dialog is already showing, the call does nothing, so quick repeated taps do not
        // replace its data or show it twice.
        if (mLightConfigControlDialogFragment == null) {
            mLightConfigControlDialogFragment = new LightConfigControlDialogFragment();
        }
        if (!FragmentCheckUtil.dialogFragmentIsShow(mLightConfigControlDialogFragment)) {
            mLightConfigControlDialogFragment.setData(controlDialogData);
            mLightConfigControlDialogFragment.setType(type);
            mLightConfigControlDialogFragment.setTitleName(title);
            mLightConfigControlDialogFragment.show(getChildManager(),"MediaFileFiltrateDeviceDialogFragment");
        }
    }
    /**
     * 灯配置公共弹窗返回即时调用此方法
     */
    public void updateCtl(String valueCtl, int typeId, int position){
        // Day/night and on/off picks only store the shown text. Commit later turns that text into
        // a code.
        if(typeId==29004){//日夜切换模式选中回调
            fragLightDayNightLightType.setText(valueCtl);
        }else if(typeId==29005){//灯工作模式选中回调
            fragLightLightType.setText(valueCtl);
            // The picked row's entry in the support list decides which dual type commit sends.
            int shown=-1;
            for(String code:SupportLightsList){
                if(code.equals("Ir")||code.equals("Warm")||code.equals("White")||code.equals("Ir_Warm")||code.equals("Ir_White")){
                    shown++;
                }
                if(shown==position){
                    if(code.equals("Ir_Warm")){
                        flag=0;
                    }else if(code.equals("Ir_White")){
                        flag=1;
                    }
                    break;
                }
            }
        }else if(typeId==29006){//灯开关模式（手动/自动/关闭）选中回调
            fragLightInfraredWorkCondition.setText(valueCtl);
            // This matches the enable rules used after a fetch: off disables the brightness bar,
            // while manual and automatic enable it.
            if(valueCtl.equals(mActivity.getResources().getString(R.string.light_cofig_close))){
                setSeekBarClickable(0);
            }else if(valueCtl.equals(mActivity.getResources().getString(R.string.light_cofig_Manual))){
                setSeekBarClickable(1);
            }else if(valueCtl.equals(mActivity.getResources().getString(R.string.light_cofig_automatic))){
                setSeekBarClickable(1);
            }
        }

    }
}
