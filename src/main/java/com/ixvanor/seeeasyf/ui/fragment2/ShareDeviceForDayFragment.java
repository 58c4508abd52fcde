package com.ixvanor.seeeasyf.ui.fragment2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.ShareRuleBean;
import com.ixvanor.seeeasyf.bean.ShareRuleHasPowerBean;
import com.ixvanor.seeeasyf.bean.UserInfoBean;
import com.ixvanor.seeeasyf.databinding.ShareDeviceForDayLayoutBinding;
import com.ixvanor.seeeasyf.util.ShareWeekAndContentUtils;
import com.ixvanor.seeeasyf.util.ToastUtils;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享规则第一步：选择星期。week 低7位，bit0 周一 … bit5 周六，bit6 周日；下一步选时间段。
 */
public class ShareDeviceForDayFragment extends BaseFragment<ShareDeviceForDayLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "ShareDeviceForDayFragment";
    private ObservableField<Integer> obsWeek;
    private CheckItemAdapter adapter;
    private int type = ShareDeviceFragment.CHILD_TYPE_CREAT;
    UserInfoBean user = null;
    ShareRuleHasPowerBean shareRule = null;

    public void setInit(int type, UserInfoBean user, ShareRuleHasPowerBean shareRule) {
        this.type = type;
        this.user = user;
        this.shareRule = shareRule;
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_device_for_day_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_time), mActivity.getResources().getString(R.string.next), this);
        obsWeek = new ObservableField<>(type == ShareDeviceFragment.CHILD_TYPE_CREAT || shareRule == null ? 0 : shareRule.rule.week & 0x7f);
        getViewDataBinding().setWeek(obsWeek);
        getViewDataBinding().selectAllTime.setOnClickListener(this);
        //列表依次为周一~周日，对应 bit0~bit6
        String[] weeks = mActivity.getResources().getStringArray(R.array.week_array);
        List<String> items = new ArrayList<>();
        List<Integer> bits = new ArrayList<>();
        for (int i = 0; i < weeks.length && i < 7; i++) {
            items.add(weeks[i]);
            bits.add(1 << i);
        }
        adapter = new CheckItemAdapter(items, bits, obsWeek);
        getViewDataBinding().rv.setLayoutManager(new LinearLayoutManager(mActivity));
        getViewDataBinding().rv.setAdapter(adapter);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.select_all_time:
                adapter.setValue(ShareWeekAndContentUtils.hasAlldayBoolean(obsWeek.get()) ? 0 : 0x7f);
                break;
            case R.id.tv_right:
                if (obsWeek.get() == 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_set_week));
                    break;
                }
                ShareRuleHasPowerBean bean = shareRule;
                if (type == ShareDeviceFragment.CHILD_TYPE_CREAT || bean == null) {
                    bean = new ShareRuleHasPowerBean();
                    bean.rule = new ShareRuleBean();
                }
                bean.rule.week = obsWeek.get();
                ((ShareDeviceFragment) getParentFragment()).creatShareTimeFragment(type, user, bean);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * 多选列表：每行对应 value 中的一位，点选即置/清该位
     */
    public static class CheckItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> items;
        private final List<Integer> bits;
        private final ObservableField<Integer> value;
        /**
         * false 时只显示，不可点选
         */
        private boolean editable = true;

        public CheckItemAdapter(List<String> items, List<Integer> bits, ObservableField<Integer> value) {
            this.items = items;
            this.bits = bits;
            this.value = value;
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public void setValue(int v) {
            value.set(v);
            value.notifyChange();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final int bit = bits.get(position);
            CheckedTextView tv = (CheckedTextView) holder.itemView;
            tv.setText(items.get(position));
            tv.setChecked((value.get() & bit) != 0);
            tv.setEnabled(editable);
            tv.setOnClickListener(!editable ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setValue(value.get() ^ bit);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
