/*
 * Title bar for the i8h device layout. init inflates title_view_device_i8h_layout and binds the
 * search-mode flag and the search text as observables, so the layout reacts to changeIsSearch
 * without any visibility code here. Taps on the registered buttons are forwarded to one callback
 * together with the tapped view.
 */
package com.ixvanor.seeeasyf.view;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.databinding.TitleViewDeviceI8hLayoutBinding;

public class TitleViewForDeviceI8H extends FrameLayout implements View.OnClickListener {
    Context context;
    private TitleViewDeviceI8hLayoutBinding inflate;
    private ObservableField<String> search;
    private TextWatcher mTextWatcher;
    private ObservableField<Boolean> isSearch;

    public TitleViewForDeviceI8H(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TitleViewForDeviceI8H(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleViewForDeviceI8H(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TitleViewForDeviceI8H(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.title_view_device_i8h_layout, this, true);
        // Both observables are handed to the binding, so toggling isSearch is enough to switch the
        // layout.
        isSearch = new ObservableField<>(false);
        search = new ObservableField<>("");
        inflate.setIsSearch(isSearch);
        inflate.setSearch(search);
        inflate.toP2p.setOnClickListener(this);
        inflate.clear.setOnClickListener(this);
        inflate.cancle.setOnClickListener(this);
        inflate.addDevice.setOnClickListener(this);
        inflate.searchDevice.setOnClickListener(this);
        inflate.p2pModel.setOnClickListener(this);
        // Overrides the listener set above: clear empties the search field and does not reach the
        // callback.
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
        // Taps on toP2p, cancle, addDevice, searchDevice and p2pModel arrive here, and the
        // callback must tell them apart by id.
        if (click != null) {
            click.onSingleClick(v);
        }
    }

    private void setIsSearch(Boolean need) {
        isSearch.set(need);
        // Forces a notification so the bound layout refreshes even when the value is unchanged.
        isSearch.notifyChange();
    }

    public void changeIsSearch() {
        setIsSearch(!isSearch.get());
    }

    public View getAddDevice() {
        return inflate.addDevice;
    }

    public String getEdit() {
        return search.get();
    }

    /**
     * Unboxes isSearch, which init starts at false and setIsSearch only toggles, so it is never
     * null.
     */
    public boolean getIsSearch() {
        return isSearch.get();
    }

    /**
     * Adds the watcher on every call, so repeated calls stack listeners on the search field.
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
            search.set(edit);
            search.notifyChange();
        }
    }

}
