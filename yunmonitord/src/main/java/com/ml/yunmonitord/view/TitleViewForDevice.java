/*
 * A device-list title bar built with data binding. Four ObservableField values, for type,
 * drop-down, search state and search text, are handed to the layout binding, and the public change
 * methods flip them. Taps on add, search, scan, IP, P2P and cancel all go to one callback, which
 * has to tell the views apart by id, while clear only empties the search box. Each setter follows
 * set with notifyChange so that bound views refresh even when the value has not changed, because
 * set alone notifies only on a new value.
 */
package com.ml.yunmonitord.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.databinding.TitleViewDeviceLayoutBinding;

public class TitleViewForDevice extends FrameLayout implements View.OnClickListener {

    private TitleViewDeviceLayoutBinding inflate;

    /**
     * Private; callers go through changeType, which skips the call when the value is unchanged.
     */
    private void setType(Boolean type) {
        this.type.set(type);
        this.type.notifyChange();
    }
    public boolean getType(){
        // Unboxes the Boolean; the field starts non-null and only boxed booleans are ever set, so
        // it never holds null here.
        return this.type.get();
    }
    public boolean getIsSearch() {
        return isSearch.get();
    }
    public boolean getDropDown() {
        return dropDown.get();
    }

    private void setDropDown(Boolean dropDown) {
        this.dropDown.set(dropDown);
        this.dropDown.notifyChange();
    }

    private void setIsSearch(Boolean isSearch) {
        this.isSearch.set(isSearch);
        this.isSearch.notifyChange();
    }

    private ObservableField<Boolean> isSearch;
    private ObservableField<Boolean> type;
    private ObservableField<Boolean> dropDown;

    private TextWatcher mTextWatcher;

    public void setTextWatcher(TextWatcher textWatcher) {
        this.mTextWatcher = textWatcher;
        if(inflate != null){
            // The binding exists once the constructor has run, so the watcher is attached at once;
            // each call adds another watcher, and earlier ones stay attached.
            inflate.search.addTextChangedListener(mTextWatcher);
        }
    }


    Context context;
    private ObservableField<String> search;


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
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Attaching to this makes the layout a child; the fields created below must exist before
        // the binding setters receive them.
        inflate = DataBindingUtil.inflate(layoutInflater, R.layout.title_view_device_layout, this, true);
        type = new ObservableField<>(true);
        dropDown = new ObservableField<>(false);
        isSearch = new ObservableField<>(false);

        search = new ObservableField<>("");

        inflate.setDropDown(dropDown);
        inflate.setType(type);
        inflate.setIsSearch(isSearch);
        inflate.setSearch(search);

        inflate.clear.setOnClickListener(this);
        inflate.cancle.setOnClickListener(this);
        inflate.dropdown.setOnClickListener(this);
        inflate.addDevice.setOnClickListener(this);
        inflate.searchDevice.setOnClickListener(this);
        inflate.sacnQrCode.setOnClickListener(this);
        inflate.ipModel.setOnClickListener(this);
        inflate.p2pModel.setOnClickListener(this);

        // Replaces the shared listener set above, so a tap on clear empties the search box and
        // never reaches the callback.
        inflate.clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                inflate.search.setText("");
            }
        });
    }

    public void changeIsSearch() {
        // Toggles the flag, for example false becomes true, and notifies the bound views.
        setIsSearch(!isSearch.get());
    }

    public void changeType(boolean select) {
        if(select != type.get()){
            setType(select);
        }

    }
    public void changeDropDown() {
        setDropDown(!dropDown.get());
    }

    public void changeDropDown(boolean down) {
        setDropDown(down);
    }

    public String getEdit() {
        return search.get();
    }

    public View getAddDevice(){
        return inflate.addDevice;
    }

    public interface TitleClick {

        void onSingleClick(View view);

    }

    /**
     * Typed as the search title's interface, so callers pass a TitleViewForSearch.TitleClick.
     */
    private TitleViewForSearch.TitleClick click;

    public void setClick(TitleViewForSearch.TitleClick click) {
        this.click = click;
    }

    @Override
    public void onClick(View view) {
        if (click != null) {
            click.onSingleClick(view);
        }
    }

    public void setEdit(String string) {
        if (search != null) {
            // Writes the observable text that the layout binding received.
            search.set(string);
            search.notifyChange();
        }
    }
}
