/*
 * Screen for viewing and editing a device's light settings: light type, infrared work condition,
 * day/night mode and brightness. When handleMessage receives message 65641 carrying a
 * LightConfigResultBean, it checks the bean, fills the text views and the seek bar, and keeps the
 * bean for later. Tapping a row opens one shared selection dialog, and updateCtl applies a chosen
 * entry to the matching row. Commit reads the displayed texts back, turns them into codes, and
 * passes them to the parent's LightConfigSet before going back. The displayed texts, the flag
 * field and the two support lists are the state that links loading, selection and commit.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.LightConfigResultBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.FragmentCheckUtil;
import com.ml.yunmonitord.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Child fragment of MediaPlayFragment; getMyParentFragment() is used both to submit the
 * configuration and to close this screen through onBackPressed.
 */
public class MediaLightConfigFragment extends BaseFragment<MediaPlayFragment> {

    public static final String TAG = "MediaLightConfigFragment";
    @BindView(R.id.media_play_light_config_layout_root)
    ConstraintLayout mediaPlayLightConfigLayoutRoot;
    @BindView(R.id.ctrl_light_work_model_rela)
    RelativeLayout ctrlLightWorkModelRela;
    @BindView(R.id.frag_light_LightType)
    TextView fragLightLightType;
    @BindView(R.id.ctrl_Infrared_work_condition_rela)
    RelativeLayout ctrlInfraredWorkConditionRela;
    @BindView(R.id.frag_light_Infrared_work_condition)
    TextView fragLightInfraredWorkCondition;
    @BindView(R.id.ctrl_light_day_night_model_rela)
    RelativeLayout ctrlLightDayNightModelRela;
    @BindView(R.id.frag_light_day_night_LightType)
    TextView fragLightDayNightLightType;
    @BindView(R.id.frag_light_config_brightness_pb_ly)
    LinearLayout fragLightConfigBrightnessPbLinearLayout;
    @BindView(R.id.frag_light_brightness_value)
    TextView fragLightBrightnessValue;
    @BindView(R.id.frag_light_config_brightness_pb)
    SeekBar fragLightConfigBrightnessPb;
    @BindView(R.id.frag_light_config_cancel)
    ImageView fragLightConfigCancel;
    @BindView(R.id.frag_light_config_commit)
    View fragLightConfigCommit;
    /**
     * Raw light type code from the last received bean, such as "Ir" or "Ir_Warm"; an empty or null
     * value makes handleMessage close the screen.
     */
    private String lightWorkModel_value = "";
    /**
     * Infrared work condition from the bean: 0 is shown as close, 1 as manual, 2 as automatic.
     */
    private int infraredWorkCondition_value = 0;
    /**
     * Brightness from the bean, copied into both the value text and the seek bar progress.
     */
    private int lightBrightness_Value = 0;

    /**
     * Raw light codes the device reports; it is replaced, never merged, on each config message and
     * becomes an empty list when the bean has none.
     */
    private List<String> SupportLightsList = new ArrayList<>();

    /**
     * Display strings for SupportLightsList in the same order, but only for the five known codes,
     * so its indexes can differ from those of SupportLightsList; updateCtl accounts for that gap.
     */
    private List<String> SupportLightsListShow = new ArrayList<>();


