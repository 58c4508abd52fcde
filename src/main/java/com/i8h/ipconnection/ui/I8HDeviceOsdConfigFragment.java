/*
 * Edits the on-screen display (OSD) of a camera or recorder channel: whether the time stamp is
 * shown, its format and corner, the font sizes for the main and sub streams, and the title text.
 * setDeviceInfo stores a device kind in type, or -1, for which init requests nothing and setOsd
 * sends nothing. init then asks the view model for the matching configuration. handleMessage
 * receives the reply and copies it into ObservableFields bound to the layout, using the matching
 * initData overload. Clicks open picker or text-editor child fragments whose callbacks write back
 * into those fields, and setOsd turns the fields into the kind's JSON form and hands it to the
 * view model.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.IpcOSDBean;
import com.ixvanor.seeeasyf.bean.LatticeBean;
import com.ixvanor.seeeasyf.bean.LatticeDTO;
import com.ixvanor.seeeasyf.bean.LatticeOsdBean;
import com.ixvanor.seeeasyf.bean.OsdConfigBean;
import com.ixvanor.seeeasyf.controller.LiveDataBusController;
import com.ixvanor.seeeasyf.databinding.I8hDeviceOsdConfigLayoutBinding;
import com.ixvanor.seeeasyf.other.SeeApplication;
import com.ixvanor.seeeasyf.ui.dialog.StandardTypeSelectFragment;
import com.ixvanor.seeeasyf.ui.fragment2.BaseViewModelFragment;
import com.ixvanor.seeeasyf.ui.fragment2.EditDeviceOsdContextFragment;
import com.ixvanor.seeeasyf.util.FragmentCheckUtil;
import com.ixvanor.seeeasyf.util.OsdStringToLatticeUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;
import com.google.gson.Gson;
import com.i8h.ipconnection.ViewModel.I8HDeviceOsdConfigViewModel;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.i8h.ipconnection.bean.I8HNvrOSDBean;
import com.i8h.ipconnection.bean.I8HSettingsRequestBean;

import java.util.ArrayList;

public class I8HDeviceOsdConfigFragment extends BaseViewModelFragment<I8HDeviceOsdConfigViewModel, I8hDeviceOsdConfigLayoutBinding> implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, StandardTypeSelectFragment.SelectResult, EditDeviceOsdContextFragment.OsdContextBack {
    /**
     * Also the key under which init registers this fragment on the live-data bus, and under which
     * onDestroyView removes it.
     */
    public static final String TAG = "I8HDeviceOsdConfigFragment";
    /**
     * Device kinds held in type and typeField. Each kind selects one fetch call in init, one reply
     * code in handleMessage and one save branch in setOsd.
     */
    public static final int TYPE_IPC = 1;
    public static final int TYPE_NVR = 2;
    public static final int TYPE_NVR_WIFI = 3;
    public static final int TYPE_WIFI = 0;
    /**
     * Request codes for the text editor. onSingleClick passes the same values 4, 5 and 6 as
     * literals, and setContext routes them to the single title, the first title and the second
     * title.
     */
    public static final int TYPE_FROM_CONTEXT = 4;
    public static final int TYPE_FROM_CONTEXT1 = 5;
    public static final int TYPE_FROM_CONTEXT2 = 6;
    /**
     * Request codes for the two font-size pickers; typeSelectResult parses the chosen row's text
     * for these codes.
     */
    public static final int TYPE_FROM_MAIN_FONT = 7;
    public static final int TYPE_FROM_SUB_FONT = 8;
    /**
     * Request codes for the show and format pickers. They share numbers with the device kinds, but
     * they are only ever compared with requestCode in typeSelectResult.
     */
    public static final int TYPE_FROM_TIME_FORMAT = 0;
    public static final int TYPE_FROM_TIME_FORMAT_SHOW = 3;
    public static final int TYPE_FROM_CONTEXT_SHOW = 2;
    public static final int TYPE_FROM_TIME_SHOW = 1;
    /**
     * Raw ObservableFields bound to the layout in initViewData. The time, font, location and
     * enable fields hold Integer values, the three text fields hold String and typeField holds the
     * device kind, so every read casts.
     */
    ObservableField timeShowField = new ObservableField();
    ObservableField timeFormatField = new ObservableField();
    ObservableField mainStreamFontField = new ObservableField();
    ObservableField subStreamFontField = new ObservableField();
    ObservableField timeLocationField = new ObservableField();
    ObservableField timeHourFormatField = new ObservableField();
    ObservableField contextShowField = new ObservableField();
    ObservableField contextTextField = new ObservableField();
    ObservableField firstTitleTextField = new ObservableField();
    ObservableField secondTitleTextField = new ObservableField();
    ObservableField contextLocationField = new ObservableField();
    ObservableField titleEnableField = new ObservableField();
    ObservableField timeEnableField = new ObservableField();
    ObservableField typeField = new ObservableField();
    /**
     * Stays TYPE_IPC until setDeviceInfo replaces it; init branches on this value.
     */
    public int type = TYPE_IPC;
    /**
     * Last configurations fetched from the device, one per kind. setOsd copies from them the
     * values this screen does not edit.
     */
    private I8HNvrOSDBean mNvrOsdBean;
    private IpcOSDBean mOsdBean;
    private I8HDeviceInfo mI8HDeviceInfo;
    /**
     * The picker most recently opened by one of the create methods; each opening replaces it with
     * a new instance.
     */
    private StandardTypeSelectFragment standardTypeSelectFragment;
    /**
     * Created once and reused for every title edit, so createShowEditName can tell whether it is
     * already on screen.
     */
    private EditDeviceOsdContextFragment editDeviceOsdContextFragment;
    private OsdConfigBean osdConfigBean;

    /**
     * Loads a fetched IPC configuration into the fields. Location 0 becomes 1 (top left), and the
     * hour type is inverted (device 0 becomes UI 1), which setOsd undoes on save. Any exception
     * stops the copy silently, and later fields keep their earlier values.
     */
    private void initData(IpcOSDBean bean) {
        if (bean == null) {
            return;
        }
        try {
            setTimeshow(bean.getIsShowOSD());
            setTimewhere(bean.getTimeLocation() == 0 ? 1 : bean.getTimeLocation());
            setTimeformat(bean.getoSDType());
            setTimeshowformat(bean.getoSDHourType() == 0 ? 1 : 0);
            setContextshow(bean.getIsShowChanName());
            // Device size to UI points with integer division: 40 / 5 * 6 = 48 and 15 / 5 * 6 = 18.
            // A result of 0 falls back to the default in setMainStreamFont.
            setMainStreamFont(bean.getFirstStreamOsdSize() / 5 * 6);
            setSubStreamFont(bean.getSecondStreamOsdSize() / 5 * 6);
            setContextcontext(bean.getChanName());
            setContextwhere(bean.getChanNameLocation() == 0 ? 1 : bean.getChanNameLocation());
        } catch (Exception e) {

        }
    }

    /**
     * Loads a Wi-Fi style configuration; handleMessage only calls it when getData() is non-null.
     * Both locations get the same 0-to-1 default as the IPC path, and a null enable flag counts as
     * 1 (shown).
     */
    private void initData(OsdConfigBean bean) {
        if (bean == null) {
            return;
        }
        try {
            setTimewhere(bean.getData().getTimeOsd().getLocation() == 0 ? 1 : bean.getData().getTimeOsd().getLocation());
            setTimeformat(bean.getData().getTimeOsd().getFormat());
            setContextcontext1(bean.getData().getTitleOsd().getFirstTiTle());
            setContextcontext2(bean.getData().getTitleOsd().getSecondTiTle());
            setMainStreamFont(bean.getData().getMainFontSize() / 5 * 6);
            setSubStreamFont(bean.getData().getSubFontSize() / 5 * 6);
            setTimeEnble(bean.getData().getTimeOsd().getEnable() == null ? 1 : bean.getData().getTimeOsd().getEnable());
            setTitleEnble(bean.getData().getTitleOsd().getEnable() == null ? 1 : bean.getData().getTitleOsd().getEnable());
            setContextwhere(bean.getData().getTitleOsd().getLocation() == 0 ? 1 : bean.getData().getTitleOsd().getLocation());
        } catch (Exception e) {

        }
    }

    /**
     * Loads a recorder-channel configuration; there is no null check, because handleMessage checks
     * first. Locations, format and hour type are copied as received, with no defaulting or
     * inversion.
     */
    private void initData(I8HNvrOSDBean bean) {
        try {
            int mainStreamSize = bean.getFirstStreamOsdSize();
            // Index to points: 0 to 12, 1 to 18, 2 to 24, 3 to 36, 4 to 48. Any other index gives
            // -1, which setMainStreamFont keeps (it only replaces null or 0) and which setOsd
            // skips when saving.
            setMainStreamFont(
                    mainStreamSize == 0 ? 12 :
                            mainStreamSize == 1 ? 18 :
                                    mainStreamSize == 2 ? 24 :
                                            mainStreamSize == 3 ? 36 :
                                                    mainStreamSize == 4 ? 48 : -1
            );
            int subStreamSize = bean.getSecondStreamOsdSize();

            setSubStreamFont(
                    subStreamSize == 0 ? 12 :
                            subStreamSize == 1 ? 18 :
                                    subStreamSize == 2 ? 24 :
                                            subStreamSize == 3 ? 36 :
                                                    subStreamSize == 4 ? 48 : -1
            );
            // The week-display flag is kept in the time-show field, and setOsd sends it back the
            // same way.
            setTimeshow(bean.getIsDisplayWeek());
            setTimewhere(bean.getTimeLocation());
            setTimeformat(bean.getoSDType());
            setTimeshowformat(bean.getoSDHourType());
            setContextshow(bean.getIsShowChanName());
            setContextcontext(bean.getChanName());
            setContextwhere(bean.getChanNameLocation());
        } catch (Exception e) {

        }

    }

    /**
     * Offers six sizes. The preselected row comes from the current size, for example 36 gives row
     * 3, and typeSelectResult receives the choice under TYPE_FROM_MAIN_FONT.
     */
    private void creatMainFontTypeFragment() {
        ArrayList<String> list = new ArrayList<>();
        list.add("12pt");
        list.add("18pt");
        list.add("24pt");
        list.add("36pt");
        list.add("48pt");
        list.add("60pt");
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            return;
        }
        standardTypeSelectFragment.initData(TYPE_FROM_MAIN_FONT, mActivity.getResources().getString(R.string.main_stream_font_size), mActivity.getResources().getString(R.string.please_select_font_size)
                , list, getMainFontIndex((Integer) mainStreamFontField.get()), this);
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * Offers only 12pt and 18pt, and reuses getMainFontIndex because its first two rows match. A
     * stored sub size outside these two gives -1 as the preselected row.
     */
    private void creatSubFontTypeFragment() {
        ArrayList<String> list = new ArrayList<>();
        list.add("12pt");
        list.add("18pt");
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            return;
        }
        standardTypeSelectFragment.initData(TYPE_FROM_SUB_FONT, mActivity.getResources().getString(R.string.substream_font_size), mActivity.getResources().getString(R.string.please_select_font_size)
                , list, getMainFontIndex((Integer) subStreamFontField.get()), this);
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * Rows are [show, hide]. A field value of 1 (shown) preselects row 0, and 0 preselects row 1;
     * typeSelectResult applies the reverse mapping.
     */
    private void createContextShowTypeFragment() {
        ArrayList<String> list = new ArrayList<>();
        list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.show_time));
        list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.hide_time));
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            return;
        }
        standardTypeSelectFragment.initData(TYPE_FROM_CONTEXT_SHOW, mActivity.getResources().getString(R.string.title_display), mActivity.getResources().getString(R.string.please_select_title_display_option)
                , list, ((int) contextShowField.get()) == 0 ? 1 : 0, this);
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * The stored hour-format value is used directly as the row index, so 0 preselects the 12-hour
     * row.
     */
    private void createShowTimeFormatTypeFragment() {
        ArrayList<String> list = new ArrayList<>();
        list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_12));
        list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.hour_clock_24));
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            return;
        }
        standardTypeSelectFragment.initData(TYPE_FROM_TIME_FORMAT_SHOW, mActivity.getResources().getString(R.string.time_format), mActivity.getResources().getString(R.string.please_select_time_display_option)
                , list, (Integer) timeHourFormatField.get(), this);
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * The row order depends on the kind, and the chosen row index is stored and sent as the format
     * value. For example, index 0 means mm-dd-yyyy on TYPE_NVR but yyyy-mm-dd on the other kinds,
     * and index 2 is dd-mm-yyyy on all of them.
     */
    private void createTimeFormatTypeFragment() {
        ArrayList<String> list = new ArrayList<>();
        if (type == TYPE_NVR) {
            list.add("mm-dd-yyyy hh:mm:ss");
            list.add("yyyy-mm-dd hh:mm:ss");
        } else {
            list.add("yyyy-mm-dd hh:mm:ss");
            list.add("mm-dd-yyyy hh:mm:ss");
        }
        list.add("dd-mm-yyyy hh:mm:ss");
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            return;
        }
        standardTypeSelectFragment.initData(TYPE_FROM_TIME_FORMAT, mActivity.getResources().getString(R.string.osd_string3), mActivity.getResources().getString(R.string.please_select_time_format)
                , list, (Integer) timeFormatField.get(), this);
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    private void createTimeShowTypeFragment() {
        ArrayList<String> list = new ArrayList<>();
        list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.show_time));
        list.add(SeeApplication.getResourcesContext().getResources().getString(R.string.hide_time));
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            return;
        }
        standardTypeSelectFragment.initData(TYPE_FROM_TIME_SHOW, mActivity.getResources().getString(R.string.time_show), mActivity.getResources().getString(R.string.please_select_time_display_option)
                , list, ((int) timeShowField.get()) == 0 ? 1 : 0, this);
        addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
    }

    /**
     * Converts a point size to a picker row, for example 12 gives 0 and 60 gives 5. Null or any
     * unlisted size gives -1.
     */
    private int getMainFontIndex(Integer mainStreamFont) {
        if (mainStreamFont == null) {
            return -1;
        }
        switch (mainStreamFont) {
            case 12:
                return 0;
            case 18:
                return 1;
            case 24:
                return 2;
            case 36:
                return 3;
            case 48:
                return 4;
            case 60:
                return 5;
        }
        return -1;
    }

    // Maps a point size to the NVR font size index
    private Integer getNvrFontSize(Integer mainStreamFont) {
        // Reverses the index table in initData(I8HNvrOSDBean), for example 36 gives 3. Any size
        // outside the five listed, 60 included, keeps the default 0, the 12pt index.
        Integer fontSize = 0;
        switch (mainStreamFont) {
            case 12:
                fontSize = 0;
                break;
            case 18:
                fontSize = 1;
                break;
            case 24:
                fontSize = 2;
                break;
            case 36:
                fontSize = 3;
                break;
            case 48:
                fontSize = 4;
                break;
        }
        return fontSize;
    }

    /**
     * Sets the title bar, fills every field with a default before binding, and then hands each
     * field to its layout variable. The defaults are: time hidden, format 0, hour format 0, both
     * locations 1, main 48, sub 18, and both enables on. Because both locations start at 1, a save
     * made before the fetch completes or before the user moves either one hits the same-location
     * check in setOsd.
     */
    private void initViewData() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.osd_string1),
                mActivity.getResources().getString(R.string.light_bord_save), this);
        setTimeshow(0);

        setTimeformat(0);
        setTimeshowformat(0);
        setTimewhere(1);
        setContextcontext("");
        setContextcontext1("");
        setContextcontext2("");
        setContextshow(0);
        setContextwhere(1);
        setSubStreamFont(18);
        setMainStreamFont(48);
        setTimeEnble(1);
        setTitleEnble(1);
        getViewDataBinding().setTimeenble(timeEnableField);
        getViewDataBinding().setTitleenble(titleEnableField);
        getViewDataBinding().setMainStreamFont(mainStreamFontField);
        getViewDataBinding().setSubStreamFont(subStreamFontField);
        getViewDataBinding().setContextcontext(contextTextField);
        getViewDataBinding().setContextcontext1(firstTitleTextField);
        getViewDataBinding().setContextcontext2(secondTitleTextField);
        getViewDataBinding().setContextshow(contextShowField);
        getViewDataBinding().setContextwhere(contextLocationField);
        getViewDataBinding().setTimeformat(timeFormatField);
        getViewDataBinding().setTimeshow(timeShowField);
        getViewDataBinding().setTimeshowformat(timeHourFormatField);
        getViewDataBinding().setTimewhere(timeLocationField);
        getViewDataBinding().setType(typeField);

    }

    /**
     * Registers the icon and the label of each row. Both reach the same case in onSingleClick, and
     * the title bar's back and save buttons are wired through setInit in initViewData.
     */
    private void initViewListener() {
        getViewDataBinding().tv.setOnClickListener(this);
        getViewDataBinding().im.setOnClickListener(this);
        getViewDataBinding().osdFontCl.setOnClickListener(this);
        getViewDataBinding().osdFontSubCl.setOnClickListener(this);
        getViewDataBinding().timeFormatTv.setOnClickListener(this);
        getViewDataBinding().timeFormatIm.setOnClickListener(this);
        getViewDataBinding().timeLeftUp.setOnClickListener(this);
        getViewDataBinding().timeRightUp.setOnClickListener(this);
        getViewDataBinding().timeLeftDown.setOnClickListener(this);
        getViewDataBinding().timeRightDown.setOnClickListener(this);
        getViewDataBinding().timeShowFormatClIm.setOnClickListener(this);
        getViewDataBinding().timeShowFormatClTv.setOnClickListener(this);
        getViewDataBinding().contextContextIm.setOnClickListener(this);
        getViewDataBinding().contextContextTv.setOnClickListener(this);
        getViewDataBinding().contextContextIm1.setOnClickListener(this);
        getViewDataBinding().contextContextTv1.setOnClickListener(this);
        getViewDataBinding().contextContextIm2.setOnClickListener(this);
        getViewDataBinding().contextContextTv2.setOnClickListener(this);
        getViewDataBinding().contextShowIm.setOnClickListener(this);
        getViewDataBinding().contextShowTv.setOnClickListener(this);
        getViewDataBinding().contextLeftUp.setOnClickListener(this);
        getViewDataBinding().contextRightUp.setOnClickListener(this);
        getViewDataBinding().contextLeftDown.setOnClickListener(this);
        getViewDataBinding().contextRightDown.setOnClickListener(this);
        getViewDataBinding().timeEnableCl.setOnClickListener(this);
        getViewDataBinding().contextContextEnableCl.setOnClickListener(this);
    }

    /**
     * Builds the payload for the current device kind from the bound fields and sends it through
     * the view model. The result comes back to handleMessage as code 20778.
     */
    private void setOsd() {
        // Refuses to save when the time and the title use the same corner code, and shows a toast
        // instead.
        if (timeLocationField.get() == contextLocationField.get()) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.not_set_the_time_and_title_same_place));
            return;
        }
        try {
            if (type == TYPE_IPC) {
                LatticeOsdBean osdBean = new LatticeOsdBean();

                // The enable values are the 1/0 flags written by typeSelectResult, with 1 meaning
                // shown.
                osdBean.setEnable((Integer) contextShowField.get());
                osdBean.setEnableDateOSD((Integer) timeShowField.get());
                osdBean.setChanNameLocation((Integer) contextLocationField.get());
                osdBean.setTimeLocation((Integer) timeLocationField.get());
                // Undoes the inversion made in initData(IpcOSDBean): UI 0 is sent as 1, and
                // anything else as 0.
                osdBean.setDateOSDHourType((int) timeHourFormatField.get() == 0 ? 1 : 0);
                osdBean.setTimeLocation((Integer) timeLocationField.get());
                osdBean.setChanNameLocation((Integer) contextLocationField.get());
                // UI points back to device size: 48 / 6 * 5 = 40 and 18 / 6 * 5 = 15, the values
                // initData turns into 48 and 18.
                osdBean.setMainStreamFontSize(((int) mainStreamFontField.get()) / 6 * 5);
                osdBean.setSubStreamFontSize(((int) subStreamFontField.get()) / 6 * 5);
                osdBean.setText((String) contextTextField.get());

                // If the title text is null, this call throws, and the catch below shows the
                // data-error toast without sending anything.
                osdBean.setTextLength(((String) contextTextField.get()).length());
                // Carries over the font name, colour and pixel positions from the last fetch.
                // Without a fetch result, the bean keeps its own defaults for these.
                if (mOsdBean != null) {
                    osdBean.setFontName(mOsdBean.getFontName());
                    osdBean.setBitColor(mOsdBean.getBitColor());

                    osdBean.setPosX(mOsdBean.getChanNameTopLeftX());
                    osdBean.setPosY(mOsdBean.getChanNameTopLeftY());
                    osdBean.setDateOSDPosX(mOsdBean.getoSDTopLeftX());
                    osdBean.setDateOSDPosY(mOsdBean.getoSDTopLeftY());
                }
                osdBean.setDateOSDType((Integer) timeFormatField.get());

                LatticeOsdBean.MainDTO mainSize = new LatticeOsdBean.MainDTO();
                // Renders the title as a bitmap at the point size times 4/3, dividing first: 48 /
                // 3 * 4 = 64 and 18 / 3 * 4 = 24. NO_WRAP keeps the Base64 text on one line inside
                // the JSON string.
                LatticeBean latticeBean = OsdStringToLatticeUtils.StringToLattice((String) contextTextField.get(),
                        (((int) mainStreamFontField.get()) / 3 * 4));
                mainSize.setBytesArray(Base64.encodeToString(latticeBean.getB(), Base64.NO_WRAP));
                // The length is the raw byte count before Base64; the width and height come from
                // the rendered bitmap.
                mainSize.setBytesLength(latticeBean.getB().length);
                mainSize.setWidth(latticeBean.getBmp().getWidth());
                mainSize.setHeight(latticeBean.getBmp().getHeight());
                osdBean.setMain(mainSize);

                LatticeOsdBean.MainDTO subSize = new LatticeOsdBean.MainDTO();
                LatticeBean latticeSubBean = OsdStringToLatticeUtils.StringToLattice((String) contextTextField.get(),
                        (((int) subStreamFontField.get()) / 3 * 4));
                subSize.setBytesArray(Base64.encodeToString(latticeSubBean.getB(), Base64.NO_WRAP));
                subSize.setBytesLength(latticeSubBean.getB().length);
                subSize.setWidth(latticeSubBean.getBmp().getWidth());
                subSize.setHeight(latticeSubBean.getBmp().getHeight());
                osdBean.setSub(subSize);

                Gson gson = new Gson();
                String data = gson.toJson(osdBean);
                baseViewModel.setOSDInfo(mI8HDeviceInfo, data);
            } else if (type == TYPE_WIFI) {
                // Reuses the fetched data object and changes it in place, so values this screen
                // does not edit go back unchanged. With no fetch result, it starts from a new data
                // object with empty time and title parts, so the getters below never return null.
                // Only the data part is serialised.
                OsdConfigBean osdConfigBean = this.osdConfigBean;
                OsdConfigBean.DataDTO dataDTO;
                if (this.osdConfigBean != null) {
                    dataDTO = osdConfigBean.getData();
                } else {
                    dataDTO = new OsdConfigBean.DataDTO();
                    dataDTO.setTimeOsd(new OsdConfigBean.DataDTO.TimeOsdDTO());
                    dataDTO.setTitleOsd(new OsdConfigBean.DataDTO.TitleOsdDTO());
                }

                dataDTO.getTimeOsd().setFormat((Integer) timeFormatField.get());
                dataDTO.getTimeOsd().setLocation((Integer) timeLocationField.get());
                dataDTO.setMainFontSize(((int) mainStreamFontField.get()) / 6 * 5);
                dataDTO.setSubFontSize(((int) subStreamFontField.get()) / 6 * 5);
                dataDTO.getTimeOsd().setEnable((Integer) timeEnableField.get());
                dataDTO.getTitleOsd().setFirstTiTle((String) firstTitleTextField.get());
                dataDTO.getTitleOsd().setSecondTiTle((String) secondTitleTextField.get());
                dataDTO.getTitleOsd().setEnable((Integer) titleEnableField.get());
                // Both titles are rendered at both stream sizes, using the same 4/3 scaling as the
                // IPC branch.
                dataDTO.getTitleOsd().setLattice(setWifiLattice((String) firstTitleTextField.get(), (String) secondTitleTextField.get(),
                        (((int) mainStreamFontField.get()) / 3 * 4),
                        (((int) subStreamFontField.get()) / 3 * 4)));
                dataDTO.getTitleOsd().setLocation((Integer) contextLocationField.get());
                Gson gson = new Gson();
                String data = gson.toJson(dataDTO);
                baseViewModel.setOSDConfig(mI8HDeviceInfo, data);
            } else if (type == TYPE_NVR) {
                // Starts from a new bean. The size values are set to zero, and the bean's own
                // conversion then derives the coordinates from each corner code.
                I8HNvrOSDBean nvrBean = new I8HNvrOSDBean();
                nvrBean.setChanName((String) contextTextField.get());
                nvrBean.setChanNameTopLeftH(0);
                nvrBean.setChanNameTopLeftW(0);
                nvrBean.setoSDTopLeftH(0);
                nvrBean.setoSDTopLeftW(0);
                nvrBean.setTimeLocation((Integer) timeLocationField.get());

                nvrBean.osdTimeLoctionToXY((Integer) timeLocationField.get());
                nvrBean.setChanNameLocation((Integer) contextLocationField.get());
                nvrBean.osdContextLoctionToXY((Integer) contextLocationField.get());
                // A -1 size means the fetched index was unknown. In that case the value is not
                // set, and the new bean's own default is sent.
                if ((int) mainStreamFontField.get() != -1) {
                    nvrBean.setFirstStreamOsdSize(getNvrFontSize((int) mainStreamFontField.get()));
                }
                if ((int) subStreamFontField.get() != -1) {
                    nvrBean.setSecondStreamOsdSize(getNvrFontSize((int) subStreamFontField.get()));
                }
                if (mNvrOsdBean != null) {
                    // The attribute value is not editable here, so it is copied from the last
                    // fetch when there is one.
                    nvrBean.setoSDAttribute(mNvrOsdBean.getoSDAttribute());
                }
                // Sent as stored, with no inversion, because initData(I8HNvrOSDBean) also stored
                // it as received.
                nvrBean.setoSDHourType((Integer) timeHourFormatField.get());
                nvrBean.setoSDType((Integer) timeFormatField.get());
                nvrBean.setIsDisplayWeek((Integer) timeShowField.get());
                nvrBean.setIsShowChanName((Integer) contextShowField.get());
                Gson gson = new Gson();
                String data = gson.toJson(nvrBean);
                baseViewModel.setOSDNvrInfo(mI8HDeviceInfo, data);
            } else if (type == TYPE_NVR_WIFI) {
                // Same data-object handling as the TYPE_WIFI branch, but the payload goes through
                // setNvrOSDConfig.
                OsdConfigBean osdConfigBean = this.osdConfigBean;
                OsdConfigBean.DataDTO dataDTO;
                if (this.osdConfigBean != null) {
                    dataDTO = osdConfigBean.getData();
                } else {
                    dataDTO = new OsdConfigBean.DataDTO();
                    dataDTO.setTimeOsd(new OsdConfigBean.DataDTO.TimeOsdDTO());
                    dataDTO.setTitleOsd(new OsdConfigBean.DataDTO.TitleOsdDTO());
                }
                dataDTO.setMainFontSize(((int) mainStreamFontField.get()) / 6 * 5);
                dataDTO.setSubFontSize(((int) subStreamFontField.get()) / 6 * 5);
                dataDTO.getTimeOsd().setFormat((Integer) timeFormatField.get());
                dataDTO.getTimeOsd().setLocation((Integer) timeLocationField.get());
                dataDTO.getTitleOsd().setFirstTiTle((String) firstTitleTextField.get());
                dataDTO.getTitleOsd().setSecondTiTle((String) secondTitleTextField.get());
                dataDTO.getTitleOsd().setLattice(setWifiLattice((String) firstTitleTextField.get(), (String) secondTitleTextField.get(),
                        (((int) mainStreamFontField.get()) / 3 * 4),
                        (((int) subStreamFontField.get()) / 3 * 4)));
                dataDTO.getTitleOsd().setLocation((Integer) contextLocationField.get());
                dataDTO.getTitleOsd().setEnable((Integer) titleEnableField.get());
                dataDTO.getTimeOsd().setEnable((Integer) timeEnableField.get());
                Gson gson = new Gson();
                String data = gson.toJson(dataDTO);
                baseViewModel.setNvrOSDConfig(mI8HDeviceInfo, data);
            }
        } catch (Exception e) {
            // Any exception while building the payload lands here, for example a null text, a cast
            // of an unexpected field value or a lattice without a bitmap. Only this toast is
            // shown, and nothing is sent.
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.data_error));
        }

    }

    /**
     * Only the TYPE_NVR and TYPE_IPC kinds get the extra top margin on the title-location block.
     */
    private void setTitleWhereMarginTop() {
        if (type == TYPE_NVR || type == TYPE_IPC) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().contextWhereCl.getLayoutParams();
            layoutParams.topMargin = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_96);
            getViewDataBinding().contextWhereCl.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds the title lattice for the two-title formats. Each non-empty title is rendered at the
     * main size and at the sub size, which the caller has already scaled. A null or empty title
     * leaves its slot null, and Gson leaves null fields out of the JSON by default.
     */
    private LatticeDTO setWifiLattice(String first, String second, int mainMin, int subMin) {
        LatticeDTO latticeDTO = new LatticeDTO();
        LatticeDTO.MainDTO mainDTO = new LatticeDTO.MainDTO();
        LatticeDTO.MainDTO subDTO = new LatticeDTO.MainDTO();
        latticeDTO.setMain(mainDTO);
        latticeDTO.setSub(subDTO);
        if (!TextUtils.isEmpty(first)) {
            LatticeDTO.MainDTO.FirstTitleDTO mainFirstDTO = new LatticeDTO.MainDTO.FirstTitleDTO();
            LatticeDTO.MainDTO.FirstTitleDTO subFirstDTO = new LatticeDTO.MainDTO.FirstTitleDTO();
            LatticeBean mainFirstLattice = OsdStringToLatticeUtils.StringToLattice(first, mainMin);
            LatticeBean subFirstLattice = OsdStringToLatticeUtils.StringToLattice(first, subMin);
            String mainLattice = Base64.encodeToString(mainFirstLattice.getB(), Base64.NO_WRAP);
            mainFirstDTO.setLength(mainFirstLattice.getB().length);
            mainFirstDTO.setWidth(mainFirstLattice.getBmp().getWidth());
            mainFirstDTO.setHeight(mainFirstLattice.getBmp().getHeight());
            mainFirstDTO.setData(mainLattice);

            String subLattice = Base64.encodeToString(subFirstLattice.getB(), Base64.NO_WRAP);
            subFirstDTO.setLength(subFirstLattice.getB().length);
            subFirstDTO.setWidth(subFirstLattice.getBmp().getWidth());
            subFirstDTO.setHeight(subFirstLattice.getBmp().getHeight());
            subFirstDTO.setData(subLattice);

            mainDTO.setFirstTitle(mainFirstDTO);
            subDTO.setFirstTitle(subFirstDTO);
        }
        if (!TextUtils.isEmpty(second)) {
            // The second title reuses the FirstTitleDTO class and is stored through
            // setSecondTitle.
            LatticeDTO.MainDTO.FirstTitleDTO mainFirstDTO = new LatticeDTO.MainDTO.FirstTitleDTO();
            LatticeDTO.MainDTO.FirstTitleDTO subFirstDTO = new LatticeDTO.MainDTO.FirstTitleDTO();
            LatticeBean mainFirstLattice = OsdStringToLatticeUtils.StringToLattice(second, mainMin);
            LatticeBean subFirstLattice = OsdStringToLatticeUtils.StringToLattice(second, subMin);
            String mainLattice = Base64.encodeToString(mainFirstLattice.getB(), Base64.NO_WRAP);
            mainFirstDTO.setLength(mainFirstLattice.getB().length);
            mainFirstDTO.setWidth(mainFirstLattice.getBmp().getWidth());
            mainFirstDTO.setHeight(mainFirstLattice.getBmp().getHeight());
            mainFirstDTO.setData(mainLattice);

            String subLattice = Base64.encodeToString(subFirstLattice.getB(), Base64.NO_WRAP);
            subFirstDTO.setLength(subFirstLattice.getB().length);
            subFirstDTO.setWidth(subFirstLattice.getBmp().getWidth());
            subFirstDTO.setHeight(subFirstLattice.getBmp().getHeight());
            subFirstDTO.setData(subLattice);

            mainDTO.setSecondTitle(mainFirstDTO);
            subDTO.setSecondTitle(subFirstDTO);
        }
        return latticeDTO;
    }

    @Override
    public void setContext(int type, String text) {
        // Callback from the text editor that routes the edited text by request code. Codes other
        // than 4, 5 and 6 are ignored.
        switch (type) {
            case TYPE_FROM_CONTEXT:
                setContextcontext(text);
                break;
            case TYPE_FROM_CONTEXT1:
                setContextcontext1(text);
                break;
            case TYPE_FROM_CONTEXT2:
                setContextcontext2(text);
                break;
        }
    }

    /**
     * Opens the shared text editor unless it is already added. It gets a fixed pixel size from the
     * dp_315 and dp_176 resources and the current device kind from typeField, and the editor later
     * calls setContext with the same type.
     */
    public void createShowEditName(int type, String text, String title) {
        if (editDeviceOsdContextFragment == null) {
            editDeviceOsdContextFragment = new EditDeviceOsdContextFragment();
        }
        if (FragmentCheckUtil.fragmentIsAdd(editDeviceOsdContextFragment)) {
            return;
        }
        int[] size = new int[]{getResources().getDimensionPixelSize(R.dimen.dp_315), getResources().getDimensionPixelSize(R.dimen.dp_176)};
        editDeviceOsdContextFragment.setInit(title, text, size, true, true, true, type, (Integer) typeField.get(), this);
        addNoAnimFragment(editDeviceOsdContextFragment, R.id.fl, EditDeviceOsdContextFragment.TAG);
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_device_osd_config_layout;
    }

    @Override
    public Class<I8HDeviceOsdConfigViewModel> getModelClass() {
        return I8HDeviceOsdConfigViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Handles four reply codes. Each one first posts code 65593 to the "IpConnectionActivity" bus
     * key, with the handled code in arg1. arg1 of 0 means success, with the result inside msg.obj;
     * any other value shows a toast with arg2 as the error code. Every path returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            //获取NVRosd信息
            case 20776:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean bean = (I8HSettingsRequestBean) msg.obj;
                    // The stored bean is replaced even when the result is null; it is only loaded
                    // into the fields when non-null.
                    mNvrOsdBean = (I8HNvrOSDBean) bean.getResultData();
                    if (mNvrOsdBean != null) {
                        initData(mNvrOsdBean);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.error_code) + msg.arg2);
                }
                break;

            //获取Wifi信息
            case 20777:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean bean = (I8HSettingsRequestBean) msg.obj;
                    // Replaced even with null, so setOsd then builds a new data object instead of
                    // reusing an old one.
                    osdConfigBean = (OsdConfigBean) bean.getResultData();
                    if (osdConfigBean != null && osdConfigBean.getData() != null) {
                        initData(osdConfigBean);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.error_code) + msg.arg2);
                }
                break;
            // Reply to the IPC fetch; the result goes into mOsdBean and, when non-null, into the
            // fields.
            case 20775:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    I8HSettingsRequestBean bean = (I8HSettingsRequestBean) msg.obj;
                    mOsdBean = (IpcOSDBean) bean.getResultData();
                    if (mOsdBean != null) {
                        initData(mOsdBean);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), AApplication.getInstance().getResources().getString(R.string.error_code) + msg.arg2);
                }
                break;
            // Reply to any save. It only shows a success or failure toast, and the fields stay as
            // the user left them.
            case 20778:
                LiveDataBusController.getInstance().sendBusMessage("IpConnectionActivity", Message.obtain(null, 65593, msg.what, 0));
                if (msg.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configured_successfully));
                } else {
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.osd_configuration_failed));
                }
                break;
        }
        return false;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        initViewData();
        initViewListener();
        if (type == TYPE_IPC) {
            baseViewModel.getOSDInfo(mI8HDeviceInfo);
        } else if (type == TYPE_WIFI) {
            baseViewModel.getWifiOSDInfo(mI8HDeviceInfo);
        } else if (type == TYPE_NVR_WIFI) {
            baseViewModel.getNvrWifiOSDInfo(mI8HDeviceInfo);
        } else if (type == TYPE_NVR) {
            getViewDataBinding().osdFontBody.setVisibility(View.GONE);
            getViewDataBinding().osdFontTitle.setVisibility(View.GONE);
            baseViewModel.getNvrOSDInfo(mI8HDeviceInfo);
        }
        setTitleWhereMarginTop();
    }

    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            if (fragment instanceof StandardTypeSelectFragment) {
                removeFragment(fragment, R.anim.slide_down_in, R.anim.slide_down_out);

            } else if (fragment instanceof EditDeviceOsdContextFragment) {
                removeNoAnimFragment(fragment);
            } else {
                removeFragment(fragment);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Drops the fetched Wi-Fi configuration and removes the bus registration made in init,
        // before the base class tears down the view.
        osdConfigBean = null;
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_right:
                //完成
                setOsd();
                break;
            case R.id.tv:
            case R.id.im:
                createTimeShowTypeFragment();
                break;
            case R.id.osd_font_cl:
                creatMainFontTypeFragment();
                break;
            case R.id.osd_font_sub_cl:
                creatSubFontTypeFragment();
                break;
            case R.id.time_left_up:
                setTimewhere(1);
                break;
            case R.id.time_right_up:
                setTimewhere(2);

                break;
            case R.id.time_left_down:
                setTimewhere(3);
                break;

            case R.id.time_right_down:
                setTimewhere(4);
                break;
            case R.id.time_format_tv:
            case R.id.time_format_im:
                createTimeFormatTypeFragment();
                break;
            case R.id.time_show_format_cl_im:
            case R.id.time_show_format_cl_tv:
                createShowTimeFormatTypeFragment();
                break;
            case R.id.context_context_im:
            case R.id.context_context_tv:
                createShowEditName(4, (String) contextTextField.get(), mActivity.getResources().getString(R.string.title_content));
                break;
            case R.id.context_show_im:
            case R.id.context_show_tv:
                createContextShowTypeFragment();
                break;
            case R.id.context_left_up:
                setContextwhere(1);
                break;
            case R.id.context_right_up:
                setContextwhere(2);
                break;
            case R.id.context_left_down:
                setContextwhere(3);
                break;
            case R.id.context_right_down:
                setContextwhere(4);
                break;
            case R.id.context_context_im1:
            case R.id.context_context_tv1:
                createShowEditName(5, (String) firstTitleTextField.get(), mActivity.getResources().getString(R.string.osd_string10));
                break;
            case R.id.context_context_im2:
            case R.id.context_context_tv2:
                createShowEditName(6, (String) secondTitleTextField.get(), mActivity.getResources().getString(R.string.osd_string11));
                break;
            case R.id.time_enable_cl:
                setTimeEnble((int) timeEnableField.get() == 1 ? 0 : 1);
                break;
            case R.id.context_context_enable_cl:
                setTitleEnble((int) titleEnableField.get() == 1 ? 0 : 1);
                break;
        }
    }

    /**
     * ObservableField.set only notifies when the stored value changes. The explicit notifyChange
     * makes bound views refresh even when the same value is set again, and the setters below
     * follow the same pattern.
     */
    public void setContextcontext(String text) {
        contextTextField.set(text);
        contextTextField.notifyChange();
    }

    public void setContextcontext1(String text) {
        firstTitleTextField.set(text);
        firstTitleTextField.notifyChange();
    }


    public void setContextcontext2(String text) {
        secondTitleTextField.set(text);
        secondTitleTextField.notifyChange();
    }

    public void setContextshow(Integer text) {
        contextShowField.set(text);
        contextShowField.notifyChange();
    }

    public void setContextwhere(Integer text) {
        contextLocationField.set(text);
        contextLocationField.notifyChange();
    }

    /**
     * A channel number of -1 with an IPC device gives TYPE_WIFI when isXhr() is true and
     * Utils.isT41 is false, and TYPE_IPC otherwise. A -1 channel with any other device type gives
     * -1. Any other channel number gives TYPE_NVR_WIFI under the same test, and TYPE_NVR
     * otherwise. The result is also copied into typeField for the layout and the editor.
     */
    public void setDeviceInfo(I8HDeviceInfo deviceInfo) {
        mI8HDeviceInfo = deviceInfo;
        if (deviceInfo.getChannelNO() == -1) {
            if (deviceInfo.getDeviceType() != I8HDeviceInfo.I8HDeviceType.IPC) {
                type = -1;
            } else {
                type = deviceInfo.isXhr() && !Utils.isT41(deviceInfo) ? 0 : 1;
            }
        } else {
            type = deviceInfo.isXhr() && !Utils.isT41(deviceInfo) ? 3 : 2;
        }
        setType(type);
    }

    public void setMainStreamFont(Integer text) {
        // Null or 0 becomes 48. Other values, including -1 from initData(I8HNvrOSDBean), are
        // stored as given.
        text = text == null || text == 0 ? 48 : text;
        mainStreamFontField.set(text);
        mainStreamFontField.notifyChange();
    }

    public void setSubStreamFont(Integer text) {
        // Null or 0 becomes 18. As with the main size, -1 is kept.
        text = text == null || text == 0 ? 18 : text;
        subStreamFontField.set(text);
        subStreamFontField.notifyChange();
    }

    public void setTimeEnble(Integer text) {
        timeEnableField.set(text);
        timeEnableField.notifyChange();
    }

    public void setTimeformat(Integer text) {
        timeFormatField.set(text);
        timeFormatField.notifyChange();
    }

    public void setTimeshow(Integer text) {
        timeShowField.set(text);
        timeShowField.notifyChange();
    }

    public void setTimeshowformat(Integer text) {
        timeHourFormatField.set(text);
        timeHourFormatField.notifyChange();
    }

    public void setTimewhere(Integer text) {
        timeLocationField.set(text);
        timeLocationField.notifyChange();
    }

    public void setTitleEnble(Integer text) {
        titleEnableField.set(text);
        titleEnableField.notifyChange();
    }

    public void setType(Integer text) {
        typeField.set(text);
        typeField.notifyChange();
    }

    @Override
    public void typeSelectResult(int requestCode, int position, String text) {
        if (requestCode == TYPE_FROM_TIME_FORMAT) {
            setTimeformat(position);
        } else if (requestCode == TYPE_FROM_TIME_SHOW) {
            setTimeshow(position == 1 ? 0 : 1);
        } else if (requestCode == TYPE_FROM_TIME_FORMAT_SHOW) {
            setTimeshowformat(position);
        } else if (requestCode == TYPE_FROM_CONTEXT_SHOW) {
            setContextshow(position == 1 ? 0 : 1);
        } else if (requestCode == TYPE_FROM_MAIN_FONT) {
            setMainStreamFont(Integer.parseInt(text.replace("pt", "")));
        } else if (requestCode == TYPE_FROM_SUB_FONT) {
            setSubStreamFont(Integer.parseInt(text.replace("pt", "")));
        }
    }

}
