/*
 * Lists the orders of a 4G card package in three tabs, all, use and used, and records the chosen
 * tab in an ObservableField bound into the layout. The caller hands over the order list with
 * setData before init. init builds the adapter, computes the current order once with getUsering
 * and shows the full list. The use tab shows only that current order, while the used tab builds a
 * list of orders whose end time has passed.
 */
package com.ml.yunmonitord.ui.mvvmFragment;

import android.databinding.ObservableField;
import android.view.View;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.adapter.Card4gPackageAdapter;
import com.ml.yunmonitord.databinding.FragmentCard4gPackageLayoutBinding;
import com.ml.yunmonitord.model.Card4gOrderInfoBean2;
import com.ml.yunmonitord.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

public class Card4gPackageFragment extends BaseFragment<FragmentCard4gPackageLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "Card4gPackageFragment";
    /**
     * Tab index 0, 1 or 2 bound to the layout; it is created in init, so calling setType before
     * init would hit a null field.
     */
    ObservableField type = null;

    /**
     * Order list from setData; init reads it, so it must be set before the view is built to appear
     * at start.
     */
    List<Card4gOrderInfoBean2> list;
    /**
     * Current order picked by getUsering, or null when no order inside its time window has traffic
     * left.
     */
    Card4gOrderInfoBean2 usering = null;
    private Card4gPackageAdapter card4gPackageAdapter;

    public void setType(int type){
        this.type.set(type);
    }

    public void setData(List<Card4gOrderInfoBean2> list){
        this.list = list;
    }

    @Override
    protected void init() {
        type = new ObservableField(0);
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.card_4g_package), this);

        getViewDataBinding().all.setOnClickListener(this);
        getViewDataBinding().use.setOnClickListener(this);
        getViewDataBinding().used.setOnClickListener(this);
        getViewDataBinding().setType(type);
        card4gPackageAdapter = new Card4gPackageAdapter();
        card4gPackageAdapter.setLoadState(2);
        getViewDataBinding().rv.setAdapter(card4gPackageAdapter);

        // Reset before recomputing so a rebuilt view never keeps a stale current order.
        usering = null;
        if (list != null){
            getUsering();
            card4gPackageAdapter.setUsering(usering);
            card4gPackageAdapter.setData(list);
        }
    }

    /**
     * Finds the current package. Only orders with starttime <= now <= endtime (epoch seconds, both
     * bounds inclusive) count. The first such order with traffic above utraffic becomes the
     * candidate. A later one with traffic left replaces it when its addtime is not later, so with
     * addtimes 200 then 100 the order added at 100 wins, and ties go to the later order in the list.
     */
    private void getUsering(){
        if (list != null){
            ArrayList<Card4gOrderInfoBean2> use = new ArrayList();
            long now = System.currentTimeMillis()/1000;
            for (Card4gOrderInfoBean2 card4gOrderInfoBean2 : list) {
                if (card4gOrderInfoBean2.getStarttime() <= now && card4gOrderInfoBean2.getEndtime() >= now){
                    if (use.size() > 0){
                        // use never holds more than one order: the candidate is taken out and
                        // either it or the newer order is put back, so use.get(0) at the end is
                        // the winner.
                        Card4gOrderInfoBean2 card4gOrderInfoBean = use.remove(0);
                        if (card4gOrderInfoBean2.getTraffic() > card4gOrderInfoBean2.getUtraffic()){//有流量的
                            if ((card4gOrderInfoBean2.getAddtime() - card4gOrderInfoBean.getAddtime()) > 0){
                                use.add(card4gOrderInfoBean);
                            }else {
                                use.add(card4gOrderInfoBean2);
                            }
                        }else {
                            use.add(card4gOrderInfoBean);
                        }
                    }else {
                        if (card4gOrderInfoBean2.getTraffic() > card4gOrderInfoBean2.getUtraffic()){//有流量的
                            use.add(card4gOrderInfoBean2);
                        }

                    }
                }
            }
            if (use.size() > 0){
                usering = use.get(0);
            }
        }
    }
    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.all:
                setType(0);
                if(list != null){
                    card4gPackageAdapter.setData(list);
                }

                break;
            case R.id.use:
                setType(1);
                // The current order was fixed in init, so this tab does not recheck the clock; an
                // empty list is shown when there is none.
                ArrayList<Card4gOrderInfoBean2> use = new ArrayList();
                if (usering != null){
                    use.add(usering);
                }
                card4gPackageAdapter.setData(use);
                break;
            case R.id.used:
                setType(2);
                ArrayList<Card4gOrderInfoBean2> used = new ArrayList();
                if(list != null){
                    // An order counts as used only when endtime is strictly before now, so one
                    // ending exactly now is still current, and orders not yet started appear only
                    // under all. If list is null the adapter keeps its previous rows.
                    long now = System.currentTimeMillis()/1000;

                    for (Card4gOrderInfoBean2 card4gOrderInfoBean2 : list) {
                        if (card4gOrderInfoBean2.getEndtime() < now){
                            used.add(card4gOrderInfoBean2);
                        }
                    }
                    card4gPackageAdapter.setData(used);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_4g_package_layout;
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false, so this fragment never takes the back press itself.
        return false;
    }

}