    /**
     * Created once on first use and reused for all three selection dialogs.
     */
    private LightConfigControlDialogFragment mLightConfigControlDialogFragment;
    /**
     * Last received configuration; commit reads its day/night thresholds and delay, and
     * onDestroyView clears it.
     */
    private LightConfigResultBean lightConfigResultBean;
    /**
     * Chooses which dual-light code commit sends for the dual-light display string: 0 gives
     * "Ir_Warm" and 1 gives "Ir_White". Since both codes share one display string, this field is
     * the only thing that tells them apart.
     */
    private int flag;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_light_config_layout;
    }

    @Override
    public void initCreat() {
        // The root is registered too; its id matches no case in onSingleClick, so a tap on it does
        // nothing beyond being consumed by the listener.
        mediaPlayLightConfigLayoutRoot.setOnClickListener(this);
        ctrlLightWorkModelRela.setOnClickListener(this);
        ctrlInfraredWorkConditionRela.setOnClickListener(this);
        ctrlLightDayNightModelRela.setOnClickListener(this);
        fragLightConfigCancel.setOnClickListener(this);
        fragLightConfigCommit.setOnClickListener(this);
        // The seek bar listener copies progress into the value text, which is the value commit
        // reads.
        fragLightConfigBrightnessPb.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Making the root view focusable in touch mode and requesting focus lets it take focus
        // while the screen is shown.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the bean means a commit made before a new config message arrives falls back to
        // the default thresholds 20/21 and delay 2.
        lightConfigResultBean = null;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        // Built fresh for each tap, so the dialog always gets the option strings in the order that
        // commit's text matching expects.
        List<String> listD;
        switch (v.getId()) {

            case R.id.ctrl_light_work_model_rela:
                // Uses the filtered display list from the last config message; if no message has
                // arrived yet the list is empty.
                showDialog(SupportLightsListShow, 29005, mActivity.getResources().getString(R.string.light_bord_type));
                break;

            case R.id.ctrl_Infrared_work_condition_rela:
                listD = new ArrayList<>();
                listD.add(mActivity.getResources().getString(R.string.light_cofig_close));
                listD.add(mActivity.getResources().getString(R.string.light_cofig_Manual));
                listD.add(mActivity.getResources().getString(R.string.light_cofig_automatic));
                // The order close, manual, automatic mirrors the codes 0, 1, 2 that commit derives
                // from the chosen text.
                showDialog(listD, 29006, mActivity.getResources().getString(R.string.light_bord_control_type));
                break;

            case R.id.ctrl_light_day_night_model_rela:
                listD = new ArrayList<>();
                listD.add(mActivity.getResources().getString(R.string.light_cofig_day_ligth_external_trigger));
                listD.add(mActivity.getResources().getString(R.string.light_cofig_day_ligth_automatic));
                listD.add(mActivity.getResources().getString(R.string.light_cofig_day_ligth_colours));
                listD.add(mActivity.getResources().getString(R.string.light_cofig_day_ligth_black_white));
                // Order follows the day/night codes 0 to 3 that commit derives from the chosen
                // text.
                showDialog(listD, 29004, mActivity.getResources().getString(R.string.light_day_night_type));
                break;

            case R.id.frag_light_config_cancel:
                getMyParentFragment().onBackPressed();
                break;

            case R.id.frag_light_config_commit:
                // The light type is recovered from the displayed text, not from a stored code, so
                // it always reflects the latest dialog choice.
                String lightTypeString = fragLightLightType.getText().toString().trim();
                // If the text matches none of the known display strings, the raw text itself is
                // sent as the light type.
                String lightType = lightTypeString;
                if (lightTypeString.equals(mActivity.getResources().getString(R.string.light_cofig_InfraredMode))) {
                    lightType = "Ir";
                } else if (lightTypeString.equals(mActivity.getResources().getString(R.string.light_cofig_WarmLightMode))) {
                    lightType = "Warm";
                } else if (lightTypeString.equals(mActivity.getResources().getString(R.string.light_cofig_WhiteLightMode))) {
                    lightType = "White";
                } else if (lightTypeString.equals(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode))) {
                    // The dual-light string alone can't tell the two dual codes apart, so flag
                    // decides; any flag value other than 0 or 1 would leave the display text as
                    // the type.
                    if (flag == 0) {
                        lightType = "Ir_Warm";
                    } else if (flag == 1) {
                        lightType = "Ir_White";
                    }
                }

                // Text that matches none of the three options keeps the default 0, the same code
                // as close.
                int infraredWorkConditionInt = 0;
                if (fragLightInfraredWorkCondition.getText().toString().trim().equals(mActivity.getResources().getString(R.string.light_cofig_close))) {
                    infraredWorkConditionInt = 0;
                } else if (fragLightInfraredWorkCondition.getText().toString().trim().equals(mActivity.getResources().getString(R.string.light_cofig_Manual))) {
                    infraredWorkConditionInt = 1;
                } else if (fragLightInfraredWorkCondition.getText().toString().trim().equals(mActivity.getResources().getString(R.string.light_cofig_automatic))) {
                    infraredWorkConditionInt = 2;
                }


                //0：外部触发，1：自动切换，2：彩色，3：黑白
                int dayNightModelInt = 0;
                if (fragLightDayNightLightType.getText().toString().trim().equals(mActivity.getResources().getString(R.string.light_cofig_day_ligth_external_trigger))) {
                    dayNightModelInt = 0;
                } else if (fragLightDayNightLightType.getText().toString().trim().equals(mActivity.getResources().getString(R.string.light_cofig_day_ligth_automatic))) {
                    dayNightModelInt = 1;
                } else if (fragLightDayNightLightType.getText().toString().trim().equals(mActivity.getResources().getString(R.string.light_cofig_day_ligth_colours))) {
                    dayNightModelInt = 2;
                } else if (fragLightDayNightLightType.getText().toString().trim().equals(mActivity.getResources().getString(R.string.light_cofig_day_ligth_black_white))) {
                    dayNightModelInt = 3;
                }

                // A new DayNightMode object is always built; only the mode comes from the screen,
                // and the thresholds and delay come from the stored bean or from defaults.
                LightConfigResultBean.DayNightMode dayNightMode = new LightConfigResultBean.DayNightMode();
                dayNightMode.setDayNightMode(dayNightModelInt);

                if (lightConfigResultBean != null) {
                    if (lightConfigResultBean.getDayNightMode() != null) {

                        // Stored thresholds are reused only if day-to-night is not above
                        // night-to-day and both lie in 0 to 255. Example: received 30 and 25 gives
                        // 30 > 25, so the defaults 20, 21 and delay 2 are sent; received 20 and 40
                        // keeps 20, 40 and the received delay.
                        if (lightConfigResultBean.getDayNightMode().getDayToNightThreshold() > lightConfigResultBean.getDayNightMode().getNightToDayThreshold() ||
                                lightConfigResultBean.getDayNightMode().getDayToNightThreshold()<0 | lightConfigResultBean.getDayNightMode().getDayToNightThreshold()>255 |
                                        lightConfigResultBean.getDayNightMode().getNightToDayThreshold()<0 | lightConfigResultBean.getDayNightMode().getNightToDayThreshold()>255){
                            dayNightMode.setDayToNightThreshold(20);
                            dayNightMode.setNightToDayThreshold(21);
                            dayNightMode.setDelay(2);
                        }else {
                            dayNightMode.setDayToNightThreshold(lightConfigResultBean.getDayNightMode().getDayToNightThreshold());
                            dayNightMode.setNightToDayThreshold(lightConfigResultBean.getDayNightMode().getNightToDayThreshold());
                            dayNightMode.setDelay(lightConfigResultBean.getDayNightMode().getDelay());
                        }

                    } else {
                        // The bean exists but holds no day/night block, so the same defaults as
                        // above are used.
                        dayNightMode.setDayToNightThreshold(20);
                        dayNightMode.setNightToDayThreshold(21);
                        dayNightMode.setDelay(2);
                    }
                } else {
                    // No bean is held (none received, or cleared in onDestroyView), so the
                    // defaults apply.
                    dayNightMode.setDayToNightThreshold(20);
                    dayNightMode.setNightToDayThreshold(21);
                    dayNightMode.setDelay(2);
                }

                // Brightness comes from the value text, which the seek bar listener and
                // handleMessage keep in step with the progress.
                String string = fragLightBrightnessValue.getText().toString().trim();
                // Range check for brightness: values outside 0 to 100 show a toast and return, and
                // the screen stays open.
                int configBrightness = Integer.parseInt(string);
                // 光强范围是0-100
                if (configBrightness < 0 || configBrightness > 100) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.light_cofig_Out_of_range));
                    return;
                }
                // The leading 2 is passed unchanged on every commit; the remaining arguments are
                // the codes derived above.
                getMyParentFragment().LightConfigSet(2, lightType, infraredWorkConditionInt, configBrightness, dayNightMode);
                // The screen closes right after submitting; no reply is awaited here.
                getMyParentFragment().onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {

        // Only message 65641 is handled; every other message is ignored, and the method returns
        // false in all cases.
        if (msg.what == 65641) {
            //灯设置回调
            lightConfigResultBean = (LightConfigResultBean) msg.obj;
            if (lightConfigResultBean != null) {
                lightWorkModel_value = lightConfigResultBean.getLightType();
                infraredWorkCondition_value = lightConfigResultBean.getIcrLightMode();

                lightBrightness_Value = lightConfigResultBean.getIcrLightAue();

                SupportLightsList = (lightConfigResultBean.getSupportLights() == null ? new ArrayList<>() : lightConfigResultBean.getSupportLights());
                // Each failed check goes back to the parent and shows a toast naming what could
                // not be read. The checks run in this order: light type, support list, infrared
                // condition, brightness.
                if (lightWorkModel_value == null || lightWorkModel_value.equals("")) {
                    getMyParentFragment().onBackPressed();
                    ToastUtils.getToastUtils().showToast(mActivity,
                            mActivity.getResources().getString(R.string.light_config_get_lightWorkModel_fail));
                } else {
                    // Cleared before rebuilding so a repeated message doesn't append duplicates.
                    SupportLightsListShow.clear();
                    if (SupportLightsList.size() > 0) {
                        // Unknown codes are skipped. If both dual codes are listed, flag ends at
                        // the later one's value, and the light type check below sets it again from
                        // the current type. Example: ["Ir","Ir_Warm","Ir_White"] gives three
                        // display entries, two of them the dual string, and flag is 1 until the
                        // current type is read.
                        for (int i = 0; i < SupportLightsList.size(); i++) {
                            if (SupportLightsList.get(i).equals("Ir")) {
                                SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_InfraredMode));
                            } else if (SupportLightsList.get(i).equals("Warm")) {
                                SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_WarmLightMode));
                            } else if (SupportLightsList.get(i).equals("White")) {
                                SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_WhiteLightMode));
                            } else if (SupportLightsList.get(i).equals("Ir_Warm")) {
                                flag = 0;
                                SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode));
                            } else if (SupportLightsList.get(i).equals("Ir_White")) {
                                flag = 1;
                                SupportLightsListShow.add(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode));
                            }
                        }

                        // Day/night text is set only when the bean carries a day/night block with
                        // mode 0 to 3; otherwise the previous text stays.
                        initDaynigthModel(lightConfigResultBean);


                        // A type code outside the five known ones leaves the type text unchanged
                        // while the load goes on.
                        if (lightWorkModel_value.equals("Ir")) {
                            fragLightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_InfraredMode));
                        } else if (lightWorkModel_value.equals("Warm")) {
                            fragLightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_WarmLightMode));
                        } else if (lightWorkModel_value.equals("White")) {
                            fragLightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_WhiteLightMode));
                        } else if (lightWorkModel_value.equals("Ir_Warm")) {
                            flag = 0;
                            fragLightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode));
                        } else if (lightWorkModel_value.equals("Ir_White")) {
                            flag = 1;
                            fragLightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_Dual_Light_mode));
                        }

                        // Only a negative condition is a failure. Values above 2 set no text and
                        // don't change the seek bar, but brightness is still applied.
                        if (infraredWorkCondition_value >= 0) {
                            if (infraredWorkCondition_value == 0) {
                                fragLightInfraredWorkCondition.setText(mActivity.getResources().getString(R.string.light_cofig_close));
                                // Close disables the seek bar; manual and automatic enable it.
                                setSeekBarClickable(0);

                            } else if (infraredWorkCondition_value == 1) {
                                fragLightInfraredWorkCondition.setText(mActivity.getResources().getString(R.string.light_cofig_Manual));
                                setSeekBarClickable(1);

                            } else if (infraredWorkCondition_value == 2) {
                                fragLightInfraredWorkCondition.setText(mActivity.getResources().getString(R.string.light_cofig_automatic));
                                setSeekBarClickable(1);
                            }

                            if (lightBrightness_Value >= 0) {
                                fragLightBrightnessValue.setText(String.valueOf(lightBrightness_Value));
                                // setProgress also fires onProgressChanged, which writes the same
                                // number into the value text again.
                                fragLightConfigBrightnessPb.setProgress(lightBrightness_Value);
                            } else {
                                getMyParentFragment().onBackPressed();
                                ToastUtils.getToastUtils().showToast(mActivity,
                                        mActivity.getResources().getString(R.string.light_config_get_light_fail));
                            }
                        } else {
                            getMyParentFragment().onBackPressed();
                            ToastUtils.getToastUtils().showToast(mActivity,
                                    mActivity.getResources().getString(R.string.light_config_get_infraredCondition_fail));
                        }

                    } else {
                        getMyParentFragment().onBackPressed();
                        ToastUtils.getToastUtils().showToast(mActivity,
                                mActivity.getResources().getString(R.string.light_config_get_lightWorkModel_fail));
                    }
                }
            } else {
                getMyParentFragment().onBackPressed();
                ToastUtils.getToastUtils().showToast(mActivity,
                        mActivity.getResources().getString(R.string.light_config_dev_erro));
            }
        }
        return false;
    }

    /**
     * Maps day/night codes 0 to 3 to their display strings; a null bean, a missing block or any
     * other code leaves the text as it was.
     */
    private void initDaynigthModel(LightConfigResultBean mLightConfigResultBean) {


        if (mLightConfigResultBean != null) {
            if (mLightConfigResultBean.getDayNightMode() != null) {
//0:外部触发，1：自动切换，2：彩色，3：黑白;
                switch (mLightConfigResultBean.getDayNightMode().getDayNightMode()) {
                    case 0:
                        /*外部触发*/
                        fragLightDayNightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_day_ligth_external_trigger));
                        break;

                    case 1:
                        /*自动切换*/
                        fragLightDayNightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_day_ligth_automatic));
                        break;


                    case 2:
                        /*彩色*/
                        fragLightDayNightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_day_ligth_colours));
                        break;

                    case 3:
