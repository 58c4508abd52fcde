/*
 * Device-list title bar built with data binding. init inflates title_view_device_layout, binds
 * observable fields for drop-down state, type and search text, and routes button taps to one
 * callback. Mode changes go through small setters that update an observable and force a
 * notification, while changeIsSearch and selectType switch view visibility directly. The add and
 * drop-down buttons are shown only when the selected type is not 2 and search mode is off.
 */
package com.ixvanor.seeeasyf.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.TitleViewDeviceLayoutBinding;

public class TitleViewForDevice extends FrameLayout implements View.OnClickListener {
    /**
     * Last value passed to selectType. A value of 2 keeps the add and drop-down buttons hidden;
     * any other value lets them show outside search mode.
     */
    int selectType = 0;
    Context context;
    private TitleViewDeviceLayoutBinding inflate;
    private ObservableField<Boolean> dropDown;
    private ObservableField<Boolean> type;
    private ObservableField<String> search;
    private TextWatcher mTextWatcher;
    private ObservableField<Boolean> isSearch;

    public TitleViewForDevice(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TitleViewForDevice(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleViewForDevice(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TitleViewForDevice(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.title_view_device_layout, this, true);
        // Starting state: type true, drop-down closed, not searching, empty search text. The
        // getters unbox these values, so they must stay non-null.
        type = new ObservableField<>(true);
        dropDown = new ObservableField<>(false);
        isSearch = new ObservableField<>(false);
        search = new ObservableField<>("");
        inflate.setDropDown(dropDown);
        inflate.setType(type);
        inflate.setSearch(search);
        inflate.clear.setOnClickListener(this);
        inflate.cancle.setOnClickListener(this);
        inflate.dropdown.setOnClickListener(this);
        inflate.addDevice.setOnClickListener(this);
        inflate.searchDevice.setOnClickListener(this);
        inflate.sacnQrCode.setOnClickListener(this);
        inflate.ipModel.setOnClickListener(this);
        inflate.p2pModel.setOnClickListener(this);
        // Replaces the listener set above, so a tap on clear only empties the search box and is
        // not forwarded to the callback.
        inflate.clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                inflate.search.setText("");
            }
        });
    }

    private TitleViewForSearch.TitleClick click;

    public void setClick(TitleViewForSearch.TitleClick click) {
        this.click = click;
    }

    @Override
    public void onClick(View v) {
        // Every other registered view is forwarded as itself, so the callback tells them apart by
        // id.
        if (click != null) {
            click.onSingleClick(v);
        }
    }

    private void setDropDown(Boolean need) {
        dropDown.set(need);
        // set notifies only when the value changes; notifyChange forces bound views to refresh
        // even when the value is unchanged.
        dropDown.notifyChange();
    }

    public void changeDropDown(boolean status) {
        setDropDown(status);
    }

    /**
     * Flips the current state; for example, false becomes true and opens the drop-down.
     */
    public void changeDropDown() {
        setDropDown(!dropDown.get());
    }

    public void changeType(boolean t) {
        // Skips the update when the value is unchanged, so no notification fires for a repeated
        // value.
        if (t != type.get()) {
            setType(t);
        }
    }

    private void setIsSearch(Boolean need) {
        isSearch.set(need);
        isSearch.notifyChange();
    }

    public void selectType(int type) {
        selectType = type;
        if (inflate != null) {
            if (type == 2) {
                inflate.addDevice.setVisibility(INVISIBLE);
                inflate.dropdown.setVisibility(INVISIBLE);
            } else {
                // In search mode these buttons stay hidden. changeIsSearch shows them again on
                // leaving search, using the stored selectType.
                if (isSearch.get()) {
                    return;
                }
                inflate.addDevice.setVisibility(VISIBLE);
                inflate.dropdown.setVisibility(VISIBLE);
            }

        }
    }

    private void setType(Boolean need) {
        type.set(need);
        type.notifyChange();
    }

    /**
     * Toggles search mode and applies the visibilities here, since init does not pass isSearch to
     * the binding.
     */
    public void changeIsSearch() {
        setIsSearch(!isSearch.get());
        if (getIsSearch()) {
            inflate.addDevice.setVisibility(INVISIBLE);
            inflate.titleTv.setVisibility(GONE);
            inflate.dropdown.setVisibility(INVISIBLE);
            inflate.searchDevice.setVisibility(GONE);
            inflate.searchCl.setVisibility(VISIBLE);
            inflate.cancle.setVisibility(VISIBLE);
        } else {
            inflate.searchCl.setVisibility(GONE);
            inflate.cancle.setVisibility(GONE);
            inflate.titleTv.setVisibility(VISIBLE);
            inflate.searchDevice.setVisibility(VISIBLE);
            // Leaving search restores the buttons according to the type chosen earlier; for
            // example, after selectType(2) they stay hidden.
            if (selectType == 2) {
                inflate.addDevice.setVisibility(INVISIBLE);
                inflate.dropdown.setVisibility(INVISIBLE);
            } else {
                inflate.addDevice.setVisibility(VISIBLE);
                inflate.dropdown.setVisibility(VISIBLE);
            }
        }
    }

    public View getAddDevice() {
        return inflate.addDevice;
    }

    public String getEdit() {
        return search.get();
    }

    public boolean getIsSearch() {
        return isSearch.get();
    }

    public boolean getDropDown() {
        return dropDown.get();
    }

    public boolean getType() {
        return type.get();
    }

    /**
     * Each call adds another listener to the search field, and earlier watchers stay attached.
     */
    public void setTextWatcher(TextWatcher mTextWatcher) {
        this.mTextWatcher = mTextWatcher;
        if (inflate != null) {
            inflate.search.addTextChangedListener(mTextWatcher);
        }
    }

    public interface TitleClick {
        void onSingleClick(View view);
    }

    public void setEdit(String edit) {
        if (search != null) {
            // Pushes text into the bound search observable, and notifyChange forces a refresh even
            // for the same text.
            search.set(edit);
            search.notifyChange();
        }
    }

}
