/*
 * Lists the package orders of a 4G card. Once the view exists it asks the parent
 * Card4GDetailsFragment for the orders with getCard4gOrder. The parent later passes the result
 * list to updataOrder. That method turns each order into one text row of a plain ListView, and
 * shows the no-data view when the list is empty.
 */
package com.ml.yunmonitord.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.Card4gOrderInfoBean;
import com.ml.yunmonitord.ui.baseui.BaseFragment;
import com.ml.yunmonitord.util.TimeUtils;
import com.ml.yunmonitord.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 4G 卡的套餐订单：打开时让父页面按卡的 CCID 查订单（getCard4gOrder），结果 65681 由父页面经 updataOrder 交来。
 */
public class Card4gOrderFragment extends BaseFragment<Card4GDetailsFragment> {

    public static final String TAG = "Card4gOrderFragment";
    private ListView listView;
    private View noData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_4g_order_layout;
    }

    @Override
    public void initCreat() {

    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleView) view.findViewById(R.id.card_4g_order_layout_title)).initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.card_4g_order), this);
        listView = view.findViewById(R.id.card_4g_order_layout_list);
        noData = view.findViewById(R.id.card_4g_order_layout_no_data);
        // The request is made from onViewCreated, so listView and noData are already set when
        // updataOrder is called back.
        getMyParentFragment().getCard4gOrder();
    }

    /**
     * 订单列表：名称、流量、有效期（秒级时间戳）
     */
    public void updataOrder(ArrayList<Card4gOrderInfoBean> orders) {
        // One row per order, in the order the list gives them.
        List<String> rows = new ArrayList<>();
        for (Card4gOrderInfoBean bean : orders) {
            String period = "";
            // The period is left empty unless both times are present; each time is given in
            // seconds, so a start of 60 becomes 60000 ms before formatting.
            if (bean.getStarttime() != null && bean.getEndtime() != null) {
                period = TimeUtils.millisecondToDate(bean.getStarttime() * 1000L) + " ~ " + TimeUtils.millisecondToDate(bean.getEndtime() * 1000L);
            }
            // Row text is the name, then two spaces and the traffic if there is any, then the
            // period on a second line; a null traffic gives just the name and the period.
            rows.add(bean.getName() + (bean.getTraffic() == null ? "" : "  " + bean.getTraffic()) + "\n" + period);
        }
        // A new adapter is set on every call, so each update replaces the previous rows.
        listView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, rows));
        // The no-data view shows only when there are zero rows and is hidden otherwise.
        noData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