/*黑白*/
                        fragLightDayNightLightType.setText(mActivity.getResources().getString(R.string.light_cofig_day_ligth_black_white));
                        break;

                }
            }
        }
    }

    //设置滑动条是否可用，1 为可用
    private void setSeekBarClickable(int mClickable) {
        // Only 1 enables; any other value disables. In both branches the brightness layout is set
        // to GONE.
        if (mClickable == 1) {
            fragLightConfigBrightnessPb.setClickable(true);
            fragLightConfigBrightnessPb.setEnabled(true);
            fragLightConfigBrightnessPb.setSelected(true);
            fragLightConfigBrightnessPb.setFocusable(true);
            fragLightConfigBrightnessPbLinearLayout.setVisibility(View.GONE);

        } else {
            fragLightConfigBrightnessPb.setClickable(false);
            fragLightConfigBrightnessPb.setEnabled(false);
            fragLightConfigBrightnessPb.setSelected(false);
            fragLightConfigBrightnessPb.setFocusable(false);
            fragLightConfigBrightnessPbLinearLayout.setVisibility(View.GONE);

        }
    }

    /**
     * 显示灯控数据dialog
     */
    private void showDialog(List<String> data, int type, String titleName) {
        // Reuses one dialog instance, so type and data must be set again before each show.
        if (mLightConfigControlDialogFragment == null) {
            mLightConfigControlDialogFragment = new LightConfigControlDialogFragment();
        }
        // While the dialog is already showing, further taps are ignored and its data isn't
        // replaced.
        if (!FragmentCheckUtil.dialogFragmentIsShow(mLightConfigControlDialogFragment)) {
            mLightConfigControlDialogFragment.setData(data);
            mLightConfigControlDialogFragment.setType(type);
            mLightConfigControlDialogFragment.setTitleName(titleName);
            // The tag string is only the fragment manager tag used for this dialog.
            mLightConfigControlDialogFragment.show(getChildManager(), "MediaFileFiltrateDeviceDialogFragment");
        }
    }

    /**
     * 更新控件树数据
     *
     * @param data 选中的文字
     * @param type 对话框类型
     */
    public void updateCtl(String data, int type, int position) {
        // Each dialog type writes the chosen text straight into its row; commit later turns that
        // text back into a code.
        if (type == 29004) {
            fragLightDayNightLightType.setText(data);

        } else if (type == 29005) {
            fragLightLightType.setText(data);
            // Maps the chosen display index back to a raw code by counting only the known codes,
            // the same filter used to build SupportLightsListShow. Example:
            // ["Ir","Foo","Ir_White"] shows two entries; position 1 skips "Foo" (the count stays
            // at 0), reaches "Ir_White" at count 1 and sets flag to 1.
            int shown = -1;
            for (String code : SupportLightsList) {
                if (code.equals("Ir") || code.equals("Warm") || code.equals("White") || code.equals("Ir_Warm") || code.equals("Ir_White")) {
                    shown++;
                }
                if (shown == position) {
                    // Single-light codes leave flag unchanged; commit doesn't read flag for them.
                    if (code.equals("Ir_Warm")) {
                        flag = 0;
                    } else if (code.equals("Ir_White")) {
                        flag = 1;
                    }
                    break;
                }
            }

        } else if (type == 29006) {
            fragLightInfraredWorkCondition.setText(data);

            // Keeps the seek bar state in line with the chosen condition, the same way the load
            // does: close disables, the others enable.
            if (data.equals(mActivity.getResources().getString(R.string.light_cofig_close))) {
                setSeekBarClickable(0);

            } else if (data.equals(mActivity.getResources().getString(R.string.light_cofig_Manual))) {
                setSeekBarClickable(1);

            } else if (data.equals(mActivity.getResources().getString(R.string.light_cofig_automatic))) {
                setSeekBarClickable(1);
            }
        }
    }

    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs for user drags and for setProgress calls alike, so the value text always shows
            // the current progress.
            fragLightBrightnessValue.setText(String.valueOf(progress));
        }
    };

    @Override
    public boolean onBackPressed() {
        // Always returns false; this fragment adds no back handling of its own.
        return false;
    }

}
