/*
 * Lets the user pick a country from the list that IoTSmart.getCountryList returns, with a search
 * box and a preselection from the device's location. init fetches the list. On success,
 * getCountryList either starts setCountry() when GPS is on or shows a confirm dialog. selectTrue
 * handles that dialog: type 0 retries the fetch and type 1 opens the location settings. onResume
 * finishes the type 1 path once the user comes back. The chosen country sits in mCountry, and the
 * complete button hands it to a parent LoginNewFragment.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.CountryAdapter;
import com.ml.yunmonitord.databinding.FragmentCountryNewLayoutBinding;
import com.ml.yunmonitord.ui.activity.HomeAcitivty;
import com.ml.yunmonitord.util.LanguageUtil;
import com.ml.yunmonitord.util.ToastUtils;
import com.ml.yunmonitord.util.Utils;
import com.ml.yunmonitord.view.TitleView;
import com.ml.yunmonitord.view.TitleViewForSearch;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CountryFragment extends BaseFragment<FragmentCountryNewLayoutBinding> implements TitleView.titleClick, CountryAdapter.ItemClick, TextWatcher, DialogFragment2.Click, TitleViewForSearch.TitleClick {
    public final static String TAG = "CountryFragment";
    /**
     * Reused buffer for search results, cleared on every non-empty query and handed to the adapter
     * as it is.
     */
    List<IoTSmart.Country> mList = new ArrayList<>();
    /**
     * Full list from the last successful fetch. It stays null until then, which afterTextChanged
     * uses to ignore typing that comes too early.
     */
    private List<IoTSmart.Country> dataList;
    private CountryAdapter channelEncodeAdapter;
    private ObservableField<IoTSmart.Country> mCountry;
    /**
     * Set only by selectTrue type 1, so that onResume rechecks GPS just once after the settings
     * screen closes.
     */
    private boolean isGotoGps = false;
    /**
     * Holds the pending location lookup so that onDestroyView can cancel it.
     */
    private final CompositeDisposable mCom = new CompositeDisposable();

    /**
     * notifyChange refreshes the binding even when the same country is set again.
     */
    public void setCountry(IoTSmart.Country country) {
        mCountry.set(country);
        mCountry.notifyChange();
    }

    @Override
    public boolean onBackPressed() {
        // Dialogs from creatSureCancleDialog sit in R.id.fl. Back closes an open dialog and
        // consumes the event, or leaves it to the caller when none is shown.
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_country_new_layout;
    }
    @Override
    public void onDestroyView() {
        // Cancels any running lookup, and sends 65593 with key 20620 to match the 65592 that
        // setCountry() sends. The status colour goes back to base_blue, undoing the white that
        // init set.
        mCom.clear();
        ((HomeAcitivty) mActivity).handleMessage(Message.obtain(null, 65593, 20620, 0));
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        super.onDestroyView();
    }

    @Override
    protected void init() {
        // Clears state left from an earlier view, so a reused fragment fetches the list again and
        // the GPS flag from a past visit is dropped.
        dataList = null;
        isGotoGps=false;
        ((HomeAcitivty) mActivity).changeStatusColor(R.color.white);
        mCountry = new ObservableField<>();
        getViewDataBinding().setCountry(mCountry);
        getViewDataBinding().countryTitle.setTextWatcher(this);
        getViewDataBinding().countryTitle.setClick(this);
        getViewDataBinding().complete.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        getViewDataBinding().countryRv.setLayoutManager(manager);
        channelEncodeAdapter = new CountryAdapter();
        getViewDataBinding().countryRv.setAdapter(channelEncodeAdapter);
        channelEncodeAdapter.setListener(this);
        getCountryList();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Starts the search box empty, so the list shows all countries.
        getViewDataBinding().countryTitle.setEdit("");
        super.onViewStateRestored(savedInstanceState);
    }

    private void getCountryList() {
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> country) {
                dataList = country;
                channelEncodeAdapter.setData(dataList);
                // Location preselection needs GPS. Otherwise dialog type 1 offers the settings
                // screen through selectTrue.
                if (Utils.isOPenGPS(mActivity)){
                    setCountry();
                }else {
                    creatSureCancleDialog(mActivity.getResources().getString(R.string.opengps), 1);
                }
            }
            @Override
            public void onFail(String userIdentity, int iotId, String errorMsg) {
                // Dialog type 0, so confirming calls getCountryList again.
                creatSureCancleDialog(mActivity.getResources().getString(R.string.account_get_country_fail) + mActivity.getResources().getString(R.string.is_retry), 0);
            }
        });
    }

    private void setCountry(){
        ((HomeAcitivty) mActivity).handleMessage(Message.obtain(null, 65592, 20620, 0));
        // The lookup in Utils.getUserCountry runs on the io scheduler, and its result is handled
        // on the main thread, where the adapter and binding may be touched. dataList is always set
        // by now, because both callers come after a successful fetch.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(Utils.getUserCountry(mActivity));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            Disposable dis;
            @Override
            public void onSubscribe(Disposable d) {
                mCom.add(d);
                dis=d;
            }

            @Override
            public void onNext(String value) {
                ((HomeAcitivty) mActivity).handleMessage(Message.obtain(null, 65593, 20620, 0));
                String code;
                // An empty result falls back to LanguageUtil.getCountry. For example, "" becomes
                // that country code, which is then matched against domainAbbreviation.
                if (TextUtils.isEmpty(value)){
                    code= LanguageUtil.getCountry();
                }else {
                    code=value;
                }
                // The first country whose domainAbbreviation equals the code is selected. With no
                // match, the selection stays as it was.
                for (IoTSmart.Country country : dataList) {
                    if (code.equals(country.domainAbbreviation)){
                        setCountry(country);
                        break;
                    }
                }

            }

            // Any failure, including a null result, which RxJava 2 turns into an error, uses the
            // same language-based fallback. The disposable is removed here because onComplete
            // never follows an error.
            @Override
            public void onError(Throwable e) {
                ((HomeAcitivty) mActivity).handleMessage(Message.obtain(null, 65593, 20620, 0));
                dis.dispose();
                mCom.remove(dis);
                String code= LanguageUtil.getCountry();
                for (IoTSmart.Country country : dataList) {
                    if (code.equals(country.domainAbbreviation)){
                        setCountry(country);
                        break;
                    }
                }

            }

            @Override
            public void onComplete() {
                // Drops the finished subscription from mCom so that it does not pile up across
                // lookups.
                dis.dispose();
                mCom.remove(dis);
            }
        });
    }

    public void creatSureCancleDialog(String text,int type) {
        DialogFragment2 sureCancleDialogLayoutFragment = new DialogFragment2();
        // The dialog is 260 by 160 dp. type is returned unchanged to selectTrue when the user
        // confirms.
        int[] strings=new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)};
        sureCancleDialogLayoutFragment.setInit("", new SpannableString(text), strings,
                true, false, false, this ,type);
        addNoAnimFragment(sureCancleDialogLayoutFragment, R.id.fl, DialogFragment2.TAG);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isGotoGps){
            isGotoGps=false;
            // Rechecks GPS after the settings screen. If it is still off, the same dialog comes
            // back, so the user can loop until it is turned on or cancels.
            if (Utils.isOPenGPS(mActivity)){
                setCountry();
            }else {
                creatSureCancleDialog(mActivity.getResources().getString(R.string.opengps), 1);
            }
        }
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.complete:
                IoTSmart.Country country = mCountry.get();
                // With a country set, the choice reaches the parent only when the parent is a
                // LoginNewFragment. Any other host gets nothing and the screen stays open.
                if (country != null) {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof LoginNewFragment) {
                        ((LoginNewFragment) parentFragment).setCountry(country);
                    }
                } else {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_country));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(IoTSmart.Country country, int position) {
        setCountry(country);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (dataList != null) {
            // Matching ignores case and finds the query anywhere in areaName. For example, "chi"
            // matches "China" and "Chile".
            if (TextUtils.isEmpty(s.toString())) {
                channelEncodeAdapter.setData(dataList);
            } else {
                mList.clear();
                for (IoTSmart.Country country : dataList) {
                    if (country.areaName.toLowerCase().contains(s.toString().toLowerCase())) {
                        mList.add(country);
                    }
                }
                channelEncodeAdapter.setData(mList);
            }
        }
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void centerTvClick() {

    }

    @Override
    public void rigthClick() {

    }

    @Override
    public void selectTrue(int type) {
        // Types match creatSureCancleDialog: 0 retries the fetch, and 1 opens the system location
        // settings with request code 0. Any other value does nothing.
        switch (type){
            case 0:
                getCountryList();
                break;
            case 1:
                isGotoGps=true;
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mActivity.startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
