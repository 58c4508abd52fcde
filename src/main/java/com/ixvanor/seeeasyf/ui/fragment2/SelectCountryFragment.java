/*
 * Lets the user pick a country or region for sign-up. init fetches the list from IoTSmart, falls
 * back to Utils.getCountryList when the fetch fails, and hands the result to setList on the main
 * looper. setList keeps the full list for filtering and preselects CN if nothing is chosen yet.
 * Typing in the title search box filters that list, a row click sets the choice, and complete
 * passes the account type and chosen country to the parent LoginFragment.
 */
package com.ixvanor.seeeasyf.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.adapter.SelectCountryListAdapter;
import com.ixvanor.seeeasyf.databinding.SelectCountryLayoutBinding;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.util.Utils;
import com.ixvanor.seeeasyf.view.TitleViewForSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国家/地区：列表来自 IoTSmart，搜索框按名称或区号过滤，点选后“完成”把国家交给上层的 LoginFragment
 */
public class SelectCountryFragment extends BaseFragment<SelectCountryLayoutBinding> implements SelectCountryListAdapter.ItemClick, TitleViewForSearch.TitleClick {
    public static final String TAG = "SelectCountryFragment";
    /**
     * Passed back unchanged with the chosen country so LoginFragment knows which account form to
     * update.
     */
    private int type = LoginFragment.EMAIL_TYPE;
    private ObservableField<IoTSmart.Country> country = new ObservableField<>();
    /**
     * Full list kept as the source for filter; it stays empty until setList runs, so searching
     * before then shows nothing.
     */
    private List<IoTSmart.Country> mCountryList = new ArrayList<>();
    private SelectCountryListAdapter mAdapter;

    /**
     * 哪一种账号在选国家（手机或邮箱）
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_country_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().setCountry(country);
        getViewDataBinding().countryTitle.setClick(this);
        getViewDataBinding().countryTitle.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the list narrows while the user types.
                filter(s.toString().trim());
            }
        });
        getViewDataBinding().complete.setOnClickListener(this);
        mAdapter = new SelectCountryListAdapter();
        mAdapter.setListener(this);
        getViewDataBinding().countryRv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().countryRv.setAdapter(mAdapter);
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> list) {
                // The list is applied on the main looper because setList touches the adapter and
                // binding.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        setList(list);
                    }
                });
            }

            @Override
            public void onFail(String s, int i, String s1) {
                // 取不到时用本地列表
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the local list from Utils.getCountryList is used, so the page
                        // still fills.
                        setList(Utils.getCountryList(mActivity));
                    }
                });
            }
        });
    }

    private void setList(List<IoTSmart.Country> list) {
        // The binding is null once the view is gone, so a late answer is dropped instead of
        // updating a dead adapter.
        if (list == null || getViewDataBinding() == null) {
            return;
        }
        mCountryList = list;
        // 默认选中中国
        if (country.get() == null) {
            for (IoTSmart.Country c : list) {
                if ("CN".equals(c.domainAbbreviation)) {
                    setCountry(c);
                    break;
                }
            }
        }
        mAdapter.setData(list);
    }

    /**
     * 名称或区号包含输入内容的国家
     */
    private void filter(String key) {
        // An empty or blank key shows the full list again.
        if (TextUtils.isEmpty(key)) {
            mAdapter.setData(mCountryList);
            return;
        }
        List<IoTSmart.Country> list = new ArrayList<>();
        for (IoTSmart.Country c : mCountryList) {
            // Keeps a country when its name or its code contains the key, using case-sensitive
            // String.contains; for example key "8" keeps every country whose code contains 8.
            if ((c.areaName != null && c.areaName.contains(key)) || (c.code != null && c.code.contains(key))) {
                list.add(c);
            }
        }
        mAdapter.setData(list);
    }

    void setCountry(IoTSmart.Country value) {
        country.set(value);
        country.notifyChange();
    }

    @Override
    public void onItemClick(IoTSmart.Country country, int postion) {
        setCountry(country);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.complete) {
            // Complete with no selection shows the fetch-failure toast and stays on the page.
            if (country.get() == null) {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.account_get_country_fail));
                return;
            }
            Fragment fragment = getParentFragment();
            // Only a LoginFragment parent receives the choice; with any other parent complete does
            // nothing.
            if (fragment instanceof LoginFragment) {
                ((LoginFragment) fragment).setCountry(type, country.get());
            }
        } else if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        hideSoftInput();
        super.onDestroyView();
    }
}
